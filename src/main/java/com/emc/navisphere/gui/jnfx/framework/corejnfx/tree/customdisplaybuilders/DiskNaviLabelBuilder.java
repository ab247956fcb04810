/*
 * Builds the tree label and icon for a disk node from its CIMOM properties, choosing the label
 * layout by CIMOM version, big-foot status, proactive copying and power-saving support. loadLabel
 * first checks the disk's subsystem for EV_PowerSavingFeature and records the result in
 * _isPSSupported. loadIcon reads that field, so power-saving icons appear only after loadLabel has
 * run on the same instance. Both methods map PowerSavingState values 1 to 4 to spun-down,
 * spinning-down, spinning-up and removed or empty text and icons, and fall back to simpler labels
 * or the default icon when a read fails.
 */
package com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.customdisplaybuilders;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.DefaultNaviNodeDisplayBuilder;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;

import javax.swing.Icon;

public class DiskNaviLabelBuilder extends DefaultNaviNodeDisplayBuilder {
    /**
     * Set to true by loadLabel when the subsystem has the power-saving feature; no method here
     * resets it, and loadIcon depends on it.
     */
    private boolean _isPSSupported = false;

    /**
     * Supplies the PS_STR_* texts for the power-saving states, and is shared by every loadLabel
     * call on this instance.
     */
    private JNfxResourceManager _psRscMgr = new JNfxResourceManager("PowerSavings");
    
    @Override
    public String[] getLabelProperties() {
        // A one-element list naming PowerSavingState, the property that both loadLabel and
        // loadIcon read to pick the power-saving text and icon.
        String[] x = { "PowerSavingState" };
        return x;
    }

    @Override
    public String loadLabel() {

        INaviObject naviObject = getNaviObject();
        JNfxResourceManager _rscManager = new JNfxResourceManager("DiskProperties");
        String label = null;
        String linkSpeed = null;
        String rawCapacity = null;
        // -1 means the value was not read; only the pre-6.22.0 path sets it, and only the values 1
        // and 2 change the final label.
        int _driveType = -1;
        String localDriveType = null;
        String isDiskProactiveSparing = null;
        String psStr = "";

        // Get the Top Level Object Manager
        TopLevelObjectManager topMgr = TopLevelObjectManager.getInstance();
        // Get the Subsystem of the node
        INaviObject subsystem = topMgr.getSubsystem(naviObject.getInstanceName());

        if (subsystem != null) {
            SubsystemFeatureCacheManager sfeatureCacheMgr = SubsystemFeatureCacheManager.getInstance();
            Object feature = sfeatureCacheMgr.getSubsystemFeatureByName(subsystem, "EV_PowerSavingFeature");
            if (feature != null) {
                _isPSSupported = true;
                // Once the feature is found, the state text starts as the unavailable message and
                // keeps it unless a 6.24.0 CIMOM supplies a readable PowerSavingState.
                psStr = _psRscMgr.getString("PS_STR_UNAVAILABLE");
            }
        }

        try {
            if (_versionManager.IsCimomAtLeastVersion(naviObject, "6.24.0")) {

                linkSpeed = DiskUtils.getCurrentSpeedAsString(naviObject);
                rawCapacity = DiskUtils.getRawCapacity(naviObject);
                localDriveType = DiskUtils.getDriveTypeAsString(naviObject);
                if (_isPSSupported) {
                    try {
                        // State 0 clears the text so the label drops the power-saving field.
                        // Values above 4 keep the unavailable text, and a failed read sets the
                        // unknown text.
                        long _psState = naviObject.getPropertyByName("PowerSavingState").getValue().getAsUInt();
                        if (_psState == 0L) {
                            psStr = "";
                        } else if (_psState == 1L) {
                            psStr = _psRscMgr.getString("PS_STR_DISK_SPUN_DOWN");
                        } else if (_psState == 2L) {
                            psStr = _psRscMgr.getString("PS_STR_DISK_SPINNING_DOWN");
                        } else if (_psState == 3L) {
                            psStr = _psRscMgr.getString("PS_STR_DISK_SPINNING_UP");
                        } else if (_psState == 4L) {
                            psStr = _psRscMgr.getString("PS_STR_DISK_REMOVED");
                        }
                    } catch (Exception e) {
                        psStr = _psRscMgr.getString("PS_STR_UNKNOWN");
                    }
                }
                
                
                // Only 6.24.0 and later CIMOMs are asked about proactive copying; a non-null
                // result here takes precedence over every other label layout below.
                if (naviObject.getPropertyByName("IsDiskProactiveSparing").getValue().getAsBool()) {
                    isDiskProactiveSparing = _rscManager.getString("JNFX_STR_PROCOPYING");
                }                
            } else if (_versionManager.IsCimomAtLeastVersion(naviObject, "6.22.0")) {
                // If the version of the CIMOM is at least 6.22.0 - then use the utility
                // functions otherwise the previous method of getting the drive type and
                // link speed will be used.
                if (isBigFoot(naviObject)) {
                    // No disk link speed on bigfoot clariion's
                    rawCapacity = DiskUtils.getRawCapacity(naviObject);
                    localDriveType = DiskUtils.getDriveTypeAsString(naviObject);
                } else {
                    linkSpeed = DiskUtils.getCurrentSpeedAsString(naviObject);
                    rawCapacity = DiskUtils.getRawCapacity(naviObject);
                    localDriveType = DiskUtils.getDriveTypeAsString(naviObject);
                }
            } else {
                // Get the drive type for the disk
                _driveType = naviObject.getPropertyByName("DriveType").getValue().getAsInt();
            }
        } catch (Exception ex) {
            // Any failure is logged only at debug level and leaves the unread values null, so the
            // label falls back to a shorter layout.
            String errStr = "Unable to get label information";
            JNfxLog.DEBUG(errStr, "DiskNodeBuilder.getLabel()");
        }

        // If the Name property is missing, name stays null and MessageFormat prints it as "null".
        String name = null;

        // Get the name property from the object and convert it to a string
        if (naviObject.getPropertyByName("Name") != null)
            name = naviObject.getPropertyByName("Name").getValue().toString();

        // If the disk is proactively copying, include that state; otherwise, if the CIMOM
        // version is at least 6.22.0, include the drive type, link speed and capacity
        // along with the name.
        if (isDiskProactiveSparing != null) {
            // With power saving supported, an empty state text (state 0) gives the five-field
            // layout; otherwise the state text is added as a sixth field.
            if (_isPSSupported) {
                if (psStr.length() == 0) {
                    label = MessageFormat.format("{0} [{1}; {2}; {3}; {4}]", name, localDriveType, linkSpeed, rawCapacity, isDiskProactiveSparing);
                } else {
                    label = MessageFormat.format("{0} [{1}; {2}; {3}; {4}; {5}]", name, localDriveType, linkSpeed, rawCapacity, isDiskProactiveSparing,
                            psStr);
                }
            } else {
                label = MessageFormat.format("{0} [{1}; {2}; {3}; {4}]", name, localDriveType, linkSpeed, rawCapacity, isDiskProactiveSparing);
            }

        } else if (_versionManager.IsCimomAtLeastVersion(naviObject, "6.22.0") && localDriveType != null && rawCapacity != null) {
            // The detailed layouts need both drive type and capacity; if either is null even on a
            // new CIMOM, the code falls through to the name-based path below.
            if (isBigFoot(naviObject)) {
                // No disk link speed on bigfoot clariion's
                label = MessageFormat.format("{0} [{1}; {2}]", name, localDriveType, rawCapacity);
            } else {
                if (_isPSSupported) {
                    if (psStr.length() == 0) {
                        label = MessageFormat.format("{0} [{1}; {2}; {3}]", name, localDriveType, linkSpeed, rawCapacity);
                    } else {
                        label = MessageFormat.format("{0} [{1}; {2}; {3}; {4}]", name, localDriveType, linkSpeed, rawCapacity, psStr);
                    }
                } else {
                    label = MessageFormat.format("{0} [{1}; {2}; {3}]", name, localDriveType, linkSpeed, rawCapacity);
                }
            }
        } else {
            // Reached for pre-6.22.0 CIMOMs and for newer ones missing drive type or capacity. In
            // the newer case _driveType is still -1, so only the name is shown, while drive types
            // 1 and 2 give "name; type" without brackets.
            if ((_driveType == 1) || (_driveType == 2)) {
                String localDriveTypeAsString = DiskUtils.getDriveTypeAsString(naviObject);
                label = MessageFormat.format("{0}; {1}", name, localDriveTypeAsString);
            } else {
                label = MessageFormat.format("{0}", name);
            }
        }

        return label;
    }

    @Override
    public synchronized Icon loadIcon() {
        Icon icon = super.loadIcon();

        String iconForNative = "";

        if (_isPSSupported) {
            INaviObject naviObject = getNaviObject();
            long _psState;
            try {
                _psState = naviObject.getPropertyByName("PowerSavingState").getValue().getAsUInt();

                if (_psState == 1L) {
                    iconForNative = getLocalizedValue("JNFX_ICON_STATE_SPUN_DOWN_16");
                    return JNfxResourceManager.getInstance().getIcon(iconForNative, 15);
                } else if (_psState == 2L) {
                    iconForNative = getLocalizedValue("JNFX_ICON_STATE_SPINNING_DOWN_16");
                    return JNfxResourceManager.getInstance().getIcon(iconForNative, 16);
                } else if (_psState == 3L) {
                    iconForNative = getLocalizedValue("JNFX_ICON_STATE_SPINNING_UP_16");
                    return JNfxResourceManager.getInstance().getIcon(iconForNative, 14);
                } else if (_psState == 4L) {
                    iconForNative = getLocalizedValue("JNFX_ICON_STATE_EMPTY");
                    return JNfxResourceManager.getInstance().getIcon(iconForNative, 13);
                } else {
                    return icon;
                }

            } catch (Exception e) {
                return super.loadIcon();
            }
        }
        return icon;
    }
}
