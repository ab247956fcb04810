/*
 * Builds the wrapper that matches a remote instance's class name. EV_SPDPEDevice gets a
 * JEV_SPDPEDevice, and any other class is offered to the K5 factory and then the K2 factory, so
 * the result is null if neither produces a wrapper.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_SPDPEDeviceFactory {

	public static JEV_SPDPEDevice Create( INaviObject instance) {
		return Create( instance, false, null);
		}

	public static JEV_SPDPEDevice Create( INaviObject instance, boolean async) {
		return Create( instance, async, null);
		}

	public static JEV_SPDPEDevice Create( INaviObject instance, String[] attributes) {
		// Supplying attributes switches async to true, unlike the one- and two-argument forms,
		// which pass null attributes.
		return Create( instance, true, attributes);
		}

	public static JEV_SPDPEDevice Create( INaviObject instance, boolean async, String[] attributes) {
		JEV_SPDPEDevice result = null;
		String className = instance.getInstanceName().getClassName();
		if ( className.equals( "EV_SPDPEDevice")) {
			result = new JEV_SPDPEDevice( instance, async, attributes);
			}
		else {
			if (result == null) {
				result = JEV_K5SPDeviceFactory.Create( instance, async, attributes);
				}
			if (result == null) {
				result = JEV_K2SPDeviceFactory.Create( instance, async, attributes);
				}
			}
		return result;
		}
	}
