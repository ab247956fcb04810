/*
 * Puts CIMOM version checks in front of three inherited reads. Each read takes the object whose
 * CIMOM version is tested and then returns one of three things: a built-in default, a fixed list
 * for one version range, or the value from JEV_ExpandableSubsystemAuto. If the inherited read
 * fails, the error is logged and swallowed, so the default survives. The version checks themselves
 * sit outside the try blocks, so their exceptions still reach the caller.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_ExpandableSubsystem extends JEV_ExpandableSubsystemAuto {

	/**
	 * These fields belong to each instance. Each method below overwrites its field before
	 * returning it.
	 */
	private String[] slicLabels = null;
	private long[] slicTypes = null;
	private long result = 0;

	public JEV_ExpandableSubsystem(INaviObject naviObject) {
		super(naviObject);
	}

	public JEV_ExpandableSubsystem(INaviObject naviObject, boolean excludeNeverDisplay) {
		super(naviObject, excludeNeverDisplay);
	}

	public JEV_ExpandableSubsystem(INaviObject naviObject, String aryPropList[]) {
		super(naviObject, aryPropList);
	}

	public JEV_ExpandableSubsystem(INaviObject naviObject, boolean excludeNeverDisplay, String aryPropList[]) {
		super(naviObject, excludeNeverDisplay, aryPropList);
	}
	
	public String[] SupportedSLICLabels(INaviObject naviObject) throws Exception {
		// This three-entry default is what a CIMOM older than 6.29.0 gets, and it is also what
		// remains if the inherited read below throws.
		slicLabels = new String[] {"1 GbE iSCSI/TOE", "4 Gb Fibre","8 Gb Fibre"};
		// For example, version 7.30.15 passes both tests and gets the fixed five-entry list, while
		// 7.31.0 falls through to the inherited read.
		if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(naviObject, "6.29.0")) {
			if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(naviObject, "7.30.10") && 
					!JNfxVersionManager.getInstance().IsCimomAtLeastVersion(naviObject, "7.31.0"))  {
				// CIMOMs from 7.30.10 up to 7.31.0 get a fixed list
				slicLabels = new String[] {"4 Gb Fibre","1 GbE iSCSI/TOE","8 Gb Fibre","10 GbE iSCSI","10 GbE FCoE"};
			} else {
				try {
					slicLabels = super.SupportedSLICLabels();
				} catch (Exception ex) {
					JNfxLog.ERROR(ex.toString(), "JEV_ExpandableSubsystem::SupportedSLICLabels");
				}
			}
		}
		return slicLabels;
	}

	public long[] SupportedSLICTypes(INaviObject naviObject) throws Exception {
		// Same version tests as SupportedSLICLabels, and the default and fixed arrays have the
		// same lengths as the labels, three and five entries.
		slicTypes = new long[] {2L, 1L, 4L};
		if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(naviObject, "6.29.0")) {
			if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(naviObject, "7.30.10") && 
					!JNfxVersionManager.getInstance().IsCimomAtLeastVersion(naviObject, "7.31.0"))  {
				// CIMOMs from 7.30.10 up to 7.31.0 get a fixed list
				slicTypes = new long[] {1L, 2L, 4L, 8L, 32L};
			} else {
				try {
					slicTypes = super.SupportedSLICTypes();
				} catch (Exception ex) {
					JNfxLog.ERROR(ex.toString(), "JEV_ExpandableSubsystem::SupportedSLICTypes");
				}
			}
		}
		return slicTypes;
	}

	/**
	 * Returns 0 for a CIMOM older than 6.29.0 and 0 when the inherited read fails, so 0 does not
	 * tell those two cases apart.
	 */
	public long MaxNumberOfFlex10GiSCSIPortsPerSP(INaviObject naviObject) throws Exception {
		result = 0;
		if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(naviObject, "6.29.0")) {
			try {
				result = super.MaxNumberOfFlex10GiSCSIPortsPerSP();
			} catch (Exception ex) {
				JNfxLog.ERROR(ex.toString(), "JEV_ExpandableSubsystem::MaxNumberOfFlex10GiSCSIPortsPerSP");
			}
		}
		return result;
	}
	
	/**
	 * The local result shadows the field, so this read leaves the value stored by
	 * MaxNumberOfFlex10GiSCSIPortsPerSP untouched.
	 */
	@Override
	public long EncryptionMode() throws Exception {
        long result = 0;
        // Runs before the try block, so whatever it throws bypasses the log entry below.
        this.testProperty("EncryptionMode");
        try {
            result = _naviObject.getPropertyByName("EncryptionMode").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property EncryptionMode in class EV_ExpandableSubsystem", "EV_ExpandableSubsystem");
            throw e;
        }
        return result;
    }
	
}
