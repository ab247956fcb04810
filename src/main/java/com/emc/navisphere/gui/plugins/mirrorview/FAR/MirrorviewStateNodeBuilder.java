/*
 * Computes a node's state by looking up its instance name in the object pool. If the key matches
 * one of four mirror source class names (ignoring case), it queries the source state through a
 * wrapper. Only a source state of 2 yields 2, and everything else starts at 0. The value is then
 * passed through the inherited getDisplayState. An exception is logged, and the value reached
 * before the failure is returned.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JNfxExtendedUserObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.statemanager.DefaultNaviStateBuilder;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSourceFactory;
import com.emc.navisphere.logging.JNfxLog;

public class MirrorviewStateNodeBuilder extends DefaultNaviStateBuilder
{
    public int getCurrentState()
    {
        int retState = 0;
        
        try
        {
            // A null pool result, or an object that is not a JNfxExtendedUserObject, throws here
            // and lands in the catch, so the method returns 0.
            JNfxExtendedUserObject eUserObj = (JNfxExtendedUserObject) ObjectPool.getInstance().getObject(_instanceName);
            
            if ((eUserObj.getKey().compareToIgnoreCase("Navi_PMSource") == 0)
                    ||(eUserObj.getKey().compareToIgnoreCase("Navi_SyncMirrorSource") == 0)
                    || (eUserObj.getKey().compareToIgnoreCase("EV_RemoteMirror") == 0)
                    || (eUserObj.getKey().compareToIgnoreCase("Navi_MirrorSource") == 0))
            {
                // "Mirrorview Source" Node
                JNavi_MirrorSource      mirrorSource = JNavi_MirrorSourceFactory.Create(((INaviObject)(eUserObj.getObject())));
                // source state 2 is shown as state 2
                if (2 == (int) mirrorSource.SourceState())
                {
                	retState = 2;
                }
            }
            
            // Both the 0 and 2 cases go through getDisplayState, so the inherited mapping decides
            // the final value shown.
            retState = getDisplayState(retState);
            
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("caught exception " + ex.getMessage(), "MirrorviewStateNodeBuilder::getCurrentState()");
        }
        
        return retState;
    }
}
