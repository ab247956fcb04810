package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.navisphere.gui.common.base.JNfxPlugin;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.interfaces.INfxPlugin;

/**
 * Startup plugin for Event Monitor; holds the cimom Event Monitor is
 * targeted at.
 */
public class EventMonitorStartup extends JNfxPlugin
{
	/**
	 * Static, so one instance is shared by every caller of getInstance; it is created on the first
	 * call.
	 */
	private static EventMonitorStartup _instance = null;	
	private boolean _bInit = false;
    private JNfxResourceManager _rscMgr =
            new JNfxResourceManager("EventMonitorRsc");
    /**
     * Static and shared by all instances; it stays null until setEventMonitorTargetCimom is
     * called.
     */
    private static String _eventMonitorTargetCimom = null;
    private static boolean _hasDisplayedOfflineMsg = false;
	
	public EventMonitorStartup()
	{
	}

    public INfxPlugin getInstance()
    {
	    if (_instance == null)
	    {
		    _instance = new EventMonitorStartup();
	    }

	    return _instance;
    }	

    /**
     * Performs the plugin's global initialization once; offers the cimom
     * selection when the local cimom is older than 6.2.0 and no target
     * cimom has been set.
     */
    public void initialize()
    {
        // _bInit is per object, so the body runs once for each instance and later calls return at
        // once.
        if(!_bInit)
        {
            // This is set before the dialog appears, so a repeated call does not offer the
            // selection again, even if the user declined.
            _bInit = true;
            EmUtil emUtil = new EmUtil();
            if(!emUtil.IsLocalCimomAtLeast("6.2.0"))
            {
                if(!emUtil.getInitTargetCimom())
                {
                    int result  =
                        JNfxMessageBox.showConfirmationMessage2
                            (_rscMgr.getString("WARNING_MSG_LIMITED_OPERATION"),
                            _rscMgr.getString("TITLE_LIMITED_OPERATION_WARNING"));
                    //16 is the confirming answer of the message box
                    if(result == 16)
                    {
                        emUtil.displayCimomSelection();
                    }
                }
            }
        }

    }

    /**
     * Releases global resources of the plugin; there are none to release.
     */
    public void uninitialize()
    {
    } 

    /**
     * Use to obtain which cimom Event Monitor is targeted at
     */
    public static String getEventMonitorTargetCimom()
    {
        return _eventMonitorTargetCimom;
    }

    /**
     * Use to set which cimom Event Monitor is targeted at
     */
    public static void setEventMonitorTargetCimom(String targetIpAddr)
    {
        _eventMonitorTargetCimom = targetIpAddr;
        // A new target clears the flag, so the offline message can be shown once more for the new
        // cimom.
        _hasDisplayedOfflineMsg = false;
    }

    /**
     * Use to get whether cimom offline msg is displayed
     */
    public static boolean getHasDisplayedOfflineMsg()
    {
        return _hasDisplayedOfflineMsg;
    }

    /**
     * Use to set whether cimom offline msg is displayed
     */
    public static void setHasDisplayedOfflineMsg(boolean bDisplayed)
    {
        _hasDisplayedOfflineMsg = bDisplayed;
    }
}
