/*
 * One part's entry in an InstallInfo list: its id, its install time as text, and whether it
 * completed. Every field can be changed through a setter.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.recovery;

public class PartInstall {
     
    private String _partId;
    /**
     * Kept as text; nothing here parses or checks its format.
     */
    private String _installTime;
    private boolean _isCompleted;

    public PartInstall(String id, String time, boolean isCompleted){
        _partId = id;
        _installTime = time; 
        _isCompleted = isCompleted;
    }
    
    public void setPartId(String id){
        _partId  = id;
    }
    
    public String getPartId(){
        return _partId;
    }
    
    public void setInstallTime(String time){
        _installTime = time;
    }
    
    public String getInstallTime(){
        return _installTime;
    }
    
    public void setIsCompleted(boolean completed){
        _isCompleted = completed;
    }
    
    public boolean isPartInstallCompleted(){
        return _isCompleted;
    }    
}
