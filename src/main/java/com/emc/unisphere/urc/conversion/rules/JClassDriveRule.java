/*
 * Walks every disk returned by URCWrapperHelper.getDisks, collects those reporting isJClassDrive,
 * and requires action when at least one is found. The result message carries the count. The detail
 * is a table of bus, enclosure, slot and product for at most the first 10 collected disks,
 * followed by a footnote; with none found it is the not-available text. result is preset to an
 * internal-error outcome, which is returned if a URCException interrupts the scan.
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Checks if j class drives are present and lists up to 10 of them.
 *
 */
public class JClassDriveRule extends AbstractURCRule
{
    IURCLogger _logger = URCLoggerManager.getUrcLogger(JClassDriveRule.class);

    public JClassDriveRule()
    {
        super();
    }

    @Override
    public IRunRuleResult runRule()
    {
        // Returned unchanged when the catch block runs, because the final assignment in the try is
        // then skipped.
        IRunRuleResult result = DefaultRuleResult.createRuleResultActionRequired(this,
                getLocalizedMessage("COMMON_RULE_INTERNAL_ERROR"),
                getLocalizedMessage("JCLASS_DRIVE_RULE_FAIL_ACTION"),
                getNotAvailableShortAsString());
        
        try
        {
            List disks = URCWrapperHelper.getDisks(getExpressionParser());
            
            Iterator diskI = disks.iterator();
            Disk disk;
            List jClassDisks = new ArrayList();
            Integer jclassDiskCount = new Integer(0);
            Integer totalDiskCount = new Integer(0);
            
            // Every disk is counted in totalDiskCount; only J class disks are logged, counted and
            // kept in order for the table.
            while (diskI.hasNext())
            {
                disk = (Disk)diskI.next();
                totalDiskCount = new Integer(totalDiskCount.intValue() + 1); 
                if(disk.isJClassDrive())
                {
                    _logger.debug("jclass disk, bus: "+ disk.Bus()
                            + ", enclosure: " + disk.Enclosure() 
                            + ", slot: " + disk.getBankSlotString() 
                            + ", product: " + disk.Product());
                    jclassDiskCount = new Integer(jclassDiskCount.intValue() + 1);
                    jClassDisks.add(disk);
                }
            }
            // Both branches below overwrite this default, so the count alone decides the outcome:
            // 0 passes, 1 or more requires action.
            IRunRuleResult.RuleResultType resultType = IRunRuleResult.RuleResultType.ACTION_REQUIRED;
            ISubText shortMsg = null;
            ISubText actionMsg =null;
            
            if (jclassDiskCount.intValue() > 0)
            {
                resultType = IRunRuleResult.RuleResultType.ACTION_REQUIRED;
                shortMsg = this.getFormattedLocalizedMessageAsIText( "JCLASS_DRIVE_RULE_FAIL", 
                        new Object[] { jclassDiskCount });
                actionMsg = this.getLocalizedMessageAsIText("JCLASS_DRIVE_RULE_FAIL_ACTION"); 
            }
            else
            {
                resultType = IRunRuleResult.RuleResultType.NO_ACTION_NEEDED;
                shortMsg = this.getLocalizedMessageAsIText("JCLASS_DRIVE_RULE_PASS"); 
                actionMsg =this.getLocalizedMessageAsIText("COMMON_RULE_PASS_ACTION");
            }
            IText detailMsg = null; 
            // jClassDisks.size() equals jclassDiskCount here, since both grow together in the
            // loop.
            if (jClassDisks.size() > 0 )
            {
            
                Table resultTable = new Table(getLocalizedMessage("JCLASS_DRIVE_TABLE_TITLE"), 
                        new String[] { getLocalizedMessage("COMMON_LABEL_DRIVE_BUS"),
                            getLocalizedMessage("COMMON_LABEL_DRIVE_ENCLOSURE"),
                            getLocalizedMessage("COMMON_LABEL_DRIVE_SLOT"),
                            getLocalizedMessage("COMMON_LABEL_DRIVE_PRODUCT")});
                int currentRow = 0;
                final int stopLoop = 10;
                Disk o = null;
                // Stops at the end of the list or at 10 rows, whichever comes first; e.g. 14 J
                // class disks give 10 rows while the message still reports 14.
                while ( currentRow < jClassDisks.size() && currentRow < stopLoop )
                {
                    o =  (Disk)jClassDisks.get(currentRow);
                    TableRow row = new TableRow(
                            new String[] {  String.valueOf(o.Bus()),
                                            String.valueOf(o.Enclosure()),
                                            String.valueOf(o.getBankSlotString()),
                                            String.valueOf(o.Product()) 
                                          });
                    resultTable.addTableRow(row);
                    currentRow++;
                }
                TextWithLink footNote = new TextWithLink(getLocalizedMessage("JCLASS_DRIVE_TABLE_FOOTER") );
                detailMsg = new TextContainer(new ISubText[] { resultTable, footNote });
            }
            else
            {
                // With no J class disks there is no table, and the detail falls back to the
                // not-available text.
                detailMsg = new TextWithLink(getNotAvailableShortAsString());
            }
            result = new DefaultRuleResult(this, resultType, shortMsg, actionMsg, detailMsg);
        }
        catch (URCException e)
        {
            _logger.exception(e);
        }

        return result;
    }
}
