/*
 * Reads and changes the CIMOM's update interval through its changeUpdateParameters setup page. A
 * post with only the security token returns the form, whose input fields give the current update
 * interval, timeout and performance update interval. setUpdateInterval reads these values first so
 * it can post the new interval together with the current timeout and, when present, the current
 * performance interval. Both the read and the write are retried through RetryExecutor.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.common;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.http.JNfxHTTPResponse;
import com.emc.navisphere.gui.plugins.siw.common.retry.IRetryable;
import com.emc.navisphere.gui.plugins.siw.common.retry.RetryExecutor;

import java.io.InputStream;
import java.io.InputStreamReader;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.parser.ParserDelegator;

public class UpdateIntervalAction {
	private HttpLoginSession _loginSession = null;
	private String _cimomUrl = null;
	/**
	 * Marks a parameter that was not found in the returned form.
	 */
	private static final int INVALID_UPDATE_PARAMETER_VALUE = -1;
	private IFxCoreLogger _logger = FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());
	
	public UpdateIntervalAction(HttpLoginSession session) {
		_loginSession = session;
		_cimomUrl = session.getCimomUrl();
	}
	
	/**
	 * Returns the first parsed field; a missing update interval throws.
	 */
	public int getUpdateInterval() throws Exception {
		int[] updtParms = _getUpdateParameters(_cimomUrl, _loginSession.getSecureToken());
		if (updtParms[0] == INVALID_UPDATE_PARAMETER_VALUE) {
			_logger.error("Unable to get the update interval");
			throw new Exception("Unable to get the update interval");
		}
		return updtParms[0];
	}
	
	/**
	 * Example: current values 60, 300 and 10 with newInterval 120 post
	 * updateInterval=120&timeout=300&performanceUpdateInterval=10 after the token. The performance
	 * field is left out when the page did not provide it.
	 */
	public void setUpdateInterval(final int newInterval) throws Exception {
		final String secureToken = _loginSession.getSecureToken();
		final int[] updtParms = _getUpdateParameters(_cimomUrl, secureToken);		
		final String url = new StringBuffer(_cimomUrl).
			append("/setup/changeUpdateParameters").toString();
		final StringBuffer postContent = new StringBuffer("").
		append("SecurityToken=").append(secureToken).
		append("&updateInterval=").append(newInterval).
		append("&timeout=").append(updtParms[1]);
		if(updtParms[2] != INVALID_UPDATE_PARAMETER_VALUE){
			postContent.append("&performanceUpdateInterval=").
			append(updtParms[2]);	
		}
		
		// Retried only while no response object comes back; the response body is not checked.
		IRetryable<JNfxHTTPResponse> updateInterval = new IRetryable<JNfxHTTPResponse>() {
			private JNfxHTTPResponse respObj = null;
			public JNfxHTTPResponse call() throws Exception {
				respObj = HttpAction.invokeWebRequest(url, postContent.toString());
				return respObj;
			}

			public boolean requireRetry() {
				return (respObj == null);
			}
		};
				
		RetryExecutor<JNfxHTTPResponse> executor = new RetryExecutor<JNfxHTTPResponse>(updateInterval);
		executor.execute();
	}	
		
	/**
	 * Retries while the result is empty or the update interval was not parsed; the timeout and
	 * performance slots may still hold -1 when it returns.
	 */
	private int[] _getUpdateParameters(String cimomUrl, String secureToken) throws Exception {
		final String url = new StringBuffer(cimomUrl).
			append("/setup/changeUpdateParameters").toString();
		final String postContent = "SecurityToken=" + secureToken;
		IRetryable<int[]> updateParameters = new IRetryable<int[]>() {
			private int[] _updtParms = null;
			public int[] call() throws Exception {
				JNfxHTTPResponse respObj = HttpAction.invokeWebRequest(url, postContent);
				_updtParms = _parseUpdateParameters(respObj);
				return _updtParms;
			}

			public boolean requireRetry() {
				return ((_updtParms == null) || (_updtParms.length == 0) ||
						(_updtParms[0] == INVALID_UPDATE_PARAMETER_VALUE));
			}
		};
				
		RetryExecutor<int[]> executor = new RetryExecutor<int[]>(updateParameters);
		return executor.execute();
	}

	/**
	 * Returns a three-slot array holding the update interval, timeout and performance update
	 * interval. Each slot stays -1 until an input field with that name and a value is seen. A
	 * non-numeric value makes Integer.parseInt throw NumberFormatException.
	 */
	private static int[] _parseUpdateParameters(JNfxHTTPResponse httpResponse) throws Exception {
		final int[] results = {INVALID_UPDATE_PARAMETER_VALUE, INVALID_UPDATE_PARAMETER_VALUE, INVALID_UPDATE_PARAMETER_VALUE};
		InputStream is = httpResponse.getInputStream();

		try {
			// select the HTML parser callback to be called
			HTMLEditorKit.ParserCallback ParserDelegate = new HTMLEditorKit.ParserCallback() {
				public void handleSimpleTag(HTML.Tag typ, MutableAttributeSet attrs, int i) {
					// Inputs are skipped once all three slots hold values; until then, a later
					// field with the same name overwrites an earlier one.
					if (typ.toString().trim().equalsIgnoreCase("input")
							&& !(results[0]!= INVALID_UPDATE_PARAMETER_VALUE && results[1] != INVALID_UPDATE_PARAMETER_VALUE
								&& results[2] != INVALID_UPDATE_PARAMETER_VALUE)) {
						Object name = attrs.getAttribute(HTML.Attribute.NAME);
						if (name != null) {
							if (name.toString().trim().equalsIgnoreCase("updateInterval")) {
								Object secToken = attrs.getAttribute(HTML.Attribute.VALUE);
								if (secToken != null) {
									results[0] = Integer.parseInt(secToken.toString().trim());
								}
							} else if (name.toString().trim().equalsIgnoreCase("timeout")) {
								Object secToken = attrs.getAttribute(HTML.Attribute.VALUE);
								if (secToken != null) {
									results[1] = Integer.parseInt(secToken.toString().trim());
								}
							}else if (name.toString().trim().equalsIgnoreCase("performanceUpdateInterval")) {
									Object secToken = attrs.getAttribute(HTML.Attribute.VALUE);
									if (secToken != null) {
										results[2] = Integer.parseInt(secToken.toString().trim());
									}
							}
						}
					}
				}
			};
			// create a parser and loop over the chars.
			ParserDelegator parser = new ParserDelegator();
			parser.parse(new InputStreamReader(is), ParserDelegate, false);
		} finally {
			try {
				is.close();
			} catch (Exception ignored) {
			}
		}

		return results;
	}	
}
