/*
 * Turns a list of rule run results into table rows, one per result, each holding the rule title
 * and a status label whose icon is picked from the result type. The constructor fills one row
 * list, hands it to the base model, and loadData returns that same list, so both share it. Only
 * the view detail column accepts edits.
 */
package com.emc.navisphere.service.urc.gui.wizard.CheckUpgradeReadiness;

import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.unisphere.urc.engine.rule.run.IRunRuleResult;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

/**
 * Rule result table model.
 */
public class RuleResultTableModel extends FxDefaultTableModel {
    public static final int COLUMN_COUNT = 3;


    public static final int COLUMN_INDEX_RULE_NAME = 0;
    public static final int COLUMN_INDEX_CHECK_STATUS = 1;
    public static final int COLUMN_INDEX_VIEW_DETAIL = 2;

    /**
     * Filled only by the constructor; an empty results list leaves it empty.
     */
    private List<FxTableRow> _rows = new ArrayList<FxTableRow>();

    /**
     * Rule result table model constructor.
     * @param results Rule run results
     */
    public RuleResultTableModel(List<IRunRuleResult> results) {
        for(IRunRuleResult result : results) {
            // Icon keys are looked up as strings first, then resolved to icons.
            JNfxResourceManager rsc = new JNfxResourceManager("URCWizardRsc");
            ImageIcon icon = null;

            // Any result type not matched below leaves icon null, so the label carries text only.
            // Both ACTION_RECOMMENDED and ACTION_REQUIRED share the warning icon.
            if(result.getResultType() == IRunRuleResult.RuleResultType.NO_ACTION_NEEDED) {
                icon = rsc.getIcon(rsc.getString("ICON_URC_RULE_PASSED"));
            }
            else if(result.getResultType() == IRunRuleResult.RuleResultType.MANUAL_CHECK_REQUIRED) {
                icon = rsc.getIcon(rsc.getString("ICON_URC_RULE_INFO"));
            }
            else if (( result.getResultType() == IRunRuleResult.RuleResultType.ACTION_RECOMMENDED) ||
                     ( result.getResultType() == IRunRuleResult.RuleResultType.ACTION_REQUIRED)){
                icon = rsc.getIcon(rsc.getString("ICON_URC_RULE_WARNING"));
            }
            else if ( result.getResultType() == IRunRuleResult.RuleResultType.NO_ACTION_POSSIBLE) {
                icon = rsc.getIcon(rsc.getString("ICON_URC_RULE_ERROR"));
            }

            // Label text is the localized result type, with the icon placed on the leading side.
            FxLabel checkStatus = new FxLabel(
                result.getResultType().toLocalizedString(),
                icon,
                SwingConstants.LEADING);

            // Store the result object on the label.
            checkStatus.setObject(result);
            
            FxTableRow row = new FxTableRow(
                new Object[] {
                    result.getRuleBaseInfo().getTitle(),
                    checkStatus
                });

            // Both cells declare FxLabel as their class, matching the two values given.
            row.setClassTypes(new Class[] {FxLabel.class, FxLabel.class});

            _rows.add(row);
        }

        setOriginalRows(_rows);
    }

    /**
     * Load data.
     * @return Rows
     */
    protected List<FxTableRow> loadData() {

        // Returns the constructor's list itself, not a copy.
        return _rows;
    }

    /**
     * Override isCellEditable to indicate cell is editable.
     * - Only the View Detail cell is editable
     * @param row Row of the cell
     * @param column Column of the cell
     * @return true if cell is editable
     */
    @Override
    public boolean isCellEditable(int row, int column) {
        // Column 2 only: isCellEditable(4, 2) is true, isCellEditable(4, 1) is false.
        if(column == COLUMN_INDEX_VIEW_DETAIL) {
            return true;
        }

        return false;
    }
}
