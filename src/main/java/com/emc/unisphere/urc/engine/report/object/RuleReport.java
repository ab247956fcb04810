/*
 * Turns one rule's run result into a record that JAXB can write straight to the report XML. The
 * public constructor reads the id, title, result type and four text values from IRunRuleResult and
 * makes each text a TextContainer with _wrapWithTextContainerIfNecessary. It then hands them to
 * the private constructor, which stores them. Each text is wrapped in a TextContainerAsMember so
 * it serializes as a nested TextContainer element. Fields are serialized directly under the
 * element names given on them.
 */
package com.emc.unisphere.urc.engine.report.object;

import com.emc.unisphere.urc.engine.rule.run.IRunRuleResult;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * To represent a rule & its result to be dumped in output file and shown in UI.
 * Used \@XmlRootElement so that we can have 
 * <pre>
 *    private List\<RuleReport\> _listOfRuleReport
 * </pre>
 * to serialize list of RuleReport onto xml file.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "RuleReport")
public class RuleReport
{
    /*
     * no-arg constructor required by JAXB
     */
    @SuppressWarnings("unused") // default contructor unused
    private RuleReport()
    {
    }
    
    public RuleReport(IRunRuleResult ruleResult)
    {
        // Any of the four texts that is neither a TextContainer nor an ISubText makes this
        // constructor throw IllegalArgumentException, so no partial report is built.
        this(
                ruleResult.getRuleBaseInfo().getId(),
                ruleResult.getRuleBaseInfo().getTitle(),
                ruleResult.getResultType(),
                _wrapWithTextContainerIfNecessary(ruleResult.getRuleResultMessage()),
                _wrapWithTextContainerIfNecessary(ruleResult.getRuleBaseInfo().getDescription()),
                _wrapWithTextContainerIfNecessary(ruleResult.getActionMessage()),
                _wrapWithTextContainerIfNecessary(ruleResult.getAddtionalReferences())
        );
    }
    private RuleReport(
            String id, 
            String ruleName, 
            IRunRuleResult.RuleResultType result, 
            TextContainer resultDetails, 
            TextContainer description, 
            TextContainer action, 
            TextContainer reference
        )
    {
        _id = id;
        _name = ruleName;
        _result = result;
        // The localized text is computed once here and stored next to the enum, so the XML carries
        // both the raw Result and LocalizedResult.
        _resultL10nMsg = result.toLocalizedString();
        _resultDetails = new TextContainerAsMember(resultDetails);
        _action = new TextContainerAsMember(action);
        _description = new TextContainerAsMember(description);
        _reference = new TextContainerAsMember(reference);
    }
    
    @XmlElement(name="Id")
    private String _id;
    
    @XmlElement(name="Name")
    private String _name;
    
    @XmlElement(name="Result")
    private IRunRuleResult.RuleResultType _result;

    @XmlElement(name="LocalizedResult")
    private String _resultL10nMsg;

    @XmlElement(name="ResultDetails")
    private TextContainerAsMember _resultDetails;
    
    @XmlElement(name="Description")
    private TextContainerAsMember _description;
    
    @XmlElement(name="Action")
    private TextContainerAsMember _action;
    
    @XmlElement(name="Reference")
    private TextContainerAsMember _reference;
    
    /**
     * A TextContainer is returned as the same instance, and a lone ISubText becomes a one-part
     * container. A null text fails both instanceof checks and so also ends in
     * IllegalArgumentException.
     */
    private static TextContainer _wrapWithTextContainerIfNecessary(IText text)
    {
        TextContainer rltn;
        if (text instanceof TextContainer) {
            rltn = (TextContainer) text;
        }
        else if (text instanceof ISubText) {
            rltn = new TextContainer((ISubText) text);
        }
        else {
            throw new IllegalArgumentException("Not a recognized IText.");
        }
        return rltn;
    }

    /**
     * Returns result type for rule. 
     * @return the rule result type
     */
    public IRunRuleResult.RuleResultType getResult() {
		return _result;
	}
}
