/*
 * Formats a pump task rule message. Sections are sorted in place by ascending display order, and
 * each section that holds text is written as its title, its message and a newline.
 */
package com.emc.navisphere.gui.plugins.siw.RulesEngine.rulemessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Responsible for the formatting of pump task rule message.
 * 
 */

public class PumpTaskMessageFormatter implements IRuleMessageFormatter {

    private List<RuleMessageSection> _messageSections = new ArrayList<RuleMessageSection>();

    public PumpTaskMessageFormatter(RuleMessageSection... messageSection) {
        // Arrays.asList wraps the varargs array as a fixed-size list, so the sort in format() also
        // reorders that array.
        this._messageSections = Arrays.asList(messageSection);
    }

    @Override
    public String format() {
        // re-order message section
        Collections.sort(this._messageSections);
        StringBuffer sb = new StringBuffer();
        for (RuleMessageSection message : this._messageSections) {
            if (!message.hasMessage()) {
                continue;
            }
            sb.append(message.getSectionTitle());
            sb.append(message.getMessage());
            sb.append("\n");
        }
        return sb.toString();
    }
}
