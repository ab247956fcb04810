/*
 * Builds a Swing tree of event codes from the Severity elements of a parsed document.
 * doInBackground first moves itself onto the event thread and disables the combo action. It then
 * walks every element child of each Severity element and turns its severity and type attributes
 * into resource labels. Each event becomes a "code name" leaf under a first and a second group
 * node, ordered by the severity-first flag. Finally it gives the tree a new model and enables the
 * action again, while the selection string decides whether the combo box is refilled and which
 * first-level groups are built.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxDOMParser;

import java.util.Enumeration;

import javax.swing.AbstractAction;
import javax.swing.JComboBox;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Worker that rebuilds the event-code tree from the parser's document as root, first group, second
 * group and "code name" leaves, on the event thread. When the selection is empty, it also refills
 * the combo box with the "all" entry and every first-group label.
 */
public class EventTreeUpdater extends FxCoreSwingWorker
{
    /**
     * m_bSeverityFirst chooses whether severity or feature type forms the first grouping level,
     * and m_StrSelection is the combo selection that filters first-level groups, with the empty
     * string meaning a full rebuild.
     */
    boolean m_bSeverityFirst;
    String m_StrSelection;
    JNfxDOMParser m_parser;
    JComboBox m_comboBox;
    AbstractAction m_comboAction;
    JTree m_tree;
    JNfxResourceManager _rscMgr  = null;

    /**
     * Only stores the inputs and loads the AdvancedEventCodeSelection resources; no Swing work
     * happens until doInBackground runs.
     */
    public EventTreeUpdater(boolean bSeverityFirst, String StrSelection, JNfxDOMParser parser,
    	JComboBox comboBox, AbstractAction comboAction, JTree tree)
    {
        m_bSeverityFirst = bSeverityFirst;
        m_StrSelection = StrSelection;
        m_parser = parser;
        m_comboBox = comboBox;
        m_comboAction = comboAction;
        m_tree = tree;
        _rscMgr =
            new JNfxResourceManager("AdvancedEventCodeSelection");
    }

    public Object doInBackground()
    {
        // The action, the combo box and the tree are Swing state, so the worker hands the rebuild
        // to the event thread and waits for it.
        if (!SwingUtilities.isEventDispatchThread())
        {
            // Off the event thread, the method calls itself through invokeAndWait, so the second
            // call takes the path below; a failure there is rethrown as IllegalStateException, and
            // this outer call returns null without touching Swing state.
            try
            {
                SwingUtilities.invokeAndWait(new Runnable()
                {
                    public void run()
                    {
                        doInBackground();
                    }
                });
            }
            catch (Exception e)
            {
                throw new IllegalStateException(e);
            }
            return null;
        }

        //Disable the action while the tree and the combo box are rebuilt
        m_comboAction.setEnabled(false);
        
        Element root = m_parser.getDocument().getDocumentElement();
        // An empty selection means a full rebuild: the combo box is cleared and restarted with the
        // "all" entry, and every first-level group label found later is appended to it.
        if (m_StrSelection.compareTo("") == 0)
        {
            m_comboBox.removeAllItems();
            if (m_comboBox.getItemCount() > 0)
            {
                return null;
            }
            else
            {
                m_comboBox.addItem(_rscMgr.getString("JNFX_ALL"));
            }
        }
        
        // Writes the localized root label into the parser's document itself, so the shared
        // document keeps this name afterwards; the tree root is then created from that attribute.
        root.setAttribute("name", _rscMgr.getString("JNFX_ROOT_NODE_STR"));
        
        DefaultMutableTreeNode child, child2, child3, child4;
        child = new DefaultMutableTreeNode(root.getAttribute("name"));
        
        // getElementsByTagName searches all descendants of the root, not only its direct children.
        NodeList list = root.getElementsByTagName("Severity");
        
        for (int i = 0; i < list.getLength(); i++)
        {
            NodeList children = list.item(i).getChildNodes();
            
            for (int j = 0; j < children.getLength(); j++)
            {
                // Whitespace text and other non-element children have no attribute map, so only
                // elements are filed; each element must carry severity, type, code and name
                // attributes, or getNamedItem returns null and the following getNodeValue call
                // throws a NullPointerException.
                NamedNodeMap attr = children.item(j).getAttributes();
                
                if (attr != null)
                {
                    // Severity is matched ignoring case; a value outside the four known levels
                    // leaves the label empty, so such events share a group whose label is the
                    // empty string.
                    String sLevel = attr.getNamedItem("severity").getNodeValue();
                    String strSeverity = "";
                    if (sLevel.compareToIgnoreCase("Information") == 0)
                    {
                        strSeverity = _rscMgr.getString("JNFX_STR_SEVERITY_INFORMATION");
                    }
                    else if (sLevel.compareToIgnoreCase("Warning") == 0)
                    {
                        strSeverity = _rscMgr.getString("JNFX_STR_SEVERITY_WARNING");
                    }
                    else if (sLevel.compareToIgnoreCase("Error") == 0)
                    {
                        strSeverity = _rscMgr.getString("JNFX_STR_SEVERITY_ERROR");
                    }
                    else if (sLevel.compareToIgnoreCase("Critical Error") == 0)
                    {
                        strSeverity = _rscMgr.getString("JNFX_STR_SEVERITY_CRITICAL");
                    }
                    
                    String type = "";
                    // Type is matched case-sensitively against eight fixed names; any other value
                    // also leaves the label empty.
                    String sType = attr.getNamedItem("type").getNodeValue();
                    if (sType.compareTo("Basic Array Features") == 0)
                    {
                        type = _rscMgr.getString("JNFX_ARRAY_BASIC_FEATURE");
                    }
                    else if (sType.compareTo("MirrorView") == 0)
                    {
                        type = _rscMgr.getString("JNFX_MIRROW_VIEW");
                    }
                    else if (sType.compareTo("SnapView") == 0)
                    {
                        type = _rscMgr.getString("JNFX_SNAP_VIEW");
                    }
                    else if (sType.compareTo("SAN Copy") == 0)
                    {
                        type = _rscMgr.getString("JNFX_SAN_COPY");
                    }
                    else if (sType.compareTo("NQM") == 0)
                    {
                        type = _rscMgr.getString("JNFX_NPO");
                    }
                    else if (sType.compareTo("Alerts") == 0)
                    {
                        type = _rscMgr.getString("JNFX_ALERTS");
                    }
                    else if (sType.compareTo("Virtual Provisioning") == 0)
                    {
                        type = _rscMgr.getString("JNFX_VIRTUAL_PROVISIONING");
                    }
                    else if (sType.compareTo("VNX Snapshot") == 0)
                    {
                        type = _rscMgr.getString("JNFX_VNX_SNAPSHOT");
                    }
                    String first, second;
                    // Example: with severity first, an Error event of type SnapView goes under the
                    // Error label and then the SnapView label; with the flag false the two levels
                    // are swapped.
                    if (m_bSeverityFirst == true)
                    {
                        first = strSeverity;
                        second = type;
                    }
                    else
                    {
                        first = type;
                        second = strSeverity;
                    }
                    
                    // The leaf label joins code and event name with one space, so code 1234 and
                    // name Disk fault give "1234 Disk fault"; this string is also the key used
                    // below to spot duplicate leaves.
                    String code = attr.getNamedItem("code").getNodeValue();
                    Node nEvent = attr.getNamedItem("name");
                    String name = code + " " + nEvent.getNodeValue();
                    
                    // The breadth-first walk starts with the root itself, which the first
                    // nextElement skips; first-level groups come next, so an existing group for
                    // this label is normally met early, and the search stops after 50 visited
                    // nodes.
                    Enumeration myEnum = child.breadthFirstEnumeration();
                    myEnum.nextElement();
                    child2 = null;
                    int qCounter = 0;
                    while (myEnum.hasMoreElements() && child2 == null && qCounter < 50)
                    {
                        qCounter++;
                        Object nextObj = myEnum.nextElement();
                        if (nextObj == null)
                        {
                        	continue;
                        }
                        else if (nextObj instanceof DefaultMutableTreeNode)
                        {
                            DefaultMutableTreeNode nextTreeNode = (DefaultMutableTreeNode)nextObj;
                            Object nextData = nextTreeNode.getUserObject();
                            if (nextData != null && nextData instanceof String)
                            {
    	                        if (((String)nextData).compareTo(first) == 0)
    	                        {
    	                            child2 = nextTreeNode;
    	                            break;
    	                        }
                            }
                        }
                    }
                    
                    // With no group yet, one is created only when the selection is this label, the
                    // "all" entry or empty; for any other selection the event is dropped, which
                    // limits the tree to the selected group.
                    if (child2 == null)
                    {
                        if (m_StrSelection.compareTo(first) == 0
                            || m_StrSelection.compareTo(_rscMgr.getString("JNFX_ALL")) == 0
                            || m_StrSelection.compareTo("") == 0)
                        {
                            child2 = new DefaultMutableTreeNode(first);
                            // Inserting at index 0 puts newer nodes first, so groups and leaves
                            // appear in reverse order of their first appearance in the document.
                            child.insert(child2, 0);
                            if (m_StrSelection.compareTo("") == 0)
                            {
                                // Removing before adding leaves exactly one combo entry for the
                                // label, placed at the end of the list.
                                m_comboBox.removeItem(first);
                                m_comboBox.addItem(first);
                            }
                        }
                        else
                        {
                        	continue;
                        }
                    }
                    
                    // The same search runs one level down from the first-level group, again capped
                    // at 50 visited nodes; a missing second group is always created, because the
                    // selection filter applies only at the first level.
                    myEnum = child2.breadthFirstEnumeration();
                    myEnum.nextElement();
                    child3 = null;
                    qCounter = 0;
                    while (myEnum.hasMoreElements() && child3 == null && qCounter < 50)
                    {
                        qCounter++;
                        Object nextObj = myEnum.nextElement();
                        if (nextObj == null)
                        {
                        	continue;
                        }
	                    else if (nextObj instanceof DefaultMutableTreeNode)
	                    {
	                        DefaultMutableTreeNode nextTreeNode = (DefaultMutableTreeNode)nextObj;
	                        Object nextData = nextTreeNode.getUserObject();
	                        if (nextData != null && nextData instanceof String)
	                        {
		                        if (((String)nextData).compareTo(second) == 0)
		                        {
		                            child3 = nextTreeNode;
		                            break;
		                        }
	                        }
	                    }
                    }
                    
                    if (child3 == null)
                    {
                        child3 = new DefaultMutableTreeNode(second);
                        child2.insert(child3, 0);
                    }
                    
                    myEnum = child3.breadthFirstEnumeration();
                    myEnum.nextElement();
                    child4 = null;
                    qCounter = 0;
                    // Breadth-first order lists the direct children of the second group first, so
                    // bounding the count by its child count scans exactly those leaves; an equal
                    // leaf means a duplicate event, which is not added again.
                    while (myEnum.hasMoreElements() && child4 == null && qCounter < child3.getChildCount())
                    {
                        qCounter++;
                        Object nextObj = myEnum.nextElement();
                        if (nextObj == null)
                        {
                        	continue;
                        }
	                    else if (nextObj instanceof DefaultMutableTreeNode)
	                    {
	                        DefaultMutableTreeNode nextTreeNode = (DefaultMutableTreeNode)nextObj;
	                        Object nextData = nextTreeNode.getUserObject();
	                        if (nextData != null && nextData instanceof String)
	                        {
		                        if (((String)nextData).compareTo(name) == 0)
		                        {
		                            child4 = nextTreeNode;
		                            break;
		                        }
	                        }
	                    }
                    }
                    
                    if (child4 == null)
                    {
                        child3.insert(new DefaultMutableTreeNode(name), 0);
                    }
                }
            }
        }
        
        // The tree gets a fresh model rooted at the rebuilt node instead of changes to its
        // previous model.
        m_tree.setModel(new DefaultTreeModel(child));
        
        //Re-enable the action so it can be performed on the tree that was just created
        m_comboAction.setEnabled(true);
        
        return null;
    }
    
    /**
     * Nothing is left to finish here, since doInBackground has already placed every result on the
     * tree and the combo box.
     */
    public void done()
    {
    }
}
