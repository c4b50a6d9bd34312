/*
 * Keeps the logged-in user as a JSON string in KVHelper, caches it in memory and mirrors it into
 * DcAccountManager; assigning userInfo does all three, and logout and logoff clear it before
 * posting a CommonEventMessage on the default EventBus.
 */
package com.dalrora.wallet.manager

import com.dalrora.core.json.JsonUtil
import com.dalrora.core.manager.DcAccountManager
import com.dalrora.core.manager.IDcAccountState
import com.dalrora.core.storage.KVHelper
import com.dalrora.wallet.model.entity.UserEntity
import com.dalrora.wallet.model.event.CommonEventMessage
import org.greenrobot.eventbus.EventBus

object DcUserManager : IDcAccountState {
    /**
     * 当前用户
     */
    private const val CURRENT_USER = "current_user"

    /**
     * 用户手机号
     */
    const val USER_MOBILE = "user_mobile"

    // 每次读取时获取当前用户的值
    val token : String?
        get() = DcAccountManager.getCurrentUser()?.token

    /**
     * The JVM names are changed so the property accessors do not clash with the explicit
     * getUserInfo and setUserInfo functions below.
     */
    @get:JvmName("userInfoValue")
    @set:JvmName("userInfoValue")
    var userInfo: UserEntity? = null
        get() {
            // While nothing is cached, each read goes back to storage; a stored empty string means
            // no user, so the result stays null and the next read checks storage again.
            if (field == null) {
                val string: String = KVHelper.decodeString((CURRENT_USER), "")
                field = if (string.isEmpty()) null else JsonUtil.jackson.readValue(
                    string,
                    UserEntity::class.java
                )
            }
            return field
        }
        set(value) {
            field = value
            if (value == null) {
                KVHelper.encodeString(CURRENT_USER, "")
                DcAccountManager.setCurrentUser(null)
            } else {
                KVHelper.encodeString(CURRENT_USER, JsonUtil.toJson(value))
                // The mobile number is saved under its own key and is not removed when the user is
                // set to null.
                value.mobile?.let {
                    KVHelper.encodeString(USER_MOBILE, it)
                }
                DcAccountManager.setCurrentUser(userInfo)
            }
        }

    fun getUserInfo() = userInfo

    fun setUserInfo(user: UserEntity?) {
        userInfo = user
    }

    /**
     * 是否登录
     */
    val hasLogin: Boolean
        get() = userInfo != null

    override val isLogin get() = hasLogin

    /**
     * 将当前用户写回存储
     */
    fun asyncUser() {
        // The getter hands out the cached instance, so edits made to it in place reach storage
        // only when this is called.
        val user = userInfo
        if (user != null) {
            KVHelper.encodeString(CURRENT_USER, JsonUtil.toJson(user))
        }
    }

    /**
     * 用户登出
     */
    fun logout(action: (() -> Unit)? = null) {
        DcAccountManager.setCurrentUser(null)
        userInfo = null
        // The callback runs after the user is cleared and before the event is posted.
        action?.invoke()
        EventBus.getDefault().post(CommonEventMessage())
    }

    /**
     * 用户注销
     */
    fun logoff() {
        DcAccountManager.setCurrentUser(null)
        userInfo = null
        EventBus.getDefault().post(CommonEventMessage())
    }
}
