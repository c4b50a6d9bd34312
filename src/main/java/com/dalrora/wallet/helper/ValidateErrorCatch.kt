package com.dalrora.wallet.helper

import kotlinx.coroutines.flow.FlowCollector

// Errors are swallowed; the flow simply completes
internal suspend fun validateErrorCatch(collector: FlowCollector<Any?>, err: Throwable) {
}
