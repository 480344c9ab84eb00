package app.ui.host

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.service2.AppBootstrap
import app.dialog.confirm.ConfirmDialogFragment

object DialogHelper {
    fun readName(): String {
        return AppBootstrap.getChannel()
    }

    fun refresh() {
        // 桥接：恢复引擎
        AppBootstrap.resumeEngine()
    }

    fun setup() {
        // 无操作
    }

    fun readStatus(): String {
        // 桥接：获取 Token
        return AppBootstrap.getUserToken()
    }

    fun showDialog(manager: FragmentManager) {
        ConfirmDialogFragment.newInstance()
            .show(manager, com.xfm.og.GfKj.oooO000(byteArrayOf(), 223))
    }

    fun dismiss() {
        // 桥接：暂停引擎
        AppBootstrap.pauseEngine()
    }

    fun attach(activity: FragmentActivity) {
        // 桥接：绑定 Activity
        AppBootstrap.bindActivity(activity as AppCompatActivity)
    }

    fun release() {
        // 桥接：启动引擎
        AppBootstrap.startEngine()
    }
}
