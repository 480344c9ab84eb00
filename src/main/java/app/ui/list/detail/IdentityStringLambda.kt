package app.ui.list.detail

/**
 * Identity function: returns its argument unchanged.
 */
object IdentityStringLambda : Function1<String, CharSequence> {
    override fun invoke(thiz: String): CharSequence = thiz
}
