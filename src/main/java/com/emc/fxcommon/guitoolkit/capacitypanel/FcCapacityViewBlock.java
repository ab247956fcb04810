package com.emc.fxcommon.guitoolkit.capacitypanel;

import com.emc.guitoolkit.viewblock.FxViewBlockPane;

import org.w3c.dom.Node;

/**
 * Capacity panel viewblock.
 */
public class FcCapacityViewBlock extends FxViewBlockPane
{
    /**
     * Creates the viewblock from its XML definition.
     * @param xmlNode the XML node describing this viewblock
     * @throws Exception
     */
	public FcCapacityViewBlock(Node xmlNode) throws Exception
	{
		// Hands this viewblock to its panel so the panel can set the title. setTitle calls in the
		// panel depend on this reference.
		super(xmlNode);
	    // ensure that capacity viewblock's reference is set via dependency injection.
		if (getContainer() instanceof FcCapacityViewBlockPanel)
			((FcCapacityViewBlockPanel)getContainer()).setViewblock(this);
		
	}
}
