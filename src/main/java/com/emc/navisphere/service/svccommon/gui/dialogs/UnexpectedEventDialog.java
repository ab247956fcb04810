/*
 * Tells the user an unexpected event occurred: a stop icon on the left, a read-only message from
 * resources on the right, and a Finish button below that ends the Java process. The resource
 * manager comes from the wizard data passed to the constructor.
 */
package com.emc.navisphere.service.svccommon.gui.dialogs;

import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

/**
 * Shown when an unexpected event has occurred
 */
public class UnexpectedEventDialog extends JNfxPanel {

	private JPanel _buttonsPanel = null;

    private JButton _finishButton = null;

    private JLabel _iconLabel = null;

    private JScrollPane _jScrollPane1 = null;

    private JTextPane _jTextPane = null;
    
    private JNfxWizardData _data = null;
    
    private JNfxResourceManager _rscMgr = null;

    /**
     * Constructor
     */
    public UnexpectedEventDialog(JNfxWizardData data) {
        super();
        _data = data;
        try {
        	jbInit();
        } catch (Exception e) {
        	JNfxLog.ERROR("Exception occurred: " + e.getMessage(), 
        			"UnexpectedEventDialog.jbInit()");
        }
    }

    /**
     * Initialization
     */
    protected void jbInit() throws Exception {
    	
    	_rscMgr = _data.getResources();

        _iconLabel = new JLabel();
        _jScrollPane1 = new JScrollPane();
        _jTextPane = new JTextPane();
        _buttonsPanel = new JPanel();

        _finishButton = new JButton();
        
        this.setLayout(new GridBagLayout());
        // Preferred size is 400 by 128 pixels.
        this.setPreferredSize(new Dimension(400, 128));
        this.setFocusCycleRoot(false);
        
        
        _iconLabel.setIcon(_rscMgr.getIcon("WIZARD_DISK_ANALYSIS_STOP_ICON"));
        GridBagConstraints gbc_iconLabel = new GridBagConstraints();
        gbc_iconLabel.gridx = 0;
        gbc_iconLabel.gridy = 0;
        // The icon sits at column 0, anchored to the top, with a 16-pixel top inset against the
        // text's 10 pixels.
        gbc_iconLabel.fill = GridBagConstraints.HORIZONTAL;
        gbc_iconLabel.insets = new Insets(16, 10, 0, 10);
        gbc_iconLabel.anchor = GridBagConstraints.NORTH;
        this.add(_iconLabel, gbc_iconLabel);
        
        // With no border and both the scroll pane and the text pane non-opaque, the message shows
        // on the panel's own background.
        _jScrollPane1.setBorder(null);
        _jScrollPane1.setOpaque(false);

        _jTextPane.setText(_rscMgr.getString("WIZARD_UNEXPECTED_EVENT_DIALOG_MESSAGE"));
        
        _jTextPane.setOpaque(false);
        _jTextPane.setEditable(false);
        
        _jScrollPane1.setViewportView(_jTextPane);

        
        // Column 1, spanning two columns, with weights 1, so the message takes all extra space
        // beside the icon.
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(10, 10, 10, 10);
        gridBagConstraints1.weightx = 1;
        gridBagConstraints1.weighty = 1;
        this.add(_jScrollPane1, gridBagConstraints1);

        _finishButton.setText(_rscMgr.getString("WIZARD_UNEXPECTED_EVENT_DIALOG_FINISH_TEXT"));
        _finishButton.addActionListener(
                new ActionListener() {

                    public void actionPerformed(ActionEvent actionEvent) {
                        _finishButtonActionPerformed();
                    }

                });
        _buttonsPanel.add(_finishButton);

        // Row 3 spans all three columns so the button panel is full width. Rows 1 and 2 hold
        // nothing and take no height.
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 3;
        gridBagConstraints2.gridwidth = 3;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 1;
        this.add(_buttonsPanel, gridBagConstraints2);

    }
    
    /**
     * When the 'Finish' button is pressed, it closes the application.
     */
    private void _finishButtonActionPerformed() {
    	// Ends the whole Java process with status 0, not only this panel. Nothing after this call
    	// runs.
    	System.exit(0);
    }
}
