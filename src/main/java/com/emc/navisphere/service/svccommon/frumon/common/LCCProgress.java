/*
 * Holds one LCC's progress for display: its phase code, whether a progress bar is shown, elapsed
 * and estimated times, and a button border switched between two shared instances. Phase code and
 * estimated time are fixed at construction, while elapsed time, the progress bar flag and the
 * border can be changed later.
 */
package com.emc.navisphere.service.svccommon.frumon.common;

import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.SoftBevelBorder;

public class LCCProgress {
    private int _phaseCode;
    private boolean _showProgressBar;
    private long _elapsedTime;
    private long _estimatedTime;
    
    /**
     * Every new instance starts with the raised border.
     */
    private Border _buttonBorder = LCCProgress.RAISED_BORDER;
    
    /**
     * These two Border objects are shared by all instances, and isButtonBorderLowered compares by
     * identity, so the border must only be changed through the two setters below.
     */
    public static final Border RAISED_BORDER = new BevelBorder(BevelBorder.RAISED);
    public static final Border LOWED_BORDER = new SoftBevelBorder(SoftBevelBorder.LOWERED);
    
    /**
     * Constructor
     * @param phaseCode int, LCC phase
     * @param showProgressBar boolean, to control showing the progress or not
     * @param elapsedTime long, elapsed time
     * @param estimatedTime long, estimated time
     */
    public LCCProgress(int phaseCode, boolean showProgressBar, long elapsedTime, long estimatedTime) {
        this._phaseCode = phaseCode;
        this._showProgressBar = showProgressBar;
        
        this._elapsedTime = elapsedTime;
        this._estimatedTime = estimatedTime;
    }

    /**
     * @return the phaseCode
     */
    public int getPhaseCode() {
        return _phaseCode;
    }

    /**
     * @return the showProgressBar
     */
    public boolean showProgressBar() {
        return _showProgressBar;
    }

    /**
     * @return the elapsedTime
     */
    public long getElapsedTime() {
        return _elapsedTime;
    }

    /**
     * @return the estimatedTime
     */
    public long getEstimatedTime() {
        return _estimatedTime;
    }

    /**
     * @return the buttonBorder
     */
    public Border getButtonBorder() {
        return _buttonBorder;
    }
    
    public void setButtonBorderRaised() {
        this._buttonBorder = LCCProgress.RAISED_BORDER;
    }
    
    public void setButtonBorderLowered() {
        this._buttonBorder = LCCProgress.LOWED_BORDER;
    }
    
    /**
     * Returns false for the raised border, which is also the default state.
     */
    public boolean isButtonBorderLowered() {
        return this._buttonBorder == LCCProgress.LOWED_BORDER;
    }

    public void setElapsedTime(long elapsedTime) {
        this._elapsedTime = elapsedTime;
    }
    
    public void setShowProgressBar(boolean showProgressBar) {
        this._showProgressBar = showProgressBar;
    }
}
