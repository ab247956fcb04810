/*
 * Drives the download step of the wizard. It is a tabbed panel with one status tab. It checks the
 * repository folder, asks before overwriting existing files, starts PowerlinkServices downloads
 * and enables the wizard's Next and Back buttons once nothing is active. updateDisplay runs once:
 * onInit builds the status tab, then a SwingWorker runs onRequestData, which fetches the services
 * and registers a listener. onDownload(Vector) records the chosen items in filesForCurrent and
 * drops any that match an active entry in filesInDownload. It then runs onApplyTask in the
 * background with navigation disabled and re-enables navigation when that finishes. The static
 * powerlinkServices field is shared by every instance of the dialog.
 */
package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.Download;

import com.emc.celerra.gui.plugins.cut.DialogHelper;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.DownloadWizardData;
import com.emc.celerra.util.CelerraRepositoryXMLHandler;
import com.emc.celerra.util.CutServiceUtils;
import com.emc.celerra.util.DisplayMessage;
import com.emc.celerra.util.PackageChecksumHelper;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.download.MessageFactory;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.common.utilities.SwingWorker;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.DataManager;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServices;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServicesException;
import com.emc.navisphere.service.svccommon.networkclient.INfxDownloadListener;
import com.emc.navisphere.service.svccommon.networkclient.JNfxFileContainer;

import java.awt.Cursor;
import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
 * Serves both as the tabbed container and, through getMainPanel, as the panel itself. isPanelMode
 * only decides whether a 5-pixel empty border is added.
 */
public class DownloadDialog extends JNfxTabbedDialog {
	
	private static final long serialVersionUID = -5188887691952413015L;
	/**
	 * A boolean wrapper to use such that switch between function calls is
	 * aware.
	 */
	class BooleanRecorder {

	    /**
	     * Starts false with the no-argument constructor; onApplyTask creates one set to false and
	     * resets it between its two passes over the files.
	     */
	    private boolean _flag;

	    public BooleanRecorder() {
	        this._flag = false;
	    }

	    public BooleanRecorder(final boolean flag) {
	        this._flag = flag;
	    }

	    public boolean getFlag() {
	        return this._flag;
	    }

	    public void setFlag(final boolean flag) {
	        this._flag = flag;
	    }
	}
	
	private int	logCount = 0;	
	/**
	 * Set to true after the lock removal and path save in _setWizardNavigation succeed, so that
	 * work is not repeated on later navigation updates. If that work throws, the flag stays false
	 * and the next update tries again.
	 */
	private boolean  flag = false;
	/**
	 * Status copied from the Downloadable when a start attempt throws. While it holds 6,
	 * startDownload skips the service and marks each new file as failed.
	 * DownloadGuiHandler.updateDisplay resets it to 0.
	 */
	private int		loginStatus			= 0;
	/**
	 * Message of the last failed start, reused in the log when later files are skipped because
	 * loginStatus is 6.
	 */
	private String exceptionMessage 	= null;
	/**
	 * Set when a start hits an IOException; once set, the second pass of onApplyTask starts no
	 * further files. Nothing in this class clears it.
	 */
	private boolean existIOError    	= false;
	/**
	 * Shared list locked by areDownloadsActive and by the refresh in onApplyTask. onApplyTask
	 * empties it only when no entry is active, and onDownload(Vector) reads it to find active
	 * files with the same name.
	 */
	public ArrayList<Downloadable> filesInDownload		= new ArrayList<Downloadable>();
    /**
     * Returns true as soon as any entry reports isActive and false for an empty list. It takes the
     * list's lock, which is reentrant, so calling it inside onApplyTask's synchronized block on
     * the same list does not block.
     */
    public boolean areDownloadsActive()
    {
    	synchronized (this.filesInDownload) {
    	for (int ix = 0; ix < this.filesInDownload.size(); ix++)
    	{
    		Downloadable d	= this.filesInDownload.get(ix);
    		
    		if (d.isActive())
    			return true;
    		
    	}
    	
    	return false;
    	}
    }

    /**
     * True only when every entry has status 2; an empty list gives true. Unlike
     * areDownloadsActive, it reads the list without taking its lock.
     */
    public boolean areDownloadsSuccessful()
    {
    	for (int ix = 0; ix < this.filesInDownload.size(); ix++)
    	{
    		Downloadable d	= this.filesInDownload.get(ix);
    		
            d.getStatus();
    		if (d.getStatus() != 2)
    			return false;
    		
    	}
    	
    	return true;
    }

    /**
     * Loaded in jbInit from the CelerraDownloadWizard bundle. Every title and message is looked up
     * through it, so it must exist before any dialog text is shown.
     */
    private JNfxResourceManager _rscMgr             = null;

    private final int           DIALOG_WIDTH        = 500;
    private final int           DIALOG_HEIGHT       = 400;

    /**
     * The status panel is the only tab, so it sits at index 0. setAutoSelectionMode and
     * _showStatusPanel remove it and re-add it at this index.
     */
    private final int           STATUS_TAB_INDEX    = 0;

    private DownloadStatusPanel _statusPanel;

    DataManager                 dataMgr             = null;

    /**
     * Static, so every DownloadDialog shares one service. It is written both by
     * setPowerlinkServices from DownloadGuiHandler and by the lazy lookup in onRequestData.
     */
    public static PowerlinkServices       powerlinkServices   = null;    
    /**
     * Items of the current request. _setWizardNavigation enables Next only when each of them has
     * status 2 or 6. onDownload(Vector) resets it and startDownload appends to it.
     */
    private final ArrayList<Downloadable>           filesForCurrent     = new ArrayList<Downloadable>();
    /**
     * Guards updateDisplay so initialisation and the data request run only once.
     */
    private boolean             _bInit              = false;
    private boolean             _isPanelMode        = false;
    /**
     * When true, the status tab is taken out of the tabs and _showStatusPanel shows the panel
     * directly each time a download starts.
     */
    private boolean             _isAutoSelectionMode= false;
    /**
     * May be null; in that case _setWizardNavigation returns without doing anything.
     */
    private WizardNavigator     _navigator          = null;
    private DownloadGuiHandler  _downloadGuiHandler = null;

    private DownloadWizardData _data;

    /**
     * True from the three-argument constructor and from DownloadGuiHandler. In this mode
     * onApplyTask clears the status table and lists existing files that were kept instead of
     * downloaded.
     */
    final boolean isHotFixMode; 
    
    // listens to download state changes from PowerlinkServices
    private final INfxDownloadListener _plDownloadListener = new INfxDownloadListener() {
        // May be called off the event thread, so the navigation update is posted to it; Next and
        // Back are allowed only once no entry is active.
        public void stateChanged(JNfxFileContainer fc) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    _setWizardNavigation(!areDownloadsActive());
                }
            });
        }
    };

    /**
     * Defaults isHotFixMode to true.
     */
    public DownloadDialog(boolean isPanelMode,DownloadWizardData wizData, DownloadGuiHandler dgh) {
        this(isPanelMode, wizData, dgh, true);
    }
    
    /**
     * Only loads resources and sets the size here. The status panel is built later by onInit, so
     * methods that touch _statusPanel need updateDisplay to have run first. A failure in jbInit is
     * logged and leaves _rscMgr null.
     */
    public DownloadDialog(boolean isPanelMode,DownloadWizardData wizData, DownloadGuiHandler dgh, boolean isHotFixMode) {
        super();

        this._isPanelMode = isPanelMode;
        this._navigator = wizData.getWizardNavigator();
        this._downloadGuiHandler = dgh;

        this.isHotFixMode = isHotFixMode;
        this._data = wizData;
        try {
            jbInit();
        } catch (Exception e) {
            this._data.log("Exception occurred in DownloadDialog", e);
        }
    }

    /**
     * Exceptions are logged, not rethrown.
     */
    private void _createMainDownloadPanel() {
        try {
            this._statusPanel = new DownloadStatusPanel(this);

            if (!this._isPanelMode) {
                setBorder(new EmptyBorder(5, 5, 5, 5));
            }

            addTab(this._statusPanel, this._rscMgr.getString("DOWNLOAD_STATUS_TAB_TITLE"));

        } catch (Exception e) {
            this._data.log("DownloadDialog-Got exception", e);
        }

    }

    /**
     * Returns true when the delete fails, after logging and showing an error that names the file.
     * Returns false once the file is gone. Callers treat true as "skip this file", which matches
     * what _doesFileExist returns.
     */
    private boolean _deleteFile(File file) {
        if (!file.delete()) {
            String title = this._rscMgr.getString("DOWNLOAD_FILE_DELETE_TITLE");
            String pattern = this._rscMgr.getString("DOWNLOAD_FILE_DELETE_FAILED_MESSAGE");
            String msg = MessageFormat.format(pattern, new Object[] { file });

            this._data.log("File delete error :" + msg);
            JNfxMessageBox.showErrorMessage(msg, title);
            return true;
        }
        return false;
    }

    /**
     * Reads the path from the handler's wizard data on every call, so the next download picks up a
     * changed repository path.
     */
    public String getCelerraDownloadPath()
    {
    	String celerraRepPath = "";
    	celerraRepPath = this._downloadGuiHandler.getWizardData().getRepositoryDownloadPath();
    	return celerraRepPath;
    }
    
    /**
     * Returns true when the file must be skipped: either it exists and the user declined to
     * overwrite, or the user approved but the delete failed. Returns false when no file exists or
     * it was deleted. Example: with yesToAll false, an answer of 32 sets the flag, so the next
     * existing file in the same loop is deleted without asking.
     */
    private boolean _doesFileExist(String dir, Downloadable d, BooleanRecorder yesToAll) {
        boolean deleteFile = false;
        int answer = 0;

        final File file = new File(dir, d.getFilename());
        // Uses the handler's wizard data; this local name shadows the field of the same name.
        DownloadWizardData _data =_downloadGuiHandler.getWizardData();
        if (file.exists()) {
        	_data.log("File " +d.getFilename() +" exists in repository. Do you want to overwrite?");

            // if not already overwriting everything...
            if (!yesToAll.getFlag()) {
                String title = this._rscMgr.getString("DOWNLOAD_FILE_EXISTS_TITLE");
                String pattern = this._rscMgr.getString("DOWNLOAD_FILE_EXISTS_MESSAGE");
                String msg = MessageFormat.format(pattern, new Object[] { file });

                answer = JNfxMessageBox.showYesAllConfirmationMessage(msg, title);

                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    System.out.println("Interrupted Exception" +e);
                }
                // 16 = yes, 32 = yes to all
                if (answer == 16
                        || answer == 32) {                
                    if (answer == 32) {
                        yesToAll.setFlag(true);
                        _data.log("User has chosen yes to overwrite all the files in the repository.");
                    }
                    //If no to overwrite then return true.
                } else {
                	_data.log("User has chosen not to overwrite the file : " + d.getFilename()+"." );
                	
                    return true;
                }
            }
            // Reached both after a yes and when yesToAll was already set, so this line is logged
            // for every overwritten file.
            _data.log("User has chosen yes to overwrite the file : " + d.getFilename()+"." );
            deleteFile = true;
        }

        if (deleteFile) {
            return _deleteFile(file);
        } else
            return false;

    }

    /**
     * Passing true still leaves the buttons off while any download is active. Back follows that
     * result, but Next also requires each file of the current request to have finished or failed.
     * The first time Next can be enabled and the repository folder is not empty, it removes the
     * version lock for the host and, for a real host, saves the folder path in the repository XML.
     */
    private void _setWizardNavigation(boolean enable) {
        if (this._navigator == null) {
            return;
        }

        if (enable) {
            enable = !areDownloadsActive();
        }

        DownloadWizardData _data =_downloadGuiHandler.getWizardData();
        boolean enableNext = enable;
        boolean enableBack = enable;
        if (enableNext) {
            for (int ix = 0; ix < this.filesForCurrent.size(); ix++) {
                Downloadable d = this.filesForCurrent.get(ix);
                // 2 = completed, 6 = error
                if (d.getStatus() != 2
                        && d.getStatus() != 6) {
                    enableNext = false;
                    break;
                }
                
            }
        }
        
        if (enableNext) {
        	String lastAccessedPath = getCelerraDownloadPath();
            File currentDownloadFodler = new File(lastAccessedPath);
            // list returns null when the path is not a readable directory, which skips the save.
            String[] folderEntries = currentDownloadFodler.list();
            
            if ((folderEntries != null) && (folderEntries.length > 0) && (!this.flag)){
            	try {
            		// Uses "default" when there is no primary login. In that case only the lock is
            		// removed, because the XML write needs a real host.
            		String host = _data.getCutHost().getPrimaryLogin() == null ? "default" : _data.getCutHost().getPrimaryLogin().getHost();
    				CutServiceUtils.removeVersionUsedByDownloadTask(_data.getSelectedSwPkg(), host);
    				_data.log("Removed locking for upgrade version "+_data.getSelectedSwPkg() +". This was in use by the host = "+host);
    				if(!host.equalsIgnoreCase("default")){
    					CelerraRepositoryXMLHandler xmlHandler = new CelerraRepositoryXMLHandler(_data.getCutHost());
    					xmlHandler.writeUpgradePathToRepositoryXml(host, lastAccessedPath);
    				  	_data.log("Saving downloaded package directory information to the xml file :" + lastAccessedPath);
    				}
            		this.flag = true;
    			} catch (Exception e) {
    				 _data.log("Error in saving the  downloaded package directory information to the xml file :" + lastAccessedPath);
    				 _data.debug("Error in saving the  downloaded package directory information ",e);
    			}
            }
        }
        
        // don't enable nav controls unless displayed
        if (isShowing() || this._statusPanel.isShowing()) {
            this._navigator.setNextEnabled(enableNext);
            this._navigator.setBackEnabled(enableBack);
            this._statusPanel.displayClickNext(enableNext);
            
        }
    }

    /**
     * Acts only in auto-selection mode. It removes the status tab if present and calls onSelected
     * on the panel, posting this to the event thread because startDownload runs on a worker.
     */
    private void _showStatusPanel() {
        if (this._isAutoSelectionMode == true) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    int top = getTopTab(STATUS_TAB_INDEX);
                    if (top >= 0) {
                        removeTab(STATUS_TAB_INDEX);
                    }

                    _statusPanel.onSelected();
                }
            });
        }
    }

    /**
     * Dispatches one user action on a download. Cancel, pause and resume go straight to the
     * service, while start first validates the repository folder. An item without a file container
     * is ignored. Exceptions are logged and rethrown for performDownloadAction to show.
     */
    private void _workerPerformDownloadAction(Downloadable d, String actionName) throws Exception {
        DownloadableView downloadableView = new DownloadableView();
        JNfxFileContainer fc = d.getFileContainer();
        if (fc == null) {
            return;
        }

        try {

            if (downloadableView.isActionCancel(actionName)) {
                DownloadDialog.powerlinkServices.cancelDownload(fc);
                return;
            }

            if (downloadableView.isActionPause(actionName)) {
                DownloadDialog.powerlinkServices.pauseDownload(fc);
                return;
            }

            if (downloadableView.isActionResume(actionName)) {
                // The old error is cleared before resuming so the item no longer carries it.
                d.clearError();
                DownloadDialog.powerlinkServices.resumeDownload(fc);
                return;
            }

            if (downloadableView.isActionStart(actionName)) {
                String dir = getCelerraDownloadPath();

                int retVal = SIWUtility.isValidRepository(dir, true);

                // isValidRepository returns 0 for a usable folder; any other code is passed to
                // showBadRepositoryMessage.
                if (retVal == 0) {
                    startDownload(dir, d);
                } else {
                    SIWUtility.showBadRepositoryMessage(retVal, dir);
                    return;
                }
                return;
            }

        }

        catch (Exception e) {
            this._data.log("DownloadStatusPanel: exception ", e);
            throw e;
        }
    }

    /**
     * True only for a PowerlinkServicesException with code 16 when the service then reports a
     * login status of true; startDownload then retries the same start. A failure while reading the
     * login status counts as false.
     */
    boolean checkForNeedForLogin(Downloadable d, Exception ex) {
        if (ex instanceof PowerlinkServicesException) {
            PowerlinkServicesException psEx = (PowerlinkServicesException) ex;
            int code = psEx.getCode();
            if (code == 16) {
                boolean loginStatus = false;
                try {
                    loginStatus = DownloadDialog.powerlinkServices.getLoginStatus();
                } catch (Exception e) {
                }
                if (loginStatus) {

                    return true;
                }
            }
        }
        return false;
    }

    public boolean getAutoSelectionMode() {
        return this._isAutoSelectionMode;
    }

    public DownloadGuiHandler getDownloadGuiHandler() {
        return this._downloadGuiHandler;
    }

    /**
     * Returns the live list, not a copy; code that changes it should hold its lock, as
     * areDownloadsActive does.
     */
    public ArrayList<Downloadable> getFilesInDownload() {
        return this.filesInDownload;
    }

    public JPanel getMainPanel() {
        return this;
    }

    public JPanel getStatusPanel() {
        return this._statusPanel;
    }

    /**
     * Runs from the constructor. _rscMgr must exist before onInit builds the tab title.
     */
    void jbInit() throws Exception {

        this._rscMgr = new JNfxResourceManager("CelerraDownloadWizard");
        setPreferredSize(new Dimension(this.DIALOG_WIDTH, this.DIALOG_HEIGHT));
    }

    /**
     * Runs on a worker thread from onDownload. If the repository check throws, the message is
     * shown with code -1. Otherwise it makes two passes over the handler's selection. The first
     * asks about existing files and keeps only the approved ones. The second saves each checksum,
     * checks again with a fresh yes-to-all, then starts the download. The list of active downloads
     * is cleared only when none is running.
     */
    public void onApplyTask() {
        ArrayList<Downloadable> approvedList = new ArrayList<Downloadable>();
        ArrayList<Downloadable> downloadList = new ArrayList<Downloadable>();

        String dir = getCelerraDownloadPath();
        int retVal = -1;
        try{
        	retVal = SIWUtility.isValidRepository(dir, true);
        }
        catch(Exception e){
        	SIWUtility.showBadRepositoryMessage(retVal, dir);
        	return;
        }
        
        if (retVal != 0) {
            SIWUtility.showBadRepositoryMessage(retVal, dir);
            return;
        }

        if(isHotFixMode)
        	this._statusPanel.clearDisplay();
        Vector<Downloadable> downloadVector = _downloadGuiHandler.getSelectedDownloads();
        int size = _downloadGuiHandler.getSelectedDownloads().size();
        for (int ix = 0; ix < size; ix++) {
            // Entries that are not Downloadable are skipped.
            Object obj = downloadVector.get(ix);
            if (obj instanceof Downloadable) {
                Downloadable d = (Downloadable) obj;
                downloadList.add(d);
            }

        }

        BooleanRecorder yesToAll = new BooleanRecorder(false);

        for (Iterator it = downloadList.iterator(); it.hasNext();) {
            Downloadable d = (Downloadable) it.next();
            // By the time this check passes, any existing file has been deleted, so the second
            // pass normally finds nothing and does not ask again.
            if (!_doesFileExist(dir, d, yesToAll)) {
            	this._statusPanel.removeFileFromTable(d.getFilename());
                approvedList.add(d);
                continue;
            }
            // In hot-fix mode, a file the user kept is shown with its existing local copy.
            if(isHotFixMode){
            	this._statusPanel.removeFileFromTable(d.getFilename());
                d.setFile(new File(dir,d.getFilename()));
            	this._statusPanel.addFileToTable(d);
            }
        }
        downloadList.clear();

        synchronized (this.filesInDownload) {
            if (!areDownloadsActive())
                this.filesInDownload.clear(); // refresh
        }

        // Reset so that a file found in the second pass prompts again instead of reusing the
        // earlier yes to all.
        yesToAll.setFlag(false); // reset
        for (Iterator it = approvedList.iterator(); it.hasNext();) {
            Downloadable d = (Downloadable) it.next();
           // The checksum is saved even when the file is then skipped or its start fails.
           PackageChecksumHelper.getInstance(_data).saveChecksumforFile(dir, d.getFilename(), d.getChecksum());
            // After one IOException, the remaining approved files are left unstarted.
            if(!existIOError){
            	if (_doesFileExist(dir, d, yesToAll))
            		continue;
            	if (startDownload(dir, d))
            		it.remove();
            }
        }
    }

    public boolean onApplyTaskFinished() {
        boolean b1 = this._statusPanel.onApplyTaskFinished();
        return b1;
    }

    /**
     * Detaches the listener from the shared service so it stops updating this dialog's navigation
     * after closing.
     */
    @Override
    public boolean onClose() {
        if (DownloadDialog.powerlinkServices != null) {
            DownloadDialog.powerlinkServices.removeListener(this._plDownloadListener);
        }

        if (this._statusPanel != null) {
            this._statusPanel.onClose();
        }

        return super.onClose();
    }

    /**
     * Disables navigation and runs onApplyTask in construct, off the event thread, then re-enables
     * navigation in finished. _setWizardNavigation(true) still keeps the buttons off while
     * downloads remain active.
     */
    void onDownload() {
        SwingWorker sw = new SwingWorker() {
            public Object construct() {
                _setWizardNavigation(false);
                onApplyTask(); // this actually does the background work
                return null;
            }

            public void finished() {
                if (onApplyTaskFinished()) {
                }

                _setWizardNavigation(true);
            }
        };
        sw.start();
    }

    /**
     * Example: a selected "a.bin" that matches an active "a.bin" in filesInDownload takes that
     * entry's file container. If that makes it active, it is removed from the passed vector and
     * the running entry goes into filesForCurrent, so Next waits for it. The passed vector is the
     * handler's selection, so onApplyTask does not start that file again.
     */
    void onDownload(Vector selectedDownloadable) {
        this.filesForCurrent.clear(); // reset
        this.filesForCurrent.addAll(selectedDownloadable);

        for (Iterator it = selectedDownloadable.iterator(); it.hasNext();) {
            Downloadable selectedDownloadable2 = (Downloadable) it.next();
            for (int ix = 0; ix < this.filesInDownload.size(); ix++) {
                Downloadable d2 = this.filesInDownload.get(ix);

                String n2 = d2.getFilename();
                String n = selectedDownloadable2.getFilename();
                //Do not allow the user to download if there is already an entry in run time status table.
                if (n.equals(n2) && d2.isActive()) {
                    selectedDownloadable2.setFileContainer(d2.getFileContainer()); // set
                    if (selectedDownloadable2.isActive()) {
                        it.remove();       
                        //to add the old entry into filesForCurrent for isActive to work 
                        this.filesForCurrent.add(d2);
                    }
                    break;
                }
            }
        }
        onDownload();
    }

    public void onHelp() {
        JNfxHelp helpManager = JNfxHelp.getInstance();
        if (helpManager != null) {
            helpManager.showHelpForComponent(this);
        } else {
            this._data.log("DownloadDialog: Unable to launch Help Manager.");
        }
    }

    /**
     * Sets the wait cursor, which onReceivedData resets after the data request finishes.
     */
    public void onInit() {
        try {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            _createMainDownloadPanel();

        } catch (Exception e) {
            this._data.log("Exception occured: ", e);
        }
    }

    @Override
    public boolean onOk() {
        return super.onOk();
    }

    /**
     * Runs in the finished step of updateDisplay's SwingWorker and restores the default cursor.
     */
    public void onReceivedData() {
        this._statusPanel.onReceivedData();

        if (areDownloadsActive()) {
        }

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Runs in the construct step of updateDisplay's SwingWorker. The data manager and service are
     * created only if not already set. A failure shows an error built from the exception's text.
     */
    public void onRequestData() {
        try {
            if (DownloadDialog.this.dataMgr == null) {
                DownloadDialog.this.dataMgr = new DataManager();
            }

            if (DownloadDialog.powerlinkServices == null) {
                DownloadDialog.powerlinkServices = PowerlinkServices.getInstance();
            }

            if (DownloadDialog.powerlinkServices != null) {
                DownloadDialog.powerlinkServices.addListener(this._plDownloadListener);
            }

            this._statusPanel.onRequestData();
        } catch (Exception e) {
            this._data.log("DownloadDialog: Exception", e);
            String title = this._rscMgr.getString("DOWNLOAD_DIALOG_INIT_FAILED_TITLE");
            String pattern = this._rscMgr.getString("DOWNLOAD_DIALOG_INIT_FAILED_MESSAGE");
            String msg = MessageFormat.format(pattern, new Object[] { e.toString() });

            JNfxMessageBox.showErrorMessage(msg, title);
        }
    }

    public void onTabSelected(int index) {
        if (index == STATUS_TAB_INDEX) {
            this._statusPanel.onSelected();
        } 
    }

    /**
     * testAndSetActionInProgress lets an action run only when it returns true; otherwise nothing
     * happens. Either way, finished resets the in-progress flag. If the action throws, the
     * container gets status 6 and the exception, and the error is shown from finished.
     */
    void performDownloadAction(final Downloadable d, final String actionName) {
        SwingWorker sw = new SwingWorker() {

            Exception saveException = null;

            public Object construct() {
                try {
                    if (d.testAndSetActionInProgress(actionName)) {
                        _workerPerformDownloadAction(d, actionName);
                    }
                } catch (Exception e) {
                    _data.log("DownloadDialog: exception ", e);
                    saveException = e;
                }

                return null;
            }

            public void finished() {
                d.resetActionInProgress();
                if (saveException != null) {
                	_data.log(saveException.getMessage());
                    JNfxFileContainer fc = d.getFileContainer();
                    fc.setStatus(6);
                    fc.setException(saveException);
                    d.showError();
                }
            }
        };

        sw.start();
    }

    /**
     * getTopTab returns -1 when the tab is absent. True removes the status tab; false adds it back
     * only if it is missing, so repeated calls do not duplicate it.
     */
    public void setAutoSelectionMode(boolean b) {
        this._isAutoSelectionMode = b;

        if (b) {
            int top = getTopTab(this.STATUS_TAB_INDEX);
            if (top >= 0) {
                removeTab(this.STATUS_TAB_INDEX);
            }
        } else {
            int top = getTopTab(this.STATUS_TAB_INDEX);
            if (top == -1) {
                addTab(this._statusPanel, this._rscMgr.getString("DOWNLOAD_STATUS_TAB_TITLE")); // add back
            }

        }
    }

    public void setDataManager(DataManager dm) {
        this.dataMgr = dm;
    }

    public void setPowerlinkServices(PowerlinkServices ps) {
        DownloadDialog.powerlinkServices = ps;
    }

    /**
     * Returns true only when the service's startDownload returned 0. The container for
     * dir/filename is registered in the status panel and in filesForCurrent before the attempt, so
     * failed files still appear and count for Next. If the container cannot be built, an error box
     * is shown and false is returned. An IOException sets existIOError, shows a no-route error and
     * closes the wizard. Any other exception records its message and status, retries when
     * checkForNeedForLogin is true, and otherwise marks status 6 and shows the error.
     */
    boolean startDownload(String dir, Downloadable d) {
        int status = -1;

            JNfxFileContainer fc = null;
    		try {
    			fc = new JNfxFileContainer(dir + File.separator + d.getFilename(), d.getUrlString(), 0);
    		}
    		catch(Exception ex) {
    			
    			_data.log("Exception in startDownload: " +ex.getMessage());
    			JNfxMessageBox.showErrorMessage("Failed to download the file " + d.getFilename() + " :" + ex.getMessage(), this._rscMgr.getString("DOWNLOAD_STATUS_TAB_TITLE"));
    			return false;
    		}
       
            d.setFileContainer(fc);
            this._statusPanel.addFileInDownload(d);
            this.filesForCurrent.add(d);
            
            _showStatusPanel();
            DownloadWizardData _data =_downloadGuiHandler.getWizardData();
            _data.log("Starting to download the file " + d.getFilename());
            //Only attempt the download if no earlier attempt left loginStatus in the error state (6).
            if(loginStatus != 6){
            	// Loops only to retry after the login check; every other outcome breaks out.
            	while (true)
            	{
            		try{
            			//Clear error if there are any.
            			d.clearError();
            			d.setStartTime();
            			status = DownloadDialog.powerlinkServices.startDownload(fc);
            			break;
            		}
            		catch (IOException ioex) {            			
            			existIOError = true;
                        MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorNoRouteToHost();
                        DisplayMessage message = new DisplayMessage(ccmdMessage);
                        DialogHelper.showErrorMessageAndCloseWizard(_data.getJNfxWizard(), message);
                        break;
                    }
            		catch (Exception ex) {	            			
            			_data.log("Failed to download the file "+d.getFilename()+ " :" +ex.getMessage());
            			exceptionMessage = ex.getMessage();
            			// The item's status at this point decides whether later files skip their
            			// attempts.
            			loginStatus  = d.getStatus();
            			try {
            				if (checkForNeedForLogin(d, ex)) {
            					continue;
            				}
            				fc.setStatus(6);
            				Exception fcex = fc.getException();
            				if (fcex == null) {
            					fc.setException(ex);
            				}
            				SwingUtilities.invokeLater(new Runnable() {
            					public void run() {
            						d.showError();
            					}
            				});
            				break;
            			} catch (Exception ex2) {	            				
            				_data.log("Failed to download the file "+d.getFilename()+ " :" +ex2.getMessage());
            				break;
            			}
            		}
            	}
            }
            else{
            	//If there is an exception,set the error and download failure message.
            	d.clearError();
        		// Later files are registered but marked failed with the earlier message, without
        		// contacting the service.
        		d.setStartTime();
        		fc.setStatus(6);
        		_data.log("Failed to download the file "+d.getFilename()+ " :" + exceptionMessage);
            }
        return (status == 0);
    }

    /**
     * update the view
     */
    public void updateDisplay() {
        if (!this._bInit) {
            this._bInit = true;
            onInit(); // for parent

            // Data is fetched off the event thread; onReceivedData runs when the worker finishes.
            SwingWorker sw = new SwingWorker() {
                public Object construct() {
                    onRequestData(); // for child
                    return null; // return value not used by this program
                }

                public void finished() {
                    onReceivedData(); // for child
                }
            };

            sw.start();
        }
    }

	/**
	 * @return the loginStatus
	 */
	public int getLoginStatus() {
		// DownloadGuiHandler.updateDisplay resets this to 0 before each display update, which lets
		// startDownload try the service again after a failure.
		return loginStatus;
	}

	/**
	 * @param loginStatus the loginStatus to set
	 */
	public void setLoginStatus(int loginStatus) {
		this.loginStatus = loginStatus;
	}
}
