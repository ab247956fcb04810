package com.emc.guitoolkit.table.renderers;

import RalriTia.BarLayer;
import RalriTia.Chart;
import RalriTia.ChartViewer;
import RalriTia.XYChart;

import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.utilities.FxPercent;
import com.emc.utilities.cim.IFxProperty;
import com.emc.utilities.i18n.FxResourceBundle;
import com.jidesoft.grid.CellStyle;
import com.jidesoft.grid.CellStyleProvider;
import com.jidesoft.grid.ContextSensitiveCellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JTable;

/**
 * This renderer will draw a graph representing percent. It requires that the
 * cell object be of type FxPercent which encompasses percent and threshold
 * percent values. It may also be of type IFxProperty.
 */
public class FxPercentGraphCellRenderer extends ContextSensitiveCellRenderer {

	/**
	 * Supplies the three graph colors. Each lookup falls back to its default string when the key
	 * is absent.
	 */
	private FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.guitoolkit.table.resources.table");

	/** a viewer. */
	private FxChartViewer _viewer = new FxChartViewer();

	/**
	 * The single viewer is rebuilt and returned for every cell, so nothing from the cell painted
	 * before may carry over. A null value, or one of any other type, draws as 0 percent with no
	 * threshold mark.
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		int percent = 0;
		int threshold = 0;

		// standard initialization
		String toolTip = null;

		// get the Fx percent value
		if (value != null && value instanceof FxPercent) {
			FxPercent percentValue = (FxPercent) value;
			percent = percentValue.getPercent();
			threshold = percentValue.getThresholdPercent();
		} else if (value != null && value instanceof IFxProperty) {
			FxPercent percentValue = new FxPercent((IFxProperty) value);
			percent = percentValue.getPercent();
			threshold = percentValue.getThresholdPercent();
		}
		
		// setup data for the chart
		double[] data0 = { percent };
		// The filled part and the remainder always add up to 100, e.g. 30 percent gives 30 and 70.
		double[] data1 = { 100 - percent };
		double[] data2 = null;
		// A threshold of 0 or less draws no mark.
		if (threshold > 0) {
			data2 = new double[] { threshold };
		}

		// get the column width and row height and recreate the chart
		int width = table.getColumnModel().getColumn(column).getWidth();
		int height = table.getRowHeight(row);
		Color background = table.getBackground();
		// This renderer works only on an FxDefaultTable; any other table fails this cast.
		FxDefaultTable fxTable = (FxDefaultTable) table;
		// determine the background color of the cell
		CellStyleProvider nodeStyleProvider = fxTable.getCellStyleProvider();
		// Background priority is the selection color, then the cell style's background, then the
		// table background.
		if (nodeStyleProvider != null) {
			CellStyle cellStyle = nodeStyleProvider.getCellStyleAt(fxTable.getModel(), row, column);
			if (cellStyle != null) {
				if (cellStyle.getBackground() != null) {
					background = cellStyle.getBackground();
				}
			}
		}
		// if selected set background to selection color
		if (isSelected)
			background = table.getSelectionBackground();
		XYChart chart = new XYChart(width, height, Chart.CColor(background));

		// draw the threshold located mark
		if ((data2 != null) && (data2.length > 0)) {
			// substring(2) drops the two-character prefix before the rest is parsed as hex, e.g.
			// "0x000080" becomes "000080", which is 128.
			chart.addBoxWhiskerLayer(null, null, null, null, data2, -1,
					Integer.parseInt(_bundle.getString("GRAPH_MARK_COLOR", "0x000080").substring(2), 16)).setLineWidth(2);
		}

		// set the position of the plot area within the chart
		chart.setPlotArea(10, 0, width, height);
		// The preferred size follows the current column width and row height, so the chart fills
		// the cell.
		_viewer.setPreferredSize(new Dimension(width + 1, height));

		// add the bar layer to the chart
		BarLayer layer = chart.addBarLayer(1);
		int color0 = Integer
				.parseInt(_bundle.getString("GRAPH_CELL_COLOR_FILL", "0x6A3500").substring(2),
						16);
		int color1 = Integer.parseInt(_bundle.getString("GRAPH_CELL_COLOR_BACKGROUND",
				"0xF2DAB5").substring(2), 16);
		layer.addDataSet(data0, color0, "");
		layer.addDataSet(data1, color1, "");

		// swap the x and y axis
		chart.swapXY();

		// set the chart
		_viewer.setChart(chart);
		// The viewer reports only the text set here, so each paint replaces the previous cell's
		// tooltip.
		_viewer.setToolTipText(toolTip);

		return _viewer;
	}

	/**
	 * This class is used to render the custom tool tip.
	 */

	private class FxChartViewer extends ChartViewer {
		/**
		 * tool tip string.
		 */
		String _toolTip = null;

		/**
		 * Set the tool tip text.
		 * 
		 * @param toolTip
		 *            tool tip text
		 */
		public void setToolTipText(String toolTip) {
			_toolTip = toolTip;
		}

		@Override
		public String getToolTipText() {
			return _toolTip;
		}
	}

}
