/*
 * Carries the outcome of a call, made of a status string and any number of Error entries, as an
 * Axis bean. Its static TypeDesc maps errors as a repeated element of the common Error type, and
 * the bean serializer and deserializer below read it.
 */
package gov.zenleza.iamfw.webservices.common;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class Response implements java.io.Serializable
{
    /**
     * The array is stored and returned as given. A null array and an empty one are different
     * values for equals.
     */
    private Error[] errors;
    private String status;

    public Response()
    {
    }

    public Response(Error[] errors,
                    String status)
    {
        this.errors = errors;
        this.status = status;
    }

    public Error[] getErrors() {
        return errors;
    }

    public void setErrors(Error[] errors) {
        this.errors = errors;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Keeps the object under comparison so that re-entrant equals calls end by identity.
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
        // The errors are compared element by element in order, using Error.equals, and the status
        // is compared by String.equals.
        _equals = true &&
            ((this.errors==null && other.getErrors()==null) || (this.errors!=null && java.util.Arrays.equals(this.errors, other.getErrors()))) &&
            ((this.status==null && other.getStatus()==null) || (this.status!=null && this.status.equals(other.getStatus())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Re-entry returns 0 rather than recursing into the errors again.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash is 1 plus each non-null error's hash plus the status hash. For example, one
        // Error with code 2L and no message, plus a null status, gives 1 + 3 = 4.
        int _hashCode = 1;
        if (getErrors() != null) {
            for (int i=0; i<java.lang.reflect.Array.getLength(getErrors()); i++) {
                Object obj = java.lang.reflect.Array.get(getErrors(), i);
                if (obj != null && !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getStatus() != null) {
            _hashCode += getStatus().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    private static TypeDesc typeDesc = new TypeDesc(Response.class, true);

    static {
        typeDesc.setXmlType(new QName("http://common.webservices.iamfw.zenleza.gov", "Response"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("errors");
        elemField.setXmlName(new QName("", "errors"));
        // Each error is written as its own errors element of the common Error type.
        elemField.setXmlType(new QName("http://common.webservices.iamfw.zenleza.gov", "Error"));
        elemField.setMaxOccursUnbounded(true);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("status");
        elemField.setXmlName(new QName("", "status"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        // mechType is ignored, and each call returns a fresh serializer built from typeDesc.
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
