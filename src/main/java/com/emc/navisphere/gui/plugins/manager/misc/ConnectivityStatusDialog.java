/*
 * Shows a tabbed dialog of initiator connectivity for one subsystem, taken from `_naviObjects[0]`.
 * onInit builds the host and mirror tabs, adds `_sanCopyInitiatorTab` only when the version check
 * passes, and registers the dialog for "EV_Subsystem" removals. onRequestData looks up the feature
 * object and builds the host tab's model up front. onReceivedData sets the title, initializes the
 * host table and clears the wait cursor. onTabSelected swaps a status banner above the tabs and
 * fills the other tabs only on their first selection. A removal of the shown subsystem closes the
 * window, and onClose deregisters and cleans up the tabs on a background worker.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.manager.connectivityStatus.ConnectivityStatusHelper;
import com.emc.navisphere.gui.plugins.manager.connectivityStatus.HostInitiatorTab;
import com.emc.navisphere.gui.plugins.manager.connectivityStatus.MirrorViewInitiatorTab;
import com.emc.navisphere.gui.plugins.manager.connectivityStatus.SanCopyInitiatorTab;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ConnectivityStatusDialog extends JNfxTabbedDialog implements INaviTopLevelObjectListener {
    /**
     * The subsystem on display, set from the first selected object in onInit and used by every
     * data load, feature check and the title; it stays null when no first object was given.
     */
    private INaviObject _objectSubsystem;

    /**
     * Feature object found by name in onRequestData; null until that call, or if the lookup fails,
     * and returned by getVAFeture.
     */
    private INaviObject _objectVAFeat;

    private JNfxResourceManager _rscMgr;

    private JNfxResourceManager _frameworkRscMgr;

    private String _helpTopic;

    /**
     * Listener registry fetched in _registerObservers; it stays null until then, so
     * _deregisterObservers does nothing if registration never ran.
     */
    private TopLevelObjectManager _topMgr;

    /**
     * The tabs are created in onInit only when a first object exists, and `_sanCopyInitiatorTab`
     * also stays null unless the version check passes, which is why onClose and onEngineeringMode
     * test them for null.
     */
    private MirrorViewInitiatorTab _mirrorViewInitiatorTab;

    private HostInitiatorTab _hostInitiatorTab;

    private SanCopyInitiatorTab _sanCopyInitiatorTab;

    private IFxCoreLogger coreLog;
    
    /**
     * Answers the feature-installed and access-control questions that decide which banner icon and
     * message are shown.
     */
    private ConnectivityStatusHelper _connectivityHelper;
    
    private JNfxVersionManager _versionManager;

    /**
     * Only the logger and helper are set up here; the resource managers, version manager, tabs and
     * subsystem are filled in onInit.
     */
    public ConnectivityStatusDialog() {
        _helpTopic = null;
        _objectSubsystem = null;
        _objectVAFeat = null;
        FxCoreLogManager.getInstance();
        coreLog = FxCoreLogManager.getCoreLogger(getClass().getName());
        _connectivityHelper = new ConnectivityStatusHelper();
        _versionManager = null;
    }

    /**
     * Clears the change-event flag before the base handler runs and returns whatever that handler
     * returns.
     */
    public boolean onOk() {
        setChangeEventFlag(false);
        return super.onOk();
    }

    public void onCancel() {
        super.onCancel();
    }

    /**
     * Stops listening for subsystem removals first, so a removal notice can't call closeWindow on
     * a dialog that is already closing; tab cleanup then runs on a worker, and true is returned
     * without waiting for it.
     */
    public boolean onClose() {

        _deregisterObservers();

        FxCoreSwingWorker worker = new FxCoreSwingWorker("ConnectivityStatusDialog::onClose")
        {
            public Object doInBackground()
            {
                // Any tab may be null here: none are made without a first object, and the SAN copy
                // tab only exists past the version check.
                if (_mirrorViewInitiatorTab != null) 
                {
                	_mirrorViewInitiatorTab.cleanup();
                }
                
                if (_hostInitiatorTab != null)
                {
                	_hostInitiatorTab.cleanup();
                }
                
                if (_sanCopyInitiatorTab != null)
                {
                	_sanCopyInitiatorTab.cleanup();
                }
                return null;
            }

            public void done()
            {

            }
        };
        worker.execute();
        return true;
    }

    /**
     * Builds the tab set for the first selected object. When `_naviObjects[0]` is null no tabs are
     * built, but listeners are still registered and the wait cursor is still set.
     */
    public void onInit() {
        if (_naviObjects[0] != null) {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            _rscMgr = new JNfxResourceManager("ConnectivityStatusRsc");
            _frameworkRscMgr = new JNfxResourceManager("Framework");
            _versionManager = JNfxVersionManager.getInstance();

            setPreferredSize(new Dimension(840, 350));
            _objectSubsystem = _naviObjects[0];
            setTitleIcon(JNfxResourceManager.getInstance().getIcon(
                    "JNFX_ICON_STGROUP_16"));


            showButtons(11);

            // Tabs are added in the order host, mirror, then SAN copy; onTabSelected and onHelp
            // find tabs by title and not by position, so reordering these calls does not break
            // them.
            _mirrorViewInitiatorTab = new MirrorViewInitiatorTab(this);
            _hostInitiatorTab = new HostInitiatorTab(this);
            
            addTab(_hostInitiatorTab, _rscMgr.getString("HOST_TAB_TITLE"));
            addTab(_mirrorViewInitiatorTab, _rscMgr
                    .getString("MIRRORVIEW_TAB_TITLE"));
            //The SAN Copy tab is only added when the CIMOM is at least version 6.29.0
            if(_objectSubsystem != null && _versionManager.IsCimomAtLeastVersion(_objectSubsystem, "6.29.0"))
            {
                _sanCopyInitiatorTab = new SanCopyInitiatorTab(this);
                addTab(_sanCopyInitiatorTab, _rscMgr.getString("SAN_COPY_TAB_TITLE"));

            }
            
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }   
        // Registered after the tabs exist, so a subsystem-removal notice closes the dialog;
        // onClose removes this registration.
        _registerObservers();
        // The wait cursor stays on until onReceivedData finishes.
        setWaitCursor(true);
    }

    /**
     * Loads the data needed before display by looking up the feature object on the subsystem and
     * building the host tab's tree model; the other tabs load later in onTabSelected. An exception
     * is logged and not rethrown.
     */
    public void onRequestData() {
        try {
            SubsystemFeatureCacheManager featureCacheMgr = SubsystemFeatureCacheManager
                    .getInstance();
            _objectVAFeat = featureCacheMgr.getSubsystemFeatureByName(
                    _objectSubsystem, "EV_VirtualArrayFeature");
            
            _hostInitiatorTab.ConstructTreeTableModel(_objectSubsystem);

        } catch (Exception e) {
            coreLog.exception(e);
        }
    }
    
    /**
     * Builds the title from the subsystem's Name property and the localized title text, so a
     * subsystem named "A1" gives "A1 - " followed by that text. It then initializes the host table
     * from the model built in onRequestData.
     */
    public void onReceivedData()
    {
        try{
        StringBuffer title = new StringBuffer(_objectSubsystem.getPropertyByName(
                "Name").getValue()
                .getAsString());
        title.append(" - ");
        title.append(_rscMgr
                .getString("CONNECTIVITY_STATUS_STR_DIALOG_TITLE"));
        setTitle(title.toString());
        this._hostInitiatorTab.initializationTreeTable();
        } catch (Exception e)
        {
            System.out.print(e.getMessage());
            coreLog.exception(e);
        }
        
        // This sits outside the try, so the wait cursor set in onInit is cleared even when the
        // title or table step throws.
        setWaitCursor(false);
    }
    
    /**
     * Refreshes initiator buttons only on tabs that exist and are populated; the host tab is
     * refreshed unconditionally because onRequestData builds it up front.
     */
    public void onEngineeringMode()
    {
        if (this._mirrorViewInitiatorTab != null && this._mirrorViewInitiatorTab.isPopulated())
            this._mirrorViewInitiatorTab.setInitiatorButtons();
        if (this._sanCopyInitiatorTab != null && this._sanCopyInitiatorTab.isPopulated())
            this._sanCopyInitiatorTab.setInitiatorButtons();
        this._hostInitiatorTab.setInitiatorButtons();
    }
    
    /**
     * Each branch finds its tab by comparing the index with indexOfTab for the localized title. It
     * removes the old banner first, so at most one shows, then adds an attention or success icon
     * with the matching message, right-aligned by BorderLayout.EAST.
     */
    public void onTabSelected(int tabIndex)
    {
        if (tabIndex == indexOfTab(_rscMgr.getString("MIRRORVIEW_TAB_TITLE")))
        {
            removePanelAboveTabbedPane();
            if(!_connectivityHelper.getMirrorViewFeatureInfo(_objectSubsystem))
            {
                ImageIcon infoIcon = JNfxResourceManager.getInstance().getIcon(
                "JNFX_ICON_NEED_ATTENTION_16");
                JPanel panel = new JPanel();
                JLabel statusMsg = new JLabel(_rscMgr.getString("MIRRORVIEW_ENABLER_NOT_INSTALLED"), infoIcon, SwingConstants.CENTER);
                panel.setLayout(new BorderLayout());
                panel.add(statusMsg, BorderLayout.EAST);
                addPanelAboveTabbedPane(panel);
            }
            else
            {
                JPanel panel = new JPanel();
                ImageIcon infoIcon = JNfxResourceManager.getInstance().getIcon(
                "JNFX_ICON_SUCCESS_16");				
                JLabel statusMsg = new JLabel(_rscMgr.getString("MIRRORVIEW_ENABLER_INSTALLED"), infoIcon, SwingConstants.CENTER);
                panel.setLayout(new BorderLayout());
                panel.add(statusMsg, BorderLayout.EAST);
                addPanelAboveTabbedPane(panel);
            }
            
            // The mirror tab is filled only on its first selection, and here the model build and
            // table setup both run on the calling thread, unlike the SAN copy branch.
            if (!_mirrorViewInitiatorTab.isPopulated())
            {
                this._mirrorViewInitiatorTab.ConstructTreeTableModel(_objectSubsystem);
                this._mirrorViewInitiatorTab.initializationTreeTable();
             }

        }
        else if(tabIndex == indexOfTab(_rscMgr.getString("SAN_COPY_TAB_TITLE")))
        {
            removePanelAboveTabbedPane();
            if(!_connectivityHelper.getSanCopyFeatureInfo(_objectSubsystem))
            {
                ImageIcon infoIcon = JNfxResourceManager.getInstance().getIcon(
                "JNFX_ICON_NEED_ATTENTION_16");		
                JPanel panel = new JPanel();
                JLabel statusMsg = new JLabel(_rscMgr.getString("SAN_COPY_ENABLER_NOT_INSTALLED"), infoIcon, SwingConstants.CENTER);
                panel.setLayout(new BorderLayout());
                panel.add(statusMsg, BorderLayout.EAST);
                addPanelAboveTabbedPane(panel);
            }
            else
            {
            	JPanel panel = new JPanel();
            	ImageIcon infoIcon = JNfxResourceManager.getInstance().getIcon(
                "JNFX_ICON_SUCCESS_16");
                JLabel statusMsg = new JLabel(_rscMgr.getString("SAN_COPY_ENABLER_INSTALLED"), infoIcon, SwingConstants.CENTER);
                panel.setLayout(new BorderLayout());
                panel.add(statusMsg, BorderLayout.EAST);
                addPanelAboveTabbedPane(panel);
            }
            // The first selection builds the SAN copy model on a worker, and done() sets up the
            // table afterwards, so the table is initialized only once the build has finished; a
            // failed build is logged and not rethrown.
            if (!_sanCopyInitiatorTab.isPopulated())
            {
            	FxCoreSwingWorker worker = new FxCoreSwingWorker("ConnectivityStatusDialog::populate sancopy tab")
            	{
            		public Object doInBackground()
            		{
            			try
            			{
            				_sanCopyInitiatorTab.ConstructTreeTableModel(_objectSubsystem);
            			} catch (Exception e)
            			{
            				coreLog.exception(e);
            			}
            			return null;
            		}

            		public void done()
            		{
            			_sanCopyInitiatorTab.initializationTreeTable();
            		}
            	};
            	worker.execute();
            }
        }
        else if (tabIndex == indexOfTab(_rscMgr.getString("HOST_TAB_TITLE")))
        {
            // The host tab needs no lazy load because onRequestData already built it, so only the
            // access-control banner changes here.
            removePanelAboveTabbedPane();
            if(!_connectivityHelper.isAccessControlEnabled(_objectSubsystem))
            {
                ImageIcon infoIcon = JNfxResourceManager.getInstance().getIcon(
                "JNFX_ICON_NEED_ATTENTION_16");		
                JPanel panel = new JPanel();
                JLabel statusMsg = new JLabel(_rscMgr.getString("ACCESS_CONTROL_OFF"), infoIcon, SwingConstants.CENTER);
                panel.setLayout(new BorderLayout());
                panel.add(statusMsg, BorderLayout.EAST);
                addPanelAboveTabbedPane(panel);
            }
            else
            {
                JPanel panel = new JPanel();
                ImageIcon infoIcon = JNfxResourceManager.getInstance().getIcon(
                "JNFX_ICON_SUCCESS_16");				
                JLabel statusMsg = new JLabel(_rscMgr.getString("ACCESS_CONTROL_ON"), infoIcon, SwingConstants.CENTER);
                panel.setLayout(new BorderLayout());
                panel.add(statusMsg, BorderLayout.EAST);
                addPanelAboveTabbedPane(panel);
            }
        }
    }
    
    /**
     * Rebuilds the banner for the tab whose helper ID equals id, using the same checks and
     * messages as onTabSelected, but it never populates a tab. An id that matches no helper ID
     * leaves the current banner in place.
     */
    public void updateStatusPanel(int id)
    {
        if (ConnectivityStatusHelper._mirrorID == id)
        {
            removePanelAboveTabbedPane();
            if(!_connectivityHelper.getMirrorViewFeatureInfo(_objectSubsystem))
            {
                ImageIcon infoIcon = JNfxResourceManager.getInstance().getIcon(
                "JNFX_ICON_NEED_ATTENTION_16");		
                JPanel panel = new JPanel();
                JLabel statusMsg = new JLabel(_rscMgr.getString("MIRRORVIEW_ENABLER_NOT_INSTALLED"), infoIcon, SwingConstants.CENTER);
                panel.setLayout(new BorderLayout());
                panel.add(statusMsg, BorderLayout.EAST);
                addPanelAboveTabbedPane(panel);
            }
            else
            {
                JPanel panel = new JPanel();
                ImageIcon infoIcon = JNfxResourceManager.getInstance().getIcon(
                "JNFX_ICON_SUCCESS_16");
                JLabel statusMsg = new JLabel(_rscMgr.getString("MIRRORVIEW_ENABLER_INSTALLED"), infoIcon, SwingConstants.CENTER);
                panel.setLayout(new BorderLayout());
                panel.add(statusMsg, BorderLayout.EAST);
                addPanelAboveTabbedPane(panel);
            }
        }
        else if(ConnectivityStatusHelper._sanCopyID == id)
        {
            removePanelAboveTabbedPane();
            if(!_connectivityHelper.getSanCopyFeatureInfo(_objectSubsystem))
            {
                ImageIcon infoIcon = JNfxResourceManager.getInstance().getIcon(
                "JNFX_ICON_NEED_ATTENTION_16");		
                JPanel panel = new JPanel();
                JLabel statusMsg = new JLabel(_rscMgr.getString("SAN_COPY_ENABLER_NOT_INSTALLED"), infoIcon, SwingConstants.CENTER);
                panel.setLayout(new BorderLayout());
                panel.add(statusMsg, BorderLayout.EAST);
                addPanelAboveTabbedPane(panel);
            }
            else
            {
            	JPanel panel = new JPanel();
            	ImageIcon infoIcon = JNfxResourceManager.getInstance().getIcon(
                "JNFX_ICON_SUCCESS_16");
                JLabel statusMsg = new JLabel(_rscMgr.getString("SAN_COPY_ENABLER_INSTALLED"), infoIcon, SwingConstants.CENTER);
                panel.setLayout(new BorderLayout());
                panel.add(statusMsg, BorderLayout.EAST);
                addPanelAboveTabbedPane(panel);
            }

        }
        else if(ConnectivityStatusHelper._hostInitiatorID == id)
        {
            removePanelAboveTabbedPane();
            if(!_connectivityHelper.isAccessControlEnabled(_objectSubsystem))
            {
                ImageIcon infoIcon = JNfxResourceManager.getInstance().getIcon(
                "JNFX_ICON_NEED_ATTENTION_16");		
                JPanel panel = new JPanel();
                JLabel statusMsg = new JLabel(_rscMgr.getString("ACCESS_CONTROL_OFF"), infoIcon, SwingConstants.CENTER);
                panel.setLayout(new BorderLayout());
                panel.add(statusMsg, BorderLayout.EAST);
                panel.setVisible(true);
                panel.setFocusable(true);
                addPanelAboveTabbedPane(panel);
            }
            else
            {
                JPanel panel = new JPanel();
                ImageIcon infoIcon = JNfxResourceManager.getInstance().getIcon(
                "JNFX_ICON_SUCCESS_16");
                JLabel statusMsg = new JLabel(_rscMgr.getString("ACCESS_CONTROL_ON"), infoIcon, SwingConstants.CENTER);
                panel.setLayout(new BorderLayout());
                panel.add(statusMsg, BorderLayout.EAST);
                panel.setVisible(true);
                panel.setFocusable(true);
                addPanelAboveTabbedPane(panel);
            }
        }
    }
    

    /**
     * Picks the panel of the top tab by matching its index against each tab title and shows help
     * for that panel. If no title matches, or the matched tab was never created, it logs and
     * returns without showing help.
     */
    public void onHelp()
    {
        JPanel panel = null;
        int tabIndex = getTopTab(0);
        
        if (tabIndex == indexOfTab(_rscMgr.getString("HOST_TAB_TITLE")))
        {
            // host tab is selected
            panel = _hostInitiatorTab;
        } else if (tabIndex == indexOfTab(_rscMgr.getString("MIRRORVIEW_TAB_TITLE")))
        {
            // MirrorView tab is selected
            panel = _mirrorViewInitiatorTab;
        } else if (tabIndex == indexOfTab(_rscMgr.getString("SAN_COPY_TAB_TITLE")))
        {
            // San Copy tab is selected
            panel = _sanCopyInitiatorTab;
        }
        
        if (panel == null)
        {        
            coreLog.debug(" Unable to find context for help.");
            return;
        }
        // Show the help topic
        JNfxHelp helpManager = JNfxHelp.getInstance();
        if (helpManager != null)
        {
            helpManager.showHelpForComponent(panel);
        } else
        {
            coreLog.debug("Unable to launch Help Manager.");
        }    
    }

    private void jbInit() throws Exception {
        onInit();
    }

    /**
     * Keeps the manager in `_topMgr` so _deregisterObservers can remove this same listener; a null
     * manager leaves the dialog unregistered.
     */
    private void _registerObservers() {
        _topMgr = TopLevelObjectManager.getInstance();

        if (_topMgr != null)
            _topMgr.addTopLevelObjectListener("EV_Subsystem", this);
    }

    private void _deregisterObservers() {
        if (_topMgr != null)
            _topMgr.removeTopLevelObjectListener("EV_Subsystem", this);
    }

    // INaviTopLevelObjectListener
    public void notifyObjectAdded(INaviObject updated, String list_id, IFxDomainScope interestedScope) {
    }

    /**
     * Closes the dialog only when the removed object equals the subsystem on display; a null
     * object or any other removal is ignored.
     */
    public void notifyObjectRemoved(INaviObject updated, String list_id, IFxDomainScope interestedScope) {
        if (updated != null && updated.equals(_objectSubsystem))
            closeWindow();
    }

    /**
     * Returns the feature object from onRequestData, or null before that call or after a failed
     * lookup.
     */
    public INaviObject getVAFeture() {
        return _objectVAFeat;
    }

    public INaviObject getSubsystem() {
        return _objectSubsystem;
    }

}
