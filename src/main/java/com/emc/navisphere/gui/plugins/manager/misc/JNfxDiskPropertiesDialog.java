package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JEV_DiskDeviceFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;

import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Properties dialog for one disk. It observes the disk's state flags to refresh the title icons,
 * and it owns the tab pages whose observers it adds and removes.
 */
public class JNfxDiskPropertiesDialog extends JNfxTabbedDialog implements
        INaviObserver {

    protected JNfxResourceManager _rscMgr = null;
    JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    // Pointer to the disk that this dialog has been opened on
    private INaviObject _diskObject = null;

    // Pointer to the subsystem that this disk is attached to
    private INaviObject _subsystemObject = null;

    // Pointer to the lun (RaidGroup) that this disk is part of (may be null)
    private INaviObject _lunObject = null;

    // Pointer to the pool that this disk is part of (may be null)
    private JNaviProvision_ThinPool _wThinPool = null;

    // Logging variable
    private IFxCoreLogger _logger = null;

    // Disk Properties Widgets
    protected JNfxDiskPropertiesGeneralPage _generalPage = null;

    protected JNfxDiskPropertiesErrorsPage _errorsPage = null;

    protected JNfxDiskPropertiesStatisticsPage _statisticsPage = null;

    private JNfxResourceManager _psRscMgr;

    private boolean _isPSSupported;

    protected JNfxDiskPropertiesPowerSettingsPage _powerSettingsPage;

    /*******************************************************************************/
    /*
     * Internal attributes
     */
    /*******************************************************************************/

    private CIMObserverProperty _diskObserver = null;

    public static final ImageIcon DEFAULT_DISK_ICON = JNfxResourceManager.getInstance().getIcon("JNFX_ICON_DISK_16");

    public static final ImageIcon FAULTED_DISK_ICON = JNfxResourceManager.getInstance().getIcon("JNFX_ICON_DISK_16",
            2);

    public static final ImageIcon EMPTY_DISK_ICON = JNfxResourceManager.getInstance().getIcon("JNFX_ICON_DISK_16",
            5);

    public static final ImageIcon TRANSITIONING_DISK_ICON = JNfxResourceManager.getInstance().getIcon(
            "JNFX_ICON_DISK_16", 1);

    // Disk requested bypass
    public static final ImageIcon NEEDS_ATTENTION_DISK_ICON = JNfxResourceManager.getInstance().getIcon(
            "JNFX_ICON_DISK_16", 11);

    public static final ImageIcon DEFAULT_DISK_ICON32 = JNfxResourceManager.getInstance().getIcon(
            "JNFX_ICON_DISK_32");

    public static final ImageIcon FAULTED_DISK_ICON32 = JNfxResourceManager.getInstance().getIcon("JNFX_ICON_DISK_32",
            2);

    public static final ImageIcon EMPTY_DISK_ICON32 = JNfxResourceManager.getInstance().getIcon("JNFX_ICON_DISK_32",
            5);

    public static final ImageIcon TRANSITIONING_DISK_ICON32 = JNfxResourceManager.getInstance().getIcon(
            "JNFX_ICON_DISK_32", 1);

    // Disk requested bypass
    public static final ImageIcon NEEDS_ATTENTION_DISK_ICON32 = JNfxResourceManager.getInstance().getIcon(
            "JNFX_ICON_DISK_32", 11);

    /*******************************************************************************/
    /*
     * Constructors
     */
    /*******************************************************************************/

    public JNfxDiskPropertiesDialog(INaviObject diskObject) throws Exception {
        // Only stores the disk; its properties are fetched later in onRequestData.
        super();

        // Grab the core logger
        this._getLogger();

        // Save the disk object
        this._diskObject = diskObject;
    }

    // Only allow heavy weight intializations to occur when this object has
    // been properly combined with a valid diskObject
    protected JNfxDiskPropertiesDialog() {
        // _diskObject stays null with this constructor; onRequestData, _updateControls and
        // registerObservers all dereference it.
        super();

        // Grab the core logger
        this._getLogger();
    }

    /**
     * Creates the logger lazily, keyed by the runtime class name so that subclasses log under
     * their own name. Both constructors call this first because other methods read _logger
     * directly.
     */
    private IFxCoreLogger _getLogger() {
        if (this._logger == null) {
            this._logger = FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());
        }
        return this._logger;
    }

    /**
     * Failures while building the resource managers and buttons are logged at debug level and are
     * not rethrown.
     */
    public void onInit() {
        try {
            this.jbInit();
        } catch (Exception ex) {
            this._logger.debug("Exception occurred", "JNfxDiskPropertiesDialog", "onInit()");
        }
    }

    private void jbInit() throws Exception {
        // Initialize the resource manager
        this._rscMgr = new JNfxResourceManager("DiskProperties");
        this._psRscMgr = new JNfxResourceManager("PowerSavings");

        if ((null == this._rscMgr) || (null == this._psRscMgr)) {
            this._logger.error("Unable to create resource manager", "JNfxDiskPropertiesDialog", "jbInit()");
            this.dispose();
            return;
        }

        this.showButtons(9);

        this.setPreferredSize(new Dimension(400, 450));
    }

    /**
     * Refreshes the disk and resolves its related objects before any page is built. The subsystem,
     * LUN and pool may each come back null, and the pages receive them as they are.
     */
    public void onRequestData() {
        // // Refresh all the data
        this._diskObject.refreshProperties(null);

        // //////////////////////////////////////////////////////////////////
        // Get these object as needed
        //
        // If they don't exist, then they are ignored
        // //////////////////////////////////////////////////////////////////
        this._subsystemObject = DiskHelperClass.getSubsystem(this._diskObject);
        this._lunObject = DiskHelperClass.getLUN(this._diskObject);
        // Only the first pool returned is kept. When none is returned, _wThinPool is not assigned
        // and keeps its earlier value, which is null on the first call.
        JNaviProvision_ThinPool _wPools[] = JEV_DiskDeviceFactory.Create(_diskObject).
        						NaviProvision_ThinPoolHasDisks(new String[] {"niceName", "raidType"});
        if (_wPools != null && _wPools.length > 0) {
        	_wThinPool = _wPools[0];
        }
        // Register with the peer for changes in the properties that this
        // dialog tracks
        this.registerObservers();
    }

    /**
     * Runs after onRequestData has filled the subsystem, LUN and pool fields. The order matters:
     * tabs are added, then _updateControls fills every page once, and only then does each page
     * attach its observers and start polling.
     */
    public void onReceivedData() {
        // //////////////////////////////////////////////////////////////////
        // Initialize All Dialog Pages Here
        // //////////////////////////////////////////////////////////////////
        this._generalPage = new JNfxDiskPropertiesGeneralPage(this._diskObject, this._subsystemObject, this._lunObject,_wThinPool);
        // These title keys are also used by onTabSelected and onHelp to find the tab.
        this.addTab(this._generalPage, this._rscMgr.getString("JNFX_STR_GENERAL"));

        this._errorsPage = new JNfxDiskPropertiesErrorsPage(this._diskObject, this._subsystemObject, this._lunObject);
        this.addTab(this._errorsPage, this._rscMgr.getString("JNFX_STR_ERRORS"));

        this._statisticsPage = new JNfxDiskPropertiesStatisticsPage(this._diskObject, this._subsystemObject,
                this._lunObject);
        this.addTab(this._statisticsPage, this._rscMgr.getString("JNFX_STR_STATISTICS"));

        // Power settings tab only when the subsystem has the power saving feature
        if ((null != this._subsystemObject)
                && (null != SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(
                        this._subsystemObject, "EV_PowerSavingFeature"))) {
            // _isPSSupported guards every later use of _powerSettingsPage, which stays null when
            // the subsystem lacks the feature.
            this._isPSSupported = true;
            this._powerSettingsPage = new JNfxDiskPropertiesPowerSettingsPage(this._diskObject, this._subsystemObject,
                    this);
            this.addTab(this._powerSettingsPage, this._psRscMgr.getString("PS_STR_POWER_SETTINGS"));
        }

        // Update the controls on each tab
        this._updateControls();

        // Enable observers on each tab
        this._generalPage.setObservers();
        this._errorsPage.setObservers();
        this._statisticsPage.setObservers();

        if (this._isPSSupported) {
            this._powerSettingsPage.setObservers();
            this._powerSettingsPage.pollSubsystem(this._subsystemObject);
        }
        this._statisticsPage.pollSubsystem(this._subsystemObject);
    }

    /**
     * Tabs are matched by their localized titles, so these keys must stay the same as those passed
     * to addTab in onReceivedData.
     */
    public void onTabSelected(int tabIndex) {
        String helpParam = "";

        // Update the _engineering mode on each tab
        if (tabIndex == this.indexOfTab(this._rscMgr.getString("JNFX_STR_GENERAL"))) {
            this._generalPage.setEngineeringMode(this._engMode);

            // The help topic depends on whether the general page shows the disk under LUNs or
            // under a RAID group.
            if (this._generalPage.displayAsLuns()) // disk is part of a LUN
            {
                helpParam = this._rscMgr.getString("JNFX_STR_HELP_GENERAL_TAB");
            } else // disk is part of RAID Group
            {
                helpParam = this._rscMgr.getString("JNFX_STR_HELP_GENERAL_TAB_RAID");
            }
        } else if (tabIndex == this.indexOfTab(this._rscMgr.getString("JNFX_STR_ERRORS"))) {
            this._errorsPage.setEngineeringMode(this._engMode);

            helpParam = this._rscMgr.getString("JNFX_STR_HELP_ERRORS_TAB");
        } else if (tabIndex == this.indexOfTab(this._rscMgr.getString("JNFX_STR_STATISTICS"))) {
            this._statisticsPage.setEngineeringMode(this._engMode);
            helpParam = this._rscMgr.getString("JNFX_STR_HELP_STATISTICS_TAB");

            // Update the statistics view
            this._statisticsPage.updateDiskStats(null);
        }

        else if (tabIndex == this.indexOfTab(this._psRscMgr.getString("PS_STR_POWER_SETTINGS"))) {
            helpParam = this._psRscMgr.getString("PS_STR_DISK_PS_HELP");

            this._powerSettingsPage.updateDiskPowerSavingStatus(null);
        }

        // For Help button
        if (helpParam.length() > 0) {
            // helpParam stays empty when no tab matched or the resource string is empty; then only
            // an error is logged and the F1 link is left unchanged.
            this.setF1HelpLink(helpParam);
        } else {
            this._logger.error("Disk Properties Dialog: Unable to launch Help Manager.",
                    "JNfxDiskPropertiesDialog", "onTabSelected()");
        }
    }

    /**
     * Handle the user pressing the Help button
     *
     */
    public void onHelp() {
        JNfxHelp help = null;
        JPanel context = null;

        // The interpretation of context from tabbed dialog help is different
        // from normal dialog help.
        // In normal help, helpContextComponent is the param to showHelpForComponent
        // However, in tabbed dialogs, the topmost component is the param
        int helpTabIndex = this.getTopTab(0); // there is only one possible
        // depth for tabbed dialogs
        if (helpTabIndex == this.indexOfTab(this._rscMgr.getString("JNFX_STR_GENERAL"))) {
            // Help is shown for the page panel of the top tab rather than for the dialog itself.
            context = _generalPage;
        } else if (helpTabIndex == this.indexOfTab(this._rscMgr.getString("JNFX_STR_ERRORS"))) {
            context = _errorsPage;
        } else if (helpTabIndex == this.indexOfTab(this._rscMgr.getString("JNFX_STR_STATISTICS"))) {
            context = _statisticsPage;
        }

        else if (helpTabIndex == this.indexOfTab(this._psRscMgr.getString("PS_STR_POWER_SETTINGS"))) {
            context = _powerSettingsPage;
        }

        // When no tab matches, context stays null and no help is shown.
        if (context == null) {
            this._logger.error("Disk Properties Dialog: Unable to find context for help.",
                    "JNfxDiskPropertiesDialog", "onHelp()");
            return;
        }

        help = JNfxHelp.getInstance();
        if (help != null) {
            help.showHelpForComponent(context);
        } else {
            this._logger.error("Disk Properties Dialog: Unable to launch Help Manager.",
                    "JNfxDiskPropertiesDialog", "onHelp()");
        }
    }

    public void onOkTask() {
        this.setChangeEventFlag(false);

        // Remove any Observers that we have registered:
        this._deregisterObservers();
    }

    /**
     * User pressed the close (X) on the dialog
     */
    @Override
    public boolean onClose() {
        // Observers are removed before the base class closes the dialog; onOkTask removes them on
        // the OK path.
        this._deregisterObservers();
        return (super.onClose());
    }

    /**
     * Routine to update the disk icons, title and description on the dialog
     * and the controls on each tab.
     */
    private void _updateControls() {
        // Icon precedence is faulted or removed, then empty, then transitioning, then requested
        // bypass, then default. If reading a flag throws, the flags already read keep their values
        // and the rest stay false, so the icon falls back toward the default.
        boolean isFaulted = false;
        boolean isEmpty = false;
        boolean isRemoved = false;
        boolean isTransitioning = false;
        ImageIcon titleIcon;
        ImageIcon descriptionIcon;
        boolean isRequestedBypass = false;

        // Get provider properties
        try {
            isFaulted = this._diskObject.getPropertyByName("IsFaulted").getValue().getAsBool();
            isEmpty = this._diskObject.getPropertyByName("IsEmpty").getValue().getAsBool();
            isRemoved = this._diskObject.getPropertyByName("IsRemoved").getValue().getAsBool();
            isTransitioning = this._diskObject.getPropertyByName("IsTransitioning").getValue().getAsBool();
            // IsRequestedBypass is read only when the CIMOM is at least version 6.22.0; on older
            // ones it stays false and the needs-attention icons are never chosen.
            if (this._versionManager.IsCimomAtLeastVersion(this._diskObject, "6.22.0")) {
                isRequestedBypass = this._diskObject.getPropertyByName("IsRequestedBypass").getValue().getAsBool();
            }
        } catch (Exception ex) {
            this._logger.warning("Invalid _diskObject properties", "JNfxDiskPropertiesDialog",
                    "updateControls()");
        }

        // Get icons based on the properties
        if (isFaulted || isRemoved) {
            titleIcon = FAULTED_DISK_ICON;
            descriptionIcon = FAULTED_DISK_ICON32;
        } else if (isEmpty) {
            titleIcon = EMPTY_DISK_ICON;
            descriptionIcon = EMPTY_DISK_ICON32;
        } else if (isTransitioning) {
            titleIcon = TRANSITIONING_DISK_ICON;
            descriptionIcon = TRANSITIONING_DISK_ICON32;
        }
        // If disk has requested bypass, it needs attention
        else if (isRequestedBypass) {
            titleIcon = NEEDS_ATTENTION_DISK_ICON;
            descriptionIcon = NEEDS_ATTENTION_DISK_ICON32;
        } else {
            titleIcon = DEFAULT_DISK_ICON;
            descriptionIcon = DEFAULT_DISK_ICON32;
        }

        this.setTitle(DiskUtils.getLocalizedDiskName(this._diskObject));
        this.setTitleIcon(titleIcon);

        this.setDescriptionString(this._diskObject.getPropertyValueByName("Name"));
        this.setDescriptionIcon(descriptionIcon);

        // Update controls on each tab
        this._generalPage.updateControls();
        // Every page refreshes on each disk state event, not just the title and icons.
        this._errorsPage.updateControls();
        this._statisticsPage.updateControls();
        if (this._isPSSupported) {
            this._powerSettingsPage.updateControls();
        }
    }

    /**
     * Routine to register any events with the peer that are of interest to this
     * object PRE : None POST: Object has been registered with its peer to
     * receive events that it is interested in
     */
    public void registerObservers() {
        // The observed flags must be the same ones _updateControls reads, or icon changes would go
        // unnoticed. IsRequestedBypass is added under the same version check used there.
        INaviProperty[] props = null;

        // If supported set up observer lists
        if (this._versionManager.IsCimomAtLeastVersion(this._diskObject, "6.22.0")) {
            props = new INaviProperty[] { this._diskObject.getPropertyByName("IsFaulted"),
                    this._diskObject.getPropertyByName("IsRemoved"), this._diskObject.getPropertyByName("IsEmpty"),
                    this._diskObject.getPropertyByName("IsTransitioning"),
                    this._diskObject.getPropertyByName("IsRequestedBypass") };
        } else {
            props = new INaviProperty[] { this._diskObject.getPropertyByName("IsFaulted"),
                    this._diskObject.getPropertyByName("IsRemoved"), this._diskObject.getPropertyByName("IsEmpty"),
                    this._diskObject.getPropertyByName("IsTransitioning") };
        }

        this._diskObserver = new CIMObserverProperty(1, props, "", this);

        this._diskObject.registerNetworkObserver(this._diskObserver);
    }

    /**
     * Routine to handle an event from the object that this object has
     * registered with POST: Event has been handled.
     */
    public void update(INaviObject observed, INaviObject arg, CIMObserverProperty property) {
        // //////////////////////////////////////////////////////////////////
        // Update the Dialog
        // //////////////////////////////////////////////////////////////////
        this._updateControls();
    }

    /**
     * Routine to handle deregistering observers for the object this dialog is
     * interested in PRE : Dialog is in the process of closing POST: Observers
     * are no longer bound to the peer
     */
    private void _deregisterObservers() {
        // Remove Observers for Disk object
        this._diskObject.deregisterNetworkObserver(this._diskObserver);

        // Remove Observers in Tabs; the pages exist only once the data has arrived.
        if (this._generalPage != null) {
            this._generalPage.deregisterObservers();
        }
        if (this._errorsPage != null) {
            this._errorsPage.deregisterObservers();
        }
        if (this._statisticsPage != null) {
            this._statisticsPage.deregisterObservers();
        }
        // The power settings page exists only when _isPSSupported is set, so it is deregistered
        // under the same check.
        if (this._isPSSupported) {
            this._powerSettingsPage.deregisterObservers();
        }
    }

    /**
     * Handle the Engineering mode button
     */
    public void onEngineeringMode() {
        // Update the Engineering mode in each tab
        if (this._generalPage != null) {
            // The null checks let the mode button be pressed before the pages exist. The power
            // settings page is not updated here.
            this._generalPage.setEngineeringMode(this._engMode);
        }

        if (this._errorsPage != null) {
            this._errorsPage.setEngineeringMode(this._engMode);
        }

        if (this._statisticsPage != null) {
            this._statisticsPage.setEngineeringMode(this._engMode);
        }
    }

}
