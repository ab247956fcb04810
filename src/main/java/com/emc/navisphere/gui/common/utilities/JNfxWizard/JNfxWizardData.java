/*
 * Holds the state shared by one wizard run: resources, the step document read by its
 * JNfxStateMachine, the navigator, the engineering-mode flag, a free-form key/value map, a results
 * document and a scope. It is abstract, and its fields are protected for subclasses.
 */
package com.emc.navisphere.gui.common.utilities.JNfxWizard;

import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.services.scopeservice.IFxScope;

import java.util.HashMap;

import org.w3c.dom.Document;

/**
 * This class provides a data model for a wizard.
 * 
 */
public abstract class JNfxWizardData implements WizardData
{
    protected JNfxResourceManager _rscMgr=null;
    /**
     * The machine keeps a back reference to this object and reads getDocument only when its
     * getNext first finds no document, so _doc must be set before navigation starts.
     */
    protected StateMachine _stateMachine = new JNfxStateMachine(this);
    protected WizardNavigator _nav=null;
    protected Document _doc=null;
	protected boolean _engMode = false;
	protected HashMap userDataMap = new HashMap();
   	protected JNfxWizardResultsDocument _resultsDoc = 
   		new JNfxWizardResultsDocument();
   	protected IFxScope _scope = null;
    
    /**
     * Get the wizard's resources.
     *
     * @return the wizard's resources
     */
    public JNfxResourceManager getResources()
    {
        return(_rscMgr);
    }

    /**
     * Replaces the machine with a fresh one, which discards its current position and back-tracking
     * stack; the new machine loads the document again on its first getNext.
     */
    public void resetStateMachine() 
    {
        _stateMachine = new JNfxStateMachine(this);
	}

    /**
     * Set the wizard's resources.
     *
     * @param resources the wizard's resource manager
     */
    public void setResources(JNfxResourceManager resources)
    {
        _rscMgr = resources;
    }

    public StateMachine getStateMachine()
    {
        return(_stateMachine);
    }

	public Document getDocument() 
	{
		return(_doc);	
	}

	public void setEngineeringMode(boolean isEng) 
	{
		_engMode = isEng;
	}

	public boolean getEngineeringMode()	
	{
		return(_engMode);
	}

	public void setWizardNavigator(WizardNavigator nav) {
		_nav = nav;
	}

	public WizardNavigator getWizardNavigator() {
		return(_nav);
	}

	/**
	 * Keys and values are arbitrary objects passed between steps; putting an existing key replaces
	 * its value.
	 */
	public void putWizardData(Object name, Object value) {
		userDataMap.put(name, value);
	}

	public Object getWizardData(Object name) {
		return userDataMap.get(name);
	}

	public JNfxWizardResultsDocument getResultsDocument() {
		return _resultsDoc;
	}

	public void onDestroy() {

	}

	public IFxScope getScope() 	{
		return _scope;
	}
    
    public NaviScope getBlockScope()
    {
        // Recomputed from _scope through ScopeUtility on each call rather than cached.
        return(ScopeUtility.getBlockScope(_scope));
    }
}
