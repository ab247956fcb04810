package com.emc.clariion.framework.ReportManager;

import com.emc.clariion.utility.Logger;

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
 * The XslTransformer class transforms an xml source with an xslt (style sheet)
 * into the given result, or into an internal buffer if no result is given.
 *
 */
public class XslTransformer {

  private Source source;
  private Source style;
  private Result result;
  private Writer t;
  private URIResolver resolver;
	private String topTemplate;

  public XslTransformer(Source source, Source style, Result result,
                        URIResolver resolver) {
    this.source = source;
    this.style = style;
    this.result = result;
    this.resolver = resolver;

    // Without a result, output goes to an internal StringWriter read by getResultBuffer. With a
    // caller's result, getResultBuffer returns "".
    if (result == null) {
      t = new StringWriter();
      this.result = new StreamResult(t);
    }
  }

  public XslTransformer(Source source, Source style, URIResolver resolver) {
    this(source, style, null, resolver);
  }

  public XslTransformer(Source source, Source style, Result result) {
    this(source, style, result, null);
  }

  public XslTransformer(Source source, Source style) {
    this(source, style, null, null);
  }

  /**
   * Transforms the given xml file with the given xslt.
   */
  public boolean transform() {
    try {
      TransformerFactory tFactory = TransformerFactory.newInstance();
      // The resolver is set on the factory, so it also serves xsl:include and xsl:import while the
      // sheet is compiled.
      if (resolver != null) tFactory.setURIResolver(resolver);

      Transformer transformer;
      // create a transformer
			transformer = tFactory.newTransformer(style);
			
			if (topTemplate != null) {
				transformer.setParameter("topTemplate",topTemplate);
			}
      // run the xslt on an xml file
      transformer.transform(source, result);
      return true;
    }
    catch (TransformerConfigurationException tce) {
      Logger.report(tce);
    }
    catch (TransformerException te) {
      Logger.report(te);
    }
    catch (OutOfMemoryError ome) {
      // An OutOfMemoryError from a large document is also turned into false. Other runtime
      // exceptions still propagate.
      Logger.report(ome);
    }
    return false;
  }

  public String getResultBuffer() {
    if (t != null) return t.toString();

    return "";
  }

}
