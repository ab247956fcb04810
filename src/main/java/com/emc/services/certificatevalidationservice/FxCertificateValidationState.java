/*
 * Declares an empty public class with no fields, methods or declared constructors.
 */
package com.emc.services.certificatevalidationservice;

public class FxCertificateValidationState {
}
