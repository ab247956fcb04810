package com.emc.navisphere.commapi.util.query;

import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.util.Property;

/**
 * A query result row made by QueryResultParser. It is an object of the class of its first
 * instance, so wrappers and display builders of that class can present it; it is not added to the
 * object pool.
 */
public class QueryResult extends CIMObject implements IQueryResult
{
    private INaviInstanceName[] _instanceNames = null;
    private String              _errorString   = null;

    public QueryResult(INaviInstanceName[] instanceNames, Property[] properties)
    {
        super(instanceNames == null ? null : (CIMInstanceName)instanceNames[0], properties);
        _instanceNames = instanceNames;
    }

    public QueryResult(String errorString)
    {
        super(null, null);
        _errorString = errorString;
    }

    public INaviInstanceName[] getInstanceNames()
    {
        return _instanceNames;
    }

    public String getErrorString()
    {
        return _errorString;
    }

    /**
     * Besides the full name, a plain property name finds the "Class.Property" of the row, as the
     * wrappers of the row's class ask for it.
     */
    public INaviProperty getPropertyByName(String propertyName)
    {
        INaviProperty prop = super.getPropertyByName(propertyName);
        if (prop == null && propertyName != null && propertyName.indexOf('.') < 0)
        {
            INaviProperty[] props = getProperties();
            String suffix = "." + propertyName;
            for (int i = 0; i < props.length && prop == null; i++)
            {
                if (props[i].getName().toLowerCase().endsWith(suffix.toLowerCase()))
                {
                    prop = props[i];
                }
            }
        }
        return prop;
    }
}
