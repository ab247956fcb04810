// Stand-in for com.jidesoft.plaf.basic.BasicCollapsiblePaneTitlePane (commercial JIDE Components, not served): title bar of a CollapsiblePane that folds it on click.
package com.jidesoft.plaf.basic;

import com.jidesoft.pane.CollapsiblePane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * Shows the pane's title with an up/down mark, and its title component at the right. A click on
 * the bar of a collapsible pane folds or unfolds it.
 */
public class BasicCollapsiblePaneTitlePane extends JComponent
{
	protected CollapsiblePane _pane;
	protected String _collapseToolTip = null;
	protected String _expandToolTip = null;
	private final JLabel _titleLabel;

	public BasicCollapsiblePaneTitlePane(CollapsiblePane pane)
	{
		_pane = pane;
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
		_titleLabel = createDefaultTitleLabel();
		add(_titleLabel, BorderLayout.CENTER);
		installDefaults();
		update();
		pane.addPropertyChangeListener(e -> update());
		addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				if (_pane.isCollapsible())
					_pane.setCollapsed(!_pane.isCollapsed());
			}
		});
	}

	protected JLabel createDefaultTitleLabel()
	{
		return new JLabel();
	}

	/** Takes the title font and the icons from UIManager ("CollapsiblePane.*"). */
	protected void installDefaults()
	{
		Font font = UIManager.getFont("CollapsiblePane.titleFont");
		if (font != null)
			_titleLabel.setFont(font);
		_collapseToolTip = "Collapse";
		_expandToolTip = "Expand";
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		if (isOpaque())
		{
			g.setColor(getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
		}
	}

	private void update()
	{
		setOpaque(_pane.isTitlePaneOpaque());
		_titleLabel.setText(_pane.getTitle());
		Icon icon = UIManager.getIcon(_pane.isCollapsed() ? "CollapsiblePane.downIcon" : "CollapsiblePane.upIcon");
		_titleLabel.setIcon(_pane.isCollapsible() ? (icon != null ? icon : new Mark()) : null);
		_titleLabel.setHorizontalTextPosition(JLabel.LEADING);
		setToolTipText(_pane.isCollapsible() ? (_pane.isCollapsed() ? _expandToolTip : _collapseToolTip) : null);
		BorderLayout layout = (BorderLayout) getLayout();
		Component old = layout.getLayoutComponent(BorderLayout.EAST);
		if (old != _pane.getTitleComponent())
		{
			if (old != null)
				remove(old);
			if (_pane.getTitleComponent() != null)
				add(_pane.getTitleComponent(), BorderLayout.EAST);
		}
		revalidate();
		repaint();
	}

	/** The default up (expanded) or down (collapsed) mark. */
	private class Mark implements Icon
	{
		public void paintIcon(Component c, Graphics g, int x, int y)
		{
			g.setColor(c.getForeground());
			if (_pane.isCollapsed())
				g.fillPolygon(new int[] { x, x + 8, x + 4 }, new int[] { y + 2, y + 2, y + 7 }, 3);
			else
				g.fillPolygon(new int[] { x, x + 8, x + 4 }, new int[] { y + 7, y + 7, y + 2 }, 3);
		}

		public int getIconWidth()
		{
			return 9;
		}

		public int getIconHeight()
		{
			return 9;
		}
	}
}
