/*
 * Groups options under one rule checked after parsing: OR needs at least one present, EXCLUSIVE
 * allows at most one, and AND needs all. On failure, the group's keys are printed to System.out,
 * each followed by a comma.
 */
package com.emc.clariion.utility;

import java.util.Vector;

public class OptionSet
{
	public static final int OR_TYPE = 1;
	public static final int EXCLUSIVE_TYPE = 2;
	public static final int AND_TYPE = 3;

	private Vector options=new Vector();
	private int type=0;

	public void setOptions (Vector options) {
		this.options = options;
	}
	public void setType ( int type) {
		this.type = type;
	}
	public Vector getOptions (){
		return this.options  ;
	}
	public int getType ( ) {
		return this.type  ;
	}

	public OptionSet(int type)
	{
		this.type=type;
	}

	public void addOption(Option opt)
	{
		getOptions().add(opt);
	}



	public boolean check()
	{
		// With no options in the group, OR fails while EXCLUSIVE and AND pass.
		int size=options.size();
		if( type == OR_TYPE) {
			boolean atleast=false;
			for(int i=0;i<size; i++){
				Option opt = (Option)options.get (i);
				if ( opt.getCount()>0) {
					atleast=true;
				}
			}
			if ( ! atleast) {
				System.out.print ("At least one of ");
				for(int i=0;i<size; i++){
					Option opt = (Option)options.get (i);
					System.out.print (opt.getKey() + ","  );
				}
				System.out.println (" must be specified");
			}
			return atleast;
		}
		else if ( type == EXCLUSIVE_TYPE ){
			// Having none present still passes here, so requiring exactly one takes an OR set over
			// the same options as well.
			boolean exclusive=true;
			boolean found=false;
			for (int i=0; i<size; i++){
				Option opt = (Option)options.get (i);
				if ( opt.getCount()>0) {
					if ( ! found ) {
						found=true;
					}
					else{
						exclusive=false;
					}
				}
			}
			if ( ! exclusive ) {
				System.out.print ("The options ");
				for(int i=0;i<size; i++){
					Option opt = (Option)options.get (i);
					System.out.print (opt.getKey() + "," );
				}
				System.out.println (" cannot be specified together");
			}
			return exclusive;
		}
		else if ( type == AND_TYPE ){
			boolean and=true;
			for (int i=0; i<size; i++){
				Option opt = (Option)options.get (i);
				if ( opt.getCount()==0) {
					and=false;
				}
			}
			if ( ! and ) {
				System.out.print ("The options ");
				for(int i=0;i<size; i++){
					Option opt = (Option)options.get (i);
					System.out.print (opt.getKey() + "," );
				}
				System.out.println (" must be specified together");
			}
			return and;
		}

		// A type other than the three constants fails without printing a message.
		return false;
	}
}
