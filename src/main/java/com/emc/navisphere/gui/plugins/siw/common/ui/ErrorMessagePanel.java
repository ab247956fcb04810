/*
 * Shows an error as a titled block. A JLabel carrying the title and icon sits at the top of a
 * BorderLayout. A BlendedTextArea holding the message fills the centre, 5px below the title.
 * Shorter constructors fill in the large error icon from the SIWCommon resources and, when no
 * title is given, the internal-error title. The message must be non-null, because the
 * trailing-newline check calls endsWith on it.
 */
package com.emc.navisphere.gui.plugins.siw.common.ui;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class ErrorMessagePanel extends JPanel {
	private static final long serialVersionUID = -1722101495777087290L;
	private static JNfxResourceManager _rscMgr = new JNfxResourceManager("SIWCommon");
	private static final String LINE_SEPARATOR = "\n";
	
    /**
     * Constructor
     * Removes a trailing line separator, if the incoming message is ended with one 
     * @param icon
     * @param title
     * @param message
     */
    public ErrorMessagePanel(Icon icon, String title, String message) {
        setLayout(new BorderLayout());
        JLabel titleLabel = new JLabel(title, icon, SwingConstants.LEADING);
        titleLabel.setOpaque(false);
        // The text area is created against this panel.
        JTextArea description = BlendedTextArea.create(this);
        description.setText(_removeLastLineBreak(message));
        description.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
        add(titleLabel, BorderLayout.NORTH);
        add(description, BorderLayout.CENTER);
    }
    
            
    public ErrorMessagePanel(String title, String message) {
        this(_rscMgr.getIcon("LARGE_ERROR_ICON_STR"), title, message);
    }
    
    public ErrorMessagePanel(String message) {
        this(_rscMgr.getString("INTERNAL_ERROR_LABEL"), message);
    }
    
    /**
     * Strips only one separator: "a\n\n" becomes "a\n", and "a" is returned unchanged.
     */
    private String _removeLastLineBreak(String message){
        if (message.endsWith(LINE_SEPARATOR)) {
            return message.substring(0, message.length()-LINE_SEPARATOR.length());
        }
        return message;
    }    
}
