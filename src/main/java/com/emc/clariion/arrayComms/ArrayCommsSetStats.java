package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.Logger;

/**
 * This class provides a general interface to run the naviCLI command.
 *
 */
public class ArrayCommsSetStats extends ProcessedArrayComms
{
	
    private String[] _cmdArgs = null;
    private String  _hostIp = null;
    private String  _cmd = null;
	private ArrayCommsInfo _info;
	private String[] _values;
	private String _status;

	/**
	 * @param params
	 * @param ip
	 * @param status
	 */
	public ArrayCommsSetStats(SpCollectParams params, String ip,
			String status)
	{
		super(params, ip);
		setName("CommsSetStats");
		setNoPoll(true);
		_status=status;
		
		
	}
	
	/*
	 *Initialize the array of string for the command to be run 
	 */
	public void setCommandAgrs()
	{
		// Builds the arguments from the status given to the constructor, e.g. status "on" gives
		// {"setstats", "-on"}. There is no setter for the status, so it is fixed for the life of
		// the object.
		setCmdArgs(new String[]{"setstats","-"+getStatus()});
		
	}
	
	public String getStatus() {
		return _status;
		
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
	

	@Override
    protected void _processOutput(String output) throws Exception
    {
        // _values stays null until output has been processed, so GetValues returns null before the
        // first successful run.
        _values = splitOutput(output);

        if (_values.length == 0)
        {
        }
        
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
	
	
	/*
	 * A Wrapper for run command(). Sets the command arguments, runs
	 * the command and waits briefly after a successful run.
	 */
    
    public boolean executeCommand()
    {
   
        // The arguments are rebuilt on every call, so callers need not call setCommandAgrs first.
        setCommandAgrs();
       
        try {
			if (!runCommand())
			{
			    return false;
			}
			// The 200 ms pause only follows a successful run. A failed run returns false at once.
			delay();
			
		} catch (InterruptedException e) {
			Logger.report("command interrupted");
			return false;
		}
		
		return true;
		
	} /* end of executeCommand() */
	
    
    public void displayOutput()
    {
    
    	String[] data = GetValues();
    
    	    // Call only after a successful run, while GetValues is still null the loop cannot read
    	    // data.length.
    	    for(int i=0;i<data.length;i++)
    	    {
    	    	System.out.println(data[i]);	
    	    }
    	    
    }

	public static void main(String[] args)
    {
        SpCollectParams params = new SpCollectParams();
        
    	ArrayCommsSetStats info = new ArrayCommsSetStats(params,"10.14.20.152","on");
    	
        info.setCommandAgrs();
        try {
			// main calls runCommand directly, so it skips the pause that executeCommand adds.
			if (info.runCommand())
			{
				info.displayOutput();
	        	
			} else {
				System.out.println(" The command \"setstats\" failed to execute ");
			}
		} catch (InterruptedException e) {
			Logger.report("command interrupted");
		}
		
        
    } /* end of main() */

}
