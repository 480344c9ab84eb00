package app.main.ui.mode

/** The app's build modes, by the code that the app type reports. */
enum class ModeType(val code: Int) {
    ALPHA(1), BETA(2), GAMMA(3), DELTA(4), EPSILON(5), ZETA(6), ETA(7), THETA(8), IOTA(9), KAPPA(10)
}
