package com.emc.navisphere.gui.plugins.siw.common;

/**
 * Counter that is capped at the maximum but has no lower bound, so negative amounts can take it
 * below zero.
 */
public class FixedLengthCounter 
{
	// The maximum limit for the counter.
	private int _maximum;
	
	// The current counter.
	private int _count;
		
	/** 
	 * Create a counter with an associated maximum limit 
	 * @param maximum The maximum limit for the counter.
	 **/	
	public FixedLengthCounter(int maximum) 
	{
		_maximum = maximum;
		_count = 0;
	}
	
	/**
	 * Add to the curent counter
	 * Note: the counter can never be larger than the maximum.
	 * @param amount The amount to add to the counter. Can be 
	 * positive or negative (subtraction).
	 */
	public void add(int amount) 
	{
		_count += amount;		
		if(_count > _maximum)
			_count = _maximum;		
	}
	
	/** 
	 * Reset the counter to a count of zero.
	 */
	public void reset() 
	{
		_count = 0;
	}
	
	/**
	 * @return The current count for the counter.
	 */
	public int getCount() 
	{
		return _count;
	}
	
}
