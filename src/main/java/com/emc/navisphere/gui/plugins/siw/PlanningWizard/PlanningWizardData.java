package com.emc.navisphere.gui.plugins.siw.PlanningWizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallWizardData;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.DownloadGuiHandler;
import com.emc.services.scopeservice.IFxScope;

/**
 * This class holds knowledge of the data model for the Planning Wizard
 * This class also represents the data model for variants of the Planning wizard
 * such as the Download-Only option which is comprised of a pared down
 * Planning Wizard
 */
public class PlanningWizardData extends SwInstallWizardData {

   /**
    * DOWNLOAD_VERIFY, DOWNLOAD_ONLY and VERIFY_ONLY are task values. setTaskSelection stores any
    * string and does not check it against them.
    */
   public static final String DOWNLOAD_VERIFY = "DownloadAndVerify";
   public static final String DOWNLOAD_ONLY = "DownloadOnly";
   public static final String VERIFY_ONLY = "VerifyOnly";
   /**
    * SelectionStep.getNext passes one of these two to the state machine: Manual when the manual
    * button is selected, Automatic for every other choice.
    */
   public static final String AUTOMATIC_OPTION = "Automatic";
   public static final String MANUAL_OPTION = "Manual";
   /**
    * These are the action commands of the SelectionStep radio buttons, saved through
    * setMethodSelection.
    */
   public static final String LATEST_BUILD_OPTION = "LATEST_BUILD";
   public static final String LATEST_RELEASE_OPTION = "LATEST_RELEASE";
   public static final String LATEST_TOOLS_OPTION = "LATEST_TOOLS";

   private String _baseTitle = "";
   private String _taskSelection = null;
   private String _methodSelection = null;   
   private DownloadGuiHandler _downloadGuiHandler = null;

    /**
     * Constructor for Planning Wizard data model
     *
     * @param scope storage system scope object under which wizard runs
     */
    public PlanningWizardData(IFxScope scope) {
        // Defaults to type 2, the full planning wizard, which loads PlanningWizard.xml and the
        // "PlanningWizard" resources.
        this(scope, 2);
    }

    /**
     * Constructor for Planning Wizard data model
     *
     * @param scope      storage system scope object under which wizard runs
     * @param wizardType which type of wizard (Planning Wizard, Download Wizard,
     *                   etc)
     */
    public PlanningWizardData(IFxScope scope, int wizardType) {
        // Only types 2 and 4 replace the inherited _doc and _rscMgr here. For any other type they
        // stay as the superclass left them, and _baseTitle stays empty.
        super(scope, wizardType);
        WizardBuilder wb = WizardBuilder.getInstance();

        // planning wizard
        if (wizardType == 2) {
            _doc = wb.getWizardXmlDoc("/wizards/siw/PlanningWizard.xml");
            _rscMgr = new JNfxResourceManager("PlanningWizard");
            _baseTitle = _rscMgr.getString("PLANNING_WIZARD_TITLE");
        }

        // download-only wizard
        if (wizardType == 4) {
            _doc = wb.getWizardXmlDoc("/wizards/siw/PlanningWizardDownloadOnly.xml");
            _rscMgr = new JNfxResourceManager("PlanningWizard");
            _baseTitle = _rscMgr.getString("DOWNLOAD_WIZARD_TITLE");
        }
    }


    /**
     * Constructor for variant of Planning Wizard
     *
     * @param scope       storage system scope object under which wizard runs
     * @param subSystems: subSystems array objects
     * @param wizardType  which type of wizard (Planning Wizard, Download Wizard,
     *                    etc)
     * @param xmlFile     XML that describes the Wizard steps
     * @param rscMgr      Linkage between Wizard steps and resource files
     */
    public PlanningWizardData(IFxScope scope, INaviObject[] subSystems,
                              int wizardType, String xmlFile, String rscMgr) {
        super(scope, wizardType);

        // xmlFile and rscMgr are applied only for type 6. With any other type they have no effect
        // and _baseTitle stays empty.
        if (wizardType == 6) {
            // A null xmlFile or rscMgr falls back to the default planning XML or the
            // "PlanningWizard" resources.
            setXMLFile(xmlFile);
            setResourceFile(rscMgr);
            // This must come after setResourceFile so the title is read from the resource set just
            // loaded.
            _baseTitle = _rscMgr.getString("PLANNING_WIZARD_TITLE");
        }
    }
    
    /**
     * constructor
     *
     * @param scope            holds subsystem object on which wizard task will be performed
     * @param type             Types of Install Wizard's Fault Handling Process
     * @param XMLFile          Seperate xml design for different install wizard
     * @param ResourceSetFile: resource manager of the install wizard
     * @param cmdName:         help command name
     */
    public PlanningWizardData(IFxScope scope, int type, String XMLFile,
                              String ResourceSetFile, String cmdName) {
        super(scope, type, XMLFile, ResourceSetFile, cmdName);
        // Needs _rscMgr to be non-null after the superclass constructor. The title key is always
        // PLANNING_WIZARD_TITLE, whatever resource file was given.
        _baseTitle = _rscMgr.getString("PLANNING_WIZARD_TITLE");
    }

    /**
     * Get calling subsystem
     *
     * @return calling subsystem
     */
    public INaviObject getSubsystem() {
        // Delegates to the inherited getSubsystems(), which here yields a single INaviObject.
        return getSubsystems();
    }

    public String getBaseTitle() {
        return _baseTitle;
    }

    /**
     * Used to capture the user's task selection
     * @param selection
     */
    public  void setTaskSelection(String selection)
    {
        _taskSelection = selection;
    }
    
    public String getTaskSelection()
    {
        return _taskSelection;
    }

    /**
     * Used to capture the user's fetch method selection
     * @param selection
     */
    public  void setMethodSelection(String selection)
    {
        // SelectionStep stores the chosen button's action command here: LATEST_RELEASE,
        // LATEST_BUILD, LATEST_TOOLS or Manual.
        _methodSelection = selection;
    }

    public String getMethodSelection()
    {
        return _methodSelection;
    }

    /**
     * Sets the wizard object used for navigation
     * @param wizard
     */
    public  void setWizardObject(JNfxWizard wizard)
    {
        // Thin alias for the inherited setJNfxWizard; getWizardObject likewise wraps
        // getJNfxWizard.
        super.setJNfxWizard(wizard);
    }

    /**
     * @return wizard object
     */
    public JNfxWizard getWizardObject()
    {
        return super.getJNfxWizard();
    }

    /**
     * Sets the download GUI handler used to manage state transition
     * @param aHandler
     */
    public void setDownloadGuiHandler (DownloadGuiHandler aHandler)
    {
        // SelectionStep.updateDisplay dereferences this handler, so it must be set before that
        // step is first shown.
        _downloadGuiHandler = aHandler;
    }

    /**
     * @return DownloadGuiHandler
     */
    public DownloadGuiHandler getDownloadGuiHandler()
    {
        return _downloadGuiHandler;
    }

    /**
     * To set the XML file
     * @param XMLFile
     */
    public void setXMLFile(String XMLFile) {
         WizardBuilder wb = WizardBuilder.getInstance();

         // A null path falls back to the full planning wizard XML, not the download-only one.
         if (XMLFile != null) {
            _doc = wb.getWizardXmlDoc(XMLFile);
        }
         else
        _doc = wb.getWizardXmlDoc("/wizards/siw/PlanningWizard.xml");
    }

    /**
     * To set the resource manager
     * @param ResourceFile resource file name
     */
    public void setResourceFile(String ResourceFile) {
        // A null name falls back to the "PlanningWizard" resource bundle.
        if (ResourceFile != null) {
            _rscMgr = new JNfxResourceManager(ResourceFile);
        }
        else
        _rscMgr = new JNfxResourceManager("PlanningWizard");
    }

}
