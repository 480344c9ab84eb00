package androidx.appcompat.widget

/** The render a draw (full-screen feed) ad gets when its page sets none. */
class DefaultNativeDrawRender : DefaultNativeRender()
