package com.emc.navisphere.gui.jnfx.framework.searchGUI;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.jnfx.search.INfxQuery;

/**
 * This is the interface for any object which creates searches, from within the panel containing search fields.
 *
 */

public interface ISearchQueryProcessor {

    /**
     * This method issues the queries built by a search panel.
     *
     * @param queryToBeDisplayed This is the query selected in the search panel.
     * @param allQueries flattened list of all the queries to be executed
     * with queryToBeDisplayed as the end product.
     * @param currentSearchScope This is the basic scope for this search.
     *
     */
    public void processQuery(INfxQuery queryToBeDisplayed,
                             INfxQuery[] allQueries,
                             INaviObject currentSearchScope);

}
