package com.emc.services.menumanager;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.menu.FxMenu;

import java.io.InputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;

/**
 * A menu factory that loads its menus from the XML files found in a directory.
 * The XML files are merged, the menus are sorted by their order and each menu
 * with a menu id is registered under that id.
 *
 * @see #getMenu(String, com.emc.guitoolkit.action.IFxActionSource[])
 * {@docRoot}
 */
public class FxXMLMenuFactory extends FxDefaultMenuFactory
{
    private String _strDirectoryName = null;

    /**
     *
     * @param directoryName the path to the directory containing the menu xmls(you need identify the resource directory within your client)
     */
    public FxXMLMenuFactory(String directoryName)
    {
        super();
        _strDirectoryName = directoryName;
        // Loading runs inside the constructor. A subclass override of loadMenuXML therefore runs
        // before that subclass's own field initialisers.
        loadMenuXML();
    }

    /**
     * Locates and loads menu XML files from a directory.
     */
    protected void loadMenuXML()
    {
        // A null directory leaves the factory with no menus and logs nothing.
        if (_strDirectoryName != null)
        {
            try
            {
                InputStream[] aisMenuStreams = FxServiceFactory.getInstance()
                        .getServiceClassLoader().getDirListAsStream(
                                _strDirectoryName, ".xml");
                // Finding no files is logged as an error, not thrown. The factory then supports no
                // keys.
                if (aisMenuStreams != null && aisMenuStreams.length > 0)
                {
                    Element menuRoot = FxXMLLoader
                            .readAndMergeXML(aisMenuStreams);
                    loadMenuXML(menuRoot);
                }
                else
                {
                    FxCoreLogManager.getCoreLogger(this).error(
                            "No Menu files in Dir: " + (_strDirectoryName));
                }
            } catch (Exception e)
            {
                // Any failure while locating or merging files is logged, and the factory stays
                // empty.
                FxCoreLogManager.getCoreLogger(this).exception(e);
            }
        }
    }

    /**
     * Load a menu from an XML DOM element root.
     */
    protected void loadMenuXML(Element element)
    {
        try
        {
            List menuList = FxMenu.getMenus(element);
            // Menus are registered in sorted order. When two menus share an id, the later one in
            // that order replaces the earlier one.
            Collections.sort(menuList, new IFxOrderable.FxOrderableComparator());

            Iterator iter = menuList.iterator();
            while (iter.hasNext())
            {
                FxMenu menu = (FxMenu) iter.next();
                // Menus without an id are never registered and cannot be reached by key.
                if (menu.getMenuId() != null)
                {
                    addMenu(menu.getMenuId(), menu);
                }
            }
        } catch (Exception e)
        {
            // A failure partway through keeps the menus registered before it.
            FxCoreLogManager.getCoreLogger(this).exception(e);
        }
    }
}
