package com.emc.guitoolkit.masterdetail;

import com.emc.core.services.messageservice.FxAbstractMessageMap;

/**
 * MessageMap for any classes involved in the MasterDetail paradigm.
 * <p/>
 * In computer user interface design, master/detail (sometimes abbreviated as
 * m/d and also called Master-Slave) is a common interface for browsing and
 * managing data. It allows a view to be split into two parts (top/bottom,
 * or left/right, for example). The master view provides a list of items, e.g.
 * a bibliography contained in a manuscript, a list of contributors to an
 * encyclopedia, a directory of source code files, etc. By selecting an item,
 * in the master view, the detail view shows all the information about that
 * item, e.g. the author(s), description etc.
 */
public class FxMasterDetailMessageMap
        extends FxAbstractMessageMap {
    /**
     * Category description
     */
    public static final String CATEGORY = "MasterDetail";

    /**
     * Message associated with a change of the master object
     */
    public static final long MASTER_CHANGE = 1;

    /**
     * Holds no state. All identifiers are the static constants.
     */
    public FxMasterDetailMessageMap() {
        super();
    }

    /**
     * @see IFxMessageMap#getCategory()
     */
     public String getCategory() {
        // FxAbstractMasterListener subscribes to and publishes under this same CATEGORY, so the
        // two must stay equal.
        return CATEGORY;
    }
}
