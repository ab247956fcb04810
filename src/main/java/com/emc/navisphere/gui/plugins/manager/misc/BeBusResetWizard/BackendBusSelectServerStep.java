package com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.BorderLayout;
import java.awt.Color;
import java.text.MessageFormat;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This step is a server selection step for Back End Bus reconfiguration
 * wizards.  This step is responsible for selecting a server for reconfiguration.
 * Based on this selection, the BackendBusInformation object is created.
 */
public class BackendBusSelectServerStep extends BackEndBusBaseStep
       implements ListSelectionListener, INaviTopLevelObjectListener
{    
  // Data model for the table
  private JNfxTableModel _tableModel = null;

  // JTable for listing the subsystems
  private JNfxTable _jTableSubs = null;  

  // TopLevelObjectManager
  private TopLevelObjectManager _topMgr = null;

  // This is the no supported systems string
  private static String _strNoSupportedSystems = null;

  // This is a flag to reflect support
  private boolean _bSystemsSupported = true;

  /**
   * Initialize the step with its contents and listeners
   */
  protected void jbInit() throws Exception {
    super.jbInit();
    
    // Create the JTextArea for the description
    JTextArea descriptionPane = new JTextArea();
    
    // Remove the border from the description pane
    descriptionPane.setBorder(null);
    
    // setup the default properties
    setDefaultProperties(descriptionPane);
    
    // Set the description string
    descriptionPane.setText(getDescription());
        
    // create the headers
    String []headers = new String[] { 
      getResources().getString("WIZARD_SUBSYS_HEADER_NAME"),
      getResources().getString("WIZARD_SUBSYS_HEADER_IP"),
      getResources().getString("WIZARD_SUBSYS_HEADER_TYPE")
    };

    // create the Jtable
    _tableModel = new JNfxTableModel();
    _tableModel.setHeader(headers);
    _jTableSubs = new JNfxTable();    
    // Single selection. updateDataModel reads only the first selected row.
    _jTableSubs.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    _jTableSubs.setModel(_tableModel);
    _jTableSubs.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    _jTableSubs.setTableSortable(); 
    
    // Add a listener for table selection changes
    _jTableSubs.getSelectionModel().addListSelectionListener(this);
    
    // JTextArea for the instructions
    JTextArea instructionPane = new JTextArea();

    // Remove the border from the instruction pane
    instructionPane.setBorder(null);

    // Setup the text area
    setDefaultProperties(instructionPane);
    instructionPane.setText(
      getResources().getString("WIZARD_SELECTSUBSYSTEMS_STEP_INSTRUCTION"));

    // Create the viewport to contain the table
    JScrollPane tableScroller = new JScrollPane();
    tableScroller.getViewport().setBackground(Color.white);
    tableScroller.getViewport().add(_jTableSubs, null);
    
    // Layout of this step will be a border layout
    BorderLayout layout = new BorderLayout();
    this.setLayout(layout);
    layout.setVgap(10);
    
    // Add the desired panes to done panel
    this.add(descriptionPane, BorderLayout.NORTH);
    this.add(tableScroller, BorderLayout.CENTER);
    this.add(instructionPane, BorderLayout.SOUTH);
    
    // Get an instance of the TopLevelObjectManager
    _topMgr = TopLevelObjectManager.getInstance();
    
    // Add a listener for the appropriate type of box
    _topMgr.addTopLevelObjectListener("EV_Subsystem", this);

    // Get the subsystems
    INaviObject[] subSystems =
      _topMgr.getTopLevelObjectInstances("EV_Subsystem");
    
    // Load the storage subsystems to the table
    _strNoSupportedSystems = 
      getResources().getString("WIZARD_SUBSYS_NO_SYSTEMS");
    // The no-systems text must be loaded before this loop, since each added row calls
    // _updateNoSystemsMessage. The listener is registered before the instances are read. A
    // subsystem reported both ways is still added once, because _addSubSystemToTable skips rows
    // already present.
    for (int count = 0; count < subSystems.length; count++) {
      _addSubSystemToTable(subSystems[count]);
    }
    // Covers the case where no subsystem qualified and no row was added.
    _updateNoSystemsMessage();

    // Actually perform the sort 
    _tableModel.setSortableColumn(0, true);
  }
  
  /**
   * @inheritDoc
   */
  public void onDestroy() {
    super.onDestroy();
    
    // Remove any listeners
    if (_jTableSubs != null) {
      _jTableSubs.getSelectionModel().removeListSelectionListener(this);
    }
    
    // Unregister the observers
    BackendBusInformation info = _dataModel.getBusInformation();
    // Releases the observers of whichever bus information is current when the step is destroyed.
    if (info != null) {
      info.unRegisterObservers();
    }
    
    // Unregister from the top level object manager
    if (_topMgr != null) {
      // Remove the listener for the appropriate type of box
      _topMgr.removeTopLevelObjectListener("EV_Subsystem", this);
    }
  }
  
  /**
   * @inheritDoc
   */
  public void updateDisplay() {
    updateNextButton();
  }
  
  /**
   * Enable/Disable the next button where appropriate
   */
  private void updateNextButton() {
    boolean enabled = false;
    // Next stays disabled while only the placeholder row is shown.
    if (_bSystemsSupported) {
      enabled = !_jTableSubs.getSelectionModel().isSelectionEmpty();
    } 

    _dataModel.getWizardNavigator().setNextEnabled(enabled);
    
    // Force the focus to the next button so that the user can get to it easilly
    if (enabled) {
      _dataModel.getWizardNavigator().requestNextFocus();
    }
  }

  /**
   * @inheritDoc 
   */
  public void updateDataModel(boolean validInput) {
    // Cleared first, so moving back, or Next with no selection, leaves _validData false.
    _validData = false;

    if (validInput) {
      // Create the busInformation
      int[] selectedRows = _jTableSubs.getSelectedRows();
      if (selectedRows.length > 0) {
        JEV_SPSubsystem subSys = 
          (JEV_SPSubsystem) (_tableModel.getItemData(selectedRows[0]));
        
        // Compare the subSystem with the dataModel, if same then just refresh the view
        // else create a new busInformation object
        JEV_SPSubsystem dataModelSubsystem = _dataModel.getSelectedSubSystem();
        
        // Reference comparison. A new BackendBusInformation is created when a different subsystem
        // is chosen, or when the same one reports a configuration change. The old object's
        // observers are released first. Replacing the object is what makes the rules step run its
        // rules again.
        if (dataModelSubsystem != subSys) {
          // The data model subsystem is different from the selected subsystem
          if (dataModelSubsystem != null) {
            _dataModel.getBusInformation().unRegisterObservers();
          }
          BackendBusInformation info = new BackendBusInformation(subSys);
          _dataModel.setBusInformation(info);
          
          // The data model here is actually changing
          _dataModel.clearErrors();
        } else {
          // The selected sub system is identical to the data model sub system
          // Check to see if the configuration has changed
          if (_dataModel.getBusInformation().hasSystemChanged()) {
            _dataModel.getBusInformation().unRegisterObservers();
            BackendBusInformation info = new BackendBusInformation(subSys);
            _dataModel.setBusInformation(info);          
            // Errors from the previous run are dropped, because the rules will run again against
            // the new information.
            _dataModel.clearErrors();
          }
        }
        
        // The title names the chosen subsystem. When moving back it reverts to the default.
        _setWizardTitle(subSys);
      }
    } else {
      _setWizardTitle(null);
    }
  }
  
  /**
   * Handles a change in the selected items.
   */
  public void valueChanged(ListSelectionEvent event) {
    // Ignores intermediate events while the selection is still adjusting, and changes made while
    // another step is current.
    if ((event != null) && (!event.getValueIsAdjusting())) {
      ListSelectionModel lsm = (ListSelectionModel)event.getSource();

      // Only update our UI if we are the current step
      if (_wizard.getCurrentStep() == this) {
        updateNextButton();
      }
    }
  }

  /**
   * Manages the display of the no storage systems supporting
   * back end bus speed reset.
   */
  private void _updateNoSystemsMessage() {
    int index = 
      BackendBusWizardHelper.getIndexFromModel(
        _strNoSupportedSystems, _tableModel);
    int iRows = _tableModel.getRowCount();
    
    // Handle the current message
    if (index == -1) {
      // Add the message
      if (iRows == 0) {
        // The placeholder uses its own text as the item key, which is how getIndexFromModel finds
        // it again. Selection is turned off so it cannot be chosen.
        _tableModel.addRow(
          new Object[] {_strNoSupportedSystems}, _strNoSupportedSystems);
        _jTableSubs.setRowSelectionAllowed(false);
        _bSystemsSupported = false;

        updateNextButton();
      }

    } else {
      // Remove the message
      if (iRows > 1) {
        // Removed only once a real row exists beside it, i.e. more than one row.
        _tableModel.removeRow(index);
        _jTableSubs.setRowSelectionAllowed(true);
        _bSystemsSupported = true;

        updateNextButton();
      }
    }
  }

  /**
   * @inheritDoc
   */
  public void notifyObjectAdded(INaviObject obj, 
    String type, IFxDomainScope scope)
  {
    // Null notifications are ignored. Added objects pass the same support filter as the initial
    // load.
    if (obj != null) {
      _addSubSystemToTable(obj);            
    }
  }

  /**
   * @inheritDoc
   */
  public void notifyObjectRemoved(INaviObject obj, 
    String type, IFxDomainScope scope)
  {
    // Remove the object
    int iIndex = 
      BackendBusWizardHelper.getIndexFromModel(obj, _tableModel);

    // Objects never added, such as unsupported systems, are not found and are ignored.
    if (iIndex > -1) {
      _tableModel.removeRow(iIndex);
      
      // Puts the placeholder back if the last real row was removed.
      _updateNoSystemsMessage();
    }
  }

  /** 
   * Add a subsystem if it supports the launching of a BE Speed Reset
   * wizard.
   */
  private void _addSubSystemToTable(INaviObject obj) {
    // Only add a reference to the obj if it is not already there
    int iIndex = 
      BackendBusWizardHelper.getIndexFromModel(obj, _tableModel);
   
    // Skips objects already listed, so repeated add notifications do not duplicate rows.
    if (iIndex == -1) {
      // Make sure the object is accessible before continuing
      if (obj.classIsA("EV_SPSubsystem")) {
        // Only EV_SPSubsystem objects are wrapped; other classes are ignored.
        JEV_SPSubsystem subSys =
          JEV_SPSubsystemFactory.Create(obj, 
          BackendBusWizardHelper.STORAGE_SYSTEM_PROPERTIES);
      
        if(_isBackEndLoopSpeedReconfigurationSupported(subSys)) {
          // If reading the name, address or type throws, the error is logged and no row is added.
          try {
            Object []data = new Object[3];
            data[0] = subSys.Name();
            data[1] = BackendBusWizardHelper.getSubSystemIPString(subSys);
            data[2] = SubsystemInfo.getSubsysTypeString(subSys.getNaviObject());

            _tableModel.addRow(data, subSys);   
            // Removes the placeholder now that a real row exists.
            _updateNoSystemsMessage();
          } catch (Exception ex) {
            // Log the error
            JNfxLog.ERROR(ex.toString(), 
              "BackendBusSelectServerStep::addSubSystemToTable");
          }
        }
      }
    }
  }

  /**
   * Sets the wizard title
   */
  private void _setWizardTitle(JEV_SPSubsystem subSys) {
    if (subSys == null) {
      // Just set the title to the default
      _wizard.setTitle(getResources().getString("WIZARD_TITLE_STR"));
    } else {
      try {
        // {0} is the subsystem name and {1} its type string. On an exception the error is logged
        // and the title is left unchanged.
        String []replacements = new String[2];
        replacements[0] = subSys.Name();
        replacements[1] = 
          SubsystemInfo.getSubsysTypeString(subSys.getNaviObject());

        // Format the title
        String title = 
          MessageFormat.format(
            getResources().getString("UPDATED_WIZARD_TITLE"), 
            (Object[])replacements);

        // Set the title
        _wizard.setTitle(title);
      } catch (Exception ex) {
        // Log the error
        JNfxLog.ERROR(ex.toString(), 
          "BackendBusSelectServerStep::setWizardTitle");
      }
    }
  }


  /**
   * Checks to see whether BE Loop Speed Reconfiguration is supported
   * on the given Subsystem
   */
  private boolean _isBackEndLoopSpeedReconfigurationSupported(
    JEV_SPSubsystem subSys)
  {
    boolean bSupported = false;

    try {
      // Subsystems for which isBigfootSubsys is true are never supported. Any exception is logged
      // and treated as unsupported.
      if (!TopLevelObjectManager.isBigfootSubsys(subSys.getNaviObject())) {
        // Feature 12 is the back end speed reset feature
        bSupported = 
          subSys.HasKFlareFeature(12L);
      }
    } catch (Exception ex) {
      JNfxLog.ERROR(ex.toString(), 
        "BackendBusSelectServerStep::IsBackEndLoopSpeedReconfigurationSupported");
    }

    return bSupported;
  }
}
