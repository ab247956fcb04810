package com.emc.clariion.framework.ReportManager;

import com.emc.clariion.framework.ObjectBroker.FrmkProperties;
import com.emc.clariion.framework.ObjectBroker.IGenericObject;
import com.emc.clariion.utility.Logger;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.transform.Source;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;

/**
 * Report option that transforms an object's XML stream with the style source supplied at
 * construction.
 */
public class DirectXsltRenderer extends ReportOption {
	private String html;
	/**
	 * Constructor for parsing and XSLT report
	 * @param name
	 * @param properties
	 * @param style
	 */
	public DirectXsltRenderer(String name, FrmkProperties  properties, Source style) {
		super(name, style, properties);
	}

	/**
	 * Always reports false.
	 */
	public boolean htmlValid() {
		return false;
	}
	/**
	 * Generate HTML
	 * @param cap
	 * 			The <code>GenericFile</code> object which will be used for html generation
	 * @return
	 */
	public String generateHtml(IGenericObject cap)
	{
		// The field keeps the latest result. Even when XSLParse sets it to null, the returned
		// message replaces it here.
		html = XSLParse(cap);
		return html;
	}
	/**
	 * The function takes the <code>Generic_File</code> object and creates an InputSource object
	 * out of it. This is used to create a SAXSource object. The XSLResolver object is passed
	 * to allow access to the sections.xsl linked to the parent xsl. The <code>XSLParse()</code>
	 * is called to generate the html. 
	 * @param object
	 * 			The <code>Generic_File</code> object which will be used for html generation
	 * @return
	 * 		The html obtained from the transform if the xml, obtained from the cap file 
	 * 		is valid.  
	 */
	private String XSLParse(IGenericObject object)
	{		
		try
		{
			// A null stream skips the transform and returns the fixed message.
			InputStream xmlStream = object.getXmlInputStream(object);
			if (xmlStream == null)
			{
				html = null;
				return "No html output generated";
			}
			try
			{
			Source style = getStyleSource();
			SAXSource source = new SAXSource(new InputSource(xmlStream));
		    XslTransformer transform = new XslTransformer(source,style,new XslResolver(this));
		    if (!transform.transform())
		    {
		    	return "No html output generated";
		    }
		    else
		    {	   
		    	return transform.getResultBuffer();
		    }
			}
			finally
			{
				try
				{
					xmlStream.close();
				}
				catch (IOException e)
				{
					// ignore close failure
				}
			}
		    
		} catch(NullPointerException e)
		{
			Logger.report("No File selected/Error generating html");
			return "No html output generated";
		}
	}
}
