package com.emc.clariion.svcframework.WindowManager;

/**
 * The IGenericSearch interface defines actions that are common to search
 * objects in JService code
 */
public interface IGenericSearch
{
    /**
     * When highlightAll is set, every match should be marked; the dialog labels this mode Find
     * All.
     */
    public void find(String search, boolean forward, boolean matchCase, boolean highlightAll);
}
