package com.emc.clariion.svcframework.ReportManager;

/** Provides information about each style that can be applied to an IXslRenderer.<BR>
 * Defines useful information about the style and whether it is the defaut stlye
 * to use.
 * <BR>
 *   <BR>
 */
public interface IReportStyleConstruction
{

    public boolean isDefault();

    public int order();

    public String templateName();

    public String[] getStyleURIs();

    /**
     * Style URI for a single MIME type, alongside the full list from getStyleURIs.
     */
    public String getStyleURI(String mimeType);

}
