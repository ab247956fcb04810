/*
 * Gives a CIM dummy object type built from a property table and a class name, plus a static lookup
 * that finds a CG object by name. The lookup takes the CIMOM cluster of the selected subsystem and
 * enumerates the replication service instances. It then calls EMCFindObjectByName on the first one
 * and resolves the returned reference through the object pool, refreshing its properties. It
 * returns null when the cluster or API is missing, no service is found, the result list is empty,
 * or any step throws; an exception is also logged.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMDummyObject;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;

import java.util.Hashtable;

public class CIMVNXSnapshotRelatedDummyObject
        extends CIMDummyObject
{
    /**
     * Shared by the static lookup; each constructor call replaces it with a logger named after the
     * runtime class.
     */
    private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(CIMVNXSnapshotRelatedDummyObject.class.getName());

    /**
    * Constructor
    * @param map       Hashtable - contains the properties
    * @param className String - Object Type
    */
    public CIMVNXSnapshotRelatedDummyObject(final Hashtable map,
                                             final String className)
    {
    super(map,className);
    _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
    }

   /**
    * to get cgObject by using its name
    * @param cgName the name to look up
    * @return INaviObject the instance
    */
    public static INaviObject getCGbyName(String cgName)
    {
        INaviObject cgObj = null;
        INaviObject[] replicationObjs = null;
        INaviValue[] replicationValues = null;
        // The scope is the subsystem currently selected, so the lookup searches that subsystem's
        // cluster.
        ICimomCluster cimomCluster = NaviScope.getSelectedSubsystemScope().getInstanceName().getCimomCluster();
        CIMAPI cimapi = CIMAPI.getInstance();
        // Without a cluster or API instance, the lookup returns null at once.
        if((cimomCluster == null) || (cimapi == null))
        {
            return cgObj;
        }
        try
        {
            //Get the ReplicationService INSTANCE
            replicationValues = cimapi.enumerateInstances("EMC_UEM_ReplicationService", null, cimomCluster);

            // Conversion happens only when the first enumerated value is non-null; otherwise
            // replicationObjs stays null and null is returned.
            if(replicationValues != null && replicationValues[0] != null)
            {
               replicationObjs = (CIMAPI.NaviValuesToNaviObjects(replicationValues));
            }
            if(replicationObjs != null)
            {
               // Index 0, so only the first replication service is searched.
               int copyGroup = 0;
               // A fixed ObjectType value is sent along with the name.
               short shortValue = new Short("3");     //argument for ObjectType Property
               Param elemName = new Param("ElementName",cgName);
               Param objType = new Param("ObjectType",shortValue);

               INaviActualParameter[] actualParameters = null;
               actualParameters = new INaviActualParameter[2] ;
               actualParameters[0] = elemName;
               actualParameters[1] = objType;

               ParamArrayList resultList = new ParamArrayList();
               INaviValue resultValue = null;

               // The method fills resultList with its output parameters.
               replicationObjs[copyGroup].executeMethod("EMCFindObjectByName", actualParameters, resultList);

               if(resultList != null && resultList.size() > 0)
               {
                   // The "Object" output parameter holds a reference to the object that was found.
                   resultValue = resultList.getParamValueByName("Object");
                   INaviInstanceName iname = resultValue.getAsReference();
                   cgObj = ObjectPool.getInstance().getOrCreateObject(iname);
                   // The found object's properties are refreshed before it is returned.
                   cgObj.refreshProperties(null);
               }
            }
            return cgObj;
        }
        catch(Exception error) {
             // The error is logged and the method falls through to return null.
             _logger.error(error.getMessage(),
                            "CIMDummyObject",
                            "getCGbyName");
        }
        return cgObj;
    }
}
