/*
 * Renders a bar chart from the model's series, x-axis labels, colors, legend labels and tooltip
 * objects, and maps clicks on the image back to those objects. buildChart lays out the plot area
 * around an optional legend and shortens long x-axis labels. It stores each label's full text, and
 * each bar's tooltip text, as extra fields that the HTML image map reports under the keys myId and
 * title. The hot-spot adapter registered in initialize reads those keys and matches them, ignoring
 * case, against the model's current labels and tooltip objects. Only matches that are
 * IFxActionSource reach the action handler.
 */
package com.emc.guitoolkit.chartingpanel;

import RalriTia.BarLayer;
import RalriTia.ChartViewer;
import RalriTia.HotSpotAdapter;
import RalriTia.HotSpotEvent;
import RalriTia.LegendBox;
import RalriTia.XYChart;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;

import java.awt.Cursor;

import javax.swing.UIManager;

import org.w3c.dom.Node;

/**
 * Bar chart drawn with RalriTia. Clicking an x-axis label or a bar whose backing object is an
 * IFxActionSource passes that object to the action handler. Hovering an actionable label shows a
 * hand cursor.
 */
public class FxBarChartPanel extends FxAbstractChartPanel<FxBarChartDataModel>
{
	/**
	 * Read in buildChart: when true the chart's axes are swapped with swapXY, so bars run
	 * horizontally.
	 */
	private boolean     _bSetHorizontalBars = false;
	/**
	 * Defaults to stacked; setBarChartType ignores null, so this field is never null.
	 */
	private BARCHART_TYPE _barChartType     = BARCHART_TYPE.STACKED;
	/**
	 * Created in initialize and removed from the viewer in unInitialize; null until initialize
	 * runs.
	 */
	private FxHostSplotAdapter _hostSpotAdapter = null;
	private boolean _aggregateLabelsVisible = true;
	/**
	 * Pixel width reserved for the legend; setLegendWidth keeps it above zero.
	 */
	private int _nLegendWidth = 120;
	
	//Constructor from an XML description
	public FxBarChartPanel (Node xmlNode) throws Exception
	{
		super (xmlNode);
		// Location 4 is the branch in buildChart that places the legend against the chart's right
		// side.
		setLegendLocation (4);

		// The attribute name is read exactly as spelled here; when it is absent, bars stay
		// vertical.
		setHorizontalBars (FxXMLLoader.getAttributeValueAsBoolean (xmlNode, "setHoriztonalBars",false));
	
		// Passing the current width as the default keeps 120 when the attribute is missing; zero
		// or negative values are ignored by setLegendWidth.
		setLegendWidth (FxXMLLoader.getAttributeValueAsInt(xmlNode, "legendWidth", _nLegendWidth));

		setAggregateLabelsVisible (FxXMLLoader.getAttributeValueAsBoolean (xmlNode,"aggregateLabelsVisible", true));

		// Matching is case-sensitive: only "stacked" or "multiple" change the type, and any other
		// value leaves the default STACKED.
		String s = FxXMLLoader.getAttributeValueAsString (xmlNode, "barcharttype", "stacked");
		if (s.equals ("stacked"))
			setBarChartType (BARCHART_TYPE.STACKED);
		else
		if (s.equals ("multiple") )
			setBarChartType (BARCHART_TYPE.MULTIPLE);
	}

	//Default constructor for rapid coding
	public FxBarChartPanel ()
	{
		setLegendLocation (4);

	}
	
	public FxBarChartPanel (FxBarChartDataModel data)
	{
		super (data);
		setLegendLocation (4);
	}
	
	/**
	 * Applies the chart type and bar orientation at construction; a null chartType keeps STACKED.
	 */
	public FxBarChartPanel (FxBarChartDataModel data, BARCHART_TYPE chartType, boolean setHorizontalBars)
	{
		super (data);

	     //Convenience arguments
	     setLegendLocation (4);
	     setBarChartType (chartType);
	     setHorizontalBars (setHorizontalBars);
	}
	
	
	public void setHorizontalBars (boolean bSetHorizontalBars)   { _bSetHorizontalBars = bSetHorizontalBars;  }   
	public boolean getHorizontalBars ()  {    return _bSetHorizontalBars;  }

	public enum BARCHART_TYPE { STACKED, MULTIPLE  }
	public void setBarChartType (BARCHART_TYPE chartType)
	{
		// Null is ignored, so buildChart always finds a type from which to choose a bar layer.
		if (chartType != null)
			_barChartType = chartType ;
	}
	public BARCHART_TYPE getBarChartType () {  return _barChartType;  }  

	public void setAggregateLabelsVisible (Boolean visible) { _aggregateLabelsVisible = visible;  }
	public boolean isAggregateLabelsVisible () {   return _aggregateLabelsVisible;  }

	/**
	 * Registers a fresh hot-spot adapter after the base setup, so getChartViewer must return a
	 * viewer once super.initialize has run.
	 */
	public void initialize ()
	{
		super.initialize ();
		_hostSpotAdapter = new FxHostSplotAdapter ();
		getChartViewer().addHotSpotListener (_hostSpotAdapter);

	}
	/**
	 * Detaches the adapter added in initialize before the base teardown runs.
	 */
	public void unInitialize ()
	{
		getChartViewer().removeHotSpotListener (_hostSpotAdapter);
		super.unInitialize ();
	}
	

	/**
	 * Returns the label whose toString equals the image map's myId value, ignoring case. myId
	 * carries the full text, so truncated labels still match. Null entries are skipped and the
	 * first match wins, e.g. labels "Pool" and "POOL" both resolve to the first.
	 */
	private Object getXAxisLabelClicked (HotSpotEvent event, Object[] xAxisLabels)
	{
		for (int x=0; x < xAxisLabels.length; x++)
		{
			if (xAxisLabels[x] != null && xAxisLabels[x].toString().compareToIgnoreCase (event.get ("myId")) == 0 )
			{
				return xAxisLabels[x];
			}			
		}
		
		return null;
	}
	/**
	 * Scans every series row of tooltip objects for one whose toString equals the clicked area's
	 * title, ignoring case; the first match in row order is returned, or null if none matches.
	 */
	private Object getTooltipClicked (HotSpotEvent event, Object[][] tooltipValues)
	{
		for (int j=0; j < tooltipValues.length; j++)
		{
			for (int k=0; k < tooltipValues[j].length; k++)
			{
					if (tooltipValues[j][k] != null && tooltipValues[j][k].toString().compareToIgnoreCase (event.get ("title")) == 0 )
					{
						return tooltipValues[j][k];
					}
			}			
		}
		
		return null;
	}
	
	protected void buildChart ()
	{
		ChartViewer viewer = getChartViewer();
		// Without a viewer or data values there is nothing to draw, so the method logs and returns
		// without touching the viewer's image.
		if (viewer == null || getChartDataModel().getChartDataValues()== null  )
		{
			FxCoreLogManager.getCoreLogger (this).log (FxCoreLevel.DEBUG, "ChartViewer object was null");
			return;
		}
		
		Object []xAxisLabels = getChartDataModel().getXAxisLabels();
		// A null label array is treated as empty, so the label loops below do nothing.
		if (xAxisLabels == null)
			xAxisLabels = new Object[] { };


		int nchartwidth = getChartWidth ();
		int nchartheight = getChartHeight ();
		//If size is -1, use the whole available area
		if (getChartWidth () == -1 && getChartHeight() == -1)
		{
			nchartwidth = viewer.getWidth();
			nchartheight = viewer.getHeight ();
		}

		XYChart x = new XYChart (nchartwidth, nchartheight, 0xff000000);
		
		x.addTitle(7,     getChartDataModel().getTitle (), "", 10);

		if (getHorizontalBars ())
			x.swapXY ();
		
		// Unless a legend narrows it, the plot area spans from one border to the width minus three
		// borders; e.g. width 800 and border 10 give 10 to 770.
		int nPlotAreaLeft = getChartBorder ();
		int nPlotAreaRight = nchartwidth - getChartBorder () * 3;
		
		//Determine the max length of each bar label
		int nMaxLabelLength = getChartDataModel ().getMaxLabelLength ();



		if (hasLegend ())
		{
			//Apply a legend left/right
			int nLegendLeft = getChartBorder ();
			if (getLegendLocation () == 2)
			{
				nPlotAreaLeft += getLegendWidth ();
			}  
			
			//For right, adjust the plot area right x minus the Legend width
			if (getLegendLocation () == 4)
			{
				// E.g. width 800, legend width 120 and border 10: the legend starts at 680 and the
				// plot area ends at 670.
				nLegendLeft = nchartwidth - getLegendWidth ();
				nPlotAreaRight = nLegendLeft - getChartBorder ();          //Account for border
				x.getLegend().setWidth (getLegendWidth () / 10 * 7);
			}
			
			// The legend's top is fixed at 25, and its font is the ChartFont UIManager default.
			LegendBox legend =	x.addLegend(nLegendLeft, 25, false, UIManager.getDefaults().getString("ChartFont"), 8);
			legend.setBackground (0xff000000,0xff000000);
			legend.setKeyBorder (0xff000000);
			x.getLegend().setWidth (getLegendWidth ());
		}

		String []xAxisDisplay = new String[xAxisLabels.length];   //Display version, shortened
		String []xAxisToolTipLabels = new String[xAxisLabels.length];  //Tool tips containing the full text
		String []xAxisDisplayTooltip = new String [xAxisLabels.length];    //Full text of each label, used to identify a clicked label
		// Each label gets an entry at the same index in all three arrays; null labels are skipped
		// and leave null in all three.
		for (int index=0; index < xAxisLabels.length; index++)
		{
			if (xAxisLabels[index] == null || xAxisLabels[index].toString () == null)
				continue;
			
			String xlabel = xAxisLabels[index].toString ();

			// Empty labels become a single space, so the full-text field holds no empty string.
			if (xlabel.length() == 0)
					xlabel = " ";
			xAxisDisplayTooltip[index] = xlabel;
			//Shorten it
			if (xlabel.length() > nMaxLabelLength)
			{
				// E.g. with max length 10, "Storage Pool A1" (15 chars) becomes "Storage P..."
				// with tooltip "title=Storage Pool A1"; labels that fit get an empty title.
				xAxisDisplay[index] = xlabel.substring(0,nMaxLabelLength - 1) + "...";
				xAxisToolTipLabels[index] = "title=" + xAxisLabels[index];    //New tooltip containing full text (for display)
			}
			else
			{
				xAxisDisplay[index] = xlabel;
				xAxisToolTipLabels[index] = "title=";     //New tooltip containing no text
			}	
		}
		
		//Set display for actionable items
		boolean bActionableItemPresent = false;
		// Any IFxActionSource label is underlined, and when one is present all labels are colored
		// 0x0066cc.
		for (int j=0; j < xAxisDisplay.length; j++)
		{			
			if (xAxisLabels[j] instanceof IFxActionSource)
			{
				bActionableItemPresent = true;
				xAxisDisplay[j] = "<*underline=1*>" + xAxisDisplay[j];
			}
		}
		
		x.xAxis ().setLabels(xAxisDisplay);
		if (bActionableItemPresent)
			x.xAxis().setLabelStyle(UIManager.getDefaults().getString("ChartFont"),8, 0x0066cc);
		else
			x.xAxis ().setLabelStyle(UIManager.getDefaults().getString("ChartFont"),8);

		// Added in this order so the x-axis image map below reads the tooltip text as {field0} and
		// the full label as {field1}; {field1} becomes the myId that getXAxisLabelClicked matches.
		x.addExtraField(xAxisToolTipLabels);
		x.addExtraField (xAxisDisplayTooltip);

		x.xAxis().setTitle(getChartDataModel ().getXAxisTitle(),UIManager.getDefaults().getString("ChartFontBold"));
		x.xAxis2().setColors (0xff000000);
		x.yAxis().setTitle(getChartDataModel ().getYAxisTitle(),UIManager.getDefaults().getString("ChartFontBold"));
		x.yAxis().setLabelStyle(UIManager.getDefaults().getString("ChartFont"));
		x.yAxis().setLabelFormat("{value} " + getChartDataModel ().getDataValueUnits ());

		// The secondary y axis is synced to the primary one and shows the same unit suffix.
		x.syncYAxis();
		x.yAxis2().setLabelStyle(UIManager.getDefaults().getString("ChartFont"));
		x.yAxis2().setLabelFormat("{value} " + getChartDataModel ().getDataValueUnits ());
		
		BarLayer layer = null;

		// MULTIPLE calls addBarLayer2 with no argument and STACKED passes 1; each enum value picks
		// a layer here.
		if (getBarChartType () == BARCHART_TYPE.MULTIPLE)
			layer = x.addBarLayer2();
		else
		if (getBarChartType () == BARCHART_TYPE.STACKED)
			layer = x.addBarLayer2 (1);

	
		Object [][]tooltipValues = getChartDataModel().getToolTipValues ();
		int []chartColors = getChartDataModel().getCustomColors();
		double [][]chartData = getChartDataModel ().getChartDataValues(); 
		String []legendLabels = getChartDataModel ().getLegendLabels ();
		// All four model arrays must be present for any series to be drawn. Each of colors, legend
		// labels and tooltip rows needs at least as many entries as there are data rows.
		if (layer != null && chartData != null  &&  chartColors != null && legendLabels != null && tooltipValues != null)  
		{
			for (int i=0; i < chartData.length; i++)
			{
				// Data row i is one series, paired with color i, legend label i and tooltip row i.
				layer.addDataSet(chartData[i], chartColors[i], legendLabels[i]);
				//Set the border color of each bar
				layer.setBorderColor(0xff000000);
				//Tool tips for the image map
				String ttValues[] = new String [tooltipValues[i].length];
				// Null tooltip objects stay null. The rest are stored as their toString, which is
				// the title the image map reports and getTooltipClicked compares.
				for (int k=0; k < tooltipValues[i].length; k++)
				{
					if (tooltipValues[i][k] != null)
						ttValues[k] = tooltipValues[i][k].toString();
				}
				layer.addExtraField (ttValues);
			}


			//Close the data group
			layer.addDataGroup();

			// Aggregate labels use the model's unit suffix in their format.
			if (isAggregateLabelsVisible ())
			{
				layer.setAggregateLabelFormat("{value }" + getChartDataModel().getDataValueUnits ());
				layer.setAggregateLabelStyle(UIManager.getDefaults().getString("ChartFont"),8);
			}

			layer.setBarGap(0.4, -1) ;
			}

		//Set a provisional plot area, then pack it into the available space
		int nPlotAreaWidth = 500;
		int nPlotAreaHeight = 210;
		x.setPlotArea(-1, -1, nPlotAreaWidth, nPlotAreaHeight, -1,-1, 0xff000000, 0xc0c0c0, 0xff000000);
		x.packPlotArea(nPlotAreaLeft, getChartBorder(), nPlotAreaRight, nchartheight - getChartBorder(), 0,0);

		// The image map joins the bar areas, whose title comes from each series' first extra
		// field, with the x-axis label areas, whose path is xAxis.
		this._baseChart = x;
		viewer.setImage(x.makeImage());
		viewer.setImageMap (x.getHTMLImageMap("", "", "title='{dsdiField0}'") + x.xAxis ().getHTMLImageMap("xAxis", "myId={field1}", "{field0}"));
	}

	/**
	 * A legend is drawn only for locations 2 and 4, and only when at least one legend label has
	 * non-blank text; e.g. labels {null, "  "} give no legend.
	 */
	private boolean hasLegend ()
	{
		boolean retval = false;
		if (getLegendLocation () == 2 || getLegendLocation() == 4 )
		{
			String []legendLabels = getChartDataModel ().getLegendLabels ();
			if (legendLabels != null && legendLabels.length > 0)
			{
				for (int i=0; i < legendLabels.length; i++)
				{
					String s = legendLabels[i];
					if (s != null && s.trim().length () > 0)
						return true;
				}
				
			}
		}
		
		return retval;
	}
	
	/**
	 * Zero or negative widths are ignored and the previous width is kept.
	 */
	public void setLegendWidth (int legendWidth)
	{
		if (legendWidth > 0)
			_nLegendWidth = legendWidth;
	}
	
	public int getLegendWidth ()
	{
		return _nLegendWidth;
	}
	
	/**
	 * Reads the keys the image map writes: path is xAxis for label areas, myId holds a label's
	 * full text and title holds a bar's tooltip text. Each event fetches the model's arrays at
	 * that moment rather than the ones that were drawn.
	 */
	private class FxHostSplotAdapter extends HotSpotAdapter
	{
		public void hotSpotEntered (HotSpotEvent event)
		{
			Object o = null;
			Object []xAxisLabels = getChartDataModel().getXAxisLabels();
			// Only x-axis labels get the hand cursor; bars keep the viewer's current cursor on
			// hover.
			if (event.get ("path").compareToIgnoreCase ("xAxis") == 0)
	 		{
				o =	getXAxisLabelClicked (event, xAxisLabels);	
	 		}
			
			if (o != null)
			{
				if (o instanceof IFxActionSource)
				{
					getChartViewer().setHotSpotCursor (Cursor.getPredefinedCursor (Cursor.HAND_CURSOR));
				}
				
			}			
		}
		
		public void hotSpotExited (HotSpotEvent event)
		{
			// Resets the cursor on every exit, including from areas that never set the hand
			// cursor.
			getChartViewer().setHotSpotCursor (Cursor.getPredefinedCursor (Cursor.DEFAULT_CURSOR));
		}
		
	    public void hotSpotClicked(HotSpotEvent event) 
	    {
	 		Object o = null;
	 		Object []xAxisLabels = getChartDataModel().getXAxisLabels();
	 		Object [][]tooltipValues = getChartDataModel().getToolTipValues();
	 		
	 		// The x-axis check runs first, so a label area is never matched against bar tooltips.
	 		if (event.get ("path").compareToIgnoreCase ("xAxis") == 0)
	 		{
				o =	getXAxisLabelClicked (event, xAxisLabels);	
	 		}
	 		else 
	 		if (event.get ("title") != null)       //Tooltip associated with the data
	 		{
	 			o = getTooltipClicked (event, tooltipValues);
	 		}
				
					
			if (o != null)
			{
				// Only action sources are forwarded, each as a one-element array; other matches,
				// or a missing handler, do nothing.
				if (o instanceof IFxActionSource)
				{
					IFxActionHandler  h =  getActionHandler ();
					if (h != null)
						h.performAction(new IFxActionSource[] { (IFxActionSource) o });
				}
			}            
    	}
	}
}
