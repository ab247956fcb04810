/*
 * Maps an href met during XSL processing to a URL by trying up to three property-based locations
 * in turn, and opens the URL as a StreamSource in resolve. First the href itself is used as a
 * property key, then the "templates" property serves as a directory prefix, then the "Path"
 * property; the first hit wins. A candidate starting with "file:" or "jar" is first tried as a URL
 * that must open, and each candidate is then tried as a classpath resource.
 */
package com.emc.clariion.svcframework.ReportManager;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.navisphere.service.svcframework.utility.Logger;

import java.io.IOException;
import java.net.URL;

import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;

/**
 * looking for an entry with key in the property, uses three steps to find the path
 *    1) look for full path under "key"
 *    2) look for full path under "templates"/key
 *    3) look for full path under "Path"/key
 */
public class XslResolver
    implements IXslResolver
{
    /**
     * Every lookup reads this option's properties afresh, so changes to them take effect on the
     * next resolution.
     */
    private IReportOption reportOption;
    private static Debuggable debug = new Debuggable(XslResolver.class.getName(), false);

    public XslResolver(IReportOption ro)
    {
        reportOption = ro;
    }

    public URL resolveUrl(String href, String base) {
        return _resolve(href, base);
    }

    /**
     * Returns null when no location is found or the stream cannot be opened; a JAXP URIResolver
     * that returns null lets the processor fall back to its own resolution of the href.
     */
    public Source resolve(String href, String base) {
        URL resolvedURL = resolveUrl(href, base);
        StreamSource ss = null;

        if (resolvedURL != null) {
            try {
                ss = new StreamSource(resolvedURL.openStream());
            }
            catch (IOException ioex) {
                debug.debugMessage(ioex);
            }
        }
        return ss;
    }

    private URL _resolve(String href, String base)
    {
        debug.debugMessage( "_resolveUrlResource (" + href + "," + base + ")");

        try {
            URL url = null;
            String testPath = href;
            String s = null;

            // find by "href"
            s = reportOption.getProperties().getProperty(testPath);
            // Example: with the property section.xsl=/xsl/section.xsl, the href "section.xsl"
            // becomes the classpath path "/xsl/section.xsl".
            if (s != null) {
                debug.debugMessage(
                    "_resolveUrlResource templates is " + s);

                testPath = s;
                // A "file:" or "jar" value that fails to open is not dropped; it still gets the
                // classpath attempt and then the later steps.
                if (testPath.startsWith("file:") || testPath.startsWith("jar")) {
                    url = findURL(testPath);
                    if (url != null)
                        return url;
                }

                // Class.getResource resolves a name without a leading "/" relative to this class's
                // package, so values meant from the classpath root need the slash.
                url = XslResolver.class.getResource(testPath);
                if (url != null) {
                    debug.debugMessage(
                        "_resolveUrlResource " + href + " became " + testPath);
                    return url;
                }
            }
            else {
                debug.debugMessage("_resolveUrlResource " + href + " does not exist in the property list");
            }

            // find by "templates"/"href"
            s = reportOption.getProperties().getProperty("templates");
            if (s != null) {
                debug.debugMessage(
                    "_resolveUrlResource templates is " + s);

                // Example: templates=/report/xsl with href "style.xsl" gives
                // "/report/xsl/style.xsl".
                testPath = s + "/" + href;

                if (testPath.startsWith("file:") || testPath.startsWith("jar")) {
                    url = findURL(testPath);
                    if (url != null)
                        return url;
                }

                url = XslResolver.class.getResource(testPath);
                if (url != null) {
                    debug.debugMessage(
                        "_resolveUrlResource " + href + " became " + testPath);
                    return url;
                }
            }
            else {
                debug.debugMessage("_resolveUrlResource templates does not exist in the property list");
            }

            // find by "Path"/"href"
            s = reportOption.getProperties().getProperty("Path");
            // Path is the last step; without it the search ends with null.
            if (s == null) {
                debug.debugMessage("_resolveUrlResource Path does not exist in the property list");
                return null;
            }

            debug.debugMessage("_resolveUrlResource Path is " + s);

            testPath = s + "/" + href;

            if (testPath.startsWith("file:") || testPath.startsWith("jar")) {
                url = findURL(testPath);
                if (url != null)
                    return url;
            }

            url = XslResolver.class.getResource(testPath);
            if (url != null) {
                debug.debugMessage(
                    "_resolveUrlResource " + href + " became " + testPath);
                return url;
            }

            return null;

        }
        catch (Exception ex)
        {
            // Any unexpected exception during the search, such as a runtime error from the
            // properties, is logged and turned into a null result.
            Logger.report(ex);
        }

        return null;
    }

    /**
     * Checks that a URL can be reached by opening and closing a stream; a malformed string and an
     * unreadable target both end in the IOException branch and give null, since
     * MalformedURLException is an IOException.
     */
    private URL findURL(String s) {
        URL url = null;

        try {
            url = new URL(s);
            url.openStream().close();
        }
        catch (IOException ioex)
        {
            url = null;
        }
        return url;
    }

}
