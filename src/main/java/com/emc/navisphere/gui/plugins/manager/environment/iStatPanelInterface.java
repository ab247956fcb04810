/*
 * Accessors a statistics panel provides: a value list, current, maximum, average and status
 * strings, and its row and column counts.
 */
package com.emc.navisphere.gui.plugins.manager.environment;

import java.util.ArrayList;

public interface iStatPanelInterface {

	public ArrayList<String> getValues();

	public String getCurrent();

	public String getMaximum();

	public String getAverage();

	public String getStatus();

	public int getNumberOfRows();

	public int getNumberOfColumns();

}
