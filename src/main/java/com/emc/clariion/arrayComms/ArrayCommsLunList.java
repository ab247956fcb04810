/*
 * Runs "getdisk -lun" and gathers every number listed on output lines that start with "Lun:" into
 * one list of strings with no repeats. The expected order is executeCommand, then
 * setPresentLunList to parse the stored lines, then getNewLunIdList, which passes the gathered
 * list and the required count to NewArrayData. The gathered list is never cleared, so parsing
 * again adds only numbers not already present.
 */
package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArrayCommsLunList extends ProcessedArrayComms{
	
	private String[] _cmdArgs = null;
	private String _hostIp = null ;
	private String _cmd = null;
	@SuppressWarnings("unused")
	private ArrayCommsInfo _info ;
	@SuppressWarnings("unused")
	private String[] _values ;
	/**
	 * Stays -1 when the two-argument constructor is used and setNoOfRequiredLunIds is never
	 * called; that value is passed to NewArrayData unchanged.
	 */
	private int _noOfRequiredLunIds = -1;
	private ArrayList _presentLunList = new ArrayList();
	public ArrayCommsLunList(SpCollectParams params, String ip,int noOfRequiredLunIds)
	{
		super(params, ip);
		setName("CommsGetLunList");
		setNoPoll(true);
		setNoOfRequiredLunIds(noOfRequiredLunIds);
		
	}
	public ArrayCommsLunList(SpCollectParams params, String ip)
	{
		super(params, ip);
		setName("CommsGetLunList");
		setNoPoll(true);
		
	}
	public void setCommandAgrs(){
		setCmdArgs(new String[] { "getdisk","-lun"});
	}
	public void setHostIp(String hostIp){
		_hostIp = hostIp;
	}
	public String getHostIp(){
		return _hostIp;
	}

	public void setCmd(String cmd){
		_cmd = cmd;
	}
	public String getCmd(){
		return _cmd;
	}
	public String[] GetValues()
	{
		return _values ;

	}
	public ArrayList getPresentLunList()
	{
		return _presentLunList;
	}
	
	private int  getNoOfRequiredLunIds()
	{
		return _noOfRequiredLunIds;
	}
	public void setNoOfRequiredLunIds(int noOfRequiredLunIds)
	{
		_noOfRequiredLunIds = noOfRequiredLunIds;
	}
	public void setPresentLunList()
	{
		String[] outputData = GetValues();
		ArrayList lunsPresentInADisk = null;
		for(int i = 0;i< outputData.length;i++)
		{	
			if(lunsPresentInData(outputData[i]))
			{
				lunsPresentInADisk = extractLunsOnADisk(outputData[i]);
				addLunsInDiskToList(lunsPresentInADisk);
			}
		}
	}
	private void addLunsInDiskToList(ArrayList lunsOnDisk)
	{	Iterator itLunsOnDisk = lunsOnDisk.iterator();
		Object currentLun = null;
		while(itLunsOnDisk.hasNext())
		{
			currentLun = itLunsOnDisk.next();
			// contains compares the number strings with equals, so "5" seen on two disks is stored
			// once, in first-seen order.
			if(!_presentLunList.contains(currentLun))
			{
				_presentLunList.add(currentLun);
			}
		}
	}
	
	private boolean lunsPresentInData(String data)
	{
		ArrayList listOfLuns = new ArrayList();
		// Only needs a digit right after "Lun:" and any spaces: "Lun: 0 1" qualifies, while "Lun:"
		// alone does not.
		Pattern pattern = Pattern.compile("\\s*Lun:\\s*\\d.*.*");     
		Matcher matcherLun = pattern.matcher(data);
		if(matcherLun.matches())  
		{
			return true;
			
			
		}
		return false;	
	}
	private ArrayList extractLunsOnADisk(String data)
	{
		ArrayList listOfLuns = new ArrayList();
		
		// Group 1 keeps everything from the first digit, e.g. "0 1 5" from "  Lun: 0 1 5".
		Pattern pattern = Pattern.compile("\\s*Lun:\\s*(\\d.*).*");     
		Matcher matcherLun = pattern.matcher(data);
		if(matcherLun.matches())  
		{
			String luns=  matcherLun.group(1).trim();
			listOfLuns =  extractLunNumbers(luns);
			
			
		}
		return listOfLuns;	

	}
	
	/**
	 * Takes the leading number, drops it (or one non-digit character) and trims, then repeats. Example: "0 1 5"
	 * yields ["0","1","5"].
	 */
	private ArrayList extractLunNumbers(String data)
	{
		 ArrayList lunList = new ArrayList();
		 String lunNumber = null;
		
		 while(data.length() != 0)
		 {
			 Pattern pattern = Pattern.compile("(\\d+).*");     
			 Matcher matcherLun = pattern.matcher(data);
			 if(matcherLun.matches())  
			 {
				 lunNumber = matcherLun.group(1).trim();
				 lunList.add(lunNumber+"");
				 // Parsing continues after the captured digits. For "12, 3" the next pass sees ",
				 // 3", which has no leading digit, so the else branch drops the comma and then "3"
				 // is read.
				 data = data.substring(matcherLun.end(1)).trim();
				
			 }
			 else
			 {
				 data = removeFirstCharacter(data).trim();
			 }
		 }
		 return lunList;		 
	}
	
	private static String removeFirstCharacter(String s) 
	{
		// Drops index 0; the loop calls this only on a non-empty string.
		return s.substring(0, 0)+ s.substring(1);
	}
	protected void _processOutput(String output) throws Exception{
		
		// These lines replace those from the last run; empty output is only reported on the
		// console, not treated as an error.
		_values = splitOutput(output);
		if (_values.length == 0){
			System.out.println(" getlun command sucessful ");
		}
		
	}
	public void delay()
	{
		try
		{
			Thread.sleep(200);
		}
		catch(Exception e)
		{
			System.out.println(" Exception in delay routine");
		}
	}
	public boolean executeCommand(){
		setCommandAgrs();
		try{
			// Returns true only when runCommand did, after a 200 ms pause; an interruption is
			// logged and gives false.
			if(runCommand())
			{	delay();
				return true;
			}
		}
		catch(InterruptedException e){
			Logger.report("command interrupted");
			return false;
		}
		return false;
	}
	
	public ArrayList getNewLunIdList()
	{
		NewArrayData objNewArrayData = new NewArrayData(_presentLunList,getNoOfRequiredLunIds());
		return objNewArrayData.getNewDataList();
	}
	
	/**
	 * Parses only after a successful run; getNewLunIdList is called either way, with an empty
	 * gathered list if the run failed.
	 */
	public static void main( String[] args )
	{
		ArrayCommsLunList objLunList = new ArrayCommsLunList(new SpCollectParams(),"10.14.125.88",6);
		if(objLunList.executeCommand())
		{
			objLunList.setPresentLunList();
		}
		objLunList.getNewLunIdList();
		
	}
}
