/*
 * Supplies the rows for a LUN table. It enumerates EV_MLU instances over CIM from the cluster of
 * the table's storage system and keeps only those whose IsPublic property is true. It returns
 * null, not an empty array, when the cluster or client is missing, no instances come back, none
 * are public, or the query throws. Failures are logged at ERROR level.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.createSnapshotConsistencyGroupWizard;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.sections.provision.luns.LUNTableModel;

import java.util.ArrayList;

import org.w3c.dom.Node;

/**
 * Table model listing the public LUNs of the storage system.
 */
public class LUNTableModelForPoolLUNs extends LUNTableModel {

    public LUNTableModelForPoolLUNs( Node xmlNode ) throws Exception {
        super( xmlNode );
    }

    public INaviObject[] getINaviObjects() {
        INaviObject[] luns = null;
        ArrayList allMLUs = new ArrayList();
        INaviObject[] possibleLUNs = null;
        ICimomCluster cluster =
            this.getSubsystem().getInstanceName().getCimomCluster();
        CIMAPI cimClient = CIMAPI.getInstance();
        if ((cluster != null) && (cimClient != null)) {
              try {
                    // Only these properties are requested. IsPublic must be among them, because
                    // the filter below reads it.
                    String[] props = {
                  "Name",
                  "CurrentState",
                  "LUNumber",
                  "LUType",
                  "CurrentOwner",
                  "RAIDType",
                  "RAIDGROUPID",
                  "ThinPoolName",
                  "Capacity",
                  "HostDriveInfo",
                  "WWN",
                  "IsPublic" };
           INaviValue[] lunEnums = null;
               
               lunEnums =
                  cimClient.enumerateInstances("EV_MLU",props,cluster);
               
          if (lunEnums != null) {
              // The raw CIM values are turned into INaviObjects so their properties can be read by
              // name.
              luns = CIMAPI.NaviValuesToNaviObjects(lunEnums);
          }
          if (luns != null) {
              //ONLY want to list the public LUNS as choices
              for (int i = 0; i < luns.length; i++) {
                INaviObject lun = luns[i];
                // A LUN without a readable IsPublic value throws here; the catch below then drops
                // the whole result, not just that LUN.
                boolean isPublic =
                      lun.getPropertyByName("IsPublic").getValue().getAsBool();
                if (isPublic) allMLUs.add(lun);
              }
          }
          // An array is built only when at least one public LUN was found, so zero matches return
          // null.
          if (allMLUs != null && allMLUs.size() > 0) {
              possibleLUNs = new INaviObject[allMLUs.size()];
              allMLUs.toArray(possibleLUNs);
          }
              } catch(Exception e) {
                 FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                    "LUNTableModelForPoolLUNs class - getINaviObjects: ",e);
              }
          }
        return possibleLUNs;
    }
}
