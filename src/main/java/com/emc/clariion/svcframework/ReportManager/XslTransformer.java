/*
 * Runs one JAXP XSLT transformation of a source document with a stylesheet Source, writing either
 * into a caller's Result or into an internal string buffer. The shorter constructors all pass
 * through to the four-argument one; transform builds a fresh factory and transformer, and
 * getResultBuffer reads the text afterwards.
 */
package com.emc.clariion.svcframework.ReportManager;

import com.emc.navisphere.service.svcframework.utility.Logger;

import java.io.StringWriter;
import java.io.Writer;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamResult;

/**
 * perform an XSL transformation on an xml file to convert
 * it into HTML.
 */
public class XslTransformer
{
    private Source source;
    private Source style;
    private Result result;
    private Writer writer;
    private URIResolver resolver;
    private String topTemplate;

    public XslTransformer(Source source,
        Source style,
        Result result,
        URIResolver resolver)
    {
        this.source = source;
        this.style = style;
        this.result = result;
        this.resolver = resolver;

        // Without a caller Result the output goes to an internal StringWriter, and only then does
        // getResultBuffer return the transformed text.
        if (result == null) {
            writer = new StringWriter();
            this.result = new StreamResult(writer);
        }
    }

    public XslTransformer (Source source,
        Source style,
        URIResolver resolver)
    {
        this(source, style, null, resolver);
    }

	public XslTransformer(Source source,
        Source style,
        Result result)
    {
        this(source, style, result, null);
    }

	public XslTransformer(Source source,
        Source style)
    {
        this(source, style, null, null);
	}

    /**
     * Returns true on success; configuration errors, transformation errors and running out of
     * memory are logged and give false, so callers check the flag before reading output.
     */
    public boolean transform()
    {
        try {
            Transformer transform;
            TransformerFactory factory = TransformerFactory.newInstance();

            // The resolver set on the factory handles xsl:include and xsl:import while the
            // stylesheet is compiled.
            if (resolver != null) {
                factory.setURIResolver(resolver);
            }

            transform = factory.newTransformer(style);

            if (topTemplate != null)
                transform.setParameter("topTemplate", topTemplate);

            transform.transform (source, result);

            return true;
        }
        catch (TransformerConfigurationException tcex) {
            Logger.report(tcex);
        }
        catch (TransformerException tex) {
            Logger.report(tex);
        }
        catch (OutOfMemoryError mex) {
            Logger.report(mex);
        }
        return false;
    }

    /**
     * Returns "" when output went to a caller-supplied Result; after a failed transform the buffer
     * may hold partial output.
     */
    public String getResultBuffer()
    {
       if (writer != null)
           return writer.toString();
       return "";
    }
}
