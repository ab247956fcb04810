package cap.wizard.ZeroMarkCheck;

import java.util.ArrayList;
import java.util.Random;

/**
 * This class generates random data for config and operations
 *
 */
public class RadomGenerator {
	/**
	 * All disk lists hold disk numbers as decimal strings.
	 */
	private ArrayList diskListWithinRange = new ArrayList();
	private ArrayList diskListOutOfRange = new ArrayList();
	private ArrayList createdRaidIdList = new ArrayList();
	private ArrayList raidTypeList = new ArrayList();
	private ArrayList possibleRaidGroupsList = new ArrayList();
	/**
	 * One Random shared by every instance.
	 */
	private static Random rand = new Random();
	public RadomGenerator()
	{
		setdiskListOutOfRange();
		setDiskListWithinRange();
		setRaidTypeList();
		setPossibleRaidGroupsList();
	}
	/**
	 * This method sets the range of disks that are available within the disk table
	 */
	public void setDiskListWithinRange()
	{
		for(int i = 0; i< 5 ; i++)
		{
			diskListWithinRange.add(i+"");
		}
	}
	/**
	 * This method sets the created raid id's
	 */
	public void setCreatedRaidIdList(ArrayList list)
	{
		createdRaidIdList = list;
	}
	/**
	 * This function sets the possible types of raid groups that can be created
	 */
	public void setPossibleRaidGroupsList()
	{
		possibleRaidGroupsList.add("id");
		possibleRaidGroupsList.add("r0");
		possibleRaidGroupsList.add("r1");
		possibleRaidGroupsList.add("r1_0");
		possibleRaidGroupsList.add("r3");
		possibleRaidGroupsList.add("r5");
	}
	/**
	 * This function sets the list of all fixed possible raid type
	 */
	public void setRaidTypeList()
	{
		String[]	raidTypeList1 = {"id"};
		String[]	raidTypeList2 = {"r1", "r1_0"};
		String[] 	raidTypeList3 = {"r0", "r5"};
		String[] 	raidTypeList4 = {"r1_0", "r0", "r5"};
		String[] 	raidTypeList5 = {"r3", "r0", "r5"};
		String[] 	raidTypeList6 = {"r5", "r1_0", "r0"};
		// Index 0 is null so that the index equals the disk count, 1 to 6. getRaidType(0) throws
		// NullPointerException.
		raidTypeList.add(null);
		raidTypeList.add(raidTypeList1);
		raidTypeList.add(raidTypeList2);
		raidTypeList.add(raidTypeList3);
		raidTypeList.add(raidTypeList4);
		raidTypeList.add(raidTypeList5);
		raidTypeList.add(raidTypeList6);
	}
	/**
	 * This method sets disks that are not typically avaialble within the disk table
	 */
	public void setdiskListOutOfRange()
	{
		// Adds "5" to "14", then removes position 4, which is "9", leaving nine disks.
		for(int i = 5 ; i < 15 ; i++)
		{
			diskListOutOfRange.add(i+"");
		}
		diskListOutOfRange.remove(4);
	}
	/**
	 * This method selects an element at random from the list and removes it from the list.
	 */
	public String selectRandomElementFromList(ArrayList list)
	{
		// Draws without replacement, so a list gives out at most as many elements as it holds. On
		// an empty list nextInt throws IllegalArgumentException.
		int randomNumber = rand.nextInt(list.size());
		String choosenElement = (String) list.get(randomNumber);
		list.remove(randomNumber);
		return choosenElement;
	}
	/**
	 * This method selects the raid group type at random
	 */
	public String selectRandomRaidGroupType() 
	{
		// Each of the six types can be picked once per instance; a seventh call throws.
		return selectRandomElementFromList(possibleRaidGroupsList);
		
	}
	/**
	 * This method constructs a list of random element of raid id's
	 */
	public ArrayList getRandomRaidIdList()
	{
		int noOfRaidsToBeSelected = 1;
		ArrayList randomRaidIdList = new ArrayList();
		for(int i = 0 ; i < noOfRaidsToBeSelected ; i++)
		{
			// Removes the pick from the list given to setCreatedRaidIdList, since that list is
			// held by reference, not copied.
			randomRaidIdList.add(selectRandomElementFromList(createdRaidIdList)+ "");
		}
		return randomRaidIdList;
	}
	/**
	 * This method gets the list of disks corresponding to a particular raid group type
	 */
	public ArrayList getDiskList(String raidGroupType)
	{
		ArrayList diskList = new ArrayList();
		// Every type takes one within-range disk first, then out-of-range ones: id 1 disk, r1 2,
		// r0 or r5 3, r1_0 4, r3 5. An unknown type gives an empty list.
		if (raidGroupType.equals("id"))
		{
			diskList.add(selectRandomElementFromList(diskListWithinRange));
		}
		if(raidGroupType.equals("r1"))
		{
			diskList.add(selectRandomElementFromList(diskListWithinRange));
			diskList.add(selectRandomElementFromList(diskListOutOfRange));
		}
		if(raidGroupType.equals("r0") || raidGroupType.equals("r5"))
		{
			diskList.add(selectRandomElementFromList(diskListWithinRange));
			diskList.add(selectRandomElementFromList(diskListOutOfRange));
			diskList.add(selectRandomElementFromList(diskListOutOfRange));
		}
		if(raidGroupType.equals("r1_0"))
		{
			diskList.add(selectRandomElementFromList(diskListWithinRange));
			diskList.add(selectRandomElementFromList(diskListOutOfRange));
			diskList.add(selectRandomElementFromList(diskListOutOfRange));
			diskList.add(selectRandomElementFromList(diskListOutOfRange));
		}
		if(raidGroupType.equals("r3"))
		{
			diskList.add(selectRandomElementFromList(diskListWithinRange));
			diskList.add(selectRandomElementFromList(diskListOutOfRange));
			diskList.add(selectRandomElementFromList(diskListOutOfRange));
			diskList.add(selectRandomElementFromList(diskListOutOfRange));
			diskList.add(selectRandomElementFromList(diskListOutOfRange));
		}
		return diskList;
	}
	/**
	 * This method is used to get a list of disks, it takes a given number of disks
	 * within range and up to three further disks chosen at random outside the range.
	 * The disks within range come first in the returned list.
	 */
	public ArrayList getRandomDiskList(int noOfdisksWithinRange)
	{
		// The new generator only does the picking; the disks are removed from this instance's
		// lists. Example: 2 within and 3 out gives two within-range disks first, then three
		// out-of-range.
		RadomGenerator objRadomGenerator = new RadomGenerator();
		// Between 0 and 3 extra disks.
		int noOfDisksOutOfRange = rand.nextInt(4);
		int  noOfDisks = -1;
		int diskNumber = -1;
		ArrayList diskList = new ArrayList();
		noOfDisks = noOfDisksOutOfRange + noOfdisksWithinRange;
		while(noOfDisks > 0)
		{
			if(noOfDisks > noOfDisksOutOfRange)
			{
				diskNumber = Integer.parseInt(objRadomGenerator.selectRandomElementFromList(diskListWithinRange));
			}
			else
			{
				diskNumber = Integer.parseInt(objRadomGenerator.selectRandomElementFromList(diskListOutOfRange));
			}
			diskList.add(diskNumber + "");
			noOfDisks--;
		}
		return diskList;
	}
	/**
	 * This method is used to generate an random boolean
	 */
	public boolean getRandomBoolean()
	{
		if(selectARandomNumber(2)==0)
		{
			return false;
		}
		return true;
	}
	/**
	 * This method selects a random number given the range
	 */
	public int selectARandomNumber(int range)
	{
		// A range of 0 returns 0 instead of letting nextInt throw; a negative range still throws.
		if(range != 0)
		{
			int randomNumber = rand.nextInt(range);
			return randomNumber;
		}
		else
		{
			return 0;
		}
	}
	/**
	 * This method is used to get a raid type based on the number of disks present
	 */
	public String getRaidType(int noOfDiskPresent)
	{
		String raidType = null;
		String[] raidTypes = null;
		raidTypes = (String[]) raidTypeList.get(noOfDiskPresent);
		// Picks one type offered for that disk count, for example r0 or r5 for three disks.
		int randomIndex = selectARandomNumber(raidTypes.length);
		raidType = raidTypes[randomIndex];
		return raidType;
	}
	public static void main (String []agrs)
	{
		RadomGenerator objRadomGenerator = new RadomGenerator();
		for(int i = 0 ; i < 20 ; i++)
		{
			System.out.println(objRadomGenerator.getRandomBoolean());
		}
	}
}
