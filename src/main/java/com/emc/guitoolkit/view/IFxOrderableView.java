package com.emc.guitoolkit.view;

import com.emc.guitoolkit.component.IFxOrderable;

/**
 * Identifies the base interface for orderable views.
 * <br><br>
 */
public interface IFxOrderableView extends IFxView, IFxOrderable {

}
