package com.emc.navisphere.service.svccommon.utils;

import com.emc.navisphere.logging.JNfxLog;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
*	Get contents of the data file as a string.
*/
public class SVCFileReader {
	public SVCFileReader() {
	}

	/**
	 * Get data from File XML style disk_array configuration dump file.
	 * 
	 * @param filePath - String
	 * @param shouldSkipFirstLine - boolean 
	 * @return data - XML as a string.
	 */
	public String getParsedDataXML(String filePath, boolean shouldSkipFirstLine) {
		return parseArrayConfig(filePath, shouldSkipFirstLine);
	}
	
	/**
	 * Reads the Array Configuration file into a string
	 * @param pathAndFileName to parse
	 * @param shouldSkipFirstLine
	 * @return Array Configuration Lines
	 */
	private String parseArrayConfig(String pathAndFileName, boolean shouldSkipFirstLine) {
		String line = null;
		FileInputStream file = null;
		String filePath = pathAndFileName;

		try {
			file = new FileInputStream(filePath);
			int len = file.available();
			InputStreamReader reader = new InputStreamReader(file);
			char[] cbuf = new char[len]; 
			//pull the configuration into a string
			if (-1 != reader.read(cbuf, 0, len))
				line = new String(cbuf);
			else
				JNfxLog.WARNING("Error in reading file", "SVCFileReader:parseArrayConfig");

			if(shouldSkipFirstLine) {
				int firstResNl = line.indexOf('\n');
				int lineLen = line.length();
				// The kept text starts at the newline itself, so the result begins with '\n'.
				line = line.substring(firstResNl, lineLen);
			}
		} catch (Exception e) {
			JNfxLog.WARNING("Exception", e.toString() + "SVCFileReader:parseArrayConfig");
		} finally {
			try {
				if (file != null)
					file.close();
			} catch (IOException e) {
				JNfxLog.WARNING("Exception", e.toString() + "SVCFileReader:parseArrayConfig");
			}
		}

		// The result is null when the file can't be opened or read, and only a warning is logged.
		return line;
	}

	/**
	 * Return FileInputStream of data from File XML style disk_array 
	 * configuration dump file.
	 * 
	 * @param filePath - String
	 * @param shouldSkipFirstLine - boolean 
	 * @return data - XML as a FileInputStream.
	 */
	public FileInputStream getParsedDataXMLInStream(String filePath, boolean shouldSkipFirstLine) {
		return parseArrayConfigInStream(filePath, shouldSkipFirstLine);
	}
	
	/**
	 * Opens the Array Configuration file as a FileInputStream,
	 * optionally positioned after the first line.
	 * @param pathAndFileName to parse
	 * @param shouldSkipFirstLine
	 * @return FileInputStream
	 */
	private FileInputStream parseArrayConfigInStream(String pathAndFileName, boolean shouldSkipFirstLine) {
		FileInputStream file = null;
		String filePath = pathAndFileName;
		int c = 0;

		try {
			file = new FileInputStream(filePath);
			if(file != null) {
				if(shouldSkipFirstLine) {
					// The stream is read one byte at a time up to and including the first '\n',
					// and is returned positioned just after it. With no newline, the whole file is
					// consumed and the stream is returned at end of file.
					while(c != -1) {
						c = file.read();
						char newline = (char)c;
						if(newline == '\n')
							return file;
					}
				}
			} else {
				return null;
			}
		} catch (Exception e) {
			JNfxLog.WARNING("Exception", e.toString() + "SVCFileReader:parseArrayConfigInStream");
  			// On any exception, null is returned and the failure is only logged.
  			file = null;
		}
		return file;
	}

	/**
	* Placeholder for processing the array data
	* @return an empty string
	*/
	private String processArrayData() {
		return ("");
	}
}
