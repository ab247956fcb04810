package com.emc.navisphere.gui.jnfx.framework.toolbar;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.jnfx.search.INfxQuery;

/**
 * Listener interface for launching a search dialog.
 * 
 */
public interface ISearchListener
{
    /**
     * Launch the search gui dialog.
     * 
     * @param parent The parent, the user is interested in (like framework, viewbase, viewframe).
     * @param searchForBox The query of the search box
     * @param query Query object containing the information about what the search box looks for
     * @param advanced flag indicating if the search is a basic or advanced query
     */
    public void launchSearchDialog(INaviObject parent,
            INfxQuery searchForBox, INfxQuery query, boolean advanced);
}
