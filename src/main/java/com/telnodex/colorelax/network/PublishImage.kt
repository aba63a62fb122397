/*
 * Builds a multipart form from the user's session and the picture's id, sends it with a new OkHttp
 * client off the main thread, and reads the reply as a BaseBean. The user check comes before any
 * work starts, so a signed-out call reports need_login at once, on the caller's thread, and
 * nothing is sent.
 */
package com.telnodex.colorelax.network

import android.content.Context
import android.graphics.Bitmap
import com.google.gson.Gson
import com.telnodex.colorelax.Definition
import com.telnodex.colorelax.R
import com.telnodex.colorelax.model.BaseBean
import com.telnodex.colorelax.model.Painting
import com.telnodex.colorelax.model.PaintingLocal
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * 发布作品: uploads the work (PNG of the bitmap) with the picture's id and the signed-in user to the
 * gallery server; success or error(message) is called on the main thread (a server error gives its
 * message, a failed connection R.string.net_publish_failed).
 */
class PublishImage(private val success: () -> Unit, private val error: (String) -> Unit) {

    /**
     * The user is read once into a local that the callable below captures, so the fields sent come
     * from this one value.
     */
    fun uploadFile(context: Context, bitmap: Bitmap, painting: Painting, paintingLocal: PaintingLocal) {
        val user = Definition.USER_BEAN
        if (user == null) {
            error(context.getString(R.string.need_login))
            return
        }
        // Resolved before subscribing so both failure paths share one string: a reply whose
        // message is null, and any exception thrown in the callable.
        val failed = context.getString(R.string.net_publish_failed)
        // fromCallable defers the compressing, form building and blocking call until subscribe,
        // and subscribeOn(io) runs them on a background thread; any exception thrown inside
        // arrives in the second subscribe lambda.
        Observable.fromCallable {
            val png = ByteArrayOutputStream()
            // PNG is lossless, so the quality value of 100 has no effect; the whole image is held
            // in memory as bytes before sending.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png)
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("uid", user.uid)
                    .addFormDataPart("access_token", user.sessionId)
                    .addFormDataPart("nickname", user.nickname)
                    .addFormDataPart("imgid", painting.imgid.toString())
                    .addFormDataPart("file", "${painting.imgid}.png",
                            RequestBody.create(MediaType.parse("image/png"), png.toByteArray()))
                    .build()
            val request = Request.Builder()
                    .url(NetWorkManager.apiUrl(NetWorkManager.COLORRELAX_URL_PHP_NEW) + "weibo/publish")
                    .post(body)
                    .build()
            // use closes the response after the body is read, and also when the status check
            // throws.
            OkHttpClient().newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    // A non-2xx status becomes an exception, so it is reported with the generic
                    // failure text, not a server message.
                    throw IOException("HTTP ${response.code()}")
                }
                // The parsed bean is the callable's result; a null body throws here and also ends
                // in the generic failure.
                Gson().fromJson(response.body()!!.string(), BaseBean::class.java)
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->
                    if (bean.code == BaseBean.CODE_OK) success() else error(bean.message ?: failed)
                }, { error(failed) })
    }
}
