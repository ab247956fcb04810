package com.emc.navisphere.sections.provision.disks;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.common.table.CIMObjectTableModel;
import com.emc.navisphere.common.table.column.TableColumnInfo;
import com.emc.navisphere.gui.plugins.manager.misc.DiskHelperClass;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JEV_DiskDeviceFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Node;

/**
 * Contains the state of the table.  This retrieves and stores to a
 * serializable data model all of the listed Disks.
 */
public class DiskTableModel extends CIMObjectTableModel
{
    /**
     * Maps RAID group ID to RAID type. It is rebuilt on every loadData and read when the RAIDType
     * column is formatted.
     */
    protected HashMap<Integer, Integer> _map = null;
    
    /**
     * HashMap for performance enhancement.  This is for checking against pools for disks.
     * The key is the Name of the DiskObject.
     * The value is a Boolean indicating whether or not the disk has a pool built on it. 
     */
    protected HashMap<String, Boolean> _diskMapPool = null;


    /**
     * Created a DiskTableModel from DOM node.
     *
     * @param node XML config for creating the model.
     * @throws Exception Error in the processing.
     */
    public DiskTableModel(Node node) throws Exception
    {
        super(node);
    }


    /**
     * Gets the Resource bundle for the strings in the Disk table.
     *
     * @return Resource for strings in the Disk table.
     */
    protected FxResourceBundle getResourceBundle()
    {
        // Set local resource bundle
        _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.provision.resources.disktable");

        // Return resource bundle
        return _bundle;
    }

    
	/**
	 * This will return the objects used to create the display info for specific columns.
	 * In this case, we override it to format the disk specific columns.
	 * 
	 * @param columnIndex	the column being displayed
	 * @param colInfo		the column info for that column
	 * @param object		the object being displayed
	 * @param propertyName	the property name for that column
	 * @return a value suitable for the FxTableControl so theat we can display it in the table
	 */
    protected Object getDisplayInfoForColumn(int columnIndex, TableColumnInfo colInfo, INaviObject object,
                                             String propertyName)
    {
        // Prepare return object
        Object rval = null;

        String diskName = "";
        // Every displayed object must have a Name property, because it is the key for the pool
        // cache below.
        diskName = object.getProperty("Name").getValueAsObject().toString();
        Boolean hasPool = Boolean.valueOf(false);
        // _diskMapPool is created in loadData, so this method must not run before the first load.
        if (_diskMapPool.containsKey(diskName))
        {
            hasPool = _diskMapPool.get(diskName);
        }
        else
        {
            // See if the disk has a pool built on it.
            JNaviProvision_ThinPool[] pools = JEV_DiskDeviceFactory.Create(object).NaviProvision_ThinPoolHasDisks(new String[]{"raidType"});
            // The pool query runs at most once per disk per load. A false result is cached too, so
            // disks without a pool are not queried again for their other columns.
            if (pools != null && pools.length > 0)
            {
                hasPool = true;
            }
            
            // Even if it does not have a pool, we still want to get in here next time, so put it in
            _diskMapPool.put(diskName, hasPool);
        }

        // This column is matched by its header label, ignoring case, not by property name. Its
        // property name is read as the RAID group ID.
        if (colInfo.getHeaderLabel().equalsIgnoreCase("RAIDType"))
        {
            String stateStr = "";

            if (DiskHelperClass.isCopying(object))
            {
                stateStr = DiskHelperClass.ProactiveDiskState(object);
            }
            else
            {
                stateStr = DiskHelperClass.getDiskState(object);
            }

            int nRAIDGroupID = -1;
            int nRAIDType = -1;

            // Unbound disks show their state text instead of a RAID type.
            if (0 == stateStr.compareTo(_bundle.getString("STR_LUN_RAID_TYPE_UNBOUND")))
            {
                rval = new FxLabel(stateStr);
            }
            else
            {
                try
                {
                    // If the group ID cannot be read, it stays -1 and is looked up in _map like
                    // any other ID.
                    nRAIDGroupID = object.getPropertyByName(propertyName).getValue().getAsInt();
                }
                catch (Exception e)
                {
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "DiskTableModel class - getDisplayInfoForColumn: ", e);
                }

                // Get map of raid type and raid group id from all in one call (performance)
                if (_map != null && _map.containsKey(nRAIDGroupID))
                {
                    Integer val = _map.get(nRAIDGroupID);
                    nRAIDType = val.intValue();
                }

                String RAIDType = DiskUtils.getRaidTypeAsString(nRAIDType);
                rval = new FxLabel(RAIDType);
            }
        }
        else if ((propertyName != null) && (propertyName.equalsIgnoreCase("CurrentSpeed")))
        {
            rval = new FxLabel(DiskUtils.getCurrentSpeedAsString(object));
        }
        else if ((propertyName != null) && (propertyName.equalsIgnoreCase("MaximumSpeed")))
        {
            rval = new FxLabel(DiskUtils.getMaxSpeedAsString(object));
        }
        else if ((propertyName != null) && (propertyName.equalsIgnoreCase("NumberOfUserSectors")))
        {
            // The user sector count is replaced by the not-available text for any disk that has a
            // pool built on it.
            if (hasPool)
            {
                rval = new FxLabel(_bundle.getString("STR_NA"));
            }
            else
            {
                rval = new FxLabel(object.getPropertyByName("NumberOfUserSectors"));
            }
        }
        else if ((propertyName != null) && (propertyName.equalsIgnoreCase("ALLLUNIDS")))
        {
            // The LUN list is replaced only when the disk has a pool and the property's text is
            // empty. Otherwise the property is shown as it is.
            if (hasPool && object.getPropertyByName("ALLLUNIDS").toString().isEmpty())
            {
                rval = new FxLabel(_bundle.getString("STR_NA"));
            }
            else
            {
            rval = new FxLabel(object.getPropertyByName("ALLLUNIDS"));
        }
    }
        else if ("Name".equals(propertyName))
        {
            // Unlike the checks above, "Name" and "StateString" are matched with exact case.
            rval = new FxLabel(DiskUtils.getLocalizedDiskName(object));
        }
        else if ("StateString".equals(propertyName))
        {
            rval = new FxLabel(DiskUtils.getDiskState(object));
        }
        else
        {
            rval = super.getDisplayInfoForColumn(columnIndex, colInfo, object, propertyName);
        }

        return rval;
    }


    /**
     * Returns a list of bound LUN IDs for a Disk.
     *
     * @param obj the object to fetch the LUN IDs of.
     * @return a list of LUN Ids bound to this disk or null if they could not be read.
     */
    protected int[] getLUNIDs(INaviObject obj)
    {
        int[] lun_list = null;

        try
        {
            // This returns null when the property is missing or any value cannot be read as an
            // int, and an empty array when the property has no values.
            INaviValue[] val = obj.getPropertyByName("AllLUNIDs").getValue().getAsArray();

            int nSize = val.length;
            lun_list = new int[nSize];

            for (int i = 0; i < nSize; i++)
            {
                lun_list[i] = val[i].getAsInt();
            }
        }
        catch (Exception e)
        {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "DiskTableModel class - getLUNIDs: ", e);
        }

        return lun_list;
    }


    /**
     * Creates a table row for the given column data and dataobject reference
     * as a dataobject for a row.

     * @param data Column data.
     * @param dataObject INaviObject reference for data object in table model.
     * @return Returns the constructed FxTableRow
     */
    protected FxTableRow createTableRow(Object[] data, INaviObject dataObject)
    {
        return new FxTableRow(data, dataObject);
    }


    /**
     * Returns all the disks in the system.
     *
     * @return the array of objects.
     */
    public INaviObject[] getINaviObjects()
    {
        // Prepare data
        INaviObject[] objNames = null;
        ICimomCluster cluster = getSubsystem().getInstanceName().getCimomCluster();
        CIMAPI api = CIMAPI.getInstance();

        // This returns null, not an empty array, when there is no cluster or API instance, when
        // enumeration fails, or when it returns nothing.
        if ((cluster != null) && (api != null))
        {
            try
            {
                // Get the names of all objects of requested type
                INaviValue[] objs = api.enumerateInstances("EV_DiskDevice",
                                                           new String[]{"Name",
                                                                        "StateString",
                                                                        "Capacity",
                                                                        "NumberOfUserSectors",
                                                                        "DriveType",
                                                                        "ALLLUNIDS",
                                                                        "RAIDGroupID",
                                                                        "ProductRevision",
                                                                        "Product",
                                                                        "CurrentSpeed",
                                                                        "MaximumSpeed",
                                                                        "Vendor",
                                                                        "BindSignature",
                                                                        "TLANumber",
                                                                        "IsHWSpinDownCapable",
                                                                        "PowerSavingState",
                                                                        "DiskState"},
                                                           cluster);

                // Check reference obj for validity
                if (objs != null)
                {
                    // Parse objects and add it to the name array
                    objNames = CIMAPI.NaviValuesToNaviObjects(objs);
                }
            }
            catch (Exception e)
            {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "DiskTableModel class - getINaviObjects: ", e);
            }
        }

        // Return the array
        return objNames;
    }
    
    /**
     * Gets the disks.  It will inject the map that we use to construct the RAIDType later.
     * Also initializes the DiskMapPool back to an empty HashMap.
     * 
     * @return List of objects for constructing the table.
     */
    protected List loadData()
    {
        _map = new HashMap<>();
        
        // The RAID map must be built before super.loadData(), since formatting rows reads it.
        _map = DiskUtils.getRaidIDToRaidTypeMap(_system);
        
        // The pool cache is reset on each load, so pool status is queried again on every refresh.
        // It must exist before rows are formatted.
        _diskMapPool = new HashMap<>();
        
        return super.loadData();
    }
}
