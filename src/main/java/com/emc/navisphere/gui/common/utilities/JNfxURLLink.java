package com.emc.navisphere.gui.common.utilities;

import com.emc.guitoolkit.utilities.FxBrowserLauncher;
import com.emc.navisphere.logging.JNfxLog;

import java.io.IOException;

public class JNfxURLLink extends JNfxLink {

//	Private data members.
	//	URL to be shown on click.
	private String  _url = null;

	public JNfxURLLink ()
	{
		super ();
	}

	public JNfxURLLink (String pstrLabel)
	{
		super (pstrLabel);
	}

	public void setURLHyperlink (String pUrl)
	{
		_url = pUrl;
	}

	/**
	 * A null URL is logged as an error instead of opening a browser. A failure to open is logged,
	 * not thrown.
	 */
	protected void handleClick ()
	{
		//	Launch browser for URL if available.
		if (_url != null)
		{
			try
			{
				FxBrowserLauncher.openURL(_url);
			}
			catch (IOException e )
			{
				JNfxLog.handleException( e , "JNfxHelpLink.handleClick()");
			}
		}
		else
			JNfxLog.ERROR ("JNfxURLLink", "Null URL link.");
	}
}
