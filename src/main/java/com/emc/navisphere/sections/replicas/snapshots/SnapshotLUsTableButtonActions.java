package com.emc.navisphere.sections.replicas.snapshots;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.IFxTableSelectionListener;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.plugins.snapview.SnapviewActions;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShot;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShotFactory;

import java.awt.Component;

import org.w3c.dom.Node;

/**
* Class created from "Rules" stanzas in the XML definition.<br>
 * <p>
*/
public class SnapshotLUsTableButtonActions extends SnapviewActions implements IFxTableSelectionListener {

/**
* Constructor.
*
* @param node XML rules stanza that defines the rule for this class.
* @exception Exception if can't create from DOM node.
*/
public SnapshotLUsTableButtonActions(Node node) throws Exception {
   super(node);
}

/**
 * The function defines the display mask for the FxActions.
 *
 * @param accessObjects object that is to be managed.
 * @return the display mask; the same mask is used for every selection
 */
public int getDisplayEffectMask(IFxActionSource[] accessObjects) {
   // find the key of the corresponding table button action
   getKey();

   // The same mask for every selection; enabling and disabling is done in tableSelectionChanged.
   return 2;
}

/**
*
* Method to return the associated FxTableControl or the Extendable modules.
*
* @return returns the FxTableControl, null if none.
*/
public FxTableControl getTableControl(){
   return null;
}

/**
*
* Method that can be called by the objects to set the FxTableControl.
*
* @param tableControl, the FxTableControl
*/
public void setTableControl( FxTableControl tableControl ){
}

/**
 * This method is invoked when a selection is made on an FxTable.
 *
 * This will handle the enabling and disabling of the action objects.  This method is called
 * when the user clicks on the table.
 *
 * @param selectedRows array;  null if no selection.
 * @param component button;  null if no button is associated with this action item.
 */
public void tableSelectionChanged(FxTableRow[] selectedRows, Component component) {

    // All three flags start true and rows can only clear them, so one row can disable a button for
    // the whole selection.
    boolean canBeActivated = true;
    boolean canBeDeactivated = true;
    boolean isNotIncrementalSnapshot = true;

    // find the key of the corresponding table button action
    String key = getKey();
    if (key == null || component == null) {
       return ;
    }

    //If nothing is selected, Disable the component and return
    if( selectedRows == null || selectedRows.length <= 0 ) {
       if( component.isEnabled() ) {
           component.setEnabled(false);
       }
       return;
    }

    for( int i = 0; i < selectedRows.length; i++ ){

        INaviObject naviObj = null ;

        /*
            A row's data object may be the INaviObject itself, a
            ReservedSnapShotExtendedActionSource, or an INaviInstanceName.
        */

        if ( selectedRows[i].getDataObject() instanceof INaviObject ) {
            naviObj = (INaviObject)selectedRows[i].getDataObject();
        }
        else if (selectedRows[i].getDataObject() instanceof ReservedSnapShotExtendedActionSource) {
            // The action source's action object must be an INaviInstanceName; it is resolved
            // through the object pool.
            INaviInstanceName tempNaviObj = (INaviInstanceName)((ReservedSnapShotExtendedActionSource) selectedRows[i].getDataObject()).getActionObject() ;
            naviObj = ObjectPool.getInstance().getOrCreateObject( tempNaviObj );
        } else { //other cases
            // Any other data object must be an INaviInstanceName, or the cast throws.
            naviObj = ObjectPool.getInstance().getOrCreateObject( (INaviInstanceName)selectedRows[i].getDataObject() );
        }

        JNaviSnap_SnapShot snapShot = JNaviSnap_SnapShotFactory.Create(naviObj, null) ;

        try {
            // Requests the two properties that are read just below.
            this.refreshProps(new INaviObject[]{snapShot.getNaviObject()}, new String[]{"AreSessionsActive", "IsIncremental"});

            // Active sessions block Activate and no active sessions block Deactivate; with mixed
            // rows both flags end up false.
            if ( snapShot.AreSessionsActive() )
                canBeActivated = false;
            else
                canBeDeactivated = false;

            if ( snapShot.IsIncremental() )
                isNotIncrementalSnapshot = false;

        } catch( Exception ex ) {
            // A row whose read fails leaves the flags unchanged, so it counts as activatable,
            // deactivatable and not incremental.
            FxCoreLogManager.getCoreLogger(this).log( FxCoreLevel.ERROR, "SnapshotLUsTableButtonActions - tableSelectionChanged: ", ex );
        }
     }


    /*
       * Actions on snap shot
       *	Activate Snapshot Task Dialog
       *	Deactivate Task SnapShot Dialog
       *	Add to Storage Group Task Dialog
       *	SnapShot Properties page
       *	Destroy Task Dialog
       */
    if (key.compareTo("SNAP_ACTIVATE_SNAPSHOT") == 0) {
               // Activate needs exactly one selected snapshot that has no active sessions and is
               // not incremental.
               if (canBeActivated && selectedRows.length == 1 && isNotIncrementalSnapshot) {
                    if (!component.isEnabled()) {
                       component.setEnabled(true);
                   }
               } else {
                   if (component.isEnabled()) {
                       component.setEnabled(false);
                   }
           }
        }
    if (key.compareTo("SNAP_DEACTIVATE_SNAPSHOT") == 0) {
               // Deactivate needs exactly one selected snapshot that has active sessions and is
               // not incremental.
               if (canBeDeactivated && selectedRows.length == 1 && isNotIncrementalSnapshot) {
                   if (!component.isEnabled()) {
                       component.setEnabled(true);
                   }
               } else {
                    if (component.isEnabled()) {
                       component.setEnabled(false);
                   }
           }
        }
    if (key.compareTo("SNAP_ADD_TO_STORAGE_GROUP") == 0) {
           // Adding to a storage group allows several rows, but a single incremental snapshot in
           // the selection disables it.
           if (isNotIncrementalSnapshot) {
                   if (!component.isEnabled()) {
                       component.setEnabled(true);
                   }
               } else {
                   if (component.isEnabled()) {
                       component.setEnabled(false);
                   }
           }
        }
    if (key.compareTo("SNAP_DESTROY_SNAPSHOT") == 0) {
               // Destroy needs exactly one row and no incremental snapshot.
               if (selectedRows.length == 1 && isNotIncrementalSnapshot ) {
                   if (!component.isEnabled()) {
                       component.setEnabled(true);
                   }
               } else {
                   if (component.isEnabled()) {
                       component.setEnabled(false);
                   }
           }
        }
    if (key.compareTo("SNAP_SNAPSHOT_PROPERTIES") == 0) {
               // Properties depends only on the row count.
               if (selectedRows.length == 1 ) {
                   if (!component.isEnabled()) {
                       component.setEnabled(true);
                   }
               } else {
                   if (component.isEnabled()) {
                       component.setEnabled(false);
                   }
           }

       }
}
} // class
