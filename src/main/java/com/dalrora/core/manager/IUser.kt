/*
 * Describes a user by a mutable, nullable token and user id.
 */
package com.dalrora.core.manager

/**
 * 用户信息
 */
interface IUser {
    var token: String?
    var userId: String?
}
