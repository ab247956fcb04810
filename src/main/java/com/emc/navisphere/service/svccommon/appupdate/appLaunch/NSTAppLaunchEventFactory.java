/*
 * Builds the app-launch event for a requested update state, handing every event the same
 * AppLaunchResources given to the constructor. The operating-system check runs before the type is
 * looked at, so on an unsupported system every request yields an invalid-operating-system event.
 * Otherwise each listed type maps to one event class, and any other type returns null.
 */
package com.emc.navisphere.service.svccommon.appupdate.appLaunch;

import com.emc.navisphere.service.svccommon.appupdate.NSTUpdateEvent;
import com.emc.navisphere.service.svccommon.appupdate.NSTUpdateUtil;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.INSTUpdateEventFactory;

public class NSTAppLaunchEventFactory implements INSTUpdateEventFactory {
    private AppLaunchResources _appResources = null;

    public NSTAppLaunchEventFactory(AppLaunchResources resources) {
        _appResources = resources;
    }

    public NSTUpdateEvent getEvent(NSTUpdateEventType eventType) {
        // 1. Check os supported
        if (!NSTUpdateUtil.isOsSupported(_appResources.getLaunchParams()
                .getOsSupported())) {
            return new InvalidOperatingSystemEvent(_appResources);
        }

        switch (eventType) {
        case INITIAL_EVENT_STATE:
        // Initial state and checking for an update fall through to the same connectivity-check
        // event.
        case CHECKING_FOR_UPDATE:
            return new CheckConnectivityEvent(_appResources);
        case PERFORM_TIDYUP:
            return new PerformTidyupEvent(_appResources);
        case NO_INTERNET_CONNECTIVITY:
            return new NoInternetConnectivityEvent(_appResources);
        case EMC_CONNECTION_FAILURE:
            return new EMCConnectionFailureEvent(_appResources);
        case INVALID_OPERATING_SYSTEM:
            return new InvalidOperatingSystemEvent(_appResources);

        case NO_DISKSPACE_AVAILABLE:
            return new NoDiskSpaceAvailableEvent(_appResources);
        case UPDATE_AVAILABLE_FOR_DOWNLOAD:
            return new DownloadAndInstallEvent(_appResources);
        case DOWNLOADING_UPDATE:
            return new DownloadingUpdateEvent(_appResources);
        case DOWNLOAD_IN_PROGRESS:
            return new DownloadInProgressEvent(_appResources);
        case DOWNLOAD_FAILED:
            return new DownloadUnsuccessfulEvent(_appResources);

        case UPDATE_AVAILABLE_FOR_INSTALL:
            // An update ready to install is shown as a completed download.
            return new DownloadCompleteEvent(_appResources);
        case INVALID_FILE:
            return new InvalidChecksumEvent(_appResources);
        default:
            // Types not listed above give null, so callers must check the result.
            return null;
        }

    }

    /**
     * NSTLaunchDialog's no-argument constructor reads this through the service's current factory
     * and casts it to AppLaunchResources.
     */
    public AppLaunchResources getAppResources() {
        return _appResources;
    }

}
