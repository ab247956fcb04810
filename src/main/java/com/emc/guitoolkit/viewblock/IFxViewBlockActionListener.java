/*
 * Callback for title-bar button events forwarded by a view block pane.
 */
package com.emc.guitoolkit.viewblock;

import java.awt.event.ActionEvent;

public interface IFxViewBlockActionListener {
    public void titleButtonPushed(ActionEvent event);
}
