/*
 * Runs "getlun" for one LUN id and reads its output lines. confirmUnbind repeats the command until
 * the output has exactly one or three lines. checkPrctBound runs the command once and returns the
 * number on its "Prct Bound:" line. Each executeCommand call rebuilds the arguments from the
 * current LUN id and pauses 2 seconds after success or failure.
 */
package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArrayCommsGetLun extends ProcessedArrayComms {
	
	private String[] _cmdArgs          = null;
    private String _hostIp             = null;
    private String _cmd                = null;
    private ArrayCommsInfo _info;
    private String[] _values;
    /**
     * Defaults to 0 when setLunId is never called.
     */
    private int _lunId;
    
    public ArrayCommsGetLun(SpCollectParams params, String ip) {
        super(params, ip);
        setName("CommsGetLun");
        setNoPoll(true);
    }
    public void setCommandAgrs(){
    	
	    // Example: LUN id 7 gives {"getlun", "7"}.
	    setCmdArgs(new String[] {"getlun", Integer.toString(getLunId())});
	}
    
    public void setLunId(int lunId){
    	_lunId = lunId;
    }
    
    public int getLunId(){
    	return _lunId; 
    }

    public void setHostIp(String hostIp) {
        _hostIp = hostIp;
    }
    
    public String getHostIp(){
        return _hostIp;
    }
    
    public void setCmd(String cmd) {
        _cmd = cmd;
    }

    public String getCmd() {
        return _cmd;
    }
    public String[] GetValues() {
        return _values;
    }
    
    protected void _processOutput(String output) throws Exception {
        _values = splitOutput(output);
        if (_values.length == 0) {
        }
        
    }
    
    public void displayOutput(){
    	
    	String[] data = GetValues();
    	
    	for(int i=0; i<data.length;i++){
    		System.out.println(data[i]);
    	}
    	
    }
    public void confirmUnbind(){
    	
    	
    	// The first run happens before the check, so at least one getlun is always issued; the
    	// method returns nothing and ends only when the line-count condition holds.
    	executeCommand();
    	String[] data = GetValues();
    	
    	// Keep re-running getlun until its output has one or three lines
    	while(!((data.length == 1) || (data.length == 3))){
    		// There is no retry limit. Each attempt includes executeCommand's 2-second pause.
    		executeCommand();
    		data = GetValues();
    	}
    	
    }
    
    public void delay(){
    	try{
    		Thread.sleep(2000);
    	}catch(Exception e){
    		System.out.println(" Exception in delay routine");
    	}
    	
    }
    
    public boolean executeCommand(){
    	setCommandAgrs();
    	try{
    		boolean commandStatus = runCommand();
    		if(commandStatus){
    			// The pause happens on failure as well as success, so polling loops always wait 2
    			// seconds between attempts; an interrupt returns at once without the pause.
    			delay();
    			return true;
    		}
    		else{
    			delay();
    			return false;
    		}
    		
    	}catch(InterruptedException e){
    		Logger.report("command interrupted");
    		return false;
    	}
    }
    
    public int extractPrctBound(String data) {
		Pattern patZeroMark = Pattern
				.compile("\\s*Prct Bound:\\s*(\\d*)\\s*");
		Matcher matcherZeroMark = patZeroMark.matcher(data);

		if (matcherZeroMark.matches()) {
			// Example: "  Prct Bound: 45" gives 45; any other line gives -1.
			return Integer.parseInt(matcherZeroMark.group(1));
		} 
		
		return -1;
	}
    
    public int checkPrctBound() {
    	
    	String[] data = null;
    	int newPrctbound = -1;
		Pattern patZeroMark = Pattern.compile("\\s*Prct Bound:\\s*\\d*\\s*");

			// Only one run is made; the value comes from the last matching line, or stays -1 when
			// no line matches.
			executeCommand();
			data = GetValues();

			for (int i = 0; i < data.length; i++) {
				Matcher matcherZeroMark = patZeroMark.matcher(data[i]);

				if (matcherZeroMark.matches()) {
					newPrctbound = extractPrctBound(data[i]);
				}
			}

		return newPrctbound;
	}
    
    public static void main(String args[]){
        SpCollectParams params = new SpCollectParams();
        
        ArrayCommsGetLun info = new ArrayCommsGetLun(params,"10.6.90.43");
        
        // The demo binds a LUN, using a size unit of "mb" and setBlockSize(1L), before querying
        // LUN 0.
        ArrayCommsBindLun objBindLun = new ArrayCommsBindLun(params,"10.6.90.43","id",0,0);
        objBindLun.setSizeUnit("mb");
        objBindLun.setBlockSize(1L);
       
        objBindLun.executeCommand();
        
        info.setLunId(0);
        
        info.setCommandAgrs();
        info.executeCommand();
    }
}
