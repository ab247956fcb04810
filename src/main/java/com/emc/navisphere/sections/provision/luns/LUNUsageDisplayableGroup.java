/*
 * Adds two row filters to a table's displayable group. One marks LUNs that are not used by a host
 * and the other marks LUNs that are. Each LUNUsageFilter is bound to column 0 and judges a row
 * from the LUN's IsPublic flag and its NumberOfEVServers count. Non-public LUNs are marked by both
 * filters.
 */
package com.emc.navisphere.sections.provision.luns;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.displaybuilders.FxDisplayableGroup;
import com.emc.guitoolkit.table.FxTableFilter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;

import org.w3c.dom.Node;

/**
 * This class is necessary to create custom filter for FxTable 
 */

public class LUNUsageDisplayableGroup extends FxDisplayableGroup
{
    public LUNUsageDisplayableGroup(Node displayableGroupNode) throws Exception
    {
        super(displayableGroupNode);

        // The filters are added as soon as the base group has been built from the node.
        addCustomFilter();
    }

    /**
     * Both filters take their text from the luntable bundle under their IDs and test column 0.
     */
    protected void addCustomFilter()
    {
        FxTableFilter[] filters = new FxTableFilter[2];

        filters[0] = new LUNUsageFilter("USER_LUN_BY_HOST_FILTER",
                           "com.emc.navisphere.sections.provision.resources.luntable",
                           "usedByHost",
                           0);
        addObject(filters[0]);

        filters[1] = new LUNUsageFilter("USER_LUN_NOTBY_HOST_FILTER",
                           "com.emc.navisphere.sections.provision.resources.luntable",
                           "notUsedByHost",
                           0);
        addObject(filters[1]);
    }

    /**
     * Reports a cell as filtered only in its configured column. That is always the case for
     * non-public LUNs. Otherwise usedByHost marks LUNs with no servers and notUsedByHost marks
     * LUNs with at least one. For example, a public LUN with 2 servers is marked only by
     * notUsedByHost.
     */
    public class LUNUsageFilter
        extends FxTableFilter
    {
        protected INaviObject               _temp = null;
        protected String                    _strCompareValue = null;

        public LUNUsageFilter(String filterID,
                              String bundleName,
                              String compValue,
                              int filterColIndex)
        {
            super(filterID, bundleName);

            setFilterColumnIndex(filterColIndex);
            _strCompareValue = compValue;
        }

        public boolean isValueFiltered(Object obj)
        {
            boolean bVal = false;

            // Cells in other columns are never filtered, so each row is judged once, at the filter
            // column.
            if (getColumnIndex() != getFilterColumnIndex())
            {
                return bVal;
            }

            JEV_LU lun = JEV_LUFactory.Create((INaviObject)getRow().getDataObject());

            try
            {
                if (!lun.IsPublic())
                {
                    bVal = true;
                }
                else if (_strCompareValue.equals("usedByHost"))
                {
                    if (lun.NumberOfEVServers() <= 0)
                    {
                        bVal = true;
                    }
                }
                else if (_strCompareValue.equals("notUsedByHost"))
                {
                    if (lun.NumberOfEVServers() > 0)
                    {
                        bVal = true;
                    }
                }
            }
            catch (Exception ex)
            {
                // If reading the LUN fails, the error is logged and the row is not filtered.
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, 
                    "LUNUsageFilter class - _isLUNPublic: " + ex);
            }

            return bVal;
        }
    }
}
