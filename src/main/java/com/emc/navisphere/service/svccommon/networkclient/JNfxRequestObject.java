package com.emc.navisphere.service.svccommon.networkclient;

import com.emc.navisphere.commapi.http.JNfxHTTPHeaderGroup;
import com.emc.navisphere.logging.JNfxLog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import java.util.Base64;

/**
 * JNfxRequestObject holds all the information about a particular request. This
 * gets filled by the client and passed to Navi Common Network client to process
 * an http or https request
 */
public class JNfxRequestObject {
    /**
     * Holds the target URL, method, optional POST body, byte range, auth header, cookies and the
     * chain of URLs visited for one request.
     */
    private URL _url = null;

    private String _method = null;

    private String _postContent = null;

    private String _byteRange = null;

    private ArrayList _reDirectedTo = null;

    private String _authorizationValue = null;

    private JNfxWebCookie _cookie = new JNfxWebCookie();

    private boolean _autoRedirect = true;

    private JNfxFileContainer _fc = null;

    private JNfxHTTPHeaderGroup _headers = null;

    /**
     * Constructor
     * 
     * @param sUrl
     *            the url to be passed to Navi Network Client
     * @param sMethod
     *            HTTP Operation(GET or POST)
     * @exception MalformedURLException
     *                throws MalformedURLException
     */
    public JNfxRequestObject(String sUrl, String sMethod) throws MalformedURLException {
        // Each request made this way starts a new redirect list holding only its own URL.
        _init(sUrl, sMethod, new ArrayList());
    }

    /**
     * Constructor
     * 
     * @param sUrl
     *            the url to be passed to Navi Network Client
     * @param sMethod
     *            HTTP Operation(GET or POST)
     * @exception MalformedURLException
     *                throws MalformedURLException
     */
    public JNfxRequestObject(String sUrl, String sMethod, ArrayList reDirectedTo) throws MalformedURLException {
        // The given list is appended to, not copied, so the caller's list grows with this URL.
        // Passing null fails with a NullPointerException.
        _init(sUrl, sMethod, reDirectedTo);
    }

    /**
     * Constructor for the POST operation.
     * 
     * @param sUrl
     *            the url to be passed to Navi Network Client
     * @param sMethod
     *            HTTP Operation(GET or POST)
     * @param postContent
     * @exception MalformedURLException
     *                throws MalformedURLException
     */
    public JNfxRequestObject(String sUrl, String sMethod, String postContent) throws MalformedURLException {
        _init(sUrl, sMethod, new ArrayList());

        // A null body is only logged and is still stored.
        if (postContent == null) {
            JNfxLog.ERROR("Post content is null.", "JNfxRequestObject.init");
        }

        _postContent = postContent;
    }

    /**
     * initialize the JNfxRequestObject
     * 
     * @param sUrl
     *            the url to be passed to Navi Network Client
     * @param sMethod
     *            HTTP Operation(GET or POST)
     * @exception MalformedURLException
     *                throws MalformedURLException
     */
    private void _init(String sUrl, String sMethod, ArrayList reDirectedTo) throws MalformedURLException {
        try {
            _url = new URL(sUrl);
        } catch (MalformedURLException e) {
            JNfxLog.ERROR("Exception: " + e, "JNfxRequestObject._init");
            // The error is logged and then rethrown, so no object is built for a bad URL.
            throw e;
        }

        _method = sMethod;
        // Any other method is only logged; the object is still built with it.
        if (!"GET".equals(_method) && !"POST".equals(_method)) {
            JNfxLog
                    .ERROR(
                            "Supported methods are GET and POST. Invalid method requested: "
                                    + _method,
                            "JNfxRequestObject.JNfxRequestObject(String, string)");
        }

        _reDirectedTo = reDirectedTo;
        // The redirect list always ends with this request's own URL.
        _reDirectedTo.add(_url.toString());
    }

    /**
     * @return whether redirections are followed automatically
     */
    public boolean getAutoRedirect() {
        return _autoRedirect;
    }

    public JNfxWebCookie getCookie() {
        return _cookie;
    }

    /**
     * @return url object
     */
    public URL getURL() {
        return _url;
    }

    public void setAutoRedirect(boolean autoRedirect) {
        _autoRedirect = autoRedirect;
    }

    public void setCookie(JNfxWebCookie cookie) {
        _cookie = cookie;
    }

    /**
     * Set the File Container - this has the required File header information to
     * process the file.
     * 
     * @param fc
     *            the file container that holds meta information about the
     *            download file.
     */
    public void setFileContainer(JNfxFileContainer fc) {
        _fc = fc;
    }

    /**
     * Returns the file container holding the meta information about the content
     * (File) that is being downloaded.
     * 
     * @return the file container
     */
    public JNfxFileContainer getFileContainer() {
        return _fc;
    }

    /**
     * Set the byte range for download.
     * 
     * @param byteRange
     *            request content range a-b or open ended range a-
     */
    public void setByteRange(String byteRange) {
        _byteRange = byteRange;
    }

    /**
     * Get the byte range
     * 
     * @return byte range
     */
    public String getByteRange() {
        return _byteRange;
    }

    /**
     * @return HTTP request METHOD
     */
    public String getMethod() {
        return _method;
    }

    /**
     * @return the POST content
     */
    public String getPostContent() {
        return _postContent;
    }

    /**
     * protocol associated with this object
     * 
     * @return http or https
     */
    public String getProtocol() {
        return _url.getProtocol();
    }

    /**
     * Application decides on the redirection based on this list.
     * 
     * @return the redirection list
     */
    public ArrayList getRedirectedToList() {
        return _reDirectedTo;
    }

    public String toString() {
        return _url.toString();
    }

    /**
     * Set the Authorization credential in "user:password" format
     * 
     * @param toBeEncoded
     *            the user:password string that will be base64 encoded
     */
    public void setBasicAuthorization(String toBeEncoded) {
        // Passing null clears any previously set authorization.
        if (toBeEncoded == null) {
            JNfxLog.ERROR("toBeEncoded is null", "JNfxRequestObject.setBasicAuthorization");
            _authorizationValue = null;
        } else {
            Base64.Encoder enc = Base64.getEncoder();
            // getBytes() uses the platform default charset, so non-ASCII credentials encode
            // differently across platforms. Example: "user:pass" becomes "Basic dXNlcjpwYXNz".
            String encodedData = enc.encodeToString(toBeEncoded.getBytes());
            _authorizationValue = "Basic " + encodedData;
        }
    }

    /**
     * the MIME Authorization value. The client responsible for converting the
     * meaningful string into MIME based String.
     * 
     * @param value
     *            the authorization value as it is to be sent
     */
    public void setAuthorization(String value) {
        // The value is stored as given, replacing any Basic value set earlier.
        _authorizationValue = value;
    }

    /**
     * return the authorization string
     * 
     * @return the authorization value. If it is not yet initialized, then
     *         _authorizationValue is null.
     */
    public String getAuthorization() {
        return _authorizationValue;
    }

    public void setJNfxHTTPHeaderGroup(JNfxHTTPHeaderGroup headers) {
        _headers = headers;
    }

    public JNfxHTTPHeaderGroup getJNfxHTTPHeaderGroup() {
        return _headers;
    }
}
