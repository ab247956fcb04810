package com.emc.clariion.svcframework.ReportManager;

import com.emc.clariion.svcframework.ObjectBroker.FrmkProperties;
import com.emc.clariion.svcframework.ObjectBroker.IGenericObject;

import javax.xml.transform.Source;

/**
 * IHtmlRenderer.
 *  <BR>
 *   <BR>
 */
public interface IHtmlRenderer
{
    /**Returns the internal FrmkProperties.
     * 
     * @return The internal FrmkProperties
     */
    public FrmkProperties getProperties();

    /** Getter for the name.
     * 
     * @return The name.
     */
    public String getName();

    /** A debug Friendly version of the object.
     * 
     * @return The toString() version.
     */
    public String toString();

    /** Returns the style sheet source.
     * 
     * @return The stylesheet.
     */
    public Source getStyleSource();

    /** Performs all required steps to take the renderer to a clean state.
     * 
     */
    public void clear();

    /** Returns true if the renderer is valid.
     * 
     * @return Returns true if the renderer is valid.
     */
    public boolean htmlValid();

    /** Renderers the HTML for an object.
     * 
     * @param object The report object.
     * @return The Html String.
     */
    public String getHtml(IGenericObject object);
}
