/*
 * Stands in when no subsystem or scope is available, returning fixed values without touching the
 * event.
 */
package com.emc.navisphere.gui.plugins.utilities.eventlog;

import com.emc.navisphere.gui.plugins.utilities.Nullable;
import com.emc.navisphere.gui.wrappers.JEM_Event;

public class NullEventLogEntryDecoder extends EventLogEntryDecoder implements Nullable {

	public long getExtendedCode(JEM_Event jemEvent) {
		// 0 here, while the other decoders use -1 for an extended code they cannot read.
		return 0;
	}
	public long getBusId(JEM_Event jemEvent) {
		return -1;
	}
	public String getDeviceAsString(JEM_Event jemEvent) {
		return "";
	}

} // end class NullEventLogEntryDecoder
