package com.emc.navisphere.sections.provision.folders;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.common.table.CIMObjectTableModel;
import com.emc.navisphere.common.table.column.TableColumnInfo;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

/**
 * The table model for folders.
 * We need some extra work to handle predefined folders.
 */
public class FolderTableModel extends CIMObjectTableModel {
    /**
     * Constructor.
     * @param node Configuration file
     * @throws Exception Exception while creating table model
     */
    public FolderTableModel(Node node) throws Exception {
        super(node);
    }

    protected FxResourceBundle getResourceBundle() {
        // Stores the bundle in the inherited _bundle field on every call before returning it.
        _bundle = FxResourceBundle.getBundle(
                "com.emc.navisphere.sections.provision.resources.foldertable");

        return _bundle;
    }

    /**
     * @param column Column
     * @param info Table column info
     * @param obj Navi object
     * @param name Column name
     * @return Object for table content
     */
    protected Object getDisplayInfoForColumn(int column, TableColumnInfo info,
                                             INaviObject obj, String name) {
        Object cellObject = "";

        // User folders use the inherited rendering; predefined folders only show a label in column
        // 0, and every other cell stays an empty string.
        if (!isPredefinedFolder(obj)) {
            cellObject = super.getDisplayInfoForColumn(column, info, obj, name);
        }
        else {
            if (column == 0 && info.getCellTypeClass().equals(FxLabel.class)) {
                INaviProperty prop = obj.getPropertyByName("folderType");
                // Without a folderType property the cell also stays empty.
                if (prop != null) {
                    cellObject = new FxLabel(prop);
                }
            }
        }

        return cellObject;
    }

    /**
     * Determine if the folder is predefined folder.
     * @param obj Navi object
     * @return Return true if the folder is predefined
     */
    protected boolean isPredefinedFolder(INaviObject obj) {
        try {
            // A missing folderType property or unreadable value throws here; it is logged and the
            // folder counts as not predefined. Example: folderType 0 gives false, 3 gives true.
            int folderType = obj.getPropertyByName("folderType").
                    getValue().getAsInt();

            return (folderType > 0) ? true : false;
        }
        catch (Exception ex) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                    "FolderTableModel class - isPredefinedFolder: ", ex);
        }

        return false;
    }

    /**
     * Create FxTableRow and set the row object to INaviObject.
     * @param values List of table cell objects
     * @param obj The row object of FxTableRow
     * @return New created FxTableRow
     */
    protected FxTableRow createTableRow(Object[] values, INaviObject obj) {
        FxTableRow row = new FxTableRow(values, obj);

        // obj must not be null, since its instance name is read for every row created.
        setNaviObject(obj.getInstanceName());

        return row;
    }
}
