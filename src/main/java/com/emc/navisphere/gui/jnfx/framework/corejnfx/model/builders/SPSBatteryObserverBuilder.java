package com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders;

import com.emc.core.logging.FxCoreLevel;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.CLARiiONTreeNode;
import com.emc.navisphere.logging.LoggerFactory;

import javax.swing.tree.TreeNode;

/**
 * Narrows the parent's pass(): an instance is kept only if its SuffixAsString matches that of the
 * object behind the parent node.
 */
public class SPSBatteryObserverBuilder extends DefaultObserverBuilder{

	/**
	 * Delegates to the parent implementation of pass()
	 */
	protected boolean callPassInParent(INaviInstanceName instance){
		// pass() reaches the parent check, the object lookup and the parent instance only through
		// these three methods, so a subclass can override each one.
		return super.pass(instance);
	}
	
	protected INaviObject callGetNaviObject(INaviInstanceName instance){
		return getNaviObject(instance);
	}
	
	/**
     * @return _parent.getInstanceName()
     */
	protected INaviInstanceName callGetParentInstance() {
		return _parent.getInstanceName();
	}
		
	/**
     * Method Name: pass()
     *
     * Description: Determines if this instance meets the constraints for the class
     * by comparing its SuffixAsString property against the parent's
     * SuffixAsString property
     *
     * @param  instance INaviInstanceName of the instance to pass to the output 
     * @return true if the instance meets the constraints
     */
    public boolean pass(INaviInstanceName instance) {
    	
    	// The parent check runs first, and only accepted instances are fetched and compared.
    	boolean equal = callPassInParent(instance);
    	
		if (equal) {

			INaviObject parentObject;
			INaviObject testObject ;
			String parentSPNum;
			String itemSPNum;

			parentObject = callGetNaviObject(callGetParentInstance());
			parentSPNum = parentObject.getPropertyValueByName("SuffixAsString");
			testObject = callGetNaviObject(instance);

			itemSPNum = testObject.getPropertyValueByName("SuffixAsString");

			// A null item suffix always fails, and so does a null parent suffix. Matching is
			// case-sensitive.
			if (itemSPNum != null && itemSPNum.equals(parentSPNum)) {
				equal = true;
			} else {
				equal = false;
			}
		}
		return equal;
	}
	
	/**
     * Method Name: getInstanceToAssociate
     *
     * Description: returns the instance name of the parent of the parent tree node
     *
     * @return INaviInstanceName instance of the object to be associated
     */
    protected INaviInstanceName getInstanceToAssociate() {
    	INaviInstanceName _instance = null;
		//retrieve the parent object
		if (_parent != null && _parent instanceof CLARiiONTreeNode) {
			//cast to CLARiiONTreeNode for inspect
			CLARiiONTreeNode node = (CLARiiONTreeNode)_parent;
			TreeNode parentNODE = node.getParent();
			// Returns null when _parent is not a CLARiiONTreeNode or has no parent node. The
			// parent node is cast to CLARiiONTreeNode without a check.
			if (parentNODE != null) {
				//get instance name of parent node, therefore parent of this node
				_instance = ((CLARiiONTreeNode)parentNODE).getInstanceName();
			}
		} else {
				LoggerFactory.getCoreLogger(this).
				log(FxCoreLevel.DEBUG, "DefaultFilterBuilder class - enumerate: Can not get parent object");
		}
		return _instance;
    }
}
