/*
 * Builds XSLT stylesheet text from the report properties and supplies it as a Source for rendering
 * a report as HTML. The sheet includes style.xsl when that property is set, always includes
 * section.xsl and optionally includes ExtraTemplates, then defines a root template that writes the
 * HTML head and body. The resourceDir property picks the body layout: with "templates" the root
 * applies templates to RootPath and a second template on RootNode calls TopTemplate; otherwise the
 * root calls TopTemplate directly.
 */
package com.emc.clariion.svcframework.ReportManager;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;

import java.io.StringReader;

import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;

/**
 * Default Xml Report Renderer.
 */
public class XmlGenericRender extends ReportOption
{

    private String html;
    /**
     * Cached stylesheet text, built on the first getStyleSource call and reused afterwards, so
     * property changes after that call are not reflected.
     */
    private StringBuffer buf;
    private static Debuggable _debug = new Debuggable(XmlGenericRender.class, false);

    /**
     * The argument order differs from the superclass constructor, which takes the Source second.
     */
    public XmlGenericRender(String name, ReportProperties props, Source s)
    {
        super(name,s,props);
    }

    public boolean htmlValid()
    {
        // not implemented!!
        return false;
    }


    public Source getStyleSource()
    {
        if (buf == null)
        {
            String lf = System.getProperty("line.separator");
            buf = new StringBuffer();

            buf.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>");
            buf.append(lf);
            buf.append("<xsl:stylesheet xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\" xmlns:data=\"localhost\" version=\"1.0\"");

            // The namespace value is appended right after the closing quote of version="1.0", so
            // it must begin with its own space, as in " xmlns:x=\"urn:x\"".
            if (getProperties().getProperty("XMLNamespace") != null)
                buf.append((getProperties().getProperty("XMLNamespace")));
            buf.append(" >");
            buf.append(lf);
            buf.append("  <xsl:output method=\"html\" encoding=\"UTF-8\"/>");
            buf.append(lf);

            if (getProperties().getProperty("style.xsl") != null) {
                // The href is the literal key "style.xsl", not the property's value; XslResolver
                // first looks an href up as a property key, so the property value can point at the
                // real file.
                buf.append("  <xsl:include href=\"");
                buf.append("style.xsl");
                buf.append("\"/>");
                buf.append(lf);
            }

            buf.append("  <xsl:include href=\"");
            buf.append("section.xsl");
            buf.append("\"/>");
            buf.append(lf);

            // Include extra XSL templates if applicable
            if (getProperties().getProperty("ExtraTemplates") != null) {
                buf.append("  <xsl:include href=\"");
                // Same pattern: the href is the literal word ExtraTemplates, to be mapped to a
                // location through the property of that name.
                buf.append("ExtraTemplates");
                buf.append("\"/>");
                buf.append(lf);
            }

            buf.append("  <xsl:template match=\"/\"> ");
            buf.append(lf);
            buf.append("    <html>");
            buf.append(lf);
            buf.append("      <head><META http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/>");
            buf.append(lf);
	    buf.append("        <title>");
	    // A missing ReportTitle becomes the text "null". Ampersands are escaped before "<" so that
	    // the "&" of each new "&lt;" is not escaped again; "A&B<C" becomes "A&amp;B&lt;C".
	    buf.append(String.valueOf(getProperties().getProperty("ReportTitle")).replace("&", "&amp;").replace("<", "&lt;"));
	    buf.append("</title>");
	    buf.append(lf);

            if (getProperties().getProperty("StyleTemplate") != null) {
                buf.append("        <xsl:call-template name=\"");
                // StyleTemplate, RootPath, RootNode and TopTemplate values are inserted without
                // escaping, so they must already be valid template names or XPath expressions.
                buf.append(getProperties().getProperty("StyleTemplate"));
                buf.append("\"/>");
                buf.append(lf);
            }
            buf.append("      </head>");
            buf.append(lf);
            buf.append("      <body>");
            buf.append(lf);


            String resourceDir = getProperties().getProperty("resourceDir");

	    // Only the exact lower-case value "templates" selects the two-step layout; any other
	    // value, or none, calls TopTemplate from the root.
	    if (resourceDir != null && resourceDir.equals("templates"))
	    {
                buf.append("        <xsl:apply-templates select=\""); // both templates and xslt
                buf.append(getProperties().getProperty("RootPath"));
                buf.append("\"/>");
                buf.append(lf);
	    }
	    else
	    {
                buf.append("        <xsl:call-template name=\""); // both templates and xslt
                buf.append(getProperties().getProperty("TopTemplate"));
                buf.append("\"/>");
                buf.append(lf);
	    }

            buf.append("      </body>");
            buf.append(lf);
            buf.append("    </html>");
            buf.append(lf);
            buf.append("  </xsl:template>");
            buf.append(lf);

	    // This second template comes after the root template closes, since xsl:template elements
	    // cannot nest.
	    if (resourceDir != null && resourceDir.equals("templates"))
	    {
		buf.append("  <xsl:template match=\"");
		buf.append(getProperties().getProperty("RootNode"));
		buf.append("\">");
		buf.append(lf);

		buf.append("    <xsl:call-template name=\""); // both templates and xslt
		buf.append(getProperties().getProperty("TopTemplate"));
		buf.append("\"/>");
		buf.append(lf);

		buf.append("  </xsl:template>");
		buf.append(lf);
	    }


            buf.append("</xsl:stylesheet>");
            buf.append(lf);

        }

        // When debugging is on, the full stylesheet is logged on every call, including calls that
        // reuse the cache.
        _debug.debugMessage(buf.toString() );
        return new StreamSource(new StringReader(buf.toString()));
    }

}
