/*
 * Drives a reset-zero-mark test across arrays: it builds one ZeroMarkUpdateJobArrayData per listed
 * IP, wraps each in a fixed chain of five jobs, and runs all chains under one parent JobProcessor.
 * A WaitForJobCompletion listener is attached before start so the caller blocks until the jobs
 * report completion. setIpList must run before startParallelJob, or the parent gets no chains.
 */
package cap.wizard.ZeroMarkCheck;

import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.Logger;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.WaitForJobCompletion;

import java.util.ArrayList;
import java.util.Iterator;

public class ZeroMarkUpdateTester
{
    private SpCollectParams _params;
    private String _ip;
    private ArrayList _disksChoosenForUpdate = new ArrayList();
    private WaitForJobCompletion _waitForCompletion = new WaitForJobCompletion();

    private ArrayList _ipList = new ArrayList();

    public void setParams(SpCollectParams params)
    {
        _params = params;
    }

    public SpCollectParams getParams()
    {
        return _params;
    }

    public void setIp(String ip)
    {
        _ip = ip;
    }

    public String getIp()
    {
        return _ip;
    }

    public ArrayList getIpList()
    {
        return _ipList;
    }

    /**
     * Appends one fixed entry on each call, so calling it twice lists that array twice.
     */
    public void setIpList()
    {
       _ipList.add("10.14.125.88");
    }

    public void printList(ArrayList listToBePrinted)
    {
        Iterator itPtintList = listToBePrinted.iterator();
        while(itPtintList.hasNext())
        {
            System.out.println(itPtintList.next());
        }

        System.out.println();
    }

    /**
     * Always chooses disks "0" to "4" as strings, held in a fresh list on each call.
     */
    public void selectDisksForZeroMarkUpdate()
    {
        _disksChoosenForUpdate = new ArrayList();
        for(int i = 0 ;i <5; i++)
            _disksChoosenForUpdate.add(i+"");
    }

    /**
     * Adds the five jobs in a fixed order, each sharing the same jobData object.
     */
    public JobProcessor getResetZeroMarkJob(ZeroMarkUpdateJobArrayData jobData)
    {
        JobProcessor sjp = new JobProcessor();
        sjp.add(new EnclosureOneInitializationJob(jobData));
        sjp.add(new PreTestSetupJob(jobData));
        sjp.add(new GapCreatorJob(jobData));
        sjp.add(new StartZeroMarkJobController(jobData));
        sjp.add(new ResetZeroMarkJob(jobData));
        return sjp;
    }

    public ArrayList getJobDataList()
    {
        ArrayList listOfJobData = new ArrayList();
        ArrayList listOfArrays = getIpList();
        Iterator itSPList = listOfArrays.iterator();

        while(itSPList.hasNext())
        {
            ZeroMarkUpdateJobArrayData arrayDataObject = new ZeroMarkUpdateJobArrayData();
            // Called per array so each array's data gets its own list instead of sharing one.
            selectDisksForZeroMarkUpdate();
            arrayDataObject.setIp((String)itSPList.next());
            arrayDataObject.setSpCollectParams(new SpCollectParams());
            arrayDataObject.setDisksChoosenForUpdate(_disksChoosenForUpdate);
            listOfJobData.add(arrayDataObject);

        }
        return listOfJobData;
    }

    public boolean startParallelJob()
    {
        JobProcessor objParrallelJob = new JobProcessor("ResetZeroMark",-1);
        ArrayList listOfJobs = getJobDataList();
        Iterator itListOfJobs = listOfJobs.iterator();

        while(itListOfJobs.hasNext())
        {
            ZeroMarkUpdateJobArrayData objArrayData = (ZeroMarkUpdateJobArrayData) itListOfJobs.next();
            objParrallelJob.add(getResetZeroMarkJob(objArrayData));
        }

        // Registered before start so the completion event cannot be missed before waitFor begins.
        objParrallelJob.addEventListener(_waitForCompletion);
        try
        {
            objParrallelJob.start();
            _waitForCompletion.waitFor();
        }
        catch(InterruptedException ex)
        {
            Logger.report(ex);
        }
        return true;
    }

    public void startTest()
    {
        setIpList();
        startParallelJob();
    }

    public static void main(String[] args)
    {
        ZeroMarkUpdateTester objZeroMarkUpdateTester = new ZeroMarkUpdateTester();
        objZeroMarkUpdateTester.setIpList();
        // Creates RAID groups on the same listed arrays before the reset jobs start.
        PreTestSetup objPreTestSetup = new PreTestSetup();
        objPreTestSetup.setIpList(objZeroMarkUpdateTester.getIpList());
        objPreTestSetup.createRaidGroupsOnArrays();
        objZeroMarkUpdateTester.startParallelJob();
    }
}
