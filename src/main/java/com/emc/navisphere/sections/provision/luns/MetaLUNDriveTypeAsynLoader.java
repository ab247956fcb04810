/*
 * Fills a drive-type column for meta LUN rows in a table in two steps. enumerateInstances takes
 * the CIMOM cluster from the first row's data object and fetches every NaviALU_ALU instance with
 * its ALUID and drive-type properties. extractData then matches each returned instance to a table
 * row by ALUID and writes a display string built by DiskUtils. The server version, checked once on
 * the first instance, decides how the drive-type list is read. Failures are logged rather than
 * thrown, so a bad instance only leaves its own cell unset.
 */
package com.emc.navisphere.sections.provision.luns;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JNaviALU_ALU;
import com.emc.navisphere.gui.wrappers.JNaviALU_ALUFactory;

import org.w3c.dom.Node;

public class MetaLUNDriveTypeAsynLoader extends LUNExtendedInfoDataLoader {

    public MetaLUNDriveTypeAsynLoader(Node node) throws Exception {
        super(node);
    }

    protected INaviValue[] enumerateInstances(IFxTableModel model) {
        // Only row 0 is consulted, and its object supplies the cluster for the whole enumeration;
        // an empty table yields the empty array from the next line.
        FxTableRow row = model.getRowAt(0);
        INaviValue[] objects = new INaviValue[0];
        if (row != null) {
            INaviInstanceName instName = null;
            Object dataObject = row.getDataObject();
            // The row may hold either a bare instance name or a full object; anything else leaves
            // instName null and returns an empty array.
            if (dataObject instanceof INaviInstanceName) {
                instName = (INaviInstanceName) dataObject;
            } else if (dataObject instanceof INaviObject) {
                instName = ((INaviObject) dataObject).getInstanceName();
            }
            if (instName == null)
                return new INaviValue[0];
            String propertyNames[] = { "ALUID", "DriveType", "DriveTypeList" };
            ICimomCluster cimomCluster = instName.getCimomCluster();
            try {
                objects = CIMAPI.getInstance().enumerateInstances("NaviALU_ALU", propertyNames, cimomCluster);
            } catch (NaviAPIException e) {
                FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR,
                        "MetaLUNDriveTypeAsynLoader.enumerateInstances", e);
            }
        }
        return objects;
    }

    protected void extractData(INaviValue[] aluObjects, FxDefaultTableModel model, String[] colNames, int numRows) {
        // The flags start as "not 6.22.0, at least 6.4.0"; if the version check throws, they keep
        // these values, so the list is still read, in the pre-6.22.0 form.
        boolean versionAboveNavi_6_22_0 = false;
        boolean versionAboveNavi_6_4_0 = true;
        if (aluObjects != null && aluObjects.length > 0) {
            try {
                // Checked newest first: a 6.22.0 server sets the first flag. A 6.5 server fails
                // that test, passes the 6.4.0 one and reads the list in the older form. Anything
                // older gets neither flag.
                if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(aluObjects[0].getAsObject(), "6.22.0")) {
                    versionAboveNavi_6_22_0 = true;
                } else if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(aluObjects[0].getAsObject(), "6.4.0")) {
                    versionAboveNavi_6_4_0 = true;
                    versionAboveNavi_6_22_0 = false;
                } else {
                    versionAboveNavi_6_4_0 = false;
                    versionAboveNavi_6_22_0 = false;
                }
            } catch (Exception e) {
                FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR,
                        "MetaLUNDriveTypeAsynLoader.extractData", e);
            }
            // colNames[0] names the target column. When the model has no such column, findColumn
            // gives -1, and values are still computed but never written.
            int driveTypeColIdx = model.findColumn(colNames[0]);
            for (int idx = 0; idx < aluObjects.length; idx++) {
                INaviObject resultObject = null;
                try {
                    if (aluObjects[idx] != null)
                        resultObject = aluObjects[idx].getAsObject();
                } catch (NaviAPIException e) {
                    FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR,
                            "MetaLUNDriveTypeAsynLoader.extractData", e);
                }
                if (resultObject == null)
                    continue;
                String aluid = resultObject.getPropertyValueByName("ALUID");
                if (aluid == null)
                    continue;
                // Instances whose ALUID the model returns no row for are skipped.
                FxTableRow row = model.getRow(numRows, aluid, true);
                if (row == null)
                    continue;
                long[] driveTypesArray = null;
                JNaviALU_ALU alu = JNaviALU_ALUFactory.Create(resultObject);
                if (versionAboveNavi_6_22_0 || versionAboveNavi_6_4_0) {
                    try {
                        // The flag tells the wrapper which form of the property to read. If the
                        // call throws, driveTypesArray stays null and is still passed to
                        // DiskUtils.
                        driveTypesArray = alu.DriveTypeList(versionAboveNavi_6_22_0);
                    } catch (Exception e) {
                        FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR,
                                "MetaLUNDriveTypeAsynLoader.extractData", e);
                    }
                } else {
                    // Servers older than 6.4.0 get a single -1 entry for DiskUtils to render.
                    driveTypesArray = new long[] { -1 };
                }
                String drivetypes = DiskUtils.getDriveTypesAsString(driveTypesArray);
                if (driveTypeColIdx != -1)
                    row.setValueAt(drivetypes, driveTypeColIdx);
            }
        }
    }
}
