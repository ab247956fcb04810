package com.emc.utilities;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;

public class FxURLUtilities {

	static final String defaultProtocol = "https://";

	/**
	 * Method decodeIPv6Host. Returns the String host address of the URL.
	 * It returns an IPv4 address as is without any changes.
	 * It strips the '[' & ']' around an IPv6 address.
	 * @param connectURL, URL object
	 * @return String, is the decoded address. if it is not a bracketed IPv6 address, this method 
	 * returns the 'host' as is 
	 */
	public static String decodeIPv6Host(URL connectURL) {
		String host=null;

		if(connectURL!=null){
			host = connectURL.getHost();
		}

		if (null != host) {

			// Example: "[fe80::1]" becomes "fe80::1". An opening bracket with no closing one
			// leaves the host unchanged. A null URL gives null.
			if (host.startsWith("[")) {

				int nIndx = host.indexOf("]", 1);
				if (nIndx != -1)
					host = host.substring(1, nIndx);

			}

		}
		return host;
	}


	/**
	 * Method getConnURL. Takes a string address and converts it into a connection url.
	 * 
	 * The input is parsed as a URL, with the default protocol prefixed if it has none.
	 * Its host is resolved to an IP address, and the ports 80, 2162 and 9998 are mapped
	 * to 443, 2163 and 9999. If the resulting address cannot be parsed, the URL is built
	 * with the original protocol (or the default one), and finally with the default
	 * protocol and the bracketed IPv6 address.
	 * 
	 * @param inputConnParam - port number should be an integer
	 * @return URL created valid URL from the string, or null
	 */
	public static URL getConnURL(String inputConnParam)	{
		IFxCoreLogger logger = FxCoreLogManager.getCoreLogger("com.emc.utilities.FxURLUtilties");
		String host = inputConnParam;
		URL url = null;
		URL parsedURL = null;
		int port = -1;
		String protocol = null;
		String inputConnURLString = null;
		String outputAddrs = null;

		// Null input gives null. The result keeps only protocol, host and port, so any path or
		// query in the input is dropped.
		if(inputConnParam!=null){

			//default constructor allows any protocol
			try{
				parsedURL = new URL(inputConnParam);
			}catch(MalformedURLException e){
				logger.log(FxCoreLevel.INFO,"MalformedURLException - possibly missing the protocol");
				try{
					parsedURL = new URL(defaultProtocol + inputConnParam);
				}catch(MalformedURLException malExc){
					logger.log(FxCoreLevel.INFO,"MalformedURLException - probably unknown protocol");
				}
			}	
			if(parsedURL!=null){
				host = parsedURL.getHost();
				protocol = parsedURL.getProtocol();
				port = parsedURL.getPort();
			}

			//Resolve the DNS address
			try{
				outputAddrs = InetAddress.getByName(host).getHostAddress();
			}catch(UnknownHostException e){
				// An unresolvable host is kept as written. If neither parse succeeded, host is
				// still the whole input string.
				outputAddrs = host;	
			}
			outputAddrs = outputAddrs.trim();
			String resolvedAddrs = outputAddrs;

			String pathName  = null;

			if (port != -1) {
				// Map the plain ports to their secure counterparts
				switch (port) {
				case 80:
					port = 443;
					break;
				case 2162:
					port = 2163;
					break;
				case 9998:
					port = 9999;
					break;
				default:
				}
				outputAddrs = outputAddrs + ":" + Integer.toString(port);
			}

			try {
				url  = new URL(outputAddrs);
			} catch (MalformedURLException me) {
				//attempt the url construct with the protocol prefixed
				String localInputConnParam = null;
				if(protocol!=null){
					localInputConnParam  = protocol  +"://" + outputAddrs ;
				}else{
					localInputConnParam  =  defaultProtocol + outputAddrs;
				}

				try{
					url = new URL(localInputConnParam);

				}catch(MalformedURLException malExc){
					//	Last try to form a URL with the default protocol
					//	and the encoded resolved address
					try{
						// Brackets an IPv6 address so its colons are not read as the host/port
						// separator.
						inputConnParam = encodeIPv6Host(resolvedAddrs);

						if(port != -1){
							inputConnParam =inputConnParam + ":" + Integer.toString(port);
						}
						inputConnParam = defaultProtocol + inputConnParam;

						url  = new URL(inputConnParam);

					}catch(MalformedURLException mal){
						logger.error("Exception while creating the urlString"+mal.getMessage());
					}
				}
			}catch(Exception e){
				logger.error("Exception while creating the urlString"+e.getMessage());
			}
		}
		return url;
	}



	/**
	 * Method encodeIPv6Host. Returns the String host address, if it is of IPv6 format.
	 * It returns the IPv4 address as is without any changes.
	 * It encodes IPv6 address with '[' & ']' as required by URL creation.
	 * @param host String, this is the IPv6 address that needs to be encoded
	 * @return String, is the encoded address. if it is not a valid IPv6 address, this method 
	 * returns the 'host' as is 
	 */
	public static String encodeIPv6Host(String host) {
		if (null != host) {

			// Any string containing a colon is treated as IPv6, so pass a bare address without a
			// port. Example: "fe80::1" becomes "[fe80::1]". A bracketed or null host is returned
			// unchanged.
			if (host.indexOf(':') >= 0){

				if (!host.startsWith("[")) {
					host = "[" + host + "]";
				}

			}

		}

		return host;
	}
}
