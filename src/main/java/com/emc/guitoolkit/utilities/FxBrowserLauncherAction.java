package com.emc.guitoolkit.utilities;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.utilities.i18n.FxResourceBundle;

import java.net.URI;

import org.w3c.dom.Node;

/**
 * This class is an action handler that displays a URL in the browser when used.  The URL can either be determined
 * via the string in the URL attribute when it carries a scheme, or via a resourcebundle String found via a key in
 * the URL attribute.
 */
public class FxBrowserLauncherAction extends FxDefaultActionHandler
{
    private String _strURL = null;

    /**
     * Read the URL for display in the browser.
     *
     * @param xmlNode URL must be set as an attribute
     */
    public FxBrowserLauncherAction(Node xmlNode) throws Exception
    {
        super(xmlNode);

        final String strURL = "URL";
        String strAttribute = "";

        try {
            strAttribute = FxXMLLoader.getAttributeValue(xmlNode, strURL);
            URI optionalURI = URI.create(strAttribute);
            if (optionalURI.getScheme() != null) {
                _strURL = strAttribute;
            }
            else {
                FxResourceDisplayBuilder fxResourceDisplayBuilder = new FxResourceDisplayBuilder(xmlNode);
                FxResourceBundle fxResourceBundle = fxResourceDisplayBuilder.getBundle();
                // When the bundle has no entry for the key, the key itself becomes the URL.
                _strURL = fxResourceBundle.getString(strAttribute, strAttribute);
            }
        }
        catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).error(
                    "Unable to obtain URL for key '" + strAttribute + "' at " +
                            FxXMLLoader.nodePath(xmlNode) + " - " + e.getMessage());
            // Rethrown after logging, so a bad attribute makes construction fail.
            throw e;
        }
    }

    public void setURL(String strURL)
    {
        _strURL = strURL;
    }

    public String getURL()
    {
        return _strURL;
    }

    @Override
    public void performAction(IFxActionSource[] sources)
    {
        try {
            // A null or empty URL does nothing. Launch errors are only logged, so this method
            // never throws.
            if (_strURL != null && _strURL.length() > 0) {
                FxBrowserLauncher.openURL(getURL());
            }
        }
        catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).error("Exception when launching prowser: " + e.getMessage());
        }
    }
}
