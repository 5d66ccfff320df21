package gov.zenleza.iamfw.webservices.selfservice.register.localschema;

/**
 * <p>The Confirmation class encapsulates confirmation of a user registration.</p> 
 */
public class Confirmation extends gov.zenleza.iamfw.webservices.common.Confirmation  
    implements java.io.Serializable {
    
    private PendingUser registeredPendingUser;
    private User registeredUser;

    /**
     * Holds the object being compared while equals runs, so that a cycle leading back here answers
     * by identity instead of recursing without end.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Set while hashCode runs, so that a cycle leading back here adds nothing instead of recursing
     * without end.
     */
    private boolean __hashCodeCalc = false;

    /**
     * Maps the two bean fields to their XML elements; the serializer and the deserializer below
     * both read this one description.
     */
    private static org.apache.axis.description.TypeDesc typeDesc =
            new org.apache.axis.description.TypeDesc(Confirmation.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://localschema.register.selfservice.webservices.iamfw.zenleza.gov", "Confirmation"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("registeredPendingUser");
        elemField.setXmlName(new javax.xml.namespace.QName("", "registeredPendingUser"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://localschema.register.selfservice.webservices.iamfw.zenleza.gov", "PendingUser"));
        // Nillable, so the element may arrive as nil and the field may be null after
        // deserialization.
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("registeredUser");
        elemField.setXmlName(new javax.xml.namespace.QName("", "registeredUser"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://localschema.register.selfservice.webservices.iamfw.zenleza.gov", "User"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public Confirmation() {
    }

    /**
     * <p>The Confirmation constructor is called with the Confirmation code, confirmation message,
     * pendingUser, and registeredUser. The code and message are passed to the superclass; the
     * pending user and registered user are stored in this object.</p>
     * 
     * @param     confirmationCode         Long
     * @param     confirmationMessage      String
     * @param     registeredPendingUser    PendingUser
     * @param     registeredUser           User
     */
    public Confirmation(
           java.lang.Long confirmationCode,
           java.lang.String confirmationMessage,
           PendingUser registeredPendingUser,
           gov.zenleza.iamfw.webservices.selfservice.register.localschema.User registeredUser) {
        super(confirmationCode,
              confirmationMessage);
        this.registeredPendingUser = registeredPendingUser;
        this.registeredUser = registeredUser;
    }

    /**
     * <p>The getRegisteredPendingUser method is called when retrieving the
     * registered pending user.</p>
     * 
     * @return    PendingUser
     */
    public PendingUser getRegisteredPendingUser() {
        return registeredPendingUser;
    }

    /**
     * <p>The setRegisteredPendingUser method is called when setting the
     * registered pending user.</p>
     * 
     * @param     registeredPendingUser    PendingUser
     */
    public void setRegisteredPendingUser(PendingUser registeredPendingUser) {
        this.registeredPendingUser = registeredPendingUser;
    }

    /**
     * <p>The getRegisteredUser method is called when retrieving the registered
     * user.</p>
     * 
     * @return    User
     */
    public gov.zenleza.iamfw.webservices.selfservice.register.localschema.User getRegisteredUser() {
        return registeredUser;
    }

    /**
     * <p>The setRegisteredUser method is called when setting the registered
     * user.</p>
     * 
     * @param     registeredUser    User
     */
    public void setRegisteredUser(gov.zenleza.iamfw.webservices.selfservice.register.localschema.User registeredUser) {
        this.registeredUser = registeredUser;
    }

    /**
     * <p>The equals method is called when equality is verified with another
     * Confirmation.</p>.
     * 
     * @param     obj    Object
     * 
     * @return    equals    boolean
     */
    public synchronized boolean equals(Object obj) {
        // instanceof is false for null, so a null argument returns false here.
        if (!(obj instanceof Confirmation)) return false;
        Confirmation other = (Confirmation) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Reached only when equals is re-entered on this instance during a comparison; only the
        // very object being compared counts as equal.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each field is compared null-safely: two nulls are equal, and null against non-null is
        // not.
        _equals = super.equals(obj) && 
            ((this.registeredPendingUser==null && other.getRegisteredPendingUser()==null) || 
             (this.registeredPendingUser!=null &&
              this.registeredPendingUser.equals(other.getRegisteredPendingUser()))) &&
            ((this.registeredUser==null && other.getRegisteredUser()==null) || 
             (this.registeredUser!=null &&
              this.registeredUser.equals(other.getRegisteredUser())));
        // Cleared before returning so that the next call does a full comparison again.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * <p>The hashCode calculates the hash code for this Confirmation.</p>
     *
     * @return  hashcode   int
     */
    public synchronized int hashCode() {
        // A re-entrant call through a cycle contributes 0 to the outer sum.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Superclass hash plus the hash of each non-null field; a null field adds nothing,
        // matching equals, which treats two nulls as equal.
        int _hashCode = super.hashCode();
        if (getRegisteredPendingUser() != null) {
            _hashCode += getRegisteredPendingUser().hashCode();
        }
        if (getRegisteredUser() != null) {
            _hashCode += getRegisteredUser().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * <p>The getTypeDesc method is called to get
     * the description of the Confirmation</p>
     * 
     * @return    typeDesc     TypeDesc
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * <p>The getSerializer method is called to get
     * the Serializer for this class.</p>
     * 
     * @param        mechType        String
     * @param        _javaType       Class
     * @param        _xmlType        QName
     * 
     * @return       serializer      Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
            // mechType is ignored; every mechanism gets a bean serializer built from typeDesc.
            return new org.apache.axis.encoding.ser.BeanSerializer(
                _javaType, _xmlType, typeDesc) ;
    }

    /**
     * <p>The getDeserializer method is called to get
     * the Deserializer for this class.</p>
     * 
     * @param        mechType        String
     * @param        _javaType       Class
     * @param        _xmlType        QName
     * 
     * @return       deserializer    Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }


}
