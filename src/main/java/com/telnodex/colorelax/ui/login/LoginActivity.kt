/*
 * Starts the channel login as soon as the screen is created and does no other UI work; the
 * callback sets the global login state. On success, a UserBean is built from the channel's uid,
 * session id and nickname and stored in Definition.USER_BEAN. Other screens read that value when
 * they build requests or show the user. On failure, the value is cleared and a toast carries the
 * failure info.
 */
package com.telnodex.colorelax.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.telnodex.colorelax.Definition
import com.telnodex.colorelax.R
import com.telnodex.colorelax.channel.ChannelMananger
import com.telnodex.colorelax.model.UserBean
import com.telnodex.colorelax.ui.BaseFullScreenActivity
import com.telnodex.zychanneladapter.LoginCallback

/**
 * Signs in through the channel (Xiaomi account): success keeps the account as Definition.USER_BEAN,
 * failure or cancel says so and leaves the user logged out; either way the screen closes.
 */
class LoginActivity : BaseFullScreenActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            // Starting an activity from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        ChannelMananger.singleInstance().login(this, object : LoginCallback {
            override fun onSuccess() {
                val channel = ChannelMananger.singleInstance().channel
                Definition.USER_BEAN = UserBean(channel.uid, channel.sessionId, channel.nickName)
                finish()
            }

            override fun onFailure(info: String?) {
                Definition.USER_BEAN = null
                // info may be null; it is formatted into the message as it is.
                Toast.makeText(this@LoginActivity, getString(R.string.login_failed, info), Toast.LENGTH_SHORT).show()
                finish()
            }
        })
    }
}
