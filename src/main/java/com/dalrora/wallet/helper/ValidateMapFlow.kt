/*
 * Maps a flow of responses to parsed results: collecting it collects the source and routes every
 * response through ValidateMapCollector into the given collector.
 */
package com.dalrora.wallet.helper

import com.dalrora.wallet.helper.SlideCaptchaHelper.SlideFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Response

internal class ValidateMapFlow(
    private val source: Flow<Response?>,
    private val fragment: SlideFragment
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(ValidateMapCollector(collector, fragment))
    }
}
