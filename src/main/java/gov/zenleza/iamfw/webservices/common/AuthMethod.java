/*
 * Implements a fixed set of five authentication-method constants as a type-safe enumeration for
 * Axis web services. Each constant registers itself in a shared map keyed by its string value.
 * fromValue uses that map to turn wire text back into the one shared instance, and readResolve
 * uses the same lookup so that deserialised copies collapse to those instances. Axis gets the enum
 * serializer, deserializer and XML type description through the static factory methods.
 */
package gov.zenleza.iamfw.webservices.common;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import javax.xml.namespace.QName;

import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.EnumDeserializer;
import org.apache.axis.encoding.ser.EnumSerializer;

public class AuthMethod implements Serializable
{

    private String _value_;
    private static HashMap _table_;
    public static final String _password = "password";
    public static final String _digest = "digest";
    public static final String _certificate = "certificate";
    public static final String _xkms = "xkms";
    public static final String _hmac = "hmac";
    public static final AuthMethod password;
    public static final AuthMethod digest;
    public static final AuthMethod certificate;
    public static final AuthMethod xkms;
    public static final AuthMethod hmac;
    private static TypeDesc typeDesc;

    protected AuthMethod(String value)
    {
        _value_ = value;
        // Registration in the constructor needs _table_ to exist first, which is why the static
        // block creates the map before building any constant.
        _table_.put(_value_, this);
    }

    public String getValue()
    {
        return _value_;
    }

    public static AuthMethod fromValue(String value)
        throws IllegalArgumentException
    {
        // Lookup is exact and case-sensitive; an unknown value or null finds nothing and raises
        // IllegalArgumentException.
        AuthMethod enumeration = (AuthMethod)_table_.get(value);
        if(enumeration == null)
            throw new IllegalArgumentException();
        else
            return enumeration;
    }

    public static AuthMethod fromString(String value)
        throws IllegalArgumentException
    {
        return fromValue(value);
    }

    public boolean equals(Object obj)
    {
        // Identity comparison relies on each value having one registered instance, which
        // readResolve keeps true across deserialisation.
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
        password = new AuthMethod("password");
        digest = new AuthMethod("digest");
        certificate = new AuthMethod("certificate");
        xkms = new AuthMethod("xkms");
        hmac = new AuthMethod("hmac");
        typeDesc = new TypeDesc(AuthMethod.class);
        typeDesc.setXmlType(new QName("http://common.webservices.iamfw.zenleza.gov", "AuthMethod"));
    }
}
