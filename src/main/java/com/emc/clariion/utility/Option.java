/*
 * Holds one command-line option's key, the allowed range for how many times it may appear and how
 * many values it may take, plus the count and values filled in during parsing. check validates
 * those against the ranges and prints a reason to System.out on failure.
 */
package com.emc.clariion.utility;

import java.util.Vector;

public class Option
{
	public static final int MAX = Integer.MAX_VALUE ;
	private String key="";
	private int minCount;
	/**
	 * Options built without the five-argument constructor allow at most one occurrence and one
	 * value, with no minimum for either.
	 */
	private int maxCount = 1;
	private int minArgsCount;
	private int maxArgsCount = 1;
	private int count;
	private Vector values=new Vector();

	public void setKey (String key) {
		this.key = key;
	}
	public void setMinCount (int minCount) {
		this.minCount = minCount;
	}
	public void setMaxCount ( int maxCount) {
		this.maxCount = maxCount;
	}
	public void setMaxArgsCount ( int maxArgsCount) {
		this.maxArgsCount = maxArgsCount;
	}
	public void setCount ( int count) {
		this.count = count;
	}
	public void setValues ( Vector values) {
		this.values = values;
	}

	public String  getKey(){
		return this.key ;
	}
	public int getMinCount (){
		return this.minCount ;
	}
	public int getMaxCount ( ){
		return this.maxCount ;
	}
	public int getMinArgsCount ( ){
		return this.minArgsCount ;
	}
	public int getMaxArgsCount ( ){
		return this.maxArgsCount ;
	}
	public int getCount ( ) {
		return this.count  ;
	}
	/**
	 * Parsing raises the count, so this is true once the key appeared on the command line.
	 */
	public boolean isOptionSet(){
		return getCount()>0;
	}
	public Vector getValues (){
		return this.values  ;
	}
	public Option(String key, int minCount, int maxCount, int minArgsCount, int maxArgsCount)
	{
		this.key=key;
		this.minCount=minCount;
		this.maxCount=maxCount;
		this.minArgsCount=minArgsCount;
		this.maxArgsCount=maxArgsCount;
	}

	public Option(String key)
	{
		this.key = key;
	}

	public Option() {
		this.key="";

	}
	public boolean check()
	{
		//count check.
		if (getCount() < getMinCount()) {
			System.out.println (getKey() + " specified only " + getCount() + " times");
			System.out.println (getKey() + " must be specified at least " + getMinCount() + " times");
			return false;
		}
		if (getCount() > getMaxCount()) {
			System.out.println (getKey() + " specified " + getCount() + "times");
			System.out.println (getKey() + " can be specified at most " + getMaxCount() + "times");
			return false;
		}
		//args count check.
		int argsCount = getValues().size();
		// Values are only checked when the option appeared, so an absent optional option with a
		// minimum of values still passes. Example: a maximum of 1 value and input -f a b gives 2
		// values and fails.
		if( getCount() > 0 ) {
			if (argsCount < getMinArgsCount()) {
				System.out.println (getKey() + " Requires at least " + getMinArgsCount() + " arguments" );
				return false;
			}
			if (argsCount > getMaxArgsCount()) {
				System.out.println (getKey() + " can be given at most " + getMaxArgsCount() + " arguments" );
				return false;
			}
		}
		//everything went ok.
		return true;
	}

}
