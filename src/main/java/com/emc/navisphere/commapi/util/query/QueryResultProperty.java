package com.emc.navisphere.commapi.util.query;

import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Property;

import java.util.Comparator;

/**
 * A property of a query result row. It remembers its position in the reply, so the properties of
 * every row can be put back in the order of the select list; as a comparator it orders by that
 * position, and properties of another kind by name.
 */
public class QueryResultProperty extends Property implements Comparator<INaviProperty>
{
    private int _position = 0;

    public QueryResultProperty(String name, INaviValue value, int position)
    {
        super(name, value);
        _position = position;
    }

    public int getPosition()
    {
        return _position;
    }

    public int compare(INaviProperty first, INaviProperty second)
    {
        if (first instanceof QueryResultProperty && second instanceof QueryResultProperty)
        {
            return ((QueryResultProperty)first)._position - ((QueryResultProperty)second)._position;
        }
        return first.getName().compareToIgnoreCase(second.getName());
    }
}
