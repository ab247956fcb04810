/*
 * Runs a list of sub tasks one after another as one task and shows each in a vertical list of
 * expandable rows. The composite registers itself as listener on every sub task. doRunTask starts
 * the sub task at _currentSubTaskIndex, and each finish event moves the index on and starts the
 * next one. This stops when the list ends, a cancel is requested or the finish info says it cannot
 * continue. Start, pause and finish events update the row at the current index and are passed on
 * to this task's own listeners.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.task;

import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.gui.plugins.siw.common.IEngModeListener;
import com.emc.navisphere.gui.plugins.siw.common.task.AbstractTask;
import com.emc.navisphere.gui.plugins.siw.common.task.ITask;
import com.emc.navisphere.gui.plugins.siw.common.task.ITaskListener;
import com.emc.navisphere.gui.plugins.siw.common.task.TaskFinishedInfo;
import com.emc.navisphere.gui.plugins.siw.common.task.TaskPausedInfo;
import com.emc.navisphere.gui.plugins.siw.common.task.TaskStartedInfo;
import com.emc.navisphere.gui.plugins.siw.common.ui.ExpandableComponent;
import com.emc.navisphere.gui.plugins.siw.common.ui.HorizontalLineComponent;
import com.jidesoft.swing.StyleRange;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.Timer;

public class OdfuPrepareTask 
	extends AbstractTask 
	implements ITaskListener { 
	
	/**
	 * Built on the first getDisplayable call and returned unchanged on later calls.
	 */
	private FxPanel _mainPanel = null;
	/**
	 * Kept in step with _subTaskComponent: the same index names a sub task and its row.
	 */
	private List<ITask> _subTasks = new ArrayList<ITask>();
	private List<SubTaskComponent> _subTaskComponent = new ArrayList<SubTaskComponent>();
	/**
	 * Points at the running sub task; it equals the list size once the last one has finished.
	 */
	private int _currentSubTaskIndex = 0;
	
	/**
	 * Constructor
	 * @param tasks - sub tasks
	 */
	public OdfuPrepareTask(List<ITask> tasks) {
		_initSubTasks(tasks);
	}

	/**
	 * Init method to wrap the tasks into panel
	 * @param tasks - sub tasks
	 */
	private void _initSubTasks(List<ITask> tasks) {
		Iterator<ITask> itr = tasks.iterator();
		while(itr.hasNext()) {
			ITask t = itr.next();
			SubTaskComponent subTask = new SubTaskComponent(t);
			// Registering here is what lets finish events drive the sequence forward.
			t.addTaskListener(this);
			_subTasks.add(t);
			_subTaskComponent.add(subTask);
		}
	}

	/**
	 * Override method from AbstractTask
	 */
	@Override
	public JComponent getDisplayable() {
		if(_mainPanel != null) {
			return _mainPanel;
		}
		
		_mainPanel = new FxPanel(new BorderLayout());
		JComponent subTaskPanel = _createSubTaskPanel();
		final FxPanel taskPanel = new FxPanel(new BorderLayout());
		taskPanel.add(subTaskPanel, BorderLayout.NORTH);
		JScrollPane taskPane = new JScrollPane(taskPanel);
		// Measured once, so the width used on later resizes is the one from creation time.
		final Dimension d = taskPanel.getPreferredSize();
		taskPane.addComponentListener(new ComponentListener() {
			
			@Override
			public void componentShown(ComponentEvent e) {
				//Do nothing
			}
			
			@Override
			public void componentResized(ComponentEvent e) {
				// Pins the preferred width to the width from creation and takes only the height
				// from the current preferred size.
				if(e.getID() == ComponentEvent.COMPONENT_RESIZED) {
					Dimension newD = taskPanel.getPreferredSize();
					taskPanel.setPreferredSize(new Dimension(d.width, newD.height));
				}
			}
			
			@Override
			public void componentMoved(ComponentEvent e) {
				//Do nothing
			}
			
			@Override
			public void componentHidden(ComponentEvent e) {
				// Do nothing
			}
		});
		_mainPanel.add(taskPane, BorderLayout.CENTER);
		return _mainPanel;
	}

	/**
	 * Override method from ITask 
	 */
	@Override
	public String taskTitle() {
		return "ODFU Prepare Task";
	}

	/**
	 * UI component to show all the sub tasks
	 * @return - the panel to show all the sub task info
	 */
	private JComponent _createSubTaskPanel() {
		// Every row is followed by a separator line, including the last one.
		Box subTaskComps = Box.createVerticalBox();
		Iterator<SubTaskComponent> itr = _subTaskComponent.iterator();
		while(itr.hasNext()) {
			SubTaskComponent comp = itr.next();
			subTaskComps.add(comp);
			subTaskComps.add(new HorizontalLineComponent());
		}
		return subTaskComps;
	}
	
	/**
	 * Override doCancel method from AbstractTask 
	 */
	@Override
	protected void doCancel() {
		super.doCancel();
		// After the last sub task finishes, the index equals the size, so there is no sub task
		// left to cancel.
		if(_currentSubTaskIndex < _subTasks.size()) {
			_subTasks.get(_currentSubTaskIndex).cancel();
		}
	}

	/**
	 * Override doRunTask method from AbstractTask 
	 */
	@Override
	protected void doRunTask() {
		// The index is not reset here, so a later run resumes at the sub task where the previous
		// one stopped.
		if(_subTasks == null || _subTasks.isEmpty()) {
			throw new IllegalStateException("The sub task list shouldn't be null or empty.");
		}
		_subTasks.get(_currentSubTaskIndex).start();
	}

	@Override
	public void onTaskPaused(ITask task, final TaskPausedInfo info) {
		// The row is picked by the current index, not by the task argument.
		final SubTaskComponent subTaskComp = _subTaskComponent.get(_currentSubTaskIndex);
		// Only ERROR pauses get the error icon; every other pause type shows the paused icon.
		if(info.getType() == TaskPausedInfo.TaskPausedType.ERROR) {
			subTaskComp.setTitleIcon(SMALL_ERROR_ICON);
		}
		else {
			subTaskComp.setTitleIcon(PAUSED_ICON);
		}
		// Expands the row so the paused sub task's panel can be seen.
		subTaskComp.setTaskDisplableVisible(true);
		fireTaskPaused(task,info);
	}

	@Override
	public void onTaskFinished(ITask task, final TaskFinishedInfo info) {
		final SubTaskComponent subTaskComp = _subTaskComponent.get(_currentSubTaskIndex);
		// SUCCESS, WARNING and CANNOT_CONTINUE each get their own icon; any other type falls
		// through to the error icon.
		if(info.getType() == TaskFinishedInfo.TaskFinishedType.SUCCESS) {
			subTaskComp.setTitleIcon(SUCCESS_ICON);
		}
		else if(info.getType() == TaskFinishedInfo.TaskFinishedType.WARNING) {
			subTaskComp.setTitleIcon(WARNING_ICON);
		}
		else if(info.getType() == TaskFinishedInfo.TaskFinishedType.CANNOT_CONTINUE) {
			subTaskComp.setTitleIcon(SMALL_SERVICE_ONLY_ICON);
		}
		else {
			subTaskComp.setTitleIcon(SMALL_ERROR_ICON);
		}
		// A one-shot Swing timer collapses the finished row two seconds later, on the event
		// thread.
		Timer timer = new Timer(2000, new ActionListener() {
			 
            public void actionPerformed(ActionEvent evt) {
            	subTaskComp.setTaskDisplableVisible(false);
            }
        });
		timer.setRepeats(false);
		timer.start();
		// The index moves on before the stop check, so the check compares the next position with
		// the size.
		_currentSubTaskIndex++;
		// With three sub tasks, finishing the second gives index 2 < 3 and starts the third.
		// Finishing the third gives 3 >= 3, so finished is fired with the last sub task's info.
		if(_currentSubTaskIndex >= _subTasks.size() || isCancelRequested() || !info.canContinue()) {
			fireTaskFinished(task, info);
		}
		else {
			_subTasks.get(_currentSubTaskIndex).start();
		}
	}

	@Override
	public void onTaskStarted(ITask task, TaskStartedInfo info) {
		// Enables the title that the row's constructor disabled and expands the row while the sub
		// task runs.
		SubTaskComponent currentSubTaskComp = _subTaskComponent.get(_currentSubTaskIndex);
		currentSubTaskComp.setTitleIcon(RUNNING_ICON);
		currentSubTaskComp.setTitleEnabled(true);
		currentSubTaskComp.setTaskDisplableVisible(true);
		currentSubTaskComp.revalidate();
		currentSubTaskComp.repaint();
		fireTaskStarted(task, info);
	}
	
	@Override
    public void onEngineeringMode(boolean ev) {
		// Passes the mode on only to sub tasks that implement IEngModeListener.
		super.onEngineeringMode(ev);
		Iterator<ITask> itr = _subTasks.iterator();
		while(itr.hasNext()) {
			ITask t = itr.next();
			if(t instanceof IEngModeListener) {
				IEngModeListener l = (IEngModeListener)t;
				l.onEngineeringMode(ev);
			}
		}
	}

	/**
	 * One row per sub task: a bold title label acts as the header of an ExpandableComponent
	 * wrapping the sub task's own panel. The title starts disabled.
	 */
	static class SubTaskComponent extends FxPanel {

		private static final long serialVersionUID = 1720206328649929112L;
		
		private FxLabel _titleLabel = null;
		private ExpandableComponent _expandComp = null;
		
		/**
		 * Constructor
		 * @param task - the subtask to be wraped into expandable component
		 */
		public SubTaskComponent(ITask task) {
			_titleLabel = new FxLabel(task.taskTitle());
			_titleLabel.setStyleRanges(new StyleRange[] {new StyleRange(Font.BOLD)});
			_titleLabel.setEnabled(false);
			_titleLabel.setToolTipText(task.taskTitle());
			_titleLabel.setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
			
			// The sub task's panel is fetched when the row is built, which happens in the
			// composite's constructor.
			JComponent comp = task.getDisplayable();
			// The 40-pixel left inset indents the sub task's panel under its title.
			comp.setBorder(BorderFactory.createEmptyBorder(5, 40, 5, 10));
			_expandComp = new ExpandableComponent(_titleLabel, comp, false);
			setLayout(new BorderLayout());
			add(_expandComp, BorderLayout.CENTER);
		}
		
		/**
		 * Set the icon of the title
		 * @param icon - the status icon of the sub task
		 */
		public void setTitleIcon(Icon icon) {
			_titleLabel.setIcon(icon);
		}
		
		/**
		 * Set the title whether enable or disable
		 * @param b - true/false the expected enable status
		 */
		public void setTitleEnabled(boolean b) {
			_titleLabel.setEnabled(b);
		}
		
		/**
		 * Set the sub task displayable panel visible
		 * @param b - true/false the expected visible status
		 */
		public void setTaskDisplableVisible(boolean b) {
			_expandComp.setExpandedInfoComponentVisible(b);
		}
	}

}
