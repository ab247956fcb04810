/*
 * An Option that also carries an action, executeOption, which each concrete subclass supplies.
 */
package com.emc.navisphere.service.svcframework.utility;

public abstract class OptionExecute extends Option{

    public OptionExecute(String okey,int mincount,int maxcount,int minArgsCount,int maxArgsCount){
        super(okey,mincount,maxcount,minArgsCount,maxArgsCount);

    }

    public abstract void executeOption(Option opt) throws Exception;

}
