/*
 * Sends a prepared request through postRequest, deserializing the response with
 * ApiRepositoryDeleteAccountTypeRef2.
 */
package com.dalrora.wallet.api

import okhttp3.Request

  internal suspend fun deleteAccountPost2(requestBuilder: Request):Any?{
    return postRequest(requestBuilder, ApiRepositoryDeleteAccountTypeRef2())
  }
