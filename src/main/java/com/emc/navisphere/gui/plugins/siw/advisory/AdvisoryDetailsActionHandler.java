package com.emc.navisphere.gui.plugins.siw.advisory;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxDefaultTableSelectionListener;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryEntry;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryStatus;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Component;

import org.w3c.dom.Node;

/**
 * Context menu action handler for the "Mark as Read", "Mark as Unread", "Mark
 * as Hidden" and "Details..." action of the advisory message table. Single or
 * multiple advisory messages can be selected from the table and set with the
 * same status. Single advisory message can be selected for details. It keys on
 * "MARK_AS_READ", "MARK_AS_UNREAD", "MARK_AS_HIDDEN", "SHOW_DETAIL".
 */
public class AdvisoryDetailsActionHandler extends
        FxDefaultTableSelectionListener {
    private static final String SHOW_DETAIL = "SHOW_DETAIL"; //$NON-NLS-1$

    private static final String MARK_AS_READ = "MARK_AS_READ"; //$NON-NLS-1$

    private static final String MARK_AS_UNREAD = "MARK_AS_UNREAD"; //$NON-NLS-1$

    private static final String MARK_AS_HIDDEN = "MARK_AS_HIDDEN"; //$NON-NLS-1$

    private static final String RESOURCE_BUNDLE = "com.emc.navisphere.gui.plugins.siw.common.resources.TAND"; //$NON-NLS-1$

    /**
     * Loaded once per handler instance.
     */
    private FxResourceBundle _rscBundle = FxResourceBundle
            .getBundle(RESOURCE_BUNDLE);

    public AdvisoryDetailsActionHandler() {
    }

    public AdvisoryDetailsActionHandler(Node node) throws Exception {
        super(node);
    }

    /**
     * Returns the display effect mask to be applied based on the current state
     * of the action sources.
     * 
     * @param actionSources
     *            The action sources.
     * @return The integer effect mask.
     */
    public int getDisplayEffectMask(IFxActionSource[] actionSources) {
        // Null sources keep the value 2, an allowed selection gives 2 | 1 = 3, and a non-null
        // selection that is not allowed gives 0.
        int effectMask = 2;

        if (actionSources != null) {

            // grayed only when there are no action sources; no effect when
            // the action is not allowed
            if (_isActionAllowed(actionSources)) {
                effectMask |= 1;
            } else {
                effectMask = 0;
            }
        }
        return effectMask;
    }

    /**
     * Invoked when the table selection changes.
     * Compatible with FxDefaultTableSelectionListener.
     * 
     * @param rows
     *            The current rows that are selected.
     * @param target
     *            The component to enable or disable.
     */
    @Override
    public void tableSelectionChanged(FxTableRow[] rows, Component target) {
        // Null rows, or rows whose data is not an IFxActionSource, leave a null slot; those slots
        // still count toward the single-selection length check. A null rows array disables target.
        IFxActionSource[] sources = null;

        if (rows != null) {
            sources = new IFxActionSource[rows.length];
            for (int i = 0; i < rows.length; i++) {
                if (rows[i] != null)
                    if (rows[i].getDataObject() instanceof IFxActionSource)
                        sources[i] = (IFxActionSource) rows[i].getDataObject();
                    else
                        sources[i] = null;
            }

        }
        target.setEnabled(_isActionAllowed(sources));
    }

    /**
     * Check to see if the action is allowed.
     */
    private boolean _isActionAllowed(IFxActionSource[] values) {

        // A null array or an unknown key is never allowed.
        if (values != null) {
            String key = getKey();

            // Exactly one selected element is required, whatever its type or null.
            if (key.equalsIgnoreCase(SHOW_DETAIL)) {
                // single selection only.
                if (values.length == 1) {
                    return true;
                } else {
                    return false;
                }
            } else {
                // multi-selections.
                // i.e. in Mark as Read action, at least one advisory message
                // with "hidden" or "unread" status must exist.
                boolean read = false, unread = false, hide = false;
                for (IFxActionSource value : values) {
                    if (value instanceof AdvisoryEntry) {
                        AdvisoryEntry advisoryEntry = (AdvisoryEntry) value;
                        if (advisoryEntry.getStatus() == AdvisoryStatus.read) {
                            read = true;
                        } else if (advisoryEntry.getStatus() == AdvisoryStatus.unread) {
                            unread = true;
                        } else if (advisoryEntry.getStatus() == AdvisoryStatus.hidden) {
                            hide = true;
                        }
                    }
                }

                if (key.equalsIgnoreCase(MARK_AS_READ)) {
                    if (unread || hide) {
                        return true;
                    }
                } else if (key.equalsIgnoreCase(MARK_AS_UNREAD)) {
                    if (read || hide) {
                        return true;
                    }
                } else if (key.equalsIgnoreCase(MARK_AS_HIDDEN)) {
                    if (read || unread) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Performs the SHOW_DETAIL/MARK_AS_READ/MARK_AS_UNREAD/MARK_AS_HIDDEN
     * action on the selected advisory messages.
     * 
     * @param actionSources
     *            The action sources.
     */
    public void performAction(IFxActionSource[] actionSources) {
        // With several entries under SHOW_DETAIL, each call reuses the one dialog, so the last
        // entry ends up shown. The save after the loop runs once for any key, SHOW_DETAIL
        // included.
        if (actionSources != null) {
            FxDefaultTable advisoryTable = getTableControl().getTable();
            String key = getKey();

            for (IFxActionSource value : actionSources) {
                if (value instanceof AdvisoryEntry) {
                    AdvisoryEntry advisoryEntry = (AdvisoryEntry) value;
                    if (key.equalsIgnoreCase(SHOW_DETAIL)) {
                        try {
                            AdvisoryDetailDialog.showDialog(advisoryEntry,
                                    advisoryTable, _rscBundle
                                            .getString("TAND_TABLE_DETAIL_DIALOG_TITLE_TEXT")); //$NON-NLS-1$

                        } catch (Exception ex) {
                            // Any failure while opening the dialog is reported with the dialog
                            // title, and the loop continues with the next entry.
                            JNfxMessageBox
                                    .showInternalErrorMessage(
                                            _rscBundle
                                                    .getString("TAND_TABLE_DETAIL_DIALOG_TITLE_TEXT")); //$NON-NLS-1$
                        }

                    } else {

                      // Status, table row and status bar are updated per entry, and the save is
                      // deferred until all entries are done.
                      if (key.equalsIgnoreCase(MARK_AS_READ)) {
                            AdvisoryUtils.setStatus(advisoryEntry,
                                    AdvisoryStatus.read);
                        } else if (key.equalsIgnoreCase(MARK_AS_UNREAD)) {
                            AdvisoryUtils.setStatus(advisoryEntry,
                                    AdvisoryStatus.unread);
                        } else if (key.equalsIgnoreCase(MARK_AS_HIDDEN)) {
                            AdvisoryUtils.setStatus(advisoryEntry,
                                    AdvisoryStatus.hidden);
                        }

                        // repaint the table.
                        AdvisoryUtils.updateAdvisoryTable(advisoryTable, advisoryEntry);

                        // update status bar.
                        AdvisoryUtils.updateAdvisoryStatusBar();
                    }                    
                }
            }

            // save the advisory status.
            AdvisoryUtils.saveAdvisory();           
        }
    }

}
