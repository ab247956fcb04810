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
	 * Always returns 1, so this filter reports itself as greater than any filter it is compared
	 * with, itself included.
	 */
	@Override
	public int compareTo( IExplorerFilter filter)
	{
		return 1;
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
