/*
 * Shows and edits one LUN's deduplication setting as a properties-dialog page backed by a
 * LunPropertiesDedupPageModel. The page builds its controls only the first time onSetActive runs,
 * then asks the model to refresh. Model events arrive through stateChanged, which copies the
 * model's texts and flags into the controls and marks the parent dialog modified when the model is
 * dirty. Checkbox clicks go to the model, and applyChanges, the warning and the confirmation text
 * are all delegated to it. Compression-page events enable or disable the checkbox.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxCheckBox;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.gui.common.command.CommandResultSet;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.plugins.manager.provisioning.DeduplicationHelper;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.wrappers.JEV_MLU;

import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class LunPropertiesDedupPage extends JPanel implements LunPropertiesDedupPageModelListener, LunPropertiesCompressionPageListener
{
	protected FxLabel _dedupFeatureStateLabel = new FxLabel();
	protected FxLabel _dedupFeatureStateValueLabel = new FxLabel();
	
	protected FxCheckBox _dedupOption = new FxCheckBox();
	
	protected FxLabel _lunDedupStateLabel = new FxLabel();
	protected FxLabel _lunDedupStateValueLabel = new FxLabel();
	protected FxButton _refreshButton = new FxButton();
	protected JTextArea _lunDedupStateDetailArea = new JTextArea();
	private boolean _isInitialized = false;

	private LunPropertyDialog _parent;
	private JNfxResourceManager _rscMgr = new JNfxResourceManager("LunProperties");
	private LunPropertiesDedupPageModel _model;

	/**
	 * Creates the model and registers this page as its listener, but no controls are laid out
	 * until onSetActive.
	 */
	public LunPropertiesDedupPage(LunPropertyDialog parent, JEV_MLU lunObject)
	{
		_model = new LunPropertiesDedupPageModel(lunObject, _rscMgr, FxCoreLogManager.getCoreLogger(LunPropertiesDedupPageModel.class.getName()));
		_model.addListener(this);
		
		_parent = parent;
	}
	
	/**
	 * Builds four stacked rows in one column: the feature-state header, the dedup checkbox, a
	 * two-by-two state grid, and a box holding the refresh button.
	 */
	private void initialize()
	{
		this.setLayout(new GridBagLayout());
				
		GridBagConstraints c = new GridBagConstraints();

		// Add feature state at the top.
		FxPanel headerPanel = new FxPanel();
		headerPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		_dedupFeatureStateLabel.setText(_rscMgr.getString("DEDUP_TAB_FEATURE_STATE_TEXT"));
		headerPanel.add(_dedupFeatureStateLabel);
		headerPanel.add(_dedupFeatureStateValueLabel);
		
		c.fill = GridBagConstraints.BOTH;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.weightx = 1;

		c.gridx = 0;
		c.gridy = 0;
		c.insets = new Insets(10, 10, 0, 0);
		this.add(headerPanel, c);

		// Add option to turn dedup on.
		c.gridy++;
		_dedupOption.setText(_rscMgr.getString("DEDUP_TAB_TURN_ON_DEDUP_CHECKBOX_TEXT"));
		
		// On a file service LUN with block dedup supported, the checkbox is disabled. The same
		// condition adds an explanatory label under the refresh button and is applied again when
		// compression is turned off.
		boolean isFileDedupOnLun = ScopeUtility.isBlockDedupSupported() && LunUtility.isFileServiceLun(_model.getLunObject());
		_dedupOption.setEnabled(!isFileDedupOnLun);
		_dedupOption.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// The click is passed only to the model; the page's controls are rewritten only in
				// refresh, which is reached through stateChanged.
				_model.setDedupOptionChecked(_dedupOption.isSelected());
			}
		});
		
		this.add(_dedupOption, c);

		// Now add the actual state.
		FxPanel statePanel = new FxPanel();
		statePanel.setLayout(new GridBagLayout());
		GridBagConstraints stateConstraints = new GridBagConstraints();
		stateConstraints.anchor = GridBagConstraints.WEST;
		stateConstraints.gridx = 0;
		stateConstraints.gridy = 0;
		stateConstraints.insets = new Insets(5, 5, 5, 5);
		_lunDedupStateLabel.setText(_rscMgr.getString("DEDUP_TAB_DEDUP_STATE_TEXT"));
		statePanel.add(_lunDedupStateLabel, stateConstraints);
		stateConstraints.gridy++;
		FxLabel lunDedupStateDetailLabel = new FxLabel(_rscMgr.getString("DEDUP_TAB_DEDUP_STATE_DETAIL_TEXT"));
		statePanel.add(lunDedupStateDetailLabel, stateConstraints);
		stateConstraints.gridx++;
		stateConstraints.gridy = 0;
		stateConstraints.fill = GridBagConstraints.HORIZONTAL;
		stateConstraints.weightx = 1;
		statePanel.add(_lunDedupStateValueLabel, stateConstraints);
		stateConstraints.gridy++;
		_lunDedupStateDetailArea.setEditable(false);
		_lunDedupStateDetailArea.setOpaque(false);
		_lunDedupStateDetailArea.setLineWrap(true);
		_lunDedupStateDetailArea.setWrapStyleWord(true); //wrap text at the word boundaries
		_lunDedupStateDetailArea.setFont(getFont()); //set a user interface font for it.
		_lunDedupStateDetailArea.setBorder(BorderFactory.createEmptyBorder());
		
		statePanel.add(_lunDedupStateDetailArea, stateConstraints);
		c.gridy++;
		this.add(statePanel, c);
		// Only the last row gets vertical weight, so extra height goes to the refresh-button row.
		c.weighty = 1;

		//Finally add the refresh button at the bottom.
		Box box = new Box(BoxLayout.Y_AXIS);
		box.add(_refreshButton);
		_refreshButton.setText(_rscMgr.getString("DEDUP_TAB_REFRESH_BUTTON_TEXT"));
		_refreshButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				
				DeduplicationHelper.executeDedupTask(new Runnable()
				{
					public void run()
					{
						_model.refresh();
					}
				});
			}
		});
		
		if (isFileDedupOnLun)
		{
			JLabel fileDedupInfoLabel = new JLabel(_rscMgr.getString("DEDUP_TAB_FILE_DEDUP_INFO"));
			fileDedupInfoLabel.setBorder(BorderFactory.createEmptyBorder(20, 0, 0, 0));
			box.add(fileDedupInfoLabel);
		}
		c.gridy++;
		this.add(box, c);
		
		// First load of model state, run after every control is built so a refresh notification
		// finds the page complete.
		_model.refresh();
	}
	
	
    protected boolean isPageDirty()
    {
        return _model.isModelDirty();

    }
	/**
	 * The flag is set before initialize so the page is built at most once. A wait cursor is shown
	 * while it is being built.
	 */
	public void onSetActive()
	{
		if (!_isInitialized)
		{
			this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			_isInitialized   = true;
			initialize();
			this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/**
	 * Copies the model into the controls. It only ever sets the parent's modified flag and never
	 * clears it.
	 */
	private void refresh()
	{
		_dedupFeatureStateValueLabel.setText(_model.getFeatureStateText());
		
		_dedupOption.setSelected(_model.isDedupOptionChecked());
		
		_lunDedupStateValueLabel.setText(_model.getStateText());
		_lunDedupStateDetailArea.setText(_model.geFaultedtReasonMessage());
		_refreshButton.setEnabled(_model.isRefreshButtonEnabled());
		if (_model.isModelDirty())
		{
			_parent.setModifiedFlag(true);
		}
	}
	
	public CommandResultSet applyChanges()
	{
		return _model.applyChanges();
	}
	
	public LunPropertiesDedupPageModel getModel()
	{
		return _model;
	}

	/**
	 * Every model event type triggers the same full refresh.
	 */
	public void stateChanged(LunPropertiesDedupPageEvent event)
	{
		refresh();
	}

	public String getWarning()
	{
		return _model.getWarningString();
	}
	
	public boolean getIsDedupOptionChangedToTurnOn()
	{
		return _model.isDedupOptionChangedToTurnOn();
	}

	public String buildConfirmationString()
	{
		return _model.buildConfirmationString();
	}


	/**
	 * Compression on disables the dedup checkbox and off enables it, except on a file service LUN
	 * with block dedup supported, where it stays disabled. DETECT_COMPRESSION_SESSION
	 * leaves it unchanged.
	 */
	public void stateChange(LunPropertiesCompressionPageEvent e)
	{
		
		if(e.getType() == LunPropertiesCompressionPageEvent.LunPropertiesCompressionPageEventType.TURN_OFF_COMPRESS)
		{
			_dedupOption.setEnabled(!(ScopeUtility.isBlockDedupSupported() && LunUtility.isFileServiceLun(_model.getLunObject())));
		}
		else if(e.getType() == LunPropertiesCompressionPageEvent.LunPropertiesCompressionPageEventType.TURN_ON_COMPRESS)
		{
			_dedupOption.setEnabled(false);
			
		}
	}

}
