/*
 * Contract for checks that are configured from an XML node, run against a subsystem, and report
 * one of the state codes below plus a result message.
 */
package com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard.RuleMgr;

import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;

import org.w3c.dom.Node;

public interface IRule
{
    // current possible state of the rule
    static final int INVALID = -1;

    static final int NOT_RUN = 0;

    static final int RUNNING = 1;

    static final int PASSED = 2;

    static final int FAILED = 3;

    static final int WARNING = 4;

    int runRule(JEV_SPSubsystem subsystem);

    void configure(Node node);

    String getResultMsg();

    int getState();

    String getDescription();

    String getTitle();

    /**
     * True makes the manager enable statistics logging on service processors before running.
     */
    boolean IsStatisticsUsed();
}
