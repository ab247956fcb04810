/*
 * Locates the files named by style sheet hrefs, using the properties of one report option. A
 * lookup first tries resource URLs: the property keyed by the href, then the templates and Path
 * directories, each as a jar or file URL or a class path resource. Only if that yields nothing
 * does it try plain files in the same order. resolve turns the result into a StreamSource, falling
 * back to the file search if the resource cannot be opened. Nothing is cached; every call repeats
 * the search, and failures are logged and give null.
 */
package com.emc.clariion.framework.ReportManager;

import com.emc.clariion.framework.ObjectBroker.Debuggable;
import com.emc.clariion.utility.Logger;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;

/**
 * <p>
 * This class handles the Url resolution
 * </p>
 *
 */
public class XslResolver implements IXslResolver {

	/**
	 * All property lookups go through this option. A null option or property set makes each search
	 * throw inside its catch block, so resolution logs the error and returns null.
	 */
	private IReportOption reportOption;
	private static Debuggable debug = new Debuggable(XslResolver.class.getName(),
                                                     false);
  public XslResolver(IReportOption reportOption) {
    this.reportOption = reportOption;
  }

	/**
   * Returns the handle to the URL resource hrefed in the XSL file
   */
	 public URL resolveUrl(String href, String base) {
		 // base appears only in debug messages in both searches; the result depends on href and
		 // the properties alone.
		 URL resolved = _resolveUrlResource(href, base);

    if(resolved == null) {
       resolved = _resolveUrlFile(href, base);
    }

    return resolved;
	 }

  /**
   *
   * It creates a Source and returns it accordingly.
   *
   *
   * @return Source Returns the source for the file specified in the href attribute
   */
  public Source resolve(String href, String base) {

    URL url = _resolveUrlResource(href, base);

    if(url != null) {
      try {
        // The returned source owns the opened stream; if opening fails, the file search below is
        // tried instead.
        return new StreamSource(url.openStream());
      }
      catch (Exception e) {
        url = null; // go for the next method
      }
    }

    url = _resolveUrlFile(href, base);
    if(url == null) {
      return null;
    }

    // The file search builds its URL from a File, so the URL path maps back to that file.
    String path = url.getPath();
    File file = new File(path);
    return new StreamSource(file);
  }

  /**
   * Retrieves the XML file based on a File resource.
   */
  private URL _resolveUrlFile(String href, String base) {
    debug.debugMessage("_resolveUrlFile (" + href + "," + base + ")");

    File XSLfile = null;
    try {
      String propertyValue = reportOption.getProperties().
          getProperty(href);
      // With no property for the href, an href ending in .xsl is used as its own file path, but
      // only when AllowXMLIncludes is "yes". For example, "extra.xsl" then tries extra.xsl in the
      // working directory.
      if(propertyValue == null && href.endsWith(".xsl") &&
         "yes".equals(reportOption.getProperties().
         getProperty("AllowXMLIncludes"))) {

        propertyValue = href;
      }

      // check to see if the href was a property value
      if(propertyValue != null) {

        debug.debugMessage("_resolveUrlFile templates is " + propertyValue);

        XSLfile = new File(propertyValue);
        if(XSLfile.exists()) {
          debug.debugMessage("_resolveUrlFile " + href + " became " +
                             XSLfile.getAbsolutePath());

          return XSLfile.toURL();
        }
      }
      else {
        debug.debugMessage("_resolveUrlFile " + href +
                           " does not exist in the property list");
      }

      // check to see if the href was relative to the templates directory
      if(XSLfile == null) {
        // When no property matched, the href itself supplies the file name for the directory
        // checks below.
        XSLfile = new File(href);
      }
      propertyValue = reportOption.getProperties()
          .getProperty("templates");
      if(propertyValue != null) {

        debug.debugMessage("_resolveUrlFile templates is " +
                           propertyValue);

        File fullPath = new File(propertyValue);
        // Only the last name component is kept, so "sub/a.xsl", or a property value
        // "/opt/x/a.xsl", both look for a.xsl in the templates directory.
        fullPath = new File(fullPath, XSLfile.getName());
        if(fullPath.exists()) {
          debug.debugMessage("_resolveUrlFile " + href + " became " +
                             fullPath.getAbsolutePath());

          return fullPath.toURL();
        }
      }
      else {
        debug.debugMessage(
            "_resolveUrlFile templates does not exist in the property list");
      }

      // check to see if the href was relative to the path directory
      propertyValue = reportOption.getProperties().
          getProperty("Path");
      if(propertyValue != null) {
        debug.debugMessage("_resolveUrlFile Path is " + propertyValue);

        File path = new File(propertyValue);
        // The same last-name rule is applied against the Path directory.
        XSLfile = new File(path, XSLfile.getName());

        if(XSLfile.exists()) {
          debug.debugMessage("_resolveUrlFile " + href + " became " +
                             XSLfile.getAbsolutePath());

          return XSLfile.toURL();
        }

        debug.debugMessage("_resolveUrlFile " +
                           XSLfile.getAbsolutePath() + " does not exist");
      }
      else {
        debug.debugMessage("Path does not exist in the property list");
      }

    }
    catch (Exception e) {
      // Any exception is logged and treated as not found.
      Logger.report(e);
    }

    return null;
  }

  /**
   * Retrieves the XML file based on a URL resource.
   */
  private URL _resolveUrlResource(String href, String base) {

    debug.debugMessage("_resolveUrlResource (" + href + "," + base + ")");

    URL urlFound = null;
    String url = href;

    try {
      String propertyValue = reportOption.getProperties().
          getProperty(href);
      if(propertyValue != null) {
        debug.debugMessage("_resolveUrlResource templates is " +
                           propertyValue);

        url = propertyValue;

        // Values starting with file: or jar go through findURL. If that finds nothing, the value
        // is still tried as a class path resource, which Class.getResource resolves relative to
        // this class's package unless it starts with "/".
        if (propertyValue.startsWith("file:") ||
                    propertyValue.startsWith("jar")) {
          urlFound = this.findURL(url);
          if (urlFound != null) {
            return urlFound;
          }
        }

        URL resource = XslResolver.class.getResource(url);
        if(resource != null) {
          debug.debugMessage("_resolveUrlResource " + href +
                             " became " + url);

          return resource;
        }

      }
      else {
        debug.debugMessage("_resolveUrlResource " + href +
                           " does not exist in the property list");
      }

      // check to see if the href was a resource relative to the templates directory
      String propertyPath = reportOption.getProperties()
          .getProperty("templates");
      if(propertyPath != null) {

        debug.debugMessage("_resolveUrlResource templates is " +
                           propertyPath);

        // Joins the templates directory with the value found for href, not with href itself. For
        // example, templates "/styles" and value "a.xsl" give the class path resource
        // "/styles/a.xsl".
        url = propertyPath + "/" + propertyValue;

        if (url.startsWith("file:") ||
                    url.startsWith("jar")) {
          urlFound = this.findURL(url);
          if (urlFound != null) {
            return urlFound;
          }
        }

        URL resource = XslResolver.class.getResource(url);
        if(resource != null) {
          debug.debugMessage("_resolveUrlResource " + href +
                             " became " + url);
          return resource;
        }
      }
      else {
        debug.debugMessage(
            "_resolveUrlResource templates does not exist in the property list");
      }

      // check to see if the href was relative to the path directory
      propertyPath = reportOption.getProperties().
          getProperty("Path");

      if(propertyPath != null) {
        debug.debugMessage("_resolveUrlResource Path is " +
                           propertyPath);

        // Same joining as for templates, but against the Path property.
        url = propertyPath + "/" + propertyValue;
        if (url.startsWith("file:") ||
                    url.startsWith("jar")) {
          urlFound = this.findURL(url);
          if (urlFound != null) {
            return urlFound;
          }
        }


        URL resource = XslResolver.class.getResource(url);
        if(resource != null) {
          debug.debugMessage("_resolveUrlResource " + href +
                             " became " + url);
          return resource;
        }

      }
      else {
        debug.debugMessage(
            "_resolveUrlResource Path does not exist in the property list");
      }
    }
    catch (Exception e) {
      // A MalformedURLException from findURL also lands here. It ends the whole resource search
      // with null instead of trying the remaining directories, after which resolve and resolveUrl
      // fall back to the file search.
      Logger.report(e);
    }

    return null;
  }

  /**
   * Looks up one entry through a throwaway class loader over the URL before the last '!'. For
   * "jar:file:/lib/r.jar!/a.xsl", tempUrl becomes "file:/lib/r.jar" and spec becomes "a.xsl". A
   * URL without '!' returns null, so a plain file: value always falls through to getResource.
   */
  private URL findURL(String url) throws MalformedURLException {

    // if it starts with jar then the name should be in the style of
    // jar:<jar-url>!/<resource-name> the <resource-name> should
    // be just the name and not include any of the paths
    int offset = url.lastIndexOf('!');
    if (offset != -1) {
      String tempUrl = null;
      if (url.startsWith("jar")) {
        // Cutting at index 4 drops the "jar:" prefix; a non-jar value uses everything before the
        // '!' as the loader URL.
        tempUrl = url.substring(4, offset);
      } else {
        tempUrl = url.substring(0, offset);
      }

      // offset + 2 skips the "!/" separator.
      String spec = url.substring(offset + 2);
      URL[] urls = new URL[1];
      urls[0] = new URL(tempUrl);
      URLClassLoader loader = URLClassLoader.newInstance(urls);
      try {
        URL resourceUrl = loader.findResource(spec);
        return resourceUrl;
      } finally {
        try {
          // The loader is closed once the lookup is done; a failure to close is only logged.
          loader.close();
        } catch (IOException e) {
          Logger.report(e);
        }
      }
    }
    return null;
  }
}
