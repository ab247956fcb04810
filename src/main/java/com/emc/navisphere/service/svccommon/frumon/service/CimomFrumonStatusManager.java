/*
 * Reports firmware update progress for the DAEs and LCCs of an expandable subsystem. The
 * constructor validates the subsystem and caches its SP count and SP devices.
 * getFrumonUpdateStatus then derives one status code from live LCC upgrade data, and
 * getFrumonUpdateInfo builds a view object per DAE, per LCC and per SP. isFrumonUpgradeInProgress
 * reads the status once or, on request, polls it through _reFetchUntilComplete until it reaches 3
 * or 4 or times out. The last FrumonUpdateVO built is kept so the next call can tell whether the
 * status has just left a completed state.
 */
package com.emc.navisphere.service.svccommon.frumon.service;

import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_Cabinet;
import com.emc.navisphere.gui.wrappers.JEV_DAECabinet;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_FRMUpgrade;
import com.emc.navisphere.gui.wrappers.JEV_LCCDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.service.svccommon.frumon.common.DAEUpdateVO;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateConstant;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusException;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusUtil;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusUtil.FrumonLog;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateVO;
import com.emc.navisphere.service.svccommon.frumon.common.LCCUpdateVO;
import com.emc.navisphere.service.svccommon.frumon.common.LCCUpgradeInformation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * This is a data service for firmware update manager UI. This use cases are run
 * on the new array(Java CIMOM supported array)
 */
public class CimomFrumonStatusManager implements IFrumonStatusManager {
	/**
	 * Set once in the constructor, after every check has passed; all array queries go through it.
	 */
	private JEV_ExpandableSubsystem _subSys;

	/**
	 * Filled by _init; once the constructor succeeds, its length equals _spAmount.
	 */
	private JEV_SPDevice[] _spDevices = null;

	/**
	 * Sets the bound of every per-SP loop in this class and is passed to each view object built
	 * here.
	 */
	private int _spAmount;

	// ////////////////////////////////// Constructor
	// ////////////////////////////////////

	CimomFrumonStatusManager(JEV_Subsystem subSys)
			throws FrumonUpdateStatusException {
		// This check throws the unchecked IllegalArgumentException, unlike the later checks, so a
		// caller that catches only FrumonUpdateStatusException will not see it.
		if (subSys == null || subSys.getNaviObject() == null) {
			FrumonLog.ERROR("Passsed in subSys is null",
					"CimonmFrumonStatusManager.constructor");
			throw new IllegalArgumentException("The Subsystem is null");
		}

		// The checks run in order (type, then version, then array support), and each failure
		// throws code 8.
		if (!(subSys instanceof JEV_ExpandableSubsystem)) {
			FrumonLog.ERROR("subSys is not of type JEV_ExpandableSubsystem",
					"CimonmFrumonStatusManager.constructor");
			throw new FrumonUpdateStatusException(8);
		}

		if (!JNfxVersionManager.getInstance().IsCimomAtLeastRockiesVersion(
				subSys.getNaviObject())) {
			FrumonLog.ERROR(
					"CimomFrumonStatusManager shouldn't be created for R32- system",
					"CimonmFrumonStatusManager.constructor");
			throw new FrumonUpdateStatusException(8);
		}

		if (!FrumonUpdateStatusUtil.isFrumonSupportedInConnectedArray(subSys)) {
			FrumonLog.WARNING("Connected array is not supported.",
					"CimonmFrumonStatusManager.constructor");
			throw new FrumonUpdateStatusException(8);
		}

		// The instanceof check above guarantees that this cast succeeds.
		this._subSys = (JEV_ExpandableSubsystem) subSys;

		// Any failure in _init, including an SP count mismatch, becomes code 1, and the original
		// exception is dropped.
		try {
			_init();
		} catch (Exception e) {
			throw new FrumonUpdateStatusException(1);
		}
	}

	// ////////////////////////////////// public interfaces
	// ////////////////////////////////////

	@Override
	public boolean isFrumonUpgradeInProgress(boolean checkUntilComplete,
			boolean ignoreTimeout) throws FrumonUpdateStatusException {

		int status = -1;
		try {
			status = getFrumonUpdateStatus();
		} catch (FrumonUpdateStatusException e) {
			// In polling mode a failed first read is treated as status 0, which is not a completed
			// state, so polling starts instead of the method failing at once.
			status = 0;
			if (!checkUntilComplete) {
				FrumonLog.ERROR("fail to fetch Frumon update status", e,
						"CimomFrumonStatusManager.isFrumonUpgradeInProgress");
				throw e;
			}
		}

		// A single read counts every status other than 3 and 4 as in progress.
		if (!checkUntilComplete) {
			return !_isACompletedState(status);
		}

		// must wait until the operation completed or reach the time out
		if (!_isACompletedState(status)) {
			status = _reFetchUntilComplete(status, ignoreTimeout);
		}
		// _reFetchUntilComplete either returns 3 or 4 or throws, so on this path a normal return
		// is always false.
		return !_isACompletedState(status);
	}

	@Override
	public int getFrumonUpdateStatus() throws FrumonUpdateStatusException {
		// With no DAE the method answers 4 without querying any LCC.
		int numberofDAEs = FrumonUpdateStatusUtil.getNumberOfDAEInArray(_subSys);
		if (numberofDAEs <= 0) {
			FrumonLog
					.DEBUG(
							"No DAE, return No Update Needed",
							"CimomFrumonStatusManager.getFrumonUpdateStatus");
			return 4;
		}

		int status = 0;
		try {
			// The active check comes first. _hasActiveLccUpgrade catches its own fetch errors and
			// returns true, so an unreadable LCC state is reported as 2 rather than thrown.
			if (_hasActiveLccUpgrade()) {
				status = 2;
			} else {
				// Reached only when nothing is active. It gives 3 if any LCC in a DAE cabinet has
				// valid upgrade info, and 4 otherwise.
				if (_isAnyLccUpgradeSinceStartup()) {
					status = 3;
				} else {
					status = 4;
				}
			}
		} catch (Exception e) {
			// Exceptions from _isAnyLccUpgradeSinceStartup end here and are reported to the caller
			// as code 1.
			FrumonLog.ERROR("Exception while checking FRUMOM status:"
					+ e.getMessage(),
					"CimomFrumonStatusManager.getFrumonUpdateStatus");
			throw new FrumonUpdateStatusException(1);
		}

		return status;
	}

	@Override
	public FrumonUpdateVO getFrumonUpdateInfo()
			throws FrumonUpdateStatusException {

		// fetch the the storage info in batch
		StorageInformation storageInformation = FrumonUpdateStatusUtil.CIMApiUtil
				.fetchDAEAndLCCInformation(_subSys, _spAmount);
		// The storage data are fetched here, and getFrumonUpdateStatus below runs its own separate
		// fetch, so the two reads are not one snapshot.
		List<Enclosure> enclosures = storageInformation.getEnclosureList();
		FrumonUpdateStatusUtil.adjustCurrentVersionFormat(enclosures,
				_spAmount);

		// Elapsed and remaining LCC times are measured against this time read from the SP devices,
		// not against this host's clock.
		Date modeTime = FrumonUpdateStatusUtil.CIMApiUtil.getSpTime(_spDevices);
		FrumonPercentageCalculator calculator = FrumonPercentageCalculator
				.CreateFrumonPercentageCalculator(storageInformation);

		List<DAEUpdateVO> daeUpdateVOList = _createDAEVOAndLccList(enclosures,
				calculator, modeTime);

		int currentStatus = getFrumonUpdateStatus();
		// With no earlier VO, preStatus stays 4 and isUpdateStarted stays false, so the first call
		// never reports a start.
		int preStatus = 4;

		// an update counts as started when the status moves from a
		// completed state to an active one
		boolean isUpdateStarted = false;

		if (_frumonUpdateVO != null) {
			preStatus = _frumonUpdateVO.getUpdateStatus();

			if (preStatus != currentStatus) {
				// For example, a previous status of 3 and a current status of 2 give true, while 2
				// followed by 2 gives false.
				if ((preStatus == 4 || preStatus == 3)) {
					if (currentStatus == 2
							|| currentStatus == 1) {
						isUpdateStarted = true;
					}
				}
			}
		}

		// Each call replaces the cached object, so the started flag compares only with the call
		// just before it.
		_frumonUpdateVO = new FrumonUpdateVO(_spAmount, currentStatus,
				daeUpdateVOList, calculator, modeTime, isUpdateStarted);
		return _frumonUpdateVO;
	}

	@Override
	public int getSPAmount() {
		return _spAmount;
	}

	// ////////////////////////////////// private functions
	// ////////////////////////////////////
	private void _init() throws Exception {
		_spAmount = FrumonUpdateStatusUtil.CIMApiUtil.getSPAmount(_subSys);
		_spDevices = FrumonUpdateStatusUtil.CIMApiUtil.getSPs(_subSys);
		// Succeeds only when the SP devices could be read and their count matches the subsystem's
		// SP count; otherwise the constructor turns this into code 1.
		if (_spDevices != null && _spAmount == _spDevices.length) {
			return;
		}
		throw new Exception("EV_SPDevice instances number doesn't match"
				+ " count in sub_system");
	}

	private boolean _isFrumonInProgress() throws Exception {
		String[] attributes = new String[] { "IsUpgradeInProgress",
				"LccUpgradeStartTime" };
		JEV_FRMUpgrade[] frmUpgradeArray = _subSys
				.EV_HasFRMUpgrade(attributes);

		if (frmUpgradeArray == null || frmUpgradeArray.length < 1) {
			throw new Exception("Cannot get EV_FRMUpgrade instances"
					+ " from EV_SPSubsystem");
		}
		return frmUpgradeArray[0].IsUpgradeInProgress();
	}

	// 3 and 4 are the completed states
	private boolean _isACompletedState(int status) {
		if (status == 3
				|| status == 4) {
			return true;
		}
		return false;
	}

	/**
	 * Sleeps before every read, so at least one interval always passes. The timeout is checked
	 * after the read, so one read can happen just past the limit. For example, with a 60 s timeout
	 * and a 10 s interval, the reads at about 10 through 60 s continue the loop and the read at
	 * about 70 s ends it.
	 */
	private int _reFetchUntilComplete(int status, boolean ignoreTimeout)
			throws FrumonUpdateStatusException {
		long startTime = System.currentTimeMillis();
		long totalTimeSpent = 0;
		long timeOut = FrumonUpdateStatusUtil
				.getCheckingStatusTimeout(true);
		FrumonUpdateStatusException fumonUpdateStatusException = null;
		do {
			try {
				FrumonLog.DEBUG("Wait for nexe check.",
						"CimomrumonStatusManager._reFetchUntilComplete() ");
				Thread.sleep(FrumonUpdateStatusUtil.getCheckingFrequency(true));
			} catch (Exception e) {
				/*
				 * Don't care
				 */
			}

			try {
				status = getFrumonUpdateStatus();
			} catch (FrumonUpdateStatusException frumone) {
				// A failed read becomes status 0 and its exception is kept; the loop goes on in
				// case a later read succeeds.
				status = 0;
				fumonUpdateStatusException = frumone;
				FrumonLog.ERROR("fail to fetch frumon status", frumone,
						"CimomrumonStatusManager._reFetchUntilComplete() ");
			}
			totalTimeSpent = System.currentTimeMillis() - startTime;
		} while (!_isACompletedState(status) && totalTimeSpent <= timeOut);
		// A status of 1 or 2 here means the timeout ran out while an upgrade was still active.
		if (status == 1
				|| status == 2) {
			FrumonLog.WARNING("Time out for fetching status.",
					"CimomrumonStatusManager._reFetchUntilComplete() ");
			if (!ignoreTimeout) {
				FrumonLog
						.WARNING(
								"throw the time out exception to caller.",
								"CimomrumonStatusManager._reFetchUntilComplete() ");
				throw new FrumonUpdateStatusException(9);
			}
			// With ignoreTimeout the status is forced to 4, so the caller sees no upgrade in
			// progress.
			status = 4;
			FrumonLog
					.WARNING(
							"Ignore the TIME OUT and set inProgress false for DFU",
							"CimomrumonStatusManager._reFetchUntilComplete() ");
		} else if (status == 0
				&& fumonUpdateStatusException != null) {
			FrumonLog.ERROR("INTERNAL_ERROR status, throw the excpetion",
					"CimomrumonStatusManager._reFetchUntilComplete() ");
			throw fumonUpdateStatusException;
		}

		return status;
	}

	private List<DAEUpdateVO> _createDAEVOAndLccList(List<Enclosure> enclosures, FrumonPercentageCalculator calculator, Date serverTime) throws FrumonUpdateStatusException {
		List<DAEUpdateVO> daeUpdateVOList = new ArrayList<DAEUpdateVO>();
		if (enclosures != null) {
			for (Enclosure enclosure : enclosures) {
				String type = enclosure.getEnclosureType().getTypeName();
				// The type name must be a decimal number; otherwise Long.valueOf throws an
				// unchecked NumberFormatException that passes straight to the caller.
				long longType = Long.valueOf(type).longValue();
				String name = enclosure.getEnclosureName();
				String displayName = enclosure.getEnclosureType().getDisplayName();
				DAEUpdateVO daeVO = new DAEUpdateVO(name, displayName, longType, _spAmount);
				daeUpdateVOList.add(daeVO);

				// build the LCC information for each DAE
				int[] lccIds = { -1 };
				// By default each DAE is read under the single LCC id -1; type 921 takes its id
				// list from the constant instead.
				if (longType == 921L)
				{
					lccIds = FrumonUpdateConstant.VOYAGER_DAE_LCC_IDS;
				}

				for(int i = 0; i <lccIds.length; i++){

					// Each LCC id in lccIds needs stored upgrade data and version data in the
					// enclosure, or the Enclosure getters fail. With 2 SPs and the default id,
					// each DAE gets two LCCUpdateVO entries.
					for (int sp = 0; sp < _spAmount; sp++) {
						LCCUpgradeInformation upgradeinfo = enclosure
								.getLccUpgradeInfo(sp, lccIds[i]);
						long millisecondsAgo = calculator
								.getLCCElapsedTime(upgradeinfo, serverTime);
						long remainingTime = calculator.getLCCRemainingTime(
								upgradeinfo, serverTime);
						LCCUpdateVO lccUpdateVO = new LCCUpdateVO(
								enclosure.getLccFirmwareVersion(sp, lccIds[i]),
								upgradeinfo, remainingTime, millisecondsAgo);
						daeVO.setLccUpdateInfo(sp,lccIds[i], lccUpdateVO);
					}
				}
			}
		} else {
			FrumonLog
					.ERROR(
							"_storageInformation.getEnclosureList returns null",
							"CimomFrumonStatusManager._createDAEVOList()");
		}

		return daeUpdateVOList;
	}

	/**
	 * Checks only cabinets whose class name matches EV_DAECabinet, ignoring case, and returns at
	 * the first LCC with valid upgrade info.
	 */
	private boolean _isAnyLccUpgradeSinceStartup() throws Exception {
		JEV_Cabinet[] cabinetArray = _subSys.EV_HasCabinet(new String[] { "Name" });
		for (JEV_Cabinet cabinet : cabinetArray) {
			if (cabinet.getInstanceName().getClassName().equalsIgnoreCase("EV_DAECabinet")) {
				JEV_LCCDevice[] lccArray = ((JEV_DAECabinet) cabinet).EV_HasLCC(null);
				// A DAE whose LCC list cannot be read is logged and skipped, so it does not fail
				// the whole scan.
				if (lccArray == null) {
					FrumonLog.ERROR("Cannot get JEV_LCCDevice from DAE",
							"_isAnyLccUpgradeSinceStartup");
					continue;
				}
				for (JEV_LCCDevice lcc : lccArray) {
					if (LCCUpgradeInformation.hasValidLCCUpgradeInfo(lcc)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * A failed fetch, a null result or a null enclosure collection all return true, so in these
	 * cases the status is reported as active. The method walks every bus, skips null bus lists,
	 * and returns at the first active LCC.
	 */
	private boolean _hasActiveLccUpgrade() {
		StorageInformation storageInfo = null;
		try {
			storageInfo = 
				FrumonUpdateStatusUtil.CIMApiUtil.fetchDAEAndLCCInformation(_subSys, _spAmount);
		} catch (FrumonUpdateStatusException e) {
			FrumonLog.ERROR("Exception while getting LCC info",e,
					"CimomFrumonStatusManager._hasActiveLccUpgrade()");
			return true;
		}

		if (storageInfo == null) {
			FrumonLog.ERROR("Got null StorageInformation",
					"CimomFrumonStatusManager._hasActiveLccUpgrade()");
			return true;
		}
		
		Collection<List<Enclosure>> allEnclosures = 
				storageInfo.getBusEnclosureMap().values();
		if(allEnclosures == null){
			FrumonLog.ERROR("Got null allEnclosures",
					"CimomFrumonStatusManager._hasActiveLccUpgrade()");
			return true;
		}
		
		for(List<Enclosure> busEnclosures : allEnclosures){
			if(busEnclosures == null){ continue; }
			for(Enclosure enclosure : busEnclosures){
				List<LCCUpgradeInformation> lccUpgradeInfos = 
						enclosure.getAllLccUpgadeInfo();
				for(LCCUpgradeInformation lccUpgradeInfo : lccUpgradeInfos){
					// if any of the LCC is being upgrade
					if(lccUpgradeInfo.isActiveUpgrade()){ return true; }
				}
			}
		}
		return false;
	}
	
	/**
	 * Null until the first getFrumonUpdateInfo call; it gives the previous status for detecting a
	 * start.
	 */
	private FrumonUpdateVO _frumonUpdateVO = null;
}
