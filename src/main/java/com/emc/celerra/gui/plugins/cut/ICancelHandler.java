package com.emc.celerra.gui.plugins.cut;

/**
 * Implemented by any class that needs to handle a cancel request
 * on the CUT wizard window.
 */
public interface ICancelHandler {
  /**
   * Called each time a cancel is requested on the CUT wizard window.
   */
  public void handleCancelRequest();
}
