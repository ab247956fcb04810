package com.emc.clariion.collectors.spcollect;

import com.emc.clariion.arrayComms.ICommsFactory;
import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.ILogger;

import java.security.InvalidParameterException;

/**
 * This is a controller class for spcollect with our requirements of maintaining a logger and
 * allowing the controller access to the state machine. An user of this class has to set the
 * logger and the sm manually
 * 
 */
public class SpCollectorControl extends SpCollectParams
{

	/**
	 * The logger and state machine stay null until set, either through the constructor or through
	 * the setters.
	 */
	private ILogger _logger = null;
	private AbsSPCStateMachine _sm = null;
	private SpCollectParams _orgParams = null;

	public SpCollectorControl()
	{
	}

	/**
	 * Constructor wraps the SPCollectparams into our Controller class for using GUI functionalities.
	 * Since this can be directly used as a SpCollectParams object this is helpful to give the wrapped object directly. 
	 * @param spCollectParams
	 * @param logger
	 */
	public SpCollectorControl(SpCollectParams spCollectParams, ILogger logger)
	{
		// Keeps the wrapped parameters so comms factory lookups go to them instead of this copy.
		super(spCollectParams);
		_orgParams = spCollectParams;
		_logger = logger;
	}

	/**
	 * Gets the logger
	 * @return
	 */
	public ILogger getLogger()
	{
		return _logger;
	}

	/**
	 * Gets the state machine after setting the same
	 * @return
	 */
	public AbsSPCStateMachine getSm()
	{
		return _sm;
	}

	/**
	 * Sets the logger
	 * @param logger
	 */
	public void setLogger(ILogger logger)
	{
		this._logger = logger;
	}

	/**
	 * Sets the State machine
	 * @param sm
	 */
	public void setSm(AbsSPCStateMachine sm)
	{
		this._sm = sm;
	}

	/**
	 * Overriden method to get CommsFactory for the object
	 */
	@Override
	public ICommsFactory getCommsFactory(String ip) throws InvalidParameterException
	{
		// Created with the no-argument constructor, there are no wrapped parameters, so the
		// inherited lookup is used.
		if (_orgParams == null)
			return super.getCommsFactory(ip);
		else
			return _orgParams.getCommsFactory(ip);
	}

}
