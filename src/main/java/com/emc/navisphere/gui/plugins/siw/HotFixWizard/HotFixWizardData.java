package com.emc.navisphere.gui.plugins.siw.HotFixWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.gui.plugins.siw.PlanningWizard.PlanningWizardData;
import com.emc.services.scopeservice.IFxScope;

import java.util.ArrayList;

/**
 * Title: HotFixWizardData
 * <br>Description: Data model for the HotFix Wizard.
 */
public class HotFixWizardData extends PlanningWizardData
{

    //-----------------------------------------------------------------------------
    // Constants
    //-----------------------------------------------------------------------------
    
    public static final String DOWNLOAD_INSTALL     = "DownloadAndInstall";
    public static final String INSTALL_ONLY         = "InstallOnly";
    

    //-----------------------------------------------------------------------------
    // Constructors
    //-----------------------------------------------------------------------------

    /**
     * Default Constructor.
     */
    public HotFixWizardData(IFxScope scope)
    {
        // Loads the wizard layout from the HotFixWizard XML resource and its strings from the
        // "HotFixWizard" bundle.
        super(scope, 3);
        _doc = WizardBuilder.getInstance().getWizardXmlDoc("/wizards/siw/HotFixWizard.xml");
        _rscMgr = new JNfxResourceManager("HotFixWizard");
        
    } // end of constructor


    //-----------------------------------------------------------------------------
    // Public methods
    //-----------------------------------------------------------------------------

    /**
     * Gets hot fix files selected for installation.
     * @return ArrayList    A list of hot fix files or null.
     */
    public ArrayList getSelectedHotFix()
    {
        // Null until DownloadStep.updateDataModel runs with the review step skipped and a
        // non-empty download list.
        return _selectedHotFix;
    } // end of getSelectedHotFix()


    /**
     * Sets hot fix files to update to.
     * @param selectedHotFix
     */
    public void setSelectedHotFix(ArrayList selectedHotFix)
    {
        // Stores the given list itself, with no copy; later changes by the caller show through
        // here.
        _selectedHotFix = selectedHotFix;
    } // end of setSelectedHotFix()
        

    //-----------------------------------------------------------------------------
    // Private Data
    //-----------------------------------------------------------------------------    
     
    private ArrayList _selectedHotFix = null;
    

} // end of class HotFixWizardData
