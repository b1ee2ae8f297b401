// Stand-in for the SourcePoint GDPR consent library (not served by any registry): a consent library failure.
package com.sourcepoint.gdpr_cmplibrary;

public class ConsentLibException extends Exception {

    public final String consentLibErrorMessage;

    public ConsentLibException(String message) {
        super(message);
        consentLibErrorMessage = message;
    }
}
