package com.emc.clariion.svcframework.ReportManager;

import java.util.ArrayList;

/** Abstract Class for creating your report Manager.<BR>
 * 
 *   <BR>
 */
public interface IReportConstruction
{

    /**
     * Untyped list, so element types are not checked at compile time.
     */
    public ArrayList getReports();

    public IStyleConstruction getStyleManager();

    public IReport getDefaultReport();

    public void setDefaultReportName(String name);

}
