/*
 * Renders one object as an html report through a single fixed renderer. The constructor builds one
 * Option from the shared properties and the given style construction, then adds it to the options
 * model and selects it. getURL asks the selected renderer for the html of the current object.
 * Option.XSLParse builds a style sheet from the style construction and runs an XslTransformer over
 * the object's source. The resulting text, or an empty report when nothing was produced, is
 * written to a file through CreateHtmlFile, and that file's URL is returned.
 */
package com.emc.clariion.framework.ReportManager;

import com.emc.clariion.framework.ObjectBroker.Debuggable;
import com.emc.clariion.framework.ObjectBroker.FrmkProperties;
import com.emc.clariion.framework.ObjectBroker.IGenericObject;
import com.emc.clariion.utility.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.net.URL;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;

/**
 *  The ViewAllReport class renders a given object as an html report
 *  using a single default style.
 */
public class ViewAllReport extends JScrollPane implements IReport, IHtmlReport {

	  /**
	   * Created switched off; when it is on, Option.getStyleSource saves each style sheet it
	   * builds to a file.
	   */
	  private static Debuggable debug = new Debuggable(ViewAllReport.class.getName(), false);
	  private Option _renderer;
	  private IGenericObject _object;
	  /**
	   * Also used as the component name and as the prefix of the generated file name, e.g. "View
	   * AllDefault".
	   */
	  private String _reportName = "View All";

	  private FrmkProperties _config = new FrmkProperties();

	  private DefaultComboBoxModel _options = new DefaultComboBoxModel();

	/**
	 *	This is the ViewAllReport class constructor.
	 */
	public ViewAllReport(IStyleConstruction styleConstruction) {
		super();
		setName(_reportName);
		_renderer = new Option(_config, styleConstruction);
		_options.addElement(_renderer);
		// getURL relies on this selection; with nothing selected it gets no html and writes the
		// "empty" report.
		_options.setSelectedItem(_renderer);
	}

	  public String getReportName() { return _reportName; }

	  public void clearReport() { _renderer.clear(); }

	  public IGenericObject getObject() { return _object; }
	  public void setObject(IGenericObject o) { _object = o; }

	  public DefaultComboBoxModel getOptions() { return _options; }

	  public void addOption(ReportOption renderer) {

	  }

	  /**
	   * This report adds no popup menu entries.
	   */
	  public JMenuItem[] getPopupItems() {
	    return new JMenuItem[0];
	  }

	  public static class Option implements IHtmlRenderer {

	    public Option(FrmkProperties config, IStyleConstruction styleConstruction) {
				_config = config;
				_styleConstruction = styleConstruction;
			}

	    FrmkProperties _config;

	    public FrmkProperties getProperties() { return _config; }

	    public String getName() { return "Default"; }

	    public String toString() { return getName(); }

	    /**
	     * Only resets the field; XSLParse builds new html on every call, so a later getHtml is not
	     * affected.
	     */
	    public void clear() { html = null; }

	    public boolean htmlValid() { return false; }

	    /**
	     * The style construction must supply the opening xsl:stylesheet element and its contents,
	     * since only the XML declaration and the closing tag are added here. A new StreamSource is
	     * made on each call because a reader-backed source can be read only once.
	     */
	    public Source getStyleSource() {
	      StringBuffer buffer = new StringBuffer();
	      buffer.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>");
				buffer.append(_styleConstruction.getStyleString());
	      buffer.append("</xsl:stylesheet>");
	      // Written as viewall.xsl in the process working directory, replacing any earlier copy.
	      if (debug.getDebug()) saveStyle("viewall.xsl", buffer);
	      return new StreamSource(new StringReader(buffer.toString()));
	    }

	    public String getHtml(IGenericObject object) { return XSLParse(object); }

	    private String html;


	    /**
	     *  XSLParse transforms the source of the given object with the
	     *  style sheet of this option and returns the resulting html,
	     *  or an empty string if nothing could be transformed.
	     */
	    private String XSLParse(IGenericObject genObject) {
	      // A null object, a null source, a null style or a failed transform (XslTransformer logs
	      // it) all end in the empty string, so callers never get null from here.
	      if (genObject != null) {
	        Source source = genObject.getSource();
	        if (source != null) {
	          Source style = getStyleSource();
	          if (style != null) {
	            XslTransformer transform = new XslTransformer(source, style);
	            if (transform.transform()) {
	              return transform.getResultBuffer();
	            }
	          }
	        }
	      }
	      html = "";
	      return html;
	    }

	    private void saveStyle(String name, StringBuffer buffer) {
	      try {
	        File file = new File(name);
	        FileOutputStream os = new FileOutputStream(name);
	        Logger.report("Save style to " + file.getAbsolutePath());
	        os.write(buffer.toString().getBytes());
	        os.close();
	      }
	      catch (IOException ioe) {
	        Logger.report(ioe);
	      }
	    }

	    private IStyleConstruction _styleConstruction;
	  }

	  public String getContentType() { return "text/html"; }

	  /**
	   * Always empty; the rendered page is reached through getURL instead.
	   */
	  public String getHtml() { return ""; }

	  /**
	   * Creates the html file and returns the URL to that file,
	   * or null if the file could not be created.
	   */
	  public URL getURL() {
	    URL _fileName = null;
	    String _html = null;
	    String _reportName = null;

	    // The cast holds while the model only contains IHtmlRenderer values, as the constructor
	    // puts there.
	    IHtmlRenderer renderer = (IHtmlRenderer) getOptions().getSelectedItem();

	    if (renderer != null) {
	      _html = renderer.getHtml(getObject());
	    }

	    if (_html != null && _html.trim().length() > 0) {
	      // renderer is non-null here, because _html stays null without it. The names are joined
	      // directly: "View All" + "Default" gives "View AllDefault".
	      _reportName = this.getReportName() + renderer.getName();
	    } else {
	      _reportName = "empty";
	    }

	    try {
	      CreateHtmlFile htmlFile = new CreateHtmlFile();
	      // _html may be null or blank here and is passed on as it is, under the name "empty".
	      _fileName = htmlFile.getHtmlURI(_reportName, _html);

	    }
	    catch (java.io.IOException e) {
	      Logger.report(e);
	      Logger.report("No HTML Files Generated!!!");

	    }
	    // Null when CreateHtmlFile threw an IOException.
	    return _fileName;
	  }
	}
