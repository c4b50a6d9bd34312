/*
 * Groups three nullable strings: baseInfo, identity and contact.
 */
package com.dalrora.wallet.model.entity

data class RuleEntity(val baseInfo: String?, val identity: String?, val contact: String?)
