package com.emc.navisphere.sections.provision.storagepools;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.IFxTableSelectionListener;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.plugins.manager.provisioning.ProvisioningHelper;
import com.emc.navisphere.gui.plugins.manager.provisioning.StoragePoolActions;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPoolFactory;

import java.awt.Component;

import org.w3c.dom.Node;

/**
 * This action class is used to contain the button actions for the
 * thin pool table.
 *
 */
public class ThinPoolTableButtonActions  extends StoragePoolActions implements IFxTableSelectionListener {

    /**
     * Constructor.
     *
     * @param node the node
     * @exception Exception
     */
    public ThinPoolTableButtonActions( Node node ) throws Exception {

        super( node );
    }


    /*
     * Gets the action display effect mask for the action, which determines how the
     * action affects the display of its UI elements.
     *
     * @param actionSources IActionSource objects to consider for the display effect mask
     */
    public int getDisplayEffectMask(IFxActionSource [] actionSources) {
        // Only ever returns 0 when the basic rules fail and 2 otherwise, whatever the selection.
        // Per-selection enabling is done in tableSelectionChanged.
        int displayEffectMask = 2;

        // Check then basic rules
        if ( validateRules() == false ){
            displayEffectMask = 0;
            return displayEffectMask;
        }

        displayEffectMask = 2;
        return displayEffectMask;
    }


        /**
     * This will handle the table selection changed event if it was triggered by
     * this subsection table.
     *
     * The method is called when a row is selected on the table.  The associated
     * table control can obtained with getTableControl().
     *
     * @param selectedRows  An array of the currently selected rows on the table.
     * @param invoker The object that was responsible for invoking the
     * table selection event.  The invoker must implement FxGUIInterface.
     */
    public void  tableSelectionChanged(FxTableRow [] selectedRows , Component invoker){

        // Each instance serves one button, identified by its key, and invoker is that button.
        String dialogName = getKey();

        int nSelections = 0;

        // A null key or null row array leaves the button as it is.
        if (dialogName == null || selectedRows == null) return;
        nSelections = selectedRows.length;
        // With several rows, Properties and Expand are disabled and Destroy is enabled. Other
        // buttons keep their current state.
        if (nSelections > 1) {
            // multiple selection
            // disable the "Properties" and "Expand" buttons
            if (((dialogName.compareTo("MGR_STORAGEPOOL_PROPERTIES") == 0) ||
                (dialogName.compareTo("MGR_STORAGEPOOL_EXPAND") == 0)) &&
                (invoker.isEnabled() == true)){
                invoker.setEnabled(false);
            }

            // enable the "Destroy" button
            if (invoker.isEnabled() == false && dialogName.compareTo("MGR_STORAGEPOOL_DESTROY") == 0){
                invoker.setEnabled(true);
            }

        } else if (nSelections == 1) {
            // single selection
            if(dialogName.compareTo("MGR_STORAGEPOOL_EXPAND") == 0){
                // With one row, Expand depends on the pool's state, and every other button is
                // enabled.
                if (_canExpandButtonEnabled(selectedRows)) {
                    if (invoker.isEnabled() == false) {
                        invoker.setEnabled(true);
                    }
                } else {
                    if (invoker.isEnabled() == true) {
                        invoker.setEnabled(false);
                    }
                }
            } else {
                if (invoker.isEnabled() == false){
                    invoker.setEnabled(true);
                }
            }
        } else {
            // disabled the buttons when nothing is selected
            if (invoker.isEnabled() == true){
                invoker.setEnabled(false);
            }
        }
    }


    /**
     * Returns the FxTableControl associated with this component.
     *
     * @return the FxTableControl associated with this component.
     */
    public FxTableControl  getTableControl(){
        return null;
    }

    /**
     * Sets the FxTableControl associated with this component.
     *
     * @param tableControl the FxTableControl to associate with this component.
     */
    public void  setTableControl(FxTableControl  tableControl){

    }

    // check if the Expand button should be enabled or not
    private boolean _canExpandButtonEnabled(FxTableRow [] selectedRows) {
        // Only the first selected row is checked. Non-INaviObject data, a missing wrapper or an
        // exception all leave Expand disabled.
        boolean enabled = false;

        Object selectedObject = selectedRows[0].getDataObject();

        if ( selectedObject instanceof INaviObject) {
            // Only poolState, activeOperation and operationState are requested, and those are what
            // the expand check is given.
            JNaviProvision_ThinPool thinPool =JNaviProvision_ThinPoolFactory.Create( (INaviObject) selectedObject,
                    new String[] {"poolState", "activeOperation", "operationState"});
            if ( thinPool != null){
                try {
                   enabled = ProvisioningHelper.isThinPoolExpandEnabled(thinPool);
                } catch( Exception e) {
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,"ThinPoolTableButtonActions  class - _canExpandButtonEnabled: " , e );
                }
            }
            else {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,"ThinPoolTableButtonActions  class - _canExpandButtonEnabled: Can not create thin pool wrapper" );
            }
        }
        return enabled;
    }

}
