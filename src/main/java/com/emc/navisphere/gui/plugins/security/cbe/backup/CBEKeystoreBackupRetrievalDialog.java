/*
 * Dialog that hosts CBEKeystoreBackupRetrievalPanel and reports each Cancel, OK and Close through
 * the message service on the CBEFileRetrievalDialog topic. Cancel sends code 1 alone. OK sends 2
 * and Close sends 4, and each then also sends 1. The checking task in
 * CBEKeystoreAvailCheckingPanel subscribes to this topic and sets its cancel flag for any message
 * delivered to it, so on its next tick it publishes a status and stops. initialize sets the help
 * topic and button mask, then runs the base initialization, and only after that creates and adds
 * the panel.
 */
package com.emc.navisphere.gui.plugins.security.cbe.backup;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.gui.plugins.security.cbe.CBEUtilities;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class CBEKeystoreBackupRetrievalDialog extends FxDialogView {

	private static final long serialVersionUID = 1L;
	
	
	/**
	 * Passed unchanged to the button panel as its button mask.
	 */
	private int _defaultButtonsMask = 11;         
  
	private CBEKeystoreBackupRetrievalPanel _panel = null;

	@Override
	public void initialize()
	{
		this.setHelpTopic(CBEUtilities.getResourceBundle().getString("CBE_KEYSTORE_BACKUP_HELP_TOPIC"));
		this.getButtonPanel().setButtonMask(_defaultButtonsMask);

		super.initialize();

		create();

	}
	
	protected void create()
	{	

		// The panel is initialized before it is added, so it is complete when the dialog shows it.
		_panel =  new CBEKeystoreBackupRetrievalPanel();
		_panel.initialize();
		
		addPanel((javax.swing.JComponent) _panel);
	}
	
	
	@Override
	public void onCancelButton()
	{
		// The message is published first, and then the base class handles the button.
		_publishCancelMessage();
	    super.onCancelButton();
	}
	

	
	public void onOKButton()
	{
		// Publishes before delegating to the base OK handling, the same order as Cancel.
		_publishOKMessage();
		super.onOkButton();
	}
	
	public void onCloseButton()
	{
		_publishCloseMessage();
		 super.close();
	}
	
	private void _publishCancelMessage()
	{
		IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");

		// If the service lookup returns null, no message is sent, but the button is still handled
		// by the caller.
		if (null != messageService)
		messageService.publishMessage(new FxMessage("CBEFileRetrievalDialog", 1L , null));
	}
	
    private void _publishOKMessage()
	{
		IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
		
		if (null != messageService)
		{
		  // Code 2 goes out first, and code 1 follows as the message that ends the retrieval.
		  messageService.publishMessage(new FxMessage("CBEFileRetrievalDialog", 2L , null));
		
		  //Once we click OK, we should be done.
		  //Therefore, we should release any resources
		  // held
		  messageService.publishMessage(new FxMessage("CBEFileRetrievalDialog", 1L, null));
		}
	}

	private void _publishCloseMessage()
	{
		IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
		
		if (null != messageService)
		{
		  messageService.publishMessage(new FxMessage("CBEFileRetrievalDialog", 4L , null));
		
		  //Once we close, we should be done.
		  //Therefore, we should release any resources
		  // held
		  messageService.publishMessage(new FxMessage("CBEFileRetrievalDialog", 1L, null));
		}
	}
	
	/**
	 * Standalone launcher that runs on the event thread. It builds a retrieval panel and shows a
	 * frame holding an empty panel, and pack then resizes the frame to its content's preferred
	 * size.
	 */
	public static void main(String[] args)
    {
    	 SwingUtilities.invokeLater(new Runnable(){

			@Override
			public void run() 
			{
			  new CBEKeystoreBackupRetrievalPanel();		
			  JFrame myFrame = new JFrame();
			  myFrame.getContentPane().setLayout(new BorderLayout());
			  myFrame.getContentPane().add(new JPanel(),BorderLayout.CENTER);
			  myFrame.setSize(new Dimension(200,200));
			  myFrame.pack();
			  myFrame.setVisible(true);
			  
			}
    	 });
    }
}
