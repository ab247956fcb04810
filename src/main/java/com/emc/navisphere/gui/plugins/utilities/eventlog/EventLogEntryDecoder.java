/*
 * Picks the decoder that pulls an extended status code, a bus number and a device location string
 * out of an event log entry. The subsystem-based factory returns the no-op decoder when it has no
 * subsystem or backing object. Otherwise it reads IsMCRSupported only when the version manager
 * reports a CIMOM of at least the Rockies version, and treats a failed read as supported. The
 * scope-based factory resolves the block scope and builds a subsystem wrapper that fetches just
 * IsMCRSupported, then delegates. The flag then selects the text-parsing MCR decoder or the
 * property-reading Flare decoder.
 */
package com.emc.navisphere.gui.plugins.utilities.eventlog;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.wrappers.JEM_Event;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.services.scopeservice.IFxScope;

public abstract class EventLogEntryDecoder {

	protected EventLogEntryDecoder() {
		super();
	}
	
    public abstract long getExtendedCode(JEM_Event event);
    public abstract long getBusId(JEM_Event event);
    public abstract String getDeviceAsString(JEM_Event event);
    
    public static EventLogEntryDecoder createExtendedCodeDecoder(JEV_Subsystem jevSubsystem)
    {
		// Defaults to false, so an older CIMOM always gets the Flare decoder.
		boolean isMCRSupported = false;

		if (jevSubsystem == null || jevSubsystem.getNaviObject() == null) {
			return new NullEventLogEntryDecoder();
		}
		
		//the supported property is only read from a Rockies or later CIMOM
		if (JNfxVersionManager.getInstance().IsCimomAtLeastRockiesVersion(jevSubsystem.getNaviObject())){
			try {
				isMCRSupported = jevSubsystem.IsMCRSupported();
			} catch (Exception e) {
				FxCoreLogManager.getCoreLogger(EventLogEntryDecoder.class).warning(
						"Cannnot read property JEV_Subsystem.IsMCRSupported. Assuming it's true"); 
				// A failed read chooses the MCR decoder rather than falling back to Flare.
				isMCRSupported = true;
			}
		}
		FxCoreLogManager.getCoreLogger(EventLogEntryDecoder.class).debug("isMCRSupported=" + isMCRSupported);
        return _createConcreteDecoder(isMCRSupported);
    }
    
    public static EventLogEntryDecoder createExtendedCodeDecoder(IFxScope fxScope)
    {
        NaviScope naviScope = ScopeUtility.getBlockScope(fxScope);
        if (naviScope == null) {
            return new NullEventLogEntryDecoder();
        }
        JEV_Subsystem jevSubsystem = JEV_SubsystemFactory.Create(
            naviScope.getBaseObject(),
            new String[]{"IsMCRSupported"}
        );
        return EventLogEntryDecoder.createExtendedCodeDecoder(jevSubsystem);
    }
    
    private static EventLogEntryDecoder _createConcreteDecoder(boolean isMCRSupported)
    {
        // true parses values out of the event text, false reads them from event properties.
        return isMCRSupported ? (EventLogEntryDecoder)new MCREventLogEntryDecoder()
                              : (EventLogEntryDecoder)new FlareEventLogEntryDecoder();
    }

} // end class EventLogEntryDecoder
