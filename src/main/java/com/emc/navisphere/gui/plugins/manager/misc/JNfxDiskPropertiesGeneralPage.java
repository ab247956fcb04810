/*
 * A Swing panel showing a two-column label/value table of one disk's properties, kept current
 * through network observers on the disk and optional LUN objects. Construction builds the label
 * column, with a shape that depends on MCR activation and on whether the subsystem offers a RAID
 * group feature. updateControls fills the value column in the same row order, with extra rows on
 * newer CIMOM versions. _checkTable appends those extra labels once, and setObservers routes later
 * property changes back into updateControls through update. deregisterObservers relies on
 * setObservers having run first.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;

/**
 * <p>Title: Disk Properties</p>
 * <p>Description: Disk Properties General page</p>
 */

public class JNfxDiskPropertiesGeneralPage extends javax.swing.JPanel
    implements INaviObserver
{

    /**
     * Disk whose properties fill the table, its subsystem, and the LUN (may be null) whose
     * properties are also observed.
     */
    private INaviObject _diskObject = null;
    private INaviObject _subsystemObject = null;
    private INaviObject _lunObject = null;

    /**
     * When non-null, the user sector and user capacity rows show the NA string instead of values
     * read from the disk.
     */
    private JNaviProvision_ThinPool _wThinPool = null;

    /**
     * Kept so deregisterObservers can remove exactly the observers that setObservers registered.
     */
    private CIMObserverProperty _diskObserver = null;
    private CIMObserverProperty _lunObserver = null;

    protected JNfxResourceManager _rscMgr = null;
    private JNfxVersionManager         _versionManager       = JNfxVersionManager.getInstance();

    protected JNfxTableModel _tableModel = null;
    private JNfxTable _jTable1;
    private BorderLayout _borderLayout1 = new BorderLayout();

    private JScrollPane _jScrollPane1 = new JScrollPane();
    Border border1;
    Border border2;

    protected boolean  _engineeringMode = false;

    /**
     * Base used to derive the row counts of the longer layouts: 15 rows with the TLA row, 17 with
     * the two speed rows, each one fewer when MCR is activated.
     */
    private static int TLA_ROW_NOS = 15;

    private IFxCoreLogger _logger         = null;

    /**
     * Label rows built by _setTableData when MCR is off; MCR drops the bind signature row, giving
     * 13.
     */
    protected int NOS_OF_ROWS = 14;
    /**
     * Set once in the constructor before jbInit, because it decides both the table's size and
     * which rows it holds.
     */
    protected boolean _isMCRActivated = false;

    /**
     * _isMCRActivated must be set before jbInit. An exception from jbInit is only logged, so the
     * panel can come back partly built.
     */
    public JNfxDiskPropertiesGeneralPage(INaviObject diskObject, INaviObject subsystemObject,INaviObject lunObject)
    {
        super();

        _getLogger();
        _diskObject = diskObject;
        _subsystemObject = subsystemObject;
        _lunObject = lunObject;
        _isMCRActivated = SubsystemHelperClass.isMCRActivated(_subsystemObject);

        try
        {
            jbInit();
        } catch (Exception e)
        {
            _logger.warning("Exception occurred: " + e.getMessage(), "JNfxDiskPropertiesGeneralPage", "JNfxDiskPropertiesGeneralPage()");
        }
    }

    /**
     * Same as the three-argument constructor, but it also keeps the thin pool, which changes the
     * capacity rows to NA.
     */
    public JNfxDiskPropertiesGeneralPage(INaviObject diskObject, INaviObject subsystemObject,INaviObject lunObject,
                                  JNaviProvision_ThinPool pool)
    {
        super();
        _getLogger();
        _diskObject = diskObject;
        _subsystemObject = subsystemObject;
        _lunObject = lunObject;
        _wThinPool = pool;
        _isMCRActivated = SubsystemHelperClass.isMCRActivated(_subsystemObject);
        try
        {
            jbInit();
        } catch (Exception e)
        {
            _logger.warning("Exception occurred: " + e.getMessage(), "JNfxDiskPropertiesGeneralPage", "JNfxDiskPropertiesGeneralPage()");
        }
    }

    /**
     * Creates the logger on first use and reuses it afterwards; the constructors call it first so
     * later warnings have a logger.
     */
    private IFxCoreLogger _getLogger()
    {
        if (_logger == null)
        {
            // The return value is discarded; only getCoreLogger's result is kept.
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        }
        return _logger;
    }

    /**
     * The resource manager must exist before _setTableData, since every label is looked up through
     * it. _setTableData also creates _jTable1, which is only configured afterwards.
     */
    protected void jbInit() throws Exception
    {
        _rscMgr = new JNfxResourceManager("DiskProperties");
        border1 = BorderFactory.createEmptyBorder(10, 10, 10, 10);
        border2 = BorderFactory.createEmptyBorder();
        _setTableData();
        setLayout(_borderLayout1);

        _jTable1.setEnabled(false);
        _jTable1.setBackground(this.getBackground());
        setBorder(border1);

        _jScrollPane1.setBorder(border2);
        this.add(_jScrollPane1, BorderLayout.CENTER);
        // The table goes inside the scroll pane's viewport, and the scroll pane fills the panel's
        // center.
        _jScrollPane1.getViewport().add(_jTable1, null);

        JNfxHelp helpSystem = JNfxHelp.getInstance();
        String helpString = "";
        // The help topic follows the same LUN versus RAID group choice as the label rows.
        if(displayAsLuns() == true)
        {
            helpString = _rscMgr.getString("JNFX_STR_HELP_GENERAL_TAB");
        }
        else
        {
            helpString = _rscMgr.getString("JNFX_STR_HELP_GENERAL_TAB_RAID");
        }
        // An empty help string or a missing help system logs an error instead of registering.
        if (helpSystem != null && helpString.length() > 0)
        {
            helpSystem.registerComponent(this, helpString  );
        }
        else _logger.error("Disk Properties General Tab: Could not initialize help.");
    }

    // _setTableData should be called first
    private void _setTableData()
    {
        // Builds the label column with every value cell empty. The array size must equal the rows
        // added below: 4 common, 2 LUN or RAID group, 2 user, 1 hot spare or copy percent, 4
        // vendor data, and bind signature only without MCR, giving 14 or 13.
        _tableModel = new JNfxTableModel();
        _tableModel.setHeader(2);
        Object[][] initialRows = new Object[(_isMCRActivated) ? NOS_OF_ROWS -1 : NOS_OF_ROWS][2];

        int row_nos = 0;
        String dispStr = _rscMgr.getString("JNFX_STR_CURRENT_STATE");
        initialRows[row_nos++] = new Object[] {dispStr,""};

        dispStr = _rscMgr.getString("JNFX_STR_DISK_TYPE");
        initialRows[row_nos++] = new Object[] {dispStr,""};

        dispStr = _rscMgr.getString("JNFX_STR_RAW_CAPACITY");
        initialRows[row_nos++] = new Object[] {dispStr,""};

        dispStr = _rscMgr.getString("JNFX_STR_DRIVE_TYPE");
        initialRows[row_nos++] = new Object[] {dispStr,""};

        if(displayAsLuns() == true)
        {
            dispStr = _rscMgr.getString("JNFX_STR_LUN_ID");
            initialRows[row_nos++] = new Object[] {dispStr,""};

            dispStr = _rscMgr.getString("JNFX_STR_LUN_TYPE");
            initialRows[row_nos++] = new Object[] {dispStr,""};
        }
        else
        {
            dispStr = _rscMgr.getString("JNFX_STR_RAID_GROUP_ID");
            initialRows[row_nos++] = new Object[] {dispStr,""};

            dispStr = _rscMgr.getString("JNFX_STR_RAID_GROUP_TYPE");
            initialRows[row_nos++] = new Object[] {dispStr,""};
        }

        dispStr = _rscMgr.getString("JNFX_STR_USER_SECTORS");
        initialRows[row_nos++] = new Object[] {dispStr,""};

        dispStr = _rscMgr.getString("JNFX_STR_USER_CAPACITY");
        initialRows[row_nos++] = new Object[] {dispStr,""};
        // Under MCR the hot spare row is replaced by a copy-to-disk percentage row, so this slot
        // keeps the same position.
        if (!_isMCRActivated)
        {
            dispStr = _rscMgr.getString("JNFX_STR_HOT_SPARE_REPLACING");
            initialRows[row_nos++] = new Object[] {dispStr,""};
        }
        else
        {
            dispStr = _rscMgr.getString("JNFX_STR_COPY_TO_DISK_COMPLETE_PERCENT");
            initialRows[row_nos++] = new Object[] {dispStr,""};

        }
        dispStr = _rscMgr.getString("JNFX_STR_MANUFACTURER");
        initialRows[row_nos++] = new Object[] {dispStr,""};

        dispStr = _rscMgr.getString("JNFX_STR_MODEL");
        initialRows[row_nos++] = new Object[] {dispStr,""};

        dispStr = _rscMgr.getString("JNFX_STR_SERIAL_NUMBER");
        initialRows[row_nos++] = new Object[] {dispStr,""};

        dispStr = _rscMgr.getString("JNFX_STR_FIRMWARE_REVISION");
        initialRows[row_nos++] = new Object[] {dispStr,""};

        if (!_isMCRActivated)
        {
            dispStr = _rscMgr.getString("JNFX_STR_BIND_SIGNATURE");
            initialRows[row_nos++] = new Object[] {dispStr,""};
        }

        // updateControls later writes values into column 1 by row position, so this order is what
        // it must match.
        _tableModel.addRows(initialRows);
        _jTable1 = new JNfxTable();
        _jTable1.setModel(_tableModel);
        _jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        _jTable1.setRowHeight(20);
    }

   /**
    *   @return true if the table displays as LUNS for standard LSU's and
    *                 false (RAID GROUPS) for LSU's that support RAID GROUPS
    *
    **/
    public boolean displayAsLuns()
    {
        // Starts at true and becomes false only if the subsystem is non-null and the factory
        // wrapper reports a non-null RAID group feature. Any exception while checking falls back
        // to true.
        boolean result = true; // default display as LUNS
        if(null != _subsystemObject)
        {
            try
            {
                // if the subsystem is a RaidGroups capable storage system
               if(null != JEV_SubsystemFactory.Create(_subsystemObject).getRaidGroupFeature())
               {
                    result = false; // do not display as LUNS, instead display as RAID GROUPS
               }
            }
            catch(Exception e)
            {
                result = true;
            }
        }
        return result;
    }

    /**
     * Rebuilds the whole value column from the disk object, in the order set by _setTableData and
     * _checkTable. Any exception is printed and logged, and the table is left as it was.
     */
    public void updateControls()
    {
        try
        {
            // Value count: 14 (13 with MCR) by default, 17 (16) on 6.22.0 or later on a
            // non-Bigfoot subsystem, else 15 (14) on 6.4.0 or later. This matches the rows
            // _checkTable adds.
            int row_nos = (_isMCRActivated) ? NOS_OF_ROWS - 1 : NOS_OF_ROWS;
            if(_versionManager.IsCimomAtLeastVersion(_diskObject, "6.22.0") && !SubsystemInfo.isBigfootSubsys(_subsystemObject))
            {
                if (_isMCRActivated) row_nos = TLA_ROW_NOS + 1; else row_nos = TLA_ROW_NOS + 2;
            }
            else if(_versionManager.IsCimomAtLeastVersion(_diskObject, "6.4.0")) row_nos = (_isMCRActivated) ? TLA_ROW_NOS - 1 : TLA_ROW_NOS;
            String[] newValues = new String[row_nos];
            int index = 0;


            String ownerType = "";

            // While the disk is copying, the proactive state string is shown in place of the plain
            // disk state.
            if(DiskHelperClass.isCopying(_diskObject))
            {
                newValues[index++] = DiskHelperClass.ProactiveDiskState(_diskObject);
            }
            else newValues[index++] = DiskHelperClass.getDiskState(_diskObject);

            newValues[index++] = DiskHelperClass.getDiskType(_diskObject);
            // Raw capacity shows the value from getRawCapacity and the byte count from
            // getRawCapacityInBytes side by side, separated by three spaces.
            newValues[index++] = DiskHelperClass.getRawCapacity(_diskObject) + "   " + DiskHelperClass.getRawCapacityInBytes(_diskObject);
            newValues[index++] = DiskUtils.getDriveTypesAsString(_diskObject);
            newValues[index++] = DiskHelperClass.getOwnerName(_diskObject, _subsystemObject, _lunObject, _wThinPool);

            // Checks the state just stored in slot 0. If it equals the localized unbound string,
            // the owner type row repeats that string instead of asking for an owner type.
            if(0 == newValues[0].compareTo(_rscMgr.getString("JNFX_STR_UNBOUND")))
            {
                newValues[index++] = _rscMgr.getString("JNFX_STR_UNBOUND");
            }
            else
            {
                ownerType = DiskHelperClass.getOwnerType(_diskObject, _subsystemObject, _lunObject, _wThinPool);
                newValues[index++] = ownerType;

            }

            // Based on _wThinPool object, populate User capacity and Sectors
            if(_wThinPool == null)
            {
                newValues[index++] = _diskObject.getPropertyValueByName("NumberOfUserSectors");
                newValues[index++] = DiskHelperClass.getUserCapacity(_diskObject) + "   " + DiskHelperClass.getUserCapacityInBytes(_diskObject);
            }
            else
            {
                newValues[index++] = _rscMgr.getString("JNFX_STR_NA");
                newValues[index++] = _rscMgr.getString("JNFX_STR_NA");
            }
            if (!_isMCRActivated)
                newValues[index++] = DiskHelperClass.getHotSpareReplacing(_diskObject, _lunObject, _subsystemObject);
            else
            {
                // -1 stays when PercentCopied fails to parse, so it falls into the NA branch. For
                // example "45" shows 45, while "" or "130" shows NA.
                int nCopied = -1;
                try
                {
                    nCopied = Integer.parseInt(_diskObject.getPropertyValueByName("PercentCopied"));
                }catch(Exception e)
                {
                    _logger.warning("Exception occurred: " + e.getMessage(), this.getClass().getName(), "updateControls()");
                }
                if ( nCopied < 0 || nCopied > 100 )
                newValues[index++] = _rscMgr.getString("JNFX_STR_NA");
                else newValues[index++] = String.valueOf(nCopied);
            }
            newValues[index++] = _diskObject.getPropertyValueByName("Vendor");
            newValues[index++] = _diskObject.getPropertyValueByName("Product");
            newValues[index++] = _diskObject.getPropertyValueByName("SerialNumber");
            newValues[index++] = _diskObject.getPropertyValueByName("ProductRevision");
            if (!_isMCRActivated)
                newValues[index++] = DiskHelperClass.getBindSignature(_diskObject);
            // Same version test as _checkTable, so the TLA value only appears when its label row
            // was added.
            if(_versionManager.IsCimomAtLeastVersion(_diskObject, "6.4.0"))
            {
                newValues[index++] = _diskObject.getPropertyValueByName("TLANumber");
            }
            // Current and maximum speed are added under the same condition that adds their two
            // label rows in _checkTable.
            if(_versionManager.IsCimomAtLeastVersion(_diskObject, "6.22.0") && !SubsystemInfo.isBigfootSubsys(_subsystemObject))
            {
                newValues[index++] = DiskUtils.getCurrentSpeedAsString(_diskObject);
                newValues[index++] = DiskUtils.getMaxSpeedAsString(_diskObject);
            }

            // Writes the array into column 1 by row index; index 0 goes to the current state row.
            _tableModel.updateCol(1, newValues);

        } catch (Exception e)
        {
            e.printStackTrace();
            _logger.warning("Exception occurred: " + e.getMessage(), "JNfxDiskPropertiesGeneralPage", "updateControls()");
        }
    }

   /**
    *   This code sets an observer on various properties of the LSU/DISK object.
    *   The resulting callback calls updateControls.
    *
    **/
    public void setObservers()
    {
        // Array size: 12 on a Rockies-or-later CIMOM with MCR, 14 on 6.22.0 or later, else 13. The
        // code fills 11 slots with MCR or 13 without, plus CurrentSpeed on a 6.22.0-or-later
        // non-Bigfoot subsystem; any slots it does not fill stay null.
        INaviProperty [] properties = null;

        if(_versionManager.IsCimomAtLeastRockiesVersion(_diskObject) && _isMCRActivated)
        {
            properties = new INaviProperty[12];
        }
        else if(_versionManager.IsCimomAtLeastVersion(_diskObject, "6.22.0"))
        {
            properties = new INaviProperty[14];
        }
        else
        {
            properties = new INaviProperty[13];
        }
        int index = 0;
        properties[index++] = _diskObject.getPropertyByName("DiskState");
        properties[index++] = _diskObject.getPropertyByName("IsVaultDrive");
        properties[index++] = _diskObject.getPropertyByName("IsDatabaseDrive");
        properties[index++] = _diskObject.getPropertyByName("Capacity");
        properties[index++] = _diskObject.getPropertyByName("RaidGroupID");
        properties[index++] = _diskObject.getPropertyByName("NumberOfUserSectors");
        if (!_isMCRActivated)
        {
            properties[index++] = _diskObject.getPropertyByName("IsHotSpareActive");
        }
        properties[index++] = _diskObject.getPropertyByName("Vendor");
        properties[index++] = _diskObject.getPropertyByName("Product");
        properties[index++] = _diskObject.getPropertyByName("SerialNumber");
        properties[index++] = _diskObject.getPropertyByName("ProductRevision");
        if (!_isMCRActivated)
        {
            properties[index++] = _diskObject.getPropertyByName("BindSignature");
        }
        properties[index++] = _diskObject.getPropertyByName("ProactivePercentComplete");
        if(_versionManager.IsCimomAtLeastVersion(_diskObject, "6.22.0") && !SubsystemInfo.isBigfootSubsys(_subsystemObject))
        {
            properties[index++] = _diskObject.getPropertyByName("CurrentSpeed");

        }

        // The panel itself is the observer, so any change to these properties reaches update and
        // refreshes the whole table.
        _diskObserver = new CIMObserverProperty(1, properties, "", this);
        _diskObject.registerNetworkObserver(_diskObserver);

        // LUN number and RAID type are watched only when a LUN object was given.
        if((null != _lunObject))
        {
            INaviProperty [] lunProperties = new INaviProperty[2];
            lunProperties[0] = _lunObject.getPropertyByName("LUNNumber");
            lunProperties[1] = _lunObject.getPropertyByName("RAIDType");

            _lunObserver = new CIMObserverProperty(1, lunProperties, "", this);
            _lunObject.registerNetworkObserver(_lunObserver);
        }
    }
    /**
     * Must follow setObservers, which creates _diskObserver. The LUN observer is removed only when
     * both the LUN and its observer exist.
     */
    public void deregisterObservers()
    {
        _diskObject.deregisterNetworkObserver(_diskObserver);
        if((null != _lunObject) && (null != _lunObserver))
        {
            _lunObject.deregisterNetworkObserver(_lunObserver);
        }
    }
    /**
     * Ignores which object or property changed and always refreshes every row.
     */
    public void update(INaviObject nfx3object, INaviObject nfx3object1,
                       CIMObserverProperty nfxObserverProperty)
    {
        updateControls();
    }

    /**
     * Stores the flag and then runs _checkTable, which adds any version-dependent rows and
     * refreshes the values.
     */
    public void setEngineeringMode(boolean val)
    {
        _engineeringMode =val;
        _checkTable();
    }

    /**
     * Appends the TLA part number row on 6.4.0 or later, and two speed rows on 6.22.0 or later for
     * non-Bigfoot subsystems. Each add runs only when the row count is exactly the one expected
     * just before it, so repeated calls add nothing twice.
     */
    public void _checkTable()
    {
        if (_versionManager.IsCimomAtLeastVersion(_diskObject, "6.4.0"))
        {
            Object[][] initialRows = new Object[1][2];
            initialRows[0] = new Object[] {_rscMgr.getString("JNFX_STR_CLARIION_TLA_PART_NUMBER"),""};
            if(_isMCRActivated)
            {
                // With MCR the base table has 13 rows, which is TLA_ROW_NOS - 2, so the TLA row
                // brings it to 14.
                if(_tableModel.getRowCount() == (TLA_ROW_NOS - 2))
                {
                    _tableModel.addRows(initialRows);
                }
            }
            else
            {
                if(_tableModel.getRowCount() == (TLA_ROW_NOS - 1))
                {
                    _tableModel.addRows(initialRows);
                }
            }
        }
        if(_versionManager.IsCimomAtLeastVersion(_diskObject, "6.22.0") && !SubsystemInfo.isBigfootSubsys(_subsystemObject))
        {
            int row_nos = TLA_ROW_NOS + 2;
            if(_isMCRActivated) row_nos = TLA_ROW_NOS + 1;
            Object[][] initialRows = new Object[2][2];
            initialRows[0] = new Object[] {_rscMgr.getString("JNFX_STR_DRIVE_CSPEED"),""};
            initialRows[1] = new Object[] {_rscMgr.getString("JNFX_STR_DRIVE_MSPEED"),""};

            // Speed rows are added only at 15 rows, or 14 with MCR, leaving 17 or 16 to match the
            // value count in updateControls.
            if(_tableModel.getRowCount() == row_nos - 2) _tableModel.addRows(initialRows);
        }
        // Refreshes the values so any newly added rows get their values right away.
        updateControls();
    }
}
