package com.emc.navisphere.sections.provision.storagepools;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.table.CIMObjectTableModel;
import com.emc.navisphere.common.table.column.TableColumnInfo;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPoolFactory;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

/**
 * This class is used to display information within the thin pool
 * table.  It is specialized insofar as it uses JNaviProvision_ThinPool wrappers
 * to derive some of its table column information.
 *
 */
public class ThinPoolTableModel extends CIMObjectTableModel {

    /**
     * Constructor.
     *
     * @param tableInfoNode
     * @exception Exception
     */
    public ThinPoolTableModel(Node tableInfoNode)  throws Exception{
        super(tableInfoNode);
    }


    /**
     * Get the resource bundle for the table model, the "thinpooltable"
     * bundle of the provision resources.
     */
    protected FxResourceBundle getResourceBundle(){
        // The bundle is kept in _bundle, which the auto delete and fallback branches read
        // directly.
        _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.provision.resources.thinpooltable");
        return _bundle;
    }


    /**
     * Get the display information for a column in the thin pools
     * table.

     * @param modelColumnNum The actual table model column number.  For example, this may be 6
     *        for column 6 in the table.
     * @param colinfo  The TableColumnInfo object corresponding to column 6
     * @param naviObject The NaviObject with which the table row is associated.
     * @param methodName The name of the property to display - for example, "DriveTypeList"
     *
     */

    protected Object getDisplayInfoForColumn(int modelColumnNum,  TableColumnInfo colinfo, INaviObject naviObject, String methodName) {
        // A null method name, an empty drive type list or a caught exception leaves the cell as an
        // empty string.
        Object displayInfo = "";

        if (methodName != null ){
            //handle the special case where the table column is a list of drive types
            if( methodName.equalsIgnoreCase("DriveTypeList") ){
                try{
                    // The factory result is used without a null check. A null wrapper ends up as
                    // an exception that is caught and logged below.
                    JNaviProvision_ThinPool thinpool = JNaviProvision_ThinPoolFactory.Create(naviObject);
                    long[] dt = thinpool.driveTypeList();
                    if (dt != null && dt.length > 0){
                        displayInfo = DiskUtils.getDriveTypesAsString(dt);
                    }
                }catch(Exception e){
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,"ThinPoolTableModel class - getDisplayInfoForColumn: " , e );
                }
            }else if(methodName.equalsIgnoreCase("poolState")){
                try {
                    JNaviProvision_ThinPool thinpool = JNaviProvision_ThinPoolFactory.Create(naviObject);
                    displayInfo = thinpool.getPoolStateAsString();
                } catch(Exception e) {
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,"ThinPoolTableModel class - getDisplayInfoForColumn: " , e );
                }
            } else if (colinfo.getHeaderLabel().equals("SnapshotAutoDelete")){
                // Created outside the try, so an exception from the factory here is not caught in
                // this method.
                JNaviProvision_ThinPool thinPool = JNaviProvision_ThinPoolFactory.Create(naviObject);
                boolean harvestingEnabled = false;
                try{
                    // Shows ON when either snapshot harvesting or pool harvesting is enabled, and
                    // OFF only when both are off.
                    if(thinPool.snapHarvestingEnabled() || thinPool.poolHarvestingEnabled()){
                        harvestingEnabled = true;
                    }

                    if(harvestingEnabled ){
                        displayInfo = _bundle.getString("ON_LABLE");
                    }else{
                        displayInfo = _bundle.getString("OFF_LABLE");
                    }
                }catch(Exception e){
                    FxCoreLogManager.getCoreLogger(this).exception(e);
                }
            }else{
                try{

                    displayInfo = super.getDisplayInfoForColumn(modelColumnNum, colinfo, naviObject, methodName);

                }catch(Exception e){
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "ThinPoolTableModel class - getDisplayInfoForColumn: " , e );
                    // When the base model throws, the cell shows DESCRIPTIONNOTAVAILABLE if the
                    // bundle has that key and otherwise stays empty.
                    if (_bundle.containsKey("DESCRIPTIONNOTAVAILABLE")){
                        displayInfo = _bundle.getString("DESCRIPTIONNOTAVAILABLE");
                    }
                }
            }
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
