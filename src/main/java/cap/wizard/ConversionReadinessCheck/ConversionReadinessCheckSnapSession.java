package cap.wizard.ConversionReadinessCheck;

import com.emc.clariion.capdata.CapSnapSessions;

/**
 *@class 	ConversionReadinessCheckSnapSession
 *@brief 	Placeholder class to represent SnapSession Data
 **/
public class ConversionReadinessCheckSnapSession
{
	private CapSnapSessions _snapSession; //!< Snapshot Session data from the CAP
	private String _owner; //!< Owner of the Session
	
	/**
	 * @param Snapshot Session data
	 * @param owner of the session
     */
	public ConversionReadinessCheckSnapSession(CapSnapSessions snap, String owner)
	{
		 // Both the session and the owner are stored exactly as given, with no null check. Either
		 // may be null.
		 this.setSnapSession(snap);
		 this.setOwner(owner);
	}
	
	/**
	 * @param cap snap session data
     */
	public void setSnapSession(CapSnapSessions snap)
	{
		_snapSession = snap;
	}

	/**
	 * @return cap snap session data
	 */
	public CapSnapSessions getSnapSession()
	{
		return _snapSession;
    }
	
	/**
	 * @param owner of the snap session
     */
	public void setOwner(String owner) 
	{
		_owner = owner;
	}

	/**
	 * @return owner of the snap data session
	 */
	public String getOwner() 
	{
		return _owner;
    }
}
