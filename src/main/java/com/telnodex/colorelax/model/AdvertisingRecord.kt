package com.telnodex.colorelax.model

import org.greenrobot.eventbus.EventBus
import org.litepal.crud.DataSupport

/**
 * A watched ad for one painting: a painting that needs an ad (islock == 2) opens without one once
 * it has a record. A saved record is posted on EventBus, so open lists drop the painting's video mark.
 */
data class AdvertisingRecord(
        var imgid: Int = 0,
        var type: AdvertisingType = AdvertisingType.Interstitial,
        var time: Long = 0) : DataSupport() {

    enum class AdvertisingType { Interstitial }

    companion object {
        fun saveRecord(imgid: Int, type: AdvertisingType) {
            // save() runs before the post, so subscribers reading the database already find the
            // record.
            EventBus.getDefault().post(AdvertisingRecord(imgid, type, System.currentTimeMillis()).apply { save() })
        }

        /**
         * Any type and any number of records count the same; one is enough.
         */
        fun hasRecord(imgid: Int): Boolean =
                DataSupport.where("imgid=?", imgid.toString()).findFirst(AdvertisingRecord::class.java) != null
    }
}
