/*
 * Wraps an INaviObject of class EV_TargetMapEntry, giving typed access to its properties, remote
 * methods and associations. Each property getter calls testProperty with the property name, reads
 * the named property and converts its value to a Java type. Each method wrapper packs its
 * arguments into Param objects, calls executeMethod by name and converts any returned value,
 * wrapping objects through the matching factory. Each association method asks associators for
 * linked objects of one class and wraps every one with the same property list. All the remote work
 * goes through the inherited _naviObject field.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_TargetMapEntryAuto extends JEV_Object {

	   /**
	    * All four constructors hand their arguments unchanged to JEV_Object, which decides which
	    * properties the wrapper can later read.
	    */
	   public JEV_TargetMapEntryAuto(INaviObject _naviObject)
	   {
		super(_naviObject);
	   }

	   public JEV_TargetMapEntryAuto(INaviObject _naviObject,boolean materialize)
	   {
		super(_naviObject,materialize);
	   }

	   public JEV_TargetMapEntryAuto(INaviObject _naviObject,String[] strVectProperties)
	   {
		super(_naviObject,strVectProperties);
	   }

	   public JEV_TargetMapEntryAuto(INaviObject _naviObject,boolean materialize,String[] strVectProperties)
	   {
		super(_naviObject,materialize,strVectProperties);
	   }


	   /** Returns the property HBAPortWWN from class EV_TargetMapEntry
	     */
		public String HBAPortWWN() throws Exception 
		{
			// The initial "unavailable" is never returned. The method either returns the string it
			// read or logs and rethrows the exception from the lookup or conversion, the same as
			// the other logged getters.
			String strValue = "unavailable";
			// testProperty runs outside the try, so any exception it throws escapes without the
			// error log below.
			testProperty("HBAPortWWN");
			try
			{
			  strValue = _naviObject.getPropertyByName("HBAPortWWN").getValue().getAsString();
			  return strValue;
			}
			catch(Exception e)
			{
			  JNfxLog.ERROR("Exception detected obtaining property HBAPortWWN in class EV_TargetMapEntry", "EV_TargetMapEntry");
			  throw e;
			}
		}

		/** Returns the property SPID from class EV_TargetMapEntry
		     */
			public long SPID() throws Exception 
			{
				long nValue = 0;
				testProperty("SPID");
				try
				{
				  nValue = _naviObject.getPropertyByName("SPID").getValue().getAsUInt();
				  return nValue;
				}
				catch(Exception e)
				{
				  JNfxLog.ERROR("Exception detected obtaining property SPID in class EV_TargetMapEntry", "EV_TargetMapEntry");
				  throw e;
				}
			}

			/** Returns the property SPPortID from class EV_TargetMapEntry
		     */
			public long SPPortID() throws Exception 
			{
				long nValue = 0;
				testProperty("SPPortID");
				try
				{
				  nValue = _naviObject.getPropertyByName("SPPortID").getValue().getAsUInt();
				  return nValue;
				}
				catch(Exception e)
				{
				  JNfxLog.ERROR("Exception detected obtaining property SPPortID in class EV_TargetMapEntry", "EV_TargetMapEntry");
				  throw e;
				}
			}

			/** Returns the property VirtualPortID from class EV_TargetMapEntry
		     */
			public long VirtualPortID() throws Exception 
			{
				// Unlike the logged getters, VirtualPortID and PortalGroupID neither catch nor
				// log, so failures reach the caller directly.
				testProperty("VirtualPortID");
				return _naviObject.getPropertyByName("VirtualPortID").getValue().getAsUInt();
			}

			/** Returns the property PortalGroupID from class EV_TargetMapEntry
		     */
			public long PortalGroupID() throws Exception 
			{
				testProperty("PortalGroupID");
				return _naviObject.getPropertyByName("PortalGroupID").getValue().getAsUInt();
			}

			/** Returns the property iSCSISessionID from class EV_TargetMapEntry
		     */
			public long[] iSCSISessionID() throws Exception 
			{
				testProperty("iSCSISessionID");
				// The property holds an array, and each element is converted with getAsUInt on its
				// own. The result keeps the length and order, so an empty property gives an empty
				// long array.
				INaviValue values[] = _naviObject.getPropertyByName("iSCSISessionID").getValue().getAsArray();
				long ids[] = new long[values.length];
				for (int i = 0; i < values.length; i++)
					ids[i] = values[i].getAsUInt();
				return ids;
			}

			/** Returns the property iSCSISessionIPAddr from class EV_TargetMapEntry
		     */
			public String[] iSCSISessionIPAddr() throws Exception 
			{
				testProperty("iSCSISessionIPAddr");
				// Same element-by-element conversion as iSCSISessionID, producing strings instead.
				INaviValue values[] = _naviObject.getPropertyByName("iSCSISessionIPAddr").getValue().getAsArray();
				String ips[] = new String[values.length];
				for (int i = 0; i < values.length; i++)
					ips[i] = values[i].getAsString();
				return ips;
			}

			/** Returns the property TargetWWN from class EV_TargetMapEntry
		     */
			public String TargetWWN() throws Exception 
			{
				String strValue = "unavailable";
				testProperty("TargetWWN");
				try
				{
				  strValue = _naviObject.getPropertyByName("TargetWWN").getValue().getAsString();
				  return strValue;
				}
				catch(Exception e)
				{
				  JNfxLog.ERROR("Exception detected obtaining property TargetWWN in class EV_TargetMapEntry", "EV_TargetMapEntry");
				  throw e;
				}
			}

			/** Returns the property Tag from class EV_TargetMapEntry
		     */
			public String Tag() throws Exception 
			{
				String strValue = "unavailable";
				testProperty("Tag");
				try
				{
				  strValue = _naviObject.getPropertyByName("Tag").getValue().getAsString();
				  return strValue;
				}
				catch(Exception e)
				{
				  JNfxLog.ERROR("Exception detected obtaining property Tag in class EV_TargetMapEntry", "EV_TargetMapEntry");
				  throw e;
				}
			}

			/** Returns the property SPPortType from class EV_TargetMapEntry
		     */
			public long SPPortType() throws Exception 
			{
				// JEV_TargetMapEntry overrides this method and calls it only when its CIMOM check
				// succeeded.
				long nValue = 0;
				testProperty("SPPortType");
				try
				{
				  nValue = _naviObject.getPropertyByName("SPPortType").getValue().getAsUInt();
				  return nValue;
				}
				catch(Exception e)
				{
				  JNfxLog.ERROR("Exception detected obtaining property SPPortType in class EV_TargetMapEntry", "EV_TargetMapEntry");
				  throw e;
				}
			}

			/** Returns the property IsLoggedIn from class EV_TargetMapEntry
		     */
			public boolean IsLoggedIn() throws Exception 
			{
				boolean bValue = false;
				testProperty("IsLoggedIn");
				try
				{
				  bValue = _naviObject.getPropertyByName("IsLoggedIn").getValue().getAsBool();
				  return bValue;
				}
				catch(Exception e)
				{
				  JNfxLog.ERROR("Exception detected obtaining property IsLoggedIn in class EV_TargetMapEntry", "EV_TargetMapEntry");
				  throw e;
				}
			}

			/** Returns the property IsDefined from class EV_TargetMapEntry
		     */
			public boolean IsDefined() throws Exception 
			{
				boolean bValue = false;
				testProperty("IsDefined");
				try
				{
				  bValue = _naviObject.getPropertyByName("IsDefined").getValue().getAsBool();
				  return bValue;
				}
				catch(Exception e)
				{
				  JNfxLog.ERROR("Exception detected obtaining property IsDefined in class EV_TargetMapEntry", "EV_TargetMapEntry");
				  throw e;
				}
			}

			/** Returns the property SupportsLunZ from class EV_TargetMapEntry
		     */
			public boolean SupportsLunZ() throws Exception 
			{
				boolean bValue = false;
				testProperty("SupportsLunZ");
				try
				{
				  bValue = _naviObject.getPropertyByName("SupportsLunZ").getValue().getAsBool();
				  return bValue;
				}
				catch(Exception e)
				{
				  JNfxLog.ERROR("Exception detected obtaining property SupportsLunZ in class EV_TargetMapEntry", "EV_TargetMapEntry");
				  throw e;
				}
			}

			/** Returns the property Vpdp80IsLun from class EV_TargetMapEntry
		     */
			public boolean Vpdp80IsLun() throws Exception 
			{
				boolean bValue = false;
				testProperty("Vpdp80IsLun");
				try
				{
				  bValue = _naviObject.getPropertyByName("Vpdp80IsLun").getValue().getAsBool();
				  return bValue;
				}
				catch(Exception e)
				{
				  JNfxLog.ERROR("Exception detected obtaining property Vpdp80IsLun in class EV_TargetMapEntry", "EV_TargetMapEntry");
				  throw e;
				}
			}

			/** Returns the property AutoTrespassMode from class EV_TargetMapEntry
		     */
			public int AutoTrespassMode() throws Exception 
			{
				int nValue = 0;
				testProperty("AutoTrespassMode");
				try
				{
				  // Read with getAsInt, the only signed integer getter here, so the result is an
				  // int rather than a long.
				  nValue = _naviObject.getPropertyByName("AutoTrespassMode").getValue().getAsInt();
				  return nValue;
				}
				catch(Exception e)
				{
				  JNfxLog.ERROR("Exception detected obtaining property AutoTrespassMode in class EV_TargetMapEntry", "EV_TargetMapEntry");
				  throw e;
				}
			}

			/** Returns the property AAOKey from class EV_TargetMapEntry
		     */
			public String AAOKey() throws Exception 
			{
				String strValue = "unavailable";
				testProperty("AAOKey");
				try
				{
				  strValue = _naviObject.getPropertyByName("AAOKey").getValue().getAsString();
				  return strValue;
				}
				catch(Exception e)
				{
				  JNfxLog.ERROR("Exception detected obtaining property AAOKey in class EV_TargetMapEntry", "EV_TargetMapEntry");
				  throw e;
				}
			}

	    /** Method Implementation for GetSPPortPtr 
	     *
	     */
		public JEV_SPPort GetSPPortPtr() throws Exception
		{

		   JEV_SPPort jEV_SPPort = null;

		   // The remote method is called with no input parameters.
		   INaviActualParameter[] inparams = new INaviActualParameter[0];

		   ParamArrayList outparms = new ParamArrayList();

		   INaviValue naviValue = _naviObject.executeMethod("GetSPPortPtr",inparams,outparms);

		   // A null result from executeMethod skips the conversion, and the method returns null
		   // without logging.
		   if(naviValue != null)
		   {
			try
			{
			   // The returned value is taken as an object and wrapped by JEV_SPPortFactory with
			   // true as the second argument. A failure while converting is logged and rethrown.
			   jEV_SPPort = JEV_SPPortFactory.Create(naviValue.getAsObject(),true); 
			}
			catch(Exception e)
			{
			  JNfxLog.ERROR("Exception generated in method GetSPPortPtrobtaining return result", "GetSPPortPtr");
			  throw e;

			}
		   }
		   return jEV_SPPort ;
		}

	    /** Method Implementation for ChangeVirtualArray 
	     *
	     */
		public JEV_ERROR ChangeVirtualArray(String newVAWWN) throws Exception
		{

		   JEV_ERROR jEV_ERROR = null;

		   // The WWN string is sent as the single named parameter newVAWWN.
		   Param param_newVAWWN = new Param("newVAWWN",newVAWWN);

		   INaviActualParameter[] inparams = new INaviActualParameter[1];

		   inparams[0] = param_newVAWWN;

		   ParamArrayList outparms = new ParamArrayList();

		   INaviValue naviValue = _naviObject.executeMethod("ChangeVirtualArray",inparams,outparms);

		   if(naviValue != null)
		   {
			try
			{
			   // WrapperUtility copies the returned value into an object of class EV_ERROR, which
			   // JEV_ERRORFactory then wraps. A null result skips this, so the caller gets null.
			   jEV_ERROR = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue,"EV_ERROR"),true); 
			}
			catch(Exception e)
			{
			  JNfxLog.ERROR("Exception generated in method ChangeVirtualArrayobtaining return result", "ChangeVirtualArray");
			  throw e;

			}
		   }
		   return jEV_ERROR ;
		}

	    /** Method Implementation for ChangeVirtualArrayA 
	     *
	     */
		public JEV_ERROR ChangeVirtualArrayA(JEV_VirtualArray newVA) throws Exception
		{

		   JEV_ERROR jEV_ERROR = null;

		   // Only the instance name of newVA is sent, so a null newVA fails here with a
		   // NullPointerException before any remote call.
		   Param param_newVA = new Param("newVA",newVA.getNaviObject().getInstanceName());

		   INaviActualParameter[] inparams = new INaviActualParameter[1];

		   inparams[0] = param_newVA;

		   ParamArrayList outparms = new ParamArrayList();

		   INaviValue naviValue = _naviObject.executeMethod("ChangeVirtualArrayA",inparams,outparms);

		   if(naviValue != null)
		   {
			try
			{
			   jEV_ERROR = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue,"EV_ERROR"),true); 
			}
			catch(Exception e)
			{
			  JNfxLog.ERROR("Exception generated in method ChangeVirtualArrayAobtaining return result", "ChangeVirtualArrayA");
			  throw e;

			}
		   }
		   return jEV_ERROR ;
		}

	    /** Method Implementation for MapToDefaultVirtualArray 
	     *
	     */
		public JEV_ERROR MapToDefaultVirtualArray() throws Exception
		{

		   JEV_ERROR jEV_ERROR = null;

		   INaviActualParameter[] inparams = new INaviActualParameter[0];

		   ParamArrayList outparms = new ParamArrayList();

		   // Same flow as ChangeVirtualArray, with no input parameters.
		   INaviValue naviValue = _naviObject.executeMethod("MapToDefaultVirtualArray",inparams,outparms);

		   if(naviValue != null)
		   {
			try
			{
			   jEV_ERROR = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue,"EV_ERROR"),true); 
			}
			catch(Exception e)
			{
			  JNfxLog.ERROR("Exception generated in method MapToDefaultVirtualArrayobtaining return result", "MapToDefaultVirtualArray");
			  throw e;

			}
		   }
		   return jEV_ERROR ;
		}

	    /** Method Implementation for RemoveTME 
	     *
	     */
		public JEV_ERROR RemoveTME() throws Exception
		{

		   JEV_ERROR jEV_ERROR = null;

		   INaviActualParameter[] inparams = new INaviActualParameter[0];

		   ParamArrayList outparms = new ParamArrayList();

		   // Same flow as MapToDefaultVirtualArray; the EV_ERROR result, or null, comes back to
		   // the caller.
		   INaviValue naviValue = _naviObject.executeMethod("RemoveTME",inparams,outparms);

		   if(naviValue != null)
		   {
			try
			{
			   jEV_ERROR = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue,"EV_ERROR"),true); 
			}
			catch(Exception e)
			{
			  JNfxLog.ERROR("Exception generated in method RemoveTMEobtaining return result", "RemoveTME");
			  throw e;

			}
		   }
		   return jEV_ERROR ;
		}

	    /** Method Implementation for SetSPPortType 
	     *
	     */
		public void SetSPPortType(long portType) throws Exception
		{

		   Param param_portType = new Param("portType",portType);

		   INaviActualParameter[] inparams = new INaviActualParameter[1];

		   inparams[0] = param_portType;

		   ParamArrayList outparms = new ParamArrayList();

		   // Whatever executeMethod returns is discarded, so only a thrown exception signals
		   // failure.
		   _naviObject.executeMethod("SetSPPortType",inparams,outparms);

		}

	    /** Method Implementation for UpdateTargetMapEntry 
	     *
	     */
		public boolean UpdateTargetMapEntry(JEV_TargetMapEntry updateSource) throws Exception
		{

		   boolean boolRetval = false;

		   // The source entry is referenced by its instance name, as in ChangeVirtualArrayA; a
		   // null updateSource throws here.
		   Param param_updateSource = new Param("updateSource",updateSource.getNaviObject().getInstanceName());

		   INaviActualParameter[] inparams = new INaviActualParameter[1];

		   inparams[0] = param_updateSource;

		   ParamArrayList outparms = new ParamArrayList();

		   INaviValue naviValue = _naviObject.executeMethod("UpdateTargetMapEntry",inparams,outparms);

		   if(naviValue != null)
		   {
			try
			{
			   boolRetval = naviValue.getAsBool(); 
			}
			catch(Exception e)
			{
			  JNfxLog.ERROR("Exception generated in method UpdateTargetMapEntryobtaining return result", "UpdateTargetMapEntry");
			  throw e;

			}
		   }
		   // Stays false when executeMethod returned null, so a false result does not show whether
		   // a value came back.
		   return boolRetval ;
		}

	    /** Method Implementation for SetAAOKey 
	     *
	     */
		public void SetAAOKey(String aaoKey) throws Exception
		{

		   Param param_aaoKey = new Param("aaoKey",aaoKey);

		   INaviActualParameter[] inparams = new INaviActualParameter[1];

		   inparams[0] = param_aaoKey;

		   ParamArrayList outparms = new ParamArrayList();

		   // As in SetSPPortType, the return value is discarded.
		   _naviObject.executeMethod("SetAAOKey",inparams,outparms);

		}

	    /** Method Implementation for ConvertSPPortType 
	     *
	     */
		public long ConvertSPPortType(long enumValue) throws Exception
		{

		   long numRetval = 0 ;

		   Param param_enumValue = new Param("enumValue",enumValue);

		   INaviActualParameter[] inparams = new INaviActualParameter[1];

		   inparams[0] = param_enumValue;

		   ParamArrayList outparms = new ParamArrayList();

		   INaviValue naviValue = _naviObject.executeMethod("ConvertSPPortType",inparams,outparms);

		   if(naviValue != null)
		   {
			try
			{
			   numRetval = naviValue.getAsUInt(); 
			}
			catch(Exception e)
			{
			  JNfxLog.ERROR("Exception generated in method ConvertSPPortTypeobtaining return result", "ConvertSPPortType");
			  throw e;

			}
		   }
		   // Stays 0 when executeMethod returned null, so a zero result cannot be told apart from
		   // a missing one.
		   return numRetval ;
		}

		
	 /** Method Implementation for EV_HasHostInitiatorPort
	   *
	   */
	  public JEV_HBAPort[] EV_HasHostInitiatorPort(String[] strVectProperties)
	  {
		
	     JEV_HBAPort[] jHBAPorts = null;
	     INaviObject[] jNaviObjs = null;
	     // associators finds objects linked through EV_HasHostInitiatorPort with class EV_HBAPort,
	     // limited to strVectProperties. CIMAPI then turns the returned values into INaviObjects.
	     jNaviObjs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasHostInitiatorPort","EV_HBAPort",strVectProperties));
	  
	     // When nothing is associated the method returns null rather than an empty array, so
	     // callers must check for null.
	     if (jNaviObjs != null && jNaviObjs.length != 0) {
	     
	       int count = jNaviObjs.length;
	       jHBAPorts = new JEV_HBAPort[count];
	       for (int i=0; i < count; i++) {
				// Each wrapper is built with the same property list the query used, so only those
				// properties can be read from it.
				jHBAPorts[i] = JEV_HBAPortFactory.Create(jNaviObjs[i],strVectProperties);
	       }
	     }

	     return jHBAPorts;
	  }
	  
	  /** Method Implementation for EV_HasSPPort
	   *
	   */
	  public JEV_SPPort[] EV_HasSPPort(String[] strVectProperties)
	  {
		
	     JEV_SPPort[] jSPPorts = null;
	     INaviObject[] jNaviObjs = null;
	     // JEV_TargetMapEntry overrides this method and reaches this body only when
	     // IsCimomAtLeastVersion is false for 6.28.0.
	     jNaviObjs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasSPPort","EV_SPPort",strVectProperties));
	  
	     if (jNaviObjs != null && jNaviObjs.length != 0) {
	     
	       int count = jNaviObjs.length;
	       jSPPorts = new JEV_SPPort[count];
	       for (int i=0; i < count; i++) {
	    	   jSPPorts[i] = JEV_SPPortFactory.Create(jNaviObjs[i],strVectProperties);
	       }
	     }

	     return jSPPorts;
	  }

	  
	  public JEV_SPPort[] EV_HasSPPortPtr(String[] strVectProperties)
	  {
		
	     JEV_SPPort[] jSPPorts = null;
	     INaviObject[] jNaviObjs = null;
	     // Same steps as EV_HasSPPort, but through the EV_HasSPPortPtr association, which the
	     // subclass uses on CIMOMs that pass the 6.28.0 check.
	     jNaviObjs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasSPPortPtr","EV_SPPort",strVectProperties));
	  
	     if (jNaviObjs != null && jNaviObjs.length != 0) {
	     
	       int count = jNaviObjs.length;
	       jSPPorts = new JEV_SPPort[count];
	       for (int i=0; i < count; i++) {
	    	   jSPPorts[i] = JEV_SPPortFactory.Create(jNaviObjs[i],strVectProperties);
	       }
	     }

	     return jSPPorts;
	  }

	  
	  /** Method Implementation for EV_HasVirtualArray
	   *
	   */
	  public JEV_VirtualArray[] EV_HasVirtualArray(String[] strVectProperties)
	  {
		
	     JEV_VirtualArray[] jVirtualArrays = null;
	     INaviObject[] jNaviObjs = null;
	     // Same pattern for EV_VirtualArray objects linked by EV_HasVirtualArray; it also returns
	     // null when none are found.
	     jNaviObjs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasVirtualArray","EV_VirtualArray",strVectProperties));
	  
	     if (jNaviObjs != null && jNaviObjs.length != 0) {
	     
	       int count = jNaviObjs.length;
	       jVirtualArrays = new JEV_VirtualArray[count];
	       for (int i=0; i < count; i++) {
				jVirtualArrays[i] = JEV_VirtualArrayFactory.Create(jNaviObjs[i],strVectProperties);
	       }
	     }

	     return jVirtualArrays;
	  }

	  
	  public JEV_VirtualArrayFeature[] EV_HasParentFeature(String[] strVectProperties)
	  {
		
	     JEV_VirtualArrayFeature[] jVirtualArrayFeatures = null;
	     INaviObject[] jNaviObjs = null;
	     // Same pattern for EV_VirtualArrayFeature objects linked by EV_HasParentFeature, each
	     // wrapped by JEV_VirtualArrayFeatureFactory; it also returns null when none are found.
	     jNaviObjs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasParentFeature","EV_VirtualArrayFeature",strVectProperties));
	  
	     if (jNaviObjs != null && jNaviObjs.length != 0) {
	     
	       int count = jNaviObjs.length;
	       jVirtualArrayFeatures = new JEV_VirtualArrayFeature[count];
	       for (int i=0; i < count; i++) {
				jVirtualArrayFeatures[i] = JEV_VirtualArrayFeatureFactory.Create(jNaviObjs[i],strVectProperties);
	       }
	     }

	     return jVirtualArrayFeatures;
	  }


}
