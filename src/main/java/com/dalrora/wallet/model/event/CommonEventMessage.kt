/*
 * Declares an empty class with no properties, methods or constructor parameters.
 */
package com.dalrora.wallet.model.event

class CommonEventMessage
