/*
 * Shows a confirmation message box like its JNfxMessageBox parent, but a given confirmation string
 * becomes a check box whose state this object tracks as its own ItemListener. _showPane puts the
 * scroll pane, an optional check box or continue label, and an icon into the option pane, then
 * shows the dialog. After that it turns the selected button into a result, and a checked box
 * changes button value 16 into YES_WITH_RESCAN. The static helper builds a fresh instance for each
 * call, so the check state never carries over between dialogs.
 */
package com.emc.navisphere.gui.common.utilities;

import com.emc.guitoolkit.utilities.FxSwingUtilities;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;

/**
 * The sole purpose of this class is to override the method "_showPane"
 * to add "re-Scan" option
 */

public class VSIPollMessageBox extends JNfxMessageBox
                               implements ItemListener {


    /**
     * Returned instead of the selected button value; 0x400 equals 1024.
     */
    public final static int YES_WITH_RESCAN = 0x00000400;

    /**
     * Changed only by itemStateChanged; starting false means an unticked or absent check box can't
     * produce YES_WITH_RESCAN.
     */
    private boolean _bPerformRescan = false;

    public VSIPollMessageBox() {
        super();
    }

    public static int showConfirmationMessageWithConfString(String msg,
                                                            String title,
                                                            String confString) {

        VSIPollMessageBox mb = new VSIPollMessageBox();
        return(mb.showConfirmation(msg, title, confString));
    }

    protected int _showPane(JScrollPane scrollPane, String title,
                           boolean showContinue, int msgType, JButton[] buttonset,
                           boolean isAModalWindow, String confirmationString) {

        JNfxResourceManager jnfxResources = new JNfxResourceManager("Framework");

        // createDialog gets a null title, so the title is set on the next line; the dialog is
        // parented to the topmost window.
        _msgDialog = _optionPane.createDialog(FxSwingUtilities.getTopMostWindow(), null);

        _msgDialog.setTitle(title);

        String continueText = null;
        JPanel messagePanel = new JPanel();

        messagePanel.setLayout(new BorderLayout());
        scrollPane.setBorder(new EtchedBorder(1));

        JPanel messageAndContinuePanel = new JPanel();
        messageAndContinuePanel.setLayout(new BorderLayout());

        messageAndContinuePanel.add(scrollPane,BorderLayout.CENTER);

        if (showContinue) {
            String confirmationCheckBoxText = null;
            // Only this branch adds a listener, so without a confirmation string the rescan flag
            // stays false.
            if (confirmationString != null) {
                // Create the check box.
                JCheckBox resultCheckBox = new JCheckBox(confirmationString);
                resultCheckBox.addItemListener(this);
                messageAndContinuePanel.add(resultCheckBox,BorderLayout.SOUTH);
            }
            else {
                // show the "Continue??" label if the confirmation string is null
                continueText = jnfxResources.getString("JNFX_MESSAGE_BOX_CONTINUE");
                // A literal text is used when the resource lookup finds no string.
                if (null == continueText) {
                    continueText = "Continue??";
                }
                JLabel continueLabel = new JLabel();
                continueLabel.setText(continueText);
                messageAndContinuePanel.add(continueLabel, BorderLayout.SOUTH);
            }
        }

        JPanel iconPanel = new JPanel();

        JLabel iconLabel = new JLabel();
        ImageIcon image = _getIcon(msgType, jnfxResources);
        iconLabel.setIcon(image);

        iconPanel.add(iconLabel);
        messagePanel.add(messageAndContinuePanel, BorderLayout.CENTER);
        // The icon panel is added only when _getIcon returned an image, so icon-less message types
        // get no empty west area.
        if (null != image) {
            messagePanel.add(iconPanel, BorderLayout.WEST);
        }

        _msgDialog.setResizable(true);
        _msgDialog.setMinimumSize(new Dimension(400,175));
        _msgDialog.setModal(isAModalWindow);

        // A non-null buttonset must have at least one element, or indexing it throws
        // ArrayIndexOutOfBoundsException.
        if (null != buttonset) {
            buttonset[0].requestFocus();
        }

        _optionPane.setMessage(messagePanel);
        _optionPane.setOptions(buttonset);
        // -1 is plain message and default option type, so the pane adds no icon of its own; the
        // icon comes from the panel and the buttons from buttonset.
        _optionPane.setMessageType(-1);
        _optionPane.setOptionType(-1);
        _msgDialog.setVisible(true);

        // A null value means the dialog closed without a chosen option, so the result becomes -1.
        if ((_optionPane.getValue()) == null) {
            // The dialog was closed. Set buttonSelected accordingly.
            _buttonSelected = -1;
            closeWindow();
        }

        // check if this is YES_WITH_RESCAN
        if( (_buttonSelected == 16) && (_bPerformRescan == true) ) {
            // For example, button 16 with the box ticked returns 1024, while button 16 unticked
            // returns 16.
            return YES_WITH_RESCAN;
        }
        return(_buttonSelected);
    }

    /**
     * Follows every toggle, so the box's state when the dialog closes decides the result;
     * unticking after ticking resets the flag to false.
     */
    public void itemStateChanged(ItemEvent itemEvent) {
        if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
            _bPerformRescan = true;
        }
        else {
            _bPerformRescan = false;
        }
    }

 }
