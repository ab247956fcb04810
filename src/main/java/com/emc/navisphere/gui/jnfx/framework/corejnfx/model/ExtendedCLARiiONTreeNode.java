/*
 * Tree node driven by a DOM spec element. Each child element with a nodeId becomes either one
 * static child or, when it names a nodeBuilder class, a set of children built from the objects
 * that builder returns. Children are built lazily on the first expand and inserted through the
 * owning model, which also receives the additions, removals and changes reported to this node as a
 * builder listener. When a builder child has a morechangeproperties attribute, children are kept
 * in a sorted list and only the first chunk is inserted; addMoreNodes inserts later chunks.
 * Builders are deregistered and uninitialized when the node is removed or its children are
 * cleared.
 */
package com.emc.navisphere.gui.jnfx.framework.corejnfx.model;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.utilities.JNfxStringUtils;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxXMLLoaderHelper;
import com.emc.navisphere.gui.core.model.ICoreIDTreeModel;
import com.emc.navisphere.gui.core.utilities.ExtendedUserObject;
import com.emc.navisphere.gui.jnfx.framework.JNfxDomNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.navisphere.logging.LoggerFactory;
import com.emc.services.domainservice.IFxClusterScope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Vector;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ExtendedCLARiiONTreeNode extends CLARiiONTreeNode
		implements IModelBuilderListener, IFxExtendedActionSource
{
	/**
	 * Required: the constructor throws when it is null. Child insertions and removals go through
	 * it rather than through the node directly.
	 */
	protected ICoreIDTreeModel _model = null;
	/**
	 * Created only when the spec has a child element with a nodeBuilder attribute; holds each
	 * builder whose initialize returned non-null, so that it can be deregistered later.
	 */
	protected Vector _vBuilders = null;

	protected static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

	protected Node _node = null;
    protected String menuKey = null;
	protected String _strNodeID = null;

        protected boolean _bEngMode = false;
	protected boolean _isSupported = true;
    protected boolean _hasXMLBuilders = false;
    /**
     * Set by expand(boolean); when true, each child created afterwards receives its source object
     * as its tree node object.
     */
    protected boolean _storeObject = false;

    //used to implement incremental loading of node children
    //the property to sort the nodes by
    private String _sortProperty = null;

	/**
	 * The parent instance name becomes the superclass's instance name argument, and instanceName
	 * becomes the user object that getInstanceName later reads.
	 */
	public ExtendedCLARiiONTreeNode(INaviInstanceName instanceName, Node node, String nodeId,	ICoreIDTreeModel model, INaviInstanceName parent, String sortLabel, int chunkSize, Object treeNodeObject)
			throws Exception {
		super(instanceName, nodeId, parent, treeNodeObject);

		_model = model;
        // The chunk size is a static field, so this call changes it for every node, not only this
        // one.
        setChunkSize(chunkSize);
		
        if(_model == null) {
            throw new Exception("NULL Model");
        }

		_node = node;
        _sortLabel = sortLabel;

		_strNodeID = FxXMLLoader.getAttributeValue(node, "nodeId");
        menuKey = FxXMLLoader.getAttributeValue(node, "menuKey");
        
        if(instanceName != null) {
            // A subsystem with NaviExpress enabled is also treated as unsupported, which makes the
            // node a leaf and turns expand into a no-op.
            _isSupported = JNfxVersionManager.getInstance().frameworkSupportsObjectCIMOM(instanceName);
            if(_isSupported &&
               instanceName.classIsA("EV_Subsystem") &&
               TopLevelObjectManager.isNaviExpressEnabled(ObjectPool.getInstance().getObject(instanceName))) {
                	_isSupported = false;
            	}
        }

        NodeList children = _node.getChildNodes();

		// Stops at the first child element with a nodeBuilder attribute, since one such element is
		// enough to make the node expandable and create the builder list.
		for(int i = 0; i < children.getLength(); i++) {

			if(children.item(i).getNodeType() == Node.ELEMENT_NODE) {
				NamedNodeMap atts = children.item(i).getAttributes();
				if(atts != null) {
					Node item = atts.getNamedItem("nodeBuilder"); 
					if(item != null) {
                        _hasXMLBuilders = true;
                        _vBuilders = new Vector();
						break;
					}
				}
			}
		}
        // Virtual arrays named "~physical" or "~management" switch on engineering display mode;
        // any other non-null name switches it off.
        if(instanceName != null && instanceName.classIsA("EV_VirtualArray")) {
            String value = ObjectPool.getInstance().getOrCreateObject(instanceName).getPropertyValueByName("Name");
            if(value != null) {
                setEngMode(value.equals("~physical") || value.equals("~management"));
            }
        }
	}

    public ExtendedCLARiiONTreeNode(INaviInstanceName instanceName, Node node,
			String nodeId, ICoreIDTreeModel model,
			INaviInstanceName parent, String sortLabel, int chunkSize)
			throws Exception {
        this(instanceName, node, nodeId, model, parent, sortLabel, chunkSize, null);
    }

	public ExtendedCLARiiONTreeNode(INaviInstanceName instanceName, Node node,
			String nodeId, ICoreIDTreeModel model, INaviInstanceName parent, String sortLabel)
			throws Exception {
        // A chunk size of 0 makes setChunkSize read the runtime property instead.
        this(instanceName, node, nodeId, model, parent, sortLabel, 0, null);
	}

	public ExtendedCLARiiONTreeNode(INaviInstanceName instanceName, Node node,
			String nodeId, ICoreIDTreeModel model) throws Exception {
        this(instanceName, node, nodeId, model, null, null);
	}

    /**
     * Shared by all nodes. Example: with 500 and 1200 sorted children, expand inserts 500, and two
     * addMoreNodes(false) calls then insert 500 and 200.
     */
    protected static int DEFAULT_MAX_CHILDREN_CHUNK = 500;
    
    public void setChunkSize(int chunkSize) {
    	// Zero or negative reads MoreModelDefaultMaxAllowedChildren, passing the current value as
    	// the default.
    	if (chunkSize <= 0) {
        	DEFAULT_MAX_CHILDREN_CHUNK = JNfxRunEnvironment.getRuntimeProperty(
        			"MoreModelDefaultMaxAllowedChildren", DEFAULT_MAX_CHILDREN_CHUNK);
    	} else {
    		DEFAULT_MAX_CHILDREN_CHUNK = chunkSize;
    	}

    }

	public String getNodeID() {
		return _strNodeID;
	}


	/**
	 * The node is expandable only when it has a builder child, is supported, and, for a subsystem,
	 * its cluster state is not BAD; a node with only static child specs stays a leaf.
	 */
	public boolean isLeaf() {
		boolean isLeaf = true;
		if(_hasXMLBuilders) {
			if(isSupported()) {
                isLeaf = false;
                if (getInstanceName() != null &&
                   (getInstanceName().classIsA("EV_Subsystem")) &&
                   (getInstanceName().getCimomCluster().getClusterState() == IFxClusterScope.ClusterState.BAD)) {
                    isLeaf = true;
                }
            } else {
                isLeaf = true;
            }
		} 
		
		return isLeaf;
	}

    public void expand(boolean storeObject) {
        _storeObject = storeObject;
        expand();
    }

	/**
	 * setExpanded is called before any child is built, so a repeated call returns at once.
	 */
	public void expand() {
		if(!isExpanded() && isSupported()) {
			Vector nodes = new Vector();

			setExpanded();

			NodeList children = _node.getChildNodes();
			for(int i = 0; i < children.getLength(); i++) {
				Node currentNode = children.item(i);
				String nodeId = JNfxDomNode.getAttributeValue(currentNode, "nodeId");
				if(nodeId != null) {
					String builder = JNfxDomNode.getAttributeValue(currentNode, "nodeBuilder");
					if(builder != null) {

                        // Each builder child overwrites the sort property, so the last builder
                        // child examined decides whether incremental loading is used; one without
                        // the attribute resets it to null.
                        _sortProperty = JNfxDomNode.getAttributeValue(currentNode, "morechangeproperties");

                        IModelBuilder modelBuilder = createBuilder(builder, currentNode, _model);
						if(modelBuilder != null) {

							// Builders returning null are dropped, while an empty array still
							// keeps the builder in _vBuilders for later deregistration.
							INaviObject[] objects = modelBuilder.initialize(this, currentNode);
							if(objects != null)_vBuilders.add(modelBuilder);

							if(objects != null && objects.length > 0) {
								nodes.addAll(createTreeNodes(objects, currentNode));
							}
						}
					} else {
						// A child element without a builder becomes one static child with no
						// instance name, which is a folder because its user object is null.
						ExtendedCLARiiONTreeNode staticNode = createTreeNode(null, currentNode);
						if(staticNode != null) nodes.add(staticNode);
					}
				}
			}
			if(nodes.size() > 0) {
                //incremental loading of nodes
                if (_sortProperty != null) {
                    // With a sort property, only the first chunk of sorted children is inserted,
                    // and the full sorted list is kept for addMoreNodes.
                    Vector subset = getSortedSubset(nodes);
                    if (subset != null)
                        _model.insertNodesInto(subset, this);
                } else {
                    _model.insertNodesInto(nodes, this);
                }
            }
		}
	}

	protected boolean isSupported() {
		return _isSupported;
	}

	/**
	 * In incremental mode the new child is sorted into the full list, and it is inserted into the
	 * tree only when its sorted index falls within the inserted range; otherwise the model is only
	 * told that the hidden count changed.
	 */
	public void objectAdded(INaviObject object, Node node) {
		if(object != null) {
			ExtendedCLARiiONTreeNode eciNode = createTreeNode(object, node);
			if(eciNode == null) return;
            if (_sortedObjects != null) {
                _sortedObjects.add(eciNode);
                Collections.sort(_sortedObjects, new propertySorter());
                if (isChildInInsertedChildrenRange(eciNode)) {
                    _insertedChildrenCount++;
                    _model.insertNodeInto(eciNode, this);
                } else {
                    _model.moreNodeCountChanged(this);
                }
            } else
			    _model.insertNodeInto(eciNode, this);
		}
	}

	public void objectRemoved(INaviObject object, Node node) {
		if(object != null) {
			ExtendedCLARiiONTreeNode eciNode = findChildByObject(object.getInstanceName(), node);
			if(eciNode != null) {
                if (_sortedObjects != null) {
                    // cnt is the sorted index of the match; indexes below the inserted count
                    // belong to nodes already in the tree, so only those are removed from it.
                    int cnt = -1;
                    for(Iterator it = _sortedObjects.iterator(); it.hasNext();) {
                        ExtendedCLARiiONTreeNode node1 = (ExtendedCLARiiONTreeNode)it.next();
                        cnt++;
                        if(node1.equals(eciNode)) {
                            _sortedObjects.remove(node1);
                            //refresh the tree only if the changed node was
                            //in the range of created children
                            if (cnt < _insertedChildrenCount) {
                                _model.removeNodeFromParent(eciNode);
                                _insertedChildrenCount--;
                            } else {
                                _model.moreNodeCountChanged(this);
                            }
                            break;
                        }
                    }
                }else {
                    _model.removeNodeFromParent(eciNode);
                }
            }
		}
	}

	/**
	 * Only the sort label is refreshed and the list resorted; nodes already in the tree are
	 * neither moved nor reported to the model here.
	 */
	public void objectChanged(INaviObject object, Node node) {
		if(object != null) {
			ExtendedCLARiiONTreeNode eciNode = findChildByObject(object.getInstanceName(), node);
            if (eciNode != null) {
                if (_sortedObjects != null) {
                    for(Iterator it = _sortedObjects.iterator(); it.hasNext();) {
                        ExtendedCLARiiONTreeNode node1 = (ExtendedCLARiiONTreeNode)it.next();
                        if(node1.equals(eciNode)) {
                            try {
                                node1._sortLabel = object.getPropertyValueByName(_sortProperty);
                            } catch(Exception e) {
                                FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "Error Reading Sort Property", e);
                            }
                            Collections.sort(_sortedObjects, new propertySorter());
                            break;
                        }
                    }
                }
            }
		}
	}

	/**
	 * Matches on both the instance name held by the child's user object and the identical spec
	 * element, so the same object built from two spec elements gives two distinct children; every
	 * child must be an ExtendedCLARiiONTreeNode, or the cast fails.
	 */
	protected ExtendedCLARiiONTreeNode findChildByObject(INaviInstanceName instanceName, Node node) {
		ExtendedCLARiiONTreeNode found = null;
		if(instanceName != null && node != null) {

			for(Iterator it = children.iterator(); it.hasNext(); ) {

				ExtendedCLARiiONTreeNode current = (ExtendedCLARiiONTreeNode) it.next();

				if(instanceName.equals(((ExtendedUserObject) current.getUserObject()).getObject())) {
					if(node == current._node) {
						found = current;
						break;
					}
				}
			}
		}

		return found;
	}

	/**
	 * The label falls back from displayId to the spec's nodeId for static nodes, or to the
	 * object's CIM class name. Static nodes get an empty sort label. Any exception is logged and
	 * null is returned, and callers skip null.
	 */
	protected ExtendedCLARiiONTreeNode createTreeNode(INaviObject object, Node node) {
        Object treeNodeObject = null;
		ExtendedCLARiiONTreeNode hncNode = null;
        String sortProp ="";
        INaviInstanceName oi = null;
        try {
            if (object != null){
              oi = object.getInstanceName();
            }
            String displayID = JNfxDomNode.getAttributeValue(node, "displayId");

            if (_sortProperty != null) {
                if (object != null)
                    sortProp = object.getPropertyValueByName(_sortProperty);
            }
            if(displayID == null) {
                if(object == null) {
                    displayID = JNfxDomNode.getAttributeValue(node, "nodeId");
                } else {
                    displayID = oi.getClassName();
                }
            }
            if (_storeObject) {
                // The new node's parent instance name is this node's resolved instance name, which
                // may come from an ancestor.
                hncNode = new ExtendedCLARiiONTreeNode(oi, node, displayID, _model, getInstanceName(), sortProp, 0, object);
            } else {
                hncNode = new ExtendedCLARiiONTreeNode(oi, node, displayID, _model, getInstanceName(), sortProp);
            }
        } catch(Exception e) {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "Error Creating Tree Node", e);
		}

		return hncNode;
	}

	protected Vector createTreeNodes(INaviObject[] objects, Node node) {
		Vector nodes = new Vector();
		if(objects != null && node != null) {
			for(int i = 0; i < objects.length; i++) {
				ExtendedCLARiiONTreeNode treeNode = createTreeNode(objects[i], node);
				if(treeNode != null) nodes.add(treeNode);
			}
		}
		return nodes;
	}

	/**
	 * Instantiates the named class through its no-argument constructor. A missing class, a failed
	 * construction or a class that is not an IModelBuilder is logged and yields null. node and
	 * model are not used here.
	 */
	protected IModelBuilder createBuilder(String builderName, Node node,ICoreIDTreeModel model) {

		IModelBuilder builder = null;
		try {
			Class classObj = Class.forName(builderName);
			builder = (IModelBuilder) classObj.newInstance();

		} catch(Exception e) {
			FxCoreLogManager.getInstance();
			FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "Default NOde Builder :: NO Builder : "+builderName, e);
		}

		return builder;
	}

	
    public void nodeRemoved() {
        removeBuilders();
        super.nodeRemoved();
    }
    
    /**
     * Collects deregistration requests from observer builders, uninitializes every builder and
     * empties the list, then sends the batch in the background only when it holds at least one
     * request.
     */
    protected void removeBuilders() {
    	
    	if (_vBuilders != null) {
            BatchObserverRequest observerRequest = new BatchObserverRequest(true);
            for(Iterator it = _vBuilders.iterator(); it.hasNext();) {
                IModelBuilder builder = (IModelBuilder)it.next();
                if (builder instanceof DefaultObserverBuilder) {
                    DefaultObserverBuilder dob = (DefaultObserverBuilder)builder;
                    observerRequest.addRequest(dob.getDeregisterRequestObjects());
                }
                builder.unInitialize();
            }
            _vBuilders.clear();
            if(observerRequest.getRequests().length > 0) {
                observerRequest.sendInBackground();
            }
    	}
    }
    
    public void removeAllChildren() {
    	removeBuilders();
    	super.removeAllChildren();
    }
    
    /**
     * Gathers the same requests as removeBuilders without uninitializing or sending anything, so
     * the model can batch them across the whole tree; returns an empty array when there are no
     * builders.
     */
    public IRequest[] getDeregisterRequestObjects() {
        ArrayList list = new ArrayList();
        if (_vBuilders != null) {
            for(Iterator it = _vBuilders.iterator(); it.hasNext();) {
                IModelBuilder builder = (IModelBuilder)it.next();
                if (builder instanceof DefaultObserverBuilder) {
                    DefaultObserverBuilder dob = (DefaultObserverBuilder)builder;
                    Collections.addAll(list, dob.getDeregisterRequestObjects());
                }
            }
           
        }
        IRequest[] results = new IRequest[list.size()];
        list.toArray(results);
        return results;
    }
        
    public boolean engModeDisplayOnly() {
        return _bEngMode;

    }

    public void setEngMode(boolean engMode) {
        _bEngMode = engMode;

    }


    /*
     * Incremental loading of tree nodes support methods
     */
    private Vector _sortedObjects = null;

   // get the sorted subset of nodes to be created
    private Vector getSortedSubset(Vector nodes) {
        
        // Keeps the caller's vector itself as the full list, so the sort below reorders that same
        // vector.
        _sortedObjects = nodes;
        Vector vSubset = null;

        if(_sortProperty != null)
        {
            Collections.sort(_sortedObjects, new propertySorter());
            int initialChunkSize = DEFAULT_MAX_CHILDREN_CHUNK;
            vSubset = new Vector(initialChunkSize);
            if(_sortedObjects.size() > initialChunkSize)
            {
                for(int i = 0; i < initialChunkSize; i++)
                {
                    vSubset.add(_sortedObjects.elementAt(i));
                }
            }
            else
            {
                vSubset.addAll(_sortedObjects);
            }

            // Adds to the count rather than replacing it. Example: 1200 nodes and a chunk of 500
            // give a 500-node subset and a count of 500.
            _insertedChildrenCount += vSubset.size();
        }
        return vSubset;
    }

    //incrementally add nodes to the tree
    //the chunk size is defined by DEFAULT_MAX_CHILDREN_CHUNK
    //if 'insertAll' is true, insert them all at once
    public void addMoreNodes(boolean insertAll) {
        if(_sortedObjects == null)
            return;

        if(insertAll){
            int totalChunks = _sortedObjects.size();

            // Runs size / chunk passes using integer division. Example: after expand inserted 500
            // of 1200 with a chunk of 500, two passes insert 500 and then the remaining 200.
            for(int i = 0; i < totalChunks/DEFAULT_MAX_CHILDREN_CHUNK; i++){
                insertInChunks();
            }
        }
        else {
            insertInChunks();
        }
    }

    private void insertInChunks() {
        if(_sortedObjects == null)
            return;

        int insertCount = 0;

        // Takes the next slice after the nodes already inserted, at most one chunk long; nothing
        // happens once every sorted node is inserted.
        if((_sortedObjects.size() - _insertedChildrenCount) > DEFAULT_MAX_CHILDREN_CHUNK) {
            insertCount = DEFAULT_MAX_CHILDREN_CHUNK;
        }
        else {
            insertCount = _sortedObjects.size()-_insertedChildrenCount;
        }

        if(insertCount > 0) {
            Vector vNodes = new Vector();
            for(int i = _insertedChildrenCount; i < insertCount+_insertedChildrenCount; i++) {
                ExtendedCLARiiONTreeNode n = (ExtendedCLARiiONTreeNode)_sortedObjects.elementAt(i);
                vNodes.add(n);
            }
            _insertedChildrenCount += vNodes.size();
            _model.insertNodesInto(vNodes, this);
        }
    }

    public int getBaseNodeChildrenCount() {
        if(_sortedObjects != null) {
            return _sortedObjects.size();
        }
        return 0;
    }

    /**
     * Requires _sortedObjects to be set. Returns true when the sorted index is at most the
     * inserted count; a node absent from the list has index -1 and also counts as in range.
     */
    public boolean isChildInInsertedChildrenRange(ExtendedCLARiiONTreeNode node) {
        if(node != null) {
            int index = _sortedObjects.indexOf(node);
            if(index <= _insertedChildrenCount) {
                return true;
            }
        }
        return false;
    }


    //sorts the nodes by their sort label
    public class propertySorter implements Comparator {

        /**
         * A null sort label sorts before any non-null label. Two null labels are equal.
         */
        public int compare(Object o1, Object o2) {
            ExtendedCLARiiONTreeNode node1 = (ExtendedCLARiiONTreeNode)o1;
            ExtendedCLARiiONTreeNode node2 = (ExtendedCLARiiONTreeNode)o2;

            if(node1 != null && node2 != null) {

                String obj1 = node1.getSortLabel();
                String obj2 = node2.getSortLabel();
                
                if(obj1 != null && obj2 != null) {
                    return JNfxStringUtils.smartStringCompare(obj1, obj2);  
                } else
                	return obj1 == null ? (obj2 == null ? 0 : -1) : 1;
            }
            // A null node compares equal to anything.
            return 0;
        }
    }


    private String _sortLabel = null;


    private int _insertedChildrenCount = 0;



    private String getSortLabel() {
        return _sortLabel;
    }

    public ICoreIDTreeModel getModel() {
        return _model;
    }
    
    /**
     * Appends the formatted attributes of the spec element on a new line after the superclass
     * text.
     */
    public String toString() {

        StringBuffer bufNodeString = new StringBuffer();
        String OS = System.getProperty("line.separator");
        bufNodeString.append(super.toString());
        bufNodeString.append(OS);
        bufNodeString.append(JNfxXMLLoaderHelper.formatNodeAttributes(_node));

        return bufNodeString.toString();
    }

	public Node getXMLNode() {
		return _node;
	}


    protected static IFxCoreLogger _logger = null;
    
    static
    {
        _logger = LoggerFactory.getCoreLogger("com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode");
    }
    
    
	/**
	 * The cast happens before the menuKey check, so the instance name must be a CIMInstanceName
	 * even when a non-empty menuKey overrides the key.
	 */
	public String getKey() {
		String key = ((CIMInstanceName)getInstanceName()).getKey();
		
		if (menuKey != null && menuKey.length() > 0) {
			key = menuKey;
		}
		
		return key;
	}

	public Object getActionObject() {
		return getInstanceName();
	}
	
	/**
	 * Nodes are equal when they sit at the same depth and share the spec nodeId and instance name;
	 * objectRemoved and objectChanged rely on this to find entries in the sorted list.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof ExtendedCLARiiONTreeNode)) {
			return false;
		}
		
		ExtendedCLARiiONTreeNode eccNode = (ExtendedCLARiiONTreeNode)obj;
		
		if (getPath().length != ((ExtendedCLARiiONTreeNode)obj).getPath().length) {
			return false;			
		}

		if (!_strNodeID.equals(eccNode._strNodeID)) {
			return false;
		}

		// getInstanceName may resolve through ancestors, so two static nodes with the same nodeId
		// at the same depth under the same instance compare equal.
		if (!getInstanceName().equals(eccNode.getInstanceName())) {
			return false;
		}
		
		return true;
	}
}
