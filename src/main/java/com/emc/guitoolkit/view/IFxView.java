package com.emc.guitoolkit.view;

import com.emc.guitoolkit.view.java.IFxJComponent;

/**
 * Identifies the base interface for all view processes in the FxClient framework.
 * <br><br>
 */
@SuppressWarnings("unused")
public interface IFxView extends IFxJComponent {
    /**
     * Called after the view process has been instantiated and added to the hierarchy
     * of its parent container.
     */
    public void initialize();

    /**
     * Called after the view process has been removed from the hierarchy of the parent
     * container and will no longer be displayed.
     */
    public void unInitialize();
} // IFxView
