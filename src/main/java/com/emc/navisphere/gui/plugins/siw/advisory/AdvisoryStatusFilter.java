package com.emc.navisphere.gui.plugins.siw.advisory;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.table.FxTableFilter;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryEntry;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryStatus;

import org.w3c.dom.Node;

/**
 * This is a filter for the Advisory table.
 *
 */
public class AdvisoryStatusFilter extends FxTableFilter {
	/**
	 * Attribute value for the status
	 */
	private AdvisoryStatus[] _status;
 
	/**
	 * XML attribute name.
	 */
    private static final String ADVISORY_STATUS_STRING =
            "status";
    
    /**
     * advisory status split string
     */
    private static final String STATUS_SPLIT_STRING = 
            ",";

	/**
	 * Constructor that initializes super class, the node and the private data.
	 *
	 * @param filterNode The node
	 *
	 * @throws Exception exception
	 */
	public AdvisoryStatusFilter(Node filterNode)
	    throws Exception {
		// The status attribute is a comma-separated list, e.g. "unread,read" gives two statuses.
		super(filterNode);

		//Get status from the node attribute, and create AdvisoryStatus object.
		// Get the string value for the attribute.
		String strStatus = FxXMLLoader.getAttributeValue(filterNode, 
		                                                 ADVISORY_STATUS_STRING);
		// Split the string with ',' and create as string array.
	        String[] strStatusArray = strStatus.split(STATUS_SPLIT_STRING);
		_status = new AdvisoryStatus[strStatusArray.length];
		
        // Each piece is passed to getAdvisoryStatus exactly as split, with no trimming.
        for(int i = 0; i < strStatusArray.length; i++){
            _status[i] = AdvisoryStatus.getAdvisoryStatus(strStatusArray[i]);
        }
	}

	/**
	 * Determines whether a value should be filtered or not from the view. If
	 * the value does not match the status for this filter, then the value
	 * should not be shown. True should be returned to stop the row from being
	 * shown and false should be returned to allow the row to continue.
	 *
	 * @param value The value to compare with this filter
	 *
	 * @return true to filter the row, false to let the row continue through
	 *         the filters.
	 */
	public boolean isValueFiltered(Object value) {
	    // The value argument is ignored; the decision comes from the row's data object. Rows that
	    // are not AdvisoryEntry objects are never filtered. An entry is filtered out unless it
	    // belongs to one of the configured statuses.
	    boolean filtered = false;
	    
	    Object rowObject = getRow().getDataObject();
	    
	    if (rowObject instanceof AdvisoryEntry) {
	        filtered = !((AdvisoryEntry)rowObject)
	                                            .belongsToStatus(_status);
	    }
		return filtered;
	}
}
