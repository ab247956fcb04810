package cap.wizard.ZeroMarkCheck;

import com.emc.clariion.config.SpCollectParams;

/**
 * This class is a JavaBean for storing Job data 

 */
public class GapSubJobData
{

  /**
   * All fields are set once in the constructor and have no setters. Nothing checks that the two
   * LUN ids are ordered or lie in raidId.
   */
  private int _largerLunId, _smallerLunId;
  private int _raidId;
  private String _raidGroupType;
  private SpCollectParams _params;
  private String _ip;

  /**
   * Constructor to initialize all class level fields
   * 
   * @param params Reference to SPCollect params
   * @param ip IP Address of the array
   * @param largerLunId lun id , with higher signature
   * @param smallerLunId lun id, with lower signature
   * @param raidId raid id , where the both the luns are present
   * @param raidGroupType raid group type 
   */
  
  public GapSubJobData( SpCollectParams params, String ip, int largerLunId,
      int smallerLunId, int raidId, String raidGroupType)
  {
	_params = params;
    _ip = ip;
    _largerLunId = largerLunId;
    _smallerLunId = smallerLunId;
    _raidId = raidId;
    _raidGroupType = raidGroupType;
  }

  public int getLargerLunId()
  {
    return _largerLunId;
  }

  public int getSmallerLunId()
  { 
    return _smallerLunId;
  }
  
  public int getRaidId()
  {
    return _raidId;
  }

  public String getRaidGroupType()
  {
    return _raidGroupType;
  }
    
  public SpCollectParams getParams()
  {
    return _params;
  }
    
  public String getIp()
  {
    return _ip;
  }
}
