/*
 * Works out how many data movers the target hardware model needs beyond those in the source
 * configuration. It then checks whether the subsystem has enough free front-end ports for them,
 * counting the ports that empty I/O module slots could add. runRule returns a pass early when no
 * extra data mover is needed. Otherwise it picks among four outcomes: empty slots can supply the
 * ports, no slot can, enough free ports are already enabled, or free ports exist but too few are
 * enabled. A note is appended through _addImplicationMessage when the ports after the upgrade
 * exactly match the need, and any URCException yields an internal-error result.
 */
package com.emc.unisphere.urc.conversion.rules;

import com.emc.unisphere.urc.engine.URCException;
import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.report.object.Bullet;
import com.emc.unisphere.urc.engine.report.object.ISubText;
import com.emc.unisphere.urc.engine.report.object.TextContainer;
import com.emc.unisphere.urc.engine.report.object.TextWithLink;
import com.emc.unisphere.urc.engine.rule.run.AbstractURCRule;
import com.emc.unisphere.urc.engine.rule.run.DefaultRuleResult;
import com.emc.unisphere.urc.engine.rule.run.IRunRuleResult;
import com.emc.unisphere.urc.engine.variable.ExpressionParser;
import com.emc.unisphere.urc.engine.wrappers.DataMoverConstants;
import com.emc.unisphere.urc.engine.wrappers.PortConstants;
import com.emc.unisphere.urc.engine.wrappers.PortUIUtility;
import com.emc.unisphere.urc.engine.wrappers.SubSystem;

import java.util.ArrayList;
import java.util.List;

/**
 * FreeFrontEndPortRule4Cnvt checks whether enough free front-end ports are available
 * for the data movers required by the target model.
 *
 */
public class FreeFrontEndPortRule4Cnvt extends AbstractURCRule
{
	private IURCLogger _logger = URCLoggerManager.getUrcLogger(this);

	/**
     * Constructor.
     */
    public FreeFrontEndPortRule4Cnvt()
    {
        super();
    }

    /**
     * 
     * Checking free front-end ports for the additional data movers.
     * 
     * @return IRunRuleResult
     */
    public IRunRuleResult runRule()
    {
        IRunRuleResult result;
        try {
			IRunRuleResult.RuleResultType ruleResultType = IRunRuleResult.RuleResultType.NO_ACTION_NEEDED;
			ExpressionParser expressionPaser = getExpressionParser();
			SubSystem subSys = SubSystem.createSubSystem(expressionPaser);
			int dataMoverNumber = getURCSession().getSourceConfiguration().getNumOfDataMover();

			String modelName = getTargetConfiguration().getHwModel();

			int minDataMoverRequired = DataMoverConstants.getMinDataMover(expressionPaser, modelName);
	
			// Example: the target needs 4 data movers and the source has 2, so 2 extra are needed;
			// 0 or a negative value means the source already has enough.
			int extraDMRequired = minDataMoverRequired - dataMoverNumber;
			if(extraDMRequired <= 0) {
				// DM enough.
				return DefaultRuleResult.createRuleResultNoActionNeeded(this,
						getLocalizedMessage("FREE_FE_PORT_RULE_PASS_DM_ENOUGH"),
						getLocalizedMessage("COMMON_RULE_PASS_ACTION"),
						getNotAvailableShortAsString());
			}
			int freePortNumber = subSys.getFreePortNumber();
			int freeEnabledPortNumber = subSys.getFreeEnabledPortNumber();
			int portPerSlic = PortConstants.getPortPerSlic(expressionPaser);
			int emptySlicsNumberBefUpgrade = subSys.getEmptySlotsNumberPerSP();
			int maxFCPortInSlic = PortConstants.getMaxFCPortInSlic(expressionPaser, modelName);
			int ioPortsOnSlicInUse = subSys.getIOPortsOnSlicInUseNumberPerSP();
			// Integer division counts whole modules that still fit under the model's port cap;
			// e.g. cap 12, 4 ports in use and 4 per module gives 2. Capping by 3 empty slots keeps
			// 2, and with 1 free port portNumAftUpgrade is 1 + 2 * 4 = 9.
			int maxNumberOfSlicToAdd = (maxFCPortInSlic - ioPortsOnSlicInUse ) / portPerSlic;
			int emptySlicsNumberAftUpgrade = Math.min(emptySlicsNumberBefUpgrade, maxNumberOfSlicToAdd);
			int portNumAftUpgrade = freePortNumber + emptySlicsNumberAftUpgrade * portPerSlic;
			
			// Too few free ports now, so the outcome depends only on whether any module can still
			// be added.
			if (freePortNumber < extraDMRequired) {  
				if (emptySlicsNumberAftUpgrade > 0) {
					ruleResultType = IRunRuleResult.RuleResultType.ACTION_REQUIRED;
					ISubText resultText = this.getFormattedLocalizedMessageAsIText("FREE_FE_PORT_RULE_WARNING_EMPTY_SLOT",
							new Object[] { new Integer(emptySlicsNumberAftUpgrade) });
					result =  new DefaultRuleResult(this,ruleResultType, resultText,
							getLocalizedMessageAsIText("FREE_FE_PORT_RULE_WARNING_EMPTY_SLOT_ACTION"),
							PortUIUtility.createIOModulePortAddtionalRef(subSys, 7));
					// ok with warning
				} else {
					ruleResultType = IRunRuleResult.RuleResultType.ACTION_REQUIRED;
					ISubText detail = getLocalizedMessageAsIText("FREE_FE_PORT_RULE_NO_EMPTY_SLOT"); // error, no slic
					ISubText actionMsg = getLocalizedMessageAsIText("FREE_FE_PORT_RULE_NO_EMPTY_SLOT_ACTION");
					result =  new DefaultRuleResult(this,ruleResultType, detail, actionMsg, PortUIUtility.createIOModulePortAddtionalRef(subSys, 3));
				}
			} else {
				// Free ports cover the need here; the note is added when the ports after the
				// upgrade equal the need exactly, for example 2 ports for 2 extra data movers.
				boolean portsUsedup = this._isPortsUsedupAfterUpgrade(portNumAftUpgrade, extraDMRequired);
	            // Only enabled free ports count toward a pass; if there are too few, the user is
	            // told to enable more.
	            if (freeEnabledPortNumber >= extraDMRequired) {
					ruleResultType = IRunRuleResult.RuleResultType.NO_ACTION_NEEDED;
					TextContainer resultText = new TextContainer(
							getFormattedLocalizedMessage("FREE_FE_PORT_RULE_PASS_HAS_FREE_PORT",new Object[] { new Integer(freeEnabledPortNumber) }));
					if (portsUsedup) {
						this._addImplicationMessage(resultText, false);
					}
					result = new DefaultRuleResult(this,ruleResultType,
							resultText,
							getLocalizedMessageAsIText("COMMON_RULE_PASS_ACTION"),
							PortUIUtility.createIOModulePortAddtionalRef(subSys, 2));
			    } else {
					ruleResultType = IRunRuleResult.RuleResultType.ACTION_REQUIRED;
					int portNumberofSPA = subSys.getPortNumberofSPA();
					int portNumberofSPB = subSys.getPortNumberofSPB();
			        TextContainer resultText = null;
			
			        // The message differs between having no enabled free port and having some but
			        // too few; both report the needed count and the port counts returned for each
			        // SP.
			        if (freeEnabledPortNumber == 0) {
			            resultText = new TextContainer(
			                    new ISubText[] { getFormattedLocalizedMessageAsIText(
			                                    "FREE_FRONT_END_PORT_RULE_NONE_ENABLED_PORT",
			                                    new Object[] {
			                                            new Integer(extraDMRequired),
			                                            new Integer(portNumberofSPA),
			                                            new Integer(portNumberofSPB)}) });
			        } else {
			            resultText = new TextContainer( new ISubText[] { getFormattedLocalizedMessageAsIText(
			                                    "FREE_FRONT_END_PORT_RULE_UNENABLED_PORT",
			                                    new Object[] {
			                                            new Integer(extraDMRequired),
			                                            new Integer(portNumberofSPA),
			                                            new Integer(portNumberofSPB)}) });
			        }
			        
			        if (portsUsedup) {
			            this._addImplicationMessage(resultText, false);
			        }
			        TextContainer actionText = new TextContainer(
			                new ISubText[] { getLocalizedMessageAsIText("FREE_FRONT_END_PORT_RULE_UNENABLED_PORT_ACTION")});
			
				 // Bullet list of further actions appended after the main action text.
				 Bullet bullet = new Bullet(new String[] { 
						getLocalizedMessage("FREE_FRONT_END_PORT_RULE_UNINITIALIZED_PORT_ACTION"),
						getLocalizedMessage("FREE_FRONT_END_PORT_RULE_MISSING_PORT_ACTION"),
						getLocalizedMessage("FREE_FRONT_END_PORT_RULE_OTHER_PORT_ACTION")});
				 actionText.append(bullet);
			
			        result = new DefaultRuleResult(this,ruleResultType,resultText,
			        		actionText,
			                PortUIUtility.createIOModulePortAddtionalRef(subSys, 6));
			    }
			}

        } catch (URCException e) {
        	// A failure anywhere inside the try discards the partial result and returns an
        	// internal-error result.
        	_logger.exception(e);
            return DefaultRuleResult.createRuleResultActionRequired(this, 
                    getLocalizedMessage("COMMON_RULE_INTERNAL_ERROR"),
                    getLocalizedMessage("FREE_FE_PORT_RULE_INTERNAL_ERROR_ACTION"),
                    getNotAvailableShortAsString());
        }	
        return result;
    }

    /**
     * Determine if all ports available after the upgrade are needed by the additional data movers.
     * 
     * @param portNumAftUpgrade
     *            the number of ports available after the upgrade
     * @param extraDMRequired
     *            the number of additional data movers required
     * @return true if the available ports are used up exactly; false otherwise
     */
    private boolean _isPortsUsedupAfterUpgrade(int portNumAftUpgrade, int extraDMRequired) {
        // Exact equality only; more ports than needed returns false, so no note is added.
        return portNumAftUpgrade == extraDMRequired;
    }    

    /**
     * add note message: no more data mover can be added.
     * 
     */
    private void _addImplicationMessage(TextContainer resultText, boolean newPart) {
        // With newPart false, appends the note text followed by a bullet with the
        // no-more-data-mover and mirror-view lines. With true, appends a newline and both note
        // strings joined into one text. runRule only passes false.
        String str1 = getLocalizedMessage("FREE_FRONT_END_PORT_RULE_NOTE");
        String str2 = getLocalizedMessage("FREE_FRONT_END_PORT_RULE_NO_MIRROR_VIEW");
        List contentList = new ArrayList();
        if (!newPart) {
            resultText.append(new TextWithLink(str1));
            contentList.add(getLocalizedMessage("FREE_FRONT_END_PORT_RULE_NO_MORE_DM"));
            contentList.add(str2);
            Bullet bullet = new Bullet(contentList);
            resultText.append(bullet);
        } else {
            resultText.appendNewline();
            resultText.append(new TextWithLink(str1.concat(str2)));
        }
    }
    

}
