/*
 * Carries the inputs of a user search as an Axis bean. It holds a token, string fields naming what
 * to search and how, a nullable Integer record count and a nullable Boolean show-all flag. The
 * class initializer fills a static type description that maps the strings to xsd:string, the count
 * to xsd:int and the flag to xsd:boolean, each as an unqualified, nillable element. The serializer
 * and deserializer factories hand that description to the Axis bean serializers. equals and
 * hashCode compare and hash every field by value, with per-instance flags that stop re-entrant
 * calls.
 */
package gov.zenleza.iamfw.webservices.userservice.searchuser.localschema;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class Request implements java.io.Serializable
{
    private String token;
    /**
     * An Integer rather than an int, so an absent or nil element stays null instead of becoming 0.
     */
    private Integer noOfRecords;
    private String searchAttribute;
    private String searchOperation;
    private String searchString;
    /**
     * A Boolean, so a missing flag stays null and is distinct from false.
     */
    private Boolean showAllResults;

    public Request()
    {
    }

    /**
     * Sets all six fields in declaration order; any of them may be null.
     */
    public Request(String token,
                   Integer noOfRecords,
                   String searchAttribute,
                   String searchOperation,
                   String searchString,
                   Boolean showAllResults)
    {
        this.token = token;
        this.noOfRecords = noOfRecords;
        this.searchAttribute = searchAttribute;
        this.searchOperation = searchOperation;
        this.searchString = searchString;
        this.showAllResults = showAllResults;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getNoOfRecords() {
        return noOfRecords;
    }

    public void setNoOfRecords(Integer noOfRecords) {
        this.noOfRecords = noOfRecords;
    }

    public String getSearchAttribute() {
        return searchAttribute;
    }

    public void setSearchAttribute(String searchAttribute) {
        this.searchAttribute = searchAttribute;
    }

    public String getSearchOperation() {
        return searchOperation;
    }

    public void setSearchOperation(String searchOperation) {
        this.searchOperation = searchOperation;
    }

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    public Boolean getShowAllResults() {
        return showAllResults;
    }

    public void setShowAllResults(Boolean showAllResults) {
        this.showAllResults = showAllResults;
    }

    /**
     * Holds the object under comparison, so a nested equals on this instance falls back to
     * identity. It is reset to null before returning.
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
        // All six fields must pair up, each matching when both are null or the values are equal;
        // noOfRecords 10 on both sides matches, but 10 against null does not.
        _equals = true &&
            ((this.token==null && other.getToken()==null) || (this.token!=null && this.token.equals(other.getToken()))) &&
            ((this.noOfRecords==null && other.getNoOfRecords()==null) || (this.noOfRecords!=null && this.noOfRecords.equals(other.getNoOfRecords()))) &&
            ((this.searchAttribute==null && other.getSearchAttribute()==null) || (this.searchAttribute!=null && this.searchAttribute.equals(other.getSearchAttribute()))) &&
            ((this.searchOperation==null && other.getSearchOperation()==null) || (this.searchOperation!=null && this.searchOperation.equals(other.getSearchOperation()))) &&
            ((this.searchString==null && other.getSearchString()==null) || (this.searchString!=null && this.searchString.equals(other.getSearchString()))) &&
            ((this.showAllResults==null && other.getShowAllResults()==null) || (this.showAllResults!=null && this.showAllResults.equals(other.getShowAllResults())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Is true only while hashCode runs, so a re-entrant call returns 0.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Sums 1 and the hash of each non-null field. For example, take token "ab" (hash 3105),
        // noOfRecords 5 and showAllResults TRUE (hash 1231), with the rest null. That gives 1 +
        // 3105 + 5 + 1231 = 4342.
        int _hashCode = 1;
        if (getToken() != null) {
            _hashCode += getToken().hashCode();
        }
        if (getNoOfRecords() != null) {
            _hashCode += getNoOfRecords().hashCode();
        }
        if (getSearchAttribute() != null) {
            _hashCode += getSearchAttribute().hashCode();
        }
        if (getSearchOperation() != null) {
            _hashCode += getSearchOperation().hashCode();
        }
        if (getSearchString() != null) {
            _hashCode += getSearchString().hashCode();
        }
        if (getShowAllResults() != null) {
            _hashCode += getShowAllResults().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Shared Axis metadata. It must be declared above the static block, which adds one description
     * per field, or the block would see null.
     */
    private static TypeDesc typeDesc = new TypeDesc(Request.class, true);

    static {
        typeDesc.setXmlType(new QName("http://localschema.searchuser.userservice.webservices.iamfw.zenleza.gov", "Request"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("token");
        elemField.setXmlName(new QName("", "token"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("noOfRecords");
        elemField.setXmlName(new QName("", "noOfRecords"));
        // xsd:int pairs with the Integer field, and nillable lets a null count travel as a nil
        // element.
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "int"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("searchAttribute");
        elemField.setXmlName(new QName("", "searchAttribute"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("searchOperation");
        elemField.setXmlName(new QName("", "searchOperation"));
        // The operation is carried as a plain string; its allowed values are not limited here.
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("searchString");
        elemField.setXmlName(new QName("", "searchString"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("showAllResults");
        elemField.setXmlName(new QName("", "showAllResults"));
        // xsd:boolean pairs with the Boolean flag; a null flag is allowed because the element is
        // nillable.
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is not consulted; every call builds a new serializer around the shared description.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    /**
     * The deserializer reads elements through the same description. setFieldName ties each element
     * to the bean property of that name, so renaming a field means updating its entry in the
     * static block.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
