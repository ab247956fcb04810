/*
 * Builds an XSLT style sheet that renders XML as html entirely from report properties, and serves
 * it as the style source. The text is assembled on the first call and cached in buffer, so
 * properties changed afterwards do not affect it. Every call still wraps the text in a new
 * StreamSource, because a reader can be consumed only once. Included sheets are referenced by the
 * fixed names "style.xsl", "section.xsl" and "ExtraTemplates". A resolver such as XslResolver
 * turns these into files by looking each name up as a property key.
 */
package com.emc.clariion.framework.ReportManager;

import com.emc.clariion.framework.ObjectBroker.Debuggable;

import java.io.StringReader;

import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;

public class XmlGenericRender extends ReportOption {

  public XmlGenericRender(String name, ReportProperties properties, Source source) {
    super(name, source, properties);
  }

  public boolean htmlValid() {
    return false;
  }

	private String html;
	private StringBuffer buffer;
	private static Debuggable _debug = new Debuggable(XmlGenericRender.class,false);

  /**
   * Retrieves the proper stylesheet for viewing the xml file.
   */
  public Source getStyleSource() {
		// The cache check; later calls skip straight to returning the stored text.
		if (buffer == null) {
    String lf = System.getProperty("line.separator");
		buffer = new StringBuffer();
		buffer.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>");
		buffer.append(lf);
		// The data prefix is bound to the namespace "localhost", so RootPath and RootNode values
		// can use data: names.
		buffer.append("<xsl:stylesheet xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\" xmlns:data=\"localhost\" version=\"1.0\"");
		if (getProperties().getProperty("XMLNamespace") != null) {
		 // The value is appended raw inside the start tag, so it must begin with a space and
		 // contain whole attributes, such as ` xmlns:x="urn:x"`.
		 buffer.append(getProperties().getProperty("XMLNamespace"));
		}
		buffer.append(" >");
		buffer.append(lf);
    buffer.append("  <xsl:output method=\"html\" encoding=\"UTF-8\"/>");
    buffer.append(lf);
    if (getProperties().getProperty("style.xsl") != null) {
      buffer.append("  <xsl:include href=\"");
      // Only the presence of the property matters here; the href is the literal key name, not the
      // property value.
      buffer.append("style.xsl");
      buffer.append("\"/>");
      buffer.append(lf);
    }
    buffer.append("  <xsl:include href=\"");
    // section.xsl is included whatever the properties say, so every sheet built here refers to it.
    buffer.append("section.xsl");
		buffer.append("\"/>");
    buffer.append(lf);
    String extraTemplates = getProperties().getProperty("ExtraTemplates");
    if (extraTemplates != null) {
      buffer.append("  <xsl:include href=\"");
      buffer.append("ExtraTemplates");
      buffer.append("\"/>");
      buffer.append(lf);
    }
    buffer.append("  <xsl:template match=\"/\"> ");
    buffer.append(lf);
    buffer.append("    <html>");
    buffer.append(lf);
		buffer.append("      <head><META http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/>");
    buffer.append(lf);
		buffer.append("        <title>");
    // & and < are escaped so the title stays valid text; a missing ReportTitle gives the literal
    // title "null" through String.valueOf.
    buffer.append(String.valueOf(getProperties().getProperty("ReportTitle")).replace("&", "&amp;").replace("<", "&lt;"));
		buffer.append("</title>");
		buffer.append(lf);
		if (getProperties().getProperty("StyleTemplate") != null) {
			buffer.append("        <xsl:call-template name=\"");
			buffer.append(getProperties().getProperty("StyleTemplate"));
			buffer.append("\"/>");
			buffer.append(lf);
		}
		buffer.append("      </head>");
    buffer.append(lf);
		buffer.append("      <body>");
    buffer.append(lf);
		String applyTemplate = getProperties().getProperty("INVOKETEMPLATE");
		// With APPLY, the body applies templates to RootPath, and a second template matching
		// RootNode calls TopTemplate. For example, RootPath "/data:report" with RootNode
		// "data:report" reaches TopTemplate through that match. Any other value calls TopTemplate
		// directly.
		if (applyTemplate != null && applyTemplate.equals("APPLY")) {
			buffer.append("        <xsl:apply-templates select=\"");
			buffer.append(getProperties().getProperty("RootPath"));
			buffer.append("\"/>");
			buffer.append(lf);
		} else {
			buffer.append("        <xsl:call-template name=\"");
			buffer.append(getProperties().getProperty("TopTemplate"));
			buffer.append("\"/>");
			buffer.append(lf);
		}
    buffer.append("      </body>");
    buffer.append(lf);
    buffer.append("    </html>");
    buffer.append(lf);
    buffer.append("  </xsl:template>");
    buffer.append(lf);

		if (applyTemplate != null && applyTemplate.equals("APPLY")) {
			buffer.append("  <xsl:template match=\"");
			buffer.append(getProperties().getProperty("RootNode"));
			buffer.append("\">");
			buffer.append(lf);

			buffer.append("    <xsl:call-template name=\"");
			buffer.append(getProperties().getProperty("TopTemplate"));
			buffer.append("\"/>");
			buffer.append(lf);

			buffer.append("  </xsl:template>");
			buffer.append(lf);
		}


    buffer.append("</xsl:stylesheet>");
    buffer.append(lf);
		}

	// Sent to the debug channel on every call, whether or not the text was cached.
	_debug.debugMessage(buffer.toString());

    return new StreamSource(new StringReader(buffer.toString()));
  }


}
