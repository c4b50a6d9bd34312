/*
 * Abstract IDcToast base with no members of its own; DefaultToast extends it.
 */
package com.dalrora.core.config

abstract class AbsToast : IDcToast
