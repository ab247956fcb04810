/*
 * Runs the toolbar's report combo and sort combo and keeps the report combo filled with the
 * reports of the ReportManager for the displayed object. updateDisplayObject asks the framework's
 * object broker for a manager when the displayed object changes, and updateReportManager refills
 * the combo from that manager. The combo's items are the report objects themselves: other methods
 * cast them to IReport or JScrollPane, find them by case-insensitive name, and change the
 * selection in displayReport and setStandardReportPage. Menus and the display pane come from a
 * GUIControl built in the constructor.
 */
package com.emc.clariion.framework.ReportManager;

import com.emc.clariion.framework.Framework;
import com.emc.clariion.framework.ObjectBroker.Debuggable;
import com.emc.clariion.framework.ObjectBroker.IGenericObject;
import com.emc.clariion.framework.WindowManager.DisplayPane;
import com.emc.clariion.utility.JLabelledComboBox;
import com.emc.clariion.utility.Logger;

import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;

public class ReportManagement 
implements ReportManagerInterface
{
  private Debuggable 			_debug =  new Debuggable (ReportManagement.class.getName(), false);
  /**
   * Each item is a report object, cast to IReport or JScrollPane by the methods below.
   */
  private JLabelledComboBox _reportList = new JLabelledComboBox("Reports");
  private JLabelledComboBox sortCombo = new JLabelledComboBox("Sort by:", 2);

  private GUIControl        _guiControl;
  private IGenericObject    _displayObject;
  /**
   * Stays null until the broker returns a manager for some displayed object.
   */
  private ReportManager     _currentReportManager;

  protected IGenericObject getDisplayOject() {return _displayObject;}
  
  protected JLabelledComboBox getReportPageCombo() {return _reportList;}
  protected JLabelledComboBox getSortCombo() {return sortCombo;}

  protected DisplayPane getDisplayPane() {return _guiControl.getDisplayPane();}
  public JMenu getViewMenu() {return _guiControl.getViewMenu();}
  
  public void setDisplay(DisplayPane cp) {_guiControl.setDisplay(cp);}
  
  /**
   * Initialization of the GUI components
   */
  public ReportManagement()
  {
    _reportList.putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);  
    _reportList.setPreferredSize(new Dimension(25, _reportList.getPreferredSize().height));
    // The report combo starts hidden, although addToolsToToolBar still places it on the toolbar.
    _reportList.setVisible(false);  
    sortCombo.putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);  
    // The sort combo's height is taken from the report combo's preferred height.
    sortCombo.setPreferredSize(new Dimension(20, _reportList.getPreferredSize().height));  
    _guiControl       = new GUIControl(this);
    // _currentReportManager is still null at this point, so this call changes no selection.
    setStandardReportPage();
  }
  
  public void updateDisplayObject(IGenericObject go) 
  {
    _debug.debugMessage("updateDisplayObject()");
    // With both objects non-null, the decision goes by class name, not identity. Another object of
    // the same class keeps the current manager, and a change of class looks one up. If either
    // object is null, only reference inequality counts; for example, null followed by A triggers a
    // lookup.
    boolean doit = _displayObject != go;
    if (   _displayObject != null 
        && go              != null)
    {
      if (!_displayObject.getClass().getName().equals(go.getClass().getName()))
      {
        doit = true;
      }
      else
      {
        doit = false;
      }
    }
    
    if (doit)
    {
      ReportManager reportManager =  Framework.getInstance().getObjectBroker().getReportManager(go);
      if (reportManager != null)
      {
        updateReportManager(reportManager);
      }
      else if (go != null && go.getXml() != null)
      {
        // The failure is logged only when the object has an XML file to name.
        Logger.report("On loading " + go.getXml().getAbsolutePath());
        Logger.report("Unable to find reportManager for " + go.getClass().getName());
      }
    }
    // Updated every time, even when no new manager was looked up.
    _displayObject = go;
    _debug.debugMessage("updateDisplayObject() Done");
  }
  
  private void updateReportManager(ReportManager reportManager)
  {
    _debug.debugMessage("updateReportManager()");
    // If the same manager comes back, the combo is left alone and its selection is kept. A new
    // manager empties the combo before its reports are added.
    if (reportManager != _currentReportManager)
    {
      _currentReportManager = reportManager;
      
      DefaultComboBoxModel list = _reportList.getModel();
      list.removeAllElements();
      
      if (_currentReportManager != null)
      {
        ArrayList reports = _currentReportManager.getReports();
        int len = reports.size();
        for (int i = 0; i < len; i++)
        {
          Object o = reports.get(i);
          _reportList.getModel().addElement(o); 
        }
      }
    }
    _debug.debugMessage("updateReportManager() Done");
  }
  
  protected JScrollPane getCurrentReport()
  {
    return (JScrollPane)_reportList.getSelectedItem();
  }
  
  public void populatePopupMenu(JPopupMenu pop)
  {
    // Needs a selected report. The separator is added only when the report supplies at least one
    // item.
    IReport report = (IReport)getCurrentReport();
    JMenuItem[] items = report.getPopupItems();
    
    if (items.length > 0)
    {
      pop.addSeparator();
      for (int i = 0; i != items.length; ++i)
      {
        pop.add(items[i]);
      }
    }
  }
  
  public void resetReport(String name)
  {
    _debug.debugMessage("resetReport()");
    IReport current = findReport(name);
    if (current != null)
    {
      current.clearReport();
      
      // The display event is fired only when the cleared report is the one selected, so a report
      // that is not on screen is just cleared.
      if (current.equals(getReportPageCombo().getSelectedItem()))
      {
        Framework.getInstance().getEventProcessing().fireDisplayObjectDisplayed(this, current);
      }
    }
    _debug.debugMessage("resetReport() Done");
  }
  public void displayReport(String name)  
  {
    _debug.debugMessage("displayReport(" + name + ")");
    if (_currentReportManager != null)
    {
      IReport current = findReport(name);
      // Deselecting first makes the next call a real selection change, even when the same report
      // is chosen again. An unknown name gives null, which clears the selection.
      if (current != null && current.equals(_reportList.getModel().getSelectedItem()))
      {
        _reportList.getModel().setSelectedItem(null);
      }
      
      _reportList.getModel().setSelectedItem(current);
    }
    _debug.debugMessage("displayReport() Done");
  }

  public void add ( Object obj )
  {
    _reportList.getModel().addElement(obj);
  }
  public void remove ( Object obj )
  {
    _reportList.getModel().removeElement(obj);
  }

  private IReport findReport(String _name)
  {
    // Returns the first report whose name matches ignoring case, or null if none does.
    _name = _name.toLowerCase();
    int length = _reportList.getModel().getSize();
    for (int i = 0; i != length; ++i)
    {
      IReport iReport = (IReport)_reportList.getModel().getElementAt(i);
      String ourName = iReport.getReportName();
      ourName = ourName.toLowerCase();
      if (ourName.equals(_name))
      {
        return iReport;
      }
    }
    
    return null;
  }

  public void addToolsToToolBar(JToolBar jToolBar)
  {
    jToolBar.add(this.getReportPageCombo());
    jToolBar.add(this.sortCombo);
    // The glue takes up the remaining width so the combos stay at the start of the toolbar.
    jToolBar.add(Box.createHorizontalGlue());
    jToolBar.add(Box.createHorizontalGlue());
    jToolBar.add(Box.createHorizontalGlue());
  }
 
  /*
   * Clears all reports
   */
  protected void clearAllReports()
  {
    _debug.debugMessage("clearAllReports()");
    int length = _reportList.getModel().getSize();
    DefaultComboBoxModel list = _reportList.getModel();
    for (int i = 0; i != length; ++i)
    {
      // Each report is cleared inside its own try, so one failure is logged and the remaining
      // reports are still cleared.
      try
      {
        ((IReport)list.getElementAt(i)).clearReport();
      }
      catch (Exception ex)
      {
        Logger.report(ex);
      }
    }
    _debug.debugMessage("clearAllReports() Done");
  }
  
  protected void setStandardReportPage()
  {
    _debug.debugMessage("setStandardReportPage()");
    if (_currentReportManager != null)
    {
      IReport report = _currentReportManager.getDefaultReport();
      // The same deselect-then-select step as displayReport, so the default report is shown again
      // even if it is already selected.
      if (report != null && report.equals(_reportList.getModel().getSelectedItem()))
      {
        _reportList.getModel().setSelectedItem(null);
      }
      
      _reportList.getModel().setSelectedItem(report);
    }
    _debug.debugMessage("setStandardReportPage() Done");
  }

}
