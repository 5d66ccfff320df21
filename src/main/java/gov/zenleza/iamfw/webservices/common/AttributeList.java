/*
 * Keeps Attribute objects in insertion order and looks them up by name without regard to case.
 * putAttribute adds an entry for a new name or overwrites the existing one, and every by-name
 * method goes through the linear scan in getAttribute(String).
 */
package gov.zenleza.iamfw.webservices.common;

import java.util.ArrayList;

public class AttributeList extends ArrayList
{

    public AttributeList()
    {
    }

    /**
     * A null name returns false before any Attribute is built; otherwise the pair takes the same
     * add-or-replace path.
     */
    public boolean putAttribute(String name, String values[])
    {
        if(name == null)
            return false;
        else
            return putAttribute(new Attribute(name, values));
    }

    public boolean putAttribute(Attribute newAttribute)
    {
        if(newAttribute == null)
            return false;
        if(newAttribute.getName() == null)
            return false;
        // Putting "mail" while "Mail" is held updates that entry in place: the name becomes
        // "mail", the values are replaced, the size is unchanged and true is returned.
        Attribute attr = getAttribute(newAttribute.getName());
        if(attr == null)
            return add(newAttribute);
        attr.setName(newAttribute.getName());
        attr.setValues(newAttribute.getValues());
        return true;
    }

    public Attribute getAttribute(String name)
    {
        int size = size();
        for(int i = 0; i < size; i++)
        {
            Attribute attr = (Attribute)get(i);
            if(attr.getName().equalsIgnoreCase(name))
                return attr;
        }

        return null;
    }

    public Attribute getAttribute(int i)
    {
        return (Attribute)get(i);
    }

    public String[] getNames()
    {
        int size = size();
        String names[] = new String[size];
        for(int i = 0; i < size; i++)
            names[i] = ((Attribute)get(i)).getName();

        return names;
    }

    public String[] getValues(String name)
    {
        Attribute attr = getAttribute(name);
        if(attr == null)
            return null;
        else
            return attr.getValues();
    }

    public boolean hasAttribute(String name)
    {
        return getAttribute(name) != null;
    }
}
