package com.emc.navisphere.gui.jnfx.framework.statusbar;

import java.awt.Container;

/**
 * The status bar manager class for navisphere. Manages the status bar look and
 * feel for the components. Provided services includes, <br>
 * <li> Add support for widgets. <br>
 * 
 * 
 * Statusbar will positioned either left or Right.
 * 
 */
public interface INfxStatusbarManager {

    /**
     * Location value for widgets placed on the left of the status bar.
     */
    public final static String LEFT = "Left";

    /**
     * Location value for widgets placed on the right of the status bar.
     */
    public final static String RIGHT = "Right";

    /**
     * Uninitializes the class.
     */
    public void unInitialize();

    /**
     * Add a widget to the status bar container.
     * 
     * @param widget
     *            : instance of JNfxAbstractStatusbarWidget class. container :
     *            statusbar container to which widget has to be added. position
     *            : static position (eg :1) in the status bar to add the
     *            component.
     */
    public void addWidget(JNfxAbstractStatusbarWidget widget,
            Container container, int position);

    /**
     * Remove a widget from status bar.
     * 
     * @param container
     *            : statusbar container from which widget has to be removed.
     *            position : static position (eg :1) of the component in the
     *            status bar.
     */
    public void removeWidget(Container container, int position);

    /**
     * Intially statusbar componenets are hidden. On this call just sets the
     * status bar visible on the screen.
     */
    public void showStatusbar();

    /**
     * Set the status bar hidden.
     */
    public void hideStatusbar();
}
