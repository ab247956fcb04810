/*
 * Builds a panel made of two inner panels that share one inner layout manager: a text label first,
 * then an icon label, added in that order to an outer panel that uses the main layout. After
 * construction, the icon can be hidden through PanelHelper or replaced together with its tooltip.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import java.awt.LayoutManager;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class IconPanel extends JPanel
{
    private JPanel _textPanel = null;
    private JPanel _iconPanel = null;

    public IconPanel(LayoutManager mainLayout,
                     LayoutManager innerLayout,
                     String        labelStr,
                     Icon          icon)
    {
        // The shorter constructor passes a null tooltip.
        this(mainLayout, innerLayout, labelStr, icon, null);
    }

    public IconPanel(LayoutManager mainLayout,
                     LayoutManager innerLayout,
                     String        labelStr,
                     Icon          icon,
                     String        toolTipText)
    {
        super(mainLayout);

        _textPanel = new JPanel(innerLayout);
        JLabel textLabel = new JLabel(labelStr);
        _textPanel.add(textLabel);
        this.add(_textPanel);

        _iconPanel = new JPanel(innerLayout);
        JLabel iconLabel = new JLabel(icon);
        iconLabel.setToolTipText(toolTipText);
        _iconPanel.add(iconLabel);
        this.add(_iconPanel);
    }

    public void setIconVisible(boolean aVisibleFlag)
    {
        PanelHelper.setIconLabelVisible(_iconPanel, aVisibleFlag);
    }

    /**
     * Swaps in a new label instead of changing the old one. revalidate and repaint make a panel
     * that is already shown lay out and redraw the new label.
     */
    public void changeIcon(Icon icon, String toolTipText)
    {
        JLabel iconLabel = new JLabel(icon);
        iconLabel.setToolTipText(toolTipText);
        _iconPanel.removeAll();
        _iconPanel.add(iconLabel);
        _iconPanel.revalidate();
        _iconPanel.repaint();
    }
}
