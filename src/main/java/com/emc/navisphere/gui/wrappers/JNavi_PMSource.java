/*
 * Adds to JNavi_PMSourceAuto a readable text for the source state; the four constructors only
 * forward to the superclass.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

public class JNavi_PMSource extends JNavi_PMSourceAuto {
	// Constructor functions
	public JNavi_PMSource(INaviObject no)
	{
		super(no);
		
	}
	
	public JNavi_PMSource(INaviObject no, boolean synchFlag) {
		super(no, synchFlag);
		
	}

	public JNavi_PMSource(INaviObject no, String[] initProperties) {
		super(no, initProperties);
		
	}

	public JNavi_PMSource(INaviObject no, boolean synchFlag, String[] initProperties) {
		super(no, synchFlag, initProperties);
		
	}
	
	@Override
	public String GetStateAsString() throws Exception {
		String		result = "";
		long		mirrorState = 3;
		// If SourceState fails, the error is logged and rethrown, so the starting value 3 never
		// picks a text.
		try {
		    mirrorState = SourceState();
		} catch (Exception e) {
		    JNfxLog.ERROR("Error getting image state", "ImageStateAsString");
		    throw(e);
		}
		
		JNfxResourceManager rManager = new JNfxResourceManager("MirrorViewUtility");
		
		// The cast keeps the low 32 bits, so 4294967297 selects case 1. Codes 0 to 3 map to
		// MirrorViewUtility texts; any other code, such as 7, returns EV_RM_IMAGE_STATE_INVALID
		// text and logs an error.
		switch((int)mirrorState) {
		    case 0:
		    	result = rManager.getString("EV_REMOTE_MIRROR_STATE_INACTIVE");
			    break;		
			case 1:
				result = rManager.getString("EV_REMOTE_MIRROR_STATE_ACTIVE");
				break;
			case 2:
				result = rManager.getString("EV_REMOTE_MIRROR_STATE_ATTENTION");
				break;
			case 3:
				result = rManager.getString("EV_REMOTE_MIRROR_STATE_INVALID");
				break;	
			default:
				result = rManager.getString("EV_RM_IMAGE_STATE_INVALID");
				JNfxLog.ERROR("Unrecognized mirror state read -- GetStateAsString()", "JNavi_PMSource");
				break;
		}
	
		return result;
	}

}
