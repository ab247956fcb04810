package com.emc.clariion.framework.ReportManager;

import com.emc.clariion.framework.ObjectBroker.IGenericObject;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;

/**
 * IReport
 * is the interface that will be used by the ReportManager to manage
 * the report page to be displayed.
 * 
 */
public interface IReport {

    public String getReportName();

    /**
     * Provides a human readable label to the current report
     */
    public java.lang.String toString();

    public void clearReport();

    /**
     * GUIControl sets the displayed object here before firing the displayed event for the report.
     */
    public void setObject( IGenericObject object );

    public IGenericObject getObject();

    /**
     * The name list of options available for this report
     */
    public DefaultComboBoxModel getOptions();

    /**
     * Get the menu items that should be displayed in a popup.
     */
    public JMenuItem[] getPopupItems();

    /**
     * HtmlReportPage returns "text/html". GUIControl does not read this value.
     */
    public java.lang.String getContentType();

    /**
     * Call this routine to add a new option to this report.
     */
    public void addOption( ReportOption option );
}
