package com.emc.navisphere.gui.jnfx.explorer;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.http.JNfxNetworkBuilder;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.core.tree.IFilter;
import com.emc.navisphere.gui.jnfx.framework.JNfxDomNode;
import com.emc.navisphere.gui.jnfx.framework.JNfxPluginManager;
import com.emc.navisphere.gui.jnfx.framework.builders.JNfxUIBuilder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

import org.w3c.dom.Node;

/**
 * This class represents the class for each tab on the explorer panel or sub-panel.
 */

public class JNfxExplorerTab extends JPanel implements Comparable<JNfxExplorerTab> {
    private String       _directory = null;
    private String       _tabTitle = null;
    private int          _nModelExpandLevel  = 1;
    private int          _nVisualExpandLevel = 1;

    private int      _nSortWeight = 0;
    private boolean  _tabAllowed = true;
    private String   _tabInitClass = null;
    private boolean  _disableFilterPanelOnSelection = false;
    private boolean  _initialized = false;
    private JNfxExplorerFilterPanel _filterPanel = null;
    private JNfxResourceManager _rscMgr = null;
    private boolean _isWaitPanelOn = false;
    private boolean _isReady = true;
    private final int DEFAULT_DIVIDER_LOCATION = 250;
    private final int DEFAULT_DIVIDER_SIZE = 8;
    /**
     * Milliseconds per second. It converts _timeout into the timer period.
     */
    private final int TIMEOUT_SECOND = 1000;
    private boolean _resultPaneVisible = false;
    private JNfxExplorerPanel   _explorerPanel = null;
    private JNfxXMLResultsPane _xmlResultsPanel = null;
    private JNfxThreadPoolDebugPanel _threadPoolPanel = null;
    private JSplitPane _splitPane = new JSplitPane();
    private JPanel _waitPanel = null;
    private FxCoreSwingWorker _swingWorker = null;
    private Timer _swingWorkerTimer = null;
    /**
     * The default is 600 seconds. The constructor replaces it with the network UI timeout.
     */
    private int _timeout = 600; // seconds

    public JNfxExplorerTab(String directory, JNfxExplorerFilterPanel filterPanel) {
        //Set a reference to the JNfxResourceManager singleton
        _rscMgr = JNfxResourceManager.getInstance();
        _directory = directory;
        //create a reference to the _filterPanel
        _filterPanel = filterPanel;
        // Any failure is logged and construction goes on. Members not yet created stay null.
        try {
            // Runs first because it sets _tabTitle, the expansion levels, the sort weight and the
            // tab init class from the tab configuration.
            _readTabConfigXmlFile();
        	_explorerPanel = new JNfxExplorerPanel(_directory);
            _xmlResultsPanel = new JNfxXMLResultsPane();
            _threadPoolPanel = new JNfxThreadPoolDebugPanel();
            // Needs the explorer, results and thread pool panels already created. The split pane
            // is not added to the tab here.
            _createSplitter();
            //Get SUI timeout value
            JNfxNetworkBuilder network = JNfxNetworkBuilder.getInstance();
            _timeout = network.getUITimeout();
        } catch (Exception ex) {
			FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "Exception creating explorer panel", ex);
		}

        // The result pane starts hidden.
        if (_explorerPanel != null && _threadPoolPanel != null) {
            showResultPane(false);
        }
    }

    //
    // Show or hide the result pane.
    //
    void showResultPane(boolean show) {

		// When shown, the results pane follows tree selection. When hidden, the listener is
		// removed and the divider shrinks to 0.
		if (show) {
			_splitPane.setDividerLocation(DEFAULT_DIVIDER_LOCATION);
			_splitPane.setDividerSize(DEFAULT_DIVIDER_SIZE);
			_splitPane.getRightComponent().setVisible(true);
			_explorerPanel.getTree().addTreeSelectionListener(_xmlResultsPanel);
            _threadPoolPanel.setActive(true);
        }
		else {
			_splitPane.getRightComponent().setVisible(false);
			_splitPane.setDividerSize(0);
			_explorerPanel.getTree().removeTreeSelectionListener(_xmlResultsPanel);
            _threadPoolPanel.setActive(false);
        }
        _resultPaneVisible = show;
    }

    public void onClose() {
    	if (null != _explorerPanel) {
            _explorerPanel.getTree().removeTreeSelectionListener(_xmlResultsPanel);
            _threadPoolPanel.setActive(false);
            _explorerPanel.onClose();
        }
    }

    /**
     * Called when a tab is selected.
     * The first selection calls the firstSelectInit method
     * to expand the tree in the loaded model.
     * @return      void
     */
    public void onTabSelected(){

        // Only the first selection loads data. Later selections just re-enable the filter panel.
        if(_initialized == false){
            firstSelectInit();
        }
        //for every new tab selection, the filter panel will be enabled
        else{
            enableFilterPanel();
        }
    }

    /**
     * Set the first node for each tab to be expanded
     * Called by the JnfxExplorerTab.onTabSelected()
     * @return      void
     */
    public void firstSelectInit(){

        // Nothing happens unless the wait panel is on. _initialized then stays false, and a later
        // selection tries again.
        if(isWaitPanelOn()){
            FxCoreSwingWorker sw = new FxCoreSwingWorker(){
				public Object doInBackground(){
                    //get the plug-in tab class for the first node expansion
                    runTabInitClass();
                    _initialized = true;
                    //start the timer when SUI thread starts
                    // to ensure we have a timeout on our SUI thread.
                    _swingWorkerTimer = new Timer();
                    // The timer fires at once and then every _timeout seconds. For example, 600
                    // gives a 600000 ms period. The first run only counts, so the timeout lands
                    // one full period after the start.
                    _swingWorkerTimer.schedule(new SwingWorkerTimeout(),0,_timeout*TIMEOUT_SECOND);

                    // Compares against the localized storage tab title, so only that tab starts
                    // the feature processor.
                    try {
                        //For storage tab gets launched here
                        if(_tabTitle.equals(_rscMgr.getString("EXP_TABPANEL_STORAGE"))) {
                            //Spawn thread to process Non-SUI Calls for Subsystem
                            SubsystemFeatureCacheManager.getInstance().startFeatureProcessor();
                        }

                        //if thread is still alive, cancel it.
                        _swingWorkerTimer.cancel();

                    } catch(Exception ex) {

                        // The stack frames are joined with no separator into the log message.
                        StringBuffer trace = new StringBuffer();
                        StackTraceElement[] elements = ex.getStackTrace();
                        for(int i=0;i < elements.length; i++) {
                            trace.append(elements[i].toString());
                        }

                        // With _isReady false, done() logs instead of showing the tree, and
                        // enableFilterPanel disables the filter panel.
                        _isReady = false;
                        _waitPanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                        String errorMsg = JNfxResourceManager.getInstance().getString("JNFX_UNABLE_TO_RETRIEVE_DATA");
                        _setLabelWaitPanel(_waitPanel, errorMsg);

                        //  Cancel the Swing Worker Thread properly.
                        if (_swingWorker != null) {
                            _swingWorker.cancel(true);
                        }

                        //if thread is still alive, cancel it.
                        _swingWorkerTimer.cancel();

                        //log our error
                        FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "Exception running runTreeBuilder()" + trace.toString(), ex);
                    }
                    return null;
                }
                // In the ready case, the wait panel is swapped for the split pane before the tree
                // is expanded.
                public void done() {
                    if (isReady()) {
                        setWaitPanelOn(false);
                        enableFilterPanel();
                        //expand the tree to the configured levels
                        _explorerPanel.expandTree(_nModelExpandLevel,_nVisualExpandLevel);

                    } else {
                        FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "Loading thread timeout...");
                    }
                }
            };
            // Stored so that stopWaitThread and the timeout task can cancel it.
            setSwingWorker(sw);
            sw.execute();
        }
    }

    public boolean isSingleModel(){
        return _explorerPanel.isSingleModel();
    }

    public void reloadModel(){
        _explorerPanel.reloadModel();
    }

    public void expandToDefaultLevel(){
        _explorerPanel.expandTree(_nModelExpandLevel,_nVisualExpandLevel);
    }

    public void filterActivated(IFilter[] thefilters){
        if(_explorerPanel != null){
            _explorerPanel.filterActivated(thefilters);
        }
    }

    public String getTabTitle() { return _tabTitle; }

    public void runTabInitClass() {
        //get the tab's class object which loads the first level of objects for the tree
        if (_tabInitClass != null) {
            JNfxPluginManager pManager = JNfxPluginManager.getInstance();
            if(pManager != null)
                pManager.InsertPluginClass(_tabInitClass);
        }
    }
    public boolean isReady() {
        return _isReady;
    }

    /**
     * Set a Reference to the FxCoreSwingWorker object.  Allows it to be cancelled from
     * another class properly.
     */
    public void setSwingWorker(FxCoreSwingWorker worker) {
        _swingWorker = worker;
    }

    /**
     * The filter panel is enabled only when the tab is not configured to disable it and loading
     * has not failed.
     */
    public void enableFilterPanel(){
        //disable the filter panel if the tab is configured to do so
        if(_disableFilterPanelOnSelection)
            _filterPanel.setEnabled(false);
        else
            _filterPanel.setEnabled(isReady());
    }

    /**
     * FUNCTION: setWaitPanelOn()
     * @param boolean on = true, this method turns on the wait panel for each tab
     * @return void
     */
    public void setWaitPanelOn(boolean on) {
        // The split pane is added to the tab only here, so the tree appears only once the wait
        // panel is turned off. Turning it on builds a fresh wait panel each time.
        _isWaitPanelOn = on;
        if (on == false) {
            // Hide the wait panel.
            _waitPanel.setVisible(false);
            // Remove the wait panel.
            remove(_waitPanel);
            // Add the split pane.
            add(_splitPane, BorderLayout.CENTER);
            validate();
        } else {
            // Reload the wait panel.
            _waitPanel = _getWaitPanel();
            // Add the wait panel to the tab.
            add(_waitPanel, BorderLayout.CENTER);
        }
                                                                                                          
    }

    public boolean isWaitPanelOn() {
        return _isWaitPanelOn;
    }

    //
    // Method creates a JPanel to show what is happening while waiting for
    // the panel to finish loading.
    //
    private JPanel _getWaitPanel() {

        JPanel wPanel = new JPanel();
        wPanel.setBackground(Color.white);
        wPanel.setBorder(BorderFactory.createEtchedBorder());

        String wMsg =  _rscMgr.getString("JNFX_RETRIEVING_DATA");
        _setLabelWaitPanel(wPanel, wMsg);
        wPanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        return wPanel;
    }

    //
    // Helper method for _getWaitPanel(), firstSelectInit() and the timeout task.
    //
    private void _setLabelWaitPanel(JPanel wPanel, String wMsg) {

        // Replaces any earlier label, so an error message takes the place of the loading text
        // instead of appearing beside it.
        if (wPanel.getComponentCount() != 0) {
            wPanel.removeAll();
        }

        JLabel wLabel = new JLabel(wMsg);

        wPanel.add(wLabel);
        wPanel.updateUI();
    }

    //
    // Creates a splitter to show explorer tree and result information.
    //
    private void _createSplitter() {
        // The tab holds one center component at a time: the wait panel or the split pane.
        setLayout(new java.awt.BorderLayout());

        _splitPane.setContinuousLayout(true);
        _splitPane.setOneTouchExpandable(true);

        // Add the explorer.
        _splitPane.add(_explorerPanel, "left");

        // Add the tabbed pane.
        JTabbedPane resultPane = new JTabbedPane();
        resultPane.add(_xmlResultsPanel, "XML");
        resultPane.add(_threadPoolPanel, "Thread Pools");
        _splitPane.add(resultPane, "right");
    }


    /**
     * Sorts by ascending _nSortWeight. A null tab compares as equal.
     */
    public int compareTo(JNfxExplorerTab theTab) {
      int result = 0;
      if (theTab != null) {
          if (_nSortWeight < theTab._nSortWeight) {
              result = -1;
          } else if (_nSortWeight == theTab._nSortWeight) {
              result = 0;
          } else {
              result = 1;
          }
      }
      return result;
    }

    public boolean isTabAllowed() {
      return _tabAllowed;
    }

    private void _readTabConfigXmlFile() throws Exception {

        JNfxUIBuilder builder = JNfxUIBuilder.getInstance();
        // The configuration is looked up under "/" plus the directory. Its first "node" element
        // defines the tab.
        Node parent = builder.getTabConfigXmlDoc("/" + _directory).getFirstChild();

        //  Get the first <node> that defines the model.
        Node root = JNfxDomNode.getFirstChildElementWithName(parent,
                "node");

        //  Get the title resource key.
        String tabResourceString = JNfxDomNode.getAttributeValue(root, "TITLE");

        _tabTitle = _rscMgr.getString(tabResourceString);

        //  Get the expansion attributes.
        if ( JNfxDomNode.getAttributeValue(root, "MODEL_EXPAND") != null)
            _nModelExpandLevel = Integer.parseInt( JNfxDomNode.getAttributeValue(root, "MODEL_EXPAND"));
        // A non-numeric value throws NumberFormatException. The constructor logs it, and the
        // explorer panel is then never built.
        if ( JNfxDomNode.getAttributeValue(root, "VISUAL_EXPAND") != null)
            _nVisualExpandLevel = Integer.parseInt( JNfxDomNode.getAttributeValue(root, "VISUAL_EXPAND"));

        //  Get the sort weight.
        if ( JNfxDomNode.getAttributeValue(root, "SORT_WEIGHT") != null)
            _nSortWeight = Integer.parseInt( JNfxDomNode.getAttributeValue(root, "SORT_WEIGHT"));
        
        //check if this tab has the matching roles
        String roleString = JNfxDomNode.getAttributeValue(root, "roles");
        RolesHelperUtil roles = new RolesHelperUtil(roleString);

        _tabAllowed = roles.rolesAllowed();

        _tabInitClass = JNfxDomNode.getAttributeValue(root, "tabInit");
        
        String disableFilter = null;
        disableFilter = JNfxDomNode.getAttributeValue(root,
                "disableFilterPanelOnSelection");

        //check if the disableFilterPanelOnSelection flag is set
        if (disableFilter != null) {
            // Matched without regard to case. Any other value leaves the flag false.
            if (disableFilter.compareToIgnoreCase("true") == 0)
                _disableFilterPanelOnSelection = true;
        }

        // If no title resolves, the directory name serves as the title.
        if (_tabTitle == null) _tabTitle = _directory;
    }

    //
    // Stops the wait thread.
    //
    public void stopWaitThread(boolean flag) {

        // A false flag does nothing.
        if (flag) {
            // Enable the filter panel.
            enableFilterPanel();
            // Close the wait panel so that the tab is ready to be used
            setWaitPanelOn(false);
            if (_swingWorker != null) {
                _swingWorker.cancel(true);
            }
            // The timer is created only in firstSelectInit's worker, so this must come after that
            // worker has started.
            _swingWorkerTimer.cancel();
            repaint();
        }
    }

    //
    // Controls whether the filter panel is disabled while some operation is
    // going on.
    //
    protected boolean disableFilterPanelOnSelection() {
        return _disableFilterPanelOnSelection;
    }
                                                                                                          
    //
    // Class to track the timeout for the SwingWorker Thread.
    //
    private class SwingWorkerTimeout extends TimerTask {

        int timeoutSec = 0;
                                                                                                          
        public void run() {
            // The run at time 0 only counts up. The next run, one period later, marks the load as
            // failed.
            if(timeoutSec < (1)){
                timeoutSec++;
            }else{
                _isReady = false;
                _waitPanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                _setLabelWaitPanel(_waitPanel, _rscMgr.getString("JNFX_UNABLE_TO_RETRIEVE_DATA"));
                if (_swingWorker != null) {
                    _swingWorker.cancel(true);
                }
            }
        }
    }
}
