package vn.seldevia.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserManager(private val dataStore: DataStore<Preferences>) {

    companion object {
        val USER_TOKEN_KEY = PreferencesKeys.stringKey("key_token_user")
    }

    /**
     * Emits null until a token has been stored; re-emits whenever any preference in this store
     * changes, not only the token.
     */
    val userTokenFlow: Flow<String?> = dataStore.data.map { preferences ->
        preferences[USER_TOKEN_KEY]
    }

    suspend fun storeUser(token: String) {
        // Overwrites any earlier token; the write is atomic and suspends until it is persisted.
        dataStore.edit { preferences ->
            preferences[USER_TOKEN_KEY] = token
        }
    }
}
