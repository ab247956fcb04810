/*
 * Reports the zero mark of each vault disk and flags disks whose mark is not above the user-space
 * start address for the conversion type. performChecks first reads the marks from the captured
 * data; only if they are missing and the array may be contacted does it query the array live. Both
 * paths clear and refill the static _diskList, which the static getters read afterwards, so
 * results are shared by every instance and reflect the last check run.
 */
package cap.wizard.ZeroMarkCheck;

import com.emc.clariion.arrayComms.ArrayCommsZeroDisk;
import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapDisk;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.config.Profiles;
import com.emc.clariion.config.SpCollectParams;

import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Hashtable;

public class ZeroMarkChecker
{
    /**
     * Fixed at five slots indexed by disk number; slots stay null for disks not filled in by the
     * last check.
     */
    private static DiskData[] _diskList = new DiskData[5];

    private SpCollectParams _params;
    private String _ip;
    private boolean _contactBox = false;
    private boolean _hasZeroMarkData = false;

    /**
     * Static, so the last message is shared across instances; null means the check produced
     * results.
     */
    private static String _message = null;
    private CapObject _capObj;
    private int _convType;

    public ZeroMarkChecker(CapObject capObj, boolean contactBox, int convType)
    {
        _capObj = capObj;
        _contactBox = contactBox;
        _params = Profiles.getProfile(capObj);
        _convType = convType;
    }

    public String performChecks()
    {
        // A null return here also sets _hasZeroMarkData, which decides whether the live query
        // runs.
        _message = checkForZeroMarkData(_capObj.getCap());
        if(!_hasZeroMarkData && _contactBox)
            _message = executeZeroMarkCheck();
        return _message;
    }

    /**
     * Needs the array reported accessible and a usable IP; either failure gives the same "Array
     * not online" message and leaves _diskList untouched.
     */
    private String executeZeroMarkCheck()
    {
        String message = null;
        if (_params.isArrayAccessible())
        {
            _ip = _params.getValidIpAddress();
            if (_ip != null)
            {
                message = populateDiskTable();
            }
            else
            {
                message = "Array not online";
            }
        }
        else
        {
            message = "Array not online";
        }
        return message;
    }

    /**
     * Each table key is parsed as an int and used directly as the index into both capacityList and
     * _diskList, so keys must fall within the vault disk count and the five slots. Any exception,
     * including a bad number or an index out of range, is reduced to one generic message; slots
     * filled before the failure remain.
     */
    private String populateDiskTable()
    {
        String message = null;
        ArrayCommsZeroDisk objZeroDisk = new ArrayCommsZeroDisk(_params, _ip);
        Object obj  = null;
        int diskNumber = -1;
        String zeroMarkValue = null;
        boolean zeroMarkProblemPresent = false;
        int[] capacityList = _getSystemDriveCapacityList(_capObj.getCap());
        // Cleared before the query so a failed or partial run never leaves results from an earlier
        // check.
        for( int i = 0; i < _diskList.length; i++)
        {
            _diskList[i] = null;
        }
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
                    obj = e.nextElement();
                    diskNumber = Integer.parseInt((String)obj);
                    zeroMarkValue = (String)diskTable.get(obj);
                    if(checkZeroMarkValidity(zeroMarkValue))
                        zeroMarkProblemPresent = true;
                    else
                        zeroMarkProblemPresent = false;

                    DiskData objDiskData = new DiskData(diskNumber,zeroMarkValue,zeroMarkProblemPresent, capacityList[diskNumber]);
                    _diskList[diskNumber] = objDiskData;
                }
            }
            else
            {
                message="Could Not execute the ZeroDisk command";
            }
        }
        catch(Exception exp)
        {
            message="Exception in ZeroMarkCheckControl";
        }

        return message;
    }

    /**
     * Reads the vault disks at bus 0, enclosure 0, slots 0 to count minus one; integer division
     * truncates, so a size of 1500 becomes 1.
     */
    private int[] _getSystemDriveCapacityList(Cap capObj)
    {
        int numberODisks = CAP_Settings.getNumberOfVaultDisks(capObj.getModel());
        int[] capacityList = new int[numberODisks];
        for (int i = 0; i < numberODisks; i++)
        {
            CapDisk disk = capObj.getDisk(0,0,i);
            capacityList[i] = disk.getSize()/1024;
        }

        return capacityList;
    }

    /**
     * Always the array length, five, not the number of filled slots; callers must skip null slots,
     * as main does, since the getters below dereference the slot.
     */
    public static int getCount()
    {
        return _diskList.length;
    }

    public static int getDriveId(int index)
    {
        return _diskList[index].getDriveID();
    }

    public static String getZeroMarkValue(int index)
    {
        return _diskList[index].getZeromarkValue();
    }
    public static boolean getNeedsUpdate(int index)
    {
        return _diskList[index].getNeedsUpdate();
    }
    public static int getDriveSizeInGB(int index)
    {
        return _diskList[index].getDriveSizeInGB();
    }

    /**
     * Stops at the first vault disk whose mark is "Unknown" or "UNSET" and returns a message,
     * leaving earlier disks already stored. A non-numeric mark is not caught here and surfaces as
     * a NumberFormatException from checkZeroMarkValidity.
     */
    private String checkForZeroMarkData(Cap capObj)
    {
        int bus = 0;
        int enclosure = 0;
        int diskNumber = -1;
        String zeroMarkValue = null;
        boolean zeroMarkProblemPresent = false;
        String currentZeroMark = "Unknown";

        for(int i = 0; i < _diskList.length; i++)
        {
            _diskList[i] = null;
        }

        for(int i = 0; i < CAP_Settings.getNumberOfVaultDisks(capObj.getModel()); i++)
        {
            CapDisk disk = capObj.getDisk(bus,enclosure,i);
            currentZeroMark = disk.getZeroMark();
            if(currentZeroMark.equals("Unknown") || currentZeroMark.equals("UNSET"))
            {
                _hasZeroMarkData=false;
                return "Zero Mark data not present in spcollects";
            }
            diskNumber = i;
            zeroMarkValue = currentZeroMark;
            zeroMarkProblemPresent = checkZeroMarkValidity(currentZeroMark);

            DiskData objDiskData = new DiskData(diskNumber,zeroMarkValue,zeroMarkProblemPresent,disk.getSize()/1024);
            _diskList[diskNumber] = objDiskData;
        }

        _hasZeroMarkData=true;
        return null;
    }

    /**
     * Returns true (problem) when the user-space start is greater than or equal to the mark. With
     * a start of 100, a mark of "150" compares negative and gives false; "100" or "80" gives true.
     * Type 4 uses the Hammer start; types 5 and 6 use the Fleet start.
     */
    private boolean checkZeroMarkValidity(String currentZeroMark)
    {
        BigInteger userSpaceStartAddr = null;
        switch(_convType)
            {
                case 4:
                    userSpaceStartAddr = BigInteger.valueOf(CAP_Settings.getHammerUserSpaceStart());
                    break;

                case 5:
                case 6:
                    userSpaceStartAddr = BigInteger.valueOf(CAP_Settings.getFleetUserSpaceStart());
                    break;

                default:
                    break;
            }
        BigInteger currentMark = new BigInteger(currentZeroMark);
        int result = userSpaceStartAddr.compareTo(currentMark);
        if(result < 0 )
            return false;
        else
            return true;
    }

    public static void main(String[] args)
    {
        // Calls the live query directly, bypassing the captured-data check in performChecks.
        ZeroMarkChecker objZeroMarkChecker = new ZeroMarkChecker(new CapObject(), false, 4);
        String message = objZeroMarkChecker.executeZeroMarkCheck();
        if(message == null)
        {
            for (int i=0;i < getCount();i++)
                {
                    if(_diskList[i] == null)
                        continue;
                    System.out.println(" The disk id is " + getDriveId(i));
                    System.out.println(" The current zero mark for the disk is " + getZeroMarkValue(i));
                    System.out.println(" The needs update value for the disk is " + getNeedsUpdate(i));
                    System.out.println();
                }
        }
        else
        {
            System.out.println(message);
        }
    }
}
