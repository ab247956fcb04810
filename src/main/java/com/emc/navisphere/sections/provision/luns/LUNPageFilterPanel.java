package com.emc.navisphere.sections.provision.luns;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.table.FxTableFilter;
import com.emc.guitoolkit.tablecontrol.FxFilterGroup;
import com.emc.guitoolkit.tablecontrol.FxResettableTableFilterPanel;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;

import java.util.List;

import org.w3c.dom.Node;

/**
 * <p>
 * The LUNPageFilterPanel extends the FxResettableTableFilterPanel in order to
 * map strings to the filters.
 * </p>
 * <p>
 * The LUNPageFilterPanel is initialized from an
 * XML file.
 * </p>
 * <p>
 * This class provides an area in which a set of FilterGroups can be displayed. 
 * </p>
 */
public class LUNPageFilterPanel extends FxResettableTableFilterPanel {

    /**
     * Constructor.
     *
     * @param node The DOM node.
     */
    public LUNPageFilterPanel(Node node) throws Exception {
        
        super(node);
    }

    /**
     * Called so that the panel can be initialized. The first set of filters stored
     * in the current navigation item is matched by text against the items of each
     * FilterGroup, and the matching items are selected.
     * 
     */
    @Override
    public void initialize(FxTableControl tableControl) {
        
        // Must run first so the filter groups exist before any item is selected.
        super.initialize(tableControl);
        
        // Keys are checked in this order, and only the first key that holds a filter array is
        // restored.
        String[] strStoredFilterNames = {
            "USER_LUN_BY_HOST_FILTER",
            "USER_LUN_NOTBY_HOST_FILTER",
            "PRIVATE_LUN_FILTER",
            "TRESPASSED_LUN_FILTER",
            "OFFLINE_LUN_FILTER"
        };

        IFxNavigationService navMgr =
            (IFxNavigationService) FxServiceFactory.getService("NavigationService");
        // With no navigation service or no current item, no selection is restored.
        if (navMgr != null) {
        
            FxNavigationInformation curNavInfo = navMgr.getCurrentItem();
            if (curNavInfo != null) {
            
                for (int i = 0; i < strStoredFilterNames.length; i++) {

                    Object data = curNavInfo.getUserData(strStoredFilterNames[i]);
                    String stored_value = "";
                    // instanceof already rules out null. Any other stored type is ignored and the
                    // next key is tried.
                    if ((data != null) && (data instanceof FxTableFilter[])) {            
                        FxTableFilter filters[] = new FxTableFilter[((FxTableFilter[])data).length];                    
                        filters = (FxTableFilter[])data;
                        for (int j = 0; j < filters.length; j++) {
                        
                            if (filters[j] != null) {
                            
                                // Stored filters are matched by their localized text, not by
                                // identity, so any item with the same text is selected.
                                stored_value = filters[j].getDisplayBuilder().getLocalizedText();
                                List filterGroups = getFilterGroups();
                                for (int k = 0; k < filterGroups.size(); k++)
                                    for (int m = 0; m < ((FxFilterGroup)filterGroups.get(k)).getItemCount(); m++) {
                                        Object value = ((FxFilterGroup)filterGroups.get(k)).getItemAt(m);
                                        if (value instanceof FxTableFilter) {
                                            String newFilterName = ((FxTableFilter)value).getDisplayBuilder().getLocalizedText();
                                            // Every match calls setSelectedIndex, so within a
                                            // group the last matching item stays selected.
                                            if ((newFilterName != null) && newFilterName.equals(stored_value))
                                                getFilterGroups().get(k).setSelectedIndex(m);
                                        }
                                    }
                            }
                        }
                        // Stops after the first key holding an array, even if none of its filters
                        // matched an item.
                        break;
                    }
                }
            }
        }
    }
}
