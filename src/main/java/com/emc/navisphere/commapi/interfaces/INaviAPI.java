/*
 * Declares the operations used to talk to a CIM object manager. They cover enumerating instances
 * or instance names of a class, fetching or refreshing one instance by name, and walking
 * associators and references. They also register and remove network observers, execute methods and
 * run queries. Most results come back as INaviValue or arrays of it, so callers read them through
 * the INaviValue typed accessors. Overloads add optional inputs: required includes, expression or
 * value-constraint lists, a cluster scope, a namespace or a timeout. Only the enumerateInstances
 * overloads that take required includes or a cluster scope declare the checked NaviAPIException.
 * Every other method here declares no checked exception.
 */
package com.emc.navisphere.commapi.interfaces;

import com.emc.navisphere.commapi.services.indicationManager.SubscriberListEntry;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.services.domainservice.IFxClusterScope;

import java.util.ArrayList;

/**
 * Interface that should be implemented by any INaviObject to use
 * for communication with the Cimom Service
 */

public interface INaviAPI {
    public INaviValue[] enumerateInstances(String Class, String[] props);

    public INaviValue[] enumerateInstances(String Class, String[] props,
                                           ArrayList<String> listOfExpressions);

    /**
     * Adding requiredIncludes makes this overload declare NaviAPIException, so callers must catch
     * or rethrow it, unlike the two overloads above.
     */
    public INaviValue[] enumerateInstances(String Class, String[] props, String[] requiredIncludes)
            throws com.emc.navisphere.commapi.util.NaviAPIException;

    public INaviValue[] enumerateInstances(String Class, String[] props, String[] requiredIncludes,
                                           ArrayList<String> args)
            throws com.emc.navisphere.commapi.util.NaviAPIException;

    /**
     * Scopes the enumeration to one IFxClusterScope. props uses C-style array syntax and is the
     * same type as String[].
     */
    public INaviValue[] enumerateInstances(String Class, String props[], IFxClusterScope cluster)
	throws com.emc.navisphere.commapi.util.NaviAPIException;
    public INaviValue[] enumerateInstances(String Class, String props[], IFxClusterScope cluster,
					   java.util.ArrayList<String> listOfExpressions)
	throws com.emc.navisphere.commapi.util.NaviAPIException;

    /**
     * Returns instance names rather than values and takes no property list.
     */
    public INaviInstanceName[] enumerateInstanceNames(String nName);

    public INaviValue getInstance(INaviInstanceName iName, String props[]);

    public INaviValue refreshInstance(INaviInstanceName iName, String props[]);

    public INaviValue[] associators(INaviInstanceName iName, String Class,
                                    String assnClass, String pRoles[]);

    /**
     * Same as the associators overload above, with an extra resultRole argument.
     */
    public INaviValue[] associators(INaviInstanceName iName, String Class,
                                    String assnName, String pRoles[], String resultRole);


    public INaviValue[] references(INaviInstanceName iName, String Assoc);

    public INaviValue registerNetworkObserver(SubscriberListEntry sub);

    public INaviValue deregisterNetworkObserver(SubscriberListEntry sub);

    /**
     * Namespace-qualified method call. Input arguments go in parms, and the caller passes a
     * ParamArrayList for output parameters.
     */
    public INaviValue executeMethod(String nsName,
                                    INaviInstanceName iName,
                                    String method,
                                    INaviActualParameter parms[],
                                    ParamArrayList outParams);

    public INaviValue executeMethod(String nsName,
                                    INaviInstanceName iName,
                                    String method,
                                    INaviActualParameter parms[],
                                    ParamArrayList outParams,
                                    ArrayList<String> valueConstraints);

    /**
     * Adds an int timeOut before the parameters. The interface does not state its unit.
     */
    public INaviValue executeMethod(String nsName,
                                    INaviInstanceName iName,
                                    String method,
                                    int timeOut,
                                    INaviActualParameter parms[],
                                    ParamArrayList outParams);

    /**
     * These two overloads take no nsName argument, unlike the three above.
     */
    public INaviValue executeMethod(INaviInstanceName iName,
                                    String method,
                                    INaviActualParameter parms[],
                                    ParamArrayList outParams);

    public INaviValue executeMethod(INaviInstanceName iName,
                                    String method,
                                    INaviActualParameter parms[],
                                    ParamArrayList outParams,
                                    ArrayList<String> valueConstraints);

    /**
     * Returns only a boolean. objectPathResult is a mutable StringBuffer owned by the caller, so
     * text can be written into it instead of returned.
     */
    public boolean executeQuery(String query, String ns, java.lang.StringBuffer objectPathResult);

}
