package com.emc.clariion.framework.ReportManager;

/*
 * com.emc.clariion.framework.ReportManager.IReportStyleConstruction
 * This object is responsible for generating and returning a list of
 * URI file locations that should be used to decorate or style a report.
 * 
 * Abstract report styles: Multiple XSL style sheets are used/combined to
 * give a report look and feel, there are default transformation file and
 * overridden transformations.
 */

public interface IReportStyleConstruction {
    /**
     * Requires if this is the default manager for the report structure.
     * There can only be one default per report, and a exception maybe
     * triggered if there are two or no default indicated.
     */
    public boolean isDefault();

    /**
     * What priority should be the style applied. Lower number has lower
     * priority. This number has a inverse relationship to the preference
     * it has.
     * 
     * An ordering of -1 has the lowest priority.
     * An ordering of 1-something has a higher priority.
     * Priority increases with the numerical ordering priority.
     */
    public int order();

    /**
     * Name off the template to which this style belongs. XSL templates are
     * devised around each report type, thus creating a relastionship.
     * 
     * For example, a Detail Report Template would require the Details style
     * resource. Basic across types (Detial, List, Summary) the templates
     * combine the style of their departments (root) to create a coherent
     * look and feel.
     */
    public java.lang.String templateName();

    /**
     * Return a list of URI pointing to the style resources.
     */
    public java.lang.String[] getStyleURIs();

    /**
     * return a URI pointing to the style resource required by the requested
     * File Type.
     * 
     * @param type
     *            is a file type the resource points to.
     */
    public java.lang.String getStyleURI( String type );
}
