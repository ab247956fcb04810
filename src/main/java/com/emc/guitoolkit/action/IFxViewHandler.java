package com.emc.guitoolkit.action;

import com.emc.guitoolkit.view.IFxView;

/**
 * 
 * Interface for the view handler that is responsible to for packaging a
 * GUI element used with a given object 
 *
 */
public interface IFxViewHandler extends IFxDisplayHandler {
    /**
     * Gets a view that is associated with the action information.
     * @return an IFxView instance.
     */
    public IFxView getView();
}
