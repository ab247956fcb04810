/*
 * Builds a wizard page that lists the disk enclosures held by the wizard's array helper and keeps
 * a plain-text summary of them for the wizard's summary list. jbInit lays out an intro text, a
 * disabled, sortable one-column table inside a scroll pane, and a bottom label. Each time the page
 * is shown, updateDisplay rebuilds both the table rows and the summary string from the helper's
 * initial enclosure array. On navigation, updateDataModel either appends that summary or removes
 * the last summary entry. The wizard data object is cached lazily by _getWizardData, and
 * updateDisplay reads the cached field directly after that getter has filled it.
 */
package com.emc.navisphere.service.daeinstallationutility.daeinstallationwizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.service.daeinstallationutility.DAEInstallationUtility;
import com.emc.navisphere.service.svccommon.utils.SVCDAEInfo;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class DAEInventoryStep extends JNfxWizardStep implements ActionListener {
	private JNfxTable _enclosureList;
	private JNfxTableModel _encListModel;
	private JScrollPane _jScrollPane1;
	private JTextPane _topText;
	private JNfxResourceManager _rscMgr;
	private String _summaryString = "";
	private JLabel _viewRecommendationLable;
	private DAEInstallationWizardData _data = null;
	
	protected void jbInit() throws Exception {
		_rscMgr = DAEInstallationUtility.getResources();
		
		this.setLayout(new GridBagLayout());
		
		_topText = new JTextPane();		
		_jScrollPane1 = new JScrollPane();
		_encListModel = new JNfxTableModel();
		_enclosureList= new JNfxTable();
		
		
		_encListModel.setSortEnabled(true);
		
		_topText.setEditable(false);
		_topText.setText(_rscMgr.getString("WIZARD_RECOMMEND_INTRO"));
		_topText.setOpaque(false);

		GridBagConstraints gridBagConstraints;
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridwidth   = 2;
        gridBagConstraints.fill        = GridBagConstraints.BOTH;
        add(_topText, gridBagConstraints);  
		
		// The table becomes the scroll pane's view, so it scrolls inside the pane's viewport
		// rather than being added to the panel on its own.
		_jScrollPane1.getViewport().add(_enclosureList, null);
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;		
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		_jScrollPane1.setOpaque(true);
		add(_jScrollPane1, gridBagConstraints);

		String[] header = {_rscMgr.getString("WIZARD_ENCLOSURE")};
		_encListModel.setHeader(header);
		_enclosureList.setSize(2, 2);
		_enclosureList.setShowHorizontalLines(false);
		_enclosureList.setShowVerticalLines(false);

		_enclosureList.setModel(_encListModel);
		_enclosureList.setTableSortable();
		// Disabling the table keeps its rows from being selected or edited; the page only displays
		// the inventory.
		_enclosureList.setEnabled(false);
		_enclosureList.setBackground(Color.lightGray);

		_enableBackButton(true);
		
		_viewRecommendationLable = new JLabel();
		// Wrapping the text in html tags makes the label render its text as HTML, so long text can
		// wrap.
		_viewRecommendationLable.setText("<html> "+_rscMgr.getString("WIZARD_INVENTORY_BOTTOM")+"<html>");
	
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(5, 5, 5, 0);
		add(_viewRecommendationLable, gridBagConstraints);
	}
	
	public DAEInventoryStep(){
		super();
	}
	
	public void updateDataModel(boolean forward) {
		// Only a forward move with a summary longer than one character appends it. Any other case
		// removes the last summary entry, including going forward after a failed updateDisplay has
		// left the summary empty.
		if(forward && _summaryString.length() > 1){
			_getWizardData().addSummaryInfo(_summaryString);
		}
		else {
			_getWizardData().removeLastSummaryInfo();
		}
	}

	public void updateDisplay() {
		
		try {
			_encListModel.removeAllRows();
			// The summary is rebuilt from scratch on every display, so showing the page again does
			// not duplicate lines.
			_summaryString = _rscMgr.getString("SUMMARY_INVENTORY_INTRO");
			_summaryString += _rscMgr.getString("SUMMARY_RETURN_UNDERLINE");
			
			SVCDAEInfo[] enclosureArray = _getWizardData().getDAEArrayHelper().getInitialDAEArray();
			for(int i = 0; i < enclosureArray.length; i++){
				// Invalid enclosures are left out of the table but still written to the summary.
				// Each summary line is the formatted name, a space, the type string and a CRLF.
				if(enclosureArray[i].isValid()){
					_encListModel.addRow(new Object[] {enclosureArray[i].getFormattedName(_rscMgr) + " " + enclosureArray[i].getTypeAsString()});
				}
				_summaryString += enclosureArray[i].getFormattedName(_rscMgr) + " " +enclosureArray[i].getTypeAsString()+"\r\n";
			}
			_summaryString += "\r\n";
			_encListModel.setSortableColumn(0, true);
			// Sizing uses the scroll pane's current width and height, which are 0 if the pane has
			// not been laid out yet.
			_enclosureList.setColWidth(0, _jScrollPane1.getWidth());
			_enclosureList.setSize(_jScrollPane1.getWidth(), _jScrollPane1.getHeight());
		
			_enclosureList.setReadOnly();
			_jScrollPane1.getViewport().setBackground(_enclosureList.getBackground());
			_enableBackButton(true);
			_enableNextButton(true);
			// _data is non-null here because _getWizardData at 112 has already assigned it.
			_data.getWizardNavigator().requestNextFocus();
		}
		catch(Exception e) {
			// Any failure leaves an empty table and an empty summary and disables Next, so the
			// user cannot advance past this page.
			e.printStackTrace();
			_encListModel.removeAllRows();
			_summaryString = "";
			_enableNextButton(false);
		}
	
	}

	public String getNext(boolean isNext) {
		
		return super.getNext(isNext);
		
	}

	public void actionPerformed(ActionEvent event) {
		
	}

	private void _enableNextButton(boolean enable) {
		((DAEInstallationWizardData)getDataModel()).
			getWizardNavigator().setNextEnabled(enable);
	}
	
	private void _enableBackButton(boolean enable) {
		((DAEInstallationWizardData)getDataModel()).getWizardNavigator().setBackEnabled(enable);
	}
	/**
	 * This casts the step's data model to the DAE wizard's data type once and caches it.
	 */
	private DAEInstallationWizardData _getWizardData(){
    	if(_data == null){
    		_data = (DAEInstallationWizardData)getDataModel();
    	}
    	return _data;
    }
	
}
