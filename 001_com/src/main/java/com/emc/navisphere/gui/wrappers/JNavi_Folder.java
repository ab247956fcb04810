/*
 * Adds to the generated folder wrapper a check for predefined folders that reads folderType
 * directly from the server object.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_Folder extends JNavi_FolderAuto
{
    public JNavi_Folder(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JNavi_Folder(INaviObject naviObject, boolean fetchProperties)
    {
        super(naviObject, fetchProperties);
    }

    public JNavi_Folder(INaviObject naviObject, String[] propertyList)
    {
        super(naviObject, propertyList);
    }

    public JNavi_Folder(INaviObject naviObject, boolean fetchProperties, String[] propertyList)
    {
        super(naviObject, fetchProperties, propertyList);
    }

    /**
     * Tells whether this folder is predefined, judged by a positive folderType.
     *
     * @return false if the folderType cannot be obtained
     */
    public boolean isPredefinedFolder()
    {
        int type = -1;

        try
        {
            type = _naviObject.getPropertyByName("folderType").getValue().getAsInt();
        }
        catch (Exception e)
        {
            return false;
        }

        if (type > 0)
            return true;
        else
            return false;
    }
}
