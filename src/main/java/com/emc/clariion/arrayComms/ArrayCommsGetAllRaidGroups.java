/*
 * Lists every RAID group id on the array by running "getdisk -rg", then asks NewArrayData for new
 * ids based on those present. The required order is executeCommand, then setPresentRaidGroupList,
 * which parses the stored output lines into distinct id strings, then getNewRaidIdList. That last
 * call hands the id list and the required count to NewArrayData. A successful run is followed by a
 * 200 ms pause.
 */
package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArrayCommsGetAllRaidGroups extends ProcessedArrayComms {

	private String[] _cmdArgs = null;
	private String _hostIp = null;
	private String _cmd = null;
	private ArrayCommsInfo _info;
	private String[] _values;
	private ArrayList _raidGroupList = new ArrayList();
	/**
	 * Stays -1 unless the three-argument constructor is used; it is passed unchanged to
	 * NewArrayData.
	 */
	private int _noOfRequiredRAIDValues = -1;
	
	public ArrayCommsGetAllRaidGroups(SpCollectParams params, String ip,int noOfRequiredRAIDValues) {
		super(params, ip);
		setName("CommsGetAllRAIDGroup");
		setNoPoll(true);
		_noOfRequiredRAIDValues = noOfRequiredRAIDValues;
	}
	
	public ArrayCommsGetAllRaidGroups(SpCollectParams params, String ip) {
		super(params, ip);
		setName("CommsGetAllRAIDGroup");
		setNoPoll(true);
	}

	public void setCommandAgrs() {
		setCmdArgs(new String[] {"getdisk", "-rg"});
	}

	public void setHostIp(String hostIp) {
		_hostIp = hostIp;
	}

	public String getHostIp() {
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
	
	public int getNoOfRequiredRAIDValues(){
		return _noOfRequiredRAIDValues;
	}
	
	public ArrayList getPresentRaidIdList(){
		return _raidGroupList;
	}

	protected void _processOutput(String output) throws Exception {
		_values = splitOutput(output);
		// Empty output is rejected here with an exception, so later parsing always has at least
		// one line.
		if (_values.length == 0) {
			throw new IllegalArgumentException(
					"No output received from 'NaviCLI -h " + getHostIp()
							+ " getagent' command");
		}

	}
	
	/**
	 * Ids are appended to whatever the list already holds, then duplicates are dropped. Example:
	 * lines with ids 2, 0, 2 leave ["2", "0"], and a second call over the same output leaves the
	 * same list.
	 */
	public void setPresentRaidGroupList(){
		
		int raidGroupId = -1;
		String[] outputData = GetValues();
		
		for (int i = 0; i < outputData.length; i++) {
			
			raidGroupId = getRAIDGroupID(outputData[i]);
			
			if(raidGroupId != -1){
				this._raidGroupList.add(raidGroupId + "");
			}
			
		}
		
		// The cast holds because removeDuplicatesFromPresentRaidList builds a new ArrayList.
		this._raidGroupList = (ArrayList)removeDuplicatesFromPresentRaidList();
	}
	
	public List removeDuplicatesFromPresentRaidList(){
		// LinkedHashSet keeps the first occurrence of each id in its original order.
		Set set = new LinkedHashSet();
		
		set.addAll(_raidGroupList);
		
		return new ArrayList(set);
	}
	
	public int getRAIDGroupID(String data) {
		// A strict whole-line match, so "  Raid Group ID:  12 " gives 12 while "Raid Group ID: 12
		// (x)" gives -1.
		Pattern patZeroMark = Pattern
				.compile("\\s*Raid Group ID:\\s*\\d*\\s*");

			Matcher matcherZeroMark = patZeroMark.matcher(data);

			if (matcherZeroMark.matches()) {
				
				return extractId(data);
			}
		return -1;
	}

	public int extractId(String data) {
		
		Pattern patZeroMark = Pattern
				.compile("\\s*Raid Group ID:\\s*(\\d*).*");
		Matcher matcherZeroMark = patZeroMark.matcher(data);
		
		if (matcherZeroMark.matches()) {
			return Integer.parseInt(matcherZeroMark.group(1).trim());
		}
		
		return -1;
	}
	
	
	public void delay() {
		try {
			Thread.sleep(200);
		} catch (Exception e) {
			System.out.println(" Exception in delay routine");
		}

	}

	public boolean executeCommand() {
		setCommandAgrs();
		try {
			boolean commandStatus = runCommand();
			if (commandStatus) {
				delay();
				return true;
			} else {
				return false;
			}

		} catch (InterruptedException e) {
			Logger.report("command interrupted");
			return false;
		}
	}
	
	public ArrayList getNewRaidIdList(){
		
		// Reads the list as it stands, so it is empty if setPresentRaidGroupList has not run.
		NewArrayData objNewArrayData = new NewArrayData(_raidGroupList,getNoOfRequiredRAIDValues());
		return objNewArrayData.getNewDataList();
	}

	public static void main(String args[]) {
		SpCollectParams params = new SpCollectParams();

		ArrayCommsGetAllRaidGroups info = new ArrayCommsGetAllRaidGroups(params,"10.14.125.88");
		
		if(info.executeCommand()){
		
			info.setPresentRaidGroupList();
		}
		
		// Runs even when the command failed; it then passes an empty list and the default count of
		// -1.
		info.getNewRaidIdList();
	}
	
}
