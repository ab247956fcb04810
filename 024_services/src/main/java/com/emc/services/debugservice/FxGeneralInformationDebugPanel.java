/*
 * Builds and shows a plain-text report on the running JVM: class paths, user and application
 * directories, launch arguments, start time, VM name and version, system properties and heap
 * sizes. getText assembles the report. The constructor logs it at debug level, and initialize
 * places it in a scrolling text pane in the panel's centre. unInitialize removes every child, so
 * the next initialize builds the view again from a newly gathered report.
 */
package com.emc.services.debugservice;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxScrollPane;
import com.emc.guitoolkit.component.FxTextPane;
import com.emc.utilities.i18n.FxCoreDecimalFormat;

import java.awt.BorderLayout;
import java.lang.management.ManagementFactory;
import java.text.SimpleDateFormat;
import java.util.Arrays;

public final class FxGeneralInformationDebugPanel extends FxPanel implements IFxDebugPanel
{
    public FxGeneralInformationDebugPanel()
    {
        super();
        this.setLayout(new BorderLayout());

        IFxCoreLogger coreLogger = FxCoreLogManager.getCoreLogger(this);
        // The level check skips building the whole report when debug output is off.
        if (coreLogger.isLoggable(FxCoreLevel.DEBUG))
            coreLogger.debug(getText());
    }

    @Override
    public void initialize()
    {
        super.initialize();
        FxTextPane textPane = new FxTextPane();
        // The text is a snapshot taken at initialize time and does not change while the panel is
        // shown.
        textPane.setText(getText());
        FxPanel centerPanel = new FxPanel(new BorderLayout());
        centerPanel.add(new FxScrollPane(textPane), BorderLayout.CENTER);
        this.add(centerPanel, BorderLayout.CENTER);
    }

    @Override
    public void unInitialize()
    {
        super.unInitialize();
        // This drops the centre panel added by initialize, so repeated initialize and unInitialize
        // cycles do not stack duplicate views.
        this.removeAll();
    }


    @Override
    public String getName()
    {
        return "General";
    }

    private String getText()
    {
        StringBuffer buffer = new StringBuffer();
        IFxServiceManager sm = FxServiceFactory.getInstance();

        buffer.append("ClassPath:  " + System.getProperty("java.class.path") + NEW_LINE + NEW_LINE);
        buffer.append("user.dir:  " + System.getProperty("user.dir") + NEW_LINE + NEW_LINE);
        buffer.append("user.home:  " + System.getProperty("user.home") + NEW_LINE + NEW_LINE);
        buffer.append("Applicaton Home:  " + sm.getApplicationRoot().getCodeBase() + NEW_LINE + NEW_LINE);
        buffer.append("BootClassPath:  " + System.getProperty("sun.boot.class.path") + NEW_LINE + NEW_LINE);
        buffer.append("MX ClassPath::  " + ManagementFactory.getRuntimeMXBean().getClassPath() + NEW_LINE + NEW_LINE);
        buffer.append("Input Args: " + Arrays.toString(ManagementFactory.getRuntimeMXBean().getInputArguments().toArray()) + NEW_LINE + NEW_LINE);
        // The pattern gives a locale-dependent weekday and month name, a 24-hour clock and no time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.applyPattern("EEE, d MMM yyyy HH:mm:ss");
        // getStartTime is milliseconds since the epoch; format(Object) accepts the boxed Long as a
        // Number.
        buffer.append("Start Time:  " + sdf.format(ManagementFactory.getRuntimeMXBean().getStartTime()) + NEW_LINE + NEW_LINE);
        buffer.append("VM Name:  " + ManagementFactory.getRuntimeMXBean().getVmName() + NEW_LINE + NEW_LINE);
        buffer.append("VM Rev:  " + ManagementFactory.getRuntimeMXBean().getVmVersion() + NEW_LINE + NEW_LINE);
        buffer.append("System Props:   " + ManagementFactory.getRuntimeMXBean().getSystemProperties() + NEW_LINE + NEW_LINE);

        // The Runtime figures are in bytes and are converted with UNIT_BYTE. totalMemory is the
        // current heap size, freeMemory is the unused part of it, and maxMemory is the limit the
        // heap may grow to.
        Runtime r = Runtime.getRuntime();
        buffer.append("Total Memory (Heap):   " + FxCoreDecimalFormat.convertCapacityToMB(r.totalMemory(), FxCoreDecimalFormat.UNIT.UNIT_BYTE) + " MB" + NEW_LINE + NEW_LINE);
        buffer.append("Free Memory (Before next Heap expand):   " + FxCoreDecimalFormat.convertCapacityToMB(r.freeMemory(), FxCoreDecimalFormat.UNIT.UNIT_BYTE) + " MB" + NEW_LINE + NEW_LINE);
        buffer.append("Max Memory:   " + FxCoreDecimalFormat.convertCapacityToMB(r.maxMemory(), FxCoreDecimalFormat.UNIT.UNIT_BYTE) + " MB" + NEW_LINE + NEW_LINE);

        return buffer.toString();
    }
}
