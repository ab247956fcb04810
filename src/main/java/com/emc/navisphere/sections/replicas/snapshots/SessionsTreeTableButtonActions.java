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
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.navisphere.gui.plugins.manager.lun.LUNActions;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDActions;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDUtility;
import com.emc.navisphere.gui.plugins.snapview.SnapviewActions;
import com.emc.navisphere.gui.wrappers.JNaviSnap_Session;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SessionFactory;

import java.awt.Component;

import org.w3c.dom.Node;

/**
* Class created from "Rules" stanzas in the XML definition.<br>
 * <p>
*/
public class SessionsTreeTableButtonActions extends SnapviewActions implements IFxTableSelectionListener {


/**
 * Constructor.
 *
 * @param node XML rules stanza that defines the rule for this class.
 * @exception Exception if can't create from DOM node.
 */
public SessionsTreeTableButtonActions(Node node) throws Exception {
    super( node ) ;
}

/**
 * Returns the display mask for this action; the same mask is used for every selection.
 */
public int getDisplayEffectMask( IFxActionSource[] accessObjects ) {
    // The same mask for every selection; enabling and disabling is done in tableSelectionChanged.
    return 2;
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
    boolean shouldEnable = false;
    INaviObject naviSessionObj = null;
    INaviInstanceName originalName = null;

    // find the key of the corresponding table button action
    String key = getKey();
    // Without a key or a button there is nothing to match or update, so the state is left as it is.
    if (key == null || component == null) {
        return ;
    }

    //If nothing is selected, Disable the component and return
    if( selectedRows == null || selectedRows.length <= 0) {
        // isEnabled is checked first so setEnabled is called only when the state actually changes.
        if(component.isEnabled())
            component.setEnabled(false);
        return;
    }

    // Stop and rollback are only available for user created sessions
    for( int i = 0; i < selectedRows.length; i++) {
        // Every row's data object must be an ExtendedCLARiiONTreeNode, or the cast throws. Rows
        // are evaluated in order and each may overwrite shouldEnable; since Stop and Rollback need
        // exactly one selected row, that single row decides.
        ExtendedCLARiiONTreeNode treeNode = (ExtendedCLARiiONTreeNode) selectedRows [ i ].getDataObject() ;
        if( treeNode != null ) {
            // Verify the naviObject
            originalName = treeNode.getInstanceName() ;
            naviSessionObj = ObjectPool.getInstance().getOrCreateObject(originalName);

            if( !naviSessionObj.classIsA( "EV_LU" ) ) {
                // Not a source LU row
                shouldEnable = true;
            }

            // A session row was enabled just above and is disabled only when the session is
            // automatic; if IsUserCreated throws, the error is logged and the row stays enabled.
            if( naviSessionObj.classIsA( "NaviSnap_Session" ) || naviSessionObj.classIsA( "EV_SnapSession" ) ) {
                JNaviSnap_Session snapSession = JNaviSnap_SessionFactory.Create( naviSessionObj ) ;
                try {
                    if( !snapSession.IsUserCreated() ) {
                        // Session is automatic
                        shouldEnable = false;
                    }
                } catch (Exception exception) {
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "SessionsTreeTableButtonActions - tableSelectionChanged: ", exception);
                }
            }
        }
    }

    // Enable any of the UI objects (Stop, Rollback)?
    if( key.compareTo("SNAP_STOP_SESSION") == 0 || key.compareTo("SNAP_START_ROLLBACK") == 0) {
        // Stop and Rollback need exactly one selected row that is not an EV_LU row and is not an
        // automatic session.
        if( shouldEnable && selectedRows.length == 1) {
            if( !component.isEnabled() ) {
                component.setEnabled( true ) ;
            }
        } else if( component.isEnabled() ) {
            component.setEnabled( false ) ;
        }
    }

    // Enable of the UI component (properties)?
    if(key.compareTo("SNAP_SESSION_PROPERTIES") == 0) {
        // Properties depends only on the row count; a single row of any type enables it.
        if(selectedRows.length == 1) {
            if( !component.isEnabled() ) {
                component.setEnabled(true);
            }
        } else if( component.isEnabled() ) {
            component.setEnabled( false ) ;
        }
    }
    return;
}


/**
 * Performs the action; properties are opened by the action matching the LU type.
 */
public void performAction( IFxActionSource[] naviObjects ) {

    String key = getKey();
    INaviObject[] selectedObjects = getNaviObjects(naviObjects);

    // Only the first selected object decides which properties action runs, but the whole selection
    // is passed on.
    if( 0 == key.compareTo("SNAP_SESSION_PROPERTIES") && selectedObjects != null ) {
        int LUType = MappedRAIDUtility.getLUType( selectedObjects[0] );
        // LU type 2, then types 0, 3 and 6, go to their own properties actions; any other type
        // uses the inherited action.
        if ( LUType == 2 )
        {
            // Mapped LU
            MappedRAIDActions mapAction = new MappedRAIDActions() ;
            mapAction.setKey("MAPPED_RAID_ALU_PROPERTIES_MENU_ITEM_ID");
            mapAction.performAction(naviObjects);
        }
        else if( LUType == 0 || LUType == 3 || LUType == 6 )
        {
            LUNActions luAction = new LUNActions() ;
            luAction.setKey("MGR_LUN_PROPERTIES") ;
            luAction.performAction( naviObjects ) ;
        }
        else
        {
            super.performAction( naviObjects ) ;
        }
    } else {
        super.performAction( naviObjects ) ;
    }
}


    /*
     * No table control is associated with this action.
     */
    public FxTableControl getTableControl() { return null; }

    /**
     * The control passed in is not kept; getTableControl always returns null.
     */
    public void setTableControl(FxTableControl tableControl) { }
}
