/*
 * Wraps each WalletApi call in a cold Flow that emits that call's single result once per
 * collection, so callers collect instead of calling the network directly. Most flows move the
 * upstream call onto Dispatchers.IO with flowOn while the collector keeps its own context, but a
 * few omit flowOn and run the call in the collector's context. Exceptions from WalletApi, and the
 * NullPointerException raised by the !! on nullable results, reach the collector as flow errors.
 * The class has no fields, so its methods can be called in any order. getRequestId alone suspends
 * and returns its entity, building an OkHttp POST and running it through ApiManager itself.
 */
package com.dalrora.wallet.api

import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.toRequestBody
import com.dalrora.wallet.manager.net.verifySet
import com.dalrora.wallet.model.entity.AppUpdateInfoEntity
import com.dalrora.wallet.model.entity.AssetDetail
import com.dalrora.wallet.model.entity.AssetEntity
import com.dalrora.wallet.model.entity.AssetStateEntity
import com.dalrora.wallet.model.entity.AuthorizeDetailEntity
import com.dalrora.wallet.model.entity.AuthorizeListEntity
import com.dalrora.wallet.model.entity.BlockChainEntity
import com.dalrora.wallet.model.entity.CommonListEntity
import com.dalrora.wallet.model.entity.DealDynamicsEntity
import com.dalrora.wallet.model.entity.HomeConfigEntity
import com.dalrora.wallet.model.entity.ImportStatusEntity
import com.dalrora.wallet.model.entity.MsgListEntity
import com.dalrora.wallet.model.entity.NameValueBean
import com.dalrora.wallet.model.entity.NotifySuccessEntity
import com.dalrora.wallet.model.entity.RequestIdEntity
import com.dalrora.wallet.model.entity.SeriesDetailEntity
import com.dalrora.wallet.model.entity.StartTransformEntity
import com.dalrora.wallet.model.entity.TransOutStatusEntity
import com.dalrora.wallet.model.entity.TransferAssetEntity
import com.dalrora.wallet.model.entity.UserEntity
import com.dalrora.wallet.model.entity.UserIdEntity
import com.dalrora.wallet.model.entity.WalletAccountEntity
import com.dalrora.wallet.model.entity.WalletManageEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.Request

/**
 * Has no fields or constructor parameters, so one instance can be shared, or a new one made per
 * caller, without changing any result.
 */
class ApiRepository {
    /**
     * type is forwarded unchanged, null included, and the flow emits whatever list
     * WalletApi.loadBlockChainList returns.
     */
    suspend fun loadBlockChainList(type: String?): Flow<ArrayList<BlockChainEntity>> {
        return flow { emit(WalletApi.loadBlockChainList(type)) }.flowOn(Dispatchers.IO)
    }

    suspend fun loadHomeInfo(): Flow<AssetStateEntity> {
        return flow { emit(WalletApi.loadHomeInfo()) }.flowOn(Dispatchers.IO)
    }


    /**
     * The request is sent when a collector starts, not when this method is called, and collecting
     * twice sends it twice.
     */
    suspend fun outputKey(walletId: String?, smsCode: String?): Flow<String> {
        return flow { emit(WalletApi.outputKey(walletId, smsCode)) }.flowOn(Dispatchers.IO)
    }

    /**
     * Same inputs as outputKey, but the emitted value is a list of strings instead of a single
     * string.
     */
    suspend fun outputWord(
        walletId: String?,
        smsCode: String?,
    ): Flow<ArrayList<String>> {
        return flow { emit(WalletApi.outputWord(walletId, smsCode)) }.flowOn(Dispatchers.IO)
    }

    suspend fun cancelAccount(): Flow<String> {
        return flow { emit(WalletApi.cancelAccount()) }.flowOn(Dispatchers.IO)
    }

    suspend fun logout(): Flow<Boolean> {
        return flow { emit(WalletApi.logout()) }.flowOn(Dispatchers.IO)
    }

    /**
     * The emitted value is Any? and may be null; if WalletApi throws, the flow ends with that
     * error instead of emitting.
     */
    suspend fun deleteAccount(id: String?, smsCode: String?): Flow<Any?> {
        return flow { emit(WalletApi.deleteAccount(id, smsCode)) }.flowOn(Dispatchers.IO)
    }

    /**
     * walletName and updatePush default to null, so a caller changing one field forwards null for
     * the other, e.g. updateAccount(id, updatePush = true) sends walletName = null.
     */
    suspend fun updateAccount(id: String?, walletName: String? = null, updatePush: Boolean? = null): Flow<Any?> {
        return flow {
            emit(WalletApi.updateAccount(id, walletName, updatePush))
        }.flowOn(Dispatchers.IO)
    }


    /**
     * The !! turns a null result into a NullPointerException inside the flow, which the collector
     * receives as an error instead of an emitted null.
     */
    suspend fun fetchWalletAccount(): Flow<ArrayList<WalletManageEntity>> {
        return flow { emit(WalletApi.fetchWalletAccount()!!) }.flowOn(Dispatchers.IO)
    }


    /**
     * nextKey is a String here while the other paged calls take Long?, and it is forwarded
     * untouched.
     */
    suspend fun assetDetail(
        contractId: String?,
        walletId: String?,
        nextKey: String?,
    ): Flow<AssetDetail> {
        return flow { emit(WalletApi.assetDetail(contractId, walletId, nextKey)) }
            .flowOn(Dispatchers.IO)
    }

    suspend fun assetDetailInfo(id: String?): Flow<AssetEntity> {
        return flow { emit(WalletApi.assetDetailInfo(id)) }.flowOn(Dispatchers.IO)
    }

    suspend fun seriesDetail(
        id: String?,
        blockchainId: String?,
        contractAddress: String?,
    ): Flow<AssetEntity> {
        return flow { emit(WalletApi.seriesDetail(id, blockchainId, contractAddress)) }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Not suspend: it only builds the flow, so it can be called from any context, and the request
     * runs on IO once collected.
     */
    fun smsCaptcha(): Flow<Boolean> {
        return flow { emit(WalletApi.smsCaptcha()) }
            .flowOn(Dispatchers.IO)
    }

    /**
     * type defaults to "login", so callers for any other SMS purpose must pass their own value;
     * trim and it are forwarded as given.
     */
    fun getSmsCode(
        trim: String, it: NameValueBean?, type: String = "login",
    ): Flow<String> {
        return flow { emit(WalletApi.getSmsCode(trim, it, type)) }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Arguments go to WalletApi.login as deviceId, mobileNumber, code, which differs from this
     * method's order, so positional callers must still put mobileNumber first.
     */
    fun login(
        mobileNumber: String,
        deviceId: String,
        code: String,
    ): Flow<UserEntity> {
        return flow { emit(WalletApi.login(deviceId, mobileNumber, code)) }
            .flowOn(Dispatchers.IO)
    }

    /**
     * No flowOn is applied, so WalletApi.fetchAccountList runs in the collector's coroutine
     * context; blockchainId defaults to null.
     */
    suspend fun fetchAccountList(blockchainId: String? = null): Flow<ArrayList<WalletAccountEntity>> {
        return flow { emit(WalletApi.fetchAccountList(blockchainId)) }
    }


    /**
     * Same shape as fetchAccountList, also without flowOn, so the call runs in the collector's
     * context.
     */
    suspend fun fetchOathWalletList(blockchainId: String? = null): Flow<ArrayList<WalletAccountEntity>> {
        return flow { emit(WalletApi.fetchOathWalletList(blockchainId)) }
    }


    /**
     * walletIds is forwarded in the caller's order; this overload sends no header map and, like
     * the other overload, has no flowOn.
     */
    suspend fun sortWallet(walletIds: ArrayList<String>?): Flow<Any?> {
        return flow {
            emit(WalletApi.sortWallet(walletIds))
        }
    }

    /**
     * Forwards a caller-supplied header map alongside the ids, with a null map passed through as
     * null.
     */
    suspend fun sortWallet(
        walletIds: ArrayList<String>?, header: HashMap<String, String>?,
    ): Flow<Any?> {
        return flow {
            emit(WalletApi.sortWallet(walletIds, header))
        }
    }

    /**
     * Parameters arrive as (nextKey, id) but reach WalletApi.assetPage as (id, nextKey).
     */
    fun assetPage(nextKey: Long?, id: String?): Flow<CommonListEntity<AssetEntity>> {
        return flow { emit(WalletApi.assetPage(id, nextKey)) }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Arguments are reordered to (blockchainId, nextKey, contractAddress) for WalletApi.loadAll.
     */
    fun loadAll(
        blockchainId: String?, contractAddress: String?, nextKey: Long?,
    ): Flow<CommonListEntity<AssetEntity>> {
        return flow { emit(WalletApi.loadAll(blockchainId, nextKey, contractAddress)) }
            .flowOn(Dispatchers.IO)
    }

    /**
     * All four values, privateKey included, are forwarded as given; this method neither checks nor
     * keeps them.
     */
    suspend fun importWallet(
        blockchainId: String?, walletAddress: String?, privateKey: String?,
        walletName: String?,
    ): Flow<Any?> {
        return flow {
            emit(
                WalletApi.importWallet(
                    blockchainId,
                    walletAddress,
                    privateKey,
                    walletName
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    suspend fun createWallet(blockchainId: String?, walletName: String?): Flow<Any?> {
        return flow { emit(WalletApi.createWallet(blockchainId, walletName)) }
            .flowOn(Dispatchers.IO)
    }

    /**
     * openid defaults to null, so calls that leave it out forward null alongside idCard and name.
     */
    suspend fun authentication(
        idCard: String?,
        name: String?,
        openid: String? = null,
    ): Flow<Any?> {
        return flow { emit(WalletApi.authentication(idCard, name, openid)) }
            .flowOn(Dispatchers.IO)
    }

    suspend fun getAuthentication(): Flow<UserIdEntity> {
        return flow { emit(WalletApi.getAuthentication()) }
            .flowOn(Dispatchers.IO)
    }

    suspend fun updatePhone(phone: String?, smsCode: String?): Flow<Any?> {
        return flow {
            emit(WalletApi.updatePhone(phone, smsCode))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The !! makes a null message list an error in the flow rather than an emitted null.
     */
    suspend fun fetchMsgList(nextKey: Long?): Flow<MsgListEntity> {
        return flow { emit(WalletApi.fetchMsgList(nextKey)!!) }.flowOn(Dispatchers.IO)
    }

    suspend fun oauth2RequestDetail(
        requestId: String?,
        isScannedQrCode: Boolean = false,
    ): Flow<AuthorizeDetailEntity> {
        return flow {
            emit(WalletApi.oauth2RequestDetail(requestId, isScannedQrCode))
        }.flowOn(
            Dispatchers.IO
        )
    }

    /**
     * A null NotifySuccessEntity becomes a NullPointerException in the flow because of the !!.
     */
    suspend fun oauth2Notify(requestId: String?, walletId: String?): Flow<NotifySuccessEntity> {
        return flow {
            emit(
                WalletApi.oauth2Notify(
                    requestId,
                    walletId,
                )!!
            )
        }.flowOn(Dispatchers.IO)
    }

    suspend fun oauth2IdentifySuccess(requestId: String?, openid: String?): Flow<Any?> {
        return flow { emit(WalletApi.oauth2IdentifySuccess(requestId, openid)) }
            .flowOn(Dispatchers.IO)
    }

    suspend fun authorizeManage(nextKey: Long?): Flow<AuthorizeListEntity> {
        return flow { emit(WalletApi.authorizeManage(nextKey)) }.flowOn(Dispatchers.IO)
    }

    suspend fun authorizeDelete(id: String?): Flow<Any?> {
        return flow { emit(WalletApi.authorizeDelete(id)) }.flowOn(Dispatchers.IO)
    }

    /**
     * tokenId, address and smsCode are forwarded in that order, and a null StartTransformEntity
     * fails the flow through the !!.
     */
    suspend fun assetTransform(
        tokenId: String?,
        address: String?,
        smsCode: String?,
    ): Flow<StartTransformEntity> {
        return flow {
            emit(WalletApi.assetTransform(tokenId, address, smsCode)!!)
        }.flowOn(Dispatchers.IO)
    }

    suspend fun fetchDealDynamic(
        walletId: String?,
        nextKey: Long?,
    ): Flow<DealDynamicsEntity> {
        return flow {
            emit(
                WalletApi.fetchDealDynamic(
                    walletId,
                    nextKey
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    fun getUpdateInfo(): Flow<AppUpdateInfoEntity> {
        return flow { emit(WalletApi.getUpdateInfo()) }.flowOn(Dispatchers.IO)
    }

    fun getConfigHome(): Flow<HomeConfigEntity> {
        return flow { emit(WalletApi.getConfigHome()) }.flowOn(Dispatchers.IO)
    }

    fun updateOauth(enabled: Boolean): Flow<Any?> {
        return flow { emit(WalletApi.updateOauth(enabled)) }.flowOn(Dispatchers.IO)
    }

    /**
     * Each collection makes one request, emits one status and completes, so checking progress
     * again means collecting again.
     */
    fun importProgress(walletId: String?): Flow<ImportStatusEntity> {
        return flow { emit(WalletApi.importProgress(walletId)!!) }.flowOn(Dispatchers.IO)
    }

    /**
     * Unlike importProgress there is no flowOn, so the call runs in the collector's context; a
     * null status still fails through the !!.
     */
    fun transOutProgress(txHash: String?, blockchainId: String?): Flow<TransOutStatusEntity> {
        return flow { emit(WalletApi.transOutProgress(txHash, blockchainId)!!) }
    }

    fun importAgain(walletId: String?): Flow<Any?> {
        return flow { emit(WalletApi.importAgain(walletId)) }.flowOn(Dispatchers.IO)
    }

    fun loadContractDetail(
        walletAddress: String?,
        contractId: String?
    ): Flow<SeriesDetailEntity> {
        return flow { emit(WalletApi.loadContractDetail(walletAddress, contractId)!!) }.flowOn(
            Dispatchers.IO
        )
    }

    /**
     * nextKey comes first here but is passed last to WalletApi.loadContractList, after
     * walletAddress and contractId.
     */
    fun loadContractList(
        nextKey: Long?, walletAddress: String?, contractId: String?
    ): Flow<CommonListEntity<AssetEntity>> {
        return flow {
            emit(
                WalletApi.loadContractList(
                    walletAddress,
                    contractId,
                    nextKey
                )!!
            )
        }.flowOn(
            Dispatchers.IO
        )
    }

    /**
     * Forwards appid, chain_id and the transfer payload, and a null RequestIdEntity fails the flow
     * via the !!.
     */
    suspend fun testOutAsset(
        appid: String?, chain_id: String?, transferData: TransferAssetEntity?
    ): Flow<RequestIdEntity> {
        return flow {
            emit(
                WalletApi.testOutAsset(
                    appid,
                    chain_id, transferData
                )!!
            )
        }.flowOn(
            Dispatchers.IO
        )
    }


    /**
     * Unlike the other methods, this returns the entity directly rather than a flow. It suspends
     * until the POST to WalletApi.outOauth completes, and the call itself runs on Dispatchers.IO,
     * so callers may invoke it from the main thread. Anything ApiManager.executeRequest throws propagates
     * out of withContext to the caller.
     */
    suspend fun getRequestId(
        appid: String?,
        chain_id: String?,
        scope: String?,
        redirect_uri: String?,
        state: String?,
    ): RequestIdEntity {
        val url = WalletApi.outOauth
        // Values may be null; both branches turn this same map into the POST body with
        // toRequestBody, so either request carries these five fields.
        val map = hashMapOf(
            "appid" to appid,
            "chain_id" to chain_id,
            "scope" to scope,
            "redirect_uri" to redirect_uri,
            "state" to state
        )
        // URLs in the verify set get the extra headers attached
        if (verifySet.contains(url)) {
            val request =
                Request.Builder()
                    .apply {
                        val nameValue = mutableMapOf<String, String?>()
                        for ((key, value) in nameValue) {
                            if (value.isNullOrEmpty()) {
                                continue
                            }
                            addHeader(key, value)
                        }
                    }
                    .url(url).post(
                        map.toRequestBody()
                    )
                    .build()
            val compareUri = request.url.encodedPath
            val nvc = AppConfigManager.getAppConfig()?.NVC
            nvc?.path?.contains(compareUri)
            return withContext(Dispatchers.IO) {
                // With no flow to carry it, the !! throws a NullPointerException straight to the
                // caller when the parsed result is null.
                ApiManager.executeRequest<RequestIdEntity>(request)!!
            }
        } else {
            // Same URL and body as the verify-set branch, built without the Builder.apply header
            // step.
            val request =
                Request.Builder()
                    .url(url).post(
                        map.toRequestBody()
                    )
                    .build()
            val compareUri = request.url.encodedPath
            val nvc = AppConfigManager.getAppConfig()?.NVC
            nvc?.path?.contains(compareUri)
            return withContext(Dispatchers.IO) {
                ApiManager.executeRequest<RequestIdEntity>(request)!!
            }
        }
    }


    /**
     * A null user from WalletApi.loadUserInfo fails the flow via the !!.
     */
    fun loadUserInfo(): Flow<UserEntity> {
        return flow { emit(WalletApi.loadUserInfo()!!) }.flowOn(Dispatchers.IO)
    }

    /**
     * userId and link are non-null while title and content may be null; all four are forwarded
     * unchanged.
     */
    fun testPush(
        userId: String, title: String?, content: String?, link: String
    ): Flow<Any?> {
        return flow { emit(WalletApi.testPush(userId, title, content, link)) }.flowOn(
            Dispatchers.IO
        )
    }

    /**
     * isAgreed is Boolean?, so a null reaches WalletApi.authConfirm unchanged alongside requestId.
     */
    fun authConfirm(requestId: String?, isAgreed: Boolean?): Flow<Any?> {
        return flow {
            emit(WalletApi.authConfirm(requestId, isAgreed))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Takes the same two arguments as authConfirm but sends them to WalletApi.transferConfirm.
     */
    fun transferConfirm(requestId: String?, isAgreed: Boolean?): Flow<Any?> {
        return flow {
            emit(

                WalletApi.transferConfirm(
                    requestId, isAgreed
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * No flowOn here, so the history request runs in the collector's context; nextKey is the last
     * argument both here and in the WalletApi call.
     */
    fun detailHistory(
        blockchainId: String?,
        contractAddress: String?,
        tokenId: String?,
        nextKey: Long?
    ): Flow<DealDynamicsEntity> {
        return flow {
            emit(
                WalletApi.detailHistory(
                    blockchainId, contractAddress, tokenId, nextKey
                )
            )
        }

    }
}
