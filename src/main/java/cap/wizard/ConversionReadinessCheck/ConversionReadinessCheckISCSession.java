/*
 * Pairs a SAN copy session from the platform data with an owner string; both are set in the
 * constructor and can be replaced through the setters.
 */
package cap.wizard.ConversionReadinessCheck;

import com.emc.clariion.capdata.CapSanCopySession;

public class ConversionReadinessCheckISCSession 
{
	private CapSanCopySession _iscSession;
	private String _owner;
	
	public ConversionReadinessCheckISCSession(CapSanCopySession isc, String owner)
	{
		setISCSession(isc);
		setOwner(owner);
	}
	
	public void setISCSession(CapSanCopySession isc)
	{
		_iscSession = isc;
	}
	
	public CapSanCopySession getISCSession()
	{
		return _iscSession;
	}
	
	public void setOwner(String owner)
	{
		_owner = owner;
	}
	
	public String getOwner()
	{
		return _owner;
	}
}
