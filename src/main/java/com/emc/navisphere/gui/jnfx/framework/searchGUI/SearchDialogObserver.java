/*
 * Opens a SearchDialog for ISearchListener callers, passing the first-view query and a one-element
 * array that holds the re-filter query, which may be null. The window is shown with no owner
 * object or object list. Any failure is only printed to standard error.
 */
package com.emc.navisphere.gui.jnfx.framework.searchGUI;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.jnfx.framework.toolbar.ISearchListener;
import com.emc.navisphere.gui.jnfx.search.INfxQuery;

/**
Example implementation for Search Dialog observer.
It must implement ISearchListener interface.
*/

public class SearchDialogObserver implements ISearchListener
{
   public SearchDialogObserver(){}

    // Interface implementation
    public void launchSearchDialog(INaviObject ownerObj, INfxQuery queryForFirstView, INfxQuery reFilterPriorViewQuery,boolean isMore)
    {
        SearchDialog dialog;
        INfxQuery[] secondViewQueries = {reFilterPriorViewQuery};
        dialog = new SearchDialog(ownerObj,queryForFirstView,secondViewQueries,isMore);
        try
        {
            dialog.showModelessWindow(null, null, true);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

}
