package com.emc.clariion.framework.ReportManager;

import com.emc.clariion.framework.ObjectBroker.FrmkProperties;
import com.emc.clariion.framework.ObjectBroker.IGenericObject;
import com.emc.clariion.utility.Logger;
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
 * DynamicReportOption.java
 *
 * Part of the new CAP Report interface.
 * 
 * This option is used whenever a report is being generated.
 *  
 * This class uses the Xslt class to create the section.xsl.
 *
 */
public class DynamicReportOption implements IReportOption {
	private Obj report;
	private FrmkProperties config;
	private Xslt xslt;
	/**
	 * The source that's passed to the <code>XslTransformer</code>. This
	 * supplies the <code>Obj</code> objects that determine what data gets pulled
	 * from the cap file.
	 */
	private Source styleSource;
	private String html;
	/**
	 * Report option whose stylesheet is generated from the report definition on each getHtml call
	 * rather than read from a file.
	 */
	public DynamicReportOption(Obj report, FrmkProperties config) {
		this.report = report;
		this.config = config;
		xslt = new Xslt();
	
	}

	public FrmkProperties getProperties()
	{
		return config;
	}

	public String getName()
	{	
		// The name comes from the "ReportName" attribute, and toString returns the same value.
		return report.findAttributeValue("ReportName");
	}
	
	public String toString()
	{
		return getName();
	}
	public Source getStyleSource(){
		return styleSource;
	}
	/**
	 * After clear, XSLParse returns the failure message until getHtml builds a new stylesheet.
	 */
	public void clear() {
		styleSource = null;
	}
	public boolean htmlValid() {
		return false;
	}
	public String getHtml(IGenericObject obj, int startLunArrayIndex, int endLunArrayIndex)
	{
		// Rebuilds the XSLT for the given LUN index range on every call. The style source must be
		// set before generateHtml, because XSLParse reads it through getStyleSource. A
		// StringReader-backed StreamSource can be read only once, so each call creates a new one.
		String xslt = this.xslt.generateReport(report, startLunArrayIndex, endLunArrayIndex);
		styleSource = new StreamSource(new StringReader(xslt));
		return this.generateHtml(obj);
	}

	private String generateHtml(IGenericObject cap)
	{
		html = XSLParse(cap);		
		return html;		
	}
	
	/**
	 * Does nothing, since getHtml regenerates the stylesheet itself.
	 */
	public void updateXslt(){
	}
	 /**
	   * The function takes the cap file and creates a SAXSource object out of this.
	   * This is used to create a StreamSource object out of the styleSource, which
	   * is passed to the <code>XslTransformer<code> along with the cap file in the 
	   * form of a SAXSource object.
	   * 
	   * the XSLResolver object is passed to allow access to the sections.xsl linked 
	   * to the parent xsl. The <code>XSLParse()</code>
	   * is called to generate the html. 
	   * @param capObject
	   * @return String
	   */
	  private String XSLParse(IGenericObject capObject)
	  {
		  if(capObject != null){
			  // An XML file on disk takes precedence. Without one, the object's own Source is
			  // used.
			  File xmlFile = capObject.getXml();
			  Source styleSource = getStyleSource();
			  Source capSource = null;
			  FileReader xmlReader = null;
			  try{
				  if(xmlFile != null){
					  xmlReader = new FileReader(xmlFile);
					  capSource = new SAXSource(new InputSource(xmlReader));
				  }
				  else{
					  capSource = capObject.getSource();
				  }
			  } 
			  catch(IOException e)
			  {
				 Logger.report(e);
				 return "Unable to parse the source file";
			  }
			  // Both sources are required. Every failure path returns the same text, so callers
			  // cannot tell which step failed.
			  try{
			  if((capSource != null) && (styleSource != null)){
				  XslTransformer transform = new XslTransformer(capSource, styleSource, new XslResolver(this));
				  if(!transform.transform()){
					  return "Unable to parse the source file";
				  }
				  else{
					  return transform.getResultBuffer();
				  }
			  }
			  else{
				  return "Unable to parse the source file";
			  }
			  }
			  finally{
				  if(xmlReader != null){
					  try{
						  xmlReader.close();
					  }
					  catch(IOException e){
						  Logger.report(e);
					  }
				  }
			  }
		  }
		  else{
			  return "Unable to parse the source file";
		  }
	  }
	
}
