/*
 * Logs in to a CIMOM web application and keeps the security token it returns, for the setup
 * actions that post with that token. The login posts URL-encoded credentials to the application's
 * login path. The HTML reply is then scanned for the token, either in an NST= query parameter of a
 * link or in a SecurityToken input field. getSecureToken logs in only when no token is held or a
 * renewal is asked for; otherwise the cached value is returned. Equality covers the URL,
 * credentials and application but not the token.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.common;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.http.JNfxHTTPResponse;
import com.emc.navisphere.commapi.http.client.JNfxHTTPClient;
import com.emc.navisphere.gui.plugins.siw.common.retry.IRetryable;
import com.emc.navisphere.gui.plugins.siw.common.retry.RetryExecutor;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.StringTokenizer;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.parser.ParserDelegator;

public class HttpLoginSession {
    /**
     * Web applications that can be logged in to, each with the path appended to the CIMOM URL to
     * form its login URL.
     */
    public enum HttpApp {
        SETUP("/setup/login"),
        DEBUG("/debug/webLogin");

        private String _loginRelPath = null;

        private HttpApp(String relativePath) {
            _loginRelPath = relativePath;
        }

        public String getLoginRelPath() {
            return _loginRelPath;
        }
    }
	
	private String _cimomUrl = null;
	private String _username = null;
	private String _password = null;
	private HttpApp _app = null;
	/**
	 * Last token obtained; null or blank means refreshLoginToken has to run before a token is
	 * available.
	 */
	private String _secureToken = null;
	
    private static final String URL_SEPARATOR = "/";
	private static final int DEFAULT_TIME_OUT = 60;
	private IFxCoreLogger _logger = null;
	
	/**
	 * One trailing slash is removed from the URL so the login path, which starts with a slash,
	 * joins without doubling it.
	 */
	public HttpLoginSession(String cimorUrl, String username, String password, HttpApp app) {
		_logger = FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());
		_cimomUrl = _validateUrl(cimorUrl);
		_username = username;
		_password = password;
		_app = app;
	}
	
	public String getSecureToken() throws Exception {
		return getSecureToken(false);
	}
	
	/**
	 * Passing renewToken true forces a fresh login even when a token is already held.
	 */
	public String getSecureToken(boolean renewToken) throws Exception {
		if (!_hasSecureToken() || renewToken) {
			refreshLoginToken();
		}
		return _secureToken;
	}
	
    /**
     * Replaces the cached token with one from a fresh login, retried through RetryExecutor while
     * the returned token is null or blank.
     */
    public void refreshLoginToken() throws Exception {
        final String loginUrl = _cimomUrl + _app.getLoginRelPath();
        final StringBuffer loginPostContent = new StringBuffer();
        // The form body holds Username, Password and method=Navisphere, with the username and
        // password URL-encoded.
        loginPostContent.append("Username=").append(URLEncoder.encode(_username, "UTF-8"))
            .append("&Password=").append(URLEncoder.encode(_password, "UTF-8"))
            .append("&method=Navisphere");
       
        _secureToken = new RetryExecutor<String>(
            new IRetryable<String>() {
                // The retryable keeps its last token so requireRetry can judge the attempt that
                // just ran.
                private String _token = null;
                public String call() throws Exception {
                    JNfxHTTPResponse respObj = _doInvokeWebRequest(loginUrl, loginPostContent.toString());
                    _token = _parseSecurityToken(respObj);
                    return _token;
                }

                public boolean requireRetry() {
                    return (_token == null || _token.trim().length() == 0);
                }
            }).execute();
    }
	
	public String getCimomUrl() {
		return _cimomUrl;
	}	
		
	private JNfxHTTPResponse _doInvokeWebRequest(String url, String postContent) throws Exception {
		JNfxHTTPClient client = new JNfxHTTPClient(DEFAULT_TIME_OUT);
		return client.sendPost(url, postContent, null, false, false);
	}
	
	private boolean _hasSecureToken() {
		return (_secureToken != null && _secureToken.trim().length() != 0);
	}

    private String _validateUrl(String inputUrl) {
        if (inputUrl.endsWith(URL_SEPARATOR)) {
            return inputUrl.substring(0, inputUrl.length() - 1);
        }
        return inputUrl;
    }

    /**
     * Only the first token found is kept, because both callbacks append only while result is still
     * empty. Throws when neither an NST link nor a SecurityToken input appears.
     */
    private String _parseSecurityToken(JNfxHTTPResponse httpResponse)
            throws Exception {
        final StringBuffer result = new StringBuffer("");
        InputStream is = httpResponse.getInputStream();
        try {
            // select the HTML parser callback to be called
            HTMLEditorKit.ParserCallback ParserDelegate = new HTMLEditorKit.ParserCallback() {
                public void handleStartTag(HTML.Tag typ, MutableAttributeSet attrs, int i) {
                    if (result.length() == 0 && typ.toString().trim().equalsIgnoreCase("A")) {
                        Object a = attrs.getAttribute(HTML.Attribute.HREF);
                        if (a != null) {
                            String href = a.toString().trim();
                            // Example: href "page?a=1&NST=abc&b=2" gives "NST=abc&b=2", whose
                            // first &-separated token is "NST=abc", so "abc" is appended.
                            int nstIndex = href.indexOf("NST=");
                            if (nstIndex >= 0) {
                                String tmp1 = href.substring(nstIndex);
                                StringTokenizer tokenizer = new StringTokenizer(tmp1, "&");
                                while (tokenizer.hasMoreTokens()) {
                                    String tmp2 = tokenizer.nextToken();
                                    if (tmp2.indexOf("NST=") >= 0) {
                                        tmp1 = tmp2;
                                        break;
                                    }
                                }
                                String token = tmp1.substring("NST=".length());
                                result.append(token);
                            }
                        } else {
                            _logger.debug("No HREF for A tag in reponse HTML.");
                        }
                    }
                }

                public void handleSimpleTag(HTML.Tag typ, MutableAttributeSet attrs, int i) {
                    if (result.length() == 0 && typ.toString().trim().equalsIgnoreCase("input")) {
                        Object name = attrs.getAttribute(HTML.Attribute.NAME);
                        if (name != null && name.toString().trim().equalsIgnoreCase("SecurityToken")) {
                            Object secToken = attrs.getAttribute(HTML.Attribute.VALUE);
                            if (secToken != null) {
                                _logger.debug("Got Security Token");
                                result.append(secToken.toString());
                            }
                        }
                    }
                }
            };
            // create a parser and loop over the chars.
            ParserDelegator parser = new ParserDelegator();
            // The false argument tells the parser not to stop on a charset declaration in the
            // page.
            parser.parse(new InputStreamReader(is), ParserDelegate, false);
        } finally {
            try {
                is.close();
            } catch (Exception e) {
                _logger.exception("Error while closing the input stream.", e);
            }
        }
        if (result.length() == 0) {
            String err = "Fail to parse secure token";
            _logger.error(err);
            throw new Exception(err);
        }
        return result.toString();
    }

    /**
     * hashCode and equals use the same four fields and leave out the token, so sessions with the
     * same URL, credentials and application compare equal whatever tokens they hold.
     */
    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + ((_app == null) ? 0 : _app.hashCode());
      result = prime * result + ((_cimomUrl == null) ? 0 : _cimomUrl.hashCode());
      result = prime * result + ((_password == null) ? 0 : _password.hashCode());
      result = prime * result + ((_username == null) ? 0 : _username.hashCode());
      return result;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj)
        return true;
      if (obj == null)
        return false;
      if (getClass() != obj.getClass())
        return false;
      HttpLoginSession other = (HttpLoginSession) obj;
      if (_app == null) {
        if (other._app != null)
          return false;
      } else if (!_app.equals(other._app))
        return false;
      if (_cimomUrl == null) {
        if (other._cimomUrl != null)
          return false;
      } else if (!_cimomUrl.equals(other._cimomUrl))
        return false;
      if (_password == null) {
        if (other._password != null)
          return false;
      } else if (!_password.equals(other._password))
        return false;
      if (_username == null) {
        if (other._username != null)
          return false;
      } else if (!_username.equals(other._username))
        return false;
      return true;
    }
}
