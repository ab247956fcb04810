package com.emc.navisphere.sections.provision.storagepools;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.common.table.CIMObjectTableModel;
import com.emc.navisphere.common.table.column.TableColumnInfo;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFactory;
import com.emc.utilities.i18n.FxCoreDecimalFormat;
import com.emc.utilities.i18n.FxResourceBundle;

import java.text.MessageFormat;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

import org.w3c.dom.Node;

/**
 * This class is used to display information within the RAID groups
 * table.  It is specially insofar as it uses JEV_RAIDGroup wrappers
 * to derive some of its table column information.
 *
 */
public class RAIDGroupsTableModel extends CIMObjectTableModel {

    /**
     * Constructor.
     *
     * @param tableInfoNode
     * @exception Exception
     */
    public RAIDGroupsTableModel(Node tableInfoNode)  throws Exception{
        super(tableInfoNode);
    }



    /**
     * Get the resource bundle for the table model, the "raidgrouptable"
     * bundle of the provision resources.
     *
     */
    protected FxResourceBundle getResourceBundle(){
        // The bundle is kept in _bundle as well as returned; the power saving branch of
        // getDisplayInfoForColumn reads _bundle directly instead of calling this method.
        _bundle = FxResourceBundle.getBundle("com" + "." + "emc" + "." +
                                             "navisphere" + "." +"sections"  + "." +
                                             "provision" + "." +"resources" + "." +
                                             "raidgrouptable");

        return _bundle;
    }


    /**
     * Get the display information for a column in the RAID groups
     * table.

     * @param modelColumnNum The actual table model column number.  For example, this may be 6
     *        for column 6 in the table.
     * @param colinfo  The TableColumnInfo object corresponding to column 6
     * @param naviObject The NaviObject with which the table row is associated.
     * @param methodName The name of the property to display - for example, "DriveTypeList"
     *
     */
    protected Object getDisplayInfoForColumn(int modelColumnNum,  TableColumnInfo colinfo, INaviObject naviObject, String methodName) {
        // The cell stays an empty string whenever no branch sets a value. That includes a null
        // wrapper and an exception that is caught and logged here.
        Object displayInfo = "";

        //handle the special case where the table column is a list of drive types
        if (methodName != null &&  methodName.equalsIgnoreCase("DriveTypeList") ){
            try{
                // Exceptions are logged and not rethrown, so one row that fails still leaves the
                // rest of the table filled.
                JEV_RAIDGroup jraidgroup = JEV_RAIDGroupFactory.Create(naviObject);
                if(jraidgroup != null){
                    long[] dt = jraidgroup.DriveTypeList();
                    displayInfo = DiskUtils.getDriveTypesAsString(dt);
                    }
            }catch(Exception e){
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,"RAIDGroupsTableModel class - getDisplayInfoForColumn: " , e );
            }
        }else if (modelColumnNum == 0 && colinfo.getCellTypeClass().equals(FxLabel.class)){
            //special case:  first table column has drive icon that can special string formatting
            boolean powerSavingSupported = false;
            // Only column 0 rendered as an FxLabel gets here. The icon label replaces the default
            // only when the subsystem has the power saving feature and the group is eligible.
            INaviObject subsystem = getSubsystem();
            INaviObject powerSavingFeature = null;
            if ( subsystem !=null ){
                powerSavingFeature = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(subsystem,
                         "EV_PowerSavingFeature");
            }
            if ( powerSavingFeature != null ){
                try {
                    JEV_RAIDGroup group = JEV_RAIDGroupFactory.Create(naviObject);
                    if (group != null) {
                        // check if this group is power saving eligible
                        if (group.IsRGPowerSavingEligible()){
                            powerSavingSupported = true;
                            ImageIcon icon = _bundle.getIconFromKey("SPINDOWN_ICON");
                            String formatString = _bundle.getString("RAIDGROUP_FORMAT");
                            // The ID is passed as a string, so MessageFormat applies no locale
                            // grouping to it. For example, 1000 stays "1000" instead of "1,000".
                            Object infoString = Long.toString(group.RAIDGroupID());
                            Object [] inputs = {infoString};
                            MessageFormat formatter = new MessageFormat(formatString);
                            String s = formatter.format(inputs);
                            if (icon != null && s != null){
                                displayInfo = new FxLabel(s , icon, SwingConstants.LEFT);
                            }
                        }
                    }
                }catch(Exception e){
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,"RAIDGroupsTableModel class - getDisplayInfoForColumn: " , e );
                }
            }
            // The base model's rendering is used when the feature is absent or the group is not
            // power saving eligible.
            if( (powerSavingFeature == null || powerSavingSupported == false) && methodName != null ) {
                displayInfo = super.getDisplayInfoForColumn(modelColumnNum, colinfo, naviObject, methodName);
            }
        } else if (methodName != null  && (methodName.equalsIgnoreCase("LogicalCapacity") ||
                                           methodName.equalsIgnoreCase("RGFreeSpace") ||
                                           methodName.equalsIgnoreCase("LargestUnboundSegmentSize") )){

            //handle free space  if there are no luns in the group
            try{
                JEV_RAIDGroup jraidgroup = JEV_RAIDGroupFactory.Create(naviObject);
                long lFreeSpace = -1;
                if (jraidgroup != null){
                    long numberOfLuns = jraidgroup.NumberOfLUNs();
                    long raidType;
                    // CIMOM 6.23.0 and later expose the RAID type as RGRaidType, and earlier
                    // versions as RAIDType.
                    if ( JNfxVersionManager.getInstance().IsCimomAtLeastVersion(naviObject, "6.23.0") ) {
                        raidType = naviObject.getPropertyByName("RGRaidType").getValue().getAsUInt();
                    } else {
                        raidType = naviObject.getPropertyByName("RAIDType").getValue().getAsUInt();
                    }
                    // Only groups with no LUNs get a computed value. Groups with LUNs show the
                    // base model's property value unchanged.
                    if (numberOfLuns == 0){

                        //A group without LUNs has no segment yet, so its free space is
                        //the largest unbound segment or the capacity it would have if bound.
                        if(raidType != 0){

                            INaviObject selectedSubsystem = NaviScope.getSelectedSubsystemScope();
                            // This version check is made against the selected subsystem scope, not
                            // against naviObject as the RAID type check above is.
                            if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(selectedSubsystem, "7.32.0")) {
                                //normal:  use the new direct API
                                lFreeSpace =  jraidgroup.LargestUnboundSegmentSize();
                            } else {
                                lFreeSpace = jraidgroup.GetCapacityAsIfBound(raidType);
                            }
                            // In blocks, as the columns' headers and the other rows show them.
                            FxCoreDecimalFormat decimalFormat = new FxCoreDecimalFormat("#,##0");
                            displayInfo = decimalFormat.format(lFreeSpace);



                        }else{
                            // With RAID type 0, only LogicalCapacity is replaced, by the largest
                            // unbound segment size. RGFreeSpace and LargestUnboundSegmentSize fall
                            // back to the base model.
                            if (methodName.equalsIgnoreCase("LogicalCapacity")){
                                //special case - use the largest unbound segment size
                                lFreeSpace =  jraidgroup.LargestUnboundSegmentSize();
                                FxCoreDecimalFormat decimalFormat = new FxCoreDecimalFormat("#,##0");
                                displayInfo = decimalFormat.format(lFreeSpace);
                            }else{
                                displayInfo = super.getDisplayInfoForColumn(modelColumnNum, colinfo, naviObject, methodName);
                            }

                        }
                    }else{
                        displayInfo = super.getDisplayInfoForColumn(modelColumnNum, colinfo, naviObject, methodName);
                    }
                }
            }catch(Exception e){
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,"RAIDGroupsTableModel class - getDisplayInfoForColumn: " , e );
            }
        }else if (methodName == null ){

            //No method name:  leave the cell empty.

        }else {
           displayInfo = super.getDisplayInfoForColumn(modelColumnNum, colinfo, naviObject, methodName);
        }

        return displayInfo;
    }


    /**
     * Creates a row corresponding to the current NaviObject.
     *
     * @param rowContents
     * @param naviObject
     */
    protected FxTableRow  createTableRow( Object[] rowContents, INaviObject naviObject ) {
        FxTableRow fxTableRow = new FxTableRow( rowContents, naviObject);
        return fxTableRow;
    }
}
