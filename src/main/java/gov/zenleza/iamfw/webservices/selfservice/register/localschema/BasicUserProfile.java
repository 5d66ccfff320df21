/*
 * Holds a registration profile of twelve nullable values: one Boolean acceptance flag and eleven
 * strings for name, contact and address data. A static TypeDesc built when the class loads maps
 * each field to an element of the BasicUserProfile XML type. The two static factories hand that
 * description to Axis's bean serializer and deserializer, which move data through the getters and
 * setters. equals compares all twelve fields and hashCode sums their hashes; both are synchronized
 * and guarded against re-entry on the same instance.
 */
package gov.zenleza.iamfw.webservices.selfservice.register.localschema;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class BasicUserProfile implements java.io.Serializable
{
    /**
     * A Boolean wrapper, so it can stay null. equals treats null as different from FALSE, and
     * hashCode skips it. Its spelling is shared with the accessors and the ElementDesc names, so
     * it must change in all places together.
     */
    private Boolean acceptEpaPrivacyStatment;
    private String city;
    private String country;
    private String emailAddress;
    private String epaContactEmail;
    private String epaUserPrimaryCommunity;
    private String firstName;
    private String lastName;
    private String postalCode;
    private String state;
    /**
     * The spelling streetAddess is shared by the field, its getter and setter and the ElementDesc
     * field and XML names. Changing only one of them breaks the link between the element and the
     * property.
     */
    private String streetAddess;
    private String telephoneNumber;

    public BasicUserProfile()
    {
    }

    /**
     * Parameters follow the field declaration order, which is alphabetical. Eleven of them are
     * Strings, so swapping two arguments compiles without warning, and callers must keep the
     * order.
     */
    public BasicUserProfile(Boolean acceptEpaPrivacyStatment,
                            String city,
                            String country,
                            String emailAddress,
                            String epaContactEmail,
                            String epaUserPrimaryCommunity,
                            String firstName,
                            String lastName,
                            String postalCode,
                            String state,
                            String streetAddess,
                            String telephoneNumber)
    {
        this.acceptEpaPrivacyStatment = acceptEpaPrivacyStatment;
        this.city = city;
        this.country = country;
        this.emailAddress = emailAddress;
        this.epaContactEmail = epaContactEmail;
        this.epaUserPrimaryCommunity = epaUserPrimaryCommunity;
        this.firstName = firstName;
        this.lastName = lastName;
        this.postalCode = postalCode;
        this.state = state;
        this.streetAddess = streetAddess;
        this.telephoneNumber = telephoneNumber;
    }

    public Boolean getAcceptEpaPrivacyStatment() {
        return acceptEpaPrivacyStatment;
    }

    public void setAcceptEpaPrivacyStatment(Boolean acceptEpaPrivacyStatment) {
        this.acceptEpaPrivacyStatment = acceptEpaPrivacyStatment;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getEpaContactEmail() {
        return epaContactEmail;
    }

    public void setEpaContactEmail(String epaContactEmail) {
        this.epaContactEmail = epaContactEmail;
    }

    public String getEpaUserPrimaryCommunity() {
        return epaUserPrimaryCommunity;
    }

    public void setEpaUserPrimaryCommunity(String epaUserPrimaryCommunity) {
        this.epaUserPrimaryCommunity = epaUserPrimaryCommunity;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStreetAddess() {
        return streetAddess;
    }

    public void setStreetAddess(String streetAddess) {
        this.streetAddess = streetAddess;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    /**
     * While equals runs, this holds the other profile. A nested call on this instance during that
     * comparison returns true only for the same object, so a cycle ends instead of recursing.
     */
    private Object __equalsCalc = null;
    /**
     * Synchronized, so concurrent equals and hashCode calls on one instance run one at a time and
     * do not disturb each other's guard fields.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof BasicUserProfile)) return false;
        BasicUserProfile other = (BasicUserProfile) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The chain stops at the first mismatching field, and a null field matches only null.
        // Strings compare case-sensitively, so emailAddress values differing only in letter case
        // make two profiles unequal.
        _equals = true &&
            ((this.acceptEpaPrivacyStatment==null && other.getAcceptEpaPrivacyStatment()==null) || (this.acceptEpaPrivacyStatment!=null && this.acceptEpaPrivacyStatment.equals(other.getAcceptEpaPrivacyStatment()))) &&
            ((this.city==null && other.getCity()==null) || (this.city!=null && this.city.equals(other.getCity()))) &&
            ((this.country==null && other.getCountry()==null) || (this.country!=null && this.country.equals(other.getCountry()))) &&
            ((this.emailAddress==null && other.getEmailAddress()==null) || (this.emailAddress!=null && this.emailAddress.equals(other.getEmailAddress()))) &&
            ((this.epaContactEmail==null && other.getEpaContactEmail()==null) || (this.epaContactEmail!=null && this.epaContactEmail.equals(other.getEpaContactEmail()))) &&
            ((this.epaUserPrimaryCommunity==null && other.getEpaUserPrimaryCommunity()==null) || (this.epaUserPrimaryCommunity!=null && this.epaUserPrimaryCommunity.equals(other.getEpaUserPrimaryCommunity()))) &&
            ((this.firstName==null && other.getFirstName()==null) || (this.firstName!=null && this.firstName.equals(other.getFirstName()))) &&
            ((this.lastName==null && other.getLastName()==null) || (this.lastName!=null && this.lastName.equals(other.getLastName()))) &&
            ((this.postalCode==null && other.getPostalCode()==null) || (this.postalCode!=null && this.postalCode.equals(other.getPostalCode()))) &&
            ((this.state==null && other.getState()==null) || (this.state!=null && this.state.equals(other.getState()))) &&
            ((this.streetAddess==null && other.getStreetAddess()==null) || (this.streetAddess!=null && this.streetAddess.equals(other.getStreetAddess()))) &&
            ((this.telephoneNumber==null && other.getTelephoneNumber()==null) || (this.telephoneNumber!=null && this.telephoneNumber.equals(other.getTelephoneNumber())));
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
        // The sum starts at 1 and adds each non-null field's hash, wrapping on int overflow.
        // Example: acceptEpaPrivacyStatment FALSE and city "a", with all else null, give 1 + 1237
        // + 97 = 1335. Since the terms are added, profiles with firstName and lastName swapped
        // hash alike, though equals tells them apart.
        int _hashCode = 1;
        if (getAcceptEpaPrivacyStatment() != null) {
            _hashCode += getAcceptEpaPrivacyStatment().hashCode();
        }
        if (getCity() != null) {
            _hashCode += getCity().hashCode();
        }
        if (getCountry() != null) {
            _hashCode += getCountry().hashCode();
        }
        if (getEmailAddress() != null) {
            _hashCode += getEmailAddress().hashCode();
        }
        if (getEpaContactEmail() != null) {
            _hashCode += getEpaContactEmail().hashCode();
        }
        if (getEpaUserPrimaryCommunity() != null) {
            _hashCode += getEpaUserPrimaryCommunity().hashCode();
        }
        if (getFirstName() != null) {
            _hashCode += getFirstName().hashCode();
        }
        if (getLastName() != null) {
            _hashCode += getLastName().hashCode();
        }
        if (getPostalCode() != null) {
            _hashCode += getPostalCode().hashCode();
        }
        if (getState() != null) {
            _hashCode += getState().hashCode();
        }
        if (getStreetAddess() != null) {
            _hashCode += getStreetAddess().hashCode();
        }
        if (getTelephoneNumber() != null) {
            _hashCode += getTelephoneNumber().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Created with the parent-search flag and filled in the static block below before getTypeDesc
     * can hand it out.
     */
    private static TypeDesc typeDesc = new TypeDesc(BasicUserProfile.class, true);

    static {
        // Registers the XML type name in the register package's namespace. The element entries
        // that follow are added in the same order as the field declarations.
        typeDesc.setXmlType(new QName("http://localschema.register.selfservice.webservices.iamfw.zenleza.gov", "BasicUserProfile"));
        ElementDesc elemField = new ElementDesc();
        // Each field name must equal a bean property with a getter and setter of that name, or
        // Axis cannot read or fill that element.
        elemField.setFieldName("acceptEpaPrivacyStatment");
        elemField.setXmlName(new QName("", "acceptEpaPrivacyStatment"));
        // xsd boolean pairs with the Boolean field; every other element below is an xsd string.
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        // Every element is nillable, matching the nullable wrapper and String fields, so a null
        // can travel as a nil element.
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("city");
        elemField.setXmlName(new QName("", "city"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("country");
        elemField.setXmlName(new QName("", "country"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("emailAddress");
        elemField.setXmlName(new QName("", "emailAddress"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("epaContactEmail");
        elemField.setXmlName(new QName("", "epaContactEmail"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("epaUserPrimaryCommunity");
        elemField.setXmlName(new QName("", "epaUserPrimaryCommunity"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("firstName");
        elemField.setXmlName(new QName("", "firstName"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("lastName");
        elemField.setXmlName(new QName("", "lastName"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("postalCode");
        elemField.setXmlName(new QName("", "postalCode"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("state");
        elemField.setXmlName(new QName("", "state"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("streetAddess");
        elemField.setXmlName(new QName("", "streetAddess"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("telephoneNumber");
        elemField.setXmlName(new QName("", "telephoneNumber"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Returns the shared instance itself, so changes made through it affect every later
     * serialization of this class.
     */
    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is not used. Each call returns a new BeanSerializer bound to the shared
     * description.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    /**
     * Builds a new BeanDeserializer, which fills a profile through the setters named in the
     * description.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
