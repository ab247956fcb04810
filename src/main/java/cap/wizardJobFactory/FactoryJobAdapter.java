/*
 * Base for wizard factory jobs. It holds the wizard profile data passed through setData or copied
 * from another adapter. On a job exception event it logs the interrupted step and the wizard name,
 * and does not hand that event to the superclass.
 */
package cap.wizardJobFactory;

import cap.wizard.CapWizardProfileData;

import com.emc.clariion.utility.Logger;
import com.emc.navisphere.commapi.stateManagement.AbstractFactoryJob;
import com.emc.navisphere.commapi.stateManagement.events.JobExceptionEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;

import java.security.InvalidParameterException;

/**
 * Factory job adapter class
 */
public class FactoryJobAdapter extends AbstractFactoryJob
{
    /**
     * Null until setData or the copy constructor fills it; an exception event arriving before then
     * fails on _data.
     */
    protected CapWizardProfileData _data = null;

    /**
    * Constructor
    */
    public FactoryJobAdapter()
    {
        super();
    }
    
    /**
    * Copy Constructor
    */
    public FactoryJobAdapter(FactoryJobAdapter o)
    {
        super(o);
        // Shares the same data object; it is not copied.
        _data = o._data;            
    }
    
    /**
     * Method setData
     * @param data
     */
    @Override
    public void setData(Object data) throws InvalidParameterException
    {
        // An argument that is not a CapWizardProfileData throws ClassCastException.
        _data = (CapWizardProfileData) data;
    }
    
    @Override
    public void eventOccurred(SVCEvent evo)
    {
        if (evo instanceof JobExceptionEvent)
        {        
        	Logger.report("Interrupted Step: " + getDescription());
            Logger.report("Aborting " + _data.getWizardName());
        }
        else super.eventOccurred(evo);
    }
    
}
