package com.emc.navisphere.sections.provision.luns;

import com.emc.guitoolkit.displaybuilders.FxDisplayableGroup;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.tablecontrol.FxFilterGroup;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

/**
 * <p>
 * The LUNFolderFilterGroup class extends the FxFilterGroup class to add a
 * customized FxDisplayableGroup, LUNFolderDisplayableGroup, that extends the
 * FxDisplayableGroup class. We override this class to provide its own table
 * filter. Before the initialization process and cleanup after the process
 * completes, we create and remove all table filters. We created them here
 * because we want to get user defined folder(s) from CIMOM.
 * </p>
 */
public class LUNFolderFilterGroup extends FxFilterGroup {

    public LUNFolderFilterGroup(Node node) throws Exception {

        super(node);
    }

    /**
     * Overridden to create the folder filters before the filter group is
     * initialized.
     * 
     * @param control the table control that is being filtered.
     */
    @Override
    public void initialize(FxTableControl control) {

        // create and add the table filters.
        if (super.getDisplayableGroup() == null) {

            super.setDisplayableGroup(new LUNFolderDisplayableGroup(FxResourceBundle.
                    getBundle("com.emc.navisphere.sections.provision.resources.luntable").
                        getString("LUN_FOLDER_FILTER_TEXT")));
        }
        super.initialize(control);
    }

    /**
     * Overridden to remove all folder filters before the filter group is
     * uninitialized.
     * 
     */
    @Override
    public void unInitialize() {

        // remove all table filers
        FxDisplayableGroup displayableGroup = super.getDisplayableGroup();
        if (displayableGroup != null) {

            IFxDisplayable[] displayableObjects = displayableGroup.getObjects();
            if (displayableObjects != null && displayableObjects.length > 0) {
                for (int i = 0; i < displayableObjects.length; i++) {

                    // Each filter is removed from both the group and the filter group, so the next
                    // initialize does not show stale or duplicate entries.
                    displayableGroup.removeObject(displayableObjects[i]);
                    super.removeItem(displayableObjects[i]);
                }
            }
            // Clearing the group makes the next initialize build a fresh one with the current
            // folder list.
            super.setDisplayableGroup(null);
        }
        super.unInitialize();
    }

    /**
     * Creates the FxDisplayableGroup. LUNFolderDisplayableGroup is used here in
     * order to create and add its own customized FxTableFilter.
     * 
     * @param node The DOM node.
     * @return The DisplayableGroup for the FilterGroup
     * @throws Exception If the group cannot be created.
     */
    protected FxDisplayableGroup createDisplayableGroup(Node node)
            throws Exception {
        // Used when the group is built from XML; its folder filters come from the dataForFilter
        // node.
        return (new LUNFolderDisplayableGroup(node));
    }

}
