/*
 * Carries a confirmation code and message as an Axis bean. Its static TypeDesc maps both fields to
 * nillable elements, and the bean serializer and deserializer built below read that description.
 */
package gov.zenleza.iamfw.webservices.common;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class Confirmation implements java.io.Serializable
{
    /**
     * A Long rather than a long, so an absent or nil confirmationCode element stays null instead
     * of becoming 0.
     */
    private Long confirmationCode;
    private String confirmationMessage;

    public Confirmation()
    {
    }

    public Confirmation(Long confirmationCode,
                        String confirmationMessage)
    {
        this.confirmationCode = confirmationCode;
        this.confirmationMessage = confirmationMessage;
    }

    public Long getConfirmationCode() {
        return confirmationCode;
    }

    public void setConfirmationCode(Long confirmationCode) {
        this.confirmationCode = confirmationCode;
    }

    public String getConfirmationMessage() {
        return confirmationMessage;
    }

    public void setConfirmationMessage(String confirmationMessage) {
        this.confirmationMessage = confirmationMessage;
    }

    /**
     * Records the object being compared, so a re-entrant equals on the same pair ends by identity
     * instead of recursing.
     */
    private Object __equalsCalc = null;
    /**
     * synchronized because the guard field lives on the instance, and two threads comparing it at
     * once would see each other's guard.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof Confirmation)) return false;
        Confirmation other = (Confirmation) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Both fields compare null-safely. Two confirmations with null codes and equal messages
        // are equal.
        _equals = true &&
            ((this.confirmationCode==null && other.getConfirmationCode()==null) || (this.confirmationCode!=null && this.confirmationCode.equals(other.getConfirmationCode()))) &&
            ((this.confirmationMessage==null && other.getConfirmationMessage()==null) || (this.confirmationMessage!=null && this.confirmationMessage.equals(other.getConfirmationMessage())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * A re-entrant call returns 0 while a computation is already running on this instance.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash is 1 plus the hash of each non-null field. For example, code 5L with a null
        // message gives 1 + 5 = 6, since Long hashes 5 to 5.
        int _hashCode = 1;
        if (getConfirmationCode() != null) {
            _hashCode += getConfirmationCode().hashCode();
        }
        if (getConfirmationMessage() != null) {
            _hashCode += getConfirmationMessage().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    private static TypeDesc typeDesc = new TypeDesc(Confirmation.class, true);

    static {
        typeDesc.setXmlType(new QName("http://common.webservices.iamfw.zenleza.gov", "Confirmation"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("confirmationCode");
        elemField.setXmlName(new QName("", "confirmationCode"));
        // xsd:long pairs with the Long field, and the nillable flag allows a null code on the
        // wire.
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "long"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("confirmationMessage");
        elemField.setXmlName(new QName("", "confirmationMessage"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        // mechType is ignored. The returned serializer uses typeDesc for element names and types.
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
