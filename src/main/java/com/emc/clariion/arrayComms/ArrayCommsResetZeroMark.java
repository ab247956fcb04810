/*
 * Starts a zerodisk operation for one disk. The constructor stores the disk number, and
 * executeCommand builds the arguments from it, runs the command and reports whether it succeeded.
 * Output lines are kept for displayOutput.
 */
package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.Logger;

public class ArrayCommsResetZeroMark extends ProcessedArrayComms{
	
	private String[] _cmdArgs = null;
	private String _hostIp = null ;
	private String _cmd = null;
	@SuppressWarnings("unused")
	private ArrayCommsInfo _info ;
	@SuppressWarnings("unused")
	private String[] _values ;
	private int _diskNumber;
	public ArrayCommsResetZeroMark(SpCollectParams params, String ip,int diskNumber)
	{
		super(params, ip);
		setName("CommsRemoveRAIDGroup");
		setDiskNumber(diskNumber);
		setNoPoll(true);
		
	}
	public void setCommandAgrs()
	{
		// The disk operand is the fixed prefix "0_0_" followed by the number, so disk 7 becomes
		// "0_0_7"; "start" is the last argument.
		setCmdArgs(new String[] { "zerodisk" ,"-messner","0_0_"+Integer.toString(getDiskNumber()),"start"});

	}
	public void setDiskNumber(int diskNumber)
	{
		_diskNumber = diskNumber;
	}
	public int getDiskNumber()
	{
		return _diskNumber;	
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
		
		// Stores the lines even when there are none; nothing here checks them for failure text.
		_values = splitOutput(output);
		if (_values.length == 0)
		{

		}
		
	}
	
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
			// Returns true only when runCommand did, after a 200 ms pause; on interruption it logs
			// and returns false.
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
	
	
	/**
	 * Targets disk 0 and reports success or failure from the result of executeCommand alone.
	 */
	public static void main( String[] args )
	{
		SpCollectParams params = new SpCollectParams();
		
		int diskNumber = 0;
		ArrayCommsResetZeroMark info = new ArrayCommsResetZeroMark(params,"10.14.20.152",diskNumber);
		if (info.executeCommand())
			System.out.println(" The command succesfully executed ");
		else
			System.out.println(" The command failed ");
		
	}
	
}
