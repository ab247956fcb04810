/*
 * Draws the status column of the selected-file table, choosing the view by the runtime type of the
 * cell value. Progress data becomes a percentage bar. Retry data becomes a stopped label with an
 * error icon plus a resume link. An FxLabel goes through the label renderer, and anything else
 * goes through the default renderer. The view objects are built new on each call. The retry view
 * is also used by the cell editor, which fetches its link after creating it.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.table.renderers.FxLabelCellRenderer;
import com.emc.guitoolkit.table.renderers.FxLinkCellRenderer;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.jidesoft.grid.ContextSensitiveCellRenderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;

public class SelectedFileStatusRenderer extends ContextSensitiveCellRenderer
{
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		if (value instanceof ProgressViewData)
		{
			SelectedFileProgressView progressView = new SelectedFileProgressView((ProgressViewData)value);
			return progressView.createProgressView(table, value, isSelected, hasFocus, row, column);
		}else if (value instanceof SelectedFileRetryViewData)
		{
			SelectedFileRetryView retryView = new SelectedFileRetryView();
			return retryView.createRetryView(table, value, isSelected, hasFocus, row, column);
		}else if (value instanceof FxLabel)
		{
			FxLabelCellRenderer renderer = new FxLabelCellRenderer();
			return renderer.getTableCellRendererComponent(table, value, isSelected,
		            hasFocus, row, column);
		}else{
			return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		}
	}
	/**
	 * Static, so both nested view classes share it for their strings and the error icon.
	 */
	private static JNfxResourceManager _rscMgr = new JNfxResourceManager("SIWCommon");
	
	/**
	 * Carries no data; only its type is tested, to select the retry view.
	 */
	public static class SelectedFileRetryViewData
	{
		
	}
	
	public static class SelectedFileProgressView
	{
		public SelectedFileProgressView(ProgressViewData progressData)
		{
			_data = progressData;
		}
		
		public Component createProgressView(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			JProgressBar progressBar = new JProgressBar(0, 100);
			progressBar.setStringPainted(true);
			// The percentage is computed in double, so progress 30 of max 120 gives 100.0*30/120 =
			// 25.0, stored as 25; a max of 0 shows 0 instead of dividing.
			if (_data.getMaxProgress() != 0)
			{
				progressBar.setValue((int)(100.0*_data.getProgress()/_data.getMaxProgress()));
			}else{
				progressBar.setValue(0);
			}
			// Without a custom message, the bar paints its own percentage text because string
			// painting is on.
			if (_data.isUseCustomizedMessage()) {
				progressBar.setString(_data.getProgressMessage());
			}
			FxPanel progressPanel = new FxPanel();
			progressPanel.setOpaque(true);
			progressPanel.setLayout(new BoxLayout(progressPanel, BoxLayout.PAGE_AXIS));
			progressPanel.add(progressBar);
			progressPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			// JTable.setRowHeight(int) sets every row, so each progress render resizes all rows to
			// fit the padded bar.
			int rowHeight = progressPanel.getPreferredSize().height;
			table.setRowHeight(rowHeight);
			progressPanel.setOpaque(true);
			if (isSelected)
				progressPanel.setBackground(table.getSelectionBackground());
			else
				progressPanel.setBackground(table.getBackground());
			return progressPanel;
		}
		private ProgressViewData _data = null;
	}
	
	public static class SelectedFileRetryView
	{
		public SelectedFileRetryView()
		{
		}
		
		public Component createRetryView(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{			
			TablePanel retryCellPanel = new TablePanel();
			
			retryCellPanel.setLayout(new BoxLayout(retryCellPanel, BoxLayout.LINE_AXIS));
			FxLabel statusLabel = new FxLabel(_rscMgr.getString("SELECTED_FILE_STATUS_STOPPED"));
			statusLabel.setIcon(_rscMgr.getIcon("ERROR_ICON"));
			retryCellPanel.add(_fxLabelRenderer.getTableCellRendererComponent(table, statusLabel, isSelected, hasFocus, row, column));
			// The component the link renderer returns is cast to FxLink and kept, so getRetryLink
			// can hand it to the editor to attach a click handler.
			_retryLink = (FxLink)_fxLinkCellRender.getTableCellRendererComponent(table, new FxLink(_rscMgr.getString("SELECTED_FILE_RESUME")), isSelected, hasFocus, row, column);
			retryCellPanel.add(_retryLink);			
			retryCellPanel.setOpaque(true);
			if (isSelected)
				retryCellPanel.setBackground(table.getSelectionBackground());
			else
				retryCellPanel.setBackground(table.getBackground());
			// Marks that _retryLink has been assigned; getRetryLink relies on this flag.
			_inited = true;
			return retryCellPanel;
		}
		
		public FxLink getRetryLink()
		{
			if (!_inited)
			{
				throw new IllegalStateException("This method must be called after method createRetryView is invoked.");
			}
			return _retryLink;
		}
		
		private FxLabelCellRenderer _fxLabelRenderer = new FxLabelCellRenderer();
		private FxLinkCellRenderer _fxLinkCellRender = new FxLinkCellRenderer();
		private FxLink _retryLink = null;
		private boolean _inited = false;
	}
	
	/**
	 * Passes a new background to every child present at call time, which is why createRetryView
	 * sets the colour after adding its children; a child added later keeps its own colour.
	 */
	private static class TablePanel extends JPanel
	{
		public void setBackground(Color bg)
		{
			super.setBackground(bg);
			int nCompNum = this.getComponentCount();
			for (int i = 0; i < nCompNum; i++)
			{
				this.getComponent(i).setBackground(bg);
			}
		}
	}
}
