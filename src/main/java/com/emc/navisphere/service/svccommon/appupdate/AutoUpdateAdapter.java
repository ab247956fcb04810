package com.emc.navisphere.service.svccommon.appupdate;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.service.svccommon.networkclient.INfxDownloadListener;
import com.emc.navisphere.service.svccommon.networkclient.INfxDownloadServices;
import com.emc.navisphere.service.svccommon.networkclient.JNfxFileContainer;

import java.io.File;
import java.lang.reflect.Method;

/**
 * <tt>AutoUpdateAdapter</tt> instansiates 
 *                            PowerlinkServices 
 *                            and forwards interface calls to it
 */
public final class AutoUpdateAdapter
{
    private static int ERROR = -1;
    private static int SUCCESS = 0;
    private static String POWERLINK_SERVICES_LOCATION =
            "com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServices";
    private IFxCoreLogger _coreLogger = null;
    private INfxDownloadServices _downloadServices = null;

    /**
     * Constructor that calls the init method.
     */
    public AutoUpdateAdapter() throws Exception
    {
        _init();
    }
	
    /**
     * Initializes the AutoUdate Adapter.
     * This method initializes the FxCoreLogManager object for logging, and obtains the
     * PowerlinkServices instance by reflection.
     *
     * @throws Exception 
     */
    private void _init() throws Exception
    {
        //init the core logger
        _coreLogger = FxCoreLogManager.getCoreLogger(this);
        //obtain PowerlinkServicesInstance
        try {
            Class dlSvcClass = Class.forName(POWERLINK_SERVICES_LOCATION);
            Method dlSvcMethod = dlSvcClass.getDeclaredMethod("getInstance", (Class[]) null);
            _downloadServices = (INfxDownloadServices) dlSvcMethod.invoke(null, (Object[]) null);
        } catch (Exception e) {
            _coreLogger.log(FxCoreLevel.ERROR, "Exception: " + e, "AutoUpdateAdapter._init");
            throw e;
        }        
    }

    /**
     * Kicks off the download of the file described by the <code>JNfxFileContainer</code> passed in.
     *
     * @param payload The <code>JNfxFileContainer</code> that describes the file to be downloaded.
     * @param listener The listener to receive status events.
     *
     * @return true if the download started successfully, false if there was a problem.
     */    
    public boolean downloadSoftware(JNfxFileContainer payload, 
            INfxDownloadListener listener)
        throws Exception
    {
        int retVal = ERROR;
        addListener(listener);
        try {
            retVal = _downloadServices.startDownload(payload);
        } catch (Exception e) {
            _coreLogger.log(FxCoreLevel.ERROR, "Exception: " + e, "AutoUpdateEngine:_startDownload");
            throw e;
        }
        return (retVal==SUCCESS);
    } 
    
    /**
     * Cancels a download that is in progress.
     *
     * @param payload The description of the file to transfer
     */    
    public void cancelDownload(JNfxFileContainer payload)
    {
        try {
            _downloadServices.cancelDownload(payload);
        } catch (Exception e) {
            _coreLogger.log(FxCoreLevel.ERROR, "Exception: " + e, "AutoUpdateEngine:cancelDownload");
        }
    }      
    
     /**
     * Adds a listener to the download services.
     *
     * @param listener The listener to add.
     */    
    public void addListener(INfxDownloadListener listener)
    {
        if ((_downloadServices != null)&&(listener != null)) {
            _downloadServices.addListener(listener);
        }
    }
    
    /**
     * Removes a listener from the download services.
     *
     * @param listener The listener to remove.
     */    
    public void removeListener(INfxDownloadListener listener)
    {
        if ((_downloadServices != null)&&(listener != null)) {        
            _downloadServices.removeListener(listener);
        }
    }

    /**
     * Starts the installer for the software located at the given file.
     *
     * @param absFileLoc The file location
     */    
    public void installSoftware(String absFileLoc)
        throws Exception
    {
        if (absFileLoc == null) {
            _coreLogger.log(FxCoreLevel.ERROR, "absFileLoc can not be null", 
                    "AutoUpdateAdapter.installSoftware()");
            throw new java.lang.IllegalArgumentException("absFileLoc can not be null");
        }
        File installerExe = new File(absFileLoc);
        if (!installerExe.exists()) {
            _coreLogger.log(FxCoreLevel.ERROR, "absFileLoc does not point " + 
                "to a valid file", "AutoUpdateAdapter.installSoftware()");
            throw new java.lang.IllegalArgumentException("absFileLoc does not point " + 
                                                        "to a valid file");
        }
        // pass the path as a single argument so paths with spaces are not split
        Runtime.getRuntime().exec(new String[] { absFileLoc });
    }
}
