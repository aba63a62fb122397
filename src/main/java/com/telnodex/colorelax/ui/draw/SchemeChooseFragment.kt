/*
 * A bottom-anchored dialog that lets the user pick a colour scheme from a two-column grid or from
 * up to nine recent items. The image id arrives as an Int argument, is kept as text and is only
 * used when opening InspirationActivity. Every other choice is reported by posting an event on the
 * default EventBus, and each tap then dismisses the dialog. Dismissal always goes through the
 * animated override, and the isAnimation flag keeps a second slide-down from starting.
 */
package com.telnodex.colorelax.ui.draw

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import com.telnodex.colorelax.R
import com.telnodex.colorelax.databinding.ItemColorTypeBinding
import com.telnodex.colorelax.model.ColorElement
import com.telnodex.colorelax.model.RecentlyColorItem
import com.telnodex.colorelax.sharesdk.analytics.AnalyticsManager
import com.telnodex.colorelax.ui.CustomBindingAdapter
import com.telnodex.colorelax.ui.gallery.inspiration.InspirationActivity
import com.telnodex.colorelax.utils.AnimationUtils
import com.telnodex.colorelax.utils.GlideImgManager
import com.telnodex.colorelax.views.recyclerview.BaseBindingAdapter
import com.telnodex.colorelax.views.recyclerview.BaseBindingViewHolder

import org.greenrobot.eventbus.EventBus

class SchemeChooseFragment : DialogFragment() {

    /**
     * True while the slide-down animation runs, so repeated dismiss calls return at once.
     */
    private var isAnimation: Boolean = false

    private lateinit var mRootView: View
    /**
     * Stays "0" when no arguments are set; held as a String because it is only passed on as a
     * String intent extra.
     */
    private var imgId: String = "0"

    companion object {
        private const val param_key_id = "imgId"

        @JvmStatic
        fun newInstance(imgId: Int): SchemeChooseFragment =
            SchemeChooseFragment().apply { arguments = Bundle().apply { putInt(param_key_id, imgId) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt yields 0 when the key is missing, so imgId ends up as "0" then as well.
            imgId = it.getInt(param_key_id).toString()
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog sits at the bottom of the screen at full width, and its window background is
        // transparent.
        dialog.window.apply {
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Only touches that no child view consumes reach the decor view. Such a touch-down
            // dismisses the dialog, and returning true consumes the whole gesture.
            decorView.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    dismiss()
                }
                true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView = inflater.inflate(R.layout.fragment_scheme_choose, container, false)
        initList(mRootView)
        initHistoryList(mRootView)
        // context!! throws if the fragment is not attached; during onCreateView it is attached.
        AnalyticsManager.onEvent(context!!, AnalyticsManager.AnalyticsEvent.a.eventID)

        // Slides the content in; dismiss() plays the matching slide-down.
        AnimationUtils.slideToUp(mRootView)
        return mRootView
    }

    override fun dismiss() {
        if (isAnimation) return
        isAnimation = true
        // super.dismiss runs only inside the callback given to slideToDown, and isAnimation is
        // cleared there as well.
        AnimationUtils.slideToDown(mRootView, {
            isAnimation = false
            super.dismiss()
        })
    }

    private fun initList(view: View) {
        val list = view.findViewById<RecyclerView>(R.id.list)
        list.layoutManager = GridLayoutManager(context!!, 2)
        val adapter = SchemeAdapter(context!!)
        view.findViewById<RecyclerView>(R.id.list).adapter = adapter
        // Palettes with an empty resource are dropped. The rest are sorted by index read as a
        // number, so "10" sorts after "9" rather than before "2".
        adapter.items.addAll(ColorElement.ElementFactory.generatePalettes(context!!).values
            .filter { !TextUtils.isEmpty(it.resource) }
            .sortedBy { it.index.toInt() })
    }

    inner class SchemeAdapter(context: Context) : BaseBindingAdapter<ColorElement, ItemColorTypeBinding>(context) {
        override fun getLayoutResId(viewType: Int) = R.layout.item_color_type
        override fun onBindItem(binding: ItemColorTypeBinding?, holder: BaseBindingViewHolder?, position: Int, item: ColorElement) {
            binding!!.element = item
            binding.root.setOnClickListener {
                // The element with index "5" opens the inspiration screen instead of posting a scheme
                if ("5" == item.index) {
                    val intent = Intent(this@SchemeChooseFragment.context, InspirationActivity::class.java)
                    intent.putExtra("imgId", imgId)
                    startActivity(intent)
                } else {
                    onItemClick(item)
                }
                // Runs after either branch, so opening the inspiration screen also closes this
                // dialog.
                dismiss()
            }
        }
    }

    private fun onItemClick(item: ColorElement) {
        // Subscribers receive only the element's texten string, not the element itself.
        EventBus.getDefault().post(SchemechooseEvent(item.texten))
    }

    data class SchemechooseEvent(val key: String)

    private fun initHistoryList(view: View) {
        val imageViews = arrayListOf<ImageView>(
                view.findViewById(R.id.color_item_0),
                view.findViewById(R.id.color_item_1),
                view.findViewById(R.id.color_item_2),
                view.findViewById(R.id.color_item_3),
                view.findViewById(R.id.color_item_4),
                view.findViewById(R.id.color_item_5),
                view.findViewById(R.id.color_item_6),
                view.findViewById(R.id.color_item_7),
                view.findViewById(R.id.color_item_8)
        )
        /**
         * The nine slots are filled in order from the recent list. For example, with 3 recent
         * items slots 0 to 2 show them and slots 3 to 8 show the blank placeholder.
         */
        val recentList = RecentlyColorItem.recentList
        for (i in imageViews.indices) {
            if (i >= recentList.size) {
                GlideImgManager.cropCirle(context!!, R.mipmap.blank, imageViews[i])
            } else {
                recent(i, imageViews[i], recentList[i])
            }
        }
    }

    private fun recent(index: Int, view: ImageView, recentlyItem: RecentlyColorItem) {
        CustomBindingAdapter.loadResource(view, recentlyItem.colorItem)
        view.setOnClickListener {
            // sortRecent is called with the item's position before the item is posted and the
            // dialog closes.
            RecentlyColorItem.sortRecent(index)
            EventBus.getDefault().post(recentlyItem)
            dismiss()
        }
    }

}
