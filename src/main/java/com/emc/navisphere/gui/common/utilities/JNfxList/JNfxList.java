/*
 * A Swing JList that accepts only an INfxListModel and keeps its own reference to that model.
 */
package com.emc.navisphere.gui.common.utilities.JNfxList;

import javax.swing.JList;

public class JNfxList extends JList {

    private INfxListModel _listModel;

    public JNfxList(INfxListModel nfxListModel) {
        super(nfxListModel);
        this._listModel = nfxListModel;
    }

}
