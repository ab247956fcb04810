/*
 * Builds a help panel with a fixed intro paragraph and two collapsible sections: a navigation text
 * and a two-column table of menu entries with their descriptions. All visible text comes from the
 * resource manager that _init fetches. Clicking either underlined section title flips that
 * section's visibility, and both sections start hidden. The table reads its rows from MyTableModel
 * and draws each cell with MyCellRenderer, a wrapping text area that also sets each row's height
 * to fit its tallest wrapped cell. The OK button is handled by this class's own actionPerformed.
 */
package com.emc.navisphere.service.svccommon.gui.dialogs;

import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * The constructor runs _init before jbInit, so every component and field below exists before
 * anything else touches it.
 */
public class OverviewDialog extends JNfxPanel implements ActionListener{


	private JNfxResourceManager _resMgr = null;
	JScrollPane overviewScroll = new JScrollPane();

	JPanel overviewPanel = null;
	JTextArea overviewIntro = null;
	JLabel navigationLabel = null;
	JTextArea navigationText = null;
	
	JLabel tableTitleLabel = null;
	JPanel tablePanel = null;
	JTable menuItemTable = null;
	JScrollPane menuItemTableScroll = null;
	
	Color background = null;

	JPanel buttonPanel = null;
	JButton okButton = null;
	JTextField test = null;
	JPanel contentPanel = null;
	
	/**
	 * Applied to contentPanel as both its preferred and its minimum size, 650 by 550 pixels.
	 */
	Dimension preferredDim;			// just to ensure dialog appears at minimum this big by default
	int preferredwidth = 650;
	int preferredheight = 550;

	private void _init() {
		_resMgr = JNfxResourceManager.getInstance();
		this.setTitle( _resMgr.getString("OVERVIEW_DIALOG_TITLE"));
		contentPanel = new JPanel();
		
		preferredDim = new Dimension(preferredwidth, preferredheight);
		contentPanel.setPreferredSize(preferredDim);
		contentPanel.setMinimumSize(preferredDim);
	
		
		/* fill in the contents of the image panel
		 */
		overviewPanel = new JPanel();
		// PAGE_AXIS stacks children top to bottom. Every child is given LEFT_ALIGNMENT below
		// because BoxLayout offsets children whose alignmentX values differ.
		overviewPanel.setLayout(new BoxLayout(overviewPanel, BoxLayout.PAGE_AXIS));
		
		//layout is a left-alignment
		// and components must be able to grow horizontally

		//intro text starter
		background = overviewPanel.getBackground();
		// A read-only text area that wraps at word boundaries lets the long intro reflow to the
		// panel width, which a JLabel would not do.
		overviewIntro = new JTextArea();
		overviewIntro.setLineWrap(true);
		overviewIntro.setWrapStyleWord(true);
		overviewIntro.setEditable(false);
		overviewIntro.setText( _resMgr.getString("OVERVIEW_DIALOG_INTRO"));
		overviewIntro.setBackground(background);
		overviewIntro.setAlignmentX(Component.LEFT_ALIGNMENT);
		overviewPanel.add( overviewIntro);
		
		//navigation paragraph block
		String navigationTitle = _resMgr.getString("OVERVIEW_DIALOG_NAVIGATION_TITLE");
		navigationLabel = new JLabel("<HTML> <B> <U>"  + navigationTitle + "</U> </B> </HTML>" );
		navigationLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		navigationLabel.setToolTipText( _resMgr.getString("OVERVIEW_DIALOG_VIEW_DETAIL"));

		// Fixed 5-pixel vertical gaps separate the blocks in the box layout.
		overviewPanel.add(Box.createRigidArea(new Dimension(0, 5)));
		overviewPanel.add(navigationLabel);
		overviewPanel.add(Box.createRigidArea(new Dimension(0, 5)));
		navigationText = new JTextArea();
		navigationText.setLineWrap(true);
		navigationText.setWrapStyleWord(true);
		navigationText.setEditable(false);
		navigationText.setText( _resMgr.getString("OVERVIEW_DIALOG_NAVIGATION_TEXT"));
		navigationText.setBackground(background);
		navigationText.setAlignmentX(Component.LEFT_ALIGNMENT);
		overviewPanel.add( navigationText);


		overviewPanel.add(Box.createRigidArea(new Dimension(0, 5)));
		
		
		//menu table block

		String menuBarTitle = _resMgr.getString("OVERVIEW_DIALOG_MENUBAR");
		tableTitleLabel = new JLabel("<HTML> <B> <U>"  + menuBarTitle + "</U> </B> </HTML>" );
		tableTitleLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		tableTitleLabel.setToolTipText( _resMgr.getString("OVERVIEW_DIALOG_VIEW_DETAIL"));
		overviewPanel.add(tableTitleLabel);

		tablePanel = new JPanel();
		tablePanel.setLayout(new GridLayout());

		MyTableModel model = new MyTableModel();
		menuItemTable = new JTable(model);
		menuItemTableScroll = new JScrollPane(menuItemTable);
		menuItemTableScroll.setViewportView(menuItemTable);
		// set cell renderer
		for (int i = 0; i<menuItemTable.getColumnCount(); i++) {
			menuItemTable.getColumnModel().getColumn(i).setCellRenderer( new MyCellRenderer() );
		}
		//set column width
		int i = 120;
		TableColumn column = menuItemTable.getColumnModel().getColumn(0);
		column.setPreferredWidth(i);
		column.setMaxWidth(i);
		//add to panel
		GridBagConstraints constraints2 = new GridBagConstraints();

		constraints2.gridx = 0;
		constraints2.gridy = 0;
		constraints2.fill = constraints2.BOTH;
		constraints2.anchor = GridBagConstraints.WEST;
		// The table's scroll pane is the only child of tablePanel, so it fills the single cell of
		// the default GridLayout.
		tablePanel.add(menuItemTableScroll, constraints2);
		
		overviewPanel.add(Box.createRigidArea(new Dimension(0, 5)));
		tablePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		overviewPanel.add(tablePanel);
		//ok button and panel
		okButton = new JButton(_resMgr.getString("JNFX_OK_BUTTON_TEXT"));
		// actionPerformed checks the source, so only this button triggers it.
		okButton.addActionListener(this);
		buttonPanel = new JPanel();
		buttonPanel.add(okButton);
		buttonPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		
		
		/* add borders ; make it look cleaner
		 */
		overviewPanel.setBorder(BorderFactory.createEtchedBorder());

		
		/* add high level panes to content pane
		 */
		contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.PAGE_AXIS));
		overviewPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		contentPanel.add(overviewPanel);
		buttonPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		contentPanel.add(buttonPanel);

		// The whole panel holds one cell at 0,0, which contains contentPanel.
		this.setLayout(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.anchor = GridBagConstraints.FIRST_LINE_START;
		constraints.fill = GridBagConstraints.BOTH;
		this.add(contentPanel, constraints);

		//make the mouse handler
		MouseAdapter mouseListener = new MouseAdapter(){
		    public void mouseClicked( MouseEvent e ){
		        Object o = e.getSource();
		        if( o == navigationLabel ){
		        	if (navigationText.isVisible()) {
		        		navigationText.setVisible(false);
		        	} else {
		        		navigationText.setVisible(true);
		        	}
		        	
		        } else if( o == tableTitleLabel ){
		        	if (tablePanel.isVisible()) {
		        		tablePanel.setVisible(false);
		        	} else {
		        		tablePanel.setVisible(true);
		        	}
		        	
		        }
				_myResize();
		    }
		};
		//assign to labels
		navigationLabel.addMouseListener(mouseListener);
		tableTitleLabel.addMouseListener(mouseListener);
	
		//hide panels by default
		navigationText.setVisible(false);
		tablePanel.setVisible(false);
		
	}

	/**
	 * Any exception from jbInit is printed and swallowed, so construction does not fail because of
	 * it.
	 */
	public OverviewDialog() {
		_init();
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Closes through the base class's dispose, and only when the OK button fired the event.
	 */
	public void actionPerformed(ActionEvent evt) {
		if (evt.getSource() == okButton) {
			this.dispose();
		}
	}
		
	private void _myResize() {
	}

    private void jbInit() throws Exception {
    }
    
    /**
     * One text area is reused for every cell of its column and returned as the painted component.
     * While painting a cell, it also adjusts that row's height.
     */
    public class MyCellRenderer extends JTextArea implements TableCellRenderer {
        public MyCellRenderer() {
            setLineWrap(true);
            setWrapStyleWord(true);
            setBackground(OverviewDialog.this.background);
        }
    
        public Component getTableCellRendererComponent(JTable table,
    				       Object value,
    				       boolean isSelected,
    				       boolean hasFocus,
    				       int row, int column) {
            setText(value.toString());
		    // The width must be set first so that getPreferredSize reports the wrapped height for
		    // this column's width.
		    // The row height is the tallest wrapped height over all columns of the row.
		    int height = 0;
		    // Measures each cell of the row at its own column's width. For example, if the option
		    // wraps to two lines at 120 pixels and the description wraps to three lines at its
		    // width, height ends up as the three-line height.
		    for (int c = 0; c < table.getColumnCount(); c++) {
			    setText(table.getValueAt(row, c).toString());
			    setSize(table.getColumnModel().getColumn(c).getWidth(), getPreferredSize().height);
			    height = Math.max(height, getPreferredSize().height);
		    }
		    // The loop left the last column's text and width in place, so this cell's own text and
		    // width are restored before it is returned.
		    setText(value.toString());
		    setSize(table.getColumnModel().getColumn(column).getWidth(), getPreferredSize().height);
		    // setRowHeight makes the table resize and repaint. Calling it only when the height
		    // changes stops every render from scheduling another repaint.
		    if (table.getRowHeight(row) != height) {
			    table.setRowHeight(row, height);
			}
            return this;
        }
    }
    
    /**
     * model
     */
    class MyTableModel extends AbstractTableModel {
        /**
         * Header texts for the two columns, read from resources when the model is constructed.
         */
        private String[] columnNames = {
        		_resMgr.getString("OVERVIEW_DIALOG_MENUOPTION"),
        		_resMgr.getString("OVERVIEW_DIALOG_MENUDESC") };
        
        /**
         * Rows are fixed and in display order. The FILE, TOOLS and HELP rows have an empty
         * description and are drawn like any other row.
         */
        private Object[][] data = {
        	{_resMgr.getString("OVERVIEW_DIALOG_ITEM_FILE"), ""},
			{_resMgr.getString("OVERVIEW_DIALOG_ITEM_CONNECT"), _resMgr.getString("OVERVIEW_DIALOG_ITEM_CONNECT_DESC")},
			{_resMgr.getString("OVERVIEW_DIALOG_ITEM_DISCONNECT"), _resMgr.getString("OVERVIEW_DIALOG_ITEM_DISCONNECT_DESC") },
			{_resMgr.getString("OVERVIEW_DIALOG_ITEM_POWERLINK_LOGIN"), _resMgr.getString("OVERVIEW_DIALOG_ITEM_POWERLINK_LOGIN_DESC")},
			{_resMgr.getString("OVERVIEW_DIALOG_ITEM_EXIT"), _resMgr.getString("OVERVIEW_DIALOG_ITEM_EXIT_DESC")}, 
			{_resMgr.getString("OVERVIEW_DIALOG_ITEM_TOOLS"), ""},
            {_resMgr.getString("OVERVIEW_DIALOG_ITEM_SELECT_LANGUAGE"), _resMgr.getString("OVERVIEW_DIALOG_ITEM_SELECT_LANGUAGE_DESC")},
            {_resMgr.getString("OVERVIEW_DIALOG_ITEM_REPOSITORY"), _resMgr.getString("OVERVIEW_DIALOG_ITEM_REPOSITORY_DESC")},
            {_resMgr.getString("OVERVIEW_DIALOG_ITEM_HELP"), ""},
            {_resMgr.getString("OVERVIEW_DIALOG_ITEM_OVERVIEW"), _resMgr.getString("OVERVIEW_DIALOG_ITEM_OVERVIEW_DESC")},
            {_resMgr.getString("OVERVIEW_DIALOG_ITEM_ABOUT"), _resMgr.getString("OVERVIEW_DIALOG_ITEM_ABOUT_DESC")}
        };

        public int getColumnCount() {
            return columnNames.length;
        }

        public int getRowCount() {
            return data.length;
        }

        public String getColumnName(int col) {
            return columnNames[col];
        }

        public Object getValueAt(int row, int col) {
            return data[row][col];
        }

        /*
         * JTable uses this method to determine the default renderer/
         * editor for each cell.
         */
        public Class getColumnClass(int c) {
            // Takes the class from row 0. Both cells there are strings, so each column reports
            // String.
            return getValueAt(0, c).getClass();
        }

        public boolean isCellEditable(int row, int col) {
            // Always false, so the table is read-only.
            return false;
        }
    }


}
