/*
 * Concrete Clar_FCEndpoint wrapper that adds nothing of its own, with each constructor forwarding
 * its arguments unchanged to JClar_FCEndpointAuto.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JClar_FCEndpoint extends JClar_FCEndpointAuto {

   public JClar_FCEndpoint(INaviObject naviObject)
   {
      super(naviObject);
   }

   public JClar_FCEndpoint(INaviObject naviObject, boolean getProperties)
   {
      super(naviObject, getProperties);
   }
   
   public JClar_FCEndpoint(
      INaviObject naviObject, 
      String[] associationTypes)
   {   
      super(
         naviObject, 
         associationTypes);
   }
   
   public JClar_FCEndpoint(
      INaviObject naviObject, 
      boolean getProperties, 
      String[] associationTypes)
   {

      super(
         naviObject, 
         getProperties, 
         associationTypes);
   }
}
