package com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard.RuleMgr.Rules;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard.RuleMgr.IRule;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * This is the base class for all of the rules.  It contains generic behavior that is shared by all rules.
 */

public abstract class Rule implements IRule
{
    private String                      _strRuleTitle                   = null;
    private String                      _strRuleDescription             = null;
    private String                      _strFailureRuleInstructions     = null;
    private String                      _strWarningRuleInstructions     = null;
    /**
     * 0 means no information until a rule sets a state.
     */
    private int                         _nResult                        = 0;
    private boolean                     _bUsesStatistics                = false;
    /**
     * Being a set, duplicate messages are kept once and come out in no fixed order. Nothing in
     * this class clears it, so a second run on the same instance keeps the earlier messages.
     */
    private Collection                  _messages                       = null; ///< The messages generated during
                                                                                ///the execution of the rule.

    // The configuration node for this rule.
    private Node                        _node                           = null;

    // The resource manager for this rule.
    private JNfxResourceManager         _rscMgr                         = null;

    // The subsystem on which this rule will be executed.
    private JEV_SPSubsystem             _subsystem                      = null;

    // ===========================================================================================================
    // Attribute names read from the configuration node.
    // ===========================================================================================================
    protected static final String TITLE                     = "title";
    protected static final String DESCRIPTION               = "description";
    protected static final String FAILURE_INSTRUCTIONS      = "failure_instructions";
    protected static final String WARNING_INSTRUCTIONS      = "warning_instructions";
    /**
     * Attribute holding the resource bundle name. Without it, _rscMgr stays null.
     */
    protected static final String RESOUCES                  = "resource";
    protected static final String STATS                     = "stats";


// =========================================================================================================== //

    /**
     * Initializes the _messages memory.
     */
    public Rule() {
        _messages = new HashSet();
    }


// =========================================================================================================== //

    /**
     * This method returns the state of the overall run of the rule.  (test passed, or stop all testing...)
     * @return the int representing the state of the rule.
     */
    @Override
    public int getState() {
        return _nResult;
    }


// =========================================================================================================== //

    protected void _setState(int state) {
        // 1 means in progress, 2 passed, 3 failed, 4 warning; 0 and -1 mean no information (see
        // getResultMsg).
        _nResult = state;
    }


// =========================================================================================================== //

    /**
     * This method will return true if STATS are being used as part of the checking, otherwise false.
     */
    @Override
    public boolean IsStatisticsUsed() {
        boolean bResult = false;

        bResult = _bUsesStatistics;

        return bResult;
    }


// =========================================================================================================== //

    /**
     * This method returns the configuration Node for this instance.
     *
     * @return the Node object.
     */
    public Node getConfigurationNode() {
        return _node;
    }


// =========================================================================================================== //

    protected void _setSubsystem(JEV_SPSubsystem subsystem) {
        _subsystem = subsystem;
    }


// =========================================================================================================== //

    /**
     * This method returns the JEV_SPSubsystem object that represents the target array.
     *
     * @return the JEV_SPSubsystem object that represents the target array.
     */
    public JEV_SPSubsystem getSubsystem() {
        return _subsystem;
    }


// =========================================================================================================== //

    /**
     * This method returns the JNfxResourceManager object for this rule.
     * @return the JNfxResourceManager object.
     */
    public JNfxResourceManager getResourceManager() {
        return _rscMgr;
    }


// =========================================================================================================== //

    /**
     * Configures this rule from the given node.
     * @param config the node whose attributes describe this rule.
     */
    @Override
    public void configure(Node config) {
        // The node is kept even when no resource attribute is present, so rules can still read
        // their own attributes from it.
        _node = config;

        String resources = getValue(_node, RESOUCES);
        // Without a resource attribute, the title, description and instructions stay null and
        // getResultMsg has no resource manager to use.
        if (resources != null) {
            _rscMgr = new JNfxResourceManager(resources);
            _strRuleTitle               = _rscMgr.getString(getValue(_node, TITLE));
            _strRuleDescription         = _rscMgr.getString(getValue(_node, DESCRIPTION));
            _strFailureRuleInstructions = _rscMgr.getString(getValue(_node, FAILURE_INSTRUCTIONS));
            _strWarningRuleInstructions = _rscMgr.getString(getValue(_node, WARNING_INSTRUCTIONS));

            String strUseSatsInd = getValue(_node, STATS);
            if (strUseSatsInd != null) {
                // Only "true", in any case, gives true; any other value gives false.
                _bUsesStatistics = Boolean.valueOf(strUseSatsInd).booleanValue();
            }
        }
    }


// =========================================================================================================== //

    /**
     * This method returns the String value that is contained in the NAmedNodeMap
     * for the given node and attribute name.
     * @param node the Node object...
     * @param strAttributeName the name of the attribute.
     */
    public static String getValue(Node node, String strAttributeName) {
        String strValue = null;

        // A null node or name, or a missing attribute, gives null.
        if ((node != null) && (strAttributeName != null)) {
            if (node.hasAttributes()) {
                NamedNodeMap attributes = node.getAttributes();

                if (attributes != null) {
                    Node attrNode = attributes.getNamedItem(strAttributeName);

                    if (attrNode != null) {
                        strValue = attrNode.getNodeValue();
                    }
                }
            }
        }
        return strValue;
    }


// =========================================================================================================== //

    /**     
     * This method returns a message, looked up in the resource manager, based on the
     * result value obtained from runRule(...).
     * @return A message describing the result of running this rule.
     */
    @Override
    public String getResultMsg() {
        String strResultMessage     = null;
        // -1 and 0 share one message. Any other unlisted value leaves the key null.
        switch (_nResult) {
            case -1:
            case 0:
                strResultMessage = "RULE_CHECK_NO_INFORMATION";
                break;
            case 1:
                strResultMessage = "RULE_CHECK_IN_PROGRESS";
                break;
            case 2:
                strResultMessage = "RULE_CHECK_PASSED";
                break;
            case 3:
                strResultMessage = _getFailureMsg();
                break;
            case 4:
                strResultMessage = _getWarningMsg();
                break;
            default:
                break;
        }
        strResultMessage = _rscMgr.getString(strResultMessage);
        return strResultMessage;
    }


// =========================================================================================================== //

    /**
     * This method should return a simple String that is the description
     * of a rule as specified in the resource file.
     * @return a simple description of a rule as specified in the resource file.
     */
    @Override
    public java.lang.String getDescription(){
        String strReturn = _strRuleDescription;

        return strReturn;
     }


// =========================================================================================================== //

    /**
     * This method should return a simple String that is the title
     * of a rule as specified in the resource file.
     * @return a simple title of a rule as specified in the resource file.
     */
    @Override
    public java.lang.String getTitle() {
        String strReturn = _strRuleTitle;

        return strReturn;
     }


// =========================================================================================================== //

    /**
     * This method is called to return the warning message that should be displayed if the rule produced a warning.
     * @return the warning message that should be displayed.
     */
     protected String _getWarningMsg() {
        // With no messages, the raw warning instructions are returned unformatted. Otherwise the
        // joined messages become {0} of the instructions.
        String strErrorInstructions = _strWarningRuleInstructions;

        if (_messages != null && _messages.size() != 0) {
            StringBuffer errorMessage = new StringBuffer();
            // Warnings reuse the FAILURE_ITEM pattern for each entry.
            String eachErrorMessage = _rscMgr.getString("FAILURE_ITEM");
            Iterator iter = _messages.iterator();
            String message = null;

            while (iter.hasNext()) {
                message = (String) iter.next();
                // Each message fills {0} of FAILURE_ITEM and the entries are concatenated with
                // nothing added between them. Their order follows the set, not the order they were
                // added.
                errorMessage.append(MessageFormat.format(eachErrorMessage, new String[]{message}));
            }
            strErrorInstructions = MessageFormat.format(_strWarningRuleInstructions, new String[]{errorMessage.toString()});
        }
        return strErrorInstructions;
    }


// =========================================================================================================== //

    /**
     * This method is called to return the failure message that should be displayed if the rule failed.
     * @return the failure message that should be displayed.
     */
    protected String _getFailureMsg() {
        String strErrorInstructions = _strFailureRuleInstructions;

        if (_messages != null && _messages.size() != 0) {
            StringBuffer errorMessage = new StringBuffer();
            String eachErrorMessage = _rscMgr.getString("FAILURE_ITEM");
            Iterator iter = _messages.iterator();
            String message = null;

            while (iter.hasNext()) {
                message = (String) iter.next();
                errorMessage.append(MessageFormat.format(eachErrorMessage, new String[]{message}));
            }
            strErrorInstructions = MessageFormat.format(_strFailureRuleInstructions, new String[]{errorMessage.toString()});
        }
        return strErrorInstructions;
    }


// =========================================================================================================== //

    /**
     * This method is used to add a message to the _messages collection.
     * @param message the message to add.
     */
    protected void _addMessage(String message) {
        // A null message is accepted, and a message already present is not added again.
        _messages.add(message);
    }


// =========================================================================================================== //
  }
