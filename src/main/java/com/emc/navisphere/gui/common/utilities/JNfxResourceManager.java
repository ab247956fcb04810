package com.emc.navisphere.gui.common.utilities;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.WritableRaster;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class JNfxResourceManager 
{
	private static JNfxResourceManager	_instance = null;		// Singleton Instance
	InternalBundle				        _rscBundle = null;		// Wrapped resource bundle
        private JNfxVersionManager                      _versionManager = JNfxVersionManager.getInstance();
        /**
         * Shared by every instance and never evicted; unInitialize on any instance clears it for
         * all.
         */
        private static Hashtable                        _iconCache = new Hashtable();
        
	public class InternalBundle extends ResourceBundle 
	{
		FxResourceBundle	_bundle = null;

		public InternalBundle(FxResourceBundle rscBundle) 
		{
			_bundle = rscBundle;
		}

		public Enumeration getKeys() {
			Enumeration keys = _bundle.getKeys();

			return keys;
		}

		/**
		 * ResourceBundle.getString turns a null returned here into MissingResourceException, since
		 * no parent bundle is set. A non-String value gives ClassCastException. The manager's
		 * getString catches both.
		 */
		protected Object handleGetObject(String key) {
			return _bundle.getObject(key);
		}
	};
        
	/**
	 * The singleton always uses the "Framework" bundle.
	 */
	private JNfxResourceManager() 
	{
		this("Framework"); 
	}
        
	/**
	 * Creates new Resource Manager
	 * @param rscName Package/Name of request resource bundle
	 */
	public JNfxResourceManager(String rscName) 
	{
		try 
		{
			// Create the bundle for the package
			_rscBundle = new InternalBundle(FxResourceBundle.getBundle(rscName));
		}
		catch (Exception e) 
		{
			// A missing bundle is not reported; getString then falls back to the singleton's
			// bundle and finally to the key.
			_rscBundle = null;
		} 
	}

	/**
	 * Returns the singular instance of the Resource Manager
	 * @return instance of Resource Manager
	 */
	public static JNfxResourceManager getInstance() 
	{
		if (null == _instance) 
			_instance = new JNfxResourceManager();

		return _instance;
	}

	/**
	 * Cleans up and destroys the Resource Manager
	 */
	public synchronized void unInitialize() 
	{
		// Drops the singleton so the next getInstance builds a new one, and clears the icon cache
		// shared with every other instance.
		_deinit();
	}

	public ResourceBundle getRscBundle() 
	{
		return _rscBundle;
	}

	public boolean isPackageBundleSet() 
	{
                // Reports true whether or not the bundle loaded.
                return true;
	} 
        
	public boolean isFxPackageBundleSet() 
	{
            return true;
	}
    
    /**
     * Returns the appropriate string for the supplied propertyName.
     * If there is no property defined for the value passed in, the original string is returned.
     * @param property Property name to be looked up in properties
     * @return Value corresponding to property or property if there is no entry in property file
     */
    public String getString(String property) 
    {
    	String _result = null;
        
    	try 
    	{
    		_result = _rscBundle.getString(property);
    	}

    	catch (Exception me) 
    	{
    		// Falls back to the singleton's bundle, which covers an instance whose own bundle
    		// failed to load. If the singleton has not been created, that exception is caught too
    		// and the key itself is returned, so a null property yields null.
    		try 
    		{
    			_result = _instance._rscBundle.getString(property);
    		}
            
    		catch (Exception e) 
    		{
    			_result = property;
    		}
    	}

    	return _result;
    }
    
    /**
     * Loads the ImageIcon found at the given resource path on the class path.
     * If the resource is not found, null is returned.
     * @param path Resource path of the icon image
     * @return ImageIcon loaded from the resource path
     */
    public ImageIcon getIconFromPath(String path)
    {   
        ImageIcon icon = null;
        
        // The leading slash makes Class.getResource resolve from the class-path root rather than
        // this class's package, so "images/a.gif" is looked up as "/images/a.gif".
        String relativePath = "/" + path;
        
        URL url = JNfxResourceManager.class.getResource(relativePath);
        if (null == url)
        {
            return null;
        }
        
        // Load the icon at the path
        Image iconImage = null;
        
        try
        {
            iconImage = Toolkit.getDefaultToolkit().getImage(url);
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Got exception: " + e.getMessage() + " loading " + relativePath
                            + " using URL " + url, "getIconFromPath");
        }
        
        // ImageIcon waits for the image to load, so its width is known when a state overlay size
        // is chosen.
        icon = new ImageIcon(iconImage);
        
        return icon;
    }
    
    /**
     * Helper private method to avoid code duplication
     */
    private ImageIcon _getIconFromPath(String path, int aTransitionState)
    { return getIcon(getIconFromPath(path), aTransitionState); }
    
    /**
     * Loads the ImageIcon at the given resource path and merges the state of
     * the object into it.
     * @param path Resource path of the icon image.
     * @param aObject INaviObject whose state will be combined with the icon data.
     * @return Returns the merged ImageIcon to be used.
     */
    public ImageIcon getIconFromPath(String path, INaviObject aObject)
    { return _getIconFromPath(path, getState(aObject)); }
    
    /**
     * Returns the icon for the associated key.
     * @param key Icon key looked up in property file to determine path to icon
     * @return ImageIcon corresponding to value returned by looking up key in property file
     */
    public ImageIcon getIcon(String key) 
    {   
     	// Resolves key to a resource path through getString and caches the loaded icon. The cache
     	// key is the path followed by the key. For example, path "images/a.gif" with key "ICON_A"
     	// gives "images/a.gifICON_A", so two keys sharing one path are cached separately.
     	ImageIcon imageIcon = null;
        
        String path = getString(key);
        StringBuffer tempKey = new StringBuffer(path);
        tempKey.append(key);
        String localKey = tempKey.toString();

    	try 
    	{	
    		if (null != path) 
    		{
                // Look up to see if this icon has been looked up before.
                imageIcon = _iconCacheLookup(localKey);
                // If no image resource exists, putting the null icon makes Hashtable throw
                // NullPointerException. That is caught below and null is returned. Nothing is
                // cached, so the lookup repeats on every call.
                if (imageIcon == null)
                {
                    // Icon wasn't found in cache, so we add it.
                    imageIcon = getIconFromPath(path);
                    // Add it to the cache.
                    _iconCacheAdd(localKey, imageIcon);
                }
    		}    		 
    		else 
    		{
    			// Cannot find key
    			JNfxLog.WARNING("Cannot find " + localKey + " in properties file", "getIcon(String iconKey)");
    			imageIcon = null;
    		}
    	} 
    	catch (Exception e) 
    	{
    		JNfxLog.ERROR("Got exception: " + e.getMessage(), "getIcon()");
    		imageIcon = null;
    	}

    	return imageIcon;
    }
    
    /**
     * Maps an Icon to a state and returns a copy to the code.
     * @param key Used to determine which icon will have the state mapped to.
     * @param aTransitionState A state value as returned by getState.
     * @return Returns a new Icon that has the state mapped to it.
     */
    public ImageIcon getIcon(String key, int aTransitionState)
    { return getIcon(getIcon(key), aTransitionState); }
    
    /**
     * Same as getIcon with state defined, but just determines the state automatically by using
     * the state property from the aObject passed in.
     * @param key Used to determine which icon will have the state mapped to.
     * @param aObject INaviObject used to determine the state that should be mapped to the Icon
     * @return Returns the new Icon that has the state mapped to it.
     */
    public ImageIcon getIcon(String key, INaviObject aObject)
    { return getIcon(key, getState(aObject)); }
    
    /**
     * Maps the transition state image to a static image of an icon.
     * @param aTempIcon Icon to have state applied to
     * @param aTransitionState Transition state to be mapped to Icon
     * @return Icon with state applied
     */
    public ImageIcon getIcon(ImageIcon aTempIcon, int aTransitionState)
    {
        // Draws the overlay for aTransitionState over the icon at 0,0. Icons wider than 16 pixels
        // take the _32 overlay key. State 0, and any value without a case such as 6 or 17, returns
        // aTempIcon itself rather than a copy. The same happens when the overlay key has no
        // loadable image. States 3 and 7 share the inaccessible overlay, and 4 and 12 share the
        // unsupported one.
        ImageIcon newImageIcon = null;
        ImageIcon returnTempIcon = aTempIcon; 

        // A null icon gives null whatever the state.
        if (null == aTempIcon)
            return newImageIcon;

        int iconWidth = aTempIcon.getIconWidth();

        switch (aTransitionState)
        {        
            case 0: // normal
            {
                newImageIcon = null;
                break;
            }

            case 1: // transitioning
            {
                if (iconWidth > 16)
                    newImageIcon = getIcon("JNFX_ICON_STATE_TRANSITIONING_32");
                else
                    newImageIcon = getIcon("JNFX_ICON_STATE_TRANSITIONING");
        
                break;
            }

            case 2: // faulted
            {
                if (iconWidth > 16)
                    newImageIcon = getIcon("JNFX_ICON_STATE_FAULTED_32");
                else
                    newImageIcon = getIcon("JNFX_ICON_STATE_FAULTED");        
                break;
            }
            
            case 3: // inaccessible
            case 7:
            {
                if (iconWidth > 16)
                newImageIcon = getIcon("JNFX_ICON_STATE_INACCESSIBLE_32");
                else
                newImageIcon = getIcon("JNFX_ICON_STATE_INACCESSIBLE");        
                break;
            }

            case 4: // unsupported
            case 12:
            {
                if (iconWidth > 16)
                newImageIcon = getIcon("JNFX_ICON_STATE_UNSUPPORTED_32");
                else
                newImageIcon = getIcon("JNFX_ICON_STATE_UNSUPPORTED");
                break;
            }
     
             case 5: // empty
             {
                 if (iconWidth > 16)
                 newImageIcon = getIcon("JNFX_ICON_STATE_EMPTY_32");
                 else
                 newImageIcon = getIcon("JNFX_ICON_STATE_EMPTY");
                 break;
             }
     
             case 8: // degraded
             {
                 if (iconWidth > 16)
                 newImageIcon = getIcon("JNFX_ICON_STATE_DEGRADED_32");
                 else
                 newImageIcon = getIcon("JNFX_ICON_STATE_DEGRADED");
                 break;
             }
     
             case 9: // unmanaged
             {
                 if (iconWidth > 16)
                 newImageIcon = getIcon("JNFX_ICON_STATE_UNMANAGED_32");
                 else
                 newImageIcon = getIcon("JNFX_ICON_STATE_UNMANAGED_16");
                 break;
             }
     
             case 10: // unreachable
             {
                 if (iconWidth > 16)
                 newImageIcon = getIcon("JNFX_ICON_STATE_UNREACHABLE_32");
                 else
                 newImageIcon = getIcon("JNFX_ICON_STATE_UNREACHABLE_16");
                 break;
             }

            case 11: // attention
            {
                if (iconWidth > 16)
                    newImageIcon = getIcon("JNFX_ICON_STATE_ATTENTION_32");
                else
                    newImageIcon = getIcon("JNFX_ICON_STATE_ATTENTION");
                break;
            }
            
            case 13: // removed
            {
                if (iconWidth > 16)
                    newImageIcon = getIcon("JNFX_ICON_STATE_REMOVED_32");
                else
                    newImageIcon = getIcon("JNFX_ICON_STATE_REMOVED");            
                break;
            }
            
            case 14: // spinning up
            {
                if (iconWidth > 16)
                    newImageIcon = getIcon("JNFX_ICON_STATE_SPINNING_UP_32");
                else
                    newImageIcon = getIcon("JNFX_ICON_STATE_SPINNING_UP_16");
                break;
            }
            
            case 15: // spun down
            {
                if (iconWidth > 16)
                    newImageIcon = getIcon("JNFX_ICON_STATE_SPUN_DOWN_32");
                else
                    newImageIcon = getIcon("JNFX_ICON_STATE_SPUN_DOWN_16");
                break;
            }
            
            case 16: // spinning down
            {
                if (iconWidth > 16)
                    newImageIcon = getIcon("JNFX_ICON_STATE_SPINNING_DOWN_32");
                else
                    newImageIcon = getIcon("JNFX_ICON_STATE_SPINNING_DOWN_16");
                break;
            }
       
            // Both sizes use the same overlay key.
            case 90: // initiator not good
            {
                if (iconWidth > 16)
                    newImageIcon = getIcon("JNFX_ICON_INITIATOR_NOT_GOOD");
                else
                    newImageIcon = getIcon("JNFX_ICON_INITIATOR_NOT_GOOD");            
                break;
            }

        } // End of Switch Statement

            // If we have a non-null pointer then we'll need to create our own image.
            if (null != newImageIcon )
            {
                // Merge the generated image with the copy of the original image.
                Image combinedImage = mergeImage( aTempIcon.getImage(), newImageIcon.getImage(), 0, 0 );
                    
                // Set the return value of this function.
                returnTempIcon = new ImageIcon(combinedImage);
            }

        // Return the updated Icon
        return returnTempIcon;
    }
    
    /**
     * Same as getIcon with state defined, but just determines the state automatically by using
     * the state property from the aObject passed in.
     * @param aTempIcon Icon to have state applied to
     * @param aObject INaviObject used to determine the state that should be mapped to the Icon
     * @return Returns the new Icon that has the state mapped to it.
     */
    public ImageIcon getIcon(ImageIcon aTempIcon, INaviObject aObject)
    { return getIcon(aTempIcon, getState(aObject)); }
    
    /**
     * Method to create a layered icon (ie: disk over base icon).
     * @param baseIconKey The base Icon key (string into the properties file).
     * @param propertyName The name of the property whose value selects the layered icon.
     * @param dispositionString List used to determine which layered icon key should be used.
     * @param currentObject Supplies the property value and the state of the icon.
     * @return Returned icon with state applied.
     */
    public Icon getLayeredIcon(String baseIconKey, 
                                    String propertyName, String dispositionString, INaviObject currentObject)
    {
        // currentObject must not be null here; getState accepts null, but the property lookup on
        // it does not.
        int state = getState(currentObject);        
        return getLayeredIcon(baseIconKey, propertyName, dispositionString, currentObject.getPropertyValueByName(propertyName), state );
    }
    
    /**
     * Method to create a layered icon (ie: disk over base icon).
     * @param baseIconKey The name of the key to file the resource path to
     * @param propertyName The name of the property whose value selects the layered icon.
     * @param dispositionString List used to determine which layered icon key should be used.
     * @param propertyValue Value of the property, looked up in the disposition list.
     * @param state used to map the image of the Icon to a state.
     * @return Returned icon with state applied.
     */
    public Icon getLayeredIcon(String baseIconKey, 
                                    String propertyName, String dispositionString,
                                    String propertyValue, int state)
    {
        // Fallbacks, in order: a null property value, or a value with no entry in the disposition
        // list, gives getIcon(baseIconKey) without state. A layered key with no image
        // gives an empty ImageIcon, and a base key with no image gives JNFX_ICON_LUN_16. State is
        // applied only when both icons load.
        Icon retIcon = null;
        
        // If no resulting value found return the base icon without state data.
        if (null == propertyValue)
        {
            JNfxLog.ERROR("Cannot find icon for " + propertyName,"JNfxResourceManager.getLayeredIcon");
            retIcon = getIcon(baseIconKey);
            return retIcon;
        }
        
        // Get the layered icon
        Hashtable dispositionTable = _dispFilterTokenizer(dispositionString);
        // dispositionString pairs property values with icon keys; for example, "0,ICON_A,1,ICON_B"
        // sends value "1" to "ICON_B".
        String layeredIconKey = (String)dispositionTable.get(propertyValue);
        
        if (layeredIconKey == null)
        {
            JNfxLog.WARNING("Cannot find icon for " + propertyName + ": " + propertyValue + " from the icon filter",
                                    "JNfxResourceManager.getLayeredIcon");
            retIcon = getIcon(baseIconKey);
            return retIcon;
        }
        Icon layeredIcon = getIcon( layeredIconKey );

        if (null == layeredIcon)
        {
            JNfxLog.ERROR("Cannot find LayeredIcon: " + layeredIconKey, "JNfxResourceManager.getLayeredIcon");
            return new ImageIcon();
        }
        
        // Load in the base icon.
        Icon baseIcon = getIcon(baseIconKey);
        if (baseIcon == null)
        {
            JNfxLog.ERROR("Cannot find BaseIcon: " + baseIconKey, "JNfxResourceManager.getLayeredIcon");
            return getIcon("JNFX_ICON_LUN_16");
        }
        Image bkgrdImage = ((ImageIcon)baseIcon).getImage();
        
        
        // The layer is merged over the base first, and the state overlay then goes on top of that
        // composite. The state marker is therefore the topmost layer, and the buffer size follows
        // the base icon.
        if (null != layeredIcon && null != baseIcon)
        {   
            // Merge layered icon with base icon
            Image compositeImage = mergeImage( bkgrdImage, ((ImageIcon)layeredIcon).getImage(), 0, 0 );                                
            
            // Apply the state to make the icon this object's type and state.
            retIcon = getIcon(new ImageIcon(compositeImage), state);           
        }
        else
        {
            retIcon = getIcon("JNFX_ICON_LUN_16");
        }
        
        return(retIcon);
    }
    
    /**
     * Determines the display state of an INaviObject.
     * @param currentObject INaviObject whose properties determine the state.
     * @return Returns an integer representing the state of the object.
     */
    public int getState(INaviObject currentObject)
    {
        //First set the state to NORMAL
        int transitionState = 0;
        
        // No object means normal state
        if (null == currentObject)
            return transitionState;
        
        if (!_versionManager.frameworkSupportsObjectCIMOM(currentObject))
            return 4;
        
        // Determine unsupported status
        if (!_versionManager.frameworkSupportsArray(currentObject))
            return 12;
        
        // If CIMOM not available the object is inaccessible
        if (!currentObject.getCIMOMState())
            return 3;
        
        // Check for State
        String localClass = null;
        // Get the name of the current class.
        try
        {
            localClass = (currentObject.getInstanceName()).getClassName();
        }
        catch (Exception e)
        {
            localClass = null;
        }
        
        // Read in the status property if it is a NaviNAS_FileServer.
        if (localClass != null && localClass.equals("NaviNAS_FileServer"))
        {
            // Set Status property to -1 if it is unavailable
            int statusProperty = -1;
            
            try
            {
                INaviProperty prop = currentObject.getPropertyByName("status");
                
                if (null != prop)
                    statusProperty = prop.getValue().getAsInt(); 
            }
            catch (Exception e)
            {
                statusProperty = -1;
            }
                    
            // Update the statusProperty data.
            switch (statusProperty)
            {
                case 1: 
                    {
                    statusProperty = 1;
                    break; 
                    }
                    
                case 2: 
                { 
                    statusProperty = 4; 
                    break; 
                }
                
                case 3: 
                { 
                    statusProperty = 0; 
                    break; 
                    }
                
                case 4: 
                case 5: 
                { 
                    statusProperty = 2; 
                    break; 
                }
                
                default: 
                { 
                    statusProperty = 2; 
                    break; 
                }
            }
            
            return statusProperty;
        }
        else if (localClass != null && localClass.equals("EV_TargetMapEntry"))
        {
            // If it is an EV_TargetMapEntry it is not logged in
            boolean isLoggedIn = false;
            
            // If it is an EV_TargetMapEntry it is not defined 
            boolean isDefined = false;
            
            // A missing flag counts as false. An exception part way through leaves the state at 0,
            // not 90.
            try
            {
                // Property is property to look for whether the node is logged in
                INaviProperty property = currentObject.getPropertyByName("IsLoggedIn");
            
                if (null != property)
                    isLoggedIn = property.getValue().getAsBool();
                
                // Property is property to look for whether the node is defined
                property = currentObject.getPropertyByName("IsDefined");
                
                if (null != property)
                    isDefined = property.getValue().getAsBool();
                
            
                // Only a node that is both logged in and defined is normal; every other
                // combination gives 90.
                if (isLoggedIn && isDefined)
                    transitionState = 0;
                else
                    transitionState = 90;
             }
            catch (Exception e)
            {
            }            
            return transitionState;
        }
        // Check if the device is empty
        try
        {
            // Local property becomes the IsEmpty of the INaviProperty
            INaviProperty property = currentObject.getPropertyByName("IsEmpty");
        
            // Check if the object is empty
            if (property.getValue().getAsBool())
            {
                // Empty wins over removed, faulted, transitioning, degraded and unmanaged, because
                // it returns before they are read.
                transitionState =  5;
                return transitionState;
            }  
        }
        catch (Exception e)
        {
        }

        // Determine removed status
        try
        {
            // Local property becomes the IsRemoved property
            INaviProperty property = currentObject.getPropertyByName("IsRemoved");
        
            //  If the device is removed
            if (property.getValue().getAsBool())
            {
                // Removed is returned before faulted, transitioning, degraded and unmanaged are
                // looked at.
                transitionState =  13;
                return transitionState;
            }
        }
        catch (Exception e)
        {
        }
        
        // Determine faulted status
        try 
        {
            // Local property becomes the IsFaulted property
            INaviProperty property = currentObject.getPropertyByName("IsFaulted");
        
            //  If the device is faulted
            if (property.getValue().getAsBool())
                transitionState =  2;
        }
        catch (Exception e)
        {
        }
        
        // Determine Transitioning Status
        try
        {
            // Local property becomes the IsTransitioning property
            INaviProperty property = currentObject.getPropertyByName("IsTransitioning");
        
            //  If the device is transitioning
            if (2 != transitionState && property.getValue().getAsBool())
                transitionState = 1;
        }
        catch (Exception e)
        {
        }
        
        // Determine Degraded status
        try
        {
            // Local property becomes the IsDegradedMode property
            INaviProperty property = currentObject.getPropertyByName("IsDegradedMode");
        
           //  If the mode is degraded
           if (property.getValue().getAsBool())
            transitionState = 8;
        }
        catch (Exception e)
        {
        }

        // Determine Managed status
        try
        {
            // Local property becomes the IsManaged property
            INaviProperty property = currentObject.getPropertyByName("IsManaged");
        
           //  If the device is not managed
           if (!property.getValue().getAsBool())
            transitionState = 9;
        }
        catch (Exception e)
        {
        }

        // Return the new state to the calling method
        return transitionState;
    }
    
    /**
     * Destroys the Resource Manager
     */
   
    private void _deinit() 
    {
    	_instance = null;
    	_rscBundle = null;
        _versionManager = null;
        _iconCache.clear();
    }
    
   /**
    * Draws aAddImage over aBkgdImage into a new image. The buffer is always square: 32x32 when the
    * background is wider than 16 pixels, 16x16 otherwise. Both images are drawn at natural size,
    * so anything past the buffer is clipped. For example, a 32-wide base with a 16x16 overlay at
    * 0,0 gives a 32x32 image with the overlay in the top-left quarter.
    */
   static public final Image mergeImage(Image aBkgdImage, Image aAddImage, int xOffSet, int yOffSet)
   {
       BufferedImage rv;
       
       int width = 0;
       int height = 0;
       
       // Use 16x16 by default.
       int bufW = 16;
       int bufH = 16;
       
       // Make sure we only compare the width of the background image.
       if (null != aBkgdImage && aBkgdImage.getWidth(null) > 16)
       {
           bufW = 32;
           bufH = 32;
       }
       
       if (null != aBkgdImage)
       {
           width = aBkgdImage.getWidth(null);
           height = aBkgdImage.getHeight(null);
       }
       
       if (null != aAddImage)
       {
           width = (aAddImage.getWidth(null) + xOffSet)> width ? (aAddImage.getWidth(null) + xOffSet) : width;
           height = (aAddImage.getHeight(null) + yOffSet) > height ? (aAddImage.getHeight(null) + yOffSet) : height;
       }
       
       // If width or height are still 0 we'll set them to min size 16 by 16 of a merged image.
       width = width < 1 ? 16 : width;
       height = height < 1 ? 16 : height;
       
       // Create the colormodel
       GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();

       GraphicsDevice gd = ge.getDefaultScreenDevice();

       GraphicsConfiguration gc = gd.getDefaultConfiguration();

       // BITMASK means each pixel is either fully opaque or fully transparent, so partial alpha in
       // either source image is not kept.
       ColorModel cm = gc.getColorModel( Transparency.BITMASK );
      
       // Get a raster
       WritableRaster raster = cm.createCompatibleWritableRaster(bufW, bufH);
       
       // Create a buffered image given the CM etc.
       rv = new BufferedImage( cm, raster, cm.isAlphaPremultiplied(), null );

       // Use the BufferedImage as a Graphics object
       Graphics renderGraphics = rv.createGraphics();
       if (null != aBkgdImage)
           renderGraphics.drawImage( aBkgdImage, 0, 0, null);

       if (null != aAddImage)
           renderGraphics.drawImage( aAddImage, xOffSet, yOffSet, null);
        
        // Dispose of the rendering env.
        renderGraphics.dispose();
        
        return rv;
    }
    
    
    /**
     * Helper method used to build a Hashtable from a shared string.
     * @param filterString Used to define the Hashtable.
     * @return Hashtable built from shared disposition string.
     */
    private Hashtable _dispFilterTokenizer(String filterString)
    {
        // Tokens alternate between value and icon key. StringTokenizer skips empty tokens, so
        // "a,,B" is the single pair a to B, and one missing entry shifts every later pair. A
        // trailing value without a key is dropped, and a repeated value keeps its last key. The
        // table is rebuilt on every call.
        StringTokenizer strTokens = new StringTokenizer(filterString, ",");
        
        Hashtable dispositionTable = new Hashtable();
        
        String dispositionValue = null;
        int mode = 0;
        
        while (strTokens.hasMoreTokens())
        {   
            if (mode == 0)
            {
                dispositionValue = strTokens.nextToken();
                mode = 1;
            }
            else
            {
                String icon = strTokens.nextToken();
                dispositionTable.put(dispositionValue, icon);
                mode = 0;
            }
        }
        
        return dispositionTable;
    }
    
    /**
     * Adds one entry to the Icon Cache.  If the key is not present, one will be added.
     * If it is present, then it gets overwritten.  Either way this method always returns true.
     * @param key String key to add.
     * @param icon ImageIcon that corresponds to key
     * @return Returns true to indicate it was successful
     */
    private boolean _iconCacheAdd(String key, ImageIcon icon)
    {
        _iconCache.put(key, icon);
        
        return true;
    }
    
    /**
     * Looks up a key in the Icon Cache.  If it is not found, null is returned.
     * @param key Key used to look up icon.
     * @return ImageIcon found if found or null if not found.
     */
    private ImageIcon _iconCacheLookup(String key)
    {
        Object cachedObject = _iconCache.get(key);
        return (ImageIcon)cachedObject;
    }
    
    /**
     * Returns the 'worst' of state between A and B
     * The worst has the highest precedence; if neither state is ranked, normal (0) is returned.
     *  
     *  @param aStateA state of the first object
     *  @param aStateB state of the second object
     *  @return the overall state
     */
    public int determineWorstState( int aStateA , int aStateB )
    {
    
        // Ranking from worst to best is 8, 3, 7, 2, 11, 9, 10, 1, 5, 13, 4, 12, 90, then 0. For
        // example, (1, 2) gives 2. Values outside this list, such as 6 or 14 to 16, are not
        // ranked, so (14, 0) gives 0 and (14, 2) gives 2.
        int state;
        
        // Comparing display state from high to low priority;
        // also making sure that a state in 'Normal' is the last in this comparison
        
        // Highest: degraded
                
         if (  8 == aStateA  || 8 == aStateB  )
             state = 8;
         else
        
         if (  3 == aStateA  || 3 == aStateB  )
             state = 3;
         else     
        
         if (  7 == aStateA  || 7 == aStateB  )
             state = 7;
         else     
        
         if (  2 == aStateA  || 2 == aStateB  )
             state = 2;
         else  
        
    
         if (  11 == aStateA  || 11 == aStateB  )
             state = 11;
         else     
        
         if (  9 == aStateA  || 9 == aStateB  )
             state = 9;
         else     
        
    
         if (  10 == aStateA  || 10 == aStateB  )
             state = 10;
         else        
        
         if (  1 == aStateA  || 1 == aStateB  )
             state = 1;
         else     
        
         if (  5 == aStateA  || 5 == aStateB  )
             state = 5;
         else     
        
    
         if (  13 == aStateA  || 13 == aStateB  )
             state = 13;
         else     
        
         if (  4 == aStateA  || 4 == aStateB  )
             state = 4;
         else     
         
    
         if (  12 == aStateA  || 12 == aStateB  )
             state = 12;
         else     
      
         if (  90 == aStateA  || 90 == aStateB  )
             state = 90;
         else 
        
         // And finally normal                
         {
             state = 0 ;
         }
    
     return state;
    }
    
}
 // Class
