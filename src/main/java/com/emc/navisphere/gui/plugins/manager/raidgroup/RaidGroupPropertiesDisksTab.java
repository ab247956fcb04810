/*
 * Builds a Swing panel that lists one RAID group's disks in a sortable table and, for CIMOMs older
 * than 7.31.0, offers an Expand button that opens an expansion dialog. The constructor lays out
 * the panel and decides whether the button is added. The table's columns and rows are only built
 * on the first onSelected call, which runs _initializeControls and then populateData. populateData
 * pulls disks from the RaidGroupUtil shared with the owning dialog, rebuilds every row through
 * _getDiskInfo and re-evaluates whether the button is enabled. actionPerformed uses
 * getBindableDiskList to confirm that compatible unbound disks exist before showing the expansion
 * dialog, and refreshes the table when that dialog returns 1.
 */
package com.emc.navisphere.gui.plugins.manager.raidgroup;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;

//**************************************************************************
//Class Definition
//**************************************************************************
public class RaidGroupPropertiesDisksTab
extends JPanel
implements ActionListener {

    //**************************************************************************
    //Member Variables
    //**************************************************************************
    BorderLayout borderLayout1   = new BorderLayout();
    BorderLayout borderLayout2   = new BorderLayout();
    BorderLayout borderLayout3   = new BorderLayout();
    JPanel       jPanel1         = new JPanel();
    JPanel       jPanel2         = new JPanel();
    Border       border1;
    JScrollPane  jScrollPane1    = new JScrollPane();

    /**
     * Created for every tab but only placed on the panel when jbInit sees a CIMOM older than
     * 7.31.0; on newer CIMOMs it is never shown or enabled.
     */
    protected JButton _expandButton = new JButton();

    private JNfxTable              _diskTable             = new JNfxTable();
    /**
     * Owning dialog; it supplies the RaidGroupUtil, the _bisMCRActivated flag that decides between
     * five and six table columns, and the wait cursor.
     */
    private RaidGroupPropertiesDialog         _rgDlg                 = null;
    protected JNfxResourceManager  _rscMgr                = null;
    /**
     * Shared helper through which every disk, LUN and RAID group value shown or checked here is
     * fetched.
     */
    private RaidGroupUtil          _rgUtil                = null;
    protected JNfxTableModel       _tableModel            = new JNfxTableModel();
    /**
     * Guards the one-time column and row setup in onSelected, so later tab selections do not
     * rebuild the table.
     */
    private boolean                _isInitialized         = false;
    /**
     * Disks from the most recent populateData call; _enableDisableExpandButton reads this array by
     * index, so it must be filled before that check runs.
     */
    private INaviObject[]          _diskObjs              = null;
    /**
     * Subsystem object used for the CIMOM version checks, the SubsystemType lookup and the cabinet
     * and disk queries in getBindableDiskList.
     */
    private INaviObject            _objectSubsystem       = null;
    private static JNfxVersionManager _versionManager       = JNfxVersionManager.getInstance();

    //**************************************************************************
    //Constructor
    //**************************************************************************
    public RaidGroupPropertiesDisksTab(RaidGroupPropertiesDialog rgDlg
            ,INaviObject subsystem) {
        // Any failure here, including a null dialog or a null subsystem reaching jbInit, is only
        // printed, which leaves the tab empty or partly laid out instead of throwing to the
        // caller.
        try {
            if(rgDlg == null)
                throw new Exception("Disk Tab creation Failed");
            _objectSubsystem = subsystem;
            _rgDlg           = rgDlg;
            // rgUtil is taken before jbInit so that every later method works through the same
            // helper as the dialog.
            _rgUtil          = rgDlg.rgUtil;
            jbInit();

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    //**************************************************************************
    //Interface
    //**************************************************************************
    /**
     * UI Initialization function.
     */
    void jbInit () throws Exception {
        // The "RGProperties" bundle supplies all labels, column names, messages and icons used by
        // this tab.
        _rscMgr = new JNfxResourceManager("RGProperties");

        border1 = BorderFactory.createEmptyBorder(20,10,10,10);
        this.setLayout(borderLayout1);
        this.setBorder(border1);
        borderLayout1.setHgap(10);
        borderLayout1.setVgap(10);
        jPanel1.setLayout(borderLayout2);
        jPanel2.setLayout(borderLayout3);
        this.add(jPanel1, BorderLayout.CENTER);
        // The table fills the centre, and jPanel2 along the south edge holds the optional Expand
        // button at its east side.
        jPanel1.add(_diskTable.getComp(), BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.SOUTH);

        // The Expand button is only offered for CIMOM versions older than 7.31.0
        JNfxVersionManager versionManager = _versionManager;
        // Only a comparison result of -1, meaning the subsystem's CIMOM version sorts below
        // 7.31.0, adds the button and registers this tab as its listener.
        if(JNfxVersionManager.compareCimomVersions(
                _objectSubsystem.getInstanceName().getCIMOMVersion(),
                "7.31.0") == -1)
        {
            _expandButton.setText(
                    _rscMgr.getString("RG_STR_DISK_PAGE_EXPAND_LABEL"));
            // The mnemonic is the first character of the resource string; an empty string would
            // throw here, and the constructor's catch would swallow the exception.
            char mnemonic  = _rscMgr.getString("RG_STR_DISK_PAGE_EXPAND_MNEMONIC")
            .charAt(0);
            _expandButton.setMnemonic(mnemonic);
            _expandButton.addActionListener(this);
            jPanel2.add(_expandButton, BorderLayout.EAST);
        }
    }


    /**
     * Sets up the disk table columns and widths.
     */
    private void _initializeControls() {
        String diskId         = _rscMgr
        .getString("RG_STR_DISK_PAGE_TABLE_COLUMN_NAME");
        String diskStatus     = _rscMgr
        .getString("RG_STR_DISK_PAGE_TABLE_COLUMN_STATE");
        String diskCapacity   = _rscMgr
        .getString("RG_STR_DISK_PAGE_TABLE_COLUMN_CAPACITY");
        String hotSpares      = _rscMgr
        .getString("RG_STR_DISK_PAGE_TABLE_COLUMN_HOTSPAREREPLACEMENT");
        String driveType      = _rscMgr
        .getString("RG_STR_DISK_PAGE_TABLE_COLUMN_DRIVETYPE");
        String diskModel      = _rscMgr
        .getString("RG_STR_DISK_PAGE_TABLE_COLUMN_MODEL");

        String [] headerStrings = null;
        // With MCR activated the hot spare replacement column is left out, giving five columns
        // instead of six; _getDiskInfo must build rows of the same length and order.
        if(_rgDlg._bisMCRActivated)
            headerStrings = new String []
                                         {diskId,
                    diskStatus,
                    diskCapacity,
                    driveType,
                    diskModel
                                         };
        else
            headerStrings = new String []
                                         {diskId,
                    diskStatus,
                    diskCapacity,
                    hotSpares,
                    driveType,
                    diskModel
                                         };
        _tableModel.setHeader(headerStrings);
        _diskTable.setModel(_tableModel);
        _diskTable.setTableSortable();

        // col advances only for columns that exist, so widths stay aligned: with MCR the widths
        // are 150, 55, 62, 62, 100; without it, 150, 55, 62, 62, 62, 100.
        int col = 0;
        _diskTable.setColWidth(col++, 150);
        _diskTable.setColWidth(col++, 55);
        _diskTable.setColWidth(col++, 62);
        if (!_rgDlg._bisMCRActivated)
            _diskTable.setColWidth(col++, 62);
        _diskTable.setColWidth(col++, 62);
        _diskTable.setColWidth(col++, 100);

        // Applied after the widths so that every column shares in any resize of the table.
        _diskTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    }

    /**
     * OnSelected Event handler  for the Disk Tab.
     * Called every time when the tab is selected.
     */
    public void onSelected() {
        // Work happens only on the first selection: columns first, then rows, with the wait cursor
        // shown while disks are fetched.
        if(!_isInitialized) {
            _rgDlg.setWaitCursor(true);
            _initializeControls();
            // false is passed through to getDisks here, while the expansion path passes true after
            // the RAID group has changed.
            populateData(false);
            _rgDlg.setWaitCursor(false);
        }
        _isInitialized = true;
    }

    /**
     * This function will "refresh" the data. Called at first time
     * initialization and between rebind calls.
     */
    public void populateData(boolean  bfullrefresh ) {

        // A null result returns early, leaving the previous rows on screen while _diskObjs is now
        // null.
        _diskObjs = _rgUtil.getDisks(bfullrefresh);
        if(_diskObjs == null) {
            return;
        }
        // Old rows are cleared first so a refresh after expansion does not append duplicates.
        _tableModel.removeAllRows();

        for(int index = 0; index < _diskObjs.length; index++) {
            INaviObject diskObj = _diskObjs[index];
            _tableModel.addRow(_getDiskInfo(diskObj));
        }

        // Only for CIMOM versions older than 7.31.0
        if(!_versionManager.IsCimomAtLeastMinimumRevision("7.31.0"))
        {
            boolean isMCR = true;
            boolean enable = _enableDisableExpandButton();
            _expandButton.setEnabled(enable);
        }
    }


    /**
     * Returns the table row values for the given disk.
     */
    private Object[] _getDiskInfo(INaviObject diskObj) {
        Object [] returnInfo =
            null;
        // The array length must match the header built in _initializeControls: five entries with
        // MCR, six without.
        if(_rgDlg._bisMCRActivated)
            returnInfo = new Object[5];
        else
            returnInfo = new Object[6];

        // get the LUN object for getting the replacing hot spare info for disk.
        INaviObject [] lunObjs  = _rgUtil.getLunObj();

        String diskId         = _rgUtil.getLocalizedDiskName(diskObj);
        // The disk state value selects which variant of the disk icon is shown beside the disk
        // name.
        int    dskState       = _rgUtil.getDiskStateForIcon(diskObj);
        ImageIcon icon  =  _rscMgr.getIcon("RG_ICON_DISK",dskState);

        int nIndex = 0;

        returnInfo[nIndex++] = new JNfxIconLabel(diskId,icon);
        returnInfo[nIndex++] = _rgUtil.getDiskStateAsString(diskObj);
        returnInfo[nIndex++] = _rgUtil.getDiskCapacity(diskObj);
        boolean isSpecialSubsystem  = false;
        int subsystemType = -1;
        // SubsystemType is read on every row; a value of 183 sets the flag passed to
        // getHotSpareReplacing, and any exception, such as a missing property, leaves the flag
        // false.
        try {
            INaviValue typeValue  = _objectSubsystem
            .getPropertyByName("SubsystemType")
            .getValue();
            subsystemType = typeValue.getAsInt();
            if(subsystemType == 183)
                isSpecialSubsystem = true;
        }
        catch(Exception e)
        {
            isSpecialSubsystem = false;
        }
        if(!_rgDlg._bisMCRActivated)
        {
            // When there are no LUNs, null is passed in place of a LUN object.
            if(lunObjs.length > 0)
                returnInfo[nIndex++] = _rgUtil
                .getHotSpareReplacing(diskObj, lunObjs[0], isSpecialSubsystem);
            else
                returnInfo[nIndex++] = _rgUtil
                .getHotSpareReplacing(diskObj, null, isSpecialSubsystem);
        }
        // Drive type and model fill the last two entries, matching the final two header columns in
        // both layouts.
        returnInfo[nIndex++] =
            DiskUtils.getDriveTypesAsString(diskObj);
        returnInfo[nIndex++] = _rgUtil.getLocalizedDiskModel(diskObj);
        return returnInfo;
    }

    /**
     * Decides whether the RAID group can be expanded.
     */
    private boolean _enableDisableExpandButton() {
        // Checks run in a fixed order and the first failing one disables expansion: transitioning
        // RAID group, version-dependent RAID type check, disk count, available bindable disks,
        // then active hot spares.
        boolean enableExpand = true;
        if (_rgUtil.getRgIsTransitioning())
            return false;

        int raidType = _rgUtil.getRgType();

        // RAID group can only have a total of 16 disks,
        // no need to check the cabinets.
        int  numberOfRgDisk = _rgUtil.getRgNumberOfDisks();
        JNfxVersionManager versionManager = JNfxVersionManager.getInstance();

        // True when the CIMOM is older than 6.26.0, unless isBigfootSubsys holds and the CIMOM is
        // at least 6.23.5. For example, a non-Bigfoot subsystem on 6.24.0 uses the fixed RAID type
        // list, while a Bigfoot one on 6.24.0 asks isRGExpandable.
        if(!versionManager.IsCimomAtLeastVersion(_objectSubsystem, "6.26.0")
                && !((SubsystemInfo.isBigfootSubsys(_objectSubsystem))
                        && versionManager.IsCimomAtLeastVersion(
                                _objectSubsystem, "6.23.5")))
        {
            // Older CIMOMs cannot expand these RAID types.
            if (raidType == 4 ||
                    raidType == 2 ||
                    raidType == 32 ||
                    raidType == 16)
                return false;
        }
        else
        {
            // Newer CIMOMs decide expandability through the helper instead of the fixed list of
            // RAID types.
            if(!_rgUtil.isRGExpandable())
                return false;
        }
        // With 16 or more disks already in the group, expansion is refused.
        if(numberOfRgDisk >= 16)
            return false;

        // At least one disk bindable for this RAID type must exist; the count comes from the
        // helper, not from getBindableDiskList.
        if(_rgUtil.getNumberOfBindableDisks(raidType) < 1)
            return false;

        // If any disk of the RG has an active hot spare,
        // disable the expansion button.
        boolean diskHotSpared = false;
        // Walks the first numberOfRgDisk entries of _diskObjs from the last populateData, so the
        // disk count reported by the helper and that array must agree.
        for(int index = 0; index < numberOfRgDisk; index++) {
            diskHotSpared = _rgUtil
            .getDiskIsHotSpareActive(_diskObjs[index]);
            if (diskHotSpared)
                return false;
        }
        return true;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        boolean isExpandable = true;

        // Scans every cabinet of the subsystem, because no bus number is given.
        Vector unboundDrives =
            getBindableDiskList(_objectSubsystem);
        // Keeps only unbound drives whose types DiskUtils considers comparable with the RAID
        // group; null or empty means no candidate exists.
        Vector types = DiskUtils
        .getComparableDriveTypes(_rgUtil.getRg(), unboundDrives);
        if (types == null || types.size() == 0) {
            isExpandable = false;
        } else {
            // Powering-up and vault disks are then removed; if nothing is left, the same error is
            // shown as when no comparable type was found.
            Vector validTypes = DiskUtils.removePoweringUpDisks(types);
            validTypes = DiskUtils.removeVaultDisks(validTypes);
            if (validTypes.size() < 1) {
                isExpandable = false;
            }
        }
        if (isExpandable == false) {
            String error_msg_format  =
                _rscMgr.getString("RG_STR_ERROR_CANNOT_EXPAND");
            // The message pattern receives the RAID group's drive types as its single argument
            // {0}.
            MessageFormat mf  = new MessageFormat(error_msg_format);
            String params[] =
                new String[] {DiskUtils.getDriveTypesAsString(_rgUtil.getRg())};

            String msg        = mf.format((Object [])params);
            String titleStr =
                _rscMgr.getString("RG_STR_EXPN_DLG_TITLE");
            JNfxMessageBox msgBox = new JNfxMessageBox();
            msgBox.showErrorMessage(msg, titleStr);
            return;
        }

        // User Selected the Expansion Dialog
        RaidGroupExpansionDialog rgExpandDlg =
            new RaidGroupExpansionDialog(_rgUtil, _objectSubsystem);

        // The expansion dialog takes an array, here holding only this RAID group.
        INaviObject [] objectRGs = new INaviObject[1];
        objectRGs[0]             = _rgUtil.getRg();

        try {
            //Show the dialog
            rgExpandDlg.showModalWindow(objectRGs);

            // Now repopulate the data if user hit OK.
            int ok = rgExpandDlg.getReturnValue();
            // Only a return value of 1 triggers a full refresh, with true passed through to
            // getDisks; any other value leaves the table unchanged.
            if(1 == ok) {
                populateData(true);
            }
        } catch(Exception en) {
            // Failures from the dialog are only logged at debug level, and the table is not
            // refreshed.
            JNfxLog.DEBUG(en.getMessage(),
                    "RaidGroupPropertiesDisksTab::actionPerformed()");
        }
    }

    /**
     * Returns the disks of all cabinets of the subsystem that are
     * unbound, belong to no RAID group and have a capacity.
     *
     * @param  parent the subsystem object
     *
     * @return Vector of disks which could be used
     *         to expand a RAID group.
     */
    public static Vector getBindableDiskList(INaviObject parent) {
        // -1 means no enclosure filter, so disks from every cabinet are considered.
        return getBindableDiskList(parent, -1);
    }

    /**
     * Returns the disks of the subsystem's cabinets that are
     * unbound, belong to no RAID group and have a capacity.
     *
     * @param  parent the subsystem object
     * @param  busNumber enclosure id to restrict the search to,
     *         or -1 for all cabinets
     *
     * @return Vector of disks which could be used
     *         to expand a RAID group.
     */
    public static Vector getBindableDiskList(INaviObject parent, int busNumber)
    {
        Vector unboundDrives = new Vector();
        try {
            INaviObject [] cabinets = null;
            INaviValue[] naviValues = null;
            INaviObject[] disks = null;

            // query all cabinets for this subsystem.
            naviValues = parent.associators(
                    "EV_HasCabinet",
                    "",
                    new String [] {"EnclosureId"});
            cabinets = CIMAPI.NaviValuesToNaviObjects(naviValues);
            if (null != cabinets) {
                // Valid cabinet list
                INaviObject cabinet = null;
                int id = -1;
                for (int i = 0; i < cabinets.length; i++) {
                    cabinet = cabinets[i];
                    if (null != cabinet) {
                        // id is reset for each cabinet; a cabinet without EnclosureId keeps -1 and
                        // is skipped whenever a bus number is given. For example, with busNumber 2
                        // a cabinet with id 0 is skipped and one with id 2 is scanned.
                        id = -1;
                        INaviValue tmp = getPropertyValue(cabinet,
                                "EnclosureId");
                        if (null != tmp)
                            id = tmp.getAsInt();

                        // When a bus number is given, skip cabinets
                        // with a different enclosure id.
                        if(busNumber != id && -1 != busNumber)
                            continue;
                        disks  = null;
                        naviValues = null;
                        JNfxVersionManager versionManager =
                            JNfxVersionManager.getInstance();
                        // The requested disk properties depend on the cabinet's CIMOM version:
                        // 6.4.0 and later add DriveType and CurrentDriveTypes, 6.1.0 and later add
                        // BusAsInteger, and older ones get the base list.
                        if (versionManager.IsCimomAtLeastVersion(cabinet,
                                "6.4.0")) {
                            naviValues = cabinet.associators(
                                    "EV_HasDevice",
                                    "EV_DiskDevice",
                                    new String [] {
                                            "Name",
                                            "DiskState",
                                            "IsFaulted",
                                            "IsTransitioning",
                                            "IsExpanding",
                                            "Capacity",
                                            "DeviceType",
                                            "IsBound",
                                            "RAIDGroupID",
                                            "DevicePrefix",
                                            "BusAsInteger",
                                            "DriveType",
                                            "SuffixAsInteger",
                                            "PrefixAsInteger",
                                            "IsEmpty",
                                            "CurrentDriveTypes"
                            });
                        } else if (versionManager.IsCimomAtLeastVersion(cabinet,
                                "6.1.0")) {
                            naviValues = cabinet.associators(
                                    "EV_HasDevice",
                                    "EV_DiskDevice",
                                    new String [] {
                                            "Name",
                                            "DiskState",
                                            "IsFaulted",
                                            "IsTransitioning",
                                            "IsExpanding",
                                            "Capacity",
                                            "DeviceType",
                                            "IsBound",
                                            "RAIDGroupID",
                                            "DevicePrefix",
                                            "BusAsInteger",
                                            "SuffixAsInteger",
                                            "PrefixAsInteger",
                                            "IsEmpty"
                            });
                        } else {
                            naviValues = cabinet.associators(
                                    "EV_HasDevice",
                                    "EV_DiskDevice",
                                    new String [] {
                                            "Name",
                                            "DiskState",
                                            "IsFaulted",
                                            "IsTransitioning",
                                            "IsExpanding",
                                            "Capacity",
                                            "DeviceType",
                                            "IsBound",
                                            "RAIDGroupID",
                                            "DevicePrefix",
                                            "SuffixAsInteger",
                                            "PrefixAsInteger",
                                            "IsEmpty"
                            });
                        }
                        disks = CIMAPI.NaviValuesToNaviObjects(naviValues);
                        if (null != disks) {
                            for (int j = 0; j < disks.length; j++) {
                                if (null != disks[j]) {
                                    // Defaults to 12, so a disk without a DeviceType property
                                    // counts as non-zero and is skipped; only a DeviceType of 0 is
                                    // examined further.
                                    int deviceType = 12;
                                    tmp = getPropertyValue(disks[j],
                                            "DeviceType");
                                    if (null != tmp)
                                        deviceType = tmp.getAsInt();
                                    if (0 != deviceType) {
                                        // Only want Disks
                                        continue;
                                    }
                                    boolean isBound = false;
                                    tmp = getPropertyValue(disks[j],
                                            "IsBound");
                                    if (null != tmp)
                                        isBound = tmp.getAsBool();
                                    // Defaults of 0 for the RAID group id and -1 for capacity mean
                                    // a disk missing either property fails the test below and is
                                    // left out.
                                    int rgId = 0;
                                    tmp = getPropertyValue(disks[j],
                                            "RAIDGroupID");
                                    if (null != tmp)
                                        rgId = tmp.getAsInt();
                                    long capacity = -1;
                                    tmp = getPropertyValue(disks[j],
                                            "Capacity");
                                    if (null != tmp)
                                        capacity = tmp.getAsUInt64();
                                    // A disk is kept only when it is not bound, has a RAID group
                                    // id of -1 and a capacity above zero.
                                    if (false == isBound && -1 == rgId &&
                                            capacity > 0) {
                                        unboundDrives.add(disks[j]);
                                    }
                                }  // End of valid Disk Object
                            }
                        } // End of valid disk list
                    }  // End of valid Cabinet
                }
            } // End of valid cabinets list
        } catch (Exception ex) {
            // Any exception ends the scan, but disks already collected are still returned.
            System.out.println("Error in "
                    + "CreateRaidGroupUtility::getNumberofBindableDisks()");
        }
        return unboundDrives;
    }

    /**
     * Returns null when the object has no property of that name, which callers treat as "use the
     * default".
     */
    private static INaviValue getPropertyValue(INaviObject item, String name) {
        INaviProperty prop = item.getPropertyByName(name);
        if (null != prop) {
            return prop.getValue();
        }
        return null;
    }
}
