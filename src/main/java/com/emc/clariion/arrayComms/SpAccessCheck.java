package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.utils;

/***************************************************************************
@ClassName: SpAccessCheck
	
@Description:  This class represent the information you can obtained
from a SP, and other informations that you can retrieve from where.  
  
*/
public class SpAccessCheck
{
	private SpCollectParams			_params;
	private String					_spAddress;
	private ArrayAgentInfo			_agentInfo;
	private	ArrayLuns				_lunStatus;
	private ArrayPortStatus			_portStatus;
	private SpCruInfo				_spCruStatus;
	
	/**
	 * Checks run in stages: pingSp, then getAgent, then the port, LUN and CRU queries. Each stage
	 * runs only if the stage before it succeeded, as recorded in these flags. The port, LUN and
	 * CRU flags are only ever set to true, so a later failed run leaves an earlier success
	 * standing.
	 */
	private boolean					_pingSuccessful = false;    
	private boolean					_getAgentSuccessful = false;
	private boolean					_getSpPortSuccessful = false;
	private boolean					_getLunsSuccessful = false;
	private boolean					_getSpCrusSuccessful = false;
	
	/**
	 * Nothing in this class writes these; they stay false unless set from outside.
	 */
	public boolean					_spServingIO = false;
	public boolean					_otherSpServingIO = false;
	
	/***************************************************************************
	@Constructor: SpAccessCheck
	@Function:    Constructor to the class
	@Parameter:   params,spAddress
	*/  	
	public SpAccessCheck(SpCollectParams params, String spAddress)
	{
		_params = params;
		_spAddress = spAddress; 
		
		// One command object per query, all aimed at the same SP address. Each is created once and
		// reused by every refresh.
		_agentInfo = new ArrayAgentInfo( params, spAddress );
		_portStatus = new ArrayPortStatus( params, spAddress );
		_lunStatus = new ArrayLuns( params, spAddress );
		_spCruStatus = new SpCruInfo( params, spAddress );
	}
	/***************************************************************************
	@Method: getAgentInfo
	@Function:    getter function for _agentInfo
	@Parameter:   null
	@Return:	  ArrayAgentInfo Object
	*/      
	public ArrayAgentInfo getAgentInfo() {
		return _agentInfo;
	}
	/***************************************************************************
	@Method: getPortStatus
	@Function:    Getter function for _portStatus 
	@Parameter:   null
	@Return:	  _portStatus object
	*/      
	public ArrayPortStatus getPortStatus() {
		return _portStatus;
	}
	/***************************************************************************
	@Method: getLunStatus
	@Function:    Getter function for _lunStatus 
	@Parameter:   null
	@Return:	  ArrayLuns object
	*/      
	public ArrayLuns getLunStatus() {
		return _lunStatus;
	}
	/***************************************************************************
	@Method: getSpCruStatus
	@Function:    Getter function for _spCruStatus 
	@Parameter:   null
	@Return:	  SpCruInfo object
	*/  
    public SpCruInfo getSpCruStatus() {
        return _spCruStatus;
    }
	
	
	/***************************************************************************
	@Method: isPingSuccessful
	@Function:    Getter function for _pingSuccessful
	@Parameter:   null
	@Return:	  Boolean
	*/      
	public boolean isPingSuccessful() {
		return _pingSuccessful;
	}
	/***************************************************************************
	@Method: isGetAgentSuccessful
	@Function:    Getter function for _getAgentSuccessful
	@Parameter:   null
	@Return:	  Boolean
	*/  
	public boolean isGetAgentSuccessful() {
		return _getAgentSuccessful;
	}
	/***************************************************************************
	@Method: isGetSpPortsSuccessful
	@Function:    Getter function for _getSpPortSuccessful 
	@Parameter:   null
	@Return:	  Boolean
	*/  	
	public boolean isGetSpPortsSuccessful() {
		return _getSpPortSuccessful;
	}
	/***************************************************************************
	@Method: isGetLunsSuccessful
	@Function:    Getter function for _getLunsSuccessful
	@Parameter:   null
	@Return:	  Boolean
	*/      
	public boolean isGetLunsSuccessful() {
		return _getLunsSuccessful;
	}
	/***************************************************************************
	@Method: isGetSpCrusSuccessful
	@Function:    Getter function for _getSpCrusSuccessful 
	@Parameter:   null
	@Return:	  Boolean
	*/      
    public boolean isGetSpCrusSuccessful() {
        return _getSpCrusSuccessful;
    }
    /***************************************************************************
	@Method: isSpServingIO
	@Function:    Getter function for _spServingIO 
	@Parameter:   null
	@Return:	  Boolean
	*/      
	public boolean isSpServingIO() {
		return _spServingIO;
	}
	/***************************************************************************
	@Method: isOtherSpServingIO
	@Function:    Getter function for _otherSpServingIO 
	@Parameter:   null
	@Return:	  Boolean
	*/      
	public boolean isOtherSpServingIO() {
		return _otherSpServingIO;
	}
	
	/***************************************************************************
	@Method: pingSp
	@Function:    Check if the specified SP can be access by IP.  
	@Parameter:   null
	@Return:      Return boolean value
	*/      
	public boolean pingSp()
	{
		// Recorded so that getAgent can require a successful ping first.
		_pingSuccessful = utils.ping(_spAddress);
		return _pingSuccessful;
	}
	
	/***************************************************************************
	@Method: getAgent
	@Function:    Refresh information we can obtained from the array agent.  
	              And either one of the agent information is wrong, set the
	              getAgentSuccessful boolean value into false;
	@Parameter:   null
	@Return:	  boolean value
	*/     
	public boolean getAgent() 
		throws InterruptedException
	{
		// Without a successful pingSp, no agent query runs and the earlier result is returned.
		if (isPingSuccessful())
		{
			if (_agentInfo.runCommand())
			{
				// The agent counts as reached only if all four values are valid. If runCommand
				// returns false, the flag keeps its earlier value.
				_getAgentSuccessful = _agentInfo.isAgentNameValid() &&
				_agentInfo.isAgentRevValid() &&
				_agentInfo.isRevisionStringValid() &&
				_agentInfo.isSerialNoValid();
			}
		}
		return isGetAgentSuccessful();
	}
	/***************************************************************************
	@Method: getSpPortData
	@Function:    If the information of _portStatus can be refreshed, set the getSpPortSuccessful
	              boolean value into true.
	@Parameter:   null
	@Return:	  boolean value
	*/        
	public boolean getSpPortData() 
		throws InterruptedException
	{
		// Port data requires a successful getAgent; otherwise the earlier result is returned
		// unchanged.
		if (isGetAgentSuccessful())
		{
			if (_portStatus.runCommand())
				_getSpPortSuccessful = true;
		}
		return isGetSpPortsSuccessful();
	}
	
	/***************************************************************************
	@Method: getLunData
	@Function:    If the information stored in the _lunStatus can be refresh. 
	              Then set the getLunsSuccessful boolean value into true.
	@Parameter:   null
	@Return:	  boolean value
	*/      
	public boolean getLunData() 
		throws InterruptedException
	{
		// LUN data likewise requires a successful getAgent first.
		if (isGetAgentSuccessful())
		{
			if ( _lunStatus.runCommand() )
				_getLunsSuccessful = true;
		}
		return isGetLunsSuccessful();
	}
	/***************************************************************************
	@Method: getSpCurData
	@Function:    If the information stores in the _spCruStatus can be refreshed,
	              Set the getSpCrusSuccessful boolean value into true.
	@Parameter:   null
	@Return:	  boolean value
	*/      
	public boolean getSpCurData() 
		throws InterruptedException
	{
		// CRU data likewise requires a successful getAgent first.
		if (isGetAgentSuccessful())
		{
			if ( _spCruStatus.runCommand() )
				_getSpCrusSuccessful = true;
		}
		return isGetSpCrusSuccessful();
	}
	
} // class SpAccessCheck
