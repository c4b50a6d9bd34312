package com.dalrora.core.manager

import com.dalrora.wallet.model.entity.AppUpdateInfoEntity
import com.dalrora.wallet.model.entity.BizAdEntity

/**
 * 提供app实战化配置基类
 */
abstract class AbsConfigEntity(
    var bizAD: BizAdEntity? = null, // app 开屏广告配置
    var updateConfig: AppUpdateInfoEntity? = null, // 更新配置
) {
}
