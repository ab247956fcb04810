package com.emc.clariion.svcframework.events;

import java.util.EventListener;

/**
 * Defines the listener interfaces for handling report generation.
 * Any class that may need to be informed that the report has been generated can implement and
 * register as a <CODE>IGenerateReportListener</CODE> listener
 *
 * @see com.emc.clariion.svcframework.events.GenerateReportEvent
 */

public interface IGenerateReportListener extends EventListener {
    /**
     *  This method is called on all listeners when a report is generated.
     */
    public void reportGenerated(GenerateReportEvent evt);
}
