/*
 * Defines the file upgrade tool's NaviTool ID, the parameter name that carries its argument, and a
 * parameter object that callers get only from three static factories. Each factory fixes one mode
 * and stores the merged scope and system name. Only the health-check factory also takes block
 * packages.
 */
package com.emc.navisphere.service.svccommon.parameterDefinitions;

import com.emc.navisphere.gui.interfaces.INaviTool;
import com.emc.navisphere.mergedScope.scope.IMergedScope;

import java.util.ArrayList;
import java.util.List;

/**
 * This interface defines the common structure to launch culham upgrade-toolset.
 */
public interface ICulhamFileUpgradeTool extends INaviTool {
	public static enum FileUpgradeToolMode {
		/** File upgrade */
		UPGRADE_FILE,
		
		/** File upgrade followed by block upgrade */
		UPGRADE_FILE_AND_BLOCK,		
		
		/** Health check */
		HEALTH_CHECK
	};
	
	public static final String NAVITOOL_ID = "FILE_UPGRADE_TOOL";
	public static final String FILE_UPGRADE_TOOL_PARAM = "fileUpgradeToolParam";
	
	public static class FileUpgradeToolParam {	
		/**
		 * The constructor is private, so every instance comes from a factory and always has its
		 * mode set.
		 */
		private FileUpgradeToolParam() {
			
		}
		
		public static FileUpgradeToolParam createFileOnlyUpgradeParam (IMergedScope mergedScope, String culhamSystemName) {
			FileUpgradeToolParam param = new FileUpgradeToolParam();
			param.mergedScope = mergedScope;
			param.culhamSystemName = culhamSystemName;
			param.mode = FileUpgradeToolMode.UPGRADE_FILE;
			return param;
		}
		
		public static FileUpgradeToolParam createUnifiedUpgradeParam (IMergedScope mergedScope, String culhamSystemName) {
			FileUpgradeToolParam param = new FileUpgradeToolParam();
			param.mergedScope = mergedScope;
			param.culhamSystemName = culhamSystemName;
			param.mode = FileUpgradeToolMode.UPGRADE_FILE_AND_BLOCK;
			return param;
		}		
		
		/**
		 * A null blockPackages keeps the empty default list, so this factory never leaves the
		 * field null. A non-null list is stored as given rather than copied.
		 */
		public static FileUpgradeToolParam createHealthCheckParam (IMergedScope mergedScope, String culhamSystemName, List<String> blockPackages) {
			FileUpgradeToolParam param = new FileUpgradeToolParam();
			param.mergedScope = mergedScope;
			param.culhamSystemName = culhamSystemName;
			param.mode = FileUpgradeToolMode.HEALTH_CHECK;
			if (blockPackages != null) {
				param.blockPackages = blockPackages;
			}
			return param;
		}
		
		public IMergedScope mergedScope;
		public String culhamSystemName;
		public FileUpgradeToolMode mode;
		/**
		 * Stays empty unless createHealthCheckParam receives a non-null list.
		 */
		public List<String> blockPackages = new ArrayList<String>();
	}
}
