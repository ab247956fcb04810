package com.emc.clariion.svcframework.ReportManager;

import java.net.URL;

/**
 * A report that can generate HTML.
 *  <BR>
 *   <BR>
 */
public interface IHtmlReport
        extends IReport
{

    /** Returns a URL to the HTML report.
     * 
     * @return The HTML report URL.
     */
    public URL getURL();

    /** Returns the generated HTML.
     * 
     * @return The HTML.
     */
    public String getHtml();
}
