/*
 * Ranks update urgency from Weak to Force; match maps the lowercase strings, and any other value,
 * null included, becomes Weak.
 */
package com.dalrora.wallet.dcupdate

// 更新级别
enum class UpdateLevel {

    Weak,  // 弱更新
    Strong, // 强更新
    Force; // 强制更新

    companion object {

        fun match(updateType: String?): UpdateLevel {
            return when (updateType) {
                "strong" -> Strong
                "force" -> Force
                "weak" -> Weak
                else -> {
                    Weak
                }
            }
        }
    }
}
