/*
 * Downloads one SP's utilization file on a fixed timer, parses each line into a PUSample and hands
 * samples with unseen timestamps to the owning PUChecker. Each run retries the download up to
 * three times. It reports download, format, no-sample and unexpected failures through
 * notifyCollectionError, and counts consecutive runs that yield nothing new. startCollect must be
 * called before stopCollect, since stopping cancels the timer created there.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.utilizationcheck;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility.SP;
import com.emc.navisphere.gui.plugins.siw.ndushell.NDUShellUtility;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class PUCollector {
	private String _arrayURL = null;
	private String _filePath = null;
	private String _fileName = null;

	private Timer _timer = null;

	private SP _sp;
	/**
	 * Timestamp-keyed record of every valid sample seen so far, so each timestamp is forwarded at
	 * most once across runs.
	 */
	private Map<Long, PUSample> _collectedUtilization = null;
	private PUChecker _checker = null;

	private static int RETRY_COUNT = 3;
	/**
	 * Number of consecutive runs without a new sample that raises ERR_NO_SAMPLE.
	 */
	private static int FAILURE_ON_NODATA_COUNT = 2;

	private int _no_data_count = 0;
	/**
	 * Last downloaded text, kept in a field so buildSample can log it alongside a format error.
	 */
	private String _content = null;
	private static IFxCoreLogger _logger = FxCoreLogManager.getInstance()
			.getCoreLogger(PUCollector.class.getName());

	/**
	 * Process-wide counters shared by all collectors and updated under the class lock: download
	 * attempts, null downloads, and runs that gave up after all retries.
	 */
	public static long COLLECT_NUM = 0;
	public static long FAILURE_NUM = 0;
	public static long EXCEPTION_NUM = 0;

	private JNfxResourceManager _rscMgr = null;

	public PUCollector(String fileName, String filePath, String arrayURL,
			SP sp, PUChecker checker) {
		_arrayURL = arrayURL;
		_filePath = filePath;
		_fileName = fileName;
		_sp = sp;
		_checker = checker;
		_collectedUtilization = new Hashtable<Long, PUSample>();
		// To Store the PUSample based on timestamp
		_rscMgr = new JNfxResourceManager("PUMP");
	}

	/**
	 * Each call creates a new Timer whose task runs immediately and then every
	 * getCollectionInterval() milliseconds.
	 */
	public void startCollect() {
		_timer = new Timer();
		CollectionTask task = new CollectionTask();
		_timer.schedule(task, 0, PUConfiguration.getInstance()
				.getCollectionInterval());
	}

	public void stopCollect() {
		_timer.cancel();
	}

	private class CollectionTask extends TimerTask {

		public CollectionTask() {
		}

		@Override
		public void run() {
			// Use NDUShellUtility to collect the file
			try {
				Throwable lastException = null;
				
				int i = 0;
				// Null content counts as a failure. The backoff grows 300, 600, 900 ms, including
				// after the last attempt. A non-null download breaks out with i below RETRY_COUNT.
				for (i = 0; i < RETRY_COUNT; i++) {
					synchronized (PUCollector.class) {
						COLLECT_NUM++;
					}
					
					_content = NDUShellUtility.downloadFileToMessage(_fileName,
							_filePath, _arrayURL);
					if (_content == null) {
						synchronized (PUCollector.class) {
							FAILURE_NUM ++;
						}
						try {
							Thread.sleep((i + 1) * 300);
						} catch (InterruptedException e) {
						}
						_logger.debug("Can not download file and retry");
					} else {
						break;
					}
				}
				
				// i equals RETRY_COUNT only when all three attempts returned null.
				if (i == RETRY_COUNT) {
					_checker.notifyCollectionError(new PUCheckException(_rscMgr
							.getString("PUMP_COLLECTION_EXCEPTION_ERROR_DOWNLOAD"), lastException,
							PUCheckException.ERR_FILE_MISSING));
					if (_checker.isActive()) {
						_logger.error("Can not download file for " + RETRY_COUNT + " times");
					}
					synchronized (PUCollector.class) {
						EXCEPTION_NUM ++;
					}
					return;
				}

				// Parse the file content
				String samplesStrs[] = _content.split("\r\n|\r|\n");
				List<PUSample> pumpSamples = new ArrayList<PUSample>();
				for (String eachSample : samplesStrs) {
					PUSample sample = buildSample(eachSample);
					if (sample.isValid()) {
						// Invalid lines and already seen timestamps are skipped, so pumpSamples
						// holds only new valid samples.
						if (!_collectedUtilization.containsKey(sample
								.getTimeStamp())) {
							_collectedUtilization.put(sample.getTimeStamp(),
									sample);
							_logger.debug("A new sample found "
									+ sample.toString());
							pumpSamples.add(sample);
						}
					}
				}

				// add new sample to the checker
				if (_checker != null) {
					// The checker is called even with an empty list. Consecutive empty runs are
					// then counted, and any new sample resets the count.
					_checker.addProcUtilizationSample(pumpSamples, _sp);
					if (pumpSamples.size() == 0) {
						_no_data_count++;
					} else {
						_no_data_count = 0;
					}
					if (_no_data_count >= FAILURE_ON_NODATA_COUNT) {
						_checker
								.notifyCollectionError(new PUCheckException(_rscMgr
										.getString("PUMP_COLLECTION_EXCEPTION_NO_SAMPLE"),
										PUCheckException.ERR_NO_SAMPLE));

						_logger
								.error("No Data has been reported for "
										+ FAILURE_ON_NODATA_COUNT + " times");
						return;
					}
				}
			}
			// handle the exception
			catch (Exception e) {
				_checker.notifyCollectionError(new PUCheckException(_rscMgr
						.getString("PUMP_COLLECTION_EXCEPTION_ERROR_UNKNOWN"),
						PUCheckException.ERR_UNKNOWN));
				_logger.exception("Error happens during collecting data ", e);
			}
		}

	}

	/**
	 * Expects three '#'-separated fields: usage and page pool, each after a three-character
	 * prefix, then an integer timestamp. For example, "abc12.5#def40#100" yields 12.5, 40.0 and
	 * 100. A wrong field count or an unparsable number notifies a format error and returns a
	 * sample marked invalid, which the caller drops.
	 */
	private PUSample buildSample(String singleData) {
		String tokens[] = singleData.split("#");
		if (tokens.length != 3) {
			_checker.notifyCollectionError(new PUCheckException(_rscMgr
					.getString(
							"PUMP_COLLECTION_EXCEPTION_ERROR_FROMAT")
					+ singleData, PUCheckException.ERR_WRONG_FORMATE));
			_logger.error("Wrong data format " + singleData);
			if (_content != null) {
				_logger.error("The File content is [" + _content + "]");
			}
			return new PUSample(0, 0, 0, false);
		}

		float spUsage = 0;
		float spPagePool = 0;
		long timestamp = 0;
		boolean isValid = true;
		// Math.min keeps substring in range, so a field shorter than three characters becomes
		// empty and then fails to parse.
		String strUsage = tokens[0].substring(Math.min(3, tokens[0].length()));
		String strPagePool = tokens[1].substring(Math.min(3, tokens[1].length()));
		try {
			spUsage = Float.parseFloat(strUsage);
			spPagePool = Float.parseFloat(strPagePool);
			timestamp = Long.parseLong(tokens[2]);
		} catch (NumberFormatException e) {
			isValid = false;
			_checker.notifyCollectionError(new PUCheckException(_rscMgr
					.getString(
							"PUMP_COLLECTION_EXCEPTION_ERROR_FROMAT")
					+ singleData, e, PUCheckException.ERR_WRONG_FORMATE));
			_logger.error("Wrong data format " + singleData);
			if (_content != null) {
				_logger.error("The File content is [" + _content + "]");
			}
		}

		return new PUSample(spUsage, spPagePool, timestamp, isValid);
	}
}
