package cap.wizard.ZeroMarkCheck;

/**
 * This class is a JavaBean storing a disk number together with its original zero mark value
 */
public class OriginalDiskData
{
  private int _diskNumber;
  /**
   * The zero mark is kept as the string it was given and is never parsed.
   */
  private String _zeroMarkValue;
  
  public OriginalDiskData(int diskNumber,String zeroMarkValue)
  {
    _diskNumber = diskNumber;
    _zeroMarkValue = zeroMarkValue;
  }
  
  public int getDiskNumber()
  {
    return _diskNumber;
  }
  
  public String getZeroMarkValue()
  {
    return _zeroMarkValue;
  }  
}
