/*
 * Pie chart model typed with double[] data and Object[] entries, built empty or from an XML node.
 */
package com.emc.guitoolkit.chartingpanel;

import org.w3c.dom.Node;

public class FxPieChartDataModel extends FxAbstractChartModel <double[], Object[]> 
{
	 public FxPieChartDataModel ()
	 {
	 }
	public FxPieChartDataModel (Node xmlNode) throws Exception
	{
		super (xmlNode);
	}
}
