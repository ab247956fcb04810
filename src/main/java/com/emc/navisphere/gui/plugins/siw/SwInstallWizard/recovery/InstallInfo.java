/*
 * Records a bundle install so it can be resumed: the bundle name, the expected part count, the
 * last change time, whether the user was notified, and one PartInstall entry per part. Progress is
 * the entry count against getNumOfParts.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.recovery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class InstallInfo {
    private String _bundleName = null;
    private int _numOfParts = 0;
    private Date _lastModifiedTime = null;
    private boolean _hasNotified = false;

    /**
     * Starts empty; the full constructor replaces it with the caller's list itself, so adds here
     * also change that list, and a null list makes the list methods throw NullPointerException.
     */
    List<PartInstall> _partInstallation = new ArrayList<PartInstall>();

    /**
     * Constructor.
     * @param bundleName The bundle name.
     * @param partInstallation The install info for each part.
     */
    public InstallInfo(String bundleName, int numOfParts, Date lastModifiedTime ,boolean hasNotified, List<PartInstall> partInstallation) {
        _bundleName = bundleName;
        _numOfParts = numOfParts;
        _lastModifiedTime = lastModifiedTime;
        _hasNotified = hasNotified;
        _partInstallation = partInstallation;
    }

    /**
     * Leaves the empty list and default fields for the setters to fill in.
     */
    public InstallInfo() {
    	
    }
        
	public void setHasNotified(boolean hasNotified) {
		_hasNotified = hasNotified;
	}

	public boolean hasNotified() {
		return _hasNotified;
	}
    
	public void addPartInstallInfo(PartInstall partInstall){
		_partInstallation.add(partInstall);
	}

    /**
     * Counts every entry, whether completed or not.
     */
    public int getNumOfInstalled(){
        return _partInstallation.size();
    }
    
    /**
     * A read-only view that shows later adds; changing it throws UnsupportedOperationException.
     */
    public List<PartInstall> getPartsInstall(){
        return Collections.unmodifiableList(_partInstallation);
    }
    
    public void setBundleName(String bundleName){
    	_bundleName = bundleName;
    }
    
    public String getBundleName(){
        return _bundleName;
    }

    public void setNumOfParts(int numOfParts){
    	_numOfParts = numOfParts;
    }
    
    public int getNumOfParts(){
        return _numOfParts;
    }

    public void clearPartInstallList(){
        _partInstallation.clear();
    }
    
    public void setLastModifyTime(Date lastModifiedTime){
    	_lastModifiedTime = lastModifiedTime;
    }
    
    public Date getLastModifyTime(){
    	return _lastModifiedTime;
    }
}
