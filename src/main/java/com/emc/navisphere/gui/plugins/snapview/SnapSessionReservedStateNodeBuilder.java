/*
 * Computes a tree node's display state from a pooled object. A NaviSnap_Session whose SessionState
 * is 3 yields raw state 2, and anything else yields 0. The raw value is then passed through
 * getDisplayState.
 */
package com.emc.navisphere.gui.plugins.snapview;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.statemanager.DefaultNaviStateBuilder;

public class SnapSessionReservedStateNodeBuilder extends DefaultNaviStateBuilder
{

    public SnapSessionReservedStateNodeBuilder()
    {
        super();
    }

    public int getCurrentState()
    {
        int state = 0;
        // An exception is logged, and the raw value reached so far is returned without going
        // through getDisplayState.
        try
        {
            INaviObject l_obj = ObjectPool.getInstance().getObject(_instanceName);
            if(l_obj.classIsA("NaviSnap_Session"))
            {
                // session state 3 maps to node state 2
                if(l_obj.getPropertyByName("SessionState").getValue().getAsInt()
                        == 3)
                {
                    state = 2;
                }
            }
            state = getDisplayState(state);
		}
        catch (Exception e)
        {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
        }
        return state;
    }
}
