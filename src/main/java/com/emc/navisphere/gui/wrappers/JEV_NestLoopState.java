package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.text.DecimalFormat;
import java.util.Arrays;

public class JEV_NestLoopState extends JEV_NestLoopStateAuto {

    /**
     * Shared by every instance and by the static MaximumSpeed. It supplies the not-available text.
     */
    private static JNfxResourceManager resourceManager = new JNfxResourceManager("DiskProperties");
    
	/**
	 * @param naviObject com.emc.navisphere.commapi.interfaces.INaviObject
	 */
	public JEV_NestLoopState(INaviObject naviObject) {
		super(naviObject);
	}
	/**
	 * @param naviObject com.emc.navisphere.commapi.interfaces.INaviObject
	 * @param buildProperties boolean
	 */
	public JEV_NestLoopState(INaviObject naviObject, boolean buildProperties) {
		super(naviObject,buildProperties);
	}
	/**
	 * @param naviObject com.emc.navisphere.commapi.interfaces.INaviObject
	 * @param requestedProperties java.lang.String[]
	 */
	public JEV_NestLoopState(INaviObject naviObject, String[] requestedProperties) {
		super(naviObject,requestedProperties);
	}
	/**
	 * @param naviObject com.emc.navisphere.commapi.interfaces.INaviObject
	 * @param buildProperties boolean
	 * @param requestedProperties java.lang.String[]
	 */
	public JEV_NestLoopState(INaviObject naviObject, boolean buildProperties, String[] requestedProperties) {
		super(naviObject,buildProperties,requestedProperties);
	}
    
    /**
    * Determines the highest allowed speed of a nest loop state.
    * <p>
    * @param naviObject the nest loop state object (may be null)
    * @return the highest allowed speed code, or 0 when none is known
    */
    public static long MaximumSpeed(INaviObject naviObject) {
        long maxSpeed=0;
        try {
        	JEV_NestLoopState nestloop;
        	
            if (naviObject != null) {
                nestloop = JEV_NestLoopStateFactory.Create(naviObject);
                if (nestloop != null) {
                    long[] speedlist = nestloop.AllowedSpeedList();
                    if (speedlist != null && speedlist.length > 0) {
                        // The sort reorders the array returned by AllowedSpeedList in place. For
                        // example, {4, 1, 2} becomes {1, 2, 4} and gives 4.
                        Arrays.sort(speedlist);
                        maxSpeed = speedlist[speedlist.length-1];
                    }
                }   
            }
        }
        catch (Exception e) {
            JNfxLog.ERROR(e.toString(),"JEV_NestLoopState::MaximumSpeed");
        }
        return maxSpeed;
    }                             
        
    /**
    * Determines the highest allowed speed of this nest loop state.
    * <p>
    * @return the highest allowed speed code, or 0 when none is known
    */
    public long MaximumSpeed() {
        long maxSpeed=0;
        try {
            long[] speedlist = this.AllowedSpeedList();
            if (speedlist != null && speedlist.length > 0) {
                Arrays.sort(speedlist);
                maxSpeed = speedlist[speedlist.length-1];
            }
        }
        catch (Exception e) {
            JNfxLog.ERROR(e.toString(),"JEV_NestLoopState::MaximumSpeed");
            return 0;
        }
        
        return maxSpeed;
    }    
    
    private static String formatSpeed(long speed) {
        DecimalFormat df = null;
        String speedText = null;
        
        // A speed of 0 means no speed was found.
        if (speed == 0) {
            speedText = resourceManager.getString("DISK_STR_DRIVE_TYPE_NA");
        }
        else {
            // The letters in the pattern are a literal suffix, so a speed of 8 formats as "8Gbps".
            df = new DecimalFormat("#Gbps");
            speedText = df.format(speed);
        }
        
        return speedText;
    }
}
