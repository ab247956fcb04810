/*
 * Table model for physical disks that formats a few columns itself and hands every other property
 * to the CIM object table model. The two speed columns become text through DiskUtils. The sector
 * count and LUN id columns first check the disk's ThinPoolHasDisks association and, for a pool
 * disk, may show the bundle's STR_NA text instead of the raw value. Each column handled here is
 * returned as an FxLabel.
 */
package com.emc.navisphere.sections.provision.storagepools;

import com.emc.guitoolkit.component.FxLabel;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.table.CIMObjectTableModel;
import com.emc.navisphere.common.table.column.TableColumnInfo;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JEV_DiskDeviceFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

/**
 * 
 * DiskDetailTableModel provides the display data for a table of physical disks
 *
 */
public class DiskDetailTableModel extends CIMObjectTableModel{

    public DiskDetailTableModel(Node builderNode) throws Exception {
        super(builderNode);
    }
    
    protected FxResourceBundle getResourceBundle()
    {
        // Loads the disk table bundle into the inherited _bundle field on every call; the STR_NA
        // lookups below read that field.
        _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.provision.resources.disktable");
        return _bundle;
    }
    
    protected Object getDisplayInfoForColumn(int column,
            TableColumnInfo colInfo,
            INaviObject object,
            String propertyName)
    {    
        FxLabel label = null;
        // Property names match case-insensitively, and a null name skips every branch here and
        // goes to the superclass.
        if(null != propertyName && propertyName.equalsIgnoreCase("CurrentSpeed"))
        {
            label = new FxLabel(DiskUtils.getCurrentSpeedAsString(object));
        }
        else  if(null != propertyName && propertyName.equalsIgnoreCase("MaximumSpeed"))
        {
            label = new FxLabel(DiskUtils.getMaxSpeedAsString(object));
        }
        else if (null != propertyName && propertyName.equalsIgnoreCase("NumberOfUserSectors")){
            String sectors = "";
            // A non-empty association result marks the disk as belonging to a thin pool; only the
            // array length is checked, so just raidType is requested.
            JNaviProvision_ThinPool[] thinPool = 
                JEV_DiskDeviceFactory.Create(object).NaviProvision_ThinPoolHasDisks
                (new String[] { "raidType" });
            // Pool disks show STR_NA for sectors, while a null or empty result shows the raw
            // NumberOfUserSectors value.
            if(null != thinPool && thinPool.length > 0){
                sectors = _bundle.getString("STR_NA");
            }else{
                sectors = object.getPropertyValueByName("NumberOfUserSectors");
            }
            label = new FxLabel(sectors);
        }
        else if(null != propertyName && propertyName.equalsIgnoreCase("ALLLUNIDS"))
        {
            String luids = "";
            JNaviProvision_ThinPool[] thinPool = JEV_DiskDeviceFactory.Create(object).
                NaviProvision_ThinPoolHasDisks(new String[] { "raidType" });
            if(null != thinPool && thinPool.length > 0){
                // For pool disks the property object's string form is tested first: a non-empty
                // string shows the property value, and an empty one shows STR_NA.
                luids = object.getPropertyByName("ALLLUNIDS").toString();
                if(!luids.isEmpty()){
                    luids = object.getPropertyValueByName("ALLLUNIDS");
                }else{
                    luids = _bundle.getString("STR_NA");
                }
            }else{
                luids = object.getPropertyValueByName("ALLLUNIDS");
            }
            label = new FxLabel(luids);
        }
        else
        {
            // Any other column is rendered by the inherited logic and returned as that method
            // gives it, not wrapped in a label.
            return super.getDisplayInfoForColumn(column,colInfo,object,propertyName);
        }
        return label;
    }
}
