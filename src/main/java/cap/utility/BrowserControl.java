package cap.utility;

import com.emc.clariion.utility.Logger;

import java.awt.Desktop;
import java.net.URI;

/**
 * Shows a web page in the default browser of the system.
 */
public class BrowserControl
	{
	/**
	 * Opens the given URL in the browser. Failures are reported to the log.
	 *
	 * @param url the page to show, e.g. "http://host/"
	 */
	public static void displayURL(String url)
		{
		try
			{
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
				{
				Desktop.getDesktop().browse(new URI(url));
				}
			else
				{
				Logger.report("No browser available to show " + url);
				}
			}
		catch (Exception e)
			{
			Logger.report("Unable to show " + url + ": " + e.getMessage());
			}
		}
	}
