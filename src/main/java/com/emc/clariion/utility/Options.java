/*
 * Parses an argument array against registered Option definitions, validates each option and each
 * OptionSet, and runs the OptionExecute actions of options that appeared. parseOptions drives that
 * order: parse fills counts and values, check must pass before executeOptions runs, and the
 * finishing action runs regardless. Keys that are not registered are kept, with their values, in
 * the unmatched list.
 */
package com.emc.clariion.utility;

import java.util.Iterator;
import java.util.Vector;

public class Options
{

	private Vector options = new Vector();
	private Vector unmatchedOptions = new Vector();
	private String prefix = "-"; //this is what marks an option with - or /
	private Vector optionSets = new Vector();

	public void setOptions(Vector options)
	{
		this.options = options;
	}

	public void setPrefix(String prefix)
	{
		this.prefix = prefix;

	}

	public void setUnmatchedOptions(Vector unmatchedOptions)
	{
		this.unmatchedOptions = unmatchedOptions;
	}

	public void setOptionSets(Vector orSet)
	{
		this.optionSets = orSet;
	}

	public Vector getOptions()
	{
		return this.options;
	}

	public String getPrefix()
	{
		return this.prefix;
	}

	public Vector getUnmatchedOptions()
	{
		return this.unmatchedOptions;
	}

	public Vector getOptionSets()
	{
		return this.optionSets;
	}

	public Options(String prefix)
	{
		this.prefix = prefix;
	}

	/**
	 * Copies the prefix and option references, not option sets or unmatched options. The Option
	 * objects are shared, so counts parsed through one Options show in the other.
	 */
	public Options(Options singleton)
	{
		this.prefix = singleton.getPrefix();
		this.getOptions().addAll(singleton.getOptions());
	}

	public Options()
	{
	}

	public void addOption(Option option)
	{
		getOptions().add(option);
	}

	public void addOptionSet(OptionSet optionSet)
	{
		getOptionSets().add(optionSet);
	}

	public void parseOptions(String[] allArgs, OptionExecute finish)
	{
		try
		{
			parse(allArgs);
			if (check())
			{
				executeOptions();
			}
		}
		catch (Exception e)
		{
			Logger.report(e);
		}
		finally
		{
			try
			{
				// The finishing action receives itself as the option, and any exception it throws
				// is dropped.
				if (finish != null)
					finish.executeOption(finish);
			}
			catch (Exception e)
			{
			}
		}
	}

	public void parse(String[] args)
	{
		int i = 0;
		boolean done = false;
		// Values before the first prefixed argument land in this placeholder and are discarded.
		// Example: {"x", "-f", "a", "b", "-v"} drops x, gives f a count of 1 with values a and b,
		// and gives v a count of 1.
		Option opt = new Option();

		if (args.length == 0)
		{
			done = true;
		}
		while (!done)
		{
			if (args[i].startsWith(prefix))
			{
				String key = args[i].substring ( prefix.length() , args[i].length() );

				// Matching ignores case. A repeated key raises the same option's count and keeps
				// adding to its values.
				if (getOption(key) != null)
				{
					opt = getOption(key);
					opt.setCount(opt.getCount() + 1);
				}
				else
				{
					System.out.println("Option not understood:" + key);
					opt = new Option(key);
					unmatchedOptions.add(opt);
				}
			}
			else
			{
				opt.getValues().add(args[i]);
			}

			i++;
			if (i >= args.length)
			{
				done = true;
			}
		}
	}

	public void executeOptions()
		throws Exception
	{
		Iterator iter = getOptions().iterator();
		while (iter.hasNext())
		{
			Object object = iter.next();
			if (object instanceof OptionExecute)
			{
				OptionExecute opt = (OptionExecute) object;
				if (opt.isOptionSet())
				{
					opt.executeOption(opt);
				}
			}
		}
	}

	public Option getOption(String key)
	{
		// return the option with the specified key
		int size = options.size();
		for (int i = 0; i < size; i++)
		{
			Option opt = (Option) options.get(i);
			if (opt.getKey().equalsIgnoreCase(key))
			{
				return opt;
			}
		}
		return null;
	}

	/**
	 * Stops at the first failing option or set, so only that one's message is printed.
	 */
	public boolean check()
	{
		// check each option if it has been set the correct no. of times
		int size = options.size();
		for (int i = 0; i < size; i++)
		{
			Option opt = (Option) options.get(i);
			if (!opt.check())
				return false;
		}
		//now, check option sets for conflicts etc.
		size = optionSets.size();
		for (int i = 0; i < size; i++)
		{
			OptionSet optSet = (OptionSet) optionSets.get(i);
			if (!optSet.check())
				return false;
		}
		return true;
	}

	public boolean isOptionSet(Option opt)
	{
		return opt.isOptionSet();
	}

}
