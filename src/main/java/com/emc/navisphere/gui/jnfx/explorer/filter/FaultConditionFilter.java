/*
 * Shows or hides top-level objects by fault state. The selected option keeps either normal objects
 * (state 0 or 1) or faulted ones (any other state). Objects that are not top-level or have no
 * instance name pass, as does everything before an option is selected.
 */
package com.emc.navisphere.gui.jnfx.explorer.filter;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;

import java.util.Collection;
import java.util.Vector;

import org.w3c.dom.Node;

public class FaultConditionFilter extends DefaultExplorerFilter
{
	protected TopLevelObjectManager _mgr = TopLevelObjectManager.getInstance();
	
	public boolean pass( Object treeObject)
	{
		boolean pass = true;
		INaviInstanceName ins = getInstanceName(treeObject);
		if(ins != null && _currentOption != null)
		{		
			if(TopLevelObjectManager.isTopLevelObject(ins))					
			{
				int state = getState(treeObject);
				// states 0 and 1 count as normal
				boolean bIsNormal = state == 0 ||
									state == 1;
				// Any other option name, such as the faulted option loaded below, keeps only
				// objects whose state is neither 0 nor 1.
				if(_currentOption.getName().equals("FAULT_CONDITION_NORMAL"))
				{
					pass = bIsNormal;
				}
				else
				{
					pass = !bIsNormal;
				}												
			}
		}
		return pass;
	}
	
	
	@Override
	protected Collection<IFilterOption> loadOptions( Node filterNode)
	{
		Vector<IFilterOption> vOptions = new Vector<IFilterOption>();
		vOptions.add(new DefaultFilterOption("FAULT_CONDITION_NORMAL", _resourceMgr));
		vOptions.add(new DefaultFilterOption("FAULT_CONDITION_FAULTED", _resourceMgr));
		return vOptions;
	}

}
