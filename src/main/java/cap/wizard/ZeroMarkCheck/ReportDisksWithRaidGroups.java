package cap.wizard.ZeroMarkCheck;

import com.emc.clariion.arrayComms.ArrayCommsGetRaidGroupType;
import com.emc.clariion.config.SpCollectParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds one table of disks per raid group, each row holding disk number, raid group id, raid type
 * and luns text, and joins them into one table.
 */
public class ReportDisksWithRaidGroups
{
  private SpCollectParams _params;

  private String _ip;

  /**
   * Output lines of the last command run. Every get/extract parser below reads from this list, so
   * it must be filled before parsing.
   */
  private ArrayList _values = new ArrayList();

  //We are hard coding the raid group ids of all the raid groups that
  //have been created earlier.
  private int[] raidsCreated =
  {
    0,
    1,
    2
  };

  /**
   * One String[][] per raid group, in query order. Nothing shown clears it, so a second
   * getDisksAndRaids call also returns the rows from the first.
   */
  private ArrayList diskTableList = new ArrayList();

  public ReportDisksWithRaidGroups(SpCollectParams params, String ip)
  {

    //Update the SpCollectParams  and ip data
    setParams(params);
    setIp(ip);

    return;
  }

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

  /**
   * Replaces the previous output instead of appending to it, so the parsers only ever see the most
   * recent command.
   */
  public void setValues(String[] values)
  {

    _values = new ArrayList();

    int _valuesLength = _values.size();
    int limit = _valuesLength + values.length;

    for (int j = 0; j < values.length; j++)
    {
      _values.add(values[j]);

    }

    return;
  }

  //Getter methods
  public ArrayList getValues()
  {

    return _values;
  }

  //returns a global table of all the disks with their raid group ids and types
  public String[][] getDisksAndRaids()
  {

    // The ids queried are the loop counters from raidsCreated[0] up to raidsCreated.length, not
    // the array's values. With {0,1,2} this queries groups 0, 1 and 2. The command must run before
    // generateDiskTable, because that method parses _values.
    for (int i = raidsCreated[0]; i < raidsCreated.length; i++)
    {
      executeArrayCommsGetRg(i);
      addDiskTable(generateDiskTable());

    }
    return generateGlobalDiskTable();
  }

  //adds the diskTable to the diskTableList
  public void addDiskTable(String[][] diskTable)
  {

    diskTableList.add(diskTable);

  }

  //puts all the individual diskTables together into a global disk table
  public String[][] generateGlobalDiskTable()
  {
    int noOfRows = 0;
    Iterator itDiskTableList = diskTableList.iterator();
    String[][] currentDiskTable = null;
    while (itDiskTableList.hasNext())
    {
      currentDiskTable = (String[][]) itDiskTableList.next();
      noOfRows += currentDiskTable.length;
    }

    String[][] globalDiskTable = new String[noOfRows][4];

    itDiskTableList = diskTableList.iterator();
    int currentTableIndex = 0;
    int globalTableIndex = 0;
    int i = 0;
    while (itDiskTableList.hasNext())
    {
      currentDiskTable = (String[][]) itDiskTableList.next();

      // globalTableIndex carries over between tables, so each table starts where the previous one
      // ended.
      for (i = globalTableIndex, currentTableIndex = 0;
	  ((i < globalDiskTable.length) &&
	   (currentTableIndex < currentDiskTable.length)); i++,
	  currentTableIndex++, globalTableIndex++)
      {
        globalDiskTable[i] = currentDiskTable[currentTableIndex];
      }

    }
    return globalDiskTable;
  }

  //executes the ArrayCommsGetRaidGroupType class and gets values
  public void executeArrayCommsGetRg(int raidGroupId)
  {

    ArrayCommsGetRaidGroupType objGetRaidGroupType =
	new ArrayCommsGetRaidGroupType(getParams(), getIp(), raidGroupId);

    objGetRaidGroupType.executeCommand();

    setValues(objGetRaidGroupType.GetValues());

    return;
  }

  // Returns a table of the disks which make a raidgroup, with the raid id,
  // raid type and luns of the raid group
  public String[][] generateDiskTable()
  {

    String[][] diskRaidArray;
    int raidId = getRaidID();
    String raidType = getRaidType();
    String numberOfLuns = getNumberOfLuns();
    ArrayList diskList = getDiskNumbers();

    diskRaidArray = new String[diskList.size()][4];
    int rowIndex = 0;
    int diskPosition = 0;
    int raidPosition = 1;
    int raidTypePosition = 2;
    int numberOfLunsPosition = 3;

    Iterator itDiskList = diskList.iterator();
    while (itDiskList.hasNext())
    {
      diskRaidArray[rowIndex][diskPosition] = (String) itDiskList.next();
      diskRaidArray[rowIndex][raidPosition] = raidId + "";
      diskRaidArray[rowIndex][raidTypePosition] = raidType;
      diskRaidArray[rowIndex][numberOfLunsPosition] = numberOfLuns;
      rowIndex++;
    }

    return diskRaidArray;
  }

  // gets the raidType from the command output
  private String getRaidType()
  {

    ArrayList outputData = getValues();
    Iterator itOutputData = outputData.iterator();
    String data = null;
    Matcher matcherRaidType = null;
    String raidType = null;

    // matches() needs the whole line to be the label plus a single word, so trailing text after
    // the type is not accepted here. Only the first matching line counts.
    Pattern patRaidType =
	Pattern.compile("\\s*RaidGroup Type:\\s*(\\w+)");

    while (itOutputData.hasNext())
    {

      data = (String) itOutputData.next();

      matcherRaidType = patRaidType.matcher(data);

      if (matcherRaidType.matches())
      {
        raidType = extractRaidType(data);

        break;
      }
    }
    return raidType;

  }

  //gets disknumbers from the outputData
  public ArrayList getDiskNumbers()
  {

    ArrayList outputData = getValues();
    Iterator itOutputData = outputData.iterator();
    String data = null;
    ArrayList diskList = new ArrayList();
    Matcher matcherDisk0 = null;
    Matcher matcherDisks = null;

    // The first disk line carries the "List of disks:" prefix, and the lines after it hold only
    // bus, enclosure and disk. Both forms must end with the disk number.
    Pattern patFindfDisk0 = Pattern.compile(
	"\\s*List of disks:\\s*Bus\\s+(\\d+)\\s+Enclosure\\s+(\\d+)\\s+Disk\\s+(\\d+)");

    Pattern patFindfDisks =
	Pattern.compile("\\s*Bus\\s+(\\d+)\\s+Enclosure\\s+(\\d+)\\s+Disk\\s+(\\d+)");

    while (itOutputData.hasNext())
    {

      data = (String) itOutputData.next();
      matcherDisk0 = patFindfDisk0.matcher(data);
      matcherDisks = patFindfDisks.matcher(data);

      if (matcherDisk0.matches() || matcherDisks.matches())
      {
        //For the time being, we assume that
        //the bus number and enclosure number don't matter really
        diskList.add(extractDiskNumber(data) + "");
      }

    }
    return diskList;
  }

  //Function to extract the luns that are bound on this raid group
  public String getNumberOfLuns()
  {

    ArrayList outputData = getValues();
    Iterator itOutputData = outputData.iterator();
    String data = null;
    Matcher matcherRaidId = null;
    String numberOfLuns = null;

    // This accepts any line that starts with the label, even one with nothing after it. The value
    // itself is cut out by extractNumberOfLuns.
    Pattern patNoOfLuns = Pattern.compile(
	"\\s*List of luns:\\s*(\\w*|\\s*).*");

    while (itOutputData.hasNext())
    {
      data = (String) itOutputData.next();

      matcherRaidId = patNoOfLuns.matcher(data);

      if (matcherRaidId.matches())
      {
        numberOfLuns = extractNumberOfLuns(data);

        break;
      }
    }
    return numberOfLuns;
  }

  //extracts the raid id from the command output
  public int getRaidID()
  {

    ArrayList outputData = getValues();
    Iterator itOutputData = outputData.iterator();
    String data = null;
    Matcher matcherRaidId = null;
    int raidId = -1;

    // Needs at least one digit, which keeps the empty-string parseInt in extractRaidId from being
    // reached.
    Pattern patRaidId = Pattern.compile(
	"\\s*RaidGroup ID:\\s*(\\d+)");
    while (itOutputData.hasNext())
    {

      data = (String) itOutputData.next();
      matcherRaidId = patRaidId.matcher(data);

      if (matcherRaidId.matches())
      {

        raidId = extractRaidId(data);
        break;

      }

    }

    return raidId;

  }

  //Routines to extract data from the outputs
  private int extractRaidId(String data)
  {

    Pattern patRaidId = Pattern.compile(
	"\\s*RaidGroup ID:\\s*(\\d*).*");
    Matcher matcherRaidId = patRaidId.matcher(data);

    if (matcherRaidId.matches())
    {
      // Digits beyond int range throw NumberFormatException.
      return Integer.parseInt(matcherRaidId.group(1).trim());
    }
    else
    {
      return -1;
    }
  }

  //extracts the luns information from the data
  private String extractNumberOfLuns(String data)
  {

    // The group keeps all the text after the label, trimmed.
    // "List of luns: 5 6 7" gives "5 6 7", and a single lun is kept as well.
    Pattern patNumberOfLuns = Pattern.compile(
	"\\s*List of luns:\\s*(.*)");

    Matcher matcherNumberOfLuns = patNumberOfLuns.matcher(data);

    if (matcherNumberOfLuns.matches())
    {
      return matcherNumberOfLuns.group(1).trim();
    }
    return null;
  }

  private String extractRaidType(String data)
  {

    Pattern patRaidType =
	Pattern.compile("\\s*RaidGroup Type:\\s*(\\w*).*");

    Matcher matcherRaidType = patRaidType.matcher(data);

    if (matcherRaidType.matches())
    {
      return matcherRaidType.group(1).trim();
    }
    return null;
  }


  //The first group will return the disk id
  public int extractDiskNumber(String data)
  {

    //We need to handle the following strings . We ignore the bus and the enclosure number
    //1. List of disks:  Bus 0 Enclosure 0 Disk 0
    //2.   Bus 0 Enclosure 0 Disk 1
    Pattern patFindfDisk0 = Pattern.compile(
	"\\s*List of disks:\\s*Bus\\s*\\d*\\s*Enclosure\\s*\\d*\\s*Disk\\s*((\\d*).*)");

    Pattern patFindfDisks =
	Pattern.compile(
	    "\\s*Bus\\s*\\d*\\s*Enclosure\\s*\\d*\\s*Disk\\s*((\\d*).*)");

    Matcher matcherDisk0 = patFindfDisk0.matcher(data);
    Matcher matcherDisks = patFindfDisks.matcher(data);

    if (matcherDisk0.matches())
    {
      return Integer.parseInt(matcherDisk0.group(1).trim());
    }
    if (matcherDisks.matches())
    {

      return Integer.parseInt(matcherDisks.group(1).trim());
    }
    return -1;
  }

  //Test routine
  public static void main(String[] args)
  {

    // Queries the raid groups and discards the table.
    ReportDisksWithRaidGroups objReport = new
	ReportDisksWithRaidGroups(new SpCollectParams(), "10.6.90.43");

    objReport.getDisksAndRaids();

  }

}
