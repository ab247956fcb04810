package com.emc.navisphere.gui.plugins.siw.advisory.model;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/*
 * One case of a filter property: a value matches when it matches one of the include patterns
 * (or there are none) and none of the exclude patterns. Patterns are regular expressions.
 */
public class FilterCase {
    private List<String> includes = new ArrayList<String>();

    private List<String> excludes = new ArrayList<String>();

    public void addInclude(String pattern) {
        includes.add(pattern);
    }

    public void addExclude(String pattern) {
        excludes.add(pattern);
    }

    public List<String> getIncludes() {
        return includes;
    }

    public List<String> getExcludes() {
        return excludes;
    }

    public boolean isMatched(String str) {
        if (str == null) {
            return false;
        }
        boolean included = includes.isEmpty();
        for (String pattern : includes) {
            if (Pattern.matches(pattern, str)) {
                included = true;
                break;
            }
        }
        if (!included) {
            return false;
        }
        for (String pattern : excludes) {
            if (Pattern.matches(pattern, str)) {
                return false;
            }
        }
        return true;
    }
}
