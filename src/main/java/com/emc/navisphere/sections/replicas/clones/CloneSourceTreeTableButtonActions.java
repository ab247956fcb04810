/*
 * Sets whether a clone table button component is enabled from the current selection, and sends two
 * actions to their clone-group variants when a clone view is selected. tableSelectionChanged first
 * sorts the selected rows by the class of their pooled objects. It then applies the rule for this
 * action's key. Synchronize and reverse sync need exactly one row and no clone view, and fracture
 * needs no clone view. Remove and properties need exactly one row, and add clone needs exactly one
 * row with no clone or LU in it. An empty selection disables the component, and performAction uses
 * only the first selected object to decide whether to hand off.
 */
package com.emc.navisphere.sections.replicas.clones;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.IFxTableSelectionListener;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.navisphere.gui.plugins.snapview.cloneview.CloneViewActions;

import java.awt.Component;

import org.w3c.dom.Node;

public class CloneSourceTreeTableButtonActions extends CloneViewActions implements IFxTableSelectionListener
{


	/**
	 * Action keys, compared with getKey() both when the selection changes and when the action
	 * runs.
	 */
	public static final String SYNCHRONIZE = "301";
	public static final String REV_SYNC = "302";
	public static final String FRACTURE = "303";
	public static final String REMOVE_CLONE = "304";
	public static final String ADD_CLONE = "201";
	public static final String REMOVE_CLONEGROUP = "202";
	public static final String PROPERTIES_CLONES = "305";
	public static final String PROPERTIES_CLONEGROUP = "203";


	public CloneSourceTreeTableButtonActions(Node config) throws Exception
	{
		super(config);
	}


	/**
	 * Returns the mask value 2 for any targets.
	 */
	public int getDisplayEffectMask(IFxActionSource [] actionTargets)
    {
        return 2;
    }

	public void tableSelectionChanged(FxTableRow[] tableRows, Component comp)
	{
		boolean bHasCloneView = false;
		boolean bHasCloneOnly = false;

		// With no key, the component's enabled state is left as it is.
		String refname = getKey();
		ExtendedCLARiiONTreeNode treeNode;
		INaviObject naviObj;
		INaviInstanceName instance;

		if(refname != null)
		{
			if(tableRows.length > 0)
			{
				for(int count = 0; count < tableRows.length; count++)
				{
					treeNode = (ExtendedCLARiiONTreeNode)tableRows[count].getDataObject();

					// Check if CloneView and Clone Exist
					instance = treeNode.getInstanceName();
					// The pooled object is fetched, or created if absent, so its class can be
					// tested. A row of another class sets neither flag.
					naviObj = ObjectPool.getInstance().getOrCreateObject(instance);

					if( naviObj.classIsA("NaviClone_CloneView") )
						bHasCloneView = true;

					// An EV_LU row counts the same as a clone row when ADD_CLONE decides whether
					// it may be enabled.
					if( naviObj.classIsA("NaviClone_Clone") || naviObj.classIsA("EV_LU") )
						bHasCloneOnly = true;
				}

				// Each rule calls setEnabled only when the state would change. Example: one clone
				// row gives bHasCloneView false and a length of 1, so Synchronize is enabled,
				// while two rows or any clone view disable it.
				if(refname.compareTo(SYNCHRONIZE) == 0)
				{
					if(bHasCloneView == false && tableRows.length == 1)
					{
						if( !comp.isEnabled() )
							comp.setEnabled(true);
					}
					else
					{
						if(comp.isEnabled() )
							comp.setEnabled(false);
					}
				}

				if(refname.compareTo(REV_SYNC) == 0)
				{
					if(bHasCloneView == false && tableRows.length == 1)
					{
						if( !comp.isEnabled() )
							comp.setEnabled(true);
					}
					else
					{
						if(comp.isEnabled() )
							comp.setEnabled(false);
					}
				}

				// Unlike synchronize, fracture allows several selected rows as long as none of
				// them is a clone view.
				if(refname.compareTo(FRACTURE) == 0)
				{
					if(bHasCloneView == false)
					{
						if( !comp.isEnabled() )
							comp.setEnabled(true);
					}
					else
					{
						if(comp.isEnabled() )
							comp.setEnabled(false);
					}
				}

				// Any single row enables remove, because performAction sends a clone view to the
				// clone-group removal instead.
				if(refname.compareTo(REMOVE_CLONE) == 0 || refname.compareTo(REMOVE_CLONEGROUP) == 0)
				{
					if(tableRows.length == 1)
					{
						if( !comp.isEnabled() )
							comp.setEnabled(true);
					}
					else
					{
						if(comp.isEnabled() )
							comp.setEnabled(false);
					}
				}

				// Enabled only when the one selected row is neither a clone nor an LU, for example
				// a clone view row.
				if(refname.compareTo(ADD_CLONE) == 0)
				{
					if(bHasCloneOnly == false && tableRows.length == 1)
					{
						if( !comp.isEnabled() )
							comp.setEnabled(true);
					}
					else
					{
						if(comp.isEnabled() )
							comp.setEnabled(false);
					}
				}				
				if(refname.compareTo(PROPERTIES_CLONES) == 0 || refname.compareTo(PROPERTIES_CLONEGROUP) == 0)
				{
					if(tableRows.length == 1)
					{
						if( !comp.isEnabled() )
							comp.setEnabled(true);
					}
					else
					{
						if(comp.isEnabled() )
							comp.setEnabled(false);
					}
				}				
			}
			else
			{
				// An empty selection disables the component whatever the key is.
				if(comp.isEnabled() )
					comp.setEnabled(false);
			}
		}
	}

	@Override
	public void performAction(IFxActionSource [] actionTargets)
	{
		String name = getKey();
		INaviObject[] selectedObjects;

		selectedObjects = getNaviObjects(actionTargets);

		// A clone view as the first selection is handed to a new CloneViewActions keyed as the
		// clone-group action, with the same targets. Any other object goes to the inherited
		// action.
		if(0 == name.compareTo(REMOVE_CLONE) && selectedObjects != null)
		{
			if(selectedObjects[0].classIsA("NaviClone_CloneView"))
			{
				CloneViewActions cloneViewAction = new CloneViewActions();
				cloneViewAction.setKey(REMOVE_CLONEGROUP);
				cloneViewAction.performAction(actionTargets);
			}
			else
				super.performAction(actionTargets);
		}
		else if(0 == name.compareTo(PROPERTIES_CLONES) && selectedObjects != null)
		{
			if(selectedObjects[0].classIsA("NaviClone_CloneView"))
			{
				CloneViewActions cloneViewAction = new CloneViewActions();
				cloneViewAction.setKey(PROPERTIES_CLONEGROUP);
				cloneViewAction.performAction(actionTargets);
			}
			else
				super.performAction(actionTargets);
		}
		else
			super.performAction(actionTargets);
	}

	/**
	 * Holds no table control, and setTableControl ignores its argument.
	 */
	public FxTableControl getTableControl()
	{
		return null;
	}

	public void setTableControl(FxTableControl table)
	{}
}
