/*
 * A placeholder step that does no work. It returns no follow-up job and completes as soon as it is
 * polled.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.navisphere.commapi.stateManagement.IAbstractJob;

public class BuildListOfEMCReports extends FactoryJobAdapter
{
private static final String JOB_DESCRIPTION = "Building list of expected EMCGrab/EMCReports";


@Override public String getDescription() 
{
    return "Building list of expected EMCGrab/EMCReports";
} // end of getDescription()

/**
 * Returning null means no extra job is chained after this one.
 */
@Override public IAbstractJob performInitialization()
{
    return null;
} // end of performInitialization()

@Override public boolean isProcessComplete() throws Exception
{
    return true;
} // end of isProcessComplete()

} // end of class
