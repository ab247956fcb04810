/*
 * Modal dialog that lists the titles of the given windows in a single-selection list and, on OK,
 * closes itself and brings the chosen window up.
 */
package com.emc.navisphere.gui.common.utilities;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.interfaces.INfxWindow;

import java.awt.Dimension;
import java.lang.reflect.Array;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class JNfxWindowList extends JNfxDialog
{
	public JNfxWindowList(INfxWindow[] windows)
	{
		Vector listItems = new Vector();
		_windows = windows;
		// The array must not be null; list index i stays aligned with windows[i] for onOk.
		for (int i = 0; i < Array.getLength(windows); i++)
		{
		    listItems.add(windows[i].getTitle());
		}

		_jList = new JList(listItems);
		_jList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Index 5 is preselected only when at least six titles exist; JList ignores an index past
		// the end, leaving no selection.
		_jList.setSelectedIndex(5);
		JScrollPane jScrollPane = new JScrollPane(_jList);
		jScrollPane.setPreferredSize(new Dimension(200, 250));
		JPanel panel = new JPanel();
		panel.add(jScrollPane);
		addPanel(panel);
		setTitle(JNfxResourceManager.getInstance().getString(
				"JNFX_STR_SELECT_MOREWINDOWS"));
		showButtons(3);
		try
		{
			// The dialog is shown modally from the constructor, and any exception while showing is
			// discarded.
			showModalWindow(null);
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Closes the dialog and shows the selected window.
	 */
	@Override
	public boolean onOk()
	{
		int index = _jList.getSelectedIndex();
		// With nothing selected the dialog stays open.
		if (index < 0)
		{
			return false;
		}
		dispose();
		_windows[index].showWindow();
		return false;
	}

	private JList _jList;
	private INfxWindow[] _windows = null;
}
