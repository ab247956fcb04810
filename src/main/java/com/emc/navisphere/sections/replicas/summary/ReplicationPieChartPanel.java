/*
 * Shows the replication pie chart, or in its place a wrapped, read-only text message when the
 * model says the chart should be hidden. modelChanged reads the model's hide flag on each change.
 * It builds the message panel once and removes it again when there is a chart to show. The message
 * wording depends on whether any replication feature is enabled and on the CIMOM version of the
 * selected subsystem.
 */
package com.emc.navisphere.sections.replicas.summary;

import com.emc.guitoolkit.chartingpanel.FxPieChartPanel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxTextArea;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;

import org.w3c.dom.Node;

public class ReplicationPieChartPanel extends FxPieChartPanel{

	private FxPanel _messagePanel = null;
	
	/**
	 * Creates the panel from an XML configuration node.
	 */
	public ReplicationPieChartPanel(Node node)
	throws Exception
	{
		super(node);
	}

	/**
	 * Creates a new instance of the panel.
	 */
	public ReplicationPieChartPanel()
	{
		super();
	}

	/**
	 * Creates a new instance of the panel with a model.  
	 * @param model the model
	 */
	public ReplicationPieChartPanel(ReplicationPieChartModel model)
	{
		super(model);
	}

	public void  modelChanged()
	{
		// The cast assumes the panel is always given a ReplicationPieChartModel.
		ReplicationPieChartModel model = (ReplicationPieChartModel)getChartDataModel();
		if (model.shouldHidePieChart()) {
			if (getChartViewer() != null) {
				getChartViewer().setVisible(false);
			}
			// Built only once while hidden, so later changes keep the first message until the
			// chart is shown and the panel is removed.
			if (_messagePanel == null) {
				_messagePanel = new FxPanel(new  BorderLayout());
				FxTextArea finalMessage = _createEmptyReplicationMessage(model.areAnyReplicationProductsEnabled());
				finalMessage.setBorder( null );
				finalMessage.setFont( getFont() );
				finalMessage.setOpaque( false );
				finalMessage.setEditable( false );
				finalMessage.setLineWrap( true );
				finalMessage.setWrapStyleWord( true );

				_messagePanel.setLayout(new BorderLayout());
				_messagePanel.add(finalMessage, BorderLayout.CENTER);
				add(_messagePanel, BorderLayout.CENTER);
				revalidate();
			}
		} else{
			if (_messagePanel != null ) {
				remove(_messagePanel);
				_messagePanel = null;
			}
			if (getChartViewer() != null) {
				getChartViewer().setVisible(true);
			}
			// The base redraw runs only on the visible path, after the message panel is gone.
			super.modelChanged();
		}
	}
	
	private FxTextArea _createEmptyReplicationMessage(boolean anyReplicationProductsEnabled) 
	{
		FxResourceBundle rscBundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.ReplicaSummary");
		FxTextArea finalMessage = new FxTextArea();
		
	      // No enabled features gives the no-enablers text. Otherwise, a CIMOM of at least 6.29.0
	      // gives the no-replicas text, and an older one gives the not-supported text.
	      if (!anyReplicationProductsEnabled) {
	    	  finalMessage.setText(rscBundle.getString("REPLICAS_SUMMARY_USAGE_EMPTY_PIE_CHART_NO_ENABLERS_TEXT"));
	      } else

	         if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(NaviScope.getSelectedSubsystemScope(), "6.29.0")) {
	        	 finalMessage.setText(rscBundle.getString("REPLICAS_SUMMARY_USAGE_EMPTY_PIE_CHART_NO_REPLICAS_TEXT"));
	         }
	         else {
	        	 finalMessage.setText(rscBundle.getString("REPLICAS_SUMMARY_USAGE_EMPTY_PIE_CHART_NOT_SUPPORTED_TEXT"));
	         }
		
		return finalMessage;
	}
}
