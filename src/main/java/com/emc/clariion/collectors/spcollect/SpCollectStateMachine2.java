package com.emc.clariion.collectors.spcollect;

import com.emc.clariion.arrayComms.Sniffer;

import com.emc.clariion.arrayComms.ArrayAgentInfo;
import com.emc.clariion.arrayComms.ArrayResume;
import com.emc.clariion.arrayComms.ArrayTime;
import com.emc.clariion.arrayComms.GetDiskTLA;
import com.emc.clariion.arrayComms.ManageFilesList;
import com.emc.clariion.arrayComms.NavicliFile;
import com.emc.clariion.arrayComms.NavicliFileVector;
import com.emc.clariion.arrayComms.RetrieveFile;
import com.emc.clariion.arrayComms.StartSpCollect;
import com.emc.clariion.utility.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.DefaultListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * State Machine for getting spcollect from a agent - version 2 onwards.
 * 
 */
public class SpCollectStateMachine2 extends AbsSPCStateMachine implements
		ListDataListener
{
	/* Iterations to wait in the found state before downloading */
	private static final int MAX_DOWNLOAD_RETRIES = 2;

	/* Course list of Navicli files */
	private DefaultListModel _navicliFilesListModel = new DefaultListModel();
	/* SP Id A or B */
	private String _id = "";
	/* Serial no of the system */
	private String _serialNumber = "";
	/* Signature eg. C000000c */
	private String _signature = "";
	/* Start Time */
	private Date _startTime = new Date();
	/* Files most recently removed from the listing */
	private Vector _deletedFilesVector = new Vector();
	/* File name mode - new (Default) or old (legacy) mode */

	private int _spCollectNameMode = 1;

	private String _resumeFilePath = "";
	private String _tlaFilePath = "";

	/**
	 * Registers this object on its own list model, so every add, replace or remove done in
	 * changeFileListing runs intervalAdded, contentsChanged or intervalRemoved on this thread
	 * before that call returns.
	 */
	public SpCollectStateMachine2(String agentIp, SpCollectorControl controller)
	{
		super(agentIp, controller);
		_navicliFilesListModel.addListDataListener(this);
		// Both limits count loop passes, not time. For example, a total wait of 600 with a check
		// interval of 10 gives 60 passes.
		MAX_TOTAL_TIMES = _getTotalTimeOutWait() / _getCheckInterval();
		MAX_PROGRESS_TIMES = _getMaxNoProgressWait() / _getCheckInterval();
		/* If an agent IP is not available no need to run further */
		if (_getSpAIp().length() == 0)
			_done = true;
	}

	/* Code for improved file names */
	private boolean _modeUnset = true;
	private volatile boolean _done = false;
	private int _state = 0;
	private int _downloadWait = 0;
	private int _totalTimes = 0;
	private int _progressWait = 0;
	private long MAX_TOTAL_TIMES;
	private long MAX_PROGRESS_TIMES;
	private int _progress = 0;

	public boolean isDone()
	{
		return _done;
	}

	@Override
	public int _runModule()
	{
		_totalTimes = 0;
		_state = 0;
		try
		{
			if (!_done)
				_init();
			while (!_done)
			{
				_report(_getSpAIp() + ": State: " + _state);
				/* Listing file */
				NavicliFileVector fileVector = _getListing();
				// State changes from 1 or 2 to 3 happen inside this call, through the list
				// listeners, and not in the loop body.
				changeFileListing(fileVector);
				/* If no SpCollect is Running */
				if (_state == 0)
				{
					// State 0 is left on the first pass. It goes to 2 if no relevant file exists
					// yet, and to 1 to adopt output already present.
					if (_vectorContainsSpRelevantFiles(fileVector
							.getFileVector()).size() == 0)
					{
						_report("Starting spcollect");
						/* Start spcollect */
						startSpCollect();
						_state = 2;
					} else
					{
						_report("SpCollect already running, will download its output..");
						/* Download the zip file */
						NavicliFile tempFile = fileVector.getLatest(
								_serialNumber, false);
						// Only files modified at or after this time are accepted as the finished
						// collection, so older output is not picked up.
						if (tempFile != null)
							_startTime = tempFile.getLastModifiedDate();
						_state = 1;
					}
				}
				if (_modeUnset)
				{
					/* Check if id_runlog exists else set it to the other mode */
					NavicliFile tempFile = fileVector.getLatest(_serialNumber,
							false);
					if (tempFile != null)
						_setSpCollectNameMode(tempFile);
				}
				_totalTimes++;
				_progressWait++;
				if (_totalTimes >= MAX_TOTAL_TIMES)
				{
					_done = true;
				}
				// The counter is reset whenever a relevant file is added, removed or changed. A
				// run of passes with no such change restarts the collection in state 1 and aborts
				// it in any other state.
				if (_progressWait >= MAX_PROGRESS_TIMES)
				{
					if (_state == 1)
					{
						/*
						 * Not able to find ongoing spcollect start a new
						 * spcollect
						 */
						_report("Maximum no progress timeout reached, starting new SpCollect..");
						startSpCollect();
						_state = 2;
					} else
					{
						_report("Maximum no progress timeout reached, aborting..");
						_done = true;
					}
				}
				/* IF a sp collect was started and there has been a progress */
				/* Downloading of the files */
				/**
				 * If it would be possible to zip it internally can be done in
				 * fewer steps now we will wait for few iterations
				 */
				if (_state == 3 && !_done)
				{
					_downloadWait++;
					// The download happens on the second pass after state 3 is reached, so it
					// waits one check interval for the output to settle.
					if (_downloadWait == MAX_DOWNLOAD_RETRIES)
					{
						/* Trying Sp collect Download */
						_getSpCollect();
						_getSnifferFile();
						/* Trying Resume */
						_getResumeFile();
						/* Get the Arrayagent TLA file */
						_getTLAFile();
						_report("Finished. !!!");
						_done = true;
					}
				}

				/* Check if total times expired */
				if (_totalTimes == MAX_TOTAL_TIMES)
				{
					if (_isEnableTotalTimeoutWait() && !_done)
					{
						_done = true;
						_report("Maximum wait timeout reached, aborting..");
					}
				}

				if (isTerminated())
				{
					_done = true;
				}

				_myWait();
			}
		} catch (Exception e)
		{
			Logger.report(e);
		} finally
		{
			// Whatever happens, including an exception, isDone reports true once the run ends.
			_done = true;
		}
		return getStatus();
	}

	public void intervalAdded(ListDataEvent e)
	{
		DefaultListModel listModel = (DefaultListModel) e.getSource();
		int start = e.getIndex0();
		int end = e.getIndex1();
		for (int i = start; i <= end; i++)
		{
			NavicliFile tempFile = (NavicliFile) listModel.get(i);
			switch (_state)
			{
			case 0:
				/* When former spcollect files are present and none running */
				if (_isSpRelevant(tempFile))
				{
					_progressWait = 0;
					_progress++;
					_report("+++" + tempFile.displayValues(false));
				}
				break;
			case 1:
				/* When a spcollect is already running */
				if (_isSpRelevant(tempFile))
				{
					_progressWait = 0;
					_progress++;
					_report("+++" + tempFile.displayValues(false));
				}
				// The finished collection file moves to state 3 and fills the progress to its
				// maximum.
				if (tempFile.validSpCollect(_id, _serialNumber, _signature,
						_startTime, _spCollectNameMode))
				{
					_progressWait = 0;
					_progress = _getMaxProgress();
					_state = 3;
				}
				break;
			case 2:
				if (_isSpRelevant(tempFile))
				{
					_progressWait = 0;
					_progress++;
					_report("+++" + tempFile.displayValues(false));
				}
				if (tempFile.validSpCollect(_id, _serialNumber, _signature,
						_startTime, _spCollectNameMode))
				{
					_progressWait = 0;
					/* spcollect is not done yet expecting data increases */
					_state = 3;
					_progress = _getMaxProgress();
				}
				break;
			}
		}

	}

	public void intervalRemoved(ListDataEvent e)
	{
		Vector output = _vectorContainsSpRelevantFiles(_deletedFilesVector);
		for (int i = 0; i < output.size(); i++)
		{
			NavicliFile tempFile = (NavicliFile) output.get(i);
			_report("---" + tempFile.displayValues(false));
			switch (_state)
			{
			case 1:
				_progressWait = 0;
				_progress++;
				break;
			case 2:
				_progressWait = 0;
				_progress++;
				break;
			}
		}
	}

	public void contentsChanged(ListDataEvent e)
	{
		/*
		 * This will only be called when a navicli File object is removed and a
		 * new object is added in its place
		 */
		DefaultListModel listModel = (DefaultListModel) e.getSource();
		int start = e.getIndex0();
		int end = e.getIndex1();
		for (int i = start; i <= end; i++)
		{
			NavicliFile tempFile = (NavicliFile) listModel.get(i);
			switch (_state)
			{
			case 1:
				/* When a spcollect is already running */
				if (_isSpRelevant(tempFile))
				{
					_progressWait = 0;
					_report("!!!" + tempFile.displayValues(false));
				}
				break;
			case 2:
				if (_isSpRelevant(tempFile))
				{
					_progressWait = 0;
					_report("!!!" + tempFile.displayValues(false));
				}
				break;
			}
		}
	}

	/**
	 * Init does :
	 * </br> 1. Initialize the ID
	 * </br> 2. Initialize the signature
	 * </br> 3. Initialize the start time
	 * 
	 * @throws InterruptedException
	 * 
	 */
	private void _init() throws InterruptedException
	{
		ArrayAgentInfo arrayInfo = new ArrayAgentInfo(_getCommsInfo(),
				_getSpAIp());
		/* Get the SP name */
		if (!_done && !arrayInfo.runCommand())
		{
			_report("May not continue further..");
			_done = true;
			return;
		}
		_id = arrayInfo.getSpIdentifier();
		_serialNumber = arrayInfo.getSerialNo();
		// The SP id and serial number are required to build the file name patterns, so missing
		// values stop the run.
		if (_id == null || _id.length() == 0 || _serialNumber == null
				|| _serialNumber.length() == 0)
		{
			_report("Error while initializing SpCollect get Process");
			_done = true;
			return;
		}
		// The signature is the lower-case hex form, for example 255 becomes "ff", to match the
		// file names.
		_signature = Integer.toHexString(arrayInfo.getSignature())
				.toLowerCase();
		if (_signature == null || _signature.length() == 0)
		{
			_report("Error while initializing SpCollect get Process");
			_done = true;
			return;
		}
		ArrayTime arrayTime = new ArrayTime(_getCommsInfo(), _getSpAIp());
		arrayTime.setSpId(arrayInfo.getSpIdentifier());
		/* Get the Time */
		if (!_done && !arrayTime.runCommand())
		{
			_report("May not continue further..");
			_done = true;
			return;
		}
		_startTime = arrayTime.getDate();
	}

	/**
	 * Util method to get the progress of process
	 */
	@Override
	protected int _getProgress()
	{
		int progress = 100;
		int maxProgressSteps = _getMaxProgress();
		// Each call advances the counter by one until it reaches the maximum. For example, with a
		// maximum of 23 and _progress at 10, the result is 11*100/23 = 47. At or past the maximum,
		// the result is 100.
		if (_progress < maxProgressSteps)
		{
			_progress++;
			progress = _progress * 100 / maxProgressSteps;
		}
		return progress;
	}

	/**
	 * Creates a wait of getCheckInterval
	 * 
	 */
	private synchronized void _myWait()
	{
		try
		{
			// This is a timed wait on this object, so a notify on it ends the pass early. An
			// interrupt is only printed and clears the interrupt status.
			wait(_getCheckInterval());
		} catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Lists the files present on the array.
	 * 
	 * @return the current file listing
	 * @throws InterruptedException
	 */
	private NavicliFileVector _getListing() throws InterruptedException
	{
		ManageFilesList manageList = new ManageFilesList(_getCommsInfo(),
				_getSpAIp());
		// A failed listing is only reported, and the loop goes on with whatever the command
		// returned.
		if (!manageList.runCommand())
		{
			_report("Continuing execution");
		}
		NavicliFileVector fileVector = new NavicliFileVector();
		fileVector.setFileVector(manageList.getFileVector());
		return fileVector;
	}

	private void changeFileListing(NavicliFileVector navicliFiles)
	{
		/* Update the files */

		int sizeOld = _navicliFilesListModel.size();
		int sizeNew = navicliFiles.getFileVector().size();
		for (int i = 0; i < sizeNew; i++)
		{
			NavicliFile tempFile = navicliFiles.getFile(i);
			int index = findFileByName(_navicliFilesListModel, tempFile);

			if (index == -1)
			{
				_navicliFilesListModel.addElement(tempFile);
			} else
			{
				NavicliFile tempFile2 = (NavicliFile) _navicliFilesListModel
						.get(index);
				if (!tempFile2.equals(tempFile))
				{
					_navicliFilesListModel.setElementAt(tempFile, index);
				}
			}
		}
		/* Get all the files to delete and give them in a vector */
		ArrayList deleteArrayList = new ArrayList();
		// Only the first sizeOld entries are checked. Additions above were appended after them and
		// replacements keep their position, so these are exactly the old entries.
		for (int i = 0; i < sizeOld; i++)
		{
			NavicliFile tempNavicliFile = (NavicliFile) _navicliFilesListModel
					.get(i);
			int index = navicliFiles.findFileByName(tempNavicliFile);
			if (index == -1)
			{
				deleteArrayList.add(new Integer(i));
			}
		}
		if (deleteArrayList.size() > 0)
		{
			Integer[] deleteIndices = (Integer[]) deleteArrayList
					.toArray(new Integer[deleteArrayList.size()]);
			// Removes from the highest index down so the lower indices still to be removed stay
			// valid.
			for (int i = deleteIndices.length - 1; i >= 0; i--)
			{
				// Holds just the file being removed, because remove fires intervalRemoved, which
				// reads this vector.
				_deletedFilesVector.clear();
				_deletedFilesVector.add(_navicliFilesListModel
						.get(deleteIndices[i]));
				_navicliFilesListModel.remove(deleteIndices[i]);
			}
		}
	}

	private void startSpCollect() throws InterruptedException
	{
		/* Get the start time */
		ArrayTime arrayTime = new ArrayTime(_getCommsInfo(), _getSpAIp());
		if (!arrayTime.runCommand())
		{
			_report("May not continue further..");
			_done = true;
			return;
		}
		_startTime = arrayTime.getDate();
		_progressWait = 0;
		StartSpCollect startCollect = new StartSpCollect(_getCommsInfo(),
				_getSpAIp());
		if (!startCollect.runCommand())
		{
			_report("May not continue further..");
			_done = true;
		}
	}

	private void _getSpCollect() throws InterruptedException
	{
		/* Get the relevant file for retrieving from the array */
		/**
		 * This will be taken from the list model not the vector. Reason this is
		 * that it will only be called when files are changed and the new ones
		 * added is only present in the list model
		 */
		NavicliFileVector fileVector = new NavicliFileVector(
				_listModelToVector());
		// The list model is used because the listeners have just brought it up to date with the
		// latest listing.
		NavicliFile spFile = fileVector.getLatest("data", false);
		if (spFile.validSpCollect(_id, _serialNumber, _signature, _startTime,
				_spCollectNameMode))
		{
			/* Call the get command of navi agent */
			RetrieveFile getFile = new RetrieveFile(_getCommsInfo(),
					_getSpAIp(), spFile.getName(), _getOutputPath());
			if (getFile.runCommand())
			{
				_addOutputFile(getFile.getSpCollectFile());
			} else
			{
				_report("May not continue further..");
				_done = true;
			}
		}
	}

	private void _getSnifferFile()
	{
		String ip = _getSpAIp();
		String otherIp = _getSpBIp();
		/* Sniffer should only be run from SpA */
		if (_id.equals("A") && otherIp != null && otherIp.length() != 0)
		{
			Sniffer sniffer = new Sniffer(ip, otherIp, new File(_getOutputPath()), ip);
			File snifferFile = sniffer.getSnifferFile();
			if(snifferFile != null)
			_addOutputFile(snifferFile);
		}
	}

	/* Gets the file containing date from zip file name */
	private String _getZipFileSigniture()
	{
		String stringZipFile = "";
		// The last matching output file wins. If none matches, the empty string is returned, so
		// the resume and tla names begin with "_".
		Pattern infoFromZipFile = Pattern.compile("(\\S+)_data\\.zip");
		Vector outputFiles = _getOutputFiles();
		int count = outputFiles.size();
		for (int i = 0; i < count; i++)
		{
			File file = (File) outputFiles.get(i);
			Matcher m = infoFromZipFile.matcher(file.getName());
			if (m.matches())
			{
				stringZipFile = m.group(1);
			}
		}
		return stringZipFile;
	}

	private void _getResumeFile() throws InterruptedException
	{
		_resumeFilePath = _getOutputPath() + File.separator
				+ _getZipFileSigniture() + "_resume.txt";
		ArrayResume getResume = new ArrayResume(_getCommsInfo(), _getSpAIp(),
				_resumeFilePath);
		if (!getResume.runCommand())
		{
			_report("Get Resume failed. ");
			_report("Continuing execution");
		} else
		{
			_addOutputFile(new File(_resumeFilePath));
		}
	}

	private void _getTLAFile() throws InterruptedException
	{
		_tlaFilePath = _getOutputPath() + File.separator
				+ _getZipFileSigniture() + "_tla.txt";
		GetDiskTLA gettla = new GetDiskTLA(_getCommsInfo(), _getSpAIp(),
				_tlaFilePath);
		if (!gettla.runCommand())
		{
			_report("Get tla failed. ");
			_report("Continuing execution");
		} else
		{
			_addOutputFile(new File(_tlaFilePath));
		}
	}

	/**
	 * Util methods
	 */
	private Vector _listModelToVector()
	{
		Object[] files = _navicliFilesListModel.toArray();
		Vector v = new Vector();
		for (int i = 0; i < files.length; i++)
		{
			v.add((NavicliFile) files[i]);
		}
		return v;
	}

	private Vector _vectorContainsSpRelevantFiles(Vector navicliFileVector)
	{
		int size = navicliFileVector.size();
		Vector output = new Vector();
		if (size == 0)
			return output;
		for (int i = 0; i < size; i++)
		{
			NavicliFile tempFile = (NavicliFile) navicliFileVector.get(i);
			if (_isSpRelevant(tempFile))
			{
				output.add(tempFile);
			}
		}
		return output;
	}

	/* Checks if a file is to be downloaded */
	private boolean _isSp(NavicliFile file)
	{
		// Both naming orders are accepted, and only when the file is not older than the start
		// time.
		Pattern p1 = Pattern.compile("SP" + _id + "_\\S*" + _serialNumber
				+ "_\\S*" + _signature + "_\\S*_data\\.zip");
		Pattern p2 = Pattern.compile("SP" + _id + "_\\S*data_\\S*"
				+ _serialNumber + "_\\S*" + _signature + "_\\S*\\.zip");
		Matcher m1 = p1.matcher(file.getName());
		Matcher m2 = p2.matcher(file.getName());
		// A file matches if it fits either naming order and was modified at or after the start
		// time.
		if ((m1.matches() || m2.matches())
				&& _startTime.compareTo(file.getLastModifiedDate()) <= 0)
		{
			return true;
		}
		return false;
	}

	private boolean _isSpRelevant(NavicliFile file)
	{
		String[] relevantFilePatterns = _getRelevantPatterns();
		Pattern[] patterns = new Pattern[relevantFilePatterns.length];
		for (int i = 0; i < patterns.length; i++)
		{
			patterns[i] = Pattern.compile(relevantFilePatterns[i]);
		}
		String fileName = file.getName();
		for (int j = 0; j < patterns.length; j++)
		{
			Matcher m = patterns[j].matcher(fileName);
			if (m.matches())
				return true;
		}
		return false;
	}

	private void _setSpCollectNameMode(NavicliFile file)
	{
		// Splits on runs of underscores. The serial in part 1 means the old naming and in part 2
		// the new one. If both match, the new one wins, and with fewer than 6 parts the mode stays
		// unset and is tried on the next pass.
		String[] values = file.getName().split("\\_+");
		if (values.length >= 6)
		{
			if (values[1].equals(_serialNumber))
			{
				/* Old format */
				_spCollectNameMode = 0;
				_modeUnset = false;
			}
			if (values[2].equals(_serialNumber))
			{
				/* New format */
				_spCollectNameMode = 1;
				_modeUnset = false;
			}
		}
		if (!_modeUnset)
		{
			_report(_getSpAIp() + ":NameMode set to :" + _spCollectNameMode);
		}
	}

	public int _getMaxProgress()
	{
		String[] relevantPatterns = _getRelevantPatterns();
		// With the 22 patterns below, the result is 11*2+1 = 23. An odd count drops one, so 21
		// patterns also give 21.
		int length = (relevantPatterns.length / 2);
		/*
		 * Since those that have a data is paired with another file the
		 * divisible by two will one less step
		 */
		return (length * 2) + 1;
	}

	/***************************************************************************
	 * 
	 * get SpCollect relevant files
	 */
	// A regex string for files
	private String[] _getRelevantPatterns()
	{
		// \A anchors each pattern to the start of the name, and matches() also requires the whole
		// name to fit.
		String[] relevantFilePatterns = { "\\ASP" + _id + "_evt\\S*\\.zip",
				"\\ASP" + _id + "_fbi\\S*\\.zip",
				"\\ASP" + _id + "_isc\\S*\\.zip",
				"\\ASP" + _id + "_nav\\S*\\.zip",
				"\\ASP" + _id + "_psm\\S*\\.zip",
				"\\ASP" + _id + "_rtp\\S*\\.zip",
				"\\ASP" + _id + "_sus\\S*\\.zip",
				"\\ASP" + _id + "_cfg_info\\S*\\.txt",
				"\\ASP" + _id + "_runlog\\S*\\.txt",
				"\\ASP" + _id + "_stderr_log\\S*\\.txt",
				"\\ASP" + _id + "_stdout_log\\S*\\.zip",
				"\\ASP" + _id + "_\\S*_evt\\.zip",
				"\\ASP" + _id + "_\\S*_fbi\\.zip",
				"\\ASP" + _id + "_\\S*_isc\\.zip",
				"\\ASP" + _id + "_\\S*_nav\\.zip",
				"\\ASP" + _id + "_\\S*_psm\\.zip",
				"\\ASP" + _id + "_\\S*_rtp\\.zip",
				"\\ASP" + _id + "_\\S*_sus\\.zip",
				"\\ASP" + _id + "_\\S*_cfg_info\\.txt",
				"\\ASP" + _id + "_\\S*_runlog\\.txt",
				"\\ASP" + _id + "_\\S*_stderr_log\\.txt",
				"\\ASP" + _id + "_\\S*_stdout_log\\.txt", };

		return relevantFilePatterns;
	}
}
