/*
 * An Option that also carries an action, which Options runs once its key was given.
 */
package com.emc.clariion.utility;

public abstract class OptionExecute extends Option
{

	public OptionExecute(String key, int minCount, int maxCount, int minArgsCount, int maxArgsCount)
	{
		super(key,minCount,maxCount,minArgsCount,maxArgsCount);
	}

	abstract public void executeOption(Option opt) throws Exception;
}
