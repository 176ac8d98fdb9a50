/*
 * Runs an action only once the user is logged in, sending them to LoginActivity first when needed.
 * Each checkLogin overload narrows down to the FragmentActivity one, which attaches a UI-less
 * LoginCheckFragment to that activity and asks it to check. The fragment runs the callback at once
 * when LoginInfoMMKV reports a login. Otherwise it stores the callback, starts LoginActivity for a
 * result, and runs the callback only if that result is RESULT_OK for its request code.
 */
package com.raltavex.edu.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.raltavex.edu.mmkv.LoginInfoMMKV

/**
 * As an activity it declares nothing of its own, so it behaves as a plain AppCompatActivity.
 */
class LoginUtil : AppCompatActivity() {

    /**
     * 登录相关的一些辅助类
     */
    companion object {

        fun checkLogin(context: Context?, callBack: () -> Unit = {})  {
            // Any other context, or null, is ignored and the callback never runs; the call below
            // picks the FragmentActivity overload by smart cast rather than recursing.
            if (context is FragmentActivity) {
                checkLogin(context, callBack)
            }
        }

        fun checkLogin(fragment: Fragment, callBack: () -> Unit = {})  {
            // A fragment not attached to an activity makes this a no-op, so the callback is
            // skipped.
            fragment.activity?.let {
                checkLogin(it, callBack)
            }
        }

        fun checkLogin(activity: FragmentActivity, callBack: () -> Unit = {}) {
            LoginCheckFragment.findOrCreate(activity).check(activity, callBack)
        }

        class LoginCheckFragment : Fragment() {


            companion object {

                class LoginCallBackProxy(callBack: () -> Unit = {}) : LoginCallBack {

                    // Held strongly: nothing else keeps the caller's lambda alive while the login
                    // screen is open, and this fragment goes away with its activity.
                    private val callBack = callBack

                    override fun callBack() {
                        callBack.invoke()
                    }
                }

                interface LoginCallBack {
                    fun callBack()
                }

                private const val TAG = "login_check"
                private const val REQUEST_FOR_LOGIN = 1001

                fun findOrCreate(activity: FragmentActivity): LoginCheckFragment {
                    // Looking up by tag keeps one check fragment per activity;
                    // executePendingTransactions attaches a new fragment right away so check can
                    // call startActivityForResult on it.
                    var fragment = activity.supportFragmentManager.findFragmentByTag(TAG) as LoginCheckFragment?
                    if (fragment == null) {
                        fragment = LoginCheckFragment()
                        activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss()
                        activity.supportFragmentManager.executePendingTransactions()
                    }
                    return fragment
                }
            }

            /**
             * Holds only the latest pending callback: a second check before the login screen
             * returns replaces the first.
             */
            private var loginCallBack: LoginCallBackProxy? = null

            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                super.onActivityResult(requestCode, resultCode, data)
                // Closing the login screen without logging in gives no RESULT_OK, so the stored
                // callback is not run.
                if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_FOR_LOGIN) {
                    loginCallBack?.callBack()
                }
            }

            fun check(context: Context, callBack: () -> Unit = {}) {
                if (LoginInfoMMKV.isLogin()) {
                    callBack.invoke()
                } else {
                    loginCallBack = LoginCallBackProxy(callBack)
                    startActivityForResult(Intent(context, LoginActivity::class.java), REQUEST_FOR_LOGIN)
                }
            }
        }
    }
}
