/*
 * Wraps one EV_KFlareSubsystem CIM instance held in the inherited _naviObject and exposes its
 * properties, remote methods and DAE association as typed Java calls. Each property getter calls
 * testProperty, reads the named property and converts it. If the read fails, it logs and rethrows.
 * Each setter sends one named parameter through executeMethod and turns any returned value into a
 * JEV_ERROR. EV_HasDAE follows the association and wraps each cabinet through its factory.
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
 * SubClass to define the SecureCIM object EV_KFlareSubsystem
 */
public class JEV_KFlareSubsystemAuto
     extends JEV_SPSubsystem
 {
   /**
    * All four constructors pass their arguments unchanged to JEV_SPSubsystem. What instantiate and
    * propertyList do is decided there.
    */
   public JEV_KFlareSubsystemAuto(INaviObject selectedInstance)
   {
      super(selectedInstance);
   }

   public JEV_KFlareSubsystemAuto(INaviObject selectedInstance, boolean instantiate)
   {
      super(selectedInstance, instantiate);
   }

   public JEV_KFlareSubsystemAuto(INaviObject selectedInstance, String[] propertyList)
   {
      super(selectedInstance, propertyList);
   }

   public JEV_KFlareSubsystemAuto(INaviObject selectedInstance, boolean instantiate, String[] propertyList)
   {
      super(selectedInstance, instantiate, propertyList);
   }

/**
 * Nubmer of Disk Array Enclosures in system.
 */
   public long NumberOfDAEs()
   throws Exception
   {
      // The default is only a placeholder. Inside the try the value is either assigned or the
      // exception is rethrown, so a failed read never returns 0.
      long myResult = 0;
      // testProperty runs outside the try, so anything it throws propagates without the log entry
      // written below.
      testProperty("NumberOfDAEs");
      // getAsUInt yields a long, so an unsigned 32-bit value fits without turning negative.
      try { myResult = _naviObject.getPropertyByName("NumberOfDAEs").getValue().getAsUInt();}
      catch (Exception ex)
      {
	 JNfxLog.ERROR("Exception detected obtaining property NumberOfDAEs in class EV_KFlareSubsystem", "EV_KFlareSubsystem");
	 // Rethrowing after logging keeps the failure visible to the caller instead of returning the
	 // default.
	 throw ex;
      }
      return(myResult);
   }

/**
 * System-wide disk write caching setting.
 */
   public boolean SystemDiskWriteCaching()
   throws Exception
   {
      // 0 == 1 is simply false. As with the long getters, it is overwritten or the method throws.
      boolean myResult = 0 == 1;
      testProperty("SystemDiskWriteCaching");
      try { myResult = _naviObject.getPropertyByName("SystemDiskWriteCaching").getValue().getAsBool();}
      catch (Exception ex)
      {
	 JNfxLog.ERROR("Exception detected obtaining property SystemDiskWriteCaching in class EV_KFlareSubsystem", "EV_KFlareSubsystem");
	 throw ex;
      }
      return(myResult);
   }

/**
 * System-wide RAID3 setting for forcing a disk write through.
 */
   public boolean SystemRAID3ForceUnitAccess()
   throws Exception
   {
      boolean myResult = 0 == 1;
      testProperty("SystemRAID3ForceUnitAccess");
      try { myResult = _naviObject.getPropertyByName("SystemRAID3ForceUnitAccess").getValue().getAsBool();}
      catch (Exception ex)
      {
	 JNfxLog.ERROR("Exception detected obtaining property SystemRAID3ForceUnitAccess in class EV_KFlareSubsystem", "EV_KFlareSubsystem");
	 throw ex;
      }
      return(myResult);
   }

/**
 * System-wide RAID optimization mode setting.
 */
   public long SystemRAIDOptimizationMode()
   throws Exception
   {
      long myResult = 0;
      testProperty("SystemRAIDOptimizationMode");
      // The mode comes back as a raw unsigned number. This wrapper gives it no names.
      try { myResult = _naviObject.getPropertyByName("SystemRAIDOptimizationMode").getValue().getAsUInt();}
      catch (Exception ex)
      {
	 JNfxLog.ERROR("Exception detected obtaining property SystemRAIDOptimizationMode in class EV_KFlareSubsystem", "EV_KFlareSubsystem");
	 throw ex;
      }
      return(myResult);
   }


/**
 * Sets the subsystem's write caching mode.
 */
   public JEV_ERROR SetSystemDiskWriteCaching(boolean CacheState)
   throws Exception
   {
      // Stays null when the remote method returns no value, so callers must treat null as "no
      // error object".
      JEV_ERROR myResult = null;

      INaviActualParameter []params = new INaviActualParameter[1];
      // The Param name must match the parameter name of the remote SetSystemDiskWriteCaching
      // method, because the value is passed by that name.
      params[0] = new Param("CacheState", CacheState);
      // An empty related-instances list is sent because this call refers to no other objects.
      ParamArrayList relatedInstances = new ParamArrayList();
      INaviValue myActualResult = _naviObject.executeMethod("SetSystemDiskWriteCaching",params,relatedInstances);
      if (myActualResult != null)
      {
	 // Copies the returned value into an EV_ERROR object and wraps it through JEV_ERRORFactory
	 // with instantiate set to true.
	 try { myResult = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(myActualResult, "EV_ERROR"), true);}
	 catch (Exception ex)
	 {
	    JNfxLog.ERROR("Exception generated in method SetSystemDiskWriteCachingobtaining return result", "SetSystemDiskWriteCaching");
	    throw ex;
	 }
      }
      return(myResult);
   }

/**
 * Sets the system-wide RAID 3 force unit access state.
 */
   public JEV_ERROR SetSystemRAID3ForceUnitAccess(boolean FUAState)
   throws Exception
   {
      JEV_ERROR myResult = null;

      INaviActualParameter []params = new INaviActualParameter[1];
      // Same pattern as SetSystemDiskWriteCaching, with the remote parameter named FUAState.
      params[0] = new Param("FUAState", FUAState);
      ParamArrayList relatedInstances = new ParamArrayList();
      INaviValue myActualResult = _naviObject.executeMethod("SetSystemRAID3ForceUnitAccess",params,relatedInstances);
      if (myActualResult != null)
      {
	 try { myResult = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(myActualResult, "EV_ERROR"), true);}
	 catch (Exception ex)
	 {
	    JNfxLog.ERROR("Exception generated in method SetSystemRAID3ForceUnitAccessobtaining return result", "SetSystemRAID3ForceUnitAccess");
	    throw ex;
	 }
      }
      return(myResult);
   }

/**
 * This method sets the RAID Opimization Mode.
 */
   public JEV_ERROR SetSystemRAIDOptimizationMode(long OptMode)
   throws Exception
   {
      JEV_ERROR myResult = null;

      INaviActualParameter []params = new INaviActualParameter[1];
      // OptMode is sent as a long, unchecked here. Any range check happens on the remote side.
      params[0] = new Param("OptMode", OptMode);
      ParamArrayList relatedInstances = new ParamArrayList();
      INaviValue myActualResult = _naviObject.executeMethod("SetSystemRAIDOptimizationMode",params,relatedInstances);
      if (myActualResult != null)
      {
	 try { myResult = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(myActualResult, "EV_ERROR"), true);}
	 catch (Exception ex)
	 {
	    JNfxLog.ERROR("Exception generated in method SetSystemRAIDOptimizationModeobtaining return result", "SetSystemRAIDOptimizationMode");
	    throw ex;
	 }
      }
      return(myResult);
   }

/**
 * This method is used to determine if this subsystem
 * has the specified KFlare feature.
 */
   @Override
   public boolean HasKFlareFeature(long whichKfFeature)
   throws Exception
   {
      // False is returned when executeMethod gives no value, so a missing result reads the same as
      // "feature absent".
      boolean myResult = false;

      INaviActualParameter []params = new INaviActualParameter[1];
      // whichKfFeature is passed through as a raw number. Its meaning is defined by the remote
      // method.
      params[0] = new Param("whichKfFeature", whichKfFeature);
      ParamArrayList relatedInstances = new ParamArrayList();
      INaviValue myActualResult = _naviObject.executeMethod("HasKFlareFeature",params,relatedInstances);
      if (myActualResult != null)
      {
	 try { myResult = myActualResult.getAsBool();}
	 catch (Exception ex)
	 {
	    JNfxLog.ERROR("Exception generated in method HasKFlareFeatureobtaining return result", "HasKFlareFeature");
	    throw ex;
	 }
      }
      return(myResult);
   }

/**
 * Returns all of the property values specified in the "propertyList"
 * parameter in all of the instances of the target of the EV_HasDAE
 * association where this object is the source of the association.
 */
   public JEV_DAECabinet[] EV_HasDAE(String[] propertyList)
   {
      JEV_DAECabinet[] myResult = null;
      // Asks for targets of the EV_HasDAE association whose class is EV_DAECabinet, fetching only
      // the properties in propertyList.
      INaviObject[] instances = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasDAE","EV_DAECabinet",propertyList));
      // When nothing is found, the method returns null rather than an empty array, so callers must
      // check for null.
      if ((instances != null) && (instances.length != 0))
      {
         int count = instances.length;
         myResult = new JEV_DAECabinet[count];

         for (int j=0;j<count;j++)
         {
            // Each cabinet is built through the factory with the same propertyList. The array
            // keeps the order returned by associators.
            myResult[j] = JEV_DAECabinetFactory.Create(instances[j], propertyList);
         }
      }
      return(myResult);
   }
}
