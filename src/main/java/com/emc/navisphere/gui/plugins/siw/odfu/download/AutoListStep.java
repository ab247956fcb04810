/*
 * A wizard step that fetches the disk firmware catalog and lists the packages that apply to the
 * drives on the known arrays. It switches a card layout between a loading view, a selection list
 * and an error view. Its panels are built lazily on the first updateDisplay, and building reads
 * both fields, so setResources and setDataModel must be called before then. MyCatalogPanel loads
 * the catalog through the DownloadGuiHandler shared in the wizard data. Its finish callback fills
 * the result list through a download filter, records in _hasDownloads whether anything was
 * selected, and refreshes the cards and the Next, Finish and Cancel buttons.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.download;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.plugins.siw.common.ui.LearnMoreLabel;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.DownloadGuiHandler;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.GetCatalogPanel;
import com.emc.navisphere.gui.plugins.siw.odfu.download.filter.AlwaysDisplayFilter;
import com.emc.navisphere.gui.plugins.siw.odfu.download.filter.IDownloadFilter;
import com.emc.navisphere.gui.plugins.siw.odfu.download.filter.IpRestrictedFilter;
import com.emc.navisphere.gui.plugins.siw.odfu.download.filter.NeverDisplayFilter;
import com.emc.navisphere.gui.plugins.siw.odfu.fwRevisions.FDFMatrixManager;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Cursor;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

public class AutoListStep
extends JNfxWizardStep {
    private JNfxResourceManager _rscMgr = null;
    private OdfuDownloadWizardData _data = null;
    private JLabel _descriptionLabel = new JLabel();
    private CardLayout _mainCardLayout = new CardLayout();
    private static final String CARD_LIST_PANEL = "SelectionPanel";
    private static final String CARD_START_PANEL = "StartPanel";
    private static final String CARD_ERROR_PANEL = "ErrorPanel";
    /**
     * Set on the first updateDisplay so that onInit runs only once; onEngineeringModeChanged
     * clears it to force a full rebuild.
     */
    private boolean _bInit = false;
    private JPanel _mainPanel;
    private JPanel _initPanel;
    private MyCatalogPanel _myCatalogPanel;
    private JPanel _listPanel;
    private JPanel _errorPanel;
    private JComponent _resultsComponent;
    private JLabel _aboutRepositoryLabel;
    /**
     * True only after a successful catalog load has selected at least one download;
     * _setEnabledStates reads it to choose between Next and Finish.
     */
    private boolean _hasDownloads = false;
    private IFxCoreLogger _logger = null;
    /**
     * Help topic that the learn-more link in the list view opens.
     */
    private String _contextSensitiveHelpFileName = "ODFU_AVAILABLE_DISK_FIRMWARE_PKG_HELP";

    /**
     * Left empty because the panels need the resource manager and the data model, which are set
     * later; they are built in onInit instead.
     */
    protected void jbInit() throws Exception {
    }

    /**
     * Builds the start, list and error views and stacks them as cards in the centre of the step.
     * The logger is fetched first because _initStartPanel logs through it on failure.
     */
    public void onInit() {
        this._logger = FxCoreLogManager.getCoreLogger(this);
        this._mainCardLayout = new CardLayout();
        this._mainPanel = new JPanel(this._mainCardLayout);
        this._initStartPanel();
        this._initListPanel();
        this._initErrorPanel();
        this._mainCardLayout = new CardLayout();
        this._mainPanel = new JPanel(this._mainCardLayout);
        // These card names must match the ones passed to show in _updateMainPanel.
        this._mainPanel.add(this._initPanel, "StartPanel");
        this._mainPanel.add(this._listPanel, "SelectionPanel");
        this._mainPanel.add(this._errorPanel, "ErrorPanel");
        this.setLayout(new BorderLayout());
        this.add(this._mainPanel, "Center");
    }

    public void setDataModel(JNfxWizardData data) {
        this._data = (OdfuDownloadWizardData)data;
    }

    public void updateDataModel(boolean skipDownload) {
    }

    @Override
    public JNfxWizardData getDataModel() {
        return this._data;
    }

    /**
     * Each call works out again which card to show, which may start a catalog load, and then
     * resets the navigation buttons.
     */
    public void updateDisplay() {
        if (!this._bInit) {
            this._bInit = true;
            this.onInit();
        }
        this._updateMainPanel();
        this._setEnabledStates();
    }

    /**
     * Discards the built panels and builds them again, which also creates a new catalog panel
     * whose doExtraTask picks the filter for the new mode.
     */
    public void onEngineeringModeChanged() {
        this.removeAll();
        this.revalidate();
        this.repaint();
        this._bInit = false;
        this.updateDisplay();
    }

    private void _initListPanel() {
        // Reuses the DownloadGuiHandler stored in the wizard data, creating and storing one on
        // first use, so the download step works with the same handler.
        DownloadGuiHandler downloadGuiHandler = this._data.getDownloadGuiHandler();
        if (downloadGuiHandler == null) {
            downloadGuiHandler = new DownloadGuiHandler(this._data);
            this._data.setDownloadGuiHandler(downloadGuiHandler);
        }
        this._resultsComponent = downloadGuiHandler.getAutoSelectionResultPanel();
        Border border = this._resultsComponent.getBorder();
        // The results component belongs to the shared handler and survives a rebuild, so a
        // client-property marker stops its border from being wrapped twice; for example, a second
        // onInit after an engineering-mode switch finds the marker and leaves the 10/20 pixel
        // padding as it is.
        if (this._resultsComponent.getClientProperty(AutoListStep.class) == null) {
            Border newBorder = new CompoundBorder(new EmptyBorder(10, 0, 20, 0), border);
            this._resultsComponent.setBorder(newBorder);
            this._resultsComponent.putClientProperty(AutoListStep.class, Boolean.TRUE);
        }
        String labelText = this._rscMgr.getString("WIZARD_AUTOLIST_STEP_DESCRIPTION");
        this._descriptionLabel.setText(labelText);
        // Only an empty shell here; _updateListPanel fills it once the catalog result is known.
        this._listPanel = new JPanel(new BorderLayout());
        this._listPanel.setBorder(new EmptyBorder(10, 0, 0, 0));
    }

    /**
     * The start card holds the catalog panel below a 20-pixel strut, pinned to the top; a failure
     * while building is only logged.
     */
    private void _initStartPanel() {
        try {
            this._myCatalogPanel = new MyCatalogPanel();
            JPanel p1 = new JPanel(new BorderLayout());
            p1.add(Box.createVerticalStrut(20), "Center");
            p1.add(this._myCatalogPanel, "South");
            JPanel p2 = new JPanel(new BorderLayout());
            p2.add(p1, "North");
            this._initPanel = new JPanel(new BorderLayout());
            this._initPanel.add(p2, "Center");
        }
        catch (Exception ex) {
            this._logger.exception("cannot initialize the login panel - MyCatalogPanel", ex);
        }
    }

    /**
     * Picks the card from the catalog panel's state: loaded shows the selection list, failed shows
     * the error view, and neither starts a catalog load and shows the start card. When that load
     * finishes, onGetCatalogFinished calls back here, so the second pass lands on the list or
     * error card.
     */
    private void _updateMainPanel() {
        DownloadGuiHandler downloadGuiHandler = this._data.getDownloadGuiHandler();
        boolean catalogLoaded = this._myCatalogPanel.getCatalogLoadedStatus();
        boolean catalogLoadFailed = this._myCatalogPanel.isFailedToGetCatalog();
        if (catalogLoaded) {
            this._mainCardLayout.show(this._mainPanel, "SelectionPanel");
        } else if (catalogLoadFailed) {
            this._mainCardLayout.show(this._mainPanel, "ErrorPanel");
        } else {
            this._myCatalogPanel.guiLoadCatalog(downloadGuiHandler.getDataManager());
            this._mainCardLayout.show(this._mainPanel, "StartPanel");
            this._setEnabledStates();
        }
        this._mainPanel.revalidate();
        this._mainPanel.repaint();
        downloadGuiHandler.setCatalogPreloadedMode(true);
        downloadGuiHandler.updateDisplay();
    }

    /**
     * Rebuilds the list card from scratch on each call. With downloads it stacks the description
     * and learn-more link, the shared results component and the prompt; without any it shows only
     * a left-aligned no-selections message.
     */
    private void _updateListPanel(boolean hasDownloads) {
        this._listPanel.removeAll();
        if (hasDownloads) {
            JPanel labelPanel = new JPanel(new BorderLayout());
            labelPanel.add(this._descriptionLabel, "North");
            JComponent learnMoreLabel = LearnMoreLabel.create(this._rscMgr.getString("LEARN_MORE_TEXT"), this._contextSensitiveHelpFileName);
            // "Before" is BorderLayout.BEFORE_LINE_BEGINS, so the learn-more link sits at the
            // leading edge under the description.
            labelPanel.add(learnMoreLabel, "Before");
            JLabel promptLabel = new JLabel(this._rscMgr.getString("WIZARD_AUTOLIST_STEP_PROMPT"));
            this._aboutRepositoryLabel = new JLabel();
            JPanel p1 = new JPanel(new BorderLayout());
            p1.setBorder(new EmptyBorder(0, 0, 5, 0));
            p1.add(this._aboutRepositoryLabel, "North");
            JPanel promptPanel = new JPanel(new BorderLayout());
            promptPanel.add(promptLabel, "North");
            promptPanel.add(p1, "South");
            this._listPanel.add(labelPanel, "North");
            this._listPanel.add(this._resultsComponent, "Center");
            this._listPanel.add(promptPanel, "South");
        } else {
            String labelText = this._rscMgr.getString("WIZARD_AUTOLIST_STEP_NO_SELECTIONS_MSG");
            JLabel noFilesLabel = new JLabel(labelText);
            // 2 is SwingConstants.LEFT.
            noFilesLabel.setHorizontalAlignment(2);
            this._listPanel.add(noFilesLabel, "North");
        }
        this._listPanel.invalidate();
    }

    /**
     * Until the catalog is loaded, only Cancel is enabled. Once it is loaded with at least one
     * download, Next and Cancel are enabled. Once it is loaded with none, only Finish is enabled.
     */
    private void _setEnabledStates() {
        boolean next = true;
        boolean cancel = true;
        boolean finish = false;
        if (!this._myCatalogPanel.getCatalogLoadedStatus()) {
            next = false;
        } else if (!this._hasDownloads) {
            // nothing to download: only allow finishing the wizard
            next = false;
            finish = true;
            cancel = false;
        }
        this._data.getWizardNavigator().setNextEnabled(next);
        this._data.getWizardNavigator().setFinishEnabled(finish);
        this._data.getWizardNavigator().setCancelEnabled(cancel);
    }

    /**
     * Fixed error view with the icon and message pinned to the top of the card.
     */
    private void _initErrorPanel() {
        JLabel errorLabel = new JLabel(this._rscMgr.getString("FAILED_TO_DOWNLOAD_CATALOG"));
        JLabel errorIconLabel = new JLabel(this._rscMgr.getIcon("WIZARD_ERROR_ICON"));
        this._errorPanel = new JPanel(new BorderLayout());
        JPanel p1 = new JPanel(new BorderLayout(5, 5));
        errorLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 20));
        errorLabel.setHorizontalAlignment(2);
        p1.add(errorIconLabel, "West");
        p1.add(errorLabel, "Center");
        JPanel p2 = new JPanel(new BorderLayout());
        p2.add(p1, "North");
        this._errorPanel.add(p2, "Center");
    }

    @Override
    public void setResources(JNfxResourceManager resourceManager) {
        this._rscMgr = resourceManager;
    }

    /**
     * Catalog loader for the ODFU catalog type that reports its outcome back into the step.
     * _downloadFilter starts as a NeverDisplayFilter and is replaced in doExtraTask when a filter
     * can be built.
     */
    class MyCatalogPanel
    extends GetCatalogPanel {
        private boolean bFailed = false;
        private IDownloadFilter _downloadFilter = new NeverDisplayFilter();

        MyCatalogPanel() {
            super(GetCatalogPanel.CatalogType.ODFU);
        }

        @Override
        public void onGetCatalogPreTask() {
            // 3 is Cursor.WAIT_CURSOR; onGetCatalogFinished restores the default cursor (0).
            this.setCursor(Cursor.getPredefinedCursor(3));
        }

        /**
         * On success, clears the failure flag, fills the result panel through the current filter
         * and counts the selected downloads; for example, zero selections sets _hasDownloads to
         * false, which shows the no-selections message and leaves only Finish enabled. On failure,
         * sets the flag that sends _updateMainPanel to the error card.
         */
        @Override
        public void onGetCatalogFinished() {
            this.setCursor(Cursor.getPredefinedCursor(0));
            if (AutoListStep.this._myCatalogPanel.getCatalogLoadedStatus()) {
                this.bFailed = false;
                DownloadGuiHandler downloadGuiHandler = AutoListStep.this._data.getDownloadGuiHandler();
                downloadGuiHandler.populateODFUAutoSelectionResultPanel(this._downloadFilter);
                Vector downloadRequests = downloadGuiHandler.getSelectedDownloads();
                AutoListStep.this._hasDownloads = downloadRequests.size() > 0;
                AutoListStep.this._updateListPanel(AutoListStep.this._hasDownloads);
            } else {
                this.bFailed = true;
                AutoListStep.this._logger.error("Failed to load the required information for download.");
            }
            // The card and buttons are refreshed only while this panel is on screen; otherwise the
            // next updateDisplay picks up the new state.
            if (this.isShowing()) {
                AutoListStep.this._updateMainPanel();
                AutoListStep.this._setEnabledStates();
            }
        }

        public boolean isFailedToGetCatalog() {
            return this.bFailed;
        }

        // engineering mode shows every package; otherwise restrict to the drives found on the arrays
        @Override
        protected boolean doExtraTask() {
            if (AutoListStep.this._data.getEngineeringMode()) {
                this._downloadFilter = new AlwaysDisplayFilter();
                return true;
            }
            List<JEV_Subsystem> subsystemList = this._getSubSystems();
            FDFMatrixManager fdfMatrixMgr = this._createMatrixMgr(subsystemList);
            // A null manager makes this return false and keeps the never-display filter; otherwise
            // the filter limits packages to the matrix and the TLA numbers read from the arrays.
            if (fdfMatrixMgr != null) {
                Set<String> arraydrivetypeSet = this._loadTlasFromArray(subsystemList);
                this._downloadFilter = new IpRestrictedFilter(fdfMatrixMgr, arraydrivetypeSet);
                return true;
            }
            return false;
        }

        /**
         * Returns null instead of throwing when construction fails, so doExtraTask can fall back
         * to returning false.
         */
        private FDFMatrixManager _createMatrixMgr(List<JEV_Subsystem> subsystemList) {
            FDFMatrixManager fdfMatrixMgr = null;
            try {
                fdfMatrixMgr = new FDFMatrixManager(subsystemList);
            }
            catch (Exception e) {
                AutoListStep.this._logger.exception("Failed to create FDF Matrix Manager. If you are an EMC CE, enter engineering mode will let you download all the firmware package.", e);
            }
            return fdfMatrixMgr;
        }

        /**
         * Collects one subsystem for each scope that has a block scope and skips the rest; no
         * scopes at all gives an empty list plus a warning.
         */
        private List<JEV_Subsystem> _getSubSystems() {
            ArrayList<JEV_Subsystem> subsystemList = new ArrayList<JEV_Subsystem>();
            IFxScopeService scopeService = (IFxScopeService)FxServiceFactory.getService("ScopeService");
            IFxScope[] scopes = scopeService.getAllScopes();
            if (scopes == null || scopes.length == 0) {
                AutoListStep.this._logger.warning("No storage system found in the domain, this could happen when user doesn't login to any array.");
            } else {
                for (IFxScope scope : scopes) {
                    NaviScope naviScope = ScopeUtility.getBlockScope(scope);
                    if (naviScope == null) continue;
                    INaviObject naviObject = naviScope.getBaseObject();
                    JEV_Subsystem subSystem = JEV_SubsystemFactory.Create(naviObject);
                    subsystemList.add(subSystem);
                }
            }
            return subsystemList;
        }

        /**
         * Gathers the distinct TLA numbers of all disks on the given subsystems, asking each one
         * only for the TLANumber property. Null or blank values are skipped, and a disk that
         * throws is logged without stopping the loop; for example, two disks that report the same
         * number plus one blank disk give a set with one entry.
         */
        private Set<String> _loadTlasFromArray(List<JEV_Subsystem> finalSubsystemlist) {
            HashSet<String> tlaSet = new HashSet<String>();
            String[] propertyNames = new String[]{"TLANumber"};
            for (JEV_Subsystem subSystem : finalSubsystemlist) {
                JEV_DiskDevice[] disks = subSystem.EV_HasAllDisks(propertyNames);
                if (disks == null || disks.length == 0) continue;
                for (JEV_DiskDevice disk : disks) {
                    try {
                        String tla = disk.TLANumber();
                        if (tla == null || tla.trim().length() == 0) continue;
                        tlaSet.add(tla);
                    }
                    catch (Exception e) {
                        AutoListStep.this._logger.exception("Unable to get the tla number for disk device.", e);
                    }
                }
            }
            return tlaSet;
        }
    }
}
