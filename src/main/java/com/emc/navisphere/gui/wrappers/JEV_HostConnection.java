/*
 * Thin concrete host-connection wrapper. Its four constructors pass the INaviObject, the
 * attribute-retrieval flag and the parameter list unchanged to JEV_HostConnectionAuto, which holds
 * all the getters and remote calls; JEV_HostConnectionFactory uses the four-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

    public class JEV_HostConnection extends JEV_HostConnectionAuto {
        public JEV_HostConnection(INaviObject naviObject){
            super(naviObject);
        }
        public JEV_HostConnection(INaviObject naviObject, boolean retriveAttribs) {
          super(naviObject, retriveAttribs);
       }
        public JEV_HostConnection(INaviObject naviObject, String[] getParameterList){
            super(naviObject, getParameterList);
        }
        public JEV_HostConnection(INaviObject naviObject, boolean retriveAttribs, String [] getParameterList) {
          super(naviObject, retriveAttribs, getParameterList);
        }
    }
