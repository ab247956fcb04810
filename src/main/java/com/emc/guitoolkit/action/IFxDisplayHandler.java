package com.emc.guitoolkit.action;

/**
 * Base interface used by all the views to check if they are should be visible
 * on the screen or not. In addition, since action handlers can be tied to
 * visibility, this interface is used by those objects as well rules are also
 * implemented by objects that need to determine visibility.
 * 
 */
public interface IFxDisplayHandler {

	/**
	 * This check will be called to determine if an item is to be displayed As a
	 * user can do rights, this will also be the method called to make sure the
	 * user can execute that action.
	 * 
	 * @param actionSourceList list of action sources used to assist in deriving the display info
	 * @return int Value determining what effect is applied to the object
	 * @see FxGUIConstants for constant values
	 */
	public int getDisplayEffectMask(IFxActionSource[] actionSourceList);
}
