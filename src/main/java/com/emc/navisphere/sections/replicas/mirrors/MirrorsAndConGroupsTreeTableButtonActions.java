/*
 * Enables or disables mirror action buttons as the tree-table selection changes, and routes each
 * mirror action to either a mirror-level or a group-level handler. tableSelectionChanged reads the
 * action key from getKey and resolves each selected row's tree node to a pooled object. It toggles
 * the button according to whether a single selected object is a mirror source or a mirror group;
 * for groups it also uses the Locality value and whether the group is scrambled. performAction
 * applies the same split by key: it hands group selections to a new RemoteMirrorActions carrying a
 * GROUP_ key and leaves other selections to the inherited handler.
 */
package com.emc.navisphere.sections.replicas.mirrors;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.IFxTableSelectionListener;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.navisphere.gui.plugins.mirrorview.FAR.BaseViewUtility;
import com.emc.navisphere.gui.plugins.mirrorview.FAR.RemoteMirrorActions;
import com.emc.navisphere.gui.plugins.mirrorview.FAR.UtilityFactory;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroup;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroupFactory;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSourceFactory;

import java.awt.Component;

import org.w3c.dom.Node;

public class MirrorsAndConGroupsTreeTableButtonActions extends RemoteMirrorActions
                                                    implements IFxTableSelectionListener
{
	public MirrorsAndConGroupsTreeTableButtonActions(Node actionNode) throws Exception
	{
		super(actionNode);
	}


	/**
	 * The mask is the same for every source array, so the selection never changes it.
	 */
	public int getDisplayEffectMask(IFxActionSource[] sources)
	{
		return 2;
	}
	
	
	public void tableSelectionChanged(FxTableRow[] rows, Component buttonComponent)
	{
		String actionKey = getKey();
		
		if (actionKey != null)
		{
			if ((rows != null) && (rows.length > 0))
			{
				// The array has one slot per row; a slot stays null when that row's data object is
				// null.
				INaviObject[] objects = new INaviObject[rows.length];
				
				for (int i=0; i<rows.length; i++)
				{
					// The cast assumes every row holds an ExtendedCLARiiONTreeNode; any other data
					// object throws ClassCastException here.
					ExtendedCLARiiONTreeNode ctn = (ExtendedCLARiiONTreeNode)rows[i].getDataObject();
					
					if (ctn != null)
					{
						INaviInstanceName instanceName = ctn.getInstanceName();
						objects[i] = ObjectPool.getInstance().getOrCreateObject(instanceName);
					}
				}
				
				// objects.length always equals rows.length, so this counts rows. If the button is
				// already disabled, control skips the single-object branch and returns below, so
				// the button stays disabled.
				if ((objects.length > 1) && (buttonComponent.isEnabled()))
				{
					// multiple selected rows, disable button
					buttonComponent.setEnabled(false);
					
					return;
				}
				
				if (objects.length == 1)
				{
					// test the selected object for suitable selection menu options
					if (objects[0].classIsA("Navi_MirrorSource") == true)
					{
						JNavi_MirrorSourceFactory.Create(objects[0], null);
						
						// For a single mirror source, synchronize, promote and fracture are turned
						// off, while destroy, add secondary and properties are turned on; any
						// other key leaves the button as it is.
						if ( ((actionKey.compareTo("SYNCHRONIZE_IMAGE") == 0) ||
							  (actionKey.compareTo("PROMOTE_MIRROR") == 0)       ||
							  (actionKey.compareTo("FRACTURE_IMAGE") == 0))	     &&
							 (buttonComponent.isEnabled()))
						{
							buttonComponent.setEnabled(false);
						}
						else if (((actionKey.compareTo("DESTROY_MIRROR") == 0) ||
				                  (actionKey.compareTo("ADD_SECONDARY_IMAGE") == 0) ||
				                  (actionKey.compareTo("MIRROR_PROPERTIES") == 0)) &&
				                 !buttonComponent.isEnabled()) 
				        {
				   			buttonComponent.setEnabled(true);
				        }
					}
					if (objects[0].classIsA("Navi_MirrorGroup") == true)
					{
						JNavi_MirrorGroup pMirrorGroup = null;
						pMirrorGroup = JNavi_MirrorGroupFactory.Create(objects[0], null);
						
						// locality stays null when Locality() throws, and the checks below treat
						// null the same as any value other than 1.
						Long locality = null;
						try
						{
							locality = pMirrorGroup.Locality();
						}
						catch(Exception e)
						{
						}
						// adding a secondary image is not offered for groups
						if ( (actionKey.compareTo("ADD_SECONDARY_IMAGE") == 0) &&
							  (buttonComponent.isEnabled()))
						{
							buttonComponent.setEnabled(false);
						}
						// For a group, these three actions are enabled only when Locality is
						// exactly 1; for example, Locality 2 or an unreadable locality disables
						// them.
						if (((actionKey.compareTo("SYNCHRONIZE_IMAGE") == 0)  ||
							 (actionKey.compareTo("FRACTURE_IMAGE") == 0)     ||
				             (actionKey.compareTo("DESTROY_MIRROR") == 0)))
						{
							if(locality == null || locality.longValue() != 1)
							{
								if(buttonComponent.isEnabled())
									buttonComponent.setEnabled(false);
							}
							else
							{
								if(!buttonComponent.isEnabled())
									buttonComponent.setEnabled(true);
							}
						}
						if  (((actionKey.compareTo("MIRROR_PROPERTIES") == 0)) && 
				             !buttonComponent.isEnabled())
						{
				        	buttonComponent.setEnabled(true);
						}
						if (((actionKey.compareTo("PROMOTE_MIRROR") == 0)))
						{
							BaseViewUtility bvu = UtilityFactory.Create(objects[0]);
							// Promote is the inverse case: it is disabled only when Locality is 1
							// and the group is not scrambled. Locality 0, a null locality or a
							// scrambled group all enable it.
							if(locality != null && locality.longValue() == 1 && !bvu.isGroupScrambled(pMirrorGroup))
							{
								if(buttonComponent.isEnabled())
									buttonComponent.setEnabled(false);
							} 
							else
							{
								if(!buttonComponent.isEnabled())
									buttonComponent.setEnabled(true);								
							}
						}
					}
				}
				
				// Any non-empty selection returns here, so the branch below runs only when rows is
				// null or empty.
				return;
			}
			else if (buttonComponent.isEnabled())
			{
				// there are no selected rows, disable button
				buttonComponent.setEnabled(false);
			}
		}
	}
	
	
	public void performAction(IFxActionSource[] sources)
	{
		String actionKey = getKey();
		
		INaviObject[] objects = null;
		
		// Only objects[0] is tested below, so the first selected object decides between group and
		// mirror handling.
		objects = getNaviObjects(sources);
		
		
		if (0 == actionKey.compareTo("SYNCHRONIZE_IMAGE") && (objects != null))
		{
			if(objects[0].classIsA("Navi_MirrorGroup"))
			{
				// The delegate is built without an action node and gets only the GROUP_ key, which
				// selects the group variant of the same operation.
				RemoteMirrorActions rma = new RemoteMirrorActions();
				rma.setKey("GROUP_SYNCHRONIZE");
				rma.performAction(sources);
			}
			else
				super.performAction(sources);
		}
		else if(0 == actionKey.compareTo("FRACTURE_IMAGE") && (objects != null))
		{
			if(objects[0].classIsA("Navi_MirrorGroup"))
			{
				RemoteMirrorActions rma = new RemoteMirrorActions();
				rma.setKey("GROUP_FRACTURE");
				rma.performAction(sources);
			}
			else
				super.performAction(sources);
		}
		else if(0 == actionKey.compareTo("DESTROY_MIRROR") && (objects != null))
		{
			if(objects[0].classIsA("Navi_MirrorGroup"))
			{
				RemoteMirrorActions rma = new RemoteMirrorActions();
				rma.setKey("GROUP_DESTROY");
				rma.performAction(sources);
			}
			else
				super.performAction(sources);
		}
		else if(0 == actionKey.compareTo("PROMOTE_MIRROR") && (objects != null))
		{
			if(objects[0].classIsA("Navi_MirrorGroup"))
			{
				RemoteMirrorActions rma = new RemoteMirrorActions();
				rma.setKey("GROUP_PROMOTE");
				rma.performAction(sources);
			}
			else
				super.performAction(sources);
		}
		else if(0 == actionKey.compareTo("MIRROR_PROPERTIES") && (objects != null))
		{
			if(objects[0].classIsA("Navi_MirrorGroup"))
			{
				RemoteMirrorActions rma = new RemoteMirrorActions();
				rma.setKey("GROUP_PROPERTIES");
				rma.performAction(sources);
			}
			else
				super.performAction(sources);
		}
		else if (0 == actionKey.compareTo("ADD_SECONDARY_IMAGE") && (objects != null))
		{
			// Adding a secondary image runs only when the first object is a mirror source; for any
			// other object nothing happens.
			if(objects[0].classIsA("Navi_MirrorSource"))
				super.performAction(sources);
		}
		else
		{
			// Unlisted keys, and listed keys whose object lookup returned null, go straight to the
			// inherited handler.
			super.performAction(sources);
		}
	}


	/**
	 * No table control is kept: the getter returns null and the setter below discards its
	 * argument.
	 */
	public FxTableControl getTableControl()
	{
		return null;
	}

	
	public void setTableControl(FxTableControl tableControl)
	{
	}
}
