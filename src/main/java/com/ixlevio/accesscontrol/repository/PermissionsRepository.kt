/*
 * Fetches two permission sets from the API, caches each as a JSON row in the permissions table
 * keyed by type, and announces the results on the default EventBus as IconEvent posts tagged with
 * string keys. getPermissionsFromDb replays both cached rows on a background coroutine, but only
 * when both types are stored. getAllPermissions and getTabsPermissions post their success event at
 * once, while the upsert runs in a separately launched coroutine. Subscribers may therefore
 * receive the event before the cache row is written.
 */
package com.ixlevio.accesscontrol.repository

import javax.inject.Inject

import com.google.gson.Gson
import com.ixlevio.accesscontrol.model.NavigationTabsPermissionsModel
import com.ixlevio.accesscontrol.model.PermissionsDao
import com.ixlevio.accesscontrol.model.PermissionsData
import com.ixlevio.accesscontrol.model.PermissionsModel
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.db.AppDatabase
import com.ixlevio.network.retrofit.RetrofitCallback
import com.ixlevio.network.api.ApiService
import com.ixlevio.vehicle1.selecticon.event.IconEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class PermissionsRepository @Inject constructor(private val httpApiService: ApiService) {

    /**
     * The DAO comes from the application-wide database rather than by injection, so the
     * application instance must already exist when this repository is constructed.
     */
    private val permissionsDao =
        AppDatabase.getDatabase(LocoApplication.getInstance().applicationContext)
            .getPermissionsDao()

    // Type 1 holds the navigation tab permissions, type 2 all other permissions.
    fun hasCachedPermissions(): Boolean =
        permissionsDao.isPermissionExistByType(1) && permissionsDao.isPermissionExistByType(2)

    fun getPermissionsDao(): PermissionsDao = permissionsDao

    fun getPermissionsFromDb() {
        // If either row is missing, nothing is posted at all, so a caller relying on events gets
        // no reply and has to fetch from the network instead.
        if (!hasCachedPermissions())
            return

        // Reading and Gson parsing run off the main thread, and both events are posted from that
        // background thread.
        CoroutineScope(Dispatchers.Default)
            .launch {
                val tabsPermissionsData = permissionsDao.getPermissionsByType(1)
                val tabsModel = Gson().fromJson(
                    tabsPermissionsData.permissionsData, NavigationTabsPermissionsModel::class.java
                )

                val permissionsData = permissionsDao.getPermissionsByType(2)
                val permissionsModel = Gson().fromJson(
                    permissionsData.permissionsData, PermissionsModel::class.java
                )
                EventBus.getDefault().post(IconEvent("nav_bar_permissions_received_success", tabsModel))
                EventBus.getDefault().post(IconEvent("all_permissions_received_success", permissionsModel))
            }
    }

    fun getAllPermissions() {
        httpApiService.getPermissions().enqueue(object : RetrofitCallback<PermissionsModel>(true, 5) {
            override fun handleSuccess(call: Call<PermissionsModel>?, response: Response<PermissionsModel>?) {
                val permissionsModel = response?.body()
                // Only a non-null body is cached as type 2; a null body still reaches the success
                // post below, with a null payload.
                permissionsModel?.also {
                    CoroutineScope(Dispatchers.Default).launch {
                        permissionsDao.upsert(
                            PermissionsData(2, Gson().toJson(it))
                        )
                    }
                }
                // This runs whether or not the body was null or cached, so subscribers must handle
                // a null model under the success key.
                EventBus.getDefault().post(
                    IconEvent("all_permissions_received_success", response?.body())
                )
            }

            override fun handleFailure(call: Call<PermissionsModel>?, t: Throwable?) {
                // The payload is the throwable, which may be null.
                EventBus.getDefault().post(IconEvent("all_permissions_received_failure", t))
            }
        })
    }

    fun getTabsPermissions() {
        httpApiService.getNavigationPermissions()
            .enqueue(object : RetrofitCallback<NavigationTabsPermissionsModel>(true, 5) {
                override fun handleSuccess(
                    call: Call<NavigationTabsPermissionsModel>?,
                    response: Response<NavigationTabsPermissionsModel>?
                ) {
                    val tabsModel = response?.body()
                    // A non-null body is stored as type 1, matching the type that
                    // getPermissionsFromDb reads back for the tab model.
                    tabsModel?.also {
                        CoroutineScope(Dispatchers.Default).launch {
                            permissionsDao.upsert(
                                PermissionsData(1, Gson().toJson(it))
                            )
                        }
                    }
                    // Posted even when the body is null, with the same key that the cache replay
                    // uses.
                    EventBus.getDefault()
                        .post(IconEvent("nav_bar_permissions_received_success", response?.body()))
                }

                override fun handleFailure(
                    call: Call<NavigationTabsPermissionsModel>?,
                    t: Throwable?
                ) {
                    EventBus.getDefault().post(IconEvent("nav_bar_permissions_received_failure", t))
                }
            })
    }
}
