/*
 * Holds a nullable Boolean flag and a nullable message string, with Apache Axis metadata mapping
 * them to the XML type Notify in this package's own namespace. That makes it a different XML type
 * from the change-password Notify despite the same shape. The static block fills one shared
 * TypeDesc when the class loads, and the two factories hand it to Axis's bean serializer and
 * deserializer, which use the getters and setters. equals and hashCode are synchronized and
 * guarded per instance against re-entry.
 */
package gov.zenleza.iamfw.webservices.selfservice.forgotuser.localschema;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class Notify implements java.io.Serializable
{
    private Boolean notifyUser;
    private String notifyUserMessage;

    public Notify()
    {
    }

    public Notify(Boolean notifyUser,
                  String notifyUserMessage)
    {
        this.notifyUser = notifyUser;
        this.notifyUserMessage = notifyUserMessage;
    }

    public Boolean getNotifyUser() {
        return notifyUser;
    }

    public void setNotifyUser(Boolean notifyUser) {
        this.notifyUser = notifyUser;
    }

    public String getNotifyUserMessage() {
        return notifyUserMessage;
    }

    public void setNotifyUserMessage(String notifyUserMessage) {
        this.notifyUserMessage = notifyUserMessage;
    }

    /**
     * While equals runs, this holds the other object. A nested call on this instance during that
     * time returns true only when it meets the same object, so cyclic comparisons stop.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof Notify)) return false;
        Notify other = (Notify) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Null matches only null. The message compares case-sensitively, so "Hi" and "hi" make two
        // Notify objects unequal.
        _equals = true &&
            ((this.notifyUser==null && other.getNotifyUser()==null) || (this.notifyUser!=null && this.notifyUser.equals(other.getNotifyUser()))) &&
            ((this.notifyUserMessage==null && other.getNotifyUserMessage()==null) || (this.notifyUserMessage!=null && this.notifyUserMessage.equals(other.getNotifyUserMessage())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Guard flag for hashCode. Example: notifyUser FALSE and message "a" give 1 + 1237 + 97 =
     * 1335, and a re-entrant call returns 0.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getNotifyUser() != null) {
            _hashCode += getNotifyUser().hashCode();
        }
        if (getNotifyUserMessage() != null) {
            _hashCode += getNotifyUserMessage().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    private static TypeDesc typeDesc = new TypeDesc(Notify.class, true);

    static {
        typeDesc.setXmlType(new QName("http://localschema.forgotuser.selfservice.webservices.iamfw.zenleza.gov", "Notify"));
        ElementDesc elemField = new ElementDesc();
        // Must stay identical to the bean property name behind getNotifyUser and setNotifyUser for
        // the mapping to work.
        elemField.setFieldName("notifyUser");
        elemField.setXmlName(new QName("", "notifyUser"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        // Nillable, so a null flag can travel as a nil element.
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("notifyUserMessage");
        elemField.setXmlName(new QName("", "notifyUserMessage"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is ignored. A new BeanSerializer is built on each call over the shared typeDesc.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
