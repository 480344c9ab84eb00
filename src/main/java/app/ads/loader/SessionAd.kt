package app.ads.loader

/** An ad that a page waits to show: it takes a cached session as soon as one is ready. */
interface SessionAd : Ad
