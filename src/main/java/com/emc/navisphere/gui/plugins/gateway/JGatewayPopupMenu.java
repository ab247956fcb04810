/*
 * Builds and shows the right-click menu for a set of gateway tree nodes of one type, choosing the
 * entries by that type. While the menu is up, a key listener on the parent component lets a letter
 * key fire the matching item and lets Escape close the menu. The menu and the listener are both
 * dropped when the menu hides or is cancelled, so each instance serves one showing.
 */
package com.emc.navisphere.gui.plugins.gateway;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class JGatewayPopupMenu implements PopupMenuListener {
  private JPopupMenu _popupMenu = null;
  private JGatewayTreeNode[] _nodes = null;
  private Component _parent = null;
  private JNfxKeyAdapter _keyAdapter = null;

  /**
   * Scans the menu's JGatewayMenuItem children for one whose mnemonic equals the key code; letter
   * key codes VK_A to VK_Z equal the upper-case characters, so a mnemonic of 'R' matches the R
   * key.
   */
  protected class JNfxKeyAdapter extends KeyAdapter {
    public void keyPressed(KeyEvent e) {
      if (e.getKeyCode() >= KeyEvent.VK_A && e.getKeyCode() <= KeyEvent.VK_Z) {
        JGatewayMenuItem menuItem = null;
        if (_popupMenu != null) {
          MenuElement[] menuElements = _popupMenu.getSubElements();
          if (menuElements != null && menuElements.length > 0) {
            for (int i = 0; i < menuElements.length; ++i) {
              if (menuElements[i] instanceof JGatewayMenuItem) {
                menuItem = (JGatewayMenuItem)menuElements[i];
                if (menuItem.getMnemonic() == e.getKeyCode()) {
                  break;
                } else {
                  menuItem = null;
                }
              }
            }
          }
          // The letter is consumed whenever the menu exists, whether or not an item matched.
          e.consume();
          if (menuItem != null) {
            // Hides the menu before clicking, so the menu is gone by the time the item's dialog
            // opens.
            _popupMenu.setVisible(false);
            menuItem.doClick();
          }
        }
      } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
        if (_popupMenu != null) {
          _popupMenu.setVisible(false);
          e.consume();
        }
      }
    }
  }
  public JGatewayPopupMenu(int nodeType, JGatewayTreeNode[] nodes) {
    _nodes = nodes;
    if (nodeType != -1)
      _createMenu(nodeType);
  }

  private void _createMenu(int nodeType) {
    // Root nodes get Add Gateways, gateway nodes get Add Agents and Remove Gateways, and NAS or
    // legacy agent nodes share Remove Agents.
    if (nodeType == JGatewayTreeNodeInfo.ROOT) {
      _popupMenu = new JPopupMenu();
      _popupMenu.add(new JGatewayMenuItem(JGatewayMenuItem.ADD_GATEWAYS, _nodes));
    } else if (nodeType == JGatewayTreeNodeInfo.GATEWAY) {
      _popupMenu = new JPopupMenu();
      _popupMenu.add(new JGatewayMenuItem(JGatewayMenuItem.ADD_AGENTS, _nodes));
      _popupMenu.add(new JGatewayMenuItem(JGatewayMenuItem.REMOVE_GATEWAYS, _nodes));
    } else if (nodeType == JGatewayTreeNodeInfo.NAS ||
               nodeType == JGatewayTreeNodeInfo.LEGACY) {
      _popupMenu = new JPopupMenu();
      _popupMenu.add(new JGatewayMenuItem(JGatewayMenuItem.REMOVE_AGENTS, _nodes));
    }
  }

  public void showMenu(Component parent, int x, int y) {
    // The listener is removed from parent once the menu is hidden or cancelled.
    _parent = parent;
    _keyAdapter = new JNfxKeyAdapter();
    parent.addKeyListener(_keyAdapter);
    _popupMenu.addPopupMenuListener(this);
    _popupMenu.show(parent, x, y);
  }

  public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
    _popupMenu = null;
    _removeKeyListener();
  }

  private void _removeKeyListener() {
    if (_parent != null) {
      _parent.removeKeyListener(_keyAdapter);
      _parent = null;
      _keyAdapter = null;
    }
  }

  public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
  }

  public void popupMenuCanceled(PopupMenuEvent e) {
    _popupMenu = null;
    _removeKeyListener();
  }
}
