/*
 * Reports firmware upgrade status for the connected array's enclosure LCCs by combining the
 * event-log analysis of each SP. Each query first refreshes data through _prepareData. That method
 * fetches storage information once, then runs every SP's EventAnalyser in its own thread and waits
 * on a semaphore until all have finished. The per-SP statuses are folded through
 * FRUMON_OVERALL_STATUS into one overall status, which also drives the time estimate, while the
 * per-SP statuses kept in _spStatus feed the LCC phases of the per-enclosure report.
 * isFrumonUpgradeInProgress can poll every 30 seconds until the status settles or a timeout
 * passes.
 */
package com.emc.navisphere.service.svccommon.frumon.service;

import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.service.svccommon.frumon.common.DAEUpdateVO;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateConstant;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusException;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusUtil;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateVO;
import com.emc.navisphere.service.svccommon.frumon.common.LCCUpdateVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Semaphore;

public class EventLogFrumonStatusManager implements IFrumonStatusManager {
	/**
	 * Created once per subsystem in _init and reused for every refresh.
	 */
	private AbstractStorageDataAccessor _storageDataAccessor = null;

	/**
	 * Replaced on each _prepareData call; read by the analyser threads, the target-version setup
	 * and the DAE report.
	 */
	private StorageInformation _storageInformation = null;

	/**
	 * One analyser per SP, indexed by SP number; kept across calls and reset only after a failed
	 * re-fetch.
	 */
	private EventAnalyser[] _eventAnalyserArray = null;

	/**
	 * Last report built by getFrumonUpdateInfo.
	 */
	private FrumonUpdateVO _frumonUpdateVO = null;

	/*
	 * Per-SP flags remembering the new FRUMON upgrade session that was last
	 * reported.
	 */
	private boolean[] _isNewFrumonStarts = null;

	/**
	 * Last status each SP reported, -1 until _calculateOverallStatus has run; passed to the
	 * analysers when LCC phases are worked out.
	 */
	private int[] _spStatus = null;

	/**
	 * Number of SPs; sizes every per-SP array.
	 */
	private int _spAmount;

	/**
	 * Set by any analyser thread that fails, cleared at the start of each _prepareData and thrown
	 * after all threads finish; with several failures only the last one written survives.
	 */
	private FrumonUpdateStatusException _prepareDataException = null;

	/**
	 * Non-null once constructed; used for the DAE count and for each SP's status calculation.
	 */
	private JEV_Subsystem _subSys = null;

	/*
	 * re-fetch status period in ms
	 */
	private final long _CHECKING_PERIOD = 30000;

	/*
	 * re-fetch status time out in ms
	 */
	private final long _CHECKING_TIMEOUT = FrumonUpdateStatusUtil.getCheckingStatusTimeout(false);

	/**
	 * Constructor. Checks that the connected array is supported, then creates
	 * the storage data accessor and one event analyser per SP.
	 * 
	 * @throws FrumonUpdateStatusException
	 */
	EventLogFrumonStatusManager(JEV_Subsystem subsystem) throws FrumonUpdateStatusException {
		// A null subsystem fails with an unchecked exception, while an unsupported array fails
		// below with code 8.
		if (subsystem == null) {
			throw new IllegalArgumentException("The Subsystem is invalid");			
		}
		this._subSys = subsystem;		
		boolean yes = FrumonUpdateStatusUtil.isFrumonSupportedInConnectedArray(_subSys);
		if (!yes) {
			FrumonUpdateStatusUtil.FrumonLog.ERROR("Connected array is not supported.",
					"FrumonUpdateStatusManager()");
			throw new FrumonUpdateStatusException(8);
		}

		_init(subsystem);
	}

	/**
	 * Sizes all per-SP arrays from the accessor's SP count and gives each SP a fresh analyser, no
	 * stored new-start flag and status -1.
	 */
	private void _init(JEV_Subsystem subsystem) throws FrumonUpdateStatusException {

		_storageDataAccessor = StorageDataAccessorFactory.createStorageDataAccessor(subsystem);
		_spAmount = _storageDataAccessor.getSPAmount();
		_eventAnalyserArray = new EventAnalyser[_spAmount];
		_isNewFrumonStarts = new boolean[_spAmount];
		_spStatus = new int[_spAmount];
		for (int i = 0; i < _spAmount; i++) {
			_eventAnalyserArray[i] = new EventAnalyser(i, _storageDataAccessor);
			_isNewFrumonStarts[i] = false;
			_spStatus[i] = -1;
		}

	}

	@Override
	public int getFrumonUpdateStatus() throws FrumonUpdateStatusException {
		FrumonUpdateStatusUtil.FrumonLog.DEBUG("method enters.", "EventLogFrumonStatusManager.getFrumonUpdateStatus() ");

		int status = -1;

		// An array with no DAE is answered with 4, logged as no update needed, without fetching
		// storage data or touching the analysers.
		int numberOfDAE = FrumonUpdateStatusUtil.getNumberOfDAEInArray(_subSys);

		if (numberOfDAE <= 0) {
			FrumonUpdateStatusUtil.FrumonLog.DEBUG("No DAE, return No Update Needed",
					"EventLogFrumonStatusManager.getFrumonUpdateStatus() ");
			return 4;
		}

		// Must run before the status fold, since the analysers compute from the storage
		// information it loads.
		_prepareData();

		status = _calculateOverallStatus();

		FrumonUpdateStatusUtil.FrumonLog.DEBUG("method leaves with status: " + status,
				"EventLogFrumonStatusManager.getFrumonUpdateStatus() ");

		return status;
	}

	/**
	 * @param ignoreTimeout
	 *            , indicate if FrumonStatusException due to 'FAILED to checking
	 *            a consistent status within TIME OUT' should be ignored.
	 * @return whether a FRUMON upgrade is in progress
	 * @throws FrumonUpdateStatusException
	 */
	@Override
	public boolean isFrumonUpgradeInProgress(boolean needWaiting, boolean ignoreTimeout)
			throws FrumonUpdateStatusException {
		FrumonUpdateStatusUtil.FrumonLog.DEBUG("method enters",
				"EventLogFrumonStatusManager.isFrumonUpgradeInProgress(boolean, boolean) ");
		boolean inProgress = true;
		int status = -1;
		try {
			// A fetch failure is treated as status 0 when waiting is allowed, so the polling below
			// gets another chance; otherwise it is rethrown.
			status = getFrumonUpdateStatus();
		} catch (FrumonUpdateStatusException ex) {
			status = 0;
			// no need wait means these callers cannot ignore the
			// FrumonStatusException
			if (!needWaiting) {
				FrumonUpdateStatusUtil.FrumonLog.ERROR("fail to fetch Frumon update status", ex,
						"EventLogFrumonStatusManager.isFrumonUpgradeInProgress(boolean, boolean) ");
				throw ex;
			}
		}

		// Statuses 1 and 0 are undecided: with waiting they are polled again through
		// _reFetchStatus, and without it the call fails with code -1.
		if (status == 1
				|| status == 0) {
			if (needWaiting) {
				status = _reFetchStatus(status, ignoreTimeout);
			} else {
				FrumonUpdateStatusUtil.FrumonLog.DEBUG(
						"Cannot determine if FRUMON upgrade is running. Not wait, and throw exception.",
						"EventLogFrumonStatusManager.isFrumonUpgradeInProgress(boolean, boolean) ");
				throw new FrumonUpdateStatusException(-1);
			}
		}

		// Only 3 and 4 count as not in progress; any other status, including one returned after
		// polling, counts as in progress.
		inProgress = !(status == 3 || status == 4);
		FrumonUpdateStatusUtil.FrumonLog.DEBUG("method leaves with inProcess " + inProgress,
				"EventLogFrumonStatusManager.isFrumonUpgradeInProgress(boolean, boolean) ");

		return inProgress;
	}

	/**
	 * Waits with timeouts ignored, and treats an exception of code 3, logged as a bad event log,
	 * as no upgrade in progress; any other exception still propagates.
	 */
	public boolean isFrumonUpgradeInProgress(boolean needWaiting) throws FrumonUpdateStatusException {
		boolean ret = false;
		try {
			ret = isFrumonUpgradeInProgress(needWaiting, true);
		}catch(FrumonUpdateStatusException ex) {
			FrumonUpdateStatusUtil.FrumonLog.ERROR("fail to check status, and exception caught",
					"EventLogFrumonStatusManager.isFrumonUpgradeInProgress(boolean) ");
			if(ex.getExceptionCode() != 3) {
				FrumonUpdateStatusUtil.FrumonLog.DEBUG("Exception is thrown",
						"EventLogFrumonStatusManager.isFrumonUpgradeInProgress(boolean) ");
				throw ex;
			}else {//Let DFU proceed on bad event log
				ret = false;
				FrumonUpdateStatusUtil.FrumonLog.DEBUG("BAD_EVENT_LOG exception is ignored to let DFU proceed",
						"EventLogFrumonStatusManager.isFrumonUpgradeInProgress(boolean) ");
			}			
		}
		return ret;
	}

	@Override
	public FrumonUpdateVO getFrumonUpdateInfo() throws FrumonUpdateStatusException {
		// Order matters: _prepareData loads fresh data, the new-start check reads the analysers
		// after that, and _calculateOverallStatus fills _spStatus, which createDAEVOList then uses
		// for LCC phases.
		_prepareData();
		
		boolean isNewFrumonUpgradeStart = isNewFrumonUpgradeStart();
		
		int overallStatus = _calculateOverallStatus();
		
		// The overall status chooses how each SP estimates its remaining time, and the largest SP
		// estimate is used.
		long estimatedRemainingTime = _calculteOverallEstimatedTime(overallStatus);
		
		long elapsedTime = calculteElapsedTime();
		
		List daeVOList = createDAEVOList();
		
		_frumonUpdateVO = new FrumonUpdateVO(overallStatus, estimatedRemainingTime, elapsedTime, daeVOList,
				isNewFrumonUpgradeStart, getFrumonUpdateStartTime(), _spAmount);

		return _frumonUpdateVO;
	}

	/**
	 * Sleeps 30 seconds before every fetch, including the first, and repeats while the status
	 * stays 1 or 0 and no more than the timeout has passed since entry; with a 90000 ms timeout
	 * that gives about three fetches. An interrupted sleep is swallowed, so that round fetches at
	 * once.
	 */
	private int _reFetchStatus(int preStatus, boolean ignoreTimeOut) throws FrumonUpdateStatusException {
		long startTime = System.currentTimeMillis();
		int status = preStatus;
		long interval = 0;
		FrumonUpdateStatusException tmpEx = null;
		do {
			try {
				FrumonUpdateStatusUtil.FrumonLog.DEBUG("Wait for nexe check.",
						"EventLogFrumonStatusManager._reFetchStatus() ");
				Thread.sleep(_CHECKING_PERIOD);
			} catch (Exception ex) {
			}
			
			/*
			 * with a tmpEx cached, here also need clear the cached eventAnalzyer
			 * to re-calculate the status in a more accurate way.
			 */
			try {
				// A failure resets every SP analyser so the next round recomputes from scratch,
				// keeps the exception and counts the round as status 0.
				status = getFrumonUpdateStatus();
			} catch (FrumonUpdateStatusException ex) {
				FrumonUpdateStatusUtil.FrumonLog.ERROR("fail to fetch frumon status, and reset event analyzer",
						"EventLogFrumonStatusManager._reFetchStatus() ");
				status = 0;
				tmpEx = ex;
				for(int spIndex = 0; spIndex < _spAmount; spIndex++) {
					_eventAnalyserArray[spIndex].reset(_storageDataAccessor);
				}				
			}

			interval = System.currentTimeMillis() - startTime;

		} while ((status == 1 || status == 0)
				&& interval <= _CHECKING_TIMEOUT);

		// Still 1 after the timeout: throw code 9, or, when the caller ignores timeouts, report 4
		// so the upgrade counts as not in progress.
		if (status == 1) {
			FrumonUpdateStatusUtil.FrumonLog.WARNING("Time out for fetching status.",
					"EventLogFrumonStatusManager._reFetchStatus() ");
			if (!ignoreTimeOut) {
				FrumonUpdateStatusUtil.FrumonLog.WARNING("throw the time out exception to caller.",
						"EventLogFrumonStatusManager._reFetchStatus() ");
				throw new FrumonUpdateStatusException(9);
			}

			status = 4;
			FrumonUpdateStatusUtil.FrumonLog
					.WARNING("Ignore the TIME OUT and set inProgress false. This is specific for DFU",
							"EventLogFrumonStatusManager._reFetchStatus() ");
		} else if (status == 0 && tmpEx != null) {
			// Ending on 0 after any round has failed rethrows the last cached exception; ending on
			// 0 with no failure returns 0.
			FrumonUpdateStatusUtil.FrumonLog.ERROR("INTERNAL_ERROR status, throw the excpetion",
					"EventLogFrumonStatusManager._reFetchStatus() ");
			throw tmpEx;
		}

		return status;
	}

	/**
	 * Builds one DAEUpdateVO per enclosure and fills an LCC entry for every LCC id and SP. The
	 * enclosure type name is parsed with Long.valueOf, so it must be numeric. Relies on _spStatus
	 * from the latest _calculateOverallStatus.
	 */
	private List<DAEUpdateVO> createDAEVOList() throws FrumonUpdateStatusException {
		List daeList = new ArrayList();
		DAEUpdateVO daeVO = null;

		String daeName = null;
		String daeDisplayName = null;
		long daeType = 0;

		List enclosureList = _storageInformation.getEnclosureList();
		if (enclosureList != null) {
			Iterator it = enclosureList.iterator();
			while (it.hasNext()) {
				Enclosure encl = (Enclosure) it.next();
				daeName = encl.getEnclosureName();

				daeType = Long.valueOf(encl.getEnclosureType().getTypeName());
				daeDisplayName = encl.getEnclosureType().getDisplayName();

				// here the 'present' flag is not considered yet.
				daeVO = new DAEUpdateVO(daeName, daeDisplayName, daeType, _spAmount);
				daeList.add(daeVO);
				int tmplccId = 0;
				// Enclosures of any other type get a single entry with LCC id -1; type 0x399 uses
				// the VOYAGER_DAE_LCC_IDS list instead.
				int[] lccIdArray = { -1 };
				if (daeType == 0x399) {
					lccIdArray = FrumonUpdateConstant.VOYAGER_DAE_LCC_IDS;
					tmplccId = 1;// skip the first entry
				}

				for (; tmplccId < lccIdArray.length; tmplccId++) {
					for (int sp = 0; sp < _spAmount; sp++) {
						// Each SP's analyser derives the phase from that SP's last status, then
						// derives the remaining time from that phase.
						int phase = _eventAnalyserArray[sp].calculateLCCPhase(encl, lccIdArray[tmplccId],
								_spStatus[sp]);
						long privateEstimateTime = _eventAnalyserArray[sp]
								.calculateLCCEstimatedTimeLeft(encl, lccIdArray[tmplccId], phase);

						LCCUpdateVO lccVO = new LCCUpdateVO(phase,
								encl.getLccFirmwareVersion(sp, lccIdArray[tmplccId]),
								encl.getEnclosureType().getTargetVersion(sp), privateEstimateTime,
								_eventAnalyserArray[sp].getLccElapsedTime(encl.getEnclosureId()));
						daeVO.setLccUpdateInfo(sp, lccIdArray[tmplccId], lccVO);
					}
				}
			}
		}

		return daeList;
	}

	/**
	 * Returns true only when no SP flag is stored from before and at least one analyser now sees a
	 * new start; the analysers' flags are then stored. If any flag was stored, it returns false
	 * and, when an analyser still sees a new start, clears the stored flags. For example, with two
	 * SPs and only SP 1 seeing a new start, the first call returns true and stores [false, true];
	 * the next call returns false and clears them to [false, false].
	 */
	private boolean isNewFrumonUpgradeStart() {
		int candidateFound = 0;
		int newUpdate = 0;
		boolean ret = false;
		for (int i = 0; i < _spAmount; i++) {
			if (candidateFound == 0)
				candidateFound = _isNewFrumonStarts[i] ? 1 : 0;

			if (newUpdate == 0)
				newUpdate = _eventAnalyserArray[i].isNewFrumonStart() ? 1 : 0;
		}

		if (candidateFound == 0) {
			if (newUpdate == 1) {
				ret = true;
				for (int i = 0; i < _spAmount; i++) {
					_isNewFrumonStarts[i] = _eventAnalyserArray[i].isNewFrumonStart();
				}
			}
		} else {
			ret = false;
			if (newUpdate == 1) {
				for (int i = 0; i < _spAmount; i++) {
					_isNewFrumonStarts[i] = false;
				}
			}
		}

		return ret;
	}

	/**
	 * Folds the SP statuses left to right: SP 0's status starts the fold and each later one is
	 * combined as FRUMON_OVERALL_STATUS[overall][spStatus]. Any index outside the table, such as a
	 * status of -1, ends with code 5. With one SP its status is returned unchecked, and with none
	 * the result is -1. Also records each SP status in _spStatus.
	 */
	private int _calculateOverallStatus() throws FrumonUpdateStatusException {		
		int overall = -1;
		for (int i = 0; i < _spAmount; i++) {
			int spStatus = _eventAnalyserArray[i].calculateFrumonUpdateStatus(_subSys);
			FrumonUpdateStatusUtil.FrumonLog.DEBUG("Status in SP "+i+" is: "+spStatus,	"EventLogFrumonStatusManager.calculateOverallStatus() ");
			_spStatus[i] = spStatus;
			if (i == 0) {
				overall = spStatus;
			} else {
				try {
					overall = FrumonUpdateConstant.FRUMON_OVERALL_STATUS[overall][spStatus];
				} catch (Exception e) {
					throw new FrumonUpdateStatusException(5);
				}
			}

		}
		FrumonUpdateStatusUtil.FrumonLog.DEBUG("The final status is " + overall,	"EventLogFrumonStatusManager.calculateOverallStatus() ");

		return overall;
	}

	/**
	 * Largest per-SP estimate, never below 0.
	 */
	private long _calculteOverallEstimatedTime(int overallStatus) throws FrumonUpdateStatusException {
		long overallEstimatedTime = 0;
		for (int i = 0; i < _spAmount; i++) {
			long spETA = _eventAnalyserArray[i].calculateEstimatedTimeLeft(overallStatus);

			if (spETA > overallEstimatedTime) {
				overallEstimatedTime = spETA;
			}

		}
		return overallEstimatedTime;
	}

	/**
	 * Largest per-SP elapsed time, never below 0.
	 */
	private long calculteElapsedTime() {
		long elapsedTime = 0l;
		for (int i = 0; i < _spAmount; i++) {
			long tmpTime = _eventAnalyserArray[i].getFrumonElapsedTime();
			if (elapsedTime < tmpTime) {
				elapsedTime = tmpTime;
			}
		}
		return elapsedTime;
	}

	/**
	 * Keeps the earliest start time among the SPs, compared with Date.compareTo.
	 */
	private Date getFrumonUpdateStartTime() {
		Date startTime = null;
		Date tmpTime = null;
		for (int i = 0; i < _spAmount; i++) {
			tmpTime = _eventAnalyserArray[i].getFrumonUpdateStartTime();
			if (startTime == null || startTime.compareTo(tmpTime) > 0) {
				startTime = tmpTime;
			}

		}
		return startTime;
	}

	/**
	 * For each enclosure type in the current storage information, sets each SP's target version
	 * from that SP's analyser.
	 */
	private void _initTargetVersion() {

		Set enclosureTypeSet = _storageInformation.getTypeEnclosureMap().keySet();
		Iterator it = enclosureTypeSet.iterator();

		while (it.hasNext()) {
			EnclosureType et = (EnclosureType) it.next();

			for (int i = 0; i < _spAmount; i++) {
				et.setTargetVersion(i, _eventAnalyserArray[i].getTargetFrumonVersion(et.getTypeName()));
			}

		}

	}

	/**
	 * Call 'fetchStorageInformation' method in 'storageDataAccessor' to
	 * get the storage information object, and then let each event analyzer
	 * prepare its data from it in a separate thread.
	 * 
	 * This method will be called for several times and the inner information of
	 * the storage should be dynamically changed based on the current state
	 * changed.
	 * 
	 */
	private void _prepareData() throws FrumonUpdateStatusException {

		String functionName = "EventLogFrumonStatusManager._prepareData()";
		FrumonUpdateStatusUtil.FrumonLog.DEBUG("method enters.", functionName);

		// Cleared so that a failure from an earlier call is not thrown again.
		_prepareDataException = null;

		PrepareDataThread preparaeDataThread = null;

		_storageInformation = _storageDataAccessor.fetchStorageInformation();

		// Fair semaphore holding one permit per SP. Each PrepareDataThread constructor takes a
		// permit on this thread and each thread gives it back when done, so acquiring all permits
		// below blocks until every analyser has finished.
		Semaphore eventAnalyserSem = new Semaphore(_spAmount, true);

		for (int i = 0; i < _spAmount; i++) {
			preparaeDataThread = new PrepareDataThread(i, eventAnalyserSem);
			preparaeDataThread.start();

		}
		try {

			// If interrupted, the wait is abandoned and the method goes on without waiting for the
			// threads.
			eventAnalyserSem.acquire(_spAmount);

		} catch (InterruptedException ie) {
			FrumonUpdateStatusUtil.FrumonLog.DEBUG(ie.toString(), functionName);
		}

		if (_prepareDataException != null) {
			throw _prepareDataException;
		}

		// Target versions and version format are set only after every analyser has prepared, since
		// they read analyser results and the fresh enclosure list.
		_initTargetVersion();
		FrumonUpdateStatusUtil.adjustCurrentVersionFormat(_storageInformation.getEnclosureList(), _spAmount);

		FrumonUpdateStatusUtil.FrumonLog.DEBUG("method leaves.", functionName);
	}

	private class PrepareDataThread extends Thread {
		int _spIndex = -1;

		Semaphore _eventAnalyserSem = null;

		/**
		 * Takes its permit in the constructor rather than in run, so the permit is held before the
		 * thread starts; an interrupt here becomes code 5.
		 */
		PrepareDataThread(int spIndex, Semaphore semaphore) throws FrumonUpdateStatusException {
			_spIndex = spIndex;
			_eventAnalyserSem = semaphore;
			try {
				_eventAnalyserSem.acquire();
			} catch (InterruptedException e) {
				FrumonUpdateStatusUtil.FrumonLog.DEBUG(e.toString(), "PrepareDataThread Constructure");
				throw new FrumonUpdateStatusException(5);
			}
		}

		@Override
		public void run() {
			try {
				_eventAnalyserArray[_spIndex].prepareData(_storageInformation);
			} catch (FrumonUpdateStatusException fuEx) {
				// Shared field written from this thread; _prepareData checks it after all permits
				// come back.
				_prepareDataException = fuEx;
			} finally {
				// Returns the permit even when prepareData fails, so the waiting caller still gets
				// all its permits back.
				_eventAnalyserSem.release();
			}

		}

	}

	@Override
	public int getSPAmount() {
		return _spAmount;
	}

}
