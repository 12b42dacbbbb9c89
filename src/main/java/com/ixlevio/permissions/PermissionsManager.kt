/*
 * Keeps permission models in a lazily created singleton that takes part in Initialisable start-up.
 * onInit asks the injected repository for tab permissions and full permissions. The results come
 * back as IconEvent posts on the EventBus, and onPermissionsReceived stores each model and sets
 * its flag. The manager counts as initialised only once both flags are set. The static getters
 * read the current instance, so they return null before it exists, before data arrives and after
 * destroyManager.
 */
package com.ixlevio.permissions

import javax.inject.Inject
import com.ixlevio.accesscontrol.model.FASTagsPermissions
import com.ixlevio.accesscontrol.model.ManagePermissions
import com.ixlevio.accesscontrol.model.NavigationTabsPermissionsModel
import com.ixlevio.accesscontrol.model.PasswordPermissions
import com.ixlevio.accesscontrol.model.PermissionsModel
import com.ixlevio.accesscontrol.model.ReadWriteAssignPermissions
import com.ixlevio.accesscontrol.model.ReadWritePermissions
import com.ixlevio.accesscontrol.repository.PermissionsRepository
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.f.exceptions.MessageException
import com.ixlevio.initialiser.Initialisable
import com.ixlevio.initialiser.InitialisingEvent
import com.ixlevio.vehicle1.selecticon.event.IconEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PermissionsManager : Initialisable() {


    /**
     * Each flag is set by its matching success event and cleared by resetPermissions;
     * initialisation needs both to be true.
     */
    private var allPermissionsReceived = false
    private var navTabsPermissionsReceived = false

    /**
     * Stays null if the event's object is of another type, because of the safe cast in the
     * handler.
     */
    var navTabsPermissions: NavigationTabsPermissionsModel? = null
        private set
    var permissions: PermissionsModel? = null
        private set

    @Inject

    lateinit var permissionsRepository: PermissionsRepository

    /**
     * Registration and injection happen on construction, so the repository is set before onInit
     * calls it.
     */
    init {
        registerEventBus()
        AppComponentHolder.getInstance().getAppInjector().injectPermissionsView(this)
    }

    companion object {
        private var instance: PermissionsManager? = null

        @JvmStatic
        fun getInstance(): PermissionsManager {
            // The outer check skips the lock once the instance is built; the inner check stops two
            // waiting threads from each creating one.
            return instance ?: synchronized(PermissionsManager::class.java) {
                instance ?: PermissionsManager().also { instance = it }
            }
        }

        /**
         * All bits of the code must be set. For example, code 0b0110 with bits 0b0111 gives true,
         * but with bits 0b0100 gives false. Null bits give false.
         */
        fun hasPermission(whichPermission: PermissionType, permissionBits: Long?): Boolean {

            return if (permissionBits == null) {
                false
            } else {
                (permissionBits and whichPermission.code) == whichPermission.code
            }
        }

        /**
         * Like every getter below, this returns null when there is no instance or no
         * PermissionsModel yet.
         */
        fun getConsignerPermissions(): ReadWriteAssignPermissions? {
            return instance?.permissions?.allPermissions?.consigners
        }

        fun getDocumentPermissions(): ReadWritePermissions? {
            return instance?.permissions?.allPermissions?.documents
        }

        fun getDriverPermissions(): ReadWriteAssignPermissions? {
            return instance?.permissions?.allPermissions?.drivers
        }

        fun getFastTagsPermissions(): FASTagsPermissions? {
            return instance?.permissions?.allPermissions?.fastags
        }

        fun getGeofencePermissions(): ReadWritePermissions? {
            return instance?.permissions?.allPermissions?.geofences
        }

        fun getMaintenancePermissions(): ReadWritePermissions? {
            return instance?.permissions?.allPermissions?.maintenance
        }

        fun getPasswordPermissions(): PasswordPermissions? {
            return instance?.permissions?.allPermissions?.password
        }

        fun getPrepaidCardPermissions(): ReadWritePermissions? {
            return instance?.permissions?.allPermissions?.prepaidCards
        }

        fun getSupportIssuePermissions(): ManagePermissions? {
            return instance?.permissions?.allPermissions?.supportIssues
        }

        fun getUserPermissions(): ReadWritePermissions? {
            return instance?.permissions?.allPermissions?.users
        }
    }

    /**
     * The next getInstance builds a fresh manager, which registers and injects again.
     */
    fun destroyManager() {
        unRegisterEventBus()
        instance = null
    }

    /**
     * The flags are cleared first, so later events cannot complete initialisation until both fresh
     * results arrive.
     */
    fun resetPermissions() {
        allPermissionsReceived = false
        navTabsPermissionsReceived = false
        permissionsRepository.getTabsPermissions()
        permissionsRepository.getAllPermissions()
    }

    override fun onInit(): Boolean {
        if (permissionsRepository.hasCachedPermissions()) {
            // The cache read waits 2000 ms on an IO coroutine. It is skipped if both server
            // results arrived in that time and set isInitialised.
            CoroutineScope(Dispatchers.IO).launch {
                delay(2000)
                //if permissions are loaded from server in the above dely then dont load from cache
                if (!isInitialised()) {
                    permissionsRepository.getPermissionsFromDb()
                }
            }
        }
        resetPermissions()
        // Returns false; readiness is set later, when onPermissionsReceived calls setInitialised.
        return false
    }

    /**
     * Runs on a background thread. Messages other than the two success strings change no data but
     * still re-evaluate initialisation.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onPermissionsReceived(event: IconEvent) {
        when (event.message) {
            "nav_bar_permissions_received_success" -> {
                navTabsPermissions = event.`object` as? NavigationTabsPermissionsModel
                navTabsPermissionsReceived = true
            }
            "all_permissions_received_success" -> {
                permissions = event.`object` as? PermissionsModel
                allPermissionsReceived = true
            }
        }

        // This is recomputed on every event, so repeats of only one message never complete
        // initialisation.
        setInitialised(allPermissionsReceived && navTabsPermissionsReceived)

        // The update event is posted after every event that arrives while both flags are true,
        // repeats included.
        if (isInitialised()) {
            EventBus.getDefault()
                .post(MessageException("permission_update_on_language_change"))
        }
    }

    /// Start of Initialisable methods
    override fun provideDependencies(): List<Initialisable> {
        // No other Initialisable has to finish before this one.
        return emptyList()
    }

    override fun provideInitialisingEvent(): InitialisingEvent {
        return InitialisingEvent("nav_bar_permissions_manager_initialised", this)
    }
    // End of Initialisable methods

}
