/*
 * Turns a report definition into HTML by generating an XSLT stylesheet for it on each getHtml call
 * and then transforming the object's XML with that stylesheet. getHtml passes the port range to
 * Xslt.generateReport and stores the result in the styleSource field; the private XSLParse then
 * reads that field. The stylesheet is used once it is set and until clear empties it, so a
 * transform after clear yields only the failure text. The XML comes from the object's file when
 * there is one, otherwise from its Source.
 */
package com.emc.clariion.svcframework.ReportManager;

import com.emc.clariion.svcframework.ObjectBroker.FrmkProperties;
import com.emc.clariion.svcframework.ObjectBroker.IGenericObject;
import com.emc.navisphere.service.svcframework.utility.Logger;
import com.emc.clariion.utility.Obj;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;

import javax.xml.transform.Source;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamSource;

import org.xml.sax.InputSource;

/**
 * This option trades XSLT files for xml report definitions so that the style files can be created on the fly.
 * 
 *
 */
public class DynamicReportOption implements IReportOption {
	private Obj report;
	private FrmkProperties config;
	private Xslt xslt;
	private Source styleSource;
	/**
	 * Holds the last string returned by generateHtml, which may be the failure message.
	 */
	private String html;

	public DynamicReportOption(Obj report, FrmkProperties config) {
		this.report = report;
		this.config = config;
		xslt = new Xslt();
	}

	public FrmkProperties getProperties() {
		return config;
	}

	public String getName() {
		return report.findAttributeValue("ReportName");
	}

	public String toString() {
		return getName();
	}

	public Source getStyleSource() {
		return styleSource;
	}

	public void clear() {
		// After this, no transform runs until getHtml builds a new stylesheet.
		styleSource = null;
	}

	public boolean htmlValid() {
		return false;
	}

	public String getHtml(IGenericObject object, int minSpPort, int maxSpPort) {
		// Rebuilt on each call for the given port range, replacing any earlier stylesheet.
		String xslFromRpt = xslt.generateReport(report, minSpPort, maxSpPort);
		styleSource = new StreamSource(new StringReader(xslFromRpt));

		return generateHtml(object);
	}

	public void updateXslt() {
		// do nothing
	}

	private String generateHtml(IGenericObject object) {
		html = XSLParse(object);
		return html;
	}

	private String XSLParse(IGenericObject object) {
		if (object != null) {
			// A file from getXml takes precedence; getSource is used only when it returns null.
			File xmlSource = object.getXml();
			Source styleSource = getStyleSource();
			Source tmpSource = null;
			FileReader xmlReader = null;

			try {
				if (xmlSource != null) {
					// Create an input source from the xml file and use the
					// SAXSource object
					// to give it to the transformer
					xmlReader = new FileReader(xmlSource);
					tmpSource = new SAXSource(new InputSource(xmlReader));
				} else {
					tmpSource = object.getSource();
				}

				// If either source is null, or transform returns false, control falls through to
				// the fixed failure string.
				if (tmpSource != null && styleSource != null) {
					XslTransformer tf = new XslTransformer(tmpSource, styleSource, new XslResolver(this));
					if (tf.transform()) {
						return tf.getResultBuffer();
					}
				}

			} catch (IOException e) {
				Logger.report(e);
			} finally {
				// Closed in finally so the file is released both after a successful transform and
				// after an IOException.
				if (xmlReader != null) {
					try {
						xmlReader.close();
					} catch (IOException e) {
						Logger.report(e);
					}
				}
			}

		}
		// Also returned for a null object, so callers see failure only as this text.
		return "Unable to parse the source file";
	}

}
