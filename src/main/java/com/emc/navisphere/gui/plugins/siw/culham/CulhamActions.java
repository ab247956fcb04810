package com.emc.navisphere.gui.plugins.siw.culham;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxFrame;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.managerwizards.IWizardExclusionCheckService;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.plugins.siw.PlanningWizard.PlanningWizard;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SWInstallWizard;
import com.emc.navisphere.gui.plugins.siw.culham.installwizard.CulhamUpgradeWizard;
import com.emc.navisphere.gui.plugins.siw.culham.installwizard.CulhamUpgradeWizardData;
import com.emc.navisphere.gui.plugins.siw.culham.planningwizard.CulhamPlanningWizard;
import com.emc.navisphere.gui.plugins.siw.culham.planningwizard.CulhamPlanningWizardData;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import org.w3c.dom.Node;

/**
 * Action for Culham launch
 */
public class CulhamActions extends JNfxAction
{
    /**
     * The block wizard class names are used both to find an already open wizard and to ask the
     * exclusion service about conflicts, so they must match the names those wizards are opened
     * under.
     */
    private static final String BLOCK_UPGRADE_TOOL_WIZARD_CLASS_NAME =
        SWInstallWizard.class.getName();
    private static final String BLOCK_PREPARE_TOOL_WIZARD_CLASS_NAME =
        PlanningWizard.class.getName();
    /**
     * The file wizards are named by literal strings rather than class literals, so renaming those
     * classes will not be caught at compile time.
     */
    private static final String FILE_UPGRADE_TOOL_WIZARD_CLASS_NAME =
        "com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.UpgradeWizard";
    private static final String FILE_HEALTH_CHECK_TOOL_WIZARD_CLASS_NAME =
        "com.emc.celerra.gui.plugins.cut.celerraHealthCheckWizard.CelerraHealthCheckWizard";
    /**
     * Supplies the titles and messages for the "already running" dialogs shown by the checks
     * below.
     */
    private JNfxResourceManager _rscMgr =
        new JNfxResourceManager("CulhamUpgradeWizard");

    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);

    public CulhamActions(Node at)
        throws Exception
    {
        super(at);
    }

    /**
     * Get the mask
     * @param actionSources the action sources
     * @return int the display effect mask (2 hidden, 0 inactive, 3 normal)
     */
    public int getDisplayEffectMask(IFxActionSource [] actionSources)
    {
        // Display rules are checked before enablement rules, so a hidden action (2) is never
        // reported as merely inactive (0).
        if (!validateDisplayRules())
        {
            return DISPOP_DISABLE;
        }
        if (!validateRules())
        {
            return DISPOP_HIDE;
        }
        return DISPOP_ENABLE;
    }

    /**
     * Execute the action
     * @param actionSources the action sources
     */
    public void performAction(IFxActionSource [] actionSources)
    {
        setWaitCursor(true);

        // Get current scope
                 IFxScopeService svc = (IFxScopeService)FxServiceFactory.getService( "ScopeService" );
                 IFxScope xpScope = svc.getCurrentScope();

        // get the current scope
        ICulhamScope scope = new CulhamSubsystem(xpScope);

        // The merged scope may lack either child, so every step below must tolerate a null block
        // scope or a null file scope.
        NaviScope blockScope  = scope.getBlockComponent();
        IFxScope  fileScope  = scope.getFileComponent();
        
        // With neither child there is nothing to launch a wizard on.
        if ( blockScope == null && fileScope == null)
        {
            _logger.error("Both child block and file scopes are missing.");
             return;
        }
        
        // A missing block scope is accepted only on a degraded system, where the wizards then run
        // on the file scope alone.
        if(blockScope == null)
        {
            _logger.error("No block subsystem scope is found. This is expected if USM is in degraded mode.");
            _logger.error("Is degraded = " + scope.isDegraded());
        
            if( !scope.isDegraded())
            {
                // Normally, block scope cannot be null unless the USM is in degraded mode.
                _logger.severe("The scope is not degraded but Block scope is null. The wizard cannot be started.");
                return;
            }
        }
        // lauch Culham wizards   
        String actionKey = getKey();
        // Only these two keys launch a wizard; any other key just clears the wait cursor.
        if(actionKey.equals("CULHAM_INSTALL_WIZARD"))
        {
            // Check if block upgrade tool wizard has already been running.
            if(_checkIfBlockUpgradeRunning(blockScope))
            {
                // The check has already shown the user a dialog, so this returns without logging.
                return;
            }
            
            // Check if file upgrade wizard has been running
            if(_checkIfFileUpgradeRunning(fileScope))
            {
                return;
            }
            // Do not open a Culham upgrade wizard if an incompatible
            // wizard is running
            if((blockScope != null)&&((IWizardExclusionCheckService)FxServiceFactory.getService( "WizardExclusionCheckService" )).isIncompatibleWizardRunning(BLOCK_UPGRADE_TOOL_WIZARD_CLASS_NAME, 
                           blockScope, null)) {
            // Uses the block upgrade tool's class name, so a conflict registered for that wizard
            // also blocks this combined upgrade.
            return;
            }
            
            // Do not open a Culham upgrade wizard if an incompatible
            // wizard is running
            if((fileScope!= null)&&((IWizardExclusionCheckService)FxServiceFactory.getService( "WizardExclusionCheckService" )).isIncompatibleWizardRunning(CulhamUpgradeWizard.class.getName(), 
                           fileScope, null)) {
            // On the file side the exclusion check is made with this wizard's own class name, not
            // a file tool name.
            return;
            }
            
            // Create the data object
            CulhamUpgradeWizardData data = new CulhamUpgradeWizardData(scope);
            // Create the wizard
            CulhamUpgradeWizard wizard;
            // The block scope is preferred as the wizard's owning scope; the file scope is used
            // only when block is absent, which is only the degraded case.
            if(blockScope != null)
            {
                wizard = new CulhamUpgradeWizard(data, blockScope);
            }
            else
            {
                wizard = new CulhamUpgradeWizard(data, fileScope);
            }
            // The container returned by showContainer is cast to FxFrame and resized to 700 x 640
            // after it is shown.
            FxFrame frame = (FxFrame)(wizard.showContainer(CulhamUpgradeConstants.getUpgradeWizardTitle(scope.getSystemName())));
            frame.setSize(700, 640);

        }
        else if(actionKey.equals("CULHAM_PLANNING_WIZARD"))
        {
            // check if prepare for install (planning) wizard for block has already been running.
            if(_checkIfBlockPrepareRunning(blockScope))
            {
                // The check returns true only after it has already shown a dialog; this branch
                // also logs.
                _logger.info("The prepare for installation wizard has already been running on the block preparation part.");
                return;
            }
            // check if the prepare for install wizard for file has already been running.
            if(_checkIfFileHealthCheckRunning(fileScope))
            {
                _logger.info("The prepare for installation wizard has already been running in the file health check part.");
                return;
            }
            
            // Do not open a Culham planning wizard if an incompatible
            // wizard is running
            if((blockScope != null)&&((IWizardExclusionCheckService)FxServiceFactory.getService( "WizardExclusionCheckService" )).isIncompatibleWizardRunning(BLOCK_PREPARE_TOOL_WIZARD_CLASS_NAME, 
                           blockScope, null)) {
            // The planning branch has an exclusion check for the block side only; the file side
            // has no exclusion check.
            return;
            }
            // Create the data object
            CulhamPlanningWizardData data = new CulhamPlanningWizardData(scope);
            // Create the wizard
            CulhamPlanningWizard wizard;
            // Same owning-scope choice as the upgrade wizard: block if present, otherwise file.
            if(blockScope != null)
            {
                wizard = new CulhamPlanningWizard(data, blockScope);
            }
            else
            {
                wizard = new CulhamPlanningWizard(data, fileScope);
            }
            wizard.showContainer(CulhamUpgradeConstants.getPlanningWizardTitle(scope.getSystemName()));
        }

        setWaitCursor(false);
    }

    /**
     * Check if a block upgrade wizard has already been running for the array
     * specified
     * @param scope the scope of interest
     * @return true if block upgrade tool wizard is running
     */
    private boolean _checkIfBlockUpgradeRunning(IFxScope scope) 
    {
    	// A null scope means that side is absent, so nothing can be running there; this returns
    	// false and shows no dialog.
    	if(scope == null)
        {
            return false;
        }
        // Returns true only after telling the user in a dialog, so callers just return.
        if(WizardUtilities.getOpenedWizardByNameForSubsystem(BLOCK_UPGRADE_TOOL_WIZARD_CLASS_NAME,
                scope) != null)
        {
            FxOptionPane.showMessageDialog( _rscMgr.getString("CULHAM_UPGRADE_WIZARD_ALREADY_RUNNING_MSG"),
                _rscMgr.getString("CULHAM_UPGRADE_WIZARD_ALREADY_RUNNING_TITLE"), 1);
            return true;
        }

        return false;
    }

    /**
     * Check if a file upgrade wizard has already been running for the array
     * specified
     * @param scope the Scope of interest
     * @return true if file upgrade tool wizard is running
     */
    private boolean _checkIfFileUpgradeRunning(IFxScope scope)
    {
    	if(scope == null)
        {
            return false;
        }
        // The file check reuses the same upgrade "already running" texts as the block check.
        if (WizardUtilities.getOpenedWizardByNameForSubsystem(FILE_UPGRADE_TOOL_WIZARD_CLASS_NAME,
                scope) != null)
        {
            FxOptionPane.showMessageDialog( _rscMgr.getString("CULHAM_UPGRADE_WIZARD_ALREADY_RUNNING_MSG"),
                _rscMgr.getString("CULHAM_UPGRADE_WIZARD_ALREADY_RUNNING_TITLE"), 1);
            return true;
        }

        return false;
    }

    /**
     * Check if a block prepare for install (planning) wizard has already been running for the array
     * specified
     * @param scope the scope of interest
     * @return true if block prepare tool wizard is running
     */
    private boolean _checkIfBlockPrepareRunning(IFxScope scope) 
    {
    	if(scope == null)
        {
            return false;
        }
        // Both planning checks show the health check "already running" texts, whichever side is
        // found running.
        if(WizardUtilities.getOpenedWizardByNameForSubsystem(BLOCK_PREPARE_TOOL_WIZARD_CLASS_NAME,
                scope) != null)
        {
            FxOptionPane.showMessageDialog( _rscMgr.getString("CULHAM_HEALTH_CHECK_WIZARD_ALREADY_RUNNING_MSG"),
                _rscMgr.getString("CULHAM_HEALTH_CHECK_WIZARD_ALREADY_RUNNING_TITLE"), 1);
            return true;
        }

        return false;
     }

    /**
     * Check if a file prepare for install (health check) wizard has already been running for the array
     * specified
     * @param scope the Scope of interest
     * @return true if file prepare for install tool wizard is running
     */
    private boolean _checkIfFileHealthCheckRunning(IFxScope scope) 
    {
    	if(scope == null)
        {
            return false;
        }
        if(WizardUtilities.getOpenedWizardByNameForSubsystem(FILE_HEALTH_CHECK_TOOL_WIZARD_CLASS_NAME,
                scope) != null)
        {
            FxOptionPane.showMessageDialog(_rscMgr.getString("CULHAM_HEALTH_CHECK_WIZARD_ALREADY_RUNNING_MSG"),
                _rscMgr.getString("CULHAM_HEALTH_CHECK_WIZARD_ALREADY_RUNNING_TITLE"), 1);
            return true;
        }

        return false;
     }
}
