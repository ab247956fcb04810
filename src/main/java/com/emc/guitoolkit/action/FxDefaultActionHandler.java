package com.emc.guitoolkit.action;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.view.FxView;
import com.emc.services.modeservice.FxMode;
import com.emc.services.modeservice.IFxModeService;

import java.awt.FlowLayout;

import org.w3c.dom.Node;

/**
 * Represents the default handler for simple menu items.  The display effect
 * is derived from each Rule established for the handler.
 *
 * The action performed by this action handler shows a test view when the
 * development mode is active.
 */
public class FxDefaultActionHandler extends FxDefaultDisplayHandler implements
		IFxActionHandler {
	/**
     * Default constructor
     */     
	public FxDefaultActionHandler() {
        // Do Nothing
    }

	
	/**
	 * Creates the handler from a node
     * 
	 * @param inNode
	 *            node that contains information about handler
	 */
	public FxDefaultActionHandler(Node inNode) throws Exception {
		// Key, rules and display rules are read from the node by the display handler constructor.
		super(inNode);
	}

	/**
	 * Parses XML Node and creates the appropriate FxdefaultActionHandler
	 * 
	 * @param inNode
	 *            node that contains information about handler
	 * @return IFxActionHandler represented by this node
	 * @exception Exception
	 *                unable to parse node
	 */
	public static IFxActionHandler getActionHandler(Node inNode)
			throws Exception {
		// Reads the "actionhandler" element of the node, with FxDefaultActionHandler passed as the
		// fallback class.
		IFxActionHandler handler;
		handler = FxXMLLoader.getObject(inNode,
				"actionhandler", IFxActionHandler.class,
				FxDefaultActionHandler.class);
		return handler;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.emc.guitoolkit.action.IFxActionHandler#performAction(com.emc.guitoolkit.action.IFxActionSource[])
	 */
	public void performAction(IFxActionSource[] actionSources) {

		IFxModeService modeService;
		FxMode mode;

		// development mode check
		modeService = (IFxModeService) FxServiceFactory
				.getService("ModeService");
		// The action sources are ignored; the only input is whether "DEVELOPMENT_MODE" is active.
		mode = modeService.getMode("DEVELOPMENT_MODE");

		// Outside development mode this call does nothing.
		if (mode.isModeActive()) {
			// Each call builds and shows a new view holding one label.
			FxView view = new FxView();
			view.setLayout(new FlowLayout());

			view.add(new FxLabel("FxMenuButton Selected")); //$NON-NLS-1$
			view.showContainer("Table Test"); //$NON-NLS-1$
		}
	}
}
