/*
 * Concrete LU wrapper that forwards its constructors to JEV_ConcreteLUAuto and defines equality by
 * the wrapped navi object.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_ConcreteLU extends JEV_ConcreteLUAuto
{
  public JEV_ConcreteLU(INaviObject obj)
  {
    super(obj);
  }
    public JEV_ConcreteLU(INaviObject obj, boolean isCompleteObj)
    {
        super(obj, isCompleteObj);
    }
  public JEV_ConcreteLU(INaviObject obj, String[] propertyList)
  {
    super(obj, propertyList);
  }
    public JEV_ConcreteLU(INaviObject obj, boolean isCompleteObj, String[] propertyList)
    {
        super(obj, isCompleteObj, propertyList);
    }
    
    @Override
    public boolean equals(Object object)
    {
        // Arguments that are not JEV_ConcreteLU, including null, fail instanceof and return false;
        // otherwise two wrappers are equal when their wrapped objects compare equal, whatever
        // constructor arguments were used.
        if(object instanceof JEV_ConcreteLU)
        {
            JEV_ConcreteLU lu = (JEV_ConcreteLU)object;
            INaviObject naviObject = lu.getNaviObject();
            if(_naviObject.equals(naviObject))
            {
                return true;
            }
        }
        return false;
    }
}
