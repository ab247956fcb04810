package com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices;

import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.networkclient.JNfxDownloadClient;
import com.emc.navisphere.service.svccommon.networkclient.JNfxFileContainer;
import com.emc.navisphere.service.svccommon.networkclient.JNfxNetworkClient;
import com.emc.navisphere.service.svccommon.networkclient.JNfxRequestObject;
import com.emc.navisphere.service.svccommon.networkclient.JNfxResponseObject;
import com.emc.navisphere.service.svccommon.networkclient.JNfxWebCookie;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.StringTokenizer;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class is a web service class that provides the following
 * services:
 * Login to the vendor web site
 * Downloading files from the vendor web site
 * 
 */
public final class EMCServices implements IEMCServices {
	
	/**
	 * Both clients are either the shared singletons or the ones passed to the second constructor.
	 */
	private JNfxNetworkClient _jnfxNetworkClient = null;
	private JNfxDownloadClient _jnfxDownloadClient =null;
	/**
	 * When true, loginEmcDotComService prints the SOAP response fields to standard output, except
	 * the authorization key.
	 */
	public static boolean bDebug = true;	
	// Temp Dir
	public static String tmpDir = System.getProperty("java.io.tmpdir") 
								  + File.separator + "COLUMgrTmp" 
								  + File.separator;
	
	private static final String METHOD_GET = "GET";
	private static final String METHOD_POST = "POST";
	
	// To store HTTP Cookie
	private JNfxWebCookie _emcDotComCookie = new JNfxWebCookie();
	
	// To determine is the user logged in. or not
	private boolean _loginStatus = false;
	
	// By default '_DEBUG_UseBrowserForEmcDotComLogin' is false (which means that
	// the user will be authenticated using SOAP) else the users credentials will be 
	// posted on the vendor web site login page.
	private boolean _DEBUG_UseBrowserForEmcDotComLogin = false;
	/**
	 * Set only through setEMCDotComLoginServiceURL. A null value makes the SOAP login fail, and
	 * getEmcDotComLoginHostName then returns "".
	 */
	private String _emcDotComLoginServiceURL;
	/**
	 * MessageFormat pattern for the SOAP body, where {0} receives the licenseKey and {1} the
	 * productKey, both XML-escaped.
	 */
	private String _emcDotComLoginServicePostContent;
	private String _emcDotComAuthenticationURL;
	/**
	 * Assigned only inside loginEmcDotComBrowser, so it stays null until that method has run.
	 */
	private String _emcDotComLoginBrowserURL;
	private String _emcDotComLoginPostContent;
	/**
	 * Static, so setEMCDotComHosts changes the host list for every instance.
	 */
	private static String[] _emcDotComHosts = { "www.vendor-site.example" };
	
	// Holds the logged in status for the each user
	private Hashtable _emcDotComLoginStatus = new Hashtable();
	/**
	 * Each listener is held at most once, and null is never added.
	 */
	private ArrayList _listeners = new ArrayList();
	
	public EMCServices() throws Exception
	{
		_jnfxNetworkClient = JNfxNetworkClient.getInstance();
		_jnfxDownloadClient = JNfxDownloadClient.getInstance();
	}
	
	/**
	 * @param jnfxNetworkClient Network client object
	 * @param jnfxDownloadClient Download client object
	 */
	public EMCServices(JNfxNetworkClient jnfxNetworkClient, JNfxDownloadClient jnfxDownloadClient) throws Exception
	{
		_jnfxNetworkClient = jnfxNetworkClient;
		_jnfxDownloadClient = jnfxDownloadClient;
	}
	
	/**
	 * Returns the current login status
	 */
	public boolean getLoginStatus() 
	{
		return _loginStatus;
	}
	
	/* (non-Javadoc)
	 * @see com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.IEMCServices#loginEmcDotCom(java.lang.String, java.lang.String, java.lang.String)
	 */
	public int loginEmcDotCom(String username, String productKey, String licenseKey) throws Exception 
	{
		// Success always returns 0; every failure is reported by an exception instead.
		int status = 0;
		if(_DEBUG_UseBrowserForEmcDotComLogin)
			status = loginEmcDotComBrowser(username, productKey, licenseKey);
		else
			status = loginEmcDotComService(username, productKey, licenseKey);
		
		return status;
	}
	
	/*
	 * Make a web request 
	 */
	private JNfxResponseObject _invokeWebRequest(JNfxRequestObject requestObject )
		throws Exception
	{
		JNfxResponseObject responseObject = null;
		// Every request goes through here, so a response with no redirected URL always fails with
		// IllegalArgumentException.
		responseObject = _jnfxNetworkClient.invokeWebRequest(requestObject);
		
		// Do the following checks after the login
		String URL = null;
		URL = responseObject.getRedirectedURL();
		if ( URL == null )
			throw new IllegalArgumentException("redirectedURL is null");
		
		// Only text/html responses are checked for the login and page-not-found markers.
		_determineIfEmcDotComRequestFailed(URL,
			responseObject.getContentType());
		
		return responseObject;
	}
	
	/**
	 * Alternative routine for login to the vendor web site that posts
	 * the credentials directly to the login page of the web site
	 * instead of using the SOAP login service.
	 */
	public int loginEmcDotComBrowser(String username, String productKey, String licenseKey) throws Exception 
	{
		int status = 0;
		// Only the first whitespace-separated token is used, e.g. "jdoe x" gives "jdoe". An empty
		// or blank username throws NoSuchElementException.
		String userNameToken = new StringTokenizer(username).nextToken();
		
		// Placeholders {0} and {1} take the user token and {2} the productKey. The licenseKey is
		// not used on this path.
		_emcDotComLoginPostContent = "temQueryStr=pgid%3D{0}&pgid={1}&regprod=null&partner=null&fname=a&lname=a&regKey={2}&haveService=N&regSerKey=&country=a&compName=a&compAdd=a&compAdd2=a&compAdd3=a&compCity=a&compState=a&compZip=a&email=nobody@mail.example&submit=Submit";
		
		_emcDotComAuthenticationURL = "https://www.vendor-site.example/pgdownload/index.jsp?pgid=" + userNameToken;
		_emcDotComLoginBrowserURL = "https://www.vendor-site.example/pgdownload/validate_input.jsp";
		
		
		String emcDotComLoginPostContent = 
			MessageFormat.format(_emcDotComLoginPostContent, userNameToken, 
								 userNameToken, productKey );
		
		try
		{
			JNfxRequestObject requestObject = null;
			
			boolean authenticateFailed = false;
			boolean invalidCredentials = false;
			
			if ( authenticateFailed == true )
				throw new Exception("testing");
			
			if ( invalidCredentials == true )
			{
				PowerlinkServicesException ex = new PowerlinkServicesException( 
					"Invalid Login Credentials", 
					PowerlinkServicesException.BAD_LOGIN_CREDENTIALS_FOR_EMCDOTCOM );
				throw ex;
			}
			
			// Do a get to initialize the cookie and by the way
			// see if We can get to the authentication page
			requestObject = new JNfxRequestObject( _emcDotComAuthenticationURL, METHOD_GET );
			requestObject.setCookie( _emcDotComCookie );
			_invokeWebRequest( requestObject );
			
			requestObject =  
				new JNfxRequestObject( _emcDotComLoginBrowserURL, METHOD_POST, emcDotComLoginPostContent );
			requestObject.setCookie( _emcDotComCookie );
			
			// Disables the autoredirect for this request
			requestObject.setAutoRedirect(false);
			
			_invokeWebRequest( requestObject );
		
		}
		catch ( Exception ex )
		{
			throw ex;
		}
		// The login status is keyed by the first token, so a lookup with the full multi-word
		// username returns false.
		_emcDotComLoginStatus.put( userNameToken, Boolean.TRUE );
		_loginStatus = true;
		return status;
	}
	
	/* 
	 * This method parse the response from a SOAP call.
	 */
	private void _parseSOAPFaultStream(InputStream responseStream )
	{
		try
		{
			if ( responseStream == null )
				return;
			
			JNfxDOMParser jnfxDomParser = new JNfxDOMParser(responseStream);
			Document responseXML = jnfxDomParser.getDocument();
			if ( responseXML == null )
				return;
			
			// The walk starts from the document's first child. If that child is not the envelope
			// element, the walk fails and is logged.
			Node firstChildNode = responseXML.getFirstChild();
			if ( firstChildNode == null )
				return;
			
			// Names are matched with their prefix, ignoring case, so an envelope that uses a
			// different prefix than SOAP-ENV will not match.
			String soapXMLArr[] = { "SOAP-ENV:Body",
									"SOAP-ENV:Fault",
								   };
			String soapXMLNode = null;
			Node soapNode = null;
			NodeList soapNodeList = firstChildNode.getChildNodes();
			for( int i = 0 ; i < soapXMLArr.length ; i++ )
			{
				soapXMLNode = soapXMLArr[i];
				soapNode = _getNodeFromList(soapNodeList, soapXMLNode);
				if ( soapNode == null )
				{
					IllegalArgumentException ex = 
						new IllegalArgumentException(
							"There is no node named " +
							"SOAP-ENV:Body or SOAP-ENV:Fault");
					throw ex;
				}
				soapNodeList = soapNode.getChildNodes();
			}
			String faultStringTag = "faultstring";
			String faultString = 
				_getNodeValueFromList(
					soapNodeList, faultStringTag, null );
			String encodedFaultString, outputSring;
			
			if ( faultString != null )
			{
				encodedFaultString = _xmlEncode(faultString,false);
				outputSring = "SOAP " + faultStringTag + ": " +
							  encodedFaultString;
				JNfxLog.ERROR( outputSring, "EMCServices:" );
			}
			
			// Check for the "detail" tag in the node
			String webMExceptionTag = "detail";
			String webMExceptionXMLNode = null;
			NodeList webMExceptionNodeList = null, exceptionNodeList = null;
			webMExceptionXMLNode = webMExceptionTag;
			webMExceptionNodeList = 
				_getChildNodesFromList( soapNodeList,
					webMExceptionXMLNode );
			
			// With no detail node, only the faultstring, if present, has been logged.
			if ( webMExceptionNodeList == null )
				return;
			
			// Check for the exception node in the current list of nodes
			exceptionNodeList = 
				_getChildNodesFromList( webMExceptionNodeList, 
										"webM:exception" );
			if ( exceptionNodeList == null )
				return;
			
			String faultDetailTag = "webM:message";
			String faultDetail = _getNodeValueFromList(
									exceptionNodeList, faultDetailTag,
									null );
			if ( faultDetail != null )
			{
				String encodedfaultDetail = _xmlEncode(faultDetail, false);
				outputSring = "SOAP " + 
							  "webM:exception" +
							  ": " +
							  encodedfaultDetail;
				JNfxLog.ERROR(
					outputSring, "EMCServices:" );
			}
		}
		catch( Exception ex )
		{
			JNfxLog.ERROR( "Exception " + ex, 
				"EMCServices:_parseSOAPFaultStream" );
		}
	}
	
	/**
	 * Logs in to the vendor web site through its SOAP login service
	 */
	public int loginEmcDotComService(String username, String productKey, String licenseKey) throws Exception 
	{
		
		String httpMethod = METHOD_POST;
		try
		{
			JNfxRequestObject requestObject = null;
			JNfxResponseObject responseObject = null;
			
			// A null key becomes "" and the XML special characters are escaped before insertion
			// into the body.
			productKey = _xmlEncode(productKey, false);
			licenseKey = _xmlEncode(licenseKey, false);
			
			// Format the message
			String loginPostContent = 
				MessageFormat.format(
					_emcDotComLoginServicePostContent, 
					licenseKey,productKey);
			
			// Create the request object with this message
			requestObject = 
				new JNfxRequestObject( 
					_emcDotComLoginServiceURL, httpMethod,
					loginPostContent);
			
			// Set the base 64 encoded authentication settings
			requestObject.setBasicAuthorization("SOAP_USER:SOAP_PASSWORD");
			
			// Set the cookie
			requestObject.setCookie( _emcDotComCookie );
			
			// Make the request call
			responseObject = _invokeWebRequest( requestObject );
			
			InputStream responseStream = responseObject.getInputStream();
			
			// Check if the responseStream is null and if so see
			// if the errorStream has a value
			if ( responseStream == null )
			{
				InputStream errorStream = responseObject.getErrorStream();
				if ( errorStream != null )
				{
					_parseSOAPFaultStream( errorStream );
				}
				// Login process could not be completed for some reason.
				PowerlinkServicesException eprs = 
					new PowerlinkServicesException( 
						"Login process could not be completed",
						PowerlinkServicesException.COULD_NOT_COMPLETE_LOGIN_PROCESS );
				
				throw eprs;
			}
			JNfxDOMParser jnfxDomParser = new JNfxDOMParser( responseStream );
			
			Document responseXML = jnfxDomParser.getDocument();
			if ( responseXML == null )
			{
				// Login process could not be completed for some reason.
				PowerlinkServicesException eprs = 
					new PowerlinkServicesException( 
						"Login process could not be completed",
						PowerlinkServicesException.COULD_NOT_COMPLETE_LOGIN_PROCESS );
				
				throw eprs;
			}
			
			Node firstChildNode = responseXML.getFirstChild();
			if ( firstChildNode == null )
			{
				// Login process could not be completed for some reason.
				PowerlinkServicesException eprs = 
					new PowerlinkServicesException( 
						"Login process could not be completed",
						PowerlinkServicesException.COULD_NOT_COMPLETE_LOGIN_PROCESS );
				
				throw eprs;
			}
			
			String soapXMLArr[] = { "SOAP-ENV:Body",
									"ser-root:getRegistrationAuthorizationResponse",
								   };
			String soapXMLNode = null;
			Node soapNode = null;
			NodeList soapNodeList = firstChildNode.getChildNodes();
			for( int i = 0 ; i < soapXMLArr.length ; i++ )
			{
				soapXMLNode = soapXMLArr[i];
				soapNode = _getNodeFromList(soapNodeList, soapXMLNode);
				// A missing Body or response element throws IllegalArgumentException, not
				// PowerlinkServicesException.
				if ( soapNode == null )
				{
					IllegalArgumentException ex = 
						new IllegalArgumentException(
							"There are no node named " +
							"SOAP-ENV:Body or " +
							"ser-root:getRegistrationAuthorizationResponse");
					throw ex;
				}
				soapNodeList = soapNode.getChildNodes();
			}
			
			String responseCode = "";
			String responseMessage = "";
			String authorizationKey = "";
			String productModel = "";
			
			// Initialize the the default string
			String defaultString = "";
			String responseCodeTag = "responseCode";
			String responseMessageTag = "responseMessage";
			String authorizationKeyTag = "authorizationKey";
			String productModelTag = "productModel";
			responseCode = _getNodeValueFromList(
							soapNodeList, responseCodeTag, defaultString );
			
			responseMessage = _getNodeValueFromList(
								soapNodeList, responseMessageTag, defaultString);
			
			authorizationKey = _getNodeValueFromList(
								soapNodeList, authorizationKeyTag, defaultString);
			
			productModel = _getNodeValueFromList(
								soapNodeList, productModelTag, defaultString);
			
			if ( bDebug == true )
			{
				// The authorization key is a credential and is not printed
				String debugStr = "responseCode: " + responseCode + "\n";
				debugStr += "responseMessage: " + responseMessage + "\n";
				debugStr += "authorizationKey: <hidden>\n";
				debugStr += "productModel: " + productModel;
				System.out.println( debugStr );
			}
			// Only the exact string "0" counts as success. A missing code ("") or " 0" is reported
			// as bad credentials.
			if ( responseCode.equals( "0" ) == false )
			{
				PowerlinkServicesException ex = 
					new PowerlinkServicesException( "Invalid login credentials",
					PowerlinkServicesException.BAD_LOGIN_CREDENTIALS_FOR_EMCDOTCOM);
				throw ex;
			}
			
			// For example, a key of "K1" gives "pgdwnld_id=|K1". The same cookie object is
			// attached to later download requests.
			String cookieValue =
				"pgdwnld_id=|" + 
				authorizationKey ;
			
			_emcDotComCookie.setCookie(cookieValue); 
			
		}
		catch ( Exception ex )
		{
			throw ex;
		}
		// Here the full username is the key, unlike the browser login, which uses the first token.
		_emcDotComLoginStatus.put( username, Boolean.TRUE );
		_loginStatus = true;
		return 0;
	}
	
	/* (non-Javadoc)
	 * @see com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.IEMCServices#getEmcDotComLoginStatus(java.lang.String)
	 */
	public boolean getEmcDotComLoginStatus(String username) 
	{
		boolean loginStatus = false;
		// An unknown user gives false. A null username throws, because Hashtable rejects null
		// keys.
		Boolean status = (Boolean)_emcDotComLoginStatus.get(username); 
		if ( status != null && status.booleanValue() == true )
		{
			loginStatus = true;
		}
		
		return loginStatus;
	}
	
	/**
	 * 
	 * @return	String	Returns the HostName of the URL to get the vendor web site content 
	 */
	public String getEmcDotComLoginHostName()
	{
		String emcDotComLoginHostName = "";
		
		String url = null;
		// The host comes from the URL of the active login mode. A null or malformed URL is logged
		// and "" is returned.
		if ( _DEBUG_UseBrowserForEmcDotComLogin == true )
			url = _emcDotComLoginBrowserURL;
		else
			url = _emcDotComLoginServiceURL;
		
		try
		{
			URL netURL = new URL( url );
			emcDotComLoginHostName = netURL.getHost();
		}
		catch(Exception ex)
		{
			JNfxLog.ERROR( "Exception: " + ex, 
				"EMCServices:getEmcDotComLoginHostName" );
		}
		
		return emcDotComLoginHostName;
	}
	
	/**
	 * Checks if the given host name is a vendor web site host name
	 * @param hostName	String Host name
	 * @return boolean	true if it is a vendor web site host name
	 * 					else false
	 */
	public static boolean isHostEmcDotCom( String hostName )
	{
		boolean isHostEmcDotCom = false;
		
		if ( hostName == null )
			return isHostEmcDotCom;
		
		int emcDotComHostsLength = _emcDotComHosts.length;
		for ( int i = 0 ; i < emcDotComHostsLength ; i++ )
		{
			// A host counts only if it equals a configured name, ignoring case. Subdomains do not
			// match.
			if ( hostName.compareToIgnoreCase( _emcDotComHosts[i] ) == 0 )
			{
				isHostEmcDotCom = true;
				break;
			}
		}
		return isHostEmcDotCom;
	}
	
	/*
	 * Gets the node with the given name, or null if there is none
	 */
	private Node _getNodeFromList(NodeList childNodes,
		String nodeName) throws Exception
	{
		Node foundNode = null;
		int childNodesLength = childNodes.getLength();
		for ( int i = 0 ; i < childNodesLength ; i++ )
		{
			Node childNode = childNodes.item(i);
			// The first child whose name matches the trimmed nodeName, ignoring case, wins.
			if ( childNode.getNodeName().equalsIgnoreCase(
					nodeName.trim()) == true )
			{
				foundNode = childNode;
				break;
			}
		}
		return foundNode;
	}
	
	/*
	 * Gets the node value from the given list
	 */
	private String _getNodeValueFromList(NodeList childNodes,
		String nodeName, String defaultString ) throws Exception
	{
		Node foundNode = _getNodeFromList(childNodes, nodeName);
		if ( foundNode != null )
		{
			// Only the first child's value is returned, so a text node followed by other nodes
			// returns just that text.
			Node firstChildNode = foundNode.getFirstChild();
			if ( firstChildNode != null )
				defaultString = firstChildNode.getNodeValue();
		}
		return defaultString;
	}
	
	/*
	 * Gets child nodes from the given list
	 */
	private NodeList _getChildNodesFromList(NodeList childNodes,
		String nodeName) throws Exception
	{
		NodeList childNodeList = null;
		Node foundNode = _getNodeFromList( childNodes, nodeName );
		if ( foundNode != null )
		{
			childNodeList = foundNode.getChildNodes();
		}
		return childNodeList;
	}
	
	/*
	 * A text/html content type is treated as an invalid download link
	 */
	private void _determineIfDownloadLinkInvalid(
		JNfxResponseObject responseObject) throws Exception
	{
		String contentType = responseObject.getContentType();
		if ( contentType == null )
			return;
		// Any content type that contains text/html is rejected. A null content type passes.
		if ( contentType.indexOf( "text/html" )!= -1 )
		{
			PowerlinkServicesException ex = 
				new PowerlinkServicesException(
					"invalid link", PowerlinkServicesException.INVALID_LINK );
			throw ex;
		}
		return;
	}
	
	/*
	 * Checks the redirected URL of an HTML response for login errors
	 */
	void _determineIfEmcDotComRequestFailed(
		String requestLink, String contentType ) throws Exception
	{
		// The link is lowercased so that markers in any case match. requestLink must be non-null,
		// which _invokeWebRequest guarantees.
		String lcRequestLink = requestLink.toLowerCase();
		if ( contentType == null )
			return;
		if ( contentType.indexOf( "text/html" )!=-1 )
		{
			_determineIfNotLoggedIn(lcRequestLink);
			return;
		}
	}
	
	private void _determineIfNotLoggedIn( 
		String lcRequestLink ) throws Exception
	{
		int errorStringLocation = -1;
		String errorString = null;
		
		// If the string has this error then we are not logged in.
		errorString = "err=no-cookie";
		errorStringLocation = lcRequestLink.indexOf( errorString );
		if ( errorStringLocation != -1 )
		{
			PowerlinkServicesException psException = 
				new PowerlinkServicesException( "not logged in", 
					PowerlinkServicesException.NOT_LOGGED_IN_TO_EMCDOTCOM );
			throw psException;
		}
		
		// The link is lower case, so the page name is searched in lower case
		errorString = "pagenotfound.jsp";
		errorStringLocation = lcRequestLink.indexOf( errorString );
		if ( errorStringLocation != -1 )
		{
			PowerlinkServicesException psException = 
				new PowerlinkServicesException( "page not found", 
					PowerlinkServicesException.PAGE_NOT_FOUND );
			throw psException;
		}
	}
	
	/**
	 * Add a DownloadListener
	 */
	public void addListener(DownloadListener fileDownloadListener)
	{
		if (fileDownloadListener == null)
			return;
		// Duplicates are detected with equals.
		if (!_listeners.contains (fileDownloadListener))
			_listeners.add (fileDownloadListener);
	}
	
	/**
	 * Remove DownloadListener
	 */
	public void removeListener(DownloadListener fileDownloadListener)
	{
		if (fileDownloadListener == null)
			return;
		if (_listeners.contains (fileDownloadListener))
			_listeners.remove (fileDownloadListener);
	}
	
	/*
	 * Encodes the given string
	 */
	private static String _xmlEncode(String inString, 
		boolean escapeWhiteSpace )
	{
		StringBuffer stringBuffer = new StringBuffer("");
		if ( inString == null )
			return stringBuffer.toString();
		
		int stringLength = 0;
		int currentChar = 0;
		char charArray[] = inString.toCharArray();
		stringLength = inString.length();
		for ( int i = 0 ; i < stringLength ; i++ )
		{
			currentChar = charArray[i];
			switch( currentChar )
			{
				case '"':
					stringBuffer.append( "&quot;" );
					break;
				case '\'':
					stringBuffer.append( "&apos;" );
					break;
				case '<':
					stringBuffer.append( "&lt;" );
					break;
				case '>':
					stringBuffer.append( "&gt;" );
					break;
				case '&':
					stringBuffer.append( "&amp;" );
					break;
				case '\t':
				case '\r':
				case '\n':
				case ' ':
					if ( !escapeWhiteSpace )
					{
						stringBuffer.append( (char)currentChar );
						break;
					}
					stringBuffer.append( "&#" );
					stringBuffer.append( Integer.toString(currentChar) );
					stringBuffer.append( ";" );
					break;
				default:
					stringBuffer.append( (char)currentChar );
					break;
			}
		}
		return stringBuffer.toString();
	}
	
	/**
	 * Starts downloading the file described by the given file container
	 */
	public int startDownload(JNfxFileContainer fileContainer) throws Exception
	{
		// Create a request Object with this file container
		JNfxRequestObject  request = _createRequestObject( fileContainer );
		JNfxResponseObject response = null;
		InputStream inputStream = null;
		
		// Login-marker errors from this call take precedence over the invalid-link check that
		// follows.
		response = _invokeWebRequest(request);
		
		// Check if Link is valid or invalid.
		_determineIfDownloadLinkInvalid( response );
		
		// Content Length is obtained from the response object and is set to FileContainer
		fileContainer = request.getFileContainer();
		fileContainer.setFileSize(response.getContentLength());
		
		// Get the input stream and pass it to the client for download and other pertinent
		// information through the file container object.
		inputStream = response.getInputStream();
		// A null stream is logged and thrown as INVALID_INPUT_STREAM before the download client is
		// called.
		if( inputStream == null )
		{ 
			JNfxLog.ERROR( "Input Stream is null. Could not start download", "EMCServices.startDownload");
			throw new PowerlinkServicesException( "Input Stream is null. Could not start download", PowerlinkServicesException.INVALID_INPUT_STREAM);
		}	
		
		// The id returned by the download client is passed to the caller unchanged.
		int id = _jnfxDownloadClient.startDownload(inputStream, fileContainer);
		return id;
	}
	
	/*
	 * Create a Web request with the required properties such as authorization key
	 */
	private JNfxRequestObject _createRequestObject(JNfxFileContainer fileContainer) throws Exception
	{
		JNfxRequestObject requestObject = null;
		// The container's URL must be non-null.
		String fileLocation = fileContainer.getURL().toString();
		requestObject = new JNfxRequestObject(fileLocation, METHOD_GET); 
		// Add the cookie word into JNfxRequestObject
		requestObject.setCookie(this._emcDotComCookie);
		
		requestObject.setFileContainer(fileContainer);
		
		// A download can only be started when the file status is 0 or 4
		if( fileContainer.getStatus() != 0 &&
				fileContainer.getStatus() != 4)
					throw new PowerlinkServicesException( "Invalid command", PowerlinkServicesException.INVALID_REQUEST,
							"Can not start download when the file is " + fileContainer.getStatus());
		return requestObject;
	}
	
	/**
	 * List of vendor web site servers to be used
	 * @param emcdotComHosts
	 */
	public void setEMCDotComHosts( ArrayList emcdotComHosts )
	{
		// The list must be non-null and hold only Strings, otherwise toArray throws
		// ArrayStoreException.
		_emcDotComHosts = (String[])emcdotComHosts.toArray(new String[emcdotComHosts.size()]);
	}
	
	/**
	 * URL of the vendor web site SOAP Service
	 * @param emcDotComLoginServiceURL
	 */
	public void setEMCDotComLoginServiceURL( String emcDotComLoginServiceURL )
	{
		_emcDotComLoginServiceURL = emcDotComLoginServiceURL;
	}
	
	/**
	 * XML body of the login post to the vendor web site
	 * @param loginServicePostContent
	 */
	public void setEMCDotComLoginServicePostContent( 
		String loginServicePostContent )
	{
		// This pattern is used by MessageFormat, so any single quote in the XML must be doubled.
		_emcDotComLoginServicePostContent = loginServicePostContent;
	}
}
