/*
 * Renders the report's IGenericObject as HTML through one built-in rendering option and hands the
 * result out as a URL. The constructor puts a single Option into the combo model and selects it,
 * so getURL renders with it unless a caller changes the selection in the model returned by
 * getOptions. getURL asks the selected renderer to transform the object set by setObject, using a
 * stylesheet assembled from the IStyleConstruction given at construction, and passes the HTML to
 * CreateHtmlFile. clearReport resets only the option's stored html and keeps the object reference.
 */
package com.emc.clariion.svcframework.ReportManager;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.svcframework.ObjectBroker.FrmkProperties;
import com.emc.clariion.svcframework.ObjectBroker.IGenericObject;
import com.emc.navisphere.service.svcframework.utility.Logger;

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
 * Displays XML in HTML form.
 * Adds a hook (getPopupItems) to allow
 * customizations with a popup menu.
 */
public class ViewAllReport
    extends JScrollPane
    implements IReport, IHtmlReport
{
    /**
     * The debug flag starts off; when it is on, Option.getStyleSource also writes the stylesheet
     * it builds to disk.
     */
    private static Debuggable debug = new Debuggable(ViewAllReport.class.getName(), false);
    private String _reportName = "View All";

    private FrmkProperties _config = new FrmkProperties();
    private IGenericObject _object;
    private Option _renderer;
    /**
     * getURL reads the selected item of this model, and addOption ignores new options, so the
     * model holds only the constructor's Option unless code adds to it directly.
     */
    private DefaultComboBoxModel _options = new DefaultComboBoxModel();

    /**
     * Selecting the option right after adding it is what lets getURL render without any user
     * choice.
     */
    public ViewAllReport(IStyleConstruction sc)
    {
        setName(_reportName);
        _renderer = new Option(_config, sc);
        _options.addElement(_renderer);
        _options.setSelectedItem(_renderer);
    }

    public String getReportName ()
    {
        return _reportName;
    }

    public void clearReport()
    {
        _renderer.clear();
    }

    public IGenericObject getObject()
    {
        return _object;
    }

    public void setObject(IGenericObject object)
    {
        _object = object;
    }

    public DefaultComboBoxModel getOptions()
    {
        return _options;
    }

    public JMenuItem[] getPopupItems ()
    {
        return new JMenuItem[] {};
    }

    public void addOption(ReportOption option)
    {
        // ignored
    }

    public String getHtml()
    {
        return "";
    }

    public String getContentType()
    {
        return "text/html";
    }

    /**
     * create a URL for the XML currently associated with
     * this report using the current rendering option.
     */
    public URL getURL()
    {
        // The cast assumes every item in the options model implements IHtmlRenderer; the model may
        // have no selection, hence the null check.
        IHtmlRenderer r = (IHtmlRenderer)getOptions().getSelectedItem();
        String html = null;
        URL url = null;
        String filename = null;

        if (r != null)
            html = r.getHtml(getObject());

        // Blank or whitespace-only HTML gives the file name "empty"; otherwise the report and
        // renderer names are joined, so "View All" and "Default" give "View AllDefault". r is
        // non-null in this branch because html is non-null only when a renderer ran.
        if ((html != null) && (html.trim().length() > 0))
            filename = getReportName() + r.getName();
        else
            filename = "empty";

        // On IOException the error is logged and null is returned, so callers must handle a
        // missing URL.
        try {
            url = new CreateHtmlFile().getHtmlURI(filename, html);
        }
        catch (IOException ioex) {
            Logger.report(ioex);
            Logger.report("No HTML Files Generated!!!");
        }

        return url;
    }

    /**
     * A Class to represent an Option that can be used to render
     * XML currently associated with this report.
     */
    public static class Option
        implements IHtmlRenderer
    {
        /**
         * The outer report passes its own FrmkProperties here, so getProperties returns the same
         * instance the report holds.
         */
        FrmkProperties _config;
        /**
         * Set to "" by each failed transformation and to null by clear; a successful
         * transformation returns its text without storing it here.
         */
        private String html;
        private IStyleConstruction _styleConstruction;

        public Option(FrmkProperties config, IStyleConstruction sc)
        {
            _config = config;
            _styleConstruction = sc;
        }

        public FrmkProperties getProperties()
        {
            return _config;
        }

        public String getName()
        {
            return "Default";
        }

        public String toString()
        {
            return getName();
        }

        public void clear()
        {
            html = null;
        }

        public boolean htmlValid()
        {
            // not implemented!!
            return false;
        }


        /**
         * The style string from IStyleConstruction is placed between an XML declaration and a
         * closing stylesheet tag, so it must supply the opening xsl:stylesheet element and its
         * content but not the end tag.
         */
        public Source getStyleSource()
        {
            StringBuffer buf = new StringBuffer();

            buf.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>");
            buf.append(_styleConstruction.getStyleString());

            buf.append("</xsl:stylesheet>");

            // In debug mode the sheet is saved as viewall.xsl, a relative path resolved against
            // the process working directory.
            if (debug.getDebug())
                saveStyle("viewall.xsl", buf);

            return new StreamSource(new StringReader(buf.toString()));
        }

        /**
         * converts the IGenericObject into HTML
         * using XSL.
         */
        public String getHtml(IGenericObject xsl)
        {
            return XSLParse(xsl);
        }

        /**
         * Each guard returns an empty string rather than null: no object, an object without a
         * Source, no stylesheet or a failed transform all yield "", which getURL treats as empty
         * and names "empty".
         */
        private String XSLParse(IGenericObject xslObject)
        {
            // Get the source of the xml to be transformed.
            Source gsXmlSource = null;
            Source gsStyleSource = null;
            XslTransformer xformer = null;

            if (xslObject == null)
            {
                html = "";
                return html;
            }

            // Get the Source of the GenericObject passed in
            gsXmlSource = xslObject.getSource();

            if (gsXmlSource == null)
            {
                html = "";
                return html;
            }

            //Get the source of the XSL
            gsStyleSource = getStyleSource();

            if (gsStyleSource == null)
            {
                html = "";
                return html;
            }

            //Transform the XML into HTML using the supplied Style information
            xformer = new XslTransformer (gsXmlSource, gsStyleSource);

            // Built without a Result or a resolver, the transformer writes into its own
            // StringWriter, which getResultBuffer reads back, and includes in the stylesheet use
            // the processor's default resolution.
            if (xformer.transform()) {
                return xformer.getResultBuffer();
            }
            else
            {
                html = "";
                return html;
            }
        }

        /**
         * save a style sheet to a file.
         */
        private void saveStyle(String filename, StringBuffer buf)
        {
            File f = null;
            FileOutputStream fos = null;

            try {
                f = new File(filename);
                // The file is overwritten on each save; failures are only logged and do not affect
                // rendering.
                fos = new FileOutputStream(filename);
                Logger.report("Save style to " + f.getAbsolutePath());
                fos.write(buf.toString().getBytes());
                fos.close();
            }
            catch (IOException aex)
            {
                Logger.report(aex);
            } //end catch


        }
    }

}
