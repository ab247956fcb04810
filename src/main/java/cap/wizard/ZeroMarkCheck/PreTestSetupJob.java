/*
 * Prepares an array for zero-mark checks as a recurring job. It records the disk table from a
 * zero-disk query, then creates up to three RAID groups on randomly chosen types and disks, then
 * binds one LUN on each created group with a preset block size. The job data carries the
 * parameters and IP in, and carries the disk table, created RAID ids and created LUN ids out. The
 * steps must run in this order because LUN binding reads the RAID ids and types that group
 * creation fills in. Group creation and binding both poll the array until it reports the group
 * present or the LUN fully bound.
 */
package cap.wizard.ZeroMarkCheck;

import com.emc.clariion.arrayComms.ArrayCommsBindLun;
import com.emc.clariion.arrayComms.ArrayCommsCreateMultiDiskRaidGroup;
import com.emc.clariion.arrayComms.ArrayCommsGetAllRaidGroups;
import com.emc.clariion.arrayComms.ArrayCommsGetLun;
import com.emc.clariion.arrayComms.ArrayCommsGetRaidGroupType;
import com.emc.clariion.arrayComms.ArrayCommsLunList;
import com.emc.clariion.arrayComms.ArrayCommsZeroDisk;
import com.emc.clariion.config.SpCollectParams;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.RecurringJobAdapter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class PreTestSetupJob extends RecurringJobAdapter{
	/**
	 * Source of the parameters and IP, and the place where the disk table and the created RAID and
	 * LUN id lists are stored.
	 */
	ZeroMarkUpdateJobArrayData _jobData;
	private static final int NO_OF_RAIDS_USED = 3;
	private static final int NO_OF_LUN_IDS_USED = 3;
	private static final long HAMMER_USERSPACESTART= 69206016;
	private static final long NTFISH_USERSPACESTART= 13099082;
	private final long PSEA_OFFSET = 56106934;
    /**
     * Counts down to zero in createRaidGroupsOnArray and is never reset, so a second call on the
     * same instance creates no groups.
     */
    private int NO_OF_RAIDS_TO_BE_CREATED = 3;
    /**
     * Holds the type of each successfully created group, appended in step with the created RAID id
     * list, so index n of both lists describes the same group.
     */
    private ArrayList raidGroupTypeList = new ArrayList();
    private ArrayList blockSizeList = new ArrayList();
    /**
     * Position of the next block size to use; each getBlockSize call advances it and nothing
     * resets it.
     */
    private int blockSizeListIndex = 0;
    public PreTestSetupJob(ZeroMarkUpdateJobArrayData jobData)
	{
		_jobData = jobData;
	}
    /**
     * Appends three block sizes, one per LUN to bind; a further call adds three more entries
     * behind the earlier ones instead of replacing them.
     */
    public void setBlockSizes()
    {
    	blockSizeList.add(Long.toString(PSEA_OFFSET));
    	blockSizeList.add(Integer.toString(1000));
    	blockSizeList.add(Integer.toString(1000));
    }
    /**
     * Runs the setup once and reports completion. createRaidGroupType reads the RAID ids and types
     * that createRaidGroupsOnArray stores, so that call must come first. A failure in any step
     * propagates as an exception rather than a false result.
     */
    public boolean isProcessComplete() throws Exception 
	{
    	SpCollectParams params = _jobData.getSpCollectParams();
    	String ipAdress = _jobData.getIp();
    	setDiskTable(params, ipAdress);
    	createRaidGroupsOnArray(params, ipAdress);
    	createRaidGroupType(params, ipAdress);
    	return true;
	}
	public void setDiskTable(SpCollectParams params, String ipAdress)
	{
		ArrayCommsZeroDisk objZeroDisk = new ArrayCommsZeroDisk(params, ipAdress);
    	objZeroDisk.executeCommand();
    	objZeroDisk.extractZeroMark();
    	Hashtable diskTable = objZeroDisk.getDiskTable();
    	_jobData.setDiskTable(diskTable);
	}
	public void createRaidGroupType(SpCollectParams params, String ipAdress)
	{
		ArrayList lunIdsCreated = new ArrayList();
    	ArrayList createdRaidIds = _jobData.getCreatedRaidIdList();
    	Iterator itCreatedRaidIds = createdRaidIds.iterator();
    	ArrayList lunIDList = generateLunId();
    	Iterator itLunIdList = lunIDList.iterator();
    	Iterator itRaidTypes = raidGroupTypeList.iterator();
    	new RadomGenerator();
    	// Runs at most NO_OF_RAIDS_USED times and stops early when the LUN ids, created RAID ids
    	// or types run out.
    	int noOfRaidGroupsToBeCreated = NO_OF_RAIDS_USED;
    	// Must run before the loop, because each bind takes its block size from this list.
    	setBlockSizes();
    	System.out.println(" We are in the process of creating raid group types ");
    	while(noOfRaidGroupsToBeCreated >0 && itLunIdList.hasNext() && itCreatedRaidIds.hasNext() && itRaidTypes.hasNext())
    	{
    		// Ids arrive as decimal strings and are parsed here. Example: with three groups
    		// created and three free LUN ids, the first LUN id is bound on the first created group
    		// with that group's type and the first block size.
    		int lunId = Integer.parseInt((String) itLunIdList.next());
    		int currentRaidId = Integer.parseInt((String)itCreatedRaidIds.next());
    		String raidType = (String) itRaidTypes.next();
    		bindLunOnDisk(currentRaidId, raidType, lunId);
    		lunIdsCreated.add(lunId+"");
    		noOfRaidGroupsToBeCreated--;
    	}
    	System.out.println(" We have finished the creation of raid group types ");
    	_jobData.setCreatedLunList(lunIdsCreated);
	}
	public void bindLunOnDisk(int raidId, String raidType, int lunId)
	{
		SpCollectParams params = _jobData.getSpCollectParams();
    	String ipAdress = _jobData.getIp();

		ArrayCommsBindLun objBindLun = new ArrayCommsBindLun(params, ipAdress, raidType, lunId, raidId);
		// Block sizes are used in bind order: the first bind gets the PSEA_OFFSET entry and the
		// second and third get 1000, each converted to a LUN size for this RAID id.
		objBindLun.setBlockSize(getBlockSize(raidId));
		objBindLun.setSizeUnit("bc");
		System.out.println(" We are going to bind the lun " + lunId);
		boolean isCommandSuccessful = false;
		// Attempts the bind once; if it fails, the job fails. Otherwise it waits for the LUN to be
		// fully bound before returning.
		isCommandSuccessful = objBindLun.executeCommand();
		if(!isCommandSuccessful)
		{
			throw new IllegalStateException("Failed to bind the lun " + lunId);
		}
		// Returns only after the LUN reports 100 percent bound.
		confirmPercentageBound(params, ipAdress, lunId);
		System.out.println(" We have finished binding the lun " + lunId);
	}
	/**
	 * Takes the next preset block size and has the calculator turn it into a LUN size for the
	 * given RAID group. The list must hold an entry at the current index, or get throws
	 * IndexOutOfBoundsException.
	 */
	public long getBlockSize(int raidId)
	{
		LunBlockSizeCalculator objLunBlockSizeCalculator = new LunBlockSizeCalculator(_jobData.getSpCollectParams(), _jobData.getIp());
		long blockSize = Long.parseLong((String) blockSizeList.get(blockSizeListIndex++));
		return objLunBlockSizeCalculator.getLunSizeFromBlockSize(raidId, blockSize);
	}
	public void confirmPercentageBound(SpCollectParams params, String ipAdress, int lunId)
	{
		ArrayCommsGetLun objGetLun = new ArrayCommsGetLun(params, ipAdress);
		int percentageBound = 0;
		objGetLun.setLunId(lunId);
		// Polls with no pause and exits only on exactly 100, so the call blocks for as long as the
		// bind is in progress.
		while(percentageBound != 100)
		{
			percentageBound=objGetLun.checkPrctBound();
		}
	}
	public void confirmRaidGroupPresent(SpCollectParams params, String ipAdress , int raidGroupId)
	{
		ArrayCommsGetRaidGroupType objGetRaidGroupType = new ArrayCommsGetRaidGroupType(params, ipAdress,raidGroupId);
		boolean raidGroupPresent = false;
		// Polls with no pause until the array reports the group.
		while(!raidGroupPresent)
		{
			raidGroupPresent = objGetRaidGroupType.isRaidGroupPresent();
		}
	}
	/**
	 * Makes NO_OF_RAIDS_TO_BE_CREATED attempts. Each attempt picks a random type, takes the next
	 * generated RAID id and a disk list sized for that type, and keeps the id and type only if
	 * creation succeeded. A failed attempt still uses up its id and type, so three attempts with
	 * one failure store two ids.
	 */
	public void createRaidGroupsOnArray(SpCollectParams suppliedParams, String ipAdress)
			 {
    	RadomGenerator objRadomGenerator = new RadomGenerator();
    	boolean raidGroupCreated = false;
    	ArrayList raidIdsCreated = new ArrayList();
    	String raidType ;
    	String raidId;
    	ArrayList generatedRaidIdList = generateRaidId();
    	int raidIDIndex = 0;
    	ArrayList diskList;
    	while(NO_OF_RAIDS_TO_BE_CREATED > 0)
    	{
    		// The type is removed from the generator's pool, so the three attempts get three
    		// different types.
    		raidType = objRadomGenerator.selectRandomRaidGroupType();
    		// Needs at least three generated ids; with fewer, get throws
    		// IndexOutOfBoundsException.
    		raidId = (String) generatedRaidIdList.get(raidIDIndex++);
    		diskList = objRadomGenerator.getDiskList(raidType);
    		raidGroupCreated = createRaidGroup(suppliedParams, ipAdress, raidId, diskList);
    		if(raidGroupCreated)
    		{
    			raidIdsCreated.add(raidId);
    			raidGroupTypeList.add(raidType);
    		}
    		NO_OF_RAIDS_TO_BE_CREATED--;
    	}
    	_jobData.setCreatedRaidIdList(raidIdsCreated);
	}
    /**
     * Creates the group from the disk list, logs each disk, and waits until the group is present
     * before returning true. A failed command returns false without waiting.
     */
    public boolean createRaidGroup(SpCollectParams suppliedParams, String ipAdress,String raidId, ArrayList diskList)
    {
    	ArrayCommsCreateMultiDiskRaidGroup objCreateMutliDiskRaid = new ArrayCommsCreateMultiDiskRaidGroup(suppliedParams, ipAdress);
		// The RAID id string must parse as an integer, or NumberFormatException is thrown.
		objCreateMutliDiskRaid.setRAIDGroupType(Integer.parseInt(raidId));
		objCreateMutliDiskRaid.setDiskList(diskList);
		boolean commandExecutionStatus = objCreateMutliDiskRaid.executeCommand();
		if(commandExecutionStatus)
		{
			Iterator itDiskList = diskList.iterator();
			while(itDiskList.hasNext())
			{
				System.out.println(" RaidGroup id "+ raidId + " created for disks " + itDiskList.next());
			}
			confirmRaidGroupPresent(suppliedParams, ipAdress, Integer.parseInt(raidId));
		}
		else
		{
			System.out.println(" No raid groups were created by the pre test setup ");
			return false;
		}
		return true;
    }
    /**
     * Asks the array for NO_OF_RAIDS_USED new RAID ids. The present group list is set only when
     * the query succeeds, but the new id list is returned either way.
     */
    public ArrayList generateRaidId()
    {
    	ArrayCommsGetAllRaidGroups objGetAllRaidGroups = new ArrayCommsGetAllRaidGroups(_jobData.getSpCollectParams(), _jobData.getIp(),NO_OF_RAIDS_USED);
    	boolean commandExecutionStatus = objGetAllRaidGroups.executeCommand();
    	if(commandExecutionStatus)
    	{
    		objGetAllRaidGroups.setPresentRaidGroupList();
    	}
    	return objGetAllRaidGroups.getNewRaidIdList();
    }
    /**
     * Follows the same pattern as generateRaidId, here for NO_OF_LUN_IDS_USED LUN ids.
     */
    public ArrayList generateLunId()
    {
    	ArrayCommsLunList objLunList = new ArrayCommsLunList(_jobData.getSpCollectParams(), _jobData.getIp(), NO_OF_LUN_IDS_USED);
    	boolean commandExecutionStatus = objLunList.executeCommand(); 
    	if(commandExecutionStatus)
    	{
    		objLunList.setPresentLunList();
    	}
		return objLunList.getNewLunIdList();
    }

    /**
     * Returns disks "0" to "4" as strings, the same range RadomGenerator treats as within range.
     */
    public static ArrayList getDiskList()
    {
    	ArrayList diskList = new ArrayList();
    	for(int i = 0 ; i < 5 ; i++)
    	{
    		diskList.add(i + "");
    	}
		return diskList;
    }
    /**
     * Runs the job once through a JobProcessor, against a fixed array address with default
     * collection parameters and disks 0 to 4 chosen for update.
     */
    public static void main(String args[])
    {
    	ZeroMarkUpdateJobArrayData jobData = new ZeroMarkUpdateJobArrayData();
    	jobData.setIp("10.14.125.47");
    	jobData.setSpCollectParams(new SpCollectParams());
    	jobData.setDisksChoosenForUpdate(getDiskList());
    	JobProcessor sjp = new JobProcessor();
		sjp.add(new PreTestSetupJob(jobData));
		sjp.run();
    }
}
