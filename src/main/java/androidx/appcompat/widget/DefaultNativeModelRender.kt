package androidx.appcompat.widget

/** The render a template-model ad (style 4) gets when its page sets none. */
class DefaultNativeModelRender : DefaultNativeRender()
