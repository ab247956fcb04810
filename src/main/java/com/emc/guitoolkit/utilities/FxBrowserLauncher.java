package com.emc.guitoolkit.utilities;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Opens a web address or a local file in the user's browser.
 */
public final class FxBrowserLauncher
{
    private FxBrowserLauncher()
    {
    }

    /**
     * Opens a web address ("http://...", "file:...") or the path of a local file in the default
     * browser of the desktop.
     *
     * @param url the address or file path
     * @throws IOException if there is no browser or it cannot be started
     */
    public static void openURL(String url) throws IOException
    {
        if (url == null)
        {
            throw new IOException("No URL to open");
        }
        if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
        {
            throw new IOException("No browser available to open " + url);
        }

        URI uri = null;
        File file = new File(url);
        if (file.exists())
        {
            uri = file.toURI();
        }
        else
        {
            try
            {
                uri = new URI(url.trim().replace(" ", "%20").replace('\\', '/'));
            }
            catch (URISyntaxException e)
            {
                throw new IOException("Invalid URL " + url, e);
            }
        }
        Desktop.getDesktop().browse(uri);
    }
}
