/*
 * Wraps one nullable mail string and maps it to the ContactInfo XML type in the user namespace
 * through Axis bean serialization. equals, hashCode and the static type description are all built
 * on that single field.
 */
package gov.zenleza.iamfw.webservices.user;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ContactInfo implements java.io.Serializable
{
    private String mail;

    public ContactInfo()
    {
    }

    public ContactInfo(String mail)
    {
        this.mail = mail;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    /**
     * Non-null only while equals is running; a re-entrant call on this instance compares by
     * identity.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof ContactInfo)) return false;
        ContactInfo other = (ContactInfo) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Equal when both mail values are null or are equal strings; String.equals makes the
        // comparison case-sensitive.
        _equals = true &&
            ((this.mail==null && other.getMail()==null) || (this.mail!=null && this.mail.equals(other.getMail())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // For example, mail "a" gives 1 + 97 = 98, and a null mail gives 1.
        int _hashCode = 1;
        if (getMail() != null) {
            _hashCode += getMail().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Must precede the static block that populates it.
     */
    private static TypeDesc typeDesc = new TypeDesc(ContactInfo.class, true);

    static {
        typeDesc.setXmlType(new QName("http://user.webservices.iamfw.zenleza.gov", "ContactInfo"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("mail");
        elemField.setXmlName(new QName("", "mail"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is ignored; each call builds a new serializer over the shared description.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
