/*
 * Renders rows of the folder selection tree and keeps two selection lists beside the tree. For a
 * node wrapping an instance name, one shared panel and label are filled with the node's icon and
 * shortened label. When the panel is in selection mode 1, a leaf row is recorded as selected if
 * the panel's selected items contain its pooled object, and each recorded row gets a tick merged
 * over its icon. Nodes without such a user object go to the parent renderer, and any other value
 * gets a freshly built More/Show All component. The folder list is only changed and queried
 * through its own add, remove and contains methods.
 */
package com.emc.navisphere.gui.plugins.utilities.folderselection;

import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.core.model.DefaultCoreIDTreeNode;
import com.emc.navisphere.gui.core.tree.DefaultCoreMoreTreeModel;
import com.emc.navisphere.gui.core.tree.MoreModelTreeCellRenderer;
import com.emc.navisphere.gui.core.utilities.ExtendedUserObject;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.SystemColor;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

/**
 * This class represents the default renderer for a tree cell.
 */
public class CellRenderer extends MoreModelTreeCellRenderer implements TreeCellRenderer { 
	public JNfxResourceManager _rscMgr = null;
	/**
	 * Grows as rendering finds selected leaves and is never pruned by rendering; rows leave only
	 * through deSelectRow or cleanupSelection.
	 */
	private Vector<INaviInstanceName> _selectedRows = new Vector<>();
	private Vector<CIMInstanceName> _selectedFolders = new Vector<>();
	
	private Color selectionBorderColor,
	              selectionForeground,
	              selectionBackground,
	              textForeground,
	              textBackground;

	private FolderSelectionPanel _thePanel		= null;
	/**
	 * The same panel and label are returned for every row, so each call resets the label's icon,
	 * text and colors.
	 */
	private JPanel		 _panel		= new JPanel();
	private BorderLayout borderLayout1	= new BorderLayout();
	private ImageIcon 	_tickIcon	= null;
	private JLabel		_text 		= new JLabel();
    private HashMap<String, INaviValue>		ivalueMap 	= new HashMap<>();
    private JLabel      imageLabel   = null;

    DefaultTreeCellRenderer renderer2 = new DefaultTreeCellRenderer();

    public CellRenderer(FolderSelectionPanel thePanel)
    {
		_thePanel	= thePanel;
		_rscMgr 	= JNfxResourceManager.getInstance();
		_tickIcon	= _rscMgr.getIcon("JNFX_ICON_LUN_SELECTED");
		_panel.setLayout(borderLayout1);
		_text = new JLabel();
		_panel.add(_text, BorderLayout.CENTER); 
		_text.setOpaque(true);
		// Look-and-feel colors are read once here, so later theme changes are not picked up.
		selectionBorderColor = UIManager.getColor("Tree.selectionBorderColor");
        selectionForeground = UIManager.getColor("Tree.selectionForeground");
        selectionBackground = UIManager.getColor("Tree.selectionBackground");
        textForeground      = UIManager.getColor("Tree.textForeground");
        textBackground      = UIManager.getColor("Tree.textBackground");
    } // end constructor


    /**
     * Configure the renderer based on the passed in components.
     */
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row, boolean hasFocus) { 
		try {
            setBackground(tree.getBackground());
			new ImageIcon();
			ImageIcon cachedIcon = null;
			if(value instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode){ 
				DefaultCoreMoreTreeModel.MoreModelTreeNode node = (DefaultCoreMoreTreeModel.MoreModelTreeNode)value; 
				DefaultCoreIDTreeNode coreTreeNode = (DefaultCoreIDTreeNode)node.getCoreTreeNode();
                if (coreTreeNode.getUserObject() instanceof ExtendedUserObject) {
                    ExtendedUserObject extendedUO = (ExtendedUserObject)coreTreeNode.getUserObject();
                    // Assumes the wrapped object is a CIMInstanceName; any other type throws, is
                    // logged below, and _panel is returned.
                    CIMInstanceName instName = (CIMInstanceName) extendedUO.getObject();
                    // The pooled object is what is compared against the panel's selected items.
                    INaviObject naviObject = ObjectPool.getInstance().getOrCreateObject((INaviInstanceName) instName);

                    // Render for icon and text
                    cachedIcon = (ImageIcon)node.getDisplayBuilder().getIcon();
                    _text.setIcon(node.getDisplayBuilder().getIcon());
                    
			_text.setText(getShortLabel(node.getDisplayBuilder().getLabel()));

			///Deal with Flags for leaf.
			if(node.isLeaf()){
                // Tick icons are only shown in selection mode 1
                if (_thePanel.getSelectionMode()== 1) {
                	
                    Vector navObjects = _thePanel.getSelectedItems();
                    //If the item is already selected in the panel, mark it as selected here too.
                    if(navObjects != null && isObjectInVector(navObjects, naviObject)) {
                    	// Rendering repeats for the same row, so the contains check keeps the list
                    	// free of duplicates.
                    	if (!_selectedRows.contains(instName)) {
                    		_selectedRows.add(instName);
                    	}
                    }
                    if(_selectedRows.contains(instName)){
                    	// The tick is drawn at the top-left corner of the node's own icon; this
                    	// needs that icon to be an ImageIcon.
                    	Image img = JNfxResourceManager.mergeImage(cachedIcon.getImage(), _tickIcon.getImage(),0,0);
                    	ImageIcon iconic = new ImageIcon(img);
                        _text.setIcon(iconic);

                    } 
                }
             }

			//this is for selection, e.g. blue background
        	if (isSelected) {
				setForeground(selectionForeground);
				setBackground(selectionBackground);
			} else {
				setForeground(textForeground);
				setBackground(textBackground);
			}
			
        	
        	
            // The renderer takes the label's bounds rather than computing its own size.
            setBounds(_text.getBounds());
            boolean inverse = isSelected;
            // A disabled renderer never shows the highlight colors, even on a selected row.
            if (!isEnabled()){
                inverse = false; 
            }
            _text.setBackground(inverse ? SystemColor.textHighlight : SystemColor.window);
            _text.setForeground(inverse ? SystemColor.textHighlightText : SystemColor.windowText);
                } 
                else {
                    // Nodes whose user object is not an ExtendedUserObject use the parent
                    // renderer's default look.
                    return super.getTreeCellRendererComponent(tree, value, isSelected, expanded, leaf, row, hasFocus);
                }

            } //end if(value instanceof MoreModelTreeNode)
            else{ 
                  // A new component is built on every call for any value that is not a
                  // MoreModelTreeNode.
                  ExpandComponent expandComp = new ExpandComponent(); 
				  expandComp.add(new MoreLink("More... /")); 
				  expandComp.add(new JLabel(" ")); 
				  expandComp.add(new AllLink("Show All")); 
				  return expandComp; 
			} 
        } catch (Exception e) { 
            // After logging, control falls through to return _panel in whatever state it reached.
            JNfxLog.ERROR("Error creating  tree cell renderer component","CellRenderer.getTreeCellRendererComponent");
        } 
        return _panel;
	} // end getTreeCellRendererComponent

	public JLabel getImageLabel(){
	    return imageLabel;
	}


    /**
     * Overriden to set the enabled state on the inner renderers.
     *
     * @param enabled true if this component is enabled, false otherwise
     */
    public void setEnabled(boolean enabled) {
        // Keeps the label's enabled state in step with the renderer, which the highlight check
        // above reads.
        _text.setEnabled(enabled);
        super.setEnabled(enabled);
    }
    
    public void addFolder(CIMInstanceName folderName){
    	// Vector allows duplicates, and removeFolder takes out only one occurrence, so a folder
    	// added twice must be removed twice.
    	_selectedFolders.add(folderName);
    }
    
    public void removeFolder(CIMInstanceName folderName){
    	_selectedFolders.remove(folderName);
    }
    
    public boolean isFolderContained(CIMInstanceName folderName){
	    return _selectedFolders.contains(folderName);
    }


    // Just a method to de select luns which are being removed from the list.
    public void deSelectRow(String name)
    {
        // Callers pass the instance name's string form, so rows are matched by theirs.
        _selectedRows.removeIf(row -> String.valueOf(row).equals(name));
    } // end deSelectRow

    public Vector<INaviInstanceName> getselectedRows() {
		// Returns the live list, so changes made by callers change what the renderer treats as
		// selected.
		return _selectedRows;
	}
	
    

	public void cleanupSelection() {
		_selectedRows.removeAllElements();
	}

    /**
     * Given a full label e.g. hostname [IQN] normalise to just the hostname
     * @return The short form of the label
     */
    protected String getShortLabel(String newLabel) {
        // A null or empty label gives "".
        String result = "";
        if (newLabel != null && newLabel.length() > 0) {
            int index = newLabel.indexOf("[");
            // index > 0 keeps a label that starts with "[" whole; "host1 [iqn.x]" gives "host1 "
            // with its trailing space.
            if (index > 0) {
                result = newLabel.substring(0, index);
            }
            else {
                result = newLabel;
            }
        }
        return result;
    }

    private boolean isObjectInVector(Vector<INaviObject> jnfxTargets, INaviObject aObject) {
        // Null or empty input never matches.
        if (jnfxTargets == null || jnfxTargets.size() == 0) {
            return false;
        }
        // Matching uses equals, and the first equal element returns true.
        for (INaviObject jnfxTarget : jnfxTargets){
            if(jnfxTarget instanceof CIMObject) {
                if (((CIMObject)jnfxTarget).equals(aObject)) {
                    return true;
                }
            } 
            else if (jnfxTarget.equals(aObject)) {
                return true;
            }
        }
        return false;
    }

} // end class CellRenderer
