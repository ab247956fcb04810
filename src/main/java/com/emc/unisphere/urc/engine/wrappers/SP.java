package com.emc.unisphere.urc.engine.wrappers;

/**
 * The two storage processors. Their numeric id is the SPID of the configuration data (0 for
 * SP A, 1 for SP B); their simple name is the letter.
 */
public enum SP {
	SPA(0, "A"),
	SPB(1, "B");

	private final int _id;
	private final String _simpleName;

	private SP(int id, String simpleName) {
		_id = id;
		_simpleName = simpleName;
	}

	public int getId() {
		return _id;
	}

	/**
	 * @return "A" or "B"
	 */
	public String getSimpleName() {
		return _simpleName;
	}

	/**
	 * @throws IllegalArgumentException for an id other than 0 or 1
	 */
	public static SP valueOf(int id) {
		for (SP sp : values()) {
			if (sp._id == id) {
				return sp;
			}
		}
		throw new IllegalArgumentException("Invalid SP id: " + id);
	}

	/**
	 * Accepts "A", "SPA", "SP A" or "SP_A" (any case, surrounding blanks ignored) and the same
	 * for B.
	 * @throws IllegalArgumentException for any other text
	 */
	public static SP parseSP(String text) {
		if (text != null) {
			String s = text.trim().toUpperCase().replace(" ", "").replace("_", "");
			if (s.startsWith("SP")) {
				s = s.substring(2);
			}
			for (SP sp : values()) {
				if (sp._simpleName.equals(s)) {
					return sp;
				}
			}
		}
		throw new IllegalArgumentException("Invalid SP: " + text);
	}
}
