package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_DeviceFactory
{
  /**
   * Create the object from the input Object
   * 
   * @param object
   * @return a new Object based on the input object
   */
  public static JEV_Device Create(INaviObject object)
  {
    return Create(object, false, null);
  }

  /**
   * Create the object from the input Object
   *
   * @param object
   * @param fromCache
   * @return a new Object based on the input object
   */
  public static JEV_Device Create(INaviObject object, boolean fromCache)
  {
    return Create(object, fromCache, null);
  }

  /**
   * Create the object from the input Object
   * 
   * @param object
   * @param propertiesToInit
   * @return a new Object based on the input object
   */
  public static JEV_Device Create(INaviObject object, String[] propertiesToInit)
  {
    // Passing a property list implies fromCache true, whereas the one-argument form uses false.
    return Create(object, true, propertiesToInit);
  }

  /**
   * Create the object from the input Object
   * Subclasses are tried in turn through their factories when the class is not EV_Device.
   *
   * @param object
   * @param fromCache
   * @param propertiesToInit
   * @return a new Object based on the input object
   */
  public static JEV_Device Create(INaviObject object, boolean fromCache, String[] propertiesToInit)
  {
    JEV_Device returnObj = null;
    // Dispatch is by the instance's class name. A null object fails here with a
    // NullPointerException before any factory is tried.
    String className = object.getInstanceName().getClassName();

    // Only the exact, case-sensitive name EV_Device builds the base wrapper. Every other name goes
    // to the subclass factories.
    if (className.equals("EV_Device"))
      returnObj = new JEV_Device(object, fromCache, propertiesToInit);
    else
    {
      // The factories are tried in this order and the first non-null result wins, so reordering
      // changes the result if two of them would both return an object. If none does, null is
      // returned.
      if (returnObj == null)
        returnObj = JEV_BatteryDeviceFactory.Create(object, fromCache, propertiesToInit);

      if (returnObj == null)
        returnObj = JEV_FanDeviceFactory.Create(object, fromCache, propertiesToInit);

      if (returnObj == null)
        returnObj = JEV_SSCDeviceFactory.Create(object, fromCache, propertiesToInit);

      if (returnObj == null)
        returnObj = JEV_InterposerDeviceFactory.Create(object, fromCache, propertiesToInit);

      if (returnObj == null)
        returnObj = JEV_LCCDeviceFactory.Create(object, fromCache, propertiesToInit);

      if (returnObj == null)
        returnObj = JEV_PowerDeviceFactory.Create(object, fromCache, propertiesToInit);

      if (returnObj == null)
        returnObj = JEV_SPDeviceFactory.Create(object, fromCache, propertiesToInit);

      if (returnObj == null)
        returnObj = JEV_DiskDeviceFactory.Create(object, fromCache, propertiesToInit);

      if (returnObj == null)
        returnObj = JEV_IOModuleDeviceFactory.Create(object, fromCache, propertiesToInit);

      if (returnObj == null)
        returnObj = JEV_IOCarrierDeviceFactory.Create(object, fromCache, propertiesToInit);

      if (returnObj == null)
        returnObj = JEV_NVRAMCardDeviceFactory.Create(object, fromCache, propertiesToInit);

      if (returnObj == null)
        returnObj = JEV_SPSubDeviceFactory.Create(object, fromCache, propertiesToInit);

    }

    return returnObj;
  }
}
