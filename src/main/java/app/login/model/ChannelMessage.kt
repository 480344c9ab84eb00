package app.login.model

/** One channel (content tab) that a widget page lists and loads its views for. */
open class ChannelMessage
