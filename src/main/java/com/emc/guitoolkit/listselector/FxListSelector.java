package com.emc.guitoolkit.listselector;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.view.FxLoadingUtils;
import com.emc.guitoolkit.view.IFxLoader;
import com.emc.guitoolkit.view.IFxView;
import com.emc.guitoolkit.viewblock.IFxViewBlockActionListener;
import com.emc.services.helpservice.IFxHasHelpSupport;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.w3c.dom.Node;

/**
 * Separate component that shows a list of objects that support IFxTableRow in a first Table,
 * and a Side Table into which the user can move rows.
 * This class has a minimum of support for user interactions - for example filtering is
 * not provided.
 */
public class FxListSelector extends FxPanel implements IFxView, IFxLoader, IFxViewBlockActionListener, IFxHasHelpSupport {
  private ImageIcon _addButtonIcon;
  private ImageIcon _removeButtonIcon;
  private FxButton _addButton;
  private FxButton _removeButton;
  private  FxTableControl _selectFromTableControl = null;
  private FxDefaultTableModel _selectFromTableModel;
  private FxTableControl _selectedTableControl;
  private FxDefaultTableModel _selectedTableModel;
  private int _orientation = HORIZONTAL;
  public static final int VERTICAL = 0;
  public static final int HORIZONTAL = 1;
  private String _groupBoxTitle = null;
  private String _selectFromTableTitle = "";
  private String _selectedTableTitle = "";
  private SelectionListener _selectFromTableSelectionListener;
  private SelectionListener _selectedTableSelectionListener;
  private RowMover _addRowMover;
  private RowMover _removeRowMover;
  private FxPanel _addRemovePanel;
  private IFxSelectListLoadedCallBack _selectListLoadedCallBack = null;
  private SelectFromTableLoader _selectFromTableLoader;
  private LOADING_STATE _currentLoadingState = LOADING_STATE.NOT_APPLICABLE;
  private List<IFxLoader> _loaderList = new ArrayList<IFxLoader>();
  private String _helpTopic;

  /*** Constructor - most defaults used.
   * @param selectFromTableModel Table model of rows that will be shown on the left side of the list selector.
   * @throws Exception  Thrown if _selectFromTableModel is a tree table.
   */
  public FxListSelector(FxDefaultTableModel selectFromTableModel) throws Exception {
    super(new GridBagLayout());
    validateSelectFromTableModel(selectFromTableModel); //will throw Exception if the related table is a tree table.
    _selectFromTableModel = selectFromTableModel;
  }

  /***Constructor - most defaults used.
   * @param selectFromTableModel Table model for the the left side of the list selector.
   * @param callBack Use when you want custom data loading.
   * @throws Exception Thrown if _selectFromTableModel is a tree table.
   */
  public FxListSelector(FxDefaultTableModel selectFromTableModel, IFxSelectListLoadedCallBack callBack) throws Exception {
    this(selectFromTableModel);
    _selectListLoadedCallBack = callBack;
  }

  /***
   * User provides both FxTableControls. FxListSelector provides them on the left and right hand side of it's UI.
   * @param fromTableControl Table Control for the left-hand side of the list selector.
   * @param toTableControl Table control for the right-hand side.
   * @param callBack  User must provide an instance of IFxSelectListLoadedCallBack. It must override getSelectedRows method.<br>
   * <br>This solves several problems:<br><br>
   *
   * 1. FxListSelector does not have a lot of logic to retrieve data - it typically gets all of it's
   * data from the left-hand side table.  <br><br>
   *
   * 2. Because the table control is the passed in instead of the table itself, users can take advantage
   * of FxTableControl options such as the Filter Panel an the Selection Panel<br><br>
   *
   * @throws Exception   Thrown if _selectFromTableModel is a tree table.
   */
  public FxListSelector(FxTableControl fromTableControl, FxTableControl toTableControl,
                        IFxSelectListLoadedCallBack callBack) throws Exception {
    // The left control's base model must be an FxDefaultTableModel, otherwise this cast throws
    // ClassCastException.
    this((FxDefaultTableModel)fromTableControl.getBaseModel(), callBack);
    _selectFromTableControl = fromTableControl;
    _selectedTableControl = toTableControl;
    _selectListLoadedCallBack = callBack;
  }

  /**
   * Constructor to setup FxListSelector from XML.
   * @param node XML for creating the list selector.
   * @throws Exception Thrown if embedded model table is a tree table.
   */
  public FxListSelector(Node node) throws Exception{
    super(new GridBagLayout());
    // When the XML holds a table control, the left model comes from that control's table instead
    // of a separate model element.
    this._selectFromTableControl = FxTableControl.getTableControl(node); //returns null if no objects in node
    if (_selectFromTableControl == null) {
      this._selectFromTableModel = (FxDefaultTableModel)FxDefaultTableModel.getTableModel(node);
    }
    else {
      this._selectFromTableModel = _selectFromTableControl.getTable().getBaseModel();
    }

    _selectedTableControl = FxXMLLoader.getObject(node, "selectedtablecontrol",
                                                                FxTableControl.class, FxTableControl.class);
    //will throw exception if the _selectFromTableModel table is a tree table.
    validateSelectFromTableModel(_selectFromTableModel);

    String orientation = FxXMLLoader.getAttributeValue(node,"orientation");

    // Any other value, or a missing attribute, keeps the horizontal default.
    if (orientation != null && orientation.equalsIgnoreCase("vertical")) {
      _orientation = VERTICAL;
    }

    _helpTopic = FxXMLLoader.getAttributeValue(node, "helpTopic");

    // Titles are only read when the node names a bundle. Each attribute value is used as a key
    // into that bundle.
    if (FxResourceDisplayBuilder.getBundleName(node) != null) {
      FxResourceBundle resourceBundle =
          FxResourceBundle.getBundle(FxResourceDisplayBuilder.getBundleName(node));
      setGroupBoxTitle(resourceBundle.getString(FxXMLLoader.getAttributeValue(node,"groupBoxTitle")));
      setSelectFromTableTitle(resourceBundle.getString(FxXMLLoader.getAttributeValue(node,"selectFromTableTitle")));
      setSelectedTableTitle(resourceBundle.getString(FxXMLLoader.getAttributeValue(node,"selectedTableTitle")));

    }

    Node selectListNode = FxXMLLoader.getChildNodeByTagName(node, "selectlistloadedcallback");
    if (selectListNode != null) {
      _selectListLoadedCallBack = FxXMLLoader.createObject(
          selectListNode, IFxSelectListLoadedCallBack.class, null);
    }

    // The component name comes from the UIDName attribute. It is null when the attribute is
    // absent.
    this.setName(FxXMLLoader.getAttributeValue(node, "UIDName"));
  }

  /**
   * Tree tables are rejected because rows are moved as flat FxTableRow objects.
   */
  private void validateSelectFromTableModel(IFxTableModel tableModel) throws Exception{
    if (tableModel.isTreeTable()) {
      throw new IllegalArgumentException("FxListSelector does not support tree tables.");
    }
  }

  /*** Creates a FxListSelector from and XML definition file.
   * @param node Node of the xml containing the definition for the list selector.
   * @return FxListSelector created from the XML definition.
   * @throws Exception Thrown if the embedded model table is a tree table type.
   */
  public static FxListSelector getListSelectorPane(Node node) throws Exception{
    return FxXMLLoader.getObject(node,"listselector",FxListSelector.class, FxListSelector.class);
  }

  /*** Setter for group border title.
   * @param title Text to be used in frame prior to instantiation.
   */
  public void setGroupBoxTitle(String title) {
    _groupBoxTitle = title;
  }

  /*** Setter for text to be shown above select from table.
   * @param title Text to be used above the Select From Table with the List Selector is instantiated.
   */
  public void setSelectFromTableTitle(String title) {
    _selectFromTableTitle = title;
  }

  /*** Sets the text to be shown above the selected table.
   * @param title Text to be used above the Selected Table when the List Selector is instantiated.
   */
  public void setSelectedTableTitle(String title) {
    _selectedTableTitle = title;
  }

  /** Gets the table model that is shown on the right hand side of the List Selector.
   * @return IFXTableModel object that holds the items on the right hand side of the list selector.
   */
  public IFxTableModel getSelectedTableModel() {
    return _selectedTableModel;
  }

  /*** Getter for the table model used on the left hand side of the list selector.
   * @return Instance of IFxTableModel that is set up on the left hand side of the list selector.
   */
  public IFxTableModel getSelectFromTableModel() {
    return _selectFromTableModel;
  }

  /*** Sets the orientation of the List Selector.
   * @param orientation Orientation of the List Selector.  Either FxListSelector.Horizontal or Vertical
   */
  public void setOrientaion(int orientation) {
    // Only the two constants are accepted. Any other value throws, and the current orientation is
    // kept.
    if (orientation==HORIZONTAL || orientation==VERTICAL) {
      _orientation = orientation;
    }
    else {
      throw new IllegalArgumentException("Oreinetaion must be one of FxListSelector.HORIZONTAL or " +
                                         "FxListSelector.VERTICAL");
    }
  }

  //creates the add and remove buttons that appear in the center of the list selector.
  private FxPanel createAddRemoveButtonsPanel() {

    FxResourceBundle fxResourceBundle =
        FxResourceBundle.getBundle("com.emc.guitoolkit.listselector.resources.listselector");
    // Icon keys follow the orientation: LR icons for side-by-side tables, UD icons for stacked
    // tables.
    _addButtonIcon = fxResourceBundle.getIconFromKey(_orientation == HORIZONTAL ? "ADD_LR_ICON" : "ADD_UD_ICON");
    _removeButtonIcon = fxResourceBundle.getIconFromKey(_orientation == HORIZONTAL
                                                        ? "REMOVE_LR_ICON"
                                                        : "REMOVE_UD_ICON");

    _addButton = new FxButton(fxResourceBundle.getString("ADD_TEXT"), _addButtonIcon);
    // Both buttons start disabled until a selection in the matching table enables them.
    _addButton.setEnabled(false);
    _addButton.setName("FxListSelectorAddButton");
    _removeButton = new FxButton(fxResourceBundle.getString("REMOVE_TEXT"), _removeButtonIcon);
    _removeButton.setEnabled(false);
    _removeButton.setName("FxListSelectorRemoveButton");

    FxPanel pnl = new FxPanel();
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.insets = new Insets(5, 5, 5, 5);

    // Horizontally, the buttons stack in one column (gridy 0 and 1) between the tables.
    // Vertically, they sit in one row (gridx 0 and 1) between the tables.
    if (_orientation == HORIZONTAL) {
      pnl.setLayout(new GridBagLayout());
      constraints.fill = GridBagConstraints.HORIZONTAL;
      constraints.gridy = 0;
      pnl.add(_addButton, constraints);
      constraints.gridy = 1;
      pnl.add(_removeButton, constraints);
    }
    else {
      FxPanel buttonsPanel = new FxPanel(new GridBagLayout());
      constraints.fill = GridBagConstraints.NONE;
      constraints.gridx = 0;
      buttonsPanel.add(_addButton, constraints);
      constraints.gridx = 1;
      buttonsPanel.add(_removeButton, constraints);

      pnl.setLayout(new BorderLayout());
      pnl.add(buttonsPanel, BorderLayout.CENTER);
    }
    return pnl;
  }

  //creates the components that appear in the list selector
  private void createComponents() {

    // The right model takes its column headers from the left model at this moment, so the left
    // model must already have its final columns.
    _selectedTableModel = new SelectedTableModel(_selectFromTableModel);
    if (_selectedTableControl == null) {
      _selectedTableControl = new FxTableControl(_selectedTableModel);
      _selectedTableControl.setTableTitle(_selectedTableTitle);
      _selectedTableControl.initialize();
      _selectedTableControl.getSelectionPanel().getSelectedPanel().setVisible(false);
      _selectedTableControl.getSelectionPanel().getFilteredPanel().setVisible(false);
      _selectedTableControl.getFilterPanel().setVisible(false);
    }
    else {
      // A passed-in right control has its table model replaced, so any model it held before is
      // dropped.
      _selectedTableControl.getTable().setModel(_selectedTableModel);
      _selectedTableControl.initialize();
    }

    if (_selectFromTableControl == null) {
      _selectFromTableControl = new FxTableControl(_selectFromTableModel);

      // The loader, and with it the loaded callback, is only wired up when the left control is
      // built here. With a passed-in left control the callback is never invoked from this class.
      _selectFromTableLoader = new SelectFromTableLoader();
      _selectFromTableModel.registerDataLoader(_selectFromTableLoader);
      _selectFromTableControl.setTableTitle(_selectFromTableTitle);
      _selectFromTableControl.initialize();
      _selectFromTableControl.getSelectionPanel().getSelectedPanel().setVisible(false);
      _selectFromTableControl.getSelectionPanel().getFilteredPanel().setVisible(false);
      _selectFromTableControl.getFilterPanel().setVisible(false);

    }
    else {
      _selectFromTableControl.setTableTitle(_selectFromTableTitle);
      _selectFromTableControl.initialize();
    }
    _addRemovePanel = createAddRemoveButtonsPanel();
  }

  //shows the component on the initial view - called initialize.
  private void addComponentsToPane(Container pane) {
    pane.setLayout(new GridBagLayout());
    GridBagConstraints constraints = new GridBagConstraints();

    if (_orientation == HORIZONTAL) {
      // Both tables get equal weight, so they share extra space evenly. The button panel has
      // weight 0 and keeps its preferred size.
      constraints.weightx = .5;
      constraints.weighty = .5;
      constraints.fill = GridBagConstraints.BOTH;
      constraints.gridx = 0;
      constraints.gridy = 0;
      pane.add(_selectFromTableControl, constraints);

      constraints.fill = GridBagConstraints.NONE;
      constraints.weightx = 0;
      constraints.weighty = 0;
      constraints.gridx = 1;
      constraints.gridy = 0;
      pane.add(_addRemovePanel, constraints);

      constraints.fill = GridBagConstraints.BOTH;
      constraints.weightx = .5;
      constraints.weighty = .5;
      constraints.gridx = 2;
      constraints.gridy = 0;
      pane.add(_selectedTableControl, constraints);
    }
    else { //vertical orientation
      constraints.fill = GridBagConstraints.BOTH;
      constraints.weightx = .5;
      constraints.weighty = .5;
      constraints.gridx = 0;
      constraints.gridy = 0;
      pane.add(_selectFromTableControl, constraints);

      constraints.fill = GridBagConstraints.NONE;
      constraints.weightx = 0;
      constraints.weighty = 0;
      constraints.gridx = 0;
      constraints.gridy = 1;
      pane.add(_addRemovePanel, constraints);

      constraints.fill = GridBagConstraints.BOTH;
      constraints.weightx = .5;
      constraints.weighty = .5;
      constraints.gridx = 0;
      constraints.gridy = 2;
      pane.add(_selectedTableControl, constraints);
    }
  }

  /**
   * When buttons are pushed, this class fires to move a row from one table to the next.
   */
  private class RowMover implements ActionListener{
    FxDefaultTable _sourceTable;
    FxDefaultTable _destinationTable;

    public RowMover(FxDefaultTable sourceTable, FxDefaultTable destinationTable) {
      _sourceTable = sourceTable;
      _destinationTable = destinationTable;
    }

    public void actionPerformed(ActionEvent e) {
      // Row objects are captured before any removal, because removing rows shifts the indices of
      // the rows after them.
      int[] selectedRows = _sourceTable.getSelectedRows();
      FxTableRow[] selectedRowObjects = new FxTableRow[selectedRows.length];
      for (int i = 0; i < selectedRows.length; i++) {
        selectedRowObjects[i] = (FxTableRow)_sourceTable.getRowAt(selectedRows[i]);
      }
      // The move goes through the base models of both tables, so both views pick up the change
      // from their models.
      moveRowsToSelectedTableModel(selectedRowObjects, _sourceTable.getBaseModel(),
                                   _destinationTable.getBaseModel());

      // Selection moves to whatever now sits at the first removed index, clamped to the new last
      // row. For example, with 5 rows and rows 3 and 4 moved, 3 rows remain, so row 3 becomes row
      // 2. If the source is now empty the value becomes -1 and nothing is selected.
      int rowToSelect = selectedRows[0];
      if (rowToSelect >= _sourceTable.getRowCount()) {
        rowToSelect = _sourceTable.getRowCount() - 1;
      }
      if (rowToSelect >= 0) {
        _sourceTable.setSelectedRow(_sourceTable.getRowAt(rowToSelect));
      }
    }
  }

  //Removes listeners.
  private void unregisterListeners() {
    //remove the SelectionListener object from the FxTables so that the updates
    // stop occurring once this is no longer set.
    _selectFromTableControl.getTable().
        getSelectionModel().removeListSelectionListener(_selectFromTableSelectionListener);
    _selectedTableControl.getTable().
        getSelectionModel().removeListSelectionListener(_selectedTableSelectionListener);
    _addButton.removeActionListener(_addRowMover);
    _removeButton.removeActionListener(_removeRowMover);
  }

  //adds listeners for selection changes in the two tables and adds functionality for the buttons.
  private void registerListeners() {
    _selectFromTableSelectionListener = new SelectionListener(_selectFromTableControl.getTable(), _addButton);
    _selectFromTableControl.getTable().getSelectionModel().addListSelectionListener(_selectFromTableSelectionListener);
    _selectedTableSelectionListener = new SelectionListener(_selectedTableControl.getTable(), _removeButton);
    _selectedTableControl.getTable().getSelectionModel().addListSelectionListener(_selectedTableSelectionListener);
    _addRowMover = new RowMover(_selectFromTableControl.getTable(), _selectedTableControl.getTable());
    _addButton.addActionListener(_addRowMover);
    _removeRowMover= new RowMover(_selectedTableControl.getTable(), _selectFromTableControl.getTable());
    _removeButton.addActionListener(_removeRowMover);
  }

  /*** Setup the components, data and listeners.  No listeners or components existed before this is called.
   *  Will move rows from the table select from to the selected table once the select from
   *  table has loaded, if a select list loaded callback has been set.
   */
  public void initialize() {

    super.initialize();

    if (_groupBoxTitle != null) {
      this.setBorder(BorderFactory.createTitledBorder(_groupBoxTitle));
    }

    // Order matters: createComponents builds the controls and buttons, addComponentsToPane lays
    // them out, and registerListeners attaches to the buttons and tables created above.
    createComponents();
    addComponentsToPane(this);
    registerListeners();

    if (_groupBoxTitle == null) {
      this.setBorder(BorderFactory.createEmptyBorder());
    }
  }

  //null mempory attributes.
  private void nullVars() {
    _selectFromTableSelectionListener = null;
    _selectedTableSelectionListener = null;
    _addRowMover = null;
    _removeRowMover = null;
    _addRemovePanel = null;
    _addButton = null;
    _removeButton = null;
  }

  /*** Removes listeners for the whole list selector and it's components.  They then become ready for garbage collection.
   * Source table model data loaders are deregistered.
   */
  public void unInitialize() {
    super.unInitialize(); //default super class functionality - do this first
    // Listeners are removed and the controls uninitialized while the fields still hold them.
    // nullVars must stay after these calls, because they dereference those fields.
    _selectFromTableModel.deregisterDataLoaders(_selectFromTableLoader);
    unregisterListeners();
    _selectFromTableControl.unInitialize();
    _selectedTableControl.unInitialize();
    removeAll();
    nullVars();
    // The state is reset so the next initialize starts comparing from NOT_APPLICABLE.
    _currentLoadingState = LOADING_STATE.NOT_APPLICABLE;
  }

  //Moves rows from one table model to another table model.
  private void moveRowsToSelectedTableModel(FxTableRow[] rows, FxDefaultTableModel fromModel,
                                            FxDefaultTableModel toModel) {
    // Each row is removed from the source before it is added to the destination, and rows keep the
    // order of the array.
    for (int i = 0; i < rows.length; i++) {
      fromModel.removeRow(rows[i]);
      toModel.addRow(rows[i]);
    }
  }


  /**
   * Register a data loader with this composite view. A reference to the loader
   * is saved so that it can be notified when the loading state of this view changes.
   * @param loader An object which implements the IFxLoader interface such as
   * a table model.
   */
  public void registerDataLoader(IFxLoader loader) {
    // ArrayList allows duplicates, so a loader registered twice is notified twice.
    _loaderList.add(loader);
  }
  /**
   * Removes a data loader from the list of loaders associated with the
   * current view block. Any number of loaders may be added to a view block.
   * @param loader An object which implements the IFxLoader interface such as a table model.
   */
  public void deregisterDataLoaders(IFxLoader loader) {
    // Only the first matching entry is removed.
    _loaderList.remove(loader);
  }

  /**
   * The underlying models should notify the FxViewBlock when their state changes. This
   * could be due to loading, error conditions or any of the other states that they support.
   * @param state The new state of the FxViewBlock. This should correspond to a member of LOADING_TYPE.
   * @param timeOfLoading This would be the time of the change. Used to display the last modified value on the GUI.
   */
  public void notifyLoadingChanged(LOADING_STATE state, Date timeOfLoading) {
    // The incoming state only triggers a recheck. The new state is the rollup of both table
    // controls, and loaders are told only when that rollup actually changes.
    if (state != _currentLoadingState) {
      LOADING_STATE newState = FxLoadingUtils.getRollupState(
          new IFxView[] {_selectFromTableControl, _selectedTableControl});
      if (newState != _currentLoadingState) {
        _currentLoadingState = newState;
        FxLoadingUtils.notifyLoaders(_loaderList, _currentLoadingState, timeOfLoading);
      }
    }
  }

  /**
   * Returns the loading state for the view block.
   * @return The loading state for this list selector.
   */

  public LOADING_STATE getLoadingState() {
    return _currentLoadingState;
  }

  /**
   * Notifies the object that any buttons that have been added to the title have been pushed.
   * @param e - the action event stating which button has been pushed.
   */
  public void titleButtonPushed(ActionEvent e) {
    if (e.getActionCommand().equals("Refresh")) {
      // Clearing the callback means rows reloaded by this refresh stay in the left table instead
      // of being moved back automatically.
      _selectListLoadedCallBack = null;
      _selectFromTableControl.getTable().titleButtonPushed(e);
    }
    else if (e.getActionCommand().equals("Reset")) {
      //Repopulate the select from and selected table.
      _selectFromTableControl.getTable().titleButtonPushed(e);
      _selectedTableControl.getTable().titleButtonPushed(e);
    }
  }

  /**
   * Getter for the help topic of this list selector.
   * @return The current Helptopic tag used with products such as JavaHelp.
   */
  public String getHelpTopic() {
    return _helpTopic;
  }

  public void setHelpTopic(String helpTopic) {
    _helpTopic = helpTopic;
  }

  //Implements loading listener on FxSelectFromTableModel - notifies the
  // Select list callback loaded call back method.
  private class SelectFromTableLoader implements IFxLoader {

    public void deregisterDataLoaders(IFxLoader loader) {
      //don't care.
    }

    public LOADING_STATE getLoadingState() {
      return LOADING_STATE.NOT_APPLICABLE;
    }

    public void notifyLoadingChanged(LOADING_STATE state, Date timeOfLoading) {
      //once all loaded adds any rows supplied to the right-hand table model using the
      //  pre-defined callback interface.
      if (state == LOADING_STATE.ALL_DATA_COMPLETE && _selectListLoadedCallBack != null) {
        List<FxTableRow> selectedRows =
            _selectListLoadedCallBack.getSelectedRows(_selectFromTableModel);
        if (selectedRows != null) {
          // Rows returned by the callback are moved out of the left model into the right one, in
          // list order. A null list moves nothing.
          moveRowsToSelectedTableModel(selectedRows.toArray(new FxTableRow[0]), _selectFromTableModel, _selectedTableModel);
        }
      }
    }

    public void registerDataLoader(IFxLoader loader) {
      //don't care.
    }
  }

  //Implements Selection Listener on the two tables
  //and determines if one has rows selected to activate the
  //add and remove buttons.
  private class SelectionListener implements ListSelectionListener {
    FxDefaultTable _table;
    FxButton _button;

    SelectionListener(FxDefaultTable table, FxButton button) {
      _table = table;
      _button = button;
    }
    public void valueChanged(ListSelectionEvent lse) {
      // Intermediate events during a drag are skipped, and the button follows only the settled
      // selection.
      if (!lse.getValueIsAdjusting()) {
        // Each button is enabled only while its source table has at least one selected row.
        _button.setEnabled(_table.getSelectedRowCount() > 0);
      }
    }
  }

  //Table model for the right-hand table control.
  //it is created from the left hand side by copying the headers from the
  //  select from table model.
  private class SelectedTableModel extends FxDefaultTableModel {

    /**
     * Headers and tooltips are copied so that moved rows line up with the same columns on both
     * sides. The column count is fixed when this model is created.
     */
    SelectedTableModel(IFxTableModel selectFromTableModel) {

      int columns = selectFromTableModel.getColumnCount();
      String[] headers = new String[columns];
      String[] tips = new String[columns];
      for (int x = 0; x < columns; x++) {
        headers[x] = selectFromTableModel.getColumnName(x);
        tips[x] = selectFromTableModel.getTableHeaderToolTipText(x);
      }
      this.setHeaders(headers);
      this.setHeaderToolTips(tips);
    }
  }
}
