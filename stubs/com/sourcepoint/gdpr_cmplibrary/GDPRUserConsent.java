// Stand-in for the SourcePoint GDPR consent library (not served by any registry): the user's consent, the neutral one
// (no consent string, nothing accepted) unless the privacy manager reported a choice.
package com.sourcepoint.gdpr_cmplibrary;

import java.util.Collections;
import java.util.List;

public class GDPRUserConsent {

    public final String consentString;
    public final List<String> acceptedVendors;
    public final List<String> acceptedCategories = Collections.emptyList();

    GDPRUserConsent() {
        this("", Collections.emptyList());
    }

    GDPRUserConsent(String consentString, List<String> acceptedVendors) {
        this.consentString = consentString;
        this.acceptedVendors = acceptedVendors;
    }
}
