/*
 * Finds report templates under the directory named by the "templates" property and turns them into
 * report pages for a ReportManager. The first getReportManager call walks that tree, keeps files
 * matching the section pattern, and reads each one up to a header line of the form <!--#...#-->.
 * The header's comma-separated key:value pairs are layered onto a copy of the configuration. Each
 * file then becomes an XmlGenericRender option on the HtmlReportPage with the same ReportName, and
 * that page is created when none exists. The collected list goes to a ReportManager that is built
 * once and reused.
 */
package com.emc.clariion.framework.ReportManager;

import com.emc.clariion.framework.ObjectBroker.Debuggable;
import com.emc.clariion.framework.ObjectBroker.FrmkProperties;
import com.emc.clariion.utility.Logger;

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

public class FileManager implements IReportManagerConstructor {
	private static Debuggable _debug = new Debuggable(FileManager.class.getName(), false);
	/**
	 * Accepts names that begin with "section" or "Section", contain no whitespace and end in
	 * "xsl", for example "sectionDisks.xsl".
	 */
	private Pattern sectionPattern = Pattern.compile("\\A[sS]ection\\S*.xsl\\Z");    
	/**
	 * Group 1 is the text between "<!--#" and "#-->". Surrounding whitespace is allowed, so "
	 * <!--# ReportName: Disks, Sort: 2 #-->" yields " ReportName: Disks, Sort: 2 ".
	 */
	private Pattern commentPattern = Pattern.compile("\\A\\s*\\<\\!\\-\\-\\#(.*)\\#\\-\\-\\>\\s*\\Z");
	/**
	 * Holds reports given to addReport and pages built from templates; findReport casts every
	 * entry to ReportPage.
	 */
	private ArrayList _reportList = new ArrayList();
	private ReportManager _reportManager;
	private boolean _createViewAll;
	private FrmkProperties _config;
	
	public FileManager(boolean createViewAll, FrmkProperties config) {
		_createViewAll = createViewAll;
		_config = config;
	}

	private boolean getCreateViewAll() {
		return _createViewAll;
	}

	private FrmkProperties getConfig() {
		return _config;
	}

	private void createReportManagerAsNeeded() {
		if(_reportManager == null) {
			File path;
			// Any failure here, such as a missing "templates" property, is logged. The manager is
			// still built with whatever reports were already collected.
			try {
				path = new File(getConfig().getProperty("templates"));
				makeXsltReportPages(path);
			} catch (Exception e) {
				Logger.report(e);
			}
			_reportManager = new ReportManager(this, _reportList, getCreateViewAll());
		}
	}

	public ReportManager getReportManager() {
		createReportManagerAsNeeded();
		return _reportManager;
	}

	public void addReport(IReport report) {
		_reportList.add(report);
	}

	/**
	 * Returns only the last path component, or null when path is null.
	 */
	public String getStyleName(String path) {
		String retVal = null;
		if(path != null) {
			File file = new File(path);
			retVal = file.getName();
		}
		return retVal;
	}
	public Reader getXSLReader(String path) throws FileNotFoundException {
		File file = new File(path);
		return new FileReader(file);
	}
    public InputStream getURLXSLReader(String path) throws FileNotFoundException {
    	return null;
    }
	private void makeXsltReportPages(File aDirectory) {
		File[] fileList = null;
		_debug.debugMessage("makeXsltReportPages(" + aDirectory.getAbsolutePath() + ")");

		// Recurses into subdirectories before reading this directory's own files, so nested
		// templates are added first.
		fileList = aDirectory.listFiles(new FileFilter() {
			public boolean accept(File pathname) {
				return pathname.isDirectory();
			}
		});
		// listFiles returns null when the path is not a readable directory, so a bad path adds
		// nothing.
		if(fileList != null) {
			for(int i = 0; i < fileList.length; i++) {
				makeXsltReportPages(new File(aDirectory, fileList[i].getName()));
			}
		}
		fileList = aDirectory.listFiles(new FilenameFilter() {
			public boolean accept(File dir, String name) {
				Matcher matcher = sectionPattern.matcher(name);
				boolean matched = matcher.matches();
				String status = "";
				if(matched) {
				    status = " Section file";
				}
				_debug.debugMessage("   " + name + status);
				return (matcher.matches());

			}
		});

		if(fileList != null) {
			for(int i = 0; i < fileList.length; i++) {
				File aFile = fileList[i];
				BufferedReader br = null;

				try {
					br = new BufferedReader(new FileReader(aFile));
					String inputLine = br.readLine();
					// An empty file has no header comment to read
					boolean done = inputLine == null;
					// Only the first matching header line in a file is used; reading stops there.
					while(!done) {
						Matcher commentPatternMatcher = commentPattern.matcher(inputLine);

						if(commentPatternMatcher.matches()) {
							done = true;
							addXsltReportPage(aFile, commentPatternMatcher.group(1));
						}
						inputLine = br.readLine();
						if(inputLine == null) {
							done = true;
						}
					}
					br.close();
				} catch(IOException e) {
					Logger.report(e);
					Logger.report("Problem opening file:" + fileList[i]);
					e.printStackTrace();
				} finally {
					if (br != null) {
						try {
							br.close();
						} catch (IOException ex) {
							Logger.report(ex);
						}
					}
				}
			}
		}
		_debug.debugMessage("makeXsltReportPages(" + aDirectory.getAbsolutePath() + ") DONE");
	}

	private void addXsltReportPage(File aFile, String inputLine) {
		_debug.debugMessage("makeXsltReportPages(" + aFile.getAbsolutePath() + ", " + inputLine + ")");

		// A clone keeps one file's header values out of the shared configuration and out of other
		// files' options; the cast requires that configuration to be a ReportProperties.
		ReportProperties config = (ReportProperties) getConfig().clone();
		config.setProperty("section.xsl", aFile.getAbsolutePath());
        config.setProperty("Path", aFile.getParent());
		// Each pair is split at its first colon only, so "Title: a:b" sets Title to "a:b". An
		// entry with no colon is skipped, and since the header is split on commas first, no value
		// can contain a comma.
		String[] params = inputLine.trim().split(",");
		for(int i = 0; i < params.length; i++) {
			String[] keyValuePair = params[i].split(":", 2);
			// Eliminate white space
			for(int j = 0; j < keyValuePair.length; j++) {
				keyValuePair[j] = keyValuePair[j].trim();
			}
			if(keyValuePair.length == 2) {
				config.setProperty(keyValuePair[0], keyValuePair[1]);
			}
		}
        String reportName = config.getProperty("ReportName");
        // A header without ReportName produces no page and no option.
        if(reportName == null) {
            return;
        }       
        // The lookup ignores case, so files naming "Disks" and "disks" share one page.
        ReportPage report = findReport(reportName);
		if(report == null) {
		    _debug.debugMessage("   creating report " + reportName);
            report = new HtmlReportPage(reportName);
            _reportList.add(report);
		}
		ReportOption renderer = null;
        // The Sort value, which may be null, becomes the option's name.
        String name = config.getProperty("Sort");
		// This prefix test is case-sensitive, so a "Section..." file passes the filter but is
		// logged as invalid here.
		if(aFile.getName().startsWith("section")) {
		    _debug.debugMessage("     creating option " + reportName);		    		        
			renderer = new XmlGenericRender(name, config, new StreamSource(aFile));
			report.addOption(renderer);
		} else {

			Logger.report("Invalid File: " + aFile.getName());
		}
	}
    private ReportPage findReport(String name) {
        for(int i=0; i<_reportList.size(); i++) {
            ReportPage report = (ReportPage)_reportList.get(i);
            if(report.getReportName().equalsIgnoreCase(name)) {
                return report;
            }
        }
        return null;
    }
	  private static String toSentenceCase(String s) {
	    	
	    	String[] values = s.split("\\s{1,}");
	    	
	    	String output = "";
	    	for(int i=0; i<values.length; i++) {
	    		String temp = values[i].substring(0, 1);
	    		temp = temp.toUpperCase();
	    		
	    		if(i < values.length - 1)  {	    		
	    		  output = output + (temp + (values[i].substring(1, values[i].length())) + " ");
	    		} else{
	    		  output = output + (temp + (values[i].substring(1, values[i].length())));	
	    		}
	    	}
	    	
	    	return output;
	    }

}
