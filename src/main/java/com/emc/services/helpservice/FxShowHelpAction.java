/*
 * Builds a help action from an XML node's command and mapid attributes and, when performed, asks
 * the help service to show that help. The nested enum ties each command name to an IFxHelpService
 * code. getCommand parses the attribute text, value supplies the code passed to showHelp, and
 * toString turns the code back into its text name.
 */
package com.emc.services.helpservice;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;

import org.w3c.dom.Node;

//====================================================================================================
public class FxShowHelpAction implements IFxActionHandler {
	
	/**
	 * These names are both the attribute texts that getCommand accepts and the texts that
	 * HelpCommand.toString returns.
	 */
	private static final String 
	DISPLAY_TOC = "DISPLAY_TOC", 
	DISPLAY_INDEX_PAGE = "DISPLAY_INDEX_PAGE", 
	DISPLAY_TOPIC = "DISPLAY_TOPIC",
	HELP_CONTEXT_ID = "HELP_CONTEXT_ID",
	HELP_CONTEXT_TARGET = "HELP_CONTEXT_TARGET",
	HELP_CONTEXT_URL = "HELP_CONTEXT_URL"
	;
	private HelpCommand _command = HelpCommand.index;
	private String _mapId = null;
	
	private enum HelpCommand {
		/**
		 * The search constant carries the DISPLAY_TOPIC code, so the attribute text DISPLAY_TOPIC
		 * selects it.
		 */
		toc(IFxHelpService.DISPLAY_TOC), index(IFxHelpService.DISPLAY_INDEX_PAGE), search(IFxHelpService.DISPLAY_TOPIC), 
		contextId(IFxHelpService.HELP_CONTEXT_ID), contextTarget(IFxHelpService.HELP_CONTEXT_TARGET), contextUrl(IFxHelpService.HELP_CONTEXT_URL);
		private HelpCommand (int value) {
			_val = value;
		}
		public String toString () {
			// Maps the int code back to its attribute text; for example, the code of contextId
			// gives HELP_CONTEXT_ID.
			switch (_val) {
			case IFxHelpService.DISPLAY_TOC:
				return DISPLAY_TOC;
			case IFxHelpService.DISPLAY_TOPIC:
				return DISPLAY_TOPIC;
			case IFxHelpService.DISPLAY_INDEX_PAGE:
				return DISPLAY_INDEX_PAGE;
			case IFxHelpService.HELP_CONTEXT_ID:
				return HELP_CONTEXT_ID;
			case IFxHelpService.HELP_CONTEXT_TARGET:
				return HELP_CONTEXT_TARGET;
			case IFxHelpService.HELP_CONTEXT_URL:
				return HELP_CONTEXT_URL;
			default:
				break;
			}
			return null;
		}
		public int value () {
			return _val;
		}
		static public HelpCommand getCommand (String text) {
			// Matching ignores case, and null, empty or unknown text falls back to index; for
			// example, "display_toc" gives toc and "foo" gives index.
			HelpCommand command = HelpCommand.index;
			if (null != text && text.length() > 0) {
				if (DISPLAY_TOC.equalsIgnoreCase(text)) 
					command = HelpCommand.toc;
				else if (DISPLAY_TOPIC.equalsIgnoreCase(text))
					command = HelpCommand.search;
				else if (HELP_CONTEXT_ID.equalsIgnoreCase(text))
					command = HelpCommand.contextId;
				else if (HELP_CONTEXT_TARGET.equalsIgnoreCase(text))
					command = HelpCommand.contextTarget;
				else if (HELP_CONTEXT_URL.equalsIgnoreCase(text))
					command = HelpCommand.contextUrl;
			}
			return command;
		}
		private final int _val;
	}
	public FxShowHelpAction (Node node) throws Exception {
		final String 
		// parameters for launch web help
		ATR_COMMAND = "command", ATR_MAPID = "mapid";
		_command = HelpCommand.getCommand (FxXMLLoader.getAttributeValue(node, ATR_COMMAND));
		// Only the three context commands read mapid. For every other command _mapId stays null,
		// which FxWebHelp.showHelp treats as a request for the index page.
		switch (_command) {
		case contextId:
		case contextTarget:
		case contextUrl:
			_mapId = FxXMLLoader.getAttributeValue(node, ATR_MAPID);
			break;
		default:
			break;
		}
	}
	private static final int LAUNCH_HTML_BROWSER = 3;
	@Override
	public void performAction(IFxActionSource[] sources) {
		IFxHelpService helpSvc = (IFxHelpService)FxServiceFactory.getService(IFxHelpService.HELP_SERVICE_NAME);
		// When the service lookup yields null, the action does nothing.
		if (null != helpSvc) {
			helpSvc.showHelp(_command.value(), _mapId);
		}
	}
	@Override
	public int getDisplayEffectMask(IFxActionSource[] sources) {
		return LAUNCH_HTML_BROWSER;
	}
}
