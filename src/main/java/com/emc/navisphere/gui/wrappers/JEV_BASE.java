package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.Property;
import com.emc.navisphere.gui.common.utilities.JNfxMultiFileResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.core.utilities.Format.CoreMessageFormat;
import com.emc.navisphere.gui.core.utilities.SoftReferenceHashMap;
import com.emc.navisphere.gui.core.utilities.logger.CoreLevel;
import com.emc.navisphere.gui.core.utilities.logger.CoreLogManager;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;

import javax.swing.ImageIcon;

/**
 * Base of the wrappers. Each wrapper delegates to the INaviObject it holds, and the static helpers
 * find labels and icons in resource files named after the class hierarchy.
 */
public class JEV_BASE {
    protected INaviObject _naviObject;

    // Shared cache of localization managers, keyed by class name.
    protected static SoftReferenceHashMap map = new SoftReferenceHashMap();

     // constructor
    public JEV_BASE(INaviObject naviObject) {
        _naviObject = naviObject;
    }

    /**
     * As in the other constructors, only the object is kept; getAll and propertiesWanted have no
     * effect at this level.
     */
    public JEV_BASE(INaviObject naviObject,boolean getAll) {
        _naviObject = naviObject;
    }

    public JEV_BASE(INaviObject naviObject,String[] propertiesWanted) {
        _naviObject = naviObject;
    }

    public JEV_BASE(INaviObject naviObject,boolean getAll,String[] propertiesWanted) {
        _naviObject = naviObject;
    }

    public INaviObject getNaviObject() {
        return _naviObject;
    }


    public INaviValue registerNetworkObserver(CIMObserverProperty observer ) {
        return _naviObject.registerNetworkObserver( observer );
    }

    public INaviValue deregisterNetworkObserver(CIMObserverProperty observer ) {
        return _naviObject.deregisterNetworkObserver( observer );
    }

    public INaviInstanceName getInstanceName() {
        return _naviObject.getInstanceName();
    }


    public void refreshProperties(String[] naviProperties) {
        _naviObject.refreshProperties(naviProperties);
    }

    /**
     * This method checks the underlying CIMObject to see if it was retrieved
     * with the specified property.
     *
     * If the property is not available, then the method prints a message to the log file
     * so the developer can have more direction as to what went wrong.
     */
    public void testProperty(String propertyName) {
        // A missing property is only logged, never thrown, so a caller that goes on to read the
        // value still fails at that read.
        if(_naviObject.getPropertyByName(propertyName) == null)
        {
            JNfxLog.ERROR("Detected attempt to obtain property " + propertyName + ", but it was not available", propertyName);

            Object o = null;
        }
    }

/******** Generic Section **************/

    /**
     * This method obtains a list of all the EV_SUBSYSTEM objects on this server.
     */
    protected JEV_Subsystem[] GetSubsystemList(String[] properties) {

        String subsystemClassName = "EV_Subsystem";

        CIMAPI.getInstance();
        JEV_Subsystem[] allSubsystems = null;
        INaviObject[] allSubsystemsNavi =
                TopLevelObjectManager.getInstance().getTopLevelObjectInstances(subsystemClassName);

        // When the manager has no EV_Subsystem instances, null is returned rather than an empty
        // array, so callers must check for null.
        if(allSubsystemsNavi != null && allSubsystemsNavi.length > 0)
        {
            allSubsystems = new JEV_Subsystem[allSubsystemsNavi.length];

            for(int i=0;i<allSubsystemsNavi.length;i++) {
                allSubsystems[i] = JEV_SubsystemFactory.Create(allSubsystemsNavi[i], properties);
            }
        }

        return allSubsystems;
    }

    /**
     * This method returns a JEV_Subsystem item that corresponds to the array WWN
     */
    protected JEV_Subsystem ConvertArrayWWNtoSubsystem(String arrayWWN) throws Exception {
        // Only the WWN property is loaded for every subsystem; the overload below refreshes just
        // the match.
        return ConvertArrayWWNtoSubsystem(arrayWWN, GetSubsystemList(new String[] {"WWN"}));
    }

    /**
     * This method returns a JEV_Subsystem item that corresponds to the array WWN
     */
    protected JEV_Subsystem ConvertArrayWWNtoSubsystem(String arrayWWN, JEV_Subsystem allSubsystems[]) throws Exception {

        JEV_Subsystem thisSubsystem = null;
        if (allSubsystems != null) {

            // Stops at the first subsystem whose WWN equals arrayWWN. arrayWWN and every entry
            // must be non-null. Null comes back when nothing matches or the list is null.
            for (int j = 0; thisSubsystem == null && j < allSubsystems.length; j++) {
                if(arrayWWN.equals(allSubsystems[j].WWN())){
                    // Only the match is refreshed; the other entries keep just what they were
                    // created with.
                    allSubsystems[j].refreshProperties(null);
                    thisSubsystem = allSubsystems[j];
                }
            }
        }

        return thisSubsystem;
    }

    /******** Obtaining Label Section ************/

    protected static JNfxMultiFileResourceManager getObjectLocalizationMgr(String className) {
        // The cache key is the name as given, so "JEV_Subsystem" and "EV_Subsystem" get separate
        // entries that load the same files.
        JNfxMultiFileResourceManager objectLocalizationMgr =
                (JNfxMultiFileResourceManager)map.get(className);
        if (objectLocalizationMgr == null) {
            String filesToLoad[] = objectHierarchy(className);
            // When the name resolves to no wrapper class, nothing is cached, so the lookup is
            // repeated and returns null on every call.
            if (filesToLoad != null){
                objectLocalizationMgr = new JNfxMultiFileResourceManager(filesToLoad);
                map.put(className, objectLocalizationMgr);
            }
        }
        return objectLocalizationMgr;
    }
       
    public static String[] objectHierarchy(String className) {
        String filesToLoad[] = null;

        if (className != null) {
            String localClassName = className;
            // Names are accepted with or without the leading J; "JEV_BatteryDevice" and
            // "EV_BatteryDevice" both become "EV_BatteryDevice" here.
            if (localClassName.startsWith("J")) {
                // Strip off the leading J; the factory adds it back when
                // resolving the wrapper class.
                localClassName = localClassName.replaceFirst("J", "");
            }
            // An empty instance of the named CIM class is built only so the factory can create the
            // matching wrapper and expose its Java class.
            CIMInstanceName instanceName =
                new CIMInstanceName("", localClassName, new INaviProperty[] {});
            CIMObject localCIMObject =
                new CIMObject(instanceName, new Property[] {});
            
            JEV_BASE localJ_BASE =
                JEV_BASEFactory.Create(localCIMObject);
            
            if (localJ_BASE != null) {
                filesToLoad = objectHierarchy(localJ_BASE.getClass());
            }
        }
        return filesToLoad;
    }

    public String[] objectHierarchy() {
        return objectHierarchy(this.getClass().getSimpleName());
    }

    /*
     * This routine will return an array of Strings which represent the hierarchy
     * of the passed Class.  Each member in the array is represented by its simple
     * name without a leading J.  The first member of the array will be the passed
     * Class and the last member will be the direct subclass of JEV_BASE.
     */
    public static String[] objectHierarchy(Class cls) {
        // cls must be a strict subclass of JEV_BASE. The loop ends only on reaching JEV_BASE,
        // which is never added itself.
        ArrayList localFileNames = new ArrayList();
        if (cls != null) {
            Class localClass = cls;
            String localSimpleName;
            // Most specific first: for JEV_BatteryDevice the list starts EV_BatteryDevice,
            // EV_BatteryDeviceAuto, EV_Device.
            do {
                localSimpleName = localClass.getSimpleName();
                if (localSimpleName.startsWith("J")) {
                    // Strip off the leading J to match the resource file names.
                    localSimpleName = localSimpleName.replaceFirst("J", "");
                }
                localFileNames.add(localSimpleName);
                localClass = localClass.getSuperclass();                
            } while (!localClass.equals(JEV_BASE.class));
        }
        return (String[])
            localFileNames.toArray(
                new String[localFileNames.size()]);
    }
    
    public String getLocalizedClassName() {
        // Reads CLASS_NAME from this class's resources through the static overload below, with
        // the simple name as fallback.
        return getLocalizedClassName(this.getClass().getSimpleName());
    }

    public static String getLocalizedClassName(String className) {
        String label = null;
        JNfxMultiFileResourceManager objectLocalizationMgr =
                getObjectLocalizationMgr(className);
        if (objectLocalizationMgr != null) {
            label = objectLocalizationMgr.getString("CLASS_NAME");
        }
        if (label == null) {
            label = className;
        }
        return label;
    }

    public String getLocalizedPropertyName(String propertyName) {
        return getLocalizedPropertyName(this.getClass().getSimpleName(), propertyName);
    }

    public static String getLocalizedPropertyName(String className, String propertyName) {
        String label = null;
        JNfxMultiFileResourceManager objectLocalizationMgr =
                getObjectLocalizationMgr(className);
        if (objectLocalizationMgr != null) {
            label = objectLocalizationMgr.getString(propertyName);
        }
        if (label == null) {
            label = propertyName;
        }
        return label;
    }

    /*
     * The following method gets the value of a property based on the given property name as String.
     * The logic is to get the specified property value as String and then
     * transform the value to a human-readable format by using CoreMessageFormat.
     * If there is no human-readable value specified for the given property value,
     * return the property value as is.
     */
    public String getLocalizedPropertyValue(String propertyName, boolean isArray) {
        String value = null;
        // Any exception is logged and null is returned, so a failed read looks the same as a
        // missing property.
        try {
            if (isArray) {
                INaviProperty p = this.getNaviObject().getPropertyByName(propertyName);
                if (p != null) {
                    // Each element is localized on its own and the results are joined with no
                    // separator; a null array leaves the result null.
                    INaviValue valueArray[] = p.getValue().getAsArray();
                    StringBuffer sb = new StringBuffer();
                    if (valueArray != null) {
                        for (int i=0; i<valueArray.length; i++) {
                            sb.append(getLocalizedPropertyValue(this.getClass().getSimpleName(), propertyName, valueArray[i].toJavaObject()));
                        }
                        value = sb.toString();
                    }
                }
            } else {
                INaviProperty p = this.getNaviObject().getPropertyByName(propertyName);
                if (p != null) {
                    INaviValue v = p.getValue();
                    if (v != null) {
                        value = getLocalizedPropertyValue(this.getClass().getSimpleName(), propertyName, v.toJavaObject());
                    }
                }
            }
        } catch (Exception ex) {
            CoreLogManager.getInstance().getCoreLogger(getClass().getName()).log(CoreLevel.ERROR, "getLocalizedPropertyValue Error", ex);
        }
        return value;
    }

    public static String getLocalizedPropertyValue(String className, String propertyName, Object value) {
        String valueLabel = null;

        // Any property whose name contains ObjectType is shown as the localized class name,
        // whatever its value.
        if (propertyName != null && propertyName.contains("ObjectType")) {
            return getLocalizedClassName(className);
        }

        if (propertyName != null && value != null) {
            valueLabel = value.toString();

            JNfxMultiFileResourceManager objectLocalizationMgr =
                    getObjectLocalizationMgr(className);
            if (objectLocalizationMgr != null) {
                // The pattern key is the property name plus "_VALUE", e.g. "CablingState_VALUE". A
                // label equal to the key counts as absent, and the raw toString() is kept.
                String key = propertyName + "_" + "VALUE";
                String label = objectLocalizationMgr.getString(key);
                if (label != null && !label.equals(key)) {
                    // Booleans become 0 or 1, so the pattern is given a number rather than true or
                    // false.
                    if (value instanceof Boolean) {
                        int intValue = 0;
                        if (((Boolean)value).booleanValue()) intValue = 1;
                        value = new Integer(intValue);
                    }
                    valueLabel = CoreMessageFormat.format(label, value);
                }
            }
        }
        return valueLabel;
    }
    
    /*
     * This method returns the icon configured for a given className.
     */
    public static ImageIcon getIcon(String className) {
        ImageIcon icon = null;
        JNfxMultiFileResourceManager objectLocalizationMgr =
                getObjectLocalizationMgr(className);
        if (objectLocalizationMgr != null) {
            // Check to see if there is a Human Interface icon
            // contained within the resources file.
            String hudName = objectLocalizationMgr.getString("ICON");
            // With no resource file or no ICON entry, the icon is null.
            if (hudName != null) {
                icon = JNfxResourceManager.getInstance().getIcon(hudName);
            }
        }
        return icon;      
    }
    
    public ImageIcon getIcon() {
        return getIcon(this.getClass().getSimpleName());
    }
    
}
