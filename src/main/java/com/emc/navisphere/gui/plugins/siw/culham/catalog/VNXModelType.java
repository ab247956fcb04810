package com.emc.navisphere.gui.plugins.siw.culham.catalog;

/**
 * Constructor arguments are, in order: name, max file, min file, max block, min block, generation
 * and file support.
 */
public enum VNXModelType {

	VNX_5100("VNX5100",/* max file rev */null, /* min file rev */null, /* max block rev */"5.32", /* min block rev */"5.31",
					 /* vnx major version */VNXVersion.VNX1, /* support file */false),

	VNX_5300("VNX5300",/* max file rev */"7.1", /* min file rev */"7.0", /* max block rev */"5.32", /* min block rev */"5.31",
				 /* vnx major version */VNXVersion.VNX1, /* support file */true),

	VNX_5150("VNX5150",/* max file rev */null, /* min file rev */null, /* max block rev */"5.32", /* min block rev */"5.31",
				 /* vnx major version */VNXVersion.VNX1, /* support file */false),

	VNX_VSS100("VNX-VSS100",/* max file rev */null, /* min file rev */null, /* max block rev */"5.32", /* min block rev */"5.31",
						   /* vnx major version */VNXVersion.VNX1, /* support file */false),

	VNX_5500("VNX5500",/* max file rev */"7.1", /* min file rev */"7.0", /* max block rev */"5.32", /* min block rev */"5.31",
		  /* vnx major version */VNXVersion.VNX1, /* support file */true),

	VNX_5700("VNX5700",/* max file rev */"7.1", /* min file rev */"7.0", /* max block rev */"5.32", /* min block rev */"5.31",
		  /* vnx major version */VNXVersion.VNX1, /* support file */true),

	VNX_7500("VNX7500",/* max file rev */"7.1", /* min file rev */"7.0", /* max block rev */"5.32", /* min block rev */"5.31",
		  /* vnx major version */VNXVersion.VNX1, /* support file */true),

	VNX_5200("VNX5200",/* max file rev */"8.1", /* min file rev */"8.0", /* max block rev */"5.33", /* min block rev */"5.33",
					   /* vnx major version */VNXVersion.VNX2, /* support file */true),

	VNX_5400("VNX5400",/* max file rev */"8.1", /* min file rev */"8.0", /* max block rev */"5.33", /* min block rev */"5.33",
					   /* vnx major version */VNXVersion.VNX2, /* support file */true),

	VNX_F5000("VNX-F5000",/* max file rev */"8.1", /* min file rev */"8.0", /* max block rev */"5.33", /* min block rev */"5.33",
						  /* vnx major version */VNXVersion.VNX2, /* support file */true),

	VNX_5600("VNX5600",/* max file rev */"8.1", /* min file rev */"8.0", /* max block rev */"5.33", /* min block rev */"5.33",
					   /* vnx major version */VNXVersion.VNX2, /* support file */true),

	VNX_5800("VNX5800",/* max file rev */"8.1", /* min file rev */"8.0", /* max block rev */"5.33", /* min block rev */"5.33",
					   /* vnx major version */VNXVersion.VNX2, /* support file */true),

	VNX_7600("VNX7600",/* max file rev */"8.1", /* min file rev */"8.0", /* max block rev */"5.33", /* min block rev */"5.33",
					   /* vnx major version */VNXVersion.VNX2, /* support file */true),

	VNX_F7000("VNX-F7000",/* max file rev */"8.1", /* min file rev */"8.0", /* max block rev */"5.33", /* min block rev */"5.33",
						  /* vnx major version */VNXVersion.VNX2, /* support file */true),

	VNX_8000("VNX8000",/* max file rev */"8.1", /* min file rev */"8.0", /* max block rev */"5.33", /* min block rev */"5.33",
					   /* vnx major version */VNXVersion.VNX2, /* support file */true),

	VNX_CA("VNX-CA", /* max file rev */null, /* min file rev */null, /* max block rev */"5.33", /* min block rev */"5.33",
					   /* vnx major version */VNXVersion.VNX2, /* support file */false),

	/* Unknown is to maintain compatibility with callers which do not deal with
	   models that are not in this enumeration.
	   When a model type is not found, then the model type is considered to be "Unknown"
	   and is supported for block.
	 */
	UNKNOWN_MODEL("Unknown", /* max file rev */null, /* min file rev */null, /* max block rev */null, /* min block rev */null,
					 /* vnx major version */null, /* support file */true)

	;

	private String _supportMaxFileRevision;

	private String _supportMinFileRevision;

	private String _supportMaxBlockRevision;

	private String _supportMinBlockRevision;

	private String _modelName;

	/**
	 * Null only for UNKNOWN_MODEL. compareVersion handles that case before unboxing.
	 */
	private Integer _vnxVersion;

	private boolean _supportFile;

	public String getSupportMaxBlockRevision()
	{
		return _supportMaxBlockRevision;
	}

	public String getSupportMaxFileRevision()
	{
		return _supportMaxFileRevision;
	}

	public String getSupportMinBlockRevision()
	{
		return _supportMinBlockRevision;
	}

	public String getSupportMinFileRevision()
	{
		return _supportMinFileRevision;
	}

	public String getModelName()
	{
		return _modelName;
	}

	public Integer getVNXVersion()
	{
		return _vnxVersion;
	}

	public boolean supportFile()
	{
		return _supportFile;
	}

	VNXModelType(String modelName, String maxFileRevision, String minFileRevision, String maxBlockRevision,
				 String minBlockRevision, Integer vnxVersion, boolean supportFile) {
		_modelName = modelName;
		_supportMaxFileRevision = maxFileRevision;
		_supportMinFileRevision = minFileRevision;
		_supportMaxBlockRevision = maxBlockRevision;
		_supportMinBlockRevision = minBlockRevision;
		_vnxVersion = vnxVersion;
		_supportFile = supportFile;
	}

	/**
	 * True when min <= revision <= max. Both file bounds must be non-null. A revision longer than
	 * a bound counts as above it, so "7.1.47" fails a max of "7.1".
	 */
	public boolean supportFileRevision(String revision) {

		RevisionRelationType maxResult = RevUtility.compareFileOERevision(_supportMaxFileRevision, revision);

		RevisionRelationType minResult = RevUtility.compareFileOERevision(_supportMinFileRevision, revision);

		return !RevisionRelationType.LESS_THAN.equals(maxResult)
				 && !RevisionRelationType.GREATER_THAN.equals(minResult);
	}

	/**
	 * Same bound check using the block comparison, which ignores hardware model and distribution
	 * type. "5.32.000" passes for 5.31 to 5.32, but "5.33" does not, and null bounds cannot be
	 * checked.
	 */
	public boolean supportBlockRevision(String revision) {

		RevisionRelationType maxResult = RevUtility.compareBlockOERevision(_supportMaxBlockRevision, revision);

		RevisionRelationType minResult = RevUtility.compareBlockOERevision(_supportMinBlockRevision, revision);

		return !RevisionRelationType.LESS_THAN.equals(maxResult) && !RevisionRelationType.GREATER_THAN.equals(minResult);
	}

	/**
	 * Names match case-insensitively, so "vnx5300" finds VNX_5300. No match, including a null
	 * name, gives UNKNOWN_MODEL rather than null.
	 */
	public static VNXModelType findByModelName(String modelName)
	{
		for (VNXModelType model : values())
		{
			if (model.getModelName().equalsIgnoreCase(modelName)) {
				return model;
			}
		}
		return UNKNOWN_MODEL;
	}

	/**
	 * Compares generations only. Models of the same generation give 0, and VNX2 against VNX1 gives
	 * 1.
	 */
	public int compareVersion(VNXModelType model)
	{
		if (this == model) {
			return 0;
		}
		if (UNKNOWN_MODEL.equals(this)) {
			return -1;	/* UNKNOWN_MODEL is less than everyone */
		}
		if (UNKNOWN_MODEL.equals(model)) {
			return 1;	/* everyone is greater than UNKNOWN_MODEL */
		}

		return (_vnxVersion - model._vnxVersion);
	}
}
