/*
 * Estimates LCC and overall upgrade timings as fixed fractions of a standard per-LCC upgrade time.
 * Per-LCC elapsed and remaining times depend on the LCC's phase and, in phase 4, on its work state
 * through FIXED_REMAINING_RATIO_BY_WORK_STATE. The overall methods sum these across every DAE's
 * LCCs, and the start time is the current time minus the summed elapsed time.
 */
package com.emc.navisphere.service.svccommon.frumon.service;

import com.emc.navisphere.service.svccommon.frumon.common.DAEUpdateVO;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusUtil;
import com.emc.navisphere.service.svccommon.frumon.common.LCCUpgradeInformation;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class FixedDurationBasedFrumonCalculator extends FrumonPercentageCalculator{

	public FixedDurationBasedFrumonCalculator(StorageInformation storageInfo){
		super(storageInfo);
	}
	
	
	/**
	 * While the LCC is activating, the elapsed part of the standard LCC upgrade
	 * time is derived from the fixed remaining ratio of its current work state.
	 */
	@Override
	public long getLCCElapsedTime(LCCUpgradeInformation lccInfo, Date currTime) {
		// Stays -1 for an unrecognized phase, which the summing callers skip.
		long elapsedTime = -1L;		
		long lccUpgTime = getStandardLccUpgradeTime(lccInfo.getLccId());

		switch (lccInfo.convertToPhaseStatus()) {

		case 1:
		case 3:
			elapsedTime = 0;
			break;
		case 2:
			elapsedTime = 0L;
			break;

		case 4:			
			// Elapsed time is the standard time times one minus the remaining ratio; work state 1
			// gives 0 and work state 12 gives the full standard time.
			elapsedTime = (long) (lccUpgTime * (1.0 - FIXED_REMAINING_RATIO_BY_WORK_STATE[(int) lccInfo.getWorkState()]));
			break;
		case 5:
			elapsedTime=lccUpgTime;
			break;
			
		case 6:
			// Phase 6 counts as half done and phase 7 as 71 percent done.
			elapsedTime = lccUpgTime/2L;
			break;
		case 7:
			elapsedTime=(long) (lccUpgTime*0.71);
			break;
		default:
			FrumonUpdateStatusUtil.FrumonLog.ERROR("Unrecognized LCC overall phase " + lccInfo.convertToPhaseStatus() , "FixedDurationBasedFrumonCalculator.getLCCElapsedTime()");
			break;

		}

		return elapsedTime;
	
	}

	@Override
	public long getLCCRemainingTime(LCCUpgradeInformation lccInfo, Date currTime) {
		
		// Unrecognized phases are logged and give 0.
		long remainingTime = 0;
		switch (lccInfo.convertToPhaseStatus()) {
		case 2:
		case 5:
		case 6:
		case 7:
			remainingTime = 0;
			break;		
		case 1:
		case 3:
			remainingTime = getStandardLccUpgradeTime(lccInfo.getLccId());
			break;
			
		case 4:						
			// Work states index a 14-entry table, so only 0 to 13 are valid. For example, work
			// state 2 leaves 99 percent, so a 100000 ms standard time gives about 99000 ms.
			remainingTime = (long)(getStandardLccUpgradeTime(lccInfo.getLccId())*FIXED_REMAINING_RATIO_BY_WORK_STATE[(int) lccInfo.getWorkState()]);			
			break;						
		
		default:
			FrumonUpdateStatusUtil.FrumonLog.ERROR("Unrecognized LCC overall phase " + lccInfo.convertToPhaseStatus() , "FixedDurationBasedFrumonCalculator.getLCCRemainingTime()");
		}
		
				
		return remainingTime;
	}

	
	@Override
	public  long getFrumomEstimatedRemainingTime(Date currTime, int frumonOverallStatus,
			List<DAEUpdateVO> daeVOList) {
		// Status 1 or 2 sums remaining time over all LCCs: an upgrading LCC adds its computed
		// remaining time if it is not negative, a waiting LCC adds a full standard time, and
		// others add nothing. Statuses 3 to 5 give 0 and any other gives -1.
		long estimatedTime = -1L;

		switch (frumonOverallStatus) {
		case 1:
		case 2:
			estimatedTime = 0L;

			List lccInfoList = new ArrayList();
			for (Iterator it = daeVOList.iterator(); it.hasNext();) {
				DAEUpdateVO daeUpdateVO = (DAEUpdateVO) it.next();
				// DAEs without LCC information are skipped.
				if (daeUpdateVO.getAllLccUpgradeInfo() == null)
					continue;
				lccInfoList.addAll(daeUpdateVO.getAllLccUpgradeInfo());
			}

			for (Iterator it = lccInfoList.iterator(); it.hasNext();) {
				LCCUpgradeInformation lccInfo = (LCCUpgradeInformation) it
						.next();
				if (lccInfo.isUpgrading()) {
					long lccRemainingTime = getLCCRemainingTime(lccInfo,
							currTime);
					if (lccRemainingTime >= 0) {
						estimatedTime += lccRemainingTime;
					}
				} else if (lccInfo.isWaiting()) {
					long perLccUpgradationTime = getStandardLccUpgradeTime(lccInfo
							.getLccId());
					estimatedTime += perLccUpgradationTime;
				}
			}

			break;
		case 3:
		case 4:
		case 5:
			estimatedTime = 0L;
			break;
		default:
			FrumonUpdateStatusUtil.FrumonLog.ERROR("Unrecognized LCC overall phase " + frumonOverallStatus , "FixedDurationBasedFrumonCalculator.getFrumomEstimatedRemainingTime()");
			break;
		}

		return estimatedTime;
	}

	@Override
	public long getFrumonElapsedTime(Date currTime, int frumonOverallStatus,
			List<DAEUpdateVO> daeVOList) {
		// Status 1 to 3 sums the non-negative elapsed time of every LCC; 4 and 5 give 0; any other
		// status stays -1.
		long elapsedTime = -1L;

		long tmpLccElapsedTime;

		List lccInfoList;
		switch (frumonOverallStatus) {
		case 1:
		case 2:
		case 3:

			elapsedTime = 0L;
			for (Iterator it = daeVOList.iterator(); it.hasNext();) {
				lccInfoList = ((DAEUpdateVO) it.next()).getAllLccUpgradeInfo();
				if (lccInfoList == null)
					continue;

				for (Iterator it2 = lccInfoList.iterator(); it2.hasNext();) {
					LCCUpgradeInformation lccInfo = (LCCUpgradeInformation) it2
							.next();
					tmpLccElapsedTime = getLCCElapsedTime(lccInfo, currTime);
					if (tmpLccElapsedTime >= 0) {
						elapsedTime += tmpLccElapsedTime;
					}
				}
			}
			break;
		case 4:
		case 5:
			elapsedTime = 0L;
			break;
		default:
			FrumonUpdateStatusUtil.FrumonLog.ERROR("Unrecognized LCC overall phase " + frumonOverallStatus , "FixedDurationBasedFrumonCalculator.getFrumonElapsedTime()");
			break;
		}
		return elapsedTime;
	}

	@Override
	public Date getFrumonUpgradeStartTime(Date currentTime,
			int frumonOveralStatus, List<DAEUpdateVO> daeURList) {
		if (daeURList == null)
			return null;

		long frumonElapsedTime = getFrumonElapsedTime(currentTime, frumonOveralStatus, daeURList);
		// Also covers -1 from an unrecognized status. Otherwise an elapsed sum of 600000 ms places
		// the start ten minutes before the current time.
		if(frumonElapsedTime<=0)// there may be 0 if the overlall elapsed time is 0
			return null;
		
		Date frumonUpgradeStartTime = new Date(currentTime.getTime() - frumonElapsedTime);
		return frumonUpgradeStartTime;
	}
	
	
	/*
	 * Fraction of the standard LCC upgrade time still remaining, indexed by the
	 * LCC work state.
	 */
	protected static final double[] FIXED_REMAINING_RATIO_BY_WORK_STATE = { 0,
		1, 99.0 / 100.0, 98.0 / 100.0, 97.0 / 100.0, 0.645, 0.32, 0.315, 0.31,
		0.30,0.155,0.01,0,0};

}
