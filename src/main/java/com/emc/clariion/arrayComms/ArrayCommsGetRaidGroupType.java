/*
 * Queries one RAID group with a getrg command and reads fields from the output lines that
 * _processOutput stores in _values. executeCommand rebuilds the argument array from the stored
 * group id and runs the command, then sleeps 20 seconds when the run succeeds. isRaidGroupPresent,
 * getNoOfDisksPresent and the two confirm loops call it on every check. getRAIDGroupType,
 * areLunsPresent and getListOfLuns only parse the lines left by the last run, so one of the
 * running methods must be called first.
 */
package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArrayCommsGetRaidGroupType extends ProcessedArrayComms{
	
	private String[] _cmdArgs = null;
	private String _hostIp = null ;
	private String _cmd = null;
	@SuppressWarnings("unused")
	private ArrayCommsInfo _info ;
	@SuppressWarnings("unused")
	private String[] _values ;
	/**
	 * Group number sent as the second getrg argument; setCommandAgrs turns it into text by string
	 * concatenation, so 3 becomes "3".
	 */
	private int _raidGroupId;
	
	public ArrayCommsGetRaidGroupType(SpCollectParams params, String ip,int raidGroupId){
		super(params, ip);
		setName("CommsGetRAIDGroup");
		setNoPoll(true);
		setHostIp(ip);
		setRaidGroupId(raidGroupId);
	}
	public void setCommandAgrs(){
		setCmdArgs(new String[] { "getrg", getRaidGroupId() +""});
	}
	public void setHostIp(String hostIp){
		_hostIp = hostIp;
	}
	public String getHostIp(){
		return _hostIp;
	}
	public void setCmd(String cmd){
		_cmd = cmd;
	}
	public String getCmd(){
		return _cmd;
	}
        
	public void setRaidGroupId(int raidGroupId)
	{
		_raidGroupId = raidGroupId;
	}
	public int getRaidGroupId()
	{
		return _raidGroupId;

	}
	public String[] GetValues(){
		return _values ;
	}
	/**
	 * The lines from splitOutput replace those of the previous run, and an empty result raises an
	 * exception instead of leaving an empty array.
	 */
	protected void _processOutput(String output) throws Exception{
		
		_values = splitOutput(output);
		if (_values.length == 0){
			throw new IllegalArgumentException("No output received from 'NaviCLI -h " + getHostIp() + " getagent' command"); 
		}
		
	}
	public String extractRaidGroupType(String data)
	{
		// Captures only the first word after the label: "RaidGroup Type: r5 extra" yields "r5",
		// and a line without the label yields null.
		Pattern pattern = Pattern.compile("\\s*RaidGroup Type:\\s*(\\w*).*");     
		Matcher matcher = pattern.matcher(data);
		if(matcher.matches())  
		{
			return matcher.group(1).trim();
		}
		return null;	

	}
	public String getRAIDGroupType()
	{
		String[] data=GetValues();
		String str = null;
		// This pattern has no trailing ".*", so the whole line must be the label and one word: "
		// RaidGroup Type: r5" is accepted, but a line with more text after the word is skipped.
		str = "\\s*RaidGroup Type:\\s*\\w*";
		Pattern pattern = Pattern.compile(str);
		Matcher matcher = null;
		
		for(int i=0;i<data.length;i++)
		{
			matcher=pattern.matcher(data[i]);
			if (matcher.matches())
			{	String raidGroupType = extractRaidGroupType(data[i]).trim();
				// The value "disk" is reported as "id"; any other word is returned as read, and
				// null means no line qualified.
				if(raidGroupType.equals("disk"))
				{
					return "id";
				}
				return raidGroupType;
			}
		}
		return null;
		
	}
	
	/**
	 * Returns once isRaidGroupPresent reports true or the thread is interrupted. Each check re-runs
	 * getrg and, after a successful run, waits 20 seconds.
	 */
	public void confirmRaidGroupCreation()
	{
		while(!isRaidGroupPresent() && !Thread.currentThread().isInterrupted()){
		}
		return ;
			
	}
        
        public boolean confirmRaidIdNotPresent()
        {
            // Each check reruns getrg through isRaidGroupPresent, so this returns true only once a
            // run gives back a single line.
            while(isRaidGroupPresent())
            {
                
            }    
            return true;
        }
	
	public boolean isRaidGroupPresent()
	{
		executeCommand();
		String[] data = GetValues();
		// A one-line getrg output is taken to mean the group is absent; any other line count
		// counts as present.
		if(data.length == 1)
		{
			return false;
		}
		return true;
	}
	public boolean areLunsPresent()
	{
		String lunList = getListOfLuns();
		// An empty list, or one whose first word is "Not", counts as no LUNs. Null means there was
		// no "List of luns" line.
		if((lunList != null) && (!lunList.isEmpty()) && (!lunList.equals("Not")) )
		{
			return true;
		}
		return false;
	}
	
	public String getListOfLuns()
	{
		String[] data = GetValues();
		Pattern pattern = Pattern.compile("\\s*List of luns:\\s*(\\w*|\\s*).*");     
		Matcher matcher = null;
		
		for(int i=0;i<data.length;i++)
		{
			matcher=pattern.matcher(data[i]);
			if (matcher.matches())
			{
				// The first word of the list, or empty when the list is empty.
				return matcher.group(1).trim();
			}
		}
		return null;
	}
	public String extractLunList(String data)
	{
		Pattern pattern = Pattern.compile("\\s*List of luns:\\s*( (\\w*|\\s*).* ).*");     
		Matcher matcher = pattern.matcher(data);
		if(matcher.matches())  
		{
			return matcher.group(1).trim();
		}
		return null;	
	}
	
	/**
	 * Reruns getrg and counts disk lines. The first entry carries the "List of disks:" prefix, and
	 * later entries stand alone on their own lines. Example: "List of disks: Bus 0 Enclosure 0
	 * Disk 4" followed by "Bus 0 Enclosure 0 Disk 5" gives 2. Each pattern must match the whole
	 * line, so a line with text after the disk number is not counted.
	 */
	public int getNoOfDisksPresent()
	{
		int diskCount = 0;
		executeCommand();
		String[] outputData = GetValues();
		Matcher matcherDisk0 = null;
		Matcher matcherDisks = null;
		Pattern patFindfDisk0 = Pattern.compile("\\s*List of disks:\\s*Bus\\s+(\\d+)\\s+Enclosure\\s+(\\d+)\\s+Disk\\s+(\\d+)");
		Pattern patFindfDisks = Pattern.compile("\\s*Bus\\s+(\\d+)\\s+Enclosure\\s+(\\d+)\\s+Disk\\s+(\\d+)");
		for(int i=0 ; i < outputData.length ; i++)
		{
			 matcherDisk0 = patFindfDisk0.matcher(outputData[i]);
			 matcherDisks = patFindfDisks.matcher(outputData[i]);
			 if(matcherDisk0.matches() || matcherDisks.matches())
			 {
				 diskCount++;
			 }
		}
		return diskCount;
	}
	
	public void delay()
	{
		try
		{
			Thread.sleep(20000);
		}
		catch(Exception e)
		{
			System.out.println(" Exception in delay routine");
			if(e instanceof InterruptedException)
			{
				// Restoring the interrupt flag lets the loop condition in confirmRaidGroupCreation
				// see the interruption and stop.
				Thread.currentThread().interrupt();
			}
		}
	}
	public void executeCommand(){
		setCommandAgrs();
		try{
			// The 20-second pause happens only after a successful run; a failed run returns at
			// once, so polling callers retry without waiting. An InterruptedException from
			// runCommand is only logged.
			if(runCommand())
			{
				delay();
			}
		}
		catch(InterruptedException e){
			Logger.report("command interrupted");
		}
	}
	
	
	/**
	 * Issues one getrg run, then blocks in confirmRaidGroupCreation until the group shows up, and
	 * then prints a confirmation.
	 */
	public static void main( String[] args )
	{
		SpCollectParams params = new SpCollectParams();
		
		ArrayCommsGetRaidGroupType info = new ArrayCommsGetRaidGroupType(params,"10.14.20.160",0);
		info.setCommandAgrs();
		info.executeCommand();
		info.confirmRaidGroupCreation();
		
		System.out.println(" The creation of the raid group is confirmed ");
			
	}
	
}
