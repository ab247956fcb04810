/*
 * Decides whether the running GUI framework can manage an array or CIM object. It compares the
 * framework's package specification version with the CIMOM version reported for that object. A
 * lazily created singleton reads the framework version once into a static cache. Object checks
 * resolve an instance name and send EV_Subsystem names through the array check. Other names get a
 * major/minor comparison. The array check rejects subsystems that TopLevelObjectManager does not
 * report as K10 or beyond, and from CIMOM 6.17.0 on it treats the AX100SEi model as unsupported.
 * Capability and minimum-version tests delegate to TopLevelObjectManager.
 */
package com.emc.navisphere.gui.common.utilities;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.logging.JNfxDebug;
import com.emc.navisphere.logging.JNfxLog;

import java.util.StringTokenizer;

public class JNfxVersionManager {
    /**
     * Created on the first getInstance call and set back to null by unInitialize.
     */
    private static JNfxVersionManager instance = null;
    /**
     * Static cache shared by every instance; it survives unInitialize. While the package reports
     * no specification version, it stays null and the lookup is repeated on each call.
     */
    private static String frameworkVersion = null;

    public static final String CLARIION_PROVIDER = "CLARiiONProvider";
    public static final String VERSION_TAG = "version=";
    private JNfxDebug debug = JNfxDebug.getInstance();

    private JNfxVersionManager() {
    }

    /**
     * Get the Singleton Instance of VersionManager
     *
     * @return JNfxVersionManager
     */
    public static JNfxVersionManager getInstance() {
        if (instance == null) {
            instance = new JNfxVersionManager();
        }
        return instance;
    }

    /**
     * May return null, which frameworkSupportsCIMOM treats as supported.
     */
    public String getFrameworkVersion() {
        if (frameworkVersion == null) {
            frameworkVersion = loadFrameworkVersion();
        }
        return frameworkVersion;
    }

    private String loadFrameworkVersion() {
        String version = null;
        // Package.getPackage returns null when no class of that package has been defined by a
        // visible class loader; the version then stays null.
        Package pkg = Package.getPackage("com.emc.navisphere.gui.jnfx");
        if (pkg != null) {
            version = pkg.getSpecificationVersion();
        }
        return version;
    }

    /**
     * A null object gives false here, whereas a null instance name passed to the other overload
     * gives true.
     */
    public boolean frameworkSupportsObjectCIMOM(INaviObject object) {
        boolean result = false;
        if (object != null) {
            result = frameworkSupportsObjectCIMOM(object.getInstanceName());
        }
        return result;
    }

    public boolean frameworkSupportsObjectCIMOM(INaviInstanceName name) {
        // Starts true so that a null name counts as supported.
        boolean result = true;
        if (name != null) {
            if (name.classIsA("EV_Subsystem")) {
                result = frameworkSupportsArray(name);
            } else {
                result = frameworkSupportsCIMOM(name.getCIMOMVersion());
            }
        }
        return result;
    }

    /**
     * Does the current framework support the array?
     */
    public boolean frameworkSupportsArray(INaviObject object) {
        boolean result = false;
        if (object != null) {
            result = frameworkSupportsArray(object.getInstanceName());
        }
        return result;
    }

    /**
     * Does the current framework support the array?
     */
    public boolean frameworkSupportsArray(INaviInstanceName name) {
        boolean result = true;

        if (name != null) {
            // The pooled object may be null; the model checks below then are skipped and only the
            // version comparison decides.
            INaviObject object = ObjectPool.getInstance().getObject(name);
            if (name.classIsA("EV_Subsystem")) {
                // Subsystems that are not K10 or beyond are refused at once, before any version
                // comparison.
                if (!TopLevelObjectManager.isK10OrBeyond(object)) {
                    return false;
                }
            }

            result = frameworkSupportsCIMOM(name.getCIMOMVersion());

            // only do these checks if the CIMOM version is at least == 6.17.0
            // and the object is not null
            if ((result) && (null != object)) {
                String CimomVer = "6.17.0";
                if (IsCimomAtLeastVersion(name, CimomVer)) {
                    try {
                        if (name.classIsA("EV_Subsystem")) {
                            String model = object.getPropertyByName("ModelNumberAsString").getValue().
                                    getAsString();
                            if (0 == model.compareTo("AX100SEi")) {
                                result = false;
                            }
                        } else if ((name.classIsA("EV_LUN")) ||
                                (name.classIsA("EV_ConcreteLU")) ||
                                (name.classIsA("EV_VirtualArray"))) {
                            // LUNs, concrete LUs and virtual arrays take the verdict of their
                            // owning subsystem's model.
                            INaviObject subsysObj = this.getSubsysObj(object);
                            if (null != subsysObj) {
                                String model = subsysObj.getPropertyByName("ModelNumberAsString").getValue().
                                        getAsString();
                                if (0 == model.compareTo("AX100SEi")) {
                                    result = false;
                                }
                            }
                        }
                    } catch (Exception ex) {
                        // Any failure while reading the model is only logged at debug level,
                        // leaving result as the CIMOM comparison set it.
                        JNfxLog.DEBUG(ex.getMessage(),
                                "JNfxVersionManager.frameworkSupportsObjectCIMOM");
                    }
                }
            }
        }
        return result;
    }

    /**
     *
     * <p/>
     * Supports only three levels of version string right now !!
     * <p/>
     */
    public boolean frameworkSupportsCIMOM(String cimomVersion) {
        int flag = 1;
        boolean result;
        String frameworkVersion = getFrameworkVersion();

        // If either version is missing, the versions are not compared and the result is true.
        if (frameworkVersion != null && cimomVersion != null) {
            int fVersionMajor = 0;
            int fVersionMinor = 0;
            int fVersionBuild = 0;
            int cVersionMajor = 0;
            int cVersionMinor = 0;
            int cVersionBuild = 0;
            boolean parseError = false;
            // Only the first three dot-separated tokens are read. Fewer tokens throw
            // NoSuchElementException and non-numeric ones throw NumberFormatException, and both
            // set parseError; for example, "6.24" has no build token.
            StringTokenizer fst = new StringTokenizer(frameworkVersion, ".");
            try {
                fVersionMajor = Integer.parseInt(fst.nextToken());
                fVersionMinor = Integer.parseInt(fst.nextToken());
                fVersionBuild = Integer.parseInt(fst.nextToken());
            } catch (Exception e) {
                parseError = true;
            }
            StringTokenizer cst = new StringTokenizer(cimomVersion, ".");
            try {
                cVersionMajor = Integer.parseInt(cst.nextToken());
                cVersionMinor = Integer.parseInt(cst.nextToken());
                cVersionBuild = Integer.parseInt(cst.nextToken());
            } catch (Exception e) {
                parseError = true;
            }
            if (parseError) {
                // An unparseable framework or CIMOM version is treated as supported rather than
                // refused.
                result = true;
            } else {
                // A higher major wins outright; with equal majors the minor decides and the build
                // is ignored. Example:
                // framework "6.24.1" against CIMOM "6.22.20" gives 6>=6 and 24>=22, so true.
                result = (fVersionMajor > cVersionMajor) ||
                        ((fVersionMajor == cVersionMajor) && (fVersionMinor >= cVersionMinor));
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Array firmware version is provided in VkC format : "module=CLARiiONProvider, version=6.3.1,
     * Description={FlareCodeLevel=C0580831, ManagementCodeLevel=655544}";
     * <p/>
     * The version is located in the "version =" token. Exact string location should not be relied
     * upon.
     * <p/>
     * Only the CLARiiONProvider version is returned; the API version is ignored.
     */
    public static String parseCIMOMVersion(String versionString) {
        String version = null;
        String token = null;
        boolean foundIt = false;

        try {
            // Example: "module=CLARiiONProvider, version=6.3.1, Description={...}" yields one
            // segment containing the provider name. Splitting it on commas and trimming gives
            // "version=6.3.1", which returns "6.3.1". A null input makes the tokenizer throw, and
            // the catch returns null.
            StringTokenizer vst = new StringTokenizer(versionString, ";");
            while (!foundIt && vst.hasMoreTokens()) {
                String towl = vst.nextToken();
                // Segments that do not mention CLARiiONProvider are skipped, so another module's
                // version is never returned.
                if (towl.indexOf(CLARIION_PROVIDER) != -1) {
                    StringTokenizer wst = new StringTokenizer(towl, ",");
                    while (!foundIt && wst.hasMoreTokens()) {
                        String moduleString = wst.nextToken().trim();
                        // The prefix match ignores case, so "Version=6.3.1" also matches; tokens
                        // after the first match are not examined.
                        if (moduleString.regionMatches(true, 0, VERSION_TAG, 0,
                                VERSION_TAG.length())) {
                            version = moduleString.substring(VERSION_TAG.length());
                            foundIt = true;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception, including a null versionString, yields null, the same result as when
            // no version tag is found.
            version = null;
        }
        return version;
    }

    /**
     * * Does the array of the passed I/F object support the indicated feature? *
     */
    public boolean doesCimomSupport(INaviObject obj, int whichCapability) {
        boolean res = false;

        // Each capability code maps to a minimum CIMOM version; for example, code 1 needs 6.22.20
        // and codes 10 and 11 need 6.29.0. Codes with no case, such as 9, leave res false.
        switch (whichCapability) {
            case 0:
            case 2:
                res = IsCimomAtLeastVersion(obj, "6.9.0");
                break;
            case 1:
                res = IsCimomAtLeastVersion(obj, "6.22.20");
                break;
            case 3:
                res = IsCimomAtLeastVersion(obj, "6.20.0");
                break;
            case 4:
                res = IsCimomAtLeastVersion(obj, "6.18.0");
                break;
            case 5:
            case 7:
                res = IsCimomAtLeastVersion(obj, "6.24.0");
                break;
            case 6:
                res = IsCimomAtLeastVersion(obj, "6.23.0");
                break;
            case 8:
                res = IsCimomAtLeastVersion(obj, "6.26.0");
                break;
            case 10:
            case 11:
                res = IsCimomAtLeastVersion(obj, "6.29.0");
                break;
        }

        return res;
    }

    /**
     * Is the CIMOM version of the passed instance at least "minRequired"?
     */
    public boolean IsCimomAtLeastVersion(INaviInstanceName instanceName, String minRequired) {
        // The comparison rules, and how a null name is handled, belong to TopLevelObjectManager.
        return TopLevelObjectManager.IsCimomAtLeastVersion(instanceName, minRequired);
    }

    public boolean IsCimomAtLeastVersion(INaviObject obj, String minRequired) {
        return TopLevelObjectManager.IsCimomAtLeastVersion(obj, minRequired);
    }

    public INaviObject getSubsysObj(INaviObject obj) {
        INaviObject subsysObj = null;
        if (obj != null) {
            // The subsystem is looked up by instance name; a null obj returns null without a
            // lookup.
            subsysObj = TopLevelObjectManager.getSubsystem(obj.getInstanceName());
        }
        return subsysObj;
    }

    /**
     * Resets the singleton instance so that the class can be initialized again.
     */
    public synchronized void unInitialize() {
        // Only the singleton reference is cleared; the static frameworkVersion keeps its cached
        // value, and the next getInstance builds a fresh instance.
        instance = null;
    }
}
