package com.emc.guitoolkit.action;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.services.modeservice.FxMode;
import com.emc.services.modeservice.IFxModeService;

import org.w3c.dom.Node;

/**
 * 
 * FxModeRule represents the context in which a user will be able to see the object
 * based on the modes known by the mode service. 
 *
 */

public class FxModeRule implements IFxRule {

	private String _strMode = null;
	/**
	 * Defaults to true, so the rule passes when the mode is active; false inverts the test.
	 */
	private boolean _bActiveCheck = true;

	/**
     * Default constructor, requires the mode this rule should look for
     * @param mode mode to look for 
     */     
	public FxModeRule(String mode) {
		_strMode = mode;
	}

	/**
	 * Default constructor
	 * @param mode mode to use
	 * @param activeCheck active mode check value 
	 */
	public FxModeRule(String mode, boolean activeCheck) {
		_strMode = mode;
		_bActiveCheck = activeCheck;
	}

	/**
	 * Create a FxModeRule using node information passed in
	 * @param inNode node that contains information about mode
	 * @exception Exception unable to parse node
	 */
	public FxModeRule(Node inNode) throws Exception {
		_strMode = FxXMLLoader.getAttributeValue(inNode, "mode");
		// An absent "activeCheck" attribute is read as true.
		_bActiveCheck = FxXMLLoader.getAttributeValueAsBoolean(inNode, "activeCheck", true);
	}


	/* (non-Javadoc)
	 * @see com.emc.guitoolkit.action.IFxRule#validateRules()
	 */
	public boolean validateRules() {
		// A missing service, a null mode name or an unknown mode all count as inactive. With
		// activeCheck false, the rule passes in those cases.
		boolean isActive = false;

		IFxModeService modeService = (IFxModeService) FxServiceFactory
				.getService("ModeService");

		if (modeService != null && _strMode != null)
		{
			FxMode mode = modeService.getMode(_strMode);
			if (mode != null)
			{
				isActive = mode.isModeActive();
			}
		}
		// Active with check true gives true. Inactive with check false also gives true. Any
		// mismatch gives false.
		return (isActive == _bActiveCheck);
	}
}
