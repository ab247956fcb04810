package com.emc.services.debugservice;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxScrollPane;
import com.emc.guitoolkit.component.FxTextArea;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class listens for various messages and displays them to the user.
 * for info / tracing only.
 * 
 */
final public class FxMessageServiceDebugPanel extends FxPanel implements IFxDebugPanel
{
	/** We need to track our message service */
	private IFxMessageService _msgService = null;
	
	/** Need to store a handle to the listener object so that we can unsubscribe it */
	private Listener _listener = null;
	
	/** Display all messages here */
	private final FxTextArea _textArea = new FxTextArea();
	
	/**
	 * Constructor.
	 */
	public FxMessageServiceDebugPanel()
	{
		super();
		setLayout(new BorderLayout());
		
		// Looked up once at construction; unInitialize uses it to unsubscribe.
		_msgService = (IFxMessageService)FxServiceFactory.getService("MessageService");
	}
	
	public String getName()
	{
	    return "Message Queue";
	}
	
	public void initialize()
	{
	    super.initialize();
		// Each initialize builds the UI and subscribes a new listener; unInitialize removes both.
		// Unpaired calls duplicate or leak them.
		create();
	}
	
	@Override
	public void unInitialize()
	{
		super.unInitialize();
		
		// Removing the components keeps the next create from adding a second copy.
		removeAll();
		_textArea.setText("");
		
		// If we have a listener unsubscribe
		if (_listener != null)
			_msgService.unSubscribe(_listener);
	}
	
	/**
	 * Build the gui.
	 */
	private void create()
	{
		final FxPanel rootPanel = new FxPanel(new BorderLayout());
		final FxPanel leftPanel = new FxPanel(new FlowLayout());
		final FxPanel rightPanel = new FxPanel(new BorderLayout());

		rootPanel.add(leftPanel, BorderLayout.SOUTH);
		rootPanel.add(rightPanel, BorderLayout.CENTER);

		// Create all of the buttons
		final FxButton clearButton = new FxButton("Clear");
		
		rightPanel.add(new FxScrollPane(_textArea), BorderLayout.CENTER);

		clearButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				_textArea.setText("");
			}

		});

		// Add all of the buttons to the left panel
		leftPanel.add(clearButton, BorderLayout.CENTER);

		// Add the root panel to this panel
		add(rootPanel, BorderLayout.CENTER);
	
		// Ok lets subscribe to everything so we can see whats going on
		_listener = new Listener();
		// "*" subscribes to every topic, so this panel sees all traffic through the message
		// service.
		_msgService.subscribe("*",_listener);
	}	
	
	/**
	 * Message listener used to display all messages in the panel.
	 */
	private final class Listener extends FxMessageSubscriber
	{
		public Listener()
		{
			// The single-argument constructor is used, so no notification thread context is chosen
			// here.
			super(-1L);
		}
		
		public void onProcessMessage(final IFxMessage message)
		{
			// The whole text is rebuilt for each message, so the cost grows with the log until
			// Clear empties it.
			String text = _textArea.getText() + message.toString() + NEW_LINE;
			_textArea.setText(text);
		}
	}
}
