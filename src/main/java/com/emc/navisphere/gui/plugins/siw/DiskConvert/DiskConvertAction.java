/*
 * Decides whether the disk conversion wizard's menu entry is hidden, disabled or enabled, and
 * opens the wizard when the entry is used. getDisplayEffectMask checks the rule results and
 * engineering mode, then compares the current storage system's model and CIMOM version with
 * configured values through _isSupported and _isVisible. performAction builds the wizard data and
 * wizard for the current block scope and shows the wizard modeless, unless an incompatible wizard
 * is already running.
 */
package com.emc.navisphere.gui.plugins.siw.DiskConvert;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.plugins.managerwizards.IWizardExclusionCheckService;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallUtility;
import com.emc.navisphere.gui.plugins.siw.common.ColuConfigManager;
import com.emc.services.modeservice.FxMode;
import com.emc.services.modeservice.IFxModeService;
import com.emc.services.scopeservice.IFxScope;

import org.w3c.dom.Node;

public class DiskConvertAction extends JNfxAction
{
	private IFxCoreLogger _logger;

	public DiskConvertAction(Node config) throws Exception
	{
		super(config);

		_logger = FxCoreLogManager.getCoreLogger(this);
	}


	public int getDisplayEffectMask(IFxActionSource [] sourceList)
	{
		// If there are any display rules associated with this menu item, see
		// if they pass.  If any fail then hide the menu item.
		//
		if (!validateDisplayRules())
		{
			// A failing display rule returns DISPOP_DISABLE, and a failing regular rule below
			// returns DISPOP_HIDE.
			return DISPOP_DISABLE;
		}

		// If there are any regular rules associated with this menu item
		// then see if they pass.  If any fail then disable the menu item.
		//
		if (!validateRules())
		{
			return DISPOP_HIDE;
		}

		String key = getKey();
		// The result stays hidden unless the key matches, engineering mode is active, a subsystem
		// is found and the configuration checks pass.
		int displayEffectMask = DISPOP_HIDE;

		// The wizard is only offered in engineering mode
		IFxModeService modeService =
			(IFxModeService)FxServiceFactory.getInstance().getService("ModeService");
		FxMode engMode = modeService.getMode("ENG_MODE");

		boolean isEngMode = false;
		// If no ENG_MODE mode is registered, it counts as inactive.
		if(engMode != null)
		{
			isEngMode = engMode.isModeActive();
		}

		// The key is compared case-insensitively here, while performAction uses a case-sensitive
		// equals.
		if (key.compareToIgnoreCase("J2B_CONVERT_WIZARD") == 0 && isEngMode)
		{
			IFxScope scope = ScopeUtility.getCurrentBlockScope();

			INaviObject [] objs = SwInstallUtility.getSubSystem(scope);
			if (objs == null || objs.length == 0)
			{
				return displayEffectMask;
			}
			
			Object value = scope.getPropertyValue("SCOPE_MODEL");
			// Only the first subsystem's version is considered.
			String flareVersion = objs[0].getCIMOMVersion();

			if (value != null && value instanceof String && flareVersion != null)
			{
				String model = (String)value;
				// Supported means enabled, visible-only means disabled, and anything else stays
				// hidden. For example, a model in the "show" list whose version only meets
				// showMgmtRevision is greyed out.
				if(_isSupported(model, flareVersion))
				{
					displayEffectMask = DISPOP_ENABLE;
				}
				else if(_isVisible(model, flareVersion))
				{
					displayEffectMask = DISPOP_DISABLE;
				}
			}
			else
			{
				_logger.warning("Unable to get flare version or hardware model.");
			}
		}
		return displayEffectMask;
	}


	public void performAction(IFxActionSource [] sourceList)
	{
		String key = getKey();

		INaviObject [] naviObjects = getNaviObjects(sourceList);
		// Falls back to the block's subsystems when the action sources give no objects.
		if (naviObjects == null)
		{
			naviObjects = SwInstallUtility.getSubSystem();
		}

		if (key.equals("J2B_CONVERT_WIZARD"))
		{
			IFxScope scope = ScopeUtility.getCurrentBlockScope();
			setWaitCursor(true);
			
			// Verify Incompatible wizards are not running.
			IWizardExclusionCheckService excService= (IWizardExclusionCheckService)FxServiceFactory.getService("WizardExclusionCheckService");
			// The wait cursor has to be reset before the early return, or it would stay on.
			if(excService.isIncompatibleWizardRunning(DiskConvertWizard.class.getName(), scope, null)){
				setWaitCursor(false);
				return;
			}
			
			DiskConvertWizardData wData = new DiskConvertWizardData(scope);
			DiskConvertWizard wiz = new DiskConvertWizard(wData, scope);
			// The data gets a reference back to the wizard it belongs to.
			wData.setJNfxWizard(wiz);
			try
			{
				// The first object is passed as the primary target, so naviObjects must not be
				// empty here.
				wiz.showModelessWindow(naviObjects[0], naviObjects, false);
			}
			catch(Exception e)
			{
				IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(this);
				logger.log(FxCoreLevel.ERROR, "Unable to display Disk Convert Wizard:", e);
				JNfxMessageBox.showInternalErrorMessage("Convert VNXe Drive wizard Dialog");
			}
			// Reached after both success and a caught failure, so the cursor is always restored.
			setWaitCursor(false);
		}
	}
	
	
	
	/**
	 * Returns false when either configuration attribute is missing. Otherwise the version must be
	 * at least supportedMgmtRevision and the model must be in supportedHardwareModel.
	 */
	private boolean _isSupported(String model, String flareVersion)
	{
		
		String mgmtVersion = ColuConfigManager.getInstance().getAttributeByName(
				"DiskConvert", "supportedMgmtRevision");
		
		String hw = ColuConfigManager.getInstance().getAttributeByName(
			"DiskConvert", "supportedHardwareModel");
		
		if(hw == null || mgmtVersion == null)
		{
			_logger.warning("Unable to get Management Server version or hardware model configuration.");
			return false;
		}

		boolean isValidHW = RuleHelper.isHwInList(model, hw);
		boolean isValidVersion =( JNfxVersionManager.compareCimomVersions(flareVersion, mgmtVersion) >= 0 );
		return isValidVersion && isValidHW;
	}
	
	
	/**
	 * Unlike _isSupported, missing configuration returns true, so the entry is shown disabled
	 * rather than hidden. Otherwise it applies the same version and model test to the "show"
	 * attributes.
	 */
	private boolean _isVisible(String model, String flareVersion)
	{

		String mgmtVersion = ColuConfigManager.getInstance().getAttributeByName(
				"DiskConvert", "showMgmtRevision");
	
		String hw = ColuConfigManager.getInstance().getAttributeByName(
		"DiskConvert", "showHardwareModel");

	
		if(mgmtVersion == null || hw == null)
		{
		_logger.warning("Unable to get flare version or hardware model configuration.");
		return true;
		}
		
		boolean valid = ( JNfxVersionManager.compareCimomVersions(flareVersion, mgmtVersion) >= 0 );
		boolean validHardware = RuleHelper.isHwInList(model, hw);	
		
		return valid && validHardware;
	}

}
