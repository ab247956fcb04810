/*
 * Decides whether each folder-table button or menu item is enabled, based on its configured action
 * key and the rows currently selected. On every selection change, tableSelectionChanged gathers
 * the distinct data objects of the selected rows and then applies a rule for the key.
 * PROPERTIES_FOLDER needs exactly one row. DESTROY_FOLDER needs every selected object to pass
 * FolderActionsHelper.AllUserDefinedFolders. An empty selection disables every key except
 * CREATE_FOLDER.
 */
package com.emc.navisphere.sections.provision.folders;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.IFxTableSelectionListener;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.plugins.manager.Folder.FolderActions;
import com.emc.navisphere.gui.plugins.manager.Folder.FolderActionsHelper;

import java.awt.Component;
import java.util.ArrayList;

import org.w3c.dom.Node;

/**
 * The folder table button actions.
 * Handles button enablement based on the table selection.
 */
public class FolderTableButtonActions extends FolderActions
        implements IFxTableSelectionListener {
    /**
     * Constructor.
     * @param node Configuration node.
     * @throws Exception Exception while creating action handler
     */
    public FolderTableButtonActions(Node node) throws Exception {
        super(node);
    }

    /**
     * @see com.emc.navisphere.gui.plugins.manager.Folder.FolderActions#
     * getDisplayEffectMask(IFxActionSource[])
     * @param actionSources Action sources array
     * @return Mask
     */
    public int getDisplayEffectMask(IFxActionSource[] actionSources) {
        // compareTo returning 0 means the key string equals CREATE_FOLDER exactly, which gets mask
        // 3; every other key gets 2.
        if (getKey().compareTo("CREATE_FOLDER") == 0) {
            return 3;
        } else {
            return 2;
        }
    }

    /**
     * Table row selection changed event handler.
     * @param rows Selected rows
     * @param buttonOrMenu Button
     */
    public void tableSelectionChanged(FxTableRow[] rows,
                                      Component buttonOrMenu) {
        String key = getKey();
        // With no key no rule can be matched, so the component is left unchanged.
        if (key == null) {
            return;
        }

        if (rows.length > 0) {
            INaviObject[] objs = null;
            // Null rows and rows without a data object are skipped, and contains drops repeats, so
            // two rows carrying an equal object count once.
            ArrayList selectedObjList = new ArrayList();

            for (int i = 0; i < rows.length; i++) {
                if (rows[i] != null) {
                    INaviObject obj = (INaviObject) rows[i].getDataObject();
                    if (obj != null) {
                        if (!selectedObjList.contains(obj)) {
                            selectedObjList.add(obj);
                        }
                    }
                }
            }
            if (selectedObjList != null && selectedObjList.size() > 0) {
                // objs stays null when no selected row carried a data object.
                objs = new INaviObject[selectedObjList.size()];
                selectedObjList.toArray(objs);
            }

            if (key.compareTo("PROPERTIES_FOLDER") == 0) {
                // This counts raw rows rather than the deduplicated objects, so two rows holding
                // the same object still disable the button.
                if (rows.length > 1) {
                    // setEnabled is called only when the state actually differs.
                    if (buttonOrMenu.isEnabled()) {
                        buttonOrMenu.setEnabled(false);
                    }
                } else {
                    if (rows.length == 1) {
                        if (!buttonOrMenu.isEnabled()) {
                            buttonOrMenu.setEnabled(true);
                        }
                    }
                }
            } else if (key.compareTo("DESTROY_FOLDER") == 0) {
                // Example: one predefined folder plus one user folder makes AllUserDefinedFolders
                // false and disables the button. A null objs skips the check and enables it.
                if (objs != null && !FolderActionsHelper.AllUserDefinedFolders(objs)) {
                    if (buttonOrMenu.isEnabled()) {
                        buttonOrMenu.setEnabled(false);
                    }
                } else {
                    if (!buttonOrMenu.isEnabled()) {
                        buttonOrMenu.setEnabled(true);
                    }
                }
            }
        } else if (key.compareTo("CREATE_FOLDER") != 0) {
            if (buttonOrMenu.isEnabled()) {
                buttonOrMenu.setEnabled(false);
            }
        }
    }

    /**
     * No table control is kept, so the getter always returns null and the setter ignores its
     * argument.
     */
    public FxTableControl getTableControl() {
        return null;
    }

    public void setTableControl(FxTableControl tableControl) {
    }

}
