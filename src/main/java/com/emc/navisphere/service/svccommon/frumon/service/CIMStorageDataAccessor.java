/*
 * Reads firmware-update monitoring events and enclosure and LCC firmware data from a storage
 * system through its management object model, as the concrete accessor behind
 * AbstractStorageDataAccessor. The constructor resolves the subsystem object, a refreshed
 * subsystem wrapper and one SA object per SP, retrying the SA lookup; every later call reads these
 * fields. Event fetching counts the log entries on the chosen SP's SA object, builds a filtered
 * GetEventList call from that count, then keeps only the listed event codes. Storage information
 * walks the DAE cabinets and fills each enclosure's LCC versions from resume objects. Failures
 * surface as FrumonUpdateStatusException, code 2 for reading events and code 1 for storage
 * information.
 */
package com.emc.navisphere.service.svccommon.frumon.service;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEM_SA;
import com.emc.navisphere.gui.wrappers.JEV_Cabinet;
import com.emc.navisphere.gui.wrappers.JEV_DAECabinet;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_LCCDevice;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateConstant;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusException;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CIMStorageDataAccessor extends AbstractStorageDataAccessor {

    private static final String CLASS_NAME = "CIMStorageDataAccessor";
    /**
     * Event codes kept by _parseOutput; any other code returned by GetEventList is dropped, so the
     * type range passed in only narrows what is requested.
     */
    private static final int[] FRUMON_EVENT_LIST = new int[] {
            1928,
		    1929,
		    1911,
		    2153,
		    1912,
		    2150,
		    8198,
		    18021};
    /**
     * Requested event count, so no limit applies unless _composeParam caps it with
     * _MAX_DAETYPE_NUMBER.
     */
    private static final int _NUMBER_EVENT_TO_FETCH = Integer.MAX_VALUE;
    private static final int _MAX_DAETYPE_NUMBER = 100;


    /**
     * Set once in the constructor and then only read; the SP indexes passed to other methods
     * select an entry of _jemSaArray.
     */
    private INaviObject _subsystemObj = null;
    private JEV_Subsystem _subsystemWrapper = null;
    private JEM_SA[] _jemSaArray = null;

    private IFxCoreLogger _logger;
    
    /**
     * Waits up to 5 extra attempts of 10 seconds each, about 50 seconds in all, if the SA lookup
     * returns null, and throws a plain Exception if it is still null.
     */
    public CIMStorageDataAccessor(JEV_Subsystem subsystem) throws Exception {
        _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        if (subsystem == null) {
            throw new IllegalArgumentException("The subsystem is invalid: " + subsystem);
        }
        _subsystemObj = subsystem.getNaviObject();
        _subsystemWrapper = createSubsystemWrapper(_subsystemObj);
        _jemSaArray = FrumonUpdateStatusUtil.CIMApiUtil.getAllEmSaForSubsystem(_subsystemWrapper);
        int tryNumber = 0;
        while (_jemSaArray == null && tryNumber < 5) {
            FrumonUpdateStatusUtil.FrumonLog.DEBUG("can't get SA, re-try", CLASS_NAME);
            Thread.sleep(10000);
            _jemSaArray = FrumonUpdateStatusUtil.CIMApiUtil.getAllEmSaForSubsystem(_subsystemWrapper);
            tryNumber++;
        }
        if (_jemSaArray == null) {
            throw new Exception("Fail to get SA enum.");
        }
    }

    @Override
    public int getSPAmount() {
        // Fixed at construction; also used as the modulus that maps an LCC device suffix to an SP
        // slot in _composeNewLCCInfo.
        return _jemSaArray.length;
    }

    @Override
    public List<FrumonEvent> fetchFrumonEventLog(
            int minEventCode,
            int maxEventCode,
            Date startTime,
            Date endTime,
            int spindex) throws FrumonUpdateStatusException {

        ParamArrayList output = null;
        List<FrumonEvent> frumonEventList = null;
        try {
            // spindex indexes the SA array directly, so it must be in the range 0 to getSPAmount()
            // - 1.
            INaviObject emSaObj = _getEM_SAObj(spindex);
            // The start index is the last event's position; with 500 events it is 499. Asking for
            // the count first means the log is polled on every fetch.
            INaviActualParameter[] inParams = _composeParam(minEventCode, maxEventCode, startTime, endTime, _getTotalNumberOfEvents(emSaObj) - 1);
            output = new ParamArrayList();
            emSaObj.executeMethod("GetEventList", inParams, output);
            // GetEventList fills output in place, and _parseOutput reads the event array from its
            // second entry.
            frumonEventList = _parseOutput(output);

        } catch (Exception e) {
            // Any failure, including a bad SP index or a parse error, is logged and reported as
            // code 2 with no cause attached.
            FrumonUpdateStatusUtil.FrumonLog.ERROR("fail to fetch events, and throws READ_LOG_ERROR exception.", e, CLASS_NAME + ".fetchFrumonEventLog() ");
            throw new FrumonUpdateStatusException(2);
        }
        return frumonEventList;
    }

    @Override
    public StorageInformation fetchStorageInformation()
            throws FrumonUpdateStatusException {
        StorageInformation storageInfo = null;
        String modelNumber = null;
        try {
            // Expandable subsystems are delegated entirely to the utility, which builds the
            // enclosure and LCC data itself.
            if (_subsystemObj.getInstanceName().getClassName().equalsIgnoreCase("EV_ExpandableSubsystem")) {
                JEV_ExpandableSubsystem expSub = new JEV_ExpandableSubsystem(_subsystemObj);
                storageInfo = FrumonUpdateStatusUtil.CIMApiUtil.fetchDAEAndLCCInformation(expSub, getSPAmount());
            } else {
                // The wrapper's ModelNumberString is only refreshed on CIMOM versions 6.9.0 and
                // later (see createSubsystemWrapper), so the raw ModelNumberAsString property is
                // read as a fallback.
                modelNumber = _subsystemWrapper.ModelNumberString();
                if (modelNumber == null || modelNumber.trim().length() == 0) {
                    try {
                        modelNumber = _subsystemObj.getPropertyByName("ModelNumberAsString").getValue().getAsString();
                    } catch (Exception e) {
                        modelNumber = null;
                        FrumonUpdateStatusUtil.FrumonLog.ERROR(e, CLASS_NAME + ".fetchStorageInformation() ");
                    }

                }
                // A blank model number after both attempts is treated as failure; this exception
                // reaches the outer catch, which logs it and rethrows the same object.
                if (modelNumber == null || modelNumber.trim().length() == 0) {
                    FrumonUpdateStatusUtil.FrumonLog.ERROR("Can not get storage type, and throw EXCEPTION_CODE_FETCH_STORAGE_INFO", CLASS_NAME + ".fetchStorageInformation() ");
                    throw new FrumonUpdateStatusException(1);
                }

                storageInfo = new StorageInformation(modelNumber,
                        _subsystemObj.getCIMOMVersion(),
                        _subsystemObj.getPropertyByName("NumberOfBackendBusses").getValue().getAsInt());

                JEV_Cabinet[] cabinetArray = _subsystemWrapper.EV_HasCabinet(null);
                for (int i = 0; i < cabinetArray.length; i++) {
                    INaviObject cabinetObj = cabinetArray[i].getNaviObject();
                    // Cabinets of other classes are skipped, so only DAE cabinets become
                    // enclosures.
                    if (cabinetObj.getInstanceName().getClassName().equalsIgnoreCase("EV_DAECabinet")) {
                        JEV_DAECabinet daeCabinet = new JEV_DAECabinet(cabinetObj);
                        // The numeric DAE type is kept as a decimal string; _composeNewLCCInfo
                        // parses it back with Long.valueOf.
                        String enclosureType = Long.toString(FrumonUpdateStatusUtil.CIMApiUtil.getDAEType(daeCabinet));
                        Enclosure daeData = new Enclosure(_jemSaArray.length);
                        daeData.setEnclosureName(daeCabinet.Name());
                        daeData.setStorageInformation(storageInfo);
                        // An enclosure type already known to storageInfo for this type name is
                        // reused; otherwise a new one is built for this enclosure.
                        EnclosureType enclTypeObj = storageInfo.getDAEType(enclosureType);
                        if (enclTypeObj == null) {
                            enclTypeObj = new EnclosureType(_jemSaArray.length);
                            enclTypeObj.setTypeName(enclosureType);
                            enclTypeObj.setDisplayName(FrumonUpdateStatusUtil.CIMApiUtil.getDAETypeDisplayName(enclosureType, cabinetObj));
                        }
                        daeData.setEnclosureType(enclTypeObj);
                        storageInfo.addEnclosure(daeData);
                        // Must run after setEnclosureType, since _composeNewLCCInfo reads the
                        // enclosure's type name.
                        _composeNewLCCInfo(daeCabinet, daeData);
                    }
                }
            }
        } catch (Exception e) {
            FrumonUpdateStatusUtil.FrumonLog.ERROR("fail to fetch storage info, and throw EXCEPTION_CODE_FETCH_STORAGE_INFO", e, CLASS_NAME + ".fetchStorageInformation() ");
            FrumonUpdateStatusException throwedExc = null;
            // Exceptions already in the update-status form keep their own code; any other failure
            // becomes code 1.
            if (e instanceof FrumonUpdateStatusException) {
                throwedExc = (FrumonUpdateStatusException) e;
            } else {
                throwedExc = new FrumonUpdateStatusException(1);
            }
            throw throwedExc;
        }
        return storageInfo;
    }

    @Override
    public Date getCurrentTime(int spindex) {
        // Reads the clock of the SP at spindex from the SP list of the SP subsystem, instead of
        // the local time the base class returns.
        return FrumonUpdateStatusUtil.CIMApiUtil.getSpTime(
                FrumonUpdateStatusUtil.CIMApiUtil.getSPs(FrumonUpdateStatusUtil.CIMApiUtil.getSPSubsystem(_subsystemWrapper)),
                spindex);
    }

    /**
     * create the JEV_Subsystem for this DMGMUpdateClass
     * @param subsystem_obj INaviObject , the Navi object of the Subsystem
     * @return JEV_Subsystem the JEV_Subsystem for this DMGMUpdateClass
     */
    public static JEV_Subsystem createSubsystemWrapper(INaviObject subsystem_obj) {
        JEV_Subsystem result = null;
        JNfxVersionManager versionManager = JNfxVersionManager.getInstance();
        // A null object yields a null wrapper with no properties refreshed.
        if (subsystem_obj != null) {
            result = new JEV_Subsystem(subsystem_obj, true);
            // ModelNumberString is refreshed only from CIMOM 6.9.0 on; older versions get the same
            // list without it.
            if ( versionManager.IsCimomAtLeastVersion(subsystem_obj, "6.9.0") )
            {
                String[] wpos = {"IsSPSupported", "IsFaulted", "ModelNumber", "ModelNumberString", "IsX1LiteNonHA"};
                result.refreshProperties(wpos);
            } else {
                String[] wpos = {"IsSPSupported", "IsFaulted", "ModelNumber", "IsX1LiteNonHA"};
                result.refreshProperties(wpos);
            }
        }
        return result;
    }

    /**
     * Linear scan over the eight codes; true on the first match.
     */
    private boolean isFrumonEvent(int eventCode) {
        boolean result = false;
        for (int i = 0; i < FRUMON_EVENT_LIST.length; i++) {
            if (eventCode == FRUMON_EVENT_LIST[i]) {
                result = true;
                break;
            }
        }
        return result;
    }

	private INaviObject _getEM_SAObj(int spindex) throws Exception {
		// Throws ArrayIndexOutOfBoundsException for an index outside the SA array, which the
		// caller reports as a read error.
		return _jemSaArray[spindex].getNaviObject();
	}

	private INaviActualParameter[] _composeParam(
	        int fromEventCode, int toEventCode,
            Date fromTimestamp, Date toTimestamp,
            int startIndex)
            throws Exception {

		Param filterModes = new Param(
			"filterModes", 21);

        Param typeRange = new Param("rangeFilterType", 1);

		Param fromEventCT = new Param("startValue", fromEventCode);

        Param toEventCT = new Param("endValue", toEventCode);

		Param typeString = new Param("stringFilterType", 18);
		Param filterString = new Param("valueString", "");

		// Both bounds are sent as whole seconds from getDiffTime, widened to long for the
		// startTime and endTime parameters.
		int fromTime = getDiffTime(fromTimestamp);
		int toTime = getDiffTime(toTimestamp);

		Param timeAfter = new Param("startTime", (long) fromTime);
		Param timeBefore = new Param("endTime", (long) toTime);

		/*	grab so many, but no more
		 */
		Param numberToGrab;
		Param typeNumeric = new Param("intDiscreteFilterType", 4);
		Param valueListDiscreteNumeric = new Param("valueList", new Value[0], "array");
		Param lastIndex = new Param("lastIndex", 0);
		Param eventList = new Param("eventList", new INaviValue [0], "array");

        Param startIndex1 = new Param("startIndex", startIndex);

        // Only a request for exactly code 1928 alone is capped: Math.min(Integer.MAX_VALUE, 100)
        // gives 100 events; every other range asks for Integer.MAX_VALUE.
        if (fromEventCode == 1928 && fromEventCode == toEventCode) {
            numberToGrab = new Param(
                    "numEvents", Math.min(_NUMBER_EVENT_TO_FETCH, _MAX_DAETYPE_NUMBER));
        } else {
            numberToGrab = new Param(
                    "numEvents", _NUMBER_EVENT_TO_FETCH);
        }

		// The array's order is the order in which GetEventList receives these parameters.
		INaviActualParameter [] inParams = new INaviActualParameter[] {
				startIndex1,
                numberToGrab,
				filterModes,
				typeRange,
				fromEventCT,
                toEventCT,
				typeString,
				filterString,
				timeAfter,
				timeBefore,
				typeNumeric,
				valueListDiscreteNumeric,
				lastIndex,
				eventList };
		return inParams;
	}

    private int getDiffTime(Date timestamp) throws Exception {
        Calendar cal = Calendar.getInstance();
        cal.setTime(timestamp);
        // The converter offset from JNfxTime is added in milliseconds before conversion; the
        // result replaces the time set on the line above.
        cal.setTimeInMillis(timestamp.getTime() + JNfxTime.getRWJavaTimeConverter());
        // Integer division truncates milliseconds to seconds, so 1,000,999 ms becomes 1000 s.
        long unixTime = cal.getTime().getTime() / 1000;
        Long wrkLong = new Long(unixTime);
        // Narrowed to int, the bits above the low 32 are dropped.
        return wrkLong.intValue();
    }
	
	private int _getTotalNumberOfEvents(INaviObject emsaObj) throws Exception {
		int numberOfEvents = 0;
		// A null SA object gives 0 without calling the array.
		if ( emsaObj != null )
		{
			INaviActualParameter[] inputParams = null;
			ParamArrayList outputParams = null;
			try {
				Param forcePoll = new Param("forcePoll", true);
				Param numOfEvents = new Param("numberOfEvents", numberOfEvents);
				inputParams = new INaviActualParameter[2];
				inputParams[0] = numOfEvents;
				inputParams[1] = forcePoll;
				outputParams = new ParamArrayList();
				
				// forcePoll is sent as true; the count comes back as the first entry of
				// outputParams, not as the return value.
				INaviValue result = emsaObj.executeMethod("GetNumberOfEvents", inputParams, outputParams);
				
				if ( result != null )
				{
					INaviObject extendedResults = result.getAsObject();
					// The count is read only when the returned object reports Success; otherwise 0
					// is returned, and the caller then passes -1 as the start index.
					if ( extendedResults != null && extendedResults.getPropertyByName("Success").getValue().getAsBool() )
					{
						INaviActualParameter outputParam = (INaviActualParameter)outputParams.get(0);
						if ( outputParam != null )
						{
							INaviValue outputValue = outputParam.getValue();
							numberOfEvents = outputValue.getAsInt();
						}
					}
				}
			} catch (NaviAPIException e) {
				// Only NaviAPIException is logged here before being rethrown; other exceptions
				// pass through unlogged.
				FrumonUpdateStatusUtil.FrumonLog.ERROR("fail to get total number of events", e, CLASS_NAME + "._getTotalNumberOfEvents()");
                throw e;
			}
		}
		return numberOfEvents;
	}

	private List<FrumonEvent> _parseOutput(ParamArrayList output) throws Exception
	{
        List<FrumonEvent> events = new ArrayList<FrumonEvent>();
		// Exactly two output entries are expected; any other shape yields an empty list rather
		// than an error.
		if (output != null && output.size() == 2) {
			INaviActualParameter naviActualParam = (INaviActualParameter)output.get(1);
			if (naviActualParam!=null) {
				INaviValue on = naviActualParam.getValue();
				if (on.getType().isArray()) {
					INaviValue[] events_array = on.getAsArray();
					if (events_array != null && events_array.length > 0) {
						// Walks the array from last to first, so the returned list holds events in
						// reverse of the order GetEventList returned them.
						for (int i = events_array.length - 1; i >= 0; i--) {
							INaviObject event = events_array[i].getAsObject();
                            int eventCode = event.getPropertyByName("EventCode").getValue().getAsInt();
                            if (isFrumonEvent(eventCode)) {
                                FrumonEvent frumonEvent = new FrumonEvent();
                                frumonEvent.setEventCode(eventCode);
							    // TimeStamp is read unsigned and converted to a Date through
							    // JNfxTime.
							    long timestamp = event.getPropertyByName("TimeStamp").getValue().getAsUInt();
                                frumonEvent.setEventTime((new JNfxTime()).getCalendarFromTime(timestamp).getTime());
							    try {
                                    // low 16 bits: enclosure id, high 16 bits: LCC id
                                    int extendedCode2 = event.getPropertyByName("ExtendedCode2").getValue().getAsInt();
                                    // For ExtendedCode2 0x00020005 the enclosure id is 5 and, on
                                    // CIMOM 7.31.25 or later, the LCC id is 2; older versions
                                    // leave the LCC id unset.
                                    int csId = extendedCode2 & 0xFFFF;
                                    if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_subsystemObj, "7.31.25"))
                                    {
                                        short lccId = (short)((extendedCode2 & 0xFFFF0000) >> 16);
                                        frumonEvent.setLccId(lccId);
                                    }
                                    frumonEvent.setEnclosureId(csId);
							    } catch (Exception e) {
                                    // If either code cannot be read, both ids are set to -1 while
                                    // the event itself is kept.
                                    frumonEvent.setEnclosureId(-1);
                                    frumonEvent.setLccId(-1);
							    }

                                try {
                                    int imageVersion = event.getPropertyByName("ExtendedCode1").getValue().getAsInt();
                                    // The firmware version is the hex text of ExtendedCode1, so
                                    // 0x1A2B becomes "1a2b"; if the code cannot be read the
                                    // version stays null.
                                    String imageVersionHex = Integer.toHexString(imageVersion);
                                    frumonEvent.setTargetFirmwareVersion(imageVersionHex);
                                } catch (Exception e) {
                                    frumonEvent.setTargetFirmwareVersion(null);
                                }

                                events.add(frumonEvent);
							}
						}
					}
				}
     		}
		}
		return events;
	}

	private INaviObject _getParentStorageSystemForDeviceAndSetProperties(INaviObject deviceNavi)
	{

		INaviObject parentSubsys = null;
		// Follows device to cabinet to subsystem, taking only the first result at each step; null
		// means no cabinet or no subsystem was found.
		INaviObject[] cabinets = CIMAPI.NaviValuesToNaviObjects(deviceNavi.associators("EV_HasCabinet", "", null));
		if (cabinets.length > 0)
		{
			
			try
			{
				INaviObject[] subsystems = CIMAPI.NaviValuesToNaviObjects(cabinets[0].associators("EV_HasSubsystem", "", null));				
				if (subsystems.length > 0)
				{
					parentSubsys = subsystems[0];
				}
			}
			catch(Exception e)
			{
				// Errors on the cabinet-to-subsystem step are logged and give a null result, which
				// the caller turns into IllegalArgumentException.
				_logger.error("Exception occurred while getting parent subsystem for cabinet: " + e.getMessage(), "ResumeDialog", "_getParentStorageSystemForDeviceAndSetProperties");
			}

		}
		return parentSubsys;
	}

    private void _composeNewLCCInfo(JEV_DAECabinet daeCab, Enclosure enclosure) throws Exception
	{					
		int tt2 = (int)daeCab.EnclosureID();
		int tt1 = (int)daeCab.BusID();
        // The enclosure type name is the decimal DAE type set in fetchStorageInformation, so
        // parsing it back yields the same number.
        long daeType = Long.valueOf(enclosure.getEnclosureType().getTypeName());
        int spCount = getSPAmount();

        JEV_LCCDevice[] lccDevs = daeCab.EV_HasLCC(null);
		if (lccDevs == null) {
			throw new IllegalArgumentException("lccDevs in method CIMStorageDataAccessor:composeNewLCCInfo(JEV_DAECabinet, Enclosure) is null");
		}
        // Devices without a DeviceSuffix property are skipped; each other device must resolve to a
        // parent subsystem and a resume object, or the whole fetch fails.
        for(int j = 0; j < lccDevs.length; j++) {
            INaviProperty  deviceSuffix_prop = lccDevs[j].getNaviObject().getPropertyByName("DeviceSuffix");
            if (null != deviceSuffix_prop) {				
                int deviceSuffix = deviceSuffix_prop.getValue().getAsInt();
                INaviObject parentSubsys = _getParentStorageSystemForDeviceAndSetProperties(lccDevs[j].getNaviObject());
				if (parentSubsys == null) {
					throw new IllegalArgumentException("variable parentSubsys in method composeNewLCCInfo is null");
				}
				// Resume type 0 is requested, addressed by enclosure id, device suffix and bus id
				// of this DAE.
				INaviObject resumeObj = _getResumeObj(parentSubsys, 0, tt2, deviceSuffix, tt1);
				if (resumeObj == null) {
					throw new IllegalArgumentException("variable resumeObj in method composeNewLCCInfo is null");
				}
				// The first RevProgram entry is always read as the LCC program revision; a second
				// entry is used only in the branch below.
				INaviValue[] programRevs = ((CIMObject)resumeObj).getArrayProperty("RevProgram");
				long lccType = lccDevs[j].LCCType();
                String programRev = FrumonUpdateStatusUtil.getFormatedProgramRev(programRevs[0].getAsString());
                // With 2 SPs, suffix 0 maps to SP slot 1 and suffix 1 to slot 0; this branch
                // stores the program revision under LCC id index 1 and the second revision under
                // index 2.
                if (daeType == 0x399 && lccType == 9 && programRevs.length >= 2) { // 0x399 -- Voyager DAE
                    enclosure.setLccFirmwareVersion((deviceSuffix + 1) % spCount, FrumonUpdateConstant.VOYAGER_DAE_LCC_IDS[1], programRev);
                    String boosterVersion = FrumonUpdateStatusUtil.getFormatedProgramRev(programRevs[1].getAsString());
                    enclosure.setLccFirmwareVersion((deviceSuffix + 1) % spCount, FrumonUpdateConstant.VOYAGER_DAE_LCC_IDS[2], boosterVersion);
                } else {
                    // Every other DAE or LCC type stores only the program revision, under LCC id
                    // index 0.
                    enclosure.setLccFirmwareVersion((deviceSuffix + 1) % spCount, FrumonUpdateConstant.VOYAGER_DAE_LCC_IDS[0], programRev);
                }
			}				
		}
	}

	private INaviObject _getResumeObj (
		INaviObject			objSource,
		int						rType,
		int						EncID,
		int						DevNum,
		int						BusID )
			throws Exception
	{
		INaviObject resumeObj = null;
        INaviValue retValue = null;

		// Parameter names, including "ensclosureID", are sent as written, so renaming them changes
		// the call made to GetResume.
		Param Type = new Param ("resumeType", rType);
		Param Encid = new Param ("ensclosureID", EncID);
		Param DevN = new Param("devNumber", DevNum);
		Param BusN = new Param("busID", BusID);
		
		INaviActualParameter [] inParams = new INaviActualParameter [] {
			Type, Encid, DevN, BusN };

		ParamArrayList output = new ParamArrayList();
		
		try
		{
			// A null return value or a logged NaviAPIException both give null; other exceptions
			// propagate to the caller.
			retValue = objSource.executeMethod("GetResume", inParams, output);
			if (retValue != null)
			{
				resumeObj = retValue.getAsObject();
			}
		}
		catch(NaviAPIException e)
		{
        	FrumonUpdateStatusUtil.FrumonLog.ERROR(e, CLASS_NAME + "._getResumeObj()");
		}
		
		return resumeObj;
	}
}
