/*
 * Describes one option by its key, how many times it may occur and how many argument values it may
 * carry, and holds the occurrence count and values that callers record through the setters. check
 * compares the recorded count with minCount..maxCount and then, only if the option occurred, the
 * size of values with minArgsCount..maxArgsCount, printing the first broken rule to System.out and
 * returning false.
 */
package com.emc.navisphere.service.svcframework.utility;

import java.util.Vector;

public class Option{

    /**
     * Equal to Integer.MAX_VALUE, so it can serve as an upper bound on counts.
     */
    public static final int MAX = 0x7FFFFFFF;
    private String key="";

    public void setKey(String key){ this.key = key;}
    public void setMinCount(int minCount){ this.minCount = minCount;}
    public void setMaxCount(int maxCount){ this.maxCount = maxCount;}
    public void setMaxArgsCount(int maxArgsCount){ this.maxArgsCount = maxArgsCount;}
    public void setCount(int count){ this.count = count;}
    public void setValues(Vector values){ this.values = values;}

    public String getKey(){ return key;}
    public int getMinCount(){ return minCount;}
    public int getMaxCount(){ return maxCount;}
    public int getMinArgsCount(){ return minArgsCount;}
    public int getMaxArgsCount(){ return maxArgsCount;}
    public int getCount(){ return count;}
    public boolean isOptionSet(){ return getCount()>0;}
    public Vector getValues(){ return values;}

    /**
     * These defaults make the one- and no-argument constructors describe an option that may be
     * left out, may occur at most once and may carry at most one value.
     */
    private int minCount=0;
    private int maxCount=1;
    private int minArgsCount=0;
    private int maxArgsCount=1;

    private int count=0;
    private Vector values = new Vector();

    public Option(String okey,int mincount,int maxcount,int minArgsCount,int maxArgsCount){
        key = okey;
        minCount = mincount;
        maxCount = maxcount;
        this.minArgsCount = minArgsCount;
        this.maxArgsCount = maxArgsCount;

    }

    public Option(String okey){
        key = okey;

    }

    public Option(){

    }

    public boolean check(){
        if(getCount() < getMinCount()){
            System.out.println(getKey()+" specified only "+getCount()+" times");
            System.out.println(getKey()+" must be specified at least "+getMinCount()+ " times");
            return false;
        }
        if(getCount() > getMaxCount()){
            System.out.println(getKey()+" specified "+getCount()+"times");
            System.out.println(getKey()+" can be specified at most "+getMaxCount()+"times");
            return false;
        }

        // Argument limits apply only when count is above zero, so an unset option passes whatever
        // values holds. For example, count 0 with minArgsCount 1 and no values returns true.
        int valSize = getValues().size();
        if(getCount()>0){
            if(valSize < getMinArgsCount()){
                System.out.println(getKey()+" Requires at least "+getMinArgsCount()+" arguments");
                return false;
            }
            if(valSize > getMaxArgsCount()){
                    System.out.println(getKey()+" can be given at most "+getMaxArgsCount()+" arguments");
                return false;
            }

        }
        return true;
    }
}
