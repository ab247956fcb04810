/*
 * Decides whether a table row is hidden, driven by an optional comma-separated "properties"
 * attribute on the XML definition node. Without that attribute, the cell value's text is compared
 * case-insensitively with the search value. With one property, the row object's value for that
 * property is compared instead. With two properties, a row is hidden when both of its property
 * values are equal to each other.
 */
package com.emc.navisphere.sections.replicas.snapshots;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.table.FxTableFilter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.utilities.cim.IFxProperty;

import org.w3c.dom.Node;

public class SnapshotLUsTableFilter extends FxTableFilter {
    /**
     * Null when the attribute is absent. Splitting on "," does no trimming, so "A, B" yields "A"
     * and " B".
     */
    protected String[] _props = null ;

    /**
     * Default constructor.
     *
     * @param node DOM node that creates this object
     * @exception Exception if can't create from DOM node
     */
    public SnapshotLUsTableFilter( Node node ) throws Exception {
        super( node ) ;
        String props = FxXMLLoader.getAttributeValue( node, "properties" );
        if( props != null ) {
            _props = props.split( "," );
        }
    }

    /**
     * Tests the value, or the row object's configured properties, against the filter.
     *
     * @param value value to be tested
     * @return true if the value is filtered
     */
    public boolean isValueFiltered(Object value) {
        boolean isFiltered = false;

        int filterColumnIndex = getFilterColumnIndex();

        // Only the configured filter column is tested; every other column returns false.
        if (getColumnIndex() == filterColumnIndex) {
            if (_props == null) {
                // The value must be an IFxProperty. For example, "Active" against search value
                // "active" is kept, and "Stopped" against it is hidden.
                if( !((IFxProperty) value).getValue().toString().equalsIgnoreCase( getFilterSearchValue() ) ) {
                    isFiltered = true;
                }
            } else {
                // In property mode the row's data object must be an INaviInstanceName; the pooled
                // object supplies the values.
                INaviInstanceName instanceName = (INaviInstanceName) getRow().getDataObject();
                INaviObject currObj = ObjectPool.getInstance().getOrCreateObject( instanceName );
                if(_props.length == 1) {
                    if( currObj.getPropertyByName(_props[0]) != null ) {
                        String propValue = currObj.getPropertyByName(_props[0]).getValue().toString();
                        if( propValue != null && !propValue.equalsIgnoreCase( getFilterSearchValue() ) ) {
                            isFiltered = true;
                        }
                    } else {
                        // A row lacking the single configured property is hidden.
                        isFiltered = true;
                    }
                } else if(_props.length == 2) {
                    // Filtered when both properties hold the same value
                    if( currObj.getPropertyByName(_props[0]) != null && currObj.getPropertyByName(_props[1]) != null ) {
                        // If either property is missing, the row is kept. Three or more configured
                        // properties never hide a row.
                        String propValue1 = currObj.getPropertyByName(_props[0]).getValue().toString();
                        String propValue2 = currObj.getPropertyByName(_props[1]).getValue().toString();
                        if( propValue1 != null && propValue2 != null && propValue1.equalsIgnoreCase( propValue2 ) ) {
                            isFiltered = true;
                        }
                    }
                }
            }
        }
        return isFiltered;
    }
}
