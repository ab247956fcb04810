/*
 * Resolves localized strings and icon paths from properties bundles chosen by locale, and puts
 * status overlays on icons according to a numeric state code worked out from an object's
 * properties. A lazily created singleton loads the framework bundle pair into static fields; each
 * package instance calls getInstance first and then loads its own pair, so getString can search
 * framework, framework default, package and package default bundles in that order, and otherwise
 * returns the key. getIcon turns a key into a path through getString, loads the image from the
 * classpath and caches it under path plus key. getState produces the code, getIcon(icon,state)
 * maps it to an overlay key, and mergeImage draws the overlay over the icon. Locales, bundle
 * cache, icon cache and the singleton are static, and unInitialize clears them for every instance.
 */
package com.emc.navisphere.gui.common.utilities;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.gui.core.utilities.WeakReferenceHashMap;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.WritableRaster;
import java.io.InputStream;
import java.net.URL;
import java.util.Hashtable;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Maps keys to the text and icon paths stored in the *.properties files of the current locale.
 *
 *    location of files: languages/<language>_<country>/<packageName>_<language>_<country>.properties
 *
 * Keys are looked up in the framework bundles first, then in the bundles of the package
 * the manager was created for. For both, the bundle of the default locale is the fallback.
 */
public class JNfxResourceManager {
    /**
     * local instance of singeton
     */
    private static JNfxResourceManager instance = null;

    /**
     * persist bundles -- singleton ensures their uniqueness
     */
    private static WeakReferenceHashMap bundleCache = null;
    /**
     * Filled once by initLocales and shared by all instances; when locale equals defaultLocale no
     * separate default bundle is loaded, so defaultRscBundle stays null.
     */
    private static Locale locale = null;
    private static Locale defaultLocale = null;

    /**
     * The bundles for the CFX framework.
     * They are searched before the package bundles.
     */
    private static ResourceBundle frameworkBundle = null;
    /**
     * Set in the private constructor from the singleton's own rscBundle/defaultRscBundle pair;
     * getString consults these before any package bundle.
     */
    private static ResourceBundle frameworkDefaultBundle = null;
    /**
     * Monitor for initLocales and setRscBundle, so the static locales and the bundle cache are
     * read and filled under one lock; being a string literal, it is the interned constant.
     */
    private static String lock = "JNfxResourceManagerLock";

    /**
     *   Note: rscBundle is the package bundle for the current locale,
     *         defaultRscBundle the one for the default locale
     */
    private ResourceBundle rscBundle = null;
    /**
     * Package bundle for the default locale; for the singleton this pair is copied into the static
     * framework fields.
     */
    private ResourceBundle defaultRscBundle = null;

    /**
     * Captured at construction; getState asks it whether the object and its array are supported
     * before reading any property.
     */
    private JNfxVersionManager versionManager = JNfxVersionManager.getInstance();

    /**
     * CFX core package to pickup framework level resource string
     */
    public final static String FX_RESOURCE_FILE_PATH = "Framework";

    /**
     * location of resource file
     */
    public final static String RESOURCE_FILE_LOCATION = "languages";
    /**
     * resource file extension
     */
    public final static String RESOURCE_FILE_EXTENSION = "properties";
    /**
     * icon cache
     */
    private static Hashtable iconCache = new Hashtable();
    private static String bundleName = null;

    /**
     * Singleton instance loading the framework bundles
     */
    private JNfxResourceManager() {
        // loadBundles fills this instance's pair first; the two assignments below then publish it
        // as the framework bundles, so they must come after it.
        loadBundles(FX_RESOURCE_FILE_PATH);
        frameworkBundle = rscBundle;
        frameworkDefaultBundle = defaultRscBundle;
        this.bundleName = FX_RESOURCE_FILE_PATH;
    }

    /**
     * getInstance runs first so the framework bundles exist before this package's bundles load,
     * letting getString search them in the intended order.
     */
    public JNfxResourceManager(String packageName) {
        getInstance();
        loadBundles(packageName);
        this.bundleName = packageName;
    }

    /**
     * public access to instance no argument required, the instance is created on first use
     * and kept until unInitialize() is called.
     */
    public static JNfxResourceManager getInstance() {
        // Created on first call; after unInitialize sets instance to null, the next call builds a
        // fresh one and reloads the locales and framework bundles.
        if (null == instance) {
            instance = new JNfxResourceManager();
        }

        return instance;

    }

    /**
     * Clears the static locales, framework bundles, icon and bundle caches and the singleton
     * reference, so it affects every instance, not just this one.
     */
    public synchronized void unInitialize() {
        clearState();
    }
    public ResourceBundle getRscBundle() {
        return rscBundle;
    }
    /**
     * True when either bundle of the pair is loaded; a package with only a default-locale file
     * still counts as set.
     */
    public boolean isPackageBundleSet() {
        if (null == rscBundle && null == defaultRscBundle) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * is true CFX packages bundles are set(English and country default)
     */
    public boolean isFxPackageBundleSet() {
        if (null == frameworkBundle && null == frameworkDefaultBundle) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * get string corresponding with key
     **/
    public String getString(String key) {
        // Example: with key "OK" absent from both framework bundles but present in the package
        // bundle, the package value is returned; absent everywhere, "OK" itself comes back.
        String result = null;

        // With neither framework bundle loaded the key is returned at once, without trying the
        // package bundles.
        if (null == frameworkBundle && null == frameworkDefaultBundle) {

            return key;
        }

        // Catching Exception covers both a key missing from the bundle and a null bundle, so a
        // null frameworkBundle simply moves the lookup to frameworkDefaultBundle.
        try {
            result = (String)frameworkBundle.getString(key);
            return result;
        } catch (Exception e) {
            try {
                result = (String)frameworkDefaultBundle.getString(key);
                return result;
            } catch (Exception e2) {
                // Package bundles are tried only if at least one is loaded; otherwise the key is
                // the result.
                if (null == rscBundle && null == defaultRscBundle) {
                    return key;
                }
            }
        }

        // Same pattern as the framework lookup: the current-locale bundle first, then the
        // default-locale bundle, then the key.
        try {
            result = (String)rscBundle.getString(key);
        } catch (Exception e) {
            try {
                result = (String)defaultRscBundle.getString(key);
            } catch (Exception e2) {
                return key;
            }
        }

        return result;
    }

    /**
     * return ImageIcon at _path or null if not defined
     */
    public ImageIcon getIconFromPath(String path) {
        // The leading slash makes Class.getResource resolve from the classpath root rather than
        // this class's package; "images/a.gif" becomes "/images/a.gif".
        String iconPath = "/" + path;
        Image icon = null;
        URL url = (JNfxResourceManager.class).getResource(iconPath);

        // A missing resource yields null, which getIcon(ImageIcon,int) treats as no icon and
        // passes through.
        if (null == url) {
            return null;
        }
        try{
            // Toolkit.getImage may load lazily; the ImageIcon built below waits for loading, so
            // its width is known when overlays are chosen.
            icon = Toolkit.getDefaultToolkit().getImage(url);
        }catch(Exception ex){
          JNfxLog.ERROR("Got exception: "+ex.getMessage()+" loading "+iconPath+" using URL "+url,"getIconFromPath");
        }

        return new ImageIcon(icon);
    }

    /**
     * return ImageIcon at _path with the appropriate
     * state overlay
     */
    private ImageIcon getStateIcon(String path, int state) {
        // With a state that has no overlay, the loaded icon comes back unchanged.
        return getIcon(getIconFromPath(path),state);
    }
    /**
     * return ImageIcon at _path with the appropriate
     * state overlay
     */
    public ImageIcon getIconFromPath(String path, INaviObject obj) {
        return getStateIcon(path,getState(obj));
    }

    /**
     * Since getString falls back to the key itself, a key missing from every bundle is tried
     * directly as a classpath path.
     */
    public ImageIcon getIcon(String key) {
        ImageIcon icon = null;
        String path = getString(key);
        StringBuffer buf = new StringBuffer(path);

        /* need to append the key since the path may be the
         * same for many icons */
        buf.append(key);

        // Example: key "A" mapping to "img/x.gif" gives cache key "img/x.gifA", so two keys
        // sharing one path get separate entries in the static cache shared by all instances.
        String cacheKey = buf.toString();

        try {
            if (null != path) {
                icon = getCachedIcon(cacheKey);

                if (icon == null) {
                    icon = getIconFromPath(path);
                    // When getIconFromPath returns null, Hashtable.put rejects the null value by
                    // throwing, the catch below logs it and returns null, and that key is looked
                    // up again on the next call.
                    cacheIcon(cacheKey, icon);
                }
            } else {
                JNfxLog.WARNING("Cannot find " + cacheKey +
                        " in properties file", "getIcon(String iconKey)");
            }
        } catch (Exception e) {
            JNfxLog.ERROR("Got exception: " + e.getMessage(), "getIcon()");
            icon = null;
        }

        return icon;
    }
    /**
     * return ImageIcon named by the result
     * of [bundleName]getString(iconName) plus overlay
     */
    public ImageIcon getIcon(String key,int state) {
        // The base icon comes from the cache, but the overlay is merged anew on every call and the
        // merged result is not cached.
        return getIcon(getIcon(key),state);
    }
    /**
     * return ImageIcon named by the result
     * of [bundleName]getString(iconName)
     */
    public ImageIcon getIcon(String key,INaviObject obj) {
        return getIcon(key,getState(obj));
    }

  /** return icon with the status overlay for the given state applied
   */
    public ImageIcon getIcon(ImageIcon icon,int state) {
        // State 0 and any code without a case add no overlay and return the icon itself; an icon
        // wider than 16 pixels takes the 32-pixel overlay key, e.g. state 2 on a 32-wide icon uses
        // JNFX_ICON_STATE_FAULTED_32.
        ImageIcon result = null;
	    //the 16 or 32 pixel overlay is chosen based on the width of the icon image.
	    //icon will be null when the icon key doesn't map to a file in the languages directory
	    if (null != icon) {
		    int iconWidth = icon.getIconWidth();
		    switch (state) {
	        case 1:
	            if (iconWidth > 16)
	                result = getIcon("JNFX_ICON_STATE_TRANSITIONING_32");
	            else
	                result = getIcon("JNFX_ICON_STATE_TRANSITIONING");
	            break;

	        case 2:
	            if (iconWidth > 16)
	                result = getIcon("JNFX_ICON_STATE_FAULTED_32");
	            else
	                result = getIcon("JNFX_ICON_STATE_FAULTED");
	            break;

	        case 3:
	        // Codes 3 and 7 share the inaccessible overlay.
	        case 7:
	            if (iconWidth > 16)
	                result = getIcon("JNFX_ICON_STATE_INACCESSIBLE_32");
	            else
	                result = getIcon("JNFX_ICON_STATE_INACCESSIBLE");
	            break;

	        case 4:
	        // Codes 4 and 12, both returned by getState for unsupported cases, share one overlay.
	        case 12:
	            if (iconWidth > 16)
	                result = getIcon("JNFX_ICON_STATE_UNSUPPORTED_32");
	            else
	                result = getIcon("JNFX_ICON_STATE_UNSUPPORTED");
	            break;

	        case 5:
	            if (iconWidth > 16)
	                result = getIcon("JNFX_ICON_STATE_EMPTY_32");
	            else
	                result = getIcon("JNFX_ICON_STATE_EMPTY");
	            break;

	        case 8:
	            if (iconWidth > 16)
	                result = getIcon("JNFX_ICON_STATE_DEGRADED_32");
	            else
	                result = getIcon("JNFX_ICON_STATE_DEGRADED");
	            break;

	        case 9:
	            if (iconWidth > 16)
	                result = getIcon("JNFX_ICON_STATE_UNMANAGED_32");
	            else
	                result = getIcon("JNFX_ICON_STATE_UNMANAGED_16");
	            break;

	        case 10:
	            if (iconWidth > 16)
	                result = getIcon("JNFX_ICON_STATE_UNREACHABLE_32");
	            else
	                result = getIcon("JNFX_ICON_STATE_UNREACHABLE_16");
	            break;

	        case 11:
	            if (iconWidth > 16)
	                result = getIcon("JNFX_ICON_STATE_ATTENTION_32");
	            else
	                result = getIcon("JNFX_ICON_STATE_ATTENTION");
	            break;

	        case 13:
	            if (iconWidth > 16)
	                result = getIcon("JNFX_ICON_STATE_REMOVED_32");
	            else
	                result = getIcon("JNFX_ICON_STATE_REMOVED");
	            break;

	        case 14:
	            if (iconWidth > 16)
	                result = getIcon("JNFX_ICON_STATE_SPINNING_UP_32");
	            else
	                result = getIcon("JNFX_ICON_STATE_SPINNING_UP_16");
	            break;

	        case 15:
	            if (iconWidth > 16)
	                result = getIcon("JNFX_ICON_STATE_SPUN_DOWN_32");
	            else
	                result = getIcon("JNFX_ICON_STATE_SPUN_DOWN_16");
	            break;

	        case 16:
	            if (iconWidth > 16)
	                result = getIcon("JNFX_ICON_STATE_SPINNING_DOWN_32");
	            else
	                result = getIcon("JNFX_ICON_STATE_SPINNING_DOWN_16");
	            break;
	        // Code 90 is what getState returns for a target map entry that is not logged in or not
	        // defined.
	        case 90:
	            if (iconWidth > 16)
	                result = getIcon("JNFX_ICON_INITIATOR_NOT_GOOD");
	            else
	                result = getIcon("JNFX_ICON_INITIATOR_NOT_GOOD");
	            break;
	        }
		    // If the overlay key resolves to no icon, the base icon is returned without merging.
		    if (null != result) {
		        // The merge draws into a new image, so the cached base ImageIcon is not altered.
		        Image mergedImage = JNfxResourceManager.mergeImage(icon.getImage(), result.getImage(), 0, 0);
		        return new ImageIcon(mergedImage);
	        }
	    }
	    return icon;
    }
    /**
     * return icon with the status overlay for the state of the object applied
     */
    public ImageIcon getIcon(ImageIcon icon,INaviObject obj) {
        return getIcon(icon,getState(obj));
    }
    /**
     * The property value is cast to String and obj must be non-null, since its property is read
     * here before any null check.
     */
    public Icon getLayeredIcon(String defaultKey, String propertyName,String filterKey,INaviObject obj) {
        int state = getState(obj);
        String result = (String)obj.getPropertyValueByName(propertyName);
        return getLayeredIcon(defaultKey,propertyName,filterKey,result,state);
    }
    /**
     * Flow: result is looked up in the parsed filter to get a layer key, the layer is drawn over
     * the defaultKey icon, then the state overlay is drawn on top; e.g. filter "1,KEY_A,2,KEY_B"
     * with result "2" selects KEY_B.
     */
    public Icon getLayeredIcon(String defaultKey, String propertyName,String iconFilter,String result, int state) {
        ImageIcon ret = null, baseIcon = null, layerIcon = null;
        Hashtable iconFilterTable = null;
        String layerIconKey = null;

        // null results will equal unknown object
        if (null == result ) {
            JNfxLog.ERROR("Cannot find icon for " + propertyName,"JNfxResourceManager.getLayeredIcon");
            // Falls back to the icon for defaultKey, with no overlay applied.
            return( getIcon(defaultKey) );
        }

        iconFilterTable = parseIconFilter(iconFilter);
        layerIconKey = (String) iconFilterTable.get(result);

        if (null == layerIconKey) {
            JNfxLog.WARNING("Cannot find icon for " + propertyName + ": " +
                    result + " from the icon filter","JNfxResourceManager.getLayeredIcon");
            return( getIcon(defaultKey) );
        }

        layerIcon = getIcon(layerIconKey);
        if (null == layerIcon) {
            JNfxLog.ERROR("Cannot find LayeredIcon: " + layerIconKey,"JNfxResourceManager.getLayeredIcon");
            // A layer key that resolves to no icon gives an empty ImageIcon instead of the default
            // icon.
            return( new ImageIcon());
        }

        baseIcon = getIcon(defaultKey);
        // need to know what icon to merge with
        if (baseIcon == null) {
            JNfxLog.ERROR("Cannot find BaseIcon: " + defaultKey,"JNfxResourceManager.getLayeredIcon");
            // A fixed key stands in when the base icon for defaultKey cannot be loaded.
            return getIcon("JNFX_ICON_LUN_16");
        }

        if (layerIcon != null && baseIcon != null) {
            // The layer merge happens before the state overlay, so the state overlay ends up drawn
            // above both.
            Image icon = mergeImage(baseIcon.getImage(), layerIcon.getImage(), 0, 0);
	        ret = getIcon(new ImageIcon(icon),state);
        } else {
            ret = getIcon("JNFX_ICON_LUN_16");
        }

        return( ret );
    }
    /**
     * return the process status of the input object.  We need
     * access to status on all symm level elements
     */
    public int getState(INaviObject obj) {
        // A null object counts as state 0, so its icon gets no overlay.
        int state = 0;

        if (null == obj) {
            return( state );
        }

        /* should check the object to see if it is empty, if all service processors
         * are disabled, etc.
         */

        if (! versionManager.frameworkSupportsObjectCIMOM(obj) ) {
            // Support checks come before the CIMOM check, so an unsupported object reports 4 or 12
            // even when its CIMOM state is also false.
            return(4); // unsupported
        }
        if (! versionManager.frameworkSupportsArray(obj) ) {
            return(12); // array unsupported
        }
        if (! obj.getCIMOMState() ) {
            return(3); // inaccessible
        }
        String classname = null;

	    // If the class name can't be read it stays null, both class-specific branches are skipped
	    // and only the generic flags below decide the state.
	    try {
            classname = obj.getInstanceName().getClassName();
	    }catch (Exception ex) {
		    //Don't bother the classname will be null
	    }

        // Status mapping: 1 to 1, 2 to 4, 3 to 0, every other value to 2; a missing or unreadable
        // status leaves -1 and so yields faulted.
        if (classname != null && classname.equals("NaviNAS_FileServer")) {
            INaviProperty property = null;
            int status = -1;

            try {
                property = obj.getPropertyByName("status");

        	    if (null != property) {
                    status = property.getValue().getAsInt();
                }

            } catch (Exception ex) {
                status = -1;
            }

            switch (status) {
            case (1):
                state = 1; // transitioning
                break;

            case (2):
                state = 4; // unsupported
                break;

            case (3):
                state = 0; // normal
                break;

            case (4):
            case (5):
                state = 2; // faulted
                break;

            default:
                state = 2; // faulted
                break;
            }

            return( state );
        }
	    // Both flags start false, so a missing property counts as not logged in or not defined and
	    // gives 90; an exception before that assignment leaves state 0.
	    if (classname != null && classname.equals("EV_TargetMapEntry")) {
            INaviProperty property = null;
            boolean islogin = false, isdefined = false;
	
            try {
                property = obj.getPropertyByName("IsLoggedIn");
		        INaviProperty define = obj.getPropertyByName("IsDefined");
	            if (null != property) {
                    islogin= property.getValue().getAsBool();
                }
		        if (null != define) {
                    isdefined= define.getValue().getAsBool();
                }
		        if (!islogin || !isdefined) {
                    state = 90; // initiator inhibited
                }
            } catch (Exception ex) {
                
            }
		    return(state);
	    }
        // Each flag read has its own try block, so any exception while reading one flag just skips
        // it; empty and removed return at once, before the remaining flags are read.
        try {
            if (obj.getPropertyByName("IsEmpty").getValue().getAsBool()) {
		        return( 5 );
            }
        }catch (Exception ex) {}

        try {
            if (obj.getPropertyByName("IsRemoved").getValue().getAsBool()) {
		        return( 13 );
            }
        }catch (Exception ex){}

        // From here later checks overwrite earlier ones: faulted 2, transitioning 1, degraded 8,
        // unmanaged 9; e.g. an object both faulted and not managed ends as 9.
        try {
            if (obj.getPropertyByName("IsFaulted").getValue().getAsBool()) {
	            state = 2;
            }
        }catch (Exception ex) {}
        try {
            // Transitioning is applied only when not faulted, so faulted wins over transitioning.
            if (2 != state) {
                if (obj.getPropertyByName("IsTransitioning").getValue().getAsBool()) {
	                state = 1;
                }
            }
        }catch (Exception ex) {}

        try {
		    // Degraded replaces faulted or transitioning, and unmanaged below replaces all three.
		    if (obj.getPropertyByName("IsDegradedMode").getValue().getAsBool()) {
		        state = 8;
            }
        }catch (Exception ex) {}
        try {
	        /* should locate the true CIM property for managment status */
	        if (! (obj.getPropertyByName("IsManaged").getValue().getAsBool())) {
        		        state = 9;
            }
        }catch (Exception ex){}
        return( state );
    }

    //------------------------------------------------------------------------
    // Private methods
    //------------------------------------------------------------------------

    /**
     * create resource bundles -- check to determine if there is a
     * default bundle
     */
    private void loadBundles(String packageName) {
        initLocales();
        setRscBundle(packageName);
    }
    /**
     * interal clean up
     */
    private void clearState() {
        locale = null;
        defaultLocale = null;
        frameworkBundle = null;
        frameworkDefaultBundle = null;
        rscBundle = null;
        defaultRscBundle = null;
        versionManager = null;
        iconCache.clear();
        bundleCache.clear();
        instance = null;
    }
    /**
     *  load the bundles for the package name argument into rscBundle and
     *  defaultRscBundle, using the cached bundles when available.
     */
    private void setRscBundle(String packageName) {
        // All reads and writes of the static bundle cache and locales happen under the shared
        // lock.
        synchronized(lock) {
            // Without locales no path can be built, so the bundles stay null and getString returns
            // keys.
            if (null == locale && null == defaultLocale) {
                return;
            }

            if (null == bundleCache) {
                bundleCache = new WeakReferenceHashMap(3);
            }

            String fullRscPath = getBundlePath(packageName);

            // In stand-alone mode the leading slash is added before the cache lookup, so cache
            // keys are the same strings used to load the streams.
            if (JNfxRunEnvironment.isStandAlone()) {
                fullRscPath = "/"+fullRscPath;
            }

            ResourceBundle testBundle = null;
            testBundle = (ResourceBundle)bundleCache.get(fullRscPath);

            // On a cache hit the default bundle is taken only from the cache; if that entry is
            // absent, defaultRscBundle is set to null and no file is read.
            if (null != testBundle) {
                rscBundle = testBundle;
                if (!locale.equals(defaultLocale)) {
                    String fullDefaultPath = getDefaultBundlePath(packageName);
                    if (JNfxRunEnvironment.isStandAlone()) {
                        fullDefaultPath = "/" + fullDefaultPath;
                    }
                    defaultRscBundle = (ResourceBundle)bundleCache.get(fullDefaultPath);
                }
                return;
            }

            InputStream input = null;
	       PropertyResourceBundle tmpBundle = null;
            PropertyResourceBundle tmpDefaultBundle = null;
            JNfxJarLoader loader = null;
            try {
                loader = JNfxJarLoader.getInstance();
		        input = loader.getResourceAsStream(fullRscPath);
                // A missing current-locale file is logged and leaves rscBundle null; the
                // default-locale file is still tried.
                if (null != input){
                    tmpBundle = new PropertyResourceBundle(input);
		            rscBundle = tmpBundle;
                    input.close();
                    /* cache the bundle */
		            bundleCache.put(fullRscPath,rscBundle);
                } else {
                    JNfxLog.ERROR("Properties file not found("+fullRscPath+")","JNfxResourceManager._setRscBundle");
                }

                // The default-locale file is read only when the two locales differ, since
                // otherwise it would be the same file already loaded.
                if (!locale.equals(defaultLocale)) {
                    fullRscPath = getDefaultBundlePath(packageName);

                    if (JNfxRunEnvironment.isStandAlone())
    		                fullRscPath = "/" + fullRscPath;

                    input = JNfxJarLoader.getInstance().getResourceAsStream(fullRscPath);

                    if (null != input) {
                        tmpDefaultBundle = new PropertyResourceBundle(input);
                        defaultRscBundle = (ResourceBundle)tmpDefaultBundle;
                        input.close();

                        /* cache the bundle */
                        bundleCache.put(fullRscPath,defaultRscBundle);
                    }else{
                        JNfxLog.ERROR("Default properties file not found("+fullRscPath+")","JNfxResourceManager._setRscBundle");
                    }
                }else {
                    int zzz = 0;
	            }
            } catch(Exception e){
                // Any failure, such as a read error while parsing, is logged; a bundle assigned
                // before the failure stays set and cached.
                JNfxLog.ERROR("Unable to create bundle("+fullRscPath+"): "+e.getMessage(),"JNfxResourceManager._setRscBundle");
            }
        }
    }
    /**
     * Example: locale en_US and package "Framework" give
     * "languages/en_US/Framework_en_US.properties".
     */
    private String getBundlePath(String packageName) {
        StringBuffer buf = new StringBuffer(RESOURCE_FILE_LOCATION);

        buf.append("/");
        buf.append(locale.getLanguage());
        buf.append("_");
        buf.append(locale.getCountry());
        buf.append("/");
        buf.append(packageName);
        buf.append("_");
        buf.append(locale.getLanguage());
        buf.append("_");
        buf.append(locale.getCountry());
        buf.append(".");
        buf.append(RESOURCE_FILE_EXTENSION);

        return buf.toString();
    }
    /**
     * Same layout as getBundlePath, built from defaultLocale instead.
     */
    private String getDefaultBundlePath(String packageName) {
        StringBuffer buf = new StringBuffer(RESOURCE_FILE_LOCATION);

        buf.append("/");
        buf.append(defaultLocale.getLanguage());
        buf.append("_");
        buf.append(defaultLocale.getCountry());
        buf.append("/");
        buf.append(packageName);
        buf.append("_");
        buf.append(defaultLocale.getLanguage());
        buf.append("_");
        buf.append(defaultLocale.getCountry());
        buf.append(".");
        buf.append(RESOURCE_FILE_EXTENSION);

        return buf.toString();
    }
    /**
     * Only null locales are filled, so a locale change reaches this class only after clearState
     * resets them.
     */
    private void initLocales() {
        synchronized(lock) {
            if (null == locale) {
                locale = JNfxLocaleManager.getInstance().getLocale();
            }

            if (null == defaultLocale) {
                defaultLocale = JNfxLocaleManager.getInstance().getDefaultLocale();
            }
        }
    }

    /**
     * draw the image at top over the image at bottom at
     * x and y offset with transparency
     */
     public final static Image mergeImage(Image bottom, Image top, int x, int y) {
        // The canvas is 32x32 when the bottom image is wider than 16 pixels, else 16x16; anything
        // drawn outside it is clipped, so a 48-wide bottom still yields 32x32.
        BufferedImage mergedImage = null;
        Graphics gr = null;
        int w = 0, h = 0,mergedHeight = 16,mergedWidth = 16;
         if (bottom.getWidth(null)> 16){
            mergedHeight = 32;
            mergedWidth = 32;
         }
        /* take union of images */
        if (null != bottom) {
            w = bottom.getWidth(null);
            h = bottom.getHeight(null);

        }

        if (null != top) {
            w = (top.getWidth(null) + x) > w ? top.getWidth(null) + x : w;
            h = (top.getHeight(null) + y) > h ? top.getHeight(null) + y : h;
        }

        if (w < 1) {
            w = 16;
        }

        if (h < 1) {
            h = 16;
        }

        GraphicsEnvironment graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
        GraphicsDevice graphicsDevice = graphicsEnvironment.getDefaultScreenDevice();
        GraphicsConfiguration graphicsConfiguration = graphicsDevice.getDefaultConfiguration();

        // A BITMASK color model makes each pixel fully opaque or fully transparent, so transparent
        // overlay pixels leave the bottom image visible.
        ColorModel colorModel = graphicsConfiguration.getColorModel(BufferedImage.BITMASK);
        WritableRaster raster = colorModel.createCompatibleWritableRaster(mergedWidth, mergedHeight);

        mergedImage = new BufferedImage(colorModel, raster,
        colorModel.isAlphaPremultiplied(), null);

        // Bottom is drawn before top, so the overlay lands above the base image.
        gr = mergedImage.createGraphics();

        /* draw the two images in */
        if (null != bottom) {
            gr.drawImage(bottom, 0, 0, null);
        }

        if (null != top) {
            gr.drawImage(top, x, y, null);
        }

        // Releases the graphics context once both images are drawn.
        gr.dispose();
        gr = null;

        return mergedImage;
    }
    /**
     * Tokens alternate key then value: "a,K1,b,K2" gives {a=K1, b=K2}; StringTokenizer skips empty
     * fields, a trailing unpaired token is dropped and a repeated key keeps its last value.
     */
    private Hashtable parseIconFilter(String icon_filter) {
        Hashtable tokens = new Hashtable();
        StringTokenizer st = new StringTokenizer(icon_filter, ",");
        String field = null, value = null;
        boolean field_ip = false, value_ip = false;

        while (st.hasMoreTokens()) {
            // field_ip and value_ip flip on each token, so odd tokens become keys and even tokens
            // the values stored under them.
            if (!field_ip) {
                field_ip = true;
                value_ip = false;

                field = st.nextToken();

            } else if (!value_ip) {
                field_ip = false;
                value_ip = true;

                value = st.nextToken();
                tokens.put(field, value);
            }
        }

        return(tokens);
    }
   /* cache an icon */
    private boolean cacheIcon(String key,ImageIcon value) {
        // Hashtable is synchronized, so concurrent callers can share this static cache; it is
        // emptied only by clearState.
        iconCache.put(key,value);
        return true;
    }
    /* get the icon from cache */
    private ImageIcon getCachedIcon(String key) {
        return (ImageIcon)iconCache.get(key);
    }

    /* Given 2 states compute the worst state */
    public int determineWorstState(int state1, int state2) {
	// Priority, highest first: 8, 3, 7, 2, 11, 9, 10, 1, 5, 13, 4, 12, 90, otherwise 0; e.g. (1,
	// 2) gives 2 and (0, 14) gives 0, and the initial 3 is always overwritten.
	int worest_state = 3;
	if (( 8 == state1) ||
	    ( 8 == state2)) {
	    worest_state =  8;
	} else if (( 3 == state1) ||
		   ( 3 == state2)) {
	    worest_state =  3;
	} else if (( 7 == state1) ||
		   ( 7 == state2)) {
	    worest_state =  7;
	} else if (( 2 == state1) ||
		   ( 2 == state2)) {
	    worest_state =  2;
	} else if (( 11 == state1) ||
		   ( 11 == state2)) {
	    worest_state =  11;
	} else if (( 9 == state1) ||
		   ( 9 == state2)) {
	    worest_state =  9; 
	} else if (( 10 == state1) ||
		   ( 10 == state2)) {
	    worest_state =  10;
	} else if (( 1 == state1) ||
		   ( 1 == state2)) {
	    worest_state =  1;
	} else if (( 5 == state1) ||
		   ( 5 == state2)) {
	    worest_state =  5;
	} else if (( 13 == state1) ||
		   ( 13 == state2)) {
	    worest_state =  13;
	} else if (( 4 == state1) ||
		   ( 4 == state2)) {
	    worest_state =  4;
	} else if (( 12 == state1) ||
		   ( 12 == state2)) {
	    worest_state =  12;
	}  else if (( 90 == state1) ||
        ( 90 == state2)) {
        worest_state =  90;
    } else {
             worest_state =  0;
    }
    return worest_state;
    }   
}
