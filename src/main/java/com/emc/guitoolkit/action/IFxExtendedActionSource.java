package com.emc.guitoolkit.action;

/**
 * 
 * IFxExtendedActionSource is derived from IFxActionSource and adds the ability
 * to associate an arbitrary object with the action source so that context 
 * specific information is available to the action handler.
 *
 */
public interface IFxExtendedActionSource extends IFxActionSource {
    /**
     * gets the object that is associated with this action object.
     * @return object used by action handler
     */
    public Object getActionObject();
}
