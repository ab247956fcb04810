package com.emc.navisphere.gui.jnfx.framework.builders;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.logging.JNfxDOMParser;

import org.w3c.dom.Document;

/**
 * Build xml config file contents for wizards via DOM docs.
 *
 */
public class WizardBuilder {
	
	// maintains scope and ensures singleton
	private static WizardBuilder _instance = null;	
	
	/**
	 * Method getInstance ensures singleton and maintains scope.
	 * 
	 * @return WizardBuilder
	 */
	public static WizardBuilder getInstance() {
		
		// Created on first use. It is never reset, since unInitialize leaves _instance set.
		if (_instance == null) {
			_instance = new WizardBuilder();
		}
		return _instance;
 	}

	/**
	 * Method init.
	 */
	public void init()   {
		
	}
	
	/**
	 * Parse the requested wizard file and return it in DOM form
	 *
	 */
	public Document getWizardXmlDoc(String path) {

		JNfxDOMParser domParser = null;
		try {
			// A parse failure is logged and yields null rather than an exception, so callers must
			// check for null.
			domParser = new JNfxDOMParser(path);
		} catch (Exception e) {

			FxCoreLogManager.getInstance();
			FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "XML Parse Error", e);
		}
		return domParser == null ? null : domParser.getDocument();
	}
	
	/**
	 * Method unInitialize release any resources held.
	 */
	public synchronized void unInitialize() {
		
	}
}
