/*
 * Carries the IsOutsideAffiliate result as an Apache Axis bean: the inherited errors and status,
 * plus a confirmation and a nullable Boolean flag. The static typeDesc maps the two local fields
 * to unqualified XML elements. getSerializer and getDeserializer hand that same metadata to Axis
 * bean serializers, so the field names registered there must match the bean properties. equals and
 * hashCode combine the superclass result with both fields and guard against re-entry on cyclic
 * object graphs.
 */
package gov.zenleza.iamfw.webservices.userservice.isoutsideaffiliate.localschema;

import gov.zenleza.iamfw.webservices.common.Confirmation;

/**
 * The response for the IsOutsideAffiliate service.
 * 
 * 
 */
public class Response extends gov.zenleza.iamfw.webservices.common.Response implements java.io.Serializable {
  private Confirmation confirmation;
  private Boolean outsideAffiliate;

  /**
   * Holds the object currently being compared by equals; if equals is re-entered during that
   * comparison, it answers by identity instead of recursing.
   */
  private java.lang.Object __equalsCalc = null;
  /**
   * Set while hashCode is running, so a re-entrant call returns 0 instead of recursing.
   */
  private boolean __hashCodeCalc = false;
  /**
   * Shared, class-wide metadata, completed by the static block below when the class loads.
   */
  private static org.apache.axis.description.TypeDesc typeDesc =
    new org.apache.axis.description.TypeDesc(Response.class, true);

  static {
    typeDesc.setXmlType(new javax.xml.namespace.QName("http://localschema.isoutsideaffiliate.userservice.webservices.iamfw.zenleza.gov", "Response"));
    org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
    elemField.setFieldName("confirmation");
    elemField.setXmlName(new javax.xml.namespace.QName("", "confirmation"));
    elemField.setXmlType(new javax.xml.namespace.QName("http://common.webservices.iamfw.zenleza.gov", "Confirmation"));
    // Nillable, so a null confirmation may be written as a nil element.
    elemField.setNillable(true);
    typeDesc.addFieldDesc(elemField);
    elemField = new org.apache.axis.description.ElementDesc();
    elemField.setFieldName("outsideAffiliate");
    elemField.setXmlName(new javax.xml.namespace.QName("", "outsideAffiliate"));
    // Typed as xsd:boolean and nillable, so a null flag, as the handler leaves it when validation
    // fails, can still be serialized.
    elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
    elemField.setNillable(true);
    typeDesc.addFieldDesc(elemField);
  }

  /**
   * Constructor for Response.
   */
  public Response() {
    super();
  }

  /**
   * Constructor for Response.
   * 
   * @param errors
   * @param status
   * @param confirmation
   * @param outsideAffiliate
   */
  public Response(
    gov.zenleza.iamfw.webservices.common.Error[] errors,
    java.lang.String status,
    Confirmation confirmation,
    Boolean outsideAffiliate) {
    super(errors, status);
    this.confirmation = confirmation;
    this.outsideAffiliate = outsideAffiliate;
  }

  /**
   * Gets the confirmation value for this Response.
   * 
   * @return confirmation
   */
  public Confirmation getConfirmation() {
    return confirmation;
  }

  /**
   * Sets the confirmation value for this Response.
   * 
   * @param confirmation
   */
  public void setConfirmation(Confirmation confirmation) {
    this.confirmation = confirmation;
  }

  /**
   * Gets the outsideAffiliate value for this Response.
   * 
   * @return outsideAffiliate
   */
  public Boolean getOutsideAffiliate() {
    return outsideAffiliate;
  }

	/**
	 * @param outsideAffiliate The outsideAffiliate to set.
	 */
	public void setOutsideAffiliate(Boolean outsideAffiliate) {
		this.outsideAffiliate = outsideAffiliate;
	}

  public synchronized boolean equals(java.lang.Object obj) {
    if (!(obj instanceof Response))
      return false;
    Response other = (Response) obj;
    if (obj == null)
      return false;
    if (this == obj)
      return true;
    // Re-entry guard: while a comparison is already in progress, only the same other object counts
    // as equal.
    if (__equalsCalc != null) {
      return (__equalsCalc == obj);
    }
    __equalsCalc = obj;
    boolean _equals;
    // Fields match when both are null, or when this side is non-null and equals the other's; e.g.
    // null against Boolean.FALSE is unequal.
    _equals =
      super.equals(obj)
        && ((this.confirmation == null && other.getConfirmation() == null)
          || (this.confirmation != null && this.confirmation.equals(other.getConfirmation())))
        && ((this.outsideAffiliate == null && other.getOutsideAffiliate() == null)
          || (this.outsideAffiliate != null && this.outsideAffiliate.equals(other.getOutsideAffiliate())));
    // Cleared so later, unrelated comparisons run the full field check again.
    __equalsCalc = null;
    return _equals;
  }

  public synchronized int hashCode() {
    if (__hashCodeCalc) {
      return 0;
    }
    __hashCodeCalc = true;
    // Field hashes are added to the superclass hash, and a null field adds nothing, in line with
    // equals treating two nulls as equal.
    int _hashCode = super.hashCode();
    if (getConfirmation() != null) {
      _hashCode += getConfirmation().hashCode();
    }
    if (getOutsideAffiliate() != null) {
      _hashCode += getOutsideAffiliate().hashCode();
    }
    __hashCodeCalc = false;
    return _hashCode;
  }

  // Type metadata
  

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
    java.lang.String mechType,
    java.lang.Class _javaType,
    javax.xml.namespace.QName _xmlType) {
    // mechType is ignored; the serializer is driven entirely by typeDesc.
    return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
  }

  /**
   * Get Custom Deserializer
   */
  public static org.apache.axis.encoding.Deserializer getDeserializer(
    java.lang.String mechType,
    java.lang.Class _javaType,
    javax.xml.namespace.QName _xmlType) {
    return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
  }

}
