/*
 * Supplies a four-column tree table model. Its root holds one group per requested severity, and
 * each group holds one leaf per category that has event ranges for that severity. Column 0 is the
 * tree, and columns 1 to 3 show each node's threshold count, interval and response delay strings.
 * The constructors build the whole tree once. The dialog then edits the leaves in place, and
 * getNodelist flattens them back into a list in severity order.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.groupthreshold;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.EmConstants;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.ErrorCodeUtil;

import java.util.ArrayList;

public class GroupThresholdModel extends AbstractTreeTableModel implements TreeTableModel 
{

   // Names of the columns.
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("EventMonitorRsc");
    private String[]  header = 
    { _rscMgr.getString("GROUP_EVENTS_STR") ,
      _rscMgr.getString("THRESHOLD_COUNT_STR"),
      _rscMgr.getString("THRESHOLD_INTERVAL_STR"),
      _rscMgr.getString("RESPONSE_DELAY_STR")  };

   // Types of the columns.
   static protected Class[]  cTypes = {TreeTableModel.class, String.class, String.class, String.class};

   // The tree
   GroupNode root = null;
   /**
    * There is one fixed group node per known severity, named from resources; these nodes become
    * the severity rows under the root.
    */
   GroupNode _info = new GroupNode(_rscMgr.getString("INFORMATION_STR"));
   GroupNode _warnning = new GroupNode(_rscMgr.getString("WARNNING_STR"));
   GroupNode _error = new GroupNode(_rscMgr.getString("ERROR_STR"));
   GroupNode _criticalErr = new GroupNode(_rscMgr.getString("CRITICAL_ERROR_STR"));
   ArrayList _severities = new ArrayList();
   ArrayList _infoChildren = new ArrayList();
   ArrayList _warnChildren = new ArrayList();
   ArrayList _errChildren = new ArrayList();
   ArrayList _citicalChildren = new ArrayList();
   /**
    * Passed to ErrorCodeUtil so that range lookups use this version.
    */
   int _version;

   public GroupThresholdModel(ArrayList categories, ArrayList severities, int sptVersion)
   {
        GroupNode tmpRoot = new GroupNode();
        tmpRoot.setNodeName(_rscMgr.getString("GROUP_EVENTS_STR"));
        super.setRoot(tmpRoot);
        _version = sptVersion;
        // Severity codes 1 to 4 add the Information, Warning, Error and Critical Error groups, and
        // any other code is skipped. A repeated code adds the same group again and appends its
        // categories again. For example, [1,1] produces two Information rows, each listing every
        // category twice.
        for(int i=0; i<severities.size(); i++)
        {
            int severity = ((Integer)severities.get(i)).intValue();
            switch (severity)
            {
                case 1:
                   _severities.add(_info);
                   _addNodes(_infoChildren, categories, severity);                   
                   _info.setChildren(_infoChildren.toArray());
                   
                   break;
                case 2:
                   _severities.add(_warnning);
                   _addNodes(_warnChildren, categories, severity);
                   _warnning.setChildren(_warnChildren.toArray());
                   break;
                case 3:
                   _severities.add(_error);
                   _addNodes(_errChildren, categories, severity);
                   _error.setChildren(_errChildren.toArray());
                   break;
                case 4:
                   _severities.add(_criticalErr);
                   _addNodes(_citicalChildren, categories, severity);
                   _criticalErr.setChildren(_citicalChildren.toArray());
                   break;
                default: break;

            }
        }
        
        // The root's children are set after the loop, in the order in which the severities were
        // listed.
        tmpRoot.setChildren(_severities.toArray());  
    }

   /**
    * Builds the same tree, but a leaf comes from nodes whenever a saved entry matches its category
    * and severity.
    */
   public GroupThresholdModel(ArrayList categories, ArrayList severities, ArrayList nodes, int sptVersion)
   {
        GroupNode tmpRoot = new GroupNode();
        tmpRoot.setNodeName(_rscMgr.getString("GROUP_EVENTS_STR"));
        super.setRoot(tmpRoot);
        _version = sptVersion;
        for(int i=0; i<severities.size(); i++)
        {
            Integer objSeverity = (Integer)severities.get(i);
            int severity = ((Integer)severities.get(i)).intValue();
            switch (severity)
            {
                case 1:
                   _severities.add(_info);
                   _addNodes(_infoChildren, categories, severity, nodes);                   
                   _info.setChildren(_infoChildren.toArray());
                   
                   break;
                case 2:
                   _severities.add(_warnning);
                   _addNodes(_warnChildren, categories, severity, nodes);
                   _warnning.setChildren(_warnChildren.toArray());
                   break;
                case 3:
                   _severities.add(_error);
                   _addNodes(_errChildren, categories, severity, nodes);
                   _error.setChildren(_errChildren.toArray());
                   break;
                case 4:
                   _severities.add(_criticalErr);
                   _addNodes(_citicalChildren, categories, severity, nodes);
                   _criticalErr.setChildren(_citicalChildren.toArray());
                   break;
                default: break;

            }
        }
        
        tmpRoot.setChildren(_severities.toArray());  
    }
    public int getColumnCount()
    {
        return  header.length;
    }

    public String getColumnName(int column)
    {
        return header[column];
    }

    /**
     * Leaves have null children, and these count as zero.
     */
    public int getChildCount(Object node)
    {
       Object[] children = getChildren(node);
       return  (children == null) ? 0 : children.length;
    }

    /**
     * Returns null for column 0 and for any column above 3.
     */
    public Object getValueAt(Object node, int column)
    {
        GroupNode n = (GroupNode) node;
        switch (column)
        {
            // Column 0 is the JTree.
            case 1 : return n.getThreshold();
            case 2 : return n.getInterval();
            case 3 : return n.getWaitingTime();
        }
        return null;
    }

    /**
     * value must be an Integer, because it is cast and unboxed; null or any other type throws.
     */
    public void setValueAt(Object value, Object node, int column)
    {
        GroupNode n = (GroupNode) node;
        switch (column)
        {
            // Column 0 is the JTree.
            case 1 : n.setThreshold((Integer)value);
                   break;
            case 2 : n.setInterval((Integer)value);
                   break;
            case 3 : n.setWaitingTime((Integer)value);
                   break;
        } 
    }
    public Object getChild(Object node, int i)
    {
        return getChildren(node)[ i ];
    }

    public Object[] getChildren(Object node)
    {
        return ((GroupNode)node).getChildren();
    }

    public Class getColumnClass(int column)
    {
        return cTypes[column];
    }

    public boolean isLeaf(Object node)
    {
        return ((GroupNode)node).isLeaf();
    }
    
    /**
     * For each category, asks ErrorCodeUtil whether ranges exist for that single category at this
     * severity, and adds a default leaf only in that case. Categories are 1-based: category 3
     * reads MajorCategoryIDString[2] for its resource key.
     */
    private void _addNodes(ArrayList list, ArrayList categories, int severity)
    {
        ErrorCodeUtil errUtil = new ErrorCodeUtil(_version);
        ArrayList severities = new ArrayList();
        severities.add(new Integer(severity));
        for (int i=0; i<categories.size(); i++)
        {
            int category = ((Integer)categories.get(i)).intValue();
            
            ArrayList catList = new ArrayList();
            catList.add(new Integer(category));
            if (! errUtil.getRanges(catList, severities).isEmpty())
            {
                String key = EmConstants.MajorCategoryIDString[category -1];
                list.add(new GroupNode(_rscMgr.getString(key), severity, category));
            }

        }
    }
    
    /**
     * Prefers a copy of the matching saved node, which keeps its name and values; otherwise it
     * falls back to a default leaf, as in the three-argument version.
     */
    private void _addNodes(ArrayList list, ArrayList categories, int severity, ArrayList nodes)
    {
        ErrorCodeUtil errUtil = new ErrorCodeUtil(_version);
        ArrayList severities = new ArrayList();
        severities.add(new Integer(severity));
        for (int i=0; i<categories.size(); i++)
        {
            int category = ((Integer)categories.get(i)).intValue();
            
            ArrayList catList = new ArrayList();
            catList.add(new Integer(category));
            if (! errUtil.getRanges(catList, severities).isEmpty())
            {
                GroupNode node = null;
                node = GroupNode.getNodeFromList(nodes, category, severity);
                if (node == null)
                {
                    String key = EmConstants.MajorCategoryIDString[category -1];
                    node = new GroupNode(_rscMgr.getString(key), severity, category);
                }
                list.add(node);
            }

        }
    }
    /**
     * Returns the leaf objects themselves, not copies, so they hold any edits made through the
     * dialog. Groups contribute their leaves in the order of _severities.
     */
    public ArrayList getNodelist()
    {
          ArrayList _grpList = new ArrayList();
          for (int i=0; i<_severities.size(); i++)
          {
              GroupNode info = (GroupNode)_severities.get(i);
              Object[] c = getChildren(info);
              for (int j=0; j< c.length; j++)
              {
                  _grpList.add(c[j]);
              }
          }
          return _grpList;
    }
}
