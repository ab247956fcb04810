/*
 * Produces the HTML issues page shown after a run and stores its URL in the job data. The generic
 * object's XML is copied into the parent of the array files directory and recorded as the XML
 * report. It is then rendered through the object broker's default report into an HTML file in that
 * same parent directory. If there is no XML, or rendering fails, an error page built from resource
 * strings is written instead and cleanup is stopped.
 */
package com.emc.navisphere.service.Healthcheck.jobs;

import com.emc.clariion.svcframework.Framework;
import com.emc.clariion.svcframework.ObjectBroker.IGenericObject;
import com.emc.clariion.svcframework.ObjectBroker.ObjectBrokerManagement;
import com.emc.clariion.svcframework.ReportManager.CreateHtmlFile;
import com.emc.clariion.svcframework.ReportManager.HtmlReportPage;
import com.emc.clariion.svcframework.ReportManager.ReportManager;
import com.emc.clariion.utility.FileSystem;
import com.emc.clariion.utility.Logger;
import com.emc.navisphere.service.Healthcheck.jobFactory.FactoryJobAdapter;

import java.io.File;
import java.net.URL;
import java.text.MessageFormat;

public class GenerateIssuesHtml extends FactoryJobAdapter
{
    private static final String JOB_DESCRIPTION = "Loading new data into CAP display";
    private String _workingDir;

    public String getDescription() {
        return JOB_DESCRIPTION;
    }

    public long getExpectedDuration() {
        return 2000;
    }

    public boolean isProcessComplete() throws Exception {
        URL issuesURI = null;
        File generatedXml = null;
        _rscMgr = _data.getRscMgr();
        // Kept in a field because _getURL and _generateErrorHtmlFile both write into its parent.
        _workingDir = _data.getArrayFilesDirectoryAsString();
        IGenericObject genericObject = _data.getGenericObject();
        if (genericObject != null)
            generatedXml = genericObject.getXml();
        if (generatedXml != null) {
            File xml = new File(_getParent(_workingDir), generatedXml.getName());
            FileSystem.copy(generatedXml, xml, false);
            // Must be set before _getURL, since an empty rendered report falls back to
            // _generateErrorHtml, which checks that this copied file exists.
            _data.setXmlReportName(xml.getAbsolutePath());
            issuesURI = _getURL(genericObject);
        }
        // Reached both when the object or its XML is missing and when _getURL returned null. In
        // either case the error page is written and stopCleanup is called.
        if (issuesURI == null) {
            issuesURI = _generateErrorHtmlFile();
            _data.stopCleanup();
        }
        // If even the error page could not be written, no issues URI is set, yet the job still
        // reports completion.
        if (issuesURI == null)
            return true;
        String issues = issuesURI.toExternalForm();
	    _data.println("Saving HTML file: " + issues);
        _data.setIssuesURI(issues);
        return true;
    }

    private URL _getURL(IGenericObject genericObject) {
        URL fileName = null;
        try {
            ObjectBrokerManagement brkr = Framework.getInstance().getObjectBroker();
            ReportManager mgr = brkr.getReportManager(genericObject);
            HtmlReportPage report = (HtmlReportPage) mgr.getDefaultReport();
            report.setObject(genericObject);
            String html = report.getHtml();
            // An empty page, or the text Nothing to display in any letter case, is replaced by the
            // error page content.
            if (html == null || html.length() == 0 || html.equalsIgnoreCase("Nothing to display"))
                html = _generateErrorHtml();
            String reportName = report.getUniqueReportName();
            CreateHtmlFile htmlFile = new CreateHtmlFile(_getParent(_workingDir));
            fileName = htmlFile.getHtmlURI(reportName, html);
        } catch (Exception e) {
            Logger.report(e);
            Logger.report("No HTML Files Generated!!!");
        }
        return fileName;
    }

    private URL _generateErrorHtmlFile() {
        CreateHtmlFile htmlFile = new CreateHtmlFile(_getParent(_workingDir));
        try {
            return htmlFile.getHtmlURI("Error", _generateErrorHtml());
        } catch (Exception e) {
            Logger.report(e);
            return null;
        }
    }

    /**
     * Builds a page head with an inline style, then formats the CAP_ISSUE_SUMMARY pattern with {0}
     * as the serial and {1} as one of two messages. A null serial becomes an empty string.
     */
    private String _generateErrorHtml() {
        String serial = _data.getSerial();
        if (serial == null)
            serial = "";
        String html = "<html><head><META http-equiv=\"Content-Type\" content=\"text/html\">"
                + "<style type=\"text/css\"> BODY { margin: 2px; background: #FFFFFF; color: #000000; } A { color: #0000FF; } H3 { font-size: 16pt; font-weight: bold; margin: 0pt; margin-bottom: 2ex; padding: 2pt; padding-top: 1em; color: #ffffff; background: #339966; } </style>";
        String strFormat = _rscMgr.getString("CAP_ISSUE_SUMMARY");
        String msg = "";
        // The display message is used when the XML report file exists on disk; otherwise the
        // report message is used.
        if (_isValidXml())
            msg = _rscMgr.getString("CAP_GENERATING_ISSUES_DISPLAY");
        else
            msg = _rscMgr.getString("CAP_GENERATING_ISSUES_REPORT");
        MessageFormat msgFormat = new MessageFormat(strFormat);
        Object formatArgs[] = { serial, msg };
        html = html + msgFormat.format(formatArgs);
        return html;
    }

    private boolean _isValidXml() {
        String reportName = _data.getXmlReportName();
        // A null or empty name counts as no XML without touching the file system.
        if (reportName != null && reportName.length() > 0) {
            File xml = new File(reportName);
            return xml.exists();
        } else {
            return false;
        }
    }

    private String _getParent(String path) {
        File workingDir = new File(path);
        // File.getParent returns null for a path that has no parent directory.
        return workingDir.getParent();
    }

}
