/*
 * Builds a tree-table model for one subsystem object. A tree-definition XML resource is parsed,
 * and its first node becomes an ExtendedCLARiiONTreeNode root. A JnfxPopulatedTreeModel is then
 * layered on top, with display builders read from a directory listing and a JnfxStateManager that
 * also listens to this model. When nodes are inserted, listeners that implement JNfxPreLoader
 * contribute CIM requests: instance fetches go out before listeners hear of the insert, and
 * observer registrations follow in the background. enumerateServer separately asks CIMAPI for
 * EV_Server instances on the subsystem's cimom cluster.
 */
package com.emc.navisphere.gui.jnfx.framework.corejnfx.model;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchGetInstanceRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.file.JNfxDirectoryList;
import com.emc.navisphere.gui.core.model.ICoreIDTreeNode;
import com.emc.navisphere.gui.core.viewbuilders.XMLDisplayBuilderFactory;
import com.emc.navisphere.gui.jnfx.framework.JNfxDomNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.statemanager.JnfxStateManager;
import com.emc.navisphere.logging.JNfxDOMParser;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.event.TreeModelListener;

import org.w3c.dom.Node;

public class FolderTreeTableXMLModel extends CLARiiONXMLModel {
    
    /**
     * Tree definition used by the one-argument constructor; it is passed unchanged to
     * JNfxDOMParser.
     */
    private static final String DEFAULT_TREE_TABLE_XML = "/folderSelection/nodes/treetablenodes.xml";
    
    private INaviInstanceName _subsysIName = null;
    private JnfxPopulatedTreeModel _popModel = null;
    private String _strDisplayXML = null;
    private INaviObject _subSystem = null;

    public FolderTreeTableXMLModel(INaviObject naviObject) throws Exception {
        super();
        _init(naviObject, DEFAULT_TREE_TABLE_XML);
    }

    public FolderTreeTableXMLModel (INaviObject naviObject, String strTreeXML)
    throws Exception {
        super();
        _init(naviObject, strTreeXML);
    }
    

    public FolderTreeTableXMLModel (INaviObject naviObject, String strTreeXML,
                        String strDisplayXML)
    throws Exception {
        super();
        // Must be set before _init, because _init reads it to choose the display-builder listing;
        // the other constructors leave it null and so get the
        // folderSelection/treetabledisplaybuilders listing.
        _strDisplayXML = strDisplayXML;
        _init(naviObject, strTreeXML);
    }

    /**
     * Enumerates the EV_Server instances of the subsystem's cimom cluster.
     */
    public void enumerateServer() {
      CIMAPI capi = CIMAPI.getInstance();
      try{
        ICimomCluster cimonCluster = _subSystem.getInstanceName().
        getCimomCluster();
        String evClass = "EV_Server";
        // Only these properties are requested for each EV_Server instance.
        String[] propertyList = {"PollType","IsConnectivityOK","IsManaged",
          "IsManuallyRegistered","IsReachable","HostName",
          "IPAddress","isFaulted","HBAConnectionTypeList",
          "IsDMFArrayInitiatorRecord","IsK10OrBeyond"};
        capi.
        enumerateInstances(evClass, propertyList, cimonCluster);
      }catch(Exception ex){
          // Any exception, including one raised while resolving the cluster from _subSystem, is
          // logged at ERROR and not rethrown, so callers get no sign of failure.
          FxCoreLogManager.getInstance();
          FxCoreLogManager.getCoreLogger(getClass().getName())
                  .log(FxCoreLevel.ERROR, "emuerate ev_server error", ex);
      }
    }

    private void _init(INaviObject naviObject, String strTreeXML)
    throws Exception {
        // Both fields are set before configure runs, so getRootUserObject returns this subsystem's
        // instance name instead of falling back to the first EV_Subsystem top-level object.
        _subsysIName = naviObject.getInstanceName();
        _subSystem = naviObject;

        // If parsing fails, getRootXML returns null and configure leaves the root as it was, while
        // the rest of _init still builds the populated model.
        configure(getRootXML(strTreeXML));
        XMLDisplayBuilderFactory directoryBuilderFactory = null;
        if (_strDisplayXML != null)
            directoryBuilderFactory = new XMLDisplayBuilderFactory(new JNfxDirectoryList()
                                                            .getDirListAsStream(_strDisplayXML));
        else
            directoryBuilderFactory = new XMLDisplayBuilderFactory(
                                                        new JNfxDirectoryList()
                                .getDirListAsStream("folderSelection/treetabledisplaybuilders"));
        //Create a StateManager to control all node state-
        //changes in the model
        JnfxStateManager stateManager = new JnfxStateManager(this);
        // create a virtual tree with a display factory
        _popModel = new JnfxPopulatedTreeModel(this, directoryBuilderFactory, stateManager);
        // register the state manager for tree model events
        addTreeModelListener(stateManager);
    }


    /**
     * configure
     *
     * @param rootXML Node
     */
    public void configure(Node rootXML) {
        // A null node, such as the one returned after a parse failure, makes configure do nothing.
        if (rootXML == null)
            return;
        // The root element's nodeId attribute supplies the node type; without it no root is built
        // and the previous root is kept.
        String nodeType = JNfxDomNode.getAttributeValue(rootXML, "nodeId");
        if ((nodeType != null) && (rootXML != null) ) {
            try {
                _root = new ExtendedCLARiiONTreeNode(getRootUserObject(), rootXML,
                                                     nodeType, this);
                setRoot(_root);
            }
            catch (Exception e) {
                // Construction errors are logged and swallowed, again keeping the previous root.
                FxCoreLogManager.getInstance();
                FxCoreLogManager.getCoreLogger(getClass().getName())
                        .log(FxCoreLevel.ERROR, "config error", e);
            }
        }
    }

    /**
     * getRoot
     *
     * @return ICoreIDTreeNode
     */
    public ICoreIDTreeNode getRoot() {
        return _root;
    }

    /**
     * getRootUserObject
     *
     * @return INaviInstanceName
     */
    protected INaviInstanceName getRootUserObject() {
        // Only when no subsystem instance name was stored does this fall back to the first
        // EV_Subsystem from TopLevelObjectManager, or to null when there is none.
        if (_subsysIName != null) {
            return _subsysIName;
        }

        INaviObject[] cimNaviObject = TopLevelObjectManager.getInstance().
                    getAllTopLevelObjectInstances("EV_Subsystem");
        if (cimNaviObject != null && cimNaviObject.length > 0)
            return cimNaviObject[0].getInstanceName();
        else
            return null;
    }

    /**
     * getRootXML
     *
     * @return Node
     */
    protected Node getRootXML(String strTreeXML) {
        JNfxDOMParser domParser = null;
        try {
            domParser = new JNfxDOMParser(strTreeXML);
        }
        catch (Exception ex) {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(getClass().getName())
                    .log(FxCoreLevel.ERROR, "getRootXML error", ex);
            return null;
        }
        // The document's first child is what configure receives as the root definition.
        return domParser.getDocument().getFirstChild();
    }

    public JnfxPopulatedTreeModel getPopulatedModel() {
        return _popModel;
    }

    protected void fireTreeNodesInserted(Object source, Object[] path,
                                         int[] childIndices, Object[] children) {
      // Both collections start empty and are filled by each JNfxPreLoader listener in turn.
      Collection<IRequest>  instanceRequests = new ArrayList<IRequest>();
      Collection<IRequest>  observerRequests = new ArrayList<IRequest>();
        Object[] listeners = listenerList.getListenerList();
        // The listener list holds class/listener pairs, so stepping by two from the last pair
        // visits listeners from the most recently added to the first, as Swing's own firing loops
        // do.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
          if (listeners[i] == TreeModelListener.class) {
            TreeModelListener listener = (TreeModelListener)listeners[i + 1];
            if (listener instanceof JNfxXMLModelConsolidator.JNfxPreLoader) {
              ((JNfxXMLModelConsolidator.JNfxPreLoader)listener).
              appendRequests(children,instanceRequests,observerRequests);
            }
          }
        }
        // Instance requests are merged and sent at priority 10 before super notifies listeners, so
        // the fetch starts before any listener reacts; observer requests go out afterwards at
        // priority 9 through sendInBackground.
        BatchGetInstanceRequest batch = new BatchGetInstanceRequest();
        batch.setPriority(10);
        batch.addRequest(instanceRequests);
        batch.mergeAndSendRequest();
        super.fireTreeNodesInserted(source, path, childIndices,
                                    children);
        BatchObserverRequest btachObserverRequest = new BatchObserverRequest();
        btachObserverRequest.setPriority(9);
        btachObserverRequest.addRequest(observerRequests);
        btachObserverRequest.sendInBackground();
    }
}
