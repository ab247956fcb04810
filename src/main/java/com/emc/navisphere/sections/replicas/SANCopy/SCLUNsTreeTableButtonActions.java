/*
 * Handles the button and menu actions of the SAN Copy LU tree table; each instance acts according
 * to its configured action key. tableSelectionChanged resolves each row's tree node to a pooled
 * navi object and enables session actions only when no selected row is an EV_LU. Start, stop,
 * pause, resume and remove follow the matching base class checks on the selected objects, while
 * the properties and operations actions need exactly one row. performAction opens a properties
 * dialog chosen by the LU type of the first selected object and passes every other key to the data
 * mover base actions.
 */
package com.emc.navisphere.sections.replicas.SANCopy;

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
import com.emc.navisphere.gui.plugins.sancopy.DataMoverActions;

import java.awt.Component;

import org.w3c.dom.Node;

/**
 * This class is responsible for handling the actions in the SAN Copy LUs tree table.
 */
public class SCLUNsTreeTableButtonActions extends DataMoverActions implements
    IFxTableSelectionListener
{
    public SCLUNsTreeTableButtonActions(Node parametersConfiguration) throws Exception {
        super(parametersConfiguration);
    }

    /**
     * The same value is returned whatever the key or the action sources.
     */
    public int getDisplayEffectMask(IFxActionSource[] data) {
        return 2;
    }

    public void tableSelectionChanged(FxTableRow[] rows, Component comp) {
        String key = getKey();
        // Without a key the component is disabled and no row is examined.
        if (key == null) {
            if (comp.isEnabled()) {
                comp.setEnabled(false);
            }
            return;
        }

        if ((rows.length > 0)) {
            boolean isLU = false;
            INaviObject[] objects = new INaviObject[rows.length];
            // Each row's data object must be the tree node type; its instance name is resolved
            // through the object pool, and one EV_LU among the rows is enough to set isLU.
            for (int i = 0; i < rows.length; i++) {
                ExtendedCLARiiONTreeNode node = (ExtendedCLARiiONTreeNode)rows[i].
                    getDataObject();
                INaviInstanceName subsys = node.getInstanceName();
                objects[i] = ObjectPool.getInstance().getOrCreateObject( subsys );

                if (objects[i].classIsA("EV_LU")) {
                    isLU = true;
                }
            }

            // Session properties is decided before the LU check, so one selected row enables it
            // even when that row is an LU, and two or more rows disable it.
            if( ( "DMF_SESSION_PROPERTIES".compareTo( key ) == 0 ) )
            {
                if( rows.length == 1 )
                {
                    if( false == comp.isEnabled() )
                        comp.setEnabled( true );
                }
                else if( comp.isEnabled() )
                         comp.setEnabled( false );

                return;
            }

            // With no LU selected, each session action asks the matching base-class check with all
            // selected objects; the tests are separate ifs, but one key equals at most one
            // literal, so only one branch acts.
            if (!isLU) {
                if( ( "DMF_START".compareTo( key ) == 0 ) )
                {
                    if (super._canBeStarted(objects)) {
                        if (!comp.isEnabled()) {
                            comp.setEnabled(true);
                        }
                    }
                    else if (comp.isEnabled()) {
                        comp.setEnabled(false);
                    }
                }

                if( ( "DMF_STOP".compareTo( key ) == 0 ) )
                {
                    if (super._canBeStopped(objects)) {
                        if (!comp.isEnabled()) {
                            comp.setEnabled(true);
                        }
                    }
                    else if (comp.isEnabled()) {
                        comp.setEnabled(false);
                    }
                }

                if( ( "DMF_PAUSE".compareTo( key ) == 0 ) )
                {
                    if (super._canBePaused(objects)) {
                        if (!comp.isEnabled()) {
                            comp.setEnabled(true);
                        }
                    }
                    else if (comp.isEnabled()) {
                        comp.setEnabled(false);
                    }
                }

                if( ( "DMF_RESUME".compareTo( key ) == 0 ) )
                {
                    if (super._canBeResumed(objects)) {
                        if (!comp.isEnabled()) {
                            comp.setEnabled(true);
                        }
                    }
                    else if (comp.isEnabled()) {
                        comp.setEnabled(false);
                    }
                }

                if( ( "DMF_REMOVE_DESCRIPTOR".compareTo( key ) == 0 ) )
                {
                    if (super._canBeRemoved(objects)) {
                        if (!comp.isEnabled()) {
                            comp.setEnabled(true);
                        }
                    }
                    else if (comp.isEnabled()) {
                        comp.setEnabled(false);
                    }
                }

                // Operations, like session properties, needs exactly one row; a key that matches
                // none of these literals leaves the component as it was.
                if( ( "DMF_OPERATIONS".compareTo( key ) == 0 ) )
                {
                    if( rows.length == 1 )
                    {
                        if( false == comp.isEnabled() )
                            comp.setEnabled( true );
                    }
                    else if( comp.isEnabled() )
                             comp.setEnabled( false );

                }
            }
            else {
                // Any LU in the selection disables every action except session properties, which
                // returned above.
                if (comp.isEnabled()) {
                    comp.setEnabled(false);
                }
            }
        }
        else if (comp.isEnabled()) {
            comp.setEnabled(false);
        }
    }

    @Override
    public void performAction(IFxActionSource[] actionSources)
    {
        String key = getKey();
        INaviObject objects[] = getNaviObjects( actionSources );
        // The first selected object's LU type picks the handler; for example type 3 fails the
        // first test and matches the second, opening MGR_LUN_PROPERTIES, while a type outside
        // these goes to the base handler.
        if( ( "DMF_SESSION_PROPERTIES".compareTo( key ) == 0 ) && ( objects != null ) )
        {
            // LU types: 2 is a mapped RAID LU; 0, 3 and 6 use the plain LUN properties
            if(MappedRAIDUtility.getLUType( objects[0]) == 2 )
            {
                MappedRAIDActions access = new MappedRAIDActions();
                access.setKey( "MAPPED_RAID_ALU_PROPERTIES_MENU_ITEM_ID" );
                access.performAction( actionSources );
            }
            else if( ( MappedRAIDUtility.getLUType( objects[0] ) == 0 ) ||
                     ( MappedRAIDUtility.getLUType( objects[0] ) == 3 ) ||
                     ( MappedRAIDUtility.getLUType( objects[0] ) == 6 ) )
            {
                LUNActions a = new LUNActions();
                a.setKey( "MGR_LUN_PROPERTIES" );
                a.performAction( actionSources );
            }
            else
            {
                super.performAction( actionSources );
            }
            // Returning here keeps the properties key from also reaching the base handler below.
            return;
        }
        super.performAction( actionSources );
    }

    /**
     * No table control is stored: the setter ignores its argument and the getter returns null.
     */
    public void setTableControl(FxTableControl arg0)
    {
    }

    public FxTableControl getTableControl()
    {
        return null;
    }
}
