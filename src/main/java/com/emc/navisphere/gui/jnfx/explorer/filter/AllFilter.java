package com.emc.navisphere.gui.jnfx.explorer.filter;

import java.util.Collection;

import org.w3c.dom.Node;

/**
 * Matches every object and has no options, so getOptions returns null for this filter.
 */
public class AllFilter extends DefaultExplorerFilter
{
	public AllFilter()
	{
		//empty
	}
	
	/**
	 * Returns 0 for another AllFilter (this one included) and 1 otherwise, so this filter reports
	 * itself as greater than any other kind of filter it is compared with.
	 */
	@Override
	public int compareTo( IExplorerFilter filter)
	{
		return ( filter instanceof AllFilter) ? 0 : 1;
	}

	
	@Override
	public boolean pass( Object userObject)
	{
		return true;
	}

	@Override
	protected Collection<IFilterOption> loadOptions( Node filterNode)
	{
		// Returning null leaves _vOptions unset in configure.
		return null;
	}
}
