package app.login.model

/** The "tt" (Pangle) part of the ad config that the server sends. */
class AppIdPayload
