package com.emc.navisphere.gui.plugins.siw.common;

import MSBChart.Axis;
import MSBChart.Chart;
import MSBChart.LineDataSerie;
import MSBChart.LinePlotter;
import MSBChart.LineStyle;
import MSBChart.Scale;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Build chart using MSB Chart Library
 */
public class CustomizedChartBuilder {

	/*
	 * Parent component of chart
	 */
	private JComponent _parent;
	
	/*
	 * Component placed at the end of the legend row
	 */
	private JComponent _assistant;
	
	/*
	 * Chart
	 */
	private Chart _chart;

	/*
	 * Legend
	 */
	private JComponent _legend;
	
	/*
	 * Upper bound of X Axis
	 */
	private double _xAxisMaxScale;
	
	/*
	 * Upper bound of Y Axis
	 */
	private double _yAxisMaxScale;
	
	/*
	 * Interval between two adjacent tick on X axis
	 */
	private double _xAxisTickInterval;
	
	/*
	 * Interval between two adjacent tick on Y axis
	 */
	private double _yAxisTickInterval;
	
	/*
	 * Tick labels on X axis
	 */
	private String _xAxisTickLabels[];
	
	/*
	 * Tick labels on Y axis
	 */
	private String _yAxisTickLabels[];
	
	/*
	 * Flag indicating whether legend should be rebuilt when chart is updated
	 */
	private boolean _rebuildLegend;
	
	/*
	 * A list of thresholds. Will be used when feeding data to chart
	 */
	private List<double[]> _thresholds;
	
	/*
	 * A list of lines, including threshold lines
	 */
	private List<LineModel> _lines;
	
	/*
	 * A list of data-set. Data-sets for threshold lines will be added 
	 * automatically.
	 */
	private List<double[]> _data;
	
	/**
	 * Constructor.
	 * 
	 * @param parent parent to which chart will be added
	 * @param assistant component placed at the end of the legend row
	 * @param xAxisMaxScale	upper bound of X Axis
	 * @param yAxisMaxScale	upper bound of Y Axis
	 * @param xAxisTickInterval	interval between 2 adjacent ticks on X Axis
	 * @param yAxisTickInterval	interval between 2 adjacent ticks on Y Axis
	 * @param xAxisTickLabels labels on X Axis
	 * @param yAxisTickLabels labels on Y Axis
	 */
	public CustomizedChartBuilder(	JComponent parent, JComponent assistant, 
									double xAxisMaxScale, double yAxisMaxScale, 
									double xAxisTickInterval, double yAxisTickInterval,
									String[] xAxisTickLabels, String[] yAxisTickLabels) {
		_thresholds = new ArrayList<double[]>();
		_lines = new ArrayList<LineModel>();
		_data = new ArrayList<double[]>();
		_rebuildLegend = false;

		_parent = parent;
		_assistant = assistant;
		_xAxisMaxScale = xAxisMaxScale;
		_yAxisMaxScale = yAxisMaxScale;
		_xAxisTickInterval = xAxisTickInterval;
		_yAxisTickInterval = yAxisTickInterval;
		_xAxisTickLabels = xAxisTickLabels;
		_yAxisTickLabels = yAxisTickLabels;
		
		// Replaces any layout the parent had. The chart always occupies CENTER and the legend
		// SOUTH.
		_parent.setLayout(new BorderLayout());
		_chart = buildChart();
		_parent.add(_chart, BorderLayout.CENTER);
		_legend = buildLegends();
		_parent.add(_legend, BorderLayout.SOUTH);
		// Every resize discards and rebuilds the chart rather than rescaling it.
		_parent.addComponentListener(new ComponentAdapter()
		{
			public void componentResized(ComponentEvent e) 
			{
				updateChart();
			}
		});
	}
	
	/**
	 * Add threshold to chart.
	 * 
	 * @param thresholdValue	the value of threshold
	 * @param dataSize			the size of data-set
	 * @param line				line to be added. This parameter is VERY important for
	 * 							thresholds. Because threshold will also be drawed using
	 * 							MSBChart lib, and line properties such as shown/hidden
	 * 							legend, showing/hidding line, line name, etc must be 
	 * 							specified here.
	 */
	public void addThreshold(double thresholdValue, int dataSize, LineModel line) {
		// A threshold is drawn as a flat series, e.g. value 80 with dataSize 3 gives [80, 80, 80].
		double[] thresholds = new double[dataSize];
		for(int i = 0; i < dataSize; i++)
			thresholds[i] = thresholdValue;
		_thresholds.add(thresholds);
		// Lines and data sets are paired by position. feedData puts caller data first and
		// thresholds last, so every addLine call must come before the first addThreshold. The
		// number of addLine calls should equal the number of fed series.
		_lines.add(line);
		// The flag is never reset, so every later update also rebuilds the legend.
		_rebuildLegend = true;
	}
	
	/**
	 * Add line to chart excluding threshold.
	 * 
	 * @param l				line to be added. Line properties such as shown/hidden
	 * 							legend, showing/hidding line, line name, etc must be 
	 * 							specified here.
	 */
	public void addLine(LineModel l) {
		_lines.add(l);
		_rebuildLegend = true;
	}
	
	/**
	 * Feed in data.
	 * 
	 * @param data	the data
	 */
	public void feedData(double[][] data) {
		// Replaces the previous data. Thresholds added after this call appear only on the next
		// feedData.
		_data = new ArrayList<double[]>();
		for(int i = 0; i < data.length; i++)
			_data.add(data[i]);
		_data.addAll(_thresholds);
		
		updateChart();
	}

	/*
	 * Update chart.
	 * 
	 * This function does a lot of things: 
	 * 1. It remove the previous chart from parent and rebuild one before adding it
	 * 		to parent;
	 * 2. It may trigger legend rebuilding;
	 * 3. It revalidate and repaint the parent;
	 */
	private void updateChart() {
		// The chart is rebuilt from current lines and data instead of being updated in place.
		_parent.remove(_chart);
		_chart = buildChart();
		_parent.add(_chart, BorderLayout.CENTER);
		if(_rebuildLegend) {
			_parent.remove(_legend);
			_legend = buildLegends();
			_parent.add(_legend, BorderLayout.SOUTH);
		}
		_parent.repaint();
		_parent.revalidate();
	}
	
	/**
	 * The customized legend to be used.
	 * 
	 * @param checkbox	the check box to be shown to toggle the legend
	 * @param color		the color of the little icon of the legend
	 * @param name		the name of the line the legend is responsible for
	 * 
	 * @return customized legend
	 */
	private JComponent buildLegend(JCheckBox checkbox, Color color, String name) {
		Box box = Box.createHorizontalBox();
		
		box.add(Box.createRigidArea(new Dimension(4, 0)));
		box.add(checkbox);
		box.add(Box.createRigidArea(new Dimension(4, 0)));
		
		JPanel icon = new JPanel();
		icon.setPreferredSize(new Dimension(10, 10));
		icon.setMaximumSize(new Dimension(10, 10));
		icon.setBackground(color);
		icon.setOpaque(true);
		box.add(icon);
		
		box.add(new JLabel(name));
		
		return box;
	}
	
	/*
	 * Build all the legends based on lines.
	 */
	private JComponent buildLegends() {
		Box box = Box.createHorizontalBox();

		// This spacer matches the assistant's width on the right, so the legend entries between
		// the two glues stay centered.
		if(_assistant != null) {
			Dimension preferredSize = _assistant.getPreferredSize();
			box.add(Box.createRigidArea(new Dimension(preferredSize.width, 0)));
		}
		box.add(Box.createHorizontalGlue());
		
		Iterator<LineModel> it = _lines.iterator();
		for(; it.hasNext(); ) {
			LineModel l = it.next();
			if(l._showLegend) {
				JCheckBox cb = new JCheckBox();
				cb.setSelected(l._showLine);
				// Non-toggling lines still show a checkbox reflecting their state, but it cannot
				// be changed.
				cb.setEnabled(l._toggling);
				if(l._toggling) {
					ActionListener listener = new LegendListener(l);
					cb.addActionListener(listener);
				}
				JComponent lg = buildLegend(cb, l._color, l._name);
				box.add(lg);
				box.add(Box.createRigidArea(new Dimension(2, 0)));
			}
		}
		
		box.add(Box.createHorizontalGlue());
		if(_assistant != null) {
			box.add(_assistant);
		}
		
		return box;
	}

	/*
	 * Building chart
	 */
	private Chart buildChart() {
		// axes and plotter
		Axis axisX = new Axis(0, new Scale());
		Axis axisY = new Axis(1, new Scale());
		LinePlotter plotter = new LinePlotter();
		
		// creating chart
		Chart chart = new Chart(null, plotter, axisX, axisY);

		// pair each line with its data-set; stop at the shorter of the two lists
		Iterator<LineModel> itLine = _lines.iterator();
		Iterator<double[]> itData = _data.iterator();
		// Stops at the shorter list; extra lines or data sets are silently not drawn.
		for (; itLine.hasNext() && itData.hasNext();) {
			double[] seriesData = itData.next();
			LineModel line = itLine.next();
			// Hidden lines still consume their data set, which keeps the positional pairing
			// intact.
			if (line._showLine) {
				LineStyle style = new LineStyle(line._width, line._color, line._lineType.type());
				LineDataSerie serie = new LineDataSerie(seriesData, style);
				serie.drawPoint = false;
				serie.valueFont = null;
				chart.addSerie(serie);
			}
		}

		// x-axis setting
		axisX.tickAtBase = true;
		axisX.scale.min = 0;
		axisX.scale.max = _xAxisMaxScale;
		axisX.scaleTickInterval = _xAxisTickInterval;

		// y-axis setting
		axisY.gridStyle = new LineStyle(0.2f, Color.GRAY, 1);
		axisY.IntegerScale = true;
		axisY.scale.min = 0;
		axisY.scale.max = _yAxisMaxScale;
		axisY.bigTickInterval = 2;
		// The tick interval is half the requested Y interval, e.g. 10 gives 5, with
		// bigTickInterval set to 2.
		axisY.scaleTickInterval = _yAxisTickInterval / 2;
		
		// label on tick axes
		axisX.tickLabels = _xAxisTickLabels;
		axisY.tickLabels = _yAxisTickLabels;;

		// general style
		axisX.style = new LineStyle(0.4F, Color.DARK_GRAY, 1);
		axisY.style = new LineStyle(0.4F, Color.DARK_GRAY, 1);
		// The library legend is disabled because buildLegends supplies a Swing legend instead.
		chart.legend = null;
		chart.layout = 2;
		chart.legendMargin = 0.0;
		chart.topMargin = 0;
		chart.bottomMargin = 0.15;
		chart.leftMargin = 0.08;
		chart.axisMargin = 0;

		return chart;
	}

	/*
	 *  Action listener for the legend checkbox
	 */
	private class LegendListener implements ActionListener {
		private LineModel _line;
		
		public LegendListener(LineModel l) {
			_line = l;
		}
		
		/**
		 * The listener shares the LineModel held in _lines, so the toggle is seen by the next
		 * buildChart.
		 */
		public void actionPerformed(ActionEvent e) {
			JCheckBox cb = (JCheckBox)e.getSource();
			_line._showLine = cb.isSelected() ? true : false;
			updateChart();
		}
	}
	
	/*
	 * A data-structure storing information neccessary to display a line
	 * and placing its legend.
	 */
	public static class LineModel {
		private String _name; 
		private Color _color;
		private float _width;
		private LineType _lineType;
		private boolean _showLegend;
		private boolean _toggling;		// toggling gives user the power to hide/show the line
		private boolean _showLine; 

		/*
		 * Constructor 
		 * 
		 * @param name 		the name of the line
		 * @param color		the color of the line to be drawn
		 * @param width		the width of the line
		 * @param lineType	line type taken from MSBChart lib
		 * @param showLegend which line to show legend
		 * @param toggling	which line to enable toggling
		 * @param showLine	which line to show
		 */
		public LineModel(String name, Color color, float width, LineType lineType,
				boolean showLegend, boolean toggling, boolean showLine) {
			_name = name;
			_color = color;
			_width = width;
			_lineType = lineType;
			_showLegend = showLegend;
			_toggling = toggling;
			_showLine = showLine;
		}
	}
	
	/*
	 * enumeration defining line types whose values are taken from MSBChart lib
	 */
	public enum LineType {
		/**
		 * The numbers are MSBChart line-type codes passed to LineStyle. Declaration order differs
		 * from code order, so use type(), never ordinal().
		 */
		NORMAL(1), 
		DOTS(3), 
		DASHED(2);
		
		private final int _type;
		
		LineType(int type) {
			_type = type;
		}
		
		private int type() {
			return _type;
		}
	}
}
