package com.emc.clariion.arrayComms;

import cap.wizard.ZeroMarkCheck.GapSizeCalculator;
import cap.wizard.ZeroMarkCheck.LunBlockSizeCalculator;

import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.Logger;

import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class provides a general interface to run the naviCLI command.
 *
 */
public class ArrayCommsZeroDisk extends ProcessedArrayComms
{
	
    /**
     * Block offsets used as fixed bounds. getBlockSize measures from HAMMER_USERSPACESTART,
     * checkZeroMark compares against it, and PSEA_OFFSET is used when a raid group has no LUNs.
     */
    private static final long	HAMMER_USERSPACESTART = 69206016L;
    private static final long	NTFISH_USERSPACESTART = 13099082L;
    private final long PSEA_OFFSET = 56106934L;
    
    private final String ON ="on";
    private final String OFF ="off";
    
    private String[] _cmdArgs = null;
    private String  _hostIp = null;
    private String  _cmd = null;
	private ArrayCommsInfo _info; 	
	private String[] _values;
	private long _blockSize;
	private SpCollectParams _params;
	private String _ip;
	private Hashtable diskTable = new Hashtable();


	/**
	 * @param params
	 * @param ip
	 */
	public ArrayCommsZeroDisk(SpCollectParams params, String ip)
	{
		super(params, ip);
		setName("CommsZeroDisk");
		setIp(ip);
		setParams(params);
		setNoPoll(true);
	}
	
	/*
	 *Initialize the array of string for the command to be run 
	 */
	public void setCommandAgrs()
	{
		// Always queries the same five disks, 0_0_0 to 0_0_4, and extractZeroMark parses the
		// output of that query.
		setCmdArgs(new String[]
		{
		"zerodisk",
		"-messner",
		"0_0_0",
		"0_0_1",
		"0_0_2", 
		"0_0_3", 
		"0_0_4",
		"getzeromark"		
		});
	}
	
	/**
	 * A simple getter method for the disk table.
	 * @return - Returns the disk table that has disk number and the corresponding zero mark value as key-value pair.
	 * @exclude
	 */
	public Hashtable getDiskTable() {
		return diskTable;
		
	}
	
	/**
	 * @param params
	 * @exclude
	 */
	public void setParams(SpCollectParams params) {
		_params = params;
		
	}
	
	public SpCollectParams getParams() {
		return _params;
	}
	
	/**
	 * @param ip
	 * @exclude
	 */
	public void setIp(String ip) {
		_ip = ip;
		
	}
	
	public String getIp() {
		return _ip;
		
	}
	
	/*
	 *Register the Host IP with this command
	 */
	public void setHostIp(String hostIp)
    {
        _hostIp = hostIp;

    }

	@Override
	public String getHostIp()
    {
        return _hostIp;
    }
	
	/*
	 *Register the commands for the ArrayComms sub-system
	 * 
	 */
	public void setCmd(String cmd)
    {
        _cmd = cmd;

    }

	public String getCmd()
    {
        return _cmd;
    }
	
	
	/*
	 *Output for the command passed on to this method
	 * 
	 */
	public String[] GetValues(){
		
		return _values;
	}
	
	/*
	 * @see com.emc.clariion.arrayComms.ProcessedArrayComms#_processOutput(java.lang.String)
	 */
	@Override
    protected void _processOutput(String output) throws Exception
    {
        _values = splitOutput(output);

        if (_values.length == 0)
        {
        	
            // Empty output is raised as an error, so an empty array never reaches extractZeroMark.
            throw new IllegalArgumentException("No output received from 'NaviCLI -h "
                                               + getHostIp()
                                               + " getagent' command");
        }
        
    }

	
	/**
	 * @param - Takes the Raidgroup ID and the current value of the zero mark as parameters
	 * @return - Returns the blockSize which was calculated w.r.t the lun sizes assigned to disks.
	 * @exclude
	 */
	public long getBlockSize(int raidGroupId,long currentZeroMarkValue)
	{
		
		// This runs a separate command against the array on every call.
		boolean areLunsPresent = areLunsPresent(raidGroupId);

		if(areLunsPresent)
		{
			// The distance from the current zero mark up to HAMMER_USERSPACESTART. For example, a
			// zero mark of 69,000,000 gives 206,016.
			long blockSize = HAMMER_USERSPACESTART-currentZeroMarkValue;
			GapSizeCalculator objGapSizeCalculator = new GapSizeCalculator(getParams(),getIp());
			
			long gapSize = objGapSizeCalculator.getLargestGap(raidGroupId);
			// The larger of the distance and the largest gap is passed on, plus one, and a tie
			// picks the distance. For example, a distance of 206,016 and a gap of 150,000 pass
			// 206,017.
			boolean boolBlockSize = compareLongs(blockSize,gapSize);
			if(boolBlockSize) {
				return getCalculatedBlockSize(raidGroupId,blockSize+1);
			}
			return getCalculatedBlockSize(raidGroupId,gapSize+1);
		}
			
		// With no LUNs present, the size is always based on PSEA_OFFSET + 1, whatever the zero
		// mark.
		return getCalculatedBlockSize(raidGroupId,PSEA_OFFSET+1);
		
	}
	
	/** 
	 * @param value1
	 * @param value2
	 * @return true if value1 is greater than or equal to value2
	 * @exclude
	 */
	public boolean compareLongs(long value1,long value2)
	{
		
		Long LValue1 = new Long(value1);
		Long LValue2 = new Long(value2);
		
		// Equal values count as true. For example, (123, 456) gives false and (146, 123) gives
		// true.
		int result = LValue1.compareTo(LValue2);
		
		if(result<0)
		{
			return false;
		} 
		
		return true;
		
	
	}
	
	/**
	 * Checks if LUNs are present on the raid group.
	 * @param raidGroupId - Its an integer value.
	 * @return - True if LUNs are present else gives a false value.
	 * @exclude
	 */
	public boolean areLunsPresent(int raidGroupId)
	{
	    
		ArrayCommsGetRaidGroupType objGetRaidGroupType = new ArrayCommsGetRaidGroupType(getParams(),getIp(),raidGroupId);
		objGetRaidGroupType.executeCommand();
		return objGetRaidGroupType.areLunsPresent();
		
	}
	
	/**
	 * 
	 * @param raidGroupId
	 * @param blockSize
	 * @return 
	 * @exclude
	 */
	public long getCalculatedBlockSize(int raidGroupId,long blockSize)
	{
		LunBlockSizeCalculator objLunBlockSizeCalculator = new LunBlockSizeCalculator(getParams(),getIp());
		return objLunBlockSizeCalculator.getLunSizeFromBlockSize(raidGroupId,blockSize);
	}
	
	
	/**
	 * Extracts the zero mark values and the corresponding disk number of all the disks(0_0_0,0_0_1,...,0_0_4)
	 *
	 */
	public void extractZeroMark(){
		String[] values = GetValues();
		Vector zeroMarkValues = new Vector();
		Vector diskNumbers = new Vector();
					
		for(int i=0;i<values.length;i++){
			String value = values[i];
			Pattern patZeroMark = Pattern.compile("\\s*Zero Mark:\\s*(\\w*)\\s*.*");
			// In the regex, \D matches any non-digit, and that includes the letter D, so "Bus 0
			// Enclosure 0 Disk 3" yields "3".
			Pattern patDiskNumber = Pattern.compile("\\s*Bus 0 Enclosure 0\\s*\\Disk\\s*(\\d*)\\s*.*");
			
			Matcher matcherZeroMark = patZeroMark.matcher(value);
			Matcher matcherDiskNumber = patDiskNumber.matcher(value);

			if(matcherZeroMark.matches()){
				zeroMarkValues.add(matcherZeroMark.group(1).trim());
			}
			// Both patterns are tried on every line, and the matches are collected in output
			// order.
			if(matcherDiskNumber.matches()){
				diskNumbers.add(matcherDiskNumber.group(1).trim());
			}		
		}
		
		// Each zero mark is paired with the disk number at the same index, so each disk line must
		// come before its zero mark. If fewer disk numbers than zero marks are found, get(i)
		// throws ArrayIndexOutOfBoundsException. The table is not cleared, so a repeated
		// extraction overwrites keys that match and keeps the rest.
		int n = zeroMarkValues.size();
		for(int i=0;i<n;i++){
			diskTable.put(diskNumbers.get(i),zeroMarkValues.get(i));
		}
	}
	
	/**
	 * 
	 * @param Takes the disk number as the parameter.
	 * @return Checks if the zero mark value is updated or not. If updated returns true else false.
	 */
	public boolean checkZeroMark(Object obj) {
		diskTable.keys();
		
		Long LHammerStart = new Long(HAMMER_USERSPACESTART);
		
		// Keys are the digit strings stored by extractZeroMark, such as "3". An Integer key finds
		// nothing, and a non-decimal zero mark makes new Long throw NumberFormatException.
		String szeroMark = (String)diskTable.get(obj);
		if(szeroMark!=null){
			// Returns true only when the stored mark is strictly below HAMMER_USERSPACESTART. An
			// equal mark, a higher mark or a missing mark gives false.
			int result = LHammerStart.compareTo(new Long(szeroMark));
			if(result<0){
				return false;
			}
			if(result>0){
				return true;
			}
		}
		
		return false;
	}
		
	public void delay()
	{
		try
		{
			Thread.sleep(200);
		} catch(Exception e)
		{
			System.out.println(" Exception in delay routine");
		}
	}
	

    public boolean executeCommand()
    {
   
        setCommandAgrs();
       
        try {
			if (!runCommand())
			{
			    return false;
			}
			delay();
			
		} catch (InterruptedException e) {
			Logger.report("command interrupted");
			return false;
		}
		
		return true;
		
	} /* end of executeCommand() */
	
    
	public static void main(String[] args)
    {
    	ArrayCommsZeroDisk objZeroDisk = new ArrayCommsZeroDisk(new SpCollectParams(),"10.14.125.88");
    	// main only exercises compareLongs and never contacts the array.
    	objZeroDisk.compareLongs(123, 456);
    	objZeroDisk.compareLongs(146, 123);
        
    } /* end of main() */

}
