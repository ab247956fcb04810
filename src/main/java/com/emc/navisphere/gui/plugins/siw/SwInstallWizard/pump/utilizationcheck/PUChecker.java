/*
 * Coordinates utilization checking of two SPs: a background starter resolves one URL per SP,
 * optionally starts and waits out an NDU run, then starts a PUCollector per SP whose timer tasks
 * call back into addProcUtilizationSample. Samples from the two SPs are paired when their
 * timestamps lie close enough, and each pair becomes a PUResult passed to every registered
 * listener. One lock guards the listener list, the unmatched-sample caches and the result queue,
 * and every listener notification runs while it is held. The active flag gates delivery of
 * collection errors.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.utilizationcheck;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SoftwareMaintenanceStatus.SMS;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallUtility;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility.SP;
import com.emc.navisphere.gui.plugins.siw.ndushell.NDUShell;
import com.emc.navisphere.gui.plugins.siw.ndushell.NDUShellException;
import com.emc.navisphere.gui.plugins.siw.ndushell.NDUShellUtility;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class PUChecker {
	private List<IPUListener> _listeners = null;
	/**
	 * Samples from one SP still waiting for a partner from the other; newest entries sit at the
	 * front because new ones are added with addFirst.
	 */
	private LinkedList<PUSample> _unmatchedSPAUtilizations = null;
	private LinkedList<PUSample> _unmatchedSPBUtilizations = null;
	private PUResultQueue _resultQueue = null;
	/**
	 * Reentrant lock guarding the listeners, both caches and the result queue; every notification
	 * loop holds it while calling listeners.
	 */
	private Lock _lock = null;

	private String _urlSPA;
	private String _urlSPB;
	private JEV_Subsystem _subsystem;

	private PUCollector _collectorSPA = null;
	private PUCollector _collectorSPB = null;

	/**
	 * Turned on when collectors start or a pair forms, and off on stop, re-initialisation or the
	 * first forwarded collection error.
	 */
	private boolean _isActive = false;

	private static IFxCoreLogger _logger = FxCoreLogManager
			.getCoreLogger(PUChecker.class.getName());

	private JNfxResourceManager _rscMgr = null;

	public PUChecker(JEV_Subsystem subsystem) {
		_subsystem = subsystem;
		_listeners = new ArrayList<IPUListener>();
		_unmatchedSPAUtilizations = new LinkedList<PUSample>();
		_unmatchedSPBUtilizations = new LinkedList<PUSample>();

		_resultQueue = new PUResultQueue();
		_lock = new ReentrantLock();
		_rscMgr = new JNfxResourceManager("PUMP");
	}

	/**
	 * Must run before the collectors start. It clears the active flag and resolves the SP URLs
	 * only while either is unset; later calls reuse the cached pair. Each collector is built once,
	 * and on later calls its running timer is cancelled instead. Finally the result queue is
	 * emptied. A missing or empty URL list or URL raises ERR_INIT_FAILURE before any collector is
	 * touched.
	 */
	private void _initCollectors() throws PUCheckException {

		_setActive(false);
		if (_urlSPA == null || _urlSPB == null || _urlSPA.isEmpty()
				|| _urlSPB.isEmpty()) {

			Map<SP, List<String>> cimonURLs = null;
			try {
				cimonURLs = SIWUtility.getCimonSecureURLsMap(_subsystem
						.getNaviObject());

			} catch (Exception e) {

				throw new PUCheckException(_rscMgr
						.getString("PUMP_CHECKER_EXCEPTION_ERROR_INIT_SP"), e,
						PUCheckException.ERR_INIT_FAILURE);
			}

			if (cimonURLs == null || cimonURLs.get(SP.SPA) == null
					|| cimonURLs.get(SP.SPB) == null
					|| cimonURLs.get(SP.SPA).isEmpty()
					|| cimonURLs.get(SP.SPB).isEmpty()) {

				throw new PUCheckException(_rscMgr
						.getString("PUMP_CHECKER_EXCEPTION_ERROR_INIT_SP"),
						PUCheckException.ERR_INIT_FAILURE);
			}

			// Only the first URL of each SP is used
			_urlSPA = cimonURLs.get(SP.SPA).get(0);
			_urlSPB = cimonURLs.get(SP.SPB).get(0);

			// A list may hold a null or empty first entry, so the chosen URLs are checked again.
			if (_urlSPA == null || _urlSPB == null || _urlSPA.isEmpty()
					|| _urlSPB.isEmpty()) {
				throw new PUCheckException(_rscMgr
						.getString("PUMP_CHECKER_EXCEPTION_ERROR_INIT_SP"),
						PUCheckException.ERR_INIT_FAILURE);
			}
		}

		if (_collectorSPA == null) {
			_collectorSPA = new PUCollector(PUConfiguration.getInstance()
					.getCollectionFileName(), PUConfiguration.getInstance()
					.getCollectionFilePath(), _urlSPA, SP.SPA, this);
		} else {
			_collectorSPA.stopCollect();
		}

		if (_collectorSPB == null) {

			_collectorSPB = new PUCollector(PUConfiguration.getInstance()
					.getCollectionFileName(), PUConfiguration.getInstance()
					.getCollectionFilePath(), _urlSPB, SP.SPB, this);
		} else {
			_collectorSPB.stopCollect();
		}

		_lock.lock();
		try {
			// Dropping queued results keeps pairs from an earlier run out of the new one.
			_resultQueue.clear();
		} finally {
			_lock.unlock();
		}
	}

	/**
	 * Returns at once; all initialisation and waiting happens on a new CollectionStarter thread,
	 * and outcomes reach callers only through listener callbacks.
	 */
	public void start() {

		new CollectionStarter(this).start();
	}

	/**
	 * Start-up thread: every failure is reported through notifyInitError and ends the run before
	 * the collectors start, so on failure neither collector runs.
	 */
	private class CollectionStarter extends Thread {

		private PUChecker _checker = null;
		/**
		 * Set by _checkWithoutSMS, which reports its own error, so run can return without
		 * notifying a second time.
		 */
		private boolean _nduStatusFailed = false;

		CollectionStarter(PUChecker checker) {
			_checker = checker;
		}

		public void run() {
			try {
				_checker._initCollectors();
			} catch (PUCheckException e) {
				_checker.notifyInitError(e);
				return;
			}
			// Unless NDU is skipped, the utilization check is started through NDUShell and
			// collection waits for the NDU to finish, tracked by SMS or by polling; a false return
			// or exception from startProcUtilizationCheck becomes ERR_NDU_FAILURE.
			if (!PUConfiguration.getInstance().isSkipNDU()) {
				NDUShell ndu = new NDUShell(_checker._subsystem);
				try {
					if (!ndu.startProcUtilizationCheck(false)) {
						_checker
								.notifyInitError(new PUCheckException(
										_rscMgr
												.getString("PUMP_CHECKER_EXCEPTION_ERROR_START_CHECK"),
										PUCheckException.ERR_NDU_FAILURE));
						return;
					}
				} catch (NDUShellException e) {
					_checker
							.notifyInitError(new PUCheckException(
									_rscMgr
											.getString("PUMP_CHECKER_EXCEPTION_ERROR_START_CHECK"),
									e, PUCheckException.ERR_NDU_FAILURE));
					return;
				}

				if (PUConfiguration.getInstance().isUsingSMS()) {

					try {
						_checkWithSMS();
					} catch (PUCheckException e) {
						_checker.notifyInitError(e);
						return;
					}
				} else {

					_checkWithoutSMS();
					if (_nduStatusFailed) {
						return;
					}
				}
			} else {
				// Skipping NDU means no wait, so listeners are told straight away that zero time
				// remains.
				_checker._notityTimeLeft(0);
			}
			// Active is set before the timers start, so the first collection error can already be
			// forwarded.
			_checker._setActive(true);
			_checker._collectorSPA.startCollect();
			_checker._collectorSPB.startCollect();
		}

		/**
		 * Polls NDUShellUtility.isNDUDone every 50 seconds with no limit on attempts; an interrupt
		 * only cuts one sleep short. A status error is reported here and flagged in
		 * _nduStatusFailed, so run returns without starting the collectors.
		 */
		private void _checkWithoutSMS() {
			// A fixed 200 is sent as the time left; listeners get no further update until the
			// final zero.
			_checker._notityTimeLeft(200);
			SwInstallUtility.forcePoll(_checker._subsystem.getNaviObject());
			
			try {
				while (NDUShellUtility.isNDUDone(_checker._subsystem) == false) {

					try {
						Thread.sleep(50000);
					} catch (InterruptedException e) {
					}
				}
			} catch (NDUShellException e) {
				_checker
						.notifyInitError(new PUCheckException(_rscMgr
								.getString("PUMP_CHECKER_EXCEPTION_ERROR_NDU_STATUS"),
								e, PUCheckException.ERR_NDU_FAILURE));
				_nduStatusFailed = true;
				return;
			}
			// Event-log failures are swallowed so they cannot stop collection from starting.
			try {
				RuleHelper.getInstance(_checker._subsystem.getNaviObject())
						.addToEventLog("A PUMA rebootless NDU ended.", 1, 2,
								0x4600);
			} catch (Exception e) {
			}
			_checker._notityTimeLeft(0);
		}

		/**
		 * Polls SMS.getEstimatedCompleteTime every 30 seconds. Zero means done. -2 waits again. -3
		 * throws with the localized NDU result. -1 or -4 rebuild the SMS object and count the
		 * attempt. Any other value is forwarded as time left. Construction failures are wrapped as
		 * ERR_NDU_FAILURE, and run turns any throw into an init error.
		 */
		private void _checkWithSMS() throws PUCheckException {
			SMS sms = null;
			try {
				sms = new SMS(_checker._subsystem.getNaviObject(), true);
			} catch (Exception e) {
				throw new PUCheckException(_rscMgr
						.getString("PUMP_CHECKER_EXCEPTION_ERROR_NDU_STATUS"),
						e, PUCheckException.ERR_NDU_FAILURE);
			}

			if (sms == null) {
				throw new PUCheckException(_rscMgr
						.getString("PUMP_CHECKER_EXCEPTION_ERROR_NDU_STATUS"),
						PUCheckException.ERR_NDU_FAILURE);
			}

			int counter = 0;
			long nduStaus = 0;
			while (true) {
				try {
					Thread.sleep(30000);
				} catch (InterruptedException e) {
				}

				nduStaus = sms.getEstimatedCompleteTime();
				if (nduStaus == -2) {
					continue;
				} else if (nduStaus == -3) {
					String result = sms
							.getNDULocalizedResult();
					throw new PUCheckException(result,
							PUCheckException.ERR_NDU_FAILURE);
				} else if (nduStaus == -1
						|| nduStaus == -4) {
					// Refresh the status object and give up after repeated attempts
					try {
						sms = new SMS(_checker._subsystem.getNaviObject(), true);
					} catch (Exception e) {
						throw new PUCheckException(
								_rscMgr.getString("PUMP_CHECKER_EXCEPTION_ERROR_NDU_STATUS"), e,
								PUCheckException.ERR_NDU_FAILURE);
					}
					
					// counter is compared before it is incremented, so the loop gives up on the
					// eighth -1 or -4 status overall (counter 7), which then reaches the failure
					// branch below.
					if (counter++ > 6) {
						break;
					}
				} else if (nduStaus == 0) {
					break;
				} else {
					_checker._notityTimeLeft(nduStaus);
				}
			}

			if (nduStaus == 0) { // NDU completed
				try {
					RuleHelper.getInstance(_checker._subsystem.getNaviObject())
							.addToEventLog("A PUMA rebootless NDU ended.", 1, 2,
									0x4600);
				} catch (Exception e) {
				}
				_checker._notityTimeLeft(0);
			} else {
				// Reached only after giving up on repeated -1 or -4 statuses; the localized NDU
				// result becomes the message.
				String result = sms
						.getNDULocalizedResult();
				throw new PUCheckException(result,
						PUCheckException.ERR_NDU_FAILURE);
			}
		}

	}

	/**
	 * Clears the active flag at once, so later collection errors are no longer forwarded. A
	 * separate thread then cancels both collector timers, if they exist, and asks NDUShell to stop
	 * the check. Stop failures are only logged and never sent to listeners.
	 */
	public void stop() {
		_setActive(false);

		new Thread() {
			public void run() {
				if (_collectorSPA != null) {
					_collectorSPA.stopCollect();
				}
				if (_collectorSPB != null) {
					_collectorSPB.stopCollect();
				}
				NDUShell ndu = new NDUShell(_subsystem);
				try {
					if (!ndu.stopProcUtilizationCheck(true)) {
						_logger.error("Failed to stop monitor.", "PUChecker",
								"stop");
					}
				} catch (NDUShellException e) {

					_logger
							.exception(
									_rscMgr
											.getString("PUMP_CHECKER_EXCEPTION_ERROR_STOP_CHECK"),
									e, "PUChcker", "stop");
				}
			}
		}.start();
	}

	/**
	 * Taken under the lock so the list does not change while a notification loop walks it.
	 */
	public void registerListner(IPUListener listener) {
		_lock.lock();
		try {
			_listeners.add(listener);
		} finally {
			_lock.unlock();
		}
	}

	public void removeListener(IPUListener listener) {
		_lock.lock();
		try {
			_listeners.remove(listener);
		} finally {
			_lock.unlock();
		}
	}

	public boolean isActive() {
		return _isActive;
	}

	private void _setActive(boolean flag) {
		_isActive = flag;
	}

	/**
	 * Called from each collector's timer thread with the new samples of one SP. Each sample is
	 * paired with the first cached sample of the other SP within the timestamp gap. A match
	 * removes the partner from its cache and adds the pair to the result queue, always in SPA, SPB
	 * order; a miss caches the sample. If at least one pair formed, the checker becomes active and
	 * every listener receives the whole batch.
	 */
	void addProcUtilizationSample(List<PUSample> samples, SP sp) {
		_lock.lock();
		List<PUResult> results = new ArrayList<PUResult>();
		try {
			for (PUSample sample : samples) {
				// Any sp other than SP.SPA is treated as SPB.
				if (sp == SP.SPA) {
					// Find sample in SPB cache
					PUSample spBSample = _findMatchedSample(sample,
							_unmatchedSPBUtilizations);
					if (spBSample == null) {
						_unmatchedSPAUtilizations.addFirst(sample);
						_logger.debug("Unmacthed Sample on SPA " + sample);
					} else {
						_unmatchedSPBUtilizations.remove(spBSample);
						_logger.debug("macthed Sample on SPA " + sample);
						_logger.debug("macthed Sample on SPB " + spBSample);
						PUResult result = _resultQueue.addSamplePair(sample,
								spBSample);

						_logger.debug("One Result " + result);
						results.add(result);
					}
				} else {
					// Find sample in SPA cache
					PUSample spASample = _findMatchedSample(sample,
							_unmatchedSPAUtilizations);
					if (spASample == null) {
						_unmatchedSPBUtilizations.addFirst(sample);
						_logger.debug("Unmacthed Sample on SPB " + sample);
					} else {
						_unmatchedSPAUtilizations.remove(spASample);
						_logger.debug("macthed Sample on SPB " + sample);
						_logger.debug("macthed Sample on SPA " + spASample);
						PUResult result = _resultQueue.addSamplePair(
								spASample, sample);
						_logger.debug("One Result " + result);
						results.add(result);
					}
				}
			}

			if (results.size() > 0) {
				// new Sample arrives
				_setActive(true);
				for (IPUListener listener : _listeners)
					listener.notifyUtilization(results);
			}
		} finally {
			_lock.unlock();
		}

	}

	/**
	 * Scans from the front, so the most recently cached match wins. The gap is getSampleInterval()
	 * / 2000; for example, an interval of 60000 gives 30, so timestamps 100 and 125 match while
	 * 100 and 131 do not.
	 */
	private PUSample _findMatchedSample(PUSample sample,
			LinkedList<PUSample> cache) {
		for (int i = 0; i < cache.size(); i++) {
			PUSample cacheSample = cache.get(i);
			if (_isMatchedDate(sample.getTimeStamp(), cacheSample
					.getTimeStamp(), PUConfiguration.getInstance()
					.getSampleInterval()
					/ 2000)) {

				return cacheSample;
			}
		}

		return null;
	}

	/**
	 * Inclusive: a difference exactly equal to gap still matches.
	 */
	private boolean _isMatchedDate(long time1, long time2, long gap) {
		if ((Math.abs(time1 - time2) <= gap)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Forwards only while active and then clears the flag, so a burst of errors from both
	 * collectors reaches listeners once. The next formed pair or collector start turns delivery
	 * back on.
	 */
	void notifyCollectionError(PUCheckException e) {
		_lock.lock();
		try {
			if (_isActive) {

				_setActive(false);
				for (IPUListener listener : _listeners) {
					listener.notifyCollectionError(e);
				}
			}
		} finally {
			_lock.unlock();
		}
	}

	/**
	 * Forwarded whatever the active flag says.
	 */
	void notifyInitError(PUCheckException e) {
		_lock.lock();
		try {
			for (IPUListener listener : _listeners) {
				listener.notifyInitError(e);
			}
		} finally {
			_lock.unlock();
		}
	}

	/**
	 * Called from the starter thread with the remaining time, or 0 once no wait is needed or the
	 * NDU has ended.
	 */
	private void _notityTimeLeft(long timeLeft) {
		_lock.lock();
		try {
			for (IPUListener listener : _listeners) {
				listener.notityTimeLeft(timeLeft);
			}
		} finally {
			_lock.unlock();
		}
	}

}
