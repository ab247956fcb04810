package com.emc.clariion.framework.ReportManager;

import com.emc.clariion.framework.ObjectBroker.FrmkProperties;
import com.emc.clariion.framework.ObjectBroker.IGenericObject;

import javax.xml.transform.Source;

/*
 * This interface is used solely on such report options as are able to
 * generate HTML reports.
 * 
 */

/**
 * IHtmlRenderer
 * One instance of this interface is a detail report drawer -- role and
 * description to be provided by each implementation
 * 
 */
public interface IHtmlRenderer {

    /**
     * Returns the property object giving various detail information about
     * the html files
     */
    public FrmkProperties getProperties();

    /**
     * Utility method to return a string label for this object. Returns the
     * name of the object when converted to a string.
     */
    public java.lang.String toString();

    /**
     * Name of this renderer
     */
    public String getName();

    /**
     * Return the XSL style information document of this HTML renderer
     */
    public Source getStyleSource();

    /**
     * Asks to clear its current html, next getHtml() will cause a fresh
     * Html to be generated
     */
    public void clear();

    /**
     * Return a value indicating if the current HTML is valid or stale. An
     * HTML render, once called, still needs to make periodic checks to validate
     * the html.
     */
    public boolean htmlValid();

    /**
     * Return HTML string representing the current object, for higher level
     * organizing or presentation.
     */
    public java.lang.String getHtml( IGenericObject object );
}
