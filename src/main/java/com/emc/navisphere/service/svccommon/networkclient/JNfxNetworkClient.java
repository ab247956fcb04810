/*
 * Sends HTTP and HTTPS GET and POST requests through one shared client, which also sets JVM-wide
 * proxy settings and answers proxy authentication challenges. The first getInstance call builds an
 * SSL socket factory and a hostname verifier for HTTPS, installs its Authenticator as the JVM
 * default, and loads proxy settings from a config file in the user's home directory. Those
 * settings are then pushed into system properties and written back to NSTProxyConfig.
 * invokeWebRequest chooses the HTTP or HTTPS path by protocol, and both end in _invokeRequest,
 * which sends the request, handles 301/302 redirects and returns a response object. The request
 * path and the authenticator share two credential flags: they are reset before each connect and
 * set by what the user does in the dialog.
 */
package com.emc.navisphere.service.svccommon.networkclient;

import com.emc.navisphere.commapi.http.JNfxHTTPHeaderGroup;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.certificatevalidationservice.FxX509TrustManager;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.PasswordAuthentication;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;
import javax.swing.SwingUtilities;

/**
 * This class provides service for HTTP GET and POST requests. It deals with
 * redirects and proxy settings
 */
public final class JNfxNetworkClient {

    /**
     * Used by _setProxyProperties when the configured port is empty; the ports are strings because
     * they go straight into system properties.
     */
    public static final String DEFAULT_HTTP_PROXY_PORT = "80";
    public static final String DEFAULT_SSL_PROXY_PORT = "443";
    public static final String DEFAULT_SOCKS_PROXY_PORT = "1080";
    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";
    public static final String TLS = "TLS";
    /**
     * Fallback proxy config in the user's home directory; it is read only when NSTProxyConfig is
     * absent and is never written.
     */
    private static final String EMC_COLU_E2E_LOCATION = System.getProperty("user.home") + File.separator + "EMCCOLUe2e";
    /**
     * Primary proxy config; it is read at startup and overwritten from _proxyInfo by every
     * _setProxyProperties call.
     */
    private static final String NST_PROXY_CONFIG_LOCATION = System.getProperty("user.home") +
        File.separator + "NSTProxyConfig";
    /**
     * Created lazily by the synchronized getInstance, so only one instance ever sets the global
     * Authenticator and proxy properties.
     */
    private static JNfxNetworkClient _instance = null;
    /**
     * Current proxy settings; setProxyProperties replaces it with a new object built from the
     * caller's settings.
     */
    private JNfxProxyProperties _proxyProp = new JNfxProxyProperties();
    // HashMap stores all of the line items in NSTProxyConfig
    private HashMap _proxyInfo = new HashMap();
    /**
     * Starts true and is set false just before a credentials dialog is shown. It becomes true
     * again when a response other than 407 arrives or the user cancels. If it is still false at
     * the next challenge, the last credentials were refused, so an error message is shown first.
     */
    private boolean _bProxyCredentialsValid = true;
    /**
     * Applied to every HTTPS connection in _invokeHttpsRequest.
     */
    private JNfxEMCHostnameVerifier _hostnameVerifier;
    private JNfxAuthenticator _jnfxAuthenticator = null;
    /**
     * Built once by _setTrustManager; while it is null, HTTPS connections keep the platform's
     * default socket factory.
     */
    private SSLSocketFactory _sslSocketFactory = null;
    /**
     * Set when the user cancels the credentials dialog, and reset to false before each GET connect
     * and each POST write. While it is true, NTLM challenges are answered with null and no dialog
     * is shown.
     */
    private boolean _proxyAuthDialogCancelled = false;
    /**
     * When true, _invokeRequest adds no Content-Type to POST requests, so only what the caller's
     * headers supply is sent.
     */
    private boolean _bOverridePostContentType = false;

    // Asks the user for proxy credentials when a proxy requests authentication.
    class JNfxAuthenticator extends Authenticator {
        /**
         * The JVM calls this for any authentication challenge, because _init installs this object
         * as the default Authenticator. Returning null supplies no credentials for that challenge.
         */
        public PasswordAuthentication getPasswordAuthentication() {
            String scheme = getRequestingScheme();

            // If the authentication scheme is other than Basic, Digest or NTLM then don't handle it and return null.
            if (!(scheme.equalsIgnoreCase("basic") ||
                  scheme.equalsIgnoreCase("digest") ||
                  scheme.equalsIgnoreCase("ntlm"))) {
                // Only Basic, Digest and NTLM, matched without case, get a dialog; other schemes
                // show a notice and get no credentials.
                JNfxProxyAuthDialog.showProxyAuthSchemeNotSupported(scheme);
                return null;
            } else {
                try {
                    String host   =  getRequestingHost();
                    String port   = "" + getRequestingPort();
                    String prompt =  getRequestingPrompt();
                    if (scheme.equalsIgnoreCase("ntlm") &&
                        _proxyAuthDialogCancelled) {
                        return null;
                    }
                    // Blocks until the user answers the dialog. A cancel makes _proxyAuthorization
                    // throw, and the catch below turns that into null.
                    return _proxyAuthorization(scheme, host, port, prompt);
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception: " + e, "JNfxNetworkClient.getPasswordAuthentication");
                    return null;
                }
            }

        }
    }
    /**
     * Private, so getInstance is the only way to create the client and run _init.
     */
    private JNfxNetworkClient() throws Exception {
        _init();
    }

    // static synchronized method
    public static synchronized JNfxNetworkClient getInstance() throws Exception {
        // The first call pays for the whole setup in _init; later calls return the same object.
        if (_instance == null) {
            _instance = new JNfxNetworkClient();
        }
        return _instance;
    }

    /**
     * Method to Disable Proxy - We are doing this only when the proxy
     * authorization is cancelled.
     */
    public void disableProxy() {
        // Clearing useProxy makes _setProxyProperties put empty hosts and default ports into the
        // system properties, while the stored hosts and ports are still written to NSTProxyConfig
        // with UseProxyServer false.
        _proxyProp.useProxy = false;
        setProxyProperties(_proxyProp);
    }

    public void setOverridePostContentType(boolean bOverridePostContentType) {
        _bOverridePostContentType = bOverridePostContentType;
    }

    // initialization function
    private void _init() throws Exception {

        // The SSL and authentication pieces are set up before the proxy values are read, so the
        // Authenticator is already in place when the proxy properties take effect.
        _hostnameVerifier = new JNfxEMCHostnameVerifier();
        _setTrustManager();
        _jnfxAuthenticator = new JNfxAuthenticator();

        // Replaces the JVM-wide default, so every URL connection in the process, not only those
        // made here, asks this class for credentials.
        java.net.Authenticator.setDefault(_jnfxAuthenticator);
        // If neither config file exists, no proxy system properties are set and no file is
        // written.
        _readAndSetProxyValues();


      }

    /**
     * Builds the SSLSocketFactory used for HTTPS from a TLS context whose only trust manager is an
     * FxX509TrustManager.
     */
    private void _setTrustManager( ) throws Exception {
        // Create the trust manager used for HTTPS connections
        X509TrustManager[] trustAllCerts =
            new X509TrustManager[]{new FxX509TrustManager(true)};

        // Install the trust manager
        SSLContext sc = SSLContext.getInstance(TLS);
        // Null key managers mean no client certificate is offered; a null random source means the
        // platform default is used.
        sc.init(null, trustAllCerts, null);
        _sslSocketFactory = sc.getSocketFactory();

    }

    // figure out the location of proxy configuration file and call _readFromFile to read those values
    private void _readAndSetProxyValues() {
        File f                = new File(EMC_COLU_E2E_LOCATION);
        File nstProxyFile = new File(NST_PROXY_CONFIG_LOCATION);

        // If NSTProxyConfig file exists read from that, otherwise fall back to EMCCOLUe2e.
        if (nstProxyFile.exists()) {
            // NSTProxyConfig takes priority. Because _setProxyProperties then writes that file,
            // the fallback file is only used on a run where NSTProxyConfig does not yet exist.
            _readFromFile(nstProxyFile);
            _setProxyProperties();

        } else if (f.exists()) {
            _readFromFile(f);
            _setProxyProperties();
        }

    }

    // reading from either of the two files
    private void _readFromFile(File fileName) {
        BufferedReader  br = null;
        try {

            br = new BufferedReader( new InputStreamReader( new FileInputStream(fileName) ) );
            String str = null;
            while ((str = br.readLine()) != null) {
                // Each line is parsed on its own. A read error is logged and stops reading, but
                // the lines already parsed stay in effect.
                _extractProperties(str);

            }
        } catch (Exception e) {
            JNfxLog.ERROR("Exception: " + e, "JNfxNetworkClient._readFromFile()");
        } finally {
            try {
                br.close();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception: " + e, "JNfxNetworkClient._readFromFile()");
            }
        }
    }

    /**
     * Splits one line into key and value at the first space and trims both, so "HTTPProxyPort
     * 8080" gives key "HTTPProxyPort" and value "8080". Every non-blank line is kept in _proxyInfo
     * so unknown keys and comments survive the rewrite; known keys, matched without case, also
     * update _proxyProp.
     */
    private void _extractProperties(String str) {

        str = str.trim();
        if (str.length() == 0) {
            return;
        }

        int index = str.indexOf(" ");
        // A line with no space, or one starting with #, is stored whole as a key with an empty
        // value. On rewrite it comes back with a trailing space, and identical lines collapse into
        // one.
        if (index == -1 || str.startsWith("#")) {
            // either the line is not a valid line or a comment line
            _proxyInfo.put(str, "");
            return;
        }

        String key   = str.substring(0, index).trim();
        String value = str.substring(index+1).trim();
        // The raw value is kept even if it is rejected below. _setProxyProperties later overwrites
        // the canonical keys, but a key written in different letter case stays as its own entry.
        _proxyInfo.put(key, value);

        if (key.equalsIgnoreCase("UseProxyServer")) {
            // Any value other than "true", in any case, turns the proxy off.
            _proxyProp.useProxy = value.equalsIgnoreCase("true");
        } else if (key.equalsIgnoreCase("HTTPProxyHost")) {
            _proxyProp.httpProxyHost = value;
        } else if (key.equalsIgnoreCase("HTTPProxyPort")) {
            try {
                // The port must parse as a positive int. "0", "-1" and "80a" are each logged and
                // leave the earlier port in place.
                int intValPort = Integer.parseInt(value);
                if (intValPort <= 0) {
                    throw new NumberFormatException();
                }
                _proxyProp.httpProxyPort = value;
            } catch(NumberFormatException e) {
                JNfxLog.ERROR("HTTP Proxy Port value " + value + "is invalid" +
                                ". Exception: " + e,
                                "JNfxNetworkClient._extractProperties()");
            }
        } else if (key.equalsIgnoreCase("SSLProxyHost")) {
            _proxyProp.sslProxyHost = value;
        } else if (key.equalsIgnoreCase("SSLProxyPort")) {
            try {
                // Same positive-integer rule as the HTTP port.
                int intValPort = Integer.parseInt(value);
                if (intValPort <= 0) {
                    throw new NumberFormatException();
                }
                _proxyProp.sslProxyPort = value;
            } catch(NumberFormatException e) {
                JNfxLog.ERROR("SSL Proxy Port value " + value + "is invalid" +
                                ". Exception: " + e,
                                "JNfxNetworkClient._extractProperties()");
            }
        } else if (key.equalsIgnoreCase("SocksProxyHost")) {
            _proxyProp.socksProxyHost = value;
        } else if (key.equalsIgnoreCase("SocksProxyPort")) {
            try {
                // Same positive-integer rule as the HTTP port.
                int intValPort = Integer.parseInt(value);
                if (intValPort <= 0) {
                    throw new NumberFormatException();
                }
                _proxyProp.socksProxyPort = value;
            } catch(NumberFormatException e) {
                JNfxLog.ERROR("SOCKS Proxy Port value " + value + "is invalid" +
                                ". Exception: " + e,
                                "JNfxNetworkClient._extractProperties()");
            }
        } else if (key.equalsIgnoreCase("NoProxyForList")) {
            // Stored as raw text; _setProxyProperties splits it into hosts.
            _proxyProp.noProxyForList = value;
        } else if (key.equalsIgnoreCase("ProxyUserName")) {
            _proxyProp.proxyUserName = value;
        }
        return;
    }

    public JNfxProxyProperties getProxyProperties() {
        // Returns a separate object built from _proxyProp rather than the field itself; the stored
        // settings change only through setProxyProperties.
        return new JNfxProxyProperties(_proxyProp);
    }

    public void setProxyProperties(JNfxProxyProperties prop) {
        // Takes effect at once, in the system properties and in NSTProxyConfig.
        _proxyProp = new JNfxProxyProperties(prop);
        _setProxyProperties();
    }

    // set the proxy values into System Properties and store them in NSTProxyConfig
    private void _setProxyProperties() {

        StringTokenizer st = new StringTokenizer(_proxyProp.noProxyForList,"\t ,;");
        String nonProxyList = "";
        while (st.hasMoreTokens()) {
            nonProxyList = nonProxyList +  st.nextToken().trim() + " ";
        }

        // When the proxy is off, a fresh default JNfxProxyProperties supplies the system property
        // values instead. _proxyProp itself is left as it is and is still saved to the file.
        JNfxProxyProperties proxyProp = _proxyProp;
        if (!_proxyProp.useProxy) {
            // whenever useProxy is false, we are getting
            // clean set of values to be set.
            proxyProp = new JNfxProxyProperties();
        }
        // These are JVM-wide properties read by java.net proxy selection, so they affect every
        // later connection in the process.
        System.setProperty("http.proxyHost", proxyProp.httpProxyHost );
        // An empty port falls back to the default; an empty HTTP port, for example, becomes "80".
        if (proxyProp.httpProxyPort.length() != 0) {
            System.setProperty("http.proxyPort", proxyProp.httpProxyPort );
        } else {
            System.setProperty("http.proxyPort", DEFAULT_HTTP_PROXY_PORT );
        }
        System.setProperty("https.proxyHost", proxyProp.sslProxyHost );
        if (proxyProp.sslProxyPort.length() != 0) {
            System.setProperty("https.proxyPort", proxyProp.sslProxyPort );
        } else {
            System.setProperty("https.proxyPort", DEFAULT_SSL_PROXY_PORT );
        }
        System.setProperty("socksProxyHost", proxyProp.socksProxyHost );
        if (proxyProp.socksProxyPort.length() != 0) {
            System.setProperty("socksProxyPort", proxyProp.socksProxyPort );
        } else {
            System.setProperty("socksProxyPort", DEFAULT_SOCKS_PROXY_PORT );
        }
        System.setProperty("http.nonProxyHosts", nonProxyList.replace(' ', '|'));


        // The known keys are overwritten with the current settings so the file matches _proxyProp;
        // other lines read earlier are kept.
        _proxyInfo.put("UseProxyServer", "" + _proxyProp.useProxy);
        _proxyInfo.put("HTTPProxyHost",  _proxyProp.httpProxyHost);
        _proxyInfo.put("HTTPProxyPort",  _proxyProp.httpProxyPort);
        _proxyInfo.put("SSLProxyHost",   _proxyProp.sslProxyHost);
        _proxyInfo.put("SSLProxyPort",   _proxyProp.sslProxyPort);
        _proxyInfo.put("SocksProxyHost", _proxyProp.socksProxyHost);
        _proxyInfo.put("SocksProxyPort", _proxyProp.socksProxyPort);
        _proxyInfo.put("NoProxyForList", _proxyProp.noProxyForList);
        _proxyInfo.put("ProxyUserName",  "" + _proxyProp.proxyUserName);

        // HashMap iteration order is not defined, so the rewritten file's line order can differ
        // from the order read.
        Set s = _proxyInfo.entrySet();
        Iterator it = s.iterator();

        PrintWriter out = null;
        try {
            // The file is opened for overwrite, not append. A write failure is only logged, so the
            // system properties set above stay in effect even when the file cannot be saved.
            out = new PrintWriter(new FileOutputStream(NST_PROXY_CONFIG_LOCATION), true);
            while( it.hasNext() )
            {
                Map.Entry entry = (Map.Entry)it.next();
                JNfxLog.DEBUG(entry.getKey() + " " + entry.getValue(), "JNfxNetworkClient._setProxyProperties");
                out.println(entry.getKey()+ " " + entry.getValue());
            }
            out.flush();
        } catch (Exception e) {
            JNfxLog.ERROR("Could not write to " + NST_PROXY_CONFIG_LOCATION +
                           ". Exception: " + e, "JNfxNetworkClient.setProxyProperties()");
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception when closing the output stream " + e,
                               "JNfxNetworkClient.setProxyProperties()");
            }
        }
    }

    /**
     * This method is invoked to set the header group of the request before a
     * web operation
     */
    public JNfxResponseObject invokeWebRequest(JNfxRequestObject req,
                                               JNfxHTTPHeaderGroup hdrGr)
                            throws Exception {

        // Replaces any header group already on the request, then dispatches as usual.
        req.setJNfxHTTPHeaderGroup(hdrGr);
        return invokeWebRequest(req);
    }

    /**
     * This method is invoked from the service classes to perform an HTTP
     * GET, POST etc.
     */
    public JNfxResponseObject invokeWebRequest(JNfxRequestObject req)
                            throws Exception {

        // The protocol is compared without case. Anything other than http or https is logged and
        // rejected with code 4.
        String protocol = req.getProtocol();
        if (protocol.equalsIgnoreCase("http")) {
            return _invokeHttpRequest(req);
        } else if (protocol.equalsIgnoreCase("https")) {
            return _invokeHttpsRequest(req);
        } else {
            JNfxLog.ERROR("Unsupported protocol: "+ protocol, "JNfxNetworkClient._invokeWebRequest()");
            throw new JNfxNetworkClientException("Unsupported protocol " + protocol,
                                                4);
        }
    }

    /**
     * Opens the connection without connecting; errors are logged and rethrown unchanged.
     */
    public JNfxResponseObject _invokeHttpRequest(JNfxRequestObject req)
                                                 throws Exception {
        HttpURLConnection hUrlConn = null;
        try {
            hUrlConn = (HttpURLConnection) req.getURL().openConnection();
            return _invokeRequest(req, hUrlConn);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception: " + e, "JNfxNetworkClient._invokeHttpRequest()");
            throw e;
        }
    }

    private JNfxResponseObject _invokeHttpsRequest(JNfxRequestObject req)
                                                   throws Exception {

        try {
            HttpsURLConnection hsUrlConn = null;

            JNfxLog.DEBUG("Connecting to: " + req.getURL(),"JNfxNetworkClient._invokeHttpsRequest");

            // The headers are only logged here; _setRequestHeaders applies them.
            JNfxHTTPHeaderGroup headers = req.getJNfxHTTPHeaderGroup();
            if (null != headers) {
                String[] hdrNames = headers.getHeaderNames();
                for (int i=0; i< hdrNames.length; i++) {
                    JNfxLog.DEBUG("Header is: " + hdrNames[i].toString(),"JNfxNetworkClient._invokeHttpsRequest");
                    JNfxLog.DEBUG("Header content is: " + headers.getHeaderField(hdrNames[i]),"JNfxNetworkClient._invokeHttpsRequest");
                }
            }

            // The socket factory and verifier must be set before _invokeRequest connects, because
            // they only affect a connection that is not yet open.
            hsUrlConn = (HttpsURLConnection) req.getURL().openConnection();
            if (null != _sslSocketFactory) {
                hsUrlConn.setSSLSocketFactory(_sslSocketFactory);
            }
            hsUrlConn.setHostnameVerifier(_hostnameVerifier);
            return _invokeRequest(req, hsUrlConn);



        } catch (Exception e) {
            JNfxLog.ERROR("Exception: " + e, "JNfxNetworkClient._invokeHttpsRequest()");
            throw e;
        }
    }


    /**
     * Order matters here. Headers, method and cookies must be set before connect; a POST connects
     * inside _writePostContent, and a GET connects below. The response code is then read, 301/302
     * are handled, any other non-200 throws, and only a 200 gets the body stream.
     */
    private JNfxResponseObject _invokeRequest(JNfxRequestObject req, HttpURLConnection htpConn)
                                              throws Exception {

        try {
            _setRequestHeaders(req, htpConn);

            htpConn.setRequestMethod(req.getMethod());
            // Redirects are handled below rather than by HttpURLConnection, so the cookie and the
            // redirect list carry into the next request and callers can opt out through
            // getAutoRedirect.
            htpConn.setInstanceFollowRedirects(false);
            _addCookiesToRequest(htpConn, req.getCookie());

            // Content-Type is added before _writePostContent because request properties cannot be
            // changed once that method connects.
            if (req.getMethod().equals("POST")) {

                if (!_bOverridePostContentType) {
                    //Making Post type content as last to {@path _writePostContent}
                    if ("application/xml".equalsIgnoreCase(htpConn.getRequestProperty("Content-Type"))){
                        JNfxLog.DEBUG("NOT adding 2nd Content-Type field because 1st Content-Type is just application/xml, for authRest V2.", "JNfxNetworkClient._invokeRequest");
                    } else {
                        htpConn.addRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                    }
                }
                _writePostContent(htpConn, req.getPostContent());
            }

            // Sent only when the request has a range; the string is passed as given, for example
            // "bytes=0-1023".
            String range = req.getByteRange();
            if (null != range) {
                htpConn.addRequestProperty("Range", range);
            }


            //Note: For sending cookies to the client in get request the
            //connection.connect() method should be called after adding the cookies
            //in the http header
            try {
                // A GET connects here, after cookies and headers are in place. The cancel flag is
                // reset first so that a cancel during an earlier request does not stop NTLM
                // prompts for this one.
                if (req.getMethod() == JNfxNetworkClient.METHOD_GET) {
                    // By default the value is false. But when CANCEL button
                    // is pressed the value will be set to true.
                    _proxyAuthDialogCancelled = false;
                    htpConn.connect();
                }
            } catch (IOException e) {
                // A tunnel failure without 407 is swallowed, and the code goes on to
                // getResponseCode, which reports the actual status.
                _ignoreTunnelException(e, "JNfxNetworkClient._invokeRequest");
            }

            // Stays null when the response object is built; a stream is attached only after a 200
            // below.
            InputStream connStream = null;

            try {
                // Any status other than 407 marks the credentials as good, so the next challenge
                // shows no error message. getResponseCode also sends the request if it has not
                // been sent yet.
                if (htpConn.getResponseCode() != 407) {
                    _bProxyCredentialsValid = true;
                }
            } catch (IOException e) {
                _ignoreTunnelException(e, "JNfxNetworkClient._invokeRequest");
            }

            JNfxResponseObject respObj = new JNfxResponseObject(htpConn, req.getCookie(), connStream);
            // Only 301 and 302 are treated as redirects; other 3xx codes reach the non-200 branch
            // and throw.
            if( (respObj.getRespCode() == 301) ||
                (respObj.getRespCode() == 302) ) {

                String redirectTo = respObj.getLocation();
                // Without auto-redirect the caller gets the target URL and the redirect list, but
                // no body stream.
                if (!req.getAutoRedirect()) {
                    respObj.setRedirectedToList(req.getRedirectedToList());
                    respObj.setRedirectedURL(redirectTo);
                    return respObj;
                }
                JNfxLog.DEBUG("Redirecting to: " + respObj.getLocation(),"JNfxNetworkClient._invokeRequest");
                // The follow-up is always a GET, even after a POST, and it reuses the cookie and
                // the redirect list. Because it goes back through invokeWebRequest, a redirect may
                // switch between http and https.
                JNfxRequestObject modReq = new JNfxRequestObject(redirectTo, METHOD_GET, req.getRedirectedToList());
                modReq.setCookie(req.getCookie());
                return this.invokeWebRequest(modReq);
            }

            else if(
                     (htpConn.getResponseCode() != 200)
                   ) {

                throw new JNfxNetworkClientException(respObj.getResponseMessage(),
                                                     respObj.getRespCode());
            }

            // Reached only for a 200, so the returned object has a readable body.
            connStream = htpConn.getInputStream( );
            respObj.setInputStream(connStream);

            respObj.setRedirectedToList(req.getRedirectedToList());
            return respObj;
        } catch (Exception e) {
            JNfxLog.ERROR("Exception: " + e, "JNfxNetworkClient._invokeRequest()");
            throw e;
        }
    }

    /**
     * Shows a modal credentials dialog and blocks the network thread until the user answers. A
     * cancel becomes an exception with code 407, which getPasswordAuthentication catches and turns
     * into null.
     */
    private PasswordAuthentication _proxyAuthorization(String scheme,
                                                       String host,
                                                       String port,
                                                       String prompt) throws Exception
    {
        // Check if the previous method is called due to wrong credentials

        if (!_bProxyCredentialsValid) {
          // Reached when the previous dialog's credentials produced no response other than 407
          // before this new challenge.
          JNfxProxyAuthDialog.showProxyAuthErrorMessage();
        }

        // For next time - if not successful we'll come again.
        _bProxyCredentialsValid = false;

        // If not processing event dispatch thread then do it in swing thread.
        final JNfxProxyAuthDialog pAD =
                 new JNfxProxyAuthDialog(scheme, host, port, prompt);


        // Swing components must be used on the event dispatch thread, and invokeAndWait cannot be
        // called from that thread, so the dialog is shown directly there and handed over with
        // invokeAndWait elsewhere.
        if ( javax.swing.SwingUtilities.isEventDispatchThread() ) {
            pAD.showModalWindow(null);
        } else {
            SwingUtilities.invokeAndWait(new Runnable() {
                  public void run() {
                      try {
                          pAD.showModalWindow(null);
                      } catch (Exception e) {
                          JNfxLog.ERROR("Exception: " + e, "JNfxNetworkClient._proxyAuthorization");
                      }
                  }
            });
        }

        // Null here means the user cancelled the dialog.
        PasswordAuthentication pa = pAD.getPasswordAuthentication();

        if (pa == null) {
            // This is the case when user cancels out of credential dialog
            _bProxyCredentialsValid = true;
            _proxyAuthDialogCancelled = true;
            JNfxLog.ERROR("You must be authenticated with the proxy to complete this operation.",
                           "JNfxNetworkClient._proxyAuthorization");
            throw new JNfxNetworkClientException("You must be authenticated with the proxy to complete this operation.",
                           407);
        }

        return pa;
    }

    /**
     * Decides from the exception text. A message containing "tunnel" but not "407" is logged at
     * debug level and ignored; every other IOException, including tunnel failures that mention
     * 407, is rethrown.
     */
    private void _ignoreTunnelException(Exception e, String msgId) throws Exception {

        String strE = e.toString().toLowerCase();
        int tunnelIndex = strE.indexOf("tunnel");
        int authenIndex  = strE.indexOf("407");

        if (tunnelIndex != -1 && authenIndex == -1) {
            JNfxLog.DEBUG("Ignored Tunnel Exception: " + e, msgId);
        } else {
            JNfxLog.ERROR("Exception: " + e, msgId);
            throw e;
        }

        return;
    }


    /**
     * A null cookie, or one whose combined string is null or empty, adds no Cookie header.
     */
    private void _addCookiesToRequest(URLConnection urlConn, JNfxWebCookie cookie) {
       if (cookie == null) {
          return;
       }
       String cookies = cookie.getAllCookies();
       if ((cookies != null) && (cookies.length() != 0)) {
           urlConn.addRequestProperty("Cookie", cookies);
       }
       JNfxLog.DEBUG("Cookies being sent " + cookies, "JNfxNetworkClient._addCookiesToRequest");
    }

    /**
     * The fixed headers are added first and the caller's header group last. Because
     * addRequestProperty appends, a name the caller also sets ends up with several values.
     */
    private void _setRequestHeaders(JNfxRequestObject req, URLConnection urlConn)
    {
       String authorization = req.getAuthorization();
       if (authorization != null) {
          urlConn.addRequestProperty("Authorization", authorization);
       }
       JNfxHTTPHeaderGroup headers = req.getJNfxHTTPHeaderGroup();
       urlConn.addRequestProperty("Accept-Charset",
                                  "ISO-8859-1,utf-8;q=0.7,*;q=0.7");
       // The host is taken from the connection's URL, so it follows the current target, including
       // a redirect target.
       urlConn.addRequestProperty("Host", urlConn.getURL().getHost());
       urlConn.addRequestProperty("Proxy-Connection", "Keep-Alive");
       urlConn.addRequestProperty("User-Agent", "sun.net.www.protocol.http.HttpURLConnection.userAgent");
       if (headers != null) {  //addHeader
          String[] hdrNames = headers.getHeaderNames();
          for (int i=0; i<hdrNames.length; i++) {
             urlConn.addRequestProperty(hdrNames[i],
                                        headers.getHeaderField(hdrNames[i]));
          }
       }
    }

    /**
     * Connects and writes the body. setDoOutput must come before connect, or getOutputStream would
     * fail.
     */
    private void _writePostContent(URLConnection urlConn, String postData)
            throws Exception
    {
      urlConn.setDoOutput(true);
      urlConn.setDoInput(true);
      urlConn.setAllowUserInteraction(false);
      DataOutputStream printout = null;

      try {
          // By default the value is false. But when CANCEL button
          // is pressed the value will be set to true.
          _proxyAuthDialogCancelled = false;
          // The cancel flag is reset before connecting, for the same reason as the GET path in
          // _invokeRequest.
          urlConn.connect();
          printout = new DataOutputStream(urlConn.getOutputStream());
          // The body is encoded as UTF-8 to match the charset in the default form Content-Type.
          printout.write(postData.getBytes("UTF-8"));
          printout.flush();


      } catch (java.io.IOException e) {
            // A tunnel failure without 407 is swallowed, as in _invokeRequest. The stream is
            // closed in finally in every case, and a close error is only logged.
            _ignoreTunnelException(e, "JNfxNetworkClient._writePostContent");
      } finally {
            try {
                if (printout != null) {
                    printout.close();
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exceptioni while closing the stream. Exception: " + e,
                               "JNfxNetworkClient._writePostContent()");
            }

      }

    }

}
