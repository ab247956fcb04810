package com.emc.navisphere.gui.plugins.manager.misc;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Helpers for the property panels.
 */
public class PanelHelper
{
    private PanelHelper()
    {
    }

    /**
     * Show or hide the icon labels (labels holding an icon) of a panel and of the panels inside
     * it; the other components are left as they are.
     */
    public static void setIconLabelVisible(Container panel, boolean visible)
    {
        if (panel == null)
            return;
        Component[] components = panel.getComponents();
        for (int i = 0; i < components.length; i++)
        {
            if (components[i] instanceof JLabel)
            {
                if (((JLabel)components[i]).getIcon() != null)
                    components[i].setVisible(visible);
            }
            else if (components[i] instanceof JPanel)
            {
                setIconLabelVisible((Container)components[i], visible);
            }
        }
        panel.revalidate();
        panel.repaint();
    }
}
