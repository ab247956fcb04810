package com.emc.navisphere.gui.plugins.siw.HotFixWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.DataManager;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.DownloadGuiHandler;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.GetCatalogPanel;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.text.MessageFormat;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 * Step that shows one of three cards: catalog loading, the auto-selected hot fix list, or a "no
 * selections" message. Its UI is built on the first updateDisplay, since it embeds panels owned by
 * the download handler in the data model.
 */
public class HotFixAutoListStep extends JNfxWizardStep
{

    // Data members
    private JNfxResourceManager _rscMgr = null;
    /**
     * Makes sure onInit runs only once, on the first updateDisplay.
     */
    private boolean _bInit  = false;
    private JPanel  _fileListPanel;
    private JPanel  _errorPanel;
    private JPanel  _loadCatalogPanel;
    private JPanel  _mainPanel;
    private MyCatalogPanel _myCatalogPanel;
    private JLabel  _aboutRepositoryLabel;

    // Private objects
    private CardLayout _mainCardLayout;

    // Constants
    private static final String CARD_LIST_PANEL         = "ListPanel";
    private static final String CARD_LOAD_CATALOG_PANEL = "LoadCatalogPanel";
    private static final String CARD_ERROR_PANEL        = "ErrorPanel";

    private HotFixWizardData _data = null;

    /**
     * Default Constructor.
     */
    public HotFixAutoListStep()
    {
        // NOTE: This step does not call jbInit(). The ui is initialized on the
        // first call of updateDisplay().
        
    } // end of constructor


    //-----------------------------------------------------------------------------
    // JNfxWizardStep (public) interface methods implementation
    //-----------------------------------------------------------------------------

    /**
     * Called automatically after this wizard step becomes the "CurrentStep".
     * <br>Subclasses should perform their dialog initialization here by
     * modifying their visual components.
     */
    public void updateDisplay()
    {
        // setDataModel and setResources must have been called, and the handler created by
        // HotFixWizard.onRequestData, before this step is displayed.
        DownloadGuiHandler handler = _data.getDownloadGuiHandler();
        
        if (! _bInit) {
            _bInit = true;
            onInit();
        }
        _updateMainPanel();
        
        DataManager dm = handler.getDataManager();
        // A catalog load starts only when neither the panel nor the data manager has a catalog;
        // when it finishes, onGetCatalogFinished refreshes the cards.
        if (! _myCatalogPanel.getCatalogLoadedStatus() && dm.getCatalog() == null) {
            _myCatalogPanel.guiLoadCatalog(handler.getDataManager());
        }
    } // end of updateDisplay()

    /**
     * When false, the next display keeps the current selection instead of running the auto
     * selection again.
     */
    private boolean _refreshHotFixList = true;    
    public void updateDataModel(boolean reviewStepSkipped)
    {
        _refreshHotFixList = ! reviewStepSkipped;
    } // end of updateDataModel()

    /**
     * Sets the wizard data model.
     * @param dataModel               wizard data model.
     */
    public void setDataModel(JNfxWizardData dataModel)
    {
        _data = (HotFixWizardData) dataModel;
    } // end of setDataModel()


    /**
     * Returns the wizard data model.
     * @return HotFixWizard data model.
     */
    public JNfxWizardData getDataModel()
    {
        return _data;
    } // end of getDataModel()    


    //-----------------------------------------------------------------------------
    // Protected methods
    //-----------------------------------------------------------------------------      

    /**
     * Initialize the GUI component.
     */
    protected void jbInit()
    {
        // NOTE: Do nothing. UI components are created after downloads data
        // is determined in onInit() method, where all other actualy UI
        // initializaion takes place.
        
    } // end of jbInit()


    /**
     * Initialize the UI.
     * Called from updateDisplay().
     */
    public void onInit()
    {
        // Create file tree panel [LIST]
        _onInitFileListPanel();

        // Create error panel [ERROR]
        _onInitErrorPanel();

        // Create load download catalog panel [CATALOG]
        _onInitLoadCatalogPanel();

        // Create main panel
        _mainCardLayout = new CardLayout();
        // CardLayout shows the first card added, so the catalog loading card is visible until
        // _updateMainPanel picks another.
        _mainPanel = new JPanel(_mainCardLayout);
        _mainPanel.add(_loadCatalogPanel, CARD_LOAD_CATALOG_PANEL);
        _mainPanel.add(_fileListPanel, CARD_LIST_PANEL);
        _mainPanel.add(_errorPanel, CARD_ERROR_PANEL);

        // Add main panel to the wizard panel
        setLayout(new BorderLayout());
        add(_mainPanel, BorderLayout.CENTER);
    } // end of onInit()


    // Create file tree panel [ListPanel]
    private void _onInitFileListPanel()
    {
        try {
            JComponent resultPanel = _data.getDownloadGuiHandler().getAutoSelectionResultPanel();
            JPanel center = new JPanel(new BorderLayout());
            Border border = resultPanel.getBorder();
            // Outer empty border gives 10 px above and 20 px below; the result panel's own border
            // is kept inside it.
            center.setBorder(new CompoundBorder(new EmptyBorder(10,0,20,0), border));
            center.add(resultPanel, BorderLayout.CENTER);

            JLabel descLabel = new JLabel();
            // _rscMgr is null until setResources is called; an exception here is caught and
            // logged, and _fileListPanel is then not assigned.
            descLabel.setText(_rscMgr.getString("WIZARD_HF_AUTOLIST_STEP_DESCRIPTION"));
            JPanel descPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            descPanel.add(descLabel);

            _aboutRepositoryLabel = new JLabel();
            JPanel aboutPanel = new JPanel(new BorderLayout());
            aboutPanel.setBorder(new EmptyBorder(0,0,5,0));
            aboutPanel.add(_aboutRepositoryLabel, BorderLayout.NORTH);
            
            _fileListPanel = new JPanel(new BorderLayout());
            _fileListPanel.setBorder(new EmptyBorder(10,0,0,0));
            _fileListPanel.add(descPanel, BorderLayout.NORTH);
            _fileListPanel.add(center, BorderLayout.CENTER);
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception occurred: " + ex, "AuotHotFixListStep._onInitFileListPanel()");
        }
    }


    // Create error panel [ErrorPanel]
    private void _onInitErrorPanel()
    {
        try {
            JLabel errLabel = new JLabel(_rscMgr.getString("WIZARD_HF_AUTOLIST_STEP_NO_SELECTIONS_MSG"));
            _errorPanel = new JPanel(new BorderLayout());
            _errorPanel.add(errLabel, BorderLayout.NORTH);
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception occurred: " + ex, "AuotHotFixListStep._onInitErrorPanel()");
        }
    }


    // Create load download catalog panel 
    private void _onInitLoadCatalogPanel()
    {
        try {
            _myCatalogPanel = new MyCatalogPanel();
            
            JPanel noCenter = new JPanel(new BorderLayout());
            noCenter.add(Box.createVerticalStrut(20), BorderLayout.CENTER);
            noCenter.add(_myCatalogPanel, BorderLayout.SOUTH);
            
            JPanel left = new JPanel(new BorderLayout());
            left.add(noCenter, BorderLayout.NORTH);
            
            _loadCatalogPanel = new JPanel(new BorderLayout());
            _loadCatalogPanel.add(left, BorderLayout.CENTER);
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception occurred: " + ex, "HotFixAutoListStep._onInitLoadCatalogPanel()");
        }
        
    } // end of _onInitLoadCatalogPanel()


    // Based on data model state, update main panel state
    private void _updateMainPanel()
    {
        DownloadGuiHandler handler = _data.getDownloadGuiHandler();
        DataManager dm = handler.getDataManager();
        // Either source counts as a loaded catalog: the panel's status or a catalog already held
        // by the data manager.
        if (_myCatalogPanel.getCatalogLoadedStatus() || dm.getCatalog() != null) {
            // Passing null recomputes the automatic hot fix selection; skipped when returning
            // after the review step was skipped.
            if (_refreshHotFixList) {
                handler.populateHotFixSelectionResultPanel(null);
            }
            // Empty selection: error card, Back on, Next off, Finish on as the way out, Cancel
            // off.
            if (handler.getSelectedDownloads().size() == 0) {
                // No hot fix is selected. Show error panel for now.
                _mainCardLayout.show(_mainPanel, CARD_ERROR_PANEL);
                _data.getWizardNavigator().setBackEnabled(true);
                _data.getWizardNavigator().setNextEnabled(false);
                _data.getWizardNavigator().setFinishEnabled(true);
                _data.getWizardNavigator().setCancelEnabled(false);
            } else {
                // Non-empty selection: list card and Next on; the Back, Finish and Cancel states
                // are left as they were.
                _mainCardLayout.show(_mainPanel, CARD_LIST_PANEL);
                _data.getWizardNavigator().setNextEnabled(true);
                _updateRepositoryLabel();
            }
        } else {
            // No catalog yet: loading card; navigation buttons are left as they are.
            _mainCardLayout.show(_mainPanel, CARD_LOAD_CATALOG_PANEL);
        }
        _mainPanel.revalidate();
        _mainPanel.repaint();
        
        // Update download handler
        handler.setCatalogPreloadedMode(true);
        // The handler is put in preloaded mode and refreshed on every call, whichever card is
        // shown.
        handler.updateDisplay();         
    }
    
    private void _updateRepositoryLabel()
    {
        String repository = SIWUtility.getRepositoryUserPref();
        String msg = _rscMgr.getString("WIZARD_HF_AUTOLIST_STEP_ABOUT_REPOSITORY");
        // The repository fills placeholder {0}. For a text "Files come from {0}." and repository
        // "C:\hotfix", the label reads "Files come from C:\hotfix.". A single quote in the
        // resource text escapes formatting.
        msg = MessageFormat.format(msg, repository);        
        _aboutRepositoryLabel.setText(msg);
    }


    /**
     * Sets reosuce manager for this object if necessary.
     * @param resourceManager
     */
    public void setResources(JNfxResourceManager resourceManager)
    {
        _rscMgr = resourceManager;
    } // end of setResources()    


    // Inner Classes (Implements GetCatalogPanel callbacks)
    class MyCatalogPanel extends GetCatalogPanel
    {
        MyCatalogPanel() throws Exception
        {
            super();
        }

        public void onGetCatalogPreTask()
        {
            // Next and Back stay off while the catalog loads, so the user cannot leave mid-load.
            HotFixAutoListStep.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            HotFixAutoListStep.this._data.getWizardNavigator().setNextEnabled(false);
            HotFixAutoListStep.this._data.getWizardNavigator().setBackEnabled(false);
        }

        public void onGetCatalogFinished()
        {
            HotFixAutoListStep.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            // A failed load is only logged; the refresh below then shows the loading card again,
            // because no catalog is present.
            if (! _myCatalogPanel.getCatalogLoadedStatus()) {
                JNfxLog.ERROR("Cannot load catalog", "HotFixAutoListStep.onGetCatalogFinished()");
            }
            // The refresh sets the card and Next; Back is turned back on afterwards whether or not
            // the load worked.
            HotFixAutoListStep.this._updateMainPanel();

            // Re-enable navigation buttons
            HotFixAutoListStep.this._data.getWizardNavigator().setBackEnabled(true);
        }
    } 
} // end of HotFixAutoListStep
