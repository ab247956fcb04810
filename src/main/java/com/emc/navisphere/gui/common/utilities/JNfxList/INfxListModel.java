/*
 * Swing ListModel subtype with no added members, used as JNfxList's model type.
 */
package com.emc.navisphere.gui.common.utilities.JNfxList;

import javax.swing.ListModel;

public interface INfxListModel extends ListModel {

}
