/*
 * Shows status lines in a scrollable JList and registers itself with Logger when built. Each
 * report and setLines call queues its change with SwingUtilities.invokeLater, so the model is
 * changed only on the Swing event thread, in call order. StatusListModel scrolls the list to the
 * newest line on each add, and save appends the current lines to a text file.
 */
package com.emc.clariion.utility;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class 	StatusPane extends JScrollPane 
{
	/**
	 * setModel can replace this; auto-scrolling happens only while it is a StatusListModel.
	 */
	private DefaultListModel model = new StatusListModel();
	private JList            list  = new JList(model);

	public StatusPane()
	{	
		super();
		this.getViewport().add(list, null);
		list.setDragEnabled(true);
		Logger.registerStatusPane(this);
	}

	JList getList()
	{
		return list;
	}

	public DefaultListModel getModel()
	{
		return model;
	}


	public void setModel( final DefaultListModel listModel )
	{
		SwingUtilities.invokeLater( new Runnable()
		{
			public void run()
			{
				model = listModel;
				list.setModel(listModel);
			}
		} );
	}

	public class StatusListModel extends DefaultListModel
	{
		public void addElement( Object object )
		{
			super.addElement(object);
			// Scrolling after every add keeps the latest status line in view.
			list.ensureIndexIsVisible( getSize() - 1 );
		}
	}


	public void save( File path )
	{
		File statusFile = null;
		// A directory gets the fixed file name inside it; any other path is taken as the file
		// itself and needs an existing parent, or a null parent, which means the working
		// directory.
		if (path.isDirectory())
		{
			if (!path.exists())
			{
				Logger.report("StatusPane.save: " + path.getAbsolutePath() + " doesn't exist" );
				Logger.report("StatusPane.save: Unable to save status to file" );
				return;
			}
			statusFile = new File(path, "capStatus.txt");
		} 
		else 
		{
			if (path.getParentFile() != null && !path.getParentFile().exists())
			{
				Logger.report("StatusPane.save: attempting to create " + path.getAbsolutePath() );
				Logger.report("StatusPane.save: " + path.getParentFile().getAbsolutePath() + " doesn't exist" );
				Logger.report("StatusPane.save: Unable to save status to file" );
				return;
			}
			statusFile = path;
		}
		BufferedWriter out = null;
		try 
		{
			// FileWriter is opened in append mode, so repeated saves add to the end of the file
			// instead of replacing it. Each element is written through a String cast.
			out = new BufferedWriter(new FileWriter(statusFile, true));
			int size = model.size();
			for(int i = 0; i < size; ++i)
			{
				out.write( (String)model.get(i));
				out.newLine();
			}
			out.close();
		} 
		catch (IOException ioe) 
		{
			Logger.report(ioe);
		}
		finally
		{
			if (out != null)
			{
				try
				{
					out.close();
				}
				catch (IOException ioe)
				{
					Logger.report(ioe);
				}
			}
		}
	}

	public void report(final String status)
	{
		SwingUtilities.invokeLater( new Runnable()
		{
			public void run()
			{
				model.addElement(status);
			}
		} );
	}

	public void report(final Exception e)
	{
		SwingUtilities.invokeLater( new Runnable()
		{
			public void run()
			{
				// Matches the layout of a printed stack trace: the exception text, then one
				// tab-indented "at" line per frame. Causes are not listed.
				model.addElement(e.toString());
				StackTraceElement[] trace = e.getStackTrace();
				for (int i = 0; i < trace.length; ++i) 
				{
					model.addElement("\tat " + trace[i]);
				}
			}
		} );
	}

	public void report(final Throwable t)
	{
		SwingUtilities.invokeLater( new Runnable()
		{
			public void run()
			{
				model.addElement(t.toString());
				StackTraceElement[] trace = t.getStackTrace();
				for (int i = 0; i < trace.length; ++i) 
				{
					model.addElement("\tat " + trace[i]);
				}
			}
		} );
	}

	public void setLines(final Vector data)
	{
		SwingUtilities.invokeLater( new Runnable()
		{
			public void run()
			{
				// Clearing first leaves the list holding exactly the elements of data as they are
				// when this runs on the event thread.
				model.clear();
				int size  = data.size();
				for (int i = 0; i < size; ++i) 
				{
					model.addElement(data.get(i));
				}
			}
		} );
	}
}
