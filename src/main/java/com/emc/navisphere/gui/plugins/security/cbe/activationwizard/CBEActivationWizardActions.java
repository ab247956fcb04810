package com.emc.navisphere.gui.plugins.security.cbe.activationwizard;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.plugins.security.cbe.CBEUtilities;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

public class CBEActivationWizardActions extends JNfxAction {
	/**
	 * Default constructor
	 */

	public CBEActivationWizardActions() {
		super();
	}

	/**
	 * Constructor based on an xml tag
	 * 
	 * @param oTag
	 *            Node
	 */
	public CBEActivationWizardActions(Node oTag) throws Exception {
		super(oTag);
	}

	/**
	 * Computes the display effect of the action.
	 * 
	 * @param items
	 *            IFxActionSource[]
	 * @return int
	 */
	public int getDisplayEffectMask(IFxActionSource items[]) {
		// Simulation mode returns 3 without looking at the subsystem.
		if (CBEUtilities.isSimulationMode) {
			return 3;
		}
		int retVal = 0x0;

		INaviObject itsSubsystem = CBEUtilities.getSubsystemObject();
		// test for Activation Wiz officially applicable
		boolean isEncrAlreadyActivated = false;
		boolean hasFeature = false;
		// If encryption is not possible the mask stays 0.
		if(CBEUtilities.isEncryptionPossible(itsSubsystem)){
			retVal = 2;
			// test for feature
			if(CBEUtilities.getDataEncryptionFeature(itsSubsystem) != null) {
				// For example, with the feature present, not yet activated, and an allowed role,
				// the result is the superclass mask. Without the feature it stays 2.
				retVal = 1;
				hasFeature = true;
			}
			// already activated ( this test implies we have the feature)
			if(CBEUtilities.isEncryptionActivated(itsSubsystem)){
				retVal = 2; // loss of 'enabled'
				isEncrAlreadyActivated = true;
			}
			
			// a guard to test the user's role
			NaviSecurityInformation nsi = NaviSecurityInformation.getInstance();
			// A user with none of roles 0, 1 or 64 gets 0, whatever was set above.
			if(!nsi.hasRole(0) &&
					!nsi.hasRole(1) && 
					!nsi.hasRole(64)
			) {
		
				retVal = 0;
			}
			else { // we have an user of the right ilk
				if(!isEncrAlreadyActivated && hasFeature) { // keep us visuallly enabled
					retVal = super.getDisplayEffectMask(items);
				}				
			}

		}
		return retVal;
	}

	/**
	 * Handle the actions of the proxied subsystem item.
	 * 
	 * @param items
	 *            IFxActionSource[]
	 */

	public void performAction(IFxActionSource items[]) {
		String stableActionName = getKey();
		// Any other action key does nothing.
		if (stableActionName.compareTo("CBE_ACTIVATION_WIZARD") == 0) {
			setWaitCursor(true);
			String aResourceBundle = "com.emc.navisphere.gui.plugins.security.cbe.resources.cbe";
			INaviObject itsSubsystem = CBEUtilities.getSubsystemObject();
			JEV_SPSubsystem itsSPSubsystem = JEV_SPSubsystemFactory.Create(itsSubsystem);
			try { 
				// Simulation mode skips both checks and opens the wizard directly.
				if(!CBEUtilities.isSimulationMode) {
					// encryption is already activated
					if(CBEUtilities.isEncryptionActivated(itsSubsystem)) {
						String alreadyActivatedMsg = FxResourceBundle.getBundle(aResourceBundle).getString("ENCRYPTION_ALREADY_ACTIVATED_MESSAGE");
				
						JNfxMessageBox.showErrorMessage(alreadyActivatedMsg,"");
				
						// Each early return resets the cursor itself, because it skips the reset
						// at the end.
						setWaitCursor(false);
						return;
					}
		
					if(CBEUtilities.isFastCacheEnabled(itsSPSubsystem)){
						String fastCacheEnabledMsg = FxResourceBundle.getBundle(aResourceBundle).getString("FAST_CACHE_ENABLED_MESSAGE");
		
						JNfxMessageBox.showErrorMessage(fastCacheEnabledMsg,"");
			        
						setWaitCursor(false);
						return;
					}
		        }
				
		        CBEActivationWizardData wizardData = new CBEActivationWizardData();
		        CBEActivationWizard wizard = new CBEActivationWizard(wizardData);
		        // Modeless, so this returns right away and the cursor is reset while the wizard
		        // stays open.
		        wizard.showModelessWindow(null, null, false);
			} 
			catch (Exception ex) {
				FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
						"CBEActivationWizardActions class - performAction: ", ex);
			}

			// Also runs after a logged exception, so the wait cursor is always cleared on this
			// path.
			setWaitCursor(false);
		}
	}
}
