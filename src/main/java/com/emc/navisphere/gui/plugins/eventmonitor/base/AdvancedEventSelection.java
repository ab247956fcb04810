/*
 * Lets the user pick event codes, and a threshold, interval and delay for each one, in a dialog
 * built around a JTree. The tree has a root, two grouping levels (severity then category, or the
 * reverse), event code nodes at depth 3 drawn as check boxes, and, under each ticked code, three
 * parameter nodes in the order threshold, interval, delay. populateTree rebuilds the tree; the
 * renderer ticks codes found in rangeList, while the check box editor and the popup menu add,
 * remove or edit codes through _updateEventCodeNode and _editCode. rangeList is the shared state:
 * a list of Range entries, each covering a contiguous span of hex codes with one set of values,
 * which _addCode, _removeCode and _editCode split and merge as codes change. Callers load it with
 * setSelectedEventCodes and read it back with getSelectedEventCodes.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.base;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.framework.builders.EmUIBuilder;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.EventTreeUpdater;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.Range;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.ThresholdIntervalDlg;
import com.emc.navisphere.logging.JNfxDOMParser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * This class creates the Advanced Event Code Selection Dialog.
 */
public class AdvancedEventSelection extends JNfxDialog
{
    /**
     * Shared by PopupListener, which empties and refills it on each popup trigger, so its items
     * match the kind of node under the mouse.
     */
    JPopupMenu popupMenu = new JPopupMenu();

    // Border
    javax.swing.border.Border border1;
    javax.swing.border.Border border2;

    ButtonGroup filterGroup = new ButtonGroup();
    /**
     * Set only by onCancel and never cleared, so once Cancel has been used, wasCancelled stays
     * true for the life of the dialog.
     */
    boolean cancel = false;
    /**
     * Template version, 2 unless setTemplateVersion changes it. With 2, cleared or newly ticked
     * codes get threshold 1, interval 1 and delay 0; any other value uses 0 for all three. Version
     * 1 also blocks the single-parameter Set on a delay node.
     */
    int _nVersion = 2;
    
    /**
     * The selection itself: each element is a Range covering min to max hex codes that share
     * threshold, interval and waiting time. getSelectedEventCodes hands out this same object, so
     * the caller sees later edits.
     */
    SearchableArray rangeList = new SearchableArray();

    // Resource Manager
    JNfxResourceManager _rscMgr = new JNfxResourceManager(
                                          "AdvancedEventCodeSelection");

    /**
     * The two radio buttons are kept mutually exclusive here by hand: the clicked one is forced on
     * and the other off, and the tree is rebuilt only if the grouping really changed.
     */
    ActionListener sortingActionListener = new ActionListener()
    {
        /**
         * This method is the event handler for the radio buttons.
         */
        public void actionPerformed(ActionEvent e)
        {
            /* Remember to populate the tree only when the selected radio
             * button changes */
            AbstractButton ab = (AbstractButton)e.getSource();
            boolean toPopulate = true;
            if (ab == severityRadio)
            {
                // toPopulate is true only when the other button was on. Example: with Category
                // grouping active, clicking Severity gives true and rebuilds. Clicking Severity
                // when it is already on gives false, and setSelected(true) turns back on the
                // button that the click had toggled off.
                toPopulate = categoryRadio.isSelected();
                severityRadio.setSelected(true);
                categoryRadio.setSelected(false);
            }
            if (ab == categoryRadio)
            {
                toPopulate = severityRadio.isSelected();
                severityRadio.setSelected(false);
                categoryRadio.setSelected(true);
            }
            if(true == toPopulate)
            {
                // Switching grouping rebuilds with an empty filter, so the rebuilt tree is
                // unfiltered.
                populateTree(severityRadio.isSelected(), "");
            }
        }
    };

    /**
     * An AbstractAction rather than a plain listener, so its enabled flag can silence it;
     * EventTreeUpdater receives this object together with the combo box.
     */
    AbstractAction comboActionListener = new AbstractAction()
    {
        /**
             * This method is the event handler for the filter combo box.
             */
        public void actionPerformed(ActionEvent e)
        {
            // While disabled, selection changes in the combo box leave the tree as it is.
            if(false == enabled)
            {
                return;
            }
            JComboBox cb = (JComboBox)e.getSource();
            // The selected entry becomes the filter text, and the else branch rebuilds unfiltered.
            // The current radio state keeps the grouping either way.
            if (cb.getSelectedItem() != null
                    && cb.getSelectedItem() != _rscMgr.getString("ALL_STR"))
            {
                populateTree(severityRadio.isSelected(),
                             (String) cb.getSelectedItem());
            }
            else
            {
                populateTree(severityRadio.isSelected(), "");
            }
        }
    };

    /**
     * Serves every popup item. The branch is chosen by comparing the item's action command with
     * the same localized menu strings used to build the menu. The node acted on is found again
     * from lastX and lastY, which PopupListener recorded when the menu opened.
     */
    ActionListener menuActionListener =  new ActionListener()
    {
        public void actionPerformed(ActionEvent e)
        {
            // Pop-up menu
            String mnuStr = e.getActionCommand();
            CheckBoxNode cbNode = null;
            DefaultMutableTreeNode parNode = null;
    
            /* Select the tree node */
            TreePath tPath = eventTree.getClosestPathForLocation(lastX, lastY);
            // The Select all and Unselect all branches depend on this selection, because
            // CheckBoxNodeEditor finds its target from the tree's selection path, not from the
            // event.
            eventTree.setSelectionPath(tPath);
            DefaultMutableTreeNode targetNode = (DefaultMutableTreeNode)tPath.getLastPathComponent();
            
            // Set applies to one parameter node, a path of length 5, whose parent is the event
            // code node.
            if(mnuStr.compareTo(_rscMgr.getString("JNFX_MENU_SET")) == 0)
            {
                // The parent event code node is the second to last path element
                parNode = (DefaultMutableTreeNode) tPath.getPathComponent(tPath.getPathCount()-2);
                CheckBoxNode cBox = null;
                try {
                    // The parent normally holds a CheckBoxNode, because _updateEventCodeNode
                    // converts the user object when it adds the parameter nodes; a plain String is
                    // wrapped so that getText can still be used.
                    cBox = (CheckBoxNode) parNode.getUserObject();
                } catch (ClassCastException ex) {
                    cBox = new CheckBoxNode((String)parNode.getUserObject(), false);
                }
                parNode = null;

                String eventCode = cBox.getText();
                
                // Current values come from the range that contains the code; each getter returns 0
                // when the code is in no range.
                int threshold = _getThreshold(eventCode);
                int interval  = _getInterval(eventCode);
                int delay     = _getDelay(eventCode);
    
                // Determine which parameter node was selected
                String selEventCode = (String) targetNode.getUserObject();
                // The parameter is identified by its label prefix. A label that matches neither
                // the threshold string nor the interval string is treated as delay.
                boolean queryThreshold = selEventCode.indexOf(_rscMgr.getString("THRESHOLD_STR")) != -1;
                boolean queryInterval = selEventCode.indexOf(_rscMgr.getString("INTERVAL_STR")) != -1;
                // The Set all branches pass 7, the OR of these three values, to edit every field
                // at once.
                int queryType = 0;

                // 1 = threshold, 2 = interval, 4 = delay
                if(queryThreshold)
                    queryType = 1;
                else if(queryInterval)
                    queryType = 2;
                else
                    queryType = 4;

                // Disable set of Delay if old template type
                if(queryType == 4 && _nVersion == 1)
                {
                    // Delay edits are refused for version 1 templates without opening the dialog.
                    return;
                }
                
                ThresholdIntervalDlg tiDlg = new ThresholdIntervalDlg(queryType, 
                                                                      threshold, 
                                                                      interval, 
                                                                      delay,
                                                                      _nVersion);
                tiDlg.setButtonLocation("South");
                tiDlg.showButtons(11);
                tiDlg.setTitle(_rscMgr.getString("THRESHOLD_INTERVAL_DLG_TITLE"));
                try
                {
                    // Any failure while showing the modal dialog abandons the edit and leaves
                    // rangeList and the tree unchanged.
                    tiDlg.showModalWindow(null);
                }
                catch(Exception ex)
                {
                    return;
                }

                // Only the chosen parameter is read back; the other two go to _editCode unchanged,
                // so the range keeps them.
                if ( tiDlg.isOk() )
                {
                    switch(queryType)
                    {
                        case 1 :
                            int newTh = tiDlg.getThreshold();
                            // An unchanged value skips _editCode, so rangeList is not touched.
                            if(newTh != threshold)
                            {
                                _editCode(eventCode, newTh, interval, delay);
                                // The label is rebuilt in the "<label> <value>" form that
                                // _updateEventCodeNode uses, and nodeChanged makes the tree
                                // repaint that row.
                                targetNode.setUserObject(_rscMgr.getString("THRESHOLD_STR") + " " + String.valueOf(newTh));
                                ((javax.swing.tree.DefaultTreeModel)eventTree.getModel()).nodeChanged(targetNode);
                            }
                            break;
    
                        case 2 :
                            int newIv = tiDlg.getInterval();
                            if(newIv != interval)
                            {
                                _editCode(eventCode, threshold, newIv, delay);
                                targetNode.setUserObject(_rscMgr.getString("INTERVAL_STR") + " " + String.valueOf(newIv));
                                ((javax.swing.tree.DefaultTreeModel)eventTree.getModel()).nodeChanged(targetNode);
                            }
                            break;
                            
                        case 4 :
                            int newWt = tiDlg.getDelay();
                            if(newWt != delay)
                            {
                                _editCode(eventCode, threshold, interval, newWt);
                                targetNode.setUserObject(_rscMgr.getString("DELAY_STR") +" " + String.valueOf(newWt));
                                ((javax.swing.tree.DefaultTreeModel)eventTree.getModel()).nodeChanged(targetNode);
                            }
                            break;
                            
                    }
                }
            }
            // Clear resets one parameter to its default. Threshold and interval become 1 for
            // version 2 and 0 otherwise, and delay always becomes 0. The other two values are read
            // first so they survive the edit.
            if(mnuStr.compareTo(_rscMgr.getString("JNFX_MENU_CLEAR")) == 0)
            {
                // The parent event code node is the second to last path element
                parNode = (DefaultMutableTreeNode) tPath.getPathComponent(tPath.getPathCount()-2);
                CheckBoxNode cBox = (CheckBoxNode) parNode.getUserObject();
                String eventCode = cBox.getText();
                
                int threshold = _getThreshold(eventCode);
                int interval  = _getInterval(eventCode);
                int delay     = _getDelay(eventCode);
    
                String selEventCode = (String) targetNode.getUserObject();
                // Same prefix test as in Set; any other label falls through to the delay case.
                if (selEventCode.indexOf(_rscMgr.getString("THRESHOLD_STR")) != -1)
                {
                    if(_nVersion == 2)
                    {
                        _editCode(eventCode, 1, interval, delay);
                        targetNode.setUserObject(_rscMgr.getString("THRESHOLD_STR") + " " + String.valueOf(1));
                    }
                    else
                    {
                        _editCode(eventCode, 0, interval, delay);
                        targetNode.setUserObject(_rscMgr.getString("THRESHOLD_STR") + " " + String.valueOf(0));
                    }
                    ((javax.swing.tree.DefaultTreeModel)eventTree.getModel()).nodeChanged(targetNode);
                }
                else if(selEventCode.indexOf(_rscMgr.getString("INTERVAL_STR")) != -1)
                {
                    if(_nVersion == 2)
                    {
                        _editCode(eventCode, threshold, 1, delay); 
                        targetNode.setUserObject(_rscMgr.getString("INTERVAL_STR") + " " + String.valueOf(1));
                    }
                    else
                    {
                        _editCode(eventCode, threshold, 0, delay); 
                        targetNode.setUserObject(_rscMgr.getString("INTERVAL_STR") + " " + String.valueOf(0));
                    }
                    ((javax.swing.tree.DefaultTreeModel)eventTree.getModel()).nodeChanged(targetNode);
                }
                else
                {
                    if(_nVersion == 2)
                    {
                        // Both version branches give delay 0, matching the default used when a
                        // code is ticked.
                        _editCode(eventCode, threshold, interval, 0); 
                        targetNode.setUserObject(_rscMgr.getString("DELAY_STR") + " " + String.valueOf(0));
                    }
                    else
                    {
                        _editCode(eventCode, threshold, interval, 0); 
                        targetNode.setUserObject(_rscMgr.getString("DELAY_STR") + " " + String.valueOf(0));
                    }
                    ((javax.swing.tree.DefaultTreeModel)eventTree.getModel()).nodeChanged(targetNode);
                }
            }
            // A path of four elements (root, two group levels, code) is a single event code; any
            // shorter path is treated as a group, and every code below it is set.
            if(mnuStr.compareTo(_rscMgr.getString("JNFX_MENU_SET_ALL")) == 0)
            {
                if(tPath.getPathCount() == 4)
                {
                    // Target node is an event code node
                    cbNode = null;
                    String eventCode = null;
                    try
                    {
                        // A code node's user object is a String until the code is first ticked and
                        // a CheckBoxNode after that; the catch handles the String case.
                        cbNode = (CheckBoxNode) targetNode.getUserObject();
                        eventCode = cbNode.getText();
                    }
                    catch (ClassCastException ex)
                    {
                        eventCode = (String) targetNode.getUserObject();
                    }
                    
                    int threshold = _getThreshold(eventCode);
                    int interval  = _getInterval(eventCode);
                    int delay     = _getDelay(eventCode);
    
                    // 7 asks the dialog for all three fields at once, starting from the code's
                    // current values.
                    ThresholdIntervalDlg tiDlg = new ThresholdIntervalDlg(7, 
                                                                          threshold, 
                                                                          interval, 
                                                                          delay,
                                                                          _nVersion);
                    tiDlg.setButtonLocation("South");
                    tiDlg.showButtons(11);
                    tiDlg.setTitle(_rscMgr.getString("THRESHOLD_INTERVAL_DLG_TITLE"));
                    try
                    {
                        tiDlg.showModalWindow(null);
                    }
                    catch(Exception ex)
                    {
                        return;
                    }
    
                    if (tiDlg.isOk())
                    {
                        int newIV = tiDlg.getInterval();
                        int newTH = tiDlg.getThreshold();
                        int newWT = tiDlg.getDelay();
                        
                        // One _editCode call writes all three new values; if none changed, nothing
                        // is touched.
                        if(newIV != interval || newTH != threshold || newWT != delay)
                        {
                            _editCode(eventCode, newTH, newIV, newWT);
                            // _editCode has already updated rangeList, so a code without its three
                            // parameter nodes has no labels to refresh. _editCode itself does
                            // nothing for a code that lies in no range.
                            if(targetNode.getChildCount() != 3) return;
                            
                            // _updateEventCodeNode inserted the children at indices 0, 1 and 2, so
                            // the first child and its siblings are threshold, interval and delay,
                            // in that order.
                            DefaultMutableTreeNode thNode = (DefaultMutableTreeNode) targetNode.getFirstChild();
                            DefaultMutableTreeNode ivNode = thNode.getNextSibling();
                            DefaultMutableTreeNode wtNode = ivNode.getNextSibling();
    
                            thNode.setUserObject(_rscMgr.getString("THRESHOLD_STR") +" "+String.valueOf(newTH));
                            ivNode.setUserObject(_rscMgr.getString("INTERVAL_STR") + " " + String.valueOf(newIV));
                            wtNode.setUserObject(_rscMgr.getString("DELAY_STR") +" "+String.valueOf(newWT));
                            javax.swing.tree.DefaultTreeModel tm = (javax.swing.tree.DefaultTreeModel) eventTree.getModel();
                            tm.nodeChanged(thNode);
                            tm.nodeChanged(ivNode);
                            tm.nodeChanged(wtNode);
                        }
                    }
                }
                else
                {
                    // Target node is a category or severity group. Set all child nodes
                    ThresholdIntervalDlg tiDlg = null;
                    // For a group, the dialog opens on the defaults rather than on one code's
                    // values, because the codes below the group may differ.
                    if(_nVersion == 2)
                    {
                        tiDlg = new ThresholdIntervalDlg(7, 1, 1, 0, _nVersion);
                    }
                    else
                    {
                        tiDlg = new ThresholdIntervalDlg(7, 0, 0, 0, _nVersion);
                    }
                    tiDlg.setButtonLocation("South");
                    tiDlg.showButtons(11);
                    tiDlg.setTitle(_rscMgr.getString("THRESHOLD_INTERVAL_DLG_TITLE"));
                    try
                    {
                        tiDlg.showModalWindow(null);
                    }
                    catch(Exception ex)
                    {
                        return;
                    }


                    if ( tiDlg.isOk() )
                    {
                        int newIV = tiDlg.getInterval();
                        int newTH = tiDlg.getThreshold();
                        int newWT = tiDlg.getDelay();

						// breadthFirstEnumeration yields the group node itself and every
						// descendant. Only depth-3 nodes are event codes, so all others are
						// skipped.
						Enumeration enm = targetNode.breadthFirstEnumeration();
						while (enm.hasMoreElements())
						{
							DefaultMutableTreeNode tn = (DefaultMutableTreeNode) enm.nextElement();
                            if (tn.getLevel() != 3) continue;

                            Object obj = tn.getUserObject();
                            // _editCode returns without change for codes in no range. Unticked
                            // codes below the group therefore stay unselected, and only ticked
                            // codes take the new values.
                            if (obj instanceof String)
                            {
                                _editCode((String)obj, newTH, newIV, newWT);
                            }
                            else // User Object is a CheckBoxNode
                            {
                                CheckBoxNode cbNode2 = (CheckBoxNode)obj;
                                _editCode(cbNode2.getText(), newTH, newIV, newWT);
                                // Labels are refreshed only where the three parameter nodes exist.
                                if(tn.getChildCount() == 3)
                                {
                                    DefaultMutableTreeNode thNode2 = (DefaultMutableTreeNode) tn.getFirstChild();
                                    DefaultMutableTreeNode ivNode2 = thNode2.getNextSibling();
                                    DefaultMutableTreeNode wtNode2 = ivNode2.getNextSibling();
            						thNode2.setUserObject(_rscMgr.getString("THRESHOLD_STR") + " " + String.valueOf(newTH));
            						ivNode2.setUserObject(_rscMgr.getString("INTERVAL_STR") + " " + String.valueOf(newIV));
                                    wtNode2.setUserObject(_rscMgr.getString("DELAY_STR") +" "+String.valueOf(newWT));
            						javax.swing.tree.DefaultTreeModel tm = (javax.swing.tree.DefaultTreeModel) eventTree.getModel();
            						tm.nodeChanged(thNode2);
            						tm.nodeChanged(ivNode2);
                                    tm.nodeChanged(wtNode2);
                                }
                            }
						}
                    }
                }
            }
            // Clear all mirrors Set all without a dialog. The code, or every code below the group,
            // gets 1, 1, 0 on version 2 templates and 0, 0, 0 otherwise.
            if(mnuStr.compareTo(_rscMgr.getString("JNFX_MENU_CLEAR_ALL")) == 0)
            {
                if(tPath.getPathCount() == 4)
                {
                    // Target node is an event code node
                    cbNode = null;
                    String eventCode = null;
                    try
                    {
                        cbNode = (CheckBoxNode) targetNode.getUserObject();
                        eventCode = cbNode.getText();
                    }
                    catch (ClassCastException ex)
                    {
                        eventCode = (String) targetNode.getUserObject();
                    }
                    
                    if(_nVersion == 2)
                    {
                        _editCode(eventCode, 1, 1, 0);
                    }
                    else
                    {
                        _editCode(eventCode, 0, 0, 0);
                    }
                    
                    // Returns after the rangeList update when the node has no parameter nodes to
                    // relabel.
                    if(targetNode.getChildCount() != 3) return;
                    DefaultMutableTreeNode thNode = (DefaultMutableTreeNode) targetNode.getFirstChild();
                    DefaultMutableTreeNode ivNode = thNode.getNextSibling();
                    DefaultMutableTreeNode wtNode = ivNode.getNextSibling();

                    if(_nVersion == 2)
                    {
                        thNode.setUserObject(_rscMgr.getString("THRESHOLD_STR") + " " + String.valueOf(1));
                        ivNode.setUserObject(_rscMgr.getString("INTERVAL_STR") + " "+ String.valueOf(1));
                        wtNode.setUserObject(_rscMgr.getString("DELAY_STR") +" "+String.valueOf(0));
                    }
                    else
                    {
                        thNode.setUserObject(_rscMgr.getString("THRESHOLD_STR") + " " + String.valueOf(0));
                        ivNode.setUserObject(_rscMgr.getString("INTERVAL_STR") + " "+ String.valueOf(0));
                        wtNode.setUserObject(_rscMgr.getString("DELAY_STR") +" "+String.valueOf(0));
                    }

                    javax.swing.tree.DefaultTreeModel tm = (javax.swing.tree.DefaultTreeModel) eventTree.getModel();
                    tm.nodeChanged(thNode);
                    tm.nodeChanged(ivNode);
                    tm.nodeChanged(wtNode);
                }
                else
                {
                    Enumeration enm = targetNode.breadthFirstEnumeration();
					while (enm.hasMoreElements())
					{
						DefaultMutableTreeNode tn = (DefaultMutableTreeNode) enm.nextElement();
                        if (tn.getLevel() != 3) continue;
        
                        Object obj = tn.getUserObject();
                        if (obj instanceof String)
                        {
                            if(_nVersion == 2)
                            {
                                _editCode((String)obj, 1, 1, 0);
                            }
                            else
                            {
                                _editCode((String)obj, 0, 0, 0);
                            }
                        }
                        else // User Object is a CheckBoxNode
                        {
                            CheckBoxNode cbNode2 = (CheckBoxNode)obj;
                            if(_nVersion == 2)
                            {
                                _editCode(cbNode2.getText(), 1, 1, 0);
                            }
                            else
                            {
                                _editCode(cbNode2.getText(), 0, 0, 0);
                            }
                            if(tn.getChildCount() == 3)
                            {
                                DefaultMutableTreeNode thNode2 = (DefaultMutableTreeNode) tn.getFirstChild();
                                DefaultMutableTreeNode ivNode2 = thNode2.getNextSibling();
                                DefaultMutableTreeNode wtNode2 = ivNode2.getNextSibling();
                                if(_nVersion == 2)
                                {
                                    thNode2.setUserObject(_rscMgr.getString("THRESHOLD_STR") + " " + String.valueOf(1));
                                    ivNode2.setUserObject(_rscMgr.getString("INTERVAL_STR") + " "+ String.valueOf(1));
                                    wtNode2.setUserObject(_rscMgr.getString("DELAY_STR") +" "+String.valueOf(0));
                                }
                                else
                                {
                                    thNode2.setUserObject(_rscMgr.getString("THRESHOLD_STR") + " " + String.valueOf(0));
                                    ivNode2.setUserObject(_rscMgr.getString("INTERVAL_STR") + " "+ String.valueOf(0));
                                    wtNode2.setUserObject(_rscMgr.getString("DELAY_STR") +" "+String.valueOf(0));
                                }

                                javax.swing.tree.DefaultTreeModel tm = (javax.swing.tree.DefaultTreeModel) eventTree.getModel();
                                tm.nodeChanged(thNode2);
                                tm.nodeChanged(ivNode2);
                                tm.nodeChanged(wtNode2);
                            }
                        }
                    }
                }
            }
            // Select all ticks each depth-3 code below the node by driving CheckBoxNodeEditor as
            // if each box had been clicked, so the same add path runs as for a mouse click.
            if(mnuStr.compareTo(_rscMgr.getString("JNFX_MENU_SELECT_ALL")) == 0)
            {
                // Traverse List of Leafnodes below selected node
               Enumeration enm = targetNode.breadthFirstEnumeration();
               while (enm.hasMoreElements())
               {
                   DefaultMutableTreeNode tn = (DefaultMutableTreeNode) enm.nextElement();
                   if (tn.getLevel() != 3) continue;

                   // For depth-3 nodes the renderer hands back its single shared JCheckBox. That
                   // box serves as the event source, and the editor reads the new state from its
                   // model.
                   Component comp = ((CheckBoxNodeRenderer)eventTree.getCellRenderer()).getTreeCellRendererComponent(eventTree,
                                                     tn, false, true, tn.isLeaf(), 0, false);
                   if (comp instanceof JCheckBox)
                   {
                       JCheckBox cBox = (JCheckBox) comp;
                       // The editor turns a selected box into toRemove == false, which adds the
                       // code with default values.
                       cBox.setSelected(true);
                       CheckBoxNodeEditor cbEd = (CheckBoxNodeEditor) eventTree.getCellEditor();
                       // The child index travels as the ActionEvent id; the editor resolves the
                       // code as that child of the node currently selected in the tree.
                       int nChildPos = eventTree.getModel().getIndexOfChild(tn.getParent(), tn);
                       // A command starting with "@" marks a menu-driven event. From a depth-1
                       // group, the index of the depth-2 parent is appended: "@3" with id 5 makes
                       // the editor take child 3 of the selected node, then child 5 of that. From
                       // a depth-2 group, the command is just "@".
                       String actStr = new String("@");
                       String nParentPos = new String("");
                       if(targetNode.getLevel() == 1)
                       {
                           // This is a severity node so we must get the position of the category node
                           int nParPos = eventTree.getModel().getIndexOfChild(tn.getParent().getParent(), tn.getParent());
                           nParentPos = (new Integer(nParPos)).toString();
                       }
                       actStr = actStr.concat(nParentPos);
                       cbEd.actionPerformed(new ActionEvent(cBox, nChildPos, actStr));
                       cBox.setSelected(true);
                   }
               }
            }
            // Unselect all follows the same path with the box cleared; the editor turns this into
            // toRemove == true and removes the code and its parameter nodes.
            if(mnuStr.compareTo(_rscMgr.getString("JNFX_MENU_UNSELECT_ALL")) == 0)
            {
                // Traverse List of Leafnodes below selected node
                Enumeration enm = targetNode.breadthFirstEnumeration();
                while (enm.hasMoreElements())
                {
                    DefaultMutableTreeNode tn = (DefaultMutableTreeNode)enm.nextElement();
                    if (tn.getLevel() != 3)
                        continue;
                    // the action event is sent to the editor twice
                    Component comp = ((CheckBoxNodeRenderer)eventTree.getCellRenderer()).getTreeCellRendererComponent(eventTree,
                                                      tn, false, true, tn.isLeaf(), 0, false);
                    if(comp instanceof JCheckBox)
                    {
                        JCheckBox cBox = (JCheckBox) comp;
                        // Cleared before the call because the editor decides between add and
                        // remove from this box's state.
                        cBox.setSelected(false);
                        CheckBoxNodeEditor cbEd = (CheckBoxNodeEditor) eventTree.getCellEditor();
                        int nChildPos = eventTree.getModel().getIndexOfChild(tn.getParent(), tn);
                        String actStr = new String("@");
                        String nParentPos = new String("");
                        if(targetNode.getLevel() == 1)
                        {
                            // This is a severity node so we must get the position of the category node
                            int nParPos = eventTree.getModel().getIndexOfChild(tn.getParent().getParent(), tn.getParent());
                            nParentPos = (new Integer(nParPos)).toString();
                        }
                        actStr = actStr.concat(nParentPos);
                        ActionEvent ae = new ActionEvent(cBox, nChildPos, actStr);
                        cbEd.actionPerformed(ae);
                        cbEd.actionPerformed(ae);
                        cBox.setSelected(false);
                    }
                }
            }
        }
    };
    
	/**
	 * Last mouse position over the tree, written by PopupListener on every press and release; both
	 * are -1 until the first mouse event.
	 */
	int lastX = -1, lastY = -1;

    /**
     * User object for an event code node once the code has been ticked: text is the code label,
     * and selected mirrors the tick the renderer shows.
     */
    private class CheckBoxNode
    {
		String text;

		boolean selected;

		public CheckBoxNode(String text, boolean selected)
		{
			this.text = text;
			this.selected = selected;
		}

		public boolean isSelected()
		{
			return selected;
		}

		public void setSelected(boolean newValue)
		{
			selected = newValue;
		}

		public String getText()
		{
			return text;
		}

		public void setText(String newValue)
		{
			text = newValue;
		}

		public String toString()
		{
			// Not what the tree shows: for CheckBoxNode values, the renderer replaces the check
			// box text with getText.
			return getClass().getName() + "[" + text + "/" + selected + "]";
		}
	}

	/**
	 * Depth-3 nodes are drawn with one reused JCheckBox. Every other node uses a
	 * DefaultTreeCellRenderer whose icon depends on depth and grouping. One instance is installed
	 * on the tree, and another lives inside CheckBoxNodeEditor.
	 */
	private class CheckBoxNodeRenderer implements TreeCellRenderer
	{
		/**
		 * Reused for every code row, so each call resets its text, enabled state and selected
		 * state before returning it.
		 */
		private JCheckBox leafRenderer = new JCheckBox();
		private DefaultTreeCellRenderer nonLeafRenderer = new DefaultTreeCellRenderer();

		Color selectionBorderColor, selectionForeground, selectionBackground,
				textForeground, textBackground;

		protected JCheckBox getLeafRenderer()
		{
			return leafRenderer;
		}

		public CheckBoxNodeRenderer()
		{
			Font fontValue;
			fontValue = UIManager.getFont("Tree.font");
			if (fontValue != null)
			{
				leafRenderer.setFont(fontValue);
			}
			// Focus painting follows the look-and-feel key and is off when the key is absent.
			Boolean booleanValue = (Boolean) UIManager
					.get("Tree.drawsFocusBorderAroundIcon");
			leafRenderer.setFocusPainted((booleanValue != null)
					&& (booleanValue.booleanValue()));

			selectionBorderColor = UIManager.getColor("Tree.selectionBorderColor");
			selectionForeground = UIManager.getColor("Tree.selectionForeground");
			selectionBackground = UIManager.getColor("Tree.selectionBackground");
			textForeground = UIManager.getColor("Tree.textForeground");
			textBackground = UIManager.getColor("Tree.textBackground");

			nonLeafRenderer.setBackgroundSelectionColor(selectionBackground);
			nonLeafRenderer.setBackgroundNonSelectionColor(textBackground);
			nonLeafRenderer.setTextSelectionColor(selectionForeground);
			nonLeafRenderer.setTextNonSelectionColor(textForeground);

			leafRenderer.setOpaque(true);
		}

		public Component getTreeCellRendererComponent(JTree tree, Object value,
				boolean selected, boolean expanded, boolean leaf, int row,
				boolean hasFocus)
		{
			// The threshold icon is set first as a fallback. A node that matches no case below,
			// such as a severity name equal to none of the four strings, keeps it.
			ImageIcon tIcon = _rscMgr.getIcon("JNFX_ICON_TREE_THRESHOLD");
            nonLeafRenderer.setClosedIcon(tIcon);
            nonLeafRenderer.setOpenIcon(tIcon);

            if (value instanceof DefaultMutableTreeNode)
            {
                DefaultMutableTreeNode targetNode = (DefaultMutableTreeNode)value;
                
                if (targetNode.getLevel() == 3)
                {
    				// Event code nodes are rendered as check boxes
    				String stringValue = tree.convertValueToText(value, selected,
    						expanded, leaf, row, false);
    				leafRenderer.setText(stringValue);
    				leafRenderer.setEnabled(tree.isEnabled());
    				leafRenderer.setSelected(false);
                    
                    // Ticks the box when the code lies in a range. This also changes the model
                    // while painting: for a code without parameter nodes, _updateEventCodeNode
                    // inserts them with the range's values. Its _addCode call returns at once,
                    // because the code is already covered.
                    int rangeIndex = _getRangeIndex(stringValue, rangeList);
                    if(-1 != rangeIndex)
                    {
                        Range rangeObj = (Range)rangeList.get(rangeIndex);        
                        leafRenderer.setSelected(true);
                        _updateEventCodeNode(targetNode,
                                             null,
                                             rangeObj.getThreshold(),
                                             rangeObj.getInterval(),
                                             rangeObj.getWaitingTime(),
                                             false);
                    }
    				
    				leafRenderer.setForeground(textForeground);
    				leafRenderer.setBackground(textBackground);

    				// A CheckBoxNode user object has the final say on both the text and the tick.
    				if (value != null)
    				{
    					Object userObject = ((DefaultMutableTreeNode) value)
    							.getUserObject();
    					if (userObject instanceof CheckBoxNode)
    					{
    						CheckBoxNode node = (CheckBoxNode) userObject;
    						leafRenderer.setText(node.getText());
    						leafRenderer.setSelected(node.isSelected());
    					}
    				}
    				return leafRenderer;
                }
                else if ((targetNode.getLevel() == 2 && severityRadio.isSelected()) ||
                         (targetNode.getLevel() == 1 && !severityRadio.isSelected()))
                {
                    // Category nodes
					ImageIcon icon = _rscMgr.getIcon("JNFX_ICON_TREE_CATEGORY");
                    // Categories sit at depth 2 under severity grouping and at depth 1 under
                    // category grouping; the severity branch below uses the opposite mapping.
                    nonLeafRenderer.setClosedIcon(icon);
                    nonLeafRenderer.setOpenIcon(icon);
                }
                else if ((targetNode.getLevel() == 1 && severityRadio.isSelected()) ||
                         (targetNode.getLevel() == 2 && !severityRadio.isSelected()))
                {
                    // Severity group nodes carry their localized name as a String, and the icon is
                    // picked by exact match against the four severity strings.
                    Object userObject = targetNode.getUserObject();
                    if (userObject instanceof String)
                    {
                        // Severity nodes
						String str = (String) userObject;
						if (str.compareTo(_rscMgr.getString("JNFX_STR_SEVERITY_INFORMATION")) == 0)
						{
							ImageIcon icon = _rscMgr.getIcon("JNFX_ICON_SEVERITY_INFORMATION");
							nonLeafRenderer.setClosedIcon(icon);
							nonLeafRenderer.setOpenIcon(icon);
						}
						else if (str.compareTo(_rscMgr.getString("JNFX_STR_SEVERITY_WARNING")) == 0)
						{
							ImageIcon icon = _rscMgr.getIcon("JNFX_ICON_SEVERITY_WARNING");
							nonLeafRenderer.setClosedIcon(icon);
							nonLeafRenderer.setOpenIcon(icon);
						}
						else if (str.compareTo(_rscMgr.getString("JNFX_STR_SEVERITY_ERROR")) == 0)
						{
							ImageIcon icon = _rscMgr.getIcon("JNFX_ICON_SEVERITY_ERROR");
							nonLeafRenderer.setClosedIcon(icon);
							nonLeafRenderer.setOpenIcon(icon);
						}
						else if (str.compareTo(_rscMgr.getString("JNFX_STR_SEVERITY_CRITICAL")) == 0)
						{
							ImageIcon icon = _rscMgr.getIcon("JNFX_ICON_SEVERITY_CRITICAL");
							nonLeafRenderer.setClosedIcon(icon);
							nonLeafRenderer.setOpenIcon(icon);
						}
                    }
                }
                else if (targetNode.getLevel() == 0)
                {
                    // Root Node
					ImageIcon icon = _rscMgr.getIcon("JNFX_ICON_TREE_ROOT");
                    // Also used for the placeholder root that populateTree installs.
                    nonLeafRenderer.setClosedIcon(icon);
                    nonLeafRenderer.setOpenIcon(icon);
                }
                else
                {
                    // Threshold, interval and delay nodes
					ImageIcon icon = _rscMgr.getIcon("JNFX_ICON_TREE_THRESHOLD");
                    // The remaining depth: the parameter nodes at depth 4.
                    nonLeafRenderer.setClosedIcon(icon);
                    nonLeafRenderer.setOpenIcon(icon);
                }
			}
			// Every node except the event codes is drawn by the default renderer, with the icons
			// chosen above.
			return nonLeafRenderer.getTreeCellRendererComponent(tree, value,
					selected, expanded, leaf, row, hasFocus);
		}
	}

	/**
	 * Makes only event code rows editable. The editor component is the renderer's shared check
	 * box, and a click on it runs actionPerformed, which adds or removes the code through
	 * _updateEventCodeNode. The popup menu's Select all and Unselect all call actionPerformed
	 * directly with "@" commands.
	 */
	private class CheckBoxNodeEditor extends AbstractCellEditor implements TreeCellEditor, ActionListener
	{
		CheckBoxNodeRenderer renderer = new CheckBoxNodeRenderer();

		ChangeEvent changeEvent = null;

		JTree tree;
        /**
         * The renderer returns the same JCheckBox every time, so the editor registers itself on it
         * only once; a second registration would run actionPerformed twice per click.
         */
        boolean listenFlag = false;

        public CheckBoxNodeEditor(JTree tree)
		{
			this.tree = tree;
		}

		public void actionPerformed(ActionEvent actionEvent)
		{
			AbstractButton aButton = (AbstractButton) actionEvent.getSource();
			boolean isSelected = aButton.getModel().isSelected();
			// The target comes from the tree selection; for menu calls, the popup sets that
			// selection beforehand.
			TreePath tPath = tree.getSelectionPath();
			DefaultMutableTreeNode targetNode = (DefaultMutableTreeNode)tPath.getLastPathComponent();
			int ev = actionEvent.getID();
			String acStr = actionEvent.getActionCommand();
			// An "@" command means the event came from the menu, and the real code node is found
			// below the selected group; the event id is the code's index among its siblings.
			if ( acStr.indexOf('@') == 0)
			{
				// Choosing ALL from menu to select severity 
				DefaultTreeModel treeModel = (DefaultTreeModel)eventTree.getModel();
				if (targetNode.getLevel() == 2)
				{
					// Category level has been selected
					DefaultMutableTreeNode sourceNode = targetNode;
					// Depth-2 group: the code is child ev directly.
					targetNode = (DefaultMutableTreeNode)treeModel.getChild(sourceNode, ev);
				}
				else if (targetNode.getLevel() == 1)
				{
					// Severity level has been selected
					DefaultMutableTreeNode sourceNode = targetNode;
					// Depth-1 group: the digits after "@" index the depth-2 node, and ev then
					// indexes the code below it.
					DefaultMutableTreeNode catNode = (DefaultMutableTreeNode)treeModel.getChild(sourceNode, Integer.valueOf(acStr.substring(1)));
					targetNode = (DefaultMutableTreeNode)treeModel.getChild(catNode, ev);
				}
			}
			
			if (aButton instanceof JCheckBox)
			{
                // toRemove is the inverse of the box's new state. The default values matter only
                // when parameter nodes are created; a code that already has them keeps its values.
                if(_nVersion == 2)
                {
					_updateEventCodeNode(targetNode, (JCheckBox)aButton, 1, 1, 0,
                                         !isSelected);
                }
                else
                {
					_updateEventCodeNode(targetNode, (JCheckBox)aButton, 0, 0, 0,
                                         !isSelected);
                }

				// The CheckBoxNode flag is cleared too, because the renderer takes the tick from
				// it.
				if (!isSelected
						&& (targetNode.getUserObject() instanceof CheckBoxNode))
				{
					CheckBoxNode data = (CheckBoxNode) targetNode.getUserObject();
					data.setSelected(false);
				}
			}

			// Ends editing. AbstractCellEditor then notifies the tree, which asks
			// getCellEditorValue for the value to store on the edited path.
			stopCellEditing();

		}

		/**
		 * Builds a fresh CheckBoxNode from the shared box's current text and tick; the tree model
		 * stores it as the edited node's user object.
		 */
		public Object getCellEditorValue()
		{
			JCheckBox checkbox = renderer.getLeafRenderer();
			CheckBoxNode checkBoxNode = new CheckBoxNode(checkbox.getText(),
					checkbox.isSelected());
			return checkBoxNode;
		}

		/**
		 * Editing starts only from a mouse event over a depth-3 row. Keyboard or programmatic
		 * requests, and clicks outside any row, return false.
		 */
		public boolean isCellEditable(EventObject event)
		{
			boolean returnValue = false;
			if (event instanceof MouseEvent)
			{
				MouseEvent mouseEvent = (MouseEvent) event;
				TreePath path = tree.getPathForLocation(mouseEvent.getX(),
						mouseEvent.getY());
				if (path != null)
				{
					Object node = path.getLastPathComponent();
					if ((node != null) && (node instanceof DefaultMutableTreeNode))
					{
                        DefaultMutableTreeNode targetNode = (DefaultMutableTreeNode)node;
                        int nLevel = targetNode.getLevel();
                        returnValue = targetNode.getLevel() == 3;    
					}
				}
			}
			return returnValue;
		}

		public Component getTreeCellEditorComponent(JTree tree, Object value,
				boolean isSelected, boolean expanded, boolean leaf, int row)
		{
			// Requested as selected and focused, so the editing box is drawn like a highlighted
			// row.
			Component editor = renderer.getTreeCellRendererComponent(tree, value,
					true, expanded, leaf, row, true);

			// editor always selected / focused
			ItemListener itemListener = new ItemListener()
            {
				public void itemStateChanged(ItemEvent itemEvent)
				{
					if (stopCellEditing())
					{
						fireEditingStopped();
					}
				}
			};
			if (editor instanceof JCheckBox && !listenFlag)
            {
				((JCheckBox) editor).addActionListener(this);
                listenFlag = true;
            }

			return editor;
		}
	}

	/**
	 * Checks both press and release, because which of the two counts as the popup trigger depends
	 * on the platform.
	 */
	private class PopupListener extends MouseAdapter
    {
		public void mousePressed(MouseEvent e)
        {
			maybeShowPopup(e);
		}

		public void mouseReleased(MouseEvent e)
        {
			maybeShowPopup(e);
		}

		private void maybeShowPopup(MouseEvent e)
        {
            // Recorded on every press and release, not only on popup triggers, because
            // menuActionListener later uses these values to find the node.
            lastX = e.getX();
            lastY = e.getY();
			if (e.isPopupTrigger())
            {
                Point treePoint = e.getPoint();
				// The closest path is used, so a click beside or below the rows still targets the
				// nearest row.
				TreePath tPath = eventTree.getClosestPathForLocation(treePoint.x, treePoint.y);

				// Only show popup menu for severity, category or leafnode level
				eventTree.setSelectionPath(tPath);


				// Two or three path elements are group nodes and get all four items; the root,
				// with one element, gets no menu.
				if(tPath.getPathCount() == 2 ||
				   tPath.getPathCount() == 3)
                {
                    // Severity or Category Node
                    popupMenu.removeAll();
                    JMenuItem mnuItem = new JMenuItem(_rscMgr.getString("JNFX_MENU_SET_ALL"));
                    popupMenu.add(mnuItem);
                    mnuItem.addActionListener(menuActionListener);
                    mnuItem = new JMenuItem(_rscMgr.getString("JNFX_MENU_CLEAR_ALL"));
                    popupMenu.add(mnuItem);
                    mnuItem.addActionListener(menuActionListener);
                    mnuItem = new JMenuItem(_rscMgr.getString("JNFX_MENU_SELECT_ALL"));
                    popupMenu.add(mnuItem);
                    mnuItem.addActionListener(menuActionListener);
                    mnuItem = new JMenuItem(_rscMgr.getString("JNFX_MENU_UNSELECT_ALL"));
                    popupMenu.add(mnuItem);
                    mnuItem.addActionListener(menuActionListener);

                    popupMenu.show(e.getComponent(), e.getX(), e.getY());
                }
				// Event code nodes get only Set all and Clear all. Each rebuild creates new items
				// and attaches menuActionListener to them.
				if(tPath.getPathCount() == 4)
                {
                    // Event Code Node
                    popupMenu.removeAll();
                    JMenuItem mnuItem = new JMenuItem(_rscMgr.getString("JNFX_MENU_SET_ALL"));
                    popupMenu.add(mnuItem);
                    mnuItem.addActionListener(menuActionListener);
                    mnuItem = new JMenuItem(_rscMgr.getString("JNFX_MENU_CLEAR_ALL"));
                    popupMenu.add(mnuItem);
                    mnuItem.addActionListener(menuActionListener);

                    popupMenu.show(e.getComponent(), e.getX(), e.getY());
                }
                else if(tPath.getPathCount() == 5)
                {
                    // Parameter Selection Node
                    popupMenu.removeAll();
                    // Parameter nodes at depth 4 get Set and Clear for that single value.
                    JMenuItem mnuItem = new JMenuItem(_rscMgr.getString("JNFX_MENU_SET"));
                    popupMenu.add(mnuItem);
                    mnuItem.addActionListener(menuActionListener);
                    mnuItem = new JMenuItem(_rscMgr.getString("JNFX_MENU_CLEAR"));
                    popupMenu.add(mnuItem);
                    mnuItem.addActionListener(menuActionListener);

                    popupMenu.show(e.getComponent(), e.getX(), e.getY());
                }
            }
		}
	}

	// Members

	JScrollPane jScrollPane = new JScrollPane();

	/**
	 * Its model is replaced on every populateTree call, so node references held across a rebuild
	 * point into the previous tree.
	 */
	JTree eventTree = new JTree();

	BorderLayout borderLayout1 = new BorderLayout();

	BorderLayout borderLayout2 = new BorderLayout();

	JPanel jPanel1 = new JPanel();

	BorderLayout borderLayout3 = new BorderLayout();

	GridLayout gridLayout = new GridLayout();

	JPanel comboPanel = new JPanel();

	/**
	 * Its state decides the grouping passed to populateTree and how the renderer maps depths to
	 * categories and severities.
	 */
	JRadioButton severityRadio = new JRadioButton();

	JComboBox filterComboBox = new JComboBox();

	JRadioButton categoryRadio = new JRadioButton();

	JPanel radioPanel = new JPanel();

	BorderLayout borderLayout4 = new BorderLayout();

	/**
	 * Creates a new <code>AdvancedEventSelection</code> instance.
	 */
	public AdvancedEventSelection()
    {
		// Errors while building the UI are only printed, which leaves a partly built dialog.
		try
        {
            jbInit();
		}
        catch(Exception e)
        {
			e.printStackTrace();
		}
	}

	JPanel uberPanel = new JPanel();

	javax.swing.border.Border border3;

	javax.swing.border.Border border4;

	javax.swing.border.Border border5;

	/**
	 * Initializes the UI layout
	 */
	private void jbInit() throws Exception
    {
		border3 = BorderFactory.createEmptyBorder(5,0,5,0);
		border4 = BorderFactory.createEmptyBorder(5,0,0,0);
		border5 = BorderFactory.createEmptyBorder(0,5,0,5);

		radioPanel.setLayout(gridLayout);
		categoryRadio.setText(_rscMgr.getString("JNFX_RADIO_CATEGORY"));
		categoryRadio.addActionListener(sortingActionListener);
		filterComboBox.addActionListener(comboActionListener);
		// Severity grouping is the initial state, and it must be set before populateTree reads it
		// further down.
		severityRadio.setSelected(true);
		severityRadio.setText(_rscMgr.getString("JNFX_RADIO_SEVERITY"));
		severityRadio.addActionListener(sortingActionListener);
		comboPanel.setLayout(borderLayout4);
		border1 = BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white,
				Color.lightGray, Color.gray, Color.black);
		border2 = BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white,
				Color.lightGray, Color.gray, Color.black);

		this.setLayout(borderLayout1);
		uberPanel.setLayout(borderLayout2);
		jPanel1.setLayout(borderLayout3);
		jScrollPane.setPreferredSize(new Dimension(360, 360));
		
		// The help topic comes from another resource bundle; without it, the dialog only prints a
		// message and has no F1 link.
		String helpFile = new JNfxResourceManager("EventMonitorRsc")
                .getString("ADV_EVENT_CODE_STR_HELP");
		if (helpFile != null)
		{
			setF1HelpLink(helpFile);
		}
		else
		{
			System.out
					.println("Advanced Event Code Dialog: Could not initialize help.");
		}

        // Install the check box renderer and editor on the tree
		CheckBoxNodeRenderer r = new CheckBoxNodeRenderer();
		// Renderer and editor are installed before the first populateTree call, so the first paint
		// already shows check boxes; setEditable(true) is what lets the editor run at all.
		eventTree.setCellRenderer(r);
		eventTree.setCellEditor(new CheckBoxNodeEditor(eventTree));
		
		eventTree.setEditable(true);
        
        PopupListener pl = new PopupListener();
        eventTree.addMouseListener(pl);
        
		// First fill: grouped by severity and unfiltered.
		populateTree(severityRadio.isSelected(), "");
		// Two columns place the radio buttons side by side.
		gridLayout.setColumns(2);

		comboPanel.setBorder(border3);
		radioPanel.setBorder(border4);
		uberPanel.setBorder(border5);

		this.add(uberPanel, BorderLayout.CENTER);
		uberPanel.add(jScrollPane, BorderLayout.CENTER);
		uberPanel.add(jPanel1, BorderLayout.NORTH);
		jPanel1.add(comboPanel, BorderLayout.CENTER);
		comboPanel.add(filterComboBox, BorderLayout.NORTH);
		jPanel1.add(radioPanel, BorderLayout.NORTH);
		radioPanel.add(severityRadio, null);
		radioPanel.add(categoryRadio, null);
		jScrollPane.getViewport().add(eventTree, null);

	}

	/**
	 * <code>onCancel</code> cancel method. Sets the cancel flag.
	 */
	public void onCancel()
    {
		cancel = true;
	}

	/**
	 * <code>wasCancelled</code> method. Query the cancel flag.
	 */
	public boolean wasCancelled()
    {
		return cancel;
	}

    /*
     * Method called when Help button is selected.
     */
    public void onHelp()
    {
        // Help comes from the shared JNfxHelp instance; without one, the request is only logged to
        // the console.
        JNfxHelp jnfxhelp = JNfxHelp.getInstance();
        if (null != jnfxhelp)
        {
            jnfxhelp.showHelpForComponent(this);
        }
        else
        {
            System.out.println("AdvancedEventSelection: Error in onHelp, no Help Manager");
        }
    }

	/**
	 * populateTree
	 * 
	 * This method builds the tree object based on a flag indicating whether to
	 * populate the tree with respect to severity or category, and a string filter
     * indicating whether the tree should only include items related to the string
     * filter.
	 * 
	 * @param:
	 *            boolean: specify whether to organize the tree w.r.t. severity
	 * @param:
	 *            filter string
	 */
	private void populateTree(boolean severity, String filter)
    {
        
        // First set text indicating the tree is updating
        DefaultMutableTreeNode root = new DefaultMutableTreeNode(_rscMgr
							.getString("UPDATING_STR"));
        // A placeholder root replaces the previous model at once, before any data is fetched.
        eventTree.setModel(new DefaultTreeModel(root));
        
        JNfxDOMParser errorCodeParser = null;
  
        // Retrieve error code data, and error code range data
        try
        {
            // Error code data and range data are built before the parser is fetched. If any step
            // throws, the method returns with only the placeholder shown.
            EmUIBuilder uiBuild = EmUIBuilder.getInstance();
            uiBuild.buildErrorCode();
            uiBuild.buildErrorCodeRange();
            
            errorCodeParser = uiBuild.getErrorCodeXmlParser();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            return;
        }        
        
        // Start the tree updater
        EventTreeUpdater updater = new EventTreeUpdater(severity, 
                                                        filter,
                                                        errorCodeParser,
                                                        filterComboBox,
                                                        comboActionListener,
                                                        eventTree);
        // The tree is filled by the updater, not here; the updater also receives the combo box and
        // comboActionListener.
        updater.execute();
        
	}

	/**
	 *  This method updates an event code node.
	 *
	 *  @param: 	The node to be updated
	 *  @param: 	The object describing the checkbox state
	 *  @param: 	The threshold
	 *  @param: 	The monitoring interval
	 *  @param: 	The delay time
	 *  @param: 	Boolean indicating whether the node is being
	 *              unselected, in this case event code will be removed.
	 */
	private void _updateEventCodeNode(DefaultMutableTreeNode targetNode,
									  Object selection,
									  int threshold,
									  int interval,
									  int delay,
                                      boolean toRemove)
	{
		// Two modes. With toRemove false and either a null selection or a ticked box, the code is
		// added; otherwise it is removed. Adding happens only when the node has no children and
		// removal only when it has exactly three, so a ticked code keeps its values and a second
		// removal does nothing.
		DefaultTreeModel model = (DefaultTreeModel)eventTree.getModel();

		//  selected flag used to unify JCheckBox and CheckBoxNode
		boolean selected = false; 

		//  Determine the type of object containing the selection status
		if(selection instanceof JCheckBox)
		{
			JCheckBox cb = (JCheckBox) selection;
			selected = cb.isSelected();	
		}
        else if(selection instanceof CheckBoxNode)
        {
            CheckBoxNode bn = (CheckBoxNode) selection;
            selected = bn.isSelected();
        }

		//  If the node was selected by the end-user, add the node
		if(!toRemove && (selection == null || selected))   
		{
			// No children means this code has not been added yet.
			if (targetNode.getChildCount() == 0)
			{
                // This event code has not yet been added to the model
				
				// Create three children nodes to display the Threshold,
				// Interval and Delay for this event
                DefaultMutableTreeNode thNode = new DefaultMutableTreeNode(_rscMgr.getString("THRESHOLD_STR")+" "+
                                                                           Integer.toString(threshold), false);
				DefaultMutableTreeNode ivNode = new DefaultMutableTreeNode(_rscMgr.getString("INTERVAL_STR")+" "+
                                                                           Integer.toString(interval), false);
                DefaultMutableTreeNode wtNode = new DefaultMutableTreeNode(_rscMgr.getString("DELAY_STR")+" "+
                                                                           Integer.toString(delay), false);

				// Add children to the event code node
				model.insertNodeInto(thNode, targetNode, 0);
				model.insertNodeInto(ivNode, targetNode, 1);
				model.insertNodeInto(wtNode, targetNode, 2);
                
                // Mark the event code node as selected and record the code
                Object valObj = targetNode.getUserObject();
                // A String user object becomes a CheckBoxNode so that the renderer shows the tick
                // from it.
                if((valObj != null) && (valObj instanceof String))
                {
                    targetNode.setUserObject(new CheckBoxNode((String) valObj, true));
                    // _addCode returns at once when the code already lies inside a range, so
                    // repeated calls from the renderer add nothing.
                    _addCode((String) valObj, threshold, interval, delay, rangeList);
                }
                else if((valObj != null) && (valObj instanceof CheckBoxNode))
                {
                    CheckBoxNode node = (CheckBoxNode) valObj;
                    node.setSelected(true);
                    _addCode(node.getText(), threshold, interval, delay, rangeList);
                }
								
			}
		}
		else
		{
			// Toggled off the parent checkbox, remove the associated values nodes
			
			if (targetNode.getChildCount() == 3)
			{
                // Remove children of the target node, in this case the Threshold, Interval
                // and Delay nodes
				model.removeNodeFromParent((MutableTreeNode) targetNode.getChildAt(0));
				// Each removal shifts the remaining children down, so index 0 is removed three
				// times to take all three parameter nodes.
				model.removeNodeFromParent((MutableTreeNode) targetNode.getChildAt(0));
				model.removeNodeFromParent((MutableTreeNode) targetNode.getChildAt(0));

                // Remove the event code from the range list
                Object valObj = targetNode.getUserObject();
                // With no selection object, the code text comes from the node itself; otherwise it
                // comes from the box or CheckBoxNode passed in.
                if(null == selection)
                {
                    if(valObj != null && (valObj instanceof String))
                    {
                        _removeCode((String)valObj);
                    }
                    else if(valObj != null && (valObj instanceof CheckBoxNode))
                    {
                        CheckBoxNode node = (CheckBoxNode) valObj;
                        node.setSelected(false);
                        _removeCode(node.getText());
                    }
                }
                else
                {
                    if(selection instanceof JCheckBox)
                    {
                        JCheckBox aBox = (JCheckBox) selection;
                        aBox.setSelected(false);
                        _removeCode(aBox.getText());
                    }
                    else if (selection instanceof CheckBoxNode)
                    {
                        CheckBoxNode node = (CheckBoxNode) selection;
                        _removeCode(node.getText());
                    }
                }
			}
		}
	}
    
    /**
     *  Updates the internal data and UI node as necessary. These
     *  changes are necessary for initialization of newly created
     *  nodes.
     *
     *  @param: ArrayList containing ranges to map in tree
     */
	public void setSelectedEventCodes(ArrayList eventCodesIn)
	{
        // Clear previously held range data
        rangeList.clear();
        // The caller's entries are copied into rangeList, while the Range objects themselves are
        // shared. _destroyCorruption then rebuilds the list if any range is reversed.
        rangeList.addAll(eventCodesIn);
        _destroyCorruption();
        
        Iterator it = rangeList.iterator();

        // Traverse the tree and adjust as necessary
        Object tRoot = eventTree.getModel().getRoot();
        // Nothing is marked if the model has no DefaultMutableTreeNode root, but the ranges are
        // still stored.
        if (null==tRoot || !(tRoot instanceof DefaultMutableTreeNode)) return;
        Enumeration enm = ((DefaultMutableTreeNode) tRoot).depthFirstEnumeration();
        while (enm.hasMoreElements())
        {
            Object obj = enm.nextElement();
			if (null==obj || !(obj instanceof DefaultMutableTreeNode)) continue;
            DefaultMutableTreeNode targetNode = (DefaultMutableTreeNode)obj;
            String nodeName = (String)targetNode.getUserObject();
            // Halt if the tree is updating.
            if(nodeName.compareTo(this._rscMgr.getString("UPDATING_STR")) == 0)
            {
                // Reached while the placeholder from populateTree is still in place. The ranges
                // stay in rangeList, and the renderer ticks matching codes once they are drawn.
                return;
            }
            // Need to check if the event code is contained within a range
            int ndx = _getRangeIndex(nodeName, rangeList);
            // Node text that does not parse as hex yields -1 and is skipped.
            if(-1 != ndx)
            {
                // An enclosing index has been found for the event code        
                Range rangeObj = (Range)rangeList.get(ndx);
                // Adds parameter nodes with the range's values; codes that already have them are
                // left alone.
                _updateEventCodeNode(targetNode,
                                     null,
                                     rangeObj.getThreshold(),
                                     rangeObj.getInterval(),
                                     rangeObj.getWaitingTime(),
                                     false);
            }
        }
	}
    
    /**
     *  This method returns an ArrayList of the currently selected event codes
     *
     *  @result:  ArrayList of selected event codes
     */
    public ArrayList getSelectedEventCodes()
    {
        // Returns the live list, not a copy, so later edits in the dialog show up in it.
        return rangeList;
    }
    
    // Returns the index of the range containing the code, or -1
    private int _getRangeIndex(String selCode, SearchableArray sortedList)
    {
        // Convert the code to its numeric hex value
        long hexCode = _getHexCode(selCode);
        
        // A code that could not be parsed is unknown
		if(hexCode == -1)
		{
            return -1;
		}
        
        // The list is scanned in order and need not be sorted; the first range whose bounds
        // include the code wins.
        Iterator it = sortedList.iterator();
        while(it.hasNext())
        {
            Range r = null;
            try
            {
                r = (Range) it.next();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            // A failed cast is printed and skipped rather than ending the search.
            if (r==null) continue;
            
            long min = r.getMinAsInt();
            long max = r.getMaxAsInt();

            if(hexCode >= min && hexCode <= max)
            {
                // indexOf maps the matching element back to a position for the callers' get and
                // remove.
                return sortedList.indexOf(r);
            }
        }
        return -1;
    }
    
    // This function computes the hexCode given the selCode which may be in several forms
    private long _getHexCode(String selCode)
    {
		try
		{
			// Without "0x", indexOf gives -1 and start becomes 1, which the next check turns into
			// 0. Example: "0x712A Disk" gives start 2 and end 6, so "712A" parses to 28970; "712A"
			// alone parses the whole string.
			int start = selCode.indexOf("0x") + 2;
			if(start == 1)
			{
				start = 0;
			}
			int end = selCode.indexOf(" ");
			if(end == -1)
			{
				end = selCode.length();
			}
			// Parsing is base 16, so the unprefixed Long.toHexString strings used for the
			// neighbour lookups parse back to the same value. Any failure, including an empty code
			// or a "0x" found after the first space, returns -1.
			long nextHex = Long.parseLong(selCode.substring(start, end), 16);
            return nextHex;
		}
		catch (Exception ex)
		{
            return -1;
		}            
    }
    
    // Adds range to the list, merging it with matching neighbours. Returns
    // without adding the Range if the hex code is already in the list.
    private void _addCode(Range newRange, SearchableArray sortedList)
    {
        // Only the range's min is used; _destroyCorruption passes one-code ranges here. A code
        // that is already covered returns at once.
        long testKey = newRange.getMinAsInt();
        
        Iterator it = sortedList.iterator();
        while(it.hasNext())
        {
            Range r = null;
            try
            {
                r = (Range) it.next();
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
            if (r==null) continue;
            
            long start = r.getMinAsInt();
            long end = r.getMaxAsInt();
            if(testKey >= start && testKey <= end)
            {
                return;
            }
        }
        
        int threshold   = newRange.getThreshold();
        int interval    = newRange.getInterval();
        int waitingTime = newRange.getWaitingTime();
        boolean combine_left = false;
        boolean combine_right = false;
        int left_ndx;
        int right_ndx;
        
        // Need to check both the lower and upper neighbors of testCode
        left_ndx = _getRangeIndex(Long.toHexString(testKey + 1), sortedList);
        // left_ndx holds the range containing key+1 and right_ndx the range containing key-1; the
        // existing comments in the merge branches follow the same naming.
        right_ndx = _getRangeIndex(Long.toHexString(testKey - 1), sortedList);

        // Check left index to see if has same neighbors
        if(-1 != left_ndx)
        {
            Range rangeObj = (Range)sortedList.get(left_ndx);
            if( (rangeObj.getThreshold()   == threshold) &&
                (rangeObj.getInterval()    == interval) &&
                (rangeObj.getWaitingTime() == waitingTime) )
            {
                // A neighbour merges only when threshold, interval and waiting time all match.
                combine_left = true;
            }
        }
        
        // Check right index to see if has same neighbors
        if(-1 != right_ndx)
        {
            Range rangeObj = (Range)sortedList.get(right_ndx);
            if( (rangeObj.getThreshold()   == threshold) &&
                (rangeObj.getInterval()    == interval) &&
                (rangeObj.getWaitingTime() == waitingTime) )
            {
                combine_right = true;
            }
        }
        
        if(!combine_right && !combine_left)
        {
            // Simply add the new key
            sortedList.add(newRange);
        }
        else if(combine_right && combine_left)
        {
            // Use the min value from right index and the max value from left index
            Range rangeObj1 = (Range)sortedList.get(left_ndx); // contains the key to the right
            // Example: with [0x10..0x12] and [0x14..0x15] holding equal values, adding 0x13 takes
            // 0x15 from the upper range and 0x10 from the lower one, and both are replaced by
            // [0x10..0x15].
            long min_key = rangeObj1.getMaxAsInt();
            
            Range rangeObj2 = (Range)sortedList.get(right_ndx); // contains the key to the left
            long max_key = rangeObj2.getMinAsInt();
            
            // Remove the largest index first
            if(right_ndx > left_ndx)
            {
                // Removing the higher index first keeps the lower index valid.
                sortedList.remove(right_ndx);
                sortedList.remove(left_ndx);
            }
            else if(right_ndx < left_ndx)
            {
                sortedList.remove(left_ndx);
                sortedList.remove(right_ndx);
            }
            
            // Add new range
            sortedList.add(new Range(max_key, min_key, threshold, interval, waitingTime));
        }
        else if(!combine_right && combine_left)
        {
            // Use the min from the testKey and the max from the left index
            Range rangeObj = (Range)sortedList.get(left_ndx);
            // Upper neighbour only: 0x13 next to [0x14..0x15] becomes [0x13..0x15].
            long new_testKey = rangeObj.getMaxAsInt();
            
            // Remove previous
            sortedList.remove(left_ndx);
            
            // Add new range
            sortedList.add(new Range(testKey, new_testKey, threshold, interval, waitingTime));
        }
        else if(combine_right && !combine_left)
        {
            // Use the min from the right index and the max from the testKey
            Range rangeObj = (Range)sortedList.get(right_ndx);
            // Lower neighbour only: 0x13 next to [0x10..0x12] becomes [0x10..0x13].
            long new_testKey = rangeObj.getMinAsInt();
            
            // Remove previous
            sortedList.remove(right_ndx);
            
            // Add new range
            sortedList.add(new Range(new_testKey, testKey, threshold, interval, waitingTime));
        }
    }

    // Adds a single code to the list, merging it with matching neighbours.
    // Returns without adding the Range if the hex code is already in the list.
    private void _addCode(String selCode, int threshold, int interval, int waitingTime, SearchableArray sortedList)
    {
        // Compute hexCode and also key+1 and key-1
        long hexCode = _getHexCode(selCode);
        // One pass over the list both rejects a code that is already covered and looks for a range
        // starting at code+1 and one ending at code-1 with identical values. plusIndex and
        // minusIndex hold those Range objects, not positions.
        long hexCode_plus_1 = hexCode + 1;
        long hexCode_minus_1 = hexCode - 1;
        boolean plusFound = false;
        boolean minusFound = false;
        Range plusIndex = null;
        Range minusIndex = null;
        
		// Find place to put key in list, but don't add it if range criteria is already satisfied
        Iterator it = sortedList.iterator();
        while(it.hasNext())
        {
            Range r = (Range) it.next();
            
            long start = r.getMinAsInt();
            long end = r.getMaxAsInt();
            if(hexCode >= start && hexCode <= end)
            {
                return;
            }
            
            if(start == hexCode_plus_1 && r.getThreshold() == threshold &&
                                          r.getInterval() == interval &&
                                          r.getWaitingTime() == waitingTime)
            {
                plusFound = true;
                plusIndex = r;
            }
            if(end == hexCode_minus_1 && r.getThreshold() == threshold &&
                                          r.getInterval() == interval &&
                                          r.getWaitingTime() == waitingTime)
            {
                minusFound = true;
                minusIndex = r;
            }
        }
        
        if(!plusFound && !minusFound)
        {
            // No matching neighbour, so the code becomes a one-code range.
            Range newRange = new Range(hexCode, hexCode, threshold, interval, waitingTime);
            sortedList.add(newRange);
        }
        else if(plusFound && minusFound)
        {
            // Both neighbours found: [0x10..0x12] and [0x14..0x20] with equal values, plus 0x13,
            // become [0x10..0x20].
            long start = minusIndex.getMinAsInt();
            long end = plusIndex.getMaxAsInt();
            
           
            if( (plusIndex == minusIndex) && 
                (minusIndex.getMaxAsInt() != hexCode && minusIndex.getMinAsInt() != hexCode) )
            {
                int th = minusIndex.getThreshold();
                int iv = minusIndex.getInterval();
                int wt = minusIndex.getWaitingTime();
                sortedList.remove(minusIndex);
                
                Range left = new Range(end, hexCode_plus_1, th, iv, wt);
                Range right = new Range(hexCode_minus_1, start, th, iv, wt);
                sortedList.add(left);
                sortedList.add(right);
            }
            else
            {
                // Remove the indices and re-do
                sortedList.remove(plusIndex);
                sortedList.remove(minusIndex);
            }
            
            sortedList.add(new Range(start, end, threshold, interval, waitingTime));
        }
        else if(plusFound && !minusFound)
        {
            // Only the upper neighbour matches, so it is extended down to the code.
            long end = plusIndex.getMaxAsInt();
            sortedList.remove(plusIndex);
            sortedList.add(new Range(hexCode, end, threshold, interval, waitingTime));
        }
        else if(!plusFound && minusFound)
        {
            // Only the lower neighbour matches, so it is extended up to the code.
            long start = minusIndex.getMinAsInt();
            sortedList.remove(minusIndex);
            sortedList.add(new Range(start, hexCode, threshold, interval, waitingTime));
        }
    }
    
    
    // Removes range from rangeList
    private void _removeCode(String selCode)
    {
        long hexCode = _getHexCode(selCode);
        
        // Codes in no range, including codes that do not parse, are ignored.
        int rangeIndex = _getRangeIndex(selCode, rangeList);
        
        if(-1 == rangeIndex)
        {
            // Code is not in any range
            return;
        }
        
        Range rangeObj = (Range)rangeList.get(rangeIndex);
        
        long min = rangeObj.getMinAsInt();
        long max = rangeObj.getMaxAsInt();
        int th = rangeObj.getThreshold();
        int iv = rangeObj.getInterval();
        int wt = rangeObj.getWaitingTime();
        
        boolean isMin = false;
        boolean isMax = false;
        // isMin and isMax decide between dropping, shrinking and splitting the range; its values
        // are kept in every case.
        if(min == hexCode)
        {
            isMin = true;
        }
        if(max == hexCode)
        {
            isMax = true;
        }
        
        if(isMin && isMax)
        {
            // range will be completly removed
            rangeList.remove(rangeIndex);
        }
        else if(isMin || isMax)
        {
            // range shrinks by one at the matching end
            if(isMin)
            {
                // min in removed (or greater part is removed)
                min = min + 1;
                // Update the Range Object
                rangeList.remove(rangeIndex);
                // Example: removing 0x10 from [0x10..0x14] leaves [0x11..0x14].
                rangeList.add(new Range(min, max, th, iv, wt));
            }
            else
            {
                // max is removed (or lesser part is removed)
                max = max - 1;
                // Update the Range Object                
                rangeList.remove(rangeIndex);
                rangeList.add(new Range(min, max, th, iv, wt));
            }
        }
        else
        {
            // min and max are different from hexCode, there will now be two items
            Range rangeObj1 = new Range(min, hexCode-1, th, iv, wt);
            // Example: removing 0x12 from [0x10..0x14] leaves [0x10..0x11] and [0x13..0x14], both
            // with the old values.
            long mm = hexCode+1;            
            Range rangeObj2 = new Range(mm, max, th, iv, wt);
            rangeList.remove(rangeIndex);
            rangeList.add(rangeObj1);
            rangeList.add(rangeObj2);
        }
    }
    
    // Edits code if it is in the rangeList already
    private void _editCode(String selCode, int new_th, int new_iv, int new_wt)
    {
        long hexCode = _getHexCode(selCode);
             
        // Find rangeIndex
        int rangeIndex = _getRangeIndex(selCode, rangeList);
        // Codes in no range are ignored, so editing an unticked code has no effect.
        if(-1 == rangeIndex)
        {
            return;
        }
        Range rangeObj = (Range)rangeList.get(rangeIndex);        
        long min  = rangeObj.getMinAsInt();
        long max  = rangeObj.getMaxAsInt();

        boolean isMin = false;
        boolean isMax = false;
        
        // Integers which can only change if the neighbors have the same criteria and are to be combined
        long new_min = hexCode;
        // new_min and new_max widen only when a neighbour holding the new values is merged at an
        // end where the code sits.
        long new_max = hexCode;
        
        if(min == hexCode)
        {
            isMin = true;
        }
        if(max == hexCode)
        {
            isMax = true;
        }
        
        // Look up the neighbouring ranges
        long testKeyHigh = max + 1;
        // Neighbours are probed just outside the whole range, at max+1 and min-1. These touch the
        // edited code only when it is the range's max or min, which is why each merge also
        // requires isMax or isMin.
        long testKeyLow = min - 1;
        int nextIndex = _getRangeIndex(Long.toHexString(testKeyHigh), rangeList);
        int lastIndex = _getRangeIndex(Long.toHexString(testKeyLow), rangeList);
        
        if(-1 != nextIndex && isMax)
        {
            
            Range nextRange = (Range)rangeList.get(nextIndex);
            if(nextRange.getThreshold()   == new_th &&
               nextRange.getInterval()    == new_iv &&
               nextRange.getWaitingTime() == new_wt)  // criteria to combine range objects
            {
                // Example: A=[0x10..0x12] holds 1,1,0 and B=[0x13..0x15] holds 5,1,0. Editing 0x12
                // to 5,1,0 merges B and gives new_max 0x15. The later branch then leaves
                // [0x10..0x11] at 1,1,0 and adds [0x12..0x15] at 5,1,0.
                new_max  = nextRange.getMaxAsInt(); // combine range
                // Remove old object
                rangeList.remove(nextIndex);
                // Removing the upper neighbour can shift positions, so the lower neighbour is
                // looked up again.
                lastIndex = _getRangeIndex(Long.toHexString(testKeyLow), rangeList);
            }
        }
        if(-1 != lastIndex && isMin)
        {
            Range lastRange = (Range)rangeList.get(lastIndex);
            if(lastRange.getThreshold()   == new_th &&
               lastRange.getInterval()    == new_iv &&
               lastRange.getWaitingTime() == new_wt)
            {
                new_min  = lastRange.getMinAsInt();
                // Remove old object
                rangeList.remove(lastIndex);
            }
        }
        
        // Need to get newest rangeIndex
        rangeIndex = _getRangeIndex(selCode, rangeList);

        // rangeIndex was refreshed just above because merged neighbours may have been removed
        // ahead of the edited range. A one-code range is replaced by one range that spans any
        // merged neighbours.
        if(isMin && isMax)
        {
            rangeList.remove(rangeIndex);
            // Add New Range with old neighbors combined
            Range middle = new Range(new_min, new_max, new_th, new_iv, new_wt);
            rangeList.add(middle);
        }
        else if(!isMin && !isMax)
        {
            // Get old values of iv, th
            int old_iv = rangeObj.getInterval();
            int old_th = rangeObj.getThreshold();
            int old_wt = rangeObj.getWaitingTime();

            // Remove old index
            rangeList.remove(rangeIndex);
            
            // Split the range around the edited code
            Range middle = new Range(hexCode, hexCode, new_th, new_iv, new_wt);
            // Code strictly inside the range: the range is split into three, and only the middle
            // part takes the new values; no merge applies here.
            Range left = new Range(min, hexCode-1, old_th, old_iv, old_wt);
            Range right = new Range(hexCode+1, max, old_th, old_iv, old_wt);
            rangeList.add(middle);
            rangeList.add(left);
            rangeList.add(right);
        }
        
        if(!isMin && isMax)
        {
            // Get old values of iv, th
            int old_iv = rangeObj.getInterval();
            // Code at the range's max: the code and any merged upper neighbour form the new range,
            // and the codes below it keep the old values.
            int old_th = rangeObj.getThreshold();
            int old_wt = rangeObj.getWaitingTime();
            
            // Remove old index
            rangeList.remove(rangeIndex);

            // Add New Range with old neighbors combined
            Range middle = new Range(new_min, new_max, new_th, new_iv, new_wt);
            // Keep the rest of the old range below the edited code
            Range left = new Range(min, hexCode-1, old_th, old_iv, old_wt);
            rangeList.add(middle);
            rangeList.add(left);
        }
        
        if(isMin && !isMax)
        {
            // Get old values of iv, th
            int old_iv = rangeObj.getInterval();
            int old_th = rangeObj.getThreshold();
            int old_wt = rangeObj.getWaitingTime();
            
            // Remove old index
            rangeList.remove(rangeIndex);

            // Add New Range with old neighbors combined and keep the rest of
            // the old range above the edited code
            Range middle = new Range(new_min, new_max, new_th, new_iv, new_wt);
            // Code at the range's min: the code and any merged lower neighbour take the new
            // values, and the part above keeps the old ones.
            Range right = new Range(hexCode+1, max, old_th, old_iv, old_wt);
            rangeList.add(middle);
            rangeList.add(right);
        }               
    }
    
    // Returns threshold if in rangeList; else returns 0 by default
    private int _getThreshold(String code)
    {
        // Find rangeIndex
        int rangeIndex = _getRangeIndex(code, rangeList);
        if(-1 == rangeIndex)
        {
            // Codes in no range read as 0, not the version 2 default of 1; the menu dialogs start
            // from this value.
            return 0;
        }        
        Range rangeObj = (Range)rangeList.get(rangeIndex);
        return rangeObj.getThreshold();
    }
    
    // Returns interval if in rangeList; else returns 0 by default
    private int _getInterval(String code)
    {
        // Find rangeIndex
        int rangeIndex = _getRangeIndex(code, rangeList);
        if(-1 == rangeIndex)
        {
            return 0;
        }
        Range rangeObj = (Range)rangeList.get(rangeIndex);
        return rangeObj.getInterval();
    }
    
    // Removes corrupt min, max data.
    private void _destroyCorruption()
    {
        // Check if corruption exists
        boolean corruptionExists = false;
        
        Iterator it = rangeList.iterator();
        while(it.hasNext())
        {
            Range r = (Range) it.next();
            // A single range with min greater than max triggers a full rebuild of the list.
            if(r.getMinAsInt() > r.getMaxAsInt())
            {
                corruptionExists = true;
            }
        }
        
        if(!corruptionExists)
            return;
        
        // Every range is expanded into one-code ranges and re-added through _addCode, which merges
        // adjacent codes with equal values back together. The work grows with the total span, one
        // step per code.
        SearchableArray tmpList = new SearchableArray();
        it = rangeList.iterator();
        while(it.hasNext())
        {
            Range r = (Range) it.next();
            if(r.getMinAsInt() == r.getMaxAsInt())
            {
                this._addCode(r, tmpList);
                continue;
            }
            long min_num = r.getMinAsInt();
            long max_num = r.getMaxAsInt();
            long min;
            long max;
            // Reversed bounds are swapped first. Example: [0x15..0x12] yields codes 0x12 to 0x15,
            // which merge back into [0x12..0x15].
            if(min_num < max_num)
            {
                min = min_num;
                max = max_num;
            }
            else
            {
                min = max_num;
                max = min_num;
            }
            long i = min;
            // Where ranges overlap, _addCode skips a code that is already covered, so the earlier
            // range in list order keeps it.
            while(i <= max)
            {
                Range newRange = new Range(i, i, r.getThreshold(), r.getInterval(), r.getWaitingTime());
                this._addCode(newRange, tmpList);
                i++;
            }
        }
        // rangeList is refilled in place, so a list already handed out by getSelectedEventCodes
        // sees the rebuilt contents.
        rangeList.clear();
        rangeList.addAll(tmpList);
    }
    
    // Returns waiting time if in rangeList; else returns zero by default
    private int _getDelay(String code)
    {
        // Find rangeIndex
        int rangeIndex = _getRangeIndex(code, rangeList);
        if(-1 == rangeIndex)
        {
            return 0;
        }
        Range rangeObj = (Range)rangeList.get(rangeIndex);
        return rangeObj.getWaitingTime();        
    }

    /**
     * Sets the template version.
     * 
     * @param:
     *            int Version
     */
    public void setTemplateVersion(int nVersion)
    {
        // Read at each edit; ranges already in rangeList keep their values when the version
        // changes.
        _nVersion = nVersion;
    }
    
    /**
     * getTemplateVersion
     * 
     * Returns the template version.
     * 
     * @param:
     *            None
     * @result: int Version
     */
    public int getTemplateVersion()
    {
        return _nVersion;
    }
    
    // A list whose add replaces any equal range already present
    private class SearchableArray extends ArrayList
    {
        public boolean add(Object newItem)
        {
            // add first removes every element equal to newItem by Range.equals and then appends.
            // add therefore never leaves two equal elements, and new items always go to the end.
            // Every element is cast to Range.
            int i = 0;
            int size = this.size();
            while(i < size)
            {
                Range r = null;
                try
                {
                    r = (Range) this.get(i);
                }
                catch(IndexOutOfBoundsException ibex)
                {
                    break;
                }
                if(r.equals((Range)newItem))
                {
                    this.remove(i);
                    size--;
                    // After a removal, the next element slides into slot i, so i is stepped back
                    // to test that element too.
                    i--;
                }
                i++;
            }
            super.add(newItem);
            return true;
        }
    }
    
}
