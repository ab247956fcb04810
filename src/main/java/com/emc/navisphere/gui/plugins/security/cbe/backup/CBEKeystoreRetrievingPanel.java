/*
 * Runs a keystore backup retrieval on a background thread and switches the wizard to a success or
 * error step based on status messages. The constructor subscribes a listener for the
 * "CBEKeystoreBackupStatus" category. The first resize event, which fires once the panel is sized
 * in a container, starts the single retrieval thread. That thread publishes id 4, then either
 * publishes id 8 with the error from the file-name check or calls retrieveBackup with the
 * directory given through setDirNameString. Messages are handled on the event dispatch thread,
 * where ids 2 and 8 swap this panel for the matching factory-built panel.
 */
package com.emc.navisphere.gui.plugins.security.cbe.backup;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.navisphere.gui.plugins.security.cbe.CBEUtilities;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

/**
 * This step will perform actual retrieval of the backup record file.
 * The message service notification messages are used to communicate with the background thread that is retrieving the backup.
 */
public class CBEKeystoreRetrievingPanel extends CBEStandardPanel implements ComponentListener
{
	private static final long serialVersionUID = 1554878674372845873L;
	/**
	 * Directory passed to retrieveBackup. It stays null unless setDirNameString is called before
	 * the thread reaches that call, and it is handed on to the error panel so a retry reuses it.
	 */
	private String _dirNameString = null;
	private ImageIcon _icon = CBEUtilities.getResourceBundle().getIconFromKey(
			"CHECKING_FILE_READY_SPINNER_ICON");
	private String _displayText = CBEUtilities.getResourceBundle().getString("FILE_RETRIEVE_IN_PROGRESS");
	CBEKeystoreRetrievalStateSubscriber _retrStateSubscriber = new CBEKeystoreRetrievalStateSubscriber();
	private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass());
	private IFxMessageService _messageService = null;
	/**
	 * Set only in the constructor when the service lookup succeeds. The thread checks it before
	 * each publish, so a missing service only produces a log entry.
	 */
	private boolean _msgServiceAvailable = false;
	/**
	 * Null until the first resize. The null check in componentResized keeps later resizes from
	 * starting a second retrieval.
	 */
	private FileRetrieveThread _retrievalThread = null;

	public CBEKeystoreRetrievingPanel()
	{
		super();
		setTextStr(_displayText);
		setIcon(_icon);
		initGUI();
		// Retrieval is tied to the first resize event rather than started here, so it begins only
		// after the panel has a size in a container.
		addComponentListener(this);
		_messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
		if (null != _messageService)
		{
			_messageService.subscribe("CBEKeystoreBackupStatus", _retrStateSubscriber);
			_msgServiceAvailable = true;
		}
		else
		{
			_logger.log(FxCoreLevel.DEBUG, "Could not get message service");
		}
	}

	public void setDirNameString(String newDirNameString)
	{
		_dirNameString = newDirNameString;
	}

	public String getDirnameString()
	{
		return _dirNameString;
	}

	// required by ComponentListener
	public void componentResized(ComponentEvent e)
	{
		if (null == _retrievalThread)
		{
			_retrievalThread = new FileRetrieveThread();
			_retrievalThread.start();
		}
	}

	// required by ComponentListener
	public void componentMoved(ComponentEvent e)
	{
	}

	// required by ComponentListener
	public void componentShown(ComponentEvent e)
	{
	}

	// required by ComponentListener
	public void componentHidden(ComponentEvent e)
	{
	}

	private class FileRetrieveThread extends Thread
	{
		public FileRetrieveThread()
		{

		}

		public void run()
		{
			JEV_ERROR jevError = null;
			// Announces the in-progress state (id 4) with no payload. The handler takes no action
			// for this id.
			if (_msgServiceAvailable)
			{
				_messageService.publishMessage(new FxMessage("CBEKeystoreBackupStatus",
						4L, null));
			}
			else
			{
				_logger.log(FxCoreLevel.DEBUG, "FileRetrieveThread: could not get message service");
			}
			String[] dirName = new String[1];
			jevError = CBEUtilities.getKeystoreFileName(dirName);
			try
			{
				// A failed file-name check publishes the error object itself as the payload, which
				// handleFailure casts to JEV_ERROR, and ends the thread without retrieving. If
				// evaluating the result throws, the exception is logged and retrieval still goes
				// ahead.
				if (!jevError.Success())
				{
					if (_msgServiceAvailable)
					{
						_messageService.publishMessage(new FxMessage(
								"CBEKeystoreBackupStatus",
								8L,
								(Object) jevError));
					}
					else
					{
						_logger.log(FxCoreLevel.DEBUG,
								"FileRetrieveThread: could not get message service");
					}
					return;
				}
			}
			catch (Exception e)
			{
				_logger.log(FxCoreLevel.ERROR, "FileRetrieveThread: ", e);
			}
			CBEUtilities.retrieveBackup(CBEUtilities.getSubsystemObject(), _dirNameString);
		}
	}

	private class CBEKeystoreRetrievalStateSubscriber extends FxMessageSubscriber
	{
		public CBEKeystoreRetrievalStateSubscriber()
		{
			// With the EDT context, onProcessMessage runs on the event dispatch thread.
			super(15L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
		}

		public void onProcessMessage(IFxMessage msg)
		{
			String category = msg.getCategory();
			// Only the backup status category is handled; messages in any other category are
			// ignored.
			if (category.equals("CBEKeystoreBackupStatus"))
			{
				(new MyMessageHandler(msg)).handle();
			}
		}
	}

	private class MyMessageHandler
	{
		private IFxMessage _msg = null;

		public MyMessageHandler(IFxMessage msg)
		{
			_msg = msg;
		}

		// message ids: 2 = success, 4 = in progress, 8 = failure
		public void handle()
		{
			if (2L == _msg.getId())
			{
				handleSuccess(_msg);
			}
			if (4L == _msg.getId())
			{

			}
			if (8L == _msg.getId())
			{
				handleFailure(_msg);
			}
		}

		private void handleSuccess(IFxMessage msg)
		{
			final IFxMessage finalMsg = msg;
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					if (null != getThisPanel())
					{
						getThisPanel().swapWith(
								CBEStandardPanelFactory.build(CBEStandardPanelFactory.CBEPanelType.KeyRetrSuccess));
					}
					else
					{
						_logger.log(FxCoreLevel.ERROR, "MyMessageHandler: this panel is null");
					}
				}
			});
			// Runs immediately, before the queued swap. The payload must be a Vector whose first
			// element is a String, or the cast fails.
			CBEUtilities.ackKeystoreHasBackedUp((String) ((Vector) finalMsg.getPayload()).get(0));
		}

		private void handleFailure(final IFxMessage msg)
		{
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					try
					{
						// KeyRetrError builds a standalone error panel whose retry button leads to
						// a fresh retrieving panel.
						CBEStandardPanel nextPanel = CBEStandardPanelFactory
								.build(CBEStandardPanelFactory.CBEPanelType.KeyRetrError);
						getThisPanel().swapWith(nextPanel);
						// initGUI has already built the error panel's text area, so this replaces
						// the generic error text on screen. Passing the directory lets the retry
						// use the same location.
						nextPanel.setTextStr(((JEV_ERROR) msg.getPayload()).Why());
						((CBEKeystoreRetrieveErrorPanel) nextPanel).setDirNameString(_dirNameString);
					}
					catch (Exception e)
					{
						_logger.log(FxCoreLevel.ERROR, "MyMessageHandler: ", e);
					}
				}
			});
		}

	}
}
