/*
 * Holds app-wide flags that come from ZYParamOnline remote parameters and from a rate flag saved
 * through SPUtils. singleton returns the shared instance, whose constructor loads the saved rate
 * flag. initZYSDK starts parameter loading, and its callbacks record in zysdkResultState whether
 * parameters arrived. getRateState combines that state, the saved flag and the ZYIrate parameter,
 * while the other getters each read one parameter and treat only the value 1 as true. setRateState
 * saves the flag and posts the manager on EventBus; the companion also shows the rating and
 * thank-you dialogs.
 */
package com.telnodex.colorelax.model

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import com.telnodex.colorelax.R
import com.telnodex.colorelax.utils.SPUtils
import com.telnodex.colorelax.views.dialog.RateDialog
import com.telnodex.zylib.ZYParamCall
import com.telnodex.zylib.ZYParamOnline
import org.greenrobot.eventbus.EventBus

/**
 * 获取广告数据,和各种控制
 */
class TelnodexManager(context: Context) {
    /**
     * Becomes true in paramCallBack and false in paramErrorCallback; getRateState and Is_Shenhe
     * read it.
     */
    private var zysdkResultState: Boolean = false
    /**
     * Names of the remote parameters that the getters below look up in ZYParamOnline.
     */
    private val ZYManV = "ZYManV"
    private val ZYIrate = "ZYIrate"
    private val ZYInteBackWay = "ZYInteBackWay"
    private val ZYAdShowError = "ZYAdShowError"
    private val ZYSocailBanner = "ZYSocailBanner"
    private val ZYShowAd = "ZYShowAd"

    private var Is_FUcha = false
    /**
     * Starts from the value saved under key_rate; a missing value, or any text other than "true"
     * in any case, reads as false.
     */
    private var rateState: Boolean
    private val key_rate = "rate"

    init {
        val string = SPUtils.getString(context, key_rate)
        rateState = if (string != null)
            string.toBoolean() else false
    }

    companion object {

        private var instance: TelnodexManager? = null
        /**
         * Created lazily without locking, and the constructor uses the context from the first
         * call; contexts passed later are ignored.
         */
        fun singleton(context: Context): TelnodexManager {
            if (instance == null) {
                instance = TelnodexManager(context)
            }
            return instance!!
        }

        /**
         * 展示评分Dialog
         */
        fun showRateDialog(context: Context, market: String, rateGameCallBack: () -> Unit) {
            // The callback opens this package's store page inside the given market app; if that
            // fails, the exception is printed and rateGameCallBack still runs.
            RateDialog.Builder(context)
                    .setCallback {
                        // 打开应用市场的详情页
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
                        intent.setPackage(market)
                        // Needed because context may not be an Activity, and starting an activity
                        // from a non-Activity context requires a new task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        try {
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        rateGameCallBack()
                    }
                    .create()
                    .show()
        }

        /**
         * 展示感激弹窗
         */
        internal fun gratefullDialog(context: Context) {
            AlertDialog
                    .Builder(context)
                    // 设置图标
                    .setIcon(R.mipmap.icon_app)
                    // 设置标题
                    .setTitle(R.string.app_name)
                    // 设置内容
                    .setMessage(R.string.message_for_evalate)
                    // 设置确定按钮
                    .setPositiveButton("确定", DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                    .create()
                    .show()
        }
    }

    /**
     * 初始化
     */
    fun initZYSDK() {
        // Until either callback runs, zysdkResultState stays false, so getRateState returns only
        // the saved flag.
        ZYParamOnline.getInstance().initParam(object : ZYParamCall {
            override fun paramCallBack(paramDict: Map<String, String>) {
                zysdkResultState = true
            }
            override fun paramErrorCallback(s: String?) {
                zysdkResultState = false
            }

        })
    }

    /**
     * 评分状态
     */
     fun getRateState() = if (rateState) {
        // A saved true is returned unchanged, whatever the remote parameters say.
        rateState
    } else {
        // Reached with a saved false. After parameters load, ZYIrate of 1 keeps false and any
        // other value gives true; for example, ZYIrate "0" returns true. Before loading, or after
        // an error, false is returned.
        if (zysdkResultState) {
            if (isCanRateApp()) {
                rateState
            } else {
                true
            }
        } else {
            rateState
        }
    }

    /**
     * 插屏广告的回调方式
     */
    fun getInterstitialCallbackWay(): Boolean {
        try {
            val paramOf = ZYParamOnline.getInstance().getParamOf(ZYInteBackWay)
            if (TextUtils.isEmpty(paramOf)) {
                return false
            }
            // toInt throws on non-numeric text, and the catch below turns that into false.
            if (paramOf.toInt() == 1) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 广告失效状态
     */
    fun getZYAdShowError(): Boolean {
        try {
            val paramOf = ZYParamOnline.getInstance().getParamOf(ZYAdShowError)
            if (TextUtils.isEmpty(paramOf)) {
                return false
            }
            // isDigitsOnly rejects signs and letters before toInt runs; a digit string too long
            // for Int still throws and is caught.
            if (TextUtils.isDigitsOnly(paramOf)) {
                if (paramOf.toInt() == 1) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 社交Banner显示状态
     */
    fun getZYSocailBanner(): Boolean {
        try {
            // There is no empty check here, so an empty or non-numeric value makes toInt throw,
            // and the catch returns false.
            if (ZYParamOnline.getInstance().getParamOf(ZYSocailBanner).toInt() == 1) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 广告显示状态
     */
    fun getZYShowAd(): Boolean {
        try {
            val paramOf = ZYParamOnline.getInstance().getParamOf(ZYShowAd)
            if (TextUtils.isEmpty(paramOf)) {
                return false
            }
            // Compared as text, so "01" gives false here, while the toInt-based getters treat "01"
            // as 1.
            return paramOf == "1"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Uses the same text comparison as getZYShowAd, applied to the ZYManV parameter.
     */
    fun getZYShowManV(): Boolean {
        try {
            val paramOf = ZYParamOnline.getInstance().getParamOf(ZYManV)
            if (TextUtils.isEmpty(paramOf)) {
                return false
            }
            return paramOf == "1"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 开启评分
     */
    private fun isCanRateApp(): Boolean {
        try {
            val paramOf = ZYParamOnline.getInstance().getParamOf(ZYIrate)
            if (TextUtils.isEmpty(paramOf)) {
                return false
            }
            if (paramOf.toInt() == 1) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Updates memory first, then saves the flag as "true" or "false" text so init can read it back
     * with toBoolean, then notifies subscribers.
     */
    fun setRateState(context: Context, rateState: Boolean) {
        this.rateState = rateState
        SPUtils.putString(context, key_rate, rateState.toString())
        // Posts this manager itself, so subscribers must listen for TelnodexManager events to
        // refresh.
        EventBus.getDefault().post(this);
    }

    /**
     * activity must be non-null, or !! throws before anything runs. On the UI thread, the flag is
     * set to rated only when parameters have loaded and Is_FUcha is true.
     */
    fun Is_Shenhe(activity: Activity?) {
        activity!!.runOnUiThread {
            if (zysdkResultState && Is_FUcha) {
                setRateState(activity, true)
            }
        }
    }
}
