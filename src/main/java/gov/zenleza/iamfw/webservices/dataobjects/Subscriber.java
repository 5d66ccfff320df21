/*
 * Carries one subscriber or pending-request record as 27 String properties, mapped as an Axis
 * bean. Values go in through the no-argument constructor plus setters, or through the positional
 * all-field constructor, and come out through getters. equals compares every field with
 * case-sensitive String.equals, and hashCode sums the same fields' hashes, so equal objects share
 * a hash. A static TypeDesc describes each field as a nillable xsd:string element and is passed to
 * the bean serializer and deserializer that the class hands out.
 */
package gov.zenleza.iamfw.webservices.dataobjects;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

/**
 * Besides the Axis mapping, the class can be written by Java serialization. Its two guard fields
 * are not transient, so they are included too.
 */
public class Subscriber implements java.io.Serializable
{
    /**
     * These fields map one to one, in this same order, onto the constructor parameters, the equals
     * terms, the hashCode terms and the field descriptions in the static block. A new field needs
     * an entry in each of those places.
     */
    private String userCN;
    private String lastName;
    private String firstName;
    private String emailAddress;
    private String streetAddress;
    private String city;
    private String state;
    private String postalCode;
    private String country;
    private String displayName;
    private String telephoneNumber;
    private String epaContactName;
    private String epaContactEmail;
    private String epaContactPhone;
    /**
     * These four hold flag-like values as free text; any string or null is accepted. Because
     * equals is case-sensitive, "true" and "TRUE" count as different.
     */
    private String epaIsOutsideAffiliate;
    private String epaIsInsideAffiliate;
    private String epaIsEmployee;
    private String epaIsPublicUser;
    private String userId;
    /**
     * Pending registration checks compare this field, ignoring case, with an e-mail address;
     * emailAddress is a separate field that check does not read.
     */
    private String epaForwardEmailAddress;
    /**
     * The password is held, compared in equals, hashed in hashCode and described for serialization
     * just like every other field.
     */
    private String password;
    private String epaUserPrimaryCommunity;
    private String userType;
    private String requestType;
    private String requestedFor;
    /**
     * Kept as text, not a date. Both setDateRequested and setRequestedDate write it, and neither
     * parses or checks a format.
     */
    private String dateRequested;
    private String requestId;

    /**
     * Leaves every field null. Bean deserialization creates the object this way and then fills it
     * through the setters.
     */
    public Subscriber()
    {
    }

    /**
     * Arguments are positional and all Strings, so they must follow field order exactly. Two
     * swapped arguments still compile and silently land in each other's fields. Nulls are stored
     * as given.
     */
    public Subscriber(String userCN,
                      String lastName,
                      String firstName,
                      String emailAddress,
                      String streetAddress,
                      String city,
                      String state,
                      String postalCode,
                      String country,
                      String displayName,
                      String telephoneNumber,
                      String epaContactName,
                      String epaContactEmail,
                      String epaContactPhone,
                      String epaIsOutsideAffiliate,
                      String epaIsInsideAffiliate,
                      String epaIsEmployee,
                      String epaIsPublicUser,
                      String userId,
                      String epaForwardEmailAddress,
                      String password,
                      String epaUserPrimaryCommunity,
                      String userType,
                      String requestType,
                      String requestedFor,
                      String dateRequested,
                      String requestId)
    {
        this.userCN = userCN;
        this.lastName = lastName;
        this.firstName = firstName;
        this.emailAddress = emailAddress;
        this.streetAddress = streetAddress;
        this.city = city;
        this.state = state;
        this.postalCode = postalCode;
        this.country = country;
        this.displayName = displayName;
        this.telephoneNumber = telephoneNumber;
        this.epaContactName = epaContactName;
        this.epaContactEmail = epaContactEmail;
        this.epaContactPhone = epaContactPhone;
        this.epaIsOutsideAffiliate = epaIsOutsideAffiliate;
        this.epaIsInsideAffiliate = epaIsInsideAffiliate;
        this.epaIsEmployee = epaIsEmployee;
        this.epaIsPublicUser = epaIsPublicUser;
        this.userId = userId;
        this.epaForwardEmailAddress = epaForwardEmailAddress;
        this.password = password;
        this.epaUserPrimaryCommunity = epaUserPrimaryCommunity;
        this.userType = userType;
        this.requestType = requestType;
        this.requestedFor = requestedFor;
        this.dateRequested = dateRequested;
        this.requestId = requestId;
    }

    /**
     * Each getter below returns its field and each setter stores its argument, null included, with
     * no checks.
     */
    public String getUserCN() {
        return userCN;
    }

    public void setUserCN(String userCN) {
        this.userCN = userCN;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    public String getEpaContactName() {
        return epaContactName;
    }

    public void setEpaContactName(String epaContactName) {
        this.epaContactName = epaContactName;
    }

    public String getEpaContactEmail() {
        return epaContactEmail;
    }

    public void setEpaContactEmail(String epaContactEmail) {
        this.epaContactEmail = epaContactEmail;
    }

    public String getEpaContactPhone() {
        return epaContactPhone;
    }

    public void setEpaContactPhone(String epaContactPhone) {
        this.epaContactPhone = epaContactPhone;
    }

    public String getEpaIsOutsideAffiliate() {
        return epaIsOutsideAffiliate;
    }

    public void setEpaIsOutsideAffiliate(String epaIsOutsideAffiliate) {
        this.epaIsOutsideAffiliate = epaIsOutsideAffiliate;
    }

    public String getEpaIsInsideAffiliate() {
        return epaIsInsideAffiliate;
    }

    public void setEpaIsInsideAffiliate(String epaIsInsideAffiliate) {
        this.epaIsInsideAffiliate = epaIsInsideAffiliate;
    }

    public String getEpaIsEmployee() {
        return epaIsEmployee;
    }

    public void setEpaIsEmployee(String epaIsEmployee) {
        this.epaIsEmployee = epaIsEmployee;
    }

    public String getEpaIsPublicUser() {
        return epaIsPublicUser;
    }

    public void setEpaIsPublicUser(String epaIsPublicUser) {
        this.epaIsPublicUser = epaIsPublicUser;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * This getter is the value the registration e-mail check reads from each pending subscriber,
     * so a null here never matches.
     */
    public String getEpaForwardEmailAddress() {
        return epaForwardEmailAddress;
    }

    public void setEpaForwardEmailAddress(String epaForwardEmailAddress) {
        this.epaForwardEmailAddress = epaForwardEmailAddress;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEpaUserPrimaryCommunity() {
        return epaUserPrimaryCommunity;
    }

    public void setEpaUserPrimaryCommunity(String epaUserPrimaryCommunity) {
        this.epaUserPrimaryCommunity = epaUserPrimaryCommunity;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getRequestedFor() {
        return requestedFor;
    }

    public void setRequestedFor(String requestedFor) {
        this.requestedFor = requestedFor;
    }

    /**
     * Returns whatever setDateRequested or setRequestedDate stored last.
     */
    public String getDateRequested() {
        return dateRequested;
    }

    public void setDateRequested(String dateRequested) {
        this.dateRequested = dateRequested;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * A second setter for dateRequested under another name. Both write the same field, so the
     * later call wins, and only getDateRequested reads it back. The static block describes no
     * field by this name.
     */
    public void setRequestedDate(String requestedDate) {
        this.dateRequested = requestedDate;
    }

    /**
     * Recursion guard for equals: it holds the object under comparison while the field walk runs
     * and is reset to null afterwards. A call that re-enters equals on this object meanwhile gets
     * only an identity check against that object instead of a second full walk.
     */
    private Object __equalsCalc = null;
    /**
     * The method is synchronized because the guard belongs to the whole object. A second thread
     * comparing this object waits until the current comparison ends instead of seeing its guard.
     */
    public synchronized boolean equals(Object obj) {
        // Any object that is not a Subscriber is unequal, null included, since instanceof is false
        // for null. Subclass instances pass this check.
        if (!(obj instanceof Subscriber)) return false;
        Subscriber other = (Subscriber) obj;
        if (obj == null) return false;
        // The same instance returns true at once, before the guard or any field is touched.
        if (this == obj) return true;
        // A non-null guard means this call is nested inside another equals on this object. For
        // example, while a is being compared with b, a nested a.equals(b) gives true and a nested
        // a.equals(c) gives false.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // The guard is set before any field is read, so nested calls made during the walk see it.
        __equalsCalc = obj;
        boolean _equals;
        // A field pair matches when both are null or both hold equal strings. The test is
        // case-sensitive, so "abc" and "ABC" differ, and null never matches the empty string. The
        // chain of && stops at the first mismatch, and other's values are read through its
        // getters.
        _equals = true &&
            ((this.userCN==null && other.getUserCN()==null) || (this.userCN!=null && this.userCN.equals(other.getUserCN()))) &&
            ((this.lastName==null && other.getLastName()==null) || (this.lastName!=null && this.lastName.equals(other.getLastName()))) &&
            ((this.firstName==null && other.getFirstName()==null) || (this.firstName!=null && this.firstName.equals(other.getFirstName()))) &&
            ((this.emailAddress==null && other.getEmailAddress()==null) || (this.emailAddress!=null && this.emailAddress.equals(other.getEmailAddress()))) &&
            ((this.streetAddress==null && other.getStreetAddress()==null) || (this.streetAddress!=null && this.streetAddress.equals(other.getStreetAddress()))) &&
            ((this.city==null && other.getCity()==null) || (this.city!=null && this.city.equals(other.getCity()))) &&
            ((this.state==null && other.getState()==null) || (this.state!=null && this.state.equals(other.getState()))) &&
            ((this.postalCode==null && other.getPostalCode()==null) || (this.postalCode!=null && this.postalCode.equals(other.getPostalCode()))) &&
            ((this.country==null && other.getCountry()==null) || (this.country!=null && this.country.equals(other.getCountry()))) &&
            ((this.displayName==null && other.getDisplayName()==null) || (this.displayName!=null && this.displayName.equals(other.getDisplayName()))) &&
            ((this.telephoneNumber==null && other.getTelephoneNumber()==null) || (this.telephoneNumber!=null && this.telephoneNumber.equals(other.getTelephoneNumber()))) &&
            ((this.epaContactName==null && other.getEpaContactName()==null) || (this.epaContactName!=null && this.epaContactName.equals(other.getEpaContactName()))) &&
            ((this.epaContactEmail==null && other.getEpaContactEmail()==null) || (this.epaContactEmail!=null && this.epaContactEmail.equals(other.getEpaContactEmail()))) &&
            ((this.epaContactPhone==null && other.getEpaContactPhone()==null) || (this.epaContactPhone!=null && this.epaContactPhone.equals(other.getEpaContactPhone()))) &&
            ((this.epaIsOutsideAffiliate==null && other.getEpaIsOutsideAffiliate()==null) || (this.epaIsOutsideAffiliate!=null && this.epaIsOutsideAffiliate.equals(other.getEpaIsOutsideAffiliate()))) &&
            ((this.epaIsInsideAffiliate==null && other.getEpaIsInsideAffiliate()==null) || (this.epaIsInsideAffiliate!=null && this.epaIsInsideAffiliate.equals(other.getEpaIsInsideAffiliate()))) &&
            ((this.epaIsEmployee==null && other.getEpaIsEmployee()==null) || (this.epaIsEmployee!=null && this.epaIsEmployee.equals(other.getEpaIsEmployee()))) &&
            ((this.epaIsPublicUser==null && other.getEpaIsPublicUser()==null) || (this.epaIsPublicUser!=null && this.epaIsPublicUser.equals(other.getEpaIsPublicUser()))) &&
            ((this.userId==null && other.getUserId()==null) || (this.userId!=null && this.userId.equals(other.getUserId()))) &&
            ((this.epaForwardEmailAddress==null && other.getEpaForwardEmailAddress()==null) || (this.epaForwardEmailAddress!=null && this.epaForwardEmailAddress.equals(other.getEpaForwardEmailAddress()))) &&
            ((this.password==null && other.getPassword()==null) || (this.password!=null && this.password.equals(other.getPassword()))) &&
            ((this.epaUserPrimaryCommunity==null && other.getEpaUserPrimaryCommunity()==null) || (this.epaUserPrimaryCommunity!=null && this.epaUserPrimaryCommunity.equals(other.getEpaUserPrimaryCommunity()))) &&
            ((this.userType==null && other.getUserType()==null) || (this.userType!=null && this.userType.equals(other.getUserType()))) &&
            ((this.requestType==null && other.getRequestType()==null) || (this.requestType!=null && this.requestType.equals(other.getRequestType()))) &&
            ((this.requestedFor==null && other.getRequestedFor()==null) || (this.requestedFor!=null && this.requestedFor.equals(other.getRequestedFor()))) &&
            ((this.dateRequested==null && other.getDateRequested()==null) || (this.dateRequested!=null && this.dateRequested.equals(other.getDateRequested()))) &&
            ((this.requestId==null && other.getRequestId()==null) || (this.requestId!=null && this.requestId.equals(other.getRequestId())));
        // Cleared before returning, so the next comparison takes the full path again instead of
        // the identity answer.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Recursion guard for hashCode: it is true while a hash is being summed, so a re-entrant call
     * on this object returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Synchronized for the same reason as equals: the guard flag is per object, not per call.
     */
    public synchronized int hashCode() {
        // This is a nested call during a computation on the same object, which contributes 0.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds each non-null field's String hash; null fields add nothing, so an
        // all-null Subscriber hashes to 1. Addition ignores order: firstName "A" with lastName
        // "B", or the reverse, both give 1 + 65 + 66 = 132. Sums past Integer.MAX_VALUE wrap
        // around silently.
        int _hashCode = 1;
        // These are the same 27 fields that equals compares. Two equal Subscribers hold equal
        // strings in each, so they add up to the same hash.
        if (getUserCN() != null) {
            _hashCode += getUserCN().hashCode();
        }
        if (getLastName() != null) {
            _hashCode += getLastName().hashCode();
        }
        if (getFirstName() != null) {
            _hashCode += getFirstName().hashCode();
        }
        if (getEmailAddress() != null) {
            _hashCode += getEmailAddress().hashCode();
        }
        if (getStreetAddress() != null) {
            _hashCode += getStreetAddress().hashCode();
        }
        if (getCity() != null) {
            _hashCode += getCity().hashCode();
        }
        if (getState() != null) {
            _hashCode += getState().hashCode();
        }
        if (getPostalCode() != null) {
            _hashCode += getPostalCode().hashCode();
        }
        if (getCountry() != null) {
            _hashCode += getCountry().hashCode();
        }
        if (getDisplayName() != null) {
            _hashCode += getDisplayName().hashCode();
        }
        if (getTelephoneNumber() != null) {
            _hashCode += getTelephoneNumber().hashCode();
        }
        if (getEpaContactName() != null) {
            _hashCode += getEpaContactName().hashCode();
        }
        if (getEpaContactEmail() != null) {
            _hashCode += getEpaContactEmail().hashCode();
        }
        if (getEpaContactPhone() != null) {
            _hashCode += getEpaContactPhone().hashCode();
        }
        if (getEpaIsOutsideAffiliate() != null) {
            _hashCode += getEpaIsOutsideAffiliate().hashCode();
        }
        if (getEpaIsInsideAffiliate() != null) {
            _hashCode += getEpaIsInsideAffiliate().hashCode();
        }
        if (getEpaIsEmployee() != null) {
            _hashCode += getEpaIsEmployee().hashCode();
        }
        if (getEpaIsPublicUser() != null) {
            _hashCode += getEpaIsPublicUser().hashCode();
        }
        if (getUserId() != null) {
            _hashCode += getUserId().hashCode();
        }
        if (getEpaForwardEmailAddress() != null) {
            _hashCode += getEpaForwardEmailAddress().hashCode();
        }
        if (getPassword() != null) {
            _hashCode += getPassword().hashCode();
        }
        if (getEpaUserPrimaryCommunity() != null) {
            _hashCode += getEpaUserPrimaryCommunity().hashCode();
        }
        if (getUserType() != null) {
            _hashCode += getUserType().hashCode();
        }
        if (getRequestType() != null) {
            _hashCode += getRequestType().hashCode();
        }
        if (getRequestedFor() != null) {
            _hashCode += getRequestedFor().hashCode();
        }
        if (getDateRequested() != null) {
            _hashCode += getDateRequested().hashCode();
        }
        if (getRequestId() != null) {
            _hashCode += getRequestId().hashCode();
        }
        // Cleared on the way out, so the next call computes the hash again rather than returning
        // 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Axis type metadata shared by all instances. It is declared above the static block because
     * static initializers run in text order; placed below, the block would find it null.
     */
    private static TypeDesc typeDesc = new TypeDesc(Subscriber.class, true);

    static {
        // Registers the bean under the local name Subscriber, in a namespace that reverses the
        // package name's segments.
        typeDesc.setXmlType(new QName("http://dataobjects.webservices.iamfw.zenleza.gov", "Subscriber"));
        // Every group of five calls describes one field: the Java property name, an unqualified
        // element of the same name, type xsd:string, and nillable so null is an allowed element
        // value.
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("userCN");
        elemField.setXmlName(new QName("", "userCN"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        // A fresh ElementDesc is made for each field, because the previous one has already been
        // added to typeDesc and changing it would alter that entry.
        elemField = new ElementDesc();
        elemField.setFieldName("lastName");
        elemField.setXmlName(new QName("", "lastName"));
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
        elemField.setFieldName("emailAddress");
        elemField.setXmlName(new QName("", "emailAddress"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("streetAddress");
        elemField.setXmlName(new QName("", "streetAddress"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("city");
        elemField.setXmlName(new QName("", "city"));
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
        elemField.setFieldName("postalCode");
        elemField.setXmlName(new QName("", "postalCode"));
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
        elemField.setFieldName("displayName");
        elemField.setXmlName(new QName("", "displayName"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("telephoneNumber");
        elemField.setXmlName(new QName("", "telephoneNumber"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("epaContactName");
        elemField.setXmlName(new QName("", "epaContactName"));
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
        elemField.setFieldName("epaContactPhone");
        elemField.setXmlName(new QName("", "epaContactPhone"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("epaIsOutsideAffiliate");
        elemField.setXmlName(new QName("", "epaIsOutsideAffiliate"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("epaIsInsideAffiliate");
        elemField.setXmlName(new QName("", "epaIsInsideAffiliate"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("epaIsEmployee");
        elemField.setXmlName(new QName("", "epaIsEmployee"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("epaIsPublicUser");
        elemField.setXmlName(new QName("", "epaIsPublicUser"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("userId");
        elemField.setXmlName(new QName("", "userId"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("epaForwardEmailAddress");
        elemField.setXmlName(new QName("", "epaForwardEmailAddress"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        // The password is described exactly like the other fields, so it is written and read with
        // the bean whenever it is set.
        elemField.setFieldName("password");
        elemField.setXmlName(new QName("", "password"));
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
        elemField.setFieldName("userType");
        elemField.setXmlName(new QName("", "userType"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("requestType");
        elemField.setXmlName(new QName("", "requestType"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("requestedFor");
        elemField.setXmlName(new QName("", "requestedFor"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        // The element and property name is dateRequested, matching the getter and setter pair of
        // that name.
        elemField.setFieldName("dateRequested");
        elemField.setXmlName(new QName("", "dateRequested"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        // requestId closes the list. A field added to the class needs a matching block here to be
        // serialized, in addition to its equals and hashCode terms.
        elemField.setFieldName("requestId");
        elemField.setXmlName(new QName("", "requestId"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Returns the single metadata instance built by the static block, the same object on every
     * call.
     */
    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Each call builds a new bean serializer over the shared typeDesc for the Java and XML types
     * it is given.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    /**
     * Counterpart of getSerializer: it builds a new bean deserializer over the same field
     * descriptions. That deserializer creates Subscribers with the no-argument constructor and
     * fills them through the setters.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
