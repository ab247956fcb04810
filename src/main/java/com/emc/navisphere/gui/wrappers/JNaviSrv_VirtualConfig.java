/*
 * Concrete virtual-configuration wrapper that adds nothing to JNaviSrv_VirtualConfigAuto. Its four
 * constructors only forward the wrapped object, the instance-name flag and the property list, so
 * all property reads, methods and associations come from that base class.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviSrv_VirtualConfig extends JNaviSrv_VirtualConfigAuto {

	public JNaviSrv_VirtualConfig(INaviObject wrappedObject) {

		super(wrappedObject);
	}

        public JNaviSrv_VirtualConfig(INaviObject wrappedObject, boolean instanceName) {

                super(wrappedObject, instanceName);
        }

        public JNaviSrv_VirtualConfig(INaviObject wrappedObject, String [] properties) {

                super(wrappedObject, properties);
        }

        public JNaviSrv_VirtualConfig(INaviObject wrappedObject, boolean instanceName, String [] properties) {

                super(wrappedObject, instanceName, properties);
        }

}
