/*
 * Holds first-name and last-name lists as String arrays and maps them to the AccountInfo XML type
 * in the user namespace, with each array written as a repeatable element. equals compares the
 * arrays element by element, and hashCode adds up the hashes of their non-null elements. A static
 * TypeDesc describes both repeatable elements for the serializer and deserializer factories.
 */
package gov.zenleza.iamfw.webservices.user;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class AccountInfo implements java.io.Serializable
{
    private String[] firstName;
    private String[] lastName;

    public AccountInfo()
    {
    }

    /**
     * Keeps the array references as given, so later changes to those arrays are visible through
     * this object and its getters.
     */
    public AccountInfo(String[] firstName,
                       String[] lastName)
    {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String[] getFirstName() {
        return firstName;
    }

    public void setFirstName(String[] firstName) {
        this.firstName = firstName;
    }

    public String[] getLastName() {
        return lastName;
    }

    public void setLastName(String[] lastName) {
        this.lastName = lastName;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof AccountInfo)) return false;
        AccountInfo other = (AccountInfo) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true &&
            ((this.firstName==null && other.getFirstName()==null) || (this.firstName!=null && java.util.Arrays.equals(this.firstName, other.getFirstName()))) &&
            ((this.lastName==null && other.getLastName()==null) || (this.lastName!=null && java.util.Arrays.equals(this.lastName, other.getLastName())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Adds to 1 the hash of every non-null, non-array element of both arrays; null entries add
        // nothing. For example, firstName {"a"} and lastName {"b", null} give 1 + 97 + 98 = 196.
        // Element order does not change the sum, though it does change equals.
        int _hashCode = 1;
        if (getFirstName() != null) {
            for (int i=0; i<java.lang.reflect.Array.getLength(getFirstName()); i++) {
                Object obj = java.lang.reflect.Array.get(getFirstName(), i);
                // For a String[] every element is a String or null, so in practice only null
                // entries are skipped here.
                if (obj != null && !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getLastName() != null) {
            for (int i=0; i<java.lang.reflect.Array.getLength(getLastName()); i++) {
                Object obj = java.lang.reflect.Array.get(getLastName(), i);
                if (obj != null && !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    private static TypeDesc typeDesc = new TypeDesc(AccountInfo.class, true);

    static {
        typeDesc.setXmlType(new QName("http://user.webservices.iamfw.zenleza.gov", "AccountInfo"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("firstName");
        elemField.setXmlName(new QName("", "firstName"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        // Marks the element as repeatable with no upper bound, which is how the String array maps
        // to a sequence of firstName elements.
        elemField.setMaxOccursUnbounded(true);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("lastName");
        elemField.setXmlName(new QName("", "lastName"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMaxOccursUnbounded(true);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is unused; each call builds a fresh serializer over the shared typeDesc.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
