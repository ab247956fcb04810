/*
 * Draws tree nodes of the more-model type with the icon and label from their display builder, and
 * shortens leaf labels to the text before the first "[". All other values keep the default
 * rendering.
 */
package com.emc.navisphere.gui.plugins.iscsi.ports.spports;

import com.emc.navisphere.gui.core.tree.DefaultCoreMoreTreeModel;
import com.emc.navisphere.gui.core.utilities.ICoreDisplayable;
import com.emc.navisphere.gui.core.viewbuilders.ICoreDisplayBuilder;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Title: SPPortDialogTreeRenderer Description: Display with different icons
 * 
 */
public class SPPortDialogTreeRenderer extends DefaultTreeCellRenderer 
{

	/* (non-Javadoc)
	 * @see javax.swing.tree.DefaultTreeCellRenderer#getTreeCellRendererComponent(javax.swing.JTree, java.lang.Object, boolean, boolean, boolean, int, boolean)
	 */
	@Override
	public Component getTreeCellRendererComponent( JTree tree, Object value, boolean selected, boolean expanded,	boolean leaf, int row, boolean hasFocus) 
	{
		Component renderer = super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row,	hasFocus);

		// The cast assumes every non-null node value is an ICoreDisplayable; a null value keeps
		// the default component.
		ICoreDisplayable displayable = (ICoreDisplayable) value;
		if (displayable == null) {
			return renderer;
		}

		if (displayable instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode) 
		{
			DefaultCoreMoreTreeModel.MoreModelTreeNode ldTreeNode = (DefaultCoreMoreTreeModel.MoreModelTreeNode) displayable;
			ICoreDisplayBuilder cdBuilder = displayable.getDisplayBuilder();
			if (cdBuilder != null) 
			{
				// The default icon stays when the builder supplies none.
				if( cdBuilder.getIcon() != null ) 
				{
					setIcon(cdBuilder.getIcon());
				}
				// Leaf labels are shortened, while folder labels are shown in full.
				if( ldTreeNode.isLeaf() ) 
				{
					setText( _getShortLabel(cdBuilder.getLabel()));
				} 
				else 
				{
					setText( cdBuilder.getLabel() );
				}	
			}
		} 
		return renderer;
	}

	/**
	 * Returns the text before the first "[", so "Port 0 [A]" becomes "Port 0 ". A label that
	 * starts with "[" (index 0) or contains none is returned whole, and null or empty gives "".
	 */
	private String _getShortLabel( String label ) 
	{
		String shortLabel = "";
		if( label != null && label.length() > 0 ) 
		{
			// end at the opening bracket
			int index = label.indexOf("[");
			shortLabel = (index > 0) ? label.substring(0,index) : label;
    	}
    	return shortLabel;
	}	
}
