package com.emc.clariion.oldframework.LogAnalysis;

import com.emc.clariion.oldframework.LogAnalysis.DataModel.EntryListModel;

/**
 * A log with a viewing date range, set through DefaultDateRange.
 */
public interface DateRangeInterface 
{
    public EntryListModel getLog();

    /**
     * Dates of the first and last entries of the log, as "MM/dd/yy HH:mm:ss".
     */
    public String getFirstDate();

    public String getlastDate();

    /**
     * Sets the range as entry indices with the date strings they were found from.
     */
    public void setDateIndices(int aStart, String aStartDate, int aEnd, String aEndDate);
}
