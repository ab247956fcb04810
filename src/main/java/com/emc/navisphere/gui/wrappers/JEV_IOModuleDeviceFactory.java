package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Factory for JEV_IOModuleDevice wrappers of the CIM class
 * EV_IOModuleDevice.
 */
public class JEV_IOModuleDeviceFactory
{
  //*************************************************************************
  //           FACTORY methods for subclasses of EV_IOModuleDevice.
  //           USED for wrapping wbmObjects as a EV_IOModuleDevice;
  //           note that the use of this method includes interrogation
  //           of the class name of the instance name.
  //*************************************************************************
  
  /**
   * @return a JEV_IOModuleDevice, or null if the object is not an
   *         EV_IOModuleDevice.
   */
  
   public static JEV_IOModuleDevice Create(INaviObject wbmObject)
   {
    // This form defaults to no immediate caching and no property list.
    return  JEV_IOModuleDeviceFactory.Create(wbmObject, false, null);
   }
  /**
   * @return a JEV_IOModuleDevice, or null if the object is not an
   *         EV_IOModuleDevice.
   */
   public static JEV_IOModuleDevice Create(INaviObject wbmObject, boolean cacheNow)
   {
    // Only the caching flag is chosen here; the property list stays null.
    return  JEV_IOModuleDeviceFactory.Create(wbmObject, cacheNow, null);
   }

  /**
   * @return a EV_IOModuleDevice object where the properties are established
   *         by the propArray array.
   */
   public static JEV_IOModuleDevice Create(INaviObject wbmObject,
                                    String propArray[])
   {
    // Supplying a property list always turns caching on.
    return  JEV_IOModuleDeviceFactory.Create(wbmObject, true, propArray);
   }

  /**
   * @return a EV_IOModuleDevice object where the properties are established
   *         by the propArray array.
   */
   public static JEV_IOModuleDevice Create(INaviObject wbmObject,
                                    boolean cacheNow,
                                    String propArray[] )
   {
    // Only an exact class-name match is wrapped, so instances of any other class, subclasses
    // included, give null. A null wbmObject throws NullPointerException.
    JEV_IOModuleDevice newObject = null;

    if((wbmObject.getInstanceName().getClassName()).equals("EV_IOModuleDevice"))
    {
      newObject = new JEV_IOModuleDevice(wbmObject, cacheNow, propArray);
    }
    return newObject;
  }

  //______ end of FACTORY methods for subclasses  ___________________________
  // *************************************************************************

}
