/*
 * Carries the result of a set-user-property call: the inherited errors and status, the attribute
 * values the user had before the change, and a confirmation. SetUserPropertyHandler fills it, and
 * Apache Axis writes it to XML by the TypeDesc built in the static block, which the serializer and
 * deserializer factories share. equals and hashCode build on the parent's versions and guard
 * against reentrant calls with per-instance flags.
 */
package gov.zenleza.iamfw.webservices.userservice.setuserproperty.localschema;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class Response extends gov.zenleza.iamfw.webservices.common.Response implements java.io.Serializable
{
    /**
     * Previous values of the attribute, read before the update. Empty when the attribute had none,
     * and still set when the update itself then fails.
     */
    private String[] attrValue;
    private gov.zenleza.iamfw.webservices.common.Confirmation confirmation;

    public Response()
    {
    }

    public Response(gov.zenleza.iamfw.webservices.common.Error[] errors,
                    String status,
                    String[] attrValue,
                    gov.zenleza.iamfw.webservices.common.Confirmation confirmation)
    {
        super(errors, status);
        this.attrValue = attrValue;
        this.confirmation = confirmation;
    }

    public String[] getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String[] attrValue) {
        this.attrValue = attrValue;
    }

    public gov.zenleza.iamfw.webservices.common.Confirmation getConfirmation() {
        return confirmation;
    }

    public void setConfirmation(gov.zenleza.iamfw.webservices.common.Confirmation confirmation) {
        this.confirmation = confirmation;
    }

    /**
     * While equals runs, this holds the other object, so a recursive call that reaches this object
     * again answers by identity rather than looping.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof Response)) return false;
        Response other = (Response) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The parent's fields must match first. Then attrValue compares element by element in
        // order, and confirmation with its own equals, each needing null on both sides or a match.
        _equals = super.equals(obj) &&
            ((this.attrValue==null && other.getAttrValue()==null) || (this.attrValue!=null && java.util.Arrays.equals(this.attrValue, other.getAttrValue()))) &&
            ((this.confirmation==null && other.getConfirmation()==null) || (this.confirmation!=null && this.confirmation.equals(other.getConfirmation())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts from the parent's hash and adds each non-null value's hash and the confirmation's
        // hash. Value order does not affect the sum.
        int _hashCode = super.hashCode();
        if (getAttrValue() != null) {
            for (int i=0; i<java.lang.reflect.Array.getLength(getAttrValue()); i++) {
                Object obj = java.lang.reflect.Array.get(getAttrValue(), i);
                if (obj != null && !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getConfirmation() != null) {
            _hashCode += getConfirmation().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    private static TypeDesc typeDesc = new TypeDesc(Response.class, true);

    static {
        typeDesc.setXmlType(new QName("http://localschema.setuserproperty.userservice.webservices.iamfw.zenleza.gov", "Response"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("attrValue");
        elemField.setXmlName(new QName("", "attrValue"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        // Unbounded max occurs writes the array as repeated attrValue elements of xsd:string.
        elemField.setMaxOccursUnbounded(true);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("confirmation");
        elemField.setXmlName(new QName("", "confirmation"));
        elemField.setXmlType(new QName("http://common.webservices.iamfw.zenleza.gov", "Confirmation"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is unused. Each call wraps the shared typeDesc in a new BeanSerializer for the
     * given class and XML type.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
