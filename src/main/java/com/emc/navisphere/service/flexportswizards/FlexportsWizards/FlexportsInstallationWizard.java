package com.emc.navisphere.service.flexportswizards.FlexportsWizards;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;
import com.emc.navisphere.gui.plugins.managerwizards.IWizardTitle;
import com.emc.navisphere.service.flexportswizards.dialogs.CurrentConfigDialog;
import com.emc.services.scopeservice.IFxScope;

import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;

import javax.swing.ImageIcon;

/**
 * This class is the Flexports installation wizard main class that produces the wizard window/dialog.
 * This class reads the resource bundle for the dialog title and icon to display.
 */
public class FlexportsInstallationWizard extends JNfxWizard implements IWizardTitle {
    /**
     * Constructor
     */
    public FlexportsInstallationWizard()     {
        // This constructor has no data model, so _wizardData stays null and only the resource
        // bundle is loaded. onInit and onClose both read _wizardData.
        super(null);
        _rscMgr = new JNfxResourceManager("FlexportsInstallationWizard");
    }
    public String getWizardName ()
    {
        String wizardName = _rscMgr.getString("WIZARD_TITLE");
        return wizardName;
    }   
       
    public FlexportsInstallationWizard(FlexportsWizardsData data) {
        super(data);
        init(data);
    }

    public FlexportsInstallationWizard(FlexportsWizardsData data, IFxScope scope) {
        super(data, scope);
        init(data);
    }

    private void init(FlexportsWizardsData data) {
        _wizardData = data;
        // Replaces any resource manager with the one held by the data model.
        _rscMgr = _wizardData.getResources();
    }

    /**
     * Called when the wizard window is created
     *
     */
    public void onInit() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // set the title icon
        ImageIcon icon = _rscMgr.getIcon("LUNS_ICON_16");
        if (icon != null) {
            this.setTitleIcon(icon);
        }
        try {
            // MessageFormat puts the array name into {0} of the resource pattern. For example,
            // "Configure {0}" with "Array1" gives "Configure Array1". If this throws, the error is
            // logged and the title falls back to the plain wizard title.
            String arrayName = _wizardData.getFlexportsArrayHelper().getArrayName();
            if (arrayName != null) {
                String messageFormat = _rscMgr.getString("WIZARD_TITLE_MSG_FORMAT");
                MessageFormat formatter = new MessageFormat(messageFormat);
                Object[] args = {arrayName};
                _wizardTitle = formatter.format(args);
            } else {
                _wizardTitle = _rscMgr.getString("WIZARD_TITLE");
            }
        } catch (Exception e) {
            FxCoreLogManager.getInstance();
            IFxCoreLogger coreLogger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
            coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to get the storage system name.", e);
            _wizardTitle = _rscMgr.getString("WIZARD_TITLE");
        }

        this.setTitle(_wizardTitle);
        this.setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));

        // The title and preferred size are set before the base initialisation runs. The cancel
        // listener is added only after it.
        super.onInit();

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        FlexportsWizardsListener dialogListener = new FlexportsWizardsListener();
        this.addWizardListener(dialogListener);

    }

    /**
     * Called when the wizard window is about to be closed
     *
     */
    public boolean onClose() {
        // Returning false keeps the window open.
        if (isProcessingFinishButton()) {
            // do not close the dialog while finish operation is in progress
            // but show an error to user that the dialog will not be closed
            JNfxMessageBox.showMessage(_rscMgr.getString("CANCEL_DURING_FINISH_NOT_ALLOWED"), _rscMgr.getString("WIZARD_TITLE"));
            return false;
        }

        // A current configuration dialog that is still held is confirmed with onOk and disposed
        // before the wizard closes.
        CurrentConfigDialog confDlg = _wizardData.getCurrentConfigDialog();
        if (null != confDlg) {
            confDlg.onOk();
            confDlg.dispose();
        }

        return super.onClose();
    }

    // inner class implementing WizardListener
    private class FlexportsWizardsListener implements WizardListener {
        public void finished(Object obj) {
        }

        public void canceled() {
            // 16 is the confirmation dialog's "yes" result
            boolean bConfirmation = (JNfxMessageBox.showConfirmationMessage2(_rscMgr.getString("CANCEL_WARNING"), _wizardTitle) == 16);
            // Any other result leaves the wizard open.
            if (bConfirmation) {
                FlexportsInstallationWizard.this.closeWindow();
            }
        }
    }

    // Member variables ----------------
    private int PREFERRED_DIALOG_WIDTH = 700;
    private int PREFERRED_DIALOG_HEIGHT = 600;

    private FlexportsWizardsData _wizardData = null;
    private String _wizardTitle = null;

    // JNfxResourceManager for all resources
    private JNfxResourceManager _rscMgr = null;
}
