/*
 * Type-safe enumeration of the two group roles for SOAP binding. Each value is a single instance
 * registered by its string in a shared table, which fromValue, fromString and deserialization all
 * look up. Axis reads and writes it through the enum serializer and the type description.
 */
package gov.zenleza.iamfw.webservices.group;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import javax.xml.namespace.QName;

import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.EnumDeserializer;
import org.apache.axis.encoding.ser.EnumSerializer;

public class GroupRole implements Serializable
{

    private String _value_;
    /**
     * Filled by the constructor, so it must exist before member and owner are made, and the static
     * block ensures this by creating it first.
     */
    private static HashMap _table_;
    public static final String _member = "member";
    public static final String _owner = "owner";
    public static final GroupRole member;
    public static final GroupRole owner;
    private static TypeDesc typeDesc;

    protected GroupRole(String value)
    {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public String getValue()
    {
        return _value_;
    }

    public static GroupRole fromValue(String value)
        throws IllegalArgumentException
    {
        GroupRole enumeration = (GroupRole)_table_.get(value);
        // Unknown text, including null, finds no entry and throws IllegalArgumentException. For
        // example, fromValue("owner") returns owner, while fromValue("Owner") throws because the
        // lookup is case-sensitive.
        if(enumeration == null)
            throw new IllegalArgumentException();
        else
            return enumeration;
    }

    public static GroupRole fromString(String value)
        throws IllegalArgumentException
    {
        return fromValue(value);
    }

    public boolean equals(Object obj)
    {
        // Identity comparison works only because each value exists once, and readResolve below
        // keeps this true after Java deserialization.
        return obj == this;
    }

    public int hashCode()
    {
        return toString().hashCode();
    }

    public String toString()
    {
        return _value_;
    }

    public Object readResolve()
        throws ObjectStreamException
    {
        return fromValue(_value_);
    }

    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType)
    {
        return new EnumSerializer(_javaType, _xmlType);
    }

    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType)
    {
        return new EnumDeserializer(_javaType, _xmlType);
    }

    public static TypeDesc getTypeDesc()
    {
        return typeDesc;
    }

    static
    {
        _table_ = new HashMap();
        member = new GroupRole("member");
        owner = new GroupRole("owner");
        typeDesc = new TypeDesc(GroupRole.class);
        typeDesc.setXmlType(new QName("http://group.webservices.iamfw.zenleza.gov", "GroupRole"));
    }
}
