/*
 * A table button panel that runs the base setup, then finds each SnapshotMountPointCreateButton
 * among its components and gives it the table model's instance name as its only source. That
 * wiring happens only when the table's base model is a NaviObjectXMLTableModel; otherwise the
 * button gets no source from here.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotMountPointTableWidget;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.FxTableControlButtonPanel;
import com.emc.navisphere.common.table.NaviObjectXMLTableModel;

import java.util.List;

import org.w3c.dom.Node;

public class VNXSnapshotMountPointTableButtonPanel extends FxTableControlButtonPanel
{
	private FxTableControl _tableControl = null;

	public VNXSnapshotMountPointTableButtonPanel(Node configNode) throws Exception
	{
		super(configNode);
	}

	// Hands the table's object to the create button as its action source
	@Override
	public void initialize(FxTableControl tc)
	{
		super.initialize(tc);

		_tableControl = tc;
		List<IFxOrderable> list = super.getComponentList();
		for (IFxOrderable orderable : list)
		{
			if (orderable instanceof SnapshotMountPointCreateButton)
			{
				IFxActionSource source = null;
				FxDefaultTableModel tableModel = tc.getTable().getBaseModel();
				if (tableModel != null && tableModel instanceof NaviObjectXMLTableModel)
				{
					NaviObjectXMLTableModel naviObjTableModel = (NaviObjectXMLTableModel) tableModel;
					// The cast takes the instance name as an IFxActionSource. A null name is
					// passed as a one-element array holding null, which the button's class check
					// rejects.
					source = (IFxActionSource) naviObjTableModel.getNaviInstanceName();
                    ((SnapshotMountPointCreateButton) orderable).setSourceObjects(new IFxActionSource[] { source });					
				}
			}
		}
	}
}
