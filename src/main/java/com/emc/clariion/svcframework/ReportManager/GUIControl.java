/*
 * Keeps the report page combo, the sort combo, a radio-button View menu and the display pane's
 * tabbed pane in step with each other, using the combos, current report and displayed object
 * supplied by the manager. Listener inner classes are attached in addListeners and detached in
 * removeListeners, and setDisplay stores a new pane and then re-registers them. Adding entries to
 * the combo model adds one View menu item and, when a tabbed pane exists, one tab per report.
 * Selecting a report, a tab or a menu item moves the others to match, and the current report is
 * re-pointed at the displayed object and announced through event processing. A display-object load
 * or unload on a window whose properties request the report manager clears the reports and
 * restores the standard page.
 */
package com.emc.clariion.svcframework.ReportManager;

import com.emc.clariion.svcframework.Framework;
import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.svcframework.WindowManager.DisplayObject;
import com.emc.clariion.svcframework.WindowManager.DisplayPane;
import com.emc.clariion.svcframework.WindowManager.GenericWindow;
import com.emc.clariion.svcframework.events.DisplayEvent;
import com.emc.clariion.svcframework.events.EventProcessing;
import com.emc.clariion.svcframework.events.IDisplayObjectListener;
import com.emc.navisphere.service.svcframework.utility.Actions;
import com.emc.navisphere.service.svcframework.utility.Logger;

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
 * ReportManager GUIControl.
 *  <BR>
 *   <BR>
 */
public class GUIControl
{
    /** Debug */
    private Debuggable _debug = new Debuggable(GUIControl.class.getName(), false);
    /** The Manager
     * 
     */
    private ReportManagement _manager;

    /** The central display pane.
     * 
     */
    private DisplayPane _displayPane;

    /** Event processing.
     * 
     */
    private EventProcessing eventProcessing =
                                              Framework.getInstance()
                                                      .getEventProcessing();

    /** the View meanu reference.
     * 
     */
    private JMenu viewMenu = new JMenu("View");

    /** Our reference to the menu items we've added.
     * 
     */
    private Vector viewMenuReference = new Vector();

    /** Radio button group.
     * 
     */
    private ButtonGroup viewButtonGroup = new ButtonGroup();

    /** The viewMenu Updater.
     * 
     */
    private ViewMenuUpdater _viewMenuUpdater = new ViewMenuUpdater();

    /** Object Listener class.
     * 
     */
    private DisplayObjectListener _objectListener =
                                                    new DisplayObjectListener();

    /* Add a listener to the Sort Combo */
    private SortComboListener sortComboListener =
                                                  new SortComboListener();

    /* Add a listener to the Report Combo */
    private ReportListener reportListener = new ReportListener();

    /* Sync Display Tabs with the Reports */
    private SyncDisplayTabFromReport syncDisplayTabFromReport =
                                                                new SyncDisplayTabFromReport();

    /* Sync Report Combo from the Tabs */
    private SyncReportFromTab syncReportFromTab = new SyncReportFromTab();

    /* Add a Tab corresponding to the report */
    private DisplayTabUpdater displayTabUpdater =
                                                  new DisplayTabUpdater();

    /**
     * Basic Constructor.
     * 
     */
    protected GUIControl(ReportManagement manager)
    {
        // No listeners are attached here; they are registered only by addListeners, either
        // directly or through setDisplay.
        this._manager = manager;
    }

    /** Getter for view Menu.
     * 
     * @return View Menu.
     */
    protected JMenu getViewMenu()
    {
        return this.viewMenu;
    }

    /** Getter for the CenterDisplayPane.
     * 
     * @return DisplayPane
     */
    protected DisplayPane getDisplayPane()
    {
        return this._displayPane;
    }

    /**
     * Add all appropriate listeners.
     * 
     */
    protected void addListeners()
    {
        _debug.debugMessage("addListeners()");
        // The View menu, display-object, sort and report listeners are registered unconditionally.
        // Calling this twice without removeListeners in between registers each of them twice,
        // because Swing listener lists keep duplicates; setDisplay avoids this by removing first.
        this._manager.getReportPageCombo().getModel().addListDataListener(this._viewMenuUpdater);
        this.eventProcessing.addDisplayObjectListener(this._objectListener);
        this._manager.getSortCombo().addItemListener(sortComboListener);
        this._manager.getReportPageCombo().addItemListener(reportListener);
        // The three tab-sync listeners are attached only when a pane with a tabbed pane has been
        // set; before setDisplay runs, _displayPane is null and only the four listeners above are
        // active.
        if((getDisplayPane() != null) && (getDisplayPane().getTabbedPane() != null))
        {
            this._manager.getReportPageCombo().addItemListener(syncDisplayTabFromReport);
            getDisplayPane().getTabbedPane().addChangeListener(syncReportFromTab);
            this._manager.getReportPageCombo().getModel().addListDataListener(displayTabUpdater);
        }
    }

    /** Remove the appropriate listeners.
     * 
     */
    protected void removeListeners()
    {
        _debug.debugMessage("removeListeners()");
        this._manager.getReportPageCombo().getModel().removeListDataListener(_viewMenuUpdater);
        this.eventProcessing.removeDisplayObjectListener(this._objectListener);
        this._manager.getSortCombo().removeItemListener(sortComboListener);
        this._manager.getReportPageCombo().removeItemListener(reportListener);
        // These two are removed from the combo and its model without the pane check, since they
        // are registered there and not on the pane, and removing an unregistered Swing listener
        // has no effect.
        this._manager.getReportPageCombo().removeItemListener(syncDisplayTabFromReport);
        this._manager.getReportPageCombo().getModel().removeListDataListener(displayTabUpdater);
        if((getDisplayPane() != null) && (getDisplayPane().getTabbedPane() != null))
        {
            // The change listener lives on the tabbed pane, so it can only be removed when the
            // current pane and its tabbed pane are present.
            getDisplayPane().getTabbedPane().removeChangeListener(syncReportFromTab);
        }
    }

    /** Set the Display pane
     * 
     * @param pane
     */
    protected void setDisplay(DisplayPane pane)
    {
        // The pane is stored before re-registering, so addListeners sees it and attaches the tab
        // listeners to this pane's tabbed pane.
        this._displayPane = pane;
        removeListeners();
        addListeners();
    }

    /** Listener for the Display Object changing.
     * 
     *
     */
    public class DisplayObjectListener
            implements IDisplayObjectListener
    {
        /* (non-Javadoc)
         * @see com.emc.clariion.svcframework.events.IDisplayObjectListener#displayObjectLoaded(com.emc.clariion.svcframework.events.DisplayEvent)
         */
        public void displayObjectLoaded(DisplayEvent event)
        {
            _debug.debugMessage("DisplayObjectListener.displayObjectLoaded");
            // Loading and unloading are handled the same way.
            handleObjectDisplayChange(event);
            _debug.debugMessage("DisplayObjectListener.displayObjectLoaded Done");
        }

        /* (non-Javadoc)
         * @see com.emc.clariion.svcframework.events.IDisplayObjectListener#displayObjectUnloaded(com.emc.clariion.svcframework.events.DisplayEvent)
         */
        public void displayObjectUnloaded(DisplayEvent event)
        {
            _debug.debugMessage("DisplayObjectListener.displayObjectUnloaded");
            handleObjectDisplayChange(event);
            _debug.debugMessage("DisplayObjectListener.displayObjectUnloaded Done");
        }

        private void handleObjectDisplayChange(DisplayEvent event)
        {
            _debug.debugMessage("handleObjectDisplayChange()");
            try
            {
                // The event source must be a DisplayObject with a current window; a failed cast or
                // a missing window raises an exception that is caught and logged below, so event
                // processing does not see it.
                GenericWindow window = ((DisplayObject)event.getSource()).GetCurrentWindow();
                String className = window.getClass().getName();

                // Only windows whose properties set the boolean Needs_Report_Manager to true are
                // handled. Their reports first get the event's object, then are cleared, and then
                // the standard report page is selected.
                if(window.getWindowProperties().getBooleanProperty("Needs_Report_Manager"))
                {
                    /* Update the display object for each report and the menu. */
                    _manager.updateDisplayObject(event.getOjbect());

                    /*Clear the reports since the whole page has been reloaded.*/
                    _manager.clearAllReports();
                    _manager.setStandardReportPage();
                }
                else
                {
                    _debug.debugMessage("handleObjectDisplayChange(): window isn't CapMainReport, skipping");
                }
            }
            catch(Exception e)
            {
                Logger.report(e);
            }
            _debug.debugMessage("handleObjectDisplayChange() Done");
        }
    }

    /** Adds and removes display tabs as reports are added and removed.
     * 
     *
     */
    public class DisplayTabUpdater
            implements ListDataListener
    {
        /**
         * Each index in the inclusive added interval is read back from the combo model. That
         * element must be both a JScrollPane, which becomes the tab component, and an IReport,
         * which supplies the tab title. addTab appends, so tab positions match model positions
         * only when reports are added at the end. For example, a third report added at index 2
         * gives the event interval 2..2 and lands on tab 2.
         */
        public void intervalAdded(ListDataEvent event)
        {
            _debug.debugMessage("DisplayTabUpdater.intervalAdded");
            for(int i = event.getIndex0(); i <= event.getIndex1(); i++)
            {
                JScrollPane report =
                                     (JScrollPane)_manager.getReportPageCombo().getModel().getElementAt(i);
                String reportName = ((IReport)report).getReportName();
                getDisplayPane().getTabbedPane().addTab(reportName, null, report, "View " + reportName);
            }
            _debug.debugMessage("DisplayTabUpdater.intervalAdded Done");
        }

        /**
         * Tab index i is taken to match model index i. Going downward keeps the later indices
         * valid: removing 1..3 from five tabs removes 3, 2, 1. Going upward would remove the
         * original tabs 1, 3 and 4, because each removal shifts the rest left.
         */
        public void intervalRemoved(ListDataEvent event)
        {
            _debug.debugMessage("DisplayTabUpdater.intervalRemoved");
            /*reverse the interval, so we don't have trouble with moving indicies */
            for(int i = event.getIndex1(); i >= event.getIndex0(); i--)
            {
                getDisplayPane().getTabbedPane().remove(i);
            }
            _debug.debugMessage("DisplayTabUpdater.intervalRemoved Done");
        }

        /**
         * Replaced model entries do not update the tabs; this only logs.
         */
        public void contentsChanged(ListDataEvent event)
        {
            _debug.debugMessage("DisplayTabUpdater.contentsChanged");
            _debug.debugMessage("DisplayTabUpdater.contentsChanged Done");
        }
    }

    /** Handle a new report being selected.
     * 
     *
     */
    public class ReportListener
            implements ItemListener
    {
        /**
         * Item listeners receive both DESELECTED and SELECTED events for one change; only the
         * SELECTED half acts.
         */
        public void itemStateChanged(ItemEvent e)
        {
            _debug.debugMessage("ReportListener.itemStateChanged");
            if(e.getStateChange() == ItemEvent.SELECTED)
            {
                /* Get the report. */
                IReport report = (IReport)_manager.getCurrentReport();
                // The report's own selected option is read before the sort combo switches to that
                // report's option model, and is then re-selected. The sort combo therefore shows
                // the choice this report last had.
                Object sortObject = report.getOptions().getSelectedItem();
                /* Update the sort combo. */
                _manager.getSortCombo().setModel(report.getOptions());
                _manager.getSortCombo().setSelectedItem(sortObject);

                /* Set the report object. */
                report.setObject(_manager.getDisplayOject());
                /* Fire off the event. */
                eventProcessing.fireDisplayObjectDisplayed(this, report);

                // The combo index is used as the View menu position, which relies on menu items
                // being in the same order as the combo entries. The bounds check skips the menu
                // when nothing is selected (-1) or the menu holds fewer items. setSelected on a
                // grouped radio item deselects the others and does not run its action.
                int i = _manager.getReportPageCombo().getSelectedIndex();
                if((i > -1) && (i < viewMenuReference.size()))
                {
                    ((JRadioButtonMenuItem)getViewMenu().getMenuComponent(i)).setSelected(true);
                }
            }
            _debug.debugMessage("ReportListener.itemStateChanged Done");
        }
    }

    /** Handle a new sort option being selected.
     * 
     *
     */
    public class SortComboListener
            implements ItemListener
    {
        /**
         * The sort combo's model is the current report's option model, set by ReportListener, so
         * the new choice is already that report's selected option. For HtmlReportPage, that option
         * is the renderer getHtml uses, and redisplaying the report renders with it.
         */
        public void itemStateChanged(ItemEvent e)
        {
            _debug.debugMessage("SortComboListener.itemStateChanged");
            if(e.getStateChange() == ItemEvent.SELECTED)
            {
                /* Get the report. */
                IReport report = (IReport)_manager.getCurrentReport();

                /* Set the report object. */
                report.setObject(_manager.getDisplayOject());
                /* Fire off the event. */
                eventProcessing.fireDisplayObjectDisplayed(this, report);
            }
            _debug.debugMessage("SortComboListener.itemStateChanged Done");
        }
    }

    /** Select the display tab matching the selected report.
     * 
     *
     */
    public class SyncDisplayTabFromReport
            implements ItemListener
    {
        /**
         * Combo items are the same objects that DisplayTabUpdater added as tab components, so the
         * selected item can be selected as a tab directly.
         */
        public void itemStateChanged(ItemEvent e)
        {
            _debug.debugMessage("SyncDisplayTabFromReport.itemStateChanged");
            if(e.getStateChange() == ItemEvent.SELECTED)
            {
                if((e.getItem() != null) && (getDisplayPane() != null)
                   && (getDisplayPane().getTabbedPane() != null))
                {
                    getDisplayPane().getTabbedPane().setSelectedComponent((Component)e.getItem());
                }
            }
            _debug.debugMessage("SyncDisplayTabFromReport.itemStateChanged Done");
        }
    }

    /** Select the report matching the selected display tab.
     * 
     *
     */
    public class SyncReportFromTab
            implements ChangeListener
    {
        /**
         * The selected tab component is cast to IReport and made the combo's selection. That
         * change reaches ReportListener, which redisplays the report and updates the View menu.
         */
        public void stateChanged(ChangeEvent ce)
        {
            _debug.debugMessage("SyncReportFromTab.stateChanged");
            IReport report =
                             (IReport)getDisplayPane().getTabbedPane().getSelectedComponent();
            _manager.getReportPageCombo().setSelectedItem(report);
            _debug.debugMessage("SyncReportFromTab.stateChanged Done");
        }
    }

    /** Listener for the Viewing menu.
     * 
     *
     */
    public class ViewMenuUpdater
            implements ListDataListener
    {
        /**
         * A menu item is built for each added index. Its action selects that report in the combo
         * model, which makes the combo fire item events to ReportListener and, when present,
         * SyncDisplayTabFromReport. report is final so the anonymous action can capture it.
         */
        public void intervalAdded(ListDataEvent event)
        {
            _debug.debugMessage("ViewMenuUpdater.intervalAdd");
            for(int i = event.getIndex0(); i <= event.getIndex1(); i++)
            {
                final IReport report =
                                       (IReport)(JScrollPane)_manager.getReportPageCombo()
                                               .getModel().getElementAt(i);
                String reportName = report.getReportName();
                // Spaces become hyphens for the third argument to Actions.create; for example
                // "Disk Summary" gives "View-Disk-Summary".
                String reportNameNoSpace = reportName.replaceAll(" ", "-");

                AbstractAction action =
                                        Actions.create("Cap", reportName, "View-"
                                                                          + reportNameNoSpace,
                                                       new Integer(0), "", "View " + reportName,
                                                       "View " + reportName,
                                                       new AbstractAction()
                                                       {
                                                           public void actionPerformed(ActionEvent ae)
                                                           {
                                                               _manager.getReportPageCombo()
                                                                       .getModel()
                                                                       .setSelectedItem(report);
                                                           }
                                                       });
                JRadioButtonMenuItem menuItem = new JRadioButtonMenuItem(action);
                // viewMenu.add returns the item it appended. That item is stored at index i of
                // viewMenuReference while the menu itself appends, so list index and menu position
                // agree only when reports are added at the end. Starting from an empty model, an
                // add of 0..1 puts both items at positions 0 and 1 in the list and the menu.
                viewMenuReference.add(i, viewMenu.add(menuItem));
                // Grouping makes the View items mutually exclusive, so selecting one deselects the
                // previous one.
                viewButtonGroup.add(menuItem);
            }
            _debug.debugMessage("ViewMenuUpdater.intervalAdd Done");

        }

        /**
         * Walks downward for the same index-shifting reason as the tab removal. Indices outside
         * the stored list are only logged. Each item is taken from the list and removed by
         * reference from the menu, the button group and the list.
         */
        public void intervalRemoved(ListDataEvent event)
        {
            _debug.debugMessage("ViewMenuUpdater.interalRemoved");
            /*reverse the interval, so we don't have trouble with moving indicies */
            for(int i = event.getIndex1(); i >= event.getIndex0(); i--)
            {
                if((i > -1) && (i < viewMenuReference.size()))
                {
                    JMenuItem menuItem = (JMenuItem)viewMenuReference.get(i);
                    viewMenu.remove(menuItem);
                    viewButtonGroup.remove(menuItem);
                    viewMenuReference.remove(menuItem);
                }
                else
                {
                    int size = viewMenuReference.size();
                    _debug.debugMessage("Index " + i + " < " + size + " size");
                }
            }
            _debug.debugMessage("ViewMenuUpdater.interalRemoved");
        }

        /**
         * DefaultComboBoxModel reports a selection change as contentsChanged with indices -1, -1,
         * so every selection passes through here. The indices are read, but the menu is left as it
         * is.
         */
        public void contentsChanged(ListDataEvent event)
        {
            _debug.debugMessage("ViewMenuUpdater.intervalAdd");
            int start = event.getIndex0();
            int end = event.getIndex1();
            _debug.debugMessage("ViewMenuUpdater.intervalAdd Done");

        }
    }
}
