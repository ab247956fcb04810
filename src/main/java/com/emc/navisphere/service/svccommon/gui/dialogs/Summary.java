/*
 * Shows a titled, scrollable, read-only block of wrapped text, with a Save As button and an OK
 * button. Callers fill it with setText and setTitleLabel after construction. Save As passes the
 * current text to SaveAsFileChooserHelper, which picks a file and writes it asynchronously. OK
 * calls destroyWindow from the base class.
 */
package com.emc.navisphere.service.svccommon.gui.dialogs;

import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

/**
 * Summary window for a wizard
 */
public class Summary extends JNfxPanel {

    private static final String FONT_FAMILY_NAME = "MS Sans Serif";

    private JLabel _titleLabel = null;

    private JScrollPane _jScrollPane1 = null;
    
    private JTextArea _messageTextArea = null;

    private JButton _saveAsButton = null;

    private JButton _okButton = null;

    private JNfxResourceManager _rscMgr = null;

    /**
     * Class Constructor
     */
    public Summary(JNfxResourceManager rscMgr) {
        super();
        try {
            // The resource manager must be set before jbInit, because jbInit reads every button
            // label from it. Any exception is logged, not thrown, which can leave later fields
            // unset.
            _rscMgr = rscMgr;
        	jbInit();
        } catch (Exception e) {
        	JNfxLog.ERROR("Exception occurred: " + e.getMessage(), 
        			"Summary.jbInit()");
        }
    }

    /**
     * Initialization
     */
    protected void jbInit() throws Exception {

        _titleLabel = new JLabel();
        _jScrollPane1 = new JScrollPane();
        _messageTextArea = new JTextArea();
        _saveAsButton = new JButton();
        _okButton = new JButton();

        this.setLayout(new GridBagLayout());
        // Preferred size is 400 by 400 pixels. The scroll pane's 200 by 200 minimum bounds how far
        // the layout shrinks it.
        this.setPreferredSize(new Dimension(400, 400));

        // Style 0 is Font.PLAIN at 18 points. The title's insets give 10 pixels of top and left
        // margin.
        _titleLabel.setFont(new Font("MS Sans Serif", 0, 18));
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.anchor = GridBagConstraints.WEST;
        gridBagConstraints2.insets = new Insets(10, 10, 5, 0);
        this.add(_titleLabel, gridBagConstraints2);

        _jScrollPane1.setMinimumSize(new Dimension(200, 200));
        // Line wrapping keeps every line within the viewport width, so only vertical scrolling is
        // needed.
        _jScrollPane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        _messageTextArea.setEditable(false);
        _messageTextArea.setMinimumSize(new Dimension(200, 200));
        _messageTextArea.setLineWrap(true);
        _messageTextArea.setWrapStyleWord(true);
        
        _jScrollPane1.setViewportView(_messageTextArea);

        // Row 1 with both weights at 1, so the text area takes all spare width and height.
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1;
        gridBagConstraints1.weighty = 1;
        gridBagConstraints1.insets = new Insets(0, 10, 0, 10);
        this.add(_jScrollPane1, gridBagConstraints1);

        _saveAsButton.setText(_rscMgr.getString("WIZARD_DETAILS_SUMMARY_SAVE_AS"));
        _saveAsButton.setToolTipText(_rscMgr.getString("WIZARD_DETAILS_SUMMARY_SAVE_DETAILS_TEXT"));
        _saveAsButton.addActionListener(
                new ActionListener() {

                    public void actionPerformed(ActionEvent actionEvent) {
                        _saveAsButtonActionPerformed();
                    }

                });
        // Save As sits left in row 2 and OK sits right in row 4. Row 3 holds nothing and so takes
        // no height.
        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.gridy = 2;
        gridBagConstraints5.anchor = GridBagConstraints.WEST;
        gridBagConstraints5.insets = new Insets(10, 10, 0, 0);
        this.add(_saveAsButton, gridBagConstraints5);

        _okButton.setText(_rscMgr.getString("WIZARD_DETAILS_SUMMARY_OK_BUTTON_TEXT"));
        _okButton.addActionListener(
                new ActionListener() {

                    public void actionPerformed(ActionEvent actionEvent) {
                        destroyWindow();
                    }

                });
        GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
        gridBagConstraints6.gridx = 0;
        gridBagConstraints6.gridy = 4;
        gridBagConstraints6.anchor = GridBagConstraints.EAST;
        gridBagConstraints6.insets = new Insets(0, 0, 10, 10);
        this.add(_okButton, gridBagConstraints6);

    }
    
	/**
	 * A null file means the user cancelled, declined to overwrite or gave a rejected name. The
	 * write runs on a worker, so this method returns before the file is written.
	 */
	private void _saveAsButtonActionPerformed() {
		SaveAsFileChooserHelper helper = new SaveAsFileChooserHelper(this, _rscMgr);
		File file = helper.showSaveAsFileChoose();
		if (file == null) {
			return;
		}
		
		helper.writeContentToFile(_messageTextArea.getText(), file);
	}

    protected JNfxResourceManager getResourceManager() {
        return _rscMgr;
    }

    /**
     * Sets the text in the Summary.
     * 
     * @param summaryText
     *            Summary details
     */
    public void setText(String summaryText) {
    	// Appends CRLF, so "Done" is shown and saved as "Done\r\n".
    	_messageTextArea.setText(summaryText + "\r\n");
    	// Moving the caret to offset 0 scrolls the view to the top of the text.
    	_messageTextArea.setCaretPosition(0); // Force scrollbar to start at the top
    }
    
    /**
     * Sets the title label of the Summary.
     * 
     * @param titleLbl
     *            title text
     */
    public void setTitleLabel(String titleLbl) {
    	_titleLabel.setText(titleLbl);
    }



}
