package com.emc.navisphere.commapi.interfaces;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Property;
import com.emc.utilities.cim.IFxObject;

import java.util.ArrayList;

/**
 * Base class that should be implemented by any NaviObject
 */
public interface INaviObject extends IFxObject {


    // ////////////////////////////////////////////////////////////////////
    //
    // The following interface should be used to access
    // the WBEM object name
    //
    // ////////////////////////////////////////////////////////////////////

    public INaviInstanceName getInstanceName();

    /**
     * Pairs with getInstanceName above, which returns the name used for all WBEM calls on this
     * object.
     */
    public void setInstanceName(INaviInstanceName objName);


    /**
     * Returns a property form the cim object based on its WBEM name
     */
    public INaviProperty getPropertyByName(String name);

    /**
     * Get the string value of a property
     */

    public String getPropertyValueByName(String name);

    /**
     * Returns an array of the cim properties
     */
    public INaviProperty[] getProperties();


    /**
     * Returns a list of instances that reference the supplied instance.
     */
    public INaviValue[] references(String resultClass);


    /**
     * Returns the list of instances associated with a resultClass.
     */
    public INaviValue[] associators(String assocClass, String resultClass, String role[]);


    /**
     * Same as the three-argument form, with resultRole also given.
     */
    public INaviValue[] associators(String assocClass, String resultClass, String role[], String resultRole);


    /**
     * Executes the input method on the object, placing output arguments of the
     * method in the outputParameters array. Returns the method return value.
     */
    public INaviValue executeMethod(String method, INaviActualParameter[] inputParameters, ParamArrayList outputParameters);

    /**
     * valueConstraints is a raw ArrayList here, while INaviAPI.executeMethod takes
     * ArrayList<String>.
     */
    public INaviValue executeMethod(String method, INaviActualParameter[] inputParameters, ParamArrayList outputParameters, ArrayList valueConstraints);


    /**
     * Registers the the specified filter with cimom (the classname is embedded in the
     * expression). Once the DarWor network is registered with the filter, the
     * contRegWork will be utilized to establish indications using the filter
     * and failover protocol (delivery + order).
     */
    public INaviValue registerNetworkObserver(CIMObserverProperty filter);

    /**
     * Discontinue registered DarWor. Set flag to indicate contRegWork or set to
     * nul (Shutdown)
     */
    public INaviValue deregisterNetworkObserver(CIMObserverProperty filter);

    /**
     * This overloads the one-argument form and adds a boolean flag.
     */
    public INaviValue deregisterNetworkObserver(CIMObserverProperty filter, boolean b);


    /**
     * Update the current CIMDarWor with the contents of the input CIMDarWor.
     * Use the input instanceName
     */
    public void update(INaviObject dw);

    /**
     * Set properties on this CIMDarWor object using the Array of Property
     * objects. Only sets properties for key names that exist on the object.
     */
    public void update(Property props[]);

    /**
     * Returns a String Object corresponding to the consolidated Class-Type
     * heirarchy
     */
    public String getClassHierarchy();

    /**
     * Performs a check for the inputed class-name matching the className of the
     * InstanceName or any of the names ancestor chain.
     * 
     * @param cName Class Name to check for.
     * @return true if cName matches InstanceName class or it's ancestor.
     */
    public boolean classIsA(String cName);

    /**
     * Creates function to allow use to refresh instance properties of the
     * object from the CIMOM SERVER.
     */
    public void refreshProperties(String props[]);

    /**
     * This form takes no property list, unlike refreshProperties(String[]).
     */
    public void refreshProperties();

    /**
     * Unlike the void refresh forms, this one returns a String array.
     */
    public String[] refreshProperties2();

    /**
     * Setter for the flag that getCIMOMState reads back.
     */
    public void setCIMOMState(boolean state);

    public boolean getCIMOMState();

    public String getCIMOMVersion();

    /**
     * Returns an int identifier for this object.
     */
    public int getUniqueID();

    /**
     * The value set here is the value that getMarkedForDeletion reports.
     */
    public void setMarkedForDeletion(boolean d);

    public boolean getMarkedForDeletion();
}
