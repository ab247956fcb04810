/*
 * Turns INaviObject handles into JEV_RemoteMirrorImage wrappers. Three convenience overloads fill
 * in default arguments and delegate to the four-argument Create, which checks the instance's class
 * name before constructing.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_RemoteMirrorImageFactory 
{
  /**
   * Defaults are fetchNow false and no property names.
   */
  public static  JEV_RemoteMirrorImage Create(INaviObject object)
  {
    return JEV_RemoteMirrorImageFactory.Create(object, false, null);
  }
  
  public static JEV_RemoteMirrorImage Create(INaviObject object,
                                            boolean fetchNow)
  {
    return JEV_RemoteMirrorImageFactory.Create(object, fetchNow, null);
  }
  
  /**
   * Supplying property names forces fetchNow to true.
   */
  public static JEV_RemoteMirrorImage Create(INaviObject object,
                                            String[] propertyNames)
  {
    return JEV_RemoteMirrorImageFactory.Create(object, true, propertyNames);
  }
  
  // Returns null unless the object is of class EV_RemoteMirrorImage.
  public static JEV_RemoteMirrorImage Create(INaviObject object,
                                            boolean fetchNow,
                                            String[] propertyNames)
  {  
    JEV_RemoteMirrorImage result = null;
    // The comparison is an exact, case-sensitive match; a null object throws NullPointerException
    // here.
    String class_name = object.getInstanceName().getClassName();
    if(class_name.equals("EV_RemoteMirrorImage"))
    {
      result = new JEV_RemoteMirrorImage(object,
                                         fetchNow,
                                         propertyNames);
    }
    return result;
 }

}
