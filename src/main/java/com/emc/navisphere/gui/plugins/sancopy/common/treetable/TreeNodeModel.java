/*
 * Builds a two-level model for the tree table: a root labelled from a resource key, one node per
 * source LUN, and under each source copies of the destination nodes found beneath the
 * same-labelled source in another tree table. Column 0 returns the node itself and is typed
 * TreeTableModel so the tree renderer draws it. Columns 1 to 6 map to the node's string fields,
 * both for reading and for editing. Children always come from the TreeNode child arrays.
 * getNodelist flattens the destinations of all sources into one list.
 */
package com.emc.navisphere.gui.plugins.sancopy.common.treetable;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_Object;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;

 //Our implementation has seven columns
 public class TreeNodeModel
     extends AbstractTreeTableModel
     implements TreeTableModel
 {
     // Names of the columns.
 	private JNfxResourceManager _rscMgr = new JNfxResourceManager("DataMover");
     /**
      * The order must match the getValueAt and setValueAt switches and cTypes; getColumnCount is
      * this array's length, seven.
      */
     private String[]  header =
         {
         _rscMgr.getString("DATAMOVER_COL_STR_LUNID"), 
		_rscMgr.getString("DATAMOVER_COL_STR_LUNNAME"), 
		_rscMgr.getString("DATAMOVER_COL_STR_VOLLABEL"), 
		_rscMgr.getString("DATAMOVER_COL_STR_CAPACITY"), 
		_rscMgr.getString("DATAMOVER_COL_STR_SPOWNER"), 
		_rscMgr.getString("DATAMOVER_COL_STR_STORAGESYSTEM"), 
		_rscMgr.getString("DATAMOVER_COL_STR_DRIVETYPE")
         };
 
     // Types of the columns.
     static protected Class[] cTypes = {TreeTableModel.class,String.class,String.class,String.class,String.class,String.class,String.class};
 
     // The root node of the tree.
     TreeNode root = null;
	 /**
	  * Keeps the source nodes in input order for getNodelist.
	  */
	 ArrayList _alSourceNodes = new ArrayList(); 	
	 /**
	  * Scratch list shared across sources: _getDestNodes appends to it and returns it, and the
	  * constructor copies it with toArray and then clears it. Without the clear, each later source
	  * would also receive the earlier sources' destinations.
	  */
	 ArrayList _alDestNodes  = new ArrayList(); 	
     /**
      * Each sourceLunInfo entry must be a String array of at least seven items, and
      * sourceLunWrapperVect must run parallel to it with at least as many entries. A null
      * treeTableReference leaves every source without children.
      */
     public TreeNodeModel(ArrayList sourceLunInfo,Vector sourceLunWrapperVect, TreeTable treeTableReference) {
         super(new TreeNode("DATAMOVER_STORAGE_NODE_NAME"));
 		root = (TreeNode)super.getRoot();
 		String [] tempSourceLunInfo = null;
		JEV_Object tempSourceAssocWrapper = null;
		
		TreeNode sourceNode = null;
				
 		for( int i = 0; i < sourceLunInfo.size() ; i++){
 			tempSourceLunInfo = (String[])sourceLunInfo.get(i);
			tempSourceAssocWrapper = (JEV_Object)sourceLunWrapperVect.get(i);
						

 			// Index 1 is the ID/label and index 0 the volume. For example, {vol, id, name, cap,
 			// sp, storage, drive} yields label "id" with volume "vol".
 			sourceNode = new TreeNode(tempSourceLunInfo[1], tempSourceLunInfo[2], tempSourceLunInfo[0], tempSourceLunInfo[3],
									  tempSourceLunInfo[4], tempSourceLunInfo[5], tempSourceLunInfo[6], tempSourceAssocWrapper, false);
										 
			_alSourceNodes.add(sourceNode);
			
			_alDestNodes = _getDestNodes(sourceNode, treeTableReference);
			if (_alDestNodes != null) {
				sourceNode.setChildren(_alDestNodes.toArray());
				_alDestNodes.clear();
			}
			
 		} // end for
        root.setChildren(_alSourceNodes.toArray());		
     }
 	/**
 	 * Scans the root children of treeRef for nodes whose label equals this node's label. It
 	 * appends a childless copy of each of their children to the shared _alDestNodes. If several
 	 * labels match, the destinations of all of them are appended. If none match, the list comes
 	 * back as it was, which is empty after the constructor's previous clear.
 	 */
 	public ArrayList _getDestNodes(TreeNode node, TreeTable treeRef) {
		String strParentID  = node.toString();

        if (treeRef == null)
            return null;
		JTree sdTree 					= treeRef.getTree();		
		TreeModel sdModel 				= sdTree.getModel();
		TreeNode rootNode 				= (TreeNode)sdModel.getRoot();
		TreeNode destSourceLunNode		= null;
		TreeNode dataMoverDestNode		= null;
		String tempStr 					= null;
		int DestSourceLunCount			= sdModel.getChildCount(rootNode);
		int dataMoverDestCount			= 0;
		
		JEV_Object tempAssocWrapperObj  = null;
		
		/* loop to see if the parent is present in tree */
		for(int i = 0 ; i < DestSourceLunCount; i++){
			destSourceLunNode = (TreeNode)sdModel.getChild(rootNode,i);
			tempStr = destSourceLunNode.toString();
			
			if(tempStr.equals(strParentID)){
				dataMoverDestCount = sdModel.getChildCount(destSourceLunNode);
				for(int j = 0; j < dataMoverDestCount; j++){
					dataMoverDestNode = (TreeNode)sdModel.getChild(destSourceLunNode,j);
					tempAssocWrapperObj = dataMoverDestNode.getAssociatedWrapperObj();
					
					TreeNode tempNode = new TreeNode(dataMoverDestNode);							 
					tempNode.setAssociatedWrapperObj(tempAssocWrapperObj);
					_alDestNodes.add(tempNode);
				}// end for
			} // end if
		}// end for	
		return _alDestNodes;		
	}
 	
 	public int getColumnCount() {
         return header.length;
     }
 
     public String getColumnName(int column) {
         return header[column];
     }
 	
     /**
      * A node whose child array was never set counts as having no children.
      */
     public int getChildCount(Object node) {
         Object[] children = getChildren(node);
         return (children == null) ? 0 : children.length;
     }
 	
     /**
      * Column 0 returns the node itself rather than a string so the tree column can render it;
      * columns outside 0 to 6 give null.
      */
     public Object getValueAt(Object node, int column) {
         TreeNode tn = (TreeNode)node;
         Object retObject = null;
 
         switch (column) {
 		  case 0:
 		 	  retObject = tn;				//returns the node object
		 	  break;
		  case 1:
		 	  retObject = tn.getNameValue();
		 	  break;
		  case 2:
		 	  retObject = tn.getVolumeValue();
		 	  break;
		  case 3:
		 	  retObject = tn.getCapacityValue();
		 	  break;
		  case 4:
		 	  retObject = tn.getSPValue();
		 	  break;
		  case 5:
		 	  retObject = tn.getStorageValue();
			  break;
		  case 6:
	 	  	  retObject = tn.getDriveTypeValue();
	 	  	  break;
 		  default:
 		 	  retObject = null;
 		 	  break;
         }
 
         return retObject;
     }
 	
     /**
      * Column 0, the tree column, and out-of-range columns are ignored; a non-String value throws
      * ClassCastException.
      */
     public void setValueAt(Object aValue, Object node, int column) {
         TreeNode tn = (TreeNode)node;
         
         switch (column) {
  		  case 1:
  		 	  tn.setNameValue(((String)aValue).toString());
  		 	  break;
 		  case 2:
 		 	  tn.setVolumeValue(((String)aValue).toString());
 		 	  break;
 		  case 3:
 		 	  tn.setCapacityValue(((String)aValue).toString());
 		 	  break;
 		  case 4:
 		 	  tn.setSPValue(((String)aValue).toString());
 		 	  break;
 		  case 5:
 		 	  tn.setStorageValue(((String)aValue).toString());
 			  break;
 		  case 6:
	 	  	  tn.setDriveTypeValue(((String)aValue).toString());
	 	  	  break;
		  
 		  default:
 		 	  break;
 		}
     }
 
     /**
      * Has no null or range check; it depends on callers staying below getChildCount.
      */
     public Object getChild(Object node, int i) {
         return getChildren(node)[i];
     }
 	
     public Object[] getChildren(Object node) {
         return ((TreeNode)node).getChildren();
     }
 	
     public Class getColumnClass(int column) {
         return cTypes[column];
     }
	 
     public boolean isLeaf(Object node) {
         return ((TreeNode)node).isLeaf();
     }
	 
	 private void _addNodes(ArrayList rowDestLunInfo) {
 	}
 
	/**
	 * The order is by source, then by child. For example, sources with 2 and 1 destinations give a
	 * three-element list.
	 */
	public ArrayList getNodelist()
	{
		ArrayList alDestLUNList = new ArrayList(); 	
		int tempLuninGroups = _alSourceNodes.size();
		int tempLunsInGroups = 0;	
		for(int i = 0; i < tempLuninGroups; i++)
		{
			TreeNode tNode = (TreeNode)_alSourceNodes.get(i);
			Object jObj[] = getChildren(tNode);
			tempLunsInGroups = jObj.length;	
			for(int j = 0; j < tempLunsInGroups; j++)
			{
				alDestLUNList.add(jObj[j]);
			} // end for j
		} // end for i
		return alDestLUNList;		
	} // end getNodelist
	 
 }
