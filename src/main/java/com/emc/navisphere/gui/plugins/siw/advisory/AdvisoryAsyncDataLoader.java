/*
 * Table data loader built on a DOM table node; for any segment id it returns the base loader's
 * overall state, ignoring which segment was asked for.
 */
package com.emc.navisphere.gui.plugins.siw.advisory;

import com.emc.guitoolkit.table.async.FxDefaultAsyncDataLoader;
import com.emc.guitoolkit.table.async.IFxAsyncDataLoader;

import org.w3c.dom.Node;

public class AdvisoryAsyncDataLoader extends FxDefaultAsyncDataLoader {

	public AdvisoryAsyncDataLoader(
			Node tableNode) {
		super(tableNode);

	}

	@Override
	public IFxAsyncDataLoader.AsyncLoaderState getState(String segmentId) {
		return super.getState();

	}

	@Override
	protected Object loadData() {
		return null;
	}
}
