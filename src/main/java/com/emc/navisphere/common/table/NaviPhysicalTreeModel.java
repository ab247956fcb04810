/*
 * A tree model whose structure is read from the XML file named by the ModelXMLToUse attribute.
 * configure parses that file and takes the document's first child as the root definition. It then
 * builds an ExtendedCLARiiONTreeNode for the given instance name and makes it the root, and expand
 * later opens nodes below that root. Failures to parse or build are logged, and the previous root
 * stays in place.
 */
package com.emc.navisphere.common.table;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.core.model.ICoreIDTreeNode;
import com.emc.navisphere.gui.jnfx.framework.JNfxDomNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.CLARiiONXMLModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.navisphere.logging.JNfxDOMParser;

import org.w3c.dom.Node;

public class NaviPhysicalTreeModel extends CLARiiONXMLModel
{
	private String xmlPath = null;
	
    public NaviPhysicalTreeModel( final INaviObject obj, final Node xmlNode ) throws Exception
    {
    	super();
    	// Only the path is stored; the file is parsed again on each configure call.
    	xmlPath = FxXMLLoader.getAttributeValue( xmlNode, "ModelXMLToUse" );
    	
    }

    public void configure( final INaviInstanceName name )
    {
			Node n = _getRootXML(xmlPath);

            if ( n != null )
            {
                // The root definition must have a nodeId attribute; without one, no root is built.
                final String nodeId = JNfxDomNode.getAttributeValue(n, "nodeId");
                if (( nodeId != null ) && ( n != null ))
                {
                    try
                    {
                        _root = new ExtendedCLARiiONTreeNode( name, n, nodeId, this );
                        this.setRoot( _root );
                    }
                    catch ( Exception e )
                    {
                    	final IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger( this );
                        _logger.log( FxCoreLevel.ERROR, "NaviPhysicalTreeModel - configure: ", e );
                    }
                }
            }
    }

    /**
     * Returns true only for a non-null node that is not yet expanded and lies below _root, so
     * configure must have set a root first. ExtendedCLARiiONTreeNode instances expand themselves,
     * and other nodes go to the base model.
     */
    public boolean expand( ICoreIDTreeNode node )
    {
    	boolean retval = false;
        if ( (node != null) && !node.isExpanded() && _root.isNodeDescendant(node)  )
        {
            if ( node instanceof ExtendedCLARiiONTreeNode )
            {
                ExtendedCLARiiONTreeNode n = (ExtendedCLARiiONTreeNode)node;
                final ExtendedCLARiiONTreeNode root = (ExtendedCLARiiONTreeNode)this.getRoot();
                n.expand( true );
                retval = true;
            }
            else
            {
	            retval = super.expand( node );
            }
        }
        return retval;
    }

	private Node _getRootXML( final String strFile )
	{
		String xmlFile = strFile;
		JNfxDOMParser p = null;
		
		try 
		{
			p = new JNfxDOMParser( xmlFile );
		} 
		catch( Exception e )
		{
			final IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger( this );
            _logger.log( FxCoreLevel.ERROR, "NaviPhysicalTreeModel class - _getRootXML: ", e );
		}

		// Returns null when the parser could not be created; otherwise it returns the first child
		// of the parsed document.
		return ( p != null ) ? p.getDocument().getFirstChild() : null;
	}
}
