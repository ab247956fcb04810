/*
 * A named filter made of alternative cases. A string matches when at least one case matches it, so
 * an empty case list matches nothing.
 */
package com.emc.navisphere.gui.plugins.siw.advisory.model;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;

import java.util.ArrayList;
import java.util.List;

/*
 * Allows multiple case for one filter property.
 */
public class FilterProperty {
    private String name;

    private List<FilterCase> cases;

    private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(FilterProperty.class);

    public FilterProperty(String name) {
        this.name = name;
        cases = new ArrayList<FilterCase>();
    }

    public String getName() {
        return name;
    }

    /**
     * An exception from any case is logged and treated as no match, which ends the scan even if
     * later cases would have matched.
     */
    public boolean isMatched(String str) {
    	try {
    		for (FilterCase fc : cases) {
    			if (fc.isMatched(str)) {
    				return true;
    			}
    		}
    	}
    	catch (Exception e) {
    		e.printStackTrace();
    		FilterProperty._logger.warning("Advisory filter pattern error " + e.getMessage());
    	}
		return false;
    }

    public void addCase(FilterCase fc) {
    	cases.add(fc);
    }

    public List<FilterCase> getCases() {
    	return cases;
    }


}
