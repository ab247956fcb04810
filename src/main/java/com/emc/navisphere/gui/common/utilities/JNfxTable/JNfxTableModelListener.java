/*
 * Listener for JNfxTableModelEvent, notified by the model's fireJNfxTableModelChanged.
 */
package com.emc.navisphere.gui.common.utilities.JNfxTable;

import javax.swing.event.TableModelListener;

public interface JNfxTableModelListener
	extends TableModelListener
{
	public void tableChanged(JNfxTableModelEvent e);
}
