package com.dalrora.wallet.model.entity

/**
 * Constant names are lowercase, so valueOf and name use exactly "copy" and "empty".
 */
enum class Type {
    copy,//可以被复制的功能
    empty,//没有后续功能 不可点击
}
