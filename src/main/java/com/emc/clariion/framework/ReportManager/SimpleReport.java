/*
 * Builds a one-option report page from a single XSLT resource on the classpath, configured so that
 * its top template is called by name.
 */
package com.emc.clariion.framework.ReportManager;

import com.emc.clariion.utility.Logger;

import java.io.InputStream;
import java.net.URL;

import javax.xml.transform.stream.StreamSource;

public class SimpleReport extends HtmlReportPage
{
    public SimpleReport(final String name, String templateUri, String StyleUri, String template)
    {
        super(name);
        // The parent directory of the template path becomes both the templates property and the
        // Path property.
        ReportProperties config = new ReportProperties(_getParent(templateUri), StyleUri, null, null);
        // set the report's top template to be CALLed instead of applied
        config.setProperty(ReportProperties.INVOKETEMPLATE, ReportProperties.CALLTEMPLATE);
        config.setProperty(ReportProperties.TOPTEMPLATE, template);
        config.setProperty(ReportProperties.SECTIONXSL, templateUri);
        config.setProperty(ReportProperties.PATH, _getParent(templateUri));
        try
        {
            // Any failure, including a resource that cannot be found, is logged and leaves the
            // page without options.
            URL xslt = SimpleReport.class.getResource(templateUri);
            InputStream xslSource = xslt.openStream();
            ReportOption renderer = new XmlGenericRender(name, config, new StreamSource(xslSource));
            addOption(renderer);
        }
        catch (Exception e)
        {
            Logger.report("Unable to locate resource: " + templateUri + " in JAR file");
        }
    }
    private String _getParent(String path)
    {
        // Returns the part before the last slash, so "/xsl/disk.xsl" gives "/xsl", while
        // "disk.xsl" or "/disk.xsl" give "".
        int len = path.lastIndexOf("/");
        if (len < 0)
            return "";
        
        return path.substring(0, len);
    }
}
