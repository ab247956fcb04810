package com.emc.navisphere.NSTlayout;

import com.emc.navisphere.service.svccommon.appupdate.interfaces.IAppLauncher;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.IProxyLaunchParams;
import com.emc.utilities.i18n.FxResourceBundle;

/**
 * Fixed launch parameters for the NST proxy. Every getter returns a constant, except the launch
 * name and acronym, which are read from the NSTbase bundle on each call.
 */
public final class NSTProxyLaunchParams implements IProxyLaunchParams
{
   private static final String[] CATALOG_IDS = { "NST", "Tools" };
   private static final String USERPREFS_KEY  = ""; 
   private static final String DEFAULT_INSTALL_PATH = "";
   private static final String LAUNCHABLE_FILE = "";
   private static final String[] LAUNCH_CMD = { "" };
   private static final String[] INSTALL_CMD = {};
   private static final String[] SUPPORTED_OS = { "windows" };
   private FxResourceBundle _bundle = null;
   
   /**
    * Shared instance. Creating it loads the resource bundle while the class is being initialised.
    */
   public static final IProxyLaunchParams NST_UPDATE_PROXY_PARAMS = new NSTProxyLaunchParams();
   
   public  NSTProxyLaunchParams()
   {
      _bundle = FxResourceBundle.getBundle("com.emc.navisphere.NSTlayout.resources.NSTbase");
   }

   /**
    * The getters return the shared static arrays themselves, so a caller that writes into one
    * changes it for every later caller.
    */
   public final String[] getCatalogIdentifiers() { return CATALOG_IDS; }

   public final String getDefaultInstallPath()   { return DEFAULT_INSTALL_PATH ; }

   public final String[] getInstallerParams()    { return INSTALL_CMD; }

   public final String getLaunchableFile()       { return LAUNCHABLE_FILE; }

   public final String getLaunchName()
   {
      return _bundle.getString("PRODUCT_NAME");
   }

   public final String getLaunchAcronym()
   {
      return _bundle.getString("PRODUCT_ACRONYM");
   }

   public final String[] getLaunchCmd()          { return LAUNCH_CMD     ; }
   
   public final String getLaunchGroupId()        { return ""; }

   /**
    * Obtain an array of supported Operating Systems for this Application. 
    * @return An String array containing the names of the supported Operating Systems.
    */
   public final String[] getOsSupported()        { return SUPPORTED_OS   ; }
   
   /**
    * Obtain a unique key used to identify an application in the user preferences file.
    * 
    * @return String value which is this application's key in the user preferences file.
    */
   public final String getUserPrefsKey()         
   {
      return USERPREFS_KEY;
   }
   
   /**
    * No previous application and no IPC support are reported. Callers get null here, not an empty
    * launcher.
    */
   public IAppLauncher getPreviousApp()      { return null;  }
   
   public boolean      hasIpcSupport()       { return false; }
}
