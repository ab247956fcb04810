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
 *	Java wrapper around the CIM object "EV_Subsystem".
 *  This is an automatically generated class.
 *
 * 	<p> 
 *  <b>Class Documentation:</b>
 *
 *	<p> SYNOPSIS
 *	<p>  EV_Subsystem is the top-level object that represents a storage
 *	 system.  It contains the data that applies to the entire subsystem and
 *	 the operations associated with this object.
 *

 *  @see         com.emc.navisphere.commapi.interfaces.INaviObject
 */


public class JEV_SubsystemAuto 
							extends JEV_Object
{


	/*===================================
	*				CONSTRUCTORS
	*===================================*/
	public JEV_SubsystemAuto(INaviObject naviObject)
	{
		// Passes straight to JEV_Object. This class declares no fields of its own.
		super(naviObject);
	}

	public JEV_SubsystemAuto(INaviObject naviObject, boolean hardReference)
	{
		// hardReference is forwarded unchanged to JEV_Object.
		super(naviObject, hardReference);
	}


	public JEV_SubsystemAuto(INaviObject naviObject, String [] needProps)
	{
		// needProps is forwarded unchanged to JEV_Object.
		super(naviObject, needProps);
	}

	public JEV_SubsystemAuto(INaviObject naviObject, boolean hardReference,
								String [] needProps)
	{
		// Both options are forwarded unchanged to JEV_Object.
		super(naviObject, hardReference, needProps);
	}




	/*===================================
	*				PROPERTIES
	*===================================*/
	/**
	 * <p> Filesystem accessible Identifier of the 
	 *			storage system.  This is unique among 
	 *			all other storage systems within the 
	 *			local addressing domain. Thus, it's unique
	 *			within the physical box, but there may be 
	 *			other storage systems tied to the same host 
	 *			that have the same name.
	 */

	public String Id()
			throws Exception
	{
		// Every failure below is rethrown, so this initial value is never returned to the caller.
		String retValue = "unavailable";
		// testProperty runs outside the try block, so anything it throws propagates without the
		// log line below.
		testProperty("Id");


		try {

				// The string must match the remote property name exactly. The same literal also
				// appears in the log message.
				retValue =  ( _naviObject.getPropertyByName("Id").getValue()
										 .getAsString() );

		} catch (Exception e) {

				// The original exception is rethrown unchanged, so callers see the same type the
				// value conversion produced.
				JNfxLog.ERROR("Exception detected obtaining property Id in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> IsSPSupported: Whether or not Service Processors are 
	 *		supported by this subsystem.
	 */

	public boolean IsSPSupported()
			throws Exception
	{
		// The default false is never returned; a failed read always ends in an exception.
		boolean retValue = false;
		testProperty("IsSPSupported");


		try {

				retValue =  ( _naviObject.getPropertyByName("IsSPSupported")
											 .getValue().getAsBool() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property IsSPSupported in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> NumberOfHostConnections: The number of Host Connections that 
	 *		can exist for this subsystem.
	 */

	public long NumberOfHostConnections()
			throws Exception
	{
		// Numeric properties are read with getAsUInt and returned as long. The default 0 is never
		// returned, because every failure is rethrown.
		long retValue = 0;
		testProperty("NumberOfHostConnections");


		try {

				retValue =  ( _naviObject.getPropertyByName("NumberOfHostConnections").
										getValue().getAsUInt() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property NumberOfHostConnections in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> NumberOfCabinets: The number of Cabinets that can
	 *		exist for this subsystem.
	 */

	public long NumberOfCabinets()
			throws Exception
	{
		long retValue = 0;
		testProperty("NumberOfCabinets");


		try {

				retValue =  ( _naviObject.getPropertyByName("NumberOfCabinets").
										getValue().getAsUInt() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property NumberOfCabinets in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> PollingFrequency: The seconds between attempts to discover 
	 *			changes in a subystem's state.
	 */

	public long PollingFrequency()
			throws Exception
	{
		// The value comes back as a plain count with no unit conversion applied here.
		long retValue = 0;
		testProperty("PollingFrequency");


		try {

				retValue =  ( _naviObject.getPropertyByName("PollingFrequency").
										getValue().getAsUInt() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property PollingFrequency in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> PollCount: The number of polls that have been executed on 
	 *		this subsystem.
	 */

	public long PollCount()
			throws Exception
	{
		// Read on every call; nothing is cached between calls.
		long retValue = 0;
		testProperty("PollCount");


		try {

				retValue =  ( _naviObject.getPropertyByName("PollCount").
										getValue().getAsUInt() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property PollCount in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> IsFaulted: Indicates if the subsystem is faulted or not.
	 */

	public boolean IsFaulted()
			throws Exception
	{
		boolean retValue = false;
		testProperty("IsFaulted");


		try {

				retValue =  ( _naviObject.getPropertyByName("IsFaulted").
										getValue().getAsBool() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property IsFaulted in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> IsTransitioning: Indicates if the subsystem is transitioning or 
	 *		not.
	 */

	public boolean IsTransitioning()
			throws Exception
	{
		boolean retValue = false;
		testProperty("IsTransitioning");


		try {

				retValue =  ( _naviObject.getPropertyByName("IsTransitioning").
										getValue().getAsBool() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property IsTransitioning in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> Status: The subsystem status.  The contents are 
	 *		determined by the subsystem state. 
	 */

	public String [] Status()
			throws Exception
	{
		// Stays null only if an exception is thrown, and in that case the method never returns.
		String[] retValue = null;
		testProperty("Status");


		try {

				// Elements are converted in order. One element that does not convert aborts the
				// whole read, so callers never get a partly filled array.
				INaviValue[] valArray = _naviObject.getPropertyByName("Status").getValue().getAsArray();

				// An empty property array yields an empty result, not null.
				retValue = new String[valArray.length];
				for (int i = 0; i < valArray.length; i++)
					retValue[i] = valArray[i].getAsString();


		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property Status in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> Name: The friendly name given to the storage system by the
	 *          user.
	 */

	public String Name()
			throws Exception
	{
		// The default "unavailable" is never returned; failures are rethrown.
		String retValue = "unavailable";
		testProperty("Name");


		try {

				retValue =  ( _naviObject.getPropertyByName("Name").
										getValue().getAsString() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property Name in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> UUIDBaseAddress: This is an offset value that is added to the 
	 *			host LUN ID to create the UUID that is assigned to each LUN.
	 */

	public long UUIDBaseAddress()
			throws Exception
	{
		// Read with getAsUInt like the other counts, with no offset applied in this wrapper.
		long retValue = 0;
		testProperty("UUIDBaseAddress");


		try {

				retValue =  ( _naviObject.getPropertyByName("UUIDBaseAddress").
										getValue().getAsUInt() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property UUIDBaseAddress in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> AutomaticDiskFormatting: This indicates whether or not automatic 
	 *		disk formatting is enabled.
	 */

	public boolean AutomaticDiskFormatting()
			throws Exception
	{
		boolean retValue = false;
		testProperty("AutomaticDiskFormatting");


		try {

				retValue =  ( _naviObject.getPropertyByName("AutomaticDiskFormatting").
										getValue().getAsBool() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property AutomaticDiskFormatting in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> IsSpecificDiskDownloadSupported: Specifies whether the 
	 *			subsystem firmware supports allowing the user to specify 
	 *			on which disks firmware code or configuration will be 
	 *			downloaded to.
	 */

	public boolean IsSpecificDiskDownloadSupported()
			throws Exception
	{
		boolean retValue = false;
		testProperty("IsSpecificDiskDownloadSupported");


		try {

				retValue =  ( _naviObject.getPropertyByName("IsSpecificDiskDownloadSupported").
										getValue().getAsBool() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property IsSpecificDiskDownloadSupported in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> IsWarmRebootSupported: Specifies whether the subsystem firmware 
	 *			supports "warm reboot".
	 */

	public boolean IsWarmRebootSupported()
			throws Exception
	{
		boolean retValue = false;
		testProperty("IsWarmRebootSupported");


		try {

				retValue =  ( _naviObject.getPropertyByName("IsWarmRebootSupported").
										getValue().getAsBool() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property IsWarmRebootSupported in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> IsEnhancedBindSupported: Specifies whether or not the 
	 *			subsystem firmware supports the Enhanced Bind 
	 *			featuretype.
	 */

	public boolean IsEnhancedBindSupported()
			throws Exception
	{
		boolean retValue = false;
		testProperty("IsEnhancedBindSupported");


		try {

				retValue =  ( _naviObject.getPropertyByName("IsEnhancedBindSupported").
										getValue().getAsBool() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property IsEnhancedBindSupported in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> IsRaid3OnNTSupported: Specifies whether or not RAID 3 can 
	 *			be configured on Windows NT or not.
	 */

	public boolean IsRaid3OnNTSupported()
			throws Exception
	{
		boolean retValue = false;
		testProperty("IsRaid3OnNTSupported");


		try {

				retValue =  ( _naviObject.getPropertyByName("IsRaid3OnNTSupported").
										getValue().getAsBool() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property IsRaid3OnNTSupported in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> IsHi5RAIDTypeSupported: Returns TRUE if the subsystem software 
	 *		supports the Hi5 RAID type.
	 */

	public boolean IsHi5RAIDTypeSupported()
			throws Exception
	{
		boolean retValue = false;
		testProperty("IsHi5RAIDTypeSupported");


		try {

				retValue =  ( _naviObject.getPropertyByName("IsHi5RAIDTypeSupported").
										getValue().getAsBool() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property IsHi5RAIDTypeSupported in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> IsFrontEndSpeedSupported: Returns TRUE if the subsystem software 
	 *		supports front end speed settings.
	 */

	public boolean IsFrontEndSpeedSupported()
			throws Exception
	{
		boolean retValue = false;
		testProperty("IsFrontEndSpeedSupported");


		try {

				retValue =  ( _naviObject.getPropertyByName("IsFrontEndSpeedSupported").
										getValue().getAsBool() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property IsFrontEndSpeedSupported in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> IsHiddenLunSupported: Returns TRUE if the subsystem software 
	 *		supports hidden LUNs.
	 */

	public boolean IsHiddenLunSupported()
			throws Exception
	{
		boolean retValue = false;
		testProperty("IsHiddenLunSupported");


		try {

				retValue =  ( _naviObject.getPropertyByName("IsHiddenLunSupported").
										getValue().getAsBool() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property IsHiddenLunSupported in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> IsPNRSupported: Returns TRUE if the subsystem software 
	 *		supports Persistent Name Reservation. 
	 */

	public boolean IsPNRSupported()
			throws Exception
	{
		boolean retValue = false;
		testProperty("IsPNRSupported");


		try {

				retValue =  ( _naviObject.getPropertyByName("IsPNRSupported").
										getValue().getAsBool() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property IsPNRSupported in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> IsLUNZSupported: Returns TRUE if the subsystem software 
	 *		supports LUNZ. 
	 */

	public boolean IsLUNZSupported()
			throws Exception
	{
		boolean retValue = false;
		testProperty("IsLUNZSupported");


		try {

				retValue =  ( _naviObject.getPropertyByName("IsLUNZSupported").
										getValue().getAsBool() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property IsLUNZSupported in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> Is64BitDriveCapacitySupported: Indicates whether or not the 
	 *		subsystem supports 64 bit drive capacities.
	 */

	public boolean Is64BitDriveCapacitySupported()
			throws Exception
	{
		boolean retValue = false;
		testProperty("Is64BitDriveCapacitySupported");


		try {

				retValue =  ( _naviObject.getPropertyByName("Is64BitDriveCapacitySupported").
										getValue().getAsBool() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property Is64BitDriveCapacitySupported in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * Reads the IsProactiveSparingSupported property as a boolean, with the same read, log and
	 * rethrow pattern as the getters above.
	 */
	public boolean IsProactiveSparingSupported()
			throws Exception
	{
		boolean retValue = false;
		testProperty("IsProactiveSparingSupported");


		try {

				retValue =  ( _naviObject.getPropertyByName("IsProactiveSparingSupported").
										getValue().getAsBool() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property IsProactiveSparingSupported in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> IsPhase4FlareSupported: Indicates whether or not the 
	 *		subsystem firmware supports Phase 4 Flare enhancements.
	 */

	public boolean IsPhase4FlareSupported()
			throws Exception
	{
		boolean retValue = false;
		testProperty("IsPhase4FlareSupported");


		try {

				retValue =  ( _naviObject.getPropertyByName("IsPhase4FlareSupported").
										getValue().getAsBool() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property IsPhase4FlareSupported in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> SubsystemType: The type of the subsystem.
	 */

	public long SubsystemType()
			throws Exception
	{
		long retValue = 0;
		testProperty("SubsystemType");


		try {

				retValue =  ( _naviObject.getPropertyByName("SubsystemType").
										getValue().getAsUInt() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property SubsystemType in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> NaviSubsystemType: The Navisphere type of the subsystem.
	 */

	public long NaviSubsystemType()
			throws Exception
	{
		long retValue = 0;
		testProperty("NaviSubsystemType");


		try {

				retValue =  ( _naviObject.getPropertyByName("NaviSubsystemType").
										getValue().getAsUInt() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property NaviSubsystemType in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * Reads NumberOfFeatures as an unsigned value into a long. Failures are logged and rethrown.
	 */
	public long NumberOfFeatures()
			throws Exception
	{
		long retValue = 0;
		testProperty("NumberOfFeatures");


		try {

				retValue =  ( _naviObject.getPropertyByName("NumberOfFeatures").
										getValue().getAsUInt() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property NumberOfFeatures in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * Reads NumberOfArrayFeatures as an unsigned value into a long. Failures are logged and
	 * rethrown.
	 */
	public long NumberOfArrayFeatures()
			throws Exception
	{
		long retValue = 0;
		testProperty("NumberOfArrayFeatures");


		try {

				retValue =  ( _naviObject.getPropertyByName("NumberOfArrayFeatures").
										getValue().getAsUInt() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property NumberOfArrayFeatures in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> IsLUNNamingSupported: Returns TRUE if the subsystem software 
	 *		supports LUN naming. 
	 */

	public boolean IsLUNNamingSupported()
			throws Exception
	{
		boolean retValue = false;
		testProperty("IsLUNNamingSupported");


		try {

				retValue =  ( _naviObject.getPropertyByName("IsLUNNamingSupported").
										getValue().getAsBool() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property IsLUNNamingSupported in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> NumberOfConnectedEVServers: Indicates the number of live 
	 *		Navi server connections.
	 */

	public long NumberOfConnectedEVServers()
			throws Exception
	{
		long retValue = 0;
		testProperty("NumberOfConnectedEVServers");


		try {

				retValue =  ( _naviObject.getPropertyByName("NumberOfConnectedEVServers").
										getValue().getAsUInt() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property NumberOfConnectedEVServers in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> ReceivedEventLogs: This indicates whether event log 
	 *		class observers were registered for the current 
	 *		instance of the subsystem
	 */

	public boolean ReceivedEventLogs()
			throws Exception
	{
		boolean retValue = false;
		testProperty("ReceivedEventLogs");


		try {

				retValue =  ( _naviObject.getPropertyByName("ReceivedEventLogs").
										getValue().getAsBool() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property ReceivedEventLogs in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> IsRemote: Indicates whether this subsystem is a remote subsystem 
	 *		or not.
	 */

	public boolean IsRemote()
			throws Exception
	{
		boolean retValue = false;
		testProperty("IsRemote");


		try {

				retValue =  ( _naviObject.getPropertyByName("IsRemote").
										getValue().getAsBool() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property IsRemote in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> WWN: The World Wide Name of the storage system.
	 *
	 */

	public String WWN()
			throws Exception
	{
		String retValue = "unavailable";
		testProperty("WWN");


		try {

				retValue =  ( _naviObject.getPropertyByName("WWN").
										getValue().getAsString() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property WWN in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> IsDiskFormattingSupported: Returns TRUE if the subsystem software 
	 *			supports disk formatting.
	 */

	public boolean IsDiskFormattingSupported()
			throws Exception
	{
		boolean retValue = false;
		testProperty("IsDiskFormattingSupported");


		try {

				retValue =  ( _naviObject.getPropertyByName("IsDiskFormattingSupported").
										getValue().getAsBool() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property IsDiskFormattingSupported in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * Reads ModelNumber as a number. ModelNumberString exposes a separate string property.
	 */
	public long ModelNumber()
			throws Exception
	{
		long retValue = 0;
		testProperty("ModelNumber");


		try {

				retValue =  ( _naviObject.getPropertyByName("ModelNumber").
										getValue().getAsUInt() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property ModelNumber in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * Reads ModelNumberString as a string. It is fetched independently of ModelNumber.
	 */
	public String ModelNumberString()
			throws Exception
	{
		String retValue = "unavailable";
		testProperty("ModelNumberString");


		try {

				retValue =  ( _naviObject.getPropertyByName("ModelNumberString").
										getValue().getAsString() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property ModelNumberString in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * Reads NaviModelNumber as an unsigned value into a long.
	 */
	public long NaviModelNumber()
			throws Exception
	{
		long retValue = 0;
		testProperty("NaviModelNumber");


		try {

				retValue =  ( _naviObject.getPropertyByName("NaviModelNumber").
										getValue().getAsUInt() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property NaviModelNumber in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * Reads NaviModelNumberString as a string, independently of NaviModelNumber.
	 */
	public String NaviModelNumberString()
			throws Exception
	{
		String retValue = "unavailable";
		testProperty("NaviModelNumberString");


		try {

				retValue =  ( _naviObject.getPropertyByName("NaviModelNumberString").
										getValue().getAsString() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property NaviModelNumberString in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * Reads SupportedFeatures as an array, converting each element with getAsUInt. One failing
	 * element aborts the whole read.
	 */
	public long [] SupportedFeatures()
			throws Exception
	{
		long[] retValue = null;
		testProperty("SupportedFeatures");


		try {

				INaviValue[] valArray = _naviObject.getPropertyByName("SupportedFeatures").getValue().getAsArray();

				// An empty property array yields an empty long array, not null.
				retValue = new long[valArray.length];
				for (int i = 0; i < valArray.length; i++)
					retValue[i] = valArray[i].getAsUInt();


		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property SupportedFeatures in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * Reads SupportedArrayFeatures the same way as SupportedFeatures, from its own property.
	 */
	public long [] SupportedArrayFeatures()
			throws Exception
	{
		long[] retValue = null;
		testProperty("SupportedArrayFeatures");


		try {

				INaviValue[] valArray = _naviObject.getPropertyByName("SupportedArrayFeatures").getValue().getAsArray();

				retValue = new long[valArray.length];
				for (int i = 0; i < valArray.length; i++)
					retValue[i] = valArray[i].getAsUInt();


		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property SupportedArrayFeatures in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * ServerIPAddresses is read as one string, not as an array of strings.
	 */
	public String ServerIPAddresses()
			throws Exception
	{
		String retValue = "unavailable";
		testProperty("ServerIPAddresses");


		try {

				retValue =  ( _naviObject.getPropertyByName("ServerIPAddresses").
										getValue().getAsString() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property ServerIPAddresses in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> IsDegradedMode: This subsystem is in degraded mode.  
	 *		That is, only one storage processor 
	 *		is working.
	 */

	public boolean IsDegradedMode()
			throws Exception
	{
		boolean retValue = false;
		testProperty("IsDegradedMode");


		try {

				retValue =  ( _naviObject.getPropertyByName("IsDegradedMode").
										getValue().getAsBool() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property IsDegradedMode in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> IsX1LiteNonHA: Indicates whether the subsystem is 
	 *		an X1 Lite non-HA configuration.
	 */

	public boolean IsX1LiteNonHA()
			throws Exception
	{
		boolean retValue = false;
		testProperty("IsX1LiteNonHA");


		try {

				retValue =  ( _naviObject.getPropertyByName("IsX1LiteNonHA").
										getValue().getAsBool() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property IsX1LiteNonHA in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> IsNonHA: Indicates whether the subsystem is non-HA 
	 *		configured (that is, it has 1 controller)
	 */

	public boolean IsNonHA()
			throws Exception
	{
		boolean retValue = false;
		testProperty("IsNonHA");


		try {

				retValue =  ( _naviObject.getPropertyByName("IsNonHA").
										getValue().getAsBool() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property IsNonHA in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> AreDiskPartitionsUsed: Indicates whether the system is 
	 *		using partitions on the disks.
	 */

	public boolean AreDiskPartitionsUsed()
			throws Exception
	{
		boolean retValue = false;
		testProperty("AreDiskPartitionsUsed");


		try {

				retValue =  ( _naviObject.getPropertyByName("AreDiskPartitionsUsed").
										getValue().getAsBool() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property AreDiskPartitionsUsed in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> IsFlareInDegradedMode: Indicates whether the subsystem 
	 *		is in a mode that does not support some Flare code 
	 *		features.
	 */

	public boolean IsFlareInDegradedMode()
			throws Exception
	{
		boolean retValue = false;
		testProperty("IsFlareInDegradedMode");


		try {

				retValue =  ( _naviObject.getPropertyByName("IsFlareInDegradedMode").
										getValue().getAsBool() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property IsFlareInDegradedMode in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> StatsLoggingStartTime: The start time of statistics
	 *								logging for this subsystem.
	 */

	public double StatsLoggingStartTime()
			throws Exception
	{
		// Read with getAsDouble. The default 0 is never returned, because failures are rethrown.
		double retValue = 0;
		testProperty("StatsLoggingStartTime");


		try {

				retValue =  ( _naviObject.getPropertyByName("StatsLoggingStartTime").
										getValue().getAsDouble() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property StatsLoggingStartTime in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> StatsLoggingCurrentTime: The current time of statistics
	 *								logging for this subsystem.
	 */

	public double StatsLoggingCurrentTime()
			throws Exception
	{
		// Read with getAsDouble, independently of StatsLoggingStartTime, so the two values come
		// from separate remote reads.
		double retValue = 0;
		testProperty("StatsLoggingCurrentTime");


		try {

				retValue =  ( _naviObject.getPropertyByName("StatsLoggingCurrentTime").
										getValue().getAsDouble() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property StatsLoggingCurrentTime in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> IsRAID6TypeSupported: Indicates whether or not RAID 6 is supported by the subsystem firmware.
	 *		
	 */

	public boolean IsRAID6TypeSupported()
			throws Exception
	{
		boolean retValue = false;
		testProperty("IsRAID6TypeSupported");


		try {

				retValue =  ( _naviObject.getPropertyByName("IsRAID6TypeSupported").
										getValue().getAsBool() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property IsRAID6TypeSupported in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> IsIPV6Supported: Indicates whether or not IPV6 is supported by the subsystem.
	 */

	public boolean IsIPV6Supported()
			throws Exception
	{
		boolean retValue = false;
		testProperty("IsIPV6Supported");


		try {

				retValue =  ( _naviObject.getPropertyByName("IsIPV6Supported").
										getValue().getAsBool() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property IsIPV6Supported in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> IsFlexPortHardwareSupported: Indicates whether or not FC-ISCSI Flex ports 
	 * 			are supported by the subsystem hardware.
	 */

	public boolean IsFlexPortHardwareSupported()
			throws Exception
	{
		boolean retValue = false;
		testProperty("IsFlexPortHardwareSupported");


		try {

				retValue =  ( _naviObject.getPropertyByName("IsFlexPortHardwareSupported").
										getValue().getAsBool() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property IsFlexPortHardwareSupported in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/**
	 * <p> IsAlertEnabled: Reflects the value of the user's Alert Setting.
	 */

	public boolean IsAlertEnabled()
			throws Exception
	{
		boolean retValue = false;
		testProperty("IsAlertEnabled");


		try {

				retValue =  ( _naviObject.getPropertyByName("IsAlertEnabled").
										getValue().getAsBool() );

		} catch (Exception e) {

				JNfxLog.ERROR("Exception detected obtaining property IsAlertEnabled in "
						+ "class EV_Subsystem", "EV_Subsystem"); 
				throw e;
		}
		return retValue;
	}




	/*===================================
	*				METHODS
	*===================================*/

	/**
	 * This method GetFactoryType of the class, EV_Subsystem.  It contains one output
	 * parameter of type boolean and a return result of type JEV_ERROR.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > Returns the factory type.
	 *
	 *
	 * @param		clientFlag	The indicator to return the factory type used to build the client-side
	 * 				 or server-side objects.
	 * 				<br>  As an INPUT a  boolean.
	 * 				<br>  As an OUTPUT a boolean.
	 * 
	 *
	 *
	 *
	 * @return 		<br> JEV_ERROR.  See return result documentation.
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public JEV_ERROR GetFactoryType(
										boolean [] clientFlag)
				throws Exception
	{
		    // declare local variables
			JEV_ERROR objReturn = null;
		    // clientFlag is an in/out holder. Element 0 is sent as the input and overwritten with
		    // the output, so the array needs at least one element, or the call fails before
		    // reaching the server.
		    INaviValue inaviReturn;

		    // get the marshalled input parameters
			
			Param params_0 = new Param ("clientTrueServerFalse", clientFlag[0] );

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				params_0
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    // executeMethod fills list_out with the output parameters. A null return value is not
		    // treated as a failure: objReturn stays null and the outputs are still parsed.
		    inaviReturn = _naviObject.executeMethod("GetFactoryType",naviParams, list_out);
			
			// get the Return Result
			if (inaviReturn != null) {
				// The return result is converted before any output is read. If this conversion
				// throws, clientFlag is left exactly as the caller passed it.
				try {
					// EV_ERROR results go through WrapperUtility.CopyObjectFromValue, while the
					// device, feature and server results further down use getAsObject directly.
					objReturn = JEV_ERRORFactory.Create(
						WrapperUtility.CopyObjectFromValue(inaviReturn,"EV_ERROR"), true);

				} catch (Exception e2) {
					JNfxLog.ERROR("Exception generated in method GetFactoryType" +
						"obtaining return result", "GetFactoryType");
					throw e2;
				}
			}

		    // parse all the non-input parameters
			
		    INaviActualParameter[]  resultList =
			    	(INaviActualParameter[])list_out.toArray(
				      new INaviActualParameter[list_out.size()]);

			for (int i=0; i<resultList.length;i++)
			{
				// Output entries are matched by wire name, so "clientTrueServerFalse" here must
				// equal the name given to the input Param. A null or unmatched entry is skipped,
				// and clientFlag[0] then keeps the value the caller passed in.
				if (resultList[ i ] != null  &&  
					resultList[ i ].getName().compareTo(
						"clientTrueServerFalse") == 0)
				{
				    try
				    {
						// An output value may arrive wrapped in an array. Only its first element
						// is used, and an empty array throws into the catch below.
						if (resultList[ i ].getValue().getType().isArray())
							clientFlag[0] = resultList[ i ].getValue().
								getAsArray()[ 0 ].getAsBool();
						else
							clientFlag[0] = resultList[ i ].getValue().
								getAsBool();
				    }
				    catch (Exception e2)
				    {
						JNfxLog.ERROR("Exception retrieving output parameter " + 
							"clientTrueServerFalse" +
							" in method GetFactoryType" , "GetFactoryType");
						// The holder is reset to false before rethrowing, so a caller that catches
						// the exception sees false rather than its own input value.
						clientFlag[0]= false;
						throw e2;
				    }
				}
			} 
		    // convert to java and return
		    return objReturn;
	} 




	/**
	 * This method SetPollingFrequency of the class, EV_Subsystem.  It contains 
	 * no return result or output parameters.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > Sets the calling interval to use when discovering state changes in the 
	 * 				subsystem. 
	 *
	 *
	 * @param		frequency	Number of seconds between asynchronous idle calls that causes
	 * 				 state changes in the subsystem to be discovered. 
	 * 				<br>  As an INPUT a  long.
	 * 
	 *
	 * @return 		none
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public void SetPollingFrequency(
										long _frequency)
				throws Exception
	{
		    // get the marshalled input parameters
			
			Param params_0 = new Param ("frequency", _frequency );

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				params_0
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    // No result is read. list_out is created only because executeMethod takes it.
		    _naviObject.executeMethod("SetPollingFrequency",naviParams, list_out);
	} 




	/**
	 * This method Poll of the class, EV_Subsystem.  It contains two output
	 * parameters of type string, string and a return result of type JEV_ERROR.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > Requests a poll of the subsystem.
	 *
	 *
	 * @param		ignoreFrequency	<b> True </b>  means that you want to ignore the interval
	 * 				 specified in the SetPollingFrequency() call and poll the subsystem when
	 * 				 this method is called.
	 * 				 <br/>  <br/> <b> False </b> specifies that this method will only do a poll
	 * 				 when setting of SetPollingFrequency() says a poll should happen.
	 * 				<br>  As an INPUT a  boolean.
	 * 
	 * @param		forceHardwarePoll	True specifies forcing a hardware poll that includes all the devices.
	 * 				<br>  As an INPUT a  boolean.
	 * 
	 * @param		hostName	The name of the host that has just had an elemental poll done.
	 * 				 When calling this function manually, pass in an empty string.
	 * 				<br>  As an INPUT a  string.
	 * 				<br>  As an OUTPUT a string.
	 * 
	 * @param		deviceName	The name of a specific disk device that should have a poll done on (or empty string).
	 * 				<br>  As an INPUT a  string.
	 * 				<br>  As an OUTPUT a string.
	 * 
	 *
	 *
	 *
	 * @return 		<br> JEV_ERROR.  See return result documentation.
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public JEV_ERROR Poll(
										boolean _ignoreFrequency
										,
										boolean _forceHardwarePoll
										,
										String [] hostName
										,
										String [] deviceName)
				throws Exception
	{
		    // declare local variables
			JEV_ERROR objReturn = null;
		    // hostName and deviceName are in/out holders. Element 0 of each is sent before the
		    // call and may be replaced after it, so both arrays need at least one element.
		    INaviValue inaviReturn;

		    // get the marshalled input parameters
			
			Param params_0 = new Param ("ignoreFrequency", _ignoreFrequency );

			
			Param params_1 = new Param ("forceHardwarePoll", _forceHardwarePoll );

			
			Param params_2 = new Param ("hostName", hostName[0] );

			
			Param params_3 = new Param ("deviceName", deviceName[0] );

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				params_0,
				params_1,
				params_2,
				params_3
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    // If building the JEV_ERROR below throws, neither holder is updated, because outputs
		    // are parsed only afterwards.
		    inaviReturn = _naviObject.executeMethod("Poll",naviParams, list_out);
			
			// get the Return Result
			if (inaviReturn != null) {
				try {
					objReturn = JEV_ERRORFactory.Create(
						WrapperUtility.CopyObjectFromValue(inaviReturn,"EV_ERROR"), true);

				} catch (Exception e2) {
					JNfxLog.ERROR("Exception generated in method Poll" +
						"obtaining return result", "Poll");
					throw e2;
				}
			}

		    // parse all the non-input parameters
			
		    INaviActualParameter[]  resultList =
			    	(INaviActualParameter[])list_out.toArray(
				      new INaviActualParameter[list_out.size()]);

			// Each output entry is tested against both names independently. If the server sends
			// the same name twice, the later entry wins.
			for (int i=0; i<resultList.length;i++)
			{
				if (resultList[ i ] != null  &&  
					resultList[ i ].getName().compareTo(
						"hostName") == 0)
				{
				    try
				    {
						if (resultList[ i ].getValue().getType().isArray())
							hostName[0] = resultList[ i ].getValue().
								getAsArray()[ 0 ].getAsString();
						else
							hostName[0] = resultList[ i ].getValue().
								getAsString();
				    }
				    catch (Exception e2)
				    {
						JNfxLog.ERROR("Exception retrieving output parameter " + 
							"hostName" +
							" in method Poll" , "Poll");
						// Written before rethrowing, so a caught failure leaves "unavailable" in
						// hostName[0]. deviceName[0] may already hold the output or still hold the
						// input, depending on entry order.
						hostName[0]= "unavailable";
						throw e2;
				    }
				}
				if (resultList[ i ] != null  &&  
					resultList[ i ].getName().compareTo(
						"deviceName") == 0)
				{
				    try
				    {
						if (resultList[ i ].getValue().getType().isArray())
							deviceName[0] = resultList[ i ].getValue().
								getAsArray()[ 0 ].getAsString();
						else
							deviceName[0] = resultList[ i ].getValue().
								getAsString();
				    }
				    catch (Exception e2)
				    {
						JNfxLog.ERROR("Exception retrieving output parameter " + 
							"deviceName" +
							" in method Poll" , "Poll");
						// Same reset for deviceName. By this point hostName[0] may already hold
						// its output.
						deviceName[0]= "unavailable";
						throw e2;
				    }
				}
			} 
		    // convert to java and return
		    return objReturn;
	} 




	/**
	 * This method PerformancePoll of the class, EV_Subsystem.  It contains two output
	 * parameters of type string, string and a return result of type JEV_ERROR.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > This call requests a poll that goes after performance related data.
	 *
	 *
	 * @param		hostName	The name of the host that has just had an elemental poll done.
	 * 				<br>  As an INPUT a  string.
	 * 				<br>  As an OUTPUT a string.
	 * 
	 * @param		deviceName	The name of a specific disk device that should have a poll done on (or empty string).
	 * 				<br>  As an INPUT a  string.
	 * 				<br>  As an OUTPUT a string.
	 * 
	 *
	 *
	 *
	 * @return 		<br> JEV_ERROR.  See return result documentation.
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public JEV_ERROR PerformancePoll(
										String [] hostName
										,
										String [] deviceName)
				throws Exception
	{
		    // declare local variables
			JEV_ERROR objReturn = null;
		    // Same in/out contract as Poll: element 0 of both holders is read here and may be
		    // overwritten after the call.
		    INaviValue inaviReturn;

		    // get the marshalled input parameters
			
			Param params_0 = new Param ("hostName", hostName[0] );

			
			Param params_1 = new Param ("deviceName", deviceName[0] );

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				params_0,
				params_1
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    inaviReturn = _naviObject.executeMethod("PerformancePoll",naviParams, list_out);
			
			// get the Return Result
			if (inaviReturn != null) {
				try {
					objReturn = JEV_ERRORFactory.Create(
						WrapperUtility.CopyObjectFromValue(inaviReturn,"EV_ERROR"), true);

				} catch (Exception e2) {
					JNfxLog.ERROR("Exception generated in method PerformancePoll" +
						"obtaining return result", "PerformancePoll");
					throw e2;
				}
			}

		    // parse all the non-input parameters
			
		    INaviActualParameter[]  resultList =
			    	(INaviActualParameter[])list_out.toArray(
				      new INaviActualParameter[list_out.size()]);

			// Output handling mirrors Poll. Entries are matched by wire name, and the last
			// duplicate wins.
			for (int i=0; i<resultList.length;i++)
			{
				if (resultList[ i ] != null  &&  
					resultList[ i ].getName().compareTo(
						"hostName") == 0)
				{
				    try
				    {
						if (resultList[ i ].getValue().getType().isArray())
							hostName[0] = resultList[ i ].getValue().
								getAsArray()[ 0 ].getAsString();
						else
							hostName[0] = resultList[ i ].getValue().
								getAsString();
				    }
				    catch (Exception e2)
				    {
						JNfxLog.ERROR("Exception retrieving output parameter " + 
							"hostName" +
							" in method PerformancePoll" , "PerformancePoll");
						// On failure the holder reads "unavailable" before the exception is
						// rethrown.
						hostName[0]= "unavailable";
						throw e2;
				    }
				}
				if (resultList[ i ] != null  &&  
					resultList[ i ].getName().compareTo(
						"deviceName") == 0)
				{
				    try
				    {
						if (resultList[ i ].getValue().getType().isArray())
							deviceName[0] = resultList[ i ].getValue().
								getAsArray()[ 0 ].getAsString();
						else
							deviceName[0] = resultList[ i ].getValue().
								getAsString();
				    }
				    catch (Exception e2)
				    {
						JNfxLog.ERROR("Exception retrieving output parameter " + 
							"deviceName" +
							" in method PerformancePoll" , "PerformancePoll");
						// Same reset for deviceName. hostName[0] may already have been updated.
						deviceName[0]= "unavailable";
						throw e2;
				    }
				}
			} 
		    // convert to java and return
		    return objReturn;
	} 




	/**
	 * This method FullPoll of the class, EV_Subsystem.  It contains two output
	 * parameters of type string, string and a return result of type JEV_ERROR.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > Requests a full poll of the subsystem.
	 *
	 *
	 * @param		ignoreFrequency	True means that you want to ignore the interval
	 * 				 specified in the SetPollingFrequency() call and poll the subsystem when
	 * 				 this method is called.
	 * 				 <br>  <br>  False specifies that this method will only do a poll
	 * 				 when setting of SetPollingFrequency() says a poll should happen.
	 * 				<br>  As an INPUT a  boolean.
	 * 
	 * @param		forceHardwarePoll	True specifies forcing a hardware poll that includes all the devices.
	 * 				<br>  As an INPUT a  boolean.
	 * 
	 * @param		hostName	The name of the host that has just had an elemental poll done.
	 * 				 When calling this function manually, pass in an empty string.
	 * 				<br>  As an INPUT a  string.
	 * 				<br>  As an OUTPUT a string.
	 * 
	 * @param		deviceName	The name of a specific disk device that should have a poll done on (or empty string).
	 * 				<br>  As an INPUT a  string.
	 * 				<br>  As an OUTPUT a string.
	 * 
	 *
	 *
	 *
	 * @return 		<br> JEV_ERROR.  See return result documentation.
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public JEV_ERROR FullPoll(
										boolean _ignoreFrequency
										,
										boolean _forceHardwarePoll
										,
										String [] hostName
										,
										String [] deviceName)
				throws Exception
	{
		    // declare local variables
			JEV_ERROR objReturn = null;
		    // Same holder contract as Poll; only the remote method name differs.
		    INaviValue inaviReturn;

		    // get the marshalled input parameters
			
			Param params_0 = new Param ("ignoreFrequency", _ignoreFrequency );

			
			Param params_1 = new Param ("forceHardwarePoll", _forceHardwarePoll );

			
			Param params_2 = new Param ("hostName", hostName[0] );

			
			Param params_3 = new Param ("deviceName", deviceName[0] );

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				params_0,
				params_1,
				params_2,
				params_3
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    inaviReturn = _naviObject.executeMethod("FullPoll",naviParams, list_out);
			
			// get the Return Result
			if (inaviReturn != null) {
				try {
					objReturn = JEV_ERRORFactory.Create(
						WrapperUtility.CopyObjectFromValue(inaviReturn,"EV_ERROR"), true);

				} catch (Exception e2) {
					JNfxLog.ERROR("Exception generated in method FullPoll" +
						"obtaining return result", "FullPoll");
					throw e2;
				}
			}

		    // parse all the non-input parameters
			
		    INaviActualParameter[]  resultList =
			    	(INaviActualParameter[])list_out.toArray(
				      new INaviActualParameter[list_out.size()]);

			// Outputs are matched by name exactly as in Poll, and an absent output leaves the
			// caller's input in place.
			for (int i=0; i<resultList.length;i++)
			{
				if (resultList[ i ] != null  &&  
					resultList[ i ].getName().compareTo(
						"hostName") == 0)
				{
				    try
				    {
						if (resultList[ i ].getValue().getType().isArray())
							hostName[0] = resultList[ i ].getValue().
								getAsArray()[ 0 ].getAsString();
						else
							hostName[0] = resultList[ i ].getValue().
								getAsString();
				    }
				    catch (Exception e2)
				    {
						JNfxLog.ERROR("Exception retrieving output parameter " + 
							"hostName" +
							" in method FullPoll" , "FullPoll");
						// On failure the holder reads "unavailable" before the exception is
						// rethrown.
						hostName[0]= "unavailable";
						throw e2;
				    }
				}
				if (resultList[ i ] != null  &&  
					resultList[ i ].getName().compareTo(
						"deviceName") == 0)
				{
				    try
				    {
						if (resultList[ i ].getValue().getType().isArray())
							deviceName[0] = resultList[ i ].getValue().
								getAsArray()[ 0 ].getAsString();
						else
							deviceName[0] = resultList[ i ].getValue().
								getAsString();
				    }
				    catch (Exception e2)
				    {
						JNfxLog.ERROR("Exception retrieving output parameter " + 
							"deviceName" +
							" in method FullPoll" , "FullPoll");
						// Same reset for deviceName.
						deviceName[0]= "unavailable";
						throw e2;
				    }
				}
			} 
		    // convert to java and return
		    return objReturn;
	} 




	/**
	 * This method GetStatus of the class, EV_Subsystem.  It has a return result
	 * of type string[].
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > Provides information as to the array subsystem's current status.
	 *
	 *
	 * @return 		<br> string[].  See return result documentation.
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public String [] GetStatus()
				throws Exception
	{
		    // declare local variables
			String[] retValue = null;

		    INaviValue inaviReturn;

		    // get the marshalled input parameters
			

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    // Unlike the Status property, this is a remote method call.
		    inaviReturn = _naviObject.executeMethod("GetStatus",naviParams, list_out);
			
			// get the Return Result
			if (inaviReturn != null) {
				try {
					INaviValue[] valArray = inaviReturn.getAsArray();

					// Elements are converted in order. One failing element aborts the whole
					// result.
					retValue = new String[valArray.length];
					for (int i = 0; i < valArray.length; i++)
						retValue[i] = valArray[i].getAsString();

				} catch (Exception e2) {
					JNfxLog.ERROR("Exception generated in method GetStatus" +
						"obtaining return result", "GetStatus");
					throw e2;
				}
			}

		    // convert to java and return
		    return retValue;
	} 




	/**
	 * This method SetName of the class, EV_Subsystem.  It has a return result
	 * of type JEV_ERROR.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > Sets the name of the subsystem.
	 *
	 *
	 * @param		name	The new name of the storage system.
	 * 				 As an INPUT a  string.
	 * 
	 *
	 *
	 * @return 		<br> JEV_ERROR.  See return result documentation.
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public JEV_ERROR SetName(
										String _name)
				throws Exception
	{
		    // declare local variables
			JEV_ERROR objReturn = null;
		    INaviValue inaviReturn;

		    // get the marshalled input parameters
			
			Param params_0 = new Param ("name", _name );

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				params_0
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    // A null return value yields a null JEV_ERROR, not an error object.
		    inaviReturn = _naviObject.executeMethod("SetName",naviParams, list_out);
			
			// get the Return Result
			if (inaviReturn != null) {
				try {
					objReturn = JEV_ERRORFactory.Create(
						WrapperUtility.CopyObjectFromValue(inaviReturn,"EV_ERROR"), true);

				} catch (Exception e2) {
					JNfxLog.ERROR("Exception generated in method SetName" +
						"obtaining return result", "SetName");
					throw e2;
				}
			}

		    // convert to java and return
		    return objReturn;
	} 




	/**
	 * This method SetNameA of the class, EV_Subsystem.  It has a return result
	 * of type JEV_ERROR.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > Sets the name of the Subsystem, passing the caller's array type.
	 *
	 *
	 * @param		name	The new name of the storage system.
	 * 				 As an INPUT a  string.
	 * 
	 * @param		arrayType	The  value identifies the callers array type.
	 * 				 As an INPUT a  long.
	 * 
	 *
	 *
	 * @return 		<br> JEV_ERROR.  See return result documentation.
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public JEV_ERROR SetNameA(
										String _name
										,
										long _arrayType)
				throws Exception
	{
		    // declare local variables
			JEV_ERROR objReturn = null;
		    INaviValue inaviReturn;

		    // get the marshalled input parameters
			
			Param params_0 = new Param ("name", _name );

			
			// arrayType goes out as a long under the name "arrayType", next to "name".
			Param params_1 = new Param ("arrayType", _arrayType );

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				params_0,
				params_1
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    inaviReturn = _naviObject.executeMethod("SetNameA",naviParams, list_out);
			
			// get the Return Result
			if (inaviReturn != null) {
				try {
					objReturn = JEV_ERRORFactory.Create(
						WrapperUtility.CopyObjectFromValue(inaviReturn,"EV_ERROR"), true);

				} catch (Exception e2) {
					JNfxLog.ERROR("Exception generated in method SetNameA" +
						"obtaining return result", "SetNameA");
					throw e2;
				}
			}

		    // convert to java and return
		    return objReturn;
	} 




	/**
	 * This method SetUUIDBaseAddress of the class, EV_Subsystem.  It has a return result
	 * of type JEV_ERROR.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > Sets the UUIDBaseAddress value.
	 *
	 *
	 * @param		baseAddress	The base address to use when assigning values to the UUIDs.
	 * 				 As an INPUT a  long.
	 * 
	 *
	 *
	 * @return 		<br> JEV_ERROR.  See return result documentation.
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public JEV_ERROR SetUUIDBaseAddress(
										long _baseAddress)
				throws Exception
	{
		    // declare local variables
			JEV_ERROR objReturn = null;
		    INaviValue inaviReturn;

		    // get the marshalled input parameters
			
			Param params_0 = new Param ("baseAddress", _baseAddress );

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				params_0
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    // baseAddress is sent as given; no range check is made in this wrapper.
		    inaviReturn = _naviObject.executeMethod("SetUUIDBaseAddress",naviParams, list_out);
			
			// get the Return Result
			if (inaviReturn != null) {
				try {
					objReturn = JEV_ERRORFactory.Create(
						WrapperUtility.CopyObjectFromValue(inaviReturn,"EV_ERROR"), true);

				} catch (Exception e2) {
					JNfxLog.ERROR("Exception generated in method SetUUIDBaseAddress" +
						"obtaining return result", "SetUUIDBaseAddress");
					throw e2;
				}
			}

		    // convert to java and return
		    return objReturn;
	} 




	/**
	 * This method GetDeviceByDescription of the class, EV_Subsystem.  It has a return result
	 * of type JEV_Device.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > Finds a device based on the description of the device.
	 *
	 *
	 * @param		deviceType	The bus type of the device.
	 * 				 As an INPUT a  long.
	 * 
	 * @param		devicePrefix	The prefix that uniquely identifies a bus. 
	 * 				 As an INPUT a  long.
	 * 
	 * @param		deviceSuffix	The suffix that uniquely identifies a bus. 
	 * 				 As an INPUT a  long.
	 * 
	 * @param		busID	The ID that uniquely identifies a bus. 
	 * 				 As an INPUT a  long.
	 * 
	 *
	 *
	 * @return 		<br> JEV_Device.  See return result documentation.
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public JEV_Device GetDeviceByDescription(
										long _deviceType
										,
										long _devicePrefix
										,
										long _deviceSuffix
										,
										long _busID)
				throws Exception
	{
		    // declare local variables
			JEV_Device objReturn = null;
		    INaviValue inaviReturn;

		    // get the marshalled input parameters
			
			Param params_0 = new Param ("deviceType", _deviceType );

			
			Param params_1 = new Param ("devicePrefix", _devicePrefix );

			
			Param params_2 = new Param ("deviceSuffix", _deviceSuffix );

			
			Param params_3 = new Param ("busID", _busID );

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				params_0,
				params_1,
				params_2,
				params_3
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    // A null return value becomes a null JEV_Device rather than an exception.
		    inaviReturn = _naviObject.executeMethod("GetDeviceByDescription",naviParams, list_out);
			
			// get the Return Result
			if (inaviReturn != null) {
				try {
					objReturn = JEV_DeviceFactory.Create(
						inaviReturn.getAsObject(), true);

				} catch (Exception e2) {
					JNfxLog.ERROR("Exception generated in method GetDeviceByDescription" +
						"obtaining return result", "GetDeviceByDescription");
					throw e2;
				}
			}

		    // convert to java and return
		    return objReturn;
	} 




	/**
	 * This method GetExpDeviceByDescription of the class, EV_Subsystem.  It has a return result
	 * of type JEV_Device.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > Finds a device based on the description of the 
	 * 				device on the expansion tower.
	 *
	 *
	 * @param		deviceType	The type of device to access. 
	 * 				 As an INPUT a  long.
	 * 
	 * @param		deviceSubType	The subtype of device to access. 
	 * 				 As an INPUT a  long.
	 * 
	 * @param		slotnum	The slotnum of device to access. 
	 * 				 As an INPUT a  long.
	 * 
	 * @param		devicePrefix	The prefix that uniquely identifies a bus. 
	 * 				 As an INPUT a  long.
	 * 
	 * @param		deviceSuffix	The suffix that uniquely identifies a bus. 
	 * 				 As an INPUT a  long.
	 * 
	 * @param		busID	The ID that uniquely identifies a bus. 
	 * 				 As an INPUT a  long.
	 * 
	 *
	 *
	 * @return 		<br> JEV_Device.  See return result documentation.
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public JEV_Device GetExpDeviceByDescription(
										long _deviceType
										,
										long _deviceSubType
										,
										long _slotnum
										,
										long _devicePrefix
										,
										long _deviceSuffix
										,
										long _busID)
				throws Exception
	{
		    // declare local variables
			JEV_Device objReturn = null;
		    INaviValue inaviReturn;

		    // get the marshalled input parameters
			
			Param params_0 = new Param ("deviceType", _deviceType );

			
			Param params_1 = new Param ("deviceSubType", _deviceSubType );

			
			Param params_2 = new Param ("slotnum", _slotnum );

			
			Param params_3 = new Param ("devicePrefix", _devicePrefix );

			
			Param params_4 = new Param ("deviceSuffix", _deviceSuffix );

			
			Param params_5 = new Param ("busID", _busID );

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				params_0,
				params_1,
				params_2,
				params_3,
				params_4,
				params_5
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    // All six description values are sent as named Params. A null return gives a null
		    // device.
		    inaviReturn = _naviObject.executeMethod("GetExpDeviceByDescription",naviParams, list_out);
			
			// get the Return Result
			if (inaviReturn != null) {
				try {
					objReturn = JEV_DeviceFactory.Create(
						inaviReturn.getAsObject(), true);

				} catch (Exception e2) {
					JNfxLog.ERROR("Exception generated in method GetExpDeviceByDescription" +
						"obtaining return result", "GetExpDeviceByDescription");
					throw e2;
				}
			}

		    // convert to java and return
		    return objReturn;
	} 




	/**
	 * This method GetUnformattedDisks of the class, EV_Subsystem.  It has a return result
	 * of type JEV_DiskDevice[].
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > Returns a collection of disks that are eligible for formatting if auto-formatting 
	 * 				is enabled.
	 *
	 *
	 * @return 		<br> JEV_DiskDevice[].  See return result documentation.
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public JEV_DiskDevice[] GetUnformattedDisks()
				throws Exception
	{
		    // declare local variables
			JEV_DiskDevice[] objReturn = null;
		    INaviValue inaviReturn;

		    // get the marshalled input parameters
			

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    // A null return value leaves objReturn null, not an empty array.
		    inaviReturn = _naviObject.executeMethod("GetUnformattedDisks",naviParams, list_out);
			
			// get the Return Result
			if (inaviReturn != null) {
				try {
					    // Each element is wrapped through JEV_DiskDeviceFactory. One failing
					    // element aborts the whole result, and nothing partial is returned.
					    INaviValue[ ] valArray = inaviReturn.getAsArray ();

					    objReturn = new JEV_DiskDevice[ valArray.length ];
					    for ( int i=0; i<valArray.length; i++ )
						objReturn[ i ] = JEV_DiskDeviceFactory.Create (valArray[ i ].
																   getAsObject ( ), true );

				} catch (Exception e2) {
					JNfxLog.ERROR("Exception generated in method GetUnformattedDisks" +
						"obtaining return result", "GetUnformattedDisks");
					throw e2;
				}
			}

		    // convert to java and return
		    return objReturn;
	} 




	/**
	 * This method GetAllDisks of the class, EV_Subsystem.  It has a return result
	 * of type JEV_DiskDevice[].
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > Returns a collection of all the disks that exist in this array.
	 *
	 *
	 * @return 		<br> JEV_DiskDevice[].  See return result documentation.
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public JEV_DiskDevice[] GetAllDisks()
				throws Exception
	{
		    // declare local variables
			JEV_DiskDevice[] objReturn = null;
		    INaviValue inaviReturn;

		    // get the marshalled input parameters
			

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    inaviReturn = _naviObject.executeMethod("GetAllDisks",naviParams, list_out);
			
			// get the Return Result
			if (inaviReturn != null) {
				try {
					    // Same element-by-element conversion as GetUnformattedDisks: all or
					    // nothing.
					    INaviValue[ ] valArray = inaviReturn.getAsArray ();

					    objReturn = new JEV_DiskDevice[ valArray.length ];
					    for ( int i=0; i<valArray.length; i++ )
						objReturn[ i ] = JEV_DiskDeviceFactory.Create (valArray[ i ].
																   getAsObject ( ), true );

				} catch (Exception e2) {
					JNfxLog.ERROR("Exception generated in method GetAllDisks" +
						"obtaining return result", "GetAllDisks");
					throw e2;
				}
			}

		    // convert to java and return
		    return objReturn;
	} 




	/**
	 * This method EnableDiskAutoFormatting of the class, EV_Subsystem.  It has a return result
	 * of type JEV_ERROR.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > Enables or Disables automatic disk formatting.
	 *
	 *
	 * @param		enableTrueDisableFalse	TRUE to enable, FALSE to disable.
	 * 				 As an INPUT a  boolean.
	 * 
	 *
	 *
	 * @return 		<br> JEV_ERROR.  See return result documentation.
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public JEV_ERROR EnableDiskAutoFormatting(
										boolean _enableTrueDisableFalse)
				throws Exception
	{
		    // declare local variables
			JEV_ERROR objReturn = null;
		    INaviValue inaviReturn;

		    // get the marshalled input parameters
			
			Param params_0 = new Param ("EnableTrueDisableFalse", _enableTrueDisableFalse );

			// The wire name starts with a capital E, "EnableTrueDisableFalse". EnableAlert sends
			// the same spelling.
			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				params_0
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    inaviReturn = _naviObject.executeMethod("EnableDiskAutoFormatting",naviParams, list_out);
			
			// get the Return Result
			if (inaviReturn != null) {
				try {
					objReturn = JEV_ERRORFactory.Create(
						WrapperUtility.CopyObjectFromValue(inaviReturn,"EV_ERROR"), true);

				} catch (Exception e2) {
					JNfxLog.ERROR("Exception generated in method EnableDiskAutoFormatting" +
						"obtaining return result", "EnableDiskAutoFormatting");
					throw e2;
				}
			}

		    // convert to java and return
		    return objReturn;
	} 




	/**
	 * This method FaultAnalysisReport of the class, EV_Subsystem.  It has a return result
	 * of type JEV_ERROR.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > Requests a fault analysis report on the subsystem.
	 *
	 *
	 * @param		fileName	The file name for the report.
	 * 				 As an INPUT a  string.
	 * 
	 * @param		retrieveLogs	Flag to indicate whether to retrieve logs - or not.
	 * 				 As an INPUT a  boolean.
	 * 
	 *
	 *
	 * @return 		<br> JEV_ERROR.  See return result documentation.
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public JEV_ERROR FaultAnalysisReport(
										String _fileName
										,
										boolean _retrieveLogs)
				throws Exception
	{
		    // declare local variables
			JEV_ERROR objReturn = null;
		    INaviValue inaviReturn;

		    // get the marshalled input parameters
			
			Param params_0 = new Param ("Filename", _fileName );

			
			// _fileName goes out as "Filename" and _retrieveLogs as "DisplayLogEntries". Renaming
			// the Java parameters is harmless, but changing these strings is not.
			Param params_1 = new Param ("DisplayLogEntries", _retrieveLogs );

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				params_0,
				params_1
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    inaviReturn = _naviObject.executeMethod("FaultAnalysisReport",naviParams, list_out);
			
			// get the Return Result
			if (inaviReturn != null) {
				try {
					objReturn = JEV_ERRORFactory.Create(
						WrapperUtility.CopyObjectFromValue(inaviReturn,"EV_ERROR"), true);

				} catch (Exception e2) {
					JNfxLog.ERROR("Exception generated in method FaultAnalysisReport" +
						"obtaining return result", "FaultAnalysisReport");
					throw e2;
				}
			}

		    // convert to java and return
		    return objReturn;
	} 




	/**
	 * This method FaultAnalysisReportA of the class, EV_Subsystem.  It contains one output
	 * parameter of type string and no return result.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > Returns a string containing information about the subsystem.
	 *
	 *
	 * @param		naviAnalysisList	List to be filled up with return data.
	 * 				 As an INPUT a string array.
	 * 				<br>  As an OUTPUT a string.
	 * 
	 * @param		retrieveLogs	Flag to indicate whether to retrieve logs - or not.
	 * 				 As an INPUT a  boolean.
	 * 
	 *
	 *
	 * @return 		none
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public void FaultAnalysisReportA(
										String [] naviAnalysisList
										,
										boolean _retrieveLogs)
				throws Exception
	{
		    // get the marshalled input parameters
			
			Value[] dataArray_params_0 = new Value[naviAnalysisList.length];

		    // The whole caller array is sent as one input; every element becomes a Value in the
		    // same order.
		    for ( int i=0; i<naviAnalysisList.length; i++ )

				dataArray_params_0[ i ] = new Value ( naviAnalysisList[ i ] );

			// The "array" argument marks this Param as array-typed. The same name, "AnalysisList",
			// is used to find the output below.
			Param params_0 = new Param ("AnalysisList", dataArray_params_0 , "array" );

			
			// _retrieveLogs travels under the wire name "DisplayLogEntries". The server matches
			// this name, not the Java one.
			Param params_1 = new Param ("DisplayLogEntries", _retrieveLogs );

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				params_0,
				params_1
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    // There is no return value; the only result arrives through list_out.
		    _naviObject.executeMethod("FaultAnalysisReportA",naviParams, list_out);

		    // parse all the non-input parameters
			
		    INaviActualParameter[]  resultList =
			    	(INaviActualParameter[])list_out.toArray(
				      new INaviActualParameter[list_out.size()]);

			for (int i=0; i<resultList.length;i++)
			{
				if (resultList[ i ] != null  &&  
					resultList[ i ].getName().compareTo(
						"AnalysisList") == 0)
				{
				    try
				    {
						// Only naviAnalysisList[0] receives the output. Entries from index 1 up
						// keep whatever the caller sent.
						if (resultList[ i ].getValue().getType().isArray())
							naviAnalysisList[ 0 ] = resultList[ i ].getValue().
								getAsArray()[ 0 ].getAsString();
						else
							naviAnalysisList[ 0 ] = resultList[ i ].getValue().
								getAsString();
				    }
				    catch (Exception e2)
				    {
						JNfxLog.ERROR("Exception retrieving output parameter " + 
							"AnalysisList" +
							" in method FaultAnalysisReportA" , "FaultAnalysisReportA");
						// Set to "unavailable" before rethrowing, so a caller that catches the
						// exception does not see its own input in element 0.
						naviAnalysisList[0]= "unavailable";
						throw e2;
				    }
				}
			} 
	} 




	/**
	 * This method IsConnectedLocally of the class, EV_Subsystem.  It has a return result
	 * of type boolean.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > Figures out if the passed device is an attached device.
	 *
	 *
	 * @param		naviDeviceName	The device to be examined.
	 * 				 As an INPUT a  string.
	 * 
	 *
	 *
	 * @return 		<br> boolean.  See return result documentation.
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public boolean IsConnectedLocally(
										String _naviDeviceName)
				throws Exception
	{
		    // declare local variables
			boolean retValue = false;

		    INaviValue inaviReturn;

		    // get the marshalled input parameters
			
			Param params_0 = new Param ("DeviceName", _naviDeviceName );

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				params_0
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    inaviReturn = _naviObject.executeMethod("IsConnectedLocally",naviParams, list_out);
			
			// get the Return Result
			if (inaviReturn != null) {
				try {
					// A null return value leaves false, the same as a negative answer.
					retValue = inaviReturn.getAsBool();

				} catch (Exception e2) {
					JNfxLog.ERROR("Exception generated in method IsConnectedLocally" +
						"obtaining return result", "IsConnectedLocally");
					throw e2;
				}
			}

		    // convert to java and return
		    return retValue;
	} 




	/**
	 * This method HasKFlareFeature of the class, EV_Subsystem.  It has a return result
	 * of type boolean.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > Checks for the existence of a KFlare feature
	 *
	 *
	 * @param		whichKfFeature	The Kflare feature to be checked for.
	 * 				 As an INPUT a  long.
	 * 
	 *
	 *
	 * @return 		<br> boolean.  See return result documentation.
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public boolean HasKFlareFeature(
										long _whichKfFeature)
				throws Exception
	{
		    // declare local variables
			boolean retValue = false;

		    INaviValue inaviReturn;

		    // get the marshalled input parameters
			
			Param params_0 = new Param ("whichKfFeature", _whichKfFeature );

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				params_0
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    inaviReturn = _naviObject.executeMethod("HasKFlareFeature",naviParams, list_out);
			
			// get the Return Result
			if (inaviReturn != null) {
				try {
					// A null return value yields false, indistinguishable from the feature being
					// absent.
					retValue = inaviReturn.getAsBool();

				} catch (Exception e2) {
					JNfxLog.ERROR("Exception generated in method HasKFlareFeature" +
						"obtaining return result", "HasKFlareFeature");
					throw e2;
				}
			}

		    // convert to java and return
		    return retValue;
	} 




	/**
	 * This method DownloadToSpecificDisks of the class, EV_Subsystem.  It contains one output
	 * parameter of type array and a return result of type JEV_ERROR.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > This call allows the user to specify a specific list of disks they would 
	 * 				like to have code or configuration download the updates.
	 *
	 *
	 * @param		absoluteFilename	The absolute pathname of the file.
	 * 				 As an INPUT a  string.
	 * 
	 * @param		hostnameWhereFileResides	The name of the host where the input file resides. 
	 * 				 As an INPUT a  string.
	 * 
	 * @param		diskList	A collection of disks that represents the list of specific disks the user wants 
	 * 				 to have downloaded.
	 * 				 As an INPUT a array.
	 * 				<br>  As an OUTPUT a array.
	 * 
	 * @param		fileIsOnClient	TRUE means file resides on client  and FALSE means file resides on the host 
	 * 				 
	 * 				 As an INPUT a  boolean.
	 * 
	 *
	 *
	 * @return 		<br> JEV_ERROR.  See return result documentation.
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public JEV_ERROR DownloadToSpecificDisks(
										String _absoluteFilename
										,
										String _hostnameWhereFileResides
										,
										JEV_DiskDevice[] diskList
										,
										boolean _fileIsOnClient)
				throws Exception
	{
		    // declare local variables
			JEV_ERROR objReturn = null;
		    // diskList doubles as the output holder. Only element 0 is ever written back.
		    INaviValue inaviReturn;

		    // get the marshalled input parameters
			
			Param params_0 = new Param ("AbsoluteFilename", _absoluteFilename );

			
			// The wire names "AbsoluteFilename", "HostnameWhereFileResides" and "FileIsOnClient"
			// differ from the DownloadToAllDisks spellings. Each must stay as written for its own
			// method.
			Param params_1 = new Param ("HostnameWhereFileResides", _hostnameWhereFileResides );

			
			// Disks are sent by instance name, so every element of diskList must be non-null. A
			// null element throws here, before the remote call.
			Value[] dataArray_params_2 = new Value [diskList.length];

			for ( int j=0; j<diskList.length; j++ )

				dataArray_params_2[ j ] = new Value (diskList[ j ].getNaviObject ( ).getInstanceName () );

			// Sent as one array-typed input named "DiskList". The output is matched by that same
			// name below.
			Param params_2 = new Param ("DiskList", dataArray_params_2 , "array"  );

			
			Param params_3 = new Param ("FileIsOnClient", _fileIsOnClient );

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				params_0,
				params_1,
				params_2,
				params_3
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    inaviReturn = _naviObject.executeMethod("DownloadToSpecificDisks",naviParams, list_out);
			
			// get the Return Result
			if (inaviReturn != null) {
				try {
					objReturn = JEV_ERRORFactory.Create(
						WrapperUtility.CopyObjectFromValue(inaviReturn,"EV_ERROR"), true);

				} catch (Exception e2) {
					JNfxLog.ERROR("Exception generated in method DownloadToSpecificDisks" +
						"obtaining return result", "DownloadToSpecificDisks");
					throw e2;
				}
			}

		    // parse all the non-input parameters
			
		    INaviActualParameter[]  resultList =
			    	(INaviActualParameter[])list_out.toArray(
				      new INaviActualParameter[list_out.size()]);

			for (int i=0; i<resultList.length;i++)
			{
				if (resultList[ i ] != null  &&  
					resultList[ i ].getName().compareTo(
						"DiskList") == 0)
				{
				    try
				    {
						if (resultList[ i ].getValue().getType().isArray()) {

								    INaviValue[ ] oneArray = resultList[ i ].getValue ().
											     getAsArray ( );
								    // A null or empty returned array leaves diskList[0] unchanged.
								    // Otherwise diskList[0] is replaced with a wrapper for the
								    // first returned disk.
								    if ( oneArray !=null && oneArray.length > 0 )

									diskList[ 0 ] = JEV_DiskDeviceFactory.Create (
										resultList[ i ].getValue().getAsArray()[ 0 ].
										getAsObject ( ), true );
							} else

									diskList[ 0 ] = JEV_DiskDeviceFactory.Create (
										resultList[ i ].getValue().getAsObject ( ), true );
				    }
				    catch (Exception e2)
				    {
						JNfxLog.ERROR("Exception retrieving output parameter " + 
							"DiskList" +
							" in method DownloadToSpecificDisks" , "DownloadToSpecificDisks");
						// Cleared to null before rethrowing, so a caught failure never leaves the
						// input disk in place.
						diskList[0]= null;
						throw e2;
				    }
				}
			} 
		    // convert to java and return
		    return objReturn;
	} 




	/**
	 * This method DownloadToAllDisks of the class, EV_Subsystem.  It has a return result
	 * of type JEV_ERROR.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > This call allows the user to download configuration or code updates  to 
	 * 				all the disks on the subsystem.
	 *
	 *
	 * @param		absoluteFilename	The absolute pathname of the file.
	 * 				 As an INPUT a  string.
	 * 
	 * @param		hostWhereFileResides	The name of the host where the input file resides.
	 * 				 As an INPUT a  string.
	 * 
	 * @param		isFileOnClient	A flag that indicates where the file given in the absoluteFilename parameter 
	 * 				 is located. TRUE means the file is located on the client system and FALSE indicates 
	 * 				 that the file resides on the server system.
	 * 				 As an INPUT a  boolean.
	 * 
	 *
	 *
	 * @return 		<br> JEV_ERROR.  See return result documentation.
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public JEV_ERROR DownloadToAllDisks(
										String _absoluteFilename
										,
										String _hostWhereFileResides
										,
										boolean _isFileOnClient)
				throws Exception
	{
		    // declare local variables
			JEV_ERROR objReturn = null;
		    INaviValue inaviReturn;

		    // get the marshalled input parameters
			
			Param params_0 = new Param ("AbsoluteFilename", _absoluteFilename );

			
			// This method uses "HostWhereFileResides" and "IsFileOnClient", not the names used by
			// DownloadToSpecificDisks.
			Param params_1 = new Param ("HostWhereFileResides", _hostWhereFileResides );

			
			Param params_2 = new Param ("IsFileOnClient", _isFileOnClient );

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				params_0,
				params_1,
				params_2
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    inaviReturn = _naviObject.executeMethod("DownloadToAllDisks",naviParams, list_out);
			
			// get the Return Result
			if (inaviReturn != null) {
				try {
					objReturn = JEV_ERRORFactory.Create(
						WrapperUtility.CopyObjectFromValue(inaviReturn,"EV_ERROR"), true);

				} catch (Exception e2) {
					JNfxLog.ERROR("Exception generated in method DownloadToAllDisks" +
						"obtaining return result", "DownloadToAllDisks");
					throw e2;
				}
			}

		    // convert to java and return
		    return objReturn;
	} 




	/**
	 * This method GetFeatureByID of the class, EV_Subsystem.  It has a return result
	 * of type JEV_Feature.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > Finds a feature instance on a subsystem.
	 *
	 *
	 * @param		featureID	The ID of the feature.
	 * 				 As an INPUT a  long.
	 * 
	 *
	 *
	 * @return 		<br> JEV_Feature.  See return result documentation.
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public JEV_Feature GetFeatureByID(
										long _featureID)
				throws Exception
	{
		    // declare local variables
			JEV_Feature objReturn = null;
		    INaviValue inaviReturn;

		    // get the marshalled input parameters
			
			Param params_0 = new Param ("featureID", _featureID );

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				params_0
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    // A null return value yields a null JEV_Feature.
		    inaviReturn = _naviObject.executeMethod("GetFeatureByID",naviParams, list_out);
			
			// get the Return Result
			if (inaviReturn != null) {
				try {
					objReturn = JEV_FeatureFactory.Create(
						inaviReturn.getAsObject(), true);

				} catch (Exception e2) {
					JNfxLog.ERROR("Exception generated in method GetFeatureByID" +
						"obtaining return result", "GetFeatureByID");
					throw e2;
				}
			}

		    // convert to java and return
		    return objReturn;
	} 




	/**
	 * This method GetArrayFeatureByID of the class, EV_Subsystem.  It has a return result
	 * of type JEV_Feature.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > Finds an array feature instance on a subsystem.
	 *
	 *
	 * @param		featureID	The ID of the feature.
	 * 				 As an INPUT a  long.
	 * 
	 *
	 *
	 * @return 		<br> JEV_Feature.  See return result documentation.
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public JEV_Feature GetArrayFeatureByID(
										long _featureID)
				throws Exception
	{
		    // declare local variables
			JEV_Feature objReturn = null;
		    INaviValue inaviReturn;

		    // get the marshalled input parameters
			
			Param params_0 = new Param ("featureID", _featureID );

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				params_0
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    // Same lookup shape as GetFeatureByID, but against the remote method
		    // "GetArrayFeatureByID".
		    inaviReturn = _naviObject.executeMethod("GetArrayFeatureByID",naviParams, list_out);
			
			// get the Return Result
			if (inaviReturn != null) {
				try {
					objReturn = JEV_FeatureFactory.Create(
						inaviReturn.getAsObject(), true);

				} catch (Exception e2) {
					JNfxLog.ERROR("Exception generated in method GetArrayFeatureByID" +
						"obtaining return result", "GetArrayFeatureByID");
					throw e2;
				}
			}

		    // convert to java and return
		    return objReturn;
	} 




	/**
	 * This method GetFeatureByDescription of the class, EV_Subsystem.  It has a return result
	 * of type JEV_Feature.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > Finds a feature instance on a subsystem by 
	 *				description of the feature.
	 *
	 *
	 * @param		description	The description of the feature.
	 * 				 As an INPUT a  string.
	 * 
	 *
	 *
	 * @return 		<br> JEV_Feature.  See return result documentation.
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public JEV_Feature GetFeatureByDescription(
										String _description)
				throws Exception
	{
		    // declare local variables
			JEV_Feature objReturn = null;
		    INaviValue inaviReturn;

		    // get the marshalled input parameters
			
			Param params_0 = new Param ("description", _description );

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				params_0
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    // A null return value yields a null JEV_Feature.
		    inaviReturn = _naviObject.executeMethod("GetFeatureByDescription",naviParams, list_out);
			
			// get the Return Result
			if (inaviReturn != null) {
				try {
					objReturn = JEV_FeatureFactory.Create(
						inaviReturn.getAsObject(), true);

				} catch (Exception e2) {
					JNfxLog.ERROR("Exception generated in method GetFeatureByDescription" +
						"obtaining return result", "GetFeatureByDescription");
					throw e2;
				}
			}

		    // convert to java and return
		    return objReturn;
	} 




	/**
	 * This method GetArrayFeatureByDescription of the class, EV_Subsystem.  It has a return result
	 * of type JEV_Feature.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > Finds an array feature instance on a subsystem by 
	 *				description of the feature.
	 *
	 *
	 * @param		description	The description of the feature.
	 * 				 As an INPUT a  string.
	 * 
	 *
	 *
	 * @return 		<br> JEV_Feature.  See return result documentation.
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public JEV_Feature GetArrayFeatureByDescription(
										String _description)
				throws Exception
	{
		    // declare local variables
			JEV_Feature objReturn = null;
		    INaviValue inaviReturn;

		    // get the marshalled input parameters
			
			Param params_0 = new Param ("description", _description );

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				params_0
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    // Same shape as GetFeatureByDescription, but against "GetArrayFeatureByDescription".
		    inaviReturn = _naviObject.executeMethod("GetArrayFeatureByDescription",naviParams, list_out);
			
			// get the Return Result
			if (inaviReturn != null) {
				try {
					objReturn = JEV_FeatureFactory.Create(
						inaviReturn.getAsObject(), true);

				} catch (Exception e2) {
					JNfxLog.ERROR("Exception generated in method GetArrayFeatureByDescription" +
						"obtaining return result", "GetArrayFeatureByDescription");
					throw e2;
				}
			}

		    // convert to java and return
		    return objReturn;
	} 




	/**
	 * This method AddFeature of the class, EV_Subsystem.  It has a return result
	 * of type long.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > This call adds a key for a particular feature.
	 *
	 *
	 * @param		newFeature	The feature you want to establish.
	 * 				 As an INPUT a  OBJECT.
	 * 
	 *
	 *
	 * @return 		<br> unsigned int.  See return result documentation.
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public long AddFeature(
										JEV_Feature _newFeature)
				throws Exception
	{
		    // declare local variables
			long retValue = 0;

		    // _newFeature is sent by instance name, so it must be non-null. A null return value
		    // yields 0, which cannot be told apart from a server answer of 0.
		    INaviValue inaviReturn;

		    // get the marshalled input parameters
			
			Param params_0 = new Param ("newFeature", _newFeature.getNaviObject().getInstanceName() );

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				params_0
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    inaviReturn = _naviObject.executeMethod("AddFeature",naviParams, list_out);
			
			// get the Return Result
			if (inaviReturn != null) {
				try {
					retValue = inaviReturn.getAsUInt();

				} catch (Exception e2) {
					JNfxLog.ERROR("Exception generated in method AddFeature" +
						"obtaining return result", "AddFeature");
					throw e2;
				}
			}

		    // convert to java and return
		    return retValue;
	} 




	/**
	 * This method OnObserverFire of the class, EV_Subsystem.  It contains no return result or output parameters.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > Needs to be called whenever an EVM event occurs.
	 *
	 *
	 * @param		updateSource	Source object.
	 * 				 As an INPUT a  JEV_Object.
	 * 
	 *
	 *
	 * @return 		none
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		@Override
		public void OnObserverFire(
										JEV_Object _updateSource)
				throws Exception
	{
		    // get the marshalled input parameters
			
			Param params_0 = new Param ("updateSource", _updateSource.getNaviObject().getInstanceName() );

			// The source object is forwarded by instance name only, so _updateSource must be
			// non-null. The remote call returns nothing that is read.
			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				params_0
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    _naviObject.executeMethod("OnObserverFire",naviParams, list_out);
	} 




	/**
	 * This method SetReceivedEventLogs of the class, EV_Subsystem.  It contains no return result or output parameters.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > This indicates whether event log class observers were registered for the 
	 * 				current instance of the subsystem.
	 *
	 *
	 * @param		receivedEventLogs	This indicates whether or not event logs are being received.
	 * 				 As an INPUT a  boolean.
	 * 
	 *
	 *
	 * @return 		none
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public void SetReceivedEventLogs(
										boolean _receivedEventLogs)
				throws Exception
	{
		    // get the marshalled input parameters
			
			Param params_0 = new Param ("receivedEventLogs", _receivedEventLogs );

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				params_0
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    // Fire-and-forget: no result or output is read.
		    _naviObject.executeMethod("SetReceivedEventLogs",naviParams, list_out);
	} 




	/**
	 * This method Update of the class, EV_Subsystem.  It has a return result
	 * of type JEV_ERROR.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > Updates the subsystem after a configuration change.
	 *
	 *
	 * @return 		<br> JEV_ERROR.  See return result documentation.
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public JEV_ERROR Update()
				throws Exception
	{
		    // declare local variables
			JEV_ERROR objReturn = null;
		    INaviValue inaviReturn;

		    // get the marshalled input parameters
			

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    // A null return value yields a null JEV_ERROR.
		    inaviReturn = _naviObject.executeMethod("Update",naviParams, list_out);
			
			// get the Return Result
			if (inaviReturn != null) {
				try {
					objReturn = JEV_ERRORFactory.Create(
						WrapperUtility.CopyObjectFromValue(inaviReturn,"EV_ERROR"), true);

				} catch (Exception e2) {
					JNfxLog.ERROR("Exception generated in method Update" +
						"obtaining return result", "Update");
					throw e2;
				}
			}

		    // convert to java and return
		    return objReturn;
	} 




	/**
	 * This method GetSupportedFeatures of the class, EV_Subsystem.  It has a return result
	 * of type long[].
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > This call provides an enumerated list of features that are supported on 
	 *			this subsystem.
	 *
	 *
	 * @return 		<br> long[].  See return result documentation.
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public long [] GetSupportedFeatures()
				throws Exception
	{
		    // declare local variables
			long[] retValue = null;

		    INaviValue inaviReturn;

		    // get the marshalled input parameters
			

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    inaviReturn = _naviObject.executeMethod("GetSupportedFeatures",naviParams, list_out);
			
			// get the Return Result
			if (inaviReturn != null) {
				try {
					// A null return leaves retValue null. An empty remote array yields an empty
					// long array.
					INaviValue[] valArray = inaviReturn.getAsArray();

					retValue = new long[valArray.length];
					for (int i = 0; i < valArray.length; i++)
						retValue[i] = valArray[i].getAsUInt();

				} catch (Exception e2) {
					JNfxLog.ERROR("Exception generated in method GetSupportedFeatures" +
						"obtaining return result", "GetSupportedFeatures");
					throw e2;
				}
			}

		    // convert to java and return
		    return retValue;
	} 




	/**
	 * This method GetSupportedArrayFeatures of the class, EV_Subsystem.  It has a return result
	 * of type long[].
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > This call provides an enumerated list of array features that are supported on 
	 *			this subsystem.
	 *
	 *
	 * @return 		<br> long[].  See return result documentation.
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public long [] GetSupportedArrayFeatures()
				throws Exception
	{
		    // declare local variables
			long[] retValue = null;

		    INaviValue inaviReturn;

		    // get the marshalled input parameters
			

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    inaviReturn = _naviObject.executeMethod("GetSupportedArrayFeatures",naviParams, list_out);
			
			// get the Return Result
			if (inaviReturn != null) {
				try {
					// Same conversion as GetSupportedFeatures, from a separate remote method.
					INaviValue[] valArray = inaviReturn.getAsArray();

					retValue = new long[valArray.length];
					for (int i = 0; i < valArray.length; i++)
						retValue[i] = valArray[i].getAsUInt();

				} catch (Exception e2) {
					JNfxLog.ERROR("Exception generated in method GetSupportedArrayFeatures" +
						"obtaining return result", "GetSupportedArrayFeatures");
					throw e2;
				}
			}

		    // convert to java and return
		    return retValue;
	} 




	/**
	 * This method GetAttachedServer of the class, EV_Subsystem.  It has a return result
	 * of type JEV_AttachedServer.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > Finds the EV_AttachedServer object corresponding to the storage system.
	 *
	 *
	 * @param		deviceSuffix	The suffix of the device for which the attached server is desired.
	 * 				 As an INPUT a  long.
	 * 
	 *
	 *
	 * @return 		<br> JEV_AttachedServer.  See return result documentation.
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public JEV_AttachedServer GetAttachedServer(
										long _deviceSuffix)
				throws Exception
	{
		    // declare local variables
			JEV_AttachedServer objReturn = null;
		    INaviValue inaviReturn;

		    // get the marshalled input parameters
			
			Param params_0 = new Param ("deviceSuffix", _deviceSuffix );

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				params_0
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    inaviReturn = _naviObject.executeMethod("GetAttachedServer",naviParams, list_out);
			
			// get the Return Result
			if (inaviReturn != null) {
				try {
					// A null return value yields a null JEV_AttachedServer.
					objReturn = JEV_AttachedServerFactory.Create(
						inaviReturn.getAsObject(), true);

				} catch (Exception e2) {
					JNfxLog.ERROR("Exception generated in method GetAttachedServer" +
						"obtaining return result", "GetAttachedServer");
					throw e2;
				}
			}

		    // convert to java and return
		    return objReturn;
	} 




	/**
	 * This method GetEVServer of the class, EV_Subsystem.  It has a return result
	 * of type JEV_Server.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > Finds the EV_Server corresponding to the given device suffix.
	 *
	 *
	 * @param		deviceSuffix	The suffix of the device for which the server is desired.
	 * 				 As an INPUT a  long.
	 * 
	 *
	 *
	 * @return 		<br> JEV_Server.  See return result documentation.
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public JEV_Server GetEVServer(
										long _deviceSuffix)
				throws Exception
	{
		    // declare local variables
			JEV_Server objReturn = null;
		    INaviValue inaviReturn;

		    // get the marshalled input parameters
			
			Param params_0 = new Param ("deviceSuffix", _deviceSuffix );

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				params_0
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    inaviReturn = _naviObject.executeMethod("GetEVServer",naviParams, list_out);
			
			// get the Return Result
			if (inaviReturn != null) {
				try {
					// A null return value yields a null JEV_Server.
					objReturn = JEV_ServerFactory.Create(
						inaviReturn.getAsObject(), true);

				} catch (Exception e2) {
					JNfxLog.ERROR("Exception generated in method GetEVServer" +
						"obtaining return result", "GetEVServer");
					throw e2;
				}
			}

		    // convert to java and return
		    return objReturn;
	} 




	/**
	 * This method GetNotificationLock of the class, EV_Subsystem.  It contains no return result or output parameters.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > Allows the caller to get a lock on the notification mechanism so that 
	 *				Navi events can be suppressed.
	 *
	 *
	 * @return 		none
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public void GetNotificationLock()
				throws Exception
	{
		    // get the marshalled input parameters
			

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    // This wrapper keeps no record of the lock, so pairing each call with
		    // ReleaseNotificationLock is left to the caller.
		    _naviObject.executeMethod("GetNotificationLock",naviParams, list_out);
	} 




	/**
	 * This method ReleaseNotificationLock of the class, EV_Subsystem.  It contains no return result or output parameters.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > This method lets the caller release the lock the method GetNotificationLock() 
	 * 				acquired on the notification mechanism.
	 *
	 *
	 * @return 		none
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public void ReleaseNotificationLock()
				throws Exception
	{
		    // get the marshalled input parameters
			

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    // Sent without any check here that GetNotificationLock was called first.
		    _naviObject.executeMethod("ReleaseNotificationLock",naviParams, list_out);
	} 




	/**
	 * This method SetClassObserversEnabled of the class, EV_Subsystem.  It contains no return result or output parameters.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > Informs the array whether event class observers are enabled.
	 *
	 *
	 * @param		classObserversEnabled	TRUE if class observers are enabled.
	 * 				 As an INPUT a  boolean.
	 * 
	 *
	 *
	 * @return 		none
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public void SetClassObserversEnabled(
										boolean _classObserversEnabled)
				throws Exception
	{
		    // get the marshalled input parameters
			
			Param params_0 = new Param ("classObserversEnabled", _classObserversEnabled );

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				params_0
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    // Only sends the flag. GetClassObserversEnabled reads the state back with a separate
		    // call.
		    _naviObject.executeMethod("SetClassObserversEnabled",naviParams, list_out);
	} 




	/**
	 * This method GetClassObserversEnabled of the class, EV_Subsystem.  It has a return result
	 * of type boolean.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > Tells whether event class observers 
	 * 				are currently registered for this instance of the subsystem.
	 *
	 *
	 * @return 		<br> boolean.  See return result documentation.
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public boolean GetClassObserversEnabled()
				throws Exception
	{
		    // declare local variables
			boolean retValue = false;

		    INaviValue inaviReturn;

		    // get the marshalled input parameters
			

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    inaviReturn = _naviObject.executeMethod("GetClassObserversEnabled",naviParams, list_out);
			
			// get the Return Result
			if (inaviReturn != null) {
				try {
					// A null return value leaves false.
					retValue = inaviReturn.getAsBool();

				} catch (Exception e2) {
					JNfxLog.ERROR("Exception generated in method GetClassObserversEnabled" +
						"obtaining return result", "GetClassObserversEnabled");
					throw e2;
				}
			}

		    // convert to java and return
		    return retValue;
	} 




	/**
	 * This method SetCodePathForSecureCLI of the class, EV_Subsystem.  It contains no return result or output parameters.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > Sets whether the SECURECLI code path is to be used.
	 *
	 *
	 * @param		isCodePathForSecureCLI	TRUE to use SECURECLI.
	 * 				 As an INPUT a  boolean.
	 * 
	 *
	 *
	 * @return 		none
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public void SetCodePathForSecureCLI(
										boolean _isCodePathForSecureCLI)
				throws Exception
	{
		    // get the marshalled input parameters
			
			Param params_0 = new Param ("isCodePathForSecureCLI", _isCodePathForSecureCLI );

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				params_0
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    // Only sends the flag; no result is read.
		    _naviObject.executeMethod("SetCodePathForSecureCLI",naviParams, list_out);
	} 




	/**
	 * This method EnableAlert of the class, EV_Subsystem.  It has a return result
	 * of type boolean.
	 * 
	 *
	 * <p> SYNOPSIS
	 * < p > Enables or disables Alert.
	 *
	 *
	 * @param		enableTrueDisableFalse	TRUE to enable, FALSE to disable.
	 * 				 As an INPUT a  boolean.
	 * 
	 *
	 *
	 * @return 		<br> boolean.  See return result documentation.
	 *
	 *
	 *
	 * @exception     Exception
	 *
	 */
		public boolean EnableAlert(
										boolean _enableTrueDisableFalse)
				throws Exception
	{
		    // declare local variables
			boolean retValue = false;

		    INaviValue inaviReturn;

		    // get the marshalled input parameters
			
			Param params_0 = new Param ("EnableTrueDisableFalse", _enableTrueDisableFalse );

			INaviActualParameter naviParams[] =
				new INaviActualParameter[]
				{
				params_0
				};

		    // call the method
		    ParamArrayList list_out = new ParamArrayList();
		    // Returns a plain boolean, not a JEV_ERROR. A null return value yields false.
		    inaviReturn = _naviObject.executeMethod("EnableAlert",naviParams, list_out);
			
			// get the Return Result
			if (inaviReturn != null) {
				try {
					retValue = inaviReturn.getAsBool();

				} catch (Exception e2) {
					JNfxLog.ERROR("Exception generated in method EnableAlert" +
						"obtaining return result", "EnableAlert");
					throw e2;
				}
			}

		    // convert to java and return
		    return retValue;
	} 




	/*===================================
	*				ASSOCIATIONS
	*===================================*/
	/**

	 *==================================================================
	 * This method EV_HasFeature finds associated "EV_Feature" 
	 * objects through the association "EV_HasFeature".
	 *==================================================================

	 *
	 * <p> SYNOPSIS <p> Returns the associated JEV_Feature type objects,
	 * or null if there are none. errMsg[0] might contain additional
	 * error information.
	 *
	 *
	 * @param errMsg a String array pointing to one string for storing error 
	 *               messages from the call. On input, errMsg[0] should be set
	 *               to null.
	 *
	 * @return the associated objects of type JEV_Feature as an array, or null.
	 *
	 */


	
	public JEV_Feature [] EV_HasFeature(String [] errMsg)
	{
		JEV_Feature [] retValue = null;

		INaviObject [] retArray = null;
		// errMsg goes both to associators and to every factory call, so errMsg[0] may be written
		// by either step.
		retArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasFeature", "EV_Feature", errMsg));
		// A null result and an empty association both return null, so callers never receive an
		// empty array.
		if (retArray == null || retArray.length == 0) 
			return retValue;
			
		retValue = new JEV_Feature [retArray.length];
		// Wrappers are created one per returned object, in the order associators returned them.
		for (int i = 0; i< retArray.length; i++)
			retValue[i] = JEV_FeatureFactory.Create(retArray[i], errMsg);

		return retValue;
	}



	/**

	 *==================================================================
	 * This method EV_HasHostConnection finds associated "EV_HostConnection" 
	 * objects through the association "EV_HasHostConnection".
	 *==================================================================

	 *
	 * <p> SYNOPSIS <p> Returns the associated JEV_HostConnection type objects,
	 * or null if there are none. errMsg[0] might contain additional
	 * error information.
	 *
	 *
	 * @param errMsg a String array pointing to one string for storing error 
	 *               messages from the call. On input, errMsg[0] should be set
	 *               to null.
	 *
	 * @return the associated objects of type JEV_HostConnection as an array, or null.
	 *
	 */


	
	public JEV_HostConnection [] EV_HasHostConnection(String [] errMsg)
	{
		JEV_HostConnection [] retValue = null;

		INaviObject [] retArray = null;
		// Same rule as EV_HasFeature: null for none, never an empty array.
		retArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasHostConnection", "EV_HostConnection", errMsg));
		if (retArray == null || retArray.length == 0) 
			return retValue;
			
		retValue = new JEV_HostConnection [retArray.length];
		for (int i = 0; i< retArray.length; i++)
			retValue[i] = JEV_HostConnectionFactory.Create(retArray[i], errMsg);

		return retValue;
	}



	/**

	 *==================================================================
	 * This method EV_HasCabinet finds associated "EV_Cabinet" 
	 * objects through the association "EV_HasCabinet".
	 *==================================================================

	 *
	 * <p> SYNOPSIS <p> Returns the associated JEV_Cabinet type objects,
	 * or null if there are none. errMsg[0] might contain additional
	 * error information.
	 *
	 *
	 * @param errMsg a String array pointing to one string for storing error 
	 *               messages from the call. On input, errMsg[0] should be set
	 *               to null.
	 *
	 * @return the associated objects of type JEV_Cabinet as an array, or null.
	 *
	 */


	
	public JEV_Cabinet [] EV_HasCabinet(String [] errMsg)
	{
		JEV_Cabinet [] retValue = null;

		INaviObject [] retArray = null;
		// Returns null when there are no cabinets; errMsg is shared with each factory call.
		retArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasCabinet", "EV_Cabinet", errMsg));
		if (retArray == null || retArray.length == 0) 
			return retValue;
			
		retValue = new JEV_Cabinet [retArray.length];
		for (int i = 0; i< retArray.length; i++)
			retValue[i] = JEV_CabinetFactory.Create(retArray[i], errMsg);

		return retValue;
	}



	/**

	 *==================================================================
	 * This method EV_HasUnformattedDisks finds associated "EV_DiskDevice" 
	 * objects through the association "EV_HasUnformattedDisks".
	 *==================================================================

	 *
	 * <p> SYNOPSIS <p> Returns the associated JEV_DiskDevice type objects,
	 * or null if there are none. errMsg[0] might contain additional
	 * error information.
	 *
	 *
	 * @param errMsg a String array pointing to one string for storing error 
	 *               messages from the call. On input, errMsg[0] should be set
	 *               to null.
	 *
	 * @return the associated objects of type JEV_DiskDevice as an array, or null.
	 *
	 */


	
	public JEV_DiskDevice [] EV_HasUnformattedDisks(String [] errMsg)
	{
		JEV_DiskDevice [] retValue = null;

		INaviObject [] retArray = null;
		// Null for none. Each element is wrapped with the same errMsg holder.
		retArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasUnformattedDisks", "EV_DiskDevice", errMsg));
		if (retArray == null || retArray.length == 0) 
			return retValue;
			
		retValue = new JEV_DiskDevice [retArray.length];
		for (int i = 0; i< retArray.length; i++)
			retValue[i] = JEV_DiskDeviceFactory.Create(retArray[i], errMsg);

		return retValue;
	}



	/**

	 *==================================================================
	 * This method EV_HasAllDisks finds associated "EV_DiskDevice" 
	 * objects through the association "EV_HasAllDisks".
	 *==================================================================

	 *
	 * <p> SYNOPSIS <p> Returns the associated JEV_DiskDevice type objects,
	 * or null if there are none. errMsg[0] might contain additional
	 * error information.
	 *
	 *
	 * @param errMsg a String array pointing to one string for storing error 
	 *               messages from the call. On input, errMsg[0] should be set
	 *               to null.
	 *
	 * @return the associated objects of type JEV_DiskDevice as an array, or null.
	 *
	 */


	
	public JEV_DiskDevice [] EV_HasAllDisks(String [] errMsg)
	{
		JEV_DiskDevice [] retValue = null;

		INaviObject [] retArray = null;
		// Null for none. Each element is wrapped with the same errMsg holder.
		retArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasAllDisks", "EV_DiskDevice", errMsg));
		if (retArray == null || retArray.length == 0) 
			return retValue;
			
		retValue = new JEV_DiskDevice [retArray.length];
		for (int i = 0; i< retArray.length; i++)
			retValue[i] = JEV_DiskDeviceFactory.Create(retArray[i], errMsg);

		return retValue;
	}



	/**

	 *==================================================================
	 * This method EV_HasUnsupportedSubsystem finds associated "EV_UnsupportedSubsys" 
	 * objects through the association "EV_HasUnsupportedSubsystem".
	 *==================================================================

	 *
	 * <p> SYNOPSIS <p> Returns the associated JEV_UnsupportedSubsys type objects,
	 * or null if there are none. errMsg[0] might contain additional
	 * error information.
	 *
	 *
	 * @param errMsg a String array pointing to one string for storing error 
	 *               messages from the call. On input, errMsg[0] should be set
	 *               to null.
	 *
	 * @return the associated objects of type JEV_UnsupportedSubsys as an array, or null.
	 *
	 */


	
	public JEV_UnsupportedSubsys [] EV_HasUnsupportedSubsystem(String [] errMsg)
	{
		JEV_UnsupportedSubsys [] retValue = null;

		INaviObject [] retArray = null;
		// Null for none. Wrappers come from JEV_UnsupportedSubsysFactory in returned order.
		retArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasUnsupportedSubsystem", "EV_UnsupportedSubsys", errMsg));
		if (retArray == null || retArray.length == 0) 
			return retValue;
			
		retValue = new JEV_UnsupportedSubsys [retArray.length];
		for (int i = 0; i< retArray.length; i++)
			retValue[i] = JEV_UnsupportedSubsysFactory.Create(retArray[i], errMsg);

		return retValue;
	}



	/**

	 *==================================================================
	 * This method EV_HasArrayFeature finds associated "EV_Feature" 
	 * objects through the association "EV_HasArrayFeature".
	 *==================================================================

	 *
	 * <p> SYNOPSIS <p> Returns the associated JEV_Feature type objects,
	 * or null if there are none. errMsg[0] might contain additional
	 * error information.
	 *
	 *
	 * @param errMsg a String array pointing to one string for storing error 
	 *               messages from the call. On input, errMsg[0] should be set
	 *               to null.
	 *
	 * @return the associated objects of type JEV_Feature as an array, or null.
	 *
	 */


	
	public JEV_Feature [] EV_HasArrayFeature(String [] errMsg)
	{
		JEV_Feature [] retValue = null;

		INaviObject [] retArray = null;
		// Same association shape as EV_HasFeature, but traversed through "EV_HasArrayFeature".
		retArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasArrayFeature", "EV_Feature", errMsg));
		if (retArray == null || retArray.length == 0) 
			return retValue;
			
		retValue = new JEV_Feature [retArray.length];
		for (int i = 0; i< retArray.length; i++)
			retValue[i] = JEV_FeatureFactory.Create(retArray[i], errMsg);

		return retValue;
	}



	/**

	 *==================================================================
	 * This method EV_HasConnectedEVServerList finds associated "EV_Server" 
	 * objects through the association "EV_HasConnectedEVServerList".
	 *==================================================================

	 *
	 * <p> SYNOPSIS <p> Returns the associated JEV_Server type objects,
	 * or null if there are none. errMsg[0] might contain additional
	 * error information.
	 *
	 *
	 * @param errMsg a String array pointing to one string for storing error 
	 *               messages from the call. On input, errMsg[0] should be set
	 *               to null.
	 *
	 * @return the associated objects of type JEV_Server as an array, or null.
	 *
	 */


	
	public JEV_Server [] EV_HasConnectedEVServerList(String [] errMsg)
	{
		JEV_Server [] retValue = null;

		INaviObject [] retArray = null;
		// Null for none. Elements are wrapped as JEV_Server in returned order.
		retArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasConnectedEVServerList", "EV_Server", errMsg));
		if (retArray == null || retArray.length == 0) 
			return retValue;
			
		retValue = new JEV_Server [retArray.length];
		for (int i = 0; i< retArray.length; i++)
			retValue[i] = JEV_ServerFactory.Create(retArray[i], errMsg);

		return retValue;
	}



	/**

	 *==================================================================
	 * This method EV_HasConnectedEVServer finds associated "EV_Server" 
	 * objects through the association "EV_HasConnectedEVServer".
	 *==================================================================

	 *
	 * <p> SYNOPSIS <p> Returns the associated JEV_Server type objects,
	 * or null if there are none. errMsg[0] might contain additional
	 * error information.
	 *
	 *
	 * @param errMsg a String array pointing to one string for storing error 
	 *               messages from the call. On input, errMsg[0] should be set
	 *               to null.
	 *
	 * @return the associated objects of type JEV_Server as an array, or null.
	 *
	 */


	
	public JEV_Server [] EV_HasConnectedEVServer(String [] errMsg)
	{
		JEV_Server [] retValue = null;

		INaviObject [] retArray = null;
		// Same shape as EV_HasConnectedEVServerList, but traversed through
		// "EV_HasConnectedEVServer".
		retArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasConnectedEVServer", "EV_Server", errMsg));
		if (retArray == null || retArray.length == 0) 
			return retValue;
			
		retValue = new JEV_Server [retArray.length];
		for (int i = 0; i< retArray.length; i++)
			retValue[i] = JEV_ServerFactory.Create(retArray[i], errMsg);

		return retValue;
	}



	/**

	 *==================================================================
	 * This method EV_HasSanCopyInitiatorList finds associated "EV_TargetMapEntry" 
	 * objects through the association "EV_HasSanCopyInitiatorList".
	 *==================================================================

	 *
	 * <p> SYNOPSIS <p> Returns the associated JEV_TargetMapEntry type objects,
	 * or null if there are none. errMsg[0] might contain additional
	 * error information.
	 *
	 *
	 * @param errMsg a String array pointing to one string for storing error 
	 *               messages from the call. On input, errMsg[0] should be set
	 *               to null.
	 *
	 * @return the associated objects of type JEV_TargetMapEntry as an array, or null.
	 *
	 */


	
	public JEV_TargetMapEntry [] EV_HasSanCopyInitiatorList(String [] errMsg)
	{
		JEV_TargetMapEntry [] retValue = null;

		INaviObject [] retArray = null;
		// Null for none. Elements are wrapped as JEV_TargetMapEntry in returned order.
		retArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasSanCopyInitiatorList", "EV_TargetMapEntry", errMsg));
		if (retArray == null || retArray.length == 0) 
			return retValue;
			
		retValue = new JEV_TargetMapEntry [retArray.length];
		for (int i = 0; i< retArray.length; i++)
			retValue[i] = JEV_TargetMapEntryFactory.Create(retArray[i], errMsg);

		return retValue;
	}



	/**

	 *==================================================================
	 * This method EV_HasFactoryHostConnectionList finds associated "EV_FactoryHostConnection" 
	 * objects through the association "EV_HasFactoryHostConnectionList".
	 *==================================================================

	 *
	 * <p> SYNOPSIS <p> Returns the associated JEV_FactoryHostConnection type objects,
	 * or null if there are none. errMsg[0] might contain additional
	 * error information.
	 *
	 *
	 * @param errMsg a String array pointing to one string for storing error 
	 *               messages from the call. On input, errMsg[0] should be set
	 *               to null.
	 *
	 * @return the associated objects of type JEV_FactoryHostConnection as an array, or null.
	 *
	 */


	
	public JEV_FactoryHostConnection [] EV_HasFactoryHostConnectionList(String [] errMsg)
	{
		JEV_FactoryHostConnection [] retValue = null;

		INaviObject [] retArray = null;
		// Null for none. Elements are wrapped as JEV_FactoryHostConnection in returned order.
		retArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasFactoryHostConnectionList", "EV_FactoryHostConnection", errMsg));
		if (retArray == null || retArray.length == 0) 
			return retValue;
			
		retValue = new JEV_FactoryHostConnection [retArray.length];
		for (int i = 0; i< retArray.length; i++)
			retValue[i] = JEV_FactoryHostConnectionFactory.Create(retArray[i], errMsg);

		return retValue;
	}



	/**

	 *==================================================================
	 * This method EV_SubsystemHasFaultsInfo finds associated "Navi_FaultsInfo" 
	 * objects through the association "EV_SubsystemHasFaultsInfo".
	 *==================================================================

	 *
	 * <p> SYNOPSIS <p> Returns the associated JNavi_FaultsInfo type objects,
	 * or null if there are none. errMsg[0] might contain additional
	 * error information.
	 *
	 *
	 * @param errMsg a String array pointing to one string for storing error 
	 *               messages from the call. On input, errMsg[0] should be set
	 *               to null.
	 *
	 * @return the associated objects of type JNavi_FaultsInfo as an array, or null.
	 *
	 */


	
	public JNavi_FaultsInfo [] EV_SubsystemHasFaultsInfo(String [] errMsg)
	{
		JNavi_FaultsInfo [] retValue = null;

		INaviObject [] retArray = null;
		// The target class name here is "Navi_FaultsInfo", not an EV_ name. Null is returned for
		// none.
		retArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_SubsystemHasFaultsInfo", "Navi_FaultsInfo", errMsg));
		if (retArray == null || retArray.length == 0) 
			return retValue;
			
		retValue = new JNavi_FaultsInfo [retArray.length];
		for (int i = 0; i< retArray.length; i++)
			retValue[i] = JNavi_FaultsInfoFactory.Create(retArray[i], errMsg);

		return retValue;
	}



}
