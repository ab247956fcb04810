/*
 * Swing page that lists the disks associated with a LUN in a read-only, sortable table. The parent
 * dialog supplies the LUN and subsystem through setObjects. onSetActive builds the header and
 * fills the rows the first time the page is shown, and update refills them only after a successful
 * first fill. The parent's _bisMCRActivated flag selects four columns without hot-spare
 * replacement or five columns with it. The disk properties requested depend on the CIMOM version
 * of the LUN object.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.manager.misc.DiskHelperClass;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.text.DecimalFormat;
import java.text.FieldPosition;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class LunPropertiesDisksPage extends JPanel
{
    JNfxTable jTableDisksList = new JNfxTable(true);
    protected JNfxResourceManager _rscMgr = null;
    private static JNfxVersionManager    _versionManager = JNfxVersionManager.getInstance();

    private boolean                      _engineeringMode = false;
    private INaviObject                  _objectLun = null;
    private INaviObject                  _objectSubsys = null;

    protected JNfxTableModel      _tableModel = new JNfxTableModel();

    private LunPropertyDialog _objParent = null;

    /**
     * Set true only after _populateDisksList succeeds; it gates both onSetActive and update.
     */
    private boolean    _bInitialized = false;


    BorderLayout mainLayout = new BorderLayout();
    JPanel contentPanel = new JPanel();
    BorderLayout contentLayout = new BorderLayout();
    Border emptyBorder;

    /**
     * Exceptions from jbInit are logged and not rethrown, so the page can end up only partly
     * built.
     */
    public LunPropertiesDisksPage(LunPropertyDialog _objParent)
    {
        try
        {
            this._objParent = _objParent;
            jbInit();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception occurred", "LunPropertiesDisksPage::LunPropertiesDisksPage()");
        }
    }

    /**
     * The resource manager is created here, so this must run before any _rscMgr lookup.
     */
    void jbInit() throws Exception
    {
        _rscMgr = new JNfxResourceManager("LunProperties");
        emptyBorder = BorderFactory.createEmptyBorder(20, 20, 20, 20);
        this.setLayout(mainLayout);
        contentPanel.setLayout(contentLayout);
        contentPanel.setBorder(emptyBorder);
        this.setToolTipText("");
        this.add(contentPanel, BorderLayout.CENTER);
        contentPanel.add(jTableDisksList.getComp(), BorderLayout.CENTER);
    }


    /**
     * Must be called before onSetActive, because _populateDisksList reads _objectLun and the
     * hot-spare column reads both objects.
     */
    public void setObjects(INaviObject objectLun, INaviObject objectSubsys)
    {
        _objectLun = objectLun;
        _objectSubsys = objectSubsys;
    }

    /**
     * If populating fails, _bInitialized stays false, so the next activation sets the header again
     * and retries the fill.
     */
    public void onSetActive()
    {
        // if we are initialized, then don't do anything...
        if (false == _bInitialized)
        {
            this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            _initializeControls();
            _populateControls();
            this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    public void setEngineeringMode(boolean engMode)
    {
        _engineeringMode = engMode;
    }

    /**
     * Does nothing before the first successful fill, which is left to onSetActive.
     */
    public void update()
    {
        // Populate the controls only if we are initialized.
        if (true == _bInitialized)
        {
            _populateControls();
        }
    }

    public void onClose()
    {

    }

    /**
     * The header column count (four with _bisMCRActivated, five without) must match the row arrays
     * built in _populateDisksList for the same flag.
     */
    private void _initializeControls()
    {

        // Initialize the table model
        _tableModel.setHeader(
            _objParent._bisMCRActivated? new String[] {
                                            _rscMgr.getString("LUNPROPERTY_STR_DISKPAGE_COLUMN_NAME"),
                                            _rscMgr.getString("LUNPROPERTY_STR_DISKPAGE_COLUMN_STATE"),
                                            _rscMgr.getString("LUNPROPERTY_STR_DISKPAGE_COLUMN_CAPACITY"),
                                            _rscMgr.getString("LUNPROPERTY_STR_DISKPAGE_COLUMN_DRIVETYPE")}:
                                        new String[] {
                                            _rscMgr.getString("LUNPROPERTY_STR_DISKPAGE_COLUMN_NAME"),
                                            _rscMgr.getString("LUNPROPERTY_STR_DISKPAGE_COLUMN_STATE"),
                                            _rscMgr.getString("LUNPROPERTY_STR_DISKPAGE_COLUMN_CAPACITY"),
                                            _rscMgr.getString("LUNPROPERTY_STR_DISKPAGE_COLUMN_HOTSPAREREPLACEMENT"),
                                            _rscMgr.getString("LUNPROPERTY_STR_DISKPAGE_COLUMN_DRIVETYPE")}
        );
        jTableDisksList.setModel(_tableModel);
        int iTemp= jTableDisksList.getPreferredScrollableViewportSize().width;
        // Set the table to read-only
        jTableDisksList.setReadOnly();
        jTableDisksList.setTableSortable();
    }

    /**
     * Errors from the fill are logged, and _bInitialized is left false so activation can retry.
     */
    private void _populateControls()
    {
        try
        {

            _populateDisksList();
            _bInitialized = true;
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception occurred", "LunPropertiesDisksPage::_populateControls()");
        }

    }

    /**
     * Clearing first makes repeated calls replace the rows instead of appending duplicates.
     */
    protected void _populateDisksList() throws NaviAPIException
    {
        _tableModel.removeAllRows();

        String propertyNameList[] = null;
        try {
        	// At CIMOM version 6.4.0 or later, DriveType, IsCritical, IsForeign, OpsType and
        	// OpsState are also requested; if the version check throws, the shorter list is used
        	// as for older versions.
        	if (_versionManager.IsCimomAtLeastVersion(_objectLun, "6.4.0")) {
        		propertyNameList = new String[] { "Name", "DiskState", "Capacity", "DriveType", "IsEmpty", "IsFaulted", "IsTransitioning", "IsCritical", "IsForeign", "IsExpanding", "OpsType", "OpsState" };
        	}
        	else {
        		propertyNameList = new String[] { "Name", "DiskState", "Capacity", "IsEmpty", "IsFaulted", "IsTransitioning", "IsExpanding" };
        	}
        }
        catch (Exception e) {
        	propertyNameList = new String[] { "Name", "DiskState", "Capacity", "IsEmpty", "IsFaulted", "IsTransitioning", "IsExpanding" };
        }
        		
        // Fetches the disks linked to the LUN through EV_HasDisk, carrying only the listed
        // properties.
        INaviObject result[] = CIMAPI.NaviValuesToNaviObjects(_objectLun.associators("EV_HasDisk",
                                                                                     "",
                                                                                     propertyNameList));

        // A null result leaves the table empty, since the rows were already cleared.
        if (null == result)
        {
            return;
        }

        for (int i = 0; i < result.length; i++)
        {

            INaviObject object = result[i];

            ImageIcon icon = _rscMgr.getIcon("JNFX_ICON_DISK_16", object);
            INaviValue tempObject = LunUtility.getPropertyValue(object, "Name");
            String stTemp = "";
            // A disk without a Name value gets an empty label next to its icon.
            if (null != tempObject)
            {
                stTemp = tempObject.getAsString();
            }
            JNfxIconLabel strObjectName = new JNfxIconLabel(stTemp, icon);
            String stDiskState = DiskUtils.getDiskState(object);
            // Getting Capacity
            String stCapacity = "";
            INaviValue value = LunUtility.getPropertyValue(object, "Capacity");
            if (null != value)
            {
                // The raw capacity is divided by 1024 and shown with three decimals plus the GB
                // unit string; for example, 286720 becomes "280.000" followed by the unit.
                double capacity = value.getAsUInt64() / 1024.0;
                DecimalFormat theFormat = new DecimalFormat("#####.000");
                stCapacity = theFormat.format(capacity, new StringBuffer(), new FieldPosition(0)).toString() + " " + _rscMgr.getString("LUNPROPERTY_GENERALPAGE_STR_CAPACITY_GB");
            }

            String stDriveType = DiskUtils.getDriveTypesAsString(object);
          
            
          // Cell order must match the header order: name, state, capacity, optional hot-spare
          // replacement, drive type.
          _tableModel.addRow(
            _objParent._bisMCRActivated?new Object[] {
              strObjectName,
              stDiskState,
              stCapacity,              
              stDriveType
            }:
            new Object[] {
              strObjectName,
              stDiskState,
              stCapacity,
              DiskHelperClass.getHotSpareReplacing(object,_objectLun,_objectSubsys), 
              stDriveType,
          })            
          
            ; //addRow

        }
    }
}//LunPropertiesDisksPage
