/*
 * Lets a handler intercept dialog button presses; returning true suppresses the default action.
 */
package com.emc.guitoolkit.listselector;

public interface IFxListSelectorDialogActionHandler {
    boolean onButtonPressed(int button, FxListSelectorDialog parentDialog);
}
