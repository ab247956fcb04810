package com.emc.clariion.framework.ReportManager;

import java.util.ArrayList;

/*
 * class used by the ReportManager for manageing how a report should
 * be constructed.
 * Provide hints as to how a report should be created.
 * This interface allows us to create dynamic reports.
 */
public interface IReportConstruction {
    /**
     * Return a list of reports to be created for the provided object. This
     * decides what reports will be created for each object.
     */
    public ArrayList getReports();

    /**
     * Return the style construction manager requested by this report
     * constructor.
     */
    public IStyleConstruction getStyleManager();

    /**
     * Returns the default report to be selected by the report manager.
     */
    public IReport getDefaultReport();

    /**
     * Provides a default report's name when next asked.
     */
    public void setDefaultReportName( java.lang.String reportName );
}
