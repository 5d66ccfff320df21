/*
 * Holds one search hit, a display name and a uid, as a serializable bean that Apache Axis maps to
 * the User XML type through the TypeDesc built in the static block. The serializer and
 * deserializer factories both bind to that same TypeDesc. equals and hashCode compare the two
 * strings, with guards against reentrant calls.
 */
package gov.zenleza.iamfw.webservices.userservice.searchuser.localschema;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class User implements java.io.Serializable
{
    private String displayName;
    private String uid;

    public User()
    {
    }

    public User(String displayName,
                String uid)
    {
        this.displayName = displayName;
        this.uid = uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Non-null only during an equals call. A nested call that finds a comparison already under way
     * answers by identity with the object being compared.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof User)) return false;
        User other = (User) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Two users are equal when each field is null on both sides or equal as strings. A user
        // with uid "u1" and no display name equals another with the same uid and no display name,
        // but not one whose display name is empty.
        _equals = true &&
            ((this.displayName==null && other.getDisplayName()==null) || (this.displayName!=null && this.displayName.equals(other.getDisplayName()))) &&
            ((this.uid==null && other.getUid()==null) || (this.uid!=null && this.uid.equals(other.getUid())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds each non-null string's hash. A user with both fields null hashes to
        // 1, and swapping the two values gives the same result.
        int _hashCode = 1;
        if (getDisplayName() != null) {
            _hashCode += getDisplayName().hashCode();
        }
        if (getUid() != null) {
            _hashCode += getUid().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    private static TypeDesc typeDesc = new TypeDesc(User.class, true);

    static {
        typeDesc.setXmlType(new QName("http://localschema.searchuser.userservice.webservices.iamfw.zenleza.gov", "User"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("displayName");
        elemField.setXmlName(new QName("", "displayName"));
        // Both fields are typed xsd:string with unqualified element names, matching the empty
        // namespace in their QNames.
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("uid");
        elemField.setXmlName(new QName("", "uid"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
