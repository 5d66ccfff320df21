/*
 * Bean for a user profile in the getuser localschema, with nine multi-valued string fields
 * covering names, address parts, telephone number and a forwarding email address, each held as a
 * String array. The static block registers every field with Axis as a nillable xsd:string element
 * that may repeat without bound. The static serializer and deserializer factories hand that
 * description to Axis. equals compares the arrays element by element, and hashCode sums the
 * element hashes. Both methods guard against re-entry on the same instance.
 */
package gov.zenleza.iamfw.webservices.userservice.getuser.localschema;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class UserProfile implements java.io.Serializable
{
    /**
     * Every field is a String array. equals treats null and an empty array as different states,
     * while hashCode gives both the same zero contribution.
     */
    private String[] city;
    private String[] country;
    private String[] epaForwardEmailAddress;
    private String[] firstName;
    private String[] lastName;
    private String[] postalCode;
    private String[] state;
    private String[] streetAddress;
    private String[] telephoneNumber;

    public UserProfile()
    {
    }

    /**
     * Stores each array reference exactly as passed, with no copying, so later changes to a
     * caller's array show up in this profile.
     */
    public UserProfile(String[] city,
                       String[] country,
                       String[] epaForwardEmailAddress,
                       String[] firstName,
                       String[] lastName,
                       String[] postalCode,
                       String[] state,
                       String[] streetAddress,
                       String[] telephoneNumber)
    {
        this.city = city;
        this.country = country;
        this.epaForwardEmailAddress = epaForwardEmailAddress;
        this.firstName = firstName;
        this.lastName = lastName;
        this.postalCode = postalCode;
        this.state = state;
        this.streetAddress = streetAddress;
        this.telephoneNumber = telephoneNumber;
    }

    /**
     * Getters return the stored array itself, so a caller that changes its elements also changes
     * this profile's equality and hash.
     */
    public String[] getCity() {
        return city;
    }

    /**
     * Setters replace the whole array reference; null is accepted and stored as is.
     */
    public void setCity(String[] city) {
        this.city = city;
    }

    public String[] getCountry() {
        return country;
    }

    public void setCountry(String[] country) {
        this.country = country;
    }

    public String[] getEpaForwardEmailAddress() {
        return epaForwardEmailAddress;
    }

    public void setEpaForwardEmailAddress(String[] epaForwardEmailAddress) {
        this.epaForwardEmailAddress = epaForwardEmailAddress;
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

    public String[] getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String[] postalCode) {
        this.postalCode = postalCode;
    }

    public String[] getState() {
        return state;
    }

    public void setState(String[] state) {
        this.state = state;
    }

    public String[] getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String[] streetAddress) {
        this.streetAddress = streetAddress;
    }

    public String[] getTelephoneNumber() {
        return telephoneNumber;
    }

    public void setTelephoneNumber(String[] telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    /**
     * Holds the object being compared while equals runs; it lets a nested call on this instance
     * return without recursing.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        // Only a UserProfile, or an instance of a subclass, can pass this check.
        if (!(obj instanceof UserProfile)) return false;
        UserProfile other = (UserProfile) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // While a comparison on this instance is in progress, a nested call answers by identity
        // with the object already being compared.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Arrays.equals compares length and then each element in order, so {"A","B"} and {"B","A"}
        // differ. A non-null empty array never equals a null one, because Arrays.equals with one
        // null argument returns false.
        _equals = true &&
            ((this.city==null && other.getCity()==null) || (this.city!=null && java.util.Arrays.equals(this.city, other.getCity()))) &&
            ((this.country==null && other.getCountry()==null) || (this.country!=null && java.util.Arrays.equals(this.country, other.getCountry()))) &&
            ((this.epaForwardEmailAddress==null && other.getEpaForwardEmailAddress()==null) || (this.epaForwardEmailAddress!=null && java.util.Arrays.equals(this.epaForwardEmailAddress, other.getEpaForwardEmailAddress()))) &&
            ((this.firstName==null && other.getFirstName()==null) || (this.firstName!=null && java.util.Arrays.equals(this.firstName, other.getFirstName()))) &&
            ((this.lastName==null && other.getLastName()==null) || (this.lastName!=null && java.util.Arrays.equals(this.lastName, other.getLastName()))) &&
            ((this.postalCode==null && other.getPostalCode()==null) || (this.postalCode!=null && java.util.Arrays.equals(this.postalCode, other.getPostalCode()))) &&
            ((this.state==null && other.getState()==null) || (this.state!=null && java.util.Arrays.equals(this.state, other.getState()))) &&
            ((this.streetAddress==null && other.getStreetAddress()==null) || (this.streetAddress!=null && java.util.Arrays.equals(this.streetAddress, other.getStreetAddress()))) &&
            ((this.telephoneNumber==null && other.getTelephoneNumber()==null) || (this.telephoneNumber!=null && java.util.Arrays.equals(this.telephoneNumber, other.getTelephoneNumber())));
        // Cleared so later comparisons run in full again.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs; a re-entrant call on the same instance returns 0 instead of
     * recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Sums element hashes across all nine arrays, skipping null elements and any element that
        // is itself an array. Null or empty arrays add nothing, so an all-null profile hashes to
        // 1.
        int _hashCode = 1;
        if (getCity() != null) {
            // Element order does not change the sum: city {"A","B"} and {"B","A"} both add 65 + 66
            // = 131. Profiles that equals tells apart can therefore share a hash, which the
            // hashCode contract allows.
            for (int i=0; i<java.lang.reflect.Array.getLength(getCity()); i++) {
                Object obj = java.lang.reflect.Array.get(getCity(), i);
                // Null elements are skipped rather than dereferenced, so a null entry inside a
                // nillable array contributes nothing.
                if (obj != null && !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Each block below repeats the city loop for one more field, in declaration order.
        if (getCountry() != null) {
            for (int i=0; i<java.lang.reflect.Array.getLength(getCountry()); i++) {
                Object obj = java.lang.reflect.Array.get(getCountry(), i);
                if (obj != null && !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getEpaForwardEmailAddress() != null) {
            for (int i=0; i<java.lang.reflect.Array.getLength(getEpaForwardEmailAddress()); i++) {
                Object obj = java.lang.reflect.Array.get(getEpaForwardEmailAddress(), i);
                if (obj != null && !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Contributions ignore which field they come from: firstName {"A"} alone and lastName
        // {"A"} alone both give 1 + 65 = 66.
        if (getFirstName() != null) {
            for (int i=0; i<java.lang.reflect.Array.getLength(getFirstName()); i++) {
                Object obj = java.lang.reflect.Array.get(getFirstName(), i);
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
        // Postal codes are plain strings, so "02134" hashes as text, not as a number.
        if (getPostalCode() != null) {
            for (int i=0; i<java.lang.reflect.Array.getLength(getPostalCode()); i++) {
                Object obj = java.lang.reflect.Array.get(getPostalCode(), i);
                if (obj != null && !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getState() != null) {
            for (int i=0; i<java.lang.reflect.Array.getLength(getState()); i++) {
                Object obj = java.lang.reflect.Array.get(getState(), i);
                if (obj != null && !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getStreetAddress() != null) {
            for (int i=0; i<java.lang.reflect.Array.getLength(getStreetAddress()); i++) {
                Object obj = java.lang.reflect.Array.get(getStreetAddress(), i);
                if (obj != null && !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // This is the last array. The running int sum can overflow and wrap, which only changes
        // the hash value.
        if (getTelephoneNumber() != null) {
            for (int i=0; i<java.lang.reflect.Array.getLength(getTelephoneNumber()); i++) {
                Object obj = java.lang.reflect.Array.get(getTelephoneNumber(), i);
                if (obj != null && !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Cleared so later calls compute the hash again instead of returning 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * A single description shared by all instances, filled in by the static block below in the
     * order its fields are added.
     */
    private static TypeDesc typeDesc = new TypeDesc(UserProfile.class, true);

    static {
        typeDesc.setXmlType(new QName("http://localschema.getuser.userservice.webservices.iamfw.zenleza.gov", "UserProfile"));
        // Each of the nine entries follows the same pattern: Java field name, unqualified XML
        // element name, xsd:string type, unbounded repetition and nillable.
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("city");
        elemField.setXmlName(new QName("", "city"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        // An unbounded maxOccurs lets the element repeat, which matches the Java field being an
        // array rather than a single string.
        elemField.setMaxOccursUnbounded(true);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("country");
        elemField.setXmlName(new QName("", "country"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMaxOccursUnbounded(true);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        // XML element names equal the Java field names exactly, including epaForwardEmailAddress.
        elemField.setFieldName("epaForwardEmailAddress");
        elemField.setXmlName(new QName("", "epaForwardEmailAddress"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMaxOccursUnbounded(true);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("firstName");
        elemField.setXmlName(new QName("", "firstName"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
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
        elemField = new ElementDesc();
        elemField.setFieldName("postalCode");
        elemField.setXmlName(new QName("", "postalCode"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMaxOccursUnbounded(true);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("state");
        elemField.setXmlName(new QName("", "state"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMaxOccursUnbounded(true);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("streetAddress");
        elemField.setXmlName(new QName("", "streetAddress"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMaxOccursUnbounded(true);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        // The last entry; the entry order here follows the declaration order of the fields above.
        elemField = new ElementDesc();
        elemField.setFieldName("telephoneNumber");
        elemField.setXmlName(new QName("", "telephoneNumber"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMaxOccursUnbounded(true);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * The mechType argument is not used; each call returns a new BeanSerializer over the shared
     * typeDesc.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    /**
     * Each call returns a new deserializer over the same shared typeDesc.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
