package com.emc.guitoolkit.tablecontrol;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxDefaultDisplayHandler;
import com.emc.guitoolkit.action.IFxDisplayHandler;
import com.emc.guitoolkit.component.FxComboBox;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.displaybuilders.FxDisplayableGroup;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.masterdetail.FxAbstractMasterListener;
import com.emc.guitoolkit.masterdetail.FxMasterEvent;
import com.emc.guitoolkit.table.IFxTableFilter;
import com.emc.guitoolkit.view.IFxView;

import java.util.Arrays;
import java.util.List;

import javax.swing.ComboBoxModel;

import org.w3c.dom.Node;

/**
 * This component implements all the methods in IFxDisplayable and knows its
 * initialized state so it can be used in a table.
 * Constructors are provided that take no argument, a ComboBoxModel containing
 * table filters, a name string or an XML node.
 */
public class FxFilterGroup extends FxComboBox implements IFxDisplayable, IFxView, IFxOrderable {

	/**
	 * Filters are always recorded in _group. The combo box receives them only once _bInitialized
	 * is true.
	 */
	private FxDisplayableGroup _group = null;
	private FxAbstractMasterListener _listener = null;
	private FxAbstractMasterListener _poster = null;
	private String _strMasterKey = null;
	private String _strDetailKey = null;
	private boolean _bInitialized = false;
	private FxTableControl _tableControl = null;
	private int _nSortOrder = 0;
	private IFxDisplayHandler _displayHandler = null;

	/**
	 * Default constructor.
	 */
	public FxFilterGroup() {
		super();

		// Every name ends in "_FxFG". initialize later puts the table control's name in front.
		setName("_FxFG");
		_group = new FxDisplayableGroup("");
	}

	/**
	 * Constructor that takes a ComboBoxModel containing table filters as
	 * argument.
	 * 
	 * @param comboBoxModel
	 *            comboBoxModel.
	 */
	public FxFilterGroup(ComboBoxModel comboBoxModel) {
		super();

		_group = new FxDisplayableGroup("");
		setName("_FxFG");
		if (comboBoxModel != null) {
			for (int i = 0; i < comboBoxModel.getSize(); i++) {
				Object filter = comboBoxModel.getElementAt(i);
				// Elements that are not table filters are skipped.
				if (filter instanceof IFxTableFilter)
					_group.addObject((IFxTableFilter) filter);
			}
		}
	}

	/**
	 * Constructor that takes a name as argument.
	 * 
	 * @param strName
	 *            name.
	 */
	public FxFilterGroup(String strName) {
		super();

		_group = new FxDisplayableGroup(strName);
		setName("_FxFG");
	}

	/**
	 * Constructor that takes an XML node object as argument. The node supplies
	 * the display handler, the masterKey, detailKey, UIDName and sortOrder
	 * attributes and the filters of this group.
	 * 
	 * The XML node has the following format:
	 * 	<component>
	 *	 	<FilterGroup class=&quot<filter group class>&quot masterKey=&quotMasterKey&quot detailKey=&quotDetailKey&quot>
	 * 			<filters>
	 * 				<element class="classname" ...><element/>
	 * 				<element class="classname" ...><element/>
	 * 				.
	 * 				.
	 * 				.
	 * 			</filters>
	 * 		</FilterGroup >
	 * 	</component>
	 * 
	 * @param xmlNode
	 *            XML node object.
	 * 
	 * @throws Exception
	 */
	public FxFilterGroup(Node xmlNode) throws Exception {
		super();

		_displayHandler = FxDefaultDisplayHandler.getDisplayHandler(xmlNode);

		// masterKey and detailKey may be absent (null). In that case initialize creates no poster
		// or listener.
		setMasterKey(FxXMLLoader.getAttributeValue(xmlNode, "masterKey"));
		setDetailKey(FxXMLLoader.getAttributeValue(xmlNode, "detailKey"));
		String uidName= FxXMLLoader.getAttributeValue(xmlNode, "UIDName");
		// Without a UIDName the name is just "_FxFG".
		if(uidName == null)
			uidName= "";
		setName(uidName + "_FxFG");
		// sortOrder defaults to 0.
		_nSortOrder = FxXMLLoader.getAttributeValueAsInt(xmlNode, "sortOrder", 0);
				
		_group = createDisplayableGroup(xmlNode);
	}

	/**
	 * Creates the displayable group from the XML node.
	 * 
	 * @param xmlNode
	 *            The XML node.
	 * 
	 * @throws Exception
	 *             If an error occurs.
	 */
	protected FxDisplayableGroup createDisplayableGroup(Node xmlNode) throws Exception {
		// Because this is protected, a subclass can build a different group from the same node.
		return new FxDisplayableGroup(xmlNode);
	}
	
	/**
	 * set the display handler.
	 * 
	 * @param displayHandler
	 *            display handler.
	 */
	public void setDisplayHandler(IFxDisplayHandler displayHandler) {
		_displayHandler = displayHandler;
	}

	/**
	 * This is a static convenience for gathering all the filters from an XML
	 * node.
	 * 
	 * @param xmlNode
	 *            xml node.
	 * @return list of filter groups.
	 * @throws Exception
	 */
	public static List<FxFilterGroup> getFilterGroups(Node xmlNode)
			throws Exception {
		// Reads the elements under the node's "filters" child as FxFilterGroup instances.
		return FxXMLLoader.getObjects(xmlNode, "filters", FxFilterGroup.class, FxFilterGroup.class);
	}

	
	public IFxDisplayBuilder getDisplayBuilder() {
		IFxDisplayBuilder displayBuilder= null;
		if(_group != null)
			displayBuilder= _group.getDisplayBuilder();
		return displayBuilder;
	}

	/**
	 * Not supported; use initialize(FxTableControl).
	 */
	@Override
	public void initialize() {
		// Always throws, because the group needs its table control.
		throw new IllegalArgumentException("Use initialize(FxTableControl)");
	}
	
	/**
	 * Invoked once the component is created. Adds the visible filters in sort
	 * order and sets up the display effects and master/detail listeners.
	 * 
	 * @param tableControl
	 *            The table control this filter group belongs to
	 */
	public void initialize(FxTableControl tableControl) {
		_tableControl = tableControl;
		
		// The check keeps a repeated initialize from adding the prefix twice, e.g. control "hosts"
		// and name "disk_FxFG" become "hosts_disk_FxFG" only once.
		if(!getName().startsWith(_tableControl.getName()))
			setName(_tableControl.getName() + "_" + getName());
		
		if(_group != null) {
			IFxTableFilter[] filters= _group.getObjects(IFxTableFilter.class);
			if(filters != null) {
				// Filters appear in FxOrderableComparator order. Invisible ones never reach the
				// combo box but stay in the group. super.addItem skips this class's addItem, so
				// nothing is added to the group again.
				Arrays.sort(filters, new FxOrderableComparator());
				for(int i= 0; i < filters.length; i++) {
					IFxTableFilter tableFilter= filters[i];
					if(tableFilter.isVisible())
						super.addItem(tableFilter);
				}
			}
		}

		if (_displayHandler != null) {
			int displayEffects= _displayHandler.getDisplayEffectMask(null);
			// effect 2 controls visibility, effect 1 controls enablement
			setVisible(FxDefaultDisplayHandler.hasDisplayEffect(2, displayEffects));
			setEnabled(FxDefaultDisplayHandler.hasDisplayEffect(1, displayEffects));
		}

		// A poster exists only with a master key, and a listener only with a detail key.
		if (getMasterKey() != null) {
			_poster = new FilterMasterEventPoster();
			_poster.initialize();
		}

		if (getDetailKey() != null) {
			_listener = new FilterMasterListener();
			_listener.initialize();
		}
		
		// From here on, additions and removals also reach the combo box.
		_bInitialized = true;
	}

	/**
	 * Convenience method for adding a filtered object directly.
	 * 
	 * @param filteredObject
	 *            filtered object.
	 */
	public void addItem(IFxTableFilter filteredObject) {

		// Null is ignored. Before initialization the filter goes only into the group, and it
		// appears when initialize runs, if it is visible.
		if (filteredObject != null) {
			_group.addObject(filteredObject);
			if (_bInitialized) {
				super.addItem(filteredObject);
			}
		}
	}

	/**
	 * Overridden addItem method from parent class.
	 * 
	 * @param object
	 *            object.
	 */
	public void addItem(Object object) {
		// Anything other than a table filter, including null, throws.
		if (!(object instanceof IFxTableFilter))
			throw new IllegalArgumentException("Must of of type IFxTableFilter");
		
		if (object != null) {
			_group.addObject((IFxTableFilter) object);
			if (_bInitialized) {
				super.addItem(object);
			}
		}
	}

	/**
	 * Overridden insertItemAt method from parent class.
	 * 
	 * @param object
	 *            object.
	 * @param index
	 *            index.
	 */
	public void insertItemAt(Object object, int index) {
		if (!(object instanceof IFxTableFilter))
			throw new IllegalArgumentException("Must of of type IFxTableFilter");
		
		if (object != null) {
			_group.addObject((IFxTableFilter) object);
			if (_bInitialized) {
				// The index applies to the combo box only; the group is given the filter without
				// it.
				super.insertItemAt(object, index);
			}
		}
	}

	/**
	 * Overridden removeAllItems method from parent class.
	 */
	public void removeAllItems() {
		if (_group != null) {
			// The group is emptied whether or not the component is initialized.
			IFxDisplayable[] objects= _group.getObjects();
			if(objects != null && objects.length > 0) {
				for(int i= 0; i < objects.length; i++)
					_group.removeObject(objects[i]);
			}
		}
		
		if (_bInitialized) {
			super.removeAllItems();
		}
	}

	/**
	 * Overridden removeItem method from parent class.
	 * 
	 * @param object
	 *            object.
	 */
	public void removeItem(Object object) {
		if (!(object instanceof IFxTableFilter))
			throw new IllegalArgumentException("Must of of type IFxTableFilter");
		
		_group.removeObject((IFxTableFilter) object);
		
		if (_bInitialized) {
			super.removeItem(object);
		}
	}

	/**
	 * Overridden removeItemAt method from parent class.
	 * 
	 * @param index
	 *            index.
	 */
	public void removeItemAt(int index) {
		// Always throws. Removal works by object, through removeItem.
		throw new IllegalArgumentException("method not supported");
	}

	/**
	 * Invoked when the component is destroyed. Releases the master/detail
	 * listeners and removes all items.
	 */
	public void unInitialize() {

		if (_poster != null) {
			_poster.unInitialize();
			_poster = null;
		}

		if (_listener != null) {
			_listener.unInitialize();
			_listener = null;
		}

		// The flag is cleared before removeAllItems, so that call empties only the group.
		_bInitialized = false;
		removeAllItems();
	}

	/**
	 * override setSelected item to post filter change.
	 * 
	 * @param item
	 *            filtered item.
	 */
	public void setSelectedItem(Object item) {
		super.setSelectedItem(item);
		if (getMasterKey() != null && _poster != null) {
			// Posts the selected item as the single master object under the master key, using the
			// poster created by initialize.
			_poster.postMasterChangeEvent(new FxMasterEvent(getMasterKey(), this,
					new Object[] { item }));
		}
	}

	/**
	 * This event is invoked when a AbstractMasterListener detects a
	 * MasterChangeEvent and its detail key matches our master key.
	 * 
	 * @param event
	 *            master change event object
	 */
	public void onMasterChanged(FxMasterEvent event) {
	}

	/**
	 * Convenience method.
	 * 
	 * @param strMasterKey
	 *            master key.
	 */
	public void setMasterKey(String strMasterKey) {
		_strMasterKey = strMasterKey;
	}

	/**
	 * Convenience method.
	 * 
	 * @return Gets master key.
	 */
	public String getMasterKey() {
		return _strMasterKey;
	}

	/**
	 * Convenience method.
	 * 
	 * @param strDetailKey
	 *            detail key.
	 */
	public void setDetailKey(String strDetailKey) {
		_strDetailKey = strDetailKey;
	}

	/**
	 * Convenience method.
	 * 
	 * @return detail key.
	 */
	public String getDetailKey() {
		return _strDetailKey;
	}
	/**
	 * @return the _tableControl
	 */
	public FxTableControl getTableControl() {
		return _tableControl;
	}
	/**
	 * Gets IFxOrderable sort order.
	 * 
	 * @return sort order.
	 */
	public int getSortOrder() {
		return _nSortOrder;
	}

	/**
	 * Sets IFxOrderable sort order.
	 * 
	 * @param nSortOrder
	 *            sort order.
	 */
	public void setSortOrder(int nSortOrder) {
		_nSortOrder = nSortOrder;
	}

	/**
	 * Compares this object with the specified object for order. Returns a
	 * negative integer, zero, or a positive integer as this object is less
	 * than, equal to, or greater than the specified object.
	 */
	public int compareTo(Object o) {

		int rc = 0;

		// A null or non-displayable argument compares as equal (0). Otherwise the order comes from
		// the display builders.
		if ((o != null) && (o instanceof IFxDisplayable)) {

			IFxDisplayable displayableObject = (IFxDisplayable) o;

			rc = getDisplayBuilder().compareTo(displayableObject);
		}

		return rc;
	}
	
	/**
	 * get the displayable group.
	 * 
	 * @return displayable group.
	 */
	public FxDisplayableGroup getDisplayableGroup() {
		return _group;
	}
	
	/**
	 * set the displayable group.
	 * 
	 * @param group
	 *            FxDisplayableGroup.
	 */
	public void setDisplayableGroup(FxDisplayableGroup group) {
		_group= group;
	}

	/**
	 * Return the initialization state.
	 * 
	 * @return initialized state
	 */
	public boolean isInitialized() {
		return _bInitialized;
	}

	/**
	 * Component to handle posting change events under the filter group
	 * master key.
	 */
	private final class FilterMasterEventPoster extends FxAbstractMasterListener {
		public FilterMasterEventPoster() {
			// The poster registers under the master key; the listener below registers under the
			// detail key.
			super(FxFilterGroup.this.getMasterKey());
		}

		public void onMasterObjectsChanged(FxMasterEvent event) {
		}
	}

	/**
	 * Component to handle master change events for the filter group detail
	 * key.
	 */
	private final class FilterMasterListener extends FxAbstractMasterListener {
		public FilterMasterListener() {
			super(FxFilterGroup.this.getDetailKey());
		}

		public void onMasterObjectsChanged(FxMasterEvent event) {
			// Forwards events for the detail key to onMasterChanged, which does nothing here.
			FxFilterGroup.this.onMasterChanged(event);
		}
	}
}
