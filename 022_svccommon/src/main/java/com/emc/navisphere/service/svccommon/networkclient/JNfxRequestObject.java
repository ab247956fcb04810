/*
 * Holds everything needed to send one HTTP request: the parsed URL, the method, an optional post
 * body, byte range, authorization header value, cookie, auto-redirect flag, file container and
 * header group. Construction parses the URL and seeds a list of visited URLs with it. Passing an
 * earlier request's list to a constructor lets each redirect target add itself to the same chain.
 * The remaining members are plain accessors for the code that actually sends the request.
 */
package com.emc.navisphere.service.svccommon.networkclient;

import com.emc.navisphere.commapi.http.JNfxHTTPHeaderGroup;
import com.emc.navisphere.logging.JNfxLog;

import java.net.MalformedURLException;
import java.net.URL;

import org.apache.commons.codec.binary.Base64;

/**
 * This class encapsulates all the information required to make a request.
 *
 */
public class JNfxRequestObject {

	/**
	 * Set once by _init and never null after a successful constructor, so toString and getProtocol
	 * can read it without checks.
	 */
	private URL _url = null;
	private String _method = null;
	private String _postContent = null;
	private String _byteRange = null;
	/**
	 * The constructor that takes a list stores the caller's list itself rather than a copy, so the
	 * caller sees this request's URL appended to it.
	 */
	private java.util.ArrayList _reDirectedTo = null;
	private String _authorizationValue = null;
	/**
	 * Starts as a fresh cookie, so getCookie returns non-null unless setCookie is given null.
	 */
	private JNfxWebCookie _cookie = new JNfxWebCookie();
	private boolean _autoRedirect = true;
	private JNfxFileContainer _fc = null;
	private JNfxHTTPHeaderGroup _headers = null;
	
	public JNfxRequestObject(String url, String method) throws MalformedURLException {
		_init(url, method, new java.util.ArrayList());		
	}
	
	public JNfxRequestObject(String url, String method, java.util.ArrayList al) throws MalformedURLException {
		_init(url, method, al);		
	}

	public JNfxRequestObject(String url, String method, String postContent) throws MalformedURLException {
		_init(url, method, new java.util.ArrayList());
		// A null body is logged but still stored, so getPostContent can return null for a request
		// built with this constructor.
		if (postContent == null) 
			JNfxLog.ERROR("Post content is null." , "JNfxRequestObject.init");
		_postContent = postContent; 
	}

	private void _init(String url, String method, java.util.ArrayList al) throws MalformedURLException {
		try {
			// The URL is parsed before any other field is set, so a malformed URL is logged and
			// rethrown and no object is created.
			_url = new URL(url);
		} catch (MalformedURLException ex) {
			JNfxLog.ERROR("Exception: " + ex , "JNfxRequestObject._init");
			throw ex;
		}
		_method = method;
		// Methods other than GET and POST are only logged, not rejected; the method is stored as
		// given.
		if (!("GET".equals(_method) || "POST".equals(_method)))  
			JNfxLog.ERROR("Supported methods are GET and POST. Invalid method requested: " + _method,  "JNfxRequestObject.JNfxRequestObject(String, string)");
		_reDirectedTo = al;
		// The list receives the URL's normalised string form, matching what toString returns.
		_reDirectedTo.add(_url.toString());
	}

	public boolean getAutoRedirect() {
		return _autoRedirect;
	}
	  
	public JNfxWebCookie getCookie() {
		return _cookie;	
	}
	
	public URL getURL() {
		return _url;
	}
	  
	public void setAutoRedirect(boolean autoRedirect) {
		_autoRedirect = autoRedirect;
	}
	  
	public void setCookie(JNfxWebCookie cookieValue) {
		_cookie = cookieValue;
	}
	
	/**
	 * An optional file container may be set.
	 * 
	 * @param fc The file container.
	 */
	public void setFileContainer(JNfxFileContainer fc) {
		_fc = fc;
	}
	
	/**
	 * Returns the file container.
	 * 
	 * @return Null if not set.
	 * @see setFileContainer(JNfxFileContainer fc) 
	 */
	public JNfxFileContainer getFileContainer() {
		return _fc;
	}
	
	public void setByteRange(String byteRange) {
		_byteRange = byteRange;	
	}
	
	public String getByteRange() {
		return _byteRange;
	}
	
	public String getMethod() {
		return _method;
	}
	
	public String getPostContent() {
		return _postContent;	
	}
	
	public String getProtocol() {
		return _url.getProtocol();
	}
	
	public java.util.ArrayList getRedirectedToList() {
		return _reDirectedTo;	
	}
	
	@Override
	public String toString(){
		return _url.toString();
	} 
	
	/**
	 * Set basic authorization. 
	 * The ID and password are joined by a single colon and the resulting
	 * string is base64 encoded:
	 * id:password -> base64 encoding.
	 * 
	 * @param toBeEncoded - String of the form id:password
	 */
	public void setBasicAuthorization(String toBeEncoded){
		if(toBeEncoded == null){
			JNfxLog.ERROR("toBeEncoded is null", "JNfxRequestObject.setBasicAuthorization");
			_authorizationValue = null;
		}else{
			Base64 encoder = new Base64();
	    	// The text is turned into bytes with the platform default charset. For example,
	    	// "user:pass" becomes "Basic dXNlcjpwYXNz".
	    	_authorizationValue = "Basic " + encoder.encodeToString(toBeEncoded.getBytes());
		}		
	}
	
	/**
	 * Set the authorization value as is.
	 * 
	 * @param value
	 */
	public void setAuthorization(String value) {
		// No "Basic " prefix is added here; the caller supplies the complete header value.
		_authorizationValue = value;
	}  
	
	public String getAuthorization() {
		return _authorizationValue;
	}
		
	public void setJNfxHTTPHeaderGroup(JNfxHTTPHeaderGroup hdrs) {
  		_headers = hdrs; 
	}
	
	public JNfxHTTPHeaderGroup getJNfxHTTPHeaderGroup(){
		return _headers;	
	}
}
