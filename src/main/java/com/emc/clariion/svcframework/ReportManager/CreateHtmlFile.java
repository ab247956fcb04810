package com.emc.clariion.svcframework.ReportManager;

import com.emc.navisphere.service.svcframework.utility.DefaultPaths;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;

public class CreateHtmlFile {
	private File _htmlDir = null;

	public CreateHtmlFile() {
		// The default output directory comes from the install paths and is created, including
		// parents, if it is absent.
		_htmlDir = DefaultPaths.find("CapInstall", "htmloutput");
		if (!_htmlDir.exists()) {
			_htmlDir.mkdirs();
		}
	}

	public CreateHtmlFile(final String path) {
		setPath(path);
	}

	/**
	 * Create a new empty URL. If this file doesn't exist it will be created and return the path to it.
	 * 
	 * @return URL - A reference to the Html Page.
	 * @throws IOException
	 */
	public URL getEmptyHtmlURI() throws IOException {
		// Writes empty.htm in the output directory, truncating any existing file to zero length.
		return getHtmlURI("empty", null);
	}

	/**
	 * Create a HtmlFile with the given name and contents. Write the file (overwriting exising) and then return a uri to the form:
	 * <code>file://hostname/htmloutput/boo.htm</code>
	 * 
	 * @param name
	 *            Short name of the file, to be combined with .htm, for example boo will generate boo.htm
	 * @param contents
	 *            HTML to put into the file
	 * @return URL for that file
	 * @throws IOException
	 */
	public URL getHtmlURI(final String name, final String contents) throws IOException {
		File file = getHtmlFile(name, contents);
		if (file != null) {
			return file.toURL();
		}
		return null;
	}

	/*
	 * Create an html file (overwriting exising) given the associated report name and the contents. Return the file to the file.
	 */
	public File getHtmlFile(final String name, final String contents) throws IOException {
		// The name gets '.htm' appended, so "boo" becomes boo.htm. An existing file is
		// overwritten, and null contents leave it empty.
		File file = new File(_htmlDir, name + ".htm");
		if (file != null) {
			// Open the file and write the contents
			FileWriter fstream = new FileWriter(file);
			PrintWriter out = new PrintWriter(new BufferedWriter(fstream));
			if (contents != null) {
				out.write(contents);
			}
			// Closing flushes the buffered writer, and until then the written contents may not
			// reach the file.
			out.close();
			if (out.checkError()) {
				throw new IOException("Error writing " + file);
			}
		}
		return file;
	}

	/**
	 * Later files go to this directory, which is created with its parents if absent.
	 */
	public void setPath(final String path) {
		_htmlDir = new File(path);
		if (!_htmlDir.exists()) {
			_htmlDir.mkdirs();
		}
	}
}
