package com.emc.navisphere.commapi.interfaces;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Property;

import java.util.ArrayList;

/**
 * Public interface for enumerating the properties associated with an instance.
 * <br><br>
 */

public interface INaviObject
{
    /**
     * Get the instance name of the object. The instance name includes the class
     * and property list that constitutes a referenece to that instance.
     * <br><br>
     */
    public abstract INaviInstanceName getInstanceName();

    /**
     * Replaces the reference that getInstanceName returns.
     */
    public abstract void setInstanceName( INaviInstanceName objName );

    /**
     * Get the property associated with the specified name.
     * <br><br>
     */
    public abstract INaviProperty getPropertyByName( String name );

    /**
     * Synconym for getPropertyByName(name).getValue().getAsString()
     */
    public abstract String getPropertyValueByName( String name );

    /**
     * Get the list of properties associated with the instance
     * <br><br>
     */
    public abstract INaviProperty[] getProperties();

    /**
     * The references call on the CIM object.
     * <p>
     * @param referenceClass a class name to filter the results.
     *
     * @return an array of instances
     */

    public abstract INaviValue[] references( String referenceClass );

    /**
     * The associators call on the CIM object. This method can be used to query for nodes
     * which have a particular association with this object.
     * <p>
     * @param class_SPLL the association to follow.
     * @param resultsClass possible result classes for the associated objects
     * @param properties The set of properties for which values should be returned.
     * @return an array of <code>INaviValue </code> containing in instances.
     */
    public abstract INaviValue[] associators( String class_SPLL,
                                              String resultsClass,
                                              String[] properties );

    /**
     * Method calling the associators function on the object, with a result role.
     * <p>
     * @param resultsClass possible result classes for the associated objects
     * @param resultRole role of the associated objects
     * @param properties reduced list of property information to return
     *
     * @return an array of instances
     */

    public abstract INaviValue[] associators( String class_SPLL,
                                              String resultsClass,
                                              String[] properties,
                                              String resultRole );

    /**
     * Method executing a method on the object.
     * <p>
     * @param method_SPLL class provider name reference for the object
     * @param params Array of formal parameters passed to the method.
     * @param outParams Array of out parameters
     *
     * @return a NaviValue encapsulating the return code.
     */

    public abstract INaviValue executeMethod( String method_SPLL,
                                              INaviActualParameter[] params,
                                              ParamArrayList outParams );

    /**
     * Same as the three-argument executeMethod, plus a raw ArrayList of constraints whose element
     * type the signature leaves open.
     */
    public abstract INaviValue executeMethod( String method_SPLL,
                                              INaviActualParameter[] params,
                                              ParamArrayList outParams,
                                              ArrayList Constraints );

    /**
     * Register for network events on this particular object.
     * <br><br>
     */
    public abstract INaviValue registerNetworkObserver( CIMObserverProperty obsProp );

    /**
     * Deregister from network events on this particular object.
     * <br><br>
     */
    public abstract INaviValue deregisterNetworkObserver( CIMObserverProperty obsProp );

    /**
     * Overload that takes a p_SynchronousDeregistration flag; the one-argument form above takes no
     * such flag.
     */
    public abstract INaviValue deregisterNetworkObserver( CIMObserverProperty obsProp,
                                                          boolean p_SynchronousDeregistration );

    /**
     * Update the properties of this to the newOne. If the class of this is different
     * from newOne, then this is changed, and all of the properties are replaced.
     * <br><br>
     */
    public abstract void update( INaviObject newOne );

    /**
     * Overload of update that takes an array of Property instead of a whole INaviObject.
     */
    public abstract void update( Property[] newProps );

    /**
     * Get the class hierarchy of the InstanceName that created me...
     * <br><br>
     */
    public abstract String getClassHierarchy();

    /**
     * Get a boolean response for the className given if the InstanceName's
     * class is a subclass of the given class Name
     * <br><br>
     */
    public abstract boolean classIsA( String className );

    /**
     * refresh the requested properties
     */
    public abstract void refreshProperties( String[] props );

    /**
     * refresh all properties
     */
    public abstract void refreshProperties();

    /**
     * refresh all properties and return an array of names of properties
     * that were updated.
     */
    public abstract String[] refreshProperties2();


    // Set/get the state of the CIMOM, i.e. whether it is down or valid.
    public abstract void setCIMOMState( boolean state );

    /**
     * Returns the flag set through setCIMOMState.
     */
    public abstract boolean getCIMOMState();

    // Get the version of the cimom that is serving this object
    public String getCIMOMVersion();

    // Get the unique Id of the Object
    public int getUniqueID();

    // Set the flag to indicate whether the Object is marked for deletion or not.
    public void setMarkedForDeletion(boolean markForDeletion);

    // gets the flag to indicate whether the Object is marked for deletion or not.
    public boolean getMarkedForDeletion();
}
