package com.emc.clariion.svcframework.ReportManager;

import com.emc.clariion.svcframework.ObjectBroker.FrmkProperties;

/** A report option interface.
 * 
 * <BR>
 *   <BR>
 */
public interface IReportOption
{
    /**Returns the internal FrmkProperties.
     * 
     * @return The internal FrmkProperties
     */
    public FrmkProperties getProperties();

    /** A debug Friendly version of the object.
     * 
     * @return The toString() version.
     */
    public String toString();

    /** Getter for the name.
     * 
     * @return The name.
     */
    public String getName();

    /** Performs all required steps to take the renderer to a clean state.
     * 
     */
    public void clear();
}
