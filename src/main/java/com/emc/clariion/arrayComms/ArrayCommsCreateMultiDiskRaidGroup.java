/*
 * Builds and runs a "createrg" command that makes one RAID group from several disks. The caller
 * sets a RAID group type and a disk list, then calls executeCommand. It builds the argument array
 * from those two values, passes it to setCmdArgs and calls the inherited runCommand. A successful
 * run is followed by a 20-second pause before true is returned. _processOutput stores the split
 * output lines, which GetValues and displayOutput read.
 */
package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.Logger;

import java.util.ArrayList;
import java.util.Iterator;

public class ArrayCommsCreateMultiDiskRaidGroup extends ProcessedArrayComms {
	
	private String[] _cmdArgs          = null;
    private String _hostIp             = null;
    private String _cmd                = null;
    private ArrayCommsInfo _info;
    private String[] _values;
    /**
     * -1 until setRAIDGroupType is called; getArguments puts whatever value is here into the
     * command as text, so an unset type goes out as "-1".
     */
    private int _RAIDGroupType = -1;
    private String _ip;
    private SpCollectParams _params;
    /**
     * setDiskList replaces this reference rather than filling it, so later changes to the caller's
     * list show up in the next command built.
     */
    private ArrayList _diskList = new ArrayList();
    
    public ArrayCommsCreateMultiDiskRaidGroup(SpCollectParams params, String ip) {
        super(params, ip);
        setParams(params);
        setIP(ip);
        setName("CommsCreateRAIDGroup");
        setNoPoll(true);
    }
    public void setCommandAgrs(){
    	
       // Arguments are rebuilt from the current type and disk list each time, so changes made
       // between runs take effect on the next run.
       setCmdArgs(getArguments());
     
    }
    
    public String[] getArguments(){
    	
    	// Example: type 5 with disks "0", "1", "2" gives {"createrg", "5", "0_0_0", "0_0_1",
    	// "0_0_2"}; an empty disk list gives just {"createrg", "5"}.
    	ArrayList argumentList = new ArrayList();
    	
    	argumentList.add(0,"createrg");
    	argumentList.add(1,Integer.toString(getRAIDGroupType()));
    	
    	ArrayList diskList = getDiskList();
    	
    	Iterator itDiskList = diskList.iterator();
    	
    	while(itDiskList.hasNext()){
    		// Concatenation uses each element's toString, so the disk entries need not be Strings;
    		// every element added here is a String.
    		argumentList.add("0_0_" + itDiskList.next());
    	}
    	
    	return convertListToArray(argumentList);
    	
    }
    public String[] convertListToArray(ArrayList listToBeConverted){
    	
    	// The array is sized to the list and filled in iteration order; a non-String element would
    	// throw ClassCastException at the cast.
    	String[] stringArray = new String[listToBeConverted.size()];
    	
    	Iterator itList = listToBeConverted.iterator();
    	
    	int indexArray = 0;
        
    	while(itList.hasNext()){
    		
    		stringArray[indexArray++] = (String)itList.next();
    		
    	}
    	return stringArray;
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
    
    public void setDiskList(ArrayList diskList){
    	_diskList = diskList;
    }
    
    public ArrayList getDiskList(){
    	return _diskList;
    }
    
    protected void _processOutput(String output) throws Exception {
        // An empty result is kept as an empty array; nothing is raised here.
        _values = splitOutput(output);
        if (_values.length == 0) {
        }
        
    }
    
    public void displayOutput(){
    	
    	// GetValues is null until _processOutput has stored output, and the loop then throws
    	// NullPointerException.
    	String[] data = GetValues();
    	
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
    		// status is not kept and the caller carries on as normal.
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
    			// The pause happens only after success; a failed run returns false at once.
    			delay();
    			return true;
    		}
    		else{
    			return false;
    		}
    		
    	}catch(InterruptedException e){
    		// An interrupted run is logged and reported as a plain failure.
    		Logger.report("command interrupted");
    		return false;
    	}
    }
    
    public static void main(String args[]){
        SpCollectParams params = new SpCollectParams();
        
        // The demo requests type 0 on disks "0", "1" and "2", which becomes {"createrg", "0",
        // "0_0_0", "0_0_1", "0_0_2"}.
        ArrayCommsCreateMultiDiskRaidGroup info = new ArrayCommsCreateMultiDiskRaidGroup(params,"10.6.90.43");
        info.setRAIDGroupType(0);
        
        ArrayList listOfDisks = new ArrayList();
        listOfDisks.add("0");listOfDisks.add("1");listOfDisks.add("2");
        info.setDiskList(listOfDisks);
        
        boolean physicalCommandStatus = info.executeCommand();
        
        if(physicalCommandStatus){
        	System.out.println(" The createrg command was successful ");
        }
        else{
        	System.out.println(" The command createrg was not successful ");
        }
    }
}
