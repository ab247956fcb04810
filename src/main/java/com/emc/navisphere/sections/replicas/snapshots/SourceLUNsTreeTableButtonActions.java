package com.emc.navisphere.sections.replicas.snapshots;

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

import java.awt.Component;

import org.w3c.dom.Node;

/**
 * Action handler to handle all buttons. 
 */
public class SourceLUNsTreeTableButtonActions extends SnapviewActions implements IFxTableSelectionListener
{
    public SourceLUNsTreeTableButtonActions(Node aConfig) throws Exception
	{
		super(aConfig);
	}
    
	/**
	 * Returns the same display effect mask for every selection.
	 */
	public int getDisplayEffectMask(IFxActionSource[] actionSources)
	{	        
	   // The constant 2 is returned whatever the action sources are.
	   return 2;
	}
	
	
	/**
	 * With a null key nothing changes. An empty selection always disables the component. A
	 * non-empty selection affects the SNAP_STOP_SESSION and SNAP_START_ROLLBACK buttons, and the
	 * SNAP_SESSION_PROPERTIES button, enabled for one row of any kind.
	 */
	public void tableSelectionChanged(FxTableRow[] rows, Component component) 
	{
	    boolean comboRows= false;
        String key = getKey();
        
        if (key != null)
        {
            if(rows.length > 0 )            
            {
                // look for any LU among the selected rows
                for (int i=0; i < rows.length; i++)
                {
                      ExtendedCLARiiONTreeNode node = (ExtendedCLARiiONTreeNode)rows[i].getDataObject();
                      INaviInstanceName instanceName = node.getInstanceName();
                      INaviObject nvObj = ObjectPool.getInstance().getOrCreateObject(instanceName);
                      // One LU row anywhere in the selection is enough to block the two session
                      // actions.
                      if(nvObj.classIsA("EV_LU"))
                      {
                          comboRows = true;
                      }
                }
                
                if(key.compareTo("SNAP_STOP_SESSION") == 0 ||
                        key.compareTo("SNAP_START_ROLLBACK") == 0)
                     {
                         // Enabled only for exactly one non-LU row. For example, one session row
                         // enables the button, while two session rows or one LU row disable it.
                         if(comboRows == false && rows.length ==1)
                         {
                             // setEnabled is called only when the state actually changes.
                             if(component.isEnabled() == false)
                            {
                                component.setEnabled(true);
                            }
                         }
                         else
                         {
                             if(component.isEnabled())
                            {
                                component.setEnabled(false);
                            }
                   }
                     }
                if(key.compareTo("SNAP_SESSION_PROPERTIES") == 0)
                {
                    component.setEnabled(rows.length == 1);
                }
    
            }            
            else 
            {
                if(component.isEnabled())
                     {
                         component.setEnabled(false);
                }
                 }
        }
	}
	 
	/**
	 * Perform the action for the Snapview actions. For the session properties
	 * the LUN type is checked first: mapped RAID ALUs are forwarded to
	 * MappedRAIDActions, LUN types 0 and 3 to LUNActions. Everything else
	 * is delegated to the parent class.
	 */
	public void performAction(IFxActionSource[] actionSources) 
	{              
	    String menuKey = this.getKey();
	    INaviObject[] selections = getNaviObjects(actionSources);
        
	    // Only the first selected object decides the route, and getLUType is evaluated up to three
	    // times for it.
	    if((0== menuKey.compareTo("SNAP_SESSION_PROPERTIES")) && selections != null) 
	    {
	        if(MappedRAIDUtility.getLUType(selections[0])== 2)
	        {
	            MappedRAIDActions mappedRAIDActions = new MappedRAIDActions();
	            mappedRAIDActions.setKey("MAPPED_RAID_ALU_PROPERTIES_MENU_ITEM_ID");
	            mappedRAIDActions.performAction(actionSources);
	        }
	        
	        else if(MappedRAIDUtility.getLUType(selections[0])== 0 
	                || MappedRAIDUtility.getLUType(selections[0])== 3)
	        {
	            LUNActions presentation = new LUNActions();
	            presentation.setKey("MGR_LUN_PROPERTIES");
	            presentation.performAction(actionSources);
	        }
	        else
	        {
	            //delegates to the SnapviewActions class parent
	            super.performAction(actionSources);  
	        }
	    }
		else
		{
		//delegates to the SnapviewActions class parent
		super.performAction(actionSources); 		
		}
	}
	
	/**
	 * The table control is not kept: the getter always returns null and the setter ignores its
	 * argument.
	 */
	public FxTableControl getTableControl(){return null;}
	public void setTableControl(FxTableControl tableControl) {}
    
}
