/*
 * Wizard step where the user picks the bus and enclosure address for a new DAE. The address comes
 * from a table of recommended addresses, or from two combo boxes when the override check box is
 * ticked. jbInit builds the layout once. updateDisplay gets the array helper from the wizard data,
 * refills the combos, and rebuilds the table from the helper's ordered recommendations when the
 * user's DAE type or speed has changed since the last build. Table selection, the check box and
 * the bus combo feed back through listeners that re-read the chosen address and refresh the
 * details pane. updateDataModel turns that address into an SVCDAEInfo, validates it through the
 * helper, and appends or removes a summary entry.
 */
package com.emc.navisphere.service.daeinstallationutility.daeinstallationwizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.daeinstallationutility.DAEInstArrayHelper;
import com.emc.navisphere.service.daeinstallationutility.DAEInstallationUtility;
import com.emc.navisphere.service.svccommon.utils.SVCDAEInfo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class DAESelectionStep extends JNfxWizardStep implements ActionListener, ListSelectionListener, ItemListener {
    private JTextPane _bottomText;
    private JLabel _busLabel;
    private JComboBox _busTextCombo;
    private JComboBox _encTextCombo;
    private JLabel _encLabel;
    private JCheckBox _jCheckBox1;
    private JScrollPane _jScrollPanel;
    private JScrollPane _busMessageScrollPanel;
    private JTextPane _topText;
    private JTextPane _selectedDAEText;
    private JNfxTable _newAddressTable;
    private JNfxTableModel _tableModel;
    /**
     * Recommendation records from the helper, one per table row and in the same order, so the
     * table's selected row index is used directly as an index into this array.
     */
    private Object[] _daes;
    private JNfxResourceManager _rscMgr;
    /**
     * Together with _enteredSpeed, this holds the DAE type and speed the table was last built for;
     * updateDisplay rebuilds the table only when either differs, and the first visit compares
     * against 0.
     */
    private int _enteredType = 0;
    private String _summaryString = new String();
    /**
     * Address built by the last updateDataModel call; updateDisplay reselects it in the combos
     * when both bus and enclosure are non-negative.
     */
    private SVCDAEInfo _rec;
    /**
     * Table row remembered when override is ticked, so that unticking it can restore the
     * selection; -1 means none.
     */
    private int _selected = -1;
    private int _enteredSpeed = 0;
    /**
     * Filled lazily by _getWizardData; other methods read it directly only after that call has
     * run.
     */
    private DAEInstallationWizardData _data = null;
    private DAEInstArrayHelper _helper;

    /**
     * Lays out, top to bottom: intro text (row 0), recommendation table (1), details pane (2),
     * recommendation text (3), bus and enclosure labels (4), combos (5) and the override check box
     * (6). A fill of 1 is GridBagConstraints.BOTH.
     */
    protected void jbInit()
            throws Exception {
        _rscMgr = DAEInstallationUtility.getResources();
        _topText = new JTextPane();
        _bottomText = new JTextPane();
        _selectedDAEText = new JTextPane();
        _jScrollPanel = new JScrollPane();
        _busMessageScrollPanel = new JScrollPane();
        _tableModel = new JNfxTableModel();
        _newAddressTable = new JNfxTable(false);

        _busLabel = new JLabel(_rscMgr.getString("WIZARD_BUS").concat(" #"));
        _encLabel = new JLabel(_rscMgr.getString("WIZARD_ENCLOSURE").concat(" #"));
        _busTextCombo = new JComboBox();
        _encTextCombo = new JComboBox();

        _jCheckBox1 = new JCheckBox(_rscMgr.getString("WIZARD_RECOMMEND_OVERRIDE"));
        // Each click on the box goes to actionPerformed, which enables Next and switches which
        // controls are active.
        _jCheckBox1.addActionListener(this);

        // Only the bus combo is listened to, because a bus change must refill the enclosure list.
        _busTextCombo.addItemListener(this);

        _topText.setEditable(false);
        _topText.setText(_rscMgr.getString("WIZARD_ADD_SELECT_INTRO"));
        _topText.setOpaque(false);

        this.setLayout(new GridBagLayout());

        GridBagConstraints bagConstraints = new GridBagConstraints();
        bagConstraints.gridwidth = 2;
        bagConstraints.fill = 1;
        add(_topText, bagConstraints);

        _jScrollPanel.getViewport().add(_newAddressTable, null);

        bagConstraints = new GridBagConstraints();
        bagConstraints.gridx = 0;
        bagConstraints.gridy = 1;
        bagConstraints.gridwidth = 2;
        bagConstraints.fill = 1;
        bagConstraints.weightx = 1.0D;
        bagConstraints.weighty = 1.0D;
        _jScrollPanel.setOpaque(true);
        add(_jScrollPanel, bagConstraints);

        _busMessageScrollPanel.getViewport().add(_selectedDAEText);
        _selectedDAEText.setEditable(false);

        bagConstraints = new GridBagConstraints();
        bagConstraints.gridx = 0;
        bagConstraints.gridy = 2;
        bagConstraints.gridwidth = 2;
        bagConstraints.fill = 1;
        bagConstraints.weightx = 0.5D;
        bagConstraints.weighty = 0.5D;
        add(_busMessageScrollPanel, bagConstraints);

        bagConstraints = new GridBagConstraints();
        bagConstraints.gridx = 0;
        bagConstraints.gridy = 4;
        add(_busLabel, bagConstraints);

        bagConstraints = new GridBagConstraints();
        bagConstraints.gridx = 1;
        bagConstraints.gridy = 4;
        add(_encLabel, bagConstraints);

        _busTextCombo.setEditable(false);
        _busTextCombo.setMaximumSize(new Dimension(57, 21));
        _busTextCombo.setMinimumSize(new Dimension(57, 21));
        bagConstraints = new GridBagConstraints();
        bagConstraints.gridx = 0;
        bagConstraints.gridy = 5;
        bagConstraints.weightx = 0.5D;
        add(_busTextCombo, bagConstraints);

        _encTextCombo.setEditable(false);
        _encTextCombo.setMaximumSize(new Dimension(57, 21));
        _encTextCombo.setMinimumSize(new Dimension(57, 21));
        bagConstraints = new GridBagConstraints();
        bagConstraints.gridx = 1;
        bagConstraints.gridy = 5;
        bagConstraints.weightx = 0.5D;
        add(_encTextCombo, bagConstraints);

        bagConstraints = new GridBagConstraints();
        bagConstraints.gridx = 0;
        bagConstraints.gridy = 6;
        bagConstraints.gridwidth = 2;
        bagConstraints.insets = new Insets(13, 0, 0, 0);
        add(_jCheckBox1, bagConstraints);

        _bottomText.setEditable(false);
        _bottomText.setText(_rscMgr.getString("WIZARD_ADD_SELECT_REC"));
        _bottomText.setOpaque(false);

        bagConstraints = new GridBagConstraints();
        bagConstraints.gridx = 0;
        bagConstraints.gridy = 3;
        bagConstraints.gridwidth = 2;
        bagConstraints.fill = 1;
        bagConstraints.insets = new Insets(4, 0, 4, 0);
        add(_bottomText, bagConstraints);

        String[] columnNames = {_rscMgr.getString("WIZARD_ENCLOSURE")};
        _newAddressTable.setSize(2, 2);
        // 0 is ListSelectionModel.SINGLE_SELECTION, so at most one recommendation is selected.
        _newAddressTable.setSelectionMode(0);
        // Both the row and the column selection models report to valueChanged, which refreshes the
        // combos and the details pane.
        _newAddressTable.getSelectionModel().addListSelectionListener(this);
        _newAddressTable.getColumnModel().getSelectionModel().addListSelectionListener(this);

        _selectedDAEText.setOpaque(true);

        _selectedDAEText.setEditable(false);
        _selectedDAEText.setMaximumSize(new Dimension(57, 90));
        _selectedDAEText.setMinimumSize(new Dimension(57, 90));
        _selectedDAEText.setPreferredSize(new Dimension(57, 90));

        _newAddressTable.setColumnSelectionAllowed(false);
        _newAddressTable.setRowSelectionAllowed(true);
        // 0 is JTable.AUTO_RESIZE_OFF; updateDisplay sets the column widths by hand.
        _newAddressTable.setAutoResizeMode(0);

        String enclosureColumn = _rscMgr.getString("ENCLOSURE_ADDRESS_COLUMN");
        String existingColumn = _rscMgr.getString("ENCLOSURE_EXISTING_ENCLOSURE_TYPE_COLUMN");
        String detailColumn = _rscMgr.getString("ENCLOSURE_DETAIL_COLUMN");
        _tableModel.setHeader(new String[]{enclosureColumn, existingColumn, detailColumn});

        _newAddressTable.setModel(_tableModel);
        _newAddressTable.setRowHeight(20);

        // _helper is assigned only in updateDisplay, so the combos are filled here only if that
        // has already run.
        if (_helper != null) {
            _populateCombos();
        }
    }

    /**
     * makeAdd true adds the chosen address: it is registered with the helper as the selected
     * address, and a summary block ending in a blank line is appended only if the helper accepts
     * it. If the helper rejects it, its last error is shown and no summary is added. makeAdd false
     * only drops the last summary entry.
     */
    public void updateDataModel(boolean makeAdd) {
        DAEInstallationWizardData dataModel = _getWizardData();
        _rec = new SVCDAEInfo();
        // A null or non-numeric combo item can make parsing throw here; any failure shows the
        // bad-address message and leaves the data model unchanged.
        try {
            _rec.setBus(_getChosenBus());
            _rec.setEnc(_getChosenEnc());
        } catch (Exception e) {
            new JNfxMessageBox();
            JNfxMessageBox.showMessage(_rscMgr.getString("WIZARD_RECOMMEND_BAD_ADDRESS"), _rscMgr.getString("WIZARD_RECOMMEND_BAD_ADDRESS_TITLE"));
            return;
        }

        if (makeAdd) {
            // The address is stored on the helper before validation, so it stays set even when
            // isValidNewDAE rejects it.
            _helper.setSelectedAddress(_rec);
            if (!_helper.isValidNewDAE(_rec)) {
                JNfxMessageBox msgBox = new JNfxMessageBox();
                // getLastErrorMsg's result is used as a resource key and resolved here to the
                // message text.
                JNfxMessageBox.showMessage(_rscMgr.getString(_helper.getLastErrorMsg()), _rscMgr.getString("WIZARD_RECOMMEND_BAD_ADDRESS_TITLE"));

                return;
            }
            _summaryString = new String(_rscMgr.getString("SUMMARY_SELECTION_INTRO"));
            _summaryString += _rscMgr.getString("SUMMARY_RETURN_UNDERLINE");
            _summaryString += _rec.getFormattedName(_rscMgr);
            _summaryString += "\r\n\r\n";
            dataModel.addSummaryInfo(_summaryString);
        } else {
            dataModel.removeLastSummaryInfo();
        }
    }

    /**
     * Mirrors the selected table row into the combos and shows that record's detail. It returns
     * with nothing changed when no row is selected, the row is out of range, or the record is null
     * or invalid.
     */
    private void updateTextWithSelected() {
        int selectedRow = _newAddressTable.getSelectedRow();
        if ((_daes == null) || (selectedRow <= -1) || (_daes.length <= selectedRow) || (_daes[selectedRow] == null)) {
            return;
        }
        SVCDAEInfo sel = (SVCDAEInfo) _daes[selectedRow];
        if ((sel == null) || (!sel.isValid())) {
            return;
        }
        _setSelectedBus(sel.getBus());
        _setSelectedEnc(sel.getEnc());

        // The address is read back through _getChosenBus and _getChosenEnc, which take it from the
        // table unless override is ticked.
        String details = getDetails(_getChosenBus(), _getChosenEnc());
        _selectedDAEText.setText(details);
    }

    private void _setSelectedBus(int bus) {
        _setSelectedComboItem(_busTextCombo, bus);
    }

    private void _setSelectedEnc(int enc) {
        _setSelectedComboItem(_encTextCombo, enc);
    }

    private String _getComboSelectedBus() {
        return (String) _busTextCombo.getSelectedItem();
    }

    /**
     * Items are decimal strings, so each non-null item is parsed and compared with val; if none
     * matches, the selection stays as it was.
     */
    private void _setSelectedComboItem(JComboBox box, int val) {
        Integer target = new Integer(val);
        for (int i = 0; i < box.getItemCount(); i++) {
            String item = (String) box.getItemAt(i);
            if ((item == null) || (Integer.parseInt(item) != target.intValue())) {
                continue;
            }
            box.setSelectedIndex(i);
        }
    }

    /**
     * With override ticked, returns the bus combo item parsed as an int; otherwise the selected
     * row's record bus, or -1 when no row is selected. Unlike _getChosenEnc, a parse failure here
     * goes to the caller.
     */
    private int _getChosenBus() {
        if (_jCheckBox1.isSelected()) {
            return Integer.parseInt((String) _busTextCombo.getSelectedItem());
        }
        int selectedRow = _newAddressTable.getSelectedRow();
        if (selectedRow > -1) {
            return ((SVCDAEInfo) _daes[selectedRow]).getBus();
        }
        return -1;
    }

    /**
     * Uses the same sources as _getChosenBus, but any exception, such as a null or non-numeric
     * combo item, gives -1.
     */
    private int _getChosenEnc() {
        try {
            if (_jCheckBox1.isSelected()) {
                return Integer.parseInt((String) _encTextCombo.getSelectedItem());
            }
            int selectedRow = _newAddressTable.getSelectedRow();
            if (selectedRow <= -1) {
                return -1;
            }
            return ((SVCDAEInfo) _daes[selectedRow]).getEnc();
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * Refills the bus combo with 0 up to getBackendBusCount() - 1 (a count of 3 gives 0, 1, 2).
     * Adding the first item to an empty JComboBox selects it, so the enclosures are filled for bus
     * 0.
     */
    private void _populateCombos() {
        _encTextCombo.removeAllItems();
        _busTextCombo.removeAllItems();

        int maxBackEndBuses = _helper.getBackendBusCount();
        for (int i = 0; i < maxBackEndBuses; i++) {
            _busTextCombo.addItem(Integer.toString(i));
        }
        _populateEncCombo(Integer.parseInt(_getComboSelectedBus()));
    }

    /**
     * Fills the enclosure combo with the helper's free enclosure strings for bus val, skipping
     * null entries.
     */
    private void _populateEncCombo(int val) {
        _encTextCombo.removeAllItems();

        String[] encs = _helper.getAvailableEncs(val);
        if ((encs == null) || (encs.length == 0)) {
            // Bus has no free enclosure addresses: drop it and fall back to the first remaining bus
            _busTextCombo.removeItem(Integer.toString(val));
            if (_busTextCombo.getItemCount() > 0) {
                // Each recursive call removes one bus, so the recursion ends at the first bus with
                // free addresses or when the combo is empty.
                _setSelectedBus(0);
                _populateEncCombo(Integer.parseInt(_getComboSelectedBus()));
            }
            return;
        }
        for (int i = 0; i < encs.length; i++) {
            if (encs[i] != null) {
                _encTextCombo.addItem(encs[i]);
            }
        }
    }

    /**
     * Runs each time the step is shown. The helper must be fetched first, because _populateCombos
     * and the table rebuild both use it.
     */
    public void updateDisplay() {
        _helper = _getWizardData().getDAEArrayHelper();

        _updateControls();
        _populateCombos();
        _newAddressTable.setSize(_jScrollPanel.getWidth(), _jScrollPanel.getHeight());
        _jScrollPanel.getViewport().setBackground(_newAddressTable.getBackground());

        // Restores the address chosen on an earlier pass, for example after coming back from a
        // later step.
        if ((_rec != null) && (_rec.getBus() > -1) && (_rec.getEnc() > -1)) {
            _setSelectedBus(_rec.getBus());
            _setSelectedEnc(_rec.getEnc());
        }
        // With the same type and speed as the last build, a table that already has rows is kept
        // with its selection, and the method returns before the column sizing and SAS handling
        // below.
        if ((_enteredType == ((DAEInstallationWizardData) getDataModel()).getUserDAEInfo().getType()) && (((DAEInstallationWizardData) getDataModel()).getUserDAEInfo().getCurrentSpeed() == _enteredSpeed)) {
            if (_tableModel.getRowCount() > 0) {
                return;
            }
            if (_newAddressTable.getSelectedRow() > -1) {
                _newAddressTable.setRowSelectionInterval(_selected, _selected);
                return;
            }
        } else {
            // Type or speed changed: old recommendations are cleared and the new values stored, so
            // the next visit can skip the rebuild.
            _tableModel.removeAllRows();
            _enteredType = ((DAEInstallationWizardData) getDataModel()).getUserDAEInfo().getType();
            _enteredSpeed = ((DAEInstallationWizardData) getDataModel()).getUserDAEInfo().getCurrentSpeed();
        }
        _tableModel.removeAllRows();
        // Each recommendation becomes a row with its formatted name, the enclosure types already
        // on its bus, and a short detail.
        _daes = _helper.getOrderedRecArray(_data.getUserDAEInfo());
        if (_daes != null) {
            for (int i = 0; i < _daes.length; i++) {
                String daeName = ((SVCDAEInfo) _daes[i]).getFormattedName(_rscMgr);

                int bus = ((SVCDAEInfo) _daes[i]).getBus();
                daeName = daeName + " ";
                Object[] row = {daeName, _getExistingEnclosureTypes(bus), ((SVCDAEInfo) _daes[i]).getShortDetail()};

                _tableModel.addRow(row);
            }
        }
        _newAddressTable.setModel(_tableModel);
        // Defaults to the first recommendation, if there is one, so that Next has an address to
        // work with; with none, the override combos are left for choosing one.
        if ((_newAddressTable.getSelectedRow() == -1) && (_tableModel.getRowCount() > 0)) {
            _newAddressTable.setRowSelectionInterval(0, 0);
        }
        updateTextWithSelected();

        // Splits the viewport width into fifths in a 2:2:1 ratio; a 500-pixel viewport gives
        // columns of 200, 200 and 100 pixels.
        int props = (_jScrollPanel.getViewport().getWidth() / 5);
        _newAddressTable.setColWidth(0, props * 2);
        _newAddressTable.setColWidth(1, props * 2);
        _newAddressTable.setColWidth(2, props);

        removeUnsupported();
    }

    /**
     * Collects the distinct type strings of the array's existing DAEs on this bus and joins them
     * with ", ". The HashMap keys drop duplicates, so the order follows the map's iteration, not
     * the array. A bus with no DAEs gives "", and an exception is logged and gives null.
     */
    private String _getExistingEnclosureTypes(int bus) {
        try {
            String result = "";
            HashMap map = new HashMap();
            SVCDAEInfo[] initialArray = _helper.getInitialDAEArray();
            for (int i = 0; i < initialArray.length; i++) {
                SVCDAEInfo daeInfo = initialArray[i];
                if (daeInfo.getBus() == bus) {
                    map.put(daeInfo.getTypeAsString(), null);
                }
            }
            Iterator iter = map.keySet().iterator();
            if (iter.hasNext()) {
                result = (String) iter.next();
            }
            while (iter.hasNext()) {
                result += ", " + iter.next();
            }
            return result;
        } catch (Exception e) {
            JNfxLog.ERROR("Exception getting existing enclosure type", "_getExistingEnclosureType");
        }
        return null;
    }

    /**
     * Linear search of the recommendations for an exact bus and enclosure match, returning its
     * full detail. It returns "" when none matches, for example an override address that was not
     * recommended. _daes must be non-null.
     */
    public String getDetails(int bus, int enc) {
        for (int i = 0; i < _daes.length; i++) {
            SVCDAEInfo curRec = (SVCDAEInfo) _daes[i];
            if ((curRec.getBus() == bus) && (curRec.getEnc() == enc)) {
                return curRec.getDetail();
            }
        }
        return "";
    }

    /**
     * Asks the wizard's state machine for the next step, passing null as the second argument.
     */
    public String getNext(boolean deviceCheck) {
        return getDataModel().getStateMachine().getNext(deviceCheck, null);
    }

    private void _enableNextButton(boolean isEnabled) {
        ((DAEInstallationWizardData) getDataModel()).getWizardNavigator().setNextEnabled(isEnabled);
    }

    private void _enableBackButton(boolean isEnabled) {
        ((DAEInstallationWizardData) getDataModel()).getWizardNavigator().setBackEnabled(isEnabled);
    }

    /**
     * With override ticked, enables the combos, greys out the table, and remembers then clears its
     * selection. With it unticked, disables the combos and restores the remembered row if it is
     * still in range.
     */
    public void _updateControls() {
        if (_jCheckBox1.isSelected()) {
            _busTextCombo.setEnabled(true);
            _encTextCombo.setEnabled(true);
            _newAddressTable.setEnabled(false);
            if (_newAddressTable.getSelectedRow() > -1) {
                _selected = _newAddressTable.getSelectedRow();
            }
            _newAddressTable.clearSelection();
            _newAddressTable.setForeground(Color.lightGray);
        } else {
            // After an override, the selection is already clear, so this returns early. Restoring
            // the row below then fires valueChanged, which refreshes the combos and details.
            updateTextWithSelected();
            _busTextCombo.setEnabled(false);
            _encTextCombo.setEnabled(false);
            _newAddressTable.setEnabled(true);
            _newAddressTable.setForeground(Color.BLACK);
            if ((_selected > -1) && (_selected < _tableModel.getRowCount())) {
                _newAddressTable.setRowSelectionInterval(_selected, _selected);
            }
        }
    }

    public void actionPerformed(ActionEvent e) {
        // Any click on the override box enables Next and reapplies the control states.
        _enableNextButton(true);
        _updateControls();
    }

    /**
     * Fires for both selection models, including the programmatic reselection in _updateControls
     * and updateDisplay.
     */
    public void valueChanged(ListSelectionEvent evt) {
        updateTextWithSelected();
        _enableNextButton(true);
    }

    /**
     * Next is enabled for every item event, including those caused by refilling the bus combo. A
     * bus change is ignored while the combo has no item or no valid address is chosen; otherwise
     * the enclosures for the new bus are refilled and the chosen address's details shown.
     */
    public void itemStateChanged(ItemEvent evt) {
        _enableNextButton(true);
        if (evt.getSource().equals(_busTextCombo)) {
            if ((_getComboSelectedBus() == null) || (_getChosenBus() < 0) || (_getChosenEnc() < 0)) {
                return;
            }
            _populateEncCombo(Integer.parseInt(_getComboSelectedBus()));
            String details = getDetails(_getChosenBus(), _getChosenEnc());
            _selectedDAEText.setText(details);
        }
    }

    /**
     * Lazily caches the data model, cast to this wizard's type.
     */
    private DAEInstallationWizardData _getWizardData() {
        if (_data == null) {
            _data = (DAEInstallationWizardData) getDataModel();
        }
        return _data;
    }

    /**
     * Type codes 916 and 920 count as SAS; 907, 908 and every other code do not.
     */
    private boolean _isSAS() {
        boolean isSAS;
        switch (_getWizardData().getUserDAEInfo().getType()) {
            case 907:
                isSAS = false;
                break;
            case 908:
                isSAS = false;
                break;
            case 916:
            case 920:
                isSAS = true;
                break;
            default:
                isSAS = false;
        }
        return isSAS;
    }

    // SAS enclosures do not allow manual address selection, so hide those controls
    private void removeUnsupported() {
        if (!_isSAS()) {
            return;
        }
        remove(_busLabel);
        remove(_encLabel);
        remove(_busTextCombo);
        remove(_encTextCombo);
        remove(_jCheckBox1);
        remove(_bottomText);
    }
}
