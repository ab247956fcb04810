package com.emc.navisphere.service.svccommon;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;
import javax.swing.JToolTip;
import javax.swing.UIManager;

/**
 * A tooltip that shows its text on several lines: with line wrap on, the text is wrapped at word
 * boundaries to the fixed width; line breaks in the text always start a new line.
 */
public class JMultiLineToolTip extends JToolTip
{
    private JTextArea _textArea = new JTextArea();
    private int _fixedWidth = 0;

    public JMultiLineToolTip()
    {
        setLayout(new BorderLayout());
        _textArea.setEditable(false);
        _textArea.setOpaque(false);
        _textArea.setWrapStyleWord(true);
        _textArea.setBorder(BorderFactory.createEmptyBorder(1, 3, 1, 3));
        _textArea.setFont(UIManager.getFont("ToolTip.font"));
        _textArea.setForeground(UIManager.getColor("ToolTip.foreground"));
        add(_textArea, BorderLayout.CENTER);
    }

    /**
     * @param width the width of the text in pixels; 0 sizes the tooltip to the text
     */
    public void setFixedWidth(int width)
    {
        _fixedWidth = width;
    }

    public void setLineWrap(boolean wrap)
    {
        _textArea.setLineWrap(wrap);
    }

    public void setTipText(String tipText)
    {
        super.setTipText(tipText);
        _textArea.setText(tipText);
    }

    public Dimension getPreferredSize()
    {
        Insets insets = getInsets();
        Insets textInsets = _textArea.getInsets();
        if (_fixedWidth > 0)
        {
            // the text area computes its wrapped height for the width it is given
            _textArea.setSize(_fixedWidth + textInsets.left + textInsets.right, Short.MAX_VALUE);
        }
        Dimension d = _textArea.getPreferredSize();
        int width = (_fixedWidth > 0) ? _fixedWidth + textInsets.left + textInsets.right : d.width;
        return new Dimension(width + insets.left + insets.right, d.height + insets.top + insets.bottom);
    }

    // the text is drawn by the text area, so only the background is painted here
    protected void paintComponent(Graphics g)
    {
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
    }
}
