/*
 * Shows cancel confirmations and severity-styled message dialogs for the CUT wizards, and writes
 * each action to the wizard's own logger. The three public message methods all go through
 * showBasicMessageDialog and differ only in whether an error may close the wizard. The warning
 * method and the error-without-closing method therefore behave the same. Every non-null wizard
 * passed in is cast to ICelerraWizard.
 */
package com.emc.celerra.gui.plugins.cut;

import com.emc.celerra.gui.plugins.cut.common.ICelerraWizard;
import com.emc.celerra.gui.plugins.cut.common.MessagePane;
import com.emc.celerra.util.DisplayMessage;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JScrollPane;

import org.apache.log4j.Logger;

/**
 * A bunch of utility methods for dialog handling
 */
public class DialogHelper {
    private static JNfxResourceManager _rscMgr = new JNfxResourceManager("CUTMessages");

    public static void showBasicCancelDialog(JNfxWizard wizard, String message, String title) {

        log(wizard, "Cancel dialog displayed with message : " + message);
        // A return value of 16 is taken as the user's choice to cancel; the cancel source is set
        // to 2 before the window closes.
        int returnType = JNfxMessageBox.showConfirmationMessage2(message, title);

        if (returnType == 16) {
            ((ICelerraWizard)wizard).setCancelSource(2);
            log(wizard, "User chose to cancel the operation and close the wizard");
            wizard.closeWindow();
        } else {
            log(wizard, "User chose to continue the operation");
        }
    }

    private static void showBasicMessageDialog(JNfxWizard wizard, DisplayMessage message, boolean closeWizardOnError) {
        // With no wizard, the title comes from CUTMessages. Otherwise it is the wizard's title cut
        // at the first " - ", so "Upgrade - Step 2" becomes "Upgrade".
        String title = _rscMgr.getString("CUT_ERROR_MSG_DIALOG_TITILE");
        if (wizard != null) {
            title = wizard.getTitle();
            int index = title.indexOf(" - ");
            title = index == -1?title:title.substring(0, index);
        }
        String text = message.getText() + " " +
                      message.getId() + " " +
                      message.getSeverity();

        log(wizard, "Message dialog displayed title:" + title + " " + text);
        CutErrorMessageBox messageBox = new CutErrorMessageBox(message, title);
        int returnType = messageBox.display();

        // severity 3 is an error
        if (message.getSeverity() == 3
            && wizard != null
            && (returnType == 1 || returnType == -1)
            && closeWizardOnError) {

            ((ICelerraWizard)wizard).setCancelSource(2);
            log(wizard, title + " has been closed");
            wizard.closeWindow();
        }
    }

    public static void showWarningMessageDialog(JNfxWizard wizard, DisplayMessage message) {
        showBasicMessageDialog(wizard, message, false);
    }

    public static void showErrorMessageWithoutClosingWizard(JNfxWizard wizard, DisplayMessage message) {
        showBasicMessageDialog(wizard, message, false);
    }

    public static void showErrorMessageAndCloseWizard(JNfxWizard wizard, DisplayMessage message) {
        showBasicMessageDialog(wizard, message, true);
    }

    public static void log(JNfxWizard wizard, String msg) {
        // Logging is skipped without error when there is no wizard or the wizard data has no
        // logger.
        if (wizard == null) return;
        Logger logger = ((ICelerraWizard)wizard).getWizardData().getLogger();
        if (logger == null) return;
        logger.info(msg);
    }

    private static class CutErrorMessageBox extends JNfxMessageBox {
        public CutErrorMessageBox(DisplayMessage dispMessage, String title) {
            m_title = title;
            m_scrollPane = new JScrollPane();
            m_severity = dispMessage.getSeverity();

            // The pane's preferred width follows the scroll viewport minus 10 pixels, so long
            // messages wrap inside the viewport instead of widening it.
            MessagePane messagePane = new MessagePane(false) {
                public Dimension getPreferredSize() {
                    Dimension d = super.getPreferredSize();
                    Dimension scrollD = m_scrollPane.getViewport().getSize();
                    d.width = scrollD.width - 10;
                    return d;
                }
            };

            messagePane.setMessage(dispMessage.getMessage());
            m_scrollPane.getViewport().add(messagePane);
        }

        public int display() {
            // These defaults apply to every severity other than 2 and 3.
            int appendedTitle = 2;
            int iconKey = 1;

            // pick title suffix and icon by severity
            switch (m_severity) {
            case 2:
                appendedTitle = 6;
                iconKey = 5;
                break;
            case 3:
                appendedTitle = 4;
                iconKey = 2;
                break;
            default:
                break;
            }

            JButton[] OKButton = new JButton[1];
            // The box offers a single button.
            _formButtonArray(OKButton, 1);
            return _showPane(m_scrollPane, _doPrependTitle(m_title, appendedTitle), false, iconKey, OKButton, true, null);
        }

        private JScrollPane m_scrollPane;
        private String m_title;
        private int m_severity;
    }
}
