package com.emc.navisphere.sections.provision.luns;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.utilities.cim.IFxProperty;

import org.w3c.dom.Node;

/**
 * Table filter for hot spare LUNs.
 */
public class HotSpareLUNFilter extends LUNTableFilter {
    /**
     * List of properties.
     */
    protected String[] _props = null;

    /**
     * Filter key.
     */
    private String _filterKey;

    /**
     * Constructor.
     * @param node node included in xml
     * @throws Exception
     */
    public HotSpareLUNFilter(Node node) throws Exception {
        super(node);
        // properties is a comma-separated list split without trimming, so "a, b" gives "a" and "
        // b".
        _props = FxXMLLoader.getAttributeValue(node, "properties").split(",");
        _filterKey = FxXMLLoader.getAttributeValue(node, "resource_key");
    }

    /**
     * This method returns if the value should be filtered. If it is
     *  not visible, then it should be filtered!
     * @param value the value to be checked
     * @return the result of if the value should be filtered
     */
    public boolean isValueFiltered(Object value) {
        // Returning true hides the row; cells outside the filter column are never filtered.
        if (getColumnIndex() == getFilterColumnIndex()) {
            if (_props == null) {
                return ((IFxProperty) value).getValue().toString().equalsIgnoreCase(getFilterSearchValue()) ? false : true;
            } else {
                INaviObject obj = (INaviObject) getRow().getDataObject();
                // The hot spare rule applies only with exactly one property and the
                // PUBLIC_LUN_FILTER key; every other case defers to LUNTableFilter.
                if (_props.length == 1) {
                    if (_filterKey.equalsIgnoreCase("PUBLIC_LUN_FILTER")) {
                        // Hot spare LUNs should be included in Public LUN filters
                        // 1. if Raid Type is hot spare, even if Hot Spare property is null
                        // 2. if Hot spare is true
                        try {
                            long raidType = obj.getPropertyByName("RAIDType").
                                    getValue().getAsUInt();
                            // RAIDType 6 keeps the row whatever the parent filter would decide.
                            if (raidType == 6) {
                                return false;
                            }
                            else {
                                return super.isValueFiltered(value);
                            }
                        }
                        catch (Exception e) {
                            FxCoreLogManager.getCoreLogger(this).exception(e);
                            // If RAIDType cannot be read, the row is hidden.
                            return true;
                        }
                    }
                    else {
                        // Hot spare LUNs should not be included in
                        // 1. Free LUN filters
                        // 2. HS eligible LUNs filters
                        return super.isValueFiltered(value);
                    }
                }
                else {
                    return super.isValueFiltered(value);
                }
            }
        } else {
            return false;
        }
    }
}
