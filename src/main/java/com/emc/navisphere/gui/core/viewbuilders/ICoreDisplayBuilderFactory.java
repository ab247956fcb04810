package com.emc.navisphere.gui.core.viewbuilders;

/**
 * The XML factory picks a builder by key, and the default factory always builds a
 * DefaultCoreDisplayBuilder.
 */
public interface ICoreDisplayBuilderFactory
{	
	/**
	 * This method returns a View Builder for the data passed in.  
	 * 
	 * @param object the data to render a view for.
	 * 
	 * @return the ViewBuilder that handles the passed in object.
	 */
	public ICoreDisplayBuilder getBuilder( Object object ) 
		throws Exception;
}
