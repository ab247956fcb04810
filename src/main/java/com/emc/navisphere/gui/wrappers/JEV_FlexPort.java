package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Extends the generated wrapper with a version-gated reading of the supported SFP speeds.
 */
public class JEV_FlexPort extends JEV_FlexPortAuto
{

    private static long[] result = null;

    public JEV_FlexPort(INaviObject object)
    {
	super(object);
    }

    public JEV_FlexPort(INaviObject object, boolean withAssociation)
    {
	super(object, withAssociation);
    }

    public JEV_FlexPort(INaviObject object, String[] properties)
    {
	super(object, properties);
    }

    public JEV_FlexPort(INaviObject object, boolean withAssociation,
			String[] properties)
    {
	super(object, withAssociation, properties);
    }


    /**
     * Retrieves the supported SFP speeds from CIM when the CIMOM
     * version is at least 6.29.0.
     * @param naviObject object used for the CIMOM version check
     * @return  Returns array of supported SFP speeds.
     */

    public long[] SupportedSFPSpeeds(INaviObject naviObject) throws Exception
    {
        // default when the CIMOM cannot report SFP speeds
        long[] result = new long[] { 65535L };
	// The version check uses the naviObject argument, not this wrapper's own object. An exception
	// from the check itself is not caught here.
	if (JNfxVersionManager.getInstance()
	                      .IsCimomAtLeastVersion(naviObject, "6.29.0")) {
	    try {
		// If this call fails, the error is logged and the default array is returned instead, so
		// callers see no exception.
		result = super.SupportedSFPSpeeds();
	    } catch (Exception e) {
		JNfxLog.ERROR(e.toString(),"JEV_FlexPort::SupportedSFPSpeeds");
	    }
	}

	return result;
    }

}
