package cap.wizard.ZeroMarkCheck;

import com.emc.clariion.arrayComms.ArrayCommsGetLunData;
import com.emc.clariion.arrayComms.ArrayCommsGetRaidGroupType;
import com.emc.clariion.config.SpCollectParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the LUN listing from the array, works out the free gap in front of each LUN within its
 * RAID group, and reports the largest gap in a group as a LUN size.
 */
public class GapSizeCalculator
{	
	private String[] _values;
	private ArrayList lunDataList = new ArrayList();
	/**
	 * Number of output lines per LUN. Each LUN's field search starts at a multiple of this index.
	 */
	private static final int LUN_BLOCK_COUNT = 7;
	private String _ipAdress;
	private SpCollectParams _params;
  
  /* Constructor 
   * @param params : Reference to SPCollect Params
   * @param ipAdress : Ip address 
   */
	public GapSizeCalculator(SpCollectParams params, String ipAdress)
	{
	  _params = params;
	  _ipAdress = ipAdress;
	  // The array command runs during construction, so building this object needs a reachable
	  // array.
	  getLunDataList();
	}
	
	public void setValues(String[] values)
	{
		_values = values;
	}
	
	public SpCollectParams getParams()
	{
	  return _params;
	}
	
	public String getIpAdress()
	{
	  return _ipAdress;
	}
	
	public String[] getValues()
	{
		return _values;
	}
	
	/**
	 * Entries are appended to the lunDataList field, so every call adds another full set. Returns
	 * null when the command fails.
	 */
	public ArrayList getLunDataList()
	{
	  LunData objLunData = null;
	  int i =0;

	  
		if(extractLunData())
  		{
  		  String[] outputData = getValues();
  	      /* Iterate throught the list of luns and get the LunData (lun id, lun 
		   * capacity, start address, end address, raid group type, raid group id) from command output
		   */
    		for(;i<outputData.length;i+=LUN_BLOCK_COUNT)
  			{
  			  objLunData = getLunData(i);
  		      lunDataList.add(objLunData);
  		    }	
  		
            /* Calculate the gap for each lun in the array. The gap is the distance between the start address of the lun and
             * the end address of the previous lun in the same raid group
             */
       
                 
        		setGaps(lunDataList);
  		  
  		  return lunDataList;
		}
		   else
	       {
		     System.out.println(" Navicli command getlun falied , cannot continue ");
		     return null;
	       }
  	}
  
	/**
	 * Each field comes from the first matching line at or after index. If no line matches, getData
	 * returns null and the parse throws NumberFormatException.
	 */
	public LunData getLunData(int index)
	{
	  int lunId = -1;
	  long lunCapacity = -1, addressOffset = -1;
	  String raidGroupType = null;
	  int raidGroupId = -1;
	  
	  LunData objLunData = new LunData();
	  
	  // Extract Lun Id
	  lunId = Integer.parseInt(extractLunId(index)); 
	  
	  // Extract capacity of lun
	  lunCapacity = Long.parseLong(extractLunCapacity(index)); 
  	
  	// Extract the offset address
	  addressOffset = Long.parseLong(extractAddressOffset(index)); 
		
	  // Get the raid Group Type
	  raidGroupType = extractRaidGroupType(index);
		
		// Get raid  group id
	  raidGroupId = Integer.parseInt(extractRaidGroupId(index));
	  
    objLunData.setlunNumber(lunId);
    objLunData.setAddresses(addressOffset,lunCapacity);
    objLunData.setRaidGroupType(raidGroupType);
    objLunData.setRaidGroupId(raidGroupId);
    
    return objLunData;	  
	}
  
  // This method sorts the lun data list , first by its starting address 
  // and then sorts the list by its raid id . 
  // Raid Id of a lun is the raid group id of its raid group
	public void setGaps(ArrayList list)
	{
		// Both sorts reorder the passed list in place and return that same list, not a copy.
		sortListByStartingAdress(list);
		
    ArrayList sortedListByStartingAdress = sortListByRaidId(list);

	  LunData previousObject = null, currentObject = null;
	  int previousRaidId = -1, currentRaidId = -1;
	  
    for ( int index=0;index < sortedListByStartingAdress.size();index++)
    {   
      if(index != 0)
      {
        previousObject = (LunData)sortedListByStartingAdress.get(index -1);
        previousRaidId = previousObject.getRaidGroupId();
      }
          
      currentObject = (LunData)sortedListByStartingAdress.get(index);
       currentRaidId = currentObject.getRaidGroupId();
         
      // A LUN whose group differs from the previous entry's group measures its gap from address 0.
      // Example: the previous LUN ends at 1000 and this one starts at 1500, so the gap is 500.
      if(previousRaidId == currentRaidId)
      {
        currentObject.setGap(currentObject.getStartAddress() - previousObject.getEndAddress());
      }
      else
      {
        currentObject.setGap(currentObject.getStartAddress() - 0);   
      }
    }  
	}
	
	public ArrayList sortListByStartingAdress(ArrayList list)
	{
	  
	  int size = list.size();
	  // This is the same list object, not a copy, so the caller's list is sorted.
	  ArrayList duplicateList = list;
	 
	  LunData currentObject = null, minObject = null;
	  long currentAddress = -1, minAddress = -1;

	  // Selection sort. Each pass swaps the smallest remaining start address into position i.
	  for(int i = 0;i < size -1; i++)
	  {
	    int min = i;
	  
		  for(int j = i+1; j < size ;j++ )
		  {
	      currentObject = (LunData)duplicateList.get(j);
	      minObject = (LunData)duplicateList.get(min);
	      
	      currentAddress = currentObject.getStartAddress();
	      minAddress = minObject.getStartAddress();
	      
			  if(compare(currentAddress,minAddress) < 0)
			  {
			    min = j;
			  }
		  }
		  
      Object temp = duplicateList.get(min);
      duplicateList.set(min,duplicateList.get(i));
      duplicateList.set(i,temp);
		}
		
		return duplicateList;
	  
	}
	
	public ArrayList sortListByRaidId(ArrayList list)
	{
	  int size = list.size();
	  ArrayList duplicateList = list;
	 
	  LunData currentObject = null, minObject = null;
	  int currentRaidID = -1, minRaidId = -1;

	  for(int i = 0;i < size -1; i++)
	  {
	    int min = i;
	  
      
      for(int j = i+1; j < size ;j++ )
      {
        currentObject = (LunData)duplicateList.get(j);
        minObject = (LunData)duplicateList.get(min);
        
        currentRaidID = currentObject.getRaidGroupId();
        minRaidId = minObject.getRaidGroupId();
        
        if(compare(currentRaidID,minRaidId) < 0 || (currentRaidID == minRaidId
            && compare(currentObject.getStartAddress(),minObject.getStartAddress()) < 0))
        {
          min = j;
        }
      }
      
      Object temp = duplicateList.get(min);
      duplicateList.set(min,duplicateList.get(i));
      duplicateList.set(i,temp);
    }
    
    return duplicateList;
    
	}
  
	/**
	 * Int RAID ids widen to long here, so one method serves both sorts.
	 */
	public int compare(long data1, long data2)
	{
		Long long1 = new Long(data1);
		Long long2= new Long(data2);
		
	  return long1.compareTo(long2);
	}
	
	public boolean extractLunData()
	{
		ArrayCommsGetLunData objArrayCommsGetLunData = new ArrayCommsGetLunData(getParams(),getIpAdress()); 
	  
		if(objArrayCommsGetLunData.executeCommand())
	  {
			setValues(objArrayCommsGetLunData.GetValues());
			return true;
		}
		
		return false;	    	
	}
	
	public String extractData(String data, String regex)
	{
	  // The whole line must match. group(1) keeps only word characters, so a value containing '.'
	  // or '-' fails the match and null is returned. regex is a pattern, which is why callers
	  // escape the parentheses.
	  Pattern patLunCapacity = Pattern.compile("\\s*" + regex + "\\s*(\\w*)\\s*");
    Matcher matcherLunCapacity = patLunCapacity.matcher(data);
    
    if(matcherLunCapacity .matches())
    {
      return matcherLunCapacity .group(1);
    }
    
    return null;
	}
	
  public String getData(String regex, int index)
  {
    String[] data = null; 
    String dataRequired = null;
    
	   /*
	    * The Pattern and Matcher classes provide the ability to find string 
	    * patterns in a string using regular expressions
	    * The Pattern class is used to define a regular expression.
	    */
	   
    Pattern patLunCapacity = Pattern.compile("\\s*" + regex + "\\s*\\w*\\s*");
	    
     data = getValues();
     
     
     for(int i = index ; i < data.length;i++)
     {
       Matcher matcherLunCapacity = patLunCapacity.matcher(data[i]);
       if(matcherLunCapacity .matches())
       {
          dataRequired = extractData(data[i], regex);
          break;   // Exit the for loop
       }
     }
  	     
     return dataRequired;
  }
	
	/**
	 * Returns 0 when no LUN has this group id. Otherwise the largest gap is converted to a LUN
	 * size.
	 */
	public long getLargestGap(int raidId)
	{
	  ArrayList lunsInRaidId = getLunsInRaidId(raidId);
	  long largestGap = 0;
	  
	  if(lunsInRaidId.size() != 0)
	  {
		  LunData objFirstObject = (LunData)lunsInRaidId.get(0), currentObj = null;
		  largestGap = objFirstObject.getGap();
		  long currentGap = -1;
		  
		  for(Iterator itlunsInRaidId = lunsInRaidId.iterator();itlunsInRaidId.hasNext();)
		  {
		    currentObj = (LunData)itlunsInRaidId.next();
		    currentGap = currentObj.getGap();
		    
		    if(currentGap > largestGap)
		    {
		      largestGap = currentGap;
		    }
		  }
		  
		  largestGap = convertGapSizeToLunSize(raidId,largestGap);
		  
	  }
	  
	  return largestGap;	  
	}
	
	/* This method will convert the gap size to the lun size that can be present in that gap
	 * giving the raid type and number of disks 
	 */
	public long convertGapSizeToLunSize(int raidId, long gapSize)
	{
	  if(raidId !=-1)
	  {
		  ArrayCommsGetRaidGroupType objGetRaidGroupType = new ArrayCommsGetRaidGroupType(_params, _ipAdress,raidId);
	  	
		  int noOfDisks = objGetRaidGroupType.getNoOfDisksPresent();
		  
		  String raidGroupType = objGetRaidGroupType.getRAIDGroupType();
		  
		  if(noOfDisks == 1)	/* Disk*/
		  {
			  return gapSize;
		  }
		  else if(noOfDisks == 2)
		  {
			  return gapSize;
		  }
		  else if(noOfDisks > 2)
	  	{
		    int dividingFactor;
		    
		    // The shared instance has no params or address. Only getMultiplyingFactor is used on
		    // it, and that method reads only its arguments.
		    dividingFactor = LunBlockSizeCalculator.getInstance().getMultiplyingFactor(noOfDisks, raidGroupType);
		        
		    return gapSize/dividingFactor;
		   }
	  }
	  
		return gapSize;
	}
	
	public ArrayList getLunsInRaidId(int raidId)
	{
	  ArrayList lunsInRaidId = new ArrayList();
	  Iterator itLunDataList = lunDataList.iterator();
	  LunData objLunData = null;
	  int currentRaidId = -1;
	  
	  while(itLunDataList.hasNext())
	  {
	    objLunData  = (LunData)itLunDataList.next();
	    currentRaidId = objLunData.getRaidGroupId();
	    
	    if(currentRaidId == raidId)
	    {
	      lunsInRaidId.add(objLunData);
	    }
	  }
	  
	  return lunsInRaidId;
	}
	
	private String extractLunCapacity(int index)
	{
		return getData("LUN Capacity\\(Blocks\\):",index);
	}
	
	private String extractAddressOffset(int index)
	{
		return getData("Address Offset:",index);
	}
	private String extractLunId(int index)
	{
		return getData("LOGICAL UNIT NUMBER",index);
	}
	private String extractRaidGroupType(int index)
	{
		return getData("RAID Type:",index);
	}
	private String extractRaidGroupId(int index)
	{
		return getData("RAIDGroup ID:",index);
	}
	public static void main(String[] agrs)
	{
      GapSizeCalculator objGapSizeCalculator = new GapSizeCalculator(new SpCollectParams(),"10.14.125.47");
      System.out.println(" The largest gap is " + objGapSizeCalculator.getLargestGap(0));
      System.out.println(" The largest gap is " + objGapSizeCalculator.getLargestGap(1));
      System.out.println(" The largest gap is " + objGapSizeCalculator.getLargestGap(2));
	}
}
