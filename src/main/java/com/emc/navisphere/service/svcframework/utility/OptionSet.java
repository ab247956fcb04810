/*
 * Groups Options and checks one rule across their recorded counts: OR needs at least one option
 * set, EXCLUSIVE allows at most one, and AND needs all of them. When the rule fails, check prints
 * the keys of every member to System.out and returns false. Each option's own limits are not
 * checked here; that is done by Option.check.
 */
package com.emc.navisphere.service.svcframework.utility;

import java.util.Vector;

public class OptionSet {

    private Vector options = new Vector();
    private int type=0;

    /**
     * addOption appends to whichever Vector is current, so options added before a call here are no
     * longer checked.
     */
    public void setOptions(Vector options){ this.options = options;}
    public void setType(int type){ this.type = type;}

    public Vector getOptions(){ return options;}
    public int getType(){ return type;}

    /**
     * These are the only values that check accepts for type; with any other value check returns
     * false.
     */
    public static final int OR_TYPE=1;
    public static final int EXCLUSIVE_TYPE=2;
    public static final int AND_TYPE=3;

    /**
     * t should be OR_TYPE, EXCLUSIVE_TYPE or AND_TYPE; with any other value check always returns
     * false.
     */
    public OptionSet(int t){type = t;}


    public void addOption(Option opt){
        getOptions().add(opt);
    }
    
    /* These check to see if the user has selected the correct number of
       options as per the options allowed and the number of arguments to each
       option.
    */
    public boolean check(){
        // An empty set passes EXCLUSIVE and AND but fails OR, because no member can be set.
        int highesti = options.size();

        if(type == OR_TYPE){
            boolean valid = false;
            for(int i=0;i<highesti;i++){
                if(((Option)options.get(i)).getCount()>0){
                    valid = true;
                }
            }
            if(!valid){
                 System.out.print("At least one of ");
                 for(int i=0;i<highesti;i++){
                     Option opt = ((Option)options.get(i));
                     System.out.print(opt.getKey()+",");
                 }
                 System.out.println(" must be specified");
             }

            return valid;
        }else if(type == EXCLUSIVE_TYPE){

            boolean valid = true;
            boolean once = false;
            for(int i=0;i<highesti;i++){
                // once marks the first set option, and any later set option clears valid. For
                // example, counts 1, 0, 2 return false.
                if(((Option)options.get(i)).getCount()>0){
                    if(!once){
                        once = true;
                    }else{
                        valid = false;
                    }
                }
            }
            if(!valid){
                System.out.print("The options ");
                for(int i=0;i<highesti;i++){
                    Option opt = ((Option)options.get(i));
                    System.out.print(opt.getKey()+",");
                }
                System.out.println(" cannot be specified together");
            }

            return valid;
        }else if(type == AND_TYPE){
            boolean valid = true;
             for(int i=0;i<highesti;i++){
                 // A single member with count zero fails the whole set. For example, counts 2, 0
                 // return false.
                 if(((Option)options.get(i)).getCount()==0){
                   valid = false;
                 }
             }
             if(!valid){
                 System.out.print("The options ");
                 for(int i=0;i<highesti;i++){
                     Option opt = ((Option)options.get(i));
                     System.out.print(opt.getKey()+",");
                 }
                 System.out.println(" must be specified together");
             }
             return valid;
        }else{
        /*bad type*/
            return false;
        }
    }
}
