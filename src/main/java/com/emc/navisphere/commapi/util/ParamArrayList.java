/*
 * An ArrayList restricted to INaviActualParameter elements. add, insert-at-index and set reject
 * anything else with UnsupportedOperationException, and get rechecks each element as it is read.
 * getParamValueByName scans in list order and returns the value of the first parameter whose name
 * matches, or null.
 */
package com.emc.navisphere.commapi.util;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviValue;

import java.util.ArrayList;

/**
 * This class represents a wrapper class for an ArrayList to contain ActualParameters
 */

public class ParamArrayList extends ArrayList
{

    public boolean add(Object param)
    {
        // null fails instanceof, so null elements are rejected too.
        if (param instanceof INaviActualParameter)
        {
            return super.add(param);
        }
        throw new UnsupportedOperationException();
    }

    public void add(int i, Object param)
    {
        if (param instanceof INaviActualParameter)
        {
            super.add(i, param);
        }
        else
        {
            throw new UnsupportedOperationException();
        }
    }

    public Object set(int i, Object param)
    {
        if (param instanceof INaviActualParameter)
        {
            return super.set(i, param);
        }
        throw new UnsupportedOperationException();
    }

    public Object get(int i)
    {
        Object param = super.get(i);
        if (param instanceof INaviActualParameter)
        {
            return param;
        }
        throw new UnsupportedOperationException();
    }

    public INaviValue getParamValueByName(String name)
    {
        int max = super.size();
        for (int i = 0; i < max; i++)
        {
            Object param = super.get(i);
            if (!(param instanceof INaviActualParameter))
            {
                // An element of another type found during the scan aborts the lookup instead of
                // being skipped.
                throw new UnsupportedOperationException();
            }
            INaviActualParameter actualParam = (INaviActualParameter) param;
            // The match is exact and case-sensitive, and with duplicate names the earliest one
            // wins; e.g. two "scope" entries return the first entry's value.
            if (actualParam.getName().equals(name))
            {
                return actualParam.getValue();
            }
        }
        return null;
    }
}
