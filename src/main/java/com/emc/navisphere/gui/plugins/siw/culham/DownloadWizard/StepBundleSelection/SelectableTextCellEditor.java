/*
 * Edits the checkbox cell in column 0 and spreads each change through the tree. A container tick
 * is pushed to all its descendants. A file tick syncs any VNX-required siblings and sets the
 * parent's flag from whether any sibling file is ticked. A newly ticked row or subtree with a
 * warning opens a message box on a later event-loop pass, and declining it unticks the row again.
 */
package com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.StepBundleSelection;

import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.EventObject;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

public class SelectableTextCellEditor extends AbstractCellEditor implements TableCellEditor, ItemListener {

    private SelectableText _selectableText;
    /**
     * One view is reused for whichever cell is being edited.
     */
    private SelectableTextView _view;
    private FxDefaultTable _table;
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("CulhamDownloadWizard");

    private static final int DEFAULT_MESSAGE_BOX_WIDTH = 450;
    private static final int DEFAULT_MESSAGE_BOX_HEIGHT = 265;
    /**
     * The step listener and this editor are both attached to the same checkbox, so one click
     * updates the tree and the summary.
     */
    public SelectableTextCellEditor(ItemListener itemListener) {
        _view = new SelectableTextView();

        _view.addCheckBoxItemListener(itemListener);
        _view.addCheckBoxItemListener(this);
    }
    
    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        _table = (FxDefaultTable)table;
        // The model is assigned before the view is updated, so an item event fired by syncing the
        // checkbox finds the new cell's own value.
        _selectableText = (SelectableText)value;
        _view.setSelectableText(_selectableText);
        return _view;
    }

    @Override
    public Object getCellEditorValue() {
        // The SelectableText itself is returned; changes were already applied to it in place.
        return _selectableText;
    }
    
    @Override
    public boolean isCellEditable(EventObject anEvent) {
        return true;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {

        boolean selected = (event.getStateChange() == ItemEvent.SELECTED);
        // Syncing the shared view calls setSelected on the checkbox, which fires an item event
        // carrying the model's own state; comparing with the old flag keeps those events from
        // raising warnings.
        boolean wasSelected = _selectableText.getIsSelected();
                
        _selectableText.setIsSelected(selected);
        // Only one of the two handlers does work, since each SelectableText links to either a
        // container or a file, not both.
        _handleNonLeafRow(_selectableText, selected);
        _handleLeafRow(_selectableText, selected);
        
        // Warnings show only on a change from unticked to ticked.
        if(selected && selected != wasSelected) {
            
            FileTableRow warningBundle = findWarningBundle(_selectableText);    
            if(null != warningBundle) {

                popUpWarningMessage(warningBundle);
            }
        }
        
        refreshTable();
    }

    // Repaint the table to show the updated selection
    void refreshTable() {
    	_table.repaint();
    }

    // If selectableTextObject has warning message, return its located FileTableRow, otherwise return null.
    FileTableRow findWarningBundle(SelectableText selectableTextObject) {
        // A file cell is checked on its own; a container cell searches its subtree; a cell with no
        // link yields null.
        FileTableRow fileRow = selectableTextObject.getFileTableRow();

        if(fileRow == null) {

            INonLeafTableRow containerRow = selectableTextObject.getNonLeafTableRow();
            if(containerRow == null) {
                return null;
            }
            else {

                return findWarningBundleInChildren(containerRow);
            }
        }
        else {

            if(fileRow.hasWarningMessage()) {
                return fileRow;
            }
            else {
                return null;
            }
        }
    }

    // Return first located bundle which has warning message among children, return null if no warning message found
    FileTableRow findWarningBundleInChildren(INonLeafTableRow containerRow) {
        List<FxTableRow> containerTableRows = containerRow.getChildTableRows();
        for(FxTableRow row : containerTableRows) {
            if(row instanceof FileTableRow) {
                if(((FileTableRow)row).hasWarningMessage()) {
                    return (FileTableRow)row;
                }
            }
            else {

                FileTableRow warningTableRow = findWarningBundleInChildren((INonLeafTableRow)row);
                if(null != warningTableRow) {
                    return warningTableRow;
                }
            }
        }

        return null;
    }

    void popUpWarningMessage(final FileTableRow warningBundle) {

        // Deferred with invokeLater, so the box opens after this event has been handled and the
        // table repainted.
        Runnable callback = new Runnable() {
            @Override
            public void run() {

                int choice = JNfxMessageBox.showWarningMessage(warningBundle.getWarningMessage(), _rscMgr.getString("CULHAM_DOWNLOAD_WIZARD_TITLE"), DEFAULT_MESSAGE_BOX_WIDTH, DEFAULT_MESSAGE_BOX_HEIGHT);        
		        // 64 is the message box result for declining the warning
		        if(64 == choice)
		        {
		            _selectableText.setIsSelected(false);
                    // Updating the view unticks the checkbox, which fires a deselect event back
                    // through this editor and the step, so the subtree is unticked and the summary
                    // recounted.
                    _view.setSelectableText(_selectableText);
		        }
            }
        };
        SwingUtilities.invokeLater(callback);
    }

    void _handleNonLeafRow(SelectableText selectableTextObject, boolean isSelected) {
        INonLeafTableRow nonLeafTableRow = selectableTextObject.getNonLeafTableRow();
        if(nonLeafTableRow != null) {

            // Every non-leaf link set by the row classes here is a ContainerTableRow.
            ContainerTableRow containerRow = (ContainerTableRow)nonLeafTableRow;
            containerRow.selectAllChildren(isSelected);
        }
    }

    /**
    * Here also handle the VNX-Required bundles
    */ 
    void _handleLeafRow(SelectableText selectableTextObject, boolean isSelected) {
        // Container cells have no file link and leave here untouched.
        FileTableRow fileTableRow = selectableTextObject.getFileTableRow();
        if(fileTableRow == null) {
            
            return;
        }
        
        // A file row's parent is expected to implement INonLeafTableRow.
        INonLeafTableRow parent = (INonLeafTableRow)(fileTableRow.getParent());
        if(fileTableRow.getFileObject().isVNXRequired()) {
            // Only direct siblings under the same parent are synced, and only those flagged as
            // VNX-required.
            List<FxTableRow> childTableRows = parent.getChildTableRows();
            for(FxTableRow childRow : childTableRows) {
                if(childRow instanceof FileTableRow) {

                    FileTableRow fileRow = (FileTableRow)childRow;
                    if(fileRow.getFileObject().isVNXRequired()) {

                        fileRow.setIsSelected(isSelected);
                    }
                }
            }
        }
        
        // The parent becomes ticked when at least one direct child file is ticked; its own parent
        // is not updated.
        boolean isSiblingSelected = false;
        List<FxTableRow> childrenTableRows = parent.getChildTableRows();
        for(FxTableRow tableRow : childrenTableRows) {

            if(tableRow instanceof FileTableRow && ((FileTableRow)tableRow).getIsSelected()) {
                isSiblingSelected = true;
                break;
            }
        }
        
        parent.setSelected(isSiblingSelected);
    }

    /**
     * Package-private setters let code in this package set the fields directly, without going
     * through a table edit.
     */
    void set_selectableText(SelectableText _selectableText) {
        this._selectableText = _selectableText;
    }


    void set_table(FxDefaultTable _table) {
        this._table = _table;
    }

    void set_rscMgr(JNfxResourceManager _rscMgr) {
        this._rscMgr = _rscMgr;
    }
}
