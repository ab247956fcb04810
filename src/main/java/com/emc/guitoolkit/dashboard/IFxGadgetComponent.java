/*
 * Combines a dashboard GadgetComponent with an IFxView, adding an owning-gadget reference and
 * close-button control.
 */
package com.emc.guitoolkit.dashboard;

import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.view.IFxView;
import com.jidesoft.dashboard.GadgetComponent;

public interface IFxGadgetComponent extends GadgetComponent, IFxView
{

	void setGadget(IFxGadget gadget);

	void hideCloseButton();
	
	void showCloseButton();
	
	FxButton getCloseButton();

	
}
