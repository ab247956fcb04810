package com.emc.navisphere.gui.plugins.manager.hotsparepolicy;

/**
 * The hot spare policy type used to identify disk type and raw capacity combo in the hot spare
 * policy table.
 *
 */
public enum HotSparePolicyType {
	/**
	 * Display labels are read from the bundle when the enum class is first initialised. getIndex
	 * carries a separate number, and toString returns the label.
	 */
	RECOMMENDED(0, HotSparePolicyUtil.BUNDLE
			.getString("HOTSPARE_POLICY_RECOMMENDED")),
	CUSTOM(1, HotSparePolicyUtil.BUNDLE.getString("HOTSPARE_POLICY_CUSTOM")),
	NOHOTSPARES(2, HotSparePolicyUtil.BUNDLE
			.getString("HOTSPARE_POLICY_NOHOTSPARES"));

	private final int _index;
	private final String _type;

	private HotSparePolicyType(int index, String type) {
		_index = index;
		_type = type;
	}

	public int getIndex() {
		return _index;
	}

	public String getHotSparePolicyType() {
		return _type;
	}

	public String toString() {
		return getHotSparePolicyType();
	}
}
