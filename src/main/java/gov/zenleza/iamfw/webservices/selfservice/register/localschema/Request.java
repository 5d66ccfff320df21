/*
 * Bundles a registration request, made of a nullable approvalRequired flag, a Notify with the
 * notification choices and a BasicUserProfile, and maps it to the Request XML type through Axis
 * bean serialization. equals and hashCode delegate to the nested Notify and BasicUserProfile
 * objects, so a change to how those compare changes how requests compare. The static TypeDesc
 * refers to the nested elements by the local XML type names Notify and BasicUserProfile.
 */
package gov.zenleza.iamfw.webservices.selfservice.register.localschema;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class Request implements java.io.Serializable
{
    /**
     * Boxed so that an unset approval flag stays null rather than defaulting to false.
     */
    private Boolean approvalRequired;
    private Notify notify;
    private BasicUserProfile userProfile;

    public Request()
    {
    }

    /**
     * Stores the given references as they are, so later changes made through the passed Notify or
     * profile are seen by this request.
     */
    public Request(Boolean approvalRequired,
                   Notify notify,
                   BasicUserProfile userProfile)
    {
        this.approvalRequired = approvalRequired;
        this.notify = notify;
        this.userProfile = userProfile;
    }

    public Boolean getApprovalRequired() {
        return approvalRequired;
    }

    public void setApprovalRequired(Boolean approvalRequired) {
        this.approvalRequired = approvalRequired;
    }

    public Notify getNotify() {
        return notify;
    }

    public void setNotify(Notify notify) {
        this.notify = notify;
    }

    public BasicUserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(BasicUserProfile userProfile) {
        this.userProfile = userProfile;
    }

    /**
     * Holds the object being compared while equals runs. Because the nested objects' equals is
     * called inside, a cycle that leads back to this instance gets an identity result instead of
     * recursing.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof Request)) return false;
        Request other = (Request) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // notify and userProfile are compared with their own equals; for Notify that is the
        // six-field check in that class.
        _equals = true &&
            ((this.approvalRequired==null && other.getApprovalRequired()==null) || (this.approvalRequired!=null && this.approvalRequired.equals(other.getApprovalRequired()))) &&
            ((this.notify==null && other.getNotify()==null) || (this.notify!=null && this.notify.equals(other.getNotify()))) &&
            ((this.userProfile==null && other.getUserProfile()==null) || (this.userProfile!=null && this.userProfile.equals(other.getUserProfile())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Sums 1 with the hashes of the non-null members, and the nested hashes come from their
        // own hashCode. For example, approvalRequired TRUE (1231), a Notify with only notifyUser
        // TRUE (1232) and no profile give 1 + 1231 + 1232 = 2464.
        int _hashCode = 1;
        if (getApprovalRequired() != null) {
            _hashCode += getApprovalRequired().hashCode();
        }
        if (getNotify() != null) {
            _hashCode += getNotify().hashCode();
        }
        if (getUserProfile() != null) {
            _hashCode += getUserProfile().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Must be declared before the static block that fills it.
     */
    private static TypeDesc typeDesc = new TypeDesc(Request.class, true);

    static {
        typeDesc.setXmlType(new QName("http://localschema.register.selfservice.webservices.iamfw.zenleza.gov", "Request"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("approvalRequired");
        elemField.setXmlName(new QName("", "approvalRequired"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("notify");
        elemField.setXmlName(new QName("", "notify"));
        // The Notify type name used here matches the one Notify's own typeDesc declares for
        // itself; the two must stay aligned.
        elemField.setXmlType(new QName("http://localschema.register.selfservice.webservices.iamfw.zenleza.gov", "Notify"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("userProfile");
        elemField.setXmlName(new QName("", "userProfile"));
        elemField.setXmlType(new QName("http://localschema.register.selfservice.webservices.iamfw.zenleza.gov", "BasicUserProfile"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is unused; each call returns a fresh serializer over the shared typeDesc.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
