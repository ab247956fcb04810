/*
 * A thin subclass whose four constructors pass their arguments unchanged to
 * JNaviClone_CloneFeatureAuto, adding no members of its own.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviClone_CloneFeature extends JNaviClone_CloneFeatureAuto{

public JNaviClone_CloneFeature(INaviObject naviObject){
  super(naviObject);
}

public JNaviClone_CloneFeature(INaviObject naviObject, boolean bDefChecked){
  super(naviObject,bDefChecked);
}
  
public JNaviClone_CloneFeature(INaviObject naviObject, String[] properties){
  super(naviObject,properties);
}
  
public JNaviClone_CloneFeature(INaviObject naviObject, boolean bDefChecked,String[] properties){
	  super(naviObject,bDefChecked,properties);
}

}
