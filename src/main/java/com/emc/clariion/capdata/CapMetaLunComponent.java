/*
 * Groups the member LUNs of one metaLUN component and forwards map building to each LUN, passing
 * itself along. lunCount is parsed from text and kept separate from the size of luns.
 */
package com.emc.clariion.capdata;

import java.util.HashMap;
import java.util.Vector;

public class CapMetaLunComponent {

	int lunCount = 0;
	Vector <CapMetalunLun> luns = new Vector<CapMetalunLun>();
	
	public int getLunCount() {
		return lunCount;
	}
	public void setLunCount(String value) {
		lunCount = Integer.parseInt(value);
	}
	public Vector <CapMetalunLun> getLuns() {
		return luns;
	}
	public void addLun(CapMetalunLun lun) {
		luns.add(lun);
	}
	public void updateLunMap(HashMap<Integer, CapMetalunLun> lunMap, CapMetaLun ml) {
		for (int i = 0; i < luns.size(); i++) {
			CapMetalunLun lun = luns.get(i);
			lun.updateLunMap(lunMap, ml, this);
		}
		
	}
}
