/*
 * Runs a zero-mark check and reset against the storage processor at one IP address, then reports
 * the before and after state. Construction pings the array, reads every disk's zero mark, and
 * builds one job-data record for each disk the zero-disk command flags, giving it the next free
 * RAID group id and LUN id. startZeroMarkCheckProcess snapshots the old marks and adds a six-step
 * job chain for each record to one JobProcessor, then blocks until it reports completion.
 * afterJobCleanUp snapshots the new marks and turns statistics off. reportDataOfJob compares the
 * two snapshots, prints the problem and failed disks, and appends a summary, a zero-mark table and
 * a RAID report to a file. executeZeroMarkJobController runs these steps in this order, and main
 * supplies the IP and chooses disks 0 to 4.
 */
package cap.wizard.ZeroMarkCheck;

import com.emc.clariion.arrayComms.ArrayCommsCreateRaidGroup;
import com.emc.clariion.arrayComms.ArrayCommsGetAllRaidGroups;
import com.emc.clariion.arrayComms.ArrayCommsGetRaidGroup;
import com.emc.clariion.arrayComms.ArrayCommsLunList;
import com.emc.clariion.arrayComms.ArrayCommsSetStats;
import com.emc.clariion.arrayComms.ArrayCommsZeroDisk;
import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.StringUtility;
import com.emc.clariion.utility.utils;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.WaitForJobCompletion;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

public class ZeroMarkJobController  
{
  /**
   * State strings for setStatistics; afterJobCleanUp passes OFF.
   */
  private final String ON ="on";
  private final String OFF ="off";
  /**
   * Disk numbers as strings, added by getZeroMarkJobData for each flagged disk and cleared at the
   * start of each online generateDataListJob run.
   */
  private ArrayList disksWithZeroMarkProblem = new ArrayList();
  /**
   * Replaced as a whole by generateDataListJob; it stays null until that method runs with the
   * array online.
   */
  private ArrayList jobDataList;
  private SpCollectParams _params;
  private String _ip;
  /**
   * Disk numbers as strings; getFaliedDisksList parses each with Integer.parseInt, so a
   * non-numeric entry throws NumberFormatException there.
   */
  private ArrayList _disksChoosenForZeroMarkUpdate = new ArrayList();
  /**
   * Filled by setZeroMarks in the disk table's enumeration order, before the jobs for
   * _oldZeroMarks and after them for _newZeroMarks; appended to and never cleared.
   */
  private ArrayList _oldZeroMarks =new ArrayList();
  private ArrayList _newZeroMarks =new ArrayList();
  /**
   * Shared completion listener: startZeroMarkCheckProcess registers it on the job processor and
   * then blocks in waitFor.
   */
  private WaitForJobCompletion _waitForCompletion = new WaitForJobCompletion();
  /**
   * Disk number string mapped to zero-mark string; the old table is taken before the jobs run, the
   * new one after, and reports compare the two.
   */
  private Hashtable oldDiskTable = new Hashtable();
  private Hashtable newDiskTable = new Hashtable();
  /**
   * Threshold for updateRequired: a zero mark strictly below it needs an update.
   */
  private static final long HAMMER_USERSPACESTART = 69206016L;
  private static final long NTFISH_USERSPACESTART = 13099082L;
  private String _fileName;
  /**
   * Layout settings passed to StringUtility.gettable for both report tables.
   */
  private static final int _INDENT_NUM_ = 2;
  private static final String _ROW_SEPAPATOR_SIGN_ = "-";
  private static final int NO_OF_COLUMNS = 4; 
  /**
   * Row count of getTableContents and the number of disks, 0 through 4, probed by
   * getTargetedDiskList.
   */
  private static final int NO_OF_DISKS_IN_TABLE = 5;
  
  private static final int _MIN_SPACE_BETWEEN_TWO_COLUMNS_ = 2;
  private static final int _MAX_COLUMN_WIDTH_ = 32;
  private static final String _TRUNCATE_PADDING_ = "...";
  private static final String YES = "Yes";
  private static final String NO = "No";
  private static final String NOT_REQUIRED = "Not Required";
  /**
   * How many free ids getRaidList and getLunList ask the array for.
   */
  private static final int NO_OF_RAID_IDS_REQUIRED = 5;
  private static final int NO_OF_LUN_IDS_REQUIRED = 5;
  /**
   * Cursors into the RAID and LUN id lists, reset by generateDataListJob and advanced once per
   * flagged disk, so the k-th flagged disk gets the k-th id of each list.
   */
  private int  raidListIndex = 0;
  private int lunListIndex = 0;
  /**
   * Passed into every ZeroMarkJobData built by getZeroMarkJobData, so all records share it.
   */
  private NewZeroMarkJobData _globalData;
  /**
   * Set by acceptInput when no argument is given.
   */
  private static boolean _needsHelp = false;

  
 /**
  * Leaves params, IP and global data null and builds no job list; jbInit does nothing.
  */
 public ZeroMarkJobController()
 {
   try
   {
     jbInit();
   }
   catch (Exception ex) 
   {
     ex.printStackTrace();
   }
 }
 public ZeroMarkJobController(SpCollectParams params, String ipAdress)
 {
   // The global data must exist before generateDataListJob, which passes it to each record; params
   // and IP must be set first too, since every array command is built from them.
   _globalData = new NewZeroMarkJobData(params,ipAdress);
   setParams(params);
   setIp(ipAdress);
   generateDataListJob();
 }
 
 public NewZeroMarkJobData getGlobalData()
 {
  return _globalData;
 }

  public Hashtable getOldDiskTable()
  {
    return oldDiskTable;
  }
  
  public Hashtable getNewDiskTable()
  {
    return newDiskTable;
  }
  
  public ArrayList getDisksWithZeroMarkProblem()
  {
     return disksWithZeroMarkProblem;
  }


  public void setDisksChoosenForZeroMarkUpdate(ArrayList disksChoosenForZeroMarkUpdate)
  {
    _disksChoosenForZeroMarkUpdate = disksChoosenForZeroMarkUpdate;
  }

  public ArrayList getDisksChoosenForZeroMarkUpdate()
  {
     return _disksChoosenForZeroMarkUpdate;
  }

  /**
   * Linear search by String.equals; the argument is cast to String, so any other type throws
   * ClassCastException. isDiskPresentInChoosenList works the same way.
   */
  public boolean isPresentInDisksChoosenForZeroMarkUpdate(Object diskToBeChecked)
  {
    String givenDisk  = (String)diskToBeChecked;
    ArrayList diskList = getDisksChoosenForZeroMarkUpdate();
    Iterator itDiskList = diskList.iterator();
    String currentDisk = null;
    while(itDiskList.hasNext())
    {
     currentDisk = (String)itDiskList.next();
     if(currentDisk.equals(givenDisk))
     {
       return true;
     }
    }
    return false;
  }

  /**
   * Runs the zero-disk command afresh and keeps only the table's disks that are also in the chosen
   * list, in Hashtable enumeration order; if the command fails or throws, the list is empty or
   * holds what was gathered so far.
   */
  public ArrayList getDefectiveDisksList()
  {
    ArrayCommsZeroDisk objZeroDisk = new ArrayCommsZeroDisk(getParams(),getIp());
    Hashtable diskTable = new Hashtable();
    ArrayList defectiveDiskList = new ArrayList();
    try
    {
     if(objZeroDisk.executeCommand())
     {
       objZeroDisk.extractZeroMark();
       diskTable = objZeroDisk.getDiskTable();
       Enumeration e = diskTable.keys();
       while(e.hasMoreElements())
       {
        Object obj = e.nextElement();
        if(isPresentInDisksChoosenForZeroMarkUpdate(obj))
        {
         defectiveDiskList.add(obj);
        }
       }
     }
    }
    catch(Exception exp)
    {
      System.out.println(" Exception thrownn in the getDefectiveDisksList() method ");
    }
    return defectiveDiskList ;
    
  }

  /**
   * Keeps each element of list1, in list1 order, that equals some element of list2, comparing each
   * pair in turn; duplicates in list1 are kept each time, so [1,2,2,3] and [2,3] give [2,2,3].
   */
  public ArrayList findMatches(ArrayList list1, ArrayList list2)
  {
    Iterator itList1 = list1.iterator();
    ArrayList commonElementList = new ArrayList();
    Object objList1;
    Object objList2;
    
    while(itList1.hasNext())
    {
     objList1 = itList1.next();
     Iterator itList2 = list2.iterator();
     while(itList2.hasNext())
     {
       objList2 = itList2.next();
       if(objList1.equals(objList2))
       {
        commonElementList.add(objList1);
        break;
       }
     }
     
    }
    return commonElementList;
  }

 public String getCurrentDateAndTime()
 {
  SimpleDateFormat formatter;
  // Dots separate the date parts and underscores the 12-hour time, the AM/PM marker and the
  // time-zone name.
  formatter = new SimpleDateFormat("yyyy.MM.dd_hh_mm_ss_a_zzz");
  Date currentTime_1 = new Date();
  String dateString = formatter.format(currentTime_1);
  return dateString;
 }

 public ArrayList getFaliedDisksList()
 {
  getDefectiveDisksList();
  getDisksWithZeroMarkProblem();
  int diskNumber;
  ArrayList failedDisksList = new ArrayList();
  
  ArrayList diskForUpdate = getDisksChoosenForZeroMarkUpdate();
  Iterator itDisksUpdate = diskForUpdate.iterator();
  while(itDisksUpdate.hasNext())
  {
    String diskName = (String)itDisksUpdate.next();
    // The output goes through parseInt, so a chosen disk "07" is reported as "7".
    diskNumber = Integer.parseInt(diskName);
    String oldMark = getZeroMark(diskName,getOldDiskTable());
    String newMark = getZeroMark(diskName,getNewDiskTable());
    // A disk counts as failed unless its zero mark grew by exactly 1024 between the old and new
    // snapshots. Both marks are looked up by disk in the old and new tables; a disk missing from
    // either table counts as failed.
    if(oldMark == null || newMark == null || Integer.parseInt(newMark) - Integer.parseInt(oldMark) != 1024)
    {
      failedDisksList.add(diskNumber+"");
    }
  }
  return failedDisksList;
 }
 
 /**
  * Must be set before any array command is built, since each one is created from these params.
  */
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

 public void setJobDataList(ArrayList list)
 {
  jobDataList = list;
 }
 public ArrayList getJobDataList()
 {
  return jobDataList;
 }
 
 public boolean isDiskPresentInChoosenList(Object diskToBeChecked)
 {
   String givenDisk  = (String)diskToBeChecked;
   Iterator itChoosenDisksList = getDisksChoosenForZeroMarkUpdate().iterator();
   String currentDisk = null;
   while(itChoosenDisksList.hasNext())
   {
    currentDisk = (String)itChoosenDisksList.next();
    if(currentDisk.equals(givenDisk))
    {
      return true;
    }
   }
   return false;
 }

 /**
  * Six steps built on the same jobData and added in this order: create the RAID group, confirm it
  * exists, bind the LUN, confirm the binding, unbind it, remove the group.
  */
 public JobProcessor getResetZeroMarkJob(ZeroMarkJobData jobData)
 {
  JobProcessor sjp = new JobProcessor();
  sjp.add(new CreateRaidGroupJob(jobData));
  sjp.add(new ConfirmRaidGroupPresentJob(jobData));
  sjp.add(new BindLunJob(jobData));
  sjp.add(new ConfirmLunBindingJob(jobData));
  sjp.add(new UnBindLunJob(jobData));
  sjp.add(new RemoveRaidGroupJob(jobData));
  return sjp;
 }

 /**
  * Returns whether the array command reported success; the state string is passed through
  * unchanged.
  */
 public boolean setStatistics(String state)
 {
  ArrayCommsSetStats objSetStats = new ArrayCommsSetStats(getParams(),getIp(),state);
  if(objSetStats.executeCommand())
  {
  return true;
  }
  return false;
 }

 public void generateDataListJob()
 {
  ArrayList tempJobDataList = new ArrayList();
  ArrayList raidGroupList = new ArrayList();
  ArrayList lunIdList = new ArrayList();
  ArrayList generatedDiskNumbers = new ArrayList();
  ArrayList originalDiskList = new ArrayList();
  ArrayList targetedList = new ArrayList();
  raidListIndex = 0;
  lunListIndex = 0;
  // When the ping fails nothing changes: the cursors are reset but the job list and problem list
  // keep their previous contents.
  if(isArrayOnline())
  {
   disksWithZeroMarkProblem.clear();
   ArrayCommsZeroDisk objZeroDisk = new ArrayCommsZeroDisk(getParams(),getIp());
   ArrayCommsGetRaidGroup objRaidGroup = new ArrayCommsGetRaidGroup(getParams(),getIp());
   ArrayCommsCreateRaidGroup objCreateRaid = new ArrayCommsCreateRaidGroup(getParams(),getIp());
   Hashtable diskTable = new Hashtable();
   raidGroupList = getRaidList();
   lunIdList = getLunList();
   try
   {
    if(objZeroDisk.executeCommand())
    {
      // Fetched once before the loop; the same two lists are stored on the global data for every
      // flagged disk.
      originalDiskList= getOriginalDiskList();
      targetedList  = getTargetedDiskList();
      objZeroDisk.extractZeroMark();
      diskTable = objZeroDisk.getDiskTable();
      Enumeration e = diskTable.keys();
      while(e.hasMoreElements())
      {
       Object obj = e.nextElement();
       // Only disks that checkZeroMark flags get a job record; the others are left out.
       if(objZeroDisk.checkZeroMark(obj))
       {
        ZeroMarkJobData objZeroMarkJobData = getZeroMarkJobData(obj,diskTable.get(obj));
        getGlobalData().setDiskDataList(originalDiskList);
        getGlobalData().setTargetedDiskList(targetedList);
        tempJobDataList.add(objZeroMarkJobData);
       }
      }
    }
   }
   catch(Exception exp)
   {
    System.out.println(" Exception occured while setting up disk details ");
   }
   // Runs after the catch, so if a record throws partway through, the records built before it are
   // still stored.
   setJobDataList(tempJobDataList);
  }
 }

 /**
  * Turns each table entry into an OriginalDiskData holding the disk number as an int and its mark
  * string; a non-numeric key throws NumberFormatException to the caller.
  */
 public ArrayList getOriginalDiskList()
 {
   ArrayList originalDiskList = new ArrayList();
   ArrayCommsZeroDisk objZeroDisk = new ArrayCommsZeroDisk(getParams(),getIp());
   Hashtable diskTable = new Hashtable();
   if(objZeroDisk.executeCommand())
   {
     objZeroDisk.extractZeroMark();
     diskTable = objZeroDisk.getDiskTable();
     Enumeration e = diskTable.keys();
     while(e.hasMoreElements())
     {
      Object obj = e.nextElement();
      int diskNumber 
       = (Integer.parseInt((String)obj));
      String zeroMarkValue = (String)diskTable.get(obj);
      OriginalDiskData objDiskData = new OriginalDiskData(diskNumber, zeroMarkValue);
      originalDiskList.add(objDiskData);
     }
   }
   return originalDiskList;
 }

/**
 * Probes only disk keys "0" through "4" and lists those checkZeroMark flags, in ascending order.
 */
private ArrayList getTargetedDiskList()
{
 ArrayList targetedDiskList = new ArrayList();
 ArrayCommsZeroDisk objZeroDisk = new ArrayCommsZeroDisk(getParams(),getIp());
 if(objZeroDisk.executeCommand())
 {
   objZeroDisk.extractZeroMark();
   for(int i=0;i<NO_OF_DISKS_IN_TABLE;i++)
   {
    if(objZeroDisk.checkZeroMark(Integer.toString(i)))
    {
     targetedDiskList.add(Integer.toString(i));
    }
   }
 }
 return targetedDiskList;
}

 /**
  * Runs the command again and rechecks the disk; if the disk is no longer flagged, the record
  * comes back without disk details. The id lists are fetched anew on each call but read at the
  * shared cursors, so when fewer ids come back than disks are flagged, get throws
  * IndexOutOfBoundsException, which ends the loop in generateDataListJob.
  */
 private ZeroMarkJobData getZeroMarkJobData(Object obj, Object objValue)
 {
    ArrayCommsZeroDisk objZeroDisk = new ArrayCommsZeroDisk(getParams(),getIp());
    DiskDetails objDiskDetails = new DiskDetails();
    ZeroMarkJobData objZeroMarkJobData = new ZeroMarkJobData(getGlobalData());
    ArrayList raidGroupList = getRaidList();
    ArrayList lunIdList = getLunList();
    if(objZeroDisk.executeCommand())
    {
      objZeroDisk.extractZeroMark();
      if(objZeroDisk.checkZeroMark(obj))
      {
            //here raid id and the lun id are set.
            objDiskDetails.setRaidId(Integer.parseInt((String)raidGroupList.get(raidListIndex++)));
            objDiskDetails.setLunId(Integer.parseInt((String)lunIdList.get(lunListIndex++)));
              int diskNumber             
               = (Integer.parseInt((String)obj));
              // The table value is parsed as a long and stored as the initial zero mark, in "bc"
              // units.
              long  diskSize             = (Long.parseLong((String)objValue));
              // Cleared at the start of each online run of generateDataListJob, so each flagged
              // disk is listed once.
              disksWithZeroMarkProblem.add(diskNumber+"");
              objDiskDetails.setDiskNumber(diskNumber);
              objDiskDetails.setSizeUnit("bc");
              objDiskDetails.setInitialZeroMarkValue(diskSize);
              objZeroMarkJobData.setDiskDetails(objDiskDetails);
      }
    }
    return objZeroMarkJobData;
 }

 /**
  * Returns an empty list when the command fails, so the first flagged disk then fails its id
  * lookup.
  */
 private ArrayList getRaidList()
 {
   ArrayCommsGetAllRaidGroups objGetAllRaidGroups = new ArrayCommsGetAllRaidGroups(getParams(),getIp(),NO_OF_RAID_IDS_REQUIRED); 
   ArrayList raidGroupList = new ArrayList();
   if(objGetAllRaidGroups.executeCommand())
   {
     objGetAllRaidGroups.setPresentRaidGroupList();
     raidGroupList = objGetAllRaidGroups.getNewRaidIdList();
   }
   return raidGroupList;
 }

 private ArrayList getLunList()
 {
   ArrayCommsLunList objLunList = new ArrayCommsLunList(getParams(),getIp(),NO_OF_LUN_IDS_REQUIRED);
   ArrayList lunIdList = new ArrayList();
   if(objLunList.executeCommand())
   {
     objLunList.setPresentLunList();
     lunIdList = objLunList.getNewLunIdList();
   }
   return lunIdList; 
 }

 public boolean isArrayOnline()
 {
  return utils.ping(getIp());
 }

 /**
  * Appends every disk's mark to the given list in enumeration order without clearing it, so
  * repeated calls add up; a failure is printed and swallowed.
  */
 public void setZeroMarks(ArrayList list)
 {
      ArrayCommsZeroDisk objZeroDisk = new ArrayCommsZeroDisk(getParams(),getIp());
      Hashtable diskTable = new Hashtable();
      try
      {
        if(objZeroDisk.executeCommand())
        {
          objZeroDisk.extractZeroMark(); 
          diskTable = objZeroDisk.getDiskTable();
          Enumeration e = diskTable.keys();
          while(e.hasMoreElements())
          {
           Object obj = e.nextElement();
           list.add(diskTable.get(obj));
          }
        }
      }
      catch(Exception ex)
      {
       System.out.println(" Exception in the setOldZeroMarks() method ");
      }
 }
 
 /**
  * Does nothing when the ping fails, which leaves the old table empty.
  */
 public void startZeroMarkCheckProcess()
 {
  JobProcessor objParrallelJob = new JobProcessor("ResetZeroMark", -1);
  ArrayList tempJobDataList = new ArrayList();
  SpCollectParams spParams = getParams();
  String spIp = getIp();
  ArrayCommsGetRaidGroup objGetAllRaidGroup = new ArrayCommsGetRaidGroup(spParams,spIp);
  ArrayCommsCreateRaidGroup objCreateRaidGroup = new ArrayCommsCreateRaidGroup(spParams,spIp);
  ArrayCommsLunList objLunList = new ArrayCommsLunList(spParams,spIp, NO_OF_LUN_IDS_REQUIRED);
  if(isArrayOnline())
  {
   // Taken before any job runs, so it holds the baseline marks that getFaliedDisksList and
   // getTableContents compare against.
   oldDiskTable = setDiskTable();
   generateDataListJob();
   tempJobDataList = getJobDataList();
   setZeroMarks(_oldZeroMarks);

  Iterator itJobDataList = tempJobDataList.iterator();
   while(itJobDataList.hasNext())
   {
     objParrallelJob.add(getResetZeroMarkJob((ZeroMarkJobData)itJobDataList.next()));
   }
   // The listener is attached before start so the completion event is not missed; waitFor then
   // blocks until it arrives.
   objParrallelJob.addEventListener(_waitForCompletion);
   try
    {
     objParrallelJob.start(); 
     _waitForCompletion.waitFor();
    }
    catch(InterruptedException ex)
    {
     // On interruption the wait ends early and the method returns, possibly before the jobs
     // finish.
     Logger.report(ex);
    }
  }
 }


 public String getFormattedIp(String givenIpAdress)
 {
  // "a.b.c.d" becomes "a_b_c_d"; a null IP throws NullPointerException.
  String formattedIpAdress = givenIpAdress.replace('.','_');
  return formattedIpAdress;
 }
 
 public void afterJobCleanUp()
 {
  SpCollectParams spParams = getParams();
  String spIp = getIp();
  // Must run after startZeroMarkCheckProcess has returned from waitFor, so the snapshot shows the
  // marks after the jobs; the result of setStatistics is ignored.
  newDiskTable = setDiskTable();
  setZeroMarks(_newZeroMarks);
  setStatistics(this.OFF);
 }
 
 public String getDateNTime()
 {
  SimpleDateFormat formatter;
  formatter = new SimpleDateFormat("MM_dd_yyyy_hh_mm_ss_a_zzz");
  Date currentTime_1 = new java.util.Date();
  String dateString = formatter.format(currentTime_1);
  return dateString;
 }

 public String getFileName()
 {
  String ipAdress = getFormattedIp(getIp());
  String dateNTime = getDateNTime();
  // IP with underscores, then "_", then the timestamp, with no extension and relative to the
  // working directory.
  String fileName = ipAdress+"_"+dateNTime;
  return fileName;
 }
 
 public void writeToFile(String data)
 {
  
 }
 
 /**
  * Prints the problem disks, then the failed disks, then writes the summary, the zero-mark table
  * and the RAID report.
  */
 public void reportDataOfJob()
 {
  Iterator itDrivesList = this.getDisksWithZeroMarkProblem().iterator();
  System.out.println(" The list of drives with the zero mark problem is :");
  while(itDrivesList.hasNext())
  {
    System.out.println((itDrivesList.next()));
  }
  
  ArrayList faliedDiskList = getFaliedDisksList();
  Iterator itFailedDiskList = faliedDiskList.iterator();
  
  System.out.println(" The list of failed drives : ");
  while(itFailedDiskList.hasNext())
  {
    System.out.println(itFailedDiskList.next());
  }
  
  BufferedWriter out = null;
  String raidAndDiskReport = reportRaidCreation();
  String summary = summary();
  String report = report();
  String fileName = getFileName();
  try
  {
    //use buffering
    out = new BufferedWriter(new FileWriter(fileName, true));
    out.write(summary);
    out.write(report);
    if(raidAndDiskReport != null)
    {
      out.write(raidAndDiskReport);
    }
    out.close();
  }
  catch (IOException e)
   {
    System.out.println(" Exception generated while writing report to the file "+fileName);
   }
 }

 /**
  * The order matters: old snapshot and jobs, then new snapshot, then the report comparing the two;
  * always returns true.
  */
 public boolean executeZeroMarkJobController()
 {
   String raidGroupReport = reportRaidCreation();
   startZeroMarkCheckProcess();
   afterJobCleanUp();
   reportDataOfJob();
   return true;
 }

 public String reportRaidCreation()
 {
   ReportDisksWithRaidGroups objReport = new ReportDisksWithRaidGroups(getParams(),getIp());
   String diskRaidTable[][]   = objReport.getDisksAndRaids();
   String stringReport = "";
   // Returns an empty string when the array reports no disk and RAID rows.
   if(diskRaidTable.length != 0)
   {
    stringReport = stringReport+StringUtility.gettable(diskRaidTable,_INDENT_NUM_,_MAX_COLUMN_WIDTH_,_MIN_SPACE_BETWEEN_TWO_COLUMNS_,_TRUNCATE_PADDING_,_ROW_SEPAPATOR_SIGN_);
   }
   return stringReport;
 }

 /**
  * Each drive is followed by " , ", so ["3","7"] gives "3 , 7 , ", and an empty list gives "".
  */
 public String getDrivesWithZeroMarkProblem()
 {
  String dirves ="";
  String currentDrive = null;
  Iterator itDrivesList = getDisksWithZeroMarkProblem().iterator();
  while(itDrivesList.hasNext())
  {
    currentDrive = (itDrivesList.next()).toString().trim();
    if(currentDrive!=null)
    {
    dirves +=  currentDrive+" , ";
    }
  }
  return dirves;
 }

 private String _generateSummaryHeader()
 {
  String summaryHeader ="";
  summaryHeader +="=========================================================================";
  summaryHeader +=StringUtility.addnewline(1);
  summaryHeader +="Conversion Readiness Check Report";
  summaryHeader +=StringUtility.addnewline(1);
  summaryHeader +="=========================================================================";
  summaryHeader +=StringUtility.addnewline(1);
  return summaryHeader;
  
 }
 private String _generateReportHeader()
 {
  String reportHeader ="";
  reportHeader +="=========================================================================";
  reportHeader +=StringUtility.addnewline(1);
  reportHeader +="Zero Mark Check Report";
  reportHeader +=StringUtility.addnewline(1);
  reportHeader +="--------------------------------------------------------------------------";
  reportHeader +=StringUtility.addnewline(1);
  return reportHeader;
  
 }
 public String summary()
 {
  String reportHeader ="";
  String checkStmt = "";
  String drivesWithZeroMarkProblem = "";
  reportHeader +=_generateSummaryHeader();
  reportHeader +="Summary:";
  reportHeader +=StringUtility.generatelinewithindent("- Conversion Lun Check: No lun needs to be migrated.",_INDENT_NUM_);
  drivesWithZeroMarkProblem = getDrivesWithZeroMarkProblem();
  // With no flagged drives the message has no "- Zero Mark Check:" prefix; the LUN line above is
  // fixed text.
  if(drivesWithZeroMarkProblem.length()!=0)
  {
  checkStmt = "- Zero Mark Check: The zero marks on drives "+drivesWithZeroMarkProblem +" need to be updated before conversion to CX3 ";
  }
  else
  {
  checkStmt =  "No need to update the zero mark";
  }
  reportHeader += StringUtility.generatelinewithindent(checkStmt,_INDENT_NUM_);
  return reportHeader ;
 }
 
 public String report()
 {
  String stringReport = "";
  int columnCount = NO_OF_COLUMNS;
  // Two header rows plus one row for each of the five rows getTableContents always returns, so the
  // copy loop fills the table exactly.
  int rowCount = 2+5;
  String [][] reportingTable = new String[rowCount][columnCount];/** this is the matrix to store the data which will be entered in the table */
  int rowIndex = 0;
  String rowContentTitle[] = {"Disk Index", "Zero Mark", "Needs Update?","Update Done"  };/** The title row of the reporting table */
  reportingTable[rowIndex++] = rowContentTitle ;
  reportingTable[rowIndex++] = StringUtility.generaterowseparator(columnCount,_ROW_SEPAPATOR_SIGN_);
  String tableContents[][] = getTableContents();
  // Both counters advance together, so row i of the contents goes to row i + 2.
  for(int tableContentsIndex = 0, i=0;i<tableContents.length;i++)
  {
   reportingTable[rowIndex++] = tableContents[tableContentsIndex++]; 
  }
  stringReport= stringReport +StringUtility.gettable(reportingTable,_INDENT_NUM_,_MAX_COLUMN_WIDTH_,_MIN_SPACE_BETWEEN_TWO_COLUMNS_,_TRUNCATE_PADDING_,_ROW_SEPAPATOR_SIGN_);
  return stringReport;
 }
 
 /**
  * Built from the old table, one row per disk in Hashtable enumeration order, not sorted. It has
  * room for five disks, so a sixth throws ArrayIndexOutOfBoundsException; unused rows keep null
  * cells.
  */
 public String[][] getTableContents()
 {
  String table[][] = new String[NO_OF_DISKS_IN_TABLE][NO_OF_COLUMNS];
  ArrayCommsZeroDisk objZeroDisk = new ArrayCommsZeroDisk(getParams(),getIp());
  Hashtable diskTable = getOldDiskTable();
  String diskNumber = null;
  String zeroMark = null;
  String needsUpdate = null;
  String updateDone = null;
  int diskIndex = 0;
  int zeroMarkIndex =1;
  int updateIndex = 2;
  int updateDoneIndex = 3;
  int rowIndex = 0;
  Enumeration e = diskTable.keys();
  while(e.hasMoreElements())
  {
   Object obj = e.nextElement();
   diskNumber = (String)obj;
   zeroMark = (String)diskTable.get(obj);
   needsUpdate = updateRequired(zeroMark);
   updateDone = isUpdateDone(diskNumber,zeroMark,needsUpdate);
   //update the table
   table[rowIndex][diskIndex] = diskNumber;
   table[rowIndex][zeroMarkIndex] = zeroMark;
   table[rowIndex][updateIndex] = needsUpdate;
   table[rowIndex][updateDoneIndex] = updateDone;
   //next row
   rowIndex++;
  }
  
  return table;
  
  
 }
 /**
  * Yes only when the mark is strictly below HAMMER_USERSPACESTART: 69206015 gives Yes, while
  * 69206016 or more gives No. A non-numeric mark throws NumberFormatException.
  */
 public String  updateRequired(String currentZeroMark)
 {
  Long LHammerStart = new Long(HAMMER_USERSPACESTART);
  int result = LHammerStart.compareTo(new Long(currentZeroMark));
  if(result <0)
  {
    return NO;
  }
  else if(result >0)
  {
   return YES;
  }
  return NO;
 }
 /**
  * A disk that needed an update counts as done only if the new table holds it and its new mark no
  * longer needs one; a missing new mark gives No.
  */
 public String isUpdateDone(String diskNumber, String zeroMark, String needUpdate)
 {
   if(needUpdate.equals(YES))
   {
    String newZeroMark = getZeroMark(diskNumber,getNewDiskTable());
    if(newZeroMark == null || this.updateRequired(newZeroMark).equals(YES))
    {
      return NO;
    }
    return YES;
   }
   else if(needUpdate.equals(NO))
   {
    return NOT_REQUIRED;
   }
   return NO;
 }
 /**
  * Scans every key rather than calling get; keys are unique, so the result is the matching mark,
  * or null if the disk is absent.
  */
 public String getZeroMark(String diskNumber, Hashtable diskTable)
 {
  String currentDisk = null;
  String requiredZeroMark = null;
  Enumeration e = diskTable.keys();
  while(e.hasMoreElements())
  {
   Object obj = e.nextElement();
   currentDisk = (String)obj;
   if(currentDisk.equals(diskNumber))
   {
     requiredZeroMark = (String)diskTable.get(obj);
   }
  }
  return requiredZeroMark;
 }
 /**
  * Returns a new snapshot on each call; if the command fails, the table is empty.
  */
 public Hashtable setDiskTable()
 {
   ArrayCommsZeroDisk objZeroDisk = new ArrayCommsZeroDisk(getParams(),getIp());
   Hashtable diskTable = new Hashtable();
   ArrayList diskWithProlem = new ArrayList();
   try
   {
    if(objZeroDisk.executeCommand())
    {
      objZeroDisk.extractZeroMark();
      diskTable = objZeroDisk.getDiskTable();
    }
   }
   catch(Exception exp)
   {
    System.out.println(" An exception was generated in the setDiskTable method in ZeroMarkJobController ");
   }
   return diskTable;
 }

 /**
  * Adds "0" through "4" to the existing list, so a second call duplicates them, and
  * getFaliedDisksList would then report a failed disk twice.
  */
 public void fillChoosenDisks()
 {
  ArrayList choosenDisks = getDisksChoosenForZeroMarkUpdate();
  choosenDisks.add("0");
  choosenDisks.add("1");
  choosenDisks.add("2");
  choosenDisks.add("3");
  choosenDisks.add("4");
  setDisksChoosenForZeroMarkUpdate(choosenDisks);
 }

 private void jbInit() throws Exception {
 }
 
 /**
  * Exits with status 1, so main never builds a controller without an IP.
  */
 private static void displayHelp()
 {
  String helpMessage = "";
  helpMessage +=" Input format  \n";
  helpMessage +=" <IP address of the SP on which you want the zero mark update process to be performed>\n";
  helpMessage +="E.g : 10.14.20.160\n";
  System.out.println(helpMessage);
  System.exit(1);
 }
 /**
  * Only the first argument is used; any others are ignored.
  */
 private static String acceptInput(String[] args)
 {
  if(args.length == 0)
  {
   _needsHelp = true;
   return null;
   
  }
  return args[0];
 }
 public static void main(String[] args) {
  String tempIp = acceptInput(args) ;
  
  if(tempIp == null)
  {
   displayHelp();
  }
  // The constructor already builds the job list, and startZeroMarkCheckProcess builds it again,
  // resetting the cursors and the problem list.
  ZeroMarkJobController objZeroMarkJobController = new ZeroMarkJobController(new SpCollectParams(),tempIp);
  objZeroMarkJobController.fillChoosenDisks();
  objZeroMarkJobController.executeZeroMarkJobController();// run the job for get the list of disks with zero mark problems.
  System.out.println(objZeroMarkJobController.summary());/** for test purpose */
  System.out.println(objZeroMarkJobController.report());/** for test purpose */
 
 }
}
