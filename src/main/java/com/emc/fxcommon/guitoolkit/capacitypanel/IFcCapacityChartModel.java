/*
 * Lets the capacity panel pass the chosen view and system names to its chart model.
 */
package com.emc.fxcommon.guitoolkit.capacitypanel;

import java.util.List;

public interface IFcCapacityChartModel
{
	public void setViewType(String view, List<String> selectedSystems);
}
