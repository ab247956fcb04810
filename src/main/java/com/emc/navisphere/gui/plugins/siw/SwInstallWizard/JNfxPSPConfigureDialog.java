/*
 * Dialog with a single checkbox that shows and sets whether PSP is supported, with the value kept
 * through the static accessors of PSPConfiguration. onInit sets up the buttons and calls init to
 * build the content. OK writes the checkbox state back and closes the dialog, while Cancel closes
 * it without saving.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class JNfxPSPConfigureDialog extends JNfxDialog
{
    private JCheckBox _chkUsePSP = null;
    private JLabel _instructionLabel = null;
    private JNfxResourceManager _rscMgr = null;

    public JNfxPSPConfigureDialog()
    {
        // All labels and the title come from the SWInstallationWizard resource bundle loaded here.
        _rscMgr = new JNfxResourceManager("SWInstallationWizard");
    }

    /**
     * Builds the dialog content. It is called from onInit and
     * adds the content panel to the dialog.
     * 
     * @throws Exception
     */
    public void init() throws Exception
    {
        _instructionLabel = new JLabel(_rscMgr.getString("PSP_CONFIG_DAILOG_INSTRUCTION"));
        // The checkbox starts in the current PSPConfiguration state, so pressing OK without
        // changes keeps the setting as it was.
        _chkUsePSP = new JCheckBox(_rscMgr.getString("PSP_CONFIG_DAILOG_OPTION"), PSPConfiguration.isPSPSupported()); 
        
        JPanel PSP_CONFIG_panelInPnp = new JPanel();
        PSP_CONFIG_panelInPnp.setLayout(new BorderLayout());
        PSP_CONFIG_panelInPnp.setBorder(BorderFactory.createTitledBorder(_rscMgr.getString("PSP_CONFIG_DAILOG_HEADER"))); 
        
        PSP_CONFIG_panelInPnp.add(_chkUsePSP, BorderLayout.WEST);
        PSP_CONFIG_panelInPnp.add(_instructionLabel, BorderLayout.SOUTH);

        JPanel mainPanel = new JPanel(new BorderLayout());
        mainPanel.add(PSP_CONFIG_panelInPnp, BorderLayout.CENTER);
        addPanel(mainPanel);
        
        Dimension wizardDimension = new Dimension(350, 150);
        setPreferredSize(wizardDimension);
        
        setTitle(_rscMgr.getString("PSP_CONFIG_DAILOG_TITLE"));
    }


    @Override
    public boolean onOkTaskFinished()
    {
        // Relies on init having created _chkUsePSP; returning true lets the OK action finish.
        PSPConfiguration.setPSPSupported(_chkUsePSP.isSelected());
        closeWindow();
        return true;
    }

    @Override
    public void onCancel()
    {
        closeWindow();
    }

    @Override
    public void onInit()
    {
      

        setButtonLocation(BorderLayout.SOUTH);
        showButtons(3);
        setDefaultButton(getOKButton());
        try
        {
            // Exceptions from init are only logged, so the dialog can still open without its
            // content panel.
            init();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception occurred: " + ex.toString(), "JNfxPSPConfigureDialog.onInit()");
        }       
    }
}
