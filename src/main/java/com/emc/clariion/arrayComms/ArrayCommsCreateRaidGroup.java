/*
 * Builds and runs a "createrg" command for a single disk, with an optional RAID group type. A
 * successful executeCommand pauses 20 seconds before returning. getNewRaidGroupId runs a separate
 * ArrayCommsGetRaidGroup lookup with the same parameters and address. It takes the highest "Raid
 * Group ID:" found and returns one more than it, as a candidate id for a new group. Output from
 * this object's own command is split into lines and kept for GetValues and displayOutput.
 */
package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArrayCommsCreateRaidGroup extends ProcessedArrayComms {
	
	private String[] _cmdArgs          = null;
    private String _hostIp             = null;
    private String _cmd                = null;
    private ArrayCommsInfo _info;
    private String[] _values;
    /**
     * An int field, so it is disk 0 unless setDiskNumber is called.
     */
    private int _diskNumber;
    private int _RAIDGroupType = -1;
    private String _ip;
    private SpCollectParams _params;
    
    public ArrayCommsCreateRaidGroup(SpCollectParams params, String ip) {
        super(params, ip);
        setParams(params);
        setIP(ip);
        setName("CommsCreateRAIDGroup");
        setNoPoll(true);
    }
    public void setCommandAgrs(){
    	// getRAIDGroupId returns the type field, so this branch tests whether a type was set.
    	// Example: no type with disk 4 gives {"createrg", "0_0_4"}; type 1 with disk 4 gives
    	// {"createrg", "1", "0_0_4"}.
    	if(getRAIDGroupId() == -1){
    		
    		String[] commandList = {"createrg","0_0_" + Integer.toString(getDiskNumber())};
    	    setCmdArgs(commandList);
    		
    	}
    	else{
    		String[] commandList = {"createrg",Integer.toString(getRAIDGroupType())
    								,"0_0_" + Integer.toString(getDiskNumber())};
    	    setCmdArgs(commandList);
    	}    	
    }
    
    public void setDiskNumber(int disk){
    	_diskNumber = disk;
    }
    
    public int getDiskNumber(){
    	return _diskNumber;
    }
    public void setParams(SpCollectParams params) {
        _params = params;
    }

    public SpCollectParams getParams() {
        return _params;
    }

    public void setIP(String ip) {
        _ip = ip;
    }
    
    public String getIP(){
    	return _ip;
    }
    
    public void setRAIDGroupType(int RAIDGroupType){
    	_RAIDGroupType = RAIDGroupType;
    }
    
    public int getRAIDGroupType(){
    	return _RAIDGroupType; 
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
        // An empty result is kept as an empty array without error.
        _values = splitOutput(output);
        if (_values.length == 0) {
        }
        
    }
    /**
     * This function runs the getdisk -rg command to get the Hightest RaidGroup Id
     * and returns a value One higher than that
     */    
    public int getNewRaidGroupId(){
    	
    	int currentRaidGroupId = -1;
    	int maxRaidGroupId = -1;
    	String data = "";
    	String[] outputData;
    	Matcher matcherZeroMark;
    	
    	Pattern patZeroMark = Pattern.compile("\\s*Raid Group ID:\\s*\\d*\\s*");
    	// The lookup object starts with disk number -1, so it issues the all-disk form "getdisk
    	// -rg", and its output never touches this object's _values.
    	ArrayCommsGetRaidGroup objGetRaidGroup = new ArrayCommsGetRaidGroup(this.getParams(),this.getIP()); 
    	
    	objGetRaidGroup.executeCommand();
    	
    	outputData = objGetRaidGroup.GetValues();
    	
    	for (int i=0; i<outputData.length; i++){
    		      
            data = outputData[i];
            
            matcherZeroMark = patZeroMark.matcher(data);
            
            // Only lines made up entirely of the label, spaces and digits count; a line with
            // trailing text after the id is skipped.
            if (matcherZeroMark.matches()){
                currentRaidGroupId = objGetRaidGroup.extractId(data);
                if (currentRaidGroupId > maxRaidGroupId){
                    maxRaidGroupId = currentRaidGroupId;
                }
            }    
    	}
    	// Example: ids 0, 3 and 1 give 3 + 1 = 4; with no matching line the maximum stays -1 and
    	// the result is 0.
    	return maxRaidGroupId + 1;
    }
    
    public void displayOutput(){
    	
    	String[] data = GetValues();
    	
    	// Throws NullPointerException if no output has been stored yet.
    	for(int i=0; i<data.length;i++){
    		System.out.println(data[i]);
    	}    	
    }
    
    /**
     * Returns the RAID group type set on this command, without running any command
     */
    public int getRAIDGroupId(){
    	return this._RAIDGroupType;
    }
    
    public void delay(){
    	try{
    		// Any exception, including an interrupt, is printed and swallowed, so the interrupt
    		// status is lost.
    		Thread.sleep(20000);
    	}catch(Exception e){
    		System.out.println(" Exception in delay routine");
    	}
    	
    }
    
    public boolean executeCommand(){
    	setCommandAgrs();
    	try{
    		boolean commandStatus = runCommand();
    		if(commandStatus){
    			// The 20-second pause follows only a successful run; a failure returns false
    			// without waiting.
    			delay();
    			return true;
    		}
    		else{
    			return false;
    		}
    		
    	}catch(InterruptedException e){
    		// An interrupted run is logged and reported as failure.
    		Logger.report("command interrupted");
    		return false;
    	}
    }
    
    public static void main(String args[]){
        SpCollectParams params = new SpCollectParams();
        
        ArrayCommsCreateRaidGroup info = new ArrayCommsCreateRaidGroup(params,"10.14.20.152");
        info.setRAIDGroupType(0);
        info.setDiskNumber(0);
        // Calling setCommandAgrs and runCommand directly skips executeCommand's 20-second pause;
        // with type 0 and disk 0 the arguments are {"createrg", "0", "0_0_0"}.
        info.setCommandAgrs();
        try {
            boolean raidGroupStatus = info.runCommand();
            if(raidGroupStatus) {
                info.displayOutput();
            
            } 
            else{
            	System.out.println(" The command \"createrg\" failed to execute ");
            	
            }
            
        } catch(InterruptedException e) {
        	Logger.report("command interrupted");
        }
    }
}
