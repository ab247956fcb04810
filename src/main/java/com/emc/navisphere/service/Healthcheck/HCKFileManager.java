/*
 * Builds the report manager for health-check reports from an XSL stylesheet resource. On the first
 * getReportManager call, it reads the stylesheet line by line up to the first line that is wholly
 * a `<!--#...#-->` comment. It parses that comment's comma-separated key:value pairs into
 * ReportProperties. It then registers an HtmlReportPage, named by ReportName, with an
 * XmlGenericRender option built from the stylesheet. The report list and the manager are created
 * together and only once, and addReport appends to that list. Stylesheet streams are opened as a
 * URL first, then as a class resource.
 */
package com.emc.navisphere.service.Healthcheck;

import com.emc.clariion.svcframework.ReportManager.HtmlReportPage;
import com.emc.clariion.svcframework.ReportManager.IReport;
import com.emc.clariion.svcframework.ReportManager.IReportManagerConstructor;
import com.emc.clariion.svcframework.ReportManager.ReportManager;
import com.emc.clariion.svcframework.ReportManager.ReportOption;
import com.emc.clariion.svcframework.ReportManager.ReportPage;
import com.emc.clariion.svcframework.ReportManager.ReportProperties;
import com.emc.clariion.svcframework.ReportManager.XmlGenericRender;
import com.emc.clariion.utility.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.transform.stream.StreamSource;

public class HCKFileManager implements IReportManagerConstructor {
    /**
     * Matches a whole line holding only optional whitespace around `<!--#`, captured text and
     * `#-->`; e.g. `  <!--# ReportName: Issues, Sort: by severity #-->` captures ` ReportName:
     * Issues, Sort: by severity `.
     */
    private Pattern commentPattern = Pattern.compile("\\A\\s*\\<\\!\\-\\-\\#(.*)\\#\\-\\-\\>\\s*\\Z");

    private static final String XSL_FILE = "/resources/HCKtemplates/sectionIssues.xsl";
    private static final String STYLE_XSL = "/resources/HCKtemplates/styleDefault.xsl";
    private ArrayList _reportList = null;
    private ReportManager _reportManager = null;
    private String _rootXPath;
    private String _rootNode;

    /**
     * Only the root XPath and root node are kept; every page's ReportProperties built in
     * addXsltReportPage receives them.
     */
    public HCKFileManager(String htmlDir, String rootXPath, String rootNode, boolean createViewAll)
    {
        _rootXPath = rootXPath;
        _rootNode = rootNode;
    }
    private String getRootXPath()
    {
        return _rootXPath;
    }
    private String getRootNode()
    {
        return _rootNode;
    }
    private void createReportManagerAsNeeded()
    {
        // Runs once; the list must exist before makeXsltReportPages because addXsltReportPage
        // appends pages to it.
        if(_reportManager == null)
        {
            _reportList = new ArrayList();
            try {
            makeXsltReportPages(XSL_FILE);
            } catch(Exception e)
            {
                // A failure while reading the stylesheet is logged, and the manager is still built
                // with whatever pages were added.
                Logger.report(e);
            }
            _reportManager = new ReportManager(this, _reportList, false);
        }
    }
    public ReportManager getReportManager()
    {
        createReportManagerAsNeeded();
        return _reportManager;
    }
    public void addReport(IReport report)
    {
        // _reportList is null until getReportManager has run once.
        _reportList.add(report);
    }
    public String getStyleName(String path)
    {
        // Returns only the last path component, e.g. "/resources/HCKtemplates/styleDefault.xsl"
        // gives "styleDefault.xsl".
        File file = new File(path);
        return file.getName();
    }
    /**
     * Opens the given path as a URL, falling back to a class resource (also for paths inside a jar).
     * @param path URL or resource path of the XSL file
     * @return stream with the XSL file's contents
     */
    public InputStream getURLXSLReader(String path) throws FileNotFoundException
    {
        URL resource = null;
        try {
            try {
                // A classpath path such as XSL_FILE has no protocol, so this throws and the
                // class-resource fallback below is used.
                resource = new URL(path);
                InputStream xslSource = resource.openStream();
                return xslSource;
            }
            catch (Exception e)
            {
                resource = null;
                // For ".../app.jar!/resources/a.xsl", idx+5 skips ".jar!" and leaves
                // "/resources/a.xsl" as the resource path.
                int idx = path.indexOf(".jar!");
                if (idx >= 0) {
                    resource = HCKFileManager.class.getResource(path.substring(idx+5));
                }
                if (resource == null) {
                    resource = HCKFileManager.class.getResource(path);
            }
                InputStream xslSource = resource.openStream();
                return xslSource;
            }
        } catch (Exception e) { throw new FileNotFoundException(e.getMessage()); }
    }
    public Reader getXSLReader(String path) throws FileNotFoundException
    {
        // The stylesheets here are read through getURLXSLReader instead.
        return null;
    }
    public ReportManager createReportManager()
    {
        return _reportManager;
    }

    /**
     * Stops at the first matching comment line, so each stylesheet yields at most one page option.
     */
    private void makeXsltReportPages(String aFile)
    {
        try {

        BufferedReader br = new BufferedReader(new InputStreamReader(getURLXSLReader(aFile)));

        String inputLine = br.readLine();
        boolean done = false;
        while(!done)
        {
            Matcher commentPatternMatcher = commentPattern.matcher(inputLine);

            if(commentPatternMatcher.matches() == true)
            {
                done = true;
                addXsltReportPage(aFile, commentPatternMatcher.group(1));
            }
            inputLine = br.readLine();
            if(inputLine == null)
            {
                done = true;
            }
        }

        br.close();

        } catch(IOException e)
        {
            Logger.report(e);
            Logger.report("Problem opening file:" + aFile);
            e.printStackTrace();
        }
    }
    private void addXsltReportPage(String aFile, String inputLine)
    {
        // The base directory is the parent of XSL_FILE ("/resources/HCKtemplates"); section.xsl
        // and Path record which stylesheet this option renders with.
        ReportProperties config = new ReportProperties(_getParent(XSL_FILE), STYLE_XSL, getRootXPath(), getRootNode());
        config.setProperty("section.xsl", aFile);
        config.setProperty("Path",_getParent(aFile));
        // Example: "ReportName: Issues, Sort: by severity" splits into two entries; the limit of 2
        // keeps later colons inside the value, and entries without a colon are ignored.
        String[] params = inputLine.trim().split(",");

        for(int i = 0; i < params.length; i++)
        {
            String[] keyValuePair = params[i].split(":", 2);

            for( int j = 0; j < keyValuePair.length; j++)
            {
                // Remove the leading and trailing spaces from the key and value
                keyValuePair[j] = keyValuePair[j].trim();
            }
            if(keyValuePair.length == 2 )
            {
                config.setProperty(keyValuePair[0], keyValuePair[1]);
            }
        }
        String reportName = config.getProperty("ReportName");
        // Without a ReportName no page or option is created.
        if(reportName == null)
        {
            return;
        }
        // Pages whose names match case-insensitively are shared, so several stylesheets can add
        // options to one page.
        ReportPage report = findReport(reportName);
        if(report == null)
        {
            report = new HtmlReportPage(reportName);
            _reportList.add(report);
        }
        ReportOption renderer = null;
        // The Sort value names the option, e.g. "by severity" becomes "By Severity".
        String name = toSentenceCase( config.getProperty("Sort") );
        try {
            // Loaded directly as a class resource, so aFile must be a classpath path; on failure
            // the page stays without this option.
            URL xslt = HCKFileManager.class.getResource(aFile);
            InputStream xslSource = xslt.openStream();
            renderer = new XmlGenericRender(name, config, new StreamSource(xslSource));
            report.addOption(renderer);
        } catch(Exception e)
        {
            Logger.report("Unable to locate resource: "+aFile+ " in JAR file");
        }

    }

    private ReportPage findReport(String name)
    {
        // Linear scan; returns the first case-insensitive name match, or null.
        for(int i=0;i<_reportList.size(); i++)
        {
            ReportPage report = (ReportPage)_reportList.get(i);
            if(report.getReportName().equalsIgnoreCase(name))
            {
                return report;
            }
        }
        return null;
    }
    /**
     * Capitalizes the first letter of each whitespace-separated word; words are joined by single spaces.
     *
     * @param s Incoming string
     * @return Translated string
     */
    private static String toSentenceCase(String s)
    {
        // Runs of whitespace count as one separator, e.g. "by   severity" gives ["by", "severity"]
        // and the result "By Severity".
        String[] values = s.split("\\s{1,}");
        String output = "";
        for(int i=0;i<values.length;i++)
        {
            String temp = values[i].substring(0,1);
            temp = temp.toUpperCase();
            if(i < values.length-1)
            {
                output += temp + values[i].substring(1,values[i].length()) + " ";
            } else
            {
                output += temp + values[i].substring(1,values[i].length());
            }
        }
        return output;
    }
    private String _getParent(String path)
    {
        // Everything before the last '/', e.g. "/resources/HCKtemplates/sectionIssues.xsl" gives
        // "/resources/HCKtemplates"; a path without '/' gives "".
        int len = path.lastIndexOf("/");
        if(len < 0)
        {
            return "";
        }
        return path.substring(0,len);
    }
}
