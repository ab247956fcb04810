/*
 * Sends "removerg" with the stored group number to one host and keeps the output lines for
 * printing. setRAIDGroupId must be called before setCommandAgrs or executeCommand, or the group
 * number defaults to 0.
 */
package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.Logger;

public class ArrayCommsRemoveRaidGroup extends ProcessedArrayComms{
	
	private String[] _cmdArgs = null;
	private String _hostIp = null ;
	private String _cmd = null;
	@SuppressWarnings("unused")
	private ArrayCommsInfo _info ;
	@SuppressWarnings("unused")
	private String[] _values ;
	private int _RAIDGroupId;
	public ArrayCommsRemoveRaidGroup(SpCollectParams params, String ip)
	{
		super(params, ip);
		setName("CommsRemoveRAIDGroup");
		setNoPoll(true);
		
	}
	public void setCommandAgrs()
	{
		// The arguments are rebuilt from the current id on every call, so changing the id and
		// calling executeCommand again targets the new group.
		setCmdArgs(new String[] { "removerg",Integer.toString(getRAIDGroupID()) });

	}
	public void setRAIDGroupId(int RAIDGroupId)
	{
		_RAIDGroupId = RAIDGroupId;
	}
	public int getRAIDGroupID()
	{
		return _RAIDGroupId;	
	}
	public void setHostIp(String hostIp)
	{
		_hostIp = hostIp;
	}
	public String getHostIp(){
		return _hostIp;
	}

	public void setCmd(String cmd)
	{
		_cmd = cmd;
	}
	public String getCmd()
	{
		return _cmd;
	}
	public String[] GetValues()
	{
		return _values ;

	}
	protected void _processOutput(String output) throws Exception{
		
		// The output lines are kept whatever their count; no line is checked for an error message.
		_values = splitOutput(output);
		if (_values.length == 0)
		{

		}
		
	}
	
	/**
	 * Prints the lines stored from the last processed output, one per line.
	 */
	public void displayOutput()
	{
		String[] data = GetValues();
		for(int i=0;i< data.length;i++)
		{
			System.out.println(data[i]);
		}	
	}
	public void delay()
	{
		try
		{
			Thread.sleep(200);
		}
		catch(Exception e)
		{
			System.out.println(" Exception in delay routine");
		}
	}
	public boolean executeCommand(){
		setCommandAgrs();
		try{
			// True only when runCommand returned true, after a 200 ms pause; an interruption is
			// logged and gives false.
			if(runCommand())
			{	delay();
				return true;
			}
		}
		catch(InterruptedException e){
			Logger.report("command interrupted");
			return false;
		}
		return false;
	}
	
	
	public static void main( String[] args )
	{
		SpCollectParams params = new SpCollectParams();
		int raidGroupId = 0;
		ArrayCommsRemoveRaidGroup info = new ArrayCommsRemoveRaidGroup(params,"10.14.20.152");
		info.setRAIDGroupId(raidGroupId);
		info.setCommandAgrs();
		try{
			// This calls runCommand directly, so the setCommandAgrs call above is what builds the
			// arguments here.
			if(info.runCommand())
			{
				info.displayOutput();
			}
			else
			{
					System.out.println(" The command \"createrg\" failed to execute ");					
			}
		}
		catch(InterruptedException e){
			Logger.report("command interrupted");
		}
			
	}
	
}
