/*
 * Holds one array's SP A and SP B addresses, serial number, agent and managed-by details, and a
 * host list that is fetched in the background. setArrayInfo and copyFrom start an ArrayPortList
 * command whose result is handed to a WaitForNotify blocker. getHostList later reads that result
 * from the blocker. Two instances are equal when their serial numbers match, while equals(String,
 * String) compares the address pair instead.
 */
package com.emc.clariion.arrayComms;

import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.WaitForNotify;
import com.emc.clariion.utility.utils;

import java.util.Observable;
import java.util.Vector;

public class SpArrayInfo
{
	private String _serialNo;
	private String _spAip;
	private String _spBip;
	private boolean _onDisplay=false;
	private ArrayAgentInfo _arrayInfo=null;
	private ManagedByInfo _managedByInfo=null;
	private String _managedByStr=null;
	private Vector _hostList=null;
	private Object _data = null;
    private WaitForNotify _blocker = null;
	
	public SpArrayInfo()
	{
	}
	
	public SpArrayInfo(String spAip, String spBip)
	{
	    _spAip = spAip.trim();
	    _spBip = spBip.trim();
	}
	
	public SpArrayInfo(SpArrayInfo o)
	{
	    copyFrom(o);
	}
	
	public boolean equals(String ipA, String ipB) {
	    String ip1 = ipA.trim();
	    String ip2 = ipB.trim();
	    return (utils.areAddressesEqual(ip1, _spAip) && utils.areAddressesEqual(ip2, _spBip)) ||
	           (utils.areAddressesEqual(ip2, _spAip) && utils.areAddressesEqual(ip1, _spBip));
    }
	    
	@Override
    public boolean equals(Object o)
    {
	    if(o instanceof SpArrayInfo)
	    {
	    	SpArrayInfo so = (SpArrayInfo) o;
	    	// A null serial number here raises an exception, which is logged, and the method
	    	// returns false.
	    	try {
				return	_serialNo.equals(so._serialNo);
			} catch (Exception e) {
				Logger.report(e);
			}
	    }
	    return false;
    }


	public void setArrayInfo(ArrayAccessCheck arrayAccess)
	{
		
		if (arrayAccess != null)
		{
			String ipA = arrayAccess.getSpAip();
			String ipB = arrayAccess.getSpBip();
			// Null or empty addresses leave the current SP addresses in place.
			if(ipA != null && ipA.length() > 0){
				setSpAip(ipA);
			}	
			if(ipB != null && ipB.length() > 0){
				setSpBip(ipB);
			}
	            
		
			ArrayAgentInfo info = arrayAccess.getAgentInfo();
			ManagedByInfo managedByInfo = arrayAccess.getManagedBy();
			
			if (info!=null)
			{
				_arrayInfo=info;
				_serialNo = info.getSerialNo();
				// Needs _arrayInfo to be set first, because the host list command is built from
				// its CLI.
				_getHostListFromArray();
			}
			if (managedByInfo!=null)
			{
				_managedByInfo=managedByInfo;
				_managedByStr=_managedByInfo.getManagedBy();
			}
		}
	}
	
	private void _getHostListFromArray()
	{
		String ip = null;
		// SP A is used when set and SP B otherwise; if both are empty, the command gets a null
		// address.
		if(_spAip != null && _spAip.length() > 0){
			ip = _spAip;
		}
		else if(_spBip != null && _spBip.length() > 0){
			ip = _spBip;
		}
		ArrayPortList hostListCmd = new ArrayPortList(_arrayInfo.getCli(), ip);
		_blocker = new WaitForNotify() {
		    @Override
		    public void update(Observable o, Object arg) {
		    		Vector hostList = null;
		    		// Any failure reading the list is logged, and null is passed on in its
		    		// place.
		    		try {	ArrayPortList hostListCmd = (ArrayPortList) o;
		    				hostList = hostListCmd.getHostList();
		    		} catch(Exception e){ Logger.report(e); }
		    	// The host list is passed on as the update value, or null if reading it failed, so
		    	// getHostList receives the list rather than the command object.
		    	super.update(o, hostList);
		    }
		};
		hostListCmd.start(_blocker);
	}
	
	public void copyFrom(SpArrayInfo info)
	{
		if (info != null)
		{
		    // References are shared, not copied, so both objects point at the same agent info,
		    // managed-by info and host list.
		    _serialNo = info._serialNo;
	        _spAip = info._spAip;
	        _spBip = info._spBip;
			_onDisplay = info._onDisplay;
			_arrayInfo = info._arrayInfo;
			_managedByInfo = info._managedByInfo;
			_managedByStr = info._managedByStr;
			_hostList = info._hostList;
			// If there is no host list yet, a pending fetch is shared through the same blocker. A
			// new fetch starts only when there is no blocker and agent info is present.
			if (_hostList == null)
			{
				if (info._blocker != null)
				{
					_blocker = info._blocker;
				}
				else if (_arrayInfo != null)
				{
					_getHostListFromArray();
				}
			}
		}
	}
	
	@Override
    public String toString()
    {
        // Returns the serial number, which is null until it has been set.
        return getSerialNo();
    }

	public boolean isDisplayed()
	{
		return _onDisplay;
	}
	
	public void setIsDisplayed(boolean onDisplay)
	{
		_onDisplay=onDisplay;
	}
	
	public void setSerialNo(String serialNo)
    {
        _serialNo = serialNo.trim();
    }
    public String getSerialNo()
    {
        return _serialNo;
    }
	
	public String getManagedBy()
	{
		return _managedByStr;
	}
	
	public void setSpAip(String spAip)
	{
		_spAip=spAip.trim();
	}
	
	public String getSpAip()
	{
		return _spAip;
	}
	
	public void setSpBip(String spBip)
	{
		_spBip=spBip.trim();
	}
	
	public String getSpBip()
	{
		return _spBip;
	}
	
	@SuppressWarnings("unchecked")
	public Vector getHostList()
	{
		if( _blocker != null )
		{
			// While a blocker is set, each call reads its result again and overwrites _hostList,
			// replacing any value passed to setHostList.
			try {	_hostList = (Vector) _blocker.getUpdate();
			} catch (InterruptedException e)
			{
				Logger.report("SPArrayInfo.getHostList:  failed to obtain hostlist - command interrupted");
			}
		}
		return _hostList;
	}
	
	public void setHostList(Vector hostList)
	{
		_hostList = hostList;
	}
	
	public ArrayAgentInfo getArrayInfo()
	{
		return _arrayInfo;
	}
	
	public ManagedByInfo getManagedByInfo()
	{
		return _managedByInfo;
	}
	
	public Object getData()
	{
		return _data;
	}
	
	public void setData(Object data)
	{
		_data=data;
	}
}
