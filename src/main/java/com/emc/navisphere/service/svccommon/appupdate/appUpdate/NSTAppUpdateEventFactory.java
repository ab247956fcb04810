/*
 * Maps each update event type to a new event object built from one shared AppUpdateResources,
 * checking first whether the OS is supported. On an unsupported OS, every request yields the
 * connection-failure event whatever type was asked for. The initial-state and should-remind cases
 * also compute the days since the last update check and pass them to their events. A new event is
 * created on every call; only the resources object is kept between calls.
 */
package com.emc.navisphere.service.svccommon.appupdate.appUpdate;

import com.emc.navisphere.service.svccommon.appupdate.NSTUpdateEvent;
import com.emc.navisphere.service.svccommon.appupdate.NSTUpdateUtil;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.INSTUpdateEventFactory;

public class NSTAppUpdateEventFactory
implements INSTUpdateEventFactory
{
	// cached app resources
	private AppUpdateResources _appResources = null;
    
    //========================================================
    // constructor: NSTAppUpdateEventFactory
    //--------------------------------------------------------
    public NSTAppUpdateEventFactory(AppUpdateResources appResources)
    {
    	// Stored by reference; every event built here and every getAppResources caller share this
    	// one instance.
    	_appResources = appResources;
    }
    
    //========================================================
    // method: getEvent
    //--------------------------------------------------------
    @Override
    public NSTUpdateEvent getEvent(NSTUpdateEventType eventType)
    {
        NSTUpdateEvent event = null;
        // The OS check runs on every call, before the requested type is considered.
        boolean osSupported = NSTUpdateUtil.isOsSupported(
            _appResources.getLaunchParams().getOsSupported());
        
        if (osSupported)
        {
        	// Declared outside the switch so that both day-count cases can assign it.
        	int elaspedDays;
        	
            switch (eventType)
            {
            case CHECKING_FOR_UPDATE:
                event = new UpdateCheckingEvent(_appResources);
                break;
                
            case DOWNLOADING_UPDATE:
                event = new UpdateDownloadingEvent(_appResources);
                break;
                
            case DOWNLOAD_FAILED:
                event = new UpdateDownloadFailedEvent(_appResources);
                break;
                
            case INITIAL_EVENT_STATE:
                // The initial state maps to the should-not-remind event, which also receives the
                // elapsed-day count.
                elaspedDays = _getElapsedDaysSinceLastCheck();
                event = new ShouldNotRemindEvent(_appResources, elaspedDays);
                break;
                
            case NO_UPDATE_AVAILABLE:
                event = new UpdateNotAvailEvent(_appResources);
                break;
                
            case UPDATE_AVAILABLE_FOR_DOWNLOAD:
                event = new UpdateAvailForDownloadEvent(_appResources);
                break;
                
            case UPDATE_AVAILABLE_FOR_INSTALL:
                event = new UpdateAvailForInstallEvent(_appResources);
                break;

            case SHOULD_REMIND:
                // The day count is computed again for each event rather than reused from an
                // earlier call.
                elaspedDays = _getElapsedDaysSinceLastCheck();
                event = new ShouldRemindEvent(_appResources, elaspedDays);
                break;
                
            case NO_DISKSPACE_AVAILABLE:
                event = new NoDiskSpaceAvailableEvent(_appResources);
                break;

            case INVALID_FILE:
                event = new InvalidChecksumEvent(_appResources);
                break;

            // Any type without its own case falls through to the connection-failure event.
            default:
                event = new EMCConnectionFailureEvent(_appResources);
                break;
            }
        }
        else
        {
        	// Same result as the default branch, whatever eventType was requested.
        	event =  new EMCConnectionFailureEvent(_appResources);
        }
        
        // Never null, because every branch above assigns an event.
        return event;
    }
    
    //========================================================
    // method: getAppResources
    //--------------------------------------------------------
    @Override
    public AppUpdateResources getAppResources()
    {
    	return _appResources;
    }
    
    //========================================================
    // method: _getElapsedDaysSinceLastCheck
    //--------------------------------------------------------
    private int _getElapsedDaysSinceLastCheck()
    {           	
    	// Delegates to the shared utility, so the value reflects the last check recorded there
    	// when this is called.
    	return NSTUpdateUtil.getElapsedDaysSinceLastCheck();
    }
}
