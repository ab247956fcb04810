/*
 * Holds one utilization reading with its timestamp and a validity flag, keeping both utilization
 * values within 0 to 100. PUResultQueue uses only the kernel utilization.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.utilizationcheck;

public class PUSample{
    private long _timeStamp;
    private float _utilization;
    private float _kernelUtilization;
    private boolean _isValid;
    
    public PUSample(float utilization, float kernelUtilization, long timeStamp, boolean isValid ){
        _timeStamp = timeStamp;
        // Clamps to the 0 to 100 range: -5 becomes 0 and 130 becomes 100. NaN fails both tests and
        // is kept unchanged.
        if(utilization < 0)
            _utilization = 0;
        else if(utilization > 100)
            _utilization = 100;
        else
            _utilization = utilization;
        
        if(kernelUtilization < 0)
            _kernelUtilization = 0;
        else if(kernelUtilization > 100)
            _kernelUtilization = 100;
        else
            _kernelUtilization = kernelUtilization;
        // The flag is stored as given; nothing here checks it.
        _isValid = isValid;
    }
    
    public long getTimeStamp(){
        return _timeStamp;
    }
    
    public float getUtilization(){
        return _utilization;
    }
    
    public float getKernelUtilization(){
        return _kernelUtilization;
    }
    
    public boolean isValid(){
        return _isValid;
    }
    
    /**
     * The fields are appended with no separators between one value and the next label.
     */
    public String toString(){
        StringBuffer buffer = new StringBuffer();
        buffer.append("Time:");
        buffer.append(_timeStamp);
        buffer.append("Utilization:");
        buffer.append(_utilization);
        buffer.append("KernelUtilization:");
        buffer.append(_kernelUtilization);
        buffer.append("IsValid:");
        buffer.append(_isValid);
        return buffer.toString();
        
    }
}
