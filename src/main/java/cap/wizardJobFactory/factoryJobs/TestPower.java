/*
 * Shows the power-cycle test panel and acts on its result. Cancel throws and ends the wizard,
 * finish logs completion, and skip logs a skip message. Any other result shows a second panel
 * built with a false flag. Every path except cancel returns true.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizard.installProcess.InstallProcessPowerCycle;
import cap.wizardJobFactory.FactoryJobAdapter;

public class TestPower extends FactoryJobAdapter
{
	private final static String JOB_DESCRIPTION = "Testing power cycle";
	public String getDescription(){return JOB_DESCRIPTION;}
    public long getExpectedDuration() { return 9000; }

    public boolean isProcessComplete() throws Exception
    {
    	InstallProcessPowerCycle pc = 
    		new InstallProcessPowerCycle (_data.getUiOwner(), true);
    	
        // 1: terminate requested, 4: complete, 3: previous panel requested
        if (pc.showPanel() == InstallProcessPowerCycle.STATUS_CANCEL) 
        	throw new Exception("user request to terminate wizard");
    	if (pc.showPanel() == InstallProcessPowerCycle.STATUS_FINISH)
    	{
    		_data.println("\tCompleted the Power Cycle Testing");
       		return true;
    	}
    	else
    	{ 
    		if (pc.showPanel() != InstallProcessPowerCycle.STATUS_SKIP) 
    		{
    			// The second panel's result is not checked; the job returns true whatever it
    			// reports.
    			pc = new InstallProcessPowerCycle (_data.getUiOwner(), false);
    			pc.showPanel();
    		}
    		else 
    		{ 
    			_data.println("\tSkipping power cycle test."); 
    		}
    	}
        return true;
    }
}
