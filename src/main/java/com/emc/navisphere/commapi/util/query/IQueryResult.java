package com.emc.navisphere.commapi.util.query;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * One row of a CQL query (ExecuteQuery) result. The properties are named as selected, either
 * "Class.Property" or the alias of an expression (e.g. "LU_COUNT"). getInstanceName is the first
 * instance the row came from; a row of an aggregate has none.
 */
public interface IQueryResult extends INaviObject
{
    /**
     * All instances the row was built from, one per class of the FROM list; null when there are
     * none.
     */
    public INaviInstanceName[] getInstanceNames();

    /**
     * The value of the named property as a Java object, or null when the row has no such property.
     */
    public Object getPropertyValue(String name);

    /**
     * The error the server reported instead of results, or null.
     */
    public String getErrorString();
}
