/*
 * Gives typed access to one remote object held in the inherited _naviObject, and every member
 * works through that object. Property getters read a named property, convert it, and log and
 * rethrow any failure. Method accessors build a Param for each argument and call executeMethod by
 * name. They turn a non-null return value into a JNavi_Error through WrapperUtility and
 * JNavi_ErrorFactory. CanLUBeExpanded and GetALUByWWN also copy named output parameters back into
 * one-element arrays passed by the caller. Association accessors fetch linked objects and wrap
 * each one with a factory, returning null when there are none.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Every accessor below goes through the _naviObject held by JEV_Feature. The four constructors
 * only forward their arguments to the matching super constructor.
 */
public class JNaviALU_ALUFeatureAuto extends JEV_Feature {
   // Instance constructors
   public JNaviALU_ALUFeatureAuto(INaviObject naviObject) {
      super(naviObject);
   }
   public JNaviALU_ALUFeatureAuto(INaviObject naviObject,
                                boolean supportsWeakInstanceLinks) {
      super(naviObject, supportsWeakInstanceLinks);
   }
   public JNaviALU_ALUFeatureAuto(INaviObject naviObject, 
                                String[] associatedClasses) {
      super(naviObject, associatedClasses);
   }
   public JNaviALU_ALUFeatureAuto(INaviObject naviObject, 
                                boolean supportsWeakInstanceLinks,
                                String[] associatedClasses) {
      super(naviObject, supportsWeakInstanceLinks, associatedClasses);
   }
	// Property accessors
	public String FeatureID() throws Exception
	{
		// The "unavailable" default is never returned. The read either assigns str1 or throws, and
		// the catch rethrows, so the caller gets the real value or an exception.
		String str1 = "unavailable";
		// testProperty runs before the try, so anything it throws skips the log below.
		testProperty("FeatureID");
		try
		{
			str1 = _naviObject.getPropertyByName("FeatureID").getValue().getAsString();
		}
		catch (Exception Ex1)
		{
			// Logs under the name NaviALU_ALUFeature and rethrows the original exception
			// unchanged. Every property getter in this class follows this read, log and rethrow
			// pattern.
			JNfxLog.ERROR("Exception detected obtaining property FeatureID in class " + "NaviALU_ALUFeature", "NaviALU_ALUFeature");
			throw Ex1;
		}
		return str1;
	}
	
	public boolean IsALUSupported() throws Exception
	{
		boolean fRetVal = false;
		testProperty("IsALUSupported");
		try
		{
			fRetVal = _naviObject.getPropertyByName("IsALUSupported").getValue().getAsBool();
		}
		catch (Exception Ex1)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsALUSupported in class " + "NaviALU_ALUFeature", "NaviALU_ALUFeature");
			throw Ex1;
		}
		return fRetVal;
	}
	
	public long MaxVolumes() throws Exception
	{
		long iRetVal = 0;
		testProperty("MaxVolumes");
		try
		{
			// The value is read with getAsInt and widened to the long return type.
			// MaxLUNsPerComponent, MaxComponentsPerALU and NumberOfALUs read their values the same
			// way.
			iRetVal = _naviObject.getPropertyByName("MaxVolumes").getValue().getAsInt();
		}
		catch (Exception Ex1)
		{
			JNfxLog.ERROR("Exception detected obtaining property MaxVolumes in class " + "NaviALU_ALUFeature", "NaviALU_ALUFeature");
			throw Ex1;
		}
		return iRetVal;
	}
	
	public long MaxLUNsPerComponent() throws Exception
	{
		long iRetVal = 0;
		testProperty("MaxLUNsPerComponent");
		try
		{
			iRetVal = _naviObject.getPropertyByName("MaxLUNsPerComponent").getValue().getAsInt();
		}
		catch (Exception Ex1)
		{
			JNfxLog.ERROR("Exception detected obtaining property MaxLUNsPerComponent in class " + "NaviALU_ALUFeature", "NaviALU_ALUFeature");
			throw Ex1;
		}
		return iRetVal;
	}
	
	public long MaxComponentsPerALU() throws Exception
	{
		long iRetVal = 0;
		testProperty("MaxComponentsPerALU");
		try
		{
			iRetVal = _naviObject.getPropertyByName("MaxComponentsPerALU").getValue().getAsInt();
		}
		catch (Exception Ex1)
		{
			JNfxLog.ERROR("Exception detected obtaining property MaxComponentsPerALU in class " + "NaviALU_ALUFeature", "NaviALU_ALUFeature");
			throw Ex1;
		}
		return iRetVal;
	}
	
	public long DefaultStripeElementSize() throws Exception
	{
		long iRetVal = 0;
		testProperty("DefaultStripeElementSize");
		try
		{
			// Unlike the other numeric getters, this one reads with getAsUInt. It is the same
			// property that SetProperties writes.
			iRetVal = _naviObject.getPropertyByName("DefaultStripeElementSize").getValue().getAsUInt();
		}
		catch (Exception Ex1)
		{
			JNfxLog.ERROR("Exception detected obtaining property DefaultStripeElementSize in class " + "NaviALU_ALUFeature", "NaviALU_ALUFeature");
			throw Ex1;
		}
		return iRetVal;
	}
	
	public long NumberOfALUs() throws Exception
	{
		long iRetVal = 0;
		testProperty("NumberOfALUs");
		try
		{
			iRetVal = _naviObject.getPropertyByName("NumberOfALUs").getValue().getAsInt();
		}
		catch (Exception Ex1)
		{
			JNfxLog.ERROR("Exception detected obtaining property NumberOfALUs in class " + "NaviALU_ALUFeature", "NaviALU_ALUFeature");
			throw Ex1;
		}
		return iRetVal;
	}
	
	// Method accessors
	public JNavi_Error CreateALU(
		String Name,
		long AlignmentOffset,
		long ConfiguredUser,
		String MasterLUN,
		long ElementSize,
		boolean AutoAssign,
		boolean AutoTrespass,
		long DefaultOwner,
		long ExpansionRate,
		boolean BaseOverwrite,
		boolean ComponentExpansion,
		String[] LUList,
		boolean PollAfterOperation) throws Exception
	{
		// retObj stays null when executeMethod returns no value, so a null result means no error
		// object came back.
		JNavi_Error retObj = null;
		INaviValue naviRetVal;
	   Param Param_Name = new Param("Name", Name);
	   Param Param_AlignmentOffset = new Param("AlignmentOffset", AlignmentOffset);
	   // Only ConfiguredUser is built with the extra true argument; every other Param here takes
	   // just a name and a value.
	   Param Param_ConfiguredUser = new Param("ConfiguredUser", ConfiguredUser, true);
	   Param Param_MasterLUN = new Param("MasterLUN", MasterLUN);

	   Param Param_ElementSize = new Param("ElementSize", ElementSize);

	   Param Param_AutoAssign = new Param("AutoAssign", AutoAssign);

	   Param Param_AutoTrespass = new Param("AutoTrespass", AutoTrespass);

	   Param Param_DefaultOwner = new Param("DefaultOwner", DefaultOwner);

	   Param Param_ExpansionRate = new Param("ExpansionRate", ExpansionRate);

	   Param Param_BaseOverwrite = new Param("BaseOverwrite", BaseOverwrite);

	   Param Param_ComponentExpansion = new Param("ComponentExpansion", ComponentExpansion);

	   // 'Array' case
	   Value[] arrval_LUList = new Value[LUList.length];
	   // Each LU string becomes its own Value, in order, all packed into one Param tagged "array".
	   // For example, {"a","b"} gives two Values. LUList must be non-null because its length is
	   // read, and an empty array sends an empty list.
	   for (int i = 0; i<LUList.length; i++) arrval_LUList[i] = new Value(LUList[i]);
	   Param Param_LUList = new Param("LUList", arrval_LUList, "array");

	   Param Param_PollAfterOperation = new Param("PollAfterOperation", PollAfterOperation);

	   // One slot per Param, 13 in all, filled in the same order the parameters are declared.
	   INaviActualParameter[] params = new INaviActualParameter[13];
	   params[0] = Param_Name;
	   params[1] = Param_AlignmentOffset;
	   params[2] = Param_ConfiguredUser;
	   params[3] = Param_MasterLUN;
	   params[4] = Param_ElementSize;

	   params[5] = Param_AutoAssign;

	   params[6] = Param_AutoTrespass;

	   params[7] = Param_DefaultOwner;

	   params[8] = Param_ExpansionRate;

	   params[9] = Param_BaseOverwrite;

	   params[10] = Param_ComponentExpansion;

	   params[11] = Param_LUList;

	   params[12] = Param_PollAfterOperation;

		ParamArrayList outputParams = new ParamArrayList();
		// Any exception from executeMethod itself passes straight to the caller without being
		// logged here. Only failures while converting the result are logged.
		naviRetVal = _naviObject.executeMethod("CreateALU",
	                                          params,
	                                          outputParams);
	   if (naviRetVal != null)
	   {
	      try
	      {
	         // The returned value is copied into a Navi_Error object and then wrapped by the
	         // factory. A failure at this step is logged under CreateALU and rethrown.
	         retObj = JNavi_ErrorFactory.Create(
	                                   WrapperUtility.CopyObjectFromValue(naviRetVal, "Navi_Error"), true);
	      }
	      catch (Exception Ex)
	      {
	         JNfxLog.ERROR("Exception generated in method CreateALU obtaining return result", "CreateALU");
	         throw Ex;
	      }
	   }
		return retObj;
	}
	
	/**
	 * Works like CreateALU but also sends Number, at index 9. BaseOverwrite, ComponentExpansion,
	 * LUList and PollAfterOperation each move up one slot, so the array grows to 14.
	 */
	public JNavi_Error CreateALUWithNumber(
		String Name,
		long AlignmentOffset,
		long ConfiguredUser,
		String MasterLUN,
		long ElementSize,
		boolean AutoAssign,
		boolean AutoTrespass,
		long DefaultOwner,
		long ExpansionRate,
		long Number,
		boolean BaseOverwrite,
		boolean ComponentExpansion,
		String[] LUList,
		boolean PollAfterOperation) throws Exception
	{
		JNavi_Error retObj = null;
		INaviValue naviRetVal;
	   Param Param_Name = new Param("Name", Name);
	   Param Param_AlignmentOffset = new Param("AlignmentOffset", AlignmentOffset);
	   Param Param_ConfiguredUser = new Param("ConfiguredUser", ConfiguredUser, true);
	   Param Param_MasterLUN = new Param("MasterLUN", MasterLUN);

	   Param Param_ElementSize = new Param("ElementSize", ElementSize);

	   Param Param_AutoAssign = new Param("AutoAssign", AutoAssign);

	   Param Param_AutoTrespass = new Param("AutoTrespass", AutoTrespass);

	   Param Param_DefaultOwner = new Param("DefaultOwner", DefaultOwner);

	   Param Param_ExpansionRate = new Param("ExpansionRate", ExpansionRate);

	   Param Param_Number = new Param("Number", Number);

	   Param Param_BaseOverwrite = new Param("BaseOverwrite", BaseOverwrite);

	   Param Param_ComponentExpansion = new Param("ComponentExpansion", ComponentExpansion);

	   // 'Array' case
	   Value[] arrval_LUList = new Value[LUList.length];
	   for (int i = 0; i<LUList.length; i++) arrval_LUList[i] = new Value(LUList[i]);
	   Param Param_LUList = new Param("LUList", arrval_LUList, "array");

	   Param Param_PollAfterOperation = new Param("PollAfterOperation", PollAfterOperation);

	   INaviActualParameter[] params = new INaviActualParameter[14];
	   params[0] = Param_Name;
	   params[1] = Param_AlignmentOffset;
	   params[2] = Param_ConfiguredUser;
	   params[3] = Param_MasterLUN;
	   params[4] = Param_ElementSize;

	   params[5] = Param_AutoAssign;

	   params[6] = Param_AutoTrespass;

	   params[7] = Param_DefaultOwner;

	   params[8] = Param_ExpansionRate;

	   params[9] = Param_Number;

	   params[10] = Param_BaseOverwrite;

	   params[11] = Param_ComponentExpansion;

	   params[12] = Param_LUList;

	   params[13] = Param_PollAfterOperation;

		ParamArrayList outputParams = new ParamArrayList();
		naviRetVal = _naviObject.executeMethod("CreateALUWithNumber",
	                                          params,
	                                          outputParams);
	   if (naviRetVal != null)
	   {
	      try
	      {
	         retObj = JNavi_ErrorFactory.Create(
	                                   WrapperUtility.CopyObjectFromValue(naviRetVal, "Navi_Error"), true);
	      }
	      catch (Exception Ex)
	      {
	         JNfxLog.ERROR("Exception generated in method CreateALUWithNumber obtaining return result", "CreateALUWithNumber");
	         throw Ex;
	      }
	   }
		return retObj;
	}
	
	/**
	 * Sends DefaultStripeElementSize as the only argument; this is the same property that
	 * DefaultStripeElementSize() reads back. Returns the converted error object, or null when no
	 * value comes back.
	 */
	public JNavi_Error SetProperties(long DefaultStripeElementSize) throws Exception
	{
		JNavi_Error retObj = null;
		INaviValue naviRetVal;
	   Param Param_DefaultStripeElementSize = new Param("DefaultStripeElementSize", DefaultStripeElementSize);

	   INaviActualParameter[] params = new INaviActualParameter[1];
	   params[0] = Param_DefaultStripeElementSize;

		ParamArrayList outputParams = new ParamArrayList();
		naviRetVal = _naviObject.executeMethod("SetProperties",
	                                          params,
	                                          outputParams);
	   if (naviRetVal != null)
	   {
	      try
	      {
	         retObj = JNavi_ErrorFactory.Create(
	                                   WrapperUtility.CopyObjectFromValue(naviRetVal, "Navi_Error"), true);
	      }
	      catch (Exception Ex)
	      {
	         JNfxLog.ERROR("Exception generated in method SetProperties obtaining return result", "SetProperties");
	         throw Ex;
	      }
	   }
		return retObj;
	}
	
	/**
	 * CanLUExpand, WhyNotExpand, CanLUGrow and WhyNotGrow are in-out slots. Element 0 of each is
	 * sent as input and is later overwritten from the output parameter of the same name.
	 */
	public JNavi_Error CanLUBeExpanded(
		String luWWN,
		boolean UsedForExpansion,
		boolean[] CanLUExpand,
		String[] WhyNotExpand,
		boolean[] CanLUGrow,
		String[] WhyNotGrow) throws Exception
	{
		JNavi_Error retObj = null;
		INaviValue naviRetVal;
	   Param Param_luWWN = new Param("luWWN", luWWN);
	   Param Param_UsedForExpansion = new Param("UsedForExpansion", UsedForExpansion);
	   // Each in-out array needs at least one element. An empty one throws
	   // ArrayIndexOutOfBoundsException here, before any remote call is made.
	   Param Param_CanLUExpand = new Param("CanLUExpand", CanLUExpand[0]);
	   Param Param_WhyNotExpand = new Param("WhyNotExpand", WhyNotExpand[0]);
	   Param Param_CanLUGrow = new Param("CanLUGrow", CanLUGrow[0]);
	   Param Param_WhyNotGrow = new Param("WhyNotGrow", WhyNotGrow[0]);

	   INaviActualParameter[] params = new INaviActualParameter[6];
	   params[0] = Param_luWWN;
	   params[1] = Param_UsedForExpansion;
	   params[2] = Param_CanLUExpand;
	   params[3] = Param_WhyNotExpand;
	   params[4] = Param_CanLUGrow;
	   params[5] = Param_WhyNotGrow;

		ParamArrayList outputParams = new ParamArrayList();
		naviRetVal = _naviObject.executeMethod("CanLUBeExpanded",
	                                          params,
	                                          outputParams);
	   if (naviRetVal != null)
	   {
	      try
	      {
	         retObj = JNavi_ErrorFactory.Create(
	                                   WrapperUtility.CopyObjectFromValue(naviRetVal, "Navi_Error"), true);
	      }
	      catch (Exception Ex)
	      {
	         JNfxLog.ERROR("Exception generated in method CanLUBeExpanded obtaining return result", "CanLUBeExpanded");
	         throw Ex;
	      }
	   }

	   // Copy out_parameter values back to the caller
	   INaviActualParameter[] naviRetParms = (INaviActualParameter[]) 
	      outputParams.toArray(new INaviActualParameter[outputParams.size()]);
	   // Output parameters are matched by exact name, and other names are ignored. A slot whose
	   // name never appears keeps the caller's value. This copy runs whether or not a return value
	   // arrived, so retObj can be null while the slots are still updated.
	   for (int i = 0; i < naviRetParms.length; i++)
	   {
	      if (naviRetParms[i] != null)
	      {
	         if(naviRetParms[i].getName().compareTo("CanLUExpand") == 0)
	         {
	            try
	            {
	               // An array-typed value gives only its first element; for example, a returned
	               // [true,false] sets CanLUExpand[0] to true. An empty array throws inside this
	               // try and ends in the catch below.
	               if (naviRetParms[i].getValue().getType().isArray())
	                  CanLUExpand[0] =
	                  	((
	                  	   naviRetParms[i].getValue().getAsArray())[0])
	                     .getAsBool();
	               else
	                  CanLUExpand[0] =
	                  	naviRetParms[i].getValue() .getAsBool();
	            }
	            catch (Exception Ex)
	            {
	               JNfxLog.ERROR("Exception retrieving output parameter CanLUExpand in method CanLUBeExpanded", "CanLUBeExpanded");
	               // On failure the slot is reset to false before rethrowing. Slots filled earlier
	               // in the loop keep their new values.
	               CanLUExpand[0] = false;
	               throw Ex;
	            }
	         }
	         if(naviRetParms[i].getName().compareTo("WhyNotExpand") == 0)
	         {
	            try
	            {
	               if (naviRetParms[i].getValue().getType().isArray())
	                  WhyNotExpand[0] =
	                  	((
	                  	   naviRetParms[i].getValue().getAsArray())[0])
	                     .getAsString();
	               else
	                  WhyNotExpand[0] =
	                  	naviRetParms[i].getValue() .getAsString();
	            }
	            catch (Exception Ex)
	            {
	               JNfxLog.ERROR("Exception retrieving output parameter WhyNotExpand in method CanLUBeExpanded", "CanLUBeExpanded");
	               // The string slots fall back to "unavailable" on failure, the same text the
	               // String property getters start from.
	               WhyNotExpand[0] = "unavailable";
	               throw Ex;
	            }
	         }
	         if(naviRetParms[i].getName().compareTo("CanLUGrow") == 0)
	         {
	            try
	            {
	               if (naviRetParms[i].getValue().getType().isArray())
	                  CanLUGrow[0] =
	                  	((
	                  	   naviRetParms[i].getValue().getAsArray())[0])
	                     .getAsBool();
	               else
	                  CanLUGrow[0] =
	                  	naviRetParms[i].getValue() .getAsBool();
	            }
	            catch (Exception Ex)
	            {
	               JNfxLog.ERROR("Exception retrieving output parameter CanLUGrow in method CanLUBeExpanded", "CanLUBeExpanded");
	               CanLUGrow[0] = false;
	               throw Ex;
	            }
	         }
	         if(naviRetParms[i].getName().compareTo("WhyNotGrow") == 0)
	         {
	            try
	            {
	               if (naviRetParms[i].getValue().getType().isArray())
	                  WhyNotGrow[0] =
	                  	((
	                  	   naviRetParms[i].getValue().getAsArray())[0])
	                     .getAsString();
	               else
	                  WhyNotGrow[0] =
	                  	naviRetParms[i].getValue() .getAsString();
	            }
	            catch (Exception Ex)
	            {
	               JNfxLog.ERROR("Exception retrieving output parameter WhyNotGrow in method CanLUBeExpanded", "CanLUBeExpanded");
	               WhyNotGrow[0] = "unavailable";
	               throw Ex;
	            }
	         }
	      }
	   }
		return retObj;
	}
	/**
	 * aluInstance is an in-out slot. Element 0 must be a non-null wrapper because its instance
	 * name is sent as input. It is replaced by the object the call returns.
	 */
	public JNavi_Error GetALUByWWN(
		String aluWWN,
		JNaviALU_ALU[] aluInstance) throws Exception
	{
		JNavi_Error retObj = null;
		INaviValue naviRetVal;
	   Param Param_aluWWN = new Param("aluWWN", aluWWN);
	   Param Param_aluInstance = new Param("aluInstance", 
	      aluInstance[0].getNaviObject().getInstanceName());

	   INaviActualParameter[] params = new INaviActualParameter[2];
	   params[0] = Param_aluWWN;
	   params[1] = Param_aluInstance;

		ParamArrayList outputParams = new ParamArrayList();
		naviRetVal = _naviObject.executeMethod("GetALUByWWN",
	                                          params,
	                                          outputParams);
	   if (naviRetVal != null)
	   {
	      try
	      {
	         retObj = JNavi_ErrorFactory.Create(
	                                   WrapperUtility.CopyObjectFromValue(naviRetVal, "Navi_Error"), true);
	      }
	      catch (Exception Ex)
	      {
	         JNfxLog.ERROR("Exception generated in method GetALUByWWN obtaining return result", "GetALUByWWN");
	         throw Ex;
	      }
	   }

	   // Copy out_parameter values back to the caller
	   INaviActualParameter[] naviRetParms = (INaviActualParameter[]) 
	      outputParams.toArray(new INaviActualParameter[outputParams.size()]);
	   for (int i = 0; i < naviRetParms.length; i++)
	   {
	      if (naviRetParms[i] != null)
	      {

	         if(naviRetParms[i].getName().compareTo("aluInstance") == 0)
	         {
	            try
	            {
	               // An array value replaces the slot only with its first object, and a null or
	               // empty array leaves the caller's wrapper as it was. A non-array value is
	               // wrapped directly.
	               if (naviRetParms[i].getValue().getType().isArray()) {
	                  INaviValue[] naviArr = naviRetParms[i].getValue().getAsArray();
	                  // Get the first only Object passed in
	                  // If no object, just leave aluInstance alone
	                  if ((naviArr != null) && (naviArr.length > 0)) {
   	                  aluInstance[0] =
   	                  	JNaviALU_ALUFactory.Create(
   	                  		naviRetParms[i].getValue().getAsArray()[0].getAsObject(), 
   	                  		true);
	                  }
	               } else
	                  aluInstance[0] =
	                  	JNaviALU_ALUFactory.Create(
	                  		naviRetParms[i].getValue().getAsObject(), 
	                  		true);
	            }
	            catch (Exception Ex)
	            {
	               JNfxLog.ERROR("Exception retrieving output parameter aluInstance in method GetALUByWWN", "GetALUByWWN");
	               // On failure the slot becomes null, not the original wrapper, before the
	               // exception is rethrown.
	               aluInstance[0] = null;
	               throw Ex;
	            }
	         }
	      }
	   }
		return retObj;
	}

	/**
	 * Sends waitTillComplete as the only argument. Returns the converted error object, or null
	 * when no value comes back.
	 */
	public JNavi_Error Poll(boolean waitTillComplete) throws Exception
	{
		JNavi_Error retObj = null;
		INaviValue naviRetVal;
	   Param Param_waitTillComplete = new Param("waitTillComplete", waitTillComplete);

	   INaviActualParameter[] params = new INaviActualParameter[1];
	   params[0] = Param_waitTillComplete;

		ParamArrayList outputParams = new ParamArrayList();
		naviRetVal = _naviObject.executeMethod("Poll",
	                                          params,
	                                          outputParams);
	   if (naviRetVal != null)
	   {
	      try
	      {
	         retObj = JNavi_ErrorFactory.Create(
	                                   WrapperUtility.CopyObjectFromValue(naviRetVal, "Navi_Error"), true);
	      }
	      catch (Exception Ex)
	      {
	         JNfxLog.ERROR("Exception generated in method Poll obtaining return result", "Poll");
	         throw Ex;
	      }
	   }
		return retObj;
	}
	
	public JNavi_Error PerformancePoll() throws Exception
	{
		JNavi_Error retObj = null;
		INaviValue naviRetVal;

	   // An empty array, not null, is passed because this method takes no arguments.
	   INaviActualParameter[] params = new INaviActualParameter[0];

		ParamArrayList outputParams = new ParamArrayList();
		naviRetVal = _naviObject.executeMethod("PerformancePoll",
	                                          params,
	                                          outputParams);
	   if (naviRetVal != null)
	   {
	      try
	      {
	         retObj = JNavi_ErrorFactory.Create(
	                                   WrapperUtility.CopyObjectFromValue(naviRetVal, "Navi_Error"), true);
	      }
	      catch (Exception Ex)
	      {
	         JNfxLog.ERROR("Exception generated in method PerformancePoll obtaining return result", "PerformancePoll");
	         throw Ex;
	      }
	   }
		return retObj;
	}
	
	/**
	 * Reads no output parameters; its only result is the converted return value, which is null
	 * when none arrives.
	 */
	public JNavi_Error IsLUClean(String luWWN) throws Exception
	{
		JNavi_Error retObj = null;
		INaviValue naviRetVal;
	   Param Param_luWWN = new Param("luWWN", luWWN);

	   INaviActualParameter[] params = new INaviActualParameter[1];
	   params[0] = Param_luWWN;

		ParamArrayList outputParams = new ParamArrayList();
		naviRetVal = _naviObject.executeMethod("IsLUClean",
	                                          params,
	                                          outputParams);
	   if (naviRetVal != null)
	   {
	      try
	      {
	         retObj = JNavi_ErrorFactory.Create(
	                                   WrapperUtility.CopyObjectFromValue(naviRetVal, "Navi_Error"), true);
	      }
	      catch (Exception Ex)
	      {
	         JNfxLog.ERROR("Exception generated in method IsLUClean obtaining return result", "IsLUClean");
	         throw Ex;
	      }
	   }
		return retObj;
	}
	
	// Association accessors	
	public JNaviALU_ALU[] NaviALU_FeatureHasALUs(String[] propertyList)
	{
		JNaviALU_ALU[] retObj = null;

		// Make Actual Call
	   INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(
	   	_naviObject.associators("NaviALU_FeatureHasALUs", "NaviALU_ALU", propertyList));
		// When there are no associated objects the method returns null, not an empty array, so
		// callers must check for null before reading the length.
		if (objects == null || objects.length == 0)
		{
			retObj= null;
		}
		else
		{
			int nObjects = objects.length;
			retObj = new JNaviALU_ALU[nObjects];
			for (int j = 0; j < nObjects; j++)
				retObj[j] = JNaviALU_ALUFactory.Create(objects[j], 
					propertyList);
		}
		return retObj;
	}
	
	/**
	 * Same pattern as NaviALU_FeatureHasALUs, but it follows NaviALU_FeatureHasCleanLUs to EV_LU
	 * objects and wraps them with JEV_LUFactory.
	 */
	public JEV_LU[] NaviALU_FeatureHasCleanLUs(String[] propertyList)
	{
		JEV_LU[] retObj = null;

		// Make Actual Call
	   INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(
	   	_naviObject.associators("NaviALU_FeatureHasCleanLUs", "EV_LU", propertyList));
		if (objects == null || objects.length == 0)
		{
			retObj= null;
		}
		else
		{
			int nObjects = objects.length;
			retObj = new JEV_LU[nObjects];
			for (int j = 0; j < nObjects; j++)
				retObj[j] = JEV_LUFactory.Create(objects[j], 
					propertyList);
		}
		return retObj;
	}
	
	/**
	 * Same pattern, following NaviALU_FeatureHasDirtyLUs to EV_LU objects; returns null when none
	 * are found.
	 */
	public JEV_LU[] NaviALU_FeatureHasDirtyLUs(String[] propertyList)
	{
		JEV_LU[] retObj = null;

		// Make Actual Call
	   INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(
	   	_naviObject.associators("NaviALU_FeatureHasDirtyLUs", "EV_LU", propertyList));
		if (objects == null || objects.length == 0)
		{
			retObj= null;
		}
		else
		{
			int nObjects = objects.length;
			retObj = new JEV_LU[nObjects];
			for (int j = 0; j < nObjects; j++)
				retObj[j] = JEV_LUFactory.Create(objects[j], 
					propertyList);
		}
		return retObj;
	}
	
	/**
	 * Same pattern, following NaviALU_FeatureHasAvailableLUs to EV_LU objects; returns null when
	 * none are found.
	 */
	public JEV_LU[] NaviALU_FeatureHasAvailableLUs(String[] propertyList)
	{
		JEV_LU[] retObj = null;

		// Make Actual Call
	   INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(
	   	_naviObject.associators("NaviALU_FeatureHasAvailableLUs", "EV_LU", propertyList));
		if (objects == null || objects.length == 0)
		{
			retObj= null;
		}
		else
		{
			int nObjects = objects.length;
			retObj = new JEV_LU[nObjects];
			for (int j = 0; j < nObjects; j++)
				retObj[j] = JEV_LUFactory.Create(objects[j], 
					propertyList);
		}
		return retObj;
	}
	
	/**
	 * Same pattern, following NaviALU_FeatureHasCurrentlyOwnedALUs to NaviALU_ALU objects wrapped
	 * by JNaviALU_ALUFactory.
	 */
	public JNaviALU_ALU[] NaviALU_FeatureHasCurrentlyOwnedALUs(String[] propertyList)
	{
		JNaviALU_ALU[] retObj = null;

		// Make Actual Call
	   INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(
	   	_naviObject.associators("NaviALU_FeatureHasCurrentlyOwnedALUs", "NaviALU_ALU", propertyList));
		if (objects == null || objects.length == 0)
		{
			retObj= null;
		}
		else
		{
			int nObjects = objects.length;
			retObj = new JNaviALU_ALU[nObjects];
			for (int j = 0; j < nObjects; j++)
				retObj[j] = JNaviALU_ALUFactory.Create(objects[j], 
					propertyList);
		}
		return retObj;
	}
}
