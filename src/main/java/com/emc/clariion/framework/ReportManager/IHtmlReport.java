package com.emc.clariion.framework.ReportManager;

import java.net.URL;

/**
 * IHtmlReport
 * Adds Html specific support to IReport
 * 
 */
public interface IHtmlReport extends IReport {

    /**
     * Get a URL to a temporary file containing the html representation for
     * this report.
     */
    public URL getURL();

    /**
     * Get a String html representation of this report.
     */
    public String getHtml();
}
