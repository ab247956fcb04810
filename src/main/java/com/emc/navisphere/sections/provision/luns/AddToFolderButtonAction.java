package com.emc.navisphere.sections.provision.luns;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.IFxTableSelectionListener;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.plugins.manager.Folder.FolderActions;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShot;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShotFactory;
import com.emc.navisphere.sections.replicas.snapshots.ReservedSnapShotExtendedActionSource;

import java.awt.Component;

import org.w3c.dom.Node;

/**
 * Button action handler to add the selected LUN to a folder.
 * Should not allow to add system defined folder, either predefined folder or
 * SnapView default reserved LUN pool folder to a user created folder.
 */
public class AddToFolderButtonAction extends FolderActions
        implements IFxTableSelectionListener {
    /**
     * Constructor.
     *
     * @param node Xml configuration node
     * @throws Exception Exception while creating action handler
     */
    public AddToFolderButtonAction(Node node) throws Exception {
        super(node);
    }

    /**
     * @see com.emc.navisphere.gui.plugins.manager.Folder.FolderActions#
     * getDisplayEffectMask(IFxActionSource[])
     * @param actionSources Array of IFxActionSource
     * @return Int of mask
     */
    public int getDisplayEffectMask(IFxActionSource[] actionSources) {
        // Returns 2 when validateRules passes and 0 otherwise.
        return validateRules() ? 2
               : 0;
    }

    /**
     * Table row selection changed event handler.
     *
     * @param rows Selected rows
     * @param buttonOrMenu Button
     */
    public void tableSelectionChanged(FxTableRow[] rows,
                                      Component buttonOrMenu) {
        // The button is enabled only when exactly one row is selected and that row is user
        // created; several rows or none always disable it.
        if (rows.length > 1) {
            // Multiple rows selected
            if (buttonOrMenu.isEnabled()) {
                buttonOrMenu.setEnabled(false);
            }
        } else if (rows.length == 1) {
            // One row selected, check if user created folder is selected
            if (!_isUserCreated(rows[0])) {
                // Not user created folder is selected, disable the button
                if (buttonOrMenu.isEnabled()) {
                    buttonOrMenu.setEnabled(false);
                }
            } else {
                // User created folder is selected, enable the button
                if (!buttonOrMenu.isEnabled()) {
                    buttonOrMenu.setEnabled(true);
                }
            }
        } else { // No row is selected, disable the button
            if (buttonOrMenu.isEnabled()) {
                buttonOrMenu.setEnabled(false);
            }
        }
    }

    /**
     * Return table control.
     *
     * @return Table control
     */
    public FxTableControl getTableControl() {
        return null;
    }

    /**
     * Table control is not required.
     *
     * @param tc Table control object
     */
    public void setTableControl(FxTableControl tc) {
    }

    /**
     * Check if it's a user created row or not. Either user created LU or user
     * created folder.
     *
     * @param row Table row
     * @return Boolean whether the row is user created (true) or not (false)
     */
    private boolean _isUserCreated(FxTableRow row) {
        // Starts true, so any row not shown to be an incremental snapshot counts as user created,
        // including rows with unknown data object types.
        boolean bUserCreated = true;
        INaviObject naviObj = null;

        // Row data can be the object itself, a reserved snapshot action source wrapping an
        // instance name, or a bare instance name; the latter two are resolved through the object
        // pool.
        if (row.getDataObject() instanceof INaviObject) {
            naviObj = (INaviObject) row.getDataObject();
        } else if (row.getDataObject() instanceof
                   ReservedSnapShotExtendedActionSource) {
            INaviInstanceName instName = (INaviInstanceName)
                                         ((ReservedSnapShotExtendedActionSource)
                                          row.getDataObject()).getActionObject();
            naviObj = ObjectPool.getInstance().getOrCreateObject(instName);
        } else if (row.getDataObject() instanceof INaviInstanceName) {
            naviObj = ObjectPool.getInstance().
                      getOrCreateObject((INaviInstanceName) row.getDataObject());
        }

        // Every class other than EV_SLU and NaviSnap_SnapShot returns true without further checks.
        if ((naviObj != null) &&
            (naviObj.classIsA("EV_SLU") || naviObj.classIsA("NaviSnap_SnapShot"))) {
            // LUN(Clone LUN) and SnapShot (reserved LUN pool) are the only two
            // objects need to check.
            JNaviSnap_SnapShot snapShot = null;

            // IsIncremental is fetched only when not yet loaded, before the snapshot wrapper reads
            // it.
            if (naviObj.getPropertyByName("IsIncremental") == null) {
                naviObj.refreshProperties(new String[]{"IsIncremental"});
            }
            snapShot = JNaviSnap_SnapShotFactory.Create(naviObj, null);

            // SnapView default reserved LUN pool create all Snapshots by
            // IsIncremental to be true.
            try {
                // If reading IsIncremental throws, the error is logged and the row still counts as
                // user created.
                if (snapShot.IsIncremental()) {
                    bUserCreated = false;
                }
            }
            catch (Exception ex) {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                        "AddToFolderButtonAction - tableSelectionChanged: ", ex);
            }
        }

        return bUserCreated;
    }
}
