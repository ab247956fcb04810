package com.emc.navisphere.gui.plugins.sancopy.common.treetable;

import com.emc.navisphere.gui.plugins.sancopy.createsessionwizard.DmWizardData;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

 /**
  * Wraps a one-item popup built fresh for each request. The menu reference is dropped when it
  * hides or is canceled.
  */
 public class TreeTablePopupMenu implements PopupMenuListener {

	private JPopupMenu _popupMenu = null;
	private TreeNode _node;
	private DmWizardData _data;
	private Component _invoker = null;
	private JNfxKeyAdapter _keyAdapter = null;
	
	public TreeTablePopupMenu(TreeNode node, DmWizardData data) {		
		_node = node;
		_data = data;
		_createMenu();		
	}

	private void _createMenu() {	    
		_popupMenu = new JPopupMenu();		
		_popupMenu.add(new TreeTableMenuItem(TreeTableMenuItem.ADD_DEST, _node,_data));
	}
	
	public void showMenu(Component c, int x, int y) {
		// The adapter checks _popupMenu, so once the menu is gone it ignores keys.
		_removeKeyListener();
		_invoker = c;
		_keyAdapter = new JNfxKeyAdapter();
		c.addKeyListener(_keyAdapter);
		_popupMenu.addPopupMenuListener(this);
		_popupMenu.show(c, x, y);
	}
	//-----------------------  PopupMenuListener -------------------------
	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
		// From here on the key adapter treats the menu as closed.
		_popupMenu=null;
		_removeKeyListener();
	}

	private void _removeKeyListener() {
		if (_invoker != null) {
			_invoker.removeKeyListener(_keyAdapter);
			_invoker = null;
			_keyAdapter = null;
		}
	}
	
	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {}
	
	public void popupMenuCanceled(PopupMenuEvent e) {
		_popupMenu=null;
		_removeKeyListener();
	}
	// ********************************************************   
	//
	// KEY EVENT HANDLING
	//
	// ********************************************************   
	// key listener for keystroke processing
    protected class JNfxKeyAdapter
    	extends KeyAdapter {
    	/**
    	 * VK_A..VK_Z equal the uppercase letter codes. setMnemonic(char) stores uppercase codes,
    	 * so the two compare directly.
    	 */
    	public void keyPressed(KeyEvent e) {
    		// if the key code is a letter, check whether it matches
    		// the mnemonic of a menu item. If yes, that item is clicked.
    		if (e.getKeyCode() >= KeyEvent.VK_A && 
    			e.getKeyCode() <= KeyEvent.VK_Z) {
    			
    			if(TreeTablePopupMenu.this._popupMenu != null) {
    				//We need to iterate around the sub elements on the menu
    				//to see if we should select one.
    				MenuElement [] subElements;
    				subElements = TreeTablePopupMenu.this._popupMenu.getSubElements();
    				TreeTableMenuItem menuItem = null;	    				
    				if (subElements != null && subElements.length > 0) {
    					for (int i=0; i<subElements.length; i++) {
    						if (subElements[i] instanceof TreeTableMenuItem) {
    							menuItem = (TreeTableMenuItem)subElements[i];
    							if (menuItem.getMnemonic() == e.getKeyCode()) {	// stop here
    								break;
    							}
    							// Reset on each non-match, so menuItem is non-null only for the
    							// matching item.
    							menuItem = null;
    						}					
    					}
    				}
    				// While the menu is up, every letter key is consumed, even one that matches no
    				// item.
    				e.consume();
    				if (menuItem != null) {
    					// The menu is hidden before doClick, so it is closed before the modal
    					// destination dialog opens.
    					TreeTablePopupMenu.this._popupMenu.setVisible(false);	    					
    					menuItem.doClick();
    				}
    			}
    		} else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
    			// we consume this event and take the appropriate action
    			if(TreeTablePopupMenu.this._popupMenu != null) {
    				TreeTablePopupMenu.this._popupMenu.setVisible(false);
    				e.consume();
    			}
    		}
        }
    }
}
