/*
 * Wraps an EV_FlexPort management object: typed getters read its properties, facade methods invoke
 * its remote methods, and association methods fetch related objects, all through the _naviObject
 * inherited from JEV_Object. Each getter calls testProperty with the property name, then looks up,
 * reads and converts the value, logging and rethrowing any failure. Facade methods pack named
 * parameters, call executeMethod, and convert a non-null result; when the call returns null they
 * return a default instead. Association methods ask associators for a relationship and target
 * class, then wrap each result through the matching factory.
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
 * Declares no fields of its own, so an instance carries no state beyond what JEV_Object keeps. The
 * four constructors only forward to JEV_Object, which handles the on-demand flag and the property
 * names.
 */
public class JEV_FlexPortAuto extends JEV_Object
{
// Class EV_FlexPort
    public JEV_FlexPortAuto(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JEV_FlexPortAuto(INaviObject naviObject,
    	boolean onDemandAccess)
    {
        super(naviObject,onDemandAccess);
    }

    public JEV_FlexPortAuto(INaviObject naviObject,
    	String[] properties)
    {
        super(naviObject,properties);
    }
    
    public JEV_FlexPortAuto(INaviObject naviObject,
    	boolean onDemandAccess,
    	String[] enumerationProperties)
    {
        super(naviObject,onDemandAccess,enumerationProperties);
    }

// Class property
    public long IOModuleSuffix()
        throws Exception
    {
        // The read either overwrites retval or throws, so a caller gets the stored value or an
        // exception, never this initial 0.
        long retval = 0;
        // testProperty is called before the try, so an exception from it reaches the caller
        // without the error log below.
        testProperty("IOModuleSuffix");
        try {
            // Lookup, value fetch and conversion form one chain inside the try, so a failure at
            // any of the three steps is logged and rethrown.
            retval = _naviObject.getPropertyByName("IOModuleSuffix").getValue().getAsUInt();
        }
        catch (Exception e) {
            // The log entry names the CIM class EV_FlexPort, not the Java class. The caught
            // exception is rethrown unchanged, so the original cause reaches the caller.
            JNfxLog.ERROR("Exception detected obtaining property IOModuleSuffix in class EV_FlexPort", "EV_FlexPort");
            throw e;
        }
        return retval;
    }

    public long PhysicalPortID()
        throws Exception
    {
        long retval = 0;
        testProperty("PhysicalPortID");
        try {
            // Same read, log and rethrow sequence as IOModuleSuffix. The same literal name appears
            // in testProperty, the lookup and the log message, so a rename must change all three.
            retval = _naviObject.getPropertyByName("PhysicalPortID").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PhysicalPortID in class EV_FlexPort", "EV_FlexPort");
            throw e;
        }
        return retval;
    }

    public long SPID()
        throws Exception
    {
        long retval = 0;
        testProperty("SPID");
        try {
            retval = _naviObject.getPropertyByName("SPID").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property SPID in class EV_FlexPort", "EV_FlexPort");
            throw e;
        }
        return retval;
    }

    public long PortRole()
        throws Exception
    {
        long retval = 0;
        testProperty("PortRole");
        try {
            retval = _naviObject.getPropertyByName("PortRole").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PortRole in class EV_FlexPort", "EV_FlexPort");
            throw e;
        }
        return retval;
    }

    public long TransportType()
        throws Exception
    {
        long retval = 0;
        testProperty("TransportType");
        try {
            retval = _naviObject.getPropertyByName("TransportType").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property TransportType in class EV_FlexPort", "EV_FlexPort");
            throw e;
        }
        return retval;
    }

    public long PortState()
        throws Exception
    {
        long retval = 0;
        testProperty("PortState");
        try {
            // PortState is returned as the raw number. The readable text comes from the separate
            // StateString property, not from any mapping in this class.
            retval = _naviObject.getPropertyByName("PortState").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PortState in class EV_FlexPort", "EV_FlexPort");
            throw e;
        }
        return retval;
    }

    public long PortSubState()
        throws Exception
    {
        long retval = 0;
        testProperty("PortSubState");
        try {
            retval = _naviObject.getPropertyByName("PortSubState").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PortSubState in class EV_FlexPort", "EV_FlexPort");
            throw e;
        }
        return retval;
    }

    public long PortUsage()
        throws Exception
    {
        long retval = 0;
        testProperty("PortUsage");
        try {
            retval = _naviObject.getPropertyByName("PortUsage").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PortUsage in class EV_FlexPort", "EV_FlexPort");
            throw e;
        }
        return retval;
    }

    public boolean IsPersisted()
        throws Exception
    {
        // Boolean getters follow the same sequence with getAsBool. Like 0 above, false is only a
        // starting value that a successful read replaces.
        boolean retval = false;
        testProperty("IsPersisted");
        try {
            retval = _naviObject.getPropertyByName("IsPersisted").getValue().getAsBool();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsPersisted in class EV_FlexPort", "EV_FlexPort");
            throw e;
        }
        return retval;
    }

    public boolean IsFlashable()
        throws Exception
    {
        boolean retval = false;
        testProperty("IsFlashable");
        try {
            retval = _naviObject.getPropertyByName("IsFlashable").getValue().getAsBool();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsFlashable in class EV_FlexPort", "EV_FlexPort");
            throw e;
        }
        return retval;
    }

    public long LogicalPortID()
        throws Exception
    {
        long retval = 0;
        testProperty("LogicalPortID");
        try {
            retval = _naviObject.getPropertyByName("LogicalPortID").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property LogicalPortID in class EV_FlexPort", "EV_FlexPort");
            throw e;
        }
        return retval;
    }

    public long WWNID()
        throws Exception
    {
        long retval = 0;
        testProperty("WWNID");
        try {
            retval = _naviObject.getPropertyByName("WWNID").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property WWNID in class EV_FlexPort", "EV_FlexPort");
            throw e;
        }
        return retval;
    }

    public String AAOKey()
        throws Exception
    {
        // This "unavailable" text is never handed back: the read either replaces it or throws, so
        // callers cannot test for it as a missing-value marker.
        String retval = "unavailable";
        testProperty("AAOKey");
        try {
            retval = _naviObject.getPropertyByName("AAOKey").getValue().getAsString();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property AAOKey in class EV_FlexPort", "EV_FlexPort");
            throw e;
        }
        return retval;
    }

// Class property
    public boolean IsFaulted()
        throws Exception
    {
        boolean retval = false;
        // IsFaulted is a property of its own; nothing here derives it from PortState or
        // PortSubState.
        testProperty("IsFaulted");
        try {
            retval = _naviObject.getPropertyByName("IsFaulted").getValue().getAsBool();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsFaulted in class EV_FlexPort", "EV_FlexPort");
            throw e;
        }
        return retval;
    }

// Class property
    public String StateString()
        throws Exception
    {
        String retval = "unavailable";
        testProperty("StateString");
        try {
            // StateString and the other text getters return whatever text the object holds. They
            // rethrow on failure in the same way as the numeric getters.
            retval = _naviObject.getPropertyByName("StateString").getValue().getAsString();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property StateString in class EV_FlexPort", "EV_FlexPort");
            throw e;
        }
        return retval;
    }

// Class property
    public String SubStateString()
        throws Exception
    {
        String retval = "unavailable";
        testProperty("SubStateString");
        try {
            retval = _naviObject.getPropertyByName("SubStateString").getValue().getAsString();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property SubStateString in class EV_FlexPort", "EV_FlexPort");
            throw e;
        }
        return retval;
    }

// Class property
    public String RoleAsString()
        throws Exception
    {
        String retval = "unavailable";
        testProperty("RoleAsString");
        try {
            retval = _naviObject.getPropertyByName("RoleAsString").getValue().getAsString();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property RoleAsString in class EV_FlexPort", "EV_FlexPort");
            throw e;
        }
        return retval;
    }

// Class property
    public String UsageAsString()
        throws Exception
    {
        String retval = "unavailable";
        testProperty("UsageAsString");
        try {
            retval = _naviObject.getPropertyByName("UsageAsString").getValue().getAsString();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property UsageAsString in class EV_FlexPort", "EV_FlexPort");
            throw e;
        }
        return retval;
    }

// Class property
    public String TransportTypeAsString()
        throws Exception
    {
        String retval = "unavailable";
        testProperty("TransportTypeAsString");
        try {
            retval = _naviObject.getPropertyByName("TransportTypeAsString").getValue().getAsString();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property TransportTypeAsString in class EV_FlexPort", "EV_FlexPort");
            throw e;
        }
        return retval;
    }

// Class property
    public long[] SupportedSFPSpeeds()
        throws Exception
    {
        // The array getter converts element by element, and an empty array value gives a
        // zero-length result. retval stays null only on paths that throw, so null is never
        // returned.
        long[] retval = null;
        testProperty("SupportedSFPSpeeds");
        try {
            INaviValue[] retarr = _naviObject.getPropertyByName("SupportedSFPSpeeds").getValue().getAsArray();
            // If one element fails getAsUInt, the loop stops and the exception is rethrown, so a
            // partly filled array is never returned.
            retval = new long[retarr.length];
            for (int i = 0 ; i < retval.length ; i++) {
                 retval[i] = retarr[i].getAsUInt();
            }
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property SupportedSFPSpeeds in class EV_FlexPort", "EV_FlexPort");
            throw e;
        }
        return retval;
    }

// Class property
    public boolean IsSFPSupported()
        throws Exception
    {
        boolean retval = false;
        testProperty("IsSFPSupported");
        try {
            retval = _naviObject.getPropertyByName("IsSFPSupported").getValue().getAsBool();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsSFPSupported in class EV_FlexPort", "EV_FlexPort");
            throw e;
        }
        return retval;
    }

// Class property
    public long IOModGroup()
        throws Exception
    {
        long retval = 0;
        testProperty("IOModGroup");
        try {
            retval = _naviObject.getPropertyByName("IOModGroup").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IOModGroup in class EV_FlexPort", "EV_FlexPort");
            throw e;
        }
        return retval;
    }

// facade method
    public JEV_ERROR FlashLED(boolean TrueTurnON)
        throws Exception
    {
        // Facade methods skip testProperty, and executeMethod runs outside any try, so its
        // failures propagate without this class logging them.
        JEV_ERROR retval = null;
        // Arguments are matched by name, so the string TrueTurnON must equal the remote method's
        // parameter name.
        Param runtimeParam1 = new Param("TrueTurnON", TrueTurnON); 
        INaviActualParameter[] retvalParams1 = { runtimeParam1 };
        // FlashLED passes an output list but reads nothing back from it.
        ParamArrayList outParams1 = new ParamArrayList();
        INaviValue arrReturnValue1 = _naviObject.executeMethod("FlashLED",retvalParams1, outParams1);
        // A null return leaves retval null, so callers must check the JEV_ERROR result before
        // using it.
        if(arrReturnValue1 !=null)
        {
            try {
                // WrapperUtility turns the returned value into an EV_ERROR object, which is then
                // wrapped through JEV_ERRORFactory with the flag set to true.
                retval = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(arrReturnValue1, "EV_ERROR"),true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method FlashLEDobtaining return result", "FlashLED");
                throw e;
            }
        }
        return retval;
    }

// facade method
    public boolean UpdateFlexPort(JEV_FlexPort updateSource)
        throws Exception
    {
        boolean retval = false;
        // The source port is sent as its instance name, so updateSource must be non-null; a null
        // argument throws NullPointerException before the remote call.
        Param runtimeParam1 = new Param("updateSource", updateSource.getNaviObject().getInstanceName()); 
        INaviActualParameter[] retvalParams1 = { runtimeParam1 };
        ParamArrayList outParams1 = new ParamArrayList();
        INaviValue arrReturnValue1 = _naviObject.executeMethod("UpdateFlexPort",retvalParams1, outParams1);
        // When the call returns null the method returns false, the same as a remote false, so
        // callers cannot tell the two outcomes apart.
        if(arrReturnValue1 !=null)
        {
            try {
                retval = arrReturnValue1.getAsBool();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method UpdateFlexPortobtaining return result", "UpdateFlexPort");
                throw e;
            }
        }
        return retval;
    }

// facade method
    public void SetParentDevicePointer(JEV_IOModuleDevice parentDevPtr[])
        throws Exception
    {
        // parentDevPtr is an in/out holder: element 0 supplies the instance name sent out, and it
        // is later replaced by the returned device. A null or empty array, or a null element 0,
        // throws before the remote call.
        Param runtimeParam1 = new Param("parentDevPtr", parentDevPtr[0].getNaviObject().getInstanceName()); 
        INaviActualParameter[] retvalParams1 = { runtimeParam1 };
        ParamArrayList outParams1 = new ParamArrayList();
        _naviObject.executeMethod("SetParentDevicePointer",retvalParams1, outParams1);
        INaviActualParameter[]
            outParams = (INaviActualParameter[]) outParams1.toArray(new INaviActualParameter[outParams1.size()]);
              // retrieve parm 0
              for(int paramCount = 0; paramCount < outParams.length; paramCount++) {
            	    // Output entries are matched by the exact name parentDevPtr, and null entries
            	    // and other names are skipped. If no entry matches, element 0 keeps the device
            	    // the caller passed in.
            	    if(outParams[paramCount] != null && 
            	        outParams[paramCount].getName().compareTo("parentDevPtr")==0) {
            	      try {
            	        // The output can arrive as an array or as a single object. For an array
            	        // only the first element is wrapped, and a null or empty array leaves
            	        // element 0 unchanged.
            	        if(outParams[paramCount].getValue().getType().isArray()) {
            	          INaviValue[] arrayofParmN = outParams[paramCount].getValue().getAsArray();
            	          if(arrayofParmN != null && arrayofParmN.length > 0) {
            	            parentDevPtr[0] = (JEV_IOModuleDeviceFactory.Create(outParams[paramCount].getValue().getAsArray()[0].getAsObject() ,true));
            	          }
            	        }
            	        else
            	          parentDevPtr[0] = JEV_IOModuleDeviceFactory.Create(outParams[paramCount].getValue().getAsObject(),true);
            	      } // try tagger as wrapped result/parm
            	      catch (Exception ex) {
            	          JNfxLog.ERROR("Exception retrieving output parameter parentDevPtr in method SetParentDevicePointer", "SetParentDevicePointer");
            	          // On a conversion failure element 0 is cleared before rethrowing, so the
            	          // holder no longer refers to the device the caller passed in.
            	          parentDevPtr[0] = null;
            	        throw ex;
            	      }
            	    }
            	  }
    }

// facade method
    public JEV_SPPort GetSPPort(  )
        throws Exception
    {
        // Takes no arguments. A null return gives null; otherwise the returned object is wrapped
        // through JEV_SPPortFactory with the flag true.
        JEV_SPPort retval = null;
        INaviActualParameter[] retvalParams1 = { };
        ParamArrayList outParams1 = new ParamArrayList();
        INaviValue arrReturnValue1 = _naviObject.executeMethod("GetSPPort",retvalParams1, outParams1);
        if(arrReturnValue1 !=null)
        {
            try {
                retval = JEV_SPPortFactory.Create(arrReturnValue1.getAsObject() ,true);        }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetSPPortobtaining return result", "GetSPPort");
                throw e;
            }
        }
        return retval;
    }

// facade method
    public long[] GetSupportedSFPSpeeds(  )
        throws Exception
    {
        // Gets the speeds by invoking the remote method rather than reading the SupportedSFPSpeeds
        // property. Unlike that getter, it returns null when the call returns nothing.
        long[] retval = null;
        INaviActualParameter[] retvalParams1 = { };
        ParamArrayList outParams1 = new ParamArrayList();
        INaviValue arrReturnValue1 = _naviObject.executeMethod("GetSupportedSFPSpeeds",retvalParams1, outParams1);
        if(arrReturnValue1 !=null)
        {
            try {
                INaviValue[] retarray = arrReturnValue1.getAsArray();
                retval = new long[retarray.length];
                for (int i = 0 ; i < retval.length ; i++) {
                    // Elements keep their order: a returned array of three values gives a long[3]
                    // whose element i comes from element i.
                    retval[i] = retarray[i].getAsUInt();
                }
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetSupportedSFPSpeedsobtaining return result", "GetSupportedSFPSpeeds");
                throw e;
            }
        }
        return retval;
    }

    /**
     * Follows the EV_HasIOModuleDevice association to EV_IOModuleDevice instances, asking for the
     * properties in propertyList, and wraps each result with JEV_IOModuleDeviceFactory.
     */
    public JEV_IOModuleDevice[] EV_HasIOModuleDevice(final String[] propertyList)
    {  // fetch and wrap array
        JEV_IOModuleDevice[] inst = null;
        INaviObject instance  =  null;
        // Returns the associated objects from the associators method.
        INaviObject[] naviObjects = 
            CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasIOModuleDevice",
                                                 "EV_IOModuleDevice", propertyList)); 
        // With no associated objects the method returns null rather than an empty array, so
        // callers must null-check. Nothing in these association methods catches or logs.
        if(naviObjects != null && naviObjects.length != 0) {
            inst = new JEV_IOModuleDevice[naviObjects.length];
            for(int i=0; i<naviObjects.length; i++) {
                instance        = (INaviObject)naviObjects[i];
                // propertyList is also handed to the factory, so each wrapper is built with the
                // same list that shaped the query.
                inst[i] = JEV_IOModuleDeviceFactory.Create(instance, propertyList);
            }
        }
        return inst;
    }

    /**
     * Same association pattern, following EV_HasSPPort to EV_SPPort and wrapping through
     * JEV_SPPortFactory; if no ports are associated, the result is null.
     */
    public JEV_SPPort[] EV_HasSPPort(final String[] propertyList)
    {  // fetch and wrap array
        JEV_SPPort[] inst = null;
        INaviObject instance  =  null;
        // Returns the associated objects from the associators method.
        INaviObject[] naviObjects = 
            CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasSPPort",
                                                 "EV_SPPort", propertyList)); 
        if(naviObjects != null && naviObjects.length != 0) {
            inst = new JEV_SPPort[naviObjects.length];
            for(int i=0; i<naviObjects.length; i++) {
                instance        = (INaviObject)naviObjects[i];
                inst[i] = JEV_SPPortFactory.Create(instance, propertyList);
            }
        }
        return inst;
    }

    /**
     * Same pattern again for EV_HasNestLoopState. The result has one slot per associated object,
     * filled in the order the objects came back.
     */
    public JEV_NestLoopState[] EV_HasNestLoopState(final String[] propertyList)
    {  // fetch and wrap array
        JEV_NestLoopState[] inst = null;
        INaviObject instance  =  null;
        // Returns the associated objects from the associators method.
        INaviObject[] naviObjects = 
            CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasNestLoopState",
                                                 "EV_NestLoopState", propertyList)); 
        if(naviObjects != null && naviObjects.length != 0) {
            inst = new JEV_NestLoopState[naviObjects.length];
            for(int i=0; i<naviObjects.length; i++) {
                instance        = (INaviObject)naviObjects[i];
                inst[i] = JEV_NestLoopStateFactory.Create(instance, propertyList);
            }
        }
        return inst;
    }

}
