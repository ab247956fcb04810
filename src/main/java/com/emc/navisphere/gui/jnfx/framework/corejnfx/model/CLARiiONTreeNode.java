/*
 * Tree node that wraps a user object, an ID and an instance name in a JNfxExtendedUserObject, and
 * marks itself a folder when no user object is given. It resolves its instance name by walking up
 * through ancestor nodes, then looks up the subsystem for that name through TopLevelObjectManager
 * and caches it.
 */
package com.emc.navisphere.gui.jnfx.framework.corejnfx.model;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.core.model.DefaultCoreIDTreeNode;
import com.emc.navisphere.gui.core.utilities.ExtendedUserObject;
import com.emc.navisphere.gui.interfaces.INfxObject;

import javax.swing.tree.TreeNode;

/**
 * <P>
 * The base model node for the ClariionTree Model
 * <P>
 */
public class CLARiiONTreeNode extends DefaultCoreIDTreeNode implements INfxObject {

    /**
     * Set to true by the constructor when the user object is null.
     */
    protected boolean _bIsFolder = false;
    protected INaviObject _subsystem = null;
    /**
     * Optional object supplied by the four-argument constructor; getTreeNodeObject casts it to
     * INaviObject, so it must be one or null.
     */
    protected Object _treeNodeObject = null;

	public CLARiiONTreeNode(Object userObject, String sId, INaviInstanceName sInstanceName) throws Exception {
		super(new JNfxExtendedUserObject(sId, userObject, sInstanceName));
        if (userObject == null) {
            _bIsFolder = true;
        }
	}

	public CLARiiONTreeNode(Object userObject,  String sId, INaviInstanceName sInstanceName, Object treeNodeObject) throws Exception {
		this(userObject, sId, sInstanceName);
        _treeNodeObject = treeNodeObject;
    }

    public boolean isFolder()
    {
       return _bIsFolder;
    }

    public INaviInstanceName getInstanceName() {
        INaviInstanceName instanceName = null;
        TreeNode treeNode = this;

        // Starts at this node and climbs parents until a CLARiiONTreeNode yields a non-null object
        // or the root is passed; ancestors of other types are skipped, and null is returned when
        // no node on the path has one.
        do {
            if (treeNode instanceof CLARiiONTreeNode) {
                instanceName = (INaviInstanceName) ((ExtendedUserObject) ((CLARiiONTreeNode)treeNode).getUserObject())
                        .getObject();    
            }
    		treeNode = treeNode.getParent();

        } while (instanceName == null && treeNode != null);

    	return instanceName;
    }

    public INaviObject getSubsystem() {
        // Only a non-null result is cached, so a null lookup is retried on the next call.
        if (_subsystem == null) {
            _subsystem = TopLevelObjectManager.getSubsystem(getInstanceName());
        }
        return _subsystem;
    }

    public INaviObject getTreeNodeObject() {
        return (INaviObject) _treeNodeObject;
    }
}
