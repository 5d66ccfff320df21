/*
 * Carries the input of a set-user-property call: a token, the attribute name, its new values and
 * the target user id. It is a serializable bean that Apache Axis reads from and writes to XML
 * through the TypeDesc built in the static block. SetUserPropertyValidator checks these fields,
 * and SetUserPropertyHandler then uses userId, attrName and attrValue to update the directory. The
 * serializer and deserializer factories share that one TypeDesc. equals and hashCode compare all
 * four fields, with per-instance guards against reentrant calls.
 */
package gov.zenleza.iamfw.webservices.userservice.setuserproperty.localschema;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class Request implements java.io.Serializable
{
    private String token;
    private String attrName;
    /**
     * The full replacement list of values. The validator rejects null but accepts an empty array,
     * which makes the directory update remove the attribute.
     */
    private String[] attrValue;
    private String userId;

    public Request()
    {
    }

    public Request(String token,
                   String attrName,
                   String[] attrValue,
                   String userId)
    {
        this.token = token;
        this.attrName = attrName;
        this.attrValue = attrValue;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String[] getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String[] attrValue) {
        this.attrValue = attrValue;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Set to the other object while equals runs. A nested equals that reaches this object again
     * returns whether it is that same object instead of repeating the comparison.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof Request)) return false;
        Request other = (Request) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Strings compare with String.equals and attrValue with Arrays.equals, so {"a","b"}
        // matches {"a","b"} but not {"b","a"}. A null array matches only another null array.
        _equals = true &&
            ((this.token==null && other.getToken()==null) || (this.token!=null && this.token.equals(other.getToken()))) &&
            ((this.attrName==null && other.getAttrName()==null) || (this.attrName!=null && this.attrName.equals(other.getAttrName()))) &&
            ((this.attrValue==null && other.getAttrValue()==null) || (this.attrValue!=null && java.util.Arrays.equals(this.attrValue, other.getAttrValue()))) &&
            ((this.userId==null && other.getUserId()==null) || (this.userId!=null && this.userId.equals(other.getUserId())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Adds 1, each field's hash and the hash of every non-null value. Since addition ignores
        // position, token "a" with userId "b" and token "b" with userId "a" both add 97 + 98 to
        // the other fields and collide.
        int _hashCode = 1;
        if (getToken() != null) {
            _hashCode += getToken().hashCode();
        }
        if (getAttrName() != null) {
            _hashCode += getAttrName().hashCode();
        }
        if (getAttrValue() != null) {
            for (int i=0; i<java.lang.reflect.Array.getLength(getAttrValue()); i++) {
                Object obj = java.lang.reflect.Array.get(getAttrValue(), i);
                // Null entries are skipped. A String element is never an array, so the isArray
                // test always lets it through here.
                if (obj != null && !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getUserId() != null) {
            _hashCode += getUserId().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    private static TypeDesc typeDesc = new TypeDesc(Request.class, true);

    static {
        typeDesc.setXmlType(new QName("http://localschema.setuserproperty.userservice.webservices.iamfw.zenleza.gov", "Request"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("token");
        elemField.setXmlName(new QName("", "token"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("attrName");
        elemField.setXmlName(new QName("", "attrName"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("attrValue");
        elemField.setXmlName(new QName("", "attrValue"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        // Unbounded max occurs sends attrValue as repeated attrValue elements of xsd:string, one
        // per array entry.
        elemField.setMaxOccursUnbounded(true);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("userId");
        elemField.setXmlName(new QName("", "userId"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is ignored. A new BeanSerializer is built per call around the shared typeDesc for
     * the given class and XML type.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
