/*
 * Shows the Healthcheck wizard in a standalone JFrame, outside the main application. main only
 * constructs LaunchWizard, and the constructor does the rest: it sets up the run environment and
 * WizardBuilder, builds wizard data from the current scope, wraps it in HealthcheckWizard, then
 * initializes, packs, centers and shows the frame. Errors are logged and not rethrown.
 */
package com.emc.navisphere.service.Healthcheck.test;

import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.logging.JNfxException;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.navisphere.service.Healthcheck.healthcheckwizard.HealthcheckWizard;
import com.emc.navisphere.service.Healthcheck.healthcheckwizard.HealthcheckWizardData;
import com.emc.services.scopeservice.IFxScope;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;

/**
 * Launches the Healthcheck wizard in a standalone frame.
 */
public class LaunchWizard 
{
    //--------------------------------
    // Private data
    //--------------------------------
    private WizardBuilder _uiWizardBuilder          = null;     

    
    //--------------------------------
    // Public methods
    //--------------------------------
 
    public LaunchWizard()
    {
        try
        {            
            
            // A JNfxException from builder setup skips straight to the outer catch, so no frame is
            // created.
            _initWizardBuilder();
            IFxScope scope = ScopeUtility.getCurrentScope();
            HealthcheckWizardData data = new HealthcheckWizardData(scope);
            HealthcheckWizard wiz = new HealthcheckWizard(data);
            
            // Any other exception while building the frame is logged here, and the frame may never
            // be shown.
            try
            {
                JFrame frame = new JFrame();
                frame.getContentPane().add(wiz);
                // onInit runs after the wizard is in the frame and before pack, so pack measures
                // the content as initialized.
                wiz.onInit();
                frame.pack();
                _centerWizard(frame);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR ("Exception occurred: " + e.getMessage(), "HCK$LaunchWizard.LaunchWizard()");
            }

            return ;
        }
        catch(JNfxException e)
        {
            JNfxLog.ERROR ("JNfxException occurred: " + e.getMessage(), "HCK$LauchWizard.getNext()");
            return;
        }
    }    
    
    public WizardBuilder getWizardBuilder()
    {
        return _uiWizardBuilder;
    }
    
    public static void main(String[] args)
    {
        new LaunchWizard();        
    }
 
    //--------------------------------
    // Private methods
    //--------------------------------

    private void _initWizardBuilder() throws JNfxException
    {
        JNfxRunEnvironment.getInstance();

        JNfxLog.DEBUG ("Entering", "HCK$LaunchWizard._initWizardBuilder()");
        
        _uiWizardBuilder = WizardBuilder.getInstance();
        // A null builder is turned into a JNfxException, which the constructor logs.
        if (_uiWizardBuilder == null)
        {
            throw new JNfxException("Unable to create WizardBuilder.", 0);
        }
        else
        {
            _uiWizardBuilder.init();
        }

        
    }

    private void _centerWizard(JFrame wizardFrame)
    {
        int xPos = 0;
        int yPos = 0;
        Dimension appletSize = null;
        Dimension windowSize = null;

        appletSize = Toolkit.getDefaultToolkit().getScreenSize();
        windowSize = wizardFrame.getSize();
               
        // The left gap is half the spare width, for example a 1920 by 1080 screen and an 800 by
        // 600 frame give x 560 and y 240. A frame larger than the screen gets a negative position.
        xPos = (appletSize.width - windowSize.width)/2;
        yPos = (appletSize.height - windowSize.height)/2;
            
        // The packed size is kept and only the position changes; this setVisible is what shows the
        // frame.
        wizardFrame.setBounds(xPos,yPos,windowSize.width,windowSize.height);
        wizardFrame.setVisible(true);
                
    }
}
