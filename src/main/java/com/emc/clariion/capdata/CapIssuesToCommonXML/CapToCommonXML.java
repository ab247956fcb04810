/*
 * Adds issues to an XML file on disk by copying it line by line into a temporary file and writing
 * an Issues container, one Issue per entry, just before the closing CLARiiON tag. Each issue's
 * translated problem, severity, component and action texts are passed through
 * handleSpecialCharacters before being written. Once the copy finishes, the temporary file
 * replaces the original.
 */
package com.emc.clariion.capdata.CapIssuesToCommonXML;

import com.emc.clariion.capdata.CapIssue;
import com.emc.clariion.utility.XmlGenerator;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collection;

/*
 * Insert Issues in an opened CapData Container (CLARiiONType extends Cap base)
 */
public class CapToCommonXML 
{
	public void insertIssues(Collection<CapIssue> issues, File commonXML) throws IOException
	{
		// The temporary file is created beside the original so the final rename targets the same
		// directory.
		File temp = File.createTempFile(commonXML.getName(), null, commonXML.getParentFile());
		BufferedReader inputStream = null;
		BufferedWriter outputStream = null;
		// Set only after both streams are flushed and closed, so the finally block can tell a
		// finished copy from a failed one.
		boolean written = false;
		try
		{
		inputStream = new BufferedReader(new FileReader(commonXML));
		outputStream = new BufferedWriter(new FileWriter(temp));
		String line;
		while ((line = inputStream.readLine()) != null) 
		{
			// add the issues container just before the closing CLARiiON tag
			int pos = line.indexOf("</CLAR:CLARiiON>");

			if (pos != -1)
			{
				// Text before the tag on the same line is kept in place: for "  </CLAR:CLARiiON>",
				// pos is 2, so two spaces are written, then the container, then the tag.
				outputStream.write(line.substring(0, pos));
				line = line.substring(pos);
				outputStream.write("<CLAR:Issues type=\"Container\">\n");
				for (CapIssue issue : issues)
				{
					outputStream.write("<CLAR:Issue type=\"Category\">\n");
					String text = issue.getProblemTranslated();
					outputStream.write("<CLAR:Data type=\"Property\">" +handleSpecialCharacters(text) + "</CLAR:Data>\n");
					text =issue.getSeverityTranslated();
					outputStream.write("<CLAR:Severity type=\"Property\">" +handleSpecialCharacters(text) + "</CLAR:Severity>\n");
					text = issue.getComponentTranslated();
					outputStream.write("<CLAR:Component type=\"Property\">" +handleSpecialCharacters( text) + "</CLAR:Component>\n");
					text =issue.getActionTranslated();
					outputStream.write("<CLAR:Action type=\"Property\">" +handleSpecialCharacters(text) + "</CLAR:Action>\n");
					outputStream.write("</CLAR:Issue>\n");
				}
				outputStream.write("</CLAR:Issues>\n");
			}
			// Every line, including the rewritten tail, is written with a "\n" ending.
			outputStream.write(line);				
			outputStream.write("\n");
		}
        outputStream.flush();
        outputStream.close();
        inputStream.close();
        written = true;
		}
		finally
		{
			if (inputStream != null) try { inputStream.close(); } catch (IOException e) { }
			if (outputStream != null) try { outputStream.close(); } catch (IOException e) { }
			// On failure the partial file is deleted and the exception carries on, so the rename
			// below never runs.
			if (!written) temp.delete();
		}
        // copy the temp file over the old one
        commonXML.delete();
        // The original is deleted first so the rename has a free target.
        if (!temp.renameTo(commonXML))
        	throw new IOException("Could not rename " + temp.getPath() + " to " + commonXML.getPath());
	}
	protected String handleSpecialCharacters(String text) 
	{
		// A null text becomes an empty element.
		if (text == null) return "";
			char[] buf = text.toCharArray();
			return XmlGenerator.handleSpecialCharacters(buf, 0, buf.length);
	}
}
