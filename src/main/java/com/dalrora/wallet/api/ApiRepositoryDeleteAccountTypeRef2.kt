/*
 * A Jackson TypeReference to Any?, passed to postRequest by deleteAccountPost2.
 */
package com.dalrora.wallet.api

import com.fasterxml.jackson.core.type.TypeReference

  class ApiRepositoryDeleteAccountTypeRef2 : TypeReference<Any?>()
