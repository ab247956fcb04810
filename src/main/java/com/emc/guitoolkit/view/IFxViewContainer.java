/*
 * Declares the window operations a container hosting views offers beyond IFxContainer: listeners,
 * disposal, placement, content pane, title and resizing. FxView looks for such a container among
 * its ancestors, hooks its closing listener here and disposes the container to close the view.
 */
package com.emc.guitoolkit.view;

import com.emc.guitoolkit.view.java.IFxContainer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.awt.event.WindowListener;

/**
 * <p/>
 * Identifies the base interface for all view container processes in the
 * FxClient framework.
 * <br><br>
 */
@SuppressWarnings("unused")
public interface IFxViewContainer extends IFxContainer {
    void addWindowListener(WindowListener windowListener);

    /**
     * FxView.unInitialize passes the same listener instance that initialize added, and that
     * listener also removes itself after a successful close.
     */
    void removeWindowListener(WindowListener windowListener);

    /**
     * FxView.close calls this only after canClose returns true; forceClose calls it without
     * asking.
     */
    public void dispose();

    void toFront();

    void setIconImage(Image icon);

    void pack();

    void setLocationRelativeTo(Component component);

    void setContentPane(Container contentPane);

    Container getContentPane();

    void setDefaultCloseOperation(int defaultCloseOperation);

    String getTitle();

    void setTitle(String title);

    boolean isResizable();

    void setResizable(boolean resizable);
} // IFxViewContainer
