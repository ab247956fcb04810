/*
 * Runs checkers in list order and stops at the first failed result, which it returns; it returns
 * null when the input is null, empty, or every checker passes.
 */
package com.emc.navisphere.gui.plugins.siw.common.checker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CheckerUtil {
    
    public static CheckerResult runCheckersUntilFail(List<IChecker> checkers) {
        if(checkers==null)
            return null;
        
        CheckerResult result = null;
        
        for(IChecker checker : checkers) {
            CheckerResult oneResult = checker.check();
            if(oneResult.isFailed()) {
                result = oneResult;
                break;
            }
        }
        
        return result;
    }
    
    public static CheckerResult runCheckersUntilFail(IChecker ... checkers) {
        if(checkers==null)
            return null;
        
        // Copies the varargs into a list so both overloads share one loop.
        List<IChecker> checkerList = new ArrayList<IChecker>();
        checkerList.addAll(Arrays.asList(checkers));
        return runCheckersUntilFail(checkerList);
    }
        
}
