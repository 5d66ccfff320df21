/*
 * Holds a userId and password pair as nullable strings and maps it to the User XML type through
 * Axis bean serialization. equals compares both fields and hashCode sums their string hashes, each
 * guarded against re-entry on the same instance. The static TypeDesc declares both fields as
 * nillable XML Schema strings for the serializer and deserializer factories.
 */
package gov.zenleza.iamfw.webservices.selfservice.register.localschema;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class User implements java.io.Serializable
{
    private String password;
    private String userId;

    public User()
    {
    }

    /**
     * Parameters come password first, then userId. Since both are String, swapping them by mistake
     * still compiles.
     */
    public User(String password,
                String userId)
    {
        this.password = password;
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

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
        // Both fields must match, with null equal only to null; the password takes part in
        // equality like any other field.
        _equals = true &&
            ((this.password==null && other.getPassword()==null) || (this.password!=null && this.password.equals(other.getPassword()))) &&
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
        // For example, password "a" and userId "b" give 1 + 97 + 98 = 196. Swapping the two values
        // gives the same sum, but the objects are not equal.
        int _hashCode = 1;
        if (getPassword() != null) {
            _hashCode += getPassword().hashCode();
        }
        if (getUserId() != null) {
            _hashCode += getUserId().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Declared ahead of the static block, which relies on it already being non-null.
     */
    private static TypeDesc typeDesc = new TypeDesc(User.class, true);

    static {
        typeDesc.setXmlType(new QName("http://localschema.register.selfservice.webservices.iamfw.zenleza.gov", "User"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("password");
        elemField.setXmlName(new QName("", "password"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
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
     * mechType is unused; each call returns a new BeanSerializer over the shared typeDesc.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
