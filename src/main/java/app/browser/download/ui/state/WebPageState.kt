package app.browser.download.ui.state

/** A routed service that keeps the address of the page that the user read far into. */
interface WebPageState {
    var url: String
}
