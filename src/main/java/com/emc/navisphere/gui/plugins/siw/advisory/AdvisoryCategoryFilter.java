package com.emc.navisphere.gui.plugins.siw.advisory;

import com.emc.guitoolkit.table.FxTableFilter;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryEntry;

import org.w3c.dom.Node;

/**
 * 
 * AdvisoryCategoryFilter manages validation of Advisory data on a Category Filter.
 *
 * 
 */
public class AdvisoryCategoryFilter extends FxTableFilter
{
    /**
     * Stays null when the filter is built from a Node.
     */
    private String _category;
    

    /**
     * @param category
     */
    public AdvisoryCategoryFilter(String category)
    {
        super(category);
        _category=category;
    }

    /**
     * @param node
     * @throws Exception
     */
    public AdvisoryCategoryFilter(Node node)  throws Exception
    {
        // Leaves _category null, so this instance never filters out any row.
        super(node);
    }

    /**
     * isValueFiltered
     * 
     * Checks if current Advisory object belongs to selected category.
     * 
     * @see com.emc.guitoolkit.table.FxTableFilter#isValueFiltered(java.lang.Object)
     */
    @Override
    public boolean isValueFiltered(Object value)
    {
        boolean ret=false;
        // Rows whose data object is not an AdvisoryEntry always return false.
        Object ado=getRow().getDataObject();
        if (ado instanceof AdvisoryEntry)
        {
            AdvisoryEntry ae=(AdvisoryEntry)ado;
            if (_category==null || _category.length()==0) ret=false; // Ignore filtering when category is n/a            
            else                ret=!ae.belongsToCategory(_category);
        }
        return ret;
    }
}
