package com.emc.navisphere.gui.plugins.mappedraid;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_LUNFactory;
import com.emc.navisphere.gui.wrappers.JNaviALU_ALUComponent;
import com.emc.navisphere.gui.wrappers.JNaviALU_ALUComponentFactory;

import java.util.ArrayList;

/**
 * Wraps one mapped RAID feature object and turns its properties and methods into typed calls.
 * Getters return their given default (false, 0 or 0L) when a property can't be read.
 */
public class MappedRAIDFeatureWrapper
{
	private INaviObject _naviObject = null;

	/**
	 * Filled on first call to getSubsystem and reused afterwards.
	 */
	private INaviObject _subsystem = null;


	/**
	 * MappedRAIDFeatureWrapper
	 * 
	 * 
	 * @param naviObject
	 *            INaviObject
	 */
	public MappedRAIDFeatureWrapper(INaviObject naviObject)
	{
		super();
		_naviObject = naviObject;
	}

	public INaviObject getObject()
	{
		return _naviObject;
	}

	/**
	 * getMappedRAIDFeatureID String get the Id of the feature instance.
	 * 
	 * @return MappedRAIDFeatureID
	 */
	public String getMappedRAIDFeatureID()
	{
		return MappedRAIDUtility.getProperty((CIMObject)_naviObject,
				"FeatureID");
	}

	/**
	 * isMappedRAIDSupported boolean get the boolean flag.
	 * 
	 * @return that shows whether MappedRAIDFeature is supported.
	 */
	public boolean isMappedRAIDSupported()
	{
		return MappedRAIDUtility.getProperty((CIMObject)_naviObject,		
				"IsALUSupported", false);
	}

	/**
	 * getNumALUs int get the number of configured ALUs.
	 * 
	 * @return that shows the number of configured ALUs.
	 */
	public int getNumALUs()
	{
		return MappedRAIDUtility.getProperty((CIMObject)_naviObject,		
				"NumberOfALUs", 0);
	}

	/**
	 * getMaxALUs int Get the maximum number of ALU volumes supported in this
	 * configuration.
	 * 
	 * @return that shows maxALUs.
	 */
	public int getMaxALUs()
	{
		return MappedRAIDUtility.getProperty((CIMObject)_naviObject,
				"MaxVolumes", 0);
	}

	/**
	 * getMaxComponentsPerALU int
	 * 
	 * @return that shows maxComponentsPerALU.
	 */
	public int getMaxComponentsPerALU()
	{
		return MappedRAIDUtility.getProperty((CIMObject)_naviObject,		
				"MaxComponentsPerALU", 0);
	}

	/**
	 * getMaxLUNsPerComponent int
	 * 
	 * @return that shows maxLUNsPerComponent.
	 */
	public int getMaxLUNsPerComponent()
	{
		return MappedRAIDUtility.getProperty((CIMObject)_naviObject,		
				"MaxLUNsPerComponent", 0);
	}

	/**
	 * getDefaultStripeElementSize long get the default stripe element size.
	 * 
	 * @return that shows default stripe element size.
	 */
	public long getDefaultStripeElementSize()
	{
		// Read as an unsigned integer, so the result is a long.
		return MappedRAIDUtility.getUIntProperty((CIMObject)_naviObject,
				"DefaultStripeElementSize", 0L);
	}

	/**
	 * getAvailableExpansionLUNs get a list of LUNs that can be used to expand
	 * the source LU. A candidate LUN must not be a snapshot-like object type,
	 * must have no user VA WWNs, must not be binding and must match the
	 * source LUN according to the expand type.
	 * 
	 * @param expandType
	 *            int
	 * @param sourceLU
	 *            MappedRAIDLUBaseWrapper
	 * @return JEV_LUN[]
	 */
	public JEV_LUN[] getAvailableExpansionLUNs(int expandType,
			MappedRAIDLUBaseWrapper sourceLU)
	{
		// Stays empty unless every earlier step succeeds, so the method returns an empty array
		// rather than null when no candidate qualifies.
		ArrayList list = new ArrayList(); // return list

		try
		{
			String[] propertyNameList = { "Capacity",
					"RAIDType",
					"DriveType",
					"DriveTypeList",
					"IsHighAvailability",
					"LUType",
					"WWN",
					"LUNNumber",
					"Name",
					"ObjectType",
					"IsFaulted",
					"IsTransitioning",
					"IsBinding",					
					"PercentRebuilt",
					"UserVAWWNs",
					"RAIDGroupID"};

			INaviObject[] navicandidateLUs = CIMAPI.NaviValuesToNaviObjects(
					_naviObject.associators("NaviALU_FeatureHasAvailableLUs",
							" ", propertyNameList));

			// get the sourceLUN from the sourceLU
			JEV_LUN sourceLUN = null;
			// For an ALU source, the LUN used for comparison is the first LUN of its last
			// component. That one LUN's RAID type and capacity stand for the whole ALU.
			if (sourceLU instanceof MappedRAIDALUWrapper)
			{
				JNaviALU_ALUComponent component = JNaviALU_ALUComponentFactory
						.Create(((MappedRAIDALUWrapper)sourceLU)
								.getLastComponent().getObject());

				sourceLUN = JEV_LUNFactory.Create(component.NaviALU_ComponentHasLUs(
												propertyNameList)[0]
												.getNaviObject());
			}
			else
			{
				sourceLUN = JEV_LUNFactory.Create(sourceLU.getObject());
			}

			// Expansion needs at least one candidate and a resolved source LUN. Otherwise the
			// empty list is returned.
			if ((navicandidateLUs != null) && (navicandidateLUs.length > 0)
					&& (sourceLUN != null))
			{

				// get source LU's raid type
				long sourceRAID = sourceLUN.RAIDType();
				long sourceCap = sourceLUN.Capacity();


				for (int j = 0; j < navicandidateLUs.length; j++)
				{
					int lutype = 0;
					// Defaults to -1 when ObjectType can't be read, so the candidate passes the
					// type filter below.
					lutype = MappedRAIDUtility.getProperty((CIMObject)navicandidateLUs[j],
							"ObjectType", -1);
					
					// object types 296 and 312 are never offered for expansion
					if ((lutype != 296)
							&& (lutype != 312))
					{
						// The cheap checks on raw properties run before a JEV_LUN wrapper is
						// built. The wrapper is built only for candidates that pass.
						if ( _isLUNAvailableAsExpansionLUN(navicandidateLUs[j]))
						{
							// check if the LUN is lun
							//instance through LUNFactory.
							JEV_LUN candidatelun = JEV_LUNFactory
									.Create(navicandidateLUs[j]);
							if (candidatelun != null)
							{
								if (_isLunAvailableBasedOnExpandType(
										candidatelun, expandType, sourceLUN,
										sourceRAID, sourceCap))
								{
									list.add(candidatelun);
								}
							}
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			// Candidates added before the exception are still returned.
			MappedRAIDUtility.handleException(e,
							"MappedRAIDFeatureWrapper.getUnusedLUNsForExpand");
		}
		if (null == list)
		{
			return null;
		}
		return (JEV_LUN[])list.toArray(new JEV_LUN[0]);
	}

	/**
	 * 
	 * @param candidateLUObject
	 * @return whether the candidate LU has no user VA WWNs and is not binding.
	 */
	private boolean _isLUNAvailableAsExpansionLUN(INaviObject candidateLUObject)
	{
		// Starts as available. If a property read throws, the value set so far is kept, so an
		// unreadable UserVAWWNs leaves the LU available.
		boolean isAvailable = true;
		try
		{
			INaviValue navivalue = candidateLUObject.getPropertyByName(
					"UserVAWWNs").getValue();
			INaviValue[] vawwns = navivalue.getAsArray();


			if (vawwns != null && vawwns.length > 0)
			{
				isAvailable = false;
			}
			boolean isbinding = MappedRAIDUtility.getProperty((CIMObject)candidateLUObject,		
					"IsBinding", false);			
			if (isbinding)
			{
				isAvailable = false;
			}

		}
		catch (Exception e)
		{

		}


		return isAvailable;
	}

	private boolean _isLunAvailableBasedOnExpandType(JEV_LUN candidatelun,
			int expandType, JEV_LUN sourceLUN, long sourceRAID, long sourceCap)
	{

		// get candidate LUN raid type and capacity


		long candidateCap = 0;
		int candidateRAID = 0;
		// If either read fails, the value stays 0 and the checks below still run on that 0.
		try
		{
			candidateCap = candidatelun.Capacity();
			candidateRAID = new Long(candidatelun.RAIDType()).intValue();

		}
		catch (Exception e)
		{
			MappedRAIDUtility.handleException(e,
							"MappedRAIDFeatureWrapper._isLunAvailableBasedOnExpandType");
		}

		// Both stay false unless the wrapped object is a MappedRAIDALUWrapper. In that case only
		// redundancy is compared.
		boolean candidateBaseIsRedundant = false;
		boolean sourceBaseIsRedundant = false;

		if (candidatelun.getNaviObject() instanceof MappedRAIDALUWrapper)
		{
			candidateBaseIsRedundant = MappedRAIDUtility.getProperty((CIMObject)
					(candidatelun.getNaviObject()),
					"IsRedundant", false);
		}
		if (sourceLUN.getNaviObject() instanceof MappedRAIDALUWrapper)
		{
			sourceBaseIsRedundant = MappedRAIDUtility.getProperty((CIMObject)
					(sourceLUN.getNaviObject()),		
					"IsRedundant", false);
		}

		boolean interimResult = false; // use this to save the calculation
		// each iteration

		interimResult = MappedRAIDUtility.getProperty((CIMObject)candidatelun
				.getNaviObject(), "IsHighAvailability", false)
				== MappedRAIDUtility.getProperty((CIMObject)sourceLUN
						.getNaviObject(),
						"IsHighAvailability", false);
		// The checks run in this order: high availability, identity, RAID 6, then the checks for
		// each expand type. The first mismatch rejects the candidate.
		if (!interimResult)
		{
			return false; // return if the high availability status is different
		}

		// Keeps the source from being offered as its own expansion.
		interimResult = !MappedRAIDUtility.isEqual(sourceLUN.getNaviObject(),
				candidatelun.getNaviObject()); // check if the objects are same
		if (!interimResult)
		{
			return false; // return if the two objects are the same.
		}

		if (candidateRAID == 6)
		{
			return false; // candidates of RAID type 6 are never used.
		}
		// Example for type 0: a 100-capacity RAID 5 source accepts only 100-capacity RAID 5
		// candidates with comparable drive types.
		if (expandType == 0)
		{
			// expand type 0: capacity and RAID type must match exactly
			if (!(candidateCap == sourceCap && candidateRAID == sourceRAID))
			{
				return false;
			}

			if (!DiskUtils.containsComparableDriveTypes(candidatelun
					.getNaviObject(), sourceLUN.getNaviObject()))
			{
				return false;
			}

		}
		// other expand types: check redundancy, drive types and RAID type 11
		else
		{
			// For other expand types, capacity and RAID type may differ but redundancy must match.
			if (candidateBaseIsRedundant != sourceBaseIsRedundant)
			{
				return false;
			}

			if (!DiskUtils.containsComparableDriveTypes(candidatelun
							.getNaviObject(), sourceLUN.getNaviObject()))
			{
				return false;
			}

			// RAID 11 pairs only with RAID 11, in both directions. A RAID 11 candidate needs a
			// RAID 11 source, and a RAID 11 source rejects any other type.
			if (candidateRAID == 11)
			{
				if (sourceRAID != 11L)
				{
					return false;
				}
			} // RAID type 11 may only be combined with RAID type 11
			else if (sourceRAID == 11L)
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * getALUs MappedRAIDALUWrapper[]
	 * 
	 * @return MappedRAIDALUWrapper[]
	 */
	public MappedRAIDALUWrapper[] getALUs()
	{
		// Stays null if the associator call returns null or throws, so callers must handle a null
		// result as well as an empty array.
		ArrayList list = null;

		try
		{
			INaviObject[] navigrouplist = CIMAPI.NaviValuesToNaviObjects(
					_naviObject.associators(
							"NaviALU_FeatureHasALUs",
							"NaviALU_ALU", null));
			if(null != navigrouplist)
				{
					list = new ArrayList();       
					for (int i = 0; i < navigrouplist.length; i++) 
					{ 
						list.add( new MappedRAIDALUWrapper(navigrouplist[i])); 
					}            
				}
		}
		catch (Exception e)
		{
			MappedRAIDUtility.handleException(e,
					"MappedRAIDFeatureWrapper.GetALUs");
		} 
		if(null == list)
		{
			return null;
		} 
		return (MappedRAIDALUWrapper[])list.toArray(new MappedRAIDALUWrapper[0]);
	}

	public INaviInstanceName getInstanceName()
	{
		return _naviObject.getInstanceName();
	}

	/**
	 * [CreateALU]Create a new ALU from the given LUs.
	 * 
	 * @return ErrorWrapper
	 */
	public ErrorWrapper createALU(String aluName,
			long alignmentOffset,
			long configuredUser,
			String masterLUN,
			long elementSize,
			boolean autoAssign,
			boolean autoTrespass,
			long defaultOwner,
			int expansionRate,
			boolean baseOverwrite,
			boolean componentExpansion,
			String[] LUList)
	{
		INaviValue result = null;
		INaviInstanceName InstanceName = null;

		INaviActualParameter nameActualParameter = new Param("Name", aluName);

		INaviActualParameter alignmentOffsetActualParameter = new Param(
				"AlignmentOffset", alignmentOffset);

		INaviActualParameter configuredUserActualParameter = new Param(
				"ConfiguredUser", configuredUser, true);

		INaviActualParameter masterLUNActualParameter = new Param(
				"MasterLUN", masterLUN);

		INaviActualParameter elementSizeActualParameter = new Param(
				"ElementSize", elementSize);

		INaviActualParameter autoAssignActualParameter = new Param(
				"AutoAssign", autoAssign);

		INaviActualParameter autoTrespassActualParameter = new Param(
				"AutoTrespass", autoTrespass);

		INaviActualParameter defaultOwnerActualParameter = new Param(
				"DefaultOwner", defaultOwner);

		INaviActualParameter expansionRateActualParameter = new Param(
				"ExpansionRate", expansionRate);

		INaviActualParameter baseOverwriteActualParameter = new Param(
				"BaseOverwrite", baseOverwrite);

		INaviActualParameter componentExpansionActualParameter = new Param(
				"ComponentExpansion", componentExpansion);

		
		// An empty LUList is sent as an empty array. A null LUList throws here, before any call is
		// made.
		Value[] values = new Value[LUList.length];
		for(int i=0; i< LUList.length; i++)
		{
			values[i] = new Value(LUList[i]);
		}

		INaviActualParameter LUListActualParameter = new Param(
				"LUList", values, "array");
		

		INaviActualParameter[] inputParamList = new INaviActualParameter[] {
				nameActualParameter, 
				alignmentOffsetActualParameter,
				configuredUserActualParameter,
				masterLUNActualParameter,
				elementSizeActualParameter,
				autoAssignActualParameter,
				autoTrespassActualParameter,
				defaultOwnerActualParameter,
				expansionRateActualParameter,
				baseOverwriteActualParameter,
				componentExpansionActualParameter,
				LUListActualParameter};

		ParamArrayList outputParamList = new ParamArrayList();
		CIMAPI instance = CIMAPI.getInstance();
        int timeout = instance.getTimeout();
        // CreateALU can run longer than other calls, so the shared CIMAPI timeout is raised for
        // this call only.
        instance.setTimeout( 600 );
		try
		{
			result = _naviObject.executeMethod("CreateALU",
					inputParamList, outputParamList);
		}
		finally
		{
			// Restores the previous timeout so later calls through the shared instance keep their
			// usual limit.
			instance.setTimeout( timeout );
		}
		return new ErrorWrapper(result);
	}


	/*
	 * canLUBeExpanded() - Checks whether the given LU can be expanded; the
	 * reason is returned in error[0].
	 */
	public boolean canLUBeExpanded(INaviObject expansionLUNObject,
							       String[] error,
								   boolean usedForExpansion)
	   {
		  final JNfxResourceManager mgr = new JNfxResourceManager("MappedRAID");

		  boolean isLUNExpansionEligible = false;
		  // error must have at least one element. Its first slot is cleared so a message from an
		  // earlier call can't leak into this result.
		  error[0] = null;
		  if(expansionLUNObject == null)
		  {
			 error[0] =  mgr.getString("MAPPED_RAID_INVALID_LU");
			 return false;
		  }
		  INaviValue v = null;
		  try 
		  {
			 // the LU is identified by its ALU id or its WWN
			 String oid = null;

			 // The server identifies an ALU by its ALUID and any other LU by its WWN. Both are
			 // passed as luWWN.
			 if(expansionLUNObject.classIsA("NaviALU_ALU"))
			 {
				 CIMObject cimO = (CIMObject)expansionLUNObject;               
				 oid = MappedRAIDUtility.getProperty(cimO,				 
						 "ALUID");
			 }
			 else
			 {
				 CIMObject cimO = (CIMObject)expansionLUNObject;               
				 oid = MappedRAIDUtility.getProperty(cimO,				 
						 "WWN");            	 
			 }		 

			 INaviActualParameter[] inputParamList = new INaviActualParameter[] {
			 				new Param("luWWN", oid),
					        new Param("UsedForExpansion", false) };
			 ParamArrayList outputParamList = new ParamArrayList();
			 v = _naviObject.executeMethod("CanLUBeExpanded",
							  inputParamList,
							  outputParamList);

			 ErrorWrapper retError = new ErrorWrapper(v);
			 if(!retError.getSuccess())
			 {
				if(retError.Why() != null && retError.Why().length() > 0)
				{
				   error[0] = retError.Why();
				}
				else
				{
				   error[0] = mgr.getString("MAPPED_RAID_INVALID_LU");
				}
				return false;
			 }
			 else
			 {
				// if the expansion LUN is a native LUN that is binding,
				// detect it locally here and show a specific error msg.
				if(expansionLUNObject.classIsA("EV_LUN"))
				{
				   // IsBinding is refreshed first so a cached value doesn't hide a bind that
				   // started after the last read.
				   expansionLUNObject.refreshProperties(new String[] { "IsBinding" });
				   boolean binding = MappedRAIDUtility.getProperty((CIMObject)expansionLUNObject, "IsBinding", false);
				   if(binding)
				   {
					  error[0] =  mgr.getString("MAPPED_RAID_CANNOT_EXPAND_LUN_IS_BINDING");
					  return false;
				   }
				}

				// Pick the eligibility flag and message pair according to usedForExpansion
				INaviActualParameter actualParam;
				INaviValue resultParamValue;
				// Expects exactly four outputs: an eligibility flag and message for plain use (0,
				// 1), then a flag and message for use as an expansion LU (2, 3). With any other
				// count the result stays false.
				if(outputParamList.size() == 4)
				{
				   if(usedForExpansion == false)
				   {
					  actualParam = (INaviActualParameter)outputParamList.get(0);
					  resultParamValue = actualParam.getValue();
					  isLUNExpansionEligible = resultParamValue.getAsBool();
					  actualParam = (INaviActualParameter)outputParamList.get(1);
					  resultParamValue = actualParam.getValue();
					  error[0] = resultParamValue.getAsString();
				   }
				   else
				   {
					  actualParam = (INaviActualParameter)outputParamList.get(2);
					  resultParamValue = actualParam.getValue();
					  isLUNExpansionEligible = resultParamValue.getAsBool();
					  actualParam = (INaviActualParameter)outputParamList.get(3);
					  resultParamValue = actualParam.getValue();
					  error[0] = resultParamValue.getAsString();
				   }
				}
			 }
		  }
		  catch(Exception e)
		  {
			 MappedRAIDUtility.handleException(e,
									 "MappedRAIDFeatureWrapper.canLUBeExpanded");
		  }
		  // Guarantees that a false result always comes with a non-empty message, falling back to
		  // the generic invalid-LU text.
		  if((!isLUNExpansionEligible) &&
			 (error[0] == null || error[0].length() == 0))
		  {
			 error[0] = mgr.getString("MAPPED_RAID_INVALID_LU");
		  }
		  return isLUNExpansionEligible;
	   }

	/*
	 * isLUClean() - Function Desc: Check if this LUN is clean otherwise format
	 * is necessary.
	 */
	public boolean isLUClean(INaviObject naviLUObject)
	{
		// Returns false for a null LU, a failed server call or an exception. Only a successful
		// IsLUClean result counts as clean.
		boolean isClean = false;

		if (naviLUObject == null)
		{
			return isClean;
		}

		INaviValue naviResultValue = null;

		try
		{
			// the LU is identified by its ALU id or its WWN
			String oid = null;

			if (naviLUObject.classIsA("NaviALU_ALU"))
			{
				CIMObject cimO = (CIMObject)naviLUObject;			
				oid = MappedRAIDUtility.getProperty(cimO,				
						"ALUID");
			}
			else
			{
				CIMObject cimO = (CIMObject)naviLUObject;
				oid = MappedRAIDUtility.getProperty(cimO,
						"WWN");
			}

			INaviActualParameter[] inputParamList = new INaviActualParameter[] { new Param(
					"luWWN", oid)};
			ParamArrayList outputParamList = new ParamArrayList();
			naviResultValue = _naviObject.executeMethod("IsLUClean",
							inputParamList,
							outputParamList);

			ErrorWrapper retError = new ErrorWrapper(naviResultValue);

			if (retError.getSuccess())
			{
				isClean = true;
			}

		}
		catch (Exception e)
		{
			MappedRAIDUtility.handleException(e,
							"MappedRAIDFeatureWrapper.isLUClean");
		}
		return isClean;
	}

	/**
	 * [SetProperties]Set properties required by the mapped RAID feature.
	 * 
	 * 
	 * @param defaultstripeelementsize
	 *            long
	 * @return ErrorWrapper
	 */
	public ErrorWrapper setProperties(long defaultstripeelementsize)
	{
		INaviValue result = null; 
		INaviInstanceName InstanceName = null;

		INaviActualParameter defaultstripeelementsizeActualParameter = new Param(
				"DefaultStripeElementSize",
				defaultstripeelementsize);

		INaviActualParameter[] inputParamList = new INaviActualParameter[] { defaultstripeelementsizeActualParameter, };

		ParamArrayList outputParamList = new ParamArrayList();

		// Sent without the extra timeout used by createALU. The outcome is reported only through
		// the returned ErrorWrapper.
		result = _naviObject.executeMethod("SetProperties",
				inputParamList, outputParamList);

		return new ErrorWrapper(result);
	}

	/**
     * Register a network observer
     * 
     * @param observerInfo CIMObserverProperty
     * @return INaviValue
     */
    public INaviValue registerNetworkObserver (CIMObserverProperty observerInfo)
    {
        return(_naviObject.registerNetworkObserver(observerInfo));
    }
    
	/**
     * Deregister a network observer
     * 
     * @param observerInfo CIMObserverProperty
     * @return INaviValue
     */
    public INaviValue deregisterNetworkObserver (CIMObserverProperty observerInfo)
    {
        return(_naviObject.deregisterNetworkObserver(observerInfo));
    }

    public void refreshProperties(String[] inNames) {
        _naviObject.refreshProperties(inNames);
    }

    public INaviObject getSubsystem()
    {
        // Looked up lazily. While no subsystem is found, the value stays null and the lookup is
        // repeated on the next call.
        if(_subsystem == null)
        {
            INaviValue[] assns = null;
            assns= _naviObject.associators(
                    "EV_HasFeature", "EV_Subsystem", null); 
            INaviObject[] assnsObjs = CIMAPI.NaviValuesToNaviObjects(assns);
            if(assnsObjs != null)
            {
                // Only the first associated subsystem is kept.
                _subsystem = assnsObjs[0];
            }
        }
        
        return(_subsystem);  
    }
}
