/*
 * Filters LUN table column values using the comma-separated property names and the resource key
 * read from the descriptor node. isValueFiltered returns true to filter a value, and it acts only
 * on the filter column. One property is compared case-insensitively with the search value. The
 * offline filter checks CurrentState on thin and dedup LUNs, and the trespassed filter compares
 * two properties with each other.
 */
package com.emc.navisphere.sections.provision.luns;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.table.FxTableFilter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.utilities.cim.IFxProperty;

import org.w3c.dom.Node;

/**
 * Custom filtering of the columns in the LUN table
 *
 */

public class LUNTableFilter extends FxTableFilter {

    /**
     * Split on commas, so "A" gives one name and "A,B" gives two. The count chooses the branch in
     * isValueFiltered.
     */
    protected String[] _props = null;
    private String _filterKey;

    public LUNTableFilter(Node desFxNode) throws Exception
    {
        super(desFxNode);
        // get the attribute values
        String tmp = FxXMLLoader.getAttributeValue(desFxNode,"properties");
        _props = tmp.split(",");
        _filterKey = FxXMLLoader.getAttributeValue(desFxNode, "resource_key");
    }

    //return true if filter value doesnt equal the retrieved value
    public boolean isValueFiltered(Object objFilteredObject)
    {
        boolean retval = false;
        // Any column other than the filter column is never filtered.
        if (this.getColumnIndex() == this.getFilterColumnIndex()) {
            if (_props == null) {
                Object val = (Object) ((IFxProperty) objFilteredObject).getValue();
                String val2 = val.toString();
                if ((val != null) && !(val2.equalsIgnoreCase(this.getFilterSearchValue()))) {
                    retval = true;
                }
            } else {
                // The row's data object must be an INaviObject for the property lookups below.
                INaviObject nvo = (INaviObject) this.getRow().getDataObject();
                if (_props.length == 1) {
                    // With OFFLINE_LUN_FILTER, a thin or dedup LUN passes only when CurrentState
                    // reads 4. A missing property or a read error filters it. Other objects fall
                    // through to the plain comparison.
                    if ((nvo.classIsA( "EV_ThinLU" ) || nvo.classIsA( "EV_DLU" )) && _filterKey.equalsIgnoreCase("OFFLINE_LUN_FILTER")) {
                        if (nvo.getPropertyByName("CurrentState") != null) {
                            try {
                                int currentState = nvo.getPropertyByName("CurrentState").getValue().getAsInt();

                                  if (currentState != 4)
                                    retval = true;
                            }
                            catch (Exception e) {
                                retval = true;
                                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                                        "LUNTableFilter class - isValueFiltered: ", e);
                            }
                        } else {
                            retval = true;
                        }
                    } else if (nvo.getPropertyByName(_props[0]) != null) {
                        String val = nvo.getPropertyByName(
                                _props[0]).
                                getValue().
                                toString();

                        // Filters when the property's text differs from the search value, ignoring
                        // case. A row without the property is filtered.
                        if ((val != null) &&
                                (!val.equalsIgnoreCase(getFilterSearchValue()))) {
                            retval = true;
                        }
                    } else {
                        retval = true;
                    }
                } else if ((_props.length == 2) &&
                        _filterKey.equalsIgnoreCase("TRESPASSED_LUN_FILTER") &&
                        (nvo.getPropertyByName(_props[0]) != null) &&
                        (nvo.getPropertyByName(_props[1]) != null)) {

                    // With TRESPASSED_LUN_FILTER, rows are filtered when both property values
                    // match, ignoring case. A missing property or more than two names leave the
                    // row unfiltered.
                    String val1 = nvo.getPropertyByName(_props[0]).getValue().toString();
                    String val2 = nvo.getPropertyByName(_props[1]).getValue().toString();
                    if ( val1 != null && val2 != null && (val1.equalsIgnoreCase(val2))) {
                        retval = true;
                    }
                }
            }
        }
    return retval;
    }
}
