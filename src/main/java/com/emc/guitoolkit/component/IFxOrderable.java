package com.emc.guitoolkit.component;

import java.util.Comparator;

/**
 * Interface depicting objects that have property dictating their order.
 */
public interface IFxOrderable {
	
	/**
	 * Returns the sort order of this object; lower values are sorted first.
	 */
	public int getSortOrder();

    public class FxOrderableComparator implements Comparator<IFxOrderable> {

		public int compare(IFxOrderable o1, IFxOrderable o2) {
			int compareResult = 0;
			// A null on either side counts as equal, so sorting never throws here. compareTo
			// avoids the overflow that subtracting two sort orders could cause.
			if (o1!=null && o2!=null){
				compareResult = ((Integer)o1.getSortOrder()).compareTo((Integer)o2.getSortOrder());
			}
			return compareResult;
		}
    }
	
}
