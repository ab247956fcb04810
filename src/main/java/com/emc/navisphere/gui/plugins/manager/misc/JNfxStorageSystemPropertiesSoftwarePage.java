/*
 * Shows the software packages installed on a storage subsystem as one page of the storage system
 * properties dialog, and lets the user commit, revert, inspect or uninstall them. populateControls
 * must run first: jbInit builds the widgets and resource managers, then _initializeControls
 * creates the table models, looks up the feature object through the subsystem's GetFeatureByID
 * method and registers a network observer on it. The table is filled only later, by
 * updateControls, onEngineeringMode or an observer update; each of these calls _setPackagesTable,
 * which queries the packages again and rebuilds the table with active packages above inactive
 * ones. PackagesListListener records the selected rows in the shared _selection field and enables
 * each action button only when every selected package has the matching flag. deregisterObservers
 * releases the observer registered during initialization.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.manager.softwareinstallation.SWInstallDialog;
import com.emc.navisphere.gui.plugins.manager.softwareinstallation.SWOperationStatusDialog;
import com.emc.navisphere.gui.plugins.utilities.NDUHelper;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * A Swing panel that also implements INaviObserver, so the feature object can call update on it
 * once _registerNDUStateObserver has registered it.
 */
public class JNfxStorageSystemPropertiesSoftwarePage extends JPanel implements INaviObserver {

    // JNfxStorageSysPropsDialog for Software Page.
    private JNfxStorageSystemPropertiesDialog _parentDialog = null;
    /**
     * Taken from the parent dialog in the constructor; it receives the method calls and CIMOM
     * version checks made by this page.
     */
    private INaviObject _subsystemObject = null;
    /**
     * Package objects from the latest associators query, in query order rather than table order;
     * PackageInfoDialog receives the whole array.
     */
    private INaviObject[] _softwarePackages;
    /**
     * Stays null when GetFeatureByID returns null, in which case _setPackagesTable leaves the
     * table empty and no observer is registered.
     */
    private INaviObject _nduFeature = null;
    private boolean _modified = false;
    /**
     * Cleared to null when registration fails, so that _deregisterNDUStateObserver skips it.
     */
    private CIMObserverProperty _obsNDUFeatureChange = null;
    /**
     * The indices are row positions in _packagesModel, that is, in the displayed order with active
     * packages first.
     */
    private int[] _selection = null;    // used in valueChanged event handler to preserve selections
    private JNfxResourceManager _rscMgr = null;
    private JNfxResourceManager _frameworkRscMgr = null;
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    /**
     * Set only after a successful uninstall, so that the background poll in
     * _showSoftwareOperationStatusDialog targets the same SP suffix that the uninstall call was
     * sent to.
     */
    private int _iSPSuffix = 0;
    private ListSelectionModel _sm;
    /**
     * Backs the visible table; each row's item data is the package object for that row.
     */
    private JNfxTableModel _packagesModel;
    /**
     * Work models used only to order the active and the inactive packages separately before both
     * are copied into _packagesModel.
     */
    private JNfxTableModel _activePackagesModel;
    private JNfxTableModel _nonActivePackagesModel;
    /**
     * Set by populateControls even when initialization threw, so it reports that initialization
     * was attempted, not that it succeeded.
     */
    private boolean _bPanelInitialized = false;
    /**
     * Sent as the NDUDelayTime parameter of the uninstall call and passed to SWInstallDialog.
     */
    private int _iNduDelay = 300;
    private String _helpTopic = null;
    private SubsystemInfo _subInfoHelper = null;

    private IFxCoreLogger _logger = null;
    /**
     * One shared empty array, returned by both confirmChanges and applyChanges.
     */
    private final String[] EMPTY_STRING_ARRAY = new String[0];

    BorderLayout thisBorderLayout = new BorderLayout();
    BorderLayout SummaryPanelBorderLayout = new BorderLayout();
    BorderLayout BottomPanelBorderLayout = new BorderLayout();
    FlowLayout ButtonsPanelFlowLayout = new FlowLayout();
    TitledBorder SummaryPanelTitledBorder;

    JPanel jSummaryPanel = new JPanel();
    JPanel jBottomPanel = new JPanel();
    JPanel jButtonsPanel = new JPanel();

    JButton uninstallButton = new JButton();
    JButton installButton = new JButton();
    JButton commitButton = new JButton();
    JButton revertButton = new JButton();
    JButton infoButton = new JButton();

    JNfxTable packagesTable = new JNfxTable(true);

    /**
     * Only stores references here; no widget is built until populateControls. _getLogger is called
     * first because other methods read the _logger field directly rather than calling the getter.
     */
    public JNfxStorageSystemPropertiesSoftwarePage(JNfxStorageSystemPropertiesDialog storageSysPropsDialog) {
        this._getLogger();
        this._parentDialog = storageSysPropsDialog;
        this._subsystemObject = _parentDialog.getSubsystem();
        this._subInfoHelper = new SubsystemInfo();
    }

    /**
     * Creates the logger lazily, named after the runtime class, and caches it in _logger.
     */
    private IFxCoreLogger _getLogger() {
        if (null == this._logger) {
            FxCoreLogManager logMgr = FxCoreLogManager.getInstance();
            this._logger = logMgr.getCoreLogger(this.getClass().getName());
        }
        return this._logger;
    }

    /**
     * Creates the resource managers, so every method that reads _rscMgr or _frameworkRscMgr
     * depends on this having run. A failure partway through leaves the page partly built and is
     * caught in populateControls.
     */
    private void jbInit() throws Exception { // Invoked from populateControls()

        this._rscMgr = new JNfxResourceManager("StorageSystemProperties");
        this._frameworkRscMgr = new JNfxResourceManager("Framework");
        this.setLayout(this.thisBorderLayout);
        this.SummaryPanelTitledBorder = new TitledBorder(
                BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)),
                this._rscMgr.getString("JNFX_STR_PACKAGES"));
        this.jSummaryPanel.setBorder(this.SummaryPanelTitledBorder);
        this.jSummaryPanel.setLayout(this.SummaryPanelBorderLayout);
        this.jBottomPanel.setLayout(this.BottomPanelBorderLayout);
        this.jBottomPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134))));
        this.packagesTable.setGridColor(Color.white);
        this.packagesTable.setShowHorizontalLines(false);
        this.packagesTable.setShowVerticalLines(false);
        // The selection model is kept in _sm because getSelectedIndices, the button handlers and
        // the re-selection in update all read it.
        this._sm = this.packagesTable.getSelectionModel();


        this._sm.addListSelectionListener(new PackagesListListener(this._sm));
        this.jButtonsPanel.setLayout(this.ButtonsPanelFlowLayout);
        this.ButtonsPanelFlowLayout.setAlignment(FlowLayout.RIGHT);
        this.uninstallButton.setText(this._rscMgr.getString("JNFX_STR_UNINSTALL"));
        // A mnemonic is set only when the resource string exists, and only its first character is
        // used.
        String sAccKey = this._rscMgr.getString("JNFX_MNEMONIC_U");
        if (null != sAccKey) {
            this.uninstallButton.setMnemonic(sAccKey.charAt(0));
        }
        // The uninstall button and the install button both start the same
        // LaunchNSTFromManagerAction with the same key.
        this.uninstallButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                LaunchNSTFromManagerAction launchAction = new LaunchNSTFromManagerAction("NST_CLARIION_UPDATES");
                launchAction.performAction(null);
            }
        });

   // Remains disabled until the selection listener finds that every selected package is
   // uninstallable.
   this.uninstallButton.setEnabled(false);

   this.installButton.setText(this._rscMgr.getString("JNFX_STR_INSTALL"));

   this.installButton.setToolTipText(this._rscMgr.getString("JNFX_STR_INSTALL_Tooltip"));

   sAccKey = this._rscMgr.getString("JNFX_MNEMONIC_U");
   if (null != sAccKey) {
       this.installButton.setMnemonic(sAccKey.charAt(0));
   }

   // Unlike the other buttons, install is enabled no matter what is selected.
   this.installButton.setVisible(true);
   this.installButton.setEnabled(true);

   this.installButton.addActionListener(new java.awt.event.ActionListener() {
       public void actionPerformed(ActionEvent e) {
           LaunchNSTFromManagerAction launchAction = new LaunchNSTFromManagerAction("NST_CLARIION_UPDATES");
           launchAction.performAction(null);
       }
   });


   this.commitButton.setText(this._rscMgr.getString("JNFX_STR_COMMIT"));
   sAccKey = this._rscMgr.getString("JNFX_MNEMONIC_M");
   if (null != sAccKey) {
       this.commitButton.setMnemonic(sAccKey.charAt(0));
   }

   this.commitButton.addActionListener(new java.awt.event.ActionListener() {

       public void actionPerformed(ActionEvent e) {
           commitButton_actionPerformed(e);
       }
   });

   // Commit, revert and info all start disabled and are enabled only by PackagesListListener.
   this.commitButton.setEnabled(false);

   this.revertButton.setText(this._rscMgr.getString("JNFX_STR_REVERT"));
   sAccKey = this._rscMgr.getString("JNFX_MNEMONIC_R");
   if (null != sAccKey) {
       this.revertButton.setMnemonic(sAccKey.charAt(0));
   }

   this.revertButton.addActionListener(new java.awt.event.ActionListener() {

       public void actionPerformed(ActionEvent e) {
           revertButton_actionPerformed(e);
       }
   });



   this.revertButton.setEnabled(false);

   this.infoButton.setText(this._rscMgr.getString("JNFX_STR_INFO"));
   sAccKey = this._rscMgr.getString("JNFX_MNEMONIC_F");
   if (null != sAccKey) {
       this.infoButton.setMnemonic(sAccKey.charAt(0));
   }

   this.infoButton.addActionListener(new java.awt.event.ActionListener() {

       public void actionPerformed(ActionEvent e) {
           infoButton_actionPerformed(e);
       }
   });

   this.infoButton.setEnabled(false);

   // Outside engineering mode the uninstall and info buttons are hidden; onEngineeringMode
   // switches this later without rebuilding the panel.
   if( false == _parentDialog.getEngineeringMode()) {
       uninstallButton.setVisible(false);
       infoButton.setVisible(false);
   }

   // The table fills the center of the summary panel, and the button row sits at the bottom of the
   // south panel.
   this.jSummaryPanel.add(this.packagesTable.getComp(), BorderLayout.CENTER);
   this.jSummaryPanel.add(this.jBottomPanel, BorderLayout.SOUTH);
   this.jBottomPanel.add(this.jButtonsPanel, BorderLayout.SOUTH);

     //Add buttons to the jButtonsPanel
     this.jButtonsPanel.add(this.installButton,null);
   this.jButtonsPanel.add(this.commitButton, null);
   this.jButtonsPanel.add(this.revertButton, null);
   this.jButtonsPanel.add(this.infoButton, null);

   /*always add this but visibiliity of it will be changed at run time
   based on engineeering mode*/
   this.jButtonsPanel.add(this.uninstallButton, null);

   /* software Page */
   this.add(this.jSummaryPanel, BorderLayout.CENTER);

        JNfxHelp jNfxHelp = JNfxHelp.getInstance();


        _helpTopic = this._rscMgr.getString("JNFX_STR_HELP_SOFTWARE_TAB");
        // Help is registered only when the help service exists and the topic string is non-empty.
        // In engineering mode the topic gets a qualifier from the Framework resources, matching
        // what onEngineeringMode does.
        if ((null != jNfxHelp) && (_helpTopic.length() > 0)) {
            jNfxHelp.deregisterComponent(this);
            if (false == _parentDialog.getEngineeringMode())
                jNfxHelp.registerComponent(this, _helpTopic);
            else
                jNfxHelp.registerComponent(this, _helpTopic +
                    this._frameworkRscMgr.getString("JNFX_STR_ENG_MODE_HELP_QUALIFIER"));
        } else {
            _logger.debug("Subsystem Properties Cache Tab: Could not initialize help.", "JNfxStorageSystemPropertiesSoftwarePage", "jbInit()");
        }

    } // jbInit()


    /**
     * Sets up the three models and the visible table's headers and column widths, then finds the
     * feature object. Observer registration has to come after the lookup, because it works on
     * _nduFeature.
     */
    private void _initializeControls() throws NaviAPIException {

     this._packagesModel = new JNfxTableModel();
     this._activePackagesModel = new JNfxTableModel();
     this._nonActivePackagesModel = new JNfxTableModel();

     String[] colHeaders = {
         this._rscMgr.getString("JNFX_STR_NAME"),
         this._rscMgr.getString("JNFX_STR_REVISIONHDR"),
         this._rscMgr.getString("JNFX_STR_STATUS")
     };
     // Only the visible model gets headers; the active and inactive models serve as row buffers.
     this._packagesModel.setHeader(colHeaders);
     this.packagesTable.setModel(this._packagesModel);
     this.packagesTable.setColWidth(0, 200);
     this.packagesTable.setColWidth(1, 98);
     this.packagesTable.setColWidth(2, 90);
     this.packagesTable.setTableSortable();

     // Get the NDUFeature object for function calls & observers
     Param feature_id = new Param("FeatureID", 8);
     INaviActualParameter[] par = { feature_id };
     // Any NaviAPIException from this call reaches populateControls, and then neither the feature
     // nor the observer is set.
     INaviValue featureValue = this._subsystemObject.executeMethod("GetFeatureByID", par, new ParamArrayList());
     if (null != featureValue) {
         this._nduFeature = featureValue.getAsObject();
     }
     // The observer object is always created, but it is registered only when a feature object was
     // found.
     this._registerNDUStateObserver();

 } // _initializeControls

    // populateControls populates the panel elements for this page
    void populateControls() {

     try {
         this.jbInit();
         this._initializeControls();
     } catch (Exception ex) {
        _logger.debug("Exception occurred: " + ex.getMessage(), "JNfxStorageSystemPropertiesSoftwarePage", "populateControls()");
     }

     this._bPanelInitialized = true;
 }

    public boolean isInitialized() {
        return this._bPanelInitialized;
    }

    /**
     * Rebuilds the table because hidden packages are shown only in engineering mode. Then it sets
     * the visibility of uninstall and info and disables both, and registers help again with or
     * without the engineering qualifier.
     */
    public void onEngineeringMode() {
        this._setPackagesTable();
      this._adjustColumnSizes();


      if( false == _parentDialog.getEngineeringMode())
      {

       this.uninstallButton.setEnabled(false);
       this.uninstallButton.setVisible(false);

       this.infoButton.setEnabled(false);
       this.infoButton.setVisible(false);
      }
      else
      {
          this.uninstallButton.setEnabled(false);
          this.uninstallButton.setVisible(true);

          this.infoButton.setEnabled(false);
          this.infoButton.setVisible(true);
      }

      JNfxHelp jNfxHelp = JNfxHelp.getInstance();
      // Here a null topic skips registration; jbInit instead checks the topic's length.
      if ((null != jNfxHelp) && (null != this._helpTopic)) {
          jNfxHelp.deregisterComponent(this);
          if (false == _parentDialog.getEngineeringMode())
              jNfxHelp.registerComponent(this, this._helpTopic);
          else
              jNfxHelp.registerComponent(this, this._helpTopic +
                  this._frameworkRscMgr.getString("JNFX_STR_ENG_MODE_HELP_QUALIFIER"));
      }

    }

    // Sets the state of the modified flag
    public void setModified(boolean bState) {
        this._modified = bState;
    }

    // Updates panel elements for this page
    // For this page, when the packages table changes in any way, we just need
    // to repopulate the whole thing
    public void updateControls() {
      // Rebuilds the whole table instead of patching single rows, and sizes the columns to the new
      // contents.
      this._setPackagesTable();
      this._adjustColumnSizes();
  }

    // _adjustColumnSizes
    // After populating the table with packages, make the columns the right size to fit the data
    private void _adjustColumnSizes() {

     int colWidth = 0;
     TableCellRenderer renderer = this.packagesTable.getTableHeader().getDefaultRenderer();
     for (int col = 0; col < this.packagesTable.getColumnCount(); col++) {
         colWidth = 0;
         TableColumn column = this.packagesTable.getColumnModel().getColumn(col);
         renderer.getTableCellRendererComponent(null,
                 column.getHeaderValue(), false, false, 0, 0);
         // This is the column's current width, which works as the lower bound.
         int hdrWidth = column.getWidth();

         for (int row = 0; row < this.packagesTable.getRowCount(); row++) {
             TableCellRenderer currRenderer = this.packagesTable.getDefaultRenderer(this._packagesModel.getColumnClass(col));
             Component currComp = currRenderer.getTableCellRendererComponent(this.packagesTable,
                     this.packagesTable.getValueAt(row, col), false, false, row, col);
             colWidth = Math.max(currComp.getPreferredSize().width, colWidth);
         }
         // Example: with a current width of 98 and a widest cell of 120, the preferred width
         // becomes 123. With a widest cell of 50 the result is 53, so 98 is kept.
         column.setPreferredWidth(Math.max(hdrWidth, colWidth + 3));
     }
 }

    public String[] confirmChanges() {
     // Software Page does not have any changes to confirm
     return EMPTY_STRING_ARRAY;
 }

    public String[] applyChanges() {
     // Software Page does not have any changes to apply
     return EMPTY_STRING_ARRAY;
 }

    /**
     * Populate the table by enumerating over properties
     */
    private void _setPackagesTable() {
     // Exceptions anywhere in the rebuild are logged at the end, which can leave the table partly
     // filled.
     try {
         INaviValue[] vals = null;
         int packagesIdx = 0;
         boolean active = false;
         if (null != this._nduFeature) {
             // The property list chooses which values are fetched with each package. On CIMOM
             // 6.3.0 or later, Generation is fetched as well.
             if (this._versionManager.IsCimomAtLeastVersion(this._subsystemObject, "6.3.0")) {
                 String[] sEnumArr = { "IsHidden", "Name", "Revision", "Generation", "IsActive", "IsCommitRequired", "IsRevertAvailable", "IsUninstallable" };
                 vals = this._nduFeature.associators("EV_HasSoftwarePackage", "", sEnumArr);
             } else {
                 String[] sEnumArr = { "IsHidden", "Name", "Revision", "IsActive", "IsCommitRequired", "IsRevertAvailable", "IsUninstallable" };
                 vals = this._nduFeature.associators("EV_HasSoftwarePackage", "", sEnumArr);
             }
             this._softwarePackages = CIMAPI.NaviValuesToNaviObjects(vals);
             // All three models are emptied first, so repeated calls do not duplicate rows.
             this._packagesModel.removeAllRows();
             this._activePackagesModel.removeAllRows();
             this._nonActivePackagesModel.removeAllRows();

       // Reset before the rebuild; selecting row 0 below fires the listener, which sets them again
       // from the new data.
       this.uninstallButton.setEnabled(false);
       this.commitButton.setEnabled(false);
       this.revertButton.setEnabled(false);

             for (packagesIdx = 0; packagesIdx < this._softwarePackages.length; packagesIdx++) {
                    // A package is listed in engineering mode, on a CIMOM older than 6.7.0, or
                    // when its IsHidden is false. Because of short-circuiting, IsHidden is read
                    // only on 6.7.0 or later outside engineering mode.
                    if (this._parentDialog.getEngineeringMode() ||
                   !this._versionManager.IsCimomAtLeastVersion(this._subsystemObject, "6.7.0") ||
                         !this._softwarePackages[packagesIdx].getPropertyByName("IsHidden").getValue().getAsBool())
                    {
                     INaviValue value = null;
                      INaviProperty propObj = null;
                      // Name and revision stay empty strings when the property or its value is
                      // missing.
                      String strCellVal_Name = "";
                      String strCellVal_Revision = "";
                      StringBuilder strBuild_Status = new StringBuilder("");

                     propObj = this._softwarePackages[packagesIdx].getPropertyByName("Name");
                      if (null != propObj) {
                          value = propObj.getValue();
                          if (null != value) {
                              strCellVal_Name = value.getAsString();
                          }
                      }

                     propObj = this._softwarePackages[packagesIdx].getPropertyByName("Revision");
                      if (null != propObj) {
                          value = propObj.getValue();
                          if (null != value) {
                              strCellVal_Revision = value.getAsString();
                          }
                      }

                     // Status
                     propObj = this._softwarePackages[packagesIdx].getPropertyByName("IsActive");
                      if (null != propObj) {
                          value = propObj.getValue();
                          if (null != value) {
                              if (value.getAsBool()) {
                                  active = true;
                                  // The status text of an active package is the active text,
                                  // followed by the commit-required text when IsCommitRequired is
                                  // true; an inactive package shows only the not-active text.
                                  strBuild_Status.append(this._rscMgr.getString("JNFX_STR_ACTIVE"));
                                  //  Append notification if commit required
                                  propObj = this._softwarePackages[packagesIdx].getPropertyByName("IsCommitRequired");
                                  if (null != propObj) {
                                      value = propObj.getValue();
                                      if ((null != value) && (value.getAsBool())) {
                                          strBuild_Status.append(this._rscMgr.getString("JNFX_STR_COMMIT_REQUIRED"));
                                      }
                                  }
                              } else {
                                  active = false;
                                  strBuild_Status.delete(0,strBuild_Status.length());
                                  strBuild_Status.append(this._rscMgr.getString("JNFX_STR_NOT_ACTIVE"));
                              }
                          }
                      }
                     String[] row = new String[3];
                      row[0] = strCellVal_Name;
                      row[1] = strCellVal_Revision;
                      row[2] = strBuild_Status.toString();
                      // The package object is stored as the row's item data, so the listener and
                      // the info dialog can map a selected row back to its package.
                      if (active) {
                          this._activePackagesModel.addRow(row, this._softwarePackages[packagesIdx]);
                      } else {
                          this._nonActivePackagesModel.addRow(row, this._softwarePackages[packagesIdx]);
                      }
                    }
                }
             //Sort the tables.
             this._activePackagesModel.setSortableColumn(0, false);
             this._nonActivePackagesModel.setSortableColumn(0, false);
             //Now populate the _packagesModel, active packages first
             for (int pkgIdx = 0; pkgIdx < this._activePackagesModel.getRowCount(); pkgIdx++) {
                 this._packagesModel.addRow(this._activePackagesModel.getRow(pkgIdx), this._activePackagesModel.getItemData(pkgIdx));
             }
             for (int pkgIdx = 0; pkgIdx < this._nonActivePackagesModel.getRowCount(); pkgIdx++) {
                 this._packagesModel.addRow(this._nonActivePackagesModel.getRow(pkgIdx), this._nonActivePackagesModel.getItemData(pkgIdx));
             }
         }
         this.packagesTable.setAutosizeColumns(false);
         // Select the first row, if any
         if( this.packagesTable.getRowCount() > 0)
         {
          // This selection fires PackagesListListener, which rewrites _selection and the button
          // states for the first row.
          this.packagesTable.setRowSelectionInterval(0, 0);
         }
     } catch (Exception ex) {
        _logger.debug("Exception occurred: " + ex.getMessage(), "JNfxStorageSystemPropertiesSoftwarePag", "setPackagesTable()");
     }
 }

    /**
     * Acts only when the notification matches the observer registered by this page. After the
     * rebuild, clearSelection removes the automatic first-row selection, and each
     * addSelectionInterval fires the listener again, so the buttons end up reflecting the restored
     * rows.
     */
    public void update(INaviObject observableObject, INaviObject obervingObject, CIMObserverProperty observableProperty) {
        if (observableProperty.isMatch(this._obsNDUFeatureChange)) {
            // _selection is rewritten by PackagesListListener on every selection change, including
            // the first-row selection made while the table is rebuilt, so it is copied first. The
            // indices are positions in the rebuilt table, not packages.
            int[] previousSelection = this._selection;
            // Repopulate the table
            this._setPackagesTable();
            this._adjustColumnSizes();
            if( null != previousSelection && previousSelection.length > 0 )
            {  // re-select previous selections
               this._sm.clearSelection();
               for( int ii = 0; ii < previousSelection.length; ii++ )
               {
                this._sm.addSelectionInterval(previousSelection[ii], previousSelection[ii]);
               }
          }

        }
    }

    /**
     * Releases the network observer registered during _initializeControls.
     */
    public void deregisterObservers() {
     this._deregisterNDUStateObserver();
 }

    /**
     * The returned value is checked for a true boolean. A false result or an exception sets the
     * observer field back to null and only logs the failure.
     */
    private void _registerNDUStateObserver() {

        // Register a network observer for NDUFeature properties changes
        this._obsNDUFeatureChange = new CIMObserverProperty(1, null, null, this);
        if (null != this._nduFeature) {
            INaviValue returnVal = this._nduFeature.registerNetworkObserver(this._obsNDUFeatureChange);
            try {
                if (false == returnVal.getAsBool()) {
                    this._obsNDUFeatureChange = null;
                    _logger.debug("NDUFeature Change Observer registeration failure", "JNfxStorageSystemPropertiesSoftwarePage", "_registerNDUStateObserver()");
                }
            } catch (NaviAPIException ex) {
                this._obsNDUFeatureChange = null;
                _logger.debug("NDUFeature Change Observer registeration failure: " + ex.getMessage(), "JNfxStorageSystemPropertiesSoftwarePage", "_registerNDUStateObserver()");
            }
        }

    }

    private void _deregisterNDUStateObserver() {
        if ((null != this._nduFeature) && (null != this._obsNDUFeatureChange)) {
            this._nduFeature.deregisterNetworkObserver(this._obsNDUFeatureChange);
        }
    }

    /**
     * Collects the selected rows between the bounds, both included. A bound of -1 means nothing is
     * selected and gives an empty array. Example: with bounds 2 and 5 where rows 2 and 4 are
     * selected, a buffer of 4 is filled and trimmed to [2, 4].
     */
    protected int[] getSelectedIndices(int minIndex, int maxIndex) {

     if ((minIndex == -1) || (maxIndex == -1)) {
         return new int[0];
     }
     int[] selectedIndices = new int[maxIndex - minIndex + 1];
     int j = 0;
     for (int i = minIndex; i <= maxIndex; i++) {
         if (this._sm.isSelectedIndex(i)) {
             selectedIndices[j++] = i;
         }
     }
     int[] retval = new int[j];
     System.arraycopy(selectedIndices, 0, retval, 0, j);
     return retval;
 }



    /**
     * Uninstall Button Action
     */
    void uninstallButton_actionPerformed(ActionEvent e) {
     // Uninstalls the selected packages. It checks the degraded state, builds the message strings,
     // asks for confirmation, calls UnInstallSoftwarePackages with parameters suited to the CIMOM
     // version, reports the result and then polls for the status change.
     int[]   nSelectedRows = null;
     String  confirmMsg, header;
     boolean bContinue = false;
        String[] sDegradedMode = new String[1];

        this._parentDialog.setWaitCursor(true);
        try {
            nSelectedRows = this.getSelectedIndices(this._sm.getMinSelectionIndex(), this._sm.getMaxSelectionIndex());
            if (0 == nSelectedRows.length) {
                return;
            }

            NDUHelper NDUHelper = new NDUHelper();
            // continueIfDegraded fills sDegradedMode[0] with a mode text; when it returns false
            // the uninstall is abandoned.
            bContinue = NDUHelper.continueIfDegraded(this._subsystemObject, 1, 3, sDegradedMode);
            if (false == bContinue) {
                return;
            }

            boolean bPerformDegraded = false, bTargetThisSP = false;
            // The mode text is uppercased and searched for the resource strings. Finding the
            // degrade string sets performDegraded; only when that is absent can the peer-down
            // string set ThisSPOnly, so at most one of the two is true.
            if (-1 != sDegradedMode[0].toUpperCase().indexOf(this._rscMgr.getString("JNFX_STR_DEGRADE_MODE"))) {
                bPerformDegraded = true;
            } else {
                if (-1 != sDegradedMode[0].toUpperCase().indexOf(this._rscMgr.getString("JNFX_STR_PEERDOWN_MODE"))) {
                    bTargetThisSP = true;
                }
            }

            // The same suffix is sent as WhichSP and kept for the status poll.
            int iSPSuffix = NDUHelper.getSPDeviceSuffix(this._subsystemObject);


            // Populate the vector of selected packages
            StringBuffer sMessage = new StringBuffer("");
            Vector vPkgList = new Vector();
            StringBuffer sConfirm = new StringBuffer(this._rscMgr.getString("JNFX_STR_UNINSTALL_MSG"));
            for (int pkgId = 0; pkgId < nSelectedRows.length; pkgId++) {
                String pkg = (String) this._packagesModel.getValueAt(nSelectedRows[pkgId], 0);
                sMessage.append(pkg);
                sConfirm.append(pkg);
                vPkgList.add(pkg);

                if (pkgId < (nSelectedRows.length) - 1) {
                    sMessage.append(", ");
                    sConfirm.append("\n");
                }
            }


            String Header = this._rscMgr.getString("JNFX_STR_STORAGE_SYSTEM_PROP");

            // Nothing is sent unless the confirmation box returns the expected result and a
            // feature object exists.
            if ((JNfxMessageBox.showConfirmationMessage(sConfirm.toString(), Header) == 16) &&
                    (null != this._nduFeature)) {

            this._parentDialog.setWaitCursor(true);
            Value[] vPackageList = new Value[vPkgList.size()];

            for (int pkgId = 0; pkgId < vPkgList.size(); pkgId++) {
                vPackageList[pkgId] = new Value(((String) vPkgList.get(pkgId)));
            }
         boolean bSkipDependencyCheck = false;


            // Build the parameter list
            Param par0 = new Param("packageList", vPackageList, "array");
            Param par1 = new Param("WhichSP", iSPSuffix);
            Param par2 = new Param("NDUDelayTime", _iNduDelay);
            Param par3 = new Param("performDegraded", bPerformDegraded);
            Param par4 = new Param("SkipDependencyCheck", bSkipDependencyCheck);
            Param par5 = new Param("ThisSPOnly", bTargetThisSP);

            INaviValue retval = null;
            // The parameter list depends on the CIMOM version: 6.4.0 or later sends all six
            // parameters, 6.0.5 or later sends the first three, and older versions send only the
            // package list and WhichSP.
            if (this._versionManager.IsCimomAtLeastVersion(this._subsystemObject, "6.4.0")) {
                INaviActualParameter[] par = { par0, par1, par2, par3, par4, par5 };
                INaviValue retvalVal = this._nduFeature.executeMethod("UnInstallSoftwarePackages", par, new ParamArrayList());
                retval = retvalVal;
            }
            else if (this._versionManager.IsCimomAtLeastVersion(this._subsystemObject, "6.0.5")) {
             INaviActualParameter[] par = { par0, par1, par2 };
             INaviValue retvalVal = this._nduFeature.executeMethod("UnInstallSoftwarePackages", par, new ParamArrayList());
             retval = retvalVal;
         } else {

             INaviActualParameter[] par = { par0, par1 };
             INaviValue retvalVal = this._nduFeature.executeMethod("UnInstallSoftwarePackages", par, new ParamArrayList());

             retval = retvalVal;
         }
         this._parentDialog.setWaitCursor(false);
         // On success the package list fills the {0} placeholder of the success text, the SP
         // suffix is saved, and the background status poll starts. On failure the error dialog
         // shows the returned value together with the failure text.
         if (new ErrorWrapper(retval).getSuccess()) {
             header = this._rscMgr.getString("JNFX_STR_STORAGE_SYSTEM_PROP");
             String sPattern = this._rscMgr.getString("JNFX_STR_UNINSTALL_SUCCESS");
             MessageFormat mf = new MessageFormat(sPattern);
             Object[] args = { sMessage };
             confirmMsg = mf.format(args);
             JNfxMessageBox.showMessage(confirmMsg, header);
             this._iSPSuffix = iSPSuffix;
             this._showSoftwareOperationStatusDialog();
         } else {
           String sPattern = this._rscMgr.getString("JNFX_STR_UNINSTALL_OF");
             MessageFormat mf = new MessageFormat(sPattern);
             Object[] args = { sMessage };
             confirmMsg = mf.format(args);
             header = this._rscMgr.getString("JNFX_STR_STORAGE_SYSTEM_PROP");
             JNfxMessageBox.showErrorMessage(retval, confirmMsg, header);
         }
            }
     } catch (Exception ex) {
       // Any exception is only logged; the wait cursor is reset below.
       _logger.debug("Exception occurred: " + ex.getMessage(), "JNfxStorageSystemPropertiesSoftwarePage", "uninstallButton_actionPerformed");
     }
     this._parentDialog.setWaitCursor(false);
 }


    /**
     * Opens the modeless install dialog for this subsystem alone. Any failure while building or
     * showing it is reported as an internal error.
     */
    void installButton_actionPerformed(ActionEvent e) {

     SWInstallDialog nduDialog;
     try {
       nduDialog = new SWInstallDialog(this._iNduDelay);
       INaviObject[] selectedObjects = new INaviObject[1];
       selectedObjects[0] = this._subsystemObject;
       nduDialog.showModelessWindow(this._subsystemObject, selectedObjects, false);

     } catch (Exception nduDlgException) {
       JNfxMessageBox.showInternalErrorMessage("Software Installation Dialog");
     }
 }

    void commitButton_actionPerformed(ActionEvent e) {

     // Passes the selected row positions and the model to the helper, which maps them to packages.
     int[] nSelectedRows = this.getSelectedIndices(this._sm.getMinSelectionIndex(), this._sm.getMaxSelectionIndex());
      SoftwarePageHelperclass.commitButtonAction(nSelectedRows, this._subsystemObject, this._packagesModel);
 }

   void revertButton_actionPerformed(ActionEvent e) {
     int[] nSelectedRows = this.getSelectedIndices(this._sm.getMinSelectionIndex(), this._sm.getMaxSelectionIndex());
     SoftwarePageHelperclass.revertButtonAction(nSelectedRows, this._subsystemObject, this._packagesModel);
 }


    /**
     * Opens one modal package dialog for each selected row, one after another. On CIMOM 6.3.0 or
     * later the subsystem is passed as well.
     */
    void infoButton_actionPerformed(ActionEvent e)
    {
     int[] nSelectedRows = this.getSelectedIndices(this._sm.getMinSelectionIndex(), this._sm.getMaxSelectionIndex());

     for (int index = 0; index < nSelectedRows.length; index++)
     {

         INaviObject nso = (INaviObject)this._packagesModel.getItemData(nSelectedRows[index]);
      PackageInfoDialog infoDialog = null;
      if( this._versionManager.IsCimomAtLeastVersion(this._subsystemObject,"6.3.0"))
       infoDialog = new PackageInfoDialog(this._softwarePackages, nso, this._subsystemObject);
      else
       infoDialog = new PackageInfoDialog(this._softwarePackages, nso);
         try {
          infoDialog.showModalWindow(this._softwarePackages);
         } catch (Exception ex) {
          _logger.debug("Exception occurred: "+ ex.getMessage(), "JNfxStorageSystemPropertiesSoftwarePage", "infoButton_actionPerformed");
         }
     }
 }

    /**
     * Runs the blocking poll in doInBackground so the caller is not held up. done then opens the
     * status dialog and restores the normal cursor.
     */
    private void _showSoftwareOperationStatusDialog() {

     setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
      FxCoreSwingWorker worker;
      worker = new FxCoreSwingWorker() {
          @Override
          public Object doInBackground() {
              NDUHelper.PollSubsystemAndWaitForStatusChange(_subsystemObject, _nduFeature, _iSPSuffix);
              return null;
          }

          @Override
          public void done() {
              _showSoftwareStatusDialog();
              setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
          }
      };

      worker.execute();
    }

    /**
     * Opens the status dialog without a subsystem or selection. Failures are reported as an
     * internal error.
     */
    private void _showSoftwareStatusDialog()
{

     SWOperationStatusDialog nduDialog;
     try {
       nduDialog = new SWOperationStatusDialog();
       nduDialog.showModelessWindow(null, null, false);

     } catch (Exception nduDlgException) {

       JNfxMessageBox.showInternalErrorMessage("Software Operation Status");
     }


}

    /**
     * Listens on the table's selection model; jbInit passes the same model that is stored in _sm.
     */
    public class PackagesListListener implements javax.swing.event.ListSelectionListener {

        ListSelectionModel sm;

        public PackagesListListener(ListSelectionModel sm) {
            this.sm = sm;
        }

        public void valueChanged(ListSelectionEvent e) {

         int index;
         try {
             // Overwrites the shared _selection on every change, including selections made while
             // the table is rebuilt.
             _selection = getSelectedIndices(this.sm.getMinSelectionIndex(), this.sm.getMaxSelectionIndex());
             // Each flag starts true and is cleared by any selected package whose property is
             // false, so a button is enabled only when every selected package has that flag.
             boolean bCIsCommitRequired = true;
             boolean bIsRevertAvailable = true;
             boolean bCIsActive = true;
             boolean bCIsUninstallable = true;
             for (index = 0; index < _selection.length; index++) {
                 try {
                     INaviObject currentObject = ((INaviObject)_packagesModel.getItemData(_selection[index]));
                     if (!currentObject.getPropertyByName("IsCommitRequired").getValue().getAsBool()) {
                         bCIsCommitRequired = false;
                     }
                     if (!currentObject.getPropertyByName("IsRevertAvailable").getValue().getAsBool()) {
                         bIsRevertAvailable = false;
                     }
                     if (!currentObject.getPropertyByName("IsActive").getValue().getAsBool()) {
                         bCIsActive = false;
                     }
                     if (!currentObject.getPropertyByName("IsUninstallable").getValue().getAsBool()) {
                         bCIsUninstallable = false;
                     }
                 } catch (Exception ex) {
                   // A failure reading one package's properties is logged and leaves the flags as
                   // they were before that package.
                   _logger.debug("Exception PackagesListListener: " + ex.getMessage(), "JNfxStorageSystemPropertiesSoftwarePage", "valueChanged()");
                 }
             }
          // Revert also depends on whether the helper says the subsystem type can revert, whatever
          // the packages report.
          if( ! SoftwarePageHelperclass.subsystemTypeCanRevert(_subsystemObject))
          {
           bIsRevertAvailable = false;
          }
          revertButton.setEnabled(bIsRevertAvailable );
             commitButton.setEnabled(bCIsCommitRequired);
             infoButton.setEnabled(bCIsActive);
          uninstallButton.setEnabled(bCIsUninstallable);

         } catch (Exception ex) {
            _logger.debug("Exception PackagesListListener: " + ex.getMessage(), "JNfxStorageSystemPropertiesSoftwarePage", "valueChanged()");
         }
     }
 }
}
