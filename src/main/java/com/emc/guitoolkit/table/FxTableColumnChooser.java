package com.emc.guitoolkit.table;

import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.utilities.i18n.FxResourceBundle;
import com.jidesoft.grid.TableColumnChooser;
import com.jidesoft.icons.IconsFactory;
import com.jidesoft.swing.JideButton;
import com.jidesoft.swing.JideSwingUtilities;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Header popup that lists the table's views as radio items. The super class's per-column items and
 * mouse handling are used only when _addColumnsToMenu is set.
 */
public class FxTableColumnChooser extends TableColumnChooser
{
	private FxDefaultTable _table;
	FxResourceBundle _bundle = null;
	
	/**
	 * When false, this class builds its own popup in showPopup instead of passing mouse events to
	 * the super class.
	 */
	boolean _addColumnsToMenu = false;
	
	public FxTableColumnChooser(FxDefaultTable table)
	{
		super();	
		_table = table;
	}
	
	
	/**
	 * Creates the menu items for JTableHeader. The column menu items of the super class
	 * are only added when _addColumnsToMenu is set. After a separator, one menu item is
	 * added for each view of the table.
	 * 
	 * @param menu the menu you created. The menu items are added to it.
	 * @param tableHeader the JTableHeader.
	 * @param hiddableColumnIndices the columns passed on to the super class.
	 * @param clickingColumn the column that was clicked.
	 */
	protected void createColumnChooserMenuItems(JPopupMenu menu, JTableHeader tableHeader, int[] hiddableColumnIndices, int clickingColumn) 
	{
		// Without the flag the menu gets no per-column items from the super class. The view items
		// below are added either way.
		if(_addColumnsToMenu)
		  super.createColumnChooserMenuItems(menu, tableHeader, hiddableColumnIndices, clickingColumn);
		  // List of menu items to add to the column menu...
	    ArrayList<JMenuItem> menuItemList = createMenuFromViews();

	    // The separator is added only when there is at least one view, so an empty view list
	    // leaves no trailing separator.
	    if(menuItemList != null && menuItemList.size() > 0)
	    {
		    // Add a separator
		    menu.addSeparator();
		    // Now loop through list and add menu items...
		    for(int nItemIndex = 0; nItemIndex < menuItemList.size(); nItemIndex++)
		    {
			    menu.add(menuItemList.get(nItemIndex));  
		    }
	    }
	}
	
	/**
	 * Receives clicks from the view items built in createMenuFromViews and from any other
	 * JMenuItem source. The super class still gets every event afterwards.
	 */
	public void actionPerformed(ActionEvent e)
	{
    	// Is the click an event coming from our views menu??
    	if(e.getSource() instanceof JMenuItem)
    	{
    		JMenuItem menuItem = (JMenuItem)e.getSource();
    		// Need to loop through the views and find the clicked view...
    		List<FxTableView> views = _table.getTableViews();
    		for(int nViewIndex = 0; nViewIndex < views.size(); nViewIndex++)
    		{
    		  FxTableView view = views.get(nViewIndex);
    	      // Views are matched by localized display text, not by view name. Two views with the
    	      // same text resolve to the first one in list order.
    	      if(view.getDisplayBuilder().getLocalizedText().compareTo(menuItem.getText()) == 0)
    	      {
    	    	  // We will set the new view to the clicked item
    	    	  _table.setCurrentView(view);
    	          break;
    	      }
    	      else
    	      {
    	    	// We didn't select a view instead we chose show all columns
        	    // So, we just set the current view to null
     	    	_table.setCurrentView(null);
    	      }
    		}
    	}
		super.actionPerformed(e);
	}
	
    /**
     * Shows the columns. This is a convenient method.
     *
     * @param table              the table.
     * @param  columnIndices an array containing the model indices of the columns to be
     *                           shown in the table.
     */
    public static void showColumns(JTable table, int[] columnIndices) 
    {
    	// Only FxDefaultTable instances are handled by this method.
    	if(table instanceof FxDefaultTable)
    	{
    		// Always set the current view to null when you call showColumns(...)
    		// Otherwise, changes to the columns will never work!!!
    		boolean bActuallyShowColumns = false;
 		    int nCountOfShownColumns = 0;
    		// Counts requested columns that are already shown and stops at the first that is not.
    		// One hidden requested column is enough to require a change.
    		for (int nColumnIndex = 0; nColumnIndex < columnIndices.length; nColumnIndex++) 
    		{
     			// Make sure we don't have these columns already displayed
         		// If we do the we don't want to set the current view to null 
     			if(!isVisibleColumn(table, columnIndices[nColumnIndex])) 
     			{
     				// We found at least one column that isn't visible
     				// We need to actually do something
    		    	// Now if we have columns that aren't shown and or 
    		    	// columns that are shown that we not get called with
     				// Then we will need to show/hide columns again
     				// So we will need to reset the current view to null...
     				bActuallyShowColumns = true;
     				break;
     			}
     			else
     			{
     				// The column was shown
     				nCountOfShownColumns++;
     			}
    		}
    		
    		// For example, with 3 columns shown and a call with {0,1}, both are visible but the
    		// count of 2 differs from 3. Column 2 must then be hidden and the change goes ahead. A
    		// call with {0,1,2} counts 3, nothing changes and the current view is kept.
    		if(!bActuallyShowColumns && 
    		   nCountOfShownColumns != table.getColumnModel().getColumnCount())
    		{
       			// Then columns hidden that aren't asked to be shown
    			bActuallyShowColumns = true;
    		}
    		
    		// The view is cleared before the columns change, and the change itself goes through
    		// the super class's static method.
    		if(bActuallyShowColumns)
    		{
	    		// Then we need to reset the current view to null and move on
	     	    ((FxDefaultTable)table).setCurrentView(null);
	    		TableColumnChooser.showColumns(table, columnIndices);
    		}
    	}
    }
    
    /**
     * Never returns null; the list is empty when the table has no views.
     */
    private ArrayList<JMenuItem> createMenuFromViews()
    {
    	// List of menu items to return
    	ArrayList<JMenuItem> menuItemList = new ArrayList<JMenuItem>();
    	
	    FxTableView currentView = _table.getCurrentView();
    	List<FxTableView> views = _table.getTableViews();
    	if(views != null && views.size() > 0)
    	{
    		// We will want to sort the current list
    		// By the order attribute
    		Collections.sort(views, new IFxOrderable.FxOrderableComparator());
    		for(int nViewIndex = 0; nViewIndex < views.size(); nViewIndex++)
    		{
    			FxTableView view = views.get(nViewIndex);
        		// Create a menu item within the menu
        	    JMenuItem viewMenu = new JRadioButtonMenuItem(view.getDisplayBuilder().getLocalizedText());
        	    // The selected item is found by view name, whereas actionPerformed matches clicks
        	    // by localized text.
        	    if(currentView != null &&
        	       currentView.getViewName().compareTo(view.getViewName()) == 0)
        	    {  
        	    	// This is the menu item that is selected
        	    	viewMenu.setSelected(true);
        	    }

        	    // Add the listener
        	    viewMenu.addActionListener(this);
        	    // Add to list
        	    menuItemList.add(viewMenu);
    		}
    	}
    	return menuItemList;
    }

    /**
     * Gets the table column chooser button. The button brings up a dialog to allow you change the
     * column's visibility. The hidden columns are read from the table's client property.
     * <p/>
     * If the table is inside a JScrollPane's viewport, the dialog will locate by JScrollPane, otherwise it will locate
     * by the table.
     *
     * @param table the JTable
     * @param hiddableColumnIndices the fixed columns passed to the dialog.
     * @param descriptions       the column descriptions. They are used to display at the JTableColumnChooserDialog.
     * @param validColumnCheck   not used.
     * @return   the button.
     */
    public static AbstractButton getTableColumnChooserButton(final FxDefaultTable table, final int[] hiddableColumnIndices,
                                                             final String[] descriptions, boolean validColumnCheck)
    {
        // The property may be absent, in which case null is passed on as the initial hidden
        // columns. validColumnCheck is not read.
        final int[] hiddenColumns = (int[]) table.getClientProperty("TableColumnChooser.HiddenColumns");
        return getTableColumnChooserButton(table, hiddableColumnIndices, hiddenColumns, descriptions);
    }

    /**
     * Gets the table column chooser button. The button brings up a dialog to allow you change the
     * column's visibility.
     * <p/>
     * If the table is inside a JScrollPane's viewport, the dialog will locate by JScrollPane, otherwise it will locate
     * by the table.
     *
     * @param table the JTable
     * @param hiddableColumnIndices the fixed columns passed to the dialog.
     * @param hiddenColumns      the initial hidden columns.
     * @param descriptions       the column descriptions. They are used to display at the JTableColumnChooserDialog.
     * @return the button.
     */
    public static AbstractButton getTableColumnChooserButton(final FxDefaultTable table,
                                                             final int[] hiddableColumnIndices,
                                                             final int[] hiddenColumns,
                                                             final String[] descriptions)
    {
        // The action text is empty, so the button shows only the icon.
        JideButton columnChooserButton = new JideButton((new AbstractAction("",
                        IconsFactory.getImageIcon(TableColumnChooser.class, "icons/table_column_chooser_dialog.png")) {
            public void actionPerformed(ActionEvent e)
            {
            	// This button effectively launches the column chooser dialog
            	// We need to create it and set the columns that belong on it
            	// Then we show it and let the user change the columns...
            	FxTableColumnChooserDialog dialog = null;
                Window window = JideSwingUtilities.getWindowForComponent(table);
                // If the table's window is neither a Frame nor a Dialog, or there is no window, no
                // dialog is built and the click does nothing.
                if (window instanceof Frame)
                {
                	dialog = FxTableColumnChooser.getTableColumnChooserDialog((Frame) window, table, hiddableColumnIndices, hiddenColumns, descriptions);
                }
                else if (window instanceof Dialog)
                {
                	dialog = FxTableColumnChooser.getTableColumnChooserDialog((Dialog) window, table, hiddableColumnIndices, hiddenColumns, descriptions);
                }
                if (dialog != null)
                {
                    dialog.pack();
                    // The dialog is placed over the enclosing scroll pane when there is one,
                    // otherwise over the table itself.
                    Component component = JideSwingUtilities.getScrollPane(table);
                    if (component == null)
                    {
                        component = table;
                    }
                    dialog.setLocationRelativeTo(component);
                    dialog.setVisible(true);
                }
            }

        }));
        // The button is not focusable, so clicking it leaves keyboard focus where it was.
        columnChooserButton.setRequestFocusEnabled(false);
        columnChooserButton.setFocusable(false);
        return columnChooserButton;
    }

    /**
     * Gets a dialog from which the user can choose which columns that should or should not be displayed.
     *
     * @param owner      the Frame from which the dialog is displayed
     * @param table      the JTable
     * @param hiddableColumnIndices the fixed columns of the dialog.
     * @param hiddenColumns      the hidden columns.
     * @param descriptions       the column descriptions. They are used to display at the JTableColumnChooserDialog.
     * @return the table column chooser dialog
     */
    public static FxTableColumnChooserDialog getTableColumnChooserDialog(Frame owner, FxDefaultTable table, int[] hiddableColumnIndices, int[] hiddenColumns, String[] descriptions)
    {
    	FxTableColumnChooserDialog dialog = new FxTableColumnChooserDialog(owner, table);
        // hiddableColumnIndices is handed to the dialog as its fixed columns.
        dialog.setFixedColumns(hiddableColumnIndices);
        dialog.setHiddenColumns(hiddenColumns);
        dialog.setDescriptions(descriptions);
        return dialog;
    }

    /**
     * Gets a dialog from which the user can choose which columns that should or should not be displayed.
     *
     * @param owner             the Dialog from which the dialog is displayed
     * @param table             the JTable
     * @param fixedColumns      the fixed columns of the dialog.
     * @param hiddenColumns     the initial hidden columns.
     * @param descriptions      the column descriptions. They are used to display at the JTableColumnChooserDialog.
     * @return the table column chooser dialog
     */
    public static FxTableColumnChooserDialog getTableColumnChooserDialog(Dialog owner, FxDefaultTable table, int[] fixedColumns, int[] hiddenColumns, String[] descriptions)
    {
    	FxTableColumnChooserDialog dialog = new FxTableColumnChooserDialog(owner, table);
        dialog.setFixedColumns(fixedColumns);
        dialog.setHiddenColumns(hiddenColumns);
        dialog.setDescriptions(descriptions);
        return dialog;
    }
    
    /**
     * Popup triggers arrive on press on some platforms and on release on others. Both handlers
     * therefore forward to showPopup, which ignores non-trigger events.
     */
    public void mousePressed(MouseEvent e)
    {
      	if(!_addColumnsToMenu)
      	  showPopup(e);
      	else
      	  super.mousePressed(e);
    }

    public void mouseReleased(MouseEvent e)
    {
    	if(!_addColumnsToMenu)
    	  showPopup(e);
      	else
      	  super.mouseReleased(e);
    }
    
    /**
     * Returns the view index of the header cell containing the point, or -1 when the point lies
     * outside every header cell.
     */
    private static int getClickingColumn(JTableHeader tableHeader, Point point)
    {
        for (int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++)
        {
            if (tableHeader.getHeaderRect(i).contains(point))
            {
                return i;
            }
        }

        return -1;
    }
    
    public void showColumnChooserDialog()
    {
    	// Getting here means you want the column chooser dialog to show on screen
    	FxTableColumnChooserDialog dialog = null;
        Window window = JideSwingUtilities.getWindowForComponent(_table);
        if (window instanceof Frame)
        {
        	// Descriptions are always empty here. Fixed columns come from the table and hidden
        	// columns from the client property, which may be null.
        	dialog = FxTableColumnChooser.getTableColumnChooserDialog((Frame) window, _table, _table.getFixedColumns(), (int[]) _table.getClientProperty("TableColumnChooser.HiddenColumns"), new String[0]);
        }
        else if (window instanceof Dialog)
        {
        	dialog = FxTableColumnChooser.getTableColumnChooserDialog((Dialog) window, _table, _table.getFixedColumns(), (int[]) _table.getClientProperty("TableColumnChooser.HiddenColumns"), new String[0]);
        }
        if (dialog != null)
        {
            dialog.pack();
            Component component = JideSwingUtilities.getScrollPane(_table);
            if (component == null)
            {
                component = _table;
            }
            dialog.setLocationRelativeTo(component);
            dialog.setVisible(true);
        }
    }
	
    private void showPopup(MouseEvent e)
    {
        // Presses and releases that are not popup triggers return without building a menu.
        if (!e.isPopupTrigger())
        {
            return;
        }
        // This listener must be installed on a JTableHeader; any other source fails the cast.
        JTableHeader tableHeader = (JTableHeader) e.getComponent();
        TableColumnModel columnModel = tableHeader.getTable().getColumnModel();
        int columnCount = columnModel.getColumnCount();
        // Clears any column drag the press started, so the header is not left mid-drag while the
        // menu is open.
        tableHeader.setDraggedColumn(null);
        JPopupMenu menu = new JPopupMenu();
        // Localized Resources
        _bundle = FxResourceBundle.getBundle("com.emc.guitoolkit.table.resources.tablecolumnchooser");
        // When column order is kept, no column counts as clicked and the hide item is left out.
        final int clickingColumn = isKeepColumnOrder() ? -1 : getClickingColumn(tableHeader, e.getPoint());
        if (clickingColumn != -1)
        {
        	final JMenuItem hideColumn = new JMenuItem(_bundle.getFormattedString("HIDE_MENUITEM_TEXT", new Object[]{tableHeader.getColumnModel().getColumn(clickingColumn).getHeaderValue()}));
            // The first column in view order and the last remaining column cannot be hidden from
            // here; the item is shown disabled instead.
            if (columnCount <= 1 || clickingColumn == 0)
            {
                hideColumn.setEnabled(false);
            }
            menu.add(hideColumn);
            hideColumn.addActionListener(new AbstractAction()
            {
                public void actionPerformed(ActionEvent e)
                {
                	if(e.getSource() instanceof JMenuItem)
                	{
                    	// clickingColumn is the view index captured when the menu was built. The
                    	// model index is read from whatever column sits at that position when the
                    	// item fires.
                    	TableColumn column = _table.getColumnModel().getColumn(clickingColumn);
                    	if(column != null)
                    	{
                        	    hideColumn(_table, column.getModelIndex());
                               	// Always set current view to null!!!
                    		    _table.setCurrentView(null);
                    	}
                	}
                }
            });
        }
        final JMenuItem showColumnChooser = new JMenuItem(_bundle.getString("SHOWCOLUMNCHOOSER_MENUITEM_TEXT"));
        showColumnChooser.addActionListener(new AbstractAction()
        {
            public void actionPerformed(ActionEvent e)
            {
            	showColumnChooserDialog();
            }
        });
        menu.add(showColumnChooser);
        // Client property values of any other type are treated as absent.
        Object fixedObject = tableHeader.getTable().getClientProperty("TableColumnChooser.FixedColumns");
        int[] fixedColumns = null;
        if (fixedObject instanceof int[]) {
            fixedColumns = (int[]) fixedObject;
        }

        Object hiddenObject = tableHeader.getTable().getClientProperty("TableColumnChooser.HiddenColumns");
        int[] hiddenColumns = null;
        if (hiddenObject instanceof int[]) {
            hiddenColumns = (int[]) hiddenObject;
        }

        // Without stored hidden columns, the four-argument overload is used.
        if (hiddenColumns == null) {
            createColumnChooserMenuItems(menu, tableHeader, fixedColumns, clickingColumn);
        }
        else {
            createColumnChooserMenuItems(menu, tableHeader, fixedColumns, hiddenColumns, clickingColumn);
        }

        menu.show(tableHeader, e.getX(), e.getY());
    }
}
