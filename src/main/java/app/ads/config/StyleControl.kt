package app.ads.config

/** The style control of an animated (lottie) ad that the server config names. */
class StyleControl
