/*
 * Runs email and phone sign-in, email registration, password reset and SMS code requests for the
 * sign-in screens, and reports outcomes through Boolean LiveData flags. Each public action resets
 * its flags, then runs its body in progressRequest.requestWithProgress with _notFoundUser. The
 * body first calls checkUserExists or checkUserExistsByRegister; outside the MMKV "debug" flag,
 * these look up the user's server through getUserLocation. After a login, the user id and
 * encrypted password go into RetrofitManager before afterLoginSuccess loads details and
 * configuration, runs background syncs and navigates. The MMKV "host" entry and RetrofitManager
 * are shared state that later calls depend on.
 */
package com.miratec.landador.signin.login

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.progressRequest
import cn.belvatix.be.auth.PasswordUtils
import cn.belvatix.be.exception.BelvatixException
import cn.belvatix.be.model.User
import cn.belvatix.be.model.UserAppInfo
import cn.belvatix.be.model.bodystatus.BodyStatus
import com.alibaba.android.arouter.launcher.ARouter
import com.miratec.base.BaseApplication
import com.miratec.base.MiratecHost
import com.miratec.base.push.PushInterface
import com.miratec.base.user.UserBindingRepository
import com.miratec.base.user.UserRepository
import com.miratec.bodystatus.repository.BodyStatusRepository
import com.miratec.bodystatus.repository.ExerciseRecordRepository
import com.miratec.common.AppConfigManager
import com.miratec.common.CommonNetworkInitializer
import com.miratec.landador.mmkv.DefaultMMKVManager
import com.miratec.landador.sensor.SensorsDataManager
import com.miratec.landador.signin.register.InputInformationActivity
import com.miratec.landador.util.AppManager
import com.miratec.landador.util.CrashReportManager
import com.miratec.landador.util.getARouterActivityClass
import com.miratec.prime.repository.PrimeRepository
import com.belvatix.android.common_network.RetrofitManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import wills.appsflyer_library.LollypopAppsflyerManager

/**
 * bodyStatusRepository is the only public constructor property; the others are used only inside
 * this class.
 */
class SignInViewModel @Inject constructor(
    private val application: Application,
    private val userRepository: UserRepository,
    private val userBindingRepository: UserBindingRepository,
    val bodyStatusRepository: BodyStatusRepository,
    private val primeRepository: PrimeRepository,
    private val learningRecordRepo: ExerciseRecordRepository,
    private val push: PushInterface,
) : ViewModel() {

    /**
     * Set to true by checkUserExists when no account matches. Each action sets it back to false
     * before its request, so an earlier true does not stand for the new attempt.
     */
    private val _notFoundUser = MutableLiveData<Boolean>()
    val notFoundUser: LiveData<Boolean> = _notFoundUser

    /**
     * Set to true only by checkUserExistsByRegister, when registration finds the account already
     * present.
     */
    private val _existedUser = MutableLiveData<Boolean>()
    val existedUser: LiveData<Boolean> = _existedUser

    private val _verifyEmailSent = MutableLiveData<Boolean>()
    val verifyEmailSent: LiveData<Boolean> = _verifyEmailSent

    private val _verifyPhoneExist = MutableLiveData<Boolean>()
    val verifyPhoneExist: LiveData<Boolean> = _verifyPhoneExist

    private val _verifyCodeSent = MutableLiveData<Boolean>()
    val verifyCodeSent: LiveData<Boolean> = _verifyCodeSent

    /**
     * countryCode 0 and phoneNo 0L are passed so that only the email identifies the account in the
     * lookup.
     */
    fun loginWithEmail(email: String, password: String) {
        _notFoundUser.value = false

        progressRequest.requestWithProgress(
            _notFoundUser
        ) {
            val userExists = checkUserExists(
                countryCode = 0,
                phoneNo = 0L,
                email = email
            )
            // checkUserExists has already set _notFoundUser to true, so this return only stops the
            // flow.
            if (!userExists) {
                return@requestWithProgress
            }

            val savePassword: String
            try {
                savePassword = PasswordUtils.encryptPassword(password)
            } catch (e: BelvatixException) {
                e.printStackTrace()
                return@requestWithProgress
            }
            val retUser = userRepository.loginWithEmail(email, savePassword)
            // The id and encrypted password are stored before afterLoginSuccess, so its follow-up
            // repository calls run after RetrofitManager holds them.
            RetrofitManager.setUserId(retUser.id.toString())
            RetrofitManager.setEncrypt(savePassword)
            afterLoginSuccess(this, retUser)
        }
    }

    /**
     * Starts one async child in the caller's scope for each listed status type; only EMOTIONS is
     * listed. The Deferred results are not awaited here. The enclosing supervisorScope in
     * afterLoginSuccess waits for them, and the per-type try/catch keeps one failed sync from
     * surfacing.
     */
    private suspend fun syncBodyData(scope: CoroutineScope, uid: Int, familyMemberId: Int) {
        listOf(
            BodyStatus.StatusType.EMOTIONS,
        ).forEach {
            scope.async {
                try {
                    bodyStatusRepository.syncAllData(it, System.currentTimeMillis(), uid, familyMemberId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Fetches the user's details and app configuration, then registers the user id with Appsflyer.
     * A supervisorScope runs the prime-status, ad-id and body-data jobs. Afterwards it sets the
     * crash-report id and navigates from the locally stored user model.
     */
    private suspend fun afterLoginSuccess(
        scope: CoroutineScope,
        retUser: User,
    ) {
        // Configuration is requested with the id from this detail response, not with retUser.id.
        val network = userRepository.getUserDetailInfoFromService(retUser.id)
        val app = BaseApplication.instance.applicationContext

        val configurations = userRepository.syncAppConfiguration(network.user.id)
        AppConfigManager.saveAppConfig(app, configurations)
        LollypopAppsflyerManager.setCustomUserId(retUser.id, AppConfigManager.getAppsflyerKey())
        LollypopAppsflyerManager.afLogin(application)
        // Under supervisorScope, one failed child does not cancel its siblings. The block returns
        // only after all children finish, so the crash-report id and navigation come after every
        // sync.
        supervisorScope {
            launch {
                // A null prime status skips both the save and the super-property registration.
                primeRepository.getPrimeStatus(retUser.id)?.apply {
                    userRepository.savePrimeStatus(this)
                    SensorsDataManager.getInstance().registerSuperProperties(application)
                }
            }
            launch(Dispatchers.IO) {
                updateAdvertisementIdAndAppsflyerId(retUser.id, userRepository)
            }
            syncBodyData(this, retUser.id, retUser.selfMemberId)
        }
        CrashReportManager.setUserId(retUser.id)
        val muserModel = userRepository.getUserModel()
        // Without a stored user model, or with an id of 0 or below, no navigation happens and the
        // current screen stays.
        if (muserModel != null && muserModel.id > 0) {
            val userProgress = InputInformationActivity.getUserInfoProgress(userBindingRepository)
            // Any progress value other than 7 sends the user to the info-input screen; exactly 7
            // opens the main screen.
            if (userProgress != 7) {
                ARouter.getInstance()
                    .build("/signin/signin_register_input_info")
                    .navigation()
            } else {
                ARouter.getInstance()
                    .build("/main/MainActivity")
                    .navigation()
            }
            // In both branches the main activity's destination is the one kept, and every other
            // activity is finished.
            getARouterActivityClass("/main/MainActivity") { activity ->
                AppManager.finishAllActivityExcept(activity.destination)
            }
        }
    }

    /**
     * Fills only the fields that are empty in the stored app info and uploads it at most once. For
     * example, if appsflyerId is empty, the SDK returns a value and advertisementId is already
     * set, only appsflyerId changes and one update is sent.
     */
    private suspend fun updateAdvertisementIdAndAppsflyerId(
        uid: Int,
        storage: UserRepository,
    ) {
        // The !! throws if no app info is stored. Inside the supervisorScope launch, that ends
        // only this job.
        val userAppInfo: UserAppInfo = storage.getUserAppInfo()!!
        var isNeedUpdateUserAppInfo = false
        val lastAppsFlyerId = userAppInfo.appsflyerId
        if (TextUtils.isEmpty(lastAppsFlyerId) && !TextUtils.isEmpty(LollypopAppsflyerManager.getAppsflyerId(application))) {
            userAppInfo.appsflyerId = LollypopAppsflyerManager.getAppsflyerId(application)
            isNeedUpdateUserAppInfo = true
        }
        // The advertisement id is fetched only when the stored one is empty. A null result leaves
        // the field unchanged; any non-null result, even an empty string, is written.
        val currentDeviceId =
            if (TextUtils.isEmpty(userAppInfo.advertisementId)) push.getAdvertisementId(application) else null

        if (currentDeviceId != null) {
            userAppInfo.advertisementId = currentDeviceId
            isNeedUpdateUserAppInfo = true
        }
        if (isNeedUpdateUserAppInfo) {
            storage.updateUserAppInfo(
                uid,
                userAppInfo
            )
        }
    }

    // Outside debug mode, switches the network host to the server that holds the user.
    private suspend fun checkUserExists(
        countryCode: Int,
        phoneNo: Long,
        email: String?,
    ): Boolean {
        // In debug mode the host is reset before the existence call. An unsuccessful HTTP response
        // is treated as an unknown user.
        if (DefaultMMKVManager.INSTANCE.getBoolean("debug", false)) {
            CommonNetworkInitializer.resetNetworkHost()
            val response = userRepository.doesUserExist(
                countryCode,
                phoneNo,
                email
            )
            if (!response.isSuccessful) {
                _notFoundUser.value = true
                return false
            }
        } else {
            val retServerInfo = userRepository.getUserLocation(
                countryCode,
                phoneNo,
                email
            )
            // A userId of 0 in the location reply means no account exists for these credentials.
            if (retServerInfo.userId == 0) {
                _notFoundUser.value = true
                return false
            }

            // The url is stored before the reset, so the reset runs with the user's server already
            // saved under "host".
            DefaultMMKVManager.INSTANCE.put("host", retServerInfo.url)
            CommonNetworkInitializer.resetNetworkHost()
        }
        return true
    }

    /**
     * Answers the opposite question to checkUserExists: true means the account exists and
     * registration must stop. It sets only _existedUser and does not change the host in either
     * mode.
     */
    private suspend fun checkUserExistsByRegister(
        countryCode: Int,
        phoneNo: Long,
        email: String?,
    ): Boolean {
        if (DefaultMMKVManager.INSTANCE.getBoolean("debug", false)) {
            val response = userRepository.doesUserExist(
                countryCode,
                phoneNo,
                email
            )
            if (response.isSuccessful) {
                _existedUser.value = true
                return true
            }
        } else {
            val retServerInfo = userRepository.getUserLocation(
                countryCode,
                phoneNo,
                email
            )
            if (retServerInfo.userId != 0) {
                _existedUser.value = true
                return true
            }
        }
        return false
    }

    fun registerWithEmail(email: String, password: String) {
        _notFoundUser.value = false

        progressRequest.requestWithProgress(
            _notFoundUser
        ) {
            val userExists = checkUserExistsByRegister(
                countryCode = 0,
                phoneNo = 0L,
                email = email
            )

            // _existedUser is already true here, so the screen can report the taken email.
            if (userExists) {
                return@requestWithProgress
            }

            val savePassword: String
            try {
                savePassword = PasswordUtils.encryptPassword(password)
            } catch (e: BelvatixException) {
                return@requestWithProgress
            }
            val retUserId = userRepository.registerEmail(email, savePassword)
            RetrofitManager.setUserId(retUserId.userId.toString())
            RetrofitManager.setEncrypt(savePassword)

            // Registration does not switch hosts during its lookup, so outside debug mode the host
            // is switched afterwards. An empty url keeps the current host.
            if(!DefaultMMKVManager.INSTANCE.getBoolean("debug", false)) {
                val retLoginInfo = userRepository.getUserLocation(0, 0L, email)
                if (!TextUtils.isEmpty(retLoginInfo.url)) {
                    DefaultMMKVManager.INSTANCE.put("host", retLoginInfo.url)
                    CommonNetworkInitializer.resetNetworkHost()
                }
            }

            val network = userRepository.getUserDetailInfoFromService(retUserId.userId)
            val app = BaseApplication.instance.applicationContext
            val configurations = userRepository.syncAppConfiguration(network.user.id)
            AppConfigManager.saveAppConfig(app, configurations)
            // The !! throws if the detail response has no user. The rest of the block runs only
            // with a user present.
            network.user!!.also {
                LollypopAppsflyerManager.setCustomUserId(it.id, AppConfigManager.getAppsflyerKey())
                LollypopAppsflyerManager.afLogin(application)

                // These registration-only analytics calls record the sign-up method as "email" and
                // set the initial user properties.
                LollypopAppsflyerManager.completeRegistation(application, "email")
                SensorsDataManager.getInstance().traceUserProperty("landadorPlatformType", "Android")
                SensorsDataManager.getInstance().traceUserProperty("hasLandadorProduct", 0)

                // Unlike login, registration runs only the ad-id update. It waits for it with join
                // before navigating, and skips prime status and body sync.
                val job = launch(Dispatchers.IO) {
                    updateAdvertisementIdAndAppsflyerId(it.id, userRepository)
                }

                job.join()
                ARouter.getInstance()
                    .build("/signin/signin_register_input_info")
                    .navigation()

                // Here the info-input activity is the one kept, and all other activities are
                // finished.
                getARouterActivityClass("/signin/signin_register_input_info") { activity ->
                    AppManager.finishAllActivityExcept(activity.destination)
                }
            }
        }
    }

    /**
     * Follows the same flow as email login, but with null email so that the country code and
     * number identify the account.
     */
    fun loginWithPhone(
        countryCode: Int,
        phoneNo: Long,
        password: String,
    ) {
        _notFoundUser.value = false

        progressRequest.requestWithProgress(
            _notFoundUser
        ) {
            val userExists = checkUserExists(
                countryCode,
                phoneNo,
                null
            )

            if (!userExists) {
                return@requestWithProgress
            }

            // There is no try/catch around this encryption, so a BelvatixException leaves this
            // block instead of ending it quietly as in email login.
            val savePassword = PasswordUtils.encryptPassword(password)
            val retUser = userRepository.loginWithPhoneNo(
                countryCode,
                phoneNo,
                savePassword
            )
            RetrofitManager.setUserId(retUser.id.toString())
            RetrofitManager.setEncrypt(savePassword)
            afterLoginSuccess(this, retUser)
        }
    }


    /**
     * checkUserExists first points the host at the user's server, so the reset mail is requested
     * there. Outside debug mode the host is then set back to MiratecHost.RELEASE; in debug mode it
     * is left as is. _verifyEmailSent becomes true only after resetEmailPassword returns.
     */
    fun verifyEmail(email: String) {
        _notFoundUser.value = false
        _verifyEmailSent.value = false

        progressRequest.requestWithProgress(
            _notFoundUser
        ) {
            val userExists = checkUserExists(
                countryCode = 0,
                phoneNo = 0L,
                email = email
            )

            if (!userExists) {
                return@requestWithProgress
            }

            if (DefaultMMKVManager.INSTANCE.getBoolean("debug", false)) {
                userRepository.resetEmailPassword(email)
                _verifyEmailSent.value = true
            } else {
                userRepository.resetEmailPassword(email)

                DefaultMMKVManager.INSTANCE.put("host", MiratecHost.RELEASE.host)
                CommonNetworkInitializer.resetNetworkHost()
                _verifyEmailSent.value = true
            }
        }
    }

    /**
     * Only performs the lookup and raises _verifyPhoneExist. Outside debug mode, the host switch
     * made by checkUserExists stays in place afterwards.
     */
    fun checkPhoneExist(countryCode: Int, phoneNumber: Long) {
        _notFoundUser.value = false
        _verifyPhoneExist.value = false

        progressRequest.requestWithProgress(
            _notFoundUser
        ) {
            val userExists = checkUserExists(
                countryCode,
                phoneNumber,
                null
            )

            if (!userExists) {
                return@requestWithProgress
            }

            _verifyPhoneExist.value = true
        }
    }


    /**
     * Sets a new password with the SMS code, then logs in with that same encrypted password. Both
     * calls go to the host chosen by checkUserExists.
     */
    fun verifyPhone(
        countryCode: Int,
        phoneNumber: Long,
        password: String,
        verifyCode: Int,
    ) {

        _notFoundUser.value = false

        progressRequest.requestWithProgress(
            _notFoundUser
        ) {

            val userExists = checkUserExists(
                countryCode,
                phoneNumber,
                null
            )

            if (!userExists) {
                return@requestWithProgress
            }

            val savePassword: String
            try {
                savePassword = PasswordUtils.encryptPassword(password)
            } catch (e: BelvatixException) {
                return@requestWithProgress
            }

            userRepository.resetPhonePassword(
                countryCode,
                phoneNumber,
                savePassword,
                verifyCode
            )
            val retUser = userRepository.loginWithPhoneNo(
                countryCode,
                phoneNumber,
                savePassword
            )

            RetrofitManager.setUserId(retUser.id.toString())
            RetrofitManager.setEncrypt(savePassword)
            afterLoginSuccess(this, retUser)
        }
    }

    /**
     * Runs with no existence check and no flag updates, passing a new Any() as the first argument.
     * The code is sent through whichever host is current.
     */
    fun sendSmsCode(countryCode: Int, phoneNo: Long) {
        progressRequest.requestWithNoProgress(
            Any()
        ) {
            userRepository.sendSmsVerifyCode(countryCode, phoneNo)
        }
    }
}
