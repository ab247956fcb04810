// Stand-in for com.jidesoft.pane.CollapsiblePane (commercial JIDE Components, not served): a titled pane whose content folds away on a title click.
package com.jidesoft.pane;

import com.jidesoft.plaf.basic.BasicCollapsiblePaneUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.plaf.PanelUI;

/**
 * The UI (UIManager key "CollapsiblePaneUI", else BasicCollapsiblePaneUI) makes the title pane,
 * placed at the top; below it the actual component, holding the content pane, is shown while
 * expanded. Components added to the pane itself go into the content pane.
 */
public class CollapsiblePane extends JPanel
{
	private String _title = null;
	private Container _contentPane = null;
	private final JPanel _actualComponent = new JPanel(new BorderLayout());
	private JComponent _titleComponent = null;
	private boolean _collapsed = false;
	private boolean _collapsible = true;
	private boolean _contentAreaFilled = true;
	private boolean _focusPainted = true;
	private boolean _titlePaneOpaque = true;
	private boolean _building = true;

	public CollapsiblePane()
	{
		this(null);
	}

	public CollapsiblePane(String title)
	{
		super(new BorderLayout());
		_title = title;
		_contentPane = new JPanel(new BorderLayout());
		_actualComponent.setOpaque(false);
		_actualComponent.add(_contentPane, BorderLayout.CENTER);
		_building = false;
		updateUI();
	}

	@Override
	public String getUIClassID()
	{
		return "CollapsiblePaneUI";
	}

	@Override
	public void updateUI()
	{
		if (_contentPane == null)
			return;
		setUI(UIManager.get(getUIClassID()) != null ? (PanelUI) UIManager.getUI(this) : new BasicCollapsiblePaneUI(this));
		layoutParts();
	}

	/** Puts the title pane of the UI at the top and the content pane (when expanded) below it. */
	private void layoutParts()
	{
		_building = true;
		try
		{
			removeAll();
			if (getUI() instanceof BasicCollapsiblePaneUI && ((BasicCollapsiblePaneUI) getUI()).getTitlePane() != null)
				add(((BasicCollapsiblePaneUI) getUI()).getTitlePane(), BorderLayout.NORTH);
			if (!_collapsed)
				add(_actualComponent, BorderLayout.CENTER);
		}
		finally
		{
			_building = false;
		}
		revalidate();
		repaint();
	}

	@Override
	protected void addImpl(Component comp, Object constraints, int index)
	{
		if (_building || _contentPane == null)
			super.addImpl(comp, constraints, index);
		else
			_contentPane.add(comp, constraints, index);
	}

	public Container getContentPane()
	{
		return _contentPane;
	}

	public void setContentPane(Container contentPane)
	{
		_actualComponent.remove(_contentPane);
		_contentPane = contentPane;
		_actualComponent.add(contentPane, BorderLayout.CENTER);
		_actualComponent.revalidate();
		_actualComponent.repaint();
	}

	/** The component below the title that holds the content pane. */
	public JComponent getActualComponent()
	{
		return _actualComponent;
	}

	public boolean isTitlePaneOpaque()
	{
		return _titlePaneOpaque;
	}

	/** Whether the title pane paints its background. */
	public void setTitlePaneOpaque(boolean titlePaneOpaque)
	{
		boolean old = _titlePaneOpaque;
		_titlePaneOpaque = titlePaneOpaque;
		firePropertyChange("titlePaneOpaque", old, titlePaneOpaque);
	}

	public String getTitle()
	{
		return _title;
	}

	public void setTitle(String title)
	{
		String old = _title;
		_title = title;
		firePropertyChange("title", old, title);
	}

	/** A component shown at the right of the title. */
	public void setTitleComponent(JComponent titleComponent)
	{
		JComponent old = _titleComponent;
		_titleComponent = titleComponent;
		firePropertyChange("titleComponent", old, titleComponent);
	}

	public JComponent getTitleComponent()
	{
		return _titleComponent;
	}

	public boolean isCollapsed()
	{
		return _collapsed;
	}

	public void setCollapsed(boolean collapsed)
	{
		if (collapsed == _collapsed)
			return;
		_collapsed = collapsed;
		layoutParts();
		firePropertyChange("collapsed", !collapsed, collapsed);
	}

	public boolean isCollapsible()
	{
		return _collapsible;
	}

	public void setCollapsible(boolean collapsible)
	{
		boolean old = _collapsible;
		_collapsible = collapsible;
		firePropertyChange("collapsible", old, collapsible);
	}

	public boolean isContentAreaFilled()
	{
		return _contentAreaFilled;
	}

	/** Whether the content pane paints its background. */
	public void setContentAreaFilled(boolean contentAreaFilled)
	{
		_contentAreaFilled = contentAreaFilled;
		if (_contentPane instanceof JComponent)
			((JComponent) _contentPane).setOpaque(contentAreaFilled);
		repaint();
	}

	public boolean isFocusPainted()
	{
		return _focusPainted;
	}

	/** Whether the title pane paints a focus mark. */
	public void setFocusPainted(boolean focusPainted)
	{
		boolean old = _focusPainted;
		_focusPainted = focusPainted;
		firePropertyChange("focusPainted", old, focusPainted);
	}
}
