package com.emc.clariion.framework.ReportManager;

import com.emc.clariion.utility.DefaultPaths;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;

/**
 * Writes HTML text to "<name>.htm" files inside a single output directory, which is created with
 * any missing parents if it does not exist.
 */
public class CreateHtmlFile {
	private File _htmlDir = null;

	public CreateHtmlFile() {
		_htmlDir = DefaultPaths.find("CapInstall", "htmloutput");
		if(!_htmlDir.exists()) {
			_htmlDir.mkdirs();
		}
	}

	public CreateHtmlFile(String path) {
		setPath(path);
	}

	/**
	 * Get the html as a URL object
	 * @return
	 * 		The <code>URL</code> of the html file
	 * @throws IOException
	 * 		an IO error occurred
	 */
	public URL getEmptyHtmlURI()
	throws IOException {
		// Creates or truncates "empty.htm" with no content and returns its URL.
		return getHtmlURI("empty", null);
	}
  /**
   * Get the html as a URL object
   * @param reportName
   *     the text used to identify this object, and used as the html file name
   * @param html
   *     the html text
   * @return
   *     The <code>URL</code> of the html file
   * @throws IOException
   *     an IO error occurred
   */
	public URL getHtmlURI(String reportName, String html)
	throws IOException {
		URL url = null;
		File htmlFile = getHtmlFile(reportName, html);
		if(htmlFile != null) {
			url = htmlFile.toURL();
		}
		return url;
	}
	  /**
	   * Get the html as a File object
	   * @param reportName
	   *     the text used to identify this object, and used as the html file name
	   * @param html
	   *     the html text
	   * @return
	   *     The <code>File</code> object of the html file
	   * @throws IOException
	   *     an IO error occurred
	   */
	public File getHtmlFile(String reportName, String html)
	throws IOException {
		// The report name becomes the file name as given, e.g. "empty" gives "empty.htm". An
		// existing file is always overwritten, and a null html leaves it empty.
		File htmlFile = new File(_htmlDir, reportName + ".htm");
		if(htmlFile != null) {
			FileWriter fw = new FileWriter(htmlFile);
			PrintWriter pw = new PrintWriter(new BufferedWriter(fw));
			if(html != null) {
				pw.write(html);
			}
			pw.close();
			if(pw.checkError()) {
				throw new IOException("Error writing " + htmlFile);
			}
		}
		return htmlFile;
	}
	/**
	 * Set the path that this hmtl file is associated with
	 * 
	 * @param path
	 *             the path to the html file
	 */
	public void setPath(String path) {
		// Replaces the directory used by every later call. The directory is only created, never
		// cleared.
		_htmlDir = new File(path);
		if(!_htmlDir.exists()) {
			_htmlDir.mkdirs();
		}
	}
}
