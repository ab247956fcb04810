package com.emc.clariion.collectors;

import com.emc.clariion.capdata.CapSwitch;
import com.emc.clariion.collectors.switchTelnet.SwitchTelnetCollect;
import com.emc.clariion.config.CapProfile;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.UserAuthenticator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.util.Vector;

/**
 * Collects one switch: probes port 80, fetches the first answering page from urls, takes the
 * vendor from which page answered, saves that page, then runs a telnet capture unless the type is
 * 2. Progress goes to the parent as a percentage.
 */
public class CapProfileSwitchCollector implements ICapDataCollector {
	public static final String FILE_NAME_PREFIX = "Switch";
	private static final int MAX_ATTEMPTS = 2;
	private static final String urls[] = { "product_information.txt",
			"swReport.html", "switchInfo.html", "index.html" };
	/**
	 * With four urls and two attempts this is (4 + 1) * 2 = 10 steps, so each _updateProgress call
	 * adds 10 percent until the cap is reached.
	 */
	private static final int
    //				Max possible progress should be the number of download urls times
    //				the maximum number of attempts, plus the info message steps.
					MAX_PROGRESS_STEPS = (urls.length + 1) * MAX_ATTEMPTS;
	
	private CapProfileIpsDataCollector _parent;
	private UserAuthenticator _userAuthenticator;
	private SwitchTelnetCollect _stc = null;
	private int _progress = 0;
	private String _outputFileName = null;

	public CapProfileSwitchCollector(CapProfile profile,
			CapProfileIpsDataCollector parent) {
		_parent = parent;
		_userAuthenticator = new UserAuthenticator();
		// This replaces the JVM-wide default, so every HttpURLConnection in the process uses this
		// authenticator, and the most recently built collector's instance is the one in effect.
		Authenticator.setDefault(_userAuthenticator);
	}

	/**
	 * Aborts an ongoing data collection
	 * 
	 * @see com.emc.clariion.collectors.ICapDataCollector#abort()
	 */
	@Override
	public void abort() {
		// Only the telnet phase is interrupted here; the HTTP phases stop by polling
		// _parent.isSkipped().
		if (_stc != null) {
			_stc.interrupt();
		}
	}


	/**
	 * Starts data collection from a switch [given an IP address]. An
	 * attempt is made to reach the HTTP server at this IP by attempting to
	 * open a socket connection to port 80.  If successful, switch data is
	 * gathered from the device using a predefined sequence of URLS, and
	 * then from the telnet interface.
	 * 
	 * @param ip
	 *            String containing the IP address of the switch 
	 * @return true if the switch data was collected
	 * 
	 * @see com.emc.clariion.collectors.ICapDataCollector#collectData(java.lang
	 *      .String)
	 */
	@Override
	public boolean collectData(String ip) {
		// Reset so a collector reused for another IP starts its percentage from zero.
		_progress = 0;
		boolean httpEnabled = false;
		Socket sock;
		//	Check for an HTTP port.
		for (int i = 0; i < MAX_ATTEMPTS && !httpEnabled; i++) {
			try {
				sock = new Socket(ip, 80);
				sock.close();
				httpEnabled = true;
			} catch (IOException e) {
				httpEnabled = false; 
			}		
		}

		// restrict action if capture process was aborted
		if (_parent.isSkipped() ) 
			return false;
		if (!httpEnabled) {
			String msg = FILE_NAME_PREFIX + ": " + ip + " does not support http" ;
			Logger.report( msg);
			_updateProgress( msg) ;				
			return false;
		}
		_updateProgress(FILE_NAME_PREFIX + ": " + ip + " supports http");
		// restrict action if capture process was aborted
		if (_parent.isSkipped() )
			return false;

		Vector fileList = _parent.getFilesVector();
		String outputFileName = null;
		_outputFileName = null;
		if (!_getDataFromSwitch(ip, fileList, outputFileName)) {
		    // restrict action if capture process was aborted
			if (_parent.isSkipped() )
				return false;
	        String msg = ((_outputFileName != null) ? "Unable to obtain data for " : "Could not determine switch type for ") + ip ; 
	        Logger.report( msg) ;
	        // The next _updateProgress raises this to 9 of 10 steps, so the failure message
	        // reports 90 percent.
	        _progress = MAX_PROGRESS_STEPS - 2 ;
			_updateProgress( msg) ;
			return false;
		}

        _updateProgress(ip + " collection completed");
		return true;
	}
	static public final String getFileName(String switchType, String ip) {
		return getFileName(switchType, ip, ".txt");
	}
	static public final String getFileName(String switchType, String ip, String ext) {
		return FILE_NAME_PREFIX + switchType + "_" + ip + ext;
	}
	/**
	 * Tries to obtain data from the specified switch using a sequence
	 * of URLs.  The current sequence will proceed as follows:
	 * 
	 * <ol>
	 * <li>http://<address>/product_information.txt</li>
	 * <li>http://<address>/swReport.html</li>
	 * <li>http://<address>/switchInfo.html</li>
	 * <li>http://<address>/index.html</li>
	 * </ol>
	 * 
	 * The first element of this sequence which results in a "successful"
	 * return from a URL connection is used for further processing.
	 * The switch type is determined from this step, and the file element(s)
	 * obtained during this step are added to the list of files.
	 * Finally, unless the switch is a McDATA switch, the telnet capture is
	 * performed, and any returned files are added to the file list.
	 * 
	 * @see #urls
	 * @see CapSwitch
	 * 
	 * @param ip The IP address of the switch to be queried.
	 * @param fileList The list of files collected so far
	 * @param outputFileName The output file name (not passed back to the caller)
	 * @return true if the operation is successful
	 * @see #_decodeSwitchTypeFromUrlConnection
	 * @see #_writeToFile
	 * @see com.emc.clariion.collectors.switchTelnet.SwitchTelnetCollect
	 *
	 */
	private boolean _getDataFromSwitch(String ip, Vector fileList, String outputFileName) {
		// The order of urls decides the vendor: index 0 gives type 2, indices 1 and 2 give type 1,
		// and index 3 gives type 3 only if the page mentions "cisco". A URL that does not answer
		// moves on to the next one. The first page that answers ends the search, unless its saved
		// file is too small and more URLs remain.
		int switchType;
		for (int j = 0; j < MAX_ATTEMPTS; j++) {
			for (int i = 0; i < urls.length; i++) {
				if (_parent.isSkipped())
					return false;
				String urlString = "http://" + ip + "/" + urls[i];
				_updateProgress(("Checking " + urlString)) ;
				InputStream httpStream = _getConnection(urlString);
				if (httpStream != null) {
					Vector lines = new Vector();
					_readHttpStream(httpStream, lines);
					if (_parent.isSkipped()) {
						return false;
					}
					// Type 0 ends collection at once; no further URL or attempt is tried.
					switchType = _decodeSwitchTypeFromUrlConnection(i, lines);
					if (switchType != SwitchTelnetCollect.UNKNOWN)
						_outputFileName = getFileName(_getSwitchManufacturerName(switchType), ip);
					switch (switchType) {
					case SwitchTelnetCollect.UNKNOWN: // unknown
						return false;
					// Type 3 writes no HTTP file; only the telnet capture is kept.
					case SwitchTelnetCollect.CISCO: // Cisco
						break;
					default:
						String manufacturer = _getSwitchManufacturerName(switchType);
						String fileName = getFileName(manufacturer, ip);
						File outputFile = new File(_parent.getDestnDirPath(), fileName) ;
						
						// Only the .txt page is stored as it came; HTML pages are reduced to text
						// first.
						boolean bTargetIsTxt = (urls[i]).endsWith(".txt");
						if (_writeToFile(outputFile, lines, bTargetIsTxt)) {
						   fileList.add(outputFile);
						   // Type 2 stops after the HTTP file, with no telnet capture.
						   if (switchType == SwitchTelnetCollect.MCDATA) // McDATA
							  return true;
						}
						else {	
							// if we haven't exhausted all the links
							if (i < urls.length - 1) continue;
							_outputFileName = null;
							return false;
						}
					}

					_updateProgress("Starting telnet data collection for " + ip);
					if (_parent.isSkipped())
						return false;
					// Kept in a field so abort() can interrupt the capture; port 23 is telnet.
					_stc = new SwitchTelnetCollect(ip, 23, switchType, _parent.getDestnDirPath());
					String telnetFile = _stc.captureData();
					// A capture that finishes after a skip is not added to the file list.
					if (!_parent.isSkipped() && telnetFile != null) {
						fileList.add(new File(telnetFile));
						// Forces progress to the cap so any later report shows 100 percent.
						_progress = MAX_PROGRESS_STEPS;
						return true;
					} 
					return false;
				}
			}
		}
		// Reached when no URL answered in any attempt.
		return false;
	}

    private void _readHttpStream(InputStream httpStream, Vector lines) {
	    try {
            BufferedReader br = new BufferedReader(new InputStreamReader(
            		httpStream));
            String line = br.readLine();
            // Reading stops early on a skip and leaves a partial page in lines; the caller checks
            // isSkipped right after.
            while ((line != null) && (!_parent.isSkipped())) {
            	lines.add(line);
            	line = br.readLine();
            }
            br.close();
        } catch (IOException ex) {
        	Logger.report(ex);
        } finally {
        	try {
        		httpStream.close();
        	} catch (IOException ex) {
        		Logger.report(ex);
        	}
        }
    }
    /**
     * Matches "cisco" in any letter case anywhere in the tag-stripped text.
     */
    private boolean _checkCisco(Vector lines) {
		String line;
		Vector linesToWrite = _textFromHtml(lines);
		int size = linesToWrite.size();
		for (int x = 0; x < size; x++) {
			line = (String) linesToWrite.get(x);
			if (line != null) {
				if (line.toLowerCase().indexOf("cisco") >= 0)
					return true;
			}
		}
		return false;
    }

	/**
	 * Reporting the detected type also uses one progress step, so every answering URL costs two
	 * steps.
	 */
	private int _decodeSwitchTypeFromUrlConnection(int succeedingUrlIndex, Vector lines) {
		int rtn = SwitchTelnetCollect.UNKNOWN; //default to a value
		String returnedSwitchType = "UNKNOWN";
		switch (succeedingUrlIndex) {
		case 0:
			returnedSwitchType = "MCDATA";
			rtn = SwitchTelnetCollect.MCDATA;
			break;
		case 1:
		case 2:
			returnedSwitchType = "BROCADE";
			rtn = SwitchTelnetCollect.BROCADE;
			break;
		case 3:
		    if (_checkCisco( lines) ) {
			    returnedSwitchType = "CICSO";
			    rtn = SwitchTelnetCollect.CISCO;
			    break ;
		    }
		default:
			break;
		}
		_updateProgress(returnedSwitchType + " switch detected") ;
		return rtn;
	}

	/**
	 * Each call is one step; once _progress reaches MAX_PROGRESS_STEPS, every further call reports
	 * 100. For example, step 3 of 10 reports 30.
	 */
	private void _updateProgress(String msg) {
		int progress = 100 ;
		if (_progress < MAX_PROGRESS_STEPS) {
			_progress++ ;
			progress = (_progress * 100 / MAX_PROGRESS_STEPS);
		}
		
		_parent.doUpdate( progress, msg );
	}

	/**
	 * Writes a collection of lines of html or text to an output File.
	 * If the characters are HTML, then the text data is extracted
	 * 
	 * @param outputFile
	 * @param lines
	 * @param isText
	 */
	private boolean _writeToFile(File outputFile, Vector lines, boolean isText) {
		Vector linesToWrite = lines ;
		if (!isText) {
			linesToWrite = _textFromHtml(lines);
		}

		int size = linesToWrite.size();

		try {
			PrintWriter pw = new PrintWriter(new FileWriter(outputFile));
			for (int i = 0; i < size; i++) {
				String aLine = (String) linesToWrite.get(i);
				pw.println(aLine);
			}
			pw.close();
			// The length is read after close so the buffered output has been flushed; more than
			// 150 bytes counts as usable data.
			long byteCount = outputFile.length();
			return byteCount > 150 ;
		} catch (IOException ex) {
			Logger.report(ex);
			return false;
		}
	}

	/**
	 * Returns a stream for success and redirect codes. Any other status or I/O failure gives null,
	 * which the caller treats as "try the next URL".
	 */
	private static InputStream _getConnection(String urlString) {
		HttpURLConnection urlConnection = null;
		try {
			URL url = new URL(urlString);
			try {
				urlConnection = (HttpURLConnection) url.openConnection();
				int code = urlConnection.getResponseCode();
				switch (code) {
				case HttpURLConnection.HTTP_OK:
				case HttpURLConnection.HTTP_ACCEPTED:
				case HttpURLConnection.HTTP_PARTIAL:
				case HttpURLConnection.HTTP_MOVED_PERM:
				case HttpURLConnection.HTTP_MOVED_TEMP:
				case HttpURLConnection.HTTP_NOT_MODIFIED:
				case HttpURLConnection.HTTP_SEE_OTHER:
					return urlConnection.getInputStream();
				default:
					return null;
				}
			} catch (IOException ex1) {
	           	Logger.report("Checking :" + urlString);
				return null;
			}
		} catch (MalformedURLException ex) {
        	Logger.report(ex);
			return null;
		}
	}

	private static String _getSwitchManufacturerName(int switchType) {
		String rtn = "Unknown";
		switch (switchType) {
			case SwitchTelnetCollect.BROCADE:
			rtn = CapSwitch.SWITCH_BROCADE;
			break;
			case SwitchTelnetCollect.MCDATA:
			rtn = CapSwitch.SWITCH_MCDATA;
			break;
			case SwitchTelnetCollect.CISCO:
		    rtn = CapSwitch.SWITCH_CISCO;
		    break;
			case SwitchTelnetCollect.UNKNOWN:
			default:
			rtn = "Unknown";
			break;
		}
		return rtn;
	}

	/**
	 * Strips tags line by line by dropping bytes from '<' to '>'. A tag whose next three
	 * characters are "PRE" flushes the text so far as its own entry, followed by a line-separator
	 * entry. Every input line yields at least one output entry, possibly empty.
	 */
	private static Vector _textFromHtml(Vector lines) {
		Vector textLines = new Vector();
		String newLine = System.getProperty("line.separator");
		String inputLine;
		int size = lines.size();
		for (int k = 0; k < size; k++) {
			inputLine = (String) lines.get(k);
			// getBytes and new String both use the platform default charset, so the text
			// round-trips in that charset.
			byte[] buf = (inputLine).getBytes();
			int buf_length = buf.length;
			boolean insideTag = false;
			byte[] output = new byte[256];
			int i = 0, j = 0;
			String tempString;
			String plainText = "";
			for (i = 0; i < buf_length; i++) {
				if (buf[i] == '<')
					insideTag = true;
				// Checked at every position inside a tag, so "<PRE" matches at the '<' when at
				// least three bytes follow.
				if (i + 3 < buf_length && insideTag == true) {
					byte[] tempBuf = { buf[i + 1], buf[i + 2], buf[i + 3] };
					tempString = new String(tempBuf);
					if (tempString.equals("PRE")) {
						plainText += new String(output, 0, j);
						textLines.add(plainText);
						j = 0;
						plainText = "";
						textLines.add(newLine);
					}
				}
				if (insideTag == false) {
					output[j++] = buf[i];
				}
				// Text builds up in 256-byte chunks; a full buffer is appended and then reused.
				if (j == output.length) {
					plainText += new String(output);
					j = 0;
				}
				if (buf[i] == '>')
					insideTag = false;
			}
			plainText += new String(output, 0, j);
			textLines.add(plainText);
		}
		return textLines;
	}
}
