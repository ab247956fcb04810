/*
 * Draws each row of the connected storage group tree with an icon chosen from the
 * "HostConnections" resources. Swing calls getTreeCellRendererComponent once per visible row. The
 * default renderer sets the label and colours, and this override then replaces the icon depending
 * on whether the node is a leaf and which row it is on.
 */
package com.emc.navisphere.gui.plugins.manager.hostconnections;

import com.emc.navisphere.gui.common.treetable.JNfxTreeTableNode;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class DmTreeCellRenderer extends DefaultTreeCellRenderer
{
    /**
     * Shared lookup for every icon key, including the per-node keys resolved at render time.
     */
    public JNfxResourceManager _rscMgr = new JNfxResourceManager( "HostConnections" );
    /**
     * Both non-leaf icons load the same key, so the root and the other folders look alike.
     */
    private ImageIcon _RootIcon = _rscMgr.getIcon("JNFX_ICON_STGROUP_16");
    private ImageIcon _SourceIcon = _rscMgr.getIcon("JNFX_ICON_STGROUP_16");
    private ImageIcon _DestIcon = _rscMgr.getIcon("JNFX_ICON_HBAPORT");
    private ImageIcon _GhostLeafIcon = _rscMgr.getIcon("JNFX_ICON_HBAPORT_GHOST");

    /**
     * Overrides method in superclass delegates to parent, then sets the icon:
     * leaves use their own icon when they have one, other nodes the storage group icon.
     */
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus)
    {
        // The superclass call must run first because it sets the text and resets the icon, and the
        // setIcon calls below overwrite that icon.
        super.getTreeCellRendererComponent( tree, value, selected, expanded, leaf, row, hasFocus );

        if ( leaf ) 
        {
            // Leaf values are assumed to be JNfxTreeTableNode, and any other type throws
            // ClassCastException.
            String iconString = ((JNfxTreeTableNode)value).getIconString();
            if ( iconString != null )
                setIcon( _rscMgr.getIcon(iconString) );
            else
                setIcon( _DestIcon );
        } 
        else 
        {
            // Row 0 is the root only while the root is shown, and a hidden root would give the
            // first folder the root icon.
            if (row == 0) 
            {
                setIcon( _RootIcon );
            } 
            else 
            {
                setIcon( _SourceIcon );
            }
        }

        return this;

    } // End getTreeCellRendererComponent

} // End class DmTreeCellRenderer
