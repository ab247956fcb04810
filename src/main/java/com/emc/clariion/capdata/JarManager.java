/*
 * Builds the report menu from XSLT section templates. The first call to getReportManager scans the
 * templates that ZipProcess returns for the configured resource directory. Each template is read
 * until a line of the form <!--#key:value,...#--> is found, and that header becomes a rendering
 * option on a named HtmlReportPage. Only after the scan is the ReportManager built over the
 * accumulated report list. The class also offers stylesheet helpers: a file-name extractor, a URL
 * opener, and a reader hook that always returns null.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.svcframework.ObjectBroker.FrmkProperties;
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
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.transform.stream.StreamSource;

public class JarManager implements IReportManagerConstructor {
	private static Debuggable _debug = new Debuggable(JarManager.class
			.getName(), false);

	/**
	 * Matches a whole line that is an HTML comment wrapped in hashes, with optional surrounding
	 * whitespace; "  <!--#ReportName: Disks, Sort: 2#-->" captures "ReportName: Disks, Sort: 2".
	 */
	private Pattern commentPattern = Pattern
			.compile("\\A\\s*\\<\\!\\-\\-\\#(.*)\\#\\-\\-\\>\\s*\\Z");

	/**
	 * Holds both pages built from templates and reports passed to addReport. findReport casts
	 * every entry to ReportPage, so anything added before the scan must be a ReportPage.
	 */
	private ArrayList<IReport> _reportList = new ArrayList<IReport>();
	private ReportManager _reportManager;
	private boolean _createViewAll;
	private FrmkProperties _config;

	public JarManager(boolean createViewAll, FrmkProperties config) {
		_createViewAll = createViewAll;
		_config = config;
	}

	private boolean getCreateViewAll() {
		return _createViewAll;
	}

	private FrmkProperties getConfig() {
		return _config;
	}

	/**
	 * Create the associated report manager if not already created
	 */
	private void createReportManagerAsNeeded() {
		// The scan runs once. If it fails, the failure is logged and the manager is still built
		// over whatever pages exist.
		if (_reportManager == null) {
			try {
				makeXsltReportPages(getConfig().getProperty("resourceDir"));
			} catch (Exception e) {
				Logger.report(e);
			}

			_reportManager = new ReportManager(this, _reportList,
					getCreateViewAll());
		}
	}

	public ReportManager getReportManager() {
		createReportManagerAsNeeded();
		return _reportManager;
	}

	public void addReport(IReport report) {
		_reportList.add(report);
	}


	/** Get the style sheet name from its path */
	public String getStyleName(String path) {
		// "a/b/disk.xsl" gives "disk.xsl"; a null path gives null.
		if (path != null) {
			File file = new File(path);
			return file.getName();
		} else
			return null;
	}

	/**
	 * Not supported here; always returns null.
	 * 
	 * @return Reader
	 */
	public Reader getXSLReader(String path)
			throws FileNotFoundException {
		return null;
	}

	/**
	 * Open the given URL for reading; returns null if it cannot be opened.
	 * 
	 * @return InputStream
	 */
	public java.io.InputStream getURLXSLReader(String path)
			throws FileNotFoundException {

		// A malformed URL or a failed open is swallowed and reported as null; on success the
		// caller owns the returned stream and must close it.
		URL url = null;
		try{
			url = new URL(path);
		} catch (MalformedURLException mue){
		}
		if (url == null)
			return null;
		InputStream isr=null;
		try
		{
			isr=url.openStream();
		}
		catch (IOException ioe)
		{
		}
		
		return isr;
	}

	/**
	 * Make the XSLT report pages
	 */
	private void makeXsltReportPages(String resourceDirectory) {
		URL[] urls = ZipProcess.getResourceSectionTemplates(resourceDirectory);

		_debug.debugMessage("makeXsltReportPages(" + resourceDirectory + ")");

		// Each template contributes at most one option, from its first header line; a template
		// without one is read to its end and adds nothing. The reader is closed in the finally
		// block either way.
		for (int i = 0; i < urls.length; i++) {
			URL url = urls[i];
			try {
				BufferedReader in = new BufferedReader(new InputStreamReader(
						url.openStream()));
				try {

				String inputLine;

				boolean done = false;
				inputLine = in.readLine();
				while (!done && inputLine != null) {

					Matcher commentPatternMatcher = commentPattern
							.matcher(inputLine);

					if (commentPatternMatcher.matches()) {
						done = true; // If we have defs, it's the first content
						// line.

						addXsltReportPage(url, commentPatternMatcher.group(1));
					}
					inputLine = in.readLine();
					// The index and the line are concatenated with no separator between them.
					_debug.debugMessage("" + i + inputLine);

					if (inputLine == null) {
						done = true; // If we didn't have defs, we reached the
						// end.
					}
				}
				} finally {
					in.close();
				}
			} catch (IOException ex) {
				Logger.report(ex);
				Logger.report("Problem opening file:" + url);
				ex.printStackTrace();
			}
		}

		_debug.debugMessage("makeXsltReportPages(" + resourceDirectory
				+ ") DONE");
	}

	/**
	 * Create an XSLT report page
	 */
	private void addXsltReportPage(URL url, String inputLine) {

		_debug.debugMessage("addXsltReportPage(" + url.toExternalForm() + ", " + inputLine + ")");
		// Make a clone of the default properties and override the stylesheet
		// and report name values
		ReportProperties config = (ReportProperties) getConfig().clone();

		config.setProperty("section.xsl", url.toExternalForm());
		config.setProperty("Path", ZipProcess.getURLParent(url));
		// The default config must define "templates", or toString throws here. A value not already
		// inside a jar is redirected to the templates folder of the running jar.
		if (!config.get("templates").toString().startsWith("jar:"))
		{
			config.setProperty("templates", ZipProcess.getJarPath() + "!\\templates");
		}

		// The header is split on commas, then on the first colon of each piece. "ReportName:
		// Disks, Sort: 2, Title: a:b" sets ReportName=Disks, Sort=2 and Title=a:b. Pieces without
		// a colon are ignored, and values cannot contain commas.
		String[] params = inputLine.trim().split(",");
		String reportName = null;

		for (int i = 0; i < params.length; i++) {
			String[] keyValuePair = params[i].split(":", 2);
	
			for ( int j = 0 ; j < keyValuePair.length ; j++)
			{
				keyValuePair[j] = keyValuePair[j].trim();
			}
			
			if (keyValuePair.length == 2) {
				String key = keyValuePair[0];
				String value = keyValuePair[1];
				
				config.setProperty(key, value);
				
			}

		}

		// Check if this is part of a standard report. If not, then there is no
		// menu position and we'll skip it.
		reportName = config.getProperty("ReportName");

		if (reportName == null) {
			// We don't display this.
			return;
		}

		// Add a new report page if necessary

		ReportPage report = findReport(reportName);
		if (report == null) {
			_debug.debugMessage("   creating report " + reportName);
			report = new HtmlReportPage(reportName);
			_reportList.add(report);
		}

		ReportOption renderer = null;
		// The Sort header value becomes the option's name; it is null when neither the header nor
		// the defaults set it.
		String name = config.getProperty("Sort");

		// Define the report option
		{
			_debug.debugMessage("     creating option " + reportName);

			try {
				// The template is opened a second time for the renderer. If that open fails, the
				// failure is logged and the page is kept without this option.
				renderer = new XmlGenericRender(name, config,
						new StreamSource(url.openStream()));
				report.addOption(renderer);

			} catch (IOException ioe) {
				Logger.report(ioe);
			}
		}

	}

	/**
	 * Linear scan that returns the first page whose name matches ignoring case, or null.
	 */
	private ReportPage findReport(String name) {
		for (int i = 0; i < _reportList.size(); i++) {
			ReportPage report = (ReportPage) _reportList.get(i);
			if (report.getReportName().equalsIgnoreCase(name)) {
				return report;
			}
		}
		return null;
	}

}
