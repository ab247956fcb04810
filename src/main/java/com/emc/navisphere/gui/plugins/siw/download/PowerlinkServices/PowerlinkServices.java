/*
 * Provides one shared client that logs in to a web service with a user name and password, keeps
 * the session cookie, fetches catalogs through a SOAP request, and starts, pauses, resumes and
 * cancels file downloads. Building the instance through getInstance loads Powerlink.xml from the
 * classpath, then the optional settings file in the user's home directory, then a remote copy of
 * the same configuration fetched with getCatalog, and finally ScreenScrape.xml. Later sources
 * overwrite URLs set by earlier ones. Every web request goes through _invokeWebRequest, which
 * copies the token from authentication replies into the shared cookie and checks error pages
 * against the screen-scrape strings, raising PowerlinkServicesException codes. Downloads whose
 * host EMCServices.isHostEmcDotCom accepts are passed to EMCServices; the rest are opened here and
 * streamed by JNfxDownloadClient.
 */
package com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.http.JNfxHTTPHeaderGroup;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkLoginDialog.PowerlinkLoginHelper;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.networkclient.INfxDownloadListener;
import com.emc.navisphere.service.svccommon.networkclient.INfxDownloadServices;
import com.emc.navisphere.service.svccommon.networkclient.JNfxDownloadClient;
import com.emc.navisphere.service.svccommon.networkclient.JNfxDownloadFile;
import com.emc.navisphere.service.svccommon.networkclient.JNfxFileContainer;
import com.emc.navisphere.service.svccommon.networkclient.JNfxNetworkClient;
import com.emc.navisphere.service.svccommon.networkclient.JNfxRequestObject;
import com.emc.navisphere.service.svccommon.networkclient.JNfxResponseObject;
import com.emc.navisphere.service.svccommon.networkclient.JNfxWebCookie;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.commons.codec.binary.Base64;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public
    final class PowerlinkServices
    implements IPowerlinkServices,INfxDownloadServices
{

    /**
     * Network and download clients come from their getInstance methods in the constructor, and
     * EMCServices is given the same two instances.
     */
    private JNfxNetworkClient _jnfxNetworkClient=null;
    private JNfxDownloadClient _jnfxDownloadClient=null;
    private EMCServices _emcServices = null;

    /**
     * Scratch directory under the JVM temp directory, which _init creates if it is absent. It ends
     * with a separator, so file names can be appended directly.
     */
    public static String tmpDir = System.getProperty("java.io.tmpdir") + File.separator + "COLUMgrTmp" + File.separator;

    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST ="POST";

    /**
     * Created lazily by getInstance and guarded by that method's class-level lock.
     */
    private static PowerlinkServices  _instance = null;


    /**
     * Classpath resource names that _init opens through the class loader.
     */
    private final String CONFIG_POWERLINK_FILE="config/Powerlink/Powerlink.xml";
    private final String CONFIG_SCREEN_SCRAPE_FILE="config/Powerlink/ScreenScrape.xml";

    /**
     * Expected redirect URLs after login, each prefixed with _baseURL when parsed. _checkHops
     * compares only the length of this array with the actual redirect list.
     */
    private String[] _loginHops;

    /**
     * Prefix for the authentication, login, logoff and hop URLs, taken from the production or e2e
     * attribute of the Powerlink element or from a HostURL settings line. Those URLs are
     * concatenated at parse time, so a later change here does not alter URLs that were already
     * built.
     */
    private String _baseURL;
    private String _authenticationURL;
    private String _loginURL;
    /**
     * MessageFormat pattern for the login body, filled by login with {0} the escaped user name,
     * {1} the escaped password and {2} the "0"/"1" flag.
     */
    private String _loginPostContent;
    private String _logoffURL;
    private String _apikey;
    /**
     * Version attribute of the configuration root element; a COLUCatalogVersion settings line
     * replaces it.
     */
    private String _COLUCatalogversion;
    /**
     * Both flags start false, and only a settings-file line with the value true switches them on;
     * nothing here switches them back off.
     */
    private boolean _useLocalCatalog;
    private boolean _willSaveRemoteCatalog;
    /**
     * Any non-empty value makes startDownload stream without the ACTSESSION login check.
     */
    private String _loginOverride = null;

    /**
     * Parallel lists filled by _parseScreenScrapeXMLFile: the key at index i pairs with the
     * message at index i, so entries must be added and kept together.
     */
    private ArrayList<String> _screenScrapeKey = new ArrayList<String>();
    private ArrayList<String> _screenScrapeValue = new ArrayList<String>();

    // Used to keep track of which filecontainters map to which download object
    private Hashtable _fCdFTable=new Hashtable();

    /**
     * getActiveDownloads copies these entries into a typed array.
     */
    private Vector _activeDownloads=new Vector();

    /**
     * Single cookie jar attached to every request. login flushes it, the authentication reply adds
     * ngssosession, and logoff flushes it again.
     */
    private JNfxWebCookie _cookie = new JNfxWebCookie();
    private boolean _loginStatus = false;

    private String _homeDirectory = System.getProperty("user.home");
    /**
     * getCatalog reads files named component.catType.locale.release.xml from here when
     * _useLocalCatalog is set.
     */
    private String _localCatalogLocation= _homeDirectory + File.separator
                    + "emc" + File.separator
                    + "catalogs" + File.separator
                    + "local" + File.separator;
    /**
     * _dumpCatalog writes decoded remote catalogs here, creating the directory on demand.
     */
    private String _savedRemoteCatalogLocation = _homeDirectory + File.separator
                            + "emc" + File.separator
                            + "catalogs" + File.separator
                            + "remote"+ File.separator;

    /**
     * Plain-text settings file read line by line by _parseEMCCOLUE2EConfigFile.
     */
    private String EMC_COLU_E2E_Location = _homeDirectory + File.separator+ "EMCCOLUe2e";

    /**
     * Set by a WebserviceURL settings line. When it is non-null, getCatalogServerURL returns it in
     * place of the production or test URL.
     */
    private String _specifiedWebServiceURL = null ;

    // this determines whether we should hit production or test server
    private boolean _isHostProduction=true;

    /**
     * Catalog endpoint URLs and a MessageFormat body pattern, all taken from the catalog element
     * as they stand, without the _baseURL prefix.
     */
    private String _ctlgProductionUrl;
    private String _ctlgTestUrl;
    private String _ctlgGenericPostContent;


    /**
     * Last catalog body built by getCatalog. It is written only inside that method's synchronized
     * block.
     */
    private String _ctlgPostContent;


    /**
     * Same text that getCatalog uses to build the SOAP response element name.
     */
    public static final String METHOD_NAME= "downloadUpdates";

    /**
     * Synchronized on the class, so concurrent first calls create only one instance. If the
     * constructor throws, _instance stays null and the next call tries again.
     */
    public static synchronized PowerlinkServices getInstance()
                    throws Exception
    {
        if(_instance == null)
            _instance =  new PowerlinkServices();
        return _instance;
    }

    /**
     * The clients are fetched before _init runs, because getRemotePowerlink inside _init sends a
     * request through _jnfxNetworkClient and EMCServices.
     */
    private PowerlinkServices() throws Exception
    {
        _jnfxNetworkClient= JNfxNetworkClient.getInstance();
        _jnfxDownloadClient=JNfxDownloadClient.getInstance();
        _emcServices = new EMCServices(_jnfxNetworkClient, _jnfxDownloadClient);
        _init();
    }

    /**
     * Calls other methods to parse the xml files and creates the tmp directory
     */
    private void _init() throws Exception
    {
        ClassLoader classLoader = PowerlinkServices.class.getClassLoader();
        InputStream sXMLFileStream = null;

        try
        {
            // A missing resource comes back as null rather than an exception, so it is checked
            // here and turned into code 8.
            sXMLFileStream = classLoader.getResourceAsStream(CONFIG_POWERLINK_FILE);
            if (sXMLFileStream == null) {
                JNfxLog.DEBUG("Powerlink.xml file not found ", "PowerlinkServices._init");
                throw new PowerlinkServicesException("Powerlink.xml file not found ", 8);
            }
            _parsePowerlinkXMLFile(sXMLFileStream);
            // The settings file is applied before the remote fetch, so testEnvironment,
            // WebserviceURL and useLocalCatalog already decide which catalog server, or which
            // local file, getRemotePowerlink uses.
            _parseEMCCOLUE2EConfigFile();
            // A successful remote fetch reparses Powerlink.xml over the bundled values, resetting
            // _baseURL and the derived URLs. That is why the settings file is read a second time,
            // but only when the fetch succeeded.
            if (getRemotePowerlink()) {
                // local settings override the remote configuration
                _parseEMCCOLUE2EConfigFile();
            }
        } catch (Exception e)
        {
            JNfxLog.DEBUG("Exception is " + e,
            "PowerlinkServices._init");
            throw e;
        }
        finally
        {
            // The stream is closed here, before the second resource is opened, because the same
            // variable is reused for ScreenScrape.xml.
            if (sXMLFileStream != null) {
                try
                {
                    sXMLFileStream.close();
                } catch (IOException iox)
                {
                    throw new IOException("The IOException happens while close the inputstream");
                }
            }
        }

        try {
            // ScreenScrape.xml is parsed last. While the remote fetch above runs, the
            // screen-scrape lists are still empty, so an error page there ends in the generic code
            // 0 and getRemotePowerlink returns false.
            sXMLFileStream =  classLoader.getResourceAsStream(CONFIG_SCREEN_SCRAPE_FILE);
            if (sXMLFileStream == null) {
                JNfxLog.DEBUG("ScreenScrape.xml file not found ", "PowerlinkServices._init");
                throw new PowerlinkServicesException("ScreenScrape.xml file not found ", 8);
            }
            _parseScreenScrapeXMLFile(sXMLFileStream);
        } catch (Exception e)
        {
            JNfxLog.DEBUG("Exception is " + e,
            "PowerlinkServices._init");
            throw e;
        }
         finally
        {
            if (sXMLFileStream != null) {
                try
                {
                    sXMLFileStream.close();
                } catch (IOException iox)
                {
                    throw new IOException("The IOException happens while close the inputstream");
                }
            }
        }
        // Reached only after both configuration files were parsed without an exception.
        File newTmpDir = new File(tmpDir);
        if (!newTmpDir.exists())
        {
            newTmpDir.mkdirs();
        }
    }

    public EMCServices getEMCServices() {
      return _emcServices;
    }

    /**
     * Fetches the POWERLINK CONFIG EN PRODUCTION catalog through getCatalog and parses it as
     * Powerlink.xml. It returns true only when a stream came back and parsed. Every failure is
     * logged as a warning and reported as false rather than thrown.
     */
    public boolean getRemotePowerlink() {
      InputStream inputStream = null;
      boolean status = false;

      try {
          inputStream  = getCatalog("POWERLINK", "CONFIG",
                  "EN", "PRODUCTION");
          if (inputStream  != null) {
              // Each element present in the remote document overwrites the value read from the
              // bundled file; elements it lacks keep their earlier values.
              this._parsePowerlinkXMLFile(inputStream);
              status = true;
          } else {
              FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.WARNING,"Remote Powerlink.xml file null");
          }

      } catch (Exception e)
      {
          FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.WARNING,"Remote Powerlink.xml file null");
      }
      finally
      {
          try {
              if (inputStream != null)
                  inputStream.close();
          } catch (Exception e) {
              FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.WARNING,"Remote Powerlink.xml file null");
          }
      }

      return status;
    }

    /**
     * Synchronous
     * This method will login to Powerlink using the authentication url, api key and post content
     * read from config/Powerlink/Powerlink.xml.
     */

    public int login(String userName, String password) throws Exception

    {
        // flush the cookies and set the login status to false.
        _cookie.flushAllCookies();
        _loginStatus = false;
        JNfxRequestObject requestObject=null;

        // The third format argument is "0" when the user name contains an @ and "1" for a plain
        // account name.
        String isAlphaNumeric ="1";
        if (userName.contains("@"))
           isAlphaNumeric = "0";
        // Both values are XML-escaped with whitespace left as is. For example, a password a<b is
        // placed in the body as a&lt;b.
        String tmpPostContent = MessageFormat.format(_loginPostContent,
                              _xmlEncode(userName, false),_xmlEncode(password, false),isAlphaNumeric);
        try {
            // Sending to _authenticationURL is what makes _invokeWebRequest read the JSON reply
            // and store the token as the ngssosession cookie.
            requestObject = new JNfxRequestObject(_authenticationURL, METHOD_POST,tmpPostContent);
            requestObject.setCookie(_cookie);
            JNfxHTTPHeaderGroup  pLHTTPHeaderGroup = new JNfxHTTPHeaderGroup();
            pLHTTPHeaderGroup.setHeaderField("Content-Type", "application/xml", true);
            pLHTTPHeaderGroup.setHeaderField("apikey", _apikey, true);
            pLHTTPHeaderGroup.setHeaderField("User-Agent", "Contract Info", true);
            pLHTTPHeaderGroup.setHeaderField("Accept", "application/json", true);

            requestObject.setJNfxHTTPHeaderGroup(pLHTTPHeaderGroup);

            JNfxResponseObject res = _invokeWebRequest(requestObject);
            ArrayList redirectedURLLst = res.getRedirectedToList();
            // _checkHops only logs a mismatch. Success is decided solely by the cookie check
            // below.
            _checkHops(redirectedURLLst);
            // Code 1 is the same code the screen scrape assigns to bad-username pages.
            if (!_cookie.isCookiePresent("ngssosession"))
                throw new PowerlinkServicesException("Invalid Username or Password",1);
        } catch (Exception e)
        {
           throw e;
        }
    // Reached only when no exception was thrown; a successful login always returns 0.
    _loginStatus = true;
    return 0;

    }
    /**
     * Sends the request. For authentication requests it then reads the whole body as UTF-8 and
     * extracts the token. For every request it runs the error-page check, which may throw.
     */
    private JNfxResponseObject _invokeWebRequest (JNfxRequestObject reqObj)
				throws Exception
    {
        JNfxResponseObject resObj = _jnfxNetworkClient.invokeWebRequest(reqObj);

        if (reqObj.getURL().toString().equals(_authenticationURL)) {
            JNfxLog.DEBUG("Processing authentication response",
                "PowerlinkServices._invokeWebReqest()");
            InputStream is = resObj.getInputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(is,"UTF-8"));

            String inputLine;
            StringBuilder inputBuffer = new StringBuilder();

            while ((inputLine = in.readLine()) != null) {
                inputBuffer.append(inputLine);
            }
            in.close();

            boolean success = false;
            int i;

            // The markers are searched in an upper-cased copy, but the token is cut from the
            // original-case buffer at the same index, so both strings must line up character by
            // character.
            String response = inputBuffer.toString().toUpperCase();

            if (response.contains("SUCCESS")) {
                if (response.contains("\"VALID_USER")) {
                    // Example: for a body containing "token":"abc123", the index i points at the
                    // opening quote of "TOKEN":", which is 9 characters long. So i+9 is where the
                    // token starts, the next quote ends it, and the cookie becomes
                    // ngssosession=abc123.
                    i = response.indexOf("\"TOKEN\":\"");
                    if (i > 0) {
                        inputLine = inputBuffer.toString().substring(i+9);
                        i = inputLine.indexOf("\"");
                        if (i > 0) {
                            inputLine = "ngssosession=" + inputLine.substring(0, i);
                            _cookie.setCookie(inputLine);
                            resObj.setCookie(_cookie);
                            success = true;
                        } else {
                            JNfxLog.WARNING("Could not find ending quote for TOKEN in authentication response.",
                                "PowerlinkServices._invokeWebReqest()");
                        }
                    } else {
                        JNfxLog.WARNING("Could not find TOKEN: in authentication response.",
                            "PowerlinkServices._invokeWebReqest()");
                    }
                } else {
                    JNfxLog.WARNING("Could not find \"VALID_USER in authentication response.",
                            "PowerlinkServices._invokeWebReqest()");
                }
            } else {
                JNfxLog.WARNING("Could not find SUCCESS in authentication response.",
                        "PowerlinkServices._invokeWebReqest()");
            }
            // A failed parse only logs the raw reply. The missing ngssosession cookie then makes
            // login throw code 1.
            if (success) {
                JNfxLog.DEBUG("Authentication success.",
                        "PowerlinkServices._invokeWebReqest()");
            } else {
                JNfxLog.DEBUG("Authentication failed.  Response is " + inputBuffer.toString(),
                        "PowerlinkServices._invokeWebReqest()");
            }
        }

        // _determineIfPowerlinkRequestFailed reads the body again from the URLConnection, not from
        // this stream.
        InputStream inStream=resObj.getInputStream();
        URLConnection urlConn = resObj.getHttpUrlConnection();
        _determineIfPowerlinkRequestFailed(reqObj,inStream,urlConn);
        return resObj;
    }

    /**
     * Compares only the number of expected and actual redirects and logs both lists when they
     * differ. The URLs themselves are not compared, and nothing is thrown.
     */
    private void _checkHops(ArrayList redirectedToList) {
        if (_loginHops.length != redirectedToList.size()) {
            JNfxLog.ERROR("Did not go through all the hops",
            "PowerlinkServices._checkHops()");
            JNfxLog.DEBUG("Expected Hops: ",
            "PowerlinkServices._checkHops()");
            for(int i=0;i< _loginHops.length;i++) {
                JNfxLog.DEBUG(_loginHops[i],
                "PowerlinkServices._checkHops");
            }
            JNfxLog.DEBUG("Actual Hops: ",
            "PowerlinkServices._checkHops()");
            for(int i=0;i<redirectedToList.size();i++) {
                JNfxLog.DEBUG(""+redirectedToList.get(i),
                "PowerlinkServices._checkHops");
            }
        }
    }

    /**
     * Explicit logoff using webrequest of type GET
     */
    public int logoff()
    throws Exception
    {
        // The cookie jar is flushed and the status cleared whether the request succeeds or throws,
        // so a failed logoff still leaves this client logged out locally.
        try
        {
            JNfxRequestObject  reqObj = new JNfxRequestObject( _logoffURL,
                METHOD_GET);
            reqObj.setCookie(_cookie);
            _invokeWebRequest(reqObj);
        } catch (Exception e)
        {
           _cookie.flushAllCookies();
           _loginStatus = false;
            throw e;
        }
        //need to verify by looking at the response Object.
        _cookie.flushAllCookies();
         _loginStatus = false;

        return 0;
    }
    /**
     * Returns the login status
     */
    public boolean getLoginStatus()
    {
        return _loginStatus;
    }


    /**
     * @param fileObject
     * @return The requestObject that will hold redirectedTo and status info
     */
    private JNfxRequestObject _createRequestObject(JNfxFileContainer fileObject,
        boolean autoRedirect)
    throws Exception
    {
       // The request carries the shared cookie and the container, so startDownload can later take
       // the container back from it.
       JNfxRequestObject reqObj =new JNfxRequestObject(fileObject.getURL().toString(),
                METHOD_GET);
       reqObj.setCookie(_cookie);
       reqObj.setAutoRedirect(autoRedirect);
       reqObj.setFileContainer(fileObject);
       // Only container status 0 or 4 is accepted. Any other status gives code 5 with the status
       // in the detail text.
       if ((fileObject.getStatus() == 0) || (fileObject.getStatus()==4))
           ;
       else
           throw new PowerlinkServicesException("Invalid command",5,
           "Can not start download when the file is "+ fileObject.getStatus());
       return reqObj;
    }

    public boolean isHostEmcDotCom(String str) {
       return EMCServices.isHostEmcDotCom(str);
    }

    /**
    * Always defaults to following the redirect
    */
    public int startDownload(JNfxFileContainer fileObject,boolean contentTypeCheck)
                            throws Exception
    {

       // Same as the three-argument form with autoRedirect true.
       return startDownload(fileObject, contentTypeCheck, true);
    }
    /**
    * If you do not want to follow the redirect then you can set the autoRedirect to false
    */
    public int startDownload(JNfxFileContainer fileObject,boolean contentTypeCheck, boolean autoRedirect)
                            throws Exception
    {

      // Hosts accepted by EMCServices.isHostEmcDotCom skip the status check, the cookie logic and
      // the autoRedirect flag here; EMCServices handles them entirely.
      if (EMCServices.isHostEmcDotCom(fileObject.getURL().getHost()))
         return _emcServices.startDownload(fileObject);

      if ((fileObject.getStatus() == 0) || (fileObject.getStatus()==4))
          ;
      else
          throw new PowerlinkServicesException("Invalid command",5,
            "Can not start download when the file is "+ fileObject.getStatus());
      JNfxRequestObject reqObj=_createRequestObject(fileObject, autoRedirect);

      JNfxResponseObject resObj= _invokeWebRequest(reqObj);

      // if this is e2e and we don't want to check for login then use this override
      if (  ( (_loginOverride != null) && (_loginOverride.equalsIgnoreCase("") == false) ) ||
             (!_cookie.isCookiePresent("ACTSESSION")) ) {

         InputStream inStream=null;
         // With contentTypeCheck false, an HTML response raises code 9; with it true, HTML is
         // accepted.
         _determineIfDownloadLinkInvalid(resObj, contentTypeCheck);
         // Taken back from the request object, which holds the container set in
         // _createRequestObject.
         fileObject=reqObj.getFileContainer();
         // The size comes from the response content length before streaming starts.
         fileObject.setFileSize(resObj.getContentLength());
         inStream=resObj.getInputStream();

         if (inStream==null)
         {
            JNfxLog.ERROR("Input Stream is null. Could not start download", "PowerlinkServices.startDownload");
            throw new PowerlinkServicesException("Input Stream is null. Could not start download",9);
         }
         // Streaming is handed to the download client; progress reaches listeners registered
         // through addListener.
         return _jnfxDownloadClient.startDownload(inStream,fileObject);
      }
      else
      {
        _loginStatus = false;
        try {
          // Shows the login dialog. On success the whole download is retried recursively, so each
          // further ACTSESSION response prompts again.
          if (PowerlinkLoginHelper.workerShowLoginDialog(this, null)== true)
          {
             _loginStatus = true;
             return startDownload(fileObject,contentTypeCheck, autoRedirect);
          }
        } catch (Error e)
        {
          // Errors from the dialog are logged and fall through to the not-logged-in failure below;
          // Exceptions propagate unchanged.
          FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.WARNING,""+e);
        }

        // Code 2 and status 6 are recorded on the container before throwing, so anyone reading the
        // container sees the failure too.
        PowerlinkServicesException pe = new PowerlinkServicesException("You should be logged in to download the file",2);
        fileObject.setException(pe);
        fileObject.setStatus(6);
        throw pe;
      }
    }
    public int startDownload(JNfxFileContainer fileObject)
                            throws Exception
    {
      // contentTypeCheck is false, so HTML responses are rejected as invalid links.
      return startDownload(fileObject, false, true);
    }

    /**
     * Adds INfxDownloadListener to receive callbacks for download progress
     * @param listener the download listener
     */
    public void addListener(INfxDownloadListener listener)
    {
       // A null listener is ignored rather than registered.
       if(listener != null)
          _jnfxDownloadClient.addListener(listener);
    }


    /**
     * Removes an INfxDownloadListener registered for download progress callbacks
     * @param listener the download listener
     */
    public void removeListener(INfxDownloadListener listener)
    {
         if(listener != null)
            _jnfxDownloadClient.removeListener(listener);
    }

    /**
     * This method is a synchronous call.It checks the status of the file , gets  the associated downloadObject,
     * calls pause on downloadobject,waits on the downloadobject
     */
    public int pauseDownload(JNfxFileContainer fileObject)
    throws Exception
    {
       // Only status 1 can be paused; any other status gives code 5.
       if (fileObject.getStatus() != 1)
           throw new PowerlinkServicesException("Invalid command",5 ,
           "Can not pause download when the file is "+ fileObject.getStatus());

       // Looks up the download task keyed by this container, so the table must hold an entry for
       // it.
       JNfxDownloadFile fileDownload= (JNfxDownloadFile)_fCdFTable.get(fileObject);
       try
       {
          // pause and wait run under the task's monitor. wait releases the lock and blocks this
          // thread until the download thread calls notify or notifyAll on the same object.
          synchronized(fileDownload)
          {
            fileDownload.pause();
            fileDownload.wait();
          }
       }catch(Exception e)
       {
          throw e;
       }
       JNfxLog.DEBUG("Paused file size is "+fileObject.getDownloadedSize(),"PowerlinkServices._pauseDownload");
          return 0;
    }

    /**
     * Calls the downloadClient's cancel method
     */
    public int cancelDownload(JNfxFileContainer fileObject)
    throws Exception
    {
        // Only status 4 or 1 can be cancelled; anything else gives code 5.
        if ( (fileObject.getStatus() != 4)
            && (fileObject.getStatus() != 1))

           throw new PowerlinkServicesException("Invalid command",5,
           "Can not cancel download when the file is "+ fileObject.getStatus());
        return _jnfxDownloadClient.cancelDownload(fileObject);
    }

    public int resumeDownload(JNfxFileContainer fileObject)
    throws Exception
    {
        // Only status 4 can be resumed. It goes through the one-argument startDownload, which also
        // accepts status 4 and restarts the request.
        if ( (fileObject.getStatus() != 4))
           throw new PowerlinkServicesException("Invalid command",5,
           "Can not resume the download when the file is "+ fileObject.getStatus());
        return startDownload(fileObject);

    }
    /**
     * This is a synchronous call.So a urlconnection is opened.It looks for the response in the stream and makes sure
     * its a success. Returns 0 if the content length matches the file size, 1 otherwise.
     */
    public int checkDownload(String fileURL,int fileSize)
    throws Exception
    {
       // Example: with fileSize 2048, a Content-Length of 2048 returns 0, while 2000 logs the
       // value and returns 1.
       try
       {
         JNfxRequestObject reqObj=new JNfxRequestObject(fileURL,METHOD_GET);
         reqObj.setCookie(this._cookie);
         JNfxResponseObject resObj=_invokeWebRequest(reqObj);

          // An ACTSESSION cookie after the request is treated as a lost session, so the status is
          // cleared and code 2 is thrown.
          if (_cookie.isCookiePresent("ACTSESSION")){
             _loginStatus = false;
             throw new PowerlinkServicesException("You should be logged in to download the file",
                         2);
          }


          if (resObj.getContentLength() == fileSize)
             return 0;
          JNfxLog.DEBUG("Content length returned is "+resObj.getContentLength(),"PowerlinkServices.checkDownload");
          return 1;
       }catch(Exception e)
       {
         throw e;
       }

    }


    /*
     * This method is called when un unsuccessful response has
     * come back.  The idea is to provide a stacktrace of the
     * error message in the response SOAP document for debugging
     * unexpected behavior.
     */
    private void _parseSOAPFaultStream (InputStream soapFaultStream) {
        // Walks root, SOAP-ENV:Body and SOAP-ENV:Fault, then logs the faultstring and
        // detail/webM:exception/webM:message after XML-escaping them. Every failure, including a
        // missing Body or Fault, is logged and swallowed.
        JNfxDOMParser soapFaultStreamParser;
        try {
            if (soapFaultStream == null) {
                return;
            }
            soapFaultStreamParser = new JNfxDOMParser(soapFaultStream);
            Document soapFaultDoc = soapFaultStreamParser.getDocument();
            if (soapFaultDoc == null) {
                return;
            }

            Node webMResponseNode = soapFaultDoc.getFirstChild();
            if (webMResponseNode == null) {
                return;
            }

            String[] nodeNameList =
              { "SOAP-ENV:Body", // 0
                "SOAP-ENV:Fault", //1
              };

            // Each pass moves down one level, so after both passes node is the Fault element.
            Node node=webMResponseNode;
            NodeList nl=webMResponseNode.getChildNodes();
            for(int i=0;i<nodeNameList.length;i++)
            {
                node=_getNodeFromList(nl,nodeNameList[i]);
                if (node==null)
                    throw new IllegalArgumentException("There is no node named SOAP-ENV:Body or SOAP-ENV:Fault");
                nl=node.getChildNodes();
            }

            NodeList faultNodeList =
                node.getChildNodes();

            String faultString = null;
            String exceptionMsg = null;
            // A null default is passed, so a missing faultstring element yields null and nothing
            // is logged.
            String faultMsg = _getNodeValueFromList(faultNodeList, "faultstring", faultString);
            if (faultMsg != null) {
                faultMsg = _xmlEncode(faultMsg, false);
                JNfxLog.ERROR("SOAP faultstring: " + faultMsg,
                "EMCServices:");
            }

            NodeList detailNodeList =
                _getChildNodesFromList(faultNodeList, "detail");
            if (detailNodeList == null) {
                return;
            }

            NodeList webmExceptionNodeList =
                _getChildNodesFromList(detailNodeList, "webM:exception");
            if (webmExceptionNodeList == null) {
                return;
            }

            exceptionMsg = _getNodeValueFromList(webmExceptionNodeList,
                "webM:message", exceptionMsg);
            if (exceptionMsg != null) {
                exceptionMsg = _xmlEncode(exceptionMsg, false);
                JNfxLog.ERROR(
                    "SOAP webM:exception: " + exceptionMsg,
                    "EMCServices:");
            }

        } catch (Exception e) {
            JNfxLog.ERROR("Exception " + e,
                "EMCServices:_parseSOAPFaultStream");
        }

    }


    /*
     * Walk node list to find node, and return the node
     * value contained under it, or provided default if
     * value non-existent
     */
    private String
    _getNodeValueFromList (NodeList sourceNodeList, String sNodeName,
        String defaultValue)
    throws Exception
    {
        // For an element whose first child is a text node this returns the text. An element with
        // no children keeps the default.
        Node node = _getNodeFromList(sourceNodeList, sNodeName);
        if (node != null) {
            Node valueNode = node.getFirstChild();
            if (valueNode != null) {
                defaultValue = valueNode.getNodeValue();
            }
        }
        return defaultValue;
    }

    private NodeList
    _getChildNodesFromList (NodeList sourceNodeList, String sNodeName)
    throws Exception
    {
        // Returns null when no child matches, which lets callers stop walking.
        Node node = _getNodeFromList(sourceNodeList, sNodeName);
        if (node != null) {
            return node.getChildNodes();
        }
        return null;
    }


    /*
     * Walk node list to find node, and return the node;
     * when no name matches, null is returned
     */
    private Node
    _getNodeFromList (NodeList sourceNodeList, String sNodeName)
    throws Exception
    {
        // Only direct children are checked, with names compared case-insensitively after trimming
        // the wanted name. The first match wins, so later duplicates are ignored.
        Node node = null;
        for (int i = 0; i < sourceNodeList.getLength(); i++) {
            node = sourceNodeList.item(i);
            if (node.getNodeName().equalsIgnoreCase(sNodeName.trim())) {
                return node;
            }
        }
        return null;
    }

    /*
     * Accessor for the activeDownloads vector
     */
    public JNfxFileContainer[] getActiveDownloads() {
        // Returns a new array each call; Vector.toArray copies under the vector's own lock.
        return (JNfxFileContainer[])_activeDownloads.
                    toArray(new JNfxFileContainer[0]);
    }

    private void _parsePowerlinkXMLFile(InputStream sXMLFileStream)
    throws Exception
    {
        JNfxDOMParser pLXMLFileParser=null;
        try
        {
            // Parser exceptions are rethrown unchanged; the Document overload reads the values.
            pLXMLFileParser= new JNfxDOMParser(sXMLFileStream);
        } catch (Exception e)
        {
                throw e;
        }
        if (pLXMLFileParser != null)
            _parsePowerlinkXMLFile(pLXMLFileParser.getDocument());
        else
        {
            throw new PowerlinkServicesException("_pLinkXMLFileParser is null",7);
        }
    }


    private void _parsePowerlinkXMLFile(Document doc)
    throws Exception
    {
        try
        {
            // The root is the document's first child and must be the element. A leading comment
            // would make the cast to Element fail, and that ends in code 7.
            Node root=doc.getFirstChild();
            NodeList nl=  root.getChildNodes();
            _COLUCatalogversion= ((Element)root).getAttribute("version");
            // use a flag that tells us whether to use production
            // or test environment urls in the xml file
            for(int i=0; i< nl.getLength();i++)
            {

                Node node=nl.item(i);
                String nN=node.getNodeName();
                // Children are handled in document order. login, logoff and login_required_hops
                // concatenate _baseURL at that moment, so the Powerlink element must come before
                // them, or they are built from the previous _baseURL.
                if (nN.equals("Powerlink"))
                {
                    if (_isHostProduction == true) 
                       _baseURL= _getValue(node,"production");
                    else
                       _baseURL= _getValue(node,"e2e");
 
                    _authenticationURL = _baseURL + _getValue(node,"url");
                    _apikey= _getValue(node,"apikey");
                    // A missing apikey attribute makes _getValue return null, so isEmpty throws
                    // and the whole parse ends in code 7. A present but empty key is only logged.
                    if (_apikey.isEmpty()) {
                        JNfxLog.ERROR("_apikey is not defined.",
                        "_parsePowerlinkXMLFile");
                    }
                }
                else if (nN.equals("login"))
                {
                    _loginURL = _baseURL + _getValue(node,"url");
                    _loginPostContent = _getValue(node,"postContent");
                }
                else if (nN.equals("logoff"))
                {
                    _logoffURL = _baseURL + _getValue(node,"url");
                }
                else if (nN.equals("login_required_hops"))
                {
                    // Example: hops="/a /b" with base B gives ["B/a", "B/b"]. StringTokenizer
                    // splits on whitespace, so trim leaves its tokens unchanged.
                    String s=_getValue(node,"hops");
                    StringTokenizer st = new StringTokenizer(s);
                    _loginHops= new String[st.countTokens()];
                    int i1=0;
                    while (st.hasMoreTokens())
                    {
                        _loginHops[i1++]= _baseURL + st.nextToken().trim();
                    }
                 }
                else if (nN.equals("catalog"))
                {
                    _ctlgProductionUrl = _getValue(node,"production");
                    _ctlgTestUrl = _getValue(node,"e2e");
                    _ctlgGenericPostContent = _getValue(node,"postContent");
                }
            }
        }catch(Exception e)
        {
            JNfxLog.ERROR("_pLinkXMLFileParser = null","_parsePowerlinkXMLFile()");
            throw  new PowerlinkServicesException("_pLinkXMLFileParser = null",7);
        }

    }

    /*
     * Reads the optional settings file in the user's home directory,
     * one "name value" pair per line
     */
    private void _parseEMCCOLUE2EConfigFile() throws Exception
    {
       // An absent file is not an error. Each line goes to _extractProperties, and a read error
       // stops reading silently while the values already applied stay in effect.
       File newFile = new File(EMC_COLU_E2E_Location);
       if (newFile.exists()) {
          FileInputStream fstream = new FileInputStream(EMC_COLU_E2E_Location);
          BufferedReader reader = new BufferedReader(new InputStreamReader(fstream));
          try {
             String str = null;
             while( (str = reader.readLine() ) != null) {
                _extractProperties(str);
             }
          } catch(Exception e)
          {

          }
          reader.close();
          fstream.close();
       }
    }// method

    public String getCOLUCatalogVersion()
    {
        return this._COLUCatalogversion;
    }

    /**
     * The name is the text before the first space, compared case-insensitively; the value is
     * everything after that space. Example: "testEnvironment true" sets _isHostProduction false,
     * while "HostURL  x" with two spaces gives " x". Lines with no space, lines starting with #,
     * and unknown names are ignored.
     */
    private void _extractProperties(String strLine) {
       String str = strLine.trim();
       int index = str.indexOf(" "); // a space between the values
       // sanity check
       if (index != -1 && !str.startsWith("#")) {
           String value = str.substring(0,index);
           if (value.equalsIgnoreCase("HostURL"))
              _baseURL = str.substring(index+1);
           else if (value.equalsIgnoreCase("WebserviceURL"))
              _specifiedWebServiceURL = str.substring(index+1);
           else if (value.equalsIgnoreCase("testEnvironment")) {
              String bool = str.substring(index+1);
              if (bool.equalsIgnoreCase("true"))
                 _isHostProduction=false;
          }
           else if (value.equalsIgnoreCase("COLUCatalogVersion"))
              _COLUCatalogversion = str.substring(index+1);
           else if (value.equalsIgnoreCase("useLocalCatalog")) {
              String l = str.substring(index+1);
              if (l.equalsIgnoreCase("true"))
                 _useLocalCatalog = true;
           } else if (value.equalsIgnoreCase("saveRemoteCatalogs")) {
              String l = str.substring(index+1);
              if (l.equalsIgnoreCase("true"))
                 _willSaveRemoteCatalog = true;
           }

       }
    }

    public String getHostName() {
        try
        {
           // Returns the host part of _baseURL. A malformed or null _baseURL is logged and gives
           // null.
           URL url= new URL(_baseURL);
           return url.getHost();
        }catch(Exception e)
        {
          JNfxLog.ERROR("Exception is: "+e,
                  "PowerlinkServices.getHostName()");
        }
        return null;
    }

    private void _parseScreenScrapeXMLFile(InputStream sXMLFileStream)
    throws Exception
    {
        JNfxDOMParser sSXMLFileParser=null;
        try
        {
            // Each TAG child of the root appends one scrape_for value and one display_message
            // value, which keeps the two lists index-aligned. A TAG without one of the attributes
            // appends null at that index. The lists are appended to, never cleared.
            sSXMLFileParser= new JNfxDOMParser(sXMLFileStream);
        } catch (Exception e)
        {
             JNfxLog.ERROR("Exception creating : sSXMLFileParser"+ e,
             "_parseScreenScrapeXMLFile()");
             throw e;
        }

        if (sSXMLFileParser == null)
            {
            JNfxLog.ERROR("sSXMLFileParser = null", "_parseScreenScrapeXMLFile()");
            throw new PowerlinkServicesException("sSXMLFileParser is null",7);
        }

        try {
            Document doc= sSXMLFileParser.getDocument();
            Node root=doc.getFirstChild();
            NodeList nl=  root.getChildNodes();
            for(int i=0; i< nl.getLength();i++)
            {
               Node node=nl.item(i);
               String nN=node.getNodeName();
               if ((nN.equals("TAG")))
               {
                  _screenScrapeKey.add(_getValue(node, "scrape_for"));
                  _screenScrapeValue.add(_getValue(node, "display_message"));
               }
            }
            // outputting content info
            JNfxLog.DEBUG("\n\n*********Screen Scrape Strings Begin*********",
            "PowerlinkServices._parseScreenScrapeXMLFile");
            for(int i=0; i< _screenScrapeKey.size();i++)
                JNfxLog.DEBUG(_screenScrapeKey.get(i) + " " +
                              _screenScrapeValue.get(i), "PowerlinkServices._parseScreenScrapeXMLFile");
            JNfxLog.DEBUG("\n\n*********Screen Scrape Strings End***********",
            "PowerlinkServices._parseScreenScrapeXMLFile");
            } catch (Exception e)
            {
              throw new PowerlinkServicesException("Error parsing the XML file",7);
            }
         return;
    }

    /**
     * Returns the named attribute's value, or null when the node has no attributes or lacks that
     * one. The null from getNamedItem is handled by catching the NullPointerException that
     * follows.
     */
    private String _getValue(Node node,String key)
    {
         String urValue=null;
         if (node.hasAttributes())
                    {
                    // get attributes names and values
                        NamedNodeMap nodeMap = node.getAttributes();

                        try {
                           urValue=nodeMap.getNamedItem(key).getNodeValue();
                        } catch (NullPointerException e)
                        {

                            urValue=null;
                        }
                    }
         return urValue;
    }


    /**
     * Only a content type containing text/html with pdfCheck false throws, as code 9. A null
     * content type passes.
     */
    private void _determineIfDownloadLinkInvalid(JNfxResponseObject resObj, boolean pdfCheck)
    throws Exception
    {
        // determine the filetype from the contentType
        try {
            String contentType = resObj.getContentType();
            if ((contentType != null) && (contentType.indexOf("text/html") != -1)) { // html returned where a file was expected
                if (pdfCheck == false) {
                    throw new PowerlinkServicesException("invalid link",9);
                }
            }
        }catch(Exception e)
        {
          throw e;
        }
    }

    /**
     * Works in two stages. First the last redirect URL is matched against
     * PowerlinkServicesException.errorCodeStrings, and each hit throws the paired errorCodes
     * entry. Then, for HTML responses whose last URL contains error or fail, the body is read and
     * matched against the screen-scrape keys. Returning normally means the request counts as
     * successful.
     */
    private void _determineIfPowerlinkRequestFailed(JNfxRequestObject reqObj, InputStream inStream,
        URLConnection urlCon)
    throws Exception
    {
        /* CAREFULLY Setup:
        **  1) The array and _screenScrapeKey should always be set
        **  2) An array element should never be removed
        **
        */

        // Because of the redirects the user will end up in an error page
        // Go through the redirect list, and check if it has the error message.

        ArrayList redirectedURLLst= reqObj.getRedirectedToList();

        // Uses the final URL in the redirect chain, so the request must have recorded at least one
        // entry.
        String redirectedToPage = (String) redirectedURLLst.get(redirectedURLLst.size()-1);

        // The loop bound is errorCodes.length, but errorCodeStrings is indexed too, so both arrays
        // must be the same length and in matching order.
        for (int i = 0; i < PowerlinkServicesException.errorCodes.length; i++) {
           if (redirectedToPage.indexOf(PowerlinkServicesException.errorCodeStrings[i]) != -1) {
              throw new PowerlinkServicesException(PowerlinkServicesException.errorCodes[i]);
           }
        }

        // If that fails scan the inputstream for the right content, compared in lower case
        redirectedToPage = redirectedToPage.toLowerCase();

        String contentType = urlCon.getContentType();
        // only scrape this if it's text/html
        // otherwise we'll mishandle binary
        if (contentType == null) {
           return;
        }
        if (contentType.indexOf("text/html") == -1) {
           return;
        }
        // Example: a final URL path /loginFailure.html, lower-cased, contains fail, so its body is
        // scanned; a path /home.html returns without reading anything.
        if ((redirectedToPage.indexOf("error") == -1 &&
	    redirectedToPage.indexOf("fail") == -1)) // only error pages are scanned
           return;
        // A negative content length cannot size the buffer, so it is reported as code 0 without
        // scanning.
        int fileSize = urlCon.getContentLength();
        if (fileSize < 0 )
            throw new PowerlinkServicesException("Unknown Error",0);
        int downloadedSize = 0;
        int dataRead = 0;

        ByteArrayOutputStream baos = null;
        byte[] cache = null;
        baos = new ByteArrayOutputStream();
        try
        {
          inStream=urlCon.getInputStream();
          // The buffer is sized to the full content length. A length of zero skips the loop and
          // leaves the content empty for the key scan.
          cache = new byte[fileSize];
          while(fileSize > 0 && -1 != (dataRead = inStream.read(cache)))
          {
              downloadedSize += dataRead;
              baos.write(cache, 0, dataRead);
              JNfxLog.DEBUG(downloadedSize+" of "+fileSize+" is downloaded.",
              "PowerlinkServices._determineIfPowerlinkRequestFailed()");
          }
        } catch (Exception e)
       {
            throw e;
       }
       // The bytes are turned into text with the platform default charset and lower-cased, so keys
       // in ScreenScrape.xml match only if they are written in lower case.
       String fileContent = baos.toString().toLowerCase();
       for(int i=0; i<_screenScrapeKey.size(); i++)
       {
          String keyToSearch = _screenScrapeKey.get(i).toString();
            if (fileContent.indexOf(keyToSearch) != -1 )
            {
                // The code comes from the key text, and the message from the display_message at
                // the same index. Example: a key containing access violation gives code 4000, and
                // a key containing none of the four phrases keeps code 0.
                int exceptionType=0;

                if (keyToSearch.indexOf("invalid link") != -1)
                    exceptionType= 9;
                else if (keyToSearch.indexOf("system error") !=-1)
                    exceptionType= 10;
                else if (keyToSearch.indexOf("access violation") !=-1)
                    exceptionType=4000;
                else if(keyToSearch.indexOf("bad username") != -1)
                    exceptionType=1;
                String message= _screenScrapeValue.get(i).toString();
                throw new PowerlinkServicesException(message, exceptionType);
            }

         }// for
         // An error page that matched no key ends in the generic code 0.
         throw new PowerlinkServicesException("Unknown Error",0);

    }

    public void setLoginOverride(String isOverride) {
       // Null or an empty string restores the ACTSESSION login check in startDownload.
       _loginOverride = isOverride;
    }

    /****
     * Escapes the XML special characters; whitespace is written as
     * character references when blank is true.
     *****/
   private static String
   _xmlEncode (String from, boolean blank) {
      // Null gives an empty string. Example: "a b<c" with blank true becomes "a&#32;b&lt;c", since
      // the char widens to int 32; with blank false the space is kept.
      StringBuffer to = new StringBuffer("");

      // Boundary Condition check
      if ( from == null )
         return to.toString();

      char c;
      for( int i=0; i<from.length(); i++ ) {
         c = from.charAt(i);
         switch (c) {
            case ' ':
            case '\n':
            case '\r':
            case '\t':
                if (blank) {
                    to.append("&#");
                    to.append(Integer.toString(c));
                    to.append(";");
                } else {
                    to.append(c);
                }
                break;
            case '<':
               to.append("&lt;");
               break;
            case '>':
               to.append("&gt;");
               break;
            case '\"':
               to.append("&quot;");
               break;
            case '&':
               to.append("&amp;");
               break;
            case '\'':
               to.append("&apos;");
               break;
            default:
               to.append(c);
               break;
         }
      }

      return to.toString();
   }

    public JNfxWebCookie getCookie() {
      // Returns the same jar every request uses, so a caller's changes affect later requests.
      return _cookie;
    }

   public String getCatalogServerURL() {
      String catalogServerURL = "";

      // prefer the web service URL specified in the settings file,
      // otherwise use the production or test URL
      if (_specifiedWebServiceURL != null) {
         catalogServerURL = _specifiedWebServiceURL;
      } else {
         if (_isHostProduction)
            catalogServerURL = _ctlgProductionUrl;
         else
            catalogServerURL = _ctlgTestUrl;
      }

      // Can be null when no parsed Powerlink.xml had a catalog element and no WebserviceURL line
      // was read.
      return catalogServerURL;

   }
    // remote
    public InputStream getCatalog(String component, String catType,String locale,
             String release)
    throws Exception
    {
            // Empty model number, fr and pts values are passed so the same body pattern applies.
            return getCatalog(component, catType,"", "", "", locale, release);
    }

    public InputStream getCatalog(String component, String catType,String modelno,
            String fr, String pts, String locale, String release)
                                                    throws Exception
    {

       // With useLocalCatalog set, no request is sent. Example: POWERLINK, CONFIG, EN, PRODUCTION
       // reads POWERLINK.CONFIG.EN.PRODUCTION.xml from the local catalog directory. A missing file
       // gives code 15, and a SecurityException gives code 16.
       if (_useLocalCatalog) {
          // ignore modelno, fr and pts, just get catalog by name
          try {
             return new FileInputStream(_localCatalogLocation + component +
                                         "." + catType + "." + locale + "." + release + ".xml");
          } catch (FileNotFoundException fnfe) {
             throw new PowerlinkServicesException("Could not read the local catalog",
                                 15);
          } catch (SecurityException se) {
             throw new PowerlinkServicesException("Security Error accessing the local catalog",
                                 16);
          }

       }

       InputStream inStream = null;

       String catalogServerURL = getCatalogServerURL();

       FxCoreLogManager.getCoreLogger(PowerlinkServices.class).debug("getCatalog: About to enter synchronized section.");
       // The shared _ctlgPostContent field is built and sent under this object's lock, so
       // concurrent calls do not interleave. The reply is parsed after the lock is released.
       synchronized(this)
       {
          FxCoreLogManager.getCoreLogger(PowerlinkServices.class).debug("getCatalog: At top of synchronized section.");
          // Array positions map to the pattern's {0} to {7}. locale is {5} and pts is {6},
          // although pts comes before locale in the parameter list.
          Object[] args = new Object[]
             {catalogServerURL, component, catType, modelno, fr, locale, pts, release};
          _ctlgPostContent = MessageFormat.format(_ctlgGenericPostContent, args);

          JNfxRequestObject cReqObj=null;
          try {
             cReqObj = new JNfxRequestObject(catalogServerURL,
                                             METHOD_POST,
                                             _ctlgPostContent);
             cReqObj.setCookie(_cookie);
             JNfxHTTPHeaderGroup pCHTTPHeaderGroup = new JNfxHTTPHeaderGroup();
             pCHTTPHeaderGroup.setHeaderField("Content-Type", "text/xml; charset=utf-8", false);
             cReqObj.setJNfxHTTPHeaderGroup(pCHTTPHeaderGroup);
             JNfxResponseObject resObj = _invokeWebRequest(cReqObj);
             inStream = resObj.getInputStream();

             FxCoreLogManager.getCoreLogger(PowerlinkServices.class).debug("getCatalog: At bottom of synchronized section.");
          } catch (Exception e) {
             // Any failure, including error pages detected by _invokeWebRequest, becomes code 8;
             // the original exception is not attached.
             throw new PowerlinkServicesException("Could not retrieve the Catalog",8);
          }

       } // synchronized
       FxCoreLogManager.getCoreLogger(PowerlinkServices.class).debug("getCatalog: After the synchronized section.");

       try {

          JNfxDOMParser sSXMLFileParser= new JNfxDOMParser(inStream);
          Document tmpDoc = sSXMLFileParser.getDocument();
          Node rootNode = null;
          if (tmpDoc != null)
              rootNode=  sSXMLFileParser.getDocument().getFirstChild();

             NodeList nodeList = null;

             if(rootNode == null)
                 throw new PowerlinkServicesException("Could not get root node", 7);

             // Yields ser-root:downloadUpdatesResponse, the same method text as METHOD_NAME.
             String responseTag= MessageFormat.format(new String("ser-root:{0}Response"), "downloadUpdates");

             // Expected path below the root, one level at a time. Names match case-insensitively,
             // and a missing level throws IllegalArgumentException.
             String[] nodeNameList =
             { "SOAP-ENV:Body", // 0
               responseTag, //1
               "downloadUpdatesOUT", //2
               "encodedXML" //3
             };

             Node node1=rootNode;
             nodeList = rootNode.getChildNodes();
             for(int i=0;i<nodeNameList.length;i++)
             {
                 node1=_getNodeFromList(nodeList,nodeNameList[i]);
                 if (node1==null)
                     throw new IllegalArgumentException("There is no node which name defined in downloadXMLNodes");
                 nodeList = node1.getChildNodes();
            }

            // the text under encodedXML holds the Base64 encoded catalog
            Node resultNode = nodeList.item(0);
            // The decoded bytes become the returned stream. For example, Base64 text PGE+ decodes
            // to the three bytes of <a>.
            Base64 decoderEngine = new Base64();
            byte[] decodedBytes = decoderEngine.decode(resultNode.getNodeValue());
            // A copy is saved when saveRemoteCatalogs is on or debug logging is enabled. For the
            // four-argument call the name is POWERLINK_EN_PRODUCTION_CONFIG___.txt, because
            // modelno, fr and pts are empty.
            if (_willSaveRemoteCatalog || FxCoreLogManager.getCoreLogger(this).isLoggable(FxCoreLevel.DEBUG))
               _dumpCatalog(component + "_" + locale + "_" + release + "_" + catType + "_" + modelno + "_"+fr+"_"+pts+".txt", decodedBytes);
            return new ByteArrayInputStream(decodedBytes);

          } catch (Exception e) {
            // The message is logged and the exception rethrown unchanged, including parser errors
            // and the missing-level IllegalArgumentException.
            JNfxLog.ERROR(e.getMessage(),"PowerlinkService::getCatalog");
             throw e;
          }

    }

   /**
    * Overwrites any saved catalog with the same name. IO errors are logged at debug level and are
    * not passed to the caller.
    */
   private void _dumpCatalog(String catalogName, byte[] catalogBytes) {
      FileOutputStream fosOneFile = null;
      try {
         File savedRemoteCatalogDir = new File(_savedRemoteCatalogLocation);
         if (!savedRemoteCatalogDir.exists()) {
            savedRemoteCatalogDir.mkdirs();
         }
         String catalogPath = _savedRemoteCatalogLocation + catalogName;
         FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.DEBUG,
                                                  "Saving catalog: " + catalogPath);
         fosOneFile = new FileOutputStream( catalogPath );
         fosOneFile.write( catalogBytes );
      } catch (IOException ioe) {
         FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.DEBUG,
                                                  "error dumping catalog",ioe);
      } finally {
         if (fosOneFile != null) {
            try { fosOneFile.close(); } catch (IOException ignore) {}
         }
      }

   }

    /**
     * Returns an empty string for null or empty input, and the UTF-8 URL-encoded form otherwise;
     * for example, "a b&c" gives "a+b%26c". If UTF-8 encoding fails, the raw message is returned.
     */
    private static String _getUrlEcodedMessage(String message) {
        String urlEncodedMessage = "";

        if (message != null && !message.isEmpty()) {
            try{
               urlEncodedMessage = URLEncoder.encode(message, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                urlEncodedMessage = message;
                FxCoreLogManager.getCoreLogger(PowerlinkServices.class)
                    .warning( "Cannot encode message " + message + " due to " + e.getMessage() );
            }
        }

        return urlEncodedMessage;
    }
}
