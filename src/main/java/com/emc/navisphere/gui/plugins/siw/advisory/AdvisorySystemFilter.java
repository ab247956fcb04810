package com.emc.navisphere.gui.plugins.siw.advisory;

import com.emc.guitoolkit.table.FxTableFilter;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryEntry;
import com.emc.services.scopeservice.IFxScope;

import org.w3c.dom.Node;

/**
 * A custom filter used to allow Advisory entries to be filtered based on the
 * selected system.
 *
 */
public class AdvisorySystemFilter extends FxTableFilter {

	/**
	 * Variable pointing to the system.
	 */
	private IFxScope _system = null;

	/**
	 * Constructor that leaves the system unset until it is set into the
	 * filter.
	 *
	 * @param uniqueID The Unique id of the filter.
	 */
	public AdvisorySystemFilter(String uniqueID){
		// _system stays null until setSystem, and belongsToSystem receives null until then.
		super(uniqueID);
	}

	/**
	 * Constructor that initializes super class and the node.
	 *
	 * @param filterNode The node
	 *
	 * @throws Exception exception
	 */
	public AdvisorySystemFilter(Node filterNode)
	    throws Exception {
		super(filterNode);
	}

	/**
	 * Determines whether a value should be filtered or not from the view. This
	 * method attempts to ensure that only rows with the system set into this
	 * filter are shown. Any other system should be filtered out. True should
	 * be returned to stop the row from being shown and false should be returned
	 * to allow the row to continue.
	 *
	 * @param value The value to compare with this filter
	 *
	 * @return true to filter the row, false to let the row continue through
	 *         the filters.
	 */
	public boolean isValueFiltered(Object value) {
	    // The value argument is ignored and rows that are not AdvisoryEntry objects pass. An entry
	    // is filtered out unless it belongs to the configured system.
	    boolean filtered = false;
	    
	    Object rowObject = getRow().getDataObject();
	    
	    if (rowObject instanceof AdvisoryEntry) {
	        filtered = !((AdvisoryEntry)rowObject)
	                                            .belongsToSystem(_system);
	    }
		return filtered;
	}

	/**
	 * Sets an system into this filter. It also sets the builder to the
	 * display builder of the system.
	 *
	 * @param system The system to set into the filter
	 */
	public void setSystem(IFxScope system) {
		// system must be non-null: the next line dereferences it for its display builder.
		_system = system;
		setBuilder(_system.getDisplayBuilder());
	}

	/**
	 * A convenience method to retrieve the system for this filter.
	 *
	 * @return The system set into the filter or null if no system
	 *         is set into the filter.
	 */
	public IFxScope getSystem() {
		return _system;
	}
}
