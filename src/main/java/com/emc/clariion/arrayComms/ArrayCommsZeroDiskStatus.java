package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class provides a general interface to run the naviCLI command.
 *
 * @exclude
 */
public class ArrayCommsZeroDiskStatus extends ProcessedArrayComms
{
	
    /**
     * -1 marks an unset disk, but the constructor always overwrites it.
     */
    private int _diskNumber = -1;
	private String[] _values;
	private String _ip;
	private SpCollectParams _params;

	/**
	 * @param params
	 * @param ip
	 * @param diskNumber
	 */
	public ArrayCommsZeroDiskStatus(SpCollectParams params, String ip,int diskNumber)
	{
		super(params, ip);
		setIp(ip);
		setName("GetZeroDiskStatus");
		setDiskNumber(diskNumber);
		setNoPoll(true);
	}
	
	public void setIp(String ip) {
		_ip=ip;
		
	}
	
	public void setParams(SpCollectParams params){
		_params = params;
	}
	
	/*
	 *Initialize the array of string for the command to be run 
	 */
	public void setCommandAgrs()
	{
		// The disk number is appended to a fixed prefix. For example, 2 gives "0_0_2", and -1
		// would give "0_0_-1".
		setCmdArgs(new String[]
		{
		"zerodisk",
		"-messner",
		"0_0_"+_diskNumber,
		"status"		
		});
			
	}
	
	public void setDiskNumber(int diskNumber) {
		_diskNumber = diskNumber;
		
	}
	
	public int getDiskNumber() {
		return _diskNumber;
	}

	
	/**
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
    }
	
	
	/**
	 * Introduces a delay.
	 * @exclude
	 */
	public void delay()
	{
		try
		{
			// The pause here is 2 seconds, ten times the pause used by the other command classes.
			Thread.sleep(2000);
		} catch(Exception e)
		{
			System.out.println(" Exception in delay routine");
		}
	}
	
	/**
	 * Executes naviseccli command
	 * @return True - If a command gets executed successfully.
     * False - If command execution fails.
	 * @exclude
	 */
    public boolean executeCommand()
    {
   
        setCommandAgrs();
       
        try {
			// Unlike the other command classes, this one pauses after a failure as well, so every
			// call takes at least 2 seconds.
			if (runCommand())
			{
				delay();
				return true;
			}else {
				delay();
				return false;
			}
		} catch (InterruptedException e) {
			Logger.report("command interrupted");
			return false;
		}
		
	  } /* end of executeCommand() */
    
    	/** Gets the percentage at which the zero mark checking is done.
    	 * @return percentageDone - The percentage of blocks which are already checked for zero mark value.
    	 * 
    	 */
    	public String getPercentageBound()
    	{
    		String percentageDone = null; 
    		String[] values = null;
    		
    		// Every call runs the status command again. The result is null on failure or when no
    		// "Percent Done:" line appears, and if several lines match, the last one wins.
    		if(executeCommand()){
    			values = GetValues();
    			for(int i=0;i<values.length;i++){
    				if(parseForPercentageDone(values[i])){
    					percentageDone=extractPercentageDone(values[i]);
    				}
    			}
    			return percentageDone;
    		}

			return null;
		} /* end of getPercentageBound() */

    	private boolean parseForPercentageDone(String data){
    		// This accepts the same lines as the pattern in extractPercentageDone, so a line that
    		// passes here always yields a value there.
    		Pattern patPercentageDone = Pattern.compile("\\s*Percent Done:\\s*((\\w*|\\s*).*)\\s*");
			Matcher matcherPercentageDone = patPercentageDone.matcher(data);

			if(matcherPercentageDone.matches()){
				return true;
			}
			return false;
    	}
    	
    	private String extractPercentageDone(String data){
    		Pattern patPercentageDone = Pattern.compile("\\s*Percent Done:\\s*((\\w*|\\s*).*).*\\s*");
			Matcher matcherPercentageDone = patPercentageDone.matcher(data);

			if(matcherPercentageDone.matches()){
				// Group 1 is the rest of the line after the label, trimmed. For example, "
				// Percent Done: 45 %" gives "45 %".
				return matcherPercentageDone.group(1).trim();
			}
			return null;

    	}

	public static void main(String[] args)
    {
		ArrayCommsZeroDiskStatus objGetDisk = new ArrayCommsZeroDiskStatus(new SpCollectParams(),"10.6.90.43",0);
        System.out.println(" The percentage of zero mark resetting done is "+objGetDisk.getPercentageBound());
		        
    } /* end of main() */
}
