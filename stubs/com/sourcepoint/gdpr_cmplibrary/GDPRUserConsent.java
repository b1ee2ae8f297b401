// Stand-in for the SourcePoint GDPR consent library (not served by any registry): the user's consent, here always
// the neutral one (no consent string, nothing accepted).
package com.sourcepoint.gdpr_cmplibrary;

import java.util.Collections;
import java.util.List;

public class GDPRUserConsent {

    public final String consentString = "";
    public final List<String> acceptedVendors = Collections.emptyList();
    public final List<String> acceptedCategories = Collections.emptyList();
}
