/*
 * Holds one paired reading, the kernel utilization of SPA and SPB, with a weighted average that
 * PUResultQueue stores after it has weighed its whole window.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.utilizationcheck;

public class PUResult {
    private float _utiliztionSPA;
    private float _utiliztionSPB;
    private float _utiliztionAverage;
    private boolean _isAverageAvailable;
     
    public PUResult(float utiliztionSPA, float utiliztionSPB){
        _utiliztionSPA = utiliztionSPA;
        _utiliztionSPB = utiliztionSPB;
        // The average stays 0 and is marked unavailable until setUtilizationAverage is called.
        _isAverageAvailable = false;
        _utiliztionAverage = 0;
    }
    
    public float getUtilizationSPA(){
        return _utiliztionSPA;
    }
    
    public float getUtilizationSPB(){
        return _utiliztionSPB;
    }
    
    /**
     * The value is stored as given, and the flag that toString reports is set.
     */
    public void setUtilizationAverage(float uitlization){
        _utiliztionAverage = uitlization;
        _isAverageAvailable = true;
    }
    
    /**
     * Returns 0 until an average has been set; only toString shows whether it has been set.
     */
    public float getUtilizationAverage(){        
        return _utiliztionAverage;
    }
    
    public String toString(){
        StringBuffer buffer = new StringBuffer();
        buffer.append("SPA:"); buffer.append(_utiliztionSPA); buffer.append("\t");
        buffer.append("SPB");  buffer.append(_utiliztionSPB); buffer.append("\t");
        buffer.append("Average:"); buffer.append(_utiliztionAverage); buffer.append("\t");
        buffer.append("IsAvailable:"); buffer.append(_isAverageAvailable);
        return buffer.toString();
    }
}
