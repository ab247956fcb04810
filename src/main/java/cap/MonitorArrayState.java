/*
 * Opens a non-modal dialog that repeatedly checks the state of one or two SPs and shows the
 * results as indented plain text. The constructor builds the dialog, creates one recurring
 * MonitorSpState job for each non-empty SP address, registers itself as their listener and starts
 * them. On each iteration a monitor runs the ping, agent, SP presence, port and LUN checks in
 * order and keeps one text section per check. Whenever a section's text changes, it fires an
 * SpMonitorProgress event carrying a full snapshot. The dialog moves each event onto the Swing
 * thread and merges the two SPs' snapshots into the text pane. The mode button switches between
 * summary and detailed output, which the monitors apply from their next iteration; Cancel or
 * closing the window terminates the jobs and disposes the dialog.
 */
package cap;

import com.emc.clariion.arrayComms.ArrayPortStatus;
import com.emc.clariion.arrayComms.SpAccessCheck;
import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.utility.Logger;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.RecurringJobAdapter;
import com.emc.navisphere.commapi.stateManagement.events.JobUpdateEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.EventListener;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;


/**
 * Acts as the parent job processor: each MonitorSpState is added as a child job, and its queue is
 * later walked to push display mode changes to every monitor.
 */
public class MonitorArrayState extends JobProcessor implements EventListener
{
    /**
     * Used here only to log events that are not SpMonitorProgress updates.
     */
    private static Debuggable _debug = new Debuggable(MonitorArrayState.class,false);
    private static final String TASKNAME = "Monitor CLARiiON Array";
    /**
     * The levels double as indexes into modes, and the check methods compare a mode's getLevel()
     * against them.
     */
    private static int SUMMARYMODE = 0;
    private static int DETAILEDMODE = 1;
    /**
     * Separator placed between every section and line of the displayed text.
     */
    private static String LF = "\r\n";
    /**
     * Exactly two shared instances; nextMode tells them apart by identity, so new DisplayMode
     * objects must not be used in their place.
     */
    private static DisplayMode[] modes = new DisplayMode[2];
    static
    {
        modes[0] = new DisplayMode("Summary",SUMMARYMODE);
        modes[1] = new DisplayMode("Detailed",DETAILEDMODE);
    }
    /**
     * Receives the merged text of both monitors, replaced as a whole on every update.
     */
    private JTextPane _textArea = new JTextPane();

    private JDialog _dialog;
    /**
     * The dialog's selected mode; it starts as Summary, which matches the initial mode of each
     * monitor, so no sync is needed before the first click.
     */
    private DisplayMode displayMode = modes[0];
    private SpCollectParams _arrayParams;
    /**
     * One slot per monitor. Slot 0 belongs to whichever monitor reports first, and slot 1 to the
     * other one.
     */
    private SpMonitorProgress[] _results = new SpMonitorProgress[2];

    /**
     * Shared with each monitor so that a credential failure can disable it.
     */
    private JButton _modeButton;

    private JButton _cancleButton = new JButton("Cancel");
    /*
     * Exit codes reported when the credentials were not valid: 999 from
     * CIMOM, -1 from SecCli.
     */
    private static final int CIMOM_AUTH_FAILED_CODE = 999;
    private static final int SECCLI_AUTH_FAILED_CODE = -1;

    /**
     * The parent frame is passed to JDialog, so it must be a window type. A null frame only skips
     * the overlay step.
     */
    public MonitorArrayState(CapMainReport frame, SpCollectParams arrayParams )
    {
        super(TASKNAME, -1);
        // create dialog
        _dialog = new JDialog(frame,TASKNAME);

        // save objects for later use
        _arrayParams = arrayParams;

        // layout dialog
        Container contentPane = _dialog.getContentPane();
        // The text pane scrolls in the centre and the button row sits at the bottom.
        contentPane.setLayout(new BorderLayout());
        contentPane.add(new JScrollPane(_textArea),BorderLayout.CENTER);
        // Must run before the monitors are created, because getButtonPanel is what creates
        // _modeButton and each monitor copies that reference.
        contentPane.add(getButtonPanel(),BorderLayout.SOUTH);

        // setup event handlers
        setupEventHandlers();

        // setup the monitors
        if( _arrayParams.getSpAIp().length() > 0 )
        {
            // A monitor exists only for an SP whose address string is non-empty; with both empty,
            // no job is added and the pane stays blank.
            MonitorSpState monitor = new MonitorSpState("SpA",arrayParams,arrayParams.getSpAIp());
            monitor._modeButton = _modeButton;
            // Routes this monitor's progress events to eventOccurred.
            monitor.addEventListener(this);
            add(monitor);
        }
        if( _arrayParams.getSpBIp().length() > 0 )
        {
            MonitorSpState monitor = new MonitorSpState("SpB",arrayParams,arrayParams.getSpBIp());
            monitor._modeButton = _modeButton;
            monitor.addEventListener(this);
            add(monitor);
        }

        // pack and display the dialog
        _dialog.pack();
        // Without a frame the dialog is shown at its default position.
        if( frame != null )
            frame.overlayDisplayPane(_dialog);
        // JDialog built with this constructor is not modal, so setVisible returns at once and the
        // monitors start with the dialog already on screen.
        _dialog.setVisible(true);

        // start the monitors
        start();
    }

    /**
     * The mode button is labelled with the mode a click would switch to. Starting in Summary, it
     * reads "Detailed".
     */
    private JPanel getButtonPanel()
    {
        _modeButton = new JButton();
        // The horizontal glue after the first spacer pushes both buttons to the right edge, with
        // 5-pixel gaps around them.
        _modeButton.setText(nextMode(displayMode).getName());
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel,BoxLayout.LINE_AXIS));
        panel.add(Box.createRigidArea(new Dimension(5, 0)));
        panel.add(Box.createHorizontalGlue());
        panel.add(Box.createRigidArea(new Dimension(5, 0)));
        panel.add(_modeButton);
        panel.add(Box.createRigidArea(new Dimension(5, 0)));
        panel.add(_cancleButton);
        panel.add(Box.createRigidArea(new Dimension(5, 0)));

        return panel;
    }

    private void setupEventHandlers()
    {
        // Runs on the Swing event thread. It only records the new mode in each monitor; running
        // iterations keep the mode they already copied.
        _modeButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Example: Summary becomes Detailed, and the label then shows the next mode,
                // "Summary".
                displayMode = nextMode(displayMode);
                String name = nextMode(displayMode).getName();
                _modeButton.setText(name);
                /*
                 * Update the currently running monitors with the new display
                 * mode.
                 */
                JobProcessor.SynchronizedQueue jobQueue = MonitorArrayState.this._getJobQueue();
                // Every queued job is cast to MonitorSpState, so the constructor must not add any
                // other job type.
                int size = jobQueue.size();
                for( int i = 0; i < size; i++ )
                {
                    MonitorSpState spMon = (MonitorSpState)jobQueue.get(i);
                    spMon.setDisplayMode(displayMode);
                }
            }
        });
        // Closing the window and pressing Cancel both take the same shutdown path.
        _dialog.addWindowListener(new WindowAdapter()
        {
            @Override
            public void windowClosing(WindowEvent e)
            {
                shudownMonitor();
            }
        });
        _cancleButton.addActionListener(new ActionListener()
        {
           public void actionPerformed(ActionEvent e)
           {
               shudownMonitor();
           }
        });
    }

    /**
     * Stops the monitor jobs first and then disposes the dialog, so no further updates are
     * expected for a window that is gone.
     */
    private void shudownMonitor()
    {
        terminate("User request to shutdown Monitor");
        _dialog.dispose();
    }

    /**
     * Called by the monitors when they fire events. Progress events touch the text pane, so they
     * are handed to the Swing event thread with invokeLater; exceptions there are logged rather
     * than rethrown.
     */
    @Override
    public void eventOccurred(SVCEvent event)
    {
        if( event instanceof SpMonitorProgress )
        {
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    try
                    {
                        processEvent((SpMonitorProgress) event);
                    }
                    catch( Exception e )
                    {
                        Logger.report(e);
                    }
                }
            });
        }
        else
            _debug.debugMessage("received event " + event.getClass().getName());
    }

    /**
     * Merges by event source. Example: SpA fires first and takes slot 0. An event from SpB then
     * fills slot 1, and later SpA events overwrite slot 0. The pane always shows slot 0, then LF,
     * then slot 1 if present.
     */
    private synchronized void processEvent(SpMonitorProgress event)
    {
        if( _results[0] != null )
        {
            if( _results[0].getSource() == event.getSource() )
                _results[0] = event;
            else
                _results[1] = event;
        }
        else
            _results[0] = event;

        StringBuffer buf = new StringBuffer();

        if( _results[0] != null )
            buf.append(_results[0].getResults());
        if( _results[1] != null )
        {
            buf.append(LF);
            buf.append(_results[1].getResults());
        }
        _textArea.setText(buf.toString());
    }

    /**
     * Carries one monitor's complete formatted text; the source is the MonitorSpState that
     * produced it.
     */
    public static class SpMonitorProgress extends JobUpdateEvent
    {
        private String _results;

        public SpMonitorProgress(Object source, int updateType, String results)
        {
            super(source, updateType);
            _results = results;

        }
        public String getResults()
        {
            return _results;
        }
    }

    /**
     * A recurring job for one SP address. Each run of isProcessComplete refreshes the ping, agent,
     * SP presence, port and LUN sections, and each setter fires a full snapshot only when its own
     * section text changes.
     */
    private static class MonitorSpState extends RecurringJobAdapter
    {
        private static final String JOB_DESCRIPTION = "Monitor Array SP";
        private String _title;
        private SpCollectParams _arrayParams;
        private SpAccessCheck _spAccessCheck;
        private String _ArraySN;
        private String _thisSp;
        private String _theOtherSp;
        private String _Ip;
        private JButton _modeButton;
        /**
         * The state strings start empty rather than null, so the equals checks in the setters work
         * on the first call, and the first real result always counts as a change.
         */
        private String _pingState = "";
        private String _agentState = "";
        private String _spCruState = "";
        private String _spPortState = "";
        private String _lunState = "";
        private String _ioState = "";
        /*
         * Display mode for this monitor. The nextDisplayMode is the one that
         * is set to the value asynchronously.
         */
        private DisplayMode nextDisplayMode = modes[0];
        /*
         * The current display mode is the one that this monitor will use for
         * the current iteration of the monitor. We copy nextDisplayMode to
         * current so that the display mode does not change in the middle
         * of processing this iteration of the monitor. The changed display
         * mode will be used for the next iteration of the monitor.
         */
        private DisplayMode currentDisplayMode;
        /*
         * The indent level is used to visually group messages.
         */
        private int indentLevel = 1;

        /**
         * Only stores its inputs and builds the access checker; nothing is queried until the first
         * iteration.
         */
        public MonitorSpState(String title, SpCollectParams arrayParams, String Ip)
        {
            _title = title;
            _arrayParams = arrayParams;
            _Ip = Ip;
            _spAccessCheck = new SpAccessCheck(_arrayParams,_Ip);
        }

        /**
         * Written from the Swing thread and read at the start of the next iteration.
         */
        public void setDisplayMode(DisplayMode mode)
        {
            this.nextDisplayMode = mode;
        }

        /**
         * Returns the previous level so that a caller can restore it afterwards.
         */
        public int setIndentLevel(int level)
        {
            int oldLevel = indentLevel;
            indentLevel = level;
            return oldLevel;
        }

        /**
         * Callers pair this with decrementIndentLevel around nested detail lines.
         */
        public void incrementIndentLevel()
        {
            indentLevel++;
        }

        public void decrementIndentLevel()
        {
            indentLevel--;
        }

        /**
         * Generates the alternate SP based upon the the name of this SP. So For
         * SPA, the alternate is SPB and visa versa.
         *
         * @return String The alternate SP name. This has the form "SPB" or
         * "SPA".
         */
        public String genOtherSpName()
        {
            /*
             * Get the last char of the String.
             */
            char spChar = _thisSp.charAt(_thisSp.length() - 1);
            /*
             * The SPs letter is indexed from the ASCII value of A, 65. The
             * index of the other SP is then the complement of this SP.
             */
            int index = spChar - 'A';
            // Requires a non-empty _thisSp, which is set by a successful agent check. Example: "A"
            // gives index 0, offset 1 and char 66, so the result is "SPB"; "B" gives index 1 and
            // offset 0, so the result is "SPA".
            int offset = (index + 1) % 2;
            int num = 'A';
            num += offset;
            char otherSpChar = (char) num;
            return "SP" + otherSpChar;
        }

        /**
         * Produces text such as "this SP(SPA)", since _thisSp holds only the identifier and "SP"
         * is prefixed here.
         */
        public StringBuffer thisSp()
        {
            StringBuffer buf = new StringBuffer();
            buf.append("this SP(SP");
            buf.append(_thisSp);
            buf.append(")");
            return buf;
        }

        /**
         * _theOtherSp already begins with "SP" (from genOtherSpName), so this yields text such as
         * "the other SP(SPB)".
         */
        public StringBuffer theOtherSp()
        {
            StringBuffer buf = new StringBuffer();
            buf.append("the other SP(");
            buf.append(_theOtherSp);
            buf.append(")");
            return buf;
        }

        /**
         * This method is responsible for updating and firing the events that
         * contain the results of correctly processing the state of the SP being
         * monitored.
         */
        private void updateState()
        {
            // The header shows the serial and SP identifier only once the agent check has filled
            // them; until then it holds just the address.
            StringBuffer buf = new StringBuffer();
            if( _ArraySN != null )
            {
                buf.append(_ArraySN);
                buf.append(' ');
            }
            if( _thisSp != null )
            {
                buf.append(_thisSp);
                buf.append(' ');
            }
            buf.append(_Ip);
            buf.append(LF);
            buf.append(_pingState);
            buf.append(LF);
            buf.append(_agentState);
            buf.append(LF);
            buf.append(_spCruState);
            buf.append(LF);
            buf.append(_spPortState);
            buf.append(LF);
            buf.append(_lunState);
            buf.append(LF);
            // Passing this as the source is what lets processEvent keep each SP in its own slot.
            _fireEvent(new SpMonitorProgress(this,2,buf.toString()));
        }

        /**
         * Fires a state update if the values are not equal. Only the local
         * orig parameter is reassigned; the caller's variable is unchanged.
         *
         * @param orig
         *            String The value to compare.
         * @param value
         *            String The new value.
         */
        private void notifyOnChange(String orig, String value)
        {
            if( !orig.equals(value) )
            {
                orig = value;
                updateState();
            }
        }

        /**
         * Firing only on a change means repeated identical iterations produce no events; the other
         * state setters below follow the same rule.
         */
        private void setPingState(String state)
        {
            if( !_pingState.equals(state) )
            {
                _pingState = state;
                updateState();
            }
        }

        private void setAgentState(String state)
        {
            if( !_agentState.equals(state) )
            {
                _agentState = state;
                updateState();
            }
        }

        private void setSpCruState(String state)
        {
            if( !_spCruState.equals(state) )
            {
                _spCruState = state;
                updateState();
            }
        }

        private void setPortState(String state)
        {
            if( !_spPortState.equals(state) )
            {
                _spPortState = state;
                updateState();
            }
        }

        private void setLunState(String state)
        {
            if( !_lunState.equals(state) )
            {
                _lunState = state;
                updateState();
            }
        }

        private void setIoState(String state)
        {
            if( !_ioState.equals(state) )
            {
                _ioState = state;
                updateState();
            }
        }

        /**
         * Adds four spaces per indent level after whatever the buffer already holds. A null buffer
         * yields pure indentation, e.g. level 1 gives 4 spaces and level 2 gives 8.
         */
        public StringBuffer indentLine(StringBuffer line)
        {
            if( line == null )
                line = new StringBuffer();
            for( int i = 0; i < indentLevel; i++ )
                line.append("    ");
            return line;
        }

        public StringBuffer indentLine(String content)
        {
            StringBuffer line = null;
            if( content != null )
                line = new StringBuffer(content);
            return indentLine(line);
        }

        /**
         * Shortcut that returns a fresh buffer holding only the current indentation.
         */
        public StringBuffer indentLine()
        {
            return indentLine((StringBuffer) null);
        }

        /**
         * Builds a line from the indentation followed by the content.
         */
        public StringBuffer createLine(String content)
        {
            StringBuffer line = indentLine((StringBuffer) null);
            line.append(content);
            return line;
        }

        /**
         * The checks run in a fixed order because processAgentState sets _thisSp and _theOtherSp,
         * which the SP presence, port and LUN checks read. Returning false means the job never
         * reports itself complete, so it keeps recurring until terminated or until an exception
         * propagates.
         */
        @Override
        public boolean isProcessComplete() throws InterruptedException
        {
            /*
             * Update the currentDisplayMode from the nextDisplayMode. This
             * allows the display mode to change with out effecting this
             * monitor iteration by the display mode changing mid-stride, so to
             * speak.
             */
            currentDisplayMode = nextDisplayMode;

            processPingState();
            processAgentState();
            processSpCruState();
            processPortStatus();
            processLunStatus();

            return false;
        }

        /**
         * Produces "pingable" or "NOT pingable" at the current indentation.
         */
        private void processPingState()
        {
            StringBuffer line = indentLine();
            if( _spAccessCheck.pingSp() )
                line.append("pingable");
            else
                line.append("NOT pingable");
            setPingState(line.toString());
        }

        /**
         * A successful agent query records the serial number and SP identifiers used by every
         * later section. Otherwise the exit code separates a credential failure from a plain
         * unmanaged SP.
         */
        private void processAgentState() throws InterruptedException
        {
            StringBuffer buf = indentLine();
            // stop if we get an access denied code
            if( _spAccessCheck.getAgent() )
            {
                _ArraySN = _spAccessCheck.getAgentInfo().getSerialNo();
                _thisSp = _spAccessCheck.getAgentInfo().getSpIdentifier();
                _theOtherSp = genOtherSpName();
                buf.append("Managed");
            }
            else
            {
                if (_spAccessCheck.getAgentInfo().getExitCode() == CIMOM_AUTH_FAILED_CODE ||
                    _spAccessCheck.getAgentInfo().getExitCode() == SECCLI_AUTH_FAILED_CODE)
                {
                    // The message is published before throwing so that it reaches the dialog. The
                    // thrown exception skips the remaining checks of this iteration and passes to
                    // the job framework.
                    buf.append("\n\nInvalid credentials provided. Please close the dialog and restart once again");
                    setAgentState(buf.toString());
                    _modeButton.setEnabled(false);
                    throw new InterruptedException();
                }
                else
                {
                    buf.append("UNManaged");
                }
            }
            // In detailed mode the agent's raw values follow, one per line at a deeper indent; in
            // summary mode nothing is added.
            buf.append(formatDetails(_spAccessCheck.getAgentInfo().getValues()));
            setAgentState(buf.toString());
        }

        /**
         * Reports whether the other SP is present. Any identifier other than "A", including null,
         * is treated as SPB, so the SPA presence flag is checked.
         */
        private void processSpCruState() throws InterruptedException
        {
            StringBuffer buf = indentLine();
            if( _spAccessCheck.getSpCurData() )
            {
                if( "A".equals(_thisSp) )
                {
                    buf.append(theOtherSp());
                    if( _spAccessCheck.getSpCruStatus().spbPresent() )
                        buf.append(" is Present");
                    else
                        buf.append(" is NOT Present");
                }
                else
                {
                    buf.append(theOtherSp());
                    if( _spAccessCheck.getSpCruStatus().spaPresent() )
                        buf.append(" is Present");
                    else
                        buf.append(" is NOT Present");
                }
                buf.append(formatDetails(_spAccessCheck.getSpCruStatus().getValues()));
                setSpCruState(buf.toString());
            }
            else
            {
                setSpCruState(createLine("No Sp Cru status").toString());
            }
        }

        /**
         * The lists are chosen relative to this SP. Only their sizes are compared, never their
         * contents.
         */
        private void processLunStatus() throws InterruptedException
        {
            if( _spAccessCheck.getLunData() )
            {
                ArrayList thisSpDefaultLuns = null;
                ArrayList thisSpActiveLuns = null;
                ArrayList otherSpDefaultLuns = null;
                ArrayList otherSpActiveLuns = null;
                if( "A".equals(_thisSp) )
                {
                    thisSpDefaultLuns = _spAccessCheck.getLunStatus().getSpaDefaultLunList();
                    thisSpActiveLuns = _spAccessCheck.getLunStatus().getSpaLunList();
                    otherSpDefaultLuns = _spAccessCheck.getLunStatus().getSpbDefaultLunList();
                    otherSpActiveLuns = _spAccessCheck.getLunStatus().getSpbLunList();
                }
                else
                {
                    thisSpDefaultLuns = _spAccessCheck.getLunStatus().getSpbDefaultLunList();
                    thisSpActiveLuns = _spAccessCheck.getLunStatus().getSpbLunList();
                    otherSpDefaultLuns = _spAccessCheck.getLunStatus().getSpaDefaultLunList();
                    otherSpActiveLuns = _spAccessCheck.getLunStatus().getSpaLunList();
                }
                StringBuffer buf = new StringBuffer();
                // When both SPs have as many active LUNs as default ones, a single count per SP is
                // shown. Otherwise both counts appear, e.g. "this SP(SPA) 3/2 default/active
                // LUNS."
                if( (thisSpDefaultLuns.size() == thisSpActiveLuns.size())
                    && (otherSpDefaultLuns.size() == otherSpActiveLuns.size()) )
                {
                    StringBuffer line = indentLine();
                    line.append(thisSpDefaultLuns.size());
                    line.append(" default/active LUNS on ");
                    line.append(thisSp());
                    buf.append(line);
                    buf.append(LF);
                    line = indentLine();
                    line.append(otherSpDefaultLuns.size());
                    line.append(" default/active LUNS on ");
                    line.append(theOtherSp());
                    buf.append(line);
                    buf.append(LF);
                }
                else
                {
                    buf.append(generateSpLunStatus(thisSp(),thisSpDefaultLuns,thisSpActiveLuns));
                    buf.append(LF);
                    buf.append(generateSpLunStatus(theOtherSp(),otherSpDefaultLuns,otherSpActiveLuns));
                    buf.append(LF);
                }
                // Per-SP IO lines are shown only when at least one SP has no active LUNs.
                if( thisSpActiveLuns.size() > 0 && otherSpActiveLuns.size() > 0 )
                    buf.append(createLine("Both SPs serving IO."));
                else
                {
                    buf.append(generateSpIOstatus(thisSp(),thisSpDefaultLuns,thisSpActiveLuns));
                    buf.append(LF);
                    buf.append(generateSpIOstatus(theOtherSp(),otherSpDefaultLuns,otherSpActiveLuns));
                }
                setLunState(buf.toString());
            }
            else
            {
                setLunState(createLine("No Lun status").toString());
            }
        }

        /**
         * Example: 0 active and 2 default gives "is NOT serving IO."; 0 of both gives the
         * "unknown" line, since an idle SP cannot be told apart from one that owns nothing.
         */
        private StringBuffer generateSpIOstatus(StringBuffer sp, ArrayList defaultluns, ArrayList activeLuns)
        {
            StringBuffer line = indentLine();
            if( activeLuns.size() > 0 )
            {
                line.append(sp);
                line.append(" is serving IO.");
            }
            else if( defaultluns.size() > 0 )
            {
                line.append(sp);
                line.append(" is NOT serving IO.");
            }
            else
            {
                line.append("No default LUNS on ");
                line.append(sp);
                line.append(". State of IO processing unknown.");
            }

            return line;
        }

        /**
         * Formats the default count, then the active count, separated by "/".
         */
        private StringBuffer generateSpLunStatus(StringBuffer sp, ArrayList defaultluns, ArrayList activeLuns)
        {
            StringBuffer line = indentLine();
            line.append(sp);
            line.append(" ");
            line.append(defaultluns.size());
            line.append("/");
            line.append(activeLuns.size());
            line.append(" default/active LUNS.");
            return line;
        }

        /**
         * Counts only Online ports and splits them between this SP and the other SP by name.
         * Detailed mode then lists every port, active or not, one line each at one extra indent
         * level.
         */
        private void processPortStatus() throws InterruptedException
        {
            StringBuffer buf = new StringBuffer();
            if( _spAccessCheck.getSpPortData() )
            {
                int thisSpActivePorts = 0;
                int otherSpActivePorts = 0;
                ArrayPortStatus portStatus = _spAccessCheck.getPortStatus();
                Iterator it = portStatus.getPortList().iterator();
                while( it.hasNext() )
                {
                    HashMap map = (HashMap) it.next();
                    if( portActive(map) )
                    {
                        if( portOnThisSp(map) )
                            thisSpActivePorts++;
                        else
                            otherSpActivePorts++;
                    }
                }
                buf.append(genPortStatus(thisSpActivePorts,otherSpActivePorts));
                if( currentDisplayMode.getLevel() > SUMMARYMODE )
                {
                    incrementIndentLevel();
                    Iterator detIt = portStatus.getPortList().iterator();
                    while( detIt.hasNext() )
                    {
                        HashMap map = (HashMap) detIt.next();
                        StringBuffer line = indentLine();
                        // A key missing from the map is appended as the text "null" by
                        // StringBuffer.
                        line.append((String) map.get("SP Name"));
                        line.append(" ");
                        line.append((String) map.get("SP Port ID"));
                        line.append(" ");
                        line.append((String) map.get("Port Status"));
                        line.append(" ");
                        line.append((String) map.get("Link Status"));
                        buf.append(LF);
                        buf.append(line);
                    }
                    decrementIndentLevel();
                }
            }
            else
                buf.append(createLine("No Port Status").toString());
            // Passing through setPortState means a display mode change shows up only if the
            // resulting text differs.
            setPortState(buf.toString());
        }

        /**
         * Returns two lines with no trailing LF. The detail lines in processPortStatus each start
         * with LF, so they join correctly.
         */
        private String genPortStatus(int thisSpActivePorts, int otherSpActivePorts)
        {
            StringBuffer buf = new StringBuffer();
            StringBuffer line = indentLine();
            if( thisSpActivePorts > 0 )
                line.append("Active ports on ");
            else
                line.append("NO Active ports on ");
            line.append(thisSp());
            buf.append(line);
            buf.append(LF);
            line = indentLine();
            if( otherSpActivePorts > 0 )
                line.append("Active ports on ");
            else
                line.append("NO Active ports on ");
            line.append(theOtherSp());
            buf.append(line);
            return buf.toString();
        }

        /**
         * Matches when the port's SP name contains this SP's identifier. Before the agent check
         * succeeds, _thisSp is null and every active port counts toward the other SP.
         */
        private boolean portOnThisSp(HashMap map)
        {
            String portSp = (String) map.get("SP Name");
            return (_thisSp != null && portSp.indexOf(_thisSp) > -1);
        }

        /**
         * Only the exact, case-sensitive value "Online" counts; a missing status counts as
         * inactive.
         */
        private boolean portActive(HashMap map)
        {
            String status = (String) map.get("Port Status");
            return (status == null) ? false : status.equals("Online");
        }

        /**
         * Returns the supplied string array as StringBuffer with a line feed
         * after each array element. If not in detailed mode, a string buffer of
         * length 0 is returned.
         *
         * @param values
         *            String[] The array to format.
         * @return StringBuffer The formated text.
         */
        private StringBuffer formatDetails(String[] values)
        {
            // Reads currentDisplayMode, so it must run only inside an iteration after
            // isProcessComplete has set that field. The indent is raised by one for the values and
            // then restored.
            StringBuffer buf = new StringBuffer();
            if( currentDisplayMode.getLevel() == DETAILEDMODE )
            {
                incrementIndentLevel();
                for( int i = 0; i < values.length; i++ )
                {
                    StringBuffer line = indentLine();
                    line.append(values[i]);
                    buf.append(line);
                    buf.append(LF);
                }
                decrementIndentLevel();
            }
            return buf;
        }

        @Override
        public long getExpectedDuration()
        {
            // 24 * 60 * 60 * 1000 = 86,400,000 milliseconds, which fits in an int before widening
            // to long.
            return 24 * 60 * 60 * 1000; // 24 hours
        }

        @Override
        public long getDelay()
        {
            // A constant value given to the job framework; nothing here varies it between
            // iterations.
            return 1000;
        }
    }

    /**
     * Toggles by identity: modes[0] maps to modes[1], and anything else, including modes[1] or
     * null, maps to modes[0].
     */
    public static DisplayMode nextMode(DisplayMode current)
    {
        if( modes[0] == current )
            return modes[1];
        else
            return modes[0];
    }

    /**
     * Pairs the label shown on the mode button with the level that the check methods compare
     * against SUMMARYMODE and DETAILEDMODE.
     */
    public static class DisplayMode
    {
        private String _name;
        private int _level;

        public DisplayMode(String name, int level)
        {
            this._name = name;
            this._level = level;
        }

        public String getName()
        {
            return _name;
        }

        public int getLevel()
        {
            return _level;
        }
    }
}
