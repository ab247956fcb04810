/*
 * An action that launches a separately installed tool through a launcher from the
 * LaunchFromManager service, described by the fixed values in NST_LAUNCH_PARAMS. _init reads the
 * target key and scope from the XML node, builds the launcher, and notes whether the node sits
 * inside a "button" element. getDisplayEffectMask combines the rule checks with an effect that
 * depends on the target, the merged scope's type and state, a selected disk's fault flag and
 * button placement. performAction chooses an alert's scope, the configured scope or the current
 * scope, then launches. Because performAction can rewrite _target, later display checks see the
 * new target.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxDefaultDisplayHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.IFxTableSelectionListener;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.CulhamScopeUtility;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_DiskDeviceFactory;
import com.emc.navisphere.mergedScope.connection.IMergedScopeSystemConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.navisphere.service.svccommon.appupdate.NSTUpdateUtil;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.IAppLauncher;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.ILaunchFromManager;
import com.emc.services.alertservice.FxAbstractAlert;
import com.emc.services.alertservice.IFxAlert;
import com.emc.services.eventcodehandlerregservice.IFxEventCodeActionHandler;
import com.emc.services.modeservice.IFxModeService;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Component;

import org.w3c.dom.Node;

public class LaunchNSTFromManagerAction extends JNfxAction implements
		IFxTableSelectionListener, IFxEventCodeActionHandler {
	private static final String[] CATALOG_PARAMS = new String[] { "NST", "Tools" };
	/**
	 * The classpath uses ';' as its separator, the Windows form, which matches SUPPORTED_OS.
	 */
	private static final String[] LAUNCH_CMD = { "java", "-classpath",
			"config/service_def/service_xml.jar;framework/core.jar",
			"com.emc.core.main.FxSwingApplication",
			"-PproductKey=\"USM\"", "-PshowBigButtonPage=\"true\""
										};
	private static final String LAUNCHABLE_FILE = "nst\\NSTRules_xml.jar";
	private static final String LAUNCH_GROUP_ID = "com.emc.navisphere.service.launchnst.resources.service_tasks"
			+ ":STORAGE_SYSTEM_OTHER_SUPPORT_TEXT";
	private static final String USERPREFS_KEY = "nst";
	private static final String DEFAULT_INSTALL_PATH = "C:\\Program Files\\EMC\\ServiceManager\\";
	private static final String[] SUPPORTED_OS = new String[] { "windows" };
	private static final boolean IPC_SUPPORTED = true;
	private static final String[] INSTALLER_PARAMS = new String[] {};
	private static FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.navisphere.service.launchnst.resources.service_tasks");
	
	/**
	 * Passed to createLauncher in _init. The name and acronym are read from the resource bundle on
	 * every call rather than stored.
	 */
	private static IAppLauncher.IAppLaunchParams NST_LAUNCH_PARAMS = new IAppLauncher.IAppLaunchParams() {

		public final String[] getCatalogIdentifiers() {
			return CATALOG_PARAMS;
		}		
		
		public final String getDefaultInstallPath() {
			return DEFAULT_INSTALL_PATH;
		}	

		public final String[] getInstallerParams() {
			return INSTALLER_PARAMS;
		}

		public final String getLaunchableFile() {
			return LAUNCHABLE_FILE;
		}

		public final String getLaunchName() {
			return _bundle.getString("PRODUCT_NAME");
		}
		
		public final String getLaunchAcronym() {
			return _bundle.getString("PRODUCT_ACRONYM");
		}
		
		public final String getLaunchGroupId() {
			return LAUNCH_GROUP_ID;
		}
		
		public final String[] getLaunchCmd() {
			return LAUNCH_CMD;
		}

        public final boolean hasIpcSupport() {
			return IPC_SUPPORTED;

		}
		@Override
		public final String[] getOsSupported() {
			return SUPPORTED_OS;
		}
		        
		public final String getUserPrefsKey() {
			return USERPREFS_KEY;
		}
		
	};
	
	/**
	 * Comes from the XML "key" attribute or the String constructor. performAction overwrites it
	 * when a disk or alert is selected, and that value persists for later calls.
	 */
	private String _target = null;
	private String _scope = null;
	private IAppLauncher _app = null;
	private IFxCoreLogger _logger = null;
	private boolean _isFromBtnPanel = false;
	
	public LaunchNSTFromManagerAction() {
		super();
		_init(null);
	}
	
	/**
	 * An empty or null target keeps whatever _init set.
	 */
	public LaunchNSTFromManagerAction(String target) {
		this();
		
		if (target != null && target.length() > 0)
			_target = target;		
	}
	
	public LaunchNSTFromManagerAction(Node node) throws Exception {
		super(node);
		
		_init(node);
	}
	
	/**********************************************************************
	 * Launches the tool for the target, using the scope of a selected
	 * alert, the configured scope or the current scope.
	 *********************************************************************/
	public void performAction(IFxActionSource[] source) {
		// The launcher's OS check gates the whole action; on an unsupported OS nothing happens.
		if (_app.isOsValid()) {
			IFxScope currScope = null;
			FxAbstractAlert alert = null;
			JEV_DiskDevice diskObj = _getDiskObj(source);

			// A disk selection takes precedence over an alert. In the disk case currScope stays
			// null, so the fallback below supplies the scope.
			if (diskObj != null) {
				_target = "NST_HARDWARE,HW_REPLACE_TASKS_TITLE";
			} else if ((alert = _getAlert(source)) != null) {
				currScope = alert.getAlertScope();
				_target = "NST_HARDWARE,HW_REPLACE_TASKS_TITLE";
			}
			
			// Fallback order: first the scope whose unique ID is the configured _scope, then the
			// current scope.
			if (currScope == null) {
				IFxScopeService scopeService = (IFxScopeService)FxServiceFactory.getService("ScopeService");
				currScope = scopeService.getScopeWithUniqueID(_scope);
				
				if (currScope == null)
					currScope = ScopeUtility.getCurrentScope();
			}
			
			_app.launch(currScope, _target);
		}
	}
	
	/**********************************************************************
	 * Combines the mask from the action rules with the effect for the
	 * current target, selected disk and button panel placement.
	 *********************************************************************/
	@Override
	public int getDisplayEffectMask(IFxActionSource[] source) {
		// Starts hidden. It becomes enabled only when both the display rules and the rules pass.
		// It becomes disabled when the display rules fail. If the display rules pass but the rules
		// fail, it stays hidden.
		int displayMask = DISPOP_HIDE;
		if (validateDisplayRules()) {
			if (validateRules())
				displayMask = DISPOP_ENABLE;			
		} else {
			displayMask = DISPOP_DISABLE;
		}
		// The result is displayMask & displayEffect. A value of 3 keeps bits 1 and 2, 2 keeps only
		// bit 2, and 0 clears both. tableSelectionChanged enables the control only when bit 1
		// survives.
		int displayEffect = 3;
		if (_app.isOsValid()) {
			
			JEV_DiskDevice diskObj = _getDiskObj(source);
			
			// _target must be non-null here, or this call throws.
			if (_target.equals("NST_REGISTRATION,REGISTRATION_TASKS_TITLE")) {			
				IFxScope currentScope = ScopeUtility.getCurrentScope();
				
				if (currentScope instanceof MergedScope) 
				{
					IMergedScopeSystemConnection.SystemType stype = ((IMergedScope)currentScope).getSystemType();
					MergedScope mscope = (MergedScope) currentScope;
					
					if (stype == IMergedScopeSystemConnection.SystemType.UNIFIED || stype == IMergedScopeSystemConnection.SystemType.FILEONLY) 
					{
						// On systems older than the version check, the effect becomes 0, which
						// masks everything out.
						if (CulhamScopeUtility.isAtLeastDoradoVersion()) 
						{
							IFxModeService modeService = (IFxModeService)FxServiceFactory.getService("ModeService");
							boolean bIsModeUp = modeService.getMode("ENG_MODE").isModeActive();
							
							// a degraded system is disabled unless eng mode is active
							if (mscope.isDegraded() && !bIsModeUp)
								displayEffect = 2;
							else 
								displayEffect = 3;
						} else 
						{
							displayEffect = 0;
						}
					}
				}
			} else if (diskObj != null) {
				try {
					// The isFaulted property is refreshed before it is read. A faulted disk keeps
					// both bits and a healthy disk keeps only bit 2. If the refresh fails, the
					// effect stays 3.
					diskObj.refreshProperties(new String[]{"isFaulted"});
					if (diskObj.IsFaulted()) 
						displayEffect = 3;
					else
						displayEffect = 2;				
				} catch (Exception e) {
					_logger.error("Error getting Disk fault state: " + e.getMessage());
				}
			} else if ( _isFromBtnPanel ) {
				 displayEffect = 2;
			} else {				
				displayEffect = 3;
			}
			
		}
		return displayMask & displayEffect;
	}
	
	/**********************************************************************
	 * Internal use
	 *********************************************************************/
	private void _init(Node node) {
		_target = FxXMLLoader.getAttributeValue(node, "key");
		_scope = FxXMLLoader.getAttributeValue(node, "scope");
		_logger = FxCoreLogManager.getCoreLogger(this);
		ILaunchFromManager launchMgr = (ILaunchFromManager)FxServiceFactory.getService("LaunchFromManager");
        PreOdin_NSTLauncher downloader = null;

        // Only construct the downloader if the OS is supported.
        if (NSTUpdateUtil.isOsSupported(NST_LAUNCH_PARAMS.getOsSupported())) {
        	downloader = new PreOdin_NSTLauncher();
        }
        
        _app = launchMgr.createLauncher(NST_LAUNCH_PARAMS, downloader);
        // Placement inside a "button" element is matched case-insensitively and limits the effect
        // to bit 2 in getDisplayEffectMask.
        if (node != null && node.getParentNode() != null 
        			&& node.getParentNode().getNodeName().equalsIgnoreCase("button")) {
        	_isFromBtnPanel = true;
        }	else {
        	_isFromBtnPanel = false;
        }
	}
	
	private JEV_DiskDevice _getDiskObj(IFxActionSource[] source) {
		JEV_DiskDevice diskObj = null;
		
		// Only the first source counts, and it is treated as a disk whenever its CIM class name
		// contains the substring "Disk".
		if (source != null && source.length > 0 && source[0] != null
						&& source[0] instanceof INaviObject &&
						 ((INaviObject)source[0]).getInstanceName().getClassName().contains("Disk")) {
			diskObj = JEV_DiskDeviceFactory.Create((INaviObject)source[0]);
		}
		
		return diskObj;
	}
	
	private FxAbstractAlert _getAlert(IFxActionSource[] source) {
		FxAbstractAlert alert = null;
		
		if (source != null && source.length > 0 && source[0] != null
				&& ((Object)source[0]) instanceof FxAbstractAlert) {
			alert = (FxAbstractAlert)(Object)source[0];
		}
		
		return alert;
	}
		
	/**
	 * No table control is kept: the getter returns null and the setter ignores its argument.
	 */
	public FxTableControl getTableControl() {
		return null;
	}


	public void setTableControl(FxTableControl control) {
		
	}

	/**
	 * rows must be non-null. Zero rows or more than one row disable the control. A single non-null
	 * row is checked through getDisplayEffectMask.
	 */
	public void tableSelectionChanged(FxTableRow[] rows, Component actionGUI) 
	{
		if (rows.length > 1)
		{
			if (actionGUI.isEnabled())
				actionGUI.setEnabled(false);
		}
		else if (rows.length == 1 && rows[0] != null)
		{
			FxTableRow row = rows[0];
			// The row's data object must be an IFxActionSource, or the cast throws.
			int dispEffectMask = this.getDisplayEffectMask(new IFxActionSource[] {(IFxActionSource)row.getDataObject()});
			actionGUI.setEnabled(FxDefaultDisplayHandler.hasDisplayEffect(1, dispEffectMask));
		}
		else
		{
			if (actionGUI.isEnabled())
				actionGUI.setEnabled(false);
		}
	}
	
	/**
	 * Only event code 0x7400 gets button text; every other alert gets an empty string.
	 */
	public String getBtnText(IFxAlert alert) {
		String btnTxt = "";
		
		if(alert.getEventCode() == 0x7400L) {
	        btnTxt = _bundle.getString("REPLACE_DISK_BUTTON_TEXT");
	    } 
		
		return btnTxt;
	}

	public boolean isCloseParentDlg() {
		return false;
	}	
}
