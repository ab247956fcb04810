/*
 * Creates the download dialog for the wizard, wires it up and forwards calls to it. The
 * constructor builds the dialog in panel and hot-fix mode and stores it in the wizard data. It
 * also hands the dialog a new DataManager and the shared PowerlinkServices. Any failure there is
 * logged and can leave these fields null. The selected-download vector held here is read by the
 * dialog's onApplyTask and pruned in place by onDownload(Vector).
 */
package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.Download;

import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.DownloadWizardData;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.DataManager;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServices;

import java.util.Vector;

import javax.swing.JPanel;

public class DownloadGuiHandler {

    private DownloadDialog   _downloadDialog     = null;

    private DataManager      _dataMgr            = null;

    private PowerlinkServices       _powerlinkServices  = null;

    private boolean          _isWizardSelectsMode= false;

    private boolean          _isAutoSelectionMode= false;
    
    private DownloadWizardData _wizdata;
    
    private String downloadedFileName;

    /**
     * Starts empty; setSelectedDownloads replaces it with the caller's vector rather than copying
     * it.
     */
    private Vector<Downloadable>        selectedDownloadable= new Vector<Downloadable>();

    /**
     * constructor
     */
    public DownloadGuiHandler(DownloadWizardData wizdata) {
        try {
        	this._wizdata = wizdata;
            this._downloadDialog = new DownloadDialog(true,wizdata, this, true);
            this._dataMgr = new DataManager();
            this._wizdata.set_downloadDialog(this._downloadDialog); //Set the download dialog in the wizdata, to be used in the download task.
            this._powerlinkServices = PowerlinkServices.getInstance();

            this._downloadDialog.setDataManager(this._dataMgr);
            this._downloadDialog.setPowerlinkServices(this._powerlinkServices);
        } catch (Exception e) {
        	wizdata.getLogger().error("DownloadGuiHandler Exception", e);
        }
    }

    public boolean getAutoSelectionMode() {
        return this._isAutoSelectionMode;
    }

    public DataManager getDataManager() {
        return this._dataMgr;
    }

    public JPanel getDownloadPanel() {
        return this._downloadDialog.getMainPanel();
    }

    public JPanel getDownloadStatusPanel() {
        return this._downloadDialog.getStatusPanel();
    }

    public PowerlinkServices getPowerlinkServices() {
        return this._powerlinkServices;
    }

    public Vector<Downloadable> getSelectedDownloads() {
        return this.selectedDownloadable;
    }

    DownloadWizardData getWizardData(){
    	return this._wizdata;
    }
    
    public boolean getWizardSelectsMode() {
        return this._isWizardSelectsMode;
    }

    public boolean onClose() {
        return this._downloadDialog.onClose();
    }

    public void setAutoSelectionMode(boolean b) {
        this._isAutoSelectionMode = b;
        this._downloadDialog.setAutoSelectionMode(b);
    }

    public void setSelectedDownloads(Vector<Downloadable> filesInDownload) {
        this.selectedDownloadable = filesInDownload;
    }

    public void setWizardSelectsMode(boolean b) {
        this._isWizardSelectsMode = b;
    }

    /**
     * Starts the current selection; entries that are already downloading are removed from this
     * vector during the call.
     */
    public void startDownload() {
        this._downloadDialog.onDownload(getSelectedDownloads());
    }

    /**
     * Clears the dialog's failed-login state first so a new attempt can contact the service; the
     * dialog itself initialises only on its first call.
     */
    public void updateDisplay() {
    	this._downloadDialog.setLoginStatus(0);
        this._downloadDialog.updateDisplay();
    }
    
    public boolean areDownloadsActive()
    {
    	return this._downloadDialog.areDownloadsActive();
    }
    
    public String getDownloadedFileName() {
		return downloadedFileName;
	}

	public void setDownloadedFileName(String downloadedFileName) {
		this.downloadedFileName = downloadedFileName;
	}
}
