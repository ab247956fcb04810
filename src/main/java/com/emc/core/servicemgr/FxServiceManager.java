package com.emc.core.servicemgr;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.main.IFxApplicationRoot;
import com.emc.core.main.IFxSwingRoot;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.runtimepropertiesservice.FxRuntimePropertiesService;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.FxCoreThreadPool;
import com.emc.core.utilities.FxLocale;
import com.emc.core.utilities.FxURLClassLoader;
import com.emc.core.xml.FxExternalXMLLoader;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.services.lafservice.FxLafService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The FxServiceManager (Service Manager) is the core
 * component of the service infrastructure. It instantiates
 * the services and controls the life cycle of individual services.
 *
 *
 * <B>Key responsibilities:</B> <OL> <LI>Instantiate services</LI> <LI>Initialize
 * services in priority order</LI> <LI>Remove services during the shutdown
 * process</LI> <LI>Provide an interface for obtaining service instances
 * via their service ID.</LI> </OL>
 *
 */
public final class FxServiceManager implements IFxServiceManager
{
    /**
     * The minimum priority that is a core service.
     */
    private static long CORE_SERVICES_PRIORITY_THRESHOLD = 2000;

    /**
     * The HashTable giving access to the stored services.
     */
    private Hashtable<String, FxServiceConfiguration> _serviceInformationMap = null;

    /**
     * The link to the application root.
     */
    private IFxApplicationRoot _root = null;

    /**
     * The dedicated ClassLoader for the FxServiceManager.
     */
    private FxURLClassLoader _serviceClassLoader = null;

    /**
     * Used for synchronization (startup/shutdown).
     */
    private Object _startLock = new Object();

    /**
     * Records whether all services have been loaded
     */
    private boolean _servicesLoaded = false;

    /**
     * Records whether CoreServices (messageService, etc) have been loaded
     */
    private boolean _coreServicesLoaded = false;

    private static FxLocale[] SUPPORTED_LOCALES = null;

    private int _nOEMSupported = -1;

    private Boolean _oemJarFilenameEndWithOEM = false;

    private StartupWindow _startupScreen = null;

    /**
     * Returns all locales supported by teh application
     */
    public FxLocale[] getSupportedLocales ()
    {
        // Built once from the JVM's available locales and kept in a static field shared by all
        // instances.
        if (SUPPORTED_LOCALES == null)
        {
            Locale[] allLocales = Locale.getAvailableLocales();
            SUPPORTED_LOCALES = new FxLocale[allLocales.length];
            for (int i = 0; i < allLocales.length; i++)
            {
                SUPPORTED_LOCALES[i] = new FxLocale(allLocales[i]);
            }
        }
        return SUPPORTED_LOCALES;
    }

    /**
     * Returns false for null. Each call probes the jar of every supported locale through
     * getInstalledLocales.
     */
    public boolean isLocaleInstalled (FxLocale locale)
    {
        boolean bReturn = false;

        if (locale != null)
        {
            FxLocale[] locales = getInstalledLocales();
            for (int i = 0; i < locales.length; i++)
            {
                if (locales[i].equals(locale))
                {
                    bReturn = true;
                    break;
                }
            }
        }
        return bReturn;
    }

    public boolean isLocaleInstalled2 (FxLocale locale)
    {
        boolean bReturn = false;

        // locale must not be null. The probe opens and closes the jar under the code base, for
        // example framework/resources/de_DE/core_resources_de_DE.jar for a base locale whose
        // string form is de_DE. Any failure to open counts as not installed.
        String strBaseLocale = locale.getBaseLocale().toString();
        String strFilename = getApplicationRoot().getCodeBase().toString() + "framework/resources/" + strBaseLocale
                + "/" + "core_resources_" + strBaseLocale + ".jar";
        URL url;
        try
        {
            url = new URL(strFilename);
            url.openStream().close();
            bReturn = true;
        }
        catch (Exception e1)
        {

        }

        return bReturn;
    }

    /**
     * Returns all locales installed for the application
     */
    public FxLocale[] getInstalledLocales ()
    {
        // TODO: Have some configuration file to indicate
        // which locales are installed in a project.
        // might be able to get it from supported list
        // printing all installed languages is a little more complicated than it
        // sounds
        // do we alwayz rely on returning installed locales as correct
        // we do not have a set structure for installed locales being put in
        // another place
        // so we always need to hard code hese paths
        // i think it is safe enough in that it gives accurate feedback for
        // checking if a locale is installed

        List<FxLocale> vectorLocales = new ArrayList<FxLocale>();
        // One URL open is attempted per JVM locale. Locales that share a base locale probe the
        // same jar.
        FxLocale[] allLocales = getSupportedLocales();
        for (int i = 0; i < allLocales.length; i++)
        {
            FxLocale myLocale = allLocales[i];

            String strBaseLocale = myLocale.getBaseLocale().toString();
            String strFilename = getApplicationRoot().getCodeBase().toString() + "framework/resources/"
                    + strBaseLocale + "/" + "core_resources_" + strBaseLocale + ".jar";
            URL url;
            try
            {
                url = new URL(strFilename);
                url.openStream().close();
                // if exist then add
                vectorLocales.add(myLocale);
            }
            catch (Exception e1)
            {

            }
        }

        FxLocale[] installedLocales = new FxLocale[vectorLocales.size()];
        vectorLocales.toArray(installedLocales);
        return installedLocales;
    }

    /**
     * This probes once and caches the result. _nOEMSupported is -1 before the probe, 1 when an OEM
     * jar was found and 0 otherwise. Synchronized so the probe and both fields are set together.
     * Only the en_US OEM jar is checked, first with "oem" before the locale, then with it after.
     */
    public synchronized boolean isOEMSupported ()
    {
        // sanity check for performance
        if (_nOEMSupported == -1)
        {
            // check if oem jar file is there
            try
            {

                String strFilename = getApplicationRoot().getCodeBase().toString()
                        + "framework/resources/en_US/core_resources_oem_en_US.jar";
                URL url = new URL(strFilename);
                url.openStream().close();
                _nOEMSupported = 1;
                _oemJarFilenameEndWithOEM = false;
            }
            catch (Exception e)
            {
                try
                {
                    String strFilename = getApplicationRoot().getCodeBase().toString()
                            + "framework/resources/en_US/core_resources_en_US_oem.jar";
                    URL url = new URL(strFilename);
                    url.openStream().close();
                    _nOEMSupported = 1;
                    _oemJarFilenameEndWithOEM = true;
                }
                catch (Exception e1)
                {
                    _nOEMSupported = 0;
                }
            }
        }
        return (_nOEMSupported == 1) ? true : false;
    }

    /**
     * The value is meaningful only after isOEMSupported has run. true means the jar found was the
     * one ending in _oem.
     */
    public Boolean getOemJarFilenameEndWithOEM ()
    {
        return _oemJarFilenameEndWithOEM;
    }

    /**
     * Creates a new FxServiceManager for the specified application root.
     */
    protected FxServiceManager(IFxApplicationRoot root)
    {
        // The root's code base is needed for the class loader and for every resource probe.
        if (root == null) { throw new IllegalArgumentException(); }

        _root = root;

        _serviceClassLoader = new FxURLClassLoader(this.getClass().getClassLoader(), root.getCodeBase());
        _serviceInformationMap = new Hashtable<String, FxServiceConfiguration>();

        // assign the ServiceManager to the FxCoreLogManager so that services
        // which start up after the FxServiceManager can still be picked up by
        // the logging service
        FxCoreLogManager.setServiceManager(this);

        // Code on this thread that loads through the context class loader, including the rest of
        // this constructor, resolves through the service class loader from here on.
        Thread.currentThread().setContextClassLoader(_serviceClassLoader);

        try
        {
            configureLocale();

            // TODO: this is not extensible, maybe we could look through all in the directory?
            String coreresourcesOriginalFixPath = "framework/resources/en_US/core_resources_en_US.jar";
            // For locale fr_FR both "en_US" occurrences are replaced, giving
            // framework/resources/fr_FR/core_resources_fr_FR.jar. The en_US jar is always added
            // first. For en_US the same path is added twice.
            String coreresourcesFixPath = coreresourcesOriginalFixPath.replaceAll("en_US",
                    getLocale().getLanguage() + "_" + getLocale().getCountry());

            _serviceClassLoader.addURL(coreresourcesOriginalFixPath);
            _serviceClassLoader.addURL(coreresourcesFixPath);

            if (isOEMSupported())
            {
                // With OEM support each path also gets an oem variant in the naming form that was
                // found, for example core_resources_fr_FR_oem.jar or core_resources_oem_fr_FR.jar.
                _serviceClassLoader.addURL(_oemJarFilenameEndWithOEM ? coreresourcesOriginalFixPath.replace(".jar",
                        "_oem.jar") : coreresourcesOriginalFixPath.replace("core_resources_", "core_resources_oem_"));
                _serviceClassLoader.addURL(_oemJarFilenameEndWithOEM ? coreresourcesFixPath.replace(".jar", "_oem.jar")
                        : coreresourcesFixPath.replace("core_resources_", "core_resources_oem_"));
            }
        }
        catch (Exception ex)
        {
            // Any failure here is only printed. Construction completes with whatever locale and
            // URLs were set before it.
            System.out.println("locale - runtime prop startup error" + ex);
            ex.printStackTrace();
        }
    }

    /**
     * Sets the default locale from the runtime properties, falling back to
     * the current default or US if that locale is not installed.
     */
    private void configureLocale () throws Exception
    {
        FxLocale locale = null;

        Properties runtimeProperties = FxRuntimePropertiesService.loadRuntimePropertyMap();
        String country = runtimeProperties.getProperty("COUNTRY");
        String language = runtimeProperties.getProperty("LANGUAGE");

        // A locale from the runtime properties is used only when both COUNTRY and LANGUAGE are set
        // and its core resource jar can be opened. Otherwise the current default is kept if
        // installed, else US.
        if (country != null && language != null)
        {
            FxLocale propBasedLocale = new FxLocale(language, country);
            if (isLocaleInstalled2(propBasedLocale))
            {
                locale = propBasedLocale;
            }

        }

        if (locale == null)
        {
            if (isLocaleInstalled2(FxLocale.getDefault()))
            {
                locale = FxLocale.getDefault();
            }
            else
            {
                locale = new FxLocale(Locale.US);
                FxLocale.setDefault(locale);
            }
        }
        FxLocale.setDefault(locale);

    }

    /**
     * Returns the current locale.
     */
    public FxLocale getLocale ()
    {
        return FxLocale.getDefault();
    }

    public String getDefaultLocaleAsString ()
    {
        return FxLocale.getDefault().toString();
    }

    /**
     * Sets the current locale.
     */
    public void setLocale (FxLocale locale)
    {
        if (locale != null)
        {
            // Nothing is persisted or published when the locale is unchanged. The stored COUNTRY
            // and LANGUAGE are what configureLocale reads at the next start. Requesting either
            // service starts it if it is lazy.
            if (!locale.equals(FxLocale.getDefault()))
            {
                FxLocale.setDefault(locale);
                IFxRuntimePropertiesService runtimeService = (IFxRuntimePropertiesService) getService("RuntimePropertiesService");
                if (runtimeService != null)
                {
                    runtimeService.setRuntimeProperty("COUNTRY", locale.getCountry());
                    runtimeService.setRuntimeProperty("LANGUAGE", locale.getLanguage());
                }
                IFxMessageService messageService = (IFxMessageService) getService("MessageService");
                if (messageService != null)
                {
                    messageService.publishMessage(new FxMessage("ServiceManager", 2L, locale));
                }
            }
        }
    }

    /**
     * Returns the application root for this service manager.
     */
    public IFxApplicationRoot getApplicationRoot ()
    {
        return _root;
    }

    /**
     * Returns the dedicated ClassLoader for this FxServiceManager.
     */
    public FxURLClassLoader getServiceClassLoader ()
    {
        return _serviceClassLoader;
    }

    /**
     * Returns the requested IFxService.
     */
    public IFxService getService (String serviceID)
    {
        IFxService theService = null;

        if (serviceID != null)
        {
            FxServiceConfiguration serviceInfoobj = null;

            serviceInfoobj = _serviceInformationMap.get(serviceID);

            if (serviceInfoobj != null)
            {
                // if the service should be lazy load
                // start it up as soon as someone requests it
                if (serviceInfoobj.isLazyLoad())
                {
                    // A lazy service is created and started synchronously on its first request.
                    // Once it is started, startService returns false and later requests only fetch
                    // it.
                    startService(serviceID);
                }

                // fetch the service, once the service
                // has been started up
                theService = serviceInfoobj.getService();
            }
        }
        return theService;
    }

    /**
     * For each publish service, their shut down method is invoked.
     */
    public void shutDown ()
    {
        // This works on a snapshot and visits entries in the reverse of their sorted order, which
        // is the order loadConfigurationFiles starts them in, reversed. Sorting relies on
        // FxServiceConfiguration being Comparable.
        Object[] services = _serviceInformationMap.values().toArray();
        Arrays.sort(services);
        for (int i = services.length; i > 0; i--)
        {
            FxServiceConfiguration thisService = (FxServiceConfiguration) services[i - 1];
            if (thisService != null)
            {
                removeService(thisService.getServiceID());
            }
        }
        // reset the loaded flags after a shutdown
        _coreServicesLoaded = false;
        // Resetting both flags lets a later loadConfigurationFiles publish the load messages
        // again.
        _servicesLoaded = false;
    }

    /**
     * Adds a service to this FxServiceManager.
     */
    public boolean addService (IFxService theService)
    {
        boolean bSuccess = false;

        if (theService != null)
        {
            bSuccess = addService(new FxServiceConfiguration(theService));
        }
        return bSuccess;
    }

    /**
     * Adds a service with specific startup requirements.
     */
    public boolean addService (IFxService theService, String[] groups, int priority, boolean lazyLoad)
    {
        boolean bSuccess = false;

        if (theService != null)
        {
            bSuccess = addService(new FxServiceConfiguration(theService, groups, priority, lazyLoad));
        }
        return bSuccess;
    }

    /**
     * Internally used to manage the internal service map.
     */
    private boolean addService (FxServiceConfiguration newService)
    {
        boolean bSuccess = false;

        if (newService != null)
        {
            // synchronized is required because addService can be called from
            // outside thread.
            synchronized (_serviceInformationMap)
            {
                // attempt to put it by the serviceID
                if (!_serviceInformationMap.containsKey(newService.getServiceID()))
                {
                    _serviceInformationMap.put(newService.getServiceID(), newService);
                    bSuccess = true;
                }
            }

            // only attempt to startup a service we successfully added
            // doing this outside the synchronized block because
            // startService is also synchronized.
            if (bSuccess)
            {
                if (!newService.isLazyLoad())
                {
                    // Non-lazy services start right away, after the map lock has been released. A
                    // duplicate ID returns false and starts nothing.
                    startService(newService.getServiceID());
                }
            }
        }
        return bSuccess;
    }

    public boolean isServiceStarted (String serviceID)
    {
        boolean bRet = false;
        FxServiceConfiguration serviceInfoobj = _serviceInformationMap.get(serviceID);
        if (null != serviceInfoobj)
        {
            bRet = serviceInfoobj.isStarted();
        }
        return bRet;
    }

    /**
     * Internal use only to startup the requested service.
     */
    private boolean startService (String serviceID)
    {
        boolean bSuccess = false;

        if (serviceID != null)
        {
            IFxService tempService = null;
            // final for inner thread use.
            final FxServiceConfiguration theServiceConfig = _serviceInformationMap.get(serviceID);

            // synchronize so that a service is created and marked started only once
            synchronized (_startLock)
            {
                if (theServiceConfig != null)
                {
                    if (!theServiceConfig.isStarted())
                    {
                        // bExcludeService is true when the service may be created:
                        // isServiceExcluded returns true unless the ID is listed in
                        // "excludeservices". Only a configuration without an instance is affected,
                        // and one that is not created leaves getService returning null.
                        boolean bExcludeService = isServiceExcluded(serviceID);

                        // instantiate the service (this doesn't call the
                        // startup method yet)
                        tempService = theServiceConfig.getService();
                        if (tempService == null)
                        {
                            if (bExcludeService)
                            {
                                try
                                {
                                    Object serviceObj = _serviceClassLoader.loadClass(theServiceConfig.getClassName())
                                            .newInstance();
                                    if (serviceObj instanceof IFxService)
                                    {
                                        tempService = (IFxService) serviceObj;
                                        theServiceConfig.setService(tempService);
                                    }
                                    else
                                    {
                                        FxCoreLogManager.getCoreLogger(this).error(
                                                "startService Error: " + theServiceConfig.getClassName()
                                                        + "  Service is not of type IFxService");
                                    }
                                }
                                catch (Exception ex)
                                {
                                    FxCoreLogManager.getCoreLogger(this).exception(
                                            "startService Error: "
                                                    + theServiceConfig.getClassName()
                                                    + "  Make sure the jar files are indexed or included in "
                                                    + "the service XML configuration file", ex);
                                }
                            }
                        }

                        // process if the service obj is not null
                        if (tempService != null)
                        {
                            // set this service to be started now
                            // so that we don't attempt a second time.
                            theServiceConfig.setStarted();
                            // The started flag was set before startup runs. A concurrent
                            // getService can therefore receive the instance while its startup is
                            // still in progress, and a second start attempt finds it started and
                            // returns false.
                            bSuccess = true;
                        }

                    }
                } // if we found the service
            } // sync over creating service

            // we have a service that needs to be started up.
            if (bSuccess)
            {
                final IFxService startedService = tempService;
                try
                {
                    // Startup runs only after _startLock has been released, so a service's startup
                    // may request other services, which starts them in turn, without blocking on
                    // the lock. The call waits until startup returns. An exception from startup is
                    // logged here, but the service stays marked started and the method still
                    // returns true.
                    FxCoreThreadPool.runOutSideEDTAndWait(new FxCoreNamedRunnable("Start Service")
                    {
                        public void run ()
                        {
                            IFxCoreLogger coreTimerLogger = FxCoreLogManager.getCoreLogger("com.em.core.startup");

                            if (coreTimerLogger.isLoggable(FxCoreLevel.DEBUG))
                            {
                                // Logs elapsed milliseconds since JVM start. A process started
                                // 4,000 ms earlier logs 4000.
                                long processStartTime = ManagementFactory.getRuntimeMXBean().getStartTime();
                                long currentTime = System.currentTimeMillis();
                                coreTimerLogger.debug("Begin Service Startup: (time) (" + startedService.getName() + ")  "
                                        + (currentTime - processStartTime));
                            }

                            // call the service's start up method
                            startedService.startup(FxServiceManager.this, theServiceConfig.getPropertyMap());

                            if (coreTimerLogger.isLoggable(FxCoreLevel.DEBUG))
                            {
                                long processStartTime = ManagementFactory.getRuntimeMXBean().getStartTime();
                                long currentTime = System.currentTimeMillis();
                                coreTimerLogger.debug("Service Started: (time) (" + startedService.getName() + ")  "
                                        + (currentTime - processStartTime));

                            }

                        }
                    });
                }
                catch (Exception ex)
                {
                    FxCoreLogManager.getCoreLogger(this).exception("Service Startup Error", ex);
                }
            }
        }

        return bSuccess;
    }

    /**
     * Removes and shuts down the specified service.
     */
    public boolean removeService (String serviceID)
    {
        boolean bSuccess = false;

        IFxService tempService = null;

        synchronized (_serviceInformationMap)
        {
            FxServiceConfiguration serviceInfoObj = _serviceInformationMap.get(serviceID);
            if (serviceInfoObj != null)
            {
                tempService = serviceInfoObj.getService();
                // there are no services to shutdown
                // so just remove the from the servuce map
                if (tempService == null)
                {
                    // With no instance there is nothing to shut down, so the entry is dropped
                    // here. Otherwise removal is delegated and keyed by the instance's getName.
                    _serviceInformationMap.remove(serviceID);
                }
                bSuccess = true;
            }
        }

        if (tempService != null)
        {
            bSuccess = removeService(tempService);
        }

        return bSuccess;
    }

    /**
     * Removes and shuts down the specified service.
     */
    public boolean removeService (IFxService theService)
    {
        boolean bSuccess = false;

        if (theService != null)
        {
            if (theService.getName() != null)
            {
                // thread safe the serviceMap reference
                FxServiceConfiguration theServiceInfo = null;

                synchronized (_serviceInformationMap)
                {
                    theServiceInfo = _serviceInformationMap.get(theService.getName());
                    if (theServiceInfo != null)
                    {
                        _serviceInformationMap.remove(theService.getName());
                        bSuccess = true;
                    }
                }
                // this lock will block startService if it is being called
                boolean bStarted;
                synchronized (_startLock)
                {
                    bStarted = bSuccess && theServiceInfo.isStarted();
                }
                // if the actual shutDown() method has not been called yet
                // then shut down this service.
                if (bStarted)
                {
                    // Shutdown runs after _startLock has been released, as startup does in
                    // startService: a service's shutDown may wait on a thread that requests
                    // another service. Only started services are shut down, and an exception
                    // from shutDown is logged while the entry stays removed.
                    try
                    {
                        theService.shutDown();
                    }
                    catch (Exception ex)
                    {
                        FxCoreLogManager.getCoreLogger(this).exception("Service Startup Error", ex);
                    }
                }
                // A false result means no map entry matched getName. Removal is by name, so
                // getName must equal the serviceID used in the configuration.
                if (!bSuccess)
                {
                    FxCoreLogManager.getCoreLogger(this).warning(
                            "Unable to shutdown service: " + theService.getName()
                                    + ". Make sure the IFxService::getName and serviceID in the XML match.");
                }
            }
        }
        return bSuccess;
    }

    /**
     * Returns a list of service names.
     */
    public String[] getServiceNames ()
    {
        Set<String> set = _serviceInformationMap.keySet();
        String[] names = new String[set.size()];
        set.toArray(names);
        return names;
    }

    /**
     * Returns the services for a given service group.
     */
    public IFxService[] getServices (String serviceGroup)
    {
        String[] serviceNames = getServiceNames(serviceGroup);
        IFxService[] serviceList = new IFxService[serviceNames.length];

        // An entry is null for a service that could not be created.
        for (int i = 0; i < serviceList.length; i++)
        {
            // this request will force lazy loaded services
            // to be started (this mehtod always starts services)
            serviceList[i] = getService(serviceNames[i]);
        }

        return serviceList;
    }

    /**
     * Returns a list of service names for a given service group.
     */
    public String[] getServiceNames (String serviceGroup)
    {
        ArrayList<String> list = new ArrayList<String>();

        // A null group gives an empty array. Order follows the map, not priority.
        if (serviceGroup != null)
        {
            Object servicesConfigsObj[] = _serviceInformationMap.values().toArray();

            for (int i = 0; i < servicesConfigsObj.length; i++)
            {
                FxServiceConfiguration theConfig = (FxServiceConfiguration) servicesConfigsObj[i];

                if (FxServiceConfiguration.isMemberOfGroup(theConfig.getGroups(), serviceGroup))
                {
                    list.add(theConfig.getServiceID());
                }
            }
        }

        String[] toRet = new String[list.size()];
        list.toArray(toRet);
        return toRet;
    }

    public String toString ()
    {
        return Arrays.toString(_serviceInformationMap.values().toArray());
    }

    // /////////////////////////////////////////////
    // IXML loading
    // /////////////////////////////////////////////

    public void loadConfigurationFiles (String directory)
    {
        if (null != directory)
        {
            String[] dirList = new String[1];
            dirList[0] = directory;
            loadConfigurationFiles(dirList);
        }
    }

    public void loadConfigurationFiles ()
    {
        String[] dirList = { "service_def" }; // default
        loadConfigurationFiles(dirList);
    }

    /**
     * Loads all .xml service definition files from the specified directory list.
     */
    public void loadConfigurationFiles (String[] directoryList)
    {
        // The startup window is built on the event dispatch thread, possibly after loading has
        // begun. stopStartupLoadingScreen also queues its work with invokeLater, so when it is
        // called after this method its hide runs after the window was created. The window is
        // created even when directoryList is null.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run ()
            {
                _startupScreen = new StartupWindow();
            }
        });

        if (directoryList != null)
        {
            long start = 0;
            if (FxCoreLogManager.getCoreLogger(this).isLoggable(FxCoreLevel.TIMER))
            {
                start = System.currentTimeMillis();
            }

            ArrayList<FxServiceConfiguration> allServiceInformation = new ArrayList<FxServiceConfiguration>();

            // make sure the directoryList array does not have any null
            for (int iDir = 0; iDir < directoryList.length; iDir++)
            {
                String workingDirectory = directoryList[iDir];

                if (workingDirectory != null)
                {
                    InputStream services[];
                    try
                    {
                        services = _serviceClassLoader.getDirListAsStream(workingDirectory, ".xml");
                        ServiceXMLLoader theService = new ServiceXMLLoader();
                        FxXMLLoader.readXML(services, theService);
                        allServiceInformation.addAll(theService.getServiceInformation());
                    }
                    catch (Exception ex)
                    {
                        FxCoreLogManager.getCoreLogger(this).exception("loadConfigurationFiles Error", ex);
                    }
                }
            }

                // sort the service information objects based on their
                // priorities.
                Collections.sort(allServiceInformation);

                // preload services will be added to the class loader
                for (FxServiceConfiguration ser : allServiceInformation)
                {
                    // All unindexed and preload jars of the batch are added to the class loader
                    // before any service in it is added. Services started during addService can
                    // then load classes from jars listed by other configurations.
                    try
                    {
                        _serviceClassLoader.addURL(ser.getUnIndexedJarFileNames());
                        _serviceClassLoader.addURL(ser.getPreLoadJarFileNames());
                    }
                    catch (Exception urlEx)
                    {
                        FxCoreLogManager.getCoreLogger(this).exception("Invalid URL:", urlEx);
                    }
                }

                // now add each information object.
                Iterator<FxServiceConfiguration> iter = allServiceInformation.iterator();
                // The sort, jar registration and add pass run once over everything collected
                // from all directories. Configurations already in the map are rejected by ID in
                // addService, so only new ones are added and started.
                while (iter.hasNext())
                {
                    FxServiceConfiguration serviceInfoobj = iter.next();
                    addService(serviceInfoobj);

                    IFxService service = serviceInfoobj.getService(); // may be null
                    // update priority/excludedService to runtime properties service properties
                    // for core runtime service
                    if (service != null)
                    {
                        // if it is the runtime service update the runtime service properties
                        if (service instanceof IFxRuntimePropertiesService)
                        {
                            IFxRuntimePropertiesService runtime = (IFxRuntimePropertiesService) service;
                            if (runtime != null)
                            {
                                // This pushes the application properties of every configuration in
                                // the list, including ones not yet added, into the runtime service
                                // as soon as it exists. That way an "excludeservices" entry is in
                                // place before the later services are started and checked.
                                updateServiceRuntimeProperties(allServiceInformation);
                            }
                        }

                    }

                    // The core services message 4 is published once, after the first configuration
                    // at or above the threshold has been added, and only if MessageService can be
                    // obtained. Otherwise the check repeats for the next configuration.
                    if (serviceInfoobj.getPriority() >= CORE_SERVICES_PRIORITY_THRESHOLD
                            && _coreServicesLoaded == false)
                    {
                        IFxMessageService messageService = (IFxMessageService) getService("MessageService");
                        if (messageService != null)
                        {
                            _coreServicesLoaded = true;
                            messageService.publishMessage(new FxMessage("ServiceManager", 4L));
                        }
                    }

                    // the last object was just added to the internal service
                    // map.
                    if (iter.hasNext() == false)
                    {
                        // On the last configuration both flags are set. If MessageService is
                        // unavailable, the flags still change but nothing is published.
                        _servicesLoaded = true;
                        IFxMessageService messageService = (IFxMessageService) getService("MessageService");
                        if (messageService != null)
                        {
                            if (_coreServicesLoaded == false)
                            {
                                _coreServicesLoaded = true;
                                messageService.publishMessage(new FxMessage("ServiceManager", 4L));
                            }
                            // fire event that all services have been loaded
                            messageService.publishMessage(new FxMessage("ServiceManager", 1L));
                            IFxCoreLogger coreTimerLogger = FxCoreLogManager.getCoreLogger("com.em.core.startup");
                            if (coreTimerLogger.isLoggable(FxCoreLevel.DEBUG))
                            {
                                long processStartTime = ManagementFactory.getRuntimeMXBean().getStartTime();
                                long currentTime = System.currentTimeMillis();
                                coreTimerLogger.debug("All Services have been  Started: (time) "
                                        + (currentTime - processStartTime));
                            }
                        }
                        _coreServicesLoaded = true;
                    }

                }

            if (FxCoreLogManager.getCoreLogger(this).isLoggable(FxCoreLevel.TIMER))
            {
                FxCoreLogManager.getCoreLogger(this).timer("Service Manager Startup: ", start);
            }
        }
    }

    private void updateServiceRuntimeProperties (ArrayList<FxServiceConfiguration> allServiceInformation)
    {
        Iterator<FxServiceConfiguration> iter = allServiceInformation.iterator();
        IFxRuntimePropertiesService runtime = (IFxRuntimePropertiesService) getService("RuntimePropertiesService");

        while (iter.hasNext())
        {
            FxServiceConfiguration serviceInfoobj = iter.next();
            Map<String, String> propMap = serviceInfoobj.getApplicationProperyMap();
            Set keys = propMap.keySet();
            for (Iterator iterator = keys.iterator(); iterator.hasNext();)
            {
                String propName = (String) iterator.next();
                String propValue = propMap.get(propName);

                // check for exclude service
                if (0 == propName.compareToIgnoreCase("excludeservices"))
                {
                    String curValue = runtime.getRuntimeProperty(propName, "");

                    if (null != curValue && 0 != curValue.compareTo(""))
                    {
                        // Entries from several configurations accumulate. A current value "A" and
                        // a new value "B,C" give "A,B,C".
                        propValue = curValue + ',' + propValue;
                    }

                    runtime.setLocalRuntimeProperty(propName, propValue, true); // is system property
                }
                else
                {
                    runtime.setLocalRuntimeProperty(propName, propValue);
                }
            }
        }
    }

    public boolean isCoreServiceLoadingDone ()
    {
        return _coreServicesLoaded;
    }

    public boolean isServiceLoadingDone ()
    {
        return _servicesLoaded;
    }

    public String[] getGroupNames ()
    {
        Collection<String> set = new HashSet<String>();
        Object servicesConfigsObj[] = _serviceInformationMap.values().toArray();

        for (int i = 0; i < servicesConfigsObj.length; i++)
        {
            FxServiceConfiguration theConfig = (FxServiceConfiguration) servicesConfigsObj[i];
            String[] groups = theConfig.getGroups();
            if (groups != null)
            {
                Collections.addAll(set, groups);
            }
        }

        String[] toRet = new String[set.size()];
        set.toArray(toRet);
        return toRet;
    }

    public FxServiceConfiguration getServiceConfiguration (String serviceName)
    {
        return _serviceInformationMap.get(serviceName);
    }

    public IFxServiceConfiguration[] getServiceConfigurationFiles ()
    {
        IFxServiceConfiguration[] toRet = new IFxServiceConfiguration[_serviceInformationMap.size()];
        _serviceInformationMap.values().toArray(toRet);
        return toRet;
    }

    /**
     * Returns false if the service is listed in the "excludeservices"
     * runtime property, true otherwise.
     */
    private boolean isServiceExcluded (String nameService)
    {
        boolean ok = true;
        FxServiceConfiguration servicesConfigsObj = _serviceInformationMap.get("RuntimePropertiesService");
        if (servicesConfigsObj != null)
        {
            // Until the runtime properties service has started, every service is allowed, so
            // services started before it are never checked against the list.
            if (servicesConfigsObj.isStarted())
            {
                // get the excluded services from the runtime properties.
                String[] allowed = ((IFxRuntimePropertiesService) servicesConfigsObj.getService()).getRuntimeProperty(
                        "excludeservices", "").split(",");
                boolean bServiceExcluded = false;
                // see if this service is in the excluded list
                for (int j = 0; j < allowed.length; j++)
                {
                    // This is an exact, case-sensitive match with no trimming. With
                    // "excludeservices" set to "A, B", only "A" and " B" match, so service B is
                    // still created.
                    if (nameService.compareTo(allowed[j]) == 0)
                    {
                        bServiceExcluded = true;
                        break;
                    }
                }
                ok = !bServiceExcluded;
            }
        }

        return ok;
    }

    public void stopStartupLoadingScreen ()
    {
         // If no window has been assigned yet, nothing is hidden.
         SwingUtilities.invokeLater(new Runnable()
               {
                  public void run()
                  {
                     if (_startupScreen != null)
                     {
                        _startupScreen.setVisible(false);
                     }
                  }
               });
    }

    protected final static class ServiceXMLLoader implements FxExternalXMLLoader
    {
        private Collection<FxServiceConfiguration> _serviceInformation = new ArrayList<FxServiceConfiguration>();

        public Collection<FxServiceConfiguration> getServiceInformation ()
        {
            return _serviceInformation;
        }

        public void loadXML (Element root)
        {
            if (root != null)
            {
                // getElementsByTagName matches service elements at any depth under root. A
                // malformed element is logged and skipped, and the rest of the file still loads.
                NodeList nodes = root.getElementsByTagName("service");
                if (nodes != null)
                {
                    for (int i = 0; i < nodes.getLength(); i++)
                    {
                        try
                        {
                            Node someNode = nodes.item(i);
                            if (someNode instanceof Element)
                            {
                                FxServiceConfiguration info = new FxServiceConfiguration((Element) someNode);
                                _serviceInformation.add(info);
                            }
                        }
                        catch (Exception ex)
                        {
                            FxCoreLogManager.getCoreLogger(this).exception("Parse Error creating Service", ex);
                        }
                    }
                }
            }
        }
    }

    private class StartupWindow extends JWindow
    {

        private StartupWindow ()
        {
            try
            {
                FxResourceBundle resources = FxResourceBundle.getBundle("com.emc.core.resources.core");

                // When LOADING_ICON is present, it replaces the whole splash layout.
                if (resources.containsKey("LOADING_ICON"))
                {
                    FxLabel label = new FxLabel(resources.getIconFromKey("LOADING_ICON"));
                    add(label);
                    pack();
                }
                else
                {
                    // use splash image
                    ImageIcon splashIcon = resources.getIconFromKey("SPLASH_ICON");
                    int splashIconWidth = splashIcon.getIconWidth();
                    int splashIconHeight = splashIcon.getIconHeight();

                    // logo stuff
                    ImageIcon emcLogoIcon = resources.getIconFromKey("LOGO_ICON");
                    int emcLogoWidth = emcLogoIcon.getIconWidth();
                    int emcLogoHeight = emcLogoIcon.getIconHeight();

                    // use custom layout so we can overlay text on splash
                    setLayout(null);

                    FxLabel emcLogo = new FxLabel(emcLogoIcon);
                    add(emcLogo);
                    // The layout is absolute, and the logo sits in the top-right corner. A 500 px
                    // wide splash and a 120 px logo put it at x = 380.
                    emcLogo.setBounds(splashIconWidth - emcLogoWidth, 0, emcLogoWidth, emcLogoHeight);

                    // CJK locales use the Dialog font
                    boolean cjk = FxLafService.isLocaleCJK();

                    // app name stuff
                    FxLabel appLabel = new FxLabel(resources.getString("APPLICATION_NAME"));
                    appLabel.setFont(cjk ? new Font("Dialog", Font.BOLD, 24) : new Font("MetaBold-Roman", Font.PLAIN,
                            24));
                    appLabel.setForeground(new Color(0x18357A));
                    add(appLabel);
                    // position stuff
                    Dimension size = appLabel.getPreferredSize();
                    appLabel.setBounds(150, 100, size.width, size.height);

                    // copyright stuff
                    FxLabel copyRightText = new FxLabel(resources.getString("COPYRIGHT_TEXT"));
                    copyRightText.setFont(cjk ? new Font("Dialog", Font.PLAIN, 10) : new Font("Arial", Font.PLAIN, 10));
                    copyRightText.setForeground(new Color(0x5D5D5D));
                    add(copyRightText);

                    Dimension copyRightSize = copyRightText.getPreferredSize();
                    // The text is anchored 40 px from the right and 10 px from the bottom. A
                    // 500x300 splash and 200x14 text give (260, 276).
                    copyRightText.setBounds(splashIconWidth - copyRightSize.width - 40, splashIconHeight
                            - copyRightSize.height - 10, copyRightSize.width, copyRightSize.height);

                    // The splash is added last because Swing paints earlier-added children on top,
                    // so the logo and texts stay visible over the image.
                    FxLabel splashLabel = new FxLabel(splashIcon);
                    add(splashLabel);
                    splashLabel.setBounds(0, 0, splashIconWidth, splashIconHeight);
                    setSize(splashIconWidth, splashIconHeight);
                }

                centerWindow();

                setVisible(true);

            }
            catch (Exception e)
            {
                // Failures are logged and swallowed, so a broken startup screen never stops
                // service loading.
                e.printStackTrace();
                FxCoreLogManager.getCoreLogger(this).exception("StartupWindow init Error", e);
            }
        }

        private void centerWindow ()
        {
            // The window is centered only for a Swing root with a container. Otherwise it keeps
            // its default location.
            if (_root instanceof IFxSwingRoot)
            {
                Container theRoot = ((IFxSwingRoot) _root).getContainer();
                if (theRoot != null)
                {
                    setLocationRelativeTo(theRoot);
                }
            }
        }
    }

}
