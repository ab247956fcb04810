package com.emc.navisphere.service.svccommon.frumon.service;

import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.service.svccommon.frumon.common.DAEUpdateVO;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusUtil;
import com.emc.navisphere.service.svccommon.frumon.common.LCCUpgradeInformation;

import java.util.Date;
import java.util.List;

public abstract class FrumonPercentageCalculator {
		
	/**
	 * Indexed by work state, with 14 entries. From index 1 on, each entry plus the same entry of
	 * MAX_REMAINING_SECONDS_BY_WORK_STATE sums to 1, e.g. 0.69 + 0.31 at index 6.
	 */
	protected static final double[] MIN_ELAPED_PECENT_BY_WORK_STATE = {0,0,
		0.01, 0.02, 0.03, 0.04, 0.69, 0.7, 0.7, 0.71, 0.71, 0.99, 0.99, 1};
	
	protected static final double[] MAX_REMAINING_SECONDS_BY_WORK_STATE = {0,1.0,0.99,0.98,0.97,0.96,0.31,0.3,0.3,0.29,0.29,0.01,0.01,0};


	protected StorageInformation _storageInformation = null;

	protected long average_time_one_lcc = 0;
	protected long average_time_one_lcc_icm = 0;
	protected long average_time_one_lcc_ee = 0;

	protected FrumonPercentageCalculator(StorageInformation storageInformation){
		_storageInformation = storageInformation;
		// The averages are read once here; later changes in FrumonUpdateStatusUtil do not reach
		// this instance.
		average_time_one_lcc = FrumonUpdateStatusUtil.getAvgTimePerLccInMCR();
		average_time_one_lcc_icm = FrumonUpdateStatusUtil.getAvgTimePerLccICMInMCR();
		average_time_one_lcc_ee = FrumonUpdateStatusUtil.getAvgTimePerLccEEInMCR();
	}
	/**
	 * Return the start time of Frumon Upgrade. 
	 * 
	 * @return The start time of Frumon upgrade.
	 */
	public abstract Date getFrumonUpgradeStartTime( Date frumonCompletionEvent, int spIndex, List<DAEUpdateVO> _daeupdates );
	public abstract long getFrumomEstimatedRemainingTime( Date _currentDate, int spIndex, List<DAEUpdateVO> _daeupdates );
	public abstract long getFrumonElapsedTime( Date frumonUpgradeStart, int spIndex, List<DAEUpdateVO> _daeupdates );

	
    /**
     * Calculate the percentage according to
     * completedSteps and remainintSteps
     *
     * @param completedSteps
     * @param remainingSteps
     * @return percentage
     */
    public static int calcPercentage(long completedSteps, long remainingSteps) {
        // Both zero counts as finished. Integer division truncates, so 2 completed and 1 remaining
        // gives 66.
        int percentage = 0;
        if ((completedSteps == 0) && (remainingSteps == 0)) {
            percentage = 100;  // 100%
        } else {
            percentage = (int) ((completedSteps * 100) / (completedSteps + remainingSteps));
        }
        return percentage;
    }
    
    /**
     * Create a FrumonPercentageCalculator based on the CIMOM version.
     *
     * @param storageInformation
     */
    public static FrumonPercentageCalculator CreateFrumonPercentageCalculator(StorageInformation storageInformation) {
    	// Versions below 7.33.0 are rejected and 7.99.0 or later gets the timestamp-based
    	// calculator. Versions from 7.33.0 up to 7.99.0 get the fixed-duration one.
    	if (JNfxVersionManager.compareCimomVersions(storageInformation.getCimomVersion(),"7.33.0") < 0){ 
    		throw new IllegalArgumentException("Not support for R32 or lower system");
    	}
    	
    	FrumonPercentageCalculator calculator = null;
    	if(JNfxVersionManager.compareCimomVersions(storageInformation.getCimomVersion(),"7.99.0") >= 0) {
    		calculator = new TimeStampBasedFrumonCalculator(storageInformation);
    	}
    	
    	else if (JNfxVersionManager.compareCimomVersions(storageInformation.getCimomVersion(),"7.33.0") >= 0){
    		calculator = new FixedDurationBasedFrumonCalculator(storageInformation);
    	}
    	return calculator;
    }
   

    /**
     * Return the Standard Lcc Upgrade time in MCR
     *
     * @param lccType
     * @return
     */
    public static long getStandardLccUpgradeTime(int lccType) {

        // Any lccType other than -1, 4 or 5 yields 0.
        long unit = 0;
        switch (lccType) {

            case -1:
                unit = FrumonUpdateStatusUtil.getAvgTimePerLccInMCR();
                break;

            case 4:
                unit = FrumonUpdateStatusUtil.getAvgTimePerLccICMInMCR();
                break;
            
            case 5:
                unit = FrumonUpdateStatusUtil.getAvgTimePerLccEEInMCR();
                break;

        }
        return unit;
    }

    /**
     * Return the LCC upgrade elapsed time according to current time.
     *
     * @param lccInfo the LCCUpgradeInformation that contains LCC upgrade time
     * 		  info
     * @param currentTime the current simulated time
     *
     * @return LCC upgrade elapsed time
     */
    public abstract long getLCCElapsedTime(LCCUpgradeInformation lccInfo, Date currentTime);


    /**
     * Return the LCC upgrade remaining time according to current time.
     *
     * @param lccInfo the LCCUpgradeInformation that contains LCC upgrade time info
     * @param currentTime the current simulated time
     *
     * @return LCC upgrade remaining time
     */
    public abstract long getLCCRemainingTime(LCCUpgradeInformation lccInfo, Date currentTime);

}
