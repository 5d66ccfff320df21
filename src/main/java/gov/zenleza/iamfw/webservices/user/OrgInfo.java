/*
 * Holds a user's organizations and organizational units as two string arrays, and tells Apache
 * Axis how to map them to XML. The static TypeDesc is filled once when the class loads and is
 * handed to every bean serializer and deserializer that the two static factories create, so all of
 * them share one element mapping. equals compares the arrays element by element and hashCode sums
 * element hashes. Both are synchronized and use per-instance flags to cut off re-entry while a
 * comparison or hash is running.
 */
package gov.zenleza.iamfw.webservices.user;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class OrgInfo implements java.io.Serializable
{
    private String[] organization;
    private String[] organizationalUnit;

    public OrgInfo()
    {
    }

    public OrgInfo(String[] organization,
                   String[] organizationalUnit)
    {
        this.organization = organization;
        this.organizationalUnit = organizationalUnit;
    }

    public String[] getOrganization() {
        return organization;
    }

    public void setOrganization(String[] organization) {
        this.organization = organization;
    }

    public String[] getOrganizationalUnit() {
        return organizationalUnit;
    }

    public void setOrganizationalUnit(String[] organizationalUnit) {
        this.organizationalUnit = organizationalUnit;
    }

    /**
     * Holds the object being compared for the length of one equals call. A nested call on this
     * instance that arrives meanwhile returns true only for that same object, which stops endless
     * recursion.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        // instanceof is false for null, so a null argument returns false here.
        if (!(obj instanceof OrgInfo)) return false;
        OrgInfo other = (OrgInfo) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each array matches when both are null, or when Arrays.equals finds the same length and
        // equal strings at every index; a null array against a non-null one is unequal.
        _equals = true &&
            ((this.organization==null && other.getOrganization()==null) || (this.organization!=null && java.util.Arrays.equals(this.organization, other.getOrganization()))) &&
            ((this.organizationalUnit==null && other.getOrganizationalUnit()==null) || (this.organizationalUnit!=null && java.util.Arrays.equals(this.organizationalUnit, other.getOrganizationalUnit())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True while hashCode runs, so a nested call on this instance returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Adds the hash of every non-null, non-array element of both arrays to 1: organization
        // {"a"} with no units gives 1 + 97 = 98. The sum ignores order and which array holds a
        // value, so {"a","b"} and {"b","a"} hash alike.
        int _hashCode = 1;
        if (getOrganization() != null) {
            for (int i=0; i<java.lang.reflect.Array.getLength(getOrganization()); i++) {
                Object obj = java.lang.reflect.Array.get(getOrganization(), i);
                if (obj != null && !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getOrganizationalUnit() != null) {
            for (int i=0; i<java.lang.reflect.Array.getLength(getOrganizationalUnit()); i++) {
                Object obj = java.lang.reflect.Array.get(getOrganizationalUnit(), i);
                if (obj != null && !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * true lets Axis also search superclasses for field metadata.
     */
    private static TypeDesc typeDesc = new TypeDesc(OrgInfo.class, true);

    static {
        typeDesc.setXmlType(new QName("http://user.webservices.iamfw.zenleza.gov", "OrgInfo"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("organization");
        elemField.setXmlName(new QName("", "organization"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        // Each array entry becomes one repeated organization element, and the element may be sent
        // as nil.
        elemField.setMaxOccursUnbounded(true);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("organizationalUnit");
        elemField.setXmlName(new QName("", "organizationalUnit"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMaxOccursUnbounded(true);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        // mechType is not used; the serializer takes its field mapping from the shared typeDesc.
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
