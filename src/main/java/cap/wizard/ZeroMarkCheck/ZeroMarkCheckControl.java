package cap.wizard.ZeroMarkCheck;

import com.emc.clariion.arrayComms.ArrayCommsZeroDisk;
import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.utils;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Runs the zero disk command on one array and logs every disk whose zero mark check reports a
 * problem.
 */
public class ZeroMarkCheckControl
{

  private SpCollectParams _params;

  private String _ip;

  private Hashtable _zeroMarkDiskTable = new Hashtable();

  public ZeroMarkCheckControl(SpCollectParams params, String ip)
  {
    //Update the SpCollectParams  and ip data
    setParams(params);
    setIp(ip);


    return;
  }

  //Setter methods for the SpCollectParams and ip
  public void setParams(SpCollectParams params)
  {

    _params = params;

    return;
  }

  public SpCollectParams getParams()
  {

    return _params;
  }

  public void setIp(String ip)
  {

    _ip = ip;

    return;
  }

  public String getIp()
  {

    return _ip;
  }

// Routines added for the ZeroMark tool.
  public void setDiskTable(Hashtable zeroMarkDiskTable)
  {
    _zeroMarkDiskTable = zeroMarkDiskTable;
  }

  public Hashtable getDiskTable()
  {
    return _zeroMarkDiskTable;
  }

  /**
   * To check if the array is online
   * @return boolean
   */
  public boolean isArrayOnline()
  {
    // Checked first, so an offline array sends no command at all.
    return utils.ping(getIp());
  }

  /**
   * This overload ignores _zeroMarkDiskTable. It queries the array and only returns the table. A
   * failed command or an exception gives an empty table.
   */
  public Hashtable setDiskTable()
  {

    ArrayCommsZeroDisk objZeroDisk = new ArrayCommsZeroDisk(getParams(), getIp());
    Hashtable diskTable = new Hashtable();
    ArrayList diskList = new ArrayList();

    try
    {

      if (objZeroDisk.executeCommand())
      {
        objZeroDisk.extractZeroMark();
        diskTable = objZeroDisk.getDiskTable();
      }
    }
    catch (Exception exp)
    {
      System.out.println(
	  " An exception was generated in the setDiskTable method in ZeroMarkJobController ");
    }
    return diskTable;
  }

  /**
   * Always returns false, whether or not the array was reachable. Problems show up only as log
   * lines.
   */
  public boolean executeZeroMarkCheckControl()
  {
    if (isArrayOnline())
    {
      generateZeroMarkDiskTable();
    }

    return false;

  }

  /**
   * This routine runs the zeroDisk command on the array and reports
   * the disk(s) for which the zero mark check shows a problem.
   */
  public void generateZeroMarkDiskTable()
  {

    ArrayCommsZeroDisk objZeroDisk = new ArrayCommsZeroDisk(getParams(), getIp());
    NewZeroMarkJobData globalData = new NewZeroMarkJobData(getParams(), getIp());
    Object diskObject = null;
    Hashtable diskTable = new Hashtable();
    try
    {

      // A failed command leaves the table empty, so no disk is reported.
      if (objZeroDisk.executeCommand())
      {
        objZeroDisk.extractZeroMark();
        diskTable = objZeroDisk.getDiskTable();

        Enumeration e = diskTable.keys();
        //iterate through the hashtable information
        while (e.hasMoreElements())
        {
          diskObject = e.nextElement();

          //The details of the individual disk
          DiskDetails objDiskDetails = new DiskDetails();

          //This object consists of the following:
          //a. Individual DiskDetails
          //b. Global SpcollectParams and ip information for the array
          ZeroMarkJobData queueEntry = new ZeroMarkJobData(globalData);

          // Each key from the table is passed back to the same command object that produced the
          // table.
          try
          {
          if (objZeroDisk.checkZeroMark(
	      diskObject))
          {
	  	  
            System.out.println(" There is a problem of zero mark for the disk "+ diskObject);
          }
          }
          catch (Exception diskExp)
          {
            System.out.println(" Exception while checking zero mark for the disk " + diskObject
                + " : " + diskExp);
          }
	  
        }
      }

    }
    catch (Exception exp)
    {
      System.out.println(" Exception in ZeroMarkCheckControl : " + exp);
    }

  }

  //Test for running the ZeroMarkTool
  public static void main(String[] agrs)
  {

    // Only constructs the object and sends nothing to the array.
    ZeroMarkCheckControl objZeroMark =
	new ZeroMarkCheckControl(new SpCollectParams(), "10.14.125.177");

  }

}
