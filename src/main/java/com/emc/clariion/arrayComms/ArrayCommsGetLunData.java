/*
 * Runs one fixed "getlun -addroffset -capacity -type -rg" query, which names no single LUN. The
 * output is split into lines and stored for GetValues and displayOutput. Each executeCommand call
 * pauses 2 seconds whether runCommand succeeds or fails. An interrupt is logged and returned as
 * false without the pause.
 */
package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.Logger;

public class ArrayCommsGetLunData extends ProcessedArrayComms {
	
	private String[] _cmdArgs          = null;
    private String _hostIp             = null;
    private String _cmd                = null;
    private ArrayCommsInfo _info;
    private String[] _values;
    
    public ArrayCommsGetLunData(SpCollectParams params, String ip) {
        super(params, ip);
        setName("CommsGetLunAdress");
        setNoPoll(true);
    }
    public void setCommandAgrs(){
    	
	    // No setter in this class changes these arguments, so every run issues the same query.
	    setCmdArgs(new String[] {"getlun","-addroffset","-capacity","-type","-rg"});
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
        // Unlike the other queries here, empty output is stored as an empty array without any
        // check.
        _values = splitOutput(output);
    }
    
    public void displayOutput(){
    	
    	String[] data = GetValues();
    	
    	// Throws NullPointerException if nothing has been stored yet.
    	for(int i=0; i<data.length;i++){
    		System.out.println(data[i]);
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
    			delay();
    			return true;
    		}
    		else{
    			// Waiting after a failure keeps the timing the same as after a success.
    			delay();
    			return false;
    		}
    		
    	}catch(InterruptedException e){
    		Logger.report("command interrupted");
    		return false;
    	}
    }
    
    public static void main(String args[]){
        SpCollectParams params = new SpCollectParams();
        
        ArrayCommsGetLunData info = new ArrayCommsGetLunData(params,"10.14.125.177");
        
        // The demo stores the output but does not print it.
        info.executeCommand();
    }
}
