/*
 * Builds a report's HTML by handing the displayed object to the renderer selected in the options
 * model, then writes that HTML to a file through CreateHtmlFile so getURL can return its location.
 */
package com.emc.clariion.framework.ReportManager;

import com.emc.clariion.utility.Logger;

import java.io.IOException;
import java.net.URL;

/**
 * HtmlReportPage
 * 
 */
public class HtmlReportPage extends ReportPage implements IHtmlReport {

    public HtmlReportPage( String reportName ) {
        super(reportName);
    }

    /**
     * getURL calls this only after getHtml returned non-null HTML, which means a renderer was
     * selected.
     */
    public String getUniqueReportName() {
        return getReportName()
                + ( (IHtmlRenderer) getOptions().getSelectedItem() ).getName(); // unique report name
    }

    @Override
    public String getContentType() {
        return "text/html";
    }

    public String getHtml() {
        String html = null;
        IHtmlRenderer renderer = (IHtmlRenderer) getOptions().getSelectedItem(); // selected renderer
        // With no renderer selected the result stays null, and getURL then names the file "empty".
        if (renderer != null) {
            html = renderer.getHtml(getObject());
        }
        return html;
    }

    public URL getURL() {
        URL fileName = null;
        String html = getHtml();
        String reportName = ( html == null ? "empty"
                : getUniqueReportName() );
        try {
            CreateHtmlFile htmlFile = new CreateHtmlFile();
            fileName = htmlFile.getHtmlURI(reportName, html);
        } catch (IOException e1) {
            Logger.report(e1);
            Logger.report("No HTML Files Generated!!!");
        }
        return fileName;
    }
}
