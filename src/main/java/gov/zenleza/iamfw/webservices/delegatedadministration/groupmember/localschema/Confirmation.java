/*
 * Confirmation carries a code and a message as an Axis bean under the group-member local-schema
 * XML type name. Data, equality and hashing all come from the common Confirmation superclass. This
 * subclass adds only its own XML type descriptor and the serializer factories that Axis calls, and
 * wraps equals and hashCode in per-instance reentrancy guards.
 */
package gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema;

import javax.xml.namespace.QName;

import org.apache.axis.description.TypeDesc;

public class Confirmation extends gov.zenleza.iamfw.webservices.common.Confirmation implements java.io.Serializable
{
    public Confirmation()
    {
    }

    public Confirmation(Long confirmationCode,
                        String confirmationMessage)
    {
        super(confirmationCode, confirmationMessage);
    }

    /**
     * Holds the object under comparison while equals runs, so a call that comes back into this
     * instance is answered by identity instead of recursing again.
     */
    private Object __equalsCalc = null;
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
        _equals = super.equals(obj);
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Returns 0 on reentry so a cycle through the superclass hash cannot loop; otherwise the
     * result is exactly super.hashCode().
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        __hashCodeCalc = false;
        return _hashCode;
    }

    private static TypeDesc typeDesc = new TypeDesc(Confirmation.class, true);

    static {
        // The descriptor adds no element fields here, only the type name in this package's
        // namespace.
        typeDesc.setXmlType(new QName("http://localschema.groupmember.delegatedadministration.webservices.iamfw.zenleza.gov", "Confirmation"));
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
