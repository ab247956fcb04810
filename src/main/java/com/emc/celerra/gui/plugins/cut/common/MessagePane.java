/*
 * Shows one or more MessageType objects in a GridBagLayout with a label column and a value column,
 * one row per non-empty field: severity with icon, short and long description, id, symptom and
 * recommended action. Each message takes a block of seven grid rows, six for fields and a seventh
 * for the separator line drawn between messages. Values are shown in read-only HTML editor panes
 * so long text wraps and can be selected and copied through a shared popup menu. Label texts come
 * from the CUTMessages bundle and icons from CelerraSMSRsc, both loaded once per class.
 */
package com.emc.celerra.gui.plugins.cut.common;

import com.emc.celerra.jaxb.MessageType;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.text.DefaultCaret;
import javax.swing.text.DefaultEditorKit;

public class MessagePane extends JPanel
{
    /**
     * Static, so every pane shares these managers, and the icons below are looked up once when the
     * class loads.
     */
    private static final JNfxResourceManager s_iconRscMgr = new JNfxResourceManager("CelerraSMSRsc");
    private static final JNfxResourceManager s_rscMgr = new JNfxResourceManager("CUTMessages");

    private static final ImageIcon ICON_ERROR = s_iconRscMgr.getIcon("ERROR_ICON");
    private static final ImageIcon ICON_WARNING = s_iconRscMgr.getIcon("WARNING_ICON");
    private static final ImageIcon ICON_INFO = s_iconRscMgr.getIcon("INFO_ICON");

    /**
     * When false the severity row is never laid out, even for messages that carry a severity.
     */
    private boolean m_displaySeverity = true;

    /**
     * Constructor, severity is displayed
     */
    public MessagePane() {
        this(true);
    }

    /**
     * Constructor
     * @param displaySeverity true to display severity
     */
    public MessagePane(boolean displaySeverity) {
        m_displaySeverity = displaySeverity;
    }
   
    /**
     * Returns a severity label for provided severity
     * @param severity severity to be used
     * @return the rendered severity label
     */
    private JLabel getSeverityLabel(String severity) {
        // Matching ignores case; an unknown or null severity leaves text and icon null, giving an
        // empty label in the value column.
        String text = null;
        ImageIcon icon = null;
        if (severity != null) {
            if (severity.equalsIgnoreCase("error")) {
                text = s_rscMgr.getString("label_severity_error");
                icon = ICON_ERROR;
            } else if (severity.equalsIgnoreCase("warning")) {
                text = s_rscMgr.getString("label_severity_warning");
                icon = ICON_WARNING;
            } else if (severity.equalsIgnoreCase("info")) {
                text = s_rscMgr.getString("label_severity_info");
                icon = ICON_INFO;
            }
        }
        return new JLabel(text, icon, SwingConstants.LEFT);
    }

    /**
     * Set the message to display
     * @param message message to be displayed
     */
    public void setMessage(MessageType message) {
        // Wraps the single message in a list so both entry points share setMessages; a null
        // message leaves the pane empty because null entries are skipped.
        ArrayList messages = new ArrayList();
        messages.add(message);
        setMessages(messages);
    }

    /**
     * Set the provided messages to display
     * @param messages a list of messages to be displayed
     */
    public void setMessages(List messages) {
        // Remove all UI elements
        removeAll();

        // only display if there are messages
        if (messages == null || messages.size() == 0) {
            // A null or empty list leaves the pane blank after removeAll, and any earlier layout
            // manager stays in place.
            return;
        }

        // Use GridBagLayout for simplicity
        setLayout(new GridBagLayout());

        // Initialize vertical position
        int row = 0;

        // Walk through each message and layout the message elements
        for (int i = 0; i < messages.size(); i++) {
            // The raw list is cast per element, so any entry that is not a MessageType throws
            // ClassCastException here.
            MessageType message = (MessageType) messages.get(i);

            // Null entries are skipped and do not use up a block of rows.
            if (message != null) {
                // Based upon the properties of the message, construct the UI
                layoutMessageElements(message, row);

                // Separator line between messages
                if (i < messages.size() - 1) {
                    // The separator is only added between messages, so a single message gets no
                    // line.
                    JPanel emptyPanel = new JPanel();
                    emptyPanel.setBorder(BorderFactory.createLineBorder(emptyPanel.getForeground()));
                    // Integer.MAX_VALUE width lets the line stretch across the pane while the
                    // height stays pinned to one pixel.
                    emptyPanel.setPreferredSize(new Dimension(Integer.MAX_VALUE, 1));
                    emptyPanel.setMinimumSize(new Dimension(1, 1));
                    emptyPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 1));
                    GridBagConstraints gbCons = new GridBagConstraints();
                    gbCons.gridx = 0;
                    // The line occupies row+6, the seventh row of the block below the field rows
                    // row..row+5, and spans both columns.
                    gbCons.gridy = row + 6;
                    gbCons.gridwidth = 2;
                    gbCons.insets = new Insets(5, 5, 5, 5);
                    add(emptyPanel, gbCons);
                }

                // Advance by the seven-row block, e.g. the second message starts at grid row 7 and
                // its separator would sit at row 13.
                row += 7;
            }
        }
    }

    /**
     * Layout the elements of the message
     * @param message message being constructed
     * @param row row of the origin to begin
     */
    private void layoutMessageElements(MessageType message, int row) {
        JPanel messagePane = this;
        // Field Name Label
        // Create Label Constraints
        GridBagConstraints gbCons = new GridBagConstraints();
        // One constraints object is reused for every cell; GridBagLayout copies the constraints on
        // add, so later changes to gridx, gridy and weightx do not move cells already placed.
        gbCons.insets = new Insets(2, 5, 2, 5);
        gbCons.anchor = GridBagConstraints.NORTHWEST;
        gbCons.fill = GridBagConstraints.HORIZONTAL;

        if (m_displaySeverity) {
            // Look up severity
            String severity = message.getSeverity();

            if (severity != null) {
                gbCons.gridx = 0;
                gbCons.gridy = row;
                // Labels get weight 0.05 and values 1.0, so almost all spare width goes to the
                // value column.
                gbCons.weightx = 0.05;
                
                String text = s_rscMgr.getString("label_severity");
                messagePane.add(new BoldWrappableLabel(text), gbCons);

                JLabel severityLabel = getSeverityLabel(severity);
                gbCons.gridx = 1;
                gbCons.gridy = row;
                gbCons.weightx = 1.0;
                messagePane.add(severityLabel, gbCons);
            }
        }

        // Display short description
        String shortDesc = message.getShortDescription();
        // Each field has a fixed offset in the block (severity 0, short 1, long 2, id 3, symptom
        // 4, action 5); a null or empty field adds nothing to its row.
        if (shortDesc != null && shortDesc.length() != 0) {
            gbCons.gridx = 0;
            gbCons.gridy = row + 1;
            gbCons.weightx = 0.05;
            String text = s_rscMgr.getString("label_brief_description");
            messagePane.add(new BoldWrappableLabel(text), gbCons);

            gbCons.gridx = 1;
            gbCons.gridy = row + 1;
            gbCons.weightx = 1.0;
            messagePane.add(new WrappableLabel(shortDesc), gbCons);
        }


        // Display long description
        String longDesc = message.getLongDescription();
        if (longDesc != null && longDesc.length() != 0) {
            gbCons.gridx = 0;
            gbCons.gridy = row + 2;
            gbCons.weightx = 0.05;
            String text = s_rscMgr.getString("label_full_description");
            messagePane.add(new BoldWrappableLabel(text), gbCons);
            
            gbCons.gridx = 1;
            gbCons.gridy = row + 2;
            gbCons.weightx = 1.0;
            messagePane.add(new WrappableLabel(longDesc), gbCons);
        }

        // Display message id
        String id = message.getId();
        if (id != null && id.length() != 0) {
            gbCons.gridx = 0;
            gbCons.gridy = row + 3;
            gbCons.weightx = 0.05;
            String text = s_rscMgr.getString("label_message_id");
            messagePane.add(new BoldWrappableLabel(text), gbCons);
           
            gbCons.gridx = 1;
            gbCons.gridy = row + 3;
            gbCons.weightx = 1.0;
            messagePane.add(new WrappableLabel(id), gbCons);
        }

        // Display error symptom
        String symptom = message.getSymptom();
        if (symptom != null && symptom.length() != 0) {
            gbCons.gridx = 0;
            gbCons.gridy = row + 4;
            gbCons.weightx = 0.05;
            String text = s_rscMgr.getString("label_symptom");
            messagePane.add(new BoldWrappableLabel(text), gbCons);
            
            gbCons.gridx = 1;
            gbCons.gridy = row + 4;
            gbCons.weightx = 1.0;
            messagePane.add(new WrappableLabel(symptom), gbCons);
        }

        // Display recommended action
        String action = message.getAction();
        if (action != null && action.length() != 0) {
            gbCons.gridx = 0;
            gbCons.gridy = row + 5;
            gbCons.weightx = 0.05;
            String text = s_rscMgr.getString("label_recommended_action");
            messagePane.add(new BoldWrappableLabel(text), gbCons);
        
            gbCons.gridx = 1;
            gbCons.gridy = row + 5;
            gbCons.weightx = 1.0;
            messagePane.add(new WrappableLabel(action), gbCons);
        }
    }

    /**
     * Read-only JEditorPane used as a label: HTML content makes long lines wrap, while focus and a
     * caret let the user select and copy text. The popup menu and the filter map are static and
     * shared by every instance.
     */
    private static class WrappableLabel extends JEditorPane {
        private static JPopupMenu jPopupMenu = null;
        private static Map<String, String> filterMap = null;
        
        public WrappableLabel(String text) {
            // The JEditorPane will allow us to recieve focus and be highlighted, but
            // not edited. It interprets HTML to wrap longer lines.
            // Be sure to set the text AFTER the content type, to ensure HTML parsing.
            final WrappableLabel thisRef = this;
            DefaultCaret dc = (DefaultCaret)getCaret();
            
            // NEVER_UPDATE stops the caret from following document changes, so loading the text
            // does not move the caret or scroll the pane.
            dc.setUpdatePolicy(DefaultCaret.NEVER_UPDATE);
            setBorder(null);
            setOpaque(false);
            setEditable(false);
            setContentType("text/html");
            // Line breaks become <br> and <password> or <names> tags are escaped so they show as
            // text; any other markup in the text, including the <b> from BoldWrappableLabel, is
            // rendered as HTML.
            setText("<html> " + _filterHtmlEscape(text) + " </html>");
            setComponentPopupMenu(createMenu());
            setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
            addFocusListener(new FocusListener() {
                public void focusGained(FocusEvent e) {
                      int  length = thisRef.getDocument().getLength();
                      // If the caret sits at the very end when focus arrives it is moved back to
                      // offset 1 before being made visible with a 500 ms blink rate.
                      if (thisRef.getCaretPosition() == length)
                              thisRef.setCaretPosition(1);
                      thisRef.getCaret().setBlinkRate(500);
                      thisRef.getCaret().setVisible(true);
                }
                public void focusLost(FocusEvent e) {
                        // Hiding the caret on focus loss makes an unfocused pane look like a plain
                        // label again.
                        thisRef.getCaret().setVisible(false);
                }
  });
        }
        
        private static Map<String, String> _getHtmlFilterMap() {
            // Built once on first use. Keys are regular expressions: case-insensitive <password>
            // and <names> tags, and the line-break forms.
            if(filterMap == null) {
                filterMap = new HashMap<String, String>();
                filterMap.put("<(?i:password)>", "&#60;password&#62;");
                // \r\n is listed before \r so a CRLF pair yields a single <br>, e.g. "a\r\nb"
                // becomes "a<br>b".
                filterMap.put("(\r\n|\r|\n|\n\r)", "<br>");
                filterMap.put("<(?i:names)>", "&#60;names&#62;");
            }
            return filterMap;
        }
        
        private static String _filterHtmlEscape(String text) {
            // Patterns are applied with replaceAll in map iteration order; no replacement produces
            // text another pattern matches, so the order does not change the result. text must be
            // non-null.
            for(Map.Entry<String, String> entry : _getHtmlFilterMap().entrySet()) {
                text = text.replaceAll(entry.getKey(), entry.getValue());
            }
            return text;
        }
        
        private static JPopupMenu createMenu() {
            // One popup holding a Copy item is created on first use and attached to every label.
            if(jPopupMenu == null) {
                jPopupMenu = new JPopupMenu();
                // CopyAction copies the selection of the text component it finds from the event or
                // from focus, which lets one shared menu serve every pane.
                JMenuItem copy = new JMenuItem(new DefaultEditorKit.CopyAction());
                jPopupMenu.add(copy);
            }
            return jPopupMenu;
        }
    }
    
    private static class BoldWrappableLabel extends WrappableLabel {
        public BoldWrappableLabel(String text) {
            // Adds bold tags around the text, then the base constructor still applies the filters
            // and its own outer <html> wrapping.
            super("<html> <b>" + text + " </b></html>");
        }
    }
}
