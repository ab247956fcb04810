/*
 * Mutable per-array state handed to every job in one array's reset chain: connection params and
 * IP, the disks chosen for update, a disk table, a completion flag and lists of created RAID group
 * IDs and LUNs. Setters store the given reference, so jobs holding this object see the same lists.
 */
package cap.wizard.ZeroMarkCheck;

import com.emc.clariion.config.SpCollectParams;

import java.util.ArrayList;
import java.util.Hashtable;

public class ZeroMarkUpdateJobArrayData
{
    private SpCollectParams _params;
    private String _ip;
    /**
     * Starts empty rather than null, so a getter called before any setter returns a usable list;
     * the same holds for the two created lists.
     */
    private ArrayList _disksChoosenForUpdate = new ArrayList();
    private Hashtable _diskTable;
    private boolean _isZeroMarkUpdateComplete = false; 
    private ArrayList _createdRaidIdList = new ArrayList();
    private ArrayList _createdLunList = new ArrayList();    
    
    public void setSpCollectParams(SpCollectParams params)
    {
        _params = params;
    }
    
    public SpCollectParams getSpCollectParams()
    {
        return _params;
    }
    
    public void setIp(String ip)
    {
        _ip = ip;
    }
        
    public String getIp()
    {
        return _ip;
    }
   
    public void setDisksChoosenForUpdate(ArrayList disksChoosenForUpdate)
    {
        _disksChoosenForUpdate = disksChoosenForUpdate;
    }    
    
    public ArrayList getDisksChoosenForUpdate()
    {
        return _disksChoosenForUpdate;
    }

    public void setDiskTable(Hashtable diskTable)
    {
        _diskTable = diskTable;
    }    
    
    public Hashtable getDiskTable()
    {
        return _diskTable;
    }
    
    public void setIsZeroMarkUpdateComplete(boolean isZeroMarkUpdateComplete)
    {
        _isZeroMarkUpdateComplete = isZeroMarkUpdateComplete;
    }
    
    public boolean getIsZeroMarkUpdateComplete()
    {
        return _isZeroMarkUpdateComplete;
    }
    
    public void setCreatedRaidIdList(ArrayList createdRaidIdList)
    {
        _createdRaidIdList = createdRaidIdList;
    }
    
    public ArrayList getCreatedRaidIdList()
    {
        return _createdRaidIdList;
    }
    
    public void setCreatedLunList(ArrayList createdLunList)
    {
        _createdLunList = createdLunList;
    }
    
    public ArrayList getCreatedLunList()
    {
        return _createdLunList;        
    }    
}
