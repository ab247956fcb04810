/*
 * Blocks conversion when any drive is both NL-SAS and a vault drive. It scans all disks, counting
 * each match and adding a bus, enclosure, slot and type row for it to a table. One or more matches
 * give NO_ACTION_POSSIBLE with the table as detail; otherwise the result is NO_ACTION_NEEDED. A
 * URCException from the disk lookup falls back to a preset internal-error result.
 */
package com.emc.unisphere.urc.conversion.rules;

import com.emc.unisphere.urc.engine.URCException;
import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.report.object.ISubText;
import com.emc.unisphere.urc.engine.report.object.IText;
import com.emc.unisphere.urc.engine.report.object.Table;
import com.emc.unisphere.urc.engine.report.object.TableRow;
import com.emc.unisphere.urc.engine.report.object.TextContainer;
import com.emc.unisphere.urc.engine.report.object.TextWithLink;
import com.emc.unisphere.urc.engine.rule.run.AbstractURCRule;
import com.emc.unisphere.urc.engine.rule.run.DefaultRuleResult;
import com.emc.unisphere.urc.engine.rule.run.IRunRuleResult;
import com.emc.unisphere.urc.engine.wrappers.Disk;
import com.emc.unisphere.urc.engine.wrappers.URCWrapperHelper;

import java.util.List;

public class VaultDriveRule extends AbstractURCRule {

	private IURCLogger _logger = URCLoggerManager.getUrcLogger(this);

    public IRunRuleResult runRule() {
        // This result is returned only when a URCException leaves the try block; every other path
        // builds its own result.
        DefaultRuleResult result = DefaultRuleResult.createRuleResultActionRequired(this, getLocalizedMessage("COMMON_RULE_INTERNAL_ERROR"), getLocalizedMessage("COMMON_RULE_INTERNAL_ERROR"), getNotAvailableShortAsString());
        try {
            List<Disk> disks = URCWrapperHelper.getDisks(getExpressionParser());
            Integer vaultUserNLSASDrives = 0;
            Table vaultUserNLSASDrivesTable;
            vaultUserNLSASDrivesTable = new Table(getLocalizedMessage("VAULT_DRIVE_TABLE_TITLE"), new String[]{getLocalizedMessage("COMMON_LABEL_DRIVE_BUS"), getLocalizedMessage("COMMON_LABEL_DRIVE_ENCLOSURE"), getLocalizedMessage("COMMON_LABEL_DRIVE_SLOT"), getLocalizedMessage("COMMON_LABEL_DRIVE_TYPE")});
            // A drive must pass both checks to count, so an empty disk list leaves the count at 0
            // and the rule passes. The debug log records the raw Type value, while the table row
            // uses the drive type string.
            for (Disk disk : disks) {
                if (disk.isNLSasDrive() && disk.isVaultDrive()) {
                    vaultUserNLSASDrives++;
                    vaultUserNLSASDrivesTable.addTableRow(new TableRow(String.valueOf(disk.Bus()), String.valueOf(disk.Enclosure()), String.valueOf(disk.getBankSlotString()), disk.getDriveTypeAsString()));
                    _logger.debug("NLSAS Vault disk, bus: " + disk.Bus() + ", enclosure: " + disk.Enclosure() + ", slot: " + disk.getBankSlotString() + ", type: " + disk.Type());
                }
            }

            IRunRuleResult.RuleResultType resultType = IRunRuleResult.RuleResultType.NO_ACTION_POSSIBLE;
            ISubText resultMessage = null;
            ISubText actionText = null;
            IText detailText = null;

            // For example, two NL-SAS vault drives give a count of 2 and a failing result whose
            // detail is the two-row table and whose action is the not-available text. A count of 0
            // puts that text in the detail instead and drops the table.
            if (vaultUserNLSASDrives > 0) {
                resultType = IRunRuleResult.RuleResultType.NO_ACTION_POSSIBLE;
                resultMessage = getLocalizedMessageAsIText("VAULT_DRIVE_RULE_FAIL");
                actionText = new TextWithLink(getNotAvailableShortAsString());
                detailText = new TextContainer(vaultUserNLSASDrivesTable);
            } else {
                resultType = IRunRuleResult.RuleResultType.NO_ACTION_NEEDED;
                resultMessage = getLocalizedMessageAsIText("VAULT_DRIVE_RULE_PASS");
                actionText = getLocalizedMessageAsIText("COMMON_RULE_PASS_ACTION");
                detailText = new TextWithLink(getNotAvailableShortAsString());
            }

            return new DefaultRuleResult(this, resultType, resultMessage, actionText, detailText);
        } catch (URCException e) {
            _logger.exception(e);
        }
        return result;
    }
}
