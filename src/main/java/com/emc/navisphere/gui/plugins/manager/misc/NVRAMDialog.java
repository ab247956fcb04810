/*
 * Builds a tabbed properties dialog for one NVRAM card, with a single General tab, and keeps it
 * current while it is open. onInit builds the tab, sets the title and icon from the card's flags,
 * and registers a network observer on four of those flags; the page registers its own observer on
 * the card state. Each observer update reruns _updateControls, which also refreshes the page. OK
 * and Close deregister both observers.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.Dimension;
import java.text.MessageFormat;

import javax.swing.ImageIcon;

public class NVRAMDialog extends JNfxTabbedDialog implements INaviObserver {

    private JNfxResourceManager _rscMgr = null;
    /**
     * The card's flags drive the icon and title; the constructor refreshes its properties before
     * storing it.
     */
    private INaviObject _nvramObject = null;
    
	private NVRAMGeneralPage _generalPage = null;

	private CIMObserverProperty _nvramObserver = null;
	
	private IFxCoreLogger	_logger = null;
	
    /**
     * Constructor
     * @param nvramObject NVRAM card object
     */
    public NVRAMDialog(INaviObject nvramObject) throws Exception {
    	super();
    	_getLogger();
		_rscMgr = new JNfxResourceManager("NVRAM");
		nvramObject.refreshProperties(null);
		_nvramObject = nvramObject;
    }

	/**
	 * The logger is created on first call. The constructor calls this method so _logger is set
	 * before onInit or any handler logs.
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

    public void onInit() {
        try {
            // Failures are logged as errors; the dialog may then be only partly built.
            jbInit();
        } catch (Exception e) {
        	_logger.error("NVRAM Card Properties Dialog: Exception occurred in onInit(): " + e);
        }
    }


    /**
     * Order matters: the page must exist before _updateControls, which ends by refreshing it, and
     * before setObservers is called on it.
     */
    private void jbInit() throws Exception {			
		// Add 1st tab For General
		_generalPage = new NVRAMGeneralPage(_nvramObject);
		addTab(_generalPage, _rscMgr.getString("JNFX_STR_GENERAL"));
		
	    // Display buttons
	    showButtons(9);   
		
		// Update Controls
		_updateControls();
		
		// Register for property changes events
		registerObservers();
		_generalPage.setObservers();

		setPreferredSize(new Dimension(400, 200));
	}
    
	public void onTabSelected(int tabID)
	{
		String helpTopic = "";
		// Only the General tab has a help topic. Any other tab leaves the topic empty and logs an
		// error instead of setting F1 help.
		if (tabID == indexOfTab(_rscMgr.getString("JNFX_STR_GENERAL")))
		{
            helpTopic = _rscMgr.getString("JNFX_STR_HELP_GENERAL_TAB_NVRAM");
		}

        if (0 < helpTopic.length()) {
            setF1HelpLink(helpTopic);
        }
        else {
        	_logger.error("NVRAM Card Properties Dialog: Unable to launch Help Manager.");
        }		
	}

    public void onHelp() {
    	
	    NVRAMGeneralPage helpContext = null;

	    // If the top tab is not General, no help context is found, and the method logs and
	    // returns.
	    int tab = getTopTab(0);

	    if (tab == indexOfTab(_rscMgr.getString("JNFX_STR_GENERAL")))
	           helpContext = _generalPage;
       
	    if (helpContext == null) {
	    	
	    	_logger.error("NVRAM Card Properties Dialog: Unable to find context for help.");
	       return;
	    }

	    JNfxHelp hlpMgr = JNfxHelp.getInstance();
	    if (hlpMgr != null)
	       hlpMgr.showHelpForComponent(helpContext);
	    else
	    	_logger.error("NVRAM Card Properties Dialog: Unable to launch Help Manager.");
	     
    }
    
	/**
	 * Returns true after deregistering without calling the parent's onOk, while onClose returns
	 * the parent's result.
	 */
	@Override
	public boolean onOk() {
		_deregisterObservers();
		return true;
	}

	@Override
	public boolean onClose() {
		_deregisterObservers();
		return super.onClose();
	}
	
	// update Controls
	private void _updateControls()
	{
		// get Properties
		boolean isFaulted = false;
		boolean isEmpty = false;
		boolean isRemoved = false;
		// A failed read stops at that property. Flags read before it keep their values and the
		// rest stay false, so the icon falls back by the precedence below.
		boolean isTransitioning = false;
		
		// get properties
		try
		{
			// get value
			isFaulted = _nvramObject.getPropertyByName("IsFaulted").getValue().getAsBool();
			isEmpty = _nvramObject.getPropertyByName("IsEmpty").getValue().getAsBool();
			isRemoved = _nvramObject.getPropertyByName("IsRemoved").getValue().getAsBool();
			isTransitioning = _nvramObject.getPropertyByName("IsTransitioning").getValue().getAsBool();
		}
		catch(Exception e) {
			_logger.warning("Invalid _nvramObject properties", "NVRAMDialog", "updateControls()");
		}
		
		// get icon
		ImageIcon img = null;
	    // Icon variant precedence: faulted or removed gives 2, else empty gives 5, else
	    // transitioning gives 1, else 0. For example, a removed card that is also transitioning
	    // gets 2.
	    if(isFaulted || isRemoved)
	    	img = _rscMgr.getIcon("JNFX_ICON_NVRAMCARD_16", 2);
	    else if(isEmpty)
	    	img = _rscMgr.getIcon("JNFX_ICON_NVRAMCARD_16", 5);
	    else if(isTransitioning)
	    	img = _rscMgr.getIcon("JNFX_ICON_NVRAMCARD_16", 1);
	    else
	    	img = _rscMgr.getIcon("JNFX_ICON_NVRAMCARD_16", 0);

	    String ssName = null;
	    INaviValue valCabinets[] = null; 
	    
	    // The storage system name comes from the first cabinet and its first system; ssName stays
	    // null if either list is empty.
	    valCabinets = _nvramObject.associators("EV_HasCabinet", "", null); 
	    INaviObject[] cabinetObjs = CIMAPI.NaviValuesToNaviObjects(valCabinets);
	    
	    if (cabinetObjs.length > 0)
	    {
	    	INaviValue valStorageSystems[] = null;
	    	valStorageSystems = cabinetObjs[0].associators("EV_HasSubsystem", "", null);
	    	INaviObject[] ssObjs = CIMAPI.NaviValuesToNaviObjects(valStorageSystems);
	    		
	    	if(ssObjs.length > 0){
	    		ssName = ssObjs[0].getPropertyValueByName("Name");
	    	}
	    }
	    
	    String strTitleFormat = _rscMgr.getString("NVRAM_PROPERTIES_TITLE");
	    MessageFormat frmTitle = new MessageFormat(strTitleFormat);
	    // The title pattern takes the system name as {0} and the fixed substring as {1}.
	    String strTitle = frmTitle.format(new Object[] { ssName, _rscMgr.getString("NVRAM_PROPERTIES_TITLE_SUBSTRING")});
	    setTitle(strTitle);
	    setTitleIcon(img);

		_generalPage.updateControls();
	}	

	// register Observers
	public void registerObservers()
	{
		INaviProperty[] naviProps = new INaviProperty[4];
		naviProps[0] = _nvramObject.getPropertyByName("IsFaulted");
		naviProps[1] = _nvramObject.getPropertyByName("IsRemoved");
		naviProps[2] = _nvramObject.getPropertyByName("IsEmpty");
		naviProps[3] = _nvramObject.getPropertyByName("IsTransitioning");
		
		// The observer watches the same four flags that choose the icon, so a change to any of
		// them resets the title and icon through update.
		_nvramObserver = new CIMObserverProperty(1, naviProps, "", this);
		_nvramObject.registerNetworkObserver(_nvramObserver);		
	}
	
	
	 /**this is the update method which will receive property change updates when state of the NVRAM card changes
	 */
	public void update(INaviObject source, INaviObject inst, CIMObserverProperty p)
	{
		// This also refreshes the General page's table, since _updateControls ends with it.
		_updateControls();	
	}
	
	// De-register Observers
	private void _deregisterObservers()
	{
		// The page's observer is deregistered only if the page was built, which onInit may not
		// have reached.
		_nvramObject.deregisterNetworkObserver(_nvramObserver);
		if (_generalPage != null)
			_generalPage.deregisterObservers();
	}
	
}
