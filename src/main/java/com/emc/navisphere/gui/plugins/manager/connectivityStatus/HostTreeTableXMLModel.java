package com.emc.navisphere.gui.plugins.manager.connectivityStatus;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.jnfx.framework.JNfxDomNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.FolderTreeTableXMLModel;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import org.w3c.dom.Node;

/**
 * Host connectivity tree table whose root allows a configurable number of children per node.
 */
public class HostTreeTableXMLModel extends FolderTreeTableXMLModel
{
    private boolean _isEnuerate = false;
    /**
     * The constructor for the HostTreeTableXMLModel.
     * @param naviObject The naviObject whose tree sits in this table
     * @param xmlFileName The XML file name for the tree
     * @param layoutId the layout ID in the XML file
     */
    public HostTreeTableXMLModel(INaviObject naviObject, String xmlFileName, String layoutId) throws Exception
    {
        super(naviObject, xmlFileName, layoutId);
    }
    
    @Override
	protected void fireTreeNodesInserted(Object source, Object[] path, int[] childIndices, Object[] children) 
	{
		
    	// Server enumeration runs once per model, on the first insertion event, before that event
    	// is forwarded. The flag stops later insertions from repeating it.
    	if (!_isEnuerate)
    	{
    		super.enumerateServer();
    		_isEnuerate = true;
    	}
    	super.fireTreeNodesInserted(source, path, childIndices, children);
	
	}

	
    
    
	/**
     * Configure this Host ConnectivityStatus tree table to use the ExtendedCLARiiONTreeNode tree.
     * Allow 1000 (default)children under each host in this tree
     * @param rootNode DOM node containing the list of configurable options
     */
    public void configure(Node rootNode)
    {
        if (rootNode == null)
        {
            return;
        }
        String nodeId = JNfxDomNode.getAttributeValue(rootNode, "nodeId");
        // Without a nodeId the current root is left unchanged.
        if ((nodeId != null) && (rootNode != null))
        {
        	try
        	{        		
        		// The runtime property overrides the default limit of 1000 children.
        		int maxChildren = JNfxRunEnvironment.getRuntimeProperty("HostInitiatorTabDefaultMaxAllowedChildren", 1000);
        		_root = new ExtendedCLARiiONTreeNode(getRootUserObject(), rootNode, nodeId, this, null, null, maxChildren);
	            
	            setRoot(_root);
				
		} catch (Exception e) {
			
   		 // On failure the root is not replaced.
   		 FxCoreLogManager logger = FxCoreLogManager.getInstance();
			
    		logger.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR,"config error", e);

		}
		
        }
    }
    
    
}
