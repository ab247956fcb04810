package com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxStateMachine;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.StateMachine;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.services.modeservice.FxMode;
import com.emc.services.modeservice.IFxModeService;

import java.util.Collection;
import java.util.HashSet;

import org.w3c.dom.Document;

/**
 * Data model shared by all wizard steps. It holds the resources, state machine, navigator, bus
 * information and reported errors.
 */
public class BackendBusWizardData extends JNfxWizardData
{
    protected JNfxResourceManager _rscMgr = null;
    protected StateMachine _stateMachine  = null;
    protected WizardNavigator _nav = null;
    protected Document _doc = null;
  protected boolean _bEngMode = false;
    protected static final String WIZARD_XML = "/wizards/manager/BEBusResetWizard.xml";

    /**
     * The errors reported to the data model.
    */
    protected HashSet _errors = null;
    protected BackendBusInformation _busInformation = null;

    public BackendBusWizardData(){
        super();
        _rscMgr = new JNfxResourceManager("BEBusResetWizard");
        _stateMachine = new JNfxStateMachine(this);
        // A HashSet, so a repeated error is kept once and getErrors returns errors in no fixed
        // order.
        _errors = new HashSet();      
        // The wizard's XML description is loaded once, when the model is created.
        _doc = WizardBuilder.getInstance().getWizardXmlDoc(WIZARD_XML);
    }
    
    /**
     * Get the errors reported to the data model.
     * @return The reported errors. (if any)
     */
    public String[] getErrors()
    {
        // Returns a new array on each call, which is empty when no errors are stored.
        return (String[]) _errors.toArray(new String[_errors.size()]);
    }

    /**
     * Add an error to the hash set.
     * @param (String) The error.
     */
    public void addError(String error)
    {
        _errors.add(error);
    }
    
    /**
     * Add a collection of errors to the hash set.
     * @param (Collection) A collection of errors.
     */
    public void addError(Collection errors)
    {
        // Passing a null collection throws NullPointerException from HashSet.addAll.
        _errors.addAll(errors);
    }
    
    /**
     * Clear all errors from the hash set.
     */
    public void clearErrors()
    {
        _errors.clear();
    }

    /**
     * Gets the back-end bus information.
     * @return BackendBusInformation - The bus information.
     */
    public BackendBusInformation getBusInformation()
    {
        // This is null until setBusInformation is called, and the summary step calls methods on it
        // without checking.
        return _busInformation;
    }

    /**
     * Sets the back-end bus information.
     * @param busInformation The bus to set on the data model.
     */
    public void setBusInformation(BackendBusInformation busInformation)
    {
        _busInformation = busInformation;
    }

    /**
     * Get the selected sub system.
     * @return The selected sub system.
     */
    public JEV_SPSubsystem getSelectedSubSystem()
    {
        // Returns null while no bus information is set.
        JEV_SPSubsystem subSystem = null;
        if(getBusInformation() != null)
        {
           subSystem = getBusInformation().getSubSystem();
        }
        return subSystem;
    }

    public JNfxResourceManager getResources(){
        return _rscMgr;
    }

    public void setResources(JNfxResourceManager rscMgr){
        _rscMgr = rscMgr;
    }

    public StateMachine getStateMachine() {
        return _stateMachine;
    }

    public Document getDocument(){
        return _doc;
    }
    
  public void setEngineeringMode(boolean b)
  {
    _bEngMode = b;
  }
  
  public boolean getEngineeringMode()
  {
    // The result is read from the mode service on every call. It is true only when an "ENG_MODE"
    // mode exists and is active.
    boolean bEng = false;
    IFxModeService modeService = (IFxModeService)FxServiceFactory.getService("ModeService");
    FxMode engMode = modeService.getMode("ENG_MODE");
    if (engMode!=null && engMode.isModeActive()) {
      bEng = true;
    }
    return bEng;
  }

    public void setWizardNavigator(WizardNavigator nav)
    {
       // The navigator is null until it is set here, and the summary step uses it on every refresh
       // and check box change.
       _nav = nav;
    }

    public WizardNavigator getWizardNavigator()
    {
        return _nav;
    }
}
