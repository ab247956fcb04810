package com.emc.navisphere.service.svccommon.arrayConfig;

import com.emc.guitoolkit.utilities.FxBrowserLauncher;
import com.emc.guitoolkit.utilities.RegUtil;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryLocation;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.MessageFormat;

public class ViewConfigXmlFile {
	/**
	 * MessageFormat pattern used to generate URL for displaying the XML file.  The first argument is the directory holding ArrayConfig.html and the second argument is the XML file location.
	 */
	private static final String REDIRECT_XML_FMT = "file:///{0}/ArrayConfig.html?xml=file%3A///{1}";
	
	private static final String DEFAULT_BROWSER_PARTIAL_KEY_V6 = "Software\\Microsoft\\Windows\\Shell\\Associations\\UrlAssociations\\http\\UserChoice";
	private static final String DEFAULT_BROWSER_PARTIAL_KEY_V6_NAME = "Progid";
	private static final String DEFAULT_BROWSER_REG_KEY_V6_PATTERN = "SOFTWARE\\Classes\\%s\\shell\\open\\command";
	private static final String DEFAULT_BROWSER_REG_KEY = "Software\\Classes\\http\\shell\\open\\command";

	private static final String CHROME_BROWSER_NAME = "chrome.exe";
	 /**
	 * Returns the string URL to view the XML file
	 * @param xmlFilePath string xml file path
	 * @return string
	 * throws Exception
	 */
	public static String getURL(String xmlFilePath) throws Exception {
		String url = REDIRECT_XML_FMT;
		// Both are absolute paths (the repository's folder, the file), without a leading slash after file:///.
		return MessageFormat.format(url, new Object[] { new File(SMSRepositoryLocation.getRepositoryBaseLocation()).getAbsolutePath().replaceFirst("^/", ""),
			URLEncoder.encode(new File(xmlFilePath).getAbsolutePath().replaceFirst("^/", ""), "UTF-8")});
	}
	
	 /**
	 * Launches the URL to view the XML file
	 * @param xmlFilePath string xml file path 
	 * 
	 */
	public static void display(String xmlFilePath) {
		try {
			String url = getURL(xmlFilePath);

			if (url != null) {
				 displayLink(url);
			}
		}
		catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "ViewConfigXmlFile.display()");
		}
	}
	
    /**
	  * Display the xml link in Web Browser
	  * @param link: the link for the xml document
	  */
	 public static void displayLink(String link) {
		 final String thisMethod = "ViewConfigXmlFile.displayLink()";
		 try {
			 if (link != null) {
				String defaultBrowserPath = getWindowsDefaultBrowserPath();
				// Only a default browser path containing chrome.exe, compared in lower case, is
				// launched directly with an extra flag. Any other browser, or none found, goes
				// through FxBrowserLauncher.
				if (defaultBrowserPath != null && defaultBrowserPath.toLowerCase().indexOf(CHROME_BROWSER_NAME) != -1) {
					try {
						Runtime.getRuntime().exec(new String[] {defaultBrowserPath, '"'+link+'"', "--disable-web-security"});
					}catch(Exception e) { //Chrome browser invocation with options could fail for older version. If so fall back to Internet Explorer. 
						JNfxLog.ERROR("Failed to start Chrome with option", thisMethod);
						try {
							Runtime.getRuntime().exec(new String[] {"cmd.exe", "/c", "start", "iexplore", '"'+link+'"'});
						} catch (Exception fb_e) {
							JNfxLog.ERROR("Exception occurred: Launch Browser Failed", thisMethod);
							throw new IOException(fb_e);
						}
					}
				}
				else {
                        FxBrowserLauncher.openURL(link);
				}
			 }
		 } catch (Exception e) {
			 JNfxLog.ERROR("Exception occurred: " + e.getMessage(), thisMethod);
		 }	 
	 }
	 
	 /**
	 * Launches the XML file
	 * @param baseLocation directory holding ArrayConfig.html
	 * @param xmlFilePath string xml file path, encoded before use
	 */
	public static void display(String baseLocation, String xmlFilePath) {
		try {
			String url = null;
			Object[] obj = {baseLocation, null};
			StringBuffer xmlLoc = new StringBuffer();
			
			if (xmlFilePath != null) {			
				char[] c = xmlFilePath.toCharArray();
				for (int i = 0; i < c.length; i++) {
					// Printable ASCII 32 to 126 is URL-encoded one character at a time. Any other
					// character becomes %u plus unpadded lower-case hex, e.g. 0xE9 becomes %ue9. A
					// null path gives an empty xml argument.
					if(c[i] >= 32 && c[i] <= 126) {
						xmlLoc.append(URLEncoder.encode( String.valueOf(c[i]), "UTF-8"));
					}
					else {
						xmlLoc.append("%u" + Integer.toHexString(c[i]));
					}
				}
			}
			obj[1] = xmlLoc;

			url = MessageFormat.format(REDIRECT_XML_FMT, obj);
			if (url != null) {
                FxBrowserLauncher.openURL(url);
			}
		}
		catch (Exception e) {
	        JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "ViewConfigXmlFile.display()");
		}
	}
	
	private static String getWindowsDefaultBrowserPath() {
		final String thisMethod = "ViewConfigXmlFile.getWindowsDefaultBrowserPath()";
		String defaultBrowser = null;	
		float osVer;

		try {
			// os.version must parse as a float, e.g. "6.1" or "10.0"; anything else throws and the
			// method returns null.
			osVer = Float.parseFloat(System.getProperty("os.version"));
			if (osVer >= 6.0) {
				String[] tokens;
				// -2147483647 is HKEY_CURRENT_USER
				String keyValue = RegUtil.queryValue(-2147483647, DEFAULT_BROWSER_PARTIAL_KEY_V6, DEFAULT_BROWSER_PARTIAL_KEY_V6_NAME);
				// With no recorded user choice, the IE.HTTP progid is looked up instead.
				if (keyValue == null)
					keyValue = "IE.HTTP";
				// -2147483646 is HKEY_LOCAL_MACHINE
				tokens = RegUtil.queryValue(-2147483646, String.format(DEFAULT_BROWSER_REG_KEY_V6_PATTERN, keyValue), "").split("\"");
				// The command is split on double quotes, so a path is taken only when it is
				// quoted; an unquoted command leaves null.
				if (tokens.length > 1)
					defaultBrowser = tokens[1];
			}
			else { //windows XP (5.1)
				String keyValue = RegUtil.queryValue(-2147483647, DEFAULT_BROWSER_REG_KEY, "");
				// A missing value gives the bare name iexplore rather than a full path.
				if (keyValue == null)
					defaultBrowser = "iexplore";
				else {
					String[] tokens = keyValue.split("\"");
					if (tokens.length > 1)
						defaultBrowser = tokens[1];
				}
			}
		} catch (Exception e) {
			defaultBrowser = null;
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), thisMethod);
		}
		return defaultBrowser;
	}

}
