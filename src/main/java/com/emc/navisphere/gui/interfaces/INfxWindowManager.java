/*
 * Declares a manager that adds, shows, removes and lists INfxWindow instances tied to model
 * objects, takes an engineering-mode flag, and reports a view model as an int.
 */
package com.emc.navisphere.gui.interfaces;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/*
Window Manager
*/

public interface INfxWindowManager
{
    public boolean showWindow(INfxWindow window, INaviObject modelObject);
    public boolean addWindow(INfxWindow window, INaviObject object);
    public void removeWindow(INfxWindow window);
    public void setEngineeringMode(boolean engineeringMode);
    public int getViewModel();

    public INfxWindow[] getAllWindows();
}
