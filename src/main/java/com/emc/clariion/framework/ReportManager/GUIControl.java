package com.emc.clariion.framework.ReportManager;

import com.emc.clariion.framework.Framework;
import com.emc.clariion.framework.ObjectBroker.Debuggable;
import com.emc.clariion.framework.WindowManager.DisplayObject;
import com.emc.clariion.framework.WindowManager.DisplayPane;
import com.emc.clariion.framework.WindowManager.GenericWindow;
import com.emc.clariion.framework.events.DisplayEvent;
import com.emc.clariion.framework.events.EventProcessing;
import com.emc.clariion.framework.events.IDisplayObjectListener;
import com.emc.clariion.utility.Actions;
import com.emc.clariion.utility.Logger;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Handles the GUI and menu side of the report manager: the view menu, the
 * display tabs and the listeners keeping them in sync with the report
 * combo boxes.
 */
public class GUIControl {
    private Debuggable _debug = new Debuggable(GUIControl.class.getName(),
            false);

    /**
     * Reference back to the main report manager
     */
    private ReportManagement _manager;

    /**
     * The preferred location to display the contents of the report manager.
     */
    private DisplayPane _displayPane;

    private EventProcessing eventProcessing = Framework.getInstance()
            .getEventProcessing();

    /**
     * This menu contains a menu item for each viewable report that can be
     * shown for the selected (displayed) object.
     */
    private JMenu viewMenu = new JMenu("View");

    /**
     * A vector corresponding the view menu that contrains a reference to
     * the menu item that can be selected.
     */
    private Vector viewMenuReference = new Vector();

    /**
     * A button group for all the types of reports on this menu
     */
    private ButtonGroup viewButtonGroup = new ButtonGroup();

    private ViewMenuUpdater _viewMenuUpdater = new ViewMenuUpdater();

    /**
     * Looks for objects from the Hardware Tree that can display numerous
     * different reports
     */
    private DisplayObjectListener _objectListener = new DisplayObjectListener();

    /**
     * Listens for a change of the selected option of the current report
     */
    private SortComboListener sortComboListener = new SortComboListener();

    /**
     * Lilstens for change in the report type, so it can update the option
     * panel.
     */
    private ReportListener reportListener = new ReportListener();

    /**
     * Listens for change in the report selection and fires an event to have
     * the report item selected.
     */
    private SyncDisplayTabFromReport syncDisplayTabFromReport = new SyncDisplayTabFromReport();

    /**
     * Listens for change in the Tab selection and fires an event to have
     * the report item selected.
     */
    private SyncReportFromTab syncReportFromTab = new SyncReportFromTab();

    /**
     * Listner added to the combo box model to update the display tabs
     * cooresponding to each item in the combo.
     */
    private DisplayTabUpdater displayTabUpdater = new DisplayTabUpdater();

    /**
     * Only the manager is stored here. No listener is registered until addListeners() or
     * setDisplay() runs.
     */
    protected GUIControl( ReportManagement manager ) {
        _manager = manager;
    }

    /**
     * Get a menu that contains a list of the different standard reports
     * available and keeps itself in sync as the view types change.
     */
    protected JMenu getViewMenu() {
        return viewMenu;
    }

    /**
     * Get the preferred location to display the contents of the report
     * manager.
     */
    protected DisplayPane getDisplayPane() {
        return _displayPane;
    }

    /**
     * Add listeners to registered components
     */
    protected void addListeners() {
        _debug.debugMessage("addListeners()");
        _manager.getReportPageCombo().getModel().addListDataListener(
                _viewMenuUpdater);
        eventProcessing.addDisplayObjectListener(_objectListener);
        _manager.getSortCombo().addItemListener(sortComboListener);

        _manager.getReportPageCombo().addItemListener(reportListener);

        // The tab-sync listeners are added only when a tabbed pane exists. Without one, reports
        // are still kept in sync with the view menu and sort combo.
        if (getDisplayPane() != null
                && getDisplayPane().getTabbedPane() != null) {

            _manager.getReportPageCombo().addItemListener(
                    syncDisplayTabFromReport);
            getDisplayPane().getTabbedPane()
                    .addChangeListener(syncReportFromTab);
            _manager.getReportPageCombo().getModel().addListDataListener(
                    displayTabUpdater);
        }
    }

    /**
     * Remove listeners from registered components
     */
    protected void removeListeners() {
        _debug.debugMessage("removeListeners()");
        _manager.getReportPageCombo().getModel().removeListDataListener(
                _viewMenuUpdater);
        eventProcessing.removeDisplayObjectListener(_objectListener);
        _manager.getSortCombo().removeItemListener(sortComboListener);
        _manager.getReportPageCombo().removeItemListener(reportListener);
        // Removing a listener that was never added is a no-op in Swing, so this runs safely before
        // the first addListeners().
        _manager.getReportPageCombo().removeItemListener(syncDisplayTabFromReport);
        _manager.getReportPageCombo().getModel().removeListDataListener(
                displayTabUpdater);

        // The change listener is looked up through the current display pane, so it must be removed
        // before _displayPane is replaced.
        if (getDisplayPane() != null
                && getDisplayPane().getTabbedPane() != null) {
            getDisplayPane().getTabbedPane().removeChangeListener(
                    syncReportFromTab);
        }
    }

    /**
     * Sets the preferred location to display the contents of the report
     * manager and re-registers the listeners.
     */
    protected void setDisplay( DisplayPane cp ) {
        _displayPane = cp;
        // Removing before adding keeps each listener registered once. A second registration would
        // make every event be handled twice.
        removeListeners();
        addListeners();
    }

    public class DisplayTabUpdater implements ListDataListener {
        public void intervalAdded( ListDataEvent e ) {
            _debug.debugMessage("DisplayTabUpdater.intervalAdded");
            // Every combo entry must be a JScrollPane that also implements IReport, or the casts
            // throw ClassCastException. addTab always appends, so tab indices match combo indices
            // only while new reports are added at the end.
            for (int i = e.getIndex0(); i <= e.getIndex1(); i++) {
                JScrollPane scrollPane = (JScrollPane) _manager
                        .getReportPageCombo().getModel().getElementAt(i);
                String reportName = ((IReport) scrollPane).getReportName();
                getDisplayPane().getTabbedPane().addTab(reportName, null,
                        scrollPane, "View " + reportName);

            }
            _debug.debugMessage("DisplayTabUpdater.intervalAdded Done");
        }

        public void intervalRemoved( ListDataEvent e ) {
            _debug.debugMessage("DisplayTabUpdater.intervalRemoved");
            // Tabs are removed from the highest index down so earlier removals do not shift the
            // indices still to be removed. This relies on tab index equalling combo index.
            for (int i = e.getIndex1(); i >= e.getIndex0(); i--) {
                getDisplayPane().getTabbedPane().remove(i);
            }
            _debug.debugMessage("DisplayTabUpdater.intervalRemoved Done");
        }

        /**
         * Content changes are ignored, so existing tabs keep their titles and components.
         */
        public void contentsChanged( ListDataEvent e ) {
            _debug.debugMessage("DisplayTabUpdater.contentsChanged");
            _debug.debugMessage("DisplayTabUpdater.contentsChanged Done");
        }
    }

    public class SyncReportFromTab implements ChangeListener {
        public void stateChanged( ChangeEvent e ) {
            _debug.debugMessage("SyncReportFromTab.stateChanged");
            // With no tab selected this is null, and the combo selection is cleared. Selecting the
            // item that is already selected fires no further event, so the tab and combo sync does
            // not loop.
            IReport report = (IReport) getDisplayPane().getTabbedPane()
                    .getSelectedComponent();
            _manager.getReportPageCombo().setSelectedItem(report);
            _debug.debugMessage("SyncReportFromTab.stateChanged Done");
        }
    }

    public class SyncDisplayTabFromReport implements ItemListener {
        public void itemStateChanged( ItemEvent e ) {
            _debug.debugMessage("SyncDisplayTabFromReport.itemStateChanged");
            // DESELECTED events for the previous report are ignored. The selected item must
            // already be a tab, or setSelectedComponent throws IllegalArgumentException.
            if (e.getStateChange() == ItemEvent.SELECTED
                    && e.getItem() != null && getDisplayPane() != null
                    && getDisplayPane().getTabbedPane() != null) {
                getDisplayPane().getTabbedPane().setSelectedComponent(
                        (Component) e.getItem());
            }
            _debug
                    .debugMessage("SyncDisplayTabFromReport.itemStateChanged Done");
        }
    }

    /**
     * When the type of report changes, update the option report panel
     */
    public class ReportListener implements ItemListener {
        public void itemStateChanged( ItemEvent e ) {
            _debug.debugMessage("ReportListener.itemStateChanged");
            if (e.getStateChange() == ItemEvent.SELECTED) {
                IReport report = (IReport) _manager.getCurrentReport();

                // The option is read before the model swap so the sort combo can be put back to
                // the report's own remembered selection.
                Object select = report.getOptions().getSelectedItem();
                _manager.getSortCombo().setModel(report.getOptions());
                _manager.getSortCombo().setSelectedItem(select);

                // The object must be attached before the displayed event fires, so listeners
                // render the report for the current object.
                report.setObject(_manager.getDisplayOject());
                eventProcessing.fireDisplayObjectDisplayed(this, report);

                int index = _manager.getReportPageCombo()
                        .getSelectedIndex();
                // The menu can have fewer items than the combo, and the index is -1 when nothing
                // is selected. The cast assumes the menu holds only the report radio items, in
                // combo order. The button group clears the other items.
                if (index > -1 && index < viewMenuReference.size()) {
                    ( (JRadioButtonMenuItem) getViewMenu()
                            .getMenuComponent(index) ).setSelected(true);
                }
            }
            _debug.debugMessage("ReportListener.itemStateChanged Done");
        }
    }

    /**
     * When the selected options of the current report change then update
     * the report
     */
    public class SortComboListener implements ItemListener {
        public void itemStateChanged( ItemEvent e ) {
            _debug.debugMessage("SortComboListener.itemStateChanged");
            if (e.getStateChange() == ItemEvent.SELECTED) {
                // A changed sort option re-renders the current report for the same object.
                IReport report = (IReport) _manager.getCurrentReport();
                report.setObject(_manager.getDisplayOject());
                eventProcessing.fireDisplayObjectDisplayed(this, report);
            }
            _debug.debugMessage("SortComboListener.itemStateChanged Done");
        }
    }

    /**
     * Listens to the DisplayEvents and shows
     * processes the change in object
     */
    public class DisplayObjectListener implements IDisplayObjectListener {
        public void displayObjectLoaded( DisplayEvent e ) {
            _debug.debugMessage("DisplayObjectListener.displayObjectLoaded");
            handleObjectDisplayChange(e);
            _debug
                    .debugMessage("DisplayObjectListener.displayObjectLoaded Done");
        }

        public void displayObjectUnloaded( DisplayEvent e ) {
            _debug.debugMessage("DisplayObjectListener.displayObjectUnloaded");
            handleObjectDisplayChange(e);
            _debug
                    .debugMessage("DisplayObjectListener.displayObjectUnloaded Done");
        }

        /**
         * Loaded and unloaded events are handled the same way. A bad source, a null window or any
         * other failure is logged and swallowed, so the event dispatch continues.
         */
        private void handleObjectDisplayChange( DisplayEvent e ) {
            _debug.debugMessage("handleObjectDisplayChange()");
            try {
                DisplayObject displayO = (DisplayObject) e.getSource();
                GenericWindow window = displayO
                        .GetCurrentWindow();
                
                window.getClass().getName();
                 
                // Only windows whose "Needs_Report_Manager" property is true rebuild the reports.
                // All other windows leave the current reports untouched.
                if (window.getWindowProperties()
                        .getBooleanProperty("Needs_Report_Manager")) {
                    // handle view change
                    _manager.updateDisplayObject(e.getOjbect());
                    _manager.clearAllReports();
                    _manager.setStandardReportPage();
                } else {
                    _debug
                            .debugMessage("handleObjectDisplayChange(): window isn't CapMainReport, skipping");
                }
            } catch (Exception ex) {
                Logger.report(ex);
            }
            _debug.debugMessage("handleObjectDisplayChange() Done");
        }
    }

    public class ViewMenuUpdater implements ListDataListener {
        public void intervalAdded( ListDataEvent e ) {
            _debug.debugMessage("ViewMenuUpdater.intervalAdd");
            for (int i = e.getIndex0(); i <= e.getIndex1(); i++) {
                JScrollPane scrollPane = (JScrollPane) _manager
                        .getReportPageCombo().getModel().getElementAt(i);
                final IReport report = (IReport) scrollPane;
                String reportName = report.getReportName();
                // Spaces become hyphens in the action name, e.g. "Storage Groups" gives
                // "View-Storage-Groups".
                String actionName = reportName.replaceAll(" ", "-");
                String appl = "Cap";

                AbstractAction action = Actions
                        .create(appl, reportName, "View" + "-" + actionName,
                                new Integer(0), "", "View "
                                        + reportName, "View " + reportName,
                                new AbstractAction() {
                                    public void actionPerformed(
                                            ActionEvent actionevent ) {
                                        // Setting the model's selection makes the combo fire item
                                        // events, so ReportListener and the tab sync run just as
                                        // for a combo pick.
                                        _manager.getReportPageCombo().getModel()
                                                .setSelectedItem(report);
                                    }
                                });
                JRadioButtonMenuItem radioButton = new JRadioButtonMenuItem(
                        action);
                // viewMenuReference keeps each menu item at the index of its combo entry. Because
                // viewMenu.add appends, the two line up only when reports are appended at the end.
                viewMenuReference.add(i, viewMenu.add(radioButton));
                viewButtonGroup.add(radioButton);
            }
            _debug.debugMessage("ViewMenuUpdater.intervalAdd Done");
        }

        public void intervalRemoved( ListDataEvent e ) {
            _debug.debugMessage("ViewMenuUpdater.interalRemoved");
            // Items are removed in reverse so lower indices stay valid. Indices outside the
            // reference list are only logged.
            for (int i = e.getIndex1(); i >= e.getIndex0(); i--) {
                if (i > -1 && i < viewMenuReference.size()) {
                    JMenuItem item = (JMenuItem) viewMenuReference.get(i);
                    viewMenu.remove(item);
                    viewButtonGroup.remove(item);
                    viewMenuReference.remove(item);
                } else {
                    int size = viewMenuReference.size();
                    _debug.debugMessage("Index " + i + " < " + size + " size");
                }
            }
            _debug.debugMessage("ViewMenuUpdater.interalRemoved");
        }

        /**
         * Nothing is rebuilt here, so a changed entry keeps its old menu label.
         */
        public void contentsChanged( ListDataEvent e ) {
            _debug.debugMessage("ViewMenuUpdater.intervalAdd");
            e.getIndex0();
            e.getIndex1();
            _debug.debugMessage("ViewMenuUpdater.intervalAdd Done");
        }
    }

}
