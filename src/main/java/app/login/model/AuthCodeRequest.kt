package app.login.model

/** The "baidu" part of the ad config that the server sends. */
class AuthCodeRequest
