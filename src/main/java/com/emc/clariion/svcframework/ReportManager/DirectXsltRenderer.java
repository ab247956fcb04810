package com.emc.clariion.svcframework.ReportManager;

import com.emc.clariion.svcframework.ObjectBroker.FrmkProperties;
import com.emc.clariion.svcframework.ObjectBroker.IGenericObject;
import com.emc.navisphere.service.svcframework.utility.Logger;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.transform.Source;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;

/**
 * This class is used to create an HTML page based on the xml returned from a javax.xml.transform.Source object.
 * 
 */
public class DirectXsltRenderer extends ReportOption {
	private String html;

	public DirectXsltRenderer(String name, FrmkProperties config, Source s) {
		super(name, s, config);
	}

	/**
	 * Always false, so the stored html is never reported as valid.
	 */
	public boolean htmlValid() {
		return false;
	}

	public String generateHtml(IGenericObject object) {
		html = XSLParse(object);
		return html;
	}

	/**
	 * Returns the transform result. If there is no XML stream, the transform fails, or a null
	 * pointer occurs anywhere in it, this returns the fixed message instead. A null pointer is
	 * logged.
	 */
	private String XSLParse(IGenericObject object) {
		try {
			InputStream isic = object.getXmlInputStream(object);
			if (isic != null) {
				try {
					// Get the XSL document for format
					Source styleSource = getStyleSource();

					// Do the transformation using transformer
					javax.xml.transform.sax.SAXSource orig = new SAXSource(new InputSource(isic));
					XslTransformer tf = new XslTransformer(orig, styleSource, new XslResolver(this));
					if (tf.transform()) {
						return tf.getResultBuffer();
					}
				} finally {
					try {
						isic.close();
					} catch (IOException e) {
						// ignore close failure
					}
				}
			} else {
				html = null;
				return "No html output generated";
			}
		} catch (NullPointerException e) {
			Logger.report("No File selected/Error generating html");
		}
		return "No html output generated";
	}
}
