/*
 * Builds the matching JEV_ServerAttribute wrapper for a remote object by its class name: an exact
 * "EV_ServerAttribute" gets the base wrapper, and anything else is offered to a fixed list of
 * subclass factories.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_ServerAttributeFactory
{
        /**
        * Factory methods
        */
        public static JEV_ServerAttribute Create(INaviObject obj)
        {
                return Create(obj, false, null);
        }
        public static JEV_ServerAttribute Create(INaviObject obj, boolean retrieveNow)
        {
                return Create(obj, retrieveNow, null);
        }
        public static JEV_ServerAttribute Create(INaviObject obj, String[] keyArray)
        {
                // Passing keys forces retrieveNow to true, while the overloads without keys pass a
                // null key array and, for the one-argument form, false.
                return Create(obj, true, keyArray);
        }
        public static JEV_ServerAttribute Create(INaviObject obj, boolean retrieveNow, String[] keyArray)
        {

				JEV_ServerAttribute subObj =null;


                // obj must not be null, since its instance name is read first and a null obj
                // throws NullPointerException.
                if (obj.getInstanceName().getClassName().equals("EV_ServerAttribute"))
                {
                        subObj =new JEV_ServerAttribute(obj, retrieveNow, keyArray);
                }
		else {

					//Not a plain EV_ServerAttribute: try each subclass factory in turn
					//until one of them recognizes the object.
					if (subObj == null)
					subObj=JEV_RemoteAgentConfigSAFactory.Create(obj, retrieveNow, keyArray);
					if (subObj == null)
					subObj=JEV_ATFSAFactory.Create(obj, retrieveNow, keyArray);
					if (subObj == null)
					subObj=JEV_HardwareSAFactory.Create(obj, retrieveNow, keyArray);
					if (subObj == null)
					subObj=JEV_StorageSAFactory.Create(obj, retrieveNow, keyArray);
					if (subObj == null)
					subObj=JEV_OperatingSystemSAFactory.Create(obj, retrieveNow, keyArray);
					if (subObj == null)
					subObj=JEV_UnknownSAFactory.Create(obj, retrieveNow, keyArray);
					if (subObj == null)
					subObj=JEV_FileTransferSAFactory.Create(obj, retrieveNow, keyArray);
					if (subObj == null)
					subObj=JEM_SAFactory.Create(obj, retrieveNow, keyArray);
		}

                // The first non-null result wins, so list order decides which wrapper is built; if
                // every factory returns null, null is returned.
                return subObj;
        }
}
