/*
 * Tree model built from an XML specification: configure reads the XML_PATH attribute, loads the
 * merged XML document at that path, and uses its first child as the spec for an
 * ExtendedCLARiiONTreeNode root. Expansion of descendants of that type is delegated to the node,
 * which builds its children lazily. Before handing off to the superclass, refresh and cleanup
 * queue a background job that gathers the observer deregistration requests of the tree's nodes
 * into one batch and sends it.
 */
package com.emc.navisphere.gui.jnfx.framework.corejnfx.model;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.gui.core.model.DefaultCoreIDTreeModel;
import com.emc.navisphere.gui.core.model.ICoreIDTreeNode;
import com.emc.navisphere.gui.core.model.IXMLCoreIDTreeModel;
import com.emc.navisphere.gui.jnfx.framework.JNfxDomNode;
import com.emc.navisphere.gui.jnfx.framework.builders.JNfxUIBuilder;

import java.util.Enumeration;

import org.w3c.dom.Node;

public class CLARiiONXMLModel extends DefaultCoreIDTreeModel implements IXMLCoreIDTreeModel
{
   public final static String ROOT_KEY = "ROOT_KEY";
   public final static String XML_PATH = "XML_PATH";

   /**
    * Also set as the model root by configure; it stays null if configure got no spec or if
    * building the root failed, and expand dereferences it.
    */
   protected ICoreIDTreeNode _root = null;

   public CLARiiONXMLModel()
   {
      super(null);
   }

   public void configure(Node spec)
   {
      // get top level node from model specification
      if(spec != null)
      {
         // The root spec must carry a nodeId attribute, otherwise no root is built and the model
         // keeps no root.
         Node nodeSpec = getRootXML(FxXMLLoader.getAttributeValue(spec, XML_PATH));
         String sTopNodeID = JNfxDomNode.getAttributeValue(nodeSpec, "nodeId");

         if(sTopNodeID != null && nodeSpec != null)
         {
            try
            {
               // getRootUserObject returns null here, so the base root has no instance name of its
               // own; subclasses can override it to supply one.
               _root = new ExtendedCLARiiONTreeNode(getRootUserObject(), nodeSpec, sTopNodeID, this);
               setRoot(_root);
            }
            catch(Exception e)
            {
               FxCoreLogManager.getInstance();
               FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "config error", e);
            }
         }
      }
   }
   
   public boolean expand(ICoreIDTreeNode node) {
	   if (node != null && !node.isExpanded()) {
           // Only unexpanded nodes under this model's root are expanded; any other node makes the
           // method return false.
           if (_root.isNodeDescendant(node)) {
			if(node instanceof ExtendedCLARiiONTreeNode) {
				ExtendedCLARiiONTreeNode expand = (ExtendedCLARiiONTreeNode) node;
				ExtendedCLARiiONTreeNode root = (ExtendedCLARiiONTreeNode) getRoot();
				expand.expand();
				return true;
			} else {
				return super.expand(node);
			}
        }
	   }
	   return false;
   }
   
   protected INaviInstanceName getRootUserObject()
   {
       return null;
   }

   protected Node getRootXML(String path)
   {
      // The path is prefixed with a slash, and the first child of the merged document becomes the
      // root spec.
      Node root = JNfxUIBuilder.getInstance().getTabMergedNodeFilesXmlDoc("/"+ path).getFirstChild();
       
       return root;
   }
   
   public synchronized void refresh() {
        removeModelObservers();
        super.refresh();
    }
    
    public void cleanup() {
        removeModelObservers();
        super.cleanup();
    }
    
    protected void removeModelObservers() {
    	IFxThreadService svc = (IFxThreadService)FxServiceFactory.getService("ThreadService");
    	// Runs on the thread service and the caller does not wait, so the superclass refresh or
    	// cleanup may run before or while the tree is walked; the requests of every
    	// ExtendedCLARiiONTreeNode, taken in preorder, go out in a single BatchObserverRequest.
    	svc.execute(new Runnable() {
    		public void run() {
                BatchObserverRequest observerRequest_ = new BatchObserverRequest(true);
                ICoreIDTreeNode root_ = (ICoreIDTreeNode)getRoot();
                for (Enumeration eRoot = root_.preorderEnumeration(); eRoot.hasMoreElements();) {
                    ICoreIDTreeNode node = (ICoreIDTreeNode)eRoot.nextElement();
                    if (node instanceof ExtendedCLARiiONTreeNode) {
                    	ExtendedCLARiiONTreeNode ecriNode = (ExtendedCLARiiONTreeNode)node;
                    	observerRequest_.addRequest(ecriNode.getDeregisterRequestObjects());
                    }
                }
                observerRequest_.send();
    		}
    	});
    }
}
