package com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_type_schema;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * com.emc.lab.clrcase.navisphere.docs.schemas
 * .commonclariionschema._01.common_clariion_type_schema package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _FileMetaData_QNAME = new QName(
			"http://navisphere.clrcase.lab.emc.com/docs/Schemas/CommonClariionSchema/01/Common_CLARiiON_Type_schema",
			"FileMetaData");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * com.emc.lab.clrcase.navisphere.docs.schemas
	 * .commonclariionschema._01.common_clariion_type_schema
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link ClarString256Type }
	 * 
	 */
	public ClarString256Type createClarString256Type() {
		// Each factory method returns a new, empty instance on every call. Nothing is cached or
		// shared, so the caller owns what it gets. JAXB finds the bound classes of this package
		// through the createX methods of this @XmlRegistry class. Removing one can drop a type
		// from the context if no other bound class refers to it.
		return new ClarString256Type();
	}

	/**
	 * Create an instance of {@link ClarString128Type }
	 * 
	 */
	public ClarString128Type createClarString128Type() {
		return new ClarString128Type();
	}

	/**
	 * Create an instance of {@link VersionHistoryType }
	 * 
	 */
	public VersionHistoryType createVersionHistoryType() {
		return new VersionHistoryType();
	}

	/**
	 * Create an instance of {@link ClarStringType }
	 * 
	 */
	public ClarStringType createClarStringType() {
		return new ClarStringType();
	}

	/**
	 * Create an instance of {@link ClarUnsignedLong }
	 * 
	 */
	public ClarUnsignedLong createClarUnsignedLong() {
		return new ClarUnsignedLong();
	}

	/**
	 * Create an instance of {@link ClarBoolean }
	 * 
	 */
	public ClarBoolean createClarBoolean() {
		return new ClarBoolean();
	}

	/**
	 * Create an instance of {@link ClarUnsignedIntArray }
	 * 
	 */
	public ClarUnsignedIntArray createClarUnsignedIntArray() {
		return new ClarUnsignedIntArray();
	}

	/**
	 * Create an instance of {@link ClarUnsignedLongArray }
	 * 
	 */
	public ClarUnsignedLongArray createClarUnsignedLongArray() {
		return new ClarUnsignedLongArray();
	}

	/**
	 * Create an instance of {@link ClarDouble }
	 * 
	 */
	public ClarDouble createClarDouble() {
		return new ClarDouble();
	}

	/**
	 * Create an instance of {@link ClarSignedInt }
	 * 
	 */
	public ClarSignedInt createClarSignedInt() {
		return new ClarSignedInt();
	}

	/**
	 * Create an instance of {@link ClarStringArray256Type }
	 * 
	 */
	public ClarStringArray256Type createClarStringArray256Type() {
		return new ClarStringArray256Type();
	}

	/**
	 * Create an instance of {@link VersionInfoType }
	 * 
	 */
	public VersionInfoType createVersionInfoType() {
		return new VersionInfoType();
	}

	/**
	 * Create an instance of {@link IssueType }
	 * 
	 */
	public IssueType createIssueType() {
		return new IssueType();
	}

	/**
	 * Create an instance of {@link ClarStringArray1024Type }
	 * 
	 */
	public ClarStringArray1024Type createClarStringArray1024Type() {
		return new ClarStringArray1024Type();
	}

	/**
	 * Create an instance of {@link IssuesType }
	 * 
	 */
	public IssuesType createIssuesType() {
		return new IssuesType();
	}

	/**
	 * Create an instance of {@link VersionStringType }
	 * 
	 */
	public VersionStringType createVersionStringType() {
		return new VersionStringType();
	}

	/**
	 * Create an instance of {@link ClarString64Type }
	 * 
	 */
	public ClarString64Type createClarString64Type() {
		return new ClarString64Type();
	}

	/**
	 * Create an instance of {@link ClarStringArray64Type }
	 * 
	 */
	public ClarStringArray64Type createClarStringArray64Type() {
		return new ClarStringArray64Type();
	}

	/**
	 * Create an instance of {@link ClarString1024Type }
	 * 
	 */
	public ClarString1024Type createClarString1024Type() {
		return new ClarString1024Type();
	}

	/**
	 * Create an instance of {@link ClarStringArray128Type }
	 * 
	 */
	public ClarStringArray128Type createClarStringArray128Type() {
		return new ClarStringArray128Type();
	}

	/**
	 * Create an instance of {@link CommentType }
	 * 
	 */
	public CommentType createCommentType() {
		return new CommentType();
	}

	/**
	 * Create an instance of {@link FileMetaDataType }
	 * 
	 */
	public FileMetaDataType createFileMetaDataType() {
		return new FileMetaDataType();
	}

	/**
	 * Create an instance of {@link ClarUnsignedShort }
	 * 
	 */
	public ClarUnsignedShort createClarUnsignedShort() {
		return new ClarUnsignedShort();
	}

	/**
	 * Create an instance of {@link ClarStringWWNType }
	 * 
	 */
	public ClarStringWWNType createClarStringWWNType() {
		return new ClarStringWWNType();
	}

	/**
	 * Create an instance of {@link CommentsType }
	 * 
	 */
	public CommentsType createCommentsType() {
		return new CommentsType();
	}

	/**
	 * Create an instance of {@link ClarUnsignedInt }
	 * 
	 */
	public ClarUnsignedInt createClarUnsignedInt() {
		return new ClarUnsignedInt();
	}

	/**
	 * Create an instance of {@link SchemaVersionsType }
	 * 
	 */
	public SchemaVersionsType createSchemaVersionsType() {
		return new SchemaVersionsType();
	}

	/**
	 * Create an instance of {@link SchemaVersionType }
	 * 
	 */
	public SchemaVersionType createSchemaVersionType() {
		return new SchemaVersionType();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link FileMetaDataType }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://navisphere.clrcase.lab.emc.com/docs/Schemas/CommonClariionSchema/01/Common_CLARiiON_Type_schema", name = "FileMetaData")
	public JAXBElement<FileMetaDataType> createFileMetaData(
			FileMetaDataType value) {
		// A null scope makes JAXBElement fall back to its global scope, which matches the
		// top-level element declared above. Because the declared type is FileMetaDataType.class,
		// the value is written without an xsi:type attribute when it is exactly that class. A
		// subclass value gets xsi:type added. If value is null, the element reports isNil() as
		// true.
		return new JAXBElement<FileMetaDataType>(_FileMetaData_QNAME,
				FileMetaDataType.class, null, value);
	}

}
