package com.telnodex.colorelax.model

/**
 * The signed-in channel account; the uid is the user's id on the server and the session its token.
 */
data class UserBean(val uid: String, val sessionId: String, val nickname: String)
