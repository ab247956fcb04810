/*
 * Turns a raid group's disk count and RAID type into a factor: a LUN block count is multiplied by
 * it here, and GapSizeCalculator divides a gap by the same factor from the shared getInstance
 * object.
 */
package cap.wizard.ZeroMarkCheck;

import com.emc.clariion.arrayComms.ArrayCommsGetRaidGroupType;
import com.emc.clariion.config.SpCollectParams;

public class LunBlockSizeCalculator 
{														   
	private SpCollectParams _params;
	private String _ipAdress;
  /**
   * Lazily created by getInstance through the private constructor, so its _params and _ipAdress
   * stay null; only getMultiplyingFactor, which reads neither field, suits that instance.
   */
  private static LunBlockSizeCalculator objLunBlockSizeCalculator;
  
  public LunBlockSizeCalculator(SpCollectParams params, String ipAdress)
  {
    _params = params;
    _ipAdress = ipAdress;
  }
  
  private LunBlockSizeCalculator()
  {
  
  }
  
  public static LunBlockSizeCalculator getInstance()
  {
    if(objLunBlockSizeCalculator == null)
    {
      objLunBlockSizeCalculator = new LunBlockSizeCalculator();
      return objLunBlockSizeCalculator;
    }
    else
    {
      return objLunBlockSizeCalculator;
    }
  }
  
  /**
   * Needs an object built with the two-argument constructor, since the raid group query uses
   * _params and _ipAdress; raid id -1, one disk or two disks return blockSize unchanged.
   */
  public long getLunSizeFromBlockSize(int raidGroupId, long blockSize)
	{
    if(raidGroupId !=-1)
    {
      ArrayCommsGetRaidGroupType objGetRaidGroupType = new ArrayCommsGetRaidGroupType(_params, _ipAdress,raidGroupId);
      
      int noOfDisks = objGetRaidGroupType.getNoOfDisksPresent();
      String raidGroupType = objGetRaidGroupType.getRAIDGroupType();
      
      int multiplyingFactor;
      
      if(noOfDisks == 1)  /* Disk*/
      {
        return blockSize;
      }
      else if(noOfDisks == 2)
      {
        return blockSize;
      }
      else if(noOfDisks > 2)
      {
        multiplyingFactor = getMultiplyingFactor(noOfDisks,raidGroupType);
        
        // Example: a five-disk "r5" group gives factor 4, so 4000 blocks become 16000.
        return blockSize * multiplyingFactor ;
       }
    }
		
    return blockSize;  
    
	}
 
  
  /**
   * Factors: "r0" gives n, "r1" gives n/2 rounded up (5 disks give 3), "r3" and "r5" give n-1,
   * "r1_0" gives n/2 rounded down (5 disks give 2), and any other type gives n.
   */
  public int getMultiplyingFactor(int noOfDisks,String raidGroupType)
  {
    if(raidGroupType.equals("r0"))
    {
      return noOfDisks;
    }
    
    
    if(raidGroupType.equals("r1"))
    {
      if(noOfDisks%2 == 0)
      {
        return noOfDisks/2;
      }
      else
      {
        return (noOfDisks/2) + 1;  
      }
    }
    
    if(raidGroupType.equals("r3"))
    {
      return (noOfDisks - 1);
    }
    
    if(raidGroupType.equals("r5"))
    {
      return (noOfDisks - 1);
    }
    
    if(raidGroupType.equals("r1_0"))
    {
      return (noOfDisks/2);
    } 
    
    return  noOfDisks;
  }
  
  /**
   * Prints the converted size of 4000 blocks for raid groups 1, 2 and 3 of one array.
   */
  public static void main(String[] agrs)
  {
      LunBlockSizeCalculator objLunBlockSizeCalculator = new LunBlockSizeCalculator(new SpCollectParams(),"10.14.125.177");
      System.out.println(objLunBlockSizeCalculator.getLunSizeFromBlockSize(1,4000));
      System.out.println(objLunBlockSizeCalculator.getLunSizeFromBlockSize(2,4000));
      System.out.println(objLunBlockSizeCalculator.getLunSizeFromBlockSize(3,4000));
  }
}
