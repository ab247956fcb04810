/*
 * Keeps progress totals in two fields but applies every change on the Swing event thread through
 * invokeLater. A setter therefore returns before its value is stored, and a getter called right
 * after may still see the old value. Progress messages are discarded.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor;

import com.emc.navisphere.gui.plugins.utilities.IProgressMonitor;

import javax.swing.SwingUtilities;

public class ExpressProgressMonitor implements IProgressMonitor 
{
	private long _maxProgress = 0;
	private long _progress = 0;
	
	@Override
	public void addToProgress(final long incrementValue)
	{
		//Make it async
		SwingUtilities.invokeLater(new Runnable()
		{
			@Override
			public void run()
			{
				// Because this runs on the event thread, increments from several callers are
				// applied one at a time in the order they were posted.
				_progress += incrementValue;
			}
		});
	}

	@Override
	public long getMaxProgress()
	{
		return _maxProgress;
	}

	@Override
	public long getProgress()
	{
		return _progress;
	}

	@Override
	public void setMaxProgress(final long maxValue)
	{
		//Make it async
		SwingUtilities.invokeLater(new Runnable()
		{
			@Override
			public void run()
			{
				_maxProgress = maxValue;
			}
		});
	}

	@Override
	public void updateProgress(final long newValue)
	{
		//Make it async
		SwingUtilities.invokeLater(new Runnable()
		{
			@Override
			public void run()
			{
				_progress = newValue;
			}
		});
	}

	/**
	 * Ignores both the message and the append flag.
	 */
	@Override
	public void updateProgressMessage(String message, boolean append)
	{

	}

}
