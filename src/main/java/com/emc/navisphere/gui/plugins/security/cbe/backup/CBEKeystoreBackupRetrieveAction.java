package com.emc.navisphere.gui.plugins.security.cbe.backup;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.plugins.security.cbe.CBEUtilities;

import org.w3c.dom.Node;

/**
 * Action for retrieving CBE keystore backup.
 */
public class CBEKeystoreBackupRetrieveAction extends JNfxAction
{

    /**
     * Constructor takes in action node.
     * 
     * @param node - Action node.
     */
    public CBEKeystoreBackupRetrieveAction(Node node) throws Exception
    {
        super(node);
    }

    /**
     * Initialize the display effect mask.
     * This is where action enable/disable logic can be added.
     * In this case, if the CBE encryption possible condition is false,
     * then the action will be disabled.
     * 
     * @param actionSources - current JNfxActionSource array.
     */
    public int getDisplayEffectMask(IFxActionSource[] actionSources)
    {
        // Simulation mode returns 3 straight away, without reading the array or checking the
        // user's roles.
        if (CBEUtilities.isSimulationMode)
        {
            int mask = 3;
            return mask;
        }

        // Outcomes: encryption not possible, or the user has neither role, gives 0. Possible but
        // not activated gives 2. Activated gives whatever the base action reports.
        int mask = 0;

        INaviObject theArray = CBEUtilities.getSubsystemObject();
        boolean eStatus = CBEUtilities.isEncryptionPossible(theArray);
        if (eStatus)
        {
            mask = 2;
            boolean isActivated = CBEUtilities.isEncryptionActivated(theArray);
            if (isActivated)
            {
                mask = 1;
            }
    
            // only users holding role 0 or role 4 get the action
            NaviSecurityInformation navi = NaviSecurityInformation.getInstance();
            // The role check runs after the activation check, so a user with neither role gets 0
            // whatever the encryption state.
            if (!navi.hasRole(0) &&
                !navi.hasRole(4))
            {
                mask = 0;
            }
            else if (isActivated)
            {
                // with encryption activated, defer to the standard mask
                mask = super.getDisplayEffectMask(actionSources);
            }
        }

        return mask;
    }

    /**
     * Called when the action is invoked. It opens up the Retrieve keystore
     * backup wizard dialog. It checks the status of the backup before launching the wizard.
     * 
     * @param actionSources - the current JNfxActionSource array.
     */
    public void performAction(IFxActionSource[] actionSources)
    {
        // Only a status of exactly 128 stops the dialog. Any other value falls through and opens
        // it.
        try
        {
            // status 128 marks a corrupted backup
            if (128L == CBEUtilities.getKeystoreBackupStatus())
            {
                JNfxMessageBox.showErrorMessage(
                        CBEUtilities.getResourceBundle().getString("KEYSTORE_BACKUP_STATUS_CORRUPTED"), "");
                return;
            }
        }
        catch (Exception exc)
        {
            // If reading the status throws, the error is only logged and the dialog still opens.
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "CBEKeystoreBackupRetrieveAction class - performAction: ", exc);
        }
    	// The dialog is created fresh on each invocation.
    	CBEKeystoreBackupRetrievalDialog keysDialog = new CBEKeystoreBackupRetrievalDialog();
        keysDialog.showModalContainer(CBEUtilities.getResourceBundle().getString(
                "KEYSTORE_BACKUP_DIALOG_TITLE"));
    }

}
