/*
 * Jackson type token that keeps ImportStatusEntity's full type available for readValue.
 */
package com.dalrora.wallet.api

import com.dalrora.wallet.model.entity.ImportStatusEntity
import com.fasterxml.jackson.core.type.TypeReference

class ImportStatusTypeRef: TypeReference<ImportStatusEntity>()
