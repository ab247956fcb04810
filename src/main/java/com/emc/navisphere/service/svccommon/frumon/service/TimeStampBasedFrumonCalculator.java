/*
 * Estimates LCC firmware upgrade progress from timestamps. It gives elapsed and remaining time for
 * each LCC and for the whole run, using the phase code from LCCUpgradeInformation and an overall
 * phase passed in by the caller. The remaining time for waiting or running LCCs comes from the
 * average length of past successful upgrades of the same LCC ID across all enclosures in
 * StorageInformation. When there is no usable average, it falls back to getStandardLccUpgradeTime.
 * The start of the whole run is found by chaining back through upgrades whose start follows the
 * previous one's end within a configured threshold.
 */
package com.emc.navisphere.service.svccommon.frumon.service;

import com.emc.navisphere.service.svccommon.frumon.common.DAEUpdateVO;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusUtil;
import com.emc.navisphere.service.svccommon.frumon.common.LCCUpgradeInformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class TimeStampBasedFrumonCalculator extends FrumonPercentageCalculator {

	// maximum interval between two consecutive upgrades
	protected long two_upgrades_interval_threlshold = FrumonUpdateStatusUtil
			.getMaxIntervalForConsecutiveUpgrades();

	public TimeStampBasedFrumonCalculator(
			StorageInformation storageInformation) {
		super(storageInformation);
	}

	@Override
	/**
	 * Calculate the lcc upgrade elapsed time in millisecond
	 */
	public long getLCCElapsedTime(LCCUpgradeInformation lccTaskVO, Date curTime) {
		// Stays -1 only for a phase code not listed below, after an error is logged.
		long elapsedTime = -1L;
		switch (lccTaskVO.convertToPhaseStatus()) {
		case 1:
		case 2:
		case 3:
			elapsedTime = 0L;
			break;
		case 4:
		case 6:
		case 7:
			Date startTime = lccTaskVO.getStartTime();
			if(null == startTime) {
				elapsedTime = 0L;
			} else {
			    // Measured wall-clock time from the recorded start up to curTime.
			    elapsedTime = curTime.getTime() - startTime.getTime();
			}
			break;
		case 5:
			elapsedTime = lccTaskVO.getWholeUpgradeTime();
			break;
		default:
			FrumonUpdateStatusUtil.FrumonLog.ERROR("Unrecognized LC ugprade phase "
					+ lccTaskVO.convertToPhaseStatus(),
					"TimeStampBasedFrumonCalculator.getLCCElapsedTime()");
		}
		return elapsedTime;
	}

	@Override
	public long getLCCRemainingTime(LCCUpgradeInformation lccTaskVO,
			Date curTime) {
		// Unlisted phases are logged and return 0, unlike the elapsed-time method, which returns
		// -1.
		long remainingTime = 0L;
		switch (lccTaskVO.convertToPhaseStatus()) {
		case 1:
		case 3:
			remainingTime = _getAverageLCCUpgradeTime(lccTaskVO.getLccId());
			break;
		case 2:
		case 5:
		case 6:
		case 7:
			remainingTime = 0L;
			break;
		case 4:
			// consider the workState
			int workState = (int) lccTaskVO.getWorkState();
			long avg = _getAverageLCCUpgradeTime(lccTaskVO.getLccId());
			Date st = lccTaskVO.getStartTime();
			// A missing start time is treated as starting now, so the elapsed part becomes zero.
			Date startTime = null == st ? curTime : st;
			// Calculates remaining = avg*MAX[ws] - (elapsed - avg*MIN[ws]). For example, if avg is
			// 100000 ms, the two entries are 0.6 and 0.3, and 50000 ms have elapsed, the result is
			// 60000 - (50000 - 30000) = 40000. workState indexes both arrays directly, so it must
			// lie within their bounds. The result turns negative once elapsed overshoots.
			remainingTime = (long) (avg * MAX_REMAINING_SECONDS_BY_WORK_STATE[workState])
					- (curTime.getTime() - startTime.getTime() - (long) (avg * MIN_ELAPED_PECENT_BY_WORK_STATE[workState]));
			break;
		default:
			FrumonUpdateStatusUtil.FrumonLog.ERROR("Unrecognized LCC ugprade phase "
					+ lccTaskVO.convertToPhaseStatus(),
					"TimeStampBasedFrumonCalculator.getLCCRemainingTime()");
		}
		return remainingTime;
	}

	@Override
	public long getFrumomEstimatedRemainingTime(Date curTime, int overallPhase,
			List<DAEUpdateVO> daeTask) {
		// Stays -1 only for an unrecognised overall phase.
		long remainingTime = -1L;
		switch (overallPhase) {
		case 1:
		case 2:
			// calculate remaining time based on remaining work
			remainingTime = 0L;
			List<LCCUpgradeInformation> allInfo = new ArrayList<LCCUpgradeInformation>();
			for (DAEUpdateVO daeUpdate : daeTask) {
				allInfo.addAll(daeUpdate.getAllLccUpgradeInfo());
			}
			for (LCCUpgradeInformation lccTaskVO : allInfo) {
				if (lccTaskVO.isUpgrading()) {
					long remain = getLCCRemainingTime(lccTaskVO, curTime);
					// Negative estimates from LCCs that have run past their expected time are
					// dropped, so they do not reduce the total.
					if(remain > 0L)
						remainingTime += remain;
				} else if (lccTaskVO.isWaiting()) {
					// A waiting LCC adds one full average upgrade time, since none of its work has
					// started.
					remainingTime += _getAverageLCCUpgradeTime(lccTaskVO.getLccId());
				}
			}// end of for, check each lcc
			break;
		case 3:
		case 4:
		case 5:
			remainingTime = 0L;
			break;
		default:
			FrumonUpdateStatusUtil.FrumonLog.ERROR("Unrecognized LCC overall phase " + overallPhase,
					"TimeStampBasedFrumonCalculator.getFrumonEstimatedRemaingTime()");
		}
		return remainingTime;
	}

	public Date getFrumonUpgradeStartTime(Date curTime, int overallPhase,
			List<DAEUpdateVO> daeTask) {
		if (daeTask == null)
			return null;
		// Phases 0, 4 and 5 have no run start to report.
		if (4 == overallPhase
				|| 5 == overallPhase
				|| 0 == overallPhase)
			return null;

		// record lcc start time to decide full Frumon start time
		List<LCCUpgradeInformation> lccStartTimes = new ArrayList<LCCUpgradeInformation>();
		for (DAEUpdateVO daeUpdate : daeTask) {
			List<LCCUpgradeInformation> lccTasks = daeUpdate
					.getAllLccUpgradeInfo();
			if(lccTasks != null)
				lccStartTimes.addAll(lccTasks);
		}

		if (lccStartTimes.isEmpty())
			return null;

		// Sort the list so that upgrades started last are first in the
		// list.
		Collections.sort(lccStartTimes,
				new Comparator<LCCUpgradeInformation>() {
					// Dated entries sort newest first and null start times sort last, so a null at
					// index 0 means no LCC has started.
					public int compare(LCCUpgradeInformation o1,
							LCCUpgradeInformation o2) {
						Date sTime1 = o1.getStartTime();
						Date sTime2 = o2.getStartTime();
						if (sTime1 == null && sTime2 == null) {
							return 0;
						} else if (sTime1 == null) {
							return 1;
						} else if (sTime2 == null) {
							return -1;
						} else {
							return sTime2.compareTo(sTime1);
						}
					}
				});

		// The start time is at the end of a series of consecutive
		// upgrades.
		int startInd = 0;
		Date startTime = lccStartTimes.get(startInd).getStartTime();

		// A start time of null means that the process hasn't started. Return
		// null.
		if (startTime == null) {
			return null;
		}

		// Iterate over the list to get the last lcc start time of a series
		// of consecutive upgrades.
		for (int ind = 0, size = lccStartTimes.size() - 1; ind < size
				&& lccStartTimes.get(ind + 1).getStartTime() != null
				&& lccStartTimes.get(ind + 1).getEndTime() != null
				&& ((lccStartTimes.get(ind).getStartTime().getTime() - lccStartTimes
						.get(ind + 1).getEndTime().getTime()) <= two_upgrades_interval_threlshold); ind++, startTime = lccStartTimes
				.get(ind).getStartTime())
			;

		// Walks back from the most recent start while the next-older LCC ended no more than the
		// threshold before the current one began, updating startTime at each step. It stops at a
		// larger gap, at a missing start or end time, or at the end of the list. For example, with
		// a threshold of 60000 ms, a latest start at 500000 and an older end at 460000 leave a gap
		// of 40000, so the chain extends to the older start.
		return startTime;
	}

	@Override
	public long getFrumonElapsedTime(Date curTime, int overallPhase,
			List<DAEUpdateVO> daeTask) {
		long elapsedTime = -1L;
		switch (overallPhase) {
		case 1:
		case 2:
			Date frumonUpgradeStartTime = getFrumonUpgradeStartTime(curTime,
					overallPhase, daeTask);
			// With no start found, the start falls back to curTime, which makes the elapsed time
			// 0.
			Date startTime = null == frumonUpgradeStartTime ? curTime : frumonUpgradeStartTime;
			elapsedTime = curTime.getTime() - startTime.getTime();
			break;
		case 3:
			// Once the run has reached phase 3, elapsed time is the sum of the recorded upgrade
			// durations rather than wall-clock time.
			elapsedTime = _getElapsedFrumonDuration(daeTask);
			break;
		case 4:
		case 5:
			elapsedTime = 0L;
			break;
		default:
			FrumonUpdateStatusUtil.FrumonLog.ERROR("Unrecognized LCC overall phase " + overallPhase,
					"TimeStampBasedFrumonCalculator.getFrumonElapsedTime()");
		}
		return elapsedTime;
	}

	// Calculate the average upgrade time for a lcc in milliseconds.
	private long _getAverageLCCUpgradeTime(int lccId) {
		// Averages the whole upgrade times of successful upgrades of this LCC ID over every
		// enclosure on every bus, using integer division. For example, successes of 300000 and
		// 500000 ms plus one failure give 400000. With no successes, or a non-positive average,
		// the standard time for the LCC ID is used instead.
		long timeTemp = 0L;
		long avgTime = 0L;
		int count = 0;
		Map<Integer, List<Enclosure>> encList = _storageInformation
				.getBusEnclosureMap();
		for (Map.Entry<Integer, List<Enclosure>> entry : encList.entrySet()) {
			List<Enclosure> list = entry.getValue();
			if (list == null) {
				FrumonUpdateStatusUtil.FrumonLog.WARNING(
						"Cannot found List<Enclosure> for bus "
								+ entry.getKey(),
						"FrumonPercentageCalculator._getAverageUpdateTime()");
				continue;
			}
			for (Enclosure enc : list) {
				List<LCCUpgradeInformation> lccInfo = enc.getLccUpgadeInfoById(lccId);
				for (LCCUpgradeInformation taskvo : lccInfo) {
					long time = taskvo.getWholeUpgradeTime();
					// Dont add a time to the avg if the upgrade failed.
					if (taskvo.isASuccessfulUpgrade()) {
						timeTemp += time;
						count++;
					}
				}
			}// end of for enc
		}// end of for bus

		if (count != 0)
			avgTime = timeTemp / count;
		
		if(avgTime <= 0)
			avgTime = getStandardLccUpgradeTime(lccId);

		return avgTime;
	}

	/**
	 * Calculates the elapsed time of the entire frumon process.
	 */
	private long _getElapsedFrumonDuration(List<DAEUpdateVO> daeTask) {
		// Sums the recorded durations of all LCCs except those marked NA. DAE entries whose list
		// is null are skipped, and a null daeTask gives 0.
		if (daeTask == null)
			return 0L;

		List<LCCUpgradeInformation> allInfo = new ArrayList<LCCUpgradeInformation>();
		for (DAEUpdateVO daeUpdate : daeTask) {
			List<LCCUpgradeInformation> info = daeUpdate.getAllLccUpgradeInfo();
			if(info != null)
				allInfo.addAll(info);
		}

		long elapsedTime = 0L;
		for (LCCUpgradeInformation lccInfo : allInfo) {
			if (lccInfo.isNa())
				continue;
			elapsedTime += lccInfo.getWholeUpgradeTime();
		}
		return elapsedTime;
	}

}
