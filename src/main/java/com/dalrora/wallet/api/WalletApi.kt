/*
 * Holds the server endpoint URLs, as strings built on one base address, and suspend wrappers that
 * each turn a one-shot request Flow into its value. Each wrapper collects its Flow with single(),
 * which suspends until the request finishes, throws if the Flow completes empty or emits more than
 * once, and passes on any exception the request throws. Many wrappers also apply !! to required
 * arguments and to the result, so a null becomes a NullPointerException at the caller; the rest
 * return the emitted value as it is. Request functions such as updatePhoneFlow read these URLs.
 */
package com.dalrora.wallet.api

import com.dalrora.wallet.helper.EnvHelper
import com.dalrora.wallet.model.entity.AssetEntity
import com.dalrora.wallet.model.entity.AssetStateEntity
import com.dalrora.wallet.model.entity.AuthorizeListEntity
import com.dalrora.wallet.model.entity.BlockChainEntity
import com.dalrora.wallet.model.entity.CommonListEntity
import com.dalrora.wallet.model.entity.HomeConfigEntity
import com.dalrora.wallet.model.entity.NameValueBean
import com.dalrora.wallet.model.entity.SeriesDetailEntity
import com.dalrora.wallet.model.entity.TransOutStatusEntity
import com.dalrora.wallet.model.entity.TransferAssetEntity
import com.dalrora.wallet.model.entity.UserEntity
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single

/**
 * 模块API
 */
object WalletApi {
    /**
     * Every URL below is built from this value once, when WalletApi is first accessed, and is
     * stored as a fixed val. The base follows EnvHelper.apiEnv, so a switch of environment takes
     * effect after a restart; the system property wallet.api.url, where set, overrides it.
     */
    val BASE_URl = System.getProperty("wallet.api.url") ?: EnvHelper.apiEnv!!.url

    //--------------Common

    // 获取应用配置
    val appConfig = "$BASE_URl/xserver/config/app"

    //获取公共信息
    val commonInfo = "$BASE_URl/xserver/common/info"

    //阿里云获取临时key
    val ossUrl = "$BASE_URl/xserver/oss/url"

    // 寄售支持链列表
    val blockChainList = "$BASE_URl/xserver/collection/blockchain/list"

    // 获取用户信息
    val userDetail = "$BASE_URl/xserver/user/u/detail"

    // 注销账号
    val cancelAccount = "$BASE_URl/xserver/user/u/logoff"

    /**
     * Sits beside cancelAccount's logoff path under the same user prefix. The wrappers logout()
     * and cancelAccount() reuse these names, which Kotlin allows because a property and a function
     * may share a name; a bare reference picks the URL and a call picks the function.
     */
    val logout = "$BASE_URl/xserver/user/u/logout"

    // 登录
    val login = "$BASE_URl/xserver/user/u/login"


    // 修改用户昵称等信息
    val updateUserInfo = "$BASE_URl/xserver/user/u/update"

    // 上传身份证图片
    val authentication = "$BASE_URl/xserver/user/u/authentication"

    //修改手机号
    val updatePhone = "$BASE_URl/xserver/user/u/update/phone"

    //校验验证码是否正确
    val smsCheck = "$BASE_URl/xserver/sms/captcha"

    /**
     * Parameters named smsCode in the wrappers below, such as updatePhone(phone, smsCode), shadow
     * this URL inside those functions, so code there must write WalletApi.smsCode to reach it.
     */
    val smsCode = "$BASE_URl/xserver/sms/send"


    //获取消息列表
    val msgList = "$BASE_URl/xserver/collection/message/page"

    val authorizeManage = "$BASE_URl/xserver/user/auth/page"

    val authorizeDelete = "$BASE_URl/xserver/user/auth/delete"

    //获取首页信息
    val homeInfo = "$BASE_URl/xserver/home/info"



    // 合约详情列表
    val contractDetailList = "$BASE_URl/xserver/collection/assets/detail"

    // 合约详情
    val contractDetail = "$BASE_URl/xserver/collection/assets/contract/detail"

    // 成交动态
    val dealDynamic = "$BASE_URl/xserver/collection/assets/trade/record/page"

    // 藏品系列合约信息
    val seriesDetail = "$BASE_URl/xserver/collection/token/overview/info"

    //--------Asset

    // 未注册获取资产列表
    val assetPage = "$BASE_URl/xserver/collection/assets/page"

    // 资产详情
    val assetDetail = "$BASE_URl/xserver/collection/assets/detail"

    // 藏品详情
    val assetDetailInfo = "$BASE_URl/xserver/collection/token/info"

    // 藏品转移
    val assetTransform = "$BASE_URl/xserver/collection/account/asset/trading"

    // OTC余额，藏品列表
    val assertAllList = "$BASE_URl/xserver/collection/token/overview/page"

    //------------- Wallet

    // 导入钱包
    val walletImport = "$BASE_URl/xserver/collection/account/import"

    // 创建钱包
    val walletCreate = "$BASE_URl/xserver/collection/account/create"

    // 钱包排序
    val walletSort = "$BASE_URl/xserver/collection/account/sort/save"

    // 钱包列表
    val walletList = "$BASE_URl/xserver/collection/account/list"

    // 授权钱包列表
    val oathWalletList = "$BASE_URl/xserver/collection/account/oauth/list"

    // 删除钱包
    val walletDelete = "$BASE_URl/xserver/collection/account/delete"

    // 更新钱包
    val walletUpdate = "$BASE_URl/xserver/collection/account/update"

    // 首页钱包列表
    val walletGroupList = "$BASE_URl/xserver/collection/account/group/list"


    // 导出钱包私钥
    val outputKey = "$BASE_URl/xserver/collection/account/prikey/import"

    //----------Oauth

    // 获取授权详情
    val oauthDetailInfo = "$BASE_URl/xserver/oauth2/request/detail"

    // 获取授权钱包信息
    val oauthWalletInfo = "$BASE_URl/xserver/oauth2/request_id"

    // 获取授权认证信息
    val oauthIdentifyInfo = "$BASE_URl/xserver/oauth2/identify/request_id"

    // 钱包授权成功通知
    val oauthWalletNotify = "$BASE_URl/xserver/user/auth/notify/oauth/success"

    // 实名认证授权成功通知
    val oauthIdentifyNotify = "$BASE_URl/xserver/user/auth/notify/identify/success"

    val updateOath = "$BASE_URl/xserver/user/u/update/oauth"

    // 获取一些配置信息
    val configHome = "$BASE_URl/xserver/config/home"

    //app更新，检查接口
    val updateInfo = "$BASE_URl/xserver/config/android/update"

    //查询导入钱包进度
    val importProgress = "$BASE_URl/xserver/collection/account/import/progress"

    //重新导入钱包
    val importAgain = "$BASE_URl/xserver/collection/account/import/retry"

    //查询转出资产进度
    val transOutProgress = "$BASE_URl/xserver/collection/account/trading/progress"

    //用户授权上游应用
    val authConfirm = "$BASE_URl/xserver/user/auth/notify/oauth/agree"

    //用户确认转移资产
    val transferConfirm = "$BASE_URl/xserver/user/auth/notify/transfer/agree"


    //往期成交记录
    val detailHistory = "$BASE_URl/xserver/collection/token/trade/record/page"

    //确认授权资产
    val outOauth = "$BASE_URl/xserver/oauth2/oauth/request_id"

    //转移资产
    val outAsset = "$BASE_URl/xserver/oauth2/transfer/request_id"

    //测试安卓推送接口回传
    val testPush = "$BASE_URl/xserver/admin/user/u/assign"

    //--------------Requests: each sends its request and returns the parsed "res"

    suspend fun loadBlockChainList(type: String?) = flow<ArrayList<BlockChainEntity>?> { this.loadBlockChainList(type) }.single()!!
    /**
     * Inside flow { } the receiver is the FlowCollector<AssetStateEntity?>, so this.loadHomeInfo()
     * binds to an emitting function on that receiver and cannot resolve back to this same-named
     * member of WalletApi; single() then throws NoSuchElementException if nothing is emitted, and
     * !! throws if null is emitted.
     */
    suspend fun loadHomeInfo() = flow<AssetStateEntity?> { this.loadHomeInfo() }.single()!!
    /**
     * Arguments marked !! are checked when the wrapper is called, before outputKeyFlow is even
     * invoked, so a null walletId or smsCode throws NullPointerException at once.
     */
    suspend fun outputKey(walletId: String?, smsCode: String?) = outputKeyFlow(walletId!!, smsCode!!).single()!!
    suspend fun outputWord(walletId: String?, smsCode: String?) = outputWordFlow(walletId!!, smsCode!!).single()!!
    suspend fun cancelAccount() = flow<String?> { this.cancelAccount2() }.single()!!
    suspend fun logout() = logoutFlow().single()!!
    /**
     * deleteAccount, updateAccount and fetchWalletAccount pass on the emitted value without !!, so
     * any null reaches the caller, who must handle it.
     */
    suspend fun deleteAccount(id: String?, smsCode: String?) = deleteAccountFlow(id!!, smsCode!!).single()
    suspend fun updateAccount(id: String?, walletName: String?, updatePush: Boolean?) = updateAccountFlow(id, walletName, updatePush).single()
    suspend fun fetchWalletAccount() = fetchWalletAccountFlow().single()
    suspend fun assetDetail(contractId: String?, walletId: String?, nextKey: String?) = assetDetailFlow(contractId!!, walletId!!, nextKey).single()!!
    suspend fun assetDetailInfo(id: String?) = assetDetailInfoFlow(id!!).single()!!
    /**
     * Fully qualified because a bare seriesDetail(id, blockchainId, contractAddress) inside
     * WalletApi would match this member function and call itself; the package prefix selects the
     * top-level seriesDetail that returns a Flow. smsCaptcha below is qualified for the same
     * reason.
     */
    suspend fun seriesDetail(id: String?, blockchainId: String?, contractAddress: String?) = com.dalrora.wallet.api.seriesDetail(id, blockchainId, contractAddress).single()!!
    suspend fun smsCaptcha() = com.dalrora.wallet.api.smsCaptcha().single()!!
    suspend fun getSmsCode(phone: String, veriResult: NameValueBean?, type: String) = smsCodeFlow(phone, veriResult, type).single()!!
    suspend fun login(deviceId: String, mobileNumber: String, code: String) = loginFlow(deviceId, mobileNumber, code).single()!!
    suspend fun fetchAccountList(blockchainId: String?) = fetchAccountListFlow(blockchainId).single()!!
    suspend fun fetchOathWalletList(blockchainId: String?) = fetchOathWalletListFlow(blockchainId).single()!!
    /**
     * The two sortWallet overloads differ only in the header map. Here !! on walletIds sits inside
     * the flow lambda, so it runs when single() starts collecting, and a null list still throws
     * from this call.
     */
    suspend fun sortWallet(walletIds: ArrayList<String>?) = flow<Any?> { this.emitSortWallet(walletIds!!) }.single()
    suspend fun sortWallet(walletIds: ArrayList<String>?, header: HashMap<String, String>?) = flow<Any?> { this.sortWalletFlow(walletIds!!, header) }.single()
    suspend fun assetPage(id: String?, nextKey: Long?) = assetPageFlow(id, nextKey).single()!!
    suspend fun loadAll(blockchainId: String?, nextKey: Long?, contractAddress: String?) = loadAllFlow(blockchainId, nextKey, contractAddress).single()!!
    suspend fun importWallet(blockchainId: String?, walletAddress: String?, privateKey: String?, walletName: String?) = importWalletFlow(blockchainId!!, walletAddress, privateKey, walletName!!).single()
    suspend fun createWallet(blockchainId: String?, walletName: String?) = flow<Any?> { this.emitWalletCreate(blockchainId!!, walletName!!) }.single()
    suspend fun authentication(idCard: String?, name: String?, openid: String?) = authenticationFlow(idCard, name, openid).single()
    suspend fun getAuthentication() = getAuthenticationFlow().single()!!
    /**
     * Left without !! because updatePhoneFlow can emit null: postUpdatePhone returns null after
     * running a BizError errorAction. The caller therefore sees null for a handled server error,
     * and otherwise the parsed res or the String "success".
     */
    suspend fun updatePhone(phone: String?, smsCode: String?) = updatePhoneFlow(phone!!, smsCode!!).single()
    suspend fun fetchMsgList(nextKey: Long?) = fetchMsgListFlow(nextKey).single()
    /**
     * Qualified like seriesDetail, as are oauth2Notify, testOutAsset and testPush below; testPush
     * also shares its name with the testPush URL.
     */
    suspend fun oauth2RequestDetail(requestId: String?, isScannedQrCode: Boolean) = com.dalrora.wallet.api.oauth2RequestDetail(requestId!!, isScannedQrCode).single()!!
    suspend fun oauth2Notify(requestId: String?, walletId: String?) = com.dalrora.wallet.api.oauth2Notify(requestId!!, walletId!!).single()
    /**
     * Called through the FlowCollector receiver, so the function's return value is discarded and
     * only what it emits reaches single().
     */
    suspend fun oauth2IdentifySuccess(requestId: String?, openid: String?) = flow<Any?> { this.oauth2IdentifySuccess(requestId!!, openid!!) }.single()
    suspend fun authorizeManage(nextKey: Long?) = flow<AuthorizeListEntity?> { this.emitAuthorizeManage(nextKey) }.single()!!
    suspend fun authorizeDelete(id: String?) = flow<Any?> { this.emitAuthorizeDelete(id!!) }.single()
    suspend fun assetTransform(tokenId: String?, address: String?, smsCode: String?) = assetTransformFlow(tokenId!!, address!!, smsCode!!).single()
    suspend fun fetchDealDynamic(walletId: String?, nextKey: Long?) = fetchDealDynamicFlow(walletId, nextKey).single()!!
    suspend fun getUpdateInfo() = updateInfoFlow().single()!!
    /**
     * The type argument HomeConfigEntity is non-null, so no !! is needed, but emitConfigHome must
     * still emit exactly once.
     */
    suspend fun getConfigHome() = flow<HomeConfigEntity> { this.emitConfigHome() }.single()
    suspend fun updateOauth(quickOauth: Boolean) = flow<Any?> { this.emitUpdateOauth(quickOauth) }.single()
    suspend fun importProgress(walletId: String?) = importProgressFlow(walletId!!).single()
    /**
     * Although named like a Flow builder, transOutProgressFlow is called here on the FlowCollector
     * receiver, and single() succeeds only if it emits exactly one value during the call.
     */
    suspend fun transOutProgress(txHash: String?, blockchainId: String?) = flow<TransOutStatusEntity?> { this.transOutProgressFlow(txHash!!, blockchainId!!) }.single()
    suspend fun importAgain(walletId: String?) = importAgainFlow(walletId!!).single()
    suspend fun loadContractDetail(walletAddress: String?, contractId: String?) = flow<SeriesDetailEntity?> { this.loadContractDetail(walletAddress, contractId) }.single()
    suspend fun loadContractList(walletAddress: String?, contractId: String?, nextKey: Long?) = flow<CommonListEntity<AssetEntity>?> { this.loadContractList(walletAddress!!, contractId!!, nextKey) }.single()
    suspend fun testOutAsset(appid: String?, chainId: String?, transferData: TransferAssetEntity?) = com.dalrora.wallet.api.testOutAsset(appid!!, chainId!!, transferData!!).single()
    suspend fun loadUserInfo() = flow<UserEntity?> { this.loadUserInfoCollector() }.single()
    suspend fun testPush(userId: String, title: String?, content: String?, link: String) = com.dalrora.wallet.api.testPush(userId, title!!, content!!, link).single()
    suspend fun authConfirm(requestId: String?, isAgreed: Boolean?) = authConfirmFlow(requestId!!, isAgreed).single()
    /**
     * requestId reaches transferConfirmFlow as a nullable String, whereas authConfirm above checks
     * it with !! first; isAgreed stays nullable in both.
     */
    suspend fun transferConfirm(requestId: String?, isAgreed: Boolean?) = transferConfirmFlow(requestId, isAgreed).single()
    /**
     * The result is forced with !!, so an empty history must still arrive as a non-null value; a
     * null emission throws NullPointerException here.
     */
    suspend fun detailHistory(blockchainId: String?, contractAddress: String?, tokenId: String?, nextKey: Long?) = detailHistoryFlow(blockchainId, contractAddress, tokenId, nextKey).single()!!
}
