/*
 * Builds on JEM_EventProfileAuto and adds no members, so each inherited operation keeps its
 * behaviour. Its four constructors forward to it unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEM_EventProfile extends JEM_EventProfileAuto {


   ///////////////////////////////////////////////////////////////////////////
   // Constructor
   ///////////////////////////////////////////////////////////////////////////
   public JEM_EventProfile(INaviObject naviObject){
      // Every constructor passes its arguments straight to the parent constructor of the same
      // shape.
      super(naviObject);
   }
   
   public JEM_EventProfile(INaviObject naviObject, boolean cached){
      super(naviObject,cached);
   }

   public JEM_EventProfile(INaviObject naviObject, String[] properties) {
      super(naviObject, properties);
   }
   
   public JEM_EventProfile(INaviObject naviObject, boolean cached, String[] properties) {
      super(naviObject, cached, properties);
   }
}
