/*
 * Restarts the CIMOM through its web setup page and can block until the restart is complete.
 * restartCimom posts the restart request with the session's security token, retried while no
 * response comes back. It can then wait for heartbeats to stop, wait for them to resume, and pause
 * for twice the configured collection interval.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.common;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.http.JNfxHTTPResponse;
import com.emc.navisphere.gui.plugins.siw.common.ColuConfigManager;
import com.emc.navisphere.gui.plugins.siw.common.retry.IRetryable;
import com.emc.navisphere.gui.plugins.siw.common.retry.RetryExecutor;

public class RestartCimomAction {
	private HttpLoginSession _loginSession = null;
	private String _cimomUrl = null;
	private static final long CIMOM_STOP_TIMEOUT_VALUE = 300000; // 5 minutes
	private static final long CIMOM_START_TIMEOUT_VALUE = 600000; // 10 minutes

	private IFxCoreLogger _logger = FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());
	
	public RestartCimomAction(HttpLoginSession session) {
		_loginSession = session;
		_cimomUrl = _loginSession.getCimomUrl();
	}
	
	/**
	 * With mustWaitForCimomUp false, the call returns as soon as the request has been sent. The
	 * down wait must come before the up wait; without it, the CIMOM that is still running would
	 * answer the up check at once.
	 */
	public void restartCimom(boolean mustWaitForCimomUp) throws Exception {
		final String secureToken = _loginSession.getSecureToken();
		final String url = new StringBuffer(_cimomUrl).
			append("/setup/restartCIMOM").toString();
		final String postContent = new StringBuffer("").
			append("SecurityToken=").append(secureToken).
			append("&restart=").append("Yes").toString();
		
		// Retried only while no response object comes back; the response body is not checked.
		IRetryable<JNfxHTTPResponse> restartCIMOM = new IRetryable<JNfxHTTPResponse>() {
			private JNfxHTTPResponse respObj = null;
			public JNfxHTTPResponse call() throws Exception {
				respObj = HttpAction.invokeWebRequest(url, postContent);
				return respObj;
			}

			public boolean requireRetry() {
				return (respObj == null);
			}
		};
		
		RetryExecutor<JNfxHTTPResponse> executor = new RetryExecutor<JNfxHTTPResponse>(restartCIMOM);
		_logger.warning("Start restart CIMOM. CIMOM Url:"+_cimomUrl);
		executor.execute();
				
		if (mustWaitForCimomUp) {
			_waitForCimomDown();
			_waitForCimomUp();
			
			// Wait twice the configured collection interval after the CIMOM is up
			long waitTime = ColuConfigManager.getInstance().getAttributeByNameAsLong(
				"PumpCollection", "collectionInterval", 2000L);
			waitTime = waitTime*2;
			try {
				_logger.warning("Waiting a while after the CIMOM is up. "+" Wait time value (in milli sec) = "+waitTime);
				Thread.sleep(waitTime);
			} catch (InterruptedException ignored) {
			}			
		}
	}

	/**
	 * Sends a heartbeat every 2 seconds; the first failure means the CIMOM is stopping. If it
	 * still answers after 300000 ms, this throws.
	 */
	private void _waitForCimomDown() throws Exception {
		long startTime = System.currentTimeMillis();
		boolean timedOut = false;
		while (!timedOut) {
			try {
				CIMAPI.getInstance().heartBeat(_cimomUrl, false, 10, null);
			} catch (Exception e) {
				_logger.warning("CIMOM is going down, this is expected. "+"CIMOM URL = "+_cimomUrl);
				break;
			}

			try {
				Thread.sleep(2000L);
			} catch (InterruptedException ignored) {
			}
			
			timedOut = (System.currentTimeMillis() - startTime)> CIMOM_STOP_TIMEOUT_VALUE;
			if (timedOut) {
				throw (new Exception("Timeout while waiting for CIMOM stopping. "+"CIMOM URL = "+_cimomUrl));
			}
		}
	}

	/**
	 * Sends a heartbeat every 5 seconds after each failure until one succeeds, and throws after
	 * 600000 ms.
	 */
	private void _waitForCimomUp() throws Exception {
		long startTime = System.currentTimeMillis();		
		boolean timedOut = false;
		while (!timedOut) {
			try {				
				CIMAPI.getInstance().heartBeat(_cimomUrl, false, 10, null);
				_logger.warning("The CIMOM is up. "+" CIMOM URL = "+_cimomUrl);
				break;
			} catch (Exception e) {
				try {
					Thread.sleep(5000L);
				} catch (InterruptedException ignored) {
				}				
				
				timedOut = (System.currentTimeMillis() - startTime) > CIMOM_START_TIMEOUT_VALUE;
				if (timedOut) {
					String err = "Timeout while waiting for CIMOM start. "+"CIMOM URL = "+_cimomUrl;
					_logger.error(err);
					throw new Exception (err);					
				}
			}
		}				
	}
}
