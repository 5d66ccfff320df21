/*
 * Holds one named attribute with several string values as an Axis bean. The static TypeDesc maps
 * the fields to the elements name and values, and the serializer and deserializer factories below
 * both work from it.
 */
package gov.zenleza.iamfw.webservices.common;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class Attribute implements java.io.Serializable
{
    private String name;
    /**
     * The constructor and setter store the given array itself, and getValues returns that same
     * array.
     */
    private String[] values;

    public Attribute()
    {
    }

    public Attribute(String name,
                     String[] values)
    {
        this.name = name;
        this.values = values;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String[] getValues() {
        return values;
    }

    public void setValues(String[] values) {
        this.values = values;
    }

    /**
     * Holds the object under comparison while equals runs. A re-entrant call returns true for that
     * same object and false for any other, which stops endless recursion through cyclic object
     * graphs.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof Attribute)) return false;
        Attribute other = (Attribute) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // A null field equals only null. The values are compared element by element in order, so
        // {"a","b"} differs from {"b","a"}.
        _equals = true &&
            ((this.name==null && other.getName()==null) || (this.name!=null && this.name.equals(other.getName()))) &&
            ((this.values==null && other.getValues()==null) || (this.values!=null && java.util.Arrays.equals(this.values, other.getValues())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Re-entry during the computation returns 0 instead of recursing.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash starts at 1 and adds the name's hash and each non-null, non-array element's
        // hash. For example, name null and values {"a"} give 1 + 97 = 98. A sum ignores order, so
        // reordered arrays share a hash even though they are unequal.
        int _hashCode = 1;
        if (getName() != null) {
            _hashCode += getName().hashCode();
        }
        if (getValues() != null) {
            for (int i=0; i<java.lang.reflect.Array.getLength(getValues()); i++) {
                Object obj = java.lang.reflect.Array.get(getValues(), i);
                if (obj != null && !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    private static TypeDesc typeDesc = new TypeDesc(Attribute.class, true);

    static {
        typeDesc.setXmlType(new QName("http://common.webservices.iamfw.zenleza.gov", "Attribute"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("name");
        elemField.setXmlName(new QName("", "name"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("values");
        elemField.setXmlName(new QName("", "values"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        // Each array element is written as its own values element.
        elemField.setMaxOccursUnbounded(true);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        // mechType is ignored. Each call returns a new serializer bound to the shared typeDesc.
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
