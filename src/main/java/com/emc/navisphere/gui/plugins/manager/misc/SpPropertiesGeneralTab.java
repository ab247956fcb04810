/*
 * Shows a storage processor's general properties as a read-only two-column label/value table, with
 * a date/time spinner for changing the processor's clock and a warning panel. The constructor
 * takes the utility objects from the owning dialog, assigns row indexes with distributeRowNumber
 * and then builds the UI in jbInit, which fills the table with labels and empty values. On the
 * first selection, onSelected calls populateData to fill the values. Spinner events mark the page
 * dirty and set the dialog's modified flag. GetChanges and Apply then compare the spinner value
 * against the _oldTime baseline, and Apply sends the new time through the utility.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxMultiLine;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxMultiLineRenderer;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.plugins.utilities.dateTimeSpinner.JSpinnerDate;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

public class SpPropertiesGeneralTab extends JPanel implements
        ActionListener, KeyListener {

    /**
     * The model gets two columns in jbInit: column 0 holds the localized labels and column 1 holds
     * the values that populateData writes.
     */
    private JNfxTable _generalTabTable = new JNfxTable();
    protected JNfxTableModel _generalTabTableModel = new JNfxTableModel();

    JLabel dateTimeLabel;
	JLabel cacheWaring ;
	JScrollPane jsp;
	JPanel tablePanel = new JPanel();
	JPanel datePanel = new JPanel();
    /**
     * Set to true after the first populateData in onSelected, so later selections of the tab do
     * not fetch the data again.
     */
    private boolean _isInitialized = false;
    // Used to track state of page, is True if changes made on page
    private boolean _isPageDirty = false;

	protected JSpinnerDate _spTime;

    /**
     * Baseline compared by GetChanges and Apply. It is re-read in populateData while the page is
     * clean, and after a successful Apply it is overwritten in place.
     */
    private Calendar _oldTime; // Used to store initial time

    protected JNfxResourceManager _rscMgr = null;

    /**
     * Stays null when the no-argument constructor is used; onSelected then does nothing.
     */
    protected SpPropertiesDialog _spDlg = null;

    private SpPropertiesUtility _spUtil = null;
    private SubsystemInfo _subInfoHelper = null;

    private INaviObject _objsys = null;

    // Since the number of rows of general tab varies, we need to make
    // these varied variables both for convenience and flexibility.

    // Row count including the peer boot state row
    protected  int TOTAL_TAB_WITH_BOOT_STATE = 0;

    // Signature
    protected  int _SIGNATURE;

    // State
    protected  int _STATE;

    // Model
    protected  int _MODEL;

    // Memory
    protected  int _MEMORY;

    // Committed Memory in MB
    protected  int _COMMITTED_MEMORY_IN_MB;

    // Firmware Rev
    protected  int _FIRMWARE;

    // PROM Rev
    protected  int _PROM;

    // Data Loop Failover
    protected  int _DATA_LOOP;

    // Command Loop Failover
    protected  int _COMMAND_LOOP;

    // Illegal Cross Loop
    protected  int _ILLEGAL_LOOP;

    // Enclosure Cabling Order
    protected  int _ENCLOSURE_CABLING;

    // SCSI Target ID
    protected  int _SCSI_TARGET;

    // Serial Number
    protected  int _SERIAL_NUMBER;

    //Boot State
    protected  int _PEER_BOOT_STATE; // Peer Boot State
    /**
     * One less than the full count, because the peer boot state row is always given the last
     * index.
     */
    protected  int TOTAL_TAB_NO_BOOT_STATE;


    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel cacheWarningPanel = new JPanel();
    JPanel newPanel = new JPanel();
    JPanel warningPanel = new JPanel();
    JLabel iconLebel  = new JLabel();


    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout cacheWarningBorderLayout = new BorderLayout();
    BorderLayout warningPanelBorderLayout =  new BorderLayout();
    BorderLayout newBorderLayout =  new BorderLayout();

    Border border1;

    private IFxCoreLogger _logger = null;

    /**
     * Any exception is caught and logged, including the IllegalArgumentException for a null
     * dialog, so construction never throws but may leave the panel partly built. The logger is
     * fetched first so that the catch block can use it.
     */
    public SpPropertiesGeneralTab(SpPropertiesDialog dialog) {
        try {
            _getLogger();
            if (dialog == null) {
                throw new IllegalArgumentException(
                        "General Tab creation Failed");
            }
            _spDlg = dialog;
            _spUtil = _spDlg.spUtil;
            // The initial SP time is both the baseline and the spinner's starting value. Row
            // indexes must be assigned before jbInit, because _populateTable indexes its rows by
            // them.
            _oldTime = _spUtil.getTime();
            _subInfoHelper = _spDlg.subInfoHelper;
            _objsys = _spDlg._objectSubSystem;
            distributeRowNumber();
            _spTime = new JSpinnerDate(_oldTime, true);
            jbInit();
        } catch (Exception e) {
            _logger.exception(e);
        }

    }

    /**
     * Arrange the row numbers
     */
    protected void distributeRowNumber() {
        // Each row takes the next index in display order. With the committed memory row present,
        // signature is 0, serial number is 12, peer boot state is 13, and the totals are 14 and
        // 13.
        _SIGNATURE = TOTAL_TAB_WITH_BOOT_STATE++;
        _STATE = TOTAL_TAB_WITH_BOOT_STATE++;
        _MODEL = TOTAL_TAB_WITH_BOOT_STATE++;
        _MEMORY = TOTAL_TAB_WITH_BOOT_STATE++;
        // Without Dorado support this row is skipped: firmware becomes 4, peer boot state becomes
        // 12, and the totals become 13 and 12. The index field then keeps its default of 0, but it
        // is only read under the same check.
        if (IsAtLeastDoradoVersion()) {
            _COMMITTED_MEMORY_IN_MB = TOTAL_TAB_WITH_BOOT_STATE++;
        }
        _FIRMWARE = TOTAL_TAB_WITH_BOOT_STATE++;
        _PROM = TOTAL_TAB_WITH_BOOT_STATE++;
        _DATA_LOOP = TOTAL_TAB_WITH_BOOT_STATE++;
        _COMMAND_LOOP = TOTAL_TAB_WITH_BOOT_STATE++;
        _ILLEGAL_LOOP = TOTAL_TAB_WITH_BOOT_STATE++;
        _ENCLOSURE_CABLING = TOTAL_TAB_WITH_BOOT_STATE++;
        _SCSI_TARGET = TOTAL_TAB_WITH_BOOT_STATE++;
        _SERIAL_NUMBER = TOTAL_TAB_WITH_BOOT_STATE++;
        _PEER_BOOT_STATE = TOTAL_TAB_WITH_BOOT_STATE++;
        TOTAL_TAB_NO_BOOT_STATE = TOTAL_TAB_WITH_BOOT_STATE - 1;
    }

    protected boolean IsAtLeastDoradoVersion() {
        // The same check gates the committed memory row in distributeRowNumber, _populateTable and
        // populateData, so its answer has to stay the same across these calls or the indexes will
        // not match the table rows.
        return JNfxVersionManager.getInstance().IsCimomAtLeastDoradoVersion(null);
    }


    /**
     * Constructor without a dialog.
     */
    public SpPropertiesGeneralTab() {
        // Without a dialog, _spUtil, _subInfoHelper and _objsys stay null. The table is therefore
        // built without the peer boot row, the unsafe-removal check is skipped and the K10 spinner
        // check is skipped.
        _getLogger();
        try {
            _spTime = new JSpinnerDate(true);
            distributeRowNumber();
            jbInit();
        } catch (Exception e) {
            _logger.exception(e);
        }
    }

    /**
     * Creates the logger lazily, keyed by the runtime class name, so a subclass logs under its own
     * name.
     */
    private IFxCoreLogger _getLogger() {
        if (_logger == null) {
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger(getClass()
                    .getName());
        }
        return _logger;
    }


    /**
     * Initialize page. Sets up look and feel of ui class.
     *
     * @throws Exception exception.
     */
    protected void jbInit() throws Exception {
        // The resource manager is only created here, so _populateTable, onSelected, GetChanges,
        // Apply and _isValidYear all rely on jbInit having run.
        _rscMgr = new JNfxResourceManager("SPProperties");
        dateTimeLabel = new JLabel(_rscMgr
                .getString("SP_STR_GENERAL_PAGE_DATE_TIME_LABEL"));

        // Empty margin of 10 pixels on the top, left and bottom and none on the right.
        border1 = BorderFactory.createEmptyBorder(10, 10, 10, 0);

        _generalTabTableModel.setHeader(2);
        _generalTabTable.setModel(_generalTabTableModel);

        // The rows are added before the table properties, so the per-row heights in
        // _setTableProperties apply to rows that already exist.
        _populateTable();
        _setTableProperties();
        tablePanel.setLayout(new BorderLayout());
        this.setLayout(borderLayout1);
        datePanel.setLayout(borderLayout2);
        jPanel1.setLayout(borderLayout3);
        borderLayout3.setHgap(5);
        this.setBorder(border1);
        tablePanel.add(_generalTabTable, BorderLayout.CENTER);
        cacheWaring = new JLabel(_rscMgr
                .getString("SP_STR_INVALID_DICONNECT"));
        ImageIcon p = _rscMgr.getIcon("JNFX_ICON_WARNING_32");
        iconLebel.setIcon(p);
        warningPanel.setLayout(warningPanelBorderLayout);
        warningPanel.add(iconLebel, BorderLayout.WEST);
        warningPanel.add(cacheWaring, BorderLayout.CENTER);
        cacheWarningPanel.setLayout(cacheWarningBorderLayout);
        cacheWarningPanel.add(warningPanel, BorderLayout.CENTER);
        // Hidden by default; it is shown only by the version and removal check below.
        cacheWarningPanel.setVisible(false);
        newPanel.setLayout(newBorderLayout);
        newPanel.add(tablePanel, BorderLayout.NORTH);
        newPanel.add(cacheWarningPanel, BorderLayout.CENTER);
        // The warning is shown only when the CIMOM is at least 7.31.0 and the utility reports the
        // SP as unsafe to be removed. This is evaluated once at build time and is not re-checked
        // in populateData.
        if (JNfxVersionManager.getInstance()
                .IsCimomAtLeastVersion(_objsys
                        , "7.31.0")) {
            if (_spUtil != null && _spUtil.isSPUnSafeToBeRemoved()) {
                cacheWarningPanel.setVisible(true);
            }
        }

        jPanel1.add(dateTimeLabel, java.awt.BorderLayout.WEST);
        jPanel1.add(_spTime, java.awt.BorderLayout.CENTER);
        datePanel.add(jPanel1, java.awt.BorderLayout.NORTH);
        // Spinner actions and key presses call back into actionPerformed and keyPressed, which
        // mark the page dirty.
        _spTime.setActionListener(this);
        _spTime.setKeyListener(this);
        // Disable unless K10 or beyond
        if (!(_subInfoHelper == null)) {
            if (!JEV_Subsystem.IsK10OrBeyond(_objsys)) {
                _spTime.setDisabled(true);
            }
        }

        // The table and the optional warning take the center; the date/time row sits at the
        // bottom.
        this.add(newPanel, BorderLayout.CENTER);
        this.add(datePanel, BorderLayout.SOUTH);

    }


    /**
     * On entry of tab, populates table. Called only  when tab is first selected.
     */
    public void onSelected() {
        // Loads the data lazily on the first selection, showing a wait cursor while populateData
        // runs.
        if (_isInitialized == false) {
            if (_spDlg != null) {
                _spDlg.setWaitCursor(true);
                populateData();
                _spDlg.setWaitCursor(false);
                _isInitialized = true;
                // Warn the user if the stored year is invalid.
                if (_oldTime != null) {
                    if (!_isValidYear(_oldTime)) {
                        String title = _rscMgr
                                .getString("SP_STR_GENERAL_PAGE_DATE_YEAR_INVALID_TITLE");
                        JNfxMessageBox.showErrorMessage(
                                _rscMgr.getString(
                                        "SP_STR_GENERAL_PAGE_DATE_YEAR_INVALID_MESSAGE"),
                                title);
                    }
                }
            }
        }
    }


    /**
     * Calls utility class to populate fields and sets-up headers.
     */
    public void populateData() {
        // The array length follows the same peer-boot-support rule as _populateTable, so it
        // matches the number of rows built at construction. Each entry becomes the column 1 value
        // of the row at that index.
        Object[] sysData = null;

        if (_spUtil != null) {
            if (_spUtil.isPeerBootStateSupported()) {
                sysData = new Object[TOTAL_TAB_WITH_BOOT_STATE];
            } else {
                sysData = new Object[TOTAL_TAB_NO_BOOT_STATE];
            }

            sysData[_SIGNATURE] = _spUtil.getSignature();
            sysData[_STATE] = _spUtil.getCurrentState();
            sysData[_MODEL] = _spUtil.getModel();
            sysData[_MEMORY] = _spUtil.getTotalMemory();
            if (IsAtLeastDoradoVersion()) {
                sysData[_COMMITTED_MEMORY_IN_MB] =  _spUtil.getCommittedMemoryInMB();
            }
            sysData[_FIRMWARE] = _spUtil.getFirmwareRev();
            sysData[_PROM] = _spUtil.getPROMRev();
            sysData[_DATA_LOOP] = _spUtil.getDataLoopFailover();
            sysData[_COMMAND_LOOP] = _spUtil.getCommandLoopFailover();
            sysData[_ILLEGAL_LOOP] = _spUtil.getIllegalCrossLoop();
            sysData[_ENCLOSURE_CABLING] =
                    _spUtil.getEnclosureCablingOrder();
            sysData[_SCSI_TARGET] = _spUtil.getSCSITargetId();
            sysData[_SERIAL_NUMBER] = _spUtil.getSerialNumber();


            if (_spUtil.isPeerBootStateSupported()) {

                // The peer boot text is wrapped in a JNfxMultiLine sized to the current width of
                // column 1, so the multiline renderer set in _setTableProperties can break it
                // across lines.
                int len = _generalTabTable.getColumnModel().getColumn(1).getWidth();
                sysData[_PEER_BOOT_STATE]=new JNfxMultiLine(_getPeerBootStateValueString(),len);
            }

            // Populate table
            _generalTabTableModel.updateCol(1, sysData);

            // Since the _spUtil.getTime() could change since the tab page was
            // last initialized, it is necessary to reset _oldTime if no
            // changes made to the date and time fields.
            if (!_isPageDirty) {
                // Re-syncs the baseline and the spinner only while the user has no pending edit,
                // so an unsaved time entry is not overwritten.
                _oldTime = _spUtil.getTime();
                _spTime.setValue(_spUtil.getTime());
            }
            // Disable editing unless K10 or beyond and the SP is managed.
            if (JEV_Subsystem.IsK10OrBeyond(_objsys)) {
                INaviObject ptr = _spUtil.getSP();
                boolean val = _spUtil.getValueAsBool(ptr, "IsManaged");
                if (val == false) {
                    _spTime.setDisabled(true);
                }
            } else {
                _spTime.setDisabled(true);
            }
        }
    }


    /**
     * Gets changes made to this page. If no changes it returns empty string.
     *
     * @return String comprised of changes made to page.
     */
    public String GetChanges() {
        // Returns an empty string when the page is clean. It also returns one when the page is
        // dirty but the spinner matches _oldTime under _isEqual, for example after an up press
        // followed by a down press on the same field.
        StringBuffer changes = new StringBuffer();

        if (!_isPageDirty) {
            return changes.toString();
        }

        Calendar cNewTime = null;
        String name = "";

        // Get the time entered by the user
        cNewTime = _spTime.getValue();

        // Format the new date for display.
        SimpleDateFormat formatter
                = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Produces the "yyyy-MM-dd HH:mm:ss" text that follows the localized confirmation label,
        // ending with the platform line separator.
        name = formatter.format(cNewTime.getTime());

        if (!_isEqual(cNewTime,_oldTime)) {
            changes.append(_rscMgr.getString(
                    "SP_STR_GENERAL_PAGE_DATE_CONFIRMATION") + " " + name);
            changes.append(System.getProperty("line.separator"));
        }

        return changes.toString();
    }

     /**
     * Calls utility class to apply changes made to date and time.
     *
     * @return Any error string generated. If no errors, returns empty
     *         string.
     */
    public String Apply() {
        // Returns an empty string when there is no utility, when nothing changed, when the time
        // was set successfully, and also when an exception is caught, because execution then falls
        // through to the final return.
        if (_spUtil != null) {

            Calendar spDateTime = null; // Used to retrieve date and time info
            Calendar compDateTime = null; // Used to compare old and new time.

            // get date and time info from the spinner to use for updating the
            // subsystem.
            spDateTime = _spTime.getValue();

            // If old time and new time are different, then change the time on
            // the subsystem.
            compDateTime = spDateTime;

            // The comparison is to the minute, so a change of seconds alone is not sent.
            if(!_isEqual(compDateTime,_oldTime)) {
                //  Only allow the time to be set if a valid year has been
                //  entered.
                if(!_isValidYear(spDateTime)) {
                    // Reset time to old date if conditions exist
                    if (_isValidYear(_oldTime)) {
                        // The spinner is reset only if the baseline itself has a valid year. The
                        // dirty flag and the dialog's modified flag are then cleared, and the
                        // message is returned instead of setting the time. _spDlg is non-null here
                        // because _spUtil came from it.
                        _spTime.setValue(_oldTime);
                    }
                    _isPageDirty = false;
                    _spDlg.setModifiedFlag(false);
                    String errorMsg =
                            _rscMgr.getString(
                                    "SP_STR_GENERAL_PAGE_DATE_YEAR_INVALID_MESSAGE");
                    return errorMsg;
                }
                // The utility's result value is wrapped in an ErrorWrapper, which reports success
                // and, on failure, the reason.
                INaviValue err = _spUtil.setTime(spDateTime);

                ErrorWrapper setErr = new ErrorWrapper(err);

                try {
                    if (setErr.getSuccess()) {
                        // Update class variable _oldTime.

                        spDateTime.setTimeInMillis(spDateTime.getTimeInMillis() -
                                                   JNfxTime.getRWJavaTimeConverter());

                        _oldTime.setTime(spDateTime.getTime());

                        // Reset dirty flag
                        _isPageDirty = false;
                        // Refreshes the utility's data only after the baseline and the dirty flag
                        // have been updated.
                        _spUtil.doUpdate();
                        return "";
                    } else {
                        // If the change is not successful, return the
                        // formatted error
                        String format = _rscMgr.getString("SP_STR_ERROR_FORMAT");
                        // Fills the pattern with the localized header as argument 0 and the
                        // failure reason from Why() as argument 1.
                        MessageFormat mf = new MessageFormat(format);
                        String header = _rscMgr.getString(
                                "SP_STR_GENERAL_PAGE_DATE_ERROR");
                        Object[] aObject = new Object[]{header, setErr.Why()};
                        return mf.format(aObject);
                    }
                } catch (Exception e) {
                    _logger.exception(e);
                }
            } else {
                // Return empty string if there was nothing to change.
                return "";
            }
        }
        return "";
    }

    /**
     * Only the up and down arrow keys count as an edit here; other keys do not mark the page
     * dirty. Spinner actions are handled by actionPerformed.
     */
    public void keyPressed(KeyEvent e) {
        int key = e.getKeyCode();
        if (key == KeyEvent.VK_UP
            || key == KeyEvent.VK_DOWN)
        {
            _isPageDirty = true;
            if (_spDlg != null) {
                _spDlg.setModifiedFlag(true);
            }
        }
    }

    // no-op
    public void keyTyped(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }

    /**
     * Checks the year is within the configured range, by default 1994 to 2036.
     *
     * @param time Calendar time to be checked for year range.
     * @return True if year value retrieved from calendar is within range.
     */
    private boolean _isValidYear(Calendar time) {

        int minYear = 1994;
        int maxYear = 2036;
        try {
            minYear
                    = Integer.parseInt(
                    _rscMgr.getString("SP_STR_GENERAL_PAGE_DATE_MIN_YEAR_RANGE"));
        } catch (NumberFormatException e) {
            _logger.debug(
                    "Exception occured while parsing min year range value: "
                            + e.getMessage(),
                    "SpPropertiesGeneralTab",
                    "_isValidYear()");

        }

        try {
            maxYear =
                    Integer.parseInt(
                            _rscMgr.getString(
                                    "SP_STR_GENERAL_PAGE_DATE_MAX_YEAR_RANGE"));
        } catch (NumberFormatException e) {
            _logger.debug(
                    "Exception occured while parsing max year range value: "
                            + e.getMessage(),
                    "SpPropertiesGeneralTab",
                    "_isValidYear()");
        }

        if ((time.get(time.YEAR) < minYear)
                || (time.get(time.YEAR) > maxYear)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Creating the table data.
     */
    private void _populateTable() {
        // Builds one row per index, with a localized label and an empty value for populateData to
        // fill. Without a utility the table is always built without the peer boot row.
        Object[][] tabData = null;
        if (_spUtil != null && _spUtil.isPeerBootStateSupported()) {
            tabData = new Object[TOTAL_TAB_WITH_BOOT_STATE][2];
        } else {
            tabData = new Object[TOTAL_TAB_NO_BOOT_STATE][2];
        }

        Object val = null;
        String LABEL = null;

        // Signature
        LABEL = _rscMgr.getString("SP_STR_GENERAL_PAGE_SIGNATURE_LABEL");
        val = "";
        tabData[_SIGNATURE] = new Object[]{LABEL, val};

        // State
        LABEL = _rscMgr.getString("SP_STR_GENERAL_PAGE_STATE_LABEL");
        val = "";
        tabData[_STATE] = new Object[]{LABEL, val};

        // Model
        LABEL = _rscMgr.getString("SP_STR_GENERAL_PAGE_MODEL_LABEL");
        val = "";
        tabData[_MODEL] = new Object[]{LABEL, val};

        // Memory
        LABEL = _rscMgr.getString("SP_STR_GENERAL_PAGE_MEMORY_LABEL");
        val = "";
        tabData[_MEMORY] = new Object[]{LABEL, val};

        // Committed Memory In MB
        if (IsAtLeastDoradoVersion()) {
            LABEL = _rscMgr.getString("SP_STR_GENERAL_PAGE_COMMITTED_MEMORY_IN_MB_LABEL");
            val = "";
            tabData[_COMMITTED_MEMORY_IN_MB] = new Object[]{LABEL, val};
        }

        // FirmwareRev
        LABEL = _rscMgr.getString("SP_STR_GENERAL_PAGE_FIRMWARE_LABEL");
        val = "";
        tabData[_FIRMWARE] = new Object[]{LABEL, val};

        // PROMRev
        LABEL = _rscMgr.getString("SP_STR_GENERAL_PAGE_PROM_LABEL");
        val = "";
        tabData[_PROM] = new Object[]{LABEL, val};

        // DataLoopFailover
        LABEL = _rscMgr.getString("SP_STR_GENERAL_PAGE_DATA_LOOP_LABEL");
        val = "";
        tabData[_DATA_LOOP] = new Object[]{LABEL, val};

        // CommandLoopFailover
        LABEL = _rscMgr.getString("SP_STR_GENERAL_PAGE_COMMAND_LOOP_LABEL");
        val = "";
        tabData[_COMMAND_LOOP] = new Object[]{LABEL, val};

        // Illegal Cross Loop
        LABEL = _rscMgr.getString("SP_STR_GENERAL_PAGE_ILLEGAL_LOOP_LABEL");
        val = "";
        tabData[_ILLEGAL_LOOP] = new Object[]{LABEL, val};

        // Enclosure Cabling Order
        LABEL = _rscMgr.getString("SP_STR_GENERAL_PAGE_ENCLOSURE_CABLING_LABEL");
        val = "";
        tabData[_ENCLOSURE_CABLING] = new Object[]{LABEL, val};

        // SCSI Target ID
        LABEL = _rscMgr.getString("SP_STR_GENERAL_PAGE_SCSI_TARGET_LABEL");
        val = "";
        tabData[_SCSI_TARGET] = new Object[]{LABEL, val};

        // Serial Number
        LABEL = _rscMgr.getString("SP_STR_GENERAL_PAGE_SERIAL_NUMBER_LABEL");
        val = "";
        tabData[_SERIAL_NUMBER] = new Object[]{LABEL, val};

        // Peer Boot State
        if (_spUtil != null)
            if (_spUtil.isPeerBootStateSupported()) {
                LABEL = _rscMgr.getString("SP_STR_GENERAL_PAGE_PPER_BOOT_STATE_LABEL");
            val = "";
            tabData[_PEER_BOOT_STATE] = new Object[]{LABEL, val};
        }

        // Now add these rows
        _generalTabTableModel.addRows(tabData);

    }

    /**
     * Any action from the spinner counts as an edit, whatever its value.
     */
    public void actionPerformed(ActionEvent e) {
        _isPageDirty = true;
        if (_spDlg != null) {
            _spDlg.setModifiedFlag(true);
        }
    }

    /*
     * This method set the properties to the table
     */
    private void _setTableProperties() {
        // Both columns start at 150 pixels wide. The height loop stops before the peer boot state
        // index, so that last row keeps its own height.
        _generalTabTable.setReadOnly();
        _generalTabTable.setColWidth(0, 150);
        _generalTabTable.setColWidth(1, 150);

        int totalRows = TOTAL_TAB_NO_BOOT_STATE;
        for (int i = 0; i < totalRows; i++) {
            _generalTabTable.setRowHeight(i, 20);
        }
        _generalTabTable.setBackground(this.getBackground());
        // Labels are top-aligned so that they line up with the first line of a wrapped multiline
        // value in column 1.
        _generalTabTable.getColumnModel().getColumn(0).setCellRenderer(new TopAlignCellRender());
        _generalTabTable.getColumnModel().getColumn(1).setCellRenderer(new JNfxMultiLineRenderer());

    }

    /**
     * Applies the same up/down arrow rule as keyPressed: the page becomes dirty and the dialog's
     * modified flag is set when a dialog exists.
     */
    private class TextKeyAdapter extends KeyAdapter {
        public void keyPressed(KeyEvent e) {
            int key = e.getKeyCode();
            if (key == KeyEvent.VK_UP
                || key == KeyEvent.VK_DOWN)
            {
                _isPageDirty = true;
                if (_spDlg != null) {
                    _spDlg.setModifiedFlag(true);
                }
            }
        }
    }

    /**
     * Renders label cells with their text at the top of the cell rather than centered vertically.
     */
    private class TopAlignCellRender extends DefaultTableCellRenderer {
        public TopAlignCellRender(){
            super();
            setVerticalAlignment(SwingConstants.TOP);
        }

    }

    /**
     * Compares to the minute, using the 12-hour HOUR together with AM_PM so that 3 AM and 3 PM
     * differ. Seconds and milliseconds are ignored, so 10:15:05 and 10:15:59 are equal. Both
     * arguments must be non-null.
     */
    private boolean _isEqual(Calendar firstDateTime, Calendar secondDateTime) {
        boolean isEqual = false;

            if ((firstDateTime.get(firstDateTime.YEAR) 
                    == secondDateTime.get(secondDateTime.YEAR)) 
                && (firstDateTime.get(firstDateTime.MONTH) 
                    == secondDateTime.get(secondDateTime.MONTH)) 
                && (firstDateTime.get(firstDateTime.DAY_OF_MONTH)
                    == secondDateTime.get(secondDateTime.DAY_OF_MONTH))
                && (firstDateTime.get(firstDateTime.HOUR) 
                    == secondDateTime.get(secondDateTime.HOUR))
                && (firstDateTime.get(firstDateTime.MINUTE) 
                    == secondDateTime.get(secondDateTime.MINUTE))
                && (firstDateTime.get(firstDateTime.AM_PM) 
                    == secondDateTime.get(secondDateTime.AM_PM))){
                isEqual = true;
            }

        return isEqual;
    }

    /**
     * On Rockies-or-later CIMOM versions only the boot state text is shown; older versions add a
     * space and the boot fault text after it.
     */
    private String _getPeerBootStateValueString(){

        JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
        if (_versionManager.IsCimomAtLeastRockiesVersion(null)) {
            return _spUtil.getPeerBootStateString();
        } else {
            return _spUtil.getPeerBootStateString() + " " + _spUtil.getPeerBootFaultString();
        }
    }

}
