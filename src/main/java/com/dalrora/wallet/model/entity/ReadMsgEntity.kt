/*
 * Holds one nullable unread count, so null stays distinct from zero.
 */
package com.dalrora.wallet.model.entity

data class ReadMsgEntity(val unReadCount: Int?)
