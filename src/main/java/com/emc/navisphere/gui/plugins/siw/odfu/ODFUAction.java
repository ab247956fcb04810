/*
 * Menu action for online disk firmware upgrade (ODFU) that decides whether its menu entry is
 * shown, hidden or greyed out, and when triggered opens either the multi-disk firmware wizard or
 * the status dialog for the target subsystem. getDisplayEffectMask applies the rule checks and,
 * for the two ODFU keys, an array version check through _isCompatible. performAction takes its
 * target objects from the action source, or from the current scope if there are none, then
 * branches on the action key.
 */
package com.emc.navisphere.gui.plugins.siw.odfu;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.plugins.managerwizards.IWizardExclusionCheckService;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallUtility;
import com.emc.navisphere.gui.plugins.siw.common.checker.CheckerResult;
import com.emc.navisphere.gui.plugins.siw.odfu.checker.DFUVersionChecker;
import com.emc.navisphere.gui.plugins.siw.odfu.service.AbstractService;
import com.emc.navisphere.gui.plugins.siw.odfu.service.ODFUServiceFactory;
import com.emc.services.scopeservice.IFxScope;

import org.w3c.dom.Node;

/**
 * This action is associated with the ODFU service action
 */
public class ODFUAction extends JNfxAction {
    /**
     * Construct using NodeXML
     * 
     * @param nodeXML
     *            NodeXML
     * 
     * @exception Exception
     *                Exception
     */
    public ODFUAction(Node nodeXML) throws Exception {
	super(nodeXML);
    }

    /**
     * This method will get called before to allow this action participate in
     * setting the display effect mask
     * 
     * @param as
     *            the IFxActionSource[]
     * @return returns an int specifying the displayEffectMask
     */
    public int getDisplayEffectMask(IFxActionSource[] as) {

	// Display rules are checked before the other rules, so failing them greys the item out even
	// when it would otherwise be hidden.
	if (!validateDisplayRules()) {
	    return DISPOP_DISABLE;
	}

	if (!validateRules()) {
	    return DISPOP_HIDE;
	}

	String sKey = getKey();
	IFxScope context = getCurrentScope();
	// Only these two keys depend on the array supporting ODFU; every other key falls through to
	// enabled.
	if (sKey.compareToIgnoreCase("ODFU_OPERATION_PROGRESS") == 0 || sKey.compareToIgnoreCase("ODFU_WIZARD") ==0)
	{
		// A null scope hides the item, since compatibility cannot be checked without one.
		if (context != null && _isCompatible(context)) {
		    return DISPOP_ENABLE;
		}
		else {
		    return DISPOP_HIDE;
		}
	}
	
	return DISPOP_ENABLE;

	

    }

    /**
     * Perform the action
     * 
     * @param as
     *            action source
     */
    public void performAction(IFxActionSource[] as) {
	String sKey = getKey();
	IFxScope context = getCurrentScope();
	
	INaviObject[] objs = getNaviObjects(as);
	// The fallback can still leave objs null, which both branches below check before using
	// objs[0].
	if (objs == null) {
	    objs = SwInstallUtility.getSubSystem(context);
	}
	
	if (sKey.equals("ODFU_WIZARD"))
	{
		// The wizard and the exclusion check both work on the block scope derived from the current
		// context.
		NaviScope blkScope = ScopeUtility.getBlockScope(context);
		setWaitCursor(true);

	
		    IWizardExclusionCheckService wizardExclusionCheckService = (IWizardExclusionCheckService) FxServiceFactory
		    	.getService("WizardExclusionCheckService");
		    	// A conflicting wizard already running on the same block scope blocks this one.
		    	// The cursor is reset here because the early return skips the reset further down.
		    	if (wizardExclusionCheckService.isIncompatibleWizardRunning(ODFUWizard.class.getName(), blkScope, null)){	
	    	    setWaitCursor(false);
	    	    return;
		    	}
		
		    	else {
					ODFUWizardMultipleData dfuData = new ODFUWizardMultipleData(blkScope);
					ODFUWizard dfuwizard = new ODFUWizard(dfuData, blkScope);
					// The data model gets a reference back to its wizard before the window is
					// shown.
					dfuData.setJNfxWizard(dfuwizard);
					try {
				   		if (objs != null && objs.length >= 1) 
				   			dfuwizard.showModelessWindow(objs[0], objs, false);
				   		else 
				   	    	JNfxMessageBox.showInternalErrorMessage("Online Disk Firmware Installation Status Dialog");
					} 
					catch (Exception ex) {
		       		FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Unable to display ODFU_WIZARD:", ex);
					JNfxMessageBox.showInternalErrorMessage("Online Disk Firmware Installation Wizard Dialog");
					}
		    	}
		    	setWaitCursor(false);
		    	
	    	    
	    	 }
	   
	
    
	if (sKey.compareToIgnoreCase("ODFU_OPERATION_PROGRESS") == 0) {
	    setWaitCursor(true);
	    try {
		// The service is looked up for the block scope. A null service or no target objects shows
		// an internal error instead of the dialog.
		AbstractService dfuService = ODFUServiceFactory.getService(ScopeUtility.getBlockScope(context));
		if(dfuService != null && objs != null && objs.length >= 1)
		{	
		ODFUStatusDialog odfudialog = new ODFUStatusDialog(objs[0], dfuService);
		odfudialog.showModelessWindow(objs[0], objs, false);
		}
		else
			JNfxMessageBox.showInternalErrorMessage("Online Disk Firmware Installation Status Dialog");
	    } 
	    catch (Exception ex) {
	    	FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Can not construct ODFUService: DFUDialog()", ex);
			JNfxMessageBox.showInternalErrorMessage("Online Disk Firmware Installation Status Dialog");
	    }
	    // Runs whether or not an exception was caught, because the catch block logs the error but
	    // does not rethrow it.
	    setWaitCursor(false);
	}
    }

    /**
	* Check whether the array supports ODFU
	*/
    private boolean _isCompatible(IFxScope context) {
	// Only a PASSED result counts as compatible; any other result type hides the item.
	return (new DFUVersionChecker(context).check().getResultType() == CheckerResult.CheckerResultType.PASSED);
    }

}
