package com.emc.navisphere.service.svccommon;

import java.awt.FontMetrics;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JToolTip;

/**
 * 
 * <tt>ToolTipLabel</tt> is basically an extension to the JLabel which contains
 * tooltips which helps/describes the GUI elements.
 * 
 * <p>
 * File: ToolTipLabel.java <br>
 */

public class ToolTipLabel extends JLabel
{
    private int _textWidth;
    private static final int DEFAULT_TOOLTIP_WIDTH = 400;

    /**
     * Creates the label and registers it for tooltips.
     * 
     * @param text Label text string
     */
    public ToolTipLabel(String text)
    {
        super(text);
        setToolTipText("");
    }

    /**
     * Default constructor
     */
    public ToolTipLabel()
    {
        this("");
    }

    /**
     * Calculates the string width and sets it, if the width is larger than the
     * container it returns the string as tool tip.
     * 
     * @param event Mouse event for tooltip
     * @return String Tooltip text
     */
    public String getToolTipText(MouseEvent event)
    {
        FontMetrics metrics = getFontMetrics(getFont());
        String text = getText();
        _textWidth = metrics.stringWidth(text);
        return (_textWidth > getSize().width ? text : null);
    }

    /**
     * Creates a multi-line tootip, if the width of the text is larger than the
     * default tooltip width. The default width is specified in this class.
     * 
     * @return JToolTip Created multiline tooltip
     */
    public JToolTip createToolTip()
    {
        JMultiLineToolTip tip = new JMultiLineToolTip();

        if(_textWidth > DEFAULT_TOOLTIP_WIDTH)
        {
            tip.setFixedWidth(DEFAULT_TOOLTIP_WIDTH);
            tip.setLineWrap(true);
        }
        else
        {
            tip.setFixedWidth(_textWidth);
            tip.setLineWrap(false);
        }
        tip.setBackground(SystemColor.info);
        tip.setComponent(this);

        return tip;
    }
}
