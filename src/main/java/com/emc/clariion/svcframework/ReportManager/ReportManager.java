/*
 * Keeps a report list sorted case-insensitively by name and merges the stylesheets of its default
 * reports into one XSLT document that renders a single HTML page. getStyleString drives the merge.
 * getStyleFromStyleFiles asks getStyleURIs for URIs, and filterXSLT reads each one through the
 * constructor object and drops declaration, namespace, stylesheet, output, import and include
 * lines via skipXslLines. getTemplateNameList supplies the top templates to call, in ascending
 * order(). The report list is the caller's own list, changed in place, while the URI map is filled
 * on first use and then reused. As a style source itself the manager is always default, with order
 * 0 and no template.
 */
package com.emc.clariion.svcframework.ReportManager;

import com.emc.navisphere.service.svcframework.utility.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

public class ReportManager implements IReportConstruction, 
IStyleConstruction, IReportStyleConstruction {
    /** List of all reports known to manager
     */
    private ArrayList _reportList;
    private HashMap _optionStyles;
    private String _defaultReportName;
    private IReportManagerConstructor _base;
    /**
     * Any line containing one of these substrings anywhere is dropped whole by skipXslLines. A
     * merged file therefore loses its own XML declaration, stylesheet wrapper, output element,
     * imports and includes, plus any line carrying these namespace declarations.
     */
    private static String ignoreStrings[] = {"xmlns:SAN","xmlns:CLAR","xmlns:METADATA",
            "<?xml",
            "<xsl:stylesheet","</xsl:stylesheet",
            "<xsl:output","</xsl:output",
            "<xsl:import","</xsl:import",
            "<xsl:include","</xsl:include"};

    /**
     * The given list is kept, not copied, and is changed in place. The optional ViewAllReport is
     * appended first, so the sort that follows puts it in its alphabetical place like every other
     * report; it receives this manager as its style source.
     */
    public ReportManager(IReportManagerConstructor base, ArrayList reports, boolean addViewAllReport)
    {
        _reportList = reports;
        _base = base;
        if (addViewAllReport) {
            _reportList.add(new ViewAllReport(getStyleManager()));
        }
        sortReportList();
    }
    
    public void setDefaultReportName(String name) {
        _defaultReportName = name;
    }
    
    /**
     * Every element must be an IReport, or the copy into the typed array throws
     * ArrayStoreException. Names are compared lower-cased, so "alpha", "Beta", "gamma" stay in
     * that order instead of "Beta" coming first; the sort is stable, so names equal apart from
     * case keep their prior order. The same list is cleared and refilled rather than replaced, so
     * anyone holding getReports() sees the new order.
     */
    private void sortReportList() {
        IReport[] reports = new IReport[_reportList.size()];
        _reportList.toArray(reports);
        Arrays.sort(reports, new Comparator() {
            public int compare(Object o1, Object o2)
            {
                String report1 = ((IReport)o1).getReportName().toLowerCase();
                String report2 = ((IReport)o2).getReportName().toLowerCase();
                return report1.compareTo(report2);
            }
        });
        _reportList.clear();
        for (int i=0; i<reports.length; i++) {
            _reportList.add(reports[i]);
        }
    }

    public ArrayList getReports() {
        return _reportList;
    }
    
    public IStyleConstruction getStyleManager() {
        return this;
    }
    
    /**
     * Returns the first report whose name matches the default name, ignoring case. With no match,
     * or with no default name set (equalsIgnoreCase(null) is false), it falls back to the
     * alphabetically first report. An empty list makes get(0) throw IndexOutOfBoundsException.
     */
    public IReport getDefaultReport() {
        IReport report;
        Iterator iterator = _reportList.iterator();
        while (iterator.hasNext()) {
            report = (IReport)iterator.next();
            if (report.getReportName().equalsIgnoreCase(_defaultReportName)) {
                return report;
            }
        }
        return (IReport)_reportList.get(0);
    }

    /**
     * As a style construction the manager always reports itself default, sorts at 0 and has no top
     * template of its own.
     */
    public boolean isDefault() {return true;}
    
    public int order() {return 0;}

    public String templateName() {return null;}

    /**
     * Lookup by name is not supported here and always yields null.
     */
    public String getStyleURI(String name) {return null;}
    /**
     * On the first call, collects the URIs of every report that is an IReportStyleConstruction and
     * reports isDefault, keyed by the name _base.getStyleName gives for each URI. Two URIs with
     * the same style name collapse to the one from the later report in list order. The map is
     * never rebuilt, so reports added or changed afterwards are not reflected. Each call returns a
     * fresh array sorted by case-sensitive String order, so the merged file order follows the URI
     * text, not report order.
     */
    public String[] getStyleURIs()
    {
        String[] styleURIs;
        if (_optionStyles == null) {
            _optionStyles = new HashMap(10);
            for (int i=0; i<_reportList.size(); i++) {
                Object report = _reportList.get(i);
                if (report instanceof IReportStyleConstruction) {
                    IReportStyleConstruction reportStyle = (IReportStyleConstruction)report;
                    if (reportStyle.isDefault()) {
                        styleURIs = reportStyle.getStyleURIs();
                        for(int j =0; j< styleURIs.length;j++) {
                            addStylePath(styleURIs[j]);
                        }
                    }
                }
            }
        }
        styleURIs = new String[_optionStyles.size()];
        _optionStyles.values().toArray(styleURIs);
        Arrays.sort(styleURIs, new Comparator() {
            public int compare(Object obj1, Object obj2)
            {
                String name1 = (String)obj1;
                String name2 = (String)obj2;
                return name1.compareTo(name2);
            }
        });
        return styleURIs;
    }
    /**
     * Null entries are skipped, so they never reach getStyleName or the map.
     */
    private void addStylePath(String filePath) {
        if (filePath == null) {
            return;
        }
        String optionName = _base.getStyleName(filePath);
        _optionStyles.put(optionName, filePath);
    } 
    
    /**
     * Neither a single style file nor a stream is offered here; the merged style exists only as
     * text from getStyleString.
     */
    public String getStyleFile(String name) {return null;}
    public InputStream getStyleInputStream() {return null;}

    /**
     * The output has four parts, in this order: a stylesheet header binding the XSLT namespace and
     * a data prefix for the "localhost" namespace, the filtered contents of every style file, a
     * root template, and the Cap page template. The style files must supply the "reportStyle"
     * template called in the head and every top template named below, because an XSLT processor
     * rejects calls to templates that do not exist.
     */
    public String getStyleString() {
        String NL = System.getProperty("line.separator");
        StringBuffer fullStyle = new StringBuffer();
        // build the style file from various sources
        fullStyle.append(NL);
        fullStyle.append("<xsl:stylesheet xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\" xmlns:data=\"localhost\" id=\"style\" version=\"1.0\">");
        fullStyle.append(NL);
        fullStyle.append("<xsl:output method=\"html\" encoding=\"UTF-8\"/>");
        fullStyle.append(NL);
        fullStyle.append(getStyleFromStyleFiles());
        // start the actual style definition and params here
        fullStyle.append("<xsl:template match=\"/\">");
        fullStyle.append(NL);
        // Use this to access data within main container
        fullStyle.append("      <xsl:apply-templates select=\"xsl:stylesheet/data:data/Cap\"/>");
        fullStyle.append(NL);
        fullStyle.append("</xsl:template>");
        fullStyle.append(NL);
        fullStyle.append("<xsl:template match=\"Cap\">");
        fullStyle.append(NL);
        // tab in from here . . .
        // header stuff
        fullStyle.append("  <html>");
	        fullStyle.append(NL);
	        fullStyle.append("    <head><META http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/>");
	        fullStyle.append(NL);
	        fullStyle.append("      <title>Full Report</title>");
	        fullStyle.append(NL);
	        fullStyle.append("      <xsl:call-template name=\"reportStyle\"/>");
	        fullStyle.append(NL);
	        fullStyle.append("    </head>");
		    fullStyle.append(NL);
		    // body at this level
	        fullStyle.append("    <body>");
		        fullStyle.append(NL);
		        fullStyle.append("      <h3>");
		        fullStyle.append(NL);
		        fullStyle.append("        <xsl:choose>");
		        fullStyle.append(NL);
		        // The heading shows the first SP serial number that is not 'Unknown', trying SP[1]
		        // and then SP[2]. If both are unknown, the heading reads just "Array Report".
		        fullStyle.append("          <xsl:when test=\"not(SP[1]/SerialNumber = 'Unknown')\"><xsl:value-of select=\"SP[1]/SerialNumber\"/></xsl:when>");
		        fullStyle.append(NL);
		        fullStyle.append("          <xsl:when test=\"not(SP[2]/SerialNumber = 'Unknown')\"><xsl:value-of select=\"SP[2]/SerialNumber\"/></xsl:when>");
		        fullStyle.append(NL);
		        fullStyle.append("        </xsl:choose>");
		        fullStyle.append(NL);
		        fullStyle.append("        Array Report");
		        fullStyle.append(NL);
		        fullStyle.append("      </h3>");
		        fullStyle.append(NL);
		        fullStyle.append("      <b>Data gathered from:</b><br/>");
		        fullStyle.append(NL);
		        fullStyle.append("      <xsl:for-each select=\"SP\">");
		        fullStyle.append(NL);
		        // skip SPs whose serial number is unknown
		        fullStyle.append("        <xsl:if test=\"not(SerialNumber = 'Unknown')\">");
		        fullStyle.append(NL);
		        // The date is reordered by character position: position 7 to the end, then
		        // positions 1-2, then positions 4-5, joined by non-breaking spaces. A value shaped
		        // "ab/cd/efgh" therefore prints as "efgh ab cd", followed by the comma and the
		        // time.
		        fullStyle.append("          SP <xsl:value-of select=\"Id\"/> on <xsl:value-of select=\"substring(SystemDate,7)\"/>&#160;<xsl:value-of select=\"substring(SystemDate,1,2)\"/>&#160;<xsl:value-of select=\"substring(SystemDate,4,2)\"/>,<xsl:value-of select=\"SystemTime\"/><br/>");
		        fullStyle.append(NL);
		        fullStyle.append("        </xsl:if>");
		        fullStyle.append(NL);
		        fullStyle.append("      </xsl:for-each>");
		        fullStyle.append(NL);
		        fullStyle.append("      <b>Source Files used:</b><br/>");
		        fullStyle.append(NL);
		        fullStyle.append("      <xsl:for-each select=\"Sources/ZipFile\">");
		        fullStyle.append(NL);
		        fullStyle.append("        <xsl:value-of select=\"text()\"/><br/>");
		        fullStyle.append(NL);
		        fullStyle.append("      </xsl:for-each>");
		        fullStyle.append(NL);
		        fullStyle.append("      <b>SPCollect versions used:</b><br/>");
		        fullStyle.append(NL);
		        fullStyle.append("      On SP-A:<xsl:value-of select=\"SP[1]/SpCollectRev\"/><br/>");
		        fullStyle.append(NL);
		        fullStyle.append("      On SP-B:<xsl:value-of select=\"SP[2]/SpCollectRev\"/><br/>");
		        fullStyle.append(NL);
		        // Each top template is called in the order getTemplateNameList returns, lowest
		        // order() first, with a line break after each call.
		        String[] templateList = getTemplateNameList();
		        for (int i=0;i<templateList.length;i++) {
			    fullStyle.append("\t    <xsl:call-template name=\""+templateList[i]+"\"/>");
			    fullStyle.append("<br/>");
			    fullStyle.append(NL);
		        }
	        fullStyle.append("   </body>");
	        fullStyle.append(NL);
        fullStyle.append(" </html>");
        fullStyle.append(NL);
        fullStyle.append("</xsl:template>");
        fullStyle.append(NL);
        // Any text node that apply-templates reaches without a more specific rule is written out
        // with its whitespace collapsed by normalize-space.
        fullStyle.append("<xsl:template match=\"text()\">");
        fullStyle.append("    <xsl:value-of select=\"normalize-space()\"/>");
        fullStyle.append("</xsl:template>");
        return fullStyle.toString();
    }
    /**
     * Concatenates the filtered files in getStyleURIs order. A file whose stream is unavailable
     * (filterXSLT returns null) adds nothing. An IOException is logged and that file skipped,
     * while the remaining files are still merged. Each appended file is read twice, because
     * filterXSLT is called a second time to append.
     */
    private StringBuffer getStyleFromStyleFiles() {
        String xslBuff;
        String[] styleURIs = getStyleURIs();
        StringBuffer fullXslBuff = new StringBuffer();
        for (int i=0; i<styleURIs.length;i++) {
            try {
                xslBuff = filterXSLT(styleURIs[i]);
                if (xslBuff != null) {
                    fullXslBuff.append(filterXSLT(styleURIs[i]));
                }
            } catch (java.io.IOException e) {
                Logger.report(e);
            }
        }
        return fullXslBuff;
    }
    /**
     * 
     * This method filters out xsl tags for each imported, included style
     * releavant to a given report option specified by URI for a stylesheet
     * 
     * @param uri Uniform Resource Identifier where an xsl file can be found
     * @return String xsl tag text for printing to buffer
     * @throws IOException
     */
    public String filterXSLT(String uri) throws IOException {
        // A null stream from the constructor object means the file is unavailable. The method then
        // yields null, which the caller treats as nothing to add.
        InputStream urlxslReader = _base.getURLXSLReader(uri);
        if (urlxslReader != null) {
	        try {
	        StringBuffer xslData = new StringBuffer();
	        // Filter it out
	        // mark it off
	        xslData.append("<!--# contents of ").append(_base.getStyleName(uri)).append(" #-->");
	        xslData.append("\r\n");
	        // No charset is given, so the bytes are decoded with the platform default charset.
	        BufferedReader reader = new BufferedReader(new InputStreamReader(urlxslReader));
	        // Starts empty, so the first pass appends a blank line and then reads; each line read
	        // is filtered and appended on the following pass, until the end of stream.
	        String line = "";
	        while (line != null) {
	            if (!skipXslLines(line)) {
	                xslData.append(line);
	                xslData.append("\r\n");
	            }
	            line = reader.readLine();
	        }
	        return xslData.toString();
	        } finally {
	            // Closed in finally, so the stream is released even when a read fails and the
	            // IOException propagates to the caller.
	            urlxslReader.close();
	        }
        } else {
            return null;
        }
    }
    /**
     * Runs a plain substring test against each ignore entry and stops at the first hit. For
     * example, "  <xsl:import href="x.xsl"/>" is skipped while "<xsl:template name="x">" is kept.
     */
    protected boolean skipXslLines(String line) { // Filter out unwanted gunk
        for (int i=0; i<ignoreStrings.length; i++) {
            if (line.indexOf(ignoreStrings[i]) > -1) {
                return true;
            }
        }
	    return false;
    }

    /**
     * Only reports implementing IReportStyleConstruction take part, and each of those must be a
     * ReportPage, because copying them into a ReportPage array otherwise throws
     * ArrayStoreException. They are sorted ascending by order(): orders 5, 1 and Integer.MAX_VALUE
     * (a page with no default option) come out as 1, 5, MAX_VALUE. Reports whose templateName() is
     * null are left out, so the result can be shorter than the number of reports.
     */
    public String[] getTemplateNameList()
    {
        // filter out here which reports have
        // applicable style templates
        ArrayList pages = new ArrayList();
        for(int i=0; i<_reportList.size(); i++) {
            Object report = _reportList.get(i);
            if (report instanceof IReportStyleConstruction) {
                pages.add(report);
            }
        }
        // next sort these report styles according to their order
        ReportPage[] applicableReports = 
            new ReportPage[pages.size()];
        pages.toArray(applicableReports);
        Arrays.sort(applicableReports, new Comparator() {
            public int compare(Object reportStyleConstruction1, 
                               Object reportStyleConstruction2)
            {
                return ((IReportStyleConstruction)reportStyleConstruction1).order() -
                       ((IReportStyleConstruction)reportStyleConstruction2).order();
            }
        });
        // build the final list of templates
        // builds the array of relevant templates for calling in order
        // of relevance from top to bottom
        ArrayList orderedTemplateList = new ArrayList();
        for(int j = 0; j<applicableReports.length;j++) {
            if(applicableReports[j].templateName()!=null) {
		        orderedTemplateList.add(applicableReports[j].templateName());
            }
	    }
        String[] templateNames = new String[orderedTemplateList.size()];
        orderedTemplateList.toArray(templateNames);
        return templateNames;
    }
}
