package com.emc.clariion.svcframework.ReportManager;

import java.io.InputStream;

/** Provides information about each style that can be applied to an IXslRenderer.<BR>
 * Defines useful information about the style and whether it is the defaut stlye
 * to use.
 * <BR>
 *   <BR>
 */
public interface IStyleConstruction
{
    /**
     * The same style is offered both as a stream and as a whole string.
     */
    public InputStream getStyleInputStream();

    public String getStyleString();

    public String[] getTemplateNameList();

}
