// Stand-in for com.jidesoft.plaf.basic.BasicCollapsiblePaneUI (commercial JIDE Components, not served): the UI that makes a CollapsiblePane's title pane.
package com.jidesoft.plaf.basic;

import com.jidesoft.pane.CollapsiblePane;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

public class BasicCollapsiblePaneUI extends BasicPanelUI
{
	private JComponent _titlePane = null;

	public BasicCollapsiblePaneUI(CollapsiblePane pane)
	{
	}

	public static ComponentUI createUI(JComponent c)
	{
		return new BasicCollapsiblePaneUI((CollapsiblePane) c);
	}

	@Override
	public void installUI(JComponent c)
	{
		super.installUI(c);
		_titlePane = createTitlePane((CollapsiblePane) c);
	}

	@Override
	public void uninstallUI(JComponent c)
	{
		if (_titlePane != null)
			c.remove(_titlePane);
		_titlePane = null;
		super.uninstallUI(c);
	}

	protected JComponent createTitlePane(CollapsiblePane pane)
	{
		return new BasicCollapsiblePaneTitlePane(pane);
	}

	public JComponent getTitlePane()
	{
		return _titlePane;
	}
}
