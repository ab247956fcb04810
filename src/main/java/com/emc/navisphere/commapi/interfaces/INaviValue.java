/*
 * Typed view of one CIM value. getType reports its type, and each getAs method reads it in one
 * Java form. Most getAs methods declare NaviAPIException, while getAsJavaObject and
 * getAsComplexData declare plain Exception.
 */
package com.emc.navisphere.commapi.interfaces;

import com.emc.utilities.cim.IFxValue;

/**
 * Interface that should be implemented by all instances of an WBEM Value object
 */
public interface INaviValue extends IFxValue {
    public com.emc.navisphere.commapi.interfaces.INaviType getType();

    public String getAsString() throws com.emc.navisphere.commapi.util.NaviAPIException;

    public long getAsDateTime() throws com.emc.navisphere.commapi.util.NaviAPIException;

    public int getAsInt() throws com.emc.navisphere.commapi.util.NaviAPIException;

    /**
     * Returns long rather than int, so values above Integer.MAX_VALUE still fit.
     */
    public long getAsUInt() throws com.emc.navisphere.commapi.util.NaviAPIException;

    public long getAsUInt64() throws com.emc.navisphere.commapi.util.NaviAPIException;

    public double getAsDouble() throws com.emc.navisphere.commapi.util.NaviAPIException;

    public boolean getAsBool() throws com.emc.navisphere.commapi.util.NaviAPIException;

    public INaviObject getAsObject() throws com.emc.navisphere.commapi.util.NaviAPIException;

    public INaviInstanceName getAsReference() throws com.emc.navisphere.commapi.util.NaviAPIException;

    public INaviValue[] getAsArray() throws com.emc.navisphere.commapi.util.NaviAPIException;

    public Object getAsJavaObject() throws Exception;

    public INaviComplexData getAsComplexData() throws Exception;

    @Override
    public java.lang.String toString();

    /**
     * Unlike getAsJavaObject, this declares no checked exception.
     */
    public Object toJavaObject();
}
