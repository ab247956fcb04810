/*
 * Holds a named report with a list of detail strings, and supplies the XML handler that rebuilds
 * reports into a parent list. Each Report element creates a report, Name sets its name, and each
 * Detail appends one string.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

import java.util.ArrayList;

public class CapReport
{
	private String _name;
	private ArrayList<String> _details = new ArrayList<String>();
	
	public CapReport(String name, ArrayList<String> details)
	{
		_name = name;
		// Keeps the caller's list itself, not a copy, so later changes made through either
		// reference are shared.
		_details = details;
	}
	
	public CapReport(String name)
	{
		this(name, new ArrayList<String>());
	}
	
	public CapReport()
	{
		this("Unknown");
	}
	
	public String getName()
	{
		return _name;
	}
	
	public void setName(String value)
	{
		_name = value;
	}
	
	public ArrayList<String> getDetails()
	{
		return _details;
	}
	
	public static XmlField getCapReportXmlField()
	{
		XmlField reportField = new XmlField("Report")
		{

			public Object allocate(Object parent)
			{
				// The new report is added to the parent list as soon as the element starts, before
				// its name or details are read, so a report without a Name stays "Unknown".
				CapReport capReport = new CapReport();
				((ArrayList<CapReport>)parent).add(capReport);
				
				return capReport;
			}

			public void store(Object parent, String value)
			{
				
			}
		};
		
		// return Name
		reportField.addSubField(new XmlField("Name")
		{
			public Object allocate(Object parent)
			{
				return null;
			}
			public void store(Object parent, String value)
			{
				((CapReport) parent).setName(value);
			}
		});

		// return details
		XmlField detailsField = new XmlField("Details")
		{
			public Object allocate(Object parent)
			{
				// Returns the report's own list, so each Detail handler below appends into it in
				// document order.
				return ((CapReport) parent).getDetails();
			}
			
			public void store(Object parent, String value)
			{
				
			}
		};
		detailsField.addSubField(new XmlField("Detail")
		{
			public Object allocate(Object parent)
			{
				return null;
			}

			public void store(Object parent, String value)
			{
				((ArrayList<String>)parent).add(value);
			}
		});
		reportField.addSubField(detailsField);
		
		return reportField;
	}
}
