package com.emc.navisphere.gui.plugins.siw.download.DownloadDialog;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.ButtonNavigator;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.siw.HotFixWizard.HotFixWizardData;
import com.emc.navisphere.gui.plugins.siw.PlanningWizard.PlanningWizardData;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogNode;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.DataManager;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.Filter;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.HwModel;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.ICatalog;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.StorageInfo;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.SwRelease;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServices;
import com.emc.navisphere.gui.plugins.siw.odfu.download.OdfuDownloadWizardData;
import com.emc.navisphere.gui.plugins.siw.odfu.download.filter.IDownloadFilter;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Plugin class that implements the download tool interface and connects the
 * download dialog with its data model.
 */
public class DownloadGuiHandler
{
    // application's resource manager
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("DownloadTool");

    // reference to gui
    private DownloadDialog _downloadDialog = null;

    // persistent data between GUI callbacks
    private DataManager _dataMgr = null;
    private PowerlinkServices _powerlinkServices = null;

    private String _hwModel;
    private String _version;
    private String _build;
    private String _dist;
    private boolean _claralertConfigured = false; //flag to represent a Claralert configured storage sub-system

    /**
     * When true, the populate methods and getStorageInfo take model, version, build and
     * distribution from the wizard's flare rev, overwriting values given to setSelection or
     * setDistType.
     */
    private boolean _isWizardSelectsMode = false;
    private boolean _isAutoSelectionMode = false;

    /**
     * Only ever set to true, by checkForPrereleaseSW, so once a pre-release is seen every later
     * flare-rev conversion in this handler stores an empty build.
     */
    private boolean _ignoreBuild = false; // if this is true the build number of the flare rev is ignored

    private AutoListSwPanel _autoListSwPanel = null;

    private PlanningWizardData _wizdata;
    private boolean _isHotFixMode = false;
    private boolean _isODFUMode = false;

    /**
     * Keeps the pre-release message box to one showing per handler, however often
     * checkForPrereleaseSW runs.
     */
    private boolean _isBetaWarningAlreadyShown = false;

    // constructor
    public DownloadGuiHandler(JNfxWizardData wizardData)
    {
        // Any exception is only logged, so fields assigned after the failing step stay null for
        // the handler's lifetime.
        try
        {
            // Either mode sets the flag passed as the last argument to both DownloadDialog and
            // AutoListSwPanel.
            if (wizardData instanceof HotFixWizardData)
            {
                _isHotFixMode = true;
            }
            if (wizardData instanceof OdfuDownloadWizardData)
            {
                _isODFUMode = true;
            }

            WizardNavigator wizardNavigator = wizardData.getWizardNavigator();

            if (wizardNavigator == null)
            {
                // Used when the wizard supplies no navigator, so the dialog always gets one.
                wizardNavigator = new ButtonNavigator(wizardData.getResources());
            }

            // create the gui components
            _downloadDialog = new DownloadDialog(true, wizardNavigator,
                    this, _isHotFixMode || _isODFUMode);

            // Wizard data that is not a PlanningWizardData throws here; the dialog already exists
            // but _wizdata and the data model stay null.
            _wizdata = (PlanningWizardData) wizardData;

            // create the application's data model
            _dataMgr = new DataManager();
            _powerlinkServices = PowerlinkServices.getInstance();

            // tell the gui to use the data model
            _downloadDialog.setDataManager(_dataMgr);
            _downloadDialog.setPowerlinkServices(_powerlinkServices);
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception: " + e,
                    "DownloadGuiHandler.constructor()");
        }
    }

    JNfxWizardData getWizardData()
    {
        return _wizdata;
    }

    public DataManager getDataManager()
    {
        return _dataMgr;
    }

    public PowerlinkServices getPowerlinkServices()
    {
        return _powerlinkServices;
    }

    /**
     * Get the auto selection mode for downloading SW components. Auto selection
     * defaults to manual selection mode.
     */
    public boolean getAutoSelectionMode()
    {
        return _isAutoSelectionMode;
    }

    /**
     * Set the auto selection mode for downloading SW components. Set to False
     * for manual selection of SW components, and set to True to automatically
     * select from a list of available SW components.
     */
    public void setAutoSelectionMode(boolean isAutoSelectionMode)
    {
        _isAutoSelectionMode = isAutoSelectionMode;
        // Mirrors the mode into the dialog, so this needs a constructed dialog.
        _downloadDialog.setAutoSelectionMode(isAutoSelectionMode);
    }

    /**
     * Get the wizard selection mode that indicates if SW selection is based on
     * results of a specific wizard. Selection mode defaults to False.
     */
    public boolean getWizardSelectsMode()
    {
        return _isWizardSelectsMode;
    }

    /**
     * Set the wizard selection mode that indicates if SW selection is based on
     * results of a specific wizard. Set defaults to False.
     */
    public void setWizardSelectsMode(boolean isSelectedFromWiz)
    {
        _isWizardSelectsMode = isSelectedFromWiz;
    }

    /**
     * Put the download dialog into catalog preloaded mode.
     */
    public void setCatalogPreloadedMode(boolean isCatalogPreloaded)
    {
        _downloadDialog.setCatalogPreloadedMode(true);
    }

    /**
     * Update the download dialog.
     */
    public void updateDisplay()
    {
        _downloadDialog.updateDisplay();
    }

    /**
     * Get the storage selection widget's label
     * 
     * @return storage system model label
     */
    public String getHwSelectionLabel()
    {
        return _rscMgr.getString("LABEL_STORAGE_SYSTEM_MODEL");
    }

    /**
     * Get the version selection widget's label
     * 
     * @return current software version label
     */
    public String getSwSelectionLabel()
    {
        return _rscMgr
                .getString("LABEL_CURRENT_SOFTWARE_VERSION");
    }

    /**
     * Set storage sub-system and S/W version selection.
     * 
     * @param hwModel
     * @param version
     * @param build
     * @param isClaralertConfigured
     */
    public void setSelection(String hwModel, String version, String build, boolean isClaralertConfigured)
    {
        // Overwritten by the flare-rev conversion whenever wizard-selects mode is on.
        _hwModel = hwModel;
        _version = version;
        _build = build;
        _claralertConfigured = isClaralertConfigured; // Set Claralert type
    }

    public void setDistType(String dist)
    {
        _dist = dist;
    }

    /**
     * Get the selected storage system model.
     * 
     * @return the hardware model selection
     */
    public String getHwModelSelection()
    {
        return _hwModel;
    }

    public String getVersionSelection()
    {
        return _version;
    }

    public String getBuildSelection()
    {
        return _build;
    }

    public boolean getClaralertConfigured()
    {
        return _claralertConfigured; //flag for a Claralert configured sub-system
    }

    /**
     * Built lazily once. If construction throws, null is returned and the next call tries again.
     */
    public JComponent getAutoSelectionResultPanel()
    {
        if (_autoListSwPanel == null)
        {
            try
            {
                _autoListSwPanel = new AutoListSwPanel(this, _isHotFixMode
                        || _isODFUMode);
            }
            catch (Exception e)
            {
                JNfxLog
                        .ERROR("Exception: " + e,
                                "DownloadGuiHandler.getAutoSelectionResultPanel()");
            }
        }
        return _autoListSwPanel;
    }

    /**
     * Needs the panel from getAutoSelectionResultPanel first. The query uses the handler's fields,
     * refreshed from the flare rev in wizard mode.
     */
    public void populateHotFixSelectionResultPanel(String model)
    {
        ICatalog catalog = getDataManager().getCatalog();
        setAutoSelectionMode(true); //we always start in Auto Selection Mode against the Hotfix Catalog
        if (getWizardSelectsMode()) //if we're called from the wizard select interface, take the selection from the flare rev
            setStorageSysInfoFromFlareRev(catalog, _wizdata.getFlareRev());

        // A build of "" still passes this check, since only null is tested.
        if ((_hwModel != null) && (_version != null) && (_build != null)) //ensure sufficient info is available to continue
        {
            // The filter is always built with false, so a flag passed to setSelection is discarded
            // here.
            _claralertConfigured = false; //reset the Claralert flag before building the filter
            Filter filter = new Filter(new HwModel(_hwModel, "", ""), _version,
                    _build, _claralertConfigured, 19);
            CatalogNode root = null;
            try
            {
                root = catalog.getHotFixDownloadList(filter);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception: " + e,
                        "DownloadGuiHandler.populateHotFixSelectionResultPanel()");
            }

            // When the catalog call throws, root stays null and null is still wrapped and handed
            // to the panel.
            SourceTreeHelper.wrapCatalogNodes(root, new HwModel(_hwModel, "",
                    ""));
            _autoListSwPanel.populateHotFixSelectionResultPanel(root);
        }
        else
        {
            _autoListSwPanel.populateHotFixSelectionResultPanel(null);
        }
    }

    public void populateAutoSelectionResultPanel(String model)
    {
        boolean isReqLatestBuild = false;
        ICatalog catalog = getDataManager().getCatalog();

        // Null or "Manual" means manual mode. Any other value, including one not matched below,
        // switches to auto mode.
        String methodSelection = _wizdata.getMethodSelection();
        if (methodSelection != null && !methodSelection.equals("Manual"))
        {
            setAutoSelectionMode(true);
        }
        else
        {
            setAutoSelectionMode(false);
        }

        // Local copies, so the latest-build and latest-release lookups change only this query, not
        // the stored selection.
        String version = _version;
        String build = _build;
        boolean isReqLatestTools = false;
        // Built from the field as it stands now. The wizard-mode refresh below does not change
        // this object, and it is what the filter and latest lookups receive.
        HwModel hwModel = new HwModel(_hwModel, "", "");

        // Translate the selected method into the version, build and flags of the filter
        if (methodSelection != null
                && methodSelection.equals("LATEST_BUILD"))
        {
            isReqLatestBuild = true; //request the "latest build" download list
            // A null release leaves build null, so the check below sends an empty result to the
            // panel.
            SwRelease release = catalog.getLatestBuildSoftware(hwModel, version);
            if (release != null)
            {
                build = release.getBuild();
            }
            else
            {
                build = null;
                JNfxLog
                        .ERROR("release returned from catalog.getLatestBuildSoftware(hwm, version) is null",
                                "DownloadGuiHandler:populateAutoSelectionResultPanel(String)");
            }
        }
        else if (methodSelection != null
                && methodSelection.equals("LATEST_RELEASE"))
        {
            // Replaces both version and build, so the user's version is not used for this method.
            SwRelease release = catalog.getLatestReleaseSoftware(hwModel);
            if (release != null)
            {
                version = release.getMinor();
                build = release.getBuild();
            }
            else
            {
                version = null;
                build = null;
                JNfxLog
                        .ERROR("release returned from catalog.getLatestBuildSoftware(hwm) is null",
                                "DownloadGuiHandler:populateAutoSelectionResultPanel(String)");
            }
        }
        else if (methodSelection != null
                && methodSelection.equals("LATEST_TOOLS"))
        {
            // Keeps the stored version and build and only sets the tools flag on the filter.
            isReqLatestTools = true;
        }

        /*
         * convert the hardware internal name to marketing name do a lookup of
         * HwModel[] using getIdentifier() which gives internal name
         */
        if (getWizardSelectsMode()) //easy way to check if we're being called from the Wizard, as apposed to the Download Tool
            setStorageSysInfoFromFlareRev(catalog, _wizdata.getFlareRev()); //convert our Flare Rev into the public hw name, and disti & build nums

        // make sure that both the storage sub-system and software version are selected
        // before requesting the download list
        if ((_hwModel != null) && (version != null) && (build != null)) //ensure sufficient info is available to continue
        {
            _claralertConfigured = false; //reset the Claralert flag before building the filter
            Filter filter = new Filter(hwModel, version, build, _claralertConfigured,
                    19, isReqLatestBuild, isReqLatestTools);
            CatalogNode root = null;
            try
            {
                root = catalog.getDownloadList(filter);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception: " + e,
                        "DownloadGuiHandler.populateAutoSelectionResultPanel()");
            }

            SourceTreeHelper.wrapCatalogNodes(root, new HwModel(_hwModel, "",
                    ""));
            _autoListSwPanel.populateAutoSelectionResultPanel(root);
        }
        else
        {
            _autoListSwPanel.populateAutoSelectionResultPanel(null);
        }

    }

    /**
     * The filter goes to the panel only, and the catalog call takes none. When the fetch fails,
     * root is null and is still passed on.
     */
    public void populateODFUAutoSelectionResultPanel(IDownloadFilter filter)
    {
        setAutoSelectionMode(true); // we always start in Auto Selection Mode against the ODFU Catalog
        ICatalog catalog = getDataManager().getCatalog();

        CatalogNode root = null;
        try
        {
            root = catalog.getDiskFirmwareDownloadList();
        }
        catch (Exception ex)
        {
            FxCoreLogManager.getCoreLogger(this).log(
                    FxCoreLevel.ERROR,
                    "Failed to populate DFUAutoSelection result Panel", ex);
        }
        _autoListSwPanel.populateOdfuSelectionResultPanel(root, filter);
    }

    /**
     * A null catalog falls back to the data manager's. With no catalog at all, or a null or empty
     * flare rev, no field changes.
     */
    public void setStorageSysInfoFromFlareRev(ICatalog catalog, String flareRev)
    {
        if (catalog == null)
        {
            catalog = getDataManager().getCatalog();
            if (catalog == null)
            {
                return;
            }
        }
        if (flareRev != null && flareRev.length() > 0) //check that we have a valid flare string
        {
            SwRelease release = null;
            try
            {
                // If parsing throws here, no field has been touched yet; the exception is only
                // logged.
                release = new SwRelease(flareRev);

                // the SWRelease contains HW ID, but we need to use the model
                // get the correct model number given the hardware identifier from the flare rev
                _hwModel = null;
                HwModel hwModels[] = catalog.getHwModels();
                for (int i = 0; i < hwModels.length; i++)
                {
                    if (hwModels[i].getIdentifier().equals(
                            release.getHwIdentifier()))
                    {
                        _hwModel = hwModels[i].getModel();
                        break;
                    }
                }

                _version = release.getMinor();
                // After a pre-release has been detected, the build is always stored as "".
                if (!_ignoreBuild)
                    _build = release.getBuild(); // use the build of the flare rev unless it is ignored

                else
                    _build = "";

                _dist = release.getDistributionType();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception: " + e,
                        "DownloadGuiHandler.setStorageSysInfoFromFlareRev");
            }
        }
    }

    /**
     * Detects pre-release software from the distribution type of the flare rev. It clears the
     * build and makes later conversions ignore it.
     */
    public void checkForPrereleaseSW(String flareRev)
    {
        int distNum = 0;
        String dist = null;
        if (flareRev != null && flareRev.length() > 0) //check that we have a valid flare string
        {
            SwRelease release = null;
            try
            {
                release = new SwRelease(flareRev);
                dist = release.getDistributionType();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception: " + e,
                        "DownloadGuiHandler.checkForPrereleaseSW");
            }
        }
        // check if the current sw is a beta sw (dist <= 4)
        if (dist != null && !dist.equals(""))
        {
            try
            {
                // An unparsable distribution type leaves distNum at 0, which counts as
                // pre-release. For example "3" is pre-release and "5" is not.
                distNum = Integer.parseInt(dist);
            }
            catch (NumberFormatException n)
            {
                JNfxLog.ERROR("Exception: " + n,
                        "DownloadGuiHandler.checkForPrereleaseSW");
            }
            if (distNum <= 4)
            {
                // Clears the current build now; the flag covers every later flare-rev conversion.
                _build = "";
                _ignoreBuild = true; // from now on the build number of the flare rev is ignored
                if (!_isBetaWarningAlreadyShown)
                {
                    // not a GA SW - inform the user
                    JNfxMessageBox.showMessage(
                            _rscMgr
                                    .getString("DOWNLOAD_DIALOG_PRERELEASE_DISTRIBUTION_TYPE"),
                            _rscMgr
                                    .getString("DOWNLOAD_DIALOG_PRERELEASE_DISTRIBUTION_TYPE_TITLE"));
                    _isBetaWarningAlreadyShown = true;
                }

            }
        }
    }

    /**
     * Both this and startDownload need the auto-selection panel to exist.
     */
    public Vector<Downloadable> getSelectedDownloads()
    {
        return _autoListSwPanel.getDestResults();
    }

    public void startDownload()
    {
        Vector<Downloadable> selectedDownloads = _autoListSwPanel
                .getDestResults();
        _downloadDialog.onDownload(selectedDownloads);
    }

    public JPanel getDownloadPanel()
    {
        return _downloadDialog.getMainPanel();
    }

    public JPanel getDownloadStatusPanel()
    {
        return _downloadDialog.getStatusPanel();
    }

    public static boolean areDownloadsActive()
    {
        return DownloadDialog.areDownloadsActive();
    }

    public boolean areDownloadsSelected()
    {
        return _downloadDialog.areDownloadsSelected();
    }

    /**
     * Called before tool exits.
     * 
     * @return true if it's okay to exit the app, false otherwise
     */
    public boolean onClose()
    {
        return _downloadDialog.onClose();
    }

    public StorageInfo getStorageInfo()
    {
        try
        {
            ICatalog catalog = getDataManager().getCatalog();
            SwRelease release;

            // In wizard mode the release is parsed from the raw flare rev, so an ignored build is
            // still inside it. Otherwise it is built from the stored fields.
            if (getWizardSelectsMode()) // software version and distribution
            // are dependent on wizard's
            // release
            {
                String rel = _wizdata.getFlareRev();
                setStorageSysInfoFromFlareRev(catalog, rel); // converts
                // flareRev to
                // model,
                // version, build

                // construct release
                release = new SwRelease(rel);
            }
            else
            // software version and distribution are picked by the user in the
            // tool, construct release
            {
                String major = catalog.getReleaseMajorNumber(_hwModel);
                String model = catalog.getReleaseModelNumber(_hwModel);
                release = new SwRelease(major, _version, model, _dist, _build,
                        false);
            }
            // Checked after the release is built, so an unknown model gives null even when parsing
            // succeeded. Any exception also gives null.
            if (_hwModel == null)
            {
                return null;
            }
            return new StorageInfo(_hwModel, release);
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception: " + e,
                    "DownloadGuiHandler.getStorageInfo()");
        }
        return null;
    }
}
