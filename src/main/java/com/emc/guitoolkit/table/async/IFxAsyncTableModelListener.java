/*
 * Callback for FxAsyncTableModelEvent notifications, which may name the loader behind them.
 */
package com.emc.guitoolkit.table.async;

import java.util.EventListener;

public interface IFxAsyncTableModelListener extends EventListener {

  public void  asyncTableChanged(FxAsyncTableModelEvent e);
}
