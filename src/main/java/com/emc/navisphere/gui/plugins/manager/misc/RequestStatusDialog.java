/*
 * Shows a dialog reporting the outcome of a request, with a label naming the request and a message
 * taken from the first returned object's "why" property. The message constructor chains to the
 * frame constructor, which builds the layout through jbInit and packs it. It then replaces the
 * placeholder texts, packs again, centers the dialog and shows it. The dialog is modal, so showing
 * it blocks until Close disposes it.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class RequestStatusDialog extends JDialog {
    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JButton jButtonClose = new JButton();
    JLabel jLabelLabel = new JLabel();
    JLabel jLabelMessage = new JLabel();
    FlowLayout flowLayout1 = new FlowLayout();
    
    // ************************************************************
    // * Variables
    // ************************************************************
    private IFxCoreLogger _logger = null;

    /**
     * The logger must be obtained before jbInit so the catch block has one to use; a failure while
     * building the layout is logged rather than thrown, leaving a partly built dialog.
     */
    public RequestStatusDialog(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        _getLogger();
        try {
            jbInit();
            pack();
        } catch (Exception ex) {
            _logger.exception(ex);
        }
    }

    /**
     * naviObjArr must not be null, and an empty array keeps the text "Status unknown.". Because
     * the dialog is modal and made visible here, this constructor returns only after the user
     * closes it.
     */
    public RequestStatusDialog(String strLabel, INaviObject[] naviObjArr) {
        
        this(null, "", true);
        setLocationRelativeTo(null);
        _getLogger();
        jLabelLabel.setText(strLabel + ": ");
        setTitle(strLabel);
        String strMsg = "Status unknown.";
        if (naviObjArr.length > 0) {
            // Only the first element is read; any further objects are ignored.
            strMsg = naviObjArr[0].getPropertyValueByName("why");
        }
        jLabelMessage.setText(strMsg);
        // The packed size from jbInit fits the placeholder texts, so the dialog is packed again
        // for the real texts and then recentered for its new size.
        pack();
        setLocationRelativeTo(null);

        setVisible(true);
    }
    
    // ************************************************************************
    // * _getLogger
    // * Returns logger reference to this class
    // ************************************************************************
    private IFxCoreLogger _getLogger() {
        // The logger is created once; the second call made by the message constructor finds it
        // already set.
        if(_logger == null) {
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        }
        return _logger;
    }

    /**
     * Puts the Close button in a raised panel at the south and the label and message side by side
     * in a flow-layout panel at the centre. The texts set here are placeholders that the message
     * constructor overwrites.
     */
    void jbInit() throws Exception {
        panel1.setLayout(borderLayout1);
        jButtonClose.setMnemonic('C');
        jButtonClose.setText("Close");
        jButtonClose.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    jButtonClose_actionPerformed(e);
                }
            });
        jPanel1.setBorder(BorderFactory.createRaisedBevelBorder());
        jPanel2.setBorder(BorderFactory.createRaisedBevelBorder());
        jPanel2.setLayout(flowLayout1);
        jLabelLabel.setToolTipText("");
        jLabelLabel.setText("Set name for storage system:");
        jLabelMessage.setToolTipText("");
        jLabelMessage.setText("No error.");
        getContentPane().add(panel1);
        panel1.add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(jButtonClose, null);
        panel1.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jLabelLabel, null);
        jPanel2.add(jLabelMessage, null);
    }

    /**
     * Disposing the dialog releases its window and ends the block on the modal setVisible call.
     */
    void jButtonClose_actionPerformed(ActionEvent e) {
        this.dispose();
    }
}
