package com.emc.utilities.i18n;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.utilities.FxSoftReferenceHashMap;
import com.emc.core.utilities.FxURLClassLoader;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.ImageIcon;

/**
 * Provides common locale specific resource bundle creation
 */

public final class FxResourceBundle implements IFxResourceBundle
{

  // ============================ Fields ===================================
  private ResourceBundle _bundle = null;

  // necessary because in some cases the icon instantiations may be quite
  // expensive
  // and a file based resource bundle allows for more than one key to point to
  // the
  // same icon
  private static Map _iconMap = Collections.synchronizedMap(
    new FxSoftReferenceHashMap());

  private static Map _bundleMap = Collections.synchronizedMap(
    new FxSoftReferenceHashMap());

  public static class FxResourceBundleResetService implements IFxService
  {
    /*
     * (non-Javadoc)
     * 
     * @see com.emc.core.servicemgr.IFxService#startup(com.emc.core.servicemgr.IFxServiceManager,
     *      java.util.Map)
     */
    public void startup(IFxServiceManager serviceManager,
      Map<String, String> properties)
    {
      // According to subject - "ServiceManager"
      final IFxMessageService ms = (IFxMessageService) FxServiceFactory
        .getService("MessageService");

      // Any message on the "ServiceManager" subject drops both static caches, so bundles and icons
      // are reloaded on next use.
      ms.subscribe("ServiceManager", new ResourceMessageSubscriber());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.core.servicemgr.IFxService#shutDown()
     */
    public void shutDown()
    {
      // Shutdown clears the caches so no cached bundle or icon outlives the service.
      clearStaticReferences();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.core.servicemgr.IFxService#getName()
     */
    public String getName()
    {
      return "ResourceResetService";
    }

    public void clearStaticReferences()
    {
      // Both maps are static and shared by every FxResourceBundle, so this affects all callers at
      // once.
      _iconMap.clear();
      _bundleMap.clear();
    }

    private final class ResourceMessageSubscriber extends FxMessageSubscriber
    {

      public ResourceMessageSubscriber()
      {
        super(2L);
      }

      public void onProcessMessage(IFxMessage msg)
      {
        clearStaticReferences();
      }
    }
  }

  // ============================ Constructors
  // ==============================
  public FxResourceBundle(ResourceBundle bundle)
  {
    _bundle = bundle;
  }

  // ============================ Public Methods
  // ==============================
  public static FxResourceBundle getBundle(String[] baseName)
  {
    // This uses the service class loader and base locale of the service manager, with no null
    // checks on either.
    return getBundle(baseName, FxServiceFactory.getInstance()
      .getServiceClassLoader(), FxServiceFactory.getInstance().getLocale()
      .getBaseLocale());
  }

  /**
   * Returns the specified resource bundle. Each specified base name is loaded
   * in turn (in reverse order) and the bundles found are chained together.
   * Base names that cannot be loaded are skipped.
   * 
   * @param baseName
   *          Base names that should be used to find the right bundle. Base
   *          names closer to the top of the array take precedence.
   * @param classLoader
   *          ClassLoader from which the resource bundle should be retrieved
   * @param locale
   *          The locale that should be used to load bundle.
   * @return The combined resource bundle, or null if no bundle could be loaded
   */
  public static FxResourceBundle getBundle(String[] baseName,
    ClassLoader classLoader, Locale locale)
  {
    ResourceBundle bundle = null;
    if (baseName != null)
    {
      int length = baseName.length;
      // The loop walks the array from the end, so the first base name is wrapped last and sits
      // outermost. For {"a", "b"}, "b" loads first and then becomes the parent of "a", so keys in
      // "a" win.
      while (length != 0)
      {
        String base = baseName[--length];
        if (base != null)
        {
          ResourceBundle tempBundle = null;
          try
          {
            // Any failure to load a base name is dropped and that name is skipped. This includes a
            // missing primary bundle even when an _oem bundle exists.
            tempBundle = getOEMBundle(base, classLoader, locale);
          }
          catch (Exception ex)
          {

          }
          if (tempBundle != null)
          {
            if (bundle == null)
            {
              bundle = tempBundle;
            }
            else
            {
              bundle = new InternalResourceBundle(tempBundle, bundle);
            }
          }
        }
      }
    }

    // An empty or null array, all-null entries, or names that all fail to load give null rather
    // than an empty bundle.
    if (bundle == null)
    {
      return null;
    }
    return new FxResourceBundle(bundle);
  }

  private static ResourceBundle getOEMBundle(String base,
    ClassLoader classLoader, Locale locale)
  {
    // Locate the secondary bundle with _oem
    ResourceBundle oemBundle = null;
    try
    {
      // The _oem bundle is optional. If it is missing, only the primary bundle is used.
      oemBundle = ResourceBundle.getBundle(base + "_oem", locale, classLoader);
    }
    catch (Exception e)
    {

    }

    // Now get the primary bundle. Tell Java that we are using the en_US locale
    // if the provided locale
    // is not en_US. This essentially causes a precedence of given locale, en_US
    // and the base bundle in
    // that order.
    ResourceBundle bundle = ResourceBundle.getBundle(base, locale, classLoader,
      new ResourceBundle.Control()
      {
        public List getCandidateLocales(String baseName, Locale locale)
        {
          List returnList = new ArrayList();
          List coreLocales = super.getCandidateLocales(baseName, locale);
          // This is true for every locale except one with language "en" and country "US", so en_GB
          // and plain "en" also get en_US added.
          if (!locale.getLanguage().equals("en")
            || !locale.getCountry().equals("US"))
          {
            // Locale.US goes just before the last candidate, the root locale, so en_US is tried
            // before the base bundle. For fr_FR, [fr_FR, fr, ROOT] becomes [fr_FR, fr, en_US,
            // ROOT]. Only en_US is added, never plain "en".
            coreLocales.add(coreLocales.size() - 1, Locale.US);
          }
          returnList.addAll(coreLocales);
          return returnList;
        }
      }
    );

    if (oemBundle != null)
    {
      // Keys in the _oem bundle override the same keys in the primary bundle, and the primary
      // bundle answers the rest.
      bundle = new InternalResourceBundle(oemBundle, bundle);
    }
    return bundle;
  }

  /**
   * Returns the base service bundle for the service with the specified base
   * name. Results are cached by base name. Returns null if the specified
   * bundle cannot be found
   * 
   * @param basename
   *          Base name to be used to get a base bundle from the specified
   *          locale and class loader
   * @param classLoader
   *          Base loader from which bundle should be unloaded
   * @param locale
   *          String that identified the locale for this bundle
   * @return Specified Resource Bundle (using base name, class loader and
   *         locale)
   */
  public static FxResourceBundle getBundle(String basename,
    ClassLoader classLoader, Locale locale)
  {
    // The cache key is the base name only. The class loader and locale of the first successful
    // call decide what later callers get until the cache is cleared.
    FxResourceBundle oemRB = (FxResourceBundle) _bundleMap.get(basename);

    if (oemRB != null)
    {
      return oemRB;
    }

    oemRB = getBundle(new String[]
      {
        basename
      }, classLoader, locale);

    // A null result is stored too. A null lookup counts as a miss above, so an unloadable name is
    // retried on every call.
    _bundleMap.put(basename, oemRB);

    return oemRB;
  }

  /**
   * Gets the specified bundle from the service class loader for the base
   * locale of the service manager
   * 
   * @param name
   *          Name of the service that set bundle is need for
   * @return Specified resource bundle, or null if it cannot be loaded
   */

  public static final FxResourceBundle getBundle(String name)
  {
    FxResourceBundle bundle = null;

    IFxServiceManager serviceManager = FxServiceFactory.getInstance();

    if (serviceManager != null)
    {
      FxURLClassLoader serviceLoader = serviceManager.getServiceClassLoader();

      // With no service manager or no service class loader, null is returned and nothing is
      // loaded.
      if (serviceLoader != null)
      {
        bundle = getBundle(new String[]
          {
            name
          }, serviceLoader, serviceManager.getLocale().getBaseLocale());
      }
    }

    return bundle;
  }

  /**
   * Returns the underlying resource bundle
   * 
   * @return Underlying resource bundle
   */
  public ResourceBundle getBundle()
  {
    return _bundle;
  }

  /**
   * Returns the string associated with the specified key. If a key value cannot
   * be found in the resource bundle, the key is echoed back to the caller. This
   * type of resource bundle request will not generate an exception.
   * 
   * @param key
   *          Key to be used in key-value search
   * @return Value associated with the specified key
   */
  public String getString(String key)
  {
    String returnValue = null;

    try
    {
      // Values are trimmed, so leading or trailing spaces in the properties file never reach
      // callers.
      returnValue = _bundle.getString(key).trim();
    }
    catch (Exception exception)
    {
      // A missing key returns the key itself, so callers always get a string. A null key also
      // lands here and returns null.
      returnValue = key;
    }

    return returnValue;
  }

  /**
   * @param key
   *          The key to lookup
   * @return boolean
   */
  public boolean containsKey(String key)
  {
    return _bundle.containsKey(key);
  }

  /**
   * Returns an Enumeration of the keys
   * 
   * @return Enumeration of the keys
   */
  public Enumeration<String> getKeys()
  {
    return _bundle.getKeys();
  }

  public Locale getLocale()
  {
    return _bundle.getLocale();
  }

  public Object getObject(String key)
  {
    return _bundle.getObject(key);
  }

  public String[] getStringArray(String key)
  {
    return _bundle.getStringArray(key);
  }

  /**
   * Returns a formatted string from this resource bundle. The string is looked
   * up using the specified key and all the optional arguments are then used to
   * evaluate replacement fields in the string. If no key value is found, the
   * value of the key is written back as the string. See the ResourceBundle
   * class for information on how replacement fields can be created.
   * 
   * @param key
   *          Key to be used in key-value search
   * @param arguments
   *          An array of objects to format. If no arguments are required, the
   *          array should be null.
   * @return Formatted string from this resource bundle
   */
  public String getFormattedString(String key, Object[] arguments)
  {
    return FxCoreMessageFormat.format(getString(key), arguments);
  }

  /**
   * Returns a formatted string from this resource bundle. The string is looked
   * up using the specified key and the one optional argument is then used to
   * evaluate replacement fields in the string. If no key value is found, the
   * value of the key is written back as the string. See the ResourceBundle
   * class for information on how replacement fields can be created.
   * 
   * @param key
   *          Key to be used in index search
   * @param argument
   *          Object to be used in format
   * @return Formatted string from this resource bundle
   */
  public String getFormattedString(String key, Object argument)
  {
    return FxCoreMessageFormat.format(getString(key), argument);
  }

  /**
   * Returns an image icon object from the specified key. The operation assumes
   * that the value associated with the key is a resource location for an
   * image.
   * 
   * @param key
   *          Key to be used in index search
   * @return Icon associated with the icon file specified in the key's value
   *         (null if no icon can be created with that key)
   */
  public ImageIcon getIconFromKey(String key)
  {
    // The echoed key from getString is not trimmed, so it is trimmed here before it is used as a
    // path.
    return getIconFromPath(getString(key).trim());
  }

  /**
   * Returns an image icon object from the specified path. Icons are cached by
   * path.
   * 
   * @param imageLocation
   *          Image path for the icon
   * @return Icon associated with the location passed in, or null if there is
   *         no image at that path
   */
  public static ImageIcon getIconFromPath(String imageLocation)
  {
    ImageIcon icon = null;

    if (imageLocation != null)
    {
      // now see if the object is already there
      icon = (ImageIcon) _iconMap.get(imageLocation);

      // Only located images are cached. A path that finds no resource is looked up again on each
      // call.
      if (icon == null)
      {
        // it wasn't found, so it needs to be created
        IFxServiceManager manager = FxServiceFactory.getInstance();

        if (manager != null)
        {
          URL url = manager.getServiceClassLoader()
            .getResource(imageLocation);

          if (url != null)
          {
            icon = new ImageIcon(url);

            // Icons are cached by path, so several keys naming the same image share one ImageIcon.
            _iconMap.put(imageLocation, icon);
          }
        }
      }
    }

    return icon;
  }

  /**
   * Returns the string associated with the specified key. If a key value cannot
   * be found in the resource bundle, the defaultValue that was passed in is
   * returned. This type of resource bundle request will not generate an
   * exception.
   * 
   * @param key
   *          Key to be used in index search
   * @param defaultValue
   *          on return if key is not found
   * @return Value associated with the specified key
   */
  public String getString(String key, String defaultValue)
  {
    String returnValue = defaultValue;

    try
    {
      // On a missing key or any lookup error, the caller's default is kept unchanged.
      returnValue = _bundle.getString(key).trim();
    }
    catch (Exception exception)
    {
      // ignored
    }

    return returnValue;
  }

  /**
   * Returns the integer associated with the specified key. If there is no
   * value associated with the key, or the value cannot be converted to an
   * integer, the passed in default is returned.
   * 
   * @param key
   *          Key to be used in index value search
   * @param defaultValue
   *          Default to use if key not found
   * @return Value associated with the specified key
   */
  public int getInteger(String key, int defaultValue)
  {
    int returnValue = defaultValue;

    try
    {
      String tempValue = _bundle.getString(key).trim();
      // A value that is not a number or is out of int range, such as "3000000000", leaves the
      // default in place.
      returnValue = Integer.parseInt(tempValue);
    }
    catch (Exception exception)
    {
      // ignored
    }

    return returnValue;
  }

  /**
   * Overload of static getLocalizedStrings for returning Names
   * 
   * @param messageKeys
   *          String array of keys to lookup
   * @param bundle
   *          Bundle to use to look up messages
   * @return List of strings that are the translations
   */

  public static String[] getLocalizedNames(String[] messageKeys,
    FxResourceBundle bundle)
  {
    return getLocalizedStrings(messageKeys, bundle, true);
  }

  /**
   * Overload of static getLocalizedStrings for returning Texts
   * 
   * @param messageKeys
   *          String array of keys to lookup
   * @param bundle
   *          Bundle to use to look up messages
   * @return List of strings that are the translations
   */
  public static String[] getLocalizedTexts(String[] messageKeys,
    FxResourceBundle bundle)
  {
    return getLocalizedStrings(messageKeys, bundle, false);
  }

  /**
   * Returns localized messages from prefixed key names. If the property is not
   * found, the looked up key itself is returned. For example, if the key is
   * RADIUS, the method would look for RADIUS_NAME to return the name and
   * RADIUS_TEXT to return the text
   * 
   * @param messageKeys
   *          String array of keys to lookup
   * @param bundle
   *          Bundle to use to look up messages
   * @return List of strings that are the translations
   */
  private static String[] getLocalizedStrings(String[] messageKeys,
    FxResourceBundle bundle, boolean getNames)
  {
    String[] theMessages = null;

    if (messageKeys != null)
    {
      // The result has one entry per key in the same order, and a null key array gives null.
      theMessages = new String[messageKeys.length];

      for (int i = 0; i < messageKeys.length; i++)
      {
        if (getNames)
        {
          // A missing entry comes back as the suffixed key, for example "RADIUS_NAME", not
          // "RADIUS".
          theMessages[i] = bundle.getString(messageKeys[i] + "_NAME");
        }
        else
        {
          theMessages[i] = bundle.getString(messageKeys[i] + "_TEXT");
        }
      }
    }

    return theMessages;
  }

  /**
   * Returns the integer associated with the specified key. If a value that can
   * be converted to an integer is not associated with that key, an exception
   * will be thrown.
   * 
   * @param key
   *          Key to be used in index value search
   * @return Value associated with the specified key
   */
  public int getInteger(String key)
  {
    String theValue = _bundle.getString(key);
    theValue = theValue.trim();

    // Unlike the two-argument form, this throws MissingResourceException for a missing key and
    // NumberFormatException for a bad value.
    return Integer.parseInt(theValue);
  }

  // ============================ Private Methods
  // ============================
  private static class InternalResourceBundle extends ResourceBundle
  {
    ResourceBundle _childBundle = null;

    public InternalResourceBundle(ResourceBundle childBundle,
      ResourceBundle parentBundle)
    {
      _childBundle = childBundle;
      setParent(parentBundle);
    }

    /**
     * The child bundle is asked first, and any exception from it, such as a missing key, falls
     * through to the parent.
     */
    public Object handleGetObject(String key)
    {
      Object returnValue = null;
      try
      {
        returnValue = _childBundle.getObject(key);
      }
      catch (Exception ex)
      {
        if (parent != null)
        {
          returnValue = parent.getObject(key);
        }
      }

      // If neither bundle has the key, null is returned. ResourceBundle.getObject then asks the
      // parent again and throws MissingResourceException.
      return returnValue;
    }

    public Enumeration<String> getKeys()
    {
      Enumeration keys = _childBundle.getKeys();
      // The TreeSet removes keys that appear in both child and parent, and it returns all keys in
      // sorted order.
      Set<String> keySet = new TreeSet<String>();
      while (keys.hasMoreElements())
      {
        keySet.add((String) keys.nextElement());
      }

      if (parent != null)
      {
        keys = parent.getKeys();
        while (keys.hasMoreElements())
        {
          keySet.add((String) keys.nextElement());
        }
      }

      return Collections.enumeration(keySet);
    }
  }
}
