/*
 * Serializable bean carrying four optional values, token, groupName, noOfRequests and offSet, for
 * the pending-request queries, plus Axis metadata that maps each field to an unqualified XML
 * element. The static TypeDesc describes the fields, and getSerializer and getDeserializer build
 * Axis bean serializers from it, so the field names there must match the getter and setter pairs.
 * equals and hashCode cover all four fields and use per-instance flags to stop re-entrant calls.
 */
package gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class Request implements java.io.Serializable
{
    private String token;
    private String groupName;
    /**
     * These are Integer wrappers rather than int, so an absent or nil element stays null instead
     * of becoming 0.
     */
    private Integer noOfRequests;
    private Integer offSet;

    public Request()
    {
    }

    public Request(String token,
                   String groupName,
                   Integer noOfRequests,
                   Integer offSet)
    {
        this.token = token;
        this.groupName = groupName;
        this.noOfRequests = noOfRequests;
        this.offSet = offSet;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Integer getNoOfRequests() {
        return noOfRequests;
    }

    public void setNoOfRequests(Integer noOfRequests) {
        this.noOfRequests = noOfRequests;
    }

    public Integer getOffSet() {
        return offSet;
    }

    public void setOffSet(Integer offSet) {
        this.offSet = offSet;
    }

    /**
     * Non-null only while an equals call on this instance is running. A nested call during the
     * field comparison returns an identity check against that object instead of recursing again.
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
        // Two null fields count as equal, while a null on one side only makes the result false.
        // Example: two requests with token "a" and all other fields null compare equal.
        _equals = true &&
            ((this.token==null && other.getToken()==null) || (this.token!=null && this.token.equals(other.getToken()))) &&
            ((this.groupName==null && other.getGroupName()==null) || (this.groupName!=null && this.groupName.equals(other.getGroupName()))) &&
            ((this.noOfRequests==null && other.getNoOfRequests()==null) || (this.noOfRequests!=null && this.noOfRequests.equals(other.getNoOfRequests()))) &&
            ((this.offSet==null && other.getOffSet()==null) || (this.offSet!=null && this.offSet.equals(other.getOffSet())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set only while hashCode runs, so a re-entrant call returns 0 instead of looping.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash starts at 1 and adds each non-null field's hash. Example: with both strings
        // null, noOfRequests 10 and offSet 20, the result is 1 + 10 + 20 = 31, since an Integer
        // hashes to its own value.
        int _hashCode = 1;
        if (getToken() != null) {
            _hashCode += getToken().hashCode();
        }
        if (getGroupName() != null) {
            _hashCode += getGroupName().hashCode();
        }
        if (getNoOfRequests() != null) {
            _hashCode += getNoOfRequests().hashCode();
        }
        if (getOffSet() != null) {
            _hashCode += getOffSet().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * A single TypeDesc shared by every instance and by both serializer factories below.
     */
    private static TypeDesc typeDesc = new TypeDesc(Request.class, true);

    static {
        typeDesc.setXmlType(new QName("http://localschema.getpendingrequests.delegatedadministration.webservices.iamfw.zenleza.gov", "Request"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("token");
        elemField.setXmlName(new QName("", "token"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        // Every field is nillable, matching the nullable Java fields.
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("groupName");
        elemField.setXmlName(new QName("", "groupName"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("noOfRequests");
        elemField.setXmlName(new QName("", "noOfRequests"));
        // xsd:int maps onto the Integer field; a nil element leaves it null.
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "int"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("offSet");
        elemField.setXmlName(new QName("", "offSet"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "int"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is not consulted; each call builds a new BeanSerializer bound to the same typeDesc.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    /**
     * Like getSerializer, this builds a new BeanDeserializer from the shared typeDesc and ignores
     * mechType.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
