/*
 * Registers the Java types bound to one XML schema namespace so that a JAXB context can find and
 * build them when unmarshalling. Each create method returns a new instance, and the class holds no
 * state apart from one constant name. The only element declaration wraps a FileMetaDataType as the
 * global FileMetaData element, so that type can be marshalled as a document root.
 */
package com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_type_schema;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Pairs the schema namespace with the local name FileMetaData, and must stay identical to the
     * namespace and name in the declaration on createFileMetaData, because both describe the same
     * element.
     */
    private final static QName _FileMetaData_QNAME = new QName("http://navisphere.us.dg.com/docs/Schemas/CommonClariionSchema/01/Common_CLARiiON_Type_schema", "FileMetaData");

    /**
     * JAXB instantiates the registry reflectively, so a public no-argument constructor is
     * required.
     */
    public ObjectFactory() {
    }

    /**
     * Each factory method below follows one pattern: it builds a new instance on every call and
     * caches nothing.
     */
    public ClarStringArray256Type createClarStringArray256Type() {
        return new ClarStringArray256Type();
    }

    public ClarBoolean createClarBoolean() {
        return new ClarBoolean();
    }

    public IssueType createIssueType() {
        return new IssueType();
    }

    public CommentType createCommentType() {
        return new CommentType();
    }

    public ClarUnsignedIntArray createClarUnsignedIntArray() {
        return new ClarUnsignedIntArray();
    }

    public VersionStringType createVersionStringType() {
        return new VersionStringType();
    }

    public VersionInfoType createVersionInfoType() {
        return new VersionInfoType();
    }

    public SchemaVersionsType createSchemaVersionsType() {
        return new SchemaVersionsType();
    }

    public ClarUnsignedLong createClarUnsignedLong() {
        return new ClarUnsignedLong();
    }

    public ClarStringArray128Type createClarStringArray128Type() {
        return new ClarStringArray128Type();
    }

    public ClarStringArray64Type createClarStringArray64Type() {
        return new ClarStringArray64Type();
    }

    public CommentsType createCommentsType() {
        return new CommentsType();
    }

    public ClarUnsignedInt createClarUnsignedInt() {
        return new ClarUnsignedInt();
    }

    public ClarStringArray1024Type createClarStringArray1024Type() {
        return new ClarStringArray1024Type();
    }

    public IssuesType createIssuesType() {
        return new IssuesType();
    }

    public ClarUnsignedLongArray createClarUnsignedLongArray() {
        return new ClarUnsignedLongArray();
    }

    public ClarStringWWNType createClarStringWWNType() {
        return new ClarStringWWNType();
    }

    public FileMetaDataType createFileMetaDataType() {
        return new FileMetaDataType();
    }

    public SchemaVersionType createSchemaVersionType() {
        return new SchemaVersionType();
    }

    public ClarString256Type createClarString256Type() {
        return new ClarString256Type();
    }

    public ClarString1024Type createClarString1024Type() {
        return new ClarString1024Type();
    }

    public ClarSignedInt createClarSignedInt() {
        return new ClarSignedInt();
    }

    public ClarString64Type createClarString64Type() {
        return new ClarString64Type();
    }

    public ClarString128Type createClarString128Type() {
        return new ClarString128Type();
    }

    public ClarDouble createClarDouble() {
        return new ClarDouble();
    }

    public VersionHistoryType createVersionHistoryType() {
        return new VersionHistoryType();
    }

    public ClarUnsignedShort createClarUnsignedShort() {
        return new ClarUnsignedShort();
    }

    /**
     * Without this declaration, a bare FileMetaDataType has no element name and cannot be
     * marshalled as the root of a document.
     */
    @XmlElementDecl(namespace = "http://navisphere.us.dg.com/docs/Schemas/CommonClariionSchema/01/Common_CLARiiON_Type_schema", name = "FileMetaData")
    public JAXBElement<FileMetaDataType> createFileMetaData(FileMetaDataType value) {
        // A null scope marks the element as global rather than local to an enclosing type. The
        // value is passed straight through, so a null value gives an element that JAXB reports as
        // nil.
        return new JAXBElement<FileMetaDataType>(_FileMetaData_QNAME, FileMetaDataType.class, null, value);
    }

}
