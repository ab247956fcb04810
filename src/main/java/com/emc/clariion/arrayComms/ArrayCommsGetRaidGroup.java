/*
 * Queries RAID group ids with "getdisk -rg", either for every disk or, once a disk number is set,
 * for that disk alone. getRAIDGroupID() returns the first id in the last output. getNewRAIDGroupId
 * repeats the per-disk query until an id appears. setMissingValues collects every id into
 * raidGroupList and fills missingRaidGroupList with the unused numbers up to the highest id.
 * getNextValue then hands those numbers out one at a time. All parsing reads _values from the
 * latest executeCommand.
 */
package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArrayCommsGetRaidGroup extends ProcessedArrayComms {
    
    private String[] _cmdArgs          = null;
    private String _hostIp             = null;
    private String _cmd                = null;
    private ArrayCommsInfo _info;
    private String[] _values;
    /**
     * -1 selects the all-disk form of the command.
     */
    private int _diskNumber=-1;
    private int _raidGroupId;
    /**
     * A queue of unused ids as strings; setMissingValues refills it and getNextValue removes from
     * the front.
     */
    private ArrayList missingRaidGroupList = new ArrayList();
    /**
     * Only ever added to, so each getRaidGroupList call appends the ids again; duplicates do not
     * change the maximum or the contains checks in setMissingValues.
     */
    private ArrayList raidGroupList = new ArrayList();
    
    public ArrayCommsGetRaidGroup(SpCollectParams params, String ip) {
        super(params, ip);
        setName("CommsGetRAIDGroup");
        setNoPoll(true);
    }
    public void setCommandAgrs(){
       if(getDiskNumber() != -1){
       	
       		// Example: disk 3 gives {"getdisk", "0_0_3", "-rg"}.
       		String[] commandList = {"getdisk","0_0_" + Integer.toString(getDiskNumber()),"-rg"};
       		setCmdArgs(commandList);
       	
       	
        }
       else{
       	String[] commandList = {"getdisk","-rg"};
	    setCmdArgs(commandList);
       	
       }    	
    }
    
    public void setDiskNumber(int disk){
    	this._diskNumber = disk;
    }
    
    public int getDiskNumber(){
    	return _diskNumber;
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
            // Empty output raises an exception, so the parsing methods always see at least one
            // line after a stored run.
            throw new IllegalArgumentException("No output received from 'NaviCLI -h " + getHostIp() + " getagent' command");
        }
        
    }
    
    public int getMaxValueFromList(ArrayList raidGroupList){
    	
    	Iterator it = raidGroupList.iterator();
    	
    	// Starts at -1, so an empty list gives -1; a non-numeric entry throws
    	// NumberFormatException. Example: ["0", "2", "5"] gives 5.
    	int maxValue = -1;
    	int currentValue = -1;
    	
    	while(it.hasNext()){
    		
    		String currentString = (String)it.next();
    		
    		currentValue = Integer.parseInt(currentString);
    		
    		if(currentValue > maxValue){
    			maxValue = currentValue;
    		}
    		
    	}
    	return maxValue;
    	
    }
    
    /**
     * Adds all the raid group ids found in the last command output to the raid group list
     * @return the raid group list
     */
    public ArrayList getRaidGroupList(){
    	
    	int raidGroupId = -1;
    	String[] outputData = GetValues();
    	
    	for (int i = 0; i < outputData.length; i++) {
    		
    		raidGroupId = getRAIDGroupID(outputData[i]);
    		
    		if(raidGroupId != -1){
    			// Stored as strings so that setMissingValues can compare them with its ""+i
    			// reference strings.
    			raidGroupList.add(raidGroupId + "");
    		}
    		
    	}
    	
    	return raidGroupList;
    }
    
    public int getRAIDGroupID(String data) {
		Pattern patZeroMark = Pattern
				.compile("\\s*Raid Group ID:\\s*\\d*\\s*");

			Matcher matcherZeroMark = patZeroMark.matcher(data);

			// The whole line must be the label, spaces and digits; trailing text makes it return
			// -1.
			if (matcherZeroMark.matches()) {
				return extractId(data);
			}
		return -1;
	}
    
    /**
     * The missing ids are the gaps up to the highest id: ids 0, 2 and 5 give 1, 3 and 4. With no
     * ids the maximum is -1 and nothing is added. Each call replaces the contents of
     * missingRaidGroupList.
     */
    public void setMissingValues(){
    	
    	missingRaidGroupList.clear();
    	ArrayList referenceArrayList = new ArrayList();
    	ArrayList datalist = getRaidGroupList();
    	int size = getMaxValueFromList(datalist);
    	
    	// The reference list holds "0" up to the maximum id as plain decimal strings, the same
    	// form used for the stored ids, so the contains check compares like with like.
    	for (int i=0; i<=size; i++){
    		
    		referenceArrayList.add(""+i);
    	}
    	
    	Iterator itReferenceArrayList = referenceArrayList.iterator();
    	
    	while(itReferenceArrayList.hasNext()){
    		String currentData = itReferenceArrayList.next().toString();
    		if(!datalist.contains(currentData)){
    			missingRaidGroupList.add(currentData);
    		}
    	}
    	
    }
    
    public int extractId(String data) {
    	Pattern patZeroMark = Pattern
				.compile("\\s*Raid Group ID:\\s*(\\d*).*");
		Matcher matcherZeroMark = patZeroMark.matcher(data);
		if (matcherZeroMark.matches()) {
			// The capture holds only digits, so trim changes nothing and any text after the digits
			// is ignored.
			return Integer.parseInt(matcherZeroMark.group(1).trim());
		}
		return -1;
	}
    
    public int getRAIDGroupID(){
    	String[] data = GetValues();
		Pattern patZeroMark = Pattern.compile("\\s*Raid Group ID:\\s*\\d*\\s*");

		for (int i = 0; i < data.length; i++) {
			Matcher matcherZeroMark = patZeroMark.matcher(data[i]);

			if (matcherZeroMark.matches()) {
				// Returns the first matching line in output order, not the largest; for a
				// single-disk query that is the disk's own group.
				return extractId(data[i]);
			}
		}
		return -1;
	}
    
    public void displayOutput(){
    	
    	String[] data = GetValues();
    	
    	for(int i=0; i<data.length;i++){
    		System.out.println(data[i]);
    	}
    	
    }
    
    public void delay(){
    	try{
    		// The 200 ms pause follows only a successful run.
    		Thread.sleep(200);
    	}catch(Exception e){
    		System.out.println(" Exception in delay routine");
    	}
    	
    }

    public int getNextValue(){
    	int requiredData = -1;
    	
    	if(missingRaidGroupList.size() != 0){
    		// Example: a queue of ["1", "3", "4"] yields 1, 3 and 4 on successive calls, then -1.
    		requiredData = Integer.parseInt((String)missingRaidGroupList.get(0));
    		missingRaidGroupList.remove(0);
    	}
    	
    	return requiredData;
    	
    }
    
    public int getNewRAIDGroupId(int diskNumber){
    	
    	int raidGroupId =-1;
    	
    	// There is no retry limit. The loop blocks until the disk's output shows a RAID group id
    	// or the thread is interrupted.
    	while(raidGroupId == -1 && !Thread.currentThread().isInterrupted()){
    		// Setting the disk each pass keeps the per-disk command form; the number stays set
    		// afterwards, so later executeCommand calls still query that disk.
    		setDiskNumber(diskNumber);
    		executeCommand();
    		raidGroupId = getRAIDGroupID();
    	}
    	return raidGroupId;
    }
    
    
    public void executeCommand(){
    	setCommandAgrs();
    	try{
    		// The result is only used to decide on the pause; callers learn nothing of a failure,
    		// and _values keeps whatever was stored last.
    		boolean commandStatus = runCommand();
    		if(commandStatus){
    			delay();
    		}
    	}catch(InterruptedException e){
    		Logger.report("command interrupted");
    		// Restoring the interrupt status is what lets getNewRAIDGroupId's loop stop.
    		Thread.currentThread().interrupt();
    	}
    }
    
    
    
    public static void main(String args[]){
        SpCollectParams params = new SpCollectParams();
        
        ArrayCommsGetRaidGroup info = new ArrayCommsGetRaidGroup(params,"10.14.20.152");
        
        // No disk number is set, so the demo issues "getdisk -rg" for all disks; the output is
        // stored but not printed.
        info.setCommandAgrs();
        info.executeCommand();
    }
}
