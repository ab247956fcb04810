/*
 * Lays out an introductory wizard page from resource text: the step description on top, a warning
 * icon beside warning text in the middle, and a closing line below.
 */
package com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class BackendBusInstructionStep extends BackEndBusBaseStep
{
    protected void jbInit()
    {
        setLayout(new BorderLayout());

        JTextArea desc = new JTextArea(getDescription());
        desc.setBorder(null);
        setDefaultProperties(desc);

        JPanel warnPanel = new JPanel(new BorderLayout());

        JLabel warnIcon = new JLabel(getResources().getIcon("WIZARD_WARNING"));
        warnPanel.add(warnIcon, BorderLayout.WEST);

        warnIcon.setBorder(BorderFactory.createEmptyBorder(15, 0, 5, 0));
        // Top alignment keeps the icon at the upper edge of its cell, however tall the warning
        // text grows.
        warnIcon.setVerticalAlignment(JLabel.TOP);

        _border = BorderFactory.createEmptyBorder(10, 10, 5, 3);

        JTextArea warnText = new JTextArea(getResources().getString("WIZARD_START_STEP_WARNING"));

        warnText.setBorder(_border);
        setDefaultProperties(warnText);

        warnPanel.add(warnText, BorderLayout.CENTER);

        JTextArea nextText = new JTextArea(getResources().getString("WIZARD_START_STEP_NEXT"));

        nextText.setBorder(null);
        setDefaultProperties(nextText);

        // The description and closing text keep their preferred heights at the edges, and the
        // warning panel takes the remaining space.
        add(desc, BorderLayout.NORTH);
        add(warnPanel, BorderLayout.CENTER);
        add(nextText, BorderLayout.SOUTH);

    } // end jbInit

    /**
     * Holds the empty border that jbInit puts around the warning text.
     */
    Border _border;
} // end class BackendBusInstructionStep
