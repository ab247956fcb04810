package com.emc.navisphere.gui.core.viewbuilders;

import org.w3c.dom.Node;

/**
 * XMLDisplayBuilderFactory calls the two-argument configure instead of configure(Object). It
 * passes the DisplayBuilder element the builder class was registered with.
 */
public interface IXMLDisplayBuilder extends ICoreDisplayBuilder
{
	/**
	 * This method initializes this display builder with configuration parameter
	 * provided by the user.
	 * 
	 * @param config the configuration parameters for the view builder as an XML node.
	 * @param object the object that represents rendered by this view builder.
	 * 
	 * @throws Exception
	 */
	public void configure( Object object, Node config ) throws Exception;

}
