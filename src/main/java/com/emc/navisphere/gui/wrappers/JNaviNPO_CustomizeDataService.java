/*
 * Concrete wrapper whose four constructors only forward their arguments to
 * JNaviNPO_CustomizeDataServiceAuto. It adds no fields or methods, so all behaviour comes from
 * that parent and its ancestors.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviNPO_CustomizeDataService extends JNaviNPO_CustomizeDataServiceAuto
{
    public JNaviNPO_CustomizeDataService(INaviObject naviObject)
    {
          super(naviObject);
    }

    public JNaviNPO_CustomizeDataService(INaviObject naviObject, boolean defer)
    {
          super(naviObject, defer);
    }

    public JNaviNPO_CustomizeDataService(INaviObject naviObject, String[] propertiesList)
    {
          super(naviObject, propertiesList);
    }

    public JNaviNPO_CustomizeDataService(INaviObject naviObject, boolean defer,
                           String[] propertiesList)
    {
          super(naviObject, defer, propertiesList);
    }
}
