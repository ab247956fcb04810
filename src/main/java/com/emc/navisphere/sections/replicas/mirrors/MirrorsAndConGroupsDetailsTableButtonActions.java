package com.emc.navisphere.sections.replicas.mirrors;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.IFxTableSelectionListener;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.plugins.mirrorview.FAR.RemoteMirrorActions;

import java.awt.Component;

import org.w3c.dom.Node;

/*************************************************************************
 * MirrorsAndConGroupsDetailsTableButtonActions
 *
 * This class is used to perform the various tasks for the MirrorView Details
 * Table buttons found in the following locations:
 * Replicas --> Mirrorview --> Details Table
 *
 * The majority of the buttons exist in the base class.  This subclass is
 * used for overriding the tableSelectionChanged() and performAction() methods
 * 
 *************************************************************************/
public class MirrorsAndConGroupsDetailsTableButtonActions extends RemoteMirrorActions implements IFxTableSelectionListener
{
	public MirrorsAndConGroupsDetailsTableButtonActions(Node layoutNode) throws Exception
	{
		super(layoutNode);
	}

	/**
	 * Returns 2 for every selection. Buttons are enabled one by one in tableSelectionChanged.
	 */
	public int getDisplayEffectMask(IFxActionSource[] selectedItems)
	{
		int displayMask = 0;
		
		// disable all buttons until we have a selected item
		displayMask |= 2;
		
		return displayMask;
	}

	/**
	 * With no selection or a null key, the component is disabled.
	 */
	public void tableSelectionChanged(FxTableRow[] objects, Component component) 
	{
		String key = getKey();
		if(key != null && objects.length > 0) 
		{
			INaviObject[] naviObjects = new INaviObject[objects.length];
			for(int i = 0; i < objects.length; i++)
			{
				// Each row's data object is cast to INaviObject. createTableRow in the details
				// table model stores the INaviObject as the data object.
				naviObjects[i] = (INaviObject)objects[i].getDataObject();
			}
			if (naviObjects != null)
			{
				if (naviObjects.length > 1)
				{
					// disable all buttons if multiple selected
					component.setEnabled(false);
				}
				else
				{
					// For a single secondary image, only these five keys are enabled. Other
					// buttons are left in their current state here.
					if (naviObjects[0].classIsA("Navi_SecondaryMirrorImage"))
					{
						if ((key.compareTo("SYNCHRONIZE_IMAGE") == 0) ||
						     (key.compareTo("FRACTURE_IMAGE") == 0) ||
						     (key.compareTo("REMOVE_IMAGE") == 0) ||
						     (key.compareTo("PROMOTE_IMAGE") == 0) ||
						     (key.compareTo("MIRROR_PROPERTIES") == 0))
						{
							if (component.isEnabled() == false)
							{
								component.setEnabled(true);
							}
						}
					}
					else if (key.compareTo("MIRROR_PROPERTIES") == 0 || key.compareTo("REMOVE_IMAGE") == 0)
					{
						if (component.isEnabled() == false)
						{
							component.setEnabled(true);
						}
					}
					else
					{
						if (component.isEnabled() == true)
						{
							component.setEnabled(false);
						}
					}
				}
			}
			else
			{
				FxCoreLogManager.getInstance();
				FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "MirrorsAndConGroupsDetailsTableButtonActions:tableSelectionChanged", "Unable to get object.");
			}
		}
		else if (component.isEnabled() == true)
		{
			// disable all buttons if nothing is selected
			component.setEnabled(false);
		}
	}
	
	/**
	 * This is exactly like the super class implementation EXCEPT: if the key is to remove an image and the selected object is a mirror source, the whole mirror is destroyed instead
	 */
	public void performAction(IFxActionSource[] selectedItems)
	{
		String key = getKey();
		INaviObject[] naviObjects = getNaviObjects(selectedItems);
		
		// removing the primary image destroys the mirror
		if ((key.compareTo("REMOVE_IMAGE") == 0) && naviObjects != null)
		{
			// Only the first selected object decides whether the whole mirror is destroyed.
			if (naviObjects[0].classIsA("Navi_MirrorSource"))
			{
				// A separate instance is used so that this action's own key stays REMOVE_IMAGE.
				RemoteMirrorActions mirrorActions = new RemoteMirrorActions();
				mirrorActions.setKey("DESTROY_MIRROR");
				mirrorActions.performAction(selectedItems);
			}
			else
			{
				super.performAction(selectedItems);
			}
		}
		else
		{
			super.performAction(selectedItems);
		}
	}

	/**
	 * No table control is kept, so the getter always returns null.
	 */
	public void setTableControl(FxTableControl tableControl)
	{
		return;
	}
	public FxTableControl getTableControl()
	{
		return null;
	}
}
