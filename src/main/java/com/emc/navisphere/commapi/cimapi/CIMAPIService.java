package com.emc.navisphere.commapi.cimapi;

import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.query.QueryManager;
import com.emc.utilities.cim.IFxObject;

import java.util.Map;

/**
 * Thin facade that forwards each call to the CIMAPI singleton, QueryManager or CIMAPI static
 * helpers.
 */
public class CIMAPIService implements ICIMAPIService {
    /**
     * no-arg constructor
     */
    public CIMAPIService() {
    }//end constructor CIMAPIService

    /**
     * start up the service
     */
    public void startup(IFxServiceManager manager, Map<String, String> properties) {
    }

    /**
     * shut down the service
     */
    public void shutDown() {
    }

    /**
     * get the name of this service the name can be used to identify the service
     */
    public String getName() {
        // Fixed name under which the service is identified.
        return "CIMAPIService";
    }// end getName()

    /**
     * execute CIM_API enumerateInstances
     */
    public IFxObject[] enumerateInstances(String className, String[] propertyList) {
        return (IFxObject[]) CIMAPI.NaviValuesToNaviObjects(CIMAPI.getInstance().enumerateInstances(
                className, propertyList));
    }// end enumerateInstances(String,String[])

    /**
     * execute CIM_API getInstance
     */
    public IFxObject getInstance(IFxObject object, String[] propertyList)
            throws Exception {
        // Stays null for a null object or one that is not an INaviObject, so such input yields
        // null rather than an exception.
        INaviObject returnObj = null;
        if (object != null) {
            if (object instanceof INaviObject) {
                INaviObject naviObj = (INaviObject) object;
                returnObj = CIMAPI.getInstance().getInstance(
                        naviObj.getInstanceName(), propertyList).getAsObject();
            }
        }
        return (IFxObject) returnObj;
    }//end getInstance(IFxObject,String[])

    /**
     * execute CIM_API associators
     */
    public IFxObject[] associators(IFxObject object, String assocClass,
                                   String resultClass, String[] propertyList) {
        // Null, not an empty array, when the object is null or not an INaviObject.
        INaviObject[] naviObjs = null;
        if (object != null) {
            if (object instanceof INaviObject) {
                INaviObject naviObj = (INaviObject) object;

                naviObjs = CIMAPI.NaviValuesToNaviObjects(CIMAPI.getInstance().associators(
                        naviObj.getInstanceName(),
                        assocClass, resultClass, propertyList));
            }
        }
        return (IFxObject[]) naviObjs;

    }//end associators

    /**
     * execute CIM_API getClassIsA
     */
    public boolean getClassIsA(IFxObject object, String className) {
        // False for null input or for an object that is not an INaviObject, without asking the
        // server.
        boolean result = false;
        if ((object != null) && (className != null)) {
            if (object instanceof INaviObject) {
                INaviObject naviObj = (INaviObject) object;
                result = CIMAPI.getInstance().getClassIsA(
                        naviObj.getInstanceName(),
                        className);
            }
        }
        return result;
    }//end getClassIsA(IFxObject, String)

    /**
     * execute CIM_API getClassHierarchy return the super classes of a particular
     * class
     */
    public String[] getClassHierarchy(String className) {
        return (CIMAPI.getClassHierarchy(className));
    }// end getClassHierarchy

    public IFxObject[] executeQuery(String queryLanguage, String query)
            throws Exception {
        return (QueryManager.executeQuery(queryLanguage, query));
    }// end executeQuery

}// end CIMAPIService
