package com.emc.navisphere.service.svccommon.appupdate.interfaces;

import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;

/**
 * Marker subtype with no methods of its own. Listeners receive events through the inherited
 * ISVCEventListener contract.
 */
public interface INSTUpdateCheckEventListener extends ISVCEventListener
{

	// This interface defines the classes which listens to the
	// events produced by the NSTAutoUpdate Service.
	// It is used to monitor the Post checks used by the
	// EMC Secure Connection
	// 1. Downloading progressing
	// 2. Checking for update progressing
	// 3. No update available
	// 4. Download Complete
	// 5. Install Complete
}
