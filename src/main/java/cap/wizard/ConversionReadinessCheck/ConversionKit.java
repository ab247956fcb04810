/*
 * Holds one conversion kit: its model, set at construction, plus a kit revision and a minimum
 * required revision, which stay null until their setters run.
 */
package cap.wizard.ConversionReadinessCheck;

public class ConversionKit 
{	
	private String _kitRev = null;
	private String _minRequiredRev = null;
	private String _kitModel = null;
	
	public ConversionKit(String model)
	{
		setKitModel(model);
	}

	public void setKitModel(String model)
	{
		_kitModel = model;
	}
	
	public String getKitModel()
	{
		return _kitModel;
	}
	
	public void setKitRev(String rev)
	{
		_kitRev = rev;
	}
	
	public String getKitRev()
	{
		return _kitRev;
	}
	
	public void setMinRequiredRev(String rev)
	{
		_minRequiredRev = rev;
	}
        
	public String getMinRequiredRev()
	{
		return _minRequiredRev;
	}
}
