/*
 * Carries the result of a pending-requests call as an Apache Axis bean: the inherited errors and
 * status, plus a confirmation and an array of subscribers. A static TypeDesc, built once when the
 * class loads, maps the two added fields to XML elements. The static getSerializer and
 * getDeserializer pass that same descriptor to Axis bean serializers. equals and hashCode handle
 * the inherited state first and then the two added fields; both are synchronized because they keep
 * per-instance flags that stop endless recursion through cyclic object graphs.
 */
package gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema;

import gov.zenleza.iamfw.webservices.common.Confirmation;

public class Response
    extends gov.zenleza.iamfw.webservices.common.Response
    implements java.io.Serializable
{
  /**
   * Nillable in the schema, so null is a valid value, and equals treats two null confirmations as
   * equal.
   */
  private Confirmation confirmation;

  /**
   * Mapped to a repeated subscriberList element with no upper bound; equals treats null and an
   * empty array as different values.
   */
  private gov.zenleza.iamfw.webservices.dataobjects.Subscriber[] subscriberList;

  /**
   * Holds the object being compared while equals runs, so a re-entrant call on this instance falls
   * back to an identity check instead of recursing.
   */
  private java.lang.Object __equalsCalc = null;
  /**
   * Set while hashCode runs, so a re-entrant call returns 0 instead of recursing.
   */
  private boolean __hashCodeCalc = false;
  private static org.apache.axis.description.TypeDesc typeDesc =
      new org.apache.axis.description.TypeDesc(Response.class, true);

  static {
    // Registers the XML type name under which Axis reads and writes this bean; each field name set
    // below is the Java property that Axis maps its element to.
    typeDesc.setXmlType(new javax.xml.namespace.QName(
        "http://localschema.getpendingrequests.delegatedadministration.webservices.iamfw.zenleza.gov",
        "Response"));
    org.apache.axis.description.ElementDesc elemField = new org.apache.axis.
        description.ElementDesc();
    elemField.setFieldName("confirmation");
    elemField.setXmlName(new javax.xml.namespace.QName("", "confirmation"));
    elemField.setXmlType(new javax.xml.namespace.QName(
        "http://common.webservices.iamfw.zenleza.gov", "Confirmation"));
    elemField.setNillable(true);
    typeDesc.addFieldDesc(elemField);
    elemField = new org.apache.axis.description.ElementDesc();
    elemField.setFieldName("subscriberList");
    elemField.setXmlName(new javax.xml.namespace.QName("", "subscriberList"));
    // Unbounded occurrence lets the array be written as any number of sibling subscriberList
    // elements.
    elemField.setMaxOccursUnbounded(true);
    elemField.setXmlType(new javax.xml.namespace.QName(
        "http://dataobjects.webservices.iamfw.zenleza.gov", "Subscriber"));
    elemField.setNillable(true);
    typeDesc.addFieldDesc(elemField);
  }

  public Response()
  {
  }

  public Response(gov.zenleza.iamfw.webservices.common.Error[] errors,
                  java.lang.String status,
                  Confirmation confirmation,
                  gov.zenleza.iamfw.webservices.dataobjects.Subscriber[]
                  subscriberList)
  {
    super(
        errors,
        status);
    this.confirmation = confirmation;
    this.subscriberList = subscriberList;
  }

  public Confirmation getConfirmation()
  {
    return confirmation;
  }

  public void setConfirmation(Confirmation confirmation)
  {
    this.confirmation = confirmation;
  }

  public gov.zenleza.iamfw.webservices.dataobjects.Subscriber[] getSubscriberList()
  {
    return subscriberList;
  }

  public void setSubscriberList(
      gov.zenleza.iamfw.webservices.dataobjects.Subscriber[] subscriberList)
  {
    this.subscriberList = subscriberList;
  }

  public synchronized boolean equals(java.lang.Object obj)
  {
    if (!(obj instanceof Response))
    {
      return false;
    }
    Response other = (Response) obj;
    if (obj == null)
    {
      return false;
    }
    if (this == obj)
    {
      return true;
    }
    if (__equalsCalc != null)
    {
      return (__equalsCalc == obj);
    }
    // Set before the fields are compared, so a cycle that leads back here gets the identity answer
    // above; cleared afterwards so later calls compare normally.
    __equalsCalc = obj;
    boolean _equals;
    // Two nulls count as equal for each field; arrays are compared element by element through
    // Arrays.equals.
    _equals = super.equals(obj) &&
        ( (this.confirmation == null && other.getConfirmation() == null) ||
         (this.confirmation != null &&
          this.confirmation.equals(other.getConfirmation()))) &&
        ( (this.subscriberList == null && other.getSubscriberList() == null) ||
         (this.subscriberList != null &&
          java.util.Arrays.equals(this.subscriberList,
                                  other.getSubscriberList())));
    __equalsCalc = null;
    return _equals;
  }

  public synchronized int hashCode()
  {
    if (__hashCodeCalc)
    {
      return 0;
    }
    __hashCodeCalc = true;
    int _hashCode = super.hashCode();
    if (getConfirmation() != null)
    {
      _hashCode += getConfirmation().hashCode();
    }
    if (getSubscriberList() != null)
    {
      // Adds the hash of each element that is neither null nor an array. For example, an inherited
      // hash h, a confirmation hash c and a list of two subscribers hashing to a and b plus one
      // null give h + c + a + b.
      for (int i = 0;
           i < java.lang.reflect.Array.getLength(getSubscriberList()); i++)
      {
        java.lang.Object obj = java.lang.reflect.Array.get(getSubscriberList(),
            i);
        if (obj != null &&
            !obj.getClass().isArray())
        {
          _hashCode += obj.hashCode();
        }
      }
    }
    __hashCodeCalc = false;
    return _hashCode;
  }

  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }

  public static org.apache.axis.encoding.Serializer getSerializer(
      java.lang.String mechType,
      java.lang.Class _javaType,
      javax.xml.namespace.QName _xmlType)
  {
    // Each call builds a new serializer bound to the shared static descriptor.
    return new org.apache.axis.encoding.ser.BeanSerializer(
        _javaType, _xmlType, typeDesc);
  }

  public static org.apache.axis.encoding.Deserializer getDeserializer(
      java.lang.String mechType,
      java.lang.Class _javaType,
      javax.xml.namespace.QName _xmlType)
  {
    return new org.apache.axis.encoding.ser.BeanDeserializer(
        _javaType, _xmlType, typeDesc);
  }
}
