package com.emc.utilities.cim;

import com.emc.guitoolkit.displaybuilders.IFxDisplayable;

/**
 * IFxProperty is similar to IFxObject; it provides getter methods for a named property
 * and its value.  Like its peer interface;
 * IFxObject; Developed in compliance with DMTF's CIM XML specification.
 *
 */
public interface IFxProperty 
	extends IFxDisplayable
{
    /**
     * Method getName.
     *
     * @return String the CIM property name.
     */
    public String getName();

    /**
     * Method get value.
     *
     * @return IFxValue reference to the value.  This must return
     *  an object that implements the IFxValue interface.
     */
    public IFxValue getValue();

    /**
     * Method getValueAsObject.  This method should be used in lieu of getValue
     * whenever the code does not care which type of underlying value is being
     * handled i.e. when it only wants to display the value to the user as a
     * formatted string.  This method lets you avoid wrestling with the type of
     * object behind the IFxValue object.  The resulting return value is merely an
     * object that you can call toString() on.
     *
     * @return Object the underlying value.
     */
    public Object getValueAsObject();
}
