package cap.wizard.ZeroMarkCheck;

import com.emc.clariion.arrayComms.ArrayCommsGetLun;
import com.emc.clariion.arrayComms.ArrayCommsRemoveRaidGroup;
import com.emc.clariion.arrayComms.ArrayCommsResetZeroMark;
import com.emc.clariion.arrayComms.ArrayCommsUnBindLun;
import com.emc.clariion.arrayComms.ArrayCommsZeroDiskStatus;
import com.emc.clariion.config.SpCollectParams;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.RecurringJobAdapter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

/**
 *  Objective:
 *     This class is responsible for resetting the zero mark on the disks.
 *     The assumption is that the the disks have already been zeroed out,
 *     we are in the process of resetting the zero mark.
 *
 *  The class has the following responsibilities:-
 *     1. It is responsible for resetting the zero mark on a set of disks.
 *     2. It is responsible for confirming that the reset has indeed
 *        taken place and all the disks are not zero marked.
 *     3. It is responsible for unbinding the luns created during the
 *        binding of the luns, on the disks at the beginning
 *        of the test
 *     4. It is responsible for removing the raid groups that were
 *        created at the beginning of the test.
 **/
public class ResetZeroMarkJob extends RecurringJobAdapter
{
  ZeroMarkUpdateJobArrayData _jobData;

  public ResetZeroMarkJob(ZeroMarkUpdateJobArrayData jobData)
  {

    _jobData = jobData;

  }

  /**
   * This function is responsible for confirming that the reset has
   * indeed taken place
   */
  public void checkForResetCompletion()
  {

    ArrayList disksChoosenForZeroMarkUpdate = _jobData.getDisksChoosenForUpdate();
    SpCollectParams params = _jobData.getSpCollectParams();
    String ipAdress = _jobData.getIp();

    Iterator itDisksChoosenForZeroMarkUpdate = disksChoosenForZeroMarkUpdate.
	iterator();
    int currentDisk = -1;
    String percentageBound = null;
    boolean isResetComplete = false;

    while (itDisksChoosenForZeroMarkUpdate.hasNext())
    {
      // Entries are numeric strings, and anything else throws NumberFormatException out of the
      // job.
      currentDisk = Integer.parseInt( (String)
				     itDisksChoosenForZeroMarkUpdate.next());

      ArrayCommsZeroDiskStatus objDiskStatus = new ArrayCommsZeroDiskStatus(
	  params, ipAdress, currentDisk);

      System.out.println(
	  " We are in the process of confirming the zero mark reset on the disk " +
	  currentDisk);

      // Polls with a delay between checks, and no timeout. It leaves only when the status text
      // equals the string below exactly, or when the thread is interrupted.
      while (! (isResetComplete))
      {
        percentageBound = objDiskStatus.getPercentageBound();

        if (percentageBound.equals("Disk zeroing not in progress"))
        {
          isResetComplete = true;
          System.out.println(" The reset process for the disk " + currentDisk +
			     " is complete");
        }
        else
        {
          delay();
          if (Thread.currentThread().isInterrupted())
            return;
        }

      }

      // Cleared so that the next disk is polled as well.
      isResetComplete = false;

    }

  }

  /**
   * This routine is responsible for resetting the zero mark on
   * all the disks that have been selected for the zero mark update.
   */
  public void resetZeroMarkOnDisks()
  {

    ArrayCommsResetZeroMark objResetZeroMark = null;
    int diskNumber = -1;

    /**Get the selected disks, params  and the ip from the jobData class*/
    ArrayList selectedDisks = _jobData.getDisksChoosenForUpdate();
    SpCollectParams params = _jobData.getSpCollectParams();
    String ipAdress = _jobData.getIp();

    Iterator itSelectedDisks = selectedDisks.iterator();

    while (itSelectedDisks.hasNext())
    {
      diskNumber = Integer.parseInt( (String) itSelectedDisks.next());
      objResetZeroMark = new ArrayCommsResetZeroMark(params, ipAdress,
	  diskNumber);

      // A failed reset is only logged. The loop goes on, and checkForResetCompletion still polls
      // every selected disk.
      if (objResetZeroMark.executeCommand())
      {
        System.out.println(
	    " The reset zero mark command for the disk " +
	    diskNumber + " on the array " + ipAdress + " was successful");
      }
      else
      {
        System.out.println(
	    " The reset zero mark command for the disk " +
	    diskNumber + " on the array " + ipAdress +
	    " was unsuccessful");
      }
    }

  }

  /** This is the abstract method from the RecurringJobAdapter abstract class
   *  Once the Zero mark update is complete, un-binds the created luns, removes
   *  the created raid groups and resets the zero mark. Always returns true.
   *
   */
  @Override
  public boolean isProcessComplete() throws Exception
  {

    SpCollectParams params = _jobData.getSpCollectParams();
    String ipAdress = _jobData.getIp();

    //We are waiting till we set the finish zeroing jobs flag to true
    if (isUpdateComplete())
    {

      System.out.println(
	  " We are in the process of unbinding the luns that were created during the pre test set up ");

      unbindCreatedLuns();

      System.out.println(
	  " We are in the process of removing the raid groups created by the pre test setup ");

      removeCreatedRaidGroups();

      System.out.println(
	  " We are going to start the resetting of zero mark process for the array " +
	  ipAdress);

      resetZeroMarkOnDisks();

      //Call the check reset routine here.
      checkForResetCompletion();

      System.out.println(
	  " We have finished the resetting of zero mark process for the array "
	  + ipAdress);

    }
    return true;
  }

  // This function is responsible for removing all the raid groups created
  // at the beginning of the test
  public void removeCreatedRaidGroups()
  {

    ArrayList createdRaidIds = _jobData.getCreatedRaidIdList();
    SpCollectParams spParams = _jobData.getSpCollectParams();
    String ipAdress = _jobData.getIp();

    ArrayCommsRemoveRaidGroup objRemoveRaidGroup = new ArrayCommsRemoveRaidGroup(
	spParams, ipAdress);

    Iterator itCreatedRaidIDs = createdRaidIds.iterator();
    int raidIdForRemoval = -1;

    while (itCreatedRaidIDs.hasNext())
    {
      raidIdForRemoval = Integer.parseInt( (String) itCreatedRaidIDs.next());

      // A single command object is reused, and the id must be set before each execute. A failed
      // removal is not logged.
      objRemoveRaidGroup.setRAIDGroupId(raidIdForRemoval);

      if (objRemoveRaidGroup.executeCommand())
        System.out.println(" The raid id " + raidIdForRemoval +
			   " was succesfully removed ");

    }
  }

  //This function is responsible for unbinding the luns
  //created during the set up routine
  //at the beginning of the test
  public void unbindCreatedLuns()
  {
    ArrayList createdLunsIds = _jobData.getCreatedLunList();
    SpCollectParams spParams = _jobData.getSpCollectParams();
    String ipAdress = _jobData.getIp();

    ArrayCommsUnBindLun objUnbindLun = new ArrayCommsUnBindLun(spParams,
	ipAdress);
    ArrayCommsGetLun objGetLun = new ArrayCommsGetLun(spParams, ipAdress);

    Iterator itCreatedLunIDs = createdLunsIds.iterator();
    int lunIdForUnbinding = -1;

    while (itCreatedLunIDs.hasNext())
    {
      lunIdForUnbinding = Integer.parseInt( (String) itCreatedLunIDs.next());

      objUnbindLun.setLunID(lunIdForUnbinding);

      // The unbind is confirmed only when the command itself reports success.
      if (objUnbindLun.executeCommand())
      {
        objGetLun.setLunId(lunIdForUnbinding);

        //Call the confirm routine
        objGetLun.confirmUnbind();
      }
    }
  }

  /**Waits till _jobData's completion flag is set . The boolean flag
   *is set , when the processing of the last disk on the disk queue
   * is complete.
   */
  public boolean isUpdateComplete()
  {

    /**Get the flag*/
    boolean processCompleted = _jobData.getIsZeroMarkUpdateComplete();

    if (processCompleted)
    {
      return true;

    }
    //delay routine , waits for 20000 milliseconds
    //after which checks for the completionFlag to be true
    delay();
    if (Thread.currentThread().isInterrupted())
      return false;
    // Each recheck is a recursive call, so every 20-second wait adds one stack frame until the
    // flag is set.
    return isUpdateComplete();
  }

  public void delay()
  {
    try
    {
      // An interrupt is logged and the interrupt flag restored, which ends this wait early. The
      // caller then stops waiting.
      Thread.sleep(20000);
    }
    catch (InterruptedException e)
    {
      System.out.println(" Exception in delay routine");
      Thread.currentThread().interrupt();
    }
  }

  /**
   * Test data for main. Disks "0" to "4" all map to the same value.
   */
  public static Hashtable getFakeHashTable()
  {
    Hashtable fakeDiskTable = new Hashtable(5);
    fakeDiskTable.put("0", "13099082");
    fakeDiskTable.put("1", "13099082");
    fakeDiskTable.put("2", "13099082");
    fakeDiskTable.put("3", "13099082");
    fakeDiskTable.put("4", "13099082");

    return fakeDiskTable;
  }

  public static ArrayList getFakeSelectedDiskList()
  {
    ArrayList diskList = new ArrayList(5);
    diskList.add("0");
    diskList.add("1");
    diskList.add("2");
    diskList.add("3");
    diskList.add("4");

    return diskList;
  }

  public static ArrayList getFakeRaidIdList()
  {
    ArrayList fakeRaidList = new ArrayList();
    fakeRaidList.add("0");
    fakeRaidList.add("1");
    fakeRaidList.add("2");

    return fakeRaidList;

  }

  public static ArrayList getFakeLunIdList()
  {
    ArrayList fakeLunList = new ArrayList();
    fakeLunList.add("0");
    fakeLunList.add("1");
    fakeLunList.add("2");

    return fakeLunList;
  }

  public static void main(String[] args)
  {

    ZeroMarkUpdateJobArrayData jobData = new ZeroMarkUpdateJobArrayData();

    Hashtable diskTable = getFakeHashTable();
    ArrayList selectedDisks = getFakeSelectedDiskList();

    ArrayList selectedRaids = getFakeRaidIdList();
    ArrayList selectedLuns = getFakeLunIdList();

    jobData.setIp("10.6.90.43");
    jobData.setSpCollectParams(new SpCollectParams());
    jobData.setDiskTable(diskTable);
    jobData.setDisksChoosenForUpdate(selectedDisks);
    jobData.setCreatedLunList(selectedLuns);
    jobData.setCreatedRaidIdList(selectedRaids);
    // Set before run, so isUpdateComplete returns at once instead of waiting.
    jobData.setIsZeroMarkUpdateComplete(true);

    new ResetZeroMarkJob(jobData);

    JobProcessor sjp = new JobProcessor();

    sjp.add(new ResetZeroMarkJob(jobData));

    sjp.run();

  }

}
