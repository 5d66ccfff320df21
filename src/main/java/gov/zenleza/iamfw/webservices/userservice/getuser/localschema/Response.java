/*
 * Carries the get-user result as an Axis bean: the errors and status held by the common Response
 * superclass plus an optional confirmation and user profile. equals and hashCode combine the
 * superclass values with these two fields and guard against re-entering themselves through cyclic
 * references. The static type description maps both fields to nillable XML elements. The
 * serializer and deserializer factories build Axis bean handlers from that same description, so a
 * new field must be registered there to travel over SOAP.
 */
package gov.zenleza.iamfw.webservices.userservice.getuser.localschema;

public class Response extends gov.zenleza.iamfw.webservices.common.Response
  implements java.io.Serializable
{
    private gov.zenleza.iamfw.webservices.common.Confirmation confirmation;

    private gov.zenleza.iamfw.webservices.userservice.getuser.localschema.UserProfile userProfile;

    public Response()
    {
    }

    /**
     * Errors and status go to the superclass, which holds them.
     */
    public Response(gov.zenleza.iamfw.webservices.common.Error[] errors,
           String status,
           gov.zenleza.iamfw.webservices.common.Confirmation confirmation,
           gov.zenleza.iamfw.webservices.userservice.getuser.localschema.UserProfile userProfile)
    {
        super(
            errors,
            status);
        this.confirmation = confirmation;
        this.userProfile = userProfile;
    }


    /**
     * Gets the confirmation value for this Response.
     * 
     * @return confirmation
     */
    public gov.zenleza.iamfw.webservices.common.Confirmation getConfirmation() {
        return confirmation;
    }


    /**
     * Sets the confirmation value for this Response.
     * 
     * @param confirmation
     */
    public void setConfirmation(gov.zenleza.iamfw.webservices.common.Confirmation confirmation) {
        this.confirmation = confirmation;
    }


    /**
     * Gets the userProfile value for this Response.
     * 
     * @return userProfile
     */
    public gov.zenleza.iamfw.webservices.userservice.getuser.localschema.UserProfile getUserProfile() {
        return userProfile;
    }


    /**
     * Sets the userProfile value for this Response.
     * 
     * @param userProfile
     */
    public void setUserProfile(gov.zenleza.iamfw.webservices.userservice.getuser.localschema.UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    /**
     * Holds the object under comparison while an equals call runs; reset to null when it finishes.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof Response)) return false;
        Response other = (Response) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Re-entry during the same comparison, possible only on the same thread since the method
        // is synchronized, answers by identity, so a cycle returns true for the same object
        // instead of recursing forever.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The superclass values are compared first; two null fields count as equal, and a non-null
        // field delegates to its own equals.
        _equals = super.equals(obj) && 
            ((this.confirmation==null && other.getConfirmation()==null) || 
             (this.confirmation!=null &&
              this.confirmation.equals(other.getConfirmation()))) &&
            ((this.userProfile==null && other.getUserProfile()==null) || 
             (this.userProfile!=null &&
              this.userProfile.equals(other.getUserProfile())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A recursive hashCode call on this object while one is running contributes 0 instead of
        // looping.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Field hashes are added onto the superclass hash, skipping null fields.
        int _hashCode = super.hashCode();
        if (getConfirmation() != null) {
            _hashCode += getConfirmation().hashCode();
        }
        if (getUserProfile() != null) {
            _hashCode += getUserProfile().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Response.class, true);

    static {
        // Registers the XML type name that Axis maps to this class.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://localschema.getuser.userservice.webservices.iamfw.zenleza.gov", "Response"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("confirmation");
        elemField.setXmlName(new javax.xml.namespace.QName("", "confirmation"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://common.webservices.iamfw.zenleza.gov", "Confirmation"));
        // Nillable lets a null confirmation be written as an explicit nil element.
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("userProfile");
        elemField.setXmlName(new javax.xml.namespace.QName("", "userProfile"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://localschema.getuser.userservice.webservices.iamfw.zenleza.gov", "UserProfile"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // The mechanism type is ignored; the serializer depends only on the Java type, XML type
        // and the shared typeDesc.
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Reads incoming XML into this bean using the same field mapping the serializer writes.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
