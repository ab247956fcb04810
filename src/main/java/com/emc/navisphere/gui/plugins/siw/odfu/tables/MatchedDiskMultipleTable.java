/*
 * Detail table that follows the master table's selection of firmware dry-run results and shows the
 * matched disks of every selected result together. onMasterChange rebuilds the multiple-result
 * model from the full selection and refreshes it once. clearAllRows empties the model when callers
 * need the table blank.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.tables;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.masterdetail.FxMasterEvent;
import com.emc.guitoolkit.view.IFxView;
import com.emc.navisphere.gui.plugins.siw.odfu.service.FirmwareDryRunResult;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.w3c.dom.Node;

public class MatchedDiskMultipleTable extends MatchedDiskTable {

	public MatchedDiskMultipleTable(Node view) throws Exception {
		super(view);
	}

    private final Set<IFxView> sources = new CopyOnWriteArraySet<IFxView>();
	
	/**
	 * Overrides the super one. Shows the matched disks of all the
	 * dry run results selected in the master table.
	 */
	protected void onMasterChange(FxMasterEvent e) {
		Object objects[] = e.getObjects();
		
		Object sourceObject = null;

		// Events from masters this table does not accept are ignored, leaving the current rows in
		// place.
		if (isAcceptMasterEventFrom(e.getMaster())) {
			if (getBaseModel() instanceof MatchedDiskTableModel) {
				MatchedDiskMultipleTableModel baseModel = (MatchedDiskMultipleTableModel) getBaseModel();
				
				// Nothing selected: clear the table.
				if(objects == null || objects.length < 1) {
					baseModel.clearDryRunResult();
					baseModel.refreshData();
					
					return;
				}

				
				FxCoreLogManager.getCoreLogger(this).debug("objects selected length is " + objects.length);
				// Only the first selected object decides whether the selection holds dry-run
				// results. If it is null or of another type, the table keeps its old rows.
				if(objects[0] != null) {
					sourceObject = objects[0];
					if(sourceObject instanceof FirmwareDryRunResult) {
						// Clears the model first so results from the previous selection do not add
						// up with the new ones.
						baseModel.clearDryRunResult();
						
						for (int i = 0; i < objects.length; i++) {
							baseModel.addDryRunResult((FirmwareDryRunResult) objects[i]);
						}
						
						// Refreshes once after every result is added, rather than once per result.
						baseModel.refreshData();
					}
				}
			}
		}
	}

	/**
	 * Removes all dry-run results from the model and redraws the empty table.
	 */
	public void clearAllRows() {
		if (this.getBaseModel() instanceof MatchedDiskTableModel) {
			MatchedDiskMultipleTableModel baseModel = (MatchedDiskMultipleTableModel) this
					.getBaseModel();
			
			baseModel.clearDryRunResult();
			baseModel.refreshData();
		}
	}
}
