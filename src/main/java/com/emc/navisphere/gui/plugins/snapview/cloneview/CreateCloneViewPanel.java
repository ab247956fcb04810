/*
 * Builds and drives a panel for creating a clone view: the user picks one LUN from a folder-aware
 * selection panel, names and describes the view, sets a quiesce threshold and, where supported,
 * fast recovery, and the panel asks the clone feature to create it. The host dialog is expected to
 * call setObjects first (it wires the selection panel, stores the subsystem, LUN and feature,
 * registers observers and seeds the LU filter), then initializeControls, and onClose at the end.
 * The LU filter's object list is state shared by setup, the observer callbacks that add or remove
 * LUNs, and the table, whose LU rows are limited to that list. applyChanges validates the fields
 * in a fixed order, asks for confirmation, creates the view and refreshes the feature. A LUN
 * passed in up front puts the panel into a preselected mode where the apply button starts disabled
 * and key or checkbox edits leave the dialog's modified flag alone.
 */
package com.emc.navisphere.gui.plugins.snapview.cloneview;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel;
import com.emc.navisphere.gui.jnfx.framework.FolderLUFilter;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.FolderTreeTableXMLModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JnfxPopulatedTreeModel;
import com.emc.navisphere.gui.plugins.utilities.LUUtility;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.plugins.utilities.folderselection.FolderSelectionPanel;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.services.hourglassservice.FxHourGlassService;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.DefaultFocusTraversalPolicy;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class CreateCloneViewPanel extends JNfxPanel
	implements INaviObserver, JNfxSelectionPanelListener
{
	//////////////////////////////////////
	// Helper Classes					//
	//////////////////////////////////////

	private class LUFilter extends FolderLUFilter
	{
		/**
		 * Decides whether a tree or table node is shown; SnapView feature nodes and one named
		 * consistency-group folder are always hidden, LU nodes are shown only when listed in the
		 * filter, and every other node passes.
		 */
		public boolean pass(Object lunObject)
		{
			INaviObject naviObject = getNaviObject(lunObject);
			CIMObject cimObject = null;

			if (naviObject.getInstanceName().getClassName().compareToIgnoreCase("NaviSnap_SnapViewFeature") == 0)
			{
				return false;
			}
            else if (naviObject.getInstanceName().getClassName().compareToIgnoreCase("EMC_UEM_AdvancedSnapsBLService") == 0)
    		{
            	// The folder label is read from the SnapView resource bundle on each call and
            	// compared with the node's trimmed text, so this node is hidden only when its
            	// display text matches that label exactly.
            	JNfxResourceManager rscMangerSV = new JNfxResourceManager("SnapViewNodes");
    			if (lunObject.toString().trim().equals(rscMangerSV.getString("VNXSNAPSHOT_SNAPSHOT_CONSISTENCY_GROUP_NODE_FOLDER")))
    				return false;
    		}
			// A non-null result from the factory marks the node as an LU, which must then be in
			// the filter list; a null result means a non-LU node such as a folder, which is kept
			// so the tree can still be browsed.
			Object obj = JEV_LUFactory.Create(naviObject);
			if (obj != null)
			{
			    return _filteredObjects.contains(naviObject);
			}
			return true;
		}
	}	
	
	/**
	 * Holds one LunWrapper given at construction; its only state is that wrapped item.
	 */
	private class LunItemInfo
	{
		LunItemInfo(LunWrapper item)
		{
			_lun = item;
		}
		
		
		private LunWrapper _lun;
	}

	//////////////////////////////////////
	// Private Data Members				//
	//////////////////////////////////////
	 
	private boolean _engineeringMode = false;
	/**
	 * Owner dialog; its apply button and modified flag are driven from this panel.
	 */
	private JNfxDialog _parentDialog = null;	
	/**
	 * Created in jbInit before any label text is read; every user-facing string and the numeric
	 * defaults and limits below come from it.
	 */
	private JNfxResourceManager _rscMgr = null;	 
	
	
	//initialized from setObjects()
	private SubsystemWrapper _passedSubsystem = null;
	/**
	 * Non-null means a LUN was preselected by the caller; initializeControls,
	 * _setApplyButtonState, applyChanges and validation all branch on it.
	 */
	private LunWrapper _passedLUN = null;
	private CloneFeatureWrapper _cloneFeature = null;


	/**
	 * One listener instance is attached to the name, description and quiesce fields in jbInit and
	 * detached from all three in onClose.
	 */
	private genericKeyListener _genericKeyListener  = new genericKeyListener();	
	
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel2 = new JPanel();
	JLabel jStorageSystem = new JLabel();
	JLabel jLabel2 = new JLabel();
	JPanel CloneParameters = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel jPanel4 = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JPanel jPanel5 = new JPanel();
	JTextField jName = new JTextField();
	BorderLayout borderLayout5 = new BorderLayout();
	Border border1;
	TitledBorder titledBorder1;
	JPanel AdvancedParameters = new JPanel();
	Border border2;
	TitledBorder titledBorder2;
	BorderLayout borderLayout6 = new BorderLayout();
	Border border3;
	JTextArea jDescription = new JTextArea();
	JScrollPane jScrollPane2 = new JScrollPane();
	BorderLayout borderLayout7 = new BorderLayout();
	JPanel jPanel7 = new JPanel();
	BorderLayout borderLayout10 = new BorderLayout();
	JPanel jPanel6 = new JPanel();
	BorderLayout borderLayout11 = new BorderLayout();
	JLabel jLabel5 = new JLabel();
	JTextField jQuiesceThreshold = new JTextField();
	JCheckBox jUseFastRecovery = new JCheckBox();
	/**
	 * Single-selection LUN picker; the selected item it returns is what validation, confirmation
	 * and creation read as the chosen LUN.
	 */
	FolderSelectionPanel _selectablePanel = new FolderSelectionPanel();
	/**
	 * Collects the observer registrations made in _registerSubsystemObservers so onClose can drop
	 * them all with one call.
	 */
	ObserverManager _obsManager = new ObserverManager();
	/**
	 * Passed to the selection panel in setObjects and also updated by the observer callbacks, so
	 * changes to its object list show up after the panel repopulates or reapplies the filter.
	 */
	private LUFilter _luFilter = new LUFilter();
	private IFxCoreLogger _logger = null;
	//////////////////////////////////////
	// Construction						//
	//////////////////////////////////////
	public CreateCloneViewPanel(JNfxDialog parent)
	{
		// Stored before jbInit so the dialog is available to later calls; any exception from
		// jbInit is only logged, which can leave a partly built panel.
		_parentDialog = parent;
		_logger =  FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());
		try {
			jbInit();
		}
		catch (Exception e) 
		{
			_logger.exception(e);
		}
	}
	
	//////////////////////////////////////
	// UI Initialization				//
	//////////////////////////////////////
	
	void jbInit()  
	{
		//give all instances of this panel access to the resource manager
		_rscMgr = new JNfxResourceManager("CloneView");

		//create the border regions 
		border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
		// Both titled borders share the same etched look; only their titles, taken from the
		// resource bundle, differ.
		titledBorder1 = new TitledBorder(border1,_rscMgr.getString("CREATECLONEVIEW_DIALOG_CLONE_PARAMETERS_LABEL"));
		border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
		titledBorder2 = new TitledBorder(border2,_rscMgr.getString("CREATECLONEVIEW_DIALOG_ADVANCED_PARAMETERS_LABEL"));
		
		border3 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));

		//make the panels transparent
		jPanel1.setOpaque(false);
		jPanel2.setOpaque(false);

		//set the layout managers for the panels
		this.setLayout(borderLayout1);
		jPanel1.setLayout(borderLayout2);
		jPanel2.setLayout(borderLayout7);

		jStorageSystem.setText("");
		jLabel2.setText(_rscMgr.getString("CREATECLONEVIEW_DIALOG_STORAGE_SYSTEM_LABEL"));
		CloneParameters.setLayout(borderLayout3);
		jPanel4.setLayout(borderLayout4);
		jLabel3.setText(_rscMgr.getString("CREATECLONEVIEW_DIALOG_NAME_LABEL"));
		jLabel3.setVerticalAlignment(SwingConstants.TOP);
		jLabel4.setText(_rscMgr.getString("CREATECLONEVIEW_DIALOG_DESCRIPTION_LABEL"));
		jLabel4.setVerticalAlignment(SwingConstants.TOP);
		jLabel4.setVerticalTextPosition(SwingConstants.TOP);
		jName.setMargin(new Insets(0,2,0,0));
		jName.setText("");
		
		// set up the generic key listener
		jName.addKeyListener(_genericKeyListener);

		jPanel5.setLayout(borderLayout5);
		borderLayout3.setHgap(20);
		
		borderLayout5.setHgap(5);
		borderLayout5.setVgap(5);
		borderLayout4.setHgap(5);
		borderLayout4.setVgap(5);
		CloneParameters.setBorder(titledBorder1);
		AdvancedParameters.setBorder(titledBorder2);
		AdvancedParameters.setLayout(borderLayout6);
		this.setPreferredSize(new Dimension(466, 400));
		jDescription.setMargin(new Insets(0,2,0,0));
		jDescription.setBorder(null);
		jDescription.setText("");
		jDescription.setLineWrap(true);
		jDescription.setWrapStyleWord(true);
		jDescription.setFont(jName.getFont());
		
		// set up the generic key listener
		jDescription.addKeyListener(_genericKeyListener);

		jScrollPane2.setPreferredSize(new Dimension(186, 63));
		borderLayout7.setHgap(5);
		borderLayout7.setVgap(5);
		jQuiesceThreshold.setPreferredSize(new Dimension(40, 21));
		borderLayout2.setHgap(5);
		borderLayout2.setVgap(5);
		borderLayout6.setHgap(5);
		borderLayout6.setVgap(5);
		jPanel7.setLayout(borderLayout10);
		jPanel6.setLayout(borderLayout11);
		jLabel5.setText(_rscMgr.getString("CREATECLONEVIEW_DIALOG_QUIESCE_THRESHOLD_LABEL"));
		this.setFocusTraversalPolicy(new DefaultFocusTraversalPolicy());

		jQuiesceThreshold.setMargin(new Insets(0,2,0,0));
		// This starting value is replaced by the resource default when initializeControls calls
		// _setDefaults.
		jQuiesceThreshold.setText("60");
		
		// set up the generic key listener
		jQuiesceThreshold.addKeyListener(_genericKeyListener);

		jUseFastRecovery.setText(_rscMgr.getString("CREATECLONEVIEW_DIALOG_USE_FAST_RECOVERY_LABEL"));		
		// The mnemonic is the first character of a resource string, so that string must not be
		// empty or charAt(0) throws.
		jUseFastRecovery.setMnemonic(((Character)_rscMgr.getString("CREATECLONEVIEW_DIALOG_USE_FAST_RECOVERY_MNEMONIC").charAt(0)).charValue());
		jUseFastRecovery.setActionCommand(_rscMgr.getString("CREATECLONEVIEW_DIALOG_USE_FAST_RECOVERY_LABEL"));		

		// Toggling the checkbox goes through _setApplyButtonState, so it marks the dialog modified
		// only when no LUN was preselected.
		jUseFastRecovery.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e)
			{
				jUseFastRecovery_actionPerformed(e);
			}
		});
		borderLayout10.setHgap(5);
		borderLayout10.setVgap(5);
		borderLayout11.setHgap(5);
		borderLayout11.setVgap(5);
		//add components to the panel
		this.add(jPanel1,BorderLayout.NORTH);
		// Nesting: the storage system row sits at the top of jPanel1, the clone parameters below
		// it (labels west, name and description centre, advanced options south), and the LUN
		// picker fills the centre of this panel.
		jPanel1.add(jPanel2,BorderLayout.NORTH);
		jPanel2.add(jLabel2,BorderLayout.WEST);
		jPanel2.add(jStorageSystem,BorderLayout.CENTER);
		jPanel1.add(CloneParameters,BorderLayout.CENTER);
		CloneParameters.add(jPanel4,BorderLayout.WEST);
		jPanel4.add(jLabel3,BorderLayout.NORTH);
		jPanel4.add(jLabel4,BorderLayout.CENTER);
		CloneParameters.add(jPanel5,BorderLayout.CENTER);
		jPanel5.add(jName,BorderLayout.NORTH);
		jPanel5.add(jScrollPane2,BorderLayout.CENTER);
		jScrollPane2.getViewport().add(jDescription, null);
		CloneParameters.add(AdvancedParameters, BorderLayout.SOUTH);
		AdvancedParameters.add(jPanel7, BorderLayout.CENTER);
		jPanel7.add(jPanel6, BorderLayout.WEST);
		jPanel6.add(jQuiesceThreshold, BorderLayout.CENTER);
		jPanel6.add(jLabel5, BorderLayout.WEST);
		jPanel7.add(jUseFastRecovery, BorderLayout.NORTH);

		//make all the panels transparent
		CloneParameters.setOpaque(false);
		jPanel1.setOpaque(false);
		jPanel2.setOpaque(false);
		jPanel4.setOpaque(false);
		jPanel5.setOpaque(false);
		jPanel6.setOpaque(false);
		jPanel7.setOpaque(false);
		jLabel3.setOpaque(false);
		jLabel2.setOpaque(false);
		jLabel4.setOpaque(false);
		jLabel5.setOpaque(false);
		jStorageSystem.setOpaque(false);
		jDescription.setOpaque(false);
		jScrollPane2.setOpaque(false);
		AdvancedParameters.setOpaque(false);

		// Only one LUN can be picked; the available tree starts hidden and initializeControls
		// decides whether to show it.
		_selectablePanel.setPreferredSize(new Dimension(454, 175));
		_selectablePanel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		_selectablePanel.setAvailableTableTitle(_rscMgr.getString("CREATECLONEVIEW_DIALOG_LUN_TO_BE_CLONED_LABEL"));
		_selectablePanel.setAvailableTreePanelVisible(false);
		_selectablePanel.setOpaque(false);
		this.add(_selectablePanel,BorderLayout.CENTER);		
	}
	
	//////////////////////////////////////
	// Implements JNfxPanel				//
	//////////////////////////////////////
	
	public boolean onClose()
	{
		// Deregistration also empties the LU filter list, so no callback can add to it after the
		// selection panel is closed.
		_deregisterAllObservers();
		_selectablePanel.onClose();
		
		// clear up the key listener gracefully
		jName.removeKeyListener(_genericKeyListener);
		jDescription.removeKeyListener(_genericKeyListener);
		jQuiesceThreshold.removeKeyListener(_genericKeyListener);
		_genericKeyListener = null;
		// clear the LU objects cached by LUUtility
		LUUtility.clearHashMap();
		return true;
	}

	/**
	 * Must run before initializeControls, which reads the stored subsystem, LUN and feature. A
	 * folder tree model is built only when the subsystem reports the folder configuration feature;
	 * otherwise null is passed and the picker gets no folder model. Any failure while building the
	 * model is logged and also leaves it null.
	 */
	public void setObjects(SubsystemWrapper subsystem, LunWrapper lun, CloneFeatureWrapper cloneFeature, ArrayList<LunWrapper> luns) 
	{
		DefaultCoreSortedTreeModel samp = null;
		
		SubsystemFeatureCacheManager sfcm = SubsystemFeatureCacheManager.getInstance();
		Object sf = sfcm.getSubsystemFeatureByName(subsystem.getCIMObject(), "Navi_FolderConfigFeature");
		if (sf != null)
		{
			try
			{
				FolderTreeTableXMLModel folderModel = new FolderTreeTableXMLModel(subsystem.getCIMObject());
				JnfxPopulatedTreeModel fModel = folderModel.getPopulatedModel();
				samp = new DefaultCoreSortedTreeModel(fModel);
			}
			catch (Exception e)
			{
				_logger.exception(e);
			}
					
		}
		_selectablePanel.setObjectsWire(subsystem.getCIMObject(), samp, _luFilter);
 		_selectablePanel.setDefaultFilterEnabled(true);
 		_passedSubsystem = subsystem;
		_passedLUN = lun;
		_cloneFeature = cloneFeature;

		//register for observers
		_registerSubsystemObservers();

		// Only LUNs that are neither expanding nor transitioning are added to the filter, so for
		// example a list of three where one is expanding leaves two selectable rows.
		for (int i = 0; i < luns.size(); i++)
		{
			if ((false == luns.get(i).IsExpanding()) && (false == luns.get(i).IsTransitioning()))
			{
				LunWrapper w = luns.get(i);
				_luFilter.getFilteredObjects().add(w.getCIMObject());
			}
		}

	}
	
	/**
	 * With a preselected LUN the picker shows just the selected list, the data is not populated
	 * and apply is disabled; without one the available tree is shown and filled. The column header
	 * is set before populating so the filter knows which columns to display, and the selection
	 * listener is attached only after _setLunSelection has run.
	 */
	public void initializeControls()
	{
		//when a LUN was passed in, show it as the selection and disable the apply button
		if (_passedLUN != null)
		{
			_selectablePanel.setAvailableTreePanelVisible(false);
			_selectablePanel.setSelectedPanelVisibile(true);
			_parentDialog.getApplyButton().setEnabled(false);
		}
		else
		{
			_selectablePanel.setAvailableTreePanelVisible(true);
			_selectablePanel.setSelectedPanelVisibile(false);			
		}
		_initLUNTableHeader();	
		if (_passedLUN == null)
		{
			_selectablePanel.populateData();	
		}
		_setLunSelection();
		_selectablePanel.setPanelSelectionListener(this);

		//initialize controls
		_initStorageSystem();
		_setDefaults();
	}

	/**
	 * Clears name and description, resets fast recovery and loads the quiesce default from
	 * resources; applyChanges calls it again after a create when no LUN was preselected.
	 */
	private void _setDefaults()
	{
		
		jName.setText("");
		jDescription.setText("");
		_initUseFastRecovery();
		jQuiesceThreshold.setText(_rscMgr.getString("CLONE_DEFAULT_QUIESCE_VALUE"));
	}

	/**
	 * Reads the name from the stored subsystem wrapper, so it is also called from update when the
	 * subsystem's Name property changes.
	 */
	private void _initStorageSystem()
	{
		jStorageSystem.setText(_passedSubsystem.GetName());
		
	}

	/**
	 * When optional fast recovery is not supported, the box is hidden, disabled and checked. When
	 * it is supported, it is shown unchecked and disabled, and a background task decides whether
	 * to enable it.
	 */
	private void _initUseFastRecovery()
	{
		int numFastRecoveries = 0;
		boolean enabled = false;
		boolean visible = false;
		boolean isChecked = false;
		
		if (!_cloneFeature.GetOptionalFastRecoveryOnCloneViewSupported())
		{
			isChecked = true;
			visible = false;
			enabled = false;
			jUseFastRecovery.setEnabled(enabled);
		}
		else
		{
			isChecked = false;
			visible = true;
			enabled = false;
	
			//set to true if not at max CloneViews using FastRecovery
			(new FxCoreSwingWorker() 
			{
				// Filled in doInBackground and read in done, so the feature call runs off the
				// calling thread and only done touches the checkbox.
				CloneViewWrapper [] viewArray = null;
				boolean enabledValue = false;
				public Object doInBackground() 
				{
					viewArray = _cloneFeature.GetCloneViews();
					return null;
				}
				
				public void done()
				{
					int numFastRecoveries = 0;
					
					// With no existing clone views the option is enabled outright.
					if ((viewArray == null) || (viewArray.length == 0))
					{
						enabledValue = true;
					}
					else
					{
						for (int i = 0; i < viewArray.length; i++)
							if (viewArray[i].UseFastRecovery())
								numFastRecoveries++;
					
						// Counts views already using fast recovery against the feature's maximum:
						// with a maximum of 2, one such view enables the box, two leave it
						// disabled.
						if (numFastRecoveries < _cloneFeature.GetMaxTotalCloneViewsUsingFastRecovery())
							enabledValue = true;
					}
					jUseFastRecovery.setEnabled(enabledValue);
						
				}
			}).execute();

		}

		// Checked state and visibility are set right away, while the enabled state in the
		// supported case is set later by the background task's done step.
		jUseFastRecovery.setSelected(isChecked);
		jUseFastRecovery.setVisible(visible);
	}

/**
 * Builds four column titles (name, ID, capacity, drive type) and hands the same array to the
 * picker and to the filter, so headers and row values stay in the same column order.
 */
private void _initLUNTableHeader()
{
	String lunName = _rscMgr.getString("CREATECLONEVIEW_DIALOG_LUN_TABLE_NAME");
	String id = _rscMgr.getString("CREATECLONEVIEW_DIALOG_LUN_TABLE_ID");
	String capacity = _rscMgr.getString("CREATECLONEVIEW_DIALOG_LUN_TABLE_CAPACITY");
	String drivetype = _rscMgr.getString("CREATECLONEVIEW_DIALOG_LUN_TABLE_DRIVETYPE");
	String[] fileTableColumns = new String[]{lunName, id, capacity,drivetype};

	_selectablePanel.setHeader(fileTableColumns);
	_luFilter.setDisplayColumns(fileTableColumns);
	_selectablePanel.setPreferredSize(new Dimension(454, 175));
}

	//////////////////////////////////////
	// Implements INaviObserver interface
	//////////////////////////////////////
	
	public void update(INaviObject baseObject, INaviObject source, CIMObserverProperty change)
	{
		// The type values 1, 5 and 6 match the codes passed when registering in
		// _registerSubsystemObservers: the subsystem Name property, and the two EV_LU requests on
		// the clone feature.
		int type = change.getType();

		if (type == 1)
		{
			_initStorageSystem();
		}
		else if (type == 5)//add LUN
		{
			_observerAddLUN(source);
		}
		else if (type == 6)//remove LUN
		{
			_observerRemoveLUN(source);
		}
	}

	/**
	 * Adds the new LU's CIM object to the filter list and repopulates the whole table so the new
	 * row appears.
	 */
	void _observerAddLUN(INaviObject  source)
	{
		// Add the LUN to the filter list and refresh the table
		LunWrapper lun = new LunWrapper(source);
		_luFilter.getFilteredObjects().add(lun.getCIMObject());
		_selectablePanel.populateData();
	}

	/**
	 * REMOVE_ELEMENT_FEATURE_CHANGE: remove the LUN from the filter list
	 */
	 
	void _observerRemoveLUN(INaviObject  source)
	{
		// Remove the LUN from the filter list and reapply the filter
		int limit = _luFilter.getFilteredObjects().size();
		// Only the first matching entry is removed; the loop stops right after the removal, so the
		// shifted indices are never read.
		for  (int i = 0; i < limit; i++)
		{
			if (source.equals(_luFilter.getFilteredObjects().elementAt(i)))
			{
				_luFilter.getFilteredObjects().removeElementAt(i);
				_selectablePanel.reapplyFilter();
				break;
			}
		}
	}

	/**
	 * Wraps the preselected LUN's CIM object in a one-element vector as the picker's selection;
	 * does nothing when no LUN was passed.
	 */
	private void _setLunSelection()
	{
		if (_passedLUN != null)
		{
			CIMObject lunObject = _passedLUN.getCIMObject();
			Vector selectionVector = new Vector(4);
			selectionVector.add(lunObject);			
			_selectablePanel.setSelectedItems(selectionVector);			
		}
	}
	
		
	/**
	 * Empties the filter list, so afterwards the filter rejects every LU node.
	 */
	private void _clearLUNList()
	{
		_luFilter.getFilteredObjects().removeAllElements();
	}

	/**
	 * Checks name, description, quiesce, LUN selection, transitioning state and migration or
	 * expansion in that order and stops at the first failure. With validatingAllFields true the
	 * first four checks fail silently; with false they show a message and focus the field. The
	 * transitioning message is shown in both modes.
	 */
	private boolean _validateData(boolean validatingAllFields)
	{
		// check the following sequentially
		boolean isOK = true;
		
		
		
		if (false == _isNameValid())
		{	
			isOK = false;
			if (!validatingAllFields) 
			{
				JNfxMessageBox.showErrorMessage(new MessageFormat(_rscMgr.getString("CREATECLONEVIEW_ERROR_INVALID_NAME_FMT")).format( new Object[] 
				{ _rscMgr.getString("CLONE_MIN_NAME_LENGTH"), _rscMgr.getString("CLONE_MAX_NAME_LENGTH") }), _rscMgr.getString("CREATECLONEVIEW_DIALOG") );
				jName.requestFocus();
			}
		}
		else if (false == _isDescriptionValid())
		{
			isOK = false;
			if (!validatingAllFields)
			{
				JNfxMessageBox.showErrorMessage(new MessageFormat(_rscMgr.getString("CREATECLONEVIEW_ERROR_INVALID_DESCRIPTION_FMT")).format( new Object[] 
				{ _rscMgr.getString("CLONE_MIN_DESCRIPTION_LENGTH"), _rscMgr.getString("CLONE_MAX_DESCRIPTION_LENGTH") }), _rscMgr.getString("CREATECLONEVIEW_DIALOG") );
				jDescription.requestFocus();
			}
		}
		// Validate Quiesce
		else if (false == _isQuiesceValid()) 
		{
			isOK = false;
			if (!validatingAllFields) 
			{
				JNfxMessageBox.showErrorMessage(new MessageFormat(_rscMgr.getString("CREATECLONEVIEW_ERROR_INVALID_QUIESCE_THRESHOLD_FMT")).format( new Object[] 
				{ _rscMgr.getString("CLONE_MIN_QUIESCE_VALUE"), _rscMgr.getString("CLONE_MAX_QUIESCE_VALUE") }), _rscMgr.getString("CREATECLONEVIEW_DIALOG") );
				jQuiesceThreshold.requestFocus();
			}
		}
		else if (false == _isLunSelected())
		{
			isOK = false;
			if (!validatingAllFields) 
			{
				JNfxMessageBox.showErrorMessage(_rscMgr.getString("CREATECLONEVIEW_ERROR_INVALID_LUN"), _rscMgr.getString("CREATECLONEVIEW_DIALOG") );
			}
		}
		else if (_IsTransitioning(_passedLUN))
		{
			// The message names the preselected LUN when there is one, otherwise the LUN selected
			// in the picker.
			isOK = false;
			String lunName = (_passedLUN != null) ? _passedLUN.getName() : _getSelectedLUN().getName(); 
			JNfxMessageBox.showErrorMessage(new MessageFormat(_rscMgr.getString("CREATECLONEVIEW_ERROR_LUN_TRANSTIONING")).format( new Object[] { lunName }), _rscMgr.getString("CREATECLONEVIEW_DIALOG") );
		}
		else
		{
			LunWrapper lun = _getSelectedLUN();

			try
			{
				// The feature call is given the dialog title and returns true when the LUN is
				// migrating or expanding, which fails validation; if it throws, the exception is
				// logged and isOK stays true.
				if (_cloneFeature.handleIsLUNMigratingOrExpanding(lun, _rscMgr.getString("CREATECLONEVIEW_DIALOG")))
				{
					isOK = false;
				}
			}
			catch (Exception e) {
				_logger.exception(e);
			}

		}

		
		return isOK;
	}


	/**
	 * Checks the given LUN when it is non-null, otherwise the picker's selection; with neither it
	 * returns false.
	 */
	private boolean _IsTransitioning(LunWrapper lun)
	{
		boolean val = false;
		
		if (null != lun)
			val = lun.IsTransitioning();
		else if (this._getSelectedLUN() != null)
			val = this._getSelectedLUN().IsTransitioning();
		
		return val;
	}

	/**
	 * True when the picker has at least one selected item; _getSelectedLUN logs an error when it
	 * has none.
	 */
	private boolean _isLunSelected()
	{

		boolean val = true;
		if (_getSelectedLUN() == null)
			val= false;
		return val;

	}

	 
	 /**
	  * The name is trimmed before validation, so leading and trailing spaces neither count toward
	  * its length nor reach CreateCloneView.
	  */
	 private boolean _isNameValid()
	{
		String cloneViewName = jName.getText().trim();
		return CloneViewUtility.IsNameValid(cloneViewName);
	} 

	 /**
	  * The description is checked untrimmed, exactly as it is later passed to CreateCloneView.
	  */
	 private boolean _isDescriptionValid()
	{
		String cloneViewDescription = jDescription.getText();
		return CloneViewUtility.IsDescriptionValid(cloneViewDescription);
	} 

	/**
	 * _engineeringMode stays false here since nothing in this class sets it, so the normal quiesce
	 * limits are the ones applied.
	 */
	private boolean _isQuiesceValid()
	{
		String quiesceText = jQuiesceThreshold.getText();
		return CloneViewUtility.IsQuiesceValid(quiesceText, _engineeringMode);
	} 

	/**
	 * Builds a new LunWrapper around the first selected item on every call; in single-selection
	 * mode that is the only item. Returns null and logs an error when nothing is selected.
	 */
	private LunWrapper _getSelectedLUN()
	{
		LunWrapper lun = null;
		int numItems = 0;
		
		Vector selectedItems = _selectablePanel.getSelectedItems();
		if (selectedItems != null)
			numItems = selectedItems.size();
		
		if (numItems > 0)
		{		
			lun = new LunWrapper((INaviObject) selectedItems.get(0));
		}
		else
		{
			_logger.error("Unable to get lun info out of table " + "_getSelectedLUN()");
		}
		return lun;
	}

	/**
	 * Parses the field as an integer; on bad text, for example "abc", it falls back to the
	 * resource default, so "60" yields 60 and "abc" yields that default. The -2 is always
	 * overwritten before return.
	 */
	private int _getQuiesceValue()
	{
		int quiesceValue = -2;
		String quiesceText = jQuiesceThreshold.getText();
		try
		{
			quiesceValue = Integer.parseInt(quiesceText);			
		}
		catch (NumberFormatException e)
		{
			quiesceValue = Integer.parseInt(_rscMgr.getString("CLONE_DEFAULT_QUIESCE_VALUE"));
			_logger.exception(e);
		}
		return quiesceValue;
	}
	
	
	/**
	 * Validates the input, asks for confirmation and creates the clone view.
	 */
	public boolean applyChanges()
	{
		// Stays false on any exception, on failed validation, on a declined confirmation, or when
		// the create reports failure.
		boolean success = false;
			    
		try
		{
			// The wait cursor is turned off in the finally block, so it is reset even when
			// creation throws.
			FxHourGlassService.setWaitCursor(true);
			// With no LUN selected and empty name and description there is nothing to create, and
			// the call counts as a success without validating.
			if (_noChangesMade())
			{
				success = true;
			}
			else if ( (_validateData(false)) && (_cfmCreateCloneLUNOperation(_getCloneLUNCfmStr(), true)))
			{
				// The feature is refreshed whether or not the create succeeded, so its cached
				// clone views reflect the current state.
				if  (_createCloneView())
					success = true;

				//refresh the feature so that it uses the new values
				_cloneFeature.refreshProperties(null);
				// With a preselected LUN the fields are left as they are; otherwise they are reset
				// so another clone view can be entered.
				if (_passedLUN == null)
				{
					_setDefaults();
				}
			}
		}
		catch (Exception e)
		{
			_logger.exception(e);
		}
		finally {
			FxHourGlassService.setWaitCursor(false);
		}
		return success;
	} 


	/**
	 * A selected LUN, or a non-empty name or description, counts as a change; a description of
	 * only spaces counts, while quiesce and fast recovery edits do not.
	 */
	private boolean _noChangesMade()
	{
		boolean noChangesMade = true;
		
		if (null != _getSelectedLUN())
			noChangesMade = false;
		else if (!jName.getText().equals(""))
			noChangesMade = false;
		else if (!jDescription.getText().equals(""))
			noChangesMade = false;

		return noChangesMade;
	}

	/**
	 * Fills the confirmation pattern with the trimmed view name, the selected LUN's name and the
	 * storage system name, in that order.
	 */
	private String _getCloneLUNCfmStr()
	{
		MessageFormat mf = null;
		String cfmMsgString = null;

		String CloneViewName = jName.getText().trim();
		String LUNName = _getSelectedLUN().getName();
		String DeviceName = _passedSubsystem.GetName();

		mf = new MessageFormat(_rscMgr.getString("CREATECLONEVIEW_CONFIRMATION"));
		cfmMsgString = mf.format(new Object[] { CloneViewName, LUNName, DeviceName });

		return cfmMsgString;
	}

	private boolean _cfmCreateCloneLUNOperation(String cfmString, boolean defaultStorageSystem)
	{
		boolean retVal = false;

		int cfmResponse = JNfxMessageBox.showConfirmationMessage(cfmString, _rscMgr.getString("CREATECLONEVIEW_DIALOG"));
		// Only a response value of 16 counts as confirmed; every other response returns false and
		// stops the create.
		if (cfmResponse == 16)
		{
			retVal = true;
		}
		return retVal;
	}

	
	// create the actual Clone View
	private boolean _createCloneView()
	{
		// Becomes the value that applyChanges reports as success.
		boolean result = false;
		int rc = 0;
		String msg = null;
		

		// The selected LUN is identified to the feature by its WWN, passed as a one-element array.
		String[] id = new String[] { _getSelectedLUN().getWWN() };
		boolean UseFastRecovery = jUseFastRecovery.isSelected();
		
		// The trimmed name, raw description, parsed quiesce value and checkbox state are sent
		// together with the fixed arguments false and 1; the feature's return value goes through
		// showErrorMessage, and that method's boolean result is what this method returns.
		result = JNfxMessageBox.showErrorMessage(_cloneFeature.CreateCloneView(jName.getText().trim(), jDescription.getText(), _getQuiesceValue(), UseFastRecovery, false, 1, id), _rscMgr.getString("CREATECLONEVIEW_DIALOG"));
		
		// Posts an action message after the create attempt, whatever its outcome.
		JNfxMessageHelper.postActionMessage(null);
		return result;
	}
	 
	 /**
	  * Marks the dialog modified only when no LUN was preselected, so in preselected mode edits
	  * leave apply as initializeControls set it.
	  */
	 private void _setApplyButtonState()
	{
		if (null == _passedLUN)
			_parentDialog.setModifiedFlag(true);
	}

	/*
	 *
	 * Listener Methods
	 *
	 */

	void jLUNTable_mousePressed(MouseEvent e)
	{
		// Mouse presses follow the same rule as key and checkbox edits.
		_setApplyButtonState();
	}

	/*
	 *
	 * Observer Notification
	 *
	 */

	//Register for Observer Notification
	 private void _registerSubsystemObservers()
	{
		// The batch is sent even when no subsystem is stored, in which case it holds no requests.
		BatchObserverRequest objectBatchReq = new BatchObserverRequest();
		if (null != _passedSubsystem)
		{
			// Watches only the subsystem's Name property, delivered to update with type 1 so the
			// storage system label can be refreshed.
			INaviProperty[] props = ObserverRequest.getProperties (new String[] { "Name"});
			objectBatchReq.addRequest(new ObserverRequest(_passedSubsystem.getCIMObject().getInstanceName(), props,  this, 1,_obsManager));
			// Two requests on the clone feature's EV_LU, tagged 5 and 6, feed update's add and
			// remove paths.
			objectBatchReq.addRequest(new ObserverRequest(_cloneFeature.getInstanceName(), "EV_LU", this, 5,  _obsManager));
			objectBatchReq.addRequest(new ObserverRequest(_cloneFeature.getInstanceName(), "EV_LU", this, 6,  _obsManager));				
		}
		// Sent in the background, so registrations may complete after setObjects returns.
		objectBatchReq.sendInBackground();
	}

	//Deregister for Observer Notification
	private void _deregisterAllObservers()
	{		
		// Observers are dropped before the filter list is cleared, so no add or remove callback is
		// handled against the emptied list.
		_obsManager.deregisterAllObservers();
		_clearLUNList();
	}	

	/*
	 *
	 * End of Observer Notification
	 *
	 */

	void jUseFastRecovery_actionPerformed(ActionEvent e)
	{
		// Checkbox clicks go through the same rule as key and mouse edits.
		_setApplyButtonState();
	}
	 
	/**
	 * Accepts every selection change; returning false would presumably veto it, but this panel
	 * never does.
	 */
	public boolean firePreChange(int arg0)
	{
		return true;
	}
	/**
	 * Unlike _setApplyButtonState, this sets the modified flag even when a LUN was preselected.
	 */
	public void fireChange()
	{
			_parentDialog.setModifiedFlag(true);
	}
	
	/**
	 * This class handles generic key press callbacks and sets the apply button
	 * appropriately
	 */
	private class genericKeyListener implements KeyListener
	{
		/**
		 * Pressed, released and typed all call _setApplyButtonState, so a single keystroke can
		 * call it up to three times; repeated calls just set the same flag again.
		 */
		public void keyReleased(KeyEvent arg0)
		{	
			_setApplyButtonState();
		}

		public void keyPressed(KeyEvent arg0)
		{
			_setApplyButtonState();
		}

		public void keyTyped(KeyEvent arg0)
		{	
			_setApplyButtonState();
		}		
	}

}
