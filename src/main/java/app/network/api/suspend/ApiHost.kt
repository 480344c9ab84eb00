package app.network.api.suspend

/** The API server's address: a setting, so that runs and tests point it at this machine. */
@Volatile
var apiBaseUrl: String = "http://localhost/"

fun baseUrl(): String = apiBaseUrl
