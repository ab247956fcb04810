package com.emc.navisphere.gui.plugins.utilities.folderselection;

import javax.swing.tree.DefaultTreeSelectionModel;

/**
 * Selection model of the LUN folder tree of the folder selection.
 */
public class LUNSelectionModel extends DefaultTreeSelectionModel {
}
