package app.ui.host

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.service2.AppBootstrap
import app.dialog.confirm.ConfirmDialogFragment

object DialogHelper {
    fun readName(): String {
        return AppBootstrap.instance.getChannel()
    }

    fun refresh() {
        // 桥接：恢复引擎
        AppBootstrap.instance.resumeEngine()
    }

    fun setup() {
        // 无操作
    }

    fun readStatus(): String {
        // 桥接：获取 Token
        return AppBootstrap.instance.getUserToken()
    }

    fun showDialog(manager: FragmentManager) {
        ConfirmDialogFragment.create()
            .show(manager, oooOoooo.ooOooO0o.oO00O0O0.oooO000.oooO000.oooO000.oooO000(byteArrayOf(), 223))
    }

    fun dismiss() {
        // 桥接：暂停引擎
        AppBootstrap.instance.pauseEngine()
    }

    fun attach(activity: FragmentActivity) {
        // 桥接：绑定 Activity
        AppBootstrap.instance.bindActivity(activity as AppCompatActivity)
    }

    fun release() {
        // 桥接：启动引擎
        AppBootstrap.instance.startEngine()
    }
}
