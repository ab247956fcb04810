package cap.wizard.ZeroMarkCheck;

import com.emc.clariion.arrayComms.ArrayCommsGetLun;
import com.emc.clariion.arrayComms.ArrayCommsUnBindLun;
import com.emc.clariion.config.SpCollectParams;
import com.emc.navisphere.commapi.stateManagement.RecurringJobAdapter;

/**
 *  Objective:
 *     This class has the objective of un-binding the lun which corresponds to
 *     the disk that has been given to the RecurringJobAdapter class to work on.
 *     This lun was bound at the beginning of the ZeroMarkCheck test.
 *
 */
public class UnBindLunJob
	extends RecurringJobAdapter
{
  ZeroMarkJobData _jobData;

  private static final String JOB_DESCRIPTION =
      "Un-Binding luns";

  public UnBindLunJob(ZeroMarkJobData jobData)
  {
    _jobData = jobData;
  }

  /**
   * This is a abstract method from the RecurringJobAdapter abstract class.
   *
   * @return long the estimated , expected time required for the execution of this job
   */
  @Override
  public long getExpectedDuration()
  {

    // A fixed estimate, not measured from the command.
    return 30000;
  }

  /**This is a abstract method from the RecurringJobAdapter abstract class.
   * This returns a description of the job that this class does.
   *
   * @return String- a string describing the job
   */
  @Override
  public String getDescription()
  {

    return JOB_DESCRIPTION;
  }

  /**
   * This is the abstract method from the RecurringJobAdapter abstract class .
   * It is responsible for orchestrating the complete un-binding of the lun
   * corresponding to the disk.
   */
  @Override
  public boolean isProcessComplete() throws Exception
  {

    //This is the information that we get when we create the objects and please also note
    //that in addition to the disk details we also get the IpAdress and the spParams.
    SpCollectParams params = _jobData.getGlobalData().getParams();
    String ipAdress = _jobData.getGlobalData().getIp();

    DiskDetails objDiskDetails = _jobData.getDiskDetails();
    int raidId = objDiskDetails.getRaidId();
    int lunId = objDiskDetails.getLunId();

    //Creation of various objects that are required for complete un-binding of the lun
    ArrayCommsUnBindLun objUnbindLun = new ArrayCommsUnBindLun(params,
	ipAdress);
    ArrayCommsGetLun objGetLun = new ArrayCommsGetLun(params, ipAdress);

    System.out.println(
	" We are going to unbind the lun " + lunId + " on the disk " +
	objDiskDetails.getDiskNumber());

    objUnbindLun.setLunID(lunId);

    //Un-binding of the lun
    if (objUnbindLun.executeCommand())
    {
      objGetLun.setLunId(lunId);

      //Call the confirm routine
      objGetLun.confirmUnbind();
      return true;
    }

    System.out.println(" We have finished unbinding the lun " + lunId +
		       " on the disk " + objDiskDetails.getDiskNumber());
    return true;
  }

}
