/*
 * Builds a Swing panel that gathers the settings for a new copy session from one source LU and
 * submits them through the copy feature object held by the parent dialog. The constructor lays out
 * the controls and leaves them disabled. updateControls then fills the read-only source table from
 * the dialog's source LU, proposes a session name and enables the controls. The destination table
 * is filled through SelectDestinationLUNsDlg or resetDestinationTable. createSession reads both
 * tables, refuses migrating or expanding LUNs, picks one of four create calls by CIMOM version and
 * reports the outcome through _processResults, while _bProcessListenerEvents keeps programmatic
 * control changes from marking the page dirty.
 */
package com.emc.navisphere.gui.plugins.sancopy;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxValidateDocument;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.manager.accesslogix.StorageGroupUtility;
import com.emc.navisphere.gui.plugins.sancopy.misc.SelectDestinationLUNsDlg;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.wrappers.JEV_AttachedServerFactory;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_Object;
import com.emc.navisphere.gui.wrappers.JEV_SLU;
import com.emc.navisphere.gui.wrappers.JEV_StorageEntry;
import com.emc.navisphere.gui.wrappers.JEV_StorageSA;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeature;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

/**
 * Owns every control and flag of the page. The inner listener classes read and write its private
 * fields directly, so the dirty flag, the event-suppression flag and both table models are shared
 * state between them and the outer methods. Row arrays in both tables use the same column order: 0
 * volume label, 1 storage system name, 2 LUN ID, 3 LUN name, 4 capacity, 5 SP owner, 6 drive type.
 * The destination table adds column 7 for the connection type.
 */
public class CreateSessionFromLUNPanel extends JPanel {
    /**
     * Column widths passed to setColWidth for columns 0 to 6 of both tables.
     * CONNECTION_TYPE_COLUMN_WIDTH is applied only to column 7 of the destination table.
     */
    public static final int VOLUME_LABEL_COLUMN_WIDTH = 80;
    public static final int STORAGESYSTEM_NAME_COLUMN_WIDTH = 150;
    public static final int LUN_IDENTIFIER_COLUMN_WIDTH = 80;
    public static final int LUN_NAME_COLUMN_WIDTH = 80;
    public static final int LUN_CAPACITY_COLUMN_WIDTH = 80;
    public static final int LUN_SP_OWNER_COLUMN_WIDTH = 80;
    public static final int LUN_DRIVE_TYPE_COLUMN_WIDTH = 80;
    public static final int CONNECTION_TYPE_COLUMN_WIDTH = 140;

    /**
     * Shared static instances that serve as the items of the connection-type editor and renderer
     * combos. Every panel uses these same objects, so cell values can be matched against them by
     * identity.
     */
    public static final ConnectionTypeData FIBRE_PREFERRED_CONNECTION = new ConnectionTypeData(ConnectionTypeData.NO_PREF_STRING);
    public static final ConnectionTypeData FIBRE_CONNECTION = new ConnectionTypeData(ConnectionTypeData.FIBRE_STRING);
    public static final ConnectionTypeData ISCSI_CONNECTION = new ConnectionTypeData(ConnectionTypeData.ISCSI_STRING);
    public static final ConnectionTypeData NOT_APPLICABLE_CONNECTION = new ConnectionTypeData(ConnectionTypeData.NOT_APPLICABLE_STRING);
    public static final ConnectionTypeData NONE_CONNECTION = new ConnectionTypeData(ConnectionTypeData.NONE_STRING);

    public static final int DEFAULT_COLUMN_WIDTH = 80;
    /**
     * Index of the eighth destination header. It is passed to the destination model's constructor,
     * used to find the column that gets the custom editor and renderer, and read when verifying
     * connections and when building the per-row connection type codes in createSession.
     */
    private static final int CONNECTION_TYPE_COL_NUMBER = 7;


    /**
     * Multiplied by itself three times in _getCapacityConvertedToGB to give 1073741824 bytes per
     * GB.
     */
    private static Float LUN_KILOBYTE = new Float(1024.0);
    /**
     * Subsystem the panel works against. Its name is compared with column 1 of the tables, its
     * navi object drives every CIMOM version check, and it is polled before and after a session is
     * created.
     */
    private JEV_Subsystem _wObjectSubsystem = null;
    /**
     * DataMover resource strings: labels, headers, messages and the DM_UNKNOWN marker that several
     * readers compare against cell text. _LUNrscMgr supplies the SP owner strings for snapshot
     * rows and the icons for type 32 LUs.
     */
    public JNfxResourceManager _rscMgr = null;
    private JNfxResourceManager _LUNrscMgr = null;
    private CreateSessionFromLUNDialog _parentDialog = null;
    private CIMObserverProperty _obsSubysRemoval = null; // Subsystems removal
    /**
     * Filled by getDataFromServer and searched by _getLunFromWWN. While it is still null, that
     * lookup returns a two-element array of nulls.
     */
    private INaviObject[] _objAllSubsystems = null;

    /**
     * Header arrays built by the table initializers. The destination array's length, eight, also
     * sets how many cells resetDestinationTable copies from each incoming row.
     */
    private String[] _sessionPropertiesSourceTableHeaders = null;
    private String[] _sessionPropertiesDestinationTableHeaders = null;

    /**
     * Set to true only when the destination dialog returns 1 from onSelDest.
     */
    private boolean _bDestLunModified = false;
    // Dialog variables
    private boolean _bIsDialogInitialized = false;
    /**
     * Set by a throttle change, a key release in the name field, an accepted destination selection
     * or ValidateDocument.setDirtyFlag, and cleared by resetDirtyFlag.
     */
    private boolean _bIsPageDirty = false;
    /**
     * Turned off for the duration of updateControls. As a result, selecting the default throttle
     * and typing the default name do not go through the action and key handlers, which check this
     * flag first.
     */
    private boolean _bProcessListenerEvents = true;

    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    /**
     * Written by each call to _getLinkBandwith and read right after it by validateLinkBandwidth,
     * so the flag reflects only the latest parse.
     */
    private boolean _bInvalidLinkBandwidth = false;
    /**
     * Registered on the session type combo at the end of jbInit, after its items are added.
     */
    final ComboItemChangedListener comboItemListener = new ComboItemChangedListener();

    // This is the SANCopy or DMF feature for this subsystem
    JNaviSC_SCFeature _wSANCopyFeature = null;

    // Overview
    private JLabel _sessionNameJLabel = new JLabel();
    private JNfxTable _sessionPropertiesDestinationJTable = new JNfxTable();
    private JNfxTable _sessionPropertiesSourceJTable = new JNfxTable();

    /**
     * Plain model for the source table. populateSourceTable adds its one row, whose item data is
     * the source LU object.
     */
    private JNfxTableModel _sessionPropertiesSourceJTableModel = null;
    /**
     * Destination model. Its rows carry the LU object as item data when the LU is known and null
     * otherwise, and column 7 holds a ConnectionTypeData value.
     */
    private SessionPropetiesTableModel _sessionPropertiesDestinationJTableModel = null;
    public JTextField _sessionNameJTextField = new JTextField();
    Border _sourceJPanelBorder;
    Border _destinationJPanelBorder;
    Border _lunParamsJPanelBorder;
    private JPanel panelMain = null;
    private JPanel panelName = null;
    private BorderLayout panelNameBorderLayout = null;
    private BorderLayout panelBottomRightBorderLayout = null;
    private GridLayout panelBottomRightLblGridLayout = null;
    private GridLayout panelBottomRightDataGridLayout = null;
    private BorderLayout _dialogLayout = null;
    BorderLayout borderLayout7 = new BorderLayout();
    BorderLayout borderLayout10 = new BorderLayout();
    JPanel jPanelEmpty1 = new JPanel();
    JLabel jLabelEmpty1 = new JLabel();
    JPanel jPanel1 = new JPanel();
    BorderLayout panelDestLunBorderLayout = new BorderLayout();
    JPanel panelSrcLun = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    GridLayout gridLayout3 = new GridLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    JScrollPane jScrollPaneSourceLUN = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel7 = new JPanel();
    JPanel jPanelSourceLUN = new JPanel();

    JPanel panelDestLun = new JPanel();
    JNfxTable _sourceLUNTable1 = new JNfxTable();
    JButton _buttonSelDest = null;

    JPanel jPanel3 = new JPanel();
    JLabel jLabelEmpty = new JLabel();
    JPanel panelBottomLeft = new JPanel();
    BorderLayout borderLayout9 = new BorderLayout();
    BorderLayout borderLayout8 = new BorderLayout();
    JComboBox _throttleJCombo = new JComboBox();
    JPanel jPanelLinkBandwidth = new JPanel();
    JPanel jPanelLinkBandwidhtWest = new JPanel();
    JPanel jPanelLinkBandwidhtEast = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    BorderLayout panelBottomBorderLayout = new BorderLayout();
    JPanel panelBottom = new JPanel();
    JPanel jPanel5 = new JPanel();
    JButton _buttonVerifyConnections = null;
    JPanel jPanel4 = new JPanel();
    JLabel _throttleJLabel = new JLabel();
    JPanel jPanelTypeSyncRequired = new JPanel();
    JCheckBox jCheckBoxInitialSync = new JCheckBox();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout11 = new BorderLayout();
    BorderLayout borderLayout12 = new BorderLayout();
    JPanel jPanelSessionType = new JPanel();
    BorderLayout borderLayout13 = new BorderLayout();
    JComboBox jSessionTypeComboBox = new JComboBox();
    JLabel jLabelSessionType = new JLabel();
    JPanel jPanelTypeEmpty = new JPanel();
    BorderLayout borderLayout14 = new BorderLayout();
    JLabel jLabelTypeEmpty = new JLabel();
    JLabel jLabelLinkBandwidth = new JLabel();
    JComboBox jComboBoxLinkBandwidth = new JComboBox();
    JLabel jLabelLinkBandwidthUnit = new JLabel();
    JPanel jPane16 = new JPanel();
    JPanel jPane18 = new JPanel();


    /**
     * The feature reference is taken from the dialog before jbInit, and jbInit itself reads
     * _parentDialog for the ISC check. Any exception is only logged, so a failure part way leaves
     * a partly built panel rather than an error for the caller.
     */
    public CreateSessionFromLUNPanel(CreateSessionFromLUNDialog inDialog, JEV_Subsystem inWobjectSubsystem) {
        _parentDialog = inDialog;
        _wObjectSubsystem = inWobjectSubsystem;
        try {
            _wSANCopyFeature = _parentDialog._wObjDMFFeature;
            // Must run before _initializeControls because it creates _rscMgr, which the table
            // header builders and _initializeLinkBandwidthCombo read strings from.
            jbInit();
            _initializeControls();


        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                          "CreateSessionFromLUNPanel.CreateSessionFromLUNPanel() constructor");
        }
    }

    /**
     * Loads every subsystem so that _getLunFromWWN can ask each one for a LU by WWN with the
     * GetLuByWWN method.
     */
    public void getDataFromServer() {
        _objAllSubsystems = DataMoverHelper.getAllSubsystems(); // needed to get the LUN object from WWN via
        // the CIM method GetLuByWWN
    }

    /**
     * Fills and enables the page once data is available. The suppression flag is lowered first and
     * raised again at the end, so listener-driven dirty marking is off for every change made here.
     */
    public void updateControls() {
        _bProcessListenerEvents = false;

        // The link bandwidth list is built only when it is empty, so a repeated call does not add
        // the entries twice.
        if (jComboBoxLinkBandwidth.getItemCount() <= 0) {
            _initializeLinkBandwidthCombo();
        }

        populateSourceTable();

        // Index 5 is the sixth item. Because _initializeControls adds "1" to "10" in order, this
        // selects throttle 6, which getThrottle turns back into 6 by adding one.
        _throttleJCombo.setSelectedIndex(5); // value 6

        //Default session name is source lun and the lun name
        String strSessionName = "";
        // Row 0 is read only when populateSourceTable added it. Column 0 is the volume label
        // and column 2 is the LUN ID.
        String strVolume = null;
        String strLunNumber = null;
        // With no source LU the table has no rows, both parts stay null and the proposed name
        // stays empty.
        if (_sessionPropertiesSourceJTableModel.getRowCount() > 0) {
            strVolume = _sessionPropertiesSourceJTableModel.getValueAt(0, 0).toString();
            strLunNumber = (String) _sessionPropertiesSourceJTableModel.getValueAt(0, 2);
        }

        // The name joins the volume label text and the LUN ID; for example, volume "VOL1" and LUN
        // ID "5" give "VOL1:5". If either part is missing, the field is set to an empty string.
        if ((null != strVolume) && (null != strLunNumber)) {
            strSessionName = strVolume + ":" + strLunNumber;
        }

        // Names longer than this limit are cut with substring before they are put in the field.
        int iMaxSessionNameLength = 64;
        if (iMaxSessionNameLength < strSessionName.length()) {
            strSessionName = strSessionName.substring(0, iMaxSessionNameLength - 1);
        }

        _sessionNameJTextField.setText(strSessionName);

        // Enabling happens only here, after the source row and default name are in place, since
        // _initializeControls left every control disabled.
        _enableAllControls(true);

        _bIsDialogInitialized = true;

        _bProcessListenerEvents = true;
    }

    /**
     * Called from outside to mark the current values as the saved baseline.
     */
    public void resetDirtyFlag() {
        _bIsPageDirty = false;
    }

    /**
     * Rebuilds the destination table from another model. For each row it copies the first eight
     * cells and keeps the same item data object. Because the table is emptied first and rows are
     * appended in order, index i in the loop is also the new row's index in this model.
     */
    public void resetDestinationTable(JNfxTableModel table) {
        _sessionPropertiesDestinationJTableModel.removeAllRows();
        for (int i = 0; i < table.getRowCount(); i++) {
            JEV_Object o = (JEV_Object) table.getItemData(i);
            Object[] row = table.getRow(i);
            Object[] addRow = new Object[_sessionPropertiesDestinationTableHeaders.length];
            for (int j = 0; j < _sessionPropertiesDestinationTableHeaders.length; j++) {
                addRow[j] = row[j];
            }
            _sessionPropertiesDestinationJTableModel.addRow(addRow,
                                                            o);
            //default the connection type
            if (null == _sessionPropertiesDestinationJTableModel.getValueAt(i, CONNECTION_TYPE_COL_NUMBER)) {
                _sessionPropertiesDestinationJTableModel.setConnectionTypeForRow(i);
            }
        }
    }

    /**
     * Replaces the subsystem used by later version checks, name comparisons and polls.
     */
    public void setObject(JEV_Subsystem inWobject) {
        _wObjectSubsystem = inWobject;
    }

    public String getSessionName() {

        return _sessionNameJTextField.getText();
    }

    /**
     * Maps the combo index 0 to 9 back to the throttle values 1 to 10. With no selection the index
     * is -1 and the result is 0.
     */
    public int getThrottle() {
        return (_throttleJCombo.getSelectedIndex() + 1);
    }

    /**
     * Reads row 0 of the source table. When that row carries an object, it is cast to JEV_LU and
     * its WWN is returned; a failed cast or WWN call is logged and gives "". A row without an
     * object returns the text in column 2 instead, and a missing model gives "".
     */
    private String getSourceID() {

        if (null != _sessionPropertiesSourceJTableModel) {
            JEV_Object o = (JEV_Object) _sessionPropertiesSourceJTableModel.getItemData(0);
            if (null != o) {
                try {
                    JEV_LU lunObj = (JEV_LU) o;
                    return lunObj.WWN();
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "CreateSessionFromLUNPanel.getSourceID()");
                    return "";
                }
            } else {
                return (String) _sessionPropertiesSourceJTableModel.getValueAt(0, 2);
            }
        }
        return "";
    }

    /**
     * Lists destination WWNs in row order. Known rows give their WWN, or "" if reading it throws.
     * A row without an LU object is included only under the same conditions in which
     * getValidWWNStatus marks it true. As a result, the entries line up one-to-one with the true
     * entries of that array, which is the alignment createSession depends on when it indexes them
     * with a counter.
     */
    public Vector getDestWWNs() {

        Vector vOut = new Vector();

        if (null != _sessionPropertiesDestinationJTableModel) {
            int iNumRows = _sessionPropertiesDestinationJTableModel.getRowCount();

            String szID = "";
            for (int i = 0; i < iNumRows; i++) {
                JEV_LU o = (JEV_LU) _sessionPropertiesDestinationJTableModel.getItemData(i);
                if (null != o) {
                    try {
                        vOut.addElement(o.WWN());
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                                      "CreateSessionFromLUNPanel.getDestWWNs()");
                        vOut.addElement("");
                    }
                } else {
                    // Unknown values are valid in the create only for
                    // CIMOM version 6.18.0 and later
                    if (_versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.18.0")) {

                        // On 6.18.0 and later, an unknown-object row is sent by its column 2 value
                        // only when its LUN name column reads DM_UNKNOWN. Other unknown rows are
                        // left to the port WWN and LUN number path.
                        if (_sessionPropertiesDestinationJTableModel.getValueAt(i, 3).equals(
                                _rscMgr.getString("DM_UNKNOWN"))) {
                            szID = (String) _sessionPropertiesDestinationJTableModel.getValueAt(i, 2);
                            vOut.addElement(szID);
                        }

                    } else {
                        szID = (String) _sessionPropertiesDestinationJTableModel.getValueAt(i, 2);
                        vOut.addElement(szID);
                    }
                }

            }
        }

        return vOut;
    }

    /**
     * Gives one flag per destination row. Rows with an LU object are true. Rows without one are
     * true before 6.18.0, and on 6.18.0 and later only when column 3 reads DM_UNKNOWN. For
     * example, rows [known, unknown with LUN number "4"] on 6.18.0 give [true, false]. It returns
     * null when the model does not exist.
     */
    public boolean[] getValidWWNStatus() {

        if (null != _sessionPropertiesDestinationJTableModel) {
            int iNumRows = _sessionPropertiesDestinationJTableModel.getRowCount();
            boolean[] bStatus = new boolean[iNumRows];

            for (int i = 0; i < iNumRows; i++) {
                JEV_LU o = (JEV_LU) _sessionPropertiesDestinationJTableModel.getItemData(i);
                if (null != o) {
                    try {
                        bStatus[i] = true;
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                                      "CreateSessionFromLUNPanel.getValidWWNStatus()");
                    }
                } else {
                    // Unknown values are valid in the create only for
                    // CIMOM version 6.18.0 and later
                    if (_versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.18.0")) {

                        if (_sessionPropertiesDestinationJTableModel.getValueAt(i, 3).equals(
                                _rscMgr.getString("DM_UNKNOWN")))
                            bStatus[i] = true;
                        else
                            bStatus[i] = false;

                    } else {
                        bStatus[i] = true;
                    }
                }

            }
            return bStatus;
        }
        return null;
    }

    /**
     * Used only by onVerifyConnections. Known rows give the WWN property read from the navi
     * object; if that read throws, the entry stays null. Unknown rows give their column 2 text.
     * The array index equals the model row index.
     */
    private String[] getDestIDs() {

        if (null != _sessionPropertiesDestinationJTableModel) {
            int iNumRows = _sessionPropertiesDestinationJTableModel.getRowCount();
            String[] ids = new String[iNumRows];

            for (int i = 0; i < iNumRows; i++) {
                JEV_Object o = (JEV_Object) _sessionPropertiesDestinationJTableModel.getItemData(i);
                if (null != o) {
                    try {
                        ids[i] = o.getNaviObject().getPropertyValueByName("WWN");
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "CreateSessionFromLUNPanel.getDestIDs()");
                    }

                } else {
                    ids[i] = (String) _sessionPropertiesDestinationJTableModel.getValueAt(i, 2);
                }
            }
            return ids;
        }
        return null;
    }

    /**
     * Maps an SP number to its display string: 1 gives the SPA string, 2 gives the SPB string, and
     * any other value gives "".
     */
    public String getSPSuffixAsString(int iSP) {
        String strSPSuffix = "";

        if (1 == iSP) {
            strSPSuffix = _rscMgr.getString("DM_SESSION_PROPERTIES_STR_SP_OWNER_SPA");
        } else if (2 == iSP) {
            strSPSuffix = _rscMgr.getString("DM_SESSION_PROPERTIES_STR_SP_OWNER_SPB");
        }

        return strSPSuffix;
    }


    /**
     * Builds a seven-cell row in source header order and appends it with the LU as item data. A
     * null LU adds nothing. An exception from any property read is logged and skips the whole row,
     * so the table is never left with a partial row.
     */
    private void _addLUNToTable(JEV_LU SourceLU, JEV_Subsystem inWobjectSubsystem, JNfxTableModel tableModel) {
        try {
            if (null != SourceLU) {
                // Get the Volume Name
                String strVolume = "";

                strVolume = DataMoverHelper.getLUNVolumeName(SourceLU);
                String strLUNumber = "";
                int iLunObjectType = -1;
                String strName = "";
                String strCapacity = "";
                String strSPOwner = "";
                String driveType = "";
                String unknownStr = "";

                // initialize
                String strSubysName = "";
                if (null != inWobjectSubsystem) {
                    strSubysName = inWobjectSubsystem.Name();
                }

                iLunObjectType = (int) SourceLU.ObjectType();
                unknownStr = _rscMgr.getString("DM_UNKNOWN");

                // Type 32 is read through JEV_LUN, which has LUNNumber; the cast goes through
                // Object because JEV_LU and JEV_LUN are converted only that way here. Every other
                // type uses LUNumber from JEV_LU.
                if (iLunObjectType == 32) {
                    strLUNumber = Long.toString(((JEV_LUN) (Object) SourceLU).LUNNumber());
                } else {
                    strLUNumber = Long.toString(SourceLU.LUNumber());
                }

                JNfxIconLabel vlm_label = new JNfxIconLabel(strVolume, _getLUIcon(iLunObjectType, SourceLU));


                strName = SourceLU.Name();
                strCapacity = _rscMgr.getString("DM_NOTAVAIL");
                // The raw Capacity value is turned into text by
                // StorageGroupUtility.GetCapacityConvertedToGB.
                strCapacity = StorageGroupUtility.GetCapacityConvertedToGB(Long.toString(SourceLU.Capacity()));
                strSPOwner = DataMoverHelper.getLUNSPOwner(SourceLU);
                driveType = DiskUtils.getDriveTypesAsString(SourceLU.getNaviObject());

                // Add the LUN to the table
                Object[] aobjLuns = new Object[]{
                        vlm_label, strSubysName, strLUNumber, strName, strCapacity, strSPOwner, driveType};

                tableModel.addRow(aobjLuns, SourceLU);

            }
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "CreateSessionFromLUNPanel._addLUNToTable()");

        }
    }


    /**
     * Builds the row for a snapshot LU. Its capacity comes from its source LU, which is fetched
     * with only the Capacity property. If no source LU is found, the method returns without adding
     * a row. The SP owner comes from CurrentOwner: 1 gives the SPA string, 2 gives the SPB string,
     * and anything else gives the unknown string, all from the LunProperties resources.
     */
    private void _addSLUToTable(JEV_SLU SourceLUSnapView, JEV_Subsystem inWobjectSubsystem, JNfxTableModel tableModel) {
        try {
            // SnapView Snapshot LUNs will not have the Source LUN property in the SLU object.
            // Get the source LU of the SLU with the Capacity property to populate that field.
            JEV_LU ArSrcLUs[] = null;
            ArSrcLUs = DataMoverHelper.getSourceLUforslu(SourceLUSnapView, new String[]{"Capacity"}, _versionManager);
            if ((null == ArSrcLUs) || (0 == ArSrcLUs.length)) {
                return;
            }
            // Get the Volume Name
            String strVolume = "";

            strVolume = DataMoverHelper.getLUNVolumeName(SourceLUSnapView);
            String strLUNumber = "";
            int iLunObjectType = -1;
            String strName = "";
            String strCapacity = "";
            String strSPOwner = "";
            String driveType = "";

            int iCurrentOwner;
            iLunObjectType = (int) SourceLUSnapView.ObjectType();

            JNfxIconLabel vlm_label = new JNfxIconLabel(strVolume,
                                                        _getLUIcon(iLunObjectType, SourceLUSnapView));

            // The LUN ID column for these rows is the SLUNumber, cast to int before formatting.
            strLUNumber = Integer.toString((int) SourceLUSnapView.SLUNumber());

            strName = SourceLUSnapView.Name();
            strCapacity = "0";
            if (null != ArSrcLUs && ArSrcLUs.length > 0) {
                strCapacity = StorageGroupUtility.GetCapacityConvertedToGB(Long.toString(ArSrcLUs[0].Capacity()));
            }
            iCurrentOwner = (int) SourceLUSnapView.CurrentOwner();
            if (iCurrentOwner == 1)
                strSPOwner = _LUNrscMgr.getString("LUNPROPERTY_STR_LUN_CURRENT_OWNER_SPA");
            else if (iCurrentOwner == 2)
                strSPOwner = _LUNrscMgr.getString("LUNPROPERTY_STR_LUN_CURRENT_OWNER_SPB");
            else
                strSPOwner = _LUNrscMgr.getString("LUNPROPERTY_STR_UNKNOWN");

            String strSubysName = "";
            if (null != inWobjectSubsystem) {
                strSubysName = inWobjectSubsystem.Name();
            }

            driveType = DiskUtils.getDriveTypesAsString(SourceLUSnapView.getNaviObject());

            // Add the LUN to the table
            Object[] aobjLuns = new Object[]{
                    vlm_label, strSubysName, strLUNumber, strName, strCapacity, strSPOwner, driveType};

            tableModel.addRow(aobjLuns, SourceLUSnapView);

        } catch (Exception ex) {
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "CreateSessionFromLUNPanel._addSLUToTable()");

        }
    }

    /**
     * Converts a block count to a GB string. The bytes-per-block value is first divided by 1024
     * cubed in float, and the result is then multiplied by the count. For example, 2097152 blocks
     * of 512 bytes gives 512 / 1073741824 times 2097152 = 1.0, shown as "1.000 GB". Both inputs
     * must parse as int, or valueOf throws NumberFormatException to the caller.
     */
    public static String _getCapacityConvertedToGB(String inCapacityString, String inBytesPerBlock) {
        String convertedCapacity = "";

        Integer intCapacity = Integer.valueOf(inCapacityString);
        Float floatBytesPerBlock = Integer.valueOf(inBytesPerBlock).floatValue();
        Float floatBytesPerGB = LUN_KILOBYTE * LUN_KILOBYTE * LUN_KILOBYTE;

        double capacityGb;

        // First get the capacity into a double value
        floatBytesPerBlock = floatBytesPerBlock / floatBytesPerGB;
        capacityGb = intCapacity.intValue() * (double) floatBytesPerBlock;

        //Now, format it so that it appears rounded to the nearest 1/1000
        DecimalFormat capacityFormat = new DecimalFormat("0.000 GB");

        // Return as a String value
        convertedCapacity = capacityFormat.format(capacityGb);

        return convertedCapacity;
    }


    /**
     * Picks a 16-pixel icon by object type. Type 32 asks LunUtility for image IDs and uses the
     * first; 193, 267, 296 and 312 map to fixed DataMover icons. Any other type, or any exception
     * while loading, gives null, and the label is then built with that null icon.
     */
    private ImageIcon _getLUIcon(int iLunType, JEV_LU lun) {
        ImageIcon ico = null;
        try {
            // Icons for plain LUN, SnapCopy LUN, ALU and Thin LUN
            if (iLunType == 32) {
                ico = _LUNrscMgr.getIcon(LunUtility.getImageID(lun.getNaviObject())[0]);
            } else if (iLunType == 193) {
                ico = _rscMgr.getIcon("JNFX_ICON_SNAPCOPY_16");
            } else if (iLunType == 267) {
                ico = _rscMgr.getIcon("JNFX_ICON_ALU_16");
            } else if ((iLunType == 296) || (iLunType == 312)) {
                ico = _rscMgr.getIcon("JNFX_ICON_THINLUN_16");
            }
        } catch (Exception ex) {
            ico = null;
        }
        return ico;
    }


    /**
     * Opens the destination picker modally. It passes the subsystem, the source LU and both table
     * models. A return value of 1 marks the page dirty and the destination set modified. The
     * verify button is then turned off when the source table has no selection; otherwise its state
     * stays with the selection listener.
     */
    private void onSelDest() {
        try {
            if (null != _wObjectSubsystem) {
                SelectDestinationLUNsDlg dlg = new SelectDestinationLUNsDlg(this,
                                                                            _wObjectSubsystem,
                                                                            _parentDialog._wSourceLU,
                                                                            _sessionPropertiesSourceJTableModel,
                                                                            _sessionPropertiesDestinationJTableModel);

                dlg.showModalWindow(null);

                if (dlg.getReturnValue() == 1) {
                    _bDestLunModified = true;
                    _bIsPageDirty = true;

                    if (-1 == _sessionPropertiesSourceJTable.getSelectionModel().getMinSelectionIndex()) {
                        _buttonVerifyConnections.setEnabled(false);
                    }
                }
            }
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "CreateSessionFromLUNPanel.onSelDest()");

        }
    }

    /**
     * Checks reachability for the source and each selected destination that lies on another
     * system. The SP owner comes from the source LU when its WWN belongs to this subsystem, and
     * from the first destination row otherwise. If that row has no LU object, the method returns
     * without any message. Each failure appends "system: id, " to the not-reachable text, and one
     * message box reports either success or the list.
     */
    private void onVerifyConnections() {
        String strFailedIDs = _rscMgr.getString("DM_WWN_NOTREACHABLE");
        String strSuccessMsg = _rscMgr.getString("DM_WWN_REACHABLE");

        boolean bSrcReachable = true;

        boolean bDestReachable = true;
        // Determine the SP owner of the source device
        int iSPOwner;
        String szID = getSourceID();
        JEV_LU spOwnershipLU;

        // Check to see if the source is in the same subsystem
        if (DataMoverHelper.isWWNFromLUNOnDMFSubsys(_wObjectSubsystem, szID)) {
            spOwnershipLU = (JEV_LU) _sessionPropertiesSourceJTableModel.getItemData(0);

            if (null != spOwnershipLU) {
                iSPOwner = DataMoverHelper.getLunOrSluSPOwner(spOwnershipLU);
            } else {
                return;
            }

        } else {
            JEV_LU destLU = (JEV_LU) _sessionPropertiesDestinationJTableModel.getItemData(0);

            if (null != destLU) {
                iSPOwner = DataMoverHelper.getLunOrSluSPOwner(destLU);
            } else {
                return;
            }
        }

        try {
            if (-1 != _sessionPropertiesSourceJTable.getSelectedRow()) {
                if (!_wObjectSubsystem.Name().equals((String) _sessionPropertiesSourceJTableModel.getValueAt(0, 1))) {
                    // Check to see if the source is in the same subsystem
                    if (!DataMoverHelper.isWWNFromLUNOnDMFSubsys(_wObjectSubsystem, szID)) {
                        // Only reached when the source is on another subsystem; the source item is
                        // then used as a JEV_LUN and checked with connection type code 1.
                        JEV_LUN spUnownedLun = (JEV_LUN) _sessionPropertiesSourceJTableModel.getItemData(0);

                        bSrcReachable = DataMoverHelper.verifyConnection(spUnownedLun,
                                                                         _wObjectSubsystem,
                                                                         szID,
                                                                         (String) _sessionPropertiesSourceJTableModel
                                                                                 .getValueAt(0, 3),
                                                                         iSPOwner,
                                                                         1L);
                    }

                    if (!bSrcReachable) {
                        strFailedIDs = strFailedIDs +
                                (String) _sessionPropertiesSourceJTableModel.getValueAt(0, 1) + ": " +
                                (String) _sessionPropertiesSourceJTableModel.getValueAt(0, 2) + ", ";
                    }
                }
            }

            // getDestIDs indexes by model row, so the same i is used for the selection test, the
            // ID and the cell reads below.
            String[] szaDestIDs = getDestIDs();
            long lConnectionTypeCode;
            int iCount = _sessionPropertiesDestinationJTable.getRowCount();
            for (int i = 0; i < iCount; i++) {
                if (_sessionPropertiesDestinationJTable.isRowSelected(i)) {
                    szID = szaDestIDs[i];
                    if (!_wObjectSubsystem.Name().equals(
                            (String) _sessionPropertiesDestinationJTableModel.getValueAt(i, 1))) {
                        if (!DataMoverHelper.isWWNFromLUNOnDMFSubsys(_wObjectSubsystem, szID)) {
                            // Check for connectivity
                            ConnectionTypeData connTypeData =
                                    (ConnectionTypeData) _sessionPropertiesDestinationJTableModel
                                            .getValueAt(i, CONNECTION_TYPE_COL_NUMBER);
                            // Each destination is checked with the connection type chosen in its
                            // own column 7, while the SP owner found above is shared by all of
                            // them.
                            lConnectionTypeCode = connTypeData.getConnectionTypeCode();

                            if (!DataMoverHelper.verifyConnection(
                                    (JEV_Object) _sessionPropertiesDestinationJTableModel.getItemData(i),
                                    _wObjectSubsystem,
                                    szID,
                                    (String) _sessionPropertiesDestinationJTableModel.getValueAt(i, 3),
                                    iSPOwner,
                                    lConnectionTypeCode)) {
                                bDestReachable = false;
                                strFailedIDs = strFailedIDs +
                                        (String) _sessionPropertiesDestinationJTableModel.getValueAt(i, 1) + ": " +
                                        (String) _sessionPropertiesDestinationJTableModel.getValueAt(i, 2) + ", ";
                            }
                        }
                    }
                }
            } // ~ for
            // Only the source and destination flags decide success. Every failure path also
            // appended at least one ", ", so the trailing separator can be cut at its last
            // occurrence.
            if (bSrcReachable && bDestReachable) {
                JNfxMessageBox.showMessage(strSuccessMsg, _parentDialog._strTitle);
            } else {
                strFailedIDs = strFailedIDs.substring(0, strFailedIDs.lastIndexOf(", "));
                JNfxMessageBox.showMessage(strFailedIDs, _parentDialog._strTitle);
            }
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "CreateSessionFromLUNPanel.onVerifyConnections()");

        }
    }


    /**
     * Builds the component tree. The resource managers are created first because almost every step
     * reads a string from them. Button mnemonics use the first character of their resource string
     * and are skipped when that string is null. The initial-sync box and the link bandwidth row
     * start hidden, to match the full-copy default of the session type combo.
     */
    private void jbInit() throws Exception {
        // Get an instance of the manager object for the Plugin
        _rscMgr = new JNfxResourceManager("DataMover");
        _LUNrscMgr = new JNfxResourceManager("LunProperties");

        String strSource = _rscMgr.getString("DM_SESSION_PROPERTIES_STR_SOURCE");
        String strDest = _rscMgr.getString("DM_SESSION_PROPERTIES_STR_DESTINATION");
        String strThrottle = _rscMgr.getString("DM_SESSION_PROPERTIES_STR_THROTTLE");
        String strSessionName = _rscMgr.getString("DM_SESSION_PROPERTIES_STR_SESSION_NAME");
        String strSPOwner = _rscMgr.getString("DM_SESSION_PROPERTIES_STR_SP_OWNER");

        panelDestLunBorderLayout = new BorderLayout();
        panelSrcLun = new JPanel();
        panelDestLun = new JPanel();
        _buttonSelDest = new JButton(_rscMgr.getString("DM_SESSION_PROPERTIES_BUTTON_SELECT_DESTINATION"));
        String strSelDest = _rscMgr.getString("DM_SESSION_PROPERTIES_MNEMONIC_D");
        if (null != strSelDest) {
            _buttonSelDest.setMnemonic(strSelDest.charAt(0));
        }

        panelBottomLeft = new JPanel();
        panelBottomBorderLayout = new BorderLayout();
        panelBottom = new JPanel();
        _buttonVerifyConnections = new JButton(_rscMgr.getString("DM_SESSION_PROPERTIES_BUTTON_VERIFY_CONNECTIONS"));
        String strVerifyConnections = _rscMgr.getString("DM_SESSION_PROPERTIES_MNEMONIC_V");
        if (null != strVerifyConnections) {
            _buttonVerifyConnections.setMnemonic(strVerifyConnections.charAt(0));
        }

        _sessionNameJLabel.setRequestFocusEnabled(false);
        _sessionNameJLabel.setHorizontalAlignment(SwingConstants.LEFT);
        _sessionNameJLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        _sessionNameJLabel.setText(strSessionName);
        // Both titled borders add 5 pixels of empty space left, right and bottom inside the etched
        // frame.
        _sourceJPanelBorder = BorderFactory.createCompoundBorder(
                new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                                                                  new Color(134,
                                                                            134,
                                                                            134)),
                                 _rscMgr.getString("DM_SESSION_PROPERTIES_STR_SOURCE")),
                BorderFactory.createEmptyBorder(0,
                                                5,
                                                5,
                                                5));
        _destinationJPanelBorder = BorderFactory.createCompoundBorder(
                new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                                                                  new Color(134,
                                                                            134,
                                                                            134)),
                                 strDest),
                BorderFactory.createEmptyBorder(0,
                                                5,
                                                5,
                                                5));

        _dialogLayout = new BorderLayout();
        this.setLayout(_dialogLayout);

        //---------------------------------------------------------------------------
        //   Create the UI
        //---------------------------------------------------------------------------
        panelMain = new JPanel();
        panelMain.setLayout(borderLayout7);

        // overview panel--------------------------------

        panelName = new JPanel();
        panelNameBorderLayout = new BorderLayout();
        panelName.setLayout(panelNameBorderLayout);
        panelNameBorderLayout.setHgap(5);

        borderLayout7.setVgap(5);

        jPanelEmpty1.setLayout(borderLayout10);
        // Labels filled with spaces act as spacers that give the side panels a fixed width.
        jLabelEmpty1.setText("                                                   ");
        jPanel1.setLayout(borderLayout6);
        panelDestLunBorderLayout.setHgap(5);
        panelDestLunBorderLayout.setVgap(5);
        panelSrcLun.setLayout(borderLayout3);
        panelSrcLun.setBorder(_sourceJPanelBorder);
        panelSrcLun.setPreferredSize(new Dimension(525, 125));
        borderLayout6.setVgap(5);
        gridLayout3.setColumns(1);
        gridLayout3.setRows(3);
        borderLayout3.setVgap(5);
        jScrollPaneSourceLUN.setBorder(null);
        jScrollPaneSourceLUN.setPreferredSize(new Dimension(454, 50));
        jPanel7.setLayout(borderLayout1);
        jPanelSourceLUN.setLayout(borderLayout2);
        panelDestLun.setLayout(panelDestLunBorderLayout);
        panelDestLun.setBorder(_destinationJPanelBorder);
        panelDestLun.setPreferredSize(new Dimension(525, 125));
        _sourceLUNTable1.setBackground(Color.white);
        _buttonSelDest.setEnabled(false);
        _buttonSelDest.setVerticalAlignment(SwingConstants.CENTER);
        jPanel3.setLayout(gridLayout3);
        jLabelEmpty.setText("                                             ");
        panelBottomLeft.setLayout(borderLayout8);
        borderLayout8.setHgap(5);
        jPanelLinkBandwidth.setLayout(borderLayout9);
        borderLayout5.setHgap(5);
        borderLayout5.setVgap(5);
        borderLayout4.setHgap(5);
        borderLayout4.setVgap(5);
        panelBottomBorderLayout.setHgap(5);
        panelBottomBorderLayout.setVgap(5);
        panelBottom.setLayout(panelBottomBorderLayout);
        jPanel5.setLayout(borderLayout5);
        _buttonVerifyConnections.setEnabled(false);
        _buttonVerifyConnections.setHorizontalTextPosition(SwingConstants.CENTER);
        _buttonVerifyConnections.setVerticalAlignment(SwingConstants.TOP);
        jPanel4.setLayout(borderLayout4);
        _throttleJLabel.setText(strThrottle);
        jPanelTypeSyncRequired.setLayout(borderLayout12);
        jCheckBoxInitialSync.setEnabled(false);
        jCheckBoxInitialSync.setMnemonic(_rscMgr.getString("DM_CREATESESSION_FROMLUN_MNEMONIC_I").charAt(0));
        // Starts checked but hidden and disabled. ComboItemChangedListener shows and enables it
        // only when a non-full session type is selected.
        jCheckBoxInitialSync.setSelected(true);
        jCheckBoxInitialSync.setText(_rscMgr.getString("DM_CREATESESSION_FROMLUN_INITIALSYNC_REQ"));
        jCheckBoxInitialSync.setVisible(false);
        jPanel2.setLayout(borderLayout11);
        jPanelSessionType.setLayout(borderLayout13);
        jLabelSessionType.setAlignmentX((float) 0.5);
        jLabelSessionType.setText(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_SESSION_TYPE"));
        jPanelTypeEmpty.setLayout(borderLayout14);
        jLabelTypeEmpty.setText(
                "                                                                                      ");
        borderLayout13.setHgap(5);
        borderLayout13.setVgap(5);
        borderLayout11.setHgap(5);
        borderLayout11.setVgap(5);
        jLabelLinkBandwidth.setText(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_LINK_BANDWIDTH"));
        jLabelLinkBandwidth.setVisible(false);
        borderLayout9.setHgap(5);
        borderLayout9.setVgap(5);
        // Editable, so a value can be typed instead of picked. _getLinkBandwith parses whatever
        // text is selected.
        jComboBoxLinkBandwidth.setEditable(true);
        jComboBoxLinkBandwidth.setVisible(false);
        jLabelLinkBandwidthUnit.setText(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_MBPS"));
        jLabelLinkBandwidthUnit.setVisible(false);
        panelName.add(_sessionNameJLabel, BorderLayout.WEST);
        panelName.add(_sessionNameJTextField, BorderLayout.CENTER);
        panelName.add(jPanelEmpty1, BorderLayout.EAST);
        jPanelEmpty1.add(jLabelEmpty1, BorderLayout.CENTER);
        panelMain.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(jPanelTypeSyncRequired, BorderLayout.EAST);
        jPanelTypeSyncRequired.add(jCheckBoxInitialSync, BorderLayout.WEST);
        jPanelTypeSyncRequired.add(jPanelTypeEmpty, BorderLayout.EAST);
        jPanel2.add(jPanelSessionType, BorderLayout.CENTER);
        panelMain.add(panelName, BorderLayout.CENTER);
        jPane16.setLayout(new BorderLayout());
        this.add(jPane16, BorderLayout.NORTH);
        jPane16.add(panelMain, BorderLayout.NORTH);
        jPane16.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(panelSrcLun, BorderLayout.NORTH);
        panelSrcLun.add(jPanelSourceLUN, BorderLayout.CENTER);
        jPanelSourceLUN.add(jScrollPaneSourceLUN, BorderLayout.WEST);
        jPanel1.add(panelDestLun, BorderLayout.CENTER);
        panelDestLun.add(jPanel3, BorderLayout.WEST);
        jScrollPaneSourceLUN.add(_sourceLUNTable1, null);
        jPanel3.add(jPanel7, null);
        jPanel3.add(_buttonSelDest, null);
        jPanel3.add(jPane18, null);
        jPane16.add(panelBottom, BorderLayout.SOUTH);
        panelBottom.add(jPanel4, BorderLayout.NORTH);
        jPanel4.add(_buttonVerifyConnections, BorderLayout.WEST);
        panelBottom.add(jPanel5, BorderLayout.CENTER);
        panelBottomLeft.add(_throttleJLabel, BorderLayout.WEST);
        panelBottomLeft.add(_throttleJCombo, BorderLayout.CENTER);
        jPanel5.add(jPanelLinkBandwidth, BorderLayout.SOUTH);
        jPanelLinkBandwidhtWest.add(jLabelLinkBandwidth, BorderLayout.WEST);
        jPanelLinkBandwidhtWest.add(jComboBoxLinkBandwidth, BorderLayout.CENTER);
        jPanelLinkBandwidhtWest.add(jLabelLinkBandwidthUnit, BorderLayout.EAST);
        jPanelLinkBandwidhtEast.add(jLabelEmpty);
        jPanelLinkBandwidth.add(jPanelLinkBandwidhtWest, BorderLayout.WEST);
        jPanelLinkBandwidth.add(jPanelLinkBandwidhtEast, BorderLayout.EAST);
        jPanel5.add(panelBottomLeft, BorderLayout.WEST);
        panelSrcLun.add(_sessionPropertiesSourceJTable.getComp(), BorderLayout.CENTER);
        jScrollPaneSourceLUN.getViewport();
        panelDestLun.add(_sessionPropertiesDestinationJTable.getComp(), BorderLayout.CENTER);
        jPanelSessionType.add(jSessionTypeComboBox, BorderLayout.CENTER);
        jPanelSessionType.add(jLabelSessionType, BorderLayout.WEST);
        jPanelTypeEmpty.add(jLabelTypeEmpty, BorderLayout.NORTH);
        // this removes the incremental copy option from the control
        // for non ISC systems.
        jSessionTypeComboBox.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_SESSION_TYPE_FULL"));
        // The incremental option is offered only when DataMoverHelper.isISCSupported accepts the
        // dialog's subsystem. Otherwise full is the only choice.
        if (DataMoverHelper.isISCSupported(_parentDialog._wObjectSubsystem)) {
            jSessionTypeComboBox.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_SESSION_TYPE_INCR"));
        }
        // Added after the items so that the first addItem, which selects the item, does not reach
        // the listener while the hidden controls are already in their full-copy state.
        jSessionTypeComboBox.addItemListener(comboItemListener);
    }

    /**
     * Order matters: the tables must exist before listeners are attached to their selection
     * models. The throttle items are added before the action listener is registered, so filling
     * the combo does not mark the page dirty. Everything ends disabled until updateControls runs.
     */
    private void _initializeControls() {
        _initializeSourceTable();
        _initializeDestinationTable();


        // Throttle dropdown values 1 to 10
        for (int i = 1; i < 11; i++) {
            _throttleJCombo.addItem(Integer.toString(i));
        }

        _registerControlListeners();

        _enableAllControls(false);
    }

    /**
     * Toggles the name field, throttle and both tables, and swaps their background between the
     * window and control system colours. Neither button is touched here: the select button follows
     * enableControls and disableControls, and the verify button follows the table selection.
     */
    private void _enableAllControls(boolean bEnabled) {
        if (bEnabled) {
            _sessionNameJTextField.setEnabled(true);
            _sessionNameJTextField.setBackground(SystemColor.window);

            _throttleJCombo.setEnabled(true);

            _sessionPropertiesSourceJTable.setEnabled(true);
            _sessionPropertiesSourceJTable.setBackground(SystemColor.window);
            _sessionPropertiesDestinationJTable.setEnabled(true);
            _sessionPropertiesDestinationJTable.setBackground(SystemColor.window);
        } else {
            _sessionNameJTextField.setEnabled(false);
            _sessionNameJTextField.setBackground(SystemColor.control);

            _throttleJCombo.setEnabled(false);

            _sessionPropertiesSourceJTable.setEnabled(false);
            _sessionPropertiesSourceJTable.setBackground(SystemColor.control);
            _sessionPropertiesDestinationJTable.setEnabled(false);
            _sessionPropertiesDestinationJTable.setBackground(SystemColor.control);

        }
    }

    /**
     * The seven headers here must stay in the same order as the row arrays built in _addLUNToTable
     * and _addSLUToTable. Readers elsewhere use fixed indices 0 to 3 of this table.
     */
    private void _initializeSourceTable() {
        // Add the column headers
        _sessionPropertiesSourceTableHeaders = new String[]{_rscMgr.getString("DM_SESSION_PROPERTIES_STR_HEADER_VOLUME"),
                                                            _rscMgr.getString(
                                                                    "DM_SESSION_PROPERTIES_STR_HEADER_SUBSYSTEM_NAME"),
                                                            _rscMgr.getString(
                                                                    "DM_SESSION_PROPERTIES_STR_HEADER_LUN_ID"),
                                                            _rscMgr.getString(
                                                                    "DM_SESSION_PROPERTIES_STR_HEADER_LUN_NAME"),
                                                            _rscMgr.getString(
                                                                    "DM_SESSION_PROPERTIES_STR_HEADER_LUN_CAPACITY"),
                                                            _rscMgr.getString("DM_SESSION_PROPERTIES_STR_HEADER_SP"),
                                                            _rscMgr.getString(
                                                                    "DM_SESSION_PROPERTIES_STR_HEADER_DRIVETYPE")};

        _sessionPropertiesSourceJTable.setGridColor(Color.white);
        _sessionPropertiesSourceJTableModel = new JNfxTableModel();
        _sessionPropertiesSourceJTableModel.setHeader(_sessionPropertiesSourceTableHeaders);
        _sessionPropertiesSourceJTable.setModel(_sessionPropertiesSourceJTableModel);

        _sessionPropertiesSourceJTable.setTableSortable();
        _sessionPropertiesSourceJTable.setColWidth(0, VOLUME_LABEL_COLUMN_WIDTH);
        _sessionPropertiesSourceJTable.setColWidth(1, STORAGESYSTEM_NAME_COLUMN_WIDTH);
        _sessionPropertiesSourceJTable.setColWidth(2, LUN_IDENTIFIER_COLUMN_WIDTH);
        _sessionPropertiesSourceJTable.setColWidth(3, LUN_NAME_COLUMN_WIDTH);
        _sessionPropertiesSourceJTable.setColWidth(4, LUN_CAPACITY_COLUMN_WIDTH);
        _sessionPropertiesSourceJTable.setColWidth(5, LUN_SP_OWNER_COLUMN_WIDTH);
        _sessionPropertiesSourceJTable.setColWidth(6, LUN_DRIVE_TYPE_COLUMN_WIDTH);


    }

    /**
     * Adds an eighth connection type header and uses a model that knows column 7. The editor combo
     * offers three choices, while the renderer combo also holds NOT_APPLICABLE and NONE. Cells may
     * therefore show those two values but cannot be set to them by editing.
     */
    private void _initializeDestinationTable() {
        // Add the column headers
        _sessionPropertiesDestinationTableHeaders = new String[]{
                _rscMgr.getString("DM_SESSION_PROPERTIES_STR_HEADER_VOLUME"),
                _rscMgr.getString("DM_SESSION_PROPERTIES_STR_HEADER_SUBSYSTEM_NAME"),
                _rscMgr.getString("DM_SESSION_PROPERTIES_STR_HEADER_LUN_ID"),
                _rscMgr.getString("DM_SESSION_PROPERTIES_STR_HEADER_LUN_NAME"),
                _rscMgr.getString("DM_SESSION_PROPERTIES_STR_HEADER_LUN_CAPACITY"),
                _rscMgr.getString("DM_SESSION_PROPERTIES_STR_HEADER_SP"),
                _rscMgr.getString("DM_SESSION_PROPERTIES_STR_HEADER_DRIVETYPE"),
                _rscMgr.getString("DM_SESSION_PROPERTIES_STR_HEADER_CONNECTIONTYPE")
        };

        _sessionPropertiesDestinationJTable.setGridColor(Color.white);
        _sessionPropertiesDestinationJTableModel = new SessionPropetiesTableModel(this,
                                                                                  this._wObjectSubsystem,
                                                                                  CONNECTION_TYPE_COL_NUMBER);
        _sessionPropertiesDestinationJTableModel.setHeader(_sessionPropertiesDestinationTableHeaders);
        _sessionPropertiesDestinationJTable.setModel(_sessionPropertiesDestinationJTableModel);
        _sessionPropertiesDestinationJTable.setTableSortable();
        _sessionPropertiesDestinationJTable.setColWidth(0, VOLUME_LABEL_COLUMN_WIDTH);
        _sessionPropertiesDestinationJTable.setColWidth(1, STORAGESYSTEM_NAME_COLUMN_WIDTH);
        _sessionPropertiesDestinationJTable.setColWidth(2, LUN_IDENTIFIER_COLUMN_WIDTH);
        _sessionPropertiesDestinationJTable.setColWidth(3, LUN_NAME_COLUMN_WIDTH);
        _sessionPropertiesDestinationJTable.setColWidth(4, LUN_CAPACITY_COLUMN_WIDTH);
        _sessionPropertiesDestinationJTable.setColWidth(5, LUN_SP_OWNER_COLUMN_WIDTH);
        _sessionPropertiesDestinationJTable.setColWidth(6, LUN_DRIVE_TYPE_COLUMN_WIDTH);
        _sessionPropertiesDestinationJTable.setColWidth(7, CONNECTION_TYPE_COLUMN_WIDTH);

        TableColumn connectionTypeColumn;
        connectionTypeColumn = _sessionPropertiesDestinationJTable.getColumnModel().getColumn(CONNECTION_TYPE_COL_NUMBER);
        ConnectionTypeData[] connTypeCombo = new ConnectionTypeData[]{
                FIBRE_CONNECTION,
                ISCSI_CONNECTION,
                FIBRE_PREFERRED_CONNECTION
        };
        ConnectionTypeData[] connTypeTableCombo = new ConnectionTypeData[]{
                FIBRE_CONNECTION,
                ISCSI_CONNECTION,
                FIBRE_PREFERRED_CONNECTION,
                NOT_APPLICABLE_CONNECTION,
                NONE_CONNECTION

        };
        JComboBox comboBox = new JComboBox(connTypeCombo);
        comboBox.setEditable(false);
        connectionTypeColumn.setCellEditor(new DefaultCellEditor(comboBox));
        JComboBox tableComboBox = new JComboBox(connTypeTableCombo);
        comboBox.setEditable(false);
        // The renderer is an inner class of the destination model instance, so it is created
        // through that instance.
        connectionTypeColumn.setCellRenderer(this._sessionPropertiesDestinationJTableModel.new
                ConnectionTypeTableCellRenderer(tableComboBox));
    }

    /**
     * Adds eight fixed entries, then up to three more. Each extra entry needs both a capability
     * test and DataMoverHelper.validateBandwidthForDropDown to accept the value: 4 × 1024 = 4096,
     * 8 × 1024 = 8192 or 10 × 1024 = 10240. The first extra needs IsExpandableOrBeyond, the second
     * CIMOM 6.28.20 and the third CIMOM 6.29.0.
     */
    private void _initializeLinkBandwidthCombo() {
        jComboBoxLinkBandwidth.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_BW_T1"));
        jComboBoxLinkBandwidth.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_BW_ETHER"));
        jComboBoxLinkBandwidth.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_BW_T3"));
        jComboBoxLinkBandwidth.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_BW_FETHER"));
        jComboBoxLinkBandwidth.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_BW_OC3"));
        jComboBoxLinkBandwidth.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_BW_OC12"));
        jComboBoxLinkBandwidth.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_BW_FIBRE_1"));
        jComboBoxLinkBandwidth.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_BW_FIBRE_2"));
        double link4Gbps = 4L * 1024L;
        double link8Gbps = 8L * 1024L;
        double link10Gbps = 10L * 1024L;

        if (JEV_Subsystem.IsExpandableOrBeyond(_wObjectSubsystem.getNaviObject()) &&
                DataMoverHelper.validateBandwidthForDropDown(_wObjectSubsystem, link4Gbps)) {
            jComboBoxLinkBandwidth.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_BW_FIBRE_4"));
        }

        if (_versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.28.20") &&
                DataMoverHelper.validateBandwidthForDropDown(_wObjectSubsystem, link8Gbps)) {
            jComboBoxLinkBandwidth.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_BW_FIBRE_8"));
        }

        if (_versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.29.0") &&
                DataMoverHelper.validateBandwidthForDropDown(_wObjectSubsystem, link10Gbps)) {
            jComboBoxLinkBandwidth.addItem(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_BW_ISCSI_10"));
        }
    }

    /**
     * One action listener serves the throttle, both buttons and the sync box, telling them apart
     * by event source. Both tables share a selection listener, but it looks only at the
     * destination selection.
     */
    private void _registerControlListeners() {
        StandardActionListener StandardListener = new StandardActionListener();
        _throttleJCombo.addActionListener(StandardListener);
        _buttonSelDest.addActionListener(StandardListener);
        _buttonVerifyConnections.addActionListener(StandardListener);
        jCheckBoxInitialSync.addActionListener(StandardListener);

        TextKeyAdapter textKeyAdapter = new TextKeyAdapter();
        _sessionNameJTextField.addKeyListener(textKeyAdapter);

        TableSelectionListener tableSelectionListener = new TableSelectionListener();
        _sessionPropertiesSourceJTable.getSelectionModel().addListSelectionListener(tableSelectionListener);
        _sessionPropertiesDestinationJTable.getSelectionModel().addListSelectionListener(tableSelectionListener);

    }

    /**
     * Loads the subsystem list before refreshing, so _getLunFromWWN has data once the controls are
     * filled.
     */
    private void _populateControls() {
        getDataFromServer();
        updateControls();
    }

    /**
     * Affects only the select destination button; the other controls keep their state.
     */
    public void disableControls() {
        _buttonSelDest.setEnabled(false);
    }

    public void enableControls() {
        _buttonSelDest.setEnabled(true);
    }


    /* Fills the source table with the source LU */
    private void populateSourceTable() {
        try {
            JEV_LU slu = _parentDialog._wSourceLU;

            if (null != slu) {
                int iObjectType = 0;

                iObjectType = (int) slu.ObjectType(); // LUN, SLU, Clone ...

                // For type 193 the session type combo and its label are disabled and the row is
                // built through the snapshot path. Every other type goes through the plain LU
                // path. With no source LU the table stays empty.
                if (iObjectType == 193) {
                    // Disable the Session Type of snapview sessions
                    jSessionTypeComboBox.setEnabled(false);
                    jLabelSessionType.setEnabled(false);

                    JEV_SLU sluSP = (JEV_SLU) slu;
                    _addSLUToTable(sluSP, _wObjectSubsystem, _sessionPropertiesSourceJTableModel);
                } else {
                    _addLUNToTable(slu, _wObjectSubsystem, _sessionPropertiesSourceJTableModel);
                }
            }
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "CreateSessionFromLUNPanel.populateSourceTable()");
        }

    }

    /**
     * Returns a two-element array: the LU found for the WWN and the subsystem that returned it.
     * Subsystems are asked in order, and the first non-null answer stops the search. If none
     * answers, the list is empty, or an exception occurs, the missing slots stay null.
     */
    private INaviObject[] _getLunFromWWN(String szWWN) {
        INaviObject[] obsLun = new INaviObject[2];
        try {
            Param p1 = new Param("luWWN",
                                 szWWN);
            INaviActualParameter[] arParms = new INaviActualParameter[]{p1};
            // The method receives an empty writable parameter list alongside the single luWWN
            // input.
            ParamArrayList varArrayWritableParms = new ParamArrayList();

            // Execute method
            if (null != _objAllSubsystems && _objAllSubsystems.length > 0) {
                for (int j = 0; j < _objAllSubsystems.length; j++) {
                    INaviObject inS = _objAllSubsystems[j];
                    if (null != inS) {
                        INaviValue obnv = inS.executeMethod("GetLuByWWN",
                                                            arParms,
                                                            varArrayWritableParms);

                        if (null != obnv) {
                            obsLun[0] = obnv.getAsObject();
                            obsLun[1] = inS;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "CreateSessionFromLUNPanel._getLunFromWWN()");

        }
        return obsLun;
    }

    /* Creates the session based on the panel and dialog state */
    public boolean createSession() {
        // Gathers every value first. It then polls and refuses the request if the source or any
        // known destination is migrating or expanding. Next it calls exactly one create method
        // chosen by CIMOM version: below 6.6.0, 6.6.0 up to 6.18.0, 6.18.0 up to 6.24.0, or 6.24.0
        // and later. The result goes to _processResults, and false means either a refusal here or
        // a reported error.
        JNavi_Error objErr = null;
        JNfxVersionManager version_mgr = JNfxVersionManager.getInstance();

        long ldestPort = 0;
        String strSessionName = _sessionNameJTextField.getText().trim();
        String strSourceWWN = "";

        if (null != _parentDialog._wSourceLU) {
            try {
                strSourceWWN = _parentDialog._wSourceLU.WWN();
            } catch (Exception exWWN) {
                JNfxLog.ERROR("Exception occurred: " + exWWN.getMessage(),
                              "CreateSessionFromLUNPanel.createSession()");
            }
        }
        // Same mapping as getThrottle: combo index 5 gives throttle 6.
        long lThrottle = _throttleJCombo.getSelectedIndex() + 1;
        Vector vDestWWNs = getDestWWNs(); // DST WWNs
        String[] sDestWWNs = new String[vDestWWNs.size()];
        for (int i = 0; i < vDestWWNs.size(); i++) {
            sDestWWNs[i] = new String((String) vDestWWNs.get(i));
        }

        // One flag per destination row. Its true entries line up with sDestWWNs, and its false
        // entries with the port WWN and LUN number arrays filled below.
        boolean[] bValidWWNStatus = getValidWWNStatus();
        String[] sDestPortWWNs = null;
        long[] lDestLunIDs = null;
        Vector vTemp = null;

        // Port WWNs and LUN numbers exist only from 6.18.0 on; before that, both arrays stay null
        // and only sDestWWNs is sent. Each LUN number is parsed from column 3 text, and a value
        // that is not a number would make parseLong throw out of this method.
        if (_versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.18.0")) {
            vTemp = _getPortWWNsAndLUNNumbers(); // DST Port WWNs and Lun numbers
            sDestPortWWNs = new String[vTemp.size()];
            lDestLunIDs = new long[vTemp.size()];
            for (int i = 0; i < vTemp.size(); i++) {
                Object[] o = (Object[]) vTemp.get(i);
                sDestPortWWNs[i] = new String((String) o[0]);
                lDestLunIDs[i] = Long.parseLong((String) o[1]);
            }
        }

        // The helper's capacity value is sent only to CIMOMs older than 6.5.0. From 6.5.0 on it is
        // replaced with 0.
        long lLUNCapacity = DataMoverHelper.getSourceLunCapacity(_parentDialog._wSourceLU);

        if (version_mgr.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.5.0")) {
            // the source capacity is passed as 0
            lLUNCapacity = 0;
        }
        long stub = 0;
        int iDests = _sessionPropertiesDestinationJTableModel.getRowCount();
        // One slot per destination row. Every session number starts at 0 and the array is handed
        // to whichever create call is used.
        Value[] nai_spe = new Value[iDests];
        long[] sessionNumber = new long[iDests];
        for (int i = 0; i < iDests; i++) {
            nai_spe[i] = new Value(0);
            sessionNumber[i] = 0;
        }
        // check the source and destinations for migrating or expanding LUNs
        boolean bMigratingLun = false;
        JEV_LU srcLun = _parentDialog._wSourceLU;
        // Only DriverNameList is refreshed on the LUs, which is what the IsMigrating and
        // IsExpanding checks below read, after the subsystem poll.
        String[] sDriverNames = new String[]{"DriverNameList"};

        try {
            // refresh our lun object
            _wObjectSubsystem.Poll(true, true, new String[]{""}, new String[]{""});

            // refresh the SC feature object
            if (version_mgr.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.24.0")) {
                _wSANCopyFeature.Poll(true);
            }

            srcLun.refreshProperties(sDriverNames);

            if (srcLun.IsMigrating() || srcLun.IsExpanding()) {
                bMigratingLun = true;
            }
            // ldestPort becomes the destination row count here and is later used as the array size
            // for the 6.24.0 call. Rows without an LU object are skipped, and the loop is not
            // entered when the source is already migrating or expanding, since the method then
            // returns anyway.
            if (null != _sessionPropertiesDestinationJTableModel && !bMigratingLun) {
                ldestPort = _sessionPropertiesDestinationJTableModel.getRowCount();
                JEV_LU destLun = null;
                for (int i = 0; i < ldestPort; i++) {
                    destLun = (JEV_LU) _sessionPropertiesDestinationJTableModel.getItemData(i);
                    if (null != destLun) {
                        destLun.refreshProperties(sDriverNames);
                        if (destLun.IsMigrating() || destLun.IsExpanding()) {
                            bMigratingLun = true;
                        }
                    }
                }
            }

            if (bMigratingLun) {
                String strErrMsg;
                // From 6.30.0 on, the message also names expansion; before that, only migration is
                // mentioned.
                if (version_mgr.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.30.0")) {
                    strErrMsg = _rscMgr.getString("DM_CREATESESSION_FROMLUN_SRC_OR_DEST_IS_MIGRATING_EXPANDING");
                } else {
                    strErrMsg = _rscMgr.getString("DM_CREATESESSION_FROMLUN_SRC_OR_DEST_IS_MIGRATING");
                }
                JNfxMessageBox.showErrorMessage(strErrMsg, _parentDialog._strTitle);
                return false;
            }
        } catch (Exception exMig) {
            // A failed poll or refresh stops the create: the exception text is shown and false is
            // returned without calling the feature.
            JNfxLog.ERROR("Exception occurred: " + exMig.getMessage(), "CreateSessionFromLUNPanel.createSession()");
            JNfxMessageBox.showErrorMessage(exMig.getMessage(), _parentDialog._strTitle);
            return false;
        }

        // Single-element array, starting at 0, passed to every create call.
        long[] connectionType = new long[1];
        connectionType[0] = 0;

        // CIMOMs older than 6.6.0 get the short call with no session type, sync, bandwidth or
        // granularity. If it throws, the exception is logged and objErr stays null.
        if (!version_mgr.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.6.0")) {
            try {
                objErr = _parentDialog._wObjDMFFeature.CreateCopyDescriptorA(strSessionName, strSourceWWN, lThrottle,
                                                                             stub,
                                                                             lLUNCapacity, sDestWWNs, sessionNumber,
                                                                             connectionType);
            } catch (Exception objResult) {
                JNfxLog.ERROR("Exception occurred: " + objResult.getMessage(),
                              "Error on method CreateCopyDescriptorA() prior to version 6.6");
            }
        } else {
            // This else is for when we have a CIMOM version of 6.6.0 or later

            long lgranularity = 65536L;

            if (version_mgr.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.18.0")) {
                try {
                    boolean isDefault = _parentDialog._wObjDMFFeature.isDefaultGranularityOn();
                    if (isDefault) {
                        lgranularity = 0;
                    }
                } catch (Exception granEx) {
                    JNfxLog.DEBUG("IsSANCopyDefaultGranularityOn - is null", "CreateSessionFromLUNPanel::createSession()");
                }

            }

            // session type: 1 = full, 0 = incremental
            long sessionType;
            if (jSessionTypeComboBox.getSelectedItem()
                    == _rscMgr.getString("DM_SESSION_PROPERTIES_STR_SESSION_TYPE_FULL")) {
                sessionType = 1;
            } else {
                sessionType = 0;
            }

            // sync type: 1 = initial sync selected, 2 = not selected, 0 = check box hidden
            long syncType;
            if (jCheckBoxInitialSync.isVisible()) {
                if (jCheckBoxInitialSync.isSelected()) {
                    syncType = 1;
                } else {
                    syncType = 2;
                }
            } else {
                syncType = 0;
            }

            // Read whatever the session type is. A selected text that is not a number gives 0
            // here, because createSession does not check the invalid flag itself.
            double linkBW = _getLinkBandwith();
            long peerAssistedXfr = 0;

            try {
                if (_versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.24.0")) {
                    String dstSANID = "";
                    long dstPortSerial = 0;
                    boolean isDefault = true;
                    // The 6.24.0 call takes a boolean, so a session type of 0 becomes true.
                    boolean isIncremental = (sessionType == 0);
                    // These arrays are sized from ldestPort, which holds the destination row
                    // count once the migration check has run.
                    String[] sDestLunWWNs = new String[(int) ldestPort];
                    String[] sDestLunPortWWNs = new String[(int) ldestPort];
                    long[] lDestLunNumbers = new long[(int) ldestPort];
                    int iKnown = 0;
                    int iUnknown = 0;
                    // Known destinations take their WWN, unknown ones their port WWN and LUN number
                    for (int i = 0; i < ldestPort; i++) {
                        if (bValidWWNStatus[i]) {
                            sDestLunWWNs[i] = sDestWWNs[iKnown];
                            sDestLunPortWWNs[i] = "";
                            lDestLunNumbers[i] = 0;
                            iKnown++;
                        } else {
                            sDestLunWWNs[i] = "";
                            sDestLunPortWWNs[i] = sDestPortWWNs[iUnknown];
                            lDestLunNumbers[i] = lDestLunIDs[iUnknown];
                            iUnknown++;
                        }
                    }
                    boolean useCachedSessions = false;
                    int iRows = _sessionPropertiesDestinationJTableModel.getRowCount();
                    // One code per row, taken from the ConnectionTypeData in column 7 after the 6
                    // to 1 mapping, in row order like the other per-destination arrays.
                    long[] lConnectionTypes = new long[iRows];
                    for (int i = 0; i < iRows; i++) {
                        long lConnectionTypeCode = ((ConnectionTypeData) _sessionPropertiesDestinationJTableModel
                                .getValueAt(i, CONNECTION_TYPE_COL_NUMBER)).getConnectionTypeCode();
                        // connection type code 6 is sent as 1
                        if (lConnectionTypeCode == 6L) {
                            lConnectionTypeCode = 1L;
                        }
                        lConnectionTypes[i] = lConnectionTypeCode;
                    }
                    // Passes ldestPort as the destination count along with the aligned arrays
                    // built above, the validity flags and the per-row connection codes.
                    objErr = _parentDialog._wObjDMFFeature.CreateCopyDescriptor(strSessionName,
                                                                                isIncremental,
                                                                                syncType,
                                                                                strSourceWWN,
                                                                                dstSANID,
                                                                                dstPortSerial,
                                                                                isDefault,
                                                                                stub,
                                                                                lLUNCapacity,
                                                                                lThrottle,
                                                                                ldestPort,
                                                                                linkBW,
                                                                                peerAssistedXfr,
                                                                                true,
                                                                                false,
                                                                                lgranularity,
                                                                                sDestLunWWNs,
                                                                                sDestLunPortWWNs,
                                                                                lDestLunNumbers,
                                                                                bValidWWNStatus,
                                                                                sessionNumber,
                                                                                useCachedSessions,
                                                                                connectionType,
                                                                                4L,
                                                                                lConnectionTypes);
                } else if (_versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.18.0")) {
                    // Between 6.18.0 and 6.24.0 the call takes separate lists: sDestWWNs for known
                    // rows, and sDestPortWWNs with lDestLunIDs for unknown ones. Unlike the 6.24.0
                    // call, it receives the session type as 1 or 0.
                    objErr = _parentDialog._wObjDMFFeature.CreateCopyDescriptorVersion4(strSessionName, strSourceWWN,
                                                                                        "", 0L,
                                                                                        lThrottle, stub,
                                                                                        lLUNCapacity,
                                                                                        connectionType,
                                                                                        sDestWWNs,
                                                                                        sessionNumber,
                                                                                        sDestPortWWNs,
                                                                                        lDestLunIDs,
                                                                                        sessionType,
                                                                                        true,
                                                                                        syncType,
                                                                                        linkBW,
                                                                                        peerAssistedXfr,
                                                                                        lgranularity);
                } else { // for version 6.6.0 and up add ISC params to signature
                    objErr = _parentDialog._wObjDMFFeature.CreateCopyDescriptorIncrementalA(strSessionName,
                                                                                            strSourceWWN,
                                                                                            lThrottle,
                                                                                            stub,
                                                                                            lLUNCapacity,
                                                                                            sDestWWNs,
                                                                                            sessionNumber,
                                                                                            connectionType,
                                                                                            sessionType,
                                                                                            syncType,
                                                                                            linkBW,
                                                                                            peerAssistedXfr,
                                                                                            lgranularity);
                }
            } catch (Exception objResult) {
                JNfxLog.ERROR("Exception occurred: " + objResult.getMessage(),
                              "Error on method CreateCopyDescriptorA() with CIMOM version at least 6.6");
            }
        }

        // Stays true only when _processResults reports no error.
        boolean sessionCreated = true;

        JNfxResourceManager rosetta = new JNfxResourceManager("DataMover");
        String dialogTitle = rosetta.getString("DM_CREATE_SESSION_DIALOG_TITLE");
        String szSessionNameTemplate = rosetta.getString("DM_CREATE_SESSION_RESULTS");
        // The session name is the single format argument placed into the results template.
        MessageFormat messageform = new MessageFormat(szSessionNameTemplate);
        if (!_processResults(objErr, dialogTitle, messageform.format(new Object[]{strSessionName}))) {
            sessionCreated = false;
        }
        return sessionCreated;
    }


    /**
     * Uses "<subsystem name>-<title>" as the header; for example, "Array1" and "Create Session"
     * give "Array1-Create Session". If the message box reports an error, the method returns false.
     * Otherwise it polls the subsystem and, from 6.24.0 on, the feature, then returns true. When
     * objErr is null, as after a create call that threw, the call on it throws and the catch shows
     * that message and returns false.
     */
    private boolean _processResults(JNavi_Error objErr, String title, String message) {
        String szErrorHeader = null;

        try {
            szErrorHeader = _wObjectSubsystem.Name();
            szErrorHeader += "-" + title;
            if (!JNfxMessageBox.showErrorMessage(objErr.getNaviObject(), message, szErrorHeader)) {
                return false;
            }

            // Poll the subsystem and the SANCopy Feature so they are current
            // when the view is shown again
            _wObjectSubsystem.Poll(true, true, new String[]{""}, new String[]{""});

            // refresh the SC feature object
            if (_versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.24.0")) {
                _wSANCopyFeature.Poll(true);
            }
            return true;
        } catch (Exception e) {
            JNfxMessageBox.showErrorMessage(e.getMessage(), szErrorHeader);
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "CreateSessionFromLUNPanel._findStorageEntryObj");

        }
        return false;
    }

    /**
     * Parses the selected bandwidth text as a double; for example, "100" gives 100.0. Text that is
     * not a number gives 0 and sets _bInvalidLinkBandwidth, which is cleared at the start of every
     * call.
     */
    private double _getLinkBandwith() {
        double lBandwidth = 0;
        _bInvalidLinkBandwidth = false;
        String strBandwidth = (jComboBoxLinkBandwidth.getSelectedItem()).toString();
        try {
            Double dBandwidth = Double.valueOf(strBandwidth);
            lBandwidth = (double) dBandwidth;
        } catch (NumberFormatException e) {
            _bInvalidLinkBandwidth = true;
        }
        return lBandwidth;
    }

    /**
     * Rejects text that is not a number with an error box. A number is then passed to
     * DataMoverHelper.validateLinkBandwidth, whose answer is returned.
     */
    public boolean validateLinkBandwidth() {
        double lBandwidth = _getLinkBandwith();
        if (_bInvalidLinkBandwidth) {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("DM_SESSION_PROPERTIES_ERR_INVALID_LINKBW"),
                                            _parentDialog._strTitle);
            return false;
        } else {
            // Verify the link bandwidth
            DataMoverHelper ulObj = new DataMoverHelper();
            if (ulObj.validateLinkBandwidth(_wObjectSubsystem, lBandwidth) == false) {
                return false;
            }
        }
        return true;
    }


    /**
     * Searches attached servers for a storage entry with the given WWN, looking only at the first
     * storage SA of each server. It stops at the first match and returns null when no server has
     * one. An exception for one server is logged and the search moves on to the next.
     */
    private JEV_StorageEntry _findStorageEntryObj(String SrcWWN) {
        JEV_StorageEntry nas = null;
        JEV_StorageSA sa = null;
        String[] csPropName = new String[]{"UniqueKeyFromObject"};
        INaviObject[] all_as = DataMoverHelper.getAllAttachedServers(csPropName, null, true);

        JEV_StorageSA[] saList = null;
        if (0 == all_as.length) {
            return nas;
        }

        for (int i = 0; i < all_as.length; i++) {
            // Storage SA objects of the attached server; the first one is used
            saList = JEV_AttachedServerFactory.Create(all_as[i]).EV_HasStorage(csPropName);

            if (null == saList || 0 == saList.length) {
                continue;
            }

            sa = saList[0];

            if (null == sa) {
                continue;
            }

            try {
                // Search the storage entries of this SA for the given WWN
                nas = sa.FindStorageEntryForWwn(SrcWWN);
                if (null == nas) {
                    continue;
                }

                break;
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "CreateSessionFromLUNPanel._findStorageEntryObj");

            }
        }

        return nas;
    }

    /*
    Returns the destination port WWNs and LUN numbers of rows whose storage system is unknown
    */
    private Vector _getPortWWNsAndLUNNumbers() {
        // A row counts when column 1 reads DM_UNKNOWN and column 3 does not. Each match adds the
        // pair (column 2, column 3), which createSession reads as port WWN and LUN number text.
        // The method returns an empty vector when nothing matches and null when the model does not
        // exist.
        Vector vPWWNandLN = new Vector();

        if (null != _sessionPropertiesDestinationJTableModel) {
            int iNumRows = _sessionPropertiesDestinationJTableModel.getRowCount();

            for (int i = 0; i < iNumRows; i++) {
                Object[] rowData = _sessionPropertiesDestinationJTableModel.getRow(i);

                if (rowData[1].toString().equals(_rscMgr.getString("DM_UNKNOWN")) &&
                        (!rowData[3].toString().equals(_rscMgr.getString("DM_UNKNOWN")))) {
                    Object[] o = new Object[]{rowData[2],
                                              rowData[3]};
                    vPWWNandLN.addElement(o);
                }
            }
            return vPWWNandLN;
        }
        return null;
    }

    /**
     * Inner Class for the Controls Listener
     **/
    private class ComboItemChangedListener implements ItemListener {

        public ComboItemChangedListener() {
        }

        /**
         * Runs for both the deselect and the select event of a change and looks only at the
         * current selection. The full type hides and disables the sync box and the bandwidth
         * controls; any other type shows them, which turns the sync type in createSession from 0
         * into 1 or 2.
         */
        @Override
        public void itemStateChanged(ItemEvent e) {
            if (e.getSource() == jSessionTypeComboBox) {
                if (jSessionTypeComboBox.getSelectedItem() ==
                        _rscMgr.getString(
                                "DM_SESSION_PROPERTIES_STR_SESSION_TYPE_FULL")) {
                    jCheckBoxInitialSync.setVisible(false);
                    jCheckBoxInitialSync.setEnabled(false);
                    jLabelLinkBandwidth.setVisible(false);
                    jComboBoxLinkBandwidth.setVisible(false);
                    jLabelLinkBandwidthUnit.setVisible(false);
                } else {
                    jCheckBoxInitialSync.setVisible(true);
                    jCheckBoxInitialSync.setEnabled(true);
                    jLabelLinkBandwidth.setVisible(true);
                    jComboBoxLinkBandwidth.setVisible(true);
                    jLabelLinkBandwidthUnit.setVisible(true);
                }
            }
        }

    }

    /**
     * Inner Class for the Controls Listener
     **/
    private class StandardActionListener implements ActionListener {

        public StandardActionListener() {
        }

        /**
         * Ignores every event while updateControls runs. After the destination dialog closes, the
         * parent's OK button is enabled only if at least one destination row exists. Unchecking
         * initial sync shows a warning, and only a return of 64 from that box puts the check back.
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            if (_bProcessListenerEvents) {
                Object oSource = e.getSource();
                if (oSource == _throttleJCombo) {
                    _bIsPageDirty = true;
                } else if (oSource == _buttonSelDest) {
                    onSelDest();
                    if (_sessionPropertiesDestinationJTableModel.getRowCount() > 0) {
                        _parentDialog.setOKButton(true);
                    } else {
                        _parentDialog.setOKButton(false);
                    }
                } else if (oSource == _buttonVerifyConnections) {
                    onVerifyConnections();
                } else if (oSource == jCheckBoxInitialSync) {
                    if (!jCheckBoxInitialSync.isSelected()) {
                        int result = JNfxMessageBox.showWarningMessage(_rscMgr.getString(
                                                                               "DM_CREATESESSION_FROMLUN_WARNING_MUSTBEINSYNC"),
                                                                       _parentDialog._strTitle);
                        if (result == 64) {
                            jCheckBoxInitialSync.setSelected(true);
                        }
                    }
                }
            }
        }

    }


    /**
     * Inner Class for the Controls Listener
     **/
    private class TableSelectionListener implements ListSelectionListener {

        /**
         * Fires for either table but reads only the destination selection. Any selected
         * destination row, meaning a minimum index other than -1, enables the verify button.
         */
        @Override
        public void valueChanged(ListSelectionEvent e) {
            int iRow = -1;
            if (null != _sessionPropertiesDestinationJTable) {
                iRow = _sessionPropertiesDestinationJTable.getSelectionModel().getMinSelectionIndex();
            }
            if (-1 != iRow) {
                _buttonVerifyConnections.setEnabled(true);
            } else {
                _buttonVerifyConnections.setEnabled(false);
            }
        }

    }

    /***
     * Inner Class for the Controls Listener
     ***/
    private class TextKeyAdapter extends KeyAdapter {


        /**
         * Any key release in the name field marks the page dirty, including keys that do not
         * change the text, unless events are suppressed.
         */
        @Override
        public void keyReleased(KeyEvent e) {
            if ((true == _bProcessListenerEvents)) {
                if (e.getSource() == _sessionNameJTextField) {
                    _bIsPageDirty = true;
                }
            }
        }

    }


    /**
     * class ValidateDocument
     **/
    class ValidateDocument extends JNfxValidateDocument {
        // constructor()
        ValidateDocument(int iMaxLen,
                         int iType,
                         JNfxDialog owner) {
            // The maximum length, type and owner dialog go straight to JNfxValidateDocument.
            super(iMaxLen,
                  iType,
                  owner);
        }

        /**
         * Exposes the panel's event-suppression flag to the document.
         */
        public boolean getProcessListener() {
            return _bProcessListenerEvents;
        }

        /**
         * Writes the panel's dirty flag directly, so resetDirtyFlag and this setter share one
         * value.
         */
        public void setDirtyFlag(boolean bIsDirty) {
            _bIsPageDirty = bIsDirty;
        }
    }

}
