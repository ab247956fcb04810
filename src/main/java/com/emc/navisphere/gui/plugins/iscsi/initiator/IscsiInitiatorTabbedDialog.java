/*
 * Shows two tabs for one storage system, connections and shared array credentials, and passes the
 * dialog's lifecycle steps on to them. onInit builds both tabs and sets a wait cursor.
 * onRequestData creates the subsystem wrapper and the shared ZonesTree, then asks each tab for its
 * data. onReceivedData sets the title and restores the cursor. The tree exists only after
 * onRequestData has run, so getZonesTree returns null before then.
 */
package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;

public class IscsiInitiatorTabbedDialog extends com.emc.navisphere.gui.common.base.JNfxTabbedDialog
{
    /**
     * Preferred size in pixels, applied in onInit.
     */
    private static final int PREFERRED_DIALOG_WIDTH  = 800;
    private static final int PREFERRED_DIALOG_HEIGHT = 300;
        
    /**
     * Static, so one instance serves every dialog; it supplies the icon, tab labels, help topic
     * ids and title pattern.
     */
    private static final JNfxResourceManager _rscMgr = 
    	new JNfxResourceManager("IscsiInitiatorRsc");    // initiator string resources 
    
    private INaviObject         _storageSystem        = null;
    private JEV_Subsystem       _storageSystemWrapper = null;
    
    private ZonesTree _zt = null;

    
    // -----------------------
    // Child tabs and tab info
    // -----------------------
    
	private ZonesDialog _zonesTab        = null;
	private int         _zonesTabIndex   = 0;

	private ZoneGlobalAuthDialog _zoneGlobalAuthTab        = null;
	private int                  _zoneGlobalAuthTabIndex   = 1;
	
    public IscsiInitiatorTabbedDialog(INaviObject storageSystem)
    {
        _storageSystem = storageSystem;
    }
    

	public boolean onClose()
	{
        // Deregisters the shared tree's observers before the base class close runs.
        _zt.deregisterObservers();
        return super.onClose();
	}

	//--------------------------------
	//   Implementation of Dialog
	//--------------------------------

	public void onInit()
    {
    	setTitleIcon(_rscMgr.getIcon("JNFX_ICON_ZONE_16"));
        setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));    	
        setButtonLocation("South");
        // OK, Apply, Cancel and Help buttons
        showButtons(15);
        
        // Each tab is initialised before addTab. The addTab order below sets their positions:
        // connections at index 0, credentials after it. onHelp relies on that order.
        _zonesTab = new ZonesDialog(this);
        _zonesTab.onInit();
        
        _zoneGlobalAuthTab = new ZoneGlobalAuthDialog(this);
        _zoneGlobalAuthTab.onInit();
        
        addTab(_zonesTab,      _rscMgr.getString("CONNECTIONS_TAB_LABEL"));
        addTab(_zoneGlobalAuthTab, _rscMgr.getString("ARRAY_SHARED_CREDENTIALS_TAB_LABEL"));
        
        JNfxHelp help = JNfxHelp.getInstance();
        if (null != help)
        {
            help.registerComponent(_zonesTab, _rscMgr.getString("CONNECTIONS_TAB_HELP_TOPIC_ID"));
            help.registerComponent(_zoneGlobalAuthTab, _rscMgr.getString("CREDENTIALS_TAB_HELP_TOPIC_ID"));
        }
        
        // The wait cursor stays until onReceivedData sets the default cursor back.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

	public void onRequestData()
    {
        // Resolve the array name and store it for the life of the dialog.
        String[] propertyKeys = { "Name" };
        
        // Only the Name property is requested, because the title is the only place that reads it.
        _storageSystemWrapper = JEV_SubsystemFactory.Create(_storageSystem, propertyKeys);
        
        // Built before either tab requests data, and rebuilt on each call; getZonesTree hands this
        // instance out.
        _zt = new ZonesTree(_storageSystemWrapper);
       	
        _zonesTab.onRequestData();
        _zoneGlobalAuthTab.onRequestData();
    }
    
	public void onReceivedData()
    {
        setTitle(_getTitleString());
        _zonesTab.onReceivedData();
        _zoneGlobalAuthTab.onReceivedData();
        
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
    

    public boolean onApplyPreTask()
    {
    	// Apply and OK are delegated only to the credentials tab, and each boolean result comes
    	// back from that tab unchanged.
    	return _zoneGlobalAuthTab.onApplyPreTask();
    }
    
    public void onApplyTask()
    {
    	_zoneGlobalAuthTab.onApplyTask();
    }
    
    public boolean onApplyTaskFinished()
    {
    	return _zoneGlobalAuthTab.onApplyTaskFinished();
    }

    public boolean onOkPreTask()
    {
    	return _zoneGlobalAuthTab.onOkPreTask();
    }

    public void onOkTask()
    {
    	_zoneGlobalAuthTab.onOkTask();
    }
    
    public boolean onOkTaskFinished()
    {
    	return _zoneGlobalAuthTab.onOkTaskFinished();
    }

	public void onHelp()
    {
    	JNfxHelp help = JNfxHelp.getInstance();
        if (null != help)
        {
        	// A top tab of 0 means the connections tab, added first in onInit; any other selection
        	// shows the credentials help.
        	if( super.getTopTab(0) == 0 )
        	{
        		help.showHelpForComponent(_zonesTab);
        	}
        	else
        	{
        		help.showHelpForComponent(_zoneGlobalAuthTab);
        	}
        }
        else
            JNfxLog.ERROR("Error : No Help Manager", "IscsiInitiatorTabbedDialog.onHelp()");
    }    
    
    public JEV_Subsystem getStorageSystem()
    {
        return _storageSystemWrapper;
    }

    public ZonesTree getZonesTree()
    {
    	return _zt;
    }

    //----------------------------------------------------------------
    // private methods
    //----------------------------------------------------------------

    private void jbInit()
    {
        // Private and only forwards to onInit.
        onInit();
    } 
    
    private String _getTitleString()
    {
    	String name = "";
    	// If reading the name throws, name stays "", so the title pattern's {0} argument is
    	// formatted as an empty string.
    	try
        {
            name = _storageSystemWrapper.Name();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception occured in obtaining name for subsystem",
                          "IscsiInitiatorTabbedDialog._getTitleString()");
        }  
        String bundleString = _rscMgr.getString("TOP_LEVEL_DIALOG_TITLE");
        MessageFormat form = new MessageFormat(bundleString);
        return form.format(new Object[]{name});
    }

}
