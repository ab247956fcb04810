/*
 * Renders a pie chart with one sector per model value. It passes a clicked sector's tooltip object
 * to the action handler when that object is an IFxActionSource. buildChart stores each tooltip
 * object's text as an extra field, which the image map reports as title. The hot-spot adapter
 * registered in initialize matches that title, ignoring case, against the model's tooltip objects.
 */
package com.emc.guitoolkit.chartingpanel;

import RalriTia.ChartViewer;
import RalriTia.HotSpotAdapter;
import RalriTia.HotSpotEvent;
import RalriTia.PieChart;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;

import javax.swing.UIManager;

import org.w3c.dom.Node;

public class FxPieChartPanel extends FxAbstractChartPanel <FxPieChartDataModel> 
{
	private FxHostSplotAdapter _hostSpotAdapter = null;
	/**
	 * Fraction of the chart height used as the pie radius before the border is subtracted.
	 */
	private double _dRadiusMultiplier = 0.35;
	

	public FxPieChartPanel (Node xmlNode) throws Exception
	{
		super (xmlNode);
	
		// Uses the current 0.35 as the default; setRadiusMultiplier ignores zero or negative
		// values.
		setRadiusMultiplier (FxXMLLoader.getAttributeValueAsDouble (xmlNode, "radiusMultiplier", _dRadiusMultiplier));
	}
	//Default constructor for rapid coding
	public FxPieChartPanel ()
	{
	}
	
	public FxPieChartPanel (FxPieChartDataModel data)
	{
		super (data);
	}
	
	
	public void initialize ()
	{
		super.initialize ();
		_hostSpotAdapter = new FxHostSplotAdapter ();
		getChartViewer().addHotSpotListener (_hostSpotAdapter);

	}
	public void unInitialize ()
	{
		getChartViewer().removeHotSpotListener (_hostSpotAdapter);
		super.unInitialize ();
	}
	

	/**
	 * Returns the first tooltip object whose toString equals the title, ignoring case; every entry
	 * must be non-null.
	 */
	private Object getPieSectorClicked (HotSpotEvent event, Object[] tooltipValues)
	{
		for (int x=0; x < tooltipValues.length; x++)
		{
			if (tooltipValues[x].toString().compareToIgnoreCase (event.get ("title")) == 0 )
			{
				return tooltipValues[x];
			}			
		}
		
		return null;
	}
	
	/**
	 * E.g. height 400, multiplier 0.35 and border 10 give 140 - 10 = 130 pixels.
	 */
	protected int calcuatePieRadius (int nPanelHeight)
	{
		return (int) (nPanelHeight * getRadiusMultiplier ()) - getChartBorder ();		
	}

	protected void buildChart ()
	{
		ChartViewer viewer = getChartViewer();
		// Unlike the bar chart, only a missing viewer stops the build here.
		if (viewer == null )
		{
			FxCoreLogManager.getCoreLogger (this).log (FxCoreLevel.DEBUG, "ChartViewer object was null");
			return;
		}

		int nchartwidth = getChartWidth ();   
		int nchartheight = getChartHeight ();
		//If size is -1, use the whole available area
		if (getChartWidth () == -1 && getChartHeight() == -1)
		{
			nchartwidth = viewer.getWidth();
			nchartheight = viewer.getHeight ();
		}
		
		PieChart c = new PieChart (nchartwidth, nchartheight ,0xff000000);
		// The pie is centred in the chart, with its radius taken from calcuatePieRadius of the
		// chart height.
		c.setPieSize(nchartwidth / 2, nchartheight/ 2, calcuatePieRadius (nchartheight));

		c.setLabelLayout(0, -1, -1, -1);
		c.setLabelFormat("{label} ({value} " + getChartDataModel().getDataValueUnits () + ")");
		c.setLabelStyle(UIManager.getDefaults().getString("ChartFont")).setBackground(0xffffff, 0xff000000, 0);
		c.setLineColor(0xffff0007 , 0);

		// One tooltip string per sector, in data order; each entry must be non-null because
		// toString is called on it.
		Object []toolTipValue = getChartDataModel().getToolTipValues ();
		String [] ttValues = new String [toolTipValue.length];
		for (int i=0; i < toolTipValue.length; i++)
		{
			ttValues[i] = toolTipValue[i].toString();
		}

		c.addExtraField(ttValues);
		
		double [] data = getChartDataModel().getChartDataValues();
		int []customColors = getChartDataModel().getCustomColors();
		c.setData(data, getChartDataModel().getLegendLabels());
		c.setColors2 (0xffff0008, customColors);

		// The image map gives each sector a title from field0, which the adapter compares on
		// click.
		this._baseChart = c;
		viewer.setImage(c.makeImage());
		viewer.setImageMap (c.getHTMLImageMap("", "", "title='{field0}'"));
	}

	public double getRadiusMultiplier  ()
	{
		return _dRadiusMultiplier;
	}
	public void setRadiusMultiplier (double radiusMultiplier)
	{
		if (radiusMultiplier > 0)
			_dRadiusMultiplier = radiusMultiplier;
	}	
	
	private class FxHostSplotAdapter extends HotSpotAdapter
	{
		
	    public void hotSpotClicked(HotSpotEvent event) 
	    {
	 		Object o = null;
	 		Object []tooltipValues = getChartDataModel().getToolTipValues();
	 		
	 		// Only areas with a title are looked up, and only IFxActionSource matches reach the
	 		// handler.
	 		if (event.get ("title") != null)       //Tooltip associated with the data
	 		{
	 			o = getPieSectorClicked (event, tooltipValues);
	 		}			
					
			if (o != null)
			{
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
