package com.emc.clariion.svcframework.events;

import com.emc.clariion.svcframework.ReportManager.IReport;

import java.util.EventObject;

/**
 * <CODE>GenerateReportEvent</CODE> is the event carried to an
 * <CODE>IGenerateReportListener</CODE>'s reportGenerated() method.
 */
public class GenerateReportEvent extends EventObject {

    /**
     * The report associated with a <CODE>GenerateReportEvent</CODE>
     */
    private IReport _report;

    /**
     * Constructs an object to carry the data to an <CODE>IGenerateReportListener</CODE>
     * to be processed.
     */
    public GenerateReportEvent(Object source, IReport report) {
        // report is stored as given and may be null; every listener in one fire receives this same
        // event instance.
        super(source);
        _report = report;
    }

    /**
     * Returns the <CODE>report</CODE> associated with this <CODE>GenerateReportEvent</CODE>
     */
    public IReport getReport() {
        return _report;
    }

}
