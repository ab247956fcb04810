/*
 * Concrete Clar_SNMPCommunityString wrapper that the factory builds; it adds nothing, and each
 * constructor passes its object, flag and property names unchanged to
 * JClar_SNMPCommunityStringAuto, which holds the accessors.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JClar_SNMPCommunityString extends JClar_SNMPCommunityStringAuto {
   public JClar_SNMPCommunityString(INaviObject object) {
      super(object);
   }

   public JClar_SNMPCommunityString(INaviObject object, boolean flag) {
      super(object, flag);
   }

   public JClar_SNMPCommunityString(INaviObject object, String[] propertyNames) {
      super(object, propertyNames);
   }

   public JClar_SNMPCommunityString(INaviObject object, boolean flag, String[] propertyNames) {
      super(object, flag, propertyNames);
   }
}
