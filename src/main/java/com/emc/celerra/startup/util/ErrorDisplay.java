/*
 * Shows errors in two Swing labels: a short message label and a detail label that is enabled and
 * focusable only while an error is shown. displayDetail opens a modal dialog with the stored
 * detail and action text. Until displayError has run, those fields are null and the dialog shows
 * "null".
 */
package com.emc.celerra.startup.util;

import com.emc.celerra.startup.baseutil.i18n.MessageRetriever;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class ErrorDisplay {

    /**
     * Used only for the detail label's tooltip.
     */
    protected static MessageRetriever resource = new MessageRetriever("com.emc.celerra.startup.framework.resource.frameworkStrings");

    private JLabel jlblError;
    private JLabel jlblErrorDetail;
    private String briefMessage;
    private String detailMessage;
    private String actionMessage;

    /**
     * Both labels must be non-null; the display starts cleared.
     */
    public ErrorDisplay(JLabel jlblError, JLabel jlblErrorDetail) {

        setErrorFields(jlblError, jlblErrorDetail);
        disableError();

    }

    private void setErrorFields(JLabel jlblError, JLabel jlblErrorDetail) {
        this.jlblError = jlblError;
        this.jlblErrorDetail = jlblErrorDetail;
        this.jlblErrorDetail.setToolTipText(resource.getMessage("label.err.detail.tt"));
    }

    public void disableError() {
        jlblError.setText("");
        jlblErrorDetail.setText("");
        jlblErrorDetail.setEnabled(false);
        jlblErrorDetail.setFocusable(false);
    }

    public void displayError(String briefMessage, String detailMesssage, String actionMessage) {
        this.briefMessage = briefMessage;
        this.detailMessage = detailMesssage;
        this.actionMessage = actionMessage;

        displayBrief();
    }

    /**
     * Can be called again to show the stored brief message after disableError.
     */
    public void displayBrief() {
        jlblError.setText("ERROR: " + this.briefMessage);
        jlblErrorDetail.setText("detail...");
        jlblErrorDetail.setEnabled(true);
        jlblErrorDetail.setFocusable(true);
    }

    public void displayDetail() {
        String message = "Detail: " + this.detailMessage + "\n" + "Action: " + this.actionMessage;
        // A null parent centers the dialog on the screen, and the call blocks until the user
        // dismisses it.
        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }


}
