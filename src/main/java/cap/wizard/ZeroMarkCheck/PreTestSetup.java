/*
 * Creates random raid groups on every array in the IP list. For each address it clears the shared
 * disk and raid id lists, draws five raid ids from 0 to 4, picks a random disk budget of 0 to 4,
 * and then keeps drawing random disk sets from disks 0 to 3, pairing each set with the next raid
 * id and running the create command until the budget is used.
 */
package cap.wizard.ZeroMarkCheck;

import com.emc.clariion.arrayComms.ArrayCommsCreateMultiDiskRaidGroup;
import com.emc.clariion.config.SpCollectParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class PreTestSetup
{
  /**
   * Holds the addresses as Strings; createRaidGroupsOnArrays casts each element.
   */
  private ArrayList _ipList = new ArrayList();
  /**
   * Records every drawn disk number as a String, repeats included.
   */
  private ArrayList choosenDisks = new ArrayList();
  private ArrayList raidIdList = new ArrayList();
		
  public ArrayList getRaidIdList()
  {
    return raidIdList;
  }
       
  /******************Methods to bind raid id with the random raid groups **********************/
  public int getRandomRaidId()
  {
    Random rand = new Random();
    int raidId = rand.nextInt(5);
    
    // An id is refused only when it already appears twice, so each id 0 to 4 can occur at most
    // twice in raidIdList.
    while(isDuplicatedInList(raidId,raidIdList))
    {
      raidId = rand.nextInt(5);
    }
    
    raidIdList.add(raidId + "");
    
    return raidId;
  }
    
  /**
   * Also fills raidIdList with the same five ids; createRaidGroupsOnArray reads raidIdList, not
   * the returned list.
   */
  public ArrayList generateRaidIdList()
  {
    Random rand = new Random();
    int raidId = -1;
    ArrayList raidList = new ArrayList();
    int noOfRequiredRaids = 5;
    
    while(noOfRequiredRaids > 0)
    {
      raidList.add(getRandomRaidId() + "");
      noOfRequiredRaids--;
    }
    
    return raidList;
  }
  /******************Methods to set the ip list of the arrays **********************/
    
		public void setIpList(ArrayList list)
		{
				_ipList = list;
		}
		
		public ArrayList getIpList()
		{
				return _ipList;
		}
		
		/******************Methods to set up random raid groups on the arrays **********************/
  
  	public void createRaidGroupsOnArrays()
    {
      ArrayList spList = getIpList();
      Iterator itSpList = spList.iterator();
      
      while(itSpList.hasNext())
      {
        createRaidGroupsOnArray(new SpCollectParams(), (String)itSpList.next());
      }
    }
  	public void createRaidGroupsOnArray(SpCollectParams suppliedParams,String ipAdress)
	 {
      int noOfChoosenDisks = 0, diskNumber = -1;
      Random rand = new Random();
      int raidId;
      ArrayList diskList;
      
      // A budget of 0 skips the loop and creates no raid group.
      noOfChoosenDisks = rand.nextInt(5); 
      diskNumber = -1;
      // Fills raidIdList with random raid ids
      raidIdList.clear();
      // Cleared per array so disks 0 to 3 can be chosen afresh on each array.
      choosenDisks.clear();
      generateRaidIdList();
      
      int indexRaidList = 0;
      
      // One command object is reused; each round resets its type and disk list before executing.
      ArrayCommsCreateMultiDiskRaidGroup objCreateMutliDiskRaid = new ArrayCommsCreateMultiDiskRaidGroup(suppliedParams,ipAdress);
      
      while(noOfChoosenDisks > 0)
      {
        diskList = getRandomDiskList();
        raidId = Integer.parseInt((String)raidIdList.get(indexRaidList++));
        
        objCreateMutliDiskRaid.setRAIDGroupType(raidId);
        objCreateMutliDiskRaid.setDiskList(diskList);
        objCreateMutliDiskRaid.executeCommand();
        
        // Just for troubleshooting
        for(Iterator itDiskList = diskList.iterator();itDiskList.hasNext();)
        {
          System.out.println(" RaidGroup type " + raidId + " created for disks" + itDiskList.next());
        }
        
        // Example: a budget of 3 and a two-disk list leave 1, so another round follows.
        noOfChoosenDisks = noOfChoosenDisks - diskList.size();
        
        // Wraps after the fifth id because raidIdList holds five entries.
        if(indexRaidList == 5)
        {
          indexRaidList = 0;
        }
      }                        
      	
 }
  
  public void writeToFile()
  {
  
  }
  
  public ArrayList getRandomDiskList()
  {
    Random rand = new Random();
    int noOfDisks = rand.nextInt(4);
    // Never ask for more disks than remain unused.
    int unusedDisks = 0;
    for(int disk = 0; disk < 4; disk++)
    {
      if(!choosenDisks.contains(Integer.toString(disk)))
      {
        unusedDisks++;
      }
    }
    // Example: with disks 0 and 2 already drawn, two disks remain unused, so a request for 3
    // becomes 2.
    noOfDisks = Math.min(noOfDisks, unusedDisks);
    
    int diskNumber = -1;
    ArrayList diskList = new ArrayList();
    
    while(noOfDisks > 0)
    {
      // chooseArbitaryDisk records every draw before this check. The first draw of a number passes
      // and later draws count as duplicates, so each disk 0 to 3 is accepted once per array.
      diskNumber = chooseArbitaryDisk();
      
      if(!isDuplicatedInList(diskNumber,choosenDisks))
      {
        diskList.add(diskNumber + "");
        noOfDisks--;
      }
    }
    
    return diskList;
  }
  
  public int chooseArbitaryDisk()
  {
    Random rand = new Random();
    int choosenDisk = rand.nextInt(4);
    choosenDisks.add(Integer.toString(choosenDisk));
    
    return choosenDisk;
  }
    
  /**
   * Counts matches of the number's String form and returns true only when it occurs more than
   * once: in ["1","3","1"], 1 is true and 3 is false.
   */
  public boolean isDuplicatedInList(int data, ArrayList list)
  {
    Iterator itList = list.iterator();
    String givenData = Integer.toString(data);
      
    int count = 0;
    while(itList.hasNext())
    {
      if(givenData.equals((String)itList.next()))
      {
        count++;
      }
    }
      
      if(count > 1)
      {
        return true;
      }
      else
      {
        return false;
      }
  }
}
