/*
 * Callbacks for taps on the terms link and the privacy link.
 */
package signup.terms

public interface LegalLinkListener {

    public fun onTermsClicked()

    public fun onPrivacyClicked()

}
