/*
 * Holds the known Option definitions, the OptionSet constraints and the prefix that marks an
 * option name, and turns a command-line argument array into counts and values on those options.
 * parseOptions runs the whole sequence. parse fills in counts and values, and check validates
 * every option and then every set. Only if that passes does executeOptions run the options that
 * implement OptionExecute and report themselves set. Names that match no known option are kept in
 * unmatchedOptions rather than rejected.
 */
package com.emc.navisphere.service.svcframework.utility;

import java.util.Iterator;
import java.util.Vector;

public class Options {
    private Vector options = new Vector();
    private Vector unmatchedOptions = new Vector();
    private String prefix = "-";
    private Vector optionSets = new Vector();

    /**
     * Replaces the list outright, so options added earlier are dropped; getOption, check and
     * executeOptions all read this same Vector.
     */
    public void setOptions(Vector optionsArg) {
        options = optionsArg;
    }

    public void setPrefix(String prefixArg) {
        prefix = prefixArg;
    }

    public void setUnmatchedOptions(Vector unmatchedOptionsArg) {
	unmatchedOptions = unmatchedOptionsArg;
    }

    public void setOptionSets(Vector optionSetsArg) {
	optionSets = optionSetsArg;
    }

    public Vector getOptions() {
        return options;
    }

    public String getPrefix() {
        return prefix;
    }

    public Vector getUnmatchedOptions() {
	return unmatchedOptions;
    }

    public Vector getOptionSets() {
	return optionSets;
    }

    public Options(String prefixArg) {
        prefix = prefixArg;
    }

    /**
     * Copies the prefix and adds the other instance's Option references, so both instances share
     * the same Option objects and their counts; option sets and unmatched options are not carried
     * over.
     */
    public Options(Options optionsArg) {
        prefix = optionsArg.getPrefix();
        getOptions().addAll(optionsArg.getOptions());
    }

    public Options() {
    }

    public void addOption( Option option ) {
        getOptions().add(option);
    }

    public void addOptionSet( OptionSet optionSet ) {
	getOptionSets().add(optionSet);
    }

    /**
     * An exception from parse, check or an option's execution is reported and stops the remaining
     * steps, but the finally block still calls theClass with itself as argument, and any exception
     * from that call is discarded.
     */
    public void parseOptions(String [] args, OptionExecute theClass) {
        try {
            parse(args);
            if( check() ) {
                executeOptions();
            }
        } catch (Exception e) {
            Logger.report(e);
        }
        finally {
            try {
                if( theClass != null ) {
                    theClass.executeOption(theClass);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Walks args left to right, keeping o as the current option. A prefixed argument selects a
     * known option, matched ignoring case, and bumps its count, or else creates an unmatched one.
     * Each plain argument is appended to the current option's values. With prefix "-" and args
     * {"-f","a","b","-v"}, f gains one count and values a and b, then v gains one count.
     */
    public void parse( String [] args ) {
        int x = 0;
        boolean done = false;
        Option o = new Option();

        // An empty array skips the loop, so no count or value changes.
        if( args.length == 0 ) {
            done = true;
        }

        while( !done ) {
            if( args[x].startsWith(prefix) ) {
                String keyString = args[x].substring(prefix.length(),args[x].length());
                if( getOption(keyString) != null ) {
                    o = getOption(keyString);
                    // build the count
                    o.setCount(o.getCount() + 1);
                } else {
		    System.out.println("Option not understood:"+keyString);
                    o = new Option(keyString);
                    unmatchedOptions.add(o);
                }
            } else {
                // build the values
                o.getValues().add(args[x]);
            }
            x++;
            if( x >= args.length ) {
                done = true;
            }
        }
    }

    public void executeOptions() throws Exception {
        OptionExecute optionExecute;
        Iterator iter = getOptions().iterator();
        Object obj;
        while( iter.hasNext() ) {
            obj = iter.next();
            if (obj instanceof com.emc.navisphere.service.svcframework.utility.OptionExecute)
            {
                optionExecute = (com.emc.navisphere.service.svcframework.utility.OptionExecute)obj;
                if( optionExecute.isOptionSet() ) {
                    optionExecute.executeOption(optionExecute);
                }
            }
        }
    }

    /**
     * Linear scan returning the first option whose key equals name ignoring case, or null when
     * none does.
     */
    public Option getOption( String name ) {
        int size = options.size();
        Option obj;
        for( int x = 0; x < size; x++ ) {
            obj = (Option) options.get(x);
            if( obj.getKey().equalsIgnoreCase(name) ) {
                return obj;
            }
        }
        return null;
    }

    /**
     * Stops at the first failure. Options are checked before option sets, so a set's check only
     * runs when every option passed.
     */
    public boolean check() {
        Option optionTemp;
        OptionSet optionSetTemp;
        int size = options.size();
	int x;

        for( x = 0; x < size; x++ ) {
            optionTemp = (Option)options.get(x);
            if( optionTemp.check() == false )
                return false;
        }

	size = optionSets.size();
	for( x = 0; x < size; x++) {
	    optionSetTemp = (OptionSet)optionSets.get(x);
	    if( optionSetTemp.check() == false )
		return false;
	}

        return true;
    }

    public boolean isOptionSet(Option theOption) {
	return theOption.isOptionSet();
    }

}
