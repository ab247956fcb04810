package com.emc.navisphere.gui.plugins.siw.advisory.model;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.gui.plugins.siw.advisory.AdvisoryFilter;
import com.emc.navisphere.gui.plugins.siw.advisory.AdvisoryUtils;
import com.emc.navisphere.gui.plugins.siw.advisory.ITANDCategoryService;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.services.scopeservice.IFxScope;

import java.util.ArrayList;
import java.util.List;

/**
 * One advisory: an ordered list of named elements plus status, scope type, action keys, NST
 * versions and the two filters used by belongsToSystem.
 */
public class AdvisoryEntry implements IFxActionSource, Cloneable {

	public static final String CLARIION_SCOPETYPE_NAME = "CLARiiON";
	public static final String CELERRA_SCOPETYPE_NAME = "Celerra";

	/**
	 * Filters, action keys and NST versions stay null until set.
	 */
	public AdvisoryEntry(String id) {
        _id = id;
        _data = new ArrayList<AdvisoryElement>();
    }

	/**
	 * Sets status of this advisory.
	 */
    public void setStatus(AdvisoryStatus status) {
    	_status = status;
    }

    /**
     * Gets status of this advisory.
     */
    public AdvisoryStatus getStatus() {
    	return _status;
    }

    public void setStorageSystemFilterProperty(FilterProperty storageSystemFilter) {
    	this.storageSystemFilter = storageSystemFilter;
    }

    public void setSystemVersionFilterProperty(FilterProperty systemVersionFilter) {
    	this.systemVersionFilter = systemVersionFilter;
    }

    public FilterProperty getStorageSystemFilterProperty() {
    	return storageSystemFilter;
    }

    public FilterProperty getSystemVersionFilterProperty() {
    	return systemVersionFilter;
    }

    /**
     * Gets property value
     *
     * @param propertyName
     * @return
     */
    public String getPropertyValue(String propertyName) {
		// The first element with the name wins. Returns null when none matches.
		String value = null;
        for (AdvisoryElement advisoryElement : _data) {
			if (advisoryElement.getName().equals(propertyName)) {
				value = advisoryElement.getValue();
				break;
			}
		}
		return value;
	}

    /**
     * Gets property count
     *
     * @return
     */
    public int size() {
        return _data.size();
    }

    /**
     * Adds a property
     */
    public void addAdvisoryElement(AdvisoryElement element) {
        _data.add(element);
    }

    /**
     * Updates property value
     */
    public void updateElement(String propertyName, String newValue) {
        // Only the first element with that name is changed. Nothing is added when none matches.
        for (AdvisoryElement advisoryElement : _data) {
			if (advisoryElement.getName().equals(propertyName)) {
				advisoryElement.setValue(newValue);
				break;
			}
		}
    }

    /**
     * Overrides equals
     */
    @Override
    public boolean equals(Object obj) {
    	if(obj == this) {
            return true;
        }
    	if(!(obj instanceof AdvisoryEntry)) {
            return false;
    	}

        AdvisoryEntry ent = (AdvisoryEntry)obj;

        boolean b = (ent.getID().equals(this.getID()) && ent.getAffectedScope().equals(this.getAffectedScope()));
        return b;
    }

    /**
     * Overrides hashCode, consistent with equals.
     */
    @Override
    public int hashCode() {
        return (_id == null) ? 0 : _id.hashCode();
    }

    /**
     * Overrides toString
     */
    @Override
    public String toString() {
    	StringBuilder sb = new StringBuilder();
        for (AdvisoryElement element : _data) {
			// Values are joined without separators, each trimmed and stripped of line breaks.
			sb.append(element.getValue().trim().replaceAll("\\r|\\n",""));
		}
		return sb.toString();
    }

    /**
     * Returns unique ID of this advisory.
     */
    public String getID() {
        return _id;
    }

    /**
     * Gets all property data
     *
     * @return
     */
    public List<AdvisoryElement> getElements() {
    	// The live list is returned, so changes made by the caller affect this entry.
    	return _data;
    }

    /**
     * Implements IFxActionSource
     */
    public String getKey() {
    	return "ADVISORY_POPUPMENU_KEY";
    }

    /**
     * Implements IFxActionSource
     */
    public String[] getActionKeys() {
        return _actionKeys;
    }

    /**
     * Sets action keys for this actions source object.
     */
    public void setActionKeys(String[] actionKeys) {
        _actionKeys = actionKeys;
    }

    /**
     * Gets related NST versions.
     *
     */
    public String[] getNSTVersions() {
    	return _NSTVersions;
    }

    /**
     * Sets NST versions which affect this advisory entry.
     *
     */
    public void setNSTVersions(String[] NSTVersions) {
    	_NSTVersions = NSTVersions;
    }

    /**
     * Gets scope type.
	 *
	 * @return
	 */
	public AffectedScopeType getAffectedScope() {
		return _affectedScope;
	}

	/**
	 * Sets scope type.
	 *
	 * @param affectedScope
	 */
	public void setAffectedScope(AffectedScopeType affectedScope) {
		_affectedScope = affectedScope;
	}

	/**
     * Checks if the advisory entry belongs to USM by the input NST version.
     */
    public boolean belongsToUSM() {
        return AdvisoryUtils.isNSTRevisionInList(getNSTVersions());
    }

    /**
     * Check if the advisory belongs to the specified category.
     */
    public boolean belongsToCategory(String category) {
    	if (category == null || category.length() == 0) {
    		return false;
    	}

    	// Action keys must be set before this is called. Each key is mapped to a category name by
    	// the TANDCategory_Service.
    	String actionKeys[] = getActionKeys();
    	List<String> categoryList = new ArrayList<String>();
		ITANDCategoryService catService = (ITANDCategoryService)FxServiceFactory.getService("TANDCategory_Service");
    	for (int i = 0; i < actionKeys.length; i++) {
    		String catName = catService.getCategoryNameFromActionKey(actionKeys[i]);
    		if (!categoryList.contains(catName)) {
    			categoryList.add(catName);
    		}
    	}

    	if (categoryList.contains(category)) {
    		return true;
    	}
    	else {
    		return false;
    	}

    }

    /**
     * Checks if the advisory entry belongs to a status which is specifed with a status list.
     */
    public boolean belongsToStatus(AdvisoryStatus[] status) {
    	// Identity comparison is exact for enum constants. An empty array gives false.
    	for (int i = 0; i < status.length; i++) {
    		if (_status == status[i]) {
    			return true;
    		}
    	}
    	return false;
    }

    /*
     * Checks if the model and sw revision of the scope match the filters.
     */
    private boolean isMatch(IFxScope scope) {
    	// Both filters must be set before this is called. A scope without a model or revision
    	// never matches.
    	Object model = scope.getPropertyValue("SCOPE_MODEL");
    	Object sw = scope.getPropertyValue("SCOPE_SW_REVISION");
    	if (model == null || sw == null) {
    		return false;
    	}

    	String modelStr = model.toString();
    	String swStr = sw.toString();

    	if (storageSystemFilter.isMatched(modelStr) && systemVersionFilter.isMatched(swStr)) {
    		return true;
    	}

    	return false;
    }

    /*
     * Checks if the advisory entry belongs to a specific system.
     */
    public boolean belongsToSystem(IFxScope systemScope) {

    	// The scope type must equal this entry's. After that, model and revision are checked on
    	// the scope that carries them for that type. Any other type never matches.
    	if (systemScope == null) {
    		return  false;
    	}

    	// Get system type for the root scope.
    	AffectedScopeType systemType = AdvisoryUtils.getSystemType(systemScope);
    	if (!_affectedScope.equals(systemType)) {
        	return false;
        }

    	// A block-only VNX system must be an IMergedScope. Only its first block scope is checked,
    	// and with no block scope the final false is reached.
    	if (AdvisoryFilter.VNX_BLOCK_ONLY.equals(systemType)) {

    		// Retrieve model and sw revision from the block scope.
    		IFxScope blockScope[] = ((IMergedScope)systemScope).getScopesOfType(IMergedScopeConnection.NodeType.BLOCK);
    		if (blockScope != null && blockScope.length > 0) {
    			return isMatch(blockScope[0]);
    		}

    	}
    	else if (AdvisoryFilter.VNX_UNIFIED_FILE.equals(systemType)) {

    		// Retrieve model and sw revision from the block scope.
    		IMergedScope mergedScope = (IMergedScope)systemScope;
    		// For unified systems, either the first block scope or the first file scope may match.
    		IFxScope blockScope[] = mergedScope.getScopesOfType(IMergedScopeConnection.NodeType.BLOCK);
    		if (blockScope != null && blockScope.length > 0 && isMatch(blockScope[0])) {
    			return true;
    		}

    		// Retrieve model and sw revision from the file scope.
    		IFxScope fileScope[] = mergedScope.getScopesOfType(IMergedScopeConnection.NodeType.FILE);
    		if (fileScope != null && fileScope.length > 0 && isMatch(fileScope[0])) {
    			return true;
    		}

    		return false;

    	}
    	else if (AdvisoryFilter.VNX_GATEWAY.equals(systemType)) {
    		return isMatch(systemScope);
    	}
    	else if (AffectedScopeType.CELERRA.equals(systemType)) {
    		return isMatch(systemScope);
    	}
    	else if (AffectedScopeType.CLARIION.equals(systemType)) {
    		// Advisories for null model and null sw revision apply to all
    		Object model = systemScope.getPropertyValue("SCOPE_MODEL");
    		Object sw = systemScope.getPropertyValue("SCOPE_SW_REVISION");
    		// This holds only when both are null. If just one is missing, isMatch returns false.
    		if (model == null && sw == null) {
    			return true;
    		} else {
    			return isMatch(systemScope);
    		}
    	}
    	return false;
    }

	// ---------------- ATTRIBUTES  ----------------
    private String 							_id;
	private ArrayList<AdvisoryElement> 		_data;
	private AdvisoryStatus					_status = AdvisoryStatus.unread;
	private String[]                        _actionKeys;
	private String[]					    _NSTVersions;
	private AffectedScopeType _affectedScope = AffectedScopeType.getAffectedScopeType("");

	private FilterProperty storageSystemFilter = null;
	private FilterProperty systemVersionFilter = null;

	/**
	 * Shallow copy: the element list, arrays and filters are shared with the original.
	 */
	public Object clone() {
    	AdvisoryEntry entry = null;
        try {
            entry = (AdvisoryEntry)super.clone();
        } catch(CloneNotSupportedException e) {
            // Won't happen
        }
        return entry;
    }
}
