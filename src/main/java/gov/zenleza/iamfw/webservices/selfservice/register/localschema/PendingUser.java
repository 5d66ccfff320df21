/*
 * Wraps a single nullable requestId string and maps it to the PendingUser XML type through Axis
 * bean serialization. equals and hashCode depend only on requestId and carry the same re-entry
 * guards as the other beans here. A static TypeDesc describes the one element for the serializer
 * and deserializer factories.
 */
package gov.zenleza.iamfw.webservices.selfservice.register.localschema;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class PendingUser implements java.io.Serializable
{
    private String requestId;

    public PendingUser()
    {
    }

    public PendingUser(String requestId)
    {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Marks the object under comparison so that a nested call on this instance compares by
     * identity; it is cleared before equals returns.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof PendingUser)) return false;
        PendingUser other = (PendingUser) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Two instances are equal when both ids are null or both are equal strings; an instance
        // with an id never equals one without.
        _equals = true &&
            ((this.requestId==null && other.getRequestId()==null) || (this.requestId!=null && this.requestId.equals(other.getRequestId())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // For example, requestId "a" gives 1 + 97 = 98, and a null id gives 1.
        int _hashCode = 1;
        if (getRequestId() != null) {
            _hashCode += getRequestId().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Must stay above the static block, which fills it in at class load.
     */
    private static TypeDesc typeDesc = new TypeDesc(PendingUser.class, true);

    static {
        typeDesc.setXmlType(new QName("http://localschema.register.selfservice.webservices.iamfw.zenleza.gov", "PendingUser"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("requestId");
        elemField.setXmlName(new QName("", "requestId"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Ignores mechType and returns a fresh BeanSerializer bound to the shared description.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
