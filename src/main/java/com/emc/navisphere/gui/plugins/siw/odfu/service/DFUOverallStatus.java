/*
 * Holds one snapshot of the array-wide firmware upgrade state: overall status and completion
 * status, failure code, trial-run and in-progress flags, firmware file name and revision, and
 * several time values. The long-valued setters for the overall status and the completion status
 * keep the raw code and also store the enum that DFUConstant maps it to, and the getters return
 * only the mapped enum. The whole object is handed to status listeners. printInfo writes the times
 * and both statuses to standard output.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.service;

import com.emc.navisphere.gui.plugins.siw.odfu.service.DFUConstant.DFUOverallCompletionStatusType;
import com.emc.navisphere.gui.plugins.siw.odfu.service.DFUConstant.DFUOverallStatusType;

public class DFUOverallStatus {
	//=============================================
	// Private varibale
	//=============================================
	
	private DFUConstant.DFUOverallStatusType _overallStatus; //_stateCode in enum type
	private String _firmwareFileName;
	
	/**
	 * Time values are stored exactly as given; no unit conversion happens in this class.
	 */
	private long _elapsedTime;
	private long _startTime;
	private long _endTime;
	private long _currArrayTime;
	
	// array ODFU property
	private long _stateCode;
	private long _failCode;
	private boolean _isTrialRun;
	private boolean _isInProgress;
	private long _overallCompletionstatusCode;                  //overallCompletionStatus
	private DFUOverallCompletionStatusType _overallCompletionStatus;   //overallCompletionStatus
	private String _firmwareFileRevision;
	
	//=============================================
    // Public Api
    //=============================================
	
	//---------overall completion status-------------
	public void setOverallCompletionStatus(long overallCompletionstatusCode){
		this._overallCompletionstatusCode = overallCompletionstatusCode;
		this.setOverallCompletionStatus(DFUConstant.getOverallCompletionStatusByCode(this._overallCompletionstatusCode));
	}
	public void setOverallCompletionStatus(DFUOverallCompletionStatusType overallCompletionstatus){
	    this._overallCompletionStatus = overallCompletionstatus;
	}
	public DFUOverallCompletionStatusType getOverallCompletionStatus(){
		return this._overallCompletionStatus;
	}
	
	//---------is in progress-------------
	public void setIsInProgress(boolean isInProg){
		this._isInProgress = isInProg;
	}
	public boolean isInProgress(){
		return this._isInProgress;
	}
	
	//---------overall status-------------
	public void setOveralStatus(long stateCode){
	    this._stateCode=stateCode;
        this.setOveralStatus(DFUConstant.getOverallStatusTypeByCode(this._stateCode));
    }
    
    public void setOveralStatus(DFUOverallStatusType state){
        this._overallStatus=state;
    }
    
    public DFUConstant.DFUOverallStatusType getOverallStatus(){
        return this._overallStatus;
    }
    
    public void setFailureCode(long failCode){
        this._failCode=failCode;
    }
    
    public long getFailureCode(){
        return this._failCode;
    }
    
	public void setFirmwareFileName(String firmwareFileName){
		this._firmwareFileName = firmwareFileName;
	}
	
	public void setFirmwareFileRevision(String firmwareFileRevision){
	    this._firmwareFileRevision = firmwareFileRevision;
	}
	
	
	public void setElapsedTime(long elapsedTime){
		this._elapsedTime = elapsedTime;
	}
	public void setCurrentArrayTime(long currTime){
		this._currArrayTime = currTime;
	}
	public void setStartTime(long startTime){
		this._startTime = startTime;
	}
	public void setEndTime(long endTime){
		this._endTime = endTime;
	}
	
	public String getFirmwareFileName(){
		return this._firmwareFileName;
	}
	public String getFirmwareFileRevision(){
	    return _firmwareFileRevision;
	}
	
	public long getElapsedTime(){
		return this._elapsedTime;
	}
	public long getStartTime(){
		return this._startTime;
	}
	public long getEndTime(){
		return this._endTime;
	}
	public long getArrayTime(){
		return this._currArrayTime;
	}
	public boolean isTrialRun(){	
	    return _isTrialRun;
	}
    public void setIsTrialRun(boolean isTrialRun){
        this._isTrialRun = isTrialRun;
    }
	
    /**
     * Writes to standard output rather than the logger, and leaves out the failure code, the flags
     * and the firmware details.
     */
    public void printInfo(){
    	System.out.println("CurrArrayTime : "+this._currArrayTime);
    	System.out.println("Start Time : "+this._startTime);
    	System.out.println("End Time : "+this._endTime);
    	System.out.println("Overall Status : "+this._overallStatus);
    	System.out.println("Completion Status : "+this._overallCompletionStatus);
    }
	
}
