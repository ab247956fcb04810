/*
 * Serves SP event logs from comma-separated lines in the SPA, SPB and SPC files, filtered by code
 * range and inclusive time window. fetchStorageInformation builds a StorageInformation with its
 * enclosure types and enclosures from storageInformation.xml. composeLCCInfo fills LCC firmware
 * versions from lccFirmwareVersion.simulator, reading that file again at most once every two
 * seconds. _spAmount, counted when the object is built, sizes each Enclosure and EnclosureType and
 * caps how many SP versions are set.
 */
package com.emc.navisphere.service.svccommon.frumon.service;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.wrappers.JEV_DAECabinet;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateConstant;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.w3c.dom.DOMException;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads event logs and storage information from local
 * simulator files.
 */
public class SimulatorStorageDataAccessor extends AbstractStorageDataAccessor {
	/**
	 * Time of the last LCC version file read; composeLCCInfo compares it with the clock.
	 */
	private Date _lastLoadDate = null;
	/**
	 * Number of the three SP files present at construction, counted whichever of them exist.
	 */
	private int _spAmount = 0;
	/**
	 * Folder of the simulator files, from the setting frumon.simulatorDir (the temporary folder
	 * when unset).
	 */
	private static final String SIMULATOR_DIR = System.getProperty("frumon.simulatorDir", System.getProperty("java.io.tmpdir"));
	private static final String SPAFile = new File(SIMULATOR_DIR, "SPAFrumonLogSimulator.log").getPath();
	private static final String SPBFile = new File(SIMULATOR_DIR, "SPBFrumonLogSimulator.log").getPath();
	private static final String SPCFile = new File(SIMULATOR_DIR, "SPCFrumonLogSimulator.log").getPath();
	
	/**
	 * Position 0, 1 and 2 hold the SPA, SPB and SPC files, and SPIndex picks among them.
	 */
	private final String[] SPFiles = new String[] {SPAFile,SPBFile,SPCFile}; 
		
	public SimulatorStorageDataAccessor(){
		for (String strFile : SPFiles) {
			File file = new File(strFile);
			if (file.exists())
				_spAmount ++;
		}
	} 
	
	/**
	 * The form StorageDataAccessorFactory creates; the files, not the subsystem, give the data.
	 */
	public SimulatorStorageDataAccessor(JEV_Subsystem subsystem){
		this();
	}
	
	public int getSPAmount(){
		return _spAmount;
	}
	
	/**
	 * Codes from eventCodeStart through eventCodeEnd and times from from through to are kept. Any
	 * failure, whether a missing file, an SPIndex outside 0 to 2 or a bad number in a line, is
	 * printed, and the events read before it are returned, so the result may be partial or empty.
	 */
	public List<FrumonEvent> fetchFrumonEventLog( int eventCodeStart, int eventCodeEnd, Date from, Date to,int SPIndex ) throws FrumonUpdateStatusException{		
		List<FrumonEvent> eventLogList = new ArrayList<FrumonEvent>();
		
		RandomAccessFile r1 = null;
		try{
			r1 = new RandomAccessFile(SPFiles[SPIndex], "r");
			String strLine = r1.readLine();
			while(strLine != null){
				strLine = strLine.trim();
				// Lines beginning with # and blank lines are skipped.
				if (!strLine.startsWith("#") && strLine.length() > 0){
					FrumonEvent event = generateEvent(strLine);
					if (checkEvent(eventCodeStart, eventCodeEnd, from, to, event)){
						eventLogList.add(event);
					}
				}
				strLine = r1.readLine();
			}
		}
		catch(Exception e){
			e.printStackTrace();		
		}
		finally{
			try {
				if (r1 != null)
					r1.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return eventLogList;		
	}
	
	
	private FrumonEvent generateEvent(String strLine) {		
		FrumonEvent event = new FrumonEvent();
		// The format of generated log is event code, date, enclosure id and target version
		StringTokenizer st = new StringTokenizer( strLine, "," );
		int count = 0;
		while( st.hasMoreTokens() ) 
		{
		   String strToken = st.nextToken().trim();
		   switch(count){
		   // The first two characters of the code token are dropped and the rest is read as hex:
		   // "0x788" gives 788, which is 1928. A token that is not hex throws out of generateEvent
		   // and ends the file read.
		   case 0: event.setEventCode(Integer.parseInt(strToken.substring(2),16));break;
		   case 1: 
			   	// A date that does not match month/day/year and 24-hour time is printed, and
			   	// setEventTime is not called.
			   	SimpleDateFormat formatter = new SimpleDateFormat ("MM/dd/yyyy HH:mm:ss");
				try {
					event.setEventTime(formatter.parse(strToken));
				} catch (ParseException e) {
					e.printStackTrace();
				}
		   break;
		   case 2: event.setEnclosureId(Integer.parseInt(strToken));break;
		   case 3: event.setTargetFirmwareVersion(strToken);break;
		   }
		   // Tokens after the fourth are ignored; missing trailing tokens leave those fields
		   // unset.
		   count  ++;
		}
		return event;
	}

	private boolean checkEvent(int eventCodeStart, int eventCodeEnd, Date from, Date to,FrumonEvent event) {
		boolean retVal = false;
		int eventCode = event.getEventCode();
		Date eventTime = null;
		if (eventCode >= eventCodeStart && eventCode <= eventCodeEnd){
			eventTime = event.getEventTime();
			// Events with a null time are never returned.
			if (eventTime != null && eventTime.compareTo(from) >= 0 && eventTime.compareTo(to) <= 0){
				retVal = true;
			}
		}
		return retVal;
	}
	/**
	 * Reads storageInformation.xml from the simulator folder. A missing root attribute reaches the outer handler,
	 * which logs it and returns null.
	 */
	public StorageInformation fetchStorageInformation() throws FrumonUpdateStatusException{
		StorageInformation returnInfo = null;
        String fileName = new File(SIMULATOR_DIR, "storageInformation.xml").getPath();
        try{
            JNfxDOMParser _parser = new JNfxDOMParser(new java.io.FileInputStream(fileName));
            Node firstNode = _parser.getDocument().getFirstChild();
            NamedNodeMap attributeNodeMap = firstNode.getAttributes();

            String uninitialized = "Uninitialized";
            String storageType = uninitialized, cimomVersion = uninitialized;
            Integer numberOfBus = -1;
            try {
                storageType = attributeNodeMap.getNamedItem("storageType").getNodeValue().trim();
                cimomVersion = attributeNodeMap.getNamedItem("cimomVersion").getNodeValue().trim();
                numberOfBus = Integer.parseInt(attributeNodeMap.getNamedItem("NumberOfBackendBusses").getNodeValue().trim());

            } catch (DOMException e) {
                JNfxLog.ERROR("DOMException occurs when loading config data.", "loadConfigData()");
            } catch (NumberFormatException e) {
                JNfxLog.ERROR("NumberFormatException occurs when loading config data." , "loadConfigData()");
            }

            returnInfo = new StorageInformation(storageType, cimomVersion, numberOfBus);

			// Only direct children named enclosureType are parsed; text nodes between elements
			// fail the name test.
			NodeList list = firstNode.getChildNodes();
            for(int i = 0; i < list.getLength(); i++){
            	Node node = list.item(i);
            	if(node.getNodeName().equals("enclosureType"))
            		parseEnclosureType(returnInfo, node);
            }
            
        } catch (Exception e) {
            JNfxLog.ERROR(e.getMessage(),"loadConfigData()");
            e.printStackTrace();
        }
	
		return returnInfo;
	}

	private void parseEnclosureType(StorageInformation returnInfo, Node enclosureNode) throws FrumonUpdateStatusException {
		NamedNodeMap attributeNodeMap = enclosureNode.getAttributes();
        String name = attributeNodeMap.getNamedItem("name").getNodeValue().trim();
        String displayName = attributeNodeMap.getNamedItem("displayName").getNodeValue().trim();
        // When getDAEType returns null a new type sized by _spAmount is built; name and
        // displayName are set only on that new type. A missing attribute throws, and
        // fetchStorageInformation then returns null.
        EnclosureType type = returnInfo.getDAEType(name);
        if (type == null){
        	type = new EnclosureType(_spAmount);
        	type.setTypeName(name);
        	type.setDisplayName(displayName);
        }
        
		NodeList list = enclosureNode.getChildNodes();
        for(int i = 0; i < list.getLength(); i++){
        	Node node = list.item(i);
        	if(node.getNodeName().equals("enclosure"))
        		parseEnclosure(returnInfo, type, node);
        }
	}

	private void parseEnclosure(StorageInformation returnInfo, EnclosureType type, Node enclosureNode) throws FrumonUpdateStatusException {
		// Each enclosure is added to returnInfo before its lccInfo is read; the tokens go to SP 0,
		// 1 and on in order, so "A,B" sets SP 0 to A and SP 1 to B.
		Enclosure enclosure = new Enclosure(_spAmount);
		NamedNodeMap attributeNodeMap = enclosureNode.getAttributes();
        String strName = attributeNodeMap.getNamedItem("name").getNodeValue().trim();
        enclosure.setEnclosureName(strName);
        enclosure.setStorageInformation(returnInfo);
        enclosure.setEnclosureType(type);
        returnInfo.addEnclosure(enclosure);
        
		NodeList list = enclosureNode.getChildNodes();
		for(int i = 0; i < list.getLength(); i++){
        	Node node = list.item(i);
        	if(node.getNodeName().equals("lccInfo")){
        		// An empty lccInfo element has no first child and throws here.
        		String strVersion = node.getFirstChild().getNodeValue();
        		StringTokenizer st = new StringTokenizer(strVersion, ",");
        		int count = 0;
        	    while( st.hasMoreTokens() ) {
        		   String strToken = st.nextToken().trim();
        		   // One version per SP, of the enclosure's LCC (the id the status manager asks
        		   // for). Only the first lccInfo child is read.
        		   enclosure.setLccFirmwareVersion(count++ ,FrumonUpdateConstant.VOYAGER_DAE_LCC_IDS[0] ,strToken);
        	    }
        		break;
        	}
        		
        }
	}

	//--------------------------------------------
	// LCC version simulator methods
	//--------------------------------------------
	private Map lccVersionMap = null;

	/**
	 * The map is looked up by enclosure id; an id missing from the file yields null and throws at
	 * its length. The loop stops at the smaller of _spAmount and the array length of two, so with
	 * three SPs only SP 0 and SP 1 are set, and a slot the file left empty is passed as null.
	 */
	protected void composeLCCInfo(INaviObject naviObj, JEV_DAECabinet daeCabinet, int rootPort, 
			Enclosure enclosureObject, StorageInformation storageInfo) throws Exception {
		// Reload the version file when it was read more than two seconds ago.
		Date currentDate = new Date();
		if (lccVersionMap == null || _lastLoadDate == null || currentDate.getTime()-_lastLoadDate.getTime() > 2000) {
			// The load time is updated even when the read fails, so a failed read is retried only
			// after two more seconds.
			composeLccVersionMap();
			_lastLoadDate = currentDate;
			System.out.println("Lcc current version is read");
		}
		
		Integer key = new Integer(enclosureObject.getEnclosureId());
		String[] lccVersions = (String[])lccVersionMap.get(key);

		for (int i = 0; i < _spAmount && i < lccVersions.length; ++i) {
			enclosureObject.setLccFirmwareVersion(i,FrumonUpdateConstant.VOYAGER_DAE_LCC_IDS[0],lccVersions[i]);
		}
	}

	private void composeLccVersionMap(){
		RandomAccessFile file = null;
		try{
			// A missing file throws before the map is replaced, keeping the old map, or null on
			// the first read.
			file = new RandomAccessFile(new File(SIMULATOR_DIR, "lccFirmwareVersion.simulator"), "r");
			// The map is replaced before reading, so a read that fails partway leaves only the
			// lines read so far.
			lccVersionMap = new HashMap<Integer, String[]>();
			String strLine = file.readLine();
			while(strLine != null){
				String[] versions = null;
				Integer key = null;
				strLine = strLine.trim();
				if (!strLine.startsWith("#") && strLine.length() > 0){
					StringTokenizer st = new StringTokenizer( strLine, "," );
					int count = 0;
					while( st.hasMoreTokens() ) 
					{
					   String strToken = st.nextToken().trim();
					   switch(count){
					   case 0: 
						   key = new Integer(strToken); 
						   if (!lccVersionMap.containsKey(key))
							   lccVersionMap.put(key,new String[2]);
						   break;
					   case 1: 
						   versions = (String[])lccVersionMap.get(key); 
						   versions[0] = strToken;
						   break;
					   case 2: 
						   versions = (String[])lccVersionMap.get(key); 
						   versions[1] = strToken;
						   break;			    
					   }
					   count  ++;
					}
				}
				strLine = file.readLine();
			}
		}
		catch(NumberFormatException nume){
			nume.printStackTrace();		
		}
		catch(FileNotFoundException e){
			e.printStackTrace();		
		}
		catch(IOException e){
			e.printStackTrace();	
		}
		finally{
			try {
				if (file != null)
					file.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return;
	}
	
}
