/*
 * Wraps one storage array, chosen through a scope, for service wizards and rules. The constructor
 * resolves the subsystem wrapper, the SP addresses and the model-parsing service, and most other
 * methods start from getSubsystem() or getSPSubsystem() and query the CIMOM through the wrapper
 * classes or CIMAPI. Event lists are fetched per SP through a cached event-monitor object, and the
 * request goes straight to that SP's secure CIMOM URL. Instance fields hold state shared across
 * calls, such as faulted-disk lists, saved write-cache sizes, executed rules and cached revisions;
 * cleanup(), run on logout, clears the cached subsystem, event monitors, drive list and executed
 * rules. SPs are numbered 1 for A and 2 for B except in the cable-count methods, which use 0 and
 * 1.
 */
package com.emc.navisphere.service.svccommon.utils;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviRole;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.DeviceSpeedConverter;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.EmUtil;
import com.emc.navisphere.gui.plugins.utilities.OperatingEnvUtility;
import com.emc.navisphere.gui.wrappers.JEM_Event;
import com.emc.navisphere.gui.wrappers.JEM_SA;
import com.emc.navisphere.gui.wrappers.JEV_AttachedServer;
import com.emc.navisphere.gui.wrappers.JEV_Cabinet;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_FlexPort;
import com.emc.navisphere.gui.wrappers.JEV_HostConnection;
import com.emc.navisphere.gui.wrappers.JEV_K2SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_NDUFeature;
import com.emc.navisphere.gui.wrappers.JEV_NDUSoftwarePackage;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPNetAdmin;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviArrayReg_Feature;
import com.emc.navisphere.gui.wrappers.JNaviArrayReg_FeatureFactory;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.navisphere.logging.LoggerFactory;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.navisphere.service.svccommon.gui.dialogs.CxEnclosure;
import com.emc.navisphere.service.svccommon.rules.SVCRuleAdapter;
import com.emc.navisphere.service.svcframework.ArrayModelDB.ParseArrayModelXML;
import com.emc.services.scopeservice.IFxScope;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

import javax.swing.filechooser.FileFilter;

/**
 * Only setDisksStateArrayList is synchronized; the lazy caches below are filled on first use with
 * no locking.
 */
public class SVCHelper {

	public static final String CONFIG_PATH = "\\config\\aru";

	private IFxCoreLogger _coreLogger;

	/**
	 * Scope given to the constructor; after cleanup() it is null, which makes
	 * _getWrappedSubsystem() log an error and return null.
	 */
	private IFxScope _currentScope;

	/**
	 * Cached subsystem wrapper filled by getSubsystem(). _getSoftwarePackage() and
	 * getExpandableSubsystem() read this field directly, so they see null until getSubsystem() has
	 * run.
	 */
	private JEV_Subsystem _subsys;

	/**
	 * Event-monitor wrappers for SP A and SP B, created on first use by _getEventMonitor() and
	 * dropped by cleanup().
	 */
	private JEM_SA _eventMonSPA;

	private JEM_SA _eventMonSPB;

	private ArrayList<DriveInfo> _driveList = new ArrayList<DriveInfo>(); // List of provisioned and unprovisioned drives with FRU status

	private SVCDiskInfo _targetTransitionDisk = null;

	/**
	 * Faulted-disk buckets combined by getSupportedFaultedDisks() and getAllFaultedDisks(). The
	 * getters return these live lists, so anything a caller adds to them is seen by later calls.
	 */
	private List<SVCDiskInfo> _faultedBoundDisk = new ArrayList<SVCDiskInfo>();

	private List<SVCDiskInfo> _faultedUnboundDisk = new ArrayList<SVCDiskInfo>();

	private List<SVCDiskInfo> _faultedVaultDisks = new ArrayList<SVCDiskInfo>();

	private List<SVCDiskInfo> _unsupportedFaultedDisks = new ArrayList<SVCDiskInfo>();

	/**
	 * Write-cache sizes saved by disableWriteCache() and restored by enableWriteCache(), indexed
	 * by each SP's position in the EV_HasSP() result; there are two slots.
	 */
	private long _writeCacheSize[] = { 0, 0 };

	/**
	 * Filter-mode bits OR-ed into the filterModes parameter of GetEventList. The code-list bit is
	 * always set, and the time-range bit is added when the SP time is known, e.g. 8 | 4 = 12.
	 */
	private static final int EM_FILTER_BY_TIME_RANGE = 4;

	private static final int EM_FILTER_BY_CODE_LIST = 8;

	private static final int EM_EVENT_CODE = 1;

	private static final int EM_EVENT_DESCRIPTION = 18;

	/**
	 * Model-parsing service looked up by the constructor; getNameString() depends on it, so it
	 * needs a helper built with a non-null scope.
	 */
	private ParseArrayModelXML _parseArrayModel = null;

	/**
	 * Last cabinet list fetched by getCabinetList(), overwritten on each call.
	 */
	protected INaviObject[] _cabs = null;

	private int _emptyDiskCount = 0;

	private boolean _firmwareUpdateRequired = false;

	/**
	 * Rule-flow flags kept for callers; in this class only their setters and getters touch them.
	 */
	private boolean _rulesBypassed = false;

	private boolean _enableRulesBypass = false;

	private TreeMap<String, CxEnclosure> _arrayEnclosuresMap = null;

	/**
	 * Disk states captured by setDisksStateArrayList(), in the order of the array it received,
	 * minus any disk whose state could not be read.
	 */
	private ArrayList<String> _initialDisksStateList = new ArrayList<String>();

	/**
	 * SP A and SP B devices of the first DPE, resolved lazily by _initializeDPESPs(); they stay
	 * null if that DPE does not report exactly two SP devices.
	 */
	private JEV_K2SPDevice _spADevice = null;

	private JEV_K2SPDevice _spBDevice = null;

	/**
	 * Device-suffix values that _initializeDPESPs() uses to tell SP A (1) from SP B (2).
	 */
	public static final int EV_DEVICE_SUFFIX_A = 1;

	public static final int EV_DEVICE_SUFFIX_B = 2;

	/**
	 * RAID-type codes compared with JEV_RAIDGroup.RAIDType() by _isDiskOfRAIDType().
	 */
	public static final int EV_RAID_TYPE_HOT_SPARE = 32;

	public static final int EV_RAID_TYPE_RAID_0 = 8;

	public static final int EV_RAID_TYPE_RAID_6 = 256;

	public static final int EV_RAID_TYPE_RAID_DISK = 2;

	/**
	 * Timeout argument passed to the direct GetEventList call in _retrieveEventFromSP().
	 */
	private static final int GETEVENTLIST_TIME_OUT_LIMIT = 300;

	/**
	 * Revision thresholds compared with the second field of the dotted operating-environment
	 * revision, e.g. 28 in 24.28.1.169.
	 */
	public static final int FLARE_REV_24 = 24;

	public static final int FLARE_REV_29 = 29;

	public static final int FLARE_REV_30 = 30;

	public static final int FLARE_REV_31 = 31;

	/**
	 * Prefix of the single entry that getSubsystemFaults() returns when it cannot read faults; 'A'
	 * or 'B' is appended to it.
	 */
	public static final String COULD_NOT_OBTAIN_FAULT_STATUS = "Could not obtain fault status from Storage Processor ";

	/**
	 * Both patterns are searched case-insensitively by hasValidCableConnections(). The cross-cable
	 * one is a regex whose [a-zA-Z]+ parts match the side and SP names inside the fault text.
	 */
	public static final String IMPOPER_CABLE_CONNECTION_STRING = "Cable improperly connected to expansion port instead of primary port";

	public static final String CROSS_CABLE_CONNECTION_STRING = "LCC cross cabled from [a-zA-Z]+ side to [a-zA-Z]+ side or vice versa Fault reported by SP [a-zA-Z]+";

	public static final String ANALYZER_RULE_ENGINE_STRING = "System Analyzer";

	/**
	 * Bus-speed values that getDAEs() produces after dividing the converted CurrentSpeed by 1000;
	 * getNameString() matches against them.
	 */
	public static final int SPEED_4G = 4;

	public static final int SPEED_2G = 2;

	public static final String DFU_SUPPORTED_ARRAY_MODEL_REGEX = "AX4.+";

	private boolean _mooseDriveRequired = false;

	/**
	 * Generation number stored by setGen() for callers; nothing here derives it.
	 */
	private long _gen = 0;

	/**
	 * Rules recorded by addRuleExecuted(). getRulesExecuted() returns a copy, and cleanup() clears
	 * this list and then sets it to null.
	 */
	private ArrayList<SVCRuleAdapter> _rulesExecuted = new ArrayList<SVCRuleAdapter>();

	/**
	 * Cached second revision field; -1 means it has not been read yet, and cleanup() does not
	 * reset it.
	 */
	int _flareMajorVersion = -1;

	/**
	 * Offsets between CIMOM device numbering and the bus, enclosure and slot numbers shown to
	 * users: enclosure IDs start at 7 and disk suffixes at 4, so enclosure 0, slot 0 is requested
	 * as 7 and 4.
	 */
	public static final int EV_DEVICE_SUFFIX_DISK_0 = 4;

	public static final int EV_DEVICE_TYPE_DISK = 0;

	public static final int EV_DEVICE_PREFIX_ENCL_0 = 7;

	public static final int EV_DEVICE_PREFIX_ENCL_K10 = 19;

	public static final String MOOSE_DRIVE_STR = "Moose Drive";

	public static final String GALAXY_DRIVE_STR = "Galaxy Drive";

	public static final String GEMK_DRIVE_STR = "Gem-K Drive";

	/**
	 * Tri-state cache for isCelerraEnabled(): null until the first check, then fixed for the life
	 * of the helper.
	 */
	private Boolean _isCelerraEnabled = null;	

	/**
	 * Prefix matched with startsWith against active package names by _getSoftwarePackage().
	 */
	private static final String CELERRA_PKG_NAME = "-CelerraService";

	private boolean _gemkandmooseDriveRequired = false;

	/**
	 * Shared resource bundle for the localized messages returned by the write-cache, GWCA and
	 * bank-letter methods.
	 */
	private static JNfxResourceManager _rscMgr = new JNfxResourceManager("ServiceabilityUI");
	
	/**
	 * SP clock values captured by setTimeConnectedSucc(); both are 0 if either read failed.
	 */
	private long _timeConnectedSuccInSPA;
	
	private long _timeConnectedSuccInSPB;
	
	private int _ruleErrorCode;
	
	/**
	 * DAE record and error-disk text that callers store through setDAEAddress() and
	 * setErrorDisks().
	 */
	private SVCDAEInfo _rec;
   
	private String _errorDisks;
	/**
	 * Constructor
	 * 
	 * @param scope  
	 */
	public SVCHelper(IFxScope scope) {
		// The logger is created before the scope check so the null-scope branch can still log.
		_coreLogger = LoggerFactory.getCoreLogger(this.getClass().getName());
		if (scope != null) {
			_currentScope = scope;
			// Caches _subsys at this point, which _getSoftwarePackage() and
			// getExpandableSubsystem() later read directly without resolving it.
			getSubsystem(); // – init this._subsys
			// In RSC mode this resolves the SP addresses and records the gateway and RSC
			// translated addresses as a side effect; in other modes it does nothing.
			setNATTranslationAddress();	// - init SP IPs
			// With a null scope none of these steps run, so _parseArrayModel stays null and
			// getSubsystem() later returns null.
			_loadTypeNameMap();
		} else
			_coreLogger.error("The scope passed in is null! Cannot continue the operation!!!");
	}

	public boolean isFlareMajorReleaseAtLeast(int newMajor) throws Exception {
		if (_flareMajorVersion == -1) {
			_flareMajorVersion = getFlareMajorRevisionWithEp();
		}
		return _flareMajorVersion >= newMajor;
	}

	/**
	 * Looks up the array model parsing service
	 */
	private void _loadTypeNameMap() {
		_parseArrayModel = (ParseArrayModelXML) FxServiceFactory.getService("ParseArrayModelXMLService");
	}

	/**
	 * Drops cached wrappers so getSubsystem() rebuilds them, but with _currentScope null that
	 * rebuild returns null. The faulted-disk lists, the cached revision, the DPE SP devices and
	 * the saved cache sizes are kept.
	 */
	protected void cleanup() {
		_currentScope = null;
		_subsys = null;
		_eventMonSPA = null;
		_eventMonSPB = null;
		_driveList.clear();
		if (_rulesExecuted != null) {
			_rulesExecuted.clear();
			_rulesExecuted = null;
		}
	}

	/**
	 * Builds and caches the wrapper lazily; a failed build returns null and is tried again on the
	 * next call.
	 */
	public JEV_Subsystem getSubsystem() {
		if (_subsys == null) {
			_subsys = _getWrappedSubsystem();
		}
		return _subsys;
	}

	public INaviObject getSubsystemNaviObject() {
		INaviObject naviObj = null;
		if (null != getSubsystem()) {
			naviObj = getSubsystem().getNaviObject();
		}
		return naviObj;
	}

	public IFxScope getCurrentScope() {
		return _currentScope;
	}

	/**
	 * Builds a new SP-subsystem wrapper on every call; null when the subsystem is missing or does
	 * not support SPs.
	 */
	public JEV_SPSubsystem getSPSubsystem() {
		return _getSPSubsystem(getSubsystem());
	}
	
	/**
	 * Returns the cached monitor for SP 1 or 2 and creates it on first use; any other spNumber
	 * gives null. A failed creation is not cached, so the next call tries again.
	 */
	protected JEM_SA _getEventMonitor(int spNumber) {
		JEM_SA wrappedEMObject = null;
		if (spNumber == 1) {
			if (_eventMonSPA == null) {
				_eventMonSPA = _getWrappedEventMonitor(1);
			}
			wrappedEMObject = _eventMonSPA;
		} else if (spNumber == 2) {
			if (_eventMonSPB == null) {
				_eventMonSPB = _getWrappedEventMonitor(2);
			}
			wrappedEMObject = _eventMonSPB;
		}
		if (wrappedEMObject == null) {
			String errorString = "null EM_SA for SP"
					+ (spNumber == 1 ? "A" : "B");
			System.out.println(errorString);
		}
		return wrappedEMObject;
	}

	/**
	 * Returns -1 when the SP subsystem is missing or the query throws, which never equals a
	 * managed count in isAllSPsManaged(), so that method then falls back to its non-HA check.
	 */
	public long getNumberOfSPs() {
		long numberOfSPs = -1;

		try {
			JEV_SPSubsystem spSubsystem = getSPSubsystem();
			if (spSubsystem != null) {
				numberOfSPs = spSubsystem.NumberOfSPs();
			}
		} catch (Exception e) {
			_coreLogger.error("Exception occurred in SVCHelper::getNumberOfSPs().");
		}
		return numberOfSPs;
	}

	/**
	 * get events for days have elapsed
	 * 
	 */
	public JEM_Event[] getEvents(int spNumber, int numDays, ArrayList<Long> revList) throws Exception {
		long spTime = getSPTime(spNumber);
		long startTime = spTime - 86400 * numDays;
		long endTime = spTime + 600L ;
		long filterOption = EM_FILTER_BY_CODE_LIST;
		if (spTime != 0) {
			filterOption = filterOption | EM_FILTER_BY_TIME_RANGE;
		}
		return getEvents(spNumber, startTime, endTime, revList, filterOption);
	}

	/**
	 * Same as the day-based overload, but the window ends exactly at the SP time: numSeconds 300
	 * at SP time 5,000 gives 4,700 to 5,000.
	 */
	public JEM_Event[] getSecondsBackEvents(int spNumber, long numSeconds, ArrayList<Long> revList) throws Exception {
		long spTime = getSPTime(spNumber);
		long startTime = spTime - numSeconds;
		long endTime = spTime;
		long filterOption = EM_FILTER_BY_CODE_LIST;
		if (spTime != 0) {
			filterOption = filterOption | EM_FILTER_BY_TIME_RANGE;
		}
		return getEvents(spNumber, startTime, endTime, revList, filterOption);
	}

	/**
	 * Asks the monitor for its event count first, because the request's startIndex is that count
	 * minus one. A missing monitor and any failure are both logged (the failure with its stack
	 * trace) and turned into a null result.
	 */
	public JEM_Event[] getEvents(int spNumber, long startTime, long endTime,
			ArrayList<Long> revList, long filterOp) throws Exception {

		JEM_SA emsaObj = _getEventMonitor(spNumber);
		if (emsaObj == null) {
			String errMessage = "No event monitor object found for SP "
					+ (spNumber == 1 ? "A" : "B");
			_coreLogger.error(errMessage + " in SVCHelper::getEvents().");
			return null;
		}

		try {
			long[] numEvents = new long[1];
			// numEvents is filled by this call; its only use is the startIndex built in
			// _genGetEventListParams().
			emsaObj.GetNumberOfEvents(numEvents, true);

			INaviActualParameter[] outParams = _genGetEventListParams(startTime,
					endTime, filterOp, revList, numEvents);

			return _retrieveEventFromSP(spNumber, emsaObj.getInstanceName(),
					outParams);

		} catch (Exception e1) {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			PrintStream p = new PrintStream(b);
			e1.printStackTrace(p);
			String errMessage = "**Exception while getting events for SP "
					+ (spNumber == 1 ? "A" : "B") + ":\n"
					+ b.toString();
			p.close();
			_coreLogger.error(errMessage + " in SVCHelper::getEvents().");
			errMessage = "Failed to get events for SP "
					+ (spNumber == 1 ? "A" : "B");
			_coreLogger.error(errMessage + " in SVCHelper::getEvents().");
			return null;
		}
	}

	/**
	 * Sends GetEventList straight to the first secure CIMOM URL listed for this SP number; if no
	 * URL is known, url is passed as null. A null reply or an unsuccessful ErrorWrapper is logged
	 * and gives null.
	 */
	private JEM_Event[] _retrieveEventFromSP(int spNumber,
			INaviInstanceName instName, INaviActualParameter[] outParams)
			throws NaviAPIException {
		ParamArrayList out = new ParamArrayList();
		String url = null;
		CIMAPI api = CIMAPI.getInstance();		
		// The map is keyed by SP number, the same 1/2 numbering as spNumber.
		Map<Integer,List<String>> map = NaviDomainMember.getCimomSecureURLsMap(getSubsystem()
				.getNaviObject());
		
		if (map == null || map.get(spNumber) == null) {
			url = null;
		} else {
			url = map.get(spNumber).get(0);
        }
        
		// The request is sent to the SP directly
		INaviValue ret = ((INaviAPI) api).executeMethod(url, instName, "GetEventList",
		        GETEVENTLIST_TIME_OUT_LIMIT, outParams, out);
        if (ret != null) {
            ErrorWrapper err = new ErrorWrapper(ret);
            if (!err.getSuccess()) {
                String errMessage = "**Error getting events for SP "
                        + (spNumber == 1 ? "A" : "B")
                        + " even though the request is sent to the SP directly: "
                        + err.Why();
                _coreLogger.error(errMessage);
                return null;
            }
        } else {
            _coreLogger.error("null is returned when trying to get event list.");
            return null;
        }
        // The events come back through the out list, not through ret, which only carries the
        // success status.
        return _extractGetEventListResult(out);
    }

    /**
     * Expects exactly two returned parameters and takes the event array from the second. Any other
     * shape, a null second parameter or a non-array value is logged and gives null; an empty array
     * gives an empty, non-null result.
     */
    private JEM_Event[] _extractGetEventListResult(ParamArrayList out)
            throws NaviAPIException {

        JEM_Event[] events = null;

        if (out.size() == 2) {
            INaviActualParameter outParam = (INaviActualParameter) (out.get(1));
            if (outParam != null) {
                INaviValue outParamVal = outParam.getValue();
                if (outParamVal.getType().isArray()) {
                    INaviValue[] eventValueArray = outParamVal.getAsArray();
                    events = new JEM_Event[eventValueArray.length];
                    for (int i = 0; i < events.length; i++) {
                        events[i] = new JEM_Event(eventValueArray[i].getAsObject());
                    }
                    return events;
                }
            }
        }

        _coreLogger
                .error("The passed in out param doesn't contain valid event list.");

        return null;

    }

    /**
     * Builds the parameter array for GetEventList; the parameters travel as one array, so keep
     * their order when adding one. Event codes in revList become the valueList array, and a null
     * revList gives an empty list. At most 10000 events are requested, starting at numEvents[0] -
     * 1: 250 events give startIndex 249, and 0 events give -1.
     */
    private INaviActualParameter[] _genGetEventListParams(long startTime,
            long endTime, long filterOp, ArrayList<Long> revList, long[] numEvents) {
        int numEvRevs = 0;
        if (null != revList)
            numEvRevs = revList.size();
        Value[] eventCodeValues = new Value[numEvRevs];
        for (int i=0; i< numEvRevs; i++) 
        {
        	Long thisRev = revList.get(i);        	
            eventCodeValues[i] = new Value(thisRev);        	
        }
  
        Param startIndex = new Param("startIndex", numEvents[0] - 1);
        
        Param numOfEvent = new Param("numEvents", 10000);
        Param filterModes = new Param("filterModes", filterOp);
        Param rangeFilter = new Param("rangeFilterType", 1);
        Param rangeStartValue = new Param("startValue", 0);
        Param rangeEndValue = new Param("endValue", 0);
        Param stringFilter = new Param("stringFilterType", 18);
        Param stringValue = new Param("valueString", "");
        Param timeStart = new Param("startTime", startTime);
        Param timeEnd = new Param("endTime", endTime);
        Param intFilter = new Param("intDiscreteFilterType", 1);
        Param intValue = new Param("valueList", eventCodeValues, "array");

        Param lastIndex = new Param("lastIndex", 0);
        Param eventList = new Param("eventList", new INaviValue[0], "array");

        INaviActualParameter[] outParams = new INaviActualParameter[] {
                startIndex, numOfEvent, filterModes, rangeFilter,
                rangeStartValue, rangeEndValue, stringFilter, stringValue,
                timeStart, timeEnd, intFilter, intValue,
                lastIndex, eventList };

        return outParams;
    }

    /**
     * @return the model number string of the array, falling back to the
     *         ModelNumberAsString property
     */
    public String getArrayModel() 
    {
        String arrayVersion = null;
        JEV_Subsystem arraySS = getSubsystem();
        if (arraySS != null) {
            try {
            	// The exception is swallowed so the ModelNumberAsString fallback below still runs.
            	arrayVersion = arraySS.ModelNumberString();
            } catch (Exception e) {    
            }
            if (arrayVersion == null || arrayVersion.length() == 0) {
				arrayVersion = arraySS.getNaviObject().getPropertyValueByName(
						"ModelNumberAsString");
            }
        }

        return arrayVersion;
    }

    /**
     * @return the name of the subsystem
     */
    public String getArrayName() 
    {
        String arrayName = null;
        
        try {
            JEV_Subsystem arraySS = getSubsystem();
            
            if (arraySS != null)
                arrayName = arraySS.Name();
        } catch (Exception e) {
            _coreLogger.error("Could not obtain subsystem name in SVCHelper::getArrayName().");
        }
        
        return arrayName;
    }

    public String getArrayID()  {
        String  arrayID = null;
        try {
            // A null subsystem ends up in the catch below, so the result is null.
            arrayID = getSubsystem().Id();
        } catch (Exception e) {
            _coreLogger.error("Could not obtain subsystem name in SVCHelper::getArrayID()");
        }
        
        return arrayID;
    }

    /**
     * Returns -1 when no active package name starts with drvPackageName.
     */
    public long getSoftwareGeneration(String drvPackageName) throws Exception {

        JEV_NDUSoftwarePackage swPkg = _getSoftwarePackage(drvPackageName);

        if (null != swPkg) {
            return swPkg.Generation();
        }
        return -1;
    }

    public String getSoftwareRevision(String drvPackageRef) throws Exception {
        
        JEV_NDUSoftwarePackage swPkg = _getSoftwarePackage(drvPackageRef);

        if (null != swPkg) {
            return swPkg.Revision();
        }
        return null;
    }


    /**
     * Return major version.  ie 24.28.1.169 would return 28.
     * Use getFlareRevision to get all sub-fields.
     * @return
     */
    public int getFlareMajorRevision() {
        return getFlareRevision()[1];
    }

    /**
     * Return all sub-fields. ie 24.28.1.169 would return { 24,28,1,169,0}. 
     * @return
     */
    public int[] getFlareRevision() {
        // expecting the version string be of the format 24.28.1.169...
        int[] versions = new int[5];

        try {
            String flareVersionRev = OperatingEnvUtility.getActiveOperatingEnvRevision(getSubsystemNaviObject());
            if (null != flareVersionRev) {
                String[] subVersionStrings = flareVersionRev.split("\\.");
                for ( int i=0; i<subVersionStrings.length; i++) {
                	versions[i] = Integer.parseInt(subVersionStrings[i]);
                }
            }
        } catch (Exception e) {
            _coreLogger.error("Could not obtain Flare Revision in SVCHelper::getFlareRevision().");
        }

        return versions;
    }

    /**
     * Unlike getFlareMajorRevision(), parse errors propagate to the caller; a null revision
     * returns 0.
     */
    public int getFlareMajorRevisionWithEp() throws Exception {
        // Get the 2nd integer of the dotted version string

        int[] versions = new int[5];
        String flareVersionRev = OperatingEnvUtility
                .getActiveOperatingEnvRevision(getSubsystemNaviObject());
        if (null != flareVersionRev) {
            String[] subVersionStrings = flareVersionRev.split("\\.");

            for ( int i=0; i<subVersionStrings.length; i++) {
                versions[i] = Integer.parseInt(subVersionStrings[i]);
            }
        }

        return versions[1];
    }

    /**
     * Any exception reads as false; a missing Base package gives generation -1, which fails every
     * non-negative threshold.
     */
    public boolean isBaseVersionAtLeast(long spBaseGeneration) 
    {
        boolean isAtLeast = false;
        
        try {
            long baseGen = getSoftwareGeneration("Base");
            
            if (baseGen >= spBaseGeneration) 
                isAtLeast = true;
            
        } catch (Exception e) {}
        
        return isAtLeast;
    }

    /**
     * SPSuffix 1 reads the first SP returned by EV_HasSP and 2 the second, so the order of that
     * array decides which SP is which.
     */
    public long getSPTime(int SPSuffix) throws Exception {
        // return SysTime
        return getSPSubsystem().EV_HasSP(new String[]{"SystemTime"})[(SPSuffix-1)].SystemTime();
    }

	/**
	 * Finds the requested SP's management address, maps it to the matching CIMOM in the cluster
	 * and calls GetStatus on the subsystem there, returning one string per fault. Any failure
	 * along the way is reported as a one-entry list holding COULD_NOT_OBTAIN_FAULT_STATUS plus the
	 * SP letter, so the result is never null. spNumber 2 names B, and every other value names A.
	 */
	public ArrayList<String> getSubsystemFaults(int spNumber) throws Exception {

		String subSysFaultMessage = COULD_NOT_OBTAIN_FAULT_STATUS
				+ (spNumber == 2 ? "B" : "A");

		ArrayList<String> sysFaultList = new ArrayList<String>();

		try {
			JEV_Subsystem arraySS = getSubsystem();
			if (null == arraySS) {
				_coreLogger.error("Subsystem object is null in SVCHelper::getSubsystemFaults().");
				sysFaultList.add(subSysFaultMessage);
				return sysFaultList; 
			}
			boolean isIPv6Supported = NetUtil.getIsIPv6Supported(arraySS.getNaviObject());
			
			ICimomCluster cimomCluster = arraySS.getInstanceName().getCimomCluster();

			String spIp = null, spIp6 = null;

			CIMAPI api = CIMAPI.getInstance();
			// From revision 24 the address comes from the SP's net-admin object; older arrays use
			// the attached-server address.
			if (isFlareMajorReleaseAtLeast(FLARE_REV_24)) {
				INaviValue[] spdevArr = api.enumerateInstances("EV_SPDevice",
						null, cimomCluster);
				for (int i = 0; i < spdevArr.length; i++) {
					JEV_SPDevice spDevice = new JEV_SPDevice(spdevArr[i]
							.getAsObject());
					JEV_SPNetAdmin[] netAdmins  = spDevice.EV_HasSPNetAdmin(null);
						
					// This check runs for every SP device in the loop, so any SP without net-admin
					// data ends the method, even when it is not the requested SP.
					if ( (netAdmins == null) || (netAdmins.length < 1) )
					{
						_coreLogger.error("SP Net Admin object is null or has length less than 1 in SVCHelper::getSubsystemFaults().");
						sysFaultList.add(subSysFaultMessage);
						return sysFaultList;
					}

					if ((spNumber == 1 && spDevice.SuffixAsString().equalsIgnoreCase("A"))
							|| (spNumber == 2 && spDevice.SuffixAsString().equalsIgnoreCase("B")))
					{
						spIp = netAdmins[0].NetAdminIP();
						// The loop stops at a match only when IPv6 is supported; otherwise it
						// keeps scanning the remaining devices.
						if (isIPv6Supported ) {
							spIp6 = SVCUtil.getIPv6Address(netAdmins);
							break;
						}
					}
				} // end foreach sp device
								
			} else {
				JEV_AttachedServer attachedServer = arraySS.GetAttachedServer(spNumber);
				if (attachedServer == null) {
					_coreLogger.error("Attached server object (pre-R24) is null in SVCHelper::getSubsystemFaults().");
					sysFaultList.add(subSysFaultMessage);
					return sysFaultList;
				}
				spIp = attachedServer.ServerIPAddress();
			}

			String hostURL = "";
			// In RSC mode the private address is replaced by its public translation when one
			// exists, so the host comparison below uses the translated address.
			if (JNfxRunEnvironment.isRscMode()) {
				String temp = JNfxRunEnvironment.findPublicIPbyPrivate(spIp);
				if (temp != null) {
					spIp = temp;
				}
			}
			
			// Each CIMOM host is compared first with the IPv4 address and then with the IPv6 one,
			// and the first exact string match supplies the secure URL. With no match, hostURL
			// stays empty and is still passed to executeMethod.
			ICimom[] iCimoms = cimomCluster.getAllCimoms();
			boolean bFoundMatch = false; 
			if (iCimoms != null && iCimoms.length > 0) {
				for (int i = 0; i < iCimoms.length; i++) {
					if (bFoundMatch) 
						break;
					for (int j = 0; j < 2; j++) { 
						String sIP = null; 
						if (j==0) 
							sIP = spIp; 
						else if (j==1) 
							sIP = spIp6;
						if (sIP != null && iCimoms[i].getHost().compareTo(sIP) == 0) { 
							hostURL = iCimoms[i].getSecureURLasString(); 
							bFoundMatch = true; 
							break; 
						}
					}
				}
			}

			INaviActualParameter[] outParams = new INaviActualParameter[0];

			INaviValue ret = api
					.executeMethod(hostURL,
							arraySS.getInstanceName(), "GetStatus", outParams,
							null);

			// A null reply leaves the list empty rather than adding the failure message.
			if (ret != null) {
                INaviValue[] subSysStat = ret.getAsArray();
				for (int i = 0; i < subSysStat.length; i++)
					sysFaultList.add(subSysStat[i].getAsString());                
	        }
		} catch (Exception e) {
			_coreLogger.exception("Exception occurred in SVCHelper::getSubsystemFaults()", e);
			sysFaultList.add(subSysFaultMessage);
		}
        
		return sysFaultList;
	}

	/**
	 * Returns null before revision 29, when the SP subsystem is missing, or on any exception;
	 * otherwise it returns the EV_HasMLU result unchanged.
	 */
	public JEV_MLU[] getAllMLU(String[] propNames) {
		JEV_MLU[] mlus = null;
		try {
			if (isFlareMajorReleaseAtLeast(FLARE_REV_29)) {
				JEV_SPSubsystem spSubsystem = getSPSubsystem();
				if (null == spSubsystem ) {
					_coreLogger.warning("Get null SPSubsystem while trying to list MLUs.");
					return null;
				}

				mlus = spSubsystem.EV_HasMLU(propNames);

				return mlus;
			}
		} catch (Exception e) {
			_coreLogger.warning("Exception occurs when trying to list MLUs.");
		}
		return null;
	}

	/**
	 * doSubsystemPoll
	 * 
	 * @return boolean
	 */
	public boolean doSubsystemPoll(boolean getConfigurationOnly,
			JEV_ERROR[] outError) {
		// outError[0] receives the raw poll error object, null included, whenever the caller
		// passes a non-empty array. The result is true only for a non-null error whose Success()
		// is true; a thrown exception leaves outError untouched and returns false.
		JEV_ERROR jev_err = null;
		boolean pollStatus = false;

		try {
			JEV_Subsystem subSys = getSubsystem();
			if (subSys != null) {
				jev_err = subSys.Poll(true, getConfigurationOnly,
						new String[] { "" }, new String[] { "" });

				if (null != outError && outError.length > 0) {
					outError[0] = jev_err;
				}

				if (jev_err != null && jev_err.Success()) {
					pollStatus = true;
				}
			}
		} catch (Exception ex) {
			_coreLogger.error("Exception during poll in SVCHelper::doSubsystemPoll()."+ex.getStackTrace());
		}

		return pollStatus;
	}

	/**
	 * doFlashLEDs
	 * 
	 * @return void
	 */
    public void doFlashLEDs(boolean flash, long busID, long encID)
    					 throws Exception 
    {
        // Matches the cabinet whose bus equals busID and whose EnclosureID minus 7 equals encID;
        // e.g. EnclosureID 9 on bus 0 matches busID 0, encID 2. Every other cabinet is explicitly
        // switched off, so only matching cabinets keep flashing.
        JEV_Subsystem arraySS = getSubsystem();
        int idx = 0;

        if (arraySS != null) {
            JEV_Cabinet[] cabList = arraySS.EV_HasCabinet(new String[] {"BusID", "EnclosureID"});
            for (idx = 0; idx < cabList.length; idx++) {
                if (cabList[idx].BusID() == busID && cabList[idx].EnclosureID() - 7 == encID)
                    cabList[idx].FlashLEDsA(flash);
                else
                    cabList[idx].FlashLEDsA(false);
            } 
        } 
        
        return;
    }

    public void doFlashLEDsForFaultedEnclosure(boolean flash) 
    					throws Exception 
    {
        // Sets the requested LED state on each cabinet holding a disk from
        // getSupportedFaultedDisks(), using the same EnclosureID minus 7 mapping, and switches all
        // other cabinets off. Unsupported faulted disks do not make their cabinet flash.
        JEV_Subsystem arraySS = getSubsystem();

        List<SVCDiskInfo> supportedFaultedDisks = getSupportedFaultedDisks();
        
        if (arraySS != null) {
        	
            JEV_Cabinet[] cabList = arraySS.EV_HasCabinet(new String[] {"BusID", "EnclosureID"});

            for (int idx = 0; idx < cabList.length; idx++) {
            	boolean isFaulted = false;
            	
            	for (SVCDiskInfo eachFaultedDisk : supportedFaultedDisks) {
            		
                	if (cabList[idx].BusID() == eachFaultedDisk.getBus() 
                	    && cabList[idx].EnclosureID() - 7 == eachFaultedDisk.getEnclosure()) 
                	{
                		isFaulted = true;                		
                        break;                  		
                	}
            	}
            	
            	if (isFaulted) { 
            		cabList[idx].FlashLEDsA(flash);
            	} else {            		
                    cabList[idx].FlashLEDsA(false);
            	}
            } 
        } 
        
        return;
    }

    public void doFlashFlexPort(boolean flash, int spid, int lpid) 
    				throws Exception {
        // Only back-end ports (role BE) whose logical port ID and SP ID both match get the
        // requested state; every other flashable port is turned off. Nothing happens when the
        // array lacks flex-port hardware or the expandable wrapper cannot be built.
        JEV_Subsystem arraySS = getSubsystem();
        JEV_ExpandableSubsystem eSubsystem = null;
        JEV_FlexPort[] flexPorts = null; 
        int idx = 0;

        if (arraySS != null) 
        {
        	String[] names = new String[] {"IOModuleSuffix", "PhysicalPortID", "SPID", "LogicalPortID", "RoleAsString", "IsFlashable"};        	
			if (arraySS.IsFlexPortHardwareSupported()) 
			{
				eSubsystem = JEV_ExpandableSubsystemFactory.Create(arraySS.getNaviObject());				
				if (null != eSubsystem) 
				{					
					flexPorts = eSubsystem.EV_HasFlexPortList(names);
					if (flexPorts != null) 
					{
						for (idx = 0; idx < flexPorts.length; idx++) 
						{
							if (flexPorts[idx].RoleAsString().equals("BE")  && 
								flexPorts[idx].LogicalPortID() == lpid  && 
								flexPorts[idx].SPID() == spid) 
							{
								if (flexPorts[idx].IsFlashable()) 
								{
									flexPorts[idx].FlashLED(flash);
								}
							} 
							else 
							{
								if (flexPorts[idx].IsFlashable()) 
								{
									flexPorts[idx].FlashLED(false);
								}
							}
						}
					}					
				}
			}
        }
    }

	public JEV_DiskDevice getDisk(long busId, long encNum, long diskNum)
				throws Exception 
	{
        
		// Converts user numbering to device numbering by adding the enclosure and disk offsets:
		// bus 1, enclosure 2, disk 3 is requested as enclosure 9, slot 7 on bus 1.
		// getHotSpareReplacing() applies the reverse.
		JEV_Subsystem sSubsystem = getSubsystem();
		if (sSubsystem == null)
		    return null;
		
		return (JEV_DiskDevice) (Object) sSubsystem.GetDeviceByDescription(
                EV_DEVICE_TYPE_DISK, //for disk 
                encNum+EV_DEVICE_PREFIX_ENCL_0, //for ENCx
                diskNum+EV_DEVICE_SUFFIX_DISK_0, //for DISKn
                busId //bus Num
                );		
	}

	public boolean isAllSPsManaged() throws Exception {
		// Counts managed SPs and compares the count with getNumberOfSPs(). Example: two SPs with
		// one managed fail the first test, but the check still passes on a non-HA subsystem, where
		// one managed SP is enough.
		long managedSPs = 0;
		JEV_SPSubsystem spSubsystem = getSPSubsystem();

		if (spSubsystem != null) {
			JEV_SPDevice[] spDevices = spSubsystem.EV_HasSP(null);
			if (spDevices != null) {
				for (int i = 0; i < spDevices.length; i++)
				{
					JEV_SPDevice spDevice = spDevices[i];
            		if (spDevice != null && spDevice.IsManaged()) 
            		    managedSPs++;
				}
			}
		}

		boolean allSpsManaged = false;
		// Compare if the number of managed SPs equals to the total number of SPs
        if (managedSPs == getNumberOfSPs()) {
            allSpsManaged = true;
        }
        // A non-HA subsystem only needs one managed SP
        else if ((spSubsystem != null) && (spSubsystem.IsNonHA()) && (managedSPs >= 1)) {
            allSpsManaged = true;
        }
		return allSpsManaged;
	}

	/**
	 * A utility method that fetchs the active pkgs installed in the cluster.
	 * 
	 * @return ArrayList It will return the active pkgs in the cluster. The
	 *         ArrayList will be empty if there are no active
	 *         packages in the cluster
	 * @exception Exception
	 */
	public ArrayList<String> getActiveNDUSoftwarePackageList() throws Exception {

		ArrayList<String> activePkgList = new ArrayList<String>();
        
		JEV_NDUSoftwarePackage[] activePkg = _getNDUSoftwarePackageList();
        
        // get the list of all the packages installed
        if (activePkg != null) 
        {
        	for (int i = 0; i < activePkg.length; i++) {
                // Name() is read before IsActive() is checked, so a failing Name() aborts the
                // whole list with its exception.
                String pkgname = activePkg[i].Name();        		
            	// find the active packages in the cluster
            	if (activePkg[i].IsActive()) 
            	{
            		activePkgList.add(pkgname);
            	}
			}
        }
        else
        {
        	_coreLogger.warning("Could not get activePkglist in SVCHelper::getActiveNDUSoftwarePackageList.");
        }
        
		return activePkgList;
	}
	
    private JEV_NDUSoftwarePackage[] _getNDUSoftwarePackageList() throws Exception 
    {
        // The feature fetched with ID 8 is cast to JEV_NDUFeature; the property list names the
        // fields that are later read from each package.
        JEV_Subsystem arraySS = getSubsystem();
        
        if (arraySS != null) {        	
            JEV_NDUFeature ndu = (JEV_NDUFeature) (Object) arraySS.GetFeatureByID(8L);
            if (ndu != null) {
            	return ndu.EV_HasSoftwarePackage(new String[] { "Name", "IsActive", "Generation", "Revision" });
            }
        }
       
        return null;
    }
    
	/**
	 * Exceptions are logged as warnings and give null, the same as an unsupported SP subsystem.
	 */
	protected JEV_SPSubsystem _getSPSubsystem(JEV_Subsystem subsystem) {
		JEV_SPSubsystem spSubsystem = null;

		if (subsystem != null) {
			try {
				if (subsystem.IsSPSupported()) {
					spSubsystem = JEV_SPSubsystemFactory.Create(subsystem
							.getNaviObject(), true);
					if (null == spSubsystem ) {
						_coreLogger.warning("Could not get SPSubsystem object in SVCHelper::_getSPSubsystem().");
					}
				}
			} catch (Exception e) {
				_coreLogger.warning("Could not get SPSubsystem object in SVCHelper::_getSPSubsystem().");
			}
		}

		return spSubsystem;
	}

	protected JEV_Subsystem _getWrappedSubsystem() {
		
		// Walks from the current scope to the block scope and then to its base object; any missing
		// step is logged and gives null. The new wrapper has refreshProperties(null) called once
		// before it is cached by getSubsystem().
		JEV_Subsystem wrappedSS = null;

		if (_currentScope == null) {
			_coreLogger.error("No scope is set.");
			return wrappedSS;
		}

		IFxScope blockScope = ScopeUtility.getBlockScope(_currentScope);
		if (blockScope == null) {
			_coreLogger.error("No block scope is got from current scope.");
			return wrappedSS;
		}
		
		INaviObject naviSS = (INaviObject) blockScope.getBaseObject();
		if (naviSS == null) {
			_coreLogger.error("No subsystems detected from block scope");
			return wrappedSS;
		} else {
			wrappedSS = new JEV_Subsystem(naviSS);
			wrappedSS.refreshProperties(null);
		}

		return wrappedSS;
	}

	protected JEM_SA _getWrappedEventMonitor(int spNumber) {
		// Chooses the lookup by revision: from revision 24 SPs are matched to EM host objects, and
		// earlier revisions match attached servers by host ID. A revision read failure is logged
		// and gives null.
		JEM_SA emsaObj = null;
		try {
			// Create the right wrapper for SA based on Flare revision
			if (isFlareMajorReleaseAtLeast(FLARE_REV_24))
				emsaObj = _getWrappedR24EventMonitor(spNumber);
			else // pre R24
				emsaObj = _getWrappedPreR24EventMonitor(spNumber);
		} catch (Exception e) {
			String errMessage = "**EXCEPTION while getting EM_SA: "
					+ e.getMessage();
			System.out.println(errMessage);
			_coreLogger.error(errMessage + " in SVCHelper::_getWrappedEventMonitor()");
		}

		if (emsaObj == null) {
			String errMessage = "EM_SA is null for SP"
					+ (spNumber == 1 ? "A" : "B");
			System.out.println(errMessage);
			_coreLogger.error(errMessage + " in SVCHelper::_getWrappedEventMonitor()");
		}
		return emsaObj;
	}

	protected JEM_SA _getWrappedPreR24EventMonitor(int spNumber) {
		// Enumerates EM_SA instances on the attached server's CIMOM cluster and returns the first
		// whose HostId equals the server's ServerID; no match or any exception gives null.
		JEM_SA emsaObj = null;
		try {
			JEV_Subsystem sub = getSubsystem();
			if (sub != null) {
				JEV_AttachedServer attachedServer = sub
						.GetAttachedServer(spNumber);
                if (attachedServer == null)
                    return null;
				CIMAPI api = CIMAPI.getInstance();
				INaviValue[] emsaValues = api.enumerateInstances(
						"EM_SA", null, attachedServer.getInstanceName().getCimomCluster());
				String serverId = attachedServer.ServerID();

				for (int i = 0; i < emsaValues.length; i++) {
					emsaObj = new JEM_SA(emsaValues[i].getAsObject());
					if (emsaObj.HostId().equals(serverId))
						return emsaObj;
				}
			}
		} catch (Exception e) {
			String errMessage = "**EXCEPTION while getting EM_SA: "
					+ e.getMessage();
			_coreLogger.error(errMessage + " in SVCHelper::_getWrappedPreR24EventMonitor()");
			System.out.println(errMessage);
			e.printStackTrace();
		}

		return null;
	}

	protected JEM_SA _getWrappedR24EventMonitor(int spNumber) {
		// Works in two passes. First, the default-owner SP's addresses are matched to an EV_Server
		// IPAddress (or EV_AttachedServer when no EV_Server exists), and that server's HostID to
		// an EM host object. If that finds nothing, any EV_Server managing at least one subsystem
		// whose HostID matches a host object is used; null means neither pass matched.
		JEM_SA emsaObj = null;
		try {
			JEV_Subsystem sub = getSubsystem();
			if (sub != null) {
				JEV_SPDevice defaultOwner = null;
				CIMAPI api = CIMAPI.getInstance();
				ICimomCluster cimomCluster = sub.getInstanceName().getCimomCluster();

				EmUtil emUtil = new EmUtil();
				INaviObject hostObjs[] = emUtil.getEMHostObjectsByType(1);

				if (hostObjs == null) {
					_coreLogger.warning(" Could not get emsaObj in SVCHelper::_getWrappedR24EventMonitor().");
					return null;
				}

				// determine default owner SP of spNumber
				INaviValue[] spDevArr = api.enumerateInstances("EV_SPDevice", null, cimomCluster);

				// The last SP device whose DeviceSuffix equals spNumber becomes the default owner.
				for (int i = 0; i < spDevArr.length; i++) {
					JEV_SPDevice spDevice = JEV_SPDeviceFactory.Create(spDevArr[i].getAsObject());
					if (spDevice.DeviceSuffix() == spNumber)
						defaultOwner = spDevice;
				}

				if (defaultOwner != null) {
					String[] spIPAddress = SVCUtil.getSPIPAddresses(defaultOwner, sub.getNaviObject());
                    // With no SP address, the method returns null here and does not try the
                    // EV_Server fallback below.
                    if (spIPAddress == null ||  spIPAddress.length == 0)
                    {
                        // if cannot get ip address, give up;
                        return null;
                    }
					TopLevelObjectManager topObjMgr = TopLevelObjectManager.getInstance();
					// First tried to get EV_Server instance
					INaviObject[] serverObjs = topObjMgr.getTopLevelObjectInstances("EV_Server");
					if (serverObjs == null || serverObjs.length == 0) {
						// If EV_Server instance isn't found, try EV_AttachedServer instead.
						serverObjs = topObjMgr.getTopLevelObjectInstances("EV_AttachedServer");
					}
					
					if (serverObjs != null && serverObjs.length > 0)
					{
						for (int i = 0; i < serverObjs.length; i++) {
							String foundIPAddress = serverObjs[i].getPropertyByName("IPAddress").getValue()
									.getAsString();
							for (int k=0; k<spIPAddress.length; k++) 
							if (spIPAddress[k]!= null && spIPAddress[k].equals(foundIPAddress)) {
								String foundHostId = serverObjs[i].getPropertyByName("HostID").getValue()
										.getAsString();
								
								for (int j = 0; j < hostObjs.length; j++) {
									if (foundHostId.equals(hostObjs[j].getPropertyValueByName("HostID")))							
									{
										emsaObj = new JEM_SA(hostObjs[j]);
										return emsaObj; 
									}
								}
							}
						}
					}
				}

				INaviValue[] evServerValues = api.enumerateInstances("EV_Server",
						new String[] { "HostID", "NumberOfManagedSubsystems" }, cimomCluster);

				if (evServerValues == null) {
					return null;
				}
			
				// Servers whose object or managed-subsystem count cannot be read are skipped
				// rather than aborting the scan.
				for (int i = 0; i < evServerValues.length; i++) {
					INaviObject evserverobj;
					try {
						evserverobj = evServerValues[i].getAsObject();
					
						if (evserverobj == null) {
							continue;
						}	
					} catch (NaviAPIException e) {
						_coreLogger.error("**EXCEPTION while getting EV_Server in SVCHelper::_getWrappedR24EventMonitor(): " + e.getMessage());
						continue;
					}
					
					int numMgSubsystems = 0;
					try {
						numMgSubsystems = evserverobj
								.getPropertyByName("NumberOfManagedSubsystems")
								.getValue().getAsInt();
					} catch (Exception ex) {
						_coreLogger.warning("**EXCEPTION while getting number of managed subsystems in SVCHelper::_getWrappedR24EventMonitor(): " + ex.getMessage());
						continue;
					}
				
					String hostId = evserverobj.getPropertyValueByName("HostID");					
					if (numMgSubsystems >= 1 && hostId != null && hostObjs != null) {
						for (int j = 0; j < hostObjs.length; j++) {
							if (hostId.equals(hostObjs[j].getPropertyValueByName("HostID")))							
							{
								emsaObj = new JEM_SA(hostObjs[j]);									
								return emsaObj; 
							}
						}
					}
				}
			}
		} catch (Exception e) {
			String errMessage = "**EXCEPTION while getting EM_SA: "
					+ e.getMessage();
			_coreLogger.error(errMessage + " in SVCHelper::_getWrappedR24EventMonitor()");
		}

		return null;
	}

	/*
	 * Get the extension of a file.
	 */
	public static String getExtension(File f) {
		// Returns the lower-cased text after the last dot, or null when the dot is the first or
		// last character: 'Log.TXT' gives 'txt', while '.profile' and 'name.' give null.
		String ext = null;
		String s = f.getName();
		int i = s.lastIndexOf('.');

		if (i > 0 && i < s.length() - 1) {
			ext = s.substring(i + 1).toLowerCase();
		}
		return ext;
	}

	/**
	 * A simple file filter class placed here just for sake of ease.
	 */
	public static class GenericFileFilter extends FileFilter {

		/**
		 * Extension accepted by this filter, stored without its leading dot.
		 */
		private String _ext = "";

		private String _description = "";

		public GenericFileFilter(String ext, String description) {
			_description = description;
			_ext = ext;
		}

		// Accept all directories and files with extension as specified by this
		// filter
		@Override
		public boolean accept(File f) {
			// Directories always pass. Only the last four characters of the absolute path are
			// compared, ignoring case, with '.' plus the extension, so '/data/a.ZIP' passes for
			// 'zip', while an extension that is not three characters long never matches. Paths of
			// four characters or fewer are rejected.
			if (f.isDirectory()) {
				return true;
			}

			String extension = f.getAbsolutePath();
			if (extension != null) {
				int len = extension.length();
				if (len > 4) {
					extension = extension.substring(len - 4);
					if (extension.equalsIgnoreCase("." + _ext))
						return true;
				}
			}
			return false;
		}

		// The description of this filter
		@Override
		public String getDescription() {
			return _description;
		}

		// return the extension string
		public String getExtension() {
			return _ext;
		}
	}

	public void loginChanged(boolean arg0, int arg1) {
		// A false arg0 is treated as a logout and clears the cached objects; arg1 is not used.
		if (!arg0) {
			// if logout is performed, then clean up the currently all retained
			// object
			// otherwise, the old wrapped event monitor object may still being
			// used after re-login.
			cleanup();
		}
	}

	public void roleChanged(INaviRole arg0) {
	}

    /**
     * In RSC mode, resolves the SP IP addresses so that the NAT translation
     * addresses get initialized.
     */
	public void setNATTranslationAddress() {
		// Runs for its side effect only: in RSC mode _getSpIpAddressesFromCIMOM() fills the
		// gateway and RSC translated addresses while they are still unset, and the returned list
		// is discarded.
		if (JNfxRunEnvironment.isRscMode())
			_getSpIpAddressesFromCIMOM();
		return;
	}
	
    /**
     * Return all the IP addresses of the array SPs
     * @return list of SP IP addresses
     */
	public ArrayList<String> getSpIpAddresses() {
		// Prefers the IPs taken from the subsystem's secure CIMOM URLs; when that yields none, it
		// falls back to _getSpIpAddressesFromCIMOM(), whose list can contain null entries.
		ArrayList<String> addr = new ArrayList<String>();
		JEV_Subsystem subSystem = getSubsystem();
		if (subSystem != null) {
			List<String> spURLList = NaviDomainMember
					.getCimomSecureURLs(subSystem.getNaviObject());
			if (spURLList != null) {
				_coreLogger.debug("Got "+spURLList.size()+" IP addresses.");
				Iterator<String> iter = spURLList.iterator();
				while (iter.hasNext()) {
					addr.add(CIMAPI.getIPAddress(iter.next()));
				}
			} else {
				_coreLogger.debug("Got none url from NaviDomainMember.getCimomSecureURLs()");
			}
		} else {
			_coreLogger.error("Failed to get subsystem object");
		}
		
        if (addr == null || addr.isEmpty() ) {
            addr = _getSpIpAddressesFromCIMOM();
        }
		return addr;
	}
	 
	/**   
   	* Determines the SP IP addresses of the block array
     * @return List of SP IP address  
   	*/
	public ArrayList<String> _getSpIpAddressesFromCIMOM() {
		// Tries the revision-24 lookup, then the pre-24 one when the first result is null or
		// starts with a null entry. If the gateway IP is not valid but the RSC IP is, the first
		// two addresses are swapped and only they are kept, e.g. [a, b, c] becomes [b, a]. In RSC
		// mode it then records still-unset translated addresses and filters the list to addresses
		// that have a public translation.
		String nSP_1 = null;
		String nSP_2 = null;
		ArrayList<String> sp_ips = null;
		try {
			if (getFlareMajorRevision() >= FLARE_REV_24)
				sp_ips = _getSpIpAddressesFromR24();
		} catch (Exception e) {
		}
		// When the revision-24 lookup ran, its list always has two slots, so get(0) reads the slot
		// for NetAdminSP 1.
		if (sp_ips == null || sp_ips.get(0) == null)
			sp_ips = _getSpIpAddressesFromPreR24();
		
		if (!JNfxRunEnvironment.isGatewayIPValid() && (JNfxRunEnvironment.isRscIPValid()) && sp_ips.size() > 1) {
			nSP_1 = sp_ips.get(0);
			nSP_2 = sp_ips.get(1);
			sp_ips.clear();
			sp_ips.add(nSP_2);
			sp_ips.add(nSP_1);
		}

	  
		if (JNfxRunEnvironment.isRscMode()) {
			if (sp_ips != null && !sp_ips.isEmpty()) {
				
				// Each translated address is set only while it is still null, so the first
				// resolution stays in place for later calls.
				if (JNfxRunEnvironment.getGatewayIpAddress() != null 
				    && JNfxRunEnvironment.getGatewayTranslatedIpAddress() == null) {
						JNfxRunEnvironment.setGatewayTranslatedIpAddress(sp_ips.get(0));
				}
					
				if (JNfxRunEnvironment.getRscIpAddress() != null 
                    && JNfxRunEnvironment.getRscIpAddress().length() > 0 
				    && JNfxRunEnvironment.getRscTranslatedIpAddress() == null) {
					JNfxRunEnvironment.setRscTranslatedIpAddress(sp_ips.get(1));
				}
					
				// keep only the addresses that have a public translation
				String temp;
				// If no address has a translation, sp_ips stays the unfiltered list; once one
				// matches, sp_ips refers to the filtered list, which ends up holding every match.
				Iterator<String> iterator = sp_ips.iterator();
				ArrayList<String> list = new ArrayList<String>();
				while (iterator.hasNext()) {
					temp = iterator.next();
					if (JNfxRunEnvironment.findPublicIPbyPrivate(temp) != null) {
						list.add(temp);
						sp_ips = list;
					}
				}
			}
		}
		return sp_ips;
	}

    /**
     * Return all the IP addresses of the array SPs.  
     * This is the pre-R24 method of getting SP IP List
     * @return
     */
	private ArrayList<String> _getSpIpAddressesFromPreR24() {
		// Collects host-connection IPs sorted by DeviceName. A single connection is treated as a
		// failure and gives an empty list with a warning, and the comparator treats two entries as
		// equal when either name cannot be read.
		ArrayList<String> list = new ArrayList<String>();

		try {
			JEV_Subsystem arraySS = getSubsystem();
			if (arraySS != null) {
				if (arraySS.IsSPSupported()) {
					JEV_HostConnection[] connections = arraySS.EV_HasHostConnection(new String[] {"HostIP", "DeviceName"}); 
					if (null != connections && connections.length > 1) {

						Arrays.sort(connections, new Comparator<Object>() {
							@Override
							public boolean equals(Object obj) {
								if (obj == this)
									return true;
								else
									return false;
							}

							@Override
							public int compare(Object spDevice1,
									Object spDevice2) {
								String o1 = "";
								String o2 = "";
								try {
									o1 = ((JEV_HostConnection) spDevice1)
											.DeviceName();
									o2 = ((JEV_HostConnection) spDevice2)
											.DeviceName();
								} catch (Exception ignoreme) {
									return 0;
								}

								return o1.compareTo(o2);
							}
						});

						for (int i = 0; i < connections.length; i++) {
							list.add(connections[i].HostIP());
						}

					} else {
						_coreLogger.warning("Could not get Host connection in SVCHelper::_getSpIpAddressesFromPreR24()");
					}
				}
			}
		} catch (Exception e) {
			_coreLogger.warning("Could not get SPSubsystem object in SVCHelper::_getSpIpAddressesFromPreR24()");
		}

		return list;
	}

    /**
     * Return all the IP addresses of the array SPs.  This is the R24 method
     * @return List of two SP strings only
     */
	private ArrayList<String> _getSpIpAddressesFromR24() {
		// Returns a two-element list indexed by NetAdminSP (1 goes to index 0, 2 to index 1), with
		// null where no address was found. Only SP devices whose subsystem ID matches are used,
		// and an exception keeps whatever slots were already filled.
		ArrayList<String> list;
		String[] spIPs = new String[2];
		
		try {
			JEV_Subsystem arraySS = getSubsystem();
			JEV_SPSubsystem spSubsystem = null;
			if (arraySS != null) {
				spSubsystem = _getSPSubsystem(arraySS);
			}

			if (spSubsystem != null) {
				boolean isIPv6Supported = NetUtil.getIsIPv6Supported(arraySS.getNaviObject());
				String spSubSystemID = spSubsystem.Id();
				
				CIMAPI api = CIMAPI.getInstance();
				// The CIMOM cluster comes from attached server 1, or 2 if 1 is absent; with
				// neither present, the dereference below throws, the exception is caught, and both
				// slots stay null.
				JEV_AttachedServer attachedServer = arraySS.GetAttachedServer(1L);
				if (attachedServer == null)
					attachedServer = arraySS.GetAttachedServer(2L);

				INaviValue[] spdevArr = api.enumerateInstances("EV_SPDevice", null, attachedServer.getInstanceName().getCimomCluster());

				for (int i = 0; i < spdevArr.length; i++) 
				{
					JEV_SPDevice spDevice = new JEV_SPDevice(spdevArr[i].getAsObject());
					if (spDevice != null) 
					{
						JEV_Subsystem sS = spDevice.GetSubsystem();
						if (sS != null && spSubSystemID.equals(sS.Id())) 
						{							
							JEV_SPNetAdmin[] spNetAdmins = spDevice.EV_HasSPNetAdmin(null);
							if (null == spNetAdmins || spNetAdmins.length < 1) {
								continue;
							}
							
							Long spId = new Long(spNetAdmins[0].NetAdminSP());							
							String spIP = spNetAdmins[0].NetAdminIP();							
							// && binds tighter than ||, so a null IPv4 address always falls back
							// to IPv6, while an empty one does so only when IPv6 is supported.
							if (spIP == null || spIP.length() == 0 && isIPv6Supported) {
								spIP = SVCUtil.getIPv6Address(spNetAdmins);
							}
							spIPs[spId.intValue() - 1] = spIP;
							
						}
					}
				}
			}
		} catch (Exception e) {
            _coreLogger.warning("**EXCEPTION while getting sp addresses in SVCHelper::_getSpIpAddressesFromR24()");
		}

		List<String> spList = Arrays.asList(spIPs);
		list = new ArrayList<String>(spList);
		return list;
	}

	//return the cimom port number
	public int getPort() {
	    
		// Returns the secure port of the active CIMOM, reached through attached server 1, or 2 if
		// 1 is absent; any failure, including having no attached server, gives -1.
		try {
		    
			JEV_Subsystem subSys = getSubsystem();
			if (subSys != null) {				
				JEV_AttachedServer attachedServer = subSys.GetAttachedServer(1L);
                
				if (attachedServer == null)
				    attachedServer = subSys.GetAttachedServer(2L);
				
				return attachedServer.getInstanceName().getCimomCluster()
								.getActiveCimom().getSecurePort();
			}
		} catch (Exception e) {
		    String errStr = "Exception in SVCHelper::getPort() " + e.getMessage(); 
			_coreLogger.error(errStr);
		}
		
		return -1;
	}

	public SVCDiskInfo getTargetTransitionDisk() {
		return _targetTransitionDisk;
	}

	public void setTargetTransitionDisk(SVCDiskInfo transitionDisk) {
		this._targetTransitionDisk = transitionDisk;
	}

	public void setDriveList(ArrayList<DriveInfo> drvList) {
		// Replaces the list reference, so a later cleanup() clears the caller's list object
		// itself.
		_driveList = drvList;
	}

	public ArrayList<DriveInfo> getDriveList() { 
		return _driveList;
	}

	public List<SVCDiskInfo> getFaultedBoundDisks() {
		return _faultedBoundDisk;
	}

	public List<SVCDiskInfo> getFaultedUnboundDisks() {
		return _faultedUnboundDisk;
	}

	public List<SVCDiskInfo> getFaultedVaultDisks() {
		return _faultedVaultDisks;
	}
	
	public void addUnsupportedFaultedDisks(List<SVCDiskInfo> unsupportedFaultedDisks) {
		_unsupportedFaultedDisks.addAll(unsupportedFaultedDisks);
	}

	public List<SVCDiskInfo> getUnsupportedFaultedDisks() {
		return _unsupportedFaultedDisks;
	}
	
	public List<SVCDiskInfo> getSupportedFaultedDisks() {
		// Builds a fresh list on each call in bound, unbound, vault order; the disk objects inside
		// are shared, not copied.
		List<SVCDiskInfo> supportedFaulted = new ArrayList<SVCDiskInfo>();

		supportedFaulted.addAll(_faultedBoundDisk);
		supportedFaulted.addAll(_faultedUnboundDisk);
		supportedFaulted.addAll(_faultedVaultDisks);
		
		return supportedFaulted;
	}

	public List<SVCDiskInfo> getAllFaultedDisks() {
		// Same as getSupportedFaultedDisks(), with the unsupported disks appended last.
		List<SVCDiskInfo> allFaulted = new ArrayList<SVCDiskInfo>();

		allFaulted.addAll(_faultedBoundDisk);
		allFaulted.addAll(_faultedUnboundDisk);
		allFaulted.addAll(_faultedVaultDisks);
		allFaulted.addAll(_unsupportedFaultedDisks);
		
		return allFaulted;
	}

	public ArrayList<HashMap<String, String>> getUnsupportedDisksAsParamList() {
	    return diskInfoList2ParamList(getUnsupportedFaultedDisks(), "Unsupported Faulted Disk");
	}

	public ArrayList<HashMap<String, String>> diskInfoList2ParamList( List<SVCDiskInfo> diskInfoList, String diskType ) {
		// Builds one map per disk with Type, SerialNumber, TLANumber and Location, plus the bus,
		// enclosure and slot as separate strings. A getter that throws leaves its field as an
		// empty string. Example: a disk at bus 0, enclosure 1, slot 4 gives DiskLocationBus '0',
		// DiskLocationEnclosure '1', DiskLocationSlot '4'.
		String TLANumber = "";
		String serialNumber = "";
		String locationString = "";
		String temp = "";		
		ArrayList<HashMap<String, String>> diskInfoParamList = new ArrayList<HashMap<String, String> >();

		for (int i = 0; i < diskInfoList.size(); ++i) {
			SVCDiskInfo diskInfo = diskInfoList.get(i);
			HashMap<String, String> diskParams = new HashMap<String, String>();


			diskParams.put("Type", diskType);            
			
			serialNumber = diskInfo.getFaultedSerialNumber();
			diskParams.put("SerialNumber", serialNumber);

			TLANumber = diskInfo.getFaultedTLANumber();
			diskParams.put("TLANumber", TLANumber);
			
			locationString = diskInfo.getFormattedDiskString();
			diskParams.put("Location", locationString);

			// split location further into bus, enclosure and slot
			
			temp = "";
			try
			{
			    long busNum = diskInfo.getBus();
			    temp = temp + busNum;
			} catch (Exception e) {
			    _coreLogger.error("Failed to get the bus# of the disk, no bus information will be reported.");
			}
			diskParams.put( "DiskLocationBus", temp );
			
			temp = "";
			try
			{
			    long enclosureNum = diskInfo.getEnclosure();
			    temp = temp + enclosureNum;
			} catch (Exception e) {
	            _coreLogger.error("Failed to get the enclosure# of the disk, no enclosure information will be reported.");			    
			}
			diskParams.put( "DiskLocationEnclosure", temp );

            temp = "";
            try
            {
                long slotNum = diskInfo.getSlot();
                temp = temp + slotNum;
            } catch (Exception e) {
                _coreLogger.error("Failed to get the slot# of the disk, no slot information will be reported.");             
            }
			diskParams.put( "DiskLocationSlot", temp );

			// getBankLetter() returns an empty string for a disk with no bank, so the key is still
			// added with an empty value; only a bank number outside 0 to 5 leaves the key out.
			String bankLetter = getBankLetter(diskInfo);
			if (bankLetter != null)
			{
				diskParams.put("DiskLocationBank", bankLetter);
			}


			diskInfoParamList.add(diskParams);
		}

		return diskInfoParamList;
	}

	public int getBackendBusCount() {
		// Integer.parseInt throws NumberFormatException when the property is absent or not
		// numeric; getBusWithCablingVariation() catches it.
		String busCnt = getSubsystem().getNaviObject().getPropertyValueByName("NumberOfBackendBusses");
		return Integer.parseInt(busCnt);
	}

	public long getNumberOfCableConnections(int spNum, int busNum) {
		// Here spNum 0 means SP A and 1 means SP B, unlike the 1/2 numbering used elsewhere. The
		// DPE SP devices are resolved on first use; an unknown spNum, a missing device or a
		// failing call gives -1.
		long cablCnt = -1;

		if (_spADevice == null || _spBDevice == null) {
			_initializeDPESPs();
		}

		try {
			JEV_K2SPDevice spDevice = null;
			if (spNum == 0 && _spADevice!= null) {
				spDevice = _spADevice;
			} else if (spNum == 1 && _spBDevice != null) {
				spDevice = _spBDevice;
			} else {
				return -1;
			}

			cablCnt = spDevice.GetNumberOfCableConnections(busNum);
		} catch (Exception e) {
			// on failure the count stays -1
		}
		return cablCnt;
	}

	private void _initializeDPESPs() {
		// Looks only at the first DPE associated with the subsystem and fills _spADevice and
		// _spBDevice from its SP devices by DeviceSuffix. If the DPE does not report exactly two
		// devices, or there is no DPE, both fields are left as they were.
		try {
			JEV_Subsystem subsystem = getSubsystem();
			if (subsystem != null) 
			{
				INaviObject dpes[] = CIMAPI
						.NaviValuesToNaviObjects(subsystem.getNaviObject()
							.associators(
								"EV_HasDPE", 				// assocClass
								"", 						// resultClass
								null));						// propList
				
				INaviValue[] associatedDevices = dpes[0].associators(
												     "EV_HasDevice",
												     "EV_SPDPEDevice", 
												     null);

				// now go find out which is for A and which is for B
				if (associatedDevices == null || associatedDevices.length != 2) {
					return;
				}

				INaviObject[] spDevice = CIMAPI.NaviValuesToNaviObjects(associatedDevices);

				for (int i = 0; i < spDevice.length; i++) {
					if (spDevice[i].getPropertyByName("DeviceSuffix")
							.getValue().getAsInt() == EV_DEVICE_SUFFIX_A) {
						_spADevice = new JEV_K2SPDevice(spDevice[i]);
					} else if (spDevice[i].getPropertyByName("DeviceSuffix")
							.getValue().getAsInt() == EV_DEVICE_SUFFIX_B) {
						_spBDevice = new JEV_K2SPDevice(spDevice[i]);
					}
				}
			}
		} catch (Exception e) {
		    _coreLogger.error("Exception in initializing SPs in SVCHelper::_initializeDPESPs()");
		}
	}

	// Give the wiring harness tool the bus on which it needs to detect the 
	// valid wiring harness modules.
	public int getBusWithCablingVariation() {
				
		// Returns the first bus whose cable-connection counts differ between SP A and SP B; e.g.
		// counts A {2,3} and B {2,2} give bus 1. With no difference, it returns 0 if either SP
		// reports a cabling fault and -1 otherwise; exceptions also give -1. When both counts are
		// -1 they count as equal.
		try {
			
			if (_spADevice == null || _spBDevice == null) {
				_initializeDPESPs();
			}
	
			int backEndBusCnt = getBackendBusCount();
			int cablingBus = -1;
			for (int busNum = 0; busNum < backEndBusCnt; busNum++) {			
				// Both counts use the 0/1 SP numbering of getNumberOfCableConnections().
				if (getNumberOfCableConnections(0, busNum) != getNumberOfCableConnections(1, busNum)) {
					cablingBus = busNum;
					break;
				}
			}
	
			if (cablingBus < 0) {
					
				// hasValidCableConnections() uses the 1/2 SP numbering of getSubsystemFaults().
				if (!hasValidCableConnections(1) 
				    || !hasValidCableConnections(2)) 
				{
					cablingBus = 0;
				} else {
					cablingBus = -1;
				}
			}
			return cablingBus;
		} catch (Exception e) {
            _coreLogger.error("Exception checking cabling variation in SVCHelper::getBusWithCablingVariation()");
		}
		return -1;
	}

	public boolean hasValidCableConnections(int spNum) {

		// Returns false only when a fault string matches the improper-port or cross-cable pattern.
		// An exception, or the 'could not obtain fault status' entry, counts as valid.
		try
		{
			ArrayList<String> cableMessageList = getSubsystemFaults(spNum);
			for (int j = 0; j < cableMessageList.size(); j++) {
				if (Pattern
						.compile(IMPOPER_CABLE_CONNECTION_STRING, Pattern.CASE_INSENSITIVE)
						.matcher(cableMessageList.get(j))
						.find()) {
					_coreLogger.error("Invalid cable connection: SP " + spNum
							+ ", Fault - " + cableMessageList.get(j));
					return false;
				}
				if (Pattern.compile(CROSS_CABLE_CONNECTION_STRING,
						Pattern.CASE_INSENSITIVE).matcher(
						cableMessageList.get(j)).find()) {
					_coreLogger.error("Invalid cable connection: SP " + spNum
							+ ", Fault - " + cableMessageList.get(j));
					return false;
				}
			}
			return true;
		} catch (Exception e) {
            _coreLogger.error("Exception in getting system faults in SVCHelper::hasValidCableConnections()");
		}
		return true;
	}

	/**
	 * @return the _rulesBypassed
	 */
	public boolean isRulesBypassed() {
		return _rulesBypassed;
	}

	/**
	 * @return the _firmwareUpdateRequired
	 */
	public boolean isFirmwareUpdateRequired() {
		return _firmwareUpdateRequired;
	}

	/**
	 * @param bypassed
	 *            the _rulesBypassed to set
	 */
	public void setRulesBypassed(boolean bypassed) {
		this._rulesBypassed = bypassed;
	}

	public void setFirmwareUpdateRequired(boolean isUpdated) {
		this._firmwareUpdateRequired = isUpdated;
	}

	/**
	 * @return the _enableRulesBypass
	 */
	public boolean isEnableRulesBypass() {
		return _enableRulesBypass;
	}

	public void setOnlyMooseDriveRequired(boolean alwaysbypass) {
		_mooseDriveRequired = alwaysbypass;
	}

	public boolean getOnlyMooseDriveRequired() {
		return _mooseDriveRequired;
	}

	public void setOnlyGemkandMooseDriveRequired(boolean alwaysbypass) {
		_gemkandmooseDriveRequired = alwaysbypass;
	}

	public boolean getOnlyGemKandMooseDriveRequired() {
		return _gemkandmooseDriveRequired;
	}

	/**
	 * @param enableRulesBypass
	 *            the _enableRulesBypass to set
	 */
	public void setEnableRulesBypass(boolean enableRulesBypass) {
		this._enableRulesBypass = enableRulesBypass;
	}

	public boolean isDiskHotSpare(JEV_DiskDevice diskDev) throws Exception {
		return _isDiskOfRAIDType(diskDev, EV_RAID_TYPE_HOT_SPARE);
	}

	public boolean isDiskRAID0(JEV_DiskDevice diskDev) throws Exception {
		return _isDiskOfRAIDType(diskDev, EV_RAID_TYPE_RAID_0);
	}

	public boolean isDiskRAID6(JEV_DiskDevice diskDev) throws Exception {
		return _isDiskOfRAIDType(diskDev, EV_RAID_TYPE_RAID_6);
	}

	public boolean isDiskRAIDTypeDISK(JEV_DiskDevice diskDev) throws Exception {
		return _isDiskOfRAIDType(diskDev, EV_RAID_TYPE_RAID_DISK);
	}

	private boolean _isDiskOfRAIDType(JEV_DiskDevice diskDev, int raidType)
			throws Exception {
		// Checks the RAID group the disk belongs to; a disk with no RAID group matches no type.
		JEV_RAIDGroup relatedRG = diskDev.GetRAIDGroup();
		if ((relatedRG != null) && (relatedRG.RAIDType() == raidType)) {
			return true;
		}
		return false;
	}

	public JEV_DiskDevice getHotSpareReplacing(JEV_DiskDevice hsDiskDev)
			throws Exception {
		// For an active hot spare, the out-arrays receive the replaced disk's device-level
		// enclosure, slot and bus, and subtracting the offsets gives the user numbering for
		// getDisk(), e.g. enclosure 8, slot 6 becomes enclosure 1, slot 2. Returns null when the
		// disk is not a hot spare or the spare is not active.
		JEV_DiskDevice hsReplacingDevice = null;

		if (isDiskHotSpare(hsDiskDev)) {
			long encPos[] = new long[1];
			long slotPos[] = new long[1];
			long busNumber[] = new long[1];

			if (hsDiskDev.IsHotSpareActiveB(new long[1], encPos, slotPos, busNumber)) {
				hsReplacingDevice = getDisk(busNumber[0], encPos[0]
						- EV_DEVICE_PREFIX_ENCL_0, slotPos[0]
						- EV_DEVICE_SUFFIX_DISK_0);
			}
		}

		return hsReplacingDevice;
	}

	public TreeMap<String, CxEnclosure> getArrayEnclosureMap() {
		return _arrayEnclosuresMap;
	}

	public void setArrayEnclosureMap(TreeMap<String, CxEnclosure> map) {
		_arrayEnclosuresMap = map;
	}

	// A hook for enclosure can overide the Key
	public String getEnclosureKey(long bus, long enclosure) {
		// The default key joins bus and enclosure with an underscore, e.g. bus 1, enclosure 3
		// gives '1_3'.
		return bus + "_" + enclosure;
	}

	public void setEmptyDiskCount(int count) {
		_emptyDiskCount = count;
	}

	public int getEmptyDiskCount() {
		return _emptyDiskCount;
	}

	public synchronized void setDisksStateArrayList(JEV_DiskDevice[] diskArray) {
		// Clears the previous snapshot first. Disks whose StateString() throws are skipped, so
		// after a failure the list positions no longer line up with the array positions.
		_initialDisksStateList.clear();
		for (int i = 0; i < diskArray.length; i++) {
			try {
				String diskState = diskArray[i].StateString();
				_initialDisksStateList.add(diskState);
			} catch (Exception e) {
				_coreLogger.warning("**EXCEPTION while setting disks state array list in SVCHelper::setDisksStateArrayList()" + e.getMessage());
			}
		}
	}

/** ----------------- DAE Expansion Helper ---------- Start */

	public int getMaxEnclosures() 
	{
		// Base implementation: the limit methods here return -1 and getInitialDAEArray() returns
		// null.
		return -1;
	}
	
	public int getMaxDisks() 
	{
		return -1;
	}

	public long maxDiskSlotsAllowed() 
	{
		return -1;
	}
	
	public SVCDAEInfo[] getInitialDAEArray() {
		return null;
	}
	
	public boolean isMaxDAEReachedOnUsedBus() {
		// Throws Error, not Exception, so catch (Exception) blocks in callers do not stop it.
		throw new Error("Method not implemented");
	}

	public boolean isMorePersistedBusAvailable() {
		throw new Error("Method not implemented");
	}
		
	/**
	 * Get an list of SVCDAEInfo instances
	 */
	public SVCDAEInfo[] getDAEs() throws Exception 
	{
		// Builds one SVCDAEInfo per cabinet whose type name contains DAE or DPE and whose Name
		// property can be read; other cabinets are dropped. A missing EnclosureID or BusID leaves
		// 9999 in the record. The speed field is CurrentSpeed run through DeviceSpeedConverter and
		// divided by 1000, e.g. 4000 becomes 4.
		ArrayList<SVCDAEInfo> list = new ArrayList<SVCDAEInfo>();
		boolean equality = false;
		// Get the array of cabinets
		INaviObject cabs[] = getCabinetList();
		int enclType = -1;
		String typeName = new String();
		int busNum = 0;
		int diskCount = 0;
		int incStr = -1;
		
		for ( int i = 0; i < cabs.length; i++ ) {
			String name = "";
			boolean isExpandableCabinet = false;
			INaviObject cabinetObject = cabs[i];
			int enclNo = 9999;
			int bno = 9999;
			if ( null != cabinetObject ) {
				// Get the encnum
				INaviValue valueProp = _getPropertyValue(cabinetObject, "EnclosureID");
				if ( null != valueProp )
					// Need this adjusted to Enc number
					enclNo = valueProp.getAsInt() - 7;
				
				// Get the bus number
				valueProp = _getPropertyValue(cabinetObject, "BusID");
				if ( null != valueProp )
					bno = valueProp.getAsInt();

				try {
					// For Rockies and above get NaviCabinetType property
					if ( JNfxVersionManager.getInstance().IsCimomAtLeastVersion(cabinetObject, "6.4.0") ) {
						enclType = cabinetObject.getPropertyByName("NaviCabinetType").getValue().getAsInt();
						busNum = cabinetObject.getPropertyByName("CurrentSpeed").getValue().getAsInt();
						busNum = DeviceSpeedConverter.getDeviceSpeedValue(busNum);
						busNum = busNum/1000;

					} else {
						 enclType = cabinetObject.getPropertyByName("ObjectType").getValue().getAsInt();
					}

					diskCount = cabinetObject.getPropertyByName("NumberOfDisks").getValue().getAsInt();
				}
				catch ( Exception e ) {
					// Do Nothing;
				}

				valueProp = _getPropertyValue(cabinetObject, "Name");
				// The name is looked up with the speed read so far, before the 908 default below
				// is applied, so a 908 cabinet with speed 0 is named from type 908 itself.
				typeName = getNameString(enclType, busNum);
				try {
					incStr = cabinetObject.getPropertyByName("Location").getValue().getAsInt();					
				}
				catch ( Exception e ) {
				}
				if ( null != valueProp && 
					 ( -1 < typeName.indexOf("DAE") || -1 < typeName.indexOf("DPE") ) 
					) {
					name = valueProp.getAsString();
					equality = true;
				} else {
					equality = false;
				}
			}
			
			// Put it in the list
			if ( equality ) {

				// Type 908 with no speed is recorded as SPEED_4G in the DAE record.
				if(enclType == 908 && busNum == 0){
					busNum = SPEED_4G;
				}				
				if (cabinetObject != null && cabinetObject.classIsA("EV_ExpandableCabinet"))
				{
					isExpandableCabinet = true;
				}				

				list.add(new SVCDAEInfo(bno, enclNo, enclType, typeName, name, incStr, busNum, diskCount, isExpandableCabinet));
			}
		}
		
		return list.toArray(new SVCDAEInfo[list.size()]);
	}
	
	/** getCabinetList
	 *
	 * Send cimom a request to get a list of
	 * cabinets on the target subsystem. 
	 * 
	 * return INaviObject[] 
	 **/
	public INaviObject[] getCabinetList() throws Exception
	{
        // From CIMOM 6.1.0 the associator call also asks for BusID and NaviCabinetType. Older
        // CIMOMs get a shorter property list, and the request is sent to the cluster's active
        // member URL. The result is stored in _cabs as well as returned.
        INaviValue[] cabinetList;
        
		if ( isCimomAtLeastVersion("6.1.0") )
		    cabinetList = getSubsystem().getNaviObject().associators("EV_HasCabinet", 
		                                                             "", 
		                                                             new String[] 
							{"Name", "EnclosureID", "BusID", "NaviCabinetType", "ObjectType", "Location", "IsFaulted", "CurrentSpeed", "NumberOfDisks"});
		
		else
		    cabinetList = getSubsystem().getNaviObject().associators("EV_HasCabinet", 
		                                                               "", 
		                                                               new String[] 
									{"Name", "EnclosureID", "ObjectType", "Location", "IsFaulted", "CurrentSpeed", "NumberOfDisks"},
		                                                               getSubsystem().getNaviObject().getInstanceName().getCimomCluster().getActiveClusterMember().getURL().toString());
				     
		_cabs = CIMAPI.NaviValuesToNaviObjects( cabinetList );

		return _cabs;
	}
	
	/**
	 * Get the property value if there is one, if not return null
	 * @param instance the cimom instance
	 * @param prop the property name
	 * @return INaviValue the property value
	 */
	private INaviValue _getPropertyValue(INaviObject instance, String prop) {
		// Any failure, such as an absent property, is swallowed and gives null.
		INaviValue value = null;
		
		try {
			value =	instance.getPropertyByName(prop).getValue();
		} 
		catch (Exception e) { }
		
		return value;
	}
	
	/**
	 * Gets the string equivalent of ENCL tag based on the type value returned from
	 * the cimom
	 * 
	 * @param enclType  the type as found in ENCTYPE SVCParseArrayModelXML.xml 
	 */
	public String getNameString(int enclType)
	{
	    return getNameString( enclType, SVCDAEBus.BUS_SPEED_UNSET );
	}
	   
	/**
	 * Gets the string equivalent of ENCL tag based on the type value and the Bus speed
	 * returned from the cimom
	 * 
	 * @param enclType  the type as found in ENCTYPE SVCParseArrayModelXML.xml 
	 * @param currentSpeed  the bus speed
	 * 
	 */
	public String getNameString(int enclType, int currentSpeed)
	{		
		// Type 908 is remapped by speed before the lookup: speed 2 gives 9081, speed 4 gives 9082,
		// and any other speed keeps 908. _parseArrayModel must be set, so a helper built without a
		// scope fails here.
		if(enclType == 908){
			if(currentSpeed == SPEED_2G){
				enclType = 9081;
			}else if(currentSpeed == SPEED_4G){
				enclType = 9082;
			}
		}
		return _parseArrayModel.getEnclTypeAsString(enclType);
	}
/** ----------------- DAE Expansion Helper ---------- End */
	
	/**
	 * @param gen
	 *            the generation to set
	 */
	public void setGen(long gen) {
		this._gen = gen;
	}

	/**
	 * @return the generation
	 */
	public long getGen() {
		return _gen;
	}
	
	public void clearRulesExecuted() {
		_rulesExecuted.clear();
	}
	
	public void addRuleExecuted(SVCRuleAdapter rule) {
		_rulesExecuted.add(rule);
	}
	
	public ArrayList<SVCRuleAdapter> getRulesExecuted() {
		return new ArrayList<SVCRuleAdapter>(_rulesExecuted);
	}
	
	public String disableWriteCache() {
		// Requires every SP to be managed. For each SP device it asks the subsystem to turn write
		// cache off, then polls WriteCacheState every 5 seconds, up to 100 times (about 500
		// seconds), until the state reads 8. On CIMOMs below the IsCimomAtLeastRockiesVersion
		// threshold it also saves each non-empty SP's cache size in _writeCacheSize and sets it to
		// 0. Returns null on success, otherwise a localized message or the error's Why() text.
		JEV_SPSubsystem spSubsystem = JEV_SPSubsystemFactory.Create(getSubsystem().getNaviObject());
		
		try {			
			if (null != spSubsystem && isAllSPsManaged()) {
				spSubsystem.refreshProperties(new String[]{"WriteCacheState"});
				long state = 0;
				JEV_SPDevice[] spDevices = spSubsystem.EV_HasSP(null);
				if ( null != spDevices ) {
                    for ( int i = 0; i < spDevices.length; i++ ) {
                    	try {
					        // SetWriteCacheState is called on the subsystem once per SP device, so
					        // a two-SP array sends it twice and polls twice.
					        JEV_ERROR jev_err = spSubsystem.SetWriteCacheState(false);
					        if (jev_err != null && !jev_err.Success()) {
					            return jev_err.Why().toString();
					        }
					        
					        // wait until the write cache is disabled
						    for ( int incr = 0; incr<100; incr ++) {
						        Thread.sleep(5000);
						        spSubsystem.refreshProperties(new String[]{"WriteCacheState"});
						        state = spSubsystem.WriteCacheState();
						        if (state == 8)
					                    break;
						    }
						    
					        JEV_SPDevice device = spDevices[i];
							if ((false == JNfxVersionManager.getInstance().IsCimomAtLeastRockiesVersion(spSubsystem.getNaviObject())) 
									&& null != device && false == device.IsEmpty() ) {
								device.refreshProperties (new String[]{ "WriteCacheSize" });
								long cachesize = device.GetWriteCacheSize(0);
								_writeCacheSize[i] = cachesize;
								device.SetWriteCacheSizeInMB(0);
							}
							// The state check comes after the size is saved, so a timed-out wait
							// still leaves the saved size recorded.
							if ( state != 8)
							{
								return _rscMgr.getString("WRITECACHE_SIZE_ERROR");
							}
                    	} catch (Exception e) {
                    		return _rscMgr.getString("ERROR_RETRIEVING_WRITECACHE");
                    	}
                    }
				}
				return null;
			} else {
				return _rscMgr.getString("ERROR_SP_UNMANGED");
			}
		} catch (Exception e) {
			return _rscMgr.getString("ERROR_SP_UNMANGED");
		}
	}
	
	public String enableWriteCache() {
		// Acts only when the state reads 8, the value disableWriteCache() waits for; any other
		// state returns null with no change. On CIMOMs below the IsCimomAtLeastRockiesVersion
		// threshold it first restores each non-empty SP's saved size by the same EV_HasSP index,
		// so sizes saved by an earlier disableWriteCache() on this helper are used, and 0
		// otherwise.
		JEV_ERROR jev_err = null;
		long state = 0;
		try {
			JEV_SPSubsystem spSubsystem = JEV_SPSubsystemFactory.Create(getSubsystem().getNaviObject());
			if (spSubsystem != null && isAllSPsManaged()) {
				spSubsystem.refreshProperties(new String[]{"WriteCacheState"});
				state = spSubsystem.WriteCacheState();
				if ( state == 8 ) {
					
					if(false == JNfxVersionManager.getInstance().IsCimomAtLeastRockiesVersion(spSubsystem.getNaviObject())){ 
						// Restore the write cache sizes saved when disabling
						JEV_SPDevice[] spDevices = spSubsystem.EV_HasSP(null);
						
						if ( null != spDevices ) {
						    for ( int i = 0; i < spDevices.length; i++ ) {
						        JEV_SPDevice device = spDevices[i];
						        if ( null != device && device.IsEmpty() == false ) {
						            jev_err = device.SetWriteCacheSizeInMB(_writeCacheSize[i]);
						            if (jev_err != null && !jev_err.Success()) 
						                return jev_err.Why().toString();
						        }
						    }
						}
					}
					jev_err = spSubsystem.SetWriteCacheState(true);
					if (jev_err != null && !jev_err.Success()) 
						return jev_err.Why().toString();
				} else {
					return null;
				}
			} else {
				return _rscMgr.getString("ERROR_SP_UNMANGED");
			}
		} catch (Exception e) {
			return _rscMgr.getString("ERROR_ENABLING_WRITECACHE");
		}
		return null;
	}

	/**
	 * to check if cimom is at leat the version 
	 * 
	 * @param cimomVersion in String
	 * @return boolean, true if cimomVersion is newer 
	 */
	public boolean isCimomAtLeastVersion(String cimomVersion) {
		boolean isAtleast = JNfxVersionManager.getInstance()
				.IsCimomAtLeastVersion(getSubsystem().getNaviObject(),
						cimomVersion);
		return isAtleast;
	}
	
    /**
     * @return true if GWCA is supported and enabled on the subsystem
     */
    public boolean isGWCAEnabled() {
        // True only on CIMOM 6.28.0 or later, when GWCA is both supported and enabled; exceptions
        // are logged and read as false.
        boolean isEnabled = false;
        JEV_ExpandableSubsystem nSubsystem = null;
        nSubsystem = JEV_ExpandableSubsystemFactory.Create(getSubsystem()
                .getNaviObject());

        if (null != nSubsystem && isCimomAtLeastVersion("6.28.0")) {
            try {
                if (nSubsystem.IsGWCASupported() && nSubsystem.IsGWCAEnabled()) {
                    isEnabled = true;
                }
            } catch (Exception e) {
                FxCoreLogManager.getCoreLogger(this).exception(
                        "Exception occurred in SVCHelper::isGWCAEnabled()", e);
            }
        }

        return isEnabled;
    }

	public String disableGWCA() {
		// Returns null on success, or a message: an error when the wrapper is missing or the CIMOM
		// is below 6.28.0, a feature error when GWCA is not currently enabled, an unmanaged-SP
		// error when not every SP is managed, or the Why() text of a failed set. An exception is
		// only logged.
		String errMsg = null;
		JEV_ExpandableSubsystem nSubsystem = JEV_ExpandableSubsystemFactory.Create(getSubsystem().getNaviObject());
		try
		{
			if(null == nSubsystem ||!JNfxVersionManager.getInstance().IsCimomAtLeastVersion(nSubsystem.getNaviObject(),"6.28.0")){ 
				return _rscMgr.getString("ERROR_DISABLE_GWCA");  
			} else {
				boolean managed = isAllSPsManaged();
				if (managed){					
					if ( isGWCAEnabled() ) {
                        JEV_ERROR err = nSubsystem.SetGWCAEnabled(false);						
                        if (err != null && !err.Success()) {
							errMsg = err.Why().toString();
						}
					} 
					else
						errMsg = _rscMgr.getString("ERROR_DISABLE_GWCA_FEATURE_ERROR");
				}else
					errMsg = _rscMgr.getString("ERROR_SP_UNMANGED");
			}
		}
		catch (Exception e) {
			FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception("Exception occurred in SVCHelper::disableGWCA()", e);
		}
		return errMsg;
	}
	
	/**To enable GWCA
	 * 
	 * @return error message string
	 */
	public String enableGWCA() {
		// Mirrors disableGWCA(); here the feature error means GWCA is already enabled.
		String errMsg = null;
		JEV_ExpandableSubsystem nSubsystem = JEV_ExpandableSubsystemFactory.Create(getSubsystem().getNaviObject());
		try
		{
			if(null == nSubsystem ||!JNfxVersionManager.getInstance().IsCimomAtLeastVersion(nSubsystem.getNaviObject(),"6.28.0")){ 
				return _rscMgr.getString("ERROR_ENABLE_GWCA");  
			} else {
				boolean managed = isAllSPsManaged();
				if(managed){
					if (!isGWCAEnabled()) {
                        JEV_ERROR err = nSubsystem.SetGWCAEnabled(true);						
                        if (err != null && !err.Success()) {
							errMsg = err.Why().toString();
						}
					} 
					else
						errMsg = _rscMgr.getString("ERROR_ENABLE_GWCA_FEATURE_ERROR");
				}else
					errMsg = _rscMgr.getString("ERROR_SP_UNMANGED");
			}
		}
		catch (Exception e) {
			FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception("Exception occurred in SVCHelper::enableGWCA()", e);
		}
		return errMsg;
	}

	/**
	 * 
	 * @return true if CelerraService package installed else false
	 */
	
	public boolean isCelerraEnabled(){
		// Checks once for an active package whose name starts with CELERRA_PKG_NAME and caches the
		// answer; an exception is logged and cached as false. Because _getSoftwarePackage() reads
		// _subsys directly, a subsystem that was never resolved also caches false.
		if(_isCelerraEnabled == null){
			boolean isCelerra = false;
			try{
				JEV_NDUSoftwarePackage celerraService = _getSoftwarePackage(CELERRA_PKG_NAME);		
				if ( celerraService == null )
					isCelerra = false;				
				else   // Found CelerraService. Its enabled
					isCelerra = true;
		
			}
			catch(Exception e){
				FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception("Exception occurred in SVCHelper::isCelerraEnabled()", e);
			}
			_isCelerraEnabled = isCelerra;
		}
	
		return _isCelerraEnabled;
	}

	public String getTitleWithArrayName(String wizardName){
		// Wizard name 'Service' with array name 'Array7' gives 'Service - Array7'; an empty wizard
		// name gives ' - Array7', and a missing array name gives the wizard name alone.
		String title = "";
		try {
			//If array name is present, concatenate it to wizard title
			if(wizardName != null && wizardName.length() > 0)
				title = wizardName;
			else
				_coreLogger.error("wizardname is null or empty in SVCHelper::getTitleWithArrayName()");
			
			String arrayName = getArrayName();
			if(arrayName != null && arrayName.length() > 0)
				title = title + " - "+arrayName;

		} catch (Exception e) {
			_coreLogger.error("Exception occurred in SVCHelper::getTitleWithArrayName() "  + e);
		}
		return title;
	}
	
    private JEV_NDUSoftwarePackage _getSoftwarePackage(String drvPackageName) throws Exception 
    {

        // Returns the first active package whose name begins with drvPackageName, so 'Base' also
        // matches any longer name starting with it. Uses _subsys as it is and gives null when it
        // has not been resolved.
        JEV_NDUSoftwarePackage swPkg = null;
        JEV_NDUSoftwarePackage activePkg[] = null;
        String pkgname;
        
        if (_subsys != null) {
        	
            JEV_NDUFeature ndu = (JEV_NDUFeature) (Object) _subsys.GetFeatureByID(8L);
            if (ndu != null) 
            {            	            
            	activePkg = ndu.EV_HasSoftwarePackage(new String[] {"Name", "IsActive", "Generation", "Revision"});
            	
 				for (int i = 0; i < activePkg.length ; i++) {
                	pkgname = activePkg[i].Name();
                	if ( activePkg[i].IsActive() && pkgname.startsWith(drvPackageName) ) {
                		swPkg = activePkg[i];
                		break;
                	}
                }
            }
        }

        return swPkg;
    }

	public InetAddress getPingAddress(JEV_SPDevice spDevice) {
		// Takes the SP's first net-admin IP, refreshes the NAT translations, then resolves the
		// public translation with InetAddress.getByName. The private address is replaced by the
		// lookup result, so a null result from findPublicIPbyPrivate gives null, as does a
		// resolution failure.
		String spId = null;
		InetAddress spAddress = null;
		JEV_SPNetAdmin[] spNetAdmins = spDevice.EV_HasSPNetAdmin(new String[] {"NetAdminIP"});
		
		try {			
			if (null != spNetAdmins && spNetAdmins.length > 0) {
				spId = spNetAdmins[0].NetAdminIP();				
			}			
		} catch ( Exception e) {
			_coreLogger.log( FxCoreLevel.ERROR , "Exception caught while getting SPID in SVCHelper::getPingAddress() ", e );
        }		
		setNATTranslationAddress(); //To get the NAT translated address values
		if (spId != null) { 
			spId = JNfxRunEnvironment.findPublicIPbyPrivate(spId);
		}
		if (spId != null) {			
			try {
				spAddress = InetAddress.getByName(spId);
			} catch (Exception e) {
				_coreLogger.log( FxCoreLevel.ERROR , "Exception caught while getting the INetAddress in SVCHelper::getPingAddress() ", e );				
			}
		}

		return spAddress;
	}
	
	/**
	 * Checks whether the current user holds the roles required by the wizards.
	 * 
	 * @return - True if allowed, False otherwise
	 */
	public boolean checkWizardRoles() {
		// Passes when the user's role list validates against role 4, role 2, or both together; a
		// null role list fails.
		int requiredRole1 = 4;
		int requiredRole2 = 2;
		int requiredRoles[] = new int[]{requiredRole1, requiredRole2};
		boolean isValidRole = false;
		ArrayList roleNumArrList = RolesHelperUtil.getRole(getSPSubsystem().getNaviObject());
		
		if(roleNumArrList != null &&
			(RolesHelperUtil.validateAllRoles(requiredRole1, roleNumArrList) 
				|| RolesHelperUtil.validateAllRoles( requiredRole2, roleNumArrList )
				|| RolesHelperUtil.validateAllRoles( requiredRoles, roleNumArrList ))){
			isValidRole = true;
		}
		// Return false if role is null or not equal to required role
		return isValidRole;
	
	}
	
	public JEV_ExpandableSubsystem getExpandableSubsystem() {
		// Reads _subsys directly and builds a new expandable wrapper only when
		// IsExpandableOrBeyond() holds; otherwise, or on error, it returns null.
		JEV_ExpandableSubsystem expSubsystem = null;
		
		if ( null != _subsys ) {
			try {
				if (_subsys.IsExpandableOrBeyond()) {
					expSubsystem = JEV_ExpandableSubsystemFactory.Create(_subsys.getNaviObject(), true);
					if (null == expSubsystem) {
						_coreLogger.log(FxCoreLevel.ERROR, "Could not get ExpandableSubsystem object in SVCHelper::getExpandableSubsystem().");
					}
				}
			}
			catch (Exception e) {
				_coreLogger.log( FxCoreLevel.ERROR, "Exception caught while getting ExpandableSubsystem object in SVCHelper::getExpandableSubsystem() ", e );
			}
		}

		return expSubsystem;
	}
	
	public long getSubsystemType() {
		// Falls back to 899 when there is no expandable wrapper or the read throws; a null wrapper
		// shows up as a caught exception.
		JEV_ExpandableSubsystem eSubsystem = getExpandableSubsystem();
		long type = 899;
		try {
			type = eSubsystem.NaviSubsystemType();
		} catch (Exception e) {
			_coreLogger.log( FxCoreLevel.ERROR , "Exception caught while trying to get the Subsystem Type in SVCHelper::getSubsystemType() ", e );
		}
		return type;
	}
	
	public boolean isSPManaged(JEV_SPDevice spDevice) {
		if (null == spDevice)
			return false;
		
		// IsManaged is refreshed first, so the answer is not taken from a property value read
		// earlier.
		spDevice.getNaviObject().refreshProperties(new String [] {"IsManaged"});
		
		try {
		    if ( spDevice.IsManaged() )
			return true;
		}
		catch ( Exception e ) {
			_coreLogger.log( FxCoreLevel.ERROR , "Cannot get SP Device isManaged Property in SVCHelper::isSPManaged() ", e );
		}
		
		return false;
	}

	public boolean isMirrorViewEnabled() {
		// True when either named feature is found in the feature cache; false with no expandable
		// subsystem, no cache manager, neither feature, or an exception.
		JEV_ExpandableSubsystem expSubsystem = getExpandableSubsystem();
		INaviObject syncFeature = null, pmFeature = null;
		try {
			if (expSubsystem == null)
				return false;

			SubsystemFeatureCacheManager subsysFeatureCacheMgr = SubsystemFeatureCacheManager
					.getInstance();
			if (subsysFeatureCacheMgr != null) {
				syncFeature = subsysFeatureCacheMgr.getSubsystemFeatureByName(
						expSubsystem.getNaviObject(), "Navi_SyncFeature");
				pmFeature = subsysFeatureCacheMgr.getSubsystemFeatureByName(
						expSubsystem.getNaviObject(), "Navi_PMFeature");
			}
			if ((null == syncFeature) && (null == pmFeature)) {
				return false;
			}

		} catch (Exception e) {
			FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(
					FxCoreLevel.ERROR,
					"checkAtleastOneMirrorPackage Error in SVCHelper::isMirrorViewEnabled()",
					e);
			return false;
		}
		return true;
	}
	
	public boolean isSecAdmin() {
		return RolesHelperUtil.isSecAdmin(getSPSubsystem().getNaviObject());
	}
	
	public JNaviArrayReg_Feature getArrayRegFeature() {
		// Enumerates on the block scope cast to ICimomCluster and wraps the first instance; no
		// instance, or any exception, gives null.
		JNaviArrayReg_Feature feature = null;
		try{
			CIMAPI api = CIMAPI.getInstance();

			INaviValue[] arrfeatureArr = api.enumerateInstances("NaviArrayReg_Feature", null, (ICimomCluster)ScopeUtility.getBlockScope(_currentScope));
			if (arrfeatureArr.length <= 0){
				return null;
			}
			feature = JNaviArrayReg_FeatureFactory.Create(arrfeatureArr[0].getAsObject());
		}catch(Exception oException) {
			FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR,
					"check NaviArrayReg_Feature in SVCHelper::getArrayRegFeature() ", oException);
		}
		return feature;
	}
	
	public boolean isFleetSubSystem() {
		if ( _subsys == null ) {
			_subsys = getSubsystem();
		}
		return _subsys.IsFleetOrBeyond();
	}
	
	public boolean isRevAtLeast30() {
		// Uses the non-throwing getFlareMajorRevision(), so an unreadable revision reads as 0 and
		// gives false; the result is not cached.
		if (getFlareMajorRevision() >= FLARE_REV_30) {
			return true;
		}
		return false;
	}

	public SVCDiskInfo getInsertedDisk(){
		return null;
	}
	public void addInstalledDisk(JEV_DiskDevice diskdevice){
	}
	public long getInstalledDiskSlots(){
		return -1;
	}
	public String getArrayWWN(){
		String wwn = null;
		try{
			wwn = getSubsystem().WWN();
		}catch(Exception oException){
			_coreLogger.exception(oException);
		}
		return wwn;
	}
	
    public String getBankLetter(SVCDiskInfo disk)
    {
    	String bankLetter = "";
    	if (disk != null && disk.getFaultedBank() != null )
    	{
    		switch (disk.getFaultedBank().intValue())
    		{
    		case 0:
    		{
    			bankLetter = _rscMgr.getString("CXENCLOSURE_SUPPORT_BANKA");
    			break;
    		}
    		case 1:
    		{
    			bankLetter = _rscMgr.getString("CXENCLOSURE_SUPPORT_BANKB");
    			break;
    		}
    		case 2:
    		{
    			bankLetter = _rscMgr.getString("CXENCLOSURE_SUPPORT_BANKC");
    			break;
    		}
    		case 3:
    		{
    			bankLetter = _rscMgr.getString("CXENCLOSURE_SUPPORT_BANKD");
    			break;
    		}
    		case 4:
    		{
    			bankLetter = _rscMgr.getString("CXENCLOSURE_SUPPORT_BANKE");
    			break;
    		}
    		case 5:
    		{
    			bankLetter = _rscMgr.getString("CXENCLOSURE_SUPPORT_BANKF");
    			break;
    		}
    		default:
    		{
    			bankLetter = null;
    			break;
    		}
    		}
    	}
    
    	return bankLetter;
    }
    
    public static String getBankLetter(int bankNum)
    {
    	String bankLetter = "";
    
    
    	switch (bankNum)
    	{
    
    	case 0:
    	{
    		bankLetter = _rscMgr.getString("CXENCLOSURE_SUPPORT_BANKA");
    		break;
    	}
    	case 1:
    	{
    		bankLetter = _rscMgr.getString("CXENCLOSURE_SUPPORT_BANKB");
    		break;
    	}
    	case 2:
    	{
    		bankLetter = _rscMgr.getString("CXENCLOSURE_SUPPORT_BANKC");
    		break;
    	}
    	case 3:
    	{
    		bankLetter = _rscMgr.getString("CXENCLOSURE_SUPPORT_BANKD");
    
    		break;
    	}
    	case 4:
    	{
    		bankLetter = _rscMgr.getString("CXENCLOSURE_SUPPORT_BANKE");
    
    		break;
    	}
    	case 5:
    	{
    		bankLetter = _rscMgr.getString("CXENCLOSURE_SUPPORT_BANKF");
    		break;
    	}
    	default:
    	{
    		bankLetter = "";
    		break;
    	}
    
    	}
    
    	return bankLetter;
    }

    // Check for component and degraded status
    
	public boolean isBlockComponentDegraded() {
		// Only a MergedScope can report degradation; any other scope, or none, reads as not
		// degraded.
		if(_currentScope != null && _currentScope instanceof MergedScope){
			MergedScope mergedscope = (MergedScope)_currentScope;
			if(mergedscope.isBlockComponentDegraded())
				return true;
			else 
				return false;
		}
		return false;
	}
	
	public boolean isFileComponentDegraded() {
		// Same rule as isBlockComponentDegraded(), applied to the file component.
		if(_currentScope != null && _currentScope instanceof MergedScope){
			MergedScope mergedscope = (MergedScope)_currentScope;
			if(mergedscope.isFileComponentDegraded())
				return true;
			else 
				return false;
		}
		return false;
	}
	
	public boolean isDegraded() {
		// Same rule as isBlockComponentDegraded(), applied to the scope as a whole.
		if(_currentScope != null && _currentScope instanceof MergedScope){
			MergedScope mergedscope = (MergedScope)_currentScope;
			if(mergedscope.isDegraded())
				return true;
			else 
				return false;
		}
		return false;
	}

	
	public long getTimeConnectedSuccInSPA()
	{
		return _timeConnectedSuccInSPA;
	}
	
	public long getTimeConnectedSuccInSPB()
	{
		return _timeConnectedSuccInSPB;
	}
	
	public void setTimeConnectedSucc()
	{
		try
		{
			_timeConnectedSuccInSPA = getSPTime(1);
			_timeConnectedSuccInSPB = getSPTime(2);
		}
		catch (Exception e)
		{
			_timeConnectedSuccInSPA = 0;
			_timeConnectedSuccInSPB = 0;
		}
	}

	public void setRuleErrorCode(int ruleErrorCode)
	{
		_ruleErrorCode = ruleErrorCode;
	}
	
	public int getRuleErrorCode()
	{
		return _ruleErrorCode;
	}
	
	public void setDAEAddress(SVCDAEInfo rec)
	{
		_rec = rec;
	}
	
	public SVCDAEInfo getDAEAddress()
	{
		return _rec;
	}
	
	public void setErrorDisks(String disks)
	{
		_errorDisks = disks;
	}
	
	public String getErrorDisks()
	{
		return _errorDisks;
	}
	
	public boolean isMCRSupported()
	{
		// Any exception reads as false.
		try
		{
			return getSubsystem().IsMCRSupported();
		}
		catch (Exception e)
		{
			_coreLogger.error("Exception occurs when trying to check whether MCR is supported. It's possible that the API is not supported.");
		}
		
		return false;
	}
	
	/**
	 * This checks to see if Snake or later array is returned.
	 * 
	 * @return - True if Snake or later, false if not.
	 */
	public boolean isSnakeOrHigher()
	{
	    // Compares the subsystem's CIMOM version with 7.33.3.
	    return JNfxVersionManager.getInstance().IsCimomAtLeastVersion(getSubsystem().getNaviObject(), "7.33.3");
	}

}
