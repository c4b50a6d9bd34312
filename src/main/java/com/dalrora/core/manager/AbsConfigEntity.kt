package com.dalrora.core.manager

import com.dalrora.core.entity.config.BizAdEntity
import com.dalrora.core.entity.config.UpdateVerEntity

/**
 * 提供app实战化配置基类
 */
abstract class AbsConfigEntity(
    var bizAD: BizAdEntity? = null, // app 开屏广告配置
    var updateConfig: UpdateVerEntity? = null, // 更新配置
) {
}
