package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Adds nothing to JNaviAlertInfoAuto. Each constructor forwards its arguments unchanged, so
 * construction behaves exactly like the parent.
 */
public class JNaviAlertInfo extends JNaviAlertInfoAuto {

	/**
		 * Initializes a new instance of the JNaviAlertInfo class.
		 * @param	 naviObject an object of type INaviObject.
		 */
		public JNaviAlertInfo(INaviObject naviObject) {
			super(naviObject);
		}

		/**
		 * Initializes a new instance of the JNaviAlertInfo class.
		 * @param	 naviObject an object of type INaviObject.
		 * @param	 retrieveProps a boolean.
		 */
		public JNaviAlertInfo(INaviObject naviObject, boolean retrieveProps) {
			super(naviObject, retrieveProps);
		}

		/**
		 * Initializes a new instance of the JNaviAlertInfo class.
		 * @param	 naviObject an object of type INaviObject.
		 * @param	 propertiesToRetrieve an array of Strings.
		 */
		public JNaviAlertInfo(INaviObject naviObject, String[] propertiesToRetrieve) {
			super(naviObject, propertiesToRetrieve);
		}

		/**
		 * Initializes a new instance of the JNaviAlertInfo class.
		 * @param	 naviObject an object of type INaviObject.
		 * @param	 retrieveProps a boolean.
		 * @param	 propertiesToRetrieve an array of Strings.
		 */
		public JNaviAlertInfo(INaviObject naviObject, boolean retrieveProps, String[] propertiesToRetrieve) {
			super(naviObject, retrieveProps, propertiesToRetrieve);
		}
}
