/*
 * Context-menu entry for one of four gateway tree commands. The ID picks its label and mnemonic
 * from localized resources, and a click hands the ID and the selected nodes to
 * JGatewayTreeNode.executeMenuItem.
 */
package com.emc.navisphere.gui.plugins.gateway;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

public class JGatewayMenuItem extends JMenuItem implements ActionListener {
  private final JNfxResourceManager _rscMgr =
    new JNfxResourceManager("GatewayManagement");
  private JGatewayTreeNode[] _nodes = null;
  private int _menuItemID = 0;

  /**
   * Indexed by the ID constants below, so the entry order must stay ADD_GATEWAYS, ADD_AGENTS,
   * REMOVE_GATEWAYS, REMOVE_AGENTS. This array and _mnemonics rely on _rscMgr being declared above
   * them, because field initializers run in textual order.
   */
  private final String[] _labels =
  { _rscMgr.getString("JNFX_STR_MENUITEM_ADD_GATEWAYS"),
    _rscMgr.getString("JNFX_STR_MENUITEM_ADD_AGENTS"),
    _rscMgr.getString("JNFX_STR_MENUITEM_REMOVE_GATEWAYS"),
      _rscMgr.getString("JNFX_STR_MENUITEM_REMOVE_AGENTS")}
    ;
  private final String[] _mnemonics =
  { _rscMgr.getString("JNFX_STR_MNEMONIC_ADD_GATEWAYS"),
    _rscMgr.getString("JNFX_STR_MNEMONIC_ADD_AGENTS"),
    _rscMgr.getString("JNFX_STR_MNEMONIC_REMOVE_GATEWAYS"),
      _rscMgr.getString("JNFX_STR_MNEMONIC_REMOVE_AGENTS")}
    ;

  public final static int ADD_GATEWAYS = 0;
  public final static int ADD_AGENTS = 1;
  public final static int REMOVE_GATEWAYS = 2;
  public final static int REMOVE_AGENTS = 3;

  public JGatewayMenuItem(int menuItemId, JGatewayTreeNode[] nodes) {
    _nodes = nodes;
    _menuItemID = menuItemId;

    addActionListener(this);

    setText(_labels[_menuItemID]);
    // Uses only the first character of the mnemonic resource string.
    setMnemonic(_mnemonics[_menuItemID].charAt(0));
  }

  public void actionPerformed(ActionEvent e) {
    JGatewayTreeNode.executeMenuItem(_menuItemID, _nodes);
  }
}
