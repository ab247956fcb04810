/*
 * Extends the default display builder to take an XML config node, whose attributes and children
 * are formatted once in configure and appended to the toString output.
 */
package com.emc.navisphere.gui.core.viewbuilders;

import com.emc.navisphere.gui.common.utilities.JNfxXMLLoaderHelper;

import org.w3c.dom.Node;

public class DefaultCoreXMLDisplayBuilder 
	extends DefaultCoreDisplayBuilder
	implements IXMLDisplayBuilder
{
	protected String _debugString = null;
	protected static final String NEW_LINE = System.getProperty("line.separator"); 
	
	public void configure(Object object, Node config)
		throws Exception
	{
		super.configure( object );
		createDebugString( config );
	}
	
	protected void createDebugString( Node node )
	{
		_debugString = JNfxXMLLoaderHelper.formatNodeAttributesAndChildren( node );
	}
	
	public String toString()
	{
		// Until the two-argument configure runs, _debugString is null and string concatenation
		// appends the text "null".
		return super.toString() + NEW_LINE + _debugString;
	}
}
