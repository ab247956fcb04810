/*
 * Defines the uninstall wizard dialog around a SwUninstallWizardData model: both constructors hand
 * the model to the base wizard, then keep it and its resource manager. onInit sets the dialog size
 * and registers a listener that closes the window when the wizard finishes or is canceled.
 * onRequestData shows a wait cursor and prepares the title; onReceivedData then applies that title
 * and restores the default cursor, so the two must run in that order. onClose asks for
 * confirmation only while the data model reports an uninstall in progress.
 */
package com.emc.navisphere.gui.plugins.siw.SwUninstallWizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallUtility;

import java.awt.Cursor;
import java.awt.Dimension;

import javax.swing.ImageIcon;

public class SwUninstallWizard extends JNfxWizard {

    /**
     * File Description
     *
     * The SW uninstallation wizard definition with event listener.
     **/

    private static final int PREFERRED_DIALOG_WIDTH  = 637;
    private static final int PREFERRED_DIALOG_HEIGHT = 540;

    private JNfxResourceManager _rscMgr = null;
    private ImageIcon           _titleIcon = null;
    private String              _titleString = "";

    SwUninstallWizardData _data = null;


    /**
     * Constructor.
     * @param data the wizard data model
     */

    public SwUninstallWizard(SwUninstallWizardData data)
    {
        super(data);
        // initConstructor runs after super, so _data and _rscMgr are still null during the base
        // constructor.
        initConstructor(data);
    }


    public SwUninstallWizard(SwUninstallWizardData data, INaviObject selectedObj)
    {
        super(data, selectedObj);
        initConstructor(data);
    }


    @Override
    public void onInit()
    {
		
    	setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));

        addWizardListener(new SwUninstallWizardListener());

        super.onInit();
    }


    public void onRequestData()
    {
        // Indicate to the user that the wizard is being initialized
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // The title combines the data model's scope with the localized title string. It is only
        // stored here and is shown later by onReceivedData.
        _titleString = SwInstallUtility.formatWindowTitle(_data.getScope(),_rscMgr.getString("UNINSTALL_WIZARD_TITLE"));
    }

    public void onReceivedData()
    {
    		
        if (_titleIcon != null)
        {
            setTitleIcon(_titleIcon);
        }

        // Set the title of the dialog
        setTitle(_titleString);
        
        // Change the mouse pointer back to normal
       setCursor(Cursor.getPredefinedCursor (Cursor.DEFAULT_CURSOR));
    }



    @Override
    public boolean onClose()
    {
        // The resume flag is cleared on every close attempt, even when the user then keeps the
        // wizard open.
        _data.setIsNeedResume(false);

        // while an uninstall is in progress, ask for confirmation before closing
        if(_data.isInstallInProgress())
        {
            int choice = JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("WIZARD_SMS_STEP_CANCEL_MESSAGE"),
                                                                _rscMgr.getString("WIZARD_SMS_STEP_CANCEL_TITLE"));
            // Only the choice value 16 lets the close proceed; any other answer returns false and
            // the dialog stays open.
            if (choice == 16)
            {
                return super.onClose();
            }
            else
            {
                return false;
            }
        }
        else
        {
            return super.onClose();
        }
    }
    
    private void initConstructor(SwUninstallWizardData data)
    {
        _data = data;
        
        // define the resource manager
        _rscMgr = _data.getResources();
    }


    private class SwUninstallWizardListener implements WizardListener
    {
        //
        // WizardListener implementation.
        //
        public void finished(Object model)
        {
            closeWindow();
        }

        public void canceled()
        {
            closeWindow();
        }
    } // end SwUninstallWizardListener

} // end SwUninstallWizard
