/*
 * Wraps a remote storage server-attribute object, held in the inherited _naviObject, and exposes
 * its properties, remote methods and associations as typed Java calls. Property getters call
 * testProperty with the property name, read the value and convert it. Method wrappers pack
 * arguments into Param entries, call executeMethod, then convert the returned INaviValue into a
 * long, boolean, string array or wrapped object built by JEV_StorageEntryFactory or
 * JEV_StorageSAFactory. Failures while reading or converting a result are logged through JNfxLog
 * and rethrown unchanged. A null method result yields the Java default (0, false or null) instead
 * of an error.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Adds storage-entry lookups and volume-name queries to the server-attribute base, and overrides
 * GetStatus, AlwaysPoll and OnObserverFire so they run as remote methods on the wrapped object.
 */
public class JEV_StorageSAAuto extends JEV_ServerAttribute
{
    public JEV_StorageSAAuto(INaviObject naviObject)
    {
        super(naviObject);
    }  
     
    public JEV_StorageSAAuto(INaviObject naviObject, boolean bLocalOnly)
    {
        super(naviObject, bLocalOnly);
    }  
    
    public JEV_StorageSAAuto(INaviObject naviObject, String[] strArgs)
    {
        super(naviObject, strArgs);
    }
    
    public JEV_StorageSAAuto(INaviObject naviObject, boolean bLocalOnly, String[] strArgs)
    {
            super(naviObject, bLocalOnly, strArgs);
    }
    
    public long NumberOfStorageEntries()  throws Exception
    {    
        long ulReturn = 0;
        
        // testProperty runs before the try, so anything it throws reaches the caller without the
        // error log below.
        testProperty("NumberOfStorageEntries");
         
        // Get the property
        try
        {
            // Any exception from the lookup or conversion is logged and rethrown, so on failure
            // the caller never receives the default 0.
            ulReturn = _naviObject.getPropertyByName("NumberOfStorageEntries").getValue().getAsUInt();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfStorageEntries in class EV_StorageSA", "EV_StorageSA");
            throw e;
        }
        
        return ulReturn;
    }
   
    public String[] AllVolumeNames()  throws Exception
    {    
        String[] ReturnArray2 = null;
        
        testProperty("AllVolumeNames");
         
        // Get the property
        try
        {
            // Each element is converted on its own; if one conversion throws, the partly filled
            // array is dropped and the exception propagates after logging.
            INaviValue[] ReturnArray = _naviObject.getPropertyByName("AllVolumeNames").getValue().getAsArray();
            ReturnArray2 = new String[ReturnArray.length];
            for (int idx1 = 0; idx1 < ReturnArray.length; idx1++)
            {
                ReturnArray2[idx1] = ReturnArray[idx1].getAsString();
            }
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property AllVolumeNames in class EV_StorageSA", "EV_StorageSA");
            throw e;
        }
        
        return ReturnArray2;
    }
    
    @Override
    public String[] GetStatus()  throws Exception    
    {
        String[] ReturnString = null;
    	INaviActualParameter[] ActualParameters = new INaviActualParameter[0];
        ParamArrayList extraParams = new ParamArrayList();
        INaviValue ReturnValue;
        INaviValue[] ReturnArray;
        
        
        // executeMethod sits outside the try, so its exceptions reach the caller without being
        // logged here; only conversion of the result is logged.
        ReturnValue = _naviObject.executeMethod("GetStatus", ActualParameters, extraParams);
        try
        {
            // A null result returns null rather than an empty array, while an empty remote array
            // gives a zero-length array, so the two cases stay distinguishable.
            if (ReturnValue!=null)
            {
                ReturnArray = ReturnValue.getAsArray();
                ReturnString = new String[ReturnArray.length];
                for (int idx1 = 0; idx1 < ReturnArray.length; idx1++)
                {
                    ReturnString[idx1] = ReturnArray[idx1].getAsString();
                }
            }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception generated in method GetStatus" + "obtaining return result", "GetStatus");
            throw e;
        }

        return ReturnString;
    }

    
    public long GetNumberOfStorageEntries( String uniqueID )  throws Exception    
    {
    	long ReturnNum = 0;
        Param p0 = new Param("uniqueID", uniqueID);
        INaviActualParameter[] ActualParameters = {p0};
        ParamArrayList extraParams = new ParamArrayList();
        INaviValue ReturnValue;
        
        // The uniqueID is sent as the single named argument, matched by the name "uniqueID".
        ReturnValue = _naviObject.executeMethod("GetNumberOfStorageEntries", ActualParameters, extraParams);
        try
        {
            // A null result leaves 0, which a caller cannot tell apart from a real count of zero.
            if (ReturnValue!=null) ReturnNum = ReturnValue.getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception generated in method GetNumberOfStorageEntries" + "obtaining return result", "GetNumberOfStorageEntries");
            throw e;
        }
        return ReturnNum;
    }

    
    public JEV_StorageEntry GetEntryUsingUniqueID( String uniqueID )  throws Exception    
    {
    	JEV_StorageEntry ReturnObj = null;
        Param p0 = new Param("uniqueID", uniqueID);
        INaviActualParameter[] ActualParameters = {p0};
        ParamArrayList extraParams = new ParamArrayList();
        INaviValue ReturnValue;
        
        ReturnValue = _naviObject.executeMethod("GetEntryUsingUniqueID", ActualParameters, extraParams);
        try
        {
            // The returned object is wrapped with bLocalOnly set to true; a null result makes the
            // method return null.
            if (ReturnValue!=null) ReturnObj = JEV_StorageEntryFactory.Create(ReturnValue.getAsObject(), true);
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception generated in method GetEntryUsingUniqueID" + "obtaining return result", "GetEntryUsingUniqueID");
            throw e;
        }
        return ReturnObj;
    }

    
    /**
     * Unlike the AllVolumeNames property getter, this calls the remote GetAllVolumeNames method,
     * skips testProperty, and returns null when the call yields nothing.
     */
    public String[] GetAllVolumeNames()  throws Exception    
    {
        String[] ReturnString = null;
    	INaviActualParameter[] ActualParameters = new INaviActualParameter[0];
        ParamArrayList extraParams = new ParamArrayList();
        INaviValue ReturnValue;
        INaviValue[] ReturnArray;
        
        
        ReturnValue = _naviObject.executeMethod("GetAllVolumeNames", ActualParameters, extraParams);
        try
        {
            if (ReturnValue!=null)
            {
                ReturnArray = ReturnValue.getAsArray();
                ReturnString = new String[ReturnArray.length];
                for (int idx1 = 0; idx1 < ReturnArray.length; idx1++)
                {
                    ReturnString[idx1] = ReturnArray[idx1].getAsString();
                }
            }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception generated in method GetAllVolumeNames" + "obtaining return result", "GetAllVolumeNames");
            throw e;
        }

        return ReturnString;
    }

    
    public long IndexEntryByWwn( String wwn )  throws Exception    
    {
    	long ReturnNum = 0;
        Param p0 = new Param("wwn", wwn);
        INaviActualParameter[] ActualParameters = {p0};
        ParamArrayList extraParams = new ParamArrayList();
        INaviValue ReturnValue;
        
        ReturnValue = _naviObject.executeMethod("IndexEntryByWwn", ActualParameters, extraParams);
        try
        {
            // As with the entry count, a null result gives 0, so a caller cannot tell it from an
            // index of 0.
            if (ReturnValue!=null) ReturnNum = ReturnValue.getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception generated in method IndexEntryByWwn" + "obtaining return result", "IndexEntryByWwn");
            throw e;
        }
        return ReturnNum;
    }

    
    public JEV_StorageEntry FindStorageEntryForWwn( String wwn )  throws Exception    
    {
    	JEV_StorageEntry ReturnObj = null;
        Param p0 = new Param("wwn", wwn);
        INaviActualParameter[] ActualParameters = {p0};
        ParamArrayList extraParams = new ParamArrayList();
        INaviValue ReturnValue;
        
        ReturnValue = _naviObject.executeMethod("FindStorageEntryForWwn", ActualParameters, extraParams);
        try
        {
            // Same wrapping as GetEntryUsingUniqueID: bLocalOnly true, and null when the call
            // returns nothing.
            if (ReturnValue!=null) ReturnObj = JEV_StorageEntryFactory.Create(ReturnValue.getAsObject(), true);
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception generated in method FindStorageEntryForWwn" + "obtaining return result", "FindStorageEntryForWwn");
            throw e;
        }
        return ReturnObj;
    }

    
    @Override
    public boolean AlwaysPoll( boolean forceHardwarePoll, long whichAttribute )  throws Exception    
    {
    	boolean ReturnBool = false;
        // Both values are sent as named arguments in this order; a null result makes the method
        // return false.
        Param p0 = new Param("forceHardwarePoll", forceHardwarePoll);
        Param p1 = new Param("whichAttribute", whichAttribute);
        INaviActualParameter[] ActualParameters = {p0, p1};
        ParamArrayList extraParams = new ParamArrayList();
        INaviValue ReturnValue;
        
        ReturnValue = _naviObject.executeMethod("AlwaysPoll", ActualParameters, extraParams);
        try
        {
            if (ReturnValue!=null) ReturnBool = ReturnValue.getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception generated in method AlwaysPoll" + "obtaining return result", "AlwaysPoll");
            throw e;
        }
        return ReturnBool;
    }

    
    @Override
    public void OnObserverFire( JEV_Object rightHandSide )  throws Exception    
    {
        // Only the instance name of rightHandSide is sent, so both the argument and its wrapped
        // object must be non-null; the remote call's return value is ignored.
        Param p0 = new Param("rightHandSide", rightHandSide.getNaviObject().getInstanceName());
        INaviActualParameter[] ActualParameters = {p0};
        ParamArrayList extraParams = new ParamArrayList();
        
        _naviObject.executeMethod("OnObserverFire", ActualParameters, extraParams);        
    }

    
    public void ForceOnObserverFireWithLock( JEV_StorageSA[] /*out*/ stgSA)  throws Exception    
    {
        // stgSA serves as both input and output: stgSA[0] must hold a wrapper on entry because its
        // instance name is sent as the argument, and it is replaced from the output values after
        // the call.
        Param p0 = new Param("stgSA", stgSA[0].getNaviObject().getInstanceName());
        INaviActualParameter[] ActualParameters = {p0};
        ParamArrayList extraParams = new ParamArrayList();
        
        _naviObject.executeMethod("ForceOnObserverFireWithLock", ActualParameters, extraParams);
        // After the call, the entries collected in extraParams are scanned for one named stgSA;
        // null slots and entries with other names are skipped.
        ActualParameters = (INaviActualParameter[])  extraParams.toArray(new INaviActualParameter[extraParams.size()]);
        for (int idx2 = 0 ; idx2 < ActualParameters.length; idx2++)
        {
            if (ActualParameters[idx2] != null)
            {
               if (ActualParameters[idx2].getName().compareTo("stgSA")==0) 
               {
                  try
                  {
                      // For an array value only the first element is used, and an empty or null
                      // array leaves stgSA[0] holding the input wrapper. A single object value is
                      // wrapped directly.
                      if (ActualParameters[idx2].getValue().getType().isArray()) 
                      {
                          INaviValue[] values = ActualParameters[idx2].getValue().getAsArray();
                          if (values != null && values.length > 0)
                          {
                              // JEV_StorageSAFactory returns null unless the object's class name
                              // is exactly EV_StorageSA, so stgSA[0] can end up null without any
                              // exception.
                              stgSA[0] = JEV_StorageSAFactory.Create(ActualParameters[idx2].getValue().getAsArray()[0].getAsObject(), true);
                          }
                      }
                      else 
                      {
                          INaviObject naviObject = ActualParameters[idx2].getValue().getAsObject();
                          stgSA[0] = JEV_StorageSAFactory.Create(naviObject, true);
                      }
                 }    
                 catch (Exception e3)
                 {
                     JNfxLog.ERROR("Exception retrieving output parameter stgSA" + " in method ForceOnObserverFireWithLock", "ForceOnObserverFireWithLock");
                     // On failure stgSA[0] is cleared before rethrowing, so the caller is not left
                     // with the input wrapper as if it were the output.
                     stgSA[0] = null;
                     throw e3;
                 }
              }
           }
        }
    }

    
    public JEV_StorageEntry[] EV_HasStorageEntry(String[] strArgs)
    {
        JEV_StorageEntry []retVal = null;

        // The associator lookup asks for result class EV_StorageEntry, and strArgs is passed both
        // to the lookup and to each created wrapper.
        INaviObject [] naviRetVal = CIMAPI.NaviValuesToNaviObjects(_naviObject
                .associators("EV_HasStorageEntry", "EV_StorageEntry", strArgs));
        // When nothing is associated the method returns null rather than an empty array.
        if (naviRetVal != null && naviRetVal.length != 0)
        {
            retVal = new JEV_StorageEntry [naviRetVal.length];
            for (int i = 0; i < retVal.length; i++)
            {
                retVal[i] = JEV_StorageEntryFactory.Create(naviRetVal[i],
                        strArgs);
            }
        }
        return retVal;
    }
        
    public JEV_StorageEntry[] EV_HasAllEntries(String[] strArgs)
    {
        JEV_StorageEntry []retVal = null;
      
        // Same pattern as EV_HasStorageEntry, but it follows the EV_HasAllEntries association
        // instead.
        INaviObject [] naviRetVal = CIMAPI.NaviValuesToNaviObjects(_naviObject
                .associators("EV_HasAllEntries", "EV_StorageEntry", strArgs));
        if (naviRetVal != null && naviRetVal.length != 0)
        {
            retVal = new JEV_StorageEntry [naviRetVal.length];
            for (int i = 0; i < retVal.length; i++)
            {
                retVal[i] = JEV_StorageEntryFactory.Create(naviRetVal[i],
                        strArgs);
            }
        }
        return retVal;
    }        
}
