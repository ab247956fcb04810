/*
 * Concrete wrapper for CIM_SystemSpecificCollection objects, which
 * JCIM_SystemSpecificCollectionFactory builds on an exact class-name match. It adds nothing of its
 * own, and each constructor forwards its arguments unchanged to JCIM_SystemSpecificCollectionAuto.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_SystemSpecificCollection extends JCIM_SystemSpecificCollectionAuto {

   public JCIM_SystemSpecificCollection(INaviObject naviObject)
   {
      super(naviObject);
   }

   public JCIM_SystemSpecificCollection(INaviObject naviObject, boolean getProperties)
   {
      super(naviObject, getProperties);
   }
   
   public JCIM_SystemSpecificCollection(
      INaviObject naviObject, 
      String[] associationTypes)
   {   
      super(
         naviObject, 
         associationTypes);
   }
   
   public JCIM_SystemSpecificCollection(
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
