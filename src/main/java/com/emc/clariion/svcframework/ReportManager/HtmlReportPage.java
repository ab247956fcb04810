/*
 * Implements an HTML report page whose options double as renderers. The selected entry of the
 * inherited options model is an IHtmlRenderer that turns the reported object into HTML, and getURL
 * writes that HTML out through CreateHtmlFile and returns its location.
 */
package com.emc.clariion.svcframework.ReportManager;

import com.emc.navisphere.service.svcframework.utility.Logger;

import java.io.IOException;
import java.net.URL;

/**
 * ReportPage storing HTML.
 *  <BR>
 *   <BR>
 */
public class HtmlReportPage
        extends ReportPage
        implements IHtmlReport
{

    /**
     * Standard Constructor
     * 
     * @param reportName The name.
     */
    public HtmlReportPage(String reportName)
    {
        super(reportName);
    }

    public String getUniqueReportName()
    {
        // Joins the report name and the selected renderer's name with no separator, e.g. "Summary"
        // and "Table" give "SummaryTable". A renderer must be selected, or the null result is
        // dereferenced.
        return getReportName()
               + ((IHtmlRenderer)getOptions().getSelectedItem()).getName();
    }

    /* (non-Javadoc)
     * @see com.emc.clariion.svcframework.ReportManager.IReport#getContentType()
     */
    public String getContentType()
    {
        return "text/html";
    }

    /* (non-Javadoc)
     * @see com.emc.clariion.svcframework.ReportManager.IHtmlReport#getHtml()
     */
    public String getHtml()
    {
        String html = null;
        /* Render with the selected renderer. */
        IHtmlRenderer renderer =
                                 (IHtmlRenderer)getOptions().getSelectedItem();
        // With no renderer selected this returns null instead of failing.
        if(renderer != null)
        {
            html = renderer.getHtml(getObject());
        }
        return html;
    }

    /* (non-Javadoc)
     * @see com.emc.clariion.svcframework.ReportManager.IHtmlReport#getURL()
     */
    public URL getURL()
    {
        URL ret = null;
        String html = getHtml();
        /* Generate a file. */
        String fileName = (html == null) ? "empty" : getUniqueReportName();
        try
        {
            CreateHtmlFile createHtmlFile =
                                            new CreateHtmlFile();
            // Get html uri (plainly string of reports) 
            ret = createHtmlFile.getHtmlURI(fileName, html);
        }
        catch(IOException e)
        {
            // If the file cannot be written, the error is logged and null is returned.
            Logger.report(e);
            Logger.report("No HTML Files Generated!!!");
        }
        return ret;
    }
}
