/*
 * Builds read-only Swing text components that copy the parent's background and font, have no
 * border and paint no background, so their text blends into the surrounding panel. One gives a
 * word-wrapped plain text area, the other an HTML editor pane.
 */
package com.emc.navisphere.gui.plugins.utilities.ui;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JTextArea;

/**
 * Create blended text area..
 */
public class BlendedTextArea {
    public static JTextArea create(Component parent) {
        return createBlendedTextArea(parent);
    }
    public static JTextArea createBlendedTextArea(Component parent) {
        JTextArea ta = new JTextArea();
        ta.setBorder(BorderFactory.createEmptyBorder());
        // The parent must be non-null, or this call throws NullPointerException.
        ta.setBackground(parent.getBackground());
        ta.setFont(parent.getFont());
        ta.setLineWrap(true);
        ta.setWrapStyleWord(true);
        ta.setEditable(false);
        ta.setOpaque(false);
        return ta;
    }
    public static JEditorPane createBlendedHtmlTextArea(Component parent) {
        JEditorPane ta = new JEditorPane();
        ta.setBorder(BorderFactory.createEmptyBorder());
        ta.setBackground(parent.getBackground());
        ta.setFont(parent.getFont());
        ta.setOpaque(false);
        // Setting the content type to HTML means text set later is rendered as markup rather than
        // shown literally.
        ta.setContentType("text/html");
        ta.setEditable(false);
        return ta;
    }
}
