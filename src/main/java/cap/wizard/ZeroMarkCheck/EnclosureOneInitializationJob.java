/*
 * Runs as a recurring job that clears a storage array: it unbinds every LUN the array reports,
 * removes every RAID group, sends a reset-zero-mark command to disks 0 to 4, and then waits until
 * each of those disks reports that zeroing is not in progress. isProcessComplete drives these
 * stages in that order and stops at the first one that fails, returning false. The array address
 * and connection parameters come from the shared ZeroMarkUpdateJobArrayData. The LUN and
 * RAID-group lists fetched in one step are stored in fields and consumed by the next, so each set*
 * fetch must run before its matching unbind or remove.
 */
package cap.wizard.ZeroMarkCheck;

import com.emc.clariion.arrayComms.ArrayCommsGetAllRaidGroups;
import com.emc.clariion.arrayComms.ArrayCommsGetLun;
import com.emc.clariion.arrayComms.ArrayCommsLunList;
import com.emc.clariion.arrayComms.ArrayCommsRemoveRaidGroup;
import com.emc.clariion.arrayComms.ArrayCommsResetZeroMark;
import com.emc.clariion.arrayComms.ArrayCommsUnBindLun;
import com.emc.clariion.arrayComms.ArrayCommsZeroDiskStatus;
import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.Logger;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.RecurringJobAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public class EnclosureOneInitializationJob extends RecurringJobAdapter
{
   ZeroMarkUpdateJobArrayData _jobData;
   private ArrayList _presentLunList=new ArrayList();
   private ArrayList _presentRaidIdList=new ArrayList();
   private ArrayList _selectedDisks=new ArrayList();
   private ArrayList _disksWithinRange=new ArrayList();

   /**
    * Both disk-number lists are filled here, before any stage runs, because resetZeroMarks and
    * checkForResetCompletion read _disksWithinRange.
    */
   public EnclosureOneInitializationJob(ZeroMarkUpdateJobArrayData jobData)
   {
     _jobData=jobData;
     setSelectedDisks();
     setDisksWithinRange();
   }

   public void setDisksWithinRange()
   {
      // Produces the strings "0" to "4"; disk numbers are kept as strings and parsed back to int
      // when each command is built.
      for(int i=0;i<5;++i)
      {
         _disksWithinRange.add(Integer.toString(i));
      }
   }

   public void setSelectedDisks()
   {
      for(int i=0;i<15;i++)
      {
        _selectedDisks.add(i+"");
      }
      // The int overload of remove is used, so this drops the element at index 9, which is the
      // string "9", leaving "0" to "14" without "9".
      _selectedDisks.remove(9);
   }

   public boolean isProcessComplete() throws Exception
   {
       Logger.report(" We are in the enclosure one initialization job for the array "+_jobData.getIp());
       if(!initiliazeLuns())
       {
           Logger.report(" we were unable to initialize the luns on the array "+_jobData.getIp());
           return false;
       }
       if(!initializeRaidGroups())
       {
           Logger.report(" we were unable to initialize the raid groups on the array "+_jobData.getIp());
           return false;
       }
       if(!resetZeroMarks())
       {
           Logger.report(" we were unable to initialize the zero mark on the disks for the array "+_jobData.getIp());
           return false;
       }
       // checkForResetCompletion returns nothing, so a wait that ends through interruption still
       // leads to a true result here.
       checkForResetCompletion();

       Logger.report(" We are exiting the enclosure one initialization job for the array "+_jobData.getIp());
       return true;
   }

   public boolean initiliazeLuns()
   {
     Logger.report(" We are in the process of clearing the luns on the enclosure 0 for the array "+_jobData.getIp());

     if(!setPresentLunList())
     {
         return false;
     }

     if(!unbindLuns())
     {
         return false;
     }
     return true;
   }

   public boolean setPresentLunList()
   {
     ArrayCommsLunList objLunList = new ArrayCommsLunList(_jobData.getSpCollectParams(), _jobData.getIp());
     // If the list command fails, _presentLunList keeps its earlier contents, which start as
     // empty, and the caller stops before any unbind.
     if (objLunList.executeCommand())
     {
         objLunList.setPresentLunList();
         _presentLunList = objLunList.getPresentLunList();
         return true;
     }
     return false;
   }



   public boolean unbindLuns()
   {
     ArrayCommsUnBindLun objUnbindLun=new ArrayCommsUnBindLun(_jobData.getSpCollectParams(), _jobData.getIp());
     ArrayCommsGetLun    objGetLun   =new ArrayCommsGetLun(_jobData.getSpCollectParams(), _jobData.getIp());

     // Each entry must be a numeric string, or parseInt throws NumberFormatException out of the
     // job. One unbind object and one GetLun object are reused and re-pointed at each LUN in turn.
     // An empty list returns true without sending anything, and the first failed unbind returns
     // false with the remaining LUNs still bound.
     Iterator itCreatedLunIDs  =_presentLunList.iterator();
     int lunIdForUnbinding=-1;
     while(itCreatedLunIDs.hasNext())
     {

      lunIdForUnbinding=Integer.parseInt( (String) itCreatedLunIDs.next());
      objUnbindLun.setLunID(lunIdForUnbinding);
      if(!objUnbindLun.executeCommand())
      {
          return false;
      }
      objGetLun.setLunId(lunIdForUnbinding);
      objGetLun.confirmUnbind();

     }
     return true;
   }

   public boolean initializeRaidGroups()
   {
     Logger.report(" We are in the process of clearing up the raid groups for the array "+_jobData.getIp());
     if(!setPresentRaidIdList())
     {
         return false;
     }
     if(!removeRaidGroups())
     {
         return false;
     }
     return true;
   }

   public boolean setPresentRaidIdList()
   {
     ArrayCommsGetAllRaidGroups objGetAllRaidGroups = new ArrayCommsGetAllRaidGroups(_jobData.getSpCollectParams(),
              _jobData.getIp());
     if (objGetAllRaidGroups.executeCommand())
     {
         objGetAllRaidGroups.setPresentRaidGroupList();
         _presentRaidIdList = objGetAllRaidGroups.getPresentRaidIdList();
         return true;
     }
     return false;
   }

   public boolean removeRaidGroups()
   {
     ArrayCommsRemoveRaidGroup objRemoveRaidGroup=new ArrayCommsRemoveRaidGroup(_jobData.getSpCollectParams(),
             _jobData.getIp());
     // Follows the same pattern as unbindLuns: ids are parsed from strings, one command object is
     // reused with a new id each time, and the first failure returns false with the remaining
     // groups left in place.
     Iterator itCreatedRaidIDs  =_presentRaidIdList.iterator();
     int raidIdForRemoval=-1;
     while(itCreatedRaidIDs.hasNext())
     {

      raidIdForRemoval=Integer.parseInt( (String) itCreatedRaidIDs.next());
      objRemoveRaidGroup.setRAIDGroupId(raidIdForRemoval);
      if(!objRemoveRaidGroup.executeCommand())
      {
          return false;
      }
      System.out.println(" The raid id "+raidIdForRemoval+" was succesfully removed ");

     }
     return true;
   }

   public boolean resetZeroMarks()
   {
      Logger.report(" We are in the process of resetting the zero mark on the disks for the array "+_jobData.getIp());
      ArrayCommsResetZeroMark objResetZeroMark=null;
      int diskNumber=-1;
      // A new command object is built for each disk because the disk number is a constructor
      // argument. With "0" to "4" in the list, five commands are sent. A failure on disk 2, for
      // example, returns false after disks 0 and 1 were reset, and disks 3 and 4 are never sent
      // the command.
      Iterator itDisksWithinRange=_disksWithinRange.iterator();
      while(itDisksWithinRange.hasNext())
      {
          diskNumber=Integer.parseInt( (String) itDisksWithinRange.next());
          objResetZeroMark = new ArrayCommsResetZeroMark(_jobData.getSpCollectParams(), _jobData.getIp(),
                  diskNumber);
          if(!objResetZeroMark.executeCommand())
          {
            System.out.println(" The reset zero mark command for the disk "+diskNumber+
                    " on the array "+_jobData.getIp()+" was unsuccessful");
            return false;
          }
          System.out.println(" The reset zero mark command for the disk "+diskNumber+
                  " on the array "+_jobData.getIp()+" was successful");
      }
      return true;
   }

   public void checkForResetCompletion()
   {
     Logger.report(" we are in the process of the checking reset of zero mark for the array "+_jobData.getIp());
     Iterator itDisksChoosenForZeroMarkUpdate = _disksWithinRange.iterator();
     int currentDisk = -1;
     String percentageBound=null;
     // This flag is shared across disks and set back to false after each disk finishes, so the
     // inner polling loop starts afresh for the next disk. Disks are checked one after another,
     // and each waits in 20-second steps, so the total wait is roughly the sum of every disk's
     // remaining zeroing time.
     boolean isResetComplete=false;
     while(itDisksChoosenForZeroMarkUpdate.hasNext())
     {
     currentDisk = Integer.parseInt((String)itDisksChoosenForZeroMarkUpdate.next());
     ArrayCommsZeroDiskStatus objDiskStatus = new ArrayCommsZeroDiskStatus(_jobData.getSpCollectParams(),
                                                                           _jobData.getIp(),
                                                                           currentDisk);
     System.out.println(" We are in the process of confirming the zero mark reset on the disk " +
                                                                     currentDisk);

     // poll the disk until zeroing is no longer reported as running
     while (!isResetComplete)
     {
       // Polling ends only when the status text matches this string exactly, or when the thread
       // is interrupted. Polls are 20 seconds apart, with no limit on attempts.
       percentageBound = objDiskStatus.getPercentageBound();
       if (percentageBound.equals("Disk zeroing not in progress"))
       {
         isResetComplete=true;
         System.out.println(" The reset process for the disk "+currentDisk+" is complete");
       }
       else
       {
         try
         {
           Thread.sleep(20000);
         }
         catch (InterruptedException e)
         {
           // Catching the exception clears the interrupt flag, so it is set again. The method then
           // returns without checking the remaining disks.
           Thread.currentThread().interrupt();
           return;
         }
       }
     }
       isResetComplete=false;
     }
   }

   /**
    * Entry point that builds job data with a fixed array address and default connection
    * parameters, then runs this job through a JobProcessor.
    */
   public static void main(String args[])
   {
     ZeroMarkUpdateJobArrayData jobData=new ZeroMarkUpdateJobArrayData();
     jobData.setIp("10.14.125.88");
     jobData.setSpCollectParams(new SpCollectParams());
     JobProcessor sjp = new JobProcessor();
     sjp.add(new EnclosureOneInitializationJob(jobData));
     sjp.run();
   }
}
