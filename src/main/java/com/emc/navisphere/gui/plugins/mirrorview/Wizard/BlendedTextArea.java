package com.emc.navisphere.gui.plugins.mirrorview.Wizard;

import java.awt.Component;

import javax.swing.JTextArea;

/**
 * Helper class for displaying info, instruction, warning and prompt text
 * This is a pattern to consistently display text in the wizard step and the
 * cancel dialog 
 */
public class BlendedTextArea
{
    /**
     * factory
     * 
     * @param newComponent
     *            the component that the background and font will reflect
     */
    public static JTextArea create(final Component newComponent)
    {
        // Same as createBlendedTextArea; both names return a text area built the same way.
        return createBlendedTextArea(newComponent);
    }

    /**
     * Returns a text area that is line wrapped and
     * painted with the background color of the given component.
     * 
     * @param newComponent
     *            the component that the background and font will reflect
     */
    public static JTextArea createBlendedTextArea(final Component newComponent)
    {
        // Background and font are copied once, so later changes to the component do not carry
        // over. Word wrapping and read-only mode suit display text rather than input.
        JTextArea textArea = new JTextArea();
        textArea.setBackground(newComponent.getBackground());
        textArea.setFont(newComponent.getFont());
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        textArea.setEditable(false);
        return textArea;
    }
}
