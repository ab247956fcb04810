/*
 * Builds a Swing panel for composing, running, saving and deleting search queries as rows of
 * property, operator and value criteria. The user picks a starting query from one of two combo
 * boxes, switched by a pair of radio buttons. Selecting a query replaces the criteria table with a
 * MyTableModel built from that query's displayable criteria, and the Add button appends rows.
 * Search and Save both validate every row through validateCurrentQuery. formQueryFromInput then
 * turns the rows into criteria for the search manager's required queries, which are either handed
 * to the ISearchQueryProcessor or written to the user's settings folder. A single
 * AdvActionListener routes the button, radio button and combo box events, and _selectedQuery holds
 * the query whose properties the table currently edits.
 */
package com.emc.navisphere.gui.jnfx.framework.searchGUI;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxIconComboBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableButtonMouseListener;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.TableEntry.INfxTableEntry;
import com.emc.navisphere.gui.common.utilities.JNfxTable.TableEntry.JNfxTableOption;
import com.emc.navisphere.gui.common.utilities.JNfxTable.TableEntry.JNfxTableString;
import com.emc.navisphere.gui.common.utilities.JNfxTable.TableRow;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.core.utilities.Format.CoreDecimalFormat;
import com.emc.navisphere.gui.jnfx.search.INfxQuery;
import com.emc.navisphere.gui.jnfx.search.INfxQueryCriteria;
import com.emc.navisphere.gui.jnfx.search.JNfxFromWrapper;
import com.emc.navisphere.gui.jnfx.search.JNfxObjectProperty;
import com.emc.navisphere.gui.jnfx.search.JNfxQueryCriteria;
import com.emc.navisphere.gui.jnfx.search.JNfxQueryOperator;
import com.emc.navisphere.gui.jnfx.search.JNfxQueryValue;
import com.emc.navisphere.gui.jnfx.search.JNfxSearchManager;
import com.emc.navisphere.gui.jnfx.search.JNfxSelectProperty;
import com.emc.navisphere.logging.JNfxPersistenceManager;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle;
import javax.swing.table.TableColumn;

public class AdvancedSearchPage extends JPanel {
    /**
     * Both _rscMgr and rscMgr below load the same "SearchViews" bundle, and the class reads
     * strings through either one interchangeably.
     */
    protected static JNfxResourceManager _rscMgr = new JNfxResourceManager("SearchViews");
    private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    private JNfxSearchManager _searchMgr = null;
    private static JNfxResourceManager rscMgr =
            new JNfxResourceManager("SearchViews");
    /**
     * Receives the selected query, the built query array and the scope when a search runs; it is
     * set once in the constructor.
     */
    private ISearchQueryProcessor _queryProcessor = null;

    /**
     * The query whose properties feed the table's property choices. Either combo box selection
     * sets it, and validation, search and save read it. While it is null, validateCurrentQuery
     * returns an empty string and formQueryFromInput returns null.
     */
    private INfxQuery _selectedQuery = null;
    private AdvActionListener _actionListener = null;
    /**
     * Starting scope handed to ScopeSelectionComboBox; each search replaces it with the combo's
     * current selection.
     */
    private INaviObject _scope = null;

    /**
     * Appended after each validation message, so several failing rows are reported one per line.
     */
    private final String NEW_LINE = System.getProperty("line.separator");
    /**
     * Set true only while _determineQuery removes an overwritten entry from the canned combo box,
     * so _onPreDefQuerySelect ignores any selection change that removal fires.
     */
    private boolean _itemSelected = false;
    //parent dialog
    private JNfxDialog _searchDialog = null;

    /**
     * Query ids starting with this prefix are registered with the search manager but kept out of
     * both combo boxes.
     */
    private final static String EXTENDS = "extends";

    // name of the object that user wants to search
    private String _searchItemName = "";

    // Icons for table
    protected static ImageIcon _removeIcon =
            JNfxResourceManager.getInstance().getIcon(rscMgr.getString("DELETE_ICON"));

    /**
     * Column headers of the criteria table. Their order must match the *_LOCATION indexes below,
     * and the fourth, empty header is the column holding each row's remove button. Its length also
     * sizes every row array built in MyTableModel.
     */
    public static String[] HEADERS = {
            rscMgr.getString("PROPERTY_HEADER"),
            rscMgr.getString("OPERATOR_HEADER"),
            rscMgr.getString("VALUE_HEADER"),
            ""
    };

    /**
     * Column indexes into each TableRow. VALUE_LOCATION and REMOVE_ICON_LOCATION are offsets from
     * PROPERTY_LOCATION, giving 0, 1, 2 and 3 in HEADERS order.
     */
    public final static int PROPERTY_LOCATION = 0;
    public final static int OPERATOR_LOCATION = 1;
    public final static int VALUE_LOCATION = PROPERTY_LOCATION + 2;
    public final static int REMOVE_ICON_LOCATION = PROPERTY_LOCATION + 3;

    //
    // Variables declaration - do not modify//GEN-BEGIN:variables
    //
    private javax.swing.JButton addButton;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JPanel criteriaPanel;
    private JNfxTable criteriaTable;
    private javax.swing.JScrollPane criteriaScrollPane;
    private javax.swing.JButton deleteButton;
    private JNfxIconComboBox objectComboBox;
    private javax.swing.JRadioButton objectRadioButton;
    private JNfxIconComboBox cannedComboBox;
    private javax.swing.JRadioButton cannedRadioButton;
    private javax.swing.JButton saveButton;
    private ScopeSelectionComboBox scopeComboBox;
    private javax.swing.JLabel scopeLabel;
    private javax.swing.JButton searchButton;
    private javax.swing.JButton helpButton;
    //
    // End of variables declaration//GEN-END:variables

    /**
     * Creates new searchGUI
     *
     * @param processor a implementor
     * @param parent    a parent dialog to control the help
     */
    public AdvancedSearchPage(ISearchQueryProcessor processor, 
                                JNfxDialog parent) {
        // Delegates with a null default query, selected query and scope, so updateSelectedQuery
        // changes nothing and the scope combo starts from a null scope.
        this(processor, null, null, null, parent);
    }

    /**
     * Creates new searchGUI
     *
     * @param processor     a implementor
     * @param defaultQuery  a default query
     * @param selectedQuery a selected query
     * @param scope         a scope
     * @param parent        a parent dialog to control the help
     */
    protected AdvancedSearchPage(ISearchQueryProcessor processor,
                          INfxQuery defaultQuery,
                          INfxQuery selectedQuery,
                          INaviObject scope,
                          JNfxDialog parent) {
        // The fields are set before init() because initComponents passes _scope to
        // ScopeSelectionComboBox. updateSelectedQuery runs last because it needs the combo boxes
        // and table that init builds.
        _queryProcessor = processor;
        _searchDialog = parent;
        _scope = scope;
        init();
        this.updateSelectedQuery(defaultQuery, selectedQuery);
    }

    public void registerHelpforAdvance() {
        // The help key is registered only when the parent dialog is a SearchDialog; any other
        // parent, or no parent, gets nothing.
        String hKey = rscMgr.getString("SEARCH_ADVANCED_TAB_HELP");
        if (_searchDialog != null && _searchDialog instanceof SearchDialog) {
           ((SearchDialog)_searchDialog).registerHelp(hKey);                                   
        }
    }

    private void init() {
        // The manager is fetched and the listener created before initComponents, which reads the
        // query lists from the manager and attaches the listener to every control.
        _searchMgr = JNfxSearchManager.getInstance();
        _actionListener = new AdvActionListener();

        initComponents();
    }

    public void unInitialize() {
        // Detaches the shared listener from each control it was attached to in initComponents and
        // lets the scope combo release its own resources. After this the controls no longer react
        // to clicks.
        scopeComboBox.unInitialize();
        cannedRadioButton.removeActionListener(_actionListener);
        objectRadioButton.removeActionListener(_actionListener);
        cannedComboBox.removeActionListener(_actionListener);
        objectComboBox.removeActionListener(_actionListener);
        searchButton.removeActionListener(_actionListener);
        addButton.removeActionListener(_actionListener);
        saveButton.removeActionListener(_actionListener);
        deleteButton.removeActionListener(_actionListener);
        helpButton.removeActionListener(_actionListener);        
    }
    
    /**
     * Only the Search button is toggled; Save, Delete and Add keep their own state.
     */
    public void setSearchEnabled(boolean isEnabled){
        searchButton.setEnabled(isEnabled);
    }
    
    /**
     * On select/unselect
     *
     * @param source a widget to select
     */
    private void _onRadioButtonSelection(Object source) {
        // The active combo box is enabled and made non-editable, and the other is disabled and
        // made editable; the two branches mirror each other. Any other source changes nothing.
        if (source == cannedRadioButton) {
            cannedComboBox.setEnabled(true);
            cannedComboBox.setEditable(false);
            objectComboBox.setEnabled(false);
            objectComboBox.setEditable(true);
        } else if (source == objectRadioButton) {
            objectComboBox.setEnabled(true);
            objectComboBox.setEditable(false);
            cannedComboBox.setEnabled(false);
            cannedComboBox.setEditable(true);
        }
    }

    /**
     * On select canned query
     */
    private void _onPreDefQuerySelect() {
        // Skipped while _itemSelected is set. Otherwise the table model is replaced wholesale from
        // the chosen query's criteria, which drops any unsaved rows, and the delete button follows
        // the query's type.
        if (!_itemSelected) {
            _selectedQuery = (INfxQuery) cannedComboBox.getSelectedItemFromIconItem();
            criteriaTable.setModel(new AdvancedSearchPage.MyTableModel(_selectedQuery));
            setEnableDeleteButton();
        }
    }

    /**
     * On select custom new query
     */
    private void _onCustomQuerySelect() {
        // Same reload as for the canned combo box, but with no _itemSelected guard, because
        // nothing removes entries from this combo box.
        _selectedQuery = (INfxQuery) objectComboBox.getSelectedItemFromIconItem();
        criteriaTable.setModel(new AdvancedSearchPage.MyTableModel(_selectedQuery));
        setEnableDeleteButton();
    }

    /**
     * Only user-saved queries (USER_QUERY) can be deleted; canned and advanced ones keep the
     * button disabled. This requires _selectedQuery to be non-null.
     */
    private void setEnableDeleteButton() {
        // set enable/disable delete button
        if (_selectedQuery.getType() == INfxQuery.QueryType.USER_QUERY) {
            deleteButton.setEnabled(true);
        } else {
            deleteButton.setEnabled(false);
        }
    }

    private void _onDeleteButtonClick() {
        // Deletion goes ahead only when the confirmation dialog returns 16. Any other answer
        // leaves the manager, the file and the combo box untouched.
        int answer = JNfxMessageBox.showContinueMessage2(
                _rscMgr.getString("DELETE_QUERY_CONFIRM_MESSAGE"),
                _rscMgr.getString("DELETE_QUERY_TITLE"));

        if (16 == answer) {
            // get the selected canned item
            int selIndex = cannedComboBox.getSelectedIndex();
            // get the selected canned item query object
            JNfxIconComboBox.IconInfo info = (JNfxIconComboBox.IconInfo) cannedComboBox.getSelectedItem();
            // The query comes from the selected combo entry itself, not from _selectedQuery, so it
            // is the entry about to be removed at selIndex.
            INfxQuery query = (INfxQuery) info.getObject();
            //delete it from static hashmap
            JNfxSearchManager.getInstance().deleteQuery(query);
            //delete it from user directory
            String initialDir = JNfxRunEnvironment.getUserDir();
            // The path mirrors the save layout: user directory, then the settings/search folder,
            // then "/name.xml" from _determineQueryFilename. For example, a query named abc maps
            // to the file abc.xml in that folder.
            String targetSearchQueriesFolder = initialDir + "/emc/navisphere/settings/search";
            String fileName = _determineQueryFilename(query.getName());
            String fileFullPath = targetSearchQueriesFolder + fileName;
            File file = new File(fileFullPath);
            // After the file is removed, the combo entry is dropped without the _itemSelected
            // guard. If that changes the selection, the canned-combo listener loads the newly
            // selected query into the table.
            file.delete();
            // remove from the window
            cannedComboBox.removeItemAt(selIndex);
        }
    }

    private void _onSaveButtonClick() {
        // process the query first
        String buffer = validateCurrentQuery();
        // Saving runs only when validation returns no messages; otherwise the collected row errors
        // are shown and nothing is registered or written.
        if (buffer == null || buffer.length() <= 0) {
            try {
                QueryNameDialog dlg = new QueryNameDialog();
                dlg.showModalWindow(null);

                // A cancelled or closed name dialog abandons the save before any state changes.
                if (JOptionPane.CANCEL_OPTION == dlg.getReturnValue()) return;
        		if (JOptionPane.CLOSED_OPTION == dlg.getReturnValue()) return;
                // The name is lowercased and then trimmed in _determineQueryFilename, so typing
                // "Disks" saves the query as disks in /disks.xml.
                String queryName = (dlg.getQueryName()).toLowerCase();
                String queryDescription = dlg.getQueryDesc();
                // The filename check runs before _determineQuery, so a blank name shows its error
                // and returns before any query is deleted or registered.
                String fileName = _determineQueryFilename(queryName);
                if (null == fileName) return;
                // A null result means the user declined to overwrite an existing query of the same
                // name.
                INfxQuery[] queries = _determineQuery(queryName, queryDescription);
                if (null == queries) return;
                // All queries built from the table, including extends queries, go into one file in
                // the home directory only.
                if (null != fileName) {
                    // form the query object
                    _searchMgr.writeQuery(queries,
                            fileName,
                            JNfxPersistenceManager.FILE_SEARCH_ORDER.HOME_DIR_ONLY);
                }
            } catch (Exception e) {
                // A failure in the dialog, the query building or the write is logged and reported
                // with the exception text. Queries already registered with the manager and added
                // to the combo box by _determineQuery stay there.
                FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "_onSaveButtonClick Error", e);
                JNfxMessageBox msg = new JNfxMessageBox();
                msg.showMessage(MessageFormat.format(rscMgr.getString("INVALID_DATA_SAVE"), new Object[]{e.toString()}),
                        rscMgr.getString("INVALID_VALUE_TITLE"));
            }
        } else {
            // invalid object; bring up dialog
            JNfxMessageBox msg = new JNfxMessageBox();
            msg.showMessage(MessageFormat.format(rscMgr.getString("INVALID_DATA_SAVE"), new Object[]{buffer}),
                    rscMgr.getString("INVALID_VALUE_TITLE"));
        }
    }

    /**
     * Returns "/" plus the trimmed name plus ".xml", for example " abc " gives "/abc.xml". A null
     * or blank name shows an error dialog and returns null. The leading slash lets callers append
     * the result directly to a folder path.
     */
    private String _determineQueryFilename(String name) {
        String filename = null;
        if (null == name || name.trim().equals(""))
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("INVALID_FILE_NAME_TITLE"),
                    _rscMgr.getString("INVALID_FILE_NAME"));
        else {
            name = name.trim();
            filename = "/" + name + ".xml";
        }
        return filename;
    }

    /**
     * Handles a name clash, then builds the queries from the table, renames them and registers
     * them. Returns the built array, or null when the user declines to overwrite.
     */
    private INfxQuery[] _determineQuery(String name, String description) {
        // look for key (canned/object)
        INfxQuery candidate = _searchMgr.findQuery(name);
        INfxQuery[] queries = new INfxQuery[]{candidate};
        if (null != candidate) {
            // found it in the hash map, and the user didn't type in a new name

            // warn user about saving vs. canceling
            int answer = JNfxMessageBox.showContinueMessage2(
                    _rscMgr.getString("DUPLICATE_QUERY_NAME_MSG"),
                    _rscMgr.getString("DUPLICATE_QUERY_NAME_MSG_TITLE"));
            // Any answer other than 16 cancels here, before anything is deleted.
            if (16 != answer) return null;

            // overwrite the query
            _searchMgr.deleteQuery(name);
            // remove the name from the comboBox
            int count = cannedComboBox.getItemCount();
            boolean bFound = true;
            // The scan starts at index 0, so every entry is compared. bFound turns false after
            // the first match, which stops the loop, so at most one entry is removed.
            for (int i = 0; i < count && bFound; i++) {
                // The comparison is exact and case-sensitive against each entry's query name.
                INfxQuery query = (INfxQuery) ((JNfxIconComboBox.IconInfo) cannedComboBox.getItemAt(i)).getObject();
                if (0 == name.compareTo(query.getName())) {
                    // The guard is raised only around the removal, so a selection change it
                    // triggers does not reload the table mid-save.
                    _itemSelected = true;
                    cannedComboBox.removeItemAt(i);
                    _itemSelected = false;
                    bFound = false;
                }
            }
        }

        // Builds fresh queries from the current rows and _selectedQuery; this validates the rows
        // again.
        queries = formQueryFromInput();

        for (int j = 0; j < queries.length; j++) {
            // Every built query gets the USER_QUERY type and the same name and description, and
            // each is registered with the manager as a canned query.
            queries[j].setType(INfxQuery.QueryType.USER_QUERY);
            queries[j].setName(name);
            queries[j].setDescription(description);
            _searchMgr.addCannedQuery(queries[j]);
            // don't add extends query to comboxbox
            if (queries[j].getId().startsWith(EXTENDS)) {
                continue;
            }
            // add new entry to the comboBox
            JNfxIconComboBox.IconInfo x = new JNfxIconComboBox.IconInfo(queries[j], queries[j].getLocalizedDescription());
            // Adding and selecting the entry fires the canned-combo listener. That listener makes
            // the saved query the _selectedQuery, reloads the table from the criteria just set on
            // it, and enables Delete because its type is USER_QUERY.
            cannedComboBox.addItem(x);
            cannedComboBox.setSelectedItem(x);
        }

        return queries;
    }

    /**
     * On search click
     */
    private void _onSearchButtonClick() {
        // The scope is refreshed from the combo on every search, so later calls use the latest
        // choice.
        _scope = scopeComboBox.getSelectedScope();
        // check the field before querying
        String buffer = validateCurrentQuery();
        // Any collected message blocks the search and is shown instead.
        if (buffer != null && buffer.length() > 0) {
            // invalid object; bring up dialog
            JNfxMessageBox msg = new JNfxMessageBox();
            msg.showMessage(MessageFormat.format(rscMgr.getString("INVALID_DATA_EXECUTE"), new Object[]{buffer}),
                    rscMgr.getString("INVALID_VALUE_TITLE"));
        } else {
            if (_selectedQuery.getType().equals(INfxQuery.QueryType.CANNED_QUERY)) {
                // For canned queries, a localized name longer than five characters loses its first
                // five. For example, a 12-character name keeps its last 7. Shorter names are used
                // whole. The result is what getSearchItemName returns.
                setSearchItemName((_selectedQuery.getLocalizedName().length() > 5) ? _selectedQuery.getLocalizedName().substring(5) : _selectedQuery.getLocalizedName());
            } else {
                setSearchItemName(_selectedQuery.getLocalizedName());
            }
            // The processor receives the originally selected query, the required query array
            // carrying the row criteria, and the scope. formQueryFromInput validates the rows once
            // more before building.
            _queryProcessor.processQuery(_selectedQuery, formQueryFromInput(), _scope);
        }
    }

    protected String validateCurrentQuery() {
        // Collects one message per failing row, each followed by NEW_LINE, so two bad rows give
        // two lines. Returns an empty string when every row passes or no query is selected, and
        // never returns null.
        StringBuffer buff = new StringBuffer();
        if (_selectedQuery != null) {
            // Commits any in-progress cell edit first so the typed text reaches the model. Without
            // this, the cell being edited would be validated with its old value.
            if (criteriaTable.isEditing()) {
                criteriaTable.getCellEditor().stopCellEditing();
            }
            MyTableModel model = (MyTableModel) criteriaTable.getModel();
            int rowCount = model.getRowCount();
            for (int index = 0; index < rowCount; index++) {
                try {
                    TableRow row = model.getTableRow(index);
                    INfxTableEntry prop = (INfxTableEntry) row.getData(AdvancedSearchPage.PROPERTY_LOCATION);
                    INfxTableEntry op = (INfxTableEntry) row.getData(AdvancedSearchPage.OPERATOR_LOCATION);
                    INfxTableEntry value = (INfxTableEntry) row.getData(AdvancedSearchPage.VALUE_LOCATION);

                    JNfxObjectProperty objProp = (JNfxObjectProperty) prop.getEntryObject();
                    JNfxQueryOperator operator = (JNfxQueryOperator) op.getEntryObject();
                    Object object = value.getEntryObject();
                    // Values picked from a list are checked by their backend value's string;
                    // free-text entries are checked by their toString.
                    if (object instanceof JNfxQueryValue) {
                        objProp.validateValue(((JNfxQueryValue) object).getBackendValue().toString());
                    } else {
                        objProp.validateValue(object.toString());
                    }

                } catch (Exception exp) {
                    buff.append(exp.getLocalizedMessage());
                    buff.append(NEW_LINE);
                }
            }
        }
        return buff.toString();
    }

    /**
     * @return The query which matches input
     */
    protected INfxQuery[] formQueryFromInput() {
        // Stays null when no query is selected or validation fails. On an exception it is returned
        // as it stood, which may be null or only partly configured.
        INfxQuery[] q = null;
        try {
            if (_selectedQuery != null) {
                String buffer = validateCurrentQuery();
                if (buffer == null || buffer.length() == 0) {
                    // Get the required queries which needs to be fired based on criterias keyed in.
                    q = _searchMgr.getRequiredQueries(_selectedQuery);
                    // Each table row becomes one criterion in row order, so criterias[i]
                    // corresponds to row i.
                    MyTableModel dModel = (MyTableModel) criteriaTable.getModel();
                    int rowCount = dModel.getRowCount();
                    INfxQueryCriteria[] criterias = new INfxQueryCriteria[rowCount];
                    for (int index = 0; index < rowCount; index++) {
                        TableRow row = dModel.getTableRow(index);
                        INfxTableEntry prop = (INfxTableEntry) row.getData(AdvancedSearchPage.PROPERTY_LOCATION);
                        INfxTableEntry op = (INfxTableEntry) row.getData(AdvancedSearchPage.OPERATOR_LOCATION);
                        INfxTableEntry value = (INfxTableEntry) row.getData(AdvancedSearchPage.VALUE_LOCATION);

                        JNfxObjectProperty objProp = (JNfxObjectProperty) prop.getEntryObject();
                        JNfxQueryOperator operator = (JNfxQueryOperator) op.getEntryObject();
                        Object object = value.getEntryObject();
                        // The unit defaults to UNIT_NA. Any property carrying some other unit gets
                        // a criterion tagged UNIT_GIGABYTE, whatever that property's own unit is.
                        CoreDecimalFormat.UNIT unit = CoreDecimalFormat.UNIT.UNIT_NA;

                        // conversion for column of unit GB
                        if (objProp.getUnit() != CoreDecimalFormat.UNIT.UNIT_NA) {
                            unit = CoreDecimalFormat.UNIT.UNIT_GIGABYTE;
                        }

                        // Each criterion keeps the property name, the chosen operator and the raw
                        // value entry object, with an empty string and a true flag.
                        criterias[index] =
                                new JNfxQueryCriteria(objProp.getPropertyName(),
                                        operator,
                                        object,
                                        "",
                                        true,
                                        unit);
                    }

                    /*
                    * For each query in the list of queries to be fired in the backend,
                    * filter the criteria to include only properties that are valid for that query.
                    */
                    ArrayList<INfxQueryCriteria[]> criteriaList = new ArrayList<INfxQueryCriteria[]>();
                    // add criteria for selected/prefetched query
                    criteriaList.add(criterias);
                    // add criteria for extended queries
                    // find the properties in the query that are in the criteria and add it to the query.
                    for (int i = 1; i < q.length; i++) {
                        // Queries from index 1 on get criteria rebuilt for their own select
                        // properties; index 0 gets all row criteria unchanged.
                        ArrayList<JNfxSelectProperty> selectProps = q[i].getSelect();
                        ArrayList<INfxQueryCriteria> crit = new ArrayList<INfxQueryCriteria>();

                        for (int j = 0; j < selectProps.size(); j++) {
                            String currentProp = selectProps.get(j).getPropertyKey();
                            // Keys are matched on their second dot-separated segment. For example,
                            // the select key x.size matches a criterion on y.size, and the copy is
                            // keyed x.size with that criterion's operator, value and unit. Keys
                            // without a dot never match, and the break keeps only the first
                            // matching criterion per key.
                            String[] keys = currentProp.toString().split("\\.");
                            INfxQueryCriteria match = null;

                            for (int k = 0; k < criterias.length; k++) {
                                String[] params = criterias[k].getObjParam().getPropertyName().toString().split("\\.");

                                if (keys.length > 1) {
                                    if (keys[1].equals(params[1])) {
                                        match = (INfxQueryCriteria) new JNfxQueryCriteria(currentProp,
                                                criterias[k].getOperator(),
                                                criterias[k].getValue(),
                                                "",
                                                true,
                                                criterias[k].getUnit());
                                        break;
                                    }
                                }
                            }
                            // A select property with no matching criterion adds nothing, so an
                            // extra query can end up with an empty criteria array.
                            if (match != null)
                                crit.add(match);
                        }
                        // add it
                        criteriaList.add(crit.toArray(new INfxQueryCriteria[crit.size()]));
                    }
                    // set criterias for the queries to be executed
                    for (int i = 0; i < q.length; i++) {
                        // criteriaList gains exactly one entry per query, so entry i pairs with
                        // q[i].
                        q[i].setDisplayableQueryCriteria(criteriaList.get(i));
                    }
                }
            }
        } catch (Exception e) {
            // Errors are logged rather than rethrown, so callers must cope with a null or partly
            // configured result.
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "formQueryFromInput Error", e);

        }
        return q;
    }

    private void initComponents() {
        buttonGroup1 = new javax.swing.ButtonGroup();
        cannedComboBox = new JNfxIconComboBox();
        criteriaPanel = new javax.swing.JPanel();
        addButton = new javax.swing.JButton();
        criteriaScrollPane = new javax.swing.JScrollPane();
        criteriaTable = new AdvancedSearchPage.MyTable();
        searchButton = new javax.swing.JButton();
        helpButton = new javax.swing.JButton();
        objectComboBox = new JNfxIconComboBox();
        cannedRadioButton = new javax.swing.JRadioButton();
        objectRadioButton = new javax.swing.JRadioButton();
        deleteButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        scopeLabel = new javax.swing.JLabel();
        scopeComboBox = new ScopeSelectionComboBox(_scope);

        // load all the queries already persisted
        ArrayList<INfxQuery> cannedqueries = _searchMgr.getQueryList(INfxQuery.QueryType.CANNED_QUERY);
        // Both lists are sorted with the manager's comparator, so combo order follows it.
        if (cannedqueries != null) {
            Collections.sort(cannedqueries, _searchMgr.getComparator());
        }
        for (INfxQuery query : cannedqueries) {
            // don't add extends query to comboxbox
            if (query.getId().startsWith(EXTENDS)) {
                continue;
            }
            JNfxIconComboBox.IconInfo x = new JNfxIconComboBox.IconInfo(
                    query,
                    query.getLocalizedDescription());
            cannedComboBox.addItem(x);
        }
        // Disabled here; _onRadioButtonSelection at the end of this method enables whichever combo
        // box the active radio button selects.
        cannedComboBox.setEnabled(false);
        // The listener is attached after filling, so adding items cannot reach
        // _onPreDefQuerySelect before the table has its model.
        cannedComboBox.addActionListener(_actionListener);

        criteriaPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(rscMgr.getString("CRITERIA_LBL")));
        addButton.setText(rscMgr.getString("ADD_BUTTON"));
        addButton.setToolTipText(rscMgr.getString("ADD_BUTTON_TOOLTIP"));
        addButton.setMnemonic(rscMgr.getString("ADD_BUTTON_MNEMONIC").charAt(0));
        addButton.setEnabled(true);
        addButton.addActionListener(_actionListener);

        // Starts with an empty model built from no query; the canned selection at the end of this
        // method replaces it.
        criteriaTable.setModel(new AdvancedSearchPage.MyTableModel());
        criteriaTable.setRowSelectionAllowed(false);
        criteriaTable.setShowGrid(true);
        criteriaScrollPane.setViewportView(criteriaTable);

        GroupLayout criteriaPanelLayout = new GroupLayout(criteriaPanel);
        criteriaPanel.setLayout(criteriaPanelLayout);
        criteriaPanelLayout.setHorizontalGroup(
                criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(addButton)
                        .addComponent(criteriaScrollPane, GroupLayout.DEFAULT_SIZE, 352, Short.MAX_VALUE)
        );
        // The criteria scroll pane is at least 80 pixels tall, prefers 102 and may grow, with the
        // Add button kept below it.
        criteriaPanelLayout.setVerticalGroup(
                criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, criteriaPanelLayout.createSequentialGroup()
                                .addComponent(criteriaScrollPane, 80, 102, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(addButton))
        );

        searchButton.setText(rscMgr.getString("SEARCH_BUTTON"));
        searchButton.setToolTipText(rscMgr.getString("SEARCH_BUTTON_TOOLTIP"));
        searchButton.setMnemonic(rscMgr.getString("SEARTCH_BUTTON_MNEMONIC").charAt(0));
        searchButton.addActionListener(_actionListener);

        helpButton.setText(rscMgr.getString("HELP_BUTTON"));
        helpButton.setToolTipText(rscMgr.getString("HELP_BUTTON_TOOLTIP"));
        helpButton.setMnemonic(rscMgr.getString("HELP_BUTTON_MNEMONIC").charAt(0));
        helpButton.addActionListener(_actionListener);

        // load all the queries already persisted
        ArrayList<INfxQuery> advqueries = _searchMgr.getQueryList(INfxQuery.QueryType.ADV_QUERY);
        // Advanced queries fill objectComboBox the same way, sorted and without extends entries.
        if (advqueries != null) {
            Collections.sort(advqueries, _searchMgr.getComparator());
        }
        for (INfxQuery query : advqueries) {
            // don't add extends query to comboxbox
            if (query.getId().startsWith(EXTENDS)) {
                continue;
            }
            JNfxIconComboBox.IconInfo x = new JNfxIconComboBox.IconInfo(
                    query,
                    query.getLocalizedDescription());
            objectComboBox.addItem(x);
        }
        objectComboBox.setEnabled(false);
        // Attached after filling, as with the canned combo box.
        objectComboBox.addActionListener(_actionListener);

        // Both radio buttons share one group, so selecting one clears the other.
        buttonGroup1.add(cannedRadioButton);
        cannedRadioButton.setText(rscMgr.getString("SELECT_QUERY_LBL"));
        cannedRadioButton.setToolTipText(rscMgr.getString("SELECT_QUERY_TOOLTIP"));
        cannedRadioButton.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        cannedRadioButton.setMargin(new java.awt.Insets(0, 0, 0, 0));

        buttonGroup1.add(objectRadioButton);
        objectRadioButton.setText(rscMgr.getString("NEW_QUERY_LBL"));
        objectRadioButton.setToolTipText(rscMgr.getString("NEW_QUERY_TOOLTIP"));
        objectRadioButton.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        objectRadioButton.setMargin(new java.awt.Insets(0, 0, 0, 0));

        cannedRadioButton.addActionListener(_actionListener);
        objectRadioButton.addActionListener(_actionListener);
        // Selecting through the ButtonGroup fires no ActionEvent, which is why initComponents
        // calls _onRadioButtonSelection explicitly at the end.
        buttonGroup1.setSelected(cannedRadioButton.getModel(), true);

        deleteButton.setText(rscMgr.getString("DELETE_BUTTON"));
        deleteButton.setToolTipText(rscMgr.getString("DELETE_BUTTON_TOOLTIP"));
        deleteButton.setMnemonic(rscMgr.getString("DELETE_BUTTON_MNEMONIC").charAt(0));
        deleteButton.addActionListener(_actionListener);
        // Stays disabled until a USER_QUERY is selected.
        deleteButton.setEnabled(false);

        saveButton.setText(rscMgr.getString("SAVE_BUTTON"));
        saveButton.setToolTipText(rscMgr.getString("SAVE_BUTTON_TOOLTIP"));
        saveButton.setMnemonic(rscMgr.getString("SAVE_BUTTON_MNEMONIC").charAt(0));
        saveButton.addActionListener(_actionListener);

        scopeLabel.setText(rscMgr.getString("LOOKINGIN_LBL"));
        scopeLabel.setToolTipText(rscMgr.getString("LOOKINGIN_LBL_TOOLTIP"));

        // The panel stacks the two radio and combo rows, the criteria panel, the scope row and the
        // button row, with a stretchable gap pushing Search and Help to the right.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(criteriaPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(layout.createSequentialGroup()
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(objectRadioButton))
                                                        .addComponent(cannedRadioButton))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(cannedComboBox, 0, 255, Short.MAX_VALUE)
                                                        .addComponent(objectComboBox, 0, 255, Short.MAX_VALUE)))
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(scopeLabel)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(scopeComboBox, 0, 313, Short.MAX_VALUE))
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(saveButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 165, Short.MAX_VALUE)
                                                .addComponent(searchButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(helpButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(cannedRadioButton)
                                        .addComponent(cannedComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(objectRadioButton)
                                        .addComponent(objectComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(criteriaPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(scopeLabel)
                                        .addComponent(scopeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGap(25, 25, 25)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(helpButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(searchButton, GroupLayout.DEFAULT_SIZE, 23, Short.MAX_VALUE)
                                        .addComponent(saveButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(deleteButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addContainerGap())
        );

        // Enables the canned combo box to match the preselected radio button. Selecting index 0
        // then goes through the canned-combo listener, which loads the first canned query into the
        // table and sets the Delete button.
        _onRadioButtonSelection(cannedRadioButton);
        cannedComboBox.setSelectedIndex(0);
    }

    public void updateSelectedQuery(INfxQuery fullQuery, INfxQuery cannedQuery) {
        // Only advanced or canned queries are looked up; a null query or any other type leaves the
        // page unchanged.
        if (fullQuery != null &&
            (fullQuery.getType().equals(INfxQuery.QueryType.ADV_QUERY) ||
                    fullQuery.getType().equals(INfxQuery.QueryType.CANNED_QUERY))) {

            JNfxIconComboBox[] comboBoxes = new JNfxIconComboBox[]{objectComboBox, cannedComboBox};
            JRadioButton[] radioButtons = new JRadioButton[]{objectRadioButton, cannedRadioButton};
            // The object combo box is scanned before the canned one. The break only leaves the
            // inner loop, so both are searched, and a query found in both ends with the canned
            // side active.
            for (int index = 0; index < comboBoxes.length; index++) {
                JNfxIconComboBox comboBox = comboBoxes[index];
                JRadioButton radioButton = radioButtons[index];
                int size = comboBox.getModel().getSize();
                for (int i = 0; i < size; i++) {
                    INfxQuery query = (INfxQuery) ((JNfxIconComboBox.IconInfo) comboBox.getModel().getElementAt(i)).getObject();
                    if (query.equals(fullQuery)) {
                        _onRadioButtonSelection(radioButton);
                        radioButton.setEnabled(true);
                        radioButton.setSelected(true);
                        // Selecting the index fires that combo box's listener, which makes the
                        // found entry the _selectedQuery and loads its own criteria. The setModel
                        // call that follows overwrites the table with cannedQuery's criteria, so
                        // this order must stay.
                        comboBox.setSelectedIndex(i);

                        criteriaTable.setModel(new AdvancedSearchPage.MyTableModel(cannedQuery));
                        break;
                    }
                }
            }
        }
    }

    public void setSearchItemName(String name) {
        // Set on each successful search and read back through getSearchItemName.
        _searchItemName = name;
    }

    public String getSearchItemName() {
        return _searchItemName;
    }

    private Vector<JNfxQueryValue> filteredDriveTypes(JNfxQueryValue[] values) {
        Vector<JNfxQueryValue> array = new Vector<JNfxQueryValue>();
        for (int index = 0; index < values.length; index++) {
            if (9 != values[index].getBackendValue().hashCode())
                array.add(values[index]);
        }
        return array;
    }

    /**
     * Dispatches on source identity. A radio event both swaps the active combo box and loads the
     * query currently selected in it. The Add branch appends a row to the current model, which
     * must be a MyTableModel.
     */
    private class AdvActionListener implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == cannedRadioButton) {
                _onRadioButtonSelection(e.getSource());
                _onPreDefQuerySelect();
            } else if (e.getSource() == objectRadioButton) {
                _onRadioButtonSelection(e.getSource());
                _onCustomQuerySelect();
            } else if (e.getSource() == cannedComboBox) {
                _onPreDefQuerySelect();
            } else if (e.getSource() == objectComboBox) {
                _onCustomQuerySelect();
            } else if (e.getSource() == searchButton) {
                _onSearchButtonClick();
            } else if (e.getSource() == addButton) {
                ((AdvancedSearchPage.MyTableModel) criteriaTable.getModel()).addCriteria();
            } else if (e.getSource() == saveButton) {
                _onSaveButtonClick();
            } else if (e.getSource() == deleteButton) {
                _onDeleteButtonClick();
            } else if (e.getSource() == helpButton) {
                if (_searchDialog != null) {
                    _searchDialog.onHelp();
                }
            }
        }
    }

    /**
     * Criteria table that applies its row height and value-column width lazily on paint, once per
     * model.
     */
    protected class MyTable extends JNfxTable {
        /**
         * True once sizing has been applied to the current model; setModel clears it.
         */
        protected boolean _bSized = false;

        public MyTable() {
            super(true);
            addMouseListener(new JNfxTableButtonMouseListener(this));
        }

        /*
         * Resets sizing so the column widths are recomputed on the next paint
         */
        @Override
        public void setModel(JNfxTableModel model) {
            // Clearing the flag makes the next paint apply the width cap to the new model's
            // columns.
            _bSized = false;
            super.setModel(model);
        }

        @Override
        public void paint(Graphics g) {
            updateModelColumnSize();
            super.paint(g);
        }

        /**
         * Sizing waits until the scroll pane has a non-zero width, that is, after layout. Until
         * then the row height is reapplied on every paint and the flag stays false, so it retries.
         * Once sized, the value column is capped at 100 pixels.
         */
        public void updateModelColumnSize() {
            if (!_bSized) {
                setRowHeight(22);
                if (criteriaScrollPane.getWidth() > 0) {
                    _bSized = true;
                    MyTableModel mModel = (MyTableModel) getModel();
                    if (mModel != null) {
                        TableColumn aColumn = getColumnModel().getColumn(VALUE_LOCATION);
                        aColumn.setMaxWidth(100);
                    }
                }
            }
        }
    }

    /**
     * Attached to each row's remove button. It reads the event's point against criteriaTable,
     * converts the view row to a model row (which matters once rows are sorted or filtered), and
     * removes that model row.
     */
    private class MyButtonMouseListener extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent evt) {
            // calculate row/column from x/y
            int pRow = criteriaTable.rowAtPoint(new Point(evt.getX(), evt.getY()));
            int modelRow = criteriaTable.convertRowIndexToModel(pRow);
            JNfxTableModel model = (JNfxTableModel) criteriaTable.getModel();
            model.removeRow(modelRow);
        }

    }

    /**
     * Rows for one query. Property choices come from the query's displayed from-objects, and
     * construction fills rows from its displayable criteria. A null query gives an empty table.
     */
    protected class MyTableModel extends JNfxTableModel {
        protected INfxQuery _query = null;

        public MyTableModel() {
            this(null);
        }

        public MyTableModel(INfxQuery query) {
            setHeader(HEADERS);
            // List of Query Criteria
            _query = query;
            _buildTableRows();

        }

        /**
         * Sets the value in the cell at <code>columnIndex</code> and
         * <code>rowIndex</code> to <code>aValue</code>.
         *
         * @param aValue      the new value
         * @param rowIndex    the row whose value is to be changed
         * @param columnIndex the column whose value is to be changed
         * @see #getValueAt
         * @see #isCellEditable
         */
        @Override
        public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
            // The new cell is stored first. When the property changes, the operator and value are
            // reset to the new property's defaults, its first operator and an empty value, because
            // the old ones may not apply.
            super.setValueAt(aValue, rowIndex, columnIndex);
            if (columnIndex == PROPERTY_LOCATION) {
                JNfxTableOption sel = (JNfxTableOption) aValue;
                JNfxObjectProperty objProp = (JNfxObjectProperty) sel.getEntryObject();
                super.setValueAt(getOperatorOption(objProp, null), rowIndex, OPERATOR_LOCATION);
                super.setValueAt(getValueOption(objProp, null), rowIndex, VALUE_LOCATION);
            }
        }

        /**
         * With a null operator, the first possible operator is chosen. More than one operator
         * gives a drop-down option with that one selected; a single operator gives a plain fixed
         * entry.
         */
        public INfxTableEntry getOperatorOption(JNfxObjectProperty objProp, JNfxQueryOperator operator) {
            INfxTableEntry query = null;
            // set up Operator options
            JNfxQueryOperator[] opTypes = objProp.getPossibleOperatorTypes();
            if (operator == null) {
                operator = opTypes[0];
            }
            if (opTypes.length > 1)
                query =
                        new JNfxTableOption(objProp.getPossibleOperatorTypes(), operator);
            else
                query =
                        new JNfxTableString(operator);
            return query;
        }

        /**
         * A null value becomes an empty JNfxQueryValue. A property that lists display values gets
         * a drop-down with the value selected; otherwise the value's display text goes into an
         * editable entry.
         */
        public INfxTableEntry getValueOption(JNfxObjectProperty objProp, JNfxQueryValue thisValue) {
            INfxTableEntry queryValue = null;
            // set up Value options
            if (thisValue == null) {
                thisValue = new JNfxQueryValue();
            }
            JNfxQueryValue[] possibleValues = objProp.getPossibleValuesForDisplay();
            if (possibleValues != null &&
                    possibleValues.length > 0) {
                queryValue = new JNfxTableOption(objProp.getPossibleValuesForDisplay(), thisValue);
            } else {
                /**
                 * If we are unable to figure out all the possible values that
                 * a query can return (i.e. getPossibleValuesForDisplay) return
                 * an INfxTableEntry that is editable.
                 */
                queryValue = new JNfxTableString(thisValue.getDisplayValue().toString(), true);
            }
            return queryValue;
        }
        /**
         * Returns the list of possible properties for the returned query
         *
         * @return an array list of properties.
         */
        public ArrayList<JNfxObjectProperty> getPossibleQueryProperties() {
            // Keeps the properties marked for display from from-entries that are themselves
            // displayed and have a target, in their listed order. This requires a non-null _query.
            ArrayList<JNfxObjectProperty> list = new ArrayList<JNfxObjectProperty>();
            for (JNfxFromWrapper fromObj : _query.getFrom()) {
                if (fromObj.isDisplay() && fromObj.getTargetObj() != null) {
                    for (JNfxObjectProperty prop : fromObj.getTargetObj().getProperties()) {
                        if (prop.isDisplay()) {
                            list.add(prop);
                        }
                    }
                }
            }
            return list;
        }
        /**
         * Adds the criteria to the bottom of the table
         */
        public void addCriteria() {
            // One slot per header column.
            Object[] rowData = new Object[HEADERS.length];

            // Get the list of properties
            ArrayList<JNfxObjectProperty> propArray = getPossibleQueryProperties();
            // There must be at least one displayable property, because the first one is
            // preselected along with its default operator and an empty value.
            Object[] props = propArray.toArray();
            // get the first element in the list.
            JNfxObjectProperty firstElement = (JNfxObjectProperty) props[0];
            // Add the parsed properties to the property column
            rowData[PROPERTY_LOCATION] =
                    new JNfxTableOption(props, firstElement);

            // Each row has its own remove button, which removes the row it is clicked in through
            // MyButtonMouseListener.
            JButton removeButton = new JButton(rscMgr.getString("REMOVE_BUTTON"));
            removeButton.setToolTipText(rscMgr.getString("REMOVE_BUTTON_TOOLTIP"));
            rowData[REMOVE_ICON_LOCATION] = removeButton;
            removeButton.addMouseListener(new MyButtonMouseListener());

            rowData[OPERATOR_LOCATION] =
                    getOperatorOption(firstElement, null);
            rowData[VALUE_LOCATION] =
                    getValueOption(firstElement, null);
            this.addRow(rowData);
        }

        /**
         * Each criterion that has a property becomes a row. Its property drop-down offers every
         * query property with the criterion's property preselected, and its operator and value are
         * restored from the criterion.
         */
        private void _buildTableRows() {
            if (_query != null) {
                // list of properties to Edit
                INfxQueryCriteria[] criterias = _query.getDisplayableQueryCriteria();
                Object[][] rowData = new Object[criterias.length][HEADERS.length];
                ArrayList<JNfxObjectProperty> propArray = getPossibleQueryProperties();
                Object[] props = propArray.toArray();

                // for every criteria, add the criteria to the table
                for (int index = 0; index < criterias.length; index++) {
                    INfxQueryCriteria criteria = criterias[index];
                    if (criteria.getObjParam() != null) {

                        // add to property column
                        JNfxTableOption option =
                                new JNfxTableOption(props, criteria.getObjParam());
                        JButton removeButton = new JButton(rscMgr.getString("REMOVE_BUTTON"));
                        removeButton.setToolTipText(rscMgr.getString("REMOVE_BUTTON_TOOLTIP"));
                        rowData[index][REMOVE_ICON_LOCATION] = removeButton;
                        removeButton.addMouseListener(new MyButtonMouseListener());

                        rowData[index][PROPERTY_LOCATION] = option;
                        rowData[index][OPERATOR_LOCATION] =
                                getOperatorOption(criteria.getObjParam(), criteria.getOperator());
                        rowData[index][VALUE_LOCATION] =
                                getValueOption(criteria.getObjParam(), criteria.getValue());
                    }
                }
                // All rows are added in one call after the array is filled.
                this.addRows(rowData);
            }
        }
    }
}
