/*
 * Asks an update server for the newest version of this app and hands the result to the UI.
 * checkNewVersion calls getServerVersion, which posts the package name as a form field with
 * OkHttp, parses the JSON reply with Gson into UpdateInfo and maps its Data into UpdateData. The
 * success callback then moves the result onto the main thread as an UpdateResultTask, and failures
 * end in the failure callback.
 */
package io.legado.app.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import support.HttpCallback
import support.UpdateResultTask
import support.showMessage
import io.legado.app.App
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.util.concurrent.TimeUnit

@Keep
object UpdateUtil {

    /**
     * Reply envelope from the server; getServerVersion treats only code 0 as success and reads
     * data only then.
     */
    @Keep
    data class UpdateInfo(
        val code: Int,
        val data: Data? = null,
        val msg: String = ""
    )

    @Keep
    data class Data(
        val apkMd5: String? = null,
        val apkSize: Long,
        val appKey: String,
        val downloadUrl: String? = null,
        val modifyContent: String? = null,
        val updateStatus: Int,
        val uploadTime: String? = null,
        val versionCode: Int,
        val versionId: Int,
        val versionName: String? = null
    )

    /**
     * Flattened result handed to UpdateResultTask; tagVersion and updateStatus are var, so they
     * can be changed after creation.
     */
    @Keep
    data class UpdateData(
        val name: String? = null,
        val code: Int,
        val content: String? = null,
        val url: String? = null,
        var tagVersion: Int?,
        var updateStatus: Int
    )

    /**
     * success is called only when the reply code is 0 and data is non-null; a non-zero code or
     * null data goes to failure instead.
     */
    private fun getServerVersion(success: (updateData: UpdateData) -> Unit, failure: () -> Unit) {
        //AppKey为分配到应用的唯一标识
        val appKey = App.application.applicationContext.packageName
        //请求参数
        val requestBody: RequestBody = FormBody.Builder()
            .add("appKey", appKey)
            .build()
        val baseUrl = "http://203.0.113.10:1111/"
        /**
         * The try catches only exceptions thrown while building and enqueueing the call, because
         * enqueue handles the reply later on another thread.
         */
        try {
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(3, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(3, TimeUnit.SECONDS)//设置写入超时时间
                .build()
            val request: Request = Request.Builder()
                .url(baseUrl + "update/checkVersion?timestamp=" + System.currentTimeMillis())
                .post(requestBody)
                .build()
            okHttpClient.newCall(request).enqueue(
                HttpCallback(
                    onSuccess = { body ->
                        val type = object : TypeToken<UpdateInfo>() {}.type
                        val info = Gson().fromJson<UpdateInfo>(body, type)
                        if (info.code == 0) {
                            // The download link is built from the same base address, e.g.
                            // downloadUrl "a.apk" becomes baseUrl + "uploads/a.apk"; tagVersion
                            // starts as null.
                            info.data?.let {
                                success(
                                    UpdateData(
                                        name = it.versionName,
                                        code = it.versionCode,
                                        content = it.modifyContent,
                                        url = baseUrl + "uploads/" + it.downloadUrl,
                                        tagVersion = null,
                                        updateStatus = it.updateStatus
                                    )
                                )
                            } ?: failure()
                        } else failure()
                    },
                    onFailure = {
                        failure()
                    }
                )
            )
        } catch (e: Exception) {
            failure()
        }
    }

    fun checkNewVersion(activity: Activity, showLastedToast: Boolean) {
        // Android views may only be touched on the main thread, so the result is posted to a
        // Handler on the main looper.
        getServerVersion({ updateData ->
            Handler(Looper.getMainLooper()).post(
                UpdateResultTask(
                    updateData = updateData,
                    activity = activity,
                    showLastedToast = showLastedToast
                )
            )
        }, {
            // The error message appears only when the caller asked for feedback, so a silent check
            // stays quiet on failure.
            if (showLastedToast) activity.showMessage("获取服务器版本信息失败")
        })
    }
}
