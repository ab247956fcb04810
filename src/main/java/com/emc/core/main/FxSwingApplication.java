package com.emc.core.main;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.services.loginservice.IFxLoginService;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

/**
 * This class represents the Swing version of a Framework Application.  It will create a reference to the root frame that gets
 * created and manages graphical objects within that frame.  It extends the Framework entry point as well.
 * 
 */
public final class FxSwingApplication extends FxApplication implements IFxSwingApplicationRoot
{
	/**
	 * Static, so all instances in the JVM share one frame.
	 */
	private static JFrame _frame = null;

	/**
	 * This static method is the main entry point into the application.
	 * @param args
	 */
	public static void main(String args[])
	{
		new FxSwingApplication(args);
	}

	/**
	 * @param args
	 */
	protected FxSwingApplication(String[] args)
	{
		super(args);
	}

	/**
	 * Create a new frame to place content within and start the framework services.
	 */
	protected synchronized void initialize()
	{
		try
		{
			// invokeLater only queues _initFrame. createServiceManager below starts at once on
			// this thread, so it can run before _frame exists. The catch covers scheduling only.
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					_initFrame();
				}
			});
		}
		catch (Exception e)
		{
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.SEVERE, "Appliation Startup Error", e);
		}

		try
		{
			this.createServiceManager();
		}
		catch (Exception e)
		{
			FxCoreLogManager.getCoreLogger(this).exception("SwingApplication Startup Error", e);
		}
	}

	/**
	 * Create and initialize frame
	 */
	private void _initFrame()
	{
		_frame = new JFrame();

		_frame.setSize(700, 600);
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the 700x600 frame. On a 1920x1080 screen it is placed at (610, 240).
		_frame.setLocation((dim.width - _frame.getSize().width) / 2, (dim.height - _frame.getSize().height) / 2);

		// Closing does nothing by itself. The listener below decides between logout and shutdown.
		_frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		_frame.addWindowListener(new WindowAdapter()
		{
			/* (non-Javadoc)
			 * @see java.awt.event.WindowAdapter#windowClosing(java.awt.event.WindowEvent)
			 */
			public void windowClosing(WindowEvent e)
			{
				//////////////////////////////////////////////////////////////////////////
				//
				// If the message and login services are available, request the logout;
				// otherwise shut the application down.
				//
				IFxMessageService mssgService = (IFxMessageService) _mgr.getService("MessageService");
				IFxLoginService loginService = (IFxLoginService) _mgr.getService("LoginService");

				// Logout is requested only when both services exist. Otherwise the application
				// exits directly.
				if ((mssgService != null) && (loginService != null))
					mssgService.publishMessage(new FxMessage("LoginServiceMap", 2L));
				else
					applicationShutdown();
			}
		});
	}

	/* (non-Javadoc)
	 * @see com.emc.core.main.IFxApplicationRoot#restartFramework()
	 */
	@Override
	public void restartFramework()
	{
		// The old frame is disposed. The restart calls the overridden initialize, which builds a
		// new frame.
		_frame.dispose();
		super.restartFramework();
	}

	/* (non-Javadoc)
	 * @see javax.swing.RootPaneContainer#getContentPane()
	 */
	@Override
	public Container getContentPane()
	{
		return _frame.getContentPane();
	}

	/* (non-Javadoc)
	 * @see com.emc.core.main.IFxSwingRoot#setApplicationVisible(boolean)
	 */
	@Override
	public void setApplicationVisible(boolean bVisible)
	{
		_frame.setVisible(bVisible);
	}

	/* (non-Javadoc)
	 * @see javax.swing.RootPaneContainer#setContentPane(java.awt.Container)
	 */
	@Override
	public void setContentPane(Container contentPane)
	{
		// A null pane is ignored and the current one kept.
		if (contentPane != null)
		{
			_frame.setContentPane(contentPane);
		}
	}

	/* (non-Javadoc)
	 * @see com.emc.core.main.IFxSwingRoot#getContainer()
	 */
	@Override
	public Container getContainer()
	{
		return _frame;
	}

	/* (non-Javadoc)
	 * @see javax.swing.RootPaneContainer#getGlassPane()
	 */
	@Override
	public Component getGlassPane()
	{
		return _frame.getGlassPane();
	}

	/* (non-Javadoc)
	 * @see com.emc.core.main.IFxSwingRoot#setApplicationTitle(java.lang.String)
	 */
	@Override
	public void setApplicationTitle(String strText)
	{
		if (strText != null)
		{
			_frame.setTitle(strText);
		}
	}

	/* (non-Javadoc)
	 * @see com.emc.core.main.IFxSwingApplicationRoot#setApplicationImage(java.awt.Image)
	 */
	@Override
	public void setApplicationImage(Image img)
	{
		if (img != null)
		{
			_frame.setIconImage(img);
		}
	}

	/* (non-Javadoc)
	 * @see javax.swing.RootPaneContainer#getLayeredPane()
	 */
	@Override
	public JLayeredPane getLayeredPane()
	{
		return _frame.getLayeredPane();
	}

	/* (non-Javadoc)
	 * @see javax.swing.RootPaneContainer#getRootPane()
	 */
	@Override
	public JRootPane getRootPane()
	{
		return _frame.getRootPane();
	}

	/* (non-Javadoc)
	 * @see javax.swing.RootPaneContainer#setGlassPane(java.awt.Component)
	 */
	@Override
	public void setGlassPane(Component glassPane)
	{
		_frame.setGlassPane(glassPane);
	}

	/* (non-Javadoc)
	 * @see javax.swing.RootPaneContainer#setLayeredPane(javax.swing.JLayeredPane)
	 */
	@Override
	public void setLayeredPane(JLayeredPane layeredPane)
	{
		_frame.setLayeredPane(layeredPane);

	}

	/* (non-Javadoc)
	 * @see com.emc.core.main.IFxApplicationRoot#applicationShutdown()
	 */
	public void applicationShutdown()
	{
		// Disposes the frame before the superclass shuts services down and exits the JVM.
		if (_frame != null)
		{
			_frame.dispose();
		}

		super.applicationShutdown();
	}
}
