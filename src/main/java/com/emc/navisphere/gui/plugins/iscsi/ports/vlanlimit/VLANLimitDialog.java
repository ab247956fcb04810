package com.emc.navisphere.gui.plugins.iscsi.ports.vlanlimit;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Cursor;
import java.text.MessageFormat;

/**
 * Dialog for changing the per-port VLAN limit of one subsystem.
 */
public class VLANLimitDialog extends FxDialogView {
    private VLANLimitPanel    contentPanel;
    private FxResourceBundle bundle;
    private INaviObject subsystem;
    private static final String newline = System.getProperty("line.separator");
    // OK, Cancel, Apply and Help buttons
    private int buttonMask = 15;

    public VLANLimitDialog(INaviObject subsystem) {
        super();
        bundle = FxResourceBundle.getBundle("VLANLimit");
        this.getButtonPanel().setButtonMask( buttonMask );
        this.subsystem = subsystem;
    }

    // override initialize() to set panel and help
    public void initialize() {
        this.getRootPane().getGlassPane().setCursor(
            Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ));
        // The content panel is created here, not in the constructor, so loadData and updateView
        // depend on initialize having run.
        contentPanel = new VLANLimitPanel(subsystem, getButtonPanel());
        this.setContentPanel(contentPanel);
        this.setHelpTopic(bundle.getString("VLAN_LIMIT_HELP_TOPIC"));
        super.initialize();
    }

    public String getTitle() {
        String subsystemName = (subsystem.getPropertyValueByName("name"));
        String result = bundle.getString("VLAN_LIMIT_DIALOG_TITLE");
        MessageFormat formatter = new MessageFormat(result);
        return (formatter.format ( new Object[] {subsystemName }));
    }

    /*
     * Loads the current VLAN limit through the content panel.
     */
    protected Object loadData()
    {
        return contentPanel.loadData();
    }

    /*
     * Shows the loaded data in the content panel.
     */
    protected void updateView(Object object)
    {
        contentPanel.updateView(object);
    }


    /*
     * this function is called when OK button is pressed. It will call applyChanges to 
     * modify VLAN limit. 
     */
    public void onOkButton() {
        doOKApply(true);
    }
    
    /*
     * this function is called when Apply button is pressed. It will call applyChanges to
     * modify VLAN limit.
     */
    public void onApplyButton() {
        doOKApply(false);
    }

    /*
     * After the user confirms the warning, it will call applyChanges to modify VLAN limit
     * and show informative message box to user after applyChanges is done. 
     * @param isOKButton If it is true, it is OK Button. Otherwise, it is Apply Button.
     */
    private void doOKApply(final boolean isOKButton) {
        // Applies only when the warning box returns 16. Any other answer leaves the subsystem
        // unchanged.
        if ( JNfxMessageBox.showWarningMessage(bundle.getString("VLAN_LIMIT_WARNING_MESSAGE"),getTitle()) != 16 ) {  
            return;
        }
        // applyChanges runs off the event thread, and done reports the result.
        FxCoreSwingWorker worker = new FxCoreSwingWorker() {
            public Object doInBackground() {
                return contentPanel.applyChanges();
            }

            public void done() {
                // On success, OK closes the dialog, while Apply keeps it open with OK and Apply
                // disabled until the selection changes. On failure the dialog stays open.
                if ( ((Boolean) getObject()).booleanValue() ) {
                    JNfxMessageBox.showMessage(bundle.getString("VLAN_LIMIT_SUCCESS_MESSAGE"), getTitle());
                    if ( isOKButton ) {
                       VLANLimitDialog.super.onOkButton();
                    }
                    else {
                        contentPanel.disableOKApplyButton();
                    }
                }
                else {
                    StringBuilder message = new StringBuilder();
                    message.append(bundle.getString("VLAN_LIMIT_FAILURE_MESSAGE"));
                    // The platform line separator puts the panel's reason on its own line.
                    message.append(newline);
                    message.append(contentPanel.getErrorMessage());
                    JNfxMessageBox.showErrorMessage(message.toString(),getTitle());
                }
                // Reached on both paths, so the wait cursor set below is always cleared.
                FxHourGlassService.setWaitCursor(false);
            }
        };        
        
        FxHourGlassService.setWaitCursor(true);
        worker.execute();

    }


}
