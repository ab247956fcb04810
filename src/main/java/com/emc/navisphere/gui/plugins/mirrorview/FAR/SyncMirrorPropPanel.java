/*
 * Builds a panel for synchronous mirror settings: a minimum-required-images combo, a quiesce
 * threshold field and a write-intent-log checkbox, and converts their contents to strings or ints.
 * The constructor stores the parent panel, mirror feature and view utility, then lays out the
 * components. initialize() must run afterwards to fill the combo from the feature's maximum
 * secondary image count and to put the default threshold in the field. getRequiredImages maps the
 * localized "All" entry to the utility's value and parses any other entry. getQuiesceValue parses
 * the field and shows an error dialog on bad text.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SyncMirrorPropPanel extends BaseMirrorPropPanel {
    /**
     * Holds the quiesce threshold as free text; initialize() presets it and getQuiesceValue turns
     * it into an int.
     */
    private JTextField _quiesceThresholdField = new JTextField();

    BorderLayout borderLayout18 = new BorderLayout();

    private JCheckBox jUseWriteIntentLogField = new JCheckBox();

    BorderLayout borderLayout7 = new BorderLayout();

    JPanel jPanel12 = new JPanel();

    BorderLayout borderLayout10 = new BorderLayout();

    /**
     * Entries are the counts "0" up to the feature's maximum, followed by the localized "All"
     * label.
     */
    private JComboBox _minimumRequiredImagesCombo = new JComboBox();

    GridLayout gridLayout2 = new GridLayout();

    GridLayout gridLayout1 = new GridLayout();

    JPanel jPanel9 = new JPanel();

    JPanel jPanel8 = new JPanel();

    JPanel jPanel6 = new JPanel();

    JLabel jLabel4 = new JLabel();

    JPanel AdvancedParametersPanel = new JPanel();

    JLabel jLabel3 = new JLabel();

    BorderLayout borderLayout1 = new BorderLayout();

    private JNfxResourceManager _rscMgr;

    BorderLayout borderLayout2 = new BorderLayout();

    JPanel _parent = null;

    /**
     * Count strings "0" to max, rebuilt by getAllRequiredImages and copied into the combo by
     * initRequiredImagesCombo, so it must be filled first.
     */
    Vector _requiredImages = new Vector();

    JPanel jPanel1 = new JPanel();

    GridLayout gridLayout3 = new GridLayout();

    protected JNavi_MirrorFeature _remoteMirrorFeature;

    /**
     * Supplies the number that the "All" entry stands for in getRequiredImages.
     */
    protected BaseViewUtility _utility = null;

    public SyncMirrorPropPanel(JPanel p, JNavi_MirrorFeature f, BaseViewUtility u) {
        super();
        _parent = p;
        _remoteMirrorFeature = f;
        _utility = u;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // The "CreateMirror" bundle must be loaded before any getString call below; each mnemonic
        // and accelerator takes the first character of its localized string.
        _rscMgr = new JNfxResourceManager("CreateMirror");
        jPanel12.setLayout(gridLayout2);
        borderLayout7.setVgap(5);
        borderLayout7.setHgap(5);
        jUseWriteIntentLogField.setMnemonic(_rscMgr.getString("MNEMONIC_W").charAt(0));
        jUseWriteIntentLogField.setText(_rscMgr.getString("Use_Write_Intent_Log"));
        // The write intent log checkbox starts checked.
        setUseWriteIntentLog(true);
        borderLayout18.setVgap(5);
        borderLayout18.setHgap(5);
        _quiesceThresholdField.setMargin(new Insets(0, 2, 0, 0));
        _quiesceThresholdField.setFocusAccelerator(_rscMgr.getString("ACCELERATOR_Q").charAt(0));
        borderLayout10.setHgap(5);
        borderLayout10.setVgap(5);
        gridLayout2.setColumns(1);
        gridLayout2.setHgap(5);
        gridLayout2.setRows(2);
        gridLayout2.setVgap(5);
        gridLayout1.setColumns(1);
        gridLayout1.setHgap(5);
        gridLayout1.setRows(2);
        gridLayout1.setVgap(5);
        jPanel9.setLayout(borderLayout18);
        jPanel8.setLayout(gridLayout1);
        jPanel6.setLayout(borderLayout10);
        jLabel4.setText(_rscMgr.getString("Minimum_Required"));
        jLabel3.setText(_rscMgr.getString("Quiesce_Threshold_"));
        // The two-row label grid on the west and the two-row control grid beside it share row
        // order, so "Minimum Required" lines up with the combo and "Quiesce Threshold" with the
        // text field.
        this.setLayout(borderLayout1);
        AdvancedParametersPanel.setLayout(borderLayout2);
        jPanel1.setLayout(gridLayout3);
        gridLayout3.setRows(2);
        AdvancedParametersPanel.add(jPanel6, BorderLayout.CENTER);
        jPanel12.add(jLabel4, null);
        jPanel12.add(jLabel3, null);
        jPanel1.add(jUseWriteIntentLogField, BorderLayout.SOUTH);
        jPanel6.add(jPanel9, BorderLayout.CENTER);
        jPanel9.add(jPanel8, BorderLayout.CENTER);
        jPanel6.add(jPanel12, BorderLayout.WEST);
        jPanel8.add(_minimumRequiredImagesCombo, null);
        jPanel8.add(_quiesceThresholdField, null);
        jPanel9.add(jPanel1, BorderLayout.EAST);
        this.add(AdvancedParametersPanel, BorderLayout.NORTH);
    }

    @Override
    public void initialize() {
        try {
            // Order matters: the count list must be built before the combo copies it, and the
            // threshold is set last.
            getAllRequiredImages();
            initRequiredImagesCombo();
            setQuiesceThreshold(getDefaultQuiesceThreshold());

        } catch (Exception ex) {
            // Any failure, including one from MaxSecondaryImagesPerMirror, is logged. An empty
            // combo is given the "All" entry so it has a selection; the quiesce field may be left unset.
            JNfxLog.ERROR("An unknown exception occurred in initialize: " + ex, "CreateMirrorSyncParameters");
            // After a failure the combo may be empty; adding "All" gives it a selectable entry.
            if (_minimumRequiredImagesCombo.getItemCount() == 0)
                _minimumRequiredImagesCombo.addItem(_rscMgr.getString("CREATE_RM_REQUIRED_ALL"));
        }
    }

    public void initRequiredImagesCombo() throws Exception {
        // make sure it is empty
        _minimumRequiredImagesCombo.removeAllItems();

        // populate the combo box
        for (int i = 0; i < _requiredImages.size(); i++)
            _minimumRequiredImagesCombo.addItem((String) _requiredImages.elementAt(i));
        // "All" goes last, so a maximum of 2 gives "0", "1", "2", "All", with "0" shown first.
        _minimumRequiredImagesCombo.addItem(_rscMgr.getString("CREATE_RM_REQUIRED_ALL"));
    }

    public String getDefaultQuiesceThreshold() {
        return _rscMgr.getString("CREATE_RM_DEFAULT_QUIESCE_THRESHOLD");
    }

    /**
     * Returns the string value of 'Minimum Required Images' combobox. The value
     * will represent either a string of a number from 0 to
     * MaxSecondaryImagesPerMirror or string "All".
     */
    @Override
    public String getRequiredImagesString() {
        return _minimumRequiredImagesCombo.getSelectedItem().toString();
    }

    @Override
    public int getRequiredImages() {
        int num_required_images = -2;
        String str = _minimumRequiredImagesCombo.getSelectedItem().toString();

        // Compared with the same localized label that initRequiredImagesCombo added; any other
        // entry is a count, e.g. "3" gives 3.
        if (str.equals(_rscMgr.getString("CREATE_RM_REQUIRED_ALL")))
            num_required_images = _utility.GetRequiredImagesAllValue();
        else {
            // otherwise it should represent a number between 0 and
            // MaxSecondaryImagesPerMirror
            num_required_images = Integer.parseInt(str);
        }
        return num_required_images;
    }

    public String getQuiesceString() {
        // get quiesce threshold
        return _quiesceThresholdField.getText();
    }

    public int getQuiesceValue() {
        // Stays -2 when the text isn't an integer, after the error dialog is shown; e.g. "abc" or
        // " 5" (parseInt does not trim) both give -2, while "10" gives 10.
        int quiesceValue = -2;
        String quiesceThresholdStr = _quiesceThresholdField.getText();
        try {
            quiesceValue = Integer.parseInt(quiesceThresholdStr);
        } catch (NumberFormatException e) {
            _displayErrorMessage(_rscMgr.getString("IDS_INVALID_MIRROR_QUIESCE"));
        }
        return quiesceValue;
    }

    public void setQuiesceThreshold(String text) {
        _quiesceThresholdField.setText(text);
    }

    // Sync mirror
    public boolean getUseWriteIntentLog() {
        return jUseWriteIntentLogField.isSelected();
    }

    public void setUseWriteIntentLog(boolean val) {
        jUseWriteIntentLogField.setSelected(val);
    }

    public JCheckBox getWriteIntentLogField() {
        return jUseWriteIntentLogField;
    }

    @Override
    public JComboBox getMinimumRequiredImagesCombo() {
        return _minimumRequiredImagesCombo;
    }

    public JTextField getQuiesceThresholdField() {
        return _quiesceThresholdField;
    }

    public void getAllRequiredImages() throws Exception {
        // build the list of selectable required image counts
        _requiredImages.removeAllElements();
        // The loop bound is inclusive, so a maximum of 3 yields four entries, "0" to "3"; a
        // negative maximum leaves the list empty.
        int maxImages = (int) _remoteMirrorFeature.MaxSecondaryImagesPerMirror();
        for (int i = 0; i <= maxImages; i++)
            _requiredImages.add(new Integer(i).toString());
    }

    /**
     * Display error message with a Dialog
     *
     * @param msg
     *            The message to be displayed in the Dialog box
     */
    protected void _displayErrorMessage(String msg) {
        // bring up the error dialog box
        (new JNfxMessageBox()).showError(msg, _rscMgr.getString("CREATE_RM_DIALOG_TITLE"), true);
    }
}
