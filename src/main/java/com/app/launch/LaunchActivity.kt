/*
 * Runs the launch page: it reads the mode, phone number and verify code from the launching intent
 * into fields, then registers two checks with an orchestrator and starts its verify call in the
 * page's coroutine scope. The first check suspends until the splash fragment emits, until the gate
 * reports a third or fourth action in login mode, or resumes at once for any other mode. The
 * second check reads the phone number and verify code fields, so initPage fills them before verify
 * is launched.
 */
package com.app.launch

import app.startup.init.ViewCacheActivity
import app.navigation.fragment.RouterContext
import app.core.base.common.page.task.AdError2
import app.core.base.common.page.task.FlagStore
import app.log.AppLog2
import app.log.AppLog2.TagLogger
import app.core.constants.AppConstants
import app.rules.filter.entries.ActionKind
import app.ui.splash.SplashFragment
import app.dialog.ActivityGate
import app.feedback.report.WindowStyler
import app.router.api.core.launcher.RouteBuilder
import app.cache.flags.AnalyticsReporter
import app.config.store2.ConfigStore
import app.service.data.config.store.ModeKeys
import app.util.security.crypto.strings.decrypt2
import app.router.api.core.launcher.Postcard
import com.xfm.og.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LaunchActivity : ViewCacheActivity() {
    /**
     * These public fields are filled from intent extras in initPage, and each falls back to an
     * empty string when its extra is missing, so they are never null.
     */
    @JvmField
    var mode: String = ""
    @JvmField
    var phoneNumber: String = ""
    @JvmField
    var verifyCode: String = ""

    companion object {
        private fun log(): TagLogger = AppLog2.getLogger(StringDecoder.decode(byteArrayOf(), 73))
    }

    override fun initPage() {
        RouteBuilder.getInstance().register(this)
        mode = intent.getStringExtra(decrypt2(byteArrayOf(), 115)) ?: ""
        phoneNumber = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 167)) ?: ""
        verifyCode = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 244)) ?: ""
        WindowStyler.setImmersiveLayout(getWindow())
        val scope = getCoroutineScope()
        val orchestrator = AdError2.lookup.create()

        orchestrator.addCheck(object : AdError2.Checker {
            override suspend fun check(): Boolean {
                return suspendCoroutine { cont ->
                    // every result of this check is delivered through the orchestrator's wrapper
                    val guarded = AdError2.GuardedContinuation(cont)
                    // A mode matching neither key resumes with true straight away, so the check
                    // does not stay suspended for it.
                    when (mode) {
                        ModeKeys.VERIFY.key -> {
                            // The check resumes with true through the guarded wrapper on the
                            // splash fragment's emission; only onNext is handled in this
                            // subscription.
                            SplashFragment.newInstance()
                                .showIn(supportFragmentManager)
                                .subscribeBy(onNext = {
                                    guarded.resume(true)
                                })
                        }
                        ModeKeys.LOGIN.key -> {
                            val accountId = decrypt2(byteArrayOf(), 66)
                            // FIRST and SECOND only report login success or failure and leave the
                            // check suspended, THIRD or FOURTH resume it with true, and any other
                            // action is ignored.
                            ActivityGate
                                .tryOpenChecked(this@LaunchActivity, accountId) { action ->
                                    when (action) {
                                        ActionKind.FIRST -> {
                                            AnalyticsReporter.report(AppConstants.loginSuccess())
                                        }
                                        ActionKind.SECOND -> {
                                            AnalyticsReporter.report(AppConstants.loginFailed())
                                        }
                                        ActionKind.THIRD, ActionKind.FOURTH -> {
                                            guarded.resume(true)
                                        }
                                        else -> {}
                                    }
                                }
                        }
                        else -> guarded.resume(true)
                    }
                }
            }
        })

        orchestrator.addCheck(object : AdError2.Checker {
            override suspend fun check(): Boolean {
                // a non-empty resolved route closes this page and opens the route
                ConfigStore.getInstance().resolve(phoneNumber, verifyCode) { finalUrl ->
                    if (finalUrl.length > 0) {
                        FlagStore.getInstance().putFlag(StringDecoder.decode(byteArrayOf(), 125), true)
                        val rc = RouterContext(this@LaunchActivity)
                        val target: Postcard = rc.router.build(finalUrl)
                        // The page is finished before navigation, and the route is started from
                        // the router context's base context.
                        finish()
                        target.navigation(rc.getBaseContext())
                    }
                }
                // The check returns false right away, without waiting for the resolve callback.
                return false
            }
        })
        // verify is launched in the page's scope only after both checks are added.
        scope.launch { orchestrator.verify() }
    }
}
