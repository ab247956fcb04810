/*
 * Records the finish time and writes the total run time to the report as hours, minutes and
 * seconds.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

public class SetReportFinishTime extends FactoryJobAdapter
{
    private final static String JOB_DESCRIPTION = "Setting report finish time";

    public String getDescription(){ return JOB_DESCRIPTION;}

    public boolean isProcessComplete() throws Exception
    {
        _data.setFinishTime();
        long runTime = _data.getRunTime();
        // Integer division already truncates, so floor only sees whole numbers: 3,725,000 ms gives
        // 1 hour, then 125,000 ms left gives 2 minutes, then 5,000 ms gives 5 seconds.
        long hour = (long) Math.floor(runTime/(60*60*1000));
        long min  = (long) Math.floor((runTime-(60*60*1000)*hour)/(60*1000));
        long sec  = (long) Math.floor((runTime-(60*60*1000)*hour-(60*1000)*min)/(1000));
        _data.WREPORT(_data.getWizardName() + " ran " + hour + " hours " + min + " minutes " + sec + " seconds\n\n", true);
        return true;
    }
}
