/*
 * Adds to the LUN compression feature wrapper a localized status string, chosen by whether the
 * feature is paused.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.utilities.i18n.FxResourceBundle;

public class JNavi_LUNCompressionFeature extends JNavi_LUNCompressionFeatureAuto 
{
public JNavi_LUNCompressionFeature (INaviObject naviobject)
{
super(naviobject);
} // End Konstruktor

public JNavi_LUNCompressionFeature(INaviObject naviobject, boolean flag)
{
super(naviobject, flag);
} // End Konstruktor

public JNavi_LUNCompressionFeature(INaviObject naviobject, String[] as)
{
super(naviobject, as);
} // End Konstruktor

public JNavi_LUNCompressionFeature(INaviObject naviobject, boolean flag, String[] as)
{
super(naviobject, flag, as);
} // End Konstruktor

public String getStatusAsString() throws Exception
{
	// The bundle is loaded before IsFeaturePaused is queried.
	FxResourceBundle cResource = FxResourceBundle.getBundle("com.emc.navisphere.gui.plugins.compression.resources.compression");
	String cStatus = null;
	boolean isPaused = false;
	try {
		isPaused = IsFeaturePaused();	}
	catch(Exception ex) {
		throw ex;
	}
	// A paused feature maps to COMPRESSION_FEATURE_PAUSED and any other state maps to
	// COMPRESSION_FEATURE_ON. If IsFeaturePaused throws, the exception propagates and no string is
	// returned.
	if(isPaused)
		cStatus = cResource.getString("COMPRESSION_FEATURE_PAUSED");
	else
		cStatus = cResource.getString("COMPRESSION_FEATURE_ON");
	return cStatus;
}

} // End JNavi_LUNCompressionFeature
