package com.emc.navisphere.NSTlayout;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.view.FxTabbedDialogView;
import com.emc.guitoolkit.view.FxView;
import com.emc.guitoolkit.view.IFxTabView;
import com.emc.navisphere.service.svccommon.networkclient.JNfxProxySettingsPanel;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Title:        NSTPreferences
 * Description:  This is a NaviSphere Tab called Proxy Settings.
 * 
 */
public class NSTPreferencesProxySettingsTab extends FxView implements IFxTabView {

    //private variables for class
    private JPanel _pnlMain = null;
    private JNfxProxySettingsPanel _proxySettingsdlg = null;
    /**
     * The proxy panel is created with the tab, so ok() and cancel() can reach it even if
     * initialize() never ran.
     */
    public NSTPreferencesProxySettingsTab() {
    	_proxySettingsdlg = new JNfxProxySettingsPanel();
    }

    //Initialize the UI contained in this view.  This gets invoked once the
    //panel is ready to be added to the window.
    public void initialize ( ) {
    	// A failure building the panel is logged at ERROR and leaves the tab without it.
    	try {
    	_pnlMain = new JPanel();
		_pnlMain = _proxySettingsdlg.getProxySettingsPanel();

        add(_pnlMain, BorderLayout.CENTER);
    } catch(Exception e) {
    	FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,e.getMessage());
    }
    }

    //Clean up any resources.
    public void unInitialize ( ) {
        // super.unInitialize() runs only if initialize() got as far as assigning _pnlMain.
        if ( null != _pnlMain ) 
        {
            super.unInitialize();
            
        }
    }

    //These are the FxViews required IFxTabView methods.  They are called by the
    //containing FxDialogView if the views displayed from within the dialog
    //implements IFxTabView.

    public void apply ( ) {
    }
    
    public void cancel ( ) {
    	_proxySettingsdlg.onCancel();
    }
    
    /**
     * apply() does nothing, so proxy settings are confirmed only through OK.
     */
    public void ok ( ) {
    	_proxySettingsdlg.confirmProxySettings();
    }

    public void customButton ( String command ) {
    }
    
    public void refresh ( ) {
    }
    
    public void setTabbedDialog ( FxTabbedDialogView dialog ) {
    }

}
