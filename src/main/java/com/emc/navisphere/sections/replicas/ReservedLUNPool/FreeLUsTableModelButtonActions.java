/*
 * Handles the buttons and menu actions of the free LU table in the reserved LUN pool view; each
 * instance acts according to the action key it was configured with. tableSelectionChanged enables
 * the properties action only for a single selected row and leaves every other action enabled.
 * performAction routes the properties action to the LUN or mapped RAID properties handler based on
 * the first selected object's class, and passes every other key to the replication cache base
 * actions.
 */
package com.emc.navisphere.sections.replicas.ReservedLUNPool;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.IFxTableSelectionListener;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.plugins.manager.lun.LUNActions;
import com.emc.navisphere.gui.plugins.manager.replication.ReplicationCacheActions;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDActions;

import java.awt.Component;

import org.w3c.dom.Node;

/**
 * This class is responsible for handling all actions in the Free Snapshot LUs pane panel.
 */
public class FreeLUsTableModelButtonActions extends ReplicationCacheActions implements IFxTableSelectionListener
{
    public FreeLUsTableModelButtonActions(Node parametersConfiguration)
        throws Exception
    {
        super(parametersConfiguration);
    }

    public int getDisplayEffectMask(IFxActionSource[] data)
    {
        // Yields 3 for the cache configuration and allocated cache properties keys, and 2 for any
        // other key; compareTo is called on the literal, so the key must not be null here.
        String key = getKey();
        if( ( "REPLICATION_CONFIGURE_CACHE".compareTo( key ) == 0 ) ||
            ( "ALLOCATED_REPLICATION_CACHE_PROPERTIES".compareTo( key ) == 0 ) )
        {
            return 3;
        }
        return 2;
    }

    public void tableSelectionChanged(FxTableRow[] rows, Component comp)
    {
        // For the properties key, more than one row disables the component, exactly one row
        // enables it, and no rows disables it; setEnabled is called only when the state would
        // change.
        if( "REPLICATION_CACHE_PROPERTIES".compareTo( getKey() ) == 0 )
        {
            if( rows.length > 1 )
            {
                if( comp.isEnabled() )
                    comp.setEnabled( false );
                return;
            }
            else if( rows.length == 1 )
            {
                if( false == comp.isEnabled() )
                    comp.setEnabled( true );
                return;
            }
            else if( comp.isEnabled() )
            {
                comp.setEnabled( false );
                return;
            }
        }
        else
        {
            // Every other key stays enabled whatever the selection, including an empty one.
            if( false == comp.isEnabled() )
                comp.setEnabled( true );
        }
    }

    @Override
    public void performAction(IFxActionSource[] actionSources)
    {
        String key = getKey();
        INaviObject objects[] = getNaviObjects( actionSources );
        // Only the first selected object picks the handler; EV_LUN is tested before EV_ConcreteLU,
        // so an object of both classes opens the LUN properties.
        if( ( "REPLICATION_CACHE_PROPERTIES".compareTo( key ) == 0 ) && ( objects != null ) )
        {

            if( objects[0].classIsA( "EV_LUN" ) )
            {
                LUNActions a = new LUNActions();
                a.setKey( "MGR_LUN_PROPERTIES" );
                a.performAction( actionSources );
            }
            else if( objects[0].classIsA( "EV_ConcreteLU" ) )
            {
                MappedRAIDActions access = new MappedRAIDActions();
                access.setKey( "MAPPED_RAID_ALU_PROPERTIES_MENU_ITEM_ID" );
                access.performAction( actionSources );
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
     * No table control is kept: the setter ignores its argument and the getter returns null.
     */
    public void setTableControl(FxTableControl arg0)
    {
    }

    public FxTableControl getTableControl()
    {
        return null;
    }

}
