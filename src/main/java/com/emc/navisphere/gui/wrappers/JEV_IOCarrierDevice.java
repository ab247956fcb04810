/*
 * Thin concrete IO carrier wrapper. Its four constructors pass the INaviObject, the
 * attribute-retrieval flag and the parameter list unchanged to JEV_IOCarrierDeviceAuto;
 * JEV_IOCarrierDeviceFactory uses the four-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

    public class JEV_IOCarrierDevice extends JEV_IOCarrierDeviceAuto {
        public JEV_IOCarrierDevice(INaviObject naviObject){
            super(naviObject);
        }
        public JEV_IOCarrierDevice(INaviObject naviObject, boolean retriveAttribs) {
          super(naviObject, retriveAttribs);
       }
        public JEV_IOCarrierDevice(INaviObject naviObject, String[] getParameterList){
            super(naviObject, getParameterList);
        }
        public JEV_IOCarrierDevice(INaviObject naviObject, boolean retriveAttribs, String [] getParameterList) {
          super(naviObject, retriveAttribs, getParameterList);
        }
    }
