/*
 * Shows one editable row per source LUN chosen earlier in the wizard, pairs each with a proposed
 * snapshot or clone name, and writes the user's final names back to the wizard data. jbInit builds
 * the table area and calls _initializeTable, which reads "replicaTypeSnapshots" to pick the column
 * header. updateDisplay then adds the instruction panel and fills the table. On commit,
 * updateDataModel validates every name and stores "createReplicas" and "replicaLUNNamesHash".
 * getNext hands the state machine tags built from the validation result and the radio choice.
 */
package com.emc.navisphere.gui.plugins.snapview.localreplicawizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.Editor.JNfxTextFieldCellEditor;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.Renderer.JNfxTextFieldCellRenderer;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.snapview.cloneview.CloneFeatureWrapper;
import com.emc.navisphere.gui.plugins.snapview.cloneview.CloneViewWrapper;
import com.emc.navisphere.gui.plugins.snapview.cloneview.CloneWrapper;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShot;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class LocalReplicaConfigSelectReplicaNamesPage extends JNfxWizardStep
	implements TableModelListener {

    private JNfxTable _selectReplicaNamesTable = new JNfxTable(false);
    private JNfxTableModel _selectReplicaNamesTableModel = new JNfxTableModel();
    private JNfxResourceManager _rscMgr = null;
    private RadioButtonHandler handler = new RadioButtonHandler();
    WizardNavigator _nav = null;
    /**
     * Set from the "replicaTypeSnapshots" wizard entry in _initializeTable; it decides the column
     * header, the name extension, the suffix rule, the radio buttons and the error titles.
     */
    boolean			_snapshotsReplicaType = true;
    /**
     * Set by updateDataModel when a name is rejected and cleared at the start of each call; while
     * set, _finishInitialization and _populateTable return at once so the user's edited rows
     * survive, and getNext adds the "invalid" tag.
     */
    boolean			_isInvalidInput = false;
    JNaviSnap_SnapViewFeature	_wSnapFeature = null;
    CloneFeatureWrapper		_wCloneFeature = null;
    /**
     * Names of snapshots already on the array, read in _populateTable; used both to skip suffixes
     * already taken and to reject duplicate names on commit.
     */
    ArrayList		_snapshotNames = new ArrayList();
    /**
     * Names accepted so far in the current commit pass, so two rows given the same name are
     * caught.
     */
    ArrayList		_newSnapshotNames = new ArrayList();
    /**
     * Source LUN names whose snapshot count already equals the per-source maximum; they still get
     * a row, but updateDataModel reports them in a message.
     */
    ArrayList		_invalidLUNs = new ArrayList();
    private JNfxTextFieldCellEditor _replicaNameEditor = new JNfxTextFieldCellEditor();
    Border _border;
    BorderLayout _mainLayout = new BorderLayout();
    BorderLayout _textPanelLayout = new BorderLayout();
    BorderLayout _radioBtnPanelLayout = new BorderLayout();
    BorderLayout _replicaNamesTablePanelLayout = new BorderLayout();
    BorderLayout _instructionPanelLayout = new BorderLayout();
    GridLayout _radioBtnGridLayout = new GridLayout();
    JTextArea _instructionText = new JTextArea();
    JPanel _textPanel = new JPanel();
    JPanel _radioBtnPanel = new JPanel();
    JPanel _replicaNamesTablePanel = new JPanel();
    JPanel _instructionPanel = new JPanel();
    JLabel _spaceLabel = new JLabel();
    JRadioButton _selectSnapshotsRB = new JRadioButton();
    JRadioButton _selectNoSnapshotsRB = new JRadioButton();
    ButtonGroup _selectReplicaGroup = new ButtonGroup();
    JScrollPane _lunScrollPane = new JScrollPane();

    /**
     * Upper bound, in characters, for both generated and user-entered replica names.
     */
    final static int SNAPSHOT_LUN_NAME_LENGTH = 64;

    /**
     * Builds only the table area; the text panel with the instructions and radio buttons is
     * attached later by _finishInitialization, once the replica type is known.
     */
    protected void jbInit() {
        _rscMgr = getResources();
        this.setLayout(_mainLayout);
        _textPanel.setLayout(_textPanelLayout);
        _radioBtnPanel.setLayout(_radioBtnPanelLayout);
        _replicaNamesTablePanel.setLayout(_replicaNamesTablePanelLayout);
	try {

	    /* description */
	    _border = BorderFactory.createEmptyBorder(5, 0, 5, 0);
	    _instructionText.setBorder(_border);

	    _instructionText.setFont(this.getFont());
	    _instructionText.setOpaque(false);
	    _instructionText.setEditable(false);
	    _instructionText.setLineWrap(true);
	    _instructionText.setWrapStyleWord(true);
	    _instructionText.setText(this.getDescription());

	    _instructionPanel.setLayout(_instructionPanelLayout);
	    _instructionPanel.add(_instructionText,BorderLayout.CENTER);
	    _spaceLabel.setText("  ");
	    _instructionPanel.add(_spaceLabel,BorderLayout.SOUTH);
	} catch (Exception e) {
	    JNfxLog.handleException(e,"LocalReplicaConfigSelectReplicaNamesPage.jbinit()");
	}
	_spaceLabel.setText(" ");

        _textPanel.add(_radioBtnPanel,BorderLayout.SOUTH);

	/* radio button panel */
	_selectSnapshotsRB.setText(_rscMgr.getString("SELECT_SNAPSHOT_NAMES_CREATE_SNAPSHOT_RADIO_BUTTON"));
	_selectNoSnapshotsRB.setText(_rscMgr.getString("SELECT_SNAPSHOT_NAMES_DO_NOT_CREATE_SNAPSHOT_RADIO_BUTTON"));

	_selectReplicaGroup.add(_selectSnapshotsRB);
	_selectReplicaGroup.add(_selectNoSnapshotsRB);

	_radioBtnPanel.add(_selectSnapshotsRB);
	_radioBtnPanel.add(_selectNoSnapshotsRB);

	// Selected before the listeners are attached, so the handler sees no event for this default.
	_selectSnapshotsRB.setSelected(true);
	_selectSnapshotsRB.addItemListener(handler);
	_selectNoSnapshotsRB.addItemListener(handler);
	// A Swing component has a single parent, so adding _spaceLabel to _textPanel on the next line
	// takes it back out of the radio panel.
	_radioBtnPanel.add(_spaceLabel);
	_textPanel.add(_spaceLabel,BorderLayout.CENTER);
       // One column and two rows stack the two radio buttons vertically.
       _radioBtnPanel.setLayout(_radioBtnGridLayout);
	_radioBtnGridLayout.setColumns(1);
	_radioBtnGridLayout.setRows(2);
	_radioBtnGridLayout.setVgap(2);

	_textPanel.add(_instructionPanel,BorderLayout.NORTH);
        _replicaNamesTablePanel.add(_lunScrollPane,BorderLayout.CENTER);

        // force scroll pane viewport to have default table background
        _lunScrollPane.getViewport().setBackground(_selectReplicaNamesTable.getBackground());
        _lunScrollPane.getViewport().add(_selectReplicaNamesTable);
        this.add(_replicaNamesTablePanel,BorderLayout.CENTER);
	_initializeTable();
    }

    private void _initializeTable() {
	try {
	    String[] _tableHeader = null;
	    // The unboxing cast throws if the wizard entry is absent; the catch below logs it and the
	    // rest of the table setup is skipped.
	    _snapshotsReplicaType = (Boolean) (((WizardData)getDataModel()).getWizardData("replicaTypeSnapshots"));
	    String col1Label =_rscMgr.getString("SELECT_REPLICA_NAMES_SOURCE_LUN_COL_HEADER");
	    String	col2Label;
	    if (_snapshotsReplicaType == true)
		col2Label = _rscMgr.getString("SELECT_REPLICA_NAMES_SNAPSHOT_REPLICA_LUN_COL_HEADER");
	    else	// clones
		col2Label = _rscMgr.getString("SELECT_REPLICA_NAMES_CLONE_REPLICA_LUN_COL_HEADER");
	    String[] ss = { col1Label, col2Label };
	    _tableHeader = ss;
	    _selectReplicaNamesTableModel.setHeader(_tableHeader);
	    _selectReplicaNamesTable.setRowHeight(25);
	    _selectReplicaNamesTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
	    _selectReplicaNamesTable.setRowMargin(3);
	    _selectReplicaNamesTable.setShowHorizontalLines(true);
	    _selectReplicaNamesTable.setShowVerticalLines(true);
	    _selectReplicaNamesTable.setSurrendersFocusOnKeystroke(true);
	    _selectReplicaNamesTable.setModel(_selectReplicaNamesTableModel);
	    _selectReplicaNamesTable.setEnabled(true);
	    _selectReplicaNamesTable.setTableSortable();
	    // Only the replica name column can be edited; column 0 keeps the source LUN name.
	    _selectReplicaNamesTableModel.setColumnEditable(1);
	    // Edits to the model reach tableChanged, which refreshes the Next button.
	    _selectReplicaNamesTableModel.addTableModelListener(this);
	} catch (Exception  e) {
	    JNfxLog.handleException(e, "LocalReplicaConfigSelectReplicaNamesPage._initializeTable()");
	}
    }

    /**
     * Places the text panel at the top of the page; only snapshots get the radio panel below the
     * instructions, while clones get a blank label in that slot, so clone creation cannot be
     * declined here.
     */
    private void _finishInitialization() {
	if (_isInvalidInput)
	    return;
	if (_snapshotsReplicaType)
	    _textPanel.add(_radioBtnPanel,BorderLayout.SOUTH);
	else
	    _textPanel.add(_spaceLabel,BorderLayout.SOUTH);
	this.add(_textPanel,BorderLayout.NORTH);
    }

    /**
     * Rebuilds every row from the "SourceLUs" wizard list. Each name is the source name, possibly
     * cut, plus a localized extension and a numeric suffix chosen per replica type.
     */
    private void _populateTable() {
	if (_isInvalidInput)
	    return;
	_selectReplicaNamesTableModel.removeAllRows();
	// Drops any open edit so a stale editor value is not written into the fresh rows.
	_replicaNameEditor.cancelCellEditing();
	TableColumn col = _selectReplicaNamesTable.getColumnModel().getColumn(1);
        col.setCellRenderer(new JNfxTextFieldCellRenderer());
	col.setCellEditor(_replicaNameEditor);
	setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

	JEV_LU[] wLUs = null;
	WizardData dataModel = (WizardData)this.getDataModel();
	ArrayList sourceLUs = (ArrayList)(dataModel.getWizardData("SourceLUs"));
	StringBuffer appendString = new StringBuffer();
	if (_snapshotsReplicaType)
	    appendString.append(_rscMgr.getString("SELECT_REPLICA_NAMES_SNAPSHOT_APPEND_STRING"));
	else // clones
	    appendString.append(_rscMgr.getString("SELECT_REPLICA_NAMES_CLONE_APPEND_STRING"));

	ArrayList	tempNames = new ArrayList();
	CloneViewWrapper[]	cloneViews = null;
	// For clones, tempNames holds the source LUN object of each clone view at the same index as
	// cloneViews, so indexOf on it later yields the matching view.
	if (!_snapshotsReplicaType) {
	    _wCloneFeature = (CloneFeatureWrapper) dataModel.getWizardData("cloneFeatureWrapper");
	    cloneViews = _wCloneFeature.GetCloneViews();
	    for (int i = 0; i < cloneViews.length; i++)
		tempNames.add((cloneViews[i].GetSourceLUN()).getCIMObject());
	} else {
	    _wSnapFeature = (JNaviSnap_SnapViewFeature) dataModel.getWizardData("snapFeature");
	    JNaviSnap_SnapShot wsSnapShots[] = _wSnapFeature.NaviSnap_FeatureHasSnapShot(new String[] {"Name"});
	    if (wsSnapShots != null) {
		for (int i = 0; i < wsSnapShots.length; i++) {
		    try {
			// A snapshot whose name cannot be read is left out, so its suffix may be proposed
			// again.
			_snapshotNames.add(wsSnapShots[i].Name());
		    } catch (Exception e) {
			// cannot get the snapshot name for whatever reason, don't add it
		    }
		}
	    }
	}

	wLUs = (JEV_LU[])(sourceLUs.toArray(new JEV_LU[0]));
	_invalidLUNs.clear();
	// Each source LU runs inside its own try, so a failure on one is logged and the remaining LUs
	// still get rows.
	for (int i = 0; i < wLUs.length; i++) {
	    try {
		String luName = wLUs[i].Name();
		String luWWN = wLUs[i].WWN();

		int luNameLength = luName.length();
		String suffix;
		if (_snapshotsReplicaType && _snapshotNames != null) {
		    // start after the existing snapshot count and skip suffixes already in use
		    long snapshotCount;
		    long suffixInt;
		    boolean snapshotNameOK = false;
		    snapshotCount = _wSnapFeature.GetSLUCountOnTLU(luWWN);
		    // A LU already at the limit still gets a proposed name; it is only recorded for the
		    // warning shown on commit.
		    if (snapshotCount == _wSnapFeature.MaxSnapShotCountPerSourceLU()) {
			_invalidLUNs.add(luName);
		    }
		    // The search starts just past the current count: with 2 snapshots it tries suffix 3,
		    // and if that full name already exists it tries 4, and so on until a free name is
		    // found.
		    suffixInt = snapshotCount + 1;
		    while (snapshotNameOK == false) {
			suffix = Long.toString(suffixInt);
			int totalLength = appendString.length() + suffix.length();
			StringBuffer snapshotLUName = new StringBuffer();
			// The source name is cut so that it, the extension and the suffix fill
			// SNAPSHOT_LUN_NAME_LENGTH. For example, a 62-character name with a 5-character
			// extension and suffix "1" keeps its first 58 characters, giving 64.
			if (luNameLength + totalLength > SNAPSHOT_LUN_NAME_LENGTH)
			    // replace the replica descriptors at the tail end of the LUN name
			    // with the default replica descriptor extension
			    snapshotLUName.append(luName.substring(0,SNAPSHOT_LUN_NAME_LENGTH - totalLength));
			else
			    // attach default extension to the end of the root LUN name
			    snapshotLUName.append(luName);
			snapshotLUName.append(appendString);
			// The candidate is checked on a copy, so on a hit the loop rebuilds the name from
			// scratch with the next suffix.
			StringBuffer checkName = new StringBuffer(snapshotLUName.toString());
			checkName.append(suffix);
			if (_snapshotNames.contains(checkName.toString())) {
			    // duplicate exists, find the next incremental value
			    suffixInt = suffixInt + 1;
			    continue;
			} else {
			    snapshotLUName.append(suffixInt);
			    snapshotNameOK = true;
			    Object[] reuseRow = {luName, snapshotLUName.toString()};
			    // The LU object is stored as the row's item data; updateDataModel reads its WWN
			    // back through getItemData.
			    _selectReplicaNamesTableModel.addRow(reuseRow, wLUs[i]);
			}
		    }
		} else {
		    // total length of the generated LUN name cannot be allowed greater than SNAPSHOT_LUN_NAME_LENGTH
		    suffix = "1";
		    // The clone suffix is assumed to be one character when cutting the source name to fit
		    // the length limit.
		    int totalLength = appendString.length() + suffix.length();
		    StringBuffer lunName = new StringBuffer();
		    if (luNameLength + totalLength > SNAPSHOT_LUN_NAME_LENGTH)
			// replace the replica descriptors at the tail end of the LUN name
			// with the default replica descriptor extension
			lunName.append(luName.substring(0,SNAPSHOT_LUN_NAME_LENGTH - totalLength));
		    else
			// attach default extension to the end of the root LUN name
			lunName.append(luName);
		    lunName.append(appendString);
		    int	lunToCheck = -1;
		    // Finds the clone view whose source matches this LU; -1 means the LU has no clone view
		    // yet.
		    lunToCheck = tempNames.indexOf(wLUs[i].getNaviObject());
		    if (lunToCheck > -1 && lunToCheck < tempNames.size()) {
			CloneWrapper[] wClones = cloneViews[lunToCheck].GetClones();
			// Slot j is set when the number j+1 appears inside some existing clone ID, marking
			// that suffix as used.
			String[]	clones = { null, null, null, null, null, null, null, null };
			if (wClones != null) {
			    for (int j = 0; j < _wCloneFeature.GetMaxClonesPerView(); j++) {
				boolean cloneID = false;
				for (int k = 0; k < wClones.length && cloneID == false; k++) {
				    if (wClones[k] != null) {
					// mark this index as used if a clone ID contains it
					String wCloneID = wClones[k].GetCloneID();
					// For example, with clone IDs "1" and "3", slots 0 and 2 are marked, and the
					// loop below picks the first free slot, 1, giving suffix "2".
					if (wCloneID.indexOf(String.valueOf(j + 1)) >= 0) {
					    cloneID = true;
					    clones[j] = String.valueOf(j + 1);
					}
				    }
				}
			    }
			}
			boolean suffixIsChosen = false;
			// Appends the lowest unmarked number; if all eight slots are marked, no digit is
			// appended.
			for (int j = 0; j < clones.length && suffixIsChosen == false; j++) {
			    if (clones[j] == null) {
				suffixIsChosen = true;
				lunName.append(String.valueOf(j + 1));
			    } else
				continue;
			}
		    } else
			lunName.append("1");
		    Object[] reuseRow = {luName, lunName.toString()};
		    _selectReplicaNamesTableModel.addRow(reuseRow, wLUs[i]);
		}
	    } catch (Exception e) {
		JNfxLog.handleException(e, "LocalReplicaConfigSelectReplicaNamesPage._populateTable()");
	    }
	}
	setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * The navigator is cached on the first call. The table is rebuilt only when moving forward or
     * when the repetition flag is set, so going back to this page keeps the user's edits.
     */
    public void updateDisplay() {
	if(_nav == null)
	    _nav = getDataModel().getWizardNavigator();
	Boolean repetitionFlagChecked = (Boolean)(((WizardData)getDataModel()).getWizardData("repetitionFlagChecked"));
	if(isDirectionForward() || (repetitionFlagChecked != null && repetitionFlagChecked.booleanValue())) {
	    if (repetitionFlagChecked != null && repetitionFlagChecked.booleanValue() == true) {
		// During a repeated pass, returning to earlier steps is blocked.
		_nav.setBackEnabled(false);
	    }
	    _finishInitialization();
	    _populateTable();
	}
	_nav.setNextEnabled(_shouldNextBeEnabled());
    }


    /**
     * Update the Wizard model with all data contained in the dialog.
     */
    public void updateDataModel(boolean commit) {
	// Cleared first so a failure from an earlier pass does not outlive a new, successful
	// validation.
	_isInvalidInput = false;
	if(commit){
	    // to commit edited table data before any updates
	    int row = _selectReplicaNamesTable.getEditingRow();
	    int col = _selectReplicaNamesTable.getEditingColumn();
	    // change the edited cell to some other cell to force getting
	    // value from the edited cell
	    int newRow = (row+1)%_selectReplicaNamesTable.getRowCount();
	    int newCol = (col+1)%_selectReplicaNamesTable.getColumnCount();
	    _selectReplicaNamesTable.editCellAt(newRow, newCol);
	    // set edited cell back to editing cell again to let it continue
	    _selectReplicaNamesTable.editCellAt(row, col);

	    WizardData dataModel = (WizardData)this.getDataModel();
	    boolean createSnapshots = true;
	    // Only snapshots offer the "do not create" choice; for clones createSnapshots stays true.
	    if (_snapshotsReplicaType && (_selectSnapshotsRB.isSelected() == false))
		createSnapshots = false;
	    int count = _selectReplicaNamesTableModel.getRowCount();
	    // Maps each source LU's lowercase WWN to its chosen replica name.
	    Hashtable tableValues = new Hashtable(count);
	    if (createSnapshots) {
		dataModel.putWizardData("createReplicas", new Boolean(true));
		_newSnapshotNames.clear();
		for (int i = 0; i < count; i++) {
		    JEV_LU wLU = (JEV_LU) _selectReplicaNamesTableModel.getItemData(i);

		    String  wLUWWN = null;
		    try {
			wLUWWN = ((wLU.WWN()).toLowerCase());
		    } catch (Exception e1) {
			// A row whose WWN cannot be read is still validated but is not put into the result
			// table.
			wLUWWN = "";
			JNfxLog.handleException(e1,"cannot get the replica Name from the hash table in LocalReplicaSelectReplicaNames.updateDataModel()");
		    }

		    String newName = null;
		    try {
			newName = ((String) _selectReplicaNamesTableModel.getValueAt(i,1));
		    } catch (Exception e2) {
			newName = new String("");
		    }
		    newName = newName.toString().trim();
		    // An empty or blank name stops validation and returns before anything else is written,
		    // leaving the earlier wizard data as it was.
		    if (newName.length() == 0) {
			String title = null;
			String errorMessage = null;
			if (_snapshotsReplicaType) {
			    title = _rscMgr.getString("WIZARD_TITLE_SNAPSHOT");
			    errorMessage = _rscMgr.getString("SELECT_REPLICA_NAMES_EMPTY_REPLICA_NAME");
			} else {
			    title = _rscMgr.getString("WIZARD_TITLE_CLONE");
			    errorMessage = _rscMgr.getString("SELECT_REPLICA_NAMES_EMPTY_REPLICA_NAME_CLONE");
			}
			JNfxMessageBox.showErrorMessage(errorMessage,title);
			_isInvalidInput = true;
			tableValues.clear();
			return;
		    }
		    if (_snapshotsReplicaType && _snapshotNames != null) {
			// Names are recorded in row order, so when two rows share a name the second one is
			// rejected.
			if (_snapshotNames.contains(newName) || _newSnapshotNames.contains(newName)) {
			    String title = _rscMgr.getString("WIZARD_TITLE_SNAPSHOT");
			    JNfxMessageBox.showErrorMessage(_rscMgr.getString("SELECT_REPLICA_NAMES_NOT_UNIQUE_REPLICA_NAME"),title);
			    _isInvalidInput = true;
			    return;
			} else
			    _newSnapshotNames.add(newName);
		    }
		    // Checked after trimming: a 65-character name fails, while 64 characters pass.
		    if(newName.length() > SNAPSHOT_LUN_NAME_LENGTH){
			String title = null;
			if (_snapshotsReplicaType)
			    title = _rscMgr.getString("WIZARD_TITLE_SNAPSHOT");
			else
			    title = _rscMgr.getString("WIZARD_TITLE_CLONE");
			MessageFormat mf = new MessageFormat(_rscMgr.getString("SELECT_REPLICA_NAMES_NAME_TOO_LONG"));
			String length = Long.toString(SNAPSHOT_LUN_NAME_LENGTH);
			String msg = mf.format( new Object[] {length});
			JNfxMessageBox.showErrorMessage(msg,title);
			_isInvalidInput = true;
			return;
		    }
		    if (wLUWWN != "")
			tableValues.put(wLUWWN, newName);
		}
		// This notice does not stop the commit. The names are joined with the localized comma and
		// a space, for example "A, B". The list is filled only for snapshots.
		if (_invalidLUNs != null && _invalidLUNs.size() > 0) {
		    String title = _rscMgr.getString("WIZARD_TITLE_SNAPSHOT");
		    MessageFormat mf = new MessageFormat(_rscMgr.getString("SELECT_REPLICA_NAMES_MAX_SNAPHSOTS"));
		    StringBuffer errorMessage = new StringBuffer();
		    int size = _invalidLUNs.size();
		    for (int i = 0; i < size; i++) {
			errorMessage.append(_invalidLUNs.get(i));
			if (i < (size - 1)) {
			    errorMessage.append(_rscMgr.getString("SELECT_REPLICA_NAMES_COMMA"));
			    errorMessage.append(" ");
			}
		    }
		    JNfxMessageBox.showMessage(mf.format(new Object[] { errorMessage.toString()}), title);
		}

		// If no row produced a WWN entry, creation is turned off instead of storing an empty
		// table.
		if (tableValues != null && tableValues.size() > 0)
		    dataModel.putWizardData("replicaLUNNamesHash",tableValues);
		else
		    dataModel.putWizardData("createReplicas", new Boolean(false));
	    } else {
		// The user chose not to create snapshots, so the name table is cleared as well.
		dataModel.putWizardData("createReplicas", new Boolean(false));
		dataModel.putWizardData("replicaLUNNamesHash", null);
	    }
	}
    }

    /**
     * The Next button of this dialog is always enabled.
     */
    public boolean  _shouldNextBeEnabled() {
	return true;
    }

    @Override
    public String getNext(boolean showErrorMessage) {
	try {
	    // "invalid" marks a rejected name and "AssignToServer" marks that snapshots will be
	    // created; the state machine picks the next step from these tags. A NullPointerException,
	    // such as from a missing data model, is logged and null is returned.
	    ArrayList currentState = new ArrayList(1);
	    if (true == _isInvalidInput) {
		currentState.add("invalid");
	    }
	    if (_snapshotsReplicaType && _selectSnapshotsRB.isSelected()) {
		currentState.add("AssignToServer");
	    }
	    return getDataModel().getStateMachine().getNext(showErrorMessage,currentState);
	} catch (NullPointerException npe) {
	    JNfxLog.handleException(npe, "LocalReplicaConfigSelectReplicaNamesPage.getNext()");
	    return null;
        }
    }

    public void onDestroy() {
	// Discards the rows when the page is torn down.
	_selectReplicaNamesTableModel.removeAllRows();
    }

    @Override
    public void tableChanged(TableModelEvent e) {
	try {
	    // _nav stays null until the first updateDisplay, so model changes made during setup skip
	    // the navigator.
	    if(_nav != null)
		_nav.setNextEnabled(_shouldNextBeEnabled());
	} catch(Exception ex) {
	    JNfxLog.handleException(ex,"LocalReplicaConfigSelectReplicaNamePage.tableChanged()");
	}
    }

    /**
     * Keeps the table editable only while the create option is selected. A selection change fires
     * events for both buttons, and each branch reacts only to the button that became selected.
     */
    private class RadioButtonHandler implements ItemListener {
	@Override
	public void itemStateChanged(ItemEvent e) {
	    if (e.getSource() == _selectSnapshotsRB) {
		if (_selectSnapshotsRB.isSelected())
		    _selectReplicaNamesTable.setEnabled(true);
	    } else {
		if (_selectNoSnapshotsRB.isSelected())
		    _selectReplicaNamesTable.setEnabled(false);
	    }
	}
    }
}
