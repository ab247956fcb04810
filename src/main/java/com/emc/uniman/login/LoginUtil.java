/*
 * Logs a management client into a remote control station over HTTPS or SSH, and turns the
 * station's plain-text replies into host records, system info and merged-scope connection objects.
 * The login methods post a form to the Login servlet. On success they store session cookies in the
 * shared CookieManager, which get_domain_ip requests later send and getUserNameFromCookie later
 * reads. System details come from CGI pages (get_cmu, get_domainlist, get_domain_ip) parsed token
 * by token, and level-2 get_cmu results are cached per host. CutHost records live in a concurrent
 * map keyed by host, so SSH login, scope setup and role lookup share one record per host, and the
 * role helpers filter, rank and translate role names fetched through the wizards servlet.
 */
package com.emc.uniman.login;

import com.emc.celerra.commapi.sshapi.SSHConnection;
import com.emc.celerra.commapi.sshapi.SSHManager;
import com.emc.celerra.startup.util.CookieManager;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CelerraLogin;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.CutLogger;
import com.emc.celerra.util.WizClientRequest;
import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.mergedScope.login.FileLoginActionHandler;
import com.emc.mergedScope.scope.FileMergedChildScope;
import com.emc.navisphere.clariionservices.domainMgmt.IConstellationDomainMember;
import com.emc.navisphere.clariionservices.domainMgmt.INaviDomainService;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.connection.IMergedScopeSystemConnection;
import com.emc.navisphere.mergedScope.connection.MergedScopeConnection;
import com.emc.navisphere.mergedScope.connection.MergedScopeSystemConnection;
import com.emc.navisphere.mergedScope.service.IMergedScopeService;
import com.emc.services.certificatevalidationservice.FxX509TrustManager;
import com.emc.services.domainservice.IFxSystemConnection;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.loginservice.IFxPasswordCredential;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.uniman.util.CelerraConstants;
import com.emc.uniman.util.DirectoryDataProvider;
import com.emc.uniman.util.IConstellationDomainMemberImpl;
import com.emc.utilities.FxTreeNode;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.log4j.Logger;

/**
 * This is the Util class pertaining to login.
 */
public class LoginUtil
{
    /**
     * Role names are compared with exact, case-sensitive equals in buildRolesString and
     * getCelerraMaxRole, but with equalsIgnoreCase in convertNasRolesToNaviRoleInts. ROOTUSER and
     * ROLE_ROOT hold the same text.
     */
    public static final String ROOTUSER = "root";
    public static final String ROLE_NASADMIN = "nasadmin";
    public static final String ROLE_ROOT = "root";
    public static final String ROLE_UPGRADE = "upgrade";
    public static final String ROLE_OPERATOR = "operator";
    public static final String ROLE_ADMINISTRATOR = "administrator";
    public static final String ROLE_SECURITYADMINISTRATOR = "securityadministrator";
    public static final String ROLE_LOCALDATAPROTECTION = "localdataprotection";
    public static final String ROLE_NETWORKADMIN = "networkadmin";
    public static final String ROLE_STORAGEADMIN = "storageadmin";
    public static final String ROLE_FILEMOVER_APPLICATION = "filemover_application";
    public static final String ROLE_SANADMIN = "sanadmin";
    public static final String ROLE_DATAPROTECTION = "dataprotection";
    public static final String ROLE_DATARECOVERY = "datarecovery";
    
    public static final String GROUP_FULLNAS = "fullnas";
    public static final String GROUP_NASADMIN = "nasadmin";
    public static final String GROUP_ROOT = "root";
    public static final String GROUP_ADMINISTRATOR = "administrator";
    public static final String GROUP_STORAGEADMIN = "storage";   

    /** CutHost objects by host */
    public static ConcurrentMap <String, CutHost> cutHosts = new ConcurrentHashMap <String, CutHost>();

    /** Cached system info by host */
    private static Map <String, CelerraSystemInfo> sysInfoMap = new HashMap <String, CelerraSystemInfo>();

    /**
     * Shared cookie manager instance
     */
    static CookieManager cookieManager = CookieManager.getInstance();

    /** For retrieving text messages */
    private static JNfxResourceManager rscMgr = new JNfxResourceManager(
                "CUTMessages");

    /**
     * String data from resource
     */
    String login_success;

    /**
     * getDomainSystemConnections uses this provider for the domain member list, and
     * getSystemProperties uses it for a host's property map. Because it is public and static,
     * every caller shares this one instance.
     */
    public static DirectoryDataProvider ddProvider = new DirectoryDataProvider();

    /**
     * Bounds read by isVersionSupported: a major of 6 through 8 passes, and for major 8 the minor
     * must be at most 1, so "8.1" passes and "8.2" fails.
     */
    private static final int CURRENT_MAJOR_LOWER = 6;
    private static final int CURRENT_MAJOR_UPPER = 8;
    private static final int CURRENT_MINOR_UPPER = 1;

    /**
     * These are keys into the property map from getSystemProperties, read when
     * setFileMergedChildScopeProperties fills scope properties. When model, version or serial is
     * absent, the key text itself is stored as the value.
     */
    static final String MODEL = "model";
    static final String VERSION = "version";
    static final String NAME = "name";
    static final String SERIAL = "serial";
    static final String HWTYPE = "hwType";
    static final String SYSTEMTYPE = "systemType";
    static final String NODETYPE = "nodeType";
    
    /**
     * This suffix is appended to the host in the get_domain_ip query, and the reply is then
     * treated as the address type. getSystemProperties looks in that reply for the alias and
     * primary markers below, and a failed type lookup returns the unknown marker.
     */
    private static final String IPTYPE_IDENTIFIER = "_type";
    private static final String TYPE_ALIAS = "alias";
    private static final String TYPE_PRIMARY = "primary";
    private static final String TYPE_DOMAINIP = "domainip";
    private static final String TYPE_UNKNOWN = "unknown";
    /**
     * Port used for every get_cmu and get_domain_ip URL built here. It is also the fallback in
     * parseSecurePort when a secure port string is missing or not numeric.
     */
    private static final int DEFAULT_HTTPS_PORT = 443;
    /**
     * Position in the list from SSHManager.getCelerraInfo that setFileMergedChildScopeProperties
     * reads as the software version. The list must hold at least three entries for it to be read.
     */
    private static final int PRPOS_VERSION_INDEX = 2;
    
    /**
     * Constructor
     */
    public LoginUtil()
    {
        // The success text is loaded once per instance. Only the instance login method reads it,
        // when it checks a 5.6 response body.
        login_success = rscMgr.getString("login_success");
        // Sets process-wide HTTPS defaults. Constructing any instance therefore changes the trust
        // manager and hostname verifier for every HttpsURLConnection opened afterwards, including
        // those opened by the static methods of this class.
        initHttpsUrlConnection();
    }

    /**
     * Customized login method.
     * @param securityInfo
     * @param url
     * @return
     */
    public static boolean login(IFxPasswordCredential securityInfo, URL url)
    {
        // Null inputs return false instead of throwing, so callers see them as an ordinary failed
        // login.
        if ((securityInfo == null) || (url == null))
        {
            return false;
        }

        String passwordString;

        // The password is copied into a String for the form body, and then the array returned by
        // getPassword is zeroed. The digest step below calls getPassword again rather than using
        // this array.
        char[] passwordchars = securityInfo.getPassword();
        passwordString = new String(passwordchars);
        // clear password[]
        for (int i = 0; i < passwordchars.length; i++)
        {
            passwordchars[i] = 0;
        }

        IFxCredential.AuthenticationType authenticationType = securityInfo.getAuthenticationType();
        // In the case of ldap, the password is not hashed
        boolean ldapLogin = authenticationType.equals(IFxCredential.AuthenticationType.LDAP_AUTHENTICATION);
        IFxCredential.UserScope userScope = securityInfo.getUserScope();
        // A GLOBAL, non-LDAP login replaces the password with a digest from NaviDomainService. The
        // digest is computed from the user name cut at the first "@", so "admin@site" is hashed as
        // "admin", while the full name is still sent in the user field.
        if (userScope.equals(IFxCredential.UserScope.GLOBAL) && ! ldapLogin)
        {
            INaviDomainService naviDService = (INaviDomainService) FxServiceFactory.getService("NaviDomainService");
            String passwordUserName = securityInfo.getUserName().split("@")[0];
            passwordString = naviDService.generateDigest(passwordUserName, securityInfo.getPassword(),
                                                         securityInfo.getUserScope());
        }
        try
        {
            // The servlet path is appended to the external form of the given URL, so a base of x
            // becomes x/Login. Proxy.NO_PROXY sends the request straight to the host whatever the
            // proxy settings are.
            URL requestURL = new URL(url.toExternalForm() + "/Login");
            HttpsURLConnection conn = (HttpsURLConnection) requestURL.openConnection(Proxy.NO_PROXY);
            conn.setAllowUserInteraction(false);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            DataOutputStream printout = new DataOutputStream(conn.getOutputStream());
            // For ldap the scope is always sent as global
            String ldapString = "false";
            // An LDAP login always sends ldap=true and scope GLOBAL, whatever scope the credential
            // carried.
            if (ldapLogin)
            {
                ldapString = "true";
                userScope = IFxCredential.UserScope.GLOBAL;
            }
            // Only the user and password are URL-encoded. The scope is written with the enum's
            // toString, and remember_me, client_type and the Login button value are fixed text the
            // servlet expects.
            String content = "user=" + URLEncoder.encode(securityInfo.getUserName(), "UTF-8") + "&password="
                    + URLEncoder.encode(passwordString, "UTF-8") + "&scope="
                    + userScope + "&ldap=" + ldapString + "&remember_me=off&client_type=gui&Login=Login";
            // The local password reference is cleared once the body holds the value; nothing after
            // this line reads it.
            passwordString = null;
            printout.writeBytes(content);
            printout.flush();
            printout.close();

            // Success needs both status 200 and the exact reason phrase OK. Any other combination
            // returns false and stores no cookies.
            int responseCode = conn.getResponseCode();
            String responseMsg = conn.getResponseMessage();
            if ((responseCode == 200) && (responseMsg != null) && (responseMsg.equals("OK")))
            {
                // Store the session-id
                cookieManager.storeCookies(conn);
                return true;
            }
            return false;
        }
        catch (Exception e)
        {
            // Any failure while connecting, writing or reading is logged and reported as false.
            // This includes a plain http URL failing the HttpsURLConnection cast.
            FxCoreLogManager.getCoreLogger(LoginUtil.class).exception("LoginUtil.login", e);
            return false;
        }
    }

    /**
     * Customized login method.
     * @param securityInfo
     * @param urlBase
     * @param version
     * @param cutHost
     * @return
     */
    public boolean login(IFxPasswordCredential securityInfo, String urlBase, String version, CutHost cutHost)
    {
        // Unlike the static form, this method needs a non-null cutHost. It records the LDAP flag
        // and the login scope on cutHost before any request is made.
        if ((securityInfo == null) || (urlBase == null))
        {
            return false;
        }

        String passwordString;

        char[] passwordchars = securityInfo.getPassword();
        passwordString = new String(passwordchars);
        // clear password[]
        for (int i = 0; i < passwordchars.length; i++)
        {
            passwordchars[i] = 0;
        }

        IFxCredential.AuthenticationType authenticationType = securityInfo.getAuthenticationType();
        // In the case of ldap, the password is not hashed
        boolean ldapLogin = authenticationType.equals(IFxCredential.AuthenticationType.LDAP_AUTHENTICATION);
        cutHost.setIsLdapLogin(ldapLogin);
        IFxCredential.UserScope scope = securityInfo.getUserScope();
        /**
         * A global scope is checked against the domain list. For standalone systems the domain list is empty, so the
         * scope falls back to local.
         */
        if (scope.equals(IFxCredential.UserScope.GLOBAL))
        {
            cutHost.setLoginScope("GLOBAL");
            // getDomainMembers returns an empty list on connection errors, so an unreachable
            // domain list also drops the scope to LOCAL.
            List <String> hostlist = getDomainMembers(urlBase);
            // LDAP also drops to LOCAL here, but the LDAP branch below sends GLOBAL anyway. For
            // LDAP logins, cutHost therefore records LOCAL while the request carries scope GLOBAL.
            if (hostlist.isEmpty() || ldapLogin)
            {
                scope = IFxCredential.UserScope.LOCAL;
                cutHost.setLoginScope("LOCAL");
            }
            else
            {
                // Only a global, non-LDAP login with at least one domain member sends a digest.
                // The digest is built as in the static login, from the user name before any "@".
                INaviDomainService naviDService = (INaviDomainService) FxServiceFactory.getService("NaviDomainService");
                String passwordUserName = securityInfo.getUserName().split("@")[0];
                passwordString = naviDService.generateDigest(passwordUserName, securityInfo.getPassword(),
                                                             securityInfo.getUserScope());
            }
        }
        try
        {
            URL requestURL = new URL(urlBase + "/Login");
            HttpsURLConnection conn = (HttpsURLConnection) requestURL.openConnection(Proxy.NO_PROXY);
            conn.setAllowUserInteraction(false);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            DataOutputStream printout = new DataOutputStream(conn.getOutputStream());
            // For ldap the scope is always sent as global
            String ldapString = "false";
            if (ldapLogin)
            {
                ldapString = "true";
                scope = IFxCredential.UserScope.GLOBAL;
            }

            String content = "user=" + URLEncoder.encode(securityInfo.getUserName(), "UTF-8") + "&password="
                    + URLEncoder.encode(passwordString, "UTF-8") + "&scope=" + scope
                    + "&ldap=" + ldapString + "&remember_me=off&client_type=gui&Login=Login";
            passwordString = null;
            printout.writeBytes(content);
            printout.flush();
            printout.close();

            int responseCode = conn.getResponseCode();
            String responseMsg = conn.getResponseMessage();

            if ((responseCode == 200) && (responseMsg != null) && (responseMsg.equals("OK")))
            {
                // For 5.6 the login response page is checked for the success message

                if ((version == null) || (version.startsWith("5.6") == false))
                {
                    cookieManager.storeCookies(conn);
                    return true;
                }
                else
                {
                    // The whole body is read line by line, with newlines restored, before the
                    // search. The reader is closed in finally even if reading fails midway.
                    StringBuffer buffer = new StringBuffer();
                    BufferedReader input = new BufferedReader(
                                                              new InputStreamReader(
                                                                                    conn.getInputStream()));
                    try
                    {
                        for (String bufferTmp = input.readLine(); null != bufferTmp; bufferTmp = input.readLine())
                        {
                            buffer.append(bufferTmp).append("\n");
                        }
                    }
                    finally
                    {
                        input.close();
                    }

                    // A blank body fails even when the status was OK. contains is case-sensitive
                    // and matches anywhere in the page, so the page must include the login_success
                    // resource text exactly as loaded in the constructor.
                    if ((buffer.toString().trim().length() > 0) && (buffer.toString().contains(login_success)))
                    {
                        // Store the session-id
                        cookieManager.storeCookies(conn);
                        return true;
                    }
                    else
                    {
                        return false;
                    }
                }

            }
            return false;
        }
        catch (Exception e)
        {
            // Errors are logged against this instance and reported as a failed login, leaving any
            // cookies from earlier logins in place.
            FxCoreLogManager.getCoreLogger(this).exception("LoginUtil.login", e);
            return false;
        }
    }

    /**
     * To login to the SSH server of a control station device
     * @param securityInfo
     * @param url
     * @return
     */
    public static boolean sshLogin(IFxPasswordCredential securityInfo, URL url)
    {
        boolean loggedIn = false;
        // getCutHost reuses the registered record for this host when one exists. Credentials
        // passed here therefore take effect only the first time the host is seen.
        CutHost cutHost = getCutHost(url.getHost(), securityInfo);

        try
        {
            // The result comes from the primary login's connection state after connect returns,
            // not from connect itself. A CelerraException is logged and gives false.
            SSHConnection.connect(cutHost);
            loggedIn = cutHost.getPrimaryLogin().isConnected();
        }
        catch (CelerraException e)
        {
            FxCoreLogManager.getCoreLogger(LoginUtil.class).log(FxCoreLevel.ERROR,
                                                                "LoginUtil:sshLogin SSH connection failed");
        }

        return loggedIn;
    }

    /**
     * Get celerra system version at given format
     * @param fxConnections
     * @return
     */
    public static String getCelerraVersion(IFxConnection[] fxConnections)
    {
        // Connections are tried in order, and the first host that answers get_cmu level 1 with a
        // version of at least three characters wins. For example, version "7.1.47" with mode "m"
        // gives "7.1;m", and with a null mode gives "7.1". The method returns null if no host
        // qualifies.
        for (int i = 0; i < fxConnections.length; i++)
        {
            URL connectionURL = fxConnections[i].getConnectionURL();
            FxCoreLogManager.getCoreLogger(LoginUtil.class).info(i + "|" + connectionURL.getHost());

            CelerraSystemInfo systemInfo = getSystemPropertiesLevelOne(connectionURL.getHost());

            if (systemInfo != null)
            {
                String version = systemInfo.getVersion();

                if (version != null && version.length() >= 3)
                {
                    String mode = systemInfo.getMode();
                    return version.substring(0, 3) + (mode == null ? "" : ";" + mode);
                }
            }
        }
        return null;
    }

    /**
     * This method gets version and mode with level=1 of get_cmu
     * @param host
     * @return
     */
    public static CelerraSystemInfo getSystemPropertiesLevelOne(String host)
    {
        // A null host returns null without any network request.
        if (host == null)
        {
            return null;
        }

        HttpURLConnection conn = null;
        InputStream is = null;
        BufferedReader read = null;

        String version = null;
        String mode = null;

        FxCoreLogManager.getCoreLogger(LoginUtil.class).info("Call get_cmu level=1 on " + host);

        try
        {
            // The level 1 page is fetched over HTTPS on the default port without a proxy. Each
            // line is split into tokens on spaces, commas and semicolons.
            URL check = new URL("https", host, DEFAULT_HTTPS_PORT, "/cgi-bin/get_cmu?level=1");
            conn = (HttpURLConnection) check.openConnection(Proxy.NO_PROXY);
            conn.setDoInput(true);
            conn.connect();

            is = conn.getInputStream();
            read = new BufferedReader(new InputStreamReader(is, "UTF-8"));

            String page = read.readLine();
            while (page != null)
            {
                StringTokenizer tok = new StringTokenizer(page, " ,;\n");
                while (tok.hasMoreTokens())
                {
                    String token = tok.nextToken();
                    if (token.indexOf("version") != -1)
                    {
                        // The value starts eight characters past "version", skipping the key and
                        // one separator character, so "version=7.1.47" yields "7.1.47". Math.min
                        // turns a bare "version" token into an empty string instead of throwing.
                        version = token.substring(Math.min(token.indexOf("version") + 8, token.length()), token.length());
                    }
                    if (token.indexOf("mode") != -1)
                    {
                        // Likewise "mode=x" yields "x". Finding a mode ends the scan of this line,
                        // so a version token later on the same line is not read.
                        mode = token.substring(Math.min(token.indexOf("mode") + 5, token.length()), token.length());
                        break;
                    }
                }

                // Reading stops after the first line that produced a version. A mode that only
                // appears on a later line is never picked up.
                if (version != null)
                {
                    break;
                }
                else
                {
                    page = read.readLine();
                }
            }

            // A page that was read but held no version token is reported as "5.0". If the
            // connection failed, version stays null and the method returns null.
            if (version == null)
            {
                version = "5.0";
            }
        }
        catch (IOException ie)
        {
            // Connection failures are logged only at debug level, then fall through to the null
            // result after cleanup.
            FxCoreLogManager.getCoreLogger(LoginUtil.class).debug("Cannot connect to version check URL on " + host);
        }
        finally
        {
            if (read != null)
            {
                try
                {
                    read.close();
                }
                catch (IOException e)
                {
                    FxCoreLogManager.getCoreLogger(LoginUtil.class).exception(e);
                }
            }

            if (conn != null)
                conn.disconnect();
        }
        // Results are not cached, and only version and mode are filled; the other four fields are
        // null. A version shorter than three characters, such as the empty string from a bare
        // token, gives null.
        if (version != null && version.length() >= 3)
        {
            FxCoreLogManager.getCoreLogger(LoginUtil.class).info("version: " + version + "; mode: " + mode);

            CelerraSystemInfo systemInfo = new CelerraSystemInfo(version, null, null, null, null, mode);
            return systemInfo;
        }
        return null;
    }

    /**
     * This method gets the system properties of Celerra - version, hostname etc. with level=2 of get_cmu
     */
    public static CelerraSystemInfo getSystemPropertiesAndName6(String host)
    {
        // The cache is checked first. On a miss, a fresh unregistered CutHost without credentials
        // is built and get_cmu level 2 is queried, which stores its result under the same host
        // string.
        if (sysInfoMap.containsKey(host))
        {
            return sysInfoMap.get(host);
        }
        return getSystemPropertiesAndName6(getCutHost(host));
    }

    /**
     * This method gets the system properties of Celerra - version, hostname,
     * id, model, serial #
     * 
     */
    public static CelerraSystemInfo getSystemPropertiesAndName6(CutHost cutHost)
    {
        // cutHost must carry a primary login with a host, because its host is read for the log
        // line and the URL. Only IO errors are caught.
        URL check = null;
        HttpURLConnection conn = null;
        String version = null;
        String mode = null;

        InputStream is = null;
        BufferedReader read = null;

        try
        {
            String _version = null;
            String _hostname = null;
            String _id = null;
            String _model = null;
            String _serial = null;
            String _mode = null;

            FxCoreLogManager.getCoreLogger(LoginUtil.class).info(
                                                                 "Call get_cmu level=2 on " + cutHost.getPrimaryLogin().getHost()
                               + ". Refer to cut log file in c:\\emc\\repository\\celerra\\logs");

            check = new URL("https", cutHost.getPrimaryLogin().getHost(), DEFAULT_HTTPS_PORT, "/cgi-bin/get_cmu?level=2");
            conn = (HttpURLConnection) check.openConnection(Proxy.NO_PROXY);
            conn.setDoInput(true);
            conn.connect();

            is = conn.getInputStream();
            read = new BufferedReader(new InputStreamReader(is, "UTF-8"));

            String page = read.readLine();
            while (page != null)
            {
                // The tokenizing matches level 1, but here every line of the page is read with no
                // early exit.
                StringTokenizer tok = new StringTokenizer(page, " ,;\n");
                while (tok.hasMoreTokens())
                {
                    String token = tok.nextToken();
                    // Each field keeps its first match, and the else-if chain lets one token fill
                    // at most one field, tested in this order. The offsets are the key length plus
                    // one: hostname 9, cmu 4, model 6, serial 7, mode 5.
                    if (_version == null && token.indexOf("version") != -1)
                    {
                        _version = token.substring(Math.min(token.indexOf("version") + 8, token.length()), token.length());
                    }
                    else if (_hostname == null && token.indexOf("hostname") != -1)
                    {
                        _hostname = token.substring(token.indexOf("hostname") + 9, token.length());
                    }
                    else if (_id == null && token.indexOf("cmu") != -1)
                    {
                        // A token containing "cmu" fills the id field; for example, "cmu=abc"
                        // gives "abc".
                        _id = token.substring(token.indexOf("cmu") + 4, token.length());
                    }
                    else if (_model == null && token.indexOf("model") != -1)
                    {
                        // model is tested before mode because "model" contains "mode". A token
                        // "model=x" therefore sets the model, not the mode.
                        _model = token.substring(token.indexOf("model") + 6, token.length());
                    }
                    else if (_serial == null && token.indexOf("serial") != -1)
                    {
                        _serial = token.substring(token.indexOf("serial") + 7, token.length());
                    }
                    else if (_mode == null && token.indexOf("mode") != -1)
                    {
                        _mode = token.substring(Math.min(token.indexOf("mode") + 5, token.length()), token.length());
                    }
                }
                page = read.readLine();
            }

            FxCoreLogManager.getCoreLogger(LoginUtil.class).info(
                                                                 "_version: " + _version + "; _mode: " + _mode
                               + "; _model: " + _model + "; _serial: " + _serial);
            cutHost.getLogger().debug(
                                      "LoginUtil:getSystemPropertiesAndName6" + _version + ":" + _hostname + ":" + _id
                                      + ":" + _model + ":" + _serial);

            CelerraSystemInfo systemInfo = new CelerraSystemInfo(_version, _hostname, _id, _model, _serial, _mode);
            // The result is cached under the primary host even when some fields are null, so later
            // lookups by that host string return it without a new request. Nothing in this class
            // removes entries.
            sysInfoMap.put(cutHost.getPrimaryLogin().getHost(), systemInfo);
            return systemInfo;
        }
        catch (UnknownHostException uhe)
        {
            // Unknown-host and other IO errors are logged to the host's own logger and return null
            // without caching, so the next lookup retries.
            cutHost.getLogger().debug(
                                      "LoginUtil:getSystemPropertiesAndName6 UnknownHostException: " + check.getHost()
                                      + " " + uhe.getMessage());
            return null;
        }
        catch (IOException ie)
        {
            cutHost.getLogger().debug(
                                      "LoginUtil:getSystemPropertiesAndName6 IOException " + check.getHost() + " "
                                      + ie.getMessage());
            return null;
        }
        finally
        {
            // Close failures are ignored here, and the connection is always disconnected once
            // opened.
            if (read != null)
            {
                try
                {
                    read.close();
                }
                catch (IOException e)
                {
                }
            }
            if (conn != null)
            {
                conn.disconnect();
                conn = null;
            }
        }
    }

    /**
     * Get domain member list.
     * @return
     */
    public List <String> getDomainMembers(String urlBase)
    {
        // The list is created up front and returned even when the request fails, so callers get an
        // empty list rather than null.
        List <String> addressList = new ArrayList <String>();
        HttpsURLConnection conn = null;
        BufferedReader br = null;
        try
        {
            URL requestURL = new URL(urlBase + "/cgi-bin/get_domainlist");
            conn = (HttpsURLConnection) requestURL.openConnection(Proxy.NO_PROXY);
            conn.setDoInput(true);
            conn.connect();

            // Retrieve the response from the server
            InputStream is = conn.getInputStream();
            br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            // Only the first line is parsed. The text after the first "=" is split on commas and
            // the angle brackets are removed, so "list=<a>,<b>,<>" yields ["a", "b"]. A line
            // without "=" gives no members.
            String line = br.readLine();
            if (line != null)
            {
                String[] lineArray = line.split("=");
                if (lineArray.length > 1)
                {
                    String[] addressArray = lineArray[1].split(",");
                    for (int i = 0; i < addressArray.length; i++)
                    {
                        addressArray[i] = addressArray[i].replaceAll("<", "");
                        addressArray[i] = addressArray[i].replaceAll(">", "");
                        if (! addressArray[i].equals(""))
                        {
                            addressList.add(addressArray[i]);
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any failure is logged against this instance; members already added stay in the
            // returned list.
            FxCoreLogManager.getCoreLogger(this).exception("LoginUtil:getDomainMembers", e);
        }
        finally
        {
            if (br != null)
            {
                try
                {
                    br.close();
                }
                catch (IOException e)
                {
                }
            }
            if (conn != null)
                conn.disconnect();
        }

        return addressList;
    }

    /**
     * Init HttpURLConnection
     */
    public void initHttpsUrlConnection()
    {

        try
        {
            // The same FxX509TrustManager instance serves as both trust manager and hostname
            // verifier. If either checked exception is thrown, the setters are never reached and
            // the previous defaults stay in force.
            SSLContext sc = SSLContext.getInstance("SSL");
            FxX509TrustManager tm = new FxX509TrustManager();

            sc.init(null, new TrustManager[] {tm}, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(tm);
        }
        catch (KeyManagementException e)
        {
            FxCoreLogManager.getCoreLogger(this).exception("LoginUtil:initHttpsUrlConnection", e);
        }
        catch (NoSuchAlgorithmException e)
        {
            FxCoreLogManager.getCoreLogger(this).exception("LoginUtil:initHttpsUrlConnection", e);
        }
    }

    // Create a trust manager that does not validate certificate chains
    static TrustManager[] trustAllCerts = new TrustManager[] {new X509TrustManager() {

        public X509Certificate[] getAcceptedIssuers()
        {
            return null;
        }

        public void checkClientTrusted(X509Certificate[] certs, String authType)
        {
        }

        public void checkServerTrusted(X509Certificate[] certs, String authType)
        {
        }
    }};

    static HostnameVerifier hv = new HostnameVerifier() {

        public boolean verify(String arg0, SSLSession arg1)
        {
            return true;
        }
    };

    /**
     * Get roles from the APL (getList). Looks up the group ids of this user in adminUser,
     * then the role ids of those groups in adminGroup, then the role names in adminRole.
     * @param cutHost
     * @return Comma separated string of roles for the scope
     */
    public static String getUserRolesFromAPL(CutHost cutHost)
    {

        // The user name comes from the "user" entry of the Ticket cookie stored by a login to this
        // host. Without that cookie the name is null and matches no adminUser row.
        String host = cutHost.getPrimaryLogin().getHost();
        String userName = getUserNameFromCookie(host, "user", cutHost);
        // All three queries go to the wizards servlet on the primary host's default HTTPS port,
        // with the type name and filter passed to WizClientRequest.
        String baseURL = "https://" + host + "/servlets/wizards?";
        String roleNamesStr = null;

        // To get all the attributes, use "categories", but that's a lot of stuff, slower
        ArrayList <String> properties = new ArrayList <String>();
        // This one properties list is reused for all three stages and cleared before each
        // adminGroup and adminRole query.
        properties.add("uid");
        properties.add("name");
        properties.add("groups");

        // Each dataOut element is read as a List in the property order uid, name, groups. Index 1
        // holds comma-separated names and index 2 holds comma-separated group ids.
        ArrayList <String> dataOut = new ArrayList <String>();
        ArrayList <String> retMsgs = new ArrayList <String>();

        // get back the groups for this user
        String retStr = WizClientRequest.getListAndFormat("adminUser",
                                                          null, properties, baseURL, dataOut, retMsgs, "");

        // Grab the groups for the user
        if (! dataOut.isEmpty())
        {
            // The sets remove duplicate group and role ids, so a group shared by two matching rows
            // is queried only once. Their iteration order is unspecified, and it decides the order
            // of role names in the result.
            HashSet <String> groupIdSet = new HashSet <String>();
            ListIterator litr = dataOut.listIterator();
            while (litr.hasNext())
            {
                List element = (List) litr.next();
                // Check the user name against the comma separated name list
                String[] uArray = ((String) element.get(1)).split(",");
                // A row is used only if the user name equals one of its comma-separated names
                // exactly. Spaces around names are not trimmed.
                if (! Arrays.asList(uArray).contains(userName))
                {
                    continue;
                }
                // Comma separated group ids
                String[] sArray = ((String) element.get(2)).split(",");
                groupIdSet.addAll(Arrays.asList(sArray));
            }

            // Now get the roles that are associated with this group
            ArrayList <String> groupIds = new ArrayList <String>(groupIdSet);
            cutHost.getLogger().debug("groupIds=" + groupIds.size());

            HashSet <String> roleIdSet = new HashSet <String>();
            for (int i = 0; i < groupIds.size(); i++)
            {

                properties.clear();
                properties.add("role");

                ArrayList <String> dataOutRid = new ArrayList <String>();
                ArrayList <String> retMsgsRid = new ArrayList <String>();

                // Each group is queried on its own with a gid filter, and every returned element
                // is taken as one role id string.
                retStr = WizClientRequest.getListAndFormat("adminGroup", "gid=" + groupIds.get(i),
                                                           properties, baseURL, dataOutRid, retMsgsRid, "");

                litr = dataOutRid.listIterator();
                while (litr.hasNext())
                {
                    String element = (String) litr.next();
                    roleIdSet.add(element);
                }
            }

            // Now get the role name for the role id. These are generic strings
            ArrayList <String> roleIds = new ArrayList <String>(roleIdSet);
            cutHost.getLogger().debug("roleIds=" + roleIds.size());

            ArrayList <String> roleNames = new ArrayList <String>();

            for (int i = 0; i < roleIds.size(); i++)
            {
                properties.clear();
                properties.add("name");

                ArrayList <String> dataOutRole = new ArrayList <String>();
                ArrayList <String> retMsgsRole = new ArrayList <String>();

                // Each role id is resolved with an id filter. Names are collected in a list, not a
                // set, so two ids with the same name both appear.
                retStr = WizClientRequest.getListAndFormat("adminRole", "id=" + roleIds.get(i),
                                                           properties, baseURL, dataOutRole, retMsgsRole, "");

                litr = dataOutRole.listIterator();
                while (litr.hasNext())
                {
                    String element = (String) litr.next();
                    roleNames.add(element);
                }
            }

            // This will build the string while filtering out the non-nasmgr roles
            roleNamesStr = LoginUtil.buildRolesString(roleNames);

            cutHost.getLogger().debug("role name string=" + roleNamesStr);
        }
        else
        {
            // With no adminUser data the method returns null. Matched data whose roles are all
            // filtered out gives an empty string instead.
            cutHost.getLogger().debug("getUserRolesFromAPL no roles data for " + userName);
        }

        return roleNamesStr;
    }

    /**
     * These are the roles that are recognized by Celerra Manager. Other roles will be filtered out.
     * @return
     */
    public static ArrayList <String> getCelerraManagerRoles()
    {

        // A new list is built on every call, so retainAll in buildRolesString never changes a
        // shared list. It holds twelve names and leaves out ROLE_UPGRADE.
        ArrayList <String> roles = new ArrayList <String>();

        // These are the ones we recognize to activate the role manager from the GUI
        roles.add(LoginUtil.ROLE_ADMINISTRATOR);
        roles.add(LoginUtil.ROLE_NASADMIN);
        roles.add(LoginUtil.ROLE_ROOT);
        roles.add(LoginUtil.ROLE_OPERATOR);
        roles.add(LoginUtil.ROLE_SECURITYADMINISTRATOR);
        roles.add(LoginUtil.ROLE_LOCALDATAPROTECTION);
        roles.add(LoginUtil.ROLE_NETWORKADMIN);
        roles.add(LoginUtil.ROLE_STORAGEADMIN);
        roles.add(LoginUtil.ROLE_FILEMOVER_APPLICATION);
        roles.add(LoginUtil.ROLE_SANADMIN);
        roles.add(LoginUtil.ROLE_DATAPROTECTION);
        roles.add(LoginUtil.ROLE_DATARECOVERY);

        return roles;
    }

    /**
     * 
     * Given a list of roles get the highest one for the primary console.
     * You have to test for administrator implies the set.
     * @param roleNames
     * @return
     */
    public static String getCelerraMaxRole(List <String> roleNames)
    {

        // Precedence is administrator, then nasadmin, root and operator; for example, ["operator",
        // "nasadmin"] gives "nasadmin". A list holding only other roles, such as storageadmin,
        // gives null, as does an empty list.
        if (roleNames.isEmpty())
        {
            return null;
        }

        // For the primary cs
        if (roleNames.contains(LoginUtil.ROLE_ADMINISTRATOR))
        {
            return LoginUtil.ROLE_ADMINISTRATOR;
        }
        else if (roleNames.contains(LoginUtil.ROLE_NASADMIN))
        {
            return LoginUtil.ROLE_NASADMIN;
        }
        else if (roleNames.contains(LoginUtil.ROLE_ROOT))
        {
            return LoginUtil.ROLE_ROOT;
        }
        else if (roleNames.contains(LoginUtil.ROLE_OPERATOR))
        {
            return LoginUtil.ROLE_OPERATOR;
        }

        return null;
    }

    /**
     * This will filter out the strings not recognized by Celerra Manager, keeping the order.
     *
     */
    public static String buildRolesString(ArrayList <String> roleList)
    {
        String roleNamesStr = null;

        // retainAll changes the caller's list in place, keeping its order and duplicates. For
        // example, ["nasadmin", "upgrade", "operator"] becomes "nasadmin,operator", and a list
        // with no known role gives "".
        roleList.retainAll(getCelerraManagerRoles());

        // Ensure that there are no white spaces between the roles
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < roleList.size(); i++)
        {
            buf.append(roleList.get(i));
            if (i < roleList.size() - 1)
            {
                buf.append(",");
            }
        }
        roleNamesStr = buf.toString();

        return roleNamesStr;
    }

    /**
     * Looks up the host's cookie store, then the Ticket cookie and its Ticket value, and splits
     * that value on "&". It returns the token after the first token equal to paramName, ignoring
     * case, so "x&user&abc" with "user" gives "abc". Each missing level logs an error and gives
     * null, and a matching token in last position also gives null.
     */
    public static String getUserNameFromCookie(String hostname, String paramName, CutHost cutHost)
    {
        Logger cutLogger = cutHost.getLogger();
        Map domainMap = cookieManager.getDomainStore(hostname);
        String value = null;
        if (domainMap != null)
        {
            Map cookie = (Map) domainMap.get("Ticket");
            if (cookie != null)
            {
                String ticketValue = (String) cookie.get("Ticket");
                if (ticketValue != null)
                {
                    StringTokenizer st = new StringTokenizer(
                                                             ticketValue, "&");
                    while (st.hasMoreTokens())
                    {
                        String nextToken = st.nextToken();
                        if (nextToken.equalsIgnoreCase(paramName))
                        {
                            if (st.hasMoreTokens())
                            {
                                value = st.nextToken();
                                break;
                            }
                        }
                    }
                }
                else
                    cutLogger.error("Couldn't find Ticket value for hostname :" + hostname);
            }
            else
                cutLogger.error("Couldn't find Ticket cookie for hostname :" + hostname);
        }
        else
            cutLogger.error("Couldn't find domain map for hostname : " + hostname);

        return value;
    }

    /**
     * Create the required CutHost object if not found a preexisting one in the list for the provided host
     * 
     * @param host
     * @param securityInfo
     * @return CutHost
     */
    public static CutHost getCutHost(String host, IFxPasswordCredential securityInfo)
    {
        // Check if we found an existing CutHost or not
        CutHost cutHost = cutHosts.get(host);
        // An existing record is returned unchanged, so the credentials, scope and LDAP flag passed
        // later are ignored for that host. This also applies to a bare record registered by
        // setCutHost.
        if (cutHost != null)
        {
            return cutHost;
        }
        // A new record gets the "primary" login type and a logger for this host. A primary login,
        // scope and LDAP flag are set only when securityInfo is given.
        cutHost = new CutHost();
        cutHost.setLoginType("primary");
        cutHost.setLogger(CutLogger.createScopeLogger(host));
        if (securityInfo != null)
        {
            // The password array is turned into a String that the CelerraLogin keeps for later SSH
            // and request use.
            CelerraLogin login = new CelerraLogin(
                                                  host, securityInfo.getUserName(), new String(
                                                                                                  securityInfo.getPassword()),
                                                  "primary");
            cutHost.setPrimaryLogin(login);
            cutHost.setLoginScope(securityInfo.getUserScope().toString());
            IFxCredential.AuthenticationType authenticationType = securityInfo.getAuthenticationType();
            boolean ldapLogin = authenticationType.equals(IFxCredential.AuthenticationType.LDAP_AUTHENTICATION);
            cutHost.setIsLdapLogin(ldapLogin);
        }
        // putIfAbsent settles a race between threads creating the same host. The record already
        // stored wins and the one built here is dropped, so every caller gets the same instance.
        CutHost prev = cutHosts.putIfAbsent(host, cutHost);
        return (prev == null) ? cutHost : prev;
    }

    /**
     * Create a new CutHost object for the provided host, without adding it to the list
     * 
     * @param host
     * @return CutHost
     */
    public static CutHost getCutHost(String host)
    {
        // Builds a throwaway record with only the host on its primary login, plus a logger. It is
        // not put in cutHosts and carries no credentials, which is enough for the get_cmu query
        // that reads only these two.
        CutHost cutHost = new CutHost();
        CelerraLogin primaryLogin = new CelerraLogin();
        primaryLogin.setHost(host);

        // Console Logger
        Logger cutLogger = CutLogger.createScopeLogger(host);
        cutHost.setLogger(cutLogger);
        cutHost.setPrimaryLogin(primaryLogin);
        return cutHost;
    }

    /**
     * Registers a bare record, without logger, login or type, unless the host already has one.
     * getCutHost(host, securityInfo) will then return this bare record.
     */
    public static void setCutHost(String host)
    {
        CutHost cutHost = new CutHost();
        cutHosts.putIfAbsent(host, cutHost);
    }

    /**
     * Dropping the record lets the next getCutHost(host, securityInfo) build a fresh one with new
     * credentials. Cached get_cmu results for the host stay in place.
     */
    public static void removeCutHost(String host)
    {
        cutHosts.remove(host);
    }

    public static void logTime(String s)
    {
        // Timing messages go at INFO level to a logger named "logTime", kept apart from the class
        // logger.
        FxCoreLogManager.getCoreLogger("logTime").log(FxCoreLevel.INFO, s);
    }

    /**
     * Return true if the model is supported, else false. Culham models are not supported.
     * @param model
     * @return
     */
    public boolean isModelSupported(String model)
    {

        // The check is exact string equality against CelerraConstants.CULHAM_MODEL_NUMBERS. Any
        // model not listed is reported as supported, and the info line is logged on every call.
        List <String> culhamNumbers = Arrays.asList(CelerraConstants.CULHAM_MODEL_NUMBERS);

        // Just log it for the time being
        FxCoreLogManager.getCoreLogger(LoginUtil.class).info(
                                                             "model is " + model
                                                             + ". isModelSupported possibly returning wrong value.");
        if (culhamNumbers.contains(model))
        {
            return false;
        }

        return true;
    }
    
    /**
     * Adds the CS address to http.nonProxyHosts so it won't go through a proxy.
     * There's no way to remove once we set in case the user wants to use a proxy later
     * @param hostIpOrName
     */
    public static void setByPassProxyForCSAddress(String hostIpOrName)
    {
        // http.nonProxyHosts is a process-wide, pipe-separated list. The host is appended only if
        // no entry matches it ignoring case, so "a|b" plus "c" becomes "a|b|c", and an unset or
        // empty property becomes just the host. A null or illegal host leaves the list unchanged.
        if (hostIpOrName != null && NetUtil.isLegalIpAddressOrHostName(hostIpOrName))
        {
            try
            {
                String oldNoProxyForList = System.getProperty("http.nonProxyHosts");

                if (oldNoProxyForList != null && ! oldNoProxyForList.isEmpty())
                {
                    // The pipe is escaped because split takes a regular expression, where a bare
                    // pipe means alternation.
                    String[] oldHosts = oldNoProxyForList.split("\\|");
                    boolean inTheListYet = false;
                    for (String host : oldHosts)
                    {
                        if (hostIpOrName.equalsIgnoreCase(host))
                        {
                            inTheListYet = true;
                            break;
                        }
                    }
                    if (! inTheListYet)
                    {
                        // Add as new to end of list
                        System.setProperty("http.nonProxyHosts", oldNoProxyForList + "|" + hostIpOrName);
                    }
                }
                else
                {
                    // first time through
                    System.setProperty("http.nonProxyHosts", hostIpOrName);
                }
            }
            catch (SecurityException e)
            {
                // A SecurityException from reading or writing the property only logs a warning;
                // other exceptions are logged with their stack.
                FxCoreLogManager.getCoreLogger(LoginUtil.class).warning(
                                                                        "Cannot read http.nonProxyHosts from system for proxy checking:"
                                                                        + e.getMessage());
            }
            catch (Exception e)
            {
                FxCoreLogManager.getCoreLogger(LoginUtil.class).exception(
                                                                          "Cannot read http.nonProxyHosts from system for proxy checking",
                                                                          e);
            }
        }
    }
    
    /**
     * Check if the version is supported: 6.x and 7.x, and 8.x up to 8.1
     * @param version
     * @return
     */
    public static boolean isVersionSupported(String version)
    {
        // For example, "7.0.52-3" has major 7 and passes, "8.1.2" passes, and both "8.2.0" and
        // "5.6.51" fail. A version whose first field is not a number parses to 0 and fails.
        int[] versions = parseVersions(version);

        int major = versions[0];
        if (major > CURRENT_MAJOR_UPPER || major < CURRENT_MAJOR_LOWER)
            return false;

        if (major < CURRENT_MAJOR_UPPER)
            return true;

        int minor = versions[1];
        if (minor > CURRENT_MINOR_UPPER)
            return false;

        return true;
    }

    private static int[] parseVersions(String version)
    {
        // Splits on dots and hyphens and keeps up to four fields. Fields that are missing or not
        // numeric become 0, so "7.1.47-5" gives [7, 1, 47, 5] and "8.1.x" gives [8, 1, 0, 0].
        String versions[] = version.split("[.-]");
        int[] results = new int[4];

        for (int i = 0; i < 4 && i < versions.length; i++)
        {
            try
            {
                results[i] = Integer.parseInt(versions[i]);
            }
            catch (NumberFormatException e)
            {
                results[i] = 0;
            }
        }
        return results;
    }

    /**
     * Builds a system connection for each domain member of the valid domain ip of the given connection,
     * with a block connection per SP and a file connection for the CS.
     * 
     * @param connection
     * @return
     */
    public static IFxSystemConnection[] getDomainSystemConnections(IFxConnection connection)
    {
        // The connection's host is first resolved to its domain address through get_domain_ip. Its
        // failure paths return the host itself, so null comes only from a missing URL or host. The
        // domain member list is then read for that address.
        String host = getValidDomainIp(connection.getConnectionURL());
        if (host == null)
        {
            return null;
        }

        List <IConstellationDomainMember> dmembers = ddProvider.getDomainMemberList(host);
        if (dmembers == null)
        {
            return null;
        }

        // There is one system connection per member, in list order, and the array is sized before
        // any member could be skipped.
        MergedScopeSystemConnection[] connections = new MergedScopeSystemConnection[dmembers.size()];
        int i = 0;
        for (IConstellationDomainMember dm : dmembers)
        {
            // Counting the non-empty addresses first sizes each member's array exactly. A member
            // with only a CS address gets one FILE connection, and one with SPA, SPB and CS
            // addresses gets three.
            int connNum = 0;
            if (dm.getSpaIP() != null && dm.getSpaIP().length() > 0)
            {
                connNum++;
            }
            if (dm.getSpbIP() != null && dm.getSpbIP().length() > 0)
            {
                connNum++;
            }
            if (dm.getCelerraIP() != null && dm.getCelerraIP().length() > 0)
            {
                connNum++;
            }

            int spaSecurePort = DEFAULT_HTTPS_PORT;
            int spbSecurePort = DEFAULT_HTTPS_PORT;
            int csSecurePort = DEFAULT_HTTPS_PORT;

            // Secure ports are read only from IConstellationDomainMemberImpl members; other
            // implementations use 443. parseSecurePort also falls back to 443 for missing or
            // invalid values.
            if (dm instanceof IConstellationDomainMemberImpl)
            {
                spaSecurePort = parseSecurePort(((IConstellationDomainMemberImpl) dm).getSpaSecurePort());
                spbSecurePort = parseSecurePort(((IConstellationDomainMemberImpl) dm).getSpbSecurePort());
                csSecurePort = parseSecurePort(((IConstellationDomainMemberImpl) dm).getCsSecurePort());
            }

            MergedScopeConnection[] connections1 = new MergedScopeConnection[connNum];
            try
            {
                int index = 0;
                if (dm.getSpaIP() != null && dm.getSpaIP().length() > 0)
                {
                    // The order SPA, SPB, CS fixes array positions. IPv6 literals pass through
                    // CIMAPI.encodeIPv6Host before being placed in the URL, and each connection is
                    // named by its raw address.
                    URL url = new URL("https", CIMAPI.encodeIPv6Host(dm.getSpaIP()), spaSecurePort, "");
                    MergedScopeConnection msConn = new MergedScopeConnection(url, IMergedScopeConnection.NodeType.BLOCK);
                    msConn.setSystemName(dm.getSpaIP());
                    connections1[index++] = msConn;
                }
                if (dm.getSpbIP() != null && dm.getSpbIP().length() > 0)
                {
                    URL url = new URL("https", CIMAPI.encodeIPv6Host(dm.getSpbIP()), spbSecurePort, "");
                    MergedScopeConnection msConn = new MergedScopeConnection(url, IMergedScopeConnection.NodeType.BLOCK);
                    msConn.setSystemName(dm.getSpbIP());
                    connections1[index++] = msConn;
                }
                if (dm.getCelerraIP() != null && dm.getCelerraIP().length() > 0)
                {
                    URL url = new URL("https", CIMAPI.encodeIPv6Host(dm.getCelerraIP()), csSecurePort, "");
                    MergedScopeConnection msConn = new MergedScopeConnection(url, IMergedScopeConnection.NodeType.FILE);
                    msConn.setSystemName(dm.getCelerraIP());
                    connections1[index++] = msConn;
                }
            }
            catch (MalformedURLException e)
            {
                FxCoreLogManager.getCoreLogger(FileLoginActionHandler.class).log(
                                                                                 FxCoreLevel.ERROR,
                                                                                 "CulhamLoginUtil:makeSystemConnectionsFromDomainMembers: Malformed url "
                                                                                 + dm.getName(), e);
                // A malformed URL skips the whole member. Because i is not advanced, the returned
                // array ends with one null slot for each skipped member.
                continue;
            }

            // The system connection is named after the SPA address, which may be null or empty.
            // getConnectionProperties then sets its id and type from the member's serial and
            // system type.
            MergedScopeSystemConnection mssConn = new MergedScopeSystemConnection(dm.getSpaIP());
            mssConn.addConnections(connections1);
            getConnectionProperties(mssConn, dm.getSerialNumber(), dm.getSystemType());
            connections[i] = mssConn;
            i++;
        }

        return connections;
    }

    private static HashMap <String, String> getSystemProperties(URL url)
    {
        // A null URL or host is logged and gives null, and the caller then builds no connection.
        if (url == null)
        {
            FxCoreLogManager.getCoreLogger(LoginUtil.class).error("getSystemProperties: null url");
            return null;
        }
        String host = url.getHost();
        if (host == null)
        {
            FxCoreLogManager.getCoreLogger(LoginUtil.class).error("getSystemProperties: null host");
            return null;
        }
        // Two get_domain_ip requests are made: one for the domain address and one, with the type
        // suffix, for the host's address type.
        String domainIp = getValidDomainIp(host);
        boolean isIpv6 = NetUtil.isIpAddressLegalV6withoutScopeId(host);
        String hostIpType = getIpType(host);
        FxCoreLogManager.getCoreLogger(LoginUtil.class).debug(
                                                              "getSystemProperties: host: " + host + " domainIp: "
                                                              + domainIp + " isIpv6: " + isIpv6 + " hostIpType: "
                                                              + hostIpType);
        boolean isNatSystem = false;
        // The type is inspected only when the domain address differs from the host. IPv6 hosts and
        // alias addresses are just logged, while a type containing "primary" marks a NAT system.
        // The alias test runs first, and the "unknown" result of a failed type lookup matches
        // neither test.
        if (domainIp != null && ! domainIp.equals(host))
        {
            if (isIpv6)
            {
                FxCoreLogManager.getCoreLogger(LoginUtil.class).debug("getSystemProperties: ipv6 address");
            }
            else if (hostIpType != null && hostIpType.contains(TYPE_ALIAS))
            {
                FxCoreLogManager.getCoreLogger(LoginUtil.class).debug("getSystemProperties: ip alias");
            }
            else if (hostIpType != null && hostIpType.contains(TYPE_PRIMARY))
            {
                isNatSystem = true;
                FxCoreLogManager.getCoreLogger(LoginUtil.class).debug("getSystemProperties: nat system");
            }

        }
        // For non-NAT systems, the provider's celerraIP entry is overwritten with the address the
        // client connected to. NAT systems keep the provider's value.
        HashMap <String, String> sysProp = ddProvider.getSystemProperties(host, domainIp);
        if (sysProp != null && ! isNatSystem)
        {
            sysProp.put("celerraIP", host);
        }
        return sysProp;
    }

    public static IFxSystemConnection getLocalSystemConnections(IFxConnection connection)
    {
        // A null property map gives null. Otherwise the spa, spb and celerraIP entries decide
        // which connections are built.
        HashMap <String, String> sysProp = getSystemProperties(connection.getConnectionURL());
        if (sysProp == null)
        {
            return null;
        }

        // As in the domain version, non-empty addresses are counted first so the array holds only
        // the connections that will be built.
        int connNum = 0;
        String spaIP = sysProp.get("spa");
        String spbIP = sysProp.get("spb");
        String csIP = sysProp.get("celerraIP");
        if (spaIP != null && spaIP.length() > 0)
        {
            connNum++;
        }
        if (spbIP != null && spbIP.length() > 0)
        {
            connNum++;
        }
        if (csIP != null && csIP.length() > 0)
        {
            connNum++;
        }

        MergedScopeConnection[] connections = new MergedScopeConnection[connNum];

        try
        {
            int index = 0;
            if (spaIP != null && spaIP.length() > 0)
            {
                // parseSecurePort turns the map's port string into a number, using 443 when the
                // entry is missing or not numeric.
                int spaSecurePort = parseSecurePort(sysProp.get("SP_A_securePort"));
                URL spaUrl = new URL("https", CIMAPI.encodeIPv6Host(spaIP), spaSecurePort, "");
                MergedScopeConnection msConn = new MergedScopeConnection(spaUrl, IMergedScopeConnection.NodeType.BLOCK);
                msConn.setSystemName(spaIP);
                connections[index++] = msConn;
            }
            if (spbIP != null && spbIP.length() > 0)
            {
                int spbSecurePort = parseSecurePort(sysProp.get("SP_A_securePort"));
                URL spbUrl = new URL("https", CIMAPI.encodeIPv6Host(spbIP), spbSecurePort, "");
                MergedScopeConnection msConn = new MergedScopeConnection(spbUrl, IMergedScopeConnection.NodeType.BLOCK);
                msConn.setSystemName(spbIP);
                connections[index++] = msConn;
            }
            if (csIP != null && csIP.length() > 0)
            {
                int csSecurePort = parseSecurePort(sysProp.get("SP_A_securePort"));
                URL csUrl = new URL("https", CIMAPI.encodeIPv6Host(csIP), csSecurePort, "");
                MergedScopeConnection msConn = new MergedScopeConnection(csUrl, IMergedScopeConnection.NodeType.FILE);
                msConn.setSystemName(csIP);
                connections[index++] = msConn;
            }
        }
        catch (MalformedURLException e)
        {
            // A malformed URL is logged, and the system connection is still built. Slots after the
            // failing address stay null.
            FxCoreLogManager.getCoreLogger(FileLoginActionHandler.class).log(FxCoreLevel.ERROR,
                                                                             "Malformed url to be constructed through: "
                                                                             + sysProp.toString(), e);
        }

        // Unlike the domain version, this system connection is created without a name. Its id and
        // type come from the map's serial and systemType entries.
        MergedScopeSystemConnection mssConn = new MergedScopeSystemConnection();
        mssConn.addConnections(connections);
        getConnectionProperties(mssConn, sysProp.get("serial"), sysProp.get("systemType"));

        return mssConn;
    }


    private static int parseSecurePort(String securePortString)
    {
        // A null string gives 443 silently, "8443" gives 8443, and a non-numeric value is logged
        // and gives 443.
        int securePort = DEFAULT_HTTPS_PORT;
        if (securePortString != null)
        {
            try
            {
                securePort = Integer.parseInt(securePortString);
            }
            catch (NumberFormatException nfEx)
            {
                FxCoreLogManager.getCoreLogger(LoginUtil.class).log(
                                                                    FxCoreLevel.ERROR,
                                                                    "LoginUtil:parseSecurePortValue: Invalid port value \""
                                                                    + securePortString + "\", will use default secure port "
                                                                    + DEFAULT_HTTPS_PORT, nfEx);
            }
        }
        return securePort;
    }

    private static void getConnectionProperties(MergedScopeSystemConnection mssConn, String serialNumber,
                                                String systemType)
    {
        // Without a FILE connection, the id is set only from a non-empty serial, and the system
        // type is left unset.
        IMergedScopeService mergedScopeService = (IMergedScopeService) FxServiceFactory.getService("MergedScopeService");
        IFxConnection[] ifxConns = mssConn.getConnectionsByNodeType(IMergedScopeConnection.NodeType.FILE);
        if (ifxConns == null || ifxConns.length == 0)
        {
            FxCoreLogManager.getCoreLogger(FileLoginActionHandler.class).log(FxCoreLevel.ERROR,
                                                                             "No file system connection in MergedScopeSystemConnection");
            if (serialNumber != null && serialNumber.length() > 0)
            {
                mssConn.setSystemID(mergedScopeService.generateMergedScopeID(serialNumber));
            }
        }
        else
        {
            // With FILE connections, only the first is used. A null serial is fetched through
            // get_cmu level 2 from that connection's host, while an empty serial is passed on as
            // is.
            if (ifxConns.length > 1)
            {
                FxCoreLogManager.getCoreLogger(FileLoginActionHandler.class).log(FxCoreLevel.WARNING,
                                                                                 "More than one file system connection in MergedScopeSystemConnection");
            }
            if (serialNumber == null)
            {
                serialNumber = getMergedScopeSerialNumber(ifxConns[0]);
            }
            mssConn.setSystemID(mergedScopeService.generateMergedScopeID(serialNumber));
            // systemType is matched, ignoring case, against the names of four SystemType
            // constants. A null value or any other text leaves the system type unchanged.
            if (systemType != null)
            {
                if (systemType.equalsIgnoreCase(IMergedScopeSystemConnection.SystemType.BLOCKONLY.toString()))
                {
                    mssConn.setSystemType(IMergedScopeSystemConnection.SystemType.BLOCKONLY);
                }
                else if (systemType.equalsIgnoreCase(IMergedScopeSystemConnection.SystemType.FILEONLY.toString()))
                {
                    mssConn.setSystemType(IMergedScopeSystemConnection.SystemType.FILEONLY);
                }
                else if (systemType.equalsIgnoreCase(IMergedScopeSystemConnection.SystemType.UNIFIED.toString()))
                {
                    mssConn.setSystemType(IMergedScopeSystemConnection.SystemType.UNIFIED);
                }
                else if (systemType.equalsIgnoreCase(IMergedScopeSystemConnection.SystemType.BASE.toString()))
                {
                    mssConn.setSystemType(IMergedScopeSystemConnection.SystemType.BASE);
                }
            }
        }
    }

    public static void setFileMergedChildScopeProperties(FileMergedChildScope filechildScope, URL url,
                                                         IFxPasswordCredential pwCreds)
    {
        // The URL and unique id are set before any lookup, so they are present even when later
        // steps return early. The CutHost is the registered one for this host, created with
        // pwCreds if it was new.
        filechildScope.putPropertyValue("SCOPE_URL", url);
        filechildScope.setScopeUniqueID("File-" + url.getHost());

        CutHost cutHost = getCutHost(url.getHost(), pwCreds);
        filechildScope.putPropertyValue("cutHost", cutHost);

        // A registered record without a primary login skips the version lookup entirely. That
        // includes one from setCutHost or one created without credentials.
        if (cutHost.getPrimaryLogin() != null)
        {
            // Version and serial come from get_cmu level 2, cached per host. If that fails,
            // SSHManager.getCelerraInfo supplies the version from its third entry, or null when
            // fewer come back, and the serial is not set on this path.
            CelerraSystemInfo systemInfo = getSystemPropertiesAndName6(cutHost);
            if (systemInfo != null)
            {
                String version = systemInfo.getVersion();
                filechildScope.putPropertyValue("SCOPE_SW_REVISION", version);
                filechildScope.setSystemSerialNumber(systemInfo.getSerial());
            }
            else
            {
                // Get it from SSHManager
                ArrayList <String> props = SSHManager.getCelerraInfo(cutHost);
                String version = null;
                if (props != null && props.size() >= 3)
                {
                    version = props.get(PRPOS_VERSION_INDEX);
                }
                filechildScope.putPropertyValue("SCOPE_SW_REVISION", version);
            }
        }

        // Get IF Scoped Values - Use get_domain_ip
        HashMap <String, String> map = getSystemProperties(url);
        // If getSystemProperties gives null, model, merged version, name, id and subtype are left
        // unset. Otherwise an absent entry becomes the literal key text, except that name falls
        // back to the host and subtype to "systemtype".
        if (map == null)
        {
            return;
        }

        String model = map.get(LoginUtil.MODEL) == null ? LoginUtil.MODEL : map.get(LoginUtil.MODEL);
        filechildScope.putPropertyValue("SCOPE_MODEL", model);

        String mergedVersion = map.get(LoginUtil.VERSION) == null ? LoginUtil.VERSION : map.get(LoginUtil.VERSION);
        filechildScope.putPropertyValue("MergedSWRevision", mergedVersion);

        String name = map.get(LoginUtil.NAME) == null ? url.getHost() : map.get(LoginUtil.NAME);
        filechildScope.putPropertyValue("SCOPE_NAME", name);

        String serial = map.get(LoginUtil.SERIAL) == null ? LoginUtil.SERIAL : map.get(LoginUtil.SERIAL);
        filechildScope.putPropertyValue("SCOPE_ID", serial);

        filechildScope.putPropertyValue("SCOPE_TYPE",
                                        "celerra");

        String systemtype = map.get(LoginUtil.SYSTEMTYPE) == null ?
            "systemtype" : map.get(LoginUtil.SYSTEMTYPE);
        filechildScope.putPropertyValue("SCOPE_SUBTYPE", systemtype);

        Object[] SYSTEM_SECTION_NAVIGATION_STACK = {"NST_LOGGEDIN_HOME"};
        filechildScope.putPropertyValue("SYSTEM_SECTION_NAVIGATION_STACK",
                                        SYSTEM_SECTION_NAVIGATION_STACK);
    }

    /**
     * This gets the parent node from the scope tree. Used in the UI to be able
     * to launch block and file at the data mover or storage processor
     * 
     * @param child
     * @return
     */
    public static IFxScope getParentScope(IFxScope child)
    {
        // Walks from the ScopeService root tree to the node holding child and returns its parent's
        // user object. A missing service, root, child node or parent gives null, so the root scope
        // itself has no parent.
        IFxScope retVal = null;
        IFxScopeService scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");
        if (scopeService != null)
        {
            FxTreeNode rootNode = scopeService.getRootNodeScope();
            if (rootNode != null)
            {
                FxTreeNode childNode = rootNode.getTreeNode(child);
                if (childNode != null)
                {
                    FxTreeNode parentNode = (FxTreeNode) childNode.getParent();
                    if (parentNode != null)
                    {
                        retVal = (IFxScope) parentNode.getUserObject();
                    }
                }
            }
        }
        return retVal;
    }

    public static ArrayList <Integer> convertNasRolesToNaviRoleInts(String roleStr)
    {

        // Null or blank input gives null rather than an empty list.
        if (roleStr == null || roleStr.trim().length() == 0)
        {
            return null;
        }

        ArrayList <Integer> naviRoles = new ArrayList <Integer>();

        // Each comma-separated role, matched ignoring case and without trimming, appends one
        // number in input order. Roles with no branch, such as root or upgrade, add nothing, and
        // so does " operator" with a leading space. For example, "administrator,Operator,root"
        // gives [0, 2].
        String[] roles = roleStr.split(",");
        for (String role : roles)
        {
            if (role.equalsIgnoreCase(LoginUtil.ROLE_ADMINISTRATOR))
            {
                naviRoles.add(0);
            }

            // The literal "storageAdmin" equals ROLE_STORAGEADMIN when case is ignored, so
            // storageadmin maps to 1.
            if (role.equalsIgnoreCase("storageAdmin"))
            {
                naviRoles.add(1);
            }

            if (role.equalsIgnoreCase(LoginUtil.ROLE_OPERATOR))
            {
                naviRoles.add(2);
            }
            
            if (role.equalsIgnoreCase(LoginUtil.ROLE_NASADMIN))
            {
                naviRoles.add(0x100);
            }

            if (role.equalsIgnoreCase(LoginUtil.ROLE_SECURITYADMINISTRATOR))
            {
                naviRoles.add(4);
            }
            if (role.equalsIgnoreCase(LoginUtil.ROLE_LOCALDATAPROTECTION))
            {
                naviRoles.add(16);
            }
            if (role.equalsIgnoreCase(LoginUtil.ROLE_NETWORKADMIN))
            {
                naviRoles.add(128);
            }
            if (role.equalsIgnoreCase(LoginUtil.ROLE_SANADMIN))
            {
                naviRoles.add(64);
            }
            if (role.equalsIgnoreCase(LoginUtil.ROLE_DATAPROTECTION))
            {
                naviRoles.add(8);
            }
            if (role.equalsIgnoreCase(LoginUtil.ROLE_DATARECOVERY))
            {
                naviRoles.add(32);
            }
            if (role.equalsIgnoreCase(LoginUtil.ROLE_FILEMOVER_APPLICATION))
            {
                naviRoles.add(-1);
            }

        }

        return naviRoles;
    }

    public static String convertNasRolesToUserReadable(String roleStr)
    {

        // Null or blank input gives null, matching convertNasRolesToNaviRoleInts.
        if (roleStr == null || roleStr.trim().length() == 0)
        {
            return null;
        }

        // Each role is mapped and followed by a comma, and the final comma is cut off. For
        // example, "nasadmin,root" gives "NAS Administrator,root".
        String[] roles = roleStr.split(",");
        StringBuffer buf = new StringBuffer();
        for (String role : roles)
        {
            buf.append(getUserReadableRoleName(role)).append(",");
        }

        String s = buf.toString();
        return s.substring(0, s.length() - 1);
    }

    public static String getUserReadableRoleName(String internalRoleName)
    {
        // The map is rebuilt on every call, and lookup is case-sensitive. Names it lacks, such as
        // root and upgrade, come back unchanged.
        Map <String, String> roleNameMap = new HashMap <String, String>();
        roleNameMap.put(LoginUtil.ROLE_ADMINISTRATOR, "Administrator");
        roleNameMap.put(LoginUtil.ROLE_NASADMIN, "NAS Administrator");
        roleNameMap.put(LoginUtil.ROLE_OPERATOR, "Operator");
        roleNameMap.put(LoginUtil.ROLE_SECURITYADMINISTRATOR, "Security Administrator");
        roleNameMap.put(LoginUtil.ROLE_LOCALDATAPROTECTION, "Local Data Protection");
        roleNameMap.put(LoginUtil.ROLE_NETWORKADMIN, "Network Administrator");
        roleNameMap.put(LoginUtil.ROLE_STORAGEADMIN, "Storage Administrator");
        roleNameMap.put(LoginUtil.ROLE_FILEMOVER_APPLICATION, "FileMover Application");
        roleNameMap.put(LoginUtil.ROLE_SANADMIN, "SAN Administrator");
        roleNameMap.put(LoginUtil.ROLE_DATAPROTECTION, "Data Protection");
        roleNameMap.put(LoginUtil.ROLE_DATARECOVERY, "Data Recovery");

        return roleNameMap.containsKey(internalRoleName) ? roleNameMap.get(internalRoleName) : internalRoleName;
    }

    public static String getMergedScopeSerialNumber(IFxConnection connection)
    {
        String host = connection.getConnectionURL().getHost();

        // Uses a throwaway CutHost, so no credentials are needed. This overload skips the cache
        // check, so each call makes a new get_cmu request and refreshes the cached entry for the
        // host.
        CutHost cutHost = LoginUtil.getCutHost(host);
        CelerraSystemInfo systemInfo = LoginUtil.getSystemPropertiesAndName6(cutHost);
        return (systemInfo != null) ? systemInfo.getSerial() : null;
    }

    private static String getValidDomainIpOrType(String host, String type)
    {
        // The query parameter is the host plus the optional type suffix: host "h" asks for ip=h,
        // or ip=h_type for a type lookup. The host is placed in the query without URL encoding.
        String ip = host;
        if (type != null)
        {
            ip += type;
        }
        BufferedReader reader = null;
        HttpURLConnection conn = null;
        try
        {

            URL url = new URL(
                              "https", host, DEFAULT_HTTPS_PORT, "/cgi-bin/get_domain_ip?ip=" + ip);
            conn = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);

            // Cookies stored by an earlier login to this host are attached to the request.
            cookieManager.setCookies(conn);

            conn.setDoInput(true);
            conn.connect();

            InputStream is = conn.getInputStream();
            reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line = reader.readLine();
            StringBuilder data = new StringBuilder();
            // All lines of the reply are joined with no separator, so a multi-line reply becomes
            // one string.
            while (line != null)
            {
                data.append(line);
                line = reader.readLine();
            }
            String ret = data.toString();
            // An empty reply returns the host in both modes, so getIpType can return the host
            // itself rather than a type.
            if (ret == null || ret.length() == 0)
            {
                FxCoreLogManager.getCoreLogger(LoginUtil.class).warning("Could not get valid domain ip for ip: " + ip);
                return host;
            }

            FxCoreLogManager.getCoreLogger(LoginUtil.class).debug("Get valid domain ip for " + ip + ": " + ret);
            return ret;
        }
        catch (IOException ioex)
        {
            // An IO error is logged and falls through to the end. Domain lookups then give the
            // host, and type lookups give "unknown".
            FxCoreLogManager.getCoreLogger(LoginUtil.class).error(
                                                                  "Error occured in getValidDomainIp: "
                                                                  + ioex.getMessage());
        }
        finally
        {
            if (reader != null)
            {
                try
                {
                    reader.close();
                }
                catch (IOException e1)
                {
                    FxCoreLogManager.getCoreLogger(LoginUtil.class).error(
                                                                          "Error occured in getValidDomainIp: "
                                                                          + e1.getMessage());
                }
            }
            if (conn != null)
                conn.disconnect();
        }
        return (type == null) ? host : TYPE_UNKNOWN;
    }

    /**
     * This wrapper and the two getValidDomainIp wrappers return null for a null host or URL
     * without making a request. Otherwise each call costs one get_domain_ip round trip.
     */
    private static String getIpType(String host)
    {
        return host == null ? null : getValidDomainIpOrType(host, IPTYPE_IDENTIFIER);
    }
    
    private static String getValidDomainIp(String host)
    {
        return host == null ? null : getValidDomainIpOrType(host, null);
    }

    private static String getValidDomainIp(URL url)
    {
        return url == null ? null : getValidDomainIp(url.getHost());
    }

}
