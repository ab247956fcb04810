/*
 * Action handler for subsystem properties. Before each display-mask query it sets the key
 * "MGR_SUBSYSTEM_PROPERTIES" and then hands the query to the inherited handler, and it does the
 * same before running the action.
 */
package com.emc.navisphere.sections.sectionServices.ClariionScopePropertiesService;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.gui.plugins.manager.misc.SubsystemActions;

public class ClariionScopePropertiesButtonActionHandler extends SubsystemActions
{

	/**
	 * Constructor
	 * 
	 * @throws Exception
	 */
	public ClariionScopePropertiesButtonActionHandler() throws Exception
	{
		super(null);
	}

	@Override
    public int getDisplayEffectMask(IFxActionSource[] cr_ActionSources)
    {
        setKey( "MGR_SUBSYSTEM_PROPERTIES" );
        int rv = super.getDisplayEffectMask(cr_ActionSources);

        return rv;
    }

	@Override
    public void performAction(IFxActionSource[] cr_Sources)
    {
        // Null or empty source arrays are ignored: the action does not run and the key is not set.
        if ((cr_Sources != null) && (cr_Sources.length > 0))
		{
			setKey( "MGR_SUBSYSTEM_PROPERTIES" );
            super.performAction(cr_Sources);
        }
    }

}
