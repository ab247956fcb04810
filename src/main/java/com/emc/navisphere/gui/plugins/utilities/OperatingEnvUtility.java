/*
 * Reports on a storage system's block operating environment. It finds the revision of the active
 * environment package through the cached EV_NDUFeature, checks whether a name is one of the two
 * accepted environment names, and looks up the localized title. All members are static, and the
 * only shared state is the logger.
 */
package com.emc.navisphere.gui.plugins.utilities;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.plugins.utilities.namechooser.NameChooserUtil;
import com.emc.navisphere.gui.wrappers.JEV_NDUFeature;
import com.emc.navisphere.gui.wrappers.JEV_NDUFeatureFactory;
import com.emc.navisphere.gui.wrappers.JEV_NDUSoftwarePackage;
import com.emc.services.scopeservice.IFxScope;

public class OperatingEnvUtility {
	private static final String FLARE_OE_NAME				=	"FLARE-Operating-Environment";
	
	private static final String VNX_BLOCK_OE_NAME = "VNX-Block-Operating-Environment";
	
	private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(OperatingEnvUtility.class.getName());


	/**
	 * Retrieves the EV_NDUFeature of the given object, and then
	 * retrieves the revision of the active operating environment.
	 *
	 * @return Revision string, or null if this was not found.
	 */
	public static String getActiveOperatingEnvRevision (INaviObject naviObject)
	{
		// Stays null unless an active package is found whose name starts with either environment
		// name; when several match, the first one in the returned order wins.
		String 					revision 		= null;

		INaviObject naviSubsystemFeature = SubsystemFeatureCacheManager.
											getInstance().
											getSubsystemFeatureByName (naviObject, "EV_NDUFeature");

		if (null != naviSubsystemFeature) {
			JEV_NDUFeature			avNDUFeature 	= JEV_NDUFeatureFactory.Create (naviSubsystemFeature);
			if (null != avNDUFeature) {

				JEV_NDUSoftwarePackage[] avail = avNDUFeature.EV_HasSoftwarePackage (new String[] {"Name", "Revision", "IsActive"});
				if ((null != avail) && (avail.length > 0)) {
					for (JEV_NDUSoftwarePackage nduPackage : avail) {
						// A failure while reading one package is logged and the loop moves on to
						// the next, so one bad entry does not end the search.
						try {
							if (nduPackage.IsActive() &&
									(nduPackage.Name().startsWith(FLARE_OE_NAME) ||
										nduPackage.Name().startsWith(VNX_BLOCK_OE_NAME))) {
								revision 	= nduPackage.Revision();
								break;
							}
						} catch (Exception e) {
							_logger.exception(e);
						}

					}
				}
			}
		}
		
		return revision;
    }
	
	
	public static boolean isValidOeName(String opEnvName){
		if ( opEnvName == null || opEnvName.trim().length() == 0)
			return false;
		// Unlike the prefix match above, the whole trimmed name must equal one of the two names,
		// ignoring case; for example " flare-operating-environment " passes, while
		// "FLARE-Operating-Environment-x" fails.
		opEnvName = 	opEnvName.trim();
		return ( opEnvName.equalsIgnoreCase(FLARE_OE_NAME) ||
				 opEnvName.equalsIgnoreCase(VNX_BLOCK_OE_NAME)
				);
	}
	
	
	public static String getFlareOeName(){
		return FLARE_OE_NAME;
	}
	
	public static String getVnxBlockOeName(){
		return VNX_BLOCK_OE_NAME;
	}
	/**
	 * Returns the localized "operating environment" title.
	 */
	public static String getLocalizedOperatingEnvName (IFxScope scope)
	{
		return NameChooserUtil.getString(scope, "FLARE_OE_FULL", "VNX_BLOCK_OE_FULL");
	}
	
}
