/*
 * Shows the firmware packages picked automatically for download, using a CardLayout with three
 * cards: a start card while the catalog loads, a list card with the results, and an error card.
 * The first call to updateDisplay builds the panels. Each call then picks a card from the inner
 * catalog panel's loaded and failed flags, and starts a catalog load when neither flag is set.
 * When the load finishes, the inner panel fills the shared results panel through its download
 * filter, rebuilds the list card and, if it is visible, refreshes the cards and buttons.
 * setResources and setDataModel must be called before updateDisplay, because building the panels
 * reads both.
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
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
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
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

public class AutoListStep extends JNfxWizardStep
{
    /**
     * Supplies every text and icon this step shows. It must be set before onInit, because
     * _initListPanel and _initErrorPanel read it without a null check.
     */
    private JNfxResourceManager _rscMgr = null;
    /**
     * The data model, cast to the ODFU type. It holds the DownloadGuiHandler, the wizard navigator
     * and the engineering-mode flag that this class and MyCatalogPanel both read.
     */
    private OdfuDownloadWizardData _data = null;
    /**
     * Its text is set once in _initListPanel, and the same label is placed again each time
     * _updateListPanel rebuilds the list card.
     */
    private JLabel _descriptionLabel = new JLabel();

    /**
     * Switches _mainPanel between the three cards named by the constants below. onInit assigns it
     * again.
     */
    private CardLayout _mainCardLayout = new CardLayout();
    private final static String CARD_LIST_PANEL = "SelectionPanel";
    private final static String CARD_START_PANEL = "StartPanel";
    private final static String CARD_ERROR_PANEL = "ErrorPanel";

    protected void jbInit() throws Exception { }

    /**
     * Becomes true when updateDisplay runs onInit. onEngineeringModeChanged clears it so that
     * every panel is built again.
     */
    private boolean _bInit = false;

    private JPanel _mainPanel;
    private JPanel _initPanel;
    /**
     * Loads the catalog and keeps the loaded and failed state that decides the card to show and
     * the button states.
     */
    private MyCatalogPanel _myCatalogPanel;

    private JPanel _listPanel;
    private JPanel _errorPanel;

    /**
     * The results panel taken from the DownloadGuiHandler. It goes into the list card only when at
     * least one download is selected.
     */
    private JComponent _resultsComponent;
    private JLabel _aboutRepositoryLabel;
    /**
     * Set only after a successful catalog load, from the number of selected downloads.
     * _setEnabledStates reads it to choose between Next and Finish.
     */
    private boolean _hasDownloads = false;

    private IFxCoreLogger _logger = null;
    /**
     * The help id handed to the Learn More label on the list card.
     */
    private String _contextSensitiveHelpFileName = "ODFU_AVAILABLE_DISK_FIRMWARE_PKG_HELP";

    //
    // Help id ODFU_AVAILABLE_DISK_FIRMWARE_PKG_HELP
    //

    public void onInit()
    {
        // The logger is assigned first because _initStartPanel logs through it if building fails.
        _logger = FxCoreLogManager.getCoreLogger(this);

        _mainCardLayout = new CardLayout();
        _mainPanel = new JPanel(_mainCardLayout);

        // These three calls must come before the cards are added, since they create _initPanel,
        // _listPanel and _errorPanel.
        _initStartPanel();
        _initListPanel();
        _initErrorPanel();

        // The cards are added to this newly created layout and panel, so these are the ones the
        // step shows and _updateMainPanel switches.
        _mainCardLayout = new CardLayout();
        _mainPanel = new JPanel(_mainCardLayout);
        _mainPanel.add(_initPanel, CARD_START_PANEL);
        _mainPanel.add(_listPanel, CARD_LIST_PANEL);
        _mainPanel.add(_errorPanel, CARD_ERROR_PANEL);

        setLayout(new BorderLayout());
        add(_mainPanel, BorderLayout.CENTER);
    }

    public void setDataModel(JNfxWizardData _data)
    {
        // Throws ClassCastException if the wizard passes any other data type.
        this._data = (OdfuDownloadWizardData)_data;
    }

    public void updateDataModel(boolean b) { }

    public JNfxWizardData getDataModel()
    {
        return _data;
    }

    public void updateDisplay()
    {
        // The UI is built lazily on the first call, after the wizard has supplied the resources
        // and the data model.
        if (!_bInit)
        {
            _bInit = true;
            onInit();
        }

        // Choosing a card may start the catalog load; the buttons are then set from the current
        // state.
        _updateMainPanel();

        _setEnabledStates();
    }

    public void onEngineeringModeChanged()
    {
        // Clears the old components and resets the init flag. The next updateDisplay then builds
        // new panels and a new catalog panel, and that catalog panel picks its filter for the new
        // mode.
        removeAll();
        revalidate();
        repaint();

        _bInit = false;
        updateDisplay();
    }

    private void _initListPanel()
    {
        // Other code reaches the handler through the data model. If it is missing, one is created
        // and stored so that later calls share the same instance.
        DownloadGuiHandler downloadGuiHandler =
                _data.getDownloadGuiHandler();

        //
        // construct result panel
        //
        if (downloadGuiHandler == null)
        {
            downloadGuiHandler = new DownloadGuiHandler(_data);
            _data.setDownloadGuiHandler(downloadGuiHandler);
        }
        _resultsComponent = downloadGuiHandler.getAutoSelectionResultPanel();

        Border innerBorder = _resultsComponent.getBorder();
        // Keeps the existing border of the results component and adds 10 pixels of space above it
        // and 20 below.
        CompoundBorder newBorder =
                new CompoundBorder(new EmptyBorder(10, 0, 20, 0), innerBorder);
        _resultsComponent.setBorder(newBorder);

        String descString =
            _rscMgr.getString("WIZARD_AUTOLIST_STEP_DESCRIPTION");
        _descriptionLabel.setText(descString);

        // Left empty at this point; _updateListPanel fills it once the catalog has loaded.
        _listPanel = new JPanel(new BorderLayout());
        _listPanel.setBorder(new EmptyBorder(10, 0, 0, 0));
    }

    private void _initStartPanel()
    {
        try
        {
            _myCatalogPanel = new MyCatalogPanel();

            JPanel inPanel = new JPanel(new BorderLayout());
            // The strut sits above the catalog panel, and the pair is placed at NORTH so they keep
            // their preferred height at the top instead of stretching.
            Component spaceComponent =
                    Box.createVerticalStrut(20);
            inPanel.add(spaceComponent, BorderLayout.CENTER);
            inPanel.add(_myCatalogPanel, BorderLayout.SOUTH);

            JPanel outPanel = new JPanel(new BorderLayout());
            outPanel.add(inPanel, BorderLayout.NORTH);

            _initPanel = new JPanel(new BorderLayout());
            _initPanel.add(outPanel, BorderLayout.CENTER);
        }
        catch(Exception e)
        {
            // On failure the error is only logged, so the fields set later in the try block may
            // stay unassigned.
            _logger.exception("cannot initialize the login panel - MyCatalogPanel", e);
        }
    }


    private void _updateMainPanel()
    {
        DownloadGuiHandler downloadGuiHandler =
                _data.getDownloadGuiHandler();

        // A loaded catalog wins over the failed flag. When both flags are false, a load is started
        // instead.
        boolean bLoaded = 
                _myCatalogPanel.getCatalogLoadedStatus();

        boolean bFailed = 
                _myCatalogPanel.isFailedToGetCatalog();

        if (bLoaded)
        {
            _mainCardLayout.show(_mainPanel, CARD_LIST_PANEL);
        }
        else if (bFailed)
        {
            _mainCardLayout.show(_mainPanel, CARD_ERROR_PANEL);
        }
        else
        {
            //
            // Need to load catalog
            //
            _myCatalogPanel.guiLoadCatalog(
                    downloadGuiHandler.getDataManager());

            _mainCardLayout.show(_mainPanel, CARD_START_PANEL);

            // At this point the catalog is not loaded, so this turns Next off and leaves Cancel
            // on.
            _setEnabledStates();
        }

        _mainPanel.revalidate();
        _mainPanel.repaint();

        // Done on every pass, whichever card is shown: the handler is put into catalog-preloaded
        // mode and refreshed.
        downloadGuiHandler.setCatalogPreloadedMode(true);
        downloadGuiHandler.updateDisplay();
    }

    private void _updateListPanel(boolean hasDownloads)
    {
        // The panel is rebuilt from nothing each time a load finishes, so repeated loads do not
        // pile up components.
        _listPanel.removeAll();
        if (hasDownloads)
        {
            JPanel _topPanel = new JPanel(new BorderLayout());
            _topPanel.add(_descriptionLabel, BorderLayout.NORTH);
            JComponent learnMore =
                LearnMoreLabel.create( _rscMgr.getString("LEARN_MORE_TEXT"), _contextSensitiveHelpFileName );
            _topPanel.add(learnMore, BorderLayout.BEFORE_LINE_BEGINS );

            String promptMsg =
                _rscMgr.getString("WIZARD_AUTOLIST_STEP_PROMPT");
            JLabel promptLabel = new JLabel(promptMsg);


            // A new label is made on each rebuild, and nothing here sets its text.
            _aboutRepositoryLabel = new JLabel();
            JPanel aboutPanel = new JPanel(new BorderLayout());
            aboutPanel.setBorder(new EmptyBorder(0, 0, 5, 0));
            aboutPanel.add(_aboutRepositoryLabel, BorderLayout.NORTH);

            JPanel _bottomPanel = new JPanel(new BorderLayout());
            _bottomPanel.add(promptLabel, BorderLayout.NORTH);
            _bottomPanel.add(aboutPanel, BorderLayout.SOUTH);

            _listPanel.add(_topPanel, BorderLayout.NORTH);
            _listPanel.add(_resultsComponent, BorderLayout.CENTER);
            _listPanel.add(_bottomPanel, BorderLayout.SOUTH);
        }
        else
        {
            JLabel descLabel = new JLabel(_rscMgr.getString("WIZARD_AUTOLIST_STEP_NO_SELECTIONS_MSG"));
            descLabel.setHorizontalAlignment(SwingConstants.LEFT);
            _listPanel.add(descLabel, BorderLayout.NORTH);
        }
        // Only marks the panel invalid; the layout is redone when _updateMainPanel revalidates
        // _mainPanel.
        _listPanel.invalidate();
    }

    /**
     * Catalog not loaded: Next off, Finish off, Cancel on. Loaded with downloads: Next on, Finish
     * off, Cancel on. Loaded with none: Next off, Finish on, Cancel off.
     */
    private void _setEnabledStates()
    {
        boolean bNextEnabled = true;
        boolean bCancelEnabled = true;
        boolean bFinishEnabled = false;

        if (! _myCatalogPanel.getCatalogLoadedStatus() )
        {
            bNextEnabled = false;
        }
        else if (!_hasDownloads)
        {
            // No downloads selected, disable "Next",
            // enable "Finish", disable "Cancel"
            bNextEnabled = false;
            bFinishEnabled = true;
            bCancelEnabled = false;
        }

        _data.getWizardNavigator().setNextEnabled(bNextEnabled);
        _data.getWizardNavigator().setFinishEnabled(bFinishEnabled);
        _data.getWizardNavigator().setCancelEnabled(bCancelEnabled);
    }

    private void _initErrorPanel()
    {
        // This card is shown when the catalog panel reports that it failed to get the catalog.
        String errorMsg = _rscMgr.getString("FAILED_TO_DOWNLOAD_CATALOG");

        JLabel errorLabel = new JLabel(errorMsg);
        JLabel picLabel = new JLabel(_rscMgr.getIcon("WIZARD_ERROR_ICON"));

        _errorPanel = new JPanel(new BorderLayout());

        JPanel msgPanel =
                new JPanel(new BorderLayout(5, 5));

        // Adds 20 pixels of space to the right of the message.
        errorLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 20));
        errorLabel.setHorizontalAlignment(SwingConstants.LEFT);
        msgPanel.add(picLabel, BorderLayout.WEST);
        msgPanel.add(errorLabel, BorderLayout.CENTER);

        JPanel panel = new JPanel(new BorderLayout());
        panel.add(msgPanel, BorderLayout.NORTH);
        _errorPanel.add(panel, BorderLayout.CENTER);
    }

    public void setResources(JNfxResourceManager rscMgr)
    {
        _rscMgr = rscMgr;
    }

    /**
     * A non-static inner class that reads and writes the outer _data, _hasDownloads, _logger and
     * list panel. It is built for the ODFU catalog type.
     */
    class MyCatalogPanel extends GetCatalogPanel
    {
        /**
         * Starts false, so on a first update with nothing loaded a load is requested.
         * onGetCatalogFinished sets it after each load.
         */
        private boolean bFailed = false;
        /**
         * The starting filter. doExtraTask replaces it, but it stays in place when no matrix
         * manager can be built.
         */
        private IDownloadFilter _downloadFilter =
                new NeverDisplayFilter();

        MyCatalogPanel()
        {
            super(GetCatalogPanel.CatalogType.ODFU);
        }

        public void onGetCatalogPreTask()
        {
            // Shows the wait cursor while the catalog is being fetched; onGetCatalogFinished puts
            // the default cursor back.
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        }

        public void onGetCatalogFinished()
        {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            // The outer field points to this same instance, so this reads this panel's own loaded
            // status.
            boolean loaded = _myCatalogPanel.getCatalogLoadedStatus();

            if (loaded)
            {
                bFailed = false;
                DownloadGuiHandler downloadGuiHandler = _data.getDownloadGuiHandler();
                downloadGuiHandler.populateODFUAutoSelectionResultPanel(_downloadFilter);
                Vector selectedDeployments = downloadGuiHandler.getSelectedDownloads();
                // For example, 0 selected downloads makes _hasDownloads false, so the list card
                // shows the no-selections message and Finish becomes enabled.
                _hasDownloads = (selectedDeployments.size() > 0);
                _updateListPanel(_hasDownloads);
            }
            else
            {
                bFailed = true;
                _logger.error("Failed to load the required information for download.");
            }

            // Cards and buttons are refreshed only while the panel is visible; otherwise the next
            // updateDisplay does it.
            if (isShowing())
            {
                _updateMainPanel();
                _setEnabledStates();
            }
        }

        public boolean isFailedToGetCatalog()
        {
            return bFailed;
        }

        /**
         * Sets up the download filter for ODFU.
         *
         * @return true if a filter was set up.
         */
        protected boolean doExtraTask()
        {
            JNfxLog.DEBUG("Top of routine", "doExtraTask");

            // In engineering mode no restriction is applied and a filter that always displays is
            // used.
            if(_data.getEngineeringMode())
            {
                JNfxLog.DEBUG("In engineering mode", "doExtraTask");

                _downloadFilter = new AlwaysDisplayFilter();
                return true;
            }
            else
            {
                JNfxLog.DEBUG("NOT engineering mode! calling _getSubSystems", "doExtraTask");        

                //1. Get sub-systems from the scope
                List<JEV_Subsystem> subSystems = this._getSubSystems();
                
                JNfxLog.DEBUG("Back from _getSubSystems.  About to call _createMatrixMgr", "doExtraTask");        
                FDFMatrixManager matrixMgr = this._createMatrixMgr(subSystems);
                JNfxLog.DEBUG("Back from _createMatrixMgr", "doExtraTask");        
        
                // If the matrix manager could not be built, false is returned and the earlier
                // filter is kept.
                if(null != matrixMgr)
                {
                    JNfxLog.DEBUG("matrixMgr is NOT null.  About to call _loadTlasFromArray", "doExtraTask");        
                    Set<String> tlaSet = this._loadTlasFromArray(subSystems);
                    JNfxLog.DEBUG("Back from _loadTlasFromArray.", "doExtraTask");        
                    // Restricts the shown packages using the matrix built from the subsystems and
                    // the TLA numbers read from their disks.
                    _downloadFilter = new IpRestrictedFilter(matrixMgr, tlaSet);
                    return true;
                }else{
                    return false;
                }
            }
        }

        /**
         * Method creates the FDF matrix manager for the given storage systems,
         * or returns null if it cannot be created.
         */
        private FDFMatrixManager _createMatrixMgr(List<JEV_Subsystem> subSystems)
        {
            FDFMatrixManager matrixMgr = null;
            try
            {
                // Any exception from the constructor is logged, and the method returns null.
                matrixMgr = new FDFMatrixManager(subSystems);
            }
            // Catch 'Exception' and log
            catch(Exception e)
                {
                    _logger.exception("Failed to create FDF Matrix Manager. " +
                        "If you are an EMC CE, enter " +
                        "engineering mode will let you download all the firmware " +
                        "package.", 
                        e);
                }
            return(matrixMgr);
        }

       /**
        * Method retrieves list of storage systems from the scope service
        * @return List<JEV_Subsystem> Returns List of storage systems
        */
       private List<JEV_Subsystem> _getSubSystems()
       {
           JNfxLog.DEBUG("Top of _getSubSystems", "_getSubSystems");

           List<JEV_Subsystem> subsystems = new ArrayList<JEV_Subsystem>();
           // Looks up the scope service by name and casts it.
           IFxScopeService scopeService = (IFxScopeService)
               FxServiceFactory.getService("ScopeService");
           IFxScope[] scopeArray = scopeService.getAllScopes();
           // A null or empty scope array yields an empty list after logging a warning.
           if(scopeArray == null || 0 == scopeArray.length)
           {
               _logger.warning("No storage system found in the domain, this could" +
                   " happen when user doesn't login to any array.");
           }
           else
           {
               for(IFxScope scope : scopeArray)
               {
                   // Only a scope that has a block scope with a non-null base object adds a
                   // subsystem, one for each such scope.
                   NaviScope naviScope = ScopeUtility.getBlockScope(scope);
                   if(naviScope != null)
                   {
                       INaviObject obj = (INaviObject)naviScope.getBaseObject();
                       if(obj != null)
                       {
                           JNfxLog.DEBUG("About to subSystems add.", "_getSubSystems");
                           subsystems.add(JEV_SubsystemFactory.Create(obj));
                       }
                   }
               }
           }

           return subsystems;
       }

       /**
        * Method gets the TLA to be used for firmware revisions
        */
       private Set<String> _loadTlasFromArray(List<JEV_Subsystem> _subSystems)
       {
           Set<String> tlaSet = new HashSet<String>();

           for(JEV_Subsystem subSystem : _subSystems)
           {
               // Only the TLANumber property is asked for on each disk.
               String[] properties = {"TLANumber"};

               JEV_DiskDevice[] disks = subSystem.EV_HasAllDisks(properties);
               // A subsystem that returns null or no disks adds nothing.
               if((disks != null ) && (disks.length != 0))
               {
                   for(JEV_DiskDevice disk : disks)
                   {
                       try
                       {
                           String dskTLANumber;
                           dskTLANumber = disk.TLANumber();
                           // Null or blank numbers are skipped. A number is stored as it is,
                           // without trimming, and the set drops duplicates across disks and
                           // subsystems.
                           if((dskTLANumber != null ) && (dskTLANumber.trim().length() != 0))
                           {
                               tlaSet.add(dskTLANumber);
                           }
                       }
                       catch(Exception ex)
                       {
                           // A failure on one disk is logged and the loop goes on to the next
                           // disk.
                           _logger.exception("Unable to get the tla number for" +
                               " disk device.", ex);

                       }
                   }
               }
           }

           return tlaSet;
       }
   }
}
