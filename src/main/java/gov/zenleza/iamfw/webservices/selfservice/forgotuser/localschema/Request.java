/*
 * Carries an email address and an optional nested Notify, both nullable, and maps them to the XML
 * type Request of this package through a TypeDesc built once when the class loads. Axis's bean
 * serializer and deserializer, obtained from the two static factories, read and write the fields
 * through the getters and setters named in that description. equals and hashCode cover both
 * fields, calling this package's Notify for the nested value.
 */
package gov.zenleza.iamfw.webservices.selfservice.forgotuser.localschema;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class Request implements java.io.Serializable
{
    private String email;
    private Notify notify;

    public Request()
    {
    }

    public Request(String email,
                   Notify notify)
    {
        this.email = email;
        this.notify = notify;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Notify getNotify() {
        return notify;
    }

    public void setNotify(Notify notify) {
        this.notify = notify;
    }

    /**
     * Re-entry guard for equals: a nested comparison reaching this instance again answers by
     * identity instead of recursing.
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
        // Email compares case-sensitively through String.equals, so addresses differing only in
        // letter case make two requests unequal.
        _equals = true &&
            ((this.email==null && other.getEmail()==null) || (this.email!=null && this.email.equals(other.getEmail()))) &&
            ((this.notify==null && other.getNotify()==null) || (this.notify!=null && this.notify.equals(other.getNotify())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Example: email "a" and no notify give 1 + 97 = 98. A re-entrant call during the
        // computation returns 0.
        int _hashCode = 1;
        if (getEmail() != null) {
            _hashCode += getEmail().hashCode();
        }
        if (getNotify() != null) {
            _hashCode += getNotify().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    private static TypeDesc typeDesc = new TypeDesc(Request.class, true);

    static {
        typeDesc.setXmlType(new QName("http://localschema.forgotuser.selfservice.webservices.iamfw.zenleza.gov", "Request"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("email");
        elemField.setXmlName(new QName("", "email"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("notify");
        elemField.setXmlName(new QName("", "notify"));
        // Uses the Notify QName of this package's namespace, matching the type that this package's
        // Notify registers.
        elemField.setXmlType(new QName("http://localschema.forgotuser.selfservice.webservices.iamfw.zenleza.gov", "Notify"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is ignored. Each call builds a new serializer on the shared description.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
