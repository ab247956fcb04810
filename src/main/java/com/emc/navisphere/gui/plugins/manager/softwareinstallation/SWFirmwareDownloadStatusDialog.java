/*
 * Shows a small dialog holding one status label about a download. onInit loads the title, icon and
 * initial label text from the SWInstall resource bundle and places the label in an indented panel.
 * setStatus later replaces that text.
 */
package com.emc.navisphere.gui.plugins.manager.softwareinstallation;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class SWFirmwareDownloadStatusDialog extends JNfxDialog
{
   BorderLayout  _mainDialogBorderLayout =  new BorderLayout();
   Border        _mainPanelBorder;
   Border        _installDetailsInnerBorder;
   TitledBorder  _centerPanelTitledBorder;
   Border        _centerPanelBorder;   
   private JNfxResourceManager  _rscMgr = null;
   JPanel        jPanel1 = new JPanel();
   BorderLayout borderLayout1 = new BorderLayout();
   JLabel jLabelStatus = new JLabel();
   Border border1;
   
    private void jbInit() throws Exception
    {
      onInit();
    }
    public void onInit()
    {
        // The resource manager is created here rather than passed in, so every string and icon in
        // this dialog comes from the SWInstall bundle.
        _rscMgr = new JNfxResourceManager("SWInstall");
        _mainPanelBorder  = BorderFactory.createEmptyBorder(20,20,20,20);
        _installDetailsInnerBorder = BorderFactory.createEtchedBorder(Color.white,new Color(148,145,140));
        _centerPanelTitledBorder = new TitledBorder(_installDetailsInnerBorder,_rscMgr.getString("SWINSTALL_STR_INSTALL_DETAILS"));
        _centerPanelBorder = BorderFactory.createCompoundBorder(_centerPanelTitledBorder,BorderFactory.createEmptyBorder(0,10,10,10));
        // This border pads only the left side, by 20 pixels, so the status text is indented from
        // the dialog edge but not from the top or bottom.
        border1  = BorderFactory.createEmptyBorder(0,20,0,0);
        this.setLayout(_mainDialogBorderLayout);
        this.setPreferredSize(new Dimension(100, 50));
        jPanel1.setLayout(borderLayout1);
        jLabelStatus.setToolTipText("");
        jLabelStatus.setText(_rscMgr.getString("SWINSTALL_STR_DOWNLOAD_STATUS"));
        jPanel1.setBorder(border1);
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jLabelStatus, BorderLayout.CENTER);
        this.setTitle(_rscMgr.getString("SWINSTALL_STATUS_DIALOG_TITLE"));
        this.setTitleIcon(_rscMgr.getIcon("JNFX_ICON_SWINSTALL16"));
        // This second call overrides the 100 by 50 size set above, so the dialog's preferred size
        // ends up 300 by 100.
        this.setPreferredSize(new Dimension(300, 100));
    }
    

    public void onRequestData() {
    }
    
    
    private void _populateData() {
    }
    
    

    /**
     * jLabelStatus is created with its field, so this works even before onInit; the new text
     * replaces the initial download status string.
     */
    public void setStatus(String status) {
        jLabelStatus.setText(status);
    }
}
