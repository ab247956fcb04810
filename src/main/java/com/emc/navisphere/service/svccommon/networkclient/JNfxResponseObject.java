package com.emc.navisphere.service.svccommon.networkclient;

import com.emc.navisphere.logging.JNfxLog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;

/**
 * Response object for the client - this is meaningful to the client not to the
 * server. The client use the method getRespCode() to parse the server
 * response and act accordingly.
 */
public class JNfxResponseObject {
    public static final String ContentLength = "Content-Length";

    public static final String ContentType = "Content-Type";

    public static final String Location = "Location";

    public static final String SetCookie = "Set-Cookie";

    public static final String ProxyAuthenticate = "Proxy-Authenticate";

    private HttpURLConnection _httpCon;

    /**
     * This stays -1 when the response has no Content-Length header.
     */
    private int _contentLength = -1;

    private String _contentType;

    private String _location;

    /**
     * The constructor writes cookies into its argument, not this field, so this stays null until
     * setCookie is called.
     */
    private JNfxWebCookie _cookie = null;

    private int _respCode = -1;

    private String _respMessage = null;

    private InputStream _is;

    private ArrayList _reDirectedTo = null;

    /**
     * Constructor
     * 
     * @param httpCon
     *            the HTTP connection
     * @param cookie
     *            JNfxWebCookie
     * @param is
     *            the inputStream from the connection
     * @throws Exception
     *             exception
     */
    public JNfxResponseObject(HttpURLConnection httpCon, JNfxWebCookie cookie, InputStream is) throws Exception {
        // Reading the response code and message here makes HttpURLConnection complete the request.
        _httpCon = httpCon;
        _respCode = httpCon.getResponseCode();
        _respMessage = httpCon.getResponseMessage();
        JNfxLog.DEBUG("Rsponse code: " + _respCode, "JNfxResponseObject.JNfxResponseObject()");
        JNfxLog.DEBUG("Rsponse Message: " + _respMessage, "JNfxResponseObject.JNfxResponseObject()");
        _is = is;

        String fieldKey;
        String fieldValue = null;

        // Index 0 is skipped because HttpURLConnection reports the status line there with a null
        // key. The loop ends at the first null key after that.
        for (int i = 1;; i++) {
            fieldKey = httpCon.getHeaderFieldKey(i);
            fieldValue = httpCon.getHeaderField(i);
            JNfxLog.DEBUG(fieldKey + ":" + fieldValue, "JNfxResponseObject.JNfxResponseObject()");
            if (fieldKey == null) {
                return;
            }

            if (fieldKey.equalsIgnoreCase(SetCookie)) {
                if (null != fieldValue && !fieldValue.isEmpty()) {
                    int indx = fieldValue.indexOf(";");
                    // Only "name=value" is kept; attributes after the first ';', such as Path or
                    // Expires, are dropped.
                    cookie.setCookie(indx != -1 ? fieldValue.substring(0, indx) : fieldValue);
                }
                continue;
            }
            if (fieldKey.equalsIgnoreCase(Location)) {
                _location = fieldValue;
            } else if (fieldKey.equalsIgnoreCase(ContentLength)) {
                // A value that is not an integer throws NumberFormatException out of the
                // constructor.
                _contentLength = Integer.parseInt(fieldValue);
            } else if (fieldKey.equalsIgnoreCase(ContentType)) {
                _contentType = fieldValue;
            } else if (fieldKey.equalsIgnoreCase(ProxyAuthenticate)) {
                JNfxLog.DEBUG("authentication scheme is: " + fieldValue, "JNfxResponseObject.JNfxResponseObject()");
            }
        }
    }

    /**
     * @return httpUrlConnection of this object
     */
    public HttpURLConnection getHttpUrlConnection() {
        return _httpCon;
    }

    /**
     * @return the errorStream from the http connection
     */
    public InputStream getErrorStream() {
        return _httpCon.getErrorStream();
    }

    /**
     * @return the inputStream from the connection (page)
     */
    public InputStream getInputStream() {
        return _is;
    }

    /**
     * Get the Location response header if any
     * 
     * @return Location response header
     */
    public String getLocation() {
        return _location;
    }

    /**
     * @return The response code
     */
    public int getRespCode() {
        return _respCode;
    }

    /**
     * Return the response message
     */
    public String getResponseMessage() {
        return _respMessage;
    }

    /**
     * @return int
     */
    public int getContentLength() {
        return _contentLength;
    }

    /**
     * @return String
     */
    public String getContentType() {
        return _contentType;
    }

    /**
     * Lets the application gets the cookie from this object
     * 
     * @return JNfxWebCookie
     */
    public JNfxWebCookie getCookie() {
        return _cookie;
    }

    /**
     * Set the cookie again to the application
     * 
     * @param cookie
     *            JNfxWebCookie
     */
    public void setCookie(JNfxWebCookie cookie) {
        if (cookie == null) {
            JNfxLog.ERROR("Setting cookie to null", "JNfxResponseObject.setCookie()");
        }
        _cookie = cookie;
    }

    /**
     * @param list
     *            the latest redirected to list
     */
    public void setRedirectedToList(ArrayList list) {
        if (list == null) {
            JNfxLog.ERROR("Setting reDirectedTo list to null", "JNfxResponseObject.setRedirectedToList()");
        }
        _reDirectedTo = list;
    }

    /**
     * @param is
     *            the inputStream
     */
    public void setInputStream(InputStream is) {
        if (is == null) {
            JNfxLog.ERROR("Setting input stream to null", "JNfxResponseObject.setInputStream()");
        }
        _is = is;
    }

    /**
     * @return ArrayList
     */
    public ArrayList getRedirectedToList() {
        return _reDirectedTo;
    }

    public String getRedirectedURL() {
        String URL = null;
        if (_reDirectedTo != null && _reDirectedTo.size() != 0) {
            // This returns the most recent entry, or null when the list is null or empty.
            URL = _reDirectedTo.get(_reDirectedTo.size() - 1).toString();
        }
        return URL;
    }

    public void setRedirectedURL(String URL) {
        if (_reDirectedTo != null) {
            // Entries are appended, so getRedirectedURL returns the URL added last.
            _reDirectedTo.add(URL);
        } else {
            _reDirectedTo = new ArrayList();
            _reDirectedTo.add(URL);
        }
    }

}
