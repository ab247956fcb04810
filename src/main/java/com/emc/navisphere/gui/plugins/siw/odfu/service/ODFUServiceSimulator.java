/*
 * Simulates the disk firmware upgrade service by replaying an XML data file from the SMS
 * repository instead of querying an array. SimulatorDataReader loads the file into firmware
 * entries, initial disks, try-run and upgrade snapshot lists, a starting overall status, polling
 * intervals and a list of call names that must throw. doStartDFU resets a cursor and picks one
 * snapshot list. Each doUpdateDFUOverallStatus call then applies the next snapshot, honouring its
 * repeat count, and points every simulated disk at that snapshot's disk rows, which each disk's
 * updateDiskInfo later reads. A cancel sets a stop flag that rewrites the statuses taken from
 * later snapshots.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.service;

import com.emc.navisphere.commapi.cimapi.batchrequest.MethodRequest;
import com.emc.navisphere.gui.wrappers.JEV_Device;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryLocation;

import java.io.File;
import java.io.FileInputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import org.w3c.dom.DOMException;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ODFUServiceSimulator extends AbstractService 
{	
	/**
	 * Position in _statusSnapshotNodeList of the snapshot the next poll reads; after each update
	 * it is kept at or below size - 1.
	 */
	private int _snapShotIndex = 0;
	/**
	 * How many polls the current snapshot lasts, taken from its repeatTimes attribute and reset to
	 * 1 whenever the cursor advances.
	 */
	private int _toRepeatTimes = 1; 
	/**
	 * Polls already spent on the current snapshot; the snapshot node is only re-read when this is
	 * 0.
	 */
	private int _hasRepeatedTimes = 0;
	private Node _currentSnapShotNode = null;
	/**
	 * Refers to the reader's tryRunNodeList or upgradeNodeList itself, chosen by _myInit.
	 */
	private List<Node> _statusSnapshotNodeList = null;	
	private boolean _isTryRun = false;
	/**
	 * Set by doCancelDFU and cleared by doStartDFU; it reaches the disks only when the next
	 * snapshot is loaded.
	 */
	private boolean _isStopCall = false;
	private SimulatorDataReader _simulatorDataReader = null; 
	
	public ODFUServiceSimulator()
	{
		// The reader parses the data file at once; every value below comes from it or from the
		// reader's defaults.
		_simulatorDataReader = new SimulatorDataReader();
		// Takes the reader's status object itself, so setters used later in this class change that
		// same object.
		_currentOverallStatus = _simulatorDataReader.lastOverallStatus;
		// The file gives intervals in seconds; the default of 3 becomes 3000 ms.
		POLLING_INTERVAL = _simulatorDataReader.polling_interval*1000;
		PROGRESS_UPDATE_INTERVAL = _simulatorDataReader.progress_polling_interval*1000;
		try {
			// getAllDisks parses the file's disk list again, so the base disk set holds freshly
			// built SimulatorDiskInfo objects.
			_dfuDisks.setAllDisks(this.getAllDisks());
		} catch (ODFUException e) {
			e.printStackTrace();
		}
		_myInit(_simulatorDataReader.diskInitialInfoList);		
	}

	@Override
	public List<DiskInfo> getAllDisks() throws ODFUException 
	{
		// Re-reads the disk list from the file on each call and refills the reader's list with new
		// objects.
		this._simulatorDataReader.getInitialDisks();
		return this._simulatorDataReader.diskInitialInfoList;					
	}
	
	@Override
	protected void doCancelDFU() throws ODFUException
	{
		System.out.println("doCancelDFU enter.");
		// Failure is injected by naming the call in the file's callsThrowException element.
		if(_simulatorDataReader.callsThrowExceptionList.contains("cancelDFU"))
		{
			throw new ODFUException(ODFUException.Reason.CANCEL_ODFU_FAILED);
		}
		// Only sets the flag; the overall status becomes STOPPING or ABORTED on later polls in
		// _parseOverallStatusData.
		_isStopCall = true;
		System.out.println("doCancelDFU leaves.");
	}

	@Override
	protected void doStartDFU(List<FirmwareFileInfo> firmwareFiles, 
								boolean isRetry,
								List<DiskInfo> diskInfos, 
								int concurrency, 
								boolean isTryRun, 
								boolean isResume) throws ODFUException
	{
		System.out.println("doStartDFU enter.");
		// With reloadData enabled, edits to the data file take effect at each start without
		// creating a new simulator.
		if(_simulatorDataReader.reloadData)
		{
			_simulatorDataReader.reloadData();
		}
		if(_simulatorDataReader.callsThrowExceptionList.contains("startDFU"))
		{
			throw new ODFUException(ODFUException.Reason.START_ODFU_FAILED);
		}		
		// The retry, resume, concurrency and firmware arguments are not used; only isTryRun and
		// the disk list shape the replay.
		_isStopCall = false;
		_isTryRun = isTryRun;
		// Must follow the assignment of _isTryRun, because _myInit chooses the snapshot list from
		// it.
		_myInit(diskInfos);		
		System.out.println("doStartDFU leaves.");
	}

	@Override
	protected void doUpdateDFUDisks() throws ODFUException
	{
		// Disk progress comes from each disk's updateDiskInfo, which reads the rows attached by
		// doUpdateDFUOverallStatus.
		return;		
	}

	@Override
	protected void doUpdateDFUOverallStatus() throws ODFUException
	{
		// While no run is active the status falls back to the file's lastOverallStatus object,
		// without moving the cursor.
		if(!this.isActive()) {
			_currentOverallStatus = _simulatorDataReader.lastOverallStatus;
			return;
		}
		// After a cancel, the run ends once no disk is still upgrading: STOPPING becomes ABORTED
		// and the snapshot cursor is left where it is.
		if(_currentOverallStatus.getOverallStatus() == DFUConstant.DFUOverallStatusType.STOPPING &&
				_dfuDisks.getUpgradingDisks().size() == 0) {
			_currentOverallStatus.setOveralStatus(DFUConstant.DFUOverallStatusType.ABORTED.getCode());
			_currentOverallStatus.setIsInProgress(false);
			return;
		}
		
		System.out.println("doUpdateDFUOverallStatus enter for checkpoint " + this._snapShotIndex);
		if(_simulatorDataReader.callsThrowExceptionList.contains("getOverallStatus"))
		{
			throw new ODFUException(ODFUException.Reason.GET_OVERALL_STATUS_FAILED);
		}
		
		// get next status snapshot node in current snapshot list
		if(this._hasRepeatedTimes == 0) {
			// if current snapshot node has been fully used, move to next.
			this._currentSnapShotNode = _statusSnapshotNodeList.get(this._snapShotIndex);
			// get overall status node of the current status snapshot node
			Node node = SimulatorDataReader.getFirstChildNodeByName(this._currentSnapShotNode, "overallStatus");				
			if(node != null) {
				_parseOverallStatusData(node);
			}
		
			// get disk list node for next status snapshot node
			node = SimulatorDataReader.getFirstChildNodeByName(this._currentSnapShotNode, "diskInfoList");
			// Each disk in the reader's list must be a SimulatorDiskInfo for these casts; the node
			// is null when the snapshot has no diskInfoList.
			for(DiskInfo diskInfo : _simulatorDataReader.diskInitialInfoList)
			{
				((SimulatorDiskInfo)diskInfo).diskInfoListNode = node;
				((SimulatorDiskInfo)diskInfo).isStopCall = this._isStopCall;
			}
			
			// A missing attribute keeps _toRepeatTimes at 1, and text that is not a number also
			// yields 1.
			String val = SimulatorDataReader.getNodeAttributeValue(this._currentSnapShotNode, "repeatTimes");
			try {
				if(val != null && val.length() > 0) {
					this._toRepeatTimes = Integer.parseInt(val);
				} 
			} catch(Exception e) {
				// if failed to parse, use default value
				this._toRepeatTimes = 1;
			}
		}
		// Example: repeatTimes="3" reads the snapshot on the first poll, skips reading on the
		// second, and on the third advances the index and resets both counters. A value of 0 or
		// less advances on the first poll, like 1.
		this._hasRepeatedTimes++;
		if(this._hasRepeatedTimes >= this._toRepeatTimes) {
			this._snapShotIndex++;
			this._hasRepeatedTimes = 0;
			this._toRepeatTimes = 1;
		}
		// if reached tail, stay there
		if(this._snapShotIndex == _statusSnapshotNodeList.size())
		{
			// With three snapshots and no repeats, successive polls apply snapshots 0, 1, 2, 2, 2,
			// so the last one is re-read on every later poll.
			this._snapShotIndex--;
		}
		System.out.println("Current Overall Status: " + _currentOverallStatus.getOverallStatus().getCode());
		System.out.println("doUpdateDFUOverallStatus leaves.");
	}

	@Override
	public List<FirmwareFileInfo> getAvailableFirmwareFilesInfo() throws ODFUException
	{
		if(_simulatorDataReader.callsThrowExceptionList.contains("getAvailableFirmware"))
		{
			throw new ODFUException(ODFUException.Reason.GET_AVAILABLE_FIRMWARES_FAILED);
		}
		return _simulatorDataReader.firmwareFileInfoList;					
	}
	
	@Override
	public long getMaxConcurrentUpgradingNum() throws ODFUException
	{
		if(_simulatorDataReader.callsThrowExceptionList.contains("getMaxConcurrentNum"))
		{
			throw new ODFUException(ODFUException.Reason.GET_MAX_CONCURRENT_NUM_FAILED);
		}
		return _simulatorDataReader.maxConcurrentUpgradingNum;					
	}

	/**
	 * Not supported method call
	 */
	@Override
	public void refreshBackendData() {
	}

	/**
	 * Not supported method call
	 */	
	@Override
	public void cleanExpiredFirmwareFiles() throws ODFUException {
	}	
	
	// begin my methods	
	private void _myInit(List<DiskInfo> firmwareFileNames)
	{
		// Restarts the replay at the first snapshot for both the constructor and every doStartDFU.
		this._snapShotIndex = 0;
		this._toRepeatTimes = 1;
		this._hasRepeatedTimes = 0;
		
		this._currentOverallStatus.setIsTrialRun(_isTryRun);
		// The status reports the first firmware entry from the file, or empty strings when the
		// file lists none.
		if(_simulatorDataReader.firmwareFileInfoList.size() > 0)
		{
			this._currentOverallStatus.setFirmwareFileName(_simulatorDataReader.firmwareFileInfoList.get(0).getName());
			this._currentOverallStatus.setFirmwareFileRevision(_simulatorDataReader.firmwareFileInfoList.get(0).getRevision());
		}
		else
		{
			this._currentOverallStatus.setFirmwareFileName("");
			this._currentOverallStatus.setFirmwareFileRevision("");			
		}
		// The reader now holds the caller's list, so polls update those same disk objects; a null
		// or empty list falls back to the base disk set.
		this._simulatorDataReader.diskInitialInfoList = firmwareFileNames;
		if(this._simulatorDataReader.diskInitialInfoList == null || this._simulatorDataReader.diskInitialInfoList.isEmpty())
		{
			this._simulatorDataReader.diskInitialInfoList = this._dfuDisks.getAllDisks();
		}
		for(DiskInfo diskInfo : this._simulatorDataReader.diskInitialInfoList)
		{
			// Every disk starts IDLE, and its later statuses come from snapshot rows.
			diskInfo._status = DFUConstant.DiskStatusType.IDLE;
		}
		_statusSnapshotNodeList = this._isTryRun ? this._simulatorDataReader.tryRunNodeList : this._simulatorDataReader.upgradeNodeList;
	}

	private void _parseOverallStatusData(Node overallNode)
	{
		String result = SimulatorDataReader.getNodeAttributeValue(overallNode, "type");
		if(result != null)
		{
			// A type that is not a number throws NumberFormatException out of
			// doUpdateDFUOverallStatus.
			long statusType = Long.parseLong(result);
			if(statusType == DFUConstant.DFUOverallStatusType.RUNNING.getCode() ||
				statusType == DFUConstant.DFUOverallStatusType.REBUILDING.getCode() ||
				statusType == DFUConstant.DFUOverallStatusType.STOPPING.getCode())
			{
				this._currentOverallStatus.setIsInProgress(true);
			}
			else
			{
				this._currentOverallStatus.setIsInProgress(false);
			}
			// Once a cancel is recorded, a SUCCESS snapshot turns into ABORTED, FAILED is kept,
			// and any other type becomes STOPPING, so the early branch of doUpdateDFUOverallStatus
			// can end the run.
			if(_isStopCall)
			{
				if(statusType == DFUConstant.DFUOverallStatusType.SUCCESS.getCode())
				{
					statusType = DFUConstant.DFUOverallStatusType.ABORTED.getCode();
				}
				else if(statusType == DFUConstant.DFUOverallStatusType.FAILED.getCode())
				{
					// a failed run stays failed
				}
				else
				{
					statusType = DFUConstant.DFUOverallStatusType.STOPPING.getCode();
				}
			}
			this._currentOverallStatus.setOveralStatus(statusType);
		}
		
		result = SimulatorDataReader.getNodeAttributeValue(overallNode, "startTime");
		if(result != null && result.length() > 0)
		{
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				Date date = simpleDateFormat.parse(result);
				// The start time is kept in the packed form of _convertDateToLong, which
				// _convertLongToMillis decodes for the elapsed time below.
				long startTime = _convertDateToLong(date);
				this._currentOverallStatus.setStartTime(startTime);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		else
		{
			// Without a startTime attribute the start time is set to now only if none is set yet,
			// so it stays fixed across snapshots.
			if(_currentOverallStatus.getStartTime() == 0)
			{
				Date date = new Date(System.currentTimeMillis());
				this._currentOverallStatus.setStartTime(_convertDateToLong(date));
			}
		}
		
		// The file's currentArrayTime, in plain milliseconds, is used only while no array time is
		// set; after that each poll uses the wall clock.
		if(_currentOverallStatus.getArrayTime() <= 0)
		{
			result = SimulatorDataReader.getNodeAttributeValue(overallNode, "currentArrayTime");
			if(result != null && result.length() > 0)
			{
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date date;
				try {
					date = simpleDateFormat.parse(result);
					long arrTime = date.getTime();
					this._currentOverallStatus.setCurrentArrayTime(arrTime);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			else
			{
				this._currentOverallStatus.setCurrentArrayTime(System.currentTimeMillis());
			}
		}
		else
		{
			this._currentOverallStatus.setCurrentArrayTime(System.currentTimeMillis());
		}
		// Elapsed time is the array time in milliseconds minus the decoded start time, both read
		// from the default time zone.
		this._currentOverallStatus.setElapsedTime(this._currentOverallStatus.getArrayTime() - _convertLongToMillis(this._currentOverallStatus.getStartTime()));
	}

	/**
	 * Packs a date into one long: seconds in bits 0 to 5, minutes 6 to 11, hours 12 to 16, years
	 * since 1994 in bits 17 to 22, day 23 to 27 and month 28 to 31. A time of 10:20:30 contributes
	 * 10<<12 + 20<<6 + 30 = 40960 + 1280 + 30 = 42270.
	 */
	private long _convertDateToLong(Date date)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		
		// convert the date to Long
		long dateVal = 0;
		// Six bits cover year offsets 0 to 63.
		int year = calendar.get(Calendar.YEAR) - 1994;
		// Calendar months count from zero, so one is added here and taken off again when decoding.
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int min = calendar.get(Calendar.MINUTE);
		int sec = calendar.get(Calendar.SECOND);	
        long yearl = ((long)year)<<17;
        long monthl = ((long)month)<<28;
        long dayl = ((long)day)<<23;
        long hourl = ((long)hour)<<12;
        long minl = ((long)min)<<6;
        long secl = sec;

        dateVal = (monthl | dayl | yearl | hourl | minl | secl);
		return dateVal;
	}

	private long _convertLongToMillis(long dateVal)
	{
		Calendar calendar = Calendar.getInstance();
		// Clearing first zeroes the milliseconds and any fields not set below, so the result is a
		// whole second.
		calendar.clear();
		// Masks match the field widths of _convertDateToLong: 6 bits for the year offset, 4 for
		// the month, 5 for day and hour, 6 for minute and second.
		calendar.set((int)((dateVal >> 17) & 0x3F) + 1994, (int)((dateVal >> 28) & 0xF) - 1,
				(int)((dateVal >> 23) & 0x1F), (int)((dateVal >> 12) & 0x1F),
				(int)((dateVal >> 6) & 0x3F), (int)(dateVal & 0x3F));
		return calendar.getTimeInMillis();
	}
	
	/**
	 * Runs a try-run and then a real run of ten polls each, 100 ms apart, printing the states
	 * taken from the data file.
	 */
	public static void main(String[] argv)
	{
		try
		{
			ODFUServiceSimulator test = new ODFUServiceSimulator();
			System.out.println("Max Concurrent Num: " + test.getMaxConcurrentUpgradingNum());
			test.doStartDFU(test.getAvailableFirmwareFilesInfo(), 
					false,
					test.getDFUDisks().getAllDisks(), 
					1, //just used in real DFU
					true,
					false);
			for(int i = 0; i < 10; i++)
			{
				test.doUpdateDFUOverallStatus();
				// The qualified list is rebuilt from every disk after each try-run poll, and the
				// real run below starts with it.
				test.getDFUDisks().getQualifiedDisks().clear();
				for(DiskInfo diskInfo : test._dfuDisks.getAllDisks())
				{
					diskInfo.updateDiskInfo();	
					test.getDFUDisks().getQualifiedDisks().add(diskInfo);
				}
				Thread.sleep(100);
			}			

			System.out.println("Start Real run==================");
			test.doStartDFU(test.getAvailableFirmwareFilesInfo(), 
					false,
					test.getDFUDisks().getQualifiedDisks(), 
					1, //just used in real DFU
					false,
					false);			
			for(int i = 0; i < 10; i++)
			{
				test.doUpdateDFUOverallStatus();
				for(DiskInfo diskInfo : test._dfuDisks.getQualifiedDisks())
				{
					// The cast assumes the qualified disks are the simulator's own disk objects.
					SimulatorDiskInfo simulatorDisk = (SimulatorDiskInfo)diskInfo;
					System.out.println(simulatorDisk._name);
				}
				for(DiskInfo diskInfo : test._dfuDisks.getQualifiedDisks())
				{
					diskInfo.updateDiskInfo();	
				}
				Thread.sleep(100);
			}			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void doStartParallelDFU(List<FirmwareFileInfo> firmwareFiles,
			boolean isRetry, List<DiskInfo> diskInfos, boolean isTryRun,
			boolean isResume, boolean isForced) throws ODFUException {
		// Throws on every call; this simulator replays only the sequential flows.
		throw new ODFUException(
                ODFUException.Reason.UNSUPPORTED_OPERATION,
                "Calling doStartParallelDFU inside ODFUService");
	}

	/**
	 * Not supported method call.
	 */
	@Override
	public boolean deleteFirmwareFile(List<FirmwareFileInfo> firmwareFilesInfo)	throws ODFUException {
		throw new ODFUException(
                ODFUException.Reason.UNSUPPORTED_OPERATION,
                "Calling deleteFirmwareFile inside ODFUService");
	}
	
	private static class SimulatorDataReader
	{
		/**
		 * Once true, this stays true across reloads, because only a "yes" value writes it.
		 */
		boolean reloadData = false;
		/**
		 * Default kept when the file has no maxConcurrentUpgradingNum element.
		 */
		int maxConcurrentUpgradingNum = 20;
		List<FirmwareFileInfo> firmwareFileInfoList = new ArrayList<FirmwareFileInfo>();
		List<DiskInfo> diskInitialInfoList = new ArrayList<DiskInfo>();
		List<Node> tryRunNodeList = new ArrayList<Node>();
		List<Node> upgradeNodeList = new ArrayList<Node>();
		Node diskInitialInfoListNode = null;
		/**
		 * Null until the file supplies a lastOverallStatus element.
		 */
		DFUOverallStatus lastOverallStatus;
		/**
		 * Static, so every reader shares it and simulated disks can read it without a reader
		 * reference; each _init clears it first.
		 */
		static List<String> callsThrowExceptionList = new ArrayList<String>();
		/**
		 * Both intervals are in seconds and are multiplied by 1000 in the simulator's constructor.
		 */
		int polling_interval = 3;
		int progress_polling_interval = 2;
		
		SimulatorDataReader()
		{
			_init();
		}
		
		private void _init()
		{
			FileInputStream fileInputStream = null;
			// Cleared before parsing so a reload does not keep names from an earlier file.
			SimulatorDataReader.callsThrowExceptionList.clear();
			try 
			{
				// The data file sits directly under the SMS repository base folder.
				File dataFile = new File(SMSRepositoryLocation.getRepositoryBaseLocation() + "/ODFUServiceSimulatorData.xml");
				fileInputStream = new FileInputStream(dataFile);									    		
	    		JNfxDOMParser parser = new JNfxDOMParser(fileInputStream);
	    		// Only direct children of the document's first child are examined, in document
	    		// order.
	    		Node root = parser.getDocument().getFirstChild();
				NodeList nodeList = root.getChildNodes();	  
				for(int i=0; i < nodeList.getLength(); i++)	
				{
					Node node = nodeList.item(i);					
					String nodeName = node.getNodeName();
					if(nodeName.equals("Polling_interval"))
					{				
						// An empty element or non-numeric text throws here, and the catch below
						// stops parsing the remaining elements, leaving their defaults.
						polling_interval = Integer.parseInt(node.getFirstChild().getNodeValue().trim());
					}
					else if(nodeName.equals("Progress_polling_interval"))
					{
						progress_polling_interval = Integer.parseInt(node.getFirstChild().getNodeValue().trim());
					}
					else if(nodeName.equals("firmwareFileInfoList"))
					{
						_parseFirmwareFileInfo(node);
					}					
					else if(nodeName.equals("lastOverallStatus"))
					{
						_parseLastOverallStatus(node);
					}
					else if(nodeName.equals("maxConcurrentUpgradingNum"))
					{
						maxConcurrentUpgradingNum = Integer.parseInt(node.getFirstChild().getNodeValue().trim());
					}					
					else if(nodeName.equals("diskInitialInfoList"))
					{
						this.diskInitialInfoListNode = node;
						_parseDiskInitialInfo();
					}
					else if(nodeName.equals("tryRunFlow"))
					{
						_initStatusNodeList(this.tryRunNodeList, node);
					}
					else if(nodeName.equals("upgradeFlow"))
					{
						_initStatusNodeList(this.upgradeNodeList, node);
					}
					else if(nodeName.equals("callsThrowException"))
					{
						_parseCallsThrowException(node);
					}	
					else if(nodeName.equals("reloadData"))
					{
						try 
						{
							if(node.getFirstChild().getNodeValue().trim().equalsIgnoreCase("yes"))
							{
								this.reloadData = true;
							}
						} 
						catch(RuntimeException e) 
						{
							e.printStackTrace();
							System.out.println("use default value for reloadData: false");
							reloadData = false;
						}
					}
				}
	    	}
    		catch (Exception e) 
        	{
        		// Parsing stops at the first failure, and fields already read keep their new
        		// values.
        		JNfxLog.ERROR(e.toString(), "ODFUServiceSimulator._init");
            	e.printStackTrace();
        	}
        	finally 
        	{
				try 
				{
					if (fileInputStream != null) 
					{
						fileInputStream.close();
					}
				} 
				catch (Exception e) 
				{
					JNfxLog.WARNING(e.toString(), "init");
				}
			}
		}
		
		void reloadData()
		{
			System.out.println("reloadData() enter.");
			// The parse methods append to these lists, so they are emptied first to avoid
			// duplicate entries.
			firmwareFileInfoList.clear();
			diskInitialInfoList.clear();
			tryRunNodeList.clear();
			upgradeNodeList.clear();
			// A new lastOverallStatus object replaces the old one, which the simulator keeps using
			// until an inactive poll copies the new one.
			this._init();
			System.out.println("reloadData() exit.");
		}
		
		private void _parseLastOverallStatus(Node node)
		{
			NamedNodeMap attributesMap = node.getAttributes();
			this.lastOverallStatus = new DFUOverallStatus();
			String result = "";
			// Start times are read only when a type is present, and here they are stored in plain
			// milliseconds rather than in packed form.
			if(attributesMap.getNamedItem("type") != null)
			{
				result = attributesMap.getNamedItem("type").getNodeValue().trim();
				long overallType = Long.parseLong(result);
				this.lastOverallStatus.setOveralStatus(overallType);
				if(attributesMap.getNamedItem("startTime") != null)
				{
					result = attributesMap.getNamedItem("startTime").getNodeValue();
					if(result != null && result.length() > 0)
					{
						result = result.trim();
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						try {
							long startTime = simpleDateFormat.parse(result).getTime();
							this.lastOverallStatus.setStartTime(startTime);
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
					else
					{						
						if(lastOverallStatus.getStartTime() == 0)
						{
							this.lastOverallStatus.setStartTime(System.currentTimeMillis());
						}
					}
				}				
			}

			// currentArrayTime is read whether or not a type was given.
			if(attributesMap.getNamedItem("currentArrayTime") != null)
			{
				result = attributesMap.getNamedItem("currentArrayTime").getNodeValue();
				if(result != null && result.length() > 0)
				{
					result = result.trim();
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date date;
					try {
						date = simpleDateFormat.parse(result);
						long arrTime = date.getTime();
						this.lastOverallStatus.setCurrentArrayTime(arrTime);
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				else
				{		
					if(lastOverallStatus.getArrayTime() == 0)
					{
						this.lastOverallStatus.setCurrentArrayTime(System.currentTimeMillis());
					}
				}
			}
		}
		
		private void _initStatusNodeList(List<Node> statusNodeList, Node node)
		{
			NodeList nodeList = node.getChildNodes();
			for (int i = 0; i < nodeList.getLength(); i++) 
			{
		        // Only statusSnapshot children are kept, in file order; text and other nodes are
		        // skipped.
		        if (nodeList.item(i).getNodeName().equals("statusSnapshot"))
		        {
		        	statusNodeList.add(nodeList.item(i));		          
		        }
			}
		}
		
		private void _parseFirmwareFileInfo(Node node)
		{
			NodeList nodeList = node.getChildNodes();
			for(int i=0; i < nodeList.getLength(); i++)	
			{
				Node firmwareFileInfoNode = nodeList.item(i);
				if(firmwareFileInfoNode.getNodeName().equals("firmwareFileInfo"))
				{
					NamedNodeMap attributesMap = firmwareFileInfoNode.getAttributes();
					// All six attributes are required; a missing one throws and ends _init through
					// its catch.
					FirmwareFileInfo firmwareFileInfo = new FirmwareFileInfo(
							attributesMap.getNamedItem("name").getNodeValue().trim(),
							attributesMap.getNamedItem("vendor").getNodeValue().trim(),
							attributesMap.getNamedItem("product").getNodeValue().trim(),
							attributesMap.getNamedItem("revision").getNodeValue().trim(),
							attributesMap.getNamedItem("TLA").getNodeValue().trim(),
							attributesMap.getNamedItem("clarPartNumber").getNodeValue().trim(), 
							null);					
					this.firmwareFileInfoList.add(firmwareFileInfo);
				}
			}
		}

		private void _parseDiskInitialInfo()
		{
			// Clears the list itself, so getInitialDisks and _init can call this again without
			// duplicating disks.
			this.diskInitialInfoList.clear();
			NodeList nodeList = diskInitialInfoListNode.getChildNodes();
			for(int i=0; i < nodeList.getLength(); i++)	
			{
				Node diskInfoNode = nodeList.item(i);
				if(diskInfoNode.getNodeName().equals("diskInfo"))
				{
					SimulatorDiskInfo diskInfo = new SimulatorDiskInfo();
					SimulatorDataReader.parseDiskInfo(diskInfo, diskInfoNode);
					this.diskInitialInfoList.add(diskInfo);
				}
			}
		}
		
		private void _parseCallsThrowException(Node node)
		{
			Node valNode = node.getFirstChild();
			if(valNode != null)
			{
				String vals = valNode.getNodeValue().trim();
				
				// "startDFU, cancelDFU" yields the two names startDFU and cancelDFU.
				StringTokenizer stringTokenizer = new StringTokenizer(vals, ",");
				while(stringTokenizer.hasMoreTokens())
				{
					String call;
					call = stringTokenizer.nextToken().trim();
					callsThrowExceptionList.add(call);
				} 
			}
		}
		
		/**
		 * Only name is required; each other attribute changes a field only when present, so a
		 * snapshot row with name and status changes just the status.
		 */
		static void parseDiskInfo(SimulatorDiskInfo diskInfo, Node diskInfoNode)
		{
			NamedNodeMap attributesMap = diskInfoNode.getAttributes();
			diskInfo._name = attributesMap.getNamedItem("name").getNodeValue().trim();					
			Node attributeNode = attributesMap.getNamedItem("revision");
			if(attributeNode != null)
			{
				try
				{
					diskInfo._revision = attributeNode.getNodeValue().trim(); 
				}
				catch(DOMException e)
				{
					e.printStackTrace();
				}						
			}
			attributeNode = attributesMap.getNamedItem("vendor");
			if(attributeNode != null)
			{
				try
				{
					diskInfo._vendor = attributeNode.getNodeValue().trim(); 
				}
				catch(DOMException e)
				{
					e.printStackTrace();
				}						
			}
			attributeNode = attributesMap.getNamedItem("type");
			if(attributeNode != null)
			{
				try
				{
					diskInfo._type = attributeNode.getNodeValue().trim(); 
				}
				catch(DOMException e)
				{
					e.printStackTrace();
				}						
			}
			attributeNode = attributesMap.getNamedItem("TLA");
			if(attributeNode != null)
			{
				try
				{
					diskInfo._TLA = attributeNode.getNodeValue().trim(); 
				}
				catch(DOMException e)
				{
					e.printStackTrace();
				}						
			}
			attributeNode = attributesMap.getNamedItem("capacity");
			if(attributeNode != null)
			{
				try
				{
					diskInfo._capacity = Long.parseLong(attributeNode.getNodeValue().trim());					
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}						
			}
			attributeNode = attributesMap.getNamedItem("status");
			if(attributeNode != null)
			{
				// Unlike the other attributes, a non-numeric status is not caught and propagates
				// to the caller.
				diskInfo._status = DFUConstant.getDiskStatusEnumType(Integer.parseInt(attributeNode.getNodeValue().trim()));
			}
			attributeNode = attributesMap.getNamedItem("completeStatus");
			if(attributeNode != null)
			{
				try
				{
					diskInfo._completionStatus = DFUConstant.getDiskCompletionStatusEnumType(Integer.parseInt(attributeNode.getNodeValue().trim())); 
				}
				catch(Exception e)
				{
					System.out.println("Faile to parse complete status. Please check configure file");
					e.printStackTrace();
				}						
			}			
		}
		
		static String getNodeAttributeValue(Node currentSnapShotNode, String attrName)
		{
			String val = null;
			NamedNodeMap attributesMap = currentSnapShotNode.getAttributes();
			// Non-element nodes have no attribute map, which gives null like a missing attribute.
			if(attributesMap == null)
			{
				return null;
			}
			Node attributeNode = attributesMap.getNamedItem(attrName);
			if(attributeNode != null)
			{						
				val = attributeNode.getNodeValue().trim(); 
			}
			return val;
		}
		
		/**
		 * Searches direct children only and returns the first match, or null.
		 */
		static Node getFirstChildNodeByName(Node parentNode, String childNodeName)
		{
			NodeList nodeList = parentNode.getChildNodes();
			Node result = null;
			for(int i=0; i < nodeList.getLength(); i++)	
			{
				Node tempNode = nodeList.item(i);
				if(tempNode.getNodeName().equals(childNodeName))
				{
					result = tempNode;
					break;
				}		
			}
			
			return result;
		}
		
		/**
		 * Re-parses only the diskInitialInfoList element and ignores the rest of the file.
		 */
		void getInitialDisks()
		{
			FileInputStream fileInputStream = null;
			try 
			{
				File dataFile = new File(SMSRepositoryLocation.getRepositoryBaseLocation() + "/ODFUServiceSimulatorData.xml");
				fileInputStream = new FileInputStream(dataFile);									    		
	    		JNfxDOMParser parser = new JNfxDOMParser(fileInputStream);
	    		Node root = parser.getDocument().getFirstChild();
				NodeList nodeList = root.getChildNodes();
				for(int i=0; i < nodeList.getLength(); i++)	
				{
					Node node = nodeList.item(i);					
					String nodeName = node.getNodeName();
					if(nodeName.equals("diskInitialInfoList"))
					{						
						this.diskInitialInfoListNode = node;
						_parseDiskInitialInfo();
					}
				}
	    	}
    		catch (Exception e) 
        	{
        		JNfxLog.ERROR(e.toString(), "getInitialDisks");
            	e.printStackTrace();
        	}
        	finally 
        	{
				try 
				{
					if (fileInputStream != null) 
					{
						fileInputStream.close();
					}
				} 
				catch (Exception e) 
				{
					JNfxLog.WARNING(e.toString(), "getInitialDisks");
				}
			}
		}
	}
	
	private static class SimulatorDiskInfo extends DiskInfo
	{
		/**
		 * Disk rows of the current snapshot, assigned on each snapshot load; updateDiskInfo needs
		 * it set first.
		 */
		Node diskInfoListNode = null;
		boolean isStopCall = false;
		
		public SimulatorDiskInfo()
		{
			super();
		}

		@Override
		public JEV_Device getCimomObject()
		{			
			return null;
		}

		@Override
		public DiskInfo getLatestInstance() 
		{			
			// All simulated state lives in this object, so it is its own latest instance.
			return this;
		}

		@Override
		public MethodRequest getODFUStatusMethodRequest()
		{
			return null;
		}

		@Override
		public boolean updateDiskInfo() throws ODFUException
		{
			boolean diskSerialNumFound = false;
			boolean updated = false;
			// Failure of every disk poll is injected by listing getSingleDiskStatus in the data
			// file.
			if(SimulatorDataReader.callsThrowExceptionList.contains("getSingleDiskStatus"))
			{
				throw new ODFUException(ODFUException.Reason.GET_DISK_STATUS_FAILED);
			}
			
			// _status must be set, which _myInit does by marking every disk IDLE.
			int origStatusCode = _status.getCode();
			// With no completion status yet, MAX_COMPLETION_STATUS serves as the baseline, so any
			// completion status parsed later counts as a change.
			int origCompletionCode = DFUConstant.DiskCompletionStatusType.MAX_COMPLETION_STATUS.getCode();
			if(_completionStatus!= null){
				origCompletionCode = _completionStatus.getCode();
			}
			
			NodeList nodeList = this.diskInfoListNode.getChildNodes();
			for(int i=0; i < nodeList.getLength(); i++)	
			{
				Node node = nodeList.item(i);
				if(node.getNodeName().equals("diskInfo"))
				{
					String name = SimulatorDataReader.getNodeAttributeValue(node, "name");
					if(name == null || name.length() == 0)
					{
						continue;
					}
					// Rows are matched to this disk by name, ignoring case.
					if(name.compareToIgnoreCase(this._name) == 0)
					{
						// means found
						diskSerialNumFound = true;
						// After a cancel, only disks in INIT, ACTIVE or POWERUP keep taking
						// snapshot rows; any other disk keeps its current state.
						if(this.isStopCall && 
							(this._status.getCode() == DFUConstant.DiskStatusType.INIT.getCode() ||
								this._status.getCode() == DFUConstant.DiskStatusType.ACTIVE.getCode() ||
									this._status.getCode() == DFUConstant.DiskStatusType.POWERUP.getCode()))
						{
							SimulatorDataReader.parseDiskInfo(this, node);
						}
						else if(!this.isStopCall)
						{
							SimulatorDataReader.parseDiskInfo(this, node);
						}
						break;
					}
				}
			}
			
			int currentStatusCode = this._status.getCode();
			if(currentStatusCode != origStatusCode)
			{
				updated = true;
			}
			else
			{
				if(_completionStatus!= null && _completionStatus.getCode() != origCompletionCode)
				{
					updated = true;
				}
			}
			
			// Reports a change only when a row with this disk's name exists and the status or
			// completion code differs from before.
			return diskSerialNumFound ? updated : false;
		}	
		
		@Override
		public boolean needRefreshProps(){
			// True when any of revision, vendor, type or TLA is empty or the capacity is 0.
			return this._revision.equalsIgnoreCase("") || this._vendor.equalsIgnoreCase("") ||
				this._type.equalsIgnoreCase("") || this._TLA.equalsIgnoreCase("") || this._capacity == 0;

		}	
		
		@Override
		public boolean equals(Object obj){
			if(obj == null || !(obj instanceof SimulatorDiskInfo)){
				return false;
			}
			
			// Equality uses only the name and is case-sensitive, unlike the row matching in
			// updateDiskInfo.
			return this._name.equals(((SimulatorDiskInfo)obj)._name);
		}
	}
}
