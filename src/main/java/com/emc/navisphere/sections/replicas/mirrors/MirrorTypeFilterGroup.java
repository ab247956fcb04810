/*
 * Filter group whose displayable group is a MirrorTypeDisplayableGroup, so the two mirror-type
 * filters join the items the layout node defines.
 */
package com.emc.navisphere.sections.replicas.mirrors;

import com.emc.guitoolkit.displaybuilders.FxDisplayableGroup;
import com.emc.guitoolkit.tablecontrol.FxFilterGroup;

import org.w3c.dom.Node;

public class MirrorTypeFilterGroup extends FxFilterGroup
{
	public MirrorTypeFilterGroup(Node layoutNode) throws Exception
	{
		super(layoutNode);
	}
	
	protected FxDisplayableGroup createDisplayableGroup(Node layoutNode) throws Exception
    {
    	return new MirrorTypeDisplayableGroup(layoutNode);
    }
}
