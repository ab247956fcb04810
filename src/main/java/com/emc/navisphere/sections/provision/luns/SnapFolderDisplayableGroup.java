/*
 * Filters LUN table rows by folder for snapshot LUNs. requestData asks each folder object for its
 * EV_SLU associates and keeps them in a map from folder to SLU array, and createTableFliter builds
 * a filter over that map for one folder. The filter is an inner class so it can reach
 * getSLUFromSnapShot. It keeps a row only when the row's object, or for a snapshot the single SLU
 * behind it, is one of that folder's SLUs. A filter holds the map that existed when it was built,
 * so a later requestData call makes a new map that older filters do not see.
 */
package com.emc.navisphere.sections.provision.luns;

import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.table.FxTableFilter;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_SLU;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShot;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShotFactory;

import java.util.HashMap;

import org.w3c.dom.Node;

public class SnapFolderDisplayableGroup extends LUNFolderDisplayableGroup {

    public SnapFolderDisplayableGroup(Node node) throws Exception {
        super(node);
    }

    public SnapFolderDisplayableGroup(String name) {
        super(name);
    }

    protected void requestData(INaviObject[] requestObjs) {

        if (requestObjs != null && requestObjs.length > 0) {
            // Each call starts a new map, dropping the results of earlier calls.
            _map = new HashMap<>();
            for (int idx = 0; idx < requestObjs.length; idx++) {

                // Queries through the Navi_FolderHasLUs association, fetching only the Name
                // property of each EV_SLU.
                INaviObject[] slusObj = CIMAPI.NaviValuesToNaviObjects(requestObjs[idx]
                        .associators("Navi_FolderHasLUs", "EV_SLU", new String[] { "Name" }));
                if (_map != null) {
                    // A folder given twice keeps the array from its first occurrence, and the
                    // repeat query's result is discarded.
                    if (_map.containsKey(requestObjs[idx])) {
                        continue;
                    }

                    _map.put(requestObjs[idx], slusObj);
                }
            }
        }
    }

    protected FxTableFilter createTableFliter(INaviObject naviObject) {
        // Filters on column 0, with no separate display value.
        return new SLUNFolderFilter(naviObject, null, _map, 0);
    }

    protected INaviObject getSLUFromSnapShot(INaviObject snapObj) {
        INaviObject slu = null;
        if (snapObj != null) {
            JNaviSnap_SnapShot snapshot = JNaviSnap_SnapShotFactory.Create(snapObj);
            JEV_SLU[] slus = snapshot.NaviSnap_SnapShotHasEV_SLUInfo(new String[] { "Name" });
            // Returns null unless the snapshot has exactly one associated SLU of class EV_SLU;
            // zero or several associates give null.
            if (slus != null && slus.length == 1) {
                JEV_LU sluObj = (JEV_LU) slus[0];
                if (sluObj.getNaviObject().classIsA("EV_SLU")) {
                    slu = sluObj.getNaviObject();
                }
            }
        }
        return slu;
    }

    public class SLUNFolderFilter extends FxTableFilter {

        /**
         * Refers to the outer group's map rather than a copy of it.
         */
        protected HashMap<INaviObject, INaviObject[]> _map = null;
        /**
         * The folder whose SLUs a row must belong to. It is set only by the displayable-based
         * constructor, and only when the displayable is an INaviObject.
         */
        protected INaviObject _temp = null;
        protected String _strCompareValue = null;

        public SLUNFolderFilter(String filterValue, String displayValue, String compareValue,
                HashMap<INaviObject, INaviObject[]> map, int columnIndex) {
            super(filterValue, displayValue);
            setFilterColumnIndex(columnIndex);
            _map = map;
            _strCompareValue = compareValue;
        }

        public SLUNFolderFilter(IFxDisplayable naviObject, String displayValue,

                HashMap<INaviObject, INaviObject[]> map, int columnIndex) {

            super(naviObject.getDisplayBuilder());
            if (naviObject instanceof INaviObject) {
                _temp = (INaviObject) naviObject;
            }

            _map = map;
            setFilterColumnIndex(columnIndex);
        }

        public boolean isValueFiltered(Object value) {
            boolean filter = false;

            // Only the filter column is judged, and other columns never report filtered. In that
            // column, a folder with no map entry or an empty SLU array marks every row as
            // filtered.
            if (getColumnIndex() == getFilterColumnIndex()) {
                INaviObject[] slus = _map.get(_temp);
                if (slus == null) {
                    filter = true;
                } else if (slus.length == 0) {
                    filter = true;
                } else if (slus.length > 0) {

                    boolean found = false;
                    // Rows whose data object is not an INaviObject leave found false and are
                    // filtered.
                    if (getRow().getDataObject() instanceof INaviObject) {
                        INaviObject temp = (INaviObject) getRow().getDataObject();
                        if (temp.classIsA("NaviSnap_SnapShot")) {
                            // A snapshot row is judged by its SLU. When none is resolved, temp is
                            // null, matches no entry, and the row is filtered.
                            temp = getSLUFromSnapShot(temp);
                        }
                        for (int i = 0; i < slus.length; i++) {
                            if (slus[i].equals(temp)) {
                                found = true;
                                break;
                            }
                        }
                    }
                    if (!found) {
                        filter = true;
                    }
                }
            }
            return filter;
        }
    }
}
