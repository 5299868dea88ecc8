/*
 * Keeps one user token string in a Preferences DataStore. storeUser writes it under
 * USER_TOKEN_KEY, and userTokenFlow emits the stored value, or null while none is set, each time
 * the data changes. The companion builds one DataStore per process, which callers then pass to the
 * constructor.
 */
package vn.seldevia.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import vn.seldevia.PreferencesConfigs

class UserManager(private val dataStore: DataStore<Preferences>) {

    companion object {
        val USER_TOKEN_KEY = stringPreferencesKey("key_token_user")

        @Volatile
        private var userDataStore: DataStore<Preferences>? = null

        /**
         * The one DataStore of the process for PreferencesConfigs.DATA_STORE_USER (a file may have
         * only one).
         */
        fun dataStore(context: Context): DataStore<Preferences> = userDataStore ?: synchronized(this) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a DataStore for the same file.
            userDataStore ?: PreferenceDataStoreFactory.create {
                File(context.applicationContext.filesDir, "datastore/${PreferencesConfigs.DATA_STORE_USER}.preferences_pb")
            }.also { userDataStore = it }
        }
    }

    val userTokenFlow: Flow<String?> = dataStore.data.map { preferences ->
        preferences[USER_TOKEN_KEY]
    }

    suspend fun storeUser(token: String) {
        dataStore.edit { preferences ->
            preferences[USER_TOKEN_KEY] = token
        }
    }
}
