/*
 * Declares an orderable view that exposes an action handler and accepts the array of action
 * sources it works on.
 */
package com.emc.guitoolkit.component;

import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.view.IFxOrderableView;

/**
 * Displays a view
 */
public interface IFxOrderableActionView extends IFxOrderableView
{
	
	public IFxActionHandler getActionHandler();
	
	public void setSourceObjects(IFxActionSource[] actionSource);
}
