/*
 * Routes taps on album paintings to a rate prompt, an advertising gate, the painting operation
 * dialog or the drawing screen. The constructor flags decide the route: a locked item only ever
 * shows the rate dialog, and a video-gated item may show an advertising prompt whose callback
 * later opens drawing. The dialog path is asynchronous: Glide loads the painting's local full
 * image as a bitmap into LoadTarget, which builds the dialog, wires each action and shows it on
 * the current activity. Each dialog action runs its work and then dismisses whatever dialog
 * fragment AppHook reports as current.
 */
package com.telnodex.colorelax.ui.album

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.telnodex.colorelax.Definition
import com.telnodex.colorelax.R
import com.telnodex.colorelax.channel.ChannelCloseListener
import com.telnodex.colorelax.channel.ChannelMananger
import com.telnodex.colorelax.channel.VideoCompleteListener
import com.telnodex.colorelax.model.AdvertisingRecord
import com.telnodex.colorelax.model.Painting
import com.telnodex.colorelax.model.PaintingLocal
import com.telnodex.colorelax.model.TelnodexManager
import com.telnodex.colorelax.network.PublishImage
import com.telnodex.colorelax.ui.draw.DrawActivity
import com.telnodex.colorelax.ui.login.LoginActivity
import com.telnodex.colorelax.ui.share.FilterActivity
import com.telnodex.colorelax.utils.AppHook
import com.telnodex.colorelax.views.dialog.AdvertisingDialog
import com.telnodex.colorelax.views.dialog.PaintingOperateNewDialog
import com.zy.colorex.photoview.nativec.MapHandle

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.litepal.crud.DataSupport

/**
 * A type of -1 always sends taps to the operation dialog and also enables its copy and delete
 * actions; other types open drawing directly when the painting has no local full image.
 */
class OnAlbumItemClickListener(private val type: Int, private val lockState: Boolean = false,private val videoState:Boolean=false) {

    /**
     * Holds the most recently built operation dialog; it stays null until a bitmap load succeeds
     * and is replaced on each later load.
     */
    var paintingOperateNewDialog: PaintingOperateNewDialog? = null

    fun onAlbumItemClick(view: View, painting: Painting) {
        // The lock check comes first, so a locked painting never reaches the advertising or
        // drawing paths from this tap.
        if (lockState) {
            TelnodexManager.showRateDialog(view.context, "") { onClickLock(view) }
        } else {
            if (videoState){
                // The view's context must be an Activity here, as the cast requires. A loaded
                // video ad is offered first; otherwise an interstitial prompt is tried.
                if(ChannelMananger.singleInstance().isVideoLoadReady(view.context as Activity)){
                    val isShow=AdvertisingDialog.showDialog(view.context,AdvertisingDialog.AdType.VIDEO){showVideo(view.context,painting)}
                    // When the prompt was shown, its callback takes over the flow; when it was
                    // not, control falls through to the normal handling below.
                    if (isShow){
                        return
                    }
                }else{
                    val isShow=AdvertisingDialog.showDialog(view.context,AdvertisingDialog.AdType.INTER){showAD(view.context,painting)}
                    if (isShow){
                        return
                    }
                }

            }
           // showDialog acts only when fullimgLocal is set, so for type -1 a painting without a
           // local image produces no visible result.
           if (type == -1) {
                showDialog(view.context, painting)
            } else {
                // Example: with type 0, a painting with a stored full image opens the dialog, and
                // one without opens the drawing screen at once.
                if (!TextUtils.isEmpty(painting.fullimgLocal)) {
                    showDialog(view.context, painting)
                } else {

                    startDraw(view.context, painting)
                }
            }
        }
    }

    /**
     * The rate dialog's callback: rating unlocks the locked paintings (the lists refresh when the
     * manager is posted on EventBus) and the user is thanked.
     */
    fun onClickLock(view: View) {
        TelnodexManager.singleton(view.context).setRateState(view.context, true)
        TelnodexManager.gratefullDialog(view.context)
    }

    internal fun startDraw(context: Context, painting: Painting) {
        DrawActivity.start(context, painting, true)
    }


    /**
     * Without an ad channel, drawing starts immediately. With one, drawing waits until the
     * interstitial's close callback runs.
     */
    private fun showAD(context:Context,painting: Painting){
        if(ChannelMananger.singleInstance().channel!=null){
            ChannelMananger.singleInstance().showInterstitial(context as Activity, object :ChannelCloseListener{
                override fun onCloseCallback() {
                    // The ad record for this image id is saved before the drawing screen opens.
                    AdvertisingRecord.saveRecord(painting.imgid,AdvertisingRecord.AdvertisingType.Interstitial)
                   startDraw(context,painting)
                }

            })
        }else{
            startDraw(context,painting)
        }
    }
     /**
      * Mirrors showAD, but drawing waits for video completion. The saved record still uses the
      * Interstitial type.
      */
     private fun showVideo(context:Context,painting: Painting){
         if(ChannelMananger.singleInstance().channel!=null){
             ChannelMananger.singleInstance().showVideo(context as Activity, object :VideoCompleteListener{
                 override fun onVideoComplete() {
                     AdvertisingRecord.saveRecord(painting.imgid,AdvertisingRecord.AdvertisingType.Interstitial)
                     startDraw(context,painting)
                 }

             })
         }else{
             startDraw(context,painting)
         }
     }
    /**
     * Only starts the bitmap load; the dialog appears later in LoadTarget.onResourceReady, and an
     * empty local path produces nothing.
     */
    private fun showDialog(context: Context, painting: Painting) {
        if (!TextUtils.isEmpty(painting.fullimgLocal)) {
            Glide.with(context)
                    .asBitmap()
                    .load(painting.fullimgLocal)
                    .into(LoadTarget(context, painting, type))
        }
    }

    /**
     * Inner so that its handlers can call the outer startDraw and assign the outer dialog field.
     * Its own type parameter is used for the copy and delete check.
     */
    inner class LoadTarget(val context: Context, val painting: Painting, private val type: Int) : SimpleTarget<Bitmap>() {


        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // A fresh dialog is created for every successful load, carrying the path, image id and
            // loaded bitmap.
            paintingOperateNewDialog = PaintingOperateNewDialog()
            paintingOperateNewDialog!!.setImagePath(painting.fullimgLocal)
            paintingOperateNewDialog!!.setImgId(painting.imgid.toString())
            paintingOperateNewDialog!!.setmPaintingImage(resource)

            paintingOperateNewDialog!!.setOnRestartClickListener { v ->
                onRestartClick(v)
                AppHook.get().currentDialogFragment().dismiss()
            }

            paintingOperateNewDialog!!.setOnShareClickListener { v ->
                onShareClick(v)
                AppHook.get().currentDialogFragment().dismiss()
            }

            // Copy and delete are wired only for type -1; for other types those listeners stay
            // unset.
            if (type == -1) {
                paintingOperateNewDialog!!.setOnCopyClickListener { v ->
                    onCopyClick(v)
                    AppHook.get().currentDialogFragment().dismiss()
                }

                paintingOperateNewDialog!!.setOnDeleteClickListener { v ->
                    onDeleteClick(v)
                    AppHook.get().currentDialogFragment().dismiss()
                }
            }

            paintingOperateNewDialog!!.setOnPaintingClickListener { v ->
                onPaintingClick(v)
                AppHook.get().currentDialogFragment().dismiss()
            }

            paintingOperateNewDialog!!.setOnPublishClickListener { v ->
                onPublishClick(v, resource)
                AppHook.get().currentDialogFragment().dismiss()
            }

            // Keep-on continues drawing the same painting, just as the painting click does.
            paintingOperateNewDialog!!.setOnKeepOnClickListener{
                startDraw(context,painting)
                AppHook.get().currentDialogFragment().dismiss()
            }

            // The dialog is shown through the fragment manager of the activity AppHook reports as
            // current, not through the stored context.
            paintingOperateNewDialog!!.show(AppHook.get().currentActivity().supportFragmentManager, "")
        }

        /**
         * On failure no dialog is built, so the tap has no visible effect.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
        }

        internal fun onShareClick(v: View) {
            FilterActivity.start(context, painting)
        }

        internal fun onPaintingClick(v: View) {
            startDraw(context, painting)
        }

        internal fun onPublishClick(v: View, resource: Bitmap?) {
            // Publishing requires a logged-in user; without one a message appears and the login
            // screen opens.
            if (Definition.USER_BEAN == null) {
                Toast.makeText(context, R.string.need_login, Toast.LENGTH_LONG).show()
                LoginActivity.start(context)
            } else {
                val paintingLocal = DataSupport.where("localPath=?", painting.fullimgLocal).findFirst(PaintingLocal::class.java)
                // The publish is silently skipped when the bitmap is null or no local record
                // matches the painting's local path.
                if (resource != null && paintingLocal != null) {
                    // When MapHandle.checkModify rejects the bitmap, no upload happens and a toast
                    // is shown instead.
                    if (MapHandle.checkModify(resource)) {
                        // The upload reports back through references to publishSuccess and
                        // publishError.
                        PublishImage(::publishSuccess, ::publishError).uploadFile(v.context, resource, painting, paintingLocal)
                    } else {
                        Toast.makeText(context, R.string.message_blank_works, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        /**
         * Deletes the local image, downloads the full image as a file, clears the stored local
         * references and then reopens drawing from the downloaded file.
         */
        internal fun onRestartClick(v: View) {
            try {
                val file = File(painting.fullimgLocal)
                file.absoluteFile.delete()
                Glide.with(v.context).asFile().load(painting.fullimg)
                        .into(object : SimpleTarget<File>() {
                            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                                try {
                                    // When several records share the image id, only the most
                                    // recently modified one is cleared.
                                    val localPainting = DataSupport.where("imgid=${painting.imgid}").order("lastmodifytime desc").findFirst(PaintingLocal::class.java)
                                    if (localPainting != null && localPainting.painting != null) {
                                        localPainting.painting.img = ""
                                        localPainting.painting.fullimgLocal = ""
                                        localPainting.save()
                                    }
                                    // Caches are emptied before DrawActivity starts, and it
                                    // receives the image id and the path of the downloaded file.
                                    Definition.emptyCaches()
                                    val intent = Intent(v.context, DrawActivity::class.java)
                                    intent.putExtra("id", painting.imgid)
                                    intent.putExtra("source", resource.absolutePath)
                                    v.context.startActivity(intent)
                                } catch (e: Exception) {
                                }
                            }
                        })
            } catch (e: Exception) {
            e.printStackTrace()
            }

        }

        internal fun onDeleteClick(v: View) {
            PaintingLocal.delete(painting)

        }

        internal fun onCopyClick(v: View) {

            // Finds the stored record by local path, duplicates its image file and record, and
            // then notifies listeners.
            val paintingLocal = DataSupport.where("localPath=?", painting.fullimgLocal).findFirst(PaintingLocal::class.java)
            // The copy goes into the same directory and is named from the current time, for
            // example "<dir>/1700000000000.png"; an existing file with that name is overwritten.
            val copyFile = File(paintingLocal.localPath).copyTo(File(File(paintingLocal.localPath).parent + "/" + System.currentTimeMillis() + ".png"), true)

            val paintingLocalSave = paintingLocal.copy()
            paintingLocalSave.localPath = copyFile.absolutePath
            paintingLocalSave.painting.fullimgLocal = copyFile.absolutePath
            // The fresh timestamp places the copy first in queries ordered by lastmodifytime
            // descending.
            paintingLocalSave.lastModifyTime = System.currentTimeMillis()
            paintingLocalSave.save()
            // Posting a COPY message lets subscribers add the new record without reloading.
            EventBus.getDefault().post(PaintingLocal.LocalPaintingMessage(paintingLocalSave, PaintingLocal.LocalOperate.COPY))
        }

        /**
         * Runs when the upload reports success and shows a toast with the success text.
         */
        private fun publishSuccess() {
            Toast.makeText(context, R.string.publish_sucess, Toast.LENGTH_LONG).show()
        }

        /**
         * Shows the error text passed back by the upload.
         */
        private fun publishError(errorMessage: String) {
            Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
        }
    }


}
