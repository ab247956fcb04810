package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.Logger;

/**
 * This class provides a general interface to run the naviCLI command.
 *
 */
public class ArrayCommsUnBindLun extends ProcessedArrayComms
{
	
    private String[] _cmdArgs = null;
    private String  _hostIp = null;
    private String  _cmd = null;
	private ArrayCommsInfo _info; 	
	private String[] _values;
	private int _lunID;

	/**
	 * @param params
	 * @param ip
	 */
	public ArrayCommsUnBindLun(SpCollectParams params, String ip)
	{
		super(params, ip);
		setName("CommsUnBindLun");
		setNoPoll(true);
	}
	
	/*
	 *Initialize the array of string for the command to be run 
	 */
	public void setCommandAgrs()
	{
		// The LUN id is read when the arguments are built. setLunID must therefore come before
		// this call or before executeCommand, and an unset id is 0. For example, id 3 gives
		// {"unbind", "3", "-o"}.
		setCmdArgs(new String[]
		{
		"unbind",
		Integer.toString(getLunID()),
		"-o"
		});
	}
	
	public void setLunID(int lunID) {
		
		_lunID = lunID;
	}
	public int getLunID() {
		return _lunID;
	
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
        // _values stays null until output has been processed, so GetValues returns null before the
        // first run.
        _values = splitOutput(output);

        if (_values.length == 0)
        {
        }
        
    }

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
   
        // The arguments are rebuilt here from the current LUN id, so a setLunID made after
        // construction is picked up.
        setCommandAgrs();
       
        try {
			if (!runCommand())
			{
			    return false;
			}
			// The 200 ms pause only follows a successful run.
			delay();
			
		} catch (InterruptedException e) {
			Logger.report("command interrupted");
			return false;
		}
		
		return true;
		
	} /* end of executeCommand() */
	
    
	public static void main(String[] args)
    {
        SpCollectParams params = new SpCollectParams();
        
    	ArrayCommsUnBindLun info = new ArrayCommsUnBindLun(params,"10.14.20.152");
    	
        // The id is set before the arguments are built, because setCommandAgrs copies it into the
        // argument array.
        info.setLunID(3);
        info.setCommandAgrs();
        try {
			if (info.runCommand())
			{
				info.displayOutput();
	        	
			} else {
				System.out.println(" The command \"unbind\" failed to execute ");
			}
		} catch (InterruptedException e) {
			Logger.report("command interrupted");
		}
		
        
    } /* end of main() */

}
