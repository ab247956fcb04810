package com.emc.navisphere.gui.common.utilities;

import java.net.InetAddress;
import java.net.URL;
import java.util.StringTokenizer;

public class JNfxNetUtils {
	
	/**
	 * Resolves the host of the URL given as the first token of the statement.
	 * @param statement text whose first space-separated token is a URL
	 * @return the host's IP address, or an empty string on any failure
	 */
	public static String getIPAddress (String statement) {
		try {
			String IPAddress = "";
			StringTokenizer parser = new StringTokenizer (statement, " ");
			String temp = "";
			if (parser.hasMoreTokens())
				 temp = parser.nextToken();
			URL  url = new java.net.URL (temp);
			IPAddress = InetAddress.getByName (url.getHost()).getHostAddress();
			 
			return IPAddress;
		} catch (Throwable e)
		{
			return "";
		}
	}

}
