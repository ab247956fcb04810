/*
 * Verifies flexports hardware for the wizard's verification page by comparing the two storage
 * processors, SPA and SPB, for one IO module slot, one port, or the IO carriers. A constructor
 * reads a one-time snapshot of both SPs' properties through the array helper into fields. The
 * public output methods then judge that snapshot against the peer SP and the user's selection,
 * append formatted resource strings to a JNfxWizardResultsDocument, and return ERROR 0, WARNING 1
 * or SUCCESS 2. Error text is gathered per call and copied into an instance-wide buffer read
 * through getIOModuleString. Resolution codes go into a caller-owned list, each added at most
 * once, and outputResolutionStrings turns them into a single advice line.
 */
package com.emc.navisphere.service.flexportswizards;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardResultsDocument;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_FlexPort;
import com.emc.navisphere.gui.wrappers.JEV_IOCarrierDevice;
import com.emc.navisphere.gui.wrappers.JEV_IOModuleDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPDeviceFactory;
import com.emc.navisphere.service.flexportswizards.FlexportsWizards.FlexportsWizardsData;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * One instance serves one verification pass and its fields keep their defaults unless the chosen
 * constructor fills them. The output method called must therefore match the constructor used: for
 * example, the carrier fields are set only by the carrier constructor, and the port fields only by
 * the port constructors.
 */
public class FlexportsVerificationHelper
{
	// offsets of the SPA and SPB entries in the per-slot IO module arrays
	//
	public static final int		SPA_ARRAY_OFFSET		= 0;
	/**
	 * These match the indexes getSPIOModuleInfo fills: an IO module with SP ID 1 goes to index 0
	 * and one with SP ID 2 goes to index 1.
	 */
	public static final int		SPB_ARRAY_OFFSET		= 1;

	/**
	 * Results are combined by keeping the smaller code, as in sfpMismatchMessages handling and
	 * _outputCarrierStatusStrings, so SUCCESS must stay the largest of the three values.
	 */
	public final int			SUCCESS					= 2;
	public static final int	WARNING					= 1;
	public static final int	ERROR						= 0;
	/** The same result codes under the names the wizard pages use. */
	public static final int	VERIFY_GOOD				= 2;
	public static final int	VERIFY_WARNING			= WARNING;
	public static final int	VERIFY_ERROR			= ERROR;

	/**
	 * Shared by every instance; it keeps no state of its own, so one comparator serves every sort
	 * done in _getFlexport.
	 */
	public static FlexPortCompartor	flexPortCompartor					= new FlexPortCompartor();
	/**
	 * Collects error text from every output method called on this instance. Each method first
	 * builds its own local buffer and copies it here only when its result is ERROR, except the
	 * early-return and non-present paths noted at those lines.
	 */
	private StringBuffer					_sbIOModuleError					= new StringBuffer();
	/**
	 * Set by the two installed-string methods when the module type is invalid, unsupported or
	 * unknown. _outputMessagesForEachSP reads it to skip its remaining checks and clears it before
	 * returning.
	 */
	private boolean						_isInvalidSlicIn					= false;

	// list of resolution codes
	// GO_BACK ==> User should go back to previous screen
	// GO_BACK2 ==> User should go back two screens
	// GO_BACK_SELECT_PORT ==> User should go back and select the ports again
	// GO_BACK_SELECT_IOMODULE ==> User should go back and select the IO modules again
	// GO_BACK_OVER_LIMIT ==> User should remove some ports to get below the maximum number of ports for the
	// transport.
	// GO_BACK_ISCSI_OVER_LIMIT ==> User should remove some iSCSI ports
	// GO_BACK_FCOE_OVER_LIMIT ==> User should remove some FCoE ports
	// GO_BACK_SAS_OVER_LIMIT ==> User should remove some SAS ports
	// EXIT_WIZARD ==> User should exit the wizard
	// GO_BACK_WRONG_SFP ==> User should replace the wrong SFP
	//
	public static final int	GO_BACK								= 1;
	/**
	 * Callers put these codes into the resultCodes list. outputResolutionStrings looks for them in
	 * its own fixed order rather than by value and shows only the first one found.
	 */
	public static final int	GO_BACK2								= 2;
	public static final int	GO_BACK_SELECT_PORT				= 3;
	public static final int	GO_BACK_SELECT_IOMODULE			= 4;
	public static final int	GO_BACK_OVER_LIMIT				= 5;
	public static final int	GO_BACK_ISCSI_OVER_LIMIT		= 6;
	public static final int	GO_BACK_FCOE_OVER_LIMIT			= 7;
	public static final int	GO_BACK_SAS_OVER_LIMIT			= 8;
	/**
	 * Checked first by outputResolutionStrings, so when it is present it hides every other
	 * resolution. Only checkForNewUninitializedSLICS adds it.
	 */
	public static final int	EXIT_WIZARD							= 9;
	public static final int	GO_BACK_WRONG_SFP				= 10;

	// component kinds
	//
	public static final int		IO_MODULE						= 0;
	public static final int		SFP								= 1;
	/**
	 * CARRIER is added to resultCodes by _outputCarrierStatusStringsForSP when a carrier is empty
	 * or faulted.
	 */
	public static final int		CARRIER							= 2;

	/**
	 * Stays -1 with the one-argument and carrier constructors; the slot and port constructors
	 * overwrite it before any message uses getSPSlotID.
	 */
	private long					_SPSlotID						= -1;
	private long					_SPAtransportType				= 0;
	/**
	 * The device-state and transport defaults remain in place when the matching IO module is
	 * absent from the device list or its properties cannot be read, because the constructors catch
	 * the exception and go on.
	 */
	private long					_SPAdeviceState				= 15;
	private long					_SPBtransportType				= 0;
	private long					_SPBdeviceState				= 15;

	// FLEXPORTS
	JEV_FlexPort					_flexportsSPA					= null;
	/**
	 * Null when the port constructor did not find the port on that SP's module; the port fields
	 * below then keep their defaults, and the role is set to _invalidPortRole.
	 */
	JEV_FlexPort					_flexportsSPB					= null;

	// role used when the port is not found on the SP
	private long					_invalidPortRole				= 100;
	// SLIC types are only read on Libra or better
	private long					_SPASlicType					= 0;
	private long					_SPBSlicType					= 0;
	/**
	 * Read only by the port constructor and used later as the connector class. The default -1
	 * makes _isOfflineFCModuleOffline false, so helpers built by other constructors never report
	 * an offline FC module.
	 */
	private long					_SPApowerStatus				= -1;
	private long					_SPBpowerStatus				= -1;
	private String					_SPASlicLabel					= null;
	private String					_SPBSlicLabel					= null;
	/**
	 * On Libra or later, the slot constructor copies its userSelectedTransportType argument here
	 * too, so on those arrays the caller passes the SLIC type in that argument.
	 */
	private long					_userSelectedSlicType		= 0;
	private long[]					_SPASlicSupportedSpeeds		= null;
	private long[]					_SPBSlicSupportedSpeeds		= null;
	/**
	 * The speed arrays stay null unless the port constructor runs on Libra or later. The two
	 * port-speed arrays also need a Scorpion-level CIMOM, while the two SLIC and two SFP arrays do
	 * not.
	 */
	private long[]					_SPAPortSupportedSpeeds		= null;
	private long[]					_SPBPortSupportedSpeeds		= null;
	private long[]					_SPASFPSupportedSpeeds		= null;
	private long[]					_SPBSFPSupportedSpeeds		= null;
	// the type the user selected, not the one installed on the card
	private long					_userSelectedTransportType	= 0;

	// FLEXPORT PORTS
	private long					_userSelectedPortRole		= 0;
	/**
	 * Set only by the six-argument port constructor; outputSFPSelectionMessagesForEachSP returns
	 * without output while it is false.
	 */
	private boolean				_isOfflineFCModuleBeforeCommit= false;
	// physical port ID of the selected port
	private long					_portID							= -1;

	/**
	 * The state of the selected port on SPA and SPB.
	 */
	private long					_SPAPortState					= 1;
	/**
	 * Port state 2 is treated as an empty port everywhere below. The default 1 is kept for a port
	 * that was not found, so a missing port never counts as empty.
	 */
	private long					_SPBPortState					= 1;
	private long					_SPAPortRole					= 0;
	private long					_SPBPortRole					= 0;
	private boolean				_SPAPortIsFaulted				= false;
	private boolean				_SPBPortIsFaulted				= false;
	/**
	 * The substate defaults match none of the substates tested in _outputSFPMessagesForEachSP (6,
	 * 9 and 11), so a missing port triggers no wrong-SFP or over-limit message.
	 */
	private long					_SPAPortSubState				= 14;
	private long					_SPBPortSubState				= 14;

	// CARRIER
	private boolean				_SPACarrierIsInserted		= false;
	/**
	 * Filled only by the carrier constructor. A faulted flag is only ever set to true and is never
	 * cleared, while the inserted flags take the last carrier seen for that SP.
	 */
	private boolean				_SPBCarrierIsInserted		= false;
	private boolean				_SPACarrierIsFaulted			= false;
	private boolean				_SPBCarrierIsFaulted			= false;

	/**
	 * All user-visible text comes from this resource bundle by key; the formatted results depend
	 * on the placeholders each key's text holds.
	 */
	private final JNfxResourceManager	_rscMgr = new JNfxResourceManager("FlexportsInstallationWizard");

	private IFxCoreLogger			_coreLogger						= null;
	
	private static final String NEW_LINE = System.getProperty("line.separator");

	private FlexportsGraphicsHelper	_graphicsHelper				= null;
	/**
	 * Mirror-type names written by invalidSlicTypeCase and invalidTransportTypeCase and read right
	 * after them in the installed-string methods. Nothing resets them, so a name set while one SP
	 * was checked is still there when the other SP is checked.
	 */
	private String						slicType							= null;
	private String						transportType					= null;

	private FlexportsArrayHelper		_arrayHelper					= null;

	/**
	 * Chooses between the transport-type checks (earlier arrays) and the SLIC-type checks (Libra
	 * or later) in almost every method below.
	 */
	private boolean					_isLibraOrBetter				= false;

	private String						_SPAPortTransportTypeAsString = null;
	private String						_SPBPortTransportTypeAsString	= null;

	/**
	 * Read from the SPA module only and applied to both SPs. Values 2 and 3 switch the port
	 * messages to the onboard and base-module wording; it stays -1 below a Scorpion-level CIMOM.
	 */
	private long							_SPSlicClass					= -1;

	/**
	 * True when the CIMOM is at least version 7.31.0. Only the slot and port constructors set it,
	 * and it gates reading the SLIC class, the port speeds and the port transport strings.
	 */
	private boolean					_isScorpionOrBetter			= false;

	/**
	 * Creates a new instance of the FlexportsVerificationHelper for the verification page.
	 * 
	 * @param arrayHelper
	 *           the array helper
	 */
	public FlexportsVerificationHelper(FlexportsArrayHelper arrayHelper)
	{
		// The field initializer leaves the logger null, so this test always passes here. Every
		// other constructor chains to this one first, so their catch blocks always have a logger.
		if (_coreLogger == null)
		{
			_coreLogger = FxCoreLogManager.getCoreLogger(this);
		}

		_arrayHelper = arrayHelper;

		// arrayHelper must be non-null; both values are cached once and never refreshed during the
		// helper's life.
		_graphicsHelper = _arrayHelper.getGraphicsHelper();
		_isLibraOrBetter = _arrayHelper.isLibraOrBetter();
	}

	/**
	 * Creates a new instance of the FlexportsVerificationHelper for the verification page.
	 * 
	 * @param arrayHelper
	 *           the array helper.
	 * @param SPSlotID
	 *           the SP slot ID.
	 * @param userSelectedTransportType
	 *           the user selected transport type.
	 * @param ioModuleDevices
	 *           the IO module devices.
	 */
	public FlexportsVerificationHelper(FlexportsArrayHelper arrayHelper, long SPSlotID,
												  long userSelectedTransportType,
												  JEV_IOModuleDevice[] ioModuleDevices)
	{
		// This call sets up the logger, the graphics helper and the Libra flag, all of which the
		// rest of this constructor relies on.
		this(arrayHelper);

		_SPSlotID = SPSlotID;
		JEV_IOModuleDevice[] ioModuleInfo = null;
		INaviObject naviObject = _arrayHelper.getSubsystem().getNaviObject();

		// Runs outside the try block, so a null ioModuleDevices array throws out of the
		// constructor. Entries of the result can be null when no module matched that SP.
		ioModuleInfo = getSPIOModuleInfo(SPSlotID, ioModuleDevices);
		// Computed before the try block so the flag is set even when reading the module properties
		// fails.
		_isScorpionOrBetter = JNfxVersionManager.getInstance().IsCimomAtLeastVersion(naviObject, "7.31.0");

		try
		{
			// Reads run in order inside one try block. A null SPA entry fails at once and leaves
			// every field at its default; a null SPB entry keeps the SPA values but leaves the SPB
			// values and the user-selected type at their defaults.
			_SPAtransportType = ioModuleInfo[0].TransportType();
			_SPAdeviceState = ioModuleInfo[0].DeviceState();
			_SPBtransportType = ioModuleInfo[1].TransportType();
			_SPBdeviceState = ioModuleInfo[1].DeviceState();
			_userSelectedTransportType = userSelectedTransportType;

			// SLIC properties are only available on Libra and later
			if (_isLibraOrBetter)
			{
				_SPASlicType = ioModuleInfo[0].SLICType();
				_SPASlicLabel = ioModuleInfo[0].SLICLabel();
				_SPBSlicType = ioModuleInfo[1].SLICType();
				_SPBSlicLabel = ioModuleInfo[1].SLICLabel();
				// The same argument feeds both user-selected fields;
				// getIOModuleInstalledStringPostProteus and _outputMessagesForEachSP compare the
				// SLIC type against it on Libra or later.
				_userSelectedSlicType = userSelectedTransportType;
				// Only the SPA module's class is read, and it is then used for both SPs.
				if (_isScorpionOrBetter)
					_SPSlicClass = ioModuleInfo[0].SLICClass();
			}
		}
		catch (Exception e)
		{
			// Construction still succeeds after this; the failed reads leave the defaults
			// described at the fields.
			_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to get the IO module properties, including the list of ports.", e);
		}
	}

	/**
	 * Creates a new instance of the FlexportsVerificationHelper for the verification page.
	 * 
	 * @param arrayHelper
	 *           the array helper.
	 * @param SPSlotID
	 *           the SP slot ID.
	 * @param portID
	 *           the port ID.
	 * @param userSelectedPortRole
	 *           the user selected port role.
	 * @param offlineFCModuleBeforeCommit
	 *           true if the FC module has to be offline before commit, false otherwise.
	 * @param ioModuleDevices
	 *           the list of IO module devices.
	 */
	public FlexportsVerificationHelper(FlexportsArrayHelper arrayHelper, int SPSlotID, int portID, int userSelectedPortRole,
												  boolean offlineFCModuleBeforeCommit, JEV_IOModuleDevice[] ioModuleDevices)
	{
		// Reuses the port constructor for all property reads and then only records the flag that
		// enables outputSFPSelectionMessagesForEachSP.
		this(arrayHelper, SPSlotID, portID, userSelectedPortRole, ioModuleDevices);

		_isOfflineFCModuleBeforeCommit = offlineFCModuleBeforeCommit;
	}

	/**
	 * Creates a new instance of the FlexportsVerificationHelper for the verification page.
	 * 
	 * @param arrayHelper
	 *           the array helper.
	 * @param SPSlotID
	 *           the SP slot ID.
	 * @param portID
	 *           the port ID.
	 * @param userSelectedPortRole
	 *           the user selected port role.
	 * @param ioModuleDevices
	 *           the IO module devices.
	 */
	public FlexportsVerificationHelper(FlexportsArrayHelper arrayHelper, int SPSlotID, int portID, int userSelectedPortRole,
												  JEV_IOModuleDevice[] ioModuleDevices)
	{
		this(arrayHelper);

		// These are set before any device read, so getSPSlotID, getPortID and the user-role
		// comparison work even when the reads below fail.
		_SPSlotID = SPSlotID;
		_userSelectedPortRole = userSelectedPortRole;
		_portID = portID;
		JEV_IOModuleDevice[] ioModuleInfo = null;
		// Unlike the slot constructor, the lookup runs before the version check; both run outside
		// the try block, so a null device array throws out of the constructor.
		ioModuleInfo = getSPIOModuleInfo(SPSlotID, ioModuleDevices);
		INaviObject naviObject = _arrayHelper.getSubsystem().getNaviObject();
		_isScorpionOrBetter = JNfxVersionManager.getInstance().IsCimomAtLeastVersion(naviObject, "7.31.0");

		try
		{
			_SPAtransportType = ioModuleInfo[0].TransportType();
			_SPAdeviceState = ioModuleInfo[0].DeviceState();
			_SPBtransportType = ioModuleInfo[1].TransportType();
			_SPBdeviceState = ioModuleInfo[1].DeviceState();
			// Power status is read only by this constructor. It later serves as the connector
			// class in _outputSFPMessagesForEachSP and in the offline-FC test.
			_SPApowerStatus = ioModuleInfo[0].PowerStatus();
			_SPBpowerStatus = ioModuleInfo[1].PowerStatus();
			if (_isLibraOrBetter)
			{
				_SPASlicType = ioModuleInfo[0].SLICType();
				_SPBSlicType = ioModuleInfo[1].SLICType();
				_SPASlicLabel = ioModuleInfo[0].SLICLabel();
				_SPBSlicLabel = ioModuleInfo[1].SLICLabel();

				// The module speeds are kept per SP; sfpMismatchMessages uses them when the CIMOM
				// is below the Scorpion level.
				_SPASlicSupportedSpeeds = ioModuleInfo[0].SupportedSpeeds(naviObject);
				_SPBSlicSupportedSpeeds = ioModuleInfo[1].SupportedSpeeds(naviObject);
				if (_isScorpionOrBetter)
					_SPSlicClass = ioModuleInfo[0].SLICClass();
			}
			// A null module entry makes _getFlexport throw; the catch below then leaves the
			// remaining port fields at their defaults.
			_flexportsSPA = _getFlexport(ioModuleInfo[0], portID);
			_flexportsSPB = _getFlexport(ioModuleInfo[1], portID);
			// Port state, role, fault flag and substate are copied only for a port that was found;
			// a missing port gets the role 100 in the else branch.
			if (_flexportsSPA != null)
			{
				_SPAPortState = _flexportsSPA.PortState();
				_SPAPortRole = _flexportsSPA.PortRole();
				_SPAPortIsFaulted = _flexportsSPA.IsFaulted();
				_SPAPortSubState = _flexportsSPA.PortSubState();

				if (_isLibraOrBetter)
				{
					// The port's own speeds and its transport name need a Scorpion-level CIMOM.
					// The transport name is used to label onboard and base-module ports.
					if (_isScorpionOrBetter)
					{
						_SPAPortSupportedSpeeds = _flexportsSPA.FlexPortSupportedSpeeds();
						_SPAPortTransportTypeAsString = _graphicsHelper._getTransportTypeAsString((int) _flexportsSPA.TransportType());
					}

					// SFP speeds are read on any Libra-or-later array, so sfpMismatchMessages can
					// still compare SFPs below the Scorpion level.
					_SPASFPSupportedSpeeds = _flexportsSPA.SupportedSFPSpeeds(naviObject);
				}
			}
			else
			{
				// Role 100 fails isPortRoleSupportedType and differs from any role of 1 or 2, so a
				// port missing on one SP shows up as asymmetrical.
				_SPAPortRole = _invalidPortRole;
			}

			if (_flexportsSPB != null)
			{
				_SPBPortState = _flexportsSPB.PortState();
				_SPBPortRole = _flexportsSPB.PortRole();
				_SPBPortIsFaulted = _flexportsSPB.IsFaulted();
				_SPBPortSubState = _flexportsSPB.PortSubState();

				if (_isLibraOrBetter)
				{
					if (_isScorpionOrBetter)
					{
						_SPBPortSupportedSpeeds = _flexportsSPB.FlexPortSupportedSpeeds();
						_SPBPortTransportTypeAsString = _graphicsHelper._getTransportTypeAsString((int) _flexportsSPB.TransportType());
					}

					_SPBSFPSupportedSpeeds = _flexportsSPB.SupportedSFPSpeeds(naviObject);
				}
			}
			else
			{
				_SPBPortRole = _invalidPortRole;
			}
		}
		catch (Exception e)
		{
			_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to get the Port properties, including the list of ports.", e);
		}
	}

	/*
	 * Constructor for verifying the IO carriers.
	 */
	public FlexportsVerificationHelper(FlexportsArrayHelper arrayHelper, JEV_IOCarrierDevice[] ioCarrierDevices)
	{
		// The carrier constructor leaves the slot, port and module fields at their defaults, so
		// only the carrier output methods give meaningful results.
		this(arrayHelper);
		// A null carrier array leaves both SPs as not inserted and not faulted, so each SP then
		// reports an empty carrier.
		if (ioCarrierDevices != null)
		{
			try
			{
				for (int i = 0; i < ioCarrierDevices.length; i++)
				{
					// SP ID 1 is SPA; any other is treated as SPB
					if (ioCarrierDevices[i].SPID() == 1)
					{
						// Any SP ID other than 1 falls into the SPB branch. If several carriers
						// report the same SP, the last one decides the inserted flag.
						_SPACarrierIsInserted = ioCarrierDevices[i].IsInserted();
						// A device state of 4 marks the carrier faulted; the faulted-carrier
						// message is then written whether or not the carrier counts as inserted.
						if (ioCarrierDevices[i].DeviceState() == 4)
						{
							_SPACarrierIsFaulted = true;
						}
					}
					else
					{
						_SPBCarrierIsInserted = ioCarrierDevices[i].IsInserted();
						if (ioCarrierDevices[i].DeviceState() == 4)
						{
							_SPBCarrierIsFaulted = true;
						}
					}
				}
			}
			catch (Exception e)
			{
				// An exception part way through the loop keeps the flags already read and leaves
				// the rest at false.
				_coreLogger.log(FxCoreLevel.ERROR,
									 "Exception caught while trying to get the IO module properties, including the list of ports.",
									 e);
			}

		}

	}

	/**
	 * Gets the SP device for the given SP ID.
	 * 
	 * @param spSlotId
	 *           the SP ID.
	 * @param expandableSubsystem
	 *           the expandable subsystem.
	 * @return the newly created SP device object.
	 */
	public JEV_SPDevice getThisSPDevice(Long spSlotId, JEV_ExpandableSubsystem expandableSubsystem)
	{
		// A new device object is built on each call, and no cached SP device is reused.
		JEV_SPDevice spDevice = null;

		// Only the value 1 selects SP 1; every other value, including 0, selects SP 2. A null
		// spSlotId throws on unboxing.
		if (spSlotId.longValue() == 1)
		{
			spDevice = JEV_SPDeviceFactory.Create(SubsystemHelperClass.getSP(expandableSubsystem.getNaviObject(), 1));
		}
		else
		{
			spDevice = JEV_SPDeviceFactory.Create(SubsystemHelperClass.getSP(expandableSubsystem.getNaviObject(), 2));
		}
		return spDevice;
	}

	/**
	 * Gets the peer SP device of the given SP ID.
	 * 
	 * @param spSlotId
	 *           the SP ID.
	 * @param expandableSubsystem
	 *           the expandable subsystem.
	 * @return the newly created SP device object.
	 */
	public JEV_SPDevice getPeerSPDevice(Long spSlotId, JEV_ExpandableSubsystem expandableSubsystem)
	{
		JEV_SPDevice spDevice = null;

		// The mirror of getThisSPDevice: slot 1 yields SP 2, and any other value yields SP 1.
		if (spSlotId.longValue() == 1)
		{
			spDevice = JEV_SPDeviceFactory.Create(SubsystemHelperClass.getSP(expandableSubsystem.getNaviObject(), 2));
		}
		else
		{
			spDevice = JEV_SPDeviceFactory.Create(SubsystemHelperClass.getSP(expandableSubsystem.getNaviObject(), 1));
		}
		return spDevice;
	}

	/**
	 * Checks the SP and its peer. If at least one SP is "not managed", returns true, else false.
	 * 
	 * @return true if at least one SP is not managed, false otherwise.
	 */
	public boolean isAtleastOneSPDown(JEV_SPDevice thisSP, JEV_SPDevice peerSP)
	{
		try
		{
			// Only IsManaged is refreshed, so both reads below use current values rather than
			// those read when the devices were built.
			thisSP.refreshProperties(new String[]
							{ "IsManaged" });
			peerSP.refreshProperties(new String[]
							{ "IsManaged" });

			// One unmanaged SP is enough to give true; both must be managed for the method to
			// reach false.
			if (!thisSP.IsManaged() || !peerSP.IsManaged())
			{
				return true;
			}
		}
		catch (Exception e)
		{
			_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to refresh properties of SP in isAtleastOneSPDown()", e);
		}
		// A failed refresh is logged and reported as both SPs up.
		return false;
	}

	/**
	 * Gets the SPA and SPB IO module objects
	 * 
	 * @param SPSlotID
	 * @param ioModuleDevices
	 * @return the IO module device objects of the given slot; index 0 holds the SPA module, index 1 the SPB module.
	 */
	public JEV_IOModuleDevice[] getSPIOModuleInfo(long SPSlotID, JEV_IOModuleDevice[] ioModuleDevices)
	{
		// The result always has two slots, index 0 for SP ID 1 and index 1 for SP ID 2. A slot
		// stays null when no device matches.
		JEV_IOModuleDevice[] ioModuleInfo = new JEV_IOModuleDevice[2];
		for (int i = 0; i < ioModuleDevices.length; i++)
		{
			try
			{
				// The slot ID arrives as a string, formatted with the module count, and is parsed
				// here. A parse failure is logged and that device is skipped, while the scan goes
				// on.
				long currentSlotID = Long.parseLong(ioModuleDevices[i].SPSlotIDAsString(_arrayHelper.getNumberOfIOModules()));
				if (currentSlotID == SPSlotID)
				{
					// SP IDs other than 1 and 2 are ignored. When two devices share a slot and SP,
					// the later one in the array wins.
					long spID = ioModuleDevices[i].SPID();
					if (spID == 1)
					{
						ioModuleInfo[0] = ioModuleDevices[i];
					}
					else if (spID == 2)
					{
						ioModuleInfo[1] = ioModuleDevices[i];
					}
				}
			}
			catch (Exception e)
			{
				_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to get the IO module configuration information.", e);
			}
		}
		// Callers index 0 and 1 directly, so they must cope with null entries; the constructors do
		// this through their catch blocks.
		return ioModuleInfo;
	}

	public final long getSPATransportType()
	{
		return _SPAtransportType;
	}

	public final long getSPBTransportType()
	{
		return _SPBtransportType;
	}

	public final long getSPASlicType()
	{
		return _SPASlicType;
	}

	public final long getSPBSlicType()
	{
		return _SPBSlicType;
	}

	public final String getSPASlicLabel()
	{
		return _SPASlicLabel;
	}

	/**
	 * Gets the SPB SLIC label.
	 * 
	 * @return the SPB SLIC label.
	 */
	public final String getSPBSlicLabel()
	{
		return _SPBSlicLabel;
	}

	public final long getSPSlicClass()
	{
		return _SPSlicClass;
	}

	public final long getUserSelectedTransportType()
	{
		return _userSelectedTransportType;
	}

	public final long getUserSelectedSlicType()
	{
		return _userSelectedSlicType;
	}

	public final long getSPADeviceState()
	{
		return _SPAdeviceState;
	}

	public final long getSPBDeviceState()
	{
		return _SPBdeviceState;
	}

	public final long getSPSlotID()
	{
		return _SPSlotID;
	}

	public final long getPortID()
	{
		return _portID;
	}

	public final String getIOModuleString()
	{
		// Returns everything gathered so far across all output calls on this instance, starting
		// with each failing section's error title.
		return _sbIOModuleError.toString();
	}

	/**
	 * Appends the installed IO module type of the given SP to the document. For an invalid, unsupported or unknown
	 * transport type an error message is appended instead and also added to the error buffer.
	 * 
	 * @param document
	 *           the message document.
	 * @return the result code.
	 */
	private int getIOModuleInstalledString(long spNum, String ioModuleFaceplateNumber, JNfxWizardResultsDocument document, StringBuffer sbError)
	{
		// Starts at SUCCESS; only the invalid, unsupported and unknown branches lower it to ERROR.
		int ioModuleMatch = SUCCESS;
		long currentDeviceTransportType = _SPAtransportType;
		long currentDeviceState = _SPAdeviceState;
		int currentDeviceTransportTypeAsInt = (int) getSPATransportType();
		int mirrorDeviceTransportTypeAsInt = (int) getSPBTransportType();

		String messageString = null;

		// Any spNum other than 2 is treated as SPA. The mirror values always come from the other
		// SP and feed invalidTransportTypeCase.
		if (spNum == 2)
		{
			currentDeviceTransportType = _SPBtransportType;
			currentDeviceState = _SPBdeviceState;
			currentDeviceTransportTypeAsInt = (int) getSPBTransportType();
			mirrorDeviceTransportTypeAsInt = (int) getSPATransportType();
		}

		// Used when the mirror SP's type is not a valid name either; that format takes only the
		// slot number twice.
		String spMismatch = _rscMgr.getString("FLEXPORTS_VERIFY_STR_SUCCESS_IOMODULE_TYPE_BOTH_INVALID");

		// state 10 is not reported here
		if (currentDeviceState != 10)
		{
			// A device state of 10 skips the whole switch, so the method returns SUCCESS and
			// writes no message for that SP.
			switch ((int) currentDeviceTransportType)
			{
				case -1:
				{
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_STR_SUCCESS_IOMODULE_TYPE_INVALID");

					// This sets transportType only when the mirror type is valid. Example: SPA -1
					// with SPB 2 stores the name for type 2, so the message below gets three
					// arguments (slot, that name, slot).
					invalidTransportTypeCase(mirrorDeviceTransportTypeAsInt);

					// transportType is a field that is never reset, so a name stored on an earlier
					// call can still select this three-argument branch.
					if (transportType != null)
					{
						messageString = appendMessageToDoc(messageString,
																	  new Object[] { ioModuleFaceplateNumber, transportType, ioModuleFaceplateNumber },
																	  document, false);
					}
					else
					{
						messageString = appendMessageToDoc(spMismatch,
																	  new Object[] { ioModuleFaceplateNumber, ioModuleFaceplateNumber },
																	  document, false);
					}

					// The flag tells _outputMessagesForEachSP to skip its other checks and copy
					// sbError straight into the shared buffer.
					_isInvalidSlicIn = true;
					ioModuleMatch = ERROR;
					sbError.append(messageString);
				}
					break;

				// Types 1 to 4 are the supported cases: each appends a success line under the
				// resource key of its type and leaves the result at SUCCESS.
				case 1:
				{
					appendMessageToDoc(_rscMgr.getString("FLEXPORTS_VERIFY_STR_SUCCESS_IOMODULE_TYPE_FIBRE"),
											 new Object[] { ioModuleFaceplateNumber }, document, true);
				}
					break;

				case 2:
				{
					appendMessageToDoc(_rscMgr.getString("FLEXPORTS_VERIFY_STR_SUCCESS_IOMODULE_TYPE_ISCSI"),
											 new Object[] { ioModuleFaceplateNumber }, document, true);
				}
					break;

				case 3:
				{
					appendMessageToDoc(_rscMgr.getString("FLEXPORTS_VERIFY_STR_SUCCESS_IOMODULE_TYPE_SAS"),
											 new Object[] { ioModuleFaceplateNumber }, document, true);
				}
					break;

				case 4:
				{
					appendMessageToDoc(_rscMgr.getString("FLEXPORTS_VERIFY_STR_SUCCESS_IOMODULE_TYPE_FCOE"),
											 new Object[] { ioModuleFaceplateNumber }, document, true);
				}
					break;

				// 255 has its own unsupported text but is otherwise handled exactly like -1 and
				// the default case.
				case 255:
				{
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_STR_SUCCESS_IOMODULE_TYPE_UNSUPPORTED");

					invalidTransportTypeCase(mirrorDeviceTransportTypeAsInt);

					if (transportType != null)
					{
						messageString = appendMessageToDoc(messageString,
																	  new Object[] { ioModuleFaceplateNumber, transportType, ioModuleFaceplateNumber },
																	  document, false);
					}
					else
					{
						messageString = appendMessageToDoc(spMismatch,
																	  new Object[] { ioModuleFaceplateNumber, ioModuleFaceplateNumber },
																	  document, false);
					}

					ioModuleMatch = ERROR;
					sbError.append(messageString);

					_isInvalidSlicIn = true;
				}
					break;

				// Any other value, including the default 0, is reported as an unknown module type
				// with the same mirror-name logic.
				default:
				{
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_STR_SUCCESS_IOMODULE_TYPE_UNKNOWN");

					invalidTransportTypeCase(mirrorDeviceTransportTypeAsInt);

					if (transportType != null)
					{
						messageString = appendMessageToDoc(messageString,
																	  new Object[] { ioModuleFaceplateNumber, transportType, ioModuleFaceplateNumber },
																	  document, false);
					}
					else
					{
						messageString = appendMessageToDoc(spMismatch,
																	  new Object[] { ioModuleFaceplateNumber, ioModuleFaceplateNumber },
																	  document, false);
					}

					ioModuleMatch = ERROR;
					sbError.append(messageString);

					_isInvalidSlicIn = true;
				}
					break;
			}
		}
		return ioModuleMatch;
	}

	/**
	 * Same as getIOModuleInstalledString, based on the SLIC type, for Libra and beyond.
	 */
	private int getIOModuleInstalledStringPostProteus(long spNum, String ioModuleFaceplateNumber,
																	  JNfxWizardResultsDocument document, StringBuffer sbError)
	{
		// Same structure as getIOModuleInstalledString, but keyed on the SLIC type, and the
		// success message names the installed SLIC label.
		int ioModuleMatch = SUCCESS;
		long currentDeviceSLICType = _SPASlicType;
		long currentDeviceState = _SPAdeviceState;
		int currentDeviceTransportTypeAsInt = (int) getSPASlicType();
		int mirrorDeviceTransportTypeAsInt = (int) getSPBSlicType();

		String messageString = null;

		// Defaults to the SPA label; the spNum 2 branch switches to the SPB values. Any other
		// spNum is treated as SPA.
		String currentDeviceSLICLabel = getSPASlicLabel();

		if (spNum == 2)
		{
			currentDeviceSLICType = _SPBSlicType;
			currentDeviceState = _SPBdeviceState;
			currentDeviceTransportTypeAsInt = (int) getSPBSlicType();
			mirrorDeviceTransportTypeAsInt = (int) getSPASlicType();
			currentDeviceSLICLabel = getSPBSlicLabel();
		}

		String spMismatch = _rscMgr.getString("FLEXPORTS_VERIFY_STR_SUCCESS_IOMODULE_TYPE_BOTH_INVALID");

		if (currentDeviceState != 10)
		{
			switch ((int) currentDeviceSLICType)
			{
				// Integer.MIN_VALUE is matched after the long SLIC type is cast to int, and it
				// gets the unsupported text.
				case Integer.MIN_VALUE:
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_STR_SUCCESS_IOMODULE_TYPE_UNSUPPORTED");

					invalidSlicTypeCase(mirrorDeviceTransportTypeAsInt, spNum);

					if (slicType != null)
					{
						messageString = appendMessageToDoc(messageString,
																	  new Object[] { ioModuleFaceplateNumber, slicType, ioModuleFaceplateNumber },
																	  document, false);
					}
					else
					{
						messageString = appendMessageToDoc(spMismatch,
																	  new Object[] { ioModuleFaceplateNumber, ioModuleFaceplateNumber },
																	  document, false);
					}

					ioModuleMatch = ERROR;
					sbError.append(messageString);

					_isInvalidSlicIn = true;
					break;

				case -1:
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_STR_SUCCESS_IOMODULE_TYPE_INVALID");

					invalidSlicTypeCase(mirrorDeviceTransportTypeAsInt, spNum);

					if (slicType != null)
					{
						messageString = appendMessageToDoc(messageString,
																	  new Object[] { ioModuleFaceplateNumber, slicType, ioModuleFaceplateNumber },
																	  document, false);
					}
					else
					{
						messageString = appendMessageToDoc(spMismatch,
																	  new Object[] { ioModuleFaceplateNumber, ioModuleFaceplateNumber },
																	  document, false);
					}

					_isInvalidSlicIn = true;
					ioModuleMatch = ERROR;
					sbError.append(messageString);
					break;

				// These twelve SLIC values all share one success message that shows the installed
				// label and slot; any value not listed goes to the unknown branch.
				case 1:
				case 2:
				case 4:
				case 8:
				case 32:
				case 64:
				case 128:
				case 512:
				case 1024:
				case 2048:
				case 4096:
				case 8192:
					appendMessageToDoc(_rscMgr.getString("FLEXPORTS_VERIFY_STR_SUCCESS_IOMODULE_TYPE_A"),
											 new Object[] { currentDeviceSLICLabel, ioModuleFaceplateNumber }, document, true);
					break;

				default:
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_STR_SUCCESS_IOMODULE_TYPE_UNKNOWN");

					// Passing spNum lets invalidSlicTypeCase choose the peer SP's label as the
					// name shown for the mirror.
					invalidSlicTypeCase(mirrorDeviceTransportTypeAsInt, spNum);

					if (slicType != null)
					{
						messageString = appendMessageToDoc(messageString,
																	  new Object[] { ioModuleFaceplateNumber, slicType, ioModuleFaceplateNumber },
																	  document, false);
					}
					else
					{
						messageString = appendMessageToDoc(spMismatch,
																	  new Object[] { ioModuleFaceplateNumber, ioModuleFaceplateNumber },
																	  document, false);
					}

					ioModuleMatch = ERROR;
					sbError.append(messageString);

					_isInvalidSlicIn = true;
					break;

			}
		}
		return ioModuleMatch;
	}

	/**
	 * Formats the message, appends it to the document as a success or an error and returns the formatted text.
	 * 
	 * @param messageString
	 * @param messageArgu
	 * @param document
	 * @return the formatted message.
	 */
	private String appendMessageToDoc(String messageString, Object[] messageArgu, JNfxWizardResultsDocument document,
																					boolean isSuccessMessage)
	{
		String messageAsString = null;

		MessageFormat mf = null;

		// A new MessageFormat is built for each message; the placeholders in the resource text
		// must line up with the argument array the caller passes.
		mf = new MessageFormat(messageString);

		messageAsString = mf.format(messageArgu);

		// Across this class the second number is 0 for success lines, 1 for warnings and 2 for
		// errors, while section titles use 0 and -1.
		if (isSuccessMessage)
		{
			document.appendMessage(messageAsString, 1, 0);
		}
		else
		{
			document.appendMessage(messageAsString, 1, 2);
		}

		return messageAsString;

	}

	/**
	 * Sets the transport type name of the mirror module if that type is valid.
	 * 
	 * @param mirrorDeviceTransportTypeAsInt
	 */
	private void invalidTransportTypeCase(int mirrorDeviceTransportTypeAsInt)
	{
		// -1, 0 and 255 count as invalid mirror types here; for them transportType is left
		// unchanged.
		if ((mirrorDeviceTransportTypeAsInt != -1)
			 && (mirrorDeviceTransportTypeAsInt != 0)
			 && (mirrorDeviceTransportTypeAsInt != 255))
		{
			transportType = _graphicsHelper._getTransportTypeAsString(mirrorDeviceTransportTypeAsInt);
		}
	}

	/**
	 * Sets the SLIC label of the mirror module if the mirror SLIC type is valid.
	 * 
	 * @param mirrorDeviceSlicTypeAsInt
	 * @param sPosition
	 */
	private void invalidSlicTypeCase(int mirrorDeviceSlicTypeAsInt, long sPosition)
	{
		if ((mirrorDeviceSlicTypeAsInt != -1)
			 && (mirrorDeviceSlicTypeAsInt != 0)
			 && (mirrorDeviceSlicTypeAsInt != Integer.MIN_VALUE))
		{

			// The mirror label belongs to the other SP: SPB's label when SPA is checked, and SPA's
			// label when sPosition is 2.
			slicType = getSPBSlicLabel();
			if (sPosition == 2)
			{
				slicType = getSPASlicLabel();
			}
		}
	}

	/**
	 * Gets the SFP selection string. The selection string contains the verbiage that is appended to the heading of the
	 * per-port verification results.
	 * 
	 * @param spSlotId
	 *           the SP ID.
	 * @return a string containing the appropriate selection message.
	 */
	private String getSFPSelectionString(long spSlotId)
	{
		String messageString = null;
		long transport = -1;
		long slic = -1;

		// spSlotId is used as an SP number here: 1 for SPA, 2 for SPB, and any other value leaves
		// both types at -1, which gives the unknown message.
		if (spSlotId == 1)
		{
			transport = _SPAtransportType;
			slic = _SPASlicType;
		}
		else if (spSlotId == 2)
		{
			transport = _SPBtransportType;
			slic = _SPBSlicType;
		}

		// Earlier arrays choose by transport type and Libra-or-later arrays by SLIC type, the same
		// split that isSupportedType uses.
		if (!_isLibraOrBetter)
		{
			switch ((int) transport)
			{
				case 1:
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_TYPE_USE_A_SELECTION");
					break;

				case 2:
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_TYPE_USE_AN_SELECTION");
					break;

				default:
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_TYPE_INVALID_UNKNOWN");
					break;
			}
		}
		else
		{
			// Fibre-style SLIC values choose the USE_A selection text. SLIC 4 is missing from this
			// list and is grouped with 4096 below.
			switch ((int) slic)
			{
				case 1:
				case 2:
				case 8:
				case 32:
				case 64:
				case 128:
				case 512:
				case 1024:
				case 2048:
				case 8192:
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_TYPE_USE_A_SELECTION");
					break;

				// SLIC values 4 and 4096 choose the USE_AN selection text instead of USE_A.
				case 4:
				case 4096:
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_TYPE_USE_AN_SELECTION");
					break;

				default:
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_TYPE_INVALID_UNKNOWN");
					break;
			}
		}
		return messageString;
	}

	/**
	 * Gets the SFP installed string. The SFP installed string is appended to the heading of the the per-port
	 * verification results.
	 * 
	 * @param spSlotId
	 *           the SP ID.
	 * @return a string containing the appropriate SFP installed information.
	 */
	private String getSFPInstalledString(long spSlotId)
	{
		String messageString = null;
		long transport = -1;
		long slic = -1;

		if (spSlotId == 1)
		{
			transport = _SPAtransportType;
			slic = _SPASlicType;
		}
		else if (spSlotId == 2)
		{
			transport = _SPBtransportType;
			slic = _SPBSlicType;
		}

		// Earlier arrays: transport 1 gives USE_A, transport 2 gives USE_AN, and every other
		// value, including -1, gives the unknown text.
		if (!_isLibraOrBetter)
		{
			switch ((int) transport)
			{
				case -1:
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_TYPE_INVALID_UNKNOWN");
					break;

				case 1:
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_TYPE_USE_A");
					break;

				case 2:
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_TYPE_USE_AN");
					break;

				default:
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_TYPE_INVALID_UNKNOWN");
					break;
			}
		}
		else
		{
			// Libra or later: all twelve listed SLIC values give USE_A, so the USE_AN text is
			// never chosen on these arrays.
			switch ((int) slic)
			{
				case -1:
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_TYPE_INVALID_UNKNOWN");
					break;

				case 1:
				case 2:
				case 4:
				case 8:
				case 32:
				case 64:
				case 128:
				case 512:
				case 1024:
				case 2048:
				case 4096:
				case 8192:
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_TYPE_USE_A");
					break;

				default:
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_TYPE_INVALID_UNKNOWN");

					break;
			}
		}
		return messageString;
	}

	/**
	 * Checks if the type (transport type, or SLIC type on Libra and later) of the IO Module on SPB is the same as the
	 * type of the IO Module on SPA and is supported -- i.e. checks if there is symmetry between the 2 corresponding IO
	 * Modules.
	 * 
	 * @param spNum
	 *           the specified SP.
	 * @return a boolean value to indicate if there is symmetry between the 2 IO Modules.
	 */
	private boolean isSymmetrical(long spNum)
	{
		// When both SPs have the same type, checking the given SP's support is enough, since the
		// other SP would give the same answer.
		if (!_isLibraOrBetter)
		{
			if (_SPAtransportType == _SPBtransportType)
			{
				if (isSupportedType(spNum))
				{
					return true;
				}
			}
		}
		else
		{
			if (_SPASlicType == _SPBSlicType)
			{
				if (isSupportedType(spNum))
				{
					return true;
				}
			}

		}
		return false;
	}

	/**
	 * Checks if the port role on SPB is the same as the port role on SPA and is supported -- i.e. checks if there is
	 * symmetry between the 2 corresponding ports.
	 * 
	 * @return a boolean value to indicate if there is symmetry between the 2 ports.
	 */
	private boolean isPortRoleSymmetrical(long spNum)
	{
		// Two ports that were both missing have the equal roles 100 and 100, but that role fails
		// the support test, so they do not count as symmetrical.
		if (_SPAPortRole == _SPBPortRole)
		{
			if (isPortRoleSupportedType(spNum))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks if the type of the IO Module on the specified SP is supported.
	 * 
	 * @param spNum
	 * @return a boolean value to indicate if the type of the IO Module on the specified SP is supported.
	 */
	private boolean isSupportedType(long spNum)
	{
		// Libra or later asks the subsystem for its supported SLIC list on every call, so each
		// symmetry check can trigger a fresh query.
		if (_isLibraOrBetter)
		{
			long currentDeviceTransportType = -1;

			if (spNum == 1)
			{
				currentDeviceTransportType = _SPASlicType;
			}
			else
			{
				currentDeviceTransportType = _SPBSlicType;
			}

			// spNum 1 selects SPA; every other value selects SPB.
			INaviObject naviObject = _arrayHelper.getSubsystem().getNaviObject();

			_arrayHelper.getSubsystem();
			JEV_ExpandableSubsystem expandableSubsystem = _arrayHelper.getExpandableSubsystem();

			try
			{
				long[] supportedSLICs = expandableSubsystem.SupportedSLICTypes(naviObject);

				for (int i = 0; i < supportedSLICs.length; i++)
				{
					if (currentDeviceTransportType == supportedSLICs[i])
					{
						return true;
					}
				}

				// A SLIC type that is not in the list, or an empty list, gives false.
				return false;

			}
			catch (Exception e)
			{
				_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to get the SupportedSLICType in" + "isSupportedType()", e);

				// A failed query counts as unsupported, which pushes _outputMessagesForEachSP
				// toward its asymmetry messages.
				return false;
			}

		}

		else
		{

			// Earlier arrays support only transport types 1 and 2, even though other code paths
			// name types 3 and 4.
			long currentDeviceTransportType = -1;

			if (spNum == 1)
			{
				currentDeviceTransportType = _SPAtransportType;
			}
			else
			{
				currentDeviceTransportType = _SPBtransportType;
			}

			if (currentDeviceTransportType == 1)
			{
				return true;
			}
			else if (currentDeviceTransportType == 2)
			{
				return true;
			}

		}
		return false;
	}

	/**
	 * Checks if the port role for the specified SP is supported.
	 * 
	 * @param spNum
	 * @return a boolean value to indicate if port role for the specified SP is supported.
	 */
	private boolean isPortRoleSupportedType(long spNum)
	{
		// spNum 1 selects SPA's role; any other value selects SPB's role.
		long currentDevicePortRole = -1;

		if (spNum == 1)
		{
			currentDevicePortRole = _SPAPortRole;
		}
		else
		{
			currentDevicePortRole = _SPBPortRole;
		}

		// Only roles 1 and 2 count as supported; the default 0 and the not-found role 100 fail.
		if ((currentDevicePortRole == 2) || (currentDevicePortRole == 1))
		{
			return true;
		}
		return false;
	}

	/**
	 * Checks if the device states of the IO Module on SPB and the corresponding IO Module on SPA for the selected
	 * SPSlot ID are both EMPTY.
	 * 
	 * @return a boolean value to indicate if both IO Modules are empty.
	 */
	private boolean isSymmetricalEmpty()
	{
		// Both SPs must report device state 1; one empty module next to a present one does not
		// count.
		if ((_SPAdeviceState == _SPBdeviceState) && (_SPAdeviceState == 1))
		{
			return true;
		}
		return false;
	}

	/**
	 * Checks if the port states on both SPs for the selected port are EMPTY.
	 * 
	 * @return a boolean value to indicate if the ports on both SPs are empty.
	 */
	private boolean isSFPSymmetricalEmpty()
	{
		// Both ports must be in state 2. The default state 1, kept for a missing port, never
		// matches.
		if ((_SPAPortState == 2) && (_SPBPortState == 2))
		{
			return true;
		}
		return false;
	}

	/**
	 * Output Messages in the result list and if there are any errors, the buffer.
	 * 
	 * @param spNum
	 * @param document
	 * @param resultCodes
	 * @param wizardName
	 */
	public int _outputMessagesForEachSP(long spNum, JNfxWizardResultsDocument document, ArrayList resultCodes, String wizardName)
	{
		// Writes a section title, then classifies the module by device state, then runs the
		// hardware-match, fault and symmetry checks unless the type check flagged an invalid
		// module. Results are only ERROR or SUCCESS, never WARNING.
		String spName = null;
		String mirrorSpName = null;
		boolean isIOModuleEmpty = false;
		boolean isIOModuleNonPresent = false;
		Object[] messageArgu = null;
		int myDeviceState = -1;
		int myTransportType = -1;
		int mirrorTransportType = -1;
		int matchInitialization = SUCCESS;

		long mySlicType = -1;
		String mySlicLabel = null;
		String myMirrorSlicLabel = null;
		String mySLICTypeString = null;

		// get SPA or SPB node names and other node names
		if (spNum == 1)
		{
			// spNum 1 reports SPA against SPB; any other value reports SPB against SPA.
			spName = _rscMgr.getString("FLEXPORT_WIZARD_SPA_NODE");
			mirrorSpName = _rscMgr.getString("FLEXPORT_WIZARD_SPB_NODE");
			myTransportType = (int) getSPATransportType();
			mirrorTransportType = (int) getSPBTransportType();
			myDeviceState = (int) getSPADeviceState();
			mySlicType = (int) getSPASlicType();
			mySlicLabel = getSPASlicLabel();
			myMirrorSlicLabel = getSPBSlicLabel();
		}
		else
		{
			spName = _rscMgr.getString("FLEXPORT_WIZARD_SPB_NODE");
			mirrorSpName = _rscMgr.getString("FLEXPORT_WIZARD_SPA_NODE");
			myTransportType = (int) getSPBTransportType();
			myDeviceState = (int) getSPBDeviceState();
			mirrorTransportType = (int) getSPATransportType();
			mySlicType = (int) getSPBSlicType();
			mySlicLabel = getSPBSlicLabel();
			myMirrorSlicLabel = getSPASlicLabel();
		}

		_graphicsHelper._getTransportTypeAsString(myTransportType);

		_graphicsHelper._getDeviceStateAsString(myDeviceState);

		// the type the user selected
		if (_isLibraOrBetter)
		{
			// Name of the type the user chose, shown in the different-hardware messages: a SLIC
			// name on Libra or later, otherwise a transport name.
			mySLICTypeString = _arrayHelper.getSLICTypeAsString(getUserSelectedSlicType());
		}
		else
		{
			mySLICTypeString = _graphicsHelper._getTransportTypeAsString((int) getUserSelectedTransportType());
		}

		// the type actually installed, used for the messages
		String sLIC_User_name = null;

		// Name of the installed type, used in the different-hardware and symmetry messages: the
		// transport name on earlier arrays, and the installed SLIC label on Libra or later.
		if (!_isLibraOrBetter)
		{
			sLIC_User_name = _graphicsHelper._getTransportTypeAsString(myTransportType);
			_graphicsHelper._getTransportTypeAsString(mirrorTransportType);
		}
		else
		{
			sLIC_User_name = mySlicLabel;
		}

		// The section title uses the slot number and this SP's node name and is written at level 0
		// with severity -1, like the other section titles.
		String messageTitleString = NEW_LINE + _rscMgr.getString("FLEXPORTS_VERIFY_STR_TITLE_STRING");
		String messageString = null;
		MessageFormat mf = new MessageFormat(messageTitleString);

		String nodeTitle = spName;
		Object[] messageArgu2 = null;
		messageArgu2 = new Object[]
						{ Long.toString(getSPSlotID()), nodeTitle };
		messageString = mf.format(messageArgu2);
		document.appendMessage(messageString, 0, -1);

		// The error title opens sbError and reaches _sbIOModuleError only when this section ends
		// in ERROR.
		String errorMessageTitle = NEW_LINE + _rscMgr.getString("FLEXPORTS_REPLACE_RESULT_ERROR_TITLE_STRING");

		mf = new MessageFormat(errorMessageTitle);
		messageArgu2 = new Object[]
						{ Long.toString(getSPSlotID()), nodeTitle };

		StringBuffer sbError = new StringBuffer();
		sbError.append(mf.format(messageArgu2));
		sbError.append(NEW_LINE);

		String ioModuleNonPresent = null;
		// An empty module (state 1) is not an error by itself. States 2 and 16 are errors; every
		// other state goes through the installed-type check.
		if (myDeviceState == 1)
		{
			isIOModuleEmpty = true;
			ioModuleNonPresent = _rscMgr.getString("FLEXPORTS_VERIFY_STR_SUCCESS_IOMODULE_TYPE_EMPTY");
		}
		else if (myDeviceState == 2)
		{
			// For removed and missing modules, sbError is never used: the else branch at the end
			// writes the message straight to the shared buffer without a title.
			ioModuleNonPresent = _rscMgr.getString("FLEXPORTS_VERIFY_STR_IOMODULE_TYPE_REMOVED");
			isIOModuleNonPresent = true;
			matchInitialization = ERROR;
		}
		else if (myDeviceState == 16)
		{
			ioModuleNonPresent = _rscMgr.getString("FLEXPORTS_VERIFY_STR_IOMODULE_TYPE_MISSING");
			isIOModuleNonPresent = true;
			matchInitialization = ERROR;
		}
		else
		{
			// The installed-type check writes to the document itself, and it may set
			// _isInvalidSlicIn and fill sbError.
			if (!_isLibraOrBetter)
			{
				matchInitialization = getIOModuleInstalledString(spNum, Long.toString(getSPSlotID()), document, sbError);
			}
			else
			{
				matchInitialization = getIOModuleInstalledStringPostProteus(spNum,
																							  Long.toString(getSPSlotID()),
																							  document,
																							  sbError);
			}
		}

		// When the type check flagged an invalid module, all the checks below are skipped and only
		// sbError is copied.
		if (!_isInvalidSlicIn)
		{
			if (!isIOModuleNonPresent)
			{
				messageArgu = new Object[]
								{ Long.toString(getSPSlotID()) };
				// This test uses the transport type even on Libra-or-later arrays. An empty module
				// is not reported as unsupported.
				if (myTransportType != 1 && myTransportType != 2 && myTransportType != 4 && myTransportType != 3)
				{
					if (myDeviceState != 1)
					{
						messageTitleString = _rscMgr.getString("FLEXPORTS_VERIFY_STR_ERROR_UNSUPPORTED");
						mf = new MessageFormat(messageTitleString);
						document.appendMessage(mf.format(messageArgu), 1, 2);
						sbError.append(mf.format(messageArgu));
						matchInitialization = ERROR;
					}
				}
				else if (((!_isLibraOrBetter && myTransportType != getUserSelectedTransportType())
							 || (_isLibraOrBetter && mySlicType != getUserSelectedSlicType()))
							&& wizardName.compareTo("FLEXPORTS_INSTALL_WIZARD") == 0)
				{
					// Only the install wizard compares installed hardware against the user's
					// choice. An empty module uses a variant without the installed name.
					messageTitleString = null;

					if (isIOModuleEmpty)
					{
						messageTitleString = _rscMgr.getString("FLEXPORTS_VERIFY_STR_ERROR_DIFFERENT_HARDWARE_EMPTY_IOMODULE");
						messageArgu2 = new Object[]
										{ Long.toString(getSPSlotID()), mySLICTypeString };
					}
					else
					{
						messageTitleString = _rscMgr.getString("FLEXPORTS_VERIFY_STR_ERROR_DIFFERENT_HARDWARE");
						messageArgu2 = new Object[]
										{ sLIC_User_name, Long.toString(getSPSlotID()), mySLICTypeString };
					}
					mf = new MessageFormat(messageTitleString);
					messageString = mf.format(messageArgu2);
					document.appendMessage(messageString, 1, 2);
					sbError.append(messageString);
					matchInitialization = ERROR;

					// GO_BACK2 is added only once, however many checks ask for it.
					Integer iGoBack2 = GO_BACK2;
					if (!resultCodes.contains(iGoBack2))
					{
						resultCodes.add(iGoBack2);
					}
				}

				// Device state 4 gives the faulted error; otherwise a present module gets a
				// no-faults success line, and an empty module gets neither line.
				if (myDeviceState == 4)
				{
					messageTitleString = _rscMgr.getString("FLEXPORTS_VERIFY_STR_ERROR_FAULTED");
					mf = new MessageFormat(messageTitleString);
					document.appendMessage(mf.format(messageArgu), 1, 2);
					sbError.append(mf.format(messageArgu));
					matchInitialization = ERROR;
				}
				else if (!isIOModuleEmpty)
				{
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_STR_SUCCESS_NO_FAULTS");
					document.appendMessage(messageString, 1, 0);
				}

				// The symmetry success line names the installed type, the peer SP and the slot.
				if (isSymmetrical(spNum))
				{
					messageArgu = new Object[]
									{ sLIC_User_name, mirrorSpName, getSPSlotID() };
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_STR_SUCCESS_SYMMETRICAL");
					mf = new MessageFormat(messageString);
					document.appendMessage(mf.format(messageArgu), 1, 0);
				}
				else if (isSymmetricalEmpty())
				{
					// Both modules empty is an error that sends the user back two pages with the
					// chosen type named; this check runs only when the modules are not
					// symmetrical.
					messageTitleString = _rscMgr.getString("FLEXPORTS_VERIFY_STR_ERROR_DIFFERENT_HARDWARE_EMPTY_IOMODULE");
					mf = new MessageFormat(messageTitleString);
					messageArgu = new Object[]
									{ Long.toString(getSPSlotID()), mySLICTypeString };
					messageString = mf.format(messageArgu);
					document.appendMessage(messageString, 1, 2);

					sbError.append(messageString);
					matchInitialization = ERROR;

					Integer iGoBack2 = GO_BACK2;

					if (!resultCodes.contains(iGoBack2))
					{
						resultCodes.add(iGoBack2);
					}
				}
				else if ((getSPADeviceState() != 1 && getSPBDeviceState() != 1)
							|| (!isSupportedType(1) && !isSupportedType(2)))
				{
					// Reached when both modules are present but differ or are unsupported, or when
					// neither SP has a supported type. Earlier arrays word the message by
					// transport type, fibre getting its own text.
					if (!_isLibraOrBetter)
					{
						if (myTransportType == 1)
						{
							Object[] messageArgumentFibre = null;
							messageString = _rscMgr.getString("FLEXPORTS_VERIFY_STR_ERROR_ASSYMETRICAL_FIBRE");
							messageArgumentFibre = new Object[]
														{ getSPSlotID(),
														    spName,
														    _graphicsHelper._getTransportTypeAsString(mirrorTransportType) };

							mf = new MessageFormat(messageString);
							document.appendMessage(mf.format(messageArgumentFibre), 1, 2);
							matchInitialization = ERROR;
							sbError.append(mf.format(messageArgumentFibre));
						}

						else

						{
							Object[] messageArgument = null;
							messageString = _rscMgr.getString("FLEXPORTS_VERIFY_STR_ERROR_ASSYMETRICAL_OTHER");
							messageArgument = new Object[]
													{ _graphicsHelper._getTransportTypeAsString(myTransportType),
													    getSPSlotID(),
													    spName,
													    _graphicsHelper._getTransportTypeAsString(mirrorTransportType) };

							mf = new MessageFormat(messageString);
							document.appendMessage(mf.format(messageArgument), 1, 2);
							sbError.append(mf.format(messageArgument));
							matchInitialization = ERROR;
						}
					}
					else
					{
						Object messageArgumentFibre[] = null;
						messageString = null;
						String sLIC_label = null;
						String mirrorSLIC_label = null;

						if (spNum == 1)
						{
							sLIC_label = getSPASlicLabel();
							mirrorSLIC_label = getSPBSlicLabel();
						}
						else
						{
							sLIC_label = getSPBSlicLabel();
							mirrorSLIC_label = getSPASlicLabel();
						}

						// The labels must be non-null here. Equal labels with unequal SLIC types
						// get the generic asymmetry text, and different labels name both of them.
						if (sLIC_label.equalsIgnoreCase(mirrorSLIC_label))
						{
							messageString = _rscMgr.getString("FLEXPORTS_VERIFY_STR_ERROR_ASSYMETRICAL");
							document.appendMessage(messageString, 1, 2);
							sbError.append(messageString);
							matchInitialization = ERROR;

						}
						else
						{
							messageArgumentFibre = new Object[]
														{ sLIC_label, getSPSlotID(), spName, mirrorSLIC_label };

							messageString = _rscMgr.getString("FLEXPORTS_VERIFY_STR_ERROR_ASSYMETRICAL_OTHER");
							mf = new MessageFormat(messageString);

							document.appendMessage(mf.format(messageArgumentFibre), 1, 2);
							sbError.append(mf.format(messageArgumentFibre));
							matchInitialization = ERROR;
						}

					}
				}
				else
				{
					// Reached when at least one module is empty and at least one SP has a
					// supported type. The warning names the SP whose transport type is 1 to 4,
					// with its SLIC label, even though the result is set to ERROR.
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_STR_WARN_ASSYMETRICAL_IOMODULES");
					messageArgu = null;

					String userFacingSPStringName = spName;
					String userFacingSPSLIC_Name = null;

					// Example: SPA type -1 and SPB type 2 name SPB and its label. SPA type 1 names
					// SPA. If neither SP is 1 to 4, this SP's name is kept and the label stays
					// null.
					if (getSPATransportType() != 1 && getSPATransportType() != 2
						 && getSPATransportType() != 4 && getSPATransportType() != 3)
					{
						if (getSPBTransportType() == 1 || getSPBTransportType() == 2
							 || getSPBTransportType() == 4 || getSPBTransportType() == 3)
						{
							userFacingSPStringName = _rscMgr.getString("FLEXPORT_WIZARD_SPB_NODE");
							userFacingSPSLIC_Name = getSPBSlicLabel();
						}
					}
					else
					{
						userFacingSPStringName = _rscMgr.getString("FLEXPORT_WIZARD_SPA_NODE");
						userFacingSPSLIC_Name = getSPASlicLabel();
					}

					messageArgu = new Object[]
										{ userFacingSPSLIC_Name, getSPSlotID(), userFacingSPStringName, getSPSlotID() };

					mf = new MessageFormat(messageString);
					document.appendMessage(mf.format(messageArgu), 1, 2);
					matchInitialization = ERROR;
					sbError.append(mf.format(messageArgu));
				}

				// Copies the title and every error line of this section only when something
				// failed.
				if (matchInitialization == ERROR)
				{
					_sbIOModuleError.append(sbError.toString());
				}

			}
			else
			{
				// Removed or missing modules write one error, formatted with the slot number, both
				// to the document and to the shared buffer, without the section title.
				messageArgu2 = new Object[]
								{ Long.toString(getSPSlotID()) };
				MessageFormat mfError = new MessageFormat(ioModuleNonPresent);
				document.appendMessage(mfError.format(messageArgu2), 1, 2);
				matchInitialization = ERROR;
				_sbIOModuleError.append(mfError.format(messageArgu2));
			}
		}
		else
		{
			if (matchInitialization == ERROR)
			{
				_sbIOModuleError.append(sbError.toString());
			}
		}
		// Clearing the flag lets the next call, usually for the other SP, start without the
		// previous SP's invalid-type state.
		_isInvalidSlicIn = false;

		return matchInitialization;
	}

	/**
	 * Outputs SPA or SPB port verification result messages.
	 * 
	 * @param spNum
	 *           the SP ID to print messages for.
	 * @param document
	 * @param resultCodes
	 */
	public int _outputSFPMessagesForEachSP(long spNum, JNfxWizardResultsDocument document, ArrayList resultCodes)
	{
		String spNode = null;
		String mirrorSpNode = null;
		Object[] messageArgu = null;
		// myMyRole holds the peer SP's port role; it is used for the peer-role texts and the fibre
		// over-limit message.
		long myMyRole = -1;
		long myRole = -1;
		long myPortState = -1;
		long myMirrorPortState = -1;

		boolean isPortEmpty = false;
		boolean isPortFaulted = false;

		int matchInitialization = SUCCESS;
		int mismatchResult = SUCCESS;
		long mySubstate = -1;

		// Holds the power status read by the port constructor. In this method it works as the
		// connector class, for example 1 with SLIC 8 selects SFP wording.
		long myConnectorClass = -1;

		int myTransportTypeAsInt;
		String myPortRoleAsString;
		String myPeerPortRoleAsString;
		String mySlicTypeString;
		String mirrorPortStateAsString;

		int mySlicType = -1;
		String mySlicLabel = null;
		int mySlicClass = -1;

		String myConnectorClassString;

		_arrayHelper.getSubsystem().getNaviObject();

		// get SPA or SPB node names and other node names
		if (spNum == 1)
		{
			spNode = _rscMgr.getString("FLEXPORT_WIZARD_SPA_NODE");
			mirrorSpNode = _rscMgr.getString("FLEXPORT_WIZARD_SPB_NODE");
			myTransportTypeAsInt = (int) getSPATransportType();
			myRole = _SPAPortRole;
			myPortState = _SPAPortState;
			myMirrorPortState = _SPBPortState;
			myMyRole = _SPBPortRole;
			isPortFaulted = _SPAPortIsFaulted;
			mySubstate = _SPAPortSubState;
			// Power status and the port's transport name come from the port constructor; with
			// other constructors they stay -1 and null.
			myConnectorClass = _SPApowerStatus;
			if (_isLibraOrBetter)
			{
				mySlicType = (int) getSPASlicType();
				mySlicLabel = getSPASlicLabel();
			}
			myConnectorClassString = _SPAPortTransportTypeAsString;
		}
		else
		{
			spNode = _rscMgr.getString("FLEXPORT_WIZARD_SPB_NODE");
			mirrorSpNode = _rscMgr.getString("FLEXPORT_WIZARD_SPA_NODE");
			myTransportTypeAsInt = (int) getSPBTransportType();
			myRole = _SPBPortRole;
			myPortState = _SPBPortState;
			myMirrorPortState = _SPAPortState;
			myMyRole = _SPAPortRole;
			isPortFaulted = _SPBPortIsFaulted;
			mySubstate = _SPBPortSubState;
			myConnectorClass = _SPBpowerStatus;
			if (_isLibraOrBetter)
			{
				mySlicType = (int) getSPBSlicType();
				mySlicLabel = getSPBSlicLabel();
			}
			myConnectorClassString = _SPBPortTransportTypeAsString;
		}

		// Below a Scorpion-level CIMOM the class stays -1, so the onboard and base-module wording
		// is never used.
		if (_isScorpionOrBetter)
		{
			mySlicClass = (int) getSPSlicClass();
		}

		String myTransportType = _graphicsHelper._getTransportTypeAsString(myTransportTypeAsInt);
		myPortRoleAsString = _graphicsHelper._getPortRoleAsString(myRole);
		myPeerPortRoleAsString = _graphicsHelper._getPortRoleAsString(myMyRole);
		mirrorPortStateAsString = _graphicsHelper.getPortStateAsString((int) myMirrorPortState);
		// Name used in the port messages: the transport name on earlier arrays, and the SLIC label
		// on later ones. Onboard (class 2) and base-module (class 3) ports use the port's
		// transport name instead.
		if (!_isLibraOrBetter)
		{
			mySlicTypeString = myTransportType;
		}
		else
		{
			mySlicTypeString = mySlicLabel;

			// onboard and base module ports are named by the port transport type
			if (mySlicClass == 2 || mySlicClass == 3)
			{
				mySlicTypeString = myConnectorClassString;
			}
		}

		// The label is replaced by fixed onboard or base-module text. The wrong-SFP message and
		// the speed warnings then show this text instead of the SLIC label.
		if (mySlicClass == 2)
		{
			mySlicLabel = _rscMgr.getString("FLEXPORTS_SELECT_PORTS_ONBOARD");
		}
		else if (mySlicClass == 3)
		{
			mySlicLabel = _rscMgr.getString("FLEXPORTS_SELECT_PORTS_BASEMODULE");
		}

		String myPortRoleString = _graphicsHelper._getPortRoleAsString(_userSelectedPortRole);

		// Onboard and base-module sections get titles that take only the SP node name; other
		// classes show the slot and the node.
		String messageString = NEW_LINE + _rscMgr.getString("FLEXPORTS_VERIFY_STR_TITLE_STRING");
		Object[] messageArgu2 = new Object[]
						{ Long.toString(getSPSlotID()), spNode };

		if (mySlicClass == 2)
		{
			messageString = NEW_LINE + _rscMgr.getString("FLEXPORTS_VERIFY_MEZZANINE_STR_TITLE_STRING");
			messageArgu2 = new Object[]
							{ spNode };

		}
		else if (mySlicClass == 3)
		{
			messageString = NEW_LINE + _rscMgr.getString("FLEXPORTS_VERIFY_BASEMODULE_STR_TITLE_STRING");
			messageArgu2 = new Object[]
							{ spNode };
		}

		document.appendMessage(new MessageFormat(messageString).format(messageArgu2), 0, -1);

		String errorMessageTitle = NEW_LINE + _rscMgr.getString("FLEXPORTS_REPLACE_RESULT_ERROR_TITLE_STRING");
		messageArgu2 = new Object[]
						{ Long.toString(getSPSlotID()), spNode };

		// Only class 2 swaps the error title. Class 3 keeps the slot-based error title even though
		// its section title is different.
		if (mySlicClass == 2)
		{
			errorMessageTitle = NEW_LINE + _rscMgr.getString("FLEXPORTS_VERIFY_MEZZANINE_STR_TITLE_STRING");
			messageArgu2 = new Object[]
							{ spNode };

		}

		MessageFormat mf = new MessageFormat(errorMessageTitle);
		StringBuffer sbError = new StringBuffer();
		sbError.append(mf.format(messageArgu2));
		sbError.append(NEW_LINE);

		String sfpInsertMsg = null;
		// An empty port normally gets the short empty text with just the port ID. On Libra or
		// later, SLIC 8 still uses the installed text with type and role.
		if (myPortState == 2)
		{
			isPortEmpty = true;
			if (_isLibraOrBetter && mySlicType == 8)
			{
				sfpInsertMsg = getSFPInstalledString(spNum);
				messageArgu = new Object[]
								{ Long.toString(getPortID()), mySlicTypeString, myPortRoleAsString };
			}
			else
			{
				sfpInsertMsg = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_EMPTY");
				messageArgu = new Object[]
								{ Long.toString(getPortID()) };
			}
		}
		else
		{
			sfpInsertMsg = getSFPInstalledString(spNum);
			messageArgu = new Object[]
							{ Long.toString(getPortID()), mySlicTypeString, myPortRoleAsString };
		}

		mf = new MessageFormat(sfpInsertMsg);

		// The port summary line is always written as a success line, even for an empty port.
		document.appendMessage(mf.format(messageArgu), 1, 0);

		// Check if the SFP has faulted
		messageArgu = new Object[]
						{ Long.toString(getPortID()), Long.toString(getSPSlotID()) };
		// A faulted port is an error; it also suppresses the no-faults line and the symmetry
		// success line below.
		if (isPortFaulted)
		{
			messageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_ERROR_FAULTED");
			mf = new MessageFormat(messageString);
			document.appendMessage(mf.format(messageArgu), 1, 2);
			sbError.append(mf.format(messageArgu));
			matchInitialization = ERROR;
		}

		// an offline FC module is only reported as a warning
		if (_isOfflineFCModuleOffline(myConnectorClass, myTransportTypeAsInt))
		{
			// An offline FC module returns WARNING at once, so none of the later checks run and
			// nothing from this call reaches the shared error buffer.
			String myOfflineMessage = "";
			if (isPortEmpty)
			{
				myOfflineMessage = _rscMgr.getString("FLEXPORTS_VERIFY_OFFLINE_EMPTY_FCPORTS");
			}
			else
			{
				myOfflineMessage = _rscMgr.getString("FLEXPORTS_VERIFY_OFFLINE_FCPORTS");
			}
			document.appendMessage(myOfflineMessage, 1, 1);
			return WARNING;
		}

		// The success text depends on transport and SLIC type, as getPortSuccessMessage works out.
		if (!isPortEmpty && !isPortFaulted)
		{
			sfpInsertMsg = getPortSuccessMessage(myTransportTypeAsInt, mySlicType, myConnectorClass);
			document.appendMessage(sfpInsertMsg, 1, 0);
		}

		// Roles on both SPs are equal and supported, and this port is not faulted.
		if (isPortRoleSymmetrical(spNum) && !isPortFaulted)
		{
			Object[] symmetricalArgu = null;
			String newMessage = null;
			if (!_isLibraOrBetter)
			{
				symmetricalArgu = new Object[]
								{ mirrorPortStateAsString, myPortRoleAsString, mirrorSpNode, Long.toString(getPortID()) };

				newMessage = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_SYMMETRICAL");
			}
			else
			{
				// Libra-or-later arrays below CIMOM 7.31.0 add a warning for an empty port even
				// though the roles match, and the symmetry success line still follows.
				if (isPortEmpty && !_arrayHelper.isCimomAtLeastVersion("7.31.0"))
				{
					String emptyPortMessage = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_WARN_DIFFERENT_HARDWARE_EMPTY_PORT");
					MessageFormat emptyPortFormat = new MessageFormat(emptyPortMessage);

					matchInitialization = WARNING;

					// this is based on user selection
					Object[] messageArgu1 = new Object[]
									{ Long.toString(getPortID()), Long.toString(getSPSlotID()), myPortRoleString };

					document.appendMessage(emptyPortFormat.format(messageArgu1), 1, 1);
					sbError.append(emptyPortFormat.format(messageArgu1));
				}

				symmetricalArgu = new Object[]
								{ myPortRoleAsString, mirrorSpNode, Long.toString(getPortID()) };
				newMessage = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_SYMMETRICAL2");
			}

			document.appendMessage(new MessageFormat(newMessage).format(symmetricalArgu), 1, 0);
		}
		else if (isSFPSymmetricalEmpty() == true)
		{
			// Both ports empty: the message is formatted with the user's chosen role.
			String emptyPortMessage = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_WARN_DIFFERENT_HARDWARE_EMPTY_PORT");
			MessageFormat emptyPortFormat = new MessageFormat(emptyPortMessage);

			// this is based on user selection
			Object[] messageArgu1 = new Object[]
							{ Long.toString(getPortID()), Long.toString(getSPSlotID()), myPortRoleString };
			// With SLIC 8 and power status 1 on Libra or later this is only a warning; every other
			// case is an error that asks the user to go back one page.
			if (_isLibraOrBetter && myConnectorClass == 1 && mySlicType == 8)
			{

				matchInitialization = WARNING;
				document.appendMessage(emptyPortFormat.format(messageArgu1), 1, 1);
				sbError.append(emptyPortFormat.format(messageArgu1));

			}
			else
			{

				document.appendMessage(emptyPortFormat.format(messageArgu1), 1, 2);
				sbError.append(emptyPortFormat.format(messageArgu1));
				matchInitialization = ERROR;

				Integer iGoBack = GO_BACK;
				if (!resultCodes.contains(iGoBack))
				{
					resultCodes.add(iGoBack);
				}
			}

		}
		else if ((_SPAPortState != 2 && _SPBPortState != 2)
					|| (!isPortRoleSupportedType(1) && !isPortRoleSupportedType(2)))
		{
			// Both ports present with mismatched or unsupported roles, or neither role supported.
			// The roles are compared by their display strings, so only different strings produce
			// the error.
			if (!myPortRoleAsString.equals(myPeerPortRoleAsString))
			{
				Object[] asymmetricalArgu = new Object[]
								{ myPortRoleAsString, Long.toString(getPortID()), Long.toString(getSPSlotID()), spNode, _graphicsHelper._getPortRoleAsString(myMyRole) };
				String asymmetricalMessage = null;

				if (myTransportTypeAsInt == 1)
				{
					asymmetricalMessage = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_WARN_ASSYMETRICAL_FIBRE");
				}
				else if (myTransportTypeAsInt == 2)
				{
					asymmetricalMessage = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_WARN_ASSYMETRICAL_ISCSI");

					// SLIC 8 on Libra or later replaces the iSCSI asymmetry text with its own
					// variant.
					if (_isLibraOrBetter && mySlicType == 8)
						asymmetricalMessage = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_WARN_ASSYMETRICAL_10GB_ISCSI");
				}
				else if (myTransportTypeAsInt == 4)
				{
					asymmetricalMessage = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_WARN_ASSYMETRICAL_FCOE");
				}
				else if (myTransportTypeAsInt == 3)
				{
					asymmetricalMessage = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_WARN_ASSYMETRICAL_SAS");
				}
				else
				{
					asymmetricalMessage = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_WARN_ASSYMETRICAL_OTHER");
				}

				mf = new MessageFormat(asymmetricalMessage);
				document.appendMessage(mf.format(asymmetricalArgu), 1, 2);
				sbError.append(mf.format(asymmetricalArgu));
				matchInitialization = ERROR;
			}
		}
		else
		{
			// exactly one of the ports is empty
			messageArgu = new Object[0];

			// Exactly one port is empty here. The fibre texts choose by this SP's port state,
			// while the other transports choose by which SP is empty, so both SPs' calls produce
			// the same text.
			if (getSPATransportType() == 1 || getSPBTransportType() == 1)
			{
				if (myPortState == 2)
				{
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_WARN_ASSYMETRICAL_EMPTY_2_FIBRE");
					messageArgu = new Object[]
									{ Long.toString(getPortID()), Long.toString(getSPSlotID()), spNode, mySlicTypeString, myPeerPortRoleAsString };
				}
				else
				{
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_WARN_ASSYMETRICAL_EMPTY_FIBRE");
					messageArgu = new Object[]
									{ myPortRoleAsString, Long.toString(getPortID()), Long.toString(getSPSlotID()), spNode };
				}
			}
			else if (getSPATransportType() == 2 || getSPBTransportType() == 2)
			{
				// When SPB's port is empty the SPA node name is passed, and when SPA's port is
				// empty the SPB node name is passed.
				if (_SPBPortState == 2)
				{
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_WARN_ASSYMETRICAL_EMPTY_ISCSI");
					messageArgu = new Object[]
									{ Long.toString(getSPSlotID()), _rscMgr.getString("FLEXPORT_WIZARD_SPA_NODE") };
				}
				else if (_SPAPortState == 2)
				{
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_WARN_ASSYMETRICAL_EMPTY_ISCSI");
					messageArgu = new Object[]
									{ Long.toString(getSPSlotID()), _rscMgr.getString("FLEXPORT_WIZARD_SPB_NODE") };
				}
			}
			else if (getSPATransportType() == 4 || getSPBTransportType() == 4)
			{
				if (_SPBPortState == 2)
				{
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_WARN_ASSYMETRICAL_EMPTY_FCOE");
					messageArgu = new Object[]
									{ Long.toString(getSPSlotID()), _rscMgr.getString("FLEXPORT_WIZARD_SPA_NODE") };
				}
				else if (_SPAPortState == 2)
				{
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_WARN_ASSYMETRICAL_EMPTY_FCOE");
					messageArgu = new Object[]
									{ Long.toString(getSPSlotID()), _rscMgr.getString("FLEXPORT_WIZARD_SPB_NODE") };
				}
			}
			else if (getSPATransportType() == 3 || getSPBTransportType() == 3)
			{
				if (_SPBPortState == 2)
				{
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_WARN_ASSYMETRICAL_EMPTY_SAS");
					messageArgu = new Object[]
									{ Long.toString(getSPSlotID()), _rscMgr.getString("FLEXPORT_WIZARD_SPA_NODE") };
				}
				else if (_SPAPortState == 2)
				{
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_WARN_ASSYMETRICAL_EMPTY_SAS");
					messageArgu = new Object[]
									{ Long.toString(getSPSlotID()), _rscMgr.getString("FLEXPORT_WIZARD_SPB_NODE") };
				}
			}
			mf = new MessageFormat(messageString);

			document.appendMessage(mf.format(messageArgu), 1, 2);

			sbError.append(mf.format(messageArgu));
			matchInitialization = ERROR;
		}

		// Port role not defined or invalid
		if (myRole != -1 && myRole != 0)
		{
			// Roles -1 and 0 count as undefined. The not-found role 100 counts as defined, so it
			// differs from a user role of 1 or 2 and leads to GO_BACK.
			if (myRole != _userSelectedPortRole)
			{
				String[] stringArrayMessageArgu = null;
				if (isPortEmpty)
				{
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_WARN_DIFFERENT_HARDWARE_EMPTY_PORT");
					stringArrayMessageArgu = new String[]
									{ Long.toString(getPortID()), Long.toString(getSPSlotID()), myPortRoleString };
				}
				else
				{
					messageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_WARN_DIFFERENT_HARDWARE");
					stringArrayMessageArgu = new String[]
									{ 	myPortRoleAsString, Long.toString(getPortID()), Long.toString(getSPSlotID()), myPortRoleString	};
				}

				mf = new MessageFormat(messageString);

				document.appendMessage(mf.format(stringArrayMessageArgu), 1, 2);
				sbError.append(mf.format(stringArrayMessageArgu));
				matchInitialization = ERROR;

				Integer iGoBack = GO_BACK;

				if (!resultCodes.contains(iGoBack))
				{
					resultCodes.add(iGoBack);
				}
			}
		}
		else if (myPortState != 2)
		{
			// An undefined role on a non-empty port gives an unsupported-or-unknown message.
			messageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_ERROR_UNSUPPORTED_UNKNOWN");

			messageArgu = new Object[]
							{ Long.toString(getPortID()), Long.toString(getSPSlotID()), myPortRoleAsString };
			mf = new MessageFormat(messageString);

			// iSCSI ports (transport 2) only get a warning here; all other transports get an
			// error.
			if (myTransportTypeAsInt == 2)
			{
				document.appendMessage(mf.format(messageArgu), 1, 1);
				sbError.append(mf.format(messageArgu));
				matchInitialization = WARNING;
			}
			else
			{
				document.appendMessage(mf.format(messageArgu), 1, 2);
				sbError.append(mf.format(messageArgu));
				matchInitialization = ERROR;
			}
		}

		// wrong SFP inserted
		if (mySubstate == 6 || mySubstate == 9)
		{
			// Substates 6 and 9 give the wrong-SFP error. The label shown is the SLIC label, or
			// the onboard or base-module text for classes 2 and 3.
			messageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_ERROR_WRONG_SFP");
			messageArgu = new Object[]
							{ Long.toString(getPortID()), Long.toString(getSPSlotID()), mySlicLabel };
			mf = new MessageFormat(messageString);
			document.appendMessage(mf.format(messageArgu), 1, 2);
			sbError.append(mf.format(messageArgu));
			matchInitialization = ERROR;
		}

		// check the SFP speeds
		if (_isLibraOrBetter && matchInitialization != ERROR && mySlicType != 2 && myRole != 2
			 && (myTransportTypeAsInt == 1 || myTransportTypeAsInt == 5 || myTransportTypeAsInt == 4
				  || (mySlicType == 8 && myConnectorClass == 1)))
		{
			// Speeds are checked only on Libra or later, when no error has been found yet, SLIC is
			// not 2 and role is not 2, and for transports 1, 5 or 4, or SLIC 8 with power status
			// 1.
			mismatchResult = sfpMismatchMessages(document, sbError, mySlicLabel, spNum, mySubstate);
			if (mismatchResult == ERROR)
			{
				Integer iGoBackSwapSLIC = GO_BACK_WRONG_SFP;
				if (!resultCodes.contains(iGoBackSwapSLIC))
				{
					resultCodes.add(iGoBackSwapSLIC);
				}

			}
		}

		// Keeps the worse of the two results; for example, SUCCESS 2 with a speed WARNING 1 leaves
		// 1.
		if (mismatchResult < matchInitialization)
		{
			matchInitialization = mismatchResult;
		}

		// too many ports for the transport
		if (mySubstate == 11)
		{
			// Substate 11 means too many ports. Each of transports 1 to 4 adds its own over-limit
			// code; any other transport adds no message and no code.
			if (myTransportTypeAsInt == 1)
			{
				messageArgu = new Object[]
								{ _graphicsHelper._getPortRoleAsString(myMyRole) };
				messageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_WARN_TOO_MANY_PORTS_FIBRE");
				mf = new MessageFormat(messageString);

				document.appendMessage(mf.format(messageArgu), 1, 2);
				sbError.append(mf.format(messageArgu));
				matchInitialization = ERROR;

				Integer iGoBackOverLimit = GO_BACK_OVER_LIMIT;
				if (!resultCodes.contains(iGoBackOverLimit))
				{
					resultCodes.add(iGoBackOverLimit);
				}
			}
			else if (myTransportTypeAsInt == 2)
			{
				// The iSCSI, FCoE and SAS texts take no arguments, so they are used without
				// MessageFormat.
				document.appendMessage(_rscMgr.getString("FLEXPORTS_VERIFY_SFP_WARN_TOO_MANY_PORTS_ISCSI"), 1, 2);
				sbError.append(_rscMgr.getString("FLEXPORTS_VERIFY_SFP_WARN_TOO_MANY_PORTS_ISCSI"));
				matchInitialization = ERROR;

				Integer iGoBackOverLimit = GO_BACK_ISCSI_OVER_LIMIT;
				if (!resultCodes.contains(iGoBackOverLimit))
				{
					resultCodes.add(iGoBackOverLimit);
				}
			}
			else if (myTransportTypeAsInt == 4)
			{
				document.appendMessage(_rscMgr.getString("FLEXPORTS_VERIFY_SFP_WARN_TOO_MANY_PORTS_FCOE"), 1, 2);
				sbError.append(_rscMgr.getString("FLEXPORTS_VERIFY_SFP_WARN_TOO_MANY_PORTS_FCOE"));
				matchInitialization = ERROR;

				Integer iGoBackOverLimit = GO_BACK_FCOE_OVER_LIMIT;
				if (!resultCodes.contains(iGoBackOverLimit))
				{
					resultCodes.add(iGoBackOverLimit);
				}
			}
			else if (myTransportTypeAsInt == 3)
			{
				document.appendMessage(_rscMgr.getString("FLEXPORTS_VERIFY_SFP_WARN_TOO_MANY_PORTS_SAS"), 1, 2);
				sbError.append(_rscMgr.getString("FLEXPORTS_VERIFY_SFP_WARN_TOO_MANY_PORTS_SAS"));
				matchInitialization = ERROR;

				Integer iGoBackOverLimit = GO_BACK_SAS_OVER_LIMIT;
				if (!resultCodes.contains(iGoBackOverLimit))
				{
					resultCodes.add(iGoBackOverLimit);
				}
			}
		}

		if (matchInitialization == ERROR)
		{
			// Returning WARNING or SUCCESS leaves the shared buffer untouched, so warnings reach
			// only the document.
			_sbIOModuleError.append(sbError);
		}

		return matchInitialization;
	}

	/**
	 * Indicates if the FC I/O Module with the given power status and transport type is offline.
	 * 
	 * @return true if the power status is 2 and the transport type is FC, false otherwise.
	 */
	private boolean _isOfflineFCModuleOffline(long currentConnectorClass, long currentTransportTypeAsInt)
	{
		// Power status 2 on a transport-1 module counts as an offline FC module.
		return (currentConnectorClass == 2 && currentTransportTypeAsInt == 1);
	}

	/**
	 * Indicates if the FC I/O Module on either SP is offline.
	 * 
	 * @return true if an FC I/O Module is offline, false otherwise.
	 */
	public boolean isOfflineFCIOModule()
	{
		// Either SP is enough. Helpers built without the port constructor keep power status -1 and
		// always give false here.
		return _isOfflineFCModuleOffline(_SPApowerStatus, getSPATransportType())
				|| _isOfflineFCModuleOffline(_SPBpowerStatus, getSPBTransportType());
	}

	/**
	 * Output SFP Selection messages in the result list.
	 * 
	 * @param spNum
	 * @param document
	 */
	public void outputSFPSelectionMessagesForEachSP(long spNum, JNfxWizardResultsDocument document)
	{

		// Only helpers built with offlineFCModuleBeforeCommit set to true write selection
		// messages; all others return here.
		if (!_isOfflineFCModuleBeforeCommit)
		{
			return;
		}

		String spNode = null;
		Object[] messageArgu = null;
		long myRole = -1;
		long myPortState = -1;

		int myTransportTypeAsInt;
		String myPortRoleAsString;
		String mySlicTypeString;

		int mySlicType = -1;
		String mySlicLabel = null;
		int mySlicClass = -1;

		String myConnectorClassString;

		// get SPA or SPB node names and other node names
		if (spNum == 1)
		{
			spNode = _rscMgr.getString("FLEXPORT_WIZARD_SPA_NODE");
			myTransportTypeAsInt = (int) getSPATransportType();
			myRole = _SPAPortRole;
			myPortState = _SPAPortState;
			if (_isLibraOrBetter)
			{
				mySlicType = (int) getSPASlicType();
				mySlicLabel = getSPASlicLabel();
			}
			myConnectorClassString = _SPAPortTransportTypeAsString;
		}
		else
		{
			spNode = _rscMgr.getString("FLEXPORT_WIZARD_SPB_NODE");
			myTransportTypeAsInt = (int) getSPBTransportType();
			myRole = _SPBPortRole;
			myPortState = _SPBPortState;
			if (_isLibraOrBetter)
			{
				mySlicType = (int) getSPBSlicType();
				mySlicLabel = getSPBSlicLabel();
			}
			myConnectorClassString = _SPBPortTransportTypeAsString;
		}

		if (_isScorpionOrBetter)
		{
			mySlicClass = (int) getSPSlicClass();
		}

		// Names are derived as in _outputSFPMessagesForEachSP, but only the onboard class 2
		// switches to the port's transport name here.
		String myTransportType = _graphicsHelper._getTransportTypeAsString(myTransportTypeAsInt);
		myPortRoleAsString = _graphicsHelper._getPortRoleAsString(myRole);
		if (!_isLibraOrBetter)
		{
			mySlicTypeString = myTransportType;
		}
		else
		{
			mySlicTypeString = mySlicLabel;

			// onboard ports are named by the port transport type
			if (mySlicClass == 2)
			{
				mySlicTypeString = myConnectorClassString;
			}
		}

		String errorMessageTitle = NEW_LINE + _rscMgr.getString("FLEXPORTS_REPLACE_RESULT_ERROR_TITLE_STRING");
		Object[] messageArgu2 = new Object[]
						{ Long.toString(getSPSlotID()), spNode };

		if (mySlicClass == 2)
		{
			errorMessageTitle = NEW_LINE + _rscMgr.getString("FLEXPORTS_VERIFY_MEZZANINE_STR_TITLE_STRING");
			messageArgu2 = new Object[]
							{ spNode };

		}

		MessageFormat mf = new MessageFormat(errorMessageTitle);
		StringBuffer sbError = new StringBuffer();
		sbError.append(mf.format(messageArgu2));
		sbError.append(NEW_LINE);

		String sfpMessageString = null;
		// Empty ports use the short selection text with slot and port. SLIC 8 on Libra or later,
		// and any non-empty port, use the type-specific selection text with type and role.
		if (myPortState == 2)
		{
			if (_isLibraOrBetter && mySlicType == 8)
			{
				sfpMessageString = getSFPSelectionString(spNum);
				messageArgu = new Object[]
								{ Long.toString(getSPSlotID()), Long.toString(getPortID()), mySlicTypeString, myPortRoleAsString };
			}
			else
			{
				sfpMessageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_EMPTY_SELECTION");
				messageArgu = new Object[]
								{ Long.toString(getSPSlotID()), Long.toString(getPortID()) };
			}
		}
		else
		{
			sfpMessageString = getSFPSelectionString(spNum);
			messageArgu = new Object[]
							{ Long.toString(getSPSlotID()), Long.toString(getPortID()), mySlicTypeString, myPortRoleAsString };
		}

		// The arguments start with the slot, then the port, unlike the installed texts, which
		// start with the port.
		mf = new MessageFormat(sfpMessageString);
		String messageString = mf.format(messageArgu);

		document.appendMessage(messageString, 0, -1);
	}

	/**
	 * Appends warnings for an SFP speed that differs from the IO module speed or from the speed of the peer SFP.
	 * 
	 * @param document
	 * @param buffer
	 * @param myLabel
	 * @param spNum
	 * @param substate
	 * @return WARNING if a warning was appended, SUCCESS otherwise.
	 */
	private int sfpMismatchMessages(JNfxWizardResultsDocument document, StringBuffer buffer, String myLabel, long spNum,
												long substate)
	{
		// Returns WARNING when any speed warning is written and SUCCESS otherwise; it never
		// returns ERROR.
		int matchInitialization = SUCCESS;
		Object[] messageArgu = null;
		String messageString = null;
		MessageFormat mf = null;

		String spNode = null;

		int myMaxSlicSpeed;
		int myMaxPortSpeed;
		int myMaxSFPSpeed;
		int peerMaxSFPSpeed;

		if (spNum == 1)
		{
			spNode = _rscMgr.getString("FLEXPORT_WIZARD_SPA_NODE");
			// Each comparison uses the highest speed in its list, as returned by _getMaximumSpeed;
			// the peer value is always the other SP's SFP.
			myMaxSlicSpeed = (int) _graphicsHelper._getMaximumSpeed(_SPASlicSupportedSpeeds);
			myMaxPortSpeed = (int) _graphicsHelper._getMaximumSpeed(_SPAPortSupportedSpeeds);
			myMaxSFPSpeed = (int) _graphicsHelper._getMaximumSpeed(_SPASFPSupportedSpeeds);
			peerMaxSFPSpeed = (int) _graphicsHelper._getMaximumSpeed(_SPBSFPSupportedSpeeds);
		}
		else
		{
			spNode = _rscMgr.getString("FLEXPORT_WIZARD_SPB_NODE");
			myMaxSlicSpeed = (int) _graphicsHelper._getMaximumSpeed(_SPBSlicSupportedSpeeds);
			myMaxPortSpeed = (int) _graphicsHelper._getMaximumSpeed(_SPBPortSupportedSpeeds);
			myMaxSFPSpeed = (int) _graphicsHelper._getMaximumSpeed(_SPBSFPSupportedSpeeds);
			peerMaxSFPSpeed = (int) _graphicsHelper._getMaximumSpeed(_SPASFPSupportedSpeeds);
		}

		// Below Scorpion the IO module's speeds are used; at Scorpion or later the port's own
		// speeds replace them.
		int mySLICPortSpeeds = myMaxSlicSpeed;

		if (_isScorpionOrBetter)
		{
			mySLICPortSpeeds = myMaxPortSpeed;
		}

		// 65535 and 0 mean the speed is not known
		if ((myMaxSFPSpeed != 65535) && (myMaxSFPSpeed != 0)
			 && (mySLICPortSpeeds != 65535) && (mySLICPortSpeeds != 0))
		{
			// Example: port max 16 and SFP max 8 gives the first warning, with the SFP speed as
			// the last argument. SFP max 16 and port max 8 gives the same text with the port speed
			// last. Equal speeds give no warning here.
			if (mySLICPortSpeeds > myMaxSFPSpeed)
			{
				// Both branches use the same text with four arguments; only the last one differs,
				// being the SFP speed here and the port speed in the next branch.
				messageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_WARN_ASSYMETRICAL_SFP_IOMODULE_SPEEDS");
				messageArgu = new Object[]
								{ _graphicsHelper.getSpeedAsString(myMaxSFPSpeed),
								    _graphicsHelper.getSpeedAsString(mySLICPortSpeeds),
								    myLabel,
								    _graphicsHelper.getSpeedAsString(myMaxSFPSpeed) };

				mf = new MessageFormat(messageString);

				document.appendMessage(mf.format(messageArgu), 1, 1);
				buffer.append(mf.format(messageArgu));
				matchInitialization = WARNING;
			}
			else if (myMaxSFPSpeed > mySLICPortSpeeds)
			{

				messageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_WARN_ASSYMETRICAL_SFP_IOMODULE_SPEEDS");

				messageArgu = new Object[]
								{ _graphicsHelper.getSpeedAsString(myMaxSFPSpeed),
								    _graphicsHelper.getSpeedAsString(mySLICPortSpeeds),
								    myLabel,
								    _graphicsHelper.getSpeedAsString(mySLICPortSpeeds) };

				mf = new MessageFormat(messageString);

				document.appendMessage(mf.format(messageArgu), 1, 1);
				buffer.append(mf.format(messageArgu));
				matchInitialization = WARNING;
			}
			// Checked only when this SFP's and port's speeds are known. Example: this SFP at 16
			// and the peer at 8 adds the peer-speed warning, whatever the port speed check found.
			if (peerMaxSFPSpeed != 65535 && peerMaxSFPSpeed != 0 && peerMaxSFPSpeed != myMaxSFPSpeed)
			{
				messageString = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_WARN_ASSYMETRICAL_SFP_SPEEDS");

				messageArgu = new Object[]
								{ _graphicsHelper.getSpeedAsString(myMaxSFPSpeed), Long.toString(getPortID()), Long.toString(getSPSlotID()),
								    spNode, _graphicsHelper.getSpeedAsString(peerMaxSFPSpeed) };

				mf = new MessageFormat(messageString);

				document.appendMessage(mf.format(messageArgu), 1, 1);
				buffer.append(mf.format(messageArgu));
				matchInitialization = WARNING;
			}
		}

		return matchInitialization;
	}

	/**
	 * Get Port Success Message Based on Transport Type and Slic Type.
	 * 
	 * @param transportTypeAsInt
	 * @param slicType
	 * @param connectorClass
	 * @return the success message.
	 */
	private String getPortSuccessMessage(int transportTypeAsInt, int slicType, long connectorClass)
	{
		String sfpInsertMsg = null;

		// Earlier arrays give SFP wording for fibre (transport 1) and port wording for all other
		// transports.
		if (!_isLibraOrBetter)
		{
			if (transportTypeAsInt == 1)
			{
				sfpInsertMsg = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_SUCCESS_NO_FAULTS");
			}
			else
			{
				sfpInsertMsg = _rscMgr.getString("FLEXPORTS_VERIFY_PORT_SUCCESS_NO_FAULTS");
			}
		}
		else
		{
			switch (slicType)
			{
				// SLIC 8 depends on the connector: power status 1 gives SFP wording, and any other
				// value gives port wording.
				case 8:
					if (connectorClass == 1)
						sfpInsertMsg = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_SUCCESS_NO_FAULTS");
					else
						sfpInsertMsg = _rscMgr.getString("FLEXPORTS_VERIFY_PORT_SUCCESS_NO_FAULTS");

					break;
				case 1:
				case 4:
				case 4096:
				case 32:
				case 1024:
				case 8192:
					sfpInsertMsg = _rscMgr.getString("FLEXPORTS_VERIFY_SFP_SUCCESS_NO_FAULTS");
					break;

				// SLIC 128 and 2048 get connector wording; values not listed get port wording.
				case 128:
				case 2048:
					sfpInsertMsg = _rscMgr.getString("FLEXPORTS_VERIFY_CONNECTOR_SUCCESS_NO_FAULTS");
					break;

				default:
					sfpInsertMsg = _rscMgr.getString("FLEXPORTS_VERIFY_PORT_SUCCESS_NO_FAULTS");
					break;
			}
		}

		return sfpInsertMsg;
	}

	/**
	 * Outputs the status of IO Carriers to the result dictionary.
	 * 
	 * @param verificationResultsDocument
	 *           the result dictionary.
	 * @param resultCodes
	 *           the list of result codes.
	 */
	public int _outputCarrierStatusStrings(JNfxWizardResultsDocument verificationResultsDocument,
														ArrayList resultCodes)
	{
		// Both SPs are reported in turn, each against the other's inserted flag.
		int spaResult = SUCCESS;
		int spbResult = SUCCESS;
		String messageString = _rscMgr.getString("FLEXPORT_WIZARD_SPA_NODE");
		spaResult = _outputCarrierStatusStringsForSP(messageString,
																_SPACarrierIsInserted,
																_SPACarrierIsFaulted,
																_SPBCarrierIsInserted,
																verificationResultsDocument,
																resultCodes);
		messageString = _rscMgr.getString("FLEXPORT_WIZARD_SPB_NODE");
		spbResult = _outputCarrierStatusStringsForSP(messageString,
																_SPBCarrierIsInserted,
																_SPBCarrierIsFaulted,
																_SPACarrierIsInserted,
																verificationResultsDocument,
																resultCodes);

		// The smaller code wins; for example, SPA SUCCESS 2 and SPB ERROR 0 return 0.
		if (spbResult < spaResult)
			spaResult = spbResult;
		return spaResult;
	}

	/**
	 * Outputs the status of IO Carriers to the result dictionary - Replace IO Carrier case.
	 * 
	 * @param verificationResultsDocument
	 *           the result dictionary.
	 * @param resultCodes
	 *           the list of result codes.
	 * @param spSlotId
	 *           the SP ID whose carrier is being replaced.
	 */
	public int _outputCarrierStatusStringsForReplace(JNfxWizardResultsDocument verificationResultsDocument,
																	 ArrayList resultCodes,
																	 Long spSlotId)
	{
		int result = SUCCESS;
		String messageString = null;

		// only the carrier under replacement is verified
		if (spSlotId.longValue() == 1)
		{
			// Only the SP whose carrier is replaced is verified, but its peer's inserted flag is
			// still passed for the asymmetry check.
			messageString = _rscMgr.getString("FLEXPORT_WIZARD_SPA_NODE");
			result = _outputCarrierStatusStringsForSP(messageString,
																_SPACarrierIsInserted,
																_SPACarrierIsFaulted,
																_SPBCarrierIsInserted,
																verificationResultsDocument,
																resultCodes);
		}
		else
		{
			messageString = _rscMgr.getString("FLEXPORT_WIZARD_SPB_NODE");
			result = _outputCarrierStatusStringsForSP(messageString,
																_SPBCarrierIsInserted,
																_SPBCarrierIsFaulted,
																_SPACarrierIsInserted,
																verificationResultsDocument,
																resultCodes);
		}
		return result;
	}

	/**
	 * Outputs the IO Carrier status to the result dictionary for the specified SP.
	 * 
	 * @param spNode
	 *           the string of SP slot (e.g., SPA).
	 * @param isSPCarrierInserted
	 *           true if the SP corresponding to the specified spNode has the carrier slot populated.
	 * @param isSPCarrierFaulted
	 *           true if the carrier of the SP corresponding to the specified spNode has faulted.
	 * @param isPeerSPCarrierInserted
	 *           true if the peer SP has the carrier slot populated.
	 * @param verificationResultsDocument
	 *           the result dictionary.
	 * @param resultCodes
	 *           the list of result codes.
	 */
	public int _outputCarrierStatusStringsForSP(String spNode,
															  boolean isSPCarrierInserted,
															  boolean isSPCarrierFaulted,
															  boolean isPeerSPCarrierInserted,
															  JNfxWizardResultsDocument verificationResultsDocument,
															  ArrayList resultCodes)
	{
		// Writes a carrier section for one SP and returns ERROR when the carrier is empty,
		// faulted, or present while the peer's is missing; otherwise it returns SUCCESS.
		boolean isCarrierEmpty = false;
		int matchInitialization = SUCCESS;

		MessageFormat mf = null;
		String titleMessageString = NEW_LINE + _rscMgr.getString("FLEXPORTS_VERIFY_STR_CARRIER_TITLE_STRING");
		mf = new MessageFormat(titleMessageString);
		Object[] titleArgu = new Object[]
						{ spNode };

		verificationResultsDocument.appendMessage(mf.format(titleArgu), 0, -1);

		String errorMessageTitle = NEW_LINE + _rscMgr.getString("FLEXPORTS_REPLACE_RESULT_ERROR_CARRIER_TITLE_STRING");
		mf = new MessageFormat(errorMessageTitle);
		Object[] messageArgu2 = new Object[]
						{ spNode };
		StringBuffer sbError = new StringBuffer();
		// The error title is added without a trailing line break, unlike the IO module and port
		// sections.
		sbError.append(mf.format(messageArgu2));

		String carrierMessage = null;
		Object[] messageArgu = titleArgu;

		// Check the SP's IO Carrier state
		if (isSPCarrierInserted)
		{
			// Found is a success line, and missing is an error below.
			carrierMessage = _rscMgr.getString("FLEXPORTS_VERIFY_STR_CARRIER_FOUND");
			mf = new MessageFormat(carrierMessage);
			verificationResultsDocument.appendMessage(mf.format(messageArgu), 1, 0);
		}
		else
		{
			// An empty carrier adds the CARRIER code once, just like a faulted one.
			isCarrierEmpty = true;

			carrierMessage = _rscMgr.getString("FLEXPORTS_VERIFY_STR_CARRIER_EMPTY");
			mf = new MessageFormat(carrierMessage);
			verificationResultsDocument.appendMessage(mf.format(messageArgu), 1, 2);
			matchInitialization = ERROR;

			sbError.append(mf.format(messageArgu));

			Integer iReplaceCarrierCard = CARRIER;
			if (!resultCodes.contains(iReplaceCarrierCard))
			{
				resultCodes.add(iReplaceCarrierCard);
			}
		}

		// The not-faulted line needs the carrier present and not faulted; a faulted flag gives the
		// error even when the carrier is not inserted.
		if ((isCarrierEmpty == false) && (isSPCarrierFaulted == false))
		{
			carrierMessage = _rscMgr.getString("FLEXPORTS_VERIFY_STR_CARRIER_NOT_FAULTED");
			mf = new MessageFormat(carrierMessage);
			verificationResultsDocument.appendMessage(mf.format(messageArgu), 1, 0);
		}
		else if (isSPCarrierFaulted == true)
		{
			carrierMessage = _rscMgr.getString("FLEXPORTS_VERIFY_STR_CARRIER_ERROR_FAULTED");
			mf = new MessageFormat(carrierMessage);
			verificationResultsDocument.appendMessage(mf.format(messageArgu), 1, 2);
			matchInitialization = ERROR;

			sbError.append(mf.format(messageArgu));

			Integer iReplaceCarrierCard = CARRIER;
			if (!resultCodes.contains(iReplaceCarrierCard))
			{
				resultCodes.add(iReplaceCarrierCard);
			}
		}

		// the carrier is inserted on this SP but not on the peer SP
		if (isSPCarrierInserted && !isPeerSPCarrierInserted)
		{
			// Example: this SP inserted and the peer not gives this error. Both missing give only
			// the empty errors. The asymmetry line goes to the document but not to sbError.
			carrierMessage = _rscMgr.getString("FLEXPORTS_VERIFY_STR_WARN_CARRIER_ASSYMETRICAL");
			mf = new MessageFormat(carrierMessage);
			verificationResultsDocument.appendMessage(mf.format(messageArgu), 1, 2);
			matchInitialization = ERROR;

		}

		if (matchInitialization == ERROR)
		{
			// The copy includes the title and the empty or faulted lines.
			_sbIOModuleError.append(sbError);
		}

		return matchInitialization;
	}

	/**
	 * Gets the flexport with the given physical port ID of the IO module.
	 * 
	 * @param ioModuleDevice
	 * @param portID
	 * @return the Flexport, or null if it is not found.
	 */
	private JEV_FlexPort _getFlexport(JEV_IOModuleDevice ioModuleDevice, long portID)
	{
		// A null ioModuleDevice throws here. The constructors and checkForNewUninitializedPorts
		// catch that and treat it as a failed read.
		JEV_FlexPort[] flexPort = ioModuleDevice.EV_HasFlexPortList(null);
		if (flexPort != null)
		{
			// Sorts the returned array in place by physical port ID before the scan.
			Arrays.sort(flexPort, flexPortCompartor);
			for (int i = 0; i < flexPort.length; i++)
			{
				try
				{
					// The first port whose physical ID equals portID is returned; no match gives
					// null.
					if (flexPort[i].PhysicalPortID() != portID)
					{
						continue;
					}
					return flexPort[i];
				}
				catch (Exception e)
				{
					// A port whose ID cannot be read ends the search with null, even if a later
					// port would match.
					_coreLogger.log(FxCoreLevel.ERROR, "Cannot get the port ID", e);
					return null;
				}
			}
		}
		return null;
	}

	/**
	 * Checks for uninitialized SLICs and reports them.
	 * 
	 * @param ioModuleDevices
	 * @param selectedIOModuleSlotIds
	 * @param verificationResultsDocument
	 * @param verificationResultsBuffer
	 * @param resultCodes
	 * @param wizardType
	 * @param arrayHelper
	 */
	public int checkForNewUninitializedSLICS(JEV_IOModuleDevice[] ioModuleDevices, ArrayList selectedIOModuleSlotIds,
														  JNfxWizardResultsDocument verificationResultsDocument,
														  StringBuffer verificationResultsBuffer, ArrayList resultCodes,
														  int wizardType, FlexportsArrayHelper arrayHelper)
	{
		// Finds slots with uninitialized IO modules, lists them in one message, and returns ERROR,
		// WARNING or SUCCESS together with an EXIT_WIZARD or GO_BACK_SELECT_IOMODULE code.
		int ret = SUCCESS;

		FlexportsArrayHelper myArrayHelper = arrayHelper;
		boolean isLCCUninitialized = false;
		boolean reached = false;
		boolean reportPortEnabled = false;

		// A null device array reports nothing and returns SUCCESS.
		if (ioModuleDevices == null)
		{
			return ret;
		}

		String errorMessage = null;

		StringBuffer unitializedLCCsStringBuffer = new StringBuffer();
		// Assumes two modules per slot, one per SP, numbered from 0; for example, 8 devices give
		// slots 0 to 3.
		for (int i = 0; i < ioModuleDevices.length / 2; i++)
		{
			// Entries can be null; a null entry passed to checkForUninitializedIOModules is
			// handled by that helper.
			JEV_IOModuleDevice[] ioModuleInfo = getSPIOModuleInfo(i, ioModuleDevices);
			// wizard types other than 1 and 2 only report modules outside the selection
			if ((wizardType != 1) && (wizardType != 2))
			{
				// Wizard types other than 1 and 2 check only slots outside the selection, and only
				// when a selection list is given.
				if (selectedIOModuleSlotIds != null)
				{
					int currentSlotID = 0;
					try
					{
						// The slot number is parsed from the SPA module's ID string. A failure,
						// including a null SPA module, is logged and leaves 0.
						currentSlotID = Integer.parseInt(ioModuleInfo[0].SPSlotIDAsString(myArrayHelper.getNumberOfIOModules()));
					}
					catch (Exception e)
					{
						_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while getting the slotID.", e);
					}

					// contains gets a boxed Integer, so the selection list must hold Integer
					// values to match.
					if (!selectedIOModuleSlotIds.contains(currentSlotID)
						 && (myArrayHelper.checkForUninitializedIOModules(ioModuleInfo[0])
							  || myArrayHelper.checkForUninitializedIOModules(ioModuleInfo[1])))
					{
						// A comma is added before every listed module except the first.
						if (isLCCUninitialized)
							unitializedLCCsStringBuffer.append(_rscMgr.getString("FLEXPORTS_VERIFY_STR_COMMA"));

						isLCCUninitialized = true;
						unitializedLCCsStringBuffer.append(_rscMgr.getString("FLEXPORT_WIZARD_IOMODULE_NODE"));
						unitializedLCCsStringBuffer.append(currentSlotID);
					}
				}
			}
			else if (myArrayHelper.checkForUninitializedIOModules(ioModuleInfo[0])
						|| myArrayHelper.checkForUninitializedIOModules(ioModuleInfo[1]))
			{
				if (selectedIOModuleSlotIds != null)
				{
					int currentSlotID = 0;
					try
					{
						currentSlotID = Integer.parseInt(ioModuleInfo[0].SPSlotIDAsString(myArrayHelper.getNumberOfIOModules()));
					}
					catch (Exception e)
					{
						_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while getting the slotID.", e);
					}

					if (!selectedIOModuleSlotIds.contains(currentSlotID))
					{
						if (isLCCUninitialized)
							unitializedLCCsStringBuffer.append(_rscMgr.getString("FLEXPORTS_VERIFY_STR_COMMA"));

						isLCCUninitialized = true;
						unitializedLCCsStringBuffer.append(_rscMgr.getString("FLEXPORT_WIZARD_IOMODULE_NODE"));
						unitializedLCCsStringBuffer.append(currentSlotID);
					}
				}
				else
				{
					// Without a selection list, the loop index stands in for the slot number.
					if (isLCCUninitialized)
						unitializedLCCsStringBuffer.append(_rscMgr.getString("FLEXPORTS_VERIFY_STR_COMMA"));

					isLCCUninitialized = true;
					unitializedLCCsStringBuffer.append(_rscMgr.getString("FLEXPORT_WIZARD_IOMODULE_NODE"));
					unitializedLCCsStringBuffer.append(i);
				}
			}

			// Any selection list turns on the go-back-to-IO-module resolution; with no list,
			// wizard type 1 turns on the exit resolution instead.
			if (selectedIOModuleSlotIds != null)
				reportPortEnabled = true;
			else if ((selectedIOModuleSlotIds == null) && (wizardType == 1))
				reached = true;
		}

		if (isLCCUninitialized == true)
		{
			errorMessage = _rscMgr.getString("FLEXPORTS_VERIFY_UNEXPECTED_SLICS_ERROR");
			String finalString = unitializedLCCsStringBuffer.toString();
			Object[] args = new Object[]
							{ finalString };
			MessageFormat mf = new MessageFormat(errorMessage);
			errorMessage = mf.format(args);

			// Any uninitialized module is an error, except that wizard type 2 with no selection
			// list makes it a warning.
			ret = ERROR;
			if ((selectedIOModuleSlotIds == null) && (wizardType == 2))
				ret = WARNING;

			// Exit takes precedence, so both codes are never added by one call.
			if (reached)
			{
				Integer iExitNow = EXIT_WIZARD;
				if (!resultCodes.contains(iExitNow))
				{
					resultCodes.add(iExitNow);
				}
			}
			else if (reportPortEnabled)
			{
				Integer iReportPorts = GO_BACK_SELECT_IOMODULE;
				if (!resultCodes.contains(iReportPorts))
				{
					resultCodes.add(iReportPorts);
				}
			}

			// A blank line separates the message from the earlier sections. The message's severity
			// matches ret, and it is also appended to the caller's buffer.
			verificationResultsDocument.appendMessage(NEW_LINE, 0, -1);
			if (ret == WARNING)
				verificationResultsDocument.appendMessage(errorMessage, 0, 1);
			else
				verificationResultsDocument.appendMessage(errorMessage, 0, 2);

			verificationResultsBuffer.append(NEW_LINE);

			verificationResultsBuffer.append(errorMessage);

		}

		return ret;
	}

	/**
	 * Checks whether any of the selected ports is no longer empty on either SP.
	 * 
	 * @param ioModuleDevices
	 * @param selectedPortIDs
	 *           the list of { slot ID, port ID } pairs.
	 * @param verificationResultsDocument
	 * @param verificationResultsBuffer
	 * @param data
	 * @param resultCodes
	 */
	public int checkForNewUninitializedPorts(JEV_IOModuleDevice[] ioModuleDevices, ArrayList selectedPortIDs,
														  JNfxWizardResultsDocument verificationResultsDocument,
														  StringBuffer verificationResultsBuffer, FlexportsWizardsData data,
														  ArrayList resultCodes)
	{
		// Returns ERROR with GO_BACK_SELECT_PORT when a selected port is no longer empty on either
		// SP; a null list returns SUCCESS.
		int ret = SUCCESS;

		if (selectedPortIDs == null)
		{
			return ret;
		}

		boolean isSFPuninitialized = false;

		int iSlotID = -1;
		int iPortID = -1;

		for (int j = 0; j < selectedPortIDs.size(); j++)
		{
			// The scan stops at the first port that is no longer empty.
			if (isSFPuninitialized)
			{
				break;
			}
			// Each entry must be an Integer array of slot ID then port ID; this cast sits outside
			// the try block.
			Integer[] array = (Integer[]) selectedPortIDs.get(j);
			iSlotID = array[0].intValue();
			iPortID = array[1].intValue();

			JEV_IOModuleDevice[] ioModuleInfo = getSPIOModuleInfo(iSlotID, ioModuleDevices);
			try
			{
				JEV_FlexPort flexports1 = _getFlexport(ioModuleInfo[0], iPortID);
				JEV_FlexPort flexports2 = _getFlexport(ioModuleInfo[1], iPortID);
				// A port missing on one SP is ignored there; any port found in a state other than
				// 2 on either SP is enough to flag it.
				if (((flexports1 != null) && (flexports1.PortState() != 2))
					 || ((flexports2 != null) && (flexports2.PortState() != 2)))
				{
					isSFPuninitialized = true;
				}
			}
			catch (Exception e)
			{
				// Failed reads are logged and the scan goes on with the next selected port.
				_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to get the port state.", e);
			}
		}

		if (isSFPuninitialized == true)
		{
			verificationResultsDocument.appendMessage(NEW_LINE, 0, -1);
			verificationResultsDocument.appendMessage(_rscMgr.getString("FLEXPORTS_VERIFY_UNEXPECTED_SFPS_ERROR"), 0, 2);
			ret = ERROR;
			verificationResultsBuffer.append(NEW_LINE);
			verificationResultsBuffer.append(_rscMgr.getString("FLEXPORTS_VERIFY_UNEXPECTED_SFPS_ERROR"));

			// Added only once, even if resultCodes already contains other codes.
			Integer iRetry = GO_BACK_SELECT_PORT;
			if (!resultCodes.contains(iRetry))
			{
				resultCodes.add(iRetry);
			}
		}

		return ret;
	}

	/**
	 * Always starts with a line separator; an empty or null list gives just that separator.
	 */
	public String outputResolutionStrings(ArrayList resultCodes)
	{
		StringBuffer retVal = new StringBuffer();

		Integer iExitNow = EXIT_WIZARD;
		Integer iReportPorts = GO_BACK_SELECT_IOMODULE;
		Integer iRetry = GO_BACK_SELECT_PORT;
		Integer iGoBack = GO_BACK;
		Integer iGoBack2 = GO_BACK2;
		Integer iGoBackOverLimit = GO_BACK_OVER_LIMIT;
		Integer iGoBackISCSIOverLimit = GO_BACK_ISCSI_OVER_LIMIT;
		Integer iGoBackFCOEOverLimit = GO_BACK_FCOE_OVER_LIMIT;
		Integer iGoBackSASOverLimit = GO_BACK_SAS_OVER_LIMIT;
		Integer iGoBackerror = GO_BACK_WRONG_SFP;

		retVal.append(System.getProperty("line.separator"));

		// only the resolution with the highest priority is shown
		if (resultCodes != null && resultCodes.size() > 0)
		{
			// The heading is followed by one resolution only, the first present in this order:
			// exit, IO module, port, back one page, back two pages, over-limit, iSCSI, FCoE, SAS,
			// wrong SFP.
			retVal.append(_rscMgr.getString("FLEXPORTS_RESOLVE_MESSAGE"));

			if (resultCodes.contains(iExitNow))
			{
				retVal.append(_rscMgr.getString("FLEXPORTS_RESOLVE_MESSAGE_EXIT_WIZARD"));
			}
			else if (resultCodes.contains(iReportPorts))
			{
				retVal.append(_rscMgr.getString("FLEXPORTS_RESOLVE_MESSAGE_GO_BACK_SELECT_IOMODULE"));
			}
			else if (resultCodes.contains(iRetry))
			{
				retVal.append(_rscMgr.getString("FLEXPORTS_RESOLVE_MESSAGE_GO_BACK_SELECT_PORT"));
			}
			else if (resultCodes.contains(iGoBack))
			{
				retVal.append(_rscMgr.getString("FLEXPORTS_RESOLVE_MESSAGE_GO_BACK"));
			}
			else if (resultCodes.contains(iGoBack2))
			{
				retVal.append(_rscMgr.getString("FLEXPORTS_RESOLVE_MESSAGE_GO_BACK2"));
			}
			else if (resultCodes.contains(iGoBackOverLimit))
			{
				retVal.append(_rscMgr.getString("FLEXPORTS_RESOLVE_MESSAGE_OVER_LIMIT"));
			}
			else if (resultCodes.contains(iGoBackISCSIOverLimit))
			{
				// The iSCSI over-limit text is formatted with the service provider name from the
				// registry settings.
				Object[] messageArguTemp = new Object[]
								{ RegCustomdata.getInstance().getServiceProviderName() };

				retVal.append(new MessageFormat(_rscMgr.getString("FLEXPORTS_RESOLVE_MESSAGE_ISCSI_OVER_LIMIT")).format(messageArguTemp));
			}
			else if (resultCodes.contains(iGoBackFCOEOverLimit))
			{
				// FCoE over-limit reuses the general over-limit text.
				retVal.append(_rscMgr.getString("FLEXPORTS_RESOLVE_MESSAGE_OVER_LIMIT"));
			}
			else if (resultCodes.contains(iGoBackSASOverLimit))
			{
				retVal.append(_rscMgr.getString("FLEXPORTS_RESOLVE_MESSAGE_SAS_OVER_LIMIT"));
			}
			else if (resultCodes.contains(iGoBackerror))
			{
				retVal.append(_rscMgr.getString("FLEXPORTS_RESOLVE_MESSAGE_WRONG_SFP_ERROR"));
			}
		}

		return retVal.toString();
	}

	/**
	 * Orders flexports by physical port ID.
	 */
	public static class FlexPortCompartor implements Comparator
	{
		/**
		 * Compares two flexports by physical port ID.
		 * 
		 * @param object1
		 *           the first flexport.
		 * @param object2
		 *           the second flexport.
		 * @return the difference of the port IDs, or -1 if a port ID cannot be read.
		 */
		@Override
		public int compare(Object object1, Object object2)
		{
			try
			{
				// Returns the difference of the two IDs; for example, IDs 3 and 1 give 2, so port
				// 1 sorts first.
				return (int) ((JEV_FlexPort) object1).PhysicalPortID() - (int) ((JEV_FlexPort) object2).PhysicalPortID();
			}
			catch (Exception e)
			{
				// An unreadable ID gives -1 whichever argument failed.
				return -1;
			}
		}
	}
}
