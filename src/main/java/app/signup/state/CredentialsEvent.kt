/*
 * Lists the events the credentials view model posts to the screen. Events without data are
 * singletons, and the rest carry display text, validity, a cooldown or an id.
 */
package app.signup.state

sealed class CredentialsEvent {
    object IdleEvent: CredentialsEvent()
    class EmailValidated(val title : String, val isValid : Boolean) : CredentialsEvent()
    class EmailSent(val emailSentTo : String) : CredentialsEvent()
    object EmailRetry: CredentialsEvent()
    object PhoneRetry: CredentialsEvent()
    class PhoneValidated(val title : String, val message : String?, val isValid : Boolean) : CredentialsEvent()
    /**
     * When the view model posts this event, cooldownSeconds is 60.
     */
    class SmsSent(val smsSentTo : String, val cooldownSeconds: Int) : CredentialsEvent()
    object PinSubmitting : CredentialsEvent()
    object LoginComplete : CredentialsEvent()
    class AccountCreated(val accountId : Long) : CredentialsEvent()
}
