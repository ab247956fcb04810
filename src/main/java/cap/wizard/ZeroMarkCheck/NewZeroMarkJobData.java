package cap.wizard.ZeroMarkCheck;

import com.emc.clariion.config.SpCollectParams;

import java.util.ArrayList;

/**
 * This class is a JavaBean for storing Job data

 */
public class NewZeroMarkJobData {

    /**
     * Both lists are null until set. The setters store the caller's list itself, so later changes
     * by the caller show up here.
     */
    private ArrayList _originalDiskList, _targetedDiskList;
    private SpCollectParams _params;
    private String _ip;
	  

    /**
     * Constructor to initialize all class level fields
     * 
     * @param params
     *            Reference to SPCollect params
     * @param ip
     *            IP Address of the SP
     */
    public NewZeroMarkJobData(SpCollectParams params, String ip) {
        _params = params;
        _ip = ip;
    }
    
    /**
     * The "disk data list" accessors read and write _originalDiskList.
     */
    public void setDiskDataList(ArrayList originalDiskList)
    {
      _originalDiskList = originalDiskList;
    }
    
    public ArrayList getDiskDataList()
    {
      return _originalDiskList;
    }
    
    public void setTargetedDiskList(ArrayList targetedDiskList)
    {
      _targetedDiskList = targetedDiskList;
    }
    
    public ArrayList getTargetedDiskList()
    {
      return _targetedDiskList;
    }

    /**
     * 
     * @return SPCollect Params
     */
    public SpCollectParams getParams() {
        return _params;
    }

    /**
     * 
     * @return IP Address of the SP
     */
    public String getIp() {
        return _ip;
    }


}
