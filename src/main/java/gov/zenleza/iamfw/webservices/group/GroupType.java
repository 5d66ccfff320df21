/*
 * Enumeration of the two group kinds, staticGroup and dynamicGroup, in the class-with-constants
 * form that Axis binds. The static block creates one instance per value and records it in a lookup
 * table keyed by its text. Every conversion from text or from a serialized copy resolves to one of
 * those instances.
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

public class GroupType implements Serializable
{

    private String _value_;
    private static HashMap _table_;
    public static final String _staticGroup = "staticGroup";
    public static final String _dynamicGroup = "dynamicGroup";
    public static final GroupType staticGroup;
    public static final GroupType dynamicGroup;
    private static TypeDesc typeDesc;

    /**
     * Registers itself in the table on creation, so a constant added in the static block becomes
     * reachable through fromValue with no further code.
     */
    protected GroupType(String value)
    {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public String getValue()
    {
        return _value_;
    }

    public static GroupType fromValue(String value)
        throws IllegalArgumentException
    {
        // Lookup is exact: "staticGroup" maps to staticGroup, while "staticgroup" or null throws
        // IllegalArgumentException.
        GroupType enumeration = (GroupType)_table_.get(value);
        if(enumeration == null)
            throw new IllegalArgumentException();
        else
            return enumeration;
    }

    public static GroupType fromString(String value)
        throws IllegalArgumentException
    {
        return fromValue(value);
    }

    public boolean equals(Object obj)
    {
        return obj == this;
    }

    public int hashCode()
    {
        // Hashes the text, which is consistent with identity equality because equal objects are
        // the same instance.
        return toString().hashCode();
    }

    public String toString()
    {
        return _value_;
    }

    public Object readResolve()
        throws ObjectStreamException
    {
        // Returns the table's instance for the copy's text, which keeps each value a single
        // instance across Java serialization.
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
        staticGroup = new GroupType("staticGroup");
        dynamicGroup = new GroupType("dynamicGroup");
        typeDesc = new TypeDesc(GroupType.class);
        typeDesc.setXmlType(new QName("http://group.webservices.iamfw.zenleza.gov", "GroupType"));
    }
}
