/*
 * Defines the block upgrade tool's NaviTool ID, the parameter name its argument travels under, and
 * a parameter object that can be built only through four static factories, one per mode. Each
 * factory sets the scopes, system name and mode. The two preparation factories take the NaviScope
 * from the Culham scope's block component instead of from a caller argument.
 */
package com.emc.navisphere.service.svccommon.parameterDefinitions;

import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.interfaces.INaviTool;
import com.emc.navisphere.gui.plugins.siw.culham.ICulhamScope;

import java.util.ArrayList;
import java.util.List;

public interface ICulhamBlockUpgradeTool extends INaviTool {
	public static enum BlockUpgradeToolMode {
		UPGRADE_BLOCK_ONLY,
		UPGRADE_BLOCK_AFTER_FILE,
		PREPARE_BLOCK_FILE,
		PREPARE_BLOCK_ONLY
	};

	public static final String NAVITOOL_ID = "BLOCK_UPGRADE_TOOL";
	public static final String BLOCK_UPGRADE_TOOL_PARAM = "blockUpgradeToolParam";

	public static class BlockUpgradeToolParam {	
		private BlockUpgradeToolParam() {

		}
		/**
		 * Unified upgrade passes the file upgrade's result list on to the block upgrade. The list
		 * is stored as given, so a null argument replaces the empty default with null.
		 */
		public static BlockUpgradeToolParam 
			createParamForUnifiedUpgrade (ICulhamScope culhamScope, NaviScope naviScope, String culhamSystemName, List<String> fileUpgradeResults) {
			BlockUpgradeToolParam param = new BlockUpgradeToolParam();
			param.culhamScope = culhamScope;
			param.naviScope = naviScope;
			param.culhamSystemName = culhamSystemName;
			param.fileUpgradeResults = fileUpgradeResults;
			param.mode = BlockUpgradeToolMode.UPGRADE_BLOCK_AFTER_FILE;
			return param;
		}

		public static BlockUpgradeToolParam
			createParamForBlockOnlyUpgrade (ICulhamScope culhamScope, NaviScope naviScope, String culhamSystemName) {
			BlockUpgradeToolParam param = new BlockUpgradeToolParam();
			param.culhamScope = culhamScope;
			param.naviScope = naviScope;
			param.culhamSystemName = culhamSystemName;
			param.mode = BlockUpgradeToolMode.UPGRADE_BLOCK_ONLY;
			return param;
		}
		
		/**
		 * This calls getBlockComponent on culhamScope, so a null culhamScope throws a
		 * NullPointerException here.
		 */
		public static BlockUpgradeToolParam createParamForBlockOnlyPreparation (ICulhamScope culhamScope, String culhamSystemName) {
			BlockUpgradeToolParam param = new BlockUpgradeToolParam();
			param.culhamScope = culhamScope;
			param.naviScope = culhamScope.getBlockComponent();			
			param.culhamSystemName = culhamSystemName;
			param.mode = BlockUpgradeToolMode.PREPARE_BLOCK_ONLY; 
			return param;
		}

		public static BlockUpgradeToolParam createParamForBlockAndFilePreparation (ICulhamScope culhamScope, String culhamSystemName) {
			BlockUpgradeToolParam param = new BlockUpgradeToolParam();
			param.culhamScope = culhamScope;
			param.naviScope = culhamScope.getBlockComponent();				
			param.culhamSystemName = culhamSystemName;
			param.mode = BlockUpgradeToolMode.PREPARE_BLOCK_FILE;  
			return param;
		}

		public ICulhamScope culhamScope = null;
		public NaviScope naviScope = null;
		public String culhamSystemName;
		/**
		 * Starts as an empty list, and only the unified-upgrade factory replaces it.
		 */
		public List<String> fileUpgradeResults = new ArrayList<String>();
		/**
		 * Every factory sets this, but an object made by the private constructor alone would leave
		 * it null.
		 */
		public BlockUpgradeToolMode mode;
	}
}
