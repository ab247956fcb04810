/*
 * Decides whether a storage system's block OE revision and file OE revision are acceptable for a
 * protocol upgrade, and builds a localized report result that says so. runRule works in a fixed
 * order: it reads the minimum-revision parameter, reads the block revision, syncs the revision
 * catalog, reads the file revision and the hardware model, and then asks the catalog for
 * compatibility and the latest revisions. The first check that fails returns an ACTION_REQUIRED
 * result. A compatible, committed pair returns NO_ACTION_NEEDED. A flag derived from the block
 * revision early on picks the _INYO variants of several message keys later. Every result carries a
 * table of the current revisions built by the display-string helpers, which re-read the software
 * on their own and fall back to placeholder text instead of failing.
 */
package com.emc.unisphere.urc.protocolupgrade.rules;

import com.emc.unisphere.urc.engine.URCException;
import com.emc.unisphere.urc.engine.catalogapi.IURCVNXCatalogAPI;
import com.emc.unisphere.urc.engine.catalogapi.IURCVNXCatalogAPI.Status;
import com.emc.unisphere.urc.engine.catalogapi.URCCatalogFormatException;
import com.emc.unisphere.urc.engine.catalogapi.VNXCatalogManager;
import com.emc.unisphere.urc.engine.common.BlockOERevision;
import com.emc.unisphere.urc.engine.common.FileOERevision;
import com.emc.unisphere.urc.engine.common.RevisionRelationType;
import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.report.object.ISubText;
import com.emc.unisphere.urc.engine.report.object.IText;
import com.emc.unisphere.urc.engine.report.object.Numbering;
import com.emc.unisphere.urc.engine.report.object.Table;
import com.emc.unisphere.urc.engine.report.object.TableRow;
import com.emc.unisphere.urc.engine.report.object.TextContainer;
import com.emc.unisphere.urc.engine.report.object.TextWithLink;
import com.emc.unisphere.urc.engine.rule.run.AbstractURCRule;
import com.emc.unisphere.urc.engine.rule.run.DefaultRuleResult;
import com.emc.unisphere.urc.engine.rule.run.IRunRuleResult;
import com.emc.unisphere.urc.engine.rule.run.IRunRuleResult.RuleResultType;
import com.emc.unisphere.urc.engine.variable.ExpressionParser;
import com.emc.unisphere.urc.engine.wrappers.Software;
import com.emc.unisphere.urc.engine.wrappers.URCWrapperHelper;

import java.util.List;

/**
 * Its one public entry, runRule, returns as soon as one check decides the outcome, so each later
 * step only sees states that passed every earlier step.
 */
public class OERevisionCheck4PU extends AbstractURCRule {

    
    /**
     * Shared logger used by the display-string helpers; runRule declares a local logger of its
     * own.
     */
    private static IURCLogger _logger = URCLoggerManager.getUrcLogger(OERevisionCheck4PU.class);
    
    /**
     * Reference block revision: when BlockOERevision.compare reports the current block revision
     * LESS_THAN this one, runRule sets isInyo and switches to the _INYO message keys; EQUAL_TO or
     * greater leaves the default keys.
     */
    private static final String BLOCK_REF_OE_REV = "5.33.0.0.0";
    
    /**
     * Builds the result by running checks in sequence, each with its own early return, and ends
     * with a two-choice upgrade recommendation when the pair is incompatible but a compatible file
     * revision exists for the current block revision.
     */
    public IRunRuleResult runRule() {
        IURCLogger _logger = URCLoggerManager.getUrcLogger(OERevisionCheck4PU.class);
        ISubText blockOESoftwareRevision = null;
        ISubText fileOESoftwareRevision = null;
        ISubText recommendationRevision = null;
        ISubText actionDescription = null;
        DefaultRuleResult ruleResult = null;
        boolean isInyo = false;
        
        // The current-revision table is built before any check so that every exit, including the
        // parameter error just below, can attach it; the helpers catch their own failures and
        // return placeholder strings.
        ISubText refOERevisions = _createCurrentOEReferenceTable(_getBlockRevDisplayString(), _getFileRevDisplayString());
        String minBlockOERev;
        try {
            // If the minBlockOERev rule parameter cannot be read, the rule reports an internal
            // error instead of continuing without a minimum.
            minBlockOERev = getParamValueByName("minBlockOERev").getValueAsString();
        } catch (URCException e) {
            _logger.exception(e);
            return new DefaultRuleResult(this, IRunRuleResult.RuleResultType.ACTION_REQUIRED, getLocalizedMessageAsIText("COMMON_RULE_INTERNAL_ERROR"), getLocalizedMessageAsIText("OE_REVISION_RULE_ACTION_GENERAL"), refOERevisions);
        }
        ExpressionParser expresser = getURCSession().getExpressionPaser();
        

        Software blockOESoftware;
        String blockOERev;
        try {
            // A null software object and a null or empty revision are turned into URCException, so
            // all three cases share one catch and one "no block revision" result.
            blockOESoftware = URCWrapperHelper.getBlockOESoftware(expresser);
            if( blockOESoftware == null ) {
                throw new URCException("no block software");
            }
            blockOERev = blockOESoftware.Revision();
            if( blockOERev == null || blockOERev.isEmpty() ) {
                throw new URCException("no block revision in block software");
            }
        } catch (URCException e) {
            _logger.exception("cannot get block OE revision", e);
            ruleResult = new DefaultRuleResult(this, RuleResultType.ACTION_REQUIRED, getLocalizedMessageAsIText("OE_REVISION_RULE_RESULT_NO_BLOCK_REV"), getLocalizedMessageAsIText("OE_REVISION_RULE_ACTION_NO_BLOCK_REV"), refOERevisions);
            return ruleResult;
        }
        
        // Only a strict LESS_THAN sets isInyo; the flag changes message keys and, when the file
        // revision is missing, skips the catalog lookup.
        if( BlockOERevision.compare(blockOERev, BLOCK_REF_OE_REV ) == RevisionRelationType.LESS_THAN ) {
            isInyo = true;
        }
        IURCVNXCatalogAPI api = VNXCatalogManager.getInstance().getVNXCatalogAPI();
        
        //sync the catalog
        try {
            // The catalog is synced before any query on api; UNAVAILABLE or a
            // URCCatalogFormatException both produce the same "no catalog" result, and any other
            // status continues.
            Status status = api.syncWithOnline();
            if( status == Status.UNAVAILABLE ) {
            	ruleResult = new DefaultRuleResult(this, RuleResultType.ACTION_REQUIRED, getLocalizedMessageAsIText("OE_REVISION_RULE_RESULT_NO_CATALOG"), getLocalizedMessageAsIText("OE_REVISION_RULE_ACTION_NO_CATALOG"), refOERevisions);
            	return ruleResult;
            }
        } catch (URCCatalogFormatException e) {
            _logger.exception(e);
            ruleResult = new DefaultRuleResult(this, RuleResultType.ACTION_REQUIRED, getLocalizedMessageAsIText("OE_REVISION_RULE_RESULT_NO_CATALOG"), getLocalizedMessageAsIText("OE_REVISION_RULE_ACTION_NO_CATALOG"), refOERevisions);
            return ruleResult;
        }
        
        String fileOERev;
        try {
            Software fileOESoftware = URCWrapperHelper.getFileOESoftware(expresser);
            if( fileOESoftware == null ) {
                throw new URCException("no file software");
            }
            fileOERev = fileOESoftware.Revision();
            // A revision that is "-" after trimming counts as missing, like null or empty; the
            // display helper instead shows the not-available text for it.
            if( fileOERev == null || fileOERev.isEmpty() || fileOERev.trim().equals("-") ) { //Not-Available case
                throw new URCException("no file revision in file software");
            }
        } catch (URCException e) {
            _logger.exception("cannot get file OE revision", e);
            String resultMsgKey = "OE_REVISION_RULE_RESULT_NO_FILE_REV";
            String actionMsgKey = "OE_REVISION_RULE_ACTION_NO_FILE_REV";
            String hintMsgKey = "OE_REVISION_RULE_REF_UPDATE";
            // In the isInyo case the keys are swapped and the result returns at once; otherwise
            // the catalog is asked for a file revision that matches the block revision.
            if( isInyo ) {
                resultMsgKey = "OE_REVISION_RULE_RESULT_NO_FILE_REV_INYO";
                actionMsgKey = "OE_REVISION_RULE_ACTION_NO_FILE_REV_INYO";
            }
            actionDescription = getLocalizedMessageAsIText(actionMsgKey);
            
            if( isInyo ) {
                ruleResult = new DefaultRuleResult(this, RuleResultType.ACTION_REQUIRED, getLocalizedMessageAsIText(resultMsgKey), actionDescription, new TextContainer(refOERevisions, getFormattedLocalizedMessageAsIText(hintMsgKey)));
                return ruleResult;
            } else {
                // When the catalog has a revision for this block revision, it is inserted into the
                // install action text; when it returns null, the generic "no file revision" action
                // is used.
                String minFileOERevForBlock = api.getMaxCompatibleFileRev(blockOERev);
                if( minFileOERevForBlock == null ) {
                    ruleResult = new DefaultRuleResult(this, RuleResultType.ACTION_REQUIRED, getLocalizedMessageAsIText(resultMsgKey), actionDescription, new TextContainer(refOERevisions, getFormattedLocalizedMessageAsIText(hintMsgKey)));
                    return ruleResult;
                }
                ISubText minFileRevNumbering = getFormattedLocalizedMessageAsIText("OE_REVISION_RULE_ACTION_INSTALL_FILE_REV", minFileOERevForBlock);
                ruleResult = new DefaultRuleResult(this, RuleResultType.ACTION_REQUIRED, getLocalizedMessageAsIText(resultMsgKey), minFileRevNumbering, new TextContainer(refOERevisions, getFormattedLocalizedMessageAsIText(hintMsgKey)));
                return ruleResult;
            }
        }
        
        String hardwareModel;
        try {
            // The hardware model is the key for the latest-compatible lookup below, so a null or
            // empty model stops the rule with its own message.
            hardwareModel = URCWrapperHelper.getHardwareModel(expresser);
            if( hardwareModel == null || hardwareModel.isEmpty() ) {
                throw new URCException("no hardware model");
            }
        } catch (URCException e) {
            _logger.exception("cannot get hardware model", e);
            ruleResult = new DefaultRuleResult(this, RuleResultType.ACTION_REQUIRED, getLocalizedMessageAsIText("OE_REVISION_RULE_RESULT_NO_HARDWARE_MODEL"),
                    getLocalizedMessageAsIText("OE_REVISION_RULE_ACTION_NO_HARDWARE_MODEL"), new TextContainer(refOERevisions, getFormattedLocalizedMessageAsIText("OE_REVISION_RULE_REF_UPDATE")));
            return ruleResult;
        }

        List<String> latestRevs = api.getLatestCompatible(hardwareModel);
        // The catalog answer must have exactly two entries: index 0 is the latest block revision
        // and index 1 the latest file revision; any other size is reported as an internal error.
        if( latestRevs == null || latestRevs.size() != 2 ) {
        	ruleResult = new DefaultRuleResult(this, RuleResultType.ACTION_REQUIRED, getLocalizedMessageAsIText("COMMON_RULE_INTERNAL_ERROR"), getLocalizedMessageAsIText("OE_REVISION_RULE_ACTION_GENERAL"), refOERevisions);
            return ruleResult;
		}
        String latestBlockOERev = latestRevs.get(0);
        String latestFileOERev = latestRevs.get(1);
        
        // A block revision below the parameter minimum stops here. For example, with a current
        // revision under minBlockOERev both strings go into the result text; the non-isInyo action
        // also names latestBlockOERev, while the isInyo action takes no revision argument.
        if( BlockOERevision.compare(blockOERev, minBlockOERev) == RevisionRelationType.LESS_THAN ) {
            if( isInyo ) {
                ruleResult = new DefaultRuleResult(this, RuleResultType.ACTION_REQUIRED, 
                        getFormattedLocalizedMessageAsIText("OE_REVISION_RULE_RESULT_TOO_LEGACY_BLOCK_REV", blockOERev, minBlockOERev),
                        getFormattedLocalizedMessageAsIText("OE_REVISION_RULE_ACTION_UPGRADE_INYO"),
                        new TextContainer(refOERevisions, getFormattedLocalizedMessageAsIText("OE_REVISION_RULE_REF_UPDATE")));
                return ruleResult;
            } else {
                ruleResult = new DefaultRuleResult(this, RuleResultType.ACTION_REQUIRED,
                        getFormattedLocalizedMessageAsIText("OE_REVISION_RULE_RESULT_TOO_LEGACY_BLOCK_REV", blockOERev, minBlockOERev),
                        getFormattedLocalizedMessageAsIText("OE_REVISION_RULE_ACTION_TOO_LEGACY_BLOCK_REV", latestBlockOERev),
                        new TextContainer(refOERevisions, getFormattedLocalizedMessageAsIText("OE_REVISION_RULE_REF_UPDATE")));
                return ruleResult;
            }
        }

        // A compatible pair passes only when the block software reports no pending commit; with a
        // commit pending the pair still matches but an ACTION_REQUIRED result asks for the commit.
        if( api.isCompatible(blockOERev, fileOERev) ) {
            if( blockOESoftware.CommitRequired() ) {
                ruleResult = new DefaultRuleResult(this, RuleResultType.ACTION_REQUIRED, getLocalizedMessageAsIText("OE_REVISION_RULE_RESULT_MATCHED_NOT_COMMITTED"), getLocalizedMessageAsIText("OE_REVISION_RULE_ACTION_COMMIT_BLOCK"),
                        new TextContainer(refOERevisions, getFormattedLocalizedMessageAsIText("OE_REVISION_RULE_REF_UPDATE_AND_COMMIT")));

                return ruleResult;
            } else {
                ruleResult = new DefaultRuleResult(this, RuleResultType.NO_ACTION_NEEDED, getLocalizedMessageAsIText("OE_REVISION_RULE_RESULT_MATCHED"), getLocalizedMessageAsIText("COMMON_RULE_PASS_ACTION"), refOERevisions);
                return ruleResult;
            }
        }

        // Everything below handles a pair that the catalog reports as incompatible.
        String aMatchedFileOERev = null;
        boolean isCommitRequired = blockOESoftware.CommitRequired();
        
        IText actionHintBlock = null;
        ISubText doFileUpdateBlock = null;
        ISubText doFileUpdateCommitBlock = null;
        ISubText hintUpdateBlock = null;
        // Default keys for the incompatible case; the isInyo branch below replaces all four
        // together, so the result, the combined action and both file-only actions stay in the same
        // key family.
        String resultKey = "OE_REVISION_RULE_RESULT_UPGRADE_FILE";
        String actionKey = "OE_REVISION_RULE_ACTION_RECOMMEND_UPDATE_BOTH";
        String actionKey2 = "OE_REVISION_RULE_ACTION_UPGRADE_FILE";
        String actionKey3 = "OE_REVISION_RULE_ACTION_UPGRADE_FILE_AND_COMMIT";
        if( isInyo ) {
            resultKey = "OE_REVISION_RULE_RESULT_UPGRADE_FILE_INYO";
            actionKey = "OE_REVISION_RULE_ACTION_RECOMMEND_UPDATE_BOTH_INYO";
            actionKey2 = "OE_REVISION_RULE_ACTION_UPGRADE_FILE_INYO";
            actionKey3 = "OE_REVISION_RULE_ACTION_UPGRADE_FILE_AND_COMMIT_INYO";
        }
        ISubText hintBlock1 = getLocalizedMessageAsIText("OE_REVISION_RULE_ACTION_HINT_BOTH");
        // This lookup chooses the path. Null means no file revision matches the current block
        // revision, which gives the no-match result. A value means either a file-only upgrade,
        // when the block revision equals the latest and the matched file revision equals the
        // latest file revision, or the two-choice recommendation that follows the if/else.
        aMatchedFileOERev = api.getMaxCompatibleFileRev(blockOERev);
        ISubText doupdateBlock1;
        if( aMatchedFileOERev != null ) {
            //a compatible file revision exists for the current block revision
            if( BlockOERevision.compare(blockOERev, latestBlockOERev) == RevisionRelationType.EQUAL_TO && FileOERevision.compare(aMatchedFileOERev, latestFileOERev) == RevisionRelationType.EQUAL_TO ) {
            	//block revision is already the latest, only the file revision needs an upgrade
            	IText actionHintFile = getConstructedTextWithLink("OE_REVISION_RULE_ACTION_HINT_FILE");
            	// With a pending commit, the result and the action each become a two-item
            	// Numbering whose second item covers the commit, and the file hint is appended
            	// after the numbered actions.
            	if( isCommitRequired ) {
            	        //use a Numbering for result and action
            	        Numbering resultNumbering = new Numbering(
            	                getConstructedTextWithLink(resultKey),
            	                getConstructedTextWithLink("OE_REVISION_RULE_NOT_COMMITTED"));
            	        // The casts expect both message helpers to return TextWithLink objects
            	        // here.
            	        Numbering actionNumbering = new Numbering(
            	                (TextWithLink)getFormattedLocalizedMessageAsIText(actionKey2, aMatchedFileOERev),
            	                (TextWithLink)getLocalizedMessageAsIText("OE_REVISION_RULE_ACTION_COMMIT_BLOCK"));
                    actionHintFile = new TextContainer(
                            actionNumbering,
                            (ISubText)actionHintFile);
                    hintUpdateBlock = getConstructedTextWithLink("OE_REVISION_RULE_REF_UPDATE");
                    ruleResult = new DefaultRuleResult(this, RuleResultType.ACTION_REQUIRED, resultNumbering, actionHintFile, new TextContainer(refOERevisions, hintUpdateBlock));
            	} else {
                        // Without a pending commit, the result is a single message and the action
                        // is the file upgrade naming aMatchedFileOERev, followed by the file hint.
                        ISubText resultBlock = getLocalizedMessageAsIText(resultKey);
                        doFileUpdateBlock = getFormattedLocalizedMessageAsIText(actionKey2, aMatchedFileOERev);
                        // An empty argument array formats the hint message with no substitutions.
                        doFileUpdateCommitBlock = getFormattedLocalizedMessageAsIText("OE_REVISION_RULE_ACTION_HINT_FILE", new Object[0]);
                        actionHintFile = new TextContainer(
                            doFileUpdateBlock,
                            doFileUpdateCommitBlock);
                        hintUpdateBlock = getFormattedLocalizedMessageAsIText("OE_REVISION_RULE_REF_UPDATE", new Object[0]);
                        ruleResult = new DefaultRuleResult(this, RuleResultType.ACTION_REQUIRED, resultBlock, actionHintFile, new TextContainer(refOERevisions, hintUpdateBlock));
                    }
            	// Both branches of the file-only case return here, so the code after the if/else
            	// runs only when a matched file revision exists but the block revision or the
            	// matched file revision is not the latest.
            	return ruleResult;
            }
        } else {
            //no matched file rev exists for current block rev
        	ISubText latestRev = _createLatestOEReferenceTable(latestBlockOERev, latestFileOERev);
        	// In the isInyo case only the result key changes to the upgrade-to-latest text; the
        	// action and the hint stay the same.
        	String noMatchKey = "OE_REVISION_RULE_RESULT_NOT_MATCH";
        	if( isInyo ) {
        		noMatchKey = "OE_REVISION_RULE_RESULT_UPGRADE_LATEST";
        	}
        	ISubText noMatchResult = getLocalizedMessageAsIText(noMatchKey);
        	ISubText noMatchAction = getLocalizedMessageAsIText("OE_REVISION_RULE_ACTION_NOT_MATCH");
        	ISubText hint = getFormattedLocalizedMessageAsIText("OE_REVISION_RULE_REF_UPDATE"); 
        	// The supporting text has three parts in order: the current-revision table, the
        	// latest-revision table, and the update hint.
        	ruleResult = new DefaultRuleResult(this, RuleResultType.ACTION_REQUIRED, noMatchResult, noMatchAction, new TextContainer(refOERevisions, latestRev, hint));
            return ruleResult;
        }
        
        // A pending commit selects the file-upgrade-and-commit action, which is actionKey3, and
        // the update-and-commit hint; otherwise the plain file-upgrade action and the update hint
        // are used.
        if( isCommitRequired ) {
            doupdateBlock1 = getFormattedLocalizedMessageAsIText(actionKey3, aMatchedFileOERev);
            hintUpdateBlock = getFormattedLocalizedMessageAsIText("OE_REVISION_RULE_REF_UPDATE_AND_COMMIT", new Object[0]);
        } else {
            doupdateBlock1 = getFormattedLocalizedMessageAsIText(actionKey2, aMatchedFileOERev);
            hintUpdateBlock = getFormattedLocalizedMessageAsIText("OE_REVISION_RULE_REF_UPDATE");
        }
        
        //offer two choices: update both revisions or only the file revision
        TextWithLink actionItem1 = getConstructedTextWithLink(actionKey);
        // The cast expects the formatted message to be a TextWithLink so that it fits as the
        // second numbered choice beside the "update both" item.
        TextWithLink actionItem2 = (TextWithLink) doupdateBlock1;
        // The action shows a heading, two numbered choices (update both revisions, or only the
        // file revision to aMatchedFileOERev), and then the "update both" hint.
        actionHintBlock = new TextContainer(getLocalizedMessageAsIText("OE_REVISION_RULE_ACTION_2_CHOICES"),
                new Numbering(actionItem1, actionItem2),
                hintBlock1);
        // As in the file-only path, a pending commit turns the result into a two-item Numbering
        // whose second item is the not-committed message.
        if( isCommitRequired ) {
            TextWithLink resultItem1 = getConstructedTextWithLink(resultKey);
            TextWithLink resultItem2 = getConstructedTextWithLink("OE_REVISION_RULE_NOT_COMMITTED");
            ruleResult = new DefaultRuleResult(this, RuleResultType.ACTION_REQUIRED, new Numbering(resultItem1, resultItem2), actionHintBlock, 
                    new TextContainer(refOERevisions, _createLatestOEReferenceTable(latestBlockOERev, latestFileOERev), hintUpdateBlock));
        } else {
            ruleResult = new DefaultRuleResult(this, RuleResultType.ACTION_REQUIRED, getLocalizedMessageAsIText(resultKey), 
                    actionHintBlock, 
                            new TextContainer(refOERevisions, _createLatestOEReferenceTable(latestBlockOERev, latestFileOERev), hintUpdateBlock));
        }
        
        return ruleResult;
    }
    
    /**
     * Builds a one-row table with a title, block and file column headings, and the current values,
     * which may be placeholder strings from the display helpers.
     */
    private ISubText _createCurrentOEReferenceTable(String currentBlockOERev,
            String currentFileOERev) {
    	Table table = new Table(getLocalizedMessage("OE_REVISION_RULE_REV_TITLE"),
				getLocalizedMessage("OE_REVISION_RULE_BLOCK_REV"),
				getLocalizedMessage("OE_REVISION_RULE_FILE_REV"));
    	table.addTableRow(new TableRow(currentBlockOERev, currentFileOERev));
        return table;
    }

    /**
     * Same layout as the current-revision table but with the latest-revision titles; runRule uses
     * it only on the no-match and two-choice paths.
     */
    private ISubText _createLatestOEReferenceTable(String latestBlockOERev,
            String latestFileOERev) {
    	Table table = new Table(getLocalizedMessage("OE_REVISION_RULE_LATEST_REV_TITLE"),
				getLocalizedMessage("OE_REVISION_RULE_LATEST_BLOCK_REV"),
				getLocalizedMessage("OE_REVISION_RULE_LATEST_FILE_REV"));
    	table.addTableRow(new TableRow(latestBlockOERev, latestFileOERev));
        return table;
    }

    /**
     * Returns the block revision for display, wrapped in the commit-required message when a commit
     * is pending. A missing software object, an empty revision or a URCException gives the
     * cannot-be-determined string, so the method never passes a failure on to runRule.
     */
    private String _getBlockRevDisplayString() {
        String blockOERevResult;
        ExpressionParser expresser = getURCSession().getExpressionPaser();
        Software blockOESoftware = null;
        String blockOERev = null;
        try {
        	    blockOESoftware = URCWrapperHelper.getBlockOESoftware(expresser);
                if( blockOESoftware == null ) {
                    _logger.warning("no block software");
                    return getCannotBeDeterminedAsString();
                }
                blockOERev = blockOESoftware.Revision();
                if( blockOERev == null || blockOERev.isEmpty() ) {
                    _logger.warning("no block revision in block software");
                    return getCannotBeDeterminedAsString();
                }
        } catch (URCException e) {
            _logger.exception("can not get block OE revision", e);
            return getCannotBeDeterminedAsString();
        }
        
        // For example, revision R with CommitRequired true becomes the
        // OE_REVISION_RULE_REF_COMMIT_REQUIRED message formatted with R, while the same revision
        // without a pending commit is returned as R unchanged.
        if( blockOESoftware.CommitRequired() ) {
            blockOERevResult = getFormattedLocalizedMessage("OE_REVISION_RULE_REF_COMMIT_REQUIRED", blockOERev);
        } else {
            blockOERevResult = blockOERev;
        }
        
        return blockOERevResult;
    }
    
    /**
     * Returns the file revision for display, using the same fallbacks as the block helper plus one
     * more case: a "-" revision yields the not-available text instead of the cannot-be-determined
     * text.
     */
    private String _getFileRevDisplayString() {
        ExpressionParser expresser = getURCSession().getExpressionPaser();
        Software fileOESoftware = null;
        String fileOERev = null;
        try {
        	    fileOESoftware = URCWrapperHelper.getFileOESoftware(expresser);
                if( fileOESoftware == null ) {
                    _logger.warning("no file software");
                    return getCannotBeDeterminedAsString();
                }
                fileOERev = fileOESoftware.Revision();
                if( fileOERev == null || fileOERev.isEmpty() ) {
                    _logger.warning("no file revision in file software");
                    return getCannotBeDeterminedAsString();
                }
                // The "-" check comes after the null and empty checks, so trim is only called on a
                // non-empty string.
                if( fileOERev.trim().equals("-") ) {
                    return getNotAvailableFullAsString();
                }
        } catch (URCException e) {
            _logger.exception("can not get file OE revision", e);
            return getCannotBeDeterminedAsString();
        }
        
        return fileOERev;
    }
}
