package com.emc.navisphere.NSTlayout;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.view.FxTabbedDialogView;
import com.emc.guitoolkit.view.FxView;
import com.emc.guitoolkit.view.IFxTabView;

import java.awt.BorderLayout;

import org.w3c.dom.Element;

/**
 * Preferences tab holding a settings panel built from NSTPreferencesAutoUpdate.xml. The apply, ok
 * and cancel calls from the dialog do nothing here.
 */
public class NSTPreferencesAutoUpdateTab extends FxView implements IFxTabView {
   private NSTsettingsPanel _settingsPanel = null;
   private String xmlPath = "NSTlayout/preferences/NSTPreferencesAutoUpdate.xml";

    //Initialize the UI contained in this view.  This gets invoked once the
    //panel is ready to be added to the window.
    public void initialize ( ) {
        super.initialize();
        setLayout(new BorderLayout());
        
        // The panel is added to the tab only after both its construction and its initialize()
        // complete.
        try {
        	Element element = FxXMLLoader.readXMLFromFile(xmlPath);	
            _settingsPanel = new NSTsettingsPanel(element);
            _settingsPanel.initialize();
            add(_settingsPanel, BorderLayout.CENTER);
        } catch(Exception e) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Failed to build the auto update settings panel", e);
        	
        }
    }

    //Clean up any resources.
    public void unInitialize ( ) {
        // super.unInitialize() runs only when a settings panel exists. Clearing the field makes a
        // second call do nothing.
        if ( null != _settingsPanel ) 
        {
            super.unInitialize();
            _settingsPanel.unInitialize();
            _settingsPanel = null;
        }
    }

    //These are the FxViews required IFxTabView methods.  They are called by the
    //containing FxDialogView if the views displayed from within the dialog
    //implements IFxTabView.

    public void apply ( ) {
    }
    
    public void cancel ( ) {
    }
    
    public void ok ( ) {
    }

    public void customButton ( String command ) {
    }
    
    public void refresh ( ) {
    }
    
    public void setTabbedDialog ( FxTabbedDialogView dialog ) {
    }

}
