/*
 * Keeps a process-wide charging flag updated from a battery broadcast receiver. Broadcasts only
 * reach the receiver after registerReceiver has been called with a context. onReceive parses each
 * intent and writes the flag through setCharging, and isCharging reads it back.
 */
package app.file.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.log.AppLog2
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder

/**
 * 充电状态监控工具类
 * 负责监听手机充电状态变化
 */
object ChargingMonitor {

    private val logger: AppLog2.TagLogger = AppLog2.getLogger(decrypt2(byteArrayOf(), 87))
    
    /**
     * Volatile because the receiver writes the flag on its delivery thread while isCharging may be
     * read from any other thread; the flag stays false until the first broadcast arrives.
     */
    @Volatile
    private var charging: Boolean = false
    
    @JvmStatic
    fun setCharging(charging: Boolean) {
        this.charging = charging
    }
    
    fun isCharging(): Boolean {
        return charging
    }
    
    @JvmStatic
    fun getLogger(): AppLog2.TagLogger {
        return logger
    }
    
    /**
     * 定义 BroadcastReceiver 接收电池状态变化（充电状态改变）
     */
    private val batteryChangeReceiver = object : BroadcastReceiver() {
        // A missing status extra yields -1, which matches neither charging constant and so takes
        // the not-charging branch.
        override fun onReceive(context: Context, intent: Intent) {
            val status = intent.getIntExtra(decrypt2(byteArrayOf(), 224), -1)
            val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL
            if (isCharging){
                val chargePlug = intent.getIntExtra(decrypt2(byteArrayOf(), 88), -1)
                val usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB
                val acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC
                getLogger().logErrorMessage(StringDecoder.decode(byteArrayOf(), 17), StringDecoder.decode(byteArrayOf(), 26) + usbCharge + decrypt2(byteArrayOf(), 69) + acCharge)
                // Only a USB plug sets the flag: with an AC plug usbCharge is false, so the flag
                // is stored as false even though the status says charging.
                setCharging(usbCharge)
            }else{
                getLogger().logErrorMessage(decrypt2(byteArrayOf(), 117),decrypt2(byteArrayOf(), 105))
                setCharging(false)
            }
        }
    }
    
    /**
     * 注册电池充电状态变化广播接收器
     * @param context 上下文
     */
    fun registerReceiver(context: Context) {
        val filter = IntentFilter(StringDecoder.decode(byteArrayOf(), 245))
        try {
            // Any failure while registering is swallowed, so no broadcasts arrive and the flag
            // keeps its last value.
            context.registerReceiver(batteryChangeReceiver, filter)
        } catch (e: Throwable) {
            // 忽略异常
        }
    }
}
