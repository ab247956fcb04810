/*
 * Tracks the percentage and estimated remaining time of a disk firmware upgrade run, working from
 * the DFUDisks given at construction. Each call to updateProgress stores the new overall status,
 * takes a fresh count of the remaining, upgrading, completed, failed and qualified disks, then
 * recomputes both values. The percentage depends on its previous value, so during a run it rises
 * by at most one point per update inside a band set by the finished and upgrading disks. Until the
 * first non-null update, the getters return 0 and a null status.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.service;

public class ProgressInfo {
	private int _percentage = 0;
	private long _estimatedTime = 0;
	private DFUDisks _dfuDisks;
	private DFUOverallStatus _overallStatus;
	
	private int _numOfRemainingDisks;
	private int _numOfUpgradingDisks;
	private int _numOfSuccessDisks;
	private int _numOfFailedDisks;
	private int _numOfQualifiedDisks;
	
	/**
	 * Fallback cost per disk in milliseconds, used only before any disk has finished or while no
	 * elapsed time is reported.
	 */
	private static final int ESTIMATED_UPGRAD_TIME_PER_DISK = 300000;// 5 mins
	// The upper limit
	private static final double UPPERLIMIT = 0.95;
	
	public static final int MaxProgressValue = 100;
	
	public ProgressInfo(DFUDisks dfuDisks) {
		_dfuDisks = dfuDisks;
	}
	
	public DFUOverallStatus getOverallStatus() {
		return _overallStatus;
	}

	public void updateProgress(DFUOverallStatus overallStatus) {
		// A null status keeps every previous count, estimate and percentage unchanged.
		if (overallStatus == null)return;
		
		_overallStatus = overallStatus;
		
		_numOfRemainingDisks = _dfuDisks.getRemainingDisks().size();
		_numOfUpgradingDisks = _dfuDisks.getUpgradingDisks().size();
		_numOfSuccessDisks = _dfuDisks.getCompletedDisks().size();
		_numOfFailedDisks = _dfuDisks.getFailedDisks().size();
		_numOfQualifiedDisks = _dfuDisks.getQualifiedDisks().size();
		
		// The estimate is computed first because it reads only the fresh counts. The percentage is
		// computed last because it reads the old _percentage before it is replaced.
		_estimatedTime = _calculateEstimatedTime();
		_percentage = _calculateRealRunPercentage();
	}
	
	private int _calculateEstimatedTime() {
		DFUConstant.DFUOverallStatusType statusType = _overallStatus.getOverallStatus();
		switch(statusType) {
		case IDLE:
		case FAILED:
		case ABORTED:
		case SUCCESS:
			return 0;
		default:
			// Return 0 if there are no qualified disks
			if(_numOfQualifiedDisks == 0) {
				return 0;
			}
			long elapsedTime = _overallStatus.getElapsedTime();
			int totalFinishedDisks = _numOfSuccessDisks+_numOfFailedDisks;
			// Average time per finished disk times the disks still to do. For example, elapsed
			// 600000 with 2 finished, 3 upgrading and 1 remaining gives 600000*4/2 = 1200000.
			// While STOPPING, only the upgrading disks are counted.
			if(elapsedTime!=0 && totalFinishedDisks!=0) {
				if(_overallStatus.getOverallStatus()==DFUConstant.DFUOverallStatusType.STOPPING) {
					return (int)((elapsedTime * _numOfUpgradingDisks)/ totalFinishedDisks);
				}
				else {
					return (int)((elapsedTime*(_numOfUpgradingDisks+_numOfRemainingDisks)/totalFinishedDisks));
				}
			}
			else {
				// No history yet, so fall back to a fixed time per disk
				return ESTIMATED_UPGRAD_TIME_PER_DISK * (_numOfUpgradingDisks+_numOfRemainingDisks);
			}
		}	
	}
	
	private int _calculateRealRunPercentage() {
		int previousPercentage = _percentage;
		DFUConstant.DFUOverallStatusType statusType = _overallStatus.getOverallStatus();
		switch(statusType) {
		case IDLE:
			return 0;
		case SUCCESS:
			return 100;
		default:
			if(_numOfQualifiedDisks == 0) {
				return 0;
			}
			int totalFinishedDisks = _numOfSuccessDisks+_numOfFailedDisks;
			// Lower bound is the finished share. Upper bound is the finished plus upgrading share
			// scaled by 0.95, and the integer division runs before the double multiply. With 10
			// qualified, 4 finished and 2 upgrading, the bounds are 40 and 60*0.95 = 57.
			int lowerLimitValue = totalFinishedDisks*MaxProgressValue/_numOfQualifiedDisks;
			int upperLimitPercentage = (int)((totalFinishedDisks+_numOfUpgradingDisks)*MaxProgressValue/_numOfQualifiedDisks*UPPERLIMIT);
			if(upperLimitPercentage<lowerLimitValue) {
				upperLimitPercentage = lowerLimitValue;
			}
			// With bounds 40 and 57, a previous value of 38 jumps to 40, 45 becomes 46, and 57
			// stays 57. In this branch the value never drops.
			if(previousPercentage < lowerLimitValue) {
				return lowerLimitValue;
			}
			else if(previousPercentage+1 <= upperLimitPercentage) {
				return previousPercentage+1;
			}
			else {
				return previousPercentage;
			}
		}
	}

	public int getProgress() {
		return _percentage;
	}

	public long getEstimatedTime() {
		return _estimatedTime;
	}
	
}
