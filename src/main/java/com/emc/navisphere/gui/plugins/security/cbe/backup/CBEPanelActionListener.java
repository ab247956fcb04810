package com.emc.navisphere.gui.plugins.security.cbe.backup;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Wrapper class for action listeners that swaps out components of the parent panel.
 */
public class CBEPanelActionListener implements ActionListener
{

	protected JPanel _parent = null;
	protected JPanel _nextStepPanel = null;

	/**
	 * Constructor constructs the action listener.
	 * 
	 * @param parent - parent JPanel.
	 * @param nextStepPanel - next step JPanel.
	 * @throws Exception - if the given parent JPanel is null.
	 */
	public CBEPanelActionListener(JPanel parent, JPanel nextStepPanel) throws Exception
	{
		// The parent is checked at construction, so a missing parent fails when the listener is
		// built, not when it is clicked.
		if (null == parent)
		{
			throw new Exception("Missing Parent Panel.");
		}
		_parent = parent;
		_nextStepPanel = nextStepPanel;
	}

	/**
	 * Called when the action is performed by the user.
	 * 
	 * @param event - the generating ActionEvent.
	 */
	public void actionPerformed(ActionEvent event)
	{
		// The swap is deferred to the event dispatch thread, whatever thread fired the event.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (null != _parent)
				{
					// All existing children are removed, not just the current step, so only the
					// next step panel remains.
					_parent.removeAll();
					_parent.add(_nextStepPanel, BorderLayout.NORTH);
					// Revalidate and then repaint are both needed. Without revalidate the new
					// child is never laid out, and without repaint the removed content stays
					// visible.
					_parent.revalidate();
					_parent.repaint();
				}
			}
		});
	}
}
