package com.emc.utilities.cim;

/**
 *  The IFxType is the Type component of Value Object.
 *  It has the generic abstraction of something which has
 *  a Type, IsArray(boolean) info.
 */
public interface IFxType
{
    /**
     * CIM type names that FxType.equals matches exactly and case-sensitively. FX_REFERENCE is
     * upper-case "REF" while the others are lower-case.
     */
    public static final String FX_STRING = "string";
    public static final String FX_CHAR16 = "char16";
    public static final String FX_BOOLEAN = "boolean";
    public static final String FX_SINT16 = "sint16";
    public static final String FX_SINT32 = "sint32";
    public static final String FX_SINT64 = "sint64";
    public static final String FX_SINT8 = "sint8";
    public static final String FX_UINT16 = "uint16";
    public static final String FX_UINT32 = "uint32";
    public static final String FX_UINT64 = "uint64";
    public static final String FX_UINT8 = "uint8";
    public static final String FX_REAL32 = "real32";
    public static final String FX_REAL64 = "real64";
    public static final String FX_DATE_TIME = "datetime";
    public static final String FX_REFERENCE = "REF";

    public String getName();

    public boolean isArrayType();

    public boolean isReferenceType();

    public boolean equals(IFxType type);
}
