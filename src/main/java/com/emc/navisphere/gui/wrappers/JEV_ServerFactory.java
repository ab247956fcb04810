/*
 * Wraps a remote object as JEV_Server only when its class name is exactly "EV_Server"; any other
 * class yields null, which JEV_Server.IsK10OrBeyond and IsChameleonOrBeyond check before use.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_ServerFactory
{
        /**
        * Factory methods
        */
        public static JEV_Server Create(INaviObject obj)
        {
                return Create(obj, false, null);
        }
        public static JEV_Server Create(INaviObject obj, boolean retrieveNow)
        {
                return Create(obj, retrieveNow, null);
        }
        public static JEV_Server Create(INaviObject obj, String[] keyArray)
        {
                // The one-argument overload passes false and null keys; passing keys forces
                // retrieveNow to true.
                return Create(obj, true, keyArray);
        }
        public static JEV_Server Create(INaviObject obj, boolean retrieveNow, String[] keyArray)
        {
                JEV_Server subObj =null;
                if (obj.getInstanceName().getClassName().equals("EV_Server"))
                {
                        subObj =new JEV_Server(obj, retrieveNow, keyArray);
                }
                return subObj;
        }
}
