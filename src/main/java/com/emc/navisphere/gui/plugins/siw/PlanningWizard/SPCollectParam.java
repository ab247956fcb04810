/*
 * Describes one SP collect request: its kind, whether it needs monitoring, a timeout in seconds
 * and a list of named input parameters. The constructor is private, so instances come only from
 * the static factories; each fixes the timeout and monitor flag for its kind and fills the
 * parameter list, which callers then read through the getters.
 */
package com.emc.navisphere.gui.plugins.siw.PlanningWizard;

import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;

import java.util.Date;

public class SPCollectParam {
	
	/**
	 * All values are seconds; 900 and 15*60 are equal, so collecting on the array and collecting
	 * plus downloading share a fifteen-minute limit.
	 */
	private static final long COLLECT_ONARRAY_TIMEOUT = 900;  // in second
	private static final long CHECK_RECENT_SPCOLLECT_TIMEOUT = 5*60;  // in second
	private static final long COLLECT_AND_DOWNLOAD_TIMEOUT = 15*60;  // in second
	private static final long DOWNLOAD_FROM_ARRAY_TIMEOUT = 10*60;  // in second
	
	public static enum SPCollectType {
		COLLECT_ONARRAY,
		CHECK_RECENT,
		DOWNLOAD_ONLY,
		COLLECT_DOWNLOAD
	}
	
	private boolean _needMonitor = false;
	private long _timeoutVal;
    private ParamArrayList _inputParam = new ParamArrayList();
    private SPCollectType _type = null;
    /**
     * Only the check-recent request turns this off; every other kind leaves it true.
     */
    private boolean _internalTimerProgressNotify = true;

	private SPCollectParam(SPCollectType type, boolean needMonitor, long timeOutInSec)
    {
        this._needMonitor = needMonitor;
        this._timeoutVal = timeOutInSec;
        this._type = type;
    }
	
	public static SPCollectParam createCollectOnArrayParam()
	{
		SPCollectParam p = new SPCollectParam(SPCollectType.COLLECT_ONARRAY, false, 
				COLLECT_ONARRAY_TIMEOUT);
		p._inputParam.add(new Param("spCollect", true));
		return p;
	}

	public static SPCollectParam createCheckRecentParam()
	{
	    SPCollectParam p = new SPCollectParam(SPCollectType.CHECK_RECENT, true, 
	    		CHECK_RECENT_SPCOLLECT_TIMEOUT);
	    p._inputParam.add(new Param("RecentSPCollectCheck", true));
	    p._internalTimerProgressNotify = false;
	    return p;
	}

	/**
	 * Unlike the other factories, this adds no input parameters, so getInputParam returns an empty
	 * list for this kind.
	 */
	public static SPCollectParam createCollectAndDownloadParam()
	{
	    return new SPCollectParam(SPCollectType.COLLECT_DOWNLOAD, true, 
	    		COLLECT_AND_DOWNLOAD_TIMEOUT);
	}

	/**
	 * Adds the download flag, then the SP A time and the SP B time under separate parameter names.
	 */
	public static SPCollectParam createDownloadRecentParam(Date spaDate, Date spbDate)
	{
		SPCollectParam p = new SPCollectParam(SPCollectType.DOWNLOAD_ONLY, true,
	    				DOWNLOAD_FROM_ARRAY_TIMEOUT);
	    p._inputParam.add(new Param("DownloadSPCollectCheck", true));
	    p._inputParam.add(new Param("RecentSPASPCollectTime", spaDate));
	    p._inputParam.add(new Param("RecentSPBSPCollectTime", spbDate));
	    return p;
	}

    public long getTimeoutValueInSec()
    {
    	return _timeoutVal;
    }
    
    
    public boolean needMonitor()
    {
    	return _needMonitor;
    }	

    /**
     * Returns the field itself rather than a copy, so changes the caller makes alter this request.
     */
    public ParamArrayList getInputParam()
    {
    	return _inputParam;
    }	

    public SPCollectParam.SPCollectType getType()
    {
    	return _type;
    }
    
    public boolean needInternalTimerProgressNotify()
    {
    	return _internalTimerProgressNotify;
    }
}
