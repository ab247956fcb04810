/*
 * Shows a tabbed properties dialog for one disk object, with General, Errors and Statistics tabs,
 * plus a Power Settings tab when the disk's subsystem reports the power-saving feature. The code
 * expects onInit, onRequestData and onReceivedData to run in that order. onInit creates the
 * resource managers used for tab titles. onRequestData refreshes the disk, looks up its subsystem,
 * LUN and first thin pool, and registers a network observer on its status flags. onReceivedData
 * builds the pages, draws the title and icons, and starts the page observers and polling. Each
 * observer callback redraws everything through _updateControls, and OK or close deregisters the
 * dialog's observer and the observers of each page that was created.
 */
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
import com.emc.navisphere.gui.wrappers.JEV_DiskDeviceFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;

import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Implements INaviObserver so that changes to the disk's status flags come back through update.
 */
public class JNfxDiskPropertiesDialog extends JNfxTabbedDialog implements INaviObserver 
{
    /**
     * Supplies the localized tab titles; onTabSelected and onHelp find a tab again by looking up
     * its index from these same strings.
     */
    protected JNfxResourceManager _rscMgr = null;

    // Members
    JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    /**
     * Set only by the public constructor; the protected one leaves it null, so it must be assigned
     * before onRequestData, which uses it without a check.
     */
    private INaviObject _diskObject = null;
    private INaviObject _subsystemObject = null;
    private INaviObject _lunObject = null;
    /**
     * First thin pool that contains the disk, or null when the lookup returns none; only the
     * General page receives it.
     */
    private JNaviProvision_ThinPool _wThinPool = null;

    /**
     * Filled by _getLogger from both constructors, so the other methods use the field directly.
     */
    private IFxCoreLogger _logger = null;

    protected JNfxDiskPropertiesGeneralPage _generalPage = null;
    protected JNfxDiskPropertiesErrorsPage _errorsPage = null;
    protected JNfxDiskPropertiesStatisticsPage _statisticsPage = null;

    private JNfxResourceManager _psRscMgr;
    /**
     * Stays false unless onReceivedData finds the power-saving feature; every use of
     * _powerSettingsPage is guarded by it, because that page is otherwise never created.
     */
    private boolean _isPSSupported;
    protected JNfxDiskPropertiesPowerSettingsPage _powerSettingsPage;
    
    /**
     * Created in registerObservers and removed in _deregisterObservers.
     */
    private CIMObserverProperty _diskObserver = null;

    public JNfxDiskPropertiesDialog(INaviObject diskObject) throws Exception
    {
        super();
        _getLogger();
        _diskObject = diskObject;
    }

    protected JNfxDiskPropertiesDialog()
    {
        super();
        _getLogger();
    }

    /**
     * Names the logger after the runtime class, so a subclass logs under its own name.
     */
    private IFxCoreLogger _getLogger()
    {
        if (_logger == null)
        {
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        }
        return _logger;
    }
    
    /**
     * Exceptions from jbInit are logged at debug level and swallowed, so the dialog carries on
     * with whatever fields were set before the failure.
     */
    public void onInit()
    {
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            _logger.debug("Exception occurred", "JNfxDiskPropertiesDialog", "onInit()");
        }
    }

    /**
     * Both resource managers must exist before onReceivedData, which reads tab titles from them.
     */
    private void jbInit() throws Exception
    {
        _rscMgr = new JNfxResourceManager("DiskProperties");
        _psRscMgr = new JNfxResourceManager("PowerSavings");
        
        if (null == _rscMgr || null == _psRscMgr)
        {
            _logger.error("Unable to create resource manager", "JNfxDiskPropertiesDialog", "jbInit()");
            dispose();
            return;
        }

        this.showButtons(9);
        // Change dimensions of dialog
        Dimension d = new Dimension(400, 450);
        // The dialog's preferred size is 400 by 450 pixels.
        this.setPreferredSize(d);
    }

    public void onRequestData()
    {
        // Refreshes the disk before the subsystem, LUN and thin pool are derived from it and
        // before its properties are read for observing.
        _diskObject.refreshProperties(null);
        
        _subsystemObject = DiskHelperClass.getSubsystem(_diskObject);
        _lunObject = DiskHelperClass.getLUN(_diskObject);
        
          // Only the niceName and raidType properties are requested; if several pools are
          // returned, only the first is kept.
          JNaviProvision_ThinPool[] prv = JEV_DiskDeviceFactory.Create(_diskObject).NaviProvision_ThinPoolHasDisks(
        		                                             new String[] { "niceName", "raidType" });
        
          if( prv != null && prv.length > 0 )
          {
        	  	_wThinPool = prv[ 0 ];
          }
          // Watches the same flags that _updateControls reads.
          registerObservers();

    }

    /**
     * Tabs are added in a fixed order: General, Errors, Statistics, then Power Settings.
     */
    public void onReceivedData()
    {
        _generalPage = new JNfxDiskPropertiesGeneralPage(_diskObject, _subsystemObject, _lunObject, _wThinPool);
        addTab(_generalPage, _rscMgr.getString("JNFX_STR_GENERAL"));

        _errorsPage = new JNfxDiskPropertiesErrorsPage(_diskObject, _subsystemObject, _lunObject);
        addTab(_errorsPage, _rscMgr.getString("JNFX_STR_ERRORS"));

        _statisticsPage = new JNfxDiskPropertiesStatisticsPage(_diskObject, _subsystemObject, _lunObject);
        addTab(_statisticsPage, _rscMgr.getString("JNFX_STR_STATISTICS"));

        // When _subsystemObject is null the short-circuit skips the feature lookup, and the power
        // tab is left out.
        if (_subsystemObject != null && 
                        SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(
                                        _subsystemObject, "EV_PowerSavingFeature") != null)
        {
            _isPSSupported = true;
            _powerSettingsPage = new JNfxDiskPropertiesPowerSettingsPage(_diskObject, _subsystemObject, this);
            this.addTab(_powerSettingsPage, _psRscMgr.getString("PS_STR_POWER_SETTINGS"));
        }

        // Runs only after every page exists, because it calls updateControls on each of them.
        _updateControls();

        _generalPage.setObservers();
        _errorsPage.setObservers();
        _statisticsPage.setObservers();
        
        if(_isPSSupported)
        {
            _powerSettingsPage.setObservers();
            _powerSettingsPage.pollSubsystem(_subsystemObject);
        }
        
        // Statistics polling always starts; power polling starts only when the feature is
        // supported.
        _statisticsPage.pollSubsystem(_subsystemObject);
    }

    /**
     * Works out which page was selected by comparing tabIndex with the index of each localized
     * title, in order; the first match wins. A selected page gets the current engineering mode,
     * its help link and, for Statistics and Power Settings, a data refresh.
     */
    public void onTabSelected(int tabIndex)
    {
        String helpUrlString = "";

        if (tabIndex == this.indexOfTab(_rscMgr.getString("JNFX_STR_GENERAL")))
        {
            _generalPage.setEngineeringMode(_engMode);   // make sure engineering mode is accurate
            
            // The General tab has two help topics, chosen by whether the page shows the disk as
            // LUNs.
            if(_generalPage.displayAsLuns())
            {
                helpUrlString = _rscMgr.getString("JNFX_STR_HELP_GENERAL_TAB");
            }
            else
            {
                helpUrlString = _rscMgr.getString("JNFX_STR_HELP_GENERAL_TAB_RAID");
            }
        }
        else if (tabIndex == this.indexOfTab(_rscMgr.getString("JNFX_STR_ERRORS")))
        {
            _errorsPage.setEngineeringMode(_engMode);   // make sure engineering mode is accurate
            helpUrlString = _rscMgr.getString("JNFX_STR_HELP_ERRORS_TAB");
        }
        else if (tabIndex == this.indexOfTab(_rscMgr.getString("JNFX_STR_STATISTICS")))
        {
            _statisticsPage.setEngineeringMode(_engMode);   // make sure engineering mode is accurate
            helpUrlString = _rscMgr.getString("JNFX_STR_HELP_STATISTICS_TAB");
            // Refreshes the statistics every time the tab is shown.
            _statisticsPage.updateDiskStats(null);
        }
        else if(tabIndex == this.indexOfTab(_psRscMgr.getString("PS_STR_POWER_SETTINGS")))
        {
            helpUrlString = _psRscMgr.getString("PS_STR_DISK_PS_HELP");
            _powerSettingsPage.updateDiskPowerSavingStatus(null);
        }

        // When no branch matched, helpUrlString is still empty, so an error is logged and the F1
        // link keeps its previous value.
        if (helpUrlString.length() > 0)
        {
            this.setF1HelpLink(helpUrlString);
        }
        else
        {
            _logger.error("Disk Properties Dialog: Unable to launch Help Manager.", "JNfxDiskPropertiesDialog",
                    "onTabSelected()");
        }
    }

    /**
     * Maps the top tab to its page the same way onTabSelected does, then asks the help system to
     * show help for that panel.
     */
    public void onHelp()
    {
        JPanel helpPanel = null;

        //Get top node of all properties dialogs
        int tabIndex = this.getTopTab(0);

        if (tabIndex == this.indexOfTab(_rscMgr.getString("JNFX_STR_GENERAL")))
        {
            helpPanel = _generalPage;
        }
        else if (tabIndex == this.indexOfTab(_rscMgr.getString("JNFX_STR_ERRORS")))
        {
            helpPanel = _errorsPage;
        }
        else if (tabIndex == this.indexOfTab(_rscMgr.getString("JNFX_STR_STATISTICS")))
        {
            helpPanel = _statisticsPage;
        }
        else if (tabIndex == this.indexOfTab(_psRscMgr.getString("PS_STR_POWER_SETTINGS")))
        {
            helpPanel = _powerSettingsPage;
        }

        // No tab matched, so there is no panel to give help for.
        if (helpPanel == null)
        {
            _logger.error("Disk Properties Dialog: Unable to find context for help.", "JNfxDiskPropertiesDialog",
                    "onHelp()");
            return;
        }

        JNfxHelp help = JNfxHelp.getInstance();

        if (help != null)
        {
            help.showHelpForComponent(helpPanel);
        }
        else
        {
            _logger.error("Disk Properties Dialog: Unable to launch Help Manager.", "JNfxDiskPropertiesDialog",
                    "onHelp()");
        }
    }

    /**
     * Clears the change-event flag before removing the observers.
     */
    public void onOkTask()
    {
        setChangeEventFlag(false);
        _deregisterObservers();
    }

    /**
     * Removes the observers before the base class closes the dialog.
     */
    @Override
    public boolean onClose()
    {
        _deregisterObservers();
        return super.onClose();
    }


    // Members

    public static final ImageIcon DEFAULT_DISK_ICON = JNfxResourceManager.getInstance().getIcon("JNFX_ICON_DISK_16");
    /**
     * Each disk state has a 16-pixel icon for the title and a 32-pixel icon for the description,
     * taken from the same base resource with a variant argument; all of them load when the class
     * is initialized.
     */
    public static final ImageIcon FAULTED_DISK_ICON = JNfxResourceManager.getInstance().getIcon("JNFX_ICON_DISK_16", 2);
    public static final ImageIcon EMPTY_DISK_ICON = JNfxResourceManager.getInstance().getIcon("JNFX_ICON_DISK_16", 5);
    public static final ImageIcon TRANSITIONING_DISK_ICON = JNfxResourceManager.getInstance().getIcon("JNFX_ICON_DISK_16", 1);
    public static final ImageIcon NEEDS_ATTENTION_DISK_ICON = JNfxResourceManager.getInstance().getIcon("JNFX_ICON_DISK_16", 11);

    public static final ImageIcon DEFAULT_DISK_ICON32 = JNfxResourceManager.getInstance().getIcon("JNFX_ICON_DISK_32");
    public static final ImageIcon FAULTED_DISK_ICON32 = JNfxResourceManager.getInstance().getIcon("JNFX_ICON_DISK_32", 2);
    public static final ImageIcon EMPTY_DISK_ICON32 = JNfxResourceManager.getInstance().getIcon("JNFX_ICON_DISK_32", 5);
    public static final ImageIcon TRANSITIONING_DISK_ICON32 = JNfxResourceManager.getInstance().getIcon("JNFX_ICON_DISK_32", 1);
    public static final ImageIcon NEEDS_ATTENTION_DISK_ICON32 = JNfxResourceManager.getInstance().getIcon("JNFX_ICON_DISK_32", 11);

    /**
     * Picks the icon by precedence: faulted or removed first, then empty, transitioning, requested
     * bypass, and default. For example, a disk that is both empty and transitioning gets the empty
     * icon. If reading a property throws, any flags not yet read stay false, and the icon falls
     * back toward the default.
     */
    private void _updateControls()
    {
        ImageIcon icon = null;
        ImageIcon description_icon = null;
        boolean isFaulted = false;
        boolean isEmpty = false;
        boolean isRemoved = false;
        boolean isTransitioning = false;
        boolean isRequestedBypass = false;
        
        try
        {
            isFaulted = _diskObject.getPropertyByName("IsFaulted").getValue().getAsBool();
            isEmpty = _diskObject.getPropertyByName("IsEmpty").getValue().getAsBool();
            isRemoved = _diskObject.getPropertyByName("IsRemoved").getValue().getAsBool();
            isTransitioning = _diskObject.getPropertyByName("IsTransitioning").getValue().getAsBool();
            
            // IsRequestedBypass is read only from a CIMOM at version 6.22.0 or later; otherwise it
            // stays false.
            if(_versionManager.IsCimomAtLeastVersion(_diskObject, "6.22.0"))
                isRequestedBypass = _diskObject.getPropertyByName("IsRequestedBypass").getValue().getAsBool();            
        }
        catch (Exception ex)
        {
            _logger.warning("Invalid _diskObject properties", "JNfxDiskPropertiesDialog", "updateControls()");
        }

        if (isFaulted || isRemoved)
        {
            icon = FAULTED_DISK_ICON;
            description_icon = FAULTED_DISK_ICON32;
        }
        else
        {
            if (isEmpty)
            {
                icon = EMPTY_DISK_ICON;
                description_icon = EMPTY_DISK_ICON32;
            }
            else if (isTransitioning)
            {
                icon = TRANSITIONING_DISK_ICON;
                description_icon = TRANSITIONING_DISK_ICON32;
            }
            else if (isRequestedBypass)
            {
                icon = NEEDS_ATTENTION_DISK_ICON;
                description_icon = NEEDS_ATTENTION_DISK_ICON32;
            }
            else
            {
                icon = DEFAULT_DISK_ICON;
                description_icon = DEFAULT_DISK_ICON32;
            }
        }
        // The disk's Name property is used for both the title and the description.
        this.setTitle(_diskObject.getPropertyValueByName("Name"));
        this.setTitleIcon(icon);
        this.setDescriptionString(_diskObject.getPropertyValueByName("Name"));
        this.setDescriptionIcon(description_icon);

        // Needs all pages to have been created; the power page is refreshed only when it exists.
        _generalPage.updateControls();
        _errorsPage.updateControls();
        _statisticsPage.updateControls();
        
        if(_isPSSupported)
            _powerSettingsPage.updateControls();
    }
    
    /**
     * Uses the same version check as _updateControls, so the watched set matches the flags that
     * are read. The array has 5 slots when IsRequestedBypass is available and 4 otherwise, and
     * slots 0 to 3 always hold the same four flags.
     */
    public void registerObservers()
    {
        INaviProperty[] properties = null;
        boolean hasRequestedBypass = _versionManager.IsCimomAtLeastVersion(_diskObject, "6.22.0");
        
        if(hasRequestedBypass)
            properties = new INaviProperty[5];
        else
            properties = new INaviProperty[4];
            

        properties[0] = _diskObject.getPropertyByName("IsFaulted");
        properties[1] = _diskObject.getPropertyByName("IsRemoved");
        properties[2] = _diskObject.getPropertyByName("IsEmpty");
        properties[3] = _diskObject.getPropertyByName("IsTransitioning");
        
        if(hasRequestedBypass)
            properties[4] = _diskObject.getPropertyByName("IsRequestedBypass");        

        // A single observer covers all the listed properties and calls back into this dialog's
        // update.
        _diskObserver = new CIMObserverProperty(1, properties, "", this);
        _diskObject.registerNetworkObserver(_diskObserver);
    }
    
    /**
     * Ignores its arguments; any change to a watched flag redraws the title, the icons and every
     * page.
     */
    public void update (INaviObject observableObject,
                        INaviObject changedNaviObject,
                        CIMObserverProperty chgEvent)
    {
        _updateControls();  // for now just re-draw all - don't check specific events
    }
    
    /**
     * Each page is deregistered only if it was created.
     */
    private void _deregisterObservers()
    {
        // The disk observer is removed without a check.
        _diskObject.deregisterNetworkObserver(_diskObserver);
        if(_generalPage != null)
            _generalPage.deregisterObservers();
        if(_errorsPage != null)
            _errorsPage.deregisterObservers();
        if(_statisticsPage != null)
            _statisticsPage.deregisterObservers();
        
        // _isPSSupported is set only alongside creating _powerSettingsPage, so the page is
        // non-null here.
        if(_isPSSupported)
            _powerSettingsPage.deregisterObservers();
    }

    /**
     * Passes the current engineering mode to the General, Errors and Statistics pages; the null
     * checks let it run before those pages exist, and the power page is not included.
     */
    public void onEngineeringMode()
    {
        if (_generalPage != null)
        {
            _generalPage.setEngineeringMode(_engMode);
        }

        if (_errorsPage != null)
        {
            _errorsPage.setEngineeringMode(_engMode);
        }

        if (_statisticsPage != null)
        {
            _statisticsPage.setEngineeringMode(_engMode);
        }
    }
}
