package com.emc.celerra.util;

import com.emc.navisphere.gui.common.utilities.JNfxBrowserLauncher;

import java.io.IOException;

public class LinkUtility  {

	private LinkUtility(){}
	
	/**
	 * Launches the specified link in the default web browser on the platform.
	 * 
	 */
	public static void launchContextSensitiveHelp(String fileNameId) {
		try {
			// An IOException is only printed, and the caller is not told that the launch failed.
			JNfxBrowserLauncher.openURL(fileNameId);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
