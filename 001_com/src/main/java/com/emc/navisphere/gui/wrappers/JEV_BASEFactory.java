/*
 * Wraps any INaviObject in the JEV_ wrapper class matching its CIM class name, found by
 * reflection. The three short overloads supply defaults and delegate to the four-argument form:
 * getAll false with no property list, or getAll true when a property list is given. A null object,
 * or any failure while resolving or constructing the wrapper, yields null; construction failures
 * are also logged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.core.utilities.logger.CoreLevel;
import com.emc.navisphere.gui.core.utilities.logger.CoreLogManager;

public class JEV_BASEFactory
{
    public static JEV_BASE Create(INaviObject object)
    {
        return Create(object, false, null);
    }

    public static JEV_BASE Create(INaviObject object,boolean getAll)
    {
        return Create(object, getAll, null);
    }

    public static JEV_BASE Create(INaviObject object,String[] propertiesWanted)
    {
        return Create(object, true, propertiesWanted);
    }

    public static JEV_BASE Create(INaviObject object,boolean getAll, String[] propertiesWanted)
    {
       JEV_BASE itemCreated = null;
       if(object != null)
       {
           String objectClassName = object.getInstanceName().getClassName();
           try
           {
               // For example, class name EV_BatteryDevice resolves to
               // com.emc.navisphere.gui.wrappers.JEV_BatteryDevice. The target class must declare
               // a public (INaviObject, boolean, String[]) constructor.
               itemCreated = (JEV_BASE) Class.forName("com.emc.navisphere.gui.wrappers.J" + objectClassName).getConstructor(new Class[]{INaviObject.class, boolean.class, String[].class}).newInstance(new Object[]{object, new Boolean(getAll), propertiesWanted});
           }
           catch (Exception ex)
           {
                CoreLogManager.getInstance().getCoreLogger("com.emc.navisphere.gui.wrappers.JEV_BASEFactory").log(CoreLevel.ERROR, "Create Error", ex);
           }
       }
       return itemCreated; // should probably throw an Exception in the case of the object being empty
    }
}
