/*
 * Report page built from a single section stylesheet on the classpath, holding one
 * XmlGenericRender option that uses call-template mode and the given top template.
 */
package com.emc.clariion.svcframework.ReportManager;

import com.emc.navisphere.service.svcframework.utility.Logger;

import java.io.InputStream;

import javax.xml.transform.stream.StreamSource;

public class SimpleReport extends HtmlReportPage {
    
    public SimpleReport(String ReportName, String sectionXsl, String styleXsl, String topTemplate) {
        super(ReportName);
        // Both the template directory and Path are the folder part of the section path.
        ReportProperties rProps = new ReportProperties(_getParent(sectionXsl), styleXsl, null, null);
        rProps.setProperty(ReportProperties.INVOKETEMPLATE,ReportProperties.CALLTEMPLATE);
        rProps.setProperty(ReportProperties.TOPTEMPLATE, topTemplate);
        rProps.setProperty(ReportProperties.SECTIONXSL, sectionXsl);
        rProps.setProperty(ReportProperties.PATH, _getParent(sectionXsl));
        try {
            // getResource resolves the path against this class's package unless the path starts
            // with "/". A missing resource gives null, and the resulting exception is caught and
            // logged, leaving the page without options.
            InputStream index = SimpleReport.class.getResource(sectionXsl).openStream();
            XmlGenericRender overview = new XmlGenericRender(ReportName, rProps, new StreamSource(index));
            addOption(overview);
        }
        catch(Exception e) {
            Logger.report("Unable to locate resource: " + sectionXsl + " in JAR file");
        }
    }
    
    /**
     * Returns everything before the last slash: "/xsl/overview.xsl" gives "/xsl", "/overview.xsl"
     * gives "", and a path with no slash also gives "".
     */
    private String _getParent(String path) {
        int pos = path.lastIndexOf("/");
        if (pos < 0) {
            return "";
        }
        return path.substring(0, pos);
    }

}
