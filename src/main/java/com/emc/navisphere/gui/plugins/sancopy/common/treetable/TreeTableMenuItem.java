/*
 * A context-menu item that, when activated, hands its item ID, target node and wizard data to
 * TreeNode.executeMenuItem. The ID indexes the parallel label and mnemonic arrays, which hold one
 * entry, ADD_DEST.
 */
package com.emc.navisphere.gui.plugins.sancopy.common.treetable;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.sancopy.createsessionwizard.DmWizardData;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

 public class TreeTableMenuItem extends JMenuItem implements ActionListener{    
     private final JNfxResourceManager _rscMgr	= new JNfxResourceManager("DataMover");
     private TreeNode _node = null;
     private int _menuItemID			= 0;
     private DmWizardData _data      = null;
 
 	///labels and mnemonics maintained separately to support
 	///internationalization.
 	private final String[] _labels = {
 		_rscMgr.getString("DM_SELECTDEST_BUTTON"),
 	};
 	
 	/**
 	 * Must stay parallel to _labels; only the first character of each string is used as the
 	 * mnemonic.
 	 */
 	private final String[] _mnemonics = {
 		_rscMgr.getString("DM_SELECTDEST_BUTTON_MNEMONIC_S"),
 	};
 	
 	/**
 	 * Index into _labels and _mnemonics, and the value TreeNode.executeMenuItem checks.
 	 */
 	public static final int ADD_DEST		= 0;
 	
 	public TreeTableMenuItem(int menuItemID, TreeNode node,DmWizardData data) {
 		super();
 		
 		_node = node;
         _menuItemID = menuItemID;
 		_data = data;
                 
 		addActionListener(this);
 		// An ID outside the arrays throws ArrayIndexOutOfBoundsException here, and an empty
 		// mnemonic string makes charAt(0) throw.
 		this.setText(_labels[_menuItemID]);
 		this.setMnemonic(_mnemonics[_menuItemID].charAt(0));
 	}
 	
 	public void actionPerformed(ActionEvent ae) {
 		TreeNode.executeMenuItem(_menuItemID, _node,_data);	
 	}
     
 }
