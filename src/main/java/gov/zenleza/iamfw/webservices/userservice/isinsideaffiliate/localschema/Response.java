/*
 * Result bean for the inside-affiliate call, adding confirmation and insideAffiliate to the errors
 * and status held by the common Response superclass. equals and hashCode are synchronized and use
 * guard fields so that a re-entrant call on the same instance returns at once instead of
 * recursing. The static typeDesc describes how Apache Axis maps the fields to XML elements, and
 * getSerializer and getDeserializer pass it to a bean serializer and deserializer.
 */
package gov.zenleza.iamfw.webservices.userservice.isinsideaffiliate.localschema;

import gov.zenleza.iamfw.webservices.common.Confirmation;

public class Response extends gov.zenleza.iamfw.webservices.common.Response implements java.io.Serializable {

  // fields
  private Confirmation confirmation;
  /**
   * Stays null when the handler finds errors; it is set only on the success path.
   */
  private Boolean insideAffiliate;
  
  // empty constructor
  public Response() {
  }


  // full constructor
  public Response(gov.zenleza.iamfw.webservices.common.Error[] errors,
         String status,
         Confirmation confirmation,
         Boolean insideAffiliate) {    
    super(errors, status);
    this.confirmation = confirmation;
    this.insideAffiliate = insideAffiliate;
  }


  // getters/setters
  public Confirmation getConfirmation() {
    return confirmation;
  }
  public void setConfirmation(Confirmation confirmation) {
    this.confirmation = confirmation;
  }

  public Boolean getInsideAffiliate() {
    return insideAffiliate;
  }
  public void setInsideAffiliate(Boolean insideAffiliate) {
    this.insideAffiliate = insideAffiliate;
  }

  /**
   * Holds the object currently being compared. A re-entrant equals call on this instance during
   * that comparison answers by identity rather than comparing again.
   */
  private Object equalsCalc = null;
  public synchronized boolean equals(Object obj) {
    if (!(obj instanceof Response)) return false;
    Response other = (Response) obj;
    if (obj == null) return false;
    if (this == obj) return true;
    if (equalsCalc != null) {
      return (equalsCalc == obj);
    }
    equalsCalc = obj;
    boolean _equals;
    // The superclass check runs first and short-circuits. Each field counts as equal when both
    // sides are null or when this side's equals accepts the other's value.
    _equals = super.equals(obj) &&
      ((this.confirmation==null && other.getConfirmation()==null) || 
       (this.confirmation!=null &&
        this.confirmation.equals(other.getConfirmation()))) &&
      ((this.insideAffiliate==null && other.getInsideAffiliate()==null) || 
       (this.insideAffiliate!=null &&
        this.insideAffiliate.equals(other.getInsideAffiliate())));
    // Cleared so that the next call performs a full comparison.
    equalsCalc = null;
    return _equals;
  }

  /**
   * Set while a hash is being computed; a re-entrant call in that window returns 0.
   */
  private boolean hashCodeCalc = false;
  public synchronized int hashCode() {
    if (hashCodeCalc) {
      return 0;
    }
    hashCodeCalc = true;
    // The result is the superclass hash plus the hash of each non-null field; Boolean.TRUE adds
    // 1231 and Boolean.FALSE adds 1237.
    int _hashCode = super.hashCode();
    if (getConfirmation() != null) {
      _hashCode += getConfirmation().hashCode();
    }
    if (getInsideAffiliate() != null) {
      _hashCode += getInsideAffiliate().hashCode();
    }
    hashCodeCalc = false;
    return _hashCode;
  }

  // Type metadata
  private static org.apache.axis.description.TypeDesc typeDesc =
    new org.apache.axis.description.TypeDesc(Response.class, true);

  static {
    // The type name is namespace-qualified, while the two element names below use the empty
    // namespace.
    typeDesc.setXmlType(new javax.xml.namespace.QName("http://localschema.isinsideaffiliate.userservice.webservices.iamfw.zenleza.gov", "Response"));
    org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
    elemField.setFieldName("confirmation");
    elemField.setXmlName(new javax.xml.namespace.QName("", "confirmation"));
    elemField.setXmlType(new javax.xml.namespace.QName("http://common.webservices.iamfw.zenleza.gov", "Confirmation"));
    // Nillable, so a null field can be written as a nil element.
    elemField.setNillable(true);
    typeDesc.addFieldDesc(elemField);
    elemField = new org.apache.axis.description.ElementDesc();
    elemField.setFieldName("insideAffiliate");
    elemField.setXmlName(new javax.xml.namespace.QName("", "insideAffiliate"));
    // Maps the Boolean field to xsd:boolean.
    elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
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
    // Each call builds a new BeanSerializer around the shared typeDesc; mechType takes no part in
    // it.
    return
      new org.apache.axis.encoding.ser.BeanSerializer(
        _javaType, _xmlType, typeDesc);
  }


  /**
   * Get Custom Deserializer
   */
  public static org.apache.axis.encoding.Deserializer getDeserializer(
       String mechType,
       Class _javaType,
       javax.xml.namespace.QName _xmlType) {
    // Mirrors getSerializer, reading XML back through the same field descriptions.
    return
      new org.apache.axis.encoding.ser.BeanDeserializer(
        _javaType, _xmlType, typeDesc);
  }

}
