/*
 * Bundles one user's account, contact and organization details with the user id, and describes
 * that shape to Apache Axis. The static TypeDesc maps each of the four properties to an
 * unqualified, nillable XML element and is shared by every serializer and deserializer the two
 * static factories create. equals and hashCode walk into the nested beans; each nested bean guards
 * itself against re-entry with its own flags, the same way this class does.
 */
package gov.zenleza.iamfw.webservices.user;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class User implements java.io.Serializable
{
    private AccountInfo accountInfo;
    private ContactInfo contactInfo;
    private OrgInfo orgInfo;
    private String userId;

    public User()
    {
    }

    public User(AccountInfo accountInfo,
                ContactInfo contactInfo,
                OrgInfo orgInfo,
                String userId)
    {
        this.accountInfo = accountInfo;
        this.contactInfo = contactInfo;
        this.orgInfo = orgInfo;
        this.userId = userId;
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public OrgInfo getOrgInfo() {
        return orgInfo;
    }

    public void setOrgInfo(OrgInfo orgInfo) {
        this.orgInfo = orgInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Set to the other object while a comparison runs. A re-entrant call on this instance, for
     * example through a cycle of nested beans, answers true only for that same object instead of
     * recursing.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        // A null argument fails instanceof and returns false here.
        if (!(obj instanceof User)) return false;
        User other = (User) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each property matches when both sides are null, or when this side's value equals the
        // other's. The nested beans compare through their own equals, and userId compares by
        // string content.
        _equals = true &&
            ((this.accountInfo==null && other.getAccountInfo()==null) || (this.accountInfo!=null && this.accountInfo.equals(other.getAccountInfo()))) &&
            ((this.contactInfo==null && other.getContactInfo()==null) || (this.contactInfo!=null && this.contactInfo.equals(other.getContactInfo()))) &&
            ((this.orgInfo==null && other.getOrgInfo()==null) || (this.orgInfo!=null && this.orgInfo.equals(other.getOrgInfo()))) &&
            ((this.userId==null && other.getUserId()==null) || (this.userId!=null && this.userId.equals(other.getUserId())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Re-entry on the same instance returns 0 instead of recursing.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Adds the hash of each non-null property to 1: a userId of "a" with every other property
        // null gives 1 + 97 = 98.
        int _hashCode = 1;
        if (getAccountInfo() != null) {
            _hashCode += getAccountInfo().hashCode();
        }
        if (getContactInfo() != null) {
            _hashCode += getContactInfo().hashCode();
        }
        if (getOrgInfo() != null) {
            _hashCode += getOrgInfo().hashCode();
        }
        if (getUserId() != null) {
            _hashCode += getUserId().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    private static TypeDesc typeDesc = new TypeDesc(User.class, true);

    static {
        typeDesc.setXmlType(new QName("http://user.webservices.iamfw.zenleza.gov", "User"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("accountInfo");
        elemField.setXmlName(new QName("", "accountInfo"));
        // Nested beans are typed by their own XML names in the user namespace. The OrgInfo entry
        // matches the XML type that OrgInfo's own TypeDesc declares.
        elemField.setXmlType(new QName("http://user.webservices.iamfw.zenleza.gov", "AccountInfo"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("contactInfo");
        elemField.setXmlName(new QName("", "contactInfo"));
        elemField.setXmlType(new QName("http://user.webservices.iamfw.zenleza.gov", "ContactInfo"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("orgInfo");
        elemField.setXmlName(new QName("", "orgInfo"));
        elemField.setXmlType(new QName("http://user.webservices.iamfw.zenleza.gov", "OrgInfo"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("userId");
        elemField.setXmlName(new QName("", "userId"));
        // userId is the only plain xsd:string property.
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        // mechType is ignored; field order and XML names come from the shared typeDesc.
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
