/*
 * Fills a filter combo with an all-categories entry followed by one AdvisoryCategoryFilter per
 * category name from the ITANDCategoryService, in the order that service returns them. The base
 * initialize runs first, then the items are added in one call.
 */
package com.emc.navisphere.gui.plugins.siw.advisory;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.table.FxAllFilter;
import com.emc.guitoolkit.tablecontrol.FxFilterGroup;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ComboBoxModel;

import org.w3c.dom.Node;

public class CategoryFilterGroup extends FxFilterGroup {
	private static final String BUNDLE_NAME = "com.emc.navisphere.gui.plugins.siw.common.resources.TAND";

	public CategoryFilterGroup() {
		super();
	}

	public CategoryFilterGroup(ComboBoxModel model) {
		super(model);
	}

	public CategoryFilterGroup(Node node) throws Exception {
		super(node);
	}

	@Override
	public void initialize(FxTableControl tableControl) {
		super.initialize(tableControl);

		// The label of the 'all' entry is localized from the TAND bundle, and that entry is always
		// first.
		FxResourceBundle rscBundle = FxResourceBundle.getBundle(BUNDLE_NAME);
		String allFilterText = rscBundle
				.getString("CATEGORY_ALL_FILTER_TEXT");

		List<Object> filterList = new ArrayList<Object>();
		filterList.add(new FxAllFilter(allFilterText));

		// Get category list from ITANDCategoryService Interface
		ITANDCategoryService tandCategoryService = (ITANDCategoryService) FxServiceFactory
				.getService(ITANDCategoryService.SERVICE_ID);
		// The service is looked up by its ID on each initialize, and each returned category name
		// becomes its own filter.
		ArrayList<String> categoryList = tandCategoryService.getCategoryList();

		for (String category : categoryList) {
			filterList.add(new AdvisoryCategoryFilter(category));
		}
		addItems(filterList.toArray());

	}

}
