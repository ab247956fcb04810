package com.emc.navisphere.gui.common.base;

import com.emc.ecuelaf.utils.FxColor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Dialog holding a tabbed pane with an optional description panel above it.
 */
public class JNfxTabbedDialog extends JNfxDialog implements ChangeListener {
	private JPanel                  _motherPanel = new JPanel();
	private BorderLayout            _motherPanelLayout = new BorderLayout();
	private JPanel                  _centerPanel = new JPanel();
	private JTabbedPane             _tabbedPane = new JTabbedPane();
	private JPanel                  _descPanel = new JPanel();
	private JLabel                  _descLabel = new JLabel();
        private FlowLayout              _descPanelLayout = new FlowLayout();
	private boolean            _descPanelShown = false;
        private JPanel                  _panelAboveTabbedPane = null;
        private JPanel                  _panelBelowTabbedPane = null;

	public JNfxTabbedDialog() {
		try {
			// A failure while building is printed, not thrown, so the dialog can exist with its
			// layout only partly built.
			jbInit(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean onClose() { 
		// The listener is removed before super.onClose() decides, so onTabSelected stops firing
		// even if the close is refused.
		_tabbedPane.removeChangeListener(this);
		return super.onClose();		
	}
	
	public JNfxTabbedDialog(boolean bShowDescPanel) {
		try {
			jbInit(bShowDescPanel);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 *  Initialization part
	 */
	private void jbInit(boolean bShowDescPanel) throws Exception {
		// main panel
		_centerPanel.setLayout(new BorderLayout());
		_centerPanel.add(_tabbedPane, BorderLayout.CENTER);
		// Adding the first tab to an empty JTabbedPane selects it and fires a change, so
		// onTabSelected(0) is called during the first addTab.
		_tabbedPane.addChangeListener(this);            
		// Left transparent so the mother panel's background shows around the tabbed pane.
		_centerPanel.setOpaque(false);

		_motherPanel.setBackground(new FxColor("F0F6FF"));
		_motherPanel.setLayout(_motherPanelLayout);
		_motherPanel.add(_centerPanel, BorderLayout.CENTER);

		// description panel
		_descPanelLayout.setAlignment(FlowLayout.LEFT);
		_descPanel.setLayout(_descPanelLayout);
		_descPanel.add(_descLabel);
		_descLabel.setIconTextGap(10);
		// Ten pixels of empty space below the description separate it from the tabs.
		_descPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0)); 

		// whether need to show the description panel
		showDescPanel(bShowDescPanel);

		// add mother panel
		addPanel(_motherPanel);
	}
        
        /**
         *  show/hide the description panel above the center panel
         */
        public void showDescPanel(boolean bShow) {
            // _descPanelShown keeps repeated show or hide calls from adding or removing the panel
            // twice.
            if (bShow) {
                // no need to show if shown already
                if (_descPanelShown) 
                    return;
                
                _motherPanel.add(_descPanel, BorderLayout.NORTH);
                _descPanelShown = true;
            }
            else {  
                // no need to remove if already hidden
                if (_descPanelShown == false)
                    return;
                
                _motherPanel.remove(_descPanel);
                _descPanelShown = false;
            }            
        }
        
        /**
         *  add a panel above the tabbed pane in the center panel
         */
        public void addPanelAboveTabbedPane(JPanel panel) {
            if (null != panel) {
                // Only the latest panel is remembered, so removePanelAboveTabbedPane removes only
                // the one added last.
                _centerPanel.add(panel, BorderLayout.NORTH);
                _panelAboveTabbedPane = panel;
            }
        }

        /**
         * Remove the panel if it was added above the tabbed pane
         */
        public void removePanelAboveTabbedPane() {
            if (null != _panelAboveTabbedPane) {
                _centerPanel.remove(_panelAboveTabbedPane);
                _panelAboveTabbedPane = null;
            }
        }

        /**
         *  add a panel below the tabbed pane in the center panel
         */
        public void addPanelBelowTabbedPane(JPanel panel) {
            if (null != panel) {
                _centerPanel.add(panel, BorderLayout.SOUTH);
                _panelBelowTabbedPane = panel;
            }
        }
        
        /**
         * Remove the panel if it was added below the tabbed pane.
         */
        public void removePanelBelowTabbedPane() {
            if (null != _panelBelowTabbedPane) {
                _centerPanel.remove(_panelBelowTabbedPane);
                _panelBelowTabbedPane = null;
            }
        }

        
	/**
	 * Called when the selected tab changes; does nothing by default
	 */
	public void onTabSelected(int tabID){
	}

	/**
	 * Set the icon of the description panel of the main panel
	 */
	public final void setDescriptionIcon(ImageIcon iconImage){
		_descLabel.setIcon(iconImage);
	}
	
	/**
	 * Set the description string of the tab
	 */
	public final void setDescriptionString(String strDesc){
		_descLabel.setText(strDesc);
	}
	
	/**
	 * Add a tab to the tab array
	 */
	public void addTab(JPanel panel, String strTab, int tabID){
		// tabID is an insertion index, not a stable id; the indices of later tabs shift when tabs
		// are inserted or removed.
		_tabbedPane.add(panel, strTab, tabID);
	}
	
	
	/**
	 * Add a tab to the tab array
	 */
	public final int addTab(JPanel panel, String strTab){
		_tabbedPane.add(panel, strTab);
		// indexOfTab returns the first tab with this title, so with duplicate titles this may not
		// be the tab just added.
		return _tabbedPane.indexOfTab(strTab);
	}
	
	
	/**
	 * Retrieve tab number
	 */
	public int getTabCount() {
		return _tabbedPane.getTabCount();
	}
   
	/**
	 * Get Tab at a specific index
	 */
	public Component getTabAt(int index) {
		// JTabbedPane throws IndexOutOfBoundsException for an index outside 0 to getTabCount() -
		// 1.
		return _tabbedPane.getComponentAt(index);
	}
	
	/**
	 * Get Tab at selected
	 */
	public Component getSelectedTab() {
		return _tabbedPane.getSelectedComponent();
	}
	
	
	/**
	 * Remove a tab from the tab array
	 */
	public final void removeTab(int tabID){
		_tabbedPane.remove(tabID);
	}
	
	
	/**
	 * Enable the tab at the given index
	 */
	public final void enableTab(int tabID){
		_tabbedPane.setEnabledAt(tabID, true);
	}
	
	
	/**
	 * Disable the tab at the given index
	 */
	public final void disableTab(int tabID){
		_tabbedPane.setEnabledAt(tabID, false);
	}
	
	
	/**
	 * Set the top tab
	 */
	public final void setTopTab(int tabID){
		_tabbedPane.setSelectedIndex(tabID);
	}
	
	
	/**
	 * Get the top tab ID
	 */
	public final int getTopTab(int tabID){
		return _tabbedPane.getSelectedIndex();
	}

	/**
	 * Get the title of the tab
	 */
	public final String getTabTitle(int tabID){
		return _tabbedPane.getTitleAt(tabID);
	}
	
	/**
	 * Set the name of the tab
	 */
	public final void setTabTitle(int tabID, String title){
		_tabbedPane.setTitleAt(tabID, title) ;
	}
	
	/**
	 * Set the icon of the tab
	 */
	public final void setTabIcon(int tabID, ImageIcon image) {
		_tabbedPane.setIconAt(tabID, image);
	}
	
	/**
	 * Make the JNfxTabbedDialog implement ChangeListener so that the
	 * change in selected tab is known at all times.
	 * After knowing the stateChange event will call onTabSelected
	 * where the class implementing the JNfxTabbedDialog can add
	 * any processing.
	 */
	public void stateChanged(ChangeEvent evt) {
		// The index is -1 when no tab is selected, for example after the last tab is removed.
		onTabSelected(_tabbedPane.getSelectedIndex());	
	}
	
	/**
	 * Learn the index of the tab given the name of the tab
	 */
	public int indexOfTab(String string) {
	    // Returns -1 when no tab has this title.
	    return _tabbedPane.indexOfTab(string);		
	}
	
	/**
	 * Add tab at perticular tabIndex
	 * 
	 */
	public void addTabAt(JPanel tab, String string, int tabIndex) {
	    _tabbedPane.add(tab,string,tabIndex);		
	}	
}
