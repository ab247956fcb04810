/*
 * Declares the query, network observer, function and command calls that clients use to reach CIM
 * data. Results come back as INaviValue arrays or single values, and instances are addressed by
 * INaviInstanceName. Many calls come in overloads that add a raw ArrayList of constraints, key
 * properties, a cluster or a result role. Only some overloads declare NaviAPIException; the others
 * declare no checked exception.
 */
package com.emc.navisphere.commapi.interfaces;

import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.indicationManager.SubscriberListEntry;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.ParamArrayList;

import java.util.ArrayList;

/**
 * Public interface for directly accessing CIM operations on devices in the
 * NAVIDomain.
 * <br><br>
 */

public interface INaviAPI
{
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // QUERY INTERFACE
    //
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public abstract INaviValue[] enumerateInstances( String className,
                                                     String[] propertyList );

    /**
     * Same query as the two-argument form plus a raw ArrayList of constraints. The element type is
     * not fixed here, so callers and implementations must agree on it.
     */
    public abstract INaviValue[] enumerateInstances( String className,
                                                     String[] propertyList,
                                                     ArrayList p_constraints );

    /**
     * Narrows the enumeration by the named key properties. Unlike the plain and constraint-only
     * overloads, it declares NaviAPIException, so callers must handle it.
     */
    public abstract INaviValue[] enumerateInstances( String className,
                                                     String[] propertyList,
                                                     String[] keyProperties )
            throws NaviAPIException;

    /**
     * Enumerates instances of the given class using the given key
     * properties and constraints.
     * A failure to enumerate is reported as a NaviAPIException.
     */
    public abstract INaviValue[] enumerateInstances( String className,
                                                     String[] propertyList,
                                                     String[] keyProperties,
                                                     ArrayList p_Constraints )
            throws NaviAPIException;


    /**
     * Limits enumeration to one ICimomCluster, passed under the name domain; declares
     * NaviAPIException.
     */
    public abstract INaviValue[] enumerateInstances( String className,
                                                     String[] propertyList,
                                                     ICimomCluster domain )
            throws NaviAPIException;

    /**
     * Cluster-scoped form that also takes a raw constraints list, combining the inputs of the two
     * neighbouring overloads.
     */
    public abstract INaviValue[] enumerateInstances( String className,
                                                     String[] propertyList,
                                                     ICimomCluster domain,
                                                     ArrayList p_constraints )
            throws NaviAPIException;

    /**
     * Returns names rather than values. Each name can be passed to getInstance, refreshInstance,
     * associators, references or executeMethod, since they all take an INaviInstanceName.
     */
    public abstract INaviInstanceName[] enumerateInstanceNames( String className );

    /**
     * Takes the name type that enumerateInstanceNames returns, plus a property list as in
     * enumerateInstances.
     */
    public abstract INaviValue getInstance( INaviInstanceName instanceName,
                                            String[] propertyList );

    /**
     * Shares the parameters of getInstance; at this level, the method name is the only visible
     * difference.
     */
    public abstract INaviValue refreshInstance( INaviInstanceName name,
                                                String[] propertyList );

    /**
     * Follows associationName from the given instance, filtered by resultClass, and returns the
     * associated instances with the listed properties.
     */
    public abstract INaviValue[] associators( INaviInstanceName instanceName,
                                              String associationName,
                                              String resultClass,
                                              String[] arrPropertyList );

    /**
     * Adds resultRole to narrow which end of the association the results must play.
     */
    public abstract INaviValue[] associators( INaviInstanceName instanceName,
                                              String associationName,
                                              String resultClass,
                                              String[] arrPropertyList,
                                              String resultRole );

    /**
     * Returns the association objects of referenceClass that point at the instance, rather than
     * the objects at their far end.
     */
    public abstract INaviValue[] references( INaviInstanceName instanceName,
                                             String referenceClass );

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // NETWORK OBSERVER INTERFACE
    //
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public abstract INaviValue registerNetworkObserver( SubscriberListEntry p_SLE );

    /**
     * Takes the same SubscriberListEntry type as registerNetworkObserver and likewise returns an
     * INaviValue result.
     */
    public abstract INaviValue deregisterNetworkObserver( SubscriberListEntry p_SLE );

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // FUNCTION INTERFACE
    //
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public abstract INaviValue executeMethod( String CIMClassName,
                                              INaviInstanceName instanceName,
                                              String methodName,
                                              INaviActualParameter[] params,
                                              ParamArrayList outParams );

    /**
     * Adds a raw constraints list to the class-named executeMethod; outParams is a caller-supplied
     * ParamArrayList.
     */
    public abstract INaviValue executeMethod( String CIMClassName,
                                              INaviInstanceName name,
                                              String methodName,
                                              INaviActualParameter[] params,
                                              ParamArrayList outParams,
                                              ArrayList Constraints );

    /**
     * Omits the class-name argument; INaviInstanceName exposes getClassName, so the name alone can
     * identify the class.
     */
    public abstract INaviValue executeMethod( INaviInstanceName instanceName,
                                              String methodName,
                                              INaviActualParameter[] params,
                                              ParamArrayList outParams );

    /**
     * Instance-only form with a raw constraints list; none of the executeMethod overloads declares
     * a checked exception.
     */
    public abstract INaviValue executeMethod( INaviInstanceName instanceName,
                                              String methodName,
                                              INaviActualParameter[] params,
                                              ParamArrayList outParams,
                                              ArrayList Constraints );

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Simple command machine access
    //
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public abstract boolean executeQuery( String command, String namspace, StringBuffer results );
}
