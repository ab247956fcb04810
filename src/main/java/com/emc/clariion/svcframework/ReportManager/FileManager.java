package com.emc.clariion.svcframework.ReportManager;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.svcframework.ObjectBroker.FrmkProperties;
import com.emc.navisphere.service.svcframework.utility.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.transform.stream.StreamSource;

/**
 * This class will all a report manager to find files for xslt generation.
 *
 */
public class FileManager implements IReportManagerConstructor
{
	private static Debuggable _debug = new Debuggable(FileManager.class.getName(), false);

   	/**
   	 * Matches whole names that start with "section" or "Section" and end in xsl, for example
   	 * sectionNews.xsl.
   	 */
   	private Pattern sectionPattern    = Pattern.compile("\\A[sS]ection\\S*.xsl\\Z");
	/**
	 * Matches a line holding only a comment of the form <!--#...#-->, with optional surrounding
	 * whitespace. Group 1 is the text between the hash marks.
	 */
	private Pattern commentPattern    = Pattern.compile("\\A\\s*\\<\\!\\-\\-\\#(.*)\\#\\-\\-\\>\\s*\\Z");
    private ArrayList	_reportList   = new ArrayList();
    private ReportManager _reportManager = null;
    private boolean     _createViewAll = false;
	private FrmkProperties _config;

	public FileManager(boolean p_createViewAll, FrmkProperties p_config) {
    	_createViewAll = p_createViewAll;
    	_config = p_config;
    }
    private boolean getCreateViewAll()
	{
		return _createViewAll;
    }

	private FrmkProperties getConfig() {
		return _config;
	}

    /**
     * Builds the report list once, on first request. A failure while scanning the templates
     * directory is logged, and the manager is still created with whatever reports were found.
     */
    private void createReportManagerAsNeeded()
    {
		if (_reportManager == null) {
			//Fill in _reportList with the xlst files in the templates directory
			try {
				makeXsltReportPages(new File(getConfig().getProperty("templates")));
			} catch (Exception ex) {
				Logger.report(ex);
			}
			_reportManager = new ReportManager(this, _reportList, getCreateViewAll());
		}
    }

    public ReportManager getReportManager()
	{
		createReportManagerAsNeeded();
		return _reportManager;
	}

	public void addReport(IReport p_report)
	{
		_reportList.add(p_report);
	}

	/*
	 * Get the XSL File and return its name.
	 */
	public String getStyleName(String p_filename)
	{
		String styleSheetName = null;
		if (p_filename != null)
		{
			File styleFile = new File(p_filename);
			styleSheetName = styleFile.getName();
		}
		return styleSheetName;
	}

	/**
	 * The name is used as a plain file path, and a missing file throws FileNotFoundException.
	 */
	public Reader getXSLReader(String p_urlname) throws FileNotFoundException
    {
		File xslFile = new File(p_urlname);
		return new java.io.FileReader(xslFile);
    }

	public InputStream getURLXSLReader(String p_urlname)
		throws FileNotFoundException
    {
		return null;
    }

	/**
	 * Recurses into subdirectories before handling this directory's own files, so their reports
	 * are added first. listFiles gives null for a missing or unreadable directory, and that
	 * directory is skipped.
	 */
	private void makeXsltReportPages(File dir) {
		_debug.debugMessage("makeXsltReportPages("+dir.getAbsolutePath()+")");

		//find the subdirectories under dir
		File[] pathName = dir.listFiles(new FileFilter() {
			public boolean accept(File p) {
				return p.isDirectory();
			}
		});
		if (pathName != null) {
			//found subdirectory, iterate it
			for (int i = 0; i < pathName.length; i++) {
				makeXsltReportPages(new File(dir, pathName[i].getName()));
			}
		}

		//find xsl files under the subdirectory
		File[] list = dir.listFiles(new FilenameFilter() {
			public boolean accept(File dir, String name) {
				Matcher m = sectionPattern.matcher(name);
				boolean matches = m.matches();
				_debug.debugMessage("   "+name+ (matches ? " Section file" : ""));
				return m.matches();
			}
		});

		if (list != null) {
			for (int i = 0; i < list.length; i++) {
				final File reportFile = list[i];
				BufferedReader in = null;
				try {
					in = new BufferedReader(new FileReader(reportFile));
					// Only the first matching comment line in each file is used, and a file with
					// none adds no report.
					String str = in.readLine();
					boolean isDone = (str == null);
					while (! isDone) {
						Matcher m = commentPattern.matcher(str);
						boolean matches = m.matches();
						if (matches) {
							isDone = true;
							addXsltReportPage(reportFile, m.group(1));
						}
						str = in.readLine();
						if (str == null) {
							isDone = true;
						}
					}
					in.close();
				} catch (java.io.IOException e) {
					Logger.report(e);
					//report a problem with abs path
					Logger.report("Problem opening file:"+list[i]);
					e.printStackTrace();
				} finally {
					if (in != null) {
						try {
							in.close();
						} catch (java.io.IOException ex) {
							Logger.report(ex);
						}
					}
				}
			}
		}

		_debug.debugMessage("makeXsltReportPages("+dir.getAbsolutePath()+") DONE");
	}

	/**
	 * Each report gets its own copy of the config with section.xsl and Path set, and pairs from
	 * the comment override these. For example, "ReportName: News, ReportOption: A:B" sets
	 * ReportName=News and ReportOption=A:B.
	 */
	private void addXsltReportPage(File reportFile, String comment) {
		_debug.debugMessage("makeXsltReportPages("+reportFile.getAbsolutePath()+", "+comment+")");

		//// Create the report from the XSLT comment.
		// The ReportTemplateList will the point to the separate reports to construct
		// the entire report page.
		// Example: <!-- #section.xsl: srmnews.xml,ReportName: News,ReportOption: Storage Resource Monitor News #-->

		// Create a copy of the config class (this is the fall back for this report)
		ReportProperties rptConfig = (ReportProperties) getConfig().clone();
		rptConfig.setProperty("section.xsl", reportFile.getAbsolutePath()); // parameter for HtmlGenerate
		rptConfig.setProperty("Path", reportFile.getParent()); // parameter for HtmlGenerate

		// Split the next lines apart to find each of the parameters for the class
		String[] params = comment.trim().split(",");
		// Values cannot contain commas, and pieces without a colon are ignored.
		for (int i = 0; i < params.length; i++) {
			String[] param = params[i].split(":", 2); // allow for colons in value
			for (int j = 0; j < param.length; j++) {
				param[j] = param[j].trim();
			}
			if (param.length == 2) {
				rptConfig.setProperty(param[0], param[1]);
			}
		}
		// Get the report name so we know what report this option is added to.
		// Check to see if this report exists.  If not create a new one (This means
		// it is a new report option)
		String reportName = rptConfig.getProperty("ReportName");
		// A comment without ReportName adds no page and no option.
		if (reportName == null) {
			return;
		}

		// Names match ignoring case, so "News" and "news" share one page, and options are added in
		// scan order.
		ReportPage rpt = findReport(reportName);
		if (rpt == null) {
			_debug.debugMessage("   creating report "+reportName);
			rpt = new HtmlReportPage(reportName);
			_reportList.add(rpt);
		}


		// Create the report option
		ReportOption option = null;
		//// Lets Check how to process this comment
		String sortBeanName = rptConfig.getProperty("Sort");

		// Only section files are processed as options
		if (reportFile.getName().startsWith("section"))	{
			_debug.debugMessage("     creating option "+reportName);
			// Create an Direct XSL render option
			option = new com.emc.clariion.svcframework.ReportManager.XmlGenericRender(sortBeanName, rptConfig,
																					  new StreamSource(reportFile));
			rpt.addOption(option);
		} else {
			// Reached for Section*.xsl names, because the startsWith check is case-sensitive. Any
			// page created above for such a file remains without an option.
			Logger.report("Invalid File: "+reportFile.getName());
		}
	}

	/**
	 * Returns the first page whose name matches ignoring case, or null if none does.
	 */
	private ReportPage findReport(String name) {
		// iterate over the current reports to find this report
		for (int i=0; i < _reportList.size(); i++) {
			ReportPage report = (ReportPage)_reportList.get(i);
			if (report.getReportName().equalsIgnoreCase(name)) {
				return report;
			}
		}
		return null;
	}

	/**
	 * Capitalises the first letter of each whitespace-separated word and joins the words with
	 * single spaces, so "storage  news" becomes "Storage News".
	 */
	private static String  toSentenceCase(String oname) {
		String[] tmp = oname.split("\\s{1,}");

		String name = "";
		for (int i = 0; i < tmp.length; i++)
		{
			String firstchar = tmp[i].substring(0,1).toUpperCase();
			if (i < tmp.length-1)
				name = name + firstchar + tmp[i].substring(1,tmp[i].length()) +" ";
			else
				name = name + firstchar + tmp[i].substring(1,tmp[i].length()) ;
		}
		return name;
	}




}
