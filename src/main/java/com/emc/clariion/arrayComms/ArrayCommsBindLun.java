/*
 * Creates a LUN on an array by sending a bind command built from the stored RAID type, LUN id,
 * RAID group id, size unit and capacity. After each successful run it waits a fixed time.
 * confirmLunCreation pairs it with a getlun query and repeats the bind while that query returns a
 * single line. The constructor does not set the size unit or capacity, so they must be supplied
 * through their setters before executeCommand or setCommandAgrs is called.
 */
package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.utility.Logger;

/**
 * Binds a LUN on a RAID group using the "bind" command.
 */
public class ArrayCommsBindLun extends ProcessedArrayComms
{
    /**
     * Prints the display command before each executeCommand run.
     */
    private Debuggable _debug = new Debuggable(ProcessedArrayComms.class, true);
    private String[]  _cmdArgs    = null;
    private String    _hostIp     = null;
    private String    _cmd        = null;

    private ArrayCommsInfo _info;

    /**
     * Lines of the last command output; null until a command's output has been processed.
     */
    private String[] _values;
       
    private int       _diskNumber        ;
    private String    _RAIDGroupType     ;
    private int       _RAIDGroupId       ;

    private long      _blockSize   ;
    private String    _sizeUnit    ;
    private int       _lunId;

    private String _ip;
    private SpCollectParams _params;

    public ArrayCommsBindLun(SpCollectParams params, String ip, String RAIDGroupType, int lunId, int RAIDGroupId)

    {
        super(params, ip);

        setName("CommsBindLun");
        setNoPoll(true);

        setIp(ip);
        setParams(params);
        setRAIDGroupType(RAIDGroupType);
        setLunId(lunId);
        setRAIDGroupId(RAIDGroupId);

    }

    public void setCommandAgrs()
    {
        // Example: RAID type r1, LUN 0, group 2, unit mb and capacity 120000 give the command bind
        // r1 0 -rg 2 -sq mb -cap 120000.
        setCmdArgs(new String[] {"bind",  getRAIDGroupType(), Integer.toString(getLunId()), "-rg", Integer.toString(getRAIDGroupId()),"-sq", getSizeUnit(), "-cap", Long.toString(getBlockSize())});
    }

    public void setIp(String ip) {_ip = ip; }
    public String getIp() {return _ip; }

    public void setParams(SpCollectParams params) {_params = params; }
    public SpCollectParams getParams() {return _params; }

    public void setRAIDGroupType(String RAIDGroupType) {_RAIDGroupType = RAIDGroupType; }
    public String getRAIDGroupType() {return _RAIDGroupType; }

    public void setLunId(int lunId) {_lunId = lunId; }
    public int getLunId() {return _lunId; }

    public void setSizeUnit(String sizeUnit) {_sizeUnit = sizeUnit; }
    public String getSizeUnit() {return _sizeUnit; }

    public void setDiskNumber(int diskNumber) {_diskNumber = diskNumber; }
    public int getDiskNumber() {return _diskNumber; }

    public long getBlockSize() {return _blockSize; }
    public void setBlockSize(long blockSize) { _blockSize = blockSize; }

    public void setRAIDGroupId(int RAIDGroupId) {_RAIDGroupId = RAIDGroupId; }
    public int getRAIDGroupId() {return _RAIDGroupId; }

    public void setHostIp(String hostIp)
    {
        _hostIp = hostIp;
    }

    public String getHostIp()
    {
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
        return _values;
    }

    protected void _processOutput(String output) throws Exception
    {
        // Splits the raw output into lines for GetValues and displayOutput.
        _values = splitOutput(output);

        if (_values.length == 0)
        {
        }
    }    
    
    public void displayOutput() 
    {
        // Needs a prior run, because the array is null until some output has been processed.
        String[] data = GetValues();

        for (int i = 0 ; i < data.length; i++)
        {
            System.out.println(data[i]);
        }
    }
    
    /*
     * Queries the LUN with getlun and re-runs the bind (which waits via delay())
     * for as long as getlun returns a single line and the bind succeeds.
     */
    
    public void confirmLunCreation()
    {
    	ArrayCommsGetLun objgetLun = new ArrayCommsGetLun(getParams(), getIp());
    	
    	String[] data = null;
    	objgetLun.setLunId(getLunId());
    	               
    	// Ends as soon as getlun returns anything other than exactly one line, or the bind fails.
    	// Each successful bind also blocks for the delay() period before the next query.
    	while(true)
    	{   		
    		objgetLun.executeCommand();  
    		data = objgetLun.GetValues(); 
    		    	
    		if( data.length == 1)
    		{
    			if (!executeCommand())
    				break;
    		}
    		else
    			break;

    	}
    }
      
    public void delay()
    {
    	try
    	{
    		// Blocks the calling thread for 200 seconds (200000 ms).
    		Thread.sleep(200000);
    	}
    	catch(Exception e)
    	{
    		// Restores the interrupt flag so executeCommand can see the interruption after delay
    		// returns.
    		if (e instanceof InterruptedException)
    			Thread.currentThread().interrupt();
    		System.out.println(" Exception in delay routine");
    	}
    }
  
    public boolean executeCommand()
    {
        // The arguments are rebuilt on every run, so setter changes made between runs take effect.
        setCommandAgrs();
        _debug.debugMessage(getDisplayCmd());
        
        try
        {
            if (!runCommand())
            {
                return false;
            }
            else
            {
            	delay();
            	// isInterrupted does not clear the flag, so the thread stays interrupted after
            	// this method returns false.
            	if (Thread.currentThread().isInterrupted())
            		throw new InterruptedException();
            }
        }
        catch (InterruptedException e)
        {
            Logger.report("command interrupted");
            return false;
        }
        
        return true;
    }
    
    static public void main(String args[])
    {
        SpCollectParams params = new SpCollectParams();

        // Uses a fixed address. The constructor's values are set again here, and the size unit and
        // capacity are supplied before the arguments are built.
        ArrayCommsBindLun info = new ArrayCommsBindLun(params, "10.14.20.152", "r1", 0 , 2 );
        info.setRAIDGroupType("r1");// define RAID type
        info.setRAIDGroupId(2);
        info.setSizeUnit("mb");
        info.setBlockSize(120000);
        info.setCommandAgrs();
        try
        {
            if (info.runCommand())
            {
                info.displayOutput();                             
            }
            else
            {
            	System.out.println(" The command \"bind\" failed to execute ");
            }
        }

        catch (InterruptedException e)
        {
            Logger.report("command interrupted");
        }
    }

}
