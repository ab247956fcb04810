package com.emc.clariion.framework.ReportManager;

import com.emc.clariion.utility.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Manages a sorted list of reports and builds a combined style sheet from their
 * style files, using an IReportManagerConstructor to resolve style names and readers.
 */

public class ReportManager
    implements IReportConstruction, IStyleConstruction, IReportStyleConstruction
{
	private ArrayList _reportList;
	private HashMap<String, String> _optionStyles;
	private String _defaultReportName;
	private IReportManagerConstructor _base;
    /**
	 * Constructor  
	 * @param base The instance of IReportManagerConstructor
	 * @param reportList A list of reports
	 * @param createViewAll A boolean saying if to create a ViewAll report
	 */
	public ReportManager(IReportManagerConstructor base, ArrayList reportList, boolean createViewAll)
    {
		// The caller's list is kept as is, not copied, so adding the ViewAll report and sorting
		// below both change the caller's list.
		_reportList = reportList; 
		_base = base;
		if (createViewAll)
		{
			// The ViewAll report gets this manager as its style source. It is added before the
			// sort so it is placed by name like any other report.
			_reportList.add(new ViewAllReport(getStyleManager()));
		}
		sortReportList();
	}
	/**
	 * Sets the name of the default report
	 * @param defaultReportName The name of the default report
	 */
	public void setDefaultReportName( String defaultReportName )
	{
		_defaultReportName = defaultReportName;
	}
    /**
	 * Method to sort the report list
	 */
	private void sortReportList()
    {
    	// Names are compared in lower case, so the order ignores case: "apple" sorts before
    	// "Zebra". Arrays.sort on objects is stable, so names that differ only in case keep their
    	// list order.
    	IReport[] list = new IReport[_reportList.size()];
    	_reportList.toArray(list);
    	Arrays.sort( list, new Comparator() {
			public int compare(Object o1, Object o2)
            {
				String name1 = ((IReport)o1).getReportName().toLowerCase();
				String name2 = ((IReport)o2).getReportName().toLowerCase();
				return name1.compareTo(name2);
			}
    	});
    	
    	// The same list object is refilled rather than replaced, so the caller's reference and
    	// getReports see the sorted order.
    	_reportList.clear();
    	for(int i = 0; i < list.length; i++)
    	{
    		_reportList.add(list[i]);
    	}
    	
    }
	/**
	 * API to get the report list
	 * @return reportList
	 */
	public ArrayList getReports()
    {
		return _reportList;
	}
	/**
	 * API to get the StyleManager
	 * @return IStyleConstruction
	 */
	public IStyleConstruction getStyleManager()
    {
		return this;
	}
	/**
	 * Method to get the IReport for the Default report name.
	 * @return IReport
	 */
	public IReport getDefaultReport()
	{
		// The match ignores case. If no name matches, or no default name was set, the first report
		// in sorted order is returned. An empty list makes get(0) throw IndexOutOfBoundsException.
		Iterator iterator = _reportList.iterator();
		while (iterator.hasNext())
        {
			IReport reportPage = (IReport) iterator.next();
			if (reportPage.getReportName().equalsIgnoreCase(_defaultReportName))
            {
				return reportPage;
			}
		}
		return (IReport)_reportList.get(0);
	}
	/**
	 * API to check if the report is default
	 * @return boolean
	 */
	public boolean isDefault()
    {
		return true;
	}
	/**
	 * API to return the order 
	 * @return int
	 */
	public int order()
    {
		return 0;
	}
	/**
	 *API to return the TemplateName
	 * @return String
	 */
	public String templateName()
    {
		return null;
	}
	/**
	 * API to getStyleURI
	 * @param name
	 * @return String
	 */
	public String getStyleURI(String name)
    {
		return null;
	}
	/**
	 * API to getStyleURIs
	 * 
	 * @return String[]
	 */
	public String[] getStyleURIs()
    {
		// The style map is built once and then cached, so reports added later are not seen. Only
		// reports that are IReportStyleConstruction and report isDefault contribute. Paths are
		// keyed by the style name from _base, so a later path with the same name replaces an
		// earlier one.
		if (_optionStyles == null)
		{
			_optionStyles = new HashMap<String, String>(10);
			for (int i = 0; i < _reportList.size(); i++)
			{
				Object r = _reportList.get(i);
				if (r instanceof IReportStyleConstruction)
                {
					IReportStyleConstruction rsf = (IReportStyleConstruction) r;
					if (rsf.isDefault())
					{
						String[] paths = rsf.getStyleURIs();
						for (int j = 0; j < paths.length; j++)
                        {
							addStylePath(paths[j]);
						}
					}
				}
			}
		}
        
		// HashMap order is not fixed, so paths are sorted by plain case-sensitive string order.
		// This keeps the combined stylesheet in a stable order between calls.
		String [] results = new String[_optionStyles.size()];
		_optionStyles.values().toArray(results);
		Arrays.sort(results, new Comparator()
        {
			public int compare(Object o1, Object o2)
            {
				return ((String)o1).compareTo((String)o2);
			}
        });
		return results;
	}
	/**
	 * API to addStylePath
	 * @param path
	 */
	private void addStylePath(String path)
    {
    	if (path != null)
		{
			String name = _base.getStyleName(path);
			_optionStyles.put(name, path);
		}
	}
	/**
	 * API to getStyleFile
	 * @param name
	 */
	public String getStyleFile(String name)
    {
		return null;
	}
	/**
	 * API to getStyleInputStream
	 * @return InputStream
	 */
	public InputStream getStyleInputStream()
    {
		return null;
	}
	/**
	 * API to getStyleString
	 * @return String
	 */
	public String getStyleString()
    {
		// Builds one complete XSLT: the header, the bodies of every style file, a root template
		// and the Cap template. No "reportStyle" template is generated here. Under XSLT, the call
		// to it below fails unless one of the included style files defines it.
		String lf = System.getProperty("line.separator");
		
        StringBuffer buffer = new StringBuffer();
		buffer.append(lf);
		buffer.append("<xsl:stylesheet xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\" xmlns:data=\"localhost\" id=\"style\" version=\"1.0\">");
		buffer.append(lf);
		buffer.append("<xsl:output method=\"html\" encoding=\"UTF-8\"/>");
		buffer.append(lf);
		// Style file bodies go between the stylesheet header and the templates below. filterXSLT
		// drops their own stylesheet and output lines so their contents nest inside this sheet.
		buffer.append(getStyleFromStyleFiles());
	
		buffer.append("<xsl:template match=\"/\">");
		buffer.append(lf);
		buffer.append("      <xsl:apply-templates select=\"xsl:stylesheet/data:data/Cap\"/>");
		buffer.append(lf);
		buffer.append("</xsl:template>");
		buffer.append(lf);
		
		buffer.append("<xsl:template match=\"Cap\">");
		buffer.append(lf);
		buffer.append("  <html>");
		buffer.append(lf);
		buffer.append("    <head><META http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/>");
		buffer.append(lf);
		buffer.append("      <title>Full Report</title>");
		buffer.append(lf);
		buffer.append("      <xsl:call-template name=\"reportStyle\"/>");
		buffer.append(lf);
		buffer.append("    </head>");
		buffer.append(lf);
		buffer.append("    <body>");
		buffer.append(lf);
		buffer.append("      <h3>");
		buffer.append(lf);
		buffer.append("        <xsl:choose>");
		buffer.append(lf);
		// The heading shows the SP[1] serial unless it is 'Unknown', otherwise the SP[2] serial.
		// If both are 'Unknown', only "Array Report" appears.
		buffer.append("          <xsl:when test=\"not(SP[1]/SerialNumber = 'Unknown')\"><xsl:value-of select=\"SP[1]/SerialNumber\"/></xsl:when>");
		buffer.append(lf);
		buffer.append("          <xsl:when test=\"not(SP[2]/SerialNumber = 'Unknown')\"><xsl:value-of select=\"SP[2]/SerialNumber\"/></xsl:when>");
		buffer.append(lf);
		buffer.append("        </xsl:choose>");
		buffer.append(lf);
		buffer.append("        Array Report");
		buffer.append(lf);
		buffer.append("      </h3>");
		buffer.append(lf);
		buffer.append("      <b>Data gathered from:</b><br/>");
		buffer.append(lf);
		buffer.append("      <xsl:for-each select=\"SP\">");
		buffer.append(lf);
		buffer.append("        <xsl:if test=\"not(SerialNumber = 'Unknown')\">");
		buffer.append(lf);
		buffer.append("          SP <xsl:value-of select=\"Id\"/> on <xsl:value-of select=\"SystemTime\"/>, <xsl:value-of select=\"SystemDate\"/><br/>");
		buffer.append(lf);
		buffer.append("        </xsl:if>");
		buffer.append(lf);
		buffer.append("      </xsl:for-each>");
		buffer.append(lf);
		buffer.append("      <b>Source Files used:</b><br/>");
		buffer.append(lf);
		buffer.append("      <xsl:for-each select=\"Sources/ZipFile\">");
		buffer.append(lf);
		buffer.append("        <xsl:value-of select=\"text()\"/><br/>");
		buffer.append(lf);
		buffer.append("      </xsl:for-each>");
		buffer.append(lf);
		buffer.append("      <b>SPCollect versions used:</b><br/>");
		buffer.append(lf);
		buffer.append("      On SP-A:<xsl:value-of select=\"SP[1]/SpCollectRev\"/><br/>");
		buffer.append(lf);
		buffer.append("      On SP-B:<xsl:value-of select=\"SP[2]/SpCollectRev\"/><br/>");
		buffer.append(lf);
	
		// One call-template is written per report template name, in the order given by
		// getTemplateNameList.
		String[] templateNames = getTemplateNameList();
		for (int i = 0; i<templateNames.length; i++)
		{
		    buffer.append("\t    <xsl:call-template name=\"");
		    buffer.append(templateNames[i]);
		    buffer.append("\"/>");
			buffer.append("<br/>");
		    buffer.append(lf);
		}
		buffer.append("   </body>");
		buffer.append(lf);
		buffer.append(" </html>");
		buffer.append(lf);
		buffer.append("</xsl:template>");
		buffer.append(lf);
		// Text reached through apply-templates is output with its whitespace normalized.
		buffer.append("<xsl:template match=\"text()\">");
		buffer.append("    <xsl:value-of select=\"normalize-space()\"/>");
		buffer.append("</xsl:template>");
		return buffer.toString();
	}
	/**
	 * Method to get the style from all the styleFiles.
	 * @return StringBuffer
	 */
	private StringBuffer getStyleFromStyleFiles()
    {
		// An IOException from one style file is logged and that file is left out. The remaining
		// files are still included.
		StringBuffer buffer = new StringBuffer();
		
		String[] paths = getStyleURIs();
		for (int i = 0; i < paths.length; i++)
		{
			try
            {
	            String filterOutput = filterXSLT(paths[i]);
				if (filterOutput != null)
                {
					buffer.append(filterXSLT(paths[i]));
				}
            }
            catch (IOException ioe)
			{
                Logger.report(ioe);
			}
		}
		return buffer;
	}	
	/**
	 * Method to filter the XSLT.
	 * @param styleUri The xsl file name
	 * @return String
	 */
	public String filterXSLT(String styleUri)
    throws IOException 
	{
		InputStream reader = _base.getURLXSLReader(styleUri);
		if (reader != null)
        {
			try
			{
			StringBuffer output = new StringBuffer();
	
			// Each included file starts with an XML comment naming its style, so its section can
			// be found in the combined output.
			output.append("<!--# contents of ");
			output.append(_base.getStyleName(styleUri));
			output.append(" #-->");
			output.append("\r\n");	
	
			BufferedReader xslFile = new BufferedReader(new InputStreamReader(reader));
			
			// The line starts as "" so the loop body runs at least once. That empty first line
			// passes the filter and adds one blank line. Reading stops at end of stream.
			String line = "";
			while (line != null)
			{
				if (!skipXslLines(line))
                {
					output.append(line);
					output.append("\r\n");
				}
				line = xslFile.readLine();
			}
				
			return output.toString();
			}
			finally
			{
				reader.close();
			}
		}
		// There is no reader for this URI; the caller skips a null result.
		return null;
	}
	/**
	 *	String array of lines to filter out.
	 */
	private static String[] ignoreStrings = 
	{
		"xmlns:SAN",
		"xmlns:CLAR",
		"xmlns:METADATA",
		"<?xml",
		"<xsl:stylesheet",
		"</xsl:stylesheet",
		"<xsl:output",
		"</xsl:output",
		"<xsl:import",
		"</xsl:import",
		"<xsl:include",
		"</xsl:include"
	};
	/**
	* Method which checks to see if we want to skip certain lines in the xsl file.
	* @param line The line read from the xsl file
	* @return boolean
	*/
	protected boolean skipXslLines(String line)
	{
		// A match anywhere in the line drops the whole line, including any other markup on that
		// line.
		for (int i = 0; i<ignoreStrings.length; i++)
		{
			if (line.indexOf(ignoreStrings[i]) > -1)
            {
				return true;
			}
		}
		return false;
	}
	/**
	* Method to loop through the list of defined templatenames and sort them in the
	* order given by each report's order.
	* @return String[]
	*/
	public String[] getTemplateNameList()
	{
		//filter to only processable report options
		ArrayList list = new ArrayList();
		// Only reports that are IReportStyleConstruction take part in the template list.
		for (int i = 0; i < _reportList.size(); i++)
		{
			Object r = _reportList.get(i);
			if (r instanceof IReportStyleConstruction)
            {
				list.add(r);
			}
		}

		//order by "order" property
		IReportStyleConstruction[] orderedList = new ReportPage[list.size()];
		list.toArray(orderedList);
		
		// Sorts ascending by order(). Reports with no usable Order property report
		// Integer.MAX_VALUE.
		java.util.Arrays.sort(orderedList, new Comparator()
        {
			public int compare(Object o1, Object o2)
            {
				IReportStyleConstruction isc1 = (IReportStyleConstruction)o1;
				IReportStyleConstruction isc2 = (IReportStyleConstruction)o2;
				return isc1.order() - isc2.order();
			}
		});
		
		//pull out the template names
		list = new ArrayList();
		for (int i = 0; i < orderedList.length; i++)
		{
			// Null template names are skipped, so the result can be shorter than the report list.
			if (orderedList[i].templateName() != null)
			{
				list.add(orderedList[i].templateName());
			}
		}

		String[] templateNames = new String[list.size()];
		list.toArray(templateNames);
		return templateNames;
	}
}
