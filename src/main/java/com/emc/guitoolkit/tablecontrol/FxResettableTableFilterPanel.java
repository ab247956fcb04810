package com.emc.guitoolkit.tablecontrol;

import com.emc.services.persistenceservice.IFxResetable;

import org.w3c.dom.Node;

/**
 * A table filter panel that can be reset for re-use.  It extends FxTableFilterPanel implementing
 * the IFxResetable interface so that its state can be reset.

 * @see FxTableFilterPanel
 */

public class FxResettableTableFilterPanel extends FxTableFilterPanel implements IFxResetable {

    /**
     * Constructs an instance of FxResettableTableFilterPanel with the specified XML node.
     *
     * @param node  XML Node
     * @exception Exception if the constructor fails.
     */
    public FxResettableTableFilterPanel(Node node) throws Exception {
        super(node);
    }
    
 	/**
 	 * Resetable interface method implementation.
 	 * 
 	 * Resets the state of the FxResettableTableFilterPanel by uninitializing it and initializing it again
 	 * with the same table control.
	 * 
	 * @see IFxResetable#reset
 	 */
 	public void reset() {
 		// Read before unInitialize so that initialize gets back the same control the panel had
 		// before the reset.
 		FxTableControl fxTableControl = getTableControl();
 		
 		unInitialize();
 		
 		initialize(fxTableControl);
 	}
}
