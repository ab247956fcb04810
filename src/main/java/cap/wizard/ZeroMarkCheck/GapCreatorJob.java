/*
 * Binds and releases LUNs so that free space is left inside each RAID group recorded in the shared
 * job data, with one GapCreatorSubJob per group. getJobDataList reserves new LUN ids from the
 * array, hands two to every group, asks the array for each group's type and skips groups reported
 * as "Unbound". isProcessComplete wraps each sub-job in its own JobProcessor, adds them all to a
 * parent processor, starts it and blocks on a completion listener until the work ends.
 */
package cap.wizard.ZeroMarkCheck;

import com.emc.clariion.arrayComms.ArrayCommsGetRaidGroupType;
import com.emc.clariion.arrayComms.ArrayCommsLunList;
import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.Logger;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.RecurringJobAdapter;
import com.emc.navisphere.commapi.stateManagement.WaitForJobCompletion;

import java.util.ArrayList;
import java.util.Iterator;

public class GapCreatorJob extends RecurringJobAdapter
{
    ZeroMarkUpdateJobArrayData _jobData;
    /**
     * Each RAID group uses two LUN ids, so six ids cover three groups, as in getRaidIdList. With
     * more groups, setLunList asks for two ids per group.
     */
    private static final int NO_OF_LUNS_REQUIRED=6;
    private ArrayList _lunList=new ArrayList();
    private WaitForJobCompletion _waitForCompletion=new WaitForJobCompletion();

    public GapCreatorJob(ZeroMarkUpdateJobArrayData jobData)
    {
        _jobData = jobData;
    }

    public void setLunList()
    {
        // For example, five created RAID groups ask for max(6, 10) = 10 new ids, and three or
        // fewer ask for 6.
        int lunsRequired=Math.max(NO_OF_LUNS_REQUIRED,2*_jobData.getCreatedRaidIdList().size());
        ArrayCommsLunList objLunList=new ArrayCommsLunList(_jobData.getSpCollectParams(),_jobData.getIp(),
                                                          lunsRequired);
        if(objLunList.executeCommand())
        {
            objLunList.setPresentLunList();
        }
        _lunList=objLunList.getNewLunIdList();
    }

    public ArrayList getJobDataList()
    {
        ArrayList gapJobDataList=new ArrayList();
        SpCollectParams params=_jobData.getSpCollectParams();
        String ipAdress=_jobData.getIp();
        ArrayList raidIdsForGapCreation=_jobData.getCreatedRaidIdList();
        Iterator itRaidIds=raidIdsForGapCreation.iterator();
        setLunList();
        // Two ids are taken for each group before its type is checked, so an "Unbound" group still
        // uses up its pair. The first id taken becomes the larger LUN: ids [20, 21, 22, 23] give
        // group 0 larger=20 and smaller=21, and give group 1 larger=22 and smaller=23.
        while(itRaidIds.hasNext())
        {
            int largerLunId  = getLunId();
            int smallerLunId = getLunId();
            int raidId       = Integer.parseInt((String)itRaidIds.next());
            String raidGroupType = getRaidGroupType(raidId);
            if(!raidGroupType.equals("Unbound"))
            {
                GapSubJobData objGapSubJobData = new GapSubJobData(params,
                    ipAdress, largerLunId, smallerLunId, raidId, raidGroupType);
                gapJobDataList.add(objGapSubJobData);
            }
        }
        return gapJobDataList;

    }

    public boolean  isProcessComplete() throws Exception
    {
        JobProcessor objParrallelJob=new JobProcessor("Gap Creator Job",-1);

        Logger.report(" We are in the process of creating gaps ");

        ArrayList gapJobDataList = getJobDataList();
        Iterator itGapJobDataList=gapJobDataList.iterator();
        while(itGapJobDataList.hasNext())
        {
            objParrallelJob.add(getGapSubJob((GapSubJobData)itGapJobDataList.next()));
        }
        // The listener is attached before start() so that no completion event fires before it is
        // registered.
        objParrallelJob.addEventListener(_waitForCompletion);
        try
        {
            objParrallelJob.start();
            _waitForCompletion.waitFor();

        }
        catch(InterruptedException ex)
        {
            // An interrupted wait is only logged, and the method still returns true.
            Logger.report(ex);
        }
        Logger.report(" We have finished creating gaps ");

        return true;
    }

    /**
     * Each sub-job gets its own JobProcessor, so the parent processor holds it as a separate job.
     */
    public JobProcessor getGapSubJob(GapSubJobData jobData)
    {
        JobProcessor sjp=new JobProcessor();
        sjp.add(new GapCreatorSubJob(jobData));
        return sjp;
    }

    /**
     * Hands out ids from the front of the list in order and removes each one so it is given out
     * only once. With an empty list, get(0) throws IndexOutOfBoundsException, which is why
     * setLunList requests two ids per group.
     */
    public int getLunId()
    {
        int lunId=Integer.parseInt((String)_lunList.get(0));
        _lunList.remove(0);
        return lunId;
    }

    private String getRaidGroupType(int raidGroupId)
    {
     SpCollectParams params=_jobData.getSpCollectParams();
     String ipAdress=_jobData.getIp();
     ArrayCommsGetRaidGroupType objGetRaidGroupType=
        new ArrayCommsGetRaidGroupType(params,ipAdress,raidGroupId);
     objGetRaidGroupType.executeCommand();
     String raidGroupType=objGetRaidGroupType.getRAIDGroupType();
     return raidGroupType;
    }

    /**
     * Builds disk numbers "0" to "4" as strings; main seeds the job data with this list.
     */
    public static ArrayList getDiskList()
    {
        ArrayList diskList=new ArrayList();
        for(int i=0;i<5;i++)
        {
          diskList.add(i+"");
        }
        return diskList;
    }

    /**
     * Builds RAID ids "0" to "2" as strings, which fits the six LUN ids reserved by default.
     */
    public static ArrayList getRaidIdList()
    {
        ArrayList diskList=new ArrayList();
        for(int i=0;i<3;i++)
        {
            diskList.add(i+"");
        }
        return diskList;
    }


    public static void main(String args[])
    {
        ZeroMarkUpdateJobArrayData jobData= new ZeroMarkUpdateJobArrayData();
        jobData.setIp("10.14.125.47");
        jobData.setSpCollectParams(new SpCollectParams());
        jobData.setDisksChoosenForUpdate(getDiskList());
        jobData.setCreatedRaidIdList(getRaidIdList());
        JobProcessor sjp = new JobProcessor();
        sjp.add(new GapCreatorJob(jobData));
        sjp.run();
    }



}/********************************************End of Class GapCreatorJob***************************************/
