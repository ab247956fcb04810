package com.emc.guitoolkit.table;

import com.emc.utilities.i18n.FxResourceBundle;
import com.jidesoft.dialog.ButtonPanel;
import com.jidesoft.grid.TableColumnChooserDialog;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;

/**
 * Column chooser dialog with a localized header, title and OK/Cancel buttons.
 */
public class FxTableColumnChooserDialog extends TableColumnChooserDialog
{
	private JTable _table;
	private FxResourceBundle _tableBundle = FxResourceBundle.getBundle("com.emc.guitoolkit.table.resources.table");
	private FxResourceBundle _tableColumnChooserBundle = FxResourceBundle.getBundle("com.emc.guitoolkit.table.resources.tablecolumnchooser");
		
	/**
	 * Constructs a new instance of the Flexipod Table Column Chooser dialog with the given table's model.
	 * @param owner The top-level window that owns this dialog.
	 * @param title The title to be displayed for the dialog.
	 * @param table The table whose columns can be changed. Typically this is a FxBaseTable but can be any other JTable.
	 */
	public FxTableColumnChooserDialog(Dialog owner, String title, JTable table) throws HeadlessException 
	{
		super(owner, title, table);
        _table = table;
	}

	/**
	 * Constructs a new instance of the Flexipod Table Column Chooser dialog with the given table's model.
	 * @param owner The top-level window that owns this dialog.
	 * @param title The title to be displayed for the dialog.
	 * @param table The table whose columns can be changed. Typically this is a FxBaseTable but can be any other JTable.
	 */
	public FxTableColumnChooserDialog(Frame owner, String title, JTable table) throws HeadlessException 
	{
		super(owner, title, table);
        _table = table;
	}

	/**
	 * Constructs a new instance of the Flexipod Table Column Chooser dialog with the given table's model.
	 * @param owner The top-level window that owns this dialog.
	 * @param table The table whose columns can be changed. Typically this is a FxBaseTable but can be any other JTable.
	 */
	public FxTableColumnChooserDialog(Frame owner, JTable table) throws HeadlessException 
	{
		// A null title lets createContentPanel fill in the localized title.
		this(owner, null, table);
	}

	/**
	 * Constructs a new instance of the Flexipod Table Column Chooser dialog with the given table's model.
	 * @param owner The top-level window that owns this dialog.
	 * @param table The table whose columns can be changed. Typically this is a FxBaseTable but can be any other JTable.
	 */
	public FxTableColumnChooserDialog(Dialog owner, JTable table) throws HeadlessException 
	{
		this(owner, null, table);
	}

	/**
	 * Create the content panel for this dialog
	 */
	@Override
	public JComponent createContentPanel()
	{
		// Create our contentPane with the super class
		JComponent contentPane = super.createContentPanel();
		
		// All we want to do is change super's label and title properties to specified bundle values
		// The dialog's header label
        if(super._label != null)
        	super._label.setText(_tableColumnChooserBundle.getString("TABLE_COLUMN_CHOOSER_HEADER_TEXT"));
        else
        	super._label = new JLabel(_tableColumnChooserBundle.getString("TABLE_COLUMN_CHOOSER_HEADER_TEXT"));

        // The title bar of the dialog, only if no title was given
        if(this.getTitle() == null)
        	super.setTitle(_tableColumnChooserBundle.getString("TABLE_COLUMN_CHOOSER_TITLE_TEXT"));

        // Return our content pane as per JIDE design
		return contentPane;
	}

	/**
     * Create a Flexipod ButtonPanel
     * @return ButtonPanel
     */
    public ButtonPanel createButtonPanel()
    {
        ButtonPanel buttonPanel = new ButtonPanel();
        // The empty border is 0 pixels at the top, 10 on the left, 6 at the bottom and 10 on the
        // right.
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 6, 10));
        String ok = _tableBundle.getString("FX_COLUMN_CHOOSER_DIALOG_OK_BUTTON_TEXT");
        String cancel = _tableBundle.getString("FX_COLUMN_CHOOSER_DIALOG_CANCEL_BUTTON_TEXT");
        AbstractAction okAction = new AbstractAction(ok) 
        {
            // Columns are applied through FxTableColumnChooser.showColumns. That call updates only
            // FxDefaultTable tables and clears their current view only when the visible set really
            // changes.
            public void actionPerformed(ActionEvent e) 
            {
            	// Show the selected columns and reset the table's view if needed...
            	FxTableColumnChooser.showColumns(_table, getSelectedColumns());
                // Make sure the dialog's result is still OK!!!!
                setDialogResult(0);
                // OK sets result 0 and Cancel sets -1 before hiding, so callers can tell the two
                // apart.
                setVisible(false);
            }
        };
        AbstractAction cancelAction = new AbstractAction(cancel) 
        {
            public void actionPerformed(ActionEvent e) 
            {          	
                // Cancel leaves the table's columns untouched.
                setDialogResult(-1);
                setVisible(false);
            }
        };

        // Create a button and add to the button panel
        JButton okButton = new JButton(okAction);
        buttonPanel.addButton(okButton, "AFFIRMATIVE");
        buttonPanel.addButton(new JButton(cancelAction), "CANCEL");
        // Set the defaults
        setDefaultCancelAction(cancelAction);
        setDefaultAction(okAction);
        // Enter anywhere in the dialog triggers OK.
        this.getRootPane().setDefaultButton(okButton);
        return buttonPanel;
    }
}
