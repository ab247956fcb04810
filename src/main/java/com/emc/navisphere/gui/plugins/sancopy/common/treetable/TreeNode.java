/*
 * Holds one row of LUN details for the source/destination tree table (label, name, volume,
 * capacity, SP, storage system, drive type) together with an associated wrapper object. Children
 * live in a separate Object array set through setChildren, not in DefaultMutableTreeNode's own
 * child list, and TreeNodeModel reads them from there. The static helpers serve the context menu:
 * executeMenuItem opens the destination-selection dialog for the chosen node, then
 * setNextButtonState enables the wizard's Next button only while every top-level source node has
 * at least one child.
 */
package com.emc.navisphere.gui.plugins.sancopy.common.treetable;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.sancopy.createsessionwizard.DmWizardData;
import com.emc.navisphere.gui.plugins.sancopy.misc.SelectDestinationLUNsDlg;
import com.emc.navisphere.gui.wrappers.JEV_Object;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;

import java.util.ArrayList;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;

 public class TreeNode
 extends DefaultMutableTreeNode {
	/**
	 * Loads the "unknown" defaults below; field initializers run before constructor bodies, and
	 * every constructor overwrites these six strings.
	 */
	private JNfxResourceManager _rscMgr = new JNfxResourceManager("DataMover");
 
     String      _strID;
	String _strName = _rscMgr.getString("DM_SESSIONS_SUMMARY_SESSION_UNKNOWN");
	String _strVolume = _rscMgr.getString("DM_SESSIONS_SUMMARY_SESSION_UNKNOWN");
	String _strCapacity = _rscMgr.getString("DM_SESSIONS_SUMMARY_SESSION_UNKNOWN");
	String _strSP = _rscMgr.getString("DM_SESSIONS_SUMMARY_SESSION_UNKNOWN");
	String _strStorage = _rscMgr.getString("DM_SESSIONS_SUMMARY_SESSION_UNKNOWN");
	String _strDriveType = _rscMgr.getString("DM_SESSIONS_SUMMARY_SESSION_UNKNOWN");
	 
     /**
      * Null until setChildren is called; TreeNodeModel.getChildCount reports a null array as zero
      * children.
      */
     Object[]    _children;
     /**
      * Leaf status comes from this flag, not from the child count; TreeTable shows no context menu
      * for leaf nodes.
      */
     boolean     _bLeaf = false;
	 private JEV_Object _associatedWrapperObj = null;
	 
     public TreeNode(String strID,String strName,String strVolume, String strCapacity, String strSP, String strStorage,String strDriveType,JEV_Object associatedWrapperObj,boolean leaf) {
         _strID = strID;
		_strName = strName;
		_strVolume = strVolume;
		_strCapacity = strCapacity;
		_strSP = strSP;
		_strStorage = strStorage;
		_strDriveType = strDriveType;
         _bLeaf = leaf;
		 setAssociatedWrapperObj(associatedWrapperObj);
     }
 
     /**
      * The argument is a resource key, and the looked-up string becomes the label returned by
      * toString; all detail columns are blank and there is no wrapper, as for the model root.
      */
     public TreeNode(String uniqueNodeID) {
		_strID = _rscMgr.getString(uniqueNodeID);
         _bLeaf = false;
		_strName = "";
		_strVolume = "";
		_strCapacity = "";
		_strSP = "";
		_strStorage = "";
		_strDriveType = "";
		setAssociatedWrapperObj(null);
     }
 	
	/**
	 * Copies every field except _children, so the copy starts without children; the wrapper object
	 * is shared by reference, not duplicated.
	 */
	public TreeNode(TreeNode nodeToCopy) {
		_strID = nodeToCopy._strID;
		_strName = nodeToCopy._strName;
		_strVolume = nodeToCopy._strVolume;
		_strCapacity = nodeToCopy._strCapacity;
		_strSP = nodeToCopy._strSP;
		_strStorage = nodeToCopy._strStorage;
		_strDriveType = nodeToCopy._strDriveType;
		_bLeaf = nodeToCopy._bLeaf;
		_associatedWrapperObj = nodeToCopy._associatedWrapperObj;
	}
	 
     public Object[] getChildren() {
         return _children;
     }
 
     public void setChildren(Object[] children) {
         _children = children;
     }

     public boolean isLeaf() {
         return _bLeaf;
     }
 
     /**
      * The ID is the label the tree draws, and TreeNodeModel._getDestNodes matches source nodes
      * across trees by comparing these strings.
      */
     public String toString() {
         return _strID;
     }
 
  
 
	public String getNameValue() {
		 return _strName;
	}
	
	public String getCapacityValue() {
		 return _strCapacity;
	}
	
	public String getSPValue() {
		return _strSP;
	}
	

	public String getStorageValue() {
		return _strStorage;
	}
	 
	public String getDriveTypeValue() {
		return _strDriveType;
	}
	 
	public String getVolumeValue() {
		 return _strVolume;
	}
	
	public void setNameValue(String strName) {
		_strName = strName;
	}
	 
	public void setCapacityValue(String strCapacity) {
		_strCapacity = strCapacity;
	}
	 
	public void setDriveTypeValue(String strDriveType) {
		_strDriveType = strDriveType;
	}
	 
	public void setSPValue(String strSP) {
		_strSP = strSP;
	}
	 
	public void setStorageValue(String strStorage) {
		_strStorage = strStorage;
	}

	public void setVolumeValue(String strVolume) {
		 _strVolume = strVolume;
	}

	public void setAssociatedWrapperObj(JEV_Object AssociatedWrapperObj) {
		_associatedWrapperObj = AssociatedWrapperObj;
	}
		
	public JEV_Object getAssociatedWrapperObj() {		
		return _associatedWrapperObj;
	}
	
	/**
	 * Only ADD_DEST is acted on, and other IDs do nothing. The dialog opens only when the first
	 * wizard wrapper object is non-null, and that object is cast to JEV_Subsystem. Any exception,
	 * such as a failed cast or an empty wrapper array, ends in a generic error message box.
	 */
	public static void executeMenuItem(int _menuItemID, TreeNode _node,DmWizardData _dmWiz){
		if( _menuItemID == TreeTableMenuItem.ADD_DEST ){
			try {
				TreeTable sourceDestTree	= _dmWiz.getSourceDestTree();
				JEV_Object [] wrapperObjectList		= _dmWiz.getWrapperObjects();

				// the destination dialog is only shown when a subsystem is available
				if (wrapperObjectList[0] != null) {
					JEV_Subsystem subsystem 	= (JEV_Subsystem) wrapperObjectList[0];
					int selectedRow				= sourceDestTree.getSelectedRow();
					SelectDestinationLUNsDlg selectLunDlg = new SelectDestinationLUNsDlg(
							subsystem, _dmWiz, selectedRow, sourceDestTree, _node); 
					selectLunDlg.showModalWindow(null);
					// Runs after showModalWindow returns, so destinations added through the dialog
					// count toward enabling Next.
					TreeNode.setNextButtonState(_dmWiz);
				}
			} catch(Exception ex) {
				JNfxMessageBox.showInternalErrorMessage("Unexpected error occurred while attempting to display the Select Destination Dialog.");
			}
		}
	}
	
	/**
	 * Returns a childless copy of the node at RowNum; an out-of-range row throws
	 * IndexOutOfBoundsException from ArrayList.get.
	 */
	public static TreeNode getNodeFromList(ArrayList _alChild, int RowNum, int lunInGroupID)
	{
		TreeNode tempNode = (TreeNode)_alChild.get(RowNum);
		return (new TreeNode(tempNode));
	}
 
	public static void setNextButtonState(DmWizardData dmWiz){
	/* check if all the source lun's are assigned to a destination */		
		TreeTable sourceDestTree						= dmWiz.getSourceDestTree();
		JTree tempTree 									= sourceDestTree.getTree();
		TreeModel tempModel 					= tempTree.getModel();
		Object rootNode 						= tempModel.getRoot();
		
		// Enables first, then disables at the first source with no children. For example, sources
		// with 2, 0 and 1 destinations disable Next at the second. With no sources at all, Next
		// stays enabled.
		dmWiz.getWizardNavigator().setNextEnabled(true);
		for(int i = 0; i < tempModel.getChildCount(rootNode); i++){			
			TreeNode tempSourceNode				= (TreeNode)tempModel.getChild(rootNode,i);								
			if(tempModel.getChildCount(tempSourceNode) == 0){
				dmWiz.getWizardNavigator().setNextEnabled(false);
				break;
			}
		}		
	}

 }
