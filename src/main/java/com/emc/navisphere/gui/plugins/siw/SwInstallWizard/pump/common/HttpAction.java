/*
 * Sends a form POST to a URL through a new JNfxHTTPClient built with a timeout of 60 and returns
 * the raw response for callers to parse.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.common;

import com.emc.navisphere.commapi.http.JNfxHTTPResponse;
import com.emc.navisphere.commapi.http.client.JNfxHTTPClient;

public class HttpAction {
	private static final int DEFAULT_TIME_OUT = 60;

	public static JNfxHTTPResponse invokeWebRequest(String url, String postContent) throws Exception {
		JNfxHTTPClient client = new JNfxHTTPClient(DEFAULT_TIME_OUT);
		return client.sendPost(url, postContent, null, false, false);
	}
}
