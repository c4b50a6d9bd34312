/*
 * Sends a prepared request through postRequest, deserializing the response with
 * ApiRepositoryDeleteAccountTypeRef1.
 */
package com.dalrora.wallet.api

import okhttp3.Request

  internal suspend fun deleteAccountPost1(requestBuilder: Request):Any?{
    return postRequest(requestBuilder, ApiRepositoryDeleteAccountTypeRef1())
  }
