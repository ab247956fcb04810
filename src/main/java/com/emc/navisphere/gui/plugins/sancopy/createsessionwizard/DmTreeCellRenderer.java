/*
 * Tree cell renderer that keeps the default label rendering and only swaps the icon by node
 * position, using icons loaded once per renderer from the "DataMover" resources.
 */
package com.emc.navisphere.gui.plugins.sancopy.createsessionwizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class DmTreeCellRenderer extends DefaultTreeCellRenderer
{

  public JNfxResourceManager _rscMgr = new JNfxResourceManager("DataMover");

  private ImageIcon _dmfRootIcon        = _rscMgr.getIcon("JNFX_ICON_DMF_16");
  private ImageIcon _dmfSourceIcon      = _rscMgr.getIcon("JNFX_ICON_DMF_SOURCE_16");
  private ImageIcon _dmfDestIcon        = _rscMgr.getIcon("JNFX_ICON_DMF_DESTINATION_16");
  private String    _dmfDestToolTip     = _rscMgr.getString("DATAMOVER_DEST_TOOLTIP");
  private String    _dmfSrcToolTip      = _rscMgr.getString("DATAMOVER_SRC_TOOLTIP");

  public DmTreeCellRenderer(){}

  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus){
    // The superclass sets text, colors and a default icon first, and the icon is then overridden;
    // because the leaf test comes first, a childless root at row 0 gets the destination icon.
    super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);

    // Leaves get the destination icon, the first row the root icon, all others the source icon.
    if(leaf){
      this.setIcon(_dmfDestIcon);
    }else if (row == 0){
      this.setIcon(_dmfRootIcon);
    }else{
      this.setIcon(_dmfSourceIcon);
    }

    return this;
  }

}
