/*
 * Flat tree table model whose root, labelled "Connected Storage Groups", holds one child per row
 * passed to the constructor. Each child keeps its cells as a String array in column order.
 * getValueAt returns the node itself for column 0 so the tree column can draw it, and array
 * elements for the other columns. The name and subsystem accessors read or write fixed slots of
 * that array, but only when the array is long enough. getNodelist returns the root's children as a
 * new list.
 */
package com.emc.navisphere.gui.plugins.manager.hostconnections;

import com.emc.navisphere.gui.common.treetable.JNfxTreeTableModel;
import com.emc.navisphere.gui.common.treetable.JNfxTreeTableNode;
import com.emc.navisphere.gui.common.utilities.JNfxModel.JNfxDefaultTreeTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

public class TreeNodeModel extends JNfxDefaultTreeTableModel
{
    private JNfxResourceManager _rscMgr = new JNfxResourceManager( "HostConnections" );    
    
    /**
     * Indexes into a node's column elements, and they match the order of header below.
     */
    private final int VANAME_COLUMN                 =0;
    private final int INIT_WWN_COLUMN               =1;
    private final int PORT_TYPE_COLUMN              =2;
    private final int LOGGED_COLUMN                 =3;
    private final int REGISTERED_COLUMN             =4;
    private final int SUBSYSNAME_COLUMN             =5;
    
    private String[] header = 
    {
        _rscMgr.getString("HOST_CONNECTIONS_STR_HOST_INITIATORS"),
        _rscMgr.getString("HOST_CONNECTIONS_STR_SP_PORT_ID"),
        _rscMgr.getString("HOST_CONNECTIONS_STR_SP_PORT_TYPE"),
        _rscMgr.getString("HOST_CONNECTIONS_STR_IS_LOGGED_IN"),
        _rscMgr.getString("HOST_CONNECTIONS_STR_IS_REGISTERED"),
        _rscMgr.getString("HOST_CONNECTIONS_STR_SUBSYSTEM_NAME")
        };
    
    /**
     * Column 0 is typed as the tree table model class, which marks it as the tree column, and the
     * rest are plain strings.
     */
    protected static Class[] cTypes = 
    { 
        JNfxTreeTableModel.class, String.class, String.class, String.class, String.class, String.class
    };
    
    JNfxTreeTableNode root = null;
    ArrayList _alSourceNodes = new ArrayList();
    ArrayList _alDestNodes = new ArrayList();
    
    /**
     * Row i is built from alSourceNodes[i], which must be a String[], and SOurceNodeInfo[i]. The
     * vector therefore needs at least as many entries as the list, or get throws.
     */
    public TreeNodeModel (final ArrayList alSourceNodes, final Vector SOurceNodeInfo)
    {
        super (new JNfxTreeTableNode ("Connected Storage Groups"), null);
        root = (JNfxTreeTableNode) super.getRoot();
        JNfxTreeTableNode node = null;
        String[] elements = null;
        
        for (int i=0;i<alSourceNodes.size();i++)
        {
            elements = (String[])alSourceNodes.get(i);
            Object initiatorType = SOurceNodeInfo.get(i);
            node = new JNfxTreeTableNode(elements, initiatorType, false ); 
            _alSourceNodes.add(node);
        }

        // Replaces the root's children in one step with the nodes built above, in list order.
        root.setChildren (_alSourceNodes.toArray());
    }
    
    public int getColumnCount()
    {
        return header.length;
    }
    public String getColumnName(int column)
    {
        return header[column];
    }
    public int getChildCount(Object node)
    {
        Object[] children = getChildren(node);
        return (children == null) ? 0 : children.length;
    }
    public Object getValueAt(Object node, int column)
    {
        JNfxTreeTableNode pNode = (JNfxTreeTableNode) node;

        // Nodes without column elements, such as the root, show empty text in every column.
        if ( pNode.getColumnElements() == null ) return "";
        
        if ( column == 0 )
            return pNode;
        else
            return pNode.getElementAt(column);
            
    }
    
    public void setSubsystemName(JNfxTreeTableNode pNode, String subsystemName )
    {
        if ( pNode.getColumnElements() == null ) return;
        // Writes only when the array has at least 6 elements, and shorter arrays are left
        // unchanged.
        if ( pNode.getColumnElements().length>SUBSYSNAME_COLUMN )
            pNode.getColumnElements()[SUBSYSNAME_COLUMN] = subsystemName;
    }

    public String getSubsystemName(JNfxTreeTableNode pNode)
    {
        if ( pNode.getColumnElements() == null ) return "";
        if ( pNode.getColumnElements().length>SUBSYSNAME_COLUMN )
            return pNode.getColumnElements()[SUBSYSNAME_COLUMN];
        return "";            
    }

    public void setVAName(JNfxTreeTableNode pNode, String vaName )
    {
        if ( pNode.getColumnElements() == null ) return;
        // The VA name slot requires at least 5 elements, which is a different threshold from the
        // subsystem slot.
        if ( pNode.getColumnElements().length>=5 )
        pNode.getColumnElements()[VANAME_COLUMN] = vaName;
    }

    public String getVAName(JNfxTreeTableNode pNode)
    {
        if ( pNode.getColumnElements() == null ) return "";
        if ( pNode.getColumnElements().length>=5 )
            return pNode.getColumnElements()[VANAME_COLUMN];
        return "";            
    }

    public void setValueAt(Object value, Object node, int column)
    {
        JNfxTreeTableNode pNode = (JNfxTreeTableNode) node;
        // For a node without elements, builds an array of length column with the value in the last
        // slot and "" before it. For example, column 3 gives ["", "", value].
        String[] pValue = new String[column];

        pValue[column-1] = ((String)value).toString();
        
        if ( pNode.getColumnElements() == null )
        {
            for (int i = 0; i < column -1; i++)
            {
                pValue[i]= "";
            }
            pNode.setColumnElements(pValue);  // TODO: fix this WRT implied nulls
        }
        else
        {
            // For a node that already has elements, writes the value at index column only when
            // that index is in range, and otherwise ignores it.
            if (column < pNode.getColumnElements().length)
                pNode.getColumnElements()[column] = ((String)value).toString();
        } 
    }
    public Object getChild(Object node, int i)
    {
        return getChildren(node)[i];
    }
    /**
     * Copies the node's child enumeration into an array sized by getChildCount, so the two must
     * agree.
     */
    public Object[] getChildren(Object node)
    {
        JNfxTreeTableNode pNode = (JNfxTreeTableNode) node;
                
        Enumeration kids = pNode.children();
        Object[] tempArray = new Object[pNode.getChildCount()];
        
        int i = 0;
        while(kids.hasMoreElements())
            tempArray[i++] = kids.nextElement();
        return tempArray;
    }
    public Class getColumnClass(int column)
    {        
        return cTypes[column];
    }   

        public boolean isLeaf (Object nodeObj)
        {
            return ((JNfxTreeTableNode)nodeObj).isLeaf();
        }  
    
    
    /**
     * Returns a new list each time, so changing it does not change the tree.
     */
    public ArrayList getNodelist()
    {
        ArrayList alTemp = new ArrayList();
        
        Object[] children = getChildren(root);
        for (int i=0; i< children.length;i++)
        {
            alTemp.add(children[i]);
        }
        return alTemp;        
    }
    
}
