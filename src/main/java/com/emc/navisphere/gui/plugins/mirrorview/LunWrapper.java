/*
 * Wraps a LUN's CIM object and reads its state as named properties through CIMObject's typed
 * getters. Some getters choose the property name, or whether to read at all, from the CIM class
 * name, because EV_ConcreteLU, EV_DLU and EV_LUN expose different properties. SetName and Unbind
 * invoke CIM methods and turn a non-null result into an ErrorWrapper. The observer and refresh
 * methods pass straight through to the wrapped object.
 */
package com.emc.navisphere.gui.plugins.mirrorview;

import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;

public class LunWrapper
{
   /**
    * Package-visible and set only by the constructors. Every method dereferences it, so a wrapper
    * built on null fails on first use.
    */
   CIMObject _cimObject = null;

   public LunWrapper(CIMObject cimObject)
   {
      _cimObject = cimObject;
   }
   
   public LunWrapper(INaviObject naviObject)
   {
      // The cast throws ClassCastException unless the navi object is a CIMObject.
      _cimObject = (CIMObject) naviObject;
   }

   public String getName() throws NaviAPIException, Exception
   {
      return(_cimObject.getStringProperty("Name"));
   }

   /**
    * Sends the new name as the single parameter "name" and never reads the out-parameter list.
    * Returns null when executeMethod gives no result value; otherwise wraps that value.
    */
   public ErrorWrapper SetName(String name) throws NaviAPIException, Exception
   {
      ErrorWrapper err = null;
      Param param1 = new Param("name", name);
      INaviActualParameter[] inParams = { param1 };
      ParamArrayList outParams = new ParamArrayList();
      INaviValue resultValue = _cimObject.executeMethod("SetName", inParams, outParams);
      if (resultValue != null)
      {
         err = new ErrorWrapper(resultValue);
      }
      
      return(err);
   }
   
   public int GetDefaultOwner() throws NaviAPIException, Exception
   {
      return(_cimObject.getIntProperty("DefaultOwner"));
   }
   
   public String getWWN() throws NaviAPIException, Exception
   {
      return(_cimObject.getStringProperty("WWN"));
   }
   
   public String getID() throws NaviAPIException, Exception
   {
      return(_cimObject.getStringProperty("ID"));
   }
   
   /**
    * For example, an EV_DLU instance reads LUNumber, while an EV_LUN instance falls to the else
    * branch and reads LUNNumber. The class name is fetched again for each comparison.
    */
   public int getLUNNumber() throws NaviAPIException, Exception
   {

      // Concrete LUs and DLUs name the property LUNumber
      if (_cimObject.getInstanceName().getClassName().equals("EV_ConcreteLU") || _cimObject.getInstanceName().getClassName().equals("EV_DLU"))
      {
         return(_cimObject.getIntProperty("LUNumber"));
      }
      else
      {
         return(_cimObject.getIntProperty("LUNNumber"));
      }
   }
   
   public boolean IsBinding() throws NaviAPIException, Exception
   {
      return(_cimObject.getBooleanProperty("IsBinding"));
   }
   
   public boolean IsReadCacheEnabled() throws NaviAPIException, Exception
   {
      return(_cimObject.getBooleanProperty("IsReadCacheEnabled"));
   }
   
   public boolean IsWriteCacheEnabled() throws NaviAPIException, Exception
   {
      return(_cimObject.getBooleanProperty("IsWriteCacheEnabled"));
   }
   
   public boolean IsPublic() throws NaviAPIException, Exception
   {
      return(_cimObject.getBooleanProperty("IsPublic"));
   }
   
   /**
    * For an EV_ConcreteLU this reads IsTransitioning, so for that class IsExpanding and
    * IsTransitioning return the same value. Every other class reads IsExpanding.
    */
   public boolean IsExpanding() throws NaviAPIException, Exception
   {
      boolean isExanding = false;

      int objectType = 0;  // LU, CLU, or DLU      

      if (_cimObject.getInstanceName().getClassName().equals("EV_ConcreteLU"))
      {
         // Concrete LUs use the IsTransitioning property instead of IsExpanding
         isExanding = _cimObject.getBooleanProperty("IsTransitioning");
      }
      else
      {
         isExanding = _cimObject.getBooleanProperty("IsExpanding");
      }
      
      return(isExanding);
   }
   
   public boolean IsTransitioning() throws NaviAPIException, Exception
   {
      return(_cimObject.getBooleanProperty("IsTransitioning"));
   }
   
   public int GetRebuildTime() throws NaviAPIException, Exception
   {
      return(_cimObject.getIntProperty("RebuildTime"));
   }
   
   public int GetMaximumVerifyTimeInHours() throws NaviAPIException, Exception
   {
      return(_cimObject.getIntProperty("MaximumVerifyTimeInHours"));
   }
   
   public boolean IsAutoAssignEnabled() throws NaviAPIException, Exception
   {
      return(_cimObject.getBooleanProperty("IsAutoAssignEnabled"));
   }
   
   public long getCapacity() throws NaviAPIException, Exception
   {
      long capacity = _cimObject.getUInt64Property("Capacity");
      return(capacity);
   }
   
   public int GetElementSize() throws NaviAPIException, Exception
   {
      return(_cimObject.getIntProperty("ElementSize"));
   }
   
   public boolean IsNMinusOneGoEnabled() throws NaviAPIException, Exception
   {
      return(_cimObject.getBooleanProperty("IsNMinusOneGoEnabled"));
   }

   public int GetNumberOfDisks() throws NaviAPIException, Exception
   {
      return(_cimObject.getIntProperty("NumberOfDisks"));
   }
   
   /**
    * Only EV_LUN has BindAlignOffset read; any other class gets 0 without a property read. A
    * result of 0 can therefore mean a real offset of 0 or a non-EV_LUN object.
    */
   public int GetBindAlignOffset() throws NaviAPIException, Exception
   {
      int bindAlignOffset = 0;
      
      if (_cimObject.getInstanceName().getClassName().equals("EV_LUN"))
      {
         bindAlignOffset = _cimObject.getIntProperty("BindAlignOffset");
      }
      
      return(bindAlignOffset);
   }
   
   /**
    * Same pattern as GetBindAlignOffset: RAIDType is read only for EV_LUN, and every other class
    * gets 0.
    */
   public int GetRAIDType() throws NaviAPIException, Exception
   {
      int RAIDType = 0;
      
      if (_cimObject.getInstanceName().getClassName().equals("EV_LUN"))
      {
         RAIDType = _cimObject.getIntProperty("RAIDType");
      }
      return(RAIDType);
   }
   
   public boolean IsFaulted() throws NaviAPIException, Exception
   {
      return(_cimObject.getBooleanProperty("IsFaulted"));
   }
   
   public int getObjectType() throws NaviAPIException, Exception
   {
      return(_cimObject.getIntProperty("ObjectType"));
   }
   
   public int getLUType() throws NaviAPIException, Exception
   {
      return(_cimObject.getIntProperty("LUType"));
   }
   
   public CIMObject getCIMObject()
   {
      return(_cimObject);
   }
   
   /**
    * Calls the CIM Unbind method with an empty input array. As with SetName, null means the call
    * returned no value, and anything else is wrapped in an ErrorWrapper.
    */
   public ErrorWrapper Unbind() throws NaviAPIException, Exception
   {
      ErrorWrapper err = null;
      INaviActualParameter[] inParams = new INaviActualParameter[0];
      ParamArrayList outParams = new ParamArrayList();
      INaviValue resultValue = _cimObject.executeMethod("Unbind", inParams, outParams);
      if (resultValue != null)
      {
         err = new ErrorWrapper(resultValue);
      }      
      return(err);
   }
   
   /**
    * Starts at -1 rather than 0, so a non-EV_LUN object yields -1 without reading RAIDGroupID.
    */
   public int GetRAIDGroupID() throws NaviAPIException, Exception
   {
      int groupID = -1;
      if (_cimObject.getInstanceName().getClassName().equals("EV_LUN"))
      {
         groupID = _cimObject.getIntProperty("RAIDGroupID");
      }
      return(groupID);
   }
   
   /**
    * Registration and deregistration go to the wrapped object unchanged, and its return value is
    * passed back as is.
    */
   public INaviValue registerNetworkObserver(CIMObserverProperty observerInfo)
   {
      return(_cimObject.registerNetworkObserver(observerInfo));
   }
   
   public INaviValue deregisterNetworkObserver(CIMObserverProperty observerInfo)
   {
      return(_cimObject.deregisterNetworkObserver(observerInfo));
   }
   
   public INaviInstanceName getInstanceName()
   {
      return(_cimObject.getInstanceName());
   }
   
   /**
    * Passes the property-name array to the wrapped object unchanged, including a null array.
    */
   public void refreshProperties(String[] propertyNameArray)
   {
      _cimObject.refreshProperties(propertyNameArray);
      return;
   }
   
}
