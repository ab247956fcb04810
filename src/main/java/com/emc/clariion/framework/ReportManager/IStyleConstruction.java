package com.emc.clariion.framework.ReportManager;

import java.io.InputStream;

/* 
   com.emc.clariion.framework.ReportManager.IStyleConstruction
 * This object is responsible for wrapping XSLT manipulation to gerenerate
 * a html repersentation of the object.
 * 
 */
public interface IStyleConstruction {
    /**
     * Request a XSL file to be used to decorate the input sequence.
     */
    public InputStream getStyleInputStream();

    /**
     * Retrieve a string representation of the style that may be used.
     */
    public String getStyleString();

    /**
     * Returns template names as an array of strings. Callers should expect an empty array.
     */
    public String[] getTemplateNameList();
}
