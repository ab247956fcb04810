/*
 * Supplies the cell contents for a tree table of base and snapshot LUNs (EV_MLU, EV_SnapLU),
 * consistency groups and snapshot or snapshot-set leaves. createRow resolves each tree node to its
 * INaviObject and asks getRequiredDisplay for every column. getRequiredDisplay builds a
 * left-aligned FxLabel from a localized property chosen by the object's CIM class, and sends
 * columns it does not handle to the parent model. The _bundle field assigned in getResourceBundle
 * feeds the type column and the empty-table message, which notifyLoadingChanged shows when a
 * finished sync leaves no rows.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.table.LazyLoading.FxLazyLoadingTableModel;
import com.emc.guitoolkit.view.IFxLoader;
import com.emc.navisphere.commapi.cimapi.CIMDummyObject;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.common.table.CIMTreeTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.core.model.ICoreIDTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.CLARiiONTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.Date;

import javax.swing.SwingConstants;
import javax.swing.tree.TreeNode;

import org.w3c.dom.Node;

public class VXNSourceSnapshotTreeTabelModel extends CIMTreeTableModel
{

	public VXNSourceSnapshotTreeTabelModel(Node what)
			throws Exception
	{
		// The DOM node is handed straight to CIMTreeTableModel, and any failure there propagates
		// as the declared Exception.
		super(what);
	}

	/**
	 * The node must be both a CLARiiONTreeNode and an ExtendedCLARiiONTreeNode, or the casts throw
	 * ClassCastException; cells are filled in column-index order.
	 */
	protected FxLazyLoadingTableModel.FxLazyLoadingRow createRow(TreeNode node)
	{
		ICoreIDTreeNode treeNode = (ICoreIDTreeNode) node;
		Object[] value = new Object[getColumnCount()];
		INaviObject treeNodeObject = ((CLARiiONTreeNode) node).getTreeNodeObject();
		// When the node carries no cached object, it is looked up by the node's instance name
		// instead.
		if (treeNodeObject == null)
		{
			treeNodeObject = getNaviObject(((ExtendedCLARiiONTreeNode) node).getInstanceName());
		}
		Class<?>[] columnTypes = new Class<?>[getColumnCount()];
		// If the lookup also fails, the row is still created, with every cell null.
		if (treeNodeObject != null)
		{
			for (int col = 0; col < getColumnCount(); ++col)
			{
				value[col] = getRequiredDisplay(col, treeNodeObject);
			}
		}
		return new FxLazyLoadingTableModel.FxLazyLoadingRow(this, value, (ExtendedCLARiiONTreeNode) treeNode);
	}

	/**
	 * Columns 0 to 4 and 8 to 13 are built here; 5, 6, 7 and any other index go to the parent.
	 * Leaf-only columns (1, 2, 8, 10, 11, 12) leave the label text null for LUNs and consistency
	 * groups.
	 */
	@Override
	protected Object getRequiredDisplay(int iCol, INaviObject naviObject)
	{
		String strValue = null;
		Object displayValue = null;
		switch (iCol)
		{
		case 0:
		{
			String strText;
			INaviProperty naviProperty;
			// LUNs show their Name property, while groups and snapshots show ElementName; the icon
			// comes from the same property's display builder.
			if (naviObject.classIsA("EV_MLU") || naviObject.classIsA("EV_SnapLU"))
			{
				strText = CIMObject.getLocalizedPropertyText("EV_MLU", "Name", naviObject
						.getPropertyValue("Name"));
				naviProperty = naviObject.getPropertyByName("Name");
			}
			else if (naviObject.classIsA("EMC_UEM_ConsistencyGroup"))
			{
				strText = CIMObject.getLocalizedPropertyText("EMC_UEM_ConsistencyGroup", "ElementName",
						naviObject.getPropertyValue("ElementName"));
				naviProperty = naviObject.getPropertyByName("ElementName");
			}
			else
			// Snapshot/Snapshot set
			{
				strText = CIMObject.getLocalizedPropertyText("EMC_UEM_Snap", "ElementName",
						naviObject.getPropertyValue("ElementName"));
				naviProperty = naviObject.getPropertyByName("ElementName");
			}
			FxLabel label = new FxLabel(strText);
			// A missing property leaves the label with its text but no icon.
			if (naviProperty != null)
			{
				label.setIcon(naviProperty.getDisplayBuilder().getIcon());
			}
			label.setHorizontalAlignment(SwingConstants.LEFT);
			return label;
		}
		case 1:
		{
			if ((naviObject.classIsA("EMC_UEM_SnapLeaf"))
					|| (naviObject.classIsA("EMC_UEM_SnapSetLeaf")))
			{
				try
				{
					INaviProperty prop = naviObject.getPropertyByName("WhenSynced");
					long time = prop.getValue().getAsDateTime();
					// A zero or negative timestamp counts as unset, so the cell stays blank.
					if (time > 0)
					{
						strValue = JNfxTime.getISODateTimeString(time, false, false);
					}
				}
				catch (Exception e)
				{
					// Read errors are logged and leave the cell null, so one bad property does not
					// abort building the row.
					FxCoreLogManager.getInstance();
					FxCoreLogManager.getCoreLogger(getClass().getName()).exception(e);
				}
			}
			FxLabel label = new FxLabel(strValue);
			label.setHorizontalAlignment(SwingConstants.LEFT);
			return label;
		}
		case 2:
		{
			if ((naviObject.classIsA("EMC_UEM_SnapLeaf"))
					|| (naviObject.classIsA("EMC_UEM_SnapSetLeaf")))
			{
				try
				{
					INaviProperty prop = naviObject.getPropertyByName("EMCCopyState");
					// The raw copy-state integer is turned into localized text for the
					// EMC_UEM_Snap class.
					strValue = CIMObject.getLocalizedPropertyText("EMC_UEM_Snap", "EMCCopyState", prop.getValue().getAsInt());
				}
				catch (Exception e)
				{
					FxCoreLogManager.getInstance();
					FxCoreLogManager.getCoreLogger(getClass().getName()).exception(e);
				}
			}
			FxLabel label = new FxLabel(strValue);
			label.setHorizontalAlignment(SwingConstants.LEFT);
			return label;

		}
		// A failure reading the expiration date leaves the cell blank without logging.
		case 8:
		{
			if ((naviObject.classIsA("EMC_UEM_SnapLeaf"))
					|| (naviObject.classIsA("EMC_UEM_SnapSetLeaf")))
			{
				try
				{
					INaviProperty prop = naviObject.getPropertyByName("EMCExpirationDate");
					long time = prop.getValue().getAsDateTime();
					if (time > 0)
					{
						strValue = JNfxTime.getISODateTimeString(time, false, false);
					}
				}
				catch (Exception e)
				{
				}
			}
			FxLabel label = new FxLabel(strValue);
			label.setHorizontalAlignment(SwingConstants.LEFT);
			return label;
		}
		case 12:
		{
			if ((naviObject.classIsA("EMC_UEM_SnapLeaf"))
					|| (naviObject.classIsA("EMC_UEM_SnapSetLeaf")))
			{
				try
				{
					INaviProperty prop = naviObject.getPropertyByName("EMCAllowAttach");
					// The boolean attach flag is rendered as localized text rather than true or
					// false.
					strValue = CIMObject.getLocalizedPropertyText("EMC_UEM_Snap", "EMCAllowAttach", prop
							.getValue().getAsBool());
				}
				catch (Exception e)
				{
					FxCoreLogManager.getInstance();
					FxCoreLogManager.getCoreLogger(getClass().getName()).exception(e);
				}
			}
			FxLabel label = new FxLabel(strValue);
			label.setHorizontalAlignment(SwingConstants.LEFT);
			return label;
		}
		case 11:
		{
			if ((naviObject.classIsA("EMC_UEM_SnapLeaf"))
					|| (naviObject.classIsA("EMC_UEM_SnapSetLeaf")))
			{
				try
				{
					INaviProperty prop = naviObject.getPropertyByName("EMCModifiedBy");
					String strModifiedBy = prop.getValue().getAsString();
					// The cell shows the name of the LU resolved from the dummy object, not the
					// EMCModifiedBy string itself, which only gates the lookup.
					if (strModifiedBy != null && strModifiedBy.length() > 0)
					{
						INaviObject dummy = CIMDummyObject.getLUFromDummyObj(naviObject);
						// If no LU can be resolved, the cell stays null.
						if (dummy != null)
						{
							strValue = CIMObject.getLocalizedPropertyText("EMC_UEM_Snap",
									"EMCModifiedBy", JEV_LUFactory.Create(dummy).Name());
						}
					}
				}
				catch (Exception e)
				{
					FxCoreLogManager.getInstance();
					FxCoreLogManager.getCoreLogger(getClass().getName()).exception(e);
				}
				
			}
			FxLabel label = new FxLabel(strValue);
			label.setHorizontalAlignment(SwingConstants.LEFT);
			return label;
		}
		case 10:
		{
			if ((naviObject.classIsA("EMC_UEM_SnapLeaf"))
					|| (naviObject.classIsA("EMC_UEM_SnapSetLeaf")))
			{
				try
				{
					INaviProperty prop = naviObject.getPropertyByName("EMCLastModified");
					long time = prop.getValue().getAsDateTime();
					if (time > 0)
					{
						strValue = JNfxTime.getISODateTimeString(time, false, false);
					}
				}
				catch (Exception e)
				{
					FxCoreLogManager.getInstance();
					FxCoreLogManager.getCoreLogger(getClass().getName()).exception(e);
				}
			}
			FxLabel label = new FxLabel(strValue);
			label.setHorizontalAlignment(SwingConstants.LEFT);
			return label;
		}

		case 3:
			// The Integer.parseInt calls in the first two branches sit outside any try, so a
			// missing or non-numeric value throws NumberFormatException to the caller.
			if (naviObject.classIsA("EV_MLU") || naviObject.classIsA("EV_SnapLU"))
			{
				strValue = CIMObject.getLocalizedPropertyText("EV_MLU", "CurrentState", Integer
						.parseInt(naviObject.getPropertyValueByName("CurrentState")));
			}
			else if (naviObject.classIsA("EMC_UEM_ConsistencyGroup"))
			{
				strValue = CIMObject.getLocalizedPropertyText("EMC_UEM_ConsistencyGroupLeaf",
						"OperationalStatus", Integer.parseInt(naviObject
								.getPropertyValueByName("OperationalStatus")));
			}
			else if ((naviObject.classIsA("EMC_UEM_SnapLeaf"))
					|| (naviObject.classIsA("EMC_UEM_SnapSetLeaf")))
			{
				try
				{
					INaviProperty stateProp = naviObject.getPropertyByName("OperationalStatus");
					INaviValue[] states = stateProp.getValue().getAsArray();
					// Only the first status is shown; for example, states [2, 5] display the text
					// for 2, and an empty array leaves the cell null.
					if (states.length > 0)
					{
						strValue = CIMObject.getLocalizedPropertyText("EMC_UEM_Snap",
								"OperationalStatus", new Integer(states[0].getAsInt()));
					}
				}
				catch (Exception e)
				{
					FxCoreLogManager.getInstance();
					FxCoreLogManager.getCoreLogger(getClass().getName()).exception(e);
				}
			}
			FxLabel label = new FxLabel(strValue);
			label.setHorizontalAlignment(SwingConstants.LEFT);
			return label;

		case 4:
			try
			{
				// EV_SnapLU is tested before EV_MLU, so an object matching both classes gets the
				// snapshot LUN text. If _bundle has not been set yet, the resulting exception is
				// caught and logged, and the cell is left null.
				if (naviObject.classIsA("EV_SnapLU"))
				{
					strValue = _bundle.getString("SNAPSHOT_LUN_TYPE");
				}
				else if (naviObject.classIsA("EV_MLU"))
				{
					strValue = _bundle.getString("BASE_LUN_TYPE");
				}
				else if (naviObject.classIsA("EMC_UEM_ConsistencyGroup"))
				{
					strValue = _bundle.getString("CONSISTENCY_GROUP_TYPE");
				}
				else if ((naviObject.classIsA("EMC_UEM_SnapLeaf"))
						|| (naviObject.classIsA("EMC_UEM_SnapSetLeaf")))
				{
					strValue = _bundle.getString("SNAPSHOT_TYPE");
				}
			}
			catch (Exception e)
			{
				FxCoreLogManager.getInstance();
				FxCoreLogManager.getCoreLogger(getClass().getName()).exception(e);
			}
			// This reuses the label variable declared in case 3, which stays in scope because
			// cases 3, 4, 9 and 13 share the switch block without braces.
			label = new FxLabel(strValue);
			label.setHorizontalAlignment(SwingConstants.LEFT);
			return label;

		case 9:
			try
			{
				// Groups show their InstanceID, LUNs their LUN number, and snapshots get a null
				// cell; parse errors here are caught and logged.
				if (naviObject.classIsA("EMC_UEM_ConsistencyGroup"))
				{
					strValue = CIMObject.getLocalizedPropertyText("EMC_UEM_ConsistencyGroup", "InstanceID",
							naviObject.getPropertyValue("InstanceID"));
				}
				else if ((naviObject.classIsA("EV_MLU")) || (naviObject.classIsA("EV_SnapLU")))
				{
					strValue = CIMObject.getLocalizedPropertyText("EV_MLU", "LUNNumber", Integer
							.parseInt(naviObject.getPropertyValueByName("LUNNumber")));
				}
			}
			catch (Exception e)
			{
				FxCoreLogManager.getInstance();
				FxCoreLogManager.getCoreLogger(getClass().getName()).exception(e);
			}
			label = new FxLabel(strValue);
			label.setHorizontalAlignment(SwingConstants.LEFT);
			return label;

		case 13:
			try
			{
				if (naviObject.classIsA("EV_MLU") || naviObject.classIsA("EV_SnapLU"))
				{
					// Capacity is parsed as a long, so values beyond the int range still display;
					// it applies only to LUNs.
					strValue = CIMObject.getLocalizedPropertyText("EV_MLU", "Capacity", Long
							.parseLong(naviObject.getPropertyValueByName("Capacity")));
				}
			}
			catch (Exception e)
			{
				FxCoreLogManager.getInstance();
				FxCoreLogManager.getCoreLogger(getClass().getName()).exception(e);
			}
			label = new FxLabel(strValue);
			label.setHorizontalAlignment(SwingConstants.LEFT);
			return label;

		}
		// Only indexes with no case above reach this line.
		return super.getRequiredDisplay(iCol, naviObject);
	}

	protected FxResourceBundle getResourceBundle()
	{
		// Each call reloads the bundle and replaces _bundle, the field read by the type column and
		// by the empty-content message.
		_bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.VNXSourceSnapshotTable");
		return _bundle;
	}

	@Override
	public void notifyLoadingChanged(IFxLoader.LOADING_STATE view, Date lastUpdateDate)
	{
		// The parent updates its loading state first, so the row count and initialized flag
		// checked below reflect that update.
		super.notifyLoadingChanged(view, lastUpdateDate);
		if ((this.getRowCount() < 1) && (view == IFxLoader.LOADING_STATE.SYNC_DATA_COMPLETE)
				&& (this.isModelInitialized()))
		{
			// The message appears only when a completed sync leaves zero rows in an initialized
			// model, not during intermediate loading states.
			JNfxMessageBox.showMessage(_bundle.getString("EMPTY_CONTENT_MESSAGE"),
					_bundle.getString("VNX_SNAPSHOTS_TABLE_TEXT"));
		}
	}

	@Override
	public void unInitialize()
	{
		// Parent cleanup runs first, then this model's data loaders are deregistered.
		super.unInitialize();
		super.deregisterDataLoaders(this);
	}
}
