package com.emc.guitoolkit.view;

/**
 * <p/>
 * Interface for implementing tabbed views.  All views inside a tabbed container
 * must implement this interface.
 */
public interface IFxTabView extends IFxView {
    public void apply();
    public void cancel();
    public void ok();
    /**
     * Button hooks; customButton takes the id of any button other than apply, cancel and ok.
     */
    public void customButton(String buttonId);
    public void refresh();

    public boolean isInitialized();
    public void setTabbedDialog(FxTabbedDialogView dialog);
} // IFxTabView
