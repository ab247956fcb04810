/*
 * Builds a group of table filters, one per folder, that hide LUN rows not linked to that folder.
 * Each constructor first gathers folders: the XML one reads them from the table model of a
 * "dataForFilter" child node, and the string one adds an "all" filter and then takes every
 * user-defined folder. requestData then queries each folder's Navi_FolderHasLUs associators into
 * _map, and addCustomerFilter wraps each folder in a LUNFolderFilter. Every filter holds the map
 * as it was when the filter was built, so requestData must run before createTableFliter.
 */
package com.emc.navisphere.sections.provision.luns;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.displaybuilders.FxDisplayableGroup;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.table.FxAllFilter;
import com.emc.guitoolkit.table.FxTableFilter;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.common.table.CIMObjectTableModel;
import com.emc.navisphere.gui.plugins.manager.Folder.FolderActionsHelper;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Node;

/**
 * <p>
 * This class creates a collection of FxTableFilters to be used to filter tables that 
 * contain LUNs.
 * </p>
 */
public class LUNFolderDisplayableGroup extends FxDisplayableGroup {

    /**
     * Maps each folder to the LUNs associated with it, and is handed to every folder filter by
     * reference.
     */
    protected HashMap<INaviObject, INaviObject[]> _map = null;

    /**
     * Constructor.
     *
     * @param node The DOM node.
     */
    public LUNFolderDisplayableGroup(Node node) throws Exception {

        super(node);
        // Only the first "dataForFilter" child is used; its node describes the table model whose
        // objects are the folders.
        List<Node> nodes = FxXMLLoader.getChildNodesByTagName(node, "dataForFilter");
        if (nodes != null && nodes.size() > 0) {

            node = nodes.get(0);
            if (node != null) {
                try {

                    CIMObjectTableModel tableModel = new CIMObjectTableModel(node);
                    INaviObject[] folders = tableModel.getINaviObjects();
                    requestData(folders);
                    addCustomerFilter(folders);
                }
                catch (Exception e) {

                    // A failure while building the model or querying the folders is logged, and
                    // the group keeps whatever filters were added before it.
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "LUNFolderDisplayableGroup: ", e);
                }
            }
        }
    }

    /**
     * Constructor.
     *
     * @param strNaviId The group's display text.
     */
    public LUNFolderDisplayableGroup(String strNaviId) {

        super(strNaviId);

        // The "all" filter is added before the folder filters, so it comes first in the group's
        // order.
        FxTableFilter allFilter = new FxAllFilter(FxResourceBundle.getBundle("com.emc.guitoolkit.table.resources.filter").getString("ALL_TEXT"));
        addObject(allFilter);

        INaviObject[] folders = FolderActionsHelper.getAllUserDefinedFolders();
        if (folders != null && folders.length > 0) {
            requestData(folders);
            addCustomerFilter(folders);
        }
    }

    /**
     * Maps each folder to the LUNs associated with it.
     * 
     * @param folders The folders.
     */
    protected void requestData(INaviObject[] folders) {

        if (folders != null && folders.length > 0) {

            // A new map replaces any earlier one, but filters created earlier keep the old map.
            _map = new HashMap<INaviObject, INaviObject[]>();
            for (int i = 0; i < folders.length; i++) {

                INaviObject[] luns = null;
                INaviValue[] luNames = folders[i].associators("Navi_FolderHasLUs", "EV_LU", new String[]
                        {"Name"});
                luns = CIMAPI.NaviValuesToNaviObjects(luNames);
                // If a folder appears twice in the array, only its first LUN list is kept,
                // although associators is still queried for the duplicate.
                if (_map != null && !_map.containsKey(folders[i]))
                    _map.put(folders[i], luns);
            }
        }
    }

    /**
     * Add them to a collection of FxTableFilters to be used to filter tables
     * that contain LUNs.
     * 
     * @param folders The folders.
     */
    protected void addCustomerFilter(INaviObject[] folders) {

        if (folders != null && folders.length > 0) {

            FxTableFilter[] filters = new FxTableFilter[folders.length];
            for (int i = 0; i < folders.length; i++) {

                filters[i] = createTableFliter(folders[i]);
                addObject(filters[i]);
            }
        }
    }

    /**
     * Create the table filter.
     * 
     * @param folder The folder.
     * @return The table filter.
     */
    protected FxTableFilter createTableFliter(INaviObject folder) {

        // Column index 0 is passed, so this filter acts only on cells in the first column; the
        // null compare value is not stored by this constructor.
        return (new LUNFolderFilter(folder, null, _map, 0));
    }

    /**
     * This table filter will filter the contents of a table based upon the LUs that
     * are associated with a folder.
     */
    public class LUNFolderFilter extends FxTableFilter {
        
        protected HashMap<INaviObject, INaviObject[]> _map = null;
        protected INaviObject _temp = null;
        protected String _strCompareValue = null;

        public LUNFolderFilter(String resourceKey, String sqlFilterClause, String strCompareValue, HashMap<INaviObject, INaviObject[]> map, int columnIndex) {

            super(resourceKey, sqlFilterClause);
            setFilterColumnIndex(columnIndex);
            _map = map;
            _strCompareValue = strCompareValue;
        }


        /**
         * strComapreValue is not stored here; _temp stays null when the displayable is not an
         * INaviObject, and the map lookup then uses a null key.
         */
        public LUNFolderFilter(IFxDisplayable displayable, String strComapreValue, HashMap<INaviObject, INaviObject[]> map, int columnIndex) {

            super(displayable.getDisplayBuilder());
            if (displayable instanceof INaviObject)
                _temp = (INaviObject)displayable;
            _map = map;
            setFilterColumnIndex(columnIndex);
        }

        /**
         * Returns true if the value is filtered.
         *
         * @return True if the value is filtered.
         */
        public boolean isValueFiltered(Object oValue) {

            boolean bRemove = false;
            // Cells outside the filter column always return false, so each row is judged once, by
            // its cell in the filter column.
            if (getColumnIndex() == getFilterColumnIndex()) {
            
                // Example: the folder maps to LUNs [A, B]; a row for C is removed and a row for A
                // is kept. A missing or empty list removes every row.
                INaviObject[] values = _map.get(_temp);
                if (values == null) {
                    bRemove = true;
                }
                else if (values.length == 0) {
                    bRemove = true;
                }
                else if (values.length > 0) {

                    boolean bFind = false;
                    INaviObject lunObj = (INaviObject) getRow().getDataObject();
                    for (int i = 0; i < values.length; i++) {

                        // Matching uses equals against the row's data object, which must be an
                        // INaviObject for the cast above to succeed.
                        if (values[i].equals(lunObj)) {

                            bFind = true;
                            break;
                        }
                    }
                    if (!bFind)
                        bRemove = true;
                }
            }
            return bRemove;
        }

    }

}
