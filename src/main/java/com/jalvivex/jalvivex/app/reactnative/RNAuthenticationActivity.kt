/*
 * Hosts a React Native onboarding screen where the user can continue as a guest, sign up or log in
 * by email, or log in with Facebook. onCreate reads referral, campaign and deep-link extras from
 * the intent, creates the Facebook callback manager and registers this activity as the login
 * callback. Email flows run as child activities, and their result codes come back through
 * onActivityResult. Any other request code is handed to the Facebook callback manager, which then
 * calls onSuccess, onCancel or onError. A successful Facebook login posts the token, campaign data
 * and guest data to the backend. The response listener's enableButtons then calls
 * loginSuccessfulAction, which opens the right destination and finishes this activity.
 */
package com.jalvivex.jalvivex.app.reactnative

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.facebook.FacebookException
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.jalvivex.jalvivex.app.utils.IntentUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalvivex.jalvivex.R
import com.jalvivex.jalvivex.app.MainActivity
import com.jalvivex.jalvivex.app.authentication.EmailLoginActivity
import com.jalvivex.jalvivex.app.authentication.EmailSignUpActivity
import com.jalvivex.jalvivex.app.authentication.listeners.AuthenticationErrorListener
import com.jalvivex.jalvivex.app.authentication.listeners.AuthenticationMethodSelectedListener
import com.jalvivex.jalvivex.app.authentication.listeners.AuthenticationResponseListener
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents
import com.jalvivex.jalvivex.app.shared.Router
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil
import com.jalvivex.jalvivex.app.utils.IntercomUtil
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences
import com.jalvivex.jalvivex.app.utils.UserUtil
import com.jalvivex.jalvivex.app.utils.guestmode.GuestActionTracker
import com.jalvivex.jalvivex.app.utils.guestmode.GuestMode
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost
import com.jalvivex.jalvivex.models.AuthenticationData
import org.json.JSONException
import org.json.JSONObject
import java.util.Arrays
import java.util.HashMap

open class RNAuthenticationActivity : ReactNativeActivity(),
  FacebookCallback<LoginResult>,
  AuthenticationMethodSelectedListener {
  /**
   * Created in onCreate before any child activity is launched, because onActivityResult forwards
   * every non-email request code to it.
   */
  private lateinit var mFacebookCallbackManager: CallbackManager
  private lateinit var mFacebookPermissions: List<String>
  /**
   * Fully qualified class name taken from the deep-link intent. When set, guest mode and a
   * successful login reuse this activity's own intent against that class.
   */
  private var mDeepLinkClassString: String? = null
  /**
   * Path used only when no deep-link class is set. It is prefixed with the deeplink scheme and
   * "://".
   */
  private var mDeepLinkPathFromGuest: String? = null
  /**
   * Campaign extras from the launching intent. They are passed to email sign-up and merged into
   * the Facebook login parameters.
   */
  private var mCampaignParametersMap: HashMap<String, String?>? = null
  private var misReferred: Boolean = false

  private var mFirebaseAnalytics: FirebaseAnalytics? = null

  companion object {
    const val CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNAuthenticationActivity"
    /**
     * Email request codes. Facebook requests use other codes, which fall into the else branch of
     * onActivityResult.
     */
    const val SIGNUP_REQUEST_CODE = 0
    const val LOGIN_REQUEST_CODE = 1


    const val TAG = "Authentication | Onboarding"

    @JvmStatic
    fun intentTo(context: Context, initialProps: Bundle?): Intent {
      return IntentUtil.intentWithExtra(context, "screen_name", "OnboardingScreen", RNAuthenticationActivity::class.java).also {
        if (initialProps != null) it.putExtra("initial_props", initialProps)
      }
    }

    @JvmStatic
    fun intentToSkipOnboarding(context: Context): Intent {
      return IntentUtil.intentWithExtra(context, "screen_name", "OnboardingScreen", RNAuthenticationActivity::class.java).also {
        it.putExtra("initial_props", bundleOf("skipOnboarding" to true))
      }
    }

    @JvmStatic
    fun hasCashbackReferralInfo(map: Map<String, String?>?): Boolean {
      if (map == null) return false
      return map.containsKey("referrer") && map.containsKey("cashbackProfileId")
              && map.containsKey("campaign")
    }
  }



  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

    // onWindowFocusChanged repeats this same call whenever focus changes.
    hideSystemBars(true, false)

    val intent = intent
    if (intent != null) {
      mDeepLinkPathFromGuest = intent.getStringExtra("intent_deeplink_path_guest")
    }

    // Runs before the Facebook setup and before handleDeepLink, so the campaign map is ready
    // before any login starts.
    initialiseChild(intent)

    // Facebook specific
    mFacebookCallbackManager = CallbackManager.Factory.create()
    mFacebookPermissions = Arrays.asList(*resources.getStringArray(R.array.facebook_permissions))

    // Results delivered through mFacebookCallbackManager reach onSuccess, onCancel or onError on
    // this activity.
    LoginManager.getInstance().registerCallback(mFacebookCallbackManager, this)

    handleDeepLink()

    mTracker.set("&uid", "")
  }

  /**
   * The base version returns an empty map. onSuccess starts from this map, so overrides can add
   * backend login parameters.
   */
  open fun getParametersMap(): HashMap<String, String?>? {
    return hashMapOf()
  }

  /**
   * The referral flag comes from the passed intent, but the campaign map comes from getIntent().
   * onCreate passes the same intent, so the two agree there. Only HashMap extras are kept.
   */
  open fun initialiseChild(intent: Intent?) {
    misReferred = false
    if (intent != null) {
      misReferred = intent.getBooleanExtra("intent_is_referred", false)

      val campaignParameter = this@RNAuthenticationActivity.getIntent().getSerializableExtra("intent_campaign_parameters_map")

      if (campaignParameter != null && campaignParameter is HashMap<*, *>) {
        mCampaignParametersMap = campaignParameter as HashMap<String, String?>
      }
    }
  }

  override fun onHomeSelected() {
  }

  /**
   * Marks the version initialised and logs in as a guest, then opens the deep-link class or
   * MainActivity. If the class can't be found, the exception is logged and this screen stays open.
   */
  override fun onGuestModeSelected() {
    FirebaseEvents.enterGuestmode()
    JalvivexPreferences.versionInitialised()
    UserUtil.loginAsGuest()

    if (mDeepLinkClassString != null) {
      try {
        val intent = intent
        // Reuses this activity's own intent, so its data and extras go to the deep-link target.
        intent.setClass(this, Class.forName(mDeepLinkClassString!!))
        startActivity(intent)
        finish()
        mDeepLinkClassString = null
      } catch (e: ClassNotFoundException) {
        CrashlyticsUtil.logException(e)
        e.printStackTrace()
      }

    } else {
      val intent = Intent(this, MainActivity::class.java)
      startActivity(intent)
      finish()
    }
  }

  override fun onFacebookSelected() {
    // The Facebook result comes back through the else branch of onActivityResult.
    LoginManager.getInstance().logInWithReadPermissions(this, mFacebookPermissions)
  }

  /**
   * Values other than 0 or 1 do nothing. Only sign-up receives the campaign map.
   */
  override fun onEmailMethodSelected(method: Int) {
    // 0: sign up, 1: log in
    when (method) {
      0 -> {
        val signUpIntent = Intent(this, EmailSignUpActivity::class.java)
        signUpIntent.putExtra("intent_campaign_parameters_map", mCampaignParametersMap)
        startActivityForResult(signUpIntent, SIGNUP_REQUEST_CODE)
      }
      1 -> {
        val loginIntent = Intent(this, EmailLoginActivity::class.java)
        startActivityForResult(loginIntent, LOGIN_REQUEST_CODE)
      }
    }
  }



  /**
   * The hasRun flag makes sure the token is stored and the navigation happens only once, even if
   * enableButtons is called again.
   */
  inner class FacebookResponseListener(private val mFbAccessToken: String, activity: Activity, isReferred: Boolean, referrer: String?) : AuthenticationResponseListener(activity, isReferred, referrer) {

    private var hasRun = false

    override fun enableButtons() {
      if (hasRun) return

      JalvivexPreferences.setFacebookToken(mFbAccessToken)

      loginSuccessfulAction()

      hasRun = true

    }

    override fun onResponse(response: AuthenticationData?) {

      val extraParams = JSONObject()
      try {
        extraParams.put("Source", "Facebook")
      } catch (e: JSONException) {
        //Eat me.
      }

      // The base handler runs first. After that, response is asserted non-null.
      super.onResponse(response)

      // New users log a sign_up event with their strategy, and their guest action data is cleared.
      // Returning users log a login event instead.
      if (response!!.isNewUser) {
        FirebaseEvents.signUpFacebook()
        // Firebase analytics log
        val firebaseAnalyticsParam = Bundle()
        firebaseAnalyticsParam.putString("strategy", response.strategy)
        mFirebaseAnalytics?.logEvent("sign_up", firebaseAnalyticsParam)

        GuestActionTracker.getInstance().clearData(this@RNAuthenticationActivity)
      } else {
        FirebaseEvents.login(response.user)
      }
    }
  }

  /**
   * The broadcast goes out before navigation. Routing order is deep-link class, then guest path,
   * then MainActivity. The last two clear the task, but the class route does not.
   */
  private fun loginSuccessfulAction() {
    JalvivexPreferences.versionInitialised()
    LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("RNUserModuleLogInEvent"))

    if (mDeepLinkClassString != null) {
      try {
        val intent = intent
        intent.setClass(this, Class.forName(mDeepLinkClassString!!))
        startActivity(intent)
        finish()
        mDeepLinkClassString = null
      } catch (e: ClassNotFoundException) {
        CrashlyticsUtil.logException(e)
        e.printStackTrace()
      }
    }
    else if (mDeepLinkPathFromGuest != null) {
      // For example, the guest path "a/b" becomes "<deeplink_iosScheme>://a/b".
      Router.startActivity(this, this.getString(R.string.deeplink_iosScheme) + "://" + mDeepLinkPathFromGuest, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, false)
      finish()
    }
    else {
      val intent = Intent(this, MainActivity::class.java)
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
      startActivity(intent)
      finish()
    }
  }

  /**
   * On a backend error, this logs out of the Facebook SDK so the next attempt starts from a clean
   * session.
   */
  inner class FacebookErrorListener(activity: Activity) : AuthenticationErrorListener(activity) {

    override fun enableButtons() {
      // clears access token, authentication token, profile and the express login flag
      LoginManager.getInstance().logOut()
    }
  }


  /**
   * Acts only when the intent has both data and an action. It stores the class-name extra when one
   * is present.
   */
  private fun handleDeepLink() {
    val intent = intent
    val data = intent.data
    val action = intent.action

    if(data != null && action != null)
    {
      val intentClassName = intent.getStringExtra("intent_deeplink_classname")
      getPrimaryPathSegment(intent)
      if (intentClassName != null) {
        mDeepLinkClassString = intentClassName
      }
    }
  }


  /**
   * Sign-up result codes: 0 means success and 1 means cancelled. Login result codes: 0 success, 1
   * generic error, 2 network issue, 3 no account. Any other result code is silently ignored.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    when (requestCode) {
      SIGNUP_REQUEST_CODE -> {
        when (resultCode) {
          0 ->
            loginSuccessfulAction()
          1 ->
            Toast.makeText(this, R.string.MSG_AUTH_ERROR_SIGNUP_CANCELLED, Toast.LENGTH_SHORT).show()
        }
        return
      }
      LOGIN_REQUEST_CODE -> {
        when (resultCode) {
          0 ->
            loginSuccessfulAction()
          1 ->
            Toast.makeText(this, R.string.MSG_AUTH_ERROR_LOGIN_GENERIC, Toast.LENGTH_SHORT).show()
          2 ->
            Toast.makeText(this, R.string.MSG_GENERAL_ERROR_NETWORK_ISSUE, Toast.LENGTH_SHORT).show()
          3 ->
            Toast.makeText(this, R.string.MSG_AUTH_ERROR_NO_ACCOUNT, Toast.LENGTH_SHORT).show()
        }
        return
      }
      else -> {
        // any other request code belongs to the Facebook login flow
        if (data != null) {
          // A Facebook result with null data is not forwarded, so no callback fires.
          mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data)
        }
        return
      }
    }
  }


  override fun onSuccess(result: LoginResult) {
    // If the email permission was just denied, the user sees a prompt and no backend request is
    // made.
    if (result.recentlyDeniedPermissions.contains("email")) {
      Toast.makeText(this, R.string.MSG_AUTH_PROMPT_PERMISSION_EMAIL, Toast.LENGTH_SHORT).show()
      return
    }

    val accessToken = result.accessToken.token
    // Build order is subclass parameters, then access_token, then the campaign map. Because putAll
    // runs last, a campaign key with the same name overwrites an earlier value.
    var finalParamsMap: MutableMap<String, String?> = getParametersMap() ?: HashMap()
    finalParamsMap["access_token"] = accessToken

    if (mCampaignParametersMap != null) {
      finalParamsMap.putAll(mCampaignParametersMap!!)
    }

    // Runs only for guest users. It adds intercomId and defaultCountry when they are non-empty and
    // logs a guest sign-up.
    guestMode.ifGuest(object : GuestMode.Action {
      override fun run() {
        val intercomId = IntercomUtil.getIntercomId()
        if (!TextUtils.isEmpty(intercomId)) {
          finalParamsMap.put("intercomId", intercomId)
        }

        val defaultCountry = JalvivexPreferences.getUserDefaultCountryCode()
        if (!TextUtils.isEmpty(defaultCountry)) {
          finalParamsMap.put("defaultCountry", defaultCountry)
        }
        FirebaseEvents.signUpGuestmode()
      }
    })

    // The referral flag needs referrer, cashbackProfileId and campaign all present in the merged
    // map. The cashbackProfileId value is passed as the referrer.
    CannonManagerPost.getInstance().login(this, "facebook-token", finalParamsMap, FacebookResponseListener(accessToken, this, hasCashbackReferralInfo(finalParamsMap), finalParamsMap["cashbackProfileId"]), FacebookErrorListener(this))
  }

  override fun onCancel() { // Nothing here yet
  }

  override fun onError(error: FacebookException) {
    CrashlyticsUtil.logException(error)
    Toast.makeText(this, R.string.MSG_AUTH_PROMPT_UNABLE_LOGIN_FACEBOOK, Toast.LENGTH_SHORT).show()
  }

  /**
   * Hides the system bars again every time window focus changes, including after dialogs or child
   * screens return.
   */
  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)

    hideSystemBars(true, false)
  }
}
