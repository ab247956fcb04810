package com.emc.navisphere.sections.provision.unifiedprovisioning;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Dimension;
import java.text.MessageFormat;

/**
 * <p>
 * UPCreateLUNFSCommonHelper is a helper class used for routines that can easily be 
 * shared between the create LUN / file system panels and dialogs.
 * </p>
 * 
 */


public class UPCreateLUNFSCommonHelper
{
    
    private IFxCoreLogger _logger = null;
    private FxResourceBundle _bundle = null;
    private static String _helperBundle = "com.emc.navisphere.sections.provision.resources.CreateLUNFSCommonPanel";
    
    private IFxScopeService _scopeService = null;
    private IFxScope _systemScope = null;
    private JEV_SPSubsystem _blockSubsystem = null;
    
    /**
     * Constructor for passing in a scope.
     *
     */
    public UPCreateLUNFSCommonHelper(IFxScope scope)
    {
        _systemScope = scope;       
        _doConstructor();  
    }
    
    /**
     * Constructor for not passing the scope in.
     *
     */
    public UPCreateLUNFSCommonHelper()
    {
        _doConstructor();
    }
    
    /**
     * Common constructor function
     * 
     *
     */
    private void _doConstructor()
    {
        _logger = FxCoreLogManager.getCoreLogger("UPCreateLUNFSCommonHelper");
        _bundle = FxResourceBundle.getBundle(_helperBundle);
        
        // A scope passed to the constructor takes precedence; only when none was given is the
        // current scope taken from the ScopeService.
        if(_systemScope == null)
        {
            _scopeService = (IFxScopeService)FxServiceFactory.getService("ScopeService");
               
            if(_scopeService != null)
            {
                _systemScope = _scopeService.getCurrentScope();
            }
            
            else
            {
                _logger.error("UPCreateLUNFSCommonHelper", "constructor", "could not get scope service");
            }
        }
        
        // If no block scope is found, _blockSubsystem stays null and the pool queries below return
        // 0 or allow creation.
        NaviScope blockScope = ScopeUtility.getBlockScope(_systemScope);
        
        if(blockScope != null)
        {
            _blockSubsystem = JEV_SPSubsystemFactory.Create(blockScope.getBaseObject());
        }
    }
    
    /**
     * Can also use for dialogBanner, or anywhere else where the title has a "system" variable in it.
     * 
     * @param title - this is the title to use.
     * @return - Returns a new title for the dialog.
     */
    public String generateTitle(String title)
    {
        // The cast selects String.valueOf(Object), so a missing SCOPE_NAME becomes the text "null"
        // instead of throwing.
        String systemName = String.valueOf(_systemScope.getPropertyValue("SCOPE_NAME"));
        // The title is a MessageFormat pattern whose {0} takes the system name: "Create LUN - {0}"
        // on system "SPA1" gives "Create LUN - SPA1". Single quotes in the title act as
        // MessageFormat escapes.
        MessageFormat msgFormat = new MessageFormat(title);
        String newTitle = msgFormat.format(new Object[]{systemName});
        return newTitle;
    }
    
    /**
     * Sets the button mask of the dialog's button panel.
     * 
     * @param dialogView - This is the dialog.
     */
    public void setUpButtons(FxDialogView dialogView)
    {
        if (dialogView != null)
            dialogView.getButtonPanel().setButtonMask(15);
    }
    
    
    
    /**
     * @return Returns the _systemScope.
     */
    public IFxScope getScope()
    {
        return _systemScope;
    }
    
    
    
    public JEV_SPSubsystem getBlockSubsystem()
    {
        return _blockSubsystem;
    }
    
    
    
    public void setBlockSubsystem(JEV_SPSubsystem blockSubsystem)
    {
        _blockSubsystem = blockSubsystem;
    }
      
   
    
    /**
     * This is used for calculating the initial dimension of the dialog.
     * It allows space for the main panels preferred size plus the button
     * panel preferred size plus extra width of 20 and extra height of 210.
     * 
     * @param mainPanel - the main panel of the dialog
     * @param dialogView - the dialog itself
     * @return the initial dimension to use for the dialog creation
     */
    public Dimension calculatePreferredSize(FxPanel mainPanel, FxDialogView dialogView)
    {
        Dimension mainPanelPrefereredSize = mainPanel.getPreferredSize();
        Dimension buttonPanelPreferredSize = dialogView.getButtonPanel().getPreferredSize();
        // Example: a main panel of 400x300 and a button panel of 200x40 give 620x550.
        Dimension newDim = new Dimension(mainPanelPrefereredSize.width + buttonPanelPreferredSize.width + 20,
                mainPanelPrefereredSize.height + buttonPanelPreferredSize.height + 210);
        return newDim;
    }
    
    
    
    /**
     * This checks the current number of storage pools on the system.
     * 
     * @param refresh - whether we should check with the server again for the properties
     * @return the number of pools on the system, or 0 if it could not be determined
     */
    public long getNumPoolsOnSystem(boolean refresh)
    {
        // 0 means either no pools or a count that could not be read; callers cannot tell these
        // apart.
        long numtps = 0;        
        
        if(_blockSubsystem != null)
        {   
            JNaviProvision_ThinFeature feat = _blockSubsystem.getThinFeature();
            
            if(refresh)
            {
                String[] refreshProps = new String[]{"NumberOfThinPools"};
                feat.refreshProperties(refreshProps);
            }
            
            // refreshProperties is outside this try, so an exception from it reaches the caller;
            // canCreatePoolLUNs catches it.
            try
            {
                numtps = feat.NumberOfThinPools();
            }
            
            catch(Exception e)
            {
                _logger.exception(e);
            }
        }
        
        return numtps;
    }
    
    
    
    /**
     * This is the number of LUNs you can create on the system.
     * 
     * @param refresh - if we should check server or get values from cache
     * @return the number of pool LUNs that can be created, or 0 if it could not be determined
     */
    public long getNumPoolLUNsToCreate(boolean refresh)
    {       
        long numtpluns = 0L;
        
        if(_blockSubsystem !=  null)
        {  
        	// getThinFeature is inside the try here, unlike in getNumPoolsOnSystem.
        	try
        	{
        		numtpluns = _blockSubsystem.getThinFeature().getMaxNumPoolLUNsToCreate(refresh);        		
        	}
        	
        	catch(Exception e)
        	{
        		_logger.exception(e);
        	}
        }
   
        return numtpluns;
    }
    
    
    
    /**
     * This returns whether pool LUNs can be created, based on the number of
     * pool LUNs that can still be created and the number of pools on the system.
     * 
     * @param plaformErrMsg - inserted into the message when no pools exist
     * @param purposeErrMsg - inserted into the message when pool LUNs cannot be created
     * @param refresh - whether to refresh the properties from the server
     * @param messages - this gets the message back
     * @return true if pool LUNs can be created, otherwise false
     */
    public boolean canCreatePoolLUNs(String plaformErrMsg, String purposeErrMsg, boolean refresh, String[] messages)
    {
        boolean canCreate = false;
        // messages is an out-parameter: only slot 0 is ever written, and only when the array has
        // at least one element.
        boolean getMessage = messages != null && messages.length >= 1;
        
        if(_blockSubsystem == null)
        {        	
            _logger.info("Null block subsystem in UPCreateLUNFSCommonHelper.canCreatePoolLUNs");
            
            if(getMessage)
            	messages[0] = null;
           
            // Without a block subsystem, creation is allowed rather than blocked, and no message
            // is returned.
            return true;
        }
        
        try
        {
        	// Both counts are read before either is tested, so with refresh set both are fetched
        	// even when the first is already 0.
        	long numtpluns = getNumPoolLUNsToCreate(refresh);
            long numtps = getNumPoolsOnSystem(refresh);
            
            // The LUN limit is tested first, so when both counts are 0 the "max LUNs exist"
            // message is the one returned.
            if(numtpluns == 0)
            {
                if(getMessage)
                	messages[0] = _bundle.getFormattedString("UP_CREATE_MAX_LUNS_EXIST", new String[]{purposeErrMsg});
            }
            
            else if(numtps == 0)
            {
                if(getMessage)
                	messages[0] = _bundle.getFormattedString("UP_CREATE_NO_POOLS", new String[]{purposeErrMsg, plaformErrMsg});
            }
            
            else
            {
            	canCreate = true;
            }
        }
        
        catch(Exception e)
        {
        	_logger.exception(e);
        	
        	if(getMessage)
        		messages[0] = _bundle.getString("UNISPHERE_INTERNAL_ERROR");
            
        }
        
        // Clears slot 0 so that a value left there by the caller is not mistaken for an error when
        // creation is allowed.
        if(getMessage && canCreate)
        	messages[0] = null;
         
        return canCreate;
    }
}
