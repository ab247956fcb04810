package com.emc.navisphere.gui.plugins.siw.ndushell;

/**
 * Exception thrown by NDUShell. It relocate inner programming
 * exceptions and hides them from SIW.
 */
public final class NDUShellException extends Exception {
    /**
     * This enum represents known error codes.
     */
    public enum ErrorCode {
        /** known unknown error. */
        INVALID(-1),
        /** uninitialized object. */
        UNINITALIZED_OBJECT(0),
        /** fail to get local file when uploading file to server. */
        UPLOAD_GET_LOCAL_FILE(1),
        /** fail to post local file to server. */
        UPLOAD_POST_FILE(2),
        /** fail to get file after downloading from server. */
        DOWNLOAD_GET_FILE(3),
        /** fail to write local file. */
        DOWNLOAD_WRITE_LOCAL_FILE(4),
        /** operations against CIMOM failed. */
        CIMOM_OPERATIONS(5),
        /** fail to execute install command to DLU server. */
        NDU_INSTALL(6),
        /** fail to execute uninstall command to DLU server. */
        NDU_UNINSTALL(7),
        /** fail to create local file. */
        CREATE_LOCAL_FILE(8),
        /** fail to start a script. */
        START_SCRIPT(9),
        /** fail to stop a script. */
        STOP_SCRIPT(10),
        /** fail to open a file. */
        PARSE_OPEN_FILE(11),
        /** fail to read a file during parsing. */
        PARSE_READ_FILE(12),
        /** syntax error in a file during parsing. */
        PARSE_FILE_SYNTAX(13),
        /** no UPF files found. */
        NO_UPF_FILE_FOUND(14),
        /**
         * This semicolon ends the constant list. New codes go above it, each with its own numeric
         * value.
         */
        ;

        /** error code. */
        private long _errorCode;

        /**
         * ctor of enum.
         * @param code integer of error code
         */
        ErrorCode(long code) {
            // Codes are not checked for uniqueness, so two constants could share a number.
            _errorCode = code;
        }

        /**
         * get integer of the error code.
         * @return value of the error code.
         */
        long getErrorCode() {
            // This accessor is package-private, so code outside this package sees only the enum
            // constant, not its number.
            return _errorCode;
        }
    }

    /** no math but just make an ID. */
    private static final long serialVersionUID = -6591544879942246075L;

    /** error code. */
    private final ErrorCode _errorCode;

    /**
     * ctor of NDUShellException.
     * @param errorCode known/unknown error code defined by ErrorCode enum
     * @param cause a string describe cause of the exception
     */
    public NDUShellException(ErrorCode errorCode, String cause) {
        // The human-readable cause becomes the Throwable message returned by getMessage().
        super(cause);
        _errorCode = errorCode;
    }

    /**
     * ctor of NDUShellException with internal cause.
     * It can be used to carry an optional sub-reason exception.
     * @param errorCode known/unknown error code defined by ErrorCode enum
     * @param cause a string describe cause of the exception
     * @param internalCause the cause of the exception, can be null
     */
    public NDUShellException(ErrorCode errorCode,
                             String cause,
                             Throwable internalCause) {
        // The internal cause is kept as the Throwable cause, so toString() and stack traces
        // include it.
        super(cause, internalCause);
        _errorCode = errorCode;
    }

    /**
     * get error code.
     * @return error code from ErrorCode enum
     */
    public ErrorCode getErrorCode() {
        return _errorCode;
    }

    /**
     * overload of toString().
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        // String concatenation uses the enum's name, for example "UNINITALIZED_OBJECT", not its
        // numeric code.
        builder.append("ErrorCode:" + _errorCode);
        builder.append(";Cause:").append(getMessage());

        Throwable cause = getCause();
        if (null != cause) {
            builder.append(";Lower level exception:");
            // Only the lower-level message is appended, not its type or stack. A cause without a
            // message prints "null".
            builder.append(cause.getMessage());
        }

        return builder.toString();
    }
}
