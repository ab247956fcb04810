package com.emc.clariion.svcframework.ReportManager;

import com.emc.clariion.svcframework.ObjectBroker.IGenericObject;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;

/**
 * A Report.
 *  <BR>
 *   <BR>
 */
public interface IReport
{

    /** Returns the formal description of the report.
     * 
     * @return The formal description of the report.
     */
    public String getReportName();

    /** Returns a toString friendly version of this report.
     * 
     * @return The toSrting friendly version.
     */
    public String toString();

    /** Clears the state of this report.
     * 
     */
    public void clearReport();

    /** Set the object that is being reported on.
     * 
     * @param object The object.
     */
    public void setObject(IGenericObject object);

    /** Returns the object that this reort is reporting on.
     * 
     * @return The object that this report is reporting on.
     */
    public IGenericObject getObject();

    /** Returns provided report options.
     * 
     * @return The Report Options.
     */
    public DefaultComboBoxModel getOptions();

    /** Returns right click items.
     * 
     * @return The popup items for right click.
     */
    public JMenuItem[] getPopupItems();

    /**Returns the content type, either text/html or text/plain.
     * 
     * @return The content type.
     */
    public String getContentType();

    /**Adds a ReportOption.
     * 
     * @param option The report option.
     */
    public void addOption(ReportOption option);

}
