package com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard.RuleMgr;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.logging.JNfxDOMParser;

import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Loads rules from an XML file and runs each one on its own thread against one subsystem. When any
 * rule needs SP statistics logging, it turns that logging on for the run and back off afterwards.
 */
public class RuleMgr
{

    private JEV_SPSubsystem _subsystem = null;
    private Vector<IRule> _rules = null;
    private Vector<IRule> _rulesCompleted = null;
    private String _strXMLFileName = null;
    private boolean _bStopRules = false;
    private boolean _bRunning = false;
    private final AtomicInteger _nRulesRunning = new AtomicInteger();

    /**
     * array of services processors found on the subsystem, if any
     */
    private JEV_SPDevice[] _spDevices = null;

    /**
     * vector to keep track of the service processors that we had to enable statistics.
     */
    private Vector<JEV_SPDevice> _vSPStatisticsLoggingEnabled = null;

    /**
     * does any of the rule require a statistics logging to be enabled?
     */
    private boolean _bStatisticsLoggingRequired = false;

    /**
     * monitorTHread - used to monitor if all the thread have been finished running
     */
    private monitorThread _finishMonitor = null;

    private IFxCoreLogger _logger = null;

    /**
     * The rule tag.
     */
    protected final static String RULE = "rule";

    /**
     * the class tag
     */
    protected final static String CLASS = "class";

    /**
     * Constructor in case when we load in rules from an XML file.
     * @param strXMLFileName The name of the XML file to load the
     *    rule information from.
     */
    public RuleMgr(final String strXMLFileName)
    {
        // The logger must exist before _initialize, which logs parse and load errors through the
        // field.
        _getLogger();
        _strXMLFileName = strXMLFileName;
        _initialize();
    }

    /**
     * gets hold of the logger if we don't already have it. otherwise, we simple return the one we have.
     * @return instance of the core logger.
     */
    private IFxCoreLogger _getLogger()
    {
        if (_logger == null)
        {
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
        }
        return _logger;
    }

    /**
     * Does the initialization of the Rule Manager.
     */
    private void _initialize()
    {
        _rules = new Vector<IRule>();
        _rulesCompleted = new Vector<IRule>();
        _vSPStatisticsLoggingEnabled = new Vector<JEV_SPDevice>();
        // With a null file name, or a file that fails to parse, the manager has no rules, so
        // isComplete is true at once.
        if (_strXMLFileName != null)
        {
            JNfxDOMParser parser = null;
            try
            {
                parser = new JNfxDOMParser(_strXMLFileName);
                _buildRuleList(parser);
            }
            catch (Exception e)
            {
                _logger.error(e.toString(), "RuleMgr", "_initialize()");
            }
        }
    }

    /**
     * gets the subsystem object.
     * @return subsystem object
     */
    public JEV_SPSubsystem getSubsystem()
    {
        return _subsystem;
    }

    /**
     * Build up the rule list from the provided XML file.
     * @param parser XML parser.
     */
    private void _buildRuleList(final JNfxDOMParser parser)
    {
        if (parser != null)
        {
            // The document's first child is taken as the root. Only its direct children named
            // rule, in any case, are read.
            Node root = parser.getDocument().getFirstChild();
            if (root != null)
            {
                NodeList nodes = root.getChildNodes();
                if (nodes != null)
                    for (int i = 0; i < nodes.getLength(); i++)
                    {
                        Node node = nodes.item(i);
                        if (node != null)
                        {
                            String strNodeName = node.getNodeName();
                            if (strNodeName != null && strNodeName.equalsIgnoreCase(RULE))
                            {
                                String strFullClassName = getValue(node, CLASS);
                                if (strFullClassName != null)
                                {
                                    try
                                    {
                                        // The class attribute must name a class with a public
                                        // no-argument constructor. Classes that do not implement
                                        // IRule are skipped without a log entry.
                                        Object obj = Class.forName(strFullClassName).newInstance();
                                        if (obj instanceof IRule)
                                        {
                                            IRule rule = (IRule) obj;
                                            rule.configure(node);
                                            _rules.add(rule);
                                            if (rule.IsStatisticsUsed())
                                                // we now have at least once rule that require statistics logging to be enabled.
                                                _bStatisticsLoggingRequired = true;
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        // A bad entry is logged and skipped so the remaining rules
                                        // still load. Rules keep file order, which is also the
                                        // order their threads start.
                                        _logger.error(e.toString(), "RuleMgr", "_buildRuleList()");
                                    }
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     *   Helper method to retrieve the value of an attribute by name
     */
    public static String getValue(final Node node, final String strAttribute)
    {
        // Null when the node or name is null, the node has no attributes, or the attribute is
        // absent.
        String strValue = null;
        if (node != null && strAttribute != null)
        {
            if (node.hasAttributes())
            {
                NamedNodeMap attrs = node.getAttributes();
                if (attrs != null)
                {
                    Node nodeValue = attrs.getNamedItem(strAttribute);
                    if (nodeValue != null)
                        strValue = nodeValue.getNodeValue();
                }
            }
        }
        return strValue;
    }

    /**
     * gets the state of the rule manager, specifically, whether any rules are being run.
     * @return true if rules are being run. false otherwise.
     */
    public boolean getIsRunning()
    {
        return _bRunning;
    }

    /**
     * Run all the rules.
     * @param subsystem The subsystem object whose condition we will be servicing.
     */
    public void runAllRules(final JEV_SPSubsystem subsystem)
    {
        if (_bRunning == false)
            _subsystem = subsystem;
        // A call while a run is in progress is ignored. Only the monitor thread clears _bRunning.
        if (_subsystem != null && _bRunning == false)
        {
            _bRunning = true;
            // Clearing here makes isComplete count only the rules that finish in this run.
            _rulesCompleted.clear();
            _bStopRules = false;
            if (_bStatisticsLoggingRequired)
                _enableStats();
            // run each rule, desigated by its own thread... 
            // so that one takes too long or perhaps get stuck won't 
            // interfere with other rules from running.
            // start all threads based on the state of the "stop" flag
            Iterator iter = _rules.iterator();
            // stopAllRules only prevents further starts. Threads already started are not
            // interrupted and run to the end.
            while (iter.hasNext() && _bStopRules == false)
            {
                IRule rule = (IRule) iter.next();
                _nRulesRunning.incrementAndGet();
                new ruleThread(rule).start();
            }

            // start the _finishMonitor thread - this is used so that when all the threads are finished running, 
            // it will remove the statistics after we have enabled it.
            _finishMonitor = new monitorThread();
            _finishMonitor.start();
        }
    }

    /**
     * Stop all the rules...
     */
    public void stopAllRules()
    {
        _bStopRules = true;
    }

    /**
     * determines whether we have finished running all the rules.
     * @return true if we have, false otherwise
     */
    public boolean isComplete()
    {
        // This compares sizes only, so with no rules it is true immediately.
        return _rules.size() == _rulesCompleted.size();
    }

    /**
     * gets the rules that have completed their run.
     * @return The list of rules that have completed their run.
     */
    public IRule[] getRulesCompleted()
    {
        // The copy is taken first so rule threads adding to the Vector cannot change the list
        // while the array is built.
        Vector cloneVector = (Vector) _rulesCompleted.clone();
        return (IRule[]) cloneVector.toArray(new IRule[cloneVector.size()]);
    }

    /**
     * gets all the rules that are added to the rule manager
     * @return rules that are added to the rule manager
     */
    public IRule[] getRules()
    {
        IRule[] rules = new IRule[_rules.size()];
        return _rules.toArray(rules);
    }

    /**
     * enables statistics logging for service processors
     */
    private void _enableStats()
    {
        JEV_SPSubsystem subsystem = getSubsystem();
        // This function is internal to class JEV_Subsystem for us to find out the 
        // number and identify of Service Processors on the subsystem.
        _spDevices = subsystem.EV_HasSP(null);
        // Device index i is SP number i + 1 in subsystem calls, e.g. _spDevices[0] is SP 1. A
        // failure on one SP is logged and the others are still handled.
        for (int i = 0; i < _spDevices.length; i++)
        {
            try
            {
                // if SP is present and if statistic logging is not enabled, then enable it and
                // save in vector so we know what to disable later.
                if (_spDevices[i].IsPresent()
                        && subsystem.IsStatisticsLoggingEnabled(i + 1) == false)
                {
                    subsystem.SetStatisticsLoggingState(true, i + 1);
                    _vSPStatisticsLoggingEnabled.add(_spDevices[i]);
                }
            }
            catch (Exception e)
            {
                _logger.error(e.toString(), "RuleMgr", "enableStats()");
            }
        }
    }

    /**
     * disables statistics logging for service processors, only those that was
     * enabled by _enableStats()
     */
    private void _disableStats()
    {
        JEV_SPSubsystem subsystem = getSubsystem();
        for (int i = 0; i < _spDevices.length; i++)
        {
            try
            {
                // so we only disable those that were enabled... the ones that was previously enabled 
                // should remainw enabled.
                if (_vSPStatisticsLoggingEnabled.contains(_spDevices[i])
                        && subsystem.IsStatisticsLoggingEnabled(i + 1))
                {
                    subsystem.SetStatisticsLoggingState(false, i + 1);
                }
            }
            catch (Exception e)
            {
                _logger.error(e.toString(), "RuleMgr", "disableStats()");
            }
        }
        // Cleared so the next run records its own set of SPs.
        _vSPStatisticsLoggingEnabled.clear();
    }

    /**
     * Monitor thread is used to ensure that all the rules have finished running... that way, we can
     * assume that all the instances that requires the statistics logging have finished running and 
     * therefore, we can now disable the Service Processor statistics logging.
     */
    private class monitorThread extends java.lang.Thread
    {
        public monitorThread()
        {
            super("RuleMgr::monitorThread");
        }

        @Override
        public void run()
        {
            // Polls once a second and leaves once started rules finish after a stop, on completion
            // or on interrupt, so a run ends
            // up to about one second after the last rule finishes.
            while (Thread.interrupted() == false)
            {
                try
                {
                    // if rules are stopped or if completed, clean up the statistics object if required.
                    if ((_bStopRules && _nRulesRunning.get() == 0) || isComplete())
                        break;
                    sleep(1000);
                }
                catch (InterruptedException e)
                {
                    break;
                }
            }
            // This is the same flag that made runAllRules call _enableStats, so _spDevices is set
            // whenever this runs.
            if (_bStatisticsLoggingRequired)
                _disableStats();
            // runAllRules can start again only after statistics logging has been restored.
            _bRunning = false;
        }
    }

    /**
     * Generic class to run individual rules...
     */
    private class ruleThread extends java.lang.Thread
    {
        //** The rule object
        private IRule _rule = null;

        /**
         * default constructor
         */
        public ruleThread()
        {
            super("RuleMgr::ruleThread");
        }

        /**
         * constructor that takes in the rule in which to run
         * @param rule The rule to run.
         */
        public ruleThread(final IRule rule)
        {
            _rule = rule;
        }

        /**
         * run the rule
         */
        @Override
        public void run()
        {
            // Results are read from the rule, not from the return value. A rule that throws here
            // is never recorded as completed, so the monitor keeps polling until stopAllRules.
            try
            {
                if (_rule != null)
                {
                    _rule.runRule(getSubsystem());
                    _rulesCompleted.add(_rule);
                }
            }
            finally
            {
                _nRulesRunning.decrementAndGet();
            }
        }
    }
}
