package com.emc.navisphere.gui.plugins.siw.culham;

import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.mergedScope.connection.IMergedScopeSystemConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.services.scopeservice.IFxScope;

import java.util.List;

/**
 * Interface that defines the methods of the Culham Scope object.
 *
 */
public interface ICulhamScope
{

	/**
	 * Enumeration that represents the hardware configurations of a Culham
	 * storage system.
	 */
	public enum CulhamConfiguration
	{
		// VNX File and Block (converged)
		UNIFIED("CULHAM_UNIFIED"),

		// VNX File Only - Block Capacity Not Found
		FILE_ONLY("CULHAM_FILE_ONLY"),

		// VNX Block Only
		BLOCK_ONLY("CULHAM_BLOCK_ONLY"),

		// VNX Gateway
		GATEWAY("CULHAM_GATEWAY"),

		// VNX base
		BASE("CULHAM_BASE"),;
				
		/**
		 * Key looked up in the SIWUI resource bundle.
		 */
		private CulhamConfiguration(String localizationKey)
		{
			_localizationKey = localizationKey;
		}

		public String toLocalizedString()
		{
			return _rscMgr.getString(_localizationKey);
		}
		
		/**
		 * Maps only UNIFIED, BLOCKONLY, FILEONLY and BASE, so GATEWAY is never returned here. Any
		 * other type throws IllegalArgumentException, and null throws NullPointerException from
		 * the switch.
		 */
		public static CulhamConfiguration valueOf(IMergedScopeSystemConnection.SystemType subType)
		{
			switch (subType)
			{
				case UNIFIED:
					return UNIFIED;
				case BLOCKONLY:
					return BLOCK_ONLY;
				case FILEONLY:
					return FILE_ONLY;
				case BASE:
					return BASE;
				default:
					throw new IllegalArgumentException(
						"Invalid culham sub type is passed, subtype = " + subType);
			}
		}

		private String _localizationKey = null;
		/**
		 * One resource manager is shared by all constants.
		 */
		private static JNfxResourceManager _rscMgr = 
										new JNfxResourceManager("SIWUI");
	};

	NaviScope getBlockComponent();
	
	IFxScope getFileComponent();
	
	CulhamConfiguration getConfiguration();
	
	boolean isBlockOnlySystem();
	
	boolean isGatewaySystem();
	
	String getHardwareModel();
	
	String getBlockSoftwareRevision();
	
	String getFileSoftwareRevision();
	
	String getIpAddress();
	
	String getSystemName();
	
	boolean isDegraded();
	
	boolean isFileLoggedin();
	
	boolean isBlockLoggedin();
	
	List<String> getSpIpAddresses();
	
	List<String> getCsIpAddresses();
	
	IMergedScope getMergedScope();
}
