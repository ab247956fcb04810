/*
 * Builds the tree label for an enclosure node whose object is an EV_DAECabinet, as "name [cabinet
 * type]", adding drive types and link speed when the CIMOM is at least 6.22.0. loadLabel refreshes
 * only the properties it needs, then hands the raw cabinet type to the static _getDAECabinetType,
 * which turns it into localized text from the Framework resource bundle. Failures while reading
 * properties are logged to the shared static logger, and the label is still built from whatever
 * values were gathered.
 */
package com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.customdisplaybuilders;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.DefaultNaviNodeDisplayBuilder;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;

import java.text.MessageFormat;

public class DPENaviLabelBuilder extends DefaultNaviNodeDisplayBuilder {

    /**
     * Shared by every instance and by the static _getDAECabinetType, so it is set up once in the
     * static block rather than per object.
     */
    protected static IFxCoreLogger _logger;
    static {
        // getInstance is called and its result discarded before the named logger is looked up, so
        // the manager is obtained first.
        FxCoreLogManager.getInstance();
        _logger = FxCoreLogManager.getCoreLogger("com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.customdisplaybuilders.DPENaviLabelBuilder");
    }

    @Override
    public String loadLabel() {
        // A null object or one of any other class leaves label null, and that null is what the
        // method returns.
        INaviObject naviObject = getNaviObject();
        String label = null;
        if ((naviObject != null) && naviObject.classIsA("EV_DAECabinet")) {
            String name = null;
            String controllerVersion = null;
            String rawCapacity = null;
            String enclType = null;
            String enclLinkSpeed = null;
            String cabinetType = null;
            try {
                // If the CIMOM version is at least 6.22.0 then get the big foot,
                // current drive types and current speed information.
                if (_versionManager.IsCimomAtLeastVersion(naviObject, "6.22.0")) {
                    // Big-foot enclosures refresh and show only the drive types; other enclosures
                    // also refresh CurrentSpeed so the link speed can be shown.
                    if (isBigFoot(naviObject)) {
                        String list[] = new String[]{"Name", "CurrentDriveTypes"};
                        naviObject.refreshProperties(list);
                        enclType = DiskUtils.getEnclosureDriveTypeAsString(naviObject);
                    } else {
                        String list[] = new String[]{"Name", "CurrentDriveTypes", "CurrentSpeed"};
                        naviObject.refreshProperties(list);
                        enclType = DiskUtils.getEnclosureDriveTypeAsString(naviObject);
                        enclLinkSpeed = DiskUtils.getCurrentSpeedAsString(naviObject);
                    }
                }
                
                // If the CIMOM version is at least 6.4.0 then get the cabinet type
                // information.
                if (_versionManager.IsCimomAtLeastVersion(naviObject, "6.4.0")) {
                    // From 6.4.0 the cabinet type comes from NaviCabinetType, while older CIMOMs
                    // supply it in ObjectType; either way it is kept as a string that
                    // _getDAECabinetType later parses as an integer.
                    String list[] = new String[]{"Name", "NaviCabinetType"};
                    naviObject.refreshProperties(list);
                    cabinetType = naviObject.getPropertyByName("NaviCabinetType").getValue().toString();                    
                } else {
                    String list[] = new String[]{"Name", "ObjectType"};
                    naviObject.refreshProperties(list);
                    cabinetType = naviObject.getPropertyByName("ObjectType").getValue().toString();
                }    
            } catch (Exception ex) {
                // After an exception, every value not yet read stays null; the label is still
                // built, and a null cabinet type is passed on to _getDAECabinetType unchanged.
                String errStr = "Unable to get Enclosure Label information";
                _logger.log(FxCoreLevel.ERROR, errStr, ex);
            }
            
            // Get the name property from the object and convert it to a string
            name = naviObject.getPropertyByName("Name").getValue().toString();
            
            // Convert the enclosure cabinet type number to its string representation 
            cabinetType = _getDAECabinetType(cabinetType, naviObject);
            
            // If the CIMOM version is at least 6.22.0 then include the enclosure type
            // and link speed information along with the name - otherwise just use the name.
            if (_versionManager.IsCimomAtLeastVersion(naviObject, "6.22.0")) {
                if (isBigFoot(naviObject)) {
                    // Big-foot labels leave out the link speed, giving "name [cabinet; drive
                    // types]" instead of the four-part form below.
                    label = MessageFormat.format("{0} [{1}; {2}]", name, cabinetType, enclType);
                } else {
                    label = MessageFormat.format("{0} [{1}; {2}; {3}]", name, cabinetType, enclType, enclLinkSpeed);
                }
            } else {
                label = MessageFormat.format("{0} [{1}]", name, cabinetType);
            }
        }
        return label;
    }

    /**
     * Maps a numeric cabinet type string to display text through the Framework bundle key
     * "EV_Cabinet_" plus the type, so "5" looks up "EV_Cabinet_5". Type 17 is replaced by "X1"
     * when the first subsystem found through EV_HasSubsystem reports IsChameleonOrBeyond, giving
     * "EV_Cabinet_X1". Returns null when the bundle is not set.
     */
    public static String _getDAECabinetType(String cabinetTypeStr, INaviObject naviObject) {
        String cabinetType = null;
        try {
            // A null or non-numeric string throws here; the exception is logged and the raw string
            // is still used to build the lookup key.
            int id = Integer.parseInt(cabinetTypeStr);
            if (id == 17) {
                INaviValue[] values = naviObject.associators("EV_HasSubsystem", "", new String[] {"ModelNumber"});
                if (null != values) {
                    INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(values);
                    if (null != objects && 0 < objects.length) {
                        JEV_Subsystem subsystem = JEV_SubsystemFactory.Create(objects[0]);
                        if (null != subsystem && subsystem.IsChameleonOrBeyond()) {
                            cabinetTypeStr = "X1";
                        }
                    }                    
                }
            }
        } catch (Exception e) {
            String errStr = "Unable to get DAE2 cabinet information";
            _logger.log(FxCoreLevel.ERROR, errStr, e);
        }
        String _pluginName = "Framework";   
        // params feeds both key formats: all three pieces form the specific key, and the first two
        // alone form "EV_Cabinet_", the generic fallback key.
        Object params[] = new Object[] { "EV_Cabinet", "_", cabinetTypeStr };
        JNfxResourceManager localRscMgr = new JNfxResourceManager(_pluginName);
        if (localRscMgr.isPackageBundleSet()) {
            String msgId = MessageFormat.format("{0}{1}{2}", params);
            cabinetType = localRscMgr.getString(msgId);
            
            // If a message for the specified id cannot be found, then
            // look for a generic message.
            if ((cabinetType == null) || cabinetType.equals(msgId)) {
                msgId = MessageFormat.format("{0}{1}", params);
                cabinetType = localRscMgr.getString(msgId);                
            }  
        }
        params = null;
        return (cabinetType);
    }      
}
