/*
 * Manages the toolbar's report and sort combo boxes and keeps the report combo filled with the
 * reports of the ReportManager that belongs to the current display object. updateDisplayObject
 * switches managers only when the displayed object changes class or becomes or stops being null.
 * updateReportManager then refills the combo. Reports are selected by case-insensitive name
 * through displayReport, or the manager's default report through setStandardReportPage. Items in
 * the combo are cast both to IReport and to JScrollPane, so every report added must be both.
 */
package com.emc.clariion.svcframework.ReportManager;

import com.emc.clariion.svcframework.Framework;
import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.svcframework.ObjectBroker.IGenericObject;
import com.emc.clariion.svcframework.WindowManager.DisplayPane;
import com.emc.navisphere.service.svcframework.utility.JLabelledComboBox;
import com.emc.navisphere.service.svcframework.utility.Logger;

import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;

public class ReportManagement implements ReportManagerInterface {
    private Debuggable _debug = new Debuggable(ReportManagement.class.getName(), false);
    private JLabelledComboBox _reportList = new JLabelledComboBox("Reports");
    private JLabelledComboBox sortCombo = new JLabelledComboBox("Sort by:", 2);
    private GUIControl _guiControl;
    private IGenericObject _displayObject;
    private ReportManager _currentReportManager;

    protected IGenericObject getDisplayOject() { return _displayObject; }
    protected JLabelledComboBox getReportPageCombo() { return _reportList; }
    protected JLabelledComboBox getSortCombo() { return sortCombo; }
    protected DisplayPane getDisplayPane() { return _guiControl.getDisplayPane();}
    public JMenu getViewMenu() { return _guiControl.getViewMenu(); }
    public void setDisplay(DisplayPane displayPane) { _guiControl.setDisplay(displayPane); }

    /**
     * Casts the selected combo item, so it must be a JScrollPane.
     */
    protected JScrollPane getCurrentReport() {
        return (JScrollPane) _reportList.getSelectedItem();
    }

    public void populatePopupMenu(JPopupMenu popupMenu) {
        // Extra popup items are appended after a separator only when the current report offers
        // some.
        JMenuItem[] popupItems = ((IReport)getCurrentReport()).getPopupItems();
        if (popupItems.length > 0) {
            popupMenu.addSeparator();
            for (int i = 0; i < popupItems.length; i++) {
                popupMenu.add(popupItems[i]);
            }
        }
    }

    protected void setStandardReportPage() {
        _debug.debugMessage("setStandardReportPage()");
        if (_currentReportManager != null) {
            IReport report = null;
            report = _currentReportManager.getDefaultReport();
            // Clearing the selection first makes the following set a real change, so listeners
            // react even when this report is already selected.
            if (report != null && report.equals(_reportList.getModel().getSelectedItem())) {
                _reportList.getModel().setSelectedItem(null);
            }
            _reportList.getModel().setSelectedItem(report);
        }

        _debug.debugMessage("setStandardReportPage() Done");
    }

    public ReportManagement() {

        // Narrow preferred widths (25 and 20) are set at the current preferred height.
        _reportList.putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);
        _reportList.setPreferredSize(new Dimension(25,_reportList.getPreferredSize().height));
        _reportList.setVisible(false);
        //Sort dropdown
        sortCombo.putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);
        sortCombo.setPreferredSize(new Dimension(20,_reportList.getPreferredSize().height));
        _guiControl = new GUIControl(this);
        // _currentReportManager is still null at this point, so this call only logs.
        setStandardReportPage() ;
    }

    public void updateDisplayObject(IGenericObject newObject)
    {
        _debug.debugMessage("updateDisplayObject()");
        // Example: from null to an object gives true; between two different objects of the same
        // class the later check resets it to false, so the report list is kept.
        boolean doUpgrade = _displayObject != newObject;
        if (_displayObject != null && newObject != null) {
            if (!_displayObject.getClass().getName().equals(newObject.getClass().getName()) ) {
                doUpgrade = true;
            }
            else {
                if (doUpgrade) {
                    doUpgrade = false;
                }
            }
        }
        if (doUpgrade) {
            // With no manager found, a non-null object that has an XML file gets its path and
            // class logged, and the report list is left as it was.
            ReportManager reportManager = Framework.getInstance().getObjectBroker().getReportManager(newObject);
            if (reportManager != null) {
                updateReportManager(reportManager);
            } else {
                if (newObject != null) {
                    if (newObject.getXml() != null) {
                        Logger.report("On loading " + newObject.getXml().getAbsolutePath());
                        Logger.report("Unable to find reportManager for " + newObject.getClass().getName());
                    }
                }
            }
        }
        // Stored even when no manager switch took place, so the next comparison is against this
        // object.
        _displayObject = newObject;
        _debug.debugMessage("updateDisplayObject() Done");
    }

    private void updateReportManager(ReportManager reportManager) {
        _debug.debugMessage("updateReportManager()");

        // Refills the combo only when the manager actually changes; the same manager leaves the
        // current selection alone.
        if (reportManager != _currentReportManager) {
            _currentReportManager = reportManager;
            // remove old reports
            _reportList.getModel().removeAllElements();

            // add the reports of the new manager
            if (_currentReportManager != null) {
                ArrayList list = _currentReportManager.getReports();
                for (int i = 0, count = list.size(); i < count; i++) {
                    Object report = list.get(i);
                    _reportList.getModel().addElement(report);
                }
            }
        }
        _debug.debugMessage("updateReportManager() Done");
    }

    public void resetReport(String reportName) {
        _debug.debugMessage("resetReport()");
        IReport report = findReport(reportName);
        if (report != null) {
            // The report is cleared, and a redisplay is fired only when it is the one currently
            // selected.
            report.clearReport();
            if (report.equals(getReportPageCombo().getSelectedItem())) {
                Framework.getInstance().getEventProcessing().fireDisplayObjectDisplayed(this, report);
            }

        }
        _debug.debugMessage("resetReport() Done");
    }

    public void displayReport(String reportName) {
        _debug.debugMessage("displayReport(" + reportName + ")");
        if (_currentReportManager != null) {
            IReport report = findReport(reportName);
            // Uses the same null-then-select step as setStandardReportPage so a reselect still
            // notifies listeners; an unknown name selects null.
            if (report != null && report.equals(_reportList.getModel().getSelectedItem())) {
                _reportList.getModel().setSelectedItem(null);
            }
            _reportList.getModel().setSelectedItem(report);
        }
        _debug.debugMessage("displayReport() Done");
    }

    /**
     * Add a report to the list
     * @param map the report to add
     */
    public void add(Object map) {
        _reportList.getModel().addElement(map);
    }

    /**
     * Remove a report from the list
     * @param map the report to remove
     */
    public void remove(Object map) {
        _reportList.getModel().removeElement(map);
    }

    private IReport findReport(String name) {
        // Compares lowercased names, so "LUNs" matches "luns"; a null name throws.
        name = name.toLowerCase();
        int count = _reportList.getModel().getSize();
        for (int i = 0; i < count; i++) {
            IReport report = (IReport)_reportList.getModel().getElementAt(i);
            if (report.getReportName().toLowerCase().equals(name)) {
                return report;
            }
        }
        return null;
    }




    public void addToolsToToolBar(JToolBar toolBar) {
        toolBar.add(getReportPageCombo());
        toolBar.add(sortCombo);
        toolBar.add(Box.createHorizontalGlue());
        toolBar.add(Box.createHorizontalGlue());
        toolBar.add(Box.createHorizontalGlue());
    }

    protected void clearAllReports() {
        _debug.debugMessage("clearAllReports()");
        int count = _reportList.getModel().getSize();
        DefaultComboBoxModel model = _reportList.getModel();

        for (int i = 0; i < count; i++) {
            // Each report is cleared on its own; a failure is logged and the loop goes on to the
            // rest.
            try {
                IReport report = (IReport) model.getElementAt(i);
                report.clearReport();
            } catch (Exception ex) {
                Logger.report(ex);
            }
        }
        _debug.debugMessage("clearAllReports() Done");

    }

}
