/*
 * Builds the right-click menu for advisory table rows and applies the chosen status change. One
 * shared instance holds two menu items, each wired to an inner handler that carries an action
 * code. getMenu chooses which items to show from the statuses of the selected entries. When an
 * item is chosen, its handler sets the status of each selected entry, refreshes that entry's row
 * and the status bar, and then asks the advisory manager to persist advisories to file. Handlers
 * update whatever table was last passed to setSource, so setSource must be called before any
 * handler runs.
 */
package com.emc.navisphere.gui.plugins.siw.advisory;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.menu.FxMenu;
import com.emc.guitoolkit.menu.FxMenuItem;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryEntry;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryStatus;
import com.emc.services.menumanager.FxDefaultMenuFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JMenuItem;

public class AdvisoryTableMenuFactory extends FxDefaultMenuFactory {

    private FxMenuItem _markAsRead;

    private FxMenuItem _markAsHidden;

    private static final String BUNDLE_NAME = 
                                "com.emc.navisphere.gui.plugins.siw.common.resources.TAND";

    public static final String MENU_KEY = "ADVISORY_POPUPMENU_KEY";

    private static final int MARK_AS_READ = 1;

    private static final int MARK_AS_HIDDEN = 4;

    private FxDefaultTable _table;

    /**
     * Created on the first getInstance call and reused afterwards, so the table given to setSource
     * is shared by every caller of the factory.
     */
    private static AdvisoryTableMenuFactory _instance = null;
    
    public static AdvisoryTableMenuFactory getInstance(){
        if (_instance == null)
            _instance = new AdvisoryTableMenuFactory();
        return _instance;
    }

    /**
     * Handlers read _table only when they run, so a later call to this method redirects both menu
     * items to the new table.
     */
    public void setSource(FxDefaultTable table) {
        _table = table;
    }

    private AdvisoryTableMenuFactory() {
        FxResourceDisplayBuilder builder =
                new FxResourceDisplayBuilder("ADVISORY_DETAIL_MARKASREAD",
                        BUNDLE_NAME, 4L);
        _markAsRead =
                new FxMenuItem(new AdvisoryPopupActionHandler(MARK_AS_READ),
                        builder);
        // The sort orders 0 and 1 place the read item before the hidden item once getMenu sorts
        // the list.
        _markAsRead.setSortOrder(0);

        builder =
                new FxResourceDisplayBuilder("ADVISORY_DETAIL_MARKASHIDDEN",
                        BUNDLE_NAME, 4L);
        _markAsHidden =
                new FxMenuItem(new AdvisoryPopupActionHandler(MARK_AS_HIDDEN),
                        builder);
        _markAsHidden.setSortOrder(1);
    }

    /**
     * The key is compared ignoring case, so any casing of MENU_KEY selects this factory; key must
     * not be null.
     */
    public boolean isKeySupported(String key) {
        return key.equalsIgnoreCase(MENU_KEY);
    }

    public FxMenu getMenu(String key, IFxActionSource[] objs) {
        FxMenu menu = new FxMenu();

        List menuItems = new ArrayList();
        // The menu is the union of items allowed by each selected entry: read allows hidden,
        // unread allows both, hidden allows read. For example, selecting one read entry and one
        // hidden entry shows both items, while selecting only hidden entries shows just the read
        // item. Objects of other types and other statuses add nothing, and an empty selection
        // gives an empty menu.
        for (IFxActionSource selectedObj : objs) {
            if (selectedObj instanceof AdvisoryEntry) {
                AdvisoryEntry advisory = (AdvisoryEntry) selectedObj;
                if (advisory.getStatus() == AdvisoryStatus.read) {
                    // The contains checks keep each shared item in the list once when several
                    // selected entries allow it.
                    if (!menuItems.contains(_markAsHidden)) {
                        menuItems.add(_markAsHidden);
                    }
                } else if (advisory.getStatus() == AdvisoryStatus.unread) {
                    if (!menuItems.contains(_markAsRead)) {
                        menuItems.add(_markAsRead);
                    }
                    if (!menuItems.contains(_markAsHidden)) {
                        menuItems.add(_markAsHidden);
                    }
                } else if (advisory.getStatus() == AdvisoryStatus.hidden) {
                    if (!menuItems.contains(_markAsRead)) {
                        menuItems.add(_markAsRead);
                    }
                }
            }
        }

        // The list is sorted by sort order, so the order of the selection does not matter: a read
        // entry followed by an unread entry first adds hidden and then read, and sorting restores
        // read, hidden.
        Collections.sort(menuItems, new IFxOrderable.FxOrderableComparator());
        for (int i = 0; i < menuItems.size(); i++) {
            menu.add((JMenuItem) menuItems.get(i));
        }

        return menu;
    }

    /**
     * Find current selected advisories, and set its status read/hidden
     */
    class AdvisoryPopupActionHandler extends FxDefaultActionHandler {

        /**
         * Holds either MARK_AS_READ or MARK_AS_HIDDEN; any other code leaves the status unchanged
         * but still refreshes the row and the status bar.
         */
        private int _action;

        public AdvisoryPopupActionHandler(int action) {
            _action = action;
        }

        public void performAction(IFxActionSource[] objs) {
            for (IFxActionSource selectedObj : objs) {
                if (selectedObj instanceof AdvisoryEntry) {
                    AdvisoryEntry advisory = (AdvisoryEntry)selectedObj;
                    switch (_action) {
                    case MARK_AS_READ:
                            AdvisoryUtils.setStatus(advisory, AdvisoryStatus.read);
                            break;
                    case MARK_AS_HIDDEN:
                            AdvisoryUtils.setStatus(advisory, AdvisoryStatus.hidden);
                            break;
                    }
                    AdvisoryUtils.updateAdvisoryTable(_table, advisory);
                    AdvisoryUtils.updateAdvisoryStatusBar();
                }
            }
            
            ((AdvisoryManager)FxServiceFactory.getService(AdvisoryManager.SERVICE_ID))
                    .persistAdvisoryToFile();
        }
    }

}
