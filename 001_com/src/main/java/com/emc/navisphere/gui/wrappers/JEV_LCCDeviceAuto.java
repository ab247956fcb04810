package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * SubClass to define the SecureCIM object EV_LCCDevice
 */
public class JEV_LCCDeviceAuto
     extends JEV_Device
 {
   /**
    * Property getters check the name with testProperty and then read it through getPropertyByName.
    * The Get, Update and Convert methods call a server method through executeMethod and skip
    * testProperty.
    */
   public JEV_LCCDeviceAuto(INaviObject selectedInstance)
   {
      super(selectedInstance);
   }

   public JEV_LCCDeviceAuto(INaviObject selectedInstance, boolean instantiate)
   {
      super(selectedInstance, instantiate);
   }

   public JEV_LCCDeviceAuto(INaviObject selectedInstance, String[] propertyList)
   {
      super(selectedInstance, propertyList);
   }

   public JEV_LCCDeviceAuto(INaviObject selectedInstance, boolean instantiate, String[] propertyList)
   {
      super(selectedInstance, instantiate, propertyList);
   }

/**
 * Is the input port of this LCC bypassed.
 */
   public boolean IsPortOpen()
   throws Exception
   {
      boolean myResult = 0 == 1;
      // testProperty is outside the try, so its failures reach the caller without being logged.
      testProperty("IsPortOpen");
      try { myResult = _naviObject.getPropertyByName("IsPortOpen").getValue().getAsBool();}
      catch (Exception ex)
      {
	 JNfxLog.ERROR("Exception detected obtaining property IsPortOpen in class EV_LCCDevice", "EV_LCCDevice");
	 throw ex;
      }
      return(myResult);
   }

/**
 * Is the shunt closed on this LCC.
 */
   public boolean IsShuntClosed()
   throws Exception
   {
      boolean myResult = 0 == 1;
      testProperty("IsShuntClosed");
      try { myResult = _naviObject.getPropertyByName("IsShuntClosed").getValue().getAsBool();}
      catch (Exception ex)
      {
	 JNfxLog.ERROR("Exception detected obtaining property IsShuntClosed in class EV_LCCDevice", "EV_LCCDevice");
	 throw ex;
      }
      return(myResult);
   }

/**
 * Is the EMC fault register set on this LCC.
 */
   public boolean IsEMCFaulted()
   throws Exception
   {
      boolean myResult = 0 == 1;
      testProperty("IsEMCFaulted");
      try { myResult = _naviObject.getPropertyByName("IsEMCFaulted").getValue().getAsBool();}
      catch (Exception ex)
      {
	 JNfxLog.ERROR("Exception detected obtaining property IsEMCFaulted in class EV_LCCDevice", "EV_LCCDevice");
	 throw ex;
      }
      return(myResult);
   }

/**
 * Is the PMC fault flag set on this LCC.
 */
   public boolean IsPMCFaulted()
   throws Exception
   {
      boolean myResult = 0 == 1;
      testProperty("IsPMCFaulted");
      try { myResult = _naviObject.getPropertyByName("IsPMCFaulted").getValue().getAsBool();}
      catch (Exception ex)
      {
	 JNfxLog.ERROR("Exception detected obtaining property IsPMCFaulted in class EV_LCCDevice", "EV_LCCDevice");
	 throw ex;
      }
      return(myResult);
   }

/**
 * The serial number of the LCC.
 */
   public String SerialNumber()
   throws Exception
   {
      // The "unavailable" default is never returned: a failed read throws instead of falling back
      // to it.
      String myResult = "unavailable";
      testProperty("SerialNumber");
      try { myResult = _naviObject.getPropertyByName("SerialNumber").getValue().getAsString();}
      catch (Exception ex)
      {
	 JNfxLog.ERROR("Exception detected obtaining property SerialNumber in class EV_LCCDevice", "EV_LCCDevice");
	 throw ex;
      }
      return(myResult);
   }

/**
 * Major Version Number Code Revision of LCC software.
 */
   public int UCodeRevision()
   throws Exception
   {
      int myResult = 0;
      testProperty("UCodeRevision");
      // This is read with getAsInt into an int, unlike most numeric properties here, which use
      // getAsUInt into a long.
      try { myResult = _naviObject.getPropertyByName("UCodeRevision").getValue().getAsInt();}
      catch (Exception ex)
      {
	 JNfxLog.ERROR("Exception detected obtaining property UCodeRevision in class EV_LCCDevice", "EV_LCCDevice");
	 throw ex;
      }
      return(myResult);
   }

/**
 * Minor Version Number Code Revision of LCC software.
 */
   public int UCodeRevisionMinor()
   throws Exception
   {
      int myResult = 0;
      testProperty("UCodeRevisionMinor");
      try { myResult = _naviObject.getPropertyByName("UCodeRevisionMinor").getValue().getAsInt();}
      catch (Exception ex)
      {
	 JNfxLog.ERROR("Exception detected obtaining property UCodeRevisionMinor in class EV_LCCDevice", "EV_LCCDevice");
	 throw ex;
      }
      return(myResult);
   }

/**
 * The number of entries in the PortBypassStatusList[]
 * PortBypassStatusList[x] = 1, then port x is bypassed.
 */
   public long PortBypassStatusLength()
   throws Exception
   {
      // This count is read as a separate property, and nothing here checks it against the length
      // of PortBypassStatusList.
      long myResult = 0;
      testProperty("PortBypassStatusLength");
      try { myResult = _naviObject.getPropertyByName("PortBypassStatusLength").getValue().getAsUInt();}
      catch (Exception ex)
      {
	 JNfxLog.ERROR("Exception detected obtaining property PortBypassStatusLength in class EV_LCCDevice", "EV_LCCDevice");
	 throw ex;
      }
      return(myResult);
   }

/**
 * The current port bypass status, one entry per port.
 */
   public boolean[] PortBypassStatusList()
   throws Exception
   {
      boolean[] myResult = null;
      testProperty("PortBypassStatusList");
      try
      {
         // If getAsArray yields null, the length access throws NullPointerException, which the
         // catch logs and rethrows like any other failure.
         INaviValue[] values = _naviObject.getPropertyByName("PortBypassStatusList").getValue().getAsArray();
         int size = values.length;
         myResult = new boolean[size];
         // Order is kept, so values[j] becomes myResult[j] and a three-entry reply fills indexes 0
         // to 2. A single element that fails getAsBool aborts the whole read, and no partial array
         // is returned.
         for (int j=0;j<size;j++)
            myResult[j] = values[j].getAsBool();
      }
      catch (Exception ex)
      {
	 JNfxLog.ERROR("Exception detected obtaining property PortBypassStatusList in class EV_LCCDevice", "EV_LCCDevice");
	 throw ex;
      }
      return(myResult);
   }

/**
 * The Current Speed at which this LCC communicates.
 */
   public long CurrentSpeed()
   throws Exception
   {
      long myResult = 0;
      testProperty("CurrentSpeed");
      try { myResult = _naviObject.getPropertyByName("CurrentSpeed").getValue().getAsUInt();}
      catch (Exception ex)
      {
	 JNfxLog.ERROR("Exception detected obtaining property CurrentSpeed in class EV_LCCDevice", "EV_LCCDevice");
	 throw ex;
      }
      return(myResult);
   }

/**
 * The Maximum Speed this LCC is capable of running at.
 */
   public long MaximumSpeed()
   throws Exception
   {
      long myResult = 0;
      testProperty("MaximumSpeed");
      try { myResult = _naviObject.getPropertyByName("MaximumSpeed").getValue().getAsUInt();}
      catch (Exception ex)
      {
	 JNfxLog.ERROR("Exception detected obtaining property MaximumSpeed in class EV_LCCDevice", "EV_LCCDevice");
	 throw ex;
      }
      return(myResult);
   }

/**
 * The number of entries in the DiskReqBypassStatusList[]
 */
   public long DiskReqBypassStatusLength()
   throws Exception
   {
      long myResult = 0;
      testProperty("DiskReqBypassStatusLength");
      try { myResult = _naviObject.getPropertyByName("DiskReqBypassStatusLength").getValue().getAsUInt();}
      catch (Exception ex)
      {
	 JNfxLog.ERROR("Exception detected obtaining property DiskReqBypassStatusLength in class EV_LCCDevice", "EV_LCCDevice");
	 throw ex;
      }
      return(myResult);
   }

/**
 * The current drive bypass request state, one entry per drive.
 */
   public boolean[] DiskReqBypassStatusList()
   throws Exception
   {
      boolean[] myResult = null;
      testProperty("DiskReqBypassStatusList");
      try
      {
         // This follows the same conversion rules as PortBypassStatusList: a null array or any bad
         // element causes a logged rethrow.
         INaviValue[] values = _naviObject.getPropertyByName("DiskReqBypassStatusList").getValue().getAsArray();
         int size = values.length;
         myResult = new boolean[size];
         for (int j=0;j<size;j++)
            myResult[j] = values[j].getAsBool();
      }
      catch (Exception ex)
      {
	 JNfxLog.ERROR("Exception detected obtaining property DiskReqBypassStatusList in class EV_LCCDevice", "EV_LCCDevice");
	 throw ex;
      }
      return(myResult);
   }

/**
 * The type of this LCC.
 */
   public long LCCType()
   throws Exception
   {
      long myResult = 0;
      testProperty("LCCType");
      try { myResult = _naviObject.getPropertyByName("LCCType").getValue().getAsUInt();}
      catch (Exception ex)
      {
	 JNfxLog.ERROR("Exception detected obtaining property LCCType in class EV_LCCDevice", "EV_LCCDevice");
	 throw ex;
      }
      return(myResult);
   }

/**
 * The state of the input connection LED.
 */
   public long InConnectionLEDState()
   throws Exception
   {
      long myResult = 0;
      testProperty("InConnectionLEDState");
      try { myResult = _naviObject.getPropertyByName("InConnectionLEDState").getValue().getAsUInt();}
      catch (Exception ex)
      {
	 JNfxLog.ERROR("Exception detected obtaining property InConnectionLEDState in class EV_LCCDevice", "EV_LCCDevice");
	 throw ex;
      }
      return(myResult);
   }

/**
 * The state of the input fault LED.
 */
   public long InFaultLEDState()
   throws Exception
   {
      long myResult = 0;
      testProperty("InFaultLEDState");
      try { myResult = _naviObject.getPropertyByName("InFaultLEDState").getValue().getAsUInt();}
      catch (Exception ex)
      {
	 JNfxLog.ERROR("Exception detected obtaining property InFaultLEDState in class EV_LCCDevice", "EV_LCCDevice");
	 throw ex;
      }
      return(myResult);
   }

/**
 * The state of the output connection LED.
 */
   public long OutConnectionLEDState()
   throws Exception
   {
      long myResult = 0;
      testProperty("OutConnectionLEDState");
      try { myResult = _naviObject.getPropertyByName("OutConnectionLEDState").getValue().getAsUInt();}
      catch (Exception ex)
      {
	 JNfxLog.ERROR("Exception detected obtaining property OutConnectionLEDState in class EV_LCCDevice", "EV_LCCDevice");
	 throw ex;
      }
      return(myResult);
   }

/**
 * The state of the output fault LED.
 */
   public long OutFaultLEDState()
   throws Exception
   {
      long myResult = 0;
      testProperty("OutFaultLEDState");
      try { myResult = _naviObject.getPropertyByName("OutFaultLEDState").getValue().getAsUInt();}
      catch (Exception ex)
      {
	 JNfxLog.ERROR("Exception detected obtaining property OutFaultLEDState in class EV_LCCDevice", "EV_LCCDevice");
	 throw ex;
      }
      return(myResult);
   }

/**
 * Is the a Cabling Loop Detected flag set for the LCC.
 */
   public boolean CablingLoopDetected()
   throws Exception
   {
      boolean myResult = 0 == 1;
      testProperty("CablingLoopDetected");
      try { myResult = _naviObject.getPropertyByName("CablingLoopDetected").getValue().getAsBool();}
      catch (Exception ex)
      {
	 JNfxLog.ERROR("Exception detected obtaining property CablingLoopDetected in class EV_LCCDevice", "EV_LCCDevice");
	 throw ex;
      }
      return(myResult);
   }


/**
 * Gets the port bypass status for a specified port in the Loop Card.
 */
   public boolean GetPortBypassStatusValue(long index)
   throws Exception
   {
      boolean myResult = false;

      INaviActualParameter []params = new INaviActualParameter[1];
      params[0] = new Param("index", index);
      ParamArrayList relatedInstances = new ParamArrayList();
      // The server call is outside the try, so its failures reach the caller without the log
      // entry.
      INaviValue myActualResult = _naviObject.executeMethod("GetPortBypassStatusValue",params,relatedInstances);
      // false is returned both for a port that is not bypassed and when the server sends no value,
      // so the two cases cannot be told apart here.
      if (myActualResult != null)
      {
	 try { myResult = myActualResult.getAsBool();}
	 catch (Exception ex)
	 {
	    JNfxLog.ERROR("Exception generated in method GetPortBypassStatusValueobtaining return result", "GetPortBypassStatusValue");
	    throw ex;
	 }
      }
      return(myResult);
   }

/**
 * Get the complete port bypass satus state as a boolean array.
 */
   public boolean[] GetPortBypassStatusList()
   throws Exception
   {
      boolean[] myResult = null;

      // A zero-length array is passed rather than null when the server method takes no arguments.
      INaviActualParameter []params = new INaviActualParameter[0];
      ParamArrayList relatedInstances = new ParamArrayList();
      // Unlike PortBypassStatusList(), this asks the server through a method call instead of
      // reading the property.
      INaviValue myActualResult = _naviObject.executeMethod("GetPortBypassStatusList",params,relatedInstances);
      // The result is null when the server sends nothing, while an empty array reply gives a
      // zero-length array.
      if (myActualResult != null)
      {
	 try
         {
            INaviValue[] values = myActualResult.getAsArray();
            int size = values.length;
            myResult = new boolean[size];
            for (int j=0;j<size;j++)
               myResult[j] = values[j].getAsBool();
         }
	 catch (Exception ex)
	 {
	    JNfxLog.ERROR("Exception generated in method GetPortBypassStatusListobtaining return result", "GetPortBypassStatusList");
	    throw ex;
	 }
      }
      return(myResult);
   }

/**
 * Retrieve the SetDriveBypass status for a specified Drive.
 */
   public boolean GetDiskReqBypassStatusValue(long index)
   throws Exception
   {
      boolean myResult = false;

      INaviActualParameter []params = new INaviActualParameter[1];
      params[0] = new Param("index", index);
      ParamArrayList relatedInstances = new ParamArrayList();
      INaviValue myActualResult = _naviObject.executeMethod("GetDiskReqBypassStatusValue",params,relatedInstances);
      // As in GetPortBypassStatusValue, a missing reply reads as false.
      if (myActualResult != null)
      {
	 try { myResult = myActualResult.getAsBool();}
	 catch (Exception ex)
	 {
	    JNfxLog.ERROR("Exception generated in method GetDiskReqBypassStatusValueobtaining return result", "GetDiskReqBypassStatusValue");
	    throw ex;
	 }
      }
      return(myResult);
   }

/**
 * Retrieve the SetDriveBypass infomation as an array.
 */
   public boolean[] GetDiskReqBypassStatusList()
   throws Exception
   {
      boolean[] myResult = null;

      INaviActualParameter []params = new INaviActualParameter[0];
      ParamArrayList relatedInstances = new ParamArrayList();
      INaviValue myActualResult = _naviObject.executeMethod("GetDiskReqBypassStatusList",params,relatedInstances);
      // The result is null when no reply arrives; any element that fails conversion aborts the
      // whole list after logging.
      if (myActualResult != null)
      {
	 try
         {
            INaviValue[] values = myActualResult.getAsArray();
            int size = values.length;
            myResult = new boolean[size];
            for (int j=0;j<size;j++)
               myResult[j] = values[j].getAsBool();
         }
	 catch (Exception ex)
	 {
	    JNfxLog.ERROR("Exception generated in method GetDiskReqBypassStatusListobtaining return result", "GetDiskReqBypassStatusList");
	    throw ex;
	 }
      }
      return(myResult);
   }


/**
 * ConvertInt to LCCType object.
 */
   public long LCCTypeConvert(long intVal)
   throws Exception
   {
      // Zero is returned when the server sends no value, so a zero result can also mean that no
      // reply arrived.
      long myResult = 0;

      INaviActualParameter []params = new INaviActualParameter[1];
      params[0] = new Param("intVal", intVal);
      ParamArrayList relatedInstances = new ParamArrayList();
      INaviValue myActualResult = _naviObject.executeMethod("LCCTypeConvert",params,relatedInstances);
      if (myActualResult != null)
      {
	 try { myResult = myActualResult.getAsUInt();}
	 catch (Exception ex)
	 {
	    JNfxLog.ERROR("Exception generated in method LCCTypeConvertobtaining return result", "LCCTypeConvert");
	    throw ex;
	 }
      }
      return(myResult);
   }

/**
 * Updates this LCC device from the given device.
 */
   public boolean UpdateLCCDevice(JEV_LCCDevice rightHandSide)
   throws Exception
   {
      boolean myResult = false;

      INaviActualParameter []params = new INaviActualParameter[1];
      // Only the other device's instance name is sent, not the wrapper itself. A null
      // rightHandSide throws NullPointerException before any server call is made.
      params[0] = new Param("rightHandSide", rightHandSide.getNaviObject().getInstanceName());
      ParamArrayList relatedInstances = new ParamArrayList();
      INaviValue myActualResult = _naviObject.executeMethod("UpdateLCCDevice",params,relatedInstances);
      if (myActualResult != null)
      {
	 // false covers both a reported failure and a missing reply.
	 try { myResult = myActualResult.getAsBool();}
	 catch (Exception ex)
	 {
	    JNfxLog.ERROR("Exception generated in method UpdateLCCDeviceobtaining return result", "UpdateLCCDevice");
	    throw ex;
	 }
      }
      return(myResult);
   }


/**
 * Updates the bypass status of the given slot.
 */
   public void UpdateBPStatus(long slotNum, boolean bypassEnabled, boolean bypassRequested)
   throws Exception
   {
      // Arguments are sent by name in the order slotNum, bypassEnabled, bypassRequested, and the
      // two flags are independent of each other.
      INaviActualParameter []params = new INaviActualParameter[3];
      params[0] = new Param("slotNum", slotNum);
      params[1] = new Param("bypassEnabled", bypassEnabled);
      params[2] = new Param("bypassRequested", bypassRequested);
      ParamArrayList relatedInstances = new ParamArrayList();
      // The reply is discarded, so the only sign of success is that no exception was thrown.
      _naviObject.executeMethod("UpdateBPStatus",params,relatedInstances);
   }

/**
 * Returns all of the property values specified in the "propertyList"
 * parameter in all of the instances of the target of the EV_HasCableOnOutPort
 * association where this object is the source of the association.
 */
   public JEV_Cable[] EV_HasCableOnOutPort(String[] propertyList)
   {
      JEV_Cable[] myResult = null;
      // Returns null, not an empty array, when no instances are associated. This method declares
      // no checked exceptions.
      INaviObject[] instances = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasCableOnOutPort","EV_Cable",propertyList));
      if ((instances != null) && (instances.length != 0))
      {
         int count = instances.length;
         myResult = new JEV_Cable[count];

         for (int j=0;j<count;j++)
         {
            // Each cable is wrapped with the same propertyList that was used for the query.
            myResult[j] = JEV_CableFactory.Create(instances[j], propertyList);
         }
      }
      return(myResult);
   }

/**
 * Returns all of the property values specified in the "propertyList"
 * parameter in all of the instances of the target of the EV_HasCableOnInPort
 * association where this object is the source of the association.
 */
   public JEV_Cable[] EV_HasCableOnInPort(String[] propertyList)
   {
      JEV_Cable[] myResult = null;
      // Returns null rather than an empty array when nothing is attached on the input port.
      INaviObject[] instances = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasCableOnInPort","EV_Cable",propertyList));
      if ((instances != null) && (instances.length != 0))
      {
         int count = instances.length;
         myResult = new JEV_Cable[count];

         for (int j=0;j<count;j++)
         {
            myResult[j] = JEV_CableFactory.Create(instances[j], propertyList);
         }
      }
      return(myResult);
   }

/**
 * Returns all of the property values specified in the "propertyList"
 * parameter in all of the instances of the target of the EV_HasLCCOnOutPort
 * association where this object is the source of the association.
 */
   public JEV_LCCDevice[] EV_HasLCCOnOutPort(String[] propertyList)
   {
      JEV_LCCDevice[] myResult = null;
      // LCC targets go through JEV_LCCDeviceFactory. The result is null when the association
      // yields no instances.
      INaviObject[] instances = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasLCCOnOutPort","EV_LCCDevice",propertyList));
      if ((instances != null) && (instances.length != 0))
      {
         int count = instances.length;
         myResult = new JEV_LCCDevice[count];

         for (int j=0;j<count;j++)
         {
            myResult[j] = JEV_LCCDeviceFactory.Create(instances[j], propertyList);
         }
      }
      return(myResult);
   }

/**
 * Returns all of the property values specified in the "propertyList"
 * parameter in all of the instances of the target of the EV_HasLCCOnInPort
 * association where this object is the source of the association.
 */
   public JEV_LCCDevice[] EV_HasLCCOnInPort(String[] propertyList)
   {
      JEV_LCCDevice[] myResult = null;
      // Same as EV_HasLCCOnOutPort, but for the input-port association.
      INaviObject[] instances = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasLCCOnInPort","EV_LCCDevice",propertyList));
      if ((instances != null) && (instances.length != 0))
      {
         int count = instances.length;
         myResult = new JEV_LCCDevice[count];

         for (int j=0;j<count;j++)
         {
            myResult[j] = JEV_LCCDeviceFactory.Create(instances[j], propertyList);
         }
      }
      return(myResult);
   }
}
