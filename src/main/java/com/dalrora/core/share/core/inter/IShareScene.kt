/*
 * Share scene type that adds nothing to the inherited share operation.
 */
package com.dalrora.core.share.core.inter

import com.dalrora.core.share.core.IDcShare

interface IShareScene: IDcShare {

}
