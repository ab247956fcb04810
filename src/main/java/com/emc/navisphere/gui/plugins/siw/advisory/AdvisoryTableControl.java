package com.emc.navisphere.gui.plugins.siw.advisory;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.IFxTableSelectionListener;
import com.emc.services.menumanager.IFxMenuService;

import org.w3c.dom.Node;

/**
 * AdvisoryCenter Table Control
 */
public class AdvisoryTableControl extends FxTableControl {

    // Public Constructors
    /**
     * Creates a new AdvisoryTableControl object.
     * 
     * @param source
     * 
     * @throws Exception
     *             if there is an error in initializing the specified source's
     *             interface
     */
    public AdvisoryTableControl(Node source) throws Exception {
        super(source);
    }

    public void initialize() {
        super.initialize();

        // The menu factory is one shared instance, so each initialize points its source at this
        // control's table. The last control to initialize decides which table the popup actions
        // update.
        AdvisoryTableMenuFactory menuFactory =
                AdvisoryTableMenuFactory.getInstance();
        menuFactory.setSource(getTable());

        IFxMenuService menuService =
                (IFxMenuService) FxServiceFactory
                        .getService("MenuService");
        menuService.addFactory(menuFactory);

        // The table's double-click handler (Details) works on this control's table.
        if (getTable().getDoubleClickHander() instanceof IFxTableSelectionListener)
            ((IFxTableSelectionListener) getTable().getDoubleClickHander()).setTableControl(this);
    }

    public void unInitialize() {
        

        IFxMenuService menuService =
                (IFxMenuService) FxServiceFactory
                        .getService("MenuService");
        // Removes the same singleton that initialize added, before the superclass tears down.
        menuService.removeFactory(AdvisoryTableMenuFactory.getInstance());

        super.unInitialize();
    }

}
