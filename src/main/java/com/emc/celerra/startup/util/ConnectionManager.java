/*
 * Logs in to a control station over HTTPS and opens later connections that carry the session
 * cookie. Building the single instance through getInstance installs a JVM-wide default SSL socket
 * factory and hostname verifier built from FxX509TrustManager. authenticate posts form credentials
 * to /Login and hands the response to CookieManager to store its cookies. changePassword and
 * openConnection attach those cookies, so authenticate has to run first. Both POST methods judge
 * success by searching the response body for a fixed sentence.
 */
package com.emc.celerra.startup.util;

import com.emc.services.certificatevalidationservice.FxX509TrustManager;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.log4j.Logger;

/**
 * Manager to create connections to Control Station Servlets.
 * Methods are provided to set/reset cookies on the response/request, respectively.
 */
public class ConnectionManager {

    private static Logger s_logger = Logger.getLogger(ConnectionManager.class);

    /**
     * Lazily created on the first getInstance call.
     */
    private static ConnectionManager s_connectionManager;

    /**
     * Written by authenticate through storeCookies and read by changePassword and openConnection
     * through setCookies.
     */
    private CookieManager m_cookieManager = null;

    private ConnectionManager() {
        init();
    }

    /**
     * @return the shared ConnectionManager instance
     */
    public static ConnectionManager getInstance() {
        // The HTTPS defaults are installed when the instance is first built here.
        if (s_connectionManager == null) {
            s_connectionManager = new ConnectionManager();
        }
        return s_connectionManager;
    }

    /**
     * Exceptions are logged and not rethrown. If CookieManager.getInstance throws, m_cookieManager
     * stays null; if the SSL setup throws, the HTTPS defaults stay unchanged.
     */
    private void init() {
        SSLContext sc = null;
        try {
            m_cookieManager = CookieManager.getInstance();

            FxX509TrustManager tm = new FxX509TrustManager();
            TrustManager[] trustManagers = new TrustManager[]{tm};

            // Install the trust manager of the program's certificate validation
            sc = SSLContext.getInstance("SSL");

            sc.init(null, trustManagers, new java.security.SecureRandom());
            // These setters are static on HttpsURLConnection, so they affect every HTTPS
            // connection created afterwards in the JVM.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            // The same tm object acts as both the trust manager and the hostname verifier.
            HttpsURLConnection.setDefaultHostnameVerifier(tm);
            HttpsURLConnection.setDefaultAllowUserInteraction(false);
        } catch (Exception ex) {
            s_logger.error("Exception while setting up Connection Manager", ex);
        }
    }

    /**
     * Manual check: logs in, then fetches a mover listing from the wizards servlet with the stored
     * cookie and prints the body.
     */
    public static final void main(String[] args) {
        try {

            ConnectionManager cm = ConnectionManager.getInstance();
            HttpsURLConnection conn = null;
            boolean loginResult = cm.authenticate("controlstation.example", "nasadmin", "PASSWORD");
            System.out.println(" loginResult = " + loginResult);
            URL url = new URL("https://controlstation.example/servlets/wizards?object=mover&command=list&properties=name,role,hostMover,status");
            conn = (HttpsURLConnection) cm.openConnection(url);
            s_logger.info("Response code is " + conn.getResponseCode());
            s_logger.info("Response msg is " + conn.getResponseMessage());
            StringBuffer buffer = new StringBuffer();
            BufferedReader input = null;
            input = new BufferedReader(new java.io.InputStreamReader(conn.getInputStream()));
            String bufferTmp = input.readLine();
            while (null != bufferTmp) {
                buffer.append(bufferTmp).append("\n");
                bufferTmp = input.readLine();
            }
            System.out.println(buffer.toString());
        } catch (Exception ex) {
            s_logger.error("Test routine to list movers failed", ex);
        }


    }

    /**
     * Returns true only if the body text gathered in the finally block contains the success
     * sentence. Any exception makes it return false.
     */
    public boolean authenticate(String host, String userName, String password) {
        HttpsURLConnection conn = null;
        BufferedReader result = null;
        StringBuffer status = new StringBuffer();
        try {
            String url = "https://" + host + "/Login";
            URL requestURL = new URL(url);
            conn = (HttpsURLConnection) requestURL.openConnection();
            conn.setAllowUserInteraction(false);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            // Opening the output stream connects, and writing the form body sends the request. The
            // single-argument URLEncoder.encode uses the platform default encoding.
            DataOutputStream printout = new DataOutputStream(conn.getOutputStream());
            try {
                String content = "user=" + URLEncoder.encode(userName) + "&password=" + URLEncoder.encode(password);
                printout.writeBytes(content);
                printout.flush();
            } finally {
                printout.close();
            }

            s_logger.debug("Response code is " + conn.getResponseCode());
            s_logger.debug("Response msg is " + conn.getResponseMessage());
            // store the session cookie from the Set-Cookie header
            m_cookieManager.storeCookies(conn);
            result = new BufferedReader(new java.io.InputStreamReader(conn.getInputStream()));
            // This readLine consumes the first body line, so the finally scan starts from the
            // second line.
            if (result == null || result.readLine() == null) {
                throw new Exception("URL request did not return a result: " + url);
            }

        } catch (Exception e) {
            s_logger.error("Authentication failed for username: " + userName + " on host: " + host, e);
            return false;
        } finally {
            // Also runs after the catch's return. Lines without "Error" are concatenated into
            // status. The first line containing "Error" replaces status with its text from "Error"
            // up to the next '<' or the end of the line, and reading then stops. Example:
            // "<b>Error: bad password</b>" gives "Error: bad password".
            try {
                if (null != result) {
                    String line;
                    while ((line = result.readLine()) != null) {
                        int errorStart = line.indexOf("Error");
                        if (errorStart == -1) {
                            status.append(line);
                            continue;
                        }
                        // found the error
                        int errorEnd = line.indexOf('<', errorStart);
                        if (errorEnd == -1) {
                            errorEnd = line.length();
                        }
                        String errorStatus = line.substring(errorStart, errorEnd);
                        status.setLength(0);
                        status.append(errorStatus);
                        break;
                    }
                    result.close();
                }
            } catch (IOException ioe) {
                s_logger.error("Failed to read connection status", ioe);
            }
        }
        // A later "Error" line discards the earlier text, so it forces false even after the
        // success sentence.
        boolean authenticated = status.indexOf("You have successfully authenticated") != -1;
        if (!authenticated) {
            s_logger.error("Authentication failed for username: " + userName + " on host: " + host + "\n" + status);
        }
        return authenticated;
    }

    /**
     * Same request and scan pattern as authenticate, posted to /changePassword with the cookies
     * from an earlier login. newPwd is sent as both newpassword and confirmpassword.
     */
    public boolean changePassword(String host, String userName,
                                  String oldPwd,
                                  String newPwd) {
        HttpsURLConnection conn = null;
        BufferedReader result = null;
        StringBuffer status = new StringBuffer();

        try {
            String url = "https://" + host + "/changePassword";
            URL requestURL = new URL(url);
            conn = (HttpsURLConnection) requestURL.openConnection();
            // Sends the cookies stored by authenticate.
            m_cookieManager.setCookies(conn);
            conn.setAllowUserInteraction(false);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            DataOutputStream printout = new DataOutputStream(conn.getOutputStream());
            try {
                String content = "username=" + URLEncoder.encode(userName)
                        + "&password=" + URLEncoder.encode(oldPwd)
                        + "&newpassword=" + URLEncoder.encode(newPwd)
                        + "&confirmpassword=" + URLEncoder.encode(newPwd);
                printout.writeBytes(content);
                printout.flush();
            } finally {
                printout.close();
            }

            s_logger.debug("Response code is " + conn.getResponseCode());
            s_logger.debug("Response msg is " + conn.getResponseMessage());

            result = new BufferedReader(new java.io.InputStreamReader(conn.getInputStream()));
            if (result == null || result.readLine() == null) {
                throw new Exception("URL request did not return a result: " + url);
            }

        } catch (Exception e) {
            s_logger.error("Password change failed for username: " + userName + " on host: " + host, e);
            return false;
        } finally {
            try {
                if (null != result) {
                    String line;
                    while ((line = result.readLine()) != null) {
                        int errorStart = line.indexOf("Error");
                        if (errorStart == -1) {
                            status.append(line);
                            continue;
                        }
                        // found the error
                        int errorEnd = line.indexOf('<', errorStart);
                        if (errorEnd == -1) {
                            errorEnd = line.length();
                        }
                        String errorStatus = line.substring(errorStart, errorEnd);
                        status.setLength(0);
                        status.append(errorStatus);
                        break;
                    }
                    result.close();
                }
            } catch (IOException ioe) {
                s_logger.error("Failed to read connection status", ioe);
            }
        }
        boolean successful = status.indexOf("You have successfully changed your password") != -1;
        if (!successful) {
            s_logger.error("Password change failed for username: " + userName + " on host: " + host + "\n" + status);
        }
        return successful;
    }

    /**
     * Does not connect; the caller configures the connection and reads it. Returns null if opening
     * fails. If only setCookies throws, the connection is still returned. main casts the result to
     * HttpsURLConnection, which needs an https URL.
     */
    public URLConnection openConnection(URL url) {
        s_logger.info(" URL : " + url);
        URLConnection conn = null;
        try {
            conn = url.openConnection();
            m_cookieManager.setCookies(conn);

        } catch (Exception e) {
            s_logger.error("Failed to open connection and set cookies", e);
        }
        return conn;
    }

    /**
     * Ends with "?" so callers can append query parameters directly, for example
     * "object=mover&command=list".
     */
    public static String getWizServletURL(String host) {
        return "https://" + host + "/servlets/wizards?";
    }
}
