package com.emc.navisphere.commapi.interfaces;

import com.emc.navisphere.commapi.util.NaviAPIException;

/**
 * Public interface for enumerating the result of setting or getting a property value.
 * <code>INaviValue</code> is broken into several, disjoint sections.
 *
 * The first exposes the type information of the particular value.
 *
 * The second provides several methods to obtain the data encapsulated by the value.
 * The functions should be easily interpreted based on the type.
 *
 * The third provides a functional interface to support type conversions for simple types.
 * <br><br>
 */

public interface INaviValue
{
    /**
     * Informational properties
     */

    public INaviType getType();

    /**
     * Simple Type specific method bindings.
     */

    public String getAsString() throws NaviAPIException;

    public int getAsInt() throws NaviAPIException;

    /**
     * The return type is long, so every unsigned 32-bit value, up to 4294967295, fits without
     * going negative.
     */
    public long getAsUInt() throws NaviAPIException;

    /**
     * A long is signed, so values above 9223372036854775807 cannot be held as positive numbers.
     */
    public long getAsUInt64() throws NaviAPIException;

    public double getAsDouble() throws NaviAPIException;

    public boolean getAsBool() throws NaviAPIException;

    /*
    * Complex Type specific method bindings.
    */

    public INaviObject getAsObject() throws NaviAPIException;

    public INaviInstanceName getAsReference() throws NaviAPIException;

    public INaviValue[] getAsArray() throws NaviAPIException;

    /**
     * This getter and the next one declare plain Exception, so callers must catch Exception
     * itself.
     */
    public Object getAsJavaObject() throws Exception;

    public INaviComplexData getAsComplexData() throws Exception;

    public abstract String toString();

    /**
     * Declares no checked exception, unlike getAsJavaObject.
     */
    public abstract Object toJavaObject();
}
