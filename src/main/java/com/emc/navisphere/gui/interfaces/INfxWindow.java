/*
 * Describes a window that builds its frame, either modeless or modal, from an array of model
 * objects and an emulation flag. It can then be shown, set to engineering mode, and destroyed, and
 * it is told which INfxWindowManager holds it.
 */
package com.emc.navisphere.gui.interfaces;

import com.emc.navisphere.commapi.interfaces.INaviObject;

import java.awt.Component;

/*
Window handled by an INfxWindowManager.
*/

public interface INfxWindow
{
    public Object createWindow(INaviObject[] Object, boolean emulationMode) throws Exception;
    public Object createModalWindow(INaviObject[] Object, boolean emulationMode) throws Exception ;
    public void showWindow();
    public void setEngineeringMode(boolean engineeringMode);
    public void destroyWindow();
    public String getWindowType();
    public Component getWindowFrame();
    public String getTitle();
    public void setWindowManager(INfxWindowManager manager);
}
