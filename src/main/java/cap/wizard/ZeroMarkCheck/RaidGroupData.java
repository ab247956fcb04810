/*
 * Plain holder for one RAID group's type, numeric id and disk count, set and read through paired
 * accessors; nothing validates the values.
 */
package cap.wizard.ZeroMarkCheck;

public class RaidGroupData {
     private String _raidGroupType;
     private int _raidId;
     private int _noOfDisks;
     public void setRaidGroupType(String raidGroupType)
     {
    	 _raidGroupType = raidGroupType;
     }
     public String getRaidGroupType()
     {
    	 return _raidGroupType;
     }
     public void setRaidId(int raidId)
     {
    	 _raidId = raidId;
     }
     public int getRaidId()
     {
    	 return _raidId;
     }
     public void setNoOfDisks(int noOfDisks)
     {
    	 _noOfDisks = noOfDisks;
     }
     public int getNoOfDIsks()
     {
    	 return _noOfDisks;
     }
}
