package com.emc.navisphere.service.flexportswizards.FlexportsWizards;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;
import com.emc.services.scopeservice.IFxScope;

import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;

import javax.swing.ImageIcon;

/**
 * This class is the Flexports replacement wizard main class that produces the wizard window/dialog.
 * This class reads the resource bundle for the dialog title and icon to display.
 */
public class FlexportsReplacementWizard extends JNfxWizard {
    /**
     * Constructor
     */
    public FlexportsReplacementWizard()     {
        // Without a data model, _wizardData stays null and only the resource bundle is loaded, yet
        // onInit and onClose read _wizardData.
        super(null);
        _rscMgr = new JNfxResourceManager("FlexportsReplacementWizard");
    }

    public FlexportsReplacementWizard(FlexportsWizardsData data) {
        super(data);
        init(data);
    }

    public FlexportsReplacementWizard(FlexportsWizardsData data, IFxScope scope) {
        super(data, scope);
        init(data);
    }

    private void init(FlexportsWizardsData data) {
        _wizardData = data;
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
            // MessageFormat fills {0} in the pattern with the array name. If this throws, the
            // error is logged and _wizardTitle falls back to the plain wizard title.
            String arrayName = _wizardData.getFlexportsArrayHelper().getArrayName();
            if (arrayName != null) {
                String messageFormat = _rscMgr.getString("WIZARD_TITLE_MSG_FORMAT");
                MessageFormat formatter = new MessageFormat(messageFormat);
                Object[] args = {arrayName};
                _wizardTitle = formatter.format(args);
            } else {
                _wizardTitle = _rscMgr.getString("WIZARD_TITLE");
            }
        }
        catch (Exception e) {
            FxCoreLogManager.getInstance();
            IFxCoreLogger coreLogger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
            coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to get the storage system name.", e);
            _wizardTitle = _rscMgr.getString("WIZARD_TITLE");
        }
        this.setTitle(_wizardTitle);

        this.setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));

        // Title and preferred size are set before the base initialisation. The cancel listener is
        // added after it.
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
        // Returning false keeps the window open while Finish is being processed.
        if (isProcessingFinishButton()) {
            // do not close the dialog while finish operation is in progress
            // but show an error to user that the dialog will not be closed
            JNfxMessageBox.showMessage(_rscMgr.getString("CANCEL_DURING_FINISH_NOT_ALLOWED"), _rscMgr.getString("WIZARD_TITLE"));
            return false;
        }

        return super.onClose();
    }

    // inner class implementing WizardListener
    private class FlexportsWizardsListener implements WizardListener {
        public void finished(Object obj) {
        }

        public void canceled() {
            // While "stopCancel" holds true in the data model, cancelling is refused with an
            // error. A missing value or false falls through to the confirmation.
            Boolean bStopCancel = (Boolean)_wizardData.getWizardData("stopCancel");
            if (null != bStopCancel && bStopCancel) {
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("CANCEL_STOP_SP_DOWN"), _wizardTitle);
            }
            else {
                // 16 is the confirmation dialog's "yes" result
                boolean bConfirmation = (JNfxMessageBox.showConfirmationMessage2(_rscMgr.getString("CANCEL_WARNING"), _wizardTitle) == 16);
                // Any other result leaves the wizard open.
                if (bConfirmation) {
                    FlexportsReplacementWizard.this.closeWindow();
                }
            }
        }
    }

    // Member variables ----------------
    private int PREFERRED_DIALOG_WIDTH = 600;
    private int PREFERRED_DIALOG_HEIGHT = 540;

    private FlexportsWizardsData _wizardData = null;
    private String _wizardTitle = null;

    // JNfxResourceManager for all resources
    private JNfxResourceManager _rscMgr = null;
}
