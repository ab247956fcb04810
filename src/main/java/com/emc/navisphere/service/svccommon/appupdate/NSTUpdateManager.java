/*
 * Checks for, downloads and installs application updates, and reports each state change to
 * registered listeners as update events taken from an event factory. startup must run first, and
 * an event factory must be set through startNSTAutoUpdateChecks or setEventFactory, because most
 * methods log through the logger, unbox the progress flag and ask the factory for events. Checks
 * and downloads run on swing workers. A lock-guarded progress flag lets only one of them do update
 * work at a time, and the cached catalog, the current event and the status bar widget id are
 * shared between them. _fireEvent only passes on events that differ from the current event, while
 * download progress and tidy-up go straight to the base producer so repeated updates still reach
 * listeners.
 */
package com.emc.navisphere.service.svccommon.appupdate;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.core.xml.FxXMLLink;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.statusbar.IFxStatusBar;
import com.emc.guitoolkit.statusbar.IFxStatusBarWidget;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEventProducer;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.IAppResources;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.INSTAutoUpdateService;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.INSTUpdateCheckEventListener;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.INSTUpdateEventFactory;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.IProxyLaunchParams;
import com.emc.navisphere.service.svccommon.networkclient.JNfxFileContainer;
import com.emc.navisphere.service.svccommon.settings.NSTPrefSettings;
import com.emc.services.applayout.IFxDefaultLayoutService;
import com.emc.services.loginservice.IFxLoginService;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Map;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class NSTUpdateManager extends SVCEventProducer implements INSTAutoUpdateService
{
    /**
     * 3,600,000 ms; the pause between two reminder evaluations in the loop started by
     * _scheduledReminderCheck.
     */
    private static final long REMINDER_CHECK_SLEEP_INTERVAL = 1000L * 60L * 60L; // sleep 1 hour
    /**
     * Despite the name this is a millisecond count: Thread.sleep(5000) waits 5 seconds, and only
     * when _delay is asked to wait.
     */
    private static final int SECONDS_TO_SLEEP = 5000;
    /**
     * Resource that FxXMLLoader reads to build the status bar widget from its "Widget" node.
     */
    private static final String STATUSBAR_WIDGET_XML = "guitoolkit/autoUpdate/autoupdate.xml";
    /**
     * 10,000 ms delay for the one-shot TimerListener timer before the widget is removed and the
     * tidy-up event is sent.
     */
    private static final int WAIT_TIME_BEFORE_TIDYUP = 1000 * 10; // 10 seconds

    /**
     * Cached catalog, null until the first _updateCatalogInfo call and set back to null by
     * reset(INITIAL_EVENT_STATE), so the next refresh constructs it again.
     */
    private OnlineUpdate _catalogInfo = null;
    /**
     * Non-null while a status bar widget has been added; it keeps _addStatusBarWidget from adding
     * a second one and is cleared when the widget is removed.
     */
    private String _widgetId = null;
    /**
     * Last event accepted by _fireEvent, against which new events are compared to drop repeats;
     * created lazily by getCurrentEvent.
     */
    private NSTUpdateEvent _currentEvent = null;
    /**
     * TRUE while a check or download owns the update work. It is set by _isUpdateInProgress and
     * cleared by _clearUpdateInProgress; isBusy tolerates the null it holds before startup.
     */
    private Boolean _updateInProgress = null;
    /**
     * Separate monitor for the test-and-set of the progress flag, so claiming it does not wait on
     * the instance monitor held by the synchronized methods.
     */
    private final Object _progressLock = new Object();
    private IFxCoreLogger _logger = null;
    /**
     * Source of every event and of the app resources; calls that dereference it need it set first.
     */
    private INSTUpdateEventFactory _eventFactory = null;
    /**
     * Replaced with a new adapter on every download and kept so that reset can cancel the running
     * download.
     */
    private AutoUpdateAdapter _autoUpdateAdapter = null;
    /**
     * Set in _performDownload when a download link exists and polled there for status;
     * _clearUpdateInProgress sets it back to null.
     */
    private JNfxFileContainer _fc = null;
    /**
     * Set through setDialogLaunched; while true, isBusy reports busy.
     */
    private boolean _isDialogLaunched = false;
    /**
     * One-shot marker set by setBackgroundRunning: the next reset only clears it and leaves all
     * update state as it is.
     */
    private boolean _isBackground = false;
    

    /**
     * Must precede any check or download; it creates the logger that almost every other method
     * uses.
     */
    public void startup(IFxServiceManager serviceMgr, Map<String, String> params) 
    {
        _logger = FxCoreLogManager.getCoreLogger(this);
        if (_logger.isLoggable(FxCoreLevel.INFO))
        {
            _logger.log(FxCoreLevel.INFO, " - NSTUpdateManager");
        }
        _isDialogLaunched = false;
        // Sets the progress flag to a non-null FALSE; the helpers that unbox it need this before
        // any check or download.
        _updateInProgress = Boolean.FALSE;
        
    }

    
    /**
     * Releases the progress flag and drops every listener, so events fired later reach no one.
     */
    public void shutDown()
    {
        _updateInProgress = Boolean.FALSE;
        super._clearEventListeners();
    }


    public String getName()
    {
        return "WebservicesCatalogService";
    }


    // INSTAutoUpdateService
    public OnlineUpdate getCatalogInfo()
    {
        return _catalogInfo;
    }
    

    public INSTUpdateEventFactory getEventFactory()
    {
        return _eventFactory;
    }

    
    /**
     * Busy when a worker holds the progress flag, when background mode is marked or when a dialog
     * is open; the null test covers calls made before startup.
     */
    public boolean isBusy()
    {
        return (_updateInProgress != null && _updateInProgress) || _isBackground || _isDialogLaunched;
    }
    

    public boolean isDialogLaunched()
    {
        return _isDialogLaunched;
    }


    /**
     * Example: reset(UPDATE_AVAILABLE_FOR_INSTALL) in the foreground removes the widget (unless
     * the repository is in use) and makes UPDATE_AVAILABLE_FOR_DOWNLOAD the current event.
     * reset(INITIAL_EVENT_STATE) also drops the catalog and cancels a running download. The event
     * is stored without firing, so listeners are not told. While background mode is marked, the
     * call only clears that mark.
     */
    public synchronized void reset(INSTUpdateEventFactory.NSTUpdateEventType eventType)
    {
        if (!_isBackground)
        {
            _removeStatusBarWidget();

            // An install-ready state is mapped back to the download-available state, so after a
            // reset the current event is never UPDATE_AVAILABLE_FOR_INSTALL.
            if (eventType == INSTUpdateEventFactory.NSTUpdateEventType.UPDATE_AVAILABLE_FOR_INSTALL) 
            {
                eventType = INSTUpdateEventFactory.NSTUpdateEventType.UPDATE_AVAILABLE_FOR_DOWNLOAD;
            }

            _setCurrentEvent(_eventFactory.getEvent(eventType));

            if (eventType == INSTUpdateEventFactory.NSTUpdateEventType.INITIAL_EVENT_STATE)
            {
                _catalogInfo = null;

                // Cancelling needs both the adapter and the container; the container is nulled
                // when a download ends, so a finished download is not cancelled again.
                if (_autoUpdateAdapter != null && _fc != null)
                {
                    _autoUpdateAdapter.cancelDownload(_fc);
                    _autoUpdateAdapter = null;
                }
            }
        }
        else
        {
            _isBackground = false;
        }
    }
    
    
    /**
     * Runs the catalog refresh on the calling thread and discards its result; on the very first
     * call the refresh only constructs the catalog.
     */
    public void performUpdate() 
    {
        _updateCatalogInfo();
    }

    
    /**
     * Entry point that stores the factory and picks one of three paths: a background check when
     * auto-check is on, a pending-install event when the repository holds a newer version, or else
     * the hourly reminder loop.
     */
    public void startNSTAutoUpdateChecks(INSTUpdateEventFactory eventFactory)
    {
        _eventFactory = eventFactory;

        if (_logger.isLoggable(FxCoreLevel.INFO))
        {
            _logger.log(FxCoreLevel.INFO, " - NSTUpdateManager.initNSTUpdateCheckMgr(): start");
        }

        // Stored directly rather than fired, so a later INITIAL_EVENT_STATE fire, such as from the
        // reminder loop, counts as a repeat and is dropped.
        _setCurrentEvent(_eventFactory.getEvent(INSTUpdateEventFactory.NSTUpdateEventType.INITIAL_EVENT_STATE));

        boolean isAutoUpdateCheckEnabled = NSTPrefSettings.getInstance().isUpdateAutoCheckEnabled();

        // The widget is added before the branch, so it is present on all three paths.
        _addStatusBarWidget();

        if (isAutoUpdateCheckEnabled)
        {
            // true makes the background check wait an extra 5 seconds in _delay before it
            // refreshes the catalog.
            performCheckInEDT(true);
        }
        else if (NSTUpdateUtil.isNewerVersionInRepository())
        {
            // Check if the version in repository is newer
            // than existing release. If so, indicate update is pending
            // without going out to the Internet.
            _fireEvent(_eventFactory.getEvent(INSTUpdateEventFactory.NSTUpdateEventType.UPDATE_AVAILABLE_FOR_INSTALL));
        }
        else // the update pref is disabled and there is no update pending
        {
            // Periodically check whether it is time to remind the user
            // and fire an event to prompt the user
            _scheduledReminderCheck();
        }

        if (_logger.isLoggable(FxCoreLevel.INFO))
        {
            _logger.log(FxCoreLevel.INFO, " - NSTUpdateManager.initNSTUpdateCheckMgr(): end");
        }
    }

   
    // autoupdate methods in EDT
    public synchronized NSTUpdateEvent getCurrentEvent()
    {
        if (_currentEvent == null)
        {
            _currentEvent = _eventFactory.getEvent(INSTUpdateEventFactory.NSTUpdateEventType.INITIAL_EVENT_STATE);
        }

        return _currentEvent;
    }
    
    
    /**
     * The installer runs only when the download and the repository save both succeed. Exceptions
     * are logged and end the worker.
     */
    public synchronized void performDownloadAndInstallInEDT(final String tempFileFullPath)
    {
        // The worker takes the progress flag itself and _performDownload releases it in its
        // finally block, so a second call made while a download runs does nothing.
        FxCoreSwingWorker worker = new FxCoreSwingWorker() 
        {
            private String _tempFileFullPath = tempFileFullPath;

            @Override
            public Object doInBackground()
            {
                try
                {
                    if (!_isUpdateInProgress())
                    {
                        _addStatusBarWidget();

                        if (_performDownload(_tempFileFullPath))
                        {
                            // The installer only starts after _performDownload returned true,
                            // which means the checksum was verified and the file saved to the
                            // repository.
                            Runtime.getRuntime().exec(_getInstallerCmd());
                            // Building the listener starts its one-shot timer; 10 seconds later,
                            // on the event dispatch thread, the widget is removed and
                            // PERFORM_TIDYUP is sent to listeners.
                            TimerListener listener = new TimerListener();
                        }
                    }
                }
                catch (Exception e)
                {
                    _logger.log(FxCoreLevel.ERROR,
                            "Exception caught: " + e.getMessage(), "NSTUpdatecheckManager:performDownloadAndInstallInEDT()");
                }
                return null;
            }


            @Override
            public void done()
            {
            }


            // Builds the installer command line from the temp file path followed by the launch
            // parameters, quoting any parameter with a space. Example: path /tmp/setup.bin with
            // parameters ["-q", "install dir"] gives /tmp/setup.bin -q "install dir".
            private String _getInstallerCmd()
            {
                String[] installerParams = null;

                IAppResources appRes = _eventFactory.getAppResources();
                if (appRes != null)
                {
                    IProxyLaunchParams launchParams = appRes.getLaunchParams();

                    if (launchParams != null)
                    {
                        installerParams = launchParams.getInstallerParams();
                    }
                }

                // No resources, no launch parameters, or an empty array all give the bare path.
                if (installerParams == null || installerParams.length == 0)
                {
                    return _tempFileFullPath;
                }

                StringBuffer buf = new StringBuffer();
                buf.append(_tempFileFullPath);

                for (String param : installerParams)
                {
                    if (param.contains(" "))
                    {
                        param = "\"" + param + "\""; // quote parameters that contain spaces
                    }

                    buf.append(" " + param);
                }

                return buf.toString();
            }
        };

        worker.execute();
    }
    
    
    /**
     * The condition's order matters: _isUpdateInProgress claims the flag as it tests it, so it
     * runs only after the catalog check passes, and _performCheck releases it in its finally
     * block. When the catalog already reports an available update, the worker does nothing.
     */
    public synchronized void performCheckInEDT(final boolean doSleep)
    {
        FxCoreSwingWorker worker = new FxCoreSwingWorker() 
        {
            @Override
            public Object doInBackground()
            {
                // A one-second pause before the check starts; an interrupt only ends the pause
                // early.
                Thread.currentThread();
                try
                {
                    Thread.sleep(1000L);
                }
                catch (InterruptedException e)
                {
                }
                
                if ((_catalogInfo == null || !_catalogInfo.isAvailable()) 
                        && !_isUpdateInProgress()) 
                {
                    _addStatusBarWidget();
                    _performCheck(doSleep);
                }
                
                return null;
            }

            @Override
            public void done()
            {
            }
        };
        
        worker.execute();
    }


    /**
     * Null or empty paths are replaced by a name built from the catalog's product and app
     * versions, which needs a cached catalog. Any exception ends the worker without a log entry
     * from this method.
     */
    public synchronized void performDownloadInEDT(final String tempFileFullPath)
    {
        FxCoreSwingWorker worker = new FxCoreSwingWorker() 
        {
            private String _tempFileFullPath = tempFileFullPath;
            
            @Override
            public Object doInBackground()
            {
                try
                {
                    if (_tempFileFullPath == null || _tempFileFullPath.length() == 0)
                    {
                        _tempFileFullPath = NSTUpdateUtil.getDownloadFileName(_catalogInfo.getProductVersionValue(), 
                                _catalogInfo.getAppVersionValue()); 
                    }

                    // The flag is claimed only after the path is known, so a failure building the
                    // name never leaves the flag set.
                    if (!_isUpdateInProgress())
                    {
                        _performDownload(_tempFileFullPath);
                    }
                }
                catch (Exception e)
                {
                }
                
                return null;
            }

            @Override
            public void done()
            {
            }
        };
        
        worker.execute();
    }


    /**
     * Starts the installer and then logs the user out at once; a missing or null file is logged
     * and reported to the user in an error box instead.
     */
    public synchronized void performInstall(File installer)
    {
        if (installer != null && installer.exists())
        {
            try
            {
                Runtime.getRuntime().exec(installer.getAbsolutePath());
                IFxLoginService loginService = (IFxLoginService)FxServiceFactory.getService("LoginService");
                loginService.logout(true, "", "");
            }
            catch (Exception exception)
            {
                _logger.log(FxCoreLevel.ERROR,
                        "Exception caught: " + exception.getMessage(), "NSTUpdatecheckManager:performInstall()");
            }
        }
        else
        {
            _logger.log(FxCoreLevel.ERROR, 
                    "Can not find install file ", "NSTUpdatecheckManager:performInstall()");
            
            JNfxMessageBox.showInternalErrorMessage("Installation file can not be found!");
            
        }
    }

       
    /**
     * Read by the next reset, which then only clears the mark.
     */
    public void setBackgroundRunning()
    {
        _isBackground = true;
    }
    

    /**
     * Opening a dialog ends background mode, so the next reset performs a normal reset.
     */
    public synchronized void setDialogLaunched(boolean isDialogLaunched)
    {
        _isDialogLaunched = isDialogLaunched;
        
        if (_isDialogLaunched)
        {
            _isBackground = false;
        }
    }


    public void setEventFactory(INSTUpdateEventFactory eventFactory)
    {
        _eventFactory = eventFactory;
    }

    
    // SVCEventProducer
    @Override
    public void addEventListener(ISVCEventListener listener)
    {
        if (listener != null && listener instanceof INSTUpdateCheckEventListener)
        {
            super.addEventListener(listener);
        }
    }
    

    @Override
    public void removeEventListener(ISVCEventListener listener)
    {
        if (listener != null && listener instanceof INSTUpdateCheckEventListener)
        {
            super.removeEventListener(listener);
        }
    }
    
    
    /**
     * Drops non-update events and any event that getCurrentEvent reports as the same, and makes
     * each new event current before passing it on. Example: firing CHECKING_FOR_UPDATE twice in a
     * row notifies listeners once. It always returns null.
     */
    @Override
    protected SVCEvent _fireEvent(SVCEvent event)
    {
        if (event instanceof NSTUpdateEvent)
        {
            NSTUpdateEvent updateEvent = (NSTUpdateEvent) event;

            if (!getCurrentEvent().isSameEvent(updateEvent))
            {
                _setCurrentEvent(updateEvent);
                
                super._fireEvent(event);
            }
        }

        return null;
    }


    protected SVCEvent _getCompletionEvent()
    {
        return null;
    }

    
    protected SVCEvent _getProgressEvent(int pct)
    {
        return null;
    }

    
    protected SVCEvent _getStartEvent()
    {
        return null;
    }

    
    // NSTUpdateManager
    private boolean _isUpdateInProgress()
    {
        synchronized (_progressLock)
        {
            if (!_updateInProgress.booleanValue())
            {
                _updateInProgress = Boolean.TRUE;
                return false;
            }
            else
                return true;
        }
    }
    
        
    /**
     * Dropping the container reference together with the flag means reset can no longer cancel a
     * download once it has ended.
     */
    private void _clearUpdateInProgress()
    {
        synchronized (_progressLock)
        {
            _fc = null;
            _updateInProgress = Boolean.FALSE;
        }
    }

    
    private void _scheduledReminderCheck()
    {
        // After a one-second start, this loops every hour, firing SHOULD_REMIND or
        // INITIAL_EVENT_STATE. Because _fireEvent drops repeats, listeners only hear changes. An
        // interrupt during the hourly sleep reaches the outer catch, which logs it and ends the
        // loop, while an interrupt during the short sleep is ignored.
        FxCoreSwingWorker worker = new FxCoreSwingWorker()
        {
            @Override 
            public Object doInBackground ()
            {
                try 
                {
                    while (true)
                    {
                        try
                        {
                            Thread.sleep(1000L); // sleep for 1 second
                        }
                        catch (InterruptedException e)
                        {
                        }

                        NSTUpdateEvent ne;
                        if (NSTUpdateUtil.shouldRemind())
                        {
                            ne = _eventFactory.getEvent(INSTUpdateEventFactory.NSTUpdateEventType.SHOULD_REMIND);
                        }
                        else
                        {
                            ne = _eventFactory.getEvent(INSTUpdateEventFactory.NSTUpdateEventType.INITIAL_EVENT_STATE);
                        }
                        _fireEvent(ne);

                        // sleep for 1 hour before checking the flag
                        Thread.sleep(REMINDER_CHECK_SLEEP_INTERVAL);
                    }
                }
                catch (final Exception e)
                {
                    _logger.log(FxCoreLevel.ERROR,
                                "Exception caught: " + e.getMessage(), "NSTUpdatecheckManager:_scheduledReminderCheck()");
                }

                return null;
            }

            @Override
            public void done()
            {
            }
        };
        
        worker.execute();
    }


    /**
     * Synchronized on the instance, the same monitor as getCurrentEvent, so readers see a complete
     * assignment.
     */
    private synchronized void _setCurrentEvent(NSTUpdateEvent event)
    {
        _currentEvent = event;
    }


    /**
     * Returns true only when the file was downloaded, passed the checksum and was saved to the
     * repository. Whatever event was last assigned is fired in the finally block, which also
     * releases the progress flag, so the caller must have claimed it. With no cached catalog the
     * event stays null, nothing is fired and the result is false.
     */
    private boolean _performDownload(String tempFileFullPath)
    {
        boolean fileReadyToInstall = false;
        boolean downloadCompleted = false;
        boolean downloadCancelled = false;

        NSTUpdateEvent event = null;

        if (_logger.isLoggable(FxCoreLevel.INFO))
        {
            _logger.log(FxCoreLevel.INFO, " - NSTUpdateManager._performDownload");
        }

        try
        {
            int downloadStatus;
            boolean downloading = true;

            _autoUpdateAdapter = new AutoUpdateAdapter();

            String fileLink = "";
            long fileSize = 0;

            if (_catalogInfo != null)
            {
                fileSize = _catalogInfo.getFileSize();
                String dlLink = _catalogInfo.getFileURI();

                if (dlLink != null && dlLink.length() > 0)
                {
                    fileLink = dlLink;
                }

                // Returning here still runs the finally block, so listeners receive
                // NO_DISKSPACE_AVAILABLE.
                if (!NSTUpdateUtil.isDiskSpaceAvailable(fileSize))
                {
                    event = _eventFactory.getEvent(INSTUpdateEventFactory.NSTUpdateEventType.NO_DISKSPACE_AVAILABLE);
                    return false;
                }

                if (fileLink.length() > 0)
                {
                    _fc = new JNfxFileContainer(tempFileFullPath, fileLink);

                    // Add information to login dialog
                    IAppResources appResources = _eventFactory.getAppResources();
                    _fc.setMessageOnLoginScreen(appResources.getAppPowerlinkLoginDialogMessage());

                    event = _eventFactory.getEvent(INSTUpdateEventFactory.NSTUpdateEventType.DOWNLOADING_UPDATE);
                    // Fired through the filtering path once to make it current; the same object
                    // then carries the progress percentages.
                    _fireEvent(event);

                    boolean downloadSuccessful = _autoUpdateAdapter.downloadSoftware(_fc, null);
                    if (downloadSuccessful)
                    {
                        // Polls the container once a second until a status ends the loop.
                        while (downloading)
                        {
                            downloadStatus = _fc.getStatus();

                            switch (downloadStatus)
                            {
                            case 1: // downloading
                                // Download progress is scaled to 95% so room is left for the later
                                // steps. Example: 50 of 100 bytes gives 0.5 × 0.95 × 100 = 47.5;
                                // the checksum step then reports 98 and the save reports 100.
                                float pct = (float) (1.0 * _fc.getDownloadedSize() / _fc.getFileSize() * 0.95) * 100.0F;
                                event.setPercentageDownloaded(pct);
                                // Sent to the base producer directly so repeated updates of the
                                // same event object bypass the repeat filter.
                                super._fireEvent(event);
                                break;

                            case 2: // completed
                                downloading = false;
                                downloadCompleted = true;
                                break;

                            // 6 records the cancel and falls through, so 6, 7 and 9 all stop
                            // polling.
                            case 6: // cancelled
                                downloadCancelled = true;
                            case 7:
                            case 9:
                                downloading = false;
                                break;

                            // Unlisted statuses are logged and polling goes on; only 2, 6, 7 and 9
                            // leave the loop.
                            default:
                                _logger.log(FxCoreLevel.ERROR,
                                            "Unexpected filecontainer state: " + _fc.getStatus(), "NSTUpdatecheckManager:performDownloading()");
                                break;
                            }

                            Thread.currentThread();
                            Thread.sleep(1000L);
                        }
                    }

                    if (downloadCompleted)
                    {
                        event.setPercentageDownloaded(98);
                        super._fireEvent(event);

                        // A failed checksum returns here, which skips the DOWNLOAD_FAILED
                        // assignment below, so listeners receive INVALID_FILE.
                        boolean checkValid = _catalogInfo.verifyCheckSum(tempFileFullPath);

                        if (!checkValid)
                        {
                            event = _eventFactory.getEvent(INSTUpdateEventFactory.NSTUpdateEventType.INVALID_FILE);
                            return false;
                        }

                        // clear all content of the repository
                        NSTUpdateUtil.clearNSTRepository();

                        // save the newly downloaded software to the repository
                        if (NSTUpdateUtil.saveToNSTRepository(new File(tempFileFullPath)))
                        {
                            event.setPercentageDownloaded(100);
                            super._fireEvent(event);

                            // Listeners see 100% for two seconds before the event switches to
                            // install-ready.
                            Thread.currentThread();
                            Thread.sleep(2000L);

                            event = _eventFactory.getEvent(INSTUpdateEventFactory.NSTUpdateEventType.UPDATE_AVAILABLE_FOR_INSTALL);
                            fileReadyToInstall = true;
                        }
                    }
                    else if (_fc != null && _fc.getException() != null)
                    {
                        _logger.log(FxCoreLevel.ERROR,
                                "autoUpdateAdapter.downloadSoftware failed: " + _fc.getException().getMessage(), "NSTUpdatecheckManager:performDownloading()");
                    }
                    else
                    {
                        _logger.log(FxCoreLevel.ERROR,
                                "autoUpdateAdapter.downloadSoftware failed", "NSTUpdatecheckManager:performDownloading()");
                    }
                }
                else
                {
                    _logger.log(FxCoreLevel.ERROR,
                            "Invalid update file link ", "NSTUpdatecheckManager:performDownloading()");
                }

                // Failed downloads, an unsaved file and a bad link all end as DOWNLOAD_FAILED,
                // while a cancel returns listeners to the initial state.
                if (!downloadCancelled && !fileReadyToInstall)
                {
                    // download this software failed!
                    event = _eventFactory.getEvent(INSTUpdateEventFactory.NSTUpdateEventType.DOWNLOAD_FAILED);
                }

                if (downloadCancelled)
                {
                    // reset to the initial state
                    event = _eventFactory.getEvent(INSTUpdateEventFactory.NSTUpdateEventType.INITIAL_EVENT_STATE);
                }
            }

            return fileReadyToInstall;
        }
        catch (Exception e)
        {
            // Any exception, including an interrupt during polling, is reported as
            // DOWNLOAD_FAILED.
            event = _eventFactory.getEvent(INSTUpdateEventFactory.NSTUpdateEventType.DOWNLOAD_FAILED);
            _logger.log(FxCoreLevel.ERROR,
                    "Exception caught: " + e.getMessage(), "NSTUpdatecheckManager:performDownloading()");
        }
        finally
        {
            _fireEvent(event);
            _clearUpdateInProgress();
        }

        // Reached only after the catch block, so the result is still false.
        return fileReadyToInstall;
    }

    
    /**
     * Decides which event the check ends with, or whether to go on to a download. The caller must
     * hold the progress flag; the finally block releases it. The parameter only controls the
     * five-second _delay.
     */
    private void _performCheck(boolean wasCheckSurpressed)
    {
        NSTUpdateEvent updateEvent = null;
        
        boolean downloadPending = false;

        if (_logger.isLoggable(FxCoreLevel.INFO))
        {
            _logger.log(FxCoreLevel.INFO, " - NSTUpdateManager._performCheck(): start");
        }

        try
        {
            // Network connectivity is only required when the
            // NST repository is not already populated
            boolean inUse = NSTUpdateUtil.repositoryInUse();
            
            // Check for network connectivity
            if (inUse || NSTUpdateUtil.hasConnectivity())
            {
                updateEvent = _eventFactory.getEvent(INSTUpdateEventFactory.NSTUpdateEventType.CHECKING_FOR_UPDATE);
                _fireEvent(updateEvent);

                _delay(wasCheckSurpressed);
                
                // Establish connection to Powerlink
                // and download update catalog info
                _updateCatalogInfo();

                // Availability is read from the cached catalog right after the refresh.
                if (_catalogInfo.isAvailable())
                {
                    // With an empty repository, the result depends only on disk space, and the
                    // auto-download preference is not consulted.
                    if (!inUse)
                    {
                        if (NSTUpdateUtil.isDiskSpaceAvailable(_catalogInfo.getFileSize()))
                        {
                            updateEvent = _eventFactory.getEvent(INSTUpdateEventFactory.NSTUpdateEventType.UPDATE_AVAILABLE_FOR_DOWNLOAD);
                        }
                        else
                        {
                            updateEvent = _eventFactory.getEvent(INSTUpdateEventFactory.NSTUpdateEventType.NO_DISKSPACE_AVAILABLE);
                        }
                        downloadPending = false;
                    }
                    else
                    {
                        // With a populated repository there are four outcomes: not newer gives
                        // NO_UPDATE_AVAILABLE, the same version already stored gives
                        // install-ready, auto-download off gives download-available, and otherwise
                        // a download is started.
                        String onlineVersion = _catalogInfo.getAppVersionValue();

                        if (!NSTUpdateUtil.isUpdateAvailable(onlineVersion))
                        {
                            if (_logger.isLoggable(FxCoreLevel.INFO))
                            {
                                _logger.log(FxCoreLevel.INFO, " - NSTUpdateManager._performCheck - no catalog available");
                            }

                            updateEvent = _eventFactory.getEvent(INSTUpdateEventFactory.NSTUpdateEventType.NO_UPDATE_AVAILABLE);
                            downloadPending = false;
                        }
                        else if (NSTUpdateUtil.isSameVersionInRepos(onlineVersion))
                        {
                            if (_logger.isLoggable(FxCoreLevel.INFO))
                            {
                                _logger.log(FxCoreLevel.INFO, " - NSTUpdateManager._performCheck - catalog already downloaded");
                            }

                            updateEvent = _eventFactory.getEvent(INSTUpdateEventFactory.NSTUpdateEventType.UPDATE_AVAILABLE_FOR_INSTALL);
                            downloadPending = false;
                        }
                        else if (!NSTPrefSettings.getInstance().isUpdateAutoDownloadEnabled())
                        {
                            // update available
                            if (_logger.isLoggable(FxCoreLevel.INFO))
                            {
                                _logger.log(FxCoreLevel.INFO, " - NSTUpdateManager._performCheck - update available for download");
                            }

                            updateEvent = _eventFactory.getEvent(INSTUpdateEventFactory.NSTUpdateEventType.UPDATE_AVAILABLE_FOR_DOWNLOAD);
                            downloadPending = false;
                        }
                        else
                        {
                            if (_logger.isLoggable(FxCoreLevel.INFO))
                            {
                                _logger.log(FxCoreLevel.INFO, " - NSTUpdateManager._performCheck - proceed to download");
                            }

                            downloadPending = true;
                        }
                    }
                }
                else
                {
                    updateEvent = _eventFactory.getEvent(INSTUpdateEventFactory.NSTUpdateEventType.EMC_CONNECTION_FAILURE);
                    downloadPending = false;
                }
            }
            else
            {
                updateEvent = _eventFactory.getEvent(INSTUpdateEventFactory.NSTUpdateEventType.NO_INTERNET_CONNECTIVITY);
                downloadPending = false;
            }
        }
        catch (Exception e)
        {
            // Any exception during the check is reported as NO_UPDATE_AVAILABLE.
            updateEvent = _eventFactory.getEvent(INSTUpdateEventFactory.NSTUpdateEventType.NO_UPDATE_AVAILABLE);

            _logger.log(FxCoreLevel.ERROR,
                        "Exception caught: " + e.getMessage(), "NSTUpdatecheckManager:startChecking()");
        }
        finally
        {
            // The flag is released before the download starts so that the download worker can
            // claim it. When a download is pending no check event is fired; CHECKING_FOR_UPDATE
            // stays current until the download fires its own.
            _clearUpdateInProgress();

            if (downloadPending)
            {
                if (_logger.isLoggable(FxCoreLevel.INFO))
                {
                    _logger.log(FxCoreLevel.INFO, " - NSTUpdateManager._performCheck: performingDownloadInEDT");
                }

                performDownloadInEDT(null);
            }
            else if (updateEvent != null)
            {
                if (_logger.isLoggable(FxCoreLevel.INFO))
                {
                    _logger.log(FxCoreLevel.DEBUG, " - NSTUpdateManager._performCheck: " + updateEvent.getToolTipText());
                }
            
                _fireEvent(updateEvent);
            }
        }
    }

    
    private void _addStatusBarWidget()
    {
        // The id is stored before the widget is handed to the event dispatch thread, so a second
        // call made in between adds nothing.
        if (_widgetId == null)
        {
            FxXMLLink link = new FxXMLLink(STATUSBAR_WIDGET_XML, FxXMLLink.LINK_TYPE.FILE);
            try
            {
                final IFxStatusBarWidget widget = FxXMLLoader.getObject(link.getNode(), "Widget",
                        IFxStatusBarWidget.class);

                if (widget != null)
                {
                    widget.initialize();
                    _widgetId = widget.getWidgetID();
                    IFxDefaultLayoutService layoutService = (IFxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
                    final IFxStatusBar statusBar = layoutService.getStatusBar();
                    // The widget is created on the calling thread, often a worker, but added to
                    // the status bar on the event dispatch thread, as Swing requires.
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            statusBar.addWidget(widget);
                        }
                    });

                }
            }
            catch (Exception e)
            {
                _logger.log(FxCoreLevel.ERROR, "failed to add statusbar widget", e);
            }
        }
    }


    private void _removeStatusBarWidget()
    {
        try
        {
            // The widget stays while NSTUpdateUtil reports the repository in use, and so does the
            // id that keeps it from being added twice.
            if (_widgetId != null && !NSTUpdateUtil.repositoryInUse())
            {
                IFxDefaultLayoutService layoutService = (IFxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
                IFxStatusBar statusBar = layoutService.getStatusBar();
                IFxStatusBarWidget widget = statusBar.getWidget(_widgetId);

                if (widget != null)
                {
                    widget.unInitialize();
                }

                statusBar.removeWidget(_widgetId);
                statusBar.validate();
                statusBar.repaint();

                _widgetId = null;
            }
        }
        catch (Exception e)
        {
            _logger.log(FxCoreLevel.ERROR, "failed to remove statusbar widget: " + _widgetId, e);
        }
    }
    

    /**
     * The first call only constructs the catalog from the catalog identifiers and returns false;
     * later calls refresh it and return the refresh result. A missing factory, resources or launch
     * parameters is logged and yields false. Holding the instance monitor makes the other
     * synchronized methods wait while a refresh runs.
     */
    private synchronized boolean _updateCatalogInfo()
    {
        IAppResources appRes = null;
        IProxyLaunchParams launchParams = null;
        boolean ret = false;

        if (_eventFactory != null)
        {
            appRes = _eventFactory.getAppResources();

            if (appRes != null)
            {
                launchParams = appRes.getLaunchParams();

                if (launchParams != null)
                {
                    if (_catalogInfo == null)
                    {
                        _catalogInfo = new OnlineUpdate(launchParams.getCatalogIdentifiers());
                        ret = false;
                    }
                    else
                    {
                        ret = _catalogInfo.performUpdate(launchParams.getCatalogIdentifiers());
                    }

                    return ret;
                }
            }
        }

        _logger.log(FxCoreLevel.ERROR, "Invalid configuration. unable to request powerlink catalog");

        return false;
    }


    private void _delay(boolean wasCheckSurpressed)
    {
        // Wait 5 seconds before checking when requested
        if (wasCheckSurpressed)
        {
            try
            {
                // An interrupt ends the wait early without any other effect.
                Thread.sleep(SECONDS_TO_SLEEP);
            }
            catch (InterruptedException ignored) {}
        }
    }


    /**
     * One-shot tidy-up helper. Its Swing timer fires on the event dispatch thread after 10
     * seconds, removes the widget and sends PERFORM_TIDYUP. An error event passed to eventOccurred
     * stops the timer, which cancels the tidy-up.
     */
    private class TimerListener implements ActionListener, INSTUpdateCheckEventListener
    {
        private Timer __watch;
        
        public TimerListener()
        {
            __watch = new Timer(WAIT_TIME_BEFORE_TIDYUP, this);
            // Without this the timer would repeat the tidy-up every 10 seconds.
            __watch.setRepeats(false);
            this.__watch.start();
        }

        public void actionPerformed(ActionEvent e)
        {
            _removeStatusBarWidget();
            NSTUpdateEvent event = _eventFactory.getEvent(INSTUpdateEventFactory.NSTUpdateEventType.PERFORM_TIDYUP);

            // Calls the base producer directly, so the tidy-up event skips the repeat filter and
            // does not become the current event.
            NSTUpdateManager.super._fireEvent(event);
        }

        public void eventOccurred(SVCEvent event) 
        {
            try
            {
                if (event instanceof NSTUpdateEvent)
                {
                    NSTUpdateEvent updateEvent = (NSTUpdateEvent)event;

                    if (updateEvent.isError())
                    {
                        __watch.stop();
                    }
                }
            }
            catch(Exception e) 
            {
                _logger.log(FxCoreLevel.ERROR,
                        "Failed to handle Update Event. Exception: " + e.getMessage());
            }
        }

    }
}
