package com.emc.navisphere.commapi.cimapi;

import com.emc.core.servicemgr.IFxService;
import com.emc.utilities.cim.IFxObject;

/**
 * Interface for CIMAPIService instantiate class
 * 
 * @see     com.emc.core.servicemgr.IFxService
 */
public interface ICIMAPIService extends IFxService {
    
	/**
	 * Service Name
	 */
	public static final String CIMAPIService = "CIMAPIService";
	
	/**
	 * 
	 This operation is used to retrieve a set of modeled instances
	 *    of a specified class.
	 * 
	 * @post return a set of instances 
	 * @param className The name of the class for which 
	 *  instances will be enumerated 
	 * @param operatorSet The properties to retrieve
	 * @return An array filled with zero or more instances
	**/
	public IFxObject [] enumerateInstances (String className, String []operatorSet)  ;
	
	
	/**
	 * 
	 This operation is used to retrieve a modeled instance from
	 *    a specific namespace. The desired instance is identified by
	 *    the objectName input argument. The objectName contains the namespace and 
	 *    model key bindings of the requested instance.
	 * 
	 * @pre objectName contains a valid object name
	 * @param objectName The CIM object for the get operation
	 * @param operatorSet The properties to retrieve
	 * @return The retrieved instance
	 * @throws Exception
	**/
	public IFxObject getInstance(IFxObject objectName, String [] operatorSet) throws Exception; 
	
	/**
	 * 
	 Returns a set of modeled instances that are associated
	 * to a single source of instances.
	 * 
	 * @param fxObject The CIM object whose associations will be retrieved
	 * @param assocClass The class of associations to retrieve
	 * @param resultClass The class of results for the associations.
	 * @param operatorSet The properties to retrieve
	 * @return An array filled with zero or more instances
	**/
	public IFxObject [] associators(IFxObject fxObject, String assocClass, String resultClass, String [] operatorSet);
		
	/**
	 * 
	 * Checks whether an object is of the given class
	 * 
	 * @param fxObject A CIM object that will be interrogated
	 * @param fxClass A CIM class that will be interrogated
	 * 
	 * @return a boolean indicating if the object is of that class
	 */
	public boolean getClassIsA(IFxObject fxObject, String fxClass);
	
	/**
	 * 
	 * Return the class hierarchy
	 *
	 * @return The class hierarchy
	 */
	public String [] getClassHierarchy(String clsName); 
	
	/**
	 * Execute a WQL Query
	 * 
	 * @param namespace The namespace in which the query will execute
	 * @param query The query to execute
	 * @return An IFxObject array
	 * @exception Exception General exception.
	 */
	public IFxObject [] executeQuery(String namespace, String query) throws Exception;

	
}
