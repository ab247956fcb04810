/*
 * Dialog that shows a FolderPropertiesPanel. onInit sets the fixed title, a 200 x 200 preferred
 * size, the panel and a button bar along the south edge. The data callbacks do nothing, and OK is
 * accepted unconditionally.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

import com.emc.navisphere.gui.common.base.JNfxDialog;

import java.awt.Dimension;

public class FolderPropertiesDialog extends JNfxDialog {
  
  FolderPropertiesPanel containedPanel = new FolderPropertiesPanel(); 

  public void onInit() {
    setTitle("User Defined Folder Properties");
    setPreferredSize(new Dimension(200,200));
    addPanel(containedPanel);
    setButtonLocation("South");
    // The button set is chosen by the numeric code 15, passed as is to the base dialog.
    showButtons(15);

  }

  public void onRequestData() {

  }

  public void onReceivedData() {

  }
  
  @Override
  public boolean onOk() {
	return true;
  }

}
