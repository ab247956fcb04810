package com.emc.navisphere.gui.plugins.siw.advisory;

import com.emc.core.servicemgr.IFxService;

import java.util.ArrayList;
import java.util.Set;

/**
 * Service providing the category list and the wizard and category names
 * for action keys.
 */
public interface ITANDCategoryService extends IFxService {

	/**
	 * This is the key used to look the service up through FxServiceFactory.
	 */
	String SERVICE_ID = "TANDCategory_Service";

	/**
	 * The order of this list sets the order of the category filters.
	 */
	public ArrayList<String> getCategoryList();

	/**
	 * Get WizardName for provided actionKey
	 * 
	 * @param actionKey
	 * @return wizardName
	 */
	String getWizardNameFromActionKey(String actionKey);

	/**
	 * Get category Name for provided actionKey
	 * 
	 * @param actionKey
	 * @return categoryName
	 */
	String getCategoryNameFromActionKey(String actionKey);

	Set<String> getWizardActionKeySet();

}
